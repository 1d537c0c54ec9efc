package com.ibm.tenx.ui;

/**
 * A menu that pops up on a component (right click or its menu button).
 */
public class ContextMenu extends Menu
{
    public ContextMenu()
    {
        // The CONTEXT_MENU style is all that sets this apart from a plain Menu.
        addStyle("CONTEXT_MENU");
    }
}
