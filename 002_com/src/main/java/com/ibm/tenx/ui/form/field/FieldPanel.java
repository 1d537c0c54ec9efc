package com.ibm.tenx.ui.form.field;

import com.ibm.tenx.ui.VerticalPanel;

/**
 * A panel that holds one field, with or without its label.
 */
public class FieldPanel extends VerticalPanel
{
    private static final long serialVersionUID = 1L;

    private Field<?> _field;

    public FieldPanel(Field<?> field, boolean displayLabel)
    {
        _field = field;
        addStyle(FieldPanel.class.getSimpleName());
        field.getLabelComponent().setVisible(displayLabel);
        add(field);
    }

    public Field<?> getField()
    {
        return _field;
    }
}
