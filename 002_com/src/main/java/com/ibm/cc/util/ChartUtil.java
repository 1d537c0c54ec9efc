package com.ibm.cc.util;

import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.chart.Series;
import com.ibm.tenx.ui.page.Page;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * Keeps which series of a chart the user has shown or hidden in the HTTP session, so the choice
 * survives a refresh of the chart.
 */
public class ChartUtil
{
    /**
     * Only static helpers; no instances.
     */
    private ChartUtil()
    {
    }

    /**
     * The HTTP session of the page's console session, or null.
     */
    public static HttpSession getCurrentWebSession(Page page)
    {
        // A null page, or a page without a console session, gives null.
        Session session = (page == null) ? null : page.getSession();
        return (session == null) ? null : session.getSession();
    }

    /**
     * The stored selection (series name to selected) under the key, or null when none is stored.
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Boolean> getSeriesSelectedStatus(HttpSession session, String key)
    {
        if (session == null)
        {
            return null;
        }
        // The attribute must be the map stored by updateSeriesSelectedStatus; any other type under
        // the key fails the cast with ClassCastException.
        return (HashMap<String, Boolean>) session.getAttribute(key);
    }

    /**
     * Stores the current selection of every series under the key.
     */
    public static void updateSeriesSelectedStatus(List<Series> series, HttpSession session, String key)
    {
        if (session == null || series == null)
        {
            return;
        }
        // A fresh map replaces the stored one, so series no longer in the list drop out; of series
        // with the same name, the last wins.
        HashMap<String, Boolean> status = new HashMap<String, Boolean>();
        for (Series aSeries : series)
        {
            status.put(aSeries.getName(), aSeries.isSelected());
        }
        session.setAttribute(key, status);
    }
}
