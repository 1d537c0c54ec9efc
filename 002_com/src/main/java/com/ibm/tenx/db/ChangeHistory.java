package com.ibm.tenx.db;

import java.util.List;

/**
 * Implemented by the entity that records changes (when an entity implementing it is defined,
 * change history is on: MetadataManager.isChangeHistoryEnabled).
 */
public interface ChangeHistory
{
    /**
     * The records (new, unsaved instances) of the changes made to the entity.
     */
    public List<ChangeHistory> create(Entity entity, List<ChangedValue> changedValues);
}
