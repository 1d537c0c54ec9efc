/*
 * Resumes a process by sending a resume-process cluster event; no field of the entity is set here.
 * The input check adds two refusals to the inherited ones: canResume must allow it, and the server
 * must have an active event processor that is neither down nor overdue on check-in.
 */
package com.ibm.cc.action.process.impl;

import com.ibm.cc.action.process.impl.generated.ResumeProcessSupport;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.generated.ClusterEvent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

public class ResumeProcessActionImpl
    extends ResumeProcessSupport {

    @Override
    protected void resumeProcess(com.ibm.cc.model.Process entity)
            throws BaseException {
        
        com.ibm.cc.model.ClusterEvent.notifyEvent(entity, ClusterEvent.Type.RESUME_PROCESS);
    }

    @Override
    protected void validateInput(com.ibm.cc.model.Process entity)
            throws ValidationException {

        super.validateInput(entity);
        if (! entity.canResume()) {
            throw new ValidationException(Messages.THIS_TYPE_OF_PROCESS_CANNOT_BE_RESUMED);
        }
        // The null test comes first, so a missing processor fails validation instead of throwing.
        if((entity.getServer().getActiveEventProcessor() == null) || (entity.getServer().getActiveEventProcessor().isDownOrCheckinOverdue())) {
            throw new ValidationException(Messages.THIS_PROCESS_CANNOT_BE_RESUMED_AT_THIS_TIME_BECAUSE_EP_IS_NOT_RUNNING);
        }
    }

}
