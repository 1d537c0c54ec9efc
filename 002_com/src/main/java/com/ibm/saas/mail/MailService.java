package com.ibm.saas.mail;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.RecurringTask;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Manages the process of delivering queued mail via a MailDeliveryService. The service runs once a minute.
 * 
 */
public class MailService extends RecurringTask {
    private static final Logger s_log = LogManager.getLogger(MailService.class);
    /**
     * Creating the instance starts the recurring task, so loading this class begins polling.
     */
    private static final MailService s_instance = new MailService();
    //
    // @formatter:off (don't format the following lines)
    //
    private MailDeliveryService _deliveryService = new DefaultMailDeliveryService();
    private MailBox _mailBox = new DefaultMailBox();
    private Date _lastExecuted;
    // @formatter:on
    //
    //
    // End field definitions
    //
    //
    // @formatter:off (don't format the following lines)
    //
    private MailService() {
          // The period is in milliseconds: 60000 is one minute.
          super(60000/*execute once in a minute*/);
          start();
    }
    // @formatter:on
    //
    //
    // End constructors
    //

    /**
     * Return the current instance.
     * 
     * @return The current instance
     */
    public static MailService getInstance() {
        return s_instance;
    }

    /**
     * Set the delivery service to use.
     * 
     * @param deliveryService The delivery service
     */
    public synchronized void setDeliveryService(MailDeliveryService deliveryService) {
        _deliveryService = deliveryService;
    }

    /**
     * Return the delivery service.
     * 
     * @return The delivery service
     */
    protected synchronized MailDeliveryService getDeliveryService() {
        return _deliveryService;
    }

    /**
     * Set the MailBox to use.
     * 
     * @param mailBox The mail box
     */
    public synchronized void setMailBox(MailBox mailBox) {
        _mailBox = mailBox;
    }

    /**
     * Return the MailBox.
     * 
     * @return The MailBox
     */
    public MailBox getMailBox() {
        // Not synchronized, unlike the setter, so a new mailbox may not be seen at once by other
        // threads.
        return _mailBox;
    }

    /**
     * Queue a mail for delivery.
     * 
     * @param mail The mail to send
     */
    public void send(Mail mail) throws MailException {
        getMailBox().put(mail);
    }

    @Override
    protected void execute() {

        List<Mail> unsent = null;
        MailBox mailBox = getMailBox();
        try {
            unsent = mailBox.get(true, false);
        } catch (MailException e) {
            s_log.error(e);
            return;
        }

        if (unsent.isEmpty()) {
            s_log.debug("No mail to send.");
            return;
        }

        boolean hasMailToSent = false;

        // Only mails still within their retry limit go to the delivery service.
        List<Mail> toSend = new ArrayList<Mail>();
        for (Mail m : unsent) {
            if (m.isAllowToSend()) {
                hasMailToSent = true;
                toSend.add(m);
            }
        }

        if (!hasMailToSent) {
            return;
        }

        // Records only runs that actually attempted delivery.
        _lastExecuted = new Date();
        s_log.debug("Sending " + unsent.size() + " unsent emails...");

        // Send the mail
        Collection<Mail> failed = null;
        try {
            getDeliveryService().send(toSend);
        } catch (MailException e) {
            // An empty failed set means a total failure; every mail is then treated as failed
            // and left unsent.
            failed = e.getFailed();
            if (e.getFailed().isEmpty()) {
                failed = unsent;
                s_log.error(e);
            } else {
                for (Mail mail : e.getFailed()) {
                    Throwable cause = e.getCause(mail);
                    s_log.error("Failed to deliver mail: " + mail, cause);
                    String error = cause.getMessage();
                    if (error == null) {
                        error = cause.toString();
                    }
                    try {
                        mail.addRetryCount();
                        mail.setError(error);
                        // Storing again persists the new error and retry count; a mail with no
                        // sent date goes back to unsent.
                        getMailBox().put(mail);
                    } catch (MailException e2) {
                        s_log.error(e2);
                    }
                }
            }
        } finally {
            // Runs on success and failure alike; mails not listed as failed are taken as
            // delivered.
            for (Mail mail : unsent) {
                if (failed != null && failed.contains(mail)) {
                    continue;
                }
                // Mails past their retry limit are stored again rather than marked sent, so they
                // stay unsent.
                if (!mail.isAllowToSend()) {
                    try {
                        getMailBox().put(mail);
                    } catch (MailException e2) {
                        s_log.error(e2);
                    }
                    continue;
                }
                try {
                    mail.clearError();
                    // Uses the mailbox read at the start so a mailbox swapped mid-run does not
                    // receive this mail.
                    mailBox.markSent(mail);
                } catch (MailException e) {
                    s_log.error(e);
                }
            }
        }
    }

    /**
     * Return the last time the service executed.
     * 
     * @return The last time the service executed
     */
    public Date getLastExecuted() {
        return _lastExecuted;
    }

    /**
     * Returns a description of the mailbox used.
     * 
     * @return A description of the mailbox used
     */
    public String getMailBoxDescription() {

        // Reads the field directly, bypassing synchronization.
        if (_mailBox == null) {
            return MailMessages.MAILBOX_HAS_NOT_YET_BEEN_INITIALIZED.translate();
        }
        return _mailBox.toString();
    }

    /**
     * Returns a description of the mail delivery service used.
     * 
     * @return A description of the mail delivery service used
     */
    public String getDeliveryServiceDescription() {
        return _deliveryService.toString();
    }

    /**
     * @see MailDeliveryService#validate
     */
    public void validate() throws ValidationException {
        getDeliveryService().validate();
    }

    /**
     * Get a collection of the mail in the mail box.
     * 
     * @param includeUnsent Whether to include unsent mail
     * @param includeSent Whether to include sent mail
     * @return The collection of mail
     */
    public Collection<Mail> getMail(boolean includeUnsent, boolean includeSent) throws MailException {
        return getMailBox().get(includeUnsent, includeSent);
    }
}
