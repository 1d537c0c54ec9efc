/*
 * Holds a CdStat table whose action opens a dialog for choosing its columns. The dialog starts
 * from CdStatTable's static attribute list, and on OK it stores the chosen attributes back as that
 * list. When the dialog closes without being cancelled, the panel rebuilds the table so the new
 * columns appear. The static list is the only state shared between the dialog and the tables.
 */
package com.ibm.cc.ui.cdstat;

import com.ibm.cc.model.CdStat;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.AddRemovePanel;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.ArrayList;

public class ConnectDirectStatisticsPanel extends FlowPanel
{
    public ConnectDirectStatisticsPanel()
    {
        replaceTable();
    }

    private void replaceTable()
    {
        // Clears the panel first so a rebuild swaps the old table out instead of adding a second
        // one below it.
        removeAll();
        CdStatTable table = new CdStatTable();
        table.addAction(new Action("Configure Columns...")
        {
            public void onActionPerformed(ActionEvent e)
            {
                Dialog dialog = new SelectAttributesDialog(CdStat.DEFINITION);
                dialog.addListener(new WindowListener()
                {
                    public void windowClosed(WindowEvent e)
                    {
                        // Only a close that was not cancelled rebuilds; a cancelled close leaves
                        // the current table as it is.
                        if (!e.isCancelled())
                        {
                            replaceTable();
                        }
                    }
                });
                dialog.setVisible(true);
            }
        });
        add(table);
    }

    private static final class SelectAttributesDialog extends Dialog
    {
        private AddRemovePanel<Attribute, Attribute> _attributes;

        private SelectAttributesDialog(EntityDefinition entityDefn)
        {
            super("Configure Columns", 600, 600, true, Buttons.OK_CANCEL);
            ListBox<Attribute> chooseFrom = new ListBox<Attribute>(true);
            ListBox<Attribute> selected = new ListBox<Attribute>(true);
            for (Attribute attribute : entityDefn.getAttributes())
            {
                chooseFrom.addItem(attribute);
            }
            _attributes = new AddRemovePanel<Attribute, Attribute>(
                "Available Columns", chooseFrom, "Selected Columns", selected);
            // Seeds the selected side with the current static column list, so reopening the dialog
            // shows the columns now in use.
            _attributes.setValue(CdStatTable.getAttributesToDisplay());
            setContent(_attributes);
        }

        @Override
        protected void doOkay()
        {
            try
            {
                // Stores a new ArrayList copy of the chosen attributes, so the static list is not
                // the panel's own value object; a ValidationException from these calls is rethrown
                // wrapped in BaseRuntimeException.
                CdStatTable.setAttributesToDisplay(new ArrayList<Attribute>(
                    _attributes.getValue()));
                super.doOkay();
            }
            catch (ValidationException e)
            {
                throw new BaseRuntimeException(e);
            }
        }
    }
}
