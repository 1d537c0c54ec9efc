package com.ibm.tenx.db.metadata;

import com.ibm.tenx.db.metadata.property.StringProperty;

/**
 * A database table. Entities name their table ("table" attribute); tables may also be declared
 * with &lt;table name="..." sequence-name="..."/&gt; to name the sequence new identities come
 * from.
 */
public class TableDefinition extends MetadataElement
{
    /**
     * The name is required and limited to 30 characters, the same limit DatabaseIdentifierFormat
     * sets for database identifiers.
     */
    public static final StringProperty NAME = new StringProperty(MetadataType.TABLE, "name", MetadataMessages.TABLE_NAME, true, 30);

    /**
     * Optional; the sequence new identities come from when a table declares one.
     */
    public static final StringProperty SEQUENCE_NAME = new StringProperty(MetadataType.TABLE, "sequence-name", MetadataMessages.SEQUENCE_NAME, false, 30);

    public TableDefinition(MetadataRepository repository)
    {
        super(MetadataType.TABLE, repository);
    }

    public String getName()
    {
        return getValue(NAME);
    }

    public void setName(String name)
    {
        setValue(NAME, name);
    }

    public String getSequenceName()
    {
        return getValue(SEQUENCE_NAME);
    }

    @Override
    public String toString()
    {
        // The name is also the form TableProperty writes to and reads from XML.
        return getName();
    }
}
