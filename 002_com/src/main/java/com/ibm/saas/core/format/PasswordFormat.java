/*
 * Masks a value with one asterisk per char of its toString and hands input text back unparsed.
 */
package com.ibm.saas.core.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

public class PasswordFormat extends Format {

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (obj != null) {
            // For example, "secret" becomes "******". Null appends nothing.
            for (char c : obj.toString().toCharArray()) {
                toAppendTo.append('*');
            }
        }
        return toAppendTo;
    }

    /**
     * Overridden because the two-argument version never advances the position, which would make
     * the inherited version throw.
     */
    @Override
    public Object parseObject(String source) throws ParseException {
        // do nothing
        return source;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // do nothing
        return source;
    }
}
