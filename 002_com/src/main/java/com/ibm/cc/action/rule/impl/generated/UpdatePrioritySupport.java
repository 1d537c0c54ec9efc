package com.ibm.cc.action.rule.impl.generated;

import com.ibm.cc.action.rule.UpdatePriorityAction;
import com.ibm.cc.model.Rule;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Author class implementation for business action <code>updatePriority</code>. The behaviour
 * of these actions is defined in the {@link #updatePriority} method below. Subclass this to
 * override the behaviour.
 * 
 */
public abstract class UpdatePrioritySupport 
  extends EntityAction
  implements UpdatePriorityAction
{


  /**
   * Create an instance of this action.
   * 
   */
  protected UpdatePrioritySupport() {
    // The definition comes from the action's own factory, so this class and the factory always
    // describe the same action.
    super(UpdatePriorityAction.FACTORY.getDefinition());
  }


  /**
   * @see UpdatePriorityAction#updatePriority
   */
  @Override
  public void updatePriority(Rule rule,Object version,int priority,boolean commit) throws BaseException {

    // General action housekeeping:
    // - verify enabled and authorized flags
    // - validate inputs
    // - take a before snapshot of the entity
    validateEnabled();
    validateAuthorized();
    validateInput(rule,version,priority);
    // The snapshot is taken only after validation passes and before the priority changes, so it
    // records the prior state.
    takeSnapshot(rule);

    // Apply the main business behaviour (subclass can rewrite "updatePriority()" below
    // to customize this).
    updatePriority(rule,version,priority);

    // General housekeeping:
    // - validate postconditions
    // - update the entity
    // - record the action (for auditing purposes)
    // - commit the transaction
    validatePostcondition(rule);
    // Postconditions are checked before saving, so a failing check stops the action before
    // anything is persisted.
    saveOrUpdate(rule);
    recordAction(rule);

    // With commit false the changes stay in the caller's transaction, and the caller must commit
    // them.
    if (commit) {
      commit();
    }
  }


  /**
   * Validate that the inputs to this action can be assumed to be valid. Normally this is
   * done by validating that the input objects are consistent with the constraints of the
   * corresponding parameter properties. This method is in a separate life cycle method so
   * subclasses can override for custom validation, if necessary.
   * 
   */
  protected void validateInput(Rule rule,Object version,int priority) throws ValidationException {
    Map<String, Object> inputMap = createInputMap(priority);
    // Only the priority is validated through the map. The version is passed in but not checked
    // here, and null is passed as the middle argument.
    validateInput(rule, null, inputMap);
  }


  /**
   * Creates the map of input values shared between the internal and external action.
   * 
   */
  protected Map<String, Object> createInputMap(int priority) {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    // The key must match the action's parameter name for validation to find it. The int is boxed
    // to an Integer, so 5 is stored as Integer 5.
    inputMap.put("priority", priority);
    return inputMap;
  }


  /**
   * Override this method to apply custom behaviour to this action.
   * 
   */
  protected abstract void updatePriority(Rule rule,Object version,int priority) throws BaseException;

}
