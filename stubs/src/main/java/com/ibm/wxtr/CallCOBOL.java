/*
 * Stand-in for the runtime's CallCOBOL service interface (outside code that cannot be had): runs a
 * server program on a text commarea and returns the reply commarea.
 */
package com.ibm.wxtr;

public interface CallCOBOL {

	String callCOBOLWithStringCOMMAREA(String program, String commarea) throws COBOLExecException;
}
