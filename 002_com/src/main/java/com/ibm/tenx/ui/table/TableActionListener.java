/*
 * Receives a TableActionEvent with the clicked row's key and column.
 */
package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.event.EventListener;

public interface TableActionListener extends EventListener
{
    public void onActionPerformed(TableActionEvent e);
}
