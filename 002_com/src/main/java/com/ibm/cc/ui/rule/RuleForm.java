/*
 * Builds and drives the form used to view, edit, create or copy a rule. The constructor lays out
 * the name and description fields, a criteria editor panel, a schedule multi-select and an action
 * group. setData loads a rule and may override its name, criteria, servers and server groups from
 * the "eventInfo" map and "requestId" stored in the HTTP session, then clears those attributes.
 * validate gathers every section's failures into one exception, and executeCreate and
 * executeUpdate collect the widget values and pass them to the rule create or update service. The
 * nested link class opens a schedule form in the schedule module, listens for its save, and puts
 * the new schedule back into the rule's schedule field.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Request;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.cc.svc.rule.CreateRuleInternalService;
import com.ibm.cc.svc.rule.UpdateRuleInternalService;
import com.ibm.cc.ui.filetransfer.CompletedFileTransfersModule;
import com.ibm.cc.ui.misc.MultiSelectPanel;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.misc.form.FormUtil;
import com.ibm.cc.ui.misc.form.SummaryUtil;
import com.ibm.cc.ui.process.CompletedProcessesModule;
import com.ibm.cc.ui.rule.editor.NewRuleCriteriaEditor;
import com.ibm.cc.ui.schedule.ScheduleForm;
import com.ibm.cc.ui.schedule.ScheduleModule;
import com.ibm.cc.ui.schedule.ScheduleTable;
import com.ibm.cc.ui.slc.SLCUtils;
import com.ibm.cc.util.FieldUtil;
import com.ibm.cc.util.RequestUtil;
import com.ibm.cc.util.RuleIntKey;
import com.ibm.cc.util.RuleStringKey;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.FieldType;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.app.ModuleWithSubmodulesContent;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormDataState;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.BooleanField;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.misc.CreateLink;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.tab.TabPanel;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.WarningDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;

/**
 * This is the form that we show to user's when they try to view, edit, create,
 * or copy a {@link Rule}.
 */
public class RuleForm extends CCEntityForm {
	private static final long serialVersionUID = 1L;

	// parameters
	protected FieldGroup _parametersGroup;

	// schedules group
	protected FieldGroup _scheduleGroup;

	// the editor panel used for parameters
	protected NewRuleCriteriaPanel _paramEditorPanel;

	// the criteria editor
	protected NewRuleCriteriaEditor _criteriaEditor;

	// action field group
	protected RuleActionGroup _ruleAction;

	// whether the rule is enabled
	protected BooleanField _enabled;

	// schedules for the rule
	protected MultiSelectPanel<Schedule> _schedules;
	

	//This will be generated when a "monitor this..." is initiated in the SL Dashboard
	private List<Request> requests;
	
	/**
	 * Key/value map read from the "eventInfo" session attribute in setData; it stays on the form
	 * after the attribute is removed, so cancel can still read its "monitorType" entry.
	 */
	Map<String, String> eventInfo;

	/**
	 * Default constructor
	 */
	public RuleForm() {
		// Takes the request id from the current HTTP session, which is null outside a web request
		// context.
		this(getRequestId());
	}

