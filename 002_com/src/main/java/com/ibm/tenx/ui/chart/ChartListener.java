/*
 * Receives clicks on chart points, each with its series and category.
 */
package com.ibm.tenx.ui.chart;

import com.ibm.tenx.ui.event.EventListener;

public interface ChartListener extends EventListener
{
    public void onChartClicked(ChartEvent e);
}
