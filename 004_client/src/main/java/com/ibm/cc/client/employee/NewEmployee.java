package com.ibm.cc.client.employee;

import com.ibm.cc.client.utils.ActionClass;
import com.ibm.cc.client.utils.CCSampleMappings;
import com.ibm.ccw.CCConnection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Forwards to the entry form for a new employee; the insert itself happens in AddReport.
 */
public class NewEmployee implements ActionClass {

	/**
	 * Nothing to prepare; getNextJSP alone selects the entry form.
	 */
	public void execute(HttpServletRequest request, HttpServletResponse response, CCConnection ccc) {

	}

	public String getNextJSP() {
		return CCSampleMappings.EMPLOYEE_NEW_ITEM_URL;
	}
}
