/*
 * Field that never has an editor: the constructor and the setEditable override keep it
 * non-editable, and asking it for an editor throws.
 */
package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.ui.form.EditMode;

/**
 * A field that only shows its value, in every mode.
 */
public class NonEditableField<T> extends Field<T>
{
    private static final long serialVersionUID = 1L;

    public NonEditableField(Object label)
    {
        super(label, false);
        setEditable(false);
    }

    @Override
    public void setEditable(boolean editable)
    {
        // The argument is ignored, so no caller can turn editing on.
        super.setEditable(false);
    }

    @Override
    protected FieldEditor<T> createEditor(EditMode editMode)
    {
        throw new BaseRuntimeException(getClass().getName() + " has no editor");
    }
}
