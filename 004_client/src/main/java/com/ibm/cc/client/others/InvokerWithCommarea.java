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

public class InvokerWithCommarea implements ActionClass {

	/**
	 * Chooses the next page and is set to false only when the call fails. getNextJSP reads it, so
	 * execute must run first.
	 */
	boolean status = true;

	public void execute(HttpServletRequest pRequest, HttpServletResponse pResponse, CCConnection pConnection) {
		try {
			callProgramWithCommarea(pRequest, pResponse, pConnection);
		}
		catch (IOException ioe) {
			// The stack trace is only logged; getNextJSP still decides the forward from status.
			ioe.printStackTrace();
		}
	}

	public String getNextJSP() {
		String nextJsp = null;
		if (status)
			nextJsp = "/others/commarea.jsp";
		else 
			nextJsp = "/others/status.jsp";
		return nextJsp;
	}
		
	/**
	 * This method reads the program name and commarea from the request and
	 * invokes that COBOL program with the commarea.
	 * 
	 * @param pRequest
	 * @param pResponse
	 * @param pConn
	 * @throws IOException
	 */
	private void callProgramWithCommarea(HttpServletRequest pRequest, HttpServletResponse pResponse, CCConnection pConn) throws IOException{

		String cobolPgmName = pRequest.getParameter("inputProgram1");
		String cobolPgmInput = pRequest.getParameter("inputCommarea1");

		// save the user input in request attributes to retain the input
		pRequest.setAttribute("inputProgram1", cobolPgmName);
		// Both are stored before the call so the form shows the user's input again, on success or
		// failure.
		pRequest.setAttribute("inputCommarea1", cobolPgmInput);

		// by default set the commarea to blank
		if (cobolPgmInput == null) cobolPgmInput = new String ("");

		// call the specific program
		callTXCobolWithCommarea(cobolPgmName, cobolPgmInput, pRequest, pResponse, pConn);
	}


	/**
	 * This method invokes the user-input COBOL program.
	 * On failure, the sense code and error message are shown as attribute 'statusMessage'.
	 * @param pCobolPgmName
	 * @param pCobolPgmInput
	 * @param pRequest
	 * @param pResponse
	 * @param pConn
	 * @throws IOException
	 */
	private void callTXCobolWithCommarea(String pCobolPgmName, String pCobolPgmInput, HttpServletRequest pRequest, HttpServletResponse pResponse, CCConnection pConn) throws IOException{

		JavaStringRecord inputRec = new JavaStringRecord();
		JavaStringRecord outputRec = new JavaStringRecord();
		CCInteractionSpec cciSpec = new CCInteractionSpec();

		cciSpec.setProgramName(pCobolPgmName);

		try {
			CCInteraction conn = (CCInteraction) pConn.createInteraction();
			String cobolInput = pCobolPgmInput ;

			inputRec.setText(cobolInput);
			outputRec = (JavaStringRecord) conn.execute(cciSpec, inputRec);
		
		} catch (ResourceException e) {
			StringBuffer statusMessage = new StringBuffer();
			statusMessage.append("<p align=\"left\"> <b>SENSE CODE : </b>" + e.getErrorCode().trim());
			statusMessage.append("</p><br>");
			statusMessage.append("<p align=\"left\"> <b>Error Message : </b>" + HTMLUtils.encodeHTML(e.getMessage().trim()));
			statusMessage.append("</p><br>");
			pRequest.setAttribute("statusMessage", statusMessage.toString().trim());
			// Sends the user to status.jsp instead of commarea.jsp so the error message is shown.
			status = false;
			return;
		}

		pRequest.setAttribute("statusMessage", "Successfully invoked the COBOL program : " + HTMLUtils.encodeHTML(pCobolPgmName));
		if (outputRec.getText()!= null) {
			if (outputRec.getText() != "") {
				// The returned commarea goes to its own attribute; statusMessage keeps the success
				// line.
				pRequest.setAttribute("outputCommarea1", outputRec.getText());
			}
		}
		
		return;
	}
	
}
