/*
 * Builds one editable field per declared input, in the definition's order, followed by a request
 * group with the call's URL, headers and body. Every input field has a listener that calls
 * update(), so each edit rebuilds the body, and the URL when a request context exists, from the
 * current field values. The Inputs holder maps each attribute to its field and is the state that
 * getInputValues and updateRequest read. Callers set values through it and read the derived URL
 * and body through the getters. Headers change only from outside, through setHeaders.
 */
package com.ibm.tenx.db.ui;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.HttpHeaderValue;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.util.DateUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ws.formatter.AbstractWebServiceFormatter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The form of the web service browser for an operation: a field per declared input, and the URL,
 * headers and request body a web service call with these inputs takes (kept up to date as the
 * inputs change).
 */
public abstract class OperationForm extends Form
{
    private final EntityDefinition _entityDefn;
    private final OperationDefinition _opDefn;
    private final Entity _entity;
    private final MediaType _mediaType;
    /**
     * Insertion-ordered, so the request body and the input values list the inputs in declared
     * order.
     */
    private final Inputs _inputs = new Inputs();
    private final StringField _url;
    private final StringField _headers;
    /**
     * Holds the generated body, and is the only request-group field switched to edit mode.
     */
    private final StringField _request;

    protected OperationForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType)
    {
        super(FormStyle.PLAIN, Actions.NONE);
        _entityDefn = entityDefn;
        _opDefn = opDefn;
        _entity = entity;
        // A missing or unknown media type falls back to JSON; for example, null gives
        // MediaType.JSON.
        _mediaType = (mediaType == null || mediaType == MediaType.UNKNOWN) ? MediaType.JSON : mediaType;
        setTitle(opDefn.getName());

        List<Attribute> inputs = opDefn.getInputsInOrder(true);
        // The general group is added only when the operation has inputs, so a form with no inputs
        // shows just the request group.
        if (!inputs.isEmpty())
        {
            addGroup(CoreMessages.GENERAL, 1);
            for (Attribute input : inputs)
            {
                Field<?> field = createField(input);
                field.setName(input.getName());
                // Every change to an input rebuilds the URL and the body through update().
                field.addValueListener(new ValueListener()
                {
                    public void onValueChanged(ValueEvent e)
                    {
                        update();
                    }
                });
                // Registered in _inputs as well as in the form, so getInputValues and
                // updateRequest see the fields in the order of the inputs list.
                _inputs.put(input, field);
                addField(input.getName(), field);
                field.setMode(FormMode.EDIT);
            }
        }

        addGroup("request", "Request");
        _url = new StringField("URL", false, 0, StringField.EditorType.TEXT_BOX);
        _url.setName("_url");
        // A given URL is shown at first; update() below replaces it whenever a request context is
        // available.
        if (url != null)
        {
            _url.setValue(url);
        }
        addField(_url);
        _headers = new StringField("Headers", false, 0, StringField.EditorType.TEXT_AREA);
        _headers.setName("_headers");
        addField(_headers);
        _request = new StringField("Body", false, 0, StringField.EditorType.TEXT_AREA);
        _request.setName("_body");
        addField(_request);
        _request.setMode(FormMode.EDIT);

        // Runs last, once _url and _request exist, because updateURL and updateRequest write into
        // them.
        update();
    }

    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    public OperationDefinition getOperationDefinition()
    {
        return _opDefn;
    }

    public Entity getEntity()
    {
        return _entity;
    }

    public MediaType getMediaType()
    {
        return _mediaType;
    }

    /**
     * The field editing an input.
     */
    public Field<?> createField(Attribute attribute)
    {
        return attribute.createField();
    }

    /**
     * The inputs of the form.
     */
    public Inputs getInputs()
    {
        return _inputs;
    }

    /**
     * The values of the inputs; an entity is given as its EntityValues.
     */
    public Map<Attribute, Object> getInputValues()
    {
        // A LinkedHashMap keeps the inputs in the order of the form's fields.
        Map<Attribute, Object> values = new LinkedHashMap<Attribute, Object>();
        for (Map.Entry<Attribute, Field<?>> entry : _inputs._fields.entrySet())
        {
            Object value = entry.getValue().getValue();
            if (value instanceof Entity)
            {
                // An entity is replaced by its type and key; every other value passes through
                // unchanged, null included.
                value = new EntityValues((Entity) value);
            }
            values.put(entry.getKey(), value);
        }
        return values;
    }

    /**
     * The field showing the URL of the call.
     */
    public StringField getURL()
    {
        return _url;
    }

    /**
     * The field holding the request body.
     */
    public StringField getRequest()
    {
        return _request;
    }

    /**
     * Show the headers sent with the call.
     */
    public void setHeaders(List<HttpHeaderValue> headers)
    {
        // Headers are joined with newlines, each written by its own toString; an empty list sets
        // the field to an empty string.
        StringBuffer sb = new StringBuffer();
        for (HttpHeaderValue header : headers)
        {
            if (sb.length() > 0)
            {
                sb.append('\n');
            }
            sb.append(header);
        }
        _headers.setValue(sb.toString());
    }

    private void update()
    {
        // Outside a request there is no context, so the URL field keeps its last value while the
        // body is still rebuilt.
        URL context = getContextURL();
        if (context != null)
        {
            updateURL(context);
        }
        updateRequest();
    }

    /**
     * The URL of the servlet the browser runs in, or null outside a request.
     */
    private static URL getContextURL()
    {
        WebAppContext ctx = WebAppContext.currentWebAppContext();
        if (ctx == null || ctx.getRequest() == null)
        {
            return null;
        }
        try
        {
            // The servlet path's leading slash is removed before appending; for example, a context
            // URL ending in "/app/" and a servlet path "/ws" give ".../app/ws".
            return new URL(ctx.getContextURL().toString() + ctx.getRequest().getServletPath().replaceFirst("^/", ""));
        }
        catch (MalformedURLException e)
        {
            // A malformed URL becomes an unchecked exception, so callers need not declare it.
            throw new BaseRuntimeException(e);
        }
    }

    /**
     * Show the URL of the call for the inputs.
     */
    protected void updateURL(URL context)
    {
        _url.setValue(_opDefn.getURL(context).toExternalForm());
    }

    /**
     * Show the request body for the inputs: for methods with a body, the inputs as JSON.
     */
    protected void updateRequest()
    {
        List<RequestMethod> methods = _opDefn.getSupportedMethods();
        // If GET or DELETE is among the supported methods, the body is cleared even when other
        // methods are supported too.
        if (methods.contains(RequestMethod.GET) || methods.contains(RequestMethod.DELETE))
        {
            _request.setValue(null);
            return;
        }
        JSONObject body = new JSONObject();
        // Each input becomes a JSON member named after its attribute.
        for (Map.Entry<Attribute, Field<?>> entry : _inputs._fields.entrySet())
        {
            Object value = entry.getValue().getValue();
            // A collection becomes a list of strings, with entity elements written as their web
            // service key.
            if (value instanceof Collection)
            {
                List<String> elements = new ArrayList<String>();
                for (Object element : (Collection<?>) value)
                {
                    elements.add((element instanceof Entity) ? AbstractWebServiceFormatter.getKey((Entity) element) : StringUtil.toString(element));
                }
                value = elements;
            }
            else if (value instanceof Entity)
            {
                value = AbstractWebServiceFormatter.getKey((Entity) value);
            }
            else if (value instanceof Date)
            {
                // Dates become ISO 8601 text. Numbers, booleans and null stay as they are, and
                // anything else becomes its string form.
                value = DateUtil.toISO8601((Date) value);
            }
            else if (value != null && !(value instanceof Number) && !(value instanceof Boolean))
            {
                value = StringUtil.toString(value);
            }
            body.setValue(entry.getKey().getName(), value);
        }
        _request.setValue(body.toString());
    }

    /**
     * The input fields of an operation form, by attribute.
     */
    public static final class Inputs implements java.io.Serializable
    {
        /**
         * Filled only by OperationForm through put, in input order.
         */
        private final Map<Attribute, Field<?>> _fields = new LinkedHashMap<Attribute, Field<?>>();

        private void put(Attribute input, Field<?> field)
        {
            _fields.put(input, field);
        }

        public Field<?> getField(Attribute input)
        {
            return _fields.get(input);
        }

        /**
         * Set the value of an input's field.
         */
        @SuppressWarnings({ "unchecked", "rawtypes" })
        public void setValue(Attribute input, Object value)
        {
            // The raw type lets a value of any type be passed to the field's setter.
            Field field = _fields.get(input);
            if (field == null)
            {
                // Setting an input that has no field fails, whereas getValue returns null for such
                // an input.
                throw new BaseRuntimeException("No input " + input);
            }
            field.setValue(value);
        }

        public Object getValue(Attribute input) throws ValidationException
        {
            Field<?> field = _fields.get(input);
            return (field == null) ? null : field.getValue();
        }
    }
}
