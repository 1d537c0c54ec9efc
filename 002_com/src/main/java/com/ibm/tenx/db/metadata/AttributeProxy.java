/*
 * Stands in for an entity attribute, identified by the entity's class name and the attribute name,
 * and looks up the real attribute only when something asks for it. Almost every accessor resolves
 * through getRealAttribute and hands the call to the resolved attribute, so the first such call
 * triggers the metadata manager, and may make it read all metadata documents if it has not yet
 * done so. The resolved attribute is cached in a transient field, so a deserialized proxy resolves
 * it again in the process that reads it. Equality and hashing use only the two names and never the
 * resolved attribute.
 */
package com.ibm.tenx.db.metadata;

import com.ibm.tenx.db.metadata.validator.Validator;
import com.ibm.tenx.ui.form.field.Field;

import java.io.Serializable;
import java.text.Format;
import java.util.List;
import java.util.Set;

/**
 * Stands for an attribute of an entity by the entity's class name and the attribute's name, and
 * finds the real attribute through the metadata manager when first used. Attribute definitions
 * are serialized (with pages and sessions) as proxies, so they are not copied.
 */
public class AttributeProxy extends AbstractAttribute implements Serializable
{
    /**
     * Together with _name, this is the whole identity of the proxy; equals and hashCode
     * dereference both fields, so neither may be null.
     */
    private final String _className;
    private final String _name;
    /**
     * This is not serialized and starts as null after deserialization; the next getRealAttribute
     * call fills it from the local metadata manager.
     */
    private transient Attribute _attribute;

    public AttributeProxy(String className, String name)
    {
        _className = className;
        _name = name;
    }

    /**
     * Synchronized, so threads sharing a proxy see one cached attribute. The lookup goes through
     * the manager's entity definition for _className, then that entity's attribute named _name. A
     * null result is not cached, so the lookup is repeated on the next call.
     */
    public synchronized Attribute getRealAttribute()
    {
        if (_attribute == null)
        {
            _attribute = MetadataManager.getInstance().getEntityDefinition(_className).getAttribute(_name);
        }
        return _attribute;
    }

    /**
     * This answers from the stored name without resolving, so it works even before the metadata is
     * loaded, unlike the overload below.
     */
    public String getName()
    {
        return _name;
    }

    public String getName(boolean returnFieldName)
    {
        return getRealAttribute().getName(returnFieldName);
    }

    public List<Attribute> getAttributes(boolean returnAttributeChains)
    {
        return getRealAttribute().getAttributes(returnAttributeChains);
    }

    public boolean isPartOfKey()
    {
        return getRealAttribute().isPartOfKey();
    }

    public EntityDefinition getDeclaredBy()
    {
        return getRealAttribute().getDeclaredBy();
    }

    @SuppressWarnings("rawtypes")
    public Field createField()
    {
        return getRealAttribute().createField();
    }

    @SuppressWarnings("rawtypes")
    public Field createField(FieldType fieldType)
    {
        return getRealAttribute().createField(fieldType);
    }

    public String getLabel()
    {
        return getRealAttribute().getLabel();
    }

    public String getColumnLabel()
    {
        return getRealAttribute().getColumnLabel();
    }

    public String getDescription()
    {
        return getRealAttribute().getDescription();
    }

    public String getNullText()
    {
        return getRealAttribute().getNullText();
    }

    public String getPlaceholder()
    {
        return getRealAttribute().getPlaceholder();
    }

    public Type getType()
    {
        return getRealAttribute().getType();
    }

    public EntityDefinition getElementType()
    {
        return getRealAttribute().getElementType();
    }

    public Attribute getInverse()
    {
        return getRealAttribute().getInverse();
    }

    public boolean isCollection()
    {
        return getRealAttribute().isCollection();
    }

    public String getMapping()
    {
        return getRealAttribute().getMapping();
    }

    public MappingType getMappingType()
    {
        return getRealAttribute().getMappingType();
    }

    public int getLength()
    {
        return getRealAttribute().getLength();
    }

    public boolean isRequired()
    {
        return getRealAttribute().isRequired();
    }

    public AttributeRole getRole()
    {
        return getRealAttribute().getRole();
    }

    public boolean isCaseSensitive()
    {
        return getRealAttribute().isCaseSensitive();
    }

    public boolean isSearchable()
    {
        return getRealAttribute().isSearchable();
    }

    public boolean isSortable()
    {
        return getRealAttribute().isSortable();
    }

    public boolean isDerived()
    {
        return getRealAttribute().isDerived();
    }

    public Object getDefault()
    {
        return getRealAttribute().getDefault();
    }

    public FormatType getFormatType()
    {
        return getRealAttribute().getFormatType();
    }

    public Format getFormat()
    {
        return getRealAttribute().getFormat();
    }

    public List<ConstrainedValue> getConstrainedValues()
    {
        return getRealAttribute().getConstrainedValues();
    }

    public boolean isConstrained()
    {
        return getRealAttribute().isConstrained();
    }

    public List<Validator> getValidators()
    {
        return getRealAttribute().getValidators();
    }

    public Attribute getCurrencyAttribute()
    {
        return getRealAttribute().getCurrencyAttribute();
    }

    public Attribute getCurrencyDateAttribute()
    {
        return getRealAttribute().getCurrencyDateAttribute();
    }

    public boolean isCurrencyValue()
    {
        return getRealAttribute().isCurrencyValue();
    }

    public boolean isBoolean()
    {
        return getRealAttribute().isBoolean();
    }

    public boolean isDate()
    {
        return getRealAttribute().isDate();
    }

    public boolean isNumeric()
    {
        return getRealAttribute().isNumeric();
    }

    public Object toValue(String stringValue)
    {
        return getRealAttribute().toValue(stringValue);
    }

    public Set<String> nameSet()
    {
        return getRealAttribute().nameSet();
    }

    public Object getValue(String name)
    {
        return getRealAttribute().getValue(name);
    }

    /**
     * A proxy is equal only to another proxy with the same class name and attribute name. It is
     * never equal to the real attribute it stands for.
     */
    @Override
    public boolean equals(Object that)
    {
        if (that instanceof AttributeProxy)
        {
            AttributeProxy other = (AttributeProxy) that;
            return _className.equals(other._className) && _name.equals(other._name);
        }
        return false;
    }

    /**
     * Only the name is hashed, which keeps hashCode consistent with equals. For example, ("Alert",
     * "severity") and ("Incident", "severity") share a hash but are not equal.
     */
    @Override
    public int hashCode()
    {
        return _name.hashCode();
    }
}
