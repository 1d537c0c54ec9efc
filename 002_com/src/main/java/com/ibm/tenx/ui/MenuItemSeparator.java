package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * A line between groups of menu entries.
 */
public class MenuItemSeparator extends MenuComponent
{
    /**
     * Carries no text, no icon and no listener.
     */
    public MenuItemSeparator()
    {
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.MENU_ITEM_SEPARATOR;
    }
}
