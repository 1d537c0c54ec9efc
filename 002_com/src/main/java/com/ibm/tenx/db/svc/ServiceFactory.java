package com.ibm.tenx.db.svc;

import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationFactory;
import com.ibm.tenx.db.metadata.ServiceDefinition;

/**
 * Finds the service of an entity implementing a Java interface (each service interface holds
 * one as FACTORY) and creates instances of its implementation.
 */
public class ServiceFactory<S> extends OperationFactory<S, ServiceDefinition>
{
    /**
     * The entity whose services are searched, and the Java interface the wanted service must
     * implement.
     */
    public ServiceFactory(EntityDefinition entityDefn, Class<S> serviceInterface)
    {
        super(entityDefn, serviceInterface);
    }

    /**
     * The definition of the entity's service implementing the interface.
     */
    @Override
    protected ServiceDefinition find(EntityDefinition entityDefn, Class<S> serviceInterface)
    {
        // The entity definition looks the service up by its Java interface. This factory adds
        // nothing to that lookup.
        return entityDefn.getService(serviceInterface);
    }
}
