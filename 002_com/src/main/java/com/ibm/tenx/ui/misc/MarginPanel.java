package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;

/**
 * Shows one component with the standard margin around it.
 */
public class MarginPanel extends FlowPanel
{
    /**
     * The standard margin every MarginPanel passes to setMargin.
     */
    private static final int MARGIN = 10;

    public MarginPanel(Component content)
    {
        setMargin(MARGIN);
        add(content);
    }
}
