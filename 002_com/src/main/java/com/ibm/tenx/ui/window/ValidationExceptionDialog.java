/*
 * Shows a validation failure as a modal error dialog with only an OK button; the content comes
 * from a static helper because it is passed to the superclass constructor.
 */
package com.ibm.tenx.ui.window;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;

/**
 * Shows what failed validation: the message of the exception, or one line per cause.
 */
public class ValidationExceptionDialog extends MessageDialog
{
    public ValidationExceptionDialog(ValidationException e)
    {
        super(UIMessages.ERROR, toContent(e), Buttons.OK);
        addStyle("ERROR_DIALOG");
    }

    private static Object toContent(ValidationException e)
    {
        // Null or empty causes fall back to the exception's own message as plain text.
        if (e.getCauses() == null || e.getCauses().isEmpty())
        {
            return e.getMessage();
        }
        VerticalPanel vp = new VerticalPanel();
        for (ValidationException cause : e.getCauses())
        {
            vp.add(new Label(cause.getMessage()));
        }
        return vp;
    }
}
