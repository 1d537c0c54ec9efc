package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.Component;

/**
 * A row that is shown as one component.
 */
public interface ComponentTableRow extends TableRow
{
    /**
     * The component that shows this row.
     */
    public Component getComponent();
}
