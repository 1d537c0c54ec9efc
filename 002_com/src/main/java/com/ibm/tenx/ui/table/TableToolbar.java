package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.form.FormToolbar;

/**
 * The bar above a table: tools (actions, filters) on the left and on the right, kept as a form's
 * bar keeps them.
 */
public class TableToolbar extends FormToolbar
{
    private static final long serialVersionUID = 1L;

    public TableToolbar()
    {
        // Passes "TableToolbar", the simple class name, to the form toolbar.
        super(TableToolbar.class.getSimpleName());
    }
}
