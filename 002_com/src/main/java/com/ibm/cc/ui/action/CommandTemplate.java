/*
 * Holds a fixed, shared list of named server-command templates, filled once when the class loads.
 * toString returns the translated name, which a select list can show, while getCommand returns the
 * text to copy into a command field.
 */
package com.ibm.cc.ui.action;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.i18n.Message;

import java.util.ArrayList;
import java.util.List;

class CommandTemplate {
	private static List<CommandTemplate> s_templates = new ArrayList<CommandTemplate>();

	static {
		s_templates.add(new CommandTemplate(Messages.DELETE_PROCESS_COMMAND,
				"delete process pname=&processName;" //$NON-NLS-1$
						+ " pnumber=&processId;")); //$NON-NLS-1$
		s_templates.add(new CommandTemplate(Messages.RELEASE_PROCESS_COMMAND,
				"change process hold=no pname=&processName;" //$NON-NLS-1$
						+ " pnumber=&processId;")); //$NON-NLS-1$
	}

	private Message _name;
	private String _command;

	private CommandTemplate(Message name, String command) {
		_name = name;
		_command = command;
	}

	String getCommand() {
		return _command;
	}

	/**
	 * Returns the shared list itself, so changes made through it affect every caller.
	 */
	static List<CommandTemplate> getTemplates() {
		return s_templates;
	}

	@Override
	public String toString() {
		return _name.translate();
	}
}
