/*
 * Part of the transaction-server stand-in behind the connector stand-in: one server program.
 * Each program is a class com.ibm.ccw.host.programs.<NAME> with a no-arg constructor.
 */
package com.ibm.ccw.host;

import javax.resource.ResourceException;

public interface ServerProgram {

	/**
	 * Runs the program on the commarea (null when none is sent) and returns the reply commarea.
	 */
	byte[] run(byte[] commarea) throws ResourceException;
}
