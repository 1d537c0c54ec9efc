package com.ibm.saas.mail;

import com.ibm.saas.core.exception.ValidationException;

import java.util.List;

/**
 * Defines the behavior for a service that handles delivering mail.
 * 
 */
public interface MailDeliveryService {
    /**
     * Send the (unsent) mail in the MailBox.
     * 
     * @throws MailException If the entire operation failed, the exception will not contain information about individual failures
     */
    void send(List<Mail> mailBoxContents) throws MailException;

    /**
     * Validates the delivery service. If there's a problem, a ValidationException will be thrown.
     * 
     * @throws ValidationException
     */
    void validate() throws ValidationException;
}
