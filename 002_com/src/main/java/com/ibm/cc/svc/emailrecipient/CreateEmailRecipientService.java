package com.ibm.cc.svc.emailrecipient;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * Create an Email Recipient.
 *
 * This interface is generated -- do not modify directly.  Instead, update the model.
 *
 * See the {@link com.ibm.tenx.db.svc.CreateService service} class for general information.
 */
public interface CreateEmailRecipientService 
extends Serializable
{
  /**
   * The factory ties this service to the EmailRecipient definition, and the support base class
   * reads that definition from it.
   */
  public static final ServiceFactory<CreateEmailRecipientService> FACTORY = 
    new ServiceFactory<CreateEmailRecipientService>(EmailRecipient.DEFINITION, CreateEmailRecipientService.class);
  /**
   * Create an Email Recipient.
   * @param subType Email List/User/Address.
   * @param emailList Email List.
   * @param user User.
   * @param emailAddresses Additional Email Addresses.
   * @param commit Whether to commit the instance.
   * @return The created instance.
   */
  public EmailRecipient create(
    String subType,
    EmailList emailList,
    ControlCenterUser user,
    String emailAddresses,
    boolean commit)
  throws BaseException;
}
