/*
 * Invokes the COBOL program named by the "program" request parameter over a CCI interaction,
 * always sending an empty commarea, and reports the outcome as HTML in the request attribute
 * "statusMessage" for status.jsp. execute delegates to callErrorProgram. A ResourceException
 * yields the sense code and the escaped error message. Success yields a confirmation naming the
 * program, which the returned commarea text replaces when it is non-empty.
 */
package com.ibm.cc.client.others;

import com.ibm.cc.client.JavaStringRecord;
import com.ibm.cc.client.utils.ActionClass;
import com.ibm.cc.client.utils.HTMLUtils;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import java.io.IOException;

import javax.resource.ResourceException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Errors implements ActionClass {

	public Errors() {
	}

	@Override
	public void execute(HttpServletRequest pRequest, HttpServletResponse pResponse, CCConnection pConnection) {
		try {
			// Any IOException is only printed, not rethrown, so the page shows whatever attributes
			// were already set.
			callErrorProgram(pRequest, pResponse, pConnection);
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	public String getNextJSP() {
		return "/others/status.jsp";
	}
		
	/**
	 * This method invokes the user-input COBOL program.
	 * On failure, the sense code and error message are shown as attribute 'statusMessage'.
	 * @param pRequest
	 * @param pResponse
	 * @param pConnection
	 * @throws IOException
	 */
	private void callErrorProgram(HttpServletRequest pRequest, HttpServletResponse pResponse, CCConnection pConnection) throws IOException{

		String cobolPgmName = pRequest.getParameter("program");
		JavaStringRecord inputRec = new JavaStringRecord();
		JavaStringRecord outputRec = new JavaStringRecord();
		CCInteractionSpec cciSpec = new CCInteractionSpec();

		cciSpec.setProgramName(cobolPgmName);

		try {
			CCInteraction conn = (CCInteraction) pConnection.createInteraction();
			// The input record always carries an empty commarea.
			String cobolInput = "" ;

			inputRec.setText(cobolInput);
			outputRec = (JavaStringRecord) conn.execute(cciSpec, inputRec);
		
		} catch (ResourceException e) {
			StringBuffer statusMessage = new StringBuffer();
			statusMessage.append("<p align=\"left\"> <b>SENSE CODE : </b>" + e.getErrorCode().trim());
			statusMessage.append("</p><br>");
			statusMessage.append("<p align=\"left\"> <b>Error Message : </b>" + HTMLUtils.encodeHTML(e.getMessage().trim()));
			statusMessage.append("</p><br>");
			// Returning here keeps the error text from being overwritten by the success message
			// below.
			pRequest.setAttribute("statusMessage", statusMessage.toString().trim());
			return;
		}

		pRequest.setAttribute("statusMessage", "Successfully invoked the COBOL program : " + HTMLUtils.encodeHTML(cobolPgmName));
		if (outputRec.getText()!= null) {
			if (!outputRec.getText().isEmpty()) {
				// This replaces the success message, so the program name is no longer shown once a
				// commarea comes back.
				pRequest.setAttribute("statusMessage", "Commarea returned = <b>" + outputRec.getText());
			}
		}
		
		return;
	}

	
}
