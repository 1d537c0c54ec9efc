package com.ibm.tenx.ui.form.field;

import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.form.FormMode;

/**
 * A panel that holds one field (editable), with or without its label.
 */
public class FieldPanel extends VerticalPanel
{
    private static final long serialVersionUID = 1L;

    private Field<?> _field;

    public FieldPanel(Field<?> field, boolean displayLabel)
    {
        _field = field;
        addStyle(FieldPanel.class.getSimpleName());
        // A false displayLabel hides the label component without removing it from the field.
        field.getLabelComponent().setVisible(displayLabel);
        field.setMode(FormMode.EDIT); // a field on its own, outside a form, is there to be edited
        add(field);
    }

    public Field<?> getField()
    {
        return _field;
    }
}
