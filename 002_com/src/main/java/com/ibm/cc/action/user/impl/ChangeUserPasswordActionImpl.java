/*
 * Supplies the password change step for ChangeUserPasswordSupport by passing the user and both
 * passwords to the static UserManager.changePassword; the base class then saves and records the
 * user.
 */
package com.ibm.cc.action.user.impl;

import com.ibm.cc.action.user.impl.generated.ChangeUserPasswordSupport;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.admin.user.UserManager;

public class ChangeUserPasswordActionImpl extends ChangeUserPasswordSupport
{
    @Override
    protected void changeUserPassword(ControlCenterUser user, String oldPassword, String newPassword) throws BaseException
    {
        UserManager.changePassword(user, oldPassword, newPassword);
    }
}
