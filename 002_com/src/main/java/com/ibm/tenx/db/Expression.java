/*
 * Represents a condition tree over entity attributes and does three things with it: evaluates it
 * in memory against an entity, converts it to and from an XML element, and reports the attribute
 * values it pins with EQUAL_TO. The constructor normalizes the right side once (enum codes, and
 * numbers as text for string attributes), so evaluate, toXML and the named-value lookups all see
 * the same stored value. AND, OR and NOT nodes recurse into child Expressions. Any other relation
 * is a leaf whose left side must be an Attribute for evaluate and toXML. parseExpression reverses
 * toXML, turning text back into typed values through the entity definition.
 */
package com.ibm.tenx.db;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.db.doc.Where.Operator;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataRepository;
import com.ibm.tenx.db.metadata.SimpleType;
import com.ibm.tenx.ui.action.EnablementExpression;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A condition on entities: "left relation right". For AND and OR both sides are Expressions, for
 * NOT the left one; otherwise the left side is an Attribute (or a sub-query) and the right side a
 * value, a collection of values, an entity, a RuntimeParameter or a sub-query. The relations are
 * those of com.ibm.saas.db.doc.Where.Operator. Expressions are run in the database by queries and
 * evaluated in memory by matches.
 * <p>
 * In XML (queries, preconditions, states): &lt;expression relation="AND"&gt; with two child
 * expressions, relation="NOT" with one; &lt;expression attribute="a.b" relation="EQUAL_TO"
 * value="x"/&gt;, several values as &lt;value&gt; children, a runtime parameter as value="${CURRENT_USER}".
 */
public class Expression implements HasNamedValues, EnablementExpression
{
    /**
     * Used both when writing elements and when picking child expressions during parsing, where it
     * is matched case-insensitively.
     */
    public static final String ELEMENT_NAME = "expression";

    /**
     * Either an Attribute or, for AND, OR and NOT, a nested Expression; the casts in includesOr,
     * evaluate, collectNamedValues and toXML rely on the latter for those relations.
     */
    private final Object _left;
    private final Operator _relation;
    /**
     * Already normalized by the constructor; null for NOT and for a leaf parsed without any value.
     */
    private final Object _right;

    public Expression(Object left, Operator relation, Object right)
    {
        // Checked up front because every method switches on the relation and would otherwise fail
        // later.
        if (relation == null)
        {
            throw new NullPointerException("No relation specified!");
        }
        _left = left;
        _relation = relation;
        // Codes are taken first so that an enum whose getCode() returns, say, the Integer 3 still
        // becomes "3" when compared with a STRING attribute.
        Object value = toCode(right);
        // Only leaves on string attributes are converted; AND, OR and NOT nodes have Expression
        // lefts and are left alone.
        if (left instanceof Attribute && ((Attribute)left).getType() == SimpleType.STRING)
        {
            value = numbersAsText(value);
        }
        _right = value;
    }

    /**
     * A number (or numbers) compared with a text attribute stands for its text.
     */
    private static Object numbersAsText(Object value)
    {
        // Example: 42 becomes "42", and [1, "a"] becomes ["1", "a"]; only one level of a
        // collection is converted.
        if (value instanceof Number)
        {
            return value.toString();
        }
        if (value instanceof Collection<?>)
        {
            // A new list is built, so the caller's collection is not modified.
            List<Object> values = new ArrayList<Object>();
            for (Object element : (Collection<?>)value)
            {
                values.add(element instanceof Number ? element.toString() : element);
            }
            return values;
        }
        return value;
    }

