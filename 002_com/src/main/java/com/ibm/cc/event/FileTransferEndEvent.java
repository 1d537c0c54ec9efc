/*
 * Records the end of a file transfer as a process end event with the event type "TransferEnd",
 * keeping the local and remote file names and the direction as plain values. The direction is
 * stored as the lower-case text "inbound" or "outbound" and read back without regard to case. When
 * a top-level transfer end is posted, post first sends a companion step end that copies the
 * transfer details and the current sequence value, then moves this event's sequence up by one and
 * posts it. The step end therefore always goes out before the transfer end.
 */
package com.ibm.cc.event;

import com.ibm.saas.core.exception.BaseRuntimeException;

/**
 * Event that marks the end of a file transfer.
 */
public class FileTransferEndEvent
	extends ProcessEndEvent
	implements FileTransferEvent
{
	//*******************************************************************************************************************
	//***** Constructors
	//*******************************************************************************************************************

	public FileTransferEndEvent(String nodeId, String messageId, String messageText, String processId, String processName, String localFile, String remoteFile, TransferDirection direction, Object returnCode)
	{
		// "TransferEnd" is only the default; the start event's end method changes it to
		// "TransferStepEnd" when the transfer was started as a step, and post then sends no
		// companion event.
		super(nodeId, "TransferEnd", messageId, messageText, processId, processName, returnCode);
		setLocalFile(localFile);
		setRemoteFile(remoteFile);
		// setDirection switches on the enum, so a null direction throws a NullPointerException
		// while the event is being built.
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
		// The lower-case text stored here is the form getDirection expects to read back.
		switch (direction)
		{
			case INBOUND:
				setValue("direction", "inbound");
				break;
			case OUTBOUND:
				setValue("direction", "outbound");
				break;
			// The two current constants never reach this branch; a constant added to
			// TransferDirection without its own case is rejected here.
			default:
				throw new IllegalArgumentException();
		}
	}

	public TransferDirection getDirection()
	{
		String dir = getString("direction");
		// A missing direction value gives null rather than an error.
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
			// Case is ignored when matching, so "Inbound" maps to INBOUND, but any other text,
			// such as "in", throws.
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
		// The remote name is set only when none is stored yet, so a remote name set earlier is
		// kept; with no remote name, setFileName("a.txt") sets both names to "a.txt".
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

	public void setBytesTransferred(long bytesTransferred)
	{
		setValue("bytesTransferred", bytesTransferred);
	}


	//*******************************************************************************************************************
	//***** Overridden methods
	//*******************************************************************************************************************

	/**
	 * Overridden in order to also post a matching step end event for a
	 * top-level transfer end.
	 */
	@Override
	public FileTransferEndEvent post()
	{
		if (getString("event").equals("TransferEnd"))
		{
			// Step end carrying the transfer details.
			ProcessStepEndEvent stepEnd = new ProcessStepEndEvent(getNodeId(), getString("msgId"), getString("msgText"), getProcessId(), getProcessName(), null, getValue("returnCode"));

			// Replaces the step end's own "StepEnd" type. The step end is built with a null step
			// name and with this event's return code text.
			stepEnd.setValue("event", "TransferStepEnd");
			stepEnd.setValue("direction", getString("direction"));
			stepEnd.setValue("fileSize", getValue("fileSize"));
			stepEnd.setValue("localFileName", getLocalFile());
			stepEnd.setValue("localPath", getValue("localPath"));
			stepEnd.setValue("occurred", getValue("occurred"));
			stepEnd.setValue("remoteFileName", getRemoteFile());
			stepEnd.setValue("remotePath", getValue("remotePath"));
			// Copying sequence means, for example, that with sequence 4 the step end is sent with
			// 4 and this event then goes out with 5.
			stepEnd.setValue("sequence", getValue("sequence"));

			stepEnd.post();

			// The step end used the current sequence, so advance it for this event.
			setValue("sequence", ((Number)getValue("sequence")).intValue() + 1);
		}

		// The cast narrows the return type to this class, as the other post overrides do.
		return (FileTransferEndEvent)super.post();
	}
}
