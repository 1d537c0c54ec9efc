/*
 * Holds one entity attribute as a set of metadata properties, read and written through the static
 * property descriptors, and derives everything else from those on demand. The declared type is
 * resolved once into a cached Type, either a simple type or an entity definition. That cache is
 * dropped whenever the type property or the whole element is updated. Mapping type, role, format
 * type and relationship type are parsed from their strings, and labels are translated under keys
 * built from the element's identifier. Form fields are chosen by type, and serialization swaps in
 * a proxy that finds the attribute again by entity class and name.
 */
package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.format.NoFormat;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.util.TimeStyle;
import com.ibm.tenx.app.ui.form.field.EntityField;
import com.ibm.tenx.app.ui.form.field.EntityMultiSelectField;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.property.AttributeProperty;
import com.ibm.tenx.db.metadata.property.BooleanProperty;
import com.ibm.tenx.db.metadata.property.ListProperty;
import com.ibm.tenx.db.metadata.property.MetadataProperty;
import com.ibm.tenx.db.metadata.property.StringProperty;
import com.ibm.tenx.db.metadata.validator.Validator;
import com.ibm.tenx.ui.form.field.BooleanField;
import com.ibm.tenx.ui.form.field.DateField;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.IntegerField;
import com.ibm.tenx.ui.form.field.NumberField;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.form.field.StringField;

import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An attribute of an entity, read from
 * &lt;attribute name="..." type="java.lang.String" mapping="TABLE.COLUMN" .../&gt;.
 * <ul>
 * <li>type: a class name (java.lang.String, java.lang.Long, java.util.Date, java.sql.Timestamp,
 * byte[], ...) or the class name of an entity; for a collection (collection="true") the class name
 * of the element entity.</li>
 * <li>mapping: "TABLE.COLUMN" for a value; "TABLE.FK_COLUMN=TARGET_KEY_COLUMN" for a reference
 * to one entity; for a collection "TARGET_TABLE.FK_COLUMN=KEY_COLUMN" (the target rows point at
 * this entity) or "JOIN_TABLE.FK=KEY;JOIN_TABLE.TARGET_FK=TARGET_KEY" (a join table), or no
 * mapping and inverse="attribute of the element type". No mapping at all: the attribute is
 * transient (MappingType.UNMAPPED).</li>
 * <li>part-of-key, part-of-key-sequence (for composite keys), required, length, role
 * (AttributeRole), case-sensitive, searchable, sortable, default, format-type, relationship-type,
 * cascade-remove, delete-orphans, label, column-label, description, null-text, placeholder,
 * currency-attribute, currency-date-attribute; child lists constrained-values and validators.</li>
 * </ul>
 * Labels are translated with the keys "entity.&lt;id&gt;.attributes.&lt;name&gt;.label" (and
 * .columnLabel, .description, .nullText, .placeholder).
 */
public class AttributeDefinition extends MetadataElement implements Attribute
{
    public static final StringProperty NAME = new StringProperty(MetadataType.ATTRIBUTE, "name", MetadataMessages.NAME, true);

    public static final StringProperty TYPE = new StringProperty(MetadataType.ATTRIBUTE, "type", MetadataMessages.TYPE, true);

    public static final BooleanProperty COLLECTION = new BooleanProperty(MetadataType.ATTRIBUTE, "collection", MetadataMessages.COLLECTION, false);

    public static final StringProperty MAPPING = new StringProperty(MetadataType.ATTRIBUTE, "mapping", MetadataMessages.MAPPING, false);

    public static final StringProperty INVERSE = new StringProperty(MetadataType.ATTRIBUTE, "inverse", MetadataMessages.INVERSE, false);

    public static final StringProperty LABEL = new StringProperty(MetadataType.ATTRIBUTE, "label", MetadataMessages.LABEL, false);

    public static final StringProperty COLUMN_LABEL = new StringProperty(MetadataType.ATTRIBUTE, "column-label", MetadataMessages.COLUMN_LABEL, false);

    public static final StringProperty DESCRIPTION = new StringProperty(MetadataType.ATTRIBUTE, "description", MetadataMessages.DESCRIPTION, false);

