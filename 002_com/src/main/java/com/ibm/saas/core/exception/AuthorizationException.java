package com.ibm.saas.core.exception;

/**
 * Thrown when an authenticated user attempts to access a resource that they're not authorized to access.
 */
public class AuthorizationException extends ValidationException {

    /**
     * Constructor.
     * 
     * @param msg The exception message.
     */
    public AuthorizationException(Object msg) {
        // Because this extends ValidationException, the message can also be a list, a JSON object
        // or a nested validation exception.
        super(msg);
    }

    /**
     * Constructor.
     * 
     * @param cause The exception cause.
     */
    public AuthorizationException(Throwable cause) {
        super(cause);
    }

}
