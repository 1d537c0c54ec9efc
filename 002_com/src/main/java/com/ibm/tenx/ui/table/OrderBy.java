package com.ibm.tenx.ui.table;

/**
 * Sort order of a table: a column name and a direction.
 */
public class OrderBy extends com.ibm.saas.db.doc.OrderBy
{
    public OrderBy(String name, boolean ascending)
    {
        super(name, ascending);
    }

    /**
     * The name of the column sorted on.
     *
     * @return The column name.
     */
    public String getName()
    {
        // The column name is the field the parent class holds.
        return getField();
    }
}
