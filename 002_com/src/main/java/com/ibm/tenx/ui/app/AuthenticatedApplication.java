package com.ibm.tenx.ui.app;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.User;
import com.ibm.saas.core.auth.AuthenticationManager;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.core.ApplicationSecurityManager;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.MenuBar;
import com.ibm.tenx.ui.MenuItem;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * An application the user must sign in to. When the page is built it tries to find the user of
 * the request ({@link #authenticate(HttpServletRequest)}: a user the session already signed in, a
 * user of another page of the session, sign-in parameters, HTTP basic authorization, the
 * authentication providers); if none, it shows a login panel whose credentials go to
 * {@link #login(String, String)}. Once signed in, the security manager for the user is created and
 * the application's content is built.
 */
public abstract class AuthenticatedApplication extends Application
{
    /**
     * Parameter and basic sign-in are off until enabled, since the flags below start false.
     */
    private static final Logger s_log = LogManager.getLogger(AuthenticatedApplication.class);

    private boolean _parameterBasedAuthenticationEnabled;
    private boolean _basicAuthenticationEnabled;
    private transient ApplicationSecurityManager _securityManager;

    protected AuthenticatedApplication(String name, Object title)
    {
        this(name, title, false);
    }

    protected AuthenticatedApplication(String name, Object title, boolean singleton)
    {
        super(name, title, singleton);
    }

    @Override
    public boolean isAuthenticationRequired()
    {
        return true;
    }

    public void setParameterBasedAuthenticationEnabled(boolean enabled)
    {
        _parameterBasedAuthenticationEnabled = enabled;
    }

    /**
     * Whether an HTTP basic Authorization header signs the user in.
     *
     * @param enabled Whether basic authentication is accepted.
     */
    public void setBasicAuthenticationEnabled(boolean enabled)
    {
        _basicAuthenticationEnabled = enabled;
    }

    @Override
    public void init()
    {
        // Look for a user without asking only when nobody is signed in yet.
        if (!isLoggedIn())
        {
            WebAppContext ctx = getWebAppContext();
            if (ctx != null && ctx.getRequest() != null)
            {
                try
                {
                    // A null user is treated like a thrown AuthenticationException: nobody is
                    // signed in, and the panel or error follows.
                    User user = authenticate(ctx.getRequest());
                    if (user != null)
                    {
                        signIn(user);
                    }
                }
                catch (AuthenticationException e)
                {
                    // Expected on a first visit, so it is logged only at debug level and the login
                    // panel or error message follows.
                    s_log.debug("no user for the request: " + e.getMessage());
                }
            }
        }
        // Checked again because the block above may have just signed the user in.
        if (isLoggedIn())
        {
            // a page of a signed-in session gets its user's security manager before it is built
            updateContext();
            login();
        }
        else if (isFormBasedAuthenticationEnabled())
        {
            setContent(createLoginPanel());
        }
        else
        {
            // Without form login there is no way to ask for credentials, so the unauthorized
            // message is the whole content.
            setContent(new com.ibm.tenx.ui.ErrorMessage(UIMessages.UNAUTHORIZED));
        }
    }

    /**
     * The panel that asks for user name and password.
     *
     * @return The login panel.
     */
    protected Component createLoginPanel()
    {
        return new LoginPanel(getTitle());
    }

    /**
     * Find the user of a request without asking: a user the session signed in a moment ago, the
     * user signed in on this page, a signed-in user of another page of this session, the sign-in
     * parameters (if enabled), an HTTP basic Authorization header, then the configured
     * authentication providers.
     *
     * @param request The request.
     * @return The user.
     * @throws AuthenticationException If no user can be found.
     */
    protected User authenticate(HttpServletRequest request) throws AuthenticationException
    {
        // The checks below run in order of precedence. A source that yields a user wins, and later
        // sources are not consulted.
        Session session = null;
        try
        {
            session = Session.currentSession();
        }
        catch (RuntimeException e)
        {
            // no session on this thread
        }
        if (session != null)
        {
            // A user the session signed in automatically wins even over the user already on this
            // page.
            User user = session.getAutoAuthenticatedUser();
            if (user != null)
            {
                return user;
            }
        }
        if (isLoggedIn())
        {
            // Already signed in on this page, so no credentials are checked again.
            return getUser(true);
        }
        User user = getAlreadyAuthenticatedUser();
        if (user != null)
        {
            return user;
        }
        // Both parameters must be present, or the header is tried instead. Bad parameter
        // credentials throw rather than fall through.
        if (_parameterBasedAuthenticationEnabled)
        {
            String username = request.getParameter(getUsernameParameter());
            String password = request.getParameter(getPasswordParameter());
            if (username != null && password != null)
            {
                return authenticate(username, password, false);
            }
        }
        String authorization = request.getHeader("Authorization");
        // The scheme match ignores case, so "basic " is accepted too. 6 is the length of "Basic ".
        if (_basicAuthenticationEnabled && authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6))
        {
            String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            // The text is split at the first colon, so the password may contain colons: "a:b:c"
            // gives user "a" and password "b:c". Without a colon the header is ignored and the
            // providers are tried.
            int colon = decoded.indexOf(':');
            if (colon != -1)
            {
                return authenticate(decoded.substring(0, colon), decoded.substring(colon + 1), false);
            }
        }
        // With no providers configured, the request is refused outright.
        if (!AuthenticationManager.getInstance().getProviders().isEmpty())
        {
            return AuthenticationManager.getInstance().authenticate(request);
        }
        throw new AuthenticationException(UIMessages.UNAUTHORIZED);
    }

    /**
     * Check a user name and password. Applications with a user store override this; here nobody
     * can sign in with a password.
     *
     * @param username The user name.
     * @param password The password.
     * @param assignLoginCookie Whether to remember the sign-in in a cookie.
     * @return The user.
     * @throws AuthenticationException If the credentials are not valid.
     */
    protected User authenticate(String username, String password, boolean assignLoginCookie) throws AuthenticationException
    {
        // This default refuses every password, so parameter, basic and form sign-in need an
        // override to succeed.
        throw new AuthenticationException(UIMessages.INVALID_USERNAME_PASSWORD);
    }

    @Override
    public User authenticate() throws AuthenticationException
    {
        WebAppContext ctx = getWebAppContext();
        // There is no request to read credentials from, so sign-in is refused.
        if (ctx == null || ctx.getRequest() == null)
        {
            throw new AuthenticationException(UIMessages.UNAUTHORIZED);
        }
        User user = authenticate(ctx.getRequest());
        // Like init(), this goes through signIn, which also handles the user's other sessions.
        signIn(user);
        return user;
    }

    /**
     * A checkpoint before signing in (e.g. to refuse sign-in while the system is down); throws to
     * refuse.
     *
     * @throws AuthenticationException If sign-in is not allowed now.
     */
    protected void assertOkayToLogin() throws AuthenticationException
    {
    }

    /**
     * Sign in with the credentials the login panel collected, then show the application (init()
     * again, now signed in, so what it does for a signed-in user, e.g. a deep link, is done).
     *
     * @param username The user name.
     * @param password The password.
     * @throws AuthenticationException If the credentials are not valid.
     */
    public void login(String username, String password) throws AuthenticationException
    {
        // Runs before any credential check, so a refused sign-in never reaches authenticate.
        assertOkayToLogin();
        User user = authenticate(username, password, false);
        // An override may return null instead of throwing, and that counts as bad credentials.
        if (user == null)
        {
            throw new AuthenticationException(UIMessages.INVALID_USERNAME_PASSWORD);
        }
        signIn(user);
        updateContext();
        init();
    }

    /**
     * Sign a user in (or out, with null): the user's security manager is created and put into the
     * current context, so entity and row security apply to what follows.
     *
     * @param user The user.
     */
    @Override
    public void setUser(User user)
    {
        super.setUser(user);
        // Signing out with null clears the security manager as well, so the last user's manager
        // does not stay in the context.
        _securityManager = user == null ? null : createSecurityManager(user);
        // User and manager go into the current context so they apply to the rest of this request.
        Context ctx = Context.currentContext();
        ctx.setUser(user);
        ctx.setSecurityManager(_securityManager);
    }

    /**
     * Sets the user, then hands the current session to invalidateOtherSessions. With no session on
     * this thread, only the user is set.
     */
    private void signIn(User user)
    {
        setUser(user);
        try
        {
            Session session = Session.currentSession();
            Session.invalidateOtherSessions(session, user);
        }
        catch (RuntimeException e)
        {
            // no session on this thread
        }
    }

    /**
     * The security manager that decides what the user may do; null grants everything.
     *
     * @param user The signed-in user.
     * @return The security manager, or null.
     */
    protected ApplicationSecurityManager createSecurityManager(User user)
    {
        return null;
    }

    public ApplicationSecurityManager getSecurityManager()
    {
        // The field is transient and lost when the page is serialized, so it is rebuilt here on
        // demand. A null manager, meaning everything is granted, is asked for again on each call.
        if (_securityManager == null && getUser() != null)
        {
            _securityManager = createSecurityManager(getUser());
        }
        return _securityManager;
    }

    @Override
    public void updateContext()
    {
        super.updateContext();
        // Only a signed-in page puts a manager into the context. Otherwise the context keeps what
        // super.updateContext left.
        if (getUser() != null)
        {
            Context.currentContext().setSecurityManager(getSecurityManager());
        }
    }

    /**
     * Sign out: forget the user, end the HTTP session and send the browser to the logout URL (or
     * back to the application).
     */
    /**
     * The user's menu ends with "Logout" (logout()).
     */
    @Override
    protected MenuBar createUserMenuBar()
    {
        MenuBar bar = super.createUserMenuBar();
        // The superclass may offer no menu bar, so one is created to give Logout a place.
        if (bar == null)
        {
            bar = new MenuBar(Style.TOP_BANNER_MENU_BAR);
        }
        bar.add(new MenuItem(UIMessages.LOGOUT, new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                logout();
            }
        }));
        return bar;
    }

    public void logout()
    {
        // The user is cleared first. The target URL is worked out while the context is still
        // available, then the session is ended, the page disposed, and the browser sent on.
        setUser(null);
        String url = getLogoutURL();
        WebAppContext ctx = getWebAppContext();
        if (url == null && ctx != null)
        {
            // Without a logout URL, the browser is sent back to the application's servlet URL.
            url = ctx.getServletURL().toExternalForm();
        }
        if (ctx != null && ctx.getRequest() != null)
        {
            // getSession(false) avoids creating a session just to invalidate it.
            HttpSession httpSession = ctx.getRequest().getSession(false);
            if (httpSession != null)
            {
                httpSession.invalidate();
            }
        }
        dispose("logout");
        // With neither a logout URL nor a context, nothing is opened.
        if (url != null)
        {
            open(url);
        }
    }
}
