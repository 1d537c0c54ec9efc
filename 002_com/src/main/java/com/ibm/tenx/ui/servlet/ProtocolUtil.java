package com.ibm.tenx.ui.servlet;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ibm.saas.core.Context;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.util.TimeStyle;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.command.ComponentCommand;
import com.ibm.tenx.ui.gwt.shared.event.ComponentAdd;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;
import com.ibm.tenx.ui.gwt.shared.event.ElementAdd;
import com.ibm.tenx.ui.gwt.shared.event.ElementPut;
import com.ibm.tenx.ui.gwt.shared.event.ElementRemove;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.service.ClientEvent;
import com.ibm.tenx.ui.gwt.shared.service.ClientInfo;
import com.ibm.tenx.ui.gwt.shared.service.Data;
import com.ibm.tenx.ui.gwt.shared.service.DataRequest;
import com.ibm.tenx.ui.gwt.shared.service.ServerResponse;
import com.ibm.tenx.ui.gwt.shared.service.ServiceException;
import com.ibm.tenx.ui.gwt.shared.value.BooleanValue;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.gwt.shared.value.DateValue;
import com.ibm.tenx.ui.gwt.shared.value.ListValue;
import com.ibm.tenx.ui.gwt.shared.value.MapValue;
import com.ibm.tenx.ui.gwt.shared.value.NumberValue;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The JSON form of the RPC protocol between PageServlet and the browser client.
 *
 * <pre>
 * value:            string | boolean | number | array | object | null; a date is a number (ms since
 *                   the epoch), or, for getData of non-chart components, the date formatted in the
 *                   user's locale and time zone
 * component update: {"kind": "update", "cid": id, &lt;property name&gt;: value, ...}
 *   "values":       + "type": ComponentType (full state of a component; children nested)
 *   "command":      + "command": reload|navigate|fetch|focus|resize|rows
 *   "add":          + "property": name, "index": n, "component": {values}
 *   "put":          + "property": name, "key": key, "value": value
 *   "insert":       + "property": name, "index": n, "value": value
 *   "remove":       + "property": name, "key": key | "index": n
 * getPage   in:  {"url", "clientWidth", "clientHeight", "screenWidth", "screenHeight", "timezoneOffset",
 *                 "standardTimezoneOffset", "dst", "availableWidth", "availableHeight", "pageId", "engine",
 *                 "newPage", "parameters": {name: value}}
 *           out: {values} of the page (or of an ErrorPage, or a reload/navigate command)
 * fireEvent in:  {"pageId", "serialNumber", "clientUpdates": [{"cid": id, &lt;property name&gt;: value}],
 *                 "event": {"cid", "type": EventType, "data": value, "shift": boolean}, "state"}
 *           out: {"updates": [update], "processIncrementally", "batch", "serverTime", "dbTime"}
 * getData   in:  {"pageId", "dataSourceId", "type": ROWS|CHILDREN|KEYS, "parentKey", "keys": [key]}
 *           out: {"rows": [value], "totalRows": n, "updates": [update]}
 * error:         {"type": 1|2|3, "typeName", "error", "description", "authenticated"}
 * </pre>
 */
public class ProtocolUtil
{
    /**
     * Static methods only; never instantiated.
     */
    private ProtocolUtil()
    {
    }

    // ------------------------------------------------------------------ writing

    public static String toJSON(Object o)
    {
        // Dates are written as formatted text unless a caller asks for epoch milliseconds.
        return toJSON(o, true);
    }

    /**
     * The JSON of a protocol object (ComponentValues, ServerResponse, Data, a list of features, an
     * exception, or any value).
     *
     * @param o The object.
     * @param convertDatesToStrings Whether dates are written as formatted text.
     * @return The JSON text.
     */
    public static String toJSON(Object o, boolean convertDatesToStrings)
    {
        return toElement(o, convertDatesToStrings).toString();
    }

