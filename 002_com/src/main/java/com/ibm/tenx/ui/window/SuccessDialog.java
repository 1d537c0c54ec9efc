/*
 * A MessageDialog with the SUCCESS_DIALOG style added; the two-argument constructor shows only an
 * OK button.
 */
package com.ibm.tenx.ui.window;

/**
 * A message dialog that reports a success.
 */
public class SuccessDialog extends MessageDialog
{
    public SuccessDialog(Object title, Object message)
    {
        this(title, message, Buttons.OK);
    }

    public SuccessDialog(Object title, Object message, Buttons buttons)
    {
        super(title, message, buttons);
        addStyle("SUCCESS_DIALOG");
    }
}
