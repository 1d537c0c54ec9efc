package com.ibm.tenx.ws;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.SpecifiedMediaType;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.ApplicationServlet;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.gwt.shared.service.ClientInfo;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.registry.ApplicationRegistry;
import com.ibm.tenx.ui.servlet.PageServlet;
import com.ibm.tenx.ws.formatter.DefaultJsonWebServiceFormatter;
import com.ibm.tenx.ws.formatter.WebServiceFormatter;
import com.ibm.tenx.ws.ui.WebServiceBrowser;

import java.io.IOException;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the application's entities as web services (REST: a URL per entity collection, entity,
 * related entities and action; see WebServiceRequest) and, as its default page, the web service
 * browser (the interactive console; the same URLs asked for HTML show the data in it).
 * <p>
 * The browser class is the servlet init parameter "web-service-browser" (default:
 * WebServiceBrowser). A web service request is one whose first URL element (after the servlet
 * path) names an entity and which does not ask for HTML; everything else is served as pages.
 */
public abstract class WebServiceServlet
    extends ApplicationServlet
{
    private static final long serialVersionUID = 1L;

    private static final Logger s_log = LogManager.getLogger(WebServiceServlet.class);

    /** The init parameter naming the WebServiceBrowser subclass. */
    public static final String PARAMETER_WEB_SERVICE_BROWSER = "web-service-browser";

    private Class<? extends WebServiceBrowser> _browserClass = WebServiceBrowser.class;

    protected WebServiceServlet()
    {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void init()
        throws ServletException
    {
        String browserClassName = getInitParameter(PARAMETER_WEB_SERVICE_BROWSER);
        if (browserClassName != null && browserClassName.trim().length() > 0)
        {
            try
            {
                // The class is loaded and initialised through the context class loader, so a
                // browser class deployed with the web application can be found.
                Class<?> c = Class.forName(browserClassName.trim(), true, Thread.currentThread().getContextClassLoader());
                if (!WebServiceBrowser.class.isAssignableFrom(c))
                {
                    throw new ServletException(browserClassName + " is not a " + WebServiceBrowser.class.getName());
                }
                _browserClass = (Class<? extends WebServiceBrowser>)c;
            }
            catch (ClassNotFoundException e)
            {
                throw new ServletException(e);
            }
        }

        // _browserClass is resolved before super.init runs, so anything that init reaches, such as
        // registerApplications, sees the configured class.
        super.init();

        // the browser is the default page (the subclass may have registered others)
        getPageRegistry().register(_browserClass);
    }

    /**
     * @return the web service browser class serving the requests
     */
    protected Class<? extends WebServiceBrowser> getWebServiceBrowserClass()
    {
        return _browserClass;
    }

    /**
     * Registers the browser (init registers it again, for subclasses that register their pages
     * in registerPages directly).
     */
    @Override
    protected void registerApplications(ApplicationRegistry registry)
    {
        registry.register(_browserClass);
    }

    @Override
    protected void doService(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        if (isWebServiceRequest(request))
        {
            setStandardHeaderOptions(response);
            serviceWebRequest(request, response);
        }
        else
        {
            super.doService(request, response);
        }
    }

    /**
     * A web service request names an entity in its first URL element, is not a call of the page
     * protocol or for a resource, and does not ask for HTML first.
     */
    protected boolean isWebServiceRequest(HttpServletRequest request)
    {
        String contentType = request.getContentType();
        if (contentType != null && contentType.contains("text/x-10x-rpc"))
        {
            return false;
        }
        String relativeURI = WebServiceRequest.getRelativeURI(request, request.getRequestURL().toString());
        List<String> segments = WebServiceURL.getSegments(relativeURI);
        if (segments.isEmpty() || segments.get(0).equalsIgnoreCase("resources"))
        {
            return false;
        }
        if (WebServiceURL.findEntityDefinition(segments.get(0)) == null)
        {
            return false;
        }
        List<SpecifiedMediaType> mediaTypes = SpecifiedMediaType.parseRequestedMediaTypes(request,
            request.getParameter("_accept"), MediaType.JSON);
        // HTML counts only as the first choice. With no Accept header or "_accept" parameter the
        // default is JSON, so the request is a web service call.
        return mediaTypes.isEmpty() || mediaTypes.get(0).getMediaType() != MediaType.HTML;
    }

    /**
     * Runs one web service request through a new browser instance; failures are answered with
     * their status and an error body.
     */
    protected void serviceWebRequest(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        setup(request, response);
        WebServiceBrowser browser = null;
        try
        {
            String url = request.getRequestURL().toString();
            SpecifiedMediaType contentType = SpecifiedMediaType.getContentType(request);
            List<SpecifiedMediaType> mediaTypes = SpecifiedMediaType.parseRequestedMediaTypes(request,
                request.getParameter("_accept"), MediaType.JSON);

            WebServiceRequest wsRequest = WebServiceRequest.createWebServiceRequest(request, url, contentType, mediaTypes);

            // browser stays null if creation fails; writeError then answers with the default JSON
            // formatter and an empty realm.
            browser = newBrowser(wsRequest, url);
            browser.execute(wsRequest, response);
        }
        catch (WebServiceException e)
        {
            writeError(browser, e, request, response);
        }
        catch (Throwable t)
        {
            s_log.error(t);
            // Any other failure becomes a 500 carrying the throwable's message.
            writeError(browser, new WebServiceException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, t.getLocalizedMessage(), t),
                request, response);
        }
        finally
        {
            try
            {
                // Persistence sessions are cleared on every outcome. A failure here is only
                // logged, so it cannot replace the response already written.
                PersistenceSession.clearAll();
            }
            catch (Throwable t)
            {
                s_log.error(t);
            }
        }
    }

    /**
     * A browser for one request: current page of the thread, with the request's parameters (and
     * the values of URL template elements) as its parameters.
     */
    protected WebServiceBrowser newBrowser(WebServiceRequest wsRequest, String url)
    {
        WebServiceBrowser browser;
        try
        {
            java.lang.reflect.Constructor<? extends WebServiceBrowser> constructor = _browserClass.getDeclaredConstructor();
            // This lets the browser class keep a non-public no-argument constructor.
            constructor.setAccessible(true);
            browser = constructor.newInstance();
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
            // The constructor's own exception is passed on, not the reflection wrapper around it.
            throw new BaseRuntimeException(e.getCause());
        }
        catch (ReflectiveOperationException e)
        {
            throw new BaseRuntimeException(e);
        }

        ClientInfo clientInfo = new ClientInfo(url, 0, 0, 0, 0, 0, 0, false, 0, 0, null, PageServlet.WebEngine.NATIVE.name());
        HttpServletRequest request = wsRequest.getRequest();
        // getParameter gives only the first value of a repeated parameter.
        for (Enumeration<String> names = request.getParameterNames(); names.hasMoreElements();)
        {
            String name = names.nextElement();
            clientInfo.setParameter(name, request.getParameter(name));
        }
        browser.setClientInfo(clientInfo);
        browser.setSession(Session.currentSession());
        // The browser becomes the current page of this thread for the rest of the request.
        Page.setCurrentPage(browser);
        return browser;
    }

    private void writeError(WebServiceBrowser browser, WebServiceException e, HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // Once the response is committed its status and body can no longer be replaced, so the
        // error is only logged.
        if (response.isCommitted())
        {
            s_log.warn("Web service request failed after the response was committed: " + e.getMessage());
            return;
        }
        if (e.getStatus() >= HttpServletResponse.SC_INTERNAL_SERVER_ERROR)
        {
            s_log.error(e);
        }
        // This drops any partly written body but keeps the headers and status already set.
        response.resetBuffer();
        if (e.getStatus() == HttpServletResponse.SC_UNAUTHORIZED)
        {
            String realm = StringUtil.toString(browser == null ? null : browser.getTitle());
            // Double quotes in the title become apostrophes so the realm stays one quoted string,
            // e.g. My "A" app becomes realm="My 'A' app".
            response.setHeader("WWW-Authenticate", "Basic realm=\"" + (realm == null ? "" : realm.replace("\"", "'")) + "\"");
        }

        WebServiceFormatter formatter = null;
        // The browser's formatter depends on the parsed request, so it is used only when execute
        // got that far.
        if (browser != null && browser.getRequest() != null)
        {
            try
            {
                formatter = browser.getFormatter();
            }
            catch (WebServiceException notAcceptable)
            {
                // the client accepts no type we write; the error goes out as JSON
            }
        }
        if (formatter == null)
        {
            formatter = new DefaultJsonWebServiceFormatter();
        }
        formatter.writeErrorResponse(browser, e, response);
    }
}
