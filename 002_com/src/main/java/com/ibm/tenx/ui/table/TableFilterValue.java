/*
 * Tests one row in memory against a single column condition. matches reads the row's value under
 * the column name and checks a DateRange value first, whatever the operator. Otherwise it switches
 * on the operator and calls static helpers that share one set of rules. Numbers compare as
 * doubles, and a String on either side makes the comparison textual. Lists are checked element by
 * element. An operator the switch does not handle throws, and toString returns the display text
 * given to the constructor.
 */
package com.ibm.tenx.ui.table;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.db.doc.Where;

import java.util.Collection;
import java.util.Date;

/**
 * One filter condition on a table column: column name, operator and value, with the text shown
 * for it in the filter bar.
 */
public class TableFilterValue extends AdvancedTableSearchCriteria
{
    private static final long serialVersionUID = 1L;

    /**
     * Key passed to row.getValue, so it must match the column's name.
     */
    private String _name;
    private Where.Operator _operator;
    /**
     * A DateRange, a Collection for IN and NOT_IN, or a single value.
     */
    private Object _value;
    private String _text;

    public TableFilterValue(String name, Where.Operator operator, Object value, String text)
    {
        _name = name;
        _operator = operator;
        _value = value;
        _text = text;
    }

    public String getName()
    {
        return _name;
    }

    @Override
    public Where.Operator getOperator()
    {
        return _operator;
    }

    public Object getValue()
    {
        return _value;
    }

    @Override
    public boolean matches(TableRow row)
    {
        Object rowValue = row.getValue(_name);

        // A date range value matches the dates within it, whatever the operator.
        if (_value instanceof DateRange)
        {
            // Both ends are inclusive and a null end is open, so a row date equal to either bound
            // matches. A row value that is not a Date never matches.
            DateRange range = (DateRange)_value;
            if (!(rowValue instanceof Date))
            {
                return false;
            }
            Date date = (Date)rowValue;
            return (range.getFrom() == null || !date.before(range.getFrom()))
                && (range.getTo() == null || !date.after(range.getTo()));
        }

        switch (_operator)
        {
            // Null, "" and an empty collection all count as empty.
            case NULL:
                return isEmpty(rowValue);
            case NOT_NULL:
                return !isEmpty(rowValue);
            case EQUAL_TO:
                return equal(rowValue, _value, false);
            // Negations of the helpers: a null row value with a non-null filter value passes
            // NOT_EQUAL_TO and DOES_NOT_CONTAIN.
            case NOT_EQUAL_TO:
                return !equal(rowValue, _value, false);
            case EQUAL_TO_IGNORE_CASE:
                return equal(rowValue, _value, true);
            case NOT_EQUAL_TO_IGNORE_CASE:
                return !equal(rowValue, _value, true);
            case CONTAINS:
                return contains(rowValue, _value, false);
            case CONTAINS_IGNORE_CASE:
                return contains(rowValue, _value, true);
            case DOES_NOT_CONTAIN:
                return !contains(rowValue, _value, false);
            case DOES_NOT_CONTAIN_IGNORE_CASE:
                return !contains(rowValue, _value, true);
            // A null filter value becomes "", so every non-null row value starts with it.
            case STARTS_WITH:
                return rowValue != null && text(rowValue, false).startsWith(text(_value, false));
            case STARTS_WITH_IGNORE_CASE:
                return rowValue != null && text(rowValue, true).startsWith(text(_value, true));
            case ENDS_WITH:
                return rowValue != null && text(rowValue, false).endsWith(text(_value, false));
            case ENDS_WITH_IGNORE_CASE:
                return rowValue != null && text(rowValue, true).endsWith(text(_value, true));
            // Example: a row value Integer 5 against a filter value Long 3 gives
            // Double.compare(5.0, 3.0) > 0, so it matches.
            case GREATER_THAN:
                return rowValue != null && compare(rowValue, _value) > 0;
            case GREATER_THAN_OR_EQUAL_TO:
                return rowValue != null && compare(rowValue, _value) >= 0;
            case LESS_THAN:
                return rowValue != null && compare(rowValue, _value) < 0;
            case LESS_THAN_OR_EQUAL_TO:
                return rowValue != null && compare(rowValue, _value) <= 0;
            case IN:
                return in(rowValue, _value);
            case NOT_IN:
                return !in(rowValue, _value);
            default:
                // Reached by any operator the cases above do not list.
                throw new BaseRuntimeException("Operator " + _operator.name() + " cannot filter a column");
        }
    }

    private static boolean isEmpty(Object value)
    {
        return value == null || "".equals(value) || (value instanceof Collection && ((Collection<?>)value).isEmpty());
    }

    /**
     * toLowerCase uses the default locale.
     */
    private static String text(Object value, boolean ignoreCase)
    {
        String s = value == null ? "" : value.toString();
        return ignoreCase ? s.toLowerCase() : s;
    }

    private static boolean equal(Object rowValue, Object value, boolean ignoreCase)
    {
        // Two nulls are equal, and a single null is never equal to anything.
        if (rowValue == null || value == null)
        {
            return rowValue == value;
        }
        if (rowValue instanceof Number && value instanceof Number)
        {
            return compare(rowValue, value) == 0;
        }
        // Example: the String "5" and the Integer 5 both become "5" and so are equal.
        if (rowValue instanceof String || value instanceof String)
        {
            return text(rowValue, ignoreCase).equals(text(value, ignoreCase));
        }
        return rowValue.equals(value);
    }

    private static boolean contains(Object rowValue, Object value, boolean ignoreCase)
    {
        // A collection matches only an element that is equal as a whole, not one that merely holds
        // the text.
        if (rowValue instanceof Collection)
        {
            for (Object element : (Collection<?>)rowValue)
            {
                if (equal(element, value, ignoreCase))
                {
                    return true;
                }
            }
            return false;
        }
        return rowValue != null && text(rowValue, ignoreCase).contains(text(value, ignoreCase));
    }

    private static boolean in(Object rowValue, Object value)
    {
        // Elements are compared case-sensitively, and a non-collection value acts like EQUAL_TO.
        if (value instanceof Collection)
        {
            for (Object element : (Collection<?>)value)
            {
                if (equal(rowValue, element, false))
                {
                    return true;
                }
            }
            return false;
        }
        return equal(rowValue, value, false);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object rowValue, Object value)
    {
        if (rowValue instanceof Number && value instanceof Number)
        {
            return Double.compare(((Number)rowValue).doubleValue(), ((Number)value).doubleValue());
        }
        // Natural order is used only when the filter value is an instance of the row value's
        // class, such as two Dates.
        if (rowValue instanceof Comparable && value != null && rowValue.getClass().isInstance(value))
        {
            return ((Comparable)rowValue).compareTo(value);
        }
        // Fallback text order: the String "10" against the Integer 9 compares "10" with "9" and
        // comes out less.
        return text(rowValue, false).compareTo(text(value, false));
    }

    /**
     * The text shown for this condition (for example "Name contains abc").
     */
    @Override
    public String toString()
    {
        return _text;
    }
}
