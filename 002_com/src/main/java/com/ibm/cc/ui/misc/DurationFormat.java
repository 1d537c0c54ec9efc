/*
 * Text format for a millisecond duration given as a Long, picking one unit by size and truncating
 * to whole units except for days; null appends nothing and parsing is unsupported.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.Context;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public class DurationFormat extends Format
{
	private Format _format = Context.currentContext().getIntegerFormat();

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
	{
		Long duration = (Long)obj;
		if (duration != null)
		{
			// Exactly 1000 uses the one-second message; other values below 2000, negatives
			// included, show raw milliseconds, so 1500 reads as 1500 ms. Past that, 90,000 is 90
			// seconds, 150,000 is 2 minutes and 7,200,000 is 2 hours.
			if(duration == 1000)
			{
				toAppendTo.append(Messages._1_SECOND.translate());
			}
			else if(duration < 2000)
			{
				toAppendTo.append(_format.format(duration) + " " + Messages.MS.translate());
			}
			else if(duration < 120000)
			{
				toAppendTo.append(_format.format((duration/1000)) + " " + Messages.SECONDS.translate());
			}
			else if(duration < 7200000)
			{
				toAppendTo.append(_format.format((duration/1000/60)) + " " + Messages.MINUTES.translate());
			}
			else if(duration < 172800000)
			{
				toAppendTo.append(_format.format((duration/1000/60/60)) + " " + Messages.HOURS.translate());
			}
			else
			{
				// Partial days are rounded up, so 48 h reads as 2 days and 50 h reads as 3.
				long days = duration/1000/60/60/24;
				toAppendTo.append(_format.format((duration % (1000L*60*60*24) == 0 ? days : days+1)) + " " + Messages._DAYS.translate());
			}
		}
		return toAppendTo;
	}

	@Override
	public Object parseObject(String source, ParsePosition pos)
	{
		throw new UnsupportedOperationException();
	}
}
