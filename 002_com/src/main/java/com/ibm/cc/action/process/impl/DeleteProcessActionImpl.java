/*
 * Deletes a process after checking that canDelete allows it and that the server's active event
 * processor exists and is neither down nor overdue on check-in. The public deleteProcess checks
 * enablement, authorization and input, snapshots the entity, calls the hook, then validates the
 * postcondition, calls saveOrUpdate, records the action, and commits only when asked.
 */
package com.ibm.cc.action.process.impl;

import com.ibm.cc.action.process.impl.generated.DeleteProcessSupport;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.generated.ClusterEvent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

public class DeleteProcessActionImpl
    extends DeleteProcessSupport {

    @Override
    protected void deleteProcess(com.ibm.cc.model.Process entity)
            throws BaseException {
        
        // A null server, type or id here throws a NullPointerException before the entity is
        // deleted.
        Integer serverType = entity.getServer().getType().getId();
        // the cluster is notified only for server types 1 and 5
        if (serverType.equals(1) || serverType.equals(5)) {
           com.ibm.cc.model.ClusterEvent.notifyEvent(entity, ClusterEvent.Type.DELETE_PROCESS); 
        }
        entity.delete();
                
    }

    @Override
    protected void validateInput(com.ibm.cc.model.Process entity)
            throws ValidationException {

        super.validateInput(entity);
        if (! entity.canDelete()) {
            throw new ValidationException(Messages.THIS_TYPE_OF_PROCESS_CANNOT_BE_DELETED);
        } 
        // Null is tested first, so isDownOrCheckinOverdue is never called on a missing processor.
        if ( entity.getServer().getActiveEventProcessor() == null || 
             entity.getServer().getActiveEventProcessor().isDownOrCheckinOverdue()) {
            throw new ValidationException(Messages.THIS_PROCESS_CANNOT_BE_DELETED_AT_THIS_TIME_BECAUSE_EP_IS_NOT_RUNNING);       
        }
    }

    @Override
    public void deleteProcess(com.ibm.cc.model.Process process, boolean commit) 
            throws BaseException {
        
        validateEnabled();
        validateAuthorized();
        validateInput(process);
        takeSnapshot(process);

        deleteProcess(process);

        validatePostcondition(process);
        saveOrUpdate(process);
        recordAction(process);
        if(commit) commit();
    }
}
