/*
 * Keeps style names in first-seen order without duplicates; the constructor, addStyle and
 * removeStyle all parse blank-separated input, and toString joins the names with single blanks.
 */
package com.ibm.tenx.ui.misc;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a blank-separated list of style (CSS class) names.
 */
public class StyleBuffer
{
    private List<String> _styles = new ArrayList<String>();

    public StyleBuffer(String styles)
    {
        if (styles != null)
        {
            // Trimming and the empty check drop blank input, so "  a b  a" yields a and b.
            for (String s : styles.trim().split("\\s+"))
            {
                if (!s.isEmpty() && !_styles.contains(s))
                {
                    _styles.add(s);
                }
            }
        }
    }

    public StyleBuffer addStyle(String style)
    {
        if (style != null)
        {
            for (String s : new StyleBuffer(style)._styles)
            {
                if (!_styles.contains(s))
                {
                    _styles.add(s);
                }
            }
        }
        return this;
    }

    public StyleBuffer removeStyle(String style)
    {
        if (style != null)
        {
            // Each parsed name is removed wherever it appears; null input leaves the buffer as it
            // is.
            _styles.removeAll(new StyleBuffer(style)._styles);
        }
        return this;
    }

    public boolean isEmpty()
    {
        return _styles.isEmpty();
    }

    @Override
    public String toString()
    {
        return String.join(" ", _styles);
    }
}
