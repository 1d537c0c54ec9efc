package com.ibm.tenx.ui.widget;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.User;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.core.ApplicationSecurityManager;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.WebAppContext;

import javax.servlet.http.HttpServletRequest;

/**
 * A widget page that signs its user in from the request when it is set up (not through a login
 * form) and keeps the user's security manager in the context of each call.
 */
public abstract class AuthenticatedWidgetPage extends WidgetPage
{
    private static final long serialVersionUID = 1L;

    private ApplicationSecurityManager _securityManager;

    protected AuthenticatedWidgetPage()
    {
    }

    /**
     * Who the user of the request is.
     *
     * @param request The request.
     * @return The user.
     * @throws AuthenticationException If nobody can be signed in.
     */
    protected abstract User authenticate(HttpServletRequest request) throws AuthenticationException;

    /**
     * The security manager deciding what the user may do.
     *
     * @param user The user.
     * @return The security manager.
     */
    protected abstract ApplicationSecurityManager createSecurityManager(User user);

    /**
     * A user another page of this session signed in already, or null.
     *
     * @return The user.
     */
    protected User getAlreadyAuthenticatedUser()
    {
        // Lets authenticate reuse a sign-in the session already holds.
        return Session.currentSession().getAlreadyAuthenticatedUser(this);
    }

    /**
     * Sign the user of the current request in, then set the page up.
     */
    @Override
    public void init()
    {
        User user;
        try
        {
            user = authenticate(WebAppContext.currentWebAppContext().getRequest());
        }
        catch (AuthenticationException e)
        {
            // Authentication failure aborts init with an unchecked exception, so the page is not
            // set up.
            throw new BaseRuntimeException(e);
        }
        // User and security manager are set before updateContext, so the context gets this user's
        // manager.
        setUser(user);
        _securityManager = createSecurityManager(user);
        updateContext();
        // super.init runs last, once the user's context is in place.
        super.init();
    }

    @Override
    public void updateContext()
    {
        super.updateContext();
        // Null until init has run; until then the context keeps whatever manager it has.
        if (_securityManager != null)
        {
            Context.currentContext().setSecurityManager(_securityManager);
        }
    }
}
