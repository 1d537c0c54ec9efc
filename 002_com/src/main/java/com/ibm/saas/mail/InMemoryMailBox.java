/*
 * Holds mail in two in-memory lists. Unsent mail waits in one list until markSent moves it to the
 * other. put hands already-sent mail to markSent; otherwise it queues the mail once and refuses
 * new mail when the unsent list is full. markSent drops the oldest sent entries so the sent list
 * stays within the same size cap. The public methods are synchronized on the instance, so both
 * lists change under one lock.
 */
package com.ibm.saas.mail;

import com.ibm.tenx.core.CoreMessages;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A simple in-memory mailbox implementation that keeps a list of all unsent mail, as well as a limited number of sent mail.
 */
public class InMemoryMailBox implements MailBox {
    private List<Mail> _unsent = new ArrayList<>();
    private List<Mail> _sent = new ArrayList<>();
    /**
     * One cap, applied separately to the unsent list and the sent list.
     */
    private int _size;

    /**
     * Create a new in-memory mailbox.
     */
    public InMemoryMailBox(int size) {
        _size = size;
    }

    /**
     * @see MailBox#put
     */
    @Override
    public synchronized void put(Mail mail) throws MailException {
        if (mail.isSent()) {
            markSent(mail);
        } else if (!_unsent.contains(mail)) {
            // With a cap of 2 and two mails queued, a third distinct mail throws.
            if (_unsent.size() >= _size) {
                throw new MailException(CoreMessages.MAILBOX_IS_FULL);
            }
            _unsent.add(mail);
        }
    }

    /**
     * @see MailBox#markSent
     */
    @Override
    public synchronized void markSent(Mail mail) throws MailException {
        _unsent.remove(mail);
        // Removes from the front, the oldest, until there is room. For example, with a cap of 3
        // and 3 sent, one is dropped and the add brings it back to 3. With a cap of 0 or less, the
        // isEmpty check ends the loop.
        while (!_sent.isEmpty() && _sent.size() >= _size) {
            _sent.remove(0);
        }
        if (mail.getDateSent() == null) {
            mail.setDateSent(new Date());
        }
        mail.setError(null);
        _sent.add(mail);
    }

    /**
     * @see MailBox#get
     */
    @Override
    public synchronized List<Mail> get(boolean includeUnsent, boolean includeSent) throws MailException {
        List<Mail> list = new ArrayList<>();
        if (includeUnsent) {
            list.addAll(_unsent);
        }
        if (includeSent) {
            list.addAll(_sent);
        }
        return list;
    }

    @Override
    public String toString() {
        return CoreMessages.IN_MEMORY_MAILBOX_DESCRIPTION.args(_size).translate();
    }
}
