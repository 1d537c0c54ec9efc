/*
 * Creates a new ActionGroup in a fixed order: the inherited validateEnabled and validateAuthorized
 * calls, validation of a name-keyed input map, construction by the subclass hook, a postcondition
 * check, then saveOrUpdate. Subclasses supply only the abstract create that takes Sets. The base
 * CreateService is configured from CreateActionGroupService.FACTORY's definition.
 */
package com.ibm.cc.svc.actiongroup.impl.generated;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.actiongroup.CreateActionGroupService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class CreateActionGroupSupport extends CreateService<ActionGroup>
    implements CreateActionGroupService
{
  protected CreateActionGroupSupport()
  {
    super(CreateActionGroupService.FACTORY.getDefinition());
  }
  
  public ActionGroup create(String name, String description,
      Collection<Action> actions, Collection<Role> roles, int visibility,
      boolean commit) throws BaseException
  {
    validateEnabled();
    validateAuthorized();
    // Runs before the hook, so invalid input throws ValidationException and no ActionGroup is
    // built or saved.
    validateInput(name, description, actions, roles, visibility);
    
    ActionGroup actionGroup = create(name, description, toSet(actions),
        toSet(roles), visibility);
    // If this throws, saveOrUpdate and commit are skipped and the new object is not stored by this
    // method.
    validatePostcondition(actionGroup);
    saveOrUpdate(actionGroup);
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
    // Each key is the argument's name, and all five arguments go in, nulls included, since HashMap
    // accepts null values.
    inputMap.put("name", name);
    inputMap.put("description", description);
    inputMap.put("actions", actions);
    inputMap.put("roles", roles);
    inputMap.put("visibility", visibility);
    return inputMap;
  }
}
