package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.util.HasKey;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.db.doc.Where.Operator;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectOrientedQuery;
import com.ibm.tenx.db.metadata.validator.Validator;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.table.TableRow;

import java.text.Format;
import java.util.Collection;
import java.util.List;

/**
 * An attribute of an entity (AttributeDefinition), or a path of attributes through related
 * entities (AttributeChain, made with append). The is... methods build the Expressions queries
 * are filtered with, e.g. Server.NAME.isEqualTo("x").and(Server.TYPE.isIn(types)). An attribute can
 * be a table row (key = name, values = its properties).
 */
public interface Attribute extends HasNamedValues, HasKey, TableRow
{
    /**
     * The name (a dotted path for a chain).
     */
    public String getName();

    /**
     * @param returnFieldName true for the name of the Java field (JPA path), "_" + name per element
     */
    public String getName(boolean returnFieldName);

    /**
     * The elements of a path: for a plain attribute just itself. With returnAttributeChains the
     * i-th element is the chain of the first i+1 attributes.
     */
    public List<Attribute> getAttributes(boolean returnAttributeChains);

    public String getLabel();

    public String getColumnLabel();

    public String getDescription();

    public String getNullText();

    public String getPlaceholder();

    public Type getType();

    /**
     * The entity type of the elements of a collection attribute, else null.
     */
    public EntityDefinition getElementType();

    public EntityDefinition getDeclaredBy();

    /**
     * The attribute on the other side of a relationship, or null.
     */
    public Attribute getInverse();

    public boolean isCollection();

    public String getMapping();

    public MappingType getMappingType();

    public int getLength();

    public boolean isRequired();

    public boolean isPartOfKey();

    public AttributeRole getRole();

    public boolean isCaseSensitive();

    public boolean isSearchable();

    public boolean isSortable();

    public boolean isDerived();

    public Object getDefault();

    public FormatType getFormatType();

    public Format getFormat();

    public List<ConstrainedValue> getConstrainedValues();

    public boolean isConstrained();

    public List<Validator> getValidators();

    public Attribute getCurrencyAttribute();

    public Attribute getCurrencyDateAttribute();

    public boolean isCurrencyValue();

    public boolean isBoolean();

    public boolean isDate();

    public boolean isNumeric();

    /**
     * Convert text to a value of this attribute's type.
     */
    public Object toValue(String stringValue);

    @SuppressWarnings("rawtypes")
    public Field createField();

    @SuppressWarnings("rawtypes")
    public Field createField(FieldType fieldType);

    /**
     * The path from this attribute on to an attribute of its (element) type.
     */
    default Attribute append(Attribute attribute)
    {
        // Longer paths come from chaining calls: a.append(b).append(c).
        return new AttributeChain(this, attribute);
    }

    default Expression isEqualTo(Object value)
    {
        // Compares the value as given; use isEqualToIgnoreCase for case-insensitive text.
        return new Expression(this, Operator.EQUAL_TO, value);
    }

    default Expression isEqualToIgnoreCase(String value)
    {
        return new Expression(this, Operator.EQUAL_TO_IGNORE_CASE, value);
    }

    default Expression isNotEqualTo(Object value)
    {
        return new Expression(this, Operator.NOT_EQUAL_TO, value);
    }

    default Expression isNull()
    {
        // The NULL operator takes no operand, which is why the value is null.
        return new Expression(this, Operator.NULL, null);
    }

    default Expression isNotNull()
    {
        return new Expression(this, Operator.NOT_NULL, null);
    }

    default Expression isTrue()
    {
        // Compares with Boolean.TRUE using EQUAL_TO; there is no separate boolean operator.
        return new Expression(this, Operator.EQUAL_TO, Boolean.TRUE);
    }

    default Expression isFalse()
    {
        return new Expression(this, Operator.EQUAL_TO, Boolean.FALSE);
    }

    default Expression isGreaterThan(Object value)
    {
        return new Expression(this, Operator.GREATER_THAN, value);
    }

    default Expression isGreaterThanOrEqualTo(Object value)
    {
        return new Expression(this, Operator.GREATER_THAN_OR_EQUAL_TO, value);
    }

    default Expression isLessThan(Object value)
    {
        return new Expression(this, Operator.LESS_THAN, value);
    }

    default Expression isLessThanOrEqualTo(Object value)
    {
        return new Expression(this, Operator.LESS_THAN_OR_EQUAL_TO, value);
    }

    /**
     * From and to, both included.
     */
    default Expression between(Object from, Object to)
    {
        // Built from two comparisons joined by and, so between(1, 5) matches both 1 and 5.
        return isGreaterThanOrEqualTo(from).and(isLessThanOrEqualTo(to));
    }

    default Expression isIn(Collection<?> values)
    {
        // The collection is passed into the expression as it is.
        return new Expression(this, Operator.IN, values);
    }

    /**
     * In the values a sub-query selects.
     */
    default Expression isIn(ObjectOrientedQuery<?> subQuery)
    {
        // Uses the same IN operator as the collection form; the sub-query takes the place of the
        // list of values.
        return new Expression(this, Operator.IN, subQuery);
    }

    default Expression isNotIn(Collection<?> values)
    {
        // Opposite of isIn; same collection argument.
        return new Expression(this, Operator.NOT_IN, values);
    }

    /**
     * Contains the text (with the query's escaping of percent signs off, the text is a LIKE
     * pattern).
     */
    default Expression isLike(String text)
    {
        // Matches the text anywhere in the value: "ab" matches "xaby". This is not a prefix or
        // exact match.
        return new Expression(this, Operator.CONTAINS, text);
    }

    default Expression isLikeIgnoreCase(String text)
    {
        return new Expression(this, Operator.CONTAINS_IGNORE_CASE, text);
    }

    default Expression startsWithIgnoreCase(String text)
    {
        // Case-insensitive prefix match: "ab" matches "Abc" but not "cab".
        return new Expression(this, Operator.STARTS_WITH_IGNORE_CASE, text);
    }

    /**
     * For a collection (or a path through one): any element is equal to the value.
     */
    default Expression anyAreEqualTo(Object value)
    {
        // Use this for collection attributes; isEqualTo compares the attribute itself rather than
        // its elements.
        return new Expression(this, Operator.ANY_ARE_EQUAL_TO, value);
    }

    /**
     * For a collection (or a path through one): any element is in the values.
     */
    default Expression anyAreIn(Collection<?> values)
    {
        // Matches when at least one element is among the values.
        return new Expression(this, Operator.ANY_ARE_IN, values);
    }
}
