/*
 * Lists border line styles; toValue sends each as lowercase CSS text, e.g. DOUBLE becomes
 * "double".
 */
package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * Style of a border line.
 */
public enum BorderStyle implements ComponentProperty
{
    NONE,
    SOLID,
    DOTTED,
    DASHED,
    DOUBLE;

    public Value toValue()
    {
        return new StringValue(name().toLowerCase().replace('_', '-'));
    }
}
