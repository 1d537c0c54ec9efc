package com.ibm.tenx.db.svc;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.ServiceDefinition;

/**
 * Base of delete services.
 */
public abstract class DeleteService<E extends Entity> extends EntityService<E>
{
    protected DeleteService(ServiceDefinition svcDefn)
    {
        super(svcDefn);
    }

    /**
     * Delete the entity through the service's delete method (called with the entity, and the
     * version when the service includes versions).
     */
    public void delete(E entity, String version, boolean commit) throws BaseException
    {
        // The parameter list must match: with versions, (entity, version, inputs..., commit).
        // Without values, every input is passed as null.
        if (getDefinition().includesVersion())
        {
            invoke(new Object[] { entity, version }, null, new Object[] { commit });
        }
        else
        {
            invoke(new Object[] { entity }, null, new Object[] { commit });
        }
    }
}