	/**
	 * Each widget field must be created before setMode(VIEW) at the end, because the overridden
	 * setMode dereferences _enabled, _criteriaEditor, _ruleAction and _schedules. A non-null
	 * requestId is parsed with Integer.valueOf, which throws NumberFormatException if it is not
	 * numeric.
	 */
	protected RuleForm(String requestId) {
		super(Rule.DEFINITION, FormStyle.PLAIN);

		// information
		addGroup(Messages.EDIT_RULE);
		Field<?> name = addField(Rule.NAME, true);
		name.getEditor().getComponent().setTooltip(
				Messages.RULE_NAME_IS_REQUIRED);
		Field<?> description = addField(Rule.DESCRIPTION, true);
		description.getEditor().getComponent().setTooltip(
				Messages.RULE_DESCRIPTION_IS_OPTIONAL);

		// The enabled flag is built as radio buttons rather than through addField. Its value
		// reaches the rule through the getValue override below.
		_enabled = (BooleanField) Rule.ENABLED
				.createField(FieldType.RADIO_BUTTONS);
		FieldUtil.customizeEnableButton(_enabled);

		addExpandAndCollapseAllLinks();

		// NOTE for internationalization - below, only use Messages.java message.
		// Otherwise,  without a Message.java message, it will be in English 
		// regardless of what language you have selected!!!
		// parameters
		addParameterPanel();

		// ------------------------------------------------------------------
		// schedules
		// ------------------------------------------------------------------
		_scheduleGroup = addGroup("schedules",
				new HTML(Rule.SCHEDULES.getLabel()
						+ "<span class=\"Label REQUIRED_FIELD_INDICATOR_TEXT FIELD_LABEL\">" 
						+ Messages.OPTIONAL.translate() 
						+ "</span></br><span style=\"font-size: 13px;\">" 
						+ Messages.WHEN_IS_THE_RULE_ACTIVE.translate() 
						+ "</span>"));
		
		// need to be able to add a link for creating a schedule
		RuleScheduleField scheduleField = new RuleScheduleField();
		// The create-schedule link stays null unless the current page is the Application. A null
		// link is passed to MultiSelectPanel as is.
		CreateLink createNewSchedule = null;
		if (Application.currentPage() instanceof Application) {
			Module scheduleModule = Application.currentApplication()
					.getModule(ScheduleModule.class);
			createNewSchedule = new CreateRuleScheduleLink(
					Messages.CREATE_A_NEW_SCHEDULE, scheduleModule,
					scheduleField);

		}

		// make sure users with role calendars = none do not see the link
		if (ControlCenterUser.currentUser().getRole().isCalendarsNone()) {
			// Users whose role has calendars set to none get no create link, even when one was
			// built above.
			createNewSchedule = null;
		}

		// Schedules are shown three per row, filling across before moving down.
		_schedules = new MultiSelectPanel<Schedule>(scheduleField, false, 3,
				Grid.Orientation.ACROSS_THEN_DOWN, createNewSchedule);
		_schedules.setContainsHTML(true);
		// Keeps the collapsed schedule group's summary in step with every selection change.
		_schedules.addValueListener(getScheduleSummaryListener());
		addField(_schedules);

		// ------------------------------------------------------------------
		// actions
		// ------------------------------------------------------------------
		
		if (requestId != null) {
			//we're potentially generated from monitor this
			requests = Request.select().where(Request.ID.isEqualTo(
					Integer.valueOf(requestId))).execute();
		}
		// A non-empty request lookup marks the action group with true; an empty or null result (no
		// requestId, or no matching row) uses false.
		if (requests != null && requests.size() > 0) {
			_ruleAction = new RuleActionGroup(this, true);
		} else {
			_ruleAction = new RuleActionGroup(this, false);
		}
		addGroup("actions", _ruleAction);

		// initialize the util
		addListener(new FormUtil(_enabled));

		// Starts read-only; the caller switches to another mode for editing or creating.
		setMode(FormMode.VIEW);
	}

	/** This is used for the monitor this request */
	private static String getRequestId() {
		// Returns the "requestId" session attribute as a String, or null when there is no web app
		// context or the attribute is absent.
		if(WebAppContext.currentContext() instanceof WebAppContext) {
			final HttpSession session = WebAppContext.currentWebAppContext()
					.getRequest().getSession();
			final String requestId = (String) session
					.getAttribute("requestId");
			
			return requestId;
		}
		
		return null;
	}
	
	/** Override cancel so we can remain on the same menu if it's monitor this */
	@Override
	public void cancel() throws BaseException {
		// Before the normal cancel, a form opened with a "monitorType" entry reselects a module.
		// The PROCESS type code goes to completed processes, and any other value goes to completed
		// file transfers.
		if (eventInfo != null && (eventInfo.containsKey("monitorType"))) {
			if (SimpleSLC.Type.PROCESS.getCode().equals(eventInfo.get("monitorType"))) {
				Module module = Application.currentApplication().getModule(CompletedProcessesModule.class);
				module.select();
			} else {
				Module module = Application.currentApplication().getModule(CompletedFileTransfersModule.class);
				module.select();
			}

		}
		// Runs whether or not a module was reselected above.
		super.cancel();
	}
	
