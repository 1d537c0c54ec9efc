package com.ibm.saas.core.util;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.Context;
import com.ibm.saas.core.CoreMessages;

import java.sql.Timestamp;
import java.text.Format;
import java.text.ParseException;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

public class DateUtil {
	
	public static final String DATE_FORMAT_ISO8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
	
	private DateUtil() {
	}
	
	/**
	 * Returns the name of the specified day (for 1=Sunday - 7=Saturday).
	 * 
	 * @param day
	 *            The integer identifying the day (1=Sunday - 7=Saturday).
	 * @return The name of the specified day (for 1=Sunday - 7=Saturday).
	 */
	public static String getDayOfWeekName(int day) {
		
		// Non-lenient, so a day outside 1 to 7 throws when the calendar is read rather than
		// rolling into another week.
		Calendar cal = Calendar.getInstance();
		cal.setLenient(false);
		cal.set(Calendar.DAY_OF_WEEK, day);
		
		return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Context.currentContext().getLocale());
	}
	
	/**
	 * Returns a relative "time ago" string for an RFC-style or ISO-style timestamp, or the input
	 * unchanged when neither parses.
	 */
	public static String getElapsedTime(String s) {
		
		if (s == null) {
			return null;
		}
		
		Date d = null;
		
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z");
			dateFormat.setLenient(false);
			d = dateFormat.parse(s);
		} catch (Throwable ignore) {
		}
		
		if (d == null) {
			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'");
				dateFormat.setTimeZone(TimeZone.GMT_ZONE);
				dateFormat.setLenient(false);
				d = dateFormat.parse(s);
			} catch (Throwable t) {
				
				// Return the original timestamp
				return s;
			}
		}
		
		return Context.currentContext().getTimeFormat(TimeStyle.TIME_AGO).format(d);
	}
	
	public static String getMonthName(int month) {
		
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.setLenient(false);
		
		// Any fixed year works; day 1 keeps every month valid, and month is zero-based so 0 means
		// January.
		cal.set(2013, month, 1);
		
		return cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Context.currentContext().getLocale());
	}
	
	public static String toISO8601(Date d) {
		return toISO8601(d, TimeZone.GMT_ZONE);
	}
	
	public static String toISO8601(Date d, TimeZone timeZone) {
		
		// Timestamps keep nanoseconds, which the millisecond SimpleDateFormat pattern would drop,
		// so they go through java.time instead.
		if (d instanceof Timestamp) {
			
			Instant instant = d.toInstant();
			
			// The zone's offset at that instant, so daylight saving is honoured; e.g. 3600000 ms
			// becomes +01:00.
			ZoneOffset offset = ZoneOffset.ofTotalSeconds(timeZone.getOffset(d.getTime()) / 1000);
			OffsetDateTime dateTime = OffsetDateTime.ofInstant(instant, offset);
			
			return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(dateTime);
		}
		
		DateFormat format = new SimpleDateFormat(DATE_FORMAT_ISO8601);
		format.setTimeZone(timeZone);
		format.setLenient(false);
		
		return format.format(d);
	}
	
	/**
	 * Tries progressively looser formats and returns the first success; only when all fail is a
	 * translated ParseException thrown.
	 */
	public static Timestamp parseTimestamp(String stringValue) throws ParseException {
		
		// ISO_DATE_TIME, ISO_INSTANT and SQL timestamp formats should result in better accuracy than the
		// traditional Date formats
		
		// Try ISO_DATE_TIME
		try {
			return Timestamp.from(Instant.from(DateTimeFormatter.ISO_DATE_TIME.parse(stringValue)));
		} catch (DateTimeException e) {
			
			// Try ISO_INSTANT
			try {
				return Timestamp.from(Instant.from(DateTimeFormatter.ISO_INSTANT.parse(stringValue)));
			} catch (DateTimeException e2) {
				
				// Try SQL Timestamp format
				try {
					return Timestamp.valueOf(stringValue);
				} catch (IllegalArgumentException e3) {
					
					// Try to parse into a date and then to a Timestamp
					try {
						return new Timestamp(parseDate(stringValue).getTime());
						
					} catch (ParseException e1) {
						throw new ParseException(CoreMessages.UNABLE_TO_PARSE_TIMESTAMP.args(stringValue).translate(), 0);
					}
				}
			}
		}
	}
	
	/**
	 * Convert the supplied string into a date using the standard date formats.
	 * 
	 * @param stringValue
	 *            The string value to parse, which should be an ISO8601 format date
	 * @return The Date object/instance
	 * @throws java.text.ParseException
	 *             Exception.
	 */
	public static Date parseDate(String stringValue) throws ParseException {
		
		if (stringValue == null) {
			return null;
		}
		
		// Pure numbers are rejected before the formats, so an epoch value is not misread as a
		// date.
		if (NumberUtil.isNumeric(stringValue)) {
			throw new ParseException(CoreMessages.UNABLE_TO_PARSE_DATE.args(stringValue).translate(), 0);
		}
		
		// Try ISO8601 format
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_ISO8601);
		format.setTimeZone(Context.currentContext().getTimeZone());
		format.setLenient(false);
		
		try {
			// Strips the colon from a numeric offset, e.g. "+01:00" becomes "+0100", because the Z
			// pattern letter expects the compact form.
			String isoString = stringValue.replaceAll("([+-]\\d{2})(:)", "$1");
			// Longer than the 28 characters of the full ISO pattern means trailing text, which
			// parse would otherwise silently ignore.
			if (isoString.length() > 28) {
				throw new ParseException(isoString, isoString.length());
			}
			return format.parse(isoString);
		} catch (ParseException pe) {
			
			// Do nothing
		}
		
		// Try RFC822 / RFC1036 / RFC1123 format
		format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz");
		format.setTimeZone(Context.currentContext().getTimeZone());
		format.setLenient(false);
		
		try {
			return format.parse(stringValue);
		} catch (ParseException pe) {
			
			// Do nothing
		}
		
		// Try XML format
		try {
			Calendar parsedDateTime = DatatypeConverter.parseDateTime(stringValue);
			// Re-zones to the context zone for later field reads; the instant returned by getTime
			// is unchanged.
			parsedDateTime.setTimeZone(Context.currentContext().getJavaTimeZone());
			parsedDateTime.setLenient(false);
			return parsedDateTime.getTime();
		} catch (IllegalArgumentException iae) {
			
			// Do nothing
		}
		
		// Try RFC850 format
		format = new SimpleDateFormat("EEEE, dd-MMM-yy HH:mm:ss zzz");
		format.setTimeZone(Context.currentContext().getTimeZone());
		format.setLenient(false);
		
		try {
			return format.parse(stringValue);
		} catch (ParseException pe) {
			
			// Do nothing
		}
		
		// Try ANSI-C asctime() format
		format = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy");
		format.setTimeZone(Context.currentContext().getTimeZone());
		format.setLenient(false);
		
		try {
			return format.parse(stringValue);
		} catch (ParseException pe) {
			
			// Do nothing
		}
		
		throw new ParseException(CoreMessages.UNABLE_TO_PARSE_DATE.args(stringValue).translate(), 0);
	}
	
	/**
	 * Indicates if the current time format for the current context is 24hour format or not. The format may return
	 * false for locales that may use 24 hour format, yet results in 'false' because the default SimpleDateFormat
	 * pattern is a 12-hour format. For example, the en_US locale results in a 12 hour pattern using 'h' index
	 * characters.  The ja_JP locale results in a 24 hour format using the 'H' index characters.
	 * 
	 * @return True if the current format, when created by default, is a 24-hour format by default.
	 */
	public static boolean isTimeFormat24Hour() {
		
		Format format = Context.currentContext().getDateTimeFormat(DateStyle.MEDIUM, TimeStyle.MEDIUM);
		
		if (format instanceof SimpleDateFormat) {
			String pattern = ((SimpleDateFormat)format).toPattern();
			// Both H (0 to 23) and k (1 to 24) are 24-hour pattern letters.
			return pattern.contains("H") || pattern.contains("k");
		}
		
		return false;
	}
	
}
