package com.ibm.tenx.ui.window;

import com.ibm.tenx.ui.event.EventListener;

/**
 * Told when the user is about to close a window.
 */
public interface WindowClosingListener extends EventListener
{
    /**
     * Call cancel() on the event to keep the window open.
     */
    void onWindowClosing(WindowClosingEvent e);
}
