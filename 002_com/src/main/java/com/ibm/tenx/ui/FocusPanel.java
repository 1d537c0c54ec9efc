package com.ibm.tenx.ui;

import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.HasActionListeners;
import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * A panel that can take the keyboard focus and be clicked (firing its action listeners), and
 * that components can be dropped onto.
 */
public class FocusPanel extends Panel implements HasActionListeners
{
    public FocusPanel()
    {
        // Lets the panel take the keyboard focus.
        setCanReceiveFocus(true);
    }

    public FocusPanel(Component content)
    {
        this();
        add(content);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.FOCUS_PANEL;
    }

    /**
     * Make a component the only child.
     *
     * @param content The component.
     */
    public void setContent(Component content)
    {
        // Earlier children are removed first, so the panel holds only this one.
        removeAll();
        add(content);
    }

    public Component getContent()
    {
        // Returns the first child, or null when empty. add() can still put more children in.
        return getComponents().isEmpty() ? null : getComponents().get(0);
    }

    @Override
    public void addActionListener(ActionListener listener)
    {
        super.addActionListener(listener);
    }

    @Override
    public void removeActionListener(ActionListener listener)
    {
        super.removeActionListener(listener);
    }
}
