package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * Empty space of a given width and height (pixels).
 */
public class Spacer extends Component
{
    public Spacer(int width, int height)
    {
        // Only the size is set; the spacer has no content.
        setWidth(width);
        setHeight(height);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.SPACER;
    }
}
