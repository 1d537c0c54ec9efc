package com.ibm.cc.event;

import com.ibm.saas.core.exception.BaseRuntimeException;

/**
 * This class contains information on the beginning of a file transfer session.
 * For the file transfer keys, see the {@link FileTransferEvent} interface.
 */
public class FileTransferStartEvent
	extends ProcessStartEvent
	implements FileTransferEvent
{
	//*******************************************************************************************************************
	//***** Constructors
	//*******************************************************************************************************************

	public FileTransferStartEvent(String nodeId, String messageId,
								  String messageText, String processId,
								  String processName, String localFile,
								  String remoteFile, TransferDirection direction)
	{
		// The constructor sets "TransferStart"; ProcessStartEvent.transferStart changes it to
		// "TransferStepStart" so the transfer is treated as a step of that process.
		super(nodeId, "TransferStart", messageId, messageText, processId, processName);
		setLocalFile(localFile);
		setRemoteFile(remoteFile);
		setDirection(direction);
	}


	//*******************************************************************************************************************
	//***** inbound / outbound methods
	//*******************************************************************************************************************

	public void setInbound()
	{
		setDirection(TransferDirection.INBOUND);
	}

	public void setOutbound()
	{
		setDirection(TransferDirection.OUTBOUND);
	}

	public void setDirection(TransferDirection direction)
	{
		// A null direction throws NullPointerException here, including through the constructor.
		switch (direction)
		{
			case INBOUND:
				setValue("direction", "inbound");
				break;
			case OUTBOUND:
				setValue("direction", "outbound");
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	public TransferDirection getDirection()
	{
		String dir = getString("direction");
		if (dir == null)
		{
			return null;
		}
		else if (dir.equalsIgnoreCase("inbound"))
		{
			return TransferDirection.INBOUND;
		}

		else if (dir.equalsIgnoreCase("outbound"))
		{
			return TransferDirection.OUTBOUND;
		}
		else
		{
			throw new BaseRuntimeException("Unrecognized transfer direction: " + dir);
		}
	}


	//*******************************************************************************************************************
	//***** file setter/getter methods
	//*******************************************************************************************************************

	public void setFileName(String fileName)
	{
		// The remote file name defaults to the local one.
		setLocalFile(fileName);
		// The remote name defaults to the local one only when no remote name is set yet.
		if (getString("remoteFileName") == null)
		{
			setRemoteFile(fileName);
		}
	}

	public void setLocalFile(String name)
	{
		setValue("localFileName", name);
	}

	public String getLocalFile()
	{
		return getString("localFileName");
	}

	public void setRemoteFile(String name)
	{
		setValue("remoteFileName", name);
	}

	public String getRemoteFile()
	{
		return getString("remoteFileName");
	}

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


	//*******************************************************************************************************************
	//***** Overridden methods
	//*******************************************************************************************************************

	@Override
	public FileTransferStatusEvent status(String messageId, String messageText)
	{
		// The status event copies only the node, process id and name; the file fields are not
		// carried over.
		return new FileTransferStatusEvent(getNodeId(), messageId, messageText, getProcessId(), getProcessName());
	}

	/**
	 * Creates a status event carrying the number of bytes transferred so far.
	 */
	public Event status(String messageId, String messageText, long bytesTransferred)
	{
		FileTransferStatusEvent evt = new FileTransferStatusEvent(getNodeId(), messageId, messageText, getProcessId(), getProcessName());
		evt.setBytesTransferred(bytesTransferred);
		return evt;
	}

	/**
	 * Creates a status event carrying both the number of bytes transferred so far
	 * and the percentage of the overall transfer completed.
	 */
	public Event status(String messageId, String messageText, long bytesTransferred, int pctComplete)
	{
		FileTransferStatusEvent evt = new FileTransferStatusEvent(getNodeId(), messageId, messageText, getProcessId(), getProcessName());
		evt.setBytesTransferred(bytesTransferred);
		evt.setPercentComplete(pctComplete);
		return evt;
	}

	@Override
	public FileTransferEndEvent end(String messageId, String messageText, Object returnCode)
	{
		// Passing null for the byte count leaves bytesTransferred unset on the end event.
		return end(messageId, messageText, null, returnCode);
	}

	/**
	 * Creates the end event for this file transfer.
	 */
	public FileTransferEndEvent end(String messageId, String messageText, Number totalBytesTransferred, Object returnCode)
	{
		// The file names and direction are copied from this start event; a null direction here
		// would make the end event's constructor throw.
		FileTransferEndEvent evt = new FileTransferEndEvent(getNodeId(), messageId, messageText, getProcessId(), getProcessName(), getLocalFile(), getRemoteFile(), getDirection(), returnCode);

		if (totalBytesTransferred != null)
		{
			evt.setBytesTransferred(totalBytesTransferred.longValue());
		}

		// A transfer started as a step of a process ends as a step.
		if (getString("event").equals("TransferStepStart"))
		{
			evt.setValue("event", "TransferStepEnd");
		}

		return evt;
	}

	/**
	 * Overridden in order to also post a matching step start event for a
	 * top-level transfer start.
	 */
	@Override
	public FileTransferStartEvent post()
	{
		// The transfer start is posted before its step start, so the server sees the transfer
		// first.
		FileTransferStartEvent evt = (FileTransferStartEvent)super.post();
		if (getString("event").equals("TransferStart"))
		{
			// Step start carrying the transfer details.
			ProcessStepStartEvent stepStart = super.stepStart(getString("msgId"), getString("msgText"), null);

			stepStart.setValue("event", "TransferStepStart");
			stepStart.setValue("direction", getString("direction"));
			stepStart.setValue("fileSize", getValue("fileSize"));
			stepStart.setValue("localFileName", getLocalFile());
			stepStart.setValue("localPath", getValue("localPath"));
			stepStart.setValue("occurred", getValue("occurred"));
			stepStart.setValue("remoteFileName", getRemoteFile());
			stepStart.setValue("remotePath", getValue("remotePath"));
			// The step start takes the sequence after the transfer start's, e.g. 8 after 7. The
			// transfer start is already posted, so its number is read after post.
			stepStart.setValue("sequence", ((Number)getValue("sequence")).intValue() + 1);

			stepStart.post();
		}

		return evt;
	}

	/**
	 * Overridden in order to throw an UnsupportedOperationException.
	 */
	@Override
	public ProcessStepStartEvent stepStart(String messageId, String messageText, String stepName)
	{
		// Steps of a transfer come only from the step start that post() sends itself.
		throw new UnsupportedOperationException("File transfer events cannot contain steps!");
	}
}
