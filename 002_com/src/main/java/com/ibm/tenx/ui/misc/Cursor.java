/*
 * Lists pointer shapes; toValue lowercases each name and turns underscores into hyphens, e.g.
 * NOT_ALLOWED becomes "not-allowed".
 */
package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * Mouse pointer shape over a component.
 */
public enum Cursor implements ComponentProperty
{
    DEFAULT,
    POINTER,
    MOVE,
    TEXT,
    WAIT,
    HELP,
    NOT_ALLOWED;

    public Value toValue()
    {
        return new StringValue(name().toLowerCase().replace('_', '-'));
    }
}
