/*
 * execute does nothing, and getNextJSP always sends the request back to the controller with action
 * 2.
 */
package com.ibm.cc.smdemo.actions;

import com.ibm.cc.client.utils.ISMAction;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CheckoutAction implements ISMAction {

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response)
			throws ServletException {		
	}

	@Override
	public String getNextJSP() {
		return "/SMController?action=2";
	}

}
