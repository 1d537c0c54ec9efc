package com.ibm.cc.event;

/**
 * @see Event#heartbeat(String, String, String, int)
 */
public class HeartbeatEvent
	extends ServerStatusEvent
{
	//*******************************************************************************************************************
	//***** Static
	//*******************************************************************************************************************

	public static final String HEARTBEAT_INTERVAL = "heartbeatInterval";


	//*******************************************************************************************************************
	//***** Constructors
	//*******************************************************************************************************************

	public HeartbeatEvent(String nodeId, String messageId, String messageText, int heartbeatIntervalInMillis)
	{
		// Heartbeats always report Status.UP.
		super(nodeId, "Heartbeat", messageId, messageText, Status.UP, null);
		setHeartbeatInterval(heartbeatIntervalInMillis);
	}


	//*******************************************************************************************************************
	//***** Instance Methods
	//*******************************************************************************************************************

	/**
	 * Sets the interval at which heartbeat messages will be sent, in milliseconds.
	 *
	 * @param timeInMillis The maximum time between pulses, in milliseconds.
	 */
	public void setHeartbeatInterval(int timeInMillis)
	{
		// The value is stored in milliseconds, e.g. 15000 for 15 seconds.
		setValue(HEARTBEAT_INTERVAL, timeInMillis);
	}
}
