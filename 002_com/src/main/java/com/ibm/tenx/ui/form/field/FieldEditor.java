package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.misc.HasValue;

/**
 * The component a field edits its value with (a text box, list box, suggest box, ...); the field
 * listens to its value changes.
 */
public interface FieldEditor<T> extends HasValue<T>, HasValueListeners
{
    /**
     * Declares ValidationException, so every caller has to handle an editor that cannot give a
     * value.
     */
    public T getValue() throws ValidationException;

    public void setValue(T value);

    /**
     * The component shown for this editor.
     *
     * @return The component.
     */
    public Component getComponent();
}
