/*
 * Receives JSON events over HTTP, validates each one, and batch-inserts the valid ones into an
 * unprocessed-event table on one JDBC connection, replying 201 with one result object per event.
 * init fills shared static state once: the data source name, an id sequence generator, a server
 * manager and the authentication flag. service uses that flag to decide whether to authenticate,
 * then sends POST to doPost and PUT to doPut. doPost parses the body, calls postEvents and
 * commits, and any failure rolls back every row of the request. Authentication decodes a Basic
 * header, checks the supplied password against the user's stored one and requires two role
 * permissions, writing 401 or 403 through an AuthCallback.
 */
package com.ibm.cc.event.repository;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Files;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Role;
import com.ibm.cc.security.WebRootPassMgr;
import com.ibm.cc.util.TimeZoneUtil;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.ContentType;
import com.ibm.saas.core.http.HttpHeader;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.SpecifiedMediaType;
import com.ibm.saas.core.json.JSONArray;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.db.jdbc.ConnectionManager;
import com.ibm.saas.db.jdbc.JDBCUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.TenxRuntime;
import com.ibm.saas.core.json.JSONObject;
import com.obbenor.scc.agent.server.SequenceGenerator;
import com.obbenor.scc.agent.server.ServerManager;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EventRepositoryServlet extends HttpServlet {

    /**
     * Used only to check the optional "occurred" field and to quote it in that check's error text:
     * a timestamp with milliseconds and a numeric zone offset such as +0000.
     */
    public static final String ISO8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private static final Logger s_log = LogManager.getLogger(EventRepositoryServlet.class);

    // JSON keys of posted events
    static final String COMPONENT = "component";
    /**
     * Fallback key for the event array, read only when "events" is absent; see postEvents.
     */
    static final String DOCS = "docs";
    static final String EVENTS = "events";
    static final String EVENT_TYPE = "event";
    static final String LOCATION = "location";
    /**
     * Must look like "type/name" (checked in validateEvent); together with location it resolves
     * the server id stored with each row.
     */
    static final String NODE_ID = "nodeId";
    static final String OCCURRED = "occurred";
    static final String SERVICE = "service";
    static final String PROCESS_ID = "processId";
    static final String PROCESS_NAME = "processName";
    static final String STEP_NAME = "stepName";
    static final String SUBMITTER = "submitter";
    static final String RETURN_CODE = "returnCode";
    static final String SOURCE_LOCATION = "srcLocation";
    static final String REMOTE_LOCATION = "rmtLocation";
    static final String MESSAGE_ID = "msgId";
    static final String MESSAGE_TEXT = "msgText";

    /**
     * File name that isAuthEnabled looks up to find the authentication switch.
     */
    private static final String ENGINE_PROPERTY = "engine.properties";

    /**
     * Written in init and read by every service call; false lets requests through with no
     * authentication at all.
     */
    private static boolean authEnabled = false;

    private static final long serialVersionUID = 1L;

    /**
     * Handed to ConnectionManager in init; doPost takes its connection from it.
     */
    private static final String s_dataSourceName = "jdbc/ccprod";

    private static ServerManager s_serverManager;

    /**
     * Gives out EVENT_ID values, one for every array element, invalid ones included, so the stored
     * ids can have gaps.
     */
    private static SequenceGenerator s_unprocessedEventsSeqGen;

    /**
     * Formats counts and durations in debug lines as whole numbers.
     */
    private static Format s_format = NumberFormat.getIntegerInstance();

    /**
     * Sets up the log and default time zones.
     */
    public EventRepositoryServlet() {
        // Sets the property only when it is not already set, so a value given at startup is kept.
        if (System.getProperty("log.timezone") == null) {
            System.setProperty("log.timezone", TimeZone.getDefault().getID());
        }

        TimeZoneUtil.setDefaultTimeZone();
    }

    /**
     * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
     */
    @Override
    public void init(ServletConfig config) throws ServletException {
        // Takes the class lock because these fields are static and shared by all instances; the
        // null checks mean the generator and the server manager are built once, while the data
        // source name and auth flag are set again on every init.
        synchronized (EventRepositoryServlet.class) {
            try {
                ConnectionManager.setDataSourceName(s_dataSourceName);

                if (s_unprocessedEventsSeqGen == null)
                    s_unprocessedEventsSeqGen = new SequenceGenerator("CC_UNPROCESSED_EVENT", "EVENT_ID", "CC_UNPROCESSED_EVENT_SEQ", 1000);

                if (s_serverManager == null) {

                    ServerManager.NodeType nodeType = ServerManager.NodeType.EVENT_REPOSITORY;
                    // With the property set to "alpha" the name becomes "alpha_event_repository";
                    // without it, "Undefined_event_repository".
                    String ourName = System.getProperty(ServerManager.CC_SERVER_NAME);
                    if (ourName == null)
                        ourName = "Undefined";
                    ourName += "_event_repository";
                    // One minute, in milliseconds, passed to ServerManager.
                    long eventProcessorHeartbeatInterval = 60000l;

                    s_serverManager = new ServerManager(nodeType, ourName, eventProcessorHeartbeatInterval, true);
                }

                // Read only here, so a change to the properties file takes effect only after init
                // runs again.
                authEnabled = isAuthEnabled();
            }
            catch (Throwable t) {
                // Wraps every failure, Errors included, so the container does not put the servlet
                // into service.
                throw new ServletException(t);
            }
        }

        // Runs after the setup above, so a setup failure leaves the config unstored.
        super.init(config);
    }

    /**
     * @see javax.servlet.http.HttpServlet#service(HttpServletRequest request, HttpServletResponse response)
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        long t1 = System.currentTimeMillis();
        // With authentication off, the right side is never evaluated; with it on, a failed check
        // has already written 401 or 403 through the callback, so the else branch only logs.
        if (!authEnabled || authenticateRequest(request, new AuthCallback(response))) {
            long t2 = System.currentTimeMillis();
            s_log.debug("Time spent for successful auth=" + (t2 - t1));
            // The method is compared ignoring case; every method other than POST and PUT, GET
            // included, gets 405, because this override replaces HttpServlet's own dispatch.
            if (request.getMethod() != null && request.getMethod().equalsIgnoreCase("POST")) {
                doPost(request, response);
            }
            else if (request.getMethod() != null && request.getMethod().equalsIgnoreCase("PUT")) {
                doPut(request, response);
            }
            else
                sendError(response, 405, "Method not allowed: " + request.getMethod());
        }
        else {
            long t2 = System.currentTimeMillis();
            s_log.debug("Time spent for failed auth=" + (t2 - t1));
        }
    }

    /**
     * Passes the response into the credential checks so they can write the failure status
     * themselves and return just a boolean.
     */
    private static class AuthCallback {
        private HttpServletResponse _response;

        public AuthCallback(HttpServletResponse response) {
            _response = response;
        }

        public void authFailed() {
            sendError(_response, 401, "Authentication failure.");
        }

        public void forbidden() {
            sendError(_response, 403, "No permission to post event.");
        }
    }

    /**
     * Post event(s).
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Start time for the events-per-second figure logged below.
        long t0 = System.currentTimeMillis();

        String contentType = request.getContentType();
        // A missing header or a non-JSON media type falls through to the 415 at the end.
        if (contentType != null && MediaType.JSON.equals(new SpecifiedMediaType(contentType).getMediaType())) {
            Connection con = null;
            int numEvents = 0;
            try {
                long t1 = System.currentTimeMillis();
                // Reads the whole body into memory as one string, so a parse failure happens
                // before any connection is opened.
                JSONObject json = new JSONObject(StreamUtil.getString(request.getInputStream()), false);
                long t2 = System.currentTimeMillis();
                s_log.debug("Spent " + (t2 - t1) + " ms converting payload to JSON");

                con = ConnectionManager.getInstance().getConnection();
                JSONArray jsonResponse = postEvents(con, json);
                // Commit and close come before con is nulled, so if anything fails up to here the
                // finally block rolls back every row inserted for this request.
                con.commit();
                con.close();
                con = null;

                long t3 = System.currentTimeMillis();

                // Counts every element in the response, invalid events included.
                numEvents = jsonResponse.size();

                // 201 is sent even when some or all events were invalid; the per-event errors are
                // in the body.
                response.setStatus(201);
                response.setContentType(ContentType.JSON.getType());

                PrintWriter writer = response.getWriter();
                writer.write(jsonResponse.toCompactString());
                writer.flush();

                long t4 = System.currentTimeMillis();
                s_log.debug("Spent " + (t4 - t3) + " ms converting response to JSON");

                String eventsPerSecond = "";
                // Guards against dividing by zero under 1 ms. Integer division: 250 events in 50
                // ms gives 250*1000/50 = 5000 events/second.
                if (t4 - t0 > 0l)
                    eventsPerSecond = " (" + s_format.format(numEvents * 1000 / (t4 - t0)) + " events/second)";
                s_log.debug("Persisted " + numEvents + " events in " + s_format.format(t4 - t0) + " ms" + eventsPerSecond);

                return;
            }
            catch (BaseException e) {
                s_log.error(e);
                sendError(response, 400, e.getLocalizedMessage());
            }
            catch (Throwable t) {
                s_log.error(t);
                sendError(response, 500, "An internal server error has occurred.");
            }
            finally {
                if (con != null) {
                    try {
                        con.rollback();
                    }
                    catch (SQLException e) {
                        s_log.error(e);
                    }

                    try {
                        con.close();
                    }
                    catch (SQLException e) {
                        s_log.error(e);
                    }
                }
            }
        }
        else
            sendError(response, 415, "Unsupported media type: " + contentType);
    }

    private static JSONArray postEvents(Connection con, JSONObject json) throws SQLException, BaseException {
        // Accepts {"events":[...]}, {"docs":[...]} or one bare event. A present but empty "events"
        // array skips the "docs" lookup and the wrapper itself becomes the single event, which
        // then usually fails validation for missing nodeId.
        JSONArray events = json.getArray(EVENTS);
        if (events == null)
            events = json.getArray(DOCS);

        if (events == null || events.isEmpty()) {
            events = new JSONArray();
            events.add(json);
        }

        int numEvents = events.size();

        PreparedStatement stmt = null;

        JSONArray response = new JSONArray();

        try {
            // The SQL text is built once for the life of the class; see getSQL.
            stmt = con.prepareStatement(getSQL(con));

            boolean executeBatchNeeded = false;
            // A fresh SimpleDateFormat for each request, since that class is not thread-safe; it
            // is reused for every event in this request.
            DateFormat dateFormat = new SimpleDateFormat(ISO8601_DATE_FORMAT);
            for (int i = 0; i < numEvents; ++i) {
                JSONObject event = null;

                // The id is drawn before validation, so an invalid event still gets an id in the
                // response even though no row is written for it.
                long eventId = s_unprocessedEventsSeqGen.getNextSequence();

                String error = null;
                String reason = null;

                try {
                    event = validateEvent(events.get(i), dateFormat);
                }
                catch (ValidationException e) {
                    s_log.error("Invalid event", e);
                    s_log.debug("Invalid event: " + events.get(i));
                    error = "invalid";
                    reason = e.getMessage();
                }

                // When error is null, validateEvent has returned, so event is non-null here.
                if (error == null && !ignoreEvent(event)) {
                    String nodeId = StringUtil.toString(event.getString(NODE_ID));
                    String location = StringUtil.toString(event.getString(LOCATION));
                    long serverId = s_serverManager.getServerId(nodeId, location, true, true);

                    stmt.setLong(1, eventId);
                    stmt.setLong(2, serverId);
                    // Stores the whole validated event as compact JSON text.
                    stmt.setString(3, event.toCompactString());
                    // CREATION_DATE is the server's receive time, not the event's own "occurred"
                    // value.
                    stmt.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
                    // Binds the fifth placeholder that getSQL adds for non-Oracle dialects when
                    // this property is "true"; SERIAL_NUM then equals EVENT_ID.
                    if ("true".equalsIgnoreCase(System.getProperty(com.ibm.tenx.core.System.CC_EMULATE_SEQUENCES)))
                        stmt.setLong(5, eventId);

                    stmt.addBatch();
                    executeBatchNeeded = true;

                    // Flushes at i = 100, 200, … The first flush sends indexes 0–100 (up to 101
                    // rows), later ones up to 100 each. If the element at such an index is
                    // invalid, no flush happens there and the batch keeps growing until the next
                    // valid multiple.
                    if (i > 0 && i % 100 == 0) {
                        stmt.executeBatch();
                        executeBatchNeeded = false;
                    }
                }

                JSONObject obj = new JSONObject();

                // Valid results carry "id" and "rev", both the event id; invalid ones carry "id",
                // "error" = "invalid" and the validation message as "reason".
                obj.setValue("id", "" + eventId);
                if (error != null) {
                    obj.setValue("error", error);
                    obj.setValue("reason", reason);
                }
                else {
                    obj.setValue("id", "" + eventId);
                    obj.setValue("rev", "" + eventId);
                }

                response.add(obj);
            }

            // Sends rows added since the last flush; with no valid events nothing is executed.
            if (executeBatchNeeded)
                stmt.executeBatch();

            return response;
        }
        finally {
            // Only the statement is closed here; the caller keeps the connection and commits or
            // rolls it back.
            if (stmt != null)
                stmt.close();
        }

    }

    /**
     * Cached insert text, fixed by the dialect of the first connection and the emulation property
     * at that moment; later property changes do not alter it.
     */
    private static String s_insert;

    /**
     * Synchronized so concurrent first calls do not build the text at the same time.
     */
    private static synchronized String getSQL(Connection con) {

        if (s_insert == null) {
            StringBuffer sb = new StringBuffer();
            sb.append("INSERT INTO CC_UNPROCESSED_EVENT (EVENT_ID, SERVER_ID, EVENT, CREATION_DATE, SERIAL_NUM) VALUES (?, ?, ?, ?, ");
            switch (JDBCUtil.guessDialect(con)) {

                // Oracle takes the serial number from its sequence with NEXTVAL; other dialects
                // use the standard NEXT VALUE FOR form or a bound value.
                case ORACLE:
                    sb.append("UNPROC_EVENT_SERIAL_NUM_SEQ.NEXTVAL");
                    break;

                default:
                    if ("true".equalsIgnoreCase(System.getProperty(com.ibm.tenx.core.System.CC_EMULATE_SEQUENCES)))
                        sb.append("?");
                    else
                        sb.append("NEXT VALUE FOR UNPROC_EVENT_SERIAL_NUM_SEQ");
                    break;
            }

            sb.append(")");

            s_insert = sb.toString();
        }

        return s_insert;
    }

    /**
     * Runs the checks in order and throws on the first failure; on success it returns the same
     * object, unchanged.
     */
    protected static JSONObject validateEvent(Object obj, DateFormat dateFormat) throws ValidationException {
        if (!(obj instanceof JSONObject))
            throw new ValidationException("Invalid event: " + obj);

        JSONObject event = (JSONObject) obj;

        String nodeId = StringUtil.toString(event.getString(NODE_ID));
        if (nodeId == null)
            throw new ValidationException("\"" + NODE_ID + "\" is missing from event.");
        // 255 characters are accepted and 256 rejected.
        if (nodeId.length() > 255)
            throw new ValidationException("\"" + NODE_ID + "\" must be less than 256 characters.");

        // Only the first slash counts: "12/host" gives code "12"; "host" and "/host" lack the
        // prefix; "12/" lacks the name; "a/b/c" gives code "a".
        int index = nodeId.indexOf("/");
        if (index == -1 || index == 0)
			throw new ValidationException("\"" + NODE_ID + "\" missing node type identifier prefix.");
		else if (index == nodeId.length() - 1)
			throw new ValidationException("\"" + NODE_ID + "\" missing node name.");
		
		String nodeTypeCode = nodeId.substring(0,index);
        if (NodeType.isInvalidOSANodeTypeCode(nodeTypeCode)) {
		    throw new ValidationException("\"" + NODE_ID + "\" node type identifier is invalid.");
        }
        // made it this far, now make sure this not some legacy/reserved identifier
        try {
            // Only numeric codes go on to the legacy and system id checks; a code that fails to
            // parse ends up in the catch below.
            int nodeTypeCodeInt = Integer.parseInt(nodeTypeCode);
            if (NodeType.getLegacyNodeTypeIds().contains(nodeTypeCodeInt)) {
                throw new ValidationException("\"" + NODE_ID + "\" node type identifier is invalid - " + nodeTypeCode + ".  Cannot use one of the legacy node types: " + NodeType.getLegacyNodeTypeIds());
            }
            if (NodeType.getSystemNodeTypeIds().contains(nodeTypeCodeInt)) {
                throw new ValidationException("\"" + NODE_ID + "\" node type identifier is invalid - " + nodeTypeCode + ".  Cannot use one of the system node types: " + NodeType.getSystemNodeTypeIds());
            }
        } catch (NumberFormatException e) { 
        // non-numeric node type codes are accepted
        }

        // Only presence is checked for the event type, with no length limit.
        String eventType = StringUtil.toString(event.getString(EVENT_TYPE));
        if (eventType == null)
            throw new ValidationException("\"" + EVENT_TYPE + "\" is missing from event.");

        // Each of these fields is optional; when present, its string form may be at most 255
        // characters.
        validateLength(event, COMPONENT, 255);
        validateLength(event, SERVICE, 255);
        validateLength(event, PROCESS_ID, 255);
        validateLength(event, PROCESS_NAME, 255);
        validateLength(event, STEP_NAME, 255);
        validateLength(event, SUBMITTER, 255);
        validateLength(event, RETURN_CODE, 255);
        validateLength(event, SOURCE_LOCATION, 255);
        validateLength(event, REMOTE_LOCATION, 255);
        validateLength(event, MESSAGE_ID, 255);
        validateLength(event, MESSAGE_TEXT, 255);

        // Optional. The parse result is discarded and the stored text is unchanged; parse(String)
        // matches only a leading portion, so anything after a valid prefix is accepted.
        String dateTime = event.getString(OCCURRED);
        if (dateTime != null) {
            try {
                dateFormat.parse(dateTime);
            }
            catch (Exception ex) {
                throw new ValidationException("Date/time format must be in ISO8601 format (" + ISO8601_DATE_FORMAT + ").  Date/time: |" + dateTime + "|");
            }
        }

        return event;
    }

    private static void validateLength(JSONObject event, String key, int maxLength) throws ValidationException {
        String value = StringUtil.toString(event.getValue(key));
        if (value != null && value.length() > maxLength) {
            // For maxLength 255 the message reads "must be less than 256 characters".
            throw new ValidationException("\"" + key + "\" must be less than " + (maxLength + 1) + " characters.");
        }
    }

    // No event is ignored here; all valid events are recorded
    private static boolean ignoreEvent(JSONObject event) {
        return false;
    }

    /**
     * Writes the status and a plain-text message with no content type set; an IOException is only
     * logged, so callers carry on normally.
     */
    private static void sendError(HttpServletResponse response, int errorCode, String error) {
        response.setStatus(errorCode);
        PrintWriter writer = null;
        try {
            writer = response.getWriter();
            writer.write(error);
        }
        catch (IOException e) {
            s_log.error(e);
        }
        finally {
            if (writer != null)
                writer.flush();
        }
    }

    /**
     * authenticateRequest
     * 
     * @return true if authentication succeeds
     */
    private boolean authenticateRequest(HttpServletRequest request, AuthCallback callback) {
        String authorization = request.getHeader(HttpHeader.AUTHORIZATION.getName());

        // The scheme is matched ignoring case after surrounding whitespace is trimmed.
        if (authorization != null && authorization.trim().toLowerCase().startsWith("basic ")) {
            // the authorization field may start with multiple spaces
            authorization = authorization.trim();

            // the first space line after the 'Basic', if exists, has been trimmed
            int index = authorization.indexOf(" ");
            // Takes everything from the first space and trims it, so "Basic    abc" yields "abc".
            String encodedUsernameAndPassword = authorization.substring(index).trim();

            String usernameAndPassword = StringUtil.fromBase64(encodedUsernameAndPassword);

            // Splits at the first colon, so a password may contain colons; both parts are trimmed,
            // so spaces at the edges of a password are dropped.
            index = usernameAndPassword.indexOf(":");
            if (index != -1) {
                String username = usernameAndPassword.substring(0, index).trim();
                String password = usernameAndPassword.substring(index + 1).trim();

                return validUser(username, password, callback);
            }
        }

        // A missing header, a non-Basic scheme or decoded text with no colon all end here with
        // 401.
        callback.authFailed();
        return false;
    }

    /**
     * Attach a file to an existing event
     */
    protected void doPut(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // With context "/cc" and servlet path "/events", the URI "/cc/events/42/log.txt" becomes
        // "42/log.txt" (the +1 skips the slash after the prefix), giving file name "log.txt"; the
        // event id part is not checked.
        String uri = request.getRequestURI();
        String prefix = request.getContextPath() + request.getServletPath();

        int index = uri.indexOf(prefix);
        if (index == -1) {
            sendError(response, 404, "Invalid event ID.");
            return;
        }

        uri = uri.substring(index + prefix.length() + 1);

        index = uri.indexOf("/");
        if (index == -1) {
            sendError(response, 400, "Invalid attachment name.");
            return;
        }

        String fileName = uri.substring(index + 1);

        s_log.warn("ignoring request to attach a file to an event: " + fileName);

        // Always 200 once a file name is found; nothing is stored.
        response.setStatus(200);
    }

    private boolean isAuthEnabled() {
        try {
            // Uses the first matching file only. A missing file, a missing element or any
            // exception turns authentication off, and parseBoolean is true only for "true" in any
            // case.
            List<Files> files = Files.findByFileName(ENGINE_PROPERTY);
            Iterator iterator = files.iterator();
            if (!iterator.hasNext()) {
                return false;
            }
            Files file = (Files)iterator.next();
            Element e = file.toXML().getElement("EVENT_REPOSITORY_AUTH", ' ');
            if (e == null) {
                return false;
            }
            return Boolean.parseBoolean(e.getText());
        } catch (Exception e) {
            s_log.warn("Issue occurred when getting EVENT_REPOSITORY_AUTH property, Authentication is disabled by default in Control Center Event Repository.");
            return false;
        }
    }

    private boolean validUser(String userName, String password, AuthCallback callback) {
        String encyeptedPassword = null;

        String decryptedPassword = null;

        try {
            // Paired with tearDown in the finally block, so every exit path, exceptions included,
            // tears down.
            TenxRuntime.setUp();

            ControlCenterUser user = ControlCenterUser.findByUsername(userName);

            if (user == null) {
                callback.authFailed();
                return false;
            }

            encyeptedPassword = user.getHashedPassword();

            // A null or empty stored password gives 401.
            if (encyeptedPassword == null || encyeptedPassword.length() <= 0) {
                callback.authFailed();
                return false;
            }

            // The stored value is decrypted and compared with the supplied password as plain text
            // through ObjectUtil.equals.
            decryptedPassword = WebRootPassMgr.getInstance().decryptPassword(encyeptedPassword);
            boolean auth = ObjectUtil.equals(password, decryptedPassword);
            if (!auth) {
                callback.authFailed();
                return false;
            }

            // Both server-management and process-management permissions are needed, otherwise 403;
            // a null role throws and is caught below as 401.
            Role role = user.getRole();
            if (role.isServersManage() && role.isProcessesManage())
                return true;
            else {
                callback.forbidden();
                return false;
            }
        } catch (Exception e) {
            // Any failure during lookup or decryption is reported as 401.
            s_log.error(e);
            callback.authFailed();
            return false;
        }
        finally {
            TenxRuntime.tearDown();
        }
    }
}
