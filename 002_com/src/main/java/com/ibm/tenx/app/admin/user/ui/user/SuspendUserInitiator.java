/*
 * A table action that asks for OK/Cancel confirmation and then marks every selected user SUSPENDED
 * in one commit. Its enablement expression excludes the username "admin", users who are already
 * suspended, and email-only control center users. The confirmation is handled through a
 * WindowListener, and the suspension runs only when the dialog closes without being cancelled.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.admin.user.model.generated.User.AccountStatus;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

/**
 * An action initiator for user accounts which will allow an administrator to suspend users.
 */
public class SuspendUserInitiator 
extends ActionInitiator<User>
{
    public SuspendUserInitiator()
    {
        // All three conditions must hold: the username is not "admin", the status is not
        // SUSPENDED, and EMAIL_ONLY is false.
        setEnablementExpression(User.USERNAME.isNotEqualTo("admin")
                .and(User.ACCOUNT_STATUS.isNotEqualTo(AccountStatus.SUSPENDED))
                .and(ControlCenterUser.EMAIL_ONLY.isFalse()));
    }
    
    @Override
    public void onActionPerformed(ActionEvent e)
    {
        Dialog dialog = new Dialog("Lock user", 500, 220, true, Buttons.OK_CANCEL);
        // The size of the selection is read when the dialog opens, so the text shows the count at
        // that moment, for example "selected 2 user(s)".
        dialog.setContent(new Label("Are you sure you want to suspend for selected " + getSelectedEntities().size() + " user(s) below?"));
        dialog.addListener(new WindowListener()
        {
            public void windowClosed(WindowEvent e)
            {
                // Cancel, or closing the dialog as a cancel, leaves every account unchanged.
                if (!e.isCancelled())
                {
                    suspendSelectedUsers();
                }
            }
        });
        dialog.setVisible(true);
    }
    
    private void suspendSelectedUsers()
    {
        for (Entity entity : getSelectedEntities())
        {
            User user = (User) entity;
            // Statuses are only set in memory in the loop, and the single commit after it stores
            // all of the changes together.
            user.setAccountStatus(AccountStatus.SUSPENDED);
        }
        PersistenceSession.currentSession().commit();
        Acknowledgement.show(UserMessages.USERS_SUSPENDED);
        // The selection is cleared after the acknowledgement so the suspended rows are no longer
        // selected.
        getTable().clearSelection();
    }
}
