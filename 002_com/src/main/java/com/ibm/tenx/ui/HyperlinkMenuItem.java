package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A menu entry that opens a URL (in the target window, if given).
 */
public class HyperlinkMenuItem extends MenuItem
{
    public HyperlinkMenuItem(Object text, String url)
    {
        super(text);
        set(Property.URL, url);
    }

    public HyperlinkMenuItem(Object text, String url, String target)
    {
        // target can only be set here; there is no setter for it.
        this(text, url);
        set(Property.TARGET, target);
    }

    public String getURL()
    {
        return getString(Property.URL);
    }
}
