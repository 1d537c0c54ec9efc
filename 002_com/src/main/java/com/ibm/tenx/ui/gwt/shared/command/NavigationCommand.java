package com.ibm.tenx.ui.gwt.shared.command;

import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * Tells the browser to go to a URL (in the same window, or in the named target window).
 */
public class NavigationCommand extends ComponentCommand
{
    public NavigationCommand(String url)
    {
        set(Property.URL, url);
    }

    public NavigationCommand(String url, String target)
    {
        // TARGET is written only by this constructor. Without it the browser navigates in the same
        // window.
        this(url);
        set(Property.TARGET, target);
    }

    public String getURL()
    {
        return (String)get(Property.URL).get();
    }

    @Override
    public String getCommand()
    {
        return "navigate";
    }
}
