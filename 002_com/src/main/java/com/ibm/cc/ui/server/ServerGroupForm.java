/*
 * Builds the create and edit form for a server group: name and description fields, a servers tab,
 * and processes and alerts tabs when the current user's role allows them. Each tab's title
 * component is a label that counts matching rows with a query and writes the count into the tab
 * title. setData passes a refresh through each tab to its label. For the group named
 * ZZZZJAVA_CONSOLE_REDIRECT, a redirection map keyed "server1", "server2", ... replaces group
 * membership as the server filter. The alert and process labels move their title updates into a
 * scheduled UpdateTitleTask and reload their tables only after a first count exists.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.ui.alert.AlertBuiltInTab;
import com.ibm.cc.ui.alert.AlertTable;
import com.ibm.cc.ui.misc.LiveData;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.process.ProcessBuiltInTab;
import com.ibm.cc.ui.process.ProcessTable;
import com.ibm.cc.util.EngineProperty;
import com.ibm.saas.core.util.DateRange;
import com.ibm.tenx.app.ui.form.ChangeHistoryTab;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Task;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.tab.TabLabel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Form for creating and editing <code>ServerGroup</code>s.
 *  
 */
public class ServerGroupForm extends CCEntityForm {

  /** Serialization id */
  private static final long serialVersionUID = 1L;

  /**
   * Always created by the constructor; its label's count feeds the servers tab title.
   */
  private ServersTab _serversTab;

  /**
   * Stays null unless the role can manage or view processes, so setData checks it before
   * refreshing.
   */
  private ProcessesTab _processTab;

  /**
   * Stays null unless the role can manage or view alerts.
   */
  private AlertsTab _alertsTab;

  /**
   * Keys are "server1", "server2", ... mapped to Server objects. The same map instance, possibly
   * null, is handed to every tab and label.
   */
  private Map<String, Object> _redirectionFilter;

  /**
   * Returns a set of all {@link NodeType}s that are contained in the given
   * <code>ServerGroup</code>.
   * 
   * @param group server group
   * @return a set of node types, never <code>null</code>
   */
  private static Set<NodeType> getNodeTypes(ServerGroup group) {
    // Collects the distinct type of each server in the group. A null group or null server list
    // gives an empty set, so callers never receive null from here.
    Set<NodeType> nodeTypes = new HashSet<NodeType>();
    if (group != null && group.getServers() != null) {
      for (Server server : group.getServers()) {
        nodeTypes.add(server.getType());
      }
    }
    return nodeTypes;
  }

  /**
   * Creates an empty ServerGroup form.
   */
  public ServerGroupForm() {
    // With all nulls no data is set, no redirection filter applies, and every tab filters on a
    // null group.
    this(null, null, null);
  }

