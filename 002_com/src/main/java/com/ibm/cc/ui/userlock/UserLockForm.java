package com.ibm.cc.ui.userlock;

import com.ibm.cc.model.UserLock;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * Form for viewing and editing lock records for user accounts.
 */
public class UserLockForm
  extends EntityForm
{
  /**
   * Creates the form.
   */
  public UserLockForm()
  {
    // Every field added below must belong to UserLock.DEFINITION; the definition passed here
    // decides which entity the form edits.
    super(UserLock.DEFINITION);
    
    // Add fields
    addGroup(CoreMessages.GENERAL);
    // Fields appear in the form in the order they are added, all under the general group.
    addField(UserLock.FAIL_COUNT);
    addField(UserLock.FIRST_FAIL_TIME);
    addField(UserLock.LAST_FAIL_TIME);
    addField(UserLock.LOCK_OUT_TIME);
    addField(UserLock.USERNAME);
  }
}
