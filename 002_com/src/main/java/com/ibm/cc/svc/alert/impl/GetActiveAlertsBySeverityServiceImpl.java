/*
 * Lists the active alerts of one severity as JSON, newest first. Before calling read, the base
 * class checks that the service is enabled and authorized and validates a "severity" input map,
 * then commits afterwards if requested. read accepts only the JSON media type and queries alerts
 * whose status is active and whose severity equals the argument. It preloads their event, server
 * and rule relations in bulk, then serializes each alert into an array next to a "totalItems"
 * count. createForm supplies a LegacyServiceForm, matching the LegacyServiceResponse that read
 * returns.
 */
package com.ibm.cc.svc.alert.impl;

import com.ibm.cc.model.generated.Alert;
import com.ibm.cc.svc.LegacyServiceResponse;
import com.ibm.cc.svc.alert.impl.generated.GetActiveAlertsBySeveritySupport;
import com.ibm.cc.svc.util.LegacyServiceForm;
import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.cc.util.EntityUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.json.JSONArray;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.tenx.db.ui.ServiceForm;

import java.util.List;

/**
 * Implementation of the getActiveAlertsBySeverity service in Alert entity.
 * This service retrieves all active alerts of a given severity.
 *
 *
 * @svc.implementation
 */
public class GetActiveAlertsBySeverityServiceImpl extends GetActiveAlertsBySeveritySupport
{
    public GetActiveAlertsBySeverityServiceImpl()
    {
    }

    /**
     * @see GetActiveAlertsBySeveritySupport#read(int)
     */
    @Override
    protected ServiceResponse read(int severity) throws BaseException
    {
        // This service does not support any other media types from JSON
        ServiceUtil.assertRequestedMediaType(getRequestedMediaTypes(), MediaType.JSON);

        // build expression as status is active
        Expression notHandled = com.ibm.cc.model.Alert.STATUS_TYPE.isEqualTo(Alert.StatusType.ACTIVE);
        Expression requestedSeverity = com.ibm.cc.model.Alert.SEVERITY.isEqualTo(severity);
        // Both conditions must hold, so an alert of the requested severity that is not active is
        // left out.
        Expression where = notHandled.and(requestedSeverity);

        ObjectQuery<com.ibm.cc.model.Alert> query = com.ibm.cc.model.Alert.select()
                .where(where)
                .orderBy(com.ibm.cc.model.Alert.CREATION_DATE, OrderBy.Direction.DESCENDING);
        List<com.ibm.cc.model.Alert> alerts = query.execute();

        int numAlerts = alerts.size();

        JSONObject data = new JSONObject();
        // totalItems is the full result size, since every returned alert goes into the array with
        // no paging.
        data.setValue("totalItems", numAlerts);

        JSONArray array = new JSONArray();

        // preload related objects for all alerts at once
        EntityUtil.preload(alerts, com.ibm.cc.model.Alert.EVENT);
        // These preloads run before the loop, so all three relations are loaded for the whole list
        // before the first toJSON call.
        EntityUtil.preload(alerts, com.ibm.cc.model.Alert.SERVER);
        EntityUtil.preload(alerts, com.ibm.cc.model.Alert.RULE);

        for (int i = 0; i < numAlerts; i++)
        {
            com.ibm.cc.model.Alert alert = alerts.get(i);
            array.add(alert.toJSON());
        }

        data.setValue("alertBySeverity", array);

        return new LegacyServiceResponse(data);
    }

    @Override
    public ServiceForm createForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType)
    {
        // Passes every argument through unchanged; only the form class differs.
        return new LegacyServiceForm(entityDefn, opDefn, entity, url, mediaType);
    }
}
