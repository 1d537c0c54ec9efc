/*
 * A menu whose title is the TEXT property and whose entries are kept in order in the COMPONENTS
 * property; add, remove and getComponents all work on that one list.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

import java.util.List;

/**
 * A (sub-)menu: a title and an ordered list of menu components.
 */
public class Menu extends MenuComponent
{
    public Menu()
    {
    }

    public Menu(Object text)
    {
        set(Property.TEXT, text);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.MENU;
    }

    public void add(MenuComponent item)
    {
        addElement(Property.COMPONENTS, item);
    }

    public void add(MenuComponent item, int index)
    {
        // Inserts at the given position instead of appending.
        addElement(Property.COMPONENTS, index, item);
    }

    public void addSeparator()
    {
        // Appends a new separator entry, which is not returned to the caller.
        add(new MenuItemSeparator());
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

    public Object getText()
    {
        return get(Property.TEXT);
    }
}
