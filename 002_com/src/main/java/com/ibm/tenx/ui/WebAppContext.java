package com.ibm.tenx.ui;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.saas.core.auth.AuthenticationConfig;
import com.ibm.saas.core.util.LocaleUtil;
import com.ibm.tenx.ui.servlet.PageServlet;

import com.ibm.saas.core.exception.BaseRuntimeException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The context of one request to a PageServlet: besides the tenant and user, the servlet, the
 * request and response and the URL the browser asked for. The locale comes from the request
 * ("locale" parameter, then "locale" cookie, then the user, then Accept-Language).
 */
public class WebAppContext extends Context
{
    /**
     * Name of both the request parameter and the cookie that can choose the locale.
     */
    private static final String LOCALE = "locale";

    /**
     * Transient: the servlet, request and response belong to one request and are not serialized
     * with the context.
     */
    private transient PageServlet _servlet;
    private transient HttpServletRequest _request;
    private transient HttpServletResponse _response;
    private String _originalURL;
    /**
     * Cached by getLocale; null until first asked, and replaced by setLocale.
     */
    private Locale _requestLocale;
    /**
     * True while the user is asked for its locale, so a call back into getLocale does not ask
     * again.
     */
    private boolean _askingUserForLocale;
    private Locale _formatLocale;

    public WebAppContext(Tenant tenant, User user, PageServlet servlet, HttpServletRequest request, HttpServletResponse response, String originalURL, AuthenticationConfig authConfig)
    {
        super(tenant, user, authConfig);
        _servlet = servlet;
        _request = request;
        _response = response;
        _originalURL = originalURL;
    }

    /**
     * The current context if it is a WebAppContext.
     *
     * @return The context, or null when the current context is not a web app context.
     */
    public static WebAppContext currentWebAppContext()
    {
        Context ctx = Context.currentContext();
        return ctx instanceof WebAppContext ? (WebAppContext)ctx : null;
    }

    public PageServlet getServlet()
    {
        return _servlet;
    }

    public HttpServletRequest getRequest()
    {
        return _request;
    }

    public HttpServletResponse getResponse()
    {
        return _response;
    }

    /**
     * The URL the browser asked for.
     *
     * @return The URL.
     */
    public URL getOriginalURL()
    {
        try
        {
            return new URL(_originalURL);
        }
        catch (MalformedURLException e)
        {
            // A malformed stored URL surfaces as an unchecked BaseRuntimeException.
            throw new BaseRuntimeException(e);
        }
    }

    public Cookie[] getCookies()
    {
        // Null when there is no request, and also when the request carries no cookies.
        return _request == null ? null : _request.getCookies();
    }

    public String getContextPath()
    {
        if (_servlet != null)
        {
            try
            {
                return _servlet.getServletContext().getContextPath();
            }
            catch (RuntimeException e)
            {
                // not initialized by a container
            }
        }
        // Without a usable servlet context this uses the request's context path; without a request
        // it uses the root, "".
        return _request == null ? "" : _request.getContextPath();
    }

    /**
     * scheme://host:port/context/ of the request (ending with '/', so a page name can be appended).
     *
     * @return The URL of the web app.
     */
    public StringBuffer getContextURL()
    {
        StringBuffer sb = new StringBuffer();
        if (_request != null)
        {
            sb.append(_request.getScheme()).append("://").append(_request.getServerName());
            int port = _request.getServerPort();
            if (port > 0 && !((port == 80 && "http".equals(_request.getScheme())) || (port == 443 && "https".equals(_request.getScheme()))))
            {
                sb.append(':').append(port);
            }
        }
        // Without a request only the context path remains, e.g. "/ctx/".
        sb.append(getContextPath()).append('/');
        return sb;
    }

    /**
     * The URL of the servlet, ending with '/' (so a page name can be appended).
     *
     * @return The servlet URL.
     */
    public URL getServletURL()
    {
        try
        {
            return new URL(getServletURLString());
        }
        catch (MalformedURLException e)
        {
            throw new BaseRuntimeException(e);
        }
    }

