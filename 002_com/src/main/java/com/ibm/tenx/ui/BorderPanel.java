package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * A dock panel whose regions size to their content (north/south/east/west around a center).
 */
public class BorderPanel extends DockPanel
{
    public BorderPanel()
    {
    }

    @Override
    protected ComponentType getType()
    {
        // Only the component type sent to the browser differs from DockPanel.
        return ComponentType.BORDER_PANEL;
    }
}
