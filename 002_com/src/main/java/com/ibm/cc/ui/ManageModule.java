/*
 * Builds the Manage menu as an ordered container of management modules, with separators splitting
 * it into groups. The server message module is added, under the message categories title, only for
 * roles that can administer workspaces. A separator is added in both branches, so event processors
 * always start their own group. The module has no page of its own.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.ui.action.ActionGroupModule;
import com.ibm.cc.ui.calendar.CalendarModule;
import com.ibm.cc.ui.email.EmailListModule;
import com.ibm.cc.ui.rule.RuleModule;
import com.ibm.cc.ui.schedule.ScheduleModule;
import com.ibm.cc.ui.servermessage.ServerMessageModule;
import com.ibm.cc.ui.simpleslc.SimpleSLCModule;
import com.ibm.cc.ui.system.EventProcessorsModule;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.app.SeparatorModule;

/**
 * Manage module
 */
public class ManageModule extends Module
{
  /**
   * Constructor
   */
  public ManageModule()
  {
    super(Messages.MANAGE);
    add(new RuleModule());
    add(new SimpleSLCModule());
    add(new SeparatorModule());
    add(new ActionGroupModule());
    add(new CalendarModule());
    add(new EmailListModule());
    add(new ScheduleModule());
    // Role is checked once, at construction, so a role change needs the module rebuilt.
    if (ControlCenterUser.currentUser().getRole().isWorkspaceAdminister())
    {
      add(new SeparatorModule());
      ServerMessageModule serverMsgModule = new ServerMessageModule();
      serverMsgModule.setTitle(Messages.MESSAGE_CATEGORIES);
      add(serverMsgModule);
    }
    else
    {
      add(new SeparatorModule());
    }
    // Event processors are added for every user, unlike the server message module.
    add(new EventProcessorsModule());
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
