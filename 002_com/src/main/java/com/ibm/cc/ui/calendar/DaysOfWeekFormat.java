/*
 * Turns a comma-separated string of day-of-week numbers into a sorted, comma-separated list of day
 * names; parsing back is not supported and throws.
 */
package com.ibm.cc.ui.calendar;

import com.ibm.saas.core.util.DateUtil;
import com.ibm.saas.core.util.StringUtil;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DaysOfWeekFormat extends Format
{
    @Override
    public StringBuffer format(
        Object obj,
        StringBuffer toAppendTo,
        FieldPosition pos)
    {
        // The input must be a String of integers separated by commas, or parseInt throws
        // NumberFormatException; for example "3,1" sorts to 1, 3 and appends the names DateUtil
        // gives for those two numbers.
        List<Integer> days = new ArrayList<Integer>();
        for (String day : StringUtil.toList((String)obj, ','))
        {
            days.add(Integer.parseInt(day));
        }
        Collections.sort(days);
        for (Integer day : days)
        {
            // The check looks at the whole buffer, so text already in toAppendTo before the call
            // also puts ", " before the first name.
            if (toAppendTo.length() > 0)
            {
                toAppendTo.append(", ");
            }
            toAppendTo.append(DateUtil.getDayOfWeekName(day));
        }
        return toAppendTo;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos)
    {
        throw new UnsupportedOperationException();
    }
}
