/*
 * Form for the EXECUTE_OS_COMMAND action with a single text-area field. init loads the action's
 * data into the field, clear empties it, and getData returns the field's current value as the
 * action data. validate adds no checks of its own.
 */
package com.ibm.cc.ui.action;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.generated.Action;
import com.ibm.cc.ui.misc.StringFieldWithButtons;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.HeaderlessFieldGroup;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.misc.Overflow;

class ExecuteOsCommandForm extends ActionForm {
	protected StringFieldWithButtons _osCmd = new StringFieldWithButtons(
			Messages.ENTER_OPERATING_SYSTEM_COMMAND_TEXT, true, 4000,
			StringField.EditorType.TEXT_AREA);

	ExecuteOsCommandForm() {
		super(Action.Type.EXECUTE_OS_COMMAND, Messages.EXECUTE_OS_COMMAND, 0,
			Messages.EXECUTE_OS_COMMAND_HELP_CONTENT);

		_osCmd.addToolTip(Messages.YOU_CAN_INSERT_VARIABLES_THAT_ARE_REPLACED_BY_THE__EVENT_VALUES.translate());
		_osCmd.setTrimSpaces();
		_osCmd.setValidateOnValueChanged(true);
		_osCmd.setWidth(560);
		_osCmd.setHeight(200);
		_osCmd.getViewer().getComponent().setOverflow(Overflow.AUTO);

		add(new HeaderlessFieldGroup(Orientation.VERTICAL, 1, _osCmd));
	}

	/**
	 * The listener is also attached to the text field, so typing reaches ActionsPanel and not only
	 * changes made at the form level.
	 */
	@Override
	public void addValueListener(ValueListener l) {
		super.addValueListener(l);

		_osCmd.addValueListener(l);
	}

	@Override
	protected void clear() {
		_osCmd.setValue(null);
	}

	@Override
	protected void init(com.ibm.cc.model.Action action) {
		_osCmd.setValue(action.getActionData());
	}

	@Override
	protected void validate() throws ValidationException {
	}

	/**
	 * The inner field needs the mode passed on as well so that it follows the form's mode.
	 */
	@Override
	public void setMode(FormMode mode) {
		super.setMode(mode);
		_osCmd.setMode(mode);
	}

	@Override
	protected String getData() {
		return (String) _osCmd.getValue();
	}
}
