package com.ibm.cc.util;

import com.ibm.cc.i18n.Messages;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Time zones of schedules: the default zone (the zone of this server) and the list of zones a user
 * can pick.
 */
public class TimeZoneUtil
{
    private TimeZoneUtil()
    {
    }

    /**
     * Makes the server's zone (the JVM default, e.g. from -Duser.timezone) the default zone of the
     * ICU time zone classes too, so both give the same default.
     */
    public static void setDefaultTimeZone()
    {
        // ICU keeps a default zone of its own. Looking the JVM default's ID up in ICU makes both
        // name the same zone.
        String id = java.util.TimeZone.getDefault().getID();
        TimeZone.setDefault(TimeZone.getTimeZone(id));
    }

    /**
     * ID of the default time zone, e.g. "America/New_York".
     */
    public static String getDefault()
    {
        return TimeZone.getDefault().getID();
    }

    /**
     * Checks that the ID names a known time zone.
     *
     * @throws ValidationException if it does not
     */
    public static void validateTimeZone(String timeZoneId) throws ValidationException
    {
        // A null ID is rejected with the same message as an unknown one.
        if (timeZoneId == null || !isKnown(timeZoneId))
        {
            throw new ValidationException(CoreMessages.X_IS_NOT_A_VALID_Y.args(timeZoneId, Messages.TIME_ZONE));
        }
    }

    /**
     * Exact, case-sensitive match against every ID that ICU lists.
     */
    private static boolean isKnown(String timeZoneId)
    {
        for (String id : TimeZone.getAvailableIDs())
        {
            if (id.equals(timeZoneId))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The region time zones ("Area/City" IDs), each listed as "(GMT+hh:mm) ID", ordered by their
     * current offset and then by ID.
     */
    public static List<CCTimeZone> getTimeZones()
    {
        // One instant is used for both sorting and labelling, so a zone's place and its shown
        // offset agree. With daylight saving, both can change through the year.
        final long now = System.currentTimeMillis();
        List<TimeZone> zones = new ArrayList<TimeZone>();
        for (String id : TimeZone.getAvailableIDs())
        {
            // Keeps only "Area/City" IDs that are their own canonical ID, so a zone known under
            // several IDs is listed once.
            if (id.indexOf('/') > 0 && !id.startsWith("Etc/") && !id.startsWith("SystemV/")
                && id.equals(TimeZone.getCanonicalID(id)))
            {
                zones.add(TimeZone.getTimeZone(id));
            }
        }
        Collections.sort(zones, new Comparator<TimeZone>()
        {
            @Override
            public int compare(TimeZone tz1, TimeZone tz2)
            {
                int result = Integer.compare(tz1.getOffset(now), tz2.getOffset(now));
                // Zones with equal offsets are ordered by ID, so the order is fixed for a given
                // instant.
                return (result != 0) ? result : tz1.getID().compareTo(tz2.getID());
            }
        });
        List<CCTimeZone> result = new ArrayList<CCTimeZone>(zones.size());
        for (TimeZone tz : zones)
        {
            result.add(new CCTimeZone(tz, "(" + formatOffset(tz.getOffset(now)) + ") " + tz.getID()));
        }
        return result;
    }

    private static String formatOffset(int offsetMillis)
    {
        // Sign and size are taken apart: -12600000 ms gives 210 minutes and "GMT-03:30".
        int minutes = Math.abs(offsetMillis) / 60000;
        return String.format(Locale.ROOT, "GMT%s%02d:%02d", offsetMillis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
