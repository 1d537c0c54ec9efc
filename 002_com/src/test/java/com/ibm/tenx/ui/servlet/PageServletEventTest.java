/*
 * Drives PageServlet without a container. Dynamic proxies play the request, response, session,
 * servlet config and context, answering the calls listed in their switches and null to everything
 * else. Each test builds a servlet whose only page is GreetingPage and posts getPage to render it.
 * It then finds component ids in the JSON reply by text or type and posts fireEvent bodies naming
 * the page, a serial number, client updates and an event. The replies are checked for listener
 * side effects, for update, add and remove entries, and for the error answer to an unknown page.
 */
package com.ibm.tenx.ui.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.registry.PageRegistry;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ReadListener;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/**
 * The RPC path of PageServlet: getPage answers with the page's component tree, and an event posted
 * with fireEvent applies the client's updates, reaches the component's listener and comes back as
 * a server update.
 */
public class PageServletEventTest
{
    /**
     * Request URL for getPage; its last segment, test, is the name that GreetingPage is registered
     * under.
     */
    private static final String URL = "http://localhost:8080/console/app/test";

    /** A page with a text box, a button and a label the button's listener writes to. */
    public static class GreetingPage extends Page
    {
        /**
         * Counts clicks on Greet. It is static so the test can read it without the page object,
         * and the test compares before and after because the count carries over between tests.
         */
        static int s_clicks;

        public GreetingPage()
        {
            super("Greeting");
        }

        @Override
        protected Component createContent()
        {
            VerticalPanel vp = new VerticalPanel();
            final TextBox name = new TextBox();
            final Label greeting = new Label("none");
            Button button = new Button("Greet");
            // Reads the text box's value as the client update left it and writes the greeting into
            // the label; the reply carries that text back.
            button.addActionListener(e -> {
                s_clicks++;
                greeting.setText("Hello " + name.getValue());
            });
            Button ask = new Button("Ask");
            // The dialog is opened from inside the listener. The test expects it to arrive as an
            // add, and expects closing it to reach this listener as cancelled.
            ask.addActionListener(e -> {
                ConfirmationDialog dialog = new ConfirmationDialog("Sure?", "Really?");
                dialog.addListener(we -> greeting.setText(we.isCancelled() ? "cancelled" : "confirmed"));
                dialog.setVisible(true);
            });
            vp.add(name);
            vp.add(button);
            vp.add(ask);
            vp.add(greeting);
            return vp;
        }
    }

    /**
     * User and tenant are null, and the single registration maps the name test to GreetingPage.
     */
    private static class TestServlet extends PageServlet
    {
        @Override
        protected User getUser(HttpServletRequest request)
        {
            return null;
        }

        @Override
        protected Tenant getTenant(HttpServletRequest request)
        {
            return null;
        }

        @Override
        protected void registerPages(PageRegistry pageRegistry)
        {
            pageRegistry.register("test", GreetingPage.class);
        }
    }

    /** The HTTP session shared by the requests of one test. */
    private final Map<String, Object> _sessionAttributes = new HashMap<String, Object>();
    /**
     * Created lazily by getSession(true) and dropped by invalidate, so the requests of one test
     * share it.
     */
    private HttpSession _session;