    public static final StringProperty NULL_TEXT = new StringProperty(MetadataType.ATTRIBUTE, "null-text", MetadataMessages.NULL_TEXT, false);

    public static final StringProperty PLACEHOLDER = new StringProperty(MetadataType.ATTRIBUTE, "placeholder", MetadataMessages.PLACEHOLDER, false);

    public static final StringProperty LENGTH = new StringProperty(MetadataType.ATTRIBUTE, "length", MetadataMessages.LENGTH, false);

    public static final BooleanProperty REQUIRED = new BooleanProperty(MetadataType.ATTRIBUTE, "required", MetadataMessages.REQUIRED, false);

    public static final BooleanProperty PART_OF_KEY = new BooleanProperty(MetadataType.ATTRIBUTE, "part-of-key", MetadataMessages.PART_OF_KEY, false);

    public static final StringProperty PART_OF_KEY_SEQUENCE = new StringProperty(MetadataType.ATTRIBUTE, "part-of-key-sequence", MetadataMessages.PART_OF_KEY_SEQUENCE, false);

    public static final StringProperty ROLE = new StringProperty(MetadataType.ATTRIBUTE, "role", MetadataMessages.ROLE, false);

    public static final BooleanProperty CASE_SENSITIVE = new BooleanProperty(MetadataType.ATTRIBUTE, "case-sensitive", MetadataMessages.CASE_SENSITIVE, true);

    public static final BooleanProperty SEARCHABLE = new BooleanProperty(MetadataType.ATTRIBUTE, "searchable", MetadataMessages.SEARCHABLE, true);

    public static final BooleanProperty SORTABLE = new BooleanProperty(MetadataType.ATTRIBUTE, "sortable", MetadataMessages.SORTABLE, true);

    public static final BooleanProperty DERIVED = new BooleanProperty(MetadataType.ATTRIBUTE, "derived", MetadataMessages.DERIVED, false);

    public static final StringProperty DEFAULT = new StringProperty(MetadataType.ATTRIBUTE, "default", MetadataMessages.DEFAULT, false);

    public static final StringProperty FORMAT_TYPE = new StringProperty(MetadataType.ATTRIBUTE, "format-type", MetadataMessages.FORMAT_TYPE, false);

    public static final StringProperty RELATIONSHIP_TYPE = new StringProperty(MetadataType.ATTRIBUTE, "relationship-type", MetadataMessages.RELATIONSHIP_TYPE, false);

    public static final BooleanProperty CASCADE_REMOVE = new BooleanProperty(MetadataType.ATTRIBUTE, "cascade-remove", MetadataMessages.CASCADE_REMOVE, false);

    public static final BooleanProperty DELETE_ORPHANS = new BooleanProperty(MetadataType.ATTRIBUTE, "delete-orphans", MetadataMessages.DELETE_ORPHANS, false);

    public static final AttributeProperty CURRENCY_ATTRIBUTE = new AttributeProperty(MetadataType.ATTRIBUTE, "currency-attribute", MetadataMessages.CURRENCY_ATTRIBUTE, false, null);

    public static final AttributeProperty CURRENCY_DATE_ATTRIBUTE = new AttributeProperty(MetadataType.ATTRIBUTE, "currency-date-attribute", MetadataMessages.CURRENCY_DATE_ATTRIBUTE, false, null);

    public static final BooleanProperty READ_VIA_WEB_SERVICE = new BooleanProperty(MetadataType.ATTRIBUTE, "read-via-web-service", MetadataMessages.READ_VIA_WEB_SERVICE, true);

    public static final StringProperty DECLARED_BY = new StringProperty(MetadataType.ATTRIBUTE, "declared-by", MetadataMessages.DECLARED_BY, false);

    public static final ListProperty<ConstrainedValue> CONSTRAINED_VALUES = new ListProperty<ConstrainedValue>(MetadataType.ATTRIBUTE, "constrained-values", MetadataMessages.CONSTRAINED_VALUES, MetadataType.CONSTRAINED_VALUE);

