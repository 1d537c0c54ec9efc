package com.ibm.cc.svc.emailrecipient;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * Modify an Email Recipient.
 *
 * This interface is generated -- do not modify directly.  Instead, update the model.
 *
 * See the {@link com.ibm.tenx.db.svc.UpdateService service} class for general information.
 */
public interface UpdateEmailRecipientService 
extends Serializable
{
  /**
   * The factory ties this service to the EmailRecipient definition, and the support base class
   * reads that definition from it.
   */
  public static final ServiceFactory<UpdateEmailRecipientService> FACTORY = 
    new ServiceFactory<UpdateEmailRecipientService>(EmailRecipient.DEFINITION, UpdateEmailRecipientService.class);
  /**
   * Modify an Email Recipient.
   * @param emailRecipient The instance to update.
   * @param version Optimistic locking value.
   * @param subType Email List/User/Address.
   * @param emailList Email List.
   * @param user User.
   * @param emailAddresses Additional Email Addresses.
   * @param commit Whether to commit the update.
   */
  public void update(
    EmailRecipient emailRecipient,
    Object version,
    String subType,
    EmailList emailList,
    ControlCenterUser user,
    String emailAddresses,
    boolean commit)
  throws BaseException;
}
