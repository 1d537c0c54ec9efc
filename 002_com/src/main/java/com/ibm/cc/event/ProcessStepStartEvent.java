package com.ibm.cc.event;

/**
 * This is returned by the {@link ProcessStartEvent#stepStart(String, String, String) stepStart()}
 * method of {@link ProcessStartEvent}.
 */
public class ProcessStepStartEvent
	extends ProcessStepEvent
{
    public ProcessStepStartEvent(String nodeId, String messageId, String messageText, String processId, String processName, String stepName)
    {
        // The event type is "StepStart"; transfer steps overwrite it with "TransferStepStart"
        // after construction.
        super(nodeId, "StepStart", messageId, messageText, processId, processName, stepName);
    }


	//*******************************************************************************************************************
	//***** Instance Methods
	//*******************************************************************************************************************

	public ProcessStepEndEvent stepEnd(String messageId, String messageText, Object returnCode)
	{
		// The step end copies this step's name and the process's node, id and name, so the two
		// pair up.
		return new ProcessStepEndEvent(getNodeId(), messageId, messageText, getProcessId(), getProcessName(), getStepName(), returnCode);
	}


	//*******************************************************************************************************************
	//***** Overridden methods
	//*******************************************************************************************************************

	/**
	 * Overridden in order to return the precise subclass type.
	 */
	@Override
	public ProcessStepStartEvent post()
	{
		return (ProcessStepStartEvent)super.post();
	}
}
