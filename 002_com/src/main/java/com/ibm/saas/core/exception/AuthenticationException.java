package com.ibm.saas.core.exception;

/**
 * Thrown when the user could not be authenticated (usually due to bad credentials).
 */
public class AuthenticationException extends BaseException {

    /**
     * Null unless one of the redirect constructors was used.
     */
    private String _redirectURL;

    /**
     * Constructor.
     * 
     * @param reason The reason for the exception.
     */
    public AuthenticationException(Object reason) {
        super(reason);
    }

    /**
     * Constructor.
     * 
     * @param cause The cause.
     */
    public AuthenticationException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructor.
     * 
     * @param reason The reason for the exception.
     * @param redirectURL The URL to redirect to (i.e. login page).
     */
    public AuthenticationException(Object reason, String redirectURL) {
        super(reason);
        _redirectURL = redirectURL;
    }

    /**
     * Constructor.
     * 
     * @param cause The cause.
     * @param redirectURL The URL to redirect to (i.e. login page).
     */
    public AuthenticationException(Throwable cause, String redirectURL) {
        super(cause);
        _redirectURL = redirectURL;
    }

    /**
     * @return The URL to redirect to (i.e. for the login page).
     */
    public String getRedirectURL() {
        return _redirectURL;
    }
}
