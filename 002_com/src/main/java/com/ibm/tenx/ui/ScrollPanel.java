/*
 * Wraps one child component in a panel that scrolls when the child overflows it; the child is the
 * CONTENT property and the border flag a misc setting, both set by the constructors before
 * overflow is set.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.Overflow;

/**
 * Shows one component in a scrollable area (with a border unless turned off).
 */
public class ScrollPanel extends Component
{
    public ScrollPanel(Component content)
    {
        this(content, true);
    }

    public ScrollPanel(Component content, boolean borderVisible)
    {
        setContent(content);
        setBorderVisible(borderVisible);
        // AUTO overflow shows scrollbars only when the content is larger than the panel.
        setOverflow(Overflow.AUTO);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.SCROLL_PANEL;
    }

    public void setContent(Component content)
    {
        set(Property.CONTENT, content);
    }

    public Component getContent()
    {
        return (Component)get(Property.CONTENT);
    }

    public void setBorderVisible(boolean borderVisible)
    {
        setMisc("borderVisible", borderVisible);
    }
}