    /**
     * A constrained value's enum (one with getCode(), as the generated entities declare) stands for
     * its code, which is what the attribute holds.
     */
    private static Object toCode(Object value)
    {
        // Recurses element by element, so enums inside nested collections are converted too, and
        // every collection comes back as a new ArrayList.
        if (value instanceof Collection<?>)
        {
            List<Object> values = new ArrayList<Object>();
            for (Object element : (Collection<?>)value)
            {
                values.add(toCode(element));
            }
            return values;
        }
        if (value instanceof Enum<?>)
        {
            try
            {
                // Calls a public getCode() reflectively; an enum without one throws
                // NoSuchMethodException, which is caught so the enum itself is kept.
                return value.getClass().getMethod("getCode").invoke(value);
            }
            catch (ReflectiveOperationException e)
            {
                // a plain enum is compared by its name
            }
        }
        // A kept enum is later compared with a value of another class by its StringUtil.toString
        // text in isEqual.
        return value;
    }

    public Object getLeft()
    {
        return _left;
    }

    public Operator getRelation()
    {
        return _relation;
    }

    public Object getRight()
    {
        return _right;
    }

    /**
     * Both; a null side is left out (and(null, e) is e).
     */
    public static Expression and(Expression expr1, Expression expr2)
    {
        // Nulls let callers build conditions step by step; and(null, null) is null.
        if (expr1 == null)
        {
            return expr2;
        }
        if (expr2 == null)
        {
            return expr1;
        }
        return new Expression(expr1, Operator.AND, expr2);
    }

    /**
     * Either; a null side is left out (or(null, e) is e).
     */
    public static Expression or(Expression expr1, Expression expr2)
    {
        if (expr1 == null)
        {
            return expr2;
        }
        if (expr2 == null)
        {
            return expr1;
        }
        return new Expression(expr1, Operator.OR, expr2);
    }

    /**
     * Never returns null, because this is one side and is non-null.
     */
    public Expression and(Expression expr)
    {
        return and(this, expr);
    }

    public Expression or(Expression expr)
    {
        return or(this, expr);
    }

    /**
     * Does the expression contain an OR anywhere?
     */
    public boolean includesOr()
    {
        // Recurses only through AND and NOT, since an OR node answers true at once and a leaf has
        // no nested expressions.
        switch (_relation)
        {
        case OR:
            return true;
        case AND:
            return ((Expression) _left).includesOr() || ((Expression) _right).includesOr();
        case NOT:
            return ((Expression) _left).includesOr();
        default:
            return false;
        }
    }

    /**
     * Does the entity match this expression?
     */
    public boolean matches(Entity entity)
    {
        return evaluate(entity);
    }

    /**
     * Evaluate this expression for the entity, in memory.
     */
    public boolean evaluate(Entity entity)
    {
        // The logical nodes short-circuit like && and ||, so a right side that would run a
        // sub-query is skipped when the left side already decides the result.
        switch (_relation)
        {
        case AND:
            return ((Expression) _left).evaluate(entity) && ((Expression) _right).evaluate(entity);
        case OR:
            return ((Expression) _left).evaluate(entity) || ((Expression) _right).evaluate(entity);
        case NOT:
            return !((Expression) _left).evaluate(entity);
        default:
            break;
        }

        // A leaf whose left side is a sub-query can only be run in the database.
        if (!(_left instanceof Attribute))
        {
            throw new BaseRuntimeException("Can't evaluate in memory: " + this);
        }
        Attribute attribute = (Attribute) _left;
        // A path attribute can yield a Collection here; the loop further down handles that case.
        Object actual = entity.getValue(attribute.getName());
        // Runtime parameters are resolved on every call, so their current value is used.
        Object expected = resolve(_right);
        if (expected instanceof ObjectOrientedQuery)
        {
            // A sub-query on the right is run, and its list of values then serves as the
            // candidates for IN and similar relations.
            expected = ((ObjectOrientedQuery<?>) expected).executeValues();
        }

        switch (_relation)
        {
        case NULL:
            return isEmpty(actual);
        case NOT_NULL:
            return !isEmpty(actual);
        // The ANY_ relations treat the actual value as a collection (null as empty, so the result
        // is false; a single value as one element), and compare case-sensitively whatever the
        // attribute says. Example: ["a", "B"] against "b" is false.
        case ANY_ARE_EQUAL_TO:
        case ANY_MATCH:
            for (Object element : toCollection(actual))
            {
                if (isEqual(element, expected, true))
                {
                    return true;
                }
            }
            return false;
        case ANY_ARE_IN:
            for (Object element : toCollection(actual))
            {
                if (isIn(element, expected))
                {
                    return true;
                }
            }
            return false;
        case ANY_ARE_GREATER_THAN:
            for (Object element : toCollection(actual))
            {
                if (compare(element, expected) > 0)
                {
                    return true;
                }
            }
            return false;
        case ANY_ARE_LESS_THAN:
            for (Object element : toCollection(actual))
            {
                // Null elements are skipped because compare ranks null below everything, which
                // would otherwise make them count as less.
                if (element != null && compare(element, expected) < 0)
                {
                    return true;
                }
            }
            return false;
        default:
            break;
        }

        // For the remaining relations, a collection-valued path matches if any one element does.
        // Example: [1, 2] NOT_EQUAL_TO 1 is true because 2 differs. An empty collection is false
        // for every relation, including NOT_IN.
        if (actual instanceof Collection)
        {
            // a path through a collection: one of the values has to match
            for (Object element : (Collection<?>) actual)
            {
                if (evaluate(attribute, element, expected))
                {
                    return true;
                }
            }
            return false;
        }
        return evaluate(attribute, actual, expected);
    }

