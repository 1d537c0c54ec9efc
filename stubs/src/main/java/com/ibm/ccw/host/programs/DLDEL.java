/*
 * Stand-in for the server program DLDEL (delete a book), part of the transaction-server stand-in.
 * Commarea: a book record with the code set (253 bytes, layout in Store.BOOK). It deletes the book
 * and logs the change; an unknown code fails with NOTFND (S013).
 */
package com.ibm.ccw.host.programs;

import java.util.Map;

import javax.resource.ResourceException;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class DLDEL implements ServerProgram {

	public byte[] run(byte[] commarea) throws ResourceException {
		String code = Store.field(commarea, Store.BOOK, 1);
		Map<String, byte[]> books = Store.books();
		synchronized (books) {
			byte[] book = books.remove(code);
			if (book == null) {
				throw new ResourceException("No book with code " + code, "S013");
			}
			Store.log("DELETE", book);
		}
		return commarea;
	}
}
