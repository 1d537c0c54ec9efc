/*
 * Clears a process by deleting its entity, but only when canClear allows it. The public
 * clearProcess checks enablement, authorization and input, snapshots the entity, deletes it,
 * validates the postcondition and records the action, committing only when asked; unlike the
 * delete action it never calls saveOrUpdate.
 */
package com.ibm.cc.action.process.impl;

import com.ibm.cc.action.process.impl.generated.ClearProcessSupport;
import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

public class ClearProcessActionImpl
    extends ClearProcessSupport {

    @Override
    protected void clearProcess(com.ibm.cc.model.Process entity)
            throws BaseException {
        
        entity.delete();
    }

    @Override
    protected void validateInput(com.ibm.cc.model.Process entity)
            throws ValidationException {

        super.validateInput(entity);
        // The inherited input checks run first, so their errors are reported before this one.
        if (! entity.canClear()) {
            throw new ValidationException(Messages.THIS_TYPE_OF_PROCESS_CANNOT_BE_CLEARED);
        }
    }

    @Override
    public void clearProcess(com.ibm.cc.model.Process process, boolean commit) 
            throws BaseException {
        
        validateEnabled();
        validateAuthorized();
        validateInput(process);
        takeSnapshot(process);

        clearProcess(process);

        validatePostcondition(process);
        recordAction(process);
        if(commit) commit();
    }
}
