/*
 * Deletes an action group through the current persistence session. First it refuses groups that
 * are simple SLC relationships, and after that it applies the inherited preconditions.
 */
package com.ibm.cc.svc.actiongroup.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.svc.actiongroup.impl.generated.DeleteActionGroupSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.PersistenceSession;

@SuppressWarnings({
        "rawtypes"
})
public class DeleteActionGroupServiceImpl extends DeleteActionGroupSupport {
    @Override
    protected void validatePrecondition(Entity entity)
            throws ValidationException {
        ActionGroup actionGroup = (ActionGroup)entity;
        // This check runs before the superclass checks, so a simple SLC group is rejected with its
        // own message whatever the other checks would report.
        if (actionGroup.isSimpleSLC()) {
            throw new ValidationException(Messages.SIMPLE_SLC_RELATIONSHIP_DELETE_MSG);
        }
        super.validatePrecondition(entity);
    }

    @Override
    protected void delete(ActionGroup actionGroup) throws BaseException {
        PersistenceSession session = PersistenceSession.currentSession();
        // The delete goes to the session bound to the current thread; this method does not commit.
        session.delete(actionGroup);
    }
}
