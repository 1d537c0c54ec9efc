package com.ibm.tenx.db.impl;

import com.ibm.tenx.db.Entity;

/**
 * The default entity listener of the persistence unit (see GenerateOrmXmlAction): hands every
 * JPA life cycle callback to the entity (Entity.transition).
 */
public class EntityLifecycleListener
{
    public void prePersist(Object o)
    {
        transition(o, Entity.Lifecycle.PRE_PERSIST);
    }

    public void postPersist(Object o)
    {
        transition(o, Entity.Lifecycle.POST_PERSIST);
    }

    public void preUpdate(Object o)
    {
        transition(o, Entity.Lifecycle.PRE_UPDATE);
    }

    public void postUpdate(Object o)
    {
        transition(o, Entity.Lifecycle.POST_UPDATE);
    }

    public void preRemove(Object o)
    {
        transition(o, Entity.Lifecycle.PRE_REMOVE);
    }

    public void postRemove(Object o)
    {
        transition(o, Entity.Lifecycle.POST_REMOVE);
    }

    public void postLoad(Object o)
    {
        transition(o, Entity.Lifecycle.POST_LOAD);
    }

    private static void transition(Object o, Entity.Lifecycle lifecycle)
    {
        if (o instanceof Entity)
        {
            ((Entity) o).transition(lifecycle);
        }
    }
}
