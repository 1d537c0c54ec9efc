package com.ibm.saas.mail;

import com.ibm.icu.util.Calendar;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.FileUtil;
import com.ibm.saas.file.IFile;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.core.xml.XMLDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * A mailbox that uses files to store unsent mail.
 * 
 */
class FileBasedMailBox implements MailBox {
    /**
     * Mail files are named by a decimal ID plus ".xml"; the unsent and sent subdirectories are
     * resolved under _dir on each use rather than cached.
     */
    private static final Logger s_log = LogManager.getLogger(FileBasedMailBox.class);
    private static final int s_maxSentMailToKeep = 1000;
    public static final Message INVALID_FILE_NAME = new Message();
    public static final Message FILE_BASED_MAILBOX_DESCRIPTION = new Message();

    private IFile _dir;
    /**
     * Only in-memory: it is rebuilt from the unsent and sent directories at startup, so IDs of
     * files already moved to sent are counted as well.
     */
    private long _nextId;// The next available filename (starting from 0)

    /**
     * Create a file-based mailbox in the given directory.
     * 
     * @param dir The directory where mail will be queued
     */
    FileBasedMailBox(IFile dir) {
        _dir = dir;
        initNextId();
    }

    /**
     * Sets _nextId to one past the largest numeric name in unsent or sent, e.g. files 3.xml and
     * 17.xml give 18; missing or empty directories leave it at 0.
     */
    private void initNextId() {
        List<IFile> files = new ArrayList<>();
        for (String dirName : new String[] {"unsent", "sent"}) {
            IFile dir = _dir.create(dirName);
            if (dir.exists()) {
                files.addAll(dir.list());
            }
        }

        for (IFile file : files) {
            String name = file.getName();
            // lastIndexOf keeps everything before the final ".xml", so "a.xml.xml" yields "a.xml",
            // which then fails to parse and is skipped.
            int index = name.toLowerCase().lastIndexOf(".xml");
            if (index != -1) {
                // Any parse failure, including names too long for a long, just skips the file.
                try {
                    long id = Long.parseLong(name.substring(0, index));
                    if (id >= _nextId) {
                        _nextId = id + 1;
                    }
                } catch (Throwable t) {
                    // Must not be a mail file
                }
            }
        }
    }

    /**
     * @see MailBox#put
     */
    @Override
    public void put(Mail mail) throws MailException {
        if (mail.isSent()) {
            markSent(mail);
        } else {
            try {
                // The directory is created by write if needed, so put never fails on a fresh
                // mailbox.
                IFile unsentDir = _dir.create("unsent");
                write(mail, unsentDir);
            } catch (FileException e) {
                throw new MailException(e);
            }
        }
    }

    /**
     * @see MailBox#markSent
     */
    @Override
    public void markSent(Mail mail) throws MailException {
        // Write the mail to the 'sent' directory
        IFile sentDir = _dir.create("sent");
        // write would also create it, but list below needs the directory to exist.
        if (!sentDir.exists()) {
            sentDir.mkdirs();
        }
        try {
            // A sent mail must carry a date, since toXML writes it only when isSent is true and
            // fromXML restores isSent from it.
            if (mail.getDateSent() == null) {
                mail.setDateSent(new Date());
            }
            //if this is previously unsent email that has error initially then after retry it is marked as sent.
            mail.setError(null);
            // Writing to sent comes first, so a failure here leaves the unsent copy in place and
            // the mail is not lost.
            write(mail, sentDir);
        } catch (FileException e) {
            throw new MailException(e);
        }

        // Delete the mail from the 'unsent' directory, if applicable
        if (mail.getID() != null) {
            IFile unsentDir = _dir.create("unsent");
            IFile unsentFile = unsentDir.create(mail.getID() + ".xml");
            if (unsentFile.exists()) {
                try {
                    unsentFile.delete();
                } catch (FileException e) {
                    throw new MailException(e);
                } catch (UnsupportedOperationException e) {
                    throw new MailException(e);
                }
            }
        }

        // Delete the oldest sent mails if there are too many sent mails
        Collection<IFile> unsentFiles = sentDir.list();
        if (unsentFiles.size() > s_maxSentMailToKeep) {
            List<IFile> list = new ArrayList<>(unsentFiles);
            // Newest first, so the files past the limit are the oldest
            Collections.sort(list, Collections.reverseOrder(new FileComparator()));
            try {
                // Deletes from the tail down to the limit; with 1003 files, indexes 1002 to 1000
                // go, three files.
                for (int i = list.size() - 1; i >= s_maxSentMailToKeep; i--) {
                    list.get(i).delete();
                }
            } catch (FileException e) {
                // Unlike the steps above, a failed prune escapes as an unchecked exception after
                // the mail has already been stored.
                throw new BaseRuntimeException(e);
            } catch (UnsupportedOperationException e) {
                throw new BaseRuntimeException(e);
            }
        }
    }

