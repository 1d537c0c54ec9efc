/*
 * Callback a table calls to say it has changed; TablePagingBar implements it to refresh itself.
 */
package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.event.EventListener;

public interface TableListener extends EventListener
{
    public void tableChanged(TableEvent e);
}
