package com.ibm.saas.mail;

import java.util.List;

/**
 * Defines an interface to a mailbox.
 */
public interface MailBox {
    /**
     * Add a mail to the mailbox. If an existing mail with the same ID is already in the mailbox, it will be overwritten with the new
     * one. If the mail has already been sent, this is the same as calling markSent.
     * 
     * @param mail The mail to add
     */
    void put(Mail mail) throws MailException;

    /**
     * Mark a mail as sent. After marking a mail as sent, if attempting to retrieve it, it should be retrieved with its send time.
     * 
     * @param mail The mail to mark as sent
     */
    void markSent(Mail mail) throws MailException;

    /**
     * Get a list of all the mail in the mailbox.
     * 
     * @param includeUnsent Whether to include unsent messages in the result
     * @param includeSent Whether to include sent messages in the result
     * @return List of all mail in the mailbox
     */
    List<Mail> get(boolean includeUnsent, boolean includeSent) throws MailException;
}
