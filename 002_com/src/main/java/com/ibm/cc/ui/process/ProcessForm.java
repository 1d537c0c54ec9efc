/*
 * Displays one process with its core attributes on a first tab, plus tabs for its file transfers,
 * alerts and events whose content is built from the form's data. setData fills the fields and puts
 * counts in the tab titles. When the user's role may manage processes, it also rebuilds the
 * toolbar from the process's available actions, and it can jump to the transfers tab. delete
 * issues the deletion, then tells the user how long the request may take, based on the server's
 * polling interval.
 */
package com.ibm.cc.ui.process;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Event;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.Process;
import com.ibm.cc.model.Role;
import com.ibm.cc.ui.alert.AlertTable;
import com.ibm.cc.ui.event.EventTable;
import com.ibm.cc.ui.filetransfer.FileTransferTable;
import com.ibm.cc.ui.misc.DurationFormat;
import com.ibm.cc.ui.misc.StringDateFormat;
import com.ibm.cc.util.StringUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.form.ChangeHistoryTab;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.app.ui.form.field.EntityField;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.window.InformationDialog;

import java.util.List;

public class ProcessForm extends EntityForm {

	/**
	 * Flag to let the process form know whether it was clicked from the file column of the process table.
	 * If so, we want to automatically direct the user to the transfers tab.
	 */
	private boolean isClickedFromProcessFileColumn=false;
	/**
	 * Getter for isClickedFromProcessFileColumn field
	 */
	public boolean isClickedFromProcessFileColumn() {
		return isClickedFromProcessFileColumn;
	}

	/**
	 * @param isClickedFromProcessFileColumn the isClickedFromProcessFileColumn to set
	 */
	public void setClickedFromProcessFileColumn(boolean isClickedFromProcessFileColumn) {
		this.isClickedFromProcessFileColumn = isClickedFromProcessFileColumn;
	}

	
	private TransfersTab _transfers;
	private AlertsTab _alerts;
	private EventsTab _events;

	public ProcessForm() {
		// The actions shown come from setData, which rebuilds the toolbar for each process.
		super(Process.DEFINITION, Form.Actions.NONE);
		setIncludeFieldGroupSummaries(false);
		setFieldGroupExpansionMutuallyExclusive(false);
		setPreferredWidth(1000);
		addGroup(null, 2);
		addField(Process.PROCESS_ID, Form.FieldLayout.DO_NOT_STRETCH);
		addField(Process.STATUS);
		addField(Process.PROCESS_NAME, Form.FieldLayout.DO_NOT_STRETCH);
		addField(Process.RETURN_CODE);
		addField(Process.STARTED).setFormat(new StringDateFormat());
		addField(Process.DURATION).setViewerFormat(new DurationFormat());
		addField(Process.ENDED).setFormat(new StringDateFormat());
		addField(Process.SERVER);
		addField(Process.CORRELATION_ID);
		EntityField<?> server = (EntityField<?>) getField(Process.SERVER);
		server.setDrillable(false);
		getTabs().get(0).setTitle(Process.DEFINITION.getName());
		_transfers = new TransfersTab();
		addTab(_transfers);
		_alerts = new AlertsTab();
		addTab(_alerts);
		_events = new EventsTab();
		addTab(_events);
	}

	/**
	 * Returning null means no change history tab is supplied.
	 */
	@Override
	protected ChangeHistoryTab createChangeHistoryTab() {
		return null;
	}

