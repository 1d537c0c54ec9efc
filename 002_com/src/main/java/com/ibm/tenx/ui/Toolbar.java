/*
 * Lays out controls in a bar with a left and a right part: add appends to the LEFT element list,
 * addRight to the RIGHT one, and remove goes through removeChild.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A row of buttons and other controls, with a left and a right part.
 */
public class Toolbar extends Component
{
    public enum ToolbarStyle
    {
        DEFAULT,
        PLAIN
    }

    public Toolbar()
    {
        this(ToolbarStyle.DEFAULT);
    }

    public Toolbar(ToolbarStyle style)
    {
        // The style becomes a CSS class, TOOLBAR_DEFAULT or TOOLBAR_PLAIN.
        addStyle("TOOLBAR_" + style.name());
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.TOOLBAR;
    }

    public void add(Component c)
    {
        addElement(Property.LEFT, c);
    }

    public void addRight(Component c)
    {
        addElement(Property.RIGHT, c);
    }

    public void remove(Component c)
    {
        removeChild(c);
    }
}
