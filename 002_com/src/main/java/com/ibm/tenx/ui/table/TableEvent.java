package com.ibm.tenx.ui.table;

import java.util.EventObject;

/**
 * The rows, page or totals of a table changed.
 */
public class TableEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    public TableEvent(InternalTable source)
    {
        super(source);
    }

    /**
     * The source is the internal table; this returns the table it belongs to.
     */
    public Table getTable()
    {
        return ((InternalTable)getSource()).getTable();
    }
}
