package com.ibm.cc.action.server;

import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

/**
 * Resume monitoring of this server.
 */
public interface ResumeMonitoringAction extends Serializable {
  /**
   * Get the factory for this action.
   */
  ActionFactory<ResumeMonitoringAction> FACTORY = new ActionFactory<ResumeMonitoringAction>(Server.DEFINITION, ResumeMonitoringAction.class);

  /**
   * Execute the action.
   *
   * @param target The server for which monitoring will be resumed. Required.
   * @param fromPausePoint If true monitoring will resume from the point it was paused.
   * @param commit The unit of work will be committed if this is true.
   */
  void resumeMonitoring(Server target, boolean fromPausePoint, boolean commit) throws BaseException;
}
