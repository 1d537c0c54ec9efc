/*
 * Formats a value as one of two display strings: a Boolean true gives the true text, and
 * everything else, including null and non-Boolean objects, gives the false text. Parsing is not
 * supported.
 */
package com.ibm.saas.core.format;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.util.StringUtil;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public class BooleanFormat extends Format {
    private String _trueDisplay;
    private String _falseDisplay;

    /**
     * Defaults to the yes and no messages, which are converted to strings once, at construction.
     */
    public BooleanFormat() {
        this(CoreMessages.YES, CoreMessages.NO);
    }

    public BooleanFormat(Object trueDisplay, Object falseDisplay) {
        _trueDisplay = StringUtil.toString(trueDisplay);
        _falseDisplay = StringUtil.toString(falseDisplay);
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (obj instanceof Boolean == false || (Boolean) obj == false) {
            toAppendTo.append(_falseDisplay);
        } else {
            toAppendTo.append(_trueDisplay);
        }
        return toAppendTo;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        throw new UnsupportedOperationException();
    }
}
