/*
 * Shows one server record in a tabbed entity form and saves edits to its display name, description
 * and policy settings. The constructor lays out the fixed summary fields and, when a server is
 * given, calls setData. The first setData call, guarded by _initialized, adds the per-type groups,
 * toolbar actions, policy checkboxes and tabs; every call reloads values, labels and status icons.
 * executeUpdate reads the checkboxes back into policy codes for UpdateServerService and may first
 * move the server to the processor picked in the toolbar list. Tab labels implementing LiveData
 * recount their rows with distinct count queries and reload their tables only when the count
 * changes after the first count.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.action.server.AssignProcessorAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.Event;
import com.ibm.cc.model.generated.ServerComponent;
import com.ibm.cc.svc.server.UpdateServerService;
import com.ibm.cc.ui.alert.AlertBuiltInTab;
import com.ibm.cc.ui.alert.AlertTable;
import com.ibm.cc.ui.event.EventTable;
import com.ibm.cc.ui.filetransfer.FileTransferTable;
import com.ibm.cc.ui.misc.DurationFormat;
import com.ibm.cc.ui.misc.LiveData;
import com.ibm.cc.ui.misc.StringDateFormat;
import com.ibm.cc.ui.misc.TabLabelWithBadge;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.process.ProcessBuiltInTab;
import com.ibm.cc.ui.process.ProcessTable;
import com.ibm.cc.ui.servercomponent.ServerComponentTable;
import com.ibm.cc.util.FilterUtils;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.util.SortUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.ui.form.ChangeHistoryTab;
import com.ibm.tenx.app.ui.form.field.EntityField;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.saas.core.User;
import com.ibm.tenx.db.AttributeQuery;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceListener;
import com.ibm.tenx.db.metadata.ConstrainedValue;
import com.ibm.tenx.db.metadata.FieldType;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.ui.Border;
import com.ibm.tenx.ui.CheckBox;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.NonEditableField;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.tab.TabLabel;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.TablePagingBar;
import com.ibm.tenx.ui.table.TableSortByField;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The form registers as a PersistenceListener so that creating, updating or deleting any Server
 * entity recounts the Servers tab through updateServerCount.
 */
public class ServerForm extends CCEntityForm implements PersistenceListener
{
  /**
   * Set once by the constructor and read only in the first setData pass, where it gates the switch
   * that adds server component tabs.
   */
  private boolean _showComponentTabs;
  /**
   * Becomes true at the end of the first setData pass. Later calls, such as those from revert,
   * skip the layout and only reload values, so groups and tabs are never added twice.
   */
  private boolean _initialized;
  /**
   * Kept as a field so updateServerStatus can overwrite its value and trailing icon after
   * super.setData has run.
   */
  private Field<String> _status;
  /**
   * Not bound to a Server attribute; setData fills it by hand with the fully qualified node id, or
   * with the server name when that id is null.
   */
  private Field<String> _nodeId;
  /**
   * The three processor policy checkboxes are built only for a type id 0 record when more than one
   * engine-type server exists at first layout. Otherwise they stay null, which is why
   * executeUpdate and setData test them before use.
   */
  private CheckBox       _assignmentPolicy;
  private CheckBox       _failoverPolicy;
  private CheckBox       _reassignmentPolicy;
  /**
   * Built for every non-system node in the first setData pass. It is read back in executeUpdate
   * for records whose type id is not 0.
   */
  private CheckBox       _monitoredReassignmentPolicy;
  /**
   * Passed unchanged to the process, alert and event tabs. When non-null and non-empty it replaces
   * per-server filtering, and the keys "server", "serverType" and "server1" are read from it.
   */
  private Map<String, Object> _redirectionFilter;
  /**
   * The active event processor recorded when the assign list was built. executeUpdate compares the
   * list's selection to it by id to decide whether to reassign.
   */
  private Server          _formerActiveServer;
  /**
   * The toolbar list of engine-type servers used to pick a new processor. It stays null unless the
   * first default action is an AssignProcessorInitiator.
   */
  private SingleSelectField<Server> field;

  /**
   * Picks the tab the constructor opens. PROCESSES, TRANSFERS and ALERTS match no branch in the
   * constructor loop, so they leave the default tab selected.
   */
  public static enum TabType
  {
    PROCESSES, TRANSFERS, ACTIVE_ALERTS, HANDLED_ALERTS, QUEUED_PROCESSES, COMPLETED_PROCESSES, HISTORY_PROCESSES, STATISTICS, ALERTS
  }

  /**
   * Builds an empty form with component tabs on and no preselected tab or filter. Data must arrive
   * later through setData, which then runs the one-time layout.
   */
  public ServerForm()
  {
    this(null, true, null, null);
  }

  /**
   * Lays out the fixed fields, loads the server if one is given and then selects a tab. A non-null
   * showTab requires a non-null server, or a BaseRuntimeException is thrown.
   */
  public ServerForm(Server server, boolean showComponentTabs, TabType showTab, Map<String, Object> redirectionFilter)
  {
    // Starts with Form.Actions.NONE; the default actions are added later in setData, and only for
    // non-system nodes.
    super(Server.DEFINITION, Form.FormStyle.TABS_NORTH, Form.Actions.NONE);

    _showComponentTabs = showComponentTabs;
    _redirectionFilter = redirectionFilter;

    // Lets each field group be expanded or collapsed independently of the others.
    setFieldGroupExpansionMutuallyExclusive(false);

    // The summary fields are laid out two columns wide in this group.
    FieldGroup fg = addGroup(null, 2);
    fg.addStyle("SERVER_FORM_MAX_TABLE_WIDTH");

    addField(Server.NAME, Form.FieldLayout.DO_NOT_STRETCH);
    // The field is created from the attribute's metadata and kept in _status so the status icon
    // can be attached to it later.
    _status = Server.STATUS.createField();
    addField(_status);
    addField(Server.DISPLAY_NAME);

    // Forces the TEXT_FIELD editor type for the description instead of the attribute's default
    // editor.
    StringField description = (StringField)Server.DESCRIPTION.createField(FieldType.TEXT_FIELD);
    addField(Server.DESCRIPTION.getName(), description);

    // The heartbeat interval is displayed through DurationFormat; LAST_CHECKIN and CREATION_DATE
    // below use StringDateFormat.
    addField(Server.HEARTBEAT_INTERVAL).setViewerFormat(new DurationFormat());
    
    // The node type is shown as a plain value that cannot be drilled into.
    EntityField<NodeType> type = (EntityField<NodeType>)addField(Server.TYPE);
    type.setDrillable(false);

    addField(Server.POLLING_INTERVAL);
    addField(Server.LAST_CHECKIN).setViewerFormat(new StringDateFormat());
    addField(Server.GROUPS);
    // A NonEditableField labeled with the node id message; it has no attribute binding, so setData
    // assigns its value.
    _nodeId = new NonEditableField(Messages.NODE_ID);
    addField(_nodeId);

    addField(Server.CREATION_DATE).setViewerFormat(new StringDateFormat());
    addField(Server.LOCATION);
    addField(Server.STATUS_MESSAGE_ID, Form.FieldLayout.DO_NOT_STRETCH);
    addField(Server.STATUS_MESSAGE, Form.FieldLayout.DO_NOT_STRETCH);

    // setData must run before the tab search below, because only its first pass adds the
    // processes, alerts and events tabs that getTabs returns.
    if (server != null)
    {
      setData(server);
    }

    // The loop selects the first tab that matches showTab and then stops. Where a built-in tab
    // default is involved, the static flag is set before the tab is selected.
    if(showTab != null){
      if(server == null){
        throw new BaseRuntimeException(Messages.SERVER_MUST_BE_PROVIDED_IF_YOU_WANT_TO_DISPLAY_A_SPECIFIC_TAB.translate());
      }

      for (HasContent tab : getTabs())
      {
        // COMPLETED_PROCESSES and HISTORY_PROCESSES both open the processes tab with the built-in
        // default set to false; QUEUED_PROCESSES sets it to true.
        if (showTab == TabType.COMPLETED_PROCESSES && tab instanceof ProcessesTab || 
          showTab == TabType.HISTORY_PROCESSES && tab instanceof ProcessesTab){
          ProcessBuiltInTab.setDefaultBuiltInTab(false);
          setSelectedTab(tab);
          break;
        } else if(showTab == TabType.QUEUED_PROCESSES && tab instanceof ProcessesTab){
          ProcessBuiltInTab.setDefaultBuiltInTab(true);
          setSelectedTab(tab);
          break;
        } else if(showTab == TabType.STATISTICS && tab instanceof ServerEventsTab){
          setSelectedTab(tab);
          break;
        } else if (showTab == TabType.ACTIVE_ALERTS && tab instanceof AlertsTab){
          AlertBuiltInTab.setDefaultBuiltInTab(true);
          setSelectedTab(tab);
          break;
        } else if (showTab == TabType.HANDLED_ALERTS && tab instanceof AlertsTab){
          AlertBuiltInTab.setDefaultBuiltInTab(false);
          setSelectedTab(tab);
          break;
        }
      }
    }
  }
  /**
   * Without update permission on the Server definition the form is always put in VIEW mode,
   * whatever mode is asked for. revert relies on this when it re-applies EDIT.
   */
  @Override
  public void setMode(FormMode mode)
  {
    if(!SecurityUtil.canUpdate(Server.DEFINITION)){
      super.setMode(FormMode.VIEW);
    } else {
      super.setMode(mode);
    }
  }

