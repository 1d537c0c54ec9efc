/*
 * Holds a border's style, pixel width and optional color, and turns them into one CSS-like string
 * that serves as its value for the browser, its equality key and its hash.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.misc.Color;

import java.io.Serializable;

/**
 * A border: line style, width in pixels and color (CSS "1px solid #ccc").
 */
public class Border implements ComponentProperty, Serializable
{
    private BorderStyle _style;
    private int _width;
    private Color _color;

    public Border(BorderStyle style, int width, Color color)
    {
        _style = style;
        _width = width;
        _color = color;
    }

    public BorderStyle getStyle()
    {
        return _style;
    }

    public int getWidth()
    {
        return _width;
    }

    public Value toValue()
    {
        return new StringValue(toString());
    }

    @Override
    public boolean equals(Object o)
    {
        // Two borders are equal when their strings match, so equals and hashCode both follow
        // toString.
        return o instanceof Border && toString().equals(o.toString());
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    @Override
    public String toString()
    {
        // Builds width, the lower-cased style constant name, then the color's CSS only when a
        // color is set; width 1, a style named SOLID and no color give "1px solid".
        return _width + "px " + _style.name().toLowerCase() + (_color != null ? " " + _color.getCSS() : "");
    }
}
