/*
 * Wraps a JSON data object in a success envelope and passes its serialized text to
 * ServiceResponse.
 */
package com.ibm.cc.svc;

import com.ibm.saas.core.json.JSONObject;
import com.ibm.tenx.db.svc.ServiceResponse;

public class LegacyServiceResponse extends ServiceResponse {

    public LegacyServiceResponse(final JSONObject data) {
        super(createResposne(data));
    }

    /**
     * Builds {"status":{"returnCode":"0","msgText":null},"data":data}, where returnCode is the
     * string "0" rather than a number.
     */
    private static String createResposne(final JSONObject data) {
        final JSONObject response = new JSONObject();
        final JSONObject status = new JSONObject();
        status.setValue("returnCode", "0");
        status.setValue("msgText", null);
        response.setValue("status", status);
        response.setValue("data", data);
        return response.toString();
    }
}
