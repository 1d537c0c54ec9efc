/*
 * Presents the system configuration entry with node types and files as submodules, rendered inside
 * this module's own content instead of as separate submenus.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.files.FilesModule;
import com.ibm.cc.ui.nodetype.NodeTypesModule;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.MenuComponent;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.app.ModuleMenuItem;
import com.ibm.tenx.ui.app.ModuleWithSubmodulesContent;

public class SettingsModule extends Module {
    private static final long serialVersionUID = 1L;
    
    public SettingsModule() {
        super(Messages.SYSTEM_CONFIGURATION);
        
        add(new NodeTypesModule());
        add(new FilesModule());
        
        // The submodules stay out of the menu: the single menu item comes from
        // createMenuComponent, and their content is shown through ModuleWithSubmodulesContent.
        setShowSubMenus(false);
    }

    protected Component createContent() {
        return new ModuleWithSubmodulesContent(this);
    }

    @Override
    public MenuComponent createMenuComponent() {
        return new ModuleMenuItem(this);
    }
}
