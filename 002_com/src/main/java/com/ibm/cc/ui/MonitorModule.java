/*
 * Builds the Monitor menu from the current user's role: alert views appear unless the role has no
 * alert access, and process and file transfer views appear unless it has no process access. A
 * separator goes between the two groups only when both are present. A role with neither access
 * leaves the menu with no submodules.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.ui.alert.ActiveAlertsModule;
import com.ibm.cc.ui.alert.HandledAlertsModule;
import com.ibm.cc.ui.filetransfer.CompletedFileTransfersModule;
import com.ibm.cc.ui.process.CompletedProcessesModule;
import com.ibm.cc.ui.process.QueuedProcessesModule;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.app.SeparatorModule;

/**
 * Monitor module
 */
public class MonitorModule extends Module
{
  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   */
  public MonitorModule()
  {
    super(Messages.MONITOR);

    Role currentUserRole = ControlCenterUser.currentUser().getRole();

    if (!currentUserRole.isAlertsNone())
    {
      add(new ActiveAlertsModule());
      add(new HandledAlertsModule());
    }

    if (!currentUserRole.isProcessesNone())
    {
      // The separator is added only when alert modules came before it, so the list never starts
      // with a separator. For example, a role with no alert access gets just the three process
      // modules.
      if (!getSubmodules().isEmpty())
      {
        add(new SeparatorModule());
      }
      add(new CompletedProcessesModule());
      add(new QueuedProcessesModule());
      add(new CompletedFileTransfersModule());
    }
  }

  /**
   * No content created.
   */
  protected Component createContent()
  {
    // The module only groups submodules, so building content for it throws.
    throw new UnsupportedOperationException();
  }
}
