package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.Extent;

import java.util.List;

/**
 * A component that holds an ordered list of children (property COMPONENTS), each with optional
 * cell layout data (property CELL_LAYOUT, keyed by child id).
 */
public abstract class Panel extends Component
{
    protected Panel()
    {
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.PANEL;
    }

    /**
     * Appends the child.
     */
    public void add(Component c)
    {
        add(c, -1);
    }

    /**
     * Insert a child at a position (-1 appends). A child that is already here is moved.
     *
     * @param c The child.
     * @param index The position.
     */
    public void add(Component c, int index)
    {
        if (c == null)
        {
            return;
        }
        // Moving a child takes it out first, so the index counts positions after its removal. For
        // example, with children a, b, c, calling add(a, 2) gives b, c, a.
        if (c.getParent() == this)
        {
            remove(c);
        }
        addElement(Property.COMPONENTS, index, c);
    }

    public void add(Component c, CellLayoutData layout)
    {
        add(c);
        setCellLayoutData(c, layout);
    }

    public void add(Component c, int index, CellLayoutData layout)
    {
        add(c, index);
        setCellLayoutData(c, layout);
    }

    public void setCellLayoutData(Component c, CellLayoutData layout)
    {
        // Layouts are keyed by child id, so they follow the child rather than its position.
        putElement(Property.CELL_LAYOUT, c.getId(), layout);
    }

    public CellLayoutData getCellLayoutData(Component c)
    {
        return (CellLayoutData)getElement(Property.CELL_LAYOUT, c.getId());
    }

    /**
     * When no layout is stored yet, this returns a new CellLayoutData that is not stored anywhere.
     */
    private CellLayoutData getOrCreateCellLayoutData(Component c)
    {
        CellLayoutData layout = getCellLayoutData(c);
        return layout != null ? layout : new CellLayoutData();
    }

    /**
     * Set the width of a child's cell.
     *
     * @param c The child.
     * @param width The width.
     */
    public void setWidth(Component c, Extent width)
    {
        // When a layout is already stored, getOrCreateCellLayoutData returns that same object, and
        // it is changed in place. The entry is then cleared and put again, so the put is not one
        // of the identical object already there.
        CellLayoutData layout = getOrCreateCellLayoutData(c);
        layout.setWidth(width);
        putElement(Property.CELL_LAYOUT, c.getId(), null);
        putElement(Property.CELL_LAYOUT, c.getId(), layout);
    }

    public void setWidth(Component c, int width)
    {
        setWidth(c, new Extent(width));
    }

    public void setHeight(Component c, Extent height)
    {
        // Uses the same clear-then-put sequence as setWidth, for the same reason.
        CellLayoutData layout = getOrCreateCellLayoutData(c);
        layout.setHeight(height);
        putElement(Property.CELL_LAYOUT, c.getId(), null);
        putElement(Property.CELL_LAYOUT, c.getId(), layout);
    }

    public void setHeight(Component c, int height)
    {
        setHeight(c, new Extent(height));
    }

    public void setHorizontalAlignment(Component c, com.ibm.tenx.ui.misc.HorizontalAlignment alignment)
    {
        // Alignment can only be given through the constructor, so a new layout is built. Only the
        // width and height are carried over from the old one.
        CellLayoutData layout = getOrCreateCellLayoutData(c);
        CellLayoutData aligned = new CellLayoutData(alignment, layout.getVerticalAlignment());
        aligned.setWidth(layout.getWidth());
        aligned.setHeight(layout.getHeight());
        putElement(Property.CELL_LAYOUT, c.getId(), aligned);
    }

    public void setVerticalAlignment(Component c, com.ibm.tenx.ui.misc.VerticalAlignment alignment)
    {
        // Mirrors setHorizontalAlignment, but keeps the horizontal alignment and replaces the
        // vertical one.
        CellLayoutData layout = getOrCreateCellLayoutData(c);
        CellLayoutData aligned = new CellLayoutData(layout.getHorizontalAlignment(), alignment);
        aligned.setWidth(layout.getWidth());
        aligned.setHeight(layout.getHeight());
        putElement(Property.CELL_LAYOUT, c.getId(), aligned);
    }

    public void remove(Component c)
    {
        removeElement(Property.COMPONENTS, c);
        // The layout entry is dropped together with the child, so a child added again later starts
        // with no layout.
        if (c != null)
        {
            removeElement(Property.CELL_LAYOUT, c.getId());
        }
    }

    /**
     * Remove all children.
     */
    public void removeAll()
    {
        for (Component c : getComponents())
        {
            remove(c);
        }
    }

    /**
     * Only children held in COMPONENTS are handled here; any other child is passed to the parent
     * class.
     */
    @Override
    protected boolean removeChild(Component child)
    {
        if (getList(Property.COMPONENTS).contains(child))
        {
            remove(child);
            return true;
        }
        return super.removeChild(child);
    }

    /**
     * The children in order (only those of COMPONENTS).
     *
     * @return The children.
     */
    @Override
    public List<Component> getComponents()
    {
        return getList(Property.COMPONENTS);
    }

    public int getComponentCount()
    {
        return getComponents().size();
    }

    public Component getComponent(int index)
    {
        return getComponents().get(index);
    }

    public int indexOf(Component c)
    {
        return getComponents().indexOf(c);
    }

    public boolean contains(Component c)
    {
        return getComponents().contains(c);
    }

    public boolean isEmpty()
    {
        return getComponents().isEmpty();
    }

    /**
     * Lay the children out as plain blocks (no table cells).
     */
    public void setSimple()
    {
        setMisc("simple", Boolean.TRUE);
    }

    /**
     * The margin around each child.
     *
     * @param top Top margin.
     * @param right Right margin.
     * @param bottom Bottom margin.
     * @param left Left margin.
     */
    public void setComponentMargin(int top, int right, int bottom, int left)
    {
        // Values are in CSS order: top, right, bottom, left. For example, (0, 8, 0, 8) gives "0px
        // 8px 0px 8px".
        setMisc("componentMargin", top + "px " + right + "px " + bottom + "px " + left + "px");
    }
}
