package com.ibm.tenx.ui.event;

/**
 * Told when a component is dropped onto another.
 */
public interface DropListener extends EventListener
{
    /**
     * Called once the drop happened; the event gives both components.
     */
    void onComponentDropped(DropEvent e);
}
