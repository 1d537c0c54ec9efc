/*
 * Shows enum constants as a label built from each constant's name. The lookup uses the value's
 * toString, so any object whose toString equals a constant's toString gets that label. Unmatched
 * values and null append nothing, and parsing is unsupported.
 */
package com.ibm.saas.core.format;

import com.ibm.saas.core.util.StringUtil;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Map;

public class EnumFormat<E extends Enum<?>> extends Format {
    private Map<String, String> _displayValuesByConstant = new HashMap<String, String>();

    public EnumFormat(Class<E> enumClass) {
        for (E e : enumClass.getEnumConstants()) {
            // The key comes from toString(), which an enum may override, while the label comes
            // from name().
            _displayValuesByConstant.put(e.toString(), StringUtil.toString(StringUtil.createLabel(e.name())));
        }
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (obj != null) {
            String displayValue = _displayValuesByConstant.get(obj.toString());
            if (displayValue != null) {
                toAppendTo.append(displayValue);
            }
        }
        return toAppendTo;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        throw new UnsupportedOperationException();
    }
}
