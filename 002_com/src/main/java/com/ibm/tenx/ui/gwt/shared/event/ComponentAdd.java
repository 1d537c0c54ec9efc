package com.ibm.tenx.ui.gwt.shared.event;

import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;

/**
 * A component was added to a list property (usually COMPONENTS) of a component the browser already
 * shows: carries the parent's id, the property, the position and the full values of the new
 * component.
 */
public class ComponentAdd extends ComponentUpdate
{
    private Property _property;
    private int _index;
    private ComponentValues _added;

    public ComponentAdd(String parentId, Property property, int index, ComponentValues added)
    {
        super(parentId);
        _property = property;
        _index = index;
        // The full values are carried because the browser has never seen the new component.
        _added = added;
    }

    @Override
    public String getKind()
    {
        return "add";
    }

    public Property getProperty()
    {
        return _property;
    }

    public int getIndex()
    {
        return _index;
    }

    public ComponentValues getComponentAdded()
    {
        return _added;
    }

    public String getComponentAddedId()
    {
        // This throws NullPointerException if no component was given.
        return _added.getId();
    }

    @Override
    public String toString()
    {
        // An example is "add(p1.components[2] <- c7)": parent p1, property COMPONENTS, position 2,
        // new child c7.
        return "add(" + getId() + "." + _property.getName() + "[" + _index + "] <- " + _added.getId() + ")";
    }
}
