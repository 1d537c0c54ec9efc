/*
 * Deletes a ControlCenterUser through the current PersistenceSession. The forceDelete flag from
 * DeleteUserService does not reach this protected method.
 */
package com.ibm.cc.svc.user.impl;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.svc.user.impl.generated.DeleteUserSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.PersistenceSession;

public class DeleteUserServiceImpl extends DeleteUserSupport {

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.cc.svc.user.impl.generated.DeleteUserSupport#delete(com.ibm.cc.model.ControlCenterUser)
     */
    @Override
    protected void delete(ControlCenterUser controlCenterUser) throws BaseException {
        // Uses whichever session is current when the method is called.
        PersistenceSession ps = PersistenceSession.currentSession();
        ps.delete(controlCenterUser);

    }

}
