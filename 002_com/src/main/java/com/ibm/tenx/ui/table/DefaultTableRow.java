package com.ibm.tenx.ui.table;

import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.ui.misc.HasValue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A table row that keeps its values in a map by column name. A row made without a key gets a
 * generated one that is unique within the JVM.
 */
public class DefaultTableRow implements UpdatableTableRow, HasNamedValues
{
    private static final long serialVersionUID = 1L;

    /**
     * One counter is shared by all rows made without a key. incrementAndGet keeps the generated
     * keys distinct across threads.
     */
    private static final AtomicLong s_nextKey = new AtomicLong();

    private String _key;
    /**
     * Names keep the order in which they were first set, so nameSet and toString follow it.
     * Setting a name again keeps its place.
     */
    private Map<String, Object> _values = new LinkedHashMap<String, Object>();

    public DefaultTableRow()
    {
        // Keys are "row1", "row2" and so on, in order of creation. A key given to the other
        // constructor can still equal one of them.
        this("row" + s_nextKey.incrementAndGet());
    }

    public DefaultTableRow(String key)
    {
        _key = key;
    }

    public String getKey()
    {
        return _key;
    }

    public Object getValue(String name)
    {
        return _values.get(name);
    }

    public Set<String> nameSet()
    {
        return _values.keySet();
    }

    public void setValue(String name, Object value)
    {
        _values.put(name, value);
    }

    /**
     * Sets a value. When the row holds a value component (such as a text box) for the column and
     * replaceComponent is false, the value is given to that component instead of replacing it.
     *
     * @param name The column name.
     * @param value The value.
     * @param replaceComponent Whether a value component held for the column is replaced.
     */
    @SuppressWarnings("unchecked")
    public void setValue(String name, Object value, boolean replaceComponent)
    {
        Object current = _values.get(name);
        // A HasValue value always replaces the held component, so one component can take another's
        // place. With replaceComponent true, any value replaces.
        if (!replaceComponent && current instanceof HasValue && !(value instanceof HasValue))
        {
            ((HasValue<Object>)current).setValue(value);
        }
        else
        {
            setValue(name, value);
        }
    }

    @Override
    public String toString()
    {
        // A row with key "row1" and one value a=1 gives "row1{a=1}".
        return _key + _values;
    }
}
