/*
 * Holds a color as CSS text, either given as is or built from red, green and blue. Equality and
 * hashing ignore letter case, so "#FFFFFF" equals WHITE.
 */
package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.io.Serializable;

/**
 * A CSS color ("#31424d", "rgb(239, 239, 241)", ...).
 */
public class Color implements ComponentProperty, Serializable
{
    public static final Color BLACK = new Color("#000000");
    public static final Color WHITE = new Color("#ffffff");
    public static final Color LIGHT_GRAY = new Color("#d3d3d3");
    public static final Color BLACK4 = new Color("#595859");
    /**
     * Holds the same text as BLACK, so the two are equal.
     */
    public static final Color BLACK9 = new Color("#000000");
    public static final Color BLUE4 = new Color("#00b2ef");
    public static final Color BLUE6 = new Color("#00649d");
    public static final Color GREEN2 = new Color("#8cd211");
    public static final Color ORANGE1 = new Color("#ffa573");
    public static final Color ORANGE2 = new Color("#ff7832");
    public static final Color RED1 = new Color("#ff5050");

    private String _css;

    public Color(String css)
    {
        _css = css;
    }

    public Color(int red, int green, int blue)
    {
        // Writes each component as two lowercase hex digits, e.g. (0, 100, 157) gives "#00649d",
        // which equals BLUE6.
        _css = String.format("#%02x%02x%02x", red, green, blue);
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
        // Compares only the CSS text, so the same color written another way, such as "#fff" or an
        // rgb() form, is not equal.
        return o instanceof Color && ((Color)o)._css.equalsIgnoreCase(_css);
    }

    @Override
    public int hashCode()
    {
        // Lowercases before hashing, so colors that are equal ignoring case get the same hash.
        return _css.toLowerCase().hashCode();
    }

    @Override
    public String toString()
    {
        return _css;
    }
}
