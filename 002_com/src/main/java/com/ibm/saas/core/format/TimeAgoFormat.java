/*
 * Describes how long ago a Date was, measured against the current clock, as localized messages in
 * days, hours or minutes. Formatting needs a Date, and parsing is unsupported.
 */
package com.ibm.saas.core.format;

import com.ibm.saas.core.CoreMessages;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Date;

public class TimeAgoFormat extends Format {

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (obj != null) {
            // Elapsed milliseconds are split into whole days, then the leftover hours and minutes.
            // For example, 90,061,000 ms gives days 1, hours 1 and minutes 1.
            long old = System.currentTimeMillis() - ((Date) obj).getTime();
            int days = (int) (old / 1000 / 60 / 60 / 24);
            int hours = (int) ((old - (days * 24 * 60 * 60 * 1000)) / 1000 / 60 / 60);
            int minutes = (int) ((old - (days * 24 * 60 * 60 * 1000) - (hours * 60 * 60 * 1000)) / 1000 / 60);
            // Two or more days show only the day count. One day adds hours but never minutes.
            // Below a day, hours and minutes are used. So 90,061,000 ms ends at
            // ONE_DAY_ONE_HOUR_AGO.
            if (days > 1) {
                toAppendTo.append(CoreMessages.X_DAYS_AGO.args(days).translate());
            } else if (days == 1) {
                if (hours == 0) {
                    toAppendTo.append(CoreMessages.ONE_DAY_AGO.translate());
                } else if (hours == 1) {
                    toAppendTo.append(CoreMessages.ONE_DAY_ONE_HOUR_AGO.translate());
                } else {
                    toAppendTo.append(CoreMessages.ONE_DAY_X_HOURS_AGO.args(hours).translate());
                }
            } else if (hours > 1) {
                toAppendTo.append(CoreMessages.X_HOURS_AGO.args(hours).translate());
            } else if (hours == 1) {
                if (minutes == 0) {
                    toAppendTo.append(CoreMessages.ONE_HOUR_AGO.translate());
                } else if (minutes == 1) {
                    toAppendTo.append(CoreMessages.ONE_HOUR_ONE_MINUTE_AGO.translate());
                } else {
                    toAppendTo.append(CoreMessages.ONE_HOUR_X_MINUTES_AGO.args(minutes).translate());
                }
            } else if (minutes > 1) {
                toAppendTo.append(CoreMessages.X_MINUTES_AGO.args(minutes).translate());
            } else {
                // Reached when days and hours are not positive and minutes is at most one, for
                // example 45 seconds ago or a Date slightly in the future.
                toAppendTo.append(CoreMessages.ONE_MINUTE_AGO.translate());
            }
        }
        return toAppendTo;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        throw new UnsupportedOperationException();
    }
}
