/*
 * Gives each unit the suffix Extent appends; AUTO's is empty because Extent prints "auto".
 */
package com.ibm.tenx.ui.misc;

/**
 * Unit of an {@link Extent}.
 */
public enum ExtentType
{
    PIXELS("px"),
    PERCENT("%"),
    AUTO("");

    private String _suffix;

    private ExtentType(String suffix)
    {
        _suffix = suffix;
    }

    public String getSuffix()
    {
        return _suffix;
    }
}
