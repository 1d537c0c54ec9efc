/*
 * Releases a process by sending a release-process cluster event; the entity itself is not changed
 * here. Input is rejected unless canRelease allows it and the server has an active event processor
 * that is neither down nor overdue on check-in. The hook is reached through the inherited action
 * flow.
 */
package com.ibm.cc.action.process.impl;

import com.ibm.cc.action.process.impl.generated.ReleaseProcessSupport;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.generated.ClusterEvent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

public class ReleaseProcessActionImpl extends ReleaseProcessSupport {
    
    @Override
    protected void validateInput(com.ibm.cc.model.Process entity)
            throws ValidationException {
        
        super.validateInput(entity);
        if (! entity.canRelease()) {
            throw new ValidationException(Messages.THIS_TYPE_OF_PROCESS_CANNOT_BE_RELEASED);
        } 
        // The null test short-circuits, so the overdue check never runs on a missing processor.
        if ( entity.getServer().getActiveEventProcessor() == null || entity.getServer().getActiveEventProcessor().isDownOrCheckinOverdue()) {
            throw new ValidationException(Messages.THIS_PROCESS_CANNOT_BE_RELEASED_AT_THIS_TIME_BECAUSE_EP_IS_NOT_RUNNING);
            
        }
    }

    @Override
    protected void releaseProcess(com.ibm.cc.model.Process entity)
            throws BaseException {
        
        com.ibm.cc.model.ClusterEvent.notifyEvent(entity, ClusterEvent.Type.RELEASE_PROCESS);
    }

}
