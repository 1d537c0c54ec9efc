package com.ibm.cc.client.others;

import com.ibm.cc.client.utils.ActionClass;
import com.ibm.ccw.CCConnection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Placeholder action: execute sets no attributes, and the result is always shown on commarea.jsp.
 */
public class COBOLInvoker implements ActionClass {

	public void execute(HttpServletRequest pRequest, HttpServletResponse pResponse, CCConnection pConnection) {
		
		// put your result in an attribute "statusMessage" at the original request from the client
		// prepare output fields in commarea.jsp
	}
	
	public String getNextJSP() {
		return "/others/commarea.jsp";
	}

}
