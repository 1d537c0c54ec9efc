package com.ibm.saas.mail;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents an error delivering mail.
 * 
 */
public class MailException extends BaseException {
    /**
     * Keyed by Mail identity, since Mail does not override equals or hashCode.
     */
    private Map<Mail, Throwable> _failuresByMail = new HashMap<>();

    public MailException(Object reason) {
        super(reason);
    }

    public MailException(Throwable cause) {
        super(cause);
    }

    public MailException(Object mailOrReason, Throwable cause) {
        super(mailOrReason, cause);
        // Only a Mail reason is recorded as a per-mail failure; any other reason leaves getFailed
        // empty.
        if (mailOrReason instanceof Mail) {
            addFailure((Mail) mailOrReason, cause);
        }
    }

    /**
     * Register a mail that failed with the given cause.
     * 
     * @param mail The mail that failed
     * @param cause The cause of the failure
     */
    public void addFailure(Mail mail, Throwable cause) {
        _failuresByMail.put(mail, cause);
    }

    /**
     * Get the mail that failed to send.
     * 
     * @return The failed mail
     */
    public Collection<Mail> getFailed() {
        // A live view of the map keys, not a copy.
        return _failuresByMail.keySet();
    }

    /**
     * Get the cause of the exception for a particular mail.
     * 
     * @param mail The mail
     * @return The cause of the exception
     * @throws BaseRuntimeException If the mail did not fail
     */
    public Throwable getCause(Mail mail) {
        if (!_failuresByMail.containsKey(mail)) {
            throw new BaseRuntimeException("Given mail did not fail!");
        }
        return _failuresByMail.get(mail);
    }
}
