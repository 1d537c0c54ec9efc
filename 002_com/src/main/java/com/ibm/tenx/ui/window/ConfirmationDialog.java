package com.ibm.tenx.ui.window;

/**
 * Asks the user to confirm (OK) or cancel; listeners see which.
 */
public class ConfirmationDialog extends MessageDialog
{
    public ConfirmationDialog(Object title, Object message)
    {
        // Defaults to OK and Cancel, so listeners can tell a confirmation from a cancel.
        this(title, message, Buttons.OK_CANCEL);
    }

    public ConfirmationDialog(Object title, Object message, Buttons buttons)
    {
        super(title, message, buttons);
        addStyle("CONFIRMATION_DIALOG");
    }
}
