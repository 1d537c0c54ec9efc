package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.SingleSelectField;

/**
 * The choice of sort orders a table offers (in its sort-by panel).
 */
public class TableSortByField extends SingleSelectField<OrderBy>
{
    private static final long serialVersionUID = 1L;

    public TableSortByField()
    {
        // Shown as a list box from which one sort order is chosen.
        super(null, false, SingleSelectField.EditorType.LIST_BOX);
        setMode(FormMode.EDIT); // the table's toolbar offers the choice, outside any form
    }
}
