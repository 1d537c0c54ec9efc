/*
 * Turns each kind of web service outcome into an HTTP response. Status and headers are set
 * directly on the servlet response, and the body is built as a tree of maps, lists and plain
 * values that the subclass's format method renders in its media type. Every body goes through
 * write, which sets the content type, skips the body for HEAD and sends UTF-8 bytes with an exact
 * length. Entities become ordered maps through toMap, which calls toReference for related entities
 * and toValue for other values. These recurse into each other with a depth counter, so nesting
 * stops at MAX_DEPTH and falls back to a key.
 */
package com.ibm.tenx.ws.formatter;

import com.ibm.saas.core.http.HttpHeader;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.util.DateUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.RelationshipType;
import com.ibm.tenx.ws.WebServiceException;
import com.ibm.tenx.ws.WebServiceReadResponse;
import com.ibm.tenx.ws.ui.WebServiceBrowser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * The responses of the default formatters, built as a neutral tree (Map, List, String, Number,
 * Boolean, null) that the subclass writes in its media type.
 * <p>
 * An entity is a map of its attributes readable through web services: simple values as they are
 * (dates in ISO 8601), a related entity by its key (the read service's unique attribute if it has
 * one), privately owned related entities in full, collections as lists.
 */
public abstract class AbstractWebServiceFormatter
    implements WebServiceFormatter
{
    /** How deep privately owned entities are written inside their owner. */
    private static final int MAX_DEPTH = 5;

    /**
     * @return the media type written, e.g. "application/json"
     */
    protected abstract String getContentType();

    /**
     * Writes one value of the tree; the name is the root name where the media type needs one.
     */
    protected abstract String format(WebServiceBrowser browser, String name, Object value);

    /**
     * Status and Location are set before write runs, because headers set after the body has
     * committed the response may be ignored. The URL is repeated in the body under the location
     * attribute.
     */
    @Override
    public void writeCreateResponse(WebServiceBrowser browser, String url, HttpServletResponse response)
        throws IOException, WebServiceException
    {
        response.setStatus(HttpServletResponse.SC_CREATED);
        response.setHeader(HttpHeader.LOCATION.getName(), url);
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put(WebServiceBrowser.ATTRIBUTE_LOCATION, url);
        write(browser, WebServiceBrowser.ATTRIBUTE_RESPONSE, body, response);
    }

    @Override
    public void writeReadResponse(WebServiceBrowser browser, WebServiceReadResponse readResponse, HttpServletResponse response)
        throws IOException, WebServiceException
    {
        // Content-Range is sent for single-entity reads and list reads alike.
        response.setHeader("Content-Range", readResponse.getContentRange());
        if (readResponse.isSingleEntity())
        {
            // A single-entity read takes the first entity, so the read response must hold at least
            // one here.
            Entity entity = readResponse.getEntities().get(0);
            // The entity version becomes the ETag. When StringUtil.toString yields null, no ETag
            // header is sent.
            String etag = StringUtil.toString(entity.getVersion(true));
            if (etag != null)
            {
                response.setHeader("ETag", etag);
            }
            // Depth starts at 0, so privately owned children can be expanded up to MAX_DEPTH
            // levels. The entity's simple class name is passed as the root name.
            write(browser, entity.getDefinition().getSimpleClassName(), toMap(entity, 0), response);
        }
        else
        {
            List<Object> entities = new ArrayList<Object>();
            for (Entity entity : readResponse.getEntities())
            {
                entities.add(toMap(entity, 0));
            }
            // A list read is named after the entity URI (see getCollectionName) and holds one map
            // per entity, in the read response's order.
            write(browser, getCollectionName(browser), entities, response);
        }
    }

    @Override
    public void writeActionResponse(WebServiceBrowser browser, int numEntities, Object actionResponse, HttpServletResponse response)
        throws IOException, WebServiceException
    {
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put(WebServiceBrowser.ATTRIBUTE_ROWS_AFFECTED, numEntities);
        // The action output goes through toValue, so an entity result is expanded into a map and a
        // collection becomes a list.
        body.put(WebServiceBrowser.ATTRIBUTE_OUTPUT, toValue(actionResponse, 0));
        write(browser, WebServiceBrowser.ATTRIBUTE_RESPONSE, body, response);
    }

    @Override
    public void writeNotModifiedResponse(WebServiceBrowser browser, Entity entity, String etag, HttpServletResponse response)
        throws IOException, WebServiceException
    {
        // Only status and ETag are set. No body is written, so write and its content type are
        // never reached.
        response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
        response.setHeader("ETag", etag);
    }

    @Override
    public void writeActionsAvailableResponse(WebServiceBrowser browser, Entity entity, HttpServletResponse response)
        throws IOException, WebServiceException
    {
        List<Object> actions = new ArrayList<Object>();
        // Each action's location is the entity URL plus "/" and the action's uri name. For
        // example, ".../servers/42" with uri name "restart" gives ".../servers/42/restart".
        URL entityURL = entity.getURL(com.ibm.tenx.ui.WebAppContext.currentWebAppContext().getServletURL());
        for (ActionDefinition actionDefn : entity.getAvailableActions(true))
        {
            // LinkedHashMap keeps insertion order, so each action is written as action, label,
            // location.
            Map<String, Object> action = new LinkedHashMap<String, Object>();
            action.put(WebServiceBrowser.ATTRIBUTE_ACTION, actionDefn.getUriName());
            action.put(WebServiceBrowser.ATTRIBUTE_LABEL, actionDefn.getName());
            action.put(WebServiceBrowser.ATTRIBUTE_LOCATION, entityURL.toExternalForm() + "/" + actionDefn.getUriName());
            actions.add(action);
        }
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put(WebServiceBrowser.ATTRIBUTE_ACTIONS, actions);
        write(browser, WebServiceBrowser.ATTRIBUTE_RESPONSE, body, response);
    }

    @Override
    public void writeEntitiesAffectedResponse(WebServiceBrowser browser, int entitiesAffected, HttpServletResponse response)
        throws IOException, WebServiceException
    {
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put(WebServiceBrowser.ATTRIBUTE_ROWS_AFFECTED, entitiesAffected);
        write(browser, WebServiceBrowser.ATTRIBUTE_RESPONSE, body, response);
    }

    @Override
    public void writeErrorResponse(WebServiceBrowser browser, WebServiceException exception, HttpServletResponse response)
        throws IOException
    {
        // The exception's status is used both as the HTTP status and as the error code in the
        // body.
        response.setStatus(exception.getStatus());
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put(WebServiceBrowser.ATTRIBUTE_ERROR_CODE, exception.getStatus());
        body.put(WebServiceBrowser.ATTRIBUTE_ERROR_DESCRIPTION, StringUtil.toString(exception.getMessage()));
        write(browser, WebServiceBrowser.ATTRIBUTE_RESPONSE, body, response);
    }

    /**
     * All slashes are removed, not just a leading one: "/servers" gives "servers" and "/a/b" gives
     * "ab". A URI made only of slashes leaves an empty name and falls back to the items attribute.
     */
    private String getCollectionName(WebServiceBrowser browser)
    {
        String uri = browser.getEntityDefinition().getURI();
        String name = uri.replace("/", "");
        return (name.length() == 0) ? WebServiceBrowser.ATTRIBUTE_ITEMS : name;
    }

    /**
     * Writes the body (none for HEAD).
     */
    private void write(WebServiceBrowser browser, String name, Object value, HttpServletResponse response)
        throws IOException
    {
        // The content type is set even for HEAD, so the headers describe the body a GET would
        // return.
        response.setContentType(getContentType() + "; charset=UTF-8");
        // A null browser or request counts as a non-HEAD request, so the body is written.
        if (browser != null && browser.getRequest() != null && browser.getRequest().getMethod() == RequestMethod.HEAD)
        {
            return;
        }
        // The body is encoded once so the content length counts bytes, not characters. For
        // example, "é" is one char but two UTF-8 bytes.
        byte[] bytes = format(browser, name, value).getBytes(StandardCharsets.UTF_8);
        response.setContentLength(bytes.length);
        OutputStream os = response.getOutputStream();
        os.write(bytes);
        // The stream is flushed but not closed here.
        os.flush();
    }

    /**
     * An entity as a map of its attributes readable through web services.
     */
    protected Map<String, Object> toMap(Entity entity, int depth)
    {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (AttributeDefinition attribute : entity.getDefinition().getAttributes(true))
        {
            // Attributes not enabled for web service reads are skipped, so an entity may become an
            // empty map.
            if (!attribute.isReadViaWebServiceEnabled())
            {
                continue;
            }
            // Ownership is decided per attribute. It applies to a single related entity and to
            // each entity in a collection alike.
            boolean privatelyOwned = AttributeDefinition.getEffectiveRelationshipType(attribute) == RelationshipType.PRIVATELY_OWNED;
            Object value = entity.getValue(attribute);
            if (value instanceof Entity)
            {
                // Entities go through toReference rather than toValue, so a relation that is not
                // privately owned is written as its key instead of being expanded.
                map.put(attribute.getName(), toReference((Entity)value, privatelyOwned, depth));
            }
            else if (value instanceof Collection<?>)
            {
                List<Object> elements = new ArrayList<Object>();
                for (Object element : (Collection<?>)value)
                {
                    // Within a collection, entity elements follow the attribute's ownership, while
                    // other elements go through toValue at the same depth.
                    elements.add((element instanceof Entity) ? toReference((Entity)element, privatelyOwned, depth) : toValue(element, depth));
                }
                map.put(attribute.getName(), elements);
            }
            else
            {
                map.put(attribute.getName(), toValue(value, depth));
            }
        }
        return map;
    }

    /**
     * A related entity: in full if privately owned, else its key.
     */
    private Object toReference(Entity entity, boolean privatelyOwned, int depth)
    {
        // An owned entity is expanded one level deeper until depth reaches 5. At that point even
        // an owned entity is written as its key, which bounds the recursion even when entities
        // refer to each other in a cycle.
        if (privatelyOwned && depth < MAX_DEPTH)
        {
            return toMap(entity, depth + 1);
        }
        return getKey(entity);
    }

    /**
     * @return the key by which the web service addresses the entity
     */
    public static String getKey(Entity entity)
    {
        // The value of the default read service's unique attribute is preferred. If there is no
        // such attribute, or its value turns into null, entity.getKey() is used.
        Attribute uniqueAttribute = entity.getDefinition().getDefaultReadServiceDefinition().getUniqueAttribute();
        if (uniqueAttribute != null)
        {
            String key = StringUtil.toString(entity.getValue(uniqueAttribute));
            if (key != null)
            {
                return key;
            }
        }
        return entity.getKey();
    }

    /**
     * A value of the tree: entities as maps, collections as lists, dates in ISO 8601, bytes in
     * Base64, numbers and booleans as they are, anything else as text.
     */
    @SuppressWarnings("unchecked")
    protected Object toValue(Object value, int depth)
    {
        // Null and the plain scalar types pass through unchanged, so the subclass can write them
        // natively.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean)
        {
            return value;
        }
        if (value instanceof Entity)
        {
            // An entity reached here, such as an action output or a value inside a map, is
            // expanded regardless of ownership until MAX_DEPTH, then written as its key.
            return (depth < MAX_DEPTH) ? toMap((Entity)value, depth + 1) : getKey((Entity)value);
        }
        if (value instanceof Date)
        {
            return DateUtil.toISO8601((Date)value);
        }
        if (value instanceof byte[])
        {
            // Byte arrays are checked before the text fallback, so they become Base64 text rather
            // than an array's toString.
            return Base64.getEncoder().encodeToString((byte[])value);
        }
        if (value instanceof Collection<?>)
        {
            List<Object> list = new ArrayList<Object>();
            for (Object element : (Collection<Object>)value)
            {
                // Collection elements keep the current depth; only entering an entity increases
                // it.
                list.add(toValue(element, depth));
            }
            return list;
        }
        if (value instanceof Map<?, ?>)
        {
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>)value).entrySet())
            {
                // Keys become strings through String.valueOf, so a null key is written as "null".
                // Values are converted recursively.
                map.put(String.valueOf(entry.getKey()), toValue(entry.getValue(), depth));
            }
            return map;
        }
        // Any other type is written as text through StringUtil.toString.
        return StringUtil.toString(value);
    }
}
