/*
 * Broadcasts entity changes to the listeners of the current page. Each notify call builds a fresh
 * listener list from Page.currentPage, with the page itself first if it implements
 * PersistenceListener, then every component from getComponents(true) that does. It then calls the
 * callback matching the change on each listener in turn. PersistenceSession.notifyListeners calls
 * these after a commit, once per created, updated or deleted entity.
 */
package com.ibm.tenx.db;

import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.page.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the PersistenceListeners about created, updated and deleted entities: the components of
 * the current page that implement PersistenceListener (the page included). Outside a page (no
 * current page) there is nobody to tell.
 */
public final class PersistenceListenerUtil
{
    private static final Logger s_log = LogManager.getLogger(PersistenceListenerUtil.class);

    private enum Change { CREATED, UPDATED, DELETED }

    private PersistenceListenerUtil()
    {
    }

    public static void notifyCreated(Entity entity)
    {
        notify(entity, Change.CREATED);
    }

    public static void notifyUpdated(Entity entity)
    {
        notify(entity, Change.UPDATED);
    }

    public static void notifyDeleted(Entity entity)
    {
        notify(entity, Change.DELETED);
    }

    private static void notify(Entity entity, Change change)
    {
        // The list is rebuilt on every call, so one commit with many changed entities walks the
        // page's components once per entity.
        for (PersistenceListener listener : getListeners())
        {
            try
            {
                switch (change)
                {
                case CREATED:
                    listener.entityCreated(entity);
                    break;
                case UPDATED:
                    listener.entityUpdated(entity);
                    break;
                // Only DELETED reaches this branch, since CREATED and UPDATED are handled above.
                default:
                    listener.entityDeleted(entity);
                    break;
                }
            }
            catch (Throwable t)
            {
                // A failing listener is logged and skipped, so the remaining listeners are still
                // told and the caller, such as a commit that has already happened, sees no
                // exception.
                s_log.error("Persistence listener " + listener + " failed", t);
            }
        }
    }

    private static List<PersistenceListener> getListeners()
    {
        List<PersistenceListener> listeners = new ArrayList<PersistenceListener>();
        Page page = Page.currentPage();
        if (page == null)
        {
            // With no current page the empty list is returned, and the notification does nothing.
            return listeners;
        }
        if (page instanceof PersistenceListener)
        {
            listeners.add((PersistenceListener) page);
        }
        for (Component component : page.getComponents(true))
        {
            if (component instanceof PersistenceListener)
            {
                listeners.add((PersistenceListener) component);
            }
        }
        return listeners;
    }
}
