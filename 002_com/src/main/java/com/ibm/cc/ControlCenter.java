/*
 * Runs the web console as the application object: the constructor sets styling, product version
 * text and table defaults, and the authenticate methods resolve a user from a one-time URL token,
 * an existing login, an HTTP session attribute or a username and password. Login results are
 * reported to the lock manager and session manager, which can end the user's other web sessions.
 * After login, createModules picks the visible modules from the user's role. init and
 * setDefaultContent then read the URL query and request parameters to open a create form, an
 * authorization message, or a server, server type or server group view. The help menu is rebuilt
 * around its own about dialog, and idle detection and resize handling adjust inherited behavior.
 */
package com.ibm.cc;

import com.ibm.b2b.ui.B2BBehaviorDefaults;
import com.ibm.b2b.ui.B2BStyleDefaults;
import com.ibm.b2b.ui.B2BStyleSheet;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.generated.UserSession;
import com.ibm.cc.security.TokenManager;
import com.ibm.cc.ui.CCAboutDialog;
import com.ibm.cc.ui.HelpModule;
import com.ibm.cc.ui.ManageModule;
import com.ibm.cc.ui.MonitorModule;
import com.ibm.cc.ui.ServersModule;
import com.ibm.cc.ui.SettingsModule;
import com.ibm.cc.ui.UserSettingsModule;
import com.ibm.cc.ui.analyze.AnalyzeModule;
import com.ibm.cc.ui.analyze.CognosManager;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.cc.ui.rule.RuleModule;
import com.ibm.cc.ui.rule.RuleTable;
import com.ibm.cc.ui.server.ServerDialog;
import com.ibm.cc.ui.server.ServerForm;
import com.ibm.cc.ui.server.ServerGroupModule;
import com.ibm.cc.ui.server.ServerModule;
import com.ibm.cc.ui.simpleslc.SimpleSLCModule;
import com.ibm.cc.ui.simpleslc.SimpleSLCTable;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.admin.user.LockManager;
import com.ibm.tenx.app.admin.user.LoginPolicy;
import com.ibm.tenx.app.admin.user.SessionManager;
import com.ibm.tenx.app.admin.user.UserManagementApplication;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.security.EntityPermission;
import com.ibm.tenx.core.ApplicationSecurityManager;
import com.ibm.saas.core.Context;
import com.ibm.saas.core.User;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HyperlinkMenuItem;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Menu;
import com.ibm.tenx.ui.MenuBar;
import com.ibm.tenx.ui.MenuItem;
import com.ibm.tenx.ui.MenuItemSeparator;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ComponentResizedEvent;
import com.ibm.tenx.ui.event.ComponentResizedListener;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;
import com.ibm.tenx.ui.gwt.shared.service.ClientInfo;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.page.StyleSheet;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WarningDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ControlCenter extends UserManagementApplication implements ComponentResizedListener
{
    private static final long serialVersionUID = 1L;

    private static final Logger s_log = LogManager.getLogger(ControlCenter.class);

    /**
     * Request parameter naming one server; setDefaultContent also uses it as a redirection filter
     * key, and as the prefix of numbered keys (server1, server2, ...) when several servers come
     * with a group.
     */
    public static final String PARAMETER_SERVER = "server";

    /**
     * Request parameter holding a node type key; setDefaultContent looks it up with
     * NodeType.findByKey.
     */
    public static final String PARAMETER_SERVER_TYPE = "serverType";

    /**
     * Request parameter that getTabType compares with the M_ module names to choose the alert or
     * process tab.
     */
    private static final String PARAMETER_MODULE = "module";

    /**
     * Request parameter naming a server group; its presence also changes how the server parameter
     * is read (see setDefaultContent).
     */
    public static final String PARAMETER_SERVER_GROUP = "serverGroup";
    
    /**
     * The four ACTION_ values are the accepted values of the action parameter, compared
     * case-insensitively; any other action falls through to the inherited default content.
     */
    private static final String ACTION_SHOW_PROCESSES = "showProcesses";
    
    private static final String ACTION_SHOW_TRANSFERS = "showTransfers";
    
    private static final String ACTION_SHOW_ALERTS = "showAlerts";
    
    /**
     * The M_ values are compared case-insensitively with the module parameter in getTabType.
     */
    private static final String M_ACTIVE_ALERTS = "activealerts";
    
    private static final String M_HANDLED_ALERTS = "handledalerts";
    
    private static final String M_QUEUED_PROCESSES = "queuedprocesses";
    
    private static final String M_COMPLETED_PROCESSES = "completedprocesses";
    
    private static final String M_HISTORY_PROCESSES = "completedprocesses";
    
    private static final String ACTION_SHOW_STATISTICS = "showStatistics";
    
    private static final String M_STATISTICS = "statistics";
    
    private static final String PARAMETER_ACTION = "action";
    
    /**
     * Static, so one value is shared by every instance in the JVM; each constructed application
     * overwrites it through setProductNotes.
     */
    private static String _productNotes;
    
    /**
     * Fallback version text, used only when the reflective version lookup in the constructor
     * throws.
     */
    private static String version="6.1.0.2";
    
    public static final String JAVA_CONSOLE_MULTI_SERVER_REDIRECT = "ZZZZJAVA_CONSOLE_REDIRECT";

    /**
     * The order matters here: setStyleDefaults must run before the icon and footer settings,
     * because getStyleDefaults returns the instance installed on the previous line and those
     * settings change it.
     */
    public ControlCenter()
    {
        super("cc", "IBM Control Center"); //$NON-NLS-1$ //$NON-NLS-2$
        
        // Set the behavior defaults for core components
        setBehaviorDefaults(B2BBehaviorDefaults.getInstance());
        
        // Use the B2B stylesheets
        setStyleSheets(new StyleSheet[] {StyleSheet.DESKTOP_IDL, new B2BStyleSheet()});
        
        // Use the B2B style defaults
        setStyleDefaults(B2BStyleDefaults.getInstance());
        getStyleDefaults().setPrimaryIconColor(new Color(49, 66, 77));
        getStyleDefaults().setSecondaryIconColor(new Color("#FF8300"));
        getStyleDefaults().setDialogFooterHeights(57);       
        
        addResizeListener(this);
        
        // Use reflection to get the product version, falling back to the built-in version
        String fullVersion = "";
        // The version class is loaded by name, so it need not be on the compile classpath. Any
        // Throwable, including a missing class or method, falls back to the built-in version
        // string.
        try
        {
            // A null parameter-type array selects the no-argument getFullVersion. Passing null as
            // the target to invoke requires that method to be static.
            Class[] argTypes = null;
            Method method = Class.forName("com.obbenor.scc.Version").getDeclaredMethod("getFullVersion", argTypes);
            fullVersion = (String) method.invoke(null);
            System.out.println(fullVersion);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            fullVersion = version;
        }
        
        // Set the product version
        setProductVersion(Messages.VERSION_0.args(fullVersion).translate());
        String year = "2018";
        setProductCopyright(Messages.CC_COPYRIGHTPROPERTY.args(year).translate());
        setProductNotes(Messages.CC_COPYRIGHTNOTES.translate());
        
        // All times displayed should be the server's time zone
        setIgnoreBrowserTimeZone(true);
        // Allows a login to be carried by request parameters instead of only the login form.
        setParameterBasedAuthenticationEnabled(true);
        
        setStripParameters(false);
        
        // Align Table Defaults
        Table.setDefaultColumnsDraggable(false);
        Table.setDefaultColumnsResizable(false);
    }
    
    public void setProductNotes(String producNotes)
    {
        _productNotes=producNotes;
    }
    
    public String getProductNotes()
    {
        return _productNotes;
    }
    
    /**
     * Sources are checked in a fixed order. A token in the URL query is checked first, even if a
     * user is already authenticated. An unknown token returns null without trying any other
     * source. Next comes an existing authenticated user, then a "userId" attribute in the HTTP
     * session, and finally the inherited authentication.
     */
    protected User authenticate(HttpServletRequest request) throws AuthenticationException
    {
        User user = getAlreadyAuthenticatedUser();
        String token = getParamFromURLQuery("token");
        if (token != null) // log in using a temporary token
        {
        	// A token resolves to a user name at most once: it is deleted right after a successful
        	// lookup, so reloading the same URL does not log in again through it.
        	String username = TokenManager.getInstance().findUsernameByToken(token);
        	if (username != null)
        	{
        		ControlCenterUser currentUser = ControlCenterUser.findByUsername(username);
        		TokenManager.getInstance().deleteTemporaryToken(token);
                return currentUser;
        	}
        	return null;
        }
        else if (user != null)
        {
        	return user;
        }
        else
        {
        	// StringUtil.toString turns the session attribute into a string; a missing attribute
        	// is treated as null and falls through to the inherited authentication.
        	String userid = StringUtil.toString(request.getSession().getAttribute("userId"));
        	if (userid != null)
        	{
        		return ControlCenterUser.findByUsername(userid);
        	}
            return super.authenticate(request);
        }
    }
    
    /**
     * Splits the raw query on "&" and returns the text after "name=" with no URL decoding. For
     * "a=1&token=x&token=y" and name "token" the loop keeps going after a match, so the last match
     * wins and the result is "y". "tokenX=z" does not match, because the test includes the "=".
     * "token=" yields an empty string, and no match or no query yields null.
     */
    private String getParamFromURLQuery(String name)
    {
        // Outside a web request context there is no original URL to read, so the method returns
        // null.
        if(!(WebAppContext.currentContext() instanceof WebAppContext))
        {
            return null;
        }

        String query = WebAppContext.currentWebAppContext().getOriginalURL().getQuery();
        if (query == null)
        {
            return null;
        }
        String[] params = query.split("&");
        String value = null;
        for (String param : params)
        {
            if (param.startsWith(name + "="))
            {
                value = param.substring(name.length() + 1);
            }
        }
        return value;
    }    
    
    protected void assertOkayToLogin() throws AuthenticationException
    {
    	
    }

    /**
     * Every failure that could reveal whether an account exists throws the same invalid username
     * or password message: an unknown user, a locked user and a wrong password. Only an account
     * with a non-null status that is suspended or not active gets a specific message. A user whose
     * status is null skips both status checks.
     */
    protected User authenticate(String username, String password, boolean assignLoginCookie) throws AuthenticationException
    {
        // Check and make sure we're loading a known user
        ControlCenterUser user = ControlCenterUser.findByUsername(username); 
        
        if (user != null && StringUtil.toString(user.getAccountStatus()) != null)
        {
        	if (user.isAccountStatusSuspended()) 
        	{
                throw new AuthenticationException(UserMessages.YOUR_ACCOUNT_IS_SUSPENDED);
        	}
        	
        	if (!user.isAccountStatusActive()) 
        	{
        		throw new AuthenticationException(UserMessages.YOUR_ACCOUNT_IS_NOT_ACTIVE);
        	}
        }
        
        if (user == null)
        {
            throw new AuthenticationException(UIMessages.INVALID_USERNAME_PASSWORD);
        }
        
        // check if user is locked
        if (LockManager.getInstance().isUserLocked(user.getUsername()))
        {
            s_log.info("User " + user.getUsername() + " attempts to login, but this user is locked");

            throw new AuthenticationException(UIMessages.INVALID_USERNAME_PASSWORD);
        }

        // A successful login stores the user name, an auth flag and the browser's time zone data
        // in the HTTP session, then records the success. A wrong password records a failed attempt
        // with the lock manager before throwing.
        if (user.isCorrectPassword(password))
        {
            HttpSession session = WebAppContext.currentWebAppContext().getRequest().getSession();
            session.setAttribute("username", username);
            session.setAttribute("authflag", "true");
            
            ClientInfo ci = getPage().getClientInfo();
            // Evaluated left to right as (offset * -1) / 60 in integer arithmetic, so a client
            // value of 300 becomes -5 and 330 also becomes -5, because the division truncates
            // toward zero.
            int offset = ci.getTimezoneOffset() * -1/60; // negating it
            boolean dst = ci.isDaylightSavingsTimeInEffect();

            session.setAttribute("timezoneOffset", offset);
            session.setAttribute("isDst", dst);
            
            updateUserAuthInfo(user.getUsername(), true);
            return user;
        }
        
        updateUserAuthInfo(user.getUsername(), false);
        throw new AuthenticationException(UIMessages.INVALID_USERNAME_PASSWORD);
    }
    /**
     * The session is removed from the session manager before the inherited logout runs, while the
     * current UI session and its id are still available.
     */
    private void doLogout()
    {
        com.ibm.tenx.ui.Session session = com.ibm.tenx.ui.Session.currentSession();
        SessionManager.getInstance().invalidateSession(session.getId());
        super.logout();
    }
    
    /**
     * Logout needs confirmation. Only a non-cancelled close of the warning dialog logs off the
     * analytics manager with the current request and response and then runs doLogout; cancelling
     * leaves the user signed in.
     */
    public void logout()
    {
        final WarningDialog dialog = new WarningDialog(UIMessages.LOGOUT, Messages.ARE_YOU_SURE_YOU_WANT_TO_SIGN_OUT, Buttons.OK_CANCEL);        
        dialog.addListener(new WindowListener()
        {
            public void windowClosed(WindowEvent e)
            {
                if (!e.isCancelled())
                {
                    HttpServletRequest request = WebAppContext.currentWebAppContext().getRequest();
                    HttpServletResponse response = WebAppContext.currentWebAppContext().getResponse();
                    CognosManager.getInstance().logoff(request, response);
                    
                    doLogout();
                }
            }
        });
        
        dialog.setVisible(true);        
    }

    /**
     * Every attempt is passed to the lock manager, whether it succeeded or failed. Only successful
     * logins update the session registry. When the UI session has no id, or an empty one, the HTTP
     * session id is used instead, so the registry always gets the id of the current web session
     * when one exists.
     */
    private void updateUserAuthInfo(String username, boolean success)
    {
        LockManager.getInstance().updateUserAuthInfo(username, success);
        
        if (success == true)
        {
	        // Update web session to prepare for subsequent log off logic
	        String sessionId = com.ibm.tenx.ui.Session.currentSession().getId();
	        if ((sessionId == null || sessionId.isEmpty()) && WebAppContext.currentContext() instanceof WebAppContext)
	        {
	            WebAppContext context = (WebAppContext)WebAppContext.currentContext();
	            if (context.getRequest() != null && context.getRequest().getSession() != null)
	            {
	                sessionId = context.getRequest().getSession().getId();
	            }
	        }
	        
	        SessionManager.getInstance().updateUserSession(username, sessionId, UserSession.LoginSource.WEB_CONSOLE);
	        // With multiple logins disabled, this login stays and every other web session of the
	        // same user is invalidated.
	        if (!LoginPolicy.getLoginPolicy().isMultipleLoginEnabled())
	        {        
	        	SessionManager.getInstance().invalidateOtherWebSessions(sessionId, username);
	        }
        }
    }

    /**
     * init later casts the context's security manager to ControlCenterSecurityManager, which
     * depends on this factory returning that type.
     */
    protected ApplicationSecurityManager createSecurityManager(User user)
    {
        ControlCenterSecurityManager secMgr = new ControlCenterSecurityManager();
        secMgr.init(user);
        return secMgr;
    }
    
    /**
     * Every user gets the user settings module; the settings module is added first, and only for
     * administrators.
     */
    protected List<Module> createUserModules()
    {
        List<Module> modules = new ArrayList<>();
        if (SecurityUtil.isAdmin())
        {
            modules.add(new SettingsModule());
        }
        modules.add(new UserSettingsModule());
        return modules;
    }

    /**
     * The analyze module is always first, followed in order by servers, monitor and manage. A
     * module is added when the role grants anything other than none for one of its areas; the
     * manage module is also added for workspace administrators. With no current user or no role,
     * only the analyze module is returned.
     */
    @Override
    public List<? extends Module> createModules()
    {
        Role currentUserRole = null;       
        if (ControlCenterUser.currentUser() != null )
        {
           currentUserRole = ControlCenterUser.currentUser().getRole();
        }
        List<Module> modules = new ArrayList<>();
        modules.add(new AnalyzeModule());
        
        // Modules other than Analyze depend on the user's role;
        // without a role only the "Analyze" module is shown.
        if (currentUserRole != null )
        {
           if (!currentUserRole.isServersNone())
           {
              modules.add(new ServersModule());
           }

           if (!currentUserRole.isAlertsNone() || !currentUserRole.isProcessesNone())
           {
              modules.add(new MonitorModule());
           }

           if (!currentUserRole.isRulesNone() || !currentUserRole.isSlcsNone() || !currentUserRole.isActionsNone()
              || !currentUserRole.isCalendarsNone() || !currentUserRole.isEmailListsNone()||ControlCenterUser.currentUser().getRole().isWorkspaceAdminister())
           {
              modules.add(new ManageModule());
           }

        }
        
        return modules;
    }
    
    /**
     * Synchronized so that events for one application instance are handled one at a time.
     * Serialization is turned off again after each event is handled.
     */
    public synchronized ArrayList<ComponentUpdate> fireEvent(List<ComponentUpdate> clientUpdates, ComponentEvent event)
    {
        ArrayList<ComponentUpdate> updates = super.fireEvent(clientUpdates, event);
        // Turn off session serialization
        this.setSerializable(false);
        
        return updates;
    }

    /**
     * Returns null here; administrators get the settings module through createUserModules instead.
     */
    public Module createSettingsModule()
    {
        return null;
    }

    public Module createHelpModule()
    {
        return new HelpModule();
    }

    // hide some hyperlinks from ControCenter's help menu bar
    @Override
    protected MenuBar createHelpMenuBar()
    {
        // The first menu of the inherited bar is rebuilt only when it has exactly five components.
        // The expected order is guide, instructions, help, separator and about. Any cast or other
        // exception is logged, and the bar is returned as it stands, possibly half rearranged.
        MenuBar bar = super.createHelpMenuBar();
        try
        {
            if (bar.getComponents().size() > 0)
            {
                Menu im = (Menu)(bar.getComponents().get(0)); // IBM menu item

                List<Component> cps = im.getComponents();
                if (cps != null && cps.size() == 5)
                {
                    HyperlinkMenuItem guide = (HyperlinkMenuItem)(cps.get(0));
                    HyperlinkMenuItem ins = (HyperlinkMenuItem)(cps.get(1));
                    HyperlinkMenuItem help = (HyperlinkMenuItem)(cps.get(2));
                    MenuItemSeparator sep = (MenuItemSeparator)(cps.get(3));
                    MenuItem about = (MenuItem)(cps.get(4));

                    // detach the items after the guide; help and separator are re-added below
                    ins.removeFromParent();
                    help.removeFromParent();
                    sep.removeFromParent();
                    about.removeFromParent();

                    // The new instructions item is added hidden (see below), so it only appears if
                    // made visible elsewhere. When used, it shows the workspace steps in a
                    // fixed-size modal dialog.
                    MenuItem instruction = new MenuItem(Messages.DISPLAY_WORKSPACE_INSTRUCTIONS.translate());
                    instruction.addActionListener(new ActionListener()
                    {
                        public void onActionPerformed(ActionEvent e)
                        {
                            // display the html text
                            String url = "";
                            if (WebAppContext.currentContext() instanceof WebAppContext)
                            {
                                url = WebAppContext.currentWebAppContext().getContextURL().toString();
                            }
                            // The continue button opens the context URL followed by
                            // "manage#cognospersonalworkspace", so the URL stays empty outside a
                            // web context and the link is then relative.
                            HTML overlay = new HTML("<div class='fullscreen'><div id='cognosHelp'>" +
                                    "<div id='step1'>" +
                                    "<div style='font-weight: bold; margin-top: 14px;'>" + Messages.CREATE_YOUR_WORKSPACE.translate() + "</div>" +
                                    "<div style='font-size: 20px; margin: 5px 0 5px;'>" + Messages.STEP_1.translate() + "</div>" +
                                    "<div>" + Messages.CLICK_CARET_TO_EXPAND_THE_CONTENT_PANE.translate() + "</div>" +
                                    "</div>" +
                                    "<div id='step2'>" +
                                    "<div style='font-size: 20px; padding: 15px 0px 4px;'>" + Messages.STEP_2.translate() + "</div>" +
                                    "<div>" + Messages.FROM_THE_CONTENT_PANE_DRAG_OR_RIGHTCLICK_AN_OBJECT_TO_INSERT_INTO_THE_WORKSPACE.translate() + "</div>" +
                                    "</div>" +
                                    "<div id='got_it_button' onClick=\"window.open('" + url + "manage#cognospersonalworkspace')\">" + Messages.CONTINUE_TO_WORKSPACE.translate() + "</div>" +
                                    "<div id='helpWords'><span class='blue' onClick=\"window.open('http://www.ibm.com/support/knowledgecenter/SS4Q96_6.1.1/com.ibm.help.scc.monitor.doc/scc_workspace.html')\">" + Messages.LEARN_MORE.translate() + "</span><span> " +
                                    Messages.ABOUT_THE_WORKSPACE.translate() + "</span></div></div></div>");
                            overlay.setHeight(750);

                            Dialog overlayDialog = new Dialog("Workspace Instructions", 1060, 600, true, Buttons.OK);
                            overlayDialog.setResizable(false);
                            overlayDialog.setContent(overlay);

                            overlayDialog.setVisible(true);
                        }
                    });

                    // The resulting order is guide (hidden), instructions (hidden), help,
                    // separator and the new about item. The original instructions item and about
                    // item are left detached.
                    guide.setVisible(false);
                    instruction.setVisible(false);
                    im.add(instruction);
                    im.add(help);
                    im.add(sep);

                    MenuItem ccAboutPage = new MenuItem(Messages.ABOUT.translate());
                    ccAboutPage.addActionListener(new ActionListener()
                    {
                        @Override
                        public void onActionPerformed(ActionEvent e)
                        {
                            // create separate dialog for control center product's about page
                            CCAboutDialog dialog = createCCAboutDialog();
                            dialog.setVisible(true);
                        }
                    });

                    im.add(ccAboutPage);

                    // Removing and then adding the menu again moves it to the end of the menu bar.
                    im.removeFromParent();
                    bar.add(im);
                }
            }
        }
        catch (Exception e)
        {
            s_log.error("Encountered an error trying to build the help menu bar. Error: " + e.getLocalizedMessage());
        }

        return bar;
    }
    
    protected CCAboutDialog createCCAboutDialog()
    {
        return new CCAboutDialog(getProductTitle(), getProductVersion(), getProductCopyright(), false);
    }

    /**
     * Each resize walks every descendant component and has each entity table recompute its page
     * size for the new space.
     */
    @Override
    public void onComponentResized(ComponentResizedEvent e)
    {
        for (Component c : getComponents(true))
        {
            if (c instanceof CCEntityTable)
            {
                 ((CCEntityTable) c).updatePageSize();
            }   
        }
    }
    
    /**
     * The logout and session timeout URLs both point back to the application URL. Concurrent UI
     * sessions are unlimited here, and multiple logins are limited in updateUserAuthInfo instead.
     */
    @Override
    public void init()
    {
        super.init();
        
        setLogoutURL(getURL(false, false));
        setSessionTimeoutURL(getURL(false, false));     
        com.ibm.tenx.ui.Session.setMaxConcurrentSessions(Integer.MAX_VALUE);    

        boolean loggedIn = getUser() != null;
        Module module = getSelectedModule();        
        
        // remember the request id from the URL in the session
        String requestId = getParamFromURLQuery("requestId");
        
        if(requestId != null && requestId.length() > 0 && WebAppContext.currentContext() instanceof WebAppContext)
        {
            HttpSession session = WebAppContext.currentWebAppContext().getRequest().getSession();           
            session.setAttribute("requestId", requestId);
        }        
        
        // The logged-in handling has two paths. If the selected module is the simple SLC or rule
        // module and event info or a request id exists in the session, the first table found whose
        // create permission the user holds opens its create form. If no module is selected, the
        // URL fragment is checked against read permission.
        if (loggedIn && WebAppContext.currentContext() instanceof WebAppContext)
        {
            HttpSession session = WebAppContext.currentWebAppContext().getRequest().getSession();   
		    Map<String, String> eventInfo = (Map<String, String>)session.getAttribute("eventInfo");
            requestId = (String)session.getAttribute("requestId");        
            ControlCenterSecurityManager secMgr = (ControlCenterSecurityManager) Context.currentContext().getSecurityManager(); 
            if (module != null)
            {
                if (module instanceof SimpleSLCModule|| module instanceof RuleModule)
                {
                    if (eventInfo != null || requestId != null)
                    {
                        // getComponents(true) walks nested components, so a table deep in the
                        // module content is still found; the method returns after the first
                        // create.
                        for (Component c : module.getContent().getComponents(true))
                        {                   
                            // If the user has the correct permission to the table, go pop up the right page
                            if (c instanceof SimpleSLCTable)
                            {
                                EntityPermission perm = secMgr.getPermission(SLC.DEFINITION);
                                if (perm.canCreate())
                                {
                                    ((SimpleSLCTable)c).create();
                                    return;
                                }                   
                            }
                            if ( c instanceof RuleTable)
                            {
                                EntityPermission perm = secMgr.getPermission(Rule.DEFINITION);
                                if (perm.canCreate())
                                {
                                    ((RuleTable)c).create();
                                    return;    
                                }
                            }
                        }
                    }
                }
            }
            else 
            { 
                // if we don't have a module, check to see if the user has sufficient permissions
                String url = getURL(true, true);
                String fragment = null;
                int index = url.indexOf("#");
                Module noPermModule = null;
                // A fragment that names the simple SLC or rule module without read permission
                // selects a fresh instance of that module; selectModule then replaces the content
                // with the not-authorized message if the module is not granted.
                if (index != -1)
                {
                    fragment = StringUtil.toString(url.substring(index + 1));
                    noPermModule = getModule(fragment);
                    if (noPermModule instanceof SimpleSLCModule && !(secMgr.getPermission(SLC.DEFINITION).canRead()))
                    {
                        selectModule(new SimpleSLCModule());
                        return;
                    }
                    if (noPermModule instanceof RuleModule && !(secMgr.getPermission(Rule.DEFINITION).canRead()))
                    {
                        selectModule(new RuleModule());
                        return;
                    }
                }
            }
        }
    }
    
    /**
     * The inherited selection always runs first. When the module is not granted, the center
     * content is replaced by a bold panel. That panel holds a message only for the rule and simple
     * SLC modules; other modules get an empty panel.
     */
    @Override
    public void selectModule(Module module)
    {
        super.selectModule(module);
        
        // check if the module is granted
        if (!module.isGranted())
        {
            HorizontalPanel panel = new HorizontalPanel();
            panel.addStyle(Style.BOLD);
            
            if (module instanceof RuleModule)
            {
               panel.add(new Label(Messages.NO_AUTHORIZED_TO_ACCESS_RULE_PAGE.translate())); 
            }
            else if (module instanceof SimpleSLCModule)
            {
               panel.add(new Label(Messages.NO_AUTHORIZED_TO_ACCESS_SIMPLE_SLC_PAGE.translate())); 
            }
            
            setCenterContent(panel);
        }
    }
    
    
    /**
     * Only refines a dormant verdict from the inherited check; a page that is not dormant is never
     * made dormant here. The extra rule applies only to visible, polling pages that do not track
     * changes.
     */
    @Override
    public synchronized boolean isDormant()
    {
        boolean isDormant = super.isDormant();
        if (!isDormant)
        {
            return false;
        }
        
        if (!isPollingEnabled() || !isVisible() || shouldTrackChanges())
        {
            return isDormant;
        }

        // The polling interval is in milliseconds, as the log line divides it by 1000. With a 5000
        // ms interval the threshold is 50000 ms. A page last accessed 120 seconds ago is past that
        // threshold but under 10 minutes, so it returns false. At 700 seconds it returns true.
        long sinceLastAccess = System.currentTimeMillis() - getLastAccess().getTime();
        boolean wasDormant = sinceLastAccess > (getPollingInterval() * 10L);
        if(wasDormant)
        {
            if ( sinceLastAccess > 10 * 60 * 1000)
            {
                s_log.debug("determined " + getId() + " is dormant due to polling enabled without a recent poll (polling interval is " + (getPollingInterval() / 1000) + " seconds; page has not been accessed in " + (sinceLastAccess / 1000) + " seconds)");
                return true;
            }
            else
            {
                s_log.debug("Add buffer to the dormant interval to 10 minutes, so this dormant is not valid");
                return false;
            }
        }

        
        return isDormant;
    }
     
    /**
     * An action parameter with one of the four accepted values sends the user straight to a server
     * view. The server branch runs only when no server group is given, so a group plus servers
     * uses the group branch. Otherwise a server type is checked before a server group. A lookup
     * failure shows the default content and then an error dialog.
     */
    @Override
    protected void setDefaultContent()
    {
        String action = getParameter(PARAMETER_ACTION);
        
        String module = getParameter(PARAMETER_MODULE);
        
        Map<String, Object> redirectionFilter = new HashMap<String, Object>();
        
        if (action != null && (action.equalsIgnoreCase(ACTION_SHOW_PROCESSES) || action.equalsIgnoreCase(ACTION_SHOW_TRANSFERS) || 
                action.equalsIgnoreCase(ACTION_SHOW_ALERTS) || action.equalsIgnoreCase(ACTION_SHOW_STATISTICS)))
        {
            if (getParameter(PARAMETER_SERVER) != null && getParameter(PARAMETER_SERVER_GROUP) == null)
            {
                String serverName = getParameter(PARAMETER_SERVER);
                
                Server server = Server.findByName(serverName);
                                
                if (server == null)
                {
                    // do nothing and go to some sort of default mechanism
                    super.setDefaultContent();
                    
                    ErrorDialog dialog = new ErrorDialog(UIMessages.ERROR, Messages.SERVER_0_NOT_FOUND.args(serverName));
                    dialog.setVisible(true);
                    return;
                }
                
                // The preset PROCESSES value is replaced by getTabType's result, which can be null
                // for an unmatched module.
                ServerForm.TabType tabType = ServerForm.TabType.PROCESSES;
                tabType = getTabType(action, module);
                
                redirectionFilter.put(PARAMETER_SERVER, server);
                
                // open makes ServerModule the selected module, which the cast on the next step
                // relies on. The module view is refreshed with the server's type, and a dialog for
                // the server itself is opened on the chosen tab.
                open(ServerModule.class);
                
                ServerModule serverModule = (ServerModule) getSelectedModule();
                
                serverModule.refresh(server.getType(), tabType, redirectionFilter);
                
                ServerDialog dialog = new ServerDialog(server, tabType, redirectionFilter);
                
                dialog.setVisible(true);
                
                return;
                
            }
            else if (getParameter(PARAMETER_SERVER_TYPE) != null)
            {
                String serverTypeId = getParameter(PARAMETER_SERVER_TYPE);
                
                NodeType serverType = null;
                
                try
                {
                     serverType = NodeType.findByKey(serverTypeId);
                }
                catch (NoSuchObjectException e)
                {                
                    super.setDefaultContent();
                    
                    ErrorDialog dialog = new ErrorDialog(UIMessages.ERROR, Messages.SERVER_TYPE_0_NOT_FOUND.args(serverTypeId));
                    
                    dialog.setVisible(true);
                    
                    return;
                }
                
                List<NodeType> serverTypes = new ArrayList<NodeType>(1);
                
                serverTypes.add(serverType);                    
                                
                ServerForm.TabType tabType = ServerForm.TabType.PROCESSES;
                
                tabType = getTabType(action, module);
                
                // Unlike the server branch, the filter holds the key string here, not the
                // looked-up object.
                redirectionFilter.put(PARAMETER_SERVER_TYPE, serverTypeId);
                
                open(ServerModule.class);
                
                ServerModule serverModule = (ServerModule) getSelectedModule();
                
                serverModule.refresh(serverType, tabType, redirectionFilter);
                
                return;
            }
            else if (getParameter(PARAMETER_SERVER_GROUP) != null)
            {
                String serverGroupId = getParameter(PARAMETER_SERVER_GROUP);
                
                ServerGroup serverGroup = null;
                
                
                try
                {
                    String serverName = getParameter(PARAMETER_SERVER);
                    // With server names present, the parameter is a comma-separated list. For
                    // "a,b" the filter gets keys server1 and server2, and the group is then found
                    // by name. Without servers, the group parameter is treated as a key. Any
                    // unknown server stops the redirection, and the error dialog shows the whole
                    // list.
                    if(serverName != null && serverName.length() > 0)
                    {
                        String[] servers = serverName.split(",");
                        Server server = null;
                        int i = 0;
                        for(final String s : servers)
                        {
                            server = Server.findByName(s);
                            if (server == null)
                            {
                                // do nothing and go to some sort of default mechanism
                                super.setDefaultContent();
                                
                                ErrorDialog dialog = new ErrorDialog(UIMessages.ERROR, Messages.SERVER_0_NOT_FOUND.args(serverName));
                                dialog.setVisible(true);
                                return;
                            }
                            i++;
                            redirectionFilter.put(PARAMETER_SERVER + i, server);
                        }
                        serverGroup = ServerGroup.findByName(serverGroupId);
                    }
                    else
                    {
                        serverGroup = ServerGroup.findByKey(serverGroupId);
                    }
                    redirectionFilter.put(PARAMETER_SERVER_GROUP, serverGroupId);
                }
                catch (NoSuchObjectException e)
                {                
                    super.setDefaultContent();
                    
                    ErrorDialog dialog = new ErrorDialog(UIMessages.ERROR, Messages.SERVER_GROUP_0_NOT_FOUND.args(serverGroupId));
                    
                    dialog.setVisible(true);
                    
                    return;
                }
                
                List<ServerGroup> serverGroups = new ArrayList<ServerGroup>(1);
                
                serverGroups.add(serverGroup);
                                
                ServerForm.TabType tabType = ServerForm.TabType.PROCESSES;
                
                tabType = getTabType(action, module);
                          
                open(ServerGroupModule.class);
                
                ServerGroupModule serverGroupModule = (ServerGroupModule) getSelectedModule();
                
                serverGroupModule.refreshContent(serverGroup, tabType, redirectionFilter);                                
                
                return;
            }
        }
        
        super.setDefaultContent();
    }    
    
    /**
     * Maps the action to a tab: showTransfers gives TRANSFERS and showStatistics gives STATISTICS.
     * showAlerts uses the module parameter for active or handled alerts, and showProcesses uses it
     * for queued or completed processes. An alert or process action with a missing or unmatched
     * module, or an unknown action, returns null.
     */
    private ServerForm.TabType getTabType(String action, String module)
    {
        ServerForm.TabType tabType = null;
        if(action.equalsIgnoreCase(ACTION_SHOW_TRANSFERS))
        {
            tabType = ServerForm.TabType.TRANSFERS;
        }
        else if(action.equalsIgnoreCase(ACTION_SHOW_ALERTS))
        {
            if (M_ACTIVE_ALERTS.equalsIgnoreCase(module))
            {
                tabType = ServerForm.TabType.ACTIVE_ALERTS;
            }
            else if (M_HANDLED_ALERTS.equalsIgnoreCase(module))
            {
                tabType = ServerForm.TabType.HANDLED_ALERTS;
            }
        }
        else if(action.equalsIgnoreCase(ACTION_SHOW_PROCESSES))
        {
            // history shares the completed module name, so completed always matches first
            if (M_QUEUED_PROCESSES.equalsIgnoreCase(module))
            {
                tabType = ServerForm.TabType.QUEUED_PROCESSES;
            }
            else if (M_COMPLETED_PROCESSES.equalsIgnoreCase(module))
            {
                tabType = ServerForm.TabType.COMPLETED_PROCESSES;
            }
            else if (M_HISTORY_PROCESSES.equalsIgnoreCase(module))
            {
                tabType = ServerForm.TabType.HISTORY_PROCESSES;
            }
        }
        else if(action.equalsIgnoreCase(ACTION_SHOW_STATISTICS))
        {
            tabType = ServerForm.TabType.STATISTICS;
        }
        return tabType;
    }
    
}
