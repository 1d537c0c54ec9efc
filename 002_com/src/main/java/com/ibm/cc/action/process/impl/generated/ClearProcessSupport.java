package com.ibm.cc.action.process.impl.generated;

import com.ibm.cc.action.process.ClearProcessAction;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Author class implementation for business action <code>clearProcess</code>. The behaviour of these
 * actions is defined in the {@link #clearProcess} method below. Subclass this to override the
 * behaviour.
 * 
 */
public abstract class ClearProcessSupport extends EntityAction implements ClearProcessAction {


  /**
   * Create an instance of this action.
   * 
   */
  protected ClearProcessSupport() {
    // The definition comes from the action's own factory, so this class and the factory always
    // describe the same action.
    super(ClearProcessAction.FACTORY.getDefinition());
  }


  /**
   * @see ClearProcessAction#clearProcess
   */
  @Override public void clearProcess(com.ibm.cc.model.Process process, boolean commit)
      throws BaseException {

    // General action housekeeping:
    // - verify enabled and authorized flags
    // - validate inputs
    // - take a before snapshot of the entity
    validateEnabled();
    validateAuthorized();
    validateInput(process);
    // The snapshot is taken only after validation passes and before the subclass changes anything,
    // so it records the entity's prior state.
    takeSnapshot(process);

    // Apply the main business behaviour (subclass can rewrite "clearProcess()" below
    // to customize this).
    clearProcess(process);

    // General housekeeping:
    // - validate postconditions
    // - update the entity
    // - record the action (for auditing purposes)
    // - commit the transaction
    validatePostcondition(process);
    // Postconditions are checked before saving, so a failing check stops the action before
    // anything is persisted.
    saveOrUpdate(process);
    recordAction(process);

    // With commit false the changes stay in the caller's transaction, and the caller must commit
    // them.
    if (commit) {
      commit();
    }
  }


  /**
   * Validate that the inputs to this action can be assumed to be valid. Normally this is done by
   * validating that the input objects are consistent with the constraints of the corresponding
   * parameter properties. This method is in a separate life cycle method so subclasses can
   * override for custom validation, if necessary.
   * 
   */
  protected void validateInput(com.ibm.cc.model.Process process) throws ValidationException {
    Map<String, Object> inputMap = createInputMap();
    // The null middle argument and the empty map mean only the entity itself is checked; this
    // action has no extra inputs.
    validateInput(process, null, inputMap);
  }


  /**
   * Creates the map of input values shared between the internal and external action.
   * 
   */
  protected Map<String, Object> createInputMap() {
    // A new map is built on every call, so an override may add entries without affecting other
    // invocations.
    Map<String, Object> inputMap = new HashMap<String,Object>();
    return inputMap;
  }


  /**
   * Override this method to apply custom behaviour to this action.
   * 
   */
  protected abstract void clearProcess(com.ibm.cc.model.Process process) throws BaseException;
}
