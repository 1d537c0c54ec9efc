/*
 * Wraps a string-keyed map of values; the no-argument constructor uses a LinkedHashMap, so entries
 * keep the order they were put in.
 */
package com.ibm.tenx.ui.gwt.shared.value;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of values keyed by string (a JSON object).
 */
public class MapValue extends Value
{
    private Map<String, Value> _values;

    public MapValue()
    {
        this(new LinkedHashMap<String, Value>());
    }

    public MapValue(Map<String, Value> values)
    {
        _values = values;
    }

    @Override
    public Map<String, Value> get()
    {
        return _values;
    }

    /**
     * Replaces any value already stored under the key.
     */
    public void put(String key, Value value)
    {
        _values.put(key, value);
    }
}
