package com.ibm.tenx.ui.util;

import com.ibm.saas.core.Context;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.page.Page;

/**
 * Sets a background thread up to work on a page as a request would: the page's session, the page
 * itself, a context with the page's user, tenant and locale, and change tracking (so the browser
 * gets the changes on its next poll).
 */
public class TaskUtil
{
    private TaskUtil()
    {
    }

    public static void setup(Page page)
    {
        Session session = page.getSession();
        if (session != null)
        {
            // Clear whatever session the thread still holds before setting the page's.
            Session.clear();
            Session.set(session);
        }
        if (Context.isEstablished())
        {
            // Drop a context left on the thread before setting the page's.
            Context.clear();
        }
        Context.setCurrentContext(new Context(page.getTenant(), page.getUser()));
        Page.setCurrentPage(page);
        // Runs after the page is current and its context exists, since updateContext writes into
        // the current context.
        page.updateContext();
        Page.setTrackChanges(true);
    }

    public static void teardown()
    {
        // Clears everything setup set, and persistence sessions too.
        PersistenceSession.clearAll();
        Page.clear();
        Session.clear();
        Context.clear();
    }
}
