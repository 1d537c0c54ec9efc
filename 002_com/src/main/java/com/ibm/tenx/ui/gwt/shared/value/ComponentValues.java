package com.ibm.tenx.ui.gwt.shared.value;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;

/**
 * The full state of one component as the browser needs it to render the component: its id, its
 * type and the values of all its properties (child components appear as nested ComponentValues).
 */
public class ComponentValues extends ComponentUpdate
{
    private ComponentType _type;

    public ComponentValues(String id, ComponentType type)
    {
        super(id);
        _type = type;
    }

    @Override
    public String getKind()
    {
        // Every ComponentValues reports the kind "values", whatever its component type.
        return "values";
    }

    public ComponentType getType()
    {
        return _type;
    }

    @Override
    public String toString()
    {
        // The type is printed directly before the values text, with no separator.
        return _type + getValues().toString();
    }
}
