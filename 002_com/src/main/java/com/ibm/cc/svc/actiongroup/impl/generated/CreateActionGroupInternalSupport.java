/*
 * Builds, checks, stores and optionally commits a new ActionGroup through an abstract hook. The
 * public create runs the inherited checks and then validates a named map of the arguments. It
 * hands Set forms of the collections to the subclass's create, then validates the result and saves
 * it. The service definition is taken from CreateActionGroupInternalService.FACTORY when the
 * object is constructed.
 */
package com.ibm.cc.svc.actiongroup.impl.generated;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.actiongroup.CreateActionGroupInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class CreateActionGroupInternalSupport extends CreateService<ActionGroup>
    implements CreateActionGroupInternalService
{
  protected CreateActionGroupInternalSupport()
  {
    super(CreateActionGroupInternalService.FACTORY.getDefinition());
  }
  
  public ActionGroup create(String name, String description,
      Collection<Action> actions, Collection<Role> roles, int visibility,
      boolean commit) throws BaseException
  {
    validateEnabled();
    validateAuthorized();
    validateInput(name, description, actions, roles, visibility);
    
    // The hook receives the collections after toSet, while the validation map below keeps the
    // caller's original Collection objects.
    ActionGroup actionGroup = create(name, description, toSet(actions),
        toSet(roles), visibility);
    validatePostcondition(actionGroup);
    saveOrUpdate(actionGroup);
    // With commit false the object is still saved, but commit() is not called here.
    if (commit) commit();
    return actionGroup;
  }
  
  protected abstract ActionGroup create(String name, String description,
      Set<Action> actions, Set<Role> roles, int visibility)
      throws BaseException;

  protected void validateInput(String name, String description,
      Collection<Action> actions, Collection<Role> roles, int visibility)
      throws ValidationException
  {
    Map<String, Object> inputMap = createInputMap(name, description, actions,
        roles, visibility);
    validateInput(inputMap);
  }
  
  protected Map<String, Object> createInputMap(String name, String description,
      Collection<Action> actions, Collection<Role> roles, int visibility)
  {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    inputMap.put("name", name);
    inputMap.put("description", description);
    inputMap.put("actions", actions);
    inputMap.put("roles", roles);
    // The int is autoboxed, so visibility 3 is stored as Integer 3 under the key "visibility".
    inputMap.put("visibility", visibility);
    return inputMap;
  }
}
