/*
 * A MessageDialog with the INFORMATION_DIALOG style added; the two-argument constructor shows only
 * an OK button.
 */
package com.ibm.tenx.ui.window;

/**
 * A message dialog for information.
 */
public class InformationDialog extends MessageDialog
{
    public InformationDialog(Object title, Object message)
    {
        this(title, message, Buttons.OK);
    }

    public InformationDialog(Object title, Object message, Buttons buttons)
    {
        super(title, message, buttons);
        addStyle("INFORMATION_DIALOG");
    }
}
