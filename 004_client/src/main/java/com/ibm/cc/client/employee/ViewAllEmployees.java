package com.ibm.cc.client.employee;

import com.ibm.cc.client.JavaStringRecord;
import com.ibm.cc.client.employee.data.Employee;
import com.ibm.cc.client.utils.ActionClass;
import com.ibm.cc.client.utils.CCSampleConstants;
import com.ibm.cc.client.utils.CCSampleMappings;
import com.ibm.cc.client.utils.CCUtils;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.resource.ResourceException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lists all employees, up to 50 records in one call.
 */
public class ViewAllEmployees implements ActionClass {

	/**
	 * Becomes false only when the call fails, which sends the user to the status page.
	 */
	boolean status = true;

	public void execute(HttpServletRequest request, HttpServletResponse response, CCConnection ccc) {
		// The list is set even when the call fails; it is then empty, and getNextJSP names the
		// status page.
		request.setAttribute("employees", getAllEmployees(request, ccc));
	}

	public String getNextJSP() {
		return status ? CCSampleMappings.EMPLOYEE_VIEW_ALL_URL : CCSampleMappings.STATUS_URL;
	}

	/**
	 * Sends a blank commarea with room for 50 records and splits the reply into records.
	 */
	private ArrayList<Employee> getAllEmployees(HttpServletRequest request, CCConnection ccc) {

		ArrayList<Employee> employees = new ArrayList<Employee>();
		// Room for 50 records; the reply is read as no more than the commarea holds.
		byte[] blanks = new byte[50 * Employee.RECORD_SIZE];
		// Filled with blanks, not the zero bytes a new array holds.
		for (int i = 0; i < blanks.length; i++) {
			blanks[i] = (byte) ' ';
		}

		JavaStringRecord ccRec = new JavaStringRecord();
		JavaStringRecord ccRC = new JavaStringRecord();
		CCInteractionSpec ccis = new CCInteractionSpec();
		ccis.setProgramName(CCSampleConstants.LIST_PROGRAM);
		try {
			CCInteraction cci = (CCInteraction) ccc.createInteraction();
			ccRec.setText(new String(blanks));
			ccRC = (JavaStringRecord) cci.execute(ccis, ccRec);
		} catch (ResourceException e) {
			status = false;
			request.setAttribute("statusMessage", CCUtils.getErrorMessage(e));
			e.printStackTrace();
			return employees;
		}

		// Blank segments have no valid number and are skipped.
		byte[] reply = ccRC.getText().getBytes();
		// Only whole segments are read; a trailing part shorter than RECORD_SIZE is dropped, so
		// 2.5 records' worth of bytes gives 2 records. Offsets count bytes of the default-charset
		// encoding.
		for (int start = 0; start + Employee.RECORD_SIZE <= reply.length; start += Employee.RECORD_SIZE) {
			Employee anEmployee = new Employee();
			// slice() makes index 0 the segment's first byte and its capacity RECORD_SIZE; without
			// it the buffer would still see the whole reply from index 0.
			anEmployee.setByteBuffer(ByteBuffer.wrap(reply, start, Employee.RECORD_SIZE).slice());
			// A null result skips the segment; the list holds the filled Employee, not the
			// returned object.
			if (anEmployee.byteArrayToEmployee() != null) {
				employees.add(anEmployee);
			}
		}
		return employees;
	}
}