    public static final ListProperty<ValidatorDefinition> VALIDATORS = new ListProperty<ValidatorDefinition>(MetadataType.ATTRIBUTE, "validators", MetadataMessages.VALIDATORS, MetadataType.VALIDATOR);

    /** The type named by TYPE, once resolved. */
    private transient Type _resolvedType;

    public AttributeDefinition(MetadataRepository repository)
    {
        super(MetadataType.ATTRIBUTE, repository);
    }

    @Override
    public void setValue(MetadataProperty<?> property, Object value)
    {
        // Store first, then drop the cached type, so the next getType looks up the new class name
        // instead of keeping the old resolved type.
        super.setValue(property, value);
        if (property == TYPE)
        {
            _resolvedType = null;
        }
    }

    @Override
    public void updateFrom(MetadataElement other)
    {
        super.updateFrom(other);
        // Any property may have been copied, TYPE included, so the cache is cleared
        // unconditionally.
        _resolvedType = null;
    }

    public String getName()
    {
        return getValue(NAME);
    }

    public String getName(boolean returnFieldName)
    {
        // The field name is the attribute name with a leading underscore, e.g. name becomes _name.
        return returnFieldName ? "_" + getName() : getName();
    }

    public List<Attribute> getAttributes(boolean returnAttributeChains)
    {
        // A new one-element list holding this definition, whatever the flag, which is what lets
        // AttributeChain flatten plain attributes and chains alike.
        List<Attribute> attributes = new ArrayList<Attribute>(1);
        attributes.add(this);
        return attributes;
    }

    public String getKey()
    {
        return getName();
    }

    /**
     * The names of the properties (XML attributes) of this attribute.
     */
    public Set<String> nameSet()
    {
        // Lists every property registered for attributes, not only those set on this one, so each
        // definition returns the same names; the linked set keeps registration order and drops
        // repeats.
        Set<String> names = new LinkedHashSet<String>();
        for (MetadataProperty<?> property : MetadataProperty.getProperties(MetadataType.ATTRIBUTE))
        {
            names.add(property.getName());
        }
        return names;
    }

    /**
     * The entity that declares this attribute: the one named by declared-by, else its parent.
     */
    public EntityDefinition getDeclaredBy()
    {
        String className = getValue(DECLARED_BY);
        if (className != null && getRepository() != null)
        {
            try
            {
                // Any failure in the repository lookup, not just an unknown class, falls through
                // to the parent.
                return (EntityDefinition) getRepository().getEntity(className, false);
            }
            catch (Throwable t)
            {
                // fall back to the parent entity
            }
        }
        MetadataElement parent = getParent();
        // Null when the parent is missing or is not an entity definition.
        return (parent instanceof EntityDefinition) ? (EntityDefinition) parent : null;
    }

    public void setDeclaredByClass(String className)
    {
        setValue(DECLARED_BY, className);
    }

    private String translate(String suffix, String text)
    {
        // A detached definition has no identifier context, so its text is used untranslated.
        if (getParent() == null)
        {
            return text;
        }
        // The identifier's id plus the suffix forms the message key, and the given text is the
        // English fallback used when no translation exists.
        return new EnglishMessage(getIdentifier().getId() + "." + suffix, text).translate();
    }

    public String getLabel()
    {
        String label = getValue(LABEL);
        if (label == null)
        {
            // Without an explicit label, one is derived from the name and translated; the result
            // still goes through translate below, so an entry under the label key takes
            // precedence.
            label = StringUtil.createLabel(getName()).translate();
        }
        return translate("label", label);
    }

    public String getColumnLabel()
    {
        String label = getValue(COLUMN_LABEL);
        if (label == null)
        {
            // Falls back to the ordinary label, translated under the label key rather than
            // columnLabel.
            return getLabel();
        }
        return translate("columnLabel", label);
    }

    public String getDescription()
    {
        String description = getValue(DESCRIPTION);
        return (description == null) ? null : translate("description", description);
    }

    public String getNullText()
    {
        String text = getValue(NULL_TEXT);
        return (text == null) ? null : translate("nullText", text);
    }

    public String getPlaceholder()
    {
        String text = getValue(PLACEHOLDER);
        return (text == null) ? null : translate("placeholder", text);
    }

