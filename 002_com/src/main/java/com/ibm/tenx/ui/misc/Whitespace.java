/*
 * Ways the browser may treat white space in text, each sent as its lower-case name with
 * underscores as hyphens.
 */
package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * How white space in text is handled.
 */
public enum Whitespace implements ComponentProperty
{
    NORMAL,
    NOWRAP,
    PRE,
    PRE_WRAP;

    public Value toValue()
    {
        // PRE_WRAP becomes "pre-wrap".
        return new StringValue(name().toLowerCase().replace('_', '-'));
    }
}
