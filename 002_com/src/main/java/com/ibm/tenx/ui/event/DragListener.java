package com.ibm.tenx.ui.event;

import com.ibm.tenx.ui.Component;

/**
 * Told when the user starts and stops dragging a draggable component.
 */
public interface DragListener extends EventListener
{
    /**
     * Both methods get the dragged component itself rather than an event.
     */
    void onDragStarted(Component dragged);

    void onDragStopped(Component dragged);
}