    /**
     * Checks run in order and the first match wins. Anything not matched is written as its
     * toString text.
     */
    private static JsonElement toElement(Object o, boolean dates)
    {
        if (o == null)
        {
            return JsonNull.INSTANCE;
        }
        if (o instanceof Value)
        {
            return toElement((Value)o, dates);
        }
        if (o instanceof ServerResponse)
        {
            ServerResponse r = (ServerResponse)o;
            JsonObject json = new JsonObject();
            json.add("updates", toElement(r.getUpdates(), dates));
            json.addProperty("processIncrementally", r.isProcessIncrementally());
            json.addProperty("batch", r.getIncrementalBatchSize());
            json.addProperty("serverTime", r.getServerTime());
            json.addProperty("dbTime", r.getDatabaseTime());
            return json;
        }
        if (o instanceof Data)
        {
            Data d = (Data)o;
            JsonObject json = new JsonObject();
            json.add("rows", toElement(d.getRows(), dates));
            json.addProperty("totalRows", d.getTotalRows());
            json.add("updates", toElement(d.getServerUpdates(), dates));
            return json;
        }
        if (o instanceof Throwable)
        {
            return toErrorElement((Throwable)o);
        }
        if (o instanceof Collection)
        {
            JsonArray array = new JsonArray();
            for (Object element : (Collection<?>)o)
            {
                array.add(toElement(element, dates));
            }
            return array;
        }
        // Enums go out by name, so renaming a constant changes what the client receives.
        if (o instanceof Enum)
        {
            return new JsonPrimitive(((Enum<?>)o).name());
        }
        if (o instanceof Boolean)
        {
            return new JsonPrimitive((Boolean)o);
        }
        if (o instanceof Number)
        {
            return new JsonPrimitive((Number)o);
        }
        return new JsonPrimitive(o.toString());
    }

    private static JsonElement toErrorElement(Throwable t)
    {
        JsonObject json = new JsonObject();
        if (t instanceof ServiceException)
        {
            ServiceException se = (ServiceException)t;
            json.addProperty("type", se.getType());
            json.addProperty("typeName", se.getTypeName());
            json.addProperty("error", se.getError());
            json.addProperty("description", se.getDescription());
            json.addProperty("authenticated", se.isAuthenticated());
        }
        else
        {
            // Anything other than a ServiceException is reported as a system error, with the class
            // name as "error" and no "authenticated" field. A null message is written as JSON
            // null.
            json.addProperty("type", ServiceException.TYPE_SYSTEM_ERROR);
            json.addProperty("typeName", "SYSTEM_ERROR");
            json.addProperty("error", t.getClass().getName());
            json.addProperty("description", t.getMessage());
        }
        return json;
    }

    private static JsonElement toElement(Value value, boolean dates)
    {
        if (value == null)
        {
            return JsonNull.INSTANCE;
        }
        if (value instanceof ComponentUpdate)
        {
            // ComponentUpdate is tested first because it is a Value with its own JSON shape.
            return toElement((ComponentUpdate)value, dates);
        }
        if (value instanceof ListValue)
        {
            JsonArray array = new JsonArray();
            for (Value v : ((ListValue)value).get())
            {
                array.add(toElement(v, dates));
            }
            return array;
        }
        if (value instanceof MapValue)
        {
            JsonObject json = new JsonObject();
            for (Map.Entry<String, Value> e : ((MapValue)value).get().entrySet())
            {
                json.add(e.getKey(), toElement(e.getValue(), dates));
            }
            return json;
        }
        if (value instanceof DateValue)
        {
            java.util.Date date = ((DateValue)value).get();
            if (date == null)
            {
                return JsonNull.INSTANCE;
            }
            // Formatting uses the short date and time format of the current context, so a context
            // must be current here. With false, the epoch itself is written as 0.
            if (dates)
            {
                return new JsonPrimitive(Context.currentContext().getDateTimeFormat(DateStyle.SHORT, TimeStyle.SHORT).format(date));
            }
            return new JsonPrimitive(date.getTime());
        }
        // Any other Value whose content is null becomes JSON null.
        Object o = value.get();
        if (o == null)
        {
            return JsonNull.INSTANCE;
        }
        if (value instanceof BooleanValue)
        {
            return new JsonPrimitive((Boolean)o);
        }
        if (value instanceof NumberValue)
        {
            return new JsonPrimitive((Number)o);
        }
        // Remaining Value types are sent as their text.
        return new JsonPrimitive(o.toString());
    }

