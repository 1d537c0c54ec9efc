/*
 * Edit form for a Role. It lays out name and description, server-group and data-visibility-group
 * restriction pickers, and rows of horizontal radio-button permission fields. Each picker's value
 * listener writes straight into _roleInEdit, a working clone that setData makes from the role
 * being edited, so setData must run with a Role before any of those listeners fire. save validates
 * the clone, then compares it with the original and may show a confirmation dialog. Pressing OK
 * sets hasWarningDialogDisplayed and calls save again, and that second pass goes straight to the
 * base save.
 */
package com.ibm.cc.ui.role;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.ui.misc.field.MultiServerGroupField;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.misc.form.FormUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.ConstrainedValue;
import com.ibm.tenx.ui.BehaviorDefaults;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.form.field.MultiSelectField;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WarningDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoleForm extends CCEntityForm {
	
	private static final long serialVersionUID = 1L;
	
	private MultiServerGroupField _multiServerGroupField;
	private MultiDVGField _multiDVGField = new MultiDVGField();
	private FieldGroup permissionsGroup;
	private FieldGroup restrictionsGroup;
	/**
	 * Every field built by addRadioField is kept here so setMode can reset their margins when the
	 * form switches to EDIT.
	 */
	private List<SingleSelectField<String>> radioFields;
	private FieldGroup nodeConfigurationPermissionsGroup;
	private Label selectServerAndDvgLabel;
	private SingleSelectField<String> workspaceField;
	/**
	 * The Role passed to setData, left unchanged so showWarningDialog can compare old and new
	 * values and the cancel path can restore the original restrictions.
	 */
	private Role _origRole;
	/**
	 * Clone of _origRole that all value listeners mutate; validate and showWarningDialog read the
	 * edited state from here rather than from the form data.
	 */
	private Role _roleInEdit;
	
	/**
	 * Handshake between save and the warning dialog: true means the warnings were confirmed or
	 * there were none, so the next save call skips validation and the dialog.
	 */
	private boolean hasWarningDialogDisplayed = false; 
	/**
	 * Nothing here sets this back to false, so the calendar warning appears at most once per form
	 * instance, even after a cancel.
	 */
	private boolean hasCalendarNoneWarningDisplayed = false; 
	/**
	 * Recomputed on every showWarningDialog run; the dialog's cancel handler reads it to decide
	 * whether to restore the restriction pickers.
	 */
	private boolean hasRestrictionWarning = false;	
	private boolean hasPermissionWarning = false;
	private boolean hasAdminDownGradeWarning = false;
	/**
	 * Upper limit checked in validate; it is also passed into the error message so the text shows
	 * the same number.
	 */
	private int MAX_DVG_NUM = 1000;
	
	public RoleForm() {
		super(Role.DEFINITION);		
		
		this.radioFields = new ArrayList<SingleSelectField<String>>();
		
		//add the fields to the form
		addGroup(UIMessages.EDIT_OBJECT.args(Role.DEFINITION.getName()));
		Field<?> name = addField(Role.NAME, true);
		name.getEditor().getComponent().setTooltip(Messages.ROLE_NAME_IS_REQUIRED);
		name.setLabel(Messages.ROLE_NAME.translate() + ":");
		Field<?> description = addField(Role.DESCRIPTION, true);	
		description.getEditor().getComponent().setTooltip(Messages.ROLE_DESCRIPTION_IS_OPTIONAL);
		
		addExpandAndCollapseAllLinks();
		
		restrictionsGroup = addGroup(Messages.RESTRICTIONS, 2);
		selectServerAndDvgLabel = new Label(Messages.SELECT_THE_SERVER_GROUPS_AND_DATA_VISIBILITY_GROUPS_THIS_ROLE_CAN_ACCESS);
		selectServerAndDvgLabel.setMarginBottom(10);
		// Hidden until setMode switches to EDIT.
		selectServerAndDvgLabel.setVisible(false);
		add(selectServerAndDvgLabel);
		
		_multiServerGroupField = new MultiServerGroupField(false);
		addField(Role.SERVER_GROUPS, _multiServerGroupField);
	    _multiServerGroupField.setWidth(Extent.PCT99);
	    
	    _multiServerGroupField.addValueListener(new ValueListener() {
			
			private static final long serialVersionUID = 1L;

		    public void onValueChanged( ValueEvent e ) {
		    	// Any ArrayList is copied into a LinkedHashSet, which keeps the picker's order and
		    	// drops duplicates; a null or any other value type clears the role's server groups
		    	// to null.
		    	if(e.getValue() != null && e.getValue() instanceof ArrayList<?>) {
		    		Set<ServerGroup> serverGroupSet = new LinkedHashSet<ServerGroup>((ArrayList<ServerGroup>) e.getValue());
		    		_roleInEdit.setServerGroups(serverGroupSet);
		    	} else{
		    		_roleInEdit.setServerGroups(null);
		    	}
		    }
		}); 
		
		_multiDVGField = new MultiDVGField();
		addField(Role.DATA_VISIBILITY_GROUPS, _multiDVGField);		
	    _multiDVGField.setWidth(Extent.PCT99);
	    
	    _multiDVGField.addValueListener(new ValueListener() {
			
			private static final long serialVersionUID = 1L;

			public void onValueChanged( ValueEvent e ) {
		    	// Same conversion as the server-group listener, applied to data visibility groups.
		    	if(e.getValue() != null && e.getValue() instanceof ArrayList<?>) {
		    		Set<DataVisibilityGroup> dvgSet = new LinkedHashSet<DataVisibilityGroup>((ArrayList<DataVisibilityGroup>) e.getValue());
		    		_roleInEdit.setDataVisibilityGroups(dvgSet);
		    	} else{
		    		_roleInEdit.setDataVisibilityGroups(null);
		    	}
		    }
		});
		
		permissionsGroup = addGroup(Messages.PERMISSIONS, 1);
		// Every call passes true, so in each permission row the button for the first constrained
		// value moves to the end.
		addRadioField(Role.SERVERS,true);
		addRadioField(Role.DVGS,true);
		addRadioField(Role.PROCESSES,true);
		addRadioField(Role.ALERTS,true);		
		addRadioField(Role.CALENDARS,true);
		addRadioField(Role.SLCS,true);
		addRadioField(Role.RULES,true);
		addRadioField(Role.ACTIONS,true);
		addRadioField(Role.EMAIL_LISTS,true);
		addRadioField(Role.USER_MANAGEMENT,true);
		addRadioField(Role.ROLES,true);	
		addRadioField(Role.SCHEDULED_REPORT_GROUP,true);
		addRadioField(Role.SYSTEM_SETTINGS,true);
		addRadioField(Role.MOBILE_DEVICE,true);
		addRadioField(Role.WEB_ACCESS,true);
		addRadioField(Role.AUTO_REFRESH,true);
		addRadioField(Role.CONSOLE_TIMEOUT,true);
		addRadioField(Role.REPORTS, true);
		// The workspace choice is built by hand because it maps onto three boolean flags of the
		// role rather than onto one coded value; "none" is a local code with no Role constant
		// behind it.
		this.workspaceField = new SingleSelectField<String>(Messages.WORKSPACE, true, SingleSelectField.EditorType.RADIO_BUTTONS);
		workspaceField.addItem("none", Messages.NONE);
		workspaceField.addItem(Role.WORKSPACE_GROUP.toString(), Messages.GROUP);		
		workspaceField.addItem(Role.WORKSPACE_INDIVIDUAL.toString(), Messages.PERSONAL);
		workspaceField.addItem(Role.WORKSPACE_ADMINISTER.toString(), Messages.ADMINISTER);
		// The default is set before the listener below is attached, so this call cannot reach a
		// listener that dereferences the still-null _roleInEdit.
		workspaceField.setValue(Role.WORKSPACE_GROUP.toString());
		workspaceField.setRadioButtonPanelLayout(RadioButtonPanel.RadioButtonLayout.HORIZONTAL);
		RadioButtonPanel rbp = workspaceField.getRadioButtonPanel();
		List<RadioButton<?>> btns = rbp.getRadioButtons();
		for (int i=0;i<btns.size();i++) {
			btns.get(i).setMarginRight(150);
		}
		// The second button (Group) gets a wider gap than the loop gave it.
		btns.get(1).setMarginRight(172);
    	rbp.setMarginTop(-20);
    	rbp.setMarginLeft(300);
    	workspaceField.setWidth(900);
    	workspaceField.addStyle("ROLE_HORIZONTAL_RADIO_GROUP");
    	workspaceField.getLabelComponent(Orientation.HORIZONTAL).setMarginBottom(-10);
    	workspaceField.setMarginLeft(220);
		workspaceField.setMarginTop(-8);
		workspaceField.addValueListener(new ValueListener() {
			
			private static final long serialVersionUID = 1L;

			public void onValueChanged( ValueEvent e ) {
	    		// Exactly one of the three flags ends up true, or none of them for "none". The
	    		// permissions group summary line keyed "Workspace" is updated to match.
	    		if (e.getValue().equals("none")) {
	    			_roleInEdit.setWorkspaceAdminister(false);
		    		_roleInEdit.setWorkspaceGroup(false);
		    		_roleInEdit.setWorkspaceIndividual(false);
		    		getPermissionSummary().setSummary("Workspace", Messages.NONE);
		    	} else if (e.getValue().equals(Role.WORKSPACE_INDIVIDUAL.toString())) {
		    			_roleInEdit.setWorkspaceAdminister(false);
			    		_roleInEdit.setWorkspaceGroup(false);
			    		_roleInEdit.setWorkspaceIndividual(true);
			    		getPermissionSummary().setSummary("Workspace", Messages.PERSONAL);
		    	} else if (e.getValue().equals(Role.WORKSPACE_GROUP.toString())) {
			    		_roleInEdit.setWorkspaceAdminister(false);
			    		_roleInEdit.setWorkspaceGroup(true);
			    		_roleInEdit.setWorkspaceIndividual(false);
			    		getPermissionSummary().setSummary("Workspace", Messages.GROUP);
		    	} else if (e.getValue().equals(Role.WORKSPACE_ADMINISTER.toString())) {
			    		_roleInEdit.setWorkspaceAdminister(true);
			    		_roleInEdit.setWorkspaceGroup(false);
			    		_roleInEdit.setWorkspaceIndividual(false);
			    		getPermissionSummary().setSummary("Workspace", Messages.ADMINISTER);
		    	}
		    }
		});
		addField(workspaceField);
		
		nodeConfigurationPermissionsGroup = addGroup(Messages.NODE_CONFIGURATION_PERMISSIONS,1);
		addRadioField(Role.TEMPLATES, true);
		addRadioField(Role.NETMAP, true);
		addRadioField(Role.INITPARMS, true);	
		addRadioField(Role.USERPROXY,true);
		addRadioField(Role.FUNCTIONAL_AUTH,true);
		addRadioField(Role.SECUREPLUS, true);
	    
	    addListener(new FormUtil());	    
	    
	    // These three attributes have no field of their own; the getValue override answers them
	    // from _roleInEdit.
	    include(Role.WORKSPACE_ADMINISTER);
	    include(Role.WORKSPACE_INDIVIDUAL);
		include(Role.WORKSPACE_GROUP);
		
	}	
	
	/**
	 * Summary shown for the permissions group, updated by the workspace listener.
	 */
	private FieldGroupSummary getPermissionSummary() {
		return permissionsGroup.getSummary();
	}
	
	/**
	 * The workspace attributes return the clone's booleans, so they reflect the radio choice
	 * rather than stored data; every other attribute goes to the base form.
	 */
	@Override
	public Object getValue(Attribute attribute) {
		if (attribute.getName().equals(Role.WORKSPACE_ADMINISTER.getName())) {
			return this._roleInEdit.isWorkspaceAdminister();
		} else if (attribute.getName().equals(Role.WORKSPACE_INDIVIDUAL.getName())) {
			return this._roleInEdit.isWorkspaceIndividual();
		} else if (attribute.getName().equals(Role.WORKSPACE_GROUP.getName())) {
			return this._roleInEdit.isWorkspaceGroup();
		} else {
			return super.getValue(attribute);
		}
	}
	
	
	/**
	 * Errors are collected into one ValidationException. Two checks throw at once: editing one's
	 * own role, and a role that exceeds the current user's authority. All other failures are
	 * added, fields are marked, and the whole set is thrown at the end.
	 */
	@Override
	public void validate(FormData data) throws ValidationException {		
		ValidationException e = new ValidationException();
		ControlCenterUser user=ControlCenterUser.currentUser();
		Role curUserRole=user.getRole();
		
		
		// ----------------------------
		// fatal validation on role changing
		
		// a user cannot edit the role they have themselves
		if (_origRole != null && _origRole.isSaved()) {
			// Roles are matched by name only, and only for saved roles, so creating a new role is
			// never blocked here.
			if (curUserRole.getName().equals(_origRole.getName())) {
				Object errMsg=Messages.USER_CANNOT_EDIT_SELFS_ROLE.args(curUserRole.getName());
				e.add(new ValidationException(errMsg)); 
				throw e; // cannot edit self 
			}
		}	

		// Base field errors are kept and reported with the role-specific errors below instead of
		// ending validation early.
		try {
			super.validate(data);
    	} catch (ValidationException cause) {
    		e.add(cause);
    	}


		// ----------------------------
		// check _roleInEdit values
		
		boolean hasPermissionValationFailure = false;
		// Mobile device Manage needs Servers other than None and Alerts set to Manage. Both fields
		// can be marked, but the shared message is added once. For example, Servers None with
		// Alerts View marks both fields and adds a single exception.
		if(_roleInEdit.isMobileDeviceManage()) {
			Object errMsg=Messages.MOBILE_DEVICE_REQUIRES_SERVERSGROUPS_VIEW_ONLY_OR_MANAGE_PERMISSION_AND_ALERTS_MANAGE_PERMISSION;
			
			boolean errAdded = false;
			if(_roleInEdit.isServersNone()) {
				getField(Role.SERVERS).setError(errMsg);
				e.add(new ValidationException(errMsg));
				errAdded = true;
				hasPermissionValationFailure = true;
			}
			
			if(!_roleInEdit.isAlertsManage()) {
				getField(Role.ALERTS).setError(errMsg);
				if (!errAdded) e.add(new ValidationException(errMsg)); 
				hasPermissionValationFailure = true;
			}
			
		}
		
		// Any workspace choice other than "none" needs Reports to be set to something other than
		// None.
		if((_roleInEdit.isWorkspaceAdminister() || _roleInEdit.isWorkspaceGroup() || _roleInEdit.isWorkspaceIndividual())
				&& _roleInEdit.isReportsNone()) {
			Object errMsg=Messages.IF_YOU_SELECT_WORKSPACE__ADMINISTER_PERSONAL_OR_GROUP__THEN_YOU_MUST_SELECT_REPORTS__VIEW_OR_MANAGE;
			e.add(new ValidationException(errMsg));
			getField(Role.REPORTS).setError(errMsg);
			hasPermissionValationFailure = true;
		}
		
		// The group lists are read from the picker fields themselves rather than from _roleInEdit.
		Collection<ServerGroup> serverGroups = (Collection<ServerGroup>) this._multiServerGroupField.getValue();		
		Collection<DataVisibilityGroup> dvgs = (Collection<DataVisibilityGroup>) this._multiDVGField.getValue();
		if ((serverGroups != null && serverGroups.size() > 0) || (dvgs != null && dvgs.size() > 0)) {
			// if the user has added one or more groups to the Server Groups and/or Data Visibility Groups fields, the MANAGE value for Data Visibility Group cannot be selected.  
			if(_roleInEdit.isDvgsManage()) {	
				Object errMsg=Messages.PERMISSIONS_FOR_DATA_VISIBILITY_GROUPS_CANNOT_BE_SET_TO_MANAGE;
				e.add(new ValidationException(errMsg));
				getField(Role.DVGS).setError(errMsg);
				hasPermissionValationFailure = true;
			}
		}
		
		
		// the role being created or edited cannot exceed the permissions of the current user's role
		if(!_roleInEdit.isSubSetOf(curUserRole, true)) {
			Object errMsg=Messages.YOUR_ROLE_MUST_HAVE_MORE_AUTHORITY_THAN_THE_ROLE_BEING_UPDATED_OR_CREATED;
			e.add(new ValidationException(errMsg));
			throw e; // grant denied				
		}	
		
		// ----------------------------
		// highlight affected panel
		if(hasPermissionValationFailure) permissionsGroup.setExpanded(true, false);

				
		// ----------------------------
		// check field values
		
		// a Role may have a maximum of 1000 Data Visibility Groups assigned	
		if (dvgs != null && dvgs.size() > MAX_DVG_NUM) {
			Object errMsg=Messages.ONLY_0_DATA_VISIBILITY_GROUPS_MAY_BE_SPECIFIED.args(MAX_DVG_NUM);
			e.add(new ValidationException(errMsg));
			_multiDVGField.setError(errMsg);
			restrictionsGroup.setExpanded(true, false);
		}
		
		if(!e.isEmpty()) {
			throw e;
		}
		
	}

	/**
	 * Builds one horizontal radio row whose items are the attribute's constrained values, code
	 * paired with display text. Each row's listener writes the chosen code into _roleInEdit under
	 * the same attribute, and the row is registered both with the form and with radioFields.
	 */
	private void addRadioField(final Attribute attr,boolean changeItemSequence) {

		SingleSelectField<String> radioField = new SingleSelectField<String>(attr.getLabel(), true, SingleSelectField.EditorType.RADIO_BUTTONS);
		radioField.setName(attr.getName());
		radioField.setRadioButtonPanelLayout(RadioButtonPanel.RadioButtonLayout.HORIZONTAL);
		radioField.setDescription(null);
    	RadioButtonPanel rbp = radioField.getRadioButtonPanel();
    	
    	radioField.getLabelComponent(Orientation.HORIZONTAL).setWidth(200);
    	radioField.getLabelComponent(Orientation.HORIZONTAL).setMarginBottom(-10);
    	
    	List<ConstrainedValue> values = attr.getConstrainedValues();
    	for (int i=0;i<values.size();i++) {
	    	radioField.addItem(values.get(i).getCode(), values.get(i).getDisplay());
    	}
    	
    	// Removing the first button and adding it back puts it last. For example, values A, B, C
    	// display as B, C, A.
    	if(changeItemSequence) {
    		RadioButton<?> manageButton = rbp.getRadioButtons().get(0);
    		rbp.remove(manageButton);
    		rbp.add(manageButton);
    	}
    	
    	// The indexes below refer to the order after that reordering, because the list is fetched
    	// again here.
    	List<RadioButton<?>> btns = rbp.getRadioButtons();
    	// Per-attribute spacing for rows whose buttons would not line up with the default 150 gap.
    	if (attr.equals(Role.MOBILE_DEVICE)) {
    		btns.get(0).setMarginRight(395);
    	} else if (attr.equals(Role.TEMPLATES)) {
    		btns.get(0).setMarginLeft(217);
    		btns.get(0).setMarginRight(150);
    	} else if (attr.equals(Role.AUTO_REFRESH)) {
    		btns.get(0).setMarginRight(94);
    		btns.get(1).setMarginRight(88);
    	} else if (attr.equals(Role.CONSOLE_TIMEOUT)) {
    		btns.get(0).setMarginRight(150);
    		btns.get(1).setMarginRight(80);
    	} else if (attr.equals(Role.WEB_ACCESS)) {
    		btns.get(0).setMarginLeft(217);
    		btns.get(0).setMarginRight(164);
    	} else {
			for (int i=0;i<btns.size();i++) {
				btns.get(i).setMarginRight(150);
			}
    	}
    	
    	rbp.setMarginTop(-20);
    	rbp.setMarginLeft(300);
    	
    	radioField.addValueListener(new ValueListener() {
			
			private static final long serialVersionUID = 1L;

			public void onValueChanged( ValueEvent e ) {
		    	// The raw code is stored unchanged; validate later reads it back through the
		    	// role's boolean accessors.
		    	_roleInEdit.setValue(attr,e.getValue());
		    }
		});
    	
    	radioField.setMarginBottom(5);
		radioField.setMarginLeft(220);
		radioField.setMarginTop(-8);
    	radioField.setWidth(580);
    	radioField.addStyle("ROLE_HORIZONTAL_RADIO_GROUP");
    	
    	addField(radioField);
    	radioFields.add(radioField);
	}
	
	/**
	 * The base form receives every data object, but the edit state is only rebuilt for a Role;
	 * other data leaves the previous _origRole and _roleInEdit in place.
	 */
	@Override
	public void setData(FormData data) {
		super.setData(data);
		
		if(!(data instanceof Role)) return;
		
		this._origRole = (Role) data;
		// Cloning keeps _origRole unchanged while the listeners edit, which the warning
		// comparisons depend on.
		this._roleInEdit = (Role) this._origRole.clone();
		// When several workspace flags are set, the order Administer, Personal, Group decides
		// which radio button is shown.
		if (this._roleInEdit.isWorkspaceAdminister()) {
			workspaceField.setValue(Role.WORKSPACE_ADMINISTER.toString(), true);
		} else if (this._roleInEdit.isWorkspaceIndividual()) {
			workspaceField.setValue(Role.WORKSPACE_INDIVIDUAL.toString(), true);
		} else if (this._roleInEdit.isWorkspaceGroup()) {
			workspaceField.setValue(Role.WORKSPACE_GROUP.toString(), true);
		} else {
			workspaceField.setValue("none", true);
    	}
	}
	
	
	/**
	 * Two-pass save. On the first call it validates (errors propagate), then runs
	 * showWarningDialog. If there was nothing to warn about, the flag is already true, so it is
	 * cleared and the base save runs now. If a dialog opened, the flag is still false and this
	 * call returns without saving; the dialog's OK handler calls save again, which takes the else
	 * branch.
	 */
	@Override
	public void save() throws BaseException, ValidationException {
		if (!hasWarningDialogDisplayed) { 
	
			try {
				this.validate(getData());
				this.showWarningDialog();
				if (this.hasWarningDialogDisplayed) {
					hasWarningDialogDisplayed = false;
		    		super.save();
		    	}
			} catch (ValidationException e){
				throw e;			
			} 
			
    		
		} else {
			// warning has been shown and validated
			hasWarningDialogDisplayed = false;
    		super.save();			
		}
		
	}  
	
	
	/**
	 * Builds up to three HTML sections (restrictions, permissions, admin downgrade) from
	 * differences between _origRole and _roleInEdit. It either opens an OK/Cancel dialog or, with
	 * no warnings, sets the flag so save continues. With no role loaded it returns first, leaving
	 * the flag false, and the calling save goes no further.
	 */
	private void showWarningDialog() {
		
		if (_roleInEdit == null || _origRole == null) return;
		
		// The save action's own acknowledgement is switched off here and turned back on by the OK
		// handler or the no-warning branch. showAckManually supplies the message after a
		// dialog-driven save.
		getSaveAction().setDisplayAcknowledgement(false);
		
		this.hasRestrictionWarning = false;
		String restrictionWarningMsg = "<b>" + Messages.RESTRICTIONS.translate() + ":</b><br/><br/>";
		
		// Warns only when the edit turns a restricted role into an unrestricted one.
		if (_origRole.isRestricted() && !_roleInEdit.isRestricted()) {
			restrictionWarningMsg = restrictionWarningMsg + Messages.CHANGES_MADE_IN_RESTRICTIONS_WILL_CHANGE_THIS_ROLE_FROM_RESTRICTED_TO_UNRESTRICTED_CLICK_CANCEL_TO_RESET_RESTRICTIONS.translate();
			this.hasRestrictionWarning = true;
		}
		

		this.hasPermissionWarning = false;
		String permissionWarningMsg = "<b>" + Messages.PERMISSIONS.translate() + ":</b>";
		int warningCount = 0;
		// Applies when Calendars changes to None, or a new role has None, while Rules or SLCs
		// still grant something. It is counted in warningCount, which sizes the dialog.
		if((!_origRole.isCalendarsNone() || !_origRole.isSaved()) && _roleInEdit.isCalendarsNone() ) {
			if (!hasCalendarNoneWarningDisplayed && ( (!_roleInEdit.isRulesNone() || !_roleInEdit.isSlcsNone()) )) {
				this.hasPermissionWarning = true;
				
				permissionWarningMsg = permissionWarningMsg + "<br/><br/>";
				
				permissionWarningMsg = permissionWarningMsg + Messages.WARNING_NONE_PERMISSION_FOR_CALENDARS.translate();
				this.hasCalendarNoneWarningDisplayed = true;
				warningCount++;
			} 
		}
			
		// Maps the workspace radio codes to display messages, so the warnings can name the choice
		// being switched to.
		Map<String,Object> workspaceValueDisplayMap = new HashMap<String, Object>();
		workspaceValueDisplayMap.put("none", Messages.NONE);
		workspaceValueDisplayMap.put(Role.WORKSPACE_GROUP.toString(), Messages.GROUP);		
		workspaceValueDisplayMap.put(Role.WORKSPACE_INDIVIDUAL.toString(), Messages.PERSONAL);
		workspaceValueDisplayMap.put(Role.WORKSPACE_ADMINISTER.toString(), Messages.ADMINISTER);

		// Moving away from Group warns unless the new choice is Administer. For example, Group to
		// Personal warns and names Personal in the message.
		if (_origRole.isWorkspaceGroup() && !_roleInEdit.isWorkspaceGroup() && !_roleInEdit.isWorkspaceAdminister()) {
			permissionWarningMsg = permissionWarningMsg + "<br/><br/>";
			permissionWarningMsg = permissionWarningMsg + Messages.WARNING_GROUP_WORKSPACE_FOR_ALL_USERS_OF_THIS_ROLE_WILL_BE_DELETED_IF_YOU_PERFORM_THIS_UPDATE.args(workspaceValueDisplayMap.get(workspaceField.getValue())).translate();
			this.hasPermissionWarning = true;
			warningCount++;
		}
			
		if (_origRole.isWorkspaceIndividual() && !_roleInEdit.isWorkspaceIndividual() && !_roleInEdit.isWorkspaceAdminister()) {
			permissionWarningMsg = permissionWarningMsg + "<br/><br/>";
			permissionWarningMsg = permissionWarningMsg + Messages.WARNING_PERSONAL_WORKSPACE_FOR_ALL_USERS_OF_THIS_ROLE_WILL_BE_DELETED_IF_YOU_PERFORM_THIS_UPDATE.args(workspaceValueDisplayMap.get(workspaceField.getValue())).translate();
			this.hasPermissionWarning = true;
			warningCount++;
		}
		
		this.hasAdminDownGradeWarning = false;
		String adminWarningMsg = "<b>" + Messages.ADMIN_DOWNGRADED.translate() + "</b>";
		// Shown when a role that was an admin role would stop being one.
		if (_origRole.isRoleAdmin() && !_roleInEdit.isRoleAdmin()) {
			adminWarningMsg = adminWarningMsg + "<br/><br/>";
			adminWarningMsg = adminWarningMsg + Messages.WARNING_THIS_WILL_NO_LONGER_BE_AN_ADMIN_ROLE_IF_YOU_PERFORM_THIS_UPDATE.translate();
			this.hasAdminDownGradeWarning = true;
		}

		// Adds spacing after each section that has another section following it.
		if (this.hasPermissionWarning || this.hasAdminDownGradeWarning)
			restrictionWarningMsg = restrictionWarningMsg +"<br/><br/><br/>";
		if (this.hasAdminDownGradeWarning)
			permissionWarningMsg = permissionWarningMsg + "<br/><br/><br/>";
		
		String warningMsg = "";
		
		if (this.hasRestrictionWarning)
			warningMsg = warningMsg + restrictionWarningMsg;
		if (this.hasPermissionWarning)
			warningMsg = warningMsg + permissionWarningMsg;
		if (this.hasAdminDownGradeWarning)
			warningMsg = warningMsg + adminWarningMsg;
			
		if (warningMsg.length() > 0 ) {
			WarningDialog dialog = new WarningDialog(
					Messages.ATTENTION,
					new HTML(warningMsg),
					Buttons.OK_CANCEL);
				
				
			// OK sets the flag, re-enables the acknowledgement and calls save, which now reaches
			// the base save. It then shows the acknowledgement itself, and any failure opens an
			// ErrorDialog. Cancel restores the original restriction groups if that warning was
			// shown, then clears the flag so the next save validates again.
			dialog.addListener( new WindowListener() {
				public void windowClosed( WindowEvent e ) {
					
	
					if (!e.isCancelled()) {
						hasWarningDialogDisplayed = true;
						try {
							getSaveAction().setDisplayAcknowledgement(true);
							save();
							showAckManually();
		
						} catch (Exception ex) {
							new ErrorDialog(ex).setVisible( true );
						}
					}
					else {
						if (hasRestrictionWarning) {
							_multiServerGroupField.setValue(_origRole.getServerGroups(), true);
							_multiDVGField.setValue(_origRole.getDataVisibilityGroups(), true);
						}
						hasWarningDialogDisplayed = false;
					}
				}
				
			} );
			dialog.getContent().setPadding(10);
			dialog.setWidth(580);
			// Height grows with each section. For example, a restriction warning plus one
			// permission warning gives 60 + 160 + 70 + 70 = 360; an admin downgrade adds 130 more.
			int height = 60;
			if (hasRestrictionWarning)
				height = height + 160;
			if (hasPermissionWarning)
				height = height + 70 + (warningCount*70);
			if (hasAdminDownGradeWarning)
				height = height + 130;
				
			dialog.setHeight(height);
			dialog.setResizable(false);
			dialog.setVisible(true);
		} else {
			hasWarningDialogDisplayed = true;
			getSaveAction().setDisplayAcknowledgement(true);
			
		}
		
		
		
	}
	
	/**
	 * Reproduces the after-save acknowledgement from the page's behavior defaults, because it was
	 * switched off while the dialog-driven save ran.
	 */
	private void showAckManually(){
		BehaviorDefaults defaults = Page.currentPage().getBehaviorDefaults();
		
		//show the same ack message as Acknowledgement.show after save
		Boolean displayAcknowledgement = defaults.shouldDisplayAcknowledgementAfterSave();

		if(displayAcknowledgement) {
			Integer delay = defaults.getAcknowledgementDelay();
			Boolean waitUntilMouseMoves = defaults.shouldWaitUntilMouseMovesBeforeFadingOutAcknowledgements();

			String changesSavedText = defaults.getChangesSavedText().translate();
			Acknowledgement.show(changesSavedText, delay, waitUntilMouseMoves);
		}
	}
	
	@Override
	public void setMode(FormMode mode) {
		super.setMode( mode );
		switch( mode )
		{
			case EDIT:
				selectServerAndDvgLabel.setVisible(true);
				
				for (int i=0;i<radioFields.size();i++) {
					radioFields.get(i).setMarginTop(5);
					radioFields.get(i).setMarginLeft(0);					
				}
				
				workspaceField.getLabelComponent(Orientation.HORIZONTAL).setMarginBottom(-5);
				workspaceField.setMarginTop(0);
				workspaceField.setMarginLeft(0);
			default:
			break;
		}
	}	
	
	/**
	 * Multi-select for data visibility groups that uses a suggest box as its editor, so groups are
	 * picked by typing rather than from a full list.
	 */
	private static final class MultiDVGField extends MultiSelectField<DataVisibilityGroup> {
		
		private static final long serialVersionUID = 1L;

		private MultiDVGField() {
			super(Messages.DATA_VISIBILITY_GROUPS, false, EditorType.SUGGEST_BOX);
			setPlaceholder( Messages.TYPE_DATA_VISIBILITY_GROUP );
			setSuggestBox( new DynamicDVGSuggestBox() );
			this.addStyle("ROLE_DVGS");
			
		}
	}		
	
	/**
	 * Suggest box that offers at most 30 suggestions and matches entries with the CONTAINS
	 * similarity setting.
	 */
	private static final class DynamicDVGSuggestBox extends SuggestBox<DataVisibilityGroup> {
		
		private static final long serialVersionUID = 1L;

		private DynamicDVGSuggestBox() {
			super(true);
			this.setMaxSuggestions(30);
			this.setSimilarityAlgorithm(SimilarityAlgorithm.CONTAINS);
		}

		@Override
		public String getKey(DataVisibilityGroup dvg) {
			return dvg.getKey();
		}

		/**
		 * A missing key is rethrown as an unchecked RuntimeException, so the lookup's checked
		 * exception never reaches callers of this method.
		 */
		@Override
		public DataVisibilityGroup findByKey(String key) {
			try {
				return DataVisibilityGroup.findByKey(key);
			} catch (NoSuchObjectException e) {
				throw new RuntimeException( e );
			}
		}

		/**
		 * Queries every data visibility group whose name is not null; textEntered is not used in
		 * the query.
		 */
		protected Collection<? extends Suggestion> getSuggestions( String textEntered ) {
			List<DataVisibilityGroup> dvgs=DataVisibilityGroup.select().where(DataVisibilityGroup.NAME.isNotNull()).execute();
			return dvgs;
		}
	}
}
