/*
 * Looks up one employee by the number posted in the request. It checks the number, sends the
 * search program a record that has only the status and the number set, and decodes the reply into
 * the "employee" request attribute. execute sets the status flag, and getNextJSP then reads it to
 * pick the form page or the status page, so execute must run first.
 */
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

import javax.resource.ResourceException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Searches an employee by number and shows it in the search/update form.
 */
public class SearchReport implements ActionClass {

	/**
	 * Starts true. Only searchEmployee changes it, setting it to false on a bad number or a failed
	 * call.
	 */
	boolean status = true;

	public void execute(HttpServletRequest request, HttpServletResponse response, CCConnection ccc) {
		searchEmployee(request, ccc);
	}

	public String getNextJSP() {
		// The form page is shown only when the call returned a reply. Otherwise the page shows the
		// statusMessage that searchEmployee set.
		return status ? CCSampleMappings.EMPLOYEE_SEARCH_UPDATE_ITEM_URL : CCSampleMappings.STATUS_URL;
	}

	/**
	 * Reads the employee record from the program.
	 */
	private void searchEmployee(HttpServletRequest request, CCConnection ccc) {

		String number = request.getParameter("number");
		// The record holds the number in 6 digits.
		if (number == null || !CCUtils.isValidPositiveInteger(number) || number.length() > Employee.NUMBER_SIZE) {
			// A number that is missing, not a positive integer or longer than NUMBER_SIZE never
			// reaches the program, so the user goes to the status page instead.
			status = false;
			request.setAttribute("statusMessage", "Invalid employee number: " + number);
			return;
		}
		Employee anEmployee = new Employee();
		// The program needs only the key to find the record, so status and number are the only
		// fields filled in.
		anEmployee.setStatus(" ");
		anEmployee.setNumber(number);

		JavaStringRecord ccRec = new JavaStringRecord();
		JavaStringRecord ccRC = new JavaStringRecord();
		CCInteractionSpec ccis = new CCInteractionSpec();
		ccis.setProgramName(CCSampleConstants.SEARCH_PROGRAM);
		try {
			CCInteraction cci = (CCInteraction) ccc.createInteraction();
			ccRec.setText(new String(anEmployee.employeeToByteArray()));
			ccRC = (JavaStringRecord) cci.execute(ccis, ccRec);
			// The reply text is turned back into bytes so that byteArrayToEmployee can read its
			// fixed-width fields from the start of the buffer.
			anEmployee.setByteBuffer(ByteBuffer.wrap(ccRC.getText().getBytes()));
			request.setAttribute("employee", anEmployee.byteArrayToEmployee());
		} catch (ResourceException e) {
			status = false;
			request.setAttribute("statusMessage", CCUtils.getErrorMessage(e));
			e.printStackTrace();
		}
	}
}
