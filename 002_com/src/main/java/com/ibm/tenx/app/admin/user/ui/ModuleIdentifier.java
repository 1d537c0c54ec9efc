package com.ibm.tenx.app.admin.user.ui;

import com.ibm.saas.core.Identifier;

/**
 * The identifiers of the user management modules, by which the security manager grants them.
 */
public class ModuleIdentifier
{
    public static final Identifier MAIL = new Identifier("module.Mail");

    public static final Identifier SETTINGS = new Identifier("module.Settings");

    /**
     * The id is module.User, singular, though the constant is USERS.
     */
    public static final Identifier USERS = new Identifier("module.User");

    /**
     * There are no instances; the class only holds constants.
     */
    private ModuleIdentifier()
    {
    }
}
