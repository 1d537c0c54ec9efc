package com.ibm.tenx.app.admin.user;

import com.ibm.tenx.app.ApplicationServlet;
import com.ibm.tenx.ui.registry.ApplicationRegistry;

/**
 * The servlet of an application with user management: it serves the application class the
 * subclass names and keeps the product title used by the account pages and emails.
 */
public abstract class UserManagementServlet
    extends ApplicationServlet
{
    private static final long serialVersionUID = 1L;

    /**
     * Static, so the title of the last servlet constructed applies to all callers. It is null
     * until a servlet has been constructed.
     */
    private static String s_title;

    protected UserManagementServlet(String title)
    {
        s_title = title;
    }

    /**
     * @return the product title given by the servlet
     */
    public static String getTitle()
    {
        return s_title;
    }

    /**
     * @return the application this servlet serves
     */
    protected abstract Class<? extends UserManagementApplication> getApplicationClass();

    /**
     * Registers the application class (as the default page).
     */
    @Override
    protected void registerApplications(ApplicationRegistry registry)
    {
        registry.register(getApplicationClass());
    }
}
