/*
 * Stand-in for the connector's connection (outside code that cannot be had).
 */
package com.ibm.ccw;

import javax.resource.ResourceException;

public class CCConnection {

	private boolean closed;

	public Object createInteraction() throws ResourceException {
		if (closed) {
			throw new ResourceException("Connection is closed", "SERR");
		}
		return new CCInteraction();
	}

	public void close() throws ResourceException {
		closed = true;
	}
}
