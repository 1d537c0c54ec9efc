package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * Something a menu or menu bar holds: an item, a separator or a sub-menu.
 */
public abstract class MenuComponent extends Component
{
    protected MenuComponent()
    {
    }

    /**
     * Items and sub-menus override this; MenuItem keeps MENU_ITEM.
     */
    @Override
    protected ComponentType getType()
    {
        return ComponentType.MENU_ITEM;
    }
}
