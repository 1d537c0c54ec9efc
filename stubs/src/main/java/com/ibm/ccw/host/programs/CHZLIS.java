/*
 * Stand-in for the server program CHZLIS (list cheese stock), part of the transaction-server
 * stand-in. It answers in the commarea with "<code>:<quantity>" for each cheese, separated by ";".
 */
package com.ibm.ccw.host.programs;

import java.util.Map;
import java.util.StringJoiner;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class CHZLIS implements ServerProgram {

	public byte[] run(byte[] commarea) {
		StringJoiner list = new StringJoiner(";");
		Map<String, Integer> stock = Store.cheese();
		synchronized (stock) {
			stock.forEach((code, quantity) -> list.add(code + ":" + quantity));
		}
		return Store.bytes(list.toString());
	}
}
