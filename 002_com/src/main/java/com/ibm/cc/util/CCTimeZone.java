package com.ibm.cc.util;

import com.ibm.icu.util.TimeZone;

/**
 * A time zone offered for selection, with the name it is listed under.
 */
public class CCTimeZone
{
    private final TimeZone _tz;
    private final String _tzDisplayName;

    /**
     * Neither argument is checked for null.
     */
    public CCTimeZone(TimeZone tz, String tzDisplayName)
    {
        _tz = tz;
        _tzDisplayName = tzDisplayName;
    }

    public TimeZone getTz()
    {
        return _tz;
    }

    public String getTzDisplayName()
    {
        return _tzDisplayName;
    }

    @Override
    public String toString()
    {
        // Lists that render items by toString show the display name.
        return _tzDisplayName;
    }
}
