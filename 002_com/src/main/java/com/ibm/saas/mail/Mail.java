package com.ibm.saas.mail;

import com.ibm.saas.file.IFile;
import com.ibm.tenx.app.admin.config.model.Property;
import com.ibm.tenx.app.admin.user.PropertyDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A mail object.
 * 
 */
public class Mail {
    private String _id;
    private String _from;
    private String _subject;
    private List<String> _to = new ArrayList<>();
    private List<String> _cc = new ArrayList<>();
    private List<String> _bcc = new ArrayList<>();
    private List<String> _attachments = new ArrayList<>();
    private String _htmlBody;
    private String _plainTextBody;
    private String _replyTo;
    private Date _dateCreated;
    private Date _dateSent;
    private String _error;
    private int _retryCount = 0;

    /**
     * Read once when the class loads; setMaxRetry overrides it for all mails.
     */
    private static int _maxRetry = Property.getIntValue(PropertyDefinition.MAIL_MAX_RETRY.getName(), -1);

    public static synchronized void setMaxRetry(int maxRetry) {
        _maxRetry = maxRetry;
    }

    /**
     * Create a new mail object.
     * 
     * @param from The sender address
     * @param subject The mail subject
     */
    public Mail(String from, String subject) {
        _from = from;
        _subject = subject;
        _dateCreated = new Date();
    }

    /**
     * Get this mail's unique ID. A mail without an ID has not yet been serialized.
     * 
     * @return The ID
     */
    public String getID() {
        return _id;
    }

    /**
     * Set this mail's unique ID.
     * 
     * @param id THe ID
     */
    public void setID(String id) {
        _id = id;
    }

    /**
     * Add a user to the 'To' list.
     * 
     * @param user The user
     */
    public void addTo(String user) {
        // The recipient lists keep insertion order and drop duplicates; null may be added once.
        if (!_to.contains(user)) {
            _to.add(user);
        }
    }

    /**
     * Add a user to the 'CC' list.
     * 
     * @param user The user
     */
    public void addCc(String user) {
        if (!_cc.contains(user)) {
            _cc.add(user);
        }
    }

    /**
     * Add a user to the 'BCC' list.
     * 
     * @param user The user
     */
    public void addBcc(String user) {
        if (!_bcc.contains(user)) {
            _bcc.add(user);
        }
    }

    /**
     * Add an attachment file.
     * 
     * @param file The file to attach
     */
    public void addAttachment(IFile file) {
        addAttachment(file.getPath());
    }

    /**
     * Add an attachment file.
     * 
     * @param filePath The path of the file to attach
     */
    public void addAttachment(String filePath) {
        if (!_attachments.contains(filePath)) {
            _attachments.add(filePath);
        }
    }

    /**
     * Returns the live list; callers can change it directly.
     */
    public List<String> getAttachments() {
        return _attachments;
    }

    /**
     * Get the sender address.
     * 
     * @return The sender address
     */
    public String getFrom() {
        return _from;
    }

    /**
     * Get the subject of the mail.
     * 
     * @return The subject
     */
    public String getSubject() {
        return _subject;
    }

    /**
     * Get the list of recipient addresses.
     * 
     * @return The recipient addresses
     */
    public Collection<String> getTo() {
        // Returns the live list, not a copy.
        return _to;
    }

    /**
     * Get the list of CC addresses.
     * 
     * @return The CC addresses
     */
    public Collection<String> getCc() {
        return _cc;
    }

    /**
     * Get the list of BCC addresses.
     * 
     * @return The BCC addresses
     */
    public Collection<String> getBcc() {
        return _bcc;
    }

    /**
     * Set the bodies.
     * 
     * @param htmlBody The HTML-formatted body
     * @param plainTextBody The plain text version
     */
    public void setBody(String htmlBody, String plainTextBody) {
        _htmlBody = htmlBody;
        _plainTextBody = plainTextBody;
    }

    /**
     * Get the HTML-formatted body.
     * 
     * @return The HTML-formatted body (may be null)
     */
    public String getHTMLBody() {
        return _htmlBody;
    }

    /**
     * Get the plain text body.
     * 
     * @return The plain text body (may be null)
     */
    public String getPlainTextBody() {
        return _plainTextBody;
    }

    /**
     * Set this mail message's reply to field
     * @param replyTo The address for reply
     */
    public void setReplyTo(String replyTo) {
        _replyTo = replyTo;
    }

    /**
     * Get this mail message's reply to field
     * @return The address for reply
     */
    public String getReplyTo() {
        return _replyTo;
    }

    /**
     * Get the date this mail was created.
     * 
     * @return The date created
     */
    public Date getDateCreated() {
        return _dateCreated;
    }

    /**
     * Set the date this mail was created.
     * 
     * @param dateCreated The date to set
     */
    public void setDateCreated(Date dateCreated) {
        _dateCreated = dateCreated;
    }

    /**
     * Get the date this mail was sent, if applicable.
     * 
     * @return The date sent
     */
    public Date getDateSent() {
        return _dateSent;
    }

    /**
     * Set the date this mail was sent.
     * 
     * @param dateSent The date sent
     */
    public void setDateSent(Date dateSent) {
        _dateSent = dateSent;
    }

    /**
     * Whether this mail was sent.
     * 
     * @return True if this mail was sent
     */
    public boolean isSent() {
        // Being sent is defined only by a non-null sent date; clearing the date makes the mail
        // unsent again.
        return _dateSent != null;
    }

    /**
     * Set the error
     * 
     * @param error
     */
    public void setError(String error) {
        _error = error;
    }

    /**
     * Get the error, if there is any
     * 
     * @return The error or null if there isn't one.
     */
    public String getError() {
        return _error;
    }

    public void clearError() {
        _error = null;
    }

    /**
     * The first attempt is always allowed; e.g. with a maximum of 3, counts 1 and 2 may retry and
     * 3 may not.
     */
    public boolean isAllowToSend() {
        if (_retryCount == 0) {
            // initially allow to send regardless
            return true;
        }

        // a negative max retry allows no retries; otherwise retry while the count is below the maximum
        return _maxRetry >= 0 && _maxRetry > _retryCount;
    }

    public void addRetryCount() {
        // prior to retry, increment count 
        _retryCount = _retryCount + 1;
    }

    public int getRetryCount() {
        return _retryCount;
    }

    public void setRetryCount(int retryCount) {
        _retryCount = retryCount;
    }
}
