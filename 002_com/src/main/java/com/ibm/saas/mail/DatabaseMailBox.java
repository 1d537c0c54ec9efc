/*
 * Stores mail through the static operations of Email, and put, markSent and get are each
 * synchronized on the instance. put picks the operation from the mail's state: a null ID means a
 * new record, a non-empty error marks the error, and otherwise a sent mail is marked sent.
 */
package com.ibm.saas.mail;

import com.ibm.cc.model.Email;
import com.ibm.saas.core.i18n.EnglishMessage;

import java.util.ArrayList;
import java.util.List;

public class DatabaseMailBox implements MailBox
	{
    public DatabaseMailBox()
        {
        super();
        }
    
    /**
     * A mail that has an ID, no error and is not sent is left unchanged.
     */
    public synchronized void put(Mail mail) throws MailException
        {
        if (mail.getID()==null)
            Email.createMail(mail);
        else
            {
            if (mail.getError()!=null && mail.getError().length()>0)
                Email.markError(mail);
            else
                if (mail.isSent())
                    markSent(mail);
            }
        }
    
    public synchronized void markSent(Mail mail) throws MailException
        {
        Email.markSent(mail);
        }
    
    /**
     * Unsent mail comes before sent mail in the returned list, and passing false for both flags
     * gives an empty list.
     */
    public synchronized List<Mail> get(boolean includeUnsent,boolean includeSent) throws MailException
        {
        List<Mail> list=new ArrayList<Mail>();
        
        if (includeUnsent)
            list.addAll(Email.selectUnsentEmails());
        
        if (includeSent)
            list.addAll(Email.selectSentEmails());
        
        return list;
        }
    
    @Override
    public String toString()
        {
        return new EnglishMessage("Database mailbox").translate();
        }
	}
