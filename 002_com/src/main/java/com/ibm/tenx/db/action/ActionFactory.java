package com.ibm.tenx.db.action;

import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationFactory;

/**
 * Finds the action of an entity implementing a Java interface (each action interface holds one
 * as FACTORY) and creates instances of its implementation.
 */
public class ActionFactory<A> extends OperationFactory<A, ActionDefinition>
{
    /**
     * The factory is bound to one entity and one interface, and find is given both to locate the
     * definition.
     */
    public ActionFactory(EntityDefinition entityDefn, Class<A> actionInterface)
    {
        super(entityDefn, actionInterface);
    }

    /**
     * The definition of the entity's action implementing the interface.
     */
    @Override
    protected ActionDefinition find(EntityDefinition entityDefn, Class<A> actionInterface)
    {
        return entityDefn.getAction(actionInterface);
    }
}