  /**
   * Returning null leaves this form without a change history tab.
   */
  @Override
  protected ChangeHistoryTab createChangeHistoryTab()
  {
    return null;
  }

  @Override
  protected void validateVersionHasntChanged(FormData data) throws ValidationException
  {
    // no version check on this form
  }

  /**
   * Runs AssignProcessorAction with true as its last argument and shows a short DONE
   * acknowledgement. A BaseException is shown in an ErrorDialog and not rethrown, so the caller
   * carries on either way.
   */
  private void assignProcessor(Server server, Server eventProcessor)
  {
    AssignProcessorAction action = AssignProcessorAction.FACTORY.newInstance();

    try
    {
      action.assignProcessor(server, eventProcessor, true);
      Acknowledgement.show(CoreMessages.DONE, 1 * 1000, false);
    }
    catch (BaseException e)
    {
      new ErrorDialog(e).setVisible(true);
    }
  }

  /**
   * Saves the form in two parts: it may first reassign the server to the processor chosen in the
   * toolbar list, and it then sends display name, description and policy codes to
   * UpdateServerService. svc must be an UpdateServerService, or the final cast fails.
   */
  @Override
  protected void executeUpdate(UpdateService<Entity> svc, Entity entity) throws BaseException
  {
    // Turns off row-level security validation for the service's post operation before anything is
    // saved.
    svc.setValidateRowLevelSecurityDuringPostOperation(false);

    Server server = (Server)entity;
    // The name is captured as final so the dialog listener below can load the server again with
    // Server.findByName when the dialog closes.
    final String name = server.getName();

    // Reassignment is considered only when the picker exists and a former processor was recorded.
    // It happens only when the picked server's id differs; picking the current processor, or
    // nothing, skips it.
    if (field != null && _formerActiveServer != null )
    {
      if (field.getValue() != null && !((Server) field.getValue()).getId().equals(_formerActiveServer.getId()))
      {
        // For SNMP trap servers the reassignment runs in the confirmation dialog's close listener,
        // and only if the dialog is not cancelled, instead of running inside this call.
        if (server != null && server.isUsesSNMPTrap())
        {
          ConfirmationDialog dialog = new ConfirmationDialog(Messages.WARNING, Messages.ARE_YOU_SURE_YOU_WANT_TO_REASSIGN_THIS_SERVER);
          dialog.setWidth(435);
          dialog.addListener(new WindowListener()
          {
            private static final long serialVersionUID = 1L;

            @Override
            public void windowClosed(WindowEvent e)
            {
              if (!e.isCancelled())
              {
                assignProcessor(Server.findByName(name), (Server) field.getValue());
              }
            }
          });
          dialog.setVisible(true);
        }
        else
        {
          // Other servers are reassigned immediately with the entity being saved.
          assignProcessor(server, (Server) field.getValue());
        }
      }
    }

    // The entity's modification date is passed to the update service as its version argument.
    Date version = server.getModificationDate();

    String displayName = getString(Server.DISPLAY_NAME);
    String description = getString(Server.DESCRIPTION);

    // Policies left null here are passed to the service as null. A non-zero type fills only the
    // monitored policy, and type id 0 fills the other three only when more than one engine exists.
    String assignmentPolicy = null;
    String failoverPolicy = null;
    String reassignmentPolicy = null;
    String monitoredSvrReassignPolicy = null;

    // For Servers
    if (server.getType().getId().intValue() != 0)
    {
      monitoredSvrReassignPolicy = (_monitoredReassignmentPolicy != null && _monitoredReassignmentPolicy.getValue())
              ? com.ibm.cc.model.generated.Server.MonitoredSvrReassignPolicy.PIN_THIS_SERVER_TO_THE_CURRENTLY_ASSIGNED_EVENT_PROCESSOR
                      .getCode()
              : com.ibm.cc.model.generated.Server.MonitoredSvrReassignPolicy.DO_NOT_TEMPORARILY_MONITOR_SERVER_DURING_FAILOVER
                      .getCode();
    }
    else
    // For Event Processors
    {
      // The engine count is taken again at save time. With exactly one engine, all three processor
      // policies stay null in the update call.
      int numProcessors = Server.getServers(NodeType.findByKey(NodeType.CONTROL_CENTER_ENGINE)).size();

      if (numProcessors > 1)
      {
        // Checked maps to ACCEPT_NEWLY_ADDED_SERVERS, and unchecked or never-built maps to
        // DOES_NOT_ACCEPT_NEWLY_ADDED_SERVERS. The failover and reassignment codes below follow
        // the same checked-or-not pattern.
        assignmentPolicy = (_assignmentPolicy != null && _assignmentPolicy.getValue())
                ? com.ibm.cc.model.generated.Server.ServerAssignmentPolicy.ACCEPT_NEWLY_ADDED_SERVERS.getCode()
                : com.ibm.cc.model.generated.Server.ServerAssignmentPolicy.DOES_NOT_ACCEPT_NEWLY_ADDED_SERVERS
                        .getCode();

        failoverPolicy = (_failoverPolicy != null && _failoverPolicy.getValue())
                ? com.ibm.cc.model.generated.Server.ServerFailoverPolicy.ACCEPT_SERVERS_FROM_FAILED_EVENT_PROCESSORS
                        .getCode()
                : com.ibm.cc.model.generated.Server.ServerFailoverPolicy.DOES_NOT_ACCEPT_SERVERS_FROM_FAILED_EVENT_PROCESSORS
                        .getCode();

        // A checked reassignment box maps to
        // ALLOW_OTHER_EVENT_PROCESSORS_TO_MONITOR_SERVERS_UPON_FAILURE; otherwise the code is the
        // one that has other processors not monitor temporarily.
        reassignmentPolicy = (_failoverPolicy != null && _reassignmentPolicy.getValue())
                ? com.ibm.cc.model.generated.Server.ServerReassignmentPolicy.ALLOW_OTHER_EVENT_PROCESSORS_TO_MONITOR_SERVERS_UPON_FAILURE
                        .getCode()
                : com.ibm.cc.model.generated.Server.ServerReassignmentPolicy.OTHER_EVENT_PROCESSORS_DO_NOT_TEMPORARILY_MONITOR_SERVERS_UPON_FAILURE
                        .getCode();
      }
    }

    ((UpdateServerService)svc).update(server, version, displayName, description, assignmentPolicy, failoverPolicy, reassignmentPolicy, monitoredSvrReassignPolicy, true);
  }

