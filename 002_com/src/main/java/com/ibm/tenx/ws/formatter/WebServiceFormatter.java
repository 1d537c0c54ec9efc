package com.ibm.tenx.ws.formatter;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ws.WebServiceException;
import com.ibm.tenx.ws.WebServiceReadResponse;
import com.ibm.tenx.ws.ui.WebServiceBrowser;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * Writes the responses of web service requests in one media type and reads request bodies of it.
 */
public interface WebServiceFormatter
{
    /**
     * 201 with the new entity's URL (header Location and body).
     */
    public void writeCreateResponse(WebServiceBrowser browser, String url, HttpServletResponse response)
        throws IOException, WebServiceException;

    /**
     * The entities read: one entity for a URL addressing one, else a list; header Content-Range,
     * and ETag for one entity.
     */
    public void writeReadResponse(WebServiceBrowser browser, WebServiceReadResponse readResponse, HttpServletResponse response)
        throws IOException, WebServiceException;

    /**
     * The result of an action run on a number of entities.
     */
    public void writeActionResponse(WebServiceBrowser browser, int numEntities, Object actionResponse, HttpServletResponse response)
        throws IOException, WebServiceException;

    /**
     * 304: the client's copy (ETag) of the entity is current.
     */
    public void writeNotModifiedResponse(WebServiceBrowser browser, Entity entity, String etag, HttpServletResponse response)
        throws IOException, WebServiceException;

    /**
     * The actions available on an entity.
     */
    public void writeActionsAvailableResponse(WebServiceBrowser browser, Entity entity, HttpServletResponse response)
        throws IOException, WebServiceException;

    /**
     * The number of entities an update or delete changed.
     */
    public void writeEntitiesAffectedResponse(WebServiceBrowser browser, int entitiesAffected, HttpServletResponse response)
        throws IOException, WebServiceException;

    /**
     * The error of a failed request, with its status.
     */
    public void writeErrorResponse(WebServiceBrowser browser, WebServiceException exception, HttpServletResponse response)
        throws IOException;

    /**
     * Reads a request body into named values (nested objects are named values too).
     *
     * @throws WebServiceException 400 if the body is not well formed
     */
    public HasNamedValues parse(WebServiceBrowser browser, String body)
        throws BaseException;
}
