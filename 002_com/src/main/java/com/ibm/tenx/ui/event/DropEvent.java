/*
 * Pairs the component dropped upon, kept as the event source, with the dragged component.
 */
package com.ibm.tenx.ui.event;

import com.ibm.tenx.ui.Component;

import java.util.EventObject;

/**
 * A component (dragged) was dropped onto another (the source, droppedUpon).
 */
public class DropEvent extends EventObject
{
    private Component _dragged;

    public DropEvent(Component droppedUpon, Component dragged)
    {
        super(droppedUpon);
        _dragged = dragged;
    }

    public Component getDragged()
    {
        return _dragged;
    }

    /**
     * The cast holds because the only constructor takes a Component as the source.
     */
    public Component getDroppedUpon()
    {
        return (Component)getSource();
    }
}
