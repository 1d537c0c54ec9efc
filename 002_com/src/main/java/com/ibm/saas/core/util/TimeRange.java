/*
 * Tests whether a date's time of day falls in a daily window between two clock times. The
 * constructor turns each bound into minutes since midnight, so spans compares plain integers.
 */
package com.ibm.saas.core.util;

import com.ibm.icu.util.Calendar;
import com.ibm.saas.core.CoreMessages;

import java.util.Date;

public class TimeRange {

	private int _fromHour;
	private int _fromMin;
	private int _toHour;
	private int _toMin;
	/**
	 * Worked out as hour * 60 + minute, so 9:30 becomes 570.
	 */
	private int _fromMinOfDay;
	private int _toMinOfDay;

	public TimeRange(int fromHour, int fromMin, int toHour, int toMin) {
		_fromHour = fromHour;
		_fromMin = fromMin;
		_toHour = toHour;
		_toMin = toMin;
		_fromMinOfDay = (fromHour * 60) + fromMin;
		_toMinOfDay = (toHour * 60) + toMin;
	}

	public int getFromHour() {
		return _fromHour;
	}

	public int getFromMin() {
		return _fromMin;
	}

	public int getToHour() {
		return _toHour;
	}

	public int getToMin() {
		return _toMin;
	}

	public boolean spans(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		// Reads hour and minute in the default time zone and ignores seconds, so 17:00:59 counts
		// as 1020.
		int minOfDay = (cal.get(Calendar.HOUR_OF_DAY) * 60) + cal.get(Calendar.MINUTE);

		// Both bounds are inclusive: with 9:00 to 17:00, both 540 and 1020 match.
		return (minOfDay >= _fromMinOfDay) && (minOfDay <= _toMinOfDay);
	}

	@Override
	public String toString() {
		return CoreMessages.BETWEEN_X_AND_Y.args(_fromHour + ":" + _fromMin, _toHour + ":" + _toMin).translate();
	}

}
