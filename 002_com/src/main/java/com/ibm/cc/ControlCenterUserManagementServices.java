/*
 * User management services for Control Center. install() registers one shared instance; the
 * services take the system administrator from ControlCenterUser and find the administrator role by
 * the fixed name superuser.
 */
package com.ibm.cc;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.tenx.app.admin.user.DefaultUserManagementServices;
import com.ibm.tenx.app.admin.user.UserManagementServices;
import com.ibm.tenx.app.admin.user.model.Role;
import com.ibm.tenx.app.admin.user.model.Tenant;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.db.ObjectQuery;

public class ControlCenterUserManagementServices extends DefaultUserManagementServices {

  private static final ControlCenterUserManagementServices s_instance =
      new ControlCenterUserManagementServices();

  private ControlCenterUserManagementServices() {}

  /**
   * Registers the shared instance as the user management services.
   */
  public static void install() {
    UserManagementServices.setInstance(s_instance);
  }

  public User getSystemAdministrator() {
    return ControlCenterUser.getSystemAdministrator();
  }

  /**
   * The tenant argument is not used; the query runs with multitenancy turned off and returns the
   * first role named superuser, or null when there is none.
   */
  public Role getSystemAdministratorRole(Tenant tenant) {
    ObjectQuery<Role> query = Role.select().where(Role.NAME.isEqualTo("superuser"));
    query.setApplyMultitenancy(false);
    // Returns on the first pass through the loop; if several roles have that name, which one is
    // returned depends on the order of the query results.
    for (Role r : query.execute()) {
      return r;
    }
    return null;
  }


}
