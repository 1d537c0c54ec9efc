package com.ibm.tenx.ui.event;

/**
 * Told when the browser reloads a page that already exists on the server.
 */
public interface RefreshListener extends EventListener
{
    /**
     * Called on a reload of a page the server already holds, not on its first load.
     */
    void onRefreshed(RefreshEvent e);
}
