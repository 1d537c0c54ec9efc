package com.ibm.saas.core.exception;

/**
 * Thrown when a service is being requested invalidly (e.g. unknown key-value pair in json payload).
 */
public class InvalidRequestException extends BaseRuntimeException {

    /**
     * Constructor.
     */
    public InvalidRequestException() {
        // No message; getErrorCode reports 400 unless set.
        super();
    }

    /**
     * Constructor.
     * 
     * @param cause The exception cause.
     */
    public InvalidRequestException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructor.
     * 
     * @param message The exception message.
     */
    public InvalidRequestException(Object message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param message The exception message.
     * @param cause The exception cause.
     */
    public InvalidRequestException(Object message, Throwable cause) {
        super(message, cause);
    }

}
