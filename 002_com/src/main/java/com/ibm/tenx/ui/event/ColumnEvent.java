package com.ibm.tenx.ui.event;

import java.util.EventObject;

/**
 * A table column was resized or moved.
 */
public class ColumnEvent extends EventObject
{
    /**
     * Carries only its source; there is no column, size or position.
     */
    public ColumnEvent(Object source)
    {
        super(source);
    }
}
