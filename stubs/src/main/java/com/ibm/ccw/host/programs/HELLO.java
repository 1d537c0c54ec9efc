/*
 * Stand-in for the server program HELLO, part of the transaction-server stand-in. It sends its
 * greeting to its terminal (standard output here) and, when called with a commarea, answers with
 * the greeting in it.
 */
package com.ibm.ccw.host.programs;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class HELLO implements ServerProgram {

	static final String GREETING = "Hello, World from COBOL app!";

	public byte[] run(byte[] commarea) {
		System.out.println(GREETING);
		return commarea == null ? null : Store.bytes(GREETING);
	}
}
