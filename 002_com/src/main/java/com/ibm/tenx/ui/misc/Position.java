/*
 * CSS positions a component can take, each sent to the browser as its lower-case name, so FIXED
 * becomes "fixed".
 */
package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * CSS positioning of a component.
 */
public enum Position implements ComponentProperty
{
    STATIC,
    RELATIVE,
    ABSOLUTE,
    FIXED;

    public Value toValue()
    {
        return new StringValue(name().toLowerCase().replace('_', '-'));
    }
}