    private boolean evaluate(Attribute attribute, Object actual, Object expected)
    {
        // Sensitivity comes from the attribute only for the plain variants; the _IGNORE_CASE ones
        // force false, and IN and NOT_IN always compare case-sensitively.
        boolean caseSensitive = attribute.isCaseSensitive();
        switch (_relation)
        {
        case EQUAL_TO:
            return isEqual(actual, expected, caseSensitive);
        case EQUAL_TO_IGNORE_CASE:
            return isEqual(actual, expected, false);
        case NOT_EQUAL_TO:
            return !isEqual(actual, expected, caseSensitive);
        case NOT_EQUAL_TO_IGNORE_CASE:
            return !isEqual(actual, expected, false);
        case GREATER_THAN:
            // A null actual value fails every ordering comparison, while a null expected value
            // makes compare return 1, so x > null holds.
            return actual != null && compare(actual, expected) > 0;
        case GREATER_THAN_OR_EQUAL_TO:
            return actual != null && compare(actual, expected) >= 0;
        case LESS_THAN:
            return actual != null && compare(actual, expected) < 0;
        case LESS_THAN_OR_EQUAL_TO:
            return actual != null && compare(actual, expected) <= 0;
        case IN:
            return isIn(actual, expected);
        case NOT_IN:
            return !isIn(actual, expected);
        case CONTAINS:
            // text maps null to "", so CONTAINS with a null expected value is true for any actual
            // value. The insensitive forms upper-case both sides before testing.
            return text(actual, caseSensitive).contains(text(expected, caseSensitive));
        case CONTAINS_IGNORE_CASE:
            return text(actual, false).contains(text(expected, false));
        case DOES_NOT_CONTAIN:
            return !text(actual, caseSensitive).contains(text(expected, caseSensitive));
        case DOES_NOT_CONTAIN_IGNORE_CASE:
            return !text(actual, false).contains(text(expected, false));
        case STARTS_WITH:
            return text(actual, caseSensitive).startsWith(text(expected, caseSensitive));
        case STARTS_WITH_IGNORE_CASE:
            return text(actual, false).startsWith(text(expected, false));
        case ENDS_WITH:
            return text(actual, caseSensitive).endsWith(text(expected, caseSensitive));
        case ENDS_WITH_IGNORE_CASE:
            return text(actual, false).endsWith(text(expected, false));
        default:
            // NULL, NOT_NULL and the ANY_ relations were handled before this method is called;
            // anything else unlisted cannot be evaluated in memory.
            throw new BaseRuntimeException("Don't know how to evaluate " + _relation + " in memory!");
        }
    }

