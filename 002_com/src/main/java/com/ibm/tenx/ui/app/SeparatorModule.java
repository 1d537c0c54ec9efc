package com.ibm.tenx.ui.app;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.MenuComponent;
import com.ibm.tenx.ui.MenuItemSeparator;

/**
 * A module that is only a separator line in the module menu.
 */
public class SeparatorModule extends Module
{
    public SeparatorModule()
    {
        super(null);
    }

    @Override
    protected Component createContent()
    {
        // Asking a separator for its content always fails; it only contributes a menu component.
        throw new UnsupportedOperationException("a separator has no content");
    }

    @Override
    public MenuComponent createMenuComponent()
    {
        return new MenuItemSeparator();
    }
}
