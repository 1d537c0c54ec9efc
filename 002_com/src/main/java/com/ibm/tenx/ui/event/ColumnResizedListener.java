package com.ibm.tenx.ui.event;

/**
 * Told when the user resizes a table column.
 */
public interface ColumnResizedListener extends EventListener
{
    /**
     * Called after a resize. The event tells neither the column nor the new width.
     */
    void columnResized(ColumnEvent e);
}
