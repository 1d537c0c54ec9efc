package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.metadata.MetadataElement;
import com.ibm.tenx.db.metadata.MetadataType;
import com.ibm.tenx.db.metadata.TableDefinition;

/**
 * The table an entity is stored in, written as the table's name. Tables are shared through the
 * repository: every entity naming the same table gets the same TableDefinition.
 */
public class TableProperty extends MetadataProperty<TableDefinition>
{
    private final Message _nullText;

    public TableProperty(MetadataType ownerType, String name, Message label, boolean required, Message nullText)
    {
        super(ownerType, name, label, required);
        _nullText = nullText;
    }

    public Message getNullText()
    {
        return _nullText;
    }

    @Override
    public Object parse(MetadataElement owner, String text)
    {
        String name = text.trim();
        // Blank or whitespace-only text stores nothing.
        if (name.length() == 0)
        {
            return null;
        }
        // Resolved at parse time, unlike AttributeProperty, since tables come from the repository
        // rather than from the entity.
        return owner.getRepository().getTable(name, true);
    }

    @Override
    public String format(Object value)
    {
        if (value instanceof TableDefinition)
        {
            // Written as the table's name, the form parse reads.
            return ((TableDefinition) value).getName();
        }
        return super.format(value);
    }
}
