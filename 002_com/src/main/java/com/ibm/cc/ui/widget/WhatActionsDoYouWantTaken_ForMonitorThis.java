/*
 * Builds the form section where the user picks which actions a monitor should take: a "create a
 * new action" label sits above an ActionsPanel that shares this group's summary. Any value change
 * in the panel, and each new data set, refreshes that summary. On data set, the send-email action
 * is selected by default. Validation passes on the panel's errors, and when the only reason is
 * that at least one action is required, it shows an error icon beside the create label.
 */
package com.ibm.cc.ui.widget;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.generated.Action;
import com.ibm.cc.ui.action.ActionsPanel;
import com.ibm.cc.ui.misc.field.EntityFieldGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Spacer;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;

class WhatActionsDoYouWantTaken_ForMonitorThis extends EntityFieldGroup implements ValueListener {

	private ActionsPanel _actionsPanel;
	private Label createLabel;
	private HorizontalPanel createLabelPanel = new HorizontalPanel();
	private HoverHelpIcon _errorIcon;
	
	/**
	 * @param form
	 */
    WhatActionsDoYouWantTaken_ForMonitorThis(Form form) {
        super(Messages.WHAT_ACTIONS_DO_YOU_WANT_TAKEN, 1);
        
		createLabel = new Label(UIMessages.CREATE_A_NEW_X.args(Action.DEFINITION.getName()));
		createLabelPanel.add(createLabel);
		add(createLabelPanel);
		add(new Spacer(0, 5));
		
		// The panel is given this group's summary, so its updateSummary calls write into the same
		// summary that "ActionGroup" is added to below.
		_actionsPanel = new ActionsPanel(form,getSummary(), true, false);
		_actionsPanel.setMarginLeft(10);
		_actionsPanel.addValueListener(this);
		add(_actionsPanel);
		getSummary().add("ActionGroup");
		
		// The icon is built once here but not attached; validate adds it to the label panel only
		// when needed.
		_errorIcon = new HoverHelpIcon(Icon.error(), null);
		_errorIcon.setMarginLeft(5);
    }

	/**
	 * Unlike getActionGroup, this also marks the returned group as simple SLC.
	 */
	ActionGroup getUnsavedActionGroup() {
		ActionGroup action=_actionsPanel.getUnsavedValue();
		action.setSimpleSLC(true);
		return action;
	}
	
	ActionGroup getActionGroup() throws BaseException {
		return _actionsPanel.getUnsavedValue();
	}
	
    @Override
    public void onDataSet(FormEvent e) {
		super.onDataSet(e);
		// Send-email is selected each time data is set, before the summary is refreshed, so the
		// summary shows that choice.
		_actionsPanel.getSendEmail().select();
		updateSummary();
	}
	
	private void updateSummary() {		
		_actionsPanel.updateSummary();
	}

	void validate() throws ValidationException {
		ValidationException e = new ValidationException();
		
		try {
			// clear any previous error indicator
			createLabelPanel.remove(_errorIcon);
			_actionsPanel.validate();
		} catch (ValidationException cause) {
			e.add(cause);
			// For example, if the only reason is the translated "at least one action" message, the
			// icon appears with that text; if there are two reasons, no icon is shown but the
			// error is still thrown.
			if(cause.getReasons().size() == 1 && cause.getReasons().get(0).equals(Messages.AT_LEAST_ONE_ACTION_IS_REQUIRED.translate()))
			{
				// show the error icon next to the create label
				createLabelPanel.add(_errorIcon);
				_errorIcon.setMouseoverPanelText(cause.getReasons().get(0));
			}
		}
		// e holds reasons only when the panel threw, so a valid panel returns normally.
		if (!e.isEmpty()) {
			throw e;
		}					
	}

	public void onValueChanged(ValueEvent e) {
		updateSummary();		
	}
}
