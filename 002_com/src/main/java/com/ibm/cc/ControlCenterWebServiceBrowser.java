/*
 * Provides the browser-side session handling for the web-service UI. It resolves who the current
 * user is, checks account status and password on login, and asks for confirmation before logging
 * out, ending the CognosManager session as well. It also builds a security manager initialised for
 * the user and assembles the help menu from the help module. authenticate(request) tries three
 * sources in order: a user already bound to this browser, a "userId" attribute in the HTTP
 * session, then the superclass login flow.
 */
package com.ibm.cc;

import com.ibm.b2b.ui.B2BWebServiceBrowser;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.ui.HelpModule;
import com.ibm.cc.ui.analyze.CognosManager;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.core.ApplicationSecurityManager;
import com.ibm.saas.core.User;
import com.ibm.tenx.ui.IconMenu;
import com.ibm.tenx.ui.MenuBar;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.WarningDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ControlCenterWebServiceBrowser extends B2BWebServiceBrowser {
  private static final String SVC = "svc";
  private static final String SLASH = "/";

  public ControlCenterWebServiceBrowser() {
    this.setTitle("IBM Control Center");
  }

  @Override
  protected User authenticate(HttpServletRequest request) throws AuthenticationException {
    User user = getAlreadyAuthenticatedUser();
    if (user != null) {
      return user;
    }
    // A non-null session value means an earlier step stored the user's name in the session, and
    // the user is loaded by that name without any password check.
    String userid = StringUtil.toString(request.getSession().getAttribute("userId"));
    if (userid != null){
      return ControlCenterUser.getUserByName(userid);
    }
    
    return super.authenticate(request);

  }
  
  /**
   * Account status is checked only when the user exists and has a status value. Suspended is
   * tested before the general not-active case, so a suspended user gets the more specific message.
   * An unknown user and a wrong password end in the same invalid username/password exception.
   */
  protected User authenticate(String username, String password, boolean assignLoginCookie) throws AuthenticationException {
    ControlCenterUser user = ControlCenterUser.findByUsername(username);
    if (user != null && StringUtil.toString(user.getAccountStatus()) != null) {
      if (user.isAccountStatusSuspended()){
        throw new AuthenticationException(UserMessages.YOUR_ACCOUNT_IS_SUSPENDED);
      }
      if (!user.isAccountStatusActive()){
        throw new AuthenticationException(UserMessages.YOUR_ACCOUNT_IS_NOT_ACTIVE);
      }
    }
    if (user != null && user.isCorrectPassword(password)) {
      return user;
    }    
    throw new AuthenticationException(UIMessages.INVALID_USERNAME_PASSWORD);
  }
  

  @Override
  public void logout()
  {
    // Nothing is logged out here; the dialog only asks, and the real logout runs in the listener
    // when the dialog closes.
    WarningDialog dialog = new WarningDialog(UIMessages.LOGOUT, Messages.ARE_YOU_SURE_YOU_WANT_TO_SIGN_OUT,
        Buttons.OK_CANCEL);
    dialog.addListener(new WindowListener()
    {
      @Override
      public void windowClosed(WindowEvent e)
      {
        // A cancelled dialog leaves the session untouched.
        if (!e.isCancelled())
        {
          HttpServletRequest request = WebAppContext.currentWebAppContext()
              .getRequest();
          HttpServletResponse response = WebAppContext.currentWebAppContext()
              .getResponse();
          // The CognosManager session is ended with the current request and response before the
          // superclass logout runs.
          CognosManager.getInstance().logoff(request, response);
          ControlCenterWebServiceBrowser.super.logout();
        }
      }
    });
    dialog.setVisible(true);
  }

  @Override
  protected ApplicationSecurityManager createSecurityManager(User user) {
    ControlCenterSecurityManager secMgr =new ControlCenterSecurityManager();
    // The manager is initialised with the user before it is handed back, so callers never see an
    // uninitialised instance.
    secMgr.init(user);
    return secMgr;
  }

  @Override
  protected MenuBar createHelpMenuBar() 
  {
    MenuBar mb = new MenuBar(Style.TOP_BANNER_MENU_BAR);
    mb.addStyle(Style.HELP_MENU_BAR);

    IconMenu helpMenu  = new IconMenu(Style.HELP_MENU, UIMessages.HELP);
    Module helpModule = getHelpModule();
    if (helpModule != null)
    {
      List<Module> subModules = helpModule.getSubmodules();
      // A help module without submodules becomes the single menu entry. Otherwise each submodule
      // gets its own entry and the container itself is not added.
      if (subModules.isEmpty()) //no submodules
      {
        helpMenu.add(helpModule.createMenuComponent());
      }
      else //helpModule will be a submodule container, add everything from there
      {
        for (Module submodule : subModules)
        {
          helpMenu.add(submodule.createMenuComponent());
        }
      }
      
      // The separator is added only when a help module exists, so an empty help menu has none.
      helpMenu.addSeparator();
    }
    mb.add(helpMenu);
    return mb;
  }

   @Override
   public Module createHelpModule() {
      return new HelpModule();
   }
}
