package com.ibm.tenx.db;

/**
 * How an entity is locked (the JPA lock modes).
 */
public enum LockMode
{
    /**
     * READ and WRITE are the older JPA names for OPTIMISTIC and OPTIMISTIC_FORCE_INCREMENT.
     */
    OPTIMISTIC, OPTIMISTIC_FORCE_INCREMENT, PESSIMISTIC_FORCE_INCREMENT, PESSIMISTIC_READ, PESSIMISTIC_WRITE, READ, WRITE
}
