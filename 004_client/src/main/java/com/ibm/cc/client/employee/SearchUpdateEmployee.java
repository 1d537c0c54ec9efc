package com.ibm.cc.client.employee;

import com.ibm.cc.client.utils.ActionClass;
import com.ibm.cc.client.utils.CCSampleMappings;
import com.ibm.ccw.CCConnection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Forwards to the search form; the search happens in SearchReport, the update in UpdateReport.
 */
public class SearchUpdateEmployee implements ActionClass {

	/**
	 * Nothing to prepare; getNextJSP alone selects the search form.
	 */
	public void execute(HttpServletRequest request, HttpServletResponse response, CCConnection ccc) {

	}

	public String getNextJSP() {
		return CCSampleMappings.EMPLOYEE_SEARCH_UPDATE_ITEM_URL;
	}
}
