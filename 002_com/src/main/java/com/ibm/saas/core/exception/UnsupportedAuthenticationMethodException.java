package com.ibm.saas.core.exception;

import com.ibm.saas.core.CoreMessages;

/**
 * Thrown when a user attempts to login using a authentication method that is not supported in the current environment.
 */
public class UnsupportedAuthenticationMethodException extends AuthenticationException {

    /**
     * Constructor.
     */
    public UnsupportedAuthenticationMethodException() {
        // Uses a shared core message, which is also kept as the log message.
        super(CoreMessages.NOT_SUPPORTED);
    }

}
