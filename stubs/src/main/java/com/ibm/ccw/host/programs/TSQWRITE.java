/*
 * Stand-in for the server program TSQWRITE, part of the transaction-server stand-in: writes an
 * item to a temporary-storage queue, creating the queue on its first write.
 * Commarea in: option byte, queue name (8), item (80). Out: "S" or "F", queue name, text.
 */
package com.ibm.ccw.host.programs;

import java.util.Map;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class TSQWRITE implements ServerProgram {

	public byte[] run(byte[] commarea) {
		String name = Store.pad(Store.text(commarea, 1, 8), 8);
		if (name.trim().isEmpty()) {
			return Store.bytes("F" + name + "INVREQ: the queue name is blank");
		}
		Map<String, Store.Queue> queues = Store.queues();
		synchronized (queues) {
			Store.Queue queue = queues.computeIfAbsent(name, k -> new Store.Queue());
			queue.items.add(Store.pad(Store.text(commarea, 9, 80), 80));
			return Store.bytes("S" + name + "Item " + queue.items.size() + " written");
		}
	}
}
