package com.ibm.tenx.db.metadata;

/**
 * How new instances of an entity get their identity. NATIVE takes the next value of the entity's sequence (identity-generator-info, else the table's sequence name); CUSTOM leaves it to the application.
 */
public enum IdentityGeneratorType
{
    /**
     * NATIVE needs the entity's sequence to exist.
     */
    NATIVE, CUSTOM
}
