package com.ibm.tenx.ui.chart;

import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.util.ValueUtil;
import com.ibm.tenx.ui.gwt.shared.value.BooleanValue;
import com.ibm.tenx.ui.gwt.shared.value.ListValue;
import com.ibm.tenx.ui.gwt.shared.value.MapValue;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One series of a chart: a value it stands for, a name, and points (a category, the label shown
 * for it, a number and optionally a color), kept in the order of their categories where these are
 * dates. A series the user deselected is not drawn.
 */
public class Series implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Object _value;
    private String _name;
    /**
     * A new series is drawn until the user deselects it in the legend.
     */
    private boolean _selected = true;
    private List<Point> _points = new ArrayList<Point>();

    /**
     * One point of a series.
     */
    private static final class Point implements Serializable
    {
        private static final long serialVersionUID = 1L;

        private Object _category;
        private Object _label;
        private Number _value;
        private Color _color;

        private Point(Object category, Object label, Number value, Color color)
        {
            _category = category;
            _label = label;
            _value = value;
            _color = color;
        }
    }

    public Series()
    {
        this(null, null);
    }

    public Series(Object value, String name)
    {
        _value = value;
        _name = name;
    }

    public Object getValue()
    {
        return _value;
    }

    public String getName()
    {
        return _name;
    }

    public boolean isSelected()
    {
        return _selected;
    }

    public void setSelected(boolean selected)
    {
        _selected = selected;
    }

    public void addValue(Object category, Object label, Number value)
    {
        addValue(category, label, value, null);
    }

    public void addValue(Object category, Number value, Color color)
    {
        // The category also serves as the label shown.
        addValue(category, category, value, color);
    }

    public void addValue(Object category, Object label, Number value, Color color)
    {
        // Insertion by date keeps date categories in ascending order. Example: with points for 1
        // Mar and 5 Mar, adding 3 Mar inserts it at index 1. An equal date goes after the existing
        // one. A non-date point stops the walk back, and non-date categories are always appended.
        int i = _points.size();
        while (category instanceof Date && i > 0 && _points.get(i - 1)._category instanceof Date
            && ((Date)_points.get(i - 1)._category).after((Date)category))
        {
            i--;
        }
        _points.add(i, new Point(category, label, value, color));
    }

    /**
     * The category of a point, or null if there is no such point.
     */
    Object getCategory(int index)
    {
        // Gives null for an out-of-range index, including the -1 sent for a missing index.
        return index >= 0 && index < _points.size() ? _points.get(index)._category : null;
    }

    /**
     * The series as the browser gets it: name, selection and points (category, label, value,
     * color).
     */
    Value toValue()
    {
        MapValue map = new MapValue();
        // An unnamed series is sent without a "name" key.
        if (_name != null)
        {
            map.put("name", new StringValue(_name));
        }
        map.put("selected", new BooleanValue(_selected));
        ListValue points = new ListValue();
        for (Point p : _points)
        {
            MapValue point = new MapValue();
            point.put("category", ValueUtil.toValue(p._category));
            point.put("label", ValueUtil.toValue(p._label));
            point.put("value", ValueUtil.toValue(p._value));
            // A point without a color is sent without a "color" key.
            if (p._color != null)
            {
                point.put("color", p._color.toValue());
            }
            points.add(point);
        }
        map.put("points", points);
        return map;
    }
}
