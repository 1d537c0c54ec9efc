/*
 * A focusable check box with a label. Its own setters and client updates store VALUE as a Boolean,
 * converting what the browser sends, and value listeners get that Boolean.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * A check box with a label; its value is checked (true) or not (false).
 */
public class CheckBox extends Component implements FieldEditor<Boolean>
{
    public CheckBox(Object label)
    {
        this(label, false);
    }

    public CheckBox(Object label, boolean value)
    {
        setText(label);
        set(Property.VALUE, value);
        setCanReceiveFocus(true);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.CHECK_BOX;
    }

    public void setText(Object text)
    {
        set(Property.TEXT, text);
    }

    public Object getText()
    {
        return get(Property.TEXT);
    }

    /**
     * Returns false when VALUE is unset, since getBoolean defaults to false, so the result is
     * never null.
     */
    public Boolean getValue()
    {
        return getBoolean(Property.VALUE);
    }

    /**
     * A null argument counts as unchecked, because value != null && value turns it into false.
     */
    public void setValue(Boolean value)
    {
        set(Property.VALUE, value != null && value);
    }

    public boolean isChecked()
    {
        return getBoolean(Property.VALUE);
    }

    @Override
    protected void setFromClient(Property property, Value value)
    {
        if (property == Property.VALUE)
        {
            // A Boolean is kept as is; anything else goes through its string form, so "TRUE" in
            // any case gives true, while null or other text gives false. It is stored with
            // sendUpdate false so the browser's own value is not echoed back.
            Object v = value == null ? null : value.get();
            set(Property.VALUE, v instanceof Boolean ? (Boolean)v : Boolean.valueOf(String.valueOf(v)), false);
        }
        else
        {
            super.setFromClient(property, value);
        }
    }

    @Override
    protected Object getEventValue()
    {
        // Value events carry the Boolean from getValue rather than the raw VALUE property.
        return getValue();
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
