package com.ibm.tenx.ui.table;

import java.util.EventObject;

/**
 * A hyperlink cell of a table was clicked: the row key and the column.
 */
public class TableActionEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    private String _key;
    private TableColumn _column;

    /**
     * The source is the internal table; the key names the clicked row and the column names the
     * link clicked.
     */
    public TableActionEvent(InternalTable source, String key, TableColumn column)
    {
        super(source);
        _key = key;
        _column = column;
    }

    public String getKey()
    {
        return _key;
    }

    public TableColumn getColumn()
    {
        return _column;
    }
}
