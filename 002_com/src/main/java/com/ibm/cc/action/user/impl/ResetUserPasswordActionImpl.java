package com.ibm.cc.action.user.impl;

import com.ibm.cc.action.user.impl.generated.ResetUserPasswordSupport;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.mail.MailService;
import com.ibm.tenx.app.admin.user.PasswordManagementStrategy;
import com.ibm.tenx.app.admin.user.UserManagementServices;
import com.ibm.tenx.app.admin.user.model.User;

public class ResetUserPasswordActionImpl extends ResetUserPasswordSupport
{
    /**
     * Under any strategy other than SEND_EMAIL, no reset happens, but the template still saves and
     * records the action.
     */
    @Override
    protected void resetUserPassword(ControlCenterUser user) throws BaseException
    {
        // send an email to the user to reset their password.
        if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL)
        {
            // validate the mail service before resetting the password
            MailService.getInstance().validate();
            // Runs only after validate returns, so a failed mail check leaves the password
            // untouched.
            UserManagementServices.getInstance().getUserManager().resetPassword(user);
        }
    }
}