  /**
   * The first call lays out type-specific groups, actions and tabs. Every call then loads values
   * through super.setData and overwrites the derived fields: creation date label, node id, last
   * checkin, status and policy checkboxes.
   */
  @Override
  public void setData(FormData data)
  {
    // data must be a Server; any other FormData type fails at this cast.
    Server server = (Server) data;

    // One-time layout. Role checks here decide which tabs exist, so a role change after the first
    // call is not reflected until a new form is built.
    if (!_initialized)
    {
      Role role = ControlCenterUser.currentUser().getRole();
      
      // Update Summary tab label
      if (server.getType().getId().intValue() == 0)
      {
        ((Tab)getTabs().get(0)).setTitle(Messages.EVENT_PROCESSOR_DETAILS);
        // Remove the Groups Field
        removeField(Server.GROUPS.getName());

        // Engines are counted once at layout; the policy group and the Servers tab exist only if
        // this count is above one.
        int numProcessors = Server.getServers(NodeType.findByKey(NodeType.CONTROL_CENTER_ENGINE))
                .size();

        // The Add Property Sheet as a group
        EventProcessorsPropertiesTable propTable = new EventProcessorsPropertiesTable(server);
        // The Properties group is created collapsed and without a summary, and the processor
        // properties table is added right after it.
        FieldGroup propGroup = addGroup(Messages.PROPERTIES);
        propGroup.setSummary(null);
        propGroup.setExpanded(false);
        add(propTable);

      // With a single engine none of the three checkboxes is built, so they stay null for the life
      // of the form.
      if (numProcessors > 1)
      {
        // Set Server Assignment, failover, and monitoring Policies
        FieldGroup advGroup = addGroup(Messages.SERVER_ASSIGNMENT_FAILOVER_AND_MONITORING_POLICIES, 1);
        advGroup.setSummary(null);
        advGroup.setExpanded(false);

        // Each checkbox starts unchecked; its real state is set later in this method from the
        // server's stored policy codes.
        _assignmentPolicy = new CheckBox(
                com.ibm.cc.model.generated.Server.ServerAssignmentPolicy.ACCEPT_NEWLY_ADDED_SERVERS.getDisplay(), false);

        HoverHelpIcon assignmentPolicyHint = new HoverHelpIcon(
                Messages.SERVER_ASSIGNMENT_POLICY_HINT.translate());
        HorizontalPanel hp1 = new HorizontalPanel();
        hp1.add(_assignmentPolicy);
        hp1.add(assignmentPolicyHint);

        advGroup.addField(hp1);

        _failoverPolicy = new CheckBox(
                com.ibm.cc.model.generated.Server.ServerFailoverPolicy.ACCEPT_SERVERS_FROM_FAILED_EVENT_PROCESSORS
                        .getDisplay(),
                false);

        HoverHelpIcon failoverPolicyHint = new HoverHelpIcon(
                Messages.SERVER_FAILOVER_POLICY_HINT.translate());
        HorizontalPanel hp2 = new HorizontalPanel();
        hp2.add(_failoverPolicy);
        hp2.add(failoverPolicyHint);
        advGroup.addField(hp2);

        _reassignmentPolicy = new CheckBox(
                com.ibm.cc.model.generated.Server.ServerReassignmentPolicy.ALLOW_OTHER_EVENT_PROCESSORS_TO_MONITOR_SERVERS_UPON_FAILURE
                        .getDisplay(),
                false);
        HoverHelpIcon reassignmentPolicyHint = new HoverHelpIcon(
                Messages.SERVER_MONITORING_POLICY_HINT.translate());
        HorizontalPanel hp3 = new HorizontalPanel();
        hp3.add(_reassignmentPolicy);
        hp3.add(reassignmentPolicyHint);
        advGroup.addField(hp3);

        // The Servers tab is added only in this branch, for a type id 0 record with more than one
        // engine and a role that can manage or view servers.
        if(role.isServersManage() || role.isServersViewonly()){
        addTab(new ActiveServersTab());
        }
        // Non-admin roles see the three policy checkboxes but cannot change them.
        if(!role.isRoleAdmin()){
          _assignmentPolicy.setEnabled(false);
          _failoverPolicy.setEnabled(false);
          _reassignmentPolicy.setEnabled(false);
        }

      }
      }
      else
      {
        ((Tab)getTabs().get(0)).setTitle(Messages.SERVER_DETAILS);
      }

      // Non-system nodes get toolbar actions, the optional assign list, the properties and
      // advanced groups, and the processor and license fields.
      if (!server.isSystemNode())
      {
        User user = Application.currentApplication().getUser();
        Role currentUserRole = ((ControlCenterUser)user).getRole();
        // Default Server actions are added and every one is shown as an icon only.
        addActions(Server.DEFINITION, Form.Actions.DEFAULT);

        List<Component> actions = getActions();
        for (Component c : actions)
        {
          Action a = (Action)c;
          a.setActionStyle(Action.ActionStyle.ICON_ONLY);
        }

        // The assign list is built only when the first action is an AssignProcessorInitiator;
        // otherwise field stays null and executeUpdate never reassigns.
        if (actions.size() > 0 && actions.get(0) instanceof AssignProcessorInitiator)
        {
          getToolbar().addSeparatorLeft();

          // Add Assign Event Processor field
          List<Server> eventProcessors = Server.getServers(NodeType.findByKey(NodeType.CONTROL_CENTER_ENGINE));
          // The list holds every engine-type server found at layout time; later additions are not
          // picked up.
          field = new SingleSelectField<Server>(Messages.ASSIGN_PROCESSOR_, true, SingleSelectField.EditorType.LIST_BOX);
          for (Server eventProcessor : eventProcessors)
          {
            field.addItem(eventProcessor);
          }

          // The placeholder is cleared and the field is put in EDIT mode on its own, separately
          // from the form's mode.
          field.setPlaceholder(null);
          field.setMode(FormMode.EDIT);

          // The current active processor becomes both the baseline for executeUpdate and the
          // preselected list value.
          _formerActiveServer = server.getActiveEventProcessor();
          field.setValue(server.getActiveEventProcessor());

          field.setWidth(120);
          ((ListBox)field.getEditor()).setHeightInTermsOfItems(9);
          
          Label l = new Label(Messages.ASSIGN_PROCESSOR);
          l.addStyle("ASSIGN_LABEL");
          getToolbar().addLeft(l);
          getToolbar().addLeft(field);

          // Hides whichever component is first on the toolbar's left side once the label and list
          // have been added.
          List<Component> comps = getToolbar().getLeftComponents();
          comps.get(0).setVisible(false);
        }

        // The Properties group is added only when the server properties table has at least one
        // row.
        ServerPropertiesTable propsTable = new ServerPropertiesTable(server);

        if(!propsTable.getRows().isEmpty()){
          final FieldGroup propGroup = addGroup(Messages.PROPERTIES);

          propGroup.setSummary(null);
          propGroup.setExpanded(false);
          add(propsTable);
        }

        // Advanced Group
        FieldGroup failoverGroup = addGroup(Messages.ADVANCED.translate(), 1);
        failoverGroup.setSummary(null);
        failoverGroup.setExpanded(false);

        // The monitored reassignment checkbox starts unchecked; the second phase of setData sets
        // it from the stored policy or from the SNMP trap default.
        _monitoredReassignmentPolicy = new CheckBox(
                com.ibm.cc.model.generated.Server.MonitoredSvrReassignPolicy.PIN_THIS_SERVER_TO_THE_CURRENTLY_ASSIGNED_EVENT_PROCESSOR
                        .getDisplay(),
                false);

        // Non-admin roles cannot change the monitored reassignment policy.
        if(!currentUserRole.isRoleAdmin()){
          _monitoredReassignmentPolicy.setEnabled(false);
        }

        // The hint is built as HTML. SNMP trap servers get the first hint text followed by a
        // learn-more anchor pointing at '#'; other servers get only the second hint text.
        StringBuilder hintText = new StringBuilder();
        hintText.append("<span>");
        if (server.isUsesSNMPTrap())
        {
          hintText.append(Messages.MONITORED_SVR_REASSIGN_POLICY_HINT_ONE.translate());
          hintText.append("</span>  ");
          hintText.append("<a href='#'>");
          hintText.append(Messages.LEARN_MORE.translate());
          hintText.append("</a>");
        }
        else
        {
          hintText.append(Messages.MONITORED_SVR_REASSIGN_POLICY_HINT_TWO.translate());
          hintText.append("</span>");
        }

        HoverHelpIcon monitoredReassignmentPolicyHint = new HoverHelpIcon(new HTML(hintText.toString()));
        HorizontalPanel hp4 = new HorizontalPanel();
        hp4.add(_monitoredReassignmentPolicy);
        hp4.add(monitoredReassignmentPolicyHint);

        failoverGroup.addField(hp4);

        // Only SNMP trap servers get a listener. Unchecking the box asks for confirmation, and
        // cancelling that dialog sets the box back to checked.
        if (server.isUsesSNMPTrap())
        {
          _monitoredReassignmentPolicy.addValueListener(new ValueListener()
          {
            public void onValueChanged(ValueEvent e)
            {
              if (e.getValue().equals(false))
              {
                ConfirmationDialog dialog = new ConfirmationDialog(Messages.WARNING, Messages.ARE_YOU_SURE_YOU_WANT_TO_REASSIGN_THIS_SERVER);
                dialog.setWidth(435);
                dialog.addListener(new WindowListener()
                {
                  public void windowClosed(WindowEvent e)
                  {
                    if (e.isCancelled())
                    {
                      _monitoredReassignmentPolicy.setValue(true);
                    }
                  }
                });
                dialog.setVisible(true);
              }
            }
          });

        }

        // These three fields are added after the advanced group, so they come last in the layout.
        addField(Server.ACTIVE_EVENT_PROCESSOR);
        addField(Server.ASSIGNED_EVENT_PROCESSOR);
        addField(Server.LICENSE);
      }

    // The width starts at 775 and grows by 110 for each fixed component tab. For example, type id
    // 3 adds three tabs, giving 775 + 3 × 110 = 1105, before the later +280 for non-system nodes.
    if(_showComponentTabs){
      int preferredWidth = 775;
      int tabWidthAllowance = 110;
      // Type ids 0, 66, 98 and 99 add no component tabs. Ids 7, 8, 2 and 3 add a fixed set of
      // tabs, and any other id finds its tabs with a query.
      switch (server.getType().getId())
      {
        case 0:
        case 66:
        case 98:
        case 99: break;
        case 7:
          addTab(new ServerComponentsTab(Messages.AGENTS, server, ServerComponent.Type.AGENT.getCode()));
          preferredWidth += tabWidthAllowance;
          break;
        case 8:
          addTab(new ServerComponentsTab(Messages.ADAPTERS, server, ServerComponent.Type.ADAPTER.getCode()));
          preferredWidth += tabWidthAllowance;
          addTab(new ServerComponentsTab(Messages.ENGINES, server, ServerComponent.Type.ENGINE.getCode()));
          preferredWidth += tabWidthAllowance;
          break;
        case 2:
        {
          addTab(new ServerComponentsTab(Messages.DAEMONS, server, ServerComponent.Type.DAEMON.getCode()));
          preferredWidth += tabWidthAllowance;
        }
        break;
        case 3:
        {
          addTab(new ServerComponentsTab(Messages.ADAPTERS, server, ServerComponent.Type.ADAPTER.getCode()));
          preferredWidth += tabWidthAllowance;
          addTab(new ServerComponentsTab(Messages.NODES, server, ServerComponent.Type.NODE.getCode()));
          preferredWidth += tabWidthAllowance;
          addTab(new ServerComponentsTab(Messages.PERIMETER_SERVERS, server, ServerComponent.Type.PERIMETER_SERVER.getCode()));
          preferredWidth += tabWidthAllowance;
        }
        break;
        // Lists the distinct component type codes present on any server of this server's type,
        // ordered by type. Each code gets a tab only when this server has at least one component
        // of that type, and each such tab adds 75 to the width.
        default:
        {
          // Joins each component to its server's type, so the query spans every server of the same
          // type and not just this one.
          Expression isThisTypeOfServer = ServerComponent.SERVER.append(Server.TYPE).isEqualTo(server.getType());

          AttributeQuery<?> query = ServerComponent.select(ServerComponent.TYPE).where(isThisTypeOfServer).orderBy(ServerComponent.TYPE);
          query.setDistinct(true);

          List<String> types = query.execute();

          for (String type : types)
          {
            String baseTitle = null;
            try
            {
              // parseType can fail on codes it does not know. The fallback builds a label from the
              // raw code, and a label equal to "mq" in any case becomes "MQ".
              baseTitle = ServerComponent.parseType(type).getDisplay();
            }
            catch (Throwable t)
            {
              baseTitle = StringUtil.createLabel(type).translate();
              if(baseTitle.equalsIgnoreCase("mq")){
                baseTitle = "MQ";
              }
            }
            ServerComponentsTab tab = new ServerComponentsTab(baseTitle, server, type);

            // The tab's constructor has already counted this server's components of that type, so
            // a zero count drops the tab before it is ever added.
            if (tab.getCount() > 0)
            {
              addTab(tab);
              preferredWidth += 75;
            }
          }
        }
        break;
      }
      // The preferred width is set only when component tabs are shown; the +280 below then builds
      // on whatever width is current.
      setPreferredWidth(preferredWidth);
    }

      // Tab order follows the add order: processes, file transfers, alerts, events. Each tab
      // depends on process or alert role rights.
      if(!server.isSystemNode()){
        if (role.isProcessesManage() || role.isProcessesViewonly())
        {
          ProcessesTab processTab = new ProcessesTab(_redirectionFilter, server);
          addTab(processTab);
        }

        // File transfers are skipped for component servers. For others the tab is added when
        // transfers exist in the default range, or when the type code is not "gm"; a "gm" server
        // with no transfers gets no tab.
        if((role.isProcessesManage() || role.isProcessesViewonly()) && (!server.isComponent())){
          FileTransfersTab tab = new FileTransfersTab(server);
          if(tab.isShow() || !server.getType().getCode().equals("gm")){
            addTab(tab);
          }
        }

        if (role.isAlertsManage() || role.isAlertsViewonly())
        {
          AlertsTab alertsTab = new AlertsTab(_redirectionFilter, server);
          addTab(alertsTab);
        }

        if (role.isProcessesManage() || role.isProcessesViewonly())
        {
          ServerEventsTab tab = new ServerEventsTab(_redirectionFilter, server);
          addTab(tab);
        }
        // Adds 280 to the width whether or not any of the tabs above were added.
        setPreferredWidth(getPreferredWidth() + 280);
      }
      
      // Set only after the whole layout has run, so an exception during layout leaves the next
      // call to lay out again.
      _initialized = true;
    }

    // Values are loaded only after the layout, so the fields added above exist when super.setData
    // runs.
    super.setData(data);

    // A positive heartbeat interval labels the creation date as dynamically discovered; a null or
    // zero interval labels it as created.
    if (server.getHeartbeatInterval() != null && server.getHeartbeatInterval() > 0)
    {
      getField(Server.CREATION_DATE).setLabel(Messages.DYNAMICALLY_DISCOVERED_ON);
    }
    else
    {
      getField(Server.CREATION_DATE).setLabel(Messages.CREATED);
    }

    // Set the value for the node id field
    String nodeId = server.getFullyQualifiedNodeId();
    if (nodeId == null)
    {
      nodeId = server.getName();
    }

    _nodeId.setValue(nodeId);

    // Last checkin and status are written after super.setData, replacing the plain values it
    // loaded with values that carry icons.
    updateLastCheckin(server);

    // Check Server/Event Processor Status
    
    updateServerStatus(server);

    // This re-count can differ from the count taken at layout time. If there are now more than one
    // processor but the checkboxes were never built, the policy fields below are skipped.
    int numProcessors = Server.getServers(NodeType.findByKey(NodeType.CONTROL_CENTER_ENGINE))
            .size();

    // Check Server/Event Processor Policies
    if (server.getType().getId().intValue() == 0)
    {
      // Checkboxes exist only if more than one engine was counted at layout. A null stored policy
      // checks the box; otherwise the box is checked only when the stored code equals the
      // accepting code.
      if (numProcessors > 1 && _assignmentPolicy != null)
      {
        if (server.getServerAssignmentPolicy() != null)
        {
          _assignmentPolicy.setValue(
                  server.getServerAssignmentPolicy().equals(
                          com.ibm.cc.model.generated.Server.ServerAssignmentPolicy.ACCEPT_NEWLY_ADDED_SERVERS.getCode()));
        }
        else
        { // default
          _assignmentPolicy.setValue(true);
        }

        if (server.getServerFailoverPolicy() != null)
        {
          _failoverPolicy.setValue(
                  server.getServerFailoverPolicy().equals(
                          com.ibm.cc.model.generated.Server.ServerFailoverPolicy.ACCEPT_SERVERS_FROM_FAILED_EVENT_PROCESSORS
                                  .getCode()));
        }
        else
        { // default
          _failoverPolicy.setValue(true);
        }

        if (server.getServerReassignmentPolicy() != null)
        {
          _reassignmentPolicy.setValue(
                  server.getServerReassignmentPolicy().equals(
                          com.ibm.cc.model.generated.Server.ServerReassignmentPolicy.ALLOW_OTHER_EVENT_PROCESSORS_TO_MONITOR_SERVERS_UPON_FAILURE
                                  .getCode()));
        }
        else
        { // default
          _reassignmentPolicy.setValue(true);
        }
      }
    }
    else
    {
      // For non-processor records a null policy defaults to checked for SNMP trap servers and
      // unchecked for others. A stored policy checks the box only when it equals the
      // PIN_THIS_SERVER code.
      if (server.getMonitoredSvrReassignPolicy() == null && server.isUsesSNMPTrap())
      {
        _monitoredReassignmentPolicy.setValue(true);
      }

      if (server.getMonitoredSvrReassignPolicy() == null && !server.isUsesSNMPTrap())
      {
        _monitoredReassignmentPolicy.setValue(false);
      }

      if (server.getMonitoredSvrReassignPolicy() != null)
      {
        _monitoredReassignmentPolicy.setValue(server.getMonitoredSvrReassignPolicy().equals(
                com.ibm.cc.model.generated.Server.MonitoredSvrReassignPolicy.PIN_THIS_SERVER_TO_THE_CURRENTLY_ASSIGNED_EVENT_PROCESSOR
                        .getCode()));
      }
    }
  }

