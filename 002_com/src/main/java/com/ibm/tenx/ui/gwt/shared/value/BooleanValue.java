/*
 * Wraps a primitive boolean, so get never returns null; it boxes on each call.
 */
package com.ibm.tenx.ui.gwt.shared.value;

/**
 * A boolean value.
 */
public class BooleanValue extends Value
{
    private boolean _value;

    public BooleanValue(boolean value)
    {
        _value = value;
    }

    @Override
    public Boolean get()
    {
        return _value;
    }
}
