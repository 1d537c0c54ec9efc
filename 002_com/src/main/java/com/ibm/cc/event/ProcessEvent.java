package com.ibm.cc.event;

/**
 * The base class for all batch event classes.  Defines the property keys shared
 * by all process events.
 */
public abstract class ProcessEvent
	extends Event
{
	//*******************************************************************************************************************
	//***** Static
	//*******************************************************************************************************************

	public static final String CORRELATION_ID = "correlationId";
	public static final String PARENT_NODE_ID = "parentNodeId";
	public static final String PARENT_PROCESS_ID = "parentProcessId";
	public static final String PCT_COMPLETE = "pctComplete";
	public static final String PROCESS_ID = "processId";
	public static final String PROCESS_NAME = "processName";
	public static final String STEP_NAME = "stepName";
	public static final String SUBMITTER = "submitter";
	public static final String SUBMITTER_APP = "submitterApp";


	//*******************************************************************************************************************
	//***** Constructors
	//*******************************************************************************************************************

	protected ProcessEvent(String nodeId, String eventType, String messageId, String messageText, String processId, String processOrActivityName)
	{
		super(nodeId, eventType, messageId, messageText);
		setProcessId(processId);
		setProcessName(processOrActivityName);
		// Every process event starts with a return code of "0"; subclasses may overwrite it later.
		setReturnCode(0);
	}


	//*******************************************************************************************************************
	//***** Instance Methods
	//*******************************************************************************************************************

	/**
	 * Allows you to specify an application-defined property which will be used to correlate all events
	 * under the current process.
	 */
	public void setCorrelationId(String correlationId)
	{
		setValue(CORRELATION_ID, correlationId);
	}

	/**
	 * Allows you to specify the <i>nodeId</i> and <i>processId</i> of the parent
	 * process that caused the current process to be started.
	 */
	public void setParentProcessId(String parentNodeId, String parentProcessId)
	{
		// A null parent node removes that key entirely, while a null parent process id is passed
		// to setValue as given.
		if (parentNodeId == null)
		{
			remove(PARENT_NODE_ID);
		}
		else
		{
			setValue(PARENT_NODE_ID, parentNodeId);
		}

		setValue(PARENT_PROCESS_ID, parentProcessId);
	}

	/**
	 * Allows you to specify the name of the user who submitted the current process
	 * for execution.
	 */
	public void setSubmitter(String submitter)
	{
		setValue(SUBMITTER, submitter);
	}

	/**
	 * Allows you to specify the name of the application that submitted the current process
	 * for execution.
	 */
	public void setSubmitterApp(String submitterApp)
	{
		setValue(SUBMITTER_APP, submitterApp);
	}

	/**
	 * Allows you to specify the return code received by the current process or
	 * step.
	 *
	 * @param returnCode The return code received by the current process
	 * or step; a null value is ignored.  While this may be any {@link Object} it
	 * will be immediately converted to a String.
	 */
	public void setReturnCode(Object returnCode)
	{
		if (returnCode != null)
		{
			// The code is stored as text, e.g. Integer 8 becomes "8"; a null return code leaves
			// the old value in place.
			setValue("returnCode", returnCode.toString());
		}
	}

	public void setProcessName(String processOrActivityName)
	{
		setValue(PROCESS_NAME, processOrActivityName);
	}

	public String getProcessName()
	{
		return getString(PROCESS_NAME);
	}

	public void setProcessId(String processId)
	{
		setValue(PROCESS_ID, processId);
	}

	public String getProcessId()
	{
		return getString(PROCESS_ID);
	}

	public ProcessStatusEvent status(String messageId, String messageText)
	{
		return new ProcessStatusEvent(getNodeId(), messageId, messageText, getProcessId(), getProcessName());
	}

	/**
	 * Allows you to specify the percent complete (from 0 to 100) for the current process.
	 */
	public void setPercentComplete(int pctComplete)
	{
		// The value is stored as given, with no check against the range 0 to 100.
		setValue(PCT_COMPLETE, pctComplete);
	}
}