    /**
     * The type: a SimpleType or an EntityDefinition; SimpleType.SET for a collection.
     */
    public Type getType()
    {
        if (isCollection())
        {
            // A collection reports SET even though TYPE names its element; getElementType resolves
            // that element type directly.
            return SimpleType.SET;
        }
        return resolveType();
    }

    private Type resolveType()
    {
        Type type = _resolvedType;
        if (type == null)
        {
            // Looked up only on the first call after a reset; later calls reuse the stored type
            // until setValue(TYPE) or updateFrom clears it.
            type = lookUpType();
            _resolvedType = type;
        }
        return type;
    }

    private Type lookUpType()
    {
        String className = getValue(TYPE);
        if (className == null)
        {
            // TYPE must be set before any type query; toString supplies the attribute name in this
            // message.
            throw new BaseRuntimeException("No type specified for attribute " + this + "!");
        }
        // Simple Java types are tried first; only a name that matches none is looked up in the
        // repository as an entity, using its trimmed form.
        SimpleType simpleType = SimpleType.forClassName(className);
        if (simpleType != null)
        {
            return simpleType;
        }
        return (Type) getRepository().getEntity(className.trim(), false);
    }

    public void setType(Type type)
    {
        // Stored as a class name, and going through setValue also clears the cached type.
        setValue(TYPE, type.getClassName());
    }

    public EntityDefinition getElementType()
    {
        if (!isCollection())
        {
            return null;
        }
        Type type = resolveType();
        // Null for a non-collection, and also for a collection whose TYPE names a simple type
        // rather than an entity.
        return (type instanceof EntityDefinition) ? (EntityDefinition) type : null;
    }

    public boolean isCollection()
    {
        return getBoolean(COLLECTION);
    }

    public Attribute getInverse()
    {
        String inverse = getValue(INVERSE);
        if (inverse == null)
        {
            return null;
        }
        // The inverse name is looked up on the element entity of a collection, otherwise on the
        // referenced entity, so TYPE must name an entity whenever inverse is set.
        EntityDefinition target = isCollection() ? getElementType() : (EntityDefinition) getType();
        return target.getAttribute(inverse);
    }

    public String getMapping()
    {
        return getValue(MAPPING);
    }

    public void setMapping(String mapping)
    {
        setValue(MAPPING, mapping);
    }

    public MappingType getMappingType()
    {
        String mapping = getMapping();
        // Blank or whitespace-only counts as no mapping. With an inverse, a collection gives
        // ONE_TO_MANY and a reference gives TO_ONE; with neither, the attribute is UNMAPPED.
        if (mapping == null || mapping.trim().length() == 0)
        {
            if (getValue(INVERSE) != null)
            {
                return isCollection() ? MappingType.ONE_TO_MANY : MappingType.TO_ONE;
            }
            return MappingType.UNMAPPED;
        }
        if (isCollection())
        {
            // The ';' separating two join-table pairs marks a join table, e.g. J.A=ID;J.B=ID gives
            // MANY_TO_MANY, while ALERT.SERVER_ID=ID gives ONE_TO_MANY.
            return (mapping.indexOf(';') != -1) ? MappingType.MANY_TO_MANY : MappingType.ONE_TO_MANY;
        }
        // An '=' marks a foreign key, e.g. ALERT.SERVER_ID=ID gives TO_ONE, while SERVER.NAME
        // gives DIRECT.
        return (mapping.indexOf('=') != -1) ? MappingType.TO_ONE : MappingType.DIRECT;
    }

    public int getLength()
    {
        // 0 when length is unset or blank.
        return toInt(getValue(LENGTH));
    }

    public boolean isRequired()
    {
        return getBoolean(REQUIRED);
    }

    public boolean isPartOfKey()
    {
        return getBoolean(PART_OF_KEY);
    }

    public int getPartOfKeySequence()
    {
        return toInt(getValue(PART_OF_KEY_SEQUENCE));
    }

    public AttributeRole getRole()
    {
        String role = getValue(ROLE);
        // Matching ignores case and surrounding spaces, e.g. " x " is looked up as "X"; a name
        // that fits no constant makes valueOf throw IllegalArgumentException.
        return (role == null) ? AttributeRole.NONE : AttributeRole.valueOf(role.trim().toUpperCase());
    }

