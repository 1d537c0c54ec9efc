/*
 * Renders the tree built by the base class as compact JSON with one shared Gson instance, and
 * parses request bodies into a JSONObject, turning a parse failure into a 400.
 */
package com.ibm.tenx.ws.formatter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.ws.WebServiceException;
import com.ibm.tenx.ws.ui.WebServiceBrowser;

import javax.servlet.http.HttpServletResponse;

/**
 * Writes web service responses as JSON (an entity is an object, a list of entities an array) and
 * reads JSON request bodies (one object).
 */
public class DefaultJsonWebServiceFormatter
    extends AbstractWebServiceFormatter
{
    /**
     * serializeNulls keeps null attribute values as explicit nulls instead of dropping their keys.
     * disableHtmlEscaping leaves characters such as < and & as they are.
     */
    private static final Gson s_gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public DefaultJsonWebServiceFormatter()
    {
    }

    @Override
    protected String getContentType()
    {
        return MediaType.JSON.getType();
    }

    @Override
    protected String format(WebServiceBrowser browser, String name, Object value)
    {
        // The name is ignored, so a single entity is a bare object and a list is a bare array.
        return s_gson.toJson(value);
    }

    @Override
    public HasNamedValues parse(WebServiceBrowser browser, String body)
        throws BaseException
    {
        try
        {
            return new JSONObject(body);
        }
        catch (RuntimeException e)
        {
            // Only RuntimeExceptions from JSONObject construction are mapped to 400, with the
            // parser's message appended.
            throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
                "Bad request.  The body is not a JSON object: " + e.getMessage(), e);
        }
    }
}
