/*
 * Persistent schedule entity that adds behaviour on top of its generated base: it validates time
 * windows and durations, builds HTML summaries, imports and exports XML, passes validity status on
 * to rules, and decides visibility and authorization by role. Clock times travel as hhmm integers
 * (930 means 09:30). hoursAndMinutesToString turns them into zero-padded "HH:MM" strings, and
 * stripping the colon turns them back. Durations are "hhh:mm:ss" strings. The static validators
 * and summary builders take raw values, and instance methods such as getSummary and
 * validateSimpleSLCSchedule pass them the stored fields. Lifecycle callbacks announce creates,
 * updates and deletes to Cluster, and the OpenJPA methods at the end hand every managed field to
 * the superclass.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.schedule.ScheduleForm;
import com.ibm.cc.util.TimeZoneUtil;
import com.ibm.cc.util.XMLUtil;
import com.ibm.saas.core.exception.AuthorizationException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.app.AppMessages;
import com.ibm.saas.core.Context;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.Form;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Implements the OpenJPA PersistenceCapable contract by hand. It declares no persistent fields of
 * its own, so every field index it receives belongs to the generated superclass.
 */
public class Schedule extends com.ibm.cc.model.generated.Schedule implements PersistenceCapable {
	/**
	 * Number of managed fields inherited from the superclass. Any field index below it is
	 * delegated upward, and any index at or above it is rejected because this class adds no
	 * fields.
	 */
	private static int pcInheritedFieldCount;
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	private static final long serialVersionUID = -5266349433493121195L;

