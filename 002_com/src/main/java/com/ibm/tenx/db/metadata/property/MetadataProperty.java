package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.metadata.MetadataElement;
import com.ibm.tenx.db.metadata.MetadataType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A property of a kind of metadata element. Its name is the name of the XML attribute (or, for a
 * list, of the XML container element) it is read from. Every property registers with the type
 * that owns it, so an element of that type can be populated from and written to XML.
 */
public abstract class MetadataProperty<E> implements Serializable
{
    /**
     * Shared by all properties of all types; every access synchronizes on the map itself.
     */
    private static final Map<MetadataType, List<MetadataProperty<?>>> s_propertiesByType = new EnumMap<MetadataType, List<MetadataProperty<?>>>(MetadataType.class);

    private final MetadataType _ownerType;
    private final String _name;
    private final Message _label;
    private final boolean _required;
    private Message _description;
    /**
     * Null unless a subclass sets it, as BooleanProperty and StringProperty do.
     */
    private E _default;

    protected MetadataProperty(MetadataType ownerType, String name, Message label, boolean required)
    {
        _ownerType = ownerType;
        _name = name;
        _label = label;
        _required = required;

        // A property registers only when constructed: a static property field appears in
        // getProperties once its class has been initialized. A null owner type registers nowhere.
        if (ownerType != null)
        {
            synchronized (s_propertiesByType)
            {
                List<MetadataProperty<?>> properties = s_propertiesByType.get(ownerType);
                if (properties == null)
                {
                    properties = new ArrayList<MetadataProperty<?>>();
                    s_propertiesByType.put(ownerType, properties);
                }
                // No duplicate check; every construction adds one entry.
                properties.add(this);
            }
        }
    }

    /**
     * The properties registered for the specified type, in order of registration.
     */
    public static List<MetadataProperty<?>> getProperties(MetadataType type)
    {
        synchronized (s_propertiesByType)
        {
            List<MetadataProperty<?>> properties = s_propertiesByType.get(type);
            if (properties == null)
            {
                // Immutable empty list; adding to it throws UnsupportedOperationException.
                return Collections.emptyList();
            }
            // A copy, so callers can iterate while other properties register.
            return new ArrayList<MetadataProperty<?>>(properties);
        }
    }

    public MetadataType getOwnerType()
    {
        return _ownerType;
    }

    public String getName()
    {
        return _name;
    }

    public Message getLabel()
    {
        return _label;
    }

    public boolean isRequired()
    {
        return _required;
    }

    public Message getDescription()
    {
        return _description;
    }

    public void setDescription(Message description)
    {
        _description = description;
    }

    public E getDefault()
    {
        return _default;
    }

    protected void setDefault(E defaultValue)
    {
        _default = defaultValue;
    }

    /**
     * Convert the text of the XML attribute to the stored value. A null result stores nothing.
     */
    public abstract Object parse(MetadataElement owner, String text);

    /**
     * Convert a stored value (as parse returned it, or as set) to the property's value; references
     * stored by name are resolved here.
     */
    public Object resolve(MetadataElement owner, Object stored)
    {
        return stored;
    }

    /**
     * Convert a value to the text of the XML attribute, or null to leave the attribute out.
     */
    public String format(Object value)
    {
        return (value == null) ? null : value.toString();
    }

    @Override
    public String toString()
    {
        return _name;
    }
}
