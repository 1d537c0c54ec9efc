package com.ibm.tenx.ui.gwt.shared.event;

import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * An element was put into a property of a component: into a map property under a key, or into a
 * list property at a position (the key is then the index, written as a string).
 */
public class ElementPut extends ComponentUpdate
{
    private Property _property;
    private String _key;
    private Value _value;

    /**
     * For a list property the key is the position written as text, e.g. "3".
     */
    public ElementPut(String id, Property property, String key, Value value)
    {
        super(id);
        _property = property;
        _key = key;
        _value = value;
    }

    @Override
    public String getKind()
    {
        return "put";
    }

    public Property getProperty()
    {
        return _property;
    }

    public String getKey()
    {
        return _key;
    }

    public Value getValue()
    {
        return _value;
    }

    @Override
    public String toString()
    {
        // An example is "put(c4.rowValues[k1] = ...)".
        return "put(" + getId() + "." + _property.getName() + "[" + _key + "] = " + _value + ")";
    }
}
