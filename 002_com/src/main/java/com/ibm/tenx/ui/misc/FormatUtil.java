package com.ibm.tenx.ui.misc;

import java.text.Format;

/**
 * Formats values for display.
 */
public class FormatUtil
{
    private FormatUtil()
    {
    }

    /**
     * Format a value: with the format if there is one, else its string; null gives "".
     *
     * @param format A format (may be null).
     * @param value A value (may be null).
     * @return The text.
     */
    public static String format(Format format, Object value)
    {
        // A null value gives "" even when a format is given, so the format never sees null.
        if (value == null)
        {
            return "";
        }
        // Without a format the value's own toString is used.
        if (format == null)
        {
            return value.toString();
        }
        return format.format(value);
    }
}
