/*
 * Declares the contract for changing a ControlCenterUser password from an old value to a new one;
 * FACTORY pairs the user entity definition with this interface to supply implementations.
 */
package com.ibm.cc.action.user;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

public interface ChangeUserPasswordAction extends Serializable
{
    public static final ActionFactory<ChangeUserPasswordAction> FACTORY =
        new ActionFactory<>(ControlCenterUser.DEFINITION, ChangeUserPasswordAction.class);

    public void changeUserPassword(ControlCenterUser controlCenterUser, String oldPassword, String newPassword, boolean commit)
        throws BaseException;
}