	private void addParameterPanel() {

		_parametersGroup = addGroup(Messages.WHAT_EVENTS_TRIGGER_THIS_RULE);
		// The title component can be absent, so the width is widened only when it exists.
		if (_parametersGroup.getTitleComponent() != null) {
			_parametersGroup.getTitleComponent().setWidth(Extent.AUTO);
		}

		_criteriaEditor = new NewRuleCriteriaEditor();
		// Marks the criteria as required; the editor's own validate is called again from this
		// form's validate.
		_criteriaEditor.setRequired(true);
		// Every criteria change rebuilds the parameters group summary.
		_criteriaEditor.addValueListener(getCriteriaValueListener());
		_paramEditorPanel = new NewRuleCriteriaPanel(_criteriaEditor);

		HoverHelpIcon icon = new HoverHelpIcon(Icon.questionMark(),
				Messages.RULE_PARAMETER_HELP_CONTENT);
		_paramEditorPanel.add(icon);

		// The panel is added straight to the form, not as a bound field, so its values are read
		// back through getValue and _criteriaEditor.
		add(_paramEditorPanel);
	}

	private ValueListener getScheduleSummaryListener() {
		return new ValueListener() {
			public void onValueChanged(ValueEvent e) {
				updateScheduleSummary();
			}

		};
	}

	/**
	 * Reuses the group's summary if one exists and empties it, otherwise creates and attaches a
	 * new one. It then joins the selected schedule names with ", ". For example, "Weekdays" and
	 * "Nights" become "Weekdays, Nights". With no schedules selected, the summary is left empty.
	 */
	private void updateScheduleSummary() {
		FieldGroupSummary sum = _scheduleGroup.getSummary();
		if (sum == null) {
			sum = new FieldGroupSummary();
			_scheduleGroup.setSummary(sum);
		} else {
			sum.removeAll();
		}

		// now build the summary
		StringBuffer buffer = new StringBuffer();
		Collection<Schedule> scheduleValues = _schedules.getValues();
		if (scheduleValues != null) {
			for (Schedule item : scheduleValues) {
				if (buffer.length() > 0) {
					buffer.append(", ");
				}
				buffer.append(item.getName());
			}
		}
		if (buffer.length() > 0) {
			SummaryUtil.addSummary(sum, Messages.SCHEDULES_COLON.translate(),
					buffer.toString(), false);
		}
	}

	/**
	 * VIEW makes the enabled field, criteria editor, action group and schedules read-only, and
	 * every other mode makes them editable. super.setMode runs first.
	 */
	public void setMode(FormMode mode) {
	
		super.setMode(mode);

		switch (mode) {
			case VIEW:
				_enabled.setMode(mode);
				_criteriaEditor.setEditable(false);

				_ruleAction.setMode(mode);

				_schedules.setEditable(false);

				break;
			default:
				_enabled.setMode(mode);
				_criteriaEditor.setEditable(true);

				_ruleAction.setMode(mode);

				_schedules.setEditable(true);

				break;
		}

		// Column widths of 200 and 700 are reapplied after every mode switch. The cast assumes the
		// enabled field's composite root is a Grid.
		Grid internalGrid = (Grid) _enabled.getCompositeRoot();
		internalGrid.setColumnWidth(0, 200);
		internalGrid.setColumnWidth(1, 700);

	}

	private ValueListener getCriteriaValueListener() {
		return new ValueListener() {
			/**
			 * The summary should contain anything that is in the criteria panel
			 */
			public void onValueChanged(ValueEvent e) {
				updateCriteriaSummary();
			}
		};
	}

	/**
	 * Method to update the summary.
	 */
	private void updateCriteriaSummary() {
		// Follows the same reuse-or-create pattern as the schedule summary, filling it from the
		// editor's summary list.
		FieldGroupSummary sum = _parametersGroup.getSummary();
		if (sum == null) {
			sum = new FieldGroupSummary();
			_parametersGroup.setSummary(sum);
		} else {
			sum.removeAll();
		}

		// now build the summary
		SummaryUtil.addSummary(sum, _criteriaEditor.getSummaryList());
	}

	/**
	 * applyParameterIfNeeded runs before super.save so that a parameter still pending in the
	 * editor is part of the saved criteria. After the save, only the first matching request is
	 * refetched, marked HANDLED, linked to the saved rule's id and committed in the current
	 * persistence session.
	 */
	public void save() throws BaseException, ValidationException {
		_criteriaEditor.applyParameterIfNeeded();
		
		super.save();
		
		if (requests != null && requests.size() > 0) {
			PersistenceSession ps = PersistenceSession.currentSession();
			Request req = requests.get(0).refetch(false);
			req.setStatus(com.ibm.cc.model.generated.Request.Status.HANDLED);
			req.setEntityId(((Rule)getData()).getId().intValue());
			ps.saveOrUpdate(req);
			ps.commit();
		}
	}

