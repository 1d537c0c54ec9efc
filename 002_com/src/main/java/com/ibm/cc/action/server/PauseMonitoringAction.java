package com.ibm.cc.action.server;

import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

/**
 * Pause monitoring of this server.
 */
public interface PauseMonitoringAction extends Serializable {
  /**
   * Get the factory for this action.
   */
  ActionFactory<PauseMonitoringAction> FACTORY = new ActionFactory<PauseMonitoringAction>(Server.DEFINITION, PauseMonitoringAction.class);

  /**
   * Execute the action.
   *
   * @param target The server for which monitoring will be paused. Required.
   * @param commit The unit of work will be committed if this is true.
   */
  void pauseMonitoring(Server target, boolean commit) throws BaseException;
}
