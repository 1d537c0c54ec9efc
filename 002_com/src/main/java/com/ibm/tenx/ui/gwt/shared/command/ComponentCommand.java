package com.ibm.tenx.ui.gwt.shared.command;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;

/**
 * An instruction to the browser about one component (its id is the target), such as "fetch rows",
 * "reload the page" or "navigate to a URL". Components queue commands; they go to the browser with
 * the next response.
 */
public abstract class ComponentCommand extends ComponentValues
{
    protected ComponentCommand()
    {
        // The id starts as null; the target component's id is set on the command later. COMMAND
        // marks these values as a command.
        super(null, ComponentType.COMMAND);
    }

    @Override
    public String getKind()
    {
        return "command";
    }

    /**
     * The command's name as written to JSON ("command").
     *
     * @return The name.
     */
    public abstract String getCommand();

    @Override
    public String toString()
    {
        // This gives the command name followed by its values, e.g. "fetch" and then the APPEND
        // entry.
        return getCommand() + getValues();
    }
}