	/**
	 * DVG, servers and server groups come from the criteria editor, and the enabled flag from the
	 * radio field. Every other attribute falls back to the bound form fields.
	 */
	public Object getValue(Attribute att) {
		if (att == Rule.ENABLED) {
			return _enabled.getValue();
		} else if (att == Rule.DVG) {
			return _criteriaEditor.getDvgValue();
		} else if (att == Rule.SERVERS) {
			return _criteriaEditor.getServersValue();
		} else if (att == Rule.SERVER_GROUPS) {
			return _criteriaEditor.getServerGroupsValue();
		} else {
			return super.getValue(att);
		}
	}

	/**
	 * @param data
	 *            {@inheritDoc}
	 */
	@Override
	public void setData(FormData data) {
		// Inside a web request, this reads eventInfo from the session. When a request was found,
		// the rule is replaced by the one RequestUtil builds from it. Both session attributes are
		// removed afterwards, so the next form opened in this session starts plain.
		Rule rule = (Rule) data;
		
			eventInfo = null;
			if (WebAppContext.currentContext() instanceof WebAppContext) {
				final HttpSession session = WebAppContext.currentWebAppContext()
						.getRequest().getSession();
				eventInfo = (Map<String, String>) session
						.getAttribute("eventInfo");
				
				if (requests != null && requests.size() > 0) {
					rule = RequestUtil.getRule(requests.get(0));

					// For a DVG-restricted user, the request's DVG is kept only if a DVG with the
					// same name is in the user's role; otherwise it is cleared. A surviving DVG is
					// then replaced by the one looked up by that name.
					if (rule.getDvg() != null) {
						ControlCenterUser currentUser = (ControlCenterUser) Context
								.currentContext().getUser();

						if (currentUser != null && currentUser.isDvgRestricted()) {
							Set<DataVisibilityGroup> dvgs = currentUser.getRole()
									.getDataVisibilityGroups();
							boolean hasDvgPermission = false;
							if (dvgs != null && dvgs.size() > 0) {
								for (DataVisibilityGroup dvg : dvgs) {
									if (rule.getDvg().getName().equals(dvg.getName())) {
										hasDvgPermission = true;
										break;
									}
								}
							}

							if (!hasDvgPermission) {
								rule.setDvg(null);
							}
						}
						if (rule.getDvg() != null) {
							rule.setDvg(DataVisibilityGroup.findByName(rule.getDvg().getName()));	
						}
					}
				}
				session.removeAttribute("requestId");
				session.removeAttribute("eventInfo");
			}
		
		// The enabled flag always comes from the rule, even when eventInfo overrides other values.
		_enabled.setValue(rule.isEnabled());
		
		// A non-empty eventInfo takes priority over both the stored criteria and any request. The
		// name is generated from it, and the criteria are rebuilt from its keys.
		if (eventInfo != null && !eventInfo.isEmpty()) {
			
			//If it's from the monitor this link, there may be a request as well,
			//therefore the eventInfo will have priority over the Request information
			rule.setName(SLCUtils.generateMonitorThisName(eventInfo));
			
			_criteriaEditor.setCriteria(initCriteriaForMonitorthis(eventInfo));
		} else {
			_criteriaEditor.setCriteria(rule.getCriteria());
		}
		_criteriaEditor.setDvgValue(rule.getDvg());

		Set<Server> servers = null;
		Set<ServerGroup> serverGroups = null;
		if (eventInfo != null && !eventInfo.isEmpty()) {
			// The "nodeId" value is split on "|" and "serverGroup" on ",", and the names are
			// looked up. For example, "A|B" selects servers named A and B. A key that is missing
			// leaves that set null.
			if (eventInfo.containsKey("nodeId")) {
				servers = new HashSet<Server>();
				for (Server server : Server.findByName(
						com.ibm.cc.model.SimpleSLC.splitString(eventInfo.get("nodeId"), "|"))) {
					servers.add(server);
				}
			}
			if (eventInfo.containsKey("serverGroup")) {
				serverGroups = new HashSet<ServerGroup>();

				for (ServerGroup serverGroup : ServerGroup.findByName(com.ibm.cc.model.SimpleSLC
						.splitString(eventInfo.get("serverGroup"), ","))) {
					serverGroups.add(serverGroup);
				}
			}

		} else {
			servers = rule.getServers();
			serverGroups = rule.getServerGroups();
		}

		// For a server-group-restricted user creating a new rule with both sets present and empty,
		// the role's server groups are filled in. If either set is null, for example when
		// eventInfo had only "nodeId", nothing is added.
		if (ControlCenterUser.currentUser().isServerGroupRestricted()
				&& !rule.isSaved() && servers != null && serverGroups != null
				&& serverGroups.size() == 0 && servers.size() == 0) {
			serverGroups.addAll(ControlCenterUser.currentUser().getRole()
					.getServerGroups());
		}

		_criteriaEditor.setServersAndServerGroupsValue(servers,
				serverGroups);
		
		_schedules.setValue(rule.getSchedules());
		
		// Both summaries are rebuilt before super.setData, which receives the rule that may have
		// been replaced from the request.
		updateCriteriaSummary();
		updateScheduleSummary();

		super.setData(rule);
	}
	
	
	/** Fills out the criteria form from the monitor this request */
	private RuleCriteria initCriteriaForMonitorthis(Map<String, String> eventInfo) {
		// Adds one criteria element for each recognised key present in the map, in a fixed order:
		// source file, destination file, process name, message id, then return code. String keys
		// use MATCHES and the return code uses EQUALS, with the raw map value as the element
		// value. An empty map gives empty criteria.
		RuleCriteria criteria = RuleCriteria.newInstance();
		
		if (eventInfo.containsKey(RuleStringKey.SOURCE_FILE.getStringForm())) {
			RuleCriteriaElement element = RuleCriteriaElement.newInstance();
			element.setParameter(RuleStringKey.SOURCE_FILE.getStringForm());
			element.setOperator(RuleCriteriaElement.Operator.MATCHES);
			element.setValue(eventInfo.get(RuleStringKey.SOURCE_FILE.getStringForm()));
			criteria.addToElements(element);
		}
		
		if (eventInfo.containsKey(RuleStringKey.DESTINATION_FILE.getStringForm())) {
			RuleCriteriaElement element = RuleCriteriaElement.newInstance();
			element.setParameter(RuleStringKey.DESTINATION_FILE.getStringForm());
			element.setOperator(RuleCriteriaElement.Operator.MATCHES);
			element.setValue(eventInfo.get(RuleStringKey.DESTINATION_FILE.getStringForm()));
			criteria.addToElements(element);
		}
		
		if (eventInfo.containsKey(RuleStringKey.PROCESS_NAME.getStringForm())) {
			RuleCriteriaElement element = RuleCriteriaElement.newInstance();
			element.setParameter(RuleStringKey.PROCESS_NAME.getStringForm());
			element.setOperator(RuleCriteriaElement.Operator.MATCHES);
			element.setValue(eventInfo.get(RuleStringKey.PROCESS_NAME.getStringForm()));
			criteria.addToElements(element);
		}
		if (eventInfo.containsKey(RuleStringKey.MESSAGE_ID.getStringForm())) {
			RuleCriteriaElement element = RuleCriteriaElement.newInstance();
			element.setParameter(RuleStringKey.MESSAGE_ID.getStringForm());
			element.setOperator(RuleCriteriaElement.Operator.MATCHES);
			element.setValue(eventInfo.get(RuleStringKey.MESSAGE_ID.getStringForm()));
			criteria.addToElements(element);
		}
		if (eventInfo.containsKey(RuleIntKey.RETURN_CODE.getStringForm())) {
			RuleCriteriaElement element = RuleCriteriaElement.newInstance();
			element.setParameter(RuleIntKey.RETURN_CODE.getStringForm());
			element.setOperator(RuleCriteriaElement.Operator.EQUALS);
			element.setValue(eventInfo.get(RuleIntKey.RETURN_CODE.getStringForm()));
			criteria.addToElements(element);
		}
		
		return criteria;
	}

