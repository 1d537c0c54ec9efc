/*
 * Shows values lowercased with the current Context locale and rejects input that has any character
 * that is not lowercase. Non-String values are formatted through toString, and null appends
 * nothing.
 */
package com.ibm.saas.core.format;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.CoreMessages;

import java.text.FieldPosition;
import java.text.ParseException;

public class LowerCaseFormat extends AbstractFormat {

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (obj != null) {
            if (obj instanceof String) {
                // Lowercasing depends on the locale, so the same text can map differently from one
                // context to another.
                toAppendTo.append(((String) obj).toLowerCase(Context.currentContext().getLocale()));
            } else {
                toAppendTo.append(obj.toString().toLowerCase(Context.currentContext().getLocale()));
            }
        }
        return toAppendTo;
    }

    @Override
    protected void parse(String source) throws ParseException {
        // Digits, spaces and punctuation fail too. The error offset is the index of the first
        // rejected character, and an empty string passes.
        int length = source.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isLowerCase(source.codePointAt(i))) {
                throw new ParseException(CoreMessages.INVALID_CHARACTER_FOR_THIS_FIELD.args(source.charAt(i)).translate(), i);
            }
        }
    }
}
