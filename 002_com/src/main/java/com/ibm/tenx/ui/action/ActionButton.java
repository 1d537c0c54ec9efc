/*
 * Mirrors an Action as a button. The constructor copies the action's text, icon, tooltip, enabled
 * and visible state, then registers the button as the action's property listener so later text,
 * tooltip, enabled and visible changes reach it. Clicking performs the action before the button's
 * own listeners run.
 */
package com.ibm.tenx.ui.action;

import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.PropertyEvent;
import com.ibm.tenx.ui.PropertyListener;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A button for an action: it shows the action's text and icon, follows its enabled and visible
 * state, and clicking it performs the action.
 */
public class ActionButton extends Button implements PropertyListener
{
    private Action _action;

    public ActionButton(Action action)
    {
        super(action.getText());
        _action = action;
        if (action.getIcon() != null)
        {
            setIcon(action.getIcon());
        }
        setTooltip(action.getTooltip());
        setEnabled(action.isEnabled());
        setVisible(action.isVisible());
        action.addPropertyListener(this);
    }

    public ActionButton(Action action, boolean primary)
    {
        this(action);
        setPrimary(primary);
    }

    public Action getAction()
    {
        return _action;
    }

    /**
     * Only TEXT, ENABLED, TOOLTIP and VISIBLE events are handled; any other property change, icon
     * included, leaves the button as it is.
     */
    public void onPropertyChanged(PropertyEvent e)
    {
        if (e.getProperty() == Property.TEXT)
        {
            setText(e.getNewValue());
        }
        else if (e.getProperty() == Property.ENABLED)
        {
            // Enabled and visible are re-read from the action rather than taken from the event
            // value.
            setEnabled(_action.isEnabled());
        }
        else if (e.getProperty() == Property.TOOLTIP)
        {
            setTooltip(e.getNewValue());
        }
        else if (e.getProperty() == Property.VISIBLE)
        {
            setVisible(_action.isVisible());
        }
    }

    @Override
    public void fireActionPerformed()
    {
        // perform() runs the action only while it is enabled; the inherited firing then notifies
        // the button's own action listeners.
        _action.perform();
        super.fireActionPerformed();
    }
}
