package com.ibm.tenx.ui.chart;

/**
 * A line chart: categories (such as days) along the horizontal axis, values up the vertical one.
 */
public class LineChart extends Chart
{
    private static final long serialVersionUID = 1L;

    public LineChart()
    {
        // The type name "line" picks how the browser draws the chart.
        super("line");
    }

    /**
     * The format the categories are shown with (such as "%b %d" for dates).
     *
     * @param format The format.
     */
    public void setCategoryFormat(String format)
    {
        setOption("hAxis.format", format);
    }

    public void setValueTitle(Object title)
    {
        setOption("vAxis.title", title);
    }

    public void setValueAxisMaxValue(double max)
    {
        // Sets only the top of the shown value range.
        setOption("vAxis.viewWindow.max", max);
    }
}
