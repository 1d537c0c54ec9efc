package com.ibm.tenx.ui.gwt.shared.event;

import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * An element was removed from a property of a component: from a map property by key, or from a
 * list property by position (index; the key is then null). Removing a child component from
 * COMPONENTS is an ElementRemove too.
 */
public class ElementRemove extends ComponentUpdate
{
    private Property _property;
    private String _key;
    /**
     * An index of -1 means the removal is by key.
     */
    private int _index = -1;

    /**
     * A null key here makes toString print the index as -1.
     */
    public ElementRemove(String id, Property property, String key)
    {
        super(id);
        _property = property;
        _key = key;
    }

    public ElementRemove(String id, Property property, int index)
    {
        super(id);
        _property = property;
        _index = index;
    }

    @Override
    public String getKind()
    {
        return "remove";
    }

    public Property getProperty()
    {
        return _property;
    }

    public String getKey()
    {
        return _key;
    }

    public int getIndex()
    {
        return _index;
    }

    @Override
    public String toString()
    {
        // A key takes precedence; without one the position is printed.
        return "remove(" + getId() + "." + _property.getName() + "[" + (_key != null ? _key : String.valueOf(_index)) + "])";
    }
}
