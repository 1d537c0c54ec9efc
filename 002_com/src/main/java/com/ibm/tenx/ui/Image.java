/*
 * Shows an image from the string held in the URL property; the constructor and setURL write it and
 * getURL reads it back.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * An image shown from a URL.
 */
public class Image extends Component
{
    public Image(String url)
    {
        setURL(url);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.IMAGE;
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
