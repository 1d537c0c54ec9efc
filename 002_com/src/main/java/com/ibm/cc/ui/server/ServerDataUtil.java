package com.ibm.cc.ui.server;

import com.ibm.cc.util.DateFormatUtil;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.Expression;

import java.text.Format;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Data retrieval (formatted and raw) related utility functions
 *
 */
public class ServerDataUtil
{
	/**
	 * Number type used to limit formatted numbers
	 */
	public enum NumberType
	{
		/** long */
		LONG, 
		/** short */
		SHORT
	};
	
	/**
	 * Gets default date range
	 * @return last year date range
	 */
	public static DateRange getDefaultYearRange()
	{
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, -1);
		Date lastYear = cal.getTime();
		// A fresh Calendar is used so that tomorrow counts from now, not from a year ago.
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 1);
		Date tomorrow = cal.getTime();
		// Tomorrow is used as the end so that everything from today falls inside the range.
		return new DateRange(lastYear, tomorrow);
	}
	
	/**
	 * Get the default begin date formatted with the UTC format.
	 * 
	 * @return formatted default begin date
	 */
	public static String getEventBeginDate()
	{
		Date last = getDefaultBeginDate();
		Format format = DateFormatUtil.getUTCFormat();
		return format.format(last);
	}
	
	/**
	 * Gets the current date minus the default days of history.
	 * 
	 * @return default begin date
	 */
	public static Date getDefaultBeginDate()
	{
		Calendar cal = Calendar.getInstance();
		int days = getDefaultDaysOfHistory();
		// Subtracting days moves the date back across the year boundary, for example 366 days back
		// from the current time.
		cal.add(Calendar.DAY_OF_YEAR, -1 * days);
		return cal.getTime();
	}
	
	/**
	 * Get default date range
	 * @return last month date range
	 */
	public static DateRange getDefaultMonthRange()
	{
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -1);
		Date lastMonth = cal.getTime();
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 1);
		Date tomorrow = cal.getTime();
		return new DateRange(lastMonth, tomorrow);
	}
	
	/**
	 * Get the default date range.
	 * The date range is the default days of history ago to tomorrow.
	 * @return date range from the default days of history ago to tomorrow 
	 */
	public static DateRange getDefaultRange()
	{
		Calendar cal = Calendar.getInstance();
		int days = getDefaultDaysOfHistory();
		cal.add(Calendar.DAY_OF_YEAR, -1*days);
		Date lastMonth = cal.getTime();
		// The end is one day ahead of now so that entries from the current day are included.
		cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, 1);
		Date tomorrow = cal.getTime();
		return new DateRange(lastMonth, tomorrow);		
	}
	
	/**
	 * Get the default amount of days of history.
	 * This is retrieved using system property DEFAULT_DAYS_OF_HISTORY
	 * 
	 * @return default amount of days of history
	 */
	public static int getDefaultDaysOfHistory()
	{
		// When the property is unset or not an integer, 366 is used; a negative value moves the
		// begin date into the future.
		String s = System.getProperty("DEFAULT_DAYS_OF_HISTORY", "366");
		int days;
		try
		{
			days = Integer.valueOf(s);
		}
		catch (NumberFormatException e)
		{
			days=366;
		}
		return days;
	}
	
	/**
	 * Create an expression based on the status of a Process and the date range.
	 * 
	 * @param inprogress
	 *            true if we want process which are either in progress, queued
	 *            or unknown
	 * @return expression to find all process of a given type within the default
	 *         date range
	 */
	public static Expression areTheseProcessesStatus(boolean inprogress)
	{
		Expression where = null;
		DateRange dateRange = ServerDataUtil.getDefaultRange();
		// In-progress processes are filtered on their start date, since they have no end yet;
		// finished ones are filtered on their end date.
		if (inprogress)
		{
			List<String> statusCodes = new ArrayList<String>(3);
			statusCodes.add(com.ibm.cc.model.generated.Process.Status.IN_PROGRESS.getCode());
			statusCodes.add(com.ibm.cc.model.generated.Process.Status.QUEUED.getCode());
			statusCodes.add(com.ibm.cc.model.generated.Process.Status.UNKNOWN.getCode());
			where = com.ibm.cc.model.Process.STATUS.isIn(statusCodes).and(com.ibm.cc.model.Process.STARTED.between(dateRange.getFrom(), dateRange.getTo()));
		}
		else
		{
			List<String> statusCodes = new ArrayList<String>(4);
			statusCodes.add(com.ibm.cc.model.generated.Process.Status.FAILED.getCode());
			statusCodes.add(com.ibm.cc.model.generated.Process.Status.SUCCESS.getCode());
			statusCodes.add(com.ibm.cc.model.generated.Process.Status.COMPLETE_WITH_ERRORS.getCode());
			statusCodes.add(com.ibm.cc.model.generated.Process.Status.USER_COMPLETED.getCode());
			where = com.ibm.cc.model.Process.STATUS.isIn(statusCodes).and(com.ibm.cc.model.Process.ENDED.between(dateRange.getFrom(), dateRange.getTo()));
		}
		return where;
	}

	/**
	 * Formats an integer. if the number is over the type limitation, add a '+'
	 * 
	 * @param count
	 *            count to format
	 * @param numberType
	 *            NumberType to format the count
	 * @return formatted number
	 */
	public static String formatNubmer(int count, NumberType numberType)
	{
		// SHORT caps at 999999 and LONG at 999999999; for example, 1,500,000 with SHORT formats as
		// "999,999+" in a grouping locale.
		int maxNumber = numberType.equals(NumberType.SHORT) ? 999999 : 999999999;
		if (count > maxNumber)
			return Context.currentContext().getIntegerFormat().format(maxNumber) + "+";
		else
			return Context.currentContext().getIntegerFormat().format(count);
	}
}
