/*
 * Builds the permissions field group for an email list, action group, schedule or calendar: an
 * optional radio choice between all users and only editors, plus a checkbox list of roles that may
 * edit the entity. The constructor reads the current user's role once into _userRole. onDataSet
 * runs each time the form gets an entity and rebuilds the role checkboxes from the user's allowed
 * roles merged with the entity's saved roles, locking the ones that must stay selected. Each
 * change to the role field rebuilds the group summary, a line of bold, escaped role names; the
 * label helpers pick their text from _entityDefn.
 */
package com.ibm.cc.ui.role;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.EmailList;
import com.ibm.cc.ui.misc.field.EntityFieldGroup;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.field.CheckBoxPanel;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.form.field.MultiSelectField;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.WarningDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RolesGroup extends EntityFieldGroup {

	private static final long serialVersionUID = 1L;

	/**
	 * Present only when the constructor receives a visibility attribute; value 0 is the all-users
	 * item and value 1 the editors-only item.
	 */
	private SingleSelectField<Integer> _vis;

	private MultiSelectField<Role> _multiRoleField;

	/**
	 * Role of the logged-in user, read once in the constructor; restricted users get this role
	 * preselected and locked.
	 */
	private Role _userRole;

	private EntityDefinition _entityDefn;

	/**
	 * Entity most recently handed to onDataSet; the visibility listener reads it to decide whether
	 * a warning is needed.
	 */
	private Entity _entity;
	
	public RolesGroup(EntityDefinition entityDefn, Attribute rolesAttribute, Attribute visibilityAttribute) {
		super(Messages.PERMISSIONS, 1);

		// Must be assigned before the label helpers below run, since each of them branches on
		// _entityDefn and throws for a definition other than the four it knows.
		_entityDefn = entityDefn;
		
		// The visibility radio field exists only when a visibility attribute is passed. onDataSet
		// skips the visibility checks when _vis is absent.
		if (visibilityAttribute != null) {
			_vis = new SingleSelectField<Integer>(getVisibilityLabel(), false, SingleSelectField.EditorType.RADIO_BUTTONS);
			_vis.setLabelTrailer(new HoverHelpIcon(Icon.questionMark(), Messages.ADMINISTRATORS_THAT_DO_NOT_HAVE_DVG_OR_SERVER_RESTRICTIONS_ARE_ALWAYS_EDITORS));
			_vis.addItem(Integer.valueOf(0), EmailList.Visibility.ALL_USERS.getDisplay());
			_vis.addItem(Integer.valueOf(1), getVisibilityEditText());
			addField(visibilityAttribute, _vis);
			// Choosing all users (0) for an entity already in use shows a warning; cancelling it
			// sets the choice back to 1, the editors-only item.
			_vis.addValueListener(new ValueListener() {
				@Override
				public void onValueChanged(ValueEvent e) {
					if (e.getValue().equals(0) && ValidateUtil.isEntityInUse(_entity)) {
						WarningDialog dialog = new WarningDialog(Messages.CHANGING_VISIBILITY.translate(),
								Messages.CHANGING_TO_ALL_USERS.args(getVisibilityEditText()), Buttons.OK_CANCEL);
						dialog.addListener(new WindowListener() {
							@Override
							public void windowClosed(WindowEvent e) {
								if (e.isCancelled()) {
									_vis.setValue(Integer.valueOf(1), true);
								}
							}
						});
						dialog.setVisible(true);
					}
				}
			});
		}
		
		ControlCenterUser user = (ControlCenterUser) Context.currentContext().getUser();
		user = (ControlCenterUser) user.refetch(false);
		// _userRole comes from the reloaded user object, not from the one the context returned.
		_userRole = user.getRole();

		_multiRoleField = new MultiSelectField<Role>(getSelectRoleLabel(), false, MultiSelectField.EditorType.CHECKBOX);
		_multiRoleField.setCheckBoxLayout(3, Grid.Orientation.DOWN_THEN_ACROSS);
		_multiRoleField.setDescription(Messages.SELECT_THE_ROLES_THAT_CAN_EDIT_THIS_EMAIL_LIST);
		_multiRoleField.setPlaceholder(Messages.SELECT_ROLES);
		_multiRoleField.setDescription(null);
		_multiRoleField.addValueListener(getRoleSummaryListener());
		// The role field is kept out of the default summary and given its own summarizer, which
		// yields nothing when the field has no value and otherwise the HTML built by
		// createRoleSummary.
		getSummary().exclude(_multiRoleField);
		getSummary().setSummarizer(_multiRoleField, new FieldGroupSummary.FieldSummarizer() {
			@Override
			public Object getSummary(Form form, FieldGroup group, Field<Object> field) {
				if (field.getValue() == null) {
					return null;
				}
				return createRoleSummary();
			}
		});
		
		addField(rolesAttribute, _multiRoleField);
	}

	/**
	 * Each change to the role checkboxes pushes a fresh summary, so the summary follows the
	 * selection while the user clicks.
	 */
	private ValueListener getRoleSummaryListener() {
		return new ValueListener() {
			public void onValueChanged(ValueEvent e) {
				updateSummary();
			}
		};
	}

	public Collection<Role> getRoles() {
		return _multiRoleField.getValue();
	}

	@Override
	public void onDataSet(FormEvent e) {
		super.onDataSet(e);

		Form form = (Form) e.getSource();

		Entity entity = (Entity) form.getData();
		_entity = entity;

		// An in-use entity already visible to all users cannot be narrowed: the editors-only item
		// (1) is disabled, leaving all users as the only choice.
		if (_vis != null && ValidateUtil.isEntityInUse(entity) && ((Integer)_vis.getValue()).intValue() == 0) {
			_vis.setEnabled(Integer.valueOf(1), false);
		}

		Collection<Role> selectedRoles = getSelectedRoles(entity);

		// sort selected roles with unselected roles
		List<Role> roleList = getSortedRoleList(selectedRoles);

		// One extra slot is counted for the Select All option, then size is the ceiling of slots
		// over maxColumns; for example 9 roles give 10 slots, 10 / 4 = 2 with remainder 2, so size
		// becomes 3 and the options fill down three at a time.
		int maxColumns = 4;
		int numRoles = roleList.size();
		numRoles++; // for Select All Roles option
		int size = numRoles / maxColumns;

		if (numRoles % maxColumns != 0) {
			size++;
		}
		_multiRoleField.setCheckBoxLayout(size, Grid.Orientation.DOWN_THEN_ACROSS); 

		// Items from the previously set entity are cleared before the current list is added, so
		// roles never pile up across onDataSet calls.
		_multiRoleField.removeAllItems();

		if (null != roleList) {
			// With no roles listed there is nothing to select, so the Select All option is hidden.
			if (roleList.size() == 0) {
				_multiRoleField.setShowSelectAll(false);
			}
			if (roleList.size() == 1 && null != selectedRoles && selectedRoles.contains(_userRole)) {
				// no permission role exist for the user (treat as editor)
				_multiRoleField.setShowSelectAll(false);
			}
		}

		for (Role role : roleList) {
			_multiRoleField.addItem(role, role.getName());
			// The lock below applies only when the visibility field exists and holds the
			// editors-only code; otherwise selected roles stay editable even on an in-use entity.
			if (ValidateUtil.isEntityInUse(entity) && null != selectedRoles && selectedRoles.contains(role) && 
					_vis != null && _vis.getValue() == EmailList.Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_EMAIL_LIST.getCode()) {
				// once the entity is in use, its selected roles are not allowed to deselect
				_multiRoleField.setEditable(role, false);
			}
		}

		if (_userRole.isRestricted() && null != selectedRoles && selectedRoles.contains(_userRole)) {
			// user can not deselect its own role if it is restricted
			_multiRoleField.setEditable(_userRole, false);
		}

		// The selection is set after all items are added and the locks applied, so each selected
		// role matches an existing checkbox.
		_multiRoleField.setValue(selectedRoles);

		// Each of the maxColumns columns gets an equal share of the width, 100 / 4 = 25 percent.
		CheckBoxPanel<?> cbxPanel = (CheckBoxPanel) _multiRoleField.getEditor().getComponent();
		Extent pct = Extent.pct(100 / maxColumns);
		for (int i = 0; i < maxColumns; i++) {
			cbxPanel.setColumnWidth(i, pct);
		}

		// The summary is refreshed after setValue so it shows the new entity's roles.
		updateSummary();
	}

	private void updateSummary() {
		getSummary().setSummary(_multiRoleField, createRoleSummary());
	}

	/**
	 * Produces the role label followed by the selected role names, each in bold tags and separated
	 * by commas; for roles A and B the text reads the label, then bold A, a comma, then bold B.
	 */
	private HTML createRoleSummary() {
		Collection<Role> roleList = _multiRoleField.getValue();

		if (!roleList.isEmpty()) {
			// Names are sorted by Role's natural ordering before they are appended.
			Collections.sort((List<Role>) roleList);
		}

		StringBuffer summaryBuffer = new StringBuffer();

		summaryBuffer.append(getSelectRoleLabel().translate() + " ");
		boolean isFirst = true;
		for (Role role : roleList) {
			if (isFirst) {
				isFirst = false;
			} else {
				summaryBuffer.append(",");
			}
			// Role names are escaped because the summary is set as HTML; a name such as R&D
			// becomes R&amp;D and shows as written.
			summaryBuffer.append("<b> " + escapeHtml(role.getName()) + "</b>");
		}

		HTML html = new HTML();
		html.setText(summaryBuffer);

		return html;
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies every other character; a
	 * null argument becomes the text "null" through String.valueOf.
	 */
	private static String escapeHtml(String text) {
		String value = String.valueOf(text);
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Starts from the current user's allowed roles, appends each selected role not already present
	 * (by equals, through contains), then sorts by Role's natural order, so a saved role the user
	 * cannot pick still appears as a checkbox.
	 */
	private static List<Role> getSortedRoleList(Collection<Role> selectedRoles) {
		ControlCenterUser user = ControlCenterUser.currentUser();
		List<Role> roles = new ArrayList<Role>(user.getAllowedRoles());
		if (selectedRoles != null && !selectedRoles.isEmpty()) {
			for (Role selectedRole : selectedRoles) {
				// add all selectedRoles to the list (except those already added)
				// (add old roles even if they don't exist any longer)
				// (also, user may not have permission to see an old role)
				if (!roles.contains(selectedRole)) {
					roles.add(selectedRole);
				}
			}
		}

		Collections.sort(roles);
		return roles;
	}

	/**
	 * Reads the role collection from whichever of the four supported entity types is given; for
	 * any other type selectedRoles stays null.
	 */
	private Collection<Role> getSelectedRoles(Entity entity) {
		Collection<Role> selectedRoles = null;
		
		if (entity instanceof Schedule) {
			Schedule sch = (Schedule) entity;
			selectedRoles = sch.getRoles();
		}

		if (entity instanceof Calendar) {
			Calendar cal = (Calendar) entity;
			selectedRoles = cal.getRoles();
		}

		if (entity instanceof com.ibm.cc.model.EmailList) {
			com.ibm.cc.model.EmailList el = (com.ibm.cc.model.EmailList) entity;
			selectedRoles = el.getRoles();
		}
		if (entity instanceof ActionGroup) {
			ActionGroup el = (ActionGroup) entity;
			selectedRoles = el.getRoles();
		}

		if (_userRole.isRestricted() && !entity.isSaved()
				&& !selectedRoles.contains(_userRole)) {
			// if the user is restricted and the entity is not saved yet,
			// select the user's role in the UI
			selectedRoles.add(_userRole);
		}

		return selectedRoles;
	}
	
	/**
	 * Picks the role field label for the entity definition; the constructor always calls it, so
	 * RolesGroup works only with these four definitions.
	 */
	private Message getSelectRoleLabel() {
        if (_entityDefn == com.ibm.cc.model.EmailList.DEFINITION) {
            return Messages.ROLES_THAT_CAN_EDIT_THIS_LIST;
        }
        if (_entityDefn == ActionGroup.DEFINITION) {
            return Messages.ROLES_THAT_CAN_EDIT_THIS_ACTION;
        }
        if (_entityDefn == Schedule.DEFINITION) {
            return Messages.ROLES_THAT_CAN_EDIT_THIS_SCHEDULE;
        }
        if (_entityDefn == Calendar.DEFINITION) {
            return Messages.ROLES_THAT_CAN_EDIT_THIS_CALENDAR;
        }
        throw new BaseRuntimeException("Unexpected entity type: " + _entityDefn);
	}

    /**
     * Returns the display text of the editors-only visibility choice for the entity type; it
     * labels radio item 1 and fills the warning message.
     */
    private String getVisibilityEditText() {
        if (_entityDefn == com.ibm.cc.model.EmailList.DEFINITION) {
            return EmailList.Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_EMAIL_LIST.getDisplay();
        }
        if (_entityDefn == ActionGroup.DEFINITION) {
            return com.ibm.cc.model.generated.ActionGroup.Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_ACTION.getDisplay();
        }
        if (_entityDefn == Schedule.DEFINITION) {
            return com.ibm.cc.model.generated.Schedule.Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_SCHEDULE.getDisplay();
        }
        if (_entityDefn == Calendar.DEFINITION) {
            return com.ibm.cc.model.generated.Calendar.Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_CALENDAR.getDisplay();
        }
        throw new BaseRuntimeException("Unexpected entity type: " + _entityDefn);
    }

    /**
     * Picks the visibility radio label; it is called only when a visibility attribute is given.
     */
    private Message getVisibilityLabel() {
        if (_entityDefn == com.ibm.cc.model.EmailList.DEFINITION) {
            return Messages.ALLOWED_TO_USE_THIS_LIST;
        }
        if (_entityDefn == ActionGroup.DEFINITION) {
            return Messages.ALLOWED_TO_USE_THIS_ACTION;
        }
        if (_entityDefn == Schedule.DEFINITION) {
            return Messages.ALLOWED_TO_USE_THIS_SCHEDULE;
        }
        if (_entityDefn == Calendar.DEFINITION) {
            return Messages.ALLOWED_TO_USE_THIS_CALENDAR;
        }
        throw new BaseRuntimeException("Unexpected entity type: " + _entityDefn);
    }
}
