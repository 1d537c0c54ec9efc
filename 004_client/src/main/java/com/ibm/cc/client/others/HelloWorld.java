package com.ibm.cc.client.others;

import com.ibm.cc.client.utils.ActionClass;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import java.io.IOException;

import javax.resource.ResourceException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * For this example to work, please have a CICS application with 'HELLO' program running.
 * The following can be a sample COBOL program based on which to create this program.
 * To test this application, just call this program with no parameters.
 *  
 *          
 *       IDENTIFICATION DIVISION.                                                
 *      *Program-id. HELLO.                                                      
 *       Program-id. HELLO.                                                      
 *      *                                                                        
 *       ENVIRONMENT DIVISION.                                                   
 *      *                                                                        
 *       DATA DIVISION.                                                          
 *      *                                                                        
 *       WORKING-STORAGE SECTION.                                                
 *      *                                                                        
 *       01 MESSAGE1.                                                            
 *          05 T     PIC S9(4) COMP VALUE +27.                                    
 *          05 D     PIC X(27)                                                    
 *                   VALUE 'Hello, World from COBOL app!'.                        
 *      *                                                                        
 *       01 TRANNAME     PIC X(4).                                                
 *      *                                                                        
 *       PROCEDURE DIVISION.                                                     
 *      *                                                                        
 *       CL00.                                                                   
 *      *                                                                        
 *           EXEC CICS SEND                                                      
 *                TEXT FROM(D)                                                   
 *                LENGTH(T)                                                      
 *                TERMINAL                                                       
 *           END-EXEC                                                            
 *      *                                                                        
 *           EXEC CICS RETURN                                                    
 *           END-EXEC.
 */

public class HelloWorld implements ActionClass {

	public HelloWorld() {
	}

	@Override
	public void execute(HttpServletRequest pRequest, HttpServletResponse pResponse, CCConnection pConnection) {
		try {
			callHELLOCobol(pRequest, pResponse, pConnection);
		}
		catch (IOException ioe) {
			// Only reached if callHELLOCobol throws IOException; the trace goes to standard error
			// and getNextJSP still forwards to status.jsp.
			ioe.printStackTrace();
		}
	}

	public String getNextJSP() {
		return "/others/status.jsp";
	}

	/**
	 * This method invokes the HELLO COBOL program using CCI methods without
	 * a commarea. The result is stored in the request attribute 'statusMessage'.
	 * 
	 * @param pRequest
	 * @param pResponse
	 * @param pConn
	 * @throws IOException
	 */
	private void callHELLOCobol(HttpServletRequest pRequest, HttpServletResponse pResponse, CCConnection pConn) throws IOException{

		CCInteractionSpec cciSpec = new CCInteractionSpec();
		// Fixed program name; the call succeeds only if a program of this name can be run through
		// the connection.
		cciSpec.setProgramName("HELLO");
		
		try {
			CCInteraction conn = (CCInteraction) pConn.createInteraction();
			// No input record is passed, so the program runs without a commarea, and any returned
			// record is ignored.
			conn.execute(cciSpec,null);
			// Set only when execute returns without throwing ResourceException.
			pRequest.setAttribute("statusMessage", "Successfully invoked the COBOL program : HELLO");
		} catch (ResourceException e) {
			// This message is plain text separated by newlines, not the paragraph markup the
			// commarea invokers build for status.jsp.
			StringBuffer statusMessage = new StringBuffer();
			statusMessage.append("Error occurred:");
			statusMessage.append("\n");
			statusMessage.append("SENSE CODE = " + e.getErrorCode());
			statusMessage.append("\n");
			statusMessage.append("Error Message = " + e.getMessage());
			statusMessage.append("\n");
			pRequest.setAttribute("statusMessage", statusMessage.toString());
		} 
		
	}

	
}
