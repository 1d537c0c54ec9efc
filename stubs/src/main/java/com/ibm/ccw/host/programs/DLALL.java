/*
 * Stand-in for the server program DLALL (all books), part of the transaction-server stand-in. It
 * answers with the book records (253 bytes each), as many as the commarea holds.
 */
package com.ibm.ccw.host.programs;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class DLALL implements ServerProgram {

	public byte[] run(byte[] commarea) {
		int room = commarea == null ? 0 : commarea.length / 253;
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		Map<String, byte[]> books = Store.books();
		synchronized (books) {
			books.values().stream().limit(room).forEach(reply::writeBytes);
		}
		return reply.toByteArray();
	}
}
