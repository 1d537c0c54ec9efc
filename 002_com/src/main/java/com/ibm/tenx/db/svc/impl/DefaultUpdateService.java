/*
 * Updates an entity in place. After the checks, it snapshots the entity and copies each named
 * value that is a declared, non-directive attribute. It checks the postcondition before saving and
 * commits only on request.
 */
package com.ibm.tenx.db.svc.impl;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.svc.UpdateService;

/**
 * The standard update service of an entity: sets the named values on it.
 */
public class DefaultUpdateService extends UpdateService<Entity>
{
    public DefaultUpdateService(ServiceDefinition svcDefn)
    {
        super(svcDefn);
    }

    @Override
    public void update(Entity entity, Object version, HasNamedValues values, boolean commit) throws BaseException
    {
        validateEnabled();
        validateAuthorized();
        validateInput(entity, version, values);
        // Called before any value is set, so it sees the entity as it was before this update.
        takeSnapshot(entity);
        for (String name : values.nameSet())
        {
            if (getEntityDefinition().declaresAttribute(name) && !isDirective(name))
            {
                entity.setValue(name, values.getValue(name));
            }
        }
        validatePostcondition(entity);
        saveOrUpdate(entity);
        if (commit)
        {
            commit();
        }
    }
}
