/*
 * A button whose drop-down items are child components kept in the ITEMS list, sent to the browser
 * with the BUTTON type.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A button with a drop-down of further items (menu items or buttons).
 */
public class ComboButton extends Component
{
    public ComboButton()
    {
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.BUTTON;
    }

    public void add(Component item)
    {
        addElement(Property.ITEMS, item);
    }

    public void remove(Component item)
    {
        removeElement(Property.ITEMS, item);
    }

    public java.util.List<Component> getItems()
    {
        // getList returns a copy, so changing the returned list leaves the items unchanged; use
        // add and remove instead.
        return getList(Property.ITEMS);
    }
}
