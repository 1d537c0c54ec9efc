package com.ibm.tenx.app.admin.user.model;

import com.ibm.saas.core.Context;
import com.ibm.tenx.app.admin.user.PasswordManagementStrategy;
import com.ibm.tenx.app.admin.user.UserManagementServices;

/**
 * A user of the application: the framework's persistent user. Applications extend it (through
 * their generated base) with their own attributes.
 */
public abstract class User
    extends com.ibm.tenx.app.admin.user.model.generated.User
    implements com.ibm.saas.core.User
{
    private static final long serialVersionUID = 1L;

    /**
     * This is the default until it is configured. It is static, so one value applies to every user
     * in the JVM.
     */
    private static PasswordManagementStrategy s_passwordManagementStrategy = PasswordManagementStrategy.ADMIN_PROVIDED;

    /**
     * Passwords never expire until this is set.
     */
    private static int s_passwordsExpireAfter = 0;

    protected User()
    {
    }

    /**
     * @return how users get new passwords (property 10x.passwordManagementStrategy)
     */
    public static PasswordManagementStrategy getPasswordManagementStrategy()
    {
        return s_passwordManagementStrategy;
    }

    public static void setPasswordManagementStrategy(PasswordManagementStrategy passwordManagementStrategy)
    {
        s_passwordManagementStrategy = passwordManagementStrategy;
    }

    /**
     * Sets after how many days passwords expire (0: never).
     */
    public static void setPasswordsExpireAfter(int days)
    {
        // The value is stored as given, with no range check.
        s_passwordsExpireAfter = days;
    }

    public static int getPasswordsExpireAfter()
    {
        return s_passwordsExpireAfter;
    }

    /**
     * @return the user of the current context, or null if it is not a persistent user
     */
    public static User currentUser()
    {
        com.ibm.saas.core.User user = Context.currentContext().getUser();
        // A context user of another core User implementation gives null instead of a
        // ClassCastException.
        return (user instanceof User) ? (User)user : null;
    }

    /**
     * @return the system administrator, as the installed user management services find it
     */
    public static User getSystemAdministrator()
    {
        return UserManagementServices.getInstance().getSystemAdministrator();
    }

    /**
     * @return the page text direction of a stored user setting, or null for none
     */
    public static com.ibm.tenx.ui.misc.TextDirection toTextDirection(TextDirection direction)
    {
        if (direction == null)
        {
            return null;
        }
        switch (direction)
        {
        case RIGHT_TO_LEFT:
            return com.ibm.tenx.ui.misc.TextDirection.RIGHT_TO_LEFT;
        default:
            // Every other stored direction, left to right included, maps to left to right.
            return com.ibm.tenx.ui.misc.TextDirection.LEFT_TO_RIGHT;
        }
    }

    /**
     * @return true if this user holds the system administrator role
     */
    public boolean isSystemAdministrator()
    {
        Role adminRole = UserManagementServices.getInstance().getSystemAdministratorRole(getTenant());
        // If the tenant has no administrator role, none of its users is an administrator.
        return adminRole != null && getRoles().contains(adminRole);
    }

    /**
     * The name of a user is the username.
     */
    @Override
    public String getName()
    {
        return getUsername();
    }
}
