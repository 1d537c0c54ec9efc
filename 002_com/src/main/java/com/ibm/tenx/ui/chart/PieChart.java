package com.ibm.tenx.ui.chart;

/**
 * A pie (or donut) chart of the values of one series.
 */
public class PieChart extends Chart
{
    private static final long serialVersionUID = 1L;

    public PieChart()
    {
        // The type name "pie" picks how the browser draws the chart.
        super("pie");
    }

    /**
     * Draw a donut: the part of the radius left empty (0 to 1).
     *
     * @param hole The hole.
     */
    public void setHole(double hole)
    {
        setOption("pieHole", hole);
    }

    public void set3D(boolean is3D)
    {
        setOption("is3D", is3D);
    }

    public void setLabelsVisible(boolean visible)
    {
        // Hiding sets the slice text to "none"; showing uses the point labels.
        setOption("pieSliceText", visible ? "label" : "none");
    }
}
