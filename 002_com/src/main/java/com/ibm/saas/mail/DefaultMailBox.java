/*
 * Keeps each mail as an XML file named by a numeric ID plus ".xml", inside an "unsent" or "sent"
 * subdirectory of a base directory. The constructor scans both subdirectories to seed the ID
 * counter. put writes unsent mail or passes sent mail to markSent, which writes the sent copy and
 * then deletes the unsent file with the same ID. get reads files back through fromFile and
 * fromXML, logging and skipping any file whose load throws a BaseException. toXML and fromXML must
 * agree on element and attribute names for a stored mail to round-trip.
 */
package com.ibm.saas.mail;

import com.ibm.icu.util.Calendar;
import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.core.xml.XMLDocument;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.FileServiceManager;
import com.ibm.saas.file.FileUtil;
import com.ibm.saas.file.IFile;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DefaultMailBox implements MailBox
	{
	private static final Logger s_log=LogManager.getLogger(DefaultMailBox.class);
	
	/**
	 * Base directory that holds the unsent and sent subdirectories.
	 */
	private IFile _dir;
	/**
	 * Next ID for mail that has none. initNextId seeds it, and only write advances it, under the
	 * instance lock.
	 */
	private long _nextId;
	
	public DefaultMailBox()
		{
		// Uses the directory named by MailProperties.DEFAULT_MAILBOX_DIR on the default file
		// service.
		this(FileServiceManager.getInstance().getDefault().getFile(MailProperties.DEFAULT_MAILBOX_DIR));
		}
	
	public DefaultMailBox(IFile dir)
		{
		super();
		_dir=dir;
		// Must run after _dir is assigned, because the scan reads its subdirectories.
		initNextId();
		}

    private void initNextId()
        {
        for (String dirName : new String[] {"unsent","sent"})
            {
            IFile boxDir=_dir.create(dirName);
            if (!boxDir.exists())
                continue;
            
            for (IFile file : boxDir.list())
            {
            String name=file.getName();
            
            // Only names that contain ".xml" in any case count, and the part before its last
            // occurrence must parse as a long, so "12.XML" gives 12.
            int index=name.toLowerCase().lastIndexOf(".xml");
            if (index==-1)
                continue;
            // The empty catch ignores names whose prefix is not a number, such as "draft.xml".
            try {
                long id=Long.parseLong(name.substring(0,index));
                // The next ID is one past the highest stored unsent or sent ID, e.g. files 3.xml and
                // 7.xml give 8. Empty or missing unsent and sent directories leave the counter at 0.
                if (id>=_nextId)
                    _nextId=id+1;
                }
            catch (Throwable t) {}
            }
            }
		}
	
	/**
	 * Unsent mail is written, or rewritten, under its existing ID, or under a new one that write
	 * assigns to the mail.
	 */
	public void put(Mail mail) throws MailException
		{
		if (mail.isSent())
			markSent(mail);
		else
			try {
				IFile unsentDir=_dir.create("unsent");
				write(mail,unsentDir);
				}
			catch (FileException e)
				{
				throw new MailException(e);
				}
		}
	
	/**
	 * The sent copy is written before the unsent file is deleted, so a failure part way leaves the
	 * mail in unsent rather than in neither box.
	 */
	public void markSent(Mail mail) throws MailException
		{
		IFile sentDir=_dir.create("sent");
		
		if (!sentDir.exists())
            sentDir.mkdirs();
		
		// Add it to the sent box
		try {
			if (mail.getDateSent()==null)
			    mail.setDateSent(new Date());
			// The sent copy is stored without the mail's earlier error value.
			mail.setError(null);
			write(mail,sentDir);
			}
		catch (FileException e)
			{
			throw new MailException(e);
			}
		
		// Remove it from the unsent box
		if (mail.getID()!=null)
			{
			IFile unsentDir=_dir.create("unsent");
			// write has already assigned an ID where none was set, so a mail never stored as
			// unsent normally finds no unsent file here to delete.
			IFile unsentFile=unsentDir.create(mail.getID()+".xml");
			if (unsentFile.exists())
			    try {
			        unsentFile.delete();
                    }
                catch (FileException e)
                    {
                    throw new MailException(e);
                    }
                catch (UnsupportedOperationException e)
                    {
                    throw new MailException(e);
                    }
			}
		}
	
	/**
	 * Unsent mail comes before sent mail, and within each box the order is whatever list returns.
	 */
	public List<Mail> get(boolean includeUnsent,boolean includeSent) throws MailException
		{
		List<Mail> mailBoxContents=new ArrayList<Mail>();
		
		if (includeUnsent)
			{
			IFile unsentDir=_dir.create("unsent");
			if (unsentDir.exists())
				{
				for (IFile file : unsentDir.list())
					{
					if (file.getName().toLowerCase().endsWith(".xml"))
						try {
							mailBoxContents.add(fromFile(file));
							}
						catch (BaseException e)
							{
							s_log.error(e);
							}
					}
				}
			}
		
		if (includeSent)
			{
			IFile sentDir=_dir.create("sent");
			if (sentDir.exists())
				{
				for (IFile file : sentDir.list())
					{
                    if (file.getName().toLowerCase().endsWith(".xml"))
						try {
                            Mail mail=fromFile(file);
                            // Sent mail stored without a sent time reports its creation time
                            // instead.
                            if (mail.getDateSent()==null)
                                mail.setDateSent(mail.getDateCreated());
							mailBoxContents.add(mail);
							}
						catch (BaseException e)
							{
							s_log.error(e);
							}
					}
				}
			}
		
		return mailBoxContents;
		}
	
	/**
	 * Returns the written file. With no ID, the counter supplies one and it is set on the mail
	 * before writing: a counter of 8 gives "8.xml" and leaves the counter at 9.
	 */
	private IFile write(Mail mail,IFile dir) throws FileException
		{
		String id=mail.getID();
		if (id==null)
		    {
		    // The counter is synchronized, so concurrent writes of new mail receive distinct IDs.
		    synchronized (this)
		        {
		        id=""+(_nextId++);
		        }
		    mail.setID(id);
		    }
		
		String name=id+".xml";
		
		if (!dir.exists())
		    dir.mkdirs();
		
		IFile file=dir.create(name);
		FileUtil.write(file,toXML(mail).toXML(),true);
		return file;
		}
	
	private Mail fromFile(IFile file) throws BaseException
	    {
	    if (!file.exists())
	        throw new FileException(CoreMessages.X_DOES_NOT_EXIST.args(file.toString()));
        
        // The ID comes only from the file name, as the part before its last dot, so "15.xml" gives
        // "15".
        String id=file.getName();
        int index=id.lastIndexOf(".");
        if (index==-1)
            throw new FileException(MailMessages.INVALID_FILE_NAME.args(file.getName()));
        
	    String xml=FileUtil.getString(file);
	    Mail mail=fromXML(xml);
	    
	    // Files without a created attribute take the file's creation time.
	    if (mail.getDateCreated()==null)
            mail.setDateCreated(file.getCreated());
	    
	    mail.setID(id.substring(0,index));
	    return mail;
	    }
	
	/**
	 * Builds a mail root with subject, from, created and error attributes, and adds a sent
	 * attribute only for sent mail. Under it go a recipients element with to, cc and bcc children,
	 * up to two body elements keyed by type, and an attachments element only when the list is
	 * non-empty. Needs a non-null created date, and a sent date when isSent is true.
	 */
	private static Element toXML(Mail mail)
		{
		XMLDocument doc=new XMLDocument();
		Element root=doc.getRoot();
		root.setName("mail");
		root.setAttribute("subject",mail.getSubject());
		root.setAttribute("from",mail.getFrom());
		root.setAttribute("created",mail.getDateCreated().getTime()+"");
		root.setAttribute("error",mail.getError());
		
		if (mail.isSent())
	        root.setAttribute("sent",mail.getDateSent().getTime()+"");
		
		Element recipients=root.addChild("recipients");
		
		for (String to : mail.getTo())
		    recipients.addChild("to",to);
		
        for (String cc : mail.getCc())
            recipients.addChild("cc",cc);
        
        for (String bcc : mail.getBcc())
            recipients.addChild("bcc",bcc);
        
		if (mail.getHTMLBody()!=null)
			{
			Element body=root.addChild("body");
			body.setAttribute("type","text/html");
			body.setUnparsedText(mail.getHTMLBody());
			}
		
		if (mail.getPlainTextBody()!=null)
            {
            Element body=root.addChild("body");
            body.setAttribute("type","text/plain");
            body.setUnparsedText(mail.getPlainTextBody());
            }
		
		List<String> attachments=mail.getAttachments();
		if (attachments!=null && !attachments.isEmpty())
			{
			Element attachmentsParent=root.addChild("attachments");
			for (String attachment : attachments)
				attachmentsParent.addChild("attachment",attachment);
			}
		
		return doc.getRoot();
		}
	
	/**
	 * Reverses toXML. Times are read as epoch milliseconds, recipient names, body names and body
	 * types are matched ignoring case, and children with other names are ignored.
	 */
	private static Mail fromXML(String xml) throws InvalidXMLException
	    {
	    XMLDocument doc=new XMLDocument(xml);
	    Element mailElement=doc.getRoot();
	    
	    String from=mailElement.getAttributeValue("from");
	    String subject=mailElement.getAttributeValue("subject");
	    
	    Mail mail=new Mail(from,subject);
	    mail.setError(mailElement.getAttributeValue("error"));
	    
	    String created=mailElement.getAttributeValue("created");
	    if (created!=null)
	        {
            Calendar cal=Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(created));
            mail.setDateCreated(cal.getTime());
	        }
	    
        String sent=mailElement.getAttributeValue("sent");
        if (sent!=null)
            {
            Calendar cal=Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(sent));
            mail.setDateSent(cal.getTime());
            }
	    
	    if (mailElement.hasChild("recipients"))
	        {
	        Element recipients=mailElement.getChild("recipients");
	        for (Element recipient : recipients.getChildren())
	            {
                if (recipient.getName().equalsIgnoreCase("to"))
                    mail.addTo(recipient.getText());
                else if (recipient.getName().equalsIgnoreCase("cc"))
                    mail.addCc(recipient.getText());
                else if (recipient.getName().equalsIgnoreCase("bcc"))
                    mail.addBcc(recipient.getText());
	            }
	        }
	    
	    String htmlBody=null;
	    String plainTextBody=null;
	    
	    // When several body elements share a type, the last one wins.
	    for (Element child : mailElement.getChildren())
            {
	        if (child.getName().equalsIgnoreCase("body"))
	            {
	            if (child.getAttributeValue("type").equalsIgnoreCase("text/html"))
	                htmlBody=child.getText();
                else if (child.getAttributeValue("type").equalsIgnoreCase("text/plain"))
                    plainTextBody=child.getText();
	            }
            }
	    
	    // Both bodies are set together, and each stays null when its body element is absent.
	    mail.setBody(htmlBody,plainTextBody);
	    
        if (mailElement.hasChild("attachments"))
            {
            Element attachments=mailElement.getChild("attachments");
            for (Element attachment : attachments.getChildren())
                mail.addAttachment(attachment.getText());
            }
        return mail;
	    }
	
	@Override
	public String toString()
		{
		return MailMessages.FILE_BASED_MAILBOX_DESCRIPTION.args(_dir).translate();
		}
	}
