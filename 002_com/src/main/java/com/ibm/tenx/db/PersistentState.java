package com.ibm.tenx.db;

/**
 * Where an entity stands with the database: not stored yet, stored, to be deleted at the next
 * commit, deleted.
 */
public enum PersistentState
{
    /**
     * The session sets SAVED after an insert or load, TO_BE_DELETED before a remove and DELETED
     * after it.
     */
    TRANSIENT, SAVED, TO_BE_DELETED, DELETED
}
