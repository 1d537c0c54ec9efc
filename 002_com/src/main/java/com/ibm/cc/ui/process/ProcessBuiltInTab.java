/*
 * Provides a horizontal pair of radio buttons that switches the process view between completed and
 * queued processes, and remembers the choice in the HTTP session under BUILT_IN_PROCESS_TYPE. The
 * constructor reads that attribute to select a button and take the matching status list from
 * ProcessTable. setDefaultBuiltInTab writes the attribute directly. ProcessBuiltInTabValueListener
 * writes it on each user change before calling refresh.
 */
package com.ibm.cc.ui.process;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.generated.Process.Status;
import com.ibm.cc.ui.server.BuiltInTabUtil;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonGroup;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;

import java.util.List;

import javax.servlet.http.HttpSession;

public class ProcessBuiltInTab extends RadioButtonPanel {

	/**
	 * Each tab's code is both the radio button value and the value stored in the session; labels
	 * are translated once, when the enum is initialised.
	 */
	public enum BuiltInTab {
		QUEUED_PROCESS(0, Messages.QUEUED.translate()), COMPLETED_PROCESS(1,
				Messages.COMPLETED.translate());

		private Integer _code = 0;

		private Message _display = null;

		private String _text = null;

		private BuiltInTab(Integer code, String display) {
			_code = code;
			// The message key is ProcessTable's class name with the display text appended, and
			// that same text is the English default.
			_display = new EnglishMessage(ProcessTable.class.getName()
					+ display, display);
			_text = display;
		}

		public Integer getCode() {
			return _code;
		}

		public String getDisplay() {
			return _display.translate();
		}

		public String getText() {
			return _text;
		}

	}

	private static final long serialVersionUID = 1L;

	private static final String BUILT_IN_PROCESS_TYPE = "BUILT_IN_PROCESS_TYPE";

	private RadioButtonGroup<Integer> _processTypeGroup;

	private List<Status> _processStatus = null;

	/**
	 * Default Constructor
	 */
	public ProcessBuiltInTab() {
		super(RadioButtonLayout.HORIZONTAL);
		_processTypeGroup = new RadioButtonGroup<Integer>();
		add(new RadioButton(_processTypeGroup,
				BuiltInTab.COMPLETED_PROCESS.getCode(),
				Messages.COMPLETED.translate()));
		add(new RadioButton(_processTypeGroup,
				BuiltInTab.QUEUED_PROCESS.getCode(),
				Messages.QUEUED.translate()));
		addStyle("BUILT_IN_TAB");
		// With no web session, no button is selected and _processStatus stays null.
		HttpSession currentSession = BuiltInTabUtil.getCurrentWebSession();
		if (currentSession != null) {
			Integer builtInProcessType = (Integer) currentSession
					.getAttribute(BUILT_IN_PROCESS_TYPE);
			// A session with no stored choice defaults to completed and records it, so later
			// panels in that session start the same way.
			if (builtInProcessType == null) {
				currentSession.setAttribute(BUILT_IN_PROCESS_TYPE,
						BuiltInTab.COMPLETED_PROCESS.getCode());
				setCompletedProcessStatus();
			} else if (builtInProcessType.equals(BuiltInTab.COMPLETED_PROCESS
					.getCode())) {
				setCompletedProcessStatus();
			} else {
				setQueuedProcessStatus();
			}
		}
	}

	/**
	 * Stores queued when inProgress is true, otherwise completed; a ProcessBuiltInTab built
	 * afterwards in the same session starts on that tab.
	 */
	public static void setDefaultBuiltInTab(boolean inProgress) {
		HttpSession currentSession = BuiltInTabUtil.getCurrentWebSession();
		if (inProgress)
			currentSession.setAttribute(BUILT_IN_PROCESS_TYPE,
					BuiltInTab.QUEUED_PROCESS.getCode());
		else
			currentSession.setAttribute(BUILT_IN_PROCESS_TYPE,
					BuiltInTab.COMPLETED_PROCESS.getCode());
	}

	private void setQueuedProcessStatus() {
		_processTypeGroup.setValue(BuiltInTab.QUEUED_PROCESS.getCode());
		_processStatus = ProcessTable.getQueuedStatus();
	}

	private void setCompletedProcessStatus() {
		_processTypeGroup.setValue(BuiltInTab.COMPLETED_PROCESS.getCode());
		_processStatus = ProcessTable.getCompletedStatus();
	}

	public void addProcessBuiltInValueListener(
			ProcessBuiltInTabValueListener l) {
		_processTypeGroup.addValueListener(l);
	}

	public void removeProcessBuiltInValueListener(
			ProcessBuiltInTabValueListener l) {
		_processTypeGroup.removeValueListener(l);
	}

	/**
	 * The list is set only in the constructor, so it reflects the tab chosen then, not later
	 * clicks.
	 */
	public List<Status> getProcessStatus() {
		return _processStatus;
	}

	abstract public static class ProcessBuiltInTabValueListener implements
			ValueListener {

		private static final long serialVersionUID = 1L;

		@Override
		public void onValueChanged(ValueEvent e) {

			HttpSession currentSession = Session.currentSession().getSession();
			// Any value other than completed's code, including null, is saved as queued before
			// refresh runs.
			Integer alertType = (Integer) e.getValue();
			if (BuiltInTab.COMPLETED_PROCESS.getCode().equals(alertType)) {
				currentSession.setAttribute(BUILT_IN_PROCESS_TYPE,
						BuiltInTab.COMPLETED_PROCESS.getCode());
			} else {
				currentSession.setAttribute(BUILT_IN_PROCESS_TYPE,
						BuiltInTab.QUEUED_PROCESS.getCode());
			}
			refresh();
		}

		abstract public void refresh();
	}
}
