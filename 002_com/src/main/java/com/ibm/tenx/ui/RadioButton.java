/*
 * One choice in a RadioButtonGroup, holding a fixed value and a Label child. The button registers
 * itself with its group when built. A selection from the browser is passed to the group's select
 * rather than set here, while the checked state itself is kept in VALUE and written through the
 * package-private setChecked.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * One choice of a radio button group: a value and a label. Selecting it (the browser sends a
 * VALUE_CHANGED event, or a client update of VALUE = true) makes its value the group's value and
 * tells the group's value listeners.
 */
public class RadioButton<T> extends Component
{
    private RadioButtonGroup<T> _group;
    private T _value;
    private Label _label;

    public RadioButton(RadioButtonGroup<T> group, T value, Object label)
    {
        _group = group;
        _value = value;
        _label = new Label(label);
        set(Property.LABEL, _label);
        set(Property.NAME, group.getId());
        setCanReceiveFocus(true);
        // Registers with the group last, once value and label are in place.
        group.addButton(this);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.RADIO_BUTTON;
    }

    public RadioButtonGroup<T> getGroup()
    {
        return _group;
    }

    public T getValue()
    {
        return _value;
    }

    public Label getLabelComponent()
    {
        return _label;
    }

    public Object getText()
    {
        return _label.getText();
    }

    public boolean isSelected()
    {
        return isChecked();
    }

    public boolean isChecked()
    {
        return getBoolean(Property.VALUE);
    }

    void setChecked(boolean checked)
    {
        set(Property.VALUE, checked);
    }

    @Override
    protected void setFromClient(Property property, Value value)
    {
        if (property == Property.VALUE)
        {
            // Only a true value selects; an unchecked or null value from the browser is ignored.
            if (value != null && Boolean.TRUE.equals(value.get()))
            {
                _group.select(this);
            }
        }
        else
        {
            super.setFromClient(property, value);
        }
    }

    @Override
    public void fireEvent(ComponentEvent e)
    {
        // These two event types never reach super.fireEvent; they select this button and then
        // notify the group's value listeners instead.
        if (e.getType() == EventType.VALUE_CHANGED || e.getType() == EventType.ACTION_PERFORMED)
        {
            _group.select(this);
            _group.fireValueChanged();
        }
        else
        {
            super.fireEvent(e);
        }
    }
}
