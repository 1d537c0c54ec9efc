package com.ibm.tenx.app.admin.user;

import com.ibm.tenx.app.admin.user.model.Role;
import com.ibm.tenx.app.admin.user.model.Tenant;
import com.ibm.tenx.app.admin.user.model.User;

/**
 * The user management services of the application. An application installs its own instance
 * (setInstance) before the first use; until then the default services are used.
 */
public abstract class UserManagementServices
{
    /**
     * Guarded by the class lock, since both accessors are synchronized.
     */
    private static UserManagementServices s_instance;

    protected UserManagementServices()
    {
    }

    /**
     * Default services are created on first use and kept until setInstance replaces them.
     */
    public static synchronized UserManagementServices getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new DefaultUserManagementServices();
        }
        return s_instance;
    }

    /**
     * Passing null makes the next getInstance create fresh default services.
     */
    public static synchronized void setInstance(UserManagementServices instance)
    {
        s_instance = instance;
    }

    /**
     * @return the user manager that resets passwords and activates accounts
     */
    public abstract UserManager getUserManager();

    /**
     * @return the system administrator, the user who may not be deleted
     */
    public abstract User getSystemAdministrator();

    /**
     * @return the role of the system administrators of the specified tenant (null: no tenant)
     */
    public abstract Role getSystemAdministratorRole(Tenant tenant);
}
