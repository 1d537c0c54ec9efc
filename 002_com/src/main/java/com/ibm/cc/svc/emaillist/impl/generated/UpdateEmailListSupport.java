/*
 * Provides the fixed update workflow for an existing email list. The public update runs the
 * inherited enabled, authorization and input checks, then records a snapshot of the instance. It
 * then lets the subclass's abstract update change the fields, checks the result, saves it and
 * commits when asked. The instance and its version travel beside the input map rather than inside
 * it. There is no name parameter, so this path never sets the list's name.
 */
package com.ibm.cc.svc.emaillist.impl.generated;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.emaillist.UpdateEmailListService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base class for update service implementations.
 * This code is generated -- do not modify.
 */
public abstract class UpdateEmailListSupport 
extends UpdateService<EmailList>
implements UpdateEmailListService
{
  protected UpdateEmailListSupport()
  {
    super(UpdateEmailListService.FACTORY.getDefinition());
  }
  
  @Override
  public void update(
    EmailList emailList, 
    Object version, 
    String description, 
    Collection<EmailList> emailLists, 
    Collection<ControlCenterUser> users, 
    String emailAddresses, 
    int visibility, 
    Collection<Role> roles, 
    boolean commit)
  throws BaseException
  {
    validateEnabled();
    validateAuthorized();
    validateInput(emailList, version, description, emailLists, users, emailAddresses, visibility, roles);
    // The snapshot is taken after validation but before the abstract update runs, so it reflects
    // the instance before any new value is written.
    takeSnapshot(emailList);
    
    // Collections pass through the inherited toSet; the instance and version are passed on
    // unchanged.
    update(emailList, version, description, toSet(emailLists), toSet(users), emailAddresses, visibility, toSet(roles));
    
    validatePostcondition(emailList);
    
    saveOrUpdate(emailList);
    
    if (commit)
    {
      // Without commit, the saved changes wait for the caller to commit.
      commit();
    }
  }
  
  /**
   * Validates the input for the service.
   */
  protected void validateInput(
    EmailList emailList, 
    Object version, 
    String description, 
    Collection<EmailList> emailLists, 
    Collection<ControlCenterUser> users, 
    String emailAddresses, 
    int visibility, 
    Collection<Role> roles)
  throws ValidationException
  {
    Map<String, Object> inputMap = createInputMap(description, emailLists, users, emailAddresses, visibility, roles);
    // The map carries only the editable fields; the instance and version reach the inherited
    // three-argument validator as separate arguments.
    validateInput(emailList, version, inputMap);
  }
  
  protected Map<String, Object> createInputMap(
    String description, 
    Collection<EmailList> emailLists, 
    Collection<ControlCenterUser> users, 
    String emailAddresses, 
    int visibility, 
    Collection<Role> roles)
  {
    // Same keys as the create map minus name; visibility is boxed to an Integer.
    Map<String, Object> inputMap = new HashMap<String, Object>();
    inputMap.put("description", description);
    inputMap.put("emailLists", emailLists);
    inputMap.put("users", users);
    inputMap.put("emailAddresses", emailAddresses);
    inputMap.put("visibility", visibility);
    inputMap.put("roles", roles);
    return inputMap;
  }
  
  protected abstract void update(
    EmailList emailList,
    Object version,
    String description,
    Set<EmailList> emailLists,
    Set<ControlCenterUser> users,
    String emailAddresses,
    int visibility,
    Set<Role> roles)
  throws BaseException;
}
