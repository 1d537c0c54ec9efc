package com.ibm.tenx.ui.app;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.MenuBar;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * The content of a module whose submodules are not shown as sub-menus: a bar with the submodules
 * and, below it, the content of the selected submodule (the first at the start).
 */
public class ModuleWithSubmodulesContent extends DockPanel
{
    /**
     * Null until a submodule is selected; with the bar, it stays null when no submodule is both
     * visible and granted.
     */
    private Module _module;
    private Module _selected;

    public ModuleWithSubmodulesContent(Module module)
    {
        _module = module;
        MenuBar bar = new MenuBar();
        // Only submodules that are both visible and granted get an entry in the bar.
        for (Module submodule : module.getSubmodules())
        {
            if (submodule.isVisible() && submodule.isGranted())
            {
                bar.add(new ModuleMenuItem(submodule));
            }
        }
        setNorth(bar);
        // Uses the same test as the bar, so the content shown at the start belongs to the bar's
        // first entry.
        for (Module submodule : module.getSubmodules())
        {
            if (submodule.isVisible() && submodule.isGranted())
            {
                select(submodule);
                break;
            }
        }
        addStyle("MODULE_WITH_SUBMODULES");
    }

    /**
     * The content of a submodule chosen from its parent's sub-menu: the menu offers the submodules,
     * so there is no bar.
     *
     * @param module The parent module.
     * @param selected The submodule shown.
     */
    public ModuleWithSubmodulesContent(Module module, Module selected)
    {
        _module = module;
        select(selected);
    }

    public Module getModule()
    {
        return _module;
    }

    /**
     * Show the content of a submodule.
     *
     * @param submodule The submodule.
     */
    public void select(Module submodule)
    {
        // Each call replaces the center content; the id is also recorded under "selected" for the
        // browser.
        _selected = submodule;
        setCenter(submodule.getContent());
        setMisc("selected", submodule.getId());
    }

    public Module getSelectedModule()
    {
        return _selected;
    }

    public Component getSelectedContent()
    {
        // Reads the center back from the panel, so it returns whatever setCenter last put there.
        return (Component)get(Property.CENTER);
    }
}
