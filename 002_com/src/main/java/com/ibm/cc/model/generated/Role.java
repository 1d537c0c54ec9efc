/*
 * Holds the console-specific columns of a role row and answers permission questions about them.
 * Most columns are Strings that hold a Permission code ("manage", "view" or "none"), and each has
 * three predicates that compare the field with one code. Two columns are ordered sets of related
 * entities, with add, remove and clear helpers that tolerate a null set. Status is an Integer
 * coded by the nested Status enum, using the same parse, predicate and enum-accessor pattern as
 * the user class, and the three workspace columns are nullable Boolean flags. The Attribute
 * handles are looked up by name from the inherited DEFINITION once, when the class initializes.
 */
package com.ibm.cc.model.generated;

import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.metadata.Attribute;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Entity base for com.ibm.cc.model.Role: the permissions the console adds to the framework role (the
 * framework's DEFINITION, select(), newInstance() and findByKey() are inherited; the metadata of
 * entity id "Role" is the console's). Each permission attribute holds "manage", "view" or "none"
 * ({@link Permission}); the workspace attributes are flags. Plain form: the accessors read and
 * write the fields; the persistence enhancer adds its members at build time.
 */
public abstract class Role extends com.ibm.tenx.app.admin.user.model.Role
{
    /**
     * Each name must match the metadata attribute name exactly, including case: "initparms" and
     * "secureplus" are all lower case, while "dataVisibilityGroups" is camel case.
     */
    public static final Attribute ACTIONS = DEFINITION.getAttribute("actions");
    public static final Attribute ALERTS = DEFINITION.getAttribute("alerts");
    public static final Attribute AUTO_REFRESH = DEFINITION.getAttribute("autoRefresh");
    public static final Attribute CALENDARS = DEFINITION.getAttribute("calendars");
    public static final Attribute CONSOLE_TIMEOUT = DEFINITION.getAttribute("consoleTimeout");
    /**
     * Names a collection attribute backed by a Set of DataVisibilityGroup. The similarly named
     * dvgs attribute below is a String that holds a Permission code.
     */
    public static final Attribute DATA_VISIBILITY_GROUPS = DEFINITION.getAttribute("dataVisibilityGroups");
    public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");
    public static final Attribute DVGS = DEFINITION.getAttribute("dvgs");
    public static final Attribute EMAIL_LISTS = DEFINITION.getAttribute("emailLists");
    public static final Attribute FUNCTIONAL_AUTH = DEFINITION.getAttribute("functionalAuth");
    public static final Attribute INITPARMS = DEFINITION.getAttribute("initparms");
    public static final Attribute MOBILE_DEVICE = DEFINITION.getAttribute("mobileDevice");
    public static final Attribute NETMAP = DEFINITION.getAttribute("netmap");
    public static final Attribute PROCESSES = DEFINITION.getAttribute("processes");
    public static final Attribute REPORTS = DEFINITION.getAttribute("reports");
    public static final Attribute ROLES = DEFINITION.getAttribute("roles");
    public static final Attribute RULES = DEFINITION.getAttribute("rules");
    public static final Attribute SCHEDULED_REPORT_GROUP = DEFINITION.getAttribute("scheduledReportGroup");
    public static final Attribute SECUREPLUS = DEFINITION.getAttribute("secureplus");
    /**
     * Names a collection attribute backed by a Set of ServerGroup, unlike servers, which is a
     * String permission field.
     */
    public static final Attribute SERVER_GROUPS = DEFINITION.getAttribute("serverGroups");
    public static final Attribute SERVERS = DEFINITION.getAttribute("servers");
    public static final Attribute SLCS = DEFINITION.getAttribute("slcs");
    public static final Attribute STATUS = DEFINITION.getAttribute("status");
    public static final Attribute SYSTEM_SETTINGS = DEFINITION.getAttribute("systemSettings");
    public static final Attribute TEMPLATES = DEFINITION.getAttribute("templates");
    public static final Attribute USER_MANAGEMENT = DEFINITION.getAttribute("userManagement");
    public static final Attribute USERPROXY = DEFINITION.getAttribute("userproxy");
    public static final Attribute WEB_ACCESS = DEFINITION.getAttribute("webAccess");
    public static final Attribute WORKSPACE_ADMINISTER = DEFINITION.getAttribute("workspaceAdminister");
    public static final Attribute WORKSPACE_GROUP = DEFINITION.getAttribute("workspaceGroup");
    public static final Attribute WORKSPACE_INDIVIDUAL = DEFINITION.getAttribute("workspaceIndividual");

    /**
     * Each String permission field holds one of the Permission codes or null. The setters store
     * whatever string they receive, so a value such as "Manage" with a capital M matches none of
     * the predicates.
     */
    private String _actions;
    private String _alerts;
    private String _autoRefresh;
    private String _calendars;
    private String _consoleTimeout;
    /**
     * Starts as an empty LinkedHashSet, so a new role iterates its groups in insertion order and,
     * by equals and hashCode, holds no element twice. The field becomes null only through
     * setDataVisibilityGroups(null).
     */
    private Set<com.ibm.cc.model.DataVisibilityGroup> _dataVisibilityGroups = new LinkedHashSet<com.ibm.cc.model.DataVisibilityGroup>();
    private String _description;
    private String _dvgs;
    private String _emailLists;
    private String _functionalAuth;
    private String _initparms;
    private String _mobileDevice;
    private String _netmap;
    private String _processes;
    private String _reports;
    private String _roles;
    private String _rules;
    private String _scheduledReportGroup;
    private String _secureplus;
    private Set<com.ibm.cc.model.ServerGroup> _serverGroups = new LinkedHashSet<com.ibm.cc.model.ServerGroup>();
    private String _servers;
    private String _slcs;
    /**
     * Holds a Status code, 0 or 1, or null.
     */
    private Integer _status;
    private String _systemSettings;
    private String _templates;
    private String _userManagement;
    private String _userproxy;
    private String _webAccess;
    /**
     * Boxed flags that are null when unset; the is-getters return them unchanged, so code that
     * unboxes them must handle null.
     */
    private Boolean _workspaceAdminister;
    private Boolean _workspaceGroup;
    private Boolean _workspaceIndividual;

    protected Role()
    {
    }

    public String getActions()
    {
        return _actions;
    }

    public void setActions(String actions)
    {
        _actions = actions;
    }

    /**
     * At most one of a field's three predicates is true, because each compares the field with a
     * different code. With actions set to "view", isActionsViewonly is true and the other two are
     * false; with actions null, all three are false.
     */
    public boolean isActionsManage()
    {
        return Permission.MANAGE.getCode().equals(getActions());
    }

    /**
     * The Viewonly predicates test the code "view", not "viewonly".
     */
    public boolean isActionsViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getActions());
    }

    public boolean isActionsNone()
    {
        return Permission.NONE.getCode().equals(getActions());
    }

    public String getAlerts()
    {
        return _alerts;
    }

    public void setAlerts(String alerts)
    {
        _alerts = alerts;
    }

    public boolean isAlertsManage()
    {
        return Permission.MANAGE.getCode().equals(getAlerts());
    }

    public boolean isAlertsViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getAlerts());
    }

    public boolean isAlertsNone()
    {
        return Permission.NONE.getCode().equals(getAlerts());
    }

    public String getAutoRefresh()
    {
        return _autoRefresh;
    }

    public void setAutoRefresh(String autoRefresh)
    {
        _autoRefresh = autoRefresh;
    }

    /**
     * autoRefresh is compared with the same Permission codes as the other fields, so a stored
     * value like "30" or "on" makes all three predicates false.
     */
    public boolean isAutoRefreshManage()
    {
        return Permission.MANAGE.getCode().equals(getAutoRefresh());
    }

    public boolean isAutoRefreshViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getAutoRefresh());
    }

    public boolean isAutoRefreshNone()
    {
        return Permission.NONE.getCode().equals(getAutoRefresh());
    }

    public String getCalendars()
    {
        return _calendars;
    }

    public void setCalendars(String calendars)
    {
        _calendars = calendars;
    }

    public boolean isCalendarsManage()
    {
        return Permission.MANAGE.getCode().equals(getCalendars());
    }

    public boolean isCalendarsViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getCalendars());
    }

    public boolean isCalendarsNone()
    {
        return Permission.NONE.getCode().equals(getCalendars());
    }

    public String getConsoleTimeout()
    {
        return _consoleTimeout;
    }

    public void setConsoleTimeout(String consoleTimeout)
    {
        _consoleTimeout = consoleTimeout;
    }

    /**
     * consoleTimeout is tested against the permission codes like the rest; nothing in this class
     * reads it as a number.
     */
    public boolean isConsoleTimeoutManage()
    {
        return Permission.MANAGE.getCode().equals(getConsoleTimeout());
    }

    public boolean isConsoleTimeoutViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getConsoleTimeout());
    }

    public boolean isConsoleTimeoutNone()
    {
        return Permission.NONE.getCode().equals(getConsoleTimeout());
    }

    /**
     * Returns the live set, not a copy, so changes made through the returned reference change this
     * role's collection directly.
     */
    public Set<com.ibm.cc.model.DataVisibilityGroup> getDataVisibilityGroups()
    {
        return _dataVisibilityGroups;
    }

    /**
     * Stores the passed set itself, so later changes the caller makes to that set show up here.
     * Passing null leaves the field null until addToDataVisibilityGroups creates a fresh set.
     */
    public void setDataVisibilityGroups(Set<com.ibm.cc.model.DataVisibilityGroup> dataVisibilityGroups)
    {
        _dataVisibilityGroups = dataVisibilityGroups;
    }

    /**
     * Creates an empty LinkedHashSet first if the field is null, so adding works even after
     * setDataVisibilityGroups(null). Adding an element that is already present leaves the set
     * unchanged.
     */
    public void addToDataVisibilityGroups(com.ibm.cc.model.DataVisibilityGroup element)
    {
        if (_dataVisibilityGroups == null)
        {
            _dataVisibilityGroups = new LinkedHashSet<com.ibm.cc.model.DataVisibilityGroup>();
        }
        _dataVisibilityGroups.add(element);
    }

    /**
     * Does nothing when the set is null or the element is absent.
     */
    public void removeFromDataVisibilityGroups(com.ibm.cc.model.DataVisibilityGroup element)
    {
        if (_dataVisibilityGroups != null)
        {
            _dataVisibilityGroups.remove(element);
        }
    }

    /**
     * Empties the existing set in place instead of replacing it, so a reference obtained earlier
     * from getDataVisibilityGroups also sees it empty. A null set stays null.
     */
    public void removeAllDataVisibilityGroups()
    {
        if (_dataVisibilityGroups != null)
        {
            _dataVisibilityGroups.clear();
        }
    }

    public String getDescription()
    {
        return _description;
    }

    public void setDescription(String description)
    {
        _description = description;
    }

    /**
     * dvgs is a String permission field, separate from the dataVisibilityGroups set.
     */
    public String getDvgs()
    {
        return _dvgs;
    }

    public void setDvgs(String dvgs)
    {
        _dvgs = dvgs;
    }

    /**
     * The code constant is the receiver of equals, so a null dvgs gives false without a
     * NullPointerException.
     */
    public boolean isDvgsManage()
    {
        return Permission.MANAGE.getCode().equals(getDvgs());
    }

    public boolean isDvgsViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getDvgs());
    }

    public boolean isDvgsNone()
    {
        return Permission.NONE.getCode().equals(getDvgs());
    }

    public String getEmailLists()
    {
        return _emailLists;
    }

    public void setEmailLists(String emailLists)
    {
        _emailLists = emailLists;
    }

    public boolean isEmailListsManage()
    {
        return Permission.MANAGE.getCode().equals(getEmailLists());
    }

    public boolean isEmailListsViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getEmailLists());
    }

    public boolean isEmailListsNone()
    {
        return Permission.NONE.getCode().equals(getEmailLists());
    }

    public String getFunctionalAuth()
    {
        return _functionalAuth;
    }

    public void setFunctionalAuth(String functionalAuth)
    {
        _functionalAuth = functionalAuth;
    }

    public boolean isFunctionalAuthManage()
    {
        return Permission.MANAGE.getCode().equals(getFunctionalAuth());
    }

    public boolean isFunctionalAuthViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getFunctionalAuth());
    }

    public boolean isFunctionalAuthNone()
    {
        return Permission.NONE.getCode().equals(getFunctionalAuth());
    }

    public String getInitparms()
    {
        return _initparms;
    }

    public void setInitparms(String initparms)
    {
        _initparms = initparms;
    }

    public boolean isInitparmsManage()
    {
        return Permission.MANAGE.getCode().equals(getInitparms());
    }

    public boolean isInitparmsViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getInitparms());
    }

    public boolean isInitparmsNone()
    {
        return Permission.NONE.getCode().equals(getInitparms());
    }

    public String getMobileDevice()
    {
        return _mobileDevice;
    }

    public void setMobileDevice(String mobileDevice)
    {
        _mobileDevice = mobileDevice;
    }

    public boolean isMobileDeviceManage()
    {
        return Permission.MANAGE.getCode().equals(getMobileDevice());
    }

    public boolean isMobileDeviceViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getMobileDevice());
    }

    public boolean isMobileDeviceNone()
    {
        return Permission.NONE.getCode().equals(getMobileDevice());
    }

    public String getNetmap()
    {
        return _netmap;
    }

    public void setNetmap(String netmap)
    {
        _netmap = netmap;
    }

    public boolean isNetmapManage()
    {
        return Permission.MANAGE.getCode().equals(getNetmap());
    }

    public boolean isNetmapViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getNetmap());
    }

    public boolean isNetmapNone()
    {
        return Permission.NONE.getCode().equals(getNetmap());
    }

    public String getProcesses()
    {
        return _processes;
    }

    public void setProcesses(String processes)
    {
        _processes = processes;
    }

    public boolean isProcessesManage()
    {
        return Permission.MANAGE.getCode().equals(getProcesses());
    }

    public boolean isProcessesViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getProcesses());
    }

    public boolean isProcessesNone()
    {
        return Permission.NONE.getCode().equals(getProcesses());
    }

    public String getReports()
    {
        return _reports;
    }

    public void setReports(String reports)
    {
        _reports = reports;
    }

    /**
     * After setReports("manage") only isReportsManage returns true; after setReports("none") only
     * isReportsNone does.
     */
    public boolean isReportsManage()
    {
        return Permission.MANAGE.getCode().equals(getReports());
    }

    public boolean isReportsViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getReports());
    }

    public boolean isReportsNone()
    {
        return Permission.NONE.getCode().equals(getReports());
    }

    public String getRoles()
    {
        return _roles;
    }

    public void setRoles(String roles)
    {
        _roles = roles;
    }

    /**
     * roles here is a String permission code stored on this role, not a collection of roles.
     */
    public boolean isRolesManage()
    {
        return Permission.MANAGE.getCode().equals(getRoles());
    }

    public boolean isRolesViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getRoles());
    }

    public boolean isRolesNone()
    {
        return Permission.NONE.getCode().equals(getRoles());
    }

    public String getRules()
    {
        return _rules;
    }

    public void setRules(String rules)
    {
        _rules = rules;
    }

    public boolean isRulesManage()
    {
        return Permission.MANAGE.getCode().equals(getRules());
    }

    public boolean isRulesViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getRules());
    }

    public boolean isRulesNone()
    {
        return Permission.NONE.getCode().equals(getRules());
    }

    /**
     * scheduledReportGroup is a single String permission code, not a reference to a group entity.
     */
    public String getScheduledReportGroup()
    {
        return _scheduledReportGroup;
    }

    public void setScheduledReportGroup(String scheduledReportGroup)
    {
        _scheduledReportGroup = scheduledReportGroup;
    }

    public boolean isScheduledReportGroupManage()
    {
        return Permission.MANAGE.getCode().equals(getScheduledReportGroup());
    }

    public boolean isScheduledReportGroupViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getScheduledReportGroup());
    }

    public boolean isScheduledReportGroupNone()
    {
        return Permission.NONE.getCode().equals(getScheduledReportGroup());
    }

    public String getSecureplus()
    {
        return _secureplus;
    }

    public void setSecureplus(String secureplus)
    {
        _secureplus = secureplus;
    }

    public boolean isSecureplusManage()
    {
        return Permission.MANAGE.getCode().equals(getSecureplus());
    }

    public boolean isSecureplusViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getSecureplus());
    }

    public boolean isSecureplusNone()
    {
        return Permission.NONE.getCode().equals(getSecureplus());
    }

    /**
     * Returns the live set; the ServerGroup helpers below follow the same null and duplicate rules
     * as the data-visibility-group helpers.
     */
    public Set<com.ibm.cc.model.ServerGroup> getServerGroups()
    {
        return _serverGroups;
    }

    /**
     * Keeps the caller's set rather than copying it. Null is allowed and is replaced by a new set
     * on the next addToServerGroups.
     */
    public void setServerGroups(Set<com.ibm.cc.model.ServerGroup> serverGroups)
    {
        _serverGroups = serverGroups;
    }

    /**
     * Recreates the set when it is null; adding a duplicate has no effect.
     */
    public void addToServerGroups(com.ibm.cc.model.ServerGroup element)
    {
        if (_serverGroups == null)
        {
            _serverGroups = new LinkedHashSet<com.ibm.cc.model.ServerGroup>();
        }
        _serverGroups.add(element);
    }

    public void removeFromServerGroups(com.ibm.cc.model.ServerGroup element)
    {
        if (_serverGroups != null)
        {
            _serverGroups.remove(element);
        }
    }

    /**
     * Clears in place, so earlier references to the set see it empty; a null set stays null.
     */
    public void removeAllServerGroups()
    {
        if (_serverGroups != null)
        {
            _serverGroups.clear();
        }
    }

    /**
     * servers is a String permission code, distinct from the serverGroups set above.
     */
    public String getServers()
    {
        return _servers;
    }

    public void setServers(String servers)
    {
        _servers = servers;
    }

    public boolean isServersManage()
    {
        return Permission.MANAGE.getCode().equals(getServers());
    }

    public boolean isServersViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getServers());
    }

    public boolean isServersNone()
    {
        return Permission.NONE.getCode().equals(getServers());
    }

    public String getSlcs()
    {
        return _slcs;
    }

    public void setSlcs(String slcs)
    {
        _slcs = slcs;
    }

    public boolean isSlcsManage()
    {
        return Permission.MANAGE.getCode().equals(getSlcs());
    }

    public boolean isSlcsViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getSlcs());
    }

    public boolean isSlcsNone()
    {
        return Permission.NONE.getCode().equals(getSlcs());
    }

    public Integer getStatus()
    {
        return _status;
    }

    public void setStatus(Integer status)
    {
        _status = status;
    }

    /**
     * Integer.equals compares values: a status of 0 makes isStatusInvalid true, and null makes
     * both predicates false.
     */
    public boolean isStatusInvalid()
    {
        return Status.INVALID.getCode().equals(getStatus());
    }

    public boolean isStatusValid()
    {
        return Status.VALID.getCode().equals(getStatus());
    }

    /**
     * Scans the two constants in order: 1 gives VALID, null gives null, and any other number, such
     * as -1, throws a RuntimeException.
     */
    public static Status parseStatus(Integer code)
    {
        if (code == null)
        {
            return null;
        }
        for (Status value : Status.values())
        {
            if (value.getCode().equals(code))
            {
                return value;
            }
        }
        throw new RuntimeException("Unrecognized code value for status: " + code);
    }

    /**
     * Throws when the stored Integer is neither 0 nor 1, which setStatus(Integer) allows.
     */
    public Status getStatusEnum()
    {
        return parseStatus(getStatus());
    }

    /**
     * Delegates to setStatus(Integer). Because both overloads accept a null literal, clearing the
     * field needs a cast to pick one.
     */
    public void setStatus(Status value)
    {
        setStatus(value == null ? null : value.getCode());
    }

    public String getSystemSettings()
    {
        return _systemSettings;
    }

    public void setSystemSettings(String systemSettings)
    {
        _systemSettings = systemSettings;
    }

    public boolean isSystemSettingsManage()
    {
        return Permission.MANAGE.getCode().equals(getSystemSettings());
    }

    public boolean isSystemSettingsViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getSystemSettings());
    }

    public boolean isSystemSettingsNone()
    {
        return Permission.NONE.getCode().equals(getSystemSettings());
    }

    public String getTemplates()
    {
        return _templates;
    }

    public void setTemplates(String templates)
    {
        _templates = templates;
    }

    public boolean isTemplatesManage()
    {
        return Permission.MANAGE.getCode().equals(getTemplates());
    }

    public boolean isTemplatesViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getTemplates());
    }

    public boolean isTemplatesNone()
    {
        return Permission.NONE.getCode().equals(getTemplates());
    }

    public String getUserManagement()
    {
        return _userManagement;
    }

    public void setUserManagement(String userManagement)
    {
        _userManagement = userManagement;
    }

    /**
     * A role with "none" here answers true only from isUserManagementNone; a null field makes all
     * three predicates false.
     */
    public boolean isUserManagementManage()
    {
        return Permission.MANAGE.getCode().equals(getUserManagement());
    }

    public boolean isUserManagementViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getUserManagement());
    }

    public boolean isUserManagementNone()
    {
        return Permission.NONE.getCode().equals(getUserManagement());
    }

    public String getUserproxy()
    {
        return _userproxy;
    }

    public void setUserproxy(String userproxy)
    {
        _userproxy = userproxy;
    }

    public boolean isUserproxyManage()
    {
        return Permission.MANAGE.getCode().equals(getUserproxy());
    }

    public boolean isUserproxyViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getUserproxy());
    }

    public boolean isUserproxyNone()
    {
        return Permission.NONE.getCode().equals(getUserproxy());
    }

    public String getWebAccess()
    {
        return _webAccess;
    }

    public void setWebAccess(String webAccess)
    {
        _webAccess = webAccess;
    }

    /**
     * With webAccess set to "view", isWebAccessViewonly is true and this predicate is false.
     */
    public boolean isWebAccessManage()
    {
        return Permission.MANAGE.getCode().equals(getWebAccess());
    }

    public boolean isWebAccessViewonly()
    {
        return Permission.VIEWONLY.getCode().equals(getWebAccess());
    }

    public boolean isWebAccessNone()
    {
        return Permission.NONE.getCode().equals(getWebAccess());
    }

    /**
     * Returns the boxed flag as stored, so null means unset and is distinct from false.
     */
    public Boolean isWorkspaceAdminister()
    {
        return _workspaceAdminister;
    }

    public void setWorkspaceAdminister(Boolean workspaceAdminister)
    {
        _workspaceAdminister = workspaceAdminister;
    }

    public Boolean isWorkspaceGroup()
    {
        return _workspaceGroup;
    }

    public void setWorkspaceGroup(Boolean workspaceGroup)
    {
        _workspaceGroup = workspaceGroup;
    }

    public Boolean isWorkspaceIndividual()
    {
        return _workspaceIndividual;
    }

    public void setWorkspaceIndividual(Boolean workspaceIndividual)
    {
        _workspaceIndividual = workspaceIndividual;
    }

    /**
     * Shared by every String permission attribute of this class. Its codes are what those fields
     * store and what the Manage, Viewonly and None predicates compare with.
     */
    public enum Permission
    {
        MANAGE("manage", "Manage"),
        /**
         * The code is the short string "view", while the constant is VIEWONLY and the label is
         * "View only".
         */
        VIEWONLY("view", "View only"),
        NONE("none", "None");

        private final String _code;
        private final Message _display;

        private Permission(String code, String display)
        {
            _code = code;
            // The key uses the shared segment "permission" rather than an attribute name, so all
            // permission attributes share one translation per code, for example
            // "entity.Role.attributes.permission.View only".
            _display = new EnglishMessage("entity.Role.attributes.permission." + display, display);
        }

        public String getCode()
        {
            return _code;
        }

        public String getDisplay()
        {
            // Translates on every call; no translated text is stored in the constant.
            return _display.translate();
        }
    }

    /**
     * Has the same codes and labels as the user entity's Status but is a separate type, so a value
     * of one cannot be passed where the other is expected. Only the message key prefix differs.
     */
    public enum Status
    {
        INVALID(0, "Invalid"),
        VALID(1, "Valid");

        private final Integer _code;
        private final Message _display;

        private Status(Integer code, String display)
        {
            _code = code;
            // The key for VALID is "entity.Role.attributes.status.Valid".
            _display = new EnglishMessage("entity.Role.attributes.status." + display, display);
        }

        public Integer getCode()
        {
            return _code;
        }

        public String getDisplay()
        {
            return _display.translate();
        }
    }


}
