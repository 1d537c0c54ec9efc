package com.ibm.tenx.ui.gwt.shared.command;

/**
 * Tells the browser to move the keyboard focus to the component.
 */
public class FocusCommand extends ComponentCommand
{
    /**
     * There are no values beyond the target id; the name alone tells the browser what to do.
     */
    public FocusCommand()
    {
    }

    @Override
    public String getCommand()
    {
        return "focus";
    }
}
