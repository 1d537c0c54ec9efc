/*
 * Declares the contract for resetting a ControlCenterUser password; FACTORY pairs the user entity
 * definition with this interface so callers can obtain an implementation.
 */
package com.ibm.cc.action.user;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

public interface ResetUserPasswordAction extends Serializable
{
    public static final ActionFactory<ResetUserPasswordAction> FACTORY =
        new ActionFactory<>(ControlCenterUser.DEFINITION, ResetUserPasswordAction.class);

    public void resetUserPassword(ControlCenterUser controlCenterUser, boolean commit)
        throws BaseException;
}
