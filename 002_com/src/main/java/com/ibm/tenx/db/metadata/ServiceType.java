package com.ibm.tenx.db.metadata;

/**
 * The kinds of entity services.
 */
public enum ServiceType
{
    /**
     * ServiceDefinition's switches treat every type they don't name as DELETE.
     */
    CREATE, READ, UPDATE, DELETE
}
