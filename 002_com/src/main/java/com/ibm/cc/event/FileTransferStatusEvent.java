/*
 * Carries progress updates for a running file transfer as a process status event with the type
 * "TransferStatus". Its setters store transfer details under the same keys that the transfer start
 * and end events use. The transfer start event's status methods create it and copy over the node
 * id, process id and process name; percent complete comes from ProcessEvent.
 */
package com.ibm.cc.event;

/**
 * Status event sent during a file transfer.
 */
public class FileTransferStatusEvent
	extends ProcessStatusEvent
	implements FileTransferEvent
{
	//*******************************************************************************************************************
	//***** Constructors
	//*******************************************************************************************************************

	public FileTransferStatusEvent(String nodeId, String messageId, String messageText, String processId, String processName)
	{
		// The protected ProcessStatusEvent constructor lets this event use "TransferStatus" in
		// place of the default "ProcStatus".
		super(nodeId, "TransferStatus", messageId, messageText, processId, processName);
	}


	//*******************************************************************************************************************
	//***** file setter/getter methods
	//*******************************************************************************************************************

	public void setLocalPath(String path)
	{
		setValue("localPath", path);
	}

	public void setRemotePath(String path)
	{
		setValue("remotePath", path);
	}

	public void setRemoteServer(String server)
	{
		setValue("remoteServer", server);
	}

	public void setFileSize(long fileSize)
	{
		setValue("fileSize", fileSize);
	}

	/**
	 * Sets the <tt>bytesTransferred</tt> property of the event.
	 */
	public void setBytesTransferred(long bytesTransferred)
	{
		// The transfer start event's status overloads call this, alone or together with
		// setPercentComplete.
		setValue("bytesTransferred", bytesTransferred);
	}


	//*******************************************************************************************************************
	//***** Overridden methods
	//*******************************************************************************************************************

	/**
	 * Overridden in order to return the precise subclass type.
	 */
	@Override
	public FileTransferStatusEvent post()
	{
		// The cast only narrows the type; it posts exactly what ProcessStatusEvent would.
		return (FileTransferStatusEvent)super.post();
	}
}
