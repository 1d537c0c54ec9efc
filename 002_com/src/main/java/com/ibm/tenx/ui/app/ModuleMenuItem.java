/*
 * Shows a module as a menu item with the module's title and icons; clicking it calls
 * Module.select, which makes the module the selected one of the current application.
 */
package com.ibm.tenx.ui.app;

import com.ibm.tenx.ui.MenuItem;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;

/**
 * A menu item that selects a module.
 */
public class ModuleMenuItem extends MenuItem
{
    private Module _module;

    public ModuleMenuItem(final Module module)
    {
        super(module.getTitle());
        _module = module;
        if (module.getIcon() != null)
        {
            // The main icon is set only when the module has one.
            setIcon(module.getIcon());
        }
        // The active and selected icons are passed even when null.
        setMisc("activeIcon", module.getActiveIcon());
        setMisc("selectedIcon", module.getSelectedIcon());
        addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                _module.select();
            }
        });
    }

    public Module getModule()
    {
        return _module;
    }
}
