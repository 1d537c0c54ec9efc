package com.ibm.tenx.db.metadata.validator;

import com.ibm.saas.core.exception.ValidationException;

/**
 * Checks the value of an attribute.
 */
public interface Validator
{
    /**
     * @param value the (non-null) value
     * @param name the name of the attribute the value is for
     * @throws ValidationException if the value is not valid
     */
    public void validate(Object value, String name) throws ValidationException;
}
