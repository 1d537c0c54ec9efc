/*
 * Contract for the action objects that CCSampleMappings creates by id and returns to its callers.
 */
package com.ibm.cc.client.utils;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ISMAction {
	
	public void execute(HttpServletRequest request, HttpServletResponse response) throws ServletException;
	
	public String getNextJSP();
	
}
