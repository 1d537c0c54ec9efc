/*
 * Keeps one shared, sorted list of ICU time zones for the whole process. It is filled at class
 * load from every available ID, and setTimeZones can replace it. Both accessors synchronize on the
 * class, and getTimeZones returns a read-only view of the shared list rather than a copy.
 */
package com.ibm.saas.core.util;

import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class TimeZones {

	private static List<TimeZone> s_timeZones = new ArrayList<TimeZone>();

	static {
		for (String id : TimeZone.getAvailableIDs()) {
			s_timeZones.add(TimeZone.getTimeZone(id));
		}

		Collections.sort(s_timeZones, new TimeZoneComparator());
	}

	private TimeZones() {
	}

	public synchronized static void setTimeZones(Collection<TimeZone> timeZones) {
		s_timeZones.clear();
		s_timeZones.addAll(timeZones);

		Collections.sort(s_timeZones, new TimeZoneComparator());
	}

	public synchronized static Collection<TimeZone> getTimeZones() {
		return Collections.unmodifiableCollection(s_timeZones);
	}

	private final static class TimeZoneComparator implements Comparator<TimeZone> {

		@Override
		public int compare(TimeZone tz1, TimeZone tz2) {
			// Orders by raw offset, from west to east, then by short standard-time name in the
			// current locale. Nulls sort first.
			if ((tz1 != null) && (tz2 != null)) {
				if (tz1.getRawOffset() < tz2.getRawOffset()) {
					return -1;
				} else if (tz1.getRawOffset() > tz2.getRawOffset()) {
					return 1;
				} else {
					// Have to compare using the selected locale
					Locale locale = Context.currentContext().getLocale();

					return tz1.getDisplayName(false, TimeZone.SHORT, locale).compareTo(
							tz2.getDisplayName(false, TimeZone.SHORT, locale));
				}
			} else if ((tz1 == null) && (tz2 == null)) {
				return 0;
			} else if (tz1 == null) {
				return -1;
			} else {
				return 1;
			}
		}

	}

}
