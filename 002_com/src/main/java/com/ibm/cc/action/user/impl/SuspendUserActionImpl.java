package com.ibm.cc.action.user.impl;

import com.ibm.cc.action.user.impl.generated.SuspendUserSupport;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.admin.user.model.generated.User;

/**
 * Class that implements the suspending of a user to SUSPENDED state
 */
public class SuspendUserActionImpl extends SuspendUserSupport
{
    @Override
    protected void suspendUser(ControlCenterUser controlCenterUser) throws BaseException
    {
        controlCenterUser.setAccountStatus(User.AccountStatus.SUSPENDED);
    }
}
