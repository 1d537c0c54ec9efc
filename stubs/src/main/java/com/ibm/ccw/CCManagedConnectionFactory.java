/*
 * Stand-in for the connector's managed connection factory (outside code that cannot be had).
 * Unmanaged use only: it hands out a factory whose connections run programs on the local
 * transaction-server stand-in, com.ibm.ccw.host.TransactionServer.
 */
package com.ibm.ccw;

import javax.resource.ResourceException;

public class CCManagedConnectionFactory {

	public Object createConnectionFactory() throws ResourceException {
		return new CCConnectionFactory();
	}
}
