package com.ibm.cc.model;

import com.ibm.cc.ui.role.RoleConstants;
import com.ibm.cc.ui.role.RoleHelper;
import com.ibm.tenx.db.ObjectQuery;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A role of the console: a permission level ("manage", "view" or "none") per kind of object, the
 * workspace flags, and optionally the server groups and data visibility groups the role is
 * restricted to.
 */
public class Role extends com.ibm.cc.model.generated.Role implements UserRole
{
    private static final long serialVersionUID = 1L;

    /**
     * The role with the name, or null.
     */
    public static Role findByName(String name)
    {
        if (name == null)
        {
            return null;
        }
        // Row-level security is switched off so the lookup finds the role whatever the current
        // user is allowed to see.
        ObjectQuery<com.ibm.tenx.app.admin.user.model.Role> query = select().where(NAME.isEqualTo(name));
        query.setApplyRowLevelSecurity(false);
        List<com.ibm.tenx.app.admin.user.model.Role> roles = query.execute();
        // When several roles share the name, only the first one returned is used; the cast
        // requires every stored role to be of this class.
        return (roles == null || roles.isEmpty()) ? null : (Role) roles.get(0);
    }

    /**
     * The stored value of an authority named as in {@link RoleConstants} ("alerts", "users",
     * "workspace_group", ...): a permission level, or "true"/"false" for the workspace authorities;
     * null when it is not set or the name is unknown.
     */
    public String getAuth(String auth)
    {
        // The null check must stay ahead of the switch, because a switch on a null String throws
        // NullPointerException.
        if (auth == null)
        {
            return null;
        }
        switch (auth)
        {
            case RoleConstants.ALERTS: return getAlerts();
            case RoleConstants.ACTIONS: return getActions();
            case RoleConstants.AUTOREFRESH: return getAutoRefresh();
            case RoleConstants.CALENDARS: return getCalendars();
            case RoleConstants.CONSOLETIMEOUT: return getConsoleTimeout();
            case RoleConstants.DVGS: return getDvgs();
            case RoleConstants.EMAIL_LISTS: return getEmailLists();
            case RoleConstants.FUNCTIONALAUTHORITIES: return getFunctionalAuth();
            case RoleConstants.INITPARMS: return getInitparms();
            case RoleConstants.MOBILEDEVICE: return getMobileDevice();
            case RoleConstants.NETMAPS: return getNetmap();
            case RoleConstants.PROCESSES: return getProcesses();
            case RoleConstants.REPORTS: return getReports();
            case RoleConstants.ROLES: return getRoles();
            case RoleConstants.RULES: return getRules();
            case RoleConstants.SCHEDULED_REPORTS: return getScheduledReportGroup();
            case RoleConstants.SECUREPLUS: return getSecureplus();
            case RoleConstants.SERVERS: return getServers();
            case RoleConstants.SLCS: return getSlcs();
            case RoleConstants.SYSTEM_SETTINGS: return getSystemSettings();
            case RoleConstants.TEMPLATES: return getTemplates();
            case RoleConstants.USERPROXIES: return getUserproxy();
            case RoleConstants.USERS: return getUserManagement();
            case RoleConstants.WEB_ACCESS: return getWebAccess();
            case RoleConstants.WORKSPACE_GROUP: return flag(isWorkspaceGroup());
            case RoleConstants.WORKSPACE_INDIVIDUAL: return flag(isWorkspaceIndividual());
            case RoleConstants.WORKSPACE_ADMINISTER: return flag(isWorkspaceAdminister());
            default: return null;
        }
    }

    /**
     * An unset flag stays null rather than becoming "false", so callers can tell "not set" from
     * "off".
     */
    private static String flag(Boolean value)
    {
        return (value == null) ? null : value.toString();
    }

