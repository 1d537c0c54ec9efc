package com.ibm.tenx.ui.gwt.shared.command;

import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * Tells the browser to fetch the rows of a data component (a table or tree) through getData;
 * append keeps the rows already shown.
 */
public class FetchCommand extends ComponentCommand
{
    /**
     * APPEND is always written, so false means the rows shown are replaced.
     */
    public FetchCommand(boolean append)
    {
        set(Property.APPEND, append);
    }

    @Override
    public String getCommand()
    {
        return "fetch";
    }
}
