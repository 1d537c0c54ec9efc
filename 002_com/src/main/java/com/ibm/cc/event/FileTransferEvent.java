package com.ibm.cc.event;

/**
 * Event keys and the transfer direction type shared by all file transfer events.
 */
public interface FileTransferEvent
{
	/**
	 * Defines the possible values for a file transfer direction.
	 */
	public static enum TransferDirection
	{
		INBOUND,
		OUTBOUND,
		/**
		 * The stored text for each constant is its lower-case name, as written by setDirection.
		 */
		;
	}


	// Common event keys.
	String BYTES_TRANSFERRED = "bytesTransferred";
	String DIRECTION = "direction";
	String LOCAL_FILE_NAME = "localFileName";
	String REMOTE_FILE_NAME = "remoteFileName";
	String LOCAL_PATH = "localPath";
	String REMOTE_PATH = "remotePath";
	String REMOTE_SERVER = "remoteServer";
	String FILE_SIZE = "fileSize";
}
