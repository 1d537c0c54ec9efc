/*
 * Action that saves the form given by setForm and reports the outcome. Validation failures open a
 * validation dialog and other BaseExceptions an error dialog; either one ends the action without
 * acknowledgement. On success, the changes-saved text is shown if it is non-null and
 * acknowledgement is wanted.
 */
package com.ibm.tenx.ui.action;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.ValidationExceptionDialog;

/**
 * Saves its form; what fails validation is shown, a successful save is acknowledged with the
 * changes-saved text.
 */
public class SaveAction extends Action
{
    private Form _form;
    private Object _changesSavedText = UIMessages.CHANGES_SAVED;
    /**
     * Boxed so that null means unset, in which case shouldDisplayAcknowledgement falls back to the
     * page's behavior defaults.
     */
    private Boolean _displayAcknowledgement;

    public SaveAction()
    {
        super(UIMessages.SAVE);
    }

    public void setForm(Form form)
    {
        _form = form;
    }

    public Form getForm()
    {
        return _form;
    }

    public void setChangesSavedText(Object changesSavedText)
    {
        _changesSavedText = changesSavedText;
    }

    public Object getChangesSavedText()
    {
        return _changesSavedText;
    }

    /**
     * Whether a successful save is acknowledged (default: the page's behavior defaults).
     *
     * @param displayAcknowledgement Whether to acknowledge.
     */
    public void setDisplayAcknowledgement(boolean displayAcknowledgement)
    {
        _displayAcknowledgement = displayAcknowledgement;
    }

    public boolean shouldDisplayAcknowledgement()
    {
        if (_displayAcknowledgement != null)
        {
            return _displayAcknowledgement;
        }
        Page page = getPage();
        // With the flag unset and no page, acknowledgement defaults to on: a null page gives true.
        return page == null || page.getBehaviorDefaults().shouldDisplayAcknowledgementAfterSave();
    }

    public void onActionPerformed(ActionEvent e)
    {
        if (_form == null)
        {
            // Running without a form is reported immediately as an illegal state.
            throw new IllegalStateException("SaveAction without a form");
        }
        try
        {
            _form.save();
        }
        catch (ValidationException ex)
        {
            // Validation failures get their own dialog, and returning skips the acknowledgement.
            new ValidationExceptionDialog(ex).setVisible(true);
            return;
        }
        catch (BaseException ex)
        {
            new ErrorDialog(ex).setVisible(true);
            return;
        }
        // Setting the changes-saved text to null suppresses the acknowledgement whatever the flag
        // says.
        if (_changesSavedText != null && shouldDisplayAcknowledgement())
        {
            Acknowledgement.show(_changesSavedText);
        }
    }
}
