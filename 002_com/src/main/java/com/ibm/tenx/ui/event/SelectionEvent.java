package com.ibm.tenx.ui.event;

import java.util.EventObject;

/**
 * The selection of a component changed.
 */
public class SelectionEvent extends EventObject
{
    public SelectionEvent(Object source)
    {
        // The event carries only its source, so listeners read the new selection from it.
        super(source);
    }
}
