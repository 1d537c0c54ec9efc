package com.ibm.tenx.ui.page;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.ui.BehaviorDefaults;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.StyleDefaults;
import com.ibm.tenx.ui.Task;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.event.ComponentResizedEvent;
import com.ibm.tenx.ui.event.ComponentResizedListener;
import com.ibm.tenx.ui.event.EventListener;
import com.ibm.tenx.ui.file.FileUpload;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.command.ComponentCommand;
import com.ibm.tenx.ui.gwt.shared.command.NavigationCommand;
import com.ibm.tenx.ui.gwt.shared.command.ReloadCommand;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.service.ClientFeature;
import com.ibm.tenx.ui.gwt.shared.service.ClientInfo;
import com.ibm.tenx.ui.gwt.shared.service.Data;
import com.ibm.tenx.ui.gwt.shared.service.DataRequest;
import com.ibm.tenx.ui.gwt.shared.service.ServiceException;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.gwt.shared.value.ListValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.misc.DynamicIconDefinition;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.TextDirection;
import com.ibm.tenx.ui.servlet.PageServlet;
import com.ibm.tenx.ui.util.TaskUtil;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.ValidationExceptionDialog;
import com.ibm.tenx.ui.window.Window;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A page: the root of a component tree the browser shows in one window (or tab).
 *
 * The servlet creates a page by name (PageRegistry), the Session keeps it under its id, and every
 * RPC call names the page it is for. {@link #fireEvent(List, ComponentEvent)} applies the client's
 * updates, dispatches the event and returns the server updates; {@link #toValues()} writes the
 * whole tree. The page also keeps who is signed in, the style sheets and defaults, its windows and
 * its background tasks.
 */
public abstract class Page extends Component
{
    private static final Logger s_log = LogManager.getLogger(Page.class);

    /**
     * The page this thread works for; clear() removes it so a reused thread does not keep it.
     */
    private static final ThreadLocal<Page> s_currentPage = new ThreadLocal<Page>();
    /**
     * Null counts as not tracking.
     */
    private static final ThreadLocal<Boolean> s_trackChanges = new ThreadLocal<Boolean>();
    /**
     * Ids for pages made outside a session, counted across all of them.
     */
    private static final AtomicLong s_nextUnboundPageId = new AtomicLong();

    /** A page nobody has used for this long is dormant (ms). */
    private static final long DEFAULT_DORMANCY_INTERVAL = 30L * 60L * 1000L;

    /**
     * Transient, so it is null after the page is deserialized until setSession sets it again.
     */
    private transient Session _session;
    private ClientInfo _clientInfo;
    private Object _title;
    private User _user;
    private Tenant _tenant;
    private boolean _tenantLocked;
    private Locale _locale;
    /**
     * Counts fireEvent calls, polls included, and is sent to the browser as SERIAL_NUMBER.
     */
    private long _serialNumber;
    /**
     * Moved only by non-poll events; isDormant and the delayed dispose read it.
     */
    private Date _lastInteractiveAccess = new Date();
    private transient ComponentEvent _currentEvent;
    private PageServlet.Protocol _protocol;
    private PageServlet.WebEngine _webEngine = PageServlet.WebEngine.NATIVE;
    private boolean _singleton;
    private boolean _serializable = true;
    private boolean _reloadRequested;
    private String _redirectURL;
    private String _logoutURL;
    private transient FileUpload _fileUploadInProgress;
    private List<Task> _tasks = new ArrayList<Task>();
    private List<StyleSheet> _styleSheets = new ArrayList<StyleSheet>();
    private StyleDefaults _styleDefaults;
    private BehaviorDefaults _behaviorDefaults;
    private boolean _authenticationInheritanceEnabled = true;
    private boolean _authenticationCanBeInherited = true;
    private boolean _formBasedAuthenticationEnabled = true;
    private List<Class<? extends Page>> _applicationClassesToInheritAuthenticationFrom = new ArrayList<Class<? extends Page>>();
    private String _usernameParameter = "_username";
    private String _passwordParameter = "_password";
    private FlowPanel _windowContainer;
    private boolean _stripParameters = true;
    /**
     * Moved by every call, polls included.
     */
    private Date _lastAccess = new Date();
    /**
     * Polling interval in ms.
     */
    private long _pollingInterval = 5000L;
    private String _productTitle;
    private String _productVersion;
    private String _productCopyright;

    /**
     * The id is "PAGE" plus the session's next page id; outside a session a static counter with a
     * dash is used instead, e.g. "PAGE-1".
     */
    protected Page(Object title)
    {
        _title = title;
        String id = null;
        try
        {
            id = ComponentType.PAGE.name() + Session.currentSession().getNextPageId();
        }
        catch (RuntimeException e)
        {
            // not created for a session (e.g. an error page or a test)
            id = ComponentType.PAGE.name() + "-" + s_nextUnboundPageId.incrementAndGet();
        }
        setId(id);
        _windowContainer = new FlowPanel();
        set(Property.WINDOWS, _windowContainer, false);
        set(Property.TITLE, title, false);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.PAGE;
    }

    // ------------------------------------------------------------------ current page and tracking

    public static Page currentPage()
    {
        // Null when no page has been set on this thread.
        return s_currentPage.get();
    }

    public static boolean currentPageSet()
    {
        return s_currentPage.get() != null;
    }

    public static void setCurrentPage(Page page)
    {
        s_currentPage.set(page);
    }

    /**
     * Clear the current page (and stop tracking changes) for this thread.
     */
    public static void clear()
    {
        // remove() leaves no entry behind on the thread, unlike setting null.
        s_currentPage.remove();
        s_trackChanges.remove();
    }

    /**
     * Whether changes to managed components made on this thread are recorded as updates for the
     * browser.
     *
     * @return Whether changes are tracked.
     */
    public static boolean isTrackingChanges()
    {
        Boolean track = s_trackChanges.get();
        return track != null && track;
    }

    public static void setTrackChanges(boolean trackChanges)
    {
        s_trackChanges.set(trackChanges);
    }

    /**
     * The browser features the client should check before loading a page.
     *
     * @return The features.
     */
    public static ArrayList<ClientFeature> getFeaturesToCheck()
    {
        // A new list of every ClientFeature on each call.
        return new ArrayList<ClientFeature>(Arrays.asList(ClientFeature.values()));
    }

    // ------------------------------------------------------------------ life cycle

    /**
     * Initialize the page for the browser that asked for it.
     *
     * @param clientInfo What the browser sent.
     */
    public void init(ClientInfo clientInfo)
    {
        // Stored before init() so code run by init() can read the parameters and URL.
        _clientInfo = clientInfo;
        // Null client info leaves WIDTH and HEIGHT unset.
        if (clientInfo != null)
        {
            set(Property.WIDTH, clientInfo.getClientWidth(), false);
            set(Property.HEIGHT, clientInfo.getClientHeight(), false);
        }
        init();
    }

    /**
     * Build the page's content (called once the page belongs to a session).
     */
    public void init()
    {
        // Each call creates new content and replaces the old.
        setContent(createContent());
    }

    /**
     * Create the component the page shows.
     *
     * @return The content.
     */
    protected abstract Component createContent();

    public void setContent(Component content)
    {
        set(Property.CONTENT, content);
    }

    public Component getContent()
    {
        return (Component)get(Property.CONTENT);
    }

    public Object getTitle()
    {
        return _title;
    }

    public void setTitle(Object title)
    {
        // The field and the TITLE property are kept in step; getProductTitle reads the field.
        _title = title;
        set(Property.TITLE, title);
    }

    public ClientInfo getClientInfo()
    {
        return _clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo)
    {
        _clientInfo = clientInfo;
    }

    /**
     * The URL the browser asked for.
     *
     * @param includeParameters Whether to keep the query.
     * @param includeFragment Whether to keep the fragment.
     * @return The URL, or null if the page was not requested by a browser.
     */
    public String getURL()
    {
        // Null when the page has no client info.
        return _clientInfo == null ? null : _clientInfo.getURL();
    }

    public String getURL(boolean includeParameters)
    {
        return _clientInfo == null ? null : _clientInfo.getURL(includeParameters);
    }

    public String getURL(boolean includeParameters, boolean includeFragment)
    {
        return _clientInfo == null ? null : _clientInfo.getURL(includeParameters, includeFragment);
    }

    /**
     * The request parameters of the page.
     *
     * @return The parameters (empty if none).
     */
    public Map<String, String> getParameters()
    {
        // Always a new map, so the caller's changes do not reach the client info.
        return _clientInfo == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<String, String>(_clientInfo.getParameters());
    }

    public String getFragment()
    {
        return _clientInfo == null ? null : _clientInfo.getFragment();
    }

    public String getParameter(String name)
    {
        return _clientInfo == null ? null : _clientInfo.getParameter(name);
    }

    public Session getSession()
    {
        return _session;
    }

    public void setSession(Session session)
    {
        _session = session;
    }

    public long getSerialNumber()
    {
        return _serialNumber;
    }

    public void setSingleton(boolean singleton)
    {
        _singleton = singleton;
    }

    public boolean isSingleton()
    {
        return _singleton;
    }

    public boolean isSerializable()
    {
        return _serializable;
    }

    public void setSerializable(boolean serializable)
    {
        _serializable = serializable;
    }

    public void setProtocol(PageServlet.Protocol protocol)
    {
        _protocol = protocol;
    }

    public PageServlet.Protocol getProtocol()
    {
        return _protocol;
    }

    public PageServlet.WebEngine getWebEngine()
    {
        return _webEngine;
    }

    public Date getLastInteractiveAccess()
    {
        return _lastInteractiveAccess;
    }

    public void updateLastInteractiveAccess()
    {
        // The same Date goes into both, so an interactive call also counts as an access.
        _lastInteractiveAccess = new Date();
        _lastAccess = _lastInteractiveAccess;
    }

    /**
     * When the browser last called for this page (polls included).
     *
     * @return The time.
     */
    public Date getLastAccess()
    {
        return _lastAccess;
    }

    /**
     * How often the browser polls while polling is enabled (ms).
     *
     * @return The interval.
     */
    public long getPollingInterval()
    {
        return _pollingInterval;
    }

    public void setPollingInterval(long pollingInterval)
    {
        _pollingInterval = pollingInterval;
        // Also stored with setMisc under "pollingInterval".
        setMisc("pollingInterval", pollingInterval);
    }

    /**
     * Whether changes are being recorded for the browser on this thread.
     *
     * @return Whether changes are tracked.
     */
    public boolean shouldTrackChanges()
    {
        return isTrackingChanges();
    }

    public String getProductTitle()
    {
        // Without a product title the page title is used, a Message translated first; null when
        // both are null.
        return _productTitle != null ? _productTitle : (_title == null ? null : String.valueOf(_title instanceof com.ibm.saas.core.i18n.Message ? ((com.ibm.saas.core.i18n.Message)_title).translate() : _title));
    }

    public String getProductVersion()
    {
        return _productVersion;
    }

    public void setProductVersion(String productVersion)
    {
        _productVersion = productVersion;
    }

    public String getProductCopyright()
    {
        return _productCopyright;
    }

    public void setProductCopyright(String productCopyright)
    {
        _productCopyright = productCopyright;
    }

    /**
     * Whether nobody has used the page for longer than the session may stay idle.
     *
     * @return Whether the page is dormant.
     */
    public boolean isDormant()
    {
        // Thirty minutes unless the session sets a positive interval.
        long interval = DEFAULT_DORMANCY_INTERVAL;
        if (_session != null && _session.getMaxInactiveInterval() > 0)
        {
            // The session's interval is taken as seconds, e.g. 1800 gives 1,800,000 ms.
            interval = _session.getMaxInactiveInterval() * 1000L;
        }
        // Polls do not keep a page alive here: only interactive access is compared.
        return System.currentTimeMillis() - _lastInteractiveAccess.getTime() > interval;
    }

    public void dispose()
    {
        dispose("disposed by application");
    }

    /**
     * Dispose the page: stop its tasks and drop it from its session.
     *
     * @param reason Why (for the log).
     */
    public void dispose(String reason)
    {
        s_log.debug("disposing " + getId() + ": " + reason);
        // Same lock as the other task methods; tasks are cancelled and forgotten before the page
        // leaves its session.
        synchronized (_tasks)
        {
            for (Task task : _tasks)
            {
                task.cancel();
            }
            _tasks.clear();
        }
        if (_session != null)
        {
            _session.removePage(getId());
        }
    }

    /**
     * Dispose the page after a delay (unless it is used again in the meantime).
     *
     * @param reason Why (for the log).
     * @param delay The delay in ms.
     */
    public void dispose(final String reason, long delay)
    {
        // Captured now; any interactive use during the delay changes it and so stops the dispose.
        final long accessedBefore = _lastInteractiveAccess.getTime();
        Thread t = new Thread("DisposePage-" + getId())
        {
            @Override
            public void run()
            {
                try
                {
                    Thread.sleep(delay);
                }
                catch (InterruptedException e)
                {
                    // dispose now
                }
                if (_lastInteractiveAccess.getTime() == accessedBefore)
                {
                    dispose(reason);
                }
            }
        };
        // Daemon, so a pending dispose does not keep the JVM running.
        t.setDaemon(true);
        t.start();
    }

    // ------------------------------------------------------------------ user, tenant, context

    public User getUser()
    {
        return _user;
    }

    /**
     * The signed-in user, optionally fetched again.
     *
     * @param refetch Whether to fetch the user again (so changes made elsewhere are seen).
     * @return The user, or null.
     */
    public User getUser(boolean refetch)
    {
        if (refetch && _user != null)
        {
            // A null from refetch keeps the old user rather than signing out.
            User user = _user.refetch(false);
            if (user != null)
            {
                _user = user;
            }
        }
        return _user;
    }

    public void setUser(User user)
    {
        _user = user;
    }

    public boolean isLoggedIn()
    {
        return _user != null;
    }

    public Tenant getTenant()
    {
        return _tenant;
    }

    public void setTenant(Tenant tenant)
    {
        // While locked, a switch to a tenant with another id is ignored without notice; null, a
        // first tenant or the same id still go through.
        if (_tenantLocked && tenant != null && _tenant != null && !tenant.getId().equals(_tenant.getId()))
        {
            return;
        }
        _tenant = tenant;
    }

    public void setTenantLocked(boolean tenantLocked)
    {
        _tenantLocked = tenantLocked;
    }

    public Locale getLocale()
    {
        // Without a locale of its own the page follows the current context.
        if (_locale != null)
        {
            return _locale;
        }
        return Context.currentContext().getLocale();
    }

    public void setLocale(Locale locale)
    {
        _locale = locale;
    }

    /**
     * Take user, tenant and locale from the current context (when the page is created).
     */
    public void updateFromContext()
    {
        Context ctx = Context.currentContext();
        // Only fills gaps: values already on the page are kept.
        if (_user == null && ctx.getUser() != null)
        {
            _user = ctx.getUser();
        }
        if (_tenant == null && ctx.getTenant() != null)
        {
            _tenant = ctx.getTenant();
        }
        if (_locale == null)
        {
            _locale = ctx.getLocale();
        }
    }

    /**
     * Put the page's user, tenant and locale into the current context (before it handles a call).
     */
    public void updateContext()
    {
        Context ctx = Context.currentContext();
        // Null values leave the context's own values in place.
        if (_user != null)
        {
            ctx.setUser(_user);
        }
        if (_tenant != null)
        {
            ctx.setTenant(_tenant);
        }
        if (_locale != null)
        {
            ctx.setLocale(_locale);
        }
    }

    // ------------------------------------------------------------------ authentication

    public boolean canAuthenticationBeInherited()
    {
        return _authenticationCanBeInherited;
    }

    public void setAuthenticationCanBeInherited(boolean authenticationCanBeInherited)
    {
        _authenticationCanBeInherited = authenticationCanBeInherited;
    }

    public boolean isAuthenticationInheritanceEnabled()
    {
        return _authenticationInheritanceEnabled;
    }

    public void setAuthenticationInheritanceEnabled(boolean authenticationInheritanceEnabled)
    {
        _authenticationInheritanceEnabled = authenticationInheritanceEnabled;
    }

    public boolean isFormBasedAuthenticationEnabled()
    {
        return _formBasedAuthenticationEnabled;
    }

    public void setFormBasedAuthenticationEnabled(boolean formBasedAuthenticationEnabled)
    {
        _formBasedAuthenticationEnabled = formBasedAuthenticationEnabled;
    }

    public List<Class<? extends Page>> getApplicationClassesToInheritAuthenticationFrom()
    {
        // The live list, so callers add classes to it directly.
        return _applicationClassesToInheritAuthenticationFrom;
    }

    public String getUsernameParameter()
    {
        return _usernameParameter;
    }

    public String getPasswordParameter()
    {
        return _passwordParameter;
    }

    /**
     * Authenticate the user of the current request (pages that need a signed-in user override
     * this).
     *
     * @return The user.
     * @throws AuthenticationException If nobody can be signed in.
     */
    public User authenticate() throws AuthenticationException
    {
        // A page that does not override this never signs a user in here.
        throw new AuthenticationException(com.ibm.tenx.ui.UIMessages.UNAUTHORIZED);
    }

    /**
     * A user another page of this session already signed in (if this page may inherit it).
     *
     * @return The user, or null.
     */
    protected User getAlreadyAuthenticatedUser()
    {
        if (!isAuthenticationInheritanceEnabled())
        {
            return null;
        }
        // Falls back to the thread's session; if currentSession throws, nothing is inherited.
        Session session = _session;
        if (session == null)
        {
            try
            {
                session = Session.currentSession();
            }
            catch (RuntimeException e)
            {
                return null;
            }
        }
        return session.getAlreadyAuthenticatedUser(this);
    }

    public String getLogoutURL()
    {
        return _logoutURL;
    }

    public void setLogoutURL(String logoutURL)
    {
        _logoutURL = logoutURL;
    }

    // ------------------------------------------------------------------ navigation

    /**
     * Send the browser to a URL: while handling an event, as a command; while the page is being
     * built, as a redirect instead of the page.
     *
     * @param url The URL.
     */
    public void open(String url)
    {
        // A managed page queues a navigation command; otherwise the URL is kept and shouldRedirect
        // turns true.
        if (isManaged())
        {
            queue(new NavigationCommand(url));
        }
        else
        {
            _redirectURL = url;
        }
    }

    public void open(java.net.URL url)
    {
        open(url.toExternalForm());
    }

    /**
     * Open a URL in the named browser window.
     *
     * @param url The URL.
     * @param target The window name.
     */
    public void open(String url, String target)
    {
        // Always queued, even before the page is managed, unlike open(String).
        queue(new NavigationCommand(url, target));
    }

    public boolean shouldRedirect()
    {
        return _redirectURL != null;
    }

    public NavigationCommand getRedirectCommand()
    {
        // Tagged with the page id; the URL is null unless shouldRedirect is true.
        NavigationCommand cmd = new NavigationCommand(_redirectURL);
        cmd.setId(getId());
        return cmd;
    }

    /**
     * Whether the URL carries sign-in parameters that must not stay in the browser's address bar
     * (the browser is then told to reload without them).
     *
     * @param clientInfo The client info.
     * @return Whether to reload without the parameters.
     */
    public boolean shouldStripParameters(ClientInfo clientInfo)
    {
        // Once a reload was requested, or stripping is off, the parameters stay.
        if (!_stripParameters || _reloadRequested)
        {
            return false;
        }
        // Either parameter alone is enough.
        return clientInfo.getParameter(_usernameParameter) != null || clientInfo.getParameter(_passwordParameter) != null;
    }

    /**
     * Whether sign-in parameters are removed from the browser's address bar (by a reload).
     *
     * @param stripParameters Whether to remove them.
     */
    public void setStripParameters(boolean stripParameters)
    {
        _stripParameters = stripParameters;
    }

    public void setReloadRequested()
    {
        _reloadRequested = true;
    }

    public void drainAnyReloadCommands()
    {
        // Drops any queued ReloadCommand.
        drainCommands(ReloadCommand.class);
    }

    // ------------------------------------------------------------------ look

    public StyleDefaults getStyleDefaults()
    {
        if (_styleDefaults == null)
        {
            // Created on first use, so the getter never returns null.
            _styleDefaults = new StyleDefaults.IDLStyleDefaults();
        }
        return _styleDefaults;
    }

    public void setStyleDefaults(StyleDefaults styleDefaults)
    {
        _styleDefaults = styleDefaults;
    }

    public BehaviorDefaults getBehaviorDefaults()
    {
        if (_behaviorDefaults == null)
        {
            // Created on first use, so the getter never returns null.
            _behaviorDefaults = new BehaviorDefaults();
        }
        return _behaviorDefaults;
    }

    public void setBehaviorDefaults(BehaviorDefaults behaviorDefaults)
    {
        _behaviorDefaults = behaviorDefaults;
    }

    public void setStyleSheets(StyleSheet[] styleSheets)
    {
        // The array is copied, so later changes to it do not reach the page; a null array throws.
        _styleSheets = new ArrayList<StyleSheet>(Arrays.asList(styleSheets));
        set(Property.STYLE_SHEETS, new ArrayList<StyleSheet>(_styleSheets));
    }

    public List<StyleSheet> getStyleSheets()
    {
        // A read-only view of the current list.
        return Collections.unmodifiableList(_styleSheets);
    }

    public void addStyleSheet(StyleSheet styleSheet)
    {
        // A style sheet already present is ignored and sends no update.
        if (!_styleSheets.contains(styleSheet))
        {
            // The property gets its own copy each time, never the live list.
            _styleSheets.add(styleSheet);
            set(Property.STYLE_SHEETS, new ArrayList<StyleSheet>(_styleSheets));
        }
    }

    public void removeStyleSheet(StyleSheet styleSheet)
    {
        // Only an actual removal sends an update.
        if (_styleSheets.remove(styleSheet))
        {
            set(Property.STYLE_SHEETS, new ArrayList<StyleSheet>(_styleSheets));
        }
    }

    public void setTextDirection(TextDirection direction)
    {
        set(Property.TEXT_DIRECTION, direction);
    }

    public void setDefaultTextDirection(TextDirection direction)
    {
        set(Property.DEFAULT_TEXT_DIRECTION, direction);
    }

    @Override
    public Extent getWidth()
    {
        // WIDTH is set from the client's size in init(ClientInfo).
        return Extent.valueOf(get(Property.WIDTH));
    }

    @Override
    public Extent getHeight()
    {
        return Extent.valueOf(get(Property.HEIGHT));
    }

    // ------------------------------------------------------------------ windows

    public Component getWindowContainer()
    {
        return _windowContainer;
    }

    /**
     * Show a window (dialog, acknowledgement) on this page.
     *
     * @param window The window.
     */
    public void addWindow(Component window)
    {
        // Adding a window that is already shown does nothing.
        if (window.getParent() != _windowContainer)
        {
            _windowContainer.add(window);
        }
    }

    public void removeWindow(Component window)
    {
        // A window in another container is left alone.
        if (window.getParent() == _windowContainer)
        {
            _windowContainer.remove(window);
        }
    }

    public List<Window> getOpenWindows()
    {
        List<Window> windows = new ArrayList<Window>();
        for (Component c : _windowContainer.getComponents())
        {
            // Hidden windows stay in the container but do not count as open.
            if (c instanceof Window && c.isVisible())
            {
                windows.add((Window)c);
            }
        }
        return windows;
    }

    // ------------------------------------------------------------------ file upload

    public void setFileUploadInProgress(FileUpload fileUpload)
    {
        _fileUploadInProgress = fileUpload;
    }

    // ------------------------------------------------------------------ tasks

    /**
     * Run a task in the background for this page; its changes reach the browser by polling.
     *
     * @param task The task.
     */
    public void schedule(Task task)
    {
        // Added under the lock; started at once only if the page is managed, otherwise on a later
        // startTasks call.
        synchronized (_tasks)
        {
            _tasks.add(task);
        }
        if (isManaged())
        {
            startTasks();
        }
    }

    /**
     * Start the scheduled tasks that have not started yet.
     */
    public void startTasks()
    {
        List<Task> toStart = new ArrayList<Task>();
        // Gathered under the lock but started outside it, so task code never runs while the lock
        // is held.
        synchronized (_tasks)
        {
            for (Task task : _tasks)
            {
                if (!task.isStarted())
                {
                    toStart.add(task);
                }
            }
        }
        // Read before starting, so POLLING_ENABLED is sent only when polling goes from off to on.
        boolean wasPolling = isPollingEnabled();
        for (Task task : toStart)
        {
            task.start(this);
        }
        if (!wasPolling && isPollingEnabled() && isManaged())
        {
            set(Property.POLLING_ENABLED, true);
        }
    }

    /**
     * A task has finished: forget it, and stop polling if it was the last.
     *
     * @param task The task.
     */
    public void taskFinished(Task task)
    {
        synchronized (_tasks)
        {
            _tasks.remove(task);
        }
        // Polling is turned off only when no started task remains.
        if (!isPollingEnabled())
        {
            set(Property.POLLING_ENABLED, false);
        }
    }

    /**
     * Whether the browser should poll (GET_UPDATES) for changes made by running tasks.
     *
     * @return Whether tasks are running.
     */
    public boolean isPollingEnabled()
    {
        // Polling lasts while any started task is still listed; taskFinished removes them.
        synchronized (_tasks)
        {
            for (Task task : _tasks)
            {
                if (task.isStarted())
                {
                    return true;
                }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ events and updates

    public void setCurrentEvent(ComponentEvent currentEvent)
    {
        _currentEvent = currentEvent;
    }

    /**
     * All components of the page by id (the page included).
     *
     * @return The map.
     */
    public Map<String, Component> getComponentMap()
    {
        // The page is entered under its own id; a later component with the same id replaces an
        // earlier entry.
        Map<String, Component> map = new LinkedHashMap<String, Component>();
        map.put(getId(), this);
        for (Component c : getComponents(true))
        {
            map.put(c.getId(), c);
        }
        return map;
    }

    /**
     * Handle an event from the browser: apply the client's updates, dispatch the event to its
     * component's listeners and return what changed. An error in a listener is shown to the user
     * in an error dialog.
     *
     * @param clientUpdates The changes the user made in the browser.
     * @param event The event.
     * @return The server updates.
     */
    public synchronized ArrayList<ComponentUpdate> fireEvent(List<ComponentUpdate> clientUpdates, ComponentEvent event)
    {
        // Restored in finally, so a nested call leaves this thread's tracking as it found it.
        boolean wasTracking = isTrackingChanges();
        setTrackChanges(true);
        try
        {
            // Polls count as access but not as interactive access, so a page that only polls still
            // becomes dormant.
            _lastAccess = new Date();
            if (event != null && event.getType() != EventType.GET_UPDATES)
            {
                updateLastInteractiveAccess();
            }
            // Built once before updates are applied; components added by updates or listeners are
            // not in it.
            Map<String, Component> components = getComponentMap();
            if (clientUpdates != null)
            {
                for (ComponentUpdate update : clientUpdates)
                {
                    Component c = components.get(update.getId());
                    // Unknown ids are logged and skipped, not treated as an error.
                    if (c == null)
                    {
                        s_log.warn("client update for unknown component " + update.getId());
                        continue;
                    }
                    c.applyClientUpdate(update);
                }
            }

            // GET_UPDATES only collects updates; nothing is dispatched.
            if (event != null && event.getType() != EventType.GET_UPDATES)
            {
                Component c = components.get(event.getComponentId());
                if (c == null)
                {
                    s_log.warn("event " + event + " for unknown component");
                }
                else if (!c.isEnabled() || !c.isVisible())
                {
                    // Events for disabled or hidden components are dropped, so the browser cannot
                    // trigger them.
                    s_log.warn("ignoring event " + event + " on disabled or hidden component " + c);
                }
                else
                {
                    try
                    {
                        c.fireEvent(event);
                    }
                    catch (RuntimeException e)
                    {
                        // Only RuntimeException is caught; it becomes a dialog and the updates are
                        // still returned.
                        handleEventException(e);
                    }
                }
            }

            // Incremented on every call, polls included, and sent with the updates.
            _serialNumber++;
            set(Property.SERIAL_NUMBER, _serialNumber);

            return collectUpdates();
        }
        finally
        {
            setTrackChanges(wasTracking);
        }
    }

    /**
     * Show an error that escaped a listener.
     *
     * @param t The error.
     */
    protected void handleEventException(Throwable t)
    {
        s_log.error(t);
        Throwable cause = t;
        // Walks the causes down to the first ValidationException; a cause equal to itself ends the
        // walk.
        while (cause.getCause() != null && cause.getCause() != cause && !(cause instanceof ValidationException))
        {
            cause = cause.getCause();
        }
        if (cause instanceof ValidationException)
        {
            new ValidationExceptionDialog((ValidationException)cause).setVisible(true);
        }
        else
        {
            // The dialog shows the outer error, not the deepest cause.
            new ErrorDialog(t).setVisible(true);
        }
    }

    /**
     * Gather the updates recorded by the page and all its components.
     *
     * @return The updates.
     */
    public ArrayList<ComponentUpdate> collectUpdates()
    {
        ArrayList<ComponentUpdate> updates = new ArrayList<ComponentUpdate>();
        List<Component> all = new ArrayList<Component>();
        all.add(this);
        // The page's own updates come first.
        all.addAll(getComponents(true));
        for (Component c : all)
        {
            List<ComponentUpdate> cUpdates = c.getUpdates();
            if (cUpdates != null)
            {
                updates.addAll(cUpdates);
            }
        }
        // components sent inside lists are now shown by the browser
        for (ComponentUpdate update : updates)
        {
            for (Value value : update.getValues().values())
            {
                if (value instanceof ListValue)
                {
                    for (Value element : ((ListValue)value).get())
                    {
                        // Commands are ComponentValues too but name no component, so they are
                        // skipped.
                        if (element instanceof ComponentValues && !(element instanceof ComponentCommand))
                        {
                            Component c = getComponent(((ComponentValues)element).getId());
                            if (c != null)
                            {
                                c.setManaged(true);
                            }
                        }
                    }
                }
            }
        }
        return updates;
    }

    /**
     * Answer a getData call: the data component named by the request serves its rows; updates it
     * caused go along.
     *
     * @param request The request.
     * @return The data.
     * @throws ServiceException If there is no such component or it serves no data.
     */
    public Data getData(DataRequest request) throws ServiceException
    {
        Component c = getComponent(request.getDataSourceId());
        // The page itself is never a data source.
        if (c == null || c == this)
        {
            throw new ServiceException("getData", "No data source " + request.getDataSourceId(), ServiceException.TYPE_SYSTEM_ERROR, true);
        }
        boolean wasTracking = isTrackingChanges();
        setTrackChanges(true);
        try
        {
            Data data = c.getData(request);
            // Updates caused while serving the data go back with it.
            data.getServerUpdates().addAll(collectUpdates());
            return data;
        }
        finally
        {
            setTrackChanges(wasTracking);
        }
    }

    @Override
    public void fireEvent(ComponentEvent e)
    {
        // Page resizes go to its resize listeners with an event built here, not the client's
        // event.
        if (e.getType() == EventType.COMPONENT_RESIZED)
        {
            ComponentResizedEvent resized = new ComponentResizedEvent(this);
            for (EventListener l : getListeners(EventType.COMPONENT_RESIZED))
            {
                ((ComponentResizedListener)l).onComponentResized(resized);
            }
        }
        else
        {
            super.fireEvent(e);
        }
    }

    public void addComponentResizedListener(ComponentResizedListener l)
    {
        addListener(EventType.COMPONENT_RESIZED, l);
    }

    /**
     * Be told when the browser window (so the page) changes size.
     *
     * @param l The listener.
     */
    public void addResizeListener(ComponentResizedListener l)
    {
        addComponentResizedListener(l);
    }

    /**
     * Give a component of the page the keyboard focus.
     *
     * @param c The component.
     */
    public void setFocus(Component c)
    {
        c.focus();
    }

    /**
     * Icons the browser should have ready (glyphs that change with a component's state).
     *
     * @param definition The glyph.
     * @param size Its size.
     */
    public void addIconDefinition(DynamicIconDefinition definition, Icon.Size size)
    {
        Map<String, Object> icon = new LinkedHashMap<String, Object>();
        icon.put("definition", definition);
        icon.put("size", size);
        addElement(Property.ICON_DEFINITION, icon);
    }

    /**
     * SERIAL_NUMBER, LOCALE and ENGINE are refreshed before the tree is written; LOCALE falls back
     * to the context's locale.
     */
    @Override
    public ComponentValues toValues()
    {
        set(Property.SERIAL_NUMBER, _serialNumber, false);
        set(Property.LOCALE, getLocale() == null ? null : getLocale().toString(), false);
        set(Property.ENGINE, _webEngine.name(), false);
        return super.toValues();
    }

    @Override
    public Page getPage()
    {
        return this;
    }

    /**
     * The web app context of the current request, if any.
     *
     * @return The context, or null.
     */
    protected static WebAppContext getWebAppContext()
    {
        Context ctx = Context.currentContext();
        return ctx instanceof WebAppContext ? (WebAppContext)ctx : null;
    }

    static void runTask(Page page, Task task)
    {
        // teardown runs in finally, so the thread is cleared even when the task throws.
        TaskUtil.setup(page);
        try
        {
            task.run();
        }
        finally
        {
            TaskUtil.teardown();
        }
    }
}
