/*
 * Server event with the type "ServerCommand" that carries a single command string under the
 * "command" key. The command is set only in the constructor, because the class has no setter for
 * it.
 */
package com.ibm.cc.event;

/**
 * Server event carrying a command.
 */
public class ServerCommandEvent
	extends ServerEvent
{
	//*******************************************************************************************************************
	//***** Static
	//*******************************************************************************************************************

	public static final String COMMAND = "command";


	//*******************************************************************************************************************
	//***** Constructors
	//*******************************************************************************************************************

	public ServerCommandEvent(String nodeId, String messageId, String messageText, String command)
	{
		super(nodeId, "ServerCommand", messageId, messageText);
		// The command is stored after the base Event fields are set.
		setValue(COMMAND, command);
	}
}