	/**
	 * Every section is validated even after an earlier one fails. All causes go into one
	 * exception, so the user sees every error at once and each failing group is expanded.
	 */
	public void validate(FormData data) throws ValidationException {

		ValidationException e = new ValidationException();

		try {
			super.validate(data);
		} catch (ValidationException cause) {
			e.add(cause);
		}

		try {
			Set<Server> servers = (Set<Server>) getValue(Rule.SERVERS);
			Set<ServerGroup> serverGroups = (Set<ServerGroup>) getValue(Rule.SERVER_GROUPS);
			Rule.validateServersAndServerGroups(servers, serverGroups);
		} catch (ValidationException cause) {
			// Server and criteria failures share the parameter panel's error text, so when both
			// fail the criteria editor's message overwrites this one.
			_paramEditorPanel.setParameterError(cause.getMessage());
			expandGroup(_parametersGroup);
			e.add(cause);
		}

		try {
			_criteriaEditor.validate();
		} catch (ValidationException cause) {
			_paramEditorPanel.setParameterError(cause.getMessage());
			expandGroup(_parametersGroup);

			e.add(cause);
		}

		try {
			_schedules.validate();
		} catch (ValidationException cause) {
			expandGroup("schedules");
			e.add(cause);
		}

		try {
			RuleActionGroup actions = (RuleActionGroup) getGroup("actions");
			actions.validate();
		} catch (ValidationException cause) {
			expandGroup("actions");
			e.add(cause);
		}

		// Throws only if at least one section failed.
		if (!e.isEmpty()) {
			throw e;
		}

	}

