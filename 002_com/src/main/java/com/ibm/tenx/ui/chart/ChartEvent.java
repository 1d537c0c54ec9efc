package com.ibm.tenx.ui.chart;

import java.util.EventObject;

/**
 * A point of a chart was clicked: its series and category.
 */
public class ChartEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    private Series _series;
    private Object _category;

    public ChartEvent(Chart source, Series series, Object category)
    {
        super(source);
        _series = series;
        // The category is null when the clicked point index matched no point.
        _category = category;
    }

    public Series getSeries()
    {
        return _series;
    }

    public Object getCategory()
    {
        return _category;
    }
}
