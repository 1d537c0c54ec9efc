/*
 * Lets the user either pick an existing non-simple action group from a list box or build a new
 * action in an ActionsPanel, and returns whichever one is in effect. Selecting any action in the
 * panel clears and disables the list, and the list's enabled state then decides which source
 * getValue, validate and getSummary use. A new action comes back as an unsaved ActionGroup with
 * all-users visibility and simpleSLC false. validate also checks the form's rule name field
 * against existing action group names.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.generated.Action;
import com.ibm.cc.ui.action.ActionsPanel;
import com.ibm.cc.ui.misc.form.SummaryUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.ui.form.field.EntityField;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Spacer;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * Create Action field (compositive entity field and create new action panel).
 * Implement the action panel to create and select an action
 */
public class EmbededActionFieldPanel extends AbstractActionField implements ValueListener {

	private Form _form;

	private EntityField<ActionGroup> _actionGroup;

	private ActionsPanel _actionsPanel;

	/**
	 * Set only by setValue: true for a saved value, false for an unsaved one; setMode reads it,
	 * while isExistAction() reads the list's enabled state.
	 */
	private boolean isExistAction;

	public EmbededActionFieldPanel(Form form, final boolean allowAllActions) {
		_form = form;

		Label actionLabel = new Label(Messages.PRIMARY_ACTION, Style.STRONG);
		actionLabel.setWidth(620);
		add(actionLabel);
		add(new Spacer(0, 10));

		_actionGroup = new EntityField<ActionGroup>(ActionGroup.DEFINITION, Messages.PRIMARY_ACTION.translate(), true,
		        EntityField.EditorType.LIST_BOX);
		// Only groups whose SIMPLE_SLC is null or false are offered; the name check in validate
		// uses the same filter.
		_actionGroup.setWhere(ActionGroup.SIMPLE_SLC.isNull().or(ActionGroup.SIMPLE_SLC.isFalse()));
		_actionGroup.setPlaceholder(Messages.SELECT_AN_EXISTING_ACTION);
		_actionGroup.setValidateOnValueChanged(true);
		_actionGroup.setWidth(500);
		_actionGroup.addValueListener(this);
		add(_actionGroup);

		add(new Spacer(0, 20));
		add(new Label(UIMessages.CREATE_A_NEW_X.args(Action.DEFINITION.getName())));
		add(new Spacer(0, 5));

		_actionsPanel = new ActionsPanel(_form, null, true, allowAllActions);
		_actionsPanel.setMarginLeft(10);
		_actionsPanel.addValueListener(this);

		add(_actionsPanel);
	}

	/**
	 * Get the selected existing ActionGroup object. If it is a new action,
	 * build an unsaved one from the actions panel
	 * 
	 * @return
	 */
	private ActionGroup getUnsavedActionGroup() {

		// The list stays enabled while the panel has no selected actions, so its enabled state
		// tells which of the two sources is in use.
		if (_actionGroup.isEnabled()) {
			// if there is existing action selected it, use it
			return _actionGroup.getValue();
		} else {
			// create a new action and set the visibility to all_users
			ActionGroup value = _actionsPanel.getUnsavedValue();
			value.setVisibility(com.ibm.cc.model.generated.ActionGroup.Visibility.ALL_USERS);
			// we invert the simpleSLC value, that is an action selected here
			// will not be regarded as simple action.
			value.setSimpleSLC(false);
			return value;
		}
	}

	@Override
	public void onValueChanged(ValueEvent e) {
		// Only changes from the actions panel toggle the list; changes from the list itself need
		// no handling here.
		if (e.getSource() == _actionsPanel) {
			updateExistingActionEnablement();
		}
	}

	private void updateExistingActionEnablement() {
		// Zero selected actions make the list the required source again; any selection clears the
		// list and drops its required and validation flags so the empty list raises no error.
		if (_actionsPanel.getSelectedActionCount() == 0) {
			_actionGroup.setEnabled(true);
			_actionGroup.setValidate(true);
			_actionGroup.setRequired(true);
		} else {
			_actionGroup.setValue(null);
			_actionGroup.setEnabled(false);
			_actionGroup.setRequired(false);
			_actionGroup.setValidate(false);
		}
	}