  /**
   * The Servers tab counts are recomputed just before super.toValues serializes the form. This
   * does nothing when that tab does not exist.
   */
  @Override
  public ComponentValues toValues()
  {
    // refresh the server counts before the values are sent
    updateServerCount();
    return super.toValues();
  }

  /**
   * Reloads the server with refetch(true) and calls setData, which skips layout because
   * _initialized is set. EDIT mode is re-applied afterward, still subject to the permission check
   * in setMode.
   */
  public void revert()
  {
    FormMode mode = getMode();

    Server server = (Server) getData();
    server = server.refetch(true);
    setData(server);

    if (mode == FormMode.EDIT)
    {
      setMode(FormMode.EDIT);
    }
  }

  /**
   * Refreshes status, last checkin and Servers tab counts. The Servers tables are reloaded only
   * when that tab is currently selected, and refresh relies on the counts updated just before it.
   */
  public void updateStatusEtc(Server server)
  {
    updateServerStatus(server);
    updateLastCheckin(server);
    updateServerCount();

    HasContent tab = getSelectedTab();

    if (tab instanceof ActiveServersTab)
    {
      ((ActiveServersTab)tab).refresh();
    }
  }

  /**
   * Event processors have their status inferred from the last checkin. The icon style is "STATUS "
   * followed by the status enum name, and its tooltip is the display text.
   */
  private void updateServerStatus(Server server)
  {
    boolean inferFromLastCheckin = server.isEventProcessor();

    com.ibm.cc.model.generated.Server.Status status = server.getStatusEnum(inferFromLastCheckin);
    _status.setValue(status.getCode());

    Icon icon = new Icon("STATUS " + status.name());
    icon.setMarginTop(6);
    icon.setTooltip(status.getDisplay());
    _status.setViewerTrailer(icon);
  }

