package com.ibm.tenx.ui.event;

/**
 * Told when the user scrolls to the end of a scrollable component.
 */
public interface ScrollListener extends EventListener
{
    /**
     * Called when the scroll position reaches the end of the content.
     */
    void onScrollHeightReached(ScrollEvent e);
}
