/*
 * Builds and saves a new entity from named values. After the enabled, authorization and input
 * checks, it copies matching values onto a fresh instance, links it to its parent and saves it. It
 * then checks the postcondition and commits only when asked.
 */
package com.ibm.tenx.db.svc.impl;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.svc.CreateService;

/**
 * The standard create service of an entity: a new instance with the named values set.
 */
public class DefaultCreateService extends CreateService<Entity>
{
    public DefaultCreateService(ServiceDefinition svcDefn)
    {
        super(svcDefn);
    }

    @Override
    public Entity create(HasNamedValues values, boolean commit) throws BaseException
    {
        validateEnabled();
        validateAuthorized();
        // The entity is null because none exists before creation.
        validateInput(null, values);
        Entity entity = getEntityDefinition().newInstance();
        for (String name : values.nameSet())
        {
            // Names that are not declared attributes, or that are directives, are skipped without
            // error.
            if (getEntityDefinition().declaresAttribute(name) && !isDirective(name))
            {
                entity.setValue(name, values.getValue(name));
            }
        }
        addToParent(entity);
        saveOrUpdate(entity);
        validatePostcondition(entity);
        if (commit)
        {
            commit();
        }
        return entity;
    }
}