  /**
   * Legacy servers and those with a null or zero heartbeat get no icon. Overdue or down servers
   * get a warning icon with hover text, and all others get the active icon.
   */
  private void updateLastCheckin(Server server)
  {
    Field<Date> lastCheckinField = getField(Server.LAST_CHECKIN);
    Date lastCheckin = server.getLastCheckin();
    lastCheckinField.setValue(lastCheckin);

    if (server.isLegacy() || server.getHeartbeatInterval() == null || server.getHeartbeatInterval() == 0)
    {
      lastCheckinField.clearViewerTrailer();
    }
    else
    {
      if (server.isDownOrCheckinOverdue())
      {
        // The hover text either says no heartbeat was ever received or gives the elapsed time. For
        // example, a last checkin 90 seconds ago formats a duration of 90000 ms through
        // DurationFormat.
        StringBuffer sb = new StringBuffer();

        if (lastCheckin == null)
        {
          sb.append(Messages.THIS_SERVER_HAS_NEVER_GENERATED_A_HEARTBEAT_EVENT.translate());
        }
        else
        {
          DurationFormat format = new DurationFormat();
          sb.append(Messages.NO_HEARTBEAT_EVENTS_HAVE_BEEN_RECEIVED_FROM_THIS_SERVER_IN_0.args(
                  format.format(new Date().getTime() - lastCheckin.getTime())).translate());
        }

        HoverHelpIcon icon = new HoverHelpIcon(new Icon("STATUS " + com.ibm.cc.model.generated.Server.Status.WARNING.name()), sb
                .toString());

        icon.setMarginTop(7);
        lastCheckinField.setViewerTrailer(icon);
      }
      else
      {
        Icon icon = new Icon("STATUS " + com.ibm.cc.model.generated.Server.Status.ACTIVE__STARTED.name());
        icon.setMarginTop(6);
        lastCheckinField.setViewerTrailer(icon);
      }
    }
  }

  /**
   * Updates the counts of the first ActiveServersTab found; does nothing when none exists.
   */
  private void updateServerCount()
  {
    for (HasContent tab : getTabs())
    {
      if (tab instanceof ActiveServersTab)
      {
        ((ActiveServersTab)tab).updateCount();
        break;
      }
    }
  }

  /**
   * Reloads the Servers tab tables whether or not that tab is selected; does nothing when no such
   * tab exists.
   */
  public void refreshServers()
  {
    for (HasContent tab : getTabs())
    {
      if (tab instanceof ActiveServersTab)
      {
        ((ActiveServersTab)tab).refresh();
        break;
      }
    }    
  }
  
  /**
   * Every created entity goes to the superclass, but only a created Server triggers a recount.
   */
  @Override
  public void entityCreated(Entity created)
  {
    super.entityCreated(created);

    if (created instanceof Server)
    {
      updateServerCount();
    }
  }

  /**
   * Only updates to Server entities trigger the Servers tab recount.
   */
  @Override
  public void entityUpdated(Entity updated)
  {
    super.entityUpdated(updated);

    if (updated instanceof Server)
    {
      updateServerCount();
    }
  }

  /**
   * Only deletions of Server entities trigger the Servers tab recount.
   */
  @Override
  public void entityDeleted(Entity deleted)
  {
    super.entityDeleted(deleted);

    if (deleted instanceof Server)
    {
      updateServerCount();
    }
  }

  /**
   * One tab per component type of a server. Its badge label shows ZERO when the server has no
   * components of that type and a warning when any of them is not ACTIVE or STARTED.
   */
  private static final class ServerComponentsTab extends Tab
  {
    /**
     * The original title object, reapplied as the tab title every time the count is refreshed.
     */
    private Object _baseTitle;
    private Server _server;
    private String _type;
    private int _count;

    /**
     * The badge label must be installed before updateTitle runs, because updateTitle casts the
     * title component to TabLabelWithBadge.
     */
    private ServerComponentsTab(Object baseTitle, Server server, String type)
    {
      super(baseTitle);

      _baseTitle = baseTitle;
      _server = server;
      _type = type;

      setTitleComponent(new MyTabLabel(this));
      updateTitle(server);
    }

    /**
     * Returns the count from the most recent updateTitle; getCount reads _count without running a
     * query.
     */
    private int getCount()
    {
      return _count;
    }

    /**
     * Reloads the server with refetch(false) before recounting, so component changes made since
     * the tab was built are counted.
     */
    private void updateTitle()
    {
      _server = _server.refetch(false);
      updateTitle(_server);
    }

    private void updateTitle(Server server)
    {
      TabLabelWithBadge label = (TabLabelWithBadge)getTitleComponent();
      Expression isThisServer = ServerComponent.SERVER.isEqualTo(server);
      Expression isThisType = ServerComponent.TYPE.isEqualTo(_type);

      // The count is reset before the loop, so each call reflects only the current query result.
      _count = 0;

      boolean warning = false;

      for (ServerComponent sc : ServerComponent.select().where(isThisServer.and(isThisType)).execute())
      {
        // A status of ACTIVE or STARTED counts quietly; any other status sets the warning. For
        // example, three components with one stopped give a count of 3 with a warning.
        switch (sc.getStatusEnum())
        {
          case ACTIVE:
          case STARTED: break;
          default: warning = true; break;
        }

        _count++;
      }

      setTitle(StringUtil.toString(_baseTitle));

      // The ZERO style is added when no components match and removed otherwise.
      if (_count == 0)
      {
        label.addStyle("ZERO");
      }
      else
      {
        label.removeStyle("ZERO");
      }

      if (warning)
      {
        label.setWarning();
      }
      else
      {
        label.clearWarning();
      }
    }

    /**
     * The table is built from the form's current data rather than from the tab's stored _server.
     */
    @Override
    protected Component createContent()
    {
      Server server = (Server)getForm().getData();
      return ServerComponentTable.createTable(server.getType(), server, _type, null);
    }

  }

  /**
   * Badge label for a component tab. Creations and updates are ignored; only a deleted
   * ServerComponent makes the tab reload its server and recount.
   */
  private static final class MyTabLabel extends TabLabelWithBadge implements PersistenceListener
  {
    private ServerComponentsTab _tab;

    private MyTabLabel(ServerComponentsTab tab)
    {
      super(tab);
      _tab = tab;
      // The label starts in the warning state; the tab constructor's updateTitle call then keeps
      // or clears it.
      setWarning();

      addStyle("ServerComponentsTab");
    }

    public void entityCreated(Entity created)
    {
    }

    public void entityUpdated(Entity updated)
    {
    }

