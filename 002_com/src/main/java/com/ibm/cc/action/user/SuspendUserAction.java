/*
 * Declares the contract for suspending a ControlCenterUser, with FACTORY pairing the user entity
 * definition and this interface; the commit flag decides whether the call commits itself.
 */
package com.ibm.cc.action.user;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

public interface SuspendUserAction extends Serializable
{
    public static final ActionFactory<SuspendUserAction> FACTORY =
        new ActionFactory<>(ControlCenterUser.DEFINITION, SuspendUserAction.class);

    public void suspendUser(ControlCenterUser controlCenterUser, boolean commit)
        throws BaseException;
}
