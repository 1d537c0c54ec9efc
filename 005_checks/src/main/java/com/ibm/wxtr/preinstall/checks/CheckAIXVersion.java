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
 * Installer selection expression that passes on non-install jobs and fails unless the AIX level
 * meets MIN_AIX_VERSION and, at exactly that level, technology level MIN_AIX_TL_VERSION.
 */
public class CheckAIXVersion implements ISelectionExpression {

	/** The unique id of this plugin */
	public static final String PLUGIN_ID = "com.ibm.wxtr.preinstall.checks"; //$NON-NLS-1$

	// Min AIX version
	// Compared part by part with os.version; a missing part counts as 0, so 6.1 is 6.1.0.0
	private static final String MIN_AIX_VERSION = "6.1.0.0"; //$NON-NLS-1$
	/**
	 * Compared as a plain integer against the number after the '-' in the oslevel -r output.
	 */
	private static final String MIN_AIX_TL_VERSION = "2"; //$NON-NLS-1$

	/**
	 * This checks AIX version
	 * 
	 * 
	 */
	@Override
	public IStatus evaluate(EvaluationContext context) {
		// Any value, even an empty one, disables the check; only an unset variable lets it run.
		String disableDB2Check = PlatformUtils
				.getEnvironmentVariable("DISABLE_WXTR_AIX_CHECK");

		// If DISABLE_WXTR_AIX_CHECK is set then don't require AIX 6.1
		if (disableDB2Check != null) {
			/* The user has decided to skip the check
			 * return success
			 */
			return Status.OK_STATUS;
		}

		// The context must adapt to IAgent and IAgentJob; a null adapter result would throw here
		// rather than pass.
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

		ILogger logger = IMLogger
				.getLogger(getClass().getName());

		logger.log(
				ILogLevel.INFO,
				Messages.CheckAIXVersion_MinAIXVersion_1 + MIN_AIX_VERSION
						+ Messages.CheckAIXVersion_MinAIXVersion_2
						+ MIN_AIX_TL_VERSION
						+ Messages.CheckAIXVersion_MinAIXVersion_3);

		StringWriter sw = new StringWriter();

		String outputString = null;

		// os.version is the AIX level such as "6.1"
		String currentAIXVersionString = System
				.getProperty("os.version");
		int versionOrder = 0;
		
		try {
			// A null os.version throws NullPointerException, which is not caught here; only
			// non-numeric text reaches the error status.
			versionOrder = Versions.compare(currentAIXVersionString, MIN_AIX_VERSION);
		} catch (NumberFormatException ex) {
			logger.log(
					ILogLevel.ERROR,
					Messages.CheckAIXVersion_MinAIXVersionFailed_1
							+ MIN_AIX_VERSION
							+ Messages.CheckAIXVersion_MinAIXVersionFailed_2
							+ MIN_AIX_TL_VERSION
							+ Messages.CheckAIXVersion_MinAIXVersionFailed_3);

			return new Status(
					IStatus.ERROR,
					PLUGIN_ID,
					-2,
					Messages.CheckAIXVersion_ErrorMessage_URL, null);	
		}

		if (versionOrder < 0) {
			// Report error that AIX level is too low
			logger.log(
					ILogLevel.ERROR,
					Messages.CheckAIXVersion_MinVersionLess_1 + MIN_AIX_VERSION
							+ Messages.CheckAIXVersion_MinVersionLess_2
							+ MIN_AIX_TL_VERSION
							+ Messages.CheckAIXVersion_MinVersionLess_3
							+ currentAIXVersionString
							+ Messages.CheckAIXVersion_MinVersionLess_4);

			return new Status(
					IStatus.ERROR,
					PLUGIN_ID,
					-2,
					Messages.CheckAIXVersion_ErrorMessage_URL, null);
		} else if (versionOrder == 0) {
					  	
		// So, we have AIX 6.1 so continue with the TL level check
		// The TL level is the number after the '-' in the output of oslevel -r
		int commandExitCode = PlatformUtils.runProcess(
				new String[] { "sh", "-c", "/usr/bin/oslevel -r" }, null, //$NON-NLS-1$ //$NON-NLS-2$
				null, sw, sw);

		// Exit code -2 marks every AIX failure, apart from the success code 0.
		if (commandExitCode != 0) {
			logger.log(
					IStatus.ERROR,
					Messages.CheckAIXVersion_ErrorExit_1
							+ Messages.CheckAIXVersion_ErrorExit_2
							+ MIN_AIX_VERSION
							+ Messages.CheckAIXVersion_ErrorExit_3
							+ MIN_AIX_TL_VERSION
							+ Messages.CheckAIXVersion_ErrorExit_4
							+ commandExitCode);

			return new Status(
					IStatus.ERROR,
					PLUGIN_ID,
					-2,
					Messages.CheckAIXVersion_ErrorMessage_URL, null);
		}

		// sw holds stdout and stderr together, so any error text ends up in the string parsed for
		// the TL.
		outputString = sw.toString();
		
		int currentTLLevel = 0;
		try {
			// Example: "6100-02" trims and splits to "02", which parses as 2. Output with no '-'
			// throws ArrayIndexOutOfBoundsException, which this catch does not handle.
			currentTLLevel = Integer.parseInt(outputString.trim().split("-")[1]); //$NON-NLS-1$
		} catch (NumberFormatException ex) {
			logger.log(
					ILogLevel.ERROR,
					Messages.CheckAIXVersion_NotNumber_1
							+ Messages.CheckAIXVersion_NotNumber_2
							+ MIN_AIX_VERSION
							+ Messages.CheckAIXVersion_NotNumber_3
							+ MIN_AIX_TL_VERSION
							+ Messages.CheckAIXVersion_NotNumber_4
							+ outputString);

			logger.log(
					ILogLevel.ERROR,
					Messages.CheckAIXVersion_NoteNumberError_1
							+ Messages.CheckAIXVersion_NotNumberError_2
							+ MIN_AIX_VERSION
							+ Messages.CheckAIXVersion_NotNumberError_3
							+ MIN_AIX_TL_VERSION
							+ Messages.CheckAIXVersion_NotNumberError_4
							+ outputString);
			
			return new Status(
					IStatus.ERROR,
					PLUGIN_ID,
					-2,
					Messages.CheckAIXVersion_ErrorMessage_URL, null);		
		}

		// A TL level equal to the minimum passes.
		if (currentTLLevel < Integer.parseInt(MIN_AIX_TL_VERSION)) {

			// Report error that AIX TL level is too low
			logger.log(
					ILogLevel.ERROR,
					Messages.CheckAIXVersion_MinTLLess_1 + MIN_AIX_VERSION
							+ Messages.CheckAIXVersion_MinTLLess_2
							+ MIN_AIX_TL_VERSION
							+ Messages.CheckAIXVersion_MinTLLess_3
							+ outputString.trim()
							+ Messages.CheckAIXVersion_MinTLLess_4);

			return new Status(
					IStatus.ERROR,
					PLUGIN_ID,
					-2,
					Messages.CheckAIXVersion_ErrorMessage_URL, null);
		}

		// report success
		logger.log(ILogLevel.INFO,
				Messages.CheckAIXVersion_TLOK_1
						+ outputString.trim()
						+ Messages.CheckAIXVersion_TLOK_2);
 
		return new Status(
				IStatus.OK,
				PLUGIN_ID,
				0,
				Messages.CheckAIXVersion_TLOK_3 + outputString.trim()
				+ Messages.CheckAIXVersion_TLOK_4,
				null);

		} else {
			// report success
			logger.log(ILogLevel.INFO,
					Messages.CheckAIXVersion_TLOK_1
							+ currentAIXVersionString
							+ Messages.CheckAIXVersion_TLOK_2);
	 
			// Reached for any level above the minimum, such as 7.1, where no TL check runs.
			return new Status(
					IStatus.OK,
					PLUGIN_ID,
					0,
					Messages.CheckAIXVersion_TLOK_3 + currentAIXVersionString
					+ Messages.CheckAIXVersion_TLOK_5,
					null);
			
		}
	}

}