	/**
	 * Gathers every value from the widgets and the action group and passes them to the create
	 * service. The cast assumes the service is a CreateRuleInternalService.
	 */
	protected Entity executeCreate(CreateService<Entity> svc)
			throws BaseException {
		String name = getString(Rule.NAME);
		String description = getString(Rule.DESCRIPTION);
		DataVisibilityGroup dvg = (DataVisibilityGroup) getValue(Rule.DVG);
		boolean enabled = (Boolean) getValue(Rule.ENABLED);
		RuleCriteria criteria = _criteriaEditor.getCriteria();
		Collection<Schedule> schedules = refetchSchedules(_schedules.getValues());

		RuleActionGroup actions = (RuleActionGroup) getGroup("actions");
		ActionGroup actionGroup = actions.getPrimaryAction();

		// An unsaved primary action group is named after the rule and saved in the current session
		// before the rule is created.
		if (actionGroup != null && !actionGroup.isSaved()) {
			actionGroup.setName(name);
			PersistenceSession.currentSession().saveOrUpdate(actionGroup);
		}

		boolean linkedRuleEnabled = actions.isLinkRuleEnabled();
		ActionGroup resolutionActionGroup = actions
				.getResolutionActionGroup();
		ActionGroup nonResolutionActionGroup = actions
				.getNonResolutionActionGroup();
		RuleCriteria linkedRuleCriteria = actions.getLinkedRuleCriteria();
		Integer linkedRuleTimeout = actions.getLinkedRuleTimeout();

		SLC slc = (SLC) getValue(Rule.SLC);
		boolean simpleSLC = (Boolean) getValue(Rule.SIMPLE_SLC);
		Set<Server> servers = (Set<Server>) getValue(Rule.SERVERS);
		Set<ServerGroup> serverGroups = (Set<ServerGroup>) getValue(Rule.SERVER_GROUPS);
		
		return ((CreateRuleInternalService) svc).create(name, description, dvg,
				enabled, criteria, schedules, actionGroup,
				linkedRuleEnabled, resolutionActionGroup,
				nonResolutionActionGroup, linkedRuleCriteria,
				linkedRuleTimeout, slc, simpleSLC, servers, serverGroups, true);
	}
	
