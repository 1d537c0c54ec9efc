/*
 * A bar that lays out menus and menu items from the ordered COMPONENTS property; add appends or
 * inserts at a position, remove takes an entry out and getComponents lists them.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

import java.util.List;

/**
 * A bar of menus and menu items (e.g. the top banner's menu bar).
 */
public class MenuBar extends Component
{
    public MenuBar()
    {
    }

    /**
     * Adds the given style when the bar is built.
     */
    public MenuBar(Style style)
    {
        addStyle(style);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.MENU_BAR;
    }

    public void add(MenuComponent item)
    {
        addElement(Property.COMPONENTS, item);
    }

    public void add(MenuComponent item, int index)
    {
        addElement(Property.COMPONENTS, index, item);
    }

    public void remove(MenuComponent item)
    {
        removeElement(Property.COMPONENTS, item);
    }

    @Override
    public List<Component> getComponents()
    {
        return getList(Property.COMPONENTS);
    }
}
