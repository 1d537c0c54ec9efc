package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

/**
 * A dialog that shows a table, titled with the table's title.
 */
public class TableDialog extends Dialog
{
    private static final long serialVersionUID = 1L;

    private Table _table;

    public TableDialog(Table table, boolean modal, Buttons buttons)
    {
        super(table.getTitle(), 800, 600, modal, buttons);
        _table = table;
        setContent(table);
    }

    public Table getTable()
    {
        return _table;
    }
}
