/*
 * Form for the RAISE_AN_ALERT action, holding one severity field created from the model's
 * ALERT_SEVERITY attribute and set to its default. The field is attached to outside listeners, its
 * value is returned by getAlertSeverity, and validate checks only that field.
 */
package com.ibm.cc.ui.action;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Action;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.Field;

class RaiseAnAlertForm extends ActionForm {
	protected Field<Integer> _severity = Action.ALERT_SEVERITY.createField();

	RaiseAnAlertForm() {
		super(com.ibm.cc.model.generated.Action.Type.RAISE_AN_ALERT,
			Messages.RAISE_AN_ALERT, 5);

		_severity.setDescription(null);
		_severity.setValue((Integer) Action.ALERT_SEVERITY.getDefault());
		add(_severity);
	}

	@Override
	public void addValueListener(ValueListener l) {
		super.addValueListener(l);

		_severity.addValueListener(l);
	}

	/**
	 * Severity is left unchanged when the form is cleared.
	 */
	@Override
	protected void clear() {
	}

	@Override
	protected void init(Action action) {
		// A null severity keeps the field's previous value, so loading an action without a
		// severity after another action still shows the earlier one.
		if (action.getAlertSeverity() != null) {
			_severity.setValue(action.getAlertSeverity());
		}
	}

	@Override
	protected void validate() throws ValidationException {
		_severity.validate();
	}

	@Override
	protected Integer getAlertSeverity() {
		return (Integer) _severity.getValue();
	}
}
