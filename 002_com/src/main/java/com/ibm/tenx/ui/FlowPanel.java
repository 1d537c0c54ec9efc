package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * A panel whose children flow like text (left to right, wrapping).
 */
public class FlowPanel extends Panel
{
    public FlowPanel()
    {
    }

    /**
     * The browser type alone gives the flowing layout.
     */
    @Override
    protected ComponentType getType()
    {
        return ComponentType.FLOW_PANEL;
    }
}
