/*
 * Supplies the activation step that ActivateUserSupport runs between its validation and save
 * steps, choosing how the user manager activates the user from the global password management
 * strategy.
 */
package com.ibm.cc.action.user.impl;

import com.ibm.cc.action.user.impl.generated.ActivateUserSupport;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.admin.user.PasswordManagementStrategy;
import com.ibm.tenx.app.admin.user.UserManagementServices;
import com.ibm.tenx.app.admin.user.model.User;

public class ActivateUserActionImpl extends ActivateUserSupport
{
    /**
     * If the strategy is neither SEND_EMAIL nor ADMIN_PROVIDED, no activation call is made, but
     * the base sequence still saves and records the user.
     */
    @Override
    protected void activateUser(ControlCenterUser user) throws BaseException
    {
        // activate the user and send them an email.
        if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL)
        {
            UserManagementServices.getInstance().getUserManager().activate(user, true);
        }
        // activate the user without an email; the administrator provides the password.
        else if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.ADMIN_PROVIDED)
        {
            UserManagementServices.getInstance().getUserManager().activate(user, false);
        }
    }
}
