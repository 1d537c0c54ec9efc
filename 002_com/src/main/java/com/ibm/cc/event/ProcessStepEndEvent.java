package com.ibm.cc.event;

/**
 * This is returned by the {@link ProcessStepStartEvent#stepEnd(String, String, Object)}
 * method of {@link ProcessStepStartEvent}.
 */
public class ProcessStepEndEvent
	extends ProcessStepEvent
{
    public ProcessStepEndEvent(String nodeId, String messageId, String messageText, String processId, String processName, String stepName, Object returnCode)
    {
        // The return code is applied after the ProcessEvent constructor's "0", so a non-null value
        // replaces it.
        super(nodeId, "StepEnd", messageId, messageText, processId, processName, stepName);
        setReturnCode(returnCode);
    }
}
