/*
 * Assembles the Analyze module from submodules in a fixed order. The dashboard comes first, then
 * the group and personal workspaces allowed by the current user's role, and reports last.
 */
package com.ibm.cc.ui.analyze;

import com.ibm.cc.ControlCenterServlet;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;

public class AnalyzeModule extends Module {
  
  private static final long serialVersionUID = 1L;

  public AnalyzeModule() {
    super(Messages.ANALYZE);
    ControlCenterServlet.getExistingWebClientURL(); 
    Role currentUserRole = null;
    if(ControlCenterUser.currentUser() != null) {
      currentUserRole = ControlCenterUser.currentUser().getRole();
    }
    add(new DashboardModule());
    // With no current user or no role, neither workspace is added. An administer role gets both;
    // the group and individual flags each add only their matching workspace.
    if(currentUserRole != null) {
      if (currentUserRole.isWorkspaceAdminister() || currentUserRole.isWorkspaceGroup()) {
        add(new CognosGroupWorkspaceModule());  
      }
      if (currentUserRole.isWorkspaceAdminister() || currentUserRole.isWorkspaceIndividual()) {
        add(new CognosPersonalWorkspaceModule());
      } 
    }
    
    add(new ReportModule());
  }

  protected Component createContent() {
    throw new UnsupportedOperationException();
  }
}
