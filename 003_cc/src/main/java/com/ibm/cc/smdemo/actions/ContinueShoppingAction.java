/*
 * Empties the whole cart by removing selectedItemsMap from the session, then returns to the
 * controller with action 0.
 */
package com.ibm.cc.smdemo.actions;

import com.ibm.cc.client.utils.ISMAction;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ContinueShoppingAction implements ISMAction {

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		request.getSession().removeAttribute("selectedItemsMap");		
	}

	@Override
	public String getNextJSP() {
		return "/SMController?action=0";
	}

}
