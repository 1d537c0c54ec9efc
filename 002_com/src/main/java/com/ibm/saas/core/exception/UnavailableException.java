package com.ibm.saas.core.exception;

/**
 * Thrown when a service is unavailable.
 */
public class UnavailableException extends BaseRuntimeException {

    /**
     * Constructor.
     * 
     * @param cause The exception cause.
     */
    public UnavailableException(Throwable cause) {
        // Wraps the underlying failure; the message is derived from the cause.
        super(cause);
    }

}
