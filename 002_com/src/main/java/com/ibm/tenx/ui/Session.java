package com.ibm.tenx.ui;

import com.ibm.cc.model.UserSession;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.format.TimeAgoFormat;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.admin.user.SessionManager;
import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.tenx.ui.app.AbstractApplication;
import com.ibm.tenx.ui.app.AuthenticatedApplication;
import com.ibm.tenx.ui.download.DownloadManager;
import com.ibm.tenx.ui.event.RefreshEvent;
import com.ibm.tenx.ui.event.RefreshListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.service.ClientInfo;
import com.ibm.tenx.ui.gwt.shared.service.ServiceException;
import com.ibm.tenx.ui.page.AuthenticatedPage;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.registry.ComponentRegistry;
import com.ibm.tenx.ui.servlet.UserAgent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.Format;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.commons.codec.binary.Base64;

/**
 * Session. Stores state information about the current "session" (a single user agent, such as a web browser). This information includes
 * information about the current user, the current tenant, and <code>Page</code>s belonging to the browser.
 */
public class Session implements HttpSessionBindingListener, Serializable, Comparable<Session>
{
    /**
     * Logger
     */
    private static final Logger s_log = LogManager.getLogger(Session.class);

    /**
     * Client info parameter that lets a client override maxPagesPerSession.
     */
    private static final String PARAMETER_MAX_PAGES_PER_SESSION = "maxPagesPerSession";
    
    /**
     * Client info parameter that lets a client request a singleton page.
     */
    private static final String PARAMETER_SINGLETON = "singleton";

    /**
     * The maximum number of page instances we'll support in a session! (This is configurable per-application.)
     */
    private static int s_maxPagesPerSession = com.ibm.tenx.core.System.getMaxPagesPerSession();

    /**
     * The current <code>Session</code>.
     */
    private static final ThreadLocal<Session> s_instances = new ThreadLocal<Session>();

    /**
     * All known sessions. (This will include only those Sessions that are "saved" to an HttpSession.)
     */
    private static final List<Session> s_sessions = new ArrayList<Session>();

    /**
     * The number of Sessions ever created. This is a field for debugging purposes only.
     */
    private static long s_nextSessionNum = 0;

    /**
     * Whether or not to invalidate HttpSessions associated with unauthenticated Sessions.
     */
    private static boolean s_invalidateUnauthenticatedSessions = com.ibm.tenx.core.System.shouldInvalidateUnauthenticatedSessions();

    /**
     * Session timeout thread.
     */
    private static SessionTimeoutThread s_timeoutThread;
    
    /**
     * The maximum allowed sessions per user.
     */
    private static int s_maxConcurrentSessions = com.ibm.tenx.core.System.getMaxConcurrentSessions();

    /**
     * The number of milliseconds a unauthenticated HTTP Session can be inactive before it will be invalidated.
     */
    private long s_unauthenticatedSessionInactivityInterval = com.ibm.tenx.core.System.getUnauthenticatedSessionInactivityInterval();
    
    /**
     * The current <code>HttpServletRequest</code>. This may be null if the Session is associated with an HttpSession (i.e., the
     * save() method has been called).
     */
    private transient HttpServletRequest _request;

    /**
     * The key used to cache this session in the <code>HttpSession</code>.
     */
    private String _key;
    
    /**
     * IP address from which we first saw this session.
     */
    private String _origination;

    /**
     * The <code>HttpSession</code> (may be null).
     */
    private transient HttpSession _session;

    /**
     * The set of pages associated with this session, keyed by page ID.
     */
    private Map<String, Page> _pagesById = new ConcurrentHashMap<String, Page>();

    /**
     * The type of user agent that initiated this session.
     */
    private UserAgent _userAgent;

    /**
     * The download manager associated with this session.
     */
    private transient DownloadManager _downloadMgr;

    /**
     * Keep track of the next page ID.
     */
    private long _nextPageId;

    /**
     * The next authenticated user, if auto-authentication has been enabled.
     */
    private transient User _autoAuthenticatedUser;

    /**
     * The time until which the user is "auto-authenticated". (If now is after this time, when we request the user we won't get one
     * back.)
     */
    private long _autoAuthenticationValidUntil;

    /**
     * Whether or not the splash page has been displayed in this SaaS session.
     */
    private boolean _splashDisplayed;

    /**
     * The maximum number of concurrent pages for this session.
     */
    private int _maxPages = s_maxPagesPerSession;

    /**
     * When this session was created.
     */
    private Date _created = new Date();

    /**
     * The current session number. A field for debugging purposes only!
     */
    private long _sessionNum = s_nextSessionNum++;
    
    /**
     * The max inactive interval for this session (in seconds). A field for debugging purposes only.
     */
    private int _maxInactiveInterval;
    
    /**
     * The ID of the encapsulated HTTP session.
     */
    private String _id;
    
    /**
     * The busy flag.
     */
    private boolean _busy = true;

    /**
     * Page instance IDs that have been disposed because we hit the maxPages threshold.
     */
    private Collection<String> _pagesDisposedDueToTooMany = new LinkedHashSet<String>();
    
    static
    {
        // The invalidation thread is started here only when the flag is set at class load. The
        // page timeout thread always runs.
        if (s_invalidateUnauthenticatedSessions)
        {
            s_timeoutThread = new SessionTimeoutThread();
            s_timeoutThread.start();
        }

        (new PageTimeoutThread()).start();
    }

