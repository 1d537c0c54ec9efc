/*
 * Decides whether an install or update may go ahead by reading the installed COBOL runtime level
 * on AIX and returning an OK or ERROR status. Early guards return success when the check is
 * switched off by environment variable, when prerequisites are not being checked, when there is no
 * offering, or when the job is neither install nor update. The level is compared with
 * MIN_COBOL_VERSION. Levels from that minimum up to MIN_COBOL_FOR_EFIXES must also have two
 * efixes, which are detected from the exit codes of emgr queries. Every failure returns an ERROR
 * status with code -1 and the same URL message.
 */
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

public class CheckCOBOLVersion implements ISelectionExpression {
	/** The unique id of this plugin */
    public static final String PLUGIN_ID = "com.ibm.wxtr.preinstall.checks"; //$NON-NLS-1$
    
	// Min COBOL version
	private static final String MIN_COBOL_VERSION = "4.1.0.0";
	private static final String MIN_COBOL_FOR_EFIXES = "4.1.0.2";
	
	// COBOL efix defs
	private static final String EFIX_VUID_COBOL = "00C85FFC4C00030112035511";
	private static final String EFIX_LABEL_COBOL = "cobol";
	
	private static final String EFIX_LABEL_COBOL_RTE = "cobol.rte";
	/**
	 * These labels and vuids only feed log text; the emgr commands below spell the vuids out
	 * literally, so any change here must be repeated in those command strings.
	 */
	private static final String EFIX_VUID_COBOL_RTE = "00C85FFC4C00030112034511";
	
        
	/** This checks the COBOL version
	 * 
	 * 
	 */
	public IStatus evaluate( EvaluationContext context ) 
	{
		// Only null is tested, so any value, even an empty one, disables the check.
		String disableCobolCheck = PlatformUtils
				.getEnvironmentVariable("DISABLE_WXTR_COBOL_CHECK");

		// If DISABLE_WXTR_COBOL_CHECK is set then don't require COBOL 4.1.0.0
		if (disableCobolCheck != null) {
			/* The user has decided to skip the check
			 * return success
			 */
			return Status.OK_STATUS;
		}

		// The cast requires the context to also be IAdaptable; the agent and job are then obtained
		// from it by adapter lookup.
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
		
		logger.log(ILogLevel.INFO, Messages.CheckCOBOLVersion_Start_1 + MIN_COBOL_VERSION + Messages.CheckCOBOLVersion_Start_2);
		
		// The version of the COBOL runtime is taken from the cobol.rte entry of 'lslpp -l';
		// the cut extracts its second field
		String COBOLVersionString = null;
		
		// One writer collects stdout and stderr of every command run here, so the later emgr
		// output is appended after the lslpp text; only the lslpp reading is parsed.
		StringWriter sw = new StringWriter();

		// The unquoted backticks make the shell join the grep output into one space-separated
		// line, so field 2 is the second word of the first matching line.
		int commandExitCode = PlatformUtils.runProcess(
				new String[] { "sh", "-c", "echo `/usr/bin/lslpp -l | grep cobol.rte` | cut -d \" \" -f2" }, null, //$NON-NLS-1$  //$NON-NLS-2$
				null, sw, sw);
		
		// A pipeline's exit status is that of its last command, cut, so a missing cobol.rte
		// usually does not fail here and instead shows up as empty output further down.
		if (commandExitCode != 0) {
			logger.log(
					ILogLevel.ERROR,
					Messages.CheckCOBOLVersion_ErrorExit_1 + Messages.CheckCOBOLVersion_ErrorExit_2 + MIN_COBOL_VERSION +
					Messages.CheckCOBOLVersion_ErrorExit_3 + commandExitCode );

			return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckCOBOLVersion_ErrorMessage_URL, null);
		}
		
		String outputString = sw.toString();
		if (outputString == null) {
			logger.log( ILogLevel.ERROR, Messages.CheckCOBOLVersion_ErrorExit_4 + MIN_COBOL_VERSION +
					Messages.CheckCOBOLVersion_ErrorExit_5);
			return new Status( IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckCOBOLVersion_ErrorMessage_URL, null);			
		}
		
		COBOLVersionString = outputString.trim();
		
