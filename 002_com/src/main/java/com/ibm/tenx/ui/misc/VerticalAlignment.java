/*
 * Vertical alignments a component can take, each sent to the browser as its lower-case name, so
 * MIDDLE becomes "middle".
 */
package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * Vertical alignment of content.
 */
public enum VerticalAlignment implements ComponentProperty
{
    TOP,
    MIDDLE,
    BOTTOM;

    public Value toValue()
    {
        return new StringValue(name().toLowerCase().replace('_', '-'));
    }
}
