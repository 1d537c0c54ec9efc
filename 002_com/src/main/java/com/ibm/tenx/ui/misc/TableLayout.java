package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * Table layout algorithm: AUTO sizes columns to content, FIXED uses the set widths.
 */
public enum TableLayout implements ComponentProperty
{
    AUTO,
    FIXED;

    public Value toValue()
    {
        // Sent as the upper-case name, "AUTO" or "FIXED".
        return new StringValue(name());
    }
}
