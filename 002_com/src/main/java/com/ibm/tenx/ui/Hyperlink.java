package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A link to a URL (opened by the browser, in the target window if one is set).
 */
public class Hyperlink extends Component
{
    /**
     * The URL is sent to the browser as given.
     */
    public Hyperlink(Object text, String url)
    {
        set(Property.TEXT, text);
        setURL(url);
    }

    public Hyperlink(Object text, String url, String target)
    {
        this(text, url);
        // target names the window the link opens in.
        setTarget(target);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.HYPERLINK;
    }

    public void setURL(String url)
    {
        set(Property.URL, url);
    }

    public String getURL()
    {
        return getString(Property.URL);
    }

    public void setTarget(String target)
    {
        set(Property.TARGET, target);
    }

    public Object getText()
    {
        // Returns the text object as it was set, not a string.
        return get(Property.TEXT);
    }
}
