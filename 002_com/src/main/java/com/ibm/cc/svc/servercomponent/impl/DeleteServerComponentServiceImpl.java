/*
 * Supplies the deletion step that DeleteServerComponentSupport runs after the enabled,
 * authorization and input checks and the snapshot, so only the actual removal lives here.
 */
package com.ibm.cc.svc.servercomponent.impl;

import com.ibm.cc.model.ServerComponent;
import com.ibm.cc.svc.servercomponent.impl.generated.DeleteServerComponentSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.PersistenceSession;

public class DeleteServerComponentServiceImpl extends DeleteServerComponentSupport {

    /* (non-Javadoc)
     * @see com.ibm.cc.svc.servercomponent.impl.generated.DeleteServerComponentSupport#delete(com.ibm.cc.model.ServerComponent)
     */
    @Override
    protected void delete(ServerComponent serverComponent) throws BaseException {
        // Deletes through the current persistence session; any commit happens afterwards in the
        // support class.
        PersistenceSession.currentSession().delete(serverComponent);
    }

}
