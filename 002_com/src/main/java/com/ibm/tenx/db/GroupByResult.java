package com.ibm.tenx.db;

import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.db.metadata.Attribute;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One group of a group-by query: the values of the group-by attributes and of the aggregations.
 */
public class GroupByResult implements Serializable
{
    /**
     * Attributes are keyed by name and aggregations by toString, in one map. An attribute named
     * like an aggregation's text would share its entry.
     */
    private final Map<String, Object> _values = new LinkedHashMap<String, Object>();

    public void setValue(Attribute attribute, Object value)
    {
        _values.put(attribute.getName(), value);
    }

    public void setValue(Aggregation aggregation, Object value)
    {
        _values.put(aggregation.toString(), value);
    }

    /**
     * The value of a group-by attribute.
     */
    public Object getValue(Attribute attribute)
    {
        return _values.get(attribute.getName());
    }

    public Object getValue(Aggregation aggregation)
    {
        return _values.get(aggregation.toString());
    }

    /**
     * The COUNT of the group, or null if none was asked for.
     */
    public Number getCount()
    {
        // Found only if setValue was given an aggregation whose toString equals COUNT with a null
        // attribute.
        return (Number) _values.get(new Aggregation(Function.COUNT, null).toString());
    }

    /**
     * The (first) SUM of the group, or null if none was asked for.
     */
    public Number getSum()
    {
        for (Map.Entry<String, Object> entry : _values.entrySet())
        {
            // The first key, in insertion order, that starts with "SUM(".
            if (entry.getKey().startsWith(Function.SUM.name() + "("))
            {
                return (Number) entry.getValue();
            }
        }
        return null;
    }

    @Override
    public String toString()
    {
        return _values.toString();
    }
}
