package com.ibm.cc.svc.alert.impl;

import com.ibm.cc.model.generated.Alert;
import com.ibm.cc.svc.LegacyServiceResponse;
import com.ibm.cc.svc.alert.impl.generated.GetActiveAlertsSupport;
import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.cc.util.EntityUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.json.JSONArray;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.util.List;

/**
 * Implementation for the getActiveAlerts service in Alert entity.
 * This service retrieves all active alerts in the system.
 *
 *
 * @svc.implementation
 */
public class GetActiveAlertsServiceImpl extends GetActiveAlertsSupport
{
    public GetActiveAlertsServiceImpl()
    {
    }

    /**
     * @see GetActiveAlertsSupport#read()
     */
    @Override
    protected ServiceResponse read() throws BaseException
    {
        // This service does not support any other media types from JSON
        ServiceUtil.assertRequestedMediaType(getRequestedMediaTypes(), MediaType.JSON);

        // build expression as status is active
        Expression notHandled = com.ibm.cc.model.Alert.STATUS_TYPE.isEqualTo(Alert.StatusType.ACTIVE);

        // Only status ACTIVE is filtered, so alerts of every severity are returned, newest first.
        ObjectQuery<com.ibm.cc.model.Alert> query = com.ibm.cc.model.Alert.select()
                .where(notHandled)
                .orderBy(com.ibm.cc.model.Alert.CREATION_DATE, OrderBy.Direction.DESCENDING);
        List<com.ibm.cc.model.Alert> activeAlerts = query.execute();

        int numAlerts = activeAlerts.size();

        JSONObject data = new JSONObject();
        // totalItems equals the array length because the query is not paged.
        data.setValue("totalItems", numAlerts);

        JSONArray array = new JSONArray();

        // preload related objects for all alerts at once
        EntityUtil.preload(activeAlerts, com.ibm.cc.model.Alert.EVENT);
        // Relations are loaded for the whole list up front so the loop below does not fetch them
        // one alert at a time.
        EntityUtil.preload(activeAlerts, com.ibm.cc.model.Alert.SERVER);
        EntityUtil.preload(activeAlerts, com.ibm.cc.model.Alert.RULE);

        for (int i = 0; i < numAlerts; i++)
        {
            com.ibm.cc.model.Alert alert = activeAlerts.get(i);
            array.add(alert.toJSON());
        }

        // The list goes under activeAlerts, unlike the by-severity service, which uses
        // alertBySeverity.
        data.setValue("activeAlerts", array);

        return new LegacyServiceResponse(data);
    }

}
