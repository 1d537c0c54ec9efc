/*
 * Ends the user's session, which also discards the cart, and always shows the thanks page next.
 */
package com.ibm.cc.smdemo.actions;

import com.ibm.cc.client.utils.ISMAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LogoutAction implements ISMAction {

	@Override
	public void execute(HttpServletRequest request,
			HttpServletResponse response) {

		request.getSession().invalidate();
	}

	@Override
	public String getNextJSP() {
		return "/ShoppingMall/Thanks.jsp";
	}

}
