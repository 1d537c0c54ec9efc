package com.ibm.tenx.db.identity;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.Entity;

/**
 * Gives new entities their identity.
 */
public interface IdentityGenerator
{
    /**
     * Set the key of the entity to a new value.
     */
    public void assignIdentity(Entity entity) throws BaseException;
}
