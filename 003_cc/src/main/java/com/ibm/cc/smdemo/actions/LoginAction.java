/*
 * Checks a user's credentials by sending a LOGIN request over a CC connection and reading the
 * response code back from the same commarea. execute builds the commarea from the request's
 * userName and password and runs the interaction. On success it replaces any existing session with
 * a new one that holds the user and shop code "TX". The outcome is kept in authSuccessfull, which
 * getNextJSP reads, so execute must run first.
 */
package com.ibm.cc.smdemo.actions;

import com.ibm.cc.client.utils.CCSampleConnectionUtility;
import com.ibm.cc.client.utils.ExceptionToErrorMsgMapper;
import com.ibm.cc.client.utils.ISMAction;
import com.ibm.cc.client.utils.JavaBytesRecord;
import com.ibm.cc.smdemo.model.LOGINDFHCOMMAREA;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import javax.resource.ResourceException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LoginAction implements ISMAction {

	String userName;
	String password;
	
	/**
	 * Set to true or false by each outcome branch of execute: valid login, rejected login, or
	 * ResourceException.
	 */
	Boolean authSuccessfull = false;
	HttpServletRequest request = null;
	
	/**
	 * Authenticates the user through the LOGIN program.
	 * A response code of 0 means the login is valid; any other
	 * response code means the login is invalid.
	 */
	@Override
	public void execute(HttpServletRequest request,
			HttpServletResponse response) throws ServletException{

		System.out.println("In login program");
		
		this.request = request;
		userName = request.getParameter("userName");
		password = request.getParameter("password");
		
		JavaBytesRecord inputRecord = null;
		JavaBytesRecord outputRecord = new JavaBytesRecord();
		
		try {
			
			CCInteractionSpec ccInteractionSpec = new CCInteractionSpec();			
			ccInteractionSpec.setProgramName("LOGIN");
			
			CCSampleConnectionUtility connUtility = new CCSampleConnectionUtility();
			// The commarea is built from the userName and password fields, so those fields must be
			// assigned before this call.
			LOGINDFHCOMMAREA dfhCommArea = getDHFCOMMAREAForLogin();
			CCConnection conn = connUtility.getConnection();
			try {

				CCInteraction ccInteraction = (CCInteraction)conn.createInteraction();

				inputRecord = new JavaBytesRecord();
				inputRecord.setContents(dfhCommArea.getBytes());

				// The reply bytes overwrite the same commarea object, so getLgn__resp below reads
				// the program's answer rather than the request.
				dfhCommArea.setBytes(
						((JavaBytesRecord)ccInteraction.execute(ccInteractionSpec, inputRecord)).getContents());
			
			} finally {
				// The connection is closed whether or not the interaction throws. A
				// ResourceException still reaches the catch below.
				connUtility.closeConnection(conn);
			}

			if(dfhCommArea.getLgn__resp() == 0) {
				
				/* Login Attempt is valid */
				request.setAttribute("validLoginAttempt", new Integer(0));
				
				// Invalidating the old session and then creating a new one means no earlier
				// session attributes, such as a cart, carry over past login.
				HttpSession session = request.getSession(false);
				if(session != null)
					session.invalidate();
				
				session = request.getSession(true);

				session.setAttribute("SMSampleValidSession", new Boolean(true));
				session.setAttribute("user", userName);
				// Matches the shop code sent in the commarea. PayAction and ShowCartAction read
				// this attribute back.
				session.setAttribute("selectedShopCode","TX");
				authSuccessfull=true;
				
			} else {
				/* Login Attempt is not valid */
				request.setAttribute("statusMessage", "Invalid Login, Please try logging in again.");
				// validLoginAttempt is 0 after a valid login and 1 after a rejected login or a
				// connection error.
				request.setAttribute("validLoginAttempt", new Integer(1));
				authSuccessfull=false;
			}
			
		} catch (ResourceException e) {
			
			e.printStackTrace();
			
			// The status text comes from the exception through ExceptionToErrorMsgMapper instead
			// of a fixed message.
			request.setAttribute("statusMessage",ExceptionToErrorMsgMapper.getErrorMessage(e));
			request.setAttribute("validLoginAttempt",new Integer(1));
			authSuccessfull=false;
		}	
	}

	private LOGINDFHCOMMAREA getDHFCOMMAREAForLogin () {
	
		LOGINDFHCOMMAREA comm = new LOGINDFHCOMMAREA();
		comm.setLgn__command("LOGN");
		comm.setLgn__uid(userName);
		comm.setLgn__passwd(password);
		comm.setLgn__shop("TX");
		return comm;
	}
	
	@Override
	public String getNextJSP() {
		if(authSuccessfull)
			return "/SMController?action=0";
		else
			return "/ShoppingMall/login.jsp";
	}
}
