package com.ibm.tenx.ui.event;

/**
 * Told when a collapsable component is expanded or collapsed.
 */
public interface ComponentExpandedListener extends EventListener
{
    /**
     * Called on expanding; isExpanded on the event tells the state.
     */
    void onExpanded(ComponentExpandedEvent e);

    void onCollapsed(ComponentExpandedEvent e);
}
