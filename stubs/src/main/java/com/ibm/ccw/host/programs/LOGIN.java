/*
 * Stand-in for the shop's server program LOGIN on the transaction server (a server that cannot be
 * had). Commarea (2704 bytes, text ISO-8859-1): command 0(4), user 4(8), shop 12(2), password
 * 14(12), message 50(50), response 102 (2-byte binary). Command LOGN checks user and password
 * against the shop's store and answers response 0 when they match, 1 when not.
 */
package com.ibm.ccw.host.programs;

import javax.resource.ResourceException;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.shop.ShopStore;
import com.ibm.etools.marshall.util.MarshallIntegerUtils;
import com.ibm.etools.marshall.util.MarshallStringUtils;

public class LOGIN implements ServerProgram {

	private static final int SIZE = 2704;

	public byte[] run(byte[] commarea) throws ResourceException {
		if (commarea == null || commarea.length < SIZE) {
			throw new ResourceException("LOGIN needs its " + SIZE + "-byte commarea", "U100");
		}
		String command = text(commarea, 0, 4);
		short response;
		String message;
		if (!command.equals("LOGN")) {
			response = 2;
			message = "Unknown command " + command;
		} else if (ShopStore.getInstance().checkLogin(text(commarea, 12, 2), text(commarea, 4, 8),
				text(commarea, 14, 12))) {
			response = 0;
			message = "Welcome";
		} else {
			response = 1;
			message = "Invalid user or password";
		}
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(message, commarea, 50, "ISO-8859-1", 50, 0, " ");
		MarshallIntegerUtils.marshallTwoByteIntegerIntoBuffer(response, commarea, 102, true, 0);
		return commarea;
	}

	private static String text(byte[] commarea, int offset, int length) {
		return MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(commarea, offset, "ISO-8859-1", length);
	}
}
