package com.ibm.tenx.db;

import com.ibm.tenx.db.metadata.Attribute;

import java.io.Serializable;

/**
 * A change of one attribute of an entity: the value before and after. For a collection the old
 * value is the collection of removed elements and the new value that of added ones.
 */
public class ChangedValue implements Serializable
{
    private final Attribute _attribute;
    private final Object _oldValue;
    private final Object _newValue;

    public ChangedValue(Attribute attribute, Object oldValue, Object newValue)
    {
        _attribute = attribute;
        _oldValue = oldValue;
        _newValue = newValue;
    }

    public Attribute getAttribute()
    {
        return _attribute;
    }

    public Object getOldValue()
    {
        return _oldValue;
    }

    public Object getNewValue()
    {
        return _newValue;
    }

    @Override
    public String toString()
    {
        // Prints, for example, "status: OPEN -> CLOSED". For a collection the two sides are the
        // removed and the added elements.
        return _attribute.getName() + ": " + _oldValue + " -> " + _newValue;
    }
}
