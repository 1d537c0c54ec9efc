/*
 * Stand-in for the server program TSQBRWSE, part of the transaction-server stand-in: returns the
 * items of a temporary-storage queue from the first, as many as the commarea holds, without moving
 * the position of the next read.
 * Commarea in: option byte, queue name (8), room for items of 80 each. Out: "S" or "F", queue
 * name, the items or why the browse failed.
 */
package com.ibm.ccw.host.programs;

import java.util.Map;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class TSQBRWSE implements ServerProgram {

	public byte[] run(byte[] commarea) {
		String name = Store.pad(Store.text(commarea, 1, 8), 8);
		int room = commarea == null ? 0 : (commarea.length - 9) / 80;
		Map<String, Store.Queue> queues = Store.queues();
		synchronized (queues) {
			Store.Queue queue = queues.get(name);
			if (queue == null) {
				return Store.bytes("F" + name + "QIDERR: no queue " + name.trim());
			}
			StringBuilder reply = new StringBuilder("S").append(name);
			for (int i = 0; i < queue.items.size() && i < room; i++) {
				reply.append(queue.items.get(i));
			}
			return Store.bytes(reply.toString());
		}
	}
}
