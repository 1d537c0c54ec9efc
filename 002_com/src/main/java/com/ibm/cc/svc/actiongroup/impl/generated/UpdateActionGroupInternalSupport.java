/*
 * Updates an existing ActionGroup through an abstract hook. The public update runs the inherited
 * checks, then validates a map of the new field values together with the object and version, and
 * snapshots the object. It lets the subclass apply the changes with Set forms of the collections,
 * then runs the postcondition check and saveOrUpdate. Commit happens only when the flag is true.
 */
package com.ibm.cc.svc.actiongroup.impl.generated;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.actiongroup.UpdateActionGroupInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class UpdateActionGroupInternalSupport extends UpdateService<ActionGroup>
    implements UpdateActionGroupInternalService
{
  protected UpdateActionGroupInternalSupport()
  {
    super(UpdateActionGroupInternalService.FACTORY.getDefinition());
  }
  
  public void update(ActionGroup actionGroup, Object version,
      String description, Collection<Action> actions, int visibility,
      Collection<Role> roles, boolean commit) throws BaseException
  {
    validateEnabled();
    validateAuthorized();
    validateInput(actionGroup, version, description, actions, visibility, roles);
    // Comes after validation, so a rejected update takes no snapshot, and it comes before the hook
    // changes the object.
    takeSnapshot(actionGroup);
    
    update(actionGroup, version, description, toSet(actions), visibility,
        toSet(roles));
    validatePostcondition(actionGroup);
    saveOrUpdate(actionGroup);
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
    // The version travels outside the map, passed to the inherited validateInput alongside the
    // object itself.
    validateInput(actionGroup, version, inputMap);
  }
  
  protected Map<String, Object> createInputMap(String description,
      Collection<Action> actions, int visibility, Collection<Role> roles)
  {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    // There is no name key, because this update takes no name, so only these four fields are
    // validated.
    inputMap.put("description", description);
    inputMap.put("actions", actions);
    inputMap.put("visibility", visibility);
    inputMap.put("roles", roles);
    return inputMap;
  }
}
