package com.ibm.cc.event;

/**
 * This is returned by the {@link ProcessEvent#status(String, String) status()}
 * method of {@link ProcessEvent}.
 */
public class ProcessStatusEvent
	extends ProcessEvent
{
    public ProcessStatusEvent(String nodeId, String messageId, String messageText, String processId, String processName)
    {
        // "ProcStatus" is used for plain process status; file transfers pass "TransferStatus".
        this(nodeId, "ProcStatus", messageId, messageText, processId, processName);
    }

    protected ProcessStatusEvent(String nodeId, String eventType, String messageId, String messageText, String processId, String processName)
    {
        super(nodeId, eventType, messageId, messageText, processId, processName);
    }
}
