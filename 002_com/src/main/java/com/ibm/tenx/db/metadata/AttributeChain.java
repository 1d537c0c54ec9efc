/*
 * Describes a path that walks from one entity through reference attributes to a value, keeping the
 * parts as one flat, read-only list. The name joins the parts' names with dots and the full label
 * joins their labels with spaces. The declaring entity comes from the first part, while nearly
 * every other query is forwarded to the last part: type, mapping, validators, formatting and value
 * conversion. Fields are built by the last part and then renamed to the whole path. Equality and
 * hash rest on the list of parts alone.
 */
package com.ibm.tenx.db.metadata;

import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.db.metadata.validator.Validator;

import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A path of attributes through related entities, e.g. Alert.SERVER.append(Server.NAME) is
 * "server.name". It is declared by the entity of its first attribute and describes the value of
 * its last one.
 */
public class AttributeChain extends AbstractAttribute
{
    /**
     * Holds plain attributes only: the public constructor flattens any chain arguments, and the
     * private one receives prefixes of a list that is already flat.
     */
    private final List<Attribute> _attributes;

    public AttributeChain(Attribute first, Attribute rest)
    {
        // getAttributes(false) returns a chain's parts, and for a definition a one-element list
        // holding itself, so chaining chains still yields one flat list, e.g. Alert.SERVER with
        // Server.NAME gives [SERVER, NAME].
        List<Attribute> attributes = new ArrayList<Attribute>(first.getAttributes(false));
        attributes.addAll(rest.getAttributes(false));
        // Wrapped read-only, so getAttributes(false) can return the list itself without callers
        // being able to change the chain.
        _attributes = Collections.unmodifiableList(attributes);
    }

    private AttributeChain(List<Attribute> attributes)
    {
        // Copies the sub-list first, because a subList view stays tied to the list it was cut
        // from.
        _attributes = Collections.unmodifiableList(new ArrayList<Attribute>(attributes));
    }

    public Attribute getFirstAttribute()
    {
        return _attributes.get(0);
    }

    public Attribute getLastAttribute()
    {
        return _attributes.get(_attributes.size() - 1);
    }

    public List<Attribute> getAttributes(boolean returnAttributeChains)
    {
        if (!returnAttributeChains)
        {
            return _attributes;
        }
        List<Attribute> chains = new ArrayList<Attribute>();
        // Builds every prefix of the path, e.g. [SERVER, NAME] gives [SERVER, server.name], so
        // each step can be queried on its own; the first prefix is the bare attribute rather than
        // a one-part chain.
        for (int i = 1; i <= _attributes.size(); i++)
        {
            chains.add((i == 1) ? _attributes.get(0) : new AttributeChain(_attributes.subList(0, i)));
        }
        return chains;
    }

    public String getName()
    {
        return getName(false);
    }

    public String getName(boolean returnFieldName)
    {
        StringBuffer sb = new StringBuffer();
        for (Attribute attribute : _attributes)
        {
            if (sb.length() > 0)
            {
                sb.append('.');
            }
            // With returnFieldName, each part gives its field name, which a definition prefixes
            // with an underscore, so server.name becomes _server._name.
            sb.append(attribute.getName(returnFieldName));
        }
        return sb.toString();
    }

    /**
     * The labels of all attributes of the path, e.g. "Server Name".
     */
    public String getFullLabel()
    {
        StringBuffer sb = new StringBuffer();
        for (Attribute attribute : _attributes)
        {
            if (sb.length() > 0)
            {
                sb.append(' ');
            }
            sb.append(attribute.getLabel());
        }
        return sb.toString();
    }

    public String getLabel()
    {
        return getLastAttribute().getLabel();
    }

    public String getColumnLabel()
    {
        return getLastAttribute().getColumnLabel();
    }

    public String getDescription()
    {
        return getLastAttribute().getDescription();
    }

    public String getNullText()
    {
        return getLastAttribute().getNullText();
    }

    public String getPlaceholder()
    {
        return getLastAttribute().getPlaceholder();
    }

    public Type getType()
    {
        return getLastAttribute().getType();
    }

    public EntityDefinition getElementType()
    {
        return getLastAttribute().getElementType();
    }

    public EntityDefinition getDeclaredBy()
    {
        // The path starts at the first part's entity, so the chain is declared there, unlike the
        // other queries, which describe the value at the end.
        return getFirstAttribute().getDeclaredBy();
    }

    public Attribute getInverse()
    {
        return getLastAttribute().getInverse();
    }

    public boolean isCollection()
    {
        return getLastAttribute().isCollection();
    }

    public String getMapping()
    {
        return getLastAttribute().getMapping();
    }

    public MappingType getMappingType()
    {
        return getLastAttribute().getMappingType();
    }

    public int getLength()
    {
        return getLastAttribute().getLength();
    }

    public boolean isRequired()
    {
        return getLastAttribute().isRequired();
    }

    public boolean isPartOfKey()
    {
        // A chain never counts as part of a key, whatever its last part reports.
        return false;
    }

    public AttributeRole getRole()
    {
        return getLastAttribute().getRole();
    }

    public boolean isCaseSensitive()
    {
        return getLastAttribute().isCaseSensitive();
    }

    public boolean isSearchable()
    {
        return getLastAttribute().isSearchable();
    }

    public boolean isSortable()
    {
        return getLastAttribute().isSortable();
    }

    public boolean isDerived()
    {
        return getLastAttribute().isDerived();
    }

    public Object getDefault()
    {
        return getLastAttribute().getDefault();
    }

    public FormatType getFormatType()
    {
        return getLastAttribute().getFormatType();
    }

    public Format getFormat()
    {
        return getLastAttribute().getFormat();
    }

    public List<ConstrainedValue> getConstrainedValues()
    {
        return getLastAttribute().getConstrainedValues();
    }

    public boolean isConstrained()
    {
        return getLastAttribute().isConstrained();
    }

    public List<Validator> getValidators()
    {
        return getLastAttribute().getValidators();
    }

    public Attribute getCurrencyAttribute()
    {
        return getLastAttribute().getCurrencyAttribute();
    }

    public Attribute getCurrencyDateAttribute()
    {
        return getLastAttribute().getCurrencyDateAttribute();
    }

    public boolean isCurrencyValue()
    {
        return getLastAttribute().isCurrencyValue();
    }

    public boolean isBoolean()
    {
        return getLastAttribute().isBoolean();
    }

    public boolean isDate()
    {
        return getLastAttribute().isDate();
    }

    public boolean isNumeric()
    {
        return getLastAttribute().isNumeric();
    }

    public Object toValue(String stringValue)
    {
        return getLastAttribute().toValue(stringValue);
    }

    @SuppressWarnings("rawtypes")
    public Field createField()
    {
        Field field = getLastAttribute().createField();
        // The last part names the field after itself; renaming it to the dotted path makes the
        // field address the value reached through the whole chain.
        field.setName(getName());
        return field;
    }

    @SuppressWarnings("rawtypes")
    public Field createField(FieldType fieldType)
    {
        Field field = getLastAttribute().createField(fieldType);
        field.setName(getName());
        return field;
    }

    public Set<String> nameSet()
    {
        return getLastAttribute().nameSet();
    }

    public Object getValue(String name)
    {
        return getLastAttribute().getValue(name);
    }

    @Override
    public boolean equals(Object that)
    {
        // Compares the flat part lists, so chains built from different groupings of the same parts
        // are equal, and a plain attribute never equals a chain.
        return (that instanceof AttributeChain) && _attributes.equals(((AttributeChain) that)._attributes);
    }

    @Override
    public int hashCode()
    {
        return _attributes.hashCode();
    }
}
