package com.ibm.tenx.db.ui;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.EntityDefinition;

import java.io.Serializable;

/**
 * An entity as an operation form hands it on (see OperationForm.getInputValues): its type and
 * key, so that it can be named in a URL or request.
 */
public class EntityValues implements Serializable
{
    private final EntityDefinition _entityDefn;
    /**
     * Only the definition and the key are held, not the entity itself.
     */
    private final String _key;

    public EntityValues(Entity entity)
    {
        _entityDefn = entity.getDefinition();
        _key = entity.getKey();
    }

    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    public String getKey()
    {
        return _key;
    }

    @Override
    public String toString()
    {
        // The text form is the key alone, without the entity type.
        return _key;
    }
}
