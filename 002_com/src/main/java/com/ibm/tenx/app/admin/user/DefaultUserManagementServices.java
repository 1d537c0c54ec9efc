package com.ibm.tenx.app.admin.user;

import com.ibm.tenx.app.admin.user.model.Role;
import com.ibm.tenx.app.admin.user.model.Tenant;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.db.ObjectQuery;

/**
 * The user management services of the framework: the user manager works with the servlet URL of
 * the current request, the system administrator role is the role named "admin", and the system
 * administrator is the user named "admin", else the first user holding that role.
 */
public class DefaultUserManagementServices
    extends UserManagementServices
{
    private static final String SYSTEM_ADMINISTRATOR = "admin";

    public DefaultUserManagementServices()
    {
    }

    @Override
    public UserManager getUserManager()
    {
        return new UserManager();
    }

    @Override
    public User getSystemAdministrator()
    {
        // Row-level security is off so that the lookup sees all users. The first user named
        // "admin" wins.
        ObjectQuery<User> query = User.select().where(User.USERNAME.isEqualTo(SYSTEM_ADMINISTRATOR));
        query.setApplyRowLevelSecurity(false);
        for (User user : query.execute())
        {
            return user;
        }

        // Fallback: scans all users for the admin role. No order is set, so which user is returned
        // is unspecified when several hold it. This returns null when none does.
        Role adminRole = getSystemAdministratorRole(null);
        if (adminRole != null)
        {
            query = User.select();
            query.setApplyRowLevelSecurity(false);
            for (User user : query.execute())
            {
                if (user.getRoles().contains(adminRole))
                {
                    return user;
                }
            }
        }
        return null;
    }

    @Override
    public Role getSystemAdministratorRole(Tenant tenant)
    {
        // The tenant is not used: every caller gets the one role named "admin", or null.
        ObjectQuery<Role> query = Role.select().where(Role.NAME.isEqualTo(SYSTEM_ADMINISTRATOR));
        query.setApplyRowLevelSecurity(false);
        for (Role role : query.execute())
        {
            return role;
        }
        return null;
    }
}
