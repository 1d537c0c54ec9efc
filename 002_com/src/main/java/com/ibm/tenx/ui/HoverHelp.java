package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * Help text (or a component) that pops up while the mouse is over its parent.
 */
public class HoverHelp extends Component
{
    /**
     * content may be text or a component.
     */
    public HoverHelp(Object content)
    {
        setContent(content);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.HOVER_HELP;
    }

    /**
     * Replaces whatever pops up; the last call wins.
     */
    public void setContent(Object content)
    {
        set(Property.CONTENT, content);
    }

    public Object getContent()
    {
        return get(Property.CONTENT);
    }
}
