package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.metadata.MetadataElement;
import com.ibm.tenx.db.metadata.MetadataType;

import java.util.List;

/**
 * A list of child elements, written in XML as a container element of the property's name holding
 * one element per child, e.g. &lt;attributes&gt;&lt;attribute .../&gt;&lt;/attributes&gt;.
 */
public class ListProperty<E> extends MetadataProperty<List<E>>
{
    private final MetadataType _elementType;

    public ListProperty(MetadataType ownerType, String name, Message label, MetadataType elementType)
    {
        super(ownerType, name, label, false);
        _elementType = elementType;
    }

    public MetadataType getElementType()
    {
        return _elementType;
    }

    /**
     * Lists are read from child elements, never from an XML attribute.
     */
    @Override
    public Object parse(MetadataElement owner, String text)
    {
        // Null stores nothing, so an XML attribute of the list's name is ignored.
        return null;
    }

    @Override
    public String format(Object value)
    {
        // Null leaves the attribute out; the children are written as elements instead.
        return null;
    }
}
