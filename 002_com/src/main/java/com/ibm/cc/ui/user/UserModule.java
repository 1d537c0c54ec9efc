/*
 * Provides the users admin module on top of the base user module. It sets the normal, active and
 * selected icons and builds a UserTable as content, keeping it for getTable.
 */
package com.ibm.cc.ui.user;

import com.ibm.saas.core.Identifier;
import com.ibm.tenx.app.admin.user.ui.ModuleIdentifier;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.page.Page;

/**
 * The User module.
 * 
 */
public class UserModule extends com.ibm.tenx.app.admin.user.ui.user.UserModule {
  /**
   * Reuses the USERS module identifier.
   */
  public final static Identifier ID = ModuleIdentifier.USERS;

  /**
   * Null until createContent runs.
   */
  private UserTable table;

  /**
   * Creates the User module.
   */
  public UserModule() {
    setIcon(new Icon(IconDefinition.USER_PROFILE, new Color("#31424D"), Icon.Size.MEDIUM));
    // The active icon color comes from the current page's style defaults, so a page must exist
    // when the module is built.
    setActiveIcon(new Icon(IconDefinition.USER_PROFILE, Page.currentPage().getStyleDefaults().getPrimaryIconColor(), Icon.Size.MEDIUM));
    setSelectedIcon(new Icon(IconDefinition.USER_PROFILE,  Color.WHITE, Icon.Size.MEDIUM));
  }

  /**
   * @see com.ibm.tenx.ui.Context#createContent()
   */
  protected Component createContent() {
    table = new UserTable();
    return table;
  }

  /**
   * Returns the table page.
   * 
   * @return the table page
   */
  public UserTable getTable() {
    return table;
  }
}
