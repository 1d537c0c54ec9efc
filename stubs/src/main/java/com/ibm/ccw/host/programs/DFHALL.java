/*
 * Stand-in for the server program dfhall (all employees), part of the transaction-server
 * stand-in. It answers with the employee records (96 bytes each), as many as the commarea holds.
 */
package com.ibm.ccw.host.programs;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class DFHALL implements ServerProgram {

	public byte[] run(byte[] commarea) {
		int room = commarea == null ? 0 : commarea.length / 96;
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		Map<String, byte[]> employees = Store.employees();
		synchronized (employees) {
			employees.values().stream().limit(room).forEach(reply::writeBytes);
		}
		return reply.toByteArray();
	}
}
