package com.ibm.cc.action.server.impl.generated;

import com.ibm.cc.action.server.ResumeMonitoringAction;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Resume monitoring of this server.
 */
public abstract class ResumeMonitoringSupport extends EntityAction implements ResumeMonitoringAction {
  /**
   * The constructor.
   */
  protected ResumeMonitoringSupport() {
    super(FACTORY.getDefinition());
  }
  
  @Override
  public void resumeMonitoring(Server target, boolean fromPausePoint, boolean commit) throws BaseException {
    validateEnabled();
    validateAuthorized();
    // A failure here stops the action before the snapshot, so the server keeps its state.
    validateInput(target, fromPausePoint);
    takeSnapshot(target);
    resumeMonitoring(target, fromPausePoint);
    // Runs after the status change and before saving, so a rejected change is not written.
    validatePostcondition(target);
    saveOrUpdate(target);
    recordAction(target);
    
    // Commits only when asked to; otherwise the caller must commit.
    if (commit) {
      commit();
    }
  }
  
  /**
   * Validate the client input. It first creates a map of the input values, then it validates that map.
   * Override this method to change the implementation.
   * 
   * @param target The server for which monitoring will be resumed.
   * @param fromPausePoint If true monitoring will resume from the point it was paused.
   */
  protected void validateInput(Server target, boolean fromPausePoint) throws ValidationException {
    Map<String, Object> inputMap = createInputMap(fromPausePoint);
    // The target is passed as the entity, with null as the second argument.
    validateInput((Object)target, (Object)null, inputMap);
  }
  
  /**
   * Creates a map containing the input values.
   *
   * @param fromPausePoint If true monitoring will resume from the point it was paused.
   */
  protected Map<String, Object> createInputMap(boolean fromPausePoint) {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    
    // Autoboxed, so the value is always a non-null Boolean.
    inputMap.put("fromPausePoint", fromPausePoint);
    
    return inputMap;
  }
  
  /**
   * Resume monitoring. Override this method to implement it.
   */
  protected abstract void resumeMonitoring(Server target, boolean fromPausePoint) throws BaseException;
}
