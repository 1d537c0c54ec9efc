/*
 * Turns an HTTP request to the web service servlet into one parsed, read-only request. The factory
 * wraps page-protocol calls, strips the servlet path and media suffix, and hands the rest to the
 * constructor. The constructor resolves the method, tries the custom service templates of the
 * entity named first in the URL, parses the URL, then picks the operation and derives range,
 * sorting and criteria. Each step reads what an earlier one set: the method decides which template
 * service wins, that service decides the request wrapper and how much of the URL is parsed, and
 * the operation feeds range and criteria parsing. Failures leave as WebServiceException carrying
 * the HTTP status to answer with.
 */
package com.ibm.tenx.ws;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.HttpHeader;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.http.ServiceCriteria;
import com.ibm.saas.core.http.SpecifiedMediaType;
import com.ibm.saas.db.doc.Where;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.RequestedRange;
import com.ibm.tenx.db.WebServiceRequestDirective;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.metadata.ServiceType;
import com.ibm.tenx.ui.servlet.PageServlet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

/**
 * A web service request: the HTTP request with the URL broken down (WebServiceURL), the operation
 * it asks for, and the directives that shape a read (range, sorting, criteria).
 * <ul>
 * <li>Operation: a custom service of the first entity whose URI ("&lt;entity URI&gt;&lt;uri-name&gt;",
 * "{input}" elements fill that input) matches the URL; else the action named in the URL; else the
 * standard service for the method: GET/HEAD read ("_query=&lt;uri-name&gt;" picks another read service),
 * POST create (update when the URL ends with a key), PUT/PATCH update, DELETE delete.</li>
 * <li>Range: header "Range: items=first-last" or parameter "_range=first-last".</li>
 * <li>Sorting: "_sort=name,-date" (a leading "-" sorts descending).</li>
 * <li>Criteria: attribute parameters ("name=value", equality) and "_where=and(eq(a,1),gt(b,2))".</li>
 * </ul>
 */