    public boolean isCaseSensitive()
    {
        return getBoolean(CASE_SENSITIVE);
    }

    public boolean isSearchable()
    {
        return getBoolean(SEARCHABLE);
    }

    public boolean isSortable()
    {
        return getBoolean(SORTABLE);
    }

    public boolean isDerived()
    {
        return getBoolean(DERIVED);
    }

    /**
     * Do web services show the attribute (read-via-web-service, default true)?
     */
    public boolean isReadViaWebServiceEnabled()
    {
        return getBoolean(READ_VIA_WEB_SERVICE);
    }

    /**
     * The default value for new instances, converted to the attribute's type.
     */
    public Object getDefault()
    {
        String text = getValue(DEFAULT);
        // Collections never have a default; otherwise the text is converted by the resolved type,
        // so a numeric type yields a number rather than the string.
        if (text == null || isCollection())
        {
            return null;
        }
        return getType().toValue(text);
    }

    public FormatType getFormatType()
    {
        String formatType = getValue(FORMAT_TYPE);
        // Parsed like role: trimmed and upper-cased, with DEFAULT when unset.
        return (formatType == null) ? FormatType.DEFAULT : FormatType.valueOf(formatType.trim().toUpperCase());
    }

    /**
     * The format of values for display, per the type and the format type, in the current context's
     * locale and time zone.
     */
    public Format getFormat()
    {
        Context ctx = Context.currentContext();
        Type type = getType();
        // Time is checked first, so a TIME_ONLY format type gives a time format even for a
        // date-carrying type.
        if (type == SimpleType.TIME || getFormatType() == FormatType.TIME_ONLY)
        {
            return ctx.getTimeFormat(TimeStyle.SHORT);
        }
        if (isDate())
        {
            // SQL dates and DATE_ONLY drop the time part; every other date type shows both date
            // and time.
            if (type == SimpleType.SQL_DATE || getFormatType() == FormatType.DATE_ONLY)
            {
                return ctx.getDateFormat(DateStyle.SHORT);
            }
            return ctx.getDateTimeFormat(DateStyle.SHORT, TimeStyle.SHORT);
        }
        // Whole-number types are tested before the general numeric test, so they get the integer
        // format rather than the decimal one.
        if (type == SimpleType.INTEGER || type == SimpleType.LONG || type == SimpleType.SHORT || type == SimpleType.BIG_INTEGER)
        {
            return ctx.getIntegerFormat();
        }
        if (isNumeric())
        {
            return ctx.getNumberFormat();
        }
        // Anything else, entities and strings included, gets a NoFormat.
        return new NoFormat();
    }

    public List<ConstrainedValue> getConstrainedValues()
    {
        return Collections.unmodifiableList(getValue(CONSTRAINED_VALUES));
    }

    public boolean isConstrained()
    {
        // Any constrained value, even one that only marks the true code, counts as constrained.
        return !getValue(CONSTRAINED_VALUES).isEmpty();
    }

    public List<ValidatorDefinition> getValidatorDefinitions()
    {
        return Collections.unmodifiableList(getValue(VALIDATORS));
    }

    public List<Validator> getValidators()
    {
        // A new list on each call, built from each definition's validator in declaration order.
        List<Validator> validators = new ArrayList<Validator>();
        for (ValidatorDefinition validatorDefn : getValue(VALIDATORS))
        {
            validators.add(validatorDefn.getValidator());
        }
        return validators;
    }

    /**
     * Forget the validators created, so they are created anew on next use.
     */
    public void resetFieldValidators()
    {
        for (ValidatorDefinition validatorDefn : getValue(VALIDATORS))
        {
            validatorDefn.reset();
        }
    }

    public Attribute getCurrencyAttribute()
    {
        return getValue(CURRENCY_ATTRIBUTE);
    }

    public Attribute getCurrencyDateAttribute()
    {
        return getValue(CURRENCY_DATE_ATTRIBUTE);
    }

