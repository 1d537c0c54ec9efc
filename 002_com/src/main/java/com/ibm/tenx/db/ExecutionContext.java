package com.ibm.tenx.db;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.http.SpecifiedMediaType;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.metadata.Attribute;

import java.util.List;

/**
 * The request an operation runs for: its HTTP method and media types, the entities it targets,
 * and how its body and values are read (the web service browser is one; BasicExecutionContext is
 * the one of operations called directly).
 */
public interface ExecutionContext
{
    public RequestMethod getMethod() throws BaseException;

    /**
     * BasicExecutionContext always answers JSON, even when it parses a body as XML.
     */
    public MediaType getContentType();

    public List<SpecifiedMediaType> getRequestedMediaTypes();

    /**
     * May be empty: BasicExecutionContext targets nothing.
     */
    public List<Entity> getTargetedEntities() throws BaseException;

    /**
     * Is the parameter a directive to the web service rather than an input?
     */
    public boolean isDirective(String name);

    /**
     * The named values of a request body.
     */
    public HasNamedValues parse(String body) throws BaseException;

    /**
     * Convert a value given for an attribute (text, nested values) to the attribute's type.
     */
    public Object toValue(Entity parentEntity, Attribute attribute, Object value) throws BaseException;
}
