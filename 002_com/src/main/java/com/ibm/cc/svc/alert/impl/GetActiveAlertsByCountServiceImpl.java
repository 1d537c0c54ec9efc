/*
 * Produces a JSON summary of how many active alerts exist at each of three severities. After the
 * base class checks that the service is enabled and authorized, read accepts only the JSON media
 * type, fetches a severity-to-count map from Alert, and maps key 1 to high, 2 to medium and 3 to
 * low. The counts are nested under "allActiveAlertCounts" and wrapped in a LegacyServiceResponse,
 * which the base class returns after committing when asked.
 */
package com.ibm.cc.svc.alert.impl;

import com.ibm.cc.model.Alert;
import com.ibm.cc.svc.LegacyServiceResponse;
import com.ibm.cc.svc.alert.impl.generated.GetActiveAlertsByCountSupport;
import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.util.Map;

/**
 * Implementation of the getActiveAlertsByCount service in Alert entity.
 * This service retrieves all active alerts counts of all severities.
 *
 *
 * @svc.implementation
 */
public class GetActiveAlertsByCountServiceImpl extends GetActiveAlertsByCountSupport
{
    public GetActiveAlertsByCountServiceImpl()
    {
    }

    /**
     * @see GetActiveAlertsByCountSupport#read()
     */
    @Override
    protected ServiceResponse read() throws BaseException
    {
        // This service does not support any other media types from JSON
        ServiceUtil.assertRequestedMediaType(getRequestedMediaTypes(), MediaType.JSON);

        Map<Integer,Integer> countsBySeverity = Alert.getActiveCountsBySeverity(null);

        // Severities missing from the map stay 0; for example, a map of {1=4, 3=2} yields high 4,
        // medium 0 and low 2.
        int lowSeverity = 0, mediumSeverity = 0, highSeverity = 0;
        boolean more = false;

        // Get the severity counts.
        if (countsBySeverity.containsKey(1))
        {
            highSeverity = countsBySeverity.get(1);
        }

        if (countsBySeverity.containsKey(2))
        {
            mediumSeverity = countsBySeverity.get(2);
        }

        if (countsBySeverity.containsKey(3))
        {
            lowSeverity = countsBySeverity.get(3);
        }

        JSONObject counts = new JSONObject();
        // Appending "" sends each count as a string, so 4 becomes "4".
        counts.setValue("low_severity", lowSeverity+"");
        counts.setValue("medium_severity", mediumSeverity+"");
        counts.setValue("high_severity", highSeverity+"");
        counts.setValue("moreActiveAlerts", more+"");

        JSONObject data = new JSONObject();
        data.setValue("allActiveAlertCounts", counts);

        return new LegacyServiceResponse(data);
    }

}
