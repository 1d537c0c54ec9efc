/*
 * Builds a CC connection factory once and hands out connections from it. The constructor creates a
 * managed connection factory and asks it for the connection factory. getConnection draws each new
 * connection from that stored factory, and closeConnection closes a connection the caller passes
 * back.
 */
package com.ibm.cc.client.utils;

import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCConnectionFactory;
import com.ibm.ccw.CCManagedConnectionFactory;

import javax.resource.ResourceException;
import javax.servlet.ServletException;

public class CCSampleConnectionUtility {

	CCConnectionFactory ccf = null;

	/**
	 * Constructor to initialize the CCManagedConnectionFactory
	 * @throws ServletException 
	 */
		public CCSampleConnectionUtility() throws ServletException {
		    CCManagedConnectionFactory mcf = new CCManagedConnectionFactory();
		    try {
				ccf = (CCConnectionFactory)mcf.createConnectionFactory();
			} catch (ResourceException e) {
				e.printStackTrace();
			}
			// A ResourceException above is only printed, so this null check is what turns a failed
			// setup into a ServletException.
			if(ccf == null)
				throw new ServletException("Could not get the CCConnectionFactory object");
		}
		
		public CCConnection getConnection() throws ResourceException {
        	CCConnection connection = null;
            connection = (CCConnection)ccf.getConnection();
            return connection;
		}

		
		public void closeConnection(CCConnection conn) throws ResourceException {
       		conn.close();
		}
}