    /**
     * Is this an amount in a currency (an attribute naming its currency attribute)?
     */
    public boolean isCurrencyValue()
    {
        // Both conditions are needed: a currency attribute on a non-numeric attribute does not
        // make it an amount.
        return isSet(CURRENCY_ATTRIBUTE) && isNumeric();
    }

    /**
     * Is this a boolean: of type Boolean, or constrained to codes of which one is marked as the true
     * value?
     */
    public boolean isBoolean()
    {
        // Uses resolveType rather than getType, so for a single-valued attribute the declared
        // class is tested; a collection skips this test but can still qualify through its
        // constrained values.
        if (!isCollection() && resolveType() == SimpleType.BOOLEAN)
        {
            return true;
        }
        for (ConstrainedValue cv : getValue(CONSTRAINED_VALUES))
        {
            if (cv.isTrueValue())
            {
                return true;
            }
        }
        return false;
    }

    public boolean isDate()
    {
        Type type = getType();
        // Entity types are never dates; only a simple type can report a date.
        return (type instanceof SimpleType) && ((SimpleType) type).isDate();
    }

    public boolean isNumeric()
    {
        return getType().isNumeric();
    }

    public RelationshipType getRelationshipType()
    {
        String type = getValue(RELATIONSHIP_TYPE);
        // Parsed like role, with DEFAULT when unset.
        return (type == null) ? RelationshipType.DEFAULT : RelationshipType.valueOf(type.trim().toUpperCase());
    }

    /**
     * The relationship type of an attribute (of the last attribute of a chain).
     */
    public static RelationshipType getEffectiveRelationshipType(Attribute attribute)
    {
        if (attribute instanceof AttributeChain)
        {
            // The chain is unwrapped first, so a chain whose last part is a proxy is unwrapped
            // twice and still reaches the definition.
            attribute = ((AttributeChain) attribute).getLastAttribute();
        }
        if (attribute instanceof AttributeProxy)
        {
            attribute = ((AttributeProxy) attribute).getRealAttribute();
        }
        if (attribute instanceof AttributeDefinition)
        {
            return ((AttributeDefinition) attribute).getRelationshipType();
        }
        // Any other kind of attribute gets DEFAULT.
        return RelationshipType.DEFAULT;
    }

    /**
     * Are the entities of this collection deleted along with the owner? Privately owned ones
     * always are.
     */
    public boolean shouldCascadeRemove()
    {
        return getBoolean(CASCADE_REMOVE) || getRelationshipType() == RelationshipType.PRIVATELY_OWNED;
    }

    /**
     * Are entities removed from this collection deleted?
     */
    public boolean shouldDeleteOrphans()
    {
        return getBoolean(DELETE_ORPHANS);
    }

    public Object toValue(String stringValue)
    {
        if (isCollection())
        {
            // A collection converts the string with its element entity, so the value is one
            // element, not the set.
            return getElementType().toValue(stringValue);
        }
        return getType().toValue(stringValue);
    }

    @SuppressWarnings("rawtypes")
    public Field createField()
    {
        // Constrained non-booleans default to a list box; booleans keep TEXT_FIELD, which
        // createField(FieldType) shows as a check box.
        if (isConstrained() && !isBoolean())
        {
            return createField(FieldType.LIST_BOX);
        }
        return createField(FieldType.TEXT_FIELD);
    }

