package com.ibm.cc.ui.userlock;

import com.ibm.cc.model.UserLock;
import com.ibm.tenx.app.ui.table.EntityTable;

/**
 * Table for displaying and searching user account lock records.
 */
public class UserLockTable
  extends EntityTable
{
  /**
   * Creates the table.
   */
  public UserLockTable()
  {
    // Columns display in the order they are added, so username comes first.
    super(UserLock.DEFINITION);
    // The true flag is passed only for the username column; the other columns use the default.
    addColumn(UserLock.USERNAME, true);
    addColumn(UserLock.FAIL_COUNT);
    addColumn(UserLock.FIRST_FAIL_TIME);
    addColumn(UserLock.LAST_FAIL_TIME);
    addColumn(UserLock.LOCK_OUT_TIME);
  }
}
