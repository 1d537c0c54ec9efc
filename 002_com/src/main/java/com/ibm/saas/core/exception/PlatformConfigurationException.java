package com.ibm.saas.core.exception;

/**
 * Thrown when the Platform is not configured appropriately.
 */
public class PlatformConfigurationException extends BaseRuntimeException {

    /**
     * Constructor.
     * 
     * @param reason The reason for the exception.
     */
    public PlatformConfigurationException(String reason) {
        // A String-only reason, so no Message object is retained for logging.
        super(reason);
    }

    /**
     * Constructor.
     * 
     * @param cause The cause of the exception.
     */
    public PlatformConfigurationException(Throwable cause) {
        super(cause);
    }
}