public class WebServiceRequest
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Names of the request parameters the parse steps read. parseWhere skips any name for which
     * isDirective is true, and that check uses WebServiceRequestDirective's own set, not these
     * constants.
     */
    public static final String DIRECTIVE_QUERY = "_query";
    public static final String DIRECTIVE_RANGE = "_range";
    public static final String DIRECTIVE_SORT = "_sort";
    public static final String DIRECTIVE_WHERE = "_where";

    /**
     * Range size used only when the request gives no range and the operation is not a
     * ServiceDefinition (an action, or null for OPTIONS); a service supplies its own maximum
     * instead.
     */
    private static final int DEFAULT_MAX_RESULTS = 1000;

    /**
     * Transient because a servlet request is not serialized with this object, so after
     * deserialization it is null. It holds either the request handed to the constructor or a
     * PathParameterRequest wrapping it.
     */
    private transient HttpServletRequest _request;
    /**
     * Not final because createWebServiceRequest assigns it after the private constructor has
     * returned.
     */
    private String _requestURL;
    private final SpecifiedMediaType _contentType;
    private final List<SpecifiedMediaType> _requestedMediaTypes;
    private final RequestMethod _method;
    private final WebServiceURL _url;
    private final OperationDefinition _operation;
    /**
     * Union of the methods of every custom service whose template fits the URL, including ones
     * that were not chosen; a non-empty set with no chosen service means 405.
     */
    private final Set<RequestMethod> _supportedMethods = new LinkedHashSet<RequestMethod>();
    private final RequestedRange _range;
    private final List<WebServiceRequestSortBy> _sorting;
    private final Expression _where;

    /**
     * The order of steps matters: the method is parsed before template matching because a template
     * wins only if it supports the method, and _request is set before findOperation, parseRange
     * and parseWhere so that they read parameters through any wrapper.
     */
    private WebServiceRequest(HttpServletRequest request, String relativeURI, SpecifiedMediaType contentType,
        List<SpecifiedMediaType> requestedMediaTypes)
        throws WebServiceException
    {
        _contentType = contentType;
        _requestedMediaTypes = requestedMediaTypes;
        _method = parseMethod(request);

        // a custom service whose URI template matches, with the values of its "{input}" elements
        Map<String, String> pathParameters = null;
        ServiceDefinition customService = null;
        // Template matching only looks at the services of the entity named by the first URL
        // segment; if that segment names no entity, the request goes straight to the standard
        // path.
        EntityDefinition root = WebServiceURL.findEntityDefinition(firstSegment(relativeURI));
        if (root != null)
        {
            for (ServiceDefinition svcDefn : root.getServices())
            {
                if (!svcDefn.isCustom())
                {
                    continue;
                }
                // A non-null map means the URL fits the template built from the entity URI and the
                // service's URI name; it holds the values the template's "{input}" elements took
                // and may be empty when the template has none.
                Map<String, String> values = WebServiceURL.matchTemplate(root.getURI() + svcDefn.getUriName(), relativeURI);
                if (values != null)
                {
                    _supportedMethods.addAll(svcDefn.getSupportedMethods());
                    // The first fitting service that supports the method wins; later fitting
                    // services still add their methods to _supportedMethods but never replace it.
                    if (customService == null && svcDefn.getSupportedMethods().contains(_method))
                    {
                        customService = svcDefn;
                        pathParameters = values;
                    }
                }
            }
        }
        // A URL that fits some custom template, but none that supports this method, is 405.
        // OPTIONS is let through so the caller can answer with getSupportedMethods. When no
        // template fits, the set is empty and the standard path handles the request.
        if (customService == null && !_supportedMethods.isEmpty() && _method != RequestMethod.OPTIONS)
        {
            throw new WebServiceException(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "Method not allowed: " + _method);
        }

        // The request is wrapped only when there are template values, so that getParameter also
        // sees them. Otherwise the given request (possibly a PageURLRequest) is used unchanged.
        _request = (pathParameters == null || pathParameters.isEmpty()) ? request : new PathParameterRequest(request, pathParameters);

        if (customService != null)
        {
            // For a custom service only the first segment is parsed, so the rest of its template
            // path is not read as keys or actions.
            _url = WebServiceURL.parse(firstSegment(relativeURI));
            _operation = customService;
        }
        else
        {
            _url = WebServiceURL.parse(relativeURI);
            // _query is read through _request, so the page wrapper's query-string parameters apply
            // here.
            _operation = findOperation(_url, _method, _request.getParameter(DIRECTIVE_QUERY));
        }

        // Range is parsed on both paths; its default size depends on the operation chosen just
        // above.
        _range = parseRange(_request, _operation);
        _sorting = parseSorting(_request.getParameter(DIRECTIVE_SORT));
        // Custom services get no criteria, because their template values act as inputs. For
        // standard services the criteria apply to the last entity in the URL.
        _where = (customService != null) ? null : parseWhere(_request, _url.getLastEntityDefinition(), _operation);
    }

    /**
     * Creates the web service request of an HTTP request.
     *
     * @param request the HTTP request
     * @param url the URL requested; the part after the servlet path addresses the entities
     * @param contentType the type of the request body
     * @param requestedMediaTypes the types the client accepts, in order
     * @throws WebServiceException 404 if the URL addresses nothing, 405 if the method is not one
     *         the addressed service supports, 400 for malformed directives
     */
    public static WebServiceRequest createWebServiceRequest(HttpServletRequest request, String url,
        SpecifiedMediaType contentType, List<SpecifiedMediaType> requestedMediaTypes)
        throws WebServiceException
    {
        // a call of the page protocol (the console showing a read) stands for a GET of its page URL
        if (request.getContentType() != null && request.getContentType().contains("text/x-10x-rpc"))
        {
            // The content type test is a substring match, so a value carrying extra parameters
            // such as a charset still counts. The wrapper then reports GET, no content type, and
            // the parameters of the URL's query string.
            request = new PageURLRequest(request, url);
        }
        // The relative URI is computed from the possibly wrapped request; PageURLRequest does not
        // override the path getters, so the servlet path, context path and path info are those of
        // the original request.
        WebServiceRequest wsRequest = new WebServiceRequest(request, getRelativeURI(request, url), contentType, requestedMediaTypes);
        wsRequest._requestURL = url;
        return wsRequest;
    }

    /**
     * The part of the URL after the servlet path, without query string and without a ".json",
     * ".xml" or ".html" suffix (which selects the media type).
     */
    static String getRelativeURI(HttpServletRequest request, String url)
    {
        String relativeURI = null;
        if (url != null)
        {
            String servletPath = request.getServletPath();
            String contextAndServlet = request.getContextPath() + servletPath;
            // When the context and servlet paths are both empty the match is skipped, since
            // indexOf("") would always find 0. That case, and a url that lacks the prefix, fall
            // back to the path info and then to "".
            int index = (contextAndServlet.length() > 0) ? url.indexOf(contextAndServlet) : -1;
            if (index != -1)
            {
                relativeURI = url.substring(index + contextAndServlet.length());
            }
        }
        if (relativeURI == null)
        {
            relativeURI = request.getPathInfo();
        }
        if (relativeURI == null)
        {
            relativeURI = "";
        }
        // The query string is cut before the suffix test, so "x.json?a=1" still loses ".json".
        int index = relativeURI.indexOf('?');
        if (index != -1)
        {
            relativeURI = relativeURI.substring(0, index);
        }
        // The suffix is matched on a lower-cased copy but cut from the original, so "/Orders.JSON"
        // becomes "/Orders"; only one suffix is removed, so "a.xml.json" becomes "a.xml".
        String lower = relativeURI.toLowerCase();
        for (String suffix : new String[] { ".json", ".xml", ".html" })
        {
            if (lower.endsWith(suffix))
            {
                relativeURI = relativeURI.substring(0, relativeURI.length() - suffix.length());
                break;
            }
        }
        return relativeURI;
    }

    private static String firstSegment(String relativeURI)
    {
        // Returns "" when the URI has no segments, and the caller then passes that to
        // findEntityDefinition.
        List<String> segments = WebServiceURL.getSegments(relativeURI);
        return segments.isEmpty() ? "" : segments.get(0);
    }

    private static RequestMethod parseMethod(HttpServletRequest request)
        throws WebServiceException
    {
        // The override header, when present, replaces the servlet method: a POST carrying the
        // override value " patch " resolves to PATCH after trimming and upper-casing.
        String method = request.getHeader(HttpHeader.X_HTTP_METHOD_OVERRIDE.getName());
        if (method == null)
        {
            method = request.getMethod();
        }
        try
        {
            return RequestMethod.valueOf(method.trim().toUpperCase());
        }
        catch (IllegalArgumentException e)
        {
            // Any name outside RequestMethod is answered with 405 rather than 400.
            throw new WebServiceException(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "Method not allowed: " + method);
        }
    }

    /**
     * The operation of a URL that is not a custom service's: its action, else the standard service
     * of the method for the entity addressed.
     */
    private static OperationDefinition findOperation(WebServiceURL url, RequestMethod method, String query)
        throws WebServiceException
    {
        // An action named in the URL takes priority over the HTTP method, so the method does not
        // change which operation an action URL gets.
        ActionDefinition action = url.getAction(true);
        if (action != null)
        {
            return action;
        }

        EntityDefinition entityDefn = url.getLastEntityDefinition();
        switch (method)
        {
        case GET:
        case HEAD:
            // _query picks a read service by URI name, compared case-insensitively, unless the URL
            // is an action query. The names are looked up among the first entity's read services,
            // not the last one's, and an unknown name is 404.
            if (query != null && !url.isActionQuery(true))
            {
                for (ServiceDefinition svcDefn : url.getFirstEntityDefinition().getServices(ServiceType.READ, true, false))
                {
                    if (svcDefn.getUriName().equalsIgnoreCase(query))
                    {
                        return svcDefn;
                    }
                }
                throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND, "Not found.  No query named \"" + query + "\" found.");
            }
            return getService(entityDefn, ServiceType.READ);
        case POST:
            // A POST to a URL that ends in a key updates that entity instead of creating one.
            if (url.isSingleEntityRequest())
            {
                return getService(entityDefn, ServiceType.UPDATE);
            }
            return getService(entityDefn, ServiceType.CREATE);
        case PUT:
        case PATCH:
            return getService(entityDefn, ServiceType.UPDATE);
        case DELETE:
            return getService(entityDefn, ServiceType.DELETE);
        default:
            // OPTIONS (and other methods) address no single operation
            return null;
        }
    }

    /**
     * The standard service of a type: the one declared for web services, else the first standard
     * one exposed, else the entity's default (which answers 404 if not exposed).
     */
    private static ServiceDefinition getService(EntityDefinition entityDefn, ServiceType type)
    {
        // Each getter is first asked with true, which the javadoc describes as the service
        // declared for web services.
        ServiceDefinition svcDefn = null;
        switch (type)
        {
        case CREATE:
            svcDefn = entityDefn.getDefaultCreateServiceDefinition(true);
            break;
        case READ:
            svcDefn = entityDefn.getDefaultReadServiceDefinition(true);
            break;
        case UPDATE:
            svcDefn = entityDefn.getDefaultUpdateServiceDefinition(true);
            break;
        default:
            svcDefn = entityDefn.getDefaultDeleteServiceDefinition(true);
            break;
        }
        if (svcDefn != null)
        {
            return svcDefn;
        }
        // Custom services are passed over here, so a URL that fit no template never lands on one
        // through this fallback.
        for (ServiceDefinition aSvcDefn : entityDefn.getServices(type, true, false))
        {
            if (!aSvcDefn.isCustom())
            {
                return aSvcDefn;
            }
        }
        // In the last fallback, delete builds a new ServiceDefinition when the entity has none, so
        // the delete branch always returns a service.
        switch (type)
        {
        case CREATE:
            return entityDefn.getDefaultCreateServiceDefinition();
        case READ:
            return entityDefn.getDefaultReadServiceDefinition();
        case UPDATE:
            return entityDefn.getDefaultUpdateServiceDefinition();
        default:
            svcDefn = entityDefn.getDefaultDeleteServiceDefinition(false);
            return (svcDefn != null) ? svcDefn : new ServiceDefinition(entityDefn, ServiceType.DELETE);
        }
    }

    /**
     * "items=0-24" (header Range or parameter _range) is the first 25; without one, the first
     * "max entities" of the read service (1000 by default).
     */
    private static RequestedRange parseRange(HttpServletRequest request, OperationDefinition operation)
        throws WebServiceException
    {
        // The _range parameter wins over the Range header when both are present.
        String range = request.getParameter(DIRECTIVE_RANGE);
        if (range == null)
        {
            range = request.getHeader(HttpHeader.RANGE.getName());
        }
        if (range == null || range.trim().length() == 0)
        {
            // With no range, the result starts at 0 with a count equal to the maximum; an action,
            // or null for OPTIONS, falls back to DEFAULT_MAX_RESULTS.
            int max = (operation instanceof ServiceDefinition) ? ((ServiceDefinition)operation).getMaxEntities() : DEFAULT_MAX_RESULTS;
            return new RequestedRange(0, max);
        }

        String spec = range.trim();
        // Everything up to the first "=" is dropped and never checked, so "items=5-9", "rows=5-9"
        // and a bare "5-9" parse the same.
        int index = spec.indexOf('=');
        if (index != -1)
        {
            spec = spec.substring(index + 1).trim();
        }
        index = spec.indexOf('-');
        try
        {
            // index <= 0 rejects both a missing dash and a leading one, so "-10" and negative
            // first values are 400. An empty end such as "5-" fails in parseInt and also becomes
            // 400.
            if (index <= 0)
            {
                throw new NumberFormatException();
            }
            int first = Integer.parseInt(spec.substring(0, index).trim());
            int last = Integer.parseInt(spec.substring(index + 1).trim());
            if (first < 0 || last < first)
            {
                throw new NumberFormatException();
            }
            // RequestedRange is built from a start and a count: "items=10-19" gives first 10, last
            // 19, count 19 - 10 + 1 = 10.
            return new RequestedRange(first, last - first + 1);
        }
        catch (NumberFormatException e)
        {
            throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "Bad request.  Invalid range: " + range);
        }
    }

    /**
     * Example: "name, -date,+id" gives name ascending, date descending and id ascending. Empty
     * entries such as those in "a,,b", or a lone "-", are dropped, and a null parameter gives an
     * empty list, never null.
     */
    private static List<WebServiceRequestSortBy> parseSorting(String sort)
    {
        List<WebServiceRequestSortBy> sorting = new ArrayList<WebServiceRequestSortBy>();
        if (sort != null)
        {
            for (String field : sort.split(","))
            {
                field = field.trim();
                boolean ascending = true;
                if (field.startsWith("-"))
                {
                    ascending = false;
                    field = field.substring(1).trim();
                }
                else if (field.startsWith("+"))
                {
                    field = field.substring(1).trim();
                }
                if (field.length() > 0)
                {
                    sorting.add(new WebServiceRequestSortBy(field, ascending));
                }
            }
        }
        return sorting;
    }

    /**
     * The criteria of a read: every parameter naming an input of the operation or an attribute of
     * the entity read is an equality (an empty value: is null), and "_where" adds its criteria.
     */
    private static Expression parseWhere(HttpServletRequest request, EntityDefinition entityDefn, OperationDefinition operation)
        throws WebServiceException
    {
        // Criteria are joined with Expression.and starting from null, so the result stays null
        // when no parameter applies.
        Expression where = null;
        List<String> systemParameters = PageServlet.getSystemParameterList();
        for (Enumeration<String> names = request.getParameterNames(); names.hasMoreElements();)
        {
            String name = names.nextElement();
            // An input of the operation is checked before an entity attribute and is used in
            // preference to an attribute of the same name.
            boolean input = operation != null && operation.declaresInput(name);
            // Directives, page system parameters, and names that are neither an input nor an
            // attribute are ignored rather than rejected.
            if (isDirective(name) || systemParameters.contains(name) || !(input || entityDefn.declaresAttribute(name)))
            {
                continue;
            }
            Attribute attribute = input ? operation.getInput(name, true) : entityDefn.getAttribute(name);
            // Collection-valued attributes are skipped, so no single-value equality is built for
            // them.
            if (attribute.isCollection())
            {
                continue;
            }
            // For a repeated parameter only the first value is used, following getParameter.
            String value = request.getParameter(name);
            if (value == null || value.length() == 0)
            {
                where = Expression.and(where, attribute.isNull());
            }
            else
            {
                where = Expression.and(where, attribute.isEqualTo(toValue(attribute, value)));
            }
        }

        // "_where" criteria are resolved against the last entity. A parser ValidationException
        // becomes 400 with the parser's message, and an IllegalArgumentException becomes 400
        // quoting the whole clause.
        String whereClause = request.getParameter(DIRECTIVE_WHERE);
        if (whereClause != null && whereClause.trim().length() > 0)
        {
            try
            {
                where = Expression.and(where, toExpression(entityDefn, ServiceCriteria.parseWhere(whereClause)));
            }
            catch (ValidationException e)
            {
                throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "Bad request.  " + e.getMessage(), e);
            }
            catch (IllegalArgumentException e)
            {
                throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "Bad request.  Invalid where clause: " + whereClause, e);
            }
        }
        return where;
    }

    /**
     * Converts parsed "_where" criteria to an expression on the entity's attributes.
     */
    static Expression toExpression(EntityDefinition entityDefn, ServiceCriteria criteria)
        throws WebServiceException
    {
        // and, or and not recurse into their sub-criteria; every other operator reads the left
        // side as an attribute name and the right side as its operand. For example
        // "and(eq(a,1),gt(b,2))" becomes and(a equal to 1, b greater than 2), with each operand
        // converted by its attribute's type.
        switch (criteria.getOperator())
        {
        case and:
            return Expression.and(toExpression(entityDefn, (ServiceCriteria)criteria.getLeft()),
                toExpression(entityDefn, (ServiceCriteria)criteria.getRight()));
        case or:
            return Expression.or(toExpression(entityDefn, (ServiceCriteria)criteria.getLeft()),
                toExpression(entityDefn, (ServiceCriteria)criteria.getRight()));
        case not:
            // not wraps only the left sub-criterion; any right side is ignored.
            return new Expression(toExpression(entityDefn, (ServiceCriteria)criteria.getLeft()), Where.Operator.NOT, null);
        default:
            break;
        }

        String name = String.valueOf(criteria.getLeft()).trim();
        // Unknown attribute names are 400 here, whereas parseWhere silently skips unknown
        // parameter names.
        if (!entityDefn.declaresAttribute(name))
        {
            throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "Bad request.  Invalid attribute in criteria: " + name);
        }
        Attribute attribute = entityDefn.getAttribute(name);
        Object right = criteria.getRight();

        switch (criteria.getOperator())
        {
        case eq:
            // A missing or empty operand means is null, the same as an empty "name=" parameter in
            // parseWhere.
            return (right == null || right.toString().length() == 0) ? attribute.isNull() : new Expression(attribute, Where.Operator.EQUAL_TO, toValue(attribute, right));
        case eqi:
            // The case-insensitive and any* operators pass the operand as parsed; the other
            // comparisons go through toValue, so string operands are typed by the attribute.
            return new Expression(attribute, Where.Operator.EQUAL_TO_IGNORE_CASE, right);
        case neq:
            return new Expression(attribute, Where.Operator.NOT_EQUAL_TO, toValue(attribute, right));
        case neqi:
            return new Expression(attribute, Where.Operator.NOT_EQUAL_TO_IGNORE_CASE, right);
        case gt:
            return new Expression(attribute, Where.Operator.GREATER_THAN, toValue(attribute, right));
        case ge:
            return new Expression(attribute, Where.Operator.GREATER_THAN_OR_EQUAL_TO, toValue(attribute, right));
        case lt:
            return new Expression(attribute, Where.Operator.LESS_THAN, toValue(attribute, right));
        case le:
            return new Expression(attribute, Where.Operator.LESS_THAN_OR_EQUAL_TO, toValue(attribute, right));
        case in:
            // in and nin accept either a collection or a single operand; a null operand yields an
            // empty list.
            return new Expression(attribute, Where.Operator.IN, toValues(attribute, right));
        case nin:
            return new Expression(attribute, Where.Operator.NOT_IN, toValues(attribute, right));
        case nnull:
            return attribute.isNotNull();
        case exists:
            return new Expression(attribute, Where.Operator.EXISTS, null);
        case nexists:
            return new Expression(attribute, Where.Operator.NOT_EXISTS, null);
        case anyeq:
            return new Expression(attribute, Where.Operator.ANY_ARE_EQUAL_TO, right);
        case anygt:
            return new Expression(attribute, Where.Operator.ANY_ARE_GREATER_THAN, right);
        case anylt:
            return new Expression(attribute, Where.Operator.ANY_ARE_LESS_THAN, right);
        case anyin:
            return new Expression(attribute, Where.Operator.ANY_ARE_IN, right);
        case like:
            // String.valueOf turns a null operand into the text "null".
            return like(attribute, String.valueOf(right), false, false);
        case likei:
            return like(attribute, String.valueOf(right), true, false);
        case nlike:
            return like(attribute, String.valueOf(right), false, true);
        case nlikei:
            return like(attribute, String.valueOf(right), true, true);
        default:
            throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "Bad request.  Unsupported criteria operator: " + criteria.getOperator());
        }
    }

    /**
     * "x*" starts with x, "*x" ends with x, "*x*" contains x, "x" equals x; negated only for
     * "contains".
     */
    private static Expression like(Attribute attribute, String pattern, boolean ignoreCase, boolean negate)
        throws WebServiceException
    {
        // Example "*ab*": leading and trailing are both true, the text is "ab", and the operator
        // is CONTAINS. A lone "*" has length 1, so trailing is false; the text is "" and the
        // operator is ENDS_WITH. The length check keeps a single star from being stripped twice,
        // which would put substring's end before its start.
        boolean leading = pattern.startsWith("*");
        boolean trailing = pattern.length() > 1 && pattern.endsWith("*");
        String text = pattern.substring(leading ? 1 : 0, pattern.length() - (trailing ? 1 : 0));
        Where.Operator operator;
        if (leading && trailing)
        {
            operator = negate ? (ignoreCase ? Where.Operator.DOES_NOT_CONTAIN_IGNORE_CASE : Where.Operator.DOES_NOT_CONTAIN)
                : (ignoreCase ? Where.Operator.CONTAINS_IGNORE_CASE : Where.Operator.CONTAINS);
        }
        else if (negate)
        {
            // A negated pattern in any other shape, such as "ab*", is answered with 400.
            throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "Bad request.  Unsupported pattern: " + pattern);
        }
        else if (leading)
        {
            operator = ignoreCase ? Where.Operator.ENDS_WITH_IGNORE_CASE : Where.Operator.ENDS_WITH;
        }
        else if (trailing)
        {
            operator = ignoreCase ? Where.Operator.STARTS_WITH_IGNORE_CASE : Where.Operator.STARTS_WITH;
        }
        else
        {
            operator = ignoreCase ? Where.Operator.EQUAL_TO_IGNORE_CASE : Where.Operator.EQUAL_TO;
        }
        return new Expression(attribute, operator, text);
    }

    /**
     * Operands that are not strings are returned unchanged. Strings are converted by the
     * attribute, and any RuntimeException from that conversion becomes 400 naming the attribute
     * and the value.
     */
    private static Object toValue(Attribute attribute, Object value)
        throws WebServiceException
    {
        if (!(value instanceof String))
        {
            return value;
        }
        try
        {
            return attribute.toValue((String)value);
        }
        catch (RuntimeException e)
        {
            throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
                "Bad request.  Invalid value for " + attribute.getName() + ": " + value, e);
        }
    }

    /**
     * Each element of a collection is converted on its own, so a single bad element makes the
     * whole criterion fail with 400.
     */
    private static List<Object> toValues(Attribute attribute, Object values)
        throws WebServiceException
    {
        List<Object> converted = new ArrayList<Object>();
        if (values instanceof Collection<?>)
        {
            for (Object value : (Collection<?>)values)
            {
                converted.add(toValue(attribute, value));
            }
        }
        else if (values != null)
        {
            converted.add(toValue(attribute, values));
        }
        return converted;
    }

    /**
     * Is the request parameter of this name a directive (shapes the request) rather than an
     * input?
     */
    public static boolean isDirective(String name)
    {
        // A null name is never a directive; any other name is looked up in
        // WebServiceRequestDirective's set.
        return name != null && WebServiceRequestDirective.s_directives.contains(name);
    }

    /**
     * @return the HTTP request (its parameters include the values of a custom service's "{input}"
     *         URL elements)
     */
    public HttpServletRequest getRequest()
    {
        // Null once the object has been deserialized, since the field is transient.
        return _request;
    }

    /**
     * @return the URL requested
     */
    public String getURL()
    {
        return _requestURL;
    }

    public SpecifiedMediaType getContentType()
    {
        return _contentType;
    }

    public List<SpecifiedMediaType> getRequestedMediaTypes()
    {
        return _requestedMediaTypes;
    }

    /**
     * @return the method (the X-HTTP-Method-Override header wins over the HTTP method)
     */
    public RequestMethod getMethod()
    {
        return _method;
    }

    public WebServiceURL getWebServiceURL()
    {
        return _url;
    }

    /**
     * @return the operation asked for, or null (OPTIONS)
     */
    public OperationDefinition getOperation()
    {
        return _operation;
    }

    /**
     * @return the methods of the custom services whose URI the URL matched (empty if none)
     */
    public Collection<RequestMethod> getSupportedMethods()
    {
        // Read-only view of the set, which is filled only in the constructor.
        return Collections.unmodifiableSet(_supportedMethods);
    }

    /**
     * @throws WebServiceException 405 always
     */
    public void throwMethodNotAllowed()
        throws WebServiceException
    {
        // Gives the same message form as the 405 the constructor raises for template services.
        throw new WebServiceException(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "Method not allowed: " + _method);
    }

    /**
     * @return true if the URL names an action
     */
    public boolean isAction()
    {
        // Answers from the parsed URL alone; for a custom service that URL holds only the first
        // segment.
        return _url.isAction(true);
    }

    /**
     * @return true if the URL asks for the actions available (with includeFollowing, anywhere in
     *         the URL; else in its first element)
     */
    public boolean isActionQuery(boolean includeFollowing)
    {
        return _url.isActionQuery(includeFollowing);
    }

    public RequestedRange getRange()
    {
        return _range;
    }

    public List<WebServiceRequestSortBy> getSorting()
    {
        return _sorting;
    }

    /**
     * @return the criteria of a read, or null for none
     */
    public Expression getWhere()
    {
        return _where;
    }

    /**
     * One sort criterion: an attribute name and its direction.
     */
    public static class WebServiceRequestSortBy
        implements Serializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * The name is kept as written, after trimming and removing the sign; it is not checked
         * against any entity here.
         */
        private final String _attribute;
        private final boolean _ascending;

        public WebServiceRequestSortBy(String attribute, boolean ascending)
        {
            _attribute = attribute;
            _ascending = ascending;
        }

        public String getAttribute()
        {
            return _attribute;
        }

        public boolean isAscending()
        {
            return _ascending;
        }
    }

    /**
     * A GET of a page URL, standing for a page-protocol call made from that page: the parameters
     * are those of the URL's query string, and there is no body.
     */
    private static final class PageURLRequest
        extends HttpServletRequestWrapper
    {
        /**
         * Insertion-ordered, so getParameterNames follows the order of the query string; each name
         * maps to all of its values in order.
         */
        private final Map<String, String[]> _parameters = new LinkedHashMap<String, String[]>();

        private PageURLRequest(HttpServletRequest request, String url)
        {
            super(request);
            // Only the text after the first "?" and before any "#" is read. A URL without "?"
            // yields no parameters at all, and the wrapped request's own parameters stay hidden
            // either way.
            int index = (url == null) ? -1 : url.indexOf('?');
            if (index != -1)
            {
                String query = url.substring(index + 1);
                int hash = query.indexOf('#');
                if (hash != -1)
                {
                    query = query.substring(0, hash);
                }
                for (String pair : query.split("&"))
                {
                    if (pair.length() == 0)
                    {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    // A pair without "=" is a name with an empty value: "a&b=1&a=2" gives a = ["",
                    // "2"] and b = ["1"].
                    String name = decode(eq == -1 ? pair : pair.substring(0, eq));
                    String value = (eq == -1) ? "" : decode(pair.substring(eq + 1));
                    String[] values = _parameters.get(name);
                    if (values == null)
                    {
                        _parameters.put(name, new String[] { value });
                    }
                    else
                    {
                        // The array grows by one for each repeat, so values keep their
                        // query-string order.
                        String[] more = new String[values.length + 1];
                        System.arraycopy(values, 0, more, 0, values.length);
                        more[values.length] = value;
                        _parameters.put(name, more);
                    }
                }
            }
        }

        private static String decode(String s)
        {
            try
            {
                // URLDecoder turns "+" into a space and decodes %XX escapes as UTF-8; UTF-8 is
                // always available in Java, so the catch returns the raw text only in theory.
                return java.net.URLDecoder.decode(s, "UTF-8");
            }
            catch (java.io.UnsupportedEncodingException e)
            {
                return s;
            }
        }

        @Override
        public String getMethod()
        {
            // Reported as GET so that parseMethod, which falls back to getMethod when it sees no
            // override header, resolves GET.
            return RequestMethod.GET.name();
        }

        @Override
        public String getContentType()
        {
            // Reports no content type, since the page call's body is not given to the web service.
            return null;
        }

        @Override
        public String getHeader(String name)
        {
            // Hiding the override header ensures that a page call resolves to GET even if it
            // carried that header.
            return HttpHeader.X_HTTP_METHOD_OVERRIDE.getName().equalsIgnoreCase(name) ? null : super.getHeader(name);
        }

        @Override
        public String getParameter(String name)
        {
            String[] values = _parameters.get(name);
            // Returns the first value of a name, like the servlet contract.
            return (values == null) ? null : values[0];
        }

        @Override
        public Map<String, String[]> getParameterMap()
        {
            // Unmodifiable view of the live map, which does not change after construction.
            return Collections.unmodifiableMap(_parameters);
        }

        @Override
        public Enumeration<String> getParameterNames()
        {
            return Collections.enumeration(_parameters.keySet());
        }

        @Override
        public String[] getParameterValues(String name)
        {
            return _parameters.get(name);
        }
    }

    /**
     * The HTTP request with the values of URL template elements added as parameters (a parameter
     * of the query string keeps its value).
     */
    private static final class PathParameterRequest
        extends HttpServletRequestWrapper
    {
        /**
         * One value per template element; a query-string parameter of the same name takes
         * precedence in every getter below.
         */
        private final Map<String, String> _pathParameters;

        private PathParameterRequest(HttpServletRequest request, Map<String, String> pathParameters)
        {
            super(request);
            _pathParameters = pathParameters;
        }

        @Override
        public String getParameter(String name)
        {
            String value = super.getParameter(name);
            // A template value is used only when the wrapped request has no parameter of that
            // name.
            return (value != null) ? value : _pathParameters.get(name);
        }

        @Override
        public Map<String, String[]> getParameterMap()
        {
            // Template values are put in first and the servlet's map is copied over them, so a
            // query parameter replaces a template value of the same name. Names keep template
            // order, followed by the remaining names.
            Map<String, String[]> map = new LinkedHashMap<String, String[]>();
            for (Map.Entry<String, String> entry : _pathParameters.entrySet())
            {
                map.put(entry.getKey(), new String[] { entry.getValue() });
            }
            map.putAll(super.getParameterMap());
            return Collections.unmodifiableMap(map);
        }

        @Override
        public Enumeration<String> getParameterNames()
        {
            // Built from the merged map so that callers listing parameter names also see the
            // template names.
            return Collections.enumeration(getParameterMap().keySet());
        }

        @Override
        public String[] getParameterValues(String name)
        {
            // A template value is used only when the query string has no values for the name,
            // matching getParameter.
            String[] values = super.getParameterValues(name);
            if (values == null && _pathParameters.containsKey(name))
            {
                values = new String[] { _pathParameters.get(name) };
            }
            return values;
        }
    }
}
