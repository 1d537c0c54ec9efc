/*
 * Lists server message categories by local name and description, with the filter bar hidden.
 * Adding a category goes through ServerMessageCategoryDialog instead of a default form. create
 * opens the dialog and refreshes the table only when the dialog closes without being cancelled.
 */
package com.ibm.cc.ui.servermessagecategory;

import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

public class ServerMessageCategoryTable extends CCEntityTable
{

    public ServerMessageCategoryTable()
    {
        super(ServerMessageCategory.DEFINITION);
        
        setFilterBarVisible(false);
        
        addColumn(ServerMessageCategory.LOCAL_NAME, true);
        addColumn(ServerMessageCategory.LOCAL_DESCRIPTION);

        getCreateAction().setText(UIMessages.ADD.append("..."));
    }
    
    @Override
    public Object create()
    {
        ServerMessageCategoryDialog dialog = new ServerMessageCategoryDialog();
        dialog.addListener(new WindowListener()
        {
            public void windowClosed(WindowEvent e)
            {
                // A cancelled dialog saves nothing, so only a confirmed close triggers a reload.
                if(!e.isCancelled())
                {
                    ServerMessageCategoryTable.this.refresh();
                }
            }
        });
        dialog.setVisible(true);
        // Returns the dialog because the category entity is only created later, in the dialog's
        // doOkay.
        return dialog;
    }
}