    private static JsonElement toElement(ComponentUpdate update, boolean dates)
    {
        JsonObject json = new JsonObject();
        // Subclass fields are added after the property values. A property with the same name as
        // "command", "type", "property", "index", "key", "value" or "component" is therefore
        // overwritten.
        json.addProperty("kind", update.getKind());
        for (Map.Entry<Property, Value> e : update.getValues().entrySet())
        {
            json.add(e.getKey().getName(), toElement(e.getValue(), dates));
        }
        // Only the first matching branch is written, so a subclass must be tested before its
        // superclass.
        if (update instanceof ComponentCommand)
        {
            json.addProperty("command", ((ComponentCommand)update).getCommand());
        }
        else if (update instanceof ComponentValues)
        {
            json.addProperty("type", ((ComponentValues)update).getType().name());
        }
        else if (update instanceof ComponentAdd)
        {
            ComponentAdd add = (ComponentAdd)update;
            json.addProperty("property", add.getProperty().getName());
            json.addProperty("index", add.getIndex());
            json.add("component", toElement(add.getComponentAdded(), dates));
        }
        else if (update instanceof ElementPut)
        {
            ElementPut put = (ElementPut)update;
            json.addProperty("property", put.getProperty().getName());
            json.addProperty("key", put.getKey());
            json.add("value", toElement(put.getValue(), dates));
        }
        else if (update instanceof ElementAdd)
        {
            ElementAdd add = (ElementAdd)update;
            json.addProperty("property", add.getProperty().getName());
            json.addProperty("index", add.getIndex());
            json.add("value", toElement(add.getValue(), dates));
        }
        else if (update instanceof ElementRemove)
        {
            ElementRemove remove = (ElementRemove)update;
            json.addProperty("property", remove.getProperty().getName());
            // A removal carries a key when it has one and an index otherwise, never both.
            if (remove.getKey() != null)
            {
                json.addProperty("key", remove.getKey());
            }
            else
            {
                json.addProperty("index", remove.getIndex());
            }
        }
        return json;
    }

    // ------------------------------------------------------------------ reading

    private static JsonObject parseObject(String json)
    {
        try
        {
            JsonElement e = JsonParser.parseString(json);
            // Malformed text and valid JSON that is not an object both give null, which every
            // parse method treats as a rejected body.
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }
        catch (JsonParseException e)
        {
            return null;
        }
    }

