package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * Glyphs that change with the state of their component (e.g. the caret of an expandable panel).
 */
public enum DynamicIconDefinition implements ComponentProperty
{
    CARET_DOWN,
    CARET_RIGHT,
    CARET_UP;

    public Value toValue()
    {
        // E.g. CARET_DOWN becomes "icon-dynamic-caret-down".
        return new StringValue("icon-dynamic-" + name().toLowerCase().replace('_', '-'));
    }
}
