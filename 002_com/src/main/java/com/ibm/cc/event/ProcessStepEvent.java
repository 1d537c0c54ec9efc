/*
 * Base class for step start and step end events. It adds a step name on top of the process id,
 * process name and return code that ProcessEvent sets up.
 */
package com.ibm.cc.event;

/**
 * The base class for process step event classes.  This class simply defines the <tt>stepName</tt>
 * property.
 */
public abstract class ProcessStepEvent
	extends ProcessEvent
{
	//*******************************************************************************************************************
	//***** Constructors
	//*******************************************************************************************************************

	protected ProcessStepEvent(String nodeId, String eventType, String messageId, String messageText, String processId, String processName, String stepName)
	{
		super(nodeId, eventType, messageId, messageText, processId, processName);
		// A null step name is passed on unchanged, as with the companion step events the transfer
		// classes build.
		setStepName(stepName);
	}


	//*******************************************************************************************************************
	//***** Instance Methods
	//*******************************************************************************************************************

	private void setStepName(String stepName)
	{
		setValue(STEP_NAME, stepName);
	}

	/**
	 * This is protected so that ProcessStepStartEvent.stepEnd can copy the step name onto the
	 * matching end event.
	 */
	protected String getStepName()
	{
		return getString(STEP_NAME);
	}
}
