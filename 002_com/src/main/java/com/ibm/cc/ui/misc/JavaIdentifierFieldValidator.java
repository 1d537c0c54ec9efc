/*
 * Accepts a dotted name only if every dot-separated segment equals, ignoring case, the Java
 * identifier StringUtil builds from it.
 */
package com.ibm.cc.ui.misc;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldValidator;

public class JavaIdentifierFieldValidator
    implements FieldValidator
{
    /**
     * Label placed as the Y in the error message.
     */
    private Object _name;

    public JavaIdentifierFieldValidator(Object name){
        _name = name;
    }

    public void validate(Field<?> field, Object value)
        throws ValidationException
    {
        String s = StringUtil.toString(value);

        // String.split drops trailing empty strings, so "a.b." is checked as just a and b.
        for(String element : s.split("\\."))
        {
            if(!StringUtil.createJavaIdentifier(element, false).equalsIgnoreCase(element))
            {
                throw new ValidationException(UIMessages.X_IS_NOT_A_VALID_Y.args(value, _name));
            }
        }
    }
}
