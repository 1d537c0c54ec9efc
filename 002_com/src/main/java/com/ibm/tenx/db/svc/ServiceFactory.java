package com.ibm.tenx.db.svc;

import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;

import java.io.Serializable;

/**
 * Finds the service of an entity implementing a Java interface (each service interface holds
 * one as FACTORY) and creates instances of its implementation.
 */
public class ServiceFactory<S> implements Serializable
{
    private final EntityDefinition _entityDefn;
    private final Class<S> _interface;
    private transient ServiceDefinition _definition;

    public ServiceFactory(EntityDefinition entityDefn, Class<S> serviceInterface)
    {
        _entityDefn = entityDefn;
        _interface = serviceInterface;
    }

    /**
     * The definition of the entity's service implementing the interface.
     */
    public synchronized ServiceDefinition getDefinition()
    {
        if (_definition == null)
        {
            _definition = _entityDefn.getService(_interface);
        }
        return _definition;
    }

    /**
     * A new instance of the service.
     */
    public S newInstance()
    {
        return _interface.cast(getDefinition().newInstance());
    }
}
