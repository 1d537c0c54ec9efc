package com.ibm.tenx.ui.event;

import java.util.EventObject;

/**
 * The value of a component changed; carries the new value.
 */
public class ValueEvent extends EventObject
{
    private Object _value;

    public ValueEvent(Object source, Object value)
    {
        super(source);
        // The value may be null, and it is stored as given.
        _value = value;
    }

    public Object getValue()
    {
        return _value;
    }
}
