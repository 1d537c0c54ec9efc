package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.exception.ValidationException;

import java.io.Serializable;

/**
 * A rule a field's value must meet.
 */
public interface FieldValidator extends Serializable
{
    /**
     * @param field The field.
     * @param value The field's value (not empty).
     * @throws ValidationException If the value breaks the rule.
     */
    public void validate(Field<?> field, Object value) throws ValidationException;
}
