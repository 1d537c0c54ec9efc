package com.ibm.tenx.db.metadata.property;

import com.ibm.tenx.db.metadata.MetadataElement;
import com.ibm.tenx.db.metadata.MetadataType;
import com.ibm.tenx.db.metadata.ServiceDefinition;

/**
 * A reference from an entity to one of its own services, written as the service's identifier. It
 * can only be resolved once the services are read, so the entity resolves it itself when it
 * finalizes its references.
 */
public class ServiceProperty extends MetadataProperty<ServiceDefinition>
{
    public ServiceProperty(String name)
    {
        // No label, never required.
        super(MetadataType.ENTITY, name, null, false);
    }

    @Override
    public Object parse(MetadataElement owner, String text)
    {
        // Null stores nothing; the entity reads the identifier and resolves it itself once its
        // services exist.
        return null;
    }

    @Override
    public String format(Object value)
    {
        if (value instanceof ServiceDefinition)
        {
            // Written as the service identifier's id, the form the entity resolves.
            return ((ServiceDefinition) value).getIdentifier().getId();
        }
        return super.format(value);
    }
}
