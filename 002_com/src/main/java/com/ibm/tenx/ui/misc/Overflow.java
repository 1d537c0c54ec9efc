package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * What the browser does with content larger than its component.
 */
public enum Overflow implements ComponentProperty
{
    VISIBLE,
    HIDDEN,
    SCROLL,
    AUTO;

    public Value toValue()
    {
        // Sent as the lower-case CSS keyword, e.g. AUTO becomes "auto".
        return new StringValue(name().toLowerCase().replace('_', '-'));
    }
}
