/*
 * Provides the fixed update workflow for an existing email recipient. The public update checks
 * enablement and authorization, then validates the new values together with the instance and its
 * version. It then records a snapshot, lets the subclass write the new values, checks the result,
 * saves it and commits when asked. The factory supplying the definition was built with
 * EmailRecipient.DEFINITION. Subclasses supply only the step that changes the fields.
 */
package com.ibm.cc.svc.emailrecipient.impl.generated;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.svc.emailrecipient.UpdateEmailRecipientService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for update service implementations.
 * This code is generated -- do not modify.
 */
public abstract class UpdateEmailRecipientSupport 
extends UpdateService<EmailRecipient>
implements UpdateEmailRecipientService
{
  protected UpdateEmailRecipientSupport()
  {
    super(UpdateEmailRecipientService.FACTORY.getDefinition());
  }
  
  @Override
  public void update(
    EmailRecipient emailRecipient, 
    Object version, 
    String subType, 
    EmailList emailList, 
    ControlCenterUser user, 
    String emailAddresses, 
    boolean commit)
  throws BaseException
  {
    validateEnabled();
    validateAuthorized();
    validateInput(emailRecipient, version, subType, emailList, user, emailAddresses);
    // The snapshot follows validation and comes before the abstract update, so it reflects the
    // recipient before any new value is written.
    takeSnapshot(emailRecipient);
    
    // The version is passed on unchanged alongside the new field values.
    update(emailRecipient, version, subType, emailList, user, emailAddresses);
    
    validatePostcondition(emailRecipient);
    
    saveOrUpdate(emailRecipient);
    
    if (commit)
    {
      // Without commit, the saved change waits for the caller's commit.
      commit();
    }
  }
  
  /**
   * Validates the input for the service.
   */
  protected void validateInput(
    EmailRecipient emailRecipient, 
    Object version, 
    String subType, 
    EmailList emailList, 
    ControlCenterUser user, 
    String emailAddresses)
  throws ValidationException
  {
    Map<String, Object> inputMap = createInputMap(subType, emailList, user, emailAddresses);
    // The instance and version go to the inherited validator beside the map, which holds only the
    // four field values.
    validateInput(emailRecipient, version, inputMap);
  }
  
  protected Map<String, Object> createInputMap(
    String subType, 
    EmailList emailList, 
    ControlCenterUser user, 
    String emailAddresses)
  {
    // Same keys as the create map; null arguments are stored as map values rather than left out.
    Map<String, Object> inputMap = new HashMap<String, Object>();
    inputMap.put("subType", subType);
    inputMap.put("emailList", emailList);
    inputMap.put("user", user);
    inputMap.put("emailAddresses", emailAddresses);
    return inputMap;
  }
  
  protected abstract void update(
    EmailRecipient emailRecipient,
    Object version,
    String subType,
    EmailList emailList,
    ControlCenterUser user,
    String emailAddresses)
  throws BaseException;
}
