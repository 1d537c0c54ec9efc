/*
 * Builds and answers the access rules for one Control Center user. init takes the user's role and
 * turns it into three things: a permission for each entity definition, a permission for each
 * schedule type, and a list of granted identifier ids for modules, actions and services. Each
 * entity permission has create, read, update and delete flags, derived from the role's manage and
 * view-only settings. It can also carry query expressions that filter the visible rows and limit
 * which rows may be updated or deleted. Restricted users get extra filters by server group, data
 * visibility group or role association. getPermission and isGranted then read these maps, falling
 * back to a shared full-access permission for anything init did not map, while openPermission,
 * closePermission and reset swap or rebuild that state.
 */
package com.ibm.cc;

import com.ibm.cc.action.alert.AddCommentAction;
import com.ibm.cc.action.alert.HandleAlertAction;
import com.ibm.cc.action.process.ClearProcessAction;
import com.ibm.cc.action.process.DeleteProcessAction;
import com.ibm.cc.action.process.ReleaseProcessAction;
import com.ibm.cc.action.process.RestartProcessAction;
import com.ibm.cc.action.process.ResumeProcessAction;
import com.ibm.cc.action.process.SuspendProcessAction;
import com.ibm.cc.action.rule.UpdatePriorityAction;
import com.ibm.cc.action.server.AssignProcessorAction;
import com.ibm.cc.action.server.PauseMonitoringAction;
import com.ibm.cc.action.server.ResumeMonitoringAction;
import com.ibm.cc.action.servercomponent.StartComponentAction;
import com.ibm.cc.action.servercomponent.StopComponentAction;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.AlertCategoryLimit;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Controller;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EventExtension;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.Files;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Report;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerComponent;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.ServerMessage;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.model.Statistic;
import com.ibm.cc.model.generated.Event;
import com.ibm.cc.model.generated.Schedule;
import com.ibm.cc.svc.controller.RebalanceServersService;
import com.ibm.cc.ui.MailConfigModule;
import com.ibm.cc.ui.PasswordManageModule;
import com.ibm.cc.ui.action.ActionGroupModule;
import com.ibm.cc.ui.alert.ActiveAlertsModule;
import com.ibm.cc.ui.alert.HandledAlertsModule;
import com.ibm.cc.ui.alertcategorylimit.AlertCategoryLimitModule;
import com.ibm.cc.ui.analyze.ReportModule;
import com.ibm.cc.ui.calendar.CalendarModule;
import com.ibm.cc.ui.dvg.DataVisibilityGroupModule;
import com.ibm.cc.ui.email.EmailListModule;
import com.ibm.cc.ui.email.EmailTemplateModule;
import com.ibm.cc.ui.files.FilesModule;
import com.ibm.cc.ui.role.RoleModule;
import com.ibm.cc.ui.rule.RuleModule;
import com.ibm.cc.ui.schedule.ScheduleModule;
import com.ibm.cc.ui.server.ServerGroupModule;
import com.ibm.cc.ui.server.ServerModule;
import com.ibm.cc.ui.servermessage.ServerMessageModule;
import com.ibm.cc.ui.simpleslc.SimpleSLCModule;
import com.ibm.cc.ui.user.UserModule;
import com.ibm.cc.util.EntityUtil;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.app.admin.user.ui.ModuleIdentifier;
import com.ibm.tenx.app.security.DefaultApplicationSecurityManager;
import com.ibm.tenx.app.security.EntityPermission;
import com.ibm.tenx.core.Grantable;
import com.ibm.saas.core.User;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.RuntimeParameter;
import com.ibm.tenx.db.action.ActionFactory;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.EntityDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance holds the state for one user and must be filled by init before getPermission or
 * isGranted give role-based answers.
 */
