/*
 * Stand-in for the runtime's COBOLExecException (outside code that cannot be had): a failed
 * program call, with the abend code the server gave.
 */
package com.ibm.wxtr;

public class COBOLExecException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String errorCode;

	public COBOLExecException(String message, String errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
