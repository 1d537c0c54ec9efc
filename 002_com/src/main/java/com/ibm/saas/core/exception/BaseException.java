package com.ibm.saas.core.exception;

import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class of all platform exceptions.  Captures one or more reasons for the exception.
 */
public class BaseException extends Exception {
    private static final long serialVersionUID = 5241277730612163767L;

    private List<String> _reasons = new ArrayList<String>();
    private Message _logMsg;
    private Integer _errorCode;

    /**
     * Constructor.
     */
    public BaseException() {
        this((String) null, null);
    }

    /**
     * Constructor.
     * 
     * @param reason The reason for the exception.
     */
    public BaseException(Object reason) {
        this(StringUtil.toString(reason), null);
    }

    /**
     * Constructor.
     * 
     * @param cause The cause of the exception.
     */
    public BaseException(Throwable cause) {
        this((String) null, cause);
    }

    /**
     * Constructor.
     * 
     * @param reason The reason for the exception.
     * @param cause The cause of the exception.
     */
    public BaseException(Object reason, Throwable cause) {
        // Don't pass in the reason since we might be passing in a Message object.
        super(null, cause);

        if (reason == null && cause != null) {
            // With no reason given, the cause's message becomes the single reason.
            reason = cause.getMessage();
        }

        if (reason != null && StringUtil.toString(reason) != null) {
            _reasons.add(StringUtil.toString(reason));
        }

        if (reason instanceof Message) {
            // Keeps the Message object so it can be logged separately from the user-facing text.
            _logMsg = (Message) reason;
        }
    }

    /**
     * Constructor.
     * 
     * @param reasons The reasons for the exception.
     */
    public BaseException(List<Object> reasons) {
        // The superclass message is the list's string form, but getMessage is overridden and reads
        // the reasons instead.
        super("" + reasons);
        if (reasons != null) {
            for (Object reason : reasons) {
                _reasons.add(StringUtil.toString(reason));
            }
        }
    }

    /**
     * Adds a reason to this exception.
     * 
     * @param reason The reason to add.
     */
    public void addReason(Object reason) {
        _reasons.add(StringUtil.toString(reason));
    }

    /**
     * @return The list of reasons for this exception.
     */
    public List<String> getReasons() {
        // Returns the live list, so changes made by callers affect this exception.
        return _reasons;
    }

    /**
     * @see java.lang.Throwable#getMessage()
     */
    @Override
    public String getMessage() {
        if (_reasons.isEmpty()) {
            return "";
        }
        else if (_reasons.size() == 1) {
            return _reasons.get(0);
        }
        // Several reasons come out in list form, such as "[a, b]".
        return _reasons.toString();
    }

    /**
     * @return The message to be logged, or null if not set.
     */
    public Message getLogMessage() {
        return _logMsg;
    }

    /**
     * Sets the error code that will be sent back to the user.  400 by default.
     * 
     * @param errorCode The error code.
     */
    public void setErrorCode(int errorCode) {
        _errorCode = errorCode;
    }

    /**
     * @return The error code, or 400 if not set.
     */
    public int getErrorCode() {
        if (_errorCode == null) {
            // An unset code means 400, a client error.
            return 400;
        }
        return _errorCode;
    }

}
