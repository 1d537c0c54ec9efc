package com.ibm.tenx.db.metadata;

import java.io.Serializable;

/**
 * What ActionFactory and ServiceFactory share: finds the operation of an entity implementing a
 * Java interface (each action or service interface holds a factory as FACTORY) once, and creates
 * instances of its implementation.
 */
public abstract class OperationFactory<T, D extends OperationDefinition> implements Serializable
{
    private final EntityDefinition _entityDefn;
    private final Class<T> _interface;
    /**
     * Not serialized: after deserialization it is null again, and the first getDefinition call
     * looks the definition up anew.
     */
    private transient D _definition;

    protected OperationFactory(EntityDefinition entityDefn, Class<T> operationInterface)
    {
        _entityDefn = entityDefn;
        _interface = operationInterface;
    }

    /**
     * The entity's operation implementing the interface.
     */
    protected abstract D find(EntityDefinition entityDefn, Class<T> operationInterface);

    /**
     * The definition of the entity's operation implementing the interface.
     */
    public synchronized D getDefinition()
    {
        // Synchronized so concurrent callers run find only once; if find returns null, the next
        // call searches again.
        if (_definition == null)
        {
            _definition = find(_entityDefn, _interface);
        }
        return _definition;
    }

    /**
     * A new instance of the operation.
     */
    public T newInstance()
    {
        // Throws ClassCastException if the definition's instance does not implement the factory's
        // interface.
        return _interface.cast(getDefinition().newInstance());
    }
}
