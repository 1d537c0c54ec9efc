/*
 * Provides the fixed create workflow for email recipients. The public create checks that the
 * service is enabled and authorized and validates the four inputs through a name-keyed map. It
 * then has the subclass build the instance, checks the result, saves it and commits when asked.
 * The factory that supplies its definition was built with EmailRecipient.DEFINITION, so the
 * inherited create machinery works against the recipient model.
 */
package com.ibm.cc.svc.emailrecipient.impl.generated;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.svc.emailrecipient.CreateEmailRecipientService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for create service implementations.
 * This code is generated -- do not modify.
 */
public abstract class CreateEmailRecipientSupport 
extends CreateService<EmailRecipient>
implements CreateEmailRecipientService
{
  protected CreateEmailRecipientSupport()
  {
    super(CreateEmailRecipientService.FACTORY.getDefinition());
  }
  
  @Override
  public EmailRecipient create(
    String subType, 
    EmailList emailList, 
    ControlCenterUser user, 
    String emailAddresses, 
    boolean commit)
  throws BaseException
  {
    validateEnabled();
    validateAuthorized();
    // All checks run before create, so a check that throws stops the call with no recipient built
    // or saved.
    validateInput(subType, emailList, user, emailAddresses);
    
    // No collections are involved, so every argument reaches the subclass unchanged, with no toSet
    // conversion.
    EmailRecipient emailRecipient = 
      create(subType, emailList, user, emailAddresses);
    
    validatePostcondition(emailRecipient);
    
    // The recipient is saved before the optional commit; with commit false, the caller must
    // commit.
    saveOrUpdate(emailRecipient);
    
    if (commit)
    {
      commit();
    }
    return emailRecipient;
  }
  
  /**
   * Validates the input for the service.
   */
  protected void validateInput(
    String subType, 
    EmailList emailList, 
    ControlCenterUser user, 
    String emailAddresses)
  throws ValidationException
  {
    Map<String, Object> inputMap = createInputMap(subType, emailList, user, emailAddresses);
    validateInput(inputMap);
  }
  
  protected Map<String, Object> createInputMap(
    String subType, 
    EmailList emailList, 
    ControlCenterUser user, 
    String emailAddresses)
  {
    // Keys match the parameter names. A null emailList or user is stored as a null value rather
    // than left out, since HashMap accepts nulls.
    Map<String, Object> inputMap = new HashMap<String, Object>();
    inputMap.put("subType", subType);
    inputMap.put("emailList", emailList);
    inputMap.put("user", user);
    inputMap.put("emailAddresses", emailAddresses);
    return inputMap;
  }
  
  protected abstract EmailRecipient create(
    String subType,
    EmailList emailList,
    ControlCenterUser user,
    String emailAddresses)
  throws BaseException;
}
