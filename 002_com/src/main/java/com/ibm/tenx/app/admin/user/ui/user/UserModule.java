package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.admin.user.ui.ModuleIdentifier;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;

/**
 * The module that manages the users: a table of all users.
 */
public class UserModule extends Module
{
    public UserModule()
    {
        // The plural label of the user type is the module's title, and ModuleIdentifier.USERS
        // identifies it.
        super(User.DEFINITION.getPlural(), ModuleIdentifier.USERS);
    }

    @Override
    protected Component createContent()
    {
        // The content is the user type's default table, built anew each time createContent runs.
        return User.DEFINITION.createDefaultTable();
    }
}
