package com.ibm.tenx.ui.form;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.Window;

/**
 * A dialog that shows a form (titled and sized as the form prefers); OK saves the form and
 * closes the dialog.
 */
public class FormDialog extends Dialog
{
    private static final long serialVersionUID = 1L;

    private Form _form;

    public FormDialog(Form form, boolean modal, Buttons buttons)
    {
        // A preferred width or height of zero or less falls back to 800 by 600.
        super(form.getTitle(), form.getPreferredWidth() > 0 ? form.getPreferredWidth() : 800,
            form.getPreferredHeight() > 0 ? form.getPreferredHeight() : 600, modal, buttons);
        _form = form;
        setContent(form);
        if (buttons.hasOkay())
        {
            form.setMode(FormMode.EDIT); // OK saves what the form edits
        }
    }

    public Form getForm()
    {
        return _form;
    }

    /**
     * The open form dialog that shows this data, or null.
     *
     * @param data The data.
     * @return The dialog.
     */
    public static FormDialog getExisting(FormData data)
    {
        Page page = Page.currentPage();
        if (page == null || data == null)
        {
            return null;
        }
        for (Window window : page.getOpenWindows())
        {
            // Matches data by equals(), so equal data held in another object also finds the open
            // dialog.
            if (window instanceof FormDialog && data.equals(((FormDialog)window).getForm().getData()))
            {
                return (FormDialog)window;
            }
        }
        return null;
    }

    @Override
    protected void doOkay()
    {
        try
        {
            // In VIEW mode OK only closes the dialog; the form is saved only in EDIT mode.
            if (_form.getMode() == FormMode.EDIT)
            {
                _form.save();
            }
            // Reached only if saving threw nothing, so a failed save leaves the dialog open.
            super.doOkay();
        }
        catch (ValidationException e)
        {
            // the fields show their errors; the dialog stays open
        }
        catch (BaseException e)
        {
            // Any other failure is reported in its own dialog, and this dialog also stays open.
            new ErrorDialog(e).setVisible(true);
        }
    }
}
