package com.ibm.cc.ui.usersession;

import com.ibm.cc.model.UserSession;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * Form for viewing and editing user sessions.
 */
public class UserSessionForm
  extends EntityForm
{
  /**
   * Creates the form.
   */
  public UserSessionForm()
  {
    // The form is bound to UserSession.DEFINITION, so fields added below must come from that
    // entity.
    super(UserSession.DEFINITION);
    
    // Add fields
    addGroup(CoreMessages.GENERAL);
    // Fields show in the order added, all within the general group added above.
    addField(UserSession.LOGIN_SOURCE);
    addField(UserSession.SESSION_ID);
    addField(UserSession.SESSION_STATUS);
    addField(UserSession.USERNAME);
  }
}
