/*
 * Adds a "monitor this" action to an entity table and, when it is clicked, turns the selected file
 * transfer or process into an Event whose fields seed a new monitor. When
 * SecurityUtil.canManageByMonitorThis() is true, the table gets a combo button with one rule item
 * and three SLC items. Otherwise it gets a single request button. Value and selection listeners
 * share the button list and enable it only while a row is selected. Both click listeners call
 * getRelatedEvent: the manage path stores the event's fields in the HTTP session under "eventInfo"
 * and opens the create form of the rule or SLC module, while the request path flattens the event
 * into a map and hands it to SimpleSLCWidget under "eventInfoMap".
 */
package com.ibm.cc.ui.widget;

import com.ibm.cc.ControlCenterSecurityManager;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Event;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.generated.Rule;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.cc.ui.filetransfer.FileTransferTable;
import com.ibm.cc.ui.misc.StatusColor;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.cc.ui.process.ProcessTable;
import com.ibm.cc.ui.rule.RuleModule;
import com.ibm.cc.ui.rule.RuleTable;
import com.ibm.cc.ui.simpleslc.SimpleSLCModule;
import com.ibm.cc.ui.simpleslc.SimpleSLCTable;
import com.ibm.cc.util.PropertyNameUtil;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.MapAdapter;
import com.ibm.tenx.app.security.EntityPermission;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Border;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.ComboButton;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.MenuItem;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.table.Table;
import com.ibm.saas.core.util.ObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

public class MonitorThisUtil {

	private MonitorThisUtil() {
	}

	/**
	 * Adds exactly one action component to the table. The list captures it so both anonymous
	 * listeners below toggle the same instance.
	 */
	public static void enableMonitorThis(final CCEntityTable table) {
		final List<Component> buttons = new ArrayList<Component>();
		if (SecurityUtil.canManageByMonitorThis()) {
			buttons.add(addManageButton(table));
		} else {
			buttons.add(addRequestButton(table));
		}

		// Enable actions when user selects an entry from table
		table.setSelectable(true);
		// Single selection matters because getRelatedEvent reads only getSelectedEntity, so one
		// row must drive the monitor data.
		table.setSelectionMode(Table.SelectionMode.SINGLE);

		// Enable and disable 'create slc' buttons if a table item is selected
		table.addValueListener(new ValueListener() {
			private static final long serialVersionUID = 1L;

			public void onValueChanged(ValueEvent e) {
				// With SINGLE mode, a size above zero means exactly one row is selected, and every
				// shared button follows that state.
				boolean enabled = table.getSelectedEntities().size() > 0;
				for (Component button : buttons) {
					button.setEnabled(enabled);
				}
			}
		});

		// Enable and disable when user performs select actions
		table.addSelectionListener(new SelectionListener() {
			private static final long serialVersionUID = 1L;

			@Override
			public void onSelectionChanged(SelectionEvent e) {
				boolean enabled = table.getSelectedEntities().size() > 0;
				for (Component button : buttons) {
					button.setEnabled(enabled);
				}
			}
		});
	}

	/**
	 * Builds the combo with the rule item first and then the start, completion and duration SLC
	 * items. It registers the combo as a table action and leaves it disabled until a row is
	 * chosen.
	 */
	private static ComboButton addManageButton(CCEntityTable table) {
		ComboButton button = new ComboButton();
		button.add(addCreateRuleButton(table));
		button.add(addCreateSLCButton(table, SimpleSLC.SubType.DOES_NOT_START_ON_TIME));
		button.add(addCreateSLCButton(table, SimpleSLC.SubType.DOES_NOT_COMPLETE_ON_TIME));
		button.add(addCreateSLCButton(table, SimpleSLC.SubType.TAKES_TOO_LONG));
		table.addAction(button);
		button.setEnabled(false);
		return button;
	}

	private static MenuItem addCreateRuleButton(CCEntityTable table) {
		MenuItem createRuleBtn = new MenuItem(Messages.MONITOR_THIS_FOR_SUCCESS_OR_FAILURE);
		// The null subtype makes getEventInfo omit "monitorSubType" for rule monitors.
		createRuleBtn.addActionListener(new ManageMonitorListener(table, Rule.DEFINITION,
				null));
		return createRuleBtn;
	}

