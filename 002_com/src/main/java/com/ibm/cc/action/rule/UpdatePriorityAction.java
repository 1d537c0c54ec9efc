/*
 * Declares the serializable action for changing a rule's priority, with a flag that decides
 * whether the change is committed at once.
 */
package com.ibm.cc.action.rule;

import com.ibm.cc.model.Rule;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

public interface UpdatePriorityAction extends Serializable {
  /**
   * Built from the rule definition; implementing actions take their action definition from this
   * factory.
   */
  public static final ActionFactory<UpdatePriorityAction> FACTORY = new ActionFactory<UpdatePriorityAction>(
      Rule.DEFINITION, UpdatePriorityAction.class);
  
  /**
   * Updates the priority of the given rule.
   * 
   */
  public void updatePriority(Rule rule, Object version, int priority, boolean commit)
      throws BaseException;
}
