/*
 * Drives the console web app end to end as a JUnit 5 suite: an embedded Jetty serves the web app
 * on a free port, fixture rows go straight into the PostgreSQL database over JDBC, and each test
 * plays the browser's side of the page RPC (getPage, fireEvent, getData) or calls the web services
 * over HTTP. The session cookie, app path and base URL live in static fields, while the page id,
 * serial number and a map of known components live in instance fields that open, fire and data
 * keep current by feeding every reply through index. Tests run in @Order sequence and many read
 * back rows and names that an earlier one made, all carrying the RUN suffix so that reruns against
 * the same database find their own rows. The static setup makes the monitored server with its
 * alert, processes and transfer once, and the teardown puts the admin row and engine.properties
 * back.
 */
package com.ibm.cc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The console's jobs as a browser drives them: web.xml in an embedded Jetty against ccprod (schema.sql
 * and seed.sql loaded), admin signs in over the JSON RPC (getPage, fireEvent, getData) and opens
 * modules, fills forms and saves; the web services and the event repository are called over HTTP.
 * The rows an event processor would write (alert, processes, transfer) are inserted as fixtures.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConsoleJobsTest {

    /**
     * Password for every console sign-in and every Basic-auth web-service call; start hands it to
     * the web app through the cc.admin.password system property before Jetty starts, and stop
     * clears that property again.
     */
    private static final String PASSWORD = "Adm1n-Jobs";
    /**
     * The current time in milliseconds modulo 100,000,000, so at most eight digits; it suffixes
     * every name and is added to a fixed base for every id the suite writes. With RUN 12345678 the
     * alert and its event get 900000000 + 12345678 = 912345678, the completed process 922345678,
     * the queued one 932345678 and the transfer 942345678.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L);
    /**
     * The monitored server's FQ node id is NODE + "/s" + RUN, for instance jobtest/s12345678, and
     * the part after the slash, s12345678, is the name the server lists and links show.
     */
    private static final String NODE = "jobtest";
    /**
     * Started by start and stopped by stop; test 16 reaches into its web app context for the
     * session handler.
     */
    private static Server s_jetty;
    /**
     * Root URL of the web app ending in a slash; every path given to http is relative to it, and
     * download links in replies are cut back to a relative path by removing this prefix.
     */
    private static String s_base;
    /**
     * CONTENT of engine.properties as it was before any test, read in start; tests 12 and 51 both
     * rewrite the file and stop writes this text back.
     */
    private static String s_engineProperties;

    /**
     * The session cookie as name=value; read takes it from Set-Cookie on replies under s_app and
     * http sends it only for paths under s_app, so setting it to null makes the next request start
     * a new session.
     */
    private static String s_cookie;
    /**
     * App path the RPC goes to, "console/" or "ws/"; rpc posts to s_base + s_app + "?action=…",
     * and it also decides which requests carry the cookie.
     */
    private static String s_app;
    /**
     * Cid of the page from the latest open; every fireEvent and getData names it, and after()
     * starts its walk from the component stored under it.
     */
    private String _pageId;
    /**
     * Serial number for the next fireEvent: open sets it from the page's serialNumber and fire
     * sends it and then adds one, so events of one page go out numbered 5, 6, 7 when the page came
     * with 5.
     */
    private long _serial;
    /**
     * Every component object seen with kind "values", keyed by cid. The LinkedHashMap keeps
     * first-seen order and a later put for the same cid replaces the value without moving it,
     * which is what lets find(null, …) prefer the most recently introduced component. JUnit 5
     * makes a new instance per test method by default, so each test begins with an empty map.
     */
    private final Map<String, JsonObject> _components = new LinkedHashMap<String, JsonObject>();

    /**
     * Runs once before all tests. Clearing admin's hash and setting the property comes before
     * Jetty starts; Server(0) binds a free port, read back from the first connector; parent loader
     * priority makes the web app load classes from the test's class path first, and the startup
     * flag makes a failing web app fail start here instead of leaving it unavailable.
     */
    @BeforeAll
    static void start() throws Exception {
        sql("update TENX_USER set HASHED_PASSWORD = null where USERNAME = 'admin'");
        System.setProperty("cc.admin.password", PASSWORD);
        s_jetty = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/sccwebclient");
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        s_jetty.setHandler(webapp);
        s_jetty.start();
        s_base = "http://127.0.0.1:" + ((ServerConnector) s_jetty.getConnectors()[0]).getLocalPort() + "/sccwebclient/";
        // Saved before tests 12 and 51 change the file, so stop can restore it.
        s_engineProperties = query("select CONTENT from CC_FILES where FILE_NAME = 'engine.properties'");
        // a monitored server announces itself with an event; an event processor would then write these rows
        HttpURLConnection post = http("events/_bulk_docs", "POST", "application/json",
                "{\"docs\":[{\"nodeId\":\"" + NODE + "/s" + RUN + "\",\"event\":\"started\",\"occurred\":\"2026-12-12T10:00:00.000+0000\"}]}", false);
        assertEquals(201, post.getResponseCode(), read(post));
        String server = query("select SERVER_ID from CC_SERVER where FQ_NODE_ID = ?", NODE + "/s" + RUN);
        String type = query("select NODE_TYPE_ID from CC_SERVER where SERVER_ID = ?", Long.valueOf(server));
        // EVENTS and CC_ALERT share the id 900000000 + RUN; the event's XML carries processName P,
        // which the handled alert's dialog shows as a Process name row in test 4. STATUS_TYPE 1 is
        // the value test 21 counts as active.
        sql("insert into EVENTS (EVENT_ID, NODE_ID, NODE_TYPE, EVENT_TYPE, SHORT_MSG, XFER, XML_STRING) values (?, ?, ?, '3', ?, 'N', '<event><processName>P</processName></event>')",
                900000000L + Long.parseLong(RUN), "s" + RUN, type, "Alert event " + RUN);
        sql("insert into CC_ALERT (ALERT_ID, SEVERITY, CC_NAME, CREATION_DATE, EVENT_ID, SERVER_ID, NODE_TYPE_ID, STATUS_TYPE, RULE_NAME)"
                + " values (?, 1, 'srvT', now(), ?, ?, ?, 1, 'R')", 900000000L + Long.parseLong(RUN), 900000000L + Long.parseLong(RUN), Long.valueOf(server), Integer.valueOf(type));
        // Two processes of the same server: success gets 910000000 + RUN and is the one the
        // completed lists, "Monitor this" and the transfer refer to; inprogress gets 920000000 +
        // RUN and is the one test 5 finds queued and completes.
        for (String status : new String[] { "inprogress", "success" }) {
            long id = (status.equals("success") ? 910000000L : 920000000L) + Long.parseLong(RUN);
            sql("insert into CC_PROCESS (PROCESS_ID, PROC_ID, PROC_NAME, SERVER_ID, NODE_TYPE_ID, STARTED, ENDED, PROC_STATUS, NUM_EVENTS, NUM_TRANSFERS)"
                    + " values (?, ?, 'P', ?, ?, now() - interval '1 hour', now() - interval '30 minutes', ?, 0, 0)", id, Long.toString(id), Long.valueOf(server), Integer.valueOf(type), status);
        }
        // ENDED is now so the transfer counts as today's; DURATION is in milliseconds, 48 ×
        // 3,600,000 = 172,800,000, and PROCESS_ID ties it to the completed process whose name test
        // 6 expects in the transfer's dialog.
        sql("insert into CC_FILE_TRANSFER (FILE_TRANSFER_ID, PROCESS_ID, SERVER_ID, NODE_TYPE_ID, STARTED, ENDED, STATUS, LOCAL_FILE_NAME, DURATION)"
                + " values (?, ?, ?, ?, now(), now(), 'success', ?, 172800000)", // today's, which the list shows; it took 48 hours
                930000000L + Long.parseLong(RUN), 910000000L + Long.parseLong(RUN), Long.valueOf(server), Integer.valueOf(type), "f" + RUN + ".txt");
    }

    /**
     * Runs once after all tests; the finally makes the admin row, the property and
     * engine.properties come back even when stopping Jetty throws. ROWS_PER_PAGE is cleared
     * because test 13 sets it to 50.
     */
    @AfterAll
    static void stop() throws Exception {
        try {
            s_jetty.stop();
        } finally {
            System.clearProperty("cc.admin.password");
            sql("update TENX_USER set HASHED_PASSWORD = null, ROWS_PER_PAGE = null where USERNAME = 'admin'");
            sql("update CC_FILES set CONTENT = ? where FILE_NAME = 'engine.properties'", s_engineProperties);
        }
    }

    /**
     * Gives every test a new console session and page; the Dashboard menu item is only among the
     * known components when the reply to the login button carried the signed-in page.
     */
    @BeforeEach
    void signIn() throws Exception {
        signIn("console/", "");
        assertNotNull(find(null, "MENU_ITEM", "Dashboard"), "signed in");
    }

    /** Opens the app's page (its URL followed by link) in a new session and signs in on it; the reply to the sign-in. */
    private JsonObject signIn(String app, String link) throws Exception {
        // Dropping the cookie makes the GET of the app's page open a new session, whose Set-Cookie
        // read keeps. The login page is then registered by open, its first text box and first
        // password box get the name and password as client updates, and both go in the same
        // fireEvent as the first button's action, as a browser sends typed values together with
        // the click.
        s_cookie = null;
        s_app = app;
        read(http(app, "GET", null, null, false));
        JsonObject page = open(link);
        JsonObject user = find(page, "TEXT_BOX", null), pw = find(page, "PASSWORD_TEXT_BOX", null);
        return fire(find(page, "BUTTON", null), "ACTION_PERFORMED", null, set(user, "value", "admin"), set(pw, "value", PASSWORD));
    }

    /**
     * Link is appended to base and app, so it can carry a query, a hash or a sub path: app
     * "console/" with link "?requestId=7#rule" asks for …/sccwebclient/console/?requestId=7#rule.
     * The fixed 1280×800 size, zero time zone offsets and locale en keep the reply's labels in the
     * English the tests search for.
     */
    private static String newPage(String link) {
        return "{\"url\":\"" + s_base + s_app + link + "\",\"clientWidth\":1280,\"clientHeight\":800,\"timezoneOffset\":0,"
                + "\"standardTimezoneOffset\":0,\"dst\":false,\"engine\":\"NATIVE\",\"newPage\":true,\"parameters\":{\"locale\":\"en\"}}";
    }

    /**
     * Checks the repository's work from start: exactly one unprocessed event joined to the new
     * server. A body with no docs array is answered with the error invalid; read is used so the
     * body is readable whatever the status code.
     */
    @Test @Order(1)
    void eventRepositoryStoresTheEventAndTheServer() throws Exception {
        assertEquals("1", query("select count(*) from CC_UNPROCESSED_EVENT e join CC_SERVER s on s.SERVER_ID = e.SERVER_ID where s.FQ_NODE_ID = ?", NODE + "/s" + RUN));
        HttpURLConnection bad = http("events/_bulk_docs", "POST", "application/json", "{\"nodeId\":\"cd/x\",\"event\":\"e\"}", false);
        assertTrue(read(bad).contains("\"error\":\"invalid\""));
    }

    @Test @Order(2)
    void dashboardShowsTheServerInEnvironmentalHealth() throws Exception {
        // Keeps the last chart whose rows mention ACTIVE__STARTED, the status the posted started
        // event gave the server.
        JsonObject health = null;
        for (JsonObject chart : findAll(null, "CHART", null)) {
            String rows = data(chart).toString();
            health = rows.contains("ACTIVE__STARTED") ? chart : health;
        }
        assertNotNull(health);
        assertTrue(find(null, "LABEL", "Environmental health") != null);
    }

    /**
     * Runs after the processing tests so the statistic rows it adds don't show in earlier
     * dashboards.
     */
    @Test @Order(17)
    void recentTransferActivityShowsTheDaysInDateOrder() throws Exception {
        // Integer division truncates to the whole hour: 10:42:15 becomes 10:00:00, and the two
        // rows land 3 and 10 days before that hour.
        long hour = System.currentTimeMillis() / 3600000L * 3600000L, day = 86400000L;
        String type = query("select NODE_TYPE_ID from CC_SERVER where FQ_NODE_ID = ?", NODE + "/s" + RUN);
        // an event processor would write these rows: transfers three and ten days ago
        for (long at : new long[] { hour - 3 * day, hour - 10 * day }) {
            sql("insert into CC_STATISTIC (NODE_ID, NODE_TYPE_ID, TIME_STAMP, TYPE, DVG_ID, VALUE) values (?, ?, ?, 'XFER_VOLUME', '**', 5)", "s" + RUN, type, at);
        }
        // A second sign-in so the dashboard charts are built again with the new rows; the first
        // page's components stay in _components, so the loop below also meets those charts.
        signIn();
        List<Long> days = new ArrayList<Long>();
        for (JsonObject chart : findAll(null, "CHART", null)) {
            JsonArray rows = data(chart);
            // A chart whose getData reply has no rows yields null, read as an empty array; only
            // series whose JSON holds the name JOBTEST contribute points, and each point's
            // category is its day in milliseconds.
            for (JsonElement series : rows == null ? new JsonArray() : rows) {
                for (JsonElement point : series.toString().contains("\"name\":\"JOBTEST\"") ? series.getAsJsonObject().getAsJsonArray("points") : new JsonArray()) {
                    days.add(point.getAsJsonObject().get("category").getAsLong());
                }
            }
        }
        List<Long> sorted = new ArrayList<Long>(days);
        Collections.sort(sorted);
        // More than ten days must be listed and they must already be ascending; comparing with a
        // sorted copy catches any day out of order.
        assertTrue(days.size() > 10 && days.equals(sorted), days.toString());
    }

    @Test @Order(3)
    void serverDialogShowsTheServer() throws Exception {
        // The server's link text is its name, s + RUN; the dialog it opens must show the full node
        // id.
        menu("Individual servers");
        fire(find(null, "HYPERLINK", "s" + RUN), "ACTION_PERFORMED", null);
        assertNotNull(find(dialog(), "LABEL", NODE + "/s" + RUN));
    }

    @Test @Order(4)
    void handleAlertWithComment() throws Exception {
        // Selects the alert by its row key through a selectedKeys client update before pressing
        // Handle Alert, as the table's selection is only known to the server from that update.
        menu("Active alerts");
        JsonObject table = find(null, "TABLE", null);
        String key = Long.toString(900000000L + Long.parseLong(RUN));
        assertTrue(data(table).toString().contains("\"key\":\"" + key + "\""));
        fire(table, "SELECTION_CHANGED", null, set(table, "selectedKeys", list(key)));
        fire(find(null, "BUTTON", "Handle Alert"), "ACTION_PERFORMED", null);
        JsonObject dlg = dialog();
        // The comment text goes in as a client update with the OK press; the reply must carry a
        // fetch command for the alerts table with append false, meaning its rows are read again
        // from the start.
        String reply = fire(find(dlg, "BUTTON", "OK"), "ACTION_PERFORMED", null, set(find(dlg, "TEXT_BOX", null), "value", "seen " + RUN)).toString();
        // STATUS_TYPE 0 marks the alert handled, and the comment is stored under the alert's event
        // id, which equals the alert id here.
        assertEquals("0", query("select STATUS_TYPE from CC_ALERT where ALERT_ID = ?", Long.valueOf(key)));
        assertTrue(reply.contains("\"cid\":\"" + table.get("cid").getAsString() + "\",\"append\":false,\"command\":\"fetch\""), "the list is read again: " + reply);
        assertEquals("seen " + RUN, query("select TEXT from CC_EVENT_COMMENT where EVENT_ID = ?", Long.valueOf(key)));
        menu("Handled alerts");
        // Fetching the rows registers the hyperlinks inside them, which the find on the next line
        // needs.
        data(find(null, "TABLE", null));
        fire(find(null, "HYPERLINK", "Alert event " + RUN), "ACTION_PERFORMED", null);
        assertTrue(data(find(dialog(), "TABLE", null)).toString().contains("\"name\":\"Process name\""));
    }

    @Test @Order(5)
    void queuedProcessOpensAndIsClearedByTheUser() throws Exception {
        menu("Queued processes");
        JsonObject table = find(null, "TABLE", null);
        String key = Long.toString(920000000L + Long.parseLong(RUN));
        assertTrue(data(table).toString().contains("\"key\":\"" + key + "\""));
        // An action on the table with data true and focusedCell "rowKey::column" opens the row;
        // the dialog's Events (0) matches NUM_EVENTS 0 written in start.
        fire(table, "ACTION_PERFORMED", true, set(table, "focusedCell", key + "::processId"));
        assertTrue(dialog().toString().contains("Events (0)"));
        fire(table, "SELECTION_CHANGED", null, set(table, "selectedKeys", list(key)));
        // Completing the queued process asks for confirmation in a new dialog, whose OK then
        // writes PROC_STATUS "user completed ns".
        fire(find(null, "BUTTON", "Complete Process By User"), "ACTION_PERFORMED", null);
        fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null);
        assertEquals("user completed ns", query("select PROC_STATUS from CC_PROCESS where PROCESS_ID = ?", Long.valueOf(key)));
    }

    @Test @Order(6)
    void completedTransfersAreListedOpenedAndSearched() throws Exception {
        menu("Completed file transfers");
        String key = Long.toString(930000000L + Long.parseLong(RUN));
        // Looking below the page component gives the first text box in page order, the list's
        // search field, instead of the newest one.
        JsonObject table = find(null, "TABLE", null), search = find(_components.get(_pageId), "TEXT_BOX", null);
        assertTrue(data(table).toString().contains("\"key\":\"" + key + "\""));
        // Opening the transfer by its localFileName cell; the dialog names the process as "P (" +
        // (910000000 + RUN) + ")", for RUN 12345678 "P (922345678)".
        fire(table, "ACTION_PERFORMED", true, set(table, "focusedCell", key + "::localFileName"));
        assertNotNull(find(dialog(), "LABEL", "P (" + (910000000L + Long.parseLong(RUN)) + ")"), "the process as its toString names it");
        assertNotNull(find(dialog(), "LABEL", "2 days"), "48 hours as whole days");
        // The search button is the first button after the search field in page order; a search for
        // text no row holds must leave the table with zero rows.
        fire(after(null, search, "BUTTON"), "ACTION_PERFORMED", null, set(search, "value", "nomatch" + RUN));
        assertEquals(0, data(find(null, "TABLE", null)).size());
    }

    @Test @Order(7)
    void ruleWithACriterionIsSaved() throws Exception {
        menu("Rules");
        fire(find(null, "BUTTON", "Create rule"), "ACTION_PERFORMED", null);
        JsonObject dlg = dialog();
        // Fills the dialog's criteria table before Save; the rule's name goes in as a client
        // update with the Save press.
        criterion(find(dlg, "TABLE", null), "P1");
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(find(dlg, "TEXT_BOX", null), "value", "JobTest rule " + RUN));
        assertEquals("processName match P1", query("select e.PARAMETER || ' ' || e.OPERATOR || ' ' || e.VALUE from CC_RULE r"
                + " join CC_RULE_CRITERIA_ELEMENT e on e.CRITERIA_ID = r.CRITERIA_ID where r.NAME = ?", "JobTest rule " + RUN));
    }

    @Test @Order(7)
    void ruleValueWithAQuoteStaysInsideItsQuotedLiteral() throws Exception {
        com.ibm.cc.util.CCRuleCriteria criteria = new com.ibm.cc.util.CCRuleCriteria();
        criteria.addParm("processName", "=", "O'Neil");
        criteria.addParm("fileName", "contains", "a'b");
        assertEquals("\"/event[processName = 'O''Neil' and (contains(sourceFile,'a''b') or contains(destFile,'a''b'))]\"",
                com.ibm.cc.util.ApiUtils.getMatchStringText(criteria.getParameters()));
        // Reading the doubled quote back out of the match text must give the value as typed.
        assertEquals("O'Neil", new com.ibm.cc.util.XPathParser().parse("/event[processName = 'O''Neil']")[5].getValue()); // as a rule import reads it
    }

    @Test @Order(8)
    void actionGroupWithAnEmailAction() throws Exception {
        menu("Actions");
        fire(find(null, "BUTTON", "Create action"), "ACTION_PERFORMED", null);
        JsonObject dlg = dialog(), email = find(dlg, "CHECK_BOX", "Send email");
        // Ticking Send email first is what brings the email fields into the dialog, so the suggest
        // box and the subject and message labels are looked up afterwards.
        fire(email, "VALUE_CHANGED", null, set(email, "value", true));
        JsonObject to = find(dlg, "SUGGEST_BOX", null);
        fire(to, "VALUE_CHANGED", null, set(to, "text", "ops" + RUN + "@example.com"));
        JsonObject all = find(dlg, "RADIO_BUTTON", "All users");
        fire(all, "VALUE_CHANGED", null, set(all, "value", true));
        // Subject and message fields are found as the first text box and text area after their
        // labels; all three values go in with the Save press.
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(find(dlg, "TEXT_BOX", null), "value", "JobTest mail " + RUN),
                set(after(dlg, find(dlg, "LABEL", "Email subject:"), "TEXT_BOX"), "value", "Subject"),
                set(after(dlg, find(dlg, "LABEL", "Email message:"), "TEXT_AREA"), "value", "Body"));
        assertEquals("email Subject ops" + RUN + "@example.com", query("select a.TYPE || ' ' || t.SUBJECT || ' ' || u.EMAIL_ADDRESS from CC_ACTION_GROUP g"
                + " join CC_ACTION a on a.ACTION_GROUP_ID = g.ACTION_GROUP_ID join CC_EMAIL_TEMPLATE t on t.EMAIL_TEMPLATE_ID = a.EMAIL_TEMPLATE_ID"
                + " join CC_EMAIL_RECIPIENT r on r.TEMPLATE_ID = t.EMAIL_TEMPLATE_ID join TENX_USER u on u.USER_ID = r.USER_ID where g.NAME = ?", "JobTest mail " + RUN));
    }

    @Test @Order(18)
    void actionGroupEditedKeepsAnAddressTypedIn() throws Exception {
        menu("Actions");
        JsonObject table = find(null, "TABLE", null);
        data(table);
        fire(table, "ACTION_PERFORMED", true, set(table, "focusedCell", query("select ACTION_GROUP_ID from CC_ACTION_GROUP where NAME = ?", "JobTest mail " + RUN) + "::name"));
        JsonObject dlg = dialog();
        fire(find(dlg, "BUTTON", "Edit"), "ACTION_PERFORMED", null);
        // The suggest box is searched among all known components, not only the dialog's, since
        // Edit's reply brings new components for the dialog.
        JsonObject to = find(null, "SUGGEST_BOX", null);
        fire(to, "VALUE_CHANGED", null, set(to, "text", "more" + RUN + "@example.com"));
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null);
        // The typed address joins the one from test 8, so the action's template has two
        // recipients.
        assertEquals("2", query("select count(*) from CC_ACTION_GROUP g join CC_ACTION a on a.ACTION_GROUP_ID = g.ACTION_GROUP_ID"
                + " join CC_EMAIL_RECIPIENT r on r.TEMPLATE_ID = a.EMAIL_TEMPLATE_ID where g.NAME = ?", "JobTest mail " + RUN));
    }

    @Test @Order(9)
    void calendarIsSavedWithAnEditorRoleAndReopens() throws Exception {
        menu("Calendars");
        fire(find(null, "BUTTON", "Create calendar"), "ACTION_PERFORMED", null);
        JsonObject dlg = dialog(), monday = find(dlg, "CHECK_BOX", "M"), start = find(dlg, "DATE_BOX", null), editor = find(dlg, "CHECK_BOX", "superuser");
        // The new calendar's dialog must not show the keys of summary fields such as
        // dateRangeStart.
        assertTrue(!dlg.toString().contains("\"dateRangeStart\""), "summary keys are not shown");
        fire(monday, "VALUE_CHANGED", null, set(monday, "value", true));
        // The start date is sent as milliseconds since the epoch, the value the date box takes.
        fire(start, "VALUE_CHANGED", null, set(start, "value", System.currentTimeMillis()));
        fire(editor, "VALUE_CHANGED", null, set(editor, "value", true));
        JsonObject all = find(dlg, "RADIO_BUTTON", "All users");
        fire(all, "VALUE_CHANGED", null, set(all, "value", true));
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(find(dlg, "TEXT_BOX", null), "value", "JobTest cal " + RUN),
                set(after(dlg, find(dlg, "LABEL", "Recurrence frequency:"), "TEXT_BOX"), "value", "1"));
        String days = query("select RECURRENCE_TYPE || ' ' || RECURRENCE_DAYS_OF_WEEK from CC_CALENDAR where NAME = ?", "JobTest cal " + RUN);
        // The regex accepts any comma list of days 1 to 7 that holds 2, so "weekly 2" and "weekly
        // 2,5" both pass.
        assertTrue(days.matches("weekly ([1-7],)*2(,[1-7])*"), days); // a new calendar also ticks today's weekday
        // Closing the dialog, then looking for the table below the page component so a table of
        // the closed dialog isn't picked.
        fire(dlg, "WINDOW_CLOSING", null);
        JsonObject table = find(_components.get(_pageId), "TABLE", null);
        data(table);
        // the role ticked comes back as the entity's Set, which the roles group sorts as a List
        String key = query("select CALENDAR_ID from CC_CALENDAR where NAME = ?", "JobTest cal " + RUN);
        assertNotNull(find(fire(table, "ACTION_PERFORMED", true, set(table, "focusedCell", key + "::name")), "LABEL", "JobTest cal " + RUN));
    }

    @Test @Order(74) // after requestFromMonitorThisOpensTheFilledRuleFormByItsLink, which opens the last rule request
    void calendarSummaryOfARequestKeepsItsOwnDatesWhileAnotherCalendarIsEdited() throws Exception {
        String role = read(http("ws/roles/1", "GET", null, null, true));
        JsonObject submit, time;
        try { // a role that may not manage calendars asks for a simple SLC rather than making one
            assertEquals(200, http("ws/roles/1", "PUT", "application/json", role.replace("\"calendars\":\"manage\"", "\"calendars\":\"viewonly\""), true).getResponseCode());
            // monitorThisRequest signs in anew, so this request dialog belongs to a session and
            // page saved just below.
            JsonObject request = monitorThisRequest("2"); // for missed start time: today's calendar
            submit = find(request, "BUTTON", "Submit request");
            time = after(request, find(request, "LABEL", "The process is expected to start by:"), "TEXT_BOX");
        } finally {
            assertEquals(200, http("ws/roles/1", "PUT", "application/json", role, true).getResponseCode());
        }
        // Saves the first session's cookie, page and serial number, since signIn below replaces
        // all three.
        String cookie = s_cookie, page = _pageId;
        long serial = _serial;
        signIn(); // another session starts a calendar on 15 January 2031 meanwhile
        fire(find(null, "MENU_ITEM", "Calendars"), "ACTION_PERFORMED", null);
        fire(find(null, "BUTTON", "Create calendar"), "ACTION_PERFORMED", null);
        JsonObject start = find(dialog(), "DATE_BOX", null);
        fire(start, "VALUE_CHANGED", null, set(start, "value", 1926201600000L));
        // Back in the first session: the saved cookie, page and serial number make the submit go
        // to the request page as if the other session had never run.
        s_cookie = cookie;
        _pageId = page;
        _serial = serial;
        fire(submit, "ACTION_PERFORMED", null, set(time, "value", "08:00"));
        // The newest non-rule request must carry a Start date and none of the other session's 2031
        // dates.
        String data = query("select REQUEST_DATA from CC_REQUEST where TYPE <> 'RULE' order by REQUEST_ID desc limit 1");
        assertTrue(data.contains("Start date") && !data.contains("2031"), data);
    }

    @Test @Order(29)
    void calendarKeepsTheEndDateTypedLastAndAnEmptyYearlyDayFollowsTheMonth() throws Exception {
        menu("Calendars");
        fire(find(null, "BUTTON", "Create calendar"), "ACTION_PERFORMED", null);
        JsonObject dlg = dialog(), type = find(dlg, "LIST_BOX", null), endBy = find(dlg, "RADIO_BUTTON", "End by");
        JsonObject yearly = fire(type, "VALUE_CHANGED", null, set(type, "selectedKeys", list("3")));
        JsonObject month = find(yearly, "LIST_BOX", null), day = after(yearly, find(yearly, "LABEL", "Day of month:"), "TEXT_BOX");
        // Empties the day before choosing the month so the maximum for an empty day can be
        // checked.
        fire(day, "VALUE_CHANGED", null, set(day, "value", ""));
        fire(month, "VALUE_CHANGED", null, set(month, "selectedKeys", list("5"))); // June, with the day left empty
        // Reads max from the stored component, which fire has merged the update into: June has 30
        // days.
        assertEquals(30, _components.get(day.get("cid").getAsString()).get("max").getAsInt());
        fire(endBy, "VALUE_CHANGED", null, set(endBy, "value", true));
        JsonObject start = find(dlg, "DATE_BOX", null), end = after(dlg, endBy, "DATE_BOX");
        fire(start, "VALUE_CHANGED", null, set(start, "value", 1924992000000L)); // 1 January 2031
        fire(end, "VALUE_CHANGED", null, set(end, "value", 1940630400000L)); // 1 July 2031
        JsonObject noEnd = find(dlg, "RADIO_BUTTON", "No end date");
        // Switching to No end date and back to End by, then typing a later end date, checks that
        // the end date typed last is the one saved.
        fire(noEnd, "VALUE_CHANGED", null, set(noEnd, "value", true));
        fire(endBy, "VALUE_CHANGED", null, set(endBy, "value", true));
        fire(end, "VALUE_CHANGED", null, set(end, "value", 1939248000000L)); // 15 June 2031
        // The day is set to 1 only now, with the Save press, as the earlier empty day would not
        // save.
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(find(dlg, "TEXT_BOX", null), "value", "JobTest end " + RUN),
                set(day, "value", "1"));
        assertEquals("2031-06-15", query("select to_char(END_DATE, 'YYYY-MM-DD') from CC_CALENDAR where NAME = ?", "JobTest end " + RUN));
        fire(find(dlg, "BUTTON", "Edit"), "ACTION_PERFORMED", null);
        // Editing and saving with no change must leave END_DATE as it was.
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null); // saved again unchanged
        assertEquals("2031-06-15", query("select to_char(END_DATE, 'YYYY-MM-DD') from CC_CALENDAR where NAME = ?", "JobTest end " + RUN));
    }

    @Test @Order(10)
    void emailListIsSavedAndExported() throws Exception {
        menu("Email Lists");
        fire(find(null, "BUTTON", "Create email list"), "ACTION_PERFORMED", null);
        // The list "JobTest list " + RUN gets the typed address as its one member.
        JsonObject dlg = dialog(), to = find(dlg, "SUGGEST_BOX", null), all = find(dlg, "RADIO_BUTTON", "All users");
        fire(to, "VALUE_CHANGED", null, set(to, "text", "list" + RUN + "@example.com"));
        fire(all, "VALUE_CHANGED", null, set(all, "value", true));
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(find(dlg, "TEXT_BOX", null), "value", "JobTest list " + RUN));
        assertEquals("list" + RUN + "@example.com", query("select u.EMAIL_ADDRESS from CC_EMAIL_LIST l join CC_EMAIL_LIST_USER lu"
                + " on lu.EMAIL_LIST_ID = l.EMAIL_LIST_ID join TENX_USER u on u.USER_ID = lu.USER_ID where l.NAME = ?", "JobTest list " + RUN));
        JsonObject reply = fire(find(dlg, "HYPERLINK", "Export addresses"), "ACTION_PERFORMED", null);
        // The greedy leading .* makes the regex take the last "url" value in the reply; cutting
        // s_base off leaves a path under console/, so the download goes with the session cookie.
        String url = reply.toString().replaceAll(".*\"url\":\"([^\"]*)\".*", "$1");
        assertEquals("list" + RUN + "@example.com", read(http(url.substring(s_base.length()), "GET", null, null, false)));
    }

    @Test @Order(11)
    void scheduleOnTheCalendarIsSaved() throws Exception {
        menu("Schedules");
        fire(find(null, "BUTTON", "Create schedule"), "ACTION_PERFORMED", null);
        JsonObject dlg = dialog(), calendar = find(dlg, "SUGGEST_BOX", null);
        String id = query("select CALENDAR_ID from CC_CALENDAR where NAME = ?", "JobTest cal " + RUN);
        JsonObject repeat = find(dlg, "RADIO_BUTTON", "Calendar days and dates that repeat"); // End Day Offset and "Allowed to use" left as they are
        fire(repeat, "VALUE_CHANGED", null, set(repeat, "value", true));
        // TEXT_CHANGED with a JSON string as data asks the picker for suggestions matching JobTest
        // before VALUE_CHANGED picks the calendar by its id.
        fire(calendar, "TEXT_CHANGED", "\"JobTest\"");
        fire(calendar, "VALUE_CHANGED", null, set(calendar, "value", id));
        List<JsonObject> updates = new ArrayList<JsonObject>();
        String[][] times = { { "Start between start time:", "08:00" }, { "Start between end time:", "09:00" }, { "End between start time:", "10:00" }, { "End between end time:", "11:00" } };
        // Each time field is the first text box after its label, so labels must keep their order
        // in the dialog.
        for (String[] time : times) {
            updates.add(set(after(dlg, find(dlg, "LABEL", time[0]), "TEXT_BOX"), "value", time[1]));
        }
        updates.add(set(after(dlg, find(dlg, "LABEL", "Name:"), "TEXT_BOX"), "value", "JobTest sched " + RUN));
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null, updates.toArray(new JsonObject[0]));
        // Times are stored as numbers of the form hours × 100 + minutes: 08:00 becomes 800 and the
        // end time 11:00 becomes 1100; ENABLED 1 is the new schedule's default.
        assertEquals(id + " 800 1100 1", query("select CALENDAR_ID || ' ' || NORMAL_START_RANGE_START_TIME || ' ' || END_TIME || ' ' || ENABLED from CC_SCHEDULE where NAME = ?", "JobTest sched " + RUN));
    }

    @Test @Order(12)
    void enginePropertiesAreEdited() throws Exception {
        menu("System configuration");
        menu("Properties");
        JsonObject table = find(null, "TABLE", null);
        // The properties table keys its rows by file path, so the cell key is the path followed by
        // ::fileName.
        fire(table, "ACTION_PERFORMED", true, set(table, "focusedCell", "../conf:engine.properties::fileName"));
        JsonObject dlg = dialog();
        fire(find(dlg, "BUTTON", "Edit"), "ACTION_PERFORMED", null);
        JsonObject editor = find(dlg, "CODE_EDITOR", null);
        // Only the digits of WEB_REFRESH_INTERVAL change, to 45; the whole edited text goes back
        // with the Save press.
        String xml = editor.get("value").getAsString().replaceAll("<WEB_REFRESH_INTERVAL>\\d+<", "<WEB_REFRESH_INTERVAL>45<");
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(editor, "value", xml));
        assertTrue(query("select CONTENT from CC_FILES where FILE_NAME = 'engine.properties'").contains("<WEB_REFRESH_INTERVAL>45<"));
    }

    @Test @Order(13)
    void personalRowsPerPageAreSaved() throws Exception {
        menu("User configuration");
        menu("Custom preferences");
        // The list box of the preferences page must offer the Compact item.
        assertTrue(find(null, "LIST_BOX", null).get("items").toString().contains("\"text\":\"Compact\""));
        JsonObject rows = after(null, find(null, "LABEL", "Rows per page:"), "TEXT_BOX");
        // The value is sent as the number 50, which set passes on unquoted.
        fire(rows, "VALUE_CHANGED", null, set(rows, "value", 50));
        // Takes the first Save in component order, as the page may hold more than one.
        fire(findAll(null, "BUTTON", "Save").get(0), "ACTION_PERFORMED", null);
        assertEquals("50", query("select ROWS_PER_PAGE from TENX_USER where USERNAME = 'admin'"));
    }

    @Test @Order(14)
    void webServicesReadCreateAndAnswerLegacyFeeds() throws Exception {
        // Without Basic auth and without a cookie (ws/ isn't under s_app "console/") the web
        // service answers 401.
        assertEquals(401, http("ws/rules", "GET", null, null, false).getResponseCode());
        String rules = read(http("ws/rules", "GET", null, null, true));
        assertTrue(rules.contains("\"name\":\"JobTest rule " + RUN + "\""), rules);
        // Spaces are removed before the check so "returnCode" : "0" and "returnCode":"0" both
        // pass.
        assertTrue(read(http("ws/alerts/getactivealertsbycount", "GET", null, null, true)).replace(" ", "").contains("\"returnCode\":\"0\""));
        assertTrue(read(http("ws/roles", "GET", null, null, true)).contains("\"name\":\"superuser\""));
        // Creates the calendar "JobTest ws " + RUN that tests 45 and 50 read and change.
        HttpURLConnection post = http("ws/calendars", "POST", "application/json", "{\"name\":\"JobTest ws " + RUN + "\",\"description\":null,"
                + "\"startDate\":\"2026-12-01T00:00:00.000+0000\",\"endDate\":null,\"recurrenceType\":\"daily\",\"recurrenceSubtype\":null,"
                + "\"recurrenceFrequency\":1,\"recurrenceDayOfMonth\":null,\"recurrenceDayOfWeek\":null,\"recurrenceDaysOfWeek\":null,\"recurrenceMonth\":null,"
                + "\"recurrenceWeekOfMonth\":null,\"calendarDates\":[],\"visibility\":0,\"roles\":[]}", true);
        assertEquals(201, post.getResponseCode(), read(post));
        assertEquals("daily", query("select RECURRENCE_TYPE from CC_CALENDAR where NAME = ?", "JobTest ws " + RUN));
        // The criteria id is read before the delete, which must remove both the criteria row and
        // its elements, giving "0 0".
        String criteria = query("select CRITERIA_ID from CC_RULE where NAME = ?", "JobTest rule " + RUN);
        assertEquals(200, http("ws/rules/" + query("select RULE_ID from CC_RULE where NAME = ?", "JobTest rule " + RUN), "DELETE", null, null, true).getResponseCode());
        assertEquals("0 0", query("select (select count(*) from CC_RULE_CRITERIA where RULE_CRITERIA_ID = ?) || ' ' || count(*) from CC_RULE_CRITERIA_ELEMENT where CRITERIA_ID = ?",
                Long.valueOf(criteria), Long.valueOf(criteria)));
    }

    @Test @Order(15)
    void userIsCreatedOverTheWebServiceAndReadWithoutItsPassword() throws Exception {
        HttpURLConnection post = http("ws/users", "POST", "application/json", "{\"username\":\"ws" + RUN + "\",\"displayName\":\"WS\",\"role\":\"1\",\"externalAuthentication\":\"none\","
                + "\"externalID\":null,\"emailAddress\":null,\"description\":null,\"accountStatus\":\"a\",\"hashedPassword\":\"Pw-" + RUN + "\",\"hashedResetPassword\":null}", true);
        assertEquals(201, post.getResponseCode(), read(post));
        String users = read(http("ws/users", "GET", null, null, true));
        assertTrue(users.contains("\"username\":\"ws" + RUN + "\"") && !users.contains("assword"), users);
    }

    @Test @Order(15)
    void userCreatedWithoutAPasswordIsNotSignedInWithAnEmptyOne() throws Exception {
        HttpURLConnection post = http("ws/users", "POST", "application/json", "{\"username\":\"np" + RUN + "\",\"displayName\":\"NP\",\"role\":\"1\",\"externalAuthentication\":\"none\","
                + "\"externalID\":null,\"emailAddress\":null,\"description\":null,\"accountStatus\":\"a\",\"hashedPassword\":null,\"hashedResetPassword\":null}", true);
        assertEquals(201, post.getResponseCode(), read(post));
        // A user created with a null password signing in with an empty one through Basic auth must
        // get 401.
        HttpURLConnection get = http("ws/rules", "GET", null, null, false);
        get.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(("np" + RUN + ":").getBytes(StandardCharsets.UTF_8)));
        assertEquals(401, get.getResponseCode());
    }

    @Test @Order(50)
    void schedulesSlcsRecipientsRulesAndCalendarsAreChangedOverTheWebService() throws Exception {
        String calendar = query("select CALENDAR_ID from CC_CALENDAR where NAME = ?", "JobTest ws " + RUN);
        String schedule = "\"enabled\":true,\"type\":\"slccal\",\"calendar\":" + calendar + ",\"checkScheduleAgainstEvent\":false,\"timeZone\":null,\"startTime\":1000,"
                + "\"endDayOffset\":0,\"minDuration\":null,\"maxDuration\":null,\"normalStartRangeStartTime\":800,\"normalStartRangeEndTime\":900,\"visibility\":0,\"roles\":[]";
        // Without a name the create is refused with 400; the named one then gives 201.
        HttpURLConnection post = http("ws/schedules", "POST", "application/json", "{\"name\":null,\"description\":null,\"endTime\":1100," + schedule + "}", true);
        assertEquals(400, post.getResponseCode(), read(post));
        post = http("ws/schedules", "POST", "application/json", "{\"name\":\"JobTest ws sched " + RUN + "\",\"description\":null,\"endTime\":1100," + schedule + "}", true);
        assertEquals(201, post.getResponseCode(), read(post));
        String id = query("select SCHEDULE_ID from CC_SCHEDULE where NAME = ?", "JobTest ws sched " + RUN);
        assertEquals(200, http("ws/schedules/" + id, "PUT", "application/json", "{\"description\":null,\"endTime\":1200," + schedule + "}", true).getResponseCode());
        assertEquals("1200", query("select END_TIME from CC_SCHEDULE where SCHEDULE_ID = ?", Long.valueOf(id)));
        post = http("ws/slcs", "POST", "application/json", "{\"name\":\"JobTest slc " + RUN + "\",\"description\":null,\"enabled\":true,\"type\":1,\"dataVisibilityGroup\":null,"
                + "\"rules\":[],\"schedules\":[],\"milestones\":[],\"priority\":1}", true);
        assertEquals(201, post.getResponseCode(), read(post));
        assertEquals("1", query("select count(*) from CC_SLC where NAME = ?", "JobTest slc " + RUN));
        String admin = query("select USER_ID from TENX_USER where USERNAME = 'admin'");
        post = http("ws/emailrecipients", "POST", "application/json", "{\"subType\":\"user\",\"emailList\":null,\"user\":" + admin + ",\"emailAddresses\":null}", true);
        // The regex keeps the digits after the last slash before a quote: a body ending in
        // …/emailrecipients/42" gives 42.
        String recipient = read(post).replaceAll("(?s).*/(\\d+)\".*", "$1");
        assertEquals(201, post.getResponseCode());
        assertEquals(admin, query("select USER_ID from CC_EMAIL_RECIPIENT where EMAIL_RECIPIENT_ID = ?", Long.valueOf(recipient)));
        post = http("ws/emaillists", "POST", "application/json", "{\"name\":\"JobTest ws list " + RUN + "\",\"visibility\":0,\"emailAddresses\":\"a@example.com\"}", true);
        assertEquals(201, post.getResponseCode(), read(post));
        post = http("ws/actions", "POST", "application/json", "{\"type\":\"alert\",\"enabled\":true,\"alertSeverity\":1}", true);
        assertEquals(201, post.getResponseCode(), read(post));
        post = http("ws/rulecriteriaelements", "POST", "application/json", "{\"parameter\":\"processName\",\"operator\":\"match\",\"value\":\"P" + RUN + "\"}", true);
        // The criteria element made just before becomes the rule's only parameter, by the id cut
        // out of its reply the same way.
        String rule = "\"dvg\":null,\"schedules\":[],\"actionGroup\":" + query("select ACTION_GROUP_ID from CC_ACTION_GROUP where NAME = ?", "JobTest mail " + RUN)
                + ",\"linkedRuleEnabled\":false,\"resolutionActionGroup\":null,\"nonResolutionActionGroup\":null,\"linkedRuleTimeout\":null,\"servers\":[],\"serverGroups\":[],"
                + "\"ruleParameters\":[" + read(post).replaceAll("(?s).*/(\\d+)\".*", "$1") + "],\"secondaryActionParameters\":[]";
        post = http("ws/rules", "POST", "application/json", "{\"name\":\"JobTest ws rule " + RUN + "\",\"description\":null,\"enabled\":true," + rule + "}", true);
        assertEquals(201, post.getResponseCode(), read(post));
        id = query("select RULE_ID from CC_RULE where NAME = ?", "JobTest ws rule " + RUN);
        HttpURLConnection put = http("ws/rules/" + id, "PUT", "application/json", "{\"description\":\"off\",\"enabled\":false," + rule + "}", true);
        assertEquals(200, put.getResponseCode(), read(put));
        // The update disabled the rule, stored as ENABLED 0.
        assertEquals("0", query("select ENABLED from CC_RULE where RULE_ID = ?", Long.valueOf(id)));
        put = http("ws/calendars/" + calendar, "PUT", "application/json", "{\"description\":null,\"startDate\":\"2026-12-01T00:00:00.000+0000\",\"endDate\":null,"
                + "\"recurrenceType\":\"daily\",\"recurrenceSubtype\":null,\"recurrenceFrequency\":2,\"recurrenceDayOfMonth\":null,\"recurrenceDayOfWeek\":null,"
                + "\"recurrenceDaysOfWeek\":null,\"recurrenceMonth\":null,\"recurrenceWeekOfMonth\":null,\"calendarDates\":[],\"visibility\":0,\"roles\":[]}", true);
        assertEquals(200, put.getResponseCode(), read(put));
        // Grouping by the frequency gives "2 1": the frequency is now 2 and there is still exactly
        // one row with that id.
        assertEquals("2 1", query("select RECURRENCE_FREQUENCY || ' ' || count(*) from CC_CALENDAR where CALENDAR_ID = ? group by RECURRENCE_FREQUENCY", Long.valueOf(calendar)));
        id = query("select SCHEDULE_ID from CC_SCHEDULE where NAME = ?", "JobTest ws sched " + RUN);
        assertEquals(200, http("ws/schedules/" + id, "DELETE", null, null, true).getResponseCode());
        assertEquals("0", query("select count(*) from CC_SCHEDULE where SCHEDULE_ID = ?", Long.valueOf(id)));
    }

    @Test @Order(51)
    void serversStatisticsComponentsAndFilesOverTheWebService() throws Exception {
        assertTrue(read(http("ws/servers", "GET", null, null, true)).contains("\"fullyQualifiedNodeId\":\"" + NODE + "/s" + RUN + "\""));
        String server = query("select SERVER_ID from CC_SERVER where FQ_NODE_ID = ?", NODE + "/s" + RUN);
        // an event processor would write these rows
        sql("insert into CC_STATISTIC (NODE_ID, NODE_TYPE_ID, TIME_STAMP, TYPE, VALUE) values (?, '100', 1796990400000, 'XFER_VOLUME', 7)", "s" + RUN);
        sql("insert into CC_SERVER_COMPONENT (SERVER_COMPONENT_ID, NAME, SERVER_ID, STATUS) values (?, 'c', ?, 'ACTIVE')", 940000000L + Long.parseLong(RUN), Long.valueOf(server));
        String stats = read(http("ws/statistics?type=XFER_VOLUME&fromDate=2026-12-11&toDate=2026-12-12", "GET", null, null, true));
        assertTrue(stats.contains("\"nodeId\":\"s" + RUN + "\""), stats);
        assertEquals(200, http("ws/servercomponents/" + (940000000L + Long.parseLong(RUN)), "DELETE", null, null, true).getResponseCode());
        assertEquals("0", query("select count(*) from CC_SERVER_COMPONENT where SERVER_ID = ?", Long.valueOf(server)));
        String xml = s_engineProperties.replaceAll("<WEB_REFRESH_INTERVAL>\\d+<", "<WEB_REFRESH_INTERVAL>40<");
        // JsonPrimitive's toString gives the XML as a quoted and escaped JSON string; the file key
        // ../conf:engine.properties is sent with its slash encoded as %2F.
        assertEquals(200, http("ws/files/..%2Fconf:engine.properties", "PUT", "application/json", "{\"content\":" + new JsonPrimitive(xml) + ",\"content_clob\":null}", true).getResponseCode());
        assertTrue(query("select CONTENT from CC_FILES where FILE_NAME = 'engine.properties'").contains("<WEB_REFRESH_INTERVAL>40<"));
    }

    @Test @Order(52)
    void statisticsAreHiddenFromARoleWhoseServerGroupHasNoServers() throws Exception {
        long group = 980000000L + Long.parseLong(RUN);
        sql("insert into CC_SERVER_GROUP (SERVER_GROUP_ID, NAME, CREATION_DATE, SYSTEM_DEFINED) values (?, ?, now(), 0)", group, "JobTest empty " + RUN);
        // ROLE_ID gets the string "8" + RUN; the connection's stringtype=unspecified lets
        // PostgreSQL take a string parameter for a numeric column.
        sql("insert into TENX_ROLE (ROLE_ID, NAME, STATUS, PROCESSES, SERVERS, WORKSPACE_ADMINISTER, WORKSPACE_GROUP, WORKSPACE_INDIVIDUAL) values (?, ?, 1, 'view', 'view', FALSE, FALSE, FALSE)", "8" + RUN, "JobTest group " + RUN);
        sql("insert into CC_SERVER_GROUP_ROLE (ROLE_ID, SERVER_GROUP_ID) values (?, ?)", "8" + RUN, group);
        HttpURLConnection post = http("ws/users", "POST", "application/json", "{\"username\":\"grp" + RUN + "\",\"displayName\":\"G\",\"role\":\"8" + RUN + "\",\"externalAuthentication\":\"none\","
                + "\"externalID\":null,\"emailAddress\":null,\"description\":null,\"accountStatus\":\"a\",\"hashedPassword\":\"Pw-" + RUN + "\",\"hashedResetPassword\":null}", true);
        assertEquals(201, post.getResponseCode(), read(post));
        HttpURLConnection get = http("ws/statistics?type=XFER_VOLUME&fromDate=2026-12-11&toDate=2026-12-12", "GET", null, null, false);
        get.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(("grp" + RUN + ":Pw-" + RUN).getBytes(StandardCharsets.UTF_8)));
        String stats = read(get);
        assertEquals(200, get.getResponseCode(), stats);
        assertTrue(!stats.contains("\"nodeId\":\"s" + RUN + "\""), stats);
    }

    @Test @Order(60)
    void simpleSLCIsCreatedWithItsTwoRules() throws Exception {
        String id = postSimpleSLC("JobTest slc " + RUN);
        // The update is the same SLC with description and enabled replaced in the text; its name
        // is left out.
        HttpURLConnection put = http("ws/simpleslcs/" + id, "PUT", "application/json", "{" + simpleSLC().replace("\"description\":null,\"enabled\":true", "\"description\":\"off\",\"enabled\":false"), true);
        assertEquals(200, put.getResponseCode(), read(put));
        String read = read(http("ws/simpleslcs/" + id, "GET", null, null, true));
        assertTrue(read.contains("\"description\":\"off\"") && read.contains("\"enabled\":false"), read);
        // The SLC makes two rules; ordered by rule name, _ignored_msgs comes before _watched_msgs,
        // so its group "no operation" comes first and the watched rule's group second.
        assertEquals("no operation,JobTest mail " + RUN, query("select string_agg(g.NAME, ',' order by r.NAME) from CC_RULE r join CC_ACTION_GROUP g"
                + " on g.ACTION_GROUP_ID = r.ACTION_GROUP_ID where r.NAME in (?, ?)", "JobTest slc " + RUN + "_ignored_msgs", "JobTest slc " + RUN + "_watched_msgs"));
        assertEquals(200, http("ws/simpleslcs/" + id, "DELETE", null, null, true).getResponseCode());
        // Deleting the SLC must remove every rule whose name starts with its name.
        assertEquals("0", query("select count(*) from CC_RULE where NAME like ?", "JobTest slc " + RUN + "%"));
    }

    @Test @Order(64)
    void simpleSLCIsDeletedFromItsTableWithItsRules() throws Exception {
        // A second SLC so this delete through the table doesn't depend on test 60's.
        String id = postSimpleSLC("JobTest slc table " + RUN);
        menu("Simple SLCs");
        JsonObject table = find(null, "TABLE", null);
        data(table);
        fire(table, "SELECTION_CHANGED", null, set(table, "selectedKeys", list(id)));
        fire(find(null, "BUTTON", "Delete simple SLC"), "ACTION_PERFORMED", null);
        fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null);
        // The SLC row and its rules must both be gone, giving "0 0".
        assertEquals("0 0", query("select (select count(*) from CC_SLC where SLC_ID = ?) || ' ' || count(*) from CC_RULE where NAME like ?", Long.valueOf(id), "JobTest slc table " + RUN + "%"));
    }

    /** A simple SLC of a process as the web service takes it, less its name: on the group of the test's server, with the schedule and email action group made before. */
    private String simpleSLC() throws Exception {
        // The system-defined group of the server's node type. The text returned lacks the opening
        // brace and the name, which callers put in front; it needs test 11's schedule and test 8's
        // action group, so it only works before test 90 deletes that schedule.
        String group = query("select g.SERVER_GROUP_ID from CC_SERVER_GROUP g join CC_SERVER s on s.NODE_TYPE_ID = g.NODE_TYPE_ID where g.SYSTEM_DEFINED = 1 and s.FQ_NODE_ID = ?", NODE + "/s" + RUN);
        return "\"description\":null,\"enabled\":true,\"dataVisibilityGroup\":null,"
                + "\"type\":\"process\",\"fileType\":null,\"subType\":\"start\",\"process\":\"P\",\"sourceFile\":null,\"file\":null,\"submitter\":null,\"remoteServer\":null,"
                + "\"serverGroups\":[" + group + "],\"servers\":[],\"schedule\":" + query("select SCHEDULE_ID from CC_SCHEDULE where NAME = ?", "JobTest sched " + RUN)
                + ",\"actionGroup\":" + query("select ACTION_GROUP_ID from CC_ACTION_GROUP where NAME = ?", "JobTest mail " + RUN) + "}";
    }

    /** Creates a simple SLC named so over the web service; its id. */
    private String postSimpleSLC(String name) throws Exception {
        // The reply body is read before the status check so a failure prints it; the id is the
        // digits after the last slash before a quote.
        HttpURLConnection post = http("ws/simpleslcs", "POST", "application/json", "{\"name\":\"" + name + "\"," + simpleSLC(), true);
        String location = read(post);
        assertEquals(201, post.getResponseCode(), location);
        return location.replaceAll("(?s).*/(\\d+)\".*", "$1");
    }

    @Test @Order(61)
    void runReportWritesItsEventAndOpensTheAnswer() throws Exception {
        // a reporting server (type 66) and an event processor (type 0) are up, and the reporting server has a report
        long rpt = 940000000L + Long.parseLong(RUN), ep = 950000000L + Long.parseLong(RUN);
        // Node type 66 is added only if absent, so reruns don't fail on it.
        sql("insert into NODE_TYPE (NODE_TYPE, NODE_TYPE_CODE, NODE_TYPE_DESCR) values (66, 'cognos', 'Reporting server') on conflict do nothing");
        for (long id : new long[] { rpt, ep }) {
            checkIn(id, NODE + "/srv" + id, id == rpt ? 66 : 0, null);
        }
        sql("insert into CC_REPORT (REPORT_ID, NAME, TYPE, TYPE_CODE, CREATION_DATE) values (?, ?, 'Report', 'report', now())", rpt, "JobTest report " + RUN);
        try {
            menu("Reports");
            JsonObject row = null;
            // Rows of the reports table; the last one whose JSON holds the report name is kept,
            // and its button runs the report.
            for (JsonElement r : data(find(null, "TABLE", null))) {
                row = r.toString().contains("JobTest report " + RUN) ? r.getAsJsonObject() : row;
            }
            fire(find(row, "BUTTON", null), "ACTION_PERFORMED", null);
            String event = null;
            // Polls at most 20 times, sleeping 500 ms after each try, so about ten seconds, for
            // the run-report row the button writes.
            for (int i = 0; i < 20 && event == null; i++, Thread.sleep(500)) {
                event = query("select CLUSTER_EVENT_ID from CC_CLUSTER_EVENT where EVENT_TYPE = 'rr' and EVENT_DATA like ?", "%JobTest report " + RUN + "%");
            }
            assertNotNull(event, "RUN_REPORT row");
            // the reporting server writes the report's URL as the answer
            sql("update CC_CLUSTER_EVENT set RESPONSE = ? where CLUSTER_EVENT_ID = ?", "http://reports.example/r" + RUN, Long.valueOf(event));
            String updates = "";
            for (int i = 0; i < 20 && !updates.contains("reports.example/r" + RUN); i++, Thread.sleep(500)) {
                updates = fire(_components.get(_pageId), "GET_UPDATES", null).toString();
            }
            assertTrue(updates.contains("\"http://reports.example/r" + RUN + "\""), updates);
        } finally {
            sql("delete from CC_SERVER where SERVER_ID in (?, ?)", rpt, ep);
        }
    }

    @Test @Order(62)
    void exportedRulesZipDownloadsAndImportsAgain() throws Exception {
        // a rule with a criterion and the action group "no operation", made over the web services
        HttpURLConnection param = http("ws/rulecriteriaelements", "POST", "application/json", "{\"parameter\":\"processName\",\"operator\":\"match\",\"value\":\"P2\"}", true);
        assertEquals(201, param.getResponseCode());
        HttpURLConnection post = http("ws/rules", "POST", "application/json", "{\"name\":\"JobTest export " + RUN + "\",\"description\":null,\"dvg\":null,\"enabled\":true,"
                + "\"schedules\":[],\"actionGroup\":" + query("select ACTION_GROUP_ID from CC_ACTION_GROUP where NAME = 'no operation'") + ",\"linkedRuleEnabled\":false,"
                + "\"resolutionActionGroup\":null,\"nonResolutionActionGroup\":null,\"linkedRuleTimeout\":null,\"servers\":[],\"serverGroups\":[],"
                + "\"ruleParameters\":[" + read(param).replaceAll(".*/(\\d+)\".*", "$1") + "],\"secondaryActionParameters\":[]}", true);
        assertEquals(201, post.getResponseCode(), read(post));
        menu("Rules");
        fire(button("Export all"), "ACTION_PERFORMED", null);
        JsonObject reply = fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null);
        // The OK of the export dialog answers with the zip's URL, fetched relative to s_base under
        // console/ and so with the session cookie.
        HttpURLConnection download = http(reply.toString().replaceAll(".*\"url\":\"([^\"]*)\".*", "$1").substring(s_base.length()), "GET", null, null, false);
        byte[] zip = download.getInputStream().readAllBytes();
        String rule = query("select RULE_ID from CC_RULE where NAME = ?", "JobTest export " + RUN);
        // The rule is deleted before the import so the import has to bring it back.
        assertEquals(200, http("ws/rules/" + rule, "DELETE", null, null, true).getResponseCode());
        fire(button("Import rule"), "ACTION_PERFORMED", null);
        // The upload goes to the page with the upload component's cid as multipart form data; the
        // Referer names the console page, and the boundary b + RUN must match the one in the body.
        HttpURLConnection upload = http("console/?page=" + _pageId + "&cid=" + find(dialog(), "FILE_UPLOAD", null).get("cid").getAsString(), "POST", null, null, false);
        upload.setDoOutput(true);
        upload.setRequestProperty("Referer", s_base + "console/");
        upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=b" + RUN);
        try (OutputStream out = upload.getOutputStream()) {
            out.write(("--b" + RUN + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"rules.zip\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(zip);
            out.write(("\r\n--b" + RUN + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, upload.getResponseCode(), read(upload));
        JsonObject table = find(dialog(), "TABLE", null);
        assertTrue(data(table).toString().contains("JobTest export " + RUN));
        // The import dialog's table keys rows by rule name; choosing the name and pressing OK
        // recreates the rule with its criterion and group.
        fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null, set(table, "selectedKeys", list("JobTest export " + RUN)));
        assertEquals("processName match P2 no operation", query("select e.PARAMETER || ' ' || e.OPERATOR || ' ' || e.VALUE || ' ' || g.NAME from CC_RULE r join CC_ACTION_GROUP g"
                + " on g.ACTION_GROUP_ID = r.ACTION_GROUP_ID join CC_RULE_CRITERIA_ELEMENT e on e.CRITERIA_ID = r.CRITERIA_ID where r.NAME = ?", "JobTest export " + RUN));
    }

    @Test @Order(63)
    void widgetPageAnswersAndAsksForTheWebClientsSignIn() throws Exception {
        // The widget page answers without any session; its getPage without a sign-in must say it
        // was not authenticated.
        assertEquals(200, http("widget/", "GET", null, null, false).getResponseCode());
        HttpURLConnection page = http("widget/?action=getPage", "POST", "text/x-10x-rpc; charset=utf-8", "{\"url\":\"" + s_base + "widget/\",\"clientWidth\":1280,"
                + "\"clientHeight\":800,\"timezoneOffset\":0,\"standardTimezoneOffset\":0,\"dst\":false,\"engine\":\"NATIVE\",\"newPage\":true,\"parameters\":{}}", false);
        assertTrue(read(page).contains("Not Authenticated by EWC"));
    }

    @Test @Order(40)
    void customViewOfAServerTypeIsSaved() throws Exception {
        menu("System configuration");
        // The System configuration tree's CD server node opens that node type's view; the last
        // Save in the view saves the text box after "Process Summarizer:".
        JsonObject tree = find(null, "TREE", null);
        JsonObject view = fire(tree, "SELECTION_CHANGED", null, set(tree, "selectedKeys", list(node(tree, "CD server"))));
        List<JsonObject> saves = findAll(view, "BUTTON", "Save");
        fire(saves.get(saves.size() - 1), "ACTION_PERFORMED", null,
                set(after(view, find(view, "LABEL", "Process Summarizer:"), "TEXT_BOX"), "value", "com.example.Job" + RUN));
        assertEquals("com.example.Job" + RUN, query("select PROCESS_SUMMARIZER from NODE_TYPE where NODE_TYPE_CODE = 'cd'"));
        // Resets the column so the node type is left as the seed data had it.
        sql("update NODE_TYPE set PROCESS_SUMMARIZER = null where NODE_TYPE_CODE = 'cd'");
    }

    @Test @Order(41)
    void serverDroppedOnAnotherEventProcessorIsAssignedToIt() throws Exception {
        long ep = 970000000L + Long.parseLong(RUN);
        // Two event processors; the server starts assigned to the first, and is then dragged onto
        // the second.
        for (long id : new long[] { ep, ep + 1 }) { // two event processors check in
            checkIn(id, "cceng/ep" + id, 0, null);
        }
        sql("update CC_SERVER set ASSIGNED_EVENT_PROCESSOR_ID = ?, ACTIVE_EVENT_PROCESSOR_ID = ? where FQ_NODE_ID = ?", ep, ep, NODE + "/s" + RUN);
        menu("Event processors");
        JsonObject tree = find(null, "TREE", null);
        fire(tree, "SELECTION_CHANGED", null, set(tree, "selectedKeys", list(node(tree, "ep" + ep))));
        JsonObject tabs = find(null, "TAB_PANEL", null), dragged = null;
        // Tab 1 of the first processor shows its servers as focus panels; the last one holding the
        // text s + RUN is the one dragged.
        for (JsonObject panel : findAll(fire(tabs, "SELECTION_CHANGED", null, set(tabs, "selectedIndex", 1)), "FOCUS_PANEL", null)) {
            dragged = panel.toString().contains("\"text\":\"s" + RUN + "\"") ? panel : dragged;
        }
        JsonObject target = findAll(tree, "LABEL", null).stream().filter(l -> text(l) != null && text(l).startsWith("ep" + (ep + 1))).findFirst().get();
        // The drop is fired on the tree label starting with the second processor's name, with the
        // dragged panel's cid as a JSON string.
        fire(target, "COMPONENT_DROPPED", "\"" + dragged.get("cid").getAsString() + "\"");
        assertEquals(Long.toString(ep + 1), query("select ASSIGNED_EVENT_PROCESSOR_ID from CC_SERVER where FQ_NODE_ID = ?", NODE + "/s" + RUN));
    }

    @Test @Order(42)
    void messageMovesToAnotherCategoryAndIsFoundByQuickSearch() throws Exception {
        long id = 960000000L + Long.parseLong(RUN);
        // Two categories, id and id + 1, and a message in the first; the message is then moved to
        // the second.
        for (long category : new long[] { id, id + 1 }) { // the message catalogue an event processor loads
            sql("insert into CC_SERVER_MESSAGE_CATEGORY values (?, ?, ?, 1)", category, "cat" + category, "cat" + category + ".description");
        }
        sql("insert into CC_SERVER_MESSAGE (SERVER_MESSAGE_ID, CATEGORY_ID, DESCRIPTION_KEY, MSG_ID, NODE_TYPE_ID, STATUS) values (?, ?, ?, ?, 1, 1)",
                id, id, "msg.M" + RUN + ".description", "M" + RUN);
        menu("Message categories");
        JsonObject table = find(null, "TABLE", null), categories = find(null, "LIST_BOX", null);
        fire(table, "SELECTION_CHANGED", null, set(table, "selectedKeys", list(Long.toString(id))));
        String key = null;
        // The list box items are found by their text; the item whose text names the second
        // category gives the key sent.
        for (JsonElement item : categories.getAsJsonArray("items")) {
            key = text(item).equals("cat" + (id + 1)) ? item.getAsJsonObject().get("key").getAsString() : key;
        }
        fire(categories, "VALUE_CHANGED", null, set(categories, "selectedKeys", list(key)));
        fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null);
        assertEquals(Long.toString(id + 1), query("select CATEGORY_ID from CC_SERVER_MESSAGE where SERVER_MESSAGE_ID = ?", id));
        JsonObject search = find(null, "TEXT_BOX", null);
        // The search button is the first button after the search field; the quick search for the
        // message id must list its row.
        fire(after(null, search, "BUTTON"), "ACTION_PERFORMED", null, set(search, "value", "M" + RUN));
        assertTrue(data(table).toString().contains("\"key\":\"" + id + "\""));
    }

    @Test @Order(52)
    void categoryEditedInAnotherLanguageKeepsItsEnglishText() throws Exception {
        menu("Message categories");
        // button() matches ADD_CATEGORY anywhere in a button's properties, such as a tooltip.
        fire(button("ADD_CATEGORY"), "ACTION_PERFORMED", null);
        JsonObject dlg = dialog();
        fire(find(dlg, "BUTTON", "OK"), "ACTION_PERFORMED", null, set(find(dlg, "TEXT_BOX", null), "value", "Cat" + RUN), set(find(dlg, "TEXT_AREA", null), "value", "English"));
        String text = "select TRANSLATED_TEXT from CC_TEXT where LOCALE = ? and TEXT_KEY like ?";
        assertEquals("English", query(text, "en", "%" + RUN + ".description"));
        // The locale cookie is appended to the session cookie, so every later request sends both;
        // open("") then gets a page in German within the same session.
        s_cookie += "; locale=de"; // the browser's language from here on
        open("");
        menu("Message categories");
        JsonObject row = null;
        // The last focus panel holding Cat + RUN is the category's row, whose Edit menu item opens
        // its dialog.
        for (JsonObject panel : findAll(null, "FOCUS_PANEL", null)) {
            row = panel.toString().contains("\"text\":\"Cat" + RUN + "\"") ? panel : row;
        }
        fire(find(row, "MENU_ITEM", "Edit"), "ACTION_PERFORMED", null);
        dlg = dialog();
        fire(find(dlg, "BUTTON", "OK"), "ACTION_PERFORMED", null, set(find(dlg, "TEXT_AREA", null), "value", "Deutsch"));
        assertEquals("Deutsch", query(text, "de", "%" + RUN + ".description"));
        // Saving in German must write a de text and leave the en text English.
        assertEquals("English", query(text, "en", "%" + RUN + ".description"));
    }

    @Test @Order(43)
    void requestLinkOpensTheRuleCreateFormWhileAndAfterSigningIn() throws Exception {
        // The link carries RUN as a request id and the rule hash; the first getPage goes through
        // rpc alone, so the page isn't registered, and the second opens it through a new sign-in.
        String link = "?requestId=" + RUN + "#rule";
        assertTrue(rpc("getPage", newPage(link)).toString().contains("\"text\":\"Create a new rule\""));
        assertTrue(signIn("console/", link).toString().contains("\"text\":\"Create a new rule\""));
    }

    @Test @Order(52)
    void requestForARuleWithoutActionGroupOpensThatRule() throws Exception {
        // A rule request whose rule has an empty actionId; opening its link after sign-in must
        // show the rule's name.
        long id = 1000000000L + Long.parseLong(RUN);
        sql("insert into CC_REQUEST (REQUEST_ID, REQUEST_DATA, STATUS, TYPE) values (?, ?, 'NEW', 'RULE')", id, "<data><rule><id>JobTest request rule " + RUN
                + "</id><actionId/><desc/><enabled>true</enabled><match>/event[]</match><priority>1</priority></rule><summary/><event/></data>");
        assertTrue(signIn("console/", "?requestId=" + id + "#rule").toString().contains("JobTest request rule " + RUN));
    }

    @Test @Order(44)
    void webServiceBrowserSignsIn() throws Exception {
        // The web-service app has its own sign-in page; the workspace menu item links to the
        // manage page on the same base.
        signIn("ws/", "");
        assertNotNull(find(null, "MENU_ITEM", "API Reference"));
        assertEquals(s_base + "manage#cognospersonalworkspace", find(null, "MENU_ITEM", "Display workspace instructions").get("url").getAsString());
    }

    @Test @Order(45)
    void webServiceBrowserShowsTheReadOfAResource() throws Exception {
        // The link "calendars" opens the read of that resource, which must list test 14's
        // calendar.
        String page = signIn("ws/", "calendars").toString();
        assertTrue(page.contains("JobTest ws " + RUN), page);
    }

    @Test @Order(46)
    void operationFormTakesItsInputsAndItsBodyIsSent() throws Exception {
        // The operation form keeps its request body in a text area, rebuilt as the fields change;
        // that body is posted as it stands.
        signIn("ws/", "?operation=entity.EmailList.services.CreateEmailList&mediaType=JSON");
        JsonObject name = after(null, find(null, "LABEL", "Name:"), "TEXT_BOX"), visibility = after(null, find(null, "LABEL", "Visibility:"), "TEXT_BOX");
        fire(name, "VALUE_CHANGED", null, set(name, "value", "JobTest ws form " + RUN));
        fire(visibility, "VALUE_CHANGED", null, set(visibility, "value", "0"));
        JsonObject to = after(null, find(null, "LABEL", "Email Addresses:"), "TEXT_BOX");
        fire(to, "VALUE_CHANGED", null, set(to, "value", "form" + RUN + "@example.com"));
        HttpURLConnection post = http("ws/emaillists", "POST", "application/json", find(null, "TEXT_AREA", null).get("value").getAsString(), true);
        assertEquals(201, post.getResponseCode(), read(post));
    }

    @Test @Order(48)
    void readOfAStandardServiceOpensItsFormAndAnswers() throws Exception {
        // A read operation's form must give the servercomponents URL and no exception text, and
        // that URL must answer 200.
        String page = signIn("ws/", "?operation=entity.ServerComponent.services.ReadServerComponents&mediaType=JSON").toString();
        assertTrue(page.contains("/ws/servercomponents/") && !page.contains("BaseException"), page);
        assertEquals(200, http("ws/servercomponents/", "GET", null, null, true).getResponseCode());
    }

    @Test @Order(49)
    void operationFormWritesAnEntityInputByItsKey() throws Exception {
        signIn("ws/", "?operation=entity.Rule.services.CreateRule&mediaType=JSON");
        String id = query("select SERVER_ID from CC_SERVER where FQ_NODE_ID = ?", NODE + "/s" + RUN);
        // The servers field takes a server picked by key; the body must list its id as a string in
        // the servers array.
        JsonObject servers = after(null, find(null, "LABEL", "Servers:"), "SUGGEST_BOX");
        fire(servers, "TEXT_CHANGED", "\"s" + RUN + "\"");
        fire(servers, "VALUE_CHANGED", null, set(servers, "value", id));
        String body = find(null, "TEXT_AREA", null).get("value").getAsString();
        assertTrue(body.replaceAll("\\s", "").contains("\"servers\":[\"" + id + "\"]"), body);
    }

    @Test @Order(47)
    void apiReferenceGivesTheURLOfTheEventProcessorsRead() throws Exception {
        // Makes the running event processor and its CD server, then opens the API reference
        // without a session, setting the app by hand.
        cdServerOfARunningEventProcessor();
        s_cookie = null;
        s_app = "ws/";
        // The regex takes the URL given after ReadEventProcessors, cut to the part after
        // /sccwebclient/, so it can go through http; the list it answers must hold the processor
        // and not the CD server.
        String url = open("doc").toString().replaceAll("(?s).*?ReadEventProcessors.*?URL: [^\"]*?/sccwebclient/([^\"]*)\".*", "$1");
        String servers = read(http(url, "GET", null, null, true));
        assertTrue(servers.contains("ep-jobtest") && !servers.contains("cd-jobtest"), url + " " + servers);
    }

    @Test @Order(30)
    void ruleWithANewActionGroupSecondaryActionsAndARuleScheduleIsSaved() throws Exception {
        menu("Rules");
        fire(find(null, "BUTTON", "Create rule"), "ACTION_PERFORMED", null);
        JsonObject rule = dialog();
        fire(find(rule, "HYPERLINK", "Create a new action"), "ACTION_PERFORMED", null);
        JsonObject group = dialog(), alert = find(group, "CHECK_BOX", "Raise an alert"), all = find(group, "RADIO_BUTTON", "All users");
        fire(alert, "VALUE_CHANGED", null, set(alert, "value", true));
        fire(all, "VALUE_CHANGED", null, set(all, "value", true));
        fire(find(group, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(find(group, "TEXT_BOX", null), "value", "JobTest alert " + RUN));
        JsonObject secondary = find(rule, "CHECK_BOX", "Use secondary actions:");
        fire(secondary, "VALUE_CHANGED", null, set(secondary, "value", true));
        String mail = query("select ACTION_GROUP_ID from CC_ACTION_GROUP where NAME = ?", "JobTest mail " + RUN);
        // With secondary actions ticked, the third and fourth suggest boxes of the rule dialog are
        // the two secondary action pickers, both set to test 8's group.
        for (JsonObject picker : findAll(rule, "SUGGEST_BOX", null).subList(2, 4)) {
            fire(picker, "TEXT_CHANGED", "\"JobTest\"");
            fire(picker, "VALUE_CHANGED", null, set(picker, "value", mail));
        }
        JsonObject wait = after(rule, find(rule, "LABEL", "Time to wait before secondary actions:"), "TEXT_BOX");
        fire(wait, "VALUE_CHANGED", null, set(wait, "value", "10"));
        fire(find(rule, "HYPERLINK", "Create a new schedule"), "ACTION_PERFORMED", null);
        JsonObject sched = dialog(), calendar = find(sched, "SUGGEST_BOX", null), users = find(sched, "RADIO_BUTTON", "All users");
        fire(users, "VALUE_CHANGED", null, set(users, "value", true));
        fire(calendar, "TEXT_CHANGED", "\"JobTest\"");
        fire(calendar, "VALUE_CHANGED", null, set(calendar, "value", query("select CALENDAR_ID from CC_CALENDAR where NAME = ?", "JobTest cal " + RUN)));
        // The new schedule's times and End Day Offset go in with its Save press; the offset list's
        // key 0 is the one test 34 finds again.
        fire(find(sched, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(after(sched, find(sched, "LABEL", "Name:"), "TEXT_BOX"), "value", "JobTest rule sched " + RUN),
                set(after(sched, find(sched, "LABEL", "Transaction start:"), "TEXT_BOX"), "value", "08:00"),
                set(after(sched, find(sched, "LABEL", "Transaction end:"), "TEXT_BOX"), "value", "17:00"),
                set(after(sched, find(sched, "LABEL", "End Day Offset:"), "LIST_BOX"), "selectedKeys", list("0")));
        // Every criteria table in the rule dialog gets the same criterion.
        for (JsonObject criteria : findAll(rule, "TABLE", null)) {
            criterion(criteria, "P" + RUN);
        }
        fire(find(rule, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(find(rule, "TEXT_BOX", null), "value", "JobTest linked " + RUN));
        // Expected text: the new group's alert action with severity 1, both secondary groups equal
        // to the mail group, the 10 typed as wait, and a rule schedule from 800 to 1700.
        assertEquals("alert 1 " + mail + " " + mail + " 10 rule 800 1700", query("select a.TYPE || ' ' || a.ALERT_SEVERITY || ' ' || r.RESOLUTION_ACTION_GROUP_ID || ' '"
                + " || r.NON_RESOLUTION_ACTION_GROUP_ID || ' ' || r.LINKED_RULE_TIMEOUT || ' ' || s.TYPE || ' ' || s.START_TIME || ' ' || s.END_TIME from CC_RULE r"
                + " join CC_ACTION a on a.ACTION_GROUP_ID = r.ACTION_GROUP_ID join CC_RULE_SCHEDULE rs on rs.RULE_ID = r.RULE_ID"
                + " join CC_SCHEDULE s on s.SCHEDULE_ID = rs.SCHEDULE_ID where r.NAME = ?", "JobTest linked " + RUN));
    }

    @Test @Order(65)
    void rulesAreListedInPriorityOrder() throws Exception {
        // Moving test 62's rule one below the lowest priority puts it ahead of test 30's rule in
        // the list.
        sql("update CC_RULE set PRIORITY = (select min(PRIORITY) - 1 from CC_RULE) where NAME = ?", "JobTest export " + RUN);
        menu("Rules");
        String rows = data(find(null, "TABLE", null)).toString();
        assertTrue(rows.indexOf("JobTest export " + RUN) < rows.indexOf("JobTest linked " + RUN), rows);
    }

    @Test @Order(34)
    void ruleScheduleThatARuleUsesOpensWithItsEndDayOffsetAndIsSavedAgain() throws Exception {
        menu("Schedules");
        // The Rule schedules radio switches the list to rule schedules, where test 30's schedule
        // is found by id.
        JsonObject rules = find(null, "RADIO_BUTTON", "Rule schedules");
        fire(rules, "VALUE_CHANGED", null, set(rules, "value", true));
        JsonObject table = find(null, "TABLE", null);
        data(table);
        fire(table, "ACTION_PERFORMED", true, set(table, "focusedCell", query("select SCHEDULE_ID from CC_SCHEDULE where NAME = ?", "JobTest rule sched " + RUN) + "::name"));
        JsonObject dlg = dialog();
        fire(find(dlg, "BUTTON", "Edit"), "ACTION_PERFORMED", null);
        // The edit form must show the saved offset key 0; saving with key 1 must store 1.
        assertEquals("[\"0\"]", after(dlg, find(dlg, "LABEL", "End Day Offset:"), "LIST_BOX").get("selectedKeys").toString());
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(after(dlg, find(dlg, "LABEL", "End Day Offset:"), "LIST_BOX"), "selectedKeys", list("1")));
        assertEquals("1", query("select END_DAY_OFFSET from CC_SCHEDULE where NAME = ?", "JobTest rule sched " + RUN));
    }

    @Test @Order(35)
    void ruleSchedulePickerShowsANameWithAngleBracketsAsWritten() throws Exception {
        // The name holds angle brackets and an ampersand: the picker's reply must carry them
        // escaped inside strong, and the picker must not be flagged to show HTML.
        String name = "JobTest <late> R&D " + RUN;
        HttpURLConnection post = http("ws/schedules", "POST", "application/json", "{\"name\":\"" + name + "\",\"description\":null,\"enabled\":true,\"type\":\"rule\","
                + "\"calendar\":" + query("select CALENDAR_ID from CC_CALENDAR where NAME = ?", "JobTest cal " + RUN) + ",\"checkScheduleAgainstEvent\":false,\"timeZone\":null,"
                + "\"startTime\":800,\"endTime\":1700,\"endDayOffset\":0,\"minDuration\":null,\"maxDuration\":null,\"normalStartRangeStartTime\":null,"
                + "\"normalStartRangeEndTime\":null,\"visibility\":0,\"roles\":[]}", true);
        assertEquals(201, post.getResponseCode(), read(post));
        menu("Rules");
        fire(find(null, "BUTTON", "Create rule"), "ACTION_PERFORMED", null);
        JsonObject picker = find(dialog(), "SUGGEST_BOX", null); // the schedules'
        fire(picker, "TEXT_CHANGED", "\"" + RUN + "\"");
        String reply = fire(picker, "VALUE_CHANGED", null, set(picker, "value", query("select SCHEDULE_ID from CC_SCHEDULE where NAME = ?", name))).toString();
        assertTrue(reply.contains("\"html\":\"<strong>JobTest &lt;late&gt; R&amp;D " + RUN + "</strong>"), reply);
        assertTrue(!find(dialog(), "SUGGEST_BOX", null).toString().contains("\"containsHTML\":true"), "the schedules' picker shows its names as text");
    }

    @Test @Order(31)
    void serverDialogSavesAndEventProcessorsModuleOpens() throws Exception {
        // An event processor checking in, needed for the module below to list it with its count in
        // parentheses.
        checkIn(980000000L + Long.parseLong(RUN), "cceng/ep" + RUN, 0, null);
        menu("Individual servers");
        fire(find(null, "HYPERLINK", "s" + RUN), "ACTION_PERFORMED", null);
        JsonObject dlg = dialog();
        // The description goes in with the Save press as the text box after "Description:".
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(after(dlg, find(dlg, "LABEL", "Description:"), "TEXT_BOX"), "value", "Saved " + RUN));
        assertEquals("Saved " + RUN, query("select DESCRIPTION from CC_SERVER where FQ_NODE_ID = ?", NODE + "/s" + RUN));
        String module = fire(find(null, "MENU_ITEM", "Event processors"), "ACTION_PERFORMED", null).toString();
        assertTrue(module.contains("\"text\":\"ep" + RUN + " (0)\""), module);
    }

    @Test @Order(32)
    void sortingServersAndSwitchingTheProcessesTab() throws Exception {
        // A copy of the server whose name, display name and node id end in b, for comparing the
        // two sort orders.
        sql("insert into CC_SERVER (SERVER_ID, NAME, DISPLAY_NAME, FQ_NODE_ID, NODE_TYPE_ID, LOGICALLY_DELETED) select ?, NAME || 'b', NAME || 'b', FQ_NODE_ID || 'b',"
                + " NODE_TYPE_ID, 0 from CC_SERVER where FQ_NODE_ID = ?", 960000000L + Long.parseLong(RUN), NODE + "/s" + RUN);
        menu("Individual servers");
        JsonObject sortBy = find(null, "LIST_BOX", null);
        // Sort keys 4 and 5 must give opposite orders: for 4 s + RUN comes before its b copy, for
        // 5 after it.
        for (String order : new String[] { "4", "5" }) {
            List<String> names = new ArrayList<String>();
            for (JsonObject link : findAll(fire(sortBy, "VALUE_CHANGED", null, set(sortBy, "selectedKeys", list(order))), "HYPERLINK", null)) {
                names.add(text(link));
            }
            assertEquals(order.equals("4"), names.indexOf("s" + RUN) < names.indexOf("s" + RUN + "b"), names.toString());
        }
        fire(find(null, "HYPERLINK", "s" + RUN), "ACTION_PERFORMED", null);
        JsonObject tabs = find(dialog(), "TAB_PANEL", null);
        // Tab 1 of the server's dialog lists the completed process; choosing Queued must rebuild
        // the list without it.
        String completed = "\"key\":\"" + (910000000L + Long.parseLong(RUN)) + "\"";
        assertTrue(data(find(fire(tabs, "SELECTION_CHANGED", null, set(tabs, "selectedIndex", 1)), "TABLE", null)).toString().contains(completed));
        JsonObject queued = find(dialog(), "RADIO_BUTTON", "Queued");
        assertTrue(!data(find(fire(queued, "VALUE_CHANGED", null, set(queued, "value", true)), "TABLE", null)).toString().contains(completed));
    }

    @Test @Order(33)
    void simpleSLCWizardOffersTheTypesAsRadioButtons() throws Exception {
        menu("Simple SLCs");
        fire(find(null, "BUTTON", "Create simple SLC"), "ACTION_PERFORMED", null);
        JsonObject dlg = dialog(), process = find(dlg, "RADIO_BUTTON", "Process");
        assertNotNull(find(dlg, "RADIO_BUTTON", "Source"));
        // A new SLC's Enabled radio starts ticked, and choosing Process brings the process
        // question.
        assertTrue(find(dlg, "RADIO_BUTTON", "Enabled").get("value").getAsBoolean(), "a new SLC is enabled");
        assertTrue(fire(process, "VALUE_CHANGED", null, set(process, "value", true)).toString().contains("Why do you want to monitor this Process?"));
    }

    /** Fills the first row of a rule's criteria table with "processName match value". */
    private void criterion(JsonObject criteria, String text) throws Exception {
        // Opens the editor of the first row's param cell, picks processName so the operator list
        // appears, picks operator key 2 so the value box appears; each editor is taken from the
        // reply that brought it.
        String row = data(criteria).get(0).getAsJsonObject().get("key").getAsString();
        JsonObject param = editor(fire(criteria, "ACTION_PERFORMED", true, set(criteria, "focusedCell", row + "::param")), "SUGGEST_BOX");
        JsonObject oper = editor(fire(param, "VALUE_CHANGED", null, set(param, "value", "processName")), "LIST_BOX");
        JsonObject value = editor(fire(oper, "VALUE_CHANGED", null, set(oper, "selectedKeys", list("2"))), "TEXT_BOX");
        // Moving focus to the second row's status cell, with the value sent as a client update,
        // ends the edit of the first row.
        String blank = data(criteria).get(1).getAsJsonObject().get("key").getAsString();
        fire(criteria, "ACTION_PERFORMED", true, set(value, "value", text), set(criteria, "focusedCell", blank + "::status"));
    }

    @Test @Order(20)
    void forgottenPasswordPageOpenedWithoutASessionMailsTheLink() throws Exception {
        // Counts mails with the activation link for user 1, so the one sent here is the one more.
        String mails = "select count(*) from CC_EMAIL where PLAIN_TEXT_BODY like '%activate?user=1&%'";
        long before = Long.parseLong(query(mails));
        s_cookie = null;
        // Opening the page after dropping the cookie must still give a session cookie, which read
        // takes from this reply.
        JsonObject page = open("forget");
        assertNotNull(s_cookie, "the session exists before the reply");
        fire(find(page, "BUTTON", "Send email"), "ACTION_PERFORMED", null, set(find(page, "TEXT_BOX", null), "value", "admin"));
        assertEquals(before + 1, Long.parseLong(query(mails)));
    }

    @Test @Order(20)
    void forgottenPasswordPageAnswersAnUnknownUserIdAsAKnownOne() throws Exception {
        String mails = query("select count(*) from CC_EMAIL");
        s_cookie = null;
        // The instructions label is found before the press; for an unknown user the reply must
        // make it visible just as for a known one, and no mail may be written.
        JsonObject page = open("forget"), sent = null;
        for (JsonObject label : findAll(page, "LABEL", null)) {
            sent = String.valueOf(text(label)).startsWith("Instructions for resetting") ? label : sent;
        }
        JsonObject reply = fire(find(page, "BUTTON", "Send email"), "ACTION_PERFORMED", null, set(find(page, "TEXT_BOX", null), "value", "nosuch" + RUN));
        assertTrue(reply.toString().contains("{\"kind\":\"update\",\"cid\":\"" + sent.get("cid").getAsString() + "\",\"visible\":null}"), reply.toString());
        assertEquals(mails, query("select count(*) from CC_EMAIL"));
    }

    @Test @Order(21)
    void activeAlertCountsArePerSeverity() throws Exception {
        String server = query("select SERVER_ID || ' ' || NODE_TYPE_ID from CC_SERVER where FQ_NODE_ID = ?", NODE + "/s" + RUN);
        for (int severity = 2; severity <= 3; severity++) {
            // Ids are ten times the component range plus the severity: with RUN 12345678,
            // 952345678 × 10 + 2 = 9523456782, outside the other ranges.
            sql("insert into CC_ALERT (ALERT_ID, SEVERITY, CC_NAME, CREATION_DATE, SERVER_ID, NODE_TYPE_ID, STATUS_TYPE, RULE_NAME) values (?, ?, 'srvT', now(), ?, ?, 1, 'R')",
                    (940000000L + Long.parseLong(RUN)) * 10 + severity, severity, Long.valueOf(server.split(" ")[0]), Integer.valueOf(server.split(" ")[1]));
        }
        JsonObject counts = JsonParser.parseString(read(http("ws/alerts/getactivealertsbycount", "GET", null, null, true))).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("allActiveAlertCounts");
        // The three counts of the web service must equal the database's counts of active alerts
        // for severities 1, 2 and 3.
        assertEquals(query("select count(*) filter (where SEVERITY = 1) || ' ' || count(*) filter (where SEVERITY = 2) || ' ' || count(*) filter (where SEVERITY = 3) from CC_ALERT where STATUS_TYPE = 1"),
                counts.get("high_severity").getAsString() + " " + counts.get("medium_severity").getAsString() + " " + counts.get("low_severity").getAsString());
    }

    @Test @Order(21)
    void hourlyActivitiesOfADayGiveItsTwentyFourHours() throws Exception {
        String type = query("select NODE_TYPE_ID from CC_SERVER where FQ_NODE_ID = ?", NODE + "/s" + RUN);
        // One day at HOUR resolution gives one entry per hour for the server's node type.
        JsonObject counts = JsonParser.parseString(read(http("ws/filetransfers/getactivitiesbyactivitytype?statUnit=HOUR&startDate=2026-12-10&endDate=2026-12-10", "GET", null, null, true)))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("fileTransferCounts");
        assertEquals(24, counts.getAsJsonArray(type).size(), counts.toString());
    }

    @Test @Order(22)
    void processCommandsAreWrittenForTheRunningEventProcessorAndDeleteRemovesTheRow() throws Exception {
        // One process held in a queue and one running, both on the CD server of the running event
        // processor.
        long held = 950000000L + Long.parseLong(RUN), running = held + 1, cd = cdServerOfARunningEventProcessor();
        for (long id : new long[] { held, running }) {
            sql("insert into CC_PROCESS (PROCESS_ID, PROC_ID, PROC_NAME, SERVER_ID, NODE_TYPE_ID, STARTED, PROC_STATUS, QUEUE_NAME, NUM_EVENTS, NUM_TRANSFERS)"
                    + " values (?, ?, 'P', ?, 1, now(), ?, ?, 0, 0)", id, Long.toString(id), cd, id == held ? "queued" : "inprogress", id == held ? "HOLD" : "EXEC");
        }
        menu("Queued processes");
        JsonObject table = find(null, "TABLE", null);
        data(table);
        // Each command names the process, its button and the cluster event type expected; the
        // newest event for that process must have that type.
        String[][] commands = { { Long.toString(held), "Release Process", "rp" }, { Long.toString(running), "Suspend Process", "sp" }, { Long.toString(held), "Delete Process", "dp" } };
        for (String[] command : commands) {
            fire(table, "ACTION_PERFORMED", true, set(table, "focusedCell", command[0] + "::processId"));
            fire(find(dialog(), "BUTTON", command[1]), "ACTION_PERFORMED", null);
            fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null);
            assertEquals(command[2], query("select EVENT_TYPE from CC_CLUSTER_EVENT where EVENT_DATA like ? order by CLUSTER_EVENT_ID desc", "%entityId=\"" + command[0] + "\"%"));
        }
        // The delete removes the held process's row.
        assertEquals("0", query("select count(*) from CC_PROCESS where PROCESS_ID = ?", held));
    }

    @Test @Order(23)
    void pauseAndResumeMonitoringOfAServerWriteTheirCommands() throws Exception {
        long cd = cdServerOfARunningEventProcessor();
        // Opens the CD server node of the Individual servers tree, whose list links to cd-jobtest.
        selectNode("Individual servers", "CD server");
        fire(find(null, "HYPERLINK", "cd-jobtest"), "ACTION_PERFORMED", null);
        JsonObject server = dialog();
        // Each command needs the confirm dialog's OK; the newest cluster event for the server must
        // be mp, then mr.
        for (String[] command : new String[][] { { "Pause Monitoring", "mp" }, { "Resume Monitoring", "mr" } }) {
            fire(find(server, "BUTTON", command[0]), "ACTION_PERFORMED", null);
            fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null);
            assertEquals(command[1], query("select EVENT_TYPE from CC_CLUSTER_EVENT where EVENT_DATA like ? order by CLUSTER_EVENT_ID desc", "%entityId=\"" + cd + "\"%"));
        }
    }

    @Test @Order(24)
    void pauseAndResumeMonitoringOfAServerGroup() throws Exception {
        long cd = cdServerOfARunningEventProcessor();
        selectNode("Server Groups", "All CD servers");
        // The group's commands also set the server's status, checked with the event type: mp with
        // PAUSING, mr with RESUMING.
        for (String[] command : new String[][] { { "Pause Monitoring", "mp PAUSING" }, { "Resume Monitoring", "mr RESUMING" } }) {
            fire(find(null, "BUTTON", command[0]), "ACTION_PERFORMED", null);
            fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null);
            assertEquals(command[1], query("select EVENT_TYPE || ' ' || (select STATUS from CC_SERVER where SERVER_ID = ?) from CC_CLUSTER_EVENT where EVENT_DATA like ? order by CLUSTER_EVENT_ID desc",
                    cd, "%entityId=\"" + cd + "\"%"));
        }
    }

    @Test @Order(24)
    void transferFailuresReadOnlyTheFailedTransfersStatistics() throws Exception {
        // Two statistics of one node with the same timestamp: the transfer-failures query must
        // return the XFER_FAIL one and not the XFER_VOLUME one.
        for (String type : new String[] { "XFER_FAIL", "XFER_VOLUME" }) {
            sql("insert into CC_STATISTIC (NODE_ID, NODE_TYPE_ID, TIME_STAMP, TYPE, VALUE) values (?, '100', 1796990400000, ?, 3)", "f" + RUN, type);
        }
        String stats = read(http("ws/statistics?_query=readtransferfailures&fromDate=2026-12-11&toDate=2026-12-12", "GET", null, null, true));
        assertTrue(stats.contains("\"nodeId\":\"f" + RUN + "\"") && stats.contains("XFER_FAIL") && !stats.contains("XFER_VOLUME"), stats);
    }

    @Test @Order(25)
    void serverGroupProcessesShowColumnLabelsAndTheQueuedRadioRebuildsTheList() throws Exception {
        // the process running on the CD server since the process-commands case: queued, not completed
        String running = "\"key\":\"" + (950000001L + Long.parseLong(RUN)) + "\"";
        cdServerOfARunningEventProcessor();
        selectNode("Server Groups", "All CD servers");
        JsonObject tabs = find(null, "TAB_PANEL", null);
        // Tab 2 of the CD servers group lists processes with a Local File Name column; choosing
        // Queued must rebuild it with the running process.
        JsonObject table = find(fire(tabs, "SELECTION_CHANGED", null, set(tabs, "selectedIndex", 2)), "TABLE", null);
        assertTrue(table.toString().contains("\"Local File Name\"") && !data(table).toString().contains(running), table.toString());
        JsonObject queued = find(null, "RADIO_BUTTON", "Queued");
        assertTrue(data(find(fire(queued, "VALUE_CHANGED", null, set(queued, "value", true)), "TABLE", null)).toString().contains(running));
    }

    @Test @Order(90)
    void actionGroupEmailListAndScheduleAreDeleted() throws Exception {
        // an action group and an email list that nothing uses
        String action = read(http("ws/actions", "POST", "application/json", "{\"type\":\"alert\",\"enabled\":true,\"alertSeverity\":1}", true)).replaceAll("(?s).*/(\\d+)\".*", "$1");
        String[][] creates = { { "actiongroups", "\"actions\":[" + action + "]" }, { "emaillists", "\"emailAddresses\":\"a@example.com\"" } };
        for (String[] create : creates) {
            HttpURLConnection post = http("ws/" + create[0], "POST", "application/json", "{\"name\":\"JobTest del " + RUN + "\",\"visibility\":0," + create[1] + "}", true);
            assertEquals(201, post.getResponseCode(), read(post));
        }
        String[][] deletes = { { "Schedules", "CC_SCHEDULE", "SCHEDULE_ID", "JobTest sched " }, { "Actions", "CC_ACTION_GROUP", "ACTION_GROUP_ID", "JobTest del " },
                { "Email Lists", "CC_EMAIL_LIST", "EMAIL_LIST_ID", "JobTest del " } };
        // For each module, the row whose key is the item's id is found among the table's rows, and
        // its button deletes it; the count by name must then be 0.
        for (String[] delete : deletes) {
            String key = query("select " + delete[2] + " from " + delete[1] + " where NAME = ?", delete[3] + RUN);
            menu(delete[0]);
            for (JsonElement row : data(find(null, "TABLE", null))) {
                if (key.equals(row.getAsJsonObject().get("key").getAsString())) {
                    fire(find(row.getAsJsonObject(), "BUTTON", null), "ACTION_PERFORMED", null);
                }
            }
            assertEquals("0", query("select count(*) from " + delete[1] + " where NAME = ?", delete[3] + RUN), delete[0]);
        }
    }

    @Test @Order(91)
    void actionGroupIsDeletedFromTheToolbar() throws Exception {
        // The group made over the web service, its id cut from the reply, is then deleted through
        // the toolbar with a confirm.
        String action = read(http("ws/actions", "POST", "application/json", "{\"type\":\"alert\",\"enabled\":true,\"alertSeverity\":1}", true)).replaceAll("(?s).*/(\\d+)\".*", "$1");
        String group = read(http("ws/actiongroups", "POST", "application/json", "{\"name\":\"JobTest bar " + RUN + "\",\"visibility\":0,\"actions\":[" + action + "]}", true))
                .replaceAll("(?s).*/(\\d+)\".*", "$1");
        menu("Actions");
        JsonObject table = find(null, "TABLE", null);
        data(table);
        fire(table, "SELECTION_CHANGED", null, set(table, "selectedKeys", list(group)));
        fire(find(null, "BUTTON", "Delete action group"), "ACTION_PERFORMED", null);
        fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null);
        assertEquals("0", query("select count(*) from CC_ACTION_GROUP where ACTION_GROUP_ID = ?", Long.valueOf(group)));
    }

    @Test @Order(26)
    void startAndStopOfAServerComponentWriteTheirCommands() throws Exception {
        // The component id is the CD server's id plus one; the insert is skipped when the row
        // already exists.
        long cd = cdServerOfARunningEventProcessor(), component = cd + 1;
        sql("insert into CC_SERVER_COMPONENT (SERVER_COMPONENT_ID, SERVER_ID, NAME, DISPLAY_NAME, TYPE, STATUS, EXCLUDED) values (?, ?, 'comp-jobtest', 'comp-jobtest', 'adapter', 'ACTIVE', '0')"
                + " on conflict (SERVER_COMPONENT_ID) do nothing", component, cd);
        selectNode("Individual servers", "CD server");
        fire(find(null, "HYPERLINK", "cd-jobtest"), "ACTION_PERFORMED", null);
        JsonObject tabs = find(dialog(), "TAB_PANEL", null);
        // Tab 1 of the server's dialog lists components; opening the row by its displayName cell
        // selects it for the buttons.
        fire(tabs, "SELECTION_CHANGED", null, set(tabs, "selectedIndex", 1));
        JsonObject table = find(null, "TABLE", null);
        data(table);
        fire(table, "ACTION_PERFORMED", true, set(table, "focusedCell", component + "::displayName"));
        // Each command is confirmed with OK, the newest cluster event for the component must
        // match, and a further OK closes the dialog that follows.
        for (String[] command : new String[][] { { "Start Component", "start" }, { "Stop Component", "stop" } }) {
            fire(find(null, "BUTTON", command[0]), "ACTION_PERFORMED", null);
            fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null);
            assertEquals(command[1], query("select EVENT_TYPE from CC_CLUSTER_EVENT where EVENT_DATA like ? order by CLUSTER_EVENT_ID desc", "%entityId=\"" + component + "\"%"));
            fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null);
        }
    }

    @Test @Order(27)
    void monitorThisOpensTheRuleFormFilledFromTheChosenProcess() throws Exception {
        menu("Completed processes");
        JsonObject table = find(null, "TABLE", null);
        data(table);
        // Selects the completed process; the menu item opens a rule form whose criteria hold the
        // process name P and the server's name in brackets.
        fire(table, "SELECTION_CHANGED", null, set(table, "selectedKeys", list(Long.toString(910000000L + Long.parseLong(RUN)))));
        fire(find(null, "MENU_ITEM", "Monitor this for success or failure."), "ACTION_PERFORMED", null);
        String criteria = data(find(dialog(), "TABLE", null)).toString();
        assertTrue(criteria.contains("\"value\":\"P\"") && criteria.contains("\"value\":\"[s" + RUN + "]\""), criteria);
    }

    @Test @Order(70)
    void serverDialogAssignsTheEventProcessorChosenInItsToolbar() throws Exception {
        // Ids above the int range, so they don't meet other fixtures; two event processors and a
        // CD server assigned to the first.
        long ep = 3000000000L + Long.parseLong(RUN);
        for (long id : new long[] { ep, ep + 1 }) { // two event processors check in
            checkIn(id, "cceng/ep" + id, 0, null);
        }
        checkIn(ep + 2, "cd/cd" + RUN, 1, ep);
        selectNode("Individual servers", "CD server");
        fire(find(null, "HYPERLINK", "cd" + RUN), "ACTION_PERFORMED", null);
        JsonObject dlg = dialog(), processors = find(dlg, "LIST_BOX", null);
        String key = null;
        // The processor list's items are found by text, and the second processor's key goes in
        // with the Save press.
        for (JsonElement item : processors.getAsJsonArray("items")) {
            key = text(item).equals("ep" + (ep + 1)) ? item.getAsJsonObject().get("key").getAsString() : key;
        }
        fire(find(dlg, "BUTTON", "Save"), "ACTION_PERFORMED", null, set(processors, "selectedKeys", list(key)));
        // Saving sets the new assignment with REASSIGNMENT_IN_PROGRESS 1 and writes one sr cluster
        // event for the server.
        assertEquals((ep + 1) + " 1", query("select ASSIGNED_EVENT_PROCESSOR_ID || ' ' || REASSIGNMENT_IN_PROGRESS from CC_SERVER where SERVER_ID = ?", ep + 2));
        assertEquals("1", query("select count(*) from CC_CLUSTER_EVENT where EVENT_TYPE = 'sr' and EVENT_DATA like ?", "%entityId=\"" + (ep + 2) + "\"%"));
    }

    @Test @Order(71)
    void requestFromMonitorThisOpensTheFilledRuleFormByItsLink() throws Exception {
        String role = read(http("ws/roles/1", "GET", null, null, true));
        try { // a role that may not manage calendars asks for a monitor rather than making one
            assertEquals(200, http("ws/roles/1", "PUT", "application/json", role.replace("\"calendars\":\"manage\"", "\"calendars\":\"viewonly\""), true).getResponseCode());
            // Sub type 0 makes a success-or-failure monitor request, where Send email starts
            // ticked; the alert box is ticked too before submitting.
            JsonObject request = monitorThisRequest("0");
            assertTrue(find(request, "CHECK_BOX", "Send email").get("value").getAsBoolean(), "Send email is ticked for success or failure");
            JsonObject alert = find(request, "CHECK_BOX", "Raise an alert");
            fire(alert, "VALUE_CHANGED", null, set(alert, "value", true));
            assertNotNull(find(fire(find(request, "BUTTON", "Submit request"), "ACTION_PERFORMED", null), "LABEL", "The request was submitted."));
        } finally {
            assertEquals(200, http("ws/roles/1", "PUT", "application/json", role, true).getResponseCode());
        }
        // The newest rule request's link, opened with a new sign-in, must show the filled rule
        // form.
        String form = signIn("console/", "?requestId=" + query("select max(REQUEST_ID) from CC_REQUEST where TYPE = 'RULE'") + "#rule").toString();
        assertTrue(form.contains("\"value\":\"Monitor process P\"") && form.contains("\"text\":\"Matches [s" + RUN + "]\""), form);
    }

    @Test @Order(72)
    void webServiceAnswersTheSessionSignedInOnTheConsole() throws Exception {
        // The console's session cookie, put on by hand since ws/ isn't under s_app, must be
        // accepted by the web service.
        HttpURLConnection get = http("ws/rules", "GET", null, null, false);
        get.setRequestProperty("Cookie", s_cookie);
        assertEquals(200, get.getResponseCode(), read(get));
    }

    @Test @Order(73)
    void dashboardLinksOpenAllServersAndAllAlerts() throws Exception {
        // Each link is opened from a new dashboard; fire fails on an error dialog.
        for (String link : new String[] { "View all servers", "View all alerts" }) {
            menu("Dashboard");
            fire(find(null, "HYPERLINK", link), "ACTION_PERFORMED", null);
        }
    }

    @Test @Order(16)
    void signedInSessionDoesNotKeepThePassword() throws Exception {
        // The cookie is name=value, so the part after = is the session id handed to Jetty's
        // session handler; the session must name admin and hold no password.
        org.eclipse.jetty.server.session.SessionHandler sessions = ((WebAppContext) s_jetty.getHandler()).getSessionHandler();
        org.eclipse.jetty.server.session.Session session = sessions.getSession(sessions.getSessionIdManager().getId(s_cookie.split("=")[1]));
        assertEquals("admin", session.getAttribute("username"));
        assertEquals(null, session.getAttribute("password"));
    }

    @Test @Order(16)
    void signOutEndsThePage() throws Exception {
        // After logout and OK the reply navigates away; a later event on the old page must get
        // PAGE_NOT_FOUND.
        fire(find(null, "MENU_ITEM", "Logout"), "ACTION_PERFORMED", null);
        assertTrue(fire(find(dialog(), "BUTTON", "OK"), "ACTION_PERFORMED", null).toString().contains("\"command\":\"navigate\""));
        JsonObject gone = rpc("fireEvent", "{\"pageId\":\"" + _pageId + "\",\"serialNumber\":" + _serial + ",\"clientUpdates\":[],\"event\":{\"cid\":\"" + _pageId + "\",\"type\":\"ACTION_PERFORMED\"}}");
        assertEquals("PAGE_NOT_FOUND", gone.get("typeName").getAsString());
    }

    /** Signs in, opens "Monitor this" for the completed process and picks the sub type; the request dialog. */
    private JsonObject monitorThisRequest(String subTypeKey) throws Exception {
        // Starts a new session, selects the completed process, opens Monitor this and picks the
        // sub type by key; the caller goes on in that dialog.
        signIn();
        menu("Completed processes");
        JsonObject table = find(null, "TABLE", null);
        data(table);
        fire(table, "SELECTION_CHANGED", null, set(table, "selectedKeys", list(Long.toString(910000000L + Long.parseLong(RUN)))));
        fire(find(null, "BUTTON", "Monitor this"), "ACTION_PERFORMED", null);
        JsonObject request = dialog(), subType = after(request, find(request, "LABEL", "Sub Type:"), "LIST_BOX");
        fire(subType, "VALUE_CHANGED", null, set(subType, "selectedKeys", list(subTypeKey)));
        return request;
    }

    // ------------------------------------------------------------------ the browser's side of the RPC

    private void menu(String text) throws Exception {
        // Fires the action of the newest menu item with that text.
        fire(find(null, "MENU_ITEM", text), "ACTION_PERFORMED", null);
    }

    private JsonObject fire(JsonObject component, String type, Object data, JsonObject... updates) throws Exception {
        // Builds the fireEvent body: page id, serial number (used, then raised by one), client
        // updates in order, and the event with the component's cid, type and optional data parsed
        // as JSON, so a String must already be JSON such as "\"JobTest\"".
        JsonObject body = new JsonObject(), event = new JsonObject();
        JsonArray clientUpdates = new JsonArray();
        for (JsonObject update : updates) {
            clientUpdates.add(update);
        }
        event.addProperty("cid", component.get("cid").getAsString());
        event.addProperty("type", type);
        if (data != null) {
            event.add("data", JsonParser.parseString(data.toString()));
        }
        body.addProperty("pageId", _pageId);
        body.addProperty("serialNumber", _serial++);
        body.add("clientUpdates", clientUpdates);
        body.add("event", event);
        JsonObject reply = rpc("fireEvent", body.toString());
        assertTrue(reply.has("updates"), reply.toString());
        // For each reply update of kind update whose cid is known, its properties are copied onto
        // the stored component, so later reads such as a text box's max see the new values; every
        // update is then indexed so new components become known.
        for (JsonElement update : reply.getAsJsonArray("updates")) {
            JsonObject u = update.getAsJsonObject();
            JsonObject target = _components.get(u.get("cid").getAsString());
            if ("update".equals(u.get("kind").getAsString()) && target != null) {
                for (Map.Entry<String, JsonElement> e : u.entrySet()) {
                    target.add(e.getKey(), e.getValue());
                }
            }
            index(u);
        }
        // Any error dialog anywhere in the reply fails the test, so each call also checks the
        // server had no error.
        assertTrue(!reply.toString().contains("ERROR_DIALOG"), reply.toString());
        return reply;
    }

    private JsonArray data(JsonObject component) throws Exception {
        // Asks for the rows of the component's data source on the current page; indexing registers
        // components inside rows, such as row buttons and links; null when the reply has no rows.
        JsonObject reply = rpc("getData", "{\"pageId\":\"" + _pageId + "\",\"dataSourceId\":\"" + component.get("cid").getAsString() + "\",\"type\":\"ROWS\"}");
        index(reply);
        return reply.getAsJsonArray("rows");
    }

    /** The page of a path as the browser's first getPage asks for it. */
    /** Opens a new page of the app (its URL followed by link). */
    private JsonObject open(String link) throws Exception {
        // Registers the page's components and makes it the current page, taking its serial number
        // as the start for fire.
        JsonObject page = rpc("getPage", newPage(link));
        index(page);
        _pageId = page.get("cid").getAsString();
        _serial = page.get("serialNumber").getAsLong();
        return page;
    }

    private JsonObject rpc(String action, String body) throws Exception {
        // Every call goes to the current app, so its cookie rules apply too.
        HttpURLConnection con = http(s_app + "?action=" + action, "POST", "text/x-10x-rpc; charset=utf-8", body, false);
        return JsonParser.parseString(read(con)).getAsJsonObject();
    }

    /**
     * Registers objects that have a cid, a type and kind values, at any depth of objects and
     * arrays; objects without kind count as unregistered.
     */
    private void index(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("cid") && o.has("type") && "values".equals(o.has("kind") ? o.get("kind").getAsString() : "")) {
                _components.put(o.get("cid").getAsString(), o);
            }
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                index(child.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                index(child);
            }
        }
    }

    /** The components below root (all known ones if null) of a type, with a text (or label text) if given, in order. */
    private List<JsonObject> findAll(JsonObject root, String type, String text) {
        // With no root, all known components in first-seen order; with a root, every object in its
        // tree that has a cid and a type, in document order. A component's text is its own text or
        // its label's; type is compared with the quotes of the JSON string removed.
        List<JsonObject> all = new ArrayList<JsonObject>();
        if (root == null) {
            all.addAll(_components.values());
        } else {
            walk(root, all);
        }
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject c : all) {
            String t = text(c.has("text") ? c : c.get("label"));
            if (type.equals(String.valueOf(c.get("type")).replace("\"", "")) && (text == null || text.equals(t))) {
                found.add(c);
            }
        }
        return found;
    }

    /**
     * Null when the element isn't an object or its text isn't a plain value.
     */
    private static String text(JsonElement e) {
        JsonElement text = (e != null && e.isJsonObject()) ? e.getAsJsonObject().get("text") : null;
        return (text != null && text.isJsonPrimitive()) ? text.getAsString() : null;
    }

    /**
     * With no root the last match, the most recently introduced component; with a root the first
     * in its tree.
     */
    private JsonObject find(JsonObject root, String type, String text) {
        List<JsonObject> found = findAll(root, type, text);
        return found.isEmpty() ? null : found.get(root == null ? found.size() - 1 : 0);
    }

    /** The first component of a type that follows another (in the page's order). */
    private JsonObject after(JsonObject root, JsonObject anchor, String type) {
        // The search starts at the anchor itself, so an anchor of the type asked would be
        // returned; an anchor not in the tree gives index -1 and subList throws.
        List<JsonObject> all = new ArrayList<JsonObject>();
        walk(root == null ? _components.get(_pageId) : root, all);
        for (JsonObject c : all.subList(all.indexOf(anchor), all.size())) {
            if (type.equals(String.valueOf(c.get("type")).replace("\"", ""))) {
                return c;
            }
        }
        return null;
    }

    /** The id of a tree's root node that shows a text. */
    private static String node(JsonObject tree, String text) {
        // Matches the start of the text, so "ep5" also matches an item showing "ep50"; null when
        // no item matches.
        for (JsonElement item : tree.getAsJsonArray("items")) {
            if (item.toString().contains("\"text\":\"" + text)) {
                return item.getAsJsonObject().get("cid").getAsString();
            }
        }
        return null;
    }

    /**
     * The newest dialog known, which after nested dialogs is the innermost one opened last.
     */
    private JsonObject dialog() {
        return find(null, "DIALOG", null);
    }

    /** The last button whose properties (label, tooltip) hold a text. */
    private JsonObject button(String text) {
        // Matches the text anywhere in the button's JSON, so a tooltip or key counts; the last
        // match wins.
        JsonObject found = null;
        for (JsonObject b : findAll(null, "BUTTON", null)) {
            found = b.toString().contains(text) ? b : found;
        }
        return found;
    }

    /**
     * Collects objects with a cid and a type whatever their kind, in document order, depth first.
     */
    private static void walk(JsonElement e, List<JsonObject> out) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("cid") && o.has("type")) {
                out.add(o);
            }
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                walk(child.getValue(), out);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                walk(child, out);
            }
        }
    }

    /** The editor a table cell shows after an edit (put into the cell's row values). */
    private JsonObject editor(JsonObject reply, String type) {
        // The first component of the type in the reply's tree.
        return find(reply, type, null);
    }

    /**
     * A client update setting one property: JSON elements go as they are, strings are put in
     * quotes, and other values such as true, 50 or a long go in through their toString.
     */
    private static JsonObject set(JsonObject component, String property, Object value) {
        JsonObject update = new JsonObject();
        update.addProperty("cid", component.get("cid").getAsString());
        update.add(property, value instanceof JsonElement ? (JsonElement) value : JsonParser.parseString(value instanceof String ? "\"" + value + "\"" : value.toString()));
        return update;
    }

    /**
     * A one-element JSON array, the form selectedKeys takes.
     */
    private static JsonArray list(String value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    /**
     * Every request asks for JSON and carries the X-CSRF-Protection header; a body is written at
     * once, which sends the request, and the response is read later through read.
     */
    private static HttpURLConnection http(String path, String method, String contentType, String body, boolean basicAuth) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(s_base + path).openConnection();
        con.setRequestMethod(method);
        con.setRequestProperty("Accept", "application/json");
        con.setRequestProperty("X-CSRF-Protection", "1");
        // The cookie goes only to the current app, so web-service calls use Basic auth unless a
        // test adds the cookie itself.
        if (s_cookie != null && path.startsWith(s_app)) {
            con.setRequestProperty("Cookie", s_cookie);
        }
        if (basicAuth) {
            // Basic auth always as admin with PASSWORD; tests needing another user set the header
            // on the connection they got with basicAuth false.
            con.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(("admin:" + PASSWORD).getBytes(StandardCharsets.UTF_8)));
        }
        if (body != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = con.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return con;
    }

    private static String read(HttpURLConnection con) throws Exception {
        // Only replies under the current app update the cookie, keeping its name=value part: "a=b;
        // Path=/x" becomes "a=b".
        if (con.getHeaderField("Set-Cookie") != null && con.getURL().getPath().startsWith("/sccwebclient/" + s_app)) {
            s_cookie = con.getHeaderField("Set-Cookie").split(";")[0];
        }
        // The error stream for status 400 and above, so error bodies can be shown in assertions; a
        // gzip encoding is undone before reading.
        InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        if ("gzip".equals(con.getContentEncoding())) {
            in = new GZIPInputStream(in);
        }
        try (InputStream is = in) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ------------------------------------------------------------------ ccprod

    /** Opens the module and selects the node of its tree whose text starts so. */
    private void selectNode(String module, String node) throws Exception {
        // Fires selection for each panel of the tree whose first component's text starts with the
        // node text; more than one match fires more than once.
        menu(module);
        JsonObject tree = find(null, "TREE", null);
        for (JsonObject item : findAll(tree, "PANEL", null)) {
            if (String.valueOf(text(item.getAsJsonArray("components").get(0))).startsWith(node)) {
                fire(tree, "SELECTION_CHANGED", null, set(tree, "selectedKeys", list(item.get("cid").getAsString())));
            }
        }
    }

    /** The CD server 990000002, monitored by the event processor 990000001 that checks in now (the rows they write); in the group All CD Servers. */
    private static long cdServerOfARunningEventProcessor() throws Exception {
        // Both check-ins are upserts and the group row is added only when absent, so repeated
        // calls in several tests leave one set of rows.
        checkIn(990000001L, "cceng/ep-jobtest", 0, null);
        checkIn(990000002L, "cd/cd-jobtest", 1, 990000001L);
        sql("insert into CC_SERVER_SERVER_GROUP (SERVER_ID, SERVER_GROUP_ID) select 990000002, 2 where not exists (select 1 from CC_SERVER_SERVER_GROUP where SERVER_ID = 990000002)");
        return 990000002L;
    }

    /** The row a server writes when it checks in now (node type 0: an event processor), monitored by the event processor given, if any. */
    private static void checkIn(long id, String fqNodeId, int nodeType, Long eventProcessor) throws Exception {
        // The name is the part after the first slash: cd/cd-jobtest gives cd-jobtest. A second
        // check-in of the same id only sets STATUS UP and LAST_CHECKIN now, keeping other columns
        // as they were.
        String name = fqNodeId.substring(fqNodeId.indexOf('/') + 1);
        sql("insert into CC_SERVER (SERVER_ID, NAME, DISPLAY_NAME, FQ_NODE_ID, NODE_TYPE_ID, CLUSTER_ID, CREATION_DATE, LOGICALLY_DELETED, STATUS, HEARTBEAT_INTERVAL, LAST_CHECKIN,"
                + " ACTIVE_EVENT_PROCESSOR_ID, ASSIGNED_EVENT_PROCESSOR_ID, REASSIGNMENT_IN_PROGRESS, USES_SNMP_TRAP, POLLING_INTERVAL)"
                + " values (?, ?, ?, ?, ?, 1, now(), 0, 'UP', 30000, now(), ?, ?, 0, 0, 60) on conflict (SERVER_ID) do update set STATUS = 'UP', LAST_CHECKIN = now()",
                id, name, name, fqNodeId, nodeType, eventProcessor, eventProcessor);
    }

    /**
     * The URL comes from saas.jdbc.ccprod.url when set; stringtype=unspecified sends string
     * parameters untyped so PostgreSQL can fit them to the column.
     */
    private static Connection connect() throws Exception {
        return DriverManager.getConnection(System.getProperty("saas.jdbc.ccprod.url", "jdbc:postgresql://127.0.0.1:5432/ccprod?stringtype=unspecified"), "postgres", "");
    }

    /**
     * A new connection per statement, committed by the driver's default auto-commit; parameters
     * are bound by position.
     */
    private static void sql(String sql, Object... params) throws Exception {
        try (Connection con = connect(); PreparedStatement stmt = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            stmt.executeUpdate();
        }
    }

    /**
     * The first column of the first row as a string, or null when the query returns no rows.
     */
    private static String query(String sql, Object... params) throws Exception {
        try (Connection con = connect(); PreparedStatement stmt = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = stmt.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }
}
