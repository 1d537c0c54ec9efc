package com.ibm.tenx.ui.table;

import java.io.Serializable;

/**
 * One row of a table: a unique key and a value per column name.
 */
public interface TableRow extends Serializable
{
    /**
     * The key that identifies this row within its table.
     *
     * @return The key.
     */
    public String getKey();

    /**
     * The value of the named column.
     *
     * @param name A column name.
     * @return The value.
     */
    public Object getValue(String name);
}