    /**
     * Create a new <code>Session</code>.
     *
     * @param request The current <code>HttpServletRequest</code>.
     * @param key The key to use for saving the session in the HttpSession (if we end up calling <code>HttpServletRequest.getSession()</code>)
     */
    public Session(HttpServletRequest request, String key)
    {
        _key = key;

        // get the session, if one already exists; we *won't* create a new one
        _session = request.getSession(false);

        // An HTTP session that already exists is bound at once. Without one, the request is kept
        // so that save() can create the HTTP session later.
        if (_session != null)
        {
            setSessionAttributes();
        }
        else
        {
            s_log.debug(this + " created");

            _request = request;
        }

        _userAgent = UserAgent.parse(request);
        s_log.debug("userAgent = " + _userAgent);
    }
    
    /**
     * Create a <code>Session</code> that is not bound to any request.
     */
    public Session()
    {
        // This session gets an identity-hash ID but has no HTTP session and is never added to the
        // known-session list.
        _id = "" + System.identityHashCode(this);
    }

    /**
     * Will return true if there are any pages defined for this session.
     *
     * @return Will return true if there are any pages defined for this session.
     */
    public synchronized boolean hasPages()
    {
        return !_pagesById.isEmpty();
    }

    /**
     * Save this session. This will attach the <code>Session</code> to the encapsulated <code>HttpSession</code> so we can
     * retrieve it on subsequent requests.
     */
    public void save()
    {
        // save() needs a request and may run only once. Setting _request to null below makes a
        // second call fail here.
        if (_request == null)
        {
            throw new BaseRuntimeException();
        }

        if (_session != null)
        {
            throw new BaseRuntimeException();
        }
        
        if (_request.getSession(false) == null)
        {
            s_log.debug("Creating new HTTP Session...");
        }

        // The HTTP session is created before the ID and timeout are read from it, and before this
        // Session is listed.
        _session = _request.getSession();
        _session.setAttribute(_key, this);
        _id = _session.getId();
        _maxInactiveInterval = _session.getMaxInactiveInterval();

        _request = null;
        
        s_log.debug("Saving 10x Session(" + _sessionNum + ") to HTTP Session " + _id + ", session timeout set to " + _maxInactiveInterval + " seconds");

        addSession(this); // add to the list of known sessions
    }

    /**
     * Will return true if this Session has been saved.
     *
     * @return Will return true if this Session has been saved.
     */
    public boolean isSaved()
    {
        return _session != null;
    }

    /**
     * Get the current <code>Session</code>.
     *
     * @return The current <code>Session</code>.
     */
    public static Session currentSession()
    {
        // Each thread sees only the session set on it, and a call fails unless set() has run on
        // that thread.
        Session session = s_instances.get();
        if (session == null)
        {
            throw new BaseRuntimeException("No session set for current thread!");
        }
        return session;
    }

    /**
     * Set the current <code>Session</code>.
     *
     * @param session The current <code>Session</code>.
     */
    public static void set(Session session)
    {
        Session existing = s_instances.get();
        if (existing != null)
        {
            // Sessions do not nest. clear() must run before another session is set on the same
            // thread.
            throw new BaseRuntimeException("Session already set!");
        }
        // Marking the session busy prevents the unauthenticated-session timeout from invalidating
        // it while the thread uses it.
        session.setBusy();
        s_instances.set(session);
    }

    /**
     * Clear the current <code>Session</code>.
     */
    public static void clear()
    {
        Session existing = s_instances.get();
        if (existing != null)
        {
            existing.clearBusy();
        }
        
        s_instances.set(null);
    }

    /**
     * Add a session to the list of known sessions.
     *
     * @param session The new session.
     */
    private synchronized static void addSession(Session session)
    {
        s_sessions.add(session);
    }

    /**
     * Get a list of all sessions.
     *
     * @return User sessions. This list is a shallow copy of the internal collection and can safely be iterated without locking.
     */
    public static synchronized List<Session> getSessions()
    {
        return new ArrayList<Session>(s_sessions);
    }

    /**
     * Get a session by ID.
     *
     * @param id The ID.
     * @return The session, or null if the session could not be found.
     */
    public static synchronized Session getSession(String id)
    {
        for (Session session : s_sessions)
        {
            // Every listed session had its _id assigned before it was added, so getId() is not
            // null here.
            if (session.getId().equals(id))
            {
                return session;
            }
        }
        return null;
    }

    /**
     * Get the current <code>HttpSession</code>.
     *
     * @return The current <code>HttpSession</code>.
     */
    public HttpSession getSession()
    {
        return _session;
    }

    /**
     * When this session was created.
     *
     * @return When this session was created.
     */
    public Date getCreated()
    {
        return _created;
    }

