package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.HorizontalAlignment;

import java.text.Format;

/**
 * A column of a table: its name (the key of the row values it shows), label, width and alignment,
 * whether it is a hyperlink, and how its cells are rendered and edited. The browser reports the
 * width it rendered the column with after the user resized it.
 */
public class TableColumn extends Component
{
    private static final long serialVersionUID = 1L;

    /**
     * What the cells of a column are: links the user can click.
     */
    public enum Type
    {
        HYPERLINK,
        PRIMARY_HYPERLINK
    }

    /**
     * Null for a plain column. Either type marks the column as a hyperlink.
     */
    private Type _type;
    private TableCellRenderer _renderer;
    private TableCellEditorFactory _editorFactory;
    private Component _customHeader;
    private Object _nullText;
    private Format _format;

    public TableColumn(String name, Object label)
    {
        set(Property.NAME, name);
        set(Property.LABEL, label);
    }

    public String getName()
    {
        return getString(Property.NAME);
    }

    public void setName(String name)
    {
        set(Property.NAME, name);
    }

    public Object getLabel()
    {
        return get(Property.LABEL);
    }

    public void setType(Type type)
    {
        // Both types set the same HYPERLINK property, so only this object tells them apart.
        _type = type;
        set(Property.HYPERLINK, type != null ? Boolean.TRUE : null);
    }

    public boolean isHyperlink()
    {
        // False for PRIMARY_HYPERLINK columns; check both methods to detect any link.
        return _type == Type.HYPERLINK;
    }

    public boolean isPrimaryHyperlink()
    {
        return _type == Type.PRIMARY_HYPERLINK;
    }

    public TableCellRenderer getRenderer()
    {
        return _renderer;
    }

    public void setRenderer(TableCellRenderer renderer)
    {
        _renderer = renderer;
    }

    public TableCellEditorFactory getEditorFactory()
    {
        return _editorFactory;
    }

    /**
     * Setting an editor factory makes the column editable.
     *
     * @param editorFactory The factory of the cells' editors (null: not editable).
     */
    public void setEditorFactory(TableCellEditorFactory editorFactory)
    {
        _editorFactory = editorFactory;
        // Clearing the factory also makes the column read-only. Calling setEditable alone leaves
        // the factory unchanged.
        setEditable(editorFactory != null);
    }

    public boolean isEditable()
    {
        return getBoolean(Property.EDITABLE);
    }

    public void setEditable(boolean editable)
    {
        set(Property.EDITABLE, editable);
    }

    public void setAlignment(HorizontalAlignment alignment)
    {
        set(Property.HORIZONTAL_ALIGNMENT, alignment);
    }

    public void setResizable(boolean resizable)
    {
        set(Property.RESIZABLE, resizable);
    }

    public void setDraggable(boolean draggable)
    {
        set(Property.DRAGGABLE, draggable);
    }

    /**
     * The text shown in the column's cells that have no value.
     *
     * @param nullText A String or Message.
     */
    public void setNullText(Object nullText)
    {
        _nullText = nullText;
    }

    public Object getNullText()
    {
        return _nullText;
    }

    /**
     * The format the default renderer shows the column's values with (null: by their type).
     *
     * @param format The format.
     * @return This column.
     */
    public TableColumn setFormat(Format format)
    {
        _format = format;
        // Returns this so calls can be chained.
        return this;
    }

    public Format getFormat()
    {
        return _format;
    }

    public Component getCustomHeader()
    {
        return _customHeader;
    }

    public void setCustomHeader(Component customHeader)
    {
        _customHeader = customHeader;
        if (customHeader != null)
        {
            // Made a child of this column. A null header only clears the field.
            customHeader.setParent(this);
        }
    }

    /**
     * The width in pixels the browser shows the column with (it reports it after a resize), or
     * the width set if the browser has not reported one.
     *
     * @return The width in pixels, or null if neither is known.
     */
    public Integer getRenderedWidth()
    {
        // Client-reported widths are stored as WIDTH too, so this is either the reported width or
        // the set width.
        Extent width = getWidth();
        return width == null ? null : Integer.valueOf(width.getValue());
    }

    @Override
    protected void setFromClient(Property property, Value value)
    {
        // Only numeric widths become a pixel Extent, truncated: 150.7 becomes 150. Other values
        // get the default handling.
        if (property == Property.WIDTH && value != null && value.get() instanceof Number)
        {
            set(Property.WIDTH, new Extent(((Number)value.get()).intValue()), false);
            return;
        }
        super.setFromClient(property, value);
    }

    @Override
    public String toString()
    {
        // Null if the column has no name.
        return getName();
    }
}
