/*
 * Checked exception for these samples. Its constructors only pass a message, a cause or both to
 * Exception.
 */
package com.ibm.cc.client.errors;

/**
 * The generic exception used for the WXTR samples
 */
public class WXTRSamplesException extends Exception {

	private static final long serialVersionUID = 1L;

	public WXTRSamplesException(Throwable t) {
		super(t);
	}

	public WXTRSamplesException() {
		super();
	}

	public WXTRSamplesException(String message) {
		super(message);
	}

	public WXTRSamplesException(String message, Throwable t) {
		super(message, t);
	}
}
