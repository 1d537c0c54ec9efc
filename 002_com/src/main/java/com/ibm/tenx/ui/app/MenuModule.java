package com.ibm.tenx.ui.app;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.MenuComponent;

/**
 * A module that contributes a ready-made menu component (e.g. a menu item with its own action)
 * instead of content.
 */
public abstract class MenuModule extends Module
{
    private MenuComponent _component;

    protected MenuModule(MenuComponent component)
    {
        // A menu module has no title; its entry in the menu is the given component itself.
        super(null);
        _component = component;
    }

    @Override
    public MenuComponent createMenuComponent()
    {
        return _component;
    }

    @Override
    protected Component createContent()
    {
        // getContent() would throw here, so a menu module must never be shown as content.
        throw new UnsupportedOperationException("a menu module has no content");
    }
}
