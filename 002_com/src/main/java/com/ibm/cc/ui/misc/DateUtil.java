/*
 * Formats feed dates for display and computes day and hour boundaries in the session's time zone
 * rounded to a whole hour. reset() rebuilds the shared static formatters from the current Context
 * at class load and at the start of format and simpleFormat, so the output follows the calling
 * context's settings. getRoundedTimeZone turns a fractional-hour offset into a whole-hour GMT zone
 * through getTimeZoneName. The day-start, hour-start, from-date and to-date helpers all build
 * calendars in that rounded zone.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.util.DateFormatUtil;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.util.TimeStyle;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.saas.core.Context;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil
{
	private static final Logger s_log = LogManager.getLogger(DateUtil.class);
	/**
	 * Parser for string dates, taken from DateFormatUtil's UTC format; SimpleDateFormat keeps
	 * state while parsing, which is why the parse calls lock on it.
	 */
	private static SimpleDateFormat s_format = null;
	/**
	 * Medium date format from the current Context, used as the first part of every formatted
	 * result.
	 */
	private static Format _format = null;
	/**
	 * Relative "time ago" format, shown in parentheses for dates under 24 hours old.
	 */
	private static Format _timeAgoFormat = null;
	/**
	 * Medium time format, shown in parentheses for dates 24 hours or older and always by
	 * simpleFormat.
	 */
	private static Format _timeFormat = null;
	/**
	 * Milliseconds in one hour (3,600,000), the divisor that turns a millisecond difference into
	 * whole hours.
	 */
	private final static long ONE_HOUR = (1000 * 60 * 60);
	private final static TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");
	

	//Static Initializer
	static
	{
		// Runs at class load, so a current context must be available when the class is first used.
		reset();
	}

	/**
	 * Replaces all four formatters; both public formatting methods call it under the class lock
	 * before use, so each call formats with the context current at that moment.
	 */
	private static synchronized void reset()
	{
		s_format = (SimpleDateFormat)DateFormatUtil.getUTCFormat();
    	_format = Context.currentContext().getDateFormat(DateStyle.MEDIUM);
    	_timeAgoFormat = Context.currentContext().getTimeFormat(TimeStyle.TIME_AGO);
    	_timeFormat = Context.currentContext().getTimeFormat(TimeStyle.MEDIUM);
	}

	private DateUtil() {};
    
	/**
	 * formats dates as follows:
	 * date is more than 24 hours old, shows actual date followed by a HH:mm:ss in parentheses
	 * date is less than 24 hours old, shows friendly texted, (x hours ago), in parentheses.
	 */
	public static synchronized String format(Object feedDate)
	{
		reset();
		Date date = null;
		if (feedDate instanceof Date)
		{
			date = (Date)feedDate;
		}
		else
		{
			// Non-Date input is turned into text and parsed with the UTC format; if no text
			// results or parsing fails, date stays null and the method returns an empty string.
			String strDate = StringUtil.toString(feedDate);
			if (strDate != null)
			{
				// Synchronize date parsing
				synchronized (s_format)
				{
					try
					{
						date = s_format.parse(strDate);
					}
					catch (ParseException e)
					{
						// A bad string is only logged as a warning, and the caller gets "" rather
						// than an exception.
						s_log.warn(e);
					}
				}
			}
		}

		if (date == null)
		{
			return "";
		}
		Date today = new Date();
		// Integer division truncates, so 23 h 59 min counts as 23 and is still recent; a date in
		// the future gives a negative count and also takes the time-ago branch.
		long hours = (today.getTime()-date.getTime())/ONE_HOUR;
		
		if(hours >= 24)
		{
			return _format.format(date) + " (" + _timeFormat.format(date) + ")";
		}
		
		return _format.format(date) + " (" + _timeAgoFormat.format(date) + ")";
	}
	
	/**
	 * returns simple format (medium date/time)
	 */
	public static synchronized String simpleFormat(Object feedDate)
	{
		// Same input handling as format, but the parenthesised part is always the medium time,
		// whatever the date's age.
		reset();
		Date date = null;
		if (feedDate instanceof Date)
		{
			date = (Date)feedDate;
		}
		else
		{
			String strDate = StringUtil.toString(feedDate);
			if (strDate != null)
			{
				// Synchronize date parsing
				synchronized (s_format)
				{
					try
					{
						date = s_format.parse(strDate);
					}
					catch (ParseException e)
					{
						s_log.warn(e);
					}
				}
			}
		}

		if (date == null)
		{
			return "";
		}
		return _format.format(date) + " (" + _timeFormat.format(date) + ")";
	}
	
	/**
	 * Name of the context time zone after rounding, e.g. a +5:30 context zone yields "GMT+6".
	 */
	public static String getRoundedContextTimeZoneName()
	{
		TimeZone tz = Context.currentContext().getTimeZone();
		TimeZone tzRounded = DateUtil.getRoundedTimeZone(tz);
		return DateUtil.getTimeZoneName(tzRounded.getRawOffset());
	}

    /**
     * Splits a millisecond offset into hours and minutes: 19,800,000 gives 5 and 30, so
     * "GMT+5:30"; -18,000,000 gives "GMT-5"; 0 gives "GMT". Minutes appear only when non-zero.
     */
    public static String getTimeZoneName(int offSet)
    {
        String tzName = "GMT";
        
        //calculate component parts of offSet
        int oneHour = 1000 * 60 * 60;
        int absOffSet = Math.abs(offSet);
        
        int hours  = absOffSet/oneHour;
        
        int minutes = 0;
        if (absOffSet % oneHour >0)
        {
            minutes = (absOffSet % oneHour)/60/1000;
        }
        
        if (offSet> 0)
        {
            return tzName + "+" + hours + (minutes == 0? "" : ":" + minutes);
        }
        else if (offSet< 0)
        {
            return tzName + "-" + hours + (minutes == 0? "" : ":" + minutes);
        }
        else
        {
            return tzName;
        }
    }
    
	/**
	 * Midnight of the day containing d, in the context time zone rounded to whole hours.
	 */
	public static Date getRoundedDayStart(Date d)
	{
	    TimeZone tz = Context.currentContext().getTimeZone();
		return getRoundedDayStart(d,tz);
	}
	public static Date getRoundedDayStart(Date d, TimeZone tz)
	{
	    // Reads d's calendar day in the rounded zone, then clears the fields and sets only year,
	    // month and day, so the time becomes 00:00:00.000 in that zone. Example: 20:00 UTC in a
	    // rounded GMT+6 zone is 02:00 the next day, so the result is that next day's midnight,
	    // which is 18:00 UTC.
	    Calendar cal = Calendar.getInstance();
	    cal.setTimeZone(getRoundedTimeZone(tz));
	    cal.setTime(d);
	    int year=cal.get(Calendar.YEAR);
	    int month=cal.get(Calendar.MONTH);
	    int dayOfMonth=cal.get(Calendar.DAY_OF_MONTH);
	    cal.clear();
	    cal.set(year, month, dayOfMonth);
	    return cal.getTime();
	}
	
	/**
	 * Calendar for the current time in the rounded context time zone.
	 */
	public static Calendar getRoundedContextCal()
    {
	    Calendar cal = Calendar.getInstance();
        cal.setTimeZone(DateUtil.getRoundedTimeZone(Context.currentContext().getTimeZone()));    
        return cal;
    }
	
	/**
	 * Keeps d's date and hour in the rounded zone and zeroes minutes, seconds and milliseconds.
	 */
	public static Date getRoundedHourstart(Date d, TimeZone tz)
	{
		Calendar cal = Calendar.getInstance();
	    cal.setTimeZone(getRoundedTimeZone(tz));
	    cal.setTime(d);
		cal.set(Calendar.MINUTE,0);
		cal.set(Calendar.SECOND,0);
		cal.set(Calendar.MILLISECOND,0);
		return cal.getTime();
	}
	
    /**
     * Rounds a fractional-hour raw offset upward: +5:30 (19,800,000 ms) becomes 21,600,000, i.e.
     * GMT+6, and -3:30 becomes -3:00 by adding back the 30-minute remainder. Whole-hour zones are
     * returned unchanged and keep their own rules.
     */
    public static TimeZone getRoundedTimeZone(TimeZone tz)
    {
        //if not exactly hour, then round to next hour
        int offSet = tz.getRawOffset();
        int oneHour = 1000 * 60 * 60;

        if (Math.abs(offSet) % oneHour > 0)
        {   
            if (offSet>0)
            {
                //round up to next hour
                offSet = (Math.abs(offSet)/oneHour) * oneHour + oneHour;
            }
            else
            {
                //round up to zero
                offSet = offSet + (Math.abs(offSet) % oneHour);
            }
            // The rounded offset is whole hours, so the name has no minutes, such as "GMT+6", and
            // TimeZone resolves it to a fixed-offset zone.
            tz = TimeZone.getTimeZone(getTimeZoneName(offSet));
        }
        return tz;
    }
    
    public static TimeZone getRoundedContexTimeZone()
    {
        return DateUtil.getRoundedTimeZone(Context.currentContext().getTimeZone()); 
    }

    //returns end of day dd (23:59:59.999) offset by timezone
    public static Date getRoundedContextToDate(Date d)
    {
        // Starts from midnight of d's day in the rounded zone, then adds one calendar day and
        // subtracts one millisecond, landing on 23:59:59.999 of that same day.
        Calendar cal = DateUtil.getRoundedCalFromContext(d, DateUtil.getRoundedContexTimeZone());    
        cal.add(Calendar.DATE, 1);
        cal.add(Calendar.MILLISECOND, -1);
        return cal.getTime();
    }
    
    //returns date dd @ 00:00 (start date) offset by timezone
    public static Date getRoundedContextFromDate(Date d)
    {
        Calendar cal = DateUtil.getRoundedCalFromContext(d, DateUtil.getRoundedContexTimeZone());    
        return cal.getTime();
    }
    
    
    /**
     * The day is read from the calendar Context supplies, then midnight of that day is rebuilt in
     * roundedTimeZone, so near midnight the day can differ from the one seen in the rounded zone;
     * contextCal is left set to contextDate.
     */
    private static Calendar getRoundedCalFromContext(Date contextDate, TimeZone roundedTimeZone)
    {
        //read the day in the context calendar
        Calendar contextCal = Context.currentContext().getCalendar();
        contextCal.setTime(contextDate); 
        int year = contextCal.get(Calendar.YEAR);
        int month = contextCal.get(Calendar.MONTH) ; //January is actual zero
        int day = contextCal.get(Calendar.DAY_OF_MONTH);
     
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(roundedTimeZone);
        cal.clear();
        cal.set(year, month, day);
        return cal;
    }
    
}