  /**
   * Create a ServerGroup form with the passed server group. If a server group
   * is passed, it is set as the data of the created form.
   * 
   * @param group a server group or <code>null</code>
   */
  public ServerGroupForm(ServerGroup group, ServerForm.TabType showTab, Map<String, Object> redirectionFilter) {
    // The tabs are created before setData is called further down, so the refresh inside setData
    // reaches their labels.
    super(ServerGroup.DEFINITION, Form.Actions.DEFAULT);

    // One column holding the name and description fields.
    addGroup(null, 1);

    addField(ServerGroup.NAME);
    addField(ServerGroup.DESCRIPTION);

    // The role is read once, so which tabs exist is fixed for the life of the form.
    Role role = ControlCenterUser.currentUser().getRole();

    _serversTab = new ServersTab(this, group, redirectionFilter);
    addTab(_serversTab);

    // The processes and alerts tabs each need either the manage or the view-only permission for
    // their area.
    if (role.isProcessesManage() || role.isProcessesViewonly()) {
      _processTab = new ProcessesTab(this, group, redirectionFilter);
      addTab(_processTab);
    }

    if (role.isAlertsManage() || role.isAlertsViewonly()) {
      _alertsTab = new AlertsTab(this, group, redirectionFilter);
      addTab(_alertsTab);
    }

    _redirectionFilter = redirectionFilter;

    ((Tab) getTabs().get(0)).setTitle(Messages.GROUP_DETAILS);

    // For an existing group, setData fills the fields and triggers each tab label's count. The
    // name field is then overwritten with display text.
    if (group != null) {
      setData(group);

      // Matches the name case-insensitively and assumes getName() is not null. The stored name and
      // description are replaced with a translated label and a fixed explanation, and an icon is
      // added to the form.
      if (group.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")) {
        super.setValue(ServerGroup.NAME, Messages.CONSOLE_SELECTED_SERVERS.translate().toString());
        super.setValue(ServerGroup.DESCRIPTION,
            "When you select multiple servers on the Java console and then select Active Alerts, Handled Alerts, Queued Process Activity, or Completed Process Activity, the selected server's data will be shown in the Servers, Processes and Alerts tabs in the grouping.  This grouping will keep the selected servers until this web session ends.");
        this.add(new Icon("JAVA_CONSOLE_PNG"));
      }
      else {
        // Ordinary groups show their translated name rather than the raw stored one.
        super.setValue(ServerGroup.NAME, group.getTranslatedName());
      }

    }

    // Every form action is switched to icon-only style. A null list is skipped, and the cast
    // assumes each component is an Action.
    List<Component> actions = getActions();
    if (actions != null) {
      for (int i = 0; i < actions.size(); i++) {
        Action action = (Action) actions.get(i);
        action.setActionStyle(Action.ActionStyle.ICON_ONLY);
      }
    }
  }

  @Override
  public void setData(FormData data) {
    // The base data is set first, so each label's refresh reads the new group from getData(). Tabs
    // that were not created for this role are null and are skipped.
    super.setData(data);
    if (_serversTab != null) {
      _serversTab.refresh();
    }
    if (_alertsTab != null) {
      _alertsTab.refresh();
    }
    if (_processTab != null) {
      _processTab.refresh();
    }
  }

  protected ChangeHistoryTab createChangeHistoryTab() {
    return null;
  }

  /**
   * Returns the same map given to the constructor, not a copy.
   */
  public Map<String, Object> get_redirectionFilter() {
    return _redirectionFilter;
  }

  /**
   * Server tab.
   */
  private static final class ServersTab extends Tab {
    private static final long serialVersionUID = 1L;

    /**
     * Stored but not read when content is built; createContent takes the group from the form
     * instead.
     */
    private ServerGroup _group = null;
    /**
     * The empty map is replaced in the constructor by the caller's map, which may be null.
     */
    private Map<String, Object> _redirectionFilter = new HashMap<String, Object>();

    private ServersTab(ServerGroupForm form, ServerGroup group, Map<String, Object> redirectionFilter) {
      // Starts with an empty title; the label's first refresh writes the plural name and count.
      super("");
      _redirectionFilter = redirectionFilter;
      setTitleComponent(new ServerTabLabel(form, this, _redirectionFilter));

      _group = group;
    }

    /**
     * Delegates to the label, which recounts and may reload the table.
     */
    private void refresh() {
      ((ServerTabLabel) getTitleComponent()).refresh();
    }

    /**
     * Reads the group from the form's current data rather than _group, so the table reflects the
     * latest setData.
     */
    protected Component createContent() {
      ServerTable table = new ServerTable((ServerGroup) ((ServerTabLabel) getTitleComponent())._form.getData(), _redirectionFilter);
      new ServersBuiltInTab(table);
      // Loads rows immediately so the new table is populated when shown.
      table.refresh(true);
      return table;
    }
  }