    public void entityDeleted(Entity deleted)
    {
      if (deleted instanceof ServerComponent)
      {
        _tab.updateTitle();
      }
    }
  }

  /**
   * Lists the servers handled by one event processor in three tables: assigned and active,
   * temporarily monitored, and reassignment in progress. The last two are visible only when their
   * counts are above zero.
   */
  private static final class ActiveServersTab extends Tab
  {
    private ServerTable _table_assigned;
    private ServerTable _table_temp;
    private ServerTable _table_reassign;

    private Label       _titleLabel_assigned;
    private Label       _titleLabel_temp;
    private Label       _titleLabel_reassign;

    /**
     * Filled by updateCount; createContent and refresh use these counts to show or hide the temp
     * and reassign tables.
     */
    private int         count_assigned;
    private int         count_temp;
    private int         count_reassign;

    private ActiveServersTab()
    {
      super(Messages.SERVERS);
      setStateful(true);
    }

    /**
     * Reads the three counts from the form's current data, which is expected to be the event
     * processor.
     */
    private void updateCount()
    {
      Server eventProcessor = (Server)getForm().getData();

      count_assigned = eventProcessor.getAssignedToAndActiveMonitorServerCount();
      count_temp = eventProcessor.getTempMonitoredServerCount();
      count_reassign = eventProcessor.getReassignmentInProgressServerCount();
    }

    /**
     * Builds the three tables for the processor. Only the assigned table shows sort and quick
     * filter controls, and the other two tables follow them through listeners.
     */
    @Override
    protected Component createContent()
    {

      setTitle(Messages.SERVERS);

      final Server eventProcessor = (Server)getForm().getData();

      VerticalPanel content = new VerticalPanel();
      content.setFullWidth();

      Label instruction = new Label(Messages.DRAG_SERVER_ONTO_NEW_EP_TO_REASSIGN_SERVERS_AND_SERVER_REASSIGNMENTS_CAN_TAKE_A_FEW_MINUTES_TO_BECOME_ACTIVE);
      instruction.setEmphasized(true);
      instruction.addStyle(Style.SUBTLE_TEXT);
      instruction.setMargin(10, 5, 10, 5);
      content.add(instruction);

      // The assigned table is always visible, and all three tables page six rows at a time.
      _table_assigned = new ServerTable(false);
      _table_assigned.setServerTableType(ServerTable.ServerTableType.ASSIGNED_TO_AND_ACTIVE);
      _table_assigned.setEventProcessor(eventProcessor);
      _table_assigned.setWhere(eventProcessor.getAssignedToAndActiveMonitorServerExpr());
      _table_assigned.setPageSize(6);
      _table_assigned.setNoRecordsFoundMessage(Messages.NO_SERVERS_ARE_CURRENTLY_MONITORED_BY_AND_ASSIGNED_TO_0.args(eventProcessor.getName()));
      content.add(_table_assigned);

      // The temp and reassign tables start hidden; their visibility is decided at the end of this
      // method from the counts.
      _table_temp = new ServerTable(false);
      _table_temp.setServerTableType(ServerTable.ServerTableType.TEMP);
      _table_temp.setEventProcessor(eventProcessor);
      _table_temp.setQuickFilterVisible(false);
      _table_temp.setSortByVisible(false);
      _table_temp.setWhere(eventProcessor.getTempMonitoredServerExpr());
      _table_temp.setPageSize(6);
      _table_temp.setVisible(false);
      content.add(_table_temp);

      _table_reassign = new ServerTable(false);
      _table_reassign.setServerTableType(ServerTable.ServerTableType.REASSIGN_IN_PROGRESS);
      _table_reassign.setEventProcessor(eventProcessor);
      _table_reassign.setQuickFilterVisible(false);
      _table_reassign.setSortByVisible(false);
      _table_reassign.setWhere(eventProcessor.getReassignmentInProgressServerExpr());
      _table_reassign.setPageSize(6);
      _table_reassign.setVisible(false);
      content.add(_table_reassign);

      // Any change to the assigned table's sort choice is copied to the other two tables, which
      // are then reloaded.
      TableSortByField sortBy = _table_assigned.getSortByPanel().getField();
      sortBy.addValueListener(new ValueListener()
      {
        public void onValueChanged(ValueEvent e)
        {
          _table_temp.setOrderBy((OrderBy)sortBy.getValue());
          _table_temp.refresh();

          _table_reassign.setOrderBy((OrderBy)sortBy.getValue());
          _table_reassign.refresh();
        }
      });

      // The quick filter text is copied into the hidden filters of the other two tables, and
      // fireValueChanged makes each table apply it.
      final TextBox quickfilter = _table_assigned.getQuickFilter();
      quickfilter.addValueListener(new ValueListener()
      {
        public void onValueChanged(ValueEvent e)
        {
          _table_temp.getQuickFilter().setValue(quickfilter.getValue());
          _table_temp.getQuickFilter().fireValueChanged();

          _table_reassign.getQuickFilter().setValue(quickfilter.getValue());
          _table_reassign.getQuickFilter().fireValueChanged();
        }
      });

      final TablePagingBar bar_assigned = _table_assigned.getTopPagingBar();
      final TablePagingBar bar_temp = _table_temp.getTopPagingBar();
      final TablePagingBar bar_reassign = _table_reassign.getTopPagingBar();

      bar_assigned.addStyle("ACTIVE_SERVERS");
      bar_temp.addStyle("ACTIVE_SERVERS");
      bar_reassign.addStyle("ACTIVE_SERVERS");

      // A title row with a bottom border is inserted at index 3 of each paging bar's parent panel.
      VerticalPanel vp_assigned = (VerticalPanel)bar_assigned.getParent();
      HorizontalPanel hp_assigned = new HorizontalPanel();
      hp_assigned.setSimple();

      // Title labels are created only once and reused if content is rebuilt, so the processor name
      // in the label comes from the first build.
      if (_titleLabel_assigned == null)
      {
        _titleLabel_assigned = new Label(Messages.SERVERS_THAT_ARE_CURRENTLY_MONITORED_BY_AND_ASSIGNED_TO_0
                .args(eventProcessor.getName()));
        _titleLabel_assigned.setMargin(10);
      }

      hp_assigned.add(_titleLabel_assigned);
      hp_assigned.setBorderBottom(new Border(BorderStyle.SOLID, 1, new Color("#CCC")));
      hp_assigned.setFullWidth();
      vp_assigned.add(hp_assigned, 3);

      VerticalPanel vp_temp = (VerticalPanel)bar_temp.getParent();
      HorizontalPanel hp_temp = new HorizontalPanel();
      hp_temp.setSimple();

      if (_titleLabel_temp == null)
      {
        _titleLabel_temp = new Label(Messages.TEMPORARY_SERVER_REASSIGNMENTS);
        _titleLabel_temp.setMargin(10);
      }

      hp_temp.add(_titleLabel_temp);
      hp_temp.setBorderBottom(new Border(BorderStyle.SOLID, 1, new Color("#CCC")));
      hp_temp.setFullWidth();
      vp_temp.add(hp_temp, 3);

      VerticalPanel vp_reassign = (VerticalPanel)bar_reassign.getParent();
      HorizontalPanel hp_reassign = new HorizontalPanel();
      hp_reassign.setSimple();

      if (_titleLabel_reassign == null)
      {
        _titleLabel_reassign = new Label(Messages.SERVER_REASSIGNMENTS_IN_PROGRESS);
        _titleLabel_reassign.setMargin(10);
      }

      hp_reassign.add(_titleLabel_reassign);
      hp_reassign.setBorderBottom(new Border(BorderStyle.SOLID, 1, new Color("#CCC")));
      hp_reassign.setFullWidth();
      vp_reassign.add(hp_reassign, 3);
      
      // Only admin roles can drag rows, and only from the assigned and temp tables; the reassign
      // table is never made draggable.
      if(ControlCenterUser.currentUser().getRole().isRoleAdmin()){
        _table_assigned.setDraggable(true);
        _table_temp.setDraggable(true);      
      }

      // Counts must be loaded before visibility is set. For example, count_temp of 0 keeps the
      // temp table hidden.
      updateCount();
      
      if (count_temp > 0)
        _table_temp.setVisible(true);
      else
        _table_temp.setVisible(false);
      
      if (count_reassign > 0)
        _table_reassign.setVisible(true);
      else
        _table_reassign.setVisible(false);

      return content;
    }

