package com.ibm.tenx.ui.event;

import java.util.EventObject;

/**
 * The user scrolled to the end of a component.
 */
public class ScrollEvent extends EventObject
{
    public ScrollEvent(Object source)
    {
        // The source is the component that was scrolled to its end.
        super(source);
    }
}
