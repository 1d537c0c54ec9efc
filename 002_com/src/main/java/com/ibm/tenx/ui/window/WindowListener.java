package com.ibm.tenx.ui.window;

import com.ibm.tenx.ui.event.EventListener;

/**
 * Told when a window closes.
 */
public interface WindowListener extends EventListener
{
    /**
     * The event has no cancel; a WindowClosingListener can keep a window open.
     */
    void windowClosed(WindowEvent e);
}
