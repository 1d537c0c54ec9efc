/*
 * Groups the user node types and user preference modules under one user configuration module, with
 * content built from its submodules and a single menu entry.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.nodetype.UserNodeTypesModule;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.MenuComponent;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.app.ModuleMenuItem;
import com.ibm.tenx.ui.app.ModuleWithSubmodulesContent;

/**
 * User Settings module. Contains {@link UserNodeTypesModule}, {@link UserPreferenceModule}
 */
public class UserSettingsModule extends Module
{
    private static final long serialVersionUID = 1L;

    public UserSettingsModule()
    {
        super(Messages.USER_CONFIGURATION);
       
        add(new UserNodeTypesModule());
        add(new UserPreferenceModule());
        
        // Submenus are turned off, so the two submodules added above are reached through the
        // content from createContent.
        setShowSubMenus(false);
    }
  
    @Override
    protected Component createContent()
    {
    	return new ModuleWithSubmodulesContent(this);
    }
    
    /*
     * show this module as a menu item.
     */
    @Override
    public MenuComponent createMenuComponent(){
    	// Overrides the default menu component so the module shows as one ModuleMenuItem.
    	return new ModuleMenuItem(this);
    }
    
}
