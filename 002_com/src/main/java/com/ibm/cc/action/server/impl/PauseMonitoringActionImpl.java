/*
 * Pauses monitoring of a server by changing its status.
 */
package com.ibm.cc.action.server.impl;

import com.ibm.cc.action.server.impl.generated.PauseMonitoringSupport;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;

public class PauseMonitoringActionImpl extends PauseMonitoringSupport {
  @Override
  protected void pauseMonitoring(Server target) throws BaseException {
    // A running active processor gives PAUSING_MONITORING; with none, or one down or overdue, the
    // status goes straight to PAUSED.
    if (target.getActiveEventProcessor() != null && !target.getActiveEventProcessor().isDownOrCheckinOverdue()) {
      target.setStatus(com.ibm.cc.model.generated.Server.Status.PAUSING_MONITORING);
    }
    else {
      target.setStatus(com.ibm.cc.model.generated.Server.Status.PAUSED);
    }
  }
}
