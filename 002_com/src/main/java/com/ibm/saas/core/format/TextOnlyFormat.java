/*
 * Checks that input is made only of letters. The first non-letter, such as a digit or space,
 * raises a ParseException at its index, while empty input passes.
 */
package com.ibm.saas.core.format;

import com.ibm.saas.core.CoreMessages;

import java.text.ParseException;

public class TextOnlyFormat extends AbstractFormat {

    @Override
    protected void parse(String source) throws ParseException {
        int length = source.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isLetter(source.codePointAt(i))) {
                throw new ParseException(CoreMessages.INVALID_CHARACTER_FOR_THIS_FIELD.args(source.charAt(i)).translate(), i);
            }
        }
    }
}
