/*
 * Wraps a list of values, and add appends to it in order; the no-argument constructor starts from
 * an empty ArrayList.
 */
package com.ibm.tenx.ui.gwt.shared.value;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of values (a JSON array).
 */
public class ListValue extends Value
{
    private List<Value> _values;

    public ListValue()
    {
        this(new ArrayList<Value>());
    }

    /**
     * The given list is kept as is, not copied, so changes made through it show here.
     */
    public ListValue(List<Value> values)
    {
        _values = values;
    }

    @Override
    public List<Value> get()
    {
        return _values;
    }

    public void add(Value value)
    {
        _values.add(value);
    }

    public int size()
    {
        return _values.size();
    }
}