	/**
	 * Refetches each selected schedule with refetch(false) into a new list before it is handed to
	 * the service. A null collection gives an empty list.
	 */
	private Collection<Schedule> refetchSchedules(Collection<Schedule> schedules) {
		Collection<Schedule> res = new ArrayList<Schedule>();
		if (schedules != null) {
			for (Schedule sch : schedules) {
				res.add((Schedule) sch.refetch(false));
			}
		}
		
		return res;
	}
	
	
	/**
	 * Reads the same values as executeCreate. The cast assumes the service is an
	 * UpdateRuleInternalService.
	 */
	protected void executeUpdate(UpdateService<Entity> svc, Entity entity)
			throws BaseException {
		Rule rule = (Rule)entity;
		
		// The rule's modification date, read before any change, is passed to the update service as
		// the version.
		Object version = rule.getModificationDate();

		String description = getString(Rule.DESCRIPTION);
		DataVisibilityGroup dvg = (DataVisibilityGroup) getValue(Rule.DVG);
		boolean enabled = (Boolean) getValue(Rule.ENABLED);
		RuleCriteria criteria = _criteriaEditor.getCriteria();
		Collection<Schedule> schedules = refetchSchedules(_schedules.getValues());

		RuleActionGroup actions = (RuleActionGroup) getGroup("actions");
		ActionGroup actionGroup = actions.getPrimaryAction();

		boolean linkedRuleEnabled = actions.isLinkRuleEnabled();
		ActionGroup resolutionActionGroup = actions
				.getResolutionActionGroup();
		ActionGroup nonResolutionActionGroup = actions
				.getNonResolutionActionGroup();
		RuleCriteria linkedRuleCriteria = actions.getLinkedRuleCriteria();
		Integer linkedRuleTimeout = actions.getLinkedRuleTimeout();

		SLC slc = (SLC) getValue(Rule.SLC);
		boolean simpleSLC = (Boolean) getValue(Rule.SIMPLE_SLC);
		Set<Server> servers = (Set<Server>) getValue(Rule.SERVERS);
		Set<ServerGroup> serverGroups = (Set<ServerGroup>) getValue(Rule.SERVER_GROUPS);

		((UpdateRuleInternalService) svc).update(rule, version, description, dvg,
				enabled, criteria, schedules, actionGroup,
				linkedRuleEnabled, resolutionActionGroup,
				nonResolutionActionGroup, linkedRuleCriteria,
				linkedRuleTimeout, slc, simpleSLC, servers, serverGroups, true);
	}

	/**
	 * Link for creating a new schedule from the rule form. We need go to the
	 * schedule table because we need its create function. As well, we need to
	 * be alert for a pattern where the user clicks on the create a new schedule
	 * link, and then clicks on a nav link that takes them to the schedule
	 * module. This shouldn't cause them to lose the schedule they are creating...
	 * so we handle that here and correct the problem.
	 */
	private static class CreateRuleScheduleLink extends CreateLink {

		/**
		 * The schedule form this link has registered itself on. It is detached at the start of the
		 * next click so the link never listens to two forms.
		 */
		private Form _formWeAreListeningTo;

		private Field<Object> _field;

		/**
		 * The schedule form to track: an existing one the user chose to resume, or the one created
		 * by setEditForm. It is reset to null on every click.
		 */
		Object form = null;

		/**
		 * Constructor
		 * 
		 * @param text
		 *            displayed in the link might pass in a HTML object or just
		 *            the name of the table.
		 * @param targetModule
		 *            The CC module to navigate to
		 * @param field
		 *            The field that we are going to stuff with the new schedule
		 *            once it is created.
		 */
		public CreateRuleScheduleLink(Object text, Module targetModule,
				Field<?> field) {
			// Keeps its own typed copy of the field so that onSave can navigate back to the
			// field's module.
			super(text, targetModule, (Field) field);
			_field = (Field<Object>) field;
		}

