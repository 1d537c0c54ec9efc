package com.ibm.tenx.app.ui.form.field;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.metadata.validator.Validator;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldValidator;

/**
 * Checks a field's value with a metadata validator (the attribute's validator), naming the value
 * by the field's label. An empty value is left to the required check.
 */
public class AttributeFieldValidator
    implements FieldValidator
{
    private static final long serialVersionUID = 1L;

    private final Validator _validator;
    private final Object _label;

    public AttributeFieldValidator(Validator validator, Object label)
    {
        _validator = validator;
        _label = label;
    }

    @Override
    public void validate(Field<?> field, Object value)
        throws ValidationException
    {
        // Blank or whitespace-only strings count as empty, so the metadata validator never sees
        // them and an optional blank field passes.
        if (value == null || (value instanceof String && ((String)value).trim().length() == 0))
        {
            return;
        }
        // The label is turned into text at each check, and it names the value in the validator's
        // message.
        _validator.validate(value, StringUtil.toString(_label));
    }
}