    /**
     * True when the role sees only the data of its data visibility groups.
     */
    public boolean isDvgRestricted()
    {
        Set<DataVisibilityGroup> dvgs = getDataVisibilityGroups();
        // An empty set counts the same as no set: the role is then unrestricted.
        return dvgs != null && !dvgs.isEmpty();
    }

    /**
     * True when the role sees only the servers of its server groups.
     */
    public boolean isServerGroupRestricted()
    {
        Set<ServerGroup> groups = getServerGroups();
        return groups != null && !groups.isEmpty();
    }

    /**
     * True when the role is restricted to data visibility groups or to server groups.
     */
    public boolean isRestricted()
    {
        return isDvgRestricted() || isServerGroupRestricted();
    }

    /**
     * True for an administrator role: unrestricted, and allowed to manage roles, users and the system
     * settings.
     */
    public boolean isRoleAdmin()
    {
        // A restricted role is never an administrator, even when it may manage roles, users and
        // the system settings.
        return !isRestricted() && isRolesManage() && isUserManagementManage() && isSystemSettingsManage();
    }

    /**
     * True when the role has no permission for users.
     */
    public boolean isUsersNone()
    {
        return isUserManagementNone();
    }

    /**
     * The servers of the role's server groups.
     */
    public Set<Server> getServersForServerGroups()
    {
        // The linked set keeps the order of the groups, and a server that belongs to several
        // groups is listed once.
        Set<Server> servers = new LinkedHashSet<Server>();
        Set<ServerGroup> groups = getServerGroups();
        if (groups != null)
        {
            for (ServerGroup group : groups)
            {
                if (group.getServers() != null)
                {
                    servers.addAll(group.getServers());
                }
            }
        }
        return servers;
    }

    /**
     * True when no authority of this role is higher than the same authority of the other role
     * (levels as in {@link RoleHelper}; a workspace authority counts when its flag is set).
     */
    public boolean isSubSetOf(Role other)
    {
        return isSubSetOf(other, false);
    }

    /**
     * As {@link #isSubSetOf(Role)}; with checkRestrictions a restricted other role also requires this
     * role to be restricted to a subset of its server groups and data visibility groups.
     */
    public boolean isSubSetOf(Role other, boolean checkRestrictions)
    {
        // A null other role is never a superset, so the answer is false.
        if (other == null)
        {
            return false;
        }
        for (Object name : RoleConstants.AUTH_LIST)
        {
            // The list is iterated as plain objects; every entry must be an authority name String,
            // or this cast fails.
            String auth = (String) name;
            // Only a strictly higher level fails the check, so equal levels pass. Both sides go
            // through the same level mapping, including unset values.
            if (level(auth, getAuth(auth)) > level(auth, other.getAuth(auth)))
            {
                return false;
            }
        }
        if (checkRestrictions)
        {
            // An unrestricted other role accepts any server groups. A restricted one needs this
            // role restricted too, and to none of the other role's missing groups: other {A,B}
            // with this {A} passes, while this {} or {C} fails.
            if (other.isServerGroupRestricted()
                && (!isServerGroupRestricted() || !other.getServerGroups().containsAll(getServerGroups())))
            {
                return false;
            }
            // The same rule for data visibility groups: other {X} with this {X} passes, but an
            // unrestricted this role fails.
            if (other.isDvgRestricted()
                && (!isDvgRestricted() || !other.getDataVisibilityGroups().containsAll(getDataVisibilityGroups())))
            {
                return false;
            }
        }
        return true;
    }

    private static int level(String auth, String value)
    {
        // Workspace authorities are stored as flags. For these, "true" takes the level of the
        // authority name itself. For example, "workspace_group" set to "true" gives
        // getAuthValue("workspace_group"), while "false" or null gives 0.
        if (auth.startsWith(RoleConstants.WORKSPACE))
        {
            return "true".equals(value) ? RoleHelper.getAuthValue(auth) : 0;
        }
        // Every other authority is ranked by its stored level text.
        return RoleHelper.getAuthValue(value);
    }
}
