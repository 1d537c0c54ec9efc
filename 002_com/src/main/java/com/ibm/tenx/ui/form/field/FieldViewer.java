package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.Component;

/**
 * The component a field shows its value with in view mode; it gets the formatted value.
 */
public interface FieldViewer
{
    /**
     * This takes text that the field has already formatted, not the raw value.
     */
    public void setValue(String value);

    public String getValue() throws ValidationException;

    public Component getComponent();
}
