package com.ibm.tenx.ui.page;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.User;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.ErrorMessage;
import com.ibm.tenx.ui.WebAppContext;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * A page that shows its content only to an authenticated user. The user comes from the request
 * parameters ({@link #authenticate(Map)}, e.g. a reset token), or from another page of the session
 * if inheriting is enabled; otherwise the page shows why it cannot be used.
 */
public abstract class AuthenticatedPage extends Page
{
    private Object _authenticationError;

    protected AuthenticatedPage(Object title)
    {
        super(title);
    }

    /**
     * Authenticate the user from the request parameters.
     *
     * @param parameters The parameters.
     * @return The user.
     * @throws AuthenticationException If the parameters do not identify a user.
     */
    protected abstract User authenticate(Map<String, String> parameters) throws AuthenticationException;

    /**
     * Takes parameters from the servlet request when there is one, else from the client info, then
     * sets the user on both the page and the current context.
     */
    @Override
    public User authenticate() throws AuthenticationException
    {
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        WebAppContext ctx = getWebAppContext();
        if (ctx != null && ctx.getRequest() != null)
        {
            HttpServletRequest request = ctx.getRequest();
            // Only the first value of a repeated parameter is kept, as getParameter returns the
            // first.
            for (String name : java.util.Collections.list(request.getParameterNames()))
            {
                parameters.put(name, request.getParameter(name));
            }
        }
        else if (getClientInfo() != null)
        {
            parameters.putAll(getClientInfo().getParameters());
        }
        User user = authenticate(parameters);
        setUser(user);
        // The context gets the user too, so code running later on this thread sees it.
        Context.currentContext().setUser(user);
        return user;
    }

    @Override
    public void init()
    {
        // A user already set on the page skips authentication entirely.
        if (!isLoggedIn())
        {
            try
            {
                // With client info its parameters are used directly, not those of the current
                // request.
                if (getClientInfo() != null)
                {
                    User user = authenticate(new LinkedHashMap<String, String>(getClientInfo().getParameters()));
                    setUser(user);
                    Context.currentContext().setUser(user);
                }
                else
                {
                    authenticate();
                }
            }
            catch (AuthenticationException e)
            {
                // Kept for createAuthenticationFailedContent; a null message falls back to
                // UNAUTHORIZED there.
                _authenticationError = e.getMessage();
            }
        }
        // Checked again, since the step above may have set the user.
        if (isLoggedIn())
        {
            super.init();
        }
        else
        {
            // createContent is never called for a page nobody is signed in to.
            setContent(createAuthenticationFailedContent());
        }
    }

    /**
     * What the page shows when nobody is authenticated.
     *
     * @return The content.
     */
    protected Component createAuthenticationFailedContent()
    {
        return new ErrorMessage(_authenticationError != null ? _authenticationError : com.ibm.tenx.ui.UIMessages.UNAUTHORIZED);
    }
}
