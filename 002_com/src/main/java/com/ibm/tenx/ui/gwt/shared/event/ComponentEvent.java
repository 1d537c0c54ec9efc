package com.ibm.tenx.ui.gwt.shared.event;

import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.io.Serializable;

/**
 * An event the browser posts: the id of the component it happened on, its type, optional data
 * (e.g. the key of an expanded node, the code of a pressed key) and whether shift was held.
 */
public class ComponentEvent implements Serializable
{
    private String _componentId;
    private EventType _type;
    /**
     * This is null when the event carries no data.
     */
    private Value _eventData;
    private boolean _shiftKeyHeldDown;

    public ComponentEvent(String componentId, EventType type)
    {
        // There is no data, and shift is taken as not held.
        this(componentId, type, null, false);
    }

    public ComponentEvent(String componentId, EventType type, Value eventData, boolean shiftKeyHeldDown)
    {
        _componentId = componentId;
        _type = type;
        _eventData = eventData;
        _shiftKeyHeldDown = shiftKeyHeldDown;
    }

    public String getComponentId()
    {
        return _componentId;
    }

    public EventType getType()
    {
        return _type;
    }

    public Value getEventData()
    {
        return _eventData;
    }

    public boolean isShiftKeyHeldDown()
    {
        return _shiftKeyHeldDown;
    }

    @Override
    public String toString()
    {
        // With no data this prints e.g. "VALUE_CHANGED(c3)"; otherwise the data follows the id
        // after a comma.
        return _type + "(" + _componentId + (_eventData != null ? ", " + _eventData : "") + ")";
    }
}
