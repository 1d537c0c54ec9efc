package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * Two components side by side (or one above the other) with a divider the user can drag; the
 * divider position (pixels of the first part) comes back from the browser as SPLIT_POSITION and
 * property listeners are told.
 */
public class SplitPanel extends Component
{
    public enum SplitOrientation
    {
        LEFT_RIGHT,
        TOP_BOTTOM
    }

    /**
     * The orientation is set only here and has no setter. The position is in pixels of the first
     * part.
     */
    public SplitPanel(SplitOrientation orientation, int position)
    {
        set(Property.ORIENTATION, orientation);
        setSplitPosition(position);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.SPLIT_PANEL;
    }

    public SplitOrientation getOrientation()
    {
        return (SplitOrientation)get(Property.ORIENTATION);
    }

    public void setSplitPosition(int position)
    {
        set(Property.SPLIT_POSITION, position);
    }

    /**
     * LEFT and RIGHT are the only parts, so with TOP_BOTTOM they hold the top and bottom
     * components.
     */
    public void setLeft(Component c)
    {
        set(Property.LEFT, c);
    }

    public Component getLeft()
    {
        return (Component)get(Property.LEFT);
    }

    public void setRight(Component c)
    {
        set(Property.RIGHT, c);
    }

    public Component getRight()
    {
        return (Component)get(Property.RIGHT);
    }

    /**
     * Same as getRight.
     */
    public Component getRightComponent()
    {
        return getRight();
    }

    /**
     * Clears only the second part; the first part stays.
     */
    public void removeRight()
    {
        set(Property.RIGHT, null);
    }
}
