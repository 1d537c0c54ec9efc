package com.ibm.tenx.ui.table;

import java.io.Serializable;

/**
 * A named, predefined selection of a table's rows that the user can pick; it knows the table it
 * was added to.
 */
public class Filter implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Object _label;
    private TableSearchCriteria _criteria;
    /**
     * This stays null until the filter is added to a table.
     */
    private InternalTable _table;

    public Filter(Object label, TableSearchCriteria criteria)
    {
        _label = label;
        _criteria = criteria;
    }

    public Object getLabel()
    {
        return _label;
    }

    public TableSearchCriteria getCriteria()
    {
        return _criteria;
    }

    /**
     * Package-private: only code in this package ties the filter to its table.
     */
    void setTable(InternalTable table)
    {
        _table = table;
    }

    public InternalTable getTable()
    {
        return _table;
    }
}
