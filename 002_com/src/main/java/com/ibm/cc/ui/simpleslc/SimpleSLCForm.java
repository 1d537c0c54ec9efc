/*
 * Drives a form that creates or edits an SLC through a name and description group and three
 * sub-panels for what to monitor, when, and which actions to take. The constructor takes a
 * one-time "eventInfo" map from the HTTP session. setData may swap in an SLC built from a pending
 * Request named by the session's "requestId", and it makes sure a schedule exists. validate merges
 * errors from the base form and two sub-panels. executeCreate and executeUpdate collect the panel
 * values and hand them to the simple SLC internal services; save then marks the pending request as
 * handled, and generateEmailTemplateData turns the current input into a string map.
 */
package com.ibm.cc.ui.simpleslc;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Request;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.model.generated.SimpleSLC.FileType;
import com.ibm.cc.model.generated.SimpleSLC.SubType;
import com.ibm.cc.model.generated.SimpleSLC.Type;
import com.ibm.cc.svc.simpleslc.CreateSimpleSLCInternalService;
import com.ibm.cc.svc.simpleslc.UpdateSimpleSLCInternalService;
import com.ibm.cc.svc.simpleslc.impl.SimpleSLCUtil;
import com.ibm.cc.ui.filetransfer.CompletedFileTransfersModule;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.misc.form.FormUtil;
import com.ibm.cc.ui.misc.form.SummaryUtil;
import com.ibm.cc.ui.process.CompletedProcessesModule;
import com.ibm.cc.ui.rule.RuleDvgField;
import com.ibm.cc.ui.slc.SLCUtils;
import com.ibm.cc.util.FieldUtil;
import com.ibm.cc.util.RequestUtil;
import com.ibm.cc.validator.EmailAddressFieldValidator;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.exception.BaseException;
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
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.BooleanField;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.HasValue;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;

/**
 * Each sub-panel is built in the constructor and read again by validate, executeCreate,
 * executeUpdate and generateEmailTemplateData, so they must not be replaced after construction.
 */
public class SimpleSLCForm extends CCEntityForm
{
	private static final long serialVersionUID = 1L;

	/**
	 * At most one of _admins and _adminEmail is set, by addRecipientField; both stay null when the
	 * recipient field is not shown.
	 */
	private HasValue<ControlCenterUser> _admins;
	private HasValue<String> _adminEmail;
	private WhatDoYouWantToMonitor _what;
	private WhatActionsDoYouWantTaken _actions;
	private WhenDoYouWantToMonitorIt _when;
	private BooleanField _enabled;
	/**
	 * Decides whether the data visibility group field is added and the enabled radios are visible,
	 * and whether create and update may replace the chosen group for restricted users.
	 */
	private boolean _isForMonitorThis;
	/**
	 * Null unless the form was built for monitor-this.
	 */
	private RuleDvgField _dvgField;

	/**
	 * Filled by setData from the session's "requestId"; a non-empty list makes save mark its first
	 * request as handled.
	 */
	private List<Request> requests;
	/**
	 * Stays null outside a web app context or when the session holds no "eventInfo"; cancel reads
	 * its "monitorType" key and setData uses it to generate the name.
	 */
	private Map<String, String> eventInfo = null;
	
	
	
	public SimpleSLCForm()
	{
		// Plain style, default actions, monitor-this on, no recipient field, full function shown.
		this(Form.FormStyle.PLAIN, Form.Actions.DEFAULT, true, false, true);
	}

