/*
 * Totals hourly transfer statistics per node type and per day. getStats rounds the requested range
 * to hour starts in a time zone and queries Statistic.getUTCHourStats for it. It then folds every
 * row with a positive sum into a map keyed by a CombinedKey of NodeType and day start. The single
 * instance is created eagerly and holds no state between calls.
 */
package com.ibm.cc.util;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Statistic;
import com.ibm.cc.ui.misc.DateUtil;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.GroupByResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatsMgr
{
    private static StatsMgr instance = new StatsMgr();

    private StatsMgr()
    {
    }

    public static StatsMgr getInstance()
    {
        return instance;
    }

    /**
     * Uses the time zone of the current context.
     */
    public Map<CombinedKey<NodeType, Date>, Long> getStats(Date from, Date to, List<Integer> serverTypeIds)
    {
        return getStats(from, to, Context.currentContext().getTimeZone(), serverTypeIds);
    }

    public Map<CombinedKey<NodeType, Date>, Long> getStats(Date from, Date to, TimeZone timeZone, List<Integer> serverTypeIds)
    {
        Map<CombinedKey<NodeType, Date>, Long> groupResult = new HashMap<CombinedKey<NodeType, Date>, Long>();

        // Both ends are rounded to the start of their hour in the given zone before the query, for
        // example 10:45 becomes 10:00.
        Date normalizedFrom = DateUtil.getRoundedHourstart(from, timeZone);
        Date normalizedTo = DateUtil.getRoundedHourstart(to, timeZone);

        // A null list stays null and is passed on as is. Otherwise each id is turned into its
        // decimal string, so 3 becomes "3".
        List<String> severTypesString = null;
        if (serverTypeIds != null)
        {
            severTypesString = new ArrayList<String>();
            for (Integer serverTypeID : serverTypeIds)
                severTypesString.add(String.valueOf(serverTypeID));
        }
        List<GroupByResult> results = Statistic.getUTCHourStats(normalizedFrom, normalizedTo, severTypesString);

        for (GroupByResult result : results)
        {
            Number numTransfers = result.getSum();

            // Only rows with a positive sum are kept, so a node type and day with no transfers
            // gets no entry at all.
            if (numTransfers.intValue() > 0)
            {
                String nodeTypeID = (String)result.getValue(Statistic.NODE_TYPE_ID);
                long millis = (Long)result.getValue(Statistic.TIME_STAMP);

                // The hour is rounded to its day start in the given zone. Hourly rows that yield
                // an equal key are therefore added together: 5 transfers at 09:00 and 7 at 14:00
                // on the same day give 12.
                CombinedKey<NodeType, Date> combinedKey = new CombinedKey<NodeType, Date>(NodeType.findByKey(Integer.valueOf(nodeTypeID)),
                        DateUtil.getRoundedDayStart(new Date(millis), timeZone));

                // Adds the row to the running total when the key already exists, and starts a new
                // total otherwise.
                if (groupResult.containsKey(combinedKey))
                {
                    long count = groupResult.get(combinedKey) + numTransfers.longValue();
                    groupResult.put(combinedKey, count);
                }
                else
                    groupResult.put(combinedKey, numTransfers.longValue());
            }
        }
        return groupResult;
    }
}
