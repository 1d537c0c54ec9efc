package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.ui.CheckBox;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.EditMode;

/**
 * A yes/no field, edited with a check box or two radio buttons; it shows its value with the
 * display texts for true and false (Yes and No unless set).
 */
public class BooleanField extends Field<Boolean>
{
    private static final long serialVersionUID = 1L;

    public enum EditorType
    {
        CHECK_BOX,
        RADIO_BUTTONS
    }

    private EditorType _editorType;
    private Object _trueDisplay = UIMessages.YES;
    private Object _falseDisplay = UIMessages.NO;

    public BooleanField(Object label)
    {
        this(label, EditorType.CHECK_BOX);
    }

    public BooleanField(Object label, EditorType editorType)
    {
        // Not required by default.
        super(label, false);
        _editorType = editorType;
        // Radio buttons sit side by side here, although a field's default layout is VERTICAL.
        setRadioButtonPanelLayout(RadioButtonPanel.RadioButtonLayout.HORIZONTAL);
    }

    /**
     * The texts shown for true and false (also the radio buttons' labels).
     *
     * @param trueDisplay The text for true.
     * @param falseDisplay The text for false.
     */
    public void setDisplayValues(Object trueDisplay, Object falseDisplay)
    {
        _trueDisplay = trueDisplay;
        _falseDisplay = falseDisplay;
        // Only an editor already made is rebuilt; one made later gets the new texts in
        // createEditor.
        if (hasEditor() && getEditor() instanceof RadioButtonsEditor)
        {
            RadioButtonsEditor<Boolean> radios = (RadioButtonsEditor<Boolean>)getEditor();
            radios.removeAllItems();
            radios.addItem(Boolean.TRUE, trueDisplay);
            radios.addItem(Boolean.FALSE, falseDisplay);
        }
        // Setting the value again makes the viewer show it with the new texts.
        setValue(getValue());
    }

    public void setValue(boolean value)
    {
        setValue(Boolean.valueOf(value));
    }

    @Override
    protected FieldEditor<Boolean> createEditor(EditMode editMode)
    {
        if (_editorType == EditorType.RADIO_BUTTONS)
        {
            RadioButtonsEditor<Boolean> radios = new RadioButtonsEditor<Boolean>(getRadioButtonLayout());
            radios.addItem(Boolean.TRUE, _trueDisplay);
            radios.addItem(Boolean.FALSE, _falseDisplay);
            return radios;
        }
        // The check box has no text of its own; the field's label names it.
        return new CheckBox(null);
    }

    @Override
    public String getFormattedValue(Object value)
    {
        // With no text for true, the field's own formatting is used instead.
        if (value instanceof Boolean && _trueDisplay != null)
        {
            Object display = (Boolean)value ? _trueDisplay : _falseDisplay;
            // A message is translated; any other object is shown by its string form.
            return display instanceof Message ? ((Message)display).translate() : String.valueOf(display);
        }
        return super.getFormattedValue(value);
    }
}
