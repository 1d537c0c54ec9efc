package com.ibm.saas.core.exception;

import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An exception that can be populated with multiple reasons so that the client can display the entire list of invalid fields.  Can also be nested within other ValidationExceptions, allowing us to organize error messages.
 */
public class ValidationException extends BaseException {

    private List<ValidationException> _causes = new ArrayList<ValidationException>();
    private JSONObject _errors;

    /**
     * Constructor.
     */
    public ValidationException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param msg The exception message.
     */
    public ValidationException(Object msg) {
        // Passing a Throwable makes it the cause. Anything else is parsed by init so that
        // collections and JSON become separate reasons or causes.
        super(msg instanceof Throwable ? (Throwable) msg : null);
        if (!(msg instanceof Throwable)) {
            init(msg, null);
        }
    }

    /**
     * Constructor.
     * 
     * @param msg The exception message.
     * @param cause The exception cause.
     */
    public ValidationException(Object msg, Throwable cause) {
        super(msg, cause);
        // Plain strings and Messages were already recorded as a reason by super, so only the cause
        // is processed, to avoid a duplicate reason.
        if (msg instanceof String || msg instanceof Message) {
            init(null, cause);
        }
        else {
            init(msg, cause);
        }
    }

    @SuppressWarnings("unchecked")
    private void init(Object msg, Throwable cause) {
        if (msg instanceof JSONObject) {
            _errors = (JSONObject) msg;
            // The JSON object serves both as field-level errors and, in compact form, as the text
            // of a reason.
            addReason(((JSONObject) msg).toCompactString());
        }
        else if (msg instanceof Collection) {
            for (Object e : (Collection<Object>) msg) {
                if (e instanceof ValidationException) {
                    // Nested validation exceptions are kept as causes so that getMessage can
                    // include their messages.
                    _causes.add((ValidationException) e);
                }
                else {
                    addReason(StringUtil.toString(e));
                }
            }
        }
        else if (msg instanceof ValidationException) {
            _causes.add((ValidationException) msg);
        }
        else if (msg != null) {
            addReason(StringUtil.toString(msg));
        }

        if (cause instanceof ValidationException) {
            _causes.add((ValidationException) cause);
        }
    }

    /**
     * @return The list of validation exceptions that are the causes of this exception (if any).
     */
    public List<ValidationException> getCauses() {
        return _causes;
    }

    /**
     * Adds a cause to this validation exception.
     * 
     * @param cause The validation exception that's the cause.
     */
    public void add(ValidationException cause) {
        // A leaf cause is added directly. A grouping exception with causes but no reasons is
        // flattened into its sub-causes. One with reasons is kept, and its reasons are copied onto
        // this exception as well.
        if (cause.getCauses().isEmpty()) {
            _causes.add(cause);
        }
        else {
            if (cause.getReasons().isEmpty()) {
                for (ValidationException subCause : cause.getCauses()) {
                    add(subCause);
                }
            }
            else {
                _causes.add(cause);
                for (String reason : cause.getReasons()) {
                    addReason(reason);
                }
            }
        }
    }

    /**
     * @return True if the exception contains no reasons or causes.
     */
    public boolean isEmpty() {
        return getReasons().isEmpty() && _causes.isEmpty();
    }

    /**
     * @see com.ibm.saas.core.exception.BaseException#getMessage()
     */
    @Override
    public String getMessage() {
        StringBuffer sb = new StringBuffer();
        for (String reason : getReasons()) {
            // Joins with a space after a sentence ending in a period, otherwise with "; ". For
            // example, "A." and "B" become "A. B", while "A" and "B" become "A; B".
            if (sb.length() > 0) {
                if (sb.toString().endsWith(".")) {
                    sb.append(" ");
                }
                else {
                    sb.append("; ");
                }
            }
            sb.append(reason);
        }

        for (ValidationException cause : getCauses()) {
            if (sb.length() > 0) {
                if (sb.toString().endsWith(".")) {
                    sb.append(" ");
                }
                else {
                    sb.append("; ");
                }
            }
            sb.append(cause.getLocalizedMessage());
        }

        if (sb.length() == 0) {
            // With no reasons and no causes, this falls back to BaseException's message, which is
            // an empty string here.
            return super.getMessage();
        }
        return sb.toString();
    }

    /**
     * Sets a JSON object containing <code>[field-name]:[field-error]</code> pairs that provide details on each field that had an error.
     * 
     * @param errors The field errors.
     */
    public void setErrors(JSONObject errors) {
        _errors = errors;
    }

    /**
     * @return The errors object set on this exception (if any).  Can return null.
     */
    public JSONObject getErrors() {
        return _errors;
    }
}
