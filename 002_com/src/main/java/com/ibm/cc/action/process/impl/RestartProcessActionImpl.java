/*
 * Restarts a process by sending a restart-process cluster event, without changing the entity here.
 * Validation first applies the inherited checks, then demands that canRestart allows it and that
 * the server's active event processor is present and neither down nor overdue on check-in.
 */
package com.ibm.cc.action.process.impl;

import com.ibm.cc.action.process.impl.generated.RestartProcessSupport;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.generated.ClusterEvent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

public class RestartProcessActionImpl
    extends RestartProcessSupport {

    @Override
    protected void restartProcess(com.ibm.cc.model.Process entity)
            throws BaseException {
        
        com.ibm.cc.model.ClusterEvent.notifyEvent(entity, ClusterEvent.Type.RESTART_PROCESS);
    }

    @Override
    protected void validateInput(com.ibm.cc.model.Process entity)
            throws ValidationException {

        super.validateInput(entity);
        if (! entity.canRestart()) {
            throw new ValidationException(Messages.THIS_TYPE_OF_PROCESS_CANNOT_BE_RESTARTED);
        }
        // Because of the short-circuit, isDownOrCheckinOverdue is reached only when a processor
        // exists.
        if ( entity.getServer().getActiveEventProcessor() == null || entity.getServer().getActiveEventProcessor().isDownOrCheckinOverdue()){
            throw new ValidationException(Messages.THIS_PROCESS_CANNOT_BE_RESTARTED_AT_THIS_TIME_BECAUSE_EP_IS_NOT_RUNNING);
        }
    }

}
