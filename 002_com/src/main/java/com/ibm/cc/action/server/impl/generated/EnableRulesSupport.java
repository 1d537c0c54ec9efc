package com.ibm.cc.action.server.impl.generated;

import com.ibm.cc.action.server.EnableRulesAction;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Enable/disable all rules associated with the server.
 */
public abstract class EnableRulesSupport extends EntityAction implements EnableRulesAction {
  /**
   * The constructor.
   */
  protected EnableRulesSupport() {
    super(FACTORY.getDefinition());
  }
  
  @Override
  public void enableRules(Server target, Boolean enabled, boolean commit) throws BaseException {
    validateEnabled();
    validateAuthorized();
    // Validation sees null as false, but the subclass hook receives the raw Boolean, null
    // included.
    validateInput(target, enabled != null && enabled.booleanValue());
    takeSnapshot(target);
    // Receives the original Boolean so the subclass can apply its own null rule.
    enableRules(target, enabled);
    validatePostcondition(target);
    saveOrUpdate(target);
    recordAction(target);
    
    // With commit false the caller must commit the unit of work.
    if (commit) {
      commit();
    }
  }
  
  /**
   * Validate the client input. It first creates a map of the input values, then it validates that map.
   * Override this method to change the implementation.
   *
   * @param target The server whose rules will be enabled/disabled.
   * @param enabled Enable the rule if true; disable the rule if false. Default is false.
   */
  protected void validateInput(Server target, boolean enabled) throws ValidationException {
    // Validates the target together with the single "enabled" value.
    Map<String, Object> inputMap = createInputMap(enabled);
    validateInput((Object)target, (Object)null, inputMap);
  }
  
  /**
   * Creates a map containing the input values.
   *
   * @param enabled Enable the rule if true; disable the rule if false. Default is false.
   */
  protected Map<String, Object> createInputMap(boolean enabled) {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    
    // The value is autoboxed, so the map always holds a non-null Boolean.
    inputMap.put("enabled", enabled);
    
    return inputMap;
  }
  
  /**
   * Enable/disable rules in a server. Override this method to implement it.
   */
  protected abstract void enableRules(Server target, Boolean enabled) throws BaseException;
}
