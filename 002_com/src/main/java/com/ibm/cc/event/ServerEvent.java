/*
 * Abstract base for server events. It adds no fields and passes the node id, event type and
 * message straight to Event, so each subclass picks its own type.
 */
package com.ibm.cc.event;

/**
 * The base class for all server event classes.
 */
public abstract class ServerEvent
	extends Event
{
	//*******************************************************************************************************************
	//***** Constructors
	//*******************************************************************************************************************

	protected ServerEvent(String nodeId, String eventType, String messageId, String messageText)
	{
		super(nodeId, eventType, messageId, messageText);
	}
}
