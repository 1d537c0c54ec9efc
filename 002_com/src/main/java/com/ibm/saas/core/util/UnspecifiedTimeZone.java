/*
 * An ICU time zone built from a raw UTC offset and an optional daylight window given as
 * day-of-year bounds. Its ID is fixed, and its display name is a UTC offset label built once in
 * the constructor.
 */
package com.ibm.saas.core.util;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.util.Date;
import java.util.Locale;

public class UnspecifiedTimeZone extends TimeZone {

	private int _rawOffset;
	private String _name;
	private boolean _useDaylightTime;
	private int _dstOffset;
	private int _dstBegins;
	private int _dstEnds;

	public UnspecifiedTimeZone(int rawOffset, int dstOffset, int dstBegins, int dstEnds) {
		_rawOffset = rawOffset;
		// Daylight time is on only when a nonzero daylight offset is given.
		_useDaylightTime = dstOffset != 0;
		_dstOffset = dstOffset;
		_dstBegins = dstBegins;
		_dstEnds = dstEnds;

		setID("Unspecified");

		StringBuffer name = new StringBuffer();
		name.append("UTC");

		// For -18000000 ms this gives 5 hours and 0 minutes and the name UTC-05:00, and 19800000
		// gives UTC+05:30. Zero leaves plain UTC.
		if (rawOffset != 0) {
			int hours = Math.abs(rawOffset) / 1000 / 60 / 60;
			int minutes = Math.abs(rawOffset) / 1000 / 60 % 60;

			if (rawOffset > 0) {
				name.append('+');
			} else {
				name.append('-');
			}

			if (hours < 10) {
				name.append('0');
			}

			name.append(hours);
			name.append(':');

			if (minutes < 10) {
				name.append('0');
			}

			name.append(minutes);
		}

		_name = name.toString();
	}

	@Override
	public int getOffset(int era, int year, int month, int day, int dayOfWeek, int milliseconds) {
		int offset = _rawOffset;

		// The day of year comes from a default-zone calendar, so era, weekday and milliseconds do
		// not change the result.
		Calendar cal = Calendar.getInstance();
		cal.set(year, month, day);

		int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);

		// The window includes its start day and excludes its end day: with begins 90 and ends 300,
		// day 90 adds the daylight offset and day 300 does not.
		if (_useDaylightTime && (dayOfYear >= _dstBegins) && (dayOfYear < _dstEnds)) {
			offset += _dstOffset;
		}

		return offset;
	}

	@Override
	public int getRawOffset() {
		return _rawOffset;
	}

	@Override
	public boolean inDaylightTime(Date d) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(this);
		cal.setTime(d);

		int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);

		return (dayOfYear >= _dstBegins) && (dayOfYear < _dstEnds);
	}

	@Override
	public void setRawOffset(int offsetMillis) {
		_rawOffset = offsetMillis;
	}

	@Override
	public boolean useDaylightTime() {
		return _useDaylightTime;
	}
	
	@Override
	public String getDisplayName(boolean daylight, int style, Locale locale) {
		return toString();
	}
	
	@Override
	public String getDisplayName(boolean daylight, int style, ULocale locale) {
		return toString();
	}

	@Override
	public String toString() {
		return _name;
	}

}
