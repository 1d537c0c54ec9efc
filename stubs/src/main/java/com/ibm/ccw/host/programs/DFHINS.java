/*
 * Stand-in for the server program dfhins (add an employee), part of the transaction-server
 * stand-in. Commarea: an employee record (96 bytes, layout in Store.EMPLOYEE). A number that is
 * not 6 digits fails with INVREQ (S016), a number already there with DUPREC (S014).
 */
package com.ibm.ccw.host.programs;

import java.util.Map;

import javax.resource.ResourceException;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class DFHINS implements ServerProgram {

	public byte[] run(byte[] commarea) throws ResourceException {
		String number = DFHCALL.number(commarea);
		Map<String, byte[]> employees = Store.employees();
		synchronized (employees) {
			if (employees.containsKey(number)) {
				throw new ResourceException("An employee with number " + number + " already exists", "S014");
			}
			byte[] employee = Store.fit(commarea, 96);
			employee[0] = ' ';
			employees.put(number, employee);
		}
		return commarea;
	}
}
