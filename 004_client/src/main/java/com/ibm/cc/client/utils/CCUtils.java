/*
 * Helpers shared by the action classes. They open and close a connection through the connector
 * factory classes, check form input strings, and turn a failed call's exception into an HTML
 * fragment holding its sense code and a message. Connections come from createConnection and are
 * handed back to closeConnection; the other methods keep no state.
 */
package com.ibm.cc.client.utils;

import com.ibm.cc.client.errors.WXTRSamplesException;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCConnectionFactory;
import com.ibm.ccw.CCManagedConnectionFactory;
import com.ibm.wxtr.COBOLExecException;

import javax.resource.ResourceException;

public class CCUtils
{

public static CCConnection createConnection() throws WXTRSamplesException {
	
	CCConnection ccc = null;
	CCConnectionFactory connFactory = null;

    // Connector specific stuff
    CCManagedConnectionFactory mcf = new CCManagedConnectionFactory();

    try {
        connFactory = (CCConnectionFactory) mcf.createConnectionFactory();
    }
     catch(ResourceException e) {
    	e.printStackTrace();
    }

    // The factory is null either when createConnectionFactory threw, because that exception is
    // only printed, or when it returned null. In both cases the caller gets WXTRSamplesException.
    if(connFactory == null) {
    	throw new WXTRSamplesException("Could not get the CCConnectionFactory object");
    }

    try {
        ccc = (CCConnection) connFactory.getConnection();
    }
    catch (ResourceException e) {
    	e.printStackTrace();
    	throw new WXTRSamplesException("Could not create Connection to WXTR service.");
    }

    return ccc;
}


/**
 * Expects a non-null connection. A failure to close is printed, not thrown, so the caller cannot
 * tell that it happened.
 */
public static void closeConnection(CCConnection ccc) {
	
    try {
        ccc.close();                
        System.out.println("Connection ccc closed successfully");
	} catch (ResourceException e) {
    	System.out.println("Closing of connection ccc failed");
		e.printStackTrace();
	}
}

public static synchronized boolean isValidString(String chkString)
{

    // After trimming, blank strings and the text null in any letter case are rejected. For
    // example, " Null " returns false.
    if (chkString == null || chkString.trim().equals("") || chkString.trim().equalsIgnoreCase("null"))
        return false;
    return true;

}

public static synchronized boolean isValidPositiveInteger(String chkString)
{

    // Accepts one or more ASCII digits and nothing else, with no length limit. "0" and "007" pass,
    // while "", "-5" and "1.0" fail. A null argument throws NullPointerException.
    if (!chkString.matches("^[0-9]+$"))
        return false;
    return true;
}

public static synchronized String getErrorMessage(Exception cobole)
{
	// Starts as an empty string, so an exception of neither type yields no code. An empty code
	// matches none of the prefixes below and keeps the default message.
	String errCodeStr = new String();
	if( cobole instanceof ResourceException) {
		errCodeStr = ((ResourceException)cobole).getErrorCode();
	}else if( cobole instanceof COBOLExecException) {
		errCodeStr = ((COBOLExecException)cobole).getErrorCode();
	}
	String errorMsg = new String("Invalid abend code received");
	String condition = null;
	// If getErrorCode returned null, the default message stays and the sense code is printed as
	// null.
	if( errCodeStr != null) {
		errCodeStr = errCodeStr.trim();
		// U and A codes reuse the exception's own message. S codes get a condition from
		// CommonAbendMappings, except SERR, which replaces that text with a pointer to the log
		// link.
		if( errCodeStr.startsWith("U") || errCodeStr.startsWith("A")) {
			errorMsg = cobole.getMessage();
		}else if (errCodeStr.startsWith("S")) {
			condition = CommonAbendMappings.getConditionForAbend(errCodeStr);
			errorMsg = "Transaction failed with abend code "+ errCodeStr + " and condition " + condition;
			if( errCodeStr.equals("SERR")) {
				errorMsg = "Transaction failed with abend code "+ errCodeStr + ". For more details, check 'Logs' -> 'WXTR container output' link.";
			}
		}
	}
	
	StringBuffer errMsgBuffer=new StringBuffer();
	errMsgBuffer.append("<p align=\"left\"> <b>SENSE CODE : </b>" + errCodeStr);
	errMsgBuffer.append("</p><br>");
	errMsgBuffer.append("<p align=\"left\"> <b>Error Message : </b>" + errorMsg);
	errMsgBuffer.append("</p><br>");
	return errMsgBuffer.toString();
}



}