  private static final class ServerTabLabel extends TabLabel implements
      LiveData {

    private static final long serialVersionUID = 1L;

    private ServerGroupForm _form;
    private ServersTab _tab;
    private Map<String, Object> _redirectionFilter;
    /**
     * -1 means no count has been taken yet, so the first refresh sets the title without reloading
     * a table.
     */
    private int _lastCount = -1;

    private ServerTabLabel(ServerGroupForm form, ServersTab tab, Map<String, Object> redirectionFilter) {
      super(tab, tab.getTitle(), tab.getTooltip());
      _form = form;
      _tab = tab;
      _redirectionFilter = redirectionFilter;
    }

    @Override
    public void refresh() {
      // Read at refresh time, so the count follows whatever group setData last applied.
      ServerGroup group = (ServerGroup) _form.getData();

      int count = 0;

      // The redirection path needs a non-null map containing "server1" and a group with the
      // special name; otherwise it counts servers whose GROUPS include the group.
      if (_redirectionFilter != null && group != null && _redirectionFilter.containsKey("server1") && group.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")) {
        Expression where = null;
        // With several entries, the name matches for keys server1 to serverN (N being the map
        // size) are ORed together, skipping missing keys. Example: {server1: A, server2: B} counts
        // servers named A or B.
        if (_redirectionFilter.size() > 1) {

          Server s1 = (Server) _redirectionFilter.get("server1");
          Expression ser = Expression.or(Server.NAME.isEqualTo(s1.getName()), null);
          for (int i = 2; i <= _redirectionFilter.size(); i++) {
            Server s2 = (Server) _redirectionFilter.get("server" + i);
            if (s2 != null) {
              ser = Expression.or(ser, Server.NAME.isEqualTo(s2.getName()));
            }
          }
          where = Expression.and(where, ser);
          count = Server.select().where(where).executeCount();
        }
        else {
          // A single entry counts only servers whose name equals server1's name.
          Server s3 = (Server) _redirectionFilter.get("server1");
          where = Expression.and(where, Server.NAME.isEqualTo(s3.getName()));
          count = Server.select().where(where).executeCount();
        }

      }
      else {
        count = Server.select().where(Server.GROUPS.anyAreEqualTo(group)).executeCount();
      }

      // The title and the table are touched only when the count changes. Example: 4 then 5 servers
      // sets the title to the plural name followed by "(5)".
      if (_lastCount != count) {
        _tab.setTitle(Server.DEFINITION.getPlural() + " ("
            + ServerDataUtil.formatNubmer(count, ServerDataUtil.NumberType.LONG) + ")");

        // Reloads only when this tab is the selected one and an earlier count existed, so the
        // first refresh never builds table content.
        if (_tab.getTabPanel().getSelectedTab() == _tab && _lastCount != -1) {
          ServerTable table = (ServerTable) _tab.getContent();
          table.refresh(true);
        }
      }
      // Saved so the next refresh can tell whether the count changed.
      _lastCount = count;
    }
  }

  /**
   * Alert tab.
   * 
   * 
   */
  private static final class AlertsTab extends Tab {

    private static final long serialVersionUID = 1L;
    /**
     * Same map as the form's. It scopes both the table and the count.
     */
    private Map<String, Object> _redirectionFilter;
    private ServerGroup _serverGroup;
    private ServerGroupForm _parent;
    /**
     * Node types handed to the alert table. May be null when redirected servers differ in type.
     */
    private Set<NodeType> _serverTypes;

    /**
     * Creates an alert tab for the given server group form.
     * 
     * @param form server group form
     */
    public AlertsTab(ServerGroupForm form, ServerGroup serverGroup, Map<String, Object> redirectionFilter) {
      super(Alert.DEFINITION.getPlural());
      _redirectionFilter = redirectionFilter;
      _serverGroup = serverGroup;
      // With more than one redirected server, the types come from the filter entries; otherwise
      // they come from the group's servers.
      if (_redirectionFilter != null && _redirectionFilter.containsKey("server1") && _redirectionFilter.size() > 1) {
        _serverTypes = getRedirectionServerType();
      }
      else {
        _serverTypes = getNodeTypes(serverGroup);
      }
      _parent = form;
      // The label created here does the title counting; a separate label instance is used again in
      // createContent.
      setTitleComponent(new AlertsTabLabel(form, this, _redirectionFilter));
      setStateful(false);
    }

    public void refresh() {
      ((AlertsTabLabel) getTitleComponent()).refresh();
    }

