/*
 * Stand-in for the server program DLLOG (book transaction log), part of the transaction-server
 * stand-in. Commarea in: blank, the RBN to start from (4 digits, "0000" for the first entry) at
 * byte 1, room for log entries of 185 bytes (layout in Store.LOG). It answers with the entries
 * from that RBN on, as many as the commarea holds; when no entry follows them, the first byte of
 * the answer is "Z". An RBN that is not 4 digits fails with INVREQ (S016).
 */
package com.ibm.ccw.host.programs;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.resource.ResourceException;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class DLLOG implements ServerProgram {

	public byte[] run(byte[] commarea) throws ResourceException {
		String rbn = Store.text(commarea, 1, 4);
		if (!rbn.matches("[0-9]{4}")) {
			throw new ResourceException("Invalid RBN '" + rbn + "'", "S016");
		}
		int room = commarea.length / 185;
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		List<byte[]> log = Store.bookLog();
		synchronized (log) {
			int from = Math.max(Integer.parseInt(rbn), 1) - 1;
			int to = Math.min(from + room, log.size());
			for (int i = from; i < to; i++) {
				reply.writeBytes(log.get(i));
			}
			byte[] answer = Store.fit(reply.toByteArray(), Math.max(reply.size(), 1));
			if (to >= log.size()) {
				answer[0] = 'Z';
			}
			return answer;
		}
	}
}
