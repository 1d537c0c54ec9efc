/*
 * Stand-in for the connector's connection factory (outside code that cannot be had).
 */
package com.ibm.ccw;

import javax.resource.ResourceException;

public class CCConnectionFactory {

	public Object getConnection() throws ResourceException {
		return new CCConnection();
	}
}
