package com.ibm.saas.mail;

import javax.mail.Session;

/**
 * Defines an interface to a factory for creating mail sessions.
 * 
 */
public interface MailSessionFactory {
    /**
     * Create a new session for the factory.
     * 
     * @return The newly created session
     * @throws MailException If the session could not be created
     */
    Session createSession() throws MailException;
}
