package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * A panel that lines its children up left to right.
 */
public class HorizontalPanel extends Panel
{
    /**
     * No spacing is set, so the browser's default applies.
     */
    public HorizontalPanel()
    {
    }

    /**
     * A panel with space between its children.
     *
     * @param spacing The space (pixels).
     */
    public HorizontalPanel(int spacing)
    {
        set(com.ibm.tenx.ui.gwt.shared.property.Property.SPACING, spacing);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.HORIZONTAL_PANEL;
    }
}