    private String getServletURLString()
    {
        StringBuffer sb = getContextURL();
        if (_request != null && _request.getServletPath() != null)
        {
            // The context URL already ends with '/', so the servlet path's leading one is dropped:
            // "/ctx/" and "/app" give "/ctx/app/".
            sb.append(_request.getServletPath().replaceFirst("^/", ""));
        }
        if (sb.length() == 0 || sb.charAt(sb.length() - 1) != '/')
        {
            sb.append('/');
        }
        return sb.toString();
    }

    /**
     * The part of a URL's path after the servlet path (e.g. the page name).
     *
     * @param url A URL of this servlet.
     * @param stripParameters Whether to drop the query.
     * @param stripFragment Whether to drop the fragment.
     * @return The rest of the path without leading '/', or null if there is none.
     */
    public static String getPathAfterServlet(String url, boolean stripParameters, boolean stripFragment)
    {
        if (url == null)
        {
            return null;
        }
        String rest = url;
        if (stripFragment && rest.indexOf('#') != -1)
        {
            rest = rest.substring(0, rest.indexOf('#'));
        }
        if (stripParameters && rest.indexOf('?') != -1)
        {
            rest = rest.substring(0, rest.indexOf('?'));
        }
        // Scheme and host are dropped; a URL with nothing after the host leaves "".
        int scheme = rest.indexOf("://");
        if (scheme != -1)
        {
            int slash = rest.indexOf('/', scheme + 3);
            rest = slash == -1 ? "" : rest.substring(slash);
        }
        WebAppContext ctx = currentWebAppContext();
        if (ctx != null && ctx.getRequest() != null)
        {
            // The prefix is removed only when the path starts with it; otherwise the whole path is
            // kept.
            String prefix = ctx.getContextPath() + (ctx.getRequest().getServletPath() != null ? ctx.getRequest().getServletPath() : "");
            if (!prefix.isEmpty() && rest.startsWith(prefix))
            {
                rest = rest.substring(prefix.length());
            }
        }
        while (rest.startsWith("/"))
        {
            rest = rest.substring(1);
        }
        return rest.isEmpty() ? null : rest;
    }

    @Override
    public Locale getLocale()
    {
        // Worked out once and cached. The order is parameter, cookie, the user's own locale, then
        // LocaleUtil with the Accept-Language header.
        if (_requestLocale == null)
        {
            String requested = null;
            if (_request != null)
            {
                requested = _request.getParameter(LOCALE);
                if (requested == null && _request.getCookies() != null)
                {
                    // Every cookie is checked, so with several "locale" cookies the last one wins.
                    for (Cookie cookie : _request.getCookies())
                    {
                        if (LOCALE.equals(cookie.getName()))
                        {
                            requested = cookie.getValue();
                        }
                    }
                }
            }
            Locale userLocale = null;
            // The user is asked only when the request names no locale, and never from inside that
            // same call.
            if (requested == null && !_askingUserForLocale && getUser() != null)
            {
                // the user's locale may be its page's, which without one of its own asks this context
                _askingUserForLocale = true;
                try
                {
                    userLocale = getUser().getLocale();
                }
                finally
                {
                    _askingUserForLocale = false;
                }
            }
            if (userLocale != null)
            {
                _requestLocale = userLocale;
            }
            else if (requested != null || _request != null)
            {
                // Reached with a requested value or a request; without either the base context's
                // locale is used.
                _requestLocale = LocaleUtil.getDefaultLocale(requested, _request == null ? null : _request.getHeader("Accept-Language"));
            }
            else
            {
                _requestLocale = super.getLocale();
            }
        }
        return _requestLocale;
    }

    @Override
    public void setLocale(Locale locale)
    {
        // Overrides whatever the request chose, for the rest of this context.
        _requestLocale = locale;
        super.setLocale(locale);
    }

    public Locale getFormatLocale()
    {
        // Formatting follows the display locale unless a format locale was set; setting null
        // returns to it.
        return _formatLocale != null ? _formatLocale : getLocale();
    }

    public void setFormatLocale(Locale formatLocale)
    {
        _formatLocale = formatLocale;
    }
}