    /**
     * Returns a one-element set only when every present "serverN" entry for N from 1 to size
     * shares one type. Example: A and B both of type X gives {X}; X and Y gives null. It also
     * returns null when "server1" is absent or the map has a single entry.
     */
    private Set<NodeType> getRedirectionServerType() {
      Set<NodeType> redirectType = null;
      if (_redirectionFilter != null && _redirectionFilter.containsKey("server1") && _redirectionFilter.size() > 1) {

        NodeType type = null;
        for (int i = 1; i <= _redirectionFilter.size(); i++) {

          Server server = (Server) _redirectionFilter.get("server" + i);
          if (server != null) {
            if (type == null) {
              type = server.getType();
            }
            else if (type != null) {
              // The first mismatch clears the type and stops the scan, so mixed selections yield
              // null rather than a partial set.
              if (type != server.getType()) {
                type = null;
                break;
              }
            }
          }

        }
        if (type != null) {
          redirectType = new LinkedHashSet<NodeType>();
          redirectType.add(type);
        }
        return redirectType;
      }
      return redirectType;
    }

    /**
     * The built-in tab's value listener reselects this tab on the form whenever it fires.
     */
    protected Component createContent() {
      AlertBuiltInTab alertBuiltInTab = new AlertBuiltInTab();

      alertBuiltInTab.addAlertBuiltInValueListener(new AlertBuiltInTab.AlertBuiltInTabValueListener() {
        private static final long serialVersionUID = 1L;

        @Override
        public void refresh() {
          refreshContent();
        }
      });

      // Passes the constructor's group and types, not the form's current data, together with the
      // form and this tab.
      AlertTable table = AlertTable.createTableWithBuiltInTab(alertBuiltInTab, null,
          _serverTypes, _serverGroup, _redirectionFilter, _parent, this);
      // A throwaway label is created only to reuse getCount; the table's total rows use the same
      // query as the tab title.
      int count = new AlertsTabLabel(_parent, this, _redirectionFilter).getCount(_serverGroup);
      table.setTotalRows(count);
      return table;
    }

    /**
     * Invoked by the built-in tab's listener; selects this tab on its owning form.
     */
    private void refreshContent() {
      getForm().setSelectedTab(this);
    }
  }

  /**
   * Process tab.
   * 
   * 
   */
  private static final class ProcessesTab extends Tab {
    private static final long serialVersionUID = 1L;

    /**
     * Same map as the form's. It scopes both the process table and the count.
     */
    private Map<String, Object> _redirectionFilter;
    private ServerGroup _group;
    private Set<NodeType> _serverTypes = null;
    private ServerGroupForm _parent;

    /**
     * Creates an process tab for the given server group form.
     * 
     * @param form server group form
     */
    public ProcessesTab(ServerGroupForm form, ServerGroup group, Map<String, Object> redirectionFilter) {
      super(com.ibm.cc.model.Process.DEFINITION.getPlural());
      _redirectionFilter = redirectionFilter;
      _group = group;

      // Same type selection as the alerts tab: mixed types among redirected servers leave this
      // null.
      if (_redirectionFilter != null && _redirectionFilter.containsKey("server1") && _redirectionFilter.size() > 1) {
        _serverTypes = getRedirectionServerType();
      }
      else {
        _serverTypes = getNodeTypes(group);
      }
      _parent = form;
      setTitleComponent(new ProcessesTabLabel(form, this, _redirectionFilter));
    }

    public void refresh() {
      ((ProcessesTabLabel) getTitleComponent()).refresh();
    }

    /**
     * Returns a single shared node type across the redirected servers, or null on a mismatch, a
     * missing "server1" or only one entry.
     */
    private Set<NodeType> getRedirectionServerType() {
      Set<NodeType> redirectType = null;
      if (_redirectionFilter != null && _redirectionFilter.containsKey("server1") && _redirectionFilter.size() > 1) {

        NodeType type = null;
        for (int i = 1; i <= _redirectionFilter.size(); i++) {
          Server server = (Server) _redirectionFilter.get("server" + i);
          if (server != null) {
            if (type == null) {
              type = server.getType();
            }
            else if (type != null) {
              if (type != server.getType()) {
                type = null;
                break;
              }
            }
          }

        }
        if (type != null) {
          redirectType = new LinkedHashSet<NodeType>();
          redirectType.add(type);
        }
        return redirectType;
      }
      return redirectType;
    }

