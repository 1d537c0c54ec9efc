package com.ibm.tenx.db.action;

import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.EntityDefinition;

import java.io.Serializable;

/**
 * Finds the action of an entity implementing a Java interface (each action interface holds one
 * as FACTORY) and creates instances of its implementation.
 */
public class ActionFactory<A> implements Serializable
{
    private final EntityDefinition _entityDefn;
    private final Class<A> _interface;
    private transient ActionDefinition _definition;

    public ActionFactory(EntityDefinition entityDefn, Class<A> actionInterface)
    {
        _entityDefn = entityDefn;
        _interface = actionInterface;
    }

    /**
     * The definition of the entity's action implementing the interface.
     */
    public synchronized ActionDefinition getDefinition()
    {
        if (_definition == null)
        {
            _definition = _entityDefn.getAction(_interface);
        }
        return _definition;
    }

    /**
     * A new instance of the action.
     */
    public A newInstance()
    {
        return _interface.cast(getDefinition().newInstance());
    }
}
