package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

/**
 * A dialog that shows a table, titled with the table's title. Cancelling while the table has
 * changed cells that are not saved asks the user first (unless that check is turned off).
 */
public class TableDialog extends Dialog
{
    private static final long serialVersionUID = 1L;

    private Table _table;
    private boolean _checkForUnsavedChanges = true;

    public TableDialog(Table table, boolean modal, Buttons buttons)
    {
        // Fixed at 800 by 600. The title is read once here, so later title changes are not shown.
        super(table.getTitle(), 800, 600, modal, buttons);
        _table = table;
        setContent(table);
    }

    public Table getTable()
    {
        return _table;
    }

    /**
     * Whether cancelling asks the user before unsaved cell changes are dropped (default: yes).
     *
     * @param check Whether to ask.
     */
    public void setCheckForUnsavedChanges(boolean check)
    {
        _checkForUnsavedChanges = check;
    }

    @Override
    protected void doCancel()
    {
        // Cancels at once when the check is off or nothing is unsaved.
        if (!_checkForUnsavedChanges || !_table.hasUnsavedChanges())
        {
            super.doCancel();
            return;
        }
        ConfirmationDialog confirm = new ConfirmationDialog(UIMessages.CANCEL, UIMessages.ARE_YOU_SURE);
        confirm.addListener(new WindowListener()
        {
            public void windowClosed(WindowEvent e)
            {
                // Only a confirmed dialog drops the edits and closes. Cancelling the confirmation
                // keeps both.
                if (!e.isCancelled())
                {
                    // Edits are dropped before closing, so the table no longer reports unsaved
                    // changes.
                    _table.clearUpdatedValues();
                    cancelNow();
                }
            }
        });
        confirm.setVisible(true);
    }

    /**
     * Lets the listener reach the base cancel without running this class's unsaved-changes check
     * again.
     */
    private void cancelNow()
    {
        super.doCancel();
    }
}
