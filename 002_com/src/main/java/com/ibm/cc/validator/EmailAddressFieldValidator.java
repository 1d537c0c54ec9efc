/*
 * Passes the string form of the field value to ValidateUtil, with a rejection message made of the
 * translated prefix followed by the address itself.
 */
package com.ibm.cc.validator;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldValidator;

/**
 * Accepts a field value that is one valid email address.
 */
public class EmailAddressFieldValidator implements FieldValidator
{
    private static final long serialVersionUID = 1L;

    @Override
    public void validate(Field<?> field, Object value) throws ValidationException
    {
        String address = (value == null) ? null : value.toString();
        // A null value is still passed on, and string concatenation makes its message end in
        // "null".
        ValidateUtil.validateEmailAddress(address, Messages.INVALID_EMAIL_ADDRESS__ADDRESS.translate() + " " + address);
    }
}
