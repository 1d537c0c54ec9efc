/*
 * Maps each supported attribute type to its Java class and to the name written for it in metadata,
 * looks a type up from such a name, and converts arbitrary values into a type's class.
 * forClassName tries full and simple class names in declaration order, then primitive keywords and
 * a few collection names. toValue passes null and values already of the class through unchanged,
 * parses strings, converts numbers and dates, and wraps conversion failures in
 * BaseRuntimeException.
 */
package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.DateUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The simple (non-entity) types of attributes, each with its Java class. In the metadata an
 * attribute's type is written as the class name ("java.lang.String", "byte[]", ...).
 */
public enum SimpleType implements Type
{
    STRING(String.class, "java.lang.String"),
    INTEGER(Integer.class, "java.lang.Integer"),
    LONG(Long.class, "java.lang.Long"),
    SHORT(Short.class, "java.lang.Short"),
    DOUBLE(Double.class, "java.lang.Double"),
    FLOAT(Float.class, "java.lang.Float"),
    BIG_DECIMAL(BigDecimal.class, "java.math.BigDecimal"),
    BIG_INTEGER(BigInteger.class, "java.math.BigInteger"),
    BOOLEAN(Boolean.class, "java.lang.Boolean"),
    DATE(Date.class, "java.util.Date"),
    SQL_DATE(java.sql.Date.class, "java.sql.Date"),
    TIMESTAMP(java.sql.Timestamp.class, "java.sql.Timestamp"),
    TIME(java.sql.Time.class, "java.sql.Time"),
    BINARY(byte[].class, "byte[]"),
    /** The type of collection attributes; their elements have the attribute's element type. */
    SET(Set.class, "java.util.Set"),
    OBJECT(Object.class, "java.lang.Object");

    /**
     * Used both for the instance test in toValue and, through its simple name, for lookups in
     * forClassName.
     */
    private final Class<?> _javaClass;
    private final String _className;

    private SimpleType(Class<?> javaClass, String className)
    {
        _javaClass = javaClass;
        _className = className;
    }

    public String getClassName()
    {
        return _className;
    }

    public Class<?> getJavaClass()
    {
        return _javaClass;
    }

    public boolean isNumeric()
    {
        // True for the six Number-based types; BOOLEAN is not numeric.
        return Number.class.isAssignableFrom(_javaClass);
    }

    public boolean isDate()
    {
        // java.sql.Time extends Date, so it is excluded explicitly; DATE, SQL_DATE and TIMESTAMP
        // qualify.
        return Date.class.isAssignableFrom(_javaClass) && this != TIME;
    }

    /**
     * The simple type of the specified class name (also short names such as "String", "Long",
     * "int"), or null.
     */
    public static SimpleType forClassName(String className)
    {
        if (className == null)
        {
            return null;
        }
        String name = className.trim();
        // Declaration order decides ties: java.sql.Date's simple name is also "Date", but DATE
        // comes first, so "Date" resolves to java.util.Date.
        for (SimpleType type : values())
        {
            if (type._className.equals(name) || type._javaClass.getSimpleName().equals(name))
            {
                return type;
            }
        }
        switch (name)
        {
        case "int": return INTEGER;
        case "long": return LONG;
        case "short": return SHORT;
        case "double": return DOUBLE;
        case "float": return FLOAT;
        case "boolean": return BOOLEAN;
        case "java.util.LinkedHashSet":
        case "java.util.Collection": return SET;
        default: return null;
        }
    }

