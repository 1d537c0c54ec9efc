/*
 * A menu entry whose text and icon are held in the TEXT and ICON properties; the constructors
 * combine a text, an icon and an action listener through setText, setIcon and addActionListener.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.HasActionListeners;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A menu entry with a text (and optionally an icon); choosing it fires its action listeners.
 */
public class MenuItem extends MenuComponent implements HasActionListeners
{
    public MenuItem(Object text)
    {
        setText(text);
    }

    public MenuItem(Object text, Icon icon)
    {
        this(text);
        setIcon(icon);
    }

    public MenuItem(Icon icon, Object text)
    {
        // Same as the text-first constructor; only the argument order differs.
        this(text, icon);
    }

    public MenuItem(Object text, ActionListener listener)
    {
        this(text);
        addActionListener(listener);
    }

    public void setText(Object text)
    {
        set(Property.TEXT, text);
    }

    public Object getText()
    {
        return get(Property.TEXT);
    }

    public void setIcon(Icon icon)
    {
        set(Property.ICON, icon);
    }
}