	@SuppressWarnings("unchecked")
	public SimpleSLCForm(Form.FormStyle style, Form.Actions actions, boolean isForMonitorThis, boolean showEmailRecipient, boolean showFullFunction)
	{
		super(SLC.DEFINITION, style, actions);

		_isForMonitorThis = isForMonitorThis;

		// The session is only touched when the current context is a web app context.
		if (WebAppContext.currentContext() instanceof WebAppContext)
		{
			HttpSession session = WebAppContext.currentWebAppContext().getRequest().getSession();
			eventInfo = (Map<String, String>) session.getAttribute("eventInfo");
			// Removed right after reading so the event info is used by this form only and not by a
			// later one.
			session.removeAttribute("eventInfo");
		}

		// Two-column main group; setData(FormData, Component) clears its title after each binding.
		addGroup(UIMessages.EDIT_OBJECT.args(SLC.DEFINITION.getName()), 2);
		if (showEmailRecipient)
		{
			addRecipientField();
		}
		Field<?> name = addField(SLC.NAME, true);
		name.getEditor().getComponent().setTooltip(Messages.SLC_NAME_IS_REQUIRED);
		Field<?> description = addField(SLC.DESCRIPTION, true);
		description.getEditor().getComponent().setTooltip(Messages.SLC_DESCRIPTION_IS_OPTIONAL);


		if (isForMonitorThis)
		{
			_dvgField = new RuleDvgField(SLC.DATA_VISIBILITY_GROUP);
			_dvgField.setLabel(SimpleSLCUtil.capitalizeFirstLetter(Messages.DATA_VISIBILITY_GROUP.translate()) + ":");
			HoverHelpIcon icon = new HoverHelpIcon(Messages.DVG_HELP_CONTENT);
			icon.getMouseoverPanel().setWidth(550);
			_dvgField.setEditorTrailer(icon);
			addField(SLC.DATA_VISIBILITY_GROUP, _dvgField);
		}

		// Created directly rather than via addField, so its value is read and set by hand in
		// setData, executeCreate and executeUpdate.
		_enabled = (BooleanField)  SLC.ENABLED.createField(FieldType.RADIO_BUTTONS);
		FieldUtil.customizeEnableButton(_enabled);
		if (!isForMonitorThis)
			_enabled.setVisible(false);

		// Pulled left until setMode switches to EDIT, which resets the margin to 0.
		_enabled.setMarginLeft(-900);
		addExpandAndCollapseAllLinks();	

		_what = new WhatDoYouWantToMonitor(eventInfo);
		addGroup(null, _what);
		// The when-panel takes the type and subtype fields from _what, so _what must be built
		// first.
		_when = new WhenDoYouWantToMonitorIt(this, _what.getSubTypeField(), _what.getTypeField(), true, showFullFunction);
		addGroup(null, _when);
		_actions = new WhatActionsDoYouWantTaken(this, true);
		addGroup(null, _actions);

		FormUtil formUtil = new FormUtil(_enabled);
		formUtil.setEntityName(SimpleSLC.DEFINITION.getName());
		addListener(formUtil);

	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void addRecipientField()
	{
		// Admins with a non-blank email fill a list box; if there are none, or none has an email,
		// a free-text field with an email validator is used instead. Example: two admins, one with
		// email "  " and one with an address, gives a list with a single entry.
		List<ControlCenterUser> users = ControlCenterUser.getAdmins();
		boolean addSelection = false;

		if (users != null && !users.isEmpty())
		{
			SingleSelectField<ControlCenterUser> ccUsers = new SingleSelectField<ControlCenterUser>(Messages.RECIPIENT.translate(), true, SingleSelectField.EditorType.LIST_BOX);
			ccUsers.setDescription(Messages.ADMIN_EMAIL_SELECTION.translate());
			ccUsers.setWidth(Extent.PCT33);
			for (ControlCenterUser user : users)
			{
				String email = user.getEmailAddress();
				if (email != null && email.trim().length() > 0)
				{
					ccUsers.addItem(user, user.getDisplayName() + " <" + user.getEmailAddress() + ">");
					addSelection = true;
				}
			}

			ccUsers.setPaddingRight(20);
			if (addSelection)
			{
				_admins = ccUsers;
				add(ccUsers);
			}
		}

		if (!addSelection)
		{
			StringField box = new StringField(Messages.RECIPIENT.translate(), true, 100, StringField.EditorType.TEXT_BOX);
			box.setPlaceholder(Messages.ENTER_THE_EMAIL_ADDRESS.translate());
			box.setDescription(Messages.ADMIN_EMAIL_NOT_ENTERED.translate());
			box.setWidth(Extent.PCT33);
			box.setValidateOnValueChanged(true);
			box.addValidator(new EmailAddressFieldValidator());
			// Raw cast so the string field can be kept as a HasValue<String>.
			_adminEmail = (HasValue) box;
			add(box);
		}

	}

	@Override
	public void cancel() throws BaseException
	{
		// Before the base cancel, returns to the module the event came from: the PROCESS code
		// opens completed processes and any other monitor type opens completed file transfers.
		if (eventInfo!= null && eventInfo.containsKey("monitorType"))
		{
			if (com.ibm.cc.model.generated.SimpleSLC.Type.PROCESS.getCode().equals(eventInfo.get("monitorType")))
			{
				Module module = Application.currentApplication().getModule(CompletedProcessesModule.class);
				module.select();
			}
			else 
			{
				Module module = Application.currentApplication().getModule(CompletedFileTransfersModule.class);
				module.select();
			}
		}
		super.cancel();   
	}

	@SuppressWarnings("unchecked")
	public void setData(FormData data)
	{
		// The generated name applies to the incoming SLC; if a pending request is found below, slc
		// is replaced by the request's SLC and that name is not kept.
		SLC slc = (SLC) data;
		if (eventInfo!= null && !eventInfo.isEmpty())
		{
			slc.setName(SLCUtils.generateMonitorThisName(eventInfo));
		}

		if (WebAppContext.currentContext() instanceof WebAppContext)
		{
			HttpSession session = WebAppContext.currentWebAppContext().getRequest().getSession();
			String requestId = (String) session.getAttribute("requestId");
			if (requestId != null)
			{
				// The session holds the id as a String, so it is parsed to an Integer for the
				// query.
				requests = Request.select().where(Request.ID.isEqualTo(Integer.valueOf(requestId))).execute();
			}

			if (requests!= null && requests.size() > 0)
			{
				slc = (SLC) RequestUtil.getSLC(requests.get(0));
				if (slc.getDataVisibilityGroup() != null)
				{
					ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
					// A restricted user keeps the request's group only if their role has a group
					// with the same name; otherwise it is cleared.
					if (currentUser != null && currentUser.isDvgRestricted())
					{
						boolean hasDvgPermission = false;
						Set<DataVisibilityGroup> dvgs = currentUser.getRole().getDataVisibilityGroups();
						if (dvgs != null && dvgs.size() > 0)
						{
							for (DataVisibilityGroup dvg : dvgs)
							{
								if (slc.getDataVisibilityGroup().getName().equals(dvg.getName()))
								{
									hasDvgPermission = true;
									break;
								}
							}
						}
						if (!hasDvgPermission)
						{
							slc.setDataVisibilityGroup(null);
						}
					}
					if (slc.getDataVisibilityGroup() != null)
					{
						// Looks up the stored group by name and uses it in place of the one the
						// request carried.
						slc.setDataVisibilityGroup(DataVisibilityGroup.findByName(slc.getDataVisibilityGroup().getName()));
					}
				}
				_when.setIsMonitorthisRequest(true);
				_actions.setIsMonitorthisRequest(true);
			}
			// Consumed once, like eventInfo.
			session.removeAttribute("requestId");
		}


		Set<Schedule> schedules = slc.getSchedules();
		Schedule schedule = null;

		_enabled.setValue(slc.isEnabled());	

		// The first schedule in the set is used. If there is none, a new repeating calendar
		// schedule starting now is attached, so the when-panel binding in setData(FormData,
		// Component) finds a schedule to use.
		if (schedules != null && !schedules.isEmpty())
		{	
			schedule = schedules.iterator().next();
		}
		else //no schedule yet, create a new one
		{
			schedule = Schedule.newInstance();
			schedule.setType(com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT);
			Calendar calendar = schedule.getCalendar();
			if (calendar == null)
			{
				calendar = Calendar.newInstance();
				calendar.setStartDate(new Date());
				schedule.setCalendar(calendar);
			}
			slc.addToSchedules(schedule);
		}
		super.setData(slc);
	}

	/**
	 * Called per child component: the when-panel is bound to the SLC's first schedule instead of
	 * the SLC. The DVG field gets an unsaved group named "Global" when the SLC has none.
	 */
	protected void setData(FormData data, Component parent)
	{

		if (parent instanceof WhenDoYouWantToMonitorIt)
		{
			SLC slc = (SLC)data;
			Set<Schedule> schedules = slc.getSchedules();
			Schedule schedule = schedules.iterator().next();
			data = schedule;
		}

		if (parent instanceof RuleDvgField)
		{
			SLC slc = (SLC)data;
			if (slc.getDataVisibilityGroup() == null)
			{
				DataVisibilityGroup dvg = DataVisibilityGroup.newInstance();
				dvg.setName("Global");
				_dvgField.setValue(dvg);
			}
		}
		super.setData(data, parent);

		FieldGroup mainGroup = (FieldGroup) getGroups().get(0);
		mainGroup.setTitle(null);
	}

	/**
	 * super.save runs first so the SLC has an id. The request is then refetched, set to HANDLED
	 * with that id, and committed in the current persistence session.
	 */
	public void save() throws BaseException, ValidationException
	{
		super.save();

		if (requests	!= null && requests.size() > 0)
		{
			PersistenceSession ps = PersistenceSession.currentSession(); 
			Request req = requests.get(0).refetch(false);
			req.setStatus(com.ibm.cc.model.generated.Request.Status.HANDLED );
			req.setEntityId(((SLC) getData()).getId().intValue());

			ps.saveOrUpdate(req);
			ps.commit();
		}


	}

	public void setMode(FormMode mode)
	{
		super.setMode(mode);
		_enabled.setMode(mode);

		// Assumes the enabled field's composite root is a Grid; column 0 is collapsed and column 1
		// set to 700.
		Grid internalGrid = (Grid) _enabled.getCompositeRoot();
		internalGrid.setColumnWidth(0, 0);
		internalGrid.setColumnWidth(1,  700);

		// Edit mode undoes the negative margin from the constructor and moves focus to the name.
		if (mode == FormMode.EDIT)
		{
			_enabled.setMarginLeft(0);
			Field name = this.getField(SLC.NAME);
			name.getEditor().getComponent().focus();
		}
	}

	/**
	 * Gathers every problem into one exception and throws only if it has causes. From the base
	 * form, causes whose first reason is the required-value message are dropped. Example: an empty
	 * name yields only that reason and is ignored, while any other base cause is kept. The when
	 * and action panels are then validated with the name field.
	 */
	public void validate(FormData data) throws ValidationException
	{
		ValidationException e = new ValidationException();



		try
		{
			super.validate(data);
		}
		catch (ValidationException cause)
		{
			//Keep only the causes that are not about a missing required value
			ValidationException exceptions = new ValidationException();
			for (ValidationException exception: cause.getCauses())
			{
				if (exception!=null && exception.getReasons().size() > 0
						&& !exception.getReasons().get(0).equals(UIMessages.REQUIRED_VALUE_IS_MISSING.translate()))
				{
					exceptions.add(exception);
				}
			}
			if (exceptions.getCauses().size() > 0)
			{
				e.add(exceptions);
			}

		}

		//Validate When Do You Want To Monitor It Form
		try
		{
			_when.validate(this.getField(SLC.NAME));
		}
		catch (ValidationException cause)
		{
			e.add(cause);	
		}

		//Validate What Actions Do You Want Taken Form
		try
		{
			_actions.validate(this.getField(SLC.NAME));
		}
		catch (ValidationException cause)
		{
			e.add(cause);
		}
		if (!e.isEmpty())
		{
			throw e;
		}
	}


	/**
	 * The svc argument is not used; the SimpleSLC create service does the work and the stored SLC
	 * is returned by its id.
	 */
	protected Entity executeCreate(CreateService<Entity> svc) throws BaseException
	{	
		// Get user input 

		String name = getString(SLC.NAME);
		String description = getString (SLC.DESCRIPTION);
		boolean enabled = (Boolean) _enabled.getValue();
		DataVisibilityGroup dvg  = (DataVisibilityGroup)getValue(SLC.DATA_VISIBILITY_GROUP);        

		//if form is not for monitor this and the user is dvg restricted, use the first dvg by name

		if (!_isForMonitorThis && ControlCenterUser.currentUser().isDvgRestricted())
		{
			List<DataVisibilityGroup> dvgs = DataVisibilityGroup.select().orderBy(DataVisibilityGroup.NAME).execute();
			if (dvgs !=null && dvgs.size() > 0)
			{
				dvg = dvgs.get(0);
			}
		}

		// Each boolean from _what picks one of two codes: file transfer or process, source or
		// destination.
		Type type =  _what.isFileTransfer() ? Type.FILE_TRANSFER : Type.PROCESS;
		FileType fileType = _what.isSourceFile() ? FileType.SOURCE : FileType.DESTINATION;
		SubType subType = _when.getSubType();
		String process = _what.getProcess();		
		String source = _what.getSourceFile();
		String file = _what.getFile();
		String submitter = _what.getSubmitter();
		String remoteServer = _what.getRemoteServer();
		Collection<ServerGroup> serverGroups = _what.getServerGroups();
		Collection<Server> servers = _what.getServers();
		Schedule schedule = _when.getSchedule();

		// use the user's preferred time zone for the schedule
		TimeZone userPreferedTimeZone = Context.currentContext().getTimeZone();
		// The schedule's time zone is set to the current context's zone id before it is passed to
		// the service.
		schedule.setTimeZone(userPreferedTimeZone.getID());

		ActionGroup actionGroup = _actions.getActionGroup();

		SimpleSLC simpleSLC = null;

		CreateSimpleSLCInternalService simpleSvc = (CreateSimpleSLCInternalService) CreateSimpleSLCInternalService.FACTORY.newInstance();
		// Servers and groups are refetched before being passed on.
		simpleSLC = simpleSvc.create(name, description, enabled, dvg, type.getCode(), fileType.getCode(), subType.getCode(),process, source, file, submitter, remoteServer, refetchServerGroups(serverGroups), refetchServers(servers), schedule, actionGroup, true);
		return SLC.findByKey(simpleSLC.getId());
	}

	/**
	 * The entity is wrapped in a SimpleSLC, and the version is passed as null. The name is not
	 * read from the form, so only the other values are sent to the update service.
	 */
	protected void executeUpdate(UpdateService<Entity> svc, Entity entity) throws BaseException
	{	
		SLC slc = (SLC) entity;            
		SimpleSLC simpleSLC = new SimpleSLC(slc);
		Integer version = null;
		String description = getString (SLC.DESCRIPTION);
		boolean enabled = (Boolean) _enabled.getValue();
		DataVisibilityGroup dvg  = (DataVisibilityGroup)getValue(SLC.DATA_VISIBILITY_GROUP);        
		// Same override as in executeCreate: restricted users on a non-monitor-this form get the
		// first group by name.
		if (!_isForMonitorThis && ControlCenterUser.currentUser().isDvgRestricted())
		{
			List<DataVisibilityGroup> dvgs = DataVisibilityGroup.select().orderBy(DataVisibilityGroup.NAME).execute();
			if (dvgs !=null && dvgs.size() > 0)
			{
				dvg = dvgs.get(0);
			}
		}


		Type type =  _what.isFileTransfer() ? Type.FILE_TRANSFER : Type.PROCESS;
		FileType fileType = _what.isSourceFile() ? FileType.SOURCE : FileType.DESTINATION;
		SubType subType = _when.getSubType();
		String process = _what.getProcess();		 
		String source = _what.getSourceFile();
		String file = _what.getFile();
		String submitter = _what.getSubmitter();
		String remoteServer = _what.getRemoteServer();

		Collection<ServerGroup> serverGroups = _what.getServerGroups();
		Collection<Server> servers = _what.getServers();
		Schedule schedule = _when.getSchedule();
		ActionGroup actionGroup = _actions.getActionGroup();
		UpdateSimpleSLCInternalService simpleSvc = (UpdateSimpleSLCInternalService) UpdateSimpleSLCInternalService.FACTORY.newInstance();
		simpleSvc.update(simpleSLC, version, description, enabled, dvg, type.getCode(), fileType.getCode(), subType.getCode(),process, source, file, submitter, remoteServer, refetchServerGroups(serverGroups), refetchServers(servers), schedule, actionGroup, true);
	}
	
	/**
	 * Builds a string map of the current input. Keys appear only for values that are present and
	 * non-empty; the action entries are added last.
	 */
	public Map<String, String> generateEmailTemplateData()
	{
		Map<String, String> map = new HashMap<String, String>();

		// email recipients 
		try 
		{
			// A ValidationException from either getValue is caught below and leaves out
			// "recipients"; if both fields were set, _adminEmail would win because it is written
			// second.
			if (_admins != null && _admins.getValue() != null)		
			{
				ControlCenterUser user = (ControlCenterUser) _admins.getValue();
				map.put("recipients", user.getEmailAddress());
			}
			
			if (_adminEmail != null && _adminEmail.getValue() != null)		
			{
				map.put("recipients", _adminEmail.getValue());
			}
		}
		catch (ValidationException e)
		{

		}

		// question type
		Field<String> type = _what.getTypeField();
		if (type != null && type.getValue() != null)
		{
			// The raw type code is mapped to its display text.
			map.put("questionType", SimpleSLC.parseType(type.getValue()).getDisplay());
		}

		// name
		String name = getString(SLC.NAME);
		if (isNotBlank(name))
		{
			map.put("name", name);
		}
		
		//description
		String description = getString(SLC.DESCRIPTION);
		if (isNotBlank(description))
		{
			map.put("description", description);
		}

		// process name
		String process = _what.getProcess();
		if (isNotBlank(process))
		{
			map.put("process", getSummaryValue(SimpleSLC.PROCESS, process));
		}

		// file to monitor 
		String destFile = _what.getFile();
		if (isNotBlank(destFile))
		{
			map.put("destFile", getSummaryValue(SimpleSLC.FILE, destFile));
		}

		//submitter
		String submitter = _what.getSubmitter();
		if (isNotBlank(submitter))
		{
			map.put("submitterId", getSummaryValue(SimpleSLC.SUBMITTER, submitter));
		}

		// remote node name
		String remoteServer = _what.getRemoteServer();
		if (isNotBlank(remoteServer))
		{
			map.put("remoteNode", getSummaryValue(SimpleSLC.REMOTE_SERVER, remoteServer));
		}

		// node
		Collection<Server> servers = _what.getServers();
		Collection<ServerGroup> serverGroups = _what.getServerGroups();


		// Names are joined with a trailing comma that is cut off below. Example: servers "A", "B"
		// and group "G" give "A,B,G,", stored as the SERVER message, a space, then "A,B,G".
		StringBuilder builder = new StringBuilder();
		for (Server server : servers)
		{
			builder.append(server.getName() + ",");
		}

		for (ServerGroup serverGroup : serverGroups)
		{
			builder.append(serverGroup.getName() + ",");
		}

		String server = builder.toString();

		if (isNotBlank(server))
		{
			map.put("nodeId", Messages.SERVER.translate() + " " + server.substring(0, server.length() - 1));
		}

		// when 
		try
		{
			Schedule schedule = _when.getSchedule();
			if (schedule != null )
			{
				map.put("schedule", _when.getScheduleSummary(schedule.getType()));
			}

			// With no unsaved action group, the map is returned without action keys.
			ActionGroup actionGroup = _actions.getUnsavedActionGroup();

			if (actionGroup == null)
			{
				return map;
			}
			//existing action group
			if (!actionGroup.isSimpleSLC())
			{
				map.put("existAction", actionGroup.getName());
			}
			else 
			{
				for (Action action : actionGroup.getActions())
				{
					List<SummaryUtil.SummaryItem> items = action.getSummaryItems();
					StringBuffer buffer = new StringBuffer();
					boolean first = true;
					for (SummaryUtil.SummaryItem item : items)
					{
						if (first)
						{
							first = false;
						}
						else
						{
							buffer.append("<br>");
						}
						buffer.append(item.getKey() + " "+item.getValue());
					}

					map.put(action.getType(), buffer.toString());
				}
			}
		}
		catch (BaseException e)
		{
			// On a BaseException the trace is printed and the map is returned with whatever was
			// gathered so far.
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * Gives the attribute label, a space, then the value.
	 */
	private String getSummaryValue(Attribute field, String value)
	{
		StringBuffer buffer = new StringBuffer ();
		buffer.append(field.getLabel());
		buffer.append(" ");
		buffer.append(value);
		return buffer.toString();
	}

	private boolean isNotBlank(String str)
	{
		// Only null and "" count as blank; "  " passes, unlike the trimmed email check in
		// addRecipientField.
		return str !=null && str.length() > 0;
	}

	/**
	 * Each server is refetched with refetch(false) into a HashSet, so duplicates collapse by
	 * equals; an empty collection gives an empty set.
	 */
	protected Set<Server> refetchServers(Collection<Server> servers)
	{
		Set<Server> refetchData = new HashSet<Server>();
		for (Server server : servers)
		{
			refetchData.add(server.refetch(false));
		}
		return refetchData;
	}

	/**
	 * Same as refetchServers, for server groups.
	 */
	protected Set<ServerGroup> refetchServerGroups(Collection<ServerGroup> serverGroups)
	{
		Set<ServerGroup> refetchData = new HashSet<ServerGroup>();
		for (ServerGroup serverGroup : serverGroups)
		{
			refetchData.add(serverGroup.refetch(false));
		}

		return refetchData;
	}


}
