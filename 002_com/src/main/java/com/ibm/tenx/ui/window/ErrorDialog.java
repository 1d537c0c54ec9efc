package com.ibm.tenx.ui.window;

import com.ibm.tenx.ui.UIMessages;

/**
 * A message dialog for an error: a title and message, or an exception (its message; the title is
 * "Error").
 */
public class ErrorDialog extends MessageDialog
{
    public ErrorDialog(Throwable t)
    {
        this(UIMessages.ERROR, messageOf(t));
    }

    public ErrorDialog(Object title, Object message)
    {
        super(title, message, Buttons.OK);
        addStyle("ERROR_DIALOG");
    }

    private static Object messageOf(Throwable t)
    {
        // A null or empty message falls back to a generic system-error text. t must not be null.
        String message = t.getLocalizedMessage();
        if (message == null || message.isEmpty())
        {
            return UIMessages.A_SYSTEM_ERROR_HAS_OCCURRED;
        }
        return message;
    }
}