    protected Component createContent() {
      return createProcessContent();
    }

    private ProcessTable createProcessContent() {

      // Both this and ProcessesTabLabel.getCount take ServerDataUtil.getDefaultRange(), so the
      // table and its total cover the same kind of period.
      DateRange dateRange = ServerDataUtil.getDefaultRange();
      ProcessBuiltInTab processBuiltInTab = new ProcessBuiltInTab();

      processBuiltInTab.addProcessBuiltInValueListener(new ProcessBuiltInTab.ProcessBuiltInTabValueListener() {
        private static final long serialVersionUID = 1L;

        @Override
        public void refresh() {
          refreshContent();
        }
      });

      ProcessTable table = ProcessTable.createTableWithBuiltInTab(processBuiltInTab,
          dateRange, null, _serverTypes, _group, _redirectionFilter);
      // The total row count comes from a throwaway label's getCount against the constructor's
      // group.
      int count = new ProcessesTabLabel(_parent, this, _redirectionFilter).getCount(_group);
      table.setTotalRows(count);
      return table;

    }

    /**
     * Called from the built-in tab's listener; reselects this tab on the form.
     */
    private void refreshContent() {
      getForm().setSelectedTab(this);
    }
  }

  /**
   * Base class for live data tab labels.
   * 
   * 
   */
  private static abstract class LiveTablabel extends TabLabel implements
      LiveData {

    private static final long serialVersionUID = 1L;

    /**
     * Creates a tab label with the given content and tooltip.
     * 
     * @param tab tab
     * @param text text
     * @param tooltip tooltip
     */
    public LiveTablabel(HasContent tab, Object text, Object tooltip) {
      // Subclasses implement updateTitle, which UpdateTitleTask calls when it runs.
      super(tab, text, tooltip);
    }

    /**
     * Populates the tab title
     */
    public abstract void updateTitle();
  }

  /**
   * Update tab title task.
   * 
   * 
   */
  public static class UpdateTitleTask extends Task {

    private static final long serialVersionUID = 1L;
    private LiveTablabel tab;

    /**
     * Creates a task that updates the title of the given tab label.
     * 
     * @param component component.
     */
    public UpdateTitleTask(Component component) {
      super(component);
      // The cast requires a LiveTablabel; any other component throws ClassCastException here.
      this.tab = (LiveTablabel) component;

    }

    public void run() {
      // The count query inside updateTitle runs when the task executes, not during the label's
      // refresh.
      this.tab.updateTitle();
    }

  }

  /**
   * Alert tab label.
   * 
   * 
   */
  private static final class AlertsTabLabel extends LiveTablabel {

    private static final long serialVersionUID = 1L;

    private ServerGroupForm _form;
    private Tab _alertTab;
    private Map<String, Object> _redirectionFilter;
    /**
     * -1 until updateTitle has run once; refresh uses it to decide whether to reload the table.
     */
    private int _lastCount = -1;

    private AlertsTabLabel(ServerGroupForm form, Tab tab, Map<String, Object> redirectionFilter) {
      super(tab, tab.getTitle(), tab.getTooltip());
      _form = form;
      _alertTab = tab;
      _redirectionFilter = redirectionFilter;
    }

    @Override
    public void refresh() {
      // The title recount is scheduled, while the table reload happens at once, but only after
      // updateTitle has run at least once.
      this.schedule(new UpdateTitleTask(this));
      if (_lastCount != -1) {
        AlertTable table = (AlertTable) _alertTab.getContent();
        table.refresh();
      }

    }

    @Override
    public void updateTitle() {
      ServerGroup group = (ServerGroup) _form.getData();
      int count = getCount(group);
      // Over the threshold, the title shows the threshold followed by "+". Example: a threshold of
      // 500 and a capped result of 501 shows 500+.
      if (EngineProperty.isOverPaginationThreshold(count)) {
        _alertTab.setTitle(Alert.DEFINITION.getPlural() + " ("
            + ServerDataUtil.formatNubmer(EngineProperty.getTablePaginationThreshold(), ServerDataUtil.NumberType.LONG) + "+)");
      }
      else {
        _alertTab.setTitle(Alert.DEFINITION.getPlural() + " ("
            + ServerDataUtil.formatNubmer(count, ServerDataUtil.NumberType.LONG) + ")");
      }

      // Recorded after the title is set, which enables table reloads on later refreshes.
      _lastCount = count;
    }

