package com.ibm.tenx.db.impl;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.MappingType;

/**
 * The default entity listener of the persistence unit (see GenerateOrmXmlAction): hands every
 * JPA life cycle callback to the entity (Entity.transition).
 */
public class EntityLifecycleListener
{
    public void prePersist(Object o)
    {
        // Shared columns are filled before the entity's own PRE_PERSIST handling, so it sees them.
        fillSharedColumns(o);
        transition(o, Entity.Lifecycle.PRE_PERSIST);
    }

    public void postPersist(Object o)
    {
        transition(o, Entity.Lifecycle.POST_PERSIST);
    }

    public void preUpdate(Object o)
    {
        fillSharedColumns(o);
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
        // Objects that are not an Entity are ignored.
        if (o instanceof Entity)
        {
            ((Entity) o).transition(lifecycle);
        }
    }

    /**
     * A to-one relation and a value attribute may map the same column; the value writes it
     * (GenerateOrmXmlAction). A relation set while its value is not gives the value the related
     * entity's key.
     */
    private static void fillSharedColumns(Object o)
    {
        if (!(o instanceof Entity))
        {
            return;
        }
        Entity entity = (Entity) o;
        for (AttributeDefinition relation : entity.getDefinition().getAttributes())
        {
            // Only to-one relations with an FK=KEY mapping write a column; a to-one with no
            // mapping is the inverse side.
            if (relation.getMappingType() != MappingType.TO_ONE || relation.getMapping() == null || relation.getMapping().indexOf('=') < 0)
            {
                continue;
            }
            // For example, "DEPT_ID = DEPT.ID" gives DEPT_ID.
            String column = relation.getMapping().substring(0, relation.getMapping().indexOf('=')).trim();
            for (AttributeDefinition value : entity.getDefinition().getAttributes())
            {
                // A value already set is kept, and the key is copied only if its class fits the
                // value's type.
                if (value.getMappingType() == MappingType.DIRECT && column.equalsIgnoreCase(value.getMapping().trim())
                    && entity.getValue(value) == null && entity.getValue(relation) instanceof Entity)
                {
                    Object key = ((Entity) entity.getValue(relation)).getIdentity();
                    if (value.getType().getJavaClass().isInstance(key))
                    {
                        entity.setValue(value, key);
                    }
                }
            }
        }
    }
}
