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

import javax.resource.ResourceException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Adds an employee from the fields of the entry form and reports the outcome on the status page.
 */
public class AddReport implements ActionClass {

	/**
	 * The program that stores the record and the word for the outcome; UpdateReport sets both.
	 */
	String program = CCSampleConstants.ADD_PROGRAM;
	String done = "added";

	/**
	 * The next page is always the status page; saveEmployee leaves the outcome in the
	 * statusMessage attribute.
	 */
	public void execute(HttpServletRequest request, HttpServletResponse response, CCConnection ccc) {
		saveEmployee(request, ccc);
	}

	public String getNextJSP() {
		return CCSampleMappings.STATUS_URL;
	}

	/**
	 * Sends the employee record to the program.
	 */
	private void saveEmployee(HttpServletRequest request, CCConnection ccc) {

		String number = request.getParameter("number");
		// The record holds the number in 6 digits.
		if (number == null || !CCUtils.isValidPositiveInteger(number) || number.length() > Employee.NUMBER_SIZE) {
			// Nothing is sent to the program, and the message shows the value as given, as in
			// "Invalid employee number: x1".
			request.setAttribute("statusMessage", "Invalid employee number: " + number);
			return;
		}
		Employee anEmployee = new Employee();
		anEmployee.setStatus(" ");
		anEmployee.setNumber(number);
		// Only the number is checked; the other fields go to Employee as the request has them,
		// null where a field is absent.
		anEmployee.setName(request.getParameter("name"));
		anEmployee.setAddress(request.getParameter("address"));
		anEmployee.setPhone(request.getParameter("phone"));
		anEmployee.setDate(request.getParameter("date"));
		anEmployee.setAmount(request.getParameter("amount"));
		anEmployee.setComments(request.getParameter("comments"));

		JavaStringRecord ccRec = new JavaStringRecord();
		CCInteractionSpec ccis = new CCInteractionSpec();
		ccis.setProgramName(program);
		try {
			CCInteraction cci = (CCInteraction) ccc.createInteraction();
			// new String(byte[]) decodes with the platform default charset.
			ccRec.setText(new String(anEmployee.employeeToByteArray()));
			// The reply is not read, so success means only that no ResourceException was thrown.
			cci.execute(ccis, ccRec);
			request.setAttribute("statusMessage", "Successfully " + done + " the employee record with Employee Number: " + anEmployee.getNumber());
		} catch (ResourceException e) {
			request.setAttribute("statusMessage", CCUtils.getErrorMessage(e));
			e.printStackTrace();
		}
	}
}
