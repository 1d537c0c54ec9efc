/*
 * Checks both directions of ProtocolUtil's JSON. A fireEvent body is parsed into a ClientEvent,
 * with the page id, the serial number, the client updates (property values looked up by Property)
 * and the event. A list of server updates is written so that each one carries a "kind", the
 * component id and its properties keyed by name. The second test feeds bodies that the parse
 * methods cannot use and expects null back for each of them.
 */
package com.ibm.tenx.ui.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.event.ComponentAdd;
import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.service.ClientEvent;
import com.ibm.tenx.ui.gwt.shared.service.ServerResponse;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The JSON of the RPC protocol: what the browser posts to fireEvent is read into the client
 * updates and the event, and the server updates go back with the property names as keys.
 */
public class ProtocolUtilTest
{
    @Test
    void fireEventBodyIsReadAndUpdatesAreWritten()
    {
        // The serial number 7 comes back as a long, and the "selectedKeys" array becomes a List
        // value of the update, not a string.
        ClientEvent e = ProtocolUtil.parseEvent("{\"pageId\":\"PAGE3\",\"serialNumber\":7,"
            + "\"clientUpdates\":[{\"cid\":\"c4\",\"value\":\"World\",\"selectedKeys\":[\"1\",\"2\"]}],"
            + "\"event\":{\"cid\":\"c6\",\"type\":\"ACTION_PERFORMED\",\"shift\":true}}");
        assertEquals("PAGE3", e.getPageId());
        assertEquals(7L, e.getSerialNumber());
        ComponentUpdate update = e.getClientUpdates().get(0);
        assertEquals("c4", update.getId());
        assertEquals("World", update.get(Property.VALUE).get());
        // The JSON array ["1","2"] is held as a List, so its size is 2.
        assertEquals(2, ((List<?>)update.get(Property.SELECTED_KEYS).get()).size());
        assertEquals("c6", e.getEvent().getComponentId());
        assertEquals(EventType.ACTION_PERFORMED, e.getEvent().getType());
        // The event's "shift" flag is what isShiftKeyHeldDown reports.
        assertEquals(true, e.getEvent().isShiftKeyHeldDown());

        // Describes the whole new component (id c9, type LABEL, its text), which the output nests
        // under "component".
        ComponentValues added = new ComponentValues("c9", ComponentType.LABEL);
        added.set(Property.TEXT, "new");
        List<ComponentUpdate> updates = new ArrayList<ComponentUpdate>();
        ComponentUpdate changed = new ComponentUpdate("c5");
        changed.set(Property.TEXT, "Hello World");
        updates.add(changed);
        // Inserts c9 into c3's COMPONENTS property at index 2, which is written as kind "add" with
        // "index" 2.
        updates.add(new ComponentAdd("c3", Property.COMPONENTS, 2, added));
        // The output is parsed back with Gson, so the checks look at structure and not at spacing
        // or key order; the numbers passed to ServerResponse are not checked here.
        JsonObject json = JsonParser.parseString(ProtocolUtil.toJSON(new ServerResponse(updates, false, 20, 5, 1))).getAsJsonObject();
        JsonObject first = json.getAsJsonArray("updates").get(0).getAsJsonObject();
        // Updates keep their list order in the "updates" array: the plain update first, the add
        // second.
        assertEquals("update", first.get("kind").getAsString());
        assertEquals("c5", first.get("cid").getAsString());
        assertEquals("Hello World", first.get("text").getAsString());
        JsonObject second = json.getAsJsonArray("updates").get(1).getAsJsonObject();
        assertEquals("add", second.get("kind").getAsString());
        assertEquals(2, second.get("index").getAsInt());
        assertEquals("LABEL", second.getAsJsonObject("component").get("type").getAsString());
        assertEquals("new", second.getAsJsonObject("component").get("text").getAsString());
    }

    @Test
    void unreadableRequestsAreRefused()
    {
        // An unknown event type makes the whole parse give null, not just the event part.
        assertNull(ProtocolUtil.parseEvent("{\"pageId\":\"PAGE3\",\"event\":{\"cid\":\"c6\",\"type\":\"NO_SUCH_EVENT\"}}"));
        assertNull(ProtocolUtil.parseEvent("not json"));
        // A client info carrying only clientWidth is refused.
        assertNull(ProtocolUtil.parseClientInfo("{\"clientWidth\":800}"));
        assertNull(ProtocolUtil.parseDataRequest("{\"pageId\":\"PAGE3\",\"dataSourceId\":\"c8\",\"type\":\"ALL\"}"));
    }
}
