/*
 * Horizontal alignments a component can take, each sent to the browser as a string value.
 */
package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * Horizontal alignment of content.
 */
public enum HorizontalAlignment implements ComponentProperty
{
    LEFT,
    CENTER,
    RIGHT,
    JUSTIFY;

    public Value toValue()
    {
        // JUSTIFY becomes "justify"; any underscore would turn into a hyphen.
        return new StringValue(name().toLowerCase().replace('_', '-'));
    }
}
