/*
 * A two-handle time-of-day slider whose bounds are kept as minutes from midnight while its value
 * goes to and from the browser as an hour and minute map. The constructor stores MIN and MAX as
 * minute counts and setValue sends the TimeRange as a map. setFromClient turns the browser's map
 * back into minutes, clamps it to the bounds, keeps the end from falling before the start, caps
 * the span by the optional hour limit, then rebuilds the TimeRange and stores it again as a map
 * through set with false.
 */
package com.ibm.tenx.ui;

import com.ibm.saas.core.util.TimeRange;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.util.ValueUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A slider over the hours of a day with two handles that select a time range; the range goes to
 * and comes from the browser as {"fromHour", "fromMin", "toHour", "toMin"}.
 */
public class TimeRangeSlider extends Component implements HasValueListeners
{
    public enum TimeFormat
    {
        HOUR,
        HOUR_MINUTE
    }

    private TimeRange _value;
    /**
     * Zero, the initial value, means no limit on the span; the cap is applied only when this is
     * positive.
     */
    private int _maxHours;

    /**
     * Example: 8, 30, 18, 0 stores MIN 510 and MAX 1080.
     */
    public TimeRangeSlider(int minHour, int minMinute, int maxHour, int maxMinute, TimeRange value)
    {
        set(Property.MIN, minHour * 60 + minMinute);
        set(Property.MAX, maxHour * 60 + maxMinute);
        setValue(value);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.SLIDER;
    }

    public void setTimeFormat(TimeFormat format)
    {
        set(Property.FORMAT, format);
    }

    public void setMaxHours(int maxHours)
    {
        _maxHours = maxHours;
        setMisc("maxHours", maxHours);
    }

    public TimeRange getValue()
    {
        return _value;
    }

    public void setValue(TimeRange value)
    {
        _value = value;
        set(Property.VALUE, toMap(value));
    }

    private static Map<String, Object> toMap(TimeRange value)
    {
        if (value == null)
        {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("fromHour", value.getFromHour());
        map.put("fromMin", value.getFromMin());
        map.put("toHour", value.getToHour());
        map.put("toMin", value.getToMin());
        return map;
    }

    private static int intOf(Map<?, ?> map, String key)
    {
        Object o = map.get(key);
        // A missing or non-numeric entry counts as 0, so a map without fromMin starts on the full
        // hour.
        return o instanceof Number ? ((Number)o).intValue() : 0;
    }

    @Override
    protected void setFromClient(Property property, Value value)
    {
        if (property == Property.VALUE)
        {
            // A value that is not a map is ignored and the current range stays as it was.
            Object v = ValueUtil.fromValue(value);
            if (v instanceof Map)
            {
                Map<?, ?> map = (Map<?, ?>)v;
                int from = intOf(map, "fromHour") * 60 + intOf(map, "fromMin");
                int to = intOf(map, "toHour") * 60 + intOf(map, "toMin");
                from = Math.max(from, getInt(Property.MIN, 0));
                // Without a MAX the end is capped at 1439, the last minute of the day.
                to = Math.min(to, getInt(Property.MAX, 24 * 60 - 1));
                // Crossed handles collapse onto the start, giving an empty range rather than a
                // reversed one.
                if (to < from)
                {
                    to = from;
                }
                // Example: MIN 480, MAX 1080, maxHours 4 and a browser range of 7:00 to 17:30 give
                // from 420 raised to 480 and to 1050; the span 570 exceeds 240, so to becomes 720.
                if (_maxHours > 0 && to - from > _maxHours * 60)
                {
                    to = from + _maxHours * 60;
                }
                // Division and remainder by 60 split the minutes again, so 480 and 720 become 8:00
                // to 12:00.
                _value = new TimeRange(from / 60, from % 60, to / 60, to % 60);
                set(Property.VALUE, toMap(_value), false);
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
