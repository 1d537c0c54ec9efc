package com.ibm.tenx.ui;

import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.HasActionListeners;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A push button with a text and/or an icon; clicking it fires its action listeners. A primary
 * button is emphasised; the default button is the one Enter activates.
 */
public class Button extends Component implements HasActionListeners
{
    public Button()
    {
        // Buttons can take the keyboard focus from construction on.
        setCanReceiveFocus(true);
    }

    public Button(Object text)
    {
        this();
        // An Icon passed as the text becomes the icon and leaves the text unset; any other object,
        // such as a String or a Message, is the text.
        if (text instanceof Icon)
        {
            setIcon((Icon)text);
        }
        else
        {
            setText(text);
        }
    }

    public Button(Object text, ActionListener listener)
    {
        this(text);
        addActionListener(listener);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.BUTTON;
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
     * The value the button carries (sent as its value attribute).
     *
     * @param value The value.
     */
    public void setButtonValue(Object value)
    {
        set(Property.VALUE, value);
    }

    public void setIcon(Icon icon)
    {
        set(Property.ICON, icon);
    }

    public Icon getIcon()
    {
        return (Icon)get(Property.ICON);
    }

    /**
     * Passing false removes the property instead of storing false, so only primary buttons carry
     * it.
     */
    public void setPrimary(boolean primary)
    {
        set(Property.PRIMARY, primary ? Boolean.TRUE : null);
    }

    public void setDefault(boolean isDefault)
    {
        // The default flag lives in the MISC map, not in a property of its own. False removes the
        // entry, so isDefault tests for TRUE.
        setMisc("default", isDefault ? Boolean.TRUE : null);
    }

    public boolean isDefault()
    {
        return Boolean.TRUE.equals(getMisc("default"));
    }
}
