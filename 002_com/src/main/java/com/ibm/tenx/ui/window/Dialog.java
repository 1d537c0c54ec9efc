package com.ibm.tenx.ui.window;

import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A window with content and OK / Cancel (or Close) buttons. OK calls {@link #doOkay()} (by default:
 * close, not cancelled); Cancel and Close call {@link #doCancel()} (close, cancelled). Subclasses
 * override doOkay to validate and save before they close.
 */
public class Dialog extends Window
{
    private Buttons _buttons;
    private Button _okayButton;
    private Button _cancelButton;

    public Dialog(Object title, int width, int height, boolean modal, Buttons buttons)
    {
        // Every dialog is closable, movable and resizable.
        super(title, width, height, modal, true, true, true);
        _buttons = buttons;
        if (buttons.hasOkay())
        {
            _okayButton = new Button(UIMessages.OK);
            _okayButton.setPrimary(true);
            _okayButton.setDefault(true);
            _okayButton.addActionListener(new ActionListener()
            {
                public void onActionPerformed(ActionEvent e)
                {
                    doOkay();
                }
            });
            addElement(Property.BUTTONS, _okayButton);
        }
        if (buttons.hasCancel())
        {
            // CLOSE and CANCEL both call doCancel; only the label differs.
            _cancelButton = new Button(buttons == Buttons.CLOSE ? UIMessages.CLOSE : UIMessages.CANCEL);
            _cancelButton.addActionListener(new ActionListener()
            {
                public void onActionPerformed(ActionEvent e)
                {
                    doCancel();
                }
            });
            addElement(Property.BUTTONS, _cancelButton);
        }
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.DIALOG;
    }

    public Buttons getButtons()
    {
        return _buttons;
    }

    public Button getOkayButton()
    {
        return _okayButton;
    }

    public Button getCancelButton()
    {
        return _cancelButton;
    }

    /**
     * The Close button of a dialog with Buttons.CLOSE.
     *
     * @return The button, or null.
     */
    public Button getCloseButton()
    {
        // Null for every other button set, even when a Cancel button exists.
        return _buttons == Buttons.CLOSE ? _cancelButton : null;
    }

    /**
     * Does nothing when the dialog has no OK button; setCancelText does the same without Cancel.
     */
    public void setOkayText(Object text)
    {
        if (_okayButton != null)
        {
            _okayButton.setText(text);
        }
    }

    public void setCancelText(Object text)
    {
        if (_cancelButton != null)
        {
            _cancelButton.setText(text);
        }
    }

    /**
     * Add a further button beside OK / Cancel.
     *
     * @param button The button.
     */
    public void addButton(Button button)
    {
        // Index 0 puts added buttons before OK and Cancel, and each later one goes in front of the
        // earlier ones.
        addElement(Property.BUTTONS, 0, button);
    }

    /**
     * Add a button to the dialog's buttons (beside OK / Cancel).
     *
     * @param button The button.
     */
    public void addAction(Button button)
    {
        addButton(button);
    }

    /**
     * Content given as text (String or Message) is shown as a label.
     *
     * @param content A component, or a text.
     */
    protected void setContent(Object content)
    {
        // Anything that is not a component, null included, becomes a label.
        if (content instanceof Component)
        {
            setContent((Component)content);
        }
        else
        {
            setContent(new Label(content));
        }
    }

    /**
     * The user confirmed (OK): close, not cancelled.
     */
    protected void doOkay()
    {
        // Overrides call super.doOkay() only once their checks pass, as PromptDialog and
        // SelectFileDialog do.
        close(true, false);
    }

    /**
     * The user cancelled: close, cancelled.
     */
    protected void doCancel()
    {
        close(true, true);
    }

    @Override
    protected void doClose()
    {
        // The close box acts as Cancel, so closing listeners are not asked for dialogs.
        doCancel();
    }
}