    /**
     * @see MailBox#get
     */
    @Override
    public List<Mail> get(boolean includeUnsent, boolean includeSent) throws MailException {
        List<Mail> mailBoxContents = new ArrayList<>();
        if (includeUnsent) {
            IFile unsentDir = _dir.create("unsent");
            if (unsentDir.exists()) {
                for (IFile file : unsentDir.list()) {
                    if (file.getName().toLowerCase().endsWith(".xml")) {
                        try {
                            // An unreadable file is logged and skipped so one bad file does not
                            // hide the rest.
                            mailBoxContents.add(fromFile(file));
                        } catch (BaseException e) {
                            s_log.error(e);
                        }
                    }
                }
            }
        }
        if (includeSent) {
            IFile sentDir = _dir.create("sent");
            if (sentDir.exists()) {
                for (IFile file : sentDir.list()) {
                    if (file.getName().toLowerCase().endsWith(".xml")) {
                        try {
                            //make sure mail sent has date
                            Mail mail = fromFile(file);
                            // Older files may lack a sent date; the creation date stands in so
                            // every returned sent mail reports isSent.
                            if (mail.getDateSent() == null) {
                                mail.setDateSent(mail.getDateCreated());
                            }
                            mailBoxContents.add(mail);
                        } catch (BaseException e) {
                            s_log.error(e);
                        }
                    }
                }
            }
        }

        return mailBoxContents;
    }

    /**
     * Write the mail to the given directory. If the mail already has an ID, an attempt will be made to write the file to that filename
     * in the given directory. In not, the file may be overwritten with another mail.
     * 
     * @param mail The mail to write
     * @param dir The directory where the file will be written
     * @return The mail file
     */
    private IFile write(Mail mail, IFile dir) throws FileException {
        // An existing ID is reused, so moving a mail from unsent to sent keeps the same file name
        // and a rewrite replaces the old file.
        String id = mail.getID();
        if (id == null) {
            // Not synchronized; concurrent writers could take the same ID.
            id = "" + _nextId++;
            mail.setID(id);
        }

        String name = id + ".xml";

        if (!dir.exists()) {
            dir.mkdirs();
        }
        IFile file = dir.create(name);
        FileUtil.write(file, toXML(mail).toXML(), true);
        return file;
    }

    /**
     * Get a mail object for a mail file.
     * 
     * @param file The file containing the mail data
     * @return A mail object for the given file
     */
    private Mail fromFile(IFile file) throws BaseException {
        // The ID is taken from the file name, not from the XML, so renaming a file changes the
        // mail's ID.
        if (!file.exists()) {
            throw new FileException(CoreMessages.X_DOES_NOT_EXIST.args(file.toString()));
        }
        String id = file.getName();
        int index = id.lastIndexOf(".");
        if (index == -1) {
            throw new FileException(INVALID_FILE_NAME.args(file.getName()));
        }
        String xml = FileUtil.getString(file);
        Mail mail = fromXML(xml);
        if (mail.getDateCreated() == null) {
            // Files without a created attribute fall back to the file's creation time.
            mail.setDateCreated(file.getCreated());
        }
        mail.setID(id.substring(0, index));
        return mail;
    }

