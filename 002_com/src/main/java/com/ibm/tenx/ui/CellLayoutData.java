/*
 * Describes how a parent places one child: its two alignments, cell width and height, and an
 * optional grid position with spans. The factory methods give the common compass placements.
 * toValue sends the browser only the parts that are set.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.value.MapValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.misc.VerticalAlignment;
import com.ibm.tenx.ui.util.ValueUtil;

import java.io.Serializable;

/**
 * How a panel lays out one child in its cell: alignment, cell size and, in a grid, the row and
 * column (and spans).
 */
public class CellLayoutData implements ComponentProperty, Serializable
{
    private HorizontalAlignment _horizontalAlignment;
    private VerticalAlignment _verticalAlignment;
    private Extent _width;
    private Extent _height;
    /**
     * -1 means no grid position; toValue sends the grid entries only when row is 0 or more.
     */
    private int _row = -1;
    /**
     * Only the row decides whether grid data is sent, so column goes out as it stands.
     */
    private int _column = -1;
    /**
     * Spans default to 1, so the (row, column) constructor covers a single cell.
     */
    private int _rowSpan = 1;
    private int _columnSpan = 1;

    public CellLayoutData()
    {
    }

    public CellLayoutData(HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment)
    {
        _horizontalAlignment = horizontalAlignment;
        _verticalAlignment = verticalAlignment;
    }

    public CellLayoutData(int row, int column)
    {
        // Gives a one-cell position; (2, 3) sends row 2, column 3, rowSpan 1, columnSpan 1.
        this(row, column, 1, 1);
    }

    public CellLayoutData(int row, int column, int rowSpan, int columnSpan)
    {
        _row = row;
        _column = column;
        _rowSpan = rowSpan;
        _columnSpan = columnSpan;
    }

    /**
     * Each factory sets only the two alignments and leaves size and grid position unset, so
     * toValue sends just the alignment entries.
     */
    public static CellLayoutData centered()
    {
        return new CellLayoutData(HorizontalAlignment.CENTER, VerticalAlignment.MIDDLE);
    }

    public static CellLayoutData north()
    {
        return new CellLayoutData(HorizontalAlignment.CENTER, VerticalAlignment.TOP);
    }

    public static CellLayoutData northwest()
    {
        return new CellLayoutData(HorizontalAlignment.LEFT, VerticalAlignment.TOP);
    }

    public static CellLayoutData northeast()
    {
        return new CellLayoutData(HorizontalAlignment.RIGHT, VerticalAlignment.TOP);
    }

    public static CellLayoutData south()
    {
        return new CellLayoutData(HorizontalAlignment.CENTER, VerticalAlignment.BOTTOM);
    }

    public static CellLayoutData east()
    {
        return new CellLayoutData(HorizontalAlignment.RIGHT, VerticalAlignment.MIDDLE);
    }

    public static CellLayoutData west()
    {
        return new CellLayoutData(HorizontalAlignment.LEFT, VerticalAlignment.MIDDLE);
    }

    public HorizontalAlignment getHorizontalAlignment()
    {
        return _horizontalAlignment;
    }

    public VerticalAlignment getVerticalAlignment()
    {
        return _verticalAlignment;
    }

    public void setWidth(Extent width)
    {
        _width = width;
    }

    /**
     * Wraps the int in a new Extent; the Extent overload takes null to clear the width.
     */
    public void setWidth(int width)
    {
        _width = new Extent(width);
    }

    public Extent getWidth()
    {
        return _width;
    }

    public void setHeight(Extent height)
    {
        _height = height;
    }

    public void setHeight(int height)
    {
        _height = new Extent(height);
    }

    public Extent getHeight()
    {
        return _height;
    }

    public int getRow()
    {
        return _row;
    }

    public int getColumn()
    {
        return _column;
    }

    /**
     * Builds a map holding only the set entries, so unset alignments or sizes are absent rather
     * than null; centered() yields just horizontalAlignment and verticalAlignment.
     */
    public Value toValue()
    {
        MapValue map = new MapValue();
        if (_horizontalAlignment != null)
        {
            map.put("horizontalAlignment", _horizontalAlignment.toValue());
        }
        if (_verticalAlignment != null)
        {
            map.put("verticalAlignment", _verticalAlignment.toValue());
        }
        if (_width != null)
        {
            map.put("width", _width.toValue());
        }
        if (_height != null)
        {
            map.put("height", _height.toValue());
        }
        // The four grid entries go as a group, keyed on row alone; new CellLayoutData(0, 1) sends
        // row 0, column 1, rowSpan 1, columnSpan 1.
        if (_row >= 0)
        {
            map.put("row", ValueUtil.toValue(_row));
            map.put("column", ValueUtil.toValue(_column));
            map.put("rowSpan", ValueUtil.toValue(_rowSpan));
            map.put("columnSpan", ValueUtil.toValue(_columnSpan));
        }
        return map;
    }
}
