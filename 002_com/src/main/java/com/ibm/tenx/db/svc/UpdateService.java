package com.ibm.tenx.db.svc;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.ServiceDefinition;

/**
 * Base of update services.
 */
public abstract class UpdateService<E extends Entity> extends EntityService<E>
{
    protected UpdateService(ServiceDefinition svcDefn)
    {
        super(svcDefn);
    }

    /**
     * Update the entity from the named values: the service's update method is called with the
     * entity, the version and the declared inputs.
     */
    public void update(E entity, Object version, HasNamedValues values, boolean commit) throws BaseException
    {
        invoke(new Object[] { entity, version }, values, new Object[] { commit });
    }
}