	// JPA enhancement registration; this class declares no persistent fields of its own
	static {
		// The inherited count is read from the superclass before registration, so the index checks
		// in pcReplaceField and the related methods have a bound to compare against.
		pcInheritedFieldCount = com.ibm.cc.model.generated.Schedule.pcGetManagedFieldCount();
		pcPCSuperclass = com.ibm.cc.model.generated.Schedule.class;
		pcFieldNames = new String[0];
		pcFieldTypes = new Class[0];
		pcFieldFlags = new byte[0];
		// Registers the empty field metadata together with a prototype instance, which the
		// registry can use to create further instances through pcNewInstance.
		PCRegistry.register(Schedule.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.Schedule", new Schedule());
	}

	@Override
	public void setDefaults() {
		// Runs after the superclass defaults, so the time zone from TimeZoneUtil is the value left
		// in place.
		super.setDefaults();
		this.setTimeZone(TimeZoneUtil.getDefault());
	}

	/**
	 * Builds a one-entry map keyed scheduleType that holds the raw type code. postRemove passes it
	 * along with the delete notification.
	 */
	public Map<String, String> getSchTypeAttrData() {// for scheduler events
		Map<String, String> data = new HashMap<String, String>();
		data.put("scheduleType", this.getType()); //$NON-NLS-1$
		return data;
	}

	// retrieve all RULE_SCHEDULE records (both enabled and disabled)
	public static List<Schedule> selectRuleSchedule() {
		// Filters on the type code only, not on the enabled flag, and sorts by name.
		return select().where(TYPE.isEqualTo(Type.RULE_SCHEDULE.getCode()))
				.orderBy(NAME).execute();
	}

	@Override
	protected void postPersist() {
		super.postPersist();
		// The superclass callback runs first, then the cluster is told about the new row.
		// postUpdate and postRemove keep the same order.
		Cluster.notifyCreated(this);
	}

	@Override
	protected void postUpdate() {
		super.postUpdate();
		Cluster.notifyUpdated(this);
	}

	@Override
	protected void postRemove() {
		super.postRemove();
		// Only the delete notification carries the type attribute map; create and update pass just
		// the entity.
		Cluster.notifyDeleted(this, getSchTypeAttrData());
	}
	
	@Override
	public Form createDefaultForm() {
		// The form is built for this schedule's type enum, so a schedule with no type reaches
		// ScheduleForm with whatever getTypeEnum returns for it.
		return new ScheduleForm(getTypeEnum());
	}
	
	@Override
	public void validateDelete() throws ValidationException {
		// Rule schedules skip the SLC checks. Every type still faces the rule-usage check further
		// down.
		super.validateDelete();
		
		if (! isTypeRuleschedule()) {
			// Simple SLC schedules cannot be deleted at all through this path, whatever their
			// references.
			if (isSimpleSLC()) {
				throw new ValidationException(
						Messages.SIMPLE_SLC_RELATIONSHIP_DELETE_MSG);
			}
			// The key string is parsed as an int and then widened. A non-numeric key, or one
			// beyond int range, throws NumberFormatException instead of a ValidationException.
			long schKey = Integer.parseInt(getKey());
			ObjectQuery<SLC> slcQuery = 
					SLC.select().where(SLC.SCHEDULES.anyAreEqualTo(schKey));
			// Row-level security is switched off so that SLCs the current user cannot see still
			// block the delete.
			slcQuery.setApplyRowLevelSecurity(false);
			List<SLC> slcs = slcQuery.execute();
			if (slcs.size() > 0) {
				// The prefix starts empty and becomes a comma after the first name, giving a plain
				// comma list. For example, SLCs named A and B give "A,B".
				String prefix = "";
				StringBuffer slcCommaList = new StringBuffer();
				for(SLC slc : slcs) {
					slcCommaList.append(prefix).append(slc.getName());
					prefix = ",";
				}
				throw new ValidationException(Messages.CAN_NOT_DELETE_THIS_SCHEDULE_BECAUSE_IT_IS_IN_USE_BY_THE_SLCS_LISTED
						.translate() +
						" " + Messages.SLCS.translate() + " " + slcCommaList);

			}
		}
		
		// Checked for every type, including rule schedules. The names are joined with the same
		// prefix pattern used for the SLC list.
		if (getRuleCount() > 0) {
			StringBuffer ruleCommaList = new StringBuffer();
			Set<Rule> rules = getRules();
			String prefix = "";
			for (Rule rule : rules) {
				ruleCommaList.append(prefix).append(rule.getName());
				prefix = ",";
			}
			throw new ValidationException(Messages.CAN_NOT_DELETE_THIS_SCHEDULE_BECAUSE_IT_IS_IN_USE_BY_THE_RULES_LISTED.translate() +
					" " + Messages.RULES.translate() + " " + ruleCommaList);
		}
	}

	/**
	 * Validates the four calendar-schedule times (hhmm integers) and the end-day offset. It first
	 * rejects half-filled or zero-length pairs through validateStartRange and validateEndRange
	 * (not required), then converts each time to "HH:MM" and requires at least one to be present.
	 * It normalises them with checkTime, cross-checks the two windows when all four exist, and
	 * finally limits the offset to 0..6.
	 */
	public static void validateCalendarSchedule(
			Integer normalStartRangeStartTime, Integer normalStartRangeEndTime,
			Integer startTime, Integer endTime, Integer endDayOffset)
			throws ValidationException {
		
		validateStartRange(normalStartRangeStartTime, normalStartRangeEndTime, false);

		validateEndRange(startTime, endTime, false);

		String normalStartRangeStartTimeString = "";
		if (normalStartRangeStartTime != null) {
			// For example, 930 becomes "09:30". The result is trimmed and null-guarded before the
			// emptiness tests below.
			normalStartRangeStartTimeString = hoursAndMinutesToString(normalStartRangeStartTime);
			normalStartRangeStartTimeString = (normalStartRangeStartTimeString != null) ? normalStartRangeStartTimeString
					.trim() : "";
		}

		String normalStartRangeEndTimeString = "";
		if (normalStartRangeEndTime != null) {
			normalStartRangeEndTimeString = hoursAndMinutesToString(normalStartRangeEndTime);
			normalStartRangeEndTimeString = (normalStartRangeEndTimeString != null) ? normalStartRangeEndTimeString
					.trim() : "";
		}

		String startTimeString = "";
		if (startTime != null) {
			startTimeString = hoursAndMinutesToString(startTime);
			startTimeString = (startTimeString != null) ? startTimeString.trim()
					: "";
		}

		String endTimeString = "";
		if (endTime != null) {
			endTimeString = hoursAndMinutesToString(endTime);
			endTimeString = (endTimeString != null) ? endTimeString.trim() : "";
		}

		// String concatenation turns a null offset into "null", which never equals "0" or "1", so
		// a null offset skips the cross-window check.
		String nerDay = endDayOffset + "";

		// All four empty means no window at all, which is rejected before any format checks.
		if ((normalStartRangeStartTimeString.equals(""))
				&& (normalStartRangeEndTimeString.equals(""))
				&& (startTimeString.equals("")) && (endTimeString.equals(""))) {
			throw new ValidationException(
					Messages.A_START_BETWEEN_OR_END_BETWEEN_TIME_IS_REQUIRED.translate());
		}

		// Each present time goes through checkTime, which throws on an hour outside 0..24, a
		// minute outside 0..59 or more than two parts. Its normalised result is discarded here.
		if (normalStartRangeStartTimeString.equals("") == false) {
			checkTime(normalStartRangeStartTimeString);
		}
		if (normalStartRangeEndTimeString.equals("") == false) {
			checkTime(normalStartRangeEndTimeString);
		}
		if (startTimeString.equals("") == false) {
			checkTime(startTimeString);
		}
		if (endTimeString.equals("") == false) {
			checkTime(endTimeString);
		}

		if (normalStartRangeStartTimeString.equals("")
				&& (normalStartRangeEndTimeString.equals("") == false)) {
			throw new ValidationException(
					Messages.IF_START_BETWEEN_IS_SET_BOTH_A_START_TIME_AND_AN_END_TIME_IS_REQUIRED.translate());
		}
		if ((normalStartRangeStartTimeString.equals("") == false)
				&& (normalStartRangeEndTimeString.equals(""))) {
			throw new ValidationException(
					Messages.IF_START_BETWEEN_IS_SET_BOTH_A_START_TIME_AND_AN_END_TIME_IS_REQUIRED.translate());
		}
		if ((startTimeString.equals("")) && (endTimeString.equals("") == false)) {
			throw new ValidationException(
					Messages.IF_END_BETWEEN_IS_SET_BOTH_A_START_TIME_AND_AN_END_TIME_IS_REQUIRED.translate());
		}
		if ((startTimeString.equals("") == false) && (endTimeString.equals(""))) {
			throw new ValidationException(
					Messages.IF_END_BETWEEN_IS_SET_BOTH_A_START_TIME_AND_AN_END_TIME_IS_REQUIRED.translate());
		}
		// Compares the normalised "HH:MM" forms. The earlier pair checks guarantee the end string
		// is present whenever the start is, so checkTime never receives an empty partner here.
		if ((normalStartRangeStartTimeString.equals("") == false)
				&& (checkTime(normalStartRangeStartTimeString)
						.equals(checkTime(normalStartRangeEndTimeString)))) {
			throw new ValidationException(
					Messages.IF_START_BETWEEN_IS_SET_START_TIME_AND_END_TIME_CAN_NOT_BE_THE_SAME.translate());
		}
		if ((startTimeString.equals("") == false)
				&& (checkTime(startTimeString).equals(checkTime(endTimeString)))) {
			throw new ValidationException(
					Messages.IF_END_BETWEEN_IS_SET_START_TIME_AND_END_TIME_CAN_NOT_BE_THE_SAME.translate());
		}

		// The cross-window rules apply only when both windows are complete and the end range falls
		// on the same or the next day. Offsets 2 to 6 skip it.
		if ((nerDay.equals("0") || nerDay.equals("1"))
				&& (normalStartRangeStartTimeString.equals("") == false)
				&& (normalStartRangeEndTimeString.equals("") == false)
				&& (startTimeString.equals("") == false)
				&& (endTimeString.equals("") == false)) {
			String srStartTime = checkTime(normalStartRangeStartTimeString);
			String srEndTime = checkTime(normalStartRangeEndTimeString);
			String erStartTime = checkTime(startTimeString);
			String erEndTime = checkTime(endTimeString);
			checkSlcEndTimeRange(nerDay, srStartTime, srEndTime, erStartTime,
					erEndTime);
		}
		// A null endDayOffset skips this range check.
		if (endDayOffset != null && (endDayOffset < 0 || endDayOffset > 6)) {
			throw new ValidationException(
					Messages.INVALID_VALUE_SPECIFIED_FOR_END_DAY__MUST_BE_BETWEEN_0_AND_6.translate());
		}
	}

	/**
	 * Parses "H", "H:M" or "HH:MM" into a zero-padded "HH:MM" string, or returns null for null
	 * input. Hours may be 0..24 and minutes 0..59. A missing minute becomes "00", so "9" gives
	 * "09:00" and "7:5" gives "07:05". Any parse or range failure is reported with the hours or
	 * minutes message, and an input such as "1:2:3" passes both numeric checks but fails the
	 * two-part format check.
	 */
	private static String checkTime(String time) throws ValidationException {
		int maxValueForHour = 24;
		if (time == null) {
			return null;
		}
		String[] parts = time.split(":");
		int hours = 0;
		// The range failure is thrown as a plain Exception so that the same catch turns both a bad
		// number and an out-of-range number into one ValidationException. An empty string fails
		// here, because splitting it yields one empty part.
		try {
			hours = Integer.valueOf(parts[0]);
			if (hours < 0 || hours > maxValueForHour) {
				throw new Exception("Invalid time.");
			}
		} catch (Exception e) {
			throw new ValidationException(
					Messages.INVALID_HOURS_VALUE_SPECIFIED_HOURS_SHOULD_BE_IN_THE_RANGE_023.translate());
		}
		if (parts.length == 1) {
			String[] temp = new String[2];
			temp[0] = parts[0];
			temp[1] = "00";
			parts = temp;
		}
		int minutes = 0;
		try {
			minutes = Integer.valueOf(parts[1]);
			if (minutes < 0 || minutes > 59) {
				throw new Exception("Invalid time.");
			}
		} catch (Exception e) {
			throw new ValidationException(
					Messages.INVALID_MINUTES_VALUE_SPECIFIED_MINUTES_SHOULD_BE_IN_THE_RANGE_059.translate());
		}
		// Prepending "00" and keeping the last two characters pads single digits. For example, "5"
		// becomes "005" and then "05", and "024" becomes "24".
		for (int i = 0; i < parts.length; i++) {
			parts[i] = parts[i].trim();
			parts[i] = "00" + parts[i];
			parts[i] = parts[i].substring(parts[i].length() - 2);
		}
		if (parts.length != 2) {
			throw new ValidationException(
					Messages.INVALID_TIME_VALUE_SPECIFIED_FORMAT_EXPECTED_HHMM.translate());
		} else {
			StringBuffer sb = new StringBuffer();
			sb.append(parts[0]);
			sb.append(":");
			sb.append(parts[1]);
			return sb.toString();
		}
	}

	// Validate that the minDur is less than the maxDur.
	public static void validateDurationSchedule(String minDur, String maxDur)
			throws ValidationException {
		// Both durations are padded to a fixed width of hhh:mm:ss so that a string comparison
		// follows numeric order. For example, "1:30" becomes "001:30:00" and "2" becomes
		// "002:00:00". If either is null or blank, nothing is checked. Equal durations are
		// rejected because compareTo returns 0.
		String min = padWithZero(minDur);
		String max = padWithZero(maxDur);
		if (null != min && null != max && 0 >= max.compareTo(min)) {
			throw new ValidationException(
					Messages.MINIMUM_DURATION_VALUE_MUST_BE_LESS_THAN_MAXIMUM_DURATION_VALUE.translate());
		}
	}

	/**
	 * A rule schedule needs both a start and an end time. Ordering is checked by
	 * validateStartTime, and equality again by validateEndTime.
	 */
	public static void validateRuleSchedule(Integer startTime, Integer endTime,
			Integer endDayOffset) throws ValidationException {
		validateStartTime(startTime, endTime, endDayOffset);
		validateEndTime(startTime, endTime, endDayOffset);
	}

	public static void validateStartTime(Integer startTime, Integer endTime,
			Integer offsetDay) throws ValidationException {
		// The start time is mandatory. A missing end time leaves nothing to compare, so the method
		// returns without further checks.
		if (startTime == null)
			throw new ValidationException(
					Messages.A_TRANSACTION_START_TIME_IS_REQUIRED.translate());

		if (endTime == null)
			return;

		// Valid Format?
		Date startTimeDate = toDate(startTime, 0);
		// Both times go through toDate. The start stays on day 0 and the end is moved forward by
		// offsetDay days, so offsetDay must not be null once both times are set. For example,
		// start 2200 and end 600 with offset 1 pass, while the same times with offset 0 fail the
		// ordering check.
		Date endTimeDate = toDate(endTime, offsetDay);

		if (startTimeDate.after(endTimeDate))
			throw new ValidationException(
					Messages.START_TIME_MUST_BE_BEFORE_END_TIME);

		if (startTimeDate.equals(endTimeDate))
			throw new ValidationException(
					Messages.START_TIME_CANNOT_BE_THE_SAME_AS_END_TIME);
	}

	public static void validateEndTime(Integer startTime, Integer endTime,
			Integer offsetDay) throws ValidationException {
		// Only equality is checked here. With start 900, end 900 and offset 1, the dates differ by
		// a day and pass.
		if (endTime == null)
			throw new ValidationException(
					Messages.A_TRANSACTION_END_TIME_IS_REQUIRED.translate());

		if (startTime == null)
			return;

		// Valid format?
		Date startTimeDate = toDate(startTime, 0);
		Date endTimeDate = toDate(endTime, offsetDay);

		if (startTimeDate.equals(endTimeDate)) {
			throw new ValidationException(
					Messages.END_TIME_CANNOT_BE_THE_SAME_AS_START_TIME);
		}
	}
	
	/**
	 * Subtracts one minute from an hhmm value by going through a Calendar. For example, 930 gives
	 * 09:29, built as "9" plus "29", which parses to 929. 100 gives "0" plus "59", which is 59,
	 * and 0 wraps back to 23:59, which is 2359. The hour is not padded because the integer form
	 * has no leading zeros.
	 */
	public static int oneMinuteLess(int hhmm) throws ValidationException {
		try {
			Date endDate = toDate(hhmm, 0);
			java.util.Calendar cal = java.util.Calendar.getInstance();
			cal.setTime(endDate);
			cal.add(java.util.Calendar.MINUTE, -1);
			Date oneHourBack = cal.getTime();
			int hour = oneHourBack.getHours();
			int min = oneHourBack.getMinutes();

			String minString = (min < 10) ? "0" + min : "" + min;
			String hhmmString = "" + hour + minString;
			return Integer.parseInt(hhmmString);
		} catch (ValidationException e) {
			// Any conversion failure from toDate is reported with the generic HH:MM format
			// message.
			throw new ValidationException(Messages.INVALID_TIME_VALUE_SPECIFIED_FORMAT_EXPECTED_HHMM);		
		}
		
	}
	
	/**
	 * Drops a trailing seconds part. "12:30:45" gives "12:30", while "12:30", a string with no
	 * colon, and null come back unchanged. Trimming happens only when something is cut.
	 */
	public static String stripSeconds(String hhmmss) {
		if (hhmmss != null) {
			int index = hhmmss.indexOf(":");
			int index2 = hhmmss.indexOf(":", index +1);
			if (index2 != -1) {
				return hhmmss.substring(0, index2).trim();
			} 
		}
		return hhmmss;
	}

	// Helper to convert a hhmm integer to a Date for time comparisons
	private static Date toDate(Integer hourMin, Integer day)
			throws ValidationException {
		// A null time becomes "", which fails to parse and surfaces as a ValidationException.
		String timeString = hoursAndMinutesToString(hourMin); // This ensures
																// that the
																// format is
																// always HH:MM

		SimpleDateFormat parser = new SimpleDateFormat("HH:mm");

		try {
			// A time-only pattern parses to that clock time on the formatter's base date. start
			// and end are built the same way, so only the added day offset separates them.
			Date timeDate = parser.parse(timeString); // * now parsed fine use
														// calendar to get day
														// right

			java.util.Calendar cal = java.util.Calendar.getInstance();
			cal.setTime(timeDate);
			cal.add(java.util.Calendar.DAY_OF_MONTH, day);
			timeDate = cal.getTime();

			return timeDate;
		} catch (ParseException e) {
			throw new ValidationException(
					Messages.INVALID_TIME_VALUE_SPECIFIED_FORMAT_EXPECTED_HHMM);
		}
	}

	/**
	 * Pads a duration string whose hours, minutes or seconds may be missing;
	 * missing parts become "00".
	 * 
	 * @return: <hours 3>:<min 2>:<sec 2>, or null for a null or blank duration
	 */
	public static String padWithZero(String duration) {
		if (duration == null) {
			return null;
		}
		duration = duration.trim();
		if (duration.equals("")) {
			return null;
		}
		// Missing parts become "00", and each part is left-padded to 3 digits for hours and 2 for
		// minutes and seconds. Nothing is truncated. For example, "5:3" gives "005:03:00", "1::5"
		// gives "001:00:05", and parts after the third are ignored, so "1:2:3:4" gives
		// "001:02:03".
		String[] parts = new String[3];
		String[] temp = duration.split(":");
		for (int i = 0; i < parts.length; i++) {
			int digits = 2;
			if (i == 0) {
				digits = 3;
			}
			if (i < temp.length) {
				parts[i] = temp[i];
			} else {
				parts[i] = "00";
			}
			while (parts[i].length() < digits) {
				parts[i] = "0" + parts[i];
			}
		}
		StringBuffer sb = new StringBuffer();
		sb.append(parts[0]);
		sb.append(":");
		sb.append(parts[1]);
		sb.append(":");
		sb.append(parts[2]);

		return sb.toString();
	}

	/*
	 * Defines the various scenarios that are not allowed when all four times
	 * are defined.
	 */
	private static void checkSlcEndTimeRange(String nerDay, String nsrs,
			String nsre, String ners, String nere) throws ValidationException {
		// Convert each of the times to milliseconds on the current date
		java.util.Calendar temp = java.util.Calendar.getInstance();
		// The inputs are the "HH:MM" strings produced by checkTime, so each split yields an hour
		// and a minute.
		String[] nsrsHM = nsrs.split(":");
		String[] nsreHM = nsre.split(":");
		String[] nersHM = ners.split(":");
		String[] nereHM = nere.split(":");
		
		temp.set(java.util.Calendar.HOUR_OF_DAY, new Integer(nsrsHM[0]));
		temp.set(java.util.Calendar.MINUTE, new Integer(nsrsHM[1]));
		long nsrsTime = temp.getTime().getTime();
		
		temp.set(java.util.Calendar.HOUR_OF_DAY, new Integer(nsreHM[0]));
		temp.set(java.util.Calendar.MINUTE, new Integer(nsreHM[1]));
		long nsreTime = temp.getTime().getTime();
		
		// A start window that crosses midnight, such as 23:00 to 01:00, has its end moved to the
		// next day so the window stays forward in time.
		if (nsreTime < nsrsTime) {
			temp.add(java.util.Calendar.DAY_OF_MONTH, 1);
			nsreTime = temp.getTime().getTime();
		}
		
		temp = java.util.Calendar.getInstance();
		// An end-day offset of 1 places the whole end window on tomorrow. With a start window of
		// 22:00–23:00 and an end window of 01:00–02:00, offset 1 passes both checks. Offset 0
		// fails the first check, because 23:00 today is not before 02:00 today.
		if (nerDay.equals("1")) {
			temp.add(java.util.Calendar.DAY_OF_MONTH, 1);
		}
		temp.set(java.util.Calendar.HOUR_OF_DAY, new Integer(nersHM[0]));
		temp.set(java.util.Calendar.MINUTE, new Integer(nersHM[1]));
		temp.set(java.util.Calendar.SECOND, 0);
		temp.set(java.util.Calendar.MILLISECOND, 0);
		long nersTime = temp.getTime().getTime();
		
		temp.set(java.util.Calendar.HOUR_OF_DAY, new Integer(nereHM[0]));
		temp.set(java.util.Calendar.MINUTE, new Integer(nereHM[1]));
		temp.set(java.util.Calendar.SECOND, 0);
		temp.set(java.util.Calendar.MILLISECOND, 0);
		long nereTime = temp.getTime().getTime();
		
		// The end window wraps past midnight the same way: 23:00 to 01:00 moves the end to the
		// following day.
		if (nereTime < nersTime) {
			temp.add(java.util.Calendar.DAY_OF_MONTH, 1);
			nereTime = temp.getTime().getTime();
		}
		
		// the start range end time must be before the end range end time
		if (nsreTime >= nereTime) {
			throw new ValidationException(
					Messages.START_BETWEEN_IS_AFTER_THE_LATEST_END_BETWEEN_TIME
							.translate());
		}
		// the start range start time must be before the end range start time
		if (nsrsTime >= nersTime) {
			throw new ValidationException(
					Messages.INVALID_VALUES_START_TIME_IS_AFTER_THE_EARLIEST_END_TIME
							.translate());
		}
	}

	/**
	 * Splits an hhmm integer arithmetically without checking ranges. 930 gives minutes 30 and
	 * hours 9, hence "09:30". 5 gives "00:05", 2400 gives "24:00", and null gives an empty string.
	 */
	public static String hoursAndMinutesToString(Integer hhmm) {

		if (null == hhmm) {
			return "";
		}
		if (hhmm.intValue() == 0) {
			return "00:00";
		}
		String timeMinString = "";
		String timeHrString = "";

		Integer minutes = (hhmm % 100);
		Integer hours = (hhmm - minutes) / 100;

		if (minutes <= 9) {
			timeMinString = "0" + minutes.toString();
		} else {
			timeMinString = minutes.toString();
		}
		if (hours <= 9) {
			timeHrString = "0" + hours.toString();
		} else {
			timeHrString = hours.toString();
		}
		return timeHrString + ":" + timeMinString;
	}

	public String getSummary() {
		// The plain summary treats the schedule as not a file transfer.
		return getSummary(false);
	}
	
	public String getSummary(boolean isFileTransfer) {
		

		Type type = getTypeEnum();

		Calendar calendar = getCalendar();

		Integer normalStartRangeStartTime = getNormalStartRangeStartTime();

		Integer normalStartRangeEndTime = getNormalStartRangeEndTime();

		Integer startTime = getStartTime();

		Integer endTime = getEndTime();

		Integer endDayOffset = getEndDayOffset();

		String minDuration = getMinDuration();

		String maxDuration = getMaxDuration();
		
		// For simple SLC schedules the minimum duration is left out and the seconds are cut from
		// the maximum. For example, "002:30:00" is shown as "002:30", and
		// formatDurationTimeForSummary then prints no seconds part.
		if (isSimpleSLC()) {
			minDuration = null;
			maxDuration = stripSeconds(maxDuration);
		}

		return createSummary(type, calendar, normalStartRangeStartTime,
				normalStartRangeEndTime, startTime, endTime, endDayOffset,
				minDuration, maxDuration, isSimpleSLC(), isFileTransfer);
	}

	public static String createSummary(Type type, Calendar calendar,
			Integer normalStartRangeStartTime, Integer normalStartRangeEndTime,
			Integer startTime, Integer endTime, Integer endDayOffset,
			String minDuration, String maxDuration) {

		// Convenience form for schedules that are neither simple SLC nor file transfer.
		return createSummary(type, calendar, normalStartRangeStartTime,
				normalStartRangeEndTime, startTime, endTime, endDayOffset,
				minDuration, maxDuration, false, false);
	}

	/**
	 * Builds an HTML fragment that starts with the type's display text. A null type yields the
	 * translated UNKNOWN text. Calendar-style types add the calendar summary and the expected time
	 * period. Duration schedules add the minimum and maximum lines. Any other type throws
	 * BaseRuntimeException.
	 */
	public static String createSummary(Type type, Calendar calendar,
			Integer normalStartRangeStartTime, Integer normalStartRangeEndTime,
			Integer startTime, Integer endTime, Integer endDayOffset,
			String minDuration, String maxDuration, boolean isSimpleSLC,
			boolean isFileTransfer) {

		if (type == null) {
			return UIMessages.UNKNOWN.translate();
		}

		StringBuffer summary = new StringBuffer();
		summary.append(type.getDisplay());

		String summaryTemp;
		switch (type) {
		case REPORT_SCHEDULE:
		case RULE_SCHEDULE:
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			if (calendar != null) {
				summary.append("<br/>");
				summary.append(calendar.getSummary());
			}
			// This break is added even when no calendar or time period follows, so the fragment
			// can end in an empty line.
			summary.append("<br/>");

			if (isSimpleSLC) {
				summaryTemp = createSimpleSLCMonitoringWindowSummary(normalStartRangeStartTime,
						normalStartRangeEndTime, startTime, endTime,
						endDayOffset, isFileTransfer);
				// The label and bold period are added only when the window summary is non-empty,
				// as when neither window is set.
				if (summaryTemp != null && summaryTemp.length() > 0) {
					summary
							.append(Messages.EXPECTED_TIME_PERIOD.translate()
									+ " ");
					summary.append("<b>" + summaryTemp + "</b>");
				}
			} else {
				summaryTemp = createMonitoringWindowSummary(
						normalStartRangeStartTime, normalStartRangeEndTime,
						startTime, endTime, endDayOffset);
				if (summaryTemp != null && summaryTemp.length() > 0) {
					summary
							.append(Messages.EXPECTED_TIME_PERIOD.translate()
									+ " ");
					summary.append("<b>" + summaryTemp + "</b>");
				}
			}
			break;
		case DURATION_OF_TIME:
			// Durations are shown as stored and are not padded, each on its own line.
			if (minDuration != null) {
				summary.append("<br/>");
				summary
						.append(Messages.MINIMUM_DURATION.translate() + " <b>"
								+ formatDurationTimeForSummary(minDuration)
								+ "</b>");
			}
			if (maxDuration != null) {
				summary.append("<br/>");
				summary
						.append(Messages.MAXIMUM_DURATION.translate() + " <b>"
								+ formatDurationTimeForSummary(maxDuration)
								+ "</b>");
			}
			break;
		default:
			throw new BaseRuntimeException();
		}
		return summary.toString();
	}

	public static String createMonitoringWindowSummary(
			Integer normalStartRangeStartTime, Integer normalStartRangeEndTime,
			Integer startTime, Integer endTime, Integer endDayOffset) {
		// 1. If they aren't specified, set the value for their mate
		// 2. If they both aren't specified disregard both.
		if (normalStartRangeStartTime == null) {
			normalStartRangeStartTime = normalStartRangeEndTime;
		}

		if (normalStartRangeEndTime == null) {
			normalStartRangeEndTime = normalStartRangeStartTime;
		}

		// dup this code section instead of having a private method
		if (startTime == null) {
			startTime = endTime;
		}
		if (endTime == null) {
			endTime = startTime;
		}

		StringBuffer summary = new StringBuffer();

		if (normalStartRangeStartTime != null && startTime != null
				&& endTime != null) {
			// A null offset is treated like 0. Any value other than 0 or 1 uses the N-days-later
			// message with the offset as an extra argument.
			if (endDayOffset == null || endDayOffset == 0) {
				summary.append(Messages.START_AND_END_SAME_DAY.args(
						hoursAndMinutesToString(normalStartRangeStartTime),
						hoursAndMinutesToString(normalStartRangeEndTime),
						hoursAndMinutesToString(startTime),
						hoursAndMinutesToString(endTime)).translate());
			} else if (endDayOffset == 1) {
				summary.append(Messages.START_AND_END_NEXT_DAY.args(
						hoursAndMinutesToString(normalStartRangeStartTime),
						hoursAndMinutesToString(normalStartRangeEndTime),
						hoursAndMinutesToString(startTime),
						hoursAndMinutesToString(endTime)).translate());
			} else {
				summary.append(Messages.START_AND_END_N_DAYS_LATER.args(
						hoursAndMinutesToString(normalStartRangeStartTime),
						hoursAndMinutesToString(normalStartRangeEndTime),
						hoursAndMinutesToString(startTime),
						hoursAndMinutesToString(endTime), endDayOffset)
						.translate());
			}
		}
		// Start window only: the end range is empty, and the offset has no effect.
		if (normalStartRangeStartTime != null && startTime == null) {
			summary.append(Messages.START_BETWEEN_0_AND_1.args(
					hoursAndMinutesToString(normalStartRangeStartTime),
					hoursAndMinutesToString(normalStartRangeEndTime))
					.translate());
		}

		// End window only: the same offset rules choose same day, next day or N days later.
		if (normalStartRangeStartTime == null && startTime != null
				&& endTime != null) {

			if (endDayOffset == null || endDayOffset == 0) {
				summary.append(Messages.END_BETWEEN_SAME_DAY.args(
						hoursAndMinutesToString(startTime),
						hoursAndMinutesToString(endTime)).translate());
			} else if (endDayOffset == 1) {
				summary.append(Messages.END_BETWEEN_NEXT_DAY.args(
						hoursAndMinutesToString(startTime),
						hoursAndMinutesToString(endTime)).translate());
			} else {
				summary.append(Messages.END_BETWEEN_N_DAYS_LATER.args(
						hoursAndMinutesToString(startTime),
						hoursAndMinutesToString(endTime), endDayOffset)
						.translate());
			}
		}

		return summary.toString();
	}

	public static String createSimpleSLCMonitoringWindowSummary(
			Integer normalStartRangeStartTime, Integer normalStartRangeEndTime,
			Integer startTime, Integer endTime, Integer endDayOffset,
			boolean isFileTransfer) {

		// 1. If they aren't specified, set the value for their mate
		// 2. If they both aren't specified disregard both.
		if (normalStartRangeStartTime == null) {
			normalStartRangeStartTime = normalStartRangeEndTime;
		}

		if (normalStartRangeEndTime == null) {
			normalStartRangeEndTime = normalStartRangeStartTime;
		}

		// dup this code section instead of having a private method
		if (startTime == null) {
			startTime = endTime;
		}
		if (endTime == null) {
			endTime = startTime;
		}

		StringBuffer summary = new StringBuffer();

		if (normalStartRangeStartTime != null && startTime == null) {
			// The file-transfer flag only switches between the transfer and the process wording.
			if (isFileTransfer) {
				summary.append(Messages.FILE_TRANSFER_START_BY.args(
						hoursAndMinutesToString(normalStartRangeEndTime))
						.translate());
			} else {
				summary.append(Messages.PROCESS_START_BY.args(
						hoursAndMinutesToString(normalStartRangeEndTime))
						.translate());
			}
		}

		if (normalStartRangeStartTime == null && startTime != null
				&& endTime != null) {
			if (isFileTransfer) {
				summary.append(Messages.FILE_TRANSFER_END_BY.args(
						hoursAndMinutesToString(endTime)).translate());
			} else {
				summary.append(Messages.PROCESS_END_BY.args(
						hoursAndMinutesToString(endTime)).translate());
			}
		}

		return summary.toString();
	}

	public static String formatDurationTimeForSummary(String duration) {
		// Turns "001:30:15" into hours, minutes and seconds text with translated labels. Without a
		// seconds part the seconds text is empty, leaving a trailing space. A null duration cannot
		// be split, so callers check for null first. The "000" and "00" defaults apply only when
		// the split yields no elements, as for a string made only of colons.
		String[] timeParts = duration.split(":");
		String hours = "000";
		String minutes = "00";
		String seconds = null;
		if (timeParts.length > 0) {
			hours = timeParts[0];
			if (timeParts.length > 1) {
				minutes = timeParts[1];
				if (timeParts.length > 2) {
					seconds = timeParts[2];
				}
			}
		}

		String secondsText = seconds + " "
				+ Messages.SECONDS.translate();
		if (seconds == null) {
			secondsText = "";
		}

		return hours + " " + Messages.HOURS.translate() + " "
				+ minutes + " " + Messages.MINUTES.translate() + " "
				+ secondsText;
	}

	public void validateSimpleSLCSchedule(
			com.ibm.cc.model.generated.SimpleSLC.SubType subType)
			throws ValidationException {
		// Instance form that validates the stored fields for the given simple SLC sub type.
		validateSimpleSLCSchedule(subType, getNormalStartRangeStartTime(),
				getNormalStartRangeEndTime(), getStartTime(), getEndTime(),
				getMinDuration(), getMaxDuration());
	}

	public static void validateSimpleSLCSchedule(
			com.ibm.cc.model.generated.SimpleSLC.SubType subType,
			Integer normalStartRangeStartTime, Integer normalStartRangeEndTime,
			Integer startTime, Integer endTime, String minDuration,
			String maxDuration) throws ValidationException {
		// The sub type picks the one check that matters, and the range checks run with required
		// set to true, so an empty pair is rejected. A null sub type cannot be switched on.
		switch (subType) {
		case DOES_NOT_COMPLETE_ON_TIME:
			validateEndRange(startTime, endTime, true);
			break;
		case DOES_NOT_START_ON_TIME:
			validateStartRange(normalStartRangeStartTime,
					normalStartRangeEndTime, true);
			break;
		case TAKES_TOO_LONG:
			validateDurationSchedule(minDuration, maxDuration);
			break;
		default:
			throw new BaseRuntimeException();
		}
	}

	/**
	 * The root element name decides the type. Rule schedules read every field from fixed child
	 * elements and are stamped with the current user, the current time and visibility for all
	 * users. Duration and calendar schedules read through XMLUtil, and their time windows and time
	 * zone are optional.
	 */
	public static Schedule fromXML(XMLDocument ruleScheduleXML) {
		/*
		 * DTD RuleSchedule <!ELEMENT ruleSchedule (id , desc, scheduleEnd,
		 * scheduleStart, timeZone, calendarId, useEventTime, enabled)>
		 */

		Element root = ruleScheduleXML.getRoot();

		if ("ruleSchedule".equals(root.getName())) {
			Schedule schedule = Schedule.newInstance();
			// The "id" element carries the schedule name, which toXML also writes under "id".
			schedule.setName(root.getChild("id").getText());
			ControlCenterUser currentUser = (ControlCenterUser) Context
					.currentContext().getUser();
			schedule.setCreatedBy(currentUser);
			Date creationDate = new Date();
			schedule.setCreationDate(creationDate);
			schedule.setDescription(root.getChild("desc").getText());
			schedule.setType(Type.RULE_SCHEDULE.getCode());

			// A new Calendar carrying only the name is attached. No stored calendar is looked up
			// here.
			Calendar calendar = Calendar.newInstance();
			calendar.setName(root.getChild("calendarId").getText());//$NON-NLS-1
			
			schedule.setCalendar(calendar);
			
			Boolean useEventTime = Boolean.valueOf(root.getChild("useEventTime")
					.getText());
			schedule.setCheckScheduleAgainstEvent(useEventTime);

			Boolean isEnabled = Boolean.valueOf(root.getChild("enabled").getText());
			schedule.setEnabled(isEnabled);

			Element scheduleEndElement = root.getChild("scheduleEnd");
			// The day text must be numeric, or parseInt throws NumberFormatException.
			Integer endDayOffset = Integer.parseInt(scheduleEndElement.getChild(
					"day").getText());
			schedule.setEndDayOffset(endDayOffset);

			String endTime = scheduleEndElement.getChild("endTime").getText();
			// Removing the colon turns "17:45" into 1745 and "09:05" into 905, the stored hhmm
			// form.
			endTime = endTime.replace(":", "");
			schedule.setEndTime(Integer.parseInt(endTime));

			Element scheduleStartElement = root.getChild("scheduleStart");
			String startTime = scheduleStartElement.getChild("startTime")
					.getText();
			startTime = startTime.replace(":", "");
			schedule.setStartTime(Integer.parseInt(startTime));

			schedule.setTimeZone(root.getChild("timeZone").getText());
			schedule
					.setVisibility(Schedule.Visibility.ALL_USERS);
			return schedule;
		} else if ("durationSchedule".equals(root.getName())) {

			Schedule schedule = Schedule.newInstance();
			schedule.setName(root.getChild("id").getText());
			schedule.setDescription(root.getChild("desc").getText());
			schedule
					.setType(Type.DURATION_OF_TIME);

			schedule.setMinDuration(XMLUtil.getStringValue(root, "dMin"));
			schedule.setMaxDuration(XMLUtil.getStringValue(root, "dMax"));

			schedule.setSimpleSLC(XMLUtil.getBooleanValue(root, "simpleSlc"));

			return schedule;
		} else if ("calendarSchedule".equals(root.getName())) { //$NON-NLS-1$

			Schedule schedule = Schedule.newInstance();
			schedule.setName(root.getChild("id").getText()); //$NON-NLS-1$
			schedule.setDescription(root.getChild("desc").getText()); //$NON-NLS-1$
			schedule.setType(Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT);

			schedule.setSimpleSLC(XMLUtil.getBooleanValue(root, "simpleSlc")); //$NON-NLS-1$

			Calendar calendar = Calendar.newInstance();
			calendar.setName(root.getChild("calendarId").getText()); //$NON-NLS-1$
			schedule.setCalendar(calendar);

			// The end window is optional. A missing day defaults to 0, and empty times become null
			// through timeToInt.
			if (root.hasChild("ner")) { //$NON-NLS-1$
				Element nerElemt = root.getChild("ner"); //$NON-NLS-1$
				schedule.setEndDayOffset(Integer.valueOf(XMLUtil.getIntValue(
						nerElemt, "day", 0))); //$NON-NLS-1$
				schedule
						.setStartTime(timeToInt(XMLUtil.getStringValue(nerElemt,
								"start"))); //$NON-NLS-1$
				schedule.setEndTime(timeToInt(XMLUtil.getStringValue(nerElemt,
						"end"))); //$NON-NLS-1$
			}
			if (root.hasChild("nsr")) { //$NON-NLS-1$
				Element nsrElemt = root.getChild("nsr"); //$NON-NLS-1$
				schedule
						.setNormalStartRangeStartTime(timeToInt(XMLUtil
								.getStringValue(nsrElemt, "start"))); //$NON-NLS-1$
				schedule
						.setNormalStartRangeEndTime(timeToInt(XMLUtil
								.getStringValue(nsrElemt, "end"))); //$NON-NLS-1$
			}
			if (root.hasChild("timeZone")) { //$NON-NLS-1$
				String timeZone = XMLUtil.getStringValue(root, "timeZone"); //$NON-NLS-1$
				// An empty time zone element is ignored, leaving the schedule's existing value.
				if (timeZone != null && timeZone.length() > 0) {
					schedule.setTimeZone(timeZone);
				}
			}

			return schedule;
		}

		// Invalid or not supported rule schedule
		throw new BaseRuntimeException("Schedule type not supported"); //$NON-NLS-1$
	}

	/**
	 * Returns null for a null or empty string, and otherwise strips colons. For example, "08:15"
	 * gives 815. Any other non-numeric text throws NumberFormatException.
	 */
	private static Integer timeToInt(String time) {
		if (time == null || time.isEmpty()) {
			return null;
		}
		return Integer.parseInt(time.replace(":", ""));
	}
	


	public static Schedule findByNameAndType(String name, String type) {
		// Names are matched together with the type code. If several rows match, the first one the
		// query returns is used, and no match gives null.
		List<Schedule> schedules = Schedule.select().where(NAME.isEqualTo(name).and(TYPE.isEqualTo(type))).execute();
		if (schedules != null && schedules.size() > 0) {
			return schedules.get(0);
		}
		else
		{
			return null;
		}
	}

	public static Schedule findByName(String name) {
		// Always throws, so lookups must also supply the type through findByNameAndType.
		throw new BaseRuntimeException("You have to get schedule by name and type.  Use findByNameAndType instead.");
	}
	

	@Override
	public Element toXML() {

		/*
		 * Calendar Schedule <!ELEMENT calendarSchedule (id, name, desc, ner,
		 * nsr, timeZone, calendarId, enabled, simpleSlc)>
		 * Rule Schedule <!ELEMENT ruleSchedule (id, name, desc, scheduleEnd,
		 * scheduleStart, timeZone, calendarId, useEventTime, enabled)>
		 */

		String rootName = null;
		// The root name follows the type. Report schedules, and any type not listed, throw before
		// any element is built.
		switch (getTypeEnum()) {
		case REPORT_SCHEDULE:
			throw new BaseRuntimeException();
		case RULE_SCHEDULE:
			rootName = "ruleSchedule";
			break;
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			rootName = "calendarSchedule";
			break;
		case DURATION_OF_TIME:
			rootName = "durationSchedule";
			break;
		default:
			throw new BaseRuntimeException();
		}

		Element root = new Element(rootName);

		// The name is written both as "id", which fromXML reads back, and as "name". The element
		// names here must stay in step with fromXML.
		root.addChild("id", getName());
		root.addChild("name", getName());
		root.addChild("desc", getDescription());

		switch (getTypeEnum()) {
		case REPORT_SCHEDULE:
			throw new BaseRuntimeException();
		case RULE_SCHEDULE:
			Element schEnd = root.addChild("scheduleEnd");
			schEnd.addChild("day", XMLUtil.toString(getEndDayOffset(), 0));
			// A null end time is written as an empty string, because hoursAndMinutesToString
			// returns "" for null.
			schEnd.addChild("endTime", hoursAndMinutesToString(getEndTime()));

			Element schStart = root.addChild("scheduleStart");
			schStart
					.addChild("startTime", hoursAndMinutesToString(getStartTime()));

			// The element is always present, with empty text when there is no time zone, so a
			// reader can expect it.
			Element tzone = root.addChild("timeZone", "");
			if (getTimeZone() != null) {
				tzone.setText(getTimeZone());
			}

			Element cid = root.addChild("calendarId", "");
			if (getCalendar() != null) {
				cid.setText(getCalendar().getName());
			}

			root.addChild("useEventTime", this.isCheckScheduleAgainstEvent()
					.toString());
			break;
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			// Both windows are always written, with empty start and end texts for unset times.
			// fromXML then turns those empty texts back into null through timeToInt.
			Element schNer = root.addChild("ner");
			schNer.addChild("day", XMLUtil.toString(getEndDayOffset(), 0));
			Element endElement = schNer.addChild("end", "");
			if (null != this.getEndTime()) {
				endElement
						.setText(hoursAndMinutesToString(this.getEndTime()));
			}
			Element startElement = schNer.addChild("start", "");
			if (null != this.getStartTime()) {
				startElement.setText(hoursAndMinutesToString(this
						.getStartTime()));
			}
			Element schNsr = root.addChild("nsr");
			Element nsrEndElement = schNsr.addChild("end", "");
			if (null != this.getNormalStartRangeEndTime()) {
				nsrEndElement.setText(hoursAndMinutesToString(this
						.getNormalStartRangeEndTime()));
			}
			Element nsrStartlement = schNsr.addChild("start", "");
			if (null != this.getNormalStartRangeStartTime()) {
				nsrStartlement.setText(hoursAndMinutesToString(this
						.getNormalStartRangeStartTime()));
			}
			Element tzone2 = root.addChild("timeZone", "");
			if (getTimeZone() != null) {
				tzone2.setText(getTimeZone());
			}

			Element cid2 = root.addChild("calendarId", "");
			if (getCalendar() != null) {
				cid2.setText(getCalendar().getName());
			}
			root.addChild("enabled", XMLUtil.toString(isEnabled()));

			root.addChild("simpleSlc", XMLUtil.toString(isSimpleSLC()));
			break;
		case DURATION_OF_TIME:
			// Durations are written as stored, without padding.
			root.addChild("dMin", getMinDuration());
			root.addChild("dMax", getMaxDuration());

			root.addChild("simpleSlc", XMLUtil.toString(isSimpleSLC()));
			break;
		default:
			throw new BaseRuntimeException();
		}

		root.addChild("enabled", XMLUtil.toString(isEnabled()));

		// Only the all-users visibility code maps to "public". Every other value, including null,
		// is written as "private".
		String vistype = "private";
		if (com.ibm.cc.model.generated.Schedule.Visibility.ALL_USERS.getCode().equals(
				this.getVisibility())) {
			vistype = "public";
		}

		root.addChild("vistype", vistype);

		// The roles element appears only when at least one role is assigned, with one role child
		// per name.
		if (this.getRoles() != null && this.getRoleCount() > 0) {
			Element roles = root.addChild("roles");

			for (Role role : this.getRoles()) {
				roles.addChild("role", role.getName());
			}
		}

		return root;
	}

	// for popup panels on the grid (canvas)
	@Override
	public String getPopupPanelText() {
		// The name is HTML-escaped because it is user text. The summary is appended as is, since
		// it is already HTML markup.
		StringBuffer sb = new StringBuffer();
		sb.append("<strong>");
		sb.append(escapeHtml(getName()));
		sb.append("</strong></br>");
		sb.append(getSummary());

		return sb.toString();
	}

	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		// The ampersand is replaced first, so the entities added afterwards are not escaped again.
		// For example, "a<b & c" gives "a&lt;b &amp; c".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	// Marks the stored schedule invalid and propagates the invalid status to
	// its rules (only the single rule for a simple SLC schedule).
	public void markInvalid() {
		// Works on the stored record found by name and type rather than on this instance.
		// Returning when it is missing or already invalid also stops repeated passes over the same
		// rules.
		Schedule schedule = findByNameAndType(getName(), getType());
		if (schedule == null || schedule.isStatusInvalid()) {
			return;
		}
		if (schedule != null) {
			schedule.setStatus(Schedule.Status.INVALID);
			// The status is committed before the rules are marked. A simple SLC schedule with more
			// than one rule passes the status to none of them.
			schedule.commit();
			Set<Rule> rules = schedule.getRules();

			if (rules != null && rules.size() > 0) {
				if (schedule.isSimpleSLC() && rules.size() == 1) {
					Rule rule = rules.iterator().next();
					if (rule != null) {
						rule.markInvalid();
					}
				}
				if (schedule.isSimpleSLC() == false) {
					for (Rule rule : rules) {
						if (rule != null) {
							rule.markInvalid();
						}
					}
				}
			}

		}
	}

	public boolean isAllChildrenValid() {

		// Only the calendar is checked. A schedule without a calendar counts as not valid, so
		// markValid leaves it invalid.
		Calendar cal = this.getCalendar();

		if (cal != null && !cal.isStatusInvalid()) {
			return true;
		}

		return false;
	}

	public void markValid() {
		// Acts only on a stored record that is currently invalid and whose calendar is valid. It
		// then commits the valid status and asks markParentsValid to revalidate the rules.
		Schedule schedule = Schedule.findByNameAndType(this.getName(),
				this.getType());
		if (schedule == null) {
			return;
		}
		if (schedule.isStatusInvalid()) {
			if (!schedule.isAllChildrenValid()) {
				return;
			}

			schedule.setStatus(Schedule.Status.VALID);
			schedule.commit();
			schedule.markParentsValid();
		}
	}

	public void markParentsValid() {
		Schedule schedule = Schedule.findByNameAndType(this.getName(),
				this.getType());
		// The lookup is repeated, and a record still marked invalid passes nothing on. Each
		// non-null rule is then asked to mark itself valid.
		if (schedule != null && !schedule.isStatusInvalid()) {
			Set<Rule> rules = schedule.getRules();
			if (rules != null && rules.size() > 0) {
				for (Rule rule : rules) {
					if (rule != null) {
						rule.markValid();
					}
				}
			}
		}
	}

	/**
	 * Accepts both times null unless the range is required, rejects exactly one null, and rejects
	 * equal times. No ordering is checked, so 2300 to 100 passes while 800 to 800 fails.
	 */
	public static void validateStartRange(Integer normalStartRangeStartTime, Integer normalStartRangeEndTime, boolean required) throws ValidationException {
		if (normalStartRangeStartTime == null
				&& normalStartRangeEndTime == null) {
			if (required) {
				throw new ValidationException(
						Messages.INVALID_DID_NOT_START_ON_TIME_TIMES);
			}
		} else if (normalStartRangeStartTime == null
				|| normalStartRangeEndTime == null) {
			throw new ValidationException(
					Messages.INVALID_DID_NOT_START_ON_TIME_TIMES);
		} else if (normalStartRangeStartTime.equals(normalStartRangeEndTime)) {
			throw new ValidationException(
					Messages.START_TIME_DURATION_MUST_BE_AT_LEAST_ONE_MINUTE);
		}
	}

	public static void validateEndRange(Integer startTime, Integer endTime, boolean required)
			throws ValidationException {
		// Same rules as validateStartRange, applied to the end window with its own messages.
		if (startTime == null && endTime == null) {
			if (required) {
				throw new ValidationException(
						Messages.INVALID_DID_NOT_COMPLETE_ON_TIME_TIMES);
			}
		} else if (startTime == null || endTime == null) {
			throw new ValidationException(
					Messages.INVALID_DID_NOT_COMPLETE_ON_TIME_TIMES);
		} else if (startTime.equals(endTime)) {
			throw new ValidationException(
					Messages.END_TIME_DURATION_MUST_BE_AT_LEAST_ONE_MINUTE);
		}
	}

	// simple SLC permission
	public void setPermissionsForSimpleSLC() {
		// Allowed only before the schedule is first saved, and throws otherwise. A restricted
		// user's own role is added, which is what lets isVisible show that user a private
		// schedule.
		if (isSaved()) {
			throw new BaseRuntimeException();
		}

		ControlCenterUser user = ControlCenterUser.currentUser();
		if (user.isRestricted()) {
			addToRoles(user.getRole());
		}
	}
	
	public Boolean isInUse() {
		// Counts both rule and SLC references, without loading them.
		return getRuleCount() > 0 || getSlcCount() > 0;
	}

	/**
	 * Checks run in this order: the role's permission for the type, the calendar's visibility,
	 * public visibility, the presence of a user, an unrestricted role, and finally role
	 * membership. Report schedules and unknown types throw. Without a current user the permission
	 * check is skipped, but a private schedule then ends up hidden.
	 */
	public Boolean isVisible() {
		ControlCenterUser currentUser = (ControlCenterUser) Context
				.currentContext().getUser();
		boolean isSchedulePermissionNone = false;
		switch (getTypeEnum()) {
		case REPORT_SCHEDULE:
			throw new BaseRuntimeException();
		case RULE_SCHEDULE:
			if (currentUser != null) {
				if (currentUser.getRole().isRulesNone()) {
					isSchedulePermissionNone = true;
				}
			}
			break;
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
		case DURATION_OF_TIME:
			if (currentUser != null) {
				if (currentUser.getRole().isSlcsNone()) {
					isSchedulePermissionNone = true;
				}
			}
			break;
		default:
			throw new BaseRuntimeException();
		}

		if (isSchedulePermissionNone) {
			return false;
		}

		// now check calendar's visibility
		boolean isCalendarVisible = true;
		if (this.getCalendar() != null) {
			isCalendarVisible = this.getCalendar().isVisible();
		}
		if (isCalendarVisible) {

			if (isVisibilityAllusers()) {
				return true;
			}

			// private schedules need a current user
			if (currentUser == null) {
				return false;
			}

			if (!currentUser.getRole().isRestricted()) { // unrestricted roles see all schedules
				return true;
			}

			Set<Role> roles = this.getRoles();

			// A restricted user sees a private schedule only when one of its roles is exactly that
			// user's role. An empty role set hides it.
			if (roles.isEmpty()) {
				return false;
			}

			return roles.contains(currentUser.getRole());
		}
		// Reached only when the calendar is not visible, so it returns false.
		return isCalendarVisible;
	}
	public static void validateCalendar(Schedule schedule , Calendar calendar) throws ValidationException {
		// A calendar is always required. A saved simple SLC calendar is accepted only for the
		// schedule already linked to it, while unsaved or ordinary calendars pass.
		if (calendar == null) {		
			throw new ValidationException(AppMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(Schedule.CALENDAR.getLabel()));
		}
		if (calendar.isSimpleSLC()) {
			if (calendar.isSaved()) {
				if (schedule != null) {
					if (ObjectUtil.equals(schedule.getCalendar(), calendar)) {
						return;
					}
				}
				throw new ValidationException(Messages.INVALID_CALENDAR_FOR_SCHEDULE.args(calendar.getName()));
			}
		}
	}
	public static void validateAuthorized(Type type) throws AuthorizationException {
		// Each type needs its own manage permission: reports, rules, or SLCs for both calendar and
		// duration schedules. Other types throw BaseRuntimeException.
		Role role = ControlCenterUser.currentUser().getRole();
		switch(type) {
		case REPORT_SCHEDULE:
			if (! role.isReportsManage()) {
				throw new AuthorizationException (
						Messages.USER_IS_NOT_AUTHORIZED_TO_CREATE_THIS_TYPE_OF_SCHEDULE_0.args(type.getDisplay()));
			}
			break;
		case RULE_SCHEDULE:
			if (! role.isRulesManage()) {
				throw new AuthorizationException (
						Messages.USER_IS_NOT_AUTHORIZED_TO_CREATE_THIS_TYPE_OF_SCHEDULE_0.args(type.getDisplay()));
			}
			break;
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
		case DURATION_OF_TIME:
			if (! role.isSlcsManage()) {
				throw new AuthorizationException (
						Messages.USER_IS_NOT_AUTHORIZED_TO_CREATE_THIS_TYPE_OF_SCHEDULE_0.args(type.getDisplay()));
			}
			break;
		default:
			throw new BaseRuntimeException();
		}
	}
	// Returns the name of the schedule instead of the default [Object Name] for
	// grid
	@Override
	public String toString() {
		return getName();
	}

	@Override
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

	@Override
	protected void pcClearFields() {
		super.pcClearFields();
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields) {
		Schedule schedule = new Schedule();
		if (clearFields) {
			schedule.pcClearFields();
		}
		schedule.pcStateManager = stateManager;
		schedule.pcCopyKeyFieldsFromObjectId(objectId);
		return schedule;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
		Schedule schedule = new Schedule();
		if (clearFields) {
			schedule.pcClearFields();
		}
		schedule.pcStateManager = stateManager;
		return schedule;
	}

	protected static int pcGetManagedFieldCount() {
		// The zero is this class's own field count, so the total equals the superclass count.
		return 0 + com.ibm.cc.model.generated.Schedule.pcGetManagedFieldCount();
	}

	@Override
	public void pcReplaceField(int fieldIndex) {
		// Indices below the inherited count go to the superclass, and all others are rejected. For
		// example, with 20 inherited fields, index 5 is delegated and index 20 throws.
		if (fieldIndex - pcInheritedFieldCount < 0) {
			super.pcReplaceField(fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcReplaceFields(int[] fieldIndices) {
		// Each index goes through pcReplaceField, so one out-of-range index throws part way
		// through the array.
		for (int i = 0; i < fieldIndices.length; i++) {
			pcReplaceField(fieldIndices[i]);
		}
	}

	@Override
	public void pcProvideField(int fieldIndex) {
		if (fieldIndex - pcInheritedFieldCount < 0) {
			super.pcProvideField(fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++) {
			pcProvideField(fieldIndices[i]);
		}
	}

	protected void pcCopyField(Schedule schedule, int fieldIndex) {
		if (fieldIndex - pcInheritedFieldCount < 0) {
			super.pcCopyField(schedule, fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcCopyFields(Object other, int[] fieldIndices) {
		Schedule schedule = (Schedule) other;
		// The two instances must share a state manager, and that manager must be non-null. Two
		// detached instances pass the first test and fail the second with IllegalStateException.
		if (schedule.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fieldIndices.length; i++) {
			pcCopyField(schedule, fieldIndices[i]);
		}
	}

	@Override
	public Class pcGetIDOwningClass() {
		return Schedule.class;
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
		// The flag is read before the default fields are written. When it is true, the detached
		// state is cleared only after writing finishes.
		boolean pcSerializing = pcSerializing();
		stream.defaultWriteObject();
		if (pcSerializing) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		// The instance is marked as deserialized before its fields are read back.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		stream.defaultReadObject();
	}
}
