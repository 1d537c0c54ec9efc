package com.ibm.tenx.app.ui.misc;

import com.ibm.tenx.db.metadata.EntityDefinition;

/**
 * A component working on one entity type.
 */
public interface HasEntityDefinition
{
    /**
     * The entity type the component works on.
     */
    public EntityDefinition getEntityDefinition();
}