    private static Element toXML(Mail mail) {
        XMLDocument doc = new XMLDocument();
        Element root = doc.getRoot();
        root.setName("mail");
        root.setAttribute("subject", mail.getSubject());
        root.setAttribute("from", mail.getFrom());
        // Requires a non-null creation date; Mail sets one in its constructor.
        root.setAttribute("created", "" + mail.getDateCreated().getTime());
        root.setAttribute("error", mail.getError());
        // Attachments and reply-to are not written, so they are lost once a mail passes through
        // this mailbox.
        root.setAttribute("retryCount", mail.getRetryCount());

        if (mail.isSent()) {
            root.setAttribute("sent", "" + mail.getDateSent().getTime());
        }

        Element recipients = root.addChild("recipients");
        for (String to : mail.getTo()) {
            recipients.addChild("to", to);
        }
        for (String cc : mail.getCc()) {
            recipients.addChild("cc", cc);
        }
        for (String bcc : mail.getBcc()) {
            recipients.addChild("bcc", bcc);
        }

        if (mail.getHTMLBody() != null) {
            Element body = root.addChild("body");
            body.setAttribute("type", "text/html");
            body.setUnparsedText(mail.getHTMLBody());
        }

        if (mail.getPlainTextBody() != null) {
            Element body = root.addChild("body");
            body.setAttribute("type", "text/plain");
            body.setUnparsedText(mail.getPlainTextBody());
        }

        return doc.getRoot();
    }

    private static Mail fromXML(String xml) throws InvalidXMLException {
        XMLDocument doc = new XMLDocument(xml);
        Element mailElement = doc.getRoot();
        String from = mailElement.getAttributeValue("from");
        String subject = mailElement.getAttributeValue("subject");
        Mail mail = new Mail(from, subject);
        mail.setError(mailElement.getAttributeValue("error"));
        String retryStr = mailElement.getAttributeValue("retryCount");
        // A missing retryCount leaves the count at 0, so such a mail is always allowed one send.
        if (retryStr != null) {
            mail.setRetryCount(Integer.parseInt(retryStr));
        }

        String created = mailElement.getAttributeValue("created");
        if (created != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(created));
            mail.setDateCreated(cal.getTime());
        }

        String sent = mailElement.getAttributeValue("sent");
        if (sent != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(sent));
            mail.setDateSent(cal.getTime());
        }

        Element recipients = mailElement.getChild("recipients");
        // A file without a recipients element fails here with a NullPointerException, not a
        // BaseException, so get does not catch it.
        for (Element recipient : recipients.getChildren()) {

            if (recipient.getName().equalsIgnoreCase("to")) {
                mail.addTo(recipient.getText());
            } else if (recipient.getName().equalsIgnoreCase("cc")) {
                mail.addCc(recipient.getText());
            } else if (recipient.getName().equalsIgnoreCase("bcc")) {
                mail.addBcc(recipient.getText());
            }
        }

        String htmlBody = null;
        String plainTextBody = null;
        for (Element child : mailElement.getChildren()) {
            if (child.getName().equalsIgnoreCase("body")) {
                // A body element without a type attribute throws here.
                if (child.getAttributeValue("type").equalsIgnoreCase("text/html")) {
                    htmlBody = child.getText();
                } else if (child.getAttributeValue("type").equalsIgnoreCase("text/plain")) {
                    plainTextBody = child.getText();
                }
            }
        }

        mail.setBody(htmlBody, plainTextBody);

        return mail;
    }

    @Override
    public String toString() {
        return FILE_BASED_MAILBOX_DESCRIPTION.args(_dir).translate();
    }

    private static final class FileComparator implements Comparator<IFile> {
        @Override
        public int compare(IFile f1, IFile f2) {
            // Ties between files with equal creation times fall in no defined order, so which of
            // them is pruned is arbitrary.
            return f1.getCreated().compareTo(f2.getCreated());
        }
    }
}
