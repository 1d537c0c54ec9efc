package com.ibm.cc.action.server;

import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

/**
 * Enable/disable all rules associated with the server.
 */
public interface EnableRulesAction {
  /**
   * Get the factory for this action.
   */
  ActionFactory<EnableRulesAction> FACTORY = new ActionFactory<EnableRulesAction>(Server.DEFINITION, EnableRulesAction.class);

  /**
   * Execute the action.
   *
   * @param target the server for which all rules will be enabled/disabled.
   * @param enabled enable the rules if true; disable the rules if false.
   * @param commit the unit of work will be committed if this is true.
   */
  void enableRules(Server target, Boolean enabled, boolean commit) throws BaseException;
}
