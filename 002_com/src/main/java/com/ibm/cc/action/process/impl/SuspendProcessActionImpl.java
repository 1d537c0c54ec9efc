/*
 * Suspends a process by sending a suspend-process cluster event; the entity is left unchanged by
 * this class. Input passes only if the inherited checks succeed, canSuspend allows it, and the
 * server's active event processor exists and is neither down nor overdue on check-in.
 */
package com.ibm.cc.action.process.impl;

import com.ibm.cc.action.process.impl.generated.SuspendProcessSupport;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.generated.ClusterEvent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

public class SuspendProcessActionImpl
    extends SuspendProcessSupport {

    @Override
    protected void validateInput(com.ibm.cc.model.Process entity)
            throws ValidationException {

        super.validateInput(entity);
        if (! entity.canSuspend()) {
            throw new ValidationException(Messages.THIS_TYPE_OF_PROCESS_CANNOT_BE_SUSPENDED);
        }
        // Testing for null first keeps isDownOrCheckinOverdue from being called on a missing
        // processor.
        if ( entity.getServer().getActiveEventProcessor() == null || entity.getServer().getActiveEventProcessor().isDownOrCheckinOverdue() ) {
            throw new ValidationException(Messages.THIS_PROCESS_CANNOT_BE_SUSPENDED_AT_THIS_TIME_BECAUSE_EP_IS_NOT_RUNNING);
        }
    }

    @Override
    protected void suspendProcess(com.ibm.cc.model.Process entity)
            throws BaseException {
        
        com.ibm.cc.model.ClusterEvent.notifyEvent(entity, ClusterEvent.Type.SUSPEND_PROCESS);
    }

}
