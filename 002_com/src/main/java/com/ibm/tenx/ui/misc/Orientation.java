package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * Direction in which a component lays out its parts.
 */
public enum Orientation implements ComponentProperty
{
    HORIZONTAL,
    VERTICAL;

    public Value toValue()
    {
        // Sent as the upper-case constant name, e.g. "VERTICAL", not lower-cased like the CSS
        // enums.
        return new StringValue(name());
    }
}
