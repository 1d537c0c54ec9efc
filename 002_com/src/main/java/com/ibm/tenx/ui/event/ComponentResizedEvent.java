/*
 * Signals a size change through its source only; no size is carried.
 */
package com.ibm.tenx.ui.event;

import java.util.EventObject;

/**
 * A component changed size.
 */
public class ComponentResizedEvent extends EventObject
{
    public ComponentResizedEvent(Object source)
    {
        super(source);
    }
}
