package com.ibm.tenx.ws;

import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * A web service URL (the part after the servlet path) broken down into its elements, each linked
 * to the next:
 * <ul>
 * <li>the entity (its URI, e.g. "servers", or its class name),</li>
 * <li>a key of an entity (after the entity or after a collection attribute),</li>
 * <li>an attribute of the entity reached so far (after a key or a to-one attribute),</li>
 * <li>an action of that entity (its URI name), or "actions" (the query for the actions
 * available).</li>
 * </ul>
 * Example: "/servers/nodeA/components/7/start" is entity Server, key "nodeA", attribute
 * "components", key "7", action "start".
 */
public class WebServiceURL
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** The URL element that asks for the actions available on an entity. */
    public static final String ACTIONS = "actions";

    /** The URL template element that stands for an entity's key. */
    public static final String KEY_PLACEHOLDER = "{id}";

    private enum ElementType { ENTITY, KEY, ATTRIBUTE, ACTION, ACTION_QUERY }

    private final String _relativeURI;
    private final ElementType _type;
    private final String _text;
    private final EntityDefinition _entityDefn;
    private AttributeDefinition _attribute;
    private ActionDefinition _action;
    private WebServiceURL _next;

    private WebServiceURL(String relativeURI, ElementType type, String text, EntityDefinition entityDefn)
    {
        _relativeURI = relativeURI;
        _type = type;
        _text = text;
        _entityDefn = entityDefn;
    }

    /**
     * Breaks down a URL relative to the servlet (a query string is ignored).
     *
     * @throws WebServiceException 404 if an element names no entity, attribute or action, 400 if
     *         the elements are in an order that addresses nothing
     */
    public static WebServiceURL parse(String relativeURI)
        throws WebServiceException
    {
        List<String> segments = getSegments(relativeURI);
        if (segments.isEmpty())
        {
            throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND, "Not found.  No entity specified.");
        }

        EntityDefinition root = findEntityDefinition(segments.get(0));
        if (root == null)
        {
            throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND, "Not found: " + segments.get(0));
        }

        WebServiceURL head = new WebServiceURL(relativeURI, ElementType.ENTITY, segments.get(0), root);
        WebServiceURL last = head;
        EntityDefinition current = root;
        // The element after the entity is always taken as a key, whatever its text.
        boolean expectKey = true;
        boolean expectEnd = false;

        for (int i = 1; i < segments.size(); i++)
        {
            String segment = segments.get(i);
            // Only the last element may be a simple attribute, an action or "actions". Anything
            // after one of these is a 400.
            if (expectEnd)
            {
                throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
                    "Bad request.  Unexpected URL element: " + segment);
            }

            WebServiceURL element;
            if (expectKey)
            {
                element = new WebServiceURL(relativeURI, ElementType.KEY, segment, current);
                expectKey = false;
            }
            else if (current.declaresAttribute(segment))
            {
                Attribute attribute = current.getAttribute(segment);
                // An attribute that is not an AttributeDefinition cannot be addressed; it answers
                // 404 like an unknown name.
                if (!(attribute instanceof AttributeDefinition))
                {
                    throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND, "Not found: " + segment);
                }
                element = new WebServiceURL(relativeURI, ElementType.ATTRIBUTE, segment, current);
                element._attribute = (AttributeDefinition)attribute;
                if (attribute.isCollection())
                {
                    // Collection attribute: the next element must be a key of its element type.
                    current = attribute.getElementType();
                    expectKey = true;
                }
                else if (attribute.getType() instanceof EntityDefinition)
                {
                    // To-one attribute: no key follows; the next element is an attribute or action
                    // of the target entity.
                    current = (EntityDefinition)attribute.getType();
                }
                else
                {
                    // a simple value has no elements below it
                    expectEnd = true;
                }
            }
            else if (segment.equalsIgnoreCase(ACTIONS))
            {
                element = new WebServiceURL(relativeURI, ElementType.ACTION_QUERY, segment, current);
                expectEnd = true;
            }
            else
            {
                ActionDefinition action = findAction(current, segment);
                if (action == null)
                {
                    throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND, "Not found: " + segment);
                }
                element = new WebServiceURL(relativeURI, ElementType.ACTION, segment, current);
                element._action = action;
                expectEnd = true;
            }

            // Elements are linked in URL order; head is the entity element.
            last._next = element;
            last = element;
        }

        return head;
    }

    /**
     * Matches a URL template against a URL, element by element (case ignored); a "{name}" element
     * of the template matches any one element of the URL.
     *
     * @return the values of the "{name}" elements by name, or null if the URL does not match
     */
    public static Map<String, String> matchTemplate(String template, String relativeURI)
    {
        List<String> templateSegments = getSegments(template);
        List<String> segments = getSegments(relativeURI);
        // Element counts must be equal; a template never matches a longer or shorter URL.
        if (templateSegments.size() != segments.size())
        {
            return null;
        }

        Map<String, String> values = new LinkedHashMap<String, String>();
        for (int i = 0; i < segments.size(); i++)
        {
            String expected = templateSegments.get(i);
            String actual = segments.get(i);
            // The length check keeps "{}" a literal element rather than a placeholder.
            if (expected.length() > 2 && expected.startsWith("{") && expected.endsWith("}"))
            {
                // Values are stored under the name without braces. A name used twice keeps the
                // later value.
                values.put(expected.substring(1, expected.length() - 1), actual);
            }
            else if (!expected.equalsIgnoreCase(actual))
            {
                return null;
            }
        }
        return values;
    }

    /**
     * The URI (relative to the servlet) at which an operation is served, "{name}" standing for a
     * path element: a custom service at its entity's URI plus its URI name, e.g.
     * "/servers/healthstatus/{id}"; a standard create or read at the entity's URI ("/servers/"; a
     * read may add "{id}" for one entity); a standard update or delete at "/servers/{id}"; an
     * action at "/servers/{id}/pausemonitoring".
     */
    public static String getURITemplate(OperationDefinition opDefn)
    {
        String entityURI = opDefn.getEntityDefinition().getURI();
        if (opDefn instanceof ActionDefinition)
        {
            // entityURI ends with "/", e.g. "/servers/" + "{id}" + "/" + "pausemonitoring".
            return entityURI + KEY_PLACEHOLDER + "/" + opDefn.getUriName();
        }
        // Every operation that is not an action is taken to be a service definition.
        ServiceDefinition svcDefn = (ServiceDefinition)opDefn;
        if (svcDefn.isCustom())
        {
            return entityURI + svcDefn.getUriName();
        }
        if (svcDefn.isUpdate() || svcDefn.isDelete())
        {
            return entityURI + KEY_PLACEHOLDER;
        }
        return entityURI;
    }

    /**
     * @return the entity whose URI (e.g. "servers") or class name (e.g. "Server") is the specified
     *         URL element, case ignored; null if none
     */
    public static EntityDefinition findEntityDefinition(String segment)
    {
        for (EntityDefinition entityDefn : EntityDefinition.getEntityDefinitions())
        {
            // Interface entities are never addressed by URL.
            if (entityDefn.isInterface())
            {
                continue;
            }
            // Only a one-element URI can match by URI; other entities match only by simple class
            // name. The first match in getEntityDefinitions order wins.
            List<String> uri = getSegments(entityDefn.getURI());
            if ((uri.size() == 1 && uri.get(0).equalsIgnoreCase(segment))
                || entityDefn.getSimpleClassName().equalsIgnoreCase(segment))
            {
                return entityDefn;
            }
        }
        return null;
    }

    private static ActionDefinition findAction(EntityDefinition entityDefn, String segment)
    {
        for (ActionDefinition actionDefn : entityDefn.getActions(false, true))
        {
            if (segment.equalsIgnoreCase(actionDefn.getUriName()))
            {
                return actionDefn;
            }
        }
        return null;
    }

    /**
     * The decoded, non-empty path elements of a URL (a query string is dropped).
     */
    static List<String> getSegments(String uri)
    {
        List<String> segments = new ArrayList<String>();
        if (uri == null)
        {
            return segments;
        }
        // The query string is removed before splitting so its "/" characters do not create
        // elements.
        int index = uri.indexOf('?');
        if (index != -1)
        {
            uri = uri.substring(0, index);
        }
        // Empty elements are dropped, so "//servers//" gives just ["servers"].
        for (String segment : uri.split("/"))
        {
            if (segment.length() > 0)
            {
                segments.add(decode(segment));
            }
        }
        return segments;
    }

    /**
     * Decodes the %XX escapes of a path element ("+" stays a plus sign in a path).
     */
    private static String decode(String segment)
    {
        // Without "%" the element is returned unchanged, and "+" is never turned into a space.
        if (segment.indexOf('%') == -1)
        {
            return segment;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < segment.length(); i++)
        {
            char c = segment.charAt(i);
            // A "%" without two hex digits after it is kept literally, e.g. "%4" or "%zz".
            if (c == '%' && i + 2 < segment.length() && isHex(segment.charAt(i + 1)) && isHex(segment.charAt(i + 2)))
            {
                // Escaped bytes are collected and decoded together, so a UTF-8 sequence spread
                // over escapes comes out as one character: "%C3%A9" gives "é".
                bytes.write(Integer.parseInt(segment.substring(i + 1, i + 3), 16));
                i += 2;
            }
            else
            {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                bytes.write(b, 0, b.length);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c)
    {
        return Character.digit(c, 16) != -1;
    }

    /**
     * @return the whole URL relative to the servlet, as it was parsed
     */
    public String getRelativeURI()
    {
        return _relativeURI;
    }

    /**
     * @return the next element, or null if this is the last one
     */
    public WebServiceURL getNext()
    {
        return _next;
    }

    /**
     * @return the entity this element is on: for the first element the entity addressed, for a key
     *         the entity it identifies, for an attribute or an action the entity that has it
     */
    public EntityDefinition getFirstEntityDefinition()
    {
        return _entityDefn;
    }

    /**
     * @return the entity addressed from this element to the end (the type of the entities a read
     *         returns, a create makes, an update or delete changes)
     */
    public EntityDefinition getLastEntityDefinition()
    {
        EntityDefinition entityDefn = _entityDefn;
        // A key or action leaves the entity unchanged, as does a simple-value attribute. Only
        // entity-typed attributes move it.
        for (WebServiceURL element = this; element != null; element = element._next)
        {
            if (element._type == ElementType.ATTRIBUTE)
            {
                if (element._attribute.isCollection())
                {
                    entityDefn = element._attribute.getElementType();
                }
                else if (element._attribute.getType() instanceof EntityDefinition)
                {
                    entityDefn = (EntityDefinition)element._attribute.getType();
                }
            }
        }
        return entityDefn;
    }

    public boolean isKey()
    {
        return _type == ElementType.KEY;
    }

    /**
     * @return the key text of a key element, else null
     */
    public String getKey()
    {
        return isKey() ? _text : null;
    }

    public boolean isAttribute()
    {
        return _type == ElementType.ATTRIBUTE;
    }

    /**
     * @return the attribute of an attribute element, else null
     */
    public AttributeDefinition getAttribute()
    {
        return _attribute;
    }

    /**
     * @param includeFollowing also look at the elements after this one
     * @return true if this element (or, with includeFollowing, a later one) is an action
     */
    public boolean isAction(boolean includeFollowing)
    {
        // Without includeFollowing only this element is examined.
        for (WebServiceURL element = this; element != null; element = includeFollowing ? element._next : null)
        {
            if (element._type == ElementType.ACTION)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the action of an action element (or, with includeFollowing, of a later one), or null
     */
    public ActionDefinition getAction(boolean includeFollowing)
    {
        for (WebServiceURL element = this; element != null; element = includeFollowing ? element._next : null)
        {
            if (element._type == ElementType.ACTION)
            {
                return element._action;
            }
        }
        return null;
    }

    /**
     * @param includeFollowing also look at the elements after this one
     * @return true if this element (or, with includeFollowing, a later one) asks for the actions
     *         available
     */
    public boolean isActionQuery(boolean includeFollowing)
    {
        for (WebServiceURL element = this; element != null; element = includeFollowing ? element._next : null)
        {
            if (element._type == ElementType.ACTION_QUERY)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the URL, from this element on, addresses one entity: it ends (before an
     *         action or actions query) with a key or a to-one attribute
     */
    public boolean isSingleEntityRequest()
    {
        // Actions and actions queries are skipped; the last element that addresses data decides.
        WebServiceURL lastAddressing = null;
        for (WebServiceURL element = this; element != null; element = element._next)
        {
            if (element._type != ElementType.ACTION && element._type != ElementType.ACTION_QUERY)
            {
                lastAddressing = element;
            }
        }
        // A null lastAddressing happens only when this element and all later ones are actions or
        // queries.
        if (lastAddressing == null)
        {
            return false;
        }
        if (lastAddressing._type == ElementType.KEY)
        {
            return true;
        }
        return lastAddressing._type == ElementType.ATTRIBUTE && !lastAddressing._attribute.isCollection();
    }

    /**
     * @return the text of this element
     */
    @Override
    public String toString()
    {
        return _text;
    }
}
