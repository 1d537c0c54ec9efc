package com.ibm.cc.smdemo.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/*
 * This filter will check if an http session has been created for the incoming request before
 * processing it. It will bypass the session validation check if the login request is being processed.
 */
public class LoginFilter implements Filter {

	String[] avoidUrlArr = null;

	public void destroy() {}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest req = (HttpServletRequest)request;
		HttpServletResponse res = (HttpServletResponse)response;
		HttpSession session = null;
		
		// Any servlet path containing one of the configured fragments skips the session check
		// entirely. The match is by substring, not exact path.
		for (int index = 0; index < avoidUrlArr.length; index++) {
			if (req.getServletPath().contains(avoidUrlArr[index])) {
				chain.doFilter(request,response);
				return;
			}
		}
		
		String actionValue = req.getParameter("action");
		// The action value "5" is let through without a session, so the first request can create
		// one.
		if("5".equals(actionValue)){
			// This Filter will be bypassed during login
			chain.doFilter(request, response);
		}
		else{
			// Get an existing session
			session = req.getSession(false);
			
			if(session != null){
				//Session found, check if this is a valid login session
				Boolean isValid = (Boolean)session.getAttribute("SMSampleValidSession");
				// A session alone is not enough; it must carry the valid-session flag set to TRUE.
				if(isValid != null && isValid){
					//Validation of session successful
					chain.doFilter(request, response);					
				}
				else{
					forwardRequest(req, res,"/ShoppingMall/SessionTimedOut.jsp");
				}
			}
			else{
				//No Session found, display session timed-out page.
				forwardRequest(req, res,"/ShoppingMall/SessionTimedOut.jsp");
			}
		}
	}

	/*
	 * This method forwards the request to the URL which is passed to it
	 */
	private void forwardRequest(HttpServletRequest req, HttpServletResponse res, String url) throws ServletException, IOException {
		req.getRequestDispatcher(url).forward(req, res);
	}
	
	public void init(FilterConfig fConfig) throws ServletException {
		//Get Login-Sceenario parameters values
		String avoidUrl = fConfig.getInitParameter("avoid-urls");
		// If the avoid-urls init parameter is missing, split throws and the filter fails to start.
		// Entries are not trimmed, so spaces after commas become part of the match.
		avoidUrlArr = avoidUrl.split(",");
	}
}
