/*
 * Deletes an entity after the enabled, authorization and input checks and the entity's own delete
 * check, and commits only when the flag is set.
 */
package com.ibm.tenx.db.svc.impl;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.MapAdapter;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;

/**
 * The standard delete service of an entity.
 */
public class DefaultDeleteService extends DeleteService<Entity>
{
    public DefaultDeleteService(ServiceDefinition svcDefn)
    {
        super(svcDefn);
    }

    @Override
    public void delete(Entity entity, String version, boolean commit) throws BaseException
    {
        validateEnabled();
        validateAuthorized();
        // A delete takes no named inputs, so an empty map is validated along with the entity and
        // version.
        validateInput(entity, version, new MapAdapter(new HashMap<String, Object>()));
        entity.validateDelete();
        entity.delete();
        if (commit)
        {
            commit();
        }
    }
}
