/*
 * A panel with a title, a content component and an expanded flag. Server-side setExpanded and
 * browser COMPONENT_EXPANDED events both update the flag. Both then call onExpanded or onCollapsed
 * on each registered ComponentExpandedListener. Other events go to Component's dispatch.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.event.ComponentExpandedEvent;
import com.ibm.tenx.ui.event.ComponentExpandedListener;
import com.ibm.tenx.ui.event.EventListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.BooleanValue;

/**
 * A titled panel whose content the user can collapse and expand (event COMPONENT_EXPANDED with
 * the new state as data); listeners are told.
 */
public class CollapsablePanel extends Component
{
    /**
     * The initial state is set directly, so no listener is told about it.
     */
    public CollapsablePanel(Object title, Component content, boolean expanded)
    {
        setTitle(title);
        set(Property.CONTENT, content);
        set(Property.EXPANDED, expanded);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.COLLAPSABLE_PANEL;
    }

    public void setTitle(Object title)
    {
        set(Property.TITLE, title);
    }

    public Object getTitle()
    {
        return get(Property.TITLE);
    }

    /**
     * A component shown at the right of the title bar.
     *
     * @param c The component.
     */
    public void setTitleRight(Component c)
    {
        set(Property.RIGHT, c);
    }

    public Component getContent()
    {
        return (Component)get(Property.CONTENT);
    }

    public boolean isExpanded()
    {
        return getBoolean(Property.EXPANDED);
    }

    public void setExpanded(boolean expanded)
    {
        // Only a real change updates the flag and notifies; setExpanded(true) on an expanded panel
        // does nothing.
        if (expanded != isExpanded())
        {
            set(Property.EXPANDED, expanded);
            fireExpanded(expanded);
        }
    }

    public void addComponentExpandedListener(ComponentExpandedListener l)
    {
        addListener(EventType.COMPONENT_EXPANDED, l);
    }

    private void fireExpanded(boolean expanded)
    {
        ComponentExpandedEvent e = new ComponentExpandedEvent(this, expanded);
        // getListeners returns a copy, so a listener may remove itself during the loop; the
        // callback is chosen per listener from the new state.
        for (EventListener l : getListeners(EventType.COMPONENT_EXPANDED))
        {
            if (expanded)
            {
                ((ComponentExpandedListener)l).onExpanded(e);
            }
            else
            {
                ((ComponentExpandedListener)l).onCollapsed(e);
            }
        }
    }

    @Override
    public void fireEvent(ComponentEvent e)
    {
        if (e.getType() == EventType.COMPONENT_EXPANDED)
        {
            // A BooleanValue in the event gives the new state; without one the current state is
            // toggled, so an expanded panel becomes collapsed.
            boolean expanded = e.getEventData() instanceof BooleanValue ? ((BooleanValue)e.getEventData()).get() : !isExpanded();
            set(Property.EXPANDED, expanded, false);
            // Listeners are told even when the browser's state equals the stored one, unlike
            // setExpanded; the flag was stored with sendUpdate false, so it is not sent back.
            fireExpanded(expanded);
        }
        else
        {
            super.fireEvent(e);
        }
    }
}