		/**
		 * When the user clicks on the link, we navigate to the schedule module
		 * and open a form for creating a new schedule.
		 */
		@Override
		public void onActionPerformed(ActionEvent event) {
			// Selects the schedule module, then checks whether a schedule form is already showing
			// there. If not, it creates one straight away. If so, it asks first, because creating
			// a new schedule would close that form.
			Module _targetModule = this.getTargetModule();

			// in case we have the rule open already, clean things up
			if (_formWeAreListeningTo != null) {
				_formWeAreListeningTo.removeListener(this);
				_formWeAreListeningTo = null;
			}

			_targetModule.select();
			Component moduleContent = getModuleContent();
			
			
			form = null; //check if somebody else already started the process

			if (moduleContent instanceof ScheduleForm) {
				final ScheduleForm schForm = (ScheduleForm) moduleContent;

				// if the form is open in create mode it is transient
				FormData data = schForm.getData();
				// A TRANSIENT form is an unsaved new schedule. OK closes it and starts a fresh
				// one, while Cancel resumes it: setting form first makes setEditForm skip creation
				// and only attach the listener.
				if (data.getFormDataState() == FormDataState.TRANSIENT) {
					WarningDialog dialog = new WarningDialog(Messages.WARNING
							.translate(),
							Messages.ANOTHER_SCHEDULE_IS_CURRENTLY_BEING_CREATED_TO_RETURN_TO_THAT_SCHEDULE_CLICK_CANCEL__TO_CONTINUE_CREATING_THIS_SCHEDULE_CLICK_OK
									.translate(), Buttons.OK_CANCEL);

					// on click on the ok button to go and create a new schedule - we close the current form
					dialog.getOkayButton().addActionListener(
							new ActionListener() {
								public void onActionPerformed(ActionEvent e) {
									schForm.close();
									setEditForm();
								}
							});

					// if the the cancel is hit, we go back to the form being created
					dialog.getCancelButton().addActionListener(
							new ActionListener() {
								public void onActionPerformed(ActionEvent e) {
									form = schForm;
									setEditForm();
								}
							});

					dialog.setVisible(true);
				} else {
					// An existing schedule is being edited. Closing the dialog with cancel resumes
					// editing it, and any other close discards it and creates a new schedule.
					WarningDialog dialog = new WarningDialog(
							UIMessages.EDIT_IN_PROGRESS,
							UIMessages.EDIT_IN_PROGRESS_WARNING
									.args(Messages.SCHEDULE.translate()),
							Buttons.OK_CANCEL);
					dialog.setOkayText(UIMessages.CREATE_A_NEW_X
							.args(Messages.SCHEDULE));
					dialog.setCancelText(UIMessages.RESUME_EDITING);
					dialog.addListener(new WindowListener() {
						public void windowClosed(WindowEvent e) {
							if (e.isCancelled()) {
								form = schForm;
								setEditForm();
							} else {
								schForm.close();
								setEditForm();
							}
						}
					});

					dialog.setVisible(true);
				}
			} else {
				setEditForm();
			}

		}

		/**
		 * When no form was chosen to resume, this sets the module content to the rule-schedule
		 * type and calls create on the module's schedule table, throwing if there is no table.
		 * Either way, the link then listens to the form so onSave fires when it is saved.
		 */
		private void setEditForm() {
			if (form == null) {
				ScheduleModule.ScheduleContent moduleContent = (ScheduleModule.ScheduleContent) getModuleContent();
				moduleContent.setType(com.ibm.cc.model.generated.Schedule.Type.RULE_SCHEDULE);

				// find the table for the target module
				ScheduleTable table = (ScheduleTable) getTargetTable();

				if (table == null) {
					throw new BaseRuntimeException("Could not find a Table in "
							+ this.getTargetModule() + " to call create() on!");
				} else {
					this.form = table.create();
				}
			}

			if (_field != null && form instanceof Form) {
				_formWeAreListeningTo = (Form) form;
				_formWeAreListeningTo.addListener(this);
			}
		}

		/**
		 * When the form is saved, navigate back and put the result into the
		 * designated field.
		 */
		public void onSave(FormEvent e) {
			if (_field != null) {
				navigateBackToSourceModule();

				ScheduleForm form = (ScheduleForm) e.getSource();
				if (com.ibm.cc.model.generated.Schedule.Type.RULE_SCHEDULE.equals(form.getScheduleType())) {
					form.removeListener(this);
					this.addAndSetValue(form);
				}
			}

		}

		/**
		 * Does nothing if the field has no module.
		 */
		private void navigateBackToSourceModule() {
			// select the module
			Module module = _field.getModule();
			if (module != null) {
				module.select();
			}
		}

		/**
		 * Unwraps the centre content through the selected submodule and then the selected tab. A
		 * tab panel with no tab selected gets its first enabled tab selected, so the result is not
		 * null.
		 */
		private Component getModuleContent() {
			Component content = Application.currentApplication()
					.getCenterContent();
			if (content instanceof ModuleWithSubmodulesContent) {
				content = ((ModuleWithSubmodulesContent) content)
						.getSelectedContent();
			}
			if (content instanceof TabPanel) {
				// if you have never clicked on the tab, and created a table from
				// a nav link you end up in this condition without my call to
				// selectFirstEnabledTab
				if (((TabPanel) content).getSelectedContent() == null) {
					((TabPanel) content).selectFirstEnabledTab();
				}
				content = ((TabPanel) content).getSelectedContent();
			}
			return content;
		}
	}
	
}
