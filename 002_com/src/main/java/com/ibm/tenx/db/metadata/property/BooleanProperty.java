/*
 * Both constructors register the property as optional. Only the second one sets a default.
 */
package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.metadata.MetadataElement;
import com.ibm.tenx.db.metadata.MetadataType;

/**
 * A true/false property. Without a default given, an unset value is null.
 */
public class BooleanProperty extends MetadataProperty<Boolean>
{
    public BooleanProperty(MetadataType ownerType, String name, Message label)
    {
        super(ownerType, name, label, false);
    }

    public BooleanProperty(MetadataType ownerType, String name, Message label, boolean defaultValue)
    {
        super(ownerType, name, label, false);
        setDefault(defaultValue);
    }

    @Override
    public Object parse(MetadataElement owner, String text)
    {
        // Boolean.valueOf ignores case, so " True " gives true. Any other text, such as "yes", "1"
        // or "", gives false, never null.
        return Boolean.valueOf(text.trim());
    }
}
