package com.ibm.tenx.ui.gwt.shared.command;

import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * Tells the browser to reload the page; forceGet asks it to bypass its cache.
 */
public class ReloadCommand extends ComponentCommand
{
    /**
     * FORCE_GET is always written, including when it is false.
     */
    public ReloadCommand(boolean forceGet)
    {
        set(Property.FORCE_GET, forceGet);
    }

    @Override
    public String getCommand()
    {
        return "reload";
    }
}
