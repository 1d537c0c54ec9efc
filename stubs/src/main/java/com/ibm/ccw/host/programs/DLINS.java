/*
 * Stand-in for the server program DLINS (add a book), part of the transaction-server stand-in.
 * Commarea: a book record (253 bytes, layout in Store.BOOK). It adds the book and logs the change;
 * a blank code fails with INVREQ (S016), a code already there with DUPREC (S014).
 */
package com.ibm.ccw.host.programs;

import java.util.Map;

import javax.resource.ResourceException;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class DLINS implements ServerProgram {

	public byte[] run(byte[] commarea) throws ResourceException {
		String code = Store.field(commarea, Store.BOOK, 1);
		if (code.isEmpty()) {
			throw new ResourceException("The book code is blank", "S016");
		}
		Map<String, byte[]> books = Store.books();
		synchronized (books) {
			if (books.containsKey(code)) {
				throw new ResourceException("A book with code " + code + " already exists", "S014");
			}
			byte[] book = Store.fit(commarea, 253);
			book[0] = ' ';
			books.put(code, book);
			Store.log("ADD", book);
		}
		return commarea;
	}
}