    /**
     * Counts active alerts, plus handled alerts modified in the default month range whose severity
     * is not SEVERITY_0. The result is then limited by Alert.getValidDvgs() and by server scope.
     */
    private int getCount(ServerGroup group) {
      // Active alerts
      Expression isActive = Alert.STATUS_TYPE.isEqualTo(com.ibm.cc.model.generated.Alert.StatusType.ACTIVE);

      // Handled alerts within the default month range
      DateRange dateRange = ServerDataUtil.getDefaultMonthRange();

      Expression isHandled = Alert.STATUS_TYPE.isEqualTo(com.ibm.cc.model.generated.Alert.StatusType.HANDLED).and(Alert.MODIFICATION_DATE.between(dateRange.getFrom(), dateRange.getTo())).and(Alert.SEVERITY.isNotEqualTo(com.ibm.cc.model.generated.Alert.Severity.SEVERITY_0));

      Expression where = isActive.or(isHandled);

      where = Expression.and(where, Alert.getValidDvgs());

      if (null != group) {

        // For the special group, the alerts of the redirected servers are ORed together. If the
        // map lacks "server1", no server restriction is added at this step.
        if (group.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")) {
          if (_redirectionFilter != null && _redirectionFilter.containsKey("server1")) {
            if (_redirectionFilter.size() > 1) {

              Server s1 = (Server) _redirectionFilter.get("server1");
              Expression ser = Expression.or(Alert.SERVER.isEqualTo(s1), null);
              for (int i = 2; i <= _redirectionFilter.size(); i++) {
                Server s2 = (Server) _redirectionFilter.get("server" + i);
                if (s2 != null) {
                  ser = Expression.or(ser, Alert.SERVER.isEqualTo(s2));
                }
              }
              where = Expression.and(where, ser);
            }
            else {
              where = Expression.and(where, Alert.SERVER.isEqualTo((Server) _redirectionFilter.get("server1")));
            }
          }
        }
        else {

          where = where.and(Alert.SERVER.append(Server.GROUPS).append(ServerGroup.ID).isEqualTo(group.getId()));
        }
      }

      // The special group with no redirection map counts as zero without querying.
      if (group != null && (group.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")) && _redirectionFilter == null) {
        return 0;
      }
      int count = 0;

      ObjectQuery<Alert> queryCount = Alert.select().where(where);

      // With pagination enabled, at most threshold + 1 ids are fetched. A result one above the
      // threshold signals overflow without a full count.
      if (EngineProperty.isTablePaginationThresholdEnabled()) {
        final int count1 = EngineProperty.getTablePaginationThreshold() + 1;
        queryCount.setFirstResult(0);
        queryCount.setMaxResults(count1);
        count = queryCount.execute(Alert.ID).size();
      }
      else {
        // With pagination disabled, an exact count is taken.
        count = queryCount.executeCount();
      }

      return count;
    }
  }

  /**
   * Process tab label.
   * 
   * 
   */
  private static final class ProcessesTabLabel extends LiveTablabel {

    private static final long serialVersionUID = 1L;

    private ServerGroupForm _form;
    private ProcessesTab _tab;
    private Map<String, Object> _redirectionFilter;
    /**
     * -1 until updateTitle has run; it gates the immediate table reload in refresh.
     */
    private int _lastCount = -1;

    private ProcessesTabLabel(ServerGroupForm form, Tab tab, Map<String, Object> redirectionFilter) {
      super(tab, tab.getTitle(), tab.getTooltip());
      _form = form;
      // _tab is set only for a ProcessesTab; any other tab leaves it null.
      if (tab instanceof ProcessesTab) {
        _tab = (ProcessesTab) tab;
      }
      _redirectionFilter = redirectionFilter;
    }

