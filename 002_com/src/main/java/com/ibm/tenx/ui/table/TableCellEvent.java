package com.ibm.tenx.ui.table;

import java.util.EventObject;

/**
 * A cell entered or left edit mode, or its value changed. The value is the cell's current
 * (possibly edited) value.
 */
public class TableCellEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    private TableRow _row;
    private TableColumn _column;

    /**
     * The source must be a Table, because getTable casts it.
     */
    public TableCellEvent(Table source, TableRow row, TableColumn column)
    {
        super(source);
        _row = row;
        _column = column;
    }

    public Table getTable()
    {
        return (Table)getSource();
    }

    public TableRow getRow()
    {
        return _row;
    }

    public TableColumn getColumn()
    {
        return _column;
    }

    /**
     * Read from the table on each call, so it reflects edits made after the event was created.
     */
    public Object getValue()
    {
        return getTable().getUpdatedValue(_row, _column);
    }

    /**
     * Whether the table records the cell as edited.
     */
    public boolean isUpdated()
    {
        return getTable().isUpdated(_row, _column);
    }
}
