/*
 * Builds a new email recipient from the given subtype, list, user and addresses, and marks the
 * service transient when the subtype parses to the email-address case.
 */
package com.ibm.cc.svc.emailrecipient.impl;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.svc.emailrecipient.impl.generated.CreateEmailRecipientSupport;
import com.ibm.saas.core.exception.BaseException;

public class CreateEmailRecipientServiceImpl extends CreateEmailRecipientSupport
{
  @Override
  protected EmailRecipient create(String subType, EmailList emailList, ControlCenterUser user, String emailAddresses)
  throws BaseException
  {
    // Plain email-address recipients are not persisted.
    if (EmailRecipient.parseSubType(subType) == com.ibm.cc.model.generated.EmailRecipient.SubType.EMAIL_ADDRESS)
    {
      // The flag is set on the service before the instance exists, so it is already in place when
      // the base class later saves the result.
      setTransient(true);
    }
    
    EmailRecipient emailRecipient = (EmailRecipient) EmailRecipient.DEFINITION.newInstance();
    
    emailRecipient.setSubType(subType);
    emailRecipient.setEmailList(emailList);
    emailRecipient.setUser(user);
    emailRecipient.setEmailAddresses(emailAddresses);
    // validate runs on the filled-in instance before it is returned, so it happens ahead of the
    // base class's postcondition check and save.
    emailRecipient.validate();
    
    return emailRecipient;
  }
}
