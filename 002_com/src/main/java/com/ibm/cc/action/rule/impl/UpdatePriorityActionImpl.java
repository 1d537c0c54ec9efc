/*
 * Changes a rule's priority through the shared prioritize strategy, inside the inherited run of
 * validation, snapshot, save, audit record and optional commit.
 */
package com.ibm.cc.action.rule.impl;

import com.ibm.cc.action.rule.impl.generated.UpdatePrioritySupport;
import com.ibm.cc.model.Rule;
import com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy;
import com.ibm.saas.core.exception.BaseException;

public class UpdatePriorityActionImpl extends UpdatePrioritySupport {


  public void updatePriority(Rule rule, int priority, boolean commit) throws BaseException {
    // A null version is harmless here, because the override below never reads it.
    super.updatePriority(rule, null, priority, commit);
  }

  @Override
  protected void updatePriority(Rule rule, Object version, int priority) throws BaseException {
    RulePrioritizeStrategy.INSTANCE.updatePriority(rule, priority);
  }

}
