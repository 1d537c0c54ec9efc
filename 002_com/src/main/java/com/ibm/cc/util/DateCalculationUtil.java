package com.ibm.cc.util;

import com.ibm.cc.model.generated.Calendar.RecurrenceSubtype;
import com.ibm.cc.model.generated.Calendar.RecurrenceType;
import com.ibm.icu.util.Calendar;
import com.ibm.saas.core.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Works out the days a calendar's recurrence pattern selects. Days are computed in the calendar
 * (time zone) of the current context; days of the week are 1 (Sunday) to 7 (Saturday), months 0
 * (January) to 11, the week of the month 1 to 4, or 5 for the last.
 * <p>
 * Patterns: daily - every n days (or every n-th weekday); weekly - every n weeks on the given days;
 * monthly - day d (or the w-th day-of-week) of every n months; yearly - day d (or the w-th
 * day-of-week) of the given month. A day of the month past the end of a month falls on its last
 * day.
 */
public class DateCalculationUtil
{
    /** Years covered when a calendar has no end date. */
    public static final int YEARS_WITHOUT_END_DATE = 10;

    private DateCalculationUtil()
    {
    }

    /**
     * Number of days of the month the date falls in.
     */
    public static int getLastDayOfMonth(Date date)
    {
        // Month length comes from the context's calendar, so the time zone decides which month the
        // date falls in.
        Calendar cal = Context.currentContext().getCalendar();
        cal.setTime(date);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * True when the pattern of the calendar can be evaluated: a start date, an end date (if any)
     * not before it, a known type and subtype, and values in range.
     */
    public static boolean isValueValid(Date start, Date end, com.ibm.cc.model.Calendar calendar)
    {
        // An end equal to the start is allowed.
        if (start == null || calendar == null || (end != null && end.before(start)))
        {
            return false;
        }
        RecurrenceType type;
        RecurrenceSubtype subtype;
        // Any runtime failure while reading the type or subtype counts as invalid instead of
        // propagating.
        try
        {
            type = calendar.getRecurrenceTypeEnum();
            subtype = calendar.getRecurrenceSubtypeEnum();
        }
        catch (RuntimeException e)
        {
            return false;
        }
        if (type == null)
        {
            return false;
        }
        switch (type)
        {
            case DAILY:
                // The frequency is the divisor of a modulus in getDays, so it must be at least 1.
                return inRange(calendar.getRecurrenceFrequency(), 1, Integer.MAX_VALUE);
            case WEEKLY:
                return inRange(calendar.getRecurrenceFrequency(), 1, Integer.MAX_VALUE)
                    && !parseDaysOfWeek(calendar.getRecurrenceDaysOfWeek()).isEmpty();
            case MONTHLY:
                if (!inRange(calendar.getRecurrenceFrequency(), 1, Integer.MAX_VALUE))
                {
                    return false;
                }
                // Any subtype other than DAY_OF_WEEK_OF_MONTH, null included, means a day of the
                // month.
                return (subtype == RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH)
                    ? inRange(calendar.getRecurrenceWeekOfMonth(), 1, 5) && inRange(calendar.getRecurrenceDayOfWeek(), 1, 7)
                    : inRange(calendar.getRecurrenceDayOfMonth(), 1, 31);
            case YEARLY:
                // getDays advances month by month until the month matches; a value outside 0..11
                // would never match and the loop would not end. The yearly frequency is not
                // checked because getDays always steps 12 months.
                if (!inRange(calendar.getRecurrenceMonth(), 0, 11))
                {
                    return false;
                }
                return (subtype == RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH)
                    ? inRange(calendar.getRecurrenceWeekOfMonth(), 1, 5) && inRange(calendar.getRecurrenceDayOfWeek(), 1, 7)
                    : inRange(calendar.getRecurrenceDayOfMonth(), 1, 31);
            default:
                return false;
        }
    }

    /**
     * The days from start to end (inclusive; without an end, {@link #YEARS_WITHOUT_END_DATE} years)
     * that the pattern of the calendar selects, in ascending order, each at the start of the day.
     * Exceptions (calendar dates) are not applied.
     */
    public static List<Date> getDays(Date start, Date end, com.ibm.cc.model.Calendar calendar)
    {
        List<Date> days = new ArrayList<Date>();
        // Invalid input gives an empty list, never an exception.
        if (!isValueValid(start, end, calendar))
        {
            return days;
        }
        Calendar cal = Context.currentContext().getCalendar();
        cal.setTime(start);
        // Cut to midnight so that every day produced and every comparison is at the start of a
        // day.
        startOfDay(cal);
        Date first = cal.getTime();

        Calendar last = Context.currentContext().getCalendar();
        if (end != null)
        {
            last.setTime(end);
            startOfDay(last);
        }
        else
        {
            // Starts from first, so the time is already midnight. A start in March of year Y ends
            // on December 31 of Y + 10.
            last.setTime(first);
            last.set(Calendar.YEAR, last.get(Calendar.YEAR) + YEARS_WITHOUT_END_DATE);
            last.set(Calendar.MONTH, Calendar.DECEMBER);
            last.set(Calendar.DAY_OF_MONTH, 31);
        }
        Date lastDay = last.getTime();

        RecurrenceType type = calendar.getRecurrenceTypeEnum();
        RecurrenceSubtype subtype = calendar.getRecurrenceSubtypeEnum();
        // Only the yearly type reaches here without a checked frequency; null counts as 1.
        int frequency = (calendar.getRecurrenceFrequency() == null) ? 1 : calendar.getRecurrenceFrequency();

        switch (type)
        {
            case DAILY:
            {
                // index counts every day from the start; weekdayIndex counts only Monday to
                // Friday. With WEEKDAY and frequency 2, starting on a Monday, the days are Mon,
                // Wed, Fri, Tue, Thu and so on.
                long index = 0;
                long weekdayIndex = 0;
                while (!cal.getTime().after(lastDay))
                {
                    if (subtype == RecurrenceSubtype.WEEKDAY)
                    {
                        int dow = cal.get(Calendar.DAY_OF_WEEK);
                        if (dow != Calendar.SATURDAY && dow != Calendar.SUNDAY)
                        {
                            if (weekdayIndex % frequency == 0)
                            {
                                days.add(cal.getTime());
                            }
                            weekdayIndex++;
                        }
                    }
                    else if (index % frequency == 0)
                    {
                        days.add(cal.getTime());
                    }
                    index++;
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                }
                break;
            }
            case WEEKLY:
            {
                Set<Integer> daysOfWeek = parseDaysOfWeek(calendar.getRecurrenceDaysOfWeek());
                // weeks are counted from the week that holds the start date
                Calendar weekStart = (Calendar) cal.clone();
                // The first day of the week depends on the calendar's locale (Sunday or Monday),
                // so week boundaries do too.
                while (weekStart.get(Calendar.DAY_OF_WEEK) != weekStart.getFirstDayOfWeek())
                {
                    weekStart.add(Calendar.DAY_OF_MONTH, -1);
                }
                int dayIndex = 0;
                Calendar walker = (Calendar) weekStart.clone();
                while (!walker.getTime().after(lastDay))
                {
                    // With frequency 2, weeks 0, 2, 4 and so on are taken; days of week 0 before
                    // the start are skipped by the next check.
                    int week = dayIndex / 7;
                    if (week % frequency == 0 && !walker.getTime().before(first)
                        && daysOfWeek.contains(walker.get(Calendar.DAY_OF_WEEK)))
                    {
                        days.add(walker.getTime());
                    }
                    dayIndex++;
                    walker.add(Calendar.DAY_OF_MONTH, 1);
                }
                break;
            }
            case MONTHLY:
            case YEARLY:
            {
                Calendar month = (Calendar) cal.clone();
                // Working from day 1 keeps add(MONTH) from clamping: stepping from the 31st would
                // land on the 28th and stay there.
                month.set(Calendar.DAY_OF_MONTH, 1);
                // A yearly pattern ignores the frequency.
                int step = (type == RecurrenceType.YEARLY) ? 12 : frequency;
                if (type == RecurrenceType.YEARLY)
                {
                    // the first month of that name on or after the start month
                    while (month.get(Calendar.MONTH) != calendar.getRecurrenceMonth())
                    {
                        month.add(Calendar.MONTH, 1);
                    }
                }
                // The loop tests the first of the month, so the day chosen can still fall after
                // lastDay or before the start; both are filtered out below.
                while (!month.getTime().after(lastDay))
                {
                    Date day = (subtype == RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH)
                        ? dayOfWeekOfMonth(month, calendar.getRecurrenceWeekOfMonth(), calendar.getRecurrenceDayOfWeek())
                        : dayOfMonth(month, calendar.getRecurrenceDayOfMonth());
                    if (!day.before(first) && !day.after(lastDay))
                    {
                        days.add(day);
                    }
                    month.add(Calendar.MONTH, step);
                }
                break;
            }
            default:
                break;
        }
        return days;
    }

    private static Date dayOfMonth(Calendar month, int dayOfMonth)
    {
        Calendar day = (Calendar) month.clone();
        // A 31 in February gives the 28th or the 29th.
        day.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, day.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return day.getTime();
    }

    private static Date dayOfWeekOfMonth(Calendar month, int weekOfMonth, int dayOfWeek)
    {
        Calendar day = (Calendar) month.clone();
        // 5 means the last occurrence, found by walking back from the month's last day.
        if (weekOfMonth >= 5)
        {
            day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
            while (day.get(Calendar.DAY_OF_WEEK) != dayOfWeek)
            {
                day.add(Calendar.DAY_OF_MONTH, -1);
            }
        }
        else
        {
            day.set(Calendar.DAY_OF_MONTH, 1);
            while (day.get(Calendar.DAY_OF_WEEK) != dayOfWeek)
            {
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            // The first occurrence plus whole weeks. With the first Tuesday on the 3rd, week 3
            // gives the 17th. Week 4 is at most the 28th, so it stays in the month.
            day.add(Calendar.DAY_OF_MONTH, 7 * (weekOfMonth - 1));
        }
        return day.getTime();
    }

    private static void startOfDay(Calendar cal)
    {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    private static boolean inRange(Integer value, int min, int max)
    {
        // Null is out of range.
        return value != null && value >= min && value <= max;
    }

    /**
     * Days of the week from a comma-separated list ("2,4"); values outside 1..7 make it empty.
     */
    static Set<Integer> parseDaysOfWeek(String daysOfWeek)
    {
        Set<Integer> days = new HashSet<Integer>();
        for (String s : com.ibm.saas.core.util.StringUtil.toList(daysOfWeek, ','))
        {
            try
            {
                int day = Integer.parseInt(s);
                if (day < 1 || day > 7)
                {
                    // One bad entry empties the whole set, which makes a weekly pattern invalid.
                    return new HashSet<Integer>();
                }
                days.add(day);
            }
            catch (NumberFormatException e)
            {
                return new HashSet<Integer>();
            }
        }
        return days;
    }
}
