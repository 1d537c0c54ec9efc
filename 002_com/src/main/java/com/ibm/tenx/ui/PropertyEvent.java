/*
 * Carries one property change of a component: the source component plus the property and its
 * values before and after, fixed at construction.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.property.Property;

import java.util.EventObject;

/**
 * A property of a component (the source) changed from oldValue to newValue.
 */
public class PropertyEvent extends EventObject
{
    private Property _property;
    private Object _oldValue;
    private Object _newValue;

    public PropertyEvent(Component source, Property property, Object oldValue, Object newValue)
    {
        // The component becomes the EventObject source, so getSource returns it.
        super(source);
        _property = property;
        _oldValue = oldValue;
        _newValue = newValue;
    }

    public Property getProperty()
    {
        return _property;
    }

    public Object getOldValue()
    {
        return _oldValue;
    }

    public Object getNewValue()
    {
        return _newValue;
    }
}
