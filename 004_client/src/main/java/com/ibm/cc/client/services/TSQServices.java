package com.ibm.cc.client.services;

import com.ibm.cc.client.JavaStringRecord;
import com.ibm.cc.client.utils.ActionClass;
import com.ibm.cc.client.utils.CCWSampleMessages;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import java.nio.ByteBuffer;

import javax.resource.ResourceException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class issues commarea formatted requests to the TSQ programs
 * TSQWRITE, TSQREAD, TSQDELTE and TSQBRWSE.
 * 
 * Input commarea:
 * Location: 1 
 * data: options byte (blank)
 * Location: 2 onwards
 * data: TSQ Name, followed by the message data (80 chars per line)
 * ****************************************
 * Output commarea:
 * Location: 1 (S or F)
 * 			S -> Success
 * 			F -> Failures
 * Location: 10 onwards
 * data: message data or failure reason (80 chars per message when browsing)
 */

public class TSQServices implements ActionClass {

	public void execute(HttpServletRequest pRequest, HttpServletResponse pResponse, CCConnection pConnection) {
		String pServiceType = pRequest.getParameter("TSQService");
		
		// the commarea holds a name of 8 bytes and a message of 80: a longer one is refused as the page does
		if (pRequest.getParameter("TSQName").getBytes().length > 8)
			pRequest.setAttribute("statusMessage", CCWSampleMessages.CCW_TSQ_VALIDATE_MSG1);
		else if (pServiceType.equals("Write") && pRequest.getParameter("TSQMessage").getBytes().length > 80)
			pRequest.setAttribute("statusMessage", CCWSampleMessages.CCW_TSQ_VALIDATE_MSG2);
		else if (pServiceType.equals("Write")) 
			writeTSQ(pRequest, pConnection); 
		else if (pServiceType.equals("Read")) 
			readTSQ(pRequest, pConnection);
		else if (pServiceType.equals("Delete")) 
			deleteTSQ(pRequest, pConnection);
		else if (pServiceType.equals("Browse")) 
			browseTSQ(pRequest, pConnection);
	}

	public String getNextJSP() {
		return "/services/tsqServices.jsp";
	}
		
	/**
	 * This method writes to a named TSQ
	 * @param pRequest
	 * @param pConnection
	 */
	private void writeTSQ(HttpServletRequest pRequest, CCConnection pConnection) {

		TSQRequest tsqRequest = new TSQRequest();
		TSQ tsq = new TSQ();
		
		// set the users data in a bean for inserting into the commarea
    	tsq.setTsqName(pRequest.getParameter("TSQName"));
    	tsq.addMessage(pRequest.getParameter("TSQMessage"));

		// convert the users data into a commarea string
		String inputCommarea = createCommarea(tsq.getTsqName(), tsq.getLastMessage(), 1);

		System.out.println("Input Commarea: " + inputCommarea);
	
    	//Call the requested TSQ operation
    	String outputCommarea = executeCC("TSQWRITE", inputCommarea, pRequest, pConnection);;

		tsqRequest.setServiceType('W');
		tsqRequest.setTsq(tsq);
    	
    	// Check what was returned in the data part of the commarea
    	if (outputCommarea.startsWith("S")){
    		tsqRequest.setStatus("TSQ Write successful");
    	}
    	else if (outputCommarea.startsWith("F")){
    		tsqRequest.setStatus("TSQ Write failed:" + outputCommarea.substring(9).trim());
    	}

		// keep the intermediate result as attribute for display
		pRequest.setAttribute("TSQRequest", tsqRequest);

	}
	
	/**
	 * This method reads from a named TSQ specified
	 * @param pRequest
	 * @param pConnection
	 */
	private void readTSQ(HttpServletRequest pRequest, CCConnection pConnection) {

		TSQ tsq = new TSQ();
		TSQRequest tsqRequest = new TSQRequest();
		
		// set the users data in a bean for inserting into the commarea
    	tsq.setTsqName(pRequest.getParameter("TSQName"));

		// convert the users data into a commarea string
		String inputCommarea = createCommarea(tsq.getTsqName(), "", 1);

    	//Call the requested TSQ operation
		String outputCommarea = executeCC("TSQREAD", inputCommarea, pRequest, pConnection);
    	
    	// Check what was returned in the data part of the commarea
    	if (outputCommarea.startsWith("S")){
    		tsq.addMessage(outputCommarea.substring(9).trim());
    		tsqRequest.setStatus("TSQ Read successful");
    	}
    	else if (outputCommarea.startsWith("F")){
    		tsqRequest.setStatus("TSQ Read failed:" + outputCommarea.substring(9).trim());
    	}

		tsqRequest.setServiceType('R');
		tsqRequest.setTsq(tsq);
		// keep the intermediate result as attribute for display
		pRequest.setAttribute("TSQRequest", tsqRequest);

	}

	/**
	 * This method deletes a named TSQ
	 * @param pRequest
	 * @param pConnection
	 */
	private void deleteTSQ(HttpServletRequest pRequest, CCConnection pConnection) {

      TSQ tsq =  new TSQ();
      TSQRequest tsqRequest = new TSQRequest();
      
		// set the users data in a bean for inserting into the commarea
    	tsq.setTsqName(pRequest.getParameter("TSQName"));

		// convert the users data into a commarea string
		String inputCommarea = createCommarea(tsq.getTsqName(), "", 1);

    	//Call the requested TSQ operation
		String outputCommarea = executeCC("TSQDELTE", inputCommarea, pRequest, pConnection);
    	
    	// Check what was returned in the data part of the commarea
    	if (outputCommarea.startsWith("S")){
    		tsqRequest.setStatus("TSQ Delete successful");
    	}
    	else if (outputCommarea.startsWith("F")){
    		tsqRequest.setStatus("TSQ Delete failed:" + outputCommarea.substring(9).trim());
    	}

    	tsqRequest.setServiceType('D');
		tsqRequest.setTsq(tsq);
		// keep the intermediate result as attribute for display
		pRequest.setAttribute("TSQRequest", tsqRequest);

	}

