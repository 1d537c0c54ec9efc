/*
 * A control-center module whose content is a new ServerMessageCategoryTable, built each time
 * createContent is called.
 */
package com.ibm.cc.ui.servermessagecategory;

import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.tenx.ui.Component;

public class ServerMessageCategoryModule extends ControlCenterModule
{
    
    public ServerMessageCategoryModule()
    {
        super("X Server Message Catagories");
    }
    
    protected Component createContent()
    {
        return new ServerMessageCategoryTable();
    }
}
