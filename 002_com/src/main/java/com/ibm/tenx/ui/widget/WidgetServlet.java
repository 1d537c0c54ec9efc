package com.ibm.tenx.ui.widget;

import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.gwt.shared.service.ServiceException;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.registry.PageRegistry;
import com.ibm.tenx.ui.servlet.PageServlet;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * Serves one widget page (made by {@link #newInstance()}) and answers initWidget with the widget
 * the page makes. The user comes from {@link #authenticate(HttpServletRequest)}; there is no
 * tenant.
 */
public abstract class WidgetServlet extends PageServlet
{
    private static final long serialVersionUID = 1L;

    /**
     * The one page name this servlet registers.
     */
    private static final String WIDGET_PAGE = "widget";

    protected WidgetServlet()
    {
    }

    @Override
    public void init() throws ServletException
    {
        super.init();
    }

    /**
     * Make the widget page.
     *
     * @return The page.
     */
    protected abstract WidgetPage newInstance();

    /**
     * Who the user of a request is.
     *
     * @param request The request.
     * @return The user.
     * @throws AuthenticationException If nobody is signed in.
     */
    protected abstract User authenticate(HttpServletRequest request) throws AuthenticationException;

    @Override
    protected User getUser(HttpServletRequest request)
    {
        try
        {
            return authenticate(request);
        }
        catch (AuthenticationException e)
        {
            // A failed sign-in yields a null user instead of an error.
            return null;
        }
    }

    @Override
    protected Tenant getTenant(HttpServletRequest request)
    {
        // Widget pages never have a tenant.
        return null;
    }

    /**
     * The only page is the widget page, made by newInstance().
     */
    @Override
    protected void registerPages(PageRegistry pageRegistry)
    {
        // Whatever page name is asked for, this registry makes the page with newInstance().
        PageRegistry widgetPages = new PageRegistry()
        {
            private static final long serialVersionUID = 1L;

            @Override
            public Page newInstance(String name)
            {
                return WidgetServlet.this.newInstance();
            }
        };
        widgetPages.register(WIDGET_PAGE, WidgetPage.class);
        setPageRegistry(widgetPages);
    }

    /**
     * Make the named widget on the widget page the browser shows.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected ComponentValues tryInitWidget(String pageId, String widgetName, Object parameters) throws ServiceException
    {
        Session session = Session.currentSession();
        Page page = session.getPage(pageId, true);
        // A page that is missing, or is not a widget page, is reported as not found.
        if (!(page instanceof WidgetPage))
        {
            throw session.newPageNotFoundException(pageId);
        }
        // Parameters that are not a map become an empty map.
        Map<String, Object> map = parameters instanceof Map ? (Map<String, Object>)parameters : new LinkedHashMap<String, Object>();
        // Only one widget request runs at a time per page. The page is current for the call, and
        // Page.clear() runs even when initWidget throws.
        synchronized (page)
        {
            Page.setCurrentPage(page);
            page.updateContext();
            try
            {
                return ((WidgetPage)page).initWidget(widgetName, WidgetPage.toNamedValues(map));
            }
            finally
            {
                Page.clear();
            }
        }
    }
}
