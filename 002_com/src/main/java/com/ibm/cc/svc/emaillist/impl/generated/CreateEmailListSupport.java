/*
 * Provides the fixed create workflow for email lists. The public create runs the inherited
 * enabled, authorization and input checks. It then hands construction to the abstract create that
 * a subclass supplies, checks the result, saves it and commits when asked. Input checking packs
 * every argument into a map keyed by parameter name and passes it to the inherited map-based
 * validator. Subclasses supply only the construction step.
 */
package com.ibm.cc.svc.emaillist.impl.generated;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.emaillist.CreateEmailListService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base class for create service implementations.
 * This code is generated -- do not modify.
 */
public abstract class CreateEmailListSupport 
extends CreateService<EmailList>
implements CreateEmailListService
{
  protected CreateEmailListSupport()
  {
    super(CreateEmailListService.FACTORY.getDefinition());
  }
  
  @Override
  public EmailList create(
    String name, 
    String description, 
    Collection<EmailList> emailLists, 
    Collection<ControlCenterUser> users, 
    String emailAddresses, 
    int visibility, 
    Collection<Role> roles, 
    boolean commit)
  throws BaseException
  {
    // The three checks run before any instance is built, so a check that throws leaves nothing
    // created or saved.
    validateEnabled();
    validateAuthorized();
    validateInput(name, description, emailLists, users, emailAddresses, visibility, roles);
    
    // Each collection argument goes through the inherited toSet, so the subclass receives
    // Set-typed values; the string and int arguments pass through unchanged.
    EmailList emailList = 
      create(name, description, toSet(emailLists), toSet(users), emailAddresses, visibility, toSet(roles));
    
    validatePostcondition(emailList);
    
    // The instance is saved whether or not commit is requested; with commit false, committing the
    // work is left to the caller.
    saveOrUpdate(emailList);
    
    if (commit)
    {
      commit();
    }
    return emailList;
  }
  
  /**
   * Validates the input for the service.
   */
  protected void validateInput(
    String name, 
    String description, 
    Collection<EmailList> emailLists, 
    Collection<ControlCenterUser> users, 
    String emailAddresses, 
    int visibility, 
    Collection<Role> roles)
  throws ValidationException
  {
    Map<String, Object> inputMap = createInputMap(name, description, emailLists, users, emailAddresses, visibility, roles);
    validateInput(inputMap);
  }
  
  protected Map<String, Object> createInputMap(
    String name, 
    String description, 
    Collection<EmailList> emailLists, 
    Collection<ControlCenterUser> users, 
    String emailAddresses, 
    int visibility, 
    Collection<Role> roles)
  {
    // Keys are the parameter names as strings, and visibility is autoboxed to an Integer. A
    // subclass can override this method to add or replace entries before the map reaches the
    // validator.
    Map<String, Object> inputMap = new HashMap<String, Object>();
    inputMap.put("name", name);
    inputMap.put("description", description);
    inputMap.put("emailLists", emailLists);
    inputMap.put("users", users);
    inputMap.put("emailAddresses", emailAddresses);
    inputMap.put("visibility", visibility);
    inputMap.put("roles", roles);
    return inputMap;
  }
  
  protected abstract EmailList create(
    String name,
    String description,
    Set<EmailList> emailLists,
    Set<ControlCenterUser> users,
    String emailAddresses,
    int visibility,
    Set<Role> roles)
  throws BaseException;
}
