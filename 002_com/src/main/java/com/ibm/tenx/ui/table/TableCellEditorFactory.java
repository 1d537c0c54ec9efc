package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.misc.HasValue;

import java.io.Serializable;

/**
 * Creates the editor a cell of an editable column shows in edit mode.
 */
public interface TableCellEditorFactory extends Serializable
{
    /**
     * Gets both row and column, so the editor can depend on either.
     */
    public HasValue<?> createEditor(TableRow row, TableColumn col);
}
