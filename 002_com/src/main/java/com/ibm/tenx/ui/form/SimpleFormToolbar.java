package com.ibm.tenx.ui.form;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.window.ErrorDialog;

/**
 * A plain bar with a form's Save (and Cancel) buttons, shown while the form is in EDIT mode.
 * The order the buttons are added in (left to right, or the other way) is a setting for all
 * such bars made afterwards.
 */
public class SimpleFormToolbar extends HorizontalPanel implements FormListener
{
    private static final long serialVersionUID = 1L;

    /**
     * Shared by all bars; changing it does not reorder the buttons of bars already made.
     */
    private static boolean s_leftToRight = true;

    private Form _form;

    /**
     * @param form The form.
     * @param includeCancel Whether there is a Cancel button.
     */
    public SimpleFormToolbar(Form form, boolean includeCancel)
    {
        _form = form;
        addStyle(SimpleFormToolbar.class.getSimpleName());

        Button save = new Button(UIMessages.SAVE);
        save.setPrimary(true);
        save.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                try
                {
                    // Failures are caught here so a button click never throws to the caller.
                    _form.save();
                }
                catch (ValidationException ex)
                {
                    // the fields show their errors
                }
                catch (BaseException ex)
                {
                    new ErrorDialog(ex).setVisible(true);
                }
            }
        });

        Button cancel = null;
        if (includeCancel)
        {
            cancel = new Button(UIMessages.CANCEL);
            cancel.addActionListener(new ActionListener()
            {
                public void onActionPerformed(ActionEvent e)
                {
                    try
                    {
                        _form.cancel();
                    }
                    catch (BaseException ex)
                    {
                        new ErrorDialog(ex).setVisible(true);
                    }
                }
            });
        }

        // By default Save comes before Cancel; otherwise Cancel comes first.
        if (s_leftToRight)
        {
            add(save);
            if (cancel != null)
            {
                add(cancel);
            }
        }
        else
        {
            if (cancel != null)
            {
                add(cancel);
            }
            add(save);
        }

        // The bar listens to its form so it can show itself only in EDIT mode.
        form.addListener(this);
        // Hidden from the start unless the form is already in EDIT mode.
        setVisible(form.getMode() == FormMode.EDIT);
    }

    /**
     * The order buttons are added in, for the bars made from now on.
     *
     * @param leftToRight Whether Save comes first.
     */
    public static void setDirectionForAddingAction(boolean leftToRight)
    {
        s_leftToRight = leftToRight;
    }

    public void onModeChanged(FormEvent e)
    {
        setVisible(_form.getMode() == FormMode.EDIT);
    }

    public void onDataSet(FormEvent e)
    {
        setVisible(_form.getMode() == FormMode.EDIT);
    }

    public void onSave(FormEvent e)
    {
        // Saving or cancelling may change the form's mode, so visibility is checked again after
        // each event.
        setVisible(_form.getMode() == FormMode.EDIT);
    }

    public void onCancel(FormEvent e)
    {
        setVisible(_form.getMode() == FormMode.EDIT);
    }
}
