/*
 * Validation error for an empty required field; its message names the field by its label, or by
 * its name when the label is null.
 */
package com.ibm.tenx.ui.form.field;

import com.ibm.tenx.ui.UIMessages;

/**
 * A required field has no value.
 */
public class RequiredFieldException extends FieldValidationException
{
    private static final long serialVersionUID = 1L;

    public RequiredFieldException(Field<?> field)
    {
        super(field, UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(field.getLabel() != null ? field.getLabel() : field.getName()));
    }
}
