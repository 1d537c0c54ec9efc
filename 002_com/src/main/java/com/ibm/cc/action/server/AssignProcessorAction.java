package com.ibm.cc.action.server;

import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

/**
 * Assign the specified event processor to this server.
 */
public interface AssignProcessorAction extends Serializable {
  /**
   * Get the factory for this action.
   */
  ActionFactory<AssignProcessorAction> FACTORY = new ActionFactory<AssignProcessorAction>(Server.DEFINITION, AssignProcessorAction.class);

  /**
   * Execute the action.
   *
   * @param target The server to which the event processor will be assigned.
   * @param eventProcessor The event processor to be assigned to the server. Required.
   * @param commit The unit of work will be committed if this is true.
   */
  void assignProcessor(Server target, Server eventProcessor, boolean commit) throws BaseException;
}