    /**
     * Does nothing until createContent has built the tables. Visibility uses the stored counts, so
     * updateCount should run first, as it does in updateStatusEtc.
     */
    private void refresh()
    {
      if (_table_assigned == null)
      {
        return;
      }
      
      if(ControlCenterUser.currentUser().getRole().isRoleAdmin()){
        _table_assigned.setDraggable(true);
        _table_temp.setDraggable(true);      
      }

      if (_table_assigned != null)
        _table_assigned.refresh(true);

      if (_table_temp != null)
        _table_temp.refresh(true);
      
      if (_table_reassign != null)
        _table_reassign.refresh(true);
            
      _table_temp.setVisible(count_temp > 0);
      _table_reassign.setVisible(count_reassign > 0);      
    }
  }

  /**
   * Tab listing the server's file transfers over the default date range; its title component is a
   * FileTransfersTabLabel.
   */
  public static final class FileTransfersTab extends Tab
  {
    private Server _server;

    private FileTransfersTab(Server server)
    {
      super(FileTransfer.DEFINITION.getPlural());

      _server = server;
      // The label constructor calls refresh, which reaches the tab's content.
      setTitleComponent(new FileTransfersTabLabel(this, server));
    }

    public void refresh()
    {
      ((FileTransfersTabLabel)getTitleComponent()).refresh();
    }

    public boolean isShow()
    {
      return ((FileTransfersTabLabel)getTitleComponent()).isShow();
    }

    @Override
    protected Component createContent()
    {
      // The table covers ServerDataUtil's default range with its quick filter shown.
      FileTransferTable table = new FileTransferTable(_server, ServerDataUtil.getDefaultRange(), null);
      table.setQuickFilterVisible(true);
      return table;
    }
  }

  /**
   * The transfer count is recorded in _lastCount each time isShow is called, and isShow returns
   * true only when that count is above zero.
   */
  private static final class FileTransfersTabLabel extends TabLabel implements LiveData
  {
    private Tab _tab;
    /**
     * Holds -1 until isShow first records a count.
     */
    private int _lastCount = -1;
    private Server _server;

    private FileTransfersTabLabel(Tab tab, Server server)
    {
      super(tab, tab.getTitle(), tab.getTooltip());
      _tab = tab;
      _server = server;
      refresh();
    }

    private boolean isShow()
    {
      _lastCount = getCount();
      return _lastCount > 0;
    }

    /**
     * Reloads the transfer table on every call, with no count comparison, unlike the other tab
     * labels.
     */
    public void refresh()
    {
      FileTransferTable fileTransferTable = ((FileTransferTable)_tab.getContent());
      fileTransferTable.refresh();
    }

    /**
     * Counts distinct transfers of this server whose ENDED time falls within the default date
     * range; isShow uses the result.
     */
    private int getCount()
    {
      DateRange dateRange = ServerDataUtil.getDefaultRange();

      Expression isThisServer = FileTransfer.SERVER.isEqualTo(_server);
      Expression isThisDateRange = FileTransfer.ENDED.between(dateRange.getFrom(), dateRange.getTo());

      ObjectQuery<FileTransfer> queryCount = FileTransfer.select().where(isThisServer.and(isThisDateRange));
      queryCount.setDistinct(true);

      return queryCount.executeCount();

    }
  }

  /**
   * Events tab; its table and its label count share getServerEventsExpression, so both see the
   * same rows.
   */
  private static final class ServerEventsTab extends Tab
  {
    private Map<String, Object> _redirectionFilterMap;
    private Server              _server;

    public ServerEventsTab(Map<String, Object> redirectionFilter, Server server)
    {
      super(Event.DEFINITION.getPlural());

      _redirectionFilterMap = redirectionFilter;
      _server = server;
      setTitleComponent(new ServerEventsTableLabel(this, redirectionFilter, server));

    }

    private void refresh()
    {
      ((ServerEventsTableLabel)getTitleComponent()).refresh();
    }

    @Override
    protected Component createContent()
    {
      // The expression is built when content is created, from the filter and server captured at
      // construction.
      Expression where = getServerEventsExpression(_redirectionFilterMap, _server);

      EventTable table = new EventTable();
      table.setWhere(where);

      return table;
    }
  }

  private static final class ServerEventsTableLabel extends TabLabel implements LiveData
  {
    private Tab                 _tab;
    private Map<String, Object> _redirectionFilter;
    private Server              _server;
    private int                 _lastCount = -1;

    public ServerEventsTableLabel(Tab tab, Map<String, Object> redirectionFilter, Server server)
    {
      super(tab, tab.getTitle(), tab.getTooltip());

      _tab = tab;
      _redirectionFilter = redirectionFilter;
      _server = server;
    }

    /**
     * Reloads the table only when the count changes after the first count. For example, the first
     * call going from -1 to 5 reloads nothing, while 5 to 7 reloads. A count of 0 adds the ZERO
     * style.
     */
    public void refresh()
    {
      int count = getCount();

      if (_lastCount != count && _lastCount != -1)
      {
        EventTable table = ((EventTable)_tab.getContent());

        table.refresh();
      }

      _lastCount = count;

      if (_lastCount == 0)
      {
        addStyle("ZERO");
      }
      else
      {
        removeStyle("ZERO");
      }
    }

    /**
     * A distinct count over the same expression the table uses.
     */
    private int getCount()
    {
      Expression where = getServerEventsExpression(_redirectionFilter, _server);

      ObjectQuery<com.ibm.cc.model.Event> queryCount = Event.select().where(where);
      queryCount.setDistinct(true);

      return queryCount.executeCount();
    }
  }
  
  /**
   * With a null or empty filter, events are matched by this server's name as NODE_ID. A "server"
   * entry matches that Server's name, while a "serverType" entry, used only without "server",
   * matches NODE_TYPE. A non-empty filter with neither key matches on date alone.
   */
  private static Expression getServerEventsExpression(Map<String, Object> redirectionFilter, Server server)
  {
    Expression isThisServer = null;
        
    if (null != redirectionFilter && !redirectionFilter.isEmpty()) 
    {
      // The "server" value is cast to Server and "serverType" to NodeType, so a value of another
      // class fails here.
      Object passServer = redirectionFilter.get("server");
      
      if (null != passServer)
      {
        isThisServer = Event.NODE_ID.isEqualTo(((Server) passServer).getName());
      }
      else 
      {
        Object serverTypeId = redirectionFilter.get("serverType");

        if (null != serverTypeId) 
        {
          isThisServer = Event.NODE_TYPE.isEqualTo((NodeType) serverTypeId);
        }
      } 
    } 
    else 
    { 
      isThisServer = Event.NODE_ID.isEqualTo(server.getName());
    }

    // Every result is limited to events after ServerDataUtil.getEventBeginDate.
    Expression fromDays = Event.DATE_TIME.isGreaterThan(ServerDataUtil.getEventBeginDate());
    Expression where = null;

    if (isThisServer != null)
    {
      where = isThisServer.and(fromDays);
    }
    else
    {
      where = fromDays;
    }
    
    return where;

  }

  /**
   * Orders constrained values by code with SortUtil. Null values or null codes compare as equal
   * (0).
   */
  private static final class ConstrainedCodeComparator implements Comparator<ConstrainedValue>
  {
    @Override
    public int compare(ConstrainedValue o1, ConstrainedValue o2)
    {
      if (o1 == null || o2 == null)
      {
        return 0;
      }
      else
      {
        if (o1.getCode() == null || o2 == null || o2.getCode() == null)
        {
          return 0;
        }
        else
        {
          return SortUtil.compare(o1.getCode(), o2.getCode());
        }
      }
    }
  }

  /**
   * Alerts tab. Its label counts active plus recent handled alerts, and its content is an
   * AlertTable with a built-in tab chooser.
   */
  private static final class AlertsTab extends Tab
  {
    
    private Map<String, Object> _redirectionFilter;
    private Server _server;
    private NodeType _serverType;

    protected AlertsTab(Map<String, Object> redirectionFilter, Server server)
    {
      super(Alert.DEFINITION.getPlural());
      _redirectionFilter = redirectionFilter;
      _server = server;
      
      // The server type is kept so createContent can limit the alert table to it.
      if(server != null && server.getType() != null){
      _serverType = server.getType();
      }
      
      setTitleComponent(new AlertsTabLabel(getForm(), this, redirectionFilter, server));
      // The tab is not stateful.
      setStateful(false);
    }

    public void refresh()
    {
      ((AlertsTabLabel)getTitleComponent()).refresh();
    }

