package com.ibm.tenx.ui.util;

import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.BooleanValue;
import com.ibm.tenx.ui.gwt.shared.value.DateValue;
import com.ibm.tenx.ui.gwt.shared.value.ListValue;
import com.ibm.tenx.ui.gwt.shared.value.MapValue;
import com.ibm.tenx.ui.gwt.shared.value.NumberValue;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts between the Java objects components hold and the Values the browser exchanges.
 */
public class ValueUtil
{
    private ValueUtil()
    {
    }

    /**
     * The value the browser gets for an object: components become their ComponentValues, messages
     * are translated in the current locale, attributes their column labels, collections become
     * lists, maps become maps, and anything else its string.
     *
     * @param o An object (may be null).
     * @return The value (null for null).
     */
    public static Value toValue(Object o)
    {
        if (o == null)
        {
            return null;
        }
        // Values pass through unchanged.
        if (o instanceof Value)
        {
            return (Value)o;
        }
        // Components are checked before the generic cases, so they never fall through to toString.
        if (o instanceof Component)
        {
            return ((Component)o).toValues();
        }
        if (o instanceof ComponentProperty)
        {
            return ((ComponentProperty)o).toValue();
        }
        // Translated now, in the current locale.
        if (o instanceof Message)
        {
            return new StringValue(((Message)o).translate());
        }
        if (o instanceof Attribute)
        {
            return new StringValue(((Attribute)o).getColumnLabel());
        }
        if (o instanceof String)
        {
            return new StringValue((String)o);
        }
        if (o instanceof Boolean)
        {
            return new BooleanValue((Boolean)o);
        }
        if (o instanceof Number)
        {
            return new NumberValue((Number)o);
        }
        if (o instanceof Date)
        {
            return new DateValue((Date)o);
        }
        // Enums go by name(), not toString().
        if (o instanceof Enum)
        {
            return new StringValue(((Enum<?>)o).name());
        }
        // Elements are converted one by one; a null element becomes a null entry.
        if (o instanceof Collection)
        {
            ListValue list = new ListValue();
            for (Object element : (Collection<?>)o)
            {
                list.add(toValue(element));
            }
            return list;
        }
        // Arrays, primitive arrays included, are read through reflection.
        if (o.getClass().isArray())
        {
            ListValue list = new ListValue();
            for (int i = 0; i < Array.getLength(o); ++i)
            {
                list.add(toValue(Array.get(o, i)));
            }
            return list;
        }
        if (o instanceof Map)
        {
            MapValue map = new MapValue();
            for (Map.Entry<?, ?> e : ((Map<?, ?>)o).entrySet())
            {
                // Keys become their strings; a null key becomes "null".
                map.put(String.valueOf(e.getKey()), toValue(e.getValue()));
            }
            return map;
        }
        // Anything else becomes its toString().
        return new StringValue(o.toString());
    }

    /**
     * The plain Java object a value from the browser stands for (String, Boolean, Number, Date,
     * List, Map).
     *
     * @param value A value (may be null).
     * @return The object.
     */
    public static Object fromValue(Value value)
    {
        // This is not the inverse of toValue: enums, messages and attributes come back as strings.
        if (value == null)
        {
            return null;
        }
        if (value instanceof ListValue)
        {
            List<Object> list = new ArrayList<Object>();
            for (Value v : ((ListValue)value).get())
            {
                list.add(fromValue(v));
            }
            return list;
        }
        if (value instanceof MapValue)
        {
            // A LinkedHashMap keeps the entries in the order the map value gives them.
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Value> e : ((MapValue)value).get().entrySet())
            {
                map.put(e.getKey(), fromValue(e.getValue()));
            }
            return map;
        }
        // Any other value yields the object it holds.
        return value.get();
    }
}