public class ControlCenterSecurityManager
  extends DefaultApplicationSecurityManager
{
  /**
   * Grants full create, read, update and delete with no row filter. One instance is shared by
   * every manager and handed out for any entity or schedule type that init did not map, so no
   * expressions may be set on it.
   */
  private static EntityPermission s_anythingGoes;
  /**
   * Set by init and reused by reset, so reset needs a prior init.
   */
  private ControlCenterUser _user;
  /**
   * When true, isGranted answers true for every grantable and initSchedule leaves schedules
   * unfiltered.
   */
  private boolean _sysAdmin;
  /**
   * Rebuilt by init; getPermission also adds entries on demand for entities init did not map.
   */
  private Map<EntityDefinition, EntityPermission> _permissionsByEntity;
  /**
   * Holds the prepared map only between openPermission and closePermission; it is null otherwise,
   * including right after construction.
   */
  private Map<EntityDefinition, EntityPermission> _backupPermissionsByEntity;
  /**
   * Read only by the Schedule.Type overload of getPermission.
   */
  private Map<Schedule.Type, EntityPermission> _schedulePermissionsByType;
  /**
   * Ids of granted modules, actions and services, checked by isGranted with contains; the same id
   * may appear more than once without changing that check.
   */
  private List<String> _grantedIdentifiers;
  /**
   * Copied from the user at init; only restricted users get the server-group,
   * data-visibility-group and role-association filters.
   */
  private boolean _restrictedUser;
  
  static
  {
    s_anythingGoes = new ControlCenterEntityPermission(true, true, true, true);
  }
  
  /**
   * The backup map is not created here; it stays null until openPermission.
   */
  public ControlCenterSecurityManager()
  {
    this._permissionsByEntity = new HashMap();
    this._schedulePermissionsByType = new HashMap();
    this._grantedIdentifiers = new ArrayList();
  }
  
  /**
   * All three collections are cleared first, then entity permissions are built before actions and
   * modules. Several entity initializers (process, controller, server, server component, server
   * group) also add action or service ids to the granted list, so that list must be cleared before
   * any of them run. The user must be a ControlCenterUser or the cast throws.
   */
  public synchronized void init(User user)
  {
    this._user = ((ControlCenterUser)user);
    this._restrictedUser = this._user.isRestricted();
    this._sysAdmin = this._user.isSystemAdministrator();
    this._permissionsByEntity.clear();
    this._schedulePermissionsByType.clear();
    this._grantedIdentifiers.clear();
    
    // Every grant below comes from this role alone, plus the restricted and system-administrator
    // flags read from the user above.
    Role role = ((ControlCenterUser)user).getRole();
    initEntityPermissions(role);
    initActions(role);
    initModules(role);
  }
  
  /**
   * Each initializer puts its own entries into the entity map. initSlc puts two (SLC and
   * SimpleSLC), and initScheduleByType fills the per-type map instead.
   */
  private void initEntityPermissions(Role role)
  {
    initActionGroup(role);
    initAlertCategoryLimit(role);
    initCalendar(role);
    initController(role);
    initDataVisibilityGroup(role);
    initEmailList(role);
    initEvent(role);
    initFiles(role);
    initFileTransfer(role);
    initProcess(role);
    initReport(role);
    initRole(role);
    initRule(role);
    initSchedule(role);
    initScheduleByType(role);
    initServer(role);
    initServerComponent(role);
    initServerGroup(role);
    initServerMessage(role);
    initSlc(role);
    initUser(role);
    initAlert(role);
    initStatistic(role);
  }
  
  /**
   * Events are read-only for every role, and rows of the SLC_SUPPRESSED type are always hidden. A
   * restricted user whose role is limited by data visibility group also sees only events whose DVG
   * extension value is among the role's group names.
   */
  private void initEvent(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(false, true, false);
    if ((this._restrictedUser) && (role.isDvgRestricted()))
    {
      // Group names, not ids, are matched against the event extensions.
      List<String> dvgNames = new ArrayList();
      for (DataVisibilityGroup dvg : role.getDataVisibilityGroups()) {
        dvgNames.add(dvg.getName());
      }
      perm.setRowLevelSecurity(
        com.ibm.cc.model.Event.EXTENSIONS
        .append(EventExtension.DVG)
        .anyAreIn(dvgNames)
        .and(
        com.ibm.cc.model.Event.TYPE.isNotEqualTo(Integer.valueOf(Event.Type.SLC_SUPPRESSED.getCode()))));
    }
    else
    {
      perm.setRowLevelSecurity(
        com.ibm.cc.model.Event.TYPE.isNotEqualTo(Integer.valueOf(Event.Type.SLC_SUPPRESSED.getCode())));
    }
    this._permissionsByEntity.put(com.ibm.cc.model.Event.DEFINITION, perm);
  }
  
  /**
   * Readable with process manage or view-only rights, and never creatable, updatable or deletable
   * through this permission. Row filters apply only to restricted users.
   */
  private void initFileTransfer(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(false, role.isProcessesManage() || role.isProcessesViewonly(), false);
    if (this._restrictedUser)
    {
      // Starts null so either restriction can apply alone. When both apply they are joined with
      // Expression.and, and when neither applies no row filter is set.
      Expression rls = null;
      if (role.isServerGroupRestricted())
      {
        Set<Long> associatedServerGroupIds = EntityUtil.getServerGroupIds(role.getServerGroups());
        rls = FileTransfer.SERVER
          .append(Server.GROUPS)
          .append(ServerGroup.ID)
          .anyAreIn(associatedServerGroupIds);
      }
      if (role.isDvgRestricted())
      {
        List<Long> dvgIds = new ArrayList();
        for (DataVisibilityGroup dvg : role.getDataVisibilityGroups()) {
          dvgIds.add(dvg.getId());
        }
        // rls is still null here when the role has no server-group restriction.
        rls = Expression.and(rls, FileTransfer.DATA_VISIBILITY_GROUPS
          .append(DataVisibilityGroup.ID)
          .anyAreIn(dvgIds));
      }
      if (rls != null) {
        perm.setRowLevelSecurity(rls);
      }
    }
    this._permissionsByEntity.put(FileTransfer.DEFINITION, perm);
  }
  
  /**
   * Follows the file-transfer pattern, but read depends on alert rights, and the DVG test uses
   * isIn on the alert's single DVG instead of anyAreIn over a collection.
   */
  private void initAlert(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(false, role.isAlertsManage() || role.isAlertsViewonly(), false);
    if (this._restrictedUser)
    {
      Expression rls = null;
      if (role.isServerGroupRestricted())
      {
        Set<Long> associatedServerGroupIds = EntityUtil.getServerGroupIds(role.getServerGroups());
        rls = Alert.SERVER
          .append(Server.GROUPS)
          .append(ServerGroup.ID)
          .anyAreIn(associatedServerGroupIds);
      }
      if (role.isDvgRestricted())
      {
        List<Long> dvgIds = new ArrayList();
        for (DataVisibilityGroup dvg : role.getDataVisibilityGroups()) {
          dvgIds.add(dvg.getId());
        }
        rls = Expression.and(rls, Alert.DVG
          .append(DataVisibilityGroup.ID)
          .isIn(dvgIds));
      }
      if (rls != null) {
        perm.setRowLevelSecurity(rls);
      }
    }
    this._permissionsByEntity.put(Alert.DEFINITION, perm);
  }
  
  /**
   * Statistics are tied to servers by name through NODE_ID rather than by a path expression, so
   * the allowed server names are fetched first with a separate query during init.
   */
  private void initStatistic(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(false, role.isProcessesManage() || role.isProcessesViewonly(), false);
    if (this._restrictedUser)
    {
      Expression rls = null;
      if (role.isServerGroupRestricted())
      {
        Set<Long> associatedServerGroupIds = EntityUtil.getServerGroupIds(role.getServerGroups());
        
        List<String> servers = Server.select().where(
          Server.GROUPS.append(ServerGroup.ID).anyAreIn(associatedServerGroupIds)
          ).execute(Server.NAME);
        
        // The server names are OR-ed together as IN lists of at most 1000 entries each
        Expression where = null;
        // Example with 2500 names: the loop first takes entries 0 to 1000, then 1000 to 2000,
        // leaving size 500 and offSet 2. The tail step then adds entries 2000 to 2500, giving
        // three IN lists joined by OR.
        int size = servers.size();
        int offSet = 0;
        int block = 1000;
        while (size > block)
        {
          if (where == null) {
            where = Statistic.NODE_ID.isIn(servers.subList(offSet * block, offSet * block + block));
          } else {
            where = where.or(Statistic.NODE_ID.isIn(servers.subList(offSet * block, offSet * block + block)));
          }
          size -= block;
          offSet++;
        }
        // With 1 to 1000 names the loop never runs and where is still null, so the whole list
        // forms a single IN.
        if (size > 0) {
          if (where == null) {
            where = Statistic.NODE_ID.isIn(servers);
          } else {
            where = where.or(Statistic.NODE_ID.isIn(servers.subList(offSet * block, offSet * block + size)));
          }
        }
        // Reached only when no server matched. The condition requires NODE_ID to equal null and be
        // non-null at once, which no row satisfies, so such a user sees no statistics.
        if (where == null) {
          where = Statistic.NODE_ID.isEqualTo(null).and(Statistic.NODE_ID.isNotNull());
        }
        rls = Expression.and(rls, where);
      }
      if (role.isDvgRestricted())
      {
        // Despite its name this list holds group names, and DVG_ID is compared with those names.
        List<String> dvgIds = new ArrayList();
        for (DataVisibilityGroup dvg : role.getDataVisibilityGroups()) {
          dvgIds.add(dvg.getName());
        }
        rls = Expression.and(rls, Statistic.DVG_ID.isIn(dvgIds));
      }
      if (rls != null) {
        perm.setRowLevelSecurity(rls);
      }
    }
    this._permissionsByEntity.put(Statistic.DEFINITION, perm);
  }
  
  /**
   * Manage rights give create, update and delete, while view-only gives read. Restricted users get
   * the same server-group and DVG-id filters as file transfers. The six process actions are
   * granted only with manage rights, whether or not the user is restricted.
   */
  private void initProcess(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(role.isProcessesManage(), role.isProcessesManage() || role.isProcessesViewonly(), false);
    if (this._restrictedUser)
    {
      Expression rls = null;
      if (role.isServerGroupRestricted())
      {
        Set<Long> associatedServerGroupIds = EntityUtil.getServerGroupIds(role.getServerGroups());
        rls = com.ibm.cc.model.Process.SERVER
          .append(Server.GROUPS)
          .append(ServerGroup.ID)
          .anyAreIn(associatedServerGroupIds);
      }
      if (role.isDvgRestricted())
      {
        List<Long> dvgIds = new ArrayList();
        for (DataVisibilityGroup dvg : role.getDataVisibilityGroups()) {
          dvgIds.add(dvg.getId());
        }
        rls = Expression.and(rls, com.ibm.cc.model.Process.DATA_VISIBILITY_GROUPS.append(DataVisibilityGroup.ID).anyAreIn(dvgIds));
      }
      if (rls != null) {
        perm.setRowLevelSecurity(rls);
      }
    }
    this._permissionsByEntity.put(com.ibm.cc.model.Process.DEFINITION, perm);
    if (role.isProcessesManage())
    {
      grantAction(SuspendProcessAction.FACTORY);
      grantAction(ReleaseProcessAction.FACTORY);
      grantAction(DeleteProcessAction.FACTORY);
      grantAction(RestartProcessAction.FACTORY);
      grantAction(ResumeProcessAction.FACTORY);
      grantAction(ClearProcessAction.FACTORY);
    }
  }
  
  /**
   * Restricted users see email lists visible to all users or linked to their role, but may update
   * or delete only the ones linked to their role. Unrestricted users get no filter at all.
   */
  private void initEmailList(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(role.isEmailListsManage(), role.isEmailListsViewonly(), role.isEmailListsNone());
    if (this._restrictedUser)
    {
      Expression roleIsAssociated = EmailList.ROLES.anyAreEqualTo(this._user.getRole());
      Expression publicList = EmailList.VISIBILITY.isEqualTo(com.ibm.cc.model.generated.EmailList.Visibility.ALL_USERS);
      perm.setRowLevelSecurity(publicList.or(roleIsAssociated));
      perm.setUpdateExpression(roleIsAssociated);
      perm.setDeleteExpression(roleIsAssociated);
    }
    this._permissionsByEntity.put(EmailList.DEFINITION, perm);
  }
  
  /**
   * Workspace administer or individual rights give full access. Rows are always limited to the
   * current user's own limits, whether or not the user is restricted.
   */
  private void initAlertCategoryLimit(Role role)
  {
    boolean manage = (role.isWorkspaceAdminister()) || (role.isWorkspaceIndividual());
    boolean view = manage;
    
    ControlCenterEntityPermission perm = createEntityPermission(manage, view, false);
    
    Expression ownedByUser = AlertCategoryLimit.USER_ID.isEqualTo(this._user);
    perm.setRowLevelSecurity(ownedByUser);
    
    this._permissionsByEntity.put(AlertCategoryLimit.DEFINITION, perm);
  }
  
  /**
   * System administrators keep full access with no filters. For everyone else, read needs view or
   * manage rights on rules or SLCs, and create depends on which of SLC and rule manage rights the
   * role holds. Update and delete expressions narrow edits to schedules whose type and calendar
   * the role may change.
   */
  private void initSchedule(Role role)
  {
    // Survives only for system administrators; every other path replaces it.
    ControlCenterEntityPermission perm = createEntityPermission(true, true, true);
    if (!this._sysAdmin)
    {
      boolean canView = (role.isRulesViewonly()) || (role.isRulesManage()) || (role.isSlcsViewonly()) || (role.isSlcsManage());
      
      Expression roleIsAssociated = com.ibm.cc.model.Schedule.ROLES.anyAreEqualTo(this._user.getRole());
      // Schedules and calendars are compared with the visibility codes of the email list enum.
      Expression publicList = com.ibm.cc.model.Schedule.VISIBILITY.isEqualTo(com.ibm.cc.model.generated.EmailList.Visibility.ALL_USERS);
      // calUpdatable is a condition on ID alone. When the role has no calendar access it is ID
      // null, which is false for any schedule that has an id. Otherwise it is ID not null. It
      // switches calendar-based schedules off for editing.
      Expression calUpdatable;
      if (role.isCalendarsNone()) {
        calUpdatable = com.ibm.cc.model.Schedule.ID.isEqualTo(null);
      } else {
        calUpdatable = com.ibm.cc.model.Schedule.ID.isNotNull();
      }
      // This stays the result when the role manages neither SLCs nor rules: read at most, with no
      // update or delete expression.
      perm = createEntityPermission(false, canView, false);
      
      Expression scheduleIsSlcCal = com.ibm.cc.model.Schedule.TYPE.isEqualTo(Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT);
      Expression scheduleIsSlcDur = com.ibm.cc.model.Schedule.TYPE.isEqualTo(Schedule.Type.DURATION_OF_TIME);
      Expression scheduleIsRule = com.ibm.cc.model.Schedule.TYPE.isEqualTo(Schedule.Type.RULE_SCHEDULE);
      
      // Duration schedules count as having no calendar, so the calendar checks below never block
      // them.
      Expression scheduleHasCalendar = scheduleIsRule.or(scheduleIsSlcCal);
      
      Expression schedulesCalendarIsNotAllUsers = com.ibm.cc.model.Schedule.CALENDAR.append(
        Calendar.VISIBILITY).isEqualTo(com.ibm.cc.model.generated.EmailList.Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_EMAIL_LIST.getCode());
      Expression schedulesCalendarIsAllUsers = com.ibm.cc.model.Schedule.CALENDAR.append(
        Calendar.VISIBILITY).isEqualTo(com.ibm.cc.model.generated.EmailList.Visibility.ALL_USERS.getCode());
      
      // For unrestricted users this is ID not null, so only the calendar's visibility matters.
      // Restricted users also need their role to be on the calendar.
      Expression roleIsAssociatedWithCalendar = com.ibm.cc.model.Schedule.ID.isNotNull();
      if (this._restrictedUser) {
        roleIsAssociatedWithCalendar = com.ibm.cc.model.Schedule.CALENDAR.append(
          Calendar.ROLES).anyAreEqualTo(this._user.getRole());
      }
      // A calendar-based schedule passes when its calendar is visible to all users, or when it is
      // limited to editors and the role-association test above holds.
      Expression calendarIsVisible = scheduleHasCalendar.and(
        schedulesCalendarIsNotAllUsers.and(roleIsAssociatedWithCalendar).or(schedulesCalendarIsAllUsers));
      
      // Example: a role that manages SLCs but has no calendar access makes calUpdatable false for
      // stored rows, so updatableSlc reduces to duration schedules only.
      Expression updatableSlcCal = scheduleIsSlcCal.and(calUpdatable).and(calendarIsVisible);
      Expression updatableRule = scheduleIsRule.and(calUpdatable).and(calendarIsVisible);
      Expression updatableSlc = updatableSlcCal.or(scheduleIsSlcDur);
      Expression updatableSchedule = updatableSlc.or(updatableRule);
      if ((role.isSlcsManage()) && (role.isRulesManage()))
      {
        perm = createEntityPermission(true, canView, false);
        if (this._restrictedUser)
        {
          perm.setUpdateExpression(roleIsAssociated.and(updatableSchedule));
          perm.setDeleteExpression(roleIsAssociated.and(updatableSchedule));
        }
        else
        {
          perm.setUpdateExpression(updatableSchedule);
          perm.setDeleteExpression(updatableSchedule);
        }
      }
      else if (role.isSlcsManage())
      {
        perm = createEntityPermission(true, canView, false);
        if (this._restrictedUser)
        {
          perm.setUpdateExpression(roleIsAssociated.and(updatableSlc));
          perm.setDeleteExpression(roleIsAssociated.and(updatableSlc));
        }
        else
        {
          perm.setUpdateExpression(updatableSlc);
          perm.setDeleteExpression(updatableSlc);
        }
      }
      else if (role.isRulesManage())
      {
        // A rules-only manager may create schedules only when the role has calendar access.
        perm = createEntityPermission(!role.isCalendarsNone(), canView, false);
        if (this._restrictedUser)
        {
          perm.setUpdateExpression(roleIsAssociated.and(updatableRule));
          perm.setDeleteExpression(roleIsAssociated.and(updatableRule));
        }
        else
        {
          perm.setUpdateExpression(updatableRule);
          perm.setDeleteExpression(updatableRule);
        }
      }
      // Filters schedules by type. Rule schedules are hidden when the role has no rule access but
      // some SLC access, and only rule schedules are shown in the reverse case. There is no type
      // filter when both or neither are none.
      Expression rls = null;
      if ((role.isRulesNone()) && (!role.isSlcsNone())) {
        rls = com.ibm.cc.model.Schedule.TYPE.isNotEqualTo(Schedule.Type.RULE_SCHEDULE);
      } else if ((!role.isRulesNone()) && (role.isSlcsNone())) {
        rls = scheduleIsRule;
      }
      // Restricted users also see only public schedules or those linked to their role. rls may be
      // null entering this and when no type filter applies.
      if (this._restrictedUser) {
        rls = Expression.and(rls, publicList.or(roleIsAssociated));
      }
      if (rls != null) {
        perm.setRowLevelSecurity(rls);
      }
    }
    this._permissionsByEntity.put(com.ibm.cc.model.Schedule.DEFINITION, perm);
  }
  
  /**
   * Per-type rights, read through getPermission(Schedule.Type). Both SLC schedule types follow the
   * SLC rights and rule schedules follow the rule rights, with no row filters.
   */
  private void initScheduleByType(Role role)
  {
    ControlCenterEntityPermission slcCalPerm = createEntityPermission(role.isSlcsManage(), role.isSlcsViewonly(), role.isSlcsNone());
    ControlCenterEntityPermission slcDurPerm = createEntityPermission(role.isSlcsManage(), role.isSlcsViewonly(), role.isSlcsNone());
    ControlCenterEntityPermission rulePerm = createEntityPermission(role.isRulesManage(), role.isRulesViewonly(), role.isRulesNone());
    
    this._schedulePermissionsByType.put(Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT, slcCalPerm);
    this._schedulePermissionsByType.put(Schedule.Type.DURATION_OF_TIME, slcDurPerm);
    this._schedulePermissionsByType.put(Schedule.Type.RULE_SCHEDULE, rulePerm);
  }
  
  /**
   * Restricted users get the same public-or-associated read filter and associated-only update and
   * delete as email lists.
   */
  private void initCalendar(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(role.isCalendarsManage(), role.isCalendarsViewonly(), role.isCalendarsNone());
    if (this._restrictedUser)
    {
      Expression roleIsAssociated = Calendar.ROLES.anyAreEqualTo(this._user.getRole());
      Expression publicList = Calendar.VISIBILITY.isEqualTo(com.ibm.cc.model.generated.EmailList.Visibility.ALL_USERS);
      perm.setRowLevelSecurity(publicList.or(roleIsAssociated));
      perm.setUpdateExpression(roleIsAssociated);
      perm.setDeleteExpression(roleIsAssociated);
    }
    this._permissionsByEntity.put(Calendar.DEFINITION, perm);
  }
  
  /**
   * Controllers are all-or-nothing on role admin. Role admins also receive the rebalance-servers
   * service identifier, which isGranted checks like a module id.
   */
  private void initController(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(role.isRoleAdmin(), role.isRoleAdmin(), role.isRoleAdmin());
    this._permissionsByEntity.put(Controller.DEFINITION, perm);
    if (role.isRoleAdmin()) {
      this._grantedIdentifiers.add(RebalanceServersService.FACTORY.getDefinition().getIdentifier().getId());
    }
  }
  
  /**
   * Every user, restricted or not, may see only roles that isSubSetOf reports as within their own
   * role. A user whose own role is server-group restricted may see only roles that are
   * server-group restricted too.
   */
  private void initRole(Role usersRole)
  {
    ControlCenterEntityPermission perm = createEntityPermission(usersRole.isRolesManage(), usersRole.isRolesViewonly(), usersRole.isRolesNone());
    
    ObjectQuery query = Role.select();
    // Row-level security is turned off so every role is loaded for comparison, not just the ones
    // the current filter would show.
    query.setApplyRowLevelSecurity(false);
    query.setDistinct(true);
    List<Role> roles = query.execute();
    
    List<Long> allowedRoleIds = new ArrayList();
    for (Role aRole : roles) {
      if ((aRole.isSubSetOf(usersRole)) && ((!usersRole.isServerGroupRestricted()) || (aRole.isServerGroupRestricted()))) {
        allowedRoleIds.add(new Long(aRole.getId()));
      }
    }
    // With no qualifying role the filter becomes an id equal to -1 instead of an IN over an empty
    // list.
    if (allowedRoleIds.isEmpty()) {
      perm.setRowLevelSecurity(Role.ID.isEqualTo(Integer.valueOf(-1)));
    } else {
      perm.setRowLevelSecurity(Role.ID.isIn(allowedRoleIds));
    }
    this._permissionsByEntity.put(Role.DEFINITION, perm);
  }
  
  /**
   * Editing rules needs rule manage rights plus action manage or view-only rights; reading needs
   * rule manage or view-only. DVG-limited restricted users see only rules whose DVG is among the
   * role's groups, passed as entities rather than ids.
   */
  private void initRule(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission((role.isRulesManage()) && ((role.isActionsManage()) || (role.isActionsViewonly())), role.isRulesManage() || role.isRulesViewonly(), role.isRulesNone());
    if ((this._restrictedUser) && (role.isDvgRestricted()))
    {
      Expression dvgIsAssociated = Rule.DVG.isIn(role.getDataVisibilityGroups());
      perm.setRowLevelSecurity(dvgIsAssociated);
    }
    this._permissionsByEntity.put(Rule.DEFINITION, perm);
  }
  
  /**
   * Managing SLCs requires manage rights on SLCs, rules, calendars and actions together. SLC and
   * SimpleSLC get separate, identically built permissions so each carries a DVG filter on its own
   * field.
   */
  private void initSlc(Role role)
  {
    boolean canManage = (role.isSlcsManage()) && (role.isRulesManage()) && (role.isCalendarsManage()) && (role.isActionsManage());
    
    ControlCenterEntityPermission perm = createEntityPermission(canManage, role.isSlcsManage() || role.isSlcsViewonly(), role.isSlcsNone());
    if ((this._restrictedUser) && (role.isDvgRestricted()))
    {
      Expression dvgIsAssociated = SLC.DATA_VISIBILITY_GROUP.isIn(role.getDataVisibilityGroups());
      perm.setRowLevelSecurity(dvgIsAssociated);
    }
    this._permissionsByEntity.put(SLC.DEFINITION, perm);
    
    perm = createEntityPermission(canManage, role.isSlcsManage() || role.isSlcsViewonly(), role.isSlcsNone());
    if ((this._restrictedUser) && (role.isDvgRestricted()))
    {
      Expression dvgIsAssociated = SimpleSLC.DATA_VISIBILITY_GROUP.isIn(role.getDataVisibilityGroups());
      perm.setRowLevelSecurity(dvgIsAssociated);
    }
    this._permissionsByEntity.put(SimpleSLC.DEFINITION, perm);
  }
  
  /**
   * Restricted users get the same public-or-associated read filter and associated-only update and
   * delete as email lists.
   */
  private void initActionGroup(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(role.isActionsManage(), role.isActionsViewonly(), role.isActionsNone());
    if (this._restrictedUser)
    {
      Expression roleIsAssociated = ActionGroup.ROLES.anyAreEqualTo(this._user.getRole());
      Expression publicList = ActionGroup.VISIBILITY.isEqualTo(com.ibm.cc.model.generated.EmailList.Visibility.ALL_USERS);
      perm.setRowLevelSecurity(publicList.or(roleIsAssociated));
      perm.setUpdateExpression(roleIsAssociated);
      perm.setDeleteExpression(roleIsAssociated);
    }
    this._permissionsByEntity.put(ActionGroup.DEFINITION, perm);
  }
  
  /**
   * DVG-limited restricted users see only their role's groups, matched by id.
   */
  private void initDataVisibilityGroup(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(role.isDvgsManage(), role.isDvgsViewonly(), role.isDvgsNone());
    if ((this._restrictedUser) && (role.isDvgRestricted()))
    {
      List<Long> associatedDvgIds = new ArrayList();
      for (DataVisibilityGroup dvg : role.getDataVisibilityGroups()) {
        associatedDvgIds.add(dvg.getId());
      }
      Expression dvgIsAssociated = DataVisibilityGroup.ID.isIn(associatedDvgIds);
      perm.setRowLevelSecurity(dvgIsAssociated);
    }
    this._permissionsByEntity.put(DataVisibilityGroup.DEFINITION, perm);
  }
  
  /**
   * Every role may read reports, and none may create, update or delete them. The highwatermark
   * report type is hidden from everyone.
   */
  private void initReport(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(false, true, role.isReportsNone());
    Expression selectedReports = Report.TYPE_CODE.isNotEqualTo("highwatermark");
    perm.setRowLevelSecurity(selectedReports);
    this._permissionsByEntity.put(Report.DEFINITION, perm);
  }
  
  /**
   * Only role admins can view or change these rows. Every user is limited to the fixed list of 15
   * file names below.
   */
  private void initFiles(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(role.isRoleAdmin(), role.isRoleAdmin(), false);
    
    List<String> includeFileNames = new ArrayList();
    includeFileNames.add("engine.properties");
    includeFileNames.add("loginPolicy.xml");
    includeFileNames.add("passwordPolicy.xml");
    includeFileNames.add("CCEngineService.xml");
    includeFileNames.add("TimeZones.xml");
    includeFileNames.add("statRecordIds");
    includeFileNames.add("fgEventCodes");
    includeFileNames.add("gis.conf");
    includeFileNames.add("snmpAdaptorWrapper.xml");
    includeFileNames.add("ReportService.xml");
    includeFileNames.add("NodeConfigService.xml");
    includeFileNames.add("DiscoveryService.xml");
    includeFileNames.add("EventProcessorService.xml");
    includeFileNames.add("FileAgentService.xml");
    includeFileNames.add("SchedulerService.xml");
    Expression selectedFiles = Files.FILE_NAME.isIn(includeFileNames);
    perm.setRowLevelSecurity(selectedFiles);
    this._permissionsByEntity.put(Files.DEFINITION, perm);
  }
  
  /**
   * For every user, servers with node type id 0, 98, 99 or 66 and the server named Undefined are
   * excluded. Server-group restricted users are also limited to servers in their groups. Role
   * admins get the assign-processor action, and server managers get pause and resume monitoring.
   */
  private void initServer(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(role.isServersManage(), role.isServersViewonly(), role.isServersNone());
    
    List<Integer> ignoreServerTypes = new ArrayList();
    ignoreServerTypes.add(Integer.valueOf(0));
    ignoreServerTypes.add(Integer.valueOf(98));
    ignoreServerTypes.add(Integer.valueOf(99));
    ignoreServerTypes.add(Integer.valueOf(66));
    Expression standardServerTypes = Server.TYPE.append(NodeType.ID).isNotIn(ignoreServerTypes);
    
    Expression notUndefined = Server.NAME.isNotEqualTo("Undefined");
    
    Expression rls = standardServerTypes.and(notUndefined);
    if ((this._restrictedUser) && (role.isServerGroupRestricted()))
    {
      Set<Long> associatedServerGroupIds = EntityUtil.getServerGroupIds(role.getServerGroups());
      Expression serverIsAssociated = Server.GROUPS.append(ServerGroup.ID).anyAreIn(associatedServerGroupIds);
      perm.setRowLevelSecurity(rls.and(serverIsAssociated));
    }
    else
    {
      perm.setRowLevelSecurity(rls);
    }
    this._permissionsByEntity.put(Server.DEFINITION, perm);
    if (role.isRoleAdmin()) {
      grantAction(AssignProcessorAction.FACTORY);
    }
    if (role.isServersManage())
    {
      grantAction(PauseMonitoringAction.FACTORY);
      grantAction(ResumeMonitoringAction.FACTORY);
    }
  }
  
  /**
   * Applies the same type, name and group filters as servers, reached through each component's
   * server. Server managers get the start and stop component actions.
   */
  private void initServerComponent(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(role.isServersManage(), role.isServersViewonly(), role.isServersNone());
    
    List<Integer> ignoreServerTypes = new ArrayList();
    ignoreServerTypes.add(Integer.valueOf(0));
    ignoreServerTypes.add(Integer.valueOf(98));
    ignoreServerTypes.add(Integer.valueOf(99));
    ignoreServerTypes.add(Integer.valueOf(66));
    Expression standardServerTypes = ServerComponent.SERVER
      .append(Server.TYPE)
      .append(NodeType.ID)
      .isNotIn(ignoreServerTypes);
    
    Expression notUndefined = ServerComponent.SERVER.append(Server.NAME)
      .isNotEqualTo("Undefined");
    
    Expression rls = standardServerTypes.and(notUndefined);
    if ((this._restrictedUser) && (role.isServerGroupRestricted()))
    {
      Set<Long> associatedServerGroupIds = EntityUtil.getServerGroupIds(role.getServerGroups());
      Expression serverIsAssociated = ServerComponent.SERVER
        .append(Server.GROUPS)
        .append(ServerGroup.ID)
        .anyAreIn(associatedServerGroupIds);
      perm.setRowLevelSecurity(rls.and(serverIsAssociated));
    }
    else
    {
      perm.setRowLevelSecurity(rls);
    }
    this._permissionsByEntity.put(ServerComponent.DEFINITION, perm);
    if (role.isServersManage())
    {
      grantAction(StartComponentAction.FACTORY);
      grantAction(StopComponentAction.FACTORY);
    }
  }
  
  /**
   * Server groups are read-only here, and the group named Undefined is hidden. Restricted users
   * are limited to their own groups by id. The pause and resume actions granted below come from
   * the servergroup package and are separate from the server-level ones.
   */
  private void initServerGroup(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(false, role.isServersManage() || role.isServersViewonly(), role.isServersNone());
    
    Expression rls = ServerGroup.NAME.isNotEqualTo("Undefined");
    if ((this._restrictedUser) && (role.isServerGroupRestricted()))
    {
      Set<Long> associatedServerGroupIds = EntityUtil.getServerGroupIds(role.getServerGroups());
      Expression serverGroupIsAssociated = ServerGroup.ID.isIn(associatedServerGroupIds);
      perm.setRowLevelSecurity(rls.and(serverGroupIsAssociated));
    }
    else
    {
      perm.setRowLevelSecurity(rls);
    }
    this._permissionsByEntity.put(ServerGroup.DEFINITION, perm);
    if (role.isServersManage())
    {
      grantAction(com.ibm.cc.action.servergroup.PauseMonitoringAction.FACTORY);
      grantAction(com.ibm.cc.action.servergroup.ResumeMonitoringAction.FACTORY);
    }
  }
  
  /**
   * Workspace administer rights alone decide full access; no row filter is set.
   */
  private void initServerMessage(Role role)
  {
    boolean manage = role.isWorkspaceAdminister();
    boolean view = manage;
    
    ControlCenterEntityPermission perm = createEntityPermission(manage, view, false);
    
    this._permissionsByEntity.put(ServerMessage.DEFINITION, perm);
  }
  
  /**
   * Without manage rights the update expression matches only the current user's own row, resolved
   * from the CURRENT_USER runtime parameter when the expression is evaluated.
   */
  private void initUser(Role role)
  {
    ControlCenterEntityPermission perm = createEntityPermission(role.isUserManagementManage(), role.isUserManagementViewonly(), role.isUserManagementNone());
    if (!role.isUserManagementManage()) {
      perm.setUpdateExpression(ControlCenterUser.ID.isEqualTo(RuntimeParameter.CURRENT_USER
        .append(ControlCenterUser.ID)));
    }
    this._permissionsByEntity.put(ControlCenterUser.DEFINITION, perm);
  }
  
  /**
   * Create, update and delete all follow manage, while read is manage or view. Example: manage
   * false and view true gives a read-only permission.
   */
  private static ControlCenterEntityPermission createEntityPermission(boolean manage, boolean view, boolean none)
  {
    boolean create = manage;
    boolean read = (manage) || (view);
    boolean update = manage;
    boolean delete = manage;
    return new ControlCenterEntityPermission(create, read, update, delete);
  }
  
  /**
   * Action identifiers are added through grantModule because their grant depends on the role. Rule
   * managers get priority updates, and alert managers get alert handling and commenting.
   */
  private void initActions(Role role)
  {
    grantModule(UpdatePriorityAction.FACTORY.getDefinition().getIdentifier(), role.isRulesManage());
    grantModule(HandleAlertAction.FACTORY.getDefinition().getIdentifier(), role.isAlertsManage());
    grantModule(AddCommentAction.FACTORY.getDefinition().getIdentifier(), role.isAlertsManage());
  }
  
  /**
   * Each id is added only when its condition holds; most require the role's setting to be other
   * than none. The schedule module needs manage or view rights on SLCs or rules. Password
   * management goes only to non role admins, while the mail and files modules go only to role
   * admins.
   */
  private void initModules(Role role)
  {
    grantModule(ActionGroupModule.ID, !role.isActionsNone());
    grantModule(CalendarModule.ID, !role.isCalendarsNone());
    grantModule(DataVisibilityGroupModule.ID, !role.isDvgsNone());
    grantModule(EmailListModule.ID, !role.isEmailListsNone());
    grantModule(EmailTemplateModule.ID, !role.isActionsNone());
    grantModule(RoleModule.ID, !role.isRolesNone());
    grantModule(RuleModule.ID, !role.isRulesNone());
    grantModule(ScheduleModule.ID, (role.isSlcsManage()) || (role.isRulesManage()) || (role.isSlcsViewonly()) || (role.isRulesViewonly()));
    grantModule(ServerGroupModule.ID, !role.isServersNone());
    grantModule(ServerModule.ID, !role.isServersNone());
    grantModule(UserModule.ID, !role.isUsersNone());
    grantModule(SimpleSLCModule.ID, !role.isSlcsNone());
    grantModule(ServerMessageModule.ID, role.isWorkspaceAdminister());
    grantModule(AlertCategoryLimitModule.ID, (role.isWorkspaceAdminister()) || (role.isWorkspaceIndividual()));
    grantModule(PasswordManageModule.ID, !role.isRoleAdmin());
    grantModule(MailConfigModule.ID, !role.isSystemSettingsNone());
    grantModule(ModuleIdentifier.MAIL, role.isRoleAdmin());
    grantModule(ActiveAlertsModule.ID, (role.isAlertsManage()) || (role.isAlertsViewonly()));
    grantModule(HandledAlertsModule.ID, (role.isAlertsManage()) || (role.isAlertsViewonly()));
    grantModule(ReportModule.ID, (role.isReportsManage()) || (role.isReportsViewonly()));
    grantModule(FilesModule.ID, role.isRoleAdmin());
  }
  
  /**
   * Has no duplicate check; ids are removed only when init clears the list.
   */
  private void grantModule(Identifier id, boolean granted)
  {
    if (granted) {
      this._grantedIdentifiers.add(id.getId());
    }
  }
  
  /**
   * Adds the id unconditionally, so callers check the role first.
   */
  private void grantAction(ActionFactory<?> factory)
  {
    this._grantedIdentifiers.add(factory.getDefinition().getIdentifier().getId());
  }
  
  /**
   * Rebuilds everything from the user passed to the last init. If init never ran, _user is null
   * and init throws on its first call to the user.
   */
  public synchronized void reset()
  {
    init(this._user);
  }
  
  /**
   * Swaps in an empty map, so every getPermission call returns the full-access permission until
   * closePermission, and the prepared map waits in the backup field. Calls must not nest, since a
   * second call would overwrite the backup with the temporary map.
   */
  public void openPermission()
  {
    this._backupPermissionsByEntity = this._permissionsByEntity;
    this._permissionsByEntity = new HashMap();
  }
  
  /**
   * Must follow openPermission, or the entity map becomes null. Entries cached in the temporary
   * map are dropped.
   */
  public void closePermission()
  {
    this._permissionsByEntity = this._backupPermissionsByEntity;
    this._backupPermissionsByEntity = null;
  }
  
  /**
   * Unmapped definitions get the full-access permission, which is cached so later lookups return
   * it directly.
   */
  public EntityPermission getPermission(EntityDefinition entityDefn)
  {
    EntityPermission perm = (EntityPermission)this._permissionsByEntity.get(entityDefn);
    if (perm == null)
    {
      perm = s_anythingGoes;
      this._permissionsByEntity.put(entityDefn, perm);
    }
    return perm;
  }
  
  /**
   * Same fallback for schedule types missing from the per-type map; init maps all three types it
   * knows.
   */
  public EntityPermission getPermission(Schedule.Type schType)
  {
    EntityPermission perm = (EntityPermission)this._schedulePermissionsByType.get(schType);
    if (perm == null)
    {
      perm = s_anythingGoes;
      this._schedulePermissionsByType.put(schType, perm);
    }
    return perm;
  }
  
  /**
   * System administrators are granted everything first. Entity definitions are granted when
   * readable, and other grantables are checked by identifier id. A grantable with no identifier is
   * granted.
   */
  public boolean isGranted(Grantable grantable)
  {
    boolean granted = false;
    if (this._sysAdmin) {
      granted = true;
    } else if ((grantable instanceof EntityDefinition)) {
      granted = getPermission((EntityDefinition)grantable).canRead();
    } else if (grantable.getIdentifier() != null) {
      granted = this._grantedIdentifiers.contains(grantable.getIdentifier().getId());
    } else {
      granted = true;
    }
    return granted;
  }
  
  /**
   * CRUD flags are fixed at construction, while each expression stays null until set. The private
   * setters can be called from the enclosing manager because it is the outer class.
   */
  private static final class ControlCenterEntityPermission
    extends EntityPermission
  {
    private boolean _canCreate;
    private boolean _canRead;
    private boolean _canUpdate;
    private boolean _canDelete;
    private Expression _rls;
    private Expression _updateExpr;
    private Expression _deleteExpr;
    private Map<ActionDefinition, Expression> _enablementExpressionsByAction;
    
    private ControlCenterEntityPermission(boolean create, boolean read, boolean update, boolean delete)
    {
      this._canCreate = create;
      this._canRead = read;
      this._canUpdate = update;
      this._canDelete = delete;
    }
    
    public boolean canCreate()
    {
      return this._canCreate;
    }
    
    public boolean canRead()
    {
      return this._canRead;
    }
    
    public boolean canUpdate()
    {
      return this._canUpdate;
    }
    
    private void setCanUpdate(boolean canUpdate)
    {
      this._canUpdate = canUpdate;
    }
    
    public boolean canDelete()
    {
      return this._canDelete;
    }
    
    private void setRowLevelSecurity(Expression rls)
    {
      this._rls = rls;
    }
    
    public Expression getRowLevelSecurity()
    {
      return this._rls;
    }
    
    private void setUpdateExpression(Expression updateExpr)
    {
      this._updateExpr = updateExpr;
    }
    
    public Expression getUpdateExpression()
    {
      return this._updateExpr;
    }
    
    private void setDeleteExpression(Expression deleteExpr)
    {
      this._deleteExpr = deleteExpr;
    }
    
    public Expression getDeleteExpression()
    {
      return this._deleteExpr;
    }
    
    /**
     * The map is created on first use, so permissions without enablement expressions never
     * allocate it.
     */
    private void setEnablementExpression(ActionDefinition actionDefn, Expression expr)
    {
      if (this._enablementExpressionsByAction == null) {
        this._enablementExpressionsByAction = new HashMap();
      }
      this._enablementExpressionsByAction.put(actionDefn, expr);
    }
    
    /**
     * Returns null both when no expression was ever recorded and when none exists for this action.
     */
    public Expression getEnablementExpression(ActionDefinition actionDefn)
    {
      if (this._enablementExpressionsByAction == null) {
        return null;
      }
      return (Expression)this._enablementExpressionsByAction.get(actionDefn);
    }
  }
}