    @Override
    protected Component createContent()
    {
      // The server is passed to the table only when there is no filter; with a filter it stays
      // null and the filter governs.
      Server server = null;

      if (null == _redirectionFilter || _redirectionFilter.isEmpty())
      {
        server = _server;
        _parent = (ServerForm)getForm();
      }

      AlertBuiltInTab alertBuiltInTab = new AlertBuiltInTab();
      // The built-in tab listener's refresh selects this tab again on the form.
      alertBuiltInTab.addAlertBuiltInValueListener(new AlertBuiltInTab.AlertBuiltInTabValueListener()
      {
        private static final long serialVersionUID = 1L;

        public void refresh()
        {
          refreshContent();
        }
      });
      
      List<NodeType> serverType = null;

      
      // A one-element type list is passed when the type is known and the filter is null, lacks
      // "server1", or has at most one entry. For example, a filter holding "server1" plus one
      // other key passes null.
      if ((_redirectionFilter == null || !_redirectionFilter.containsKey("server1") || _redirectionFilter.size() <= 1) && _serverType != null)
      {
        serverType = new ArrayList<>();
        serverType.add(_serverType);
      }

      AlertTable table = AlertTable.createTableWithBuiltInTab(alertBuiltInTab, server, serverType, null, _redirectionFilter, _parent, this);
      return table;
    }
    
    private void refreshContent()
    {
      getForm().setSelectedTab(this);
    }
  }

  /**
   * Live label for the alerts tab; it recounts and reloads the alert table when the count changes
   * after the first count.
   */
  private static final class AlertsTabLabel extends TabLabel implements LiveData
  {
    private Form  _form;
    private Tab   _alertTab;
    private int   _lastCount = -1;
    private Map<String, Object> _redirectionFilter;
    private Server _server;

    private AlertsTabLabel(Form form, Tab tab, Map<String, Object> redirectionFilter, Server server)
    {
      super(tab, tab.getTitle(), tab.getTooltip());
      _form = form;
      _alertTab = tab;
      _redirectionFilter = redirectionFilter;
      _server = server;
    }

    public void refresh()
    {
      int count = getCount();
     
      // The same change rule as the events label: -1 means no earlier count, so the first refresh
      // only records the count.
      if (_lastCount != count && _lastCount != -1)
      {
        AlertTable table =  ((AlertTable)_alertTab.getContent());
        
        table.refresh();
      }

      _lastCount = count;

      if (_lastCount == 0)
      {
        addStyle("ZERO");
      }
      else
      {
        removeStyle("ZERO");
      }
    }

    /**
     * Active alerts plus handled alerts, counted by two separate queries.
     */
    private int getCount()
    {
      return getCountByStatus(true) + getCountByStatus(false);
    }
    
    /**
     * Active alerts are counted without a date limit. Handled alerts exclude SEVERITY_0 and must
     * have been modified within the default month range. Both add Alert.getValidDvgs and then
     * either the filter or this server.
     */
    private int getCountByStatus(boolean isActive)
    {
      Expression where = null;

      if(isActive){
      where = Alert.STATUS_TYPE.isEqualTo(com.ibm.cc.model.generated.Alert.StatusType.ACTIVE);
      }
      else {
      where = Alert.STATUS_TYPE.isEqualTo(com.ibm.cc.model.generated.Alert.StatusType.HANDLED).and(Alert.SEVERITY.isNotEqualTo(com.ibm.cc.model.generated.Alert.Severity.SEVERITY_0));
      DateRange dateRange = ServerDataUtil.getDefaultMonthRange();
      where = Expression.and(where,Alert.MODIFICATION_DATE.between(dateRange.getFrom(), dateRange.getTo()));
      }
      
      where = Expression.and(where, Alert.getValidDvgs());

      // FilterUtils.addFilter receives the where built so far, and its result is ANDed onto it.
      if(null != _redirectionFilter && !_redirectionFilter.isEmpty()){
        where = Expression.and(where, FilterUtils.addFilter(_redirectionFilter, where, Alert.class));
      } else {
      where = Expression.and(where, Alert.SERVER.isEqualTo(_server));
      }
      
      ObjectQuery<Alert> queryCount = Alert.select().where(where);
      queryCount.setDistinct(true);

      return queryCount.executeCount();
    }
  }

  /**
   * Processes tab. The server is passed only to its label; content uses the form's current data
   * instead.
   */
  private static final class ProcessesTab extends Tab
  {
    private Map<String, Object> _redirectionFilter;
    private NodeType            _serverType;

    protected ProcessesTab(Map<String, Object> redirectionFilter, Server server)
    {
      super(com.ibm.cc.model.Process.DEFINITION.getPlural());
      _redirectionFilter = redirectionFilter;
      setTitleComponent(new ProcessesTabLabel(getForm(), this, server, redirectionFilter));
      if (server != null && server.getType() != null)
      {
        _serverType = server.getType();
      }

      setStateful(false);
    }

    public void refresh()
    {
      ((ProcessesTabLabel)getTitleComponent()).refresh();
    }

    @Override
    protected Component createContent()
    {
      return createProcessContent();
    }

    /**
     * Builds the process table over the default date range with a built-in tab chooser whose
     * refresh selects this tab again.
     */
    private ProcessTable createProcessContent()
    {
      DateRange dateRange = ServerDataUtil.getDefaultRange();

      Server server = null;
      // With a non-empty filter the server stays null and the filter decides which processes
      // appear.
      if (null == _redirectionFilter || _redirectionFilter.isEmpty())
      {
        server = (Server)getForm().getData();
      }

      ProcessBuiltInTab processBuiltInTab = new ProcessBuiltInTab();
      processBuiltInTab.addProcessBuiltInValueListener(new ProcessBuiltInTab.ProcessBuiltInTabValueListener()
      {
        private static final long serialVersionUID = 1L;

        public void refresh()
        {
          refreshContent();
        }
      });

      List<NodeType> serverType = null;

      // Same rule as the alerts tab: the type list is passed only when the type is known and the
      // filter is null, lacks "server1", or has at most one entry.
      if ((_redirectionFilter == null || !_redirectionFilter.containsKey("server1") || _redirectionFilter.size() <= 1) && _serverType != null)
      {
        serverType = new ArrayList<>();
        serverType.add(_serverType);
      }

      ProcessTable table = ProcessTable.createTableWithBuiltInTab(processBuiltInTab, dateRange, server, serverType, null, _redirectionFilter);
      return table;
    }

    private void refreshContent()
    {
      getForm().setSelectedTab(this);
    }
  }

  /**
   * Live label for the processes tab; it uses the same count-change rule as the alerts label but
   * reloads with refresh(true).
   */
  private static final class ProcessesTabLabel extends TabLabel implements LiveData
  {
    private ProcessesTab        _tab;
    private int                 _lastCount = -1;
    private Server              _server;
    private Map<String, Object> _redirectionFilter;

    private ProcessesTabLabel(Form form, Tab tab, Server server, Map<String, Object> redirectionFilter)
    {
      super(tab, tab.getTitle(), tab.getTooltip());
      _redirectionFilter = redirectionFilter;
      // _tab is set only when the given tab is a ProcessesTab.
      if (tab instanceof ProcessesTab)
      {
        _tab = (ProcessesTab)tab;
      }

      _server = server;
    }

    public void refresh()
    {
      int count = getCount();

      if (_lastCount != count && _lastCount != -1)
      {
        ProcessTable table = ((ProcessTable)_tab.getContent());
        table.refresh(true);
      }

      _lastCount = count;

      if (_lastCount == 0)
      {
        addStyle("ZERO");
      }
      else
      {
        removeStyle("ZERO");
      }
    }

    /**
     * Sums the counts for the two status groups from ServerDataUtil.areTheseProcessesStatus with
     * true and with false.
     */
    private int getCount()
    {
      return getCountByStatus(true) + getCountByStatus(false);
    }

    /**
     * Starts from the status expression for the given flag, then adds either the filter or this
     * server, and runs a distinct count.
     */
    private int getCountByStatus(boolean inprogress)
    {
      Expression where = null;

      Expression forTheseStatus = ServerDataUtil.areTheseProcessesStatus(inprogress);

      where = Expression.and(where, forTheseStatus);

      // Checking Search filter
      if (null != _redirectionFilter && !_redirectionFilter.isEmpty())
      {
        where = Expression.and(where, FilterUtils.addFilter(_redirectionFilter, where, com.ibm.cc.model.Process.class));
      }
      else
      {
        where = Expression.and(where, com.ibm.cc.model.Process.SERVER.isEqualTo(_server));
      }

      ObjectQuery<com.ibm.cc.model.Process> queryCount = com.ibm.cc.model.Process.select().where(where);

      queryCount.setDistinct(true);

      return queryCount.executeCount();
    }
  }

}
