package com.ibm.tenx.db;

/**
 * Told about entities created, updated and deleted (UI components that show entities implement
 * it; see PersistenceListenerUtil).
 */
public interface PersistenceListener
{
    /**
     * Called after a commit, on the committing thread, and only for the current page and its
     * components.
     */
    public void entityCreated(Entity created);

    public void entityUpdated(Entity updated);

    public void entityDeleted(Entity deleted);
}
