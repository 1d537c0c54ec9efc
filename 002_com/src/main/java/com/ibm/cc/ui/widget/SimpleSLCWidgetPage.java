/*
 * Serves the "simpleSLCWidget" widget on a page set up with B2B behavior and style defaults and an
 * empty style sheet list, and adds small caret icons once the page is initialized. Each request is
 * tied to a user: an already authenticated user is reused, otherwise the "userId" session
 * attribute names the ControlCenterUser to load. That user is then passed to a new
 * ControlCenterSecurityManager.
 */
package com.ibm.cc.ui.widget;

import com.ibm.b2b.ui.B2BBehaviorDefaults;
import com.ibm.b2b.ui.B2BStyleDefaults;
import com.ibm.cc.ControlCenterSecurityManager;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.tenx.core.ApplicationSecurityManager;
import com.ibm.saas.core.User;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.misc.DynamicIconDefinition;
import com.ibm.tenx.ui.page.StyleSheet;
import com.ibm.tenx.ui.widget.AuthenticatedWidgetPage;
import com.ibm.tenx.ui.widget.WidgetPage;

import javax.servlet.http.HttpServletRequest;

public class  SimpleSLCWidgetPage extends AuthenticatedWidgetPage {

	public SimpleSLCWidgetPage() {

		setBehaviorDefaults(B2BBehaviorDefaults.getInstance());
		setStripParameters(false);
		setStyleSheets(new StyleSheet[0]);
		setStyleDefaults(B2BStyleDefaults.getInstance());
	}	
	
	@Override
	public void init() {
		// The superclass setup runs first, and only then are the caret icons added.
		super.init();		
		addIconDefinition(DynamicIconDefinition.CARET_DOWN, Icon.Size.SMALL);
		addIconDefinition(DynamicIconDefinition.CARET_UP, Icon.Size.SMALL);
		addIconDefinition(DynamicIconDefinition.CARET_RIGHT, Icon.Size.SMALL);
	}	

	protected void registerWidgets(WidgetPage.WidgetRegistry registry) {
		registry.register("simpleSLCWidget", SimpleSLCWidget.class);
		
	}
	
	protected User authenticate(HttpServletRequest request) throws AuthenticationException {
		
		// Do not authenticate twice.
		User user = getAlreadyAuthenticatedUser();
		if (user != null) {
			return user;
		}

		// Look for a userId session attribute.
		String userid = (String)request.getSession().getAttribute("userId");
		// Both a missing attribute and an empty string count as not authenticated, so either one
		// ends in the AuthenticationException below instead of a lookup by name.
		if ( userid != null && !userid.equals("") ) {
			return ControlCenterUser.getUserByName(userid);
		}
		else {
			throw new AuthenticationException("Not Authenticated by EWC");
		}
		
	}
	
	protected ApplicationSecurityManager createSecurityManager(User user) {
		ControlCenterSecurityManager secMgr = new ControlCenterSecurityManager();
		// The manager is initialized with the user before it is returned, so callers get it
		// already bound to that user.
		secMgr.init(user);
		return secMgr;
	}

}
