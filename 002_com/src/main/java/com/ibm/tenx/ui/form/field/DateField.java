/*
 * Field supplies labelling, modes and validation; only the editor, a DateBox, comes from here.
 */
package com.ibm.tenx.ui.form.field;

import com.ibm.tenx.ui.DateBox;
import com.ibm.tenx.ui.form.EditMode;

import java.util.Date;

/**
 * A date field, edited with a date box.
 */
public class DateField extends Field<Date>
{
    private static final long serialVersionUID = 1L;

    public DateField(Object label, boolean required)
    {
        super(label, required);
    }

    @Override
    protected FieldEditor<Date> createEditor(EditMode editMode)
    {
        // Field.getEditor calls this at most once and keeps the box.
        return new DateBox();
    }
}