    /**
     * Returns null when no session exists and create is false, as getSession(false) does.
     */
    private HttpSession session(boolean create)
    {
        if (_session == null && create)
        {
            // Attribute calls go to the shared map. The session reports a thirty-minute timeout
            // and a last access of now, so it never looks expired.
            _session = (HttpSession)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpSession.class }, (p, m, a) -> {
                switch (m.getName())
                {
                    case "getAttribute":
                        return _sessionAttributes.get(a[0]);
                    case "setAttribute":
                        _sessionAttributes.put((String)a[0], a[1]);
                        return null;
                    case "removeAttribute":
                        _sessionAttributes.remove(a[0]);
                        return null;
                    case "getId":
                        return "S1";
                    case "getMaxInactiveInterval":
                        return 1800;
                    case "getLastAccessedTime":
                        return System.currentTimeMillis();
                    // invalidate empties the attributes and forgets the proxy, so the next
                    // getSession(true) builds a new one.
                    case "invalidate":
                        _sessionAttributes.clear();
                        _session = null;
                        return null;
                    default:
                        return null;
                }
            });
        }
        return _session;
    }

    private static ServletContext context()
    {
        // Empty enumerations rather than null are returned for the name lookups, so code iterating
        // them finds nothing instead of throwing.
        return (ServletContext)Proxy.newProxyInstance(PageServletEventTest.class.getClassLoader(), new Class<?>[] { ServletContext.class }, (p, m, a) -> {
            switch (m.getName())
            {
                case "getContextPath":
                    return "/console";
                case "getAttributeNames":
                case "getInitParameterNames":
                    return Collections.emptyEnumeration();
                default:
                    return null;
            }
        });
    }

    private TestServlet newServlet() throws Exception
    {
        final ServletContext context = context();
        ServletConfig config = (ServletConfig)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ServletConfig.class }, (p, m, a) -> {
            switch (m.getName())
            {
                case "getServletContext":
                    return context;
                case "getServletName":
                    return "app";
                case "getInitParameterNames":
                    return Collections.emptyEnumeration();
                default:
                    return null;
            }
        });
        TestServlet servlet = new TestServlet();
        // With compression off, the captured body is plain text that Gson can parse directly.
        servlet.setCompressResponses(false);
        // init with the proxy config comes before any service call, as a container would do.
        servlet.init(config);
        return servlet;
    }

    /** Post an RPC call; returns {status, body}. */
    private Object[] post(TestServlet servlet, String action, String body) throws Exception
    {
        // The body is encoded as UTF-8 bytes and served through the ServletInputStream below.
        final byte[] bytes = body.getBytes("UTF-8");
        final ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        final ServletInputStream sis = new ServletInputStream()
        {
            public int read()
            {
                return in.read();
            }

            public boolean isFinished()
            {
                // Reports finished once every byte has been read.
                return in.available() == 0;
            }

            public boolean isReady()
            {
                return true;
            }

            public void setReadListener(ReadListener l)
            {
            }
        };
        // Only the action parameter is present; it selects getPage or fireEvent.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        HttpServletRequest request = (HttpServletRequest)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> {
            switch (m.getName())
            {
                case "getParameter":
                    return params.get(a[0]);
                case "getParameterNames":
                    return Collections.enumeration(params.keySet());
                case "getMethod":
                    return "POST";
                case "getContentType":
                    return "text/x-10x-rpc; charset=utf-8";
                case "getHeader":
                    // Only X-CSRF-Protection has a value; every other header reads as absent.
                    return "X-CSRF-Protection".equalsIgnoreCase((String)a[0]) ? "1" : null;
                case "getHeaders":
                case "getHeaderNames":
                case "getAttributeNames":
                    return Collections.emptyEnumeration();
                case "getInputStream":
                    return sis;
                case "getSession":
                    // getSession() without arguments arrives with a null argument array and means
                    // create, like getSession(true).
                    return session(a == null || (Boolean)a[0]);
                case "getRequestURL":
                    return new StringBuffer(URL);
                case "getRequestURI":
                    return "/console/app/test";
                case "getContextPath":
                    return "/console";
                case "getServletPath":
                    return "/app";
                case "getScheme":
                    return "http";
                case "getServerName":
                    return "localhost";
                case "getServerPort":
                    return 8080;
                case "getLocale":
                    return java.util.Locale.ENGLISH;
                case "isRequestedSessionIdValid":
                    return true;
                case "getContentLength":
                    // The content length is the number of UTF-8 bytes, not the string's character
                    // count.
                    return bytes.length;
                default:
                    return null;
            }
        });
        final StringWriter out = new StringWriter();
        final PrintWriter writer = new PrintWriter(out);
        // A one-element array lets the lambda record the status; it stays 200 unless setStatus is
        // called.
        final int[] status = { 200 };
        HttpServletResponse response = (HttpServletResponse)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletResponse.class }, (p, m, a) -> {
            switch (m.getName())
            {
                case "getWriter":
                    return writer;
                case "setStatus":
                    status[0] = (Integer)a[0];
                    return null;
                // reset drops what was written so far, so an error reply can replace partial
                // output.
                case "reset":
                    out.getBuffer().setLength(0);
                    return null;
                case "isCommitted":
                    // Always reports not committed, so the servlet may reset the response or set
                    // its status at any point.
                    return false;
                default:
                    return null;
            }
        });
        // The casts pick the public service(ServletRequest, ServletResponse) overload, which hands
        // the call on to the HTTP handling.
        servlet.service((javax.servlet.ServletRequest)request, (javax.servlet.ServletResponse)response);
        // Flushed before reading, since PrintWriter may still hold output in its buffer.
        writer.flush();
        return new Object[] { status[0], out.toString() };
    }

    /**
     * Depth-first search that returns the first object whose key holds a primitive equal to value.
     * An object is tested before its children, and array elements in order; null means no match.
     * For example, find(values, "text", "Greet") yields the button's object.
     */
    private static JsonObject find(JsonElement e, String key, String value)
    {
        if (e.isJsonObject())
        {
            JsonObject o = e.getAsJsonObject();
            // Values under the key that are not primitives are skipped rather than compared, so
            // the search descends into them instead.
            if (o.has(key) && o.get(key).isJsonPrimitive() && value.equals(o.get(key).getAsString()))
            {
                return o;
            }
            for (Map.Entry<String, JsonElement> entry : o.entrySet())
            {
                JsonObject found = find(entry.getValue(), key, value);
                if (found != null)
                {
                    return found;
                }
            }
        }
        else if (e.isJsonArray())
        {
            for (JsonElement element : e.getAsJsonArray())
            {
                JsonObject found = find(element, key, value);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    void eventReachesListenerAndComesBackAsUpdate() throws Exception
    {
        TestServlet servlet = newServlet();
        // getPage is sent the URL and the client's size, and answers with the page's component
        // tree.
        Object[] page = post(servlet, "getPage", "{\"url\":\"" + URL + "\",\"clientWidth\":800,\"clientHeight\":600}");
        assertEquals(200, page[0]);
        JsonObject values = JsonParser.parseString((String)page[1]).getAsJsonObject();
        assertEquals("PAGE", values.get("type").getAsString());
        // The page's cid becomes pageId in the fireEvent calls that follow.
        String pageId = values.get("cid").getAsString();
        JsonObject button = find(values, "text", "Greet");
        // The text box is found by its type, and the button and label by their text.
        JsonObject box = find(values, "type", "TEXT_BOX");
        assertNotNull(button);
        assertNotNull(box);
        assertNotNull(find(values, "text", "none"));

        // Read before firing, since s_clicks is static and keeps counts from earlier tests.
        int clicks = GreetingPage.s_clicks;
        // The body returns the serial number from getPage and sets the box's value to World as a
        // client update, then fires ACTION_PERFORMED on the button. The listener therefore reads
        // World and writes Hello World.
        String event = "{\"pageId\":\"" + pageId + "\",\"serialNumber\":" + values.get("serialNumber").getAsLong()
            + ",\"clientUpdates\":[{\"cid\":\"" + box.get("cid").getAsString() + "\",\"value\":\"World\"}]"
            + ",\"event\":{\"cid\":\"" + button.get("cid").getAsString() + "\",\"type\":\"ACTION_PERFORMED\"}}";
        Object[] reply = post(servlet, "fireEvent", event);
        assertEquals(200, reply[0]);
        assertEquals(clicks + 1, GreetingPage.s_clicks);
        // The reply carries an updates array; the label's new text arrives in an entry of kind
        // update.
        JsonArray updates = JsonParser.parseString((String)reply[1]).getAsJsonObject().get("updates").getAsJsonArray();
        JsonObject update = find(updates, "text", "Hello World");
        assertNotNull(update, (String)reply[1]);
        assertEquals("update", update.get("kind").getAsString());
    }

    @Test
    void dialogOpensAsAddAndItsCloseBoxCancels() throws Exception
    {
        TestServlet servlet = newServlet();
        JsonObject values = JsonParser.parseString((String)post(servlet, "getPage", "{\"url\":\"" + URL + "\"}")[1]).getAsJsonObject();
        String pageId = values.get("cid").getAsString();
        String ask = find(values, "text", "Ask").get("cid").getAsString();
        // Clicks Ask with serial number 0 and no client updates; the dialog opened by its listener
        // comes back in an entry of kind add holding the whole component.
        String reply = (String)post(servlet, "fireEvent", "{\"pageId\":\"" + pageId + "\",\"serialNumber\":0,\"event\":{\"cid\":\"" + ask + "\",\"type\":\"ACTION_PERFORMED\"}}")[1];
        JsonObject add = find(JsonParser.parseString(reply), "kind", "add");
        assertNotNull(add, reply);
        JsonObject dialog = add.getAsJsonObject("component");
        assertEquals("DIALOG", dialog.get("type").getAsString());

        // The second event carries serial number 1, one past the first, and fires WINDOW_CLOSING
        // on the dialog.
        reply = (String)post(servlet, "fireEvent", "{\"pageId\":\"" + pageId + "\",\"serialNumber\":1,\"event\":{\"cid\":\"" + dialog.get("cid").getAsString() + "\",\"type\":\"WINDOW_CLOSING\"}}")[1];
        JsonObject remove = find(JsonParser.parseString(reply), "kind", "remove");
        assertNotNull(remove, reply);
        // The remove entry is keyed by the dialog's cid, and in the same reply the label reads
        // cancelled.
        assertEquals(dialog.get("cid").getAsString(), remove.get("key").getAsString());
        assertNotNull(find(JsonParser.parseString(reply), "text", "cancelled"), reply);
    }

    @Test
    void eventForUnknownPageIsRefused() throws Exception
    {
        TestServlet servlet = newServlet();
        // getPage runs first so the session is in use; only the page id in the event is unknown.
        post(servlet, "getPage", "{\"url\":\"" + URL + "\"}");
        Object[] reply = post(servlet, "fireEvent", "{\"pageId\":\"PAGE999\",\"serialNumber\":0,\"event\":{\"cid\":\"c1\",\"type\":\"ACTION_PERFORMED\"}}");
        // The servlet answers 500 with a JSON error whose type is 1 and whose description is not
        // empty.
        assertEquals(500, reply[0]);
        JsonObject error = JsonParser.parseString((String)reply[1]).getAsJsonObject();
        assertEquals(1, error.get("type").getAsInt());
        assertTrue(error.get("description").getAsString().length() > 0);
    }
}
