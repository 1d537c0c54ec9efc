package com.ibm.tenx.db.metadata;

/**
 * How an attribute is stored, as read from its mapping string (see AttributeDefinition):
 * DIRECT "TABLE.COLUMN", TO_ONE "TABLE.FK_COLUMN=TARGET_KEY_COLUMN", ONE_TO_MANY
 * "TARGET_TABLE.FK_COLUMN=KEY_COLUMN" (or an inverse attribute), MANY_TO_MANY
 * "JOIN_TABLE.FK=KEY;JOIN_TABLE.TARGET_FK=TARGET_KEY"; UNMAPPED attributes are transient.
 */
public enum MappingType
{
    /**
     * Only the four mapped kinds are read from a mapping string.
     */
    UNMAPPED, DIRECT, TO_ONE, ONE_TO_MANY, MANY_TO_MANY
}
