/*
 * Declares the contract for activating a ControlCenterUser; callers obtain an implementation
 * through FACTORY, which pairs the user entity definition with this interface.
 */
package com.ibm.cc.action.user;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

public interface ActivateUserAction extends Serializable
{
    public static final ActionFactory<ActivateUserAction> FACTORY =
        new ActionFactory<>(ControlCenterUser.DEFINITION, ActivateUserAction.class);

    public void activateUser(ControlCenterUser controlCenterUser, boolean commit)
        throws BaseException;
}
