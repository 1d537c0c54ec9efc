package com.ibm.tenx.core;

import com.ibm.saas.core.Identifier;

/**
 * Something the security manager can grant to the current user: an entity type, an action, a
 * service, a module. The identifier is what role grants name.
 */
public interface Grantable
{
    /**
     * Role grants match on this value, so changing it changes what is granted.
     */
    public Identifier getIdentifier();
}
