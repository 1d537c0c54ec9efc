/*
 * Defines the queued-processes module: it sets the title and the normal and selected icons, keyed
 * by the class's simple name, disables secondary content, and shows a ProcessModuleContent in
 * in-progress mode.
 */
package com.ibm.cc.ui.process;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.app.Module;

public class QueuedProcessesModule extends Module {

    public QueuedProcessesModule() {
        super(Messages.QUEUED_PROCESSES);
        setIcon(new Icon("MODULE " + getClass().getSimpleName()));
        setSelectedIcon(new Icon("MODULE " + getClass().getSimpleName() + "-selected"));
        setSecondaryContentEnabled(false);
    }

    protected Component createContent() {
        return new ProcessModuleContent(Messages.QUEUED_PROCESSES, true);
    }

}
