/*
 * Sets up the module titled COMPLETED_PROCESSES, which uses class-named icons, has secondary
 * content disabled and shows a ProcessModuleContent.
 */
package com.ibm.cc.ui.process;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.app.Module;

public class CompletedProcessesModule extends Module {

	public CompletedProcessesModule() {
		super(Messages.COMPLETED_PROCESSES);
		// Icon names come from the simple class name, giving "MODULE CompletedProcessesModule" and
		// the same with "-selected" appended.
		setIcon(new Icon("MODULE " + getClass().getSimpleName()));
		setSelectedIcon(new Icon("MODULE " + getClass().getSimpleName()
				+ "-selected"));
		setSecondaryContentEnabled(false);
	}

	@Override
	protected Component createContent() {
		return new ProcessModuleContent(Messages.COMPLETED_PROCESSES, false);
	}
}
