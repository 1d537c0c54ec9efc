package com.ibm.cc.event;

/**
 * Defines a Cloud Control Center event that occurs when a batch process begins.
 * <p>
 * The steps, status and end events of the process are created from this event
 * so that they carry the same <i>nodeId</i>, <i>processId</i> and process name.
 */
public class ProcessStartEvent
	extends ProcessEvent
{
	//*******************************************************************************************************************
	//***** Constructors
	//*******************************************************************************************************************

	public ProcessStartEvent(String nodeId, String messageId, String messageText, String processId, String processName)
	{
		// "ProcStart" is the type for a plain process start; file transfers pass "TransferStart"
		// instead.
		this(nodeId, "ProcStart", messageId, messageText, processId, processName);
	}

	protected ProcessStartEvent(String nodeId, String eventType, String messageId, String messageText, String processId, String processName)
	{
		super(nodeId, eventType, messageId, messageText, processId, processName);
	}


	//*******************************************************************************************************************
	//***** Instance Methods
	//*******************************************************************************************************************

	public ProcessStepStartEvent stepStart(String messageId, String messageText, String stepName)
	{
		// The step shares this process's node, id and name, so the server can link it to this
		// process.
		return new ProcessStepStartEvent(getNodeId(), messageId, messageText, getProcessId(), getProcessName(), stepName);
	}

	public FileTransferStartEvent transferStart(String messageId, String messageText, String localFile, String remoteFile, FileTransferEvent.TransferDirection direction)
	{
		FileTransferStartEvent evt = new FileTransferStartEvent(getNodeId(), messageId, messageText, getProcessId(), getProcessName(), localFile, remoteFile, direction);

		// Marks the transfer as a step of this process.
		evt.setValue("event", "TransferStepStart");

		return evt;
	}

	public ProcessEndEvent end(String messageId, String messageText, Object returnCode)
	{
		// The end event carries this start's node, id and name, so it pairs with it.
		return new ProcessEndEvent(getNodeId(), messageId, messageText, getProcessId(), getProcessName(), returnCode);
	}


	//*******************************************************************************************************************
	//***** Overridden methods
	//*******************************************************************************************************************

	/**
	 * Overridden in order to return the precise subclass type.
	 */
	@Override
	public ProcessStartEvent post()
	{
		// The cast holds because super.post() returns this same instance.
		return (ProcessStartEvent)super.post();
	}
}
