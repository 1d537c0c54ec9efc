package com.ibm.tenx.db.metadata;

/**
 * The special meaning an attribute has for the framework (audit columns, optimistic version).
 */
public enum AttributeRole
{
    /**
     * NONE marks an attribute that has no special meaning for the framework.
     */
    NONE, CREATION_DATE, CREATED_BY, MODIFICATION_DATE, MODIFIED_BY, VERSION_IDENTIFIER
}
