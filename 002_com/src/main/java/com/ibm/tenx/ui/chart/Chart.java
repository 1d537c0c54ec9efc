package com.ibm.tenx.ui.chart;

import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.event.HasSelectionListeners;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.service.Data;
import com.ibm.tenx.ui.gwt.shared.service.DataRequest;
import com.ibm.tenx.ui.gwt.shared.value.MapValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A chart of series of values. The browser fetches the series through getData and draws them with
 * the chart's options; a click on a point tells the chart listeners (series and category), and the
 * user's choice of series shown (the legend) tells the selection listeners.
 */
public abstract class Chart extends Component implements HasSelectionListeners
{
    private static final long serialVersionUID = 1L;

    /**
     * Series stay on the server and reach the browser only through getData.
     */
    private List<Series> _series = new ArrayList<Series>();
    private List<ChartListener> _chartListeners = new ArrayList<ChartListener>();

    protected Chart(String chartType)
    {
        setMisc("chartType", chartType);
        addStyle(Chart.class.getSimpleName());
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.CHART;
    }

    public void addSeries(Series series)
    {
        _series.add(series);
    }

    public List<Series> getSeries()
    {
        // Returns the live list, so changes to it show up in the next getData.
        return _series;
    }

    /**
     * A drawing option (as the chart library names it, such as "vAxis.viewWindow.min").
     *
     * @param name The option.
     * @param value Its value.
     */
    public void setOption(String name, Object value)
    {
        putElement(Property.ATTRIBUTES, name, value);
    }

    public void setTooltipFormat(String format)
    {
        setOption("tooltip.format", format);
    }

    public void setLegendVisible(boolean visible)
    {
        // Hiding sets the legend position to "none"; showing always puts it at the right.
        setOption("legend.position", visible ? "right" : "none");
    }

    public void setLegendWidth(int width)
    {
        setOption("legend.width", width);
    }

    public void setNoRecordsFoundText(Object text)
    {
        // A Message is translated when this is called; any other text is passed on as it is.
        setMisc("noRecordsFoundText", text instanceof Message ? ((Message)text).translate() : text);
    }

    /**
     * The series: one row per series (name, selected, points with category, label, value and
     * color).
     */
    @Override
    public Data getData(DataRequest request)
    {
        // Every series is sent, deselected ones too, each with its selected flag. The request is
        // not consulted: each call returns all the rows.
        List<Value> rows = new ArrayList<Value>();
        for (Series series : _series)
        {
            rows.add(series.toValue());
        }
        return new Data(rows, rows.size(), null);
    }

    public void addChartListener(ChartListener l)
    {
        // A listener already present (by equals) is not added a second time.
        if (!_chartListeners.contains(l))
        {
            _chartListeners.add(l);
        }
    }


    public void addSelectionListener(SelectionListener l)
    {
        addListener(EventType.SELECTION_CHANGED, l);
    }

    public void removeSelectionListener(SelectionListener l)
    {
        removeListener(EventType.SELECTION_CHANGED, l);
    }

    /**
     * A click on a point (event data: the series and point indexes), or a change of the series
     * shown (event data: the names of the series shown).
     */
    @Override
    public void fireEvent(ComponentEvent e)
    {
        switch (e.getType())
        {
            case ACTION_PERFORMED:
                // A click whose data is missing or is not a map is ignored.
                if (e.getEventData() instanceof MapValue)
                {
                    MapValue data = (MapValue)e.getEventData();
                    // A missing or non-numeric index becomes -1. A bad series index fires nothing,
                    // while a bad point index fires with a null category.
                    int seriesIndex = intValue(data.get().get("series"));
                    int pointIndex = intValue(data.get().get("point"));
                    if (seriesIndex >= 0 && seriesIndex < _series.size())
                    {
                        Series series = _series.get(seriesIndex);
                        fireChartClicked(new ChartEvent(this, series, series.getCategory(pointIndex)));
                    }
                }
                break;
            case SELECTION_CHANGED:
                // Names are compared by their string form. Example: shown ["Sales"] selects the
                // series named "Sales" and deselects all the others. An unnamed series never
                // matches, so it is always deselected.
                if (e.getEventData() != null && e.getEventData().get() instanceof Collection)
                {
                    List<String> shown = new ArrayList<String>();
                    for (Object v : (Collection<?>)e.getEventData().get())
                    {
                        shown.add(v instanceof Value ? String.valueOf(((Value)v).get()) : String.valueOf(v));
                    }
                    for (Series series : _series)
                    {
                        series.setSelected(shown.contains(series.getName()));
                    }
                }
                // Selection listeners are told even when the data was unusable and no series
                // changed.
                fireSelectionChanged();
                break;
            default:
                super.fireEvent(e);
                break;
        }
    }

    private static int intValue(Value v)
    {
        // Gives -1 for a null value or one that is not a number.
        return v != null && v.get() instanceof Number ? ((Number)v.get()).intValue() : -1;
    }

    private void fireChartClicked(ChartEvent e)
    {
        // Iterates over a copy so a listener may add listeners during the call without a
        // ConcurrentModificationException.
        for (ChartListener l : new ArrayList<ChartListener>(_chartListeners))
        {
            l.onChartClicked(e);
        }
    }
}
