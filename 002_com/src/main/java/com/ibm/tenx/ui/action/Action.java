package com.ibm.tenx.ui.action;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.EventListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * Something the user can do, shown as a button or link (in a toolbar, a form, a table): a text,
 * an icon and a tooltip, shown as text, icon or both (ActionStyle). Clicking it calls
 * {@link #onActionPerformed(ActionEvent)}, then the other action listeners.
 */
public abstract class Action extends Component implements ActionListener
{
    /**
     * How the button shows the action: its text, its icon, or both.
     */
    public enum ActionStyle
    {
        TEXT_ONLY,
        ICON_ONLY,
        ICON_AND_TEXT
    }

    /**
     * Every action starts as text only and focusable, with its simple class name as a style, e.g.
     * "SaveAction".
     */
    protected Action(Object text)
    {
        setText(text);
        setActionStyle(ActionStyle.TEXT_ONLY);
        setCanReceiveFocus(true);
        addStyle(getClass().getSimpleName());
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

    public void setIcon(Icon icon)
    {
        set(Property.ICON, icon);
    }

    public Icon getIcon()
    {
        return (Icon)get(Property.ICON);
    }

    public void setActionStyle(ActionStyle actionStyle)
    {
        setMisc("actionStyle", actionStyle);
    }

    /**
     * Perform the action (as if the user clicked it), if it is enabled.
     */
    public void perform()
    {
        // A disabled action does nothing here; fireActionPerformed itself does not check.
        if (isEnabled())
        {
            fireActionPerformed();
        }
    }

    @Override
    public void fireActionPerformed()
    {
        // The action's own handler runs before the listeners, all with the same event.
        ActionEvent e = new ActionEvent(this);
        onActionPerformed(e);
        for (EventListener l : getListeners(EventType.ACTION_PERFORMED))
        {
            ((ActionListener)l).onActionPerformed(e);
        }
    }
}
