package com.ibm.tenx.ui.action;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * A line between groups of actions in a toolbar.
 */
public class ToolbarSeparator extends Component
{
    public ToolbarSeparator()
    {
        // Uses the menu separator type; this style marks it as a toolbar's.
        addStyle("TOOLBAR_SEPARATOR");
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.MENU_ITEM_SEPARATOR;
    }
}
