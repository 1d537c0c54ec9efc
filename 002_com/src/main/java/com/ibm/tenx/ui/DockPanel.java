/*
 * Places components in the named regions NORTH, SOUTH, EAST, WEST and CENTER. The four outer
 * regions go through setRegion, which also writes a cell layout entry keyed by the region's name;
 * CENTER is set directly and gets no layout entry. A size is a height for north and south and a
 * width for east and west.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.HorizontalAlignment;

/**
 * A panel with up to five regions: north, south, east and west around a center that takes the
 * remaining space. North and south may have a fixed height, and their content an alignment.
 */
public class DockPanel extends Component
{
    public DockPanel()
    {
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.DOCK_PANEL;
    }

    /**
     * Writes the component, then a CellLayoutData under CELL_LAYOUT keyed by region.getName(); a
     * null component writes null there instead, so no size or alignment is left from an earlier
     * component.
     */
    private void setRegion(Property region, Component c, Integer size, HorizontalAlignment alignment)
    {
        set(region, c);
        if (c != null)
        {
            // The alignment may be null; only the setNorth and setSouth overloads pass one.
            CellLayoutData layout = new CellLayoutData(alignment, null);
            if (size != null)
            {
                // For example setNorth(c, 40) gives a height of 40, while setWest(c, 40) gives a
                // width of 40.
                if (region == Property.NORTH || region == Property.SOUTH)
                {
                    layout.setHeight(size);
                }
                else
                {
                    layout.setWidth(size);
                }
            }
            putElement(Property.CELL_LAYOUT, region.getName(), layout);
        }
        else
        {
            putElement(Property.CELL_LAYOUT, region.getName(), null);
        }
    }

    public void setNorth(Component c)
    {
        setRegion(Property.NORTH, c, null, null);
    }

    public void setNorth(Component c, int height)
    {
        setRegion(Property.NORTH, c, height, null);
    }

    public void setNorth(Component c, HorizontalAlignment alignment)
    {
        setRegion(Property.NORTH, c, null, alignment);
    }

    public Component getNorth()
    {
        return (Component)get(Property.NORTH);
    }

    public void removeNorth()
    {
        setRegion(Property.NORTH, null, null, null);
    }

    public void setSouth(Component c)
    {
        setRegion(Property.SOUTH, c, null, null);
    }

    public void setSouth(Component c, int height)
    {
        setRegion(Property.SOUTH, c, height, null);
    }

    public void setSouth(Component c, HorizontalAlignment alignment)
    {
        setRegion(Property.SOUTH, c, null, alignment);
    }

    public void setEast(Component c)
    {
        setRegion(Property.EAST, c, null, null);
    }

    public void setEast(Component c, int width)
    {
        setRegion(Property.EAST, c, width, null);
    }

    public void setWest(Component c)
    {
        setRegion(Property.WEST, c, null, null);
    }

    public void setWest(Component c, int width)
    {
        setRegion(Property.WEST, c, width, null);
    }

    public void setCenter(Component c)
    {
        set(Property.CENTER, c);
    }

    public Component getCenter()
    {
        return (Component)get(Property.CENTER);
    }

    /**
     * Whether the center gets padding around it.
     *
     * @param padCenter Whether to pad.
     */
    public void setPadCenter(boolean padCenter)
    {
        // Stores null rather than FALSE when padding is off.
        setMisc("padCenter", padCenter ? Boolean.TRUE : null);
    }
}
