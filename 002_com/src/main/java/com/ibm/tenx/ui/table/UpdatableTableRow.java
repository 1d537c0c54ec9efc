package com.ibm.tenx.ui.table;

/**
 * A row whose values can be changed (by cell editors).
 */
public interface UpdatableTableRow extends TableRow
{
    /**
     * Called by cell editors, with the same column names getValue takes.
     */
    public void setValue(String name, Object value);
}
