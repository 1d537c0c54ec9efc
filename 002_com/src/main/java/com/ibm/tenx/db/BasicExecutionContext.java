/*
 * Supplies fixed request facts (JSON in and out, no targeted entities) when no web request exists,
 * so the same input conversion can run for operations called directly.
 */
package com.ibm.tenx.db;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.http.SpecifiedMediaType;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.metadata.Attribute;

import java.util.ArrayList;
import java.util.List;

/**
 * The context of an operation called directly (not through a web service request): a fixed HTTP
 * method, JSON, no targeted entities; bodies are JSON (or XML when they start with '&lt;').
 */
public class BasicExecutionContext implements ExecutionContext
{
    private final RequestMethod _method;

    public BasicExecutionContext(RequestMethod method)
    {
        _method = method;
    }

    public RequestMethod getMethod()
    {
        return _method;
    }

    public MediaType getContentType()
    {
        return MediaType.JSON;
    }

    public List<SpecifiedMediaType> getRequestedMediaTypes()
    {
        // A fresh list is built on each call, so a caller may change it without affecting later
        // results.
        List<SpecifiedMediaType> mediaTypes = new ArrayList<SpecifiedMediaType>();
        mediaTypes.add(new SpecifiedMediaType(MediaType.JSON));
        return mediaTypes;
    }

    public List<Entity> getTargetedEntities()
    {
        return new ArrayList<Entity>();
    }

    public boolean isDirective(String name)
    {
        // Uses the same directive names as web service requests, so those names are skipped as
        // inputs here too.
        return WebServiceRequestDirective.s_directives.contains(name);
    }

    public HasNamedValues parse(String body) throws BaseException
    {
        // Leading whitespace is ignored: "  <a/>" is read as XML, and anything else, such as "{}",
        // is read as JSON.
        if (body.trim().startsWith("<"))
        {
            return new XMLDocument(body);
        }
        return new JSONObject(body);
    }

    public Object toValue(Entity parentEntity, Attribute attribute, Object value) throws BaseException
    {
        // A converter is made on each call with this context, so its directive checks come back to
        // isDirective above.
        return new DefaultInputConverter(this).toValue(parentEntity, attribute, value);
    }
}
