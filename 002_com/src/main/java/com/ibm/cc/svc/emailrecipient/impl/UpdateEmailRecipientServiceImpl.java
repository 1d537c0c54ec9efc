/*
 * Writes the given subtype, list, user and addresses onto an existing email recipient, and marks
 * the service transient when the subtype parses to the email-address case.
 */
package com.ibm.cc.svc.emailrecipient.impl;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.svc.emailrecipient.impl.generated.UpdateEmailRecipientSupport;
import com.ibm.saas.core.exception.BaseException;

public class UpdateEmailRecipientServiceImpl extends UpdateEmailRecipientSupport
{
  @Override
  protected void update(EmailRecipient emailRecipient, Object version, String subType, EmailList emailList, ControlCenterUser user, String emailAddresses)
  throws BaseException
  {
    // Plain email-address recipients are not persisted.
    if (EmailRecipient.parseSubType(subType) == com.ibm.cc.model.generated.EmailRecipient.SubType.EMAIL_ADDRESS)
    {
      // The flag is set before any field changes, well ahead of the base class's save step.
      setTransient(true);
    }
    
    emailRecipient.setSubType(subType);
    emailRecipient.setEmailList(emailList);
    emailRecipient.setUser(user);
    emailRecipient.setEmailAddresses(emailAddresses);
    // All four setters run before validate, so it sees the complete new state rather than a mix of
    // old and new values.
    emailRecipient.validate();
  }
}
