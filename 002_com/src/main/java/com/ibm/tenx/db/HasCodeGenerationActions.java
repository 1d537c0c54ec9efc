package com.ibm.tenx.db;

import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.action.Action;

import java.io.File;
import java.util.List;

/**
 * An entity manager that generates files from the metadata (e.g. the JPA mapping).
 */
public interface HasCodeGenerationActions
{
    /**
     * The actions generating the files for all the entities.
     */
    public List<Action> getCodeGenerationActions(File srcDir, File metaInfDir, List<EntityDefinition> entityDefinitions);

    /**
     * The actions generating the files for one entity.
     */
    public List<Action> getCodeGenerationActions(File srcDir, File metaInfDir, EntityDefinition entityDefn);
}
