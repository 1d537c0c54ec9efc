/*
 * Formats a value by looking it up in a map filled through setKeyValue and appending the string
 * form of the mapped value. Parsing hands the input text back unchanged.
 */
package com.ibm.saas.core.format;

import com.ibm.saas.core.util.StringUtil;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Map;

public class KeyValueFormat extends Format {
    private Map<Object, Object> _valuesByKey = new HashMap<Object, Object>();

    public void setKeyValue(Object key, Object value) {
        // Keys match by equals and hashCode, and setting an existing key replaces its value.
        _valuesByKey.put(key, value);
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (obj != null) {
            String value = StringUtil.toString(_valuesByKey.get(obj));
            // The result is appended only when StringUtil.toString gives non-null, so null input
            // appends nothing.
            if (value != null) {
                toAppendTo.append(value);
            }
        }
        return toAppendTo;
    }

    /**
     * Overridden because the two-argument version never advances the position, which would make
     * the inherited Format.parseObject(String) throw.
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
