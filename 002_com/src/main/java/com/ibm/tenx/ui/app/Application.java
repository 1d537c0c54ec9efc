package com.ibm.tenx.ui.app;

import com.ibm.tenx.ui.page.Page;

/**
 * An application page (see AbstractApplication); {@link #currentApplication()} is the application
 * the current call is for.
 */
public abstract class Application extends AbstractApplication
{
    protected Application(String name, Object title)
    {
        super(name, title);
    }

    protected Application(String name, Object title, boolean singleton)
    {
        super(name, title, singleton);
    }

    /**
     * The current page if it is an application.
     *
     * @return The application, or null.
     */
    public static Application currentApplication()
    {
        Page page = Page.currentPage();
        // A page that is not an application, or no current page at all, gives null, so callers
        // must check the result.
        return page instanceof Application ? (Application)page : null;
    }
}