	@Override
	public void setData(FormData data) {
		super.setData(data);

		// Passes the title through StringUtil.truncateString with a limit of 50 and a "..."
		// suffix.
		setTitle(StringUtil.truncateString(getTitle(), 50, "..."));

		Process process = (Process) data;

		// Transfers
		int numTransfers = process.getNumTransfers();
		// For three transfers the title is the plural name followed by " (3)"; with zero transfers
		// the tab is disabled.
		_transfers.setTitle(FileTransfer.DEFINITION.getPlural() + " ("
				+ numTransfers + ")");
		_transfers.setEnabled(numTransfers > 0);

		// Alerts
		int numAlerts = process.getNumAlerts();
		_alerts.setTitle(Alert.DEFINITION.getPlural() + " (" + numAlerts + ")");

		// Events
		int numEvents = process.getEventCount();
		_events.setTitle(Event.DEFINITION.getPlural() + " (" + numEvents + ")");

		// actions
		getToolbar().removeAll();
		Role currentUserRole = ControlCenterUser.currentUser().getRole();
		// Users whose role lacks process management see no process actions.
		if (currentUserRole.isProcessesManage()) {
			for (ActionDefinition actionDefn : process
					.getAvailableActions(false)) {
				if (shouldAddAction(actionDefn)) {
					Action action = actionDefn.createInitiator();
					action.setActionStyle(Action.ActionStyle.ICON_ONLY);
					action.addStyle("ICON");
					addActionLeft(action);
				}
			}
		}

		// Every action in the form, not only the ones just added, is switched to icon-only.
		List<Component> actions = getActions();
		for (int i = 0; i < actions.size(); i++) {
			((Action) actions.get(i)).setActionStyle(Action.ActionStyle.ICON_ONLY);
		}

		for (Component action : getActions()) {
			if (action instanceof CompleteProcessByUserInitiator) {
				CompleteProcessByUserInitiator button = (CompleteProcessByUserInitiator) action;
				// An initiator whose text is exactly "Clear process" is relabelled with the
				// translated CLEAR_PROCESS message.
				if (button != null
						&& button.getText().equals("Clear process"))
					button.setText(Messages.CLEAR_PROCESS.translate());
			}
		}
		
		// The flag must be set before setData runs for the jump to the transfers tab to happen.
		if(isClickedFromProcessFileColumn){
			setSelectedTab(_transfers);
		}
	}

	@Override
	protected void delete(boolean close) throws BaseException {
		Process process = (Process) getData();

		Object msg = null;
		try {
			// The polling interval is divided by 60 with integer division and one minute is added:
			// 300 gives 5 and a message of 6 minutes, and 90 gives 1 and 2 minutes.
			int pollingRateMinutes = process.getServer().getPollingInterval()
					.intValue() / 60;
			msg = Messages.REQUEST_TO_DELETE_THIS_PROCESS_HAS_BEEN_ISSUED_ALLOW_UP_TO_0_MINUTES_FOR_THE_REQUEST_TO_BE_RECEIVED_AND_ACTED_UPON
					.args(pollingRateMinutes + 1);
		} catch (Throwable t) {
			msg = Messages.REQUEST_TO_DELETE_THIS_PROCESS_HAS_BEEN_ISSUED_ALLOW_SOME_TIME_FOR_THE_REQUEST_TO_BE_RECEIVED_AND_ACTED_UPON;
		}

		// The close argument is ignored and true is always passed; if the delete throws, no
		// information dialog appears.
		super.delete(true);

		new InformationDialog(Messages.DELETE_PROCESS, msg).setVisible(true);
	}

	// tabs

	private static final class TransfersTab extends Tab {

		private TransfersTab() {
			super(FileTransfer.DEFINITION.getPlural());
		}

		@Override
		protected Component createContent() {
			Process process = (Process) getForm().getData();
			return new FileTransferTable(process);
		}
	}

	private static final class AlertsTab extends Tab {

		private AlertsTab() {
			super(Alert.DEFINITION.getPlural());
		}

		@Override
		protected Component createContent() {
			Process process = (Process) getForm().getData();
			// The title is refreshed with the current alert count when the content is built; a
			// null process keeps the plain plural title.
			if (process != null) {
				setTitle(Alert.DEFINITION.getPlural() + " ("
						+ process.getNumAlerts() + ")");
			}
			return new AlertTable(process);
		}
	}

	private static final class EventsTab extends Tab {

		private EventsTab() {
			super(Event.DEFINITION.getPlural());
		}

		@Override
		protected Component createContent() {
			Process process = (Process) getForm().getData();
			// Same refresh as the alerts tab, using the event count.
			if (process != null) {
				setTitle(Event.DEFINITION.getPlural() + " ("
						+ process.getEventCount() + ")");
			}

			return new EventTable(process);
		}
	}
}
