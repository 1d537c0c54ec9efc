/*
 * Resumes monitoring of a server: validation refuses the request unless an active event processor
 * is running, then the status is set to RESUMING_MONITORING and the pause-point choice is stored
 * on the server.
 */
package com.ibm.cc.action.server.impl;

import com.ibm.cc.action.server.impl.generated.ResumeMonitoringSupport;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

public class ResumeMonitoringActionImpl extends ResumeMonitoringSupport {
  @Override
  protected void validateInput(Server target, boolean fromPausePoint) throws ValidationException {
    super.validateInput(target, fromPausePoint);
    
    // Unlike pausing, which falls back to PAUSED, resuming has no fallback: a missing, down or
    // overdue active processor fails here, before the support flow takes a snapshot or changes
    // anything.
    if (target.getActiveEventProcessor() == null || target.getActiveEventProcessor().isDownOrCheckinOverdue()) {
      throw new ValidationException(Messages.MONITORING_FOR_THIS_SERVER_CANNOT_BE_RESUMED_AT_THIS_TIME_BECAUSE_EP_IS_NOT_RUNNING);
    }
  }
  
  @Override
  protected void resumeMonitoring(Server target, boolean fromPausePoint) throws BaseException {
    target.setStatus(com.ibm.cc.model.generated.Server.Status.RESUMING_MONITORING);
    target.setResumeFromPausePoint(fromPausePoint);
  }
}
