package com.ibm.tenx.ui.event;

/**
 * Told when the user moves a table column.
 */
public interface ColumnRepositionedListener extends EventListener
{
    /**
     * Called after a move. The event tells neither the column nor the new position.
     */
    void columnRepositioned(ColumnEvent e);
}
