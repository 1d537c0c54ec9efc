/*
 * Describes one value inserted into a list property of a component at a position. The id goes to
 * the base update's COMPONENT_ID. The property, index and value are kept in fields, and getKind
 * names the change "insert" in JSON.
 */
package com.ibm.tenx.ui.gwt.shared.event;

import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * A value (not a component) was inserted into a list property of a component at a position.
 */
public class ElementAdd extends ComponentUpdate
{
    private Property _property;
    private int _index;
    private Value _value;

    public ElementAdd(String id, Property property, int index, Value value)
    {
        super(id);
        _property = property;
        _index = index;
        _value = value;
    }

    @Override
    public String getKind()
    {
        return "insert";
    }

    public Property getProperty()
    {
        return _property;
    }

    public int getIndex()
    {
        return _index;
    }

    public Value getValue()
    {
        return _value;
    }

    @Override
    public String toString()
    {
        // Reads like insert(c1.items[2] = x), using the property's JSON name rather than the
        // constant's name.
        return "insert(" + getId() + "." + _property.getName() + "[" + _index + "] = " + _value + ")";
    }
}
