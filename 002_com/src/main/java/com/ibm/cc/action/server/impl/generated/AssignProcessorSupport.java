package com.ibm.cc.action.server.impl.generated;

import com.ibm.cc.action.server.AssignProcessorAction;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Assign the specified event processor to this server.
 */
public abstract class AssignProcessorSupport extends EntityAction implements AssignProcessorAction {
  /**
   * The constructor.
   */
  protected AssignProcessorSupport() {
    super(FACTORY.getDefinition());
  }
  
  @Override
  public void assignProcessor(Server target, Server eventProcessor, boolean commit) throws BaseException {
    // Checks run first (enabled, authorised, input), and only then is the snapshot taken and the
    // entity changed. A failed check leaves the server untouched.
    validateEnabled();
    validateAuthorized();
    validateInput(target, eventProcessor);
    takeSnapshot(target);
    assignProcessor(target, eventProcessor);
    // The postcondition runs after the change and before save, so an invalid result is never
    // persisted.
    validatePostcondition(target);
    saveOrUpdate(target);
    recordAction(target);
    
    // With commit false the caller owns the unit of work and must commit it.
    if (commit) {
      commit();
    }
  }
  
  /**
   * Validate the client input. It first creates a map of the input values, then it validates that map.
   * Override this method to change the implementation.
   * 
   * @param target The server to which the event processor will be assigned.
   * @param eventProcessor The event processor to be assigned to the server. Required.
   */
  protected void validateInput(Server target, Server eventProcessor) throws ValidationException {
    // The target is passed as the entity and null as the second argument. Only the input map
    // carries the user's values.
    Map<String, Object> inputMap = createInputMap(eventProcessor);
    validateInput((Object)target, (Object)null, inputMap);
  }
  
  /**
   * Creates a map containing the input values.
   *
   * @param eventProcessor The event processor to be assigned to the server. Required.
   */
  protected Map<String, Object> createInputMap(Server eventProcessor) {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    
    // A null processor is caught here by the required-input rule, before the subclass reads its
    // type.
    inputMap.put("eventProcessor", eventProcessor);  // Required.
    
    return inputMap;
  }
  
  /**
   * Assign event processor to server. Override this method to implement it.
   */
  protected abstract void assignProcessor(Server target, Server eventProcessor) throws BaseException;
}
