/*
 * Keeps the picked dates and the disabled days on the server and mirrors both into properties as
 * lists of millisecond longs. setEnabled keeps _disabled free of duplicates and republishes a copy
 * of the whole list after each change. setValue copies the caller's dates and writes them with the
 * update flag true. Picks from the browser go through setFromClient, which keeps only numbers that
 * are not disabled, cuts them to the first one in single mode, and writes them back with the flag
 * false. getValue, and so the event value, hands out a copy.
 */
package com.ibm.tenx.ui;

import com.ibm.icu.util.TimeZone;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.util.ValueUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A month calendar on which the user picks a day (or, multiple, several days). The browser gets
 * the shown month, the picked days and the disabled days as milliseconds, and sends the picked
 * days back as VALUE (milliseconds).
 */
public class DatePicker extends Component implements HasValueListeners
{
    /**
     * Fixed at construction; only setFromClient cuts a pick down to one date when this is false.
     */
    private boolean _multiple;
    /**
     * Never null, because setValue turns null into an empty list.
     */
    private List<Date> _value = new ArrayList<Date>();
    /**
     * Exact Date.getTime() values, so midnight and noon of the same day are two different entries.
     */
    private List<Long> _disabled = new ArrayList<Long>();

    public DatePicker(boolean multiple)
    {
        _multiple = multiple;
        set(Property.MULTIPLE_SELECT, multiple ? Boolean.TRUE : null);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.DATE_PICKER;
    }

    public void setMonthNavigationEnabled(boolean enabled)
    {
        setMisc("monthNavigation", enabled);
    }

    public void setYearNavigationEnabled(boolean enabled)
    {
        setMisc("yearNavigation", enabled);
    }

    public void setTimeZone(TimeZone timeZone)
    {
        set(Property.TIME_ZONE, timeZone == null ? null : timeZone.getID());
    }

    /**
     * Show a month.
     *
     * @param year The year.
     * @param month The month (0 = January).
     */
    public void setYearAndMonth(int year, int month)
    {
        setMisc("year", year);
        setMisc("month", month);
    }

    /**
     * Let the user pick a day or not.
     *
     * @param date The day.
     * @param enabled Whether it can be picked.
     */
    public void setEnabled(Date date, boolean enabled)
    {
        // Boxed to Long so that remove picks remove(Object) and drops the matching time, not an
        // element at some index.
        Long time = date.getTime();
        if (enabled)
        {
            _disabled.remove(time);
        }
        else if (!_disabled.contains(time))
        {
            _disabled.add(time);
        }
        // Passes a new list, so the property never shares the mutable _disabled list.
        setMisc("disabled", new ArrayList<Long>(_disabled));
    }

    public boolean isEnabled(Date date)
    {
        return !_disabled.contains(date.getTime());
    }

    public Collection<Date> getValue()
    {
        return new ArrayList<Date>(_value);
    }

    public void setValue(Collection<Date> value)
    {
        // Copies the input, so later changes to the caller's collection do not reach _value.
        _value = value == null ? new ArrayList<Date>() : new ArrayList<Date>(value);
        writeValue(true);
    }

    private void writeValue(boolean sendUpdate)
    {
        List<Long> times = new ArrayList<Long>();
        for (Date d : _value)
        {
            times.add(d.getTime());
        }
        set(Property.VALUE, times, sendUpdate);
    }

    @Override
    protected void setFromClient(Property property, Value value)
    {
        if (property == Property.VALUE)
        {
            // A collection or a single number is accepted; anything else ends up as an empty
            // selection.
            Object v = ValueUtil.fromValue(value);
            List<Date> dates = new ArrayList<Date>();
            if (v instanceof Collection)
            {
                for (Object o : (Collection<?>)v)
                {
                    // Non-numbers and disabled times are dropped; for example [t1, t2] with t2
                    // disabled becomes [t1].
                    if (o instanceof Number && !_disabled.contains(((Number)o).longValue()))
                    {
                        dates.add(new Date(((Number)o).longValue()));
                    }
                }
            }
            else if (v instanceof Number && !_disabled.contains(((Number)v).longValue()))
            {
                dates.add(new Date(((Number)v).longValue()));
            }
            // In single mode [t1, t3] becomes [t1]; later picks are thrown away.
            if (!_multiple && dates.size() > 1)
            {
                dates = dates.subList(0, 1);
            }
            _value = dates;
            // The filtered list replaces VALUE with sendUpdate false, unlike setValue, which
            // passes true.
            writeValue(false);
        }
        else
        {
            super.setFromClient(property, value);
        }
    }

    @Override
    protected Object getEventValue()
    {
        return getValue();
    }

    public void addValueListener(ValueListener l)
    {
        addListener(EventType.VALUE_CHANGED, l);
    }

    public void removeValueListener(ValueListener l)
    {
        removeListener(EventType.VALUE_CHANGED, l);
    }
}
