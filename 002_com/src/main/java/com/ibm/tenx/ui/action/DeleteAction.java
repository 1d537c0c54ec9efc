package com.ibm.tenx.ui.action;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.List;

/**
 * Deletes its data after the user confirms: each entity is deleted and the deletion committed;
 * then the value listeners are told (the owner refreshes).
 */
public class DeleteAction extends DataAction<Object>
{
    public DeleteAction()
    {
        super(UIMessages.DELETE);
        setIcon(new Icon(IconDefinition.REMOVE_DELETE));
    }

    public void onActionPerformed(ActionEvent e)
    {
        // Taken at the click, so data set while the dialog is open is not what gets deleted.
        final List<Object> data = getData();
        ConfirmationDialog dialog = new ConfirmationDialog(UIMessages.DELETE, UIMessages.ARE_YOU_SURE);
        dialog.addListener(new WindowListener()
        {
            public void windowClosed(WindowEvent we)
            {
                // Nothing happens if the user cancels the dialog.
                if (!we.isCancelled())
                {
                    try
                    {
                        delete(data);
                        Acknowledgement.show(UIMessages.CHANGES_SAVED);
                        // Listeners hear of the change only after a successful commit; a failure
                        // shows an error and tells no one.
                        fireValueChanged();
                    }
                    catch (BaseException ex)
                    {
                        new ErrorDialog(ex).setVisible(true);
                    }
                }
            }
        });
        dialog.setVisible(true);
    }

    /**
     * Delete the objects (the entities among them) and commit.
     *
     * @param data The objects.
     * @throws BaseException If the deletion fails.
     */
    protected void delete(List<Object> data) throws BaseException
    {
        PersistenceSession session = PersistenceSession.currentSession();
        // Non-entities are skipped; all deletions are committed together at the end.
        for (Object o : data)
        {
            if (o instanceof Entity)
            {
                session.delete((Entity)o);
            }
        }
        session.commit();
    }

    @Override
    protected Object getEventValue()
    {
        // The action's current data, passed to value listeners.
        return getData();
    }
}
