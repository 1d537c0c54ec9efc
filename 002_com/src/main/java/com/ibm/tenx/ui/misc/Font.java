package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.io.Serializable;

/**
 * A font: family, style (PLAIN, BOLD, ITALIC, or BOLD|ITALIC) and size; any part may be left out.
 * The browser gets it as CSS font text.
 */
public class Font implements ComponentProperty, Serializable
{
    public static final int PLAIN = 0;
    public static final int BOLD = 1;
    public static final int ITALIC = 2;

    public enum FontFamily
    {
        ARIAL("Arial, Helvetica, sans-serif"),
        HELVETICA("Helvetica, Arial, sans-serif"),
        COURIER("\"Courier New\", Courier, monospace"),
        TIMES("\"Times New Roman\", Times, serif");

        private String _css;

        private FontFamily(String css)
        {
            _css = css;
        }

        public String getCSS()
        {
            return _css;
        }
    }

    private FontFamily _family;
    private int _style;
    private Extent _size;

    public Font(int style)
    {
        this(null, style, null);
    }

    public Font(int style, int size)
    {
        this(null, style, new Extent(size));
    }

    public Font(FontFamily family, int style, int size)
    {
        this(family, style, new Extent(size));
    }

    public Font(Extent size)
    {
        this(null, PLAIN, size);
    }

    private Font(FontFamily family, int style, Extent size)
    {
        _family = family;
        _style = style;
        _size = size;
    }

    public int getStyle()
    {
        return _style;
    }

    public Extent getSize()
    {
        return _size;
    }

    public Value toValue()
    {
        return new StringValue(toString());
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Font && toString().equals(o.toString());
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append((_style & ITALIC) != 0 ? "italic " : "normal ");
        sb.append((_style & BOLD) != 0 ? "bold " : "normal ");
        // CSS font text takes no "inherit" in its parts: a size left out is the surrounding size
        // (1em), a family left out the page's own (Arial, as desktop-idl.css sets it)
        sb.append(_size != null ? _size.toString() : "1em");
        if (_family != null)
        {
            sb.append(' ').append(_family.getCSS());
        }
        else
        {
            sb.append(' ').append(FontFamily.ARIAL.getCSS());
        }
        return sb.toString();
    }
}