    private static Object resolve(Object value)
    {
        if (value instanceof RuntimeParameter)
        {
            return ((RuntimeParameter<?>) value).resolve();
        }
        return value;
    }

    private static boolean isEmpty(Object value)
    {
        // An empty collection counts as null, so NULL on a to-many path with no elements is true.
        return value == null || (value instanceof Collection && ((Collection<?>) value).isEmpty());
    }

    private static Collection<?> toCollection(Object value)
    {
        // Lets the ANY_ loops and isIn treat a null, a single value and a collection uniformly.
        if (value == null)
        {
            return Collections.emptyList();
        }
        if (value instanceof Collection)
        {
            return (Collection<?>) value;
        }
        return Collections.singletonList(value);
    }

    private static boolean isIn(Object actual, Object expected)
    {
        // Each candidate is resolved separately, so a list can mix literals and runtime
        // parameters.
        for (Object candidate : toCollection(expected))
        {
            if (isEqual(actual, resolve(candidate), true))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Equal, with entities compared with their keys, numbers by value and enums by name (or
     * code).
     */
    private static boolean isEqual(Object actual, Object expected, boolean caseSensitive)
    {
        // Null equals only null.
        if (actual == null || expected == null)
        {
            return actual == null && expected == null;
        }
        // An entity compared with a non-entity is replaced by its identity, so an entity matches
        // its own key; two entities keep their objects.
        if (actual instanceof Entity && !(expected instanceof Entity))
        {
            actual = ((Entity) actual).getIdentity();
        }
        if (expected instanceof Entity && !(actual instanceof Entity))
        {
            expected = ((Entity) expected).getIdentity();
        }
        if (actual instanceof Number && expected instanceof Number)
        {
            // Going through BigDecimal makes Integer 1, Long 1 and Double 1.0 equal, since
            // compareTo ignores scale ("1" versus "1.0" gives 0).
            return new BigDecimal(actual.toString()).compareTo(new BigDecimal(expected.toString())) == 0;
        }
        if (actual instanceof Date && expected instanceof Date)
        {
            // Any two Dates, including subclasses, are equal when their millisecond times are
            // equal.
            return ((Date) actual).getTime() == ((Date) expected).getTime();
        }
        // Strings are excluded here so that they reach the text comparison below, where the
        // case-sensitivity flag applies.
        if (actual.getClass() == expected.getClass() && !(actual instanceof String))
        {
            return ObjectUtil.equals(actual, expected);
        }
        // Values of different classes fall back to comparing their StringUtil.toString texts.
        String s1 = StringUtil.toString(actual);
        String s2 = StringUtil.toString(expected);
        return caseSensitive ? s1.equals(s2) : s1.equalsIgnoreCase(s2);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static int compare(Object actual, Object expected)
    {
        if (actual == null || expected == null)
        {
            // Null sorts below any value, and two nulls are equal; this is why null elements are
            // filtered before less-than tests.
            return (actual == null) ? ((expected == null) ? 0 : -1) : 1;
        }
        if (actual instanceof Number && expected instanceof Number)
        {
            // Example: Integer 10 against Long 9 gives 1, whatever the boxed types are.
            return new BigDecimal(actual.toString()).compareTo(new BigDecimal(expected.toString()));
        }
        if (actual instanceof Date && expected instanceof Date)
        {
            return Long.compare(((Date) actual).getTime(), ((Date) expected).getTime());
        }
        // The natural order is used only when expected is an instance of actual's class; other
        // pairs are compared lexicographically as text.
        if (actual instanceof Comparable && actual.getClass().isInstance(expected))
        {
            return ((Comparable) actual).compareTo(expected);
        }
        return StringUtil.toString(actual).compareTo(StringUtil.toString(expected));
    }

    private static String text(Object value, boolean caseSensitive)
    {
        String text = (value == null) ? "" : StringUtil.toString(value);
        // Upper-casing both sides is what makes contains, startsWith and endsWith
        // case-insensitive.
        return caseSensitive ? text : text.toUpperCase();
    }

    /**
     * The attributes this expression requires to equal a value (the EQUAL_TO comparisons joined
     * with AND), by name.
     */
    public Set<String> nameSet()
    {
        // Only the top-level AND chain is searched, so OR and NOT subtrees contribute nothing.
        // Example: a=1 and (b=2 or c=3) gives {a}.
        return getNamedValues().keySet();
    }

    public Object getValue(String name)
    {
        // Rebuilds the map on each call; null means the name is absent or is pinned to null.
        return getNamedValues().get(name);
    }

    private Map<String, Object> getNamedValues()
    {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        // The LinkedHashMap keeps left-to-right order; if an attribute repeats, the later value
        // wins, so a=1 and a=2 maps a to 2.
        collectNamedValues(values);
        return values;
    }

    private void collectNamedValues(Map<String, Object> values)
    {
        if (_relation == Operator.AND)
        {
            ((Expression) _left).collectNamedValues(values);
            ((Expression) _right).collectNamedValues(values);
        }
        else if (_relation == Operator.EQUAL_TO && _left instanceof Attribute)
        {
            // Stores the normalized right side as is, so a runtime parameter comes back
            // unresolved.
            values.put(((Attribute) _left).getName(), _right);
        }
    }

    /**
     * The XML form (see the class comment).
     */
    public Element toXML()
    {
        Element e = new Element(ELEMENT_NAME);
        // The enum name is written, and parseExpression trims and upper-cases it, so the name
        // round-trips.
        e.setAttribute("relation", _relation.name());
        switch (_relation)
        {
        case AND:
        case OR:
            e.addChild(((Expression) _left).toXML());
            e.addChild(((Expression) _right).toXML());
            return e;
        case NOT:
            e.addChild(((Expression) _left).toXML());
            return e;
        default:
            break;
        }

        // Leaves with a sub-query on the left cannot be written.
        if (!(_left instanceof Attribute))
        {
            throw new BaseRuntimeException("Only expressions on attributes have an XML form: " + this);
        }
        e.setAttribute("attribute", ((Attribute) _left).getName());
        // A collection becomes value children, a single value becomes the value attribute, and
        // null writes neither, so parsing yields null again.
        if (_right instanceof Collection)
        {
            for (Object value : (Collection<?>) _right)
            {
                e.addChild("value", toText(value));
            }
        }
        else if (_right != null)
        {
            e.setAttribute("value", toText(_right));
        }
        return e;
    }

    private static String toText(Object value)
    {
        // Each form is chosen to match toValue: the identity text for parseIdentity, the parameter
        // string for runtime-parameter detection, and digit-only milliseconds for the date check.
        if (value instanceof Entity)
        {
            return StringUtil.toString(((Entity) value).getIdentity());
        }
        if (value instanceof RuntimeParameter)
        {
            return ((RuntimeParameter<?>) value).toParameterString();
        }
        if (value instanceof Date)
        {
            return Long.toString(((Date) value).getTime());
        }
        return StringUtil.toString(value);
    }

    /**
     * Read an expression from its XML text (as toXML().toXML() writes it).
     */
    public static Expression parseExpression(EntityDefinition entityDefn, String xml)
    {
        try
        {
            // The document root is parsed as the expression element.
            return parseExpression(entityDefn, new XMLDocument(xml).getRoot());
        }
        catch (InvalidXMLException e)
        {
            // Malformed XML is rethrown unchecked, with the text included.
            throw new BaseRuntimeException("Invalid expression: " + xml, e);
        }
    }

    /**
     * Read an expression on attributes of the entity from its XML element.
     */
    public static Expression parseExpression(EntityDefinition entityDefn, Element e)
    {
        String relationName = e.getAttributeValue("relation");
        if (relationName == null)
        {
            throw new BaseRuntimeException("Expression without a relation: " + e.toXML());
        }
        // valueOf throws IllegalArgumentException for an unknown name; spacing and case in the XML
        // are tolerated.
        Operator relation = Operator.valueOf(relationName.trim().toUpperCase());
        List<Element> children = new ArrayList<Element>();
        // Only expression children count, so value children never affect the arity checks for AND,
        // OR and NOT.
        for (Element child : e.getChildren())
        {
            if (child.getName().equalsIgnoreCase(ELEMENT_NAME))
            {
                children.add(child);
            }
        }

        switch (relation)
        {
        case AND:
        case OR:
            if (children.size() != 2)
            {
                throw new BaseRuntimeException(relation + " needs two expressions: " + e.toXML());
            }
            return new Expression(parseExpression(entityDefn, children.get(0)), relation, parseExpression(entityDefn, children.get(1)));
        case NOT:
            if (children.size() != 1)
            {
                throw new BaseRuntimeException("NOT needs one expression: " + e.toXML());
            }
            // NOT keeps its only operand on the left, with null on the right, as toXML and
            // evaluate expect.
            return new Expression(parseExpression(entityDefn, children.get(0)), relation, null);
        default:
            break;
        }

        Attribute attribute = entityDefn.getAttribute(e.getAttributeValue("attribute"));
        Object value = null;
        // The value attribute takes precedence over value children; with neither, the value stays
        // null, which suits NULL and NOT_NULL.
        if (e.hasAttribute("value"))
        {
            value = toValue(entityDefn, attribute, e.getAttributeValue("value"));
        }
        else if (e.hasChild("value"))
        {
            List<Object> values = new ArrayList<Object>();
            for (Element child : e.getChildren())
            {
                if (child.getName().equalsIgnoreCase("value"))
                {
                    values.add(toValue(entityDefn, attribute, child.getText()));
                }
            }
            // Even a single value child yields a list, so IN reads the same whether it has one
            // candidate or several.
            value = values;
        }
        // The constructor normalizes the parsed value again, just as it does for values built in
        // code.
        return new Expression(attribute, relation, value);
    }

    private static Object toValue(EntityDefinition entityDefn, Attribute attribute, String text)
    {
        MetadataRepository repository = entityDefn.getRepository();
        // Parameter text is checked before any typed parsing, so it is never converted as a
        // literal.
        if (RuntimeParameter.isRuntimeParameter(repository, text))
        {
            return RuntimeParameter.parseParameter(repository, text);
        }
        // A to-many attribute uses its element type and a to-one attribute its entity type; either
        // way the text is parsed as an identity, the form toText writes.
        EntityDefinition target = attribute.isCollection() ? attribute.getElementType() : null;
        if (target == null && attribute.getType() instanceof EntityDefinition)
        {
            target = (EntityDefinition) attribute.getType();
        }
        if (target != null)
        {
            // entities are compared with their keys
            return target.parseIdentity(text);
        }
        // Integer text on a date attribute is read as epoch milliseconds, which is what toText
        // writes. For example, "-1000" qualifies, while other date text goes through
        // attribute.toValue.
        if (attribute.isDate() && text.matches("-?\\d+"))
        {
            return attribute.getType().toValue(Long.valueOf(text));
        }
        return attribute.toValue(text);
    }

    @Override
    public String toString()
    {
        switch (_relation)
        {
        case AND:
        case OR:
            return "(" + _left + " " + _relation.name().toLowerCase() + " " + _right + ")";
        case NOT:
            return "not (" + _left + ")";
        case NULL:
        case NOT_NULL:
            // Relation names are turned into words, so NOT_NULL prints as "not null" and
            // GREATER_THAN_OR_EQUAL_TO as "greater than or equal to".
            return _left + " " + _relation.name().toLowerCase().replace('_', ' ');
        default:
            return _left + " " + _relation.name().toLowerCase().replace('_', ' ') + " " + _right;
        }
    }
}
