/*
 * Applies a new description, actions, visibility and roles to an ActionGroup in a fixed sequence:
 * inherited validateEnabled and validateAuthorized, map-based input validation with the version,
 * takeSnapshot, the subclass's update hook, validatePostcondition, then saveOrUpdate. The base
 * UpdateService is built from UpdateActionGroupService.FACTORY's definition.
 */
package com.ibm.cc.svc.actiongroup.impl.generated;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.actiongroup.UpdateActionGroupService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class UpdateActionGroupSupport extends UpdateService<ActionGroup>
    implements UpdateActionGroupService
{
  protected UpdateActionGroupSupport()
  {
    super(UpdateActionGroupService.FACTORY.getDefinition());
  }
  
  public void update(ActionGroup actionGroup, Object version,
      String description, Collection<Action> actions, int visibility,
      Collection<Role> roles, boolean commit) throws BaseException
  {
    validateEnabled();
    validateAuthorized();
    validateInput(actionGroup, version, description, actions, visibility, roles);
    takeSnapshot(actionGroup);
    
    // The hook gets the version unchanged and the collections after toSet. It returns nothing, so
    // any changes must be made to actionGroup in place, and that same object is then saved.
    update(actionGroup, version, description, toSet(actions), visibility,
        toSet(roles));
    validatePostcondition(actionGroup);
    saveOrUpdate(actionGroup);
    // If commit is false, saveOrUpdate has already run, but commit() is left for the caller.
    if (commit) commit();
  }
  
  protected abstract void update(ActionGroup actionGroup, Object version,
      String description, Set<Action> actions, int visibility, Set<Role> roles)
      throws BaseException;

  protected void validateInput(ActionGroup actionGroup, Object version,
      String description, Collection<Action> actions, int visibility,
      Collection<Role> roles) throws ValidationException
  {
    Map<String, Object> inputMap = createInputMap(description, actions,
        visibility, roles);
    validateInput(actionGroup, version, inputMap);
  }
  
  protected Map<String, Object> createInputMap(String description,
      Collection<Action> actions, int visibility, Collection<Role> roles)
  {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    inputMap.put("description", description);
    inputMap.put("actions", actions);
    inputMap.put("visibility", visibility);
    // The int visibility is autoboxed, so 0 becomes Integer 0, and a null description or null
    // collections are stored as null values.
    inputMap.put("roles", roles);
    return inputMap;
  }
}
