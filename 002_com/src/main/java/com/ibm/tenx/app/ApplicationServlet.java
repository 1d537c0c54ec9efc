package com.ibm.tenx.app;

import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.tenx.db.impl.DefaultEntityManagerFactory;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.app.AuthenticatedApplication;
import com.ibm.tenx.ui.page.AuthenticatedPage;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.registry.ApplicationRegistry;
import com.ibm.tenx.ui.registry.PageRegistry;
import com.ibm.tenx.ui.servlet.PageServlet;

import javax.servlet.http.HttpServletRequest;

/**
 * A page servlet that serves applications: they are registered through registerApplications, and
 * the user of a request is the one signed in to an application (or authenticated page) of the
 * request's session.
 */
public abstract class ApplicationServlet
    extends PageServlet
{
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the last value passed. The factory's setting is static, so it is shared by every
     * servlet in the JVM.
     */
    private boolean _synchronizeSchema;

    protected ApplicationServlet()
    {
        // The registry is set here so that registerPages normally finds an ApplicationRegistry.
        setPageRegistry(new ApplicationRegistry());
    }

    /**
     * Sets whether the database schema is brought in line with the entity mappings when the
     * persistence layer starts (off unless set).
     */
    protected synchronized void setSynchronizeSchema(boolean synchronizeSchema)
    {
        _synchronizeSchema = synchronizeSchema;
        // This changes a static factory setting. It only takes effect if it is set before the
        // persistence layer starts.
        DefaultEntityManagerFactory.setSynchronizeSchema(synchronizeSchema);
    }

    protected synchronized boolean isSynchronizeSchema()
    {
        return _synchronizeSchema;
    }

    /**
     * Registers the applications and pages this servlet serves.
     */
    protected abstract void registerApplications(ApplicationRegistry registry);

    @Override
    protected void registerPages(PageRegistry pageRegistry)
    {
        ApplicationRegistry registry;
        if (pageRegistry instanceof ApplicationRegistry)
        {
            registry = (ApplicationRegistry)pageRegistry;
        }
        else
        {
            // A plain registry is replaced, and pages it already held are not carried over.
            registry = new ApplicationRegistry();
            setPageRegistry(registry);
        }
        registerApplications(registry);
    }

    /**
     * The user signed in to an application or authenticated page of the request's session, or
     * null.
     */
    @Override
    protected User getUser(HttpServletRequest request)
    {
        // Passing false means an anonymous request gets no new session, only null.
        Session session = getSession(request, false);
        if (session == null)
        {
            return null;
        }
        // The first signed-in application or authenticated page, in the session's page order,
        // decides the user.
        for (Page page : session.getPages())
        {
            if ((page instanceof AuthenticatedApplication || page instanceof AuthenticatedPage) && page.isLoggedIn())
            {
                return page.getUser();
            }
        }
        return null;
    }

    /**
     * The tenant of the request's user, or null.
     */
    @Override
    protected Tenant getTenant(HttpServletRequest request)
    {
        // Each call scans the session's pages again.
        User user = getUser(request);
        return (user == null) ? null : user.getTenant();
    }
}
