/*
 * Provides the table action that opens ResetPasswordDialog for the selected users, and it is
 * enabled only while the account status is not INACTIVE. Before opening the dialog, it refuses to
 * go on if any selected user has no username, and an error lists those users' display names.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.admin.user.model.generated.User.AccountStatus;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.ErrorDialog;

/**
 * Makes an action available to reset the password for one or more users.
 */
public class ResetPasswordInitiator 
extends ActionInitiator<User>
{
    public ResetPasswordInitiator()
    {
        // The action is disabled for users whose AccountStatus is INACTIVE.
        setEnablementExpression(User.ACCOUNT_STATUS.isNotEqualTo(AccountStatus.INACTIVE));
    }

    @Override
    public void onActionPerformed(ActionEvent e)
    {
        // Collects the display names of users with a null username, separated by commas. For
        // example, users "A" and "B" without usernames give "A, B" and numMissing 2.
        StringBuffer usersWithoutUsernames = new StringBuffer();
        int numMissing = 0;
        for (User user : getSelectedEntities())
        {
            if (user.getUsername() == null)
            {
                if (usersWithoutUsernames.length() > 0)
                {
                    usersWithoutUsernames.append(", ");
                }
                usersWithoutUsernames.append(user.getDisplayName());
                numMissing++;
            }
        }
        // The count chooses between the singular and plural message, and either case returns
        // before the dialog is created. The dialog opens only when every selected user has a
        // username.
        if (numMissing == 1)
        {
            new ErrorDialog(UIMessages.ERROR, 
                    UserMessages.USER_MISSING_USERNAME.args(usersWithoutUsernames.toString())).setVisible(true);
            return;
        }
        else if (numMissing > 1)
        {
            new ErrorDialog(UIMessages.ERROR, 
            UserMessages.USERS_MISSING_USERNAME.args(usersWithoutUsernames.toString())).setVisible(true);
            return;
        }
        new ResetPasswordDialog(this).setVisible(true);
    }
}
