/*
 * Stand-in for the server program TSQREAD, part of the transaction-server stand-in: reads the next
 * item of a temporary-storage queue.
 * Commarea in: option byte, queue name (8), room for the item (80). Out: "S" or "F", queue name,
 * the item or why the read failed.
 */
package com.ibm.ccw.host.programs;

import java.util.Map;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class TSQREAD implements ServerProgram {

	public byte[] run(byte[] commarea) {
		String name = Store.pad(Store.text(commarea, 1, 8), 8);
		Map<String, Store.Queue> queues = Store.queues();
		synchronized (queues) {
			Store.Queue queue = queues.get(name);
			if (queue == null) {
				return Store.bytes("F" + name + "QIDERR: no queue " + name.trim());
			}
			if (queue.next >= queue.items.size()) {
				return Store.bytes("F" + name + "ITEMERR: no more items in queue " + name.trim());
			}
			return Store.bytes("S" + name + queue.items.get(queue.next++));
		}
	}
}