    /**
     * A form field for editing this attribute: a check/radio field for booleans, a text field,
     * list box or radio buttons (with the constrained values as items) for strings, a number or
     * date field, or an entity field for references.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Field createField(FieldType fieldType)
    {
        Field<?> field;
        Type type = getType();
        if (isCollection())
        {
            // Branch order matters: collections and references come before booleans, booleans
            // before constrained values, so a code list with a true value becomes a BooleanField
            // rather than a select. In every branch, only RADIO_BUTTONS changes the editor; any
            // other fieldType gives that branch's default.
            field = new EntityMultiSelectField<Entity>(getElementType(), getLabel());
        }
        else if (type instanceof EntityDefinition)
        {
            field = new EntityField<Entity>((EntityDefinition) type, getLabel(), isRequired(),
                (fieldType == FieldType.RADIO_BUTTONS) ? EntityField.EditorType.RADIO_BUTTONS : EntityField.EditorType.LIST_BOX);
        }
        else if (isBoolean())
        {
            field = new BooleanField(getLabel(), (fieldType == FieldType.RADIO_BUTTONS) ? BooleanField.EditorType.RADIO_BUTTONS : BooleanField.EditorType.CHECK_BOX);
        }
        else if (isDate())
        {
            field = new DateField(getLabel(), isRequired());
        }
        else if (isConstrained() && type != SimpleType.STRING)
        {
            // a number chosen among the constrained values, shown by their display texts
            SingleSelectField<Object> select = new SingleSelectField<Object>(getLabel(), isRequired(),
                (fieldType == FieldType.RADIO_BUTTONS) ? SingleSelectField.EditorType.RADIO_BUTTONS : SingleSelectField.EditorType.LIST_BOX);
            for (ConstrainedValue cv : getConstrainedValues())
            {
                // Codes are converted with toValue, so items hold values of the attribute's type
                // rather than strings.
                select.addItem(toValue(cv.getCode()), cv.getDisplay());
            }
            field = select;
        }
        else if (type == SimpleType.INTEGER)
        {
            field = new IntegerField(getLabel(), isRequired());
        }
        else if (type instanceof SimpleType && ((SimpleType) type).isNumeric())
        {
            field = new SimpleNumberField((SimpleType) type, getLabel(), isRequired());
        }
        else
        {
            StringField.EditorType editorType = StringField.EditorType.TEXT_BOX;
            if (isConstrained())
            {
                editorType = (fieldType == FieldType.RADIO_BUTTONS) ? StringField.EditorType.RADIO_BUTTONS : StringField.EditorType.LIST_BOX;
            }
            // Strings keep their codes as item values, and the text-box editor is used only when
            // there are no constrained values.
            StringField stringField = new StringField(getLabel(), isRequired(), getLength(), editorType);
            for (ConstrainedValue cv : getConstrainedValues())
            {
                stringField.addItem(cv.getCode(), cv.getDisplay());
            }
            field = stringField;
        }

        // Each branch builds its field with the label only; name, description and placeholder are
        // applied here, the last two only when set.
        field.setName(getName());
        if (getDescription() != null)
        {
            field.setDescription(getDescription());
        }
        if (getPlaceholder() != null)
        {
            field.setPlaceholder(getPlaceholder());
        }
        return field;
    }

    /**
     * A field for a number of another type than Integer (Long, BigDecimal, ...).
     */
    private static final class SimpleNumberField extends NumberField<Number>
    {
        private static final long serialVersionUID = 1L;

        private SimpleType _type;

        private SimpleNumberField(SimpleType type, Object label, boolean required)
        {
            super(label, required, NumberField.EditorType.TEXT_BOX);
            _type = type;
        }

        @Override
        protected Number parse(String text)
        {
            // Parsing and converting both go through the attribute's type, so values come out as
            // that exact Number class, e.g. a Long rather than some other Number.
            return (Number) _type.toValue(text);
        }

        @Override
        protected Number convert(Number n)
        {
            return (Number) _type.toValue(n);
        }
    }

    private static int toInt(String text)
    {
        if (text == null || text.trim().length() == 0)
        {
            return 0;
        }
        // Blank or unset gives 0; text that is not a whole number makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(text.trim());
    }

    /**
     * An attribute of an entity known to the metadata manager is serialized as a proxy that finds
     * it again by name.
     */
    private Object writeReplace()
    {
        EntityDefinition entityDefn = getDeclaredBy();
        if (entityDefn != null && entityDefn.getClassName() != null)
        {
            try
            {
                // The manager lookup only checks that the declaring type is known; any failure
                // falls through to serializing this definition.
                MetadataManager.getInstance().getType(entityDefn.getClassName());
                // The proxy carries just the entity class name and attribute name, so the
                // receiving side resolves the attribute from its own metadata.
                return new AttributeProxy(entityDefn.getClassName(), getName());
            }
            catch (Throwable t)
            {
                // not known to the manager: serialize the definition itself
            }
        }
        return this;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