	/**
	 * Maps each SLC subtype to its label and a listener bound to that same subtype. Any other
	 * subtype value reaches the default and throws.
	 */
	private static MenuItem addCreateSLCButton(CCEntityTable table,
			SimpleSLC.SubType subType) {
		MenuItem button = null;

		switch (subType) {
		case DOES_NOT_COMPLETE_ON_TIME:
			button = new MenuItem(Messages.MONITOR_THIS_FOR_MISSED_END_TIME);
			button.addActionListener(new ManageMonitorListener(table, SimpleSLC.DEFINITION,
					SimpleSLC.SubType.DOES_NOT_COMPLETE_ON_TIME));

			break;
		case DOES_NOT_START_ON_TIME:
			button = new MenuItem(Messages.MONITOR_THIS_FOR_MISSED_START_TIME);
			button.addActionListener(new ManageMonitorListener(table, SimpleSLC.DEFINITION,
					SimpleSLC.SubType.DOES_NOT_START_ON_TIME));
			break;
		case TAKES_TOO_LONG:
			button = new MenuItem(Messages.MONITOR_THIS_FOR_EXCESSIVE_TIME_TO_COMPLETE);
			button.addActionListener(new ManageMonitorListener(table, SimpleSLC.DEFINITION,
					SimpleSLC.SubType.TAKES_TOO_LONG));
			break;
		default:
			throw new BaseRuntimeException("SLC SubType Not Supported");
		}

		return button;
	}

	/**
	 * Request-only variant: a bordered button, disabled until selection, whose listener opens the
	 * request dialog rather than a create form.
	 */
	private static Button addRequestButton(CCEntityTable table) {
		Button button = new Button(Messages.MONITOR_THIS.translate());
		button.addActionListener(new RequestMonitorListener(table));
		button.setEnabled(false);
		button.setBorder(new Border(BorderStyle.SOLID, 1, StatusColor.STOP_GRAY));
		table.addAction(button);
		return button;
	}

	/**
	 * Derives the Event a monitor should be based on from the table's single selected entity. It
	 * returns null for other table types, for no selection, or for a file transfer without a
	 * process.
	 */
	private static Event getRelatedEvent(CCEntityTable table) {
		Event monitorEvent = null;
		if (table instanceof FileTransferTable) {
			FileTransfer fileTransfer = (FileTransfer) table.getSelectedEntity();
			if (fileTransfer != null) {
				String sourceFile = null;
				String destFile = null;
				// Inbound transfers copy from the remote file to the local one, so the roles swap.
				// For example, inbound remote "a.txt" with local "b.txt" gives source "a.txt" and
				// destination "b.txt".
				if (fileTransfer.isDirectionInbound()) {
					sourceFile = fileTransfer.getRemoteFileName();
					destFile = fileTransfer.getLocalFileName();
				} else {
					sourceFile = fileTransfer.getLocalFileName();
					destFile = fileTransfer.getRemoteFileName();
				}
				com.ibm.cc.model.Process proc = fileTransfer.getProcess();
				if (proc != null) {
					List<Event> events = proc.getEvents();
					if (events != null
							&& events.size() > 0) {
						Event lastEvent = null;
						for (int i = 0; i < events.size(); i++) {
							Event event = events.get(i);
							// Only transfer events from the transfer's own step qualify. The first
							// one whose source and destination also match is taken at once.
							if (event.isTransfer()
									&& ObjectUtil.equals(event.getStepName(), fileTransfer.getStepName())) {
								// Overwritten on each step match, so after the loop it holds the
								// latest transfer event of that step.
								lastEvent = events.get(i);
								if (ObjectUtil.equals(event.getSourceFile(), sourceFile)
										&& ObjectUtil.equals(event.getDestFile(), destFile)) {
									monitorEvent = event;
									break;
								}
							}
						}
						// Falls back to the latest same-step transfer event. This stays null if no
						// transfer event had that step name.
						if (monitorEvent == null) {
							monitorEvent = lastEvent;
						}
					} else {
						// With no recorded events, a synthetic event is built from the process and
						// given the transfer's file names, so downstream maps still carry
						// sourceFile and destFile.
						monitorEvent = createEventFromProcess(proc);
						monitorEvent.setSourceFile(sourceFile);
						monitorEvent.setDestFile(destFile);
					}
				}
			}
			return monitorEvent;
		}
		if (table instanceof ProcessTable) {
			com.ibm.cc.model.Process proc = (com.ibm.cc.model.Process) table.getSelectedEntity();
			if (proc != null) {
			List<Event> events = proc.getEvents();
			if (events != null && events.size() > 0) {
				// Defaults to the newest event, then walks backwards looking for a process-ended
				// event. For example, events [submit, ended, copy] yield the "ended" event found
				// at index 1.
				monitorEvent = events.get(events.size() - 1);
				for (int i = events.size() - 1; i > 0; i--) {
					Event e = events.get(i);
					if (e.isTypeProcessended()) {
						monitorEvent = e;
						break;
					}
				}
			} else {
					monitorEvent = createEventFromProcess(proc);
				}
			}
			return monitorEvent;
		}
		// Both listeners tolerate this null: getEventInfo returns an empty map and the request
		// listener omits "eventInfoMap".
		return null;
	}

