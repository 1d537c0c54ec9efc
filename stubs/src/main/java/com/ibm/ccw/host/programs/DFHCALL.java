/*
 * Stand-in for the server program dfhcall (read an employee), part of the transaction-server
 * stand-in. Commarea: an employee record with the number set (96 bytes, layout in
 * Store.EMPLOYEE); the answer is the stored record. An unknown number fails with NOTFND (S013).
 */
package com.ibm.ccw.host.programs;

import java.util.Map;

import javax.resource.ResourceException;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.client.Store;

public class DFHCALL implements ServerProgram {

	public byte[] run(byte[] commarea) throws ResourceException {
		String number = number(commarea);
		Map<String, byte[]> employees = Store.employees();
		synchronized (employees) {
			byte[] employee = employees.get(number);
			if (employee == null) {
				throw new ResourceException("No employee with number " + number, "S013");
			}
			return employee.clone();
		}
	}

	/** The employee number of the record, the key of the store; INVREQ when it is not 6 digits. */
	static String number(byte[] commarea) throws ResourceException {
		String number = Store.field(commarea, Store.EMPLOYEE, 1);
		if (!number.matches("[0-9]{6}")) {
			throw new ResourceException("Invalid employee number '" + number + "'", "S016");
		}
		return number;
	}
}
