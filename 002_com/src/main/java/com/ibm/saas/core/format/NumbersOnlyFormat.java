/*
 * Parses text into a BigDecimal through NumberUtil and has a check that input holds only digits.
 */
package com.ibm.saas.core.format;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.util.NumberUtil;

import java.text.ParseException;
import java.text.ParsePosition;

public class NumbersOnlyFormat extends AbstractFormat {

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // On success the whole string counts as consumed. On failure the position gets the
        // exception's error offset and null is returned, which is how the Format contract signals
        // a failed parse.
        try {
            Object value = parseObject(source);
            pos.setIndex(source.length());
            return value;
        } catch (ParseException e) {
            pos.setErrorIndex(e.getErrorOffset());
        }
        return null;
    }

    @Override
    public Object parseObject(String source) throws ParseException {
        try {
            // Any Throwable from the conversion becomes a ParseException at offset 0, so the
            // two-argument version always reports error index 0.
            return NumberUtil.toBigDecimal(source);
        } catch (Throwable t) {
            throw new ParseException(CoreMessages.X_IS_NOT_A_VALID_Y.args(source, CoreMessages.NUMBER.toLowerCase()).translate(), 0);
        }
    }

    @Override
    protected void parse(String source) throws ParseException {
        int length = source.length();
        for (int i = 0; i < length; i++) {
            // Signs, decimal points and separators fail too, so "12.5" fails at offset 2.
            if (!Character.isDigit(source.codePointAt(i))) {
                throw new ParseException(CoreMessages.INVALID_CHARACTER_FOR_THIS_FIELD.args(source.charAt(i)).translate(), i);
            }
        }
    }
}
