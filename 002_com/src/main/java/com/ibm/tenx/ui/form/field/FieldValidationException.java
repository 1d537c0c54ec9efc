package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.exception.ValidationException;

/**
 * A field's value is not valid; it may name the field (or its label) the message is about.
 */
public class FieldValidationException extends ValidationException
{
    private static final long serialVersionUID = 1L;

    /**
     * This is null when the exception is built from a message alone.
     */
    private Object _field;

    public FieldValidationException(Object message)
    {
        super(message);
    }

    /**
     * @param field The field, or its label.
     * @param message The message.
     */
    public FieldValidationException(Object field, Object message)
    {
        super(message);
        // This may be the field or its label, so callers must handle either type.
        _field = field;
    }

    /**
     * The field (or the field's label) the message is about, or null.
     *
     * @return The field or label.
     */
    public Object getField()
    {
        return _field;
    }
}
