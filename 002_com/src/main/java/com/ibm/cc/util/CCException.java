/*
 * A checked exception whose message is looked up from a key through ClientMessage when it is
 * constructed. getMessage returns that looked-up text, while the superclass keeps the raw key. The
 * create factories pass an empty key to skip the lookup and store the given text as is. An
 * optional tag name and a longer full message can also be attached.
 */
package com.ibm.cc.util;

public class CCException extends Exception {
	
	/**
	 * The looked-up or directly given text that getMessage returns in place of the key.
	 */
	String msg;
	String tagName;
	
	/**
	 * Set only by create(msg, fullMsg) or setFullMsg; it stays null otherwise.
	 */
	String fullMsg;

    /**
     * The empty key skips the ClientMessage lookup, so msg holds the given text verbatim.
     */
    public static CCException create(String msg) {
      CCException ex = new CCException("");
      ex.msg = msg;
      return ex;
    }
    
    public static CCException create(String msg, String fullMsg) {
        CCException ex = new CCException("");
        ex.msg = msg;
        ex.fullMsg = fullMsg;
        return ex;
      }

    /**
     * Returns an empty string for null. Otherwise it returns toString, a header, and one line per
     * frame of this throwable only, without any cause chain.
     */
    public static String stackTraceToString(Throwable e) {
		
		String stackTrace = ""; 
		if(null != e) {
			StringBuffer stackTraceBuffer =  new StringBuffer();
			stackTraceBuffer.append(e.toString());
	        stackTraceBuffer.append("\n");
	        stackTraceBuffer.append("Stack Trace:");
	        stackTraceBuffer.append("\n");
	        
	        StackTraceElement trace[] = e.getStackTrace();
	        for (int i = 0; i < trace.length; i++) {
	        	stackTraceBuffer.append(trace[i].toString());
	        	stackTraceBuffer.append("\n");
	        }
	        stackTrace = stackTraceBuffer.toString();
		}
		return stackTrace;
	}
    
    public CCException(String key) {
		super(key);
		// An empty key gives an empty message; a null key throws NullPointerException at
		// key.equals.
		msg = ( !key.equals("") ? new ClientMessage(key).getMessage() : "" );
		tagName = null;
	}

	public CCException(String key, Throwable throwable) {
		super(key, throwable);
		msg = ( !key.equals("") ? new ClientMessage(key).getMessage() : "" );
		tagName = null;
	}

	public CCException(String key, String parm0) {
		super(key);
		// Unlike the key-only constructors, the constructors with parameters always do the lookup,
		// even for an empty key.
		msg = (new ClientMessage(key, parm0)).getMessage();
		tagName = null;
	}

	public CCException(String key, String parm0, String parm1)
	{
		super(key);
		msg = (new ClientMessage(key, parm0, parm1)).getMessage();
		tagName = null;
	}

	public CCException(String key, String parm0, String parm1, String parm2)
	{
		super(key);
		msg = (new ClientMessage(key, parm0, parm1, parm2)).getMessage();
		tagName = null;
	}

	public CCException(String key, String parm0, String parm1, String parm2, String parm3)
	{
		super(key);
		msg = (new ClientMessage(key, parm0, parm1, parm2, parm3)).getMessage();
		tagName = null;
	}

	public CCException(String key, String parms[])
	{
		super(key);
		msg = (new ClientMessage(key, parms)).getMessage();
		tagName = null;
	}

	@Override
	public String getMessage() {
		return msg;
	}
	
	/**
	 * Sets the name of the tag that's being processed
	 * when the exception was generated. 
	 * @param name
	 */
	public void setTagName(String name) {
		this.tagName = name;		
	}
	/**
	 * @return the tag name being processed when exception
	 * was generated
	 */
	public String getTagName() {
		return this.tagName;		
	}

	public String getFullMsg() {
		return fullMsg;
	}
	
	public void setFullMsg(String fullMsg) {
		this.fullMsg = fullMsg;
	}
}
