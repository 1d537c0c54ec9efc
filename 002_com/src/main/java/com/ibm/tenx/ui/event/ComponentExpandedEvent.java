/*
 * Records the component that changed and whether it is now expanded.
 */
package com.ibm.tenx.ui.event;

import java.util.EventObject;

/**
 * A collapsable component was expanded or collapsed (see isExpanded).
 */
public class ComponentExpandedEvent extends EventObject
{
    private boolean _expanded;

    /**
     * The one-argument form reports an expansion, so a collapse must pass false.
     */
    public ComponentExpandedEvent(Object source)
    {
        this(source, true);
    }

    public ComponentExpandedEvent(Object source, boolean expanded)
    {
        super(source);
        _expanded = expanded;
    }

    public boolean isExpanded()
    {
        return _expanded;
    }
}