	/**
	 * Copies the process's identifying fields into a fresh Event. The node id is the server's name
	 * and is left unset when the process has no server.
	 */
	private static Event createEventFromProcess(com.ibm.cc.model.Process proc) {
		Event monitorEvent = new Event();
		monitorEvent.setRetCode(proc.getReturnCode());
		monitorEvent.setProcName(proc.getProcessName());
		if (proc.getServer() != null) {
			monitorEvent.setNodeId(proc.getServer().getName());
		}
		monitorEvent.setOrigNode(proc.getOrigNode());
		monitorEvent.setRemoteNode(proc.getRemoteNode());
		monitorEvent.setSubmittedBy(proc.getSubmitter());
		monitorEvent.setMsgId(proc.getLastMessageId());
		monitorEvent.setShortMsg(proc.getLastMessageText());
		return monitorEvent;
	}

	/**
	 * The def field selects which module's create form to open; subType is set only for the SLC
	 * items.
	 */
	private static class ManageMonitorListener implements ActionListener {
		private static final long serialVersionUID = 1L;
		private CCEntityTable table;
		private EntityDefinition def;
		private SimpleSLC.SubType subType;

		public ManageMonitorListener(CCEntityTable t, EntityDefinition def,
				SimpleSLC.SubType subType) {
			table = t;
			this.def = def;
			this.subType = subType;
		}

		/**
		 * Builds the session payload under the same key names that adjustKeys produces. A null
		 * event yields an empty map, and file names are included only for file transfer tables.
		 */
		private HashMap<String, String> getEventInfo(Event event) {
			HashMap<String, String> info = new HashMap<String, String>();
			if (event == null) {
				return info;
			}
			if (event.isTransfer()) {
				info.put("monitorType", SimpleSLC.Type.FILE_TRANSFER.getCode());
			} else {
				info.put("monitorType", SimpleSLC.Type.PROCESS.getCode());
			}

			if (subType != null) {
				info.put("monitorSubType", subType.getCode());
			}

			if (table instanceof FileTransferTable) {
				if (event.getSourceFile() != null) {
					info.put("sourceFile", event.getSourceFile());
				}

				if (event.getDestFile() != null) {
					info.put("destFile", event.getDestFile());
				}
			}

			// Unlike the preceding entries, these are stored even when null, which HashMap accepts
			// as values.
			info.put("returnCode", event.getRetCode());
			if (event.getMsgId() != null) {
				info.put("messageId", event.getMsgId());
			}

			info.put("processName", event.getProcName());
			info.put("remoteNode", event.getRemoteNode());
			info.put("submitterId", event.getSubmittedBy());
			info.put("nodeId", event.getNodeId());

			return info;
		}

		@Override
		public void onActionPerformed(ActionEvent e) {
			Event event = getRelatedEvent(table);

			// The payload is written only when the current context is a WebAppContext with a
			// session; otherwise the create form opens without "eventInfo".
			if (WebAppContext.currentContext() instanceof WebAppContext) {
				HttpSession session = WebAppContext.currentWebAppContext().getRequest().getSession();
				if (session != null) {
					session.setAttribute("eventInfo", getEventInfo(event));
				}
			}

			ControlCenterSecurityManager secMgr = (ControlCenterSecurityManager) Context
					.currentContext()
					.getSecurityManager();

			// Switches to the target module, then creates through the first matching table among
			// its content's components. The SLC path checks create permission on SLC.DEFINITION
			// and the rule path on Rule.DEFINITION. Without permission, the module is still
			// selected but no form opens.
			if (SimpleSLC.DEFINITION.equals(def)) {
				Module module = Application.currentApplication().getModule(SimpleSLCModule.class);
				module.select();
				for (Component c : module.getContent().getComponents(true)) {
					if (c instanceof SimpleSLCTable) {
						EntityPermission perm = secMgr.getPermission(SLC.DEFINITION);
						if (perm.canCreate()) {
							((SimpleSLCTable) c).create();
							// Returning right after create ensures at most one create form per
							// click.
							return;
						}
					}
				}
			} else if (Rule.DEFINITION.equals(def)) {
				Module module = Application.currentApplication().getModule(RuleModule.class);
				module.select();
				for (Component c : module.getContent().getComponents(true)) {
					if (c instanceof RuleTable) {
						EntityPermission perm = secMgr.getPermission(Rule.DEFINITION);
						if (perm.canCreate()) {
							((RuleTable) c).create();
							return;
						}
					}
				}
			}

		}
	}

