/*
 * Holds a date range between fixed bounds _min and _max and exchanges it with the browser as a map
 * of millisecond "from" and "to". setValue stores the range as given. setFromClient clamps an
 * incoming range to the bounds, collapses it if reversed, shortens it to _maxDays, then widens it
 * to _minDays if that stays inside the lower bound. The day limits only affect ranges that come
 * from the browser.
 */
package com.ibm.tenx.ui;

import com.ibm.saas.core.util.DateRange;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.util.ValueUtil;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A slider over a span of dates with two handles that select a date range. The bounds and the
 * range go to the browser as milliseconds ({"from", "to"}); a range from the browser is kept within
 * the bounds and the minimum and maximum number of days.
 */
public class DateRangeSlider extends Component implements HasValueListeners
{
    /**
     * Milliseconds per day, 86,400,000; a long, so _maxDays * DAY is computed in long arithmetic
     * and does not overflow int.
     */
    private static final long DAY = 24L * 60L * 60L * 1000L;

    private Date _min;
    private Date _max;
    private DateRange _value;
    /**
     * Zero or less means no limit, because both checks require a value above zero.
     */
    private int _minDays;
    private int _maxDays;

    /**
     * min and max must not be null, since getTime is called on them here and again in
     * setFromClient.
     */
    public DateRangeSlider(Date min, Date max, DateRange value)
    {
        _min = min;
        _max = max;
        set(Property.MIN, min.getTime());
        set(Property.MAX, max.getTime());
        setValue(value);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.SLIDER;
    }

    public void setMinDays(int minDays)
    {
        _minDays = minDays;
        setMisc("minDays", minDays);
    }

    public void setMaxDays(int maxDays)
    {
        _maxDays = maxDays;
        setMisc("maxDays", maxDays);
    }

    /**
     * Months between the scale's marks.
     *
     * @param months The interval.
     */
    public void setScaleIntervalMonths(int months)
    {
        setMisc("scaleIntervalMonths", months);
    }

    public DateRange getValue()
    {
        return _value;
    }

    public void setValue(DateRange value)
    {
        _value = value;
        set(Property.VALUE, toMap(value));
    }

    /**
     * A null range maps to a null property, and a missing end maps to a null entry; LinkedHashMap
     * keeps "from" before "to".
     */
    private static Map<String, Object> toMap(DateRange value)
    {
        if (value == null)
        {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("from", value.getFrom() == null ? null : value.getFrom().getTime());
        map.put("to", value.getTo() == null ? null : value.getTo().getTime());
        return map;
    }

    @Override
    protected void setFromClient(Property property, Value value)
    {
        if (property == Property.VALUE)
        {
            Object v = ValueUtil.fromValue(value);
            if (v instanceof Map)
            {
                Object from = ((Map<?, ?>)v).get("from");
                Object to = ((Map<?, ?>)v).get("to");
                // Unless both ends are numbers, the message is ignored and _value stays as it was.
                if (from instanceof Number && to instanceof Number)
                {
                    // With min 1000 and max 9000, an incoming range 500..12000 becomes 1000..9000.
                    long f = Math.max(((Number)from).longValue(), _min.getTime());
                    long t = Math.min(((Number)to).longValue(), _max.getTime());
                    // If the clamped end falls before the start, the range collapses to a single
                    // instant at f.
                    if (t < f)
                    {
                        t = f;
                    }
                    // With _maxDays 2 and a five-day range, the start moves to two days before t,
                    // keeping the end fixed.
                    if (_maxDays > 0 && t - f > _maxDays * DAY)
                    {
                        f = t - _maxDays * DAY;
                    }
                    // The start moves back only if that stays at or after _min; otherwise the
                    // too-short range is kept as it is.
                    if (_minDays > 0 && t - f < _minDays * DAY && t - _minDays * DAY >= _min.getTime())
                    {
                        f = t - _minDays * DAY;
                    }
                    _value = new DateRange(new Date(f), new Date(t));
                    set(Property.VALUE, toMap(_value), false);
                }
            }
        }
        else
        {
            super.setFromClient(property, value);
        }
    }

    @Override
    protected Object getEventValue()
    {
        return _value;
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
