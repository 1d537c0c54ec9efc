package com.ibm.cc.util;

import com.ibm.saas.core.Context;

import java.text.Format;
import java.text.SimpleDateFormat;

/**
 * Date formats shared by the console.
 */
public class DateFormatUtil
{
    /**
     * Pattern of the date-time strings the console stores in UTC (email, comment and event times).
     */
    public static final String UTC_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    private DateFormatUtil()
    {
    }

    /**
     * A new (not shared) java.text.SimpleDateFormat of {@link #UTC_PATTERN} in UTC.
     */
    public static Format getUTCFormat()
    {
        // A new instance per call, because SimpleDateFormat keeps state while formatting and
        // parsing and must not be shared across threads.
        SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year.
        format.setLenient(false);
        return format;
    }

    /**
     * Medium date format of the current user's locale and time zone, for calendar dates.
     */
    public static Format getDateFormat()
    {
        com.ibm.icu.text.DateFormat format = com.ibm.icu.text.DateFormat.getDateInstance(
            com.ibm.icu.text.DateFormat.MEDIUM, Context.currentContext().getLocale());
        // Dates are shown in the user's time zone, so one instant can show as a different day for
        // different users.
        format.setTimeZone(Context.currentContext().getTimeZone());
        return format;
    }
}
