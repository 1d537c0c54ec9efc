/*
 * Builds a form that turns the data of a reported event into a proposed monitoring request, either
 * a Rule or a simple SLC. The constructor filters the incoming event map into display labels and
 * event properties. It then adds the what, when and actions sub-groups and the email settings
 * panel, and lets the subtype field relabel the name field. setData makes sure the SLC has a
 * schedule before binding, because the when-group is bound to the first schedule. getRequest picks
 * getRule or getSLC from the what-group's choice, attaches the summary map and event properties,
 * and runs between openPermission and closePermission when the security manager supports them.
 */
package com.ibm.cc.ui.widget;

import com.ibm.cc.ControlCenterSecurityManager;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Request;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.impl.SimpleSLCUtil;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.misc.form.FormUtil;
import com.ibm.cc.ui.misc.form.SummaryUtil;
import com.ibm.cc.util.EngineConfigUtil;
import com.ibm.cc.util.PropertyNameUtil;
import com.ibm.cc.util.RequestUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.core.ApplicationSecurityManager;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.gwt.shared.command.FocusCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class MonitorThisForm extends CCEntityForm {
	
	private static final long serialVersionUID = 1L;

	private Field<?> name;
	private Field<?> description;
	
	private WhatDoYouWantToMonitor_ForMonitorThis _what;
	private WhatActionsDoYouWantTaken_ForMonitorThis _actions;
	private WhenDoYouWantToMonitorIt_ForMonitorThis _when;
	private MonitorThisRequestSendSettings _emailAddInfo;
	
	/**
	 * Source of the EVENT_INFO_MAP entry; when null, all three event maps below stay empty.
	 */
	private HasNamedValues _eventData;
	
	/**
	 * Either an empty TreeMap or the event's own map, blank entries included; props and
	 * eventDataUIMap hold only the non-blank ones.
	 */
	private Map<String, String> eventDataMap;
	/**
	 * One EventProperty per non-blank event entry, handed unchanged to every request built by
	 * getRequest.
	 */
	private List<Request.EventProperty> props;
	/**
	 * Keyed by display label, so it sorts by label; two keys that format to the same label
	 * collapse into one entry, and the one visited later wins.
	 */
	private SortedMap<String, String> eventDataUIMap;
	
	public static final String EVENT_INFO_MAP = "eventInfoMap";
	
	/**
	 * Returns the field itself, so changes made by a caller are seen by this form.
	 */
	public Map<String, String> getEventDataMap() {
		return eventDataMap;
	}
	
	/**
	 * Creates a new SLC editor form.
	 */
	public MonitorThisForm(HasNamedValues eventData) {
		this(Form.FormStyle.PLAIN, Form.Actions.NONE, eventData);
	}
	
	/**
	 * Creates a new SLC editor form with the given style and actions.
	 */
	public MonitorThisForm(Form.FormStyle style, Form.Actions actions, HasNamedValues eventData) {
		// constructEventMaps must run before the settings panel is built, because eventDataUIMap
		// is handed to it below.
		super(SLC.DEFINITION, style, actions);
		
		this._eventData = eventData;
		constructEventMaps();
		
		addGroup(UIMessages.EDIT_OBJECT.args(SLC.DEFINITION.getName()), 2);
		
		// The fallback address is used only in the description text, so the label always has an
		// argument.
		String adminEmailStr = EngineConfigUtil.getEmailAddress();
		
		if (adminEmailStr == null) {
			adminEmailStr = "noone@anywhere";
		}
		
		Label label = new Label(Messages.MONITOR_THIS_DESCRIPTION.args(adminEmailStr));
		
		label.setPadding(0, 20, 20, 20);
		add(label);

		name = addField(SLC.NAME, true);
		name.getEditor().getComponent().setTooltip(Messages.SLC_NAME_IS_REQUIRED);
		name.setLabel(Messages.NAME_FOR_PROPOSED_RULE);
		((Component)name.getEditor()).queue(new FocusCommand());

		description = addField(SLC.DESCRIPTION, true);
		description.getEditor().getComponent().setTooltip(Messages.SLC_DESCRIPTION_IS_OPTIONAL);
		
		_what = new WhatDoYouWantToMonitor_ForMonitorThis();
		addGroup(null, _what);
		
		// _when reads the type and subtype fields of _what, so _what must be created first.
		_when = new WhenDoYouWantToMonitorIt_ForMonitorThis(this, _what.getTypeField(), _what.getSubTypeField());
		addGroup(null, _when);

		_actions = new WhatActionsDoYouWantTaken_ForMonitorThis(this);
		addGroup(null, _actions);


		// Receives the label-keyed event map and the type field, so the panel can show the event
		// details next to the monitor type.
		_emailAddInfo =  new MonitorThisRequestSendSettings(this, eventDataUIMap, _what.getTypeField());
		addGroup(null, 1);
		add(_emailAddInfo);

		FormUtil formUtil = new FormUtil(true, true);
		formUtil.setEntityName(SimpleSLC.DEFINITION.getName());
		
		addListener(formUtil);
		
		// The name label follows the subtype only while the subtype list has items; a value equal
		// to the Rule definition name selects the rule label, and any other value selects the
		// simple SLC label.
		_what.getSubTypeField().addValueListener(new ValueListener() {

			public void onValueChanged(ValueEvent e) {
				if (_what.getSubTypeField().getItemCount() > 0) {
					if (e.getValue().toString().equals(Rule.DEFINITION.getName())) {
						name.setLabel(Messages.NAME_FOR_PROPOSED_RULE);
					} else {
						name.setLabel(Messages.NAME_FOR_PROPOSED_SIMPLE_SLC);
					}
				}
			}
			
		});
	}

	/**
	 * Reads the event map and keeps only entries whose value is not null, not empty after trimming
	 * and not the text "null"; for example {processName=P1, code=null} keeps only processName. For
	 * each kept entry it stores a formatted label in eventDataUIMap and adds an EventProperty with
	 * key, label and value to props.
	 */
	private void constructEventMaps() {
		eventDataMap = new TreeMap<String, String>();
		props = new ArrayList<Request.EventProperty>();
		eventDataUIMap = new TreeMap<String, String>();
		
		if (_eventData != null) {
			Object dataMap = _eventData.getValue(EVENT_INFO_MAP);
			if (dataMap != null) {
				// Replaces the empty TreeMap, so from here on the iteration order is that of the
				// event's map.
				eventDataMap = (Map<String, String>) dataMap;
			}
			
			if (eventDataMap.size() > 0) {
				Iterator<String> keys = eventDataMap.keySet().iterator();
				while (keys.hasNext()) {
					String key = keys.next();
					String value = eventDataMap.get(key);

					if (value == null || value.toString().trim().equals("null") || value.toString().trim().length() == 0) {
						continue;
					}
					
					String display = PropertyNameUtil.formatPropertyLabel(key);
	
					// Falls back to the raw key when no formatted label is available, so every
					// kept entry gets a label.
					if (display == null) {
						display = key;
					}
					eventDataUIMap.put(display, value);
					Request.EventProperty property = new Request.EventProperty(key, display, value);
					props.add(property);
						
				}
			}
		}
	}

	@Override
	public void setData(FormData data) {
		SLC slc = (SLC)data;
		
		Set<Schedule> schedules = slc.getSchedules();
		Schedule schedule = null;
		
		if (schedules != null && !schedules.isEmpty()) {
			schedule = schedules.iterator().next();
		} else {
			schedule = Schedule.newInstance();
			schedule.setType(com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT);
			
			// Creates a calendar only when the new schedule does not already have one, so a
			// default calendar is not replaced.
			Calendar calendar = schedule.getCalendar();
			if (calendar == null) {
				calendar = Calendar.newInstance();
				calendar.setStartDate(new Date());
				schedule.setCalendar(calendar);
			}
			slc.addToSchedules(schedule);
		}
		
		super.setData(data);
	}
	
	@Override
	protected void setData(FormData data, Component parent) {
		// The schedule group is bound to the SLC's first schedule
		if (parent instanceof WhenDoYouWantToMonitorIt_ForMonitorThis) {
			SLC slc = (SLC)data;
			
			Set<Schedule> schedules = slc.getSchedules();
			Schedule schedule = schedules.iterator().next();
			
			data = schedule;
		}
		
		super.setData(data, parent);
		
		FieldGroup conditions = (FieldGroup)getGroups().get(0);
		conditions.setTitle(null);
	}
	
	@Override
	public void setMode(FormMode mode) {
		super.setMode(mode);
		
		if (mode == FormMode.EDIT) {
			getField(SLC.NAME).getEditor().getComponent().focus();
		}
	}
	
	@Override
	public void validate(FormData data) throws ValidationException {
		ValidationException e = new ValidationException();
		
		try {
			super.validate(data, false);
		} catch (ValidationException cause) {
			e.add(cause);
		}
		
		try {
			_when.validate();
		} catch (ValidationException cause) {
			expandGroup(_when);
			e.add(cause);
		}
		
		try {
			_actions.validate();
		} catch (ValidationException cause) {
			expandGroup(_actions);
			e.add(cause);
		}
		
		if (!e.isEmpty()) {
			throw e;
		}
	}
	
	/**
	 * Builds the key/value summary that goes into the request: a key is added only when its value
	 * is present and not blank. File, process, submitter and remote server entries are formatted
	 * as "Label: value" by getSummaryValue. The schedule and action entries are read last, inside
	 * the try block.
	 */
	public Map<String, String> generateSummaryMap() {
		Map<String, String> map = new HashMap<String, String>();
		
		DataVisibilityGroup dvg = getDvgValue();
		
		if (dvg != null) {
			map.put("dvg", dvg.getName());
		}
		
		Field<String> type = _what.getTypeField();
		
		if (type != null && type.getValue() != null) {
			map.put("questionType", SimpleSLC.parseType(type.getValue()).getDisplay());
		}
		
		Field<String> subType = (Field) _what.getSubTypeField();
		
		if (subType != null && subType.getValue() != null) {
			map.put("monitorSubType", _what.getSubTypeSummary());
		}
		
		String name = getString(SLC.NAME);
		
		if (isNotBlank(name)) {
			map.put("name", name);
		}
		
		String description = getString(SLC.DESCRIPTION);
		
		if (isNotBlank(description)) {
			map.put("description", description);
		}
		
		String processName = _what.getProcess();
		
		if (isNotBlank(processName)) {
			map.put("processName", getSummaryValue(SimpleSLC.PROCESS, processName));
		}
		
		String sourceFile = _what.getSourceFile();
		
		if (isNotBlank(sourceFile)) {
			map.put("sourceFile", getSummaryValue(SimpleSLC.SOURCE_FILE, sourceFile));
		}
		
		String destFile = _what.getDestFile();
		
		if (isNotBlank(destFile)) {
			map.put("destFile", getSummaryValue(SimpleSLC.FILE, destFile));
		}
		
		String submitter = _what.getSubmitter();
		
		if (isNotBlank(submitter)) {
			map.put("submitterId", getSummaryValue(SimpleSLC.SUBMITTER, submitter));
		}
		
		String remoteServer = _what.getRemoteServer();
		
		if (isNotBlank(remoteServer)) {
			map.put("remoteNode", getSummaryValue(SimpleSLC.REMOTE_SERVER, remoteServer));
		}
		
		Collection<Server> servers = _what.getServers();
		Collection<ServerGroup> serverGroups = _what.getServerGroups();
		
		// Joins server names and then server group names, each followed by a comma; for servers A
		// and B and group G this gives "A,B,G,", and the trailing comma is dropped below, giving
		// "A,B,G".
		StringBuilder builder = new StringBuilder();
		
		for (Server server : servers) {
			builder.append(server.getName() + ",");
		}
		
		for (ServerGroup serverGroup : serverGroups) {
			builder.append(serverGroup.getName() + ",");
		}
		
		String server = builder.toString();
		
		if (isNotBlank(server)) {
			String serverLabel = Messages.SERVER.translate();
			// Removes the last character of the translated server label before it is used as the
			// prefix.
			serverLabel = serverLabel.substring(0, serverLabel.length() - 1);
			map.put("nodeId", serverLabel + ": " + server.substring(0, server.length() - 1));
		}
		
		try {
			Schedule schedule = _when.getUnsavedSchedule();
			
			
			// When there is no unsaved schedule, the Rule definition name is passed in place of a
			// schedule type.
			if(schedule != null)
				map.put("schedule", _when.getScheduleSummary(schedule.getType()));
			else
				map.put("schedule", _when.getScheduleSummary(Rule.DEFINITION.getName()));
			
			ActionGroup actionGroup = _actions.getUnsavedActionGroup();
						
			// Without an action group the map is returned with no action entries.
			if (actionGroup == null) {
				return map;
			}
			
			// An action group that is not a simple SLC group is summarized by its name only. For a
			// simple SLC group each action adds one entry keyed by its type, with its summary
			// items joined by "<br>"; two actions of the same type share a key, so the later one
			// wins.
			if (!actionGroup.isSimpleSLC()) {
				map.put("existAction", actionGroup.getName());
			} else {
				for (Action action : actionGroup.getActions()) {
					List<SummaryUtil.SummaryItem> items = action.getSummaryItems();
					
					StringBuffer buffer = new StringBuffer();
					
					boolean first = true;
					
					for (SummaryUtil.SummaryItem item : items) {
						if (first) {
							first = false;
						} else {
							buffer.append("<br>");
						}
						buffer.append(item.getKey() + " " + item.getValue());
					}
					
					map.put(action.getType(), buffer.toString());
				}
			}
		} catch (BaseException e) {
			e.printStackTrace();
		}
		
		return map;
	}
	
	/**
	 * Formats an entry as the attribute label, a colon and the value; for example, a process value
	 * P1 gives the attribute's label followed by ": P1".
	 */
	private String getSummaryValue(Attribute field, String value) {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append(field.getLabel());
		buffer.append(": ");
		buffer.append(value);
		
		return buffer.toString(); 
	}
	
	private boolean isNotBlank(String str) {
		return (str != null && str.trim().length() > 0);
	}
	
	/**
	 * Refetches each server with refetch(false) and gathers the results into a HashSet, so results
	 * that are equal collapse into one.
	 */
	protected Set<Server> refetchServers(Collection<Server> servers) {
        Set<Server> refetchData = new HashSet<Server>();
        
        for(Server server : servers){
            refetchData.add(server.refetch(false));
        }
        
        return refetchData;
    }
    
    /**
     * Same as refetchServers, but for server groups.
     */
    protected Set<ServerGroup> refetchServerGroups(Collection<ServerGroup> servers) {
        Set<ServerGroup> refetchData = new HashSet<ServerGroup>();
        
        for(ServerGroup serverGroup : servers){
            refetchData.add(serverGroup.refetch(false));
        }
        
        return refetchData;
    }

	/**
	 * Opens a permission on the Control Center security manager when one is present, builds a Rule
	 * or SLC request, and closes the permission in finally, so it is closed even when building
	 * throws. Both branches add the same summary map, event properties, copy address and comment
	 * from the email settings panel.
	 */
	public Request getRequest() throws BaseException {

		ApplicationSecurityManager securityMgr = Context.currentContext().getSecurityManager();
		ControlCenterSecurityManager ccSecurityMgr = null;
		if(securityMgr!= null && securityMgr instanceof ControlCenterSecurityManager){
			ccSecurityMgr = (ControlCenterSecurityManager)securityMgr;
		}
		
		try {
			
			Request request = null;
			
			if ( ccSecurityMgr != null ) {
				ccSecurityMgr.openPermission();
			}
			
			if (_what.isRuleRequest()) {
				Rule rule = getRule();
				
				request = RequestUtil.createRequest(rule, generateSummaryMap(), getEventProps(), 
				_emailAddInfo.getCopyMail(), _emailAddInfo.getAdditionalComment());
			}
			else {
				SLC slc = getSLC();
					
				request = RequestUtil.createRequest(slc, generateSummaryMap(), getEventProps(), 
				_emailAddInfo.getCopyMail(), _emailAddInfo.getAdditionalComment());
			}
		
			return request;
		}
		finally {
			if ( ccSecurityMgr != null ) {
				ccSecurityMgr.closePermission();
			}
		}		
	}

	/**
	 * Returns the shared list built by constructEventMaps, not a copy.
	 */
	private List<Request.EventProperty> getEventProps() {
		return props;
	}

	/**
	 * Builds an enabled simple SLC from the form's values. The schedule is checked against the
	 * subtype first. Then the file or process fields are required and narrowed to the chosen type.
	 * Next the schedule and action group are initialized, and the rules and a single milestone are
	 * created from them. The actions are validated before the SLC is built. A missing required
	 * value throws ValidationException, and no SLC is built in that case.
	 */
	private SLC getSLC() throws BaseException {
		
		String name = getString(SLC.NAME);
		String description = getString(SLC.DESCRIPTION);
		boolean enabled = true;
		DataVisibilityGroup dvg = getDvgValue();
	
		com.ibm.cc.model.generated.SimpleSLC.Type fileOrProcesstype = _what.isFileTransfer() ?
				com.ibm.cc.model.generated.SimpleSLC.Type.FILE_TRANSFER : com.ibm.cc.model.generated.SimpleSLC.Type.PROCESS;
		com.ibm.cc.model.generated.SimpleSLC.FileType fileType = _what.isSourceFile() ?
				com.ibm.cc.model.generated.SimpleSLC.FileType.SOURCE : com.ibm.cc.model.generated.SimpleSLC.FileType.DESTINATION;
		
		com.ibm.cc.model.generated.SimpleSLC.SubType subType = _when.getSLCSubType();
		
		String process = _what.getProcess();
		String sourceFile = _what.getSourceFile();
		String destfile = _what.getDestFile();
		String submitter = _what.getSubmitter();
		String remoteServer = _what.getRemoteServer();
		
		Collection<ServerGroup> serverGroups = _what.getServerGroups();
		Collection<Server> servers = _what.getServers();
		Schedule schedule = _when.getSchedule();
		ActionGroup actionGroup = _actions.getActionGroup();
		
		SimpleSLCUtil util = new SimpleSLCUtil(dvg);

		schedule.validateSimpleSLCSchedule(subType);

		switch (fileOrProcesstype) {
			case FILE_TRANSFER: {
				// A source-file monitor needs a source file and drops the destination file; a
				// destination monitor needs a destination file and drops the source file, so only
				// one file reaches the milestone.
				if ( com.ibm.cc.model.generated.SimpleSLC.FileType.SOURCE.equals(fileType)) {
					if ( sourceFile == null ) {
						throw new ValidationException(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.SOURCE_FILE.getLabel()));
					}
					destfile = null;
				}
				else {
					if ( destfile == null ) {
						throw new ValidationException(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.FILE.getLabel()));
					}
					sourceFile = null;
				}
				break;
			}
			// A process monitor needs a process name and drops both file names.
			case PROCESS: {
				if ( process == null ) {
					throw new ValidationException(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.PROCESS.getLabel()));
				}
				destfile = null;
				sourceFile = null;
			}
		}
		
		// Must run before rules and milestones are created, because both receive the same schedule
		// and action group.
		SimpleSLCUtil.initScheduleAndActionGroup(name, schedule, actionGroup);
	
		Collection<Rule> rules = util.createOrUpdateRules(null, null, name,
				enabled, subType, actionGroup,
				toSet(serverGroups), toSet(servers), true);
		
		Collection<Schedule> schedules = new ArrayList<Schedule>(1);
		
		schedules.add(schedule);
		
		Collection<SLCMilestone> milestones = new ArrayList<SLCMilestone>(1);
		
		milestones.add(util.createMilestone(name,
				description, process, sourceFile, destfile, submitter,
				remoteServer, toSet(serverGroups), toSet(servers),
				schedule, subType));

		ActionGroup.validateActions(actionGroup.getActions());

		// Apart from the form's name, description, DVG, rules, schedule and milestone, every
		// setting here is a fixed value: priority 1, both tolerances 6, concurrence count 1,
		// milestone messages suppressed and missing-event monitoring on.
		SLC slc = (SLC) SLC.DEFINITION.newInstance();
		slc.setName(name);
		slc.setDescription(description);
		slc.setEnabled(enabled);
		slc.setType(com.ibm.cc.model.generated.SLC.Type.SIMPLE_SLC.getCode());
		slc.setDataVisibilityGroup(dvg);
		slc.setRules(toSet(rules));
		slc.setSchedules(toSet(schedules));
		slc.setMilestones(toSet(milestones));
		slc.setPriority(1);
		slc.setSuppressMilestoneMessages(true);
		slc.setMissingEvent(true);
		slc.setMonitorToleranceEnd(6);
		slc.setMonitorToleranceStart(6);
		slc.setConcurrenceCount(1);

		return slc;
	}
	

	/**
	 * Builds an enabled Rule whose criteria are ANDed elements taken from the what and when
	 * groups, with no SLC, no linked rule and no resolution or non-resolution actions. It carries
	 * the optional schedule and the chosen action group, and it is marked VALID.
	 */
	private Rule getRule() throws BaseException {
		String name = getString(SLC.NAME);
		String description = getString(SLC.DESCRIPTION);
		boolean enabled = true;
		DataVisibilityGroup dvg = getDvgValue();

		Collection<ServerGroup> serverGroups = _what.getServerGroups();
		Collection<Server> servers = _what.getServers();
	
		Schedule schedule = _when.getSchedule();
		Set<Schedule> schedules = new LinkedHashSet<Schedule>();
		if ( schedule != null ) {
			schedules.add(schedule);
		}
		ActionGroup actionGroup = _actions.getActionGroup();
		
		RuleCriteria criteria = RuleCriteria.newInstance();

		// A file element is added only for a file transfer with a non-blank file, and only for the
		// side chosen; a source "*.txt" gives a sourceFile element with the WILDCARD operator.
		if (_what.isFileTransfer()) {
			if (_what.isSourceFile()) {
				String sourceFileStr = _what.getSourceFile();
				
				if (sourceFileStr != null && sourceFileStr.trim().length() > 0) {
					RuleCriteriaElement sourceFile = RuleCriteriaElement.newInstance();
					sourceFile.setParameter("sourceFile");
					sourceFile.setOperator(getOperator(sourceFileStr));
					sourceFile.setValue(sourceFileStr);
					criteria.addToElements(sourceFile);
				}
			} else {
				String destFileStr = _what.getDestFile();
				
				if (destFileStr != null && destFileStr.trim().length() > 0) {
					RuleCriteriaElement destFile = RuleCriteriaElement.newInstance();
					destFile.setParameter("destFile");
					destFile.setOperator(getOperator(destFileStr));
					destFile.setValue(destFileStr);
					criteria.addToElements(destFile);
				}
			}	
		}
		// The process element does not depend on the monitor type: any non-blank process name adds
		// one, for example "PAY" with the MATCHES operator.
		String processNameStr = _what.getProcess();
		
		if (processNameStr != null && processNameStr.trim().length() > 0) {
			RuleCriteriaElement processName = RuleCriteriaElement.newInstance();
			processName.setParameter("processName");
			processName.setOperator(getOperator(processNameStr));
			processName.setValue(processNameStr);
			criteria.addToElements(processName);
		}
		
		// Create rule criteria from selections
		RuleCriteriaElement returnCode = RuleCriteriaElement.newInstance();
		returnCode.setParameter("returnCode");
		
		// The returnCode element is always added and compares with "0": true gives EQUALS 0, false
		// gives NOT_EQUAL_TO 0.
		if (_when.getMonitorOnSuccessOrFailure()) {
			returnCode.setOperator(com.ibm.cc.model.generated.RuleCriteriaElement.Operator.EQUALS);
		} else {
			returnCode.setOperator(com.ibm.cc.model.generated.RuleCriteriaElement.Operator.NOT_EQUAL_TO);
		}
		String successCode = "0";
		returnCode.setValue(successCode);
		criteria.addToElements(returnCode);
		
		Rule rule = (Rule) Rule.DEFINITION.newInstance();
		rule.setName(name);
		rule.setDescription(description);
		rule.setDvg(dvg);
		rule.setEnabled(enabled);
		rule.setCriteria(criteria);
		rule.setSchedules(schedules);
		rule.setActionGroup(actionGroup);
		rule.setLinkedRuleEnabled(false);
		rule.setResolutionActionGroup(null);
		rule.setNonResolutionActionGroup(null);
		rule.setLinkedRuleCriteria(null);
		rule.setLinkedRuleTimeout(null);
		rule.setPriority(1);
		rule.setSlc(null);
		rule.setSimpleSLC(false);

		// Servers and groups are refetched before being attached to the rule.
		rule.setServers(refetchServers(servers));
		rule.setServerGroups(refetchServerGroups(serverGroups));

		rule.setStatus(com.ibm.cc.model.generated.Rule.Status.VALID);
		
		return rule;
	}

	/**
	 * Any asterisk in the value selects WILDCARD, otherwise MATCHES; callers pass only values they
	 * have already checked are non-null.
	 */
	private com.ibm.cc.model.generated.RuleCriteriaElement.Operator getOperator(String value) {
		if (value.contains("*")) {
			return com.ibm.cc.model.generated.RuleCriteriaElement.Operator.WILDCARD;
		}
		return com.ibm.cc.model.generated.RuleCriteriaElement.Operator.MATCHES;
	}
	
	/**
	 * Uses the DVG chosen on the form; if none is chosen, it takes the DVG with the smallest name
	 * among the current user's role groups. For {Beta, Alpha} this gives Alpha. Groups with a null
	 * name never replace the current pick, and a null-named first pick is never replaced. The
	 * result is null when there is no user, no role or no groups.
	 */
	private DataVisibilityGroup getDvgValue() {
		DataVisibilityGroup dvg = (DataVisibilityGroup)getValue(SLC.DATA_VISIBILITY_GROUP);
		
		if(dvg == null){
			// Determine the default DVG
			ControlCenterUser user = (ControlCenterUser)Context.currentContext().getUser();
			if(user != null && user.getRole() != null){
				Set<DataVisibilityGroup> dvgs = user.getRole().getDataVisibilityGroups();
				
				if(dvgs != null && dvgs.size() > 0){
					for (DataVisibilityGroup got: dvgs) {
						if (dvg == null) {
							dvg = got;
							continue;
						} else if (dvg.getName() != null && got.getName() != null
								&& dvg.getName().compareTo(got.getName()) > 0) {
							dvg = got;
						}
					}
				}
			}
		}
		
		return dvg;
	}
	
	/**
	 * Returns null for null input. A Set is returned as it is, so the caller shares it. Any other
	 * collection is copied into a HashSet, which collapses equal elements.
	 */
	protected <E> Set<E> toSet(Collection<E> collection) {
		Set<E> set = null;
		
		if (collection != null) {
			if (collection instanceof Set) {
				set = (Set<E>)collection;
			} else {
				set = new HashSet<E>(collection);
			}
		}
		
		return set;
	}
}
