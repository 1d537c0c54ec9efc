/*
 * Stand-in for the server program CHZCOB (order cheese), part of the transaction-server stand-in.
 * Commarea in: "<cheese code>,<quantity>" then blanks. It takes the quantity from the stock and
 * answers in the commarea with the quantity left, or why the order failed.
 */
package com.ibm.ccw.host.programs;

import java.util.Map;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class CHZCOB implements ServerProgram {

	public byte[] run(byte[] commarea) {
		String order = Store.text(commarea, 0, commarea == null ? 0 : commarea.length).trim();
		int comma = order.indexOf(',');
		String code = comma < 0 ? order : order.substring(0, comma).trim();
		String quantity = comma < 0 ? "" : order.substring(comma + 1).trim();
		String reply;
		Map<String, Integer> stock = Store.cheese();
		synchronized (stock) {
			Integer inStock = stock.get(code);
			if (inStock == null) {
				reply = "Order failed: no cheese with code " + code;
			} else if (!quantity.matches("[0-9]+") || Integer.parseInt(quantity) == 0) {
				reply = "Order failed: invalid quantity " + quantity;
			} else if (Integer.parseInt(quantity) > inStock) {
				reply = "Order failed: only " + inStock + " of " + code + " in stock";
			} else {
				stock.put(code, inStock - Integer.parseInt(quantity));
				reply = "Order successful: remaining quantity of " + code + " is " + stock.get(code);
			}
		}
		return Store.bytes(reply);
	}
}
