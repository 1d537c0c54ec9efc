/*
 * Parses the entity's generator type from XML into an IdentityGeneratorType constant. Both this
 * constructor and the one in MetadataProperty register it with the ENTITY type as optional.
 */
package com.ibm.tenx.db.metadata.property;

import com.ibm.tenx.db.metadata.IdentityGeneratorType;
import com.ibm.tenx.db.metadata.MetadataElement;
import com.ibm.tenx.db.metadata.MetadataMessages;
import com.ibm.tenx.db.metadata.MetadataType;

/**
 * How an entity's identities are generated ("identity-generator-type": NATIVE or CUSTOM).
 */
public class IdentityGeneratorTypeProperty extends MetadataProperty<IdentityGeneratorType>
{
    public IdentityGeneratorTypeProperty()
    {
        super(MetadataType.ENTITY, "identity-generator-type", MetadataMessages.IDENTITY_GENERATOR_TYPE, false);
    }

    @Override
    public Object parse(MetadataElement owner, String text)
    {
        String name = text.trim();
        // Upper-casing lets any letter case match a constant. Blank text stores nothing. A name
        // that matches no constant makes valueOf throw IllegalArgumentException.
        return (name.length() == 0) ? null : IdentityGeneratorType.valueOf(name.toUpperCase());
    }
}
