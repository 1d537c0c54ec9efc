/*
 * Embeds the document at a URL with the given width and height.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.Extent;

/**
 * An inline frame showing another document (by URL).
 */
public class IFrame extends Component
{
    /**
     * The width and height are passed straight to setWidth and setHeight.
     */
    public IFrame(String url, Extent width, Extent height)
    {
        setURL(url);
        setWidth(width);
        setHeight(height);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.IFRAME;
    }

    public void setURL(String url)
    {
        set(Property.URL, url);
    }

    public String getURL()
    {
        return getString(Property.URL);
    }
}
