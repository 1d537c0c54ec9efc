package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.event.DragListener;

/**
 * A component the user can drag (onto components with drop listeners).
 */
public interface Draggable
{
    void setDraggable(boolean draggable);

    boolean isDraggable();

    /**
     * The text shown while dragging.
     *
     * @param text The text.
     */
    void setDragText(Object text);

    void addDragListener(DragListener l);

    void removeDragListener(DragListener l);
}
