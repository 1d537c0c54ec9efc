package com.ibm.tenx.ui;

import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Ties radio buttons together: at most one is selected, and the group's value is the value of the
 * selected button. The buttons are shown wherever they are added; the group itself is invisible.
 */
public class RadioButtonGroup<T> extends Component implements FieldEditor<T>
{
    /**
     * Buttons join only through addButton; getButtons exposes them as a read-only view.
     */
    private List<RadioButton<T>> _buttons = new ArrayList<RadioButton<T>>();
    private T _value;

    public RadioButtonGroup()
    {
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.RADIO_BUTTON_GROUP;
    }

    void addButton(RadioButton<T> button)
    {
        _buttons.add(button);
        // A button added after setValue starts checked if its value equals the group's. A null
        // group value checks no button, even one whose own value is null.
        button.setChecked(Objects.equals(button.getValue(), _value) && _value != null);
    }

    public List<RadioButton<T>> getButtons()
    {
        return Collections.unmodifiableList(_buttons);
    }

    public T getValue()
    {
        return _value;
    }

    public void setValue(T value)
    {
        _value = value;
        for (RadioButton<T> b : _buttons)
        {
            // Applies the same null rule as addButton. Unlike select, this sends no VALUE
            // property.
            b.setChecked(value != null && Objects.equals(b.getValue(), value));
        }
    }

    /**
     * The user selected a button.
     *
     * @param button The button.
     */
    void select(RadioButton<T> button)
    {
        // Unchecks every other button before checking this one, so at most one stays checked. The
        // VALUE property carries the button's id, not its value.
        _value = button.getValue();
        for (RadioButton<T> b : _buttons)
        {
            if (b != button)
            {
                b.setChecked(false);
            }
        }
        button.setChecked(true);
        set(Property.VALUE, button.getId(), false);
    }

    @Override
    protected Object getEventValue()
    {
        return _value;
    }

    public void addValueListener(ValueListener l)
    {
        addListener(EventType.VALUE_CHANGED, l);
    }

    public void removeValueListener(ValueListener l)
    {
        removeListener(EventType.VALUE_CHANGED, l);
    }

    public Component getComponent()
    {
        return this;
    }
}
