/*
 * Holds one CSS declaration string as a component property; toValue sends it to the browser as a
 * StringValue.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.io.Serializable;

/**
 * CSS declarations written straight onto a component's element ("cursor: pointer; float: right").
 */
public class InlineStyle implements ComponentProperty, Serializable
{
    private String _css;

    public InlineStyle(String css)
    {
        _css = css;
    }

    public String getCSS()
    {
        return _css;
    }

    public Value toValue()
    {
        return new StringValue(_css);
    }

    @Override
    public boolean equals(Object o)
    {
        // Compares the CSS text exactly as written, so a spacing difference makes two styles
        // unequal; hashCode hashes the same string to stay consistent with this.
        return o instanceof InlineStyle && ((InlineStyle)o)._css.equals(_css);
    }

    @Override
    public int hashCode()
    {
        return _css.hashCode();
    }

    @Override
    public String toString()
    {
        return _css;
    }
}
