package com.ibm.cc.action.server.impl.generated;

import com.ibm.cc.action.server.PauseMonitoringAction;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Pause monitoring of this server.
 */
public abstract class PauseMonitoringSupport extends EntityAction implements PauseMonitoringAction {
  /**
   * The constructor.
   */
  protected PauseMonitoringSupport() {
    super(FACTORY.getDefinition());
  }
  
  @Override
  public void pauseMonitoring(Server target, boolean commit) throws BaseException {
    // Runs the same order as the other actions: checks, then snapshot, change, postcondition, save
    // and record.
    validateEnabled();
    validateAuthorized();
    validateInput(target);
    takeSnapshot(target);
    pauseMonitoring(target);
    validatePostcondition(target);
    saveOrUpdate(target);
    recordAction(target);
    
    // Commits only when asked to; otherwise the change stays in the caller's unit of work.
    if (commit) {
      commit();
    }
  }
  
  /**
   * Validate the client input. It first creates a map of the input values, then it validates that map.
   * Override this method to change the implementation.
   * 
   * @param target The server for which monitoring will be paused.
   */
  protected void validateInput(Server target) throws ValidationException {
    // The action takes no inputs, so only the target is checked and the map is empty.
    Map<String, Object> inputMap = createInputMap();
    validateInput((Object)target, (Object)null, inputMap);
  }
  
  /**
   * Creates a map containing the input values.
   */
  protected Map<String, Object> createInputMap() {
    // Always empty, and kept so subclasses can add inputs by overriding it.
    Map<String, Object> inputMap = new HashMap<String, Object>();
    
    return inputMap;
  }
  
  /**
   * Pause monitoring. Override this method to implement it.
   */
  protected abstract void pauseMonitoring(Server target) throws BaseException;
}
