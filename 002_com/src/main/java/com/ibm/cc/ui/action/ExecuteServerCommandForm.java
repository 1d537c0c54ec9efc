/*
 * Form for the EXECUTE_SERVER_COMMAND action, laid out in two columns. The left column holds a
 * server picker and a command-template list, and the right column holds the command text area.
 * Picking a template copies its command into the text area; picking no template empties the text
 * area. getServerToExecuteCommand and getData hand the server and the text back as action values,
 * and init and clear set or empty those same two fields. The template choice itself is never
 * stored in the action.
 */
package com.ibm.cc.ui.action;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.Action;
import com.ibm.cc.ui.misc.StringFieldWithButtons;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.ui.form.field.EntityField;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.HeaderlessFieldGroup;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.misc.Overflow;

import java.util.List;

class ExecuteServerCommandForm extends ActionForm {
	private Field<Server> _serverToExecCmd;
	private SingleSelectField<CommandTemplate> _templates;
	protected StringFieldWithButtons _svrCmd;

	ExecuteServerCommandForm() {
		super(Action.Type.EXECUTE_SERVER_COMMAND, Messages.EXECUTE_SERVER_COMMAND, 0,
				Messages.EXECUTE_SERVER_COMMAND_HELP_CONTENT);

		HorizontalPanel hp = new HorizontalPanel(50);
		hp.setWidth(800);

		HeaderlessFieldGroup left = new HeaderlessFieldGroup(
				Orientation.VERTICAL, 1);

		_serverToExecCmd = com.ibm.cc.model.Action.SERVER_TO_EXECUTE_COMMAND.createField();
		_serverToExecCmd.setLabel(Messages.SERVER_TO_EXECUTE_COMMAND);
		_serverToExecCmd.setStyle("SERVER_TO_EXEC_CMD");
		_serverToExecCmd.setDescription(Messages.SELECT_THE_SERVER_THAT_YOU_WANT_TO_EXECUTE_THE_COMMAND_YOU_CAN_SELECT_THE_SERVER_THAT_GENERATED_THE_EVENT_OR_ONE_OF_THE_OTHER_SERVERS_IN_THE_LIST);
		// The server list is read once, when the form is built, so servers added later do not
		// appear until a new form is created.
		List<Server> servers = Server.selectCDServers();
		((EntityField) _serverToExecCmd).setItems(servers);
		((EntityField) _serverToExecCmd).setDrillable(false);
		left.addField(_serverToExecCmd);

		_templates = new SingleSelectField<CommandTemplate>(Messages.COMMAND_TEMPLATE,
				false, SingleSelectField.EditorType.LIST_BOX, ""); //$NON-NLS-1$

		HoverHelpIcon helpIcon = new HoverHelpIcon(
				Icon.questionMark(),
				Messages.IF_YOU_SELECT_A_COMMAND_TEMPLATE_IBM_CONTROL_CENTER_REPLACES_ANY_VARIABLES_FIELDS_BEGINNING_WITH__AND_ENDING_WITH__WITH_THE_ACTUAL_VALUES_FROM_THE_EVENT_RECORD_FOR_EXAMPLE_SELECTING_DELETE_PROCESS_COMMAND_FROM_THE_COMMAND_TEMPLATE_DISPLAYS_THE_FOLLOWING_COMMAND_DELETE_PROCESS_PNAMEPROCESSNAMENAME_WITH_THE_PROCESS_NAME_AND_PROCESSID_WITH_THE_PROCESS_ID_FROM_THE_EVENT);
		helpIcon.setMarginRight(300);
		_templates.setLabelTrailer(helpIcon);
		_templates.setStyle("ACTION_COMMAND_TEMPLATE");

		// Each template is listed under its toString, which is its translated name.
		for (CommandTemplate template : CommandTemplate.getTemplates()) {
			_templates.addItem(template);
		}
		// This listener is handled inside the form and is not one of the listeners passed in
		// through addValueListener.
		_templates.addValueListener(new ValueListener() {
			public void onValueChanged(ValueEvent e) {
				doCommandTemplateChanged();
			}
		});
		left.addField(_templates);
		hp.add(left, CellLayoutData.northwest());

		_svrCmd = new StringFieldWithButtons(
				Messages.SERVER_COMMAND,
				true, 4000, StringField.EditorType.TEXT_AREA);
		_svrCmd.addToolTip(Messages.YOU_CAN_INSERT_VARIABLES_THAT_ARE_REPLACED_BY_THE__EVENT_VALUES.translate());
		_svrCmd.setValidateOnValueChanged(true);
		_svrCmd.setTrimSpaces();
		_svrCmd.setWidth(560);
		_svrCmd.setHeight(200);
		// add a scroll bar when the command text overflows
		_svrCmd.getViewer().getComponent().setOverflow(Overflow.AUTO);
		
		hp.add(new HeaderlessFieldGroup(
				Orientation.VERTICAL, 1, _svrCmd),
				CellLayoutData.northwest());
		add(hp);
	}

	/**
	 * Outside listeners are attached to the server and command fields but not to the template
	 * list.
	 */
	@Override
	public void addValueListener(ValueListener l) {
		super.addValueListener(l);

		_serverToExecCmd.addValueListener(l);
		_svrCmd.addValueListener(l);
	}

	private void doCommandTemplateChanged() {
		CommandTemplate template = (CommandTemplate) _templates.getValue();
		if (template != null) {
			// Replaces whatever the user had typed in the command field.
			_svrCmd.setValue(template.getCommand(), true);
		} else {
			_svrCmd.setValue("", true); //$NON-NLS-1$
			// Removes any error left on the field, so choosing no template leaves an empty command
			// with no error shown.
			_svrCmd.clearError();			
		}
	}

	@Override
	protected void clear() {
		// The template list is not reset, so it can still show a previous choice after clearing.
		_serverToExecCmd.setValue(null);
		_svrCmd.setValue(null);
	}

	@Override
	protected void init(com.ibm.cc.model.Action action) {
		// Only the server and command are restored; the template list keeps whatever it last
		// showed.
		_serverToExecCmd.setValue(action.getServerToExecuteCommand());
		_svrCmd.setValue(action.getActionData());
	}

	@Override
	protected void validate() throws ValidationException {
	}

	@Override
	public void setMode(FormMode mode) {
		super.setMode(mode);
		_serverToExecCmd.setMode(mode);
		_svrCmd.setMode(mode);
	}

	@Override
	protected Server getServerToExecuteCommand() {
		return (Server) _serverToExecCmd.getValue();
	}

	@Override
	protected String getData() {
		return (String) _svrCmd.getValue();
	}
}
