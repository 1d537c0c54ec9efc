/*
 * Stand-in for the server program dfhupdt (update an employee), part of the transaction-server
 * stand-in. Commarea: an employee record (96 bytes, layout in Store.EMPLOYEE) that replaces the
 * stored one of its number. An unknown number fails with NOTFND (S013).
 */
package com.ibm.ccw.host.programs;

import java.util.Map;

import javax.resource.ResourceException;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class DFHUPDT implements ServerProgram {

	public byte[] run(byte[] commarea) throws ResourceException {
		String number = DFHCALL.number(commarea);
		Map<String, byte[]> employees = Store.employees();
		synchronized (employees) {
			if (!employees.containsKey(number)) {
				throw new ResourceException("No employee with number " + number, "S013");
			}
			byte[] employee = Store.fit(commarea, 96);
			employee[0] = ' ';
			employees.put(number, employee);
		}
		return commarea;
	}
}
