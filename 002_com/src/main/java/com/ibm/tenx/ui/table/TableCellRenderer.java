package com.ibm.tenx.ui.table;

import java.io.Serializable;

/**
 * Turns the value of one cell into what the table shows (text, a Message or a component).
 */
public interface TableCellRenderer extends Serializable
{
    /**
     * Gets the whole row, so a cell can show values of other columns.
     */
    public Object render(TableRow row, TableColumn col);
}