	/**
	 * This method browses a named TSQ with a single call for up to 50 lines
	 * and splits the returned data into messages of 80 chars each.
	 * 
	 * @param pRequest
	 * @param pConnection
	 */
	private void browseTSQ(HttpServletRequest pRequest, CCConnection pConnection) {

		TSQ tsq = new TSQ();
		TSQRequest tsqRequest = new TSQRequest();
		
		// set the users data in a bean for inserting into the commarea
    	tsq.setTsqName(pRequest.getParameter("TSQName"));

		// convert the users data into a commarea string
		String inputCommarea = createCommarea(tsq.getTsqName(), "", 50);
		
    	//Call the requested TSQ operation
		String outputCommarea = executeCC("TSQBRWSE", inputCommarea, pRequest, pConnection);

    	// Check what was returned in the data part of the commarea
    	if (outputCommarea.startsWith("S")){
    		tsqRequest.setStatus("TSQ Browse successful");

    		// get the messages out from the commarea and add them
        	// to the tsq
    		String messages = outputCommarea.substring(9);
    		int dataLength = messages.length();
    		int strLength = 80; 
    		int lineCount = dataLength / strLength;
    		int begin = 0;
    		int end = strLength;
    		
    		for (int i = 0; i < lineCount; i ++) {
    			String lineMessage = messages.substring(begin,end).trim();
    			if (lineMessage != null) {
        			if (!lineMessage.equalsIgnoreCase("")) {
        				System.out.println("message :" + i + " is " + lineMessage);
        		   		tsq.addMessage(lineMessage.trim());
        			}
    			}
    			begin = end;
    			end += strLength; 
    		}
    		
    		tsqRequest.setTsq(tsq);
    	}
    	else if (outputCommarea.startsWith("F")){
    		tsqRequest.setStatus("TSQ Browse failed:" + outputCommarea.substring(9).trim());
    	}

    	tsqRequest.setServiceType('B');
		tsqRequest.setTsq(tsq);
		// add the tsq object which has all the messages as an attribute for display
		pRequest.setAttribute("TSQRequest", tsqRequest);

	}
	
	/***************************************************
	 * Private Methods
	 ***************************************************/
	
	/**
	 * Executes the given program with the input commarea and returns the
	 * output commarea, or an empty string if nothing was returned.
	 * On failure the error is stored in the request attribute 'statusMessage'.
	 * @param pPgmName
	 * @param inputCommarea
	 * @param pRequest
	 * @param pConn
	 * @return
	 */
	private String executeCC(String pPgmName, String inputCommarea, HttpServletRequest pRequest, CCConnection pConn) {
		String outputCommarea = "";
		JavaStringRecord inputRec = new JavaStringRecord();
		JavaStringRecord outputRec = new JavaStringRecord();
		CCInteractionSpec cciSpec = new CCInteractionSpec();

		cciSpec.setProgramName(pPgmName);

		try {
			CCInteraction conn = (CCInteraction) pConn.createInteraction();

			inputRec.setText(inputCommarea);
			outputRec = (JavaStringRecord) conn.execute(cciSpec, inputRec);

		} catch (ResourceException e) {
			StringBuffer statusMessage = new StringBuffer();
			statusMessage.append("Error occurred:");
			statusMessage.append("\n");
			statusMessage.append("SENSE CODE = " + e.getErrorCode().trim());
			statusMessage.append(", \n");
			statusMessage.append("Error Message = " + e.getMessage().trim());
			statusMessage.append("\n");
			pRequest.setAttribute("statusMessage", statusMessage.toString());
		}
		
		if (outputRec.getText() != null)
			outputCommarea = outputRec.getText() != "" ? outputRec.getText() : "";
		
		return outputCommarea;
	}

	/**
	 * This method creates the commarea from the calling users data
	 * @param tsqName
	 * @param tsqMessage
	 * @param maxLines
	 * @return
	 */
	private String createCommarea(String tsqName, String tsqMessage, int maxLines) {

		System.out.println("TSQ Name :" + tsqName);
		System.out.println("TSQ Message :" + tsqMessage);

		byte[] blankData = new byte[80 * maxLines];
		for (int i = 0; i < (80 * maxLines); i++) {
			blankData[i] = ' ';
		}
	
		// create a fixed commarea, for the max number of messages wanted in the array
		ByteBuffer bb = ByteBuffer.allocate(1 + 8 + (80 * maxLines));
		// set the options byte
		bb.put((byte)' ');
		// add the tsq name to the byte buffer
		byte[] tsqNameText = new byte[8];
		System.arraycopy(blankData, 0, tsqNameText, 0, 8);
		byte[] tsqNameBytes = tsqName.getBytes();
		System.arraycopy(tsqNameBytes, 0, tsqNameText, 0, tsqNameBytes.length);
		bb.put(tsqNameText);
		// add the message data to the byte buffer
		bb.put(tsqMessage.getBytes());
		// blank the rest of the commarea
		bb.put(blankData, 0, bb.remaining());
		return (new String(bb.array()));
		
	}

	
	/************************************************************
	 * Testing methods
	 * @param args
	 ************************************************************/
	
	 public static void main(String[] args) {
		 // test 
		 String testCommarea = new TSQServices().createCommarea("LOKA1234", "LOKA here", 1);
		 System.out.println(testCommarea);

	}

}
