/*
 * Ends a process. The public constructor uses the type "ProcEnd", while subclasses such as the
 * transfer end pass their own type through the protected constructor.
 */
package com.ibm.cc.event;

/**
 * This is returned by the {@link ProcessStartEvent#end(String, String, Object) end()}
 * method of {@link ProcessStartEvent}.
 */
public class ProcessEndEvent
	extends ProcessEvent
{
	//*******************************************************************************************************************
	//***** Constructors
	//*******************************************************************************************************************

	public ProcessEndEvent(String nodeId, String messageId, String messageText, String processId, String processName, Object returnCode)
	{
		this(nodeId, "ProcEnd", messageId, messageText, processId, processName, returnCode);
	}

	protected ProcessEndEvent(String nodeId, String eventType, String messageId, String messageText, String processId, String processName, Object returnCode)
	{
		super(nodeId, eventType, messageId, messageText, processId, processName);
		// The ProcessEvent constructor has already stored return code 0; this overwrites it, and a
		// null returnCode leaves the 0 in place.
		setReturnCode(returnCode);
	}
}
