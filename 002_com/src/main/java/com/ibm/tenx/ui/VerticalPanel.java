package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * A panel that stacks its children top to bottom.
 */
public class VerticalPanel extends Panel
{
    /**
     * Leaves the spacing property unset; the int constructor sets it in pixels.
     */
    public VerticalPanel()
    {
    }

    /**
     * A panel with space between its children.
     *
     * @param spacing The space (pixels).
     */
    public VerticalPanel(int spacing)
    {
        set(com.ibm.tenx.ui.gwt.shared.property.Property.SPACING, spacing);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.VERTICAL_PANEL;
    }
}
