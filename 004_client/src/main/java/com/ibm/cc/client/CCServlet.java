/*
 * Routes every GET and POST to one handler that reads an integer action code, opens a host
 * connection through CCUtils for every code but 23, looks up the matching ActionClass in
 * CCSampleMappings and runs it with that connection. The handler asks the action for its next page
 * only after it has run, so an action can choose its page from its outcome. Any exception during
 * lookup, connection, execution or forwarding sends the request to the status page with a generic
 * message. The finally block closes the connection once the forward has returned.
 */
package com.ibm.cc.client;

import com.ibm.cc.client.utils.ActionClass;
import com.ibm.cc.client.utils.CCSampleMappings;
import com.ibm.cc.client.utils.CCUtils;
import com.ibm.ccw.CCConnection;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class CCServlet
 */
public class CCServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	ServletContext context;
	CCConnection ccc=null;

	/**
	 * @see Servlet#init(ServletConfig)
	 */
	public void init(ServletConfig config) throws ServletException {
		// Kept so dispatch can resolve context-relative page paths.
		this.context = config.getServletContext();
	}

	/**
	 * @see Servlet#destroy()
	 */
	public void destroy() {

	}

	/**
	 * @see Servlet#doGet(ServletRequest, ServletResponse)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		processRequest(request, response);
	}

	/**
	 * @see Servlet#doPost(ServletRequest, ServletResponse)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		processRequest(request, response);
	}

	private void processRequest(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		CCConnection ccc=null;
		// Parsed before the try, so a missing or non-numeric action parameter throws
		// NumberFormatException out of this method instead of reaching the status page.
		int actionKey = Integer.parseInt(request.getParameter("action"));
		ActionClass action = null;
		try {
			// action 23 runs without a host connection
			if(actionKey!=23)
			{
				ccc = CCUtils.createConnection();
				System.out.println("Connection created successfully");
			}
			action = CCSampleMappings.getActionClass(actionKey);
			System.out.println("Action ID = "+actionKey);
			action.execute(request, response,ccc);
			dispatch(request, response, action.getNextJSP());
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("statusMessage", "Could not process the request. Error encountered.");
			dispatch(request, response, "/others/status.jsp");
		}
		finally
		{
			if(actionKey!=23)
			{
				if(ccc!=null)
			{
				CCUtils.closeConnection(ccc);
			}
			else
			{
				System.out.println("A valid connection does not exist");
			}	
			}
		}
	}

	private void dispatch(HttpServletRequest request, HttpServletResponse response, String page) throws IOException, ServletException {
		context.getRequestDispatcher(page).forward(request, response);
	}
}
