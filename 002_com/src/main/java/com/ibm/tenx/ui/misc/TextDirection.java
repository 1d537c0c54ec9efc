package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * Direction of text on a page (the HTML dir attribute).
 */
public enum TextDirection implements ComponentProperty
{
    LEFT_TO_RIGHT("ltr"),
    RIGHT_TO_LEFT("rtl"),
    CONTEXTUAL("auto");

    private String _dir;

    private TextDirection(String dir)
    {
        _dir = dir;
    }

    public Value toValue()
    {
        // Sends the dir attribute value, e.g. CONTEXTUAL gives "auto", not the constant name.
        return new StringValue(_dir);
    }
}
