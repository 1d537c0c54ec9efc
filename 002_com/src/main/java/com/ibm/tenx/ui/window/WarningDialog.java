package com.ibm.tenx.ui.window;

/**
 * A message dialog with a warning (OK to go ahead, Cancel to stop when it has both).
 */
public class WarningDialog extends MessageDialog
{
    public WarningDialog(Object title, Object message)
    {
        // Defaults to OK only; pass OK_CANCEL to let the user stop.
        this(title, message, Buttons.OK);
    }

    public WarningDialog(Object title, Object message, Buttons buttons)
    {
        super(title, message, buttons);
        addStyle("WARNING_DIALOG");
    }
}
