/*
 * Sends mail through JavaMail, creating one Session per send call from a static session factory
 * that can be replaced. Each mail allowed to send becomes a MimeMessage with an encoded subject
 * and an "alternative" multipart of plain and HTML bodies. That multipart is wrapped in a "mixed"
 * one when there are attachments. Failures are gathered per mail into one MailException, thrown
 * after the whole list has been tried, and the outcome is recorded for toString to report.
 */
package com.ibm.saas.mail;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class DefaultMailDeliveryService implements MailDeliveryService
	{
	private static final Logger s_log=LogManager.getLogger(DefaultMailDeliveryService.class);
	
	/**
	 * Shared by every instance, so setMailSessionFactory changes later send, validate and toString
	 * calls for all of them.
	 */
	private static MailSessionFactory s_mailSessionFactory=new DefaultMailSessionFactory();
	/**
	 * Null until a send call either throws or sends at least one allowed mail. After that it holds
	 * the result of the latest such call.
	 */
	private Boolean _lastMailSentSuccessfully;
	
	DefaultMailDeliveryService()
		{
		super();
		}
	
	public static void setMailSessionFactory(MailSessionFactory mailSessionFactory)
		{
		s_mailSessionFactory=mailSessionFactory;
		}

	/**
	 * One failing mail does not stop the rest: the first failure creates the exception, and later
	 * failures are added to it.
	 */
	public void send(List<Mail> mail) throws MailException
		{
		MailException toThrow=null;
	    Session session=s_mailSessionFactory.createSession();
		
		// Counts only mails that enter the send path, so a list in which no mail is allowed leaves
		// the status unchanged.
		AtomicInteger count=new AtomicInteger(0);
		for (Mail mailMsg : mail)
	    	{
	        if (!mailMsg.isAllowToSend())
	            continue;
            
			try {
				count.incrementAndGet();
                Message message=new MimeMessage(session);
	            message.setFrom(createAddress(mailMsg.getFrom()));
                
                if (mailMsg.getReplyTo()!=null)
                    message.setReplyTo(new Address[] { createAddress(mailMsg.getReplyTo()) });
                
                // The subject is wrapped as an RFC 2047 B-encoded word labelled utf-8.
                String encodedSubject="=?utf-8?B?"+StringUtil.toBase64(mailMsg.getSubject())+"?=";
	            message.setSubject(encodedSubject);
                
	            setRecipients(message,Message.RecipientType.TO,mailMsg.getTo());
	            setRecipients(message,Message.RecipientType.CC,mailMsg.getCc());
	            setRecipients(message,Message.RecipientType.BCC,mailMsg.getBcc());
	            
	            // Plain text is added before HTML, and in an alternative multipart clients prefer
	            // the last part they can show.
	            Multipart multiPart=new MimeMultipart("alternative");
	            
	            if (mailMsg.getPlainTextBody()!=null)
	                {
                    MimeBodyPart textPart=new MimeBodyPart();                    
                    textPart.setText(mailMsg.getPlainTextBody(),"utf-8");
                    multiPart.addBodyPart(textPart);
	                }
	            
	            String htmlBody=mailMsg.getHTMLBody();
	            if (htmlBody!=null)
	                {
                    MimeBodyPart htmlPart=new MimeBodyPart();
                    
                    // Turn line breaks into <br/> when the HTML body has no <br> tags of its own
                    if (htmlBody.toLowerCase().indexOf("<br")==-1)
                        htmlBody=StringUtil.replace(htmlBody,"\n","<br/>");
                    
                    htmlPart.setContent(htmlBody,"text/html; charset=utf-8");
                    multiPart.addBodyPart(htmlPart);
	                }
	            
    			List<String> attachments=mailMsg.getAttachments();
    			if (attachments!=null && !attachments.isEmpty())
    			    {
    			    // The body alternatives go as one part of a "mixed" multipart so attachments sit beside it.
    			    MimeBodyPart alternativePart=new MimeBodyPart();
    			    alternativePart.setContent(multiPart);
    			    multiPart=new MimeMultipart("mixed");
    			    multiPart.addBodyPart(alternativePart);
    			    }
    			// An attachment failure is recorded, but the message is still sent without that
    			// file.
    			if (attachments!=null)
    				for (String attachment : attachments)
    					{
    					try {
        				    MimeBodyPart attachmentBodyPart=new MimeBodyPart();
    						attachmentBodyPart.attachFile(attachment);
    						multiPart.addBodyPart(attachmentBodyPart);
    						}
    					catch (Exception ex)
    						{
    						s_log.error(String.format("Error attaching '%1$s'",attachment),ex);
    						if (toThrow==null)
    						    toThrow=new MailException(mailMsg,ex);
                			else
                			    toThrow.addFailure(mailMsg,ex);
    						}
    					}
	            
	            message.setContent(multiPart);
                message.setSentDate(new Date());
	            Transport.send(message);
			} catch (Throwable t)
			    {
				s_log.error(t);
                if (toThrow==null)
                    toThrow=new MailException(mailMsg,t);
    			else
    			    toThrow.addFailure(mailMsg,t);
				}
			}
		
		if (toThrow==null)
		    {
			if (count.get()>0)
			    _lastMailSentSuccessfully=true;
			return;
		    }
			
		_lastMailSentSuccessfully=false;
		throw toThrow;
		}
	
    /**
     * A null or empty collection leaves the header unset. One invalid address fails the whole call
     * in createAddress before any recipient is set.
     */
    private static void setRecipients(Message message,Message.RecipientType type,Collection<String> addresses) throws MailException
        {
        if (addresses==null || addresses.isEmpty())
            return;
        
        List<String> addressList=new ArrayList<String>(addresses);
        int size=addressList.size();
        Address addressArray[]=new Address[size];
        for (int i=0;i<size;i++)
            addressArray[i]=createAddress(addressList.get(i));
        
        try {
            message.setRecipients(type,addressArray);
            }
        catch (MessagingException e)
            {
            s_log.error("Error setting recipients",e);
            throw new MailException(e);
            }
        }

    private static Address createAddress(String email) throws MailException
        {
        try {
            return new InternetAddress(email);
            }
        catch (AddressException e)
            {
            s_log.error("Error creating address",e);
            throw new MailException(e);
            }
        }

    /**
     * Only checks that a session can be created, and sends nothing.
     */
    public void validate() throws ValidationException
        {
        try {
            s_mailSessionFactory.createSession();
            }
        catch (MailException e)
            {
            s_log.error("Error creating session",e);
            throw new ValidationException(e);
            }
		}

	@Override
	public String toString()
		{
		StringBuffer sb=new StringBuffer();
		sb.append(getClass().getSimpleName());
		sb.append(": ");
		// Before any outcome is recorded, reports whether a session can be created by creating
		// one.
		if (_lastMailSentSuccessfully==null)
			{
			try {
				s_mailSessionFactory.createSession();
				sb.append(MailMessages.NO_ATTEMPTS_TO_SEND_EMAIL_YET.translate());
				}
			catch (MailException e)
				{
				sb.append(e.getLocalizedMessage());
				}
			}
		else
			if (_lastMailSentSuccessfully)
				sb.append(MailMessages.OK.translate());
			else
			sb.append(MailMessages.LAST_ATTEMPT_TO_SEND_EMAIL_FAILED.translate());
		return sb.toString();
		}
	}
