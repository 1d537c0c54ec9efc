package com.ibm.cc.ui;

import com.ibm.cc.ControlCenterServlet;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;

/**
 * Tools module.
 * 
 * This module is used to determine the correct action to take when clicking on Tools in the banner
 */
public class ToolsModule extends Module {
	public ToolsModule() {
		super(Messages.TOOLS);

		//
		// only using this module to determine which action to take when user clicks Tools sub menu.
		// in this case, they will be taken directly to the tools page, so this never should be displayed, 
		// however, setting the content to empty module just in case.
		//
		
		ControlCenterUser user = ControlCenterUser.currentUser();
		// The role is read without a null check, so this constructor needs a signed-in user with a
		// role assigned.
		Role currentUserRole = user.getRole();
		String ewcPrefix = ControlCenterServlet.getExistingWebClientURL();

		// Lets the chosen submodule supply what is shown when Tools is clicked.
		setSecondaryContentEnabled(true);

		// check permission on the Tools Reports section
		if(!currentUserRole.isReportsNone()){
			//
			// kick over to TRIRIGA Reports
			//
			this.add(new BannerURLRedirectModule(Messages.REPORTS, ewcPrefix+"reportlist.jsp"));
		}
		else{
			//empty module, this should never be displayed
			this.add(new EmptyModule());
		}
	}

	
	@Override
	protected Component createContent() {
		// Content comes from the added submodule, so this module's own content is never built;
		// asking for it fails fast instead.
		throw new UnsupportedOperationException();
	}

	private static final long serialVersionUID = 1L;
}
