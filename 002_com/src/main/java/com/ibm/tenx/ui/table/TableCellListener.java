/*
 * Told when a table cell enters or leaves edit mode, or its value changes.
 */
package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.event.EventListener;

public interface TableCellListener extends EventListener
{
    public void onModeChanged(TableCellEvent e);

    public void onValueChanged(TableCellEvent e);
}