    private static String getString(JsonObject json, String name)
    {
        // A missing field and JSON null both read as null. Numbers and booleans come back as their
        // text.
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int getInt(JsonObject json, String name)
    {
        JsonElement e = json.get(name);
        // Missing or null reads as 0, indistinguishable from an explicit 0.
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static long getLong(JsonObject json, String name)
    {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static boolean getBoolean(JsonObject json, String name)
    {
        JsonElement e = json.get(name);
        // Missing or null reads as false.
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /**
     * Read the body of getPage.
     *
     * @param json The JSON text.
     * @return The client info, or null if the text is not a JSON object with a url.
     */
    public static ClientInfo parseClientInfo(String json)
    {
        JsonObject o = parseObject(json);
        // Only "url" is required. Every other field falls back to 0, false or null.
        if (o == null || getString(o, "url") == null)
        {
            return null;
        }
        ClientInfo info = new ClientInfo(getString(o, "url"), getInt(o, "clientWidth"), getInt(o, "clientHeight"), getInt(o, "screenWidth"),
            getInt(o, "screenHeight"), getInt(o, "timezoneOffset"), getInt(o, "standardTimezoneOffset"), getBoolean(o, "dst"),
            getInt(o, "availableWidth"), getInt(o, "availableHeight"), getString(o, "pageId"), getString(o, "engine"));
        info.setRequiresNewPage(getBoolean(o, "newPage"));
        JsonElement parameters = o.get("parameters");
        if (parameters != null && parameters.isJsonObject())
        {
            for (Map.Entry<String, JsonElement> e : parameters.getAsJsonObject().entrySet())
            {
                // Null parameter values are kept as null; numbers and booleans are taken as text.
                info.setParameter(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        }
        return info;
    }

    /**
     * Read the body of fireEvent.
     *
     * @param json The JSON text.
     * @return The client event, or null if the text is not a JSON object with a page id and an event.
     */
    public static ClientEvent parseEvent(String json)
    {
        JsonObject o = parseObject(json);
        // The event must be a JSON object; its absence or any other form rejects the whole body.
        if (o == null || getString(o, "pageId") == null || o.get("event") == null || !o.get("event").isJsonObject())
        {
            return null;
        }
        List<ComponentUpdate> updates = new ArrayList<ComponentUpdate>();
        JsonElement clientUpdates = o.get("clientUpdates");
        if (clientUpdates != null && clientUpdates.isJsonArray())
        {
            for (JsonElement e : clientUpdates.getAsJsonArray())
            {
                // Entries that are not objects are skipped without rejecting the event.
                if (e.isJsonObject())
                {
                    updates.add(parseUpdate(e.getAsJsonObject()));
                }
            }
        }
        JsonObject event = o.get("event").getAsJsonObject();
        EventType type;
        try
        {
            // valueOf throws for both a missing type (null) and an unknown name. Either way the
            // whole event is rejected.
            type = EventType.valueOf(getString(event, "type"));
        }
        catch (RuntimeException e)
        {
            return null;
        }
        ComponentEvent componentEvent = new ComponentEvent(getString(event, "cid"), type, toValue(event.get("data")), getBoolean(event, "shift"));
        // A missing serialNumber reads as 0, and "state" may be null.
        return new ClientEvent(getString(o, "pageId"), getLong(o, "serialNumber"), updates, componentEvent, getString(o, "state"));
    }

    private static ComponentUpdate parseUpdate(JsonObject json)
    {
        ComponentUpdate update = new ComponentUpdate();
        for (Map.Entry<String, JsonElement> e : json.entrySet())
        {
            // Keys that name no Property are dropped from the update.
            Property property = Property.forName(e.getKey());
            if (property != null)
            {
                update.set(property, toValue(e.getValue()));
            }
        }
        return update;
    }

    /**
     * Read the body of getData.
     *
     * @param json The JSON text.
     * @return The request, or null if the text is not a JSON object with a page and data source id.
     */
    public static DataRequest parseDataRequest(String json)
    {
        JsonObject o = parseObject(json);
        if (o == null || getString(o, "pageId") == null || getString(o, "dataSourceId") == null)
        {
            return null;
        }
        // The type defaults to ROWS when it is missing or null. An unknown name rejects the
        // request instead of falling back.
        DataRequest.Type type = DataRequest.Type.ROWS;
        if (getString(o, "type") != null)
        {
            try
            {
                type = DataRequest.Type.valueOf(getString(o, "type"));
            }
            catch (IllegalArgumentException e)
            {
                return null;
            }
        }
        List<String> keys = new ArrayList<String>();
        JsonElement jsonKeys = o.get("keys");
        if (jsonKeys != null && jsonKeys.isJsonArray())
        {
            for (JsonElement e : jsonKeys.getAsJsonArray())
            {
                // Keys are taken as text, so a numeric key 7 becomes "7".
                keys.add(e.getAsString());
            }
        }
        return new DataRequest(getString(o, "pageId"), getString(o, "dataSourceId"), type, getString(o, "parentKey"), keys);
    }

    /**
     * The Value a JSON element stands for.
     *
     * @param e A JSON element.
     * @return The value (null for JSON null).
     */
    public static Value toValue(JsonElement e)
    {
        // A missing element and JSON null both map to null.
        if (e == null || e.isJsonNull())
        {
            return null;
        }
        if (e.isJsonArray())
        {
            ListValue list = new ListValue();
            for (JsonElement element : e.getAsJsonArray())
            {
                list.add(toValue(element));
            }
            return list;
        }
        if (e.isJsonObject())
        {
            MapValue map = new MapValue();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet())
            {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean())
        {
            return new BooleanValue(p.getAsBoolean());
        }
        if (p.isNumber())
        {
            double d = p.getAsDouble();
            // Whole numbers written without a decimal point become long values, e.g. 42 gives a
            // long 42. 42.0 and 2.5 stay doubles.
            if (d == Math.rint(d) && !p.getAsString().contains("."))
            {
                return new NumberValue(p.getAsLong());
            }
            return new NumberValue(d);
        }
        // JSON strings stay strings even when they hold digits, e.g. "5".
        return new StringValue(p.getAsString());
    }
}
