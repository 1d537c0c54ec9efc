package com.ibm.cc.ui.usersession;

import com.ibm.cc.model.UserSession;
import com.ibm.tenx.app.ui.table.EntityTable;

/**
 * Table for displaying and searching user sessions.
 */
public class UserSessionTable
  extends EntityTable
{
  /**
   * Creates the table.
   */
  public UserSessionTable()
  {
    super(UserSession.DEFINITION);
    // Only the login source column is passed true; the remaining columns keep the default.
    addColumn(UserSession.LOGIN_SOURCE, true);
    addColumn(UserSession.SESSION_ID);
    addColumn(UserSession.SESSION_STATUS);
    addColumn(UserSession.USERNAME);
  }
}
