package com.ibm.tenx.ui.event;

/**
 * Told when a component (e.g. the page, when the browser window is resized) changes size.
 */
public interface ComponentResizedListener extends EventListener
{
    /**
     * Called after the size changed; the event gives no size.
     */
    void onComponentResized(ComponentResizedEvent e);
}
