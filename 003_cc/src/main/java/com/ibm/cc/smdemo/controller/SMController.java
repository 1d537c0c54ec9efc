package com.ibm.cc.smdemo.controller;

import com.ibm.cc.client.utils.CCSampleConstants;
import com.ibm.cc.client.utils.CCSampleMappings;
import com.ibm.cc.client.utils.ISMAction;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Front controller at /SMController: runs the action that the request parameter "action" names
 * (CCSampleMappings) and forwards to the page the action names next. An id with no action goes to
 * the status page.
 */
public class SMController extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// GET runs the same way as POST, so links and forms reach the same actions.
		doPost(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String actionValue = request.getParameter("action");
		ISMAction action = null;
		try {
			// parseInt throws NumberFormatException for a missing (null) parameter as well as for
			// non-digits, so both reach the null check.
			action = CCSampleMappings.getActionClass(Integer.parseInt(actionValue));
		} catch (NumberFormatException e) {
			// no action id: handled below like an unmapped one
		}
		// An id with no mapping, such as 4 in ShopTest, also leaves action null here.
		if (action == null) {
			request.setAttribute(CCSampleConstants.STATUS, "No such action: please choose one from the shop's pages.");
			request.getRequestDispatcher(CCSampleConstants.STATUS_URL).forward(request, response);
			return;
		}
		action.execute(request, response);
		// The next page is asked for only after execute, so the action can choose it while it
		// runs.
		request.getRequestDispatcher(action.getNextJSP()).forward(request, response);
	}
}