    @Override
    public void refresh() {
      // Schedules the recount and reloads the table right away once a first count exists.
      this.schedule(new UpdateTitleTask(this));
      if (_lastCount != -1) {
        ProcessTable table = (ProcessTable) _tab.getContent();
        table.refresh(true);
      }
    }

    @Override
    public void updateTitle() {
      ServerGroup group = (ServerGroup) _form.getData();
      int count = getCount(group);
      // Over the threshold, the title shows the threshold value followed by "+" instead of the
      // exact count.
      if (EngineProperty.isOverPaginationThreshold(count)) {
        _tab.setTitle(com.ibm.cc.model.Process.DEFINITION.getPlural()
            + " (" + ServerDataUtil.formatNubmer(EngineProperty.getTablePaginationThreshold(), ServerDataUtil.NumberType.LONG) + "+)");
      }
      else {
        _tab.setTitle(com.ibm.cc.model.Process.DEFINITION.getPlural()
            + " (" + ServerDataUtil.formatNubmer(count, ServerDataUtil.NumberType.LONG) + ")");
      }
      _lastCount = count;
    }

    private int getCount(ServerGroup group) {
      // A process counts if it started or ended within the default range.
      DateRange dateRange = ServerDataUtil.getDefaultRange();

      Expression onTheseCompletedDates = com.ibm.cc.model.Process.ENDED.between(dateRange.getFrom(), dateRange.getTo());

      Expression onTheseQueuedDates = com.ibm.cc.model.Process.STARTED.between(dateRange.getFrom(), dateRange.getTo());

      Expression where = Expression.or(onTheseQueuedDates, onTheseCompletedDates);

      if (null != group) {

        // For the special group, the processes of the redirected servers are ORed together;
        // without "server1" no server restriction is added.
        if (group.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")) {
          if (_redirectionFilter != null && _redirectionFilter.containsKey("server1")) {
            if (_redirectionFilter.size() > 1) {

              Expression ser = Expression.or(com.ibm.cc.model.Process.SERVER.isEqualTo((Server) _redirectionFilter.get("server1")), null);
              for (int i = 2; i <= _redirectionFilter.size(); i++) {
                Server s = (Server) _redirectionFilter.get("server" + i);
                if (s != null) {
                  ser = Expression.or(ser, com.ibm.cc.model.Process.SERVER.isEqualTo(s));
                }
              }
              where = Expression.and(where, ser);
            }
            else {
              where = Expression.and(where, com.ibm.cc.model.Process.SERVER.isEqualTo((Server) _redirectionFilter.get("server1")));
            }
          }

        }
        else {
          // Get Servers from ServerGroup
          Expression forTheseServerGroupsExpression = com.ibm.cc.model.Process.SERVER.append(Server.GROUPS).append(ServerGroup.ID).isEqualTo(
              group.getId());

          where = where.and(forTheseServerGroupsExpression);
        }
      }

      // The special group with no redirection map returns zero without querying.
      if (group != null && (group.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")) && _redirectionFilter == null) {
        return 0;
      }

      int count = 0;

      ObjectQuery<com.ibm.cc.model.Process> queryCount = com.ibm.cc.model.Process.select().where(where);
      // Distinct, so a process matched through more than one row is counted once.
      queryCount.setDistinct(true);

      if (EngineProperty.isTablePaginationThresholdEnabled()) {
        // The capped fetch of threshold + 1 ids is used only when the threshold is at most 20000.
        // Example: a threshold of 30000 falls through to an exact executeCount.
        if (EngineProperty.getTablePaginationThreshold() <= 20000) {
          final int count1 = EngineProperty.getTablePaginationThreshold() + 1;
          queryCount.setFirstResult(0);
          queryCount.setMaxResults(count1);
          count = queryCount.execute(com.ibm.cc.model.Process.ID).size();
        }
        else {
          count = queryCount.executeCount();
        }
      }
      else {
        // With pagination disabled, an exact distinct count is taken.
        count = queryCount.executeCount();
      }

      return count;
    }
  }
}