	private void validate(Field<?> nameField) throws ValidationException {

		// Reasons are collected in one exception and thrown together at the end, only when at
		// least one was added.
		ValidationException e = new ValidationException();

		String name = (String) nameField.getValue();

		if (_actionGroup.isEnabled()) {
			// use existing action
			if (_actionGroup.getValue() == null) {
				e.addReason(Messages.AT_LEAST_ONE_ACTION_IS_REQUIRED);
			}
		} else {
			try {
				// select action to be created
				_actionsPanel.validate();
			} catch (ValidationException cause) {
				e.add(cause);
			}
		}

		/*
		 * check if the rule and action names are unique
		 */
		if (name != null && !isExistAction()) {
			// The name check runs only when a new action is being created and no rule has that
			// name; each non-simple group with the same name puts an error on the name field, so a
			// name Notify that matches an existing group Notify fails.
			List<ActionGroup> actionGroups = ActionGroup.select()
			        .where(ActionGroup.SIMPLE_SLC.isNull().or(ActionGroup.SIMPLE_SLC.isFalse())).execute();
			Rule rule = Rule.findByName(name);
			if (rule == null) {
				for (ActionGroup actionGroup : actionGroups) {
					if (name.equals(actionGroup.getName())) {
						String msg = AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION
						        .args(ActionGroup.DEFINITION.getName(), ActionGroup.NAME.getLabel(), name).translate();
						nameField.setError(msg);
						e.add(new ValidationException(msg));
					}
				}
			}

		}

		if (!e.isEmpty()) {
			throw e;
		}
	}

	@Override
	public void setMode(FormMode mode) {
		// When the form enters edit mode for a value that was a saved action, the list is turned
		// back on for selection.
		if (mode == FormMode.EDIT && isExistAction) {

			_actionGroup.setEnabled(true);
			_actionGroup.setValidate(true);
		}
	}

	@Override
	public boolean isExistAction() {
		return _actionGroup.isEnabled();
	}

	@Override
	public void setValue(ActionGroup value) {
		// null clears both sources but leaves the list's enabled state as it was; a saved value
		// goes to the list; an unsaved one goes to the panel and disables the list, as a panel
		// selection does.
		if (value == null) {
			_actionGroup.setValue(null);
			_actionsPanel.setValue(null);
		} else if (value.isSaved()) {
			_actionGroup.setValue(value);
			_actionsPanel.setValue(null);
			isExistAction = true;
		} else {
			_actionGroup.setValue(null);
			_actionGroup.setEnabled(false);
			_actionGroup.setRequired(false);
			_actionGroup.setValidate(false);
			_actionsPanel.setValue(value);
			isExistAction = false;
		}
	}

	@Override
	public ActionGroup getValue() {
		return getUnsavedActionGroup();
	}

	@Override
	public void validate() throws ValidationException {
		// Looks up the field named after Rule.NAME in the host form, so that form must contain it.
		validate(_form.getField(Rule.NAME.getName()));
	}

	@Override
	public void addValueListener(ValueListener l) {
		// Listeners are registered on both sources so they hear changes from either.
		_actionGroup.addValueListener(l);
		_actionsPanel.addValueListener(l);
	}

	@Override
	public List<SummaryUtil.SummaryItem> getSummary() {
		List<SummaryUtil.SummaryItem> summary = new ArrayList<SummaryUtil.SummaryItem>();

		// A missing value gives one item with no text; a new action gives an empty header item
		// followed by the panel's own items, and if the panel summary throws only the header
		// remains.
		if (getValue() == null) {
			summary.add(new SummaryUtil.SummaryItem(Messages.PRIMARY_ACTION.translate(), null, false));
			return summary;
		}

		if (isExistAction()) {
			summary.add(new SummaryUtil.SummaryItem(Messages.PRIMARY_ACTION.translate(), getValue().getName(), false));
		} else {
			try {
				summary.add(new SummaryUtil.SummaryItem(Messages.PRIMARY_ACTION.translate(), "", false));
				summary.addAll(_actionsPanel.getSummary());
			} catch (BaseException e) {
				e.printStackTrace();
			}
		}

		return summary;
	}

}
