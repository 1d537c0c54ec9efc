/*
 * Shows a label as a heading whose level is stored in the SIZE property.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A heading (h1, h2, ...) with a text.
 */
public class Heading extends Label
{
    public Heading(Object text, int level)
    {
        super(text);
        set(Property.SIZE, level);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.HEADING;
    }

    public int getLevel()
    {
        // Returns 1 if SIZE was never set.
        return getInt(Property.SIZE, 1);
    }
}
