package com.ibm.tenx.ui.table;

import com.ibm.saas.core.exception.BaseRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows a table fetched. Rows are added whole, or by key followed by {@link #set(String, Object)}
 * calls that fill the row added last. Without an explicit total the total is the number of rows.
 */
public class DefaultTableData implements TableData
{
    private static final long serialVersionUID = 1L;

    private List<TableRow> _rows = new ArrayList<TableRow>();
    /**
     * -1 means no total was given; getTotalRows then counts the rows held.
     */
    private int _totalRows = -1;
    /**
     * The row that set fills: always the one added last. It stays null until a row is added.
     */
    private TableRow _currentRow;

    public DefaultTableData()
    {
    }

    public DefaultTableData(int totalRows)
    {
        _totalRows = totalRows;
    }

    public DefaultTableData(List<? extends TableRow> rows)
    {
        if (rows != null)
        {
            // The rows are copied into this object's own list, so a later change to the caller's
            // list does not show here. A null list gives an empty table.
            _rows.addAll(rows);
        }
    }

    public DefaultTableData(List<? extends TableRow> rows, int totalRows)
    {
        this(rows);
        _totalRows = totalRows;
    }

    public void addRow(TableRow row)
    {
        _rows.add(row);
        _currentRow = row;
    }

    /**
     * Add an empty row with the given key; its values are set with {@link #set(String, Object)}.
     *
     * @param key The row key.
     */
    public void addRow(String key)
    {
        addRow(new DefaultTableRow(key));
    }

    /**
     * Set a value of the row added last.
     *
     * @param name The column name.
     * @param value The value.
     */
    public void set(String name, Object value)
    {
        // This also fails before any row is added, and when the last row added is not updatable.
        if (!(_currentRow instanceof UpdatableTableRow))
        {
            throw new BaseRuntimeException("No updatable row to set " + name + " on");
        }
        ((UpdatableTableRow)_currentRow).setValue(name, value);
    }

    @SuppressWarnings("unchecked")
    public <R extends TableRow> List<R> getRows()
    {
        // The cast is unchecked. Callers get the internal list itself, not a copy, and a wrong R
        // fails only when an element is read.
        return (List<R>)_rows;
    }

    public int getTotalRows()
    {
        // Only a negative total falls back to the row count; a total of 0 is kept. Example: no
        // total and 3 rows gives 3; a total of 100 with 3 rows gives 100.
        return _totalRows >= 0 ? _totalRows : _rows.size();
    }

    public void setTotalRows(int totalRows)
    {
        _totalRows = totalRows;
    }
}
