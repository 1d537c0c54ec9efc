/*
 * Wraps a string; get returns it as given, null included.
 */
package com.ibm.tenx.ui.gwt.shared.value;

/**
 * A string value.
 */
public class StringValue extends Value
{
    private String _value;

    public StringValue(String value)
    {
        _value = value;
    }

    @Override
    public String get()
    {
        return _value;
    }
}
