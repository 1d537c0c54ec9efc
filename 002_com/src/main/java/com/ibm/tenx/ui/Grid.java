package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.Extent;

/**
 * A panel that lays its children out in a fixed number of columns, filling rows first
 * (ACROSS_THEN_DOWN) or columns first (DOWN_THEN_ACROSS).
 */
public class Grid extends Panel
{
    public enum Orientation
    {
        ACROSS_THEN_DOWN,
        DOWN_THEN_ACROSS
    }

    /**
     * A grid whose children are placed by their layout data (row and column).
     */
    public Grid()
    {
        // 0 columns means each child is placed by its own layout data.
        this(0, Orientation.ACROSS_THEN_DOWN);
    }

    public Grid(int columns)
    {
        this(columns, Orientation.ACROSS_THEN_DOWN);
    }

    public Grid(int columns, Orientation orientation)
    {
        set(Property.COLUMNS, columns);
        set(Property.ORIENTATION, orientation);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.GRID;
    }

    public int getColumnCount()
    {
        // Returns 1 when COLUMNS is unset.
        return getInt(Property.COLUMNS, 1);
    }

    public Orientation getOrientation()
    {
        return (Orientation)get(Property.ORIENTATION);
    }

    public void setColumnWidth(int column, int width)
    {
        setColumnWidth(column, new Extent(width));
    }

    public void setColumnWidth(int column, Extent width)
    {
        // Widths are keyed by the column index as text, for example "2".
        putElement(Property.COLUMN_WIDTHS, String.valueOf(column), width);
    }

    public Extent getColumnWidth(int column)
    {
        return (Extent)getElement(Property.COLUMN_WIDTHS, String.valueOf(column));
    }
}
