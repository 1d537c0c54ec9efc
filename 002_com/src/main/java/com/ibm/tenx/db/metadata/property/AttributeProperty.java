/*
 * Turns the attribute name read from XML into an Attribute in two steps. parse stores only the
 * trimmed name as a String. resolve later looks that name up on the nearest enclosing
 * EntityDefinition. format writes a resolved Attribute back as its name, so a value survives the
 * round trip. The filter and null text are only held here for callers to read.
 */
package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.app.ui.misc.AttributeFilter;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataElement;
import com.ibm.tenx.db.metadata.MetadataType;

/**
 * A reference to an attribute of the owning entity, written as the attribute's name (a dotted
 * path is allowed). The name is resolved on first use, when all attributes are known.
 */
public class AttributeProperty extends MetadataProperty<Attribute>
{
    private final Message _nullText;
    private AttributeFilter _filter;

    public AttributeProperty(MetadataType ownerType, String name, Message label, boolean required, Message nullText)
    {
        super(ownerType, name, label, required);
        _nullText = nullText;
    }

    public Message getNullText()
    {
        return _nullText;
    }

    public AttributeFilter getFilter()
    {
        return _filter;
    }

    public void setFilter(AttributeFilter filter)
    {
        _filter = filter;
    }

    @Override
    public Object parse(MetadataElement owner, String text)
    {
        // Whitespace-only text trims to "" and yields null, so nothing is stored; "  owner " is
        // stored as "owner".
        String name = text.trim();
        return (name.length() == 0) ? null : name;
    }

    @Override
    public Object resolve(MetadataElement owner, Object stored)
    {
        // Only a stored name is looked up; an Attribute passes through unchanged, so resolving
        // twice is harmless.
        if (stored instanceof String)
        {
            MetadataElement element = owner;
            // The search starts at the owner itself, so an owner that is an entity uses its own
            // attributes.
            while (element != null && !(element instanceof EntityDefinition))
            {
                element = element.getParent();
            }
            // With no entity among the ancestors, the name stays an unresolved String.
            if (element == null)
            {
                return stored;
            }
            return ((EntityDefinition) element).getAttribute((String) stored);
        }
        return stored;
    }

    @Override
    public String format(Object value)
    {
        if (value instanceof Attribute)
        {
            return ((Attribute) value).getName();
        }
        // A still-unresolved String falls through to toString and is written as the name itself.
        return super.format(value);
    }
}
