/*
 * Answers permission questions about the current user. Some checks read flags on the user's Role,
 * and others ask the context's security manager for the EntityPermission of an entity definition
 * or schedule type. Each call fetches the user or manager from the current context again, so the
 * class holds no state. The private constructor leaves only the static methods in use.
 */
package com.ibm.cc.util;

import com.ibm.cc.ControlCenterSecurityManager;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.generated.Schedule;
import com.ibm.tenx.app.security.EntityPermission;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.metadata.EntityDefinition;

/**
 * Utility class with static methods for security related operations.
 */
public class SecurityUtil
{
    private SecurityUtil()
    {
        // noop
    }

    /**
     *  Role - ROLE_ADMIN may edit NodeType. Other role may just view it.
     */
    public static boolean isNodeTypeEditable()
    {
        // The role comes from ControlCenterUser.currentUser() here, while the other role checks
        // cast the user taken from Context.currentContext().
        Role role = ControlCenterUser.currentUser().getRole();

        // Only the admin role flag grants editing; every other role gets false and may only view.
        if (role.isRoleAdmin())
        {
            return true;
        }

        return false;
    }

    public static boolean canManageByMonitorThis()
    {
        ControlCenterUser currentUser = (ControlCenterUser)Context.currentContext().getUser();
        Role role = currentUser.getRole();

        // All four manage flags must be set; a role lacking any one of them, for example calendar
        // management, gets false.
        if (role.isActionsManage() && role.isRulesManage() && role.isSlcsManage() && role.isCalendarsManage())
        {
            return true;
        }

        return false;
    }

    public static boolean canViewAlert()
    {
        ControlCenterUser currentUser = (ControlCenterUser)Context.currentContext().getUser();
        Role role = currentUser.getRole();
        // Either flag is enough: a role that can only view alerts passes just like one that
        // manages them.
        if (role.isAlertsManage() || role.isAlertsViewonly())
            return true;
        else
            return false;
    }

    public static boolean isCalendarNone()
    {
        ControlCenterUser currentUser = (ControlCenterUser)Context.currentContext().getUser();
        Role role = currentUser.getRole();
        return role.isCalendarsNone();
    }

    public static boolean canCreate(EntityDefinition def)
    {
        EntityPermission perm = getPermission(def);
        // A null permission from the security manager counts as denied, so canCreate, canUpdate,
        // canRead and both canDelete overloads return false rather than throwing.
        return perm != null && perm.canCreate();
    }

    public static boolean canUpdate(EntityDefinition def)
    {
        EntityPermission perm = getPermission(def);
        return perm != null && perm.canUpdate();
    }

    public static boolean canRead(EntityDefinition def)
    {
        EntityPermission perm = getPermission(def);
        return perm != null && perm.canRead();
    }

    public static boolean canDelete(EntityDefinition def)
    {
        EntityPermission perm = getPermission(def);
        return perm != null && perm.canDelete();
    }

    /**
     * Looks up the permission by schedule type instead of entity definition, with the same
     * null-means-false rule.
     */
    public static boolean canDelete(Schedule.Type schType)
    {
        EntityPermission perm = getPermission(schType);
        return perm != null && perm.canDelete();
    }

    public static boolean canManageSystemSettings()
    {
        ControlCenterUser currentUser = (ControlCenterUser)Context.currentContext().getUser();
        Role role = currentUser.getRole();

        return role.isSystemSettingsManage();
    }

    public static boolean isAdmin()
    {
        ControlCenterUser currentUser = (ControlCenterUser)Context.currentContext().getUser();
        Role role = currentUser.getRole();

        return role.isRoleAdmin();
    }

    private static EntityPermission getPermission(EntityDefinition def)
    {
        // The context's security manager must be a ControlCenterSecurityManager; any other type
        // makes this cast throw ClassCastException.
        ControlCenterSecurityManager secMgr = (ControlCenterSecurityManager)Context.currentContext().getSecurityManager();
        return secMgr.getPermission(def);
    }

    private static EntityPermission getPermission(Schedule.Type schType)
    {
        ControlCenterSecurityManager secMgr = (ControlCenterSecurityManager)Context.currentContext().getSecurityManager();
        return secMgr.getPermission(schType);
    }

}