		// Empty output arises when grep matched no cobol.rte line.
		if (COBOLVersionString == null || COBOLVersionString.compareTo("")==0) {
			logger.log( ILogLevel.ERROR, Messages.CheckCOBOLVersion_ErrorExit_4 + MIN_COBOL_VERSION +
					Messages.CheckCOBOLVersion_ErrorExit_6);

			return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckCOBOLVersion_ErrorMessage_URL, null);
		}

		 int versionOrder = 0;

		try {
			// A NumberFormatException from Versions.compare, for example when the second word is
			// not a numeric level, gets its own error message.
			versionOrder = Versions.compare(COBOLVersionString, MIN_COBOL_VERSION);
		} catch(NumberFormatException ne) {
			logger.log( ILogLevel.ERROR, Messages.CheckCOBOLVersion_ErrorExit_4 + MIN_COBOL_VERSION +
					Messages.CheckCOBOLVersion_ErrorExit_7);

			return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckCOBOLVersion_ErrorMessage_URL, null);
		}		
		
		if (versionOrder < 0) {
			logger.log( ILogLevel.ERROR, Messages.CheckCOBOLVersion_ErrorExit_4 + MIN_COBOL_VERSION +
					Messages.CheckCOBOLVersion_ErrorExit_8 + COBOLVersionString + Messages.CheckCOBOLVersion_ErrorExit_9);

			return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckCOBOLVersion_ErrorMessage_URL, null);
			
		} else if (Versions.compare(COBOLVersionString, MIN_COBOL_FOR_EFIXES) <= 0) {

			// Both efixes must be installed: the cobol.rte efix with vuid
			// EFIX_VUID_COBOL_RTE and the cobol efix with vuid EFIX_VUID_COBOL
			
			logger.log( ILogLevel.INFO, Messages.CheckCOBOLVersion_ErrorExit_10 + 
					COBOLVersionString + Messages.CheckCOBOLVersion_IFixInfo_1 + Messages.CheckCOBOLVersion_IfixInfo_2 +  
					EFIX_LABEL_COBOL_RTE + Messages.CheckCOBOLVersion_IfixInfo_3 + 
					EFIX_VUID_COBOL_RTE + Messages.CheckCOBOLVersion_IfixInfo_4 + 
					EFIX_LABEL_COBOL + Messages.CheckCOBOLVersion_IfixInfo_5 + 
					EFIX_VUID_COBOL + Messages.CheckCOBOLVersion_IfixInfo_6);
			logger.log( ILogLevel.INFO, Messages.CheckCOBOLVersion_IfixInfo_7);
			
			// Each emgr pipeline ends in grep, which exits with 0 only when a line containing the
			// label is printed, so presence is judged from exit codes alone.
			boolean cobol_rte_found = true;

			commandExitCode = PlatformUtils.runProcess(
		   			new String[] { "sh", "-c", "emgr -l -u 00C85FFC4C00030112034511 | grep \"cobol.rte\"" }, null, //$NON-NLS-1$  //$NON-NLS-2$
		   			null, sw, sw);
			if (commandExitCode != 0) {
				cobol_rte_found = false;
			}

			commandExitCode = PlatformUtils.runProcess(
		   			new String[] { "sh", "-c", "emgr -l -u 00C85FFC4C00030112035511 | grep \"cobol\"" }, null, //$NON-NLS-1$  //$NON-NLS-2$
		   			null, sw, sw);
			// Outcomes: cobol missing alone, both missing (one message naming both), or cobol.rte
			// missing alone (next branch); only when both are present does control fall through to
			// success.
			if (commandExitCode != 0) {
				if ( cobol_rte_found ) {
					logger.log( ILogLevel.ERROR, Messages.CheckCOBOLVersion_ErrorExit_11 +
					Messages.CheckCOBOLVersion_ErrorExit_12 + EFIX_LABEL_COBOL +
					Messages.CheckCOBOLVersion_ErrorExit_13 + EFIX_VUID_COBOL +
					Messages.CheckCOBOLVersion_ErrorExit_14);
			
				} else {

				logger.log( ILogLevel.ERROR, Messages.CheckCOBOLVersion_ErrorExit_11 +
						Messages.CheckCOBOLVersion_ErrorExit_12 + EFIX_LABEL_COBOL_RTE +
						Messages.CheckCOBOLVersion_ErrorExit_13 + EFIX_VUID_COBOL_RTE +
						Messages.CheckCOBOLVersion_ErrorExit_15 + Messages.CheckCOBOLVersion_ErrorExit_12 +
						EFIX_LABEL_COBOL + Messages.CheckCOBOLVersion_ErrorExit_13 + 
						EFIX_VUID_COBOL + Messages.CheckCOBOLVersion_ErrorExit_16);
				}
				return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckCOBOLVersion_ErrorMessage_URL, null);
			} else if ( ! cobol_rte_found ) {
				logger.log( ILogLevel.ERROR, Messages.CheckCOBOLVersion_ErrorExit_11 +
						Messages.CheckCOBOLVersion_ErrorExit_12 + EFIX_LABEL_COBOL_RTE +
						Messages.CheckCOBOLVersion_ErrorExit_13 + EFIX_VUID_COBOL_RTE +
						Messages.CheckCOBOLVersion_ErrorExit_15);
				return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckCOBOLVersion_ErrorMessage_URL, null);
			}
			
			// both efixes exist so report success
			
			logger.log( ILogLevel.INFO, Messages.CheckCOBOLVersion_Success_1);
		} else {
			logger.log( ILogLevel.INFO, Messages.CheckCOBOLVersion_Success_2 + COBOLVersionString + Messages.CheckCOBOLVersion_Success_3);
		}
		
		// Reached both above MIN_COBOL_FOR_EFIXES and at lower levels whose efixes were found; the
		// returned message is the same in either case.
		return new Status( IStatus.OK, PLUGIN_ID, 0, Messages.CheckCOBOLVersion_Success_2 + COBOLVersionString + Messages.CheckCOBOLVersion_Success_3, null);
	}
	
}
