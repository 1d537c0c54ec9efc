package com.ibm.tenx.ui.gwt.shared.command;

/**
 * Tells the browser to lay the component out again.
 */
public class ResizeCommand extends ComponentCommand
{
    /**
     * There are no values; only the target id and the name "resize" are sent.
     */
    public ResizeCommand()
    {
    }

    @Override
    public String getCommand()
    {
        return "resize";
    }
}
