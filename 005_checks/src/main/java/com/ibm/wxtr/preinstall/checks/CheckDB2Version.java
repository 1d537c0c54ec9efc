package com.ibm.wxtr.preinstall.checks;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogLevel;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.common.core.api.utils.PlatformUtils;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;

import java.io.StringWriter;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Installer selection expression that requires DB2 at MIN_DB2_VERSION or above, read from db2ls.
 */
public class CheckDB2Version implements ISelectionExpression {
	/** The unique id of this plugin */
    public static final String PLUGIN_ID = "com.ibm.wxtr.preinstall.checks"; //$NON-NLS-1$
	
    // Min DB2 version
    private static final String MIN_DB2_VERSION = "9.7.0.0"; //$NON-NLS-1$
 
  
	/** This checks the DB2 version
	 * 
	 * 
	 */
	public IStatus evaluate( EvaluationContext context ) 
	{
		// Any value, even an empty one, disables the check.
		String disableDB2Check = PlatformUtils
				.getEnvironmentVariable("DISABLE_WXTR_DB2_CHECK");

		// If DISABLE_WXTR_DB2_CHECK is set then don't require DB2 9.7.0.0
		if (disableDB2Check != null) {
			/* The user has decided to skip the check
			 * return success
			 */
			return Status.OK_STATUS;
		}

		IAdaptable adaptable = (IAdaptable) context;
		IAgent agent = adaptable.getAdapter(IAgent.class);
		// Skip this check when the agent is not checking prerequisites
        if (!agent.isCheckingPrerequisites()) {
            return Status.OK_STATUS;
        }
        
        IAgentJob job = adaptable.getAdapter(IAgentJob.class);
        IOffering offering = job.getOffering();
        
		// Nothing to check without an offering
		if (offering == null) {
			return Status.OK_STATUS;
		}
		
		// Only fire this call if the job is install or update
		if (!job.isInstall() && !job.isUpdate()) {
			return Status.OK_STATUS; // do nothing if the job is not install or update
		}
		
		ILogger logger = IMLogger.getLogger(getClass().getName());

		logger.log(ILogLevel.INFO, 
				Messages.CheckDB2Version_StartCheck_1 + MIN_DB2_VERSION + Messages.CheckDB2Version_StartCheck_2);

		StringWriter sw = new StringWriter();
				
		String outputString = null;
		String DB2VersionString = null;
		
		// Take the version field of the installation listed by db2ls
		int commandExitCode = PlatformUtils.runProcess(
				new String[] { "sh", "-c", "/usr/local/bin/db2ls -c | tail +2 | cut -d\":\" -f2" }, null, //$NON-NLS-1$  //$NON-NLS-2$
				null, sw, sw);

		// The exit status comes from the last stage of the pipe, so a missing db2ls usually shows
		// up as empty output instead.
		if (commandExitCode != 0) {
			logger.log(
					IStatus.ERROR,
					Messages.CheckDB2Version_ErrorExit_1 + MIN_DB2_VERSION + Messages.CheckDB2Version_ErrorExit_2 +
					commandExitCode + Messages.CheckDB2Version_ErrorExit_3 );

			return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckDB2Version_ErrorMessage_URL, null);
		}
		
		outputString = sw.toString();

		if (outputString == null) {
			logger.log( 
					IStatus.ERROR, 
					Messages.CheckDB2Version_ErrorExit_1 + MIN_DB2_VERSION + 
					Messages.CheckDB2Version_ErrorExit_4);

			return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckDB2Version_ErrorMessage_URL, null);
		}

		// With several installations the versions arrive newline-joined; the highest of them
		// is the one compared below.
		DB2VersionString = outputString.trim();

		// no version was reported
		if (DB2VersionString==null || DB2VersionString.compareTo("")==0) {
			logger.log(
					IStatus.ERROR, 
					Messages.CheckDB2Version_ErrorExit_1 + MIN_DB2_VERSION + Messages.CheckDB2Version_ErrorExit_5);

			return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckDB2Version_ErrorMessage_URL, null);
		}

		int versionOrder = 0;
		try {
			String[] installedVersions = DB2VersionString.split("\\s+"); //$NON-NLS-1$
			String highestVersion = installedVersions[0];
			for (int i = 1; i < installedVersions.length; i++) {
				if (Versions.compare(installedVersions[i], highestVersion) > 0) {
					highestVersion = installedVersions[i];
				}
			}
			versionOrder = Versions.compare(highestVersion, MIN_DB2_VERSION);
			DB2VersionString = highestVersion;
		} catch(NumberFormatException ne) {
			logger.log(
					IStatus.ERROR,
					Messages.CheckDB2Version_ErrorExit_1 + MIN_DB2_VERSION + 
					Messages.CheckDB2Version_ErrorExit_6 + DB2VersionString + Messages.CheckDB2Version_ErrorExit_7);

			return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckDB2Version_ErrorMessage_URL, null);
		}		
		
		// Equality with the minimum passes.
		if (versionOrder < 0) {
		    logger.log(
		    		ILogLevel.ERROR,
		    		Messages.CheckDB2Version_ErrorExit_1 + MIN_DB2_VERSION + 
		    		Messages.CheckDB2Version_ErrorExit_8 + DB2VersionString + Messages.CheckDB2Version_ErrorExit_3);

			return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckDB2Version_ErrorMessage_URL, null);			
		} else {
		    logger.log(
		    		ILogLevel.INFO, 
		    		Messages.CheckDB2Version_Pass_1 + DB2VersionString + Messages.CheckDB2Version_Pass_2);
		}
		
		return new Status(IStatus.OK, PLUGIN_ID, 0, Messages.CheckDB2Version_Pass_3 + DB2VersionString + 
				Messages.CheckDB2Version_Pass_4, null);
	}
	
}