    /**
     * Convert a value to this type: strings are parsed, numbers and dates converted. Null and
     * blank strings (for non-string types) give null.
     */
    public Object toValue(Object value)
    {
        // A value already of the class is returned as the same object; a Set given to SET is not
        // copied, only other collections are.
        if (value == null || _javaClass.isInstance(value))
        {
            return value;
        }
        // STRING is handled before the blank check, so "  " stays "  " for strings but becomes
        // null for every other type.
        if (this == STRING)
        {
            return value.toString();
        }
        if (value instanceof String && ((String) value).trim().length() == 0)
        {
            return null;
        }

        try
        {
            switch (this)
            {
            case INTEGER:
                // Numbers are narrowed, not checked: 3.9 gives 3 and 4294967297L gives 1. Strings
                // are parsed strictly, so "3.9" throws NumberFormatException, which is wrapped
                // below.
                return (value instanceof Number) ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(value.toString().trim());
            case LONG:
                return (value instanceof Number) ? Long.valueOf(((Number) value).longValue()) : Long.valueOf(value.toString().trim());
            case SHORT:
                return (value instanceof Number) ? Short.valueOf(((Number) value).shortValue()) : Short.valueOf(value.toString().trim());
            case DOUBLE:
                return (value instanceof Number) ? Double.valueOf(((Number) value).doubleValue()) : Double.valueOf(value.toString().trim());
            case FLOAT:
                return (value instanceof Number) ? Float.valueOf(((Number) value).floatValue()) : Float.valueOf(value.toString().trim());
            case BIG_DECIMAL:
                // Going through toString keeps a Double 0.1 as 0.1 instead of its exact binary
                // expansion.
                return new BigDecimal(value.toString().trim());
            case BIG_INTEGER:
                return new BigInteger(value.toString().trim());
            case BOOLEAN:
                String text = value.toString().trim();
                // Anything else is false: "no" and "maybe" give false, Integer 1 gives true, but
                // Double 1.0 becomes "1.0" and gives false.
                return Boolean.valueOf(text.equalsIgnoreCase("true") || text.equalsIgnoreCase("yes") || text.equals("1") || text.equalsIgnoreCase("y"));
            case DATE:
                return toDate(value);
            case SQL_DATE:
                return new java.sql.Date(toDate(value).getTime());
            case TIMESTAMP:
                // Strings go through parseTimestamp rather than parseDate, and numbers are read as
                // epoch milliseconds through toDate.
                if (value instanceof Date)
                {
                    return new java.sql.Timestamp(((Date) value).getTime());
                }
                if (!(value instanceof Number))
                {
                    return DateUtil.parseTimestamp(value.toString().trim());
                }
                return new java.sql.Timestamp(toDate(value).getTime());
            case TIME:
                if (value instanceof Date)
                {
                    return new java.sql.Time(((Date) value).getTime());
                }
                // Strings must be in Time.valueOf's hh:mm:ss form; any other text throws
                // IllegalArgumentException, which is wrapped below.
                if (!(value instanceof Number))
                {
                    return java.sql.Time.valueOf(value.toString().trim());
                }
                return new java.sql.Time(((Number) value).longValue());
            case BINARY:
                // Encodes the value's string form, so Integer 5 gives the single byte of "5";
                // every Java platform must support UTF-8.
                return value.toString().getBytes("UTF-8");
            case SET:
                if (value instanceof Collection)
                {
                    return new LinkedHashSet<Object>((Collection<?>) value);
                }
                // A non-collection value leaves the switch and reaches the final exception.
                break;
            case OBJECT:
                return value;
            default:
                break;
            }
        }
        catch (ParseException e)
        {
            throw new BaseRuntimeException("Unable to convert \"" + value + "\" to a " + _className, e);
        }
        catch (IllegalArgumentException e)
        {
            throw new BaseRuntimeException("Unable to convert \"" + value + "\" to a " + _className, e);
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            throw new BaseRuntimeException(e);
        }
        // Reached when no case returned, for example a String given to SET.
        throw new BaseRuntimeException("Don't know how to convert a " + value.getClass().getName() + " to a " + _className + "!");
    }

    /**
     * Numbers are taken as epoch milliseconds; other values are trimmed and parsed, and a parse
     * failure propagates to toValue's handler.
     */
    private static Date toDate(Object value) throws ParseException
    {
        if (value instanceof Date)
        {
            return (Date) value;
        }
        if (value instanceof Number)
        {
            return new Date(((Number) value).longValue());
        }
        return DateUtil.parseDate(value.toString().trim());
    }
}
