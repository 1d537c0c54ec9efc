package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.io.Serializable;

/**
 * A length: a number of pixels or a percentage (or "auto"). The browser gets it as CSS text
 * ("20px", "100%", "auto").
 */
public class Extent implements ComponentProperty, Serializable
{
    /**
     * AUTO's value 0 is never printed but still counts in equals, so new Extent(5,
     * ExtentType.AUTO) differs from AUTO though both print "auto".
     */
    public static final Extent AUTO = new Extent(0, ExtentType.AUTO);
    public static final Extent FULL = new Extent(100, ExtentType.PERCENT);
    public static final Extent PCT1 = pct(1);
    public static final Extent PCT33 = pct(33);
    public static final Extent PCT50 = pct(50);
    public static final Extent PCT67 = pct(67);
    public static final Extent PCT99 = pct(99);

    private int _value;
    private ExtentType _type;

    /**
     * A length in pixels.
     *
     * @param pixels The number of pixels.
     */
    public Extent(int pixels)
    {
        this(pixels, ExtentType.PIXELS);
    }

    public Extent(int value, ExtentType type)
    {
        _value = value;
        _type = type;
    }

    public static Extent pct(int percent)
    {
        return new Extent(percent, ExtentType.PERCENT);
    }

    /**
     * The extent an object stands for: an Extent, a number of pixels, or null.
     *
     * @param o An object.
     * @return The extent, or null.
     */
    public static Extent valueOf(Object o)
    {
        if (o instanceof Extent)
        {
            return (Extent)o;
        }
        if (o instanceof Number)
        {
            // A number is truncated to whole pixels, e.g. 12.7 gives 12px; any other type, a
            // string such as "20px" included, gives null.
            return new Extent(((Number)o).intValue());
        }
        return null;
    }

    public int getValue()
    {
        return _value;
    }

    public ExtentType getType()
    {
        return _type;
    }

    public Value toValue()
    {
        return new StringValue(toString());
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Extent && ((Extent)o)._value == _value && ((Extent)o)._type == _type;
    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so equal extents hash alike.
        return _value * 31 + _type.hashCode();
    }

    @Override
    public String toString()
    {
        if (_type == ExtentType.AUTO)
        {
            return "auto";
        }
        // E.g. 20 pixels gives "20px", 50 percent gives "50%".
        return _value + _type.getSuffix();
    }
}
