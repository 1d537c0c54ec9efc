/*
 * Shows a remote workspace page, either the group one or the personal one, inside a full-size
 * iframe, and on a user's first visits lays a help overlay or an update dialog over it.
 * createContent and getContent keep a single PlaceholderContent, which asks getCognosURL for the
 * address. That method looks up the active server of a fixed type, caches the built URL in _url
 * together with _cognosLocation, and rebuilds it when the location changes or system properties
 * force it. Whether the help overlay and the AAC update dialog appear is tracked per user id in a
 * cookie and a session attribute, each holding ids joined by a pipe. getContent also unhides two
 * help menu entries in the top banner before refreshing.
 */
package com.ibm.cc.ui.analyze;

import com.ibm.cc.ControlCenter;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.ErrorMessage;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.IFrame;
import com.ibm.tenx.ui.MenuBar;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.app.TopBanner;
import com.ibm.tenx.ui.event.RefreshEvent;
import com.ibm.tenx.ui.event.RefreshListener;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.WindowClosingEvent;
import com.ibm.tenx.ui.window.WindowClosingListener;

import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class CognosWorkspaceModule extends Module {

    private static final Logger s_log = LogManager.getLogger(CognosWorkspaceModule.class);

    /**
     * Picks the window title, the icon and the URL path; the constructor and getCognosURL throw
     * for any value they do not handle.
     */
    public enum WorkspaceType {
        GROUP,
        PERSONAL
    }

    private WorkspaceType _type;
    /**
     * Workspace URL from the last build in getCognosURL; null until the first build.
     */
    private String _url;
    /**
     * Base location that the cached _url was built from, compared with the active server's
     * location to decide whether to rebuild.
     */
    private String _cognosLocation;
    private String _currentUserId;

    /**
     * Name shared by the help-overlay cookie and its session attribute.
     */
    private static final String SHOW_HELP = "showHelp";
    /**
     * Name shared by the AAC update cookie and its session attribute.
     */
    private static final String SHOW_AAC_UPDATE = "showWidgetUpdate_6101i02";
    private static final String SEPARATOR = "|";
    /**
     * Regex form of SEPARATOR, because String.split takes a regex and a bare pipe would split
     * between every character.
     */
    private static final String SPLIT_SEPARATOR = "\\|";

    /**
     * Created once and reused by createContent and getContent.
     */
    private PlaceholderContent placeholder;
    public static final String MORE_INFO_URL = "http://www.ibm.com/support/knowledgecenter/SS4Q96_6.1.1/com.ibm.help.scc.monitor.doc/scc_workspace.html";
    public static final String MORE_INFO_AAC_URL = "http://www.ibm.com/support/knowledgecenter/SS4Q96_6.1.1/com.ibm.help.scc.monitor.doc/scc_workspace.html";

    /**
     * System property name whose value is parsed as a boolean; only when true may
     * COGNOS_GROUP_WORKSPACE_URL replace the default group query.
     */
    private static final String USE_COGNOS_URL_FROM_PROPERTY_FILE = "USE_COGNOS_URL_FROM_PROPERTY_FILE";
    private static final String COGNOS_GROUP_WORKSPACE_URL = "COGNOS_GROUP_WORKSPACE_URL";

    public CognosWorkspaceModule(WorkspaceType type) {
        // GROUP gets the group title and group icon; PERSONAL gets the personal title and user
        // icon.
        super((type == WorkspaceType.GROUP) ? Messages.GROUP_WORKSPACE : Messages.PERSONAL_WORKSPACE);
        _type = type;

        switch (type) {
        case GROUP:
            setIcon(IconDefinition.COLLABORATE_GROUP);
            break;
        case PERSONAL:
            setIcon(IconDefinition.USER_PROFILE);
            break;
        default:
            throw new BaseRuntimeException();
        }
        setStateful(false);
        // Read once here, so the suppression checks and lists use the user who created the module.
        _currentUserId = ControlCenterUser.currentUser().getUsername();
    }

    public boolean isPersonalWorkspace() {
        return _type.equals(WorkspaceType.PERSONAL);

    }

    /**
     * Returns false as soon as the current user id appears in either the cookie list or the
     * session list. The session check covers a request made after setNotDisplayWorkspaceOverlay
     * but before the browser sends the updated cookie back. Example: cookie "alice|bob" and user
     * bob gives false.
     */
    public boolean shouldDisplayWorkspaceOverlay() {
        String value = getWorkspaceOverlayCookieValue();
        String[] valueArray = value.split(SPLIT_SEPARATOR);

        for (int i = 0; i < valueArray.length; i++) {
            if (valueArray[i].equals(_currentUserId))
                return false;

        }

        String sessionValue = getWorkspaceOverlaySessionValue();
        String[] sessionValueArray = sessionValue.split(SPLIT_SEPARATOR);

        for (int i = 0; i < sessionValueArray.length; i++) {
            if (sessionValueArray[i].equals(_currentUserId))
                return false;

        }
        return true;
    }

    /**
     * Same two-step check as shouldDisplayWorkspaceOverlay, but against the AAC update cookie and
     * session attribute.
     */
    public boolean shouldDisplayAACUpdate() {
        String value = getAACUpdateCookieValue();
        String[] valueArray = value.split(SPLIT_SEPARATOR);

        for (int i = 0; i < valueArray.length; i++) {
            if (valueArray[i].equals(_currentUserId))
                return false;
        }

        String sessionValue = getAACUpdateSessionValue();
        String[] sessionValueArray = sessionValue.split(SPLIT_SEPARATOR);

        for (int i = 0; i < sessionValueArray.length; i++) {
            if (sessionValueArray[i].equals(_currentUserId))
                return false;
        }

        return true;
    }

    /**
     * Returns the value of the first cookie named SHOW_HELP in the current request, or an empty
     * string when there is no such cookie.
     */
    public String getWorkspaceOverlayCookieValue() {
        String value = "";
        Cookie[] cookies = WebAppContext.currentWebAppContext().getCookies();
        for (int i = 0; i < cookies.length; i++) {
            if (cookies[i].getName().equals(SHOW_HELP)) {
                value = cookies[i].getValue();
                break;
            }
        }

        return value;
    }

    /**
     * Returns the value of the first SHOW_AAC_UPDATE cookie, or an empty string when there is
     * none.
     */
    public String getAACUpdateCookieValue() {
        String value = "";
        Cookie[] cookies = WebAppContext.currentWebAppContext().getCookies();
        for (int i = 0; i < cookies.length; i++) {
            if (cookies[i].getName().equals(SHOW_AAC_UPDATE)) {
                value = cookies[i].getValue();
                break;
            }
        }

        return value;

    }

    /**
     * request.getSession() creates a session if none exists; the attribute's string form is
     * returned, or an empty string when it is unset.
     */
    public String getWorkspaceOverlaySessionValue() {
        String strValue = "";

        HttpServletRequest request = WebAppContext.currentWebAppContext().getRequest();
        Object value = request.getSession().getAttribute(SHOW_HELP);
        if (value != null) {
            strValue = value.toString();
        }

        return strValue;
    }

    /**
     * Same as getWorkspaceOverlaySessionValue, for the SHOW_AAC_UPDATE attribute.
     */
    public String getAACUpdateSessionValue() {
        String strValue = "";

        HttpServletRequest request = WebAppContext.currentWebAppContext().getRequest();
        Object value = request.getSession().getAttribute(SHOW_AAC_UPDATE);
        if (value != null) {
            strValue = value.toString();
        }

        return strValue;
    }

    /**
     * Appends the current user id to the list from the request cookie and writes the result both
     * as a response cookie and as a session attribute. Example: existing value "alice" and user
     * bob yields "alice|bob"; with no existing value it yields just "bob", with no leading pipe.
     */
    public void setNotDisplayWorkspaceOverlay() {
        String value = getWorkspaceOverlayCookieValue();
        String newValue = value;
        if (newValue.length() > 0)
            newValue += SEPARATOR;

        newValue += _currentUserId;
        Cookie cookie = new Cookie(SHOW_HELP, newValue);
        // 365 * 24 * 60 * 60 = 31,536,000 seconds, so the cookie lives for one year.
        cookie.setMaxAge(365 * 24 * 60 * 60);
        // Path "/" makes the browser send the cookie for every path on the host, so every page
        // reading it sees the same list.
        cookie.setPath("/");
        WebAppContext.currentWebAppContext().getResponse().addCookie(cookie);

        HttpServletRequest request = WebAppContext.currentWebAppContext().getRequest();
        request.getSession().setAttribute(SHOW_HELP, newValue);
    }

    /**
     * Same as setNotDisplayWorkspaceOverlay for the AAC update list; it is called when the update
     * dialog closes.
     */
    public void setNotDisplayACCUpdate() {
        String value = getAACUpdateCookieValue();
        String newValue = value;
        if (newValue.length() > 0)
            newValue += SEPARATOR;

        newValue += _currentUserId;
        Cookie cookie = new Cookie(SHOW_AAC_UPDATE, newValue);
        cookie.setMaxAge(365 * 24 * 60 * 60);
        cookie.setPath("/");
        WebAppContext.currentWebAppContext().getResponse().addCookie(cookie);

        HttpServletRequest request = WebAppContext.currentWebAppContext().getRequest();
        request.getSession().setAttribute(SHOW_AAC_UPDATE, newValue);
    }

    /**
     * Builds the placeholder on the first call and returns the same instance afterwards, so the
     * iframe and the overlay state carry over between calls.
     */
    @Override
    protected Component createContent() {
        if (placeholder == null) {
            placeholder = new PlaceholderContent(this);
        }
        return placeholder;
    }

    /**
     * Walks a fixed component path: the banner's first child, that panel's last child, its second
     * child if that is a MenuBar, then the menu's first child, whose first two entries are made
     * visible. A different nesting either skips the change (too few children, no MenuBar) or
     * throws a cast or index exception that getContent catches.
     */
    protected TopBanner updateTopBanner() throws BaseException {
        Application app = ControlCenter.currentApplication();
        TopBanner tb = (TopBanner) app.getDock().getNorth();
        FlowPanel root = (FlowPanel) tb.getComponents().get(0);
        List<Component> rootChildren = root.getComponents();
        if (rootChildren.size() > 0) {
            List<Component> bannerChildren = rootChildren.get(rootChildren.size() - 1).getComponents();
            if (bannerChildren.size() > 1) {
                Component helpMenubar = bannerChildren.get(1);
                if (helpMenubar instanceof MenuBar) {
                    List<Component> menuChildren = helpMenubar.getComponents().get(0).getComponents();
                    menuChildren.get(0).setVisible(true);
                    menuChildren.get(1).setVisible(true);
                }
            }
        }

        return tb;
    }

    /**
     * Makes the help menu entries in the top banner visible, then returns the refreshed content.
     */
    @Override
    public Component getContent() {
        // Failures while patching the banner are logged at info level and do not stop the content
        // from being returned.
        try {
            Application app = ControlCenter.currentApplication();
            TopBanner tb = (TopBanner) app.getDock().getNorth();
            // Re-sets the north component with the height that the style defaults give for the
            // banner's style.
            app.getDock().setNorth(updateTopBanner(), app.getStyleDefaults().getTopBannerHeight(tb.getBannerStyle()));
        } catch (Exception e) {
            s_log.info("10x jars may be upgraded, fail to update cognos helpmenu." + e);
        }

        // Before the placeholder exists the superclass supplies the content; afterwards the
        // placeholder is refreshed in place, so the URL and the first-visit prompts are checked
        // again.
        if (placeholder == null) {
            return super.getContent();
        } else {
            placeholder.refreshContent();
            return placeholder;
        }
    }

    /**
     * Queries servers of the fixed type in ACTIVE__STARTED status with row-level security turned
     * off and returns the first result. It throws when nothing matches, which refreshContent turns
     * into an error message.
     */
    private Server getActiveCognos() throws Exception {
        // 66 is the Cognos server type
        Expression isCognosServerType = Server.TYPE.isEqualTo(66);
        Expression isStarted = Server.STATUS.isEqualTo(com.ibm.cc.model.generated.Server.Status.ACTIVE__STARTED);
        ObjectQuery<Server> query = Server.select().where(isCognosServerType.and(isStarted));
        query.setApplyRowLevelSecurity(false);
        List<Server> serverList = query.execute();

        if (serverList == null || serverList.size() == 0) {
            throw new Exception("No active cognos instance found in DB");
        } else {
            return serverList.get(0);
        }
    }

    /**
     * Returns the workspace URL, rebuilding _url only when the COGNOS_URL_FROM_PROPERTY_FILE
     * property is set, nothing is cached yet, or the active server's location differs from
     * _cognosLocation. getActiveCognos runs on every call, so a missing server fails the call even
     * when a URL is cached.
     */
    private String getCognosURL() throws Exception {
        Server cognosServer = getActiveCognos();
        String urlFromPropertyFile = System.getProperty("COGNOS_URL_FROM_PROPERTY_FILE");
        String useCognosUrlFromPropertyFile = System.getProperty(USE_COGNOS_URL_FROM_PROPERTY_FILE, "false");
        // Boolean.parseBoolean gives true only for "true" in any letter case, so the default
        // "false" keeps the special group URL off.
        boolean isGroupWorkspaceSpecial = Boolean.parseBoolean(useCognosUrlFromPropertyFile);
        String specialGroupWorkspaceURL = System.getProperty(COGNOS_GROUP_WORKSPACE_URL);
        if (urlFromPropertyFile != null || _url == null || !cognosServer.getLocation().equals(_cognosLocation)) {

            String cogBaseUrl = System.getProperty("COGNOS_DISPATCHER_BASE_URL");

            // A non-blank COGNOS_DISPATCHER_BASE_URL replaces the server's stored location as the
            // base of the URL.
            if (cogBaseUrl != null && cogBaseUrl.trim().length() > 0) {
                _cognosLocation = cogBaseUrl;
            } else {
                _cognosLocation = cognosServer.getLocation();
            }

            StringBuffer url = new StringBuffer();
            url.append(_cognosLocation);

            // The special group path replaces the default query only when all three hold: GROUP
            // type, a non-blank COGNOS_GROUP_WORKSPACE_URL, and the flag set to true.
            if (_type == WorkspaceType.GROUP && specialGroupWorkspaceURL != null && specialGroupWorkspaceURL.trim().length() > 0 && isGroupWorkspaceSpecial) {
                url.append(specialGroupWorkspaceURL);
            } else {
                url.append("?b_action=icd");
                url.append("&pathinfo=/main");
                url.append("&ui.action=edit");
                // The src value is percent-encoded so its own ?, = and & stay inside that one
                // parameter; the workspace path appended below continues this encoded value until
                // a plain & starts the next parameter.
                url.append("&src=/bi/v1/disp%3Fb_action%3Dicd%26pathinfo%3D/feeds/cm/path/Team%20Content/");
            }

            ControlCenterUser currentUser = ControlCenterUser.currentUser();
            // Depending on the workspace, we're either going to have to load
            // up the user's Personal Workspace area in Cognos, or the Group
            // Workspace area.
            switch (_type) {
                case GROUP:
                    Role currentRole = currentUser.getRole();
                    String roleid = currentRole.getName();
                    // Admins and non-admins differ only in remUI: admins get globalarea, others
                    // sidebar,globalarea. For a role named Ops the admin default appends
                    // Group%20Workspaces%2FOps%2FOps_default%26entry%3D&remUI=globalarea&workspaceType=group.
                    boolean isWorkspaceAdmin = currentRole.isWorkspaceAdminister();
                    if (isWorkspaceAdmin) {
                        String cogGrpWrkSpaceAdminUrl = System.getProperty("COGNOS_GROUP_WORKSPACE_ADMIN_URL");
                        if (cogGrpWrkSpaceAdminUrl != null && cogGrpWrkSpaceAdminUrl.trim().length() > 0) {
                            url.append(cogGrpWrkSpaceAdminUrl);
                        } else {
                            url.append("Group%20Workspaces%2F" + roleid + "%2F" + roleid + "_default%26entry%3D&remUI=globalarea&workspaceType=group");
                        }
                    }

                    else {
                        String cogGrpWrkSpaceNonAdminUrl = System.getProperty("COGNOS_GROUP_WORKSPACE_NON_ADMIN_URL");
                        if (cogGrpWrkSpaceNonAdminUrl != null && cogGrpWrkSpaceNonAdminUrl.trim().length() > 0) {
                            url.append(cogGrpWrkSpaceNonAdminUrl);
                        } else {
                            url.append("Group%20Workspaces%2F" + roleid + "%2F" + roleid + "_default%26entry%3D&remUI=sidebar,globalarea&workspaceType=group");
                        }
                    }
                    break;
                case PERSONAL:
                    // The default personal path uses the username directly; for user bob it
                    // appends
                    // Personal%20Workspaces/bob%26entry%3D&remUI=globalarea&workspaceType=personal.
                    String cogPersonalWrkSpaceUrl = System.getProperty("COGNOS_PERSONAL_WORKSPACE_URL");
                    if (cogPersonalWrkSpaceUrl != null && cogPersonalWrkSpaceUrl.trim().length() > 0) {
                        url.append(cogPersonalWrkSpaceUrl);
                    } else {
                        url.append("Personal%20Workspaces/" + currentUser.getUsername() + "%26entry%3D&remUI=globalarea&workspaceType=personal");
                    }
                    break;
                default:
                    throw new BaseRuntimeException();
            }

            WebAppContext ctx = WebAppContext.currentWebAppContext();
            HttpServletRequest request = ctx.getRequest();
            // The credential text that CognosManager returns for the current request is appended
            // last, after the workspace path.
            String credential = CognosManager.getInstance().getCredentialWithPasswordOrToken(request);

            url.append(credential);

            // Kept for later calls until one of the rebuild conditions above holds.
            _url = url.toString();
        }

        // A non-blank COGNOS_WORKSPACE_URL is returned instead of the built URL, although _url is
        // still built and cached before this check.
        String cognosWorkspaceURL = System.getProperty("COGNOS_WORKSPACE_URL");
        if (cognosWorkspaceURL != null && cognosWorkspaceURL.trim().length() > 0) {
            System.out.println("COGNOS_WORKSPACE_URL : " + cognosWorkspaceURL);
            return cognosWorkspaceURL;
        } else {
            return _url;
        }
    }

    /**
     * Null until createContent has built the placeholder.
     */
    public IFrame getIFrame() {
        return placeholder == null ? null : placeholder.iframe;
    }

    /**
     * Dock panel owned by one module. It shows the iframe in its center and swaps in the help
     * overlay or an error message when needed, and rebuilds that state on refresh events.
     */
    private static final class PlaceholderContent extends DockPanel implements RefreshListener {

        private CognosWorkspaceModule _parent;
        private IFrame iframe;
        private HTML overlay;
        private HTML aac_update;

        private PlaceholderContent(CognosWorkspaceModule parent) {
            _parent = parent;
            // Drops the style named after this class's simple name, PlaceholderContent.
            removeStyle(PlaceholderContent.this.getClass().getSimpleName());
            // Loads content at once, so the panel is filled when it is first returned.
            refreshContent();
        }

        @Override
        public void onRefreshed(RefreshEvent e) {
            refreshContent();
        }

        public void refreshContent() {
            // Any Throwable, including the no-server exception from getActiveCognos, is logged and
            // the center is replaced by a connection error message.
            try {
                // The iframe is created once; later calls change its URL only when the new address
                // differs, so setURL is skipped when nothing changed.
                if (iframe == null) {
                    iframe = new IFrame(_parent.getCognosURL(), Extent.FULL, Extent.FULL);
                } else {
                    String newUrl = _parent.getCognosURL();
                    if (!iframe.getURL().equals(newUrl)) {
                        iframe.setURL(newUrl);
                    }
                }
                iframe.setStyle("COGNOS_WORKSPACE");
                setCenter(iframe);

                // Records whether the help overlay took the center in this pass, so the update
                // dialog is not opened on top of it.
                boolean overlayDisplayed = false;
                // The help overlay applies only to the personal workspace; the update dialog check
                // below runs for both types.
                if (_parent.isPersonalWorkspace()) {
                    if (_parent.shouldDisplayWorkspaceOverlay()) {
                        if (overlay == null) {
                            // Built once. Its continue button reloads the browser page, and
                            // because the user id is recorded just below, the reloaded page shows
                            // the iframe instead.
                            overlay = new HTML(
                                    "<div class='fullscreen'><div id='cognosHelp'><div id='step1'><div style='font-weight: bold; margin-top: 14px;'>" + Messages.CREATE_YOUR_WORKSPACE.translate() + "</div><div style='font-size: 20px; margin: 5px 0 5px;'>" + Messages.STEP_1.translate() + "</div><div>" + Messages.CLICK_CARET_TO_EXPAND_THE_CONTENT_PANE.translate() + "</div></div><div id='step2'><div style='font-size: 20px; padding: 15px 0px 4px;'>" + Messages.STEP_2.translate() + "</div><div>"
                                            + Messages.FROM_THE_CONTENT_PANE_DRAG_OR_RIGHTCLICK_AN_OBJECT_TO_INSERT_INTO_THE_WORKSPACE.translate() + "</div></div><div id='got_it_button' onClick=\"window.location.reload()\">" + Messages.CONTINUE_TO_WORKSPACE.translate() + "</div><div id='helpWords'><span class='blue' onClick=\"window.open('" + MORE_INFO_URL + "')\">" + Messages.LEARN_MORE.translate() + "</span><span> " + Messages.ABOUT_THE_WORKSPACE.translate()
                                            + "</span></div></div></div>");

                        }
                        // The overlay replaces the iframe as the center content.
                        setCenter(overlay);
                        // Recorded as soon as the overlay is shown rather than when it is
                        // dismissed, so a later refresh for the same user skips it.
                        _parent.setNotDisplayWorkspaceOverlay();
                        overlayDisplayed = true;
                    }
                }

                if (_parent.shouldDisplayAACUpdate()) {
                    if (!overlayDisplayed) {
                        // aac_update stays set after the first dialog is built, so this panel
                        // opens the dialog at most once, even before the user id is recorded.
                        if (aac_update == null) {

                            VerticalPanel vp = new VerticalPanel();
                            HTML aac_update_label = new HTML("<div style='font-size: 14px; margin: 2px 0 7px;'>" + Messages.IF_ANY_OF_THE_WIDGETS_IN_YOUR_WORKSPACE_HAVE_A_NEW_VERSION_ICON_COMPLETE_THESE_STEPS_TO_UPDATE_EACH_WIDGET.translate() + "</div>");
                            vp.add(aac_update_label);

                            aac_update = new HTML(
                                    "<div class='fullscreen_aac'><div id='cognosHelp_aac'><div id='step1_aac'><div style='color:#5c5c5c;font-size: 21px; padding: 15px 0px 4px;font-weight:bold'>" + Messages.STEP_1.translate() + "</div><div style='font-size: 12px; margin: 17px 20px 5px;text-align:left;'>" + Messages.HOVER_OVER_THE_NEW_VERSION_ICON_AND_CLICK_GET_NEW_VERSION.translate() + "</div></div><div id='step2_aac'><div style='color:#5c5c5c;font-size: 21px; margin: 30px 0 5px;font-weight:bold'>"
                                            + Messages.STEP_2.translate() + "</div><div style='font-size: 12px; margin: 15px 0 5px;'>" + Messages.CLICK_YES_TO_REFRESH_THE_WIDGET_IN_YOUR_WORKSPACE.translate() + "</div></div></div></div>");
                            vp.add(aac_update);

                            // Sized 990 by 600 with a single OK button.
                            Dialog aacDialog = new Dialog(Messages.WIDGETS_HAVE_BEEN_UPDATED_IN_THIS_RELEASE_OF_IBM_CONTROL_CENTER.translate(), 990, 600, true, Buttons.OK);

                            // Unlike the overlay, the update dialog records the user id only when
                            // it closes.
                            aacDialog.addClosingListener(new WindowClosingListener() {
                                public void onWindowClosing(WindowClosingEvent paramWindowClosingEvent) {
                                    _parent.setNotDisplayACCUpdate();
                                }
                            });

                            aacDialog.setContent(vp);
                            aacDialog.setVisible(true);
                        }

                    }
                }
            } catch (Throwable t) {
                s_log.error(t);
                ErrorMessage msg = new ErrorMessage(Messages.SORRY_WE_ARE_TEMPORARILY_HAVING_TROUBLE_CONNECTING_TO_COGNOS);
                setCenter(msg);
            }
        }
    }
}
