/*
 * Stand-in for the server program NEWCOPY on the transaction server (a server that cannot be
 * had). The commarea holds the length of a program name as one digit, then the name; NEWCOPY
 * has the transaction-server stand-in load a new copy of that program and answers with the
 * outcome (ISO-8859-1 text).
 */
package com.ibm.ccw.host.programs;

import java.nio.charset.StandardCharsets;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.TransactionServer;

public class NEWCOPY implements ServerProgram {

	public byte[] run(byte[] commarea) {
		String request = commarea == null ? "" : new String(commarea, StandardCharsets.ISO_8859_1);
		String name = "";
		if (!request.isEmpty() && Character.isDigit(request.charAt(0))) {
			int length = request.charAt(0) - '0';
			name = request.substring(1, Math.min(request.length(), 1 + length));
		}
		String answer;
		if (TransactionServer.getInstance().refresh(name)) {
			answer = "NEWCOPY of program " + name + " succeeded.";
		} else {
			answer = "NEWCOPY of program " + name + " failed: program not found.";
		}
		return answer.getBytes(StandardCharsets.ISO_8859_1);
	}
}