	/**
	 * Opens a fresh SimpleSLCWidget on every click, seeded with the selected row's event data.
	 */
	private static class RequestMonitorListener implements ActionListener {

		private static final long serialVersionUID = 1L;
		CCEntityTable table;

		public RequestMonitorListener(CCEntityTable t) {
			table = t;
		}

		@Override
		public void onActionPerformed(ActionEvent e) {
			SimpleSLCWidget widget = new SimpleSLCWidget();
			MapAdapter map = new MapAdapter();
			Map<String, String> eventData = new HashMap<String, String>();
			Event monitorEvent = getRelatedEvent(table);
			// With no related event the widget still opens, but its values lack "eventInfoMap".
			if (monitorEvent != null) {
				List<String> ignoreFields = getIgnoredFields();
				eventData = PropertyNameUtil.toPropertyMap(monitorEvent,
						ignoreFields);
				// Renames the event's property keys to the plain keys that
				// SimpleSLCWidget.createSLC reads.
				adjustKeys(eventData);
				map.setValue("eventInfoMap", eventData);
			}

			widget.init(map);
			widget.setVisible(true);
		}

		/**
		 * Names of the twelve Event properties left out of the map passed to the request dialog.
		 */
		private List<String> getIgnoredFields() {
			List<String> ignoreFields = new ArrayList<String>();
			ignoreFields.add(Event.CC_NAME.getName());
			ignoreFields.add(Event.PARTITION_KEY.getName());
			ignoreFields.add(Event.SEQ_NUM.getName());
			ignoreFields.add(Event.TRANSFER.getName());
			ignoreFields.add(Event.XML_STRING.getName());
			ignoreFields.add(Event.ACTIONS_COMPLETED.getName());
			ignoreFields.add(Event.EMAIL_FLAG.getName());
			ignoreFields.add(Event.SLC_FLAG.getName());
			ignoreFields.add(Event.TRAP_FLAG.getName());
			ignoreFields.add(Event.USER_OP_FLAG.getName());
			ignoreFields.add(Event.PERCENT_COMPLETE.getName());
			ignoreFields.add(Event.SERIAL_NUM.getName());
			return ignoreFields;
		}

		/**
		 * Removes all seven properties before re-adding any of them, and puts back only non-null
		 * values under the new keys. For example, a value under PROC_NAME's name moves to
		 * "processName", while a null value is dropped entirely.
		 */
		private void adjustKeys(Map<String, String> eventData) {
			String destfileName = eventData.remove(Event.DEST_FILE.getName());
			String processName = eventData.remove(Event.PROC_NAME.getName());
			String serverId = eventData.remove(Event.NODE_ID.getName());
			String submitterId = eventData.remove(Event.SUBMITTED_BY.getName());
			String remoteNode = eventData.remove(Event.REMOTE_NODE.getName());
			String sourceFileName = eventData.remove(Event.SOURCE_FILE
					.getName());
			String returnCode = eventData.remove(Event.RET_CODE.getName());
			if (destfileName != null) {
				eventData.put("destFile", destfileName);
			}
			if (sourceFileName != null) {
				eventData.put("sourceFile", sourceFileName);
			}
			if (processName != null) {
				eventData.put("processName", processName);
			}
			if (serverId != null) {
				eventData.put("nodeId", serverId);
			}
			if (submitterId != null) {
				eventData.put("submitterId", submitterId);
			}
			if (remoteNode != null) {
				eventData.put("remoteNode", remoteNode);
			}
			if (returnCode != null) {
				eventData.put("returnCode", returnCode);
			}
		}
	}
}
