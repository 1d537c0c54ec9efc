package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A component built from other components: it wraps one root component (its only child, property
 * CONTENT) and shows it as itself.
 */
public abstract class Composite extends Component
{
    protected Composite(Component root)
    {
        // The root is kept only in the CONTENT property, and getCompositeRoot reads it back from
        // there. Setting CONTENT by any other route replaces the root.
        setCompositeRoot(root);
    }

    @Override
    protected ComponentType getType()
    {
        // The browser shows it as a plain panel holding the root.
        return ComponentType.PANEL;
    }

    public Component getCompositeRoot()
    {
        return (Component)get(Property.CONTENT);
    }

    protected void setCompositeRoot(Component root)
    {
        set(Property.CONTENT, root);
    }
}
