package com.ibm.saas.core.exception;

/**
 * Thrown when data is being requested that doesn't exist (e.g. a User, an Account, a Plan, etc).
 */
public class NotFoundException extends BaseRuntimeException {

    /**
     * Constructor.
     */
    public NotFoundException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message The exception message.
     */
    public NotFoundException(Object message) {
        // The message may be a Message, which is kept for logging.
        super(message);
    }
}
