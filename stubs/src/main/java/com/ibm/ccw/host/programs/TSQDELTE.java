/*
 * Stand-in for the server program TSQDELTE, part of the transaction-server stand-in: deletes a
 * temporary-storage queue with all its items.
 * Commarea in: option byte, queue name (8), filler. Out: "S" or "F", queue name, text.
 */
package com.ibm.ccw.host.programs;

import java.util.Map;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class TSQDELTE implements ServerProgram {

	public byte[] run(byte[] commarea) {
		String name = Store.pad(Store.text(commarea, 1, 8), 8);
		Map<String, Store.Queue> queues = Store.queues();
		synchronized (queues) {
			if (queues.remove(name) == null) {
				return Store.bytes("F" + name + "QIDERR: no queue " + name.trim());
			}
			return Store.bytes("S" + name + "Queue deleted");
		}
	}
}
