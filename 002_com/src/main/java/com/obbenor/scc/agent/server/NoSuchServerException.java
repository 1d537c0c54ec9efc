/*
 * Checked-style exception reporting a missing server, looked up either by node ID string or
 * numeric server ID.
 */
package com.obbenor.scc.agent.server;

import com.ibm.saas.core.exception.BaseException;

public class NoSuchServerException extends BaseException
{
	public NoSuchServerException(String nodeId)
	{
		// The node ID appears in quotes, so an empty ID stays visible in the message.
		super("Server for node ID \"" + nodeId + "\"  does not exist!");
	}

	public NoSuchServerException(int serverId)
	{
		super("Server ID " + serverId + " does not exist!");
	}
}