    /**
     * When this session was last accessed.
     *
     * @return When this session was last accessed.
     */
    public Date getLastAccessed()
    {
        if (_session == null)
        {
            // A session not bound to an HTTP session reports its creation time as its last access.
            return getCreated();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(_session.getLastAccessedTime());
        return cal.getTime();
    }

    /**
     * This session's ID. Despite the value of <code>toString()</code>, this is generally never calculated for sessions that never
     * were saved to an HTTP Session.
     *
     * @return This session's ID.
     */
    public String getId()
    {
        return _id;
    }
    
    /**
     * Get the IP address from which we first saw this session.
     * 
     * @return The origination.
     */
    public String getOrigination()
    {
        return _origination;
    }

    /**
     * Get the status for this session.
     *
     * @return The status for this session.
     */
    public String getStatus()
    {
        StringBuffer status = new StringBuffer();
        Collection<Page> pages = getPages();
        for (Page page : pages)
        {
            if (status.length() > 0)
            {
                status.append(", ");
            }
            status.append(page.getClass().getSimpleName());
            status.append("(");
            status.append(page.getId());
            User user = page.getUser();
            if (user != null)
            {
                status.append(":");
                status.append(page.getUser().getName());
            }
            status.append(")");
        }
        // Examples: "No Pages"; "A(PAGE1)" for one page; "2 Pages: A(PAGE1), B(PAGE2:name)", where
        // the user's name is added only when the page has a user.
        if (pages.isEmpty())
        {
            return "No Pages";
        }
        else if (pages.size() == 1)
        {
            return status.toString();
        }
        else
        {
            return pages.size() + " Pages: " + status;
        }
    }

    /**
     * Get a copy of the page associated with the <code>clientInfo</code>, creating a new one if an existing page could not be found.
     *
     * @param name The name of the page to create.
     * @param requestedClientInfo Deserialized client info.
     * @param registry A page registry that can be used to lookup the page class.
     * @return A page associated with the clientInfo.
     */
    public synchronized Page getOrCreatePage(String name, ClientInfo requestedClientInfo, ComponentRegistry<? extends Page> registry)
    {
        s_log.debug("in getOrCreatePage (# sessions = " + s_sessions.size() + ")");

    	// let the client lower the page limit for this session if it asks to
    	overrideMaxPagesPerSession(requestedClientInfo);

        Page page = null;

        // if the client requires a new page then we always create a new page
        if (!requestedClientInfo.requiresNewPage())
        {
            page = getExistingPage(requestedClientInfo);
        }

        boolean created = false;
        
        if (page == null)
        {
            page = registry.newInstance(name);
            created = true;
            s_log.debug("Created new page: " + page.getId());
            setPage(page, requestedClientInfo);
        }
        else
        {
            Page.setCurrentPage(page); // so application and page current are the same

            // A reused page that needs authentication but is not logged in is initialised again
            // with the new client info. This is the same authentication test that
            // isAuthenticated() applies.
            if ((page instanceof AuthenticatedPage || (page instanceof AbstractApplication && ((AbstractApplication) page).isAuthenticationRequired())) && !page.isLoggedIn())
            {
                page.init(requestedClientInfo);
            }
        }
        
        page.setSingleton(isSingleton(requestedClientInfo));
        
        // The purge runs after a new page has been added, so the count includes it. Example: with
        // a limit of 3 and 3 pages already present, a new page makes 4 and the least recently used
        // other page is disposed.
        purgeOldPages(page); // pages other than this one

        // Refresh listeners are told only when an existing page was reused. A newly created page
        // has just been initialised instead.
        if (!created)
        {
            notifyPageRefresh(page);
        }
        
        return page;
    }
    
    /**
     * In cases whereby a client FORCES this session to support a different number of page instances, we will use the value of the
     * following request parameter to update maxPages. If the value is not a positive integer, or exceeds the system
     * maximum, then we don't do anything.
     * 
     * @param clientInfo Client info.
     */
    private void overrideMaxPagesPerSession(ClientInfo clientInfo)
	{
        String maxPagesPerSession = clientInfo.getParameter(PARAMETER_MAX_PAGES_PER_SESSION);

        if (maxPagesPerSession != null)
        {
        	try
        	{
        		int maxPagesPerSessionInt = Integer.parseInt(maxPagesPerSession);
        		
        		// Only values from 1 up to the system maximum are accepted. Example: with a system
        		// maximum of 10, "3" sets the limit to 3, while "0", "-2" and "12" are ignored. A
        		// later request may raise the limit again up to 10.
        		if (maxPagesPerSessionInt <= 0)
        		{
        			s_log.debug("Ignoring attempt to override maxPagesPerSession (with a value of " + maxPagesPerSessionInt + ") because it is less than or equal to zero.");
        		}
        		else if (maxPagesPerSessionInt <= s_maxPagesPerSession)
        		{
        			s_log.debug("Overriding maxPagesPerSession; new maximum for this session set to " + maxPagesPerSessionInt);
        			
        			_maxPages = maxPagesPerSessionInt;
        		}
        		else
        		{
        			s_log.debug("Ignoring attempt to override maxPagesPerSession (with a value of " + maxPagesPerSessionInt + ") because it exceeds the system-wide maximum of " + s_maxPagesPerSession);        			
        		}
        	}
        	catch (Throwable t)
        	{
        		s_log.error("Exception occurred trying to parse maxPagesPerSession (" + maxPagesPerSession + ") as an int", t);
        	}
        }
	}

	/**
     * Get a page based on the specified client info. We'll first check in the string passed in from the client, then (if the client
     * didn't specify it) we'll check in the session.
     *
     * @param clientInfo Deserialized client info.
     * @return A page associated with the clientInfo, or null if one could not be found.
     */
    private Page getExistingPage(ClientInfo clientInfo)
    {
        // 1) get current instance id from the client
        String pageId = StringUtil.toString(clientInfo.getParameter(Property.COMPONENT_ID.getName()));
        // A component ID sent by the client takes precedence over the page ID carried in the
        // client info.
        if (pageId == null)
        {
            // 2) get current instance id from the session
            pageId = clientInfo.getPageId();
        }
        if (pageId != null)
        {
            s_log.debug("page ID specified by client (typically as a result of the user hitting Refresh): " + pageId);
        }

        Page page = null;
        if (pageId != null)
        {
            page = _pagesById.get(pageId);
            if (page == null)
            {
                s_log.debug("requested page not found :-(");
            }
            else if (isSameUrl(page, clientInfo))
            {
                s_log.debug("requested page found!");
            }
            else
            {
                s_log.debug("requested page was found, but the URL is different so we will be creating a new copy");
                // A page found under the ID but with a different URL is not reused. A new page is
                // created, and the old one stays until it is purged or times out.
                page = null;
            }
        }
        
        return page;
    }
    
    /**
     * Returns true if the client has requested a "singleton" page - i.e., a page whose state embedded in the client and
     * thus is to be loaded whenever the user hits Refresh.
     * 
     * @param requestedClientInfo Client info.
     * @return Whether or not this page is to be embedded in the client.
     */
    private static boolean isSingleton(ClientInfo requestedClientInfo)
    {
        boolean singleton = false;

        String param = requestedClientInfo.getParameter(PARAMETER_SINGLETON);
        if (param != null && param.equalsIgnoreCase("true"))
        {
            singleton = true;
        }

        return singleton;
    }

    /**
     * Will return true if an existing page is the same as the requested page, based on their serialized client info (and ignoring
     * settings like cid and locale).
     *
     * @param existingPage The existing page, which contains serialized client info.
     * @param requestedClientInfo The requested client info.
     * @return Whether the two pages have the same URL.
     */
    static boolean isSameUrl(Page existingPage, ClientInfo requestedClientInfo)
    {
        ClientInfo existingClientInfo = existingPage.getClientInfo();
        boolean sameUrl = false;
        // A page with no stored client info never counts as the same URL.
        if (existingClientInfo != null)
        {
            String requestedUrl = requestedClientInfo.getURL(false, false);
            String existingUrl = existingClientInfo.getURL(false, false);
            sameUrl = ObjectUtil.equals(requestedUrl, existingUrl);
            
            if (sameUrl)
            {
                Map<String, String> existingParamMap = existingClientInfo.getParameters();
                Map<String, String> requestedParamMap = requestedClientInfo.getParameters();
                LinkedHashSet<Object> ignoreKeys = new LinkedHashSet<Object>();
                // These keys may differ between requests for the same page. The empty key covers a
                // servlet entry that Tomcat can put in the parameter map.
                ignoreKeys.add("cid");
                ignoreKeys.add(""); // sometimes Tomcat includes the servlet in the parameter map - we want to ignore it in that case
                ignoreKeys.add("locale");

                sameUrl = mapsEqual(existingParamMap, requestedParamMap, ignoreKeys);
                
                if (sameUrl)
                {
                    String existingFragment = existingPage.getFragment();
                    String requestFragment = requestedClientInfo.getFragment();
                    // Fragments are compared only when the request carries one. A request without
                    // a fragment matches an existing page whatever its fragment is.
                    if(requestFragment != null)
                    {
                        sameUrl = ObjectUtil.equals(existingFragment, requestFragment);
                    }
                }
            }
        }
        return sameUrl;
    }

    /**
     * Will return true if two maps are the same.
     *
     * @param m1 First map.
     * @param m2 Second map.
     * @param ignoreKeys Keys to leave out of the comparison (may be null).
     * @return Will return true if the maps are the same.
     */
    static boolean mapsEqual(Map<?, ?> m1, Map<?, ?> m2, LinkedHashSet<Object> ignoreKeys)
    {
        if (m1 == m2)
        {
            return true;
        }
        if (m1 == null && m2 == null)
        {
            return true;
        }
        if (m1 != null && m2 != null)
        {
            Iterator<?> keys = m1.keySet().iterator();
            while (keys.hasNext())
            {
                Object key = keys.next();
                if (ignoreKeys != null && ignoreKeys.contains(key))
                {
                    continue;
                }

                // containsKey is checked before the values so that an absent key and a key mapped
                // to null are not treated as equal.
                if (!m2.containsKey(key))
                {
                    return false;
                }
                Object value1 = m1.get(key);
                Object value2 = m2.get(key);

                if (!ObjectUtil.equals(value1, value2))
                {
                    return false;
                }
            }

            // m2 may be a superset of m1, so also check that every key of m2 that isn't ignored exists in m1
            keys = m2.keySet().iterator();
            while (keys.hasNext())
            {
                Object key = keys.next();
                if (ignoreKeys != null && ignoreKeys.contains(key))
                {
                    continue;
                }

                if (m1 == null || !m1.containsKey(key))
                {
                    return false;
                }
            }

            return true;
        }
        // Only one map is null here. The maps count as equal only when every key of the other map
        // is ignored, and a null ignore set makes them unequal.
        if (ignoreKeys == null)
        {
            return false;
        }
        Map<?, ?> m;
        if (m1 == null)
        {
            m = m2;
        }
        else
        {
            m = m1;
        }
        Iterator<?> keys = m.keySet().iterator();
        while (keys.hasNext())
        {
            Object key = keys.next();
            if (!ignoreKeys.contains(key))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Purge older pages.
     *
     * @param butNot This page will not be purged.
     */
    protected void purgeOldPages(Page butNot)
    {
        // The count is read again on every pass. The loop therefore ends only as dispose() takes
        // pages out of this session. butNot is never picked, so it survives even when it is the
        // newest page.
        while (getPages().size() > _maxPages)
        {
            Page oldestPage = null;
            Date oldestPageAccessed = null;
            for (Page page : getPages())
            {
                if (page == butNot)
                {
                    continue;
                }
                Date lastAccessed = page.getLastInteractiveAccess();
                // On equal access times the page met first wins, and ConcurrentHashMap gives no
                // iteration order.
                if (oldestPage == null || lastAccessed.before(oldestPageAccessed))
                {
                    oldestPage = page;
                    oldestPageAccessed = lastAccessed;
                }
            }
            if (oldestPage != null)
            {
                oldestPage.dispose("maxPagesPerSession (" + _maxPages + ") threshold reached");
                
                // The ID is recorded so that a later request for this page gets the "too many
                // tabs" message instead of "session expired".
                _pagesDisposedDueToTooMany.add(oldestPage.getId());
            }
        }
    }

    /**
     * Notify the page refresh listeners.
     * @param page The page that was refreshed.
     */
    private static void notifyPageRefresh(Page page)
    {
    	RefreshEvent e = null;
    	List<Component> components = page.getComponents(true);
    	if (components != null)
    	{
    		for (Component c : components)
    		{
    			if (c instanceof RefreshListener)
    			{
    		    	if (e == null)
    		    	{
    		    		e = new RefreshEvent(page);
    		    	}
    				((RefreshListener)c).onRefreshed(e);
    			}
    		}
    	}
    }

    /**
     * Set the current page for the session
     *
     * @param page The page that should now be the "current" page for the session.
     * @param clientInfo The client info used to initialize the page.
     */
    public void setPage(Page page, ClientInfo clientInfo)
    {
        page.setSession(this);        
        
        // The page becomes current before updateFromContext() and init() run.
        Page.setCurrentPage(page); // so that init can use the page
        page.updateFromContext();
        
        // The page is registered before init(), so it stays in the session even if init() throws.
        _pagesById.put(page.getId(), page);
        page.init(clientInfo);
    }

    /**
     * Get a page with the given id from this session. If no page with the given id is found,
     * an exception is thrown.
     *
     * @param pageId id of a page to retrieve
     * @return page with the given id
     */
    public synchronized Page getPage(String pageId) throws ServiceException
    {
        return getPage(pageId, true);
    }

    /**
     * Get a page with the given id from this session. If no page with the given id is found and throwExceptionIfNotPresent is true,
     * an exception is thrown. Otherwise, if throwExceptionIfNotPresent is false, a null value is returned.
     *
     * @param pageId id of a page to retrieve
     * @param throwExceptionIfNotPresent fail if no page is found
     * @return page with the given id
     */
    public Page getPage(String pageId, boolean throwExceptionIfNotPresent) throws ServiceException
    {
        // pageId must not be null, because ConcurrentHashMap rejects null keys.
        Page page = _pagesById.get(pageId);
        if (page == null && throwExceptionIfNotPresent)
        {
            // The error log lists every page ID this session still knows, to show what was
            // available instead.
            StringBuffer pageIds = new StringBuffer();
            for (String id : _pagesById.keySet())
            {
                if (pageIds.length() > 0)
                {
                    pageIds.append(", ");
                }
                pageIds.append(id);
            }
            s_log.error(LogMessages.PAGE_NOT_FOUND.args(new Object[]{pageId, pageIds}));
            throw newPageNotFoundException(pageId);
        }
        return page;
    }

    /**
     * Returns a new ServiceException that can be thrown to the client when a requested Page is not found.
     * 
     * @param pageId The id of the page that was not found.
     * @return The exception.
     */
	public ServiceException newPageNotFoundException(String pageId)
	{
        String error = UIMessages.SESSION_HAS_EXPIRED.translate();
        String description = UIMessages.SESSION_HAS_EXPIRED_DESCRIPTION.translate();

        // see if this page was disposed because we added too many
        if (_pagesDisposedDueToTooMany.contains(pageId))
        {
        	error = UIMessages.TOO_MANY_TABS.translate();
        	description = UIMessages.TOO_MANY_TABS_DESCRIPTION.translate();
        }

        return new ServiceException(error, description, 1, isAuthenticated());
	}

	/**
	 * Returns true if we have at least one page that is authenticated
	 * 
	 * @return true if at least one page is authenticated
	 */
	public boolean isAuthenticated()
    {
		for(Page page : getPages())
		{
			if(((page instanceof AbstractApplication && ((AbstractApplication)page).isAuthenticationRequired()) || page instanceof AuthenticatedPage)
				&& page.isLoggedIn())
			{
				return true;
			}
		}

		return false;
    }

	/**
     * Deserialize a page based on the specified page ID and state.
     *
     * @param pageId A page ID.
     * @param state Page state, serialized.
     * @return The deserialized page.
     */
    public Page getPage(String pageId, String state)
    {
        long t0 = System.currentTimeMillis();

        // state is the Base64 text of a serialized Page. The restored page replaces any page
        // already stored under pageId and takes pageId as its ID.
        byte[] bytes = Base64.decodeBase64(state);

        Page page = (Page) ObjectUtil.deserialize(bytes);
        page.setId(pageId);
        page.setSession(this);
        Page.setCurrentPage(page); // so application current is the same

        _pagesById.put(pageId, page);

        if (s_log.isDebugEnabled())
        {
            long t1 = System.currentTimeMillis();
            s_log.debug("Restored page state in " + (t1 - t0) + " ms");
        }

        return page;
    }

    /**
     * Get the user agent that created this session.
     *
     * @return The user agent that created this session.
     */
    public UserAgent getUserAgent()
    {
        return _userAgent;
    }

    /**
     * Set the user agent.
     *
     * @param userAgent The new user agent.
     */
    public void setUserAgent(UserAgent userAgent)
    {
        _userAgent = userAgent;
    }

    /**
     * Get the download manager associated with this app.
     *
     * @return The download manager associated with this app.
     */
    public DownloadManager getDownloadManager()
    {
        // The manager is transient, so it is created again lazily after deserialization.
        if (_downloadMgr == null)
        {
            _downloadMgr = new DownloadManager();
        }
        return _downloadMgr;
    }

    /** see interface for method comments */
    public void valueBound(HttpSessionBindingEvent e)
    {
    }

    /** see interface for method comments */
    public void valueUnbound(HttpSessionBindingEvent e)
    {
        s_log.debug(this + " timing out or explicitly invalidated");

        synchronized (Session.class)
        {
            // The session leaves the known list first, so the timeout threads stop visiting it
            // while its pages are being disposed.
            s_sessions.remove(this);
        }

        // With _session null, getLastAccessed() falls back to the creation time and
        // invalidateSessionIfNotAuthenticated() does nothing for this session.
        _session = null;

        try
        {
            boolean clearCurrentSession = false;
            // dispose() may need Session.currentSession(). The current session is set only when
            // the thread has none; set() would throw if one existed. It is cleared only if it was
            // set here.
            if (s_instances.get() == null)
            {
                // page dispose might need this
                set(this);
                clearCurrentSession = true;
            }
            for (Page page : getPages())
            {
                // Each page is disposed on its own so that one failing page does not stop the rest
                // from being disposed.
                try
                {
                    page.dispose("session timeout or invalidation");
                }
                catch (Throwable t)
                {
                    s_log.error(t);
                }
            }
            if (clearCurrentSession)
            {
                clear();
            }
        }
        catch (Throwable t)
        {
            s_log.error(t);
        }
        finally
        {
            s_log.debug(this + " disposed");
        }
    }

    /**
     * Removes the page with the specified Id from memory.
     *
     * @param id The page Id.
     */
    public void removePage(String id)
    {
        _pagesById.remove(id);
    }

    /**
     * Remove dormant pages while the HttpSession is still active. Inactive pages are a memory (and potential security) liability.
     */
    protected void removeInactivePages()
    {
        for(Page page : getPages())
        {
            if(page.isDormant())
            {
                page.dispose("inactivity (though HttpSession is still active)");
            }
        }
    }


    /**
     * Get the pages in this Session. Do not synchronize. This method returns an unsynchronized view of the map.
     *
     * @return All the pages in this Session.
     */
    public Collection<Page> getPages()
    {
        // This is a live view of the map. It is weakly consistent, so callers may dispose or
        // remove pages while iterating over it.
        return _pagesById.values();
    }

    /**
     * Get the next available page ID.
     * @return The next available page ID.
     */
    public synchronized long getNextPageId()
    {
        // Page keys have the form "PAGE" + number. Numbers already used, for example by restored
        // pages, are skipped. Example: if _nextPageId is 3 and "PAGE3" exists, 4 is returned and
        // _nextPageId becomes 5.
        long nextPageId = _nextPageId++;

        while (_pagesById.containsKey(ComponentType.PAGE.name() + nextPageId))
        {
            nextPageId = _nextPageId++;
        }

        return nextPageId;
    }

    /**
     * Enable auto-authentication for the given user for the given interval.
     * @param user The user to auto-authenticate.
     * @param duration The duration in milliseconds.
     */
    public void enableAutoAuthentication(User user, long duration)
    {
        _autoAuthenticatedUser = user;
        _autoAuthenticationValidUntil = System.currentTimeMillis() + duration;
    }

    /**
     * Will return a user if we are auto-authenticated.
     * @return The authenticated user, or null if none.
     */
    public User getAutoAuthenticatedUser()
    {
        return getAutoAuthenticatedUser(true);
    }
    
    /**
     * Will return a user if we are auto-authenticated.
     * @param clear If the auto-authenticated user should be cleared.
     * @return The authenticated user, or null if none.
     */
    public User getAutoAuthenticatedUser(boolean clear)
    {
        User user = _autoAuthenticatedUser;
        
        // With clear set, the user is dropped even when it has already expired, so
        // auto-authentication works at most once.
        if (clear)
        {
            _autoAuthenticatedUser = null;
        }
        
        if (user != null && System.currentTimeMillis() > _autoAuthenticationValidUntil)
        {
            user = null;
        }

        if (user != null)
        {
            // The user is fetched again rather than handed back as stored. A null result is
            // treated as an error, not as "no user".
            user = user.refetch(false);
            if (user == null)
            {
                throw new BaseRuntimeException("User.refetch(false) returned null!");
            }
        }

        return user;
    }

    /**
     * Determine whether or not the splash page has already been displayed in this SaaS session.
     *
     * @return Whether or not the splash page has already been displayed.
     */
    public boolean hasSplashDisplayed()
    {
        return _splashDisplayed;
    }

    /**
     * Set whether or not the splash page has already been displayed in this SaaS session.
     *
     * @param splashDisplayed Whether or not the splash page has already been displayed.
     */
    public void setSplashDisplayed(boolean splashDisplayed)
    {
        _splashDisplayed = splashDisplayed;
    }

    /**
     * Set the maximum number of concurrent pages per session.
     *
     * @param maxPagesPerSession The maximum number of concurrent pages.
     */
    public static void setMaxPagesPerSession(int maxPagesPerSession)
    {
        s_maxPagesPerSession = maxPagesPerSession;
    }

    /**
     * Read a serialized Session from the specified input.
     *
     * @param in The input stream.
     * @throws IOException If an error occurs during reading.
     * @throws ClassNotFoundException If a class could not be found during deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Transient fields such as the HTTP session, request, download manager and
        // auto-authenticated user come back null. The session is not re-added to the known-session
        // list here.
        in.defaultReadObject(); // read all non-transient attributes

        // call setSession on each page
        for (Page page : getPages())
        {
            // Pages are restored with the map, and each one is pointed back at this Session
            // instance.
            page.setSession(this);
        }
    }

    /**
     * Get the maximum inactive interval (in seconds) of this Session. (Always returns the seconds value that was used last time. A 
     * field for debugging purposes only.)
     * 
     * @return The maximum inactive interval (in seconds) of this Session.
     */
    public int getMaxInactiveInterval()
    {
        return _maxInactiveInterval;
    }

    /**
     * Kill the encapsulated HTTP Session if the HTTP Session is not authenticated. 
     */
    protected void invalidateSessionIfNotAuthenticated()
    {
        // A busy session is in the middle of a request. Sessions start busy, so a new session
        // cannot be invalidated until clear() has run for it once.
        if (_session != null && !_busy && !isAuthenticated())
        {
            for (Page page : getPages())
            {
                // One non-serializable page is enough to keep the HTTP session alive.
                if (!page.isSerializable())
                {
                    // if a page isn't serializable then we will not destroy the HTTP Session because there's no easy way to recover
                    return;
                }
            }

            // The interval is in milliseconds and is measured from the HTTP session's last access
            // time.
            long msSinceLastAccess = System.currentTimeMillis() - getLastAccessed().getTime();
            if (msSinceLastAccess < s_unauthenticatedSessionInactivityInterval)
            {
                return;
            }

            try
            {
                s_log.debug("Invalidating HTTP Session since user is not authenticated");
                _session.invalidate();
            }
            catch (Throwable t)
            {
                s_log.error(t);
            }
        }
    }

    /**
     * Set the busy flag.
     */
    protected void setBusy()
    {
        _busy = true;
    }

    /**
     * Clear the busy flag; the HTTP Session can now be invalidated if needed.
     */
    protected void clearBusy()
    {
        _busy = false;
    }
    
    /**
     * Sets the maximum allowed sessions per user. Only takes effect while the current maximum is greater than zero.
     * 
     * @param maxConcurrentSeesions The maximum allowed user sessions.
     */
    public static void setMaxConcurrentSessions(int maxConcurrentSeesions)
    {
        // Once the limit is zero or negative it can no longer be changed through this method.
        if (s_maxConcurrentSessions > 0)
        {
            s_maxConcurrentSessions = maxConcurrentSeesions;
        }
    }
    
    /**
     * Invalidate any other sessions if the specified user has surpassed the maximum number of sessions in their tenant.
     * 
     * @param session The current session.
     * @param user The user to check.
     */
    public static void invalidateOtherSessions(Session session, User user)
    {
        Tenant tenant = user.getTenant();
        
        List<Session> otherSessions = new ArrayList<Session>();
        
        for (Session aSession : getSessions())
        {
            if (aSession != session)
            {
                for (Page page : aSession.getPages())
                {
                    if (page.isLoggedIn() && ObjectUtil.equals(page.getTenant(), tenant) && ObjectUtil.equals(page.getUser(), user))
                    {
                        // A session is counted once, at its first page logged in as this user in
                        // this tenant.
                        otherSessions.add(aSession);
                        break;
                    }
                }
            }
        }
        
        // The current session counts toward the limit. Example: with a limit of 2 and 3 other
        // sessions for the same user and tenant, 2 may not remain. The first 2 in ascending
        // last-access order are invalidated, leaving the most recently used one.
        int maxOtherSessions = s_maxConcurrentSessions - 1;
        int numOtherSessions = otherSessions.size();
        
        if (numOtherSessions > maxOtherSessions)
        {
            s_log.debug("User " + user + " has established too many sessions (" + (numOtherSessions + 1) + ")");
            Collections.sort(otherSessions);
            otherSessions = otherSessions.subList(0, numOtherSessions - maxOtherSessions);
            Format format = new TimeAgoFormat();
            for (Session aSession : otherSessions)
            {
                // Only sessions still bound to an HTTP session are invalidated. Their pages are
                // disposed before the HTTP session is invalidated.
                if (aSession._session != null)
                {
                    s_log.debug("Invalidating least recently accessed session " + aSession + " (last accessed " + format.format(aSession.getLastAccessed()) + ")...");
                    for (Page page : aSession.getPages())
                    {
                        page.dispose("Disposing page because user " + user + " has established too many sessions (" + (numOtherSessions + 1) + ")");
                    }
                    aSession._session.invalidate();
                }
            }
        }
    }

    /**
     * Compare two sessions.
     * @param that The other session.
     * @return The comparison.
     */
    public int compareTo(Session that)
    {
        if (that != null)
        {
            // Sessions sort by last access, oldest first. A null argument compares as equal.
            return getLastAccessed().compareTo(that.getLastAccessed());
        }
        return 0;
    }

    /**
     * Set the value for invalidateUnauthenticatedSessions.
     *
     * @param invalidateUnauthenticatedSessions The new value.
     */
    public synchronized static void setInvalidateUnauthenticatedSessions(boolean invalidateUnauthenticatedSessions)
    {
        s_invalidateUnauthenticatedSessions = invalidateUnauthenticatedSessions;

        // The thread is started at most once. It reads the flag on every pass, so turning the flag
        // off later stops the work but not the thread.
        if (s_timeoutThread == null) // a normal session timeout thread is needed!
        {
            s_timeoutThread = new SessionTimeoutThread();
            s_timeoutThread.start();
        }
    }

    /**
     * Returns the session id and session number - useful for filtering for a particular session in the log file...
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("Session(");
        sb.append(_sessionNum);

		if (_id != null)
		{
			sb.append(", " + _id);		
		}
		else
		{
			// "TBD" marks a session that does not have an ID yet. Example: "Session(7, TBD)".
			sb.append(", TBD");
		}
        
		sb.append(")");

        return sb.toString();
    }

    /**
     * A thread that invalidates HTTP Session associated with non-authenticated users!
     */
    private final static class SessionTimeoutThread extends Thread
    {
        private SessionTimeoutThread()
        {
            setName("SessionTimeout-" + System.currentTimeMillis());
        }

        public void run()
        {
            while (true)
            {
                sleep();

                if (s_invalidateUnauthenticatedSessions)
                {
                    for (Session session : Session.getSessions())
                    {
                        session.invalidateSessionIfNotAuthenticated();
                    }
                }
            }
        }

        private synchronized void sleep()
        {
            try
            {
                // The thread waits on itself and nothing notifies it, so each pass runs about 10
                // seconds after the last one. An interrupt only shortens one wait.
                wait(10000); // 10 seconds
            }
            catch (InterruptedException e)
            {
                // doesn't matter
            }
        }
    }

    /**
     * A thread that remove pages that haven't been used in a long time (abandoned pages that will no longer receive
     * client updates).
     */
    private final static class PageTimeoutThread extends Thread
    {
        private PageTimeoutThread()
        {
            setName("PageTimeout-" + System.currentTimeMillis());
        }

        public void run()
        {
            while (true)
            {
                sleep();
                
                // Any session left on this thread is cleared first, because set() throws when one
                // is already present.
                clear(); // clear in case any stray sessions have been allowed to leak

                for (Session session : Session.getSessions())
                {
                    set(session);
                    
                    // Each session is made current while its pages are checked, so that dispose()
                    // can reach it. It is cleared again even if the check throws.
                    try
                    {
                        session.removeInactivePages();
                    }
                    finally
                    {                    
                        clear(); // nothing else should execute in the context of the thread
                    }
                }
            }
        }

        private synchronized void sleep()
        {
            try
            {
                // Pages are checked for dormancy about once a minute.
                wait(60000); // 1 minute
            }
            catch (InterruptedException e)
            {
                // doesn't matter
            }
        }
    }
    
    /**
     * Return an already authenticated user from another page of this session if we find one.
     * @param page The page asking for the user; its inheritance settings restrict which pages qualify.
     * @return An already authenticated user, or null if none.
     */
    public User getAlreadyAuthenticatedUser(Page page)
    {
        for (Page aPage : getPages())
        {
            if (aPage != page && aPage.canAuthenticationBeInherited() && aPage.isLoggedIn())
            {
                if (aPage instanceof AuthenticatedApplication || aPage instanceof AuthenticatedPage)
                {
                    // An empty inheritance list lets any logged-in authenticated page or
                    // application qualify. Otherwise its class must be one of the listed classes
                    // or a subclass of one. The first match in map order is used.
                    if (page.getApplicationClassesToInheritAuthenticationFrom().isEmpty())
                    {
                        return aPage.getUser(true);
                    }
                    else
                    {
                        for (Class<? extends Page> c : page.getApplicationClassesToInheritAuthenticationFrom())
                        {
                            if (c.isAssignableFrom(aPage.getClass()))
                            {
                                return aPage.getUser(true);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Configure our attributes based on the HTTP Session that we were given.
     */
    private void setSessionAttributes()
    {
        _id = _session.getId();
        _maxInactiveInterval = _session.getMaxInactiveInterval();

        s_log.debug(this + " created, session timeout set to " + _maxInactiveInterval + " seconds");

        Object existing = _session.getAttribute(_key);
        
        // The attribute is written only when it is missing or holds a different Session.
        // Re-running this for the same HTTP session leaves the attribute as it is.
        if (existing == null)
        {
            _session.setAttribute(_key, this); // binds this Session to an HttpSession via valueBound()
        }
        else if (existing != this)
        {
            s_log.warn("Replacing existing 10x Session with a new one!");
            _session.setAttribute(_key, this); // overwrite this value
        }
        
        addSession(this); // add the new Session to the list of active Sessions        
    }

    /**
     * In case we need to replace the HTTP session, this is how we do it. The Session's pages are transferred over to the
     * new HTTP session. The old HTTP session, if any, is also invalidated.
     * 
     * @param request The HTTP servlet request.
     */
	public void replaceHttpSession(HttpServletRequest request)
	{
		// grab the username from the old session
		String username = "";
		String sessionId = "";
		if (_session != null)
		{
			UserSession us = UserSession.findBySessionId(_session.getId());
			if (us != null)
			{
				username = us.getUsername();
			}
		}
		
    	if (_session != null)
    	{
    		s_log.debug("Session.replaceHttpSession has old session " + _session.getId());

    		// keep the pages aside while the old session is invalidated, so they are not disposed with it
    		ConcurrentHashMap<String, Page> pages = new ConcurrentHashMap<String,Page>();
    		pages.putAll(_pagesById);
    		// The pages are moved aside and the map emptied before the old HTTP session is
    		// invalidated. Invalidation calls valueUnbound(), which disposes everything getPages()
    		// returns, so this order is what keeps the pages alive for the new HTTP session.
    		_pagesById.clear();
    		
    		_session.invalidate();
    		// The page map is a new map holding the same pages, so any view returned by getPages()
    		// before this call no longer reflects this session.
    		_pagesById = pages;
    	}
    	
    	HttpSession session = request.getSession(false);
    	
    	if (session != null)
    	{
    		s_log.debug("Session.replaceHttpSession invalidate session from request " + session.getId());
    		UserSession us = UserSession.findBySessionId(session.getId());
    		// A UserSession found for the request's HTTP session takes precedence over the
    		// username taken from the old session.
    		if (us != null)
    		{
    			username = us.getUsername();
    		}
    		session.invalidate();
    	}
    	
    	_session = request.getSession(true);
    	sessionId = _session.getId();
    	s_log.debug("Session.replaceHttpSession got new session " + sessionId);
    	
    	// An empty username means no UserSession was found for either HTTP session, so no record
    	// is updated for the new session ID.
    	if (username.length() > 0)
    	{
			SessionManager.getInstance().updateUserSession(username, sessionId, com.ibm.cc.model.generated.UserSession.LoginSource.WEB_CONSOLE);
    	}

        // setSessionAttributes() takes the new ID and timeout, stores this Session under _key in
        // the new HTTP session, and adds it to the known-session list.
        setSessionAttributes();
	}
}
