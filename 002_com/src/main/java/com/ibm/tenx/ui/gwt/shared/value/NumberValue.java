/*
 * Wraps any Number and converts it on demand.
 */
package com.ibm.tenx.ui.gwt.shared.value;

/**
 * A numeric value.
 */
public class NumberValue extends Value
{
    private Number _value;

    public NumberValue(Number value)
    {
        _value = value;
    }

    @Override
    public Number get()
    {
        return _value;
    }

    /**
     * The int and long views drop any fraction, e.g. 2.7 gives 2; all three throw
     * NullPointerException if built with null.
     */
    public int intValue()
    {
        return _value.intValue();
    }

    public long longValue()
    {
        return _value.longValue();
    }

    public double doubleValue()
    {
        return _value.doubleValue();
    }
}
