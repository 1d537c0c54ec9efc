/*
 * Action whose click cancels the attached form's edit. setForm must be called before it runs, and
 * a BaseException from cancel is shown in an error dialog rather than propagated.
 */
package com.ibm.tenx.ui.action;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.form.Form;

/**
 * Cancels the edit of its form.
 */
public class CancelAction extends Action
{
    private Form _form;

    public CancelAction()
    {
        super(UIMessages.CANCEL);
    }

    public void setForm(Form form)
    {
        _form = form;
    }

    public Form getForm()
    {
        return _form;
    }

    public void onActionPerformed(ActionEvent e)
    {
        if (_form == null)
        {
            // Without a form the action fails at once instead of doing nothing.
            throw new IllegalStateException("CancelAction without a form");
        }
        try
        {
            _form.cancel();
        }
        catch (BaseException ex)
        {
            new ErrorDialog(ex).setVisible(true);
        }
    }
}
