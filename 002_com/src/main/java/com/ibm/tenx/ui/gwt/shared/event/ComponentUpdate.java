package com.ibm.tenx.ui.gwt.shared.event;

import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.BooleanValue;
import com.ibm.tenx.ui.gwt.shared.value.NumberValue;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A change to one component: the component's id (property COMPONENT_ID) and the new values of the
 * properties that changed. The server sends these to the browser after an event, and the browser
 * sends its own (client updates) with each event. Subclasses are the other kinds of change (a
 * component added, an element put into or removed from a property, a command, the full values of a
 * component); {@link #getKind()} names the kind in JSON.
 */
public class ComponentUpdate extends Value
{
    /**
     * A LinkedHashMap keeps insertion order, so an id set in the constructor stays first. A
     * property set again keeps its first position.
     */
    private Map<Property, Value> _values = new LinkedHashMap<Property, Value>();

    public ComponentUpdate()
    {
    }

    public ComponentUpdate(String id)
    {
        setId(id);
    }

    /**
     * The kind of update, written to JSON as "update".
     *
     * @return The kind.
     */
    public String getKind()
    {
        return "update";
    }

    public String getId()
    {
        Value id = _values.get(Property.COMPONENT_ID);
        // This is null both when no id was set and when it was set to null.
        return id == null ? null : (String)id.get();
    }

    public void setId(String id)
    {
        set(Property.COMPONENT_ID, id);
    }

    public Map<Property, Value> getValues()
    {
        // This returns the live map, not a copy; changes made through it change this update.
        return _values;
    }

    public Value get(Property property)
    {
        return _values.get(property);
    }

    public boolean has(Property property)
    {
        return _values.containsKey(property);
    }

    public void set(Property property, Value value)
    {
        _values.put(property, value);
    }

    public void set(Property property, String value)
    {
        // A null string stores a null value under the property instead of removing it, so has()
        // still returns true. Use remove to drop a property.
        _values.put(property, value == null ? null : new StringValue(value));
    }

    public void set(Property property, boolean value)
    {
        _values.put(property, new BooleanValue(value));
    }

    public void set(Property property, Number value)
    {
        // A null number also stores a null value rather than removing the property.
        _values.put(property, value == null ? null : new NumberValue(value));
    }

    public void remove(Property property)
    {
        _values.remove(property);
    }

    @Override
    public Map<Property, Value> get()
    {
        return _values;
    }

    @Override
    public String toString()
    {
        return getKind() + _values;
    }
}
