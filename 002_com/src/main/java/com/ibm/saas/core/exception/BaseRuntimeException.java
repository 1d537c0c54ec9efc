package com.ibm.saas.core.exception;

import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.StringUtil;

/**
 * Base class of all unchecked platform exceptions.
 */
public class BaseRuntimeException extends RuntimeException {

    private Message _logMsg;
    private Integer _errorCode;

    /**
     * Constructor.
     */
    public BaseRuntimeException() {
    }

    /**
     * Constructor.
     * 
     * @param cause The exception cause.
     */
    public BaseRuntimeException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructor.
     * 
     * @param message The exception message.
     */
    public BaseRuntimeException(Object message) {
        // Converting through StringUtil lets a Message be passed as the message; the original
        // object is kept for logging.
        super(StringUtil.toString(message));
        if (message instanceof Message) {
            _logMsg = (Message) message;
        }
    }

    /**
     * Constructor.
     * 
     * @param message The exception message.
     * @param cause The exception cause.
     */
    public BaseRuntimeException(Object message, Throwable cause) {
        super(StringUtil.toString(message), cause);
        if (message instanceof Message) {
            _logMsg = (Message) message;
        }
    }

    /**
     * @return The message to be logged, or null if not set.
     */
    public Message getLogMessage() {
        return _logMsg;
    }

    /**
     * Sets the error code that will be sent back to the user.  400 by default.
     * 
     * @param errorCode The error code.
     */
    public void setErrorCode(int errorCode) {
        _errorCode = errorCode;
    }

    /**
     * @return The error code, or 400 if not set.
     */
    public int getErrorCode() {
        // An unset code reports 400.
        if (_errorCode == null) {
            return 400;
        }
        return _errorCode;
    }
}
