package com.ibm.tenx.db.metadata;

/**
 * The kind of form field an attribute is edited with.
 */
public enum FieldType
{
    /**
     * The kind asked for is passed to Attribute.createField(FieldType).
     */
    TEXT_FIELD, LIST_BOX, RADIO_BUTTONS
}
