/*
 * Models an event as a JSON object whose keys are checked by ensureLegalName on every write
 * through setValue. Events are either built fresh, where the constructor stamps the occurred time
 * and a process-wide sequence number and derives a local id, or loaded from a .json file whose
 * name supplies the local id. The write and delete methods use that same file name, and compareTo
 * orders events by it. Posting, file attachments and flushing are handed to EventRepository; once
 * post returns, the event refuses further values and attachments. Server-assigned _id and _rev are
 * stored by onSave.
 */
package com.ibm.cc.event;

import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.FileUtil;
import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Event extends JSONObject implements Comparable<Event> {
    public static enum Level {
        DEBUG, ERROR, INFO, WARN
    }

    private final static Logger s_log = LogManager.getLogger(Event.class);

    /**
     * SimpleDateFormat is not thread-safe, so this instance, shared by every event, is used under its own lock.
     */
    private static final DateFormat s_dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    static {
        // Local ids embed the formatted time, so fixing UTC keeps ids and their ordering
        // independent of the host time zone.
        s_dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Anchored at both ends, so the whole name must consist of these characters; the empty string
     * would match, but ensureLegalName rejects it first.
     */
    private final static Pattern validChars = Pattern.compile("^[A-Za-z0-9_\\-\\.]*$");
    /**
     * Only the first character is tested, because find is used and the pattern is anchored at the
     * start only.
     */
    private final static Pattern validStartChars = Pattern.compile("^[A-Z_a-z]");
    /**
     * Shared by all events in the JVM, so every setOccurred call gets a distinct number even when
     * two events share the same millisecond.
     */
    private static AtomicLong eventSeq = new AtomicLong(0L);

    /*********************************************************************
     * Event Type Constants
     */

    public static final String HEARTBEAT = "Heartbeat";
    public static final String PROC_END = "ProcEnd";
    public static final String PROC_START = "ProcStart";
    public static final String PROC_STATUS = "ProcStatus";
    public static final String PROC_STEP_END = "StepEnd";
    public static final String PROC_STEP_START = "StepStart";
    public static final String SERVER_COMMAND = "ServerCommand";
    public static final String SERVER_STATUS = "ServerStatus";
    public static final String TRANSFER_END = "TransferEnd";
    public static final String TRANSFER_START = "TransferStart";
    public static final String TRANSFER_STATUS = "TransferStatus";
    public static final String TRANSFER_STEP_END = "TransferStepEnd";
    public static final String TRANSFER_STEP_START = "TransferStepStart";

    // attribute names for Events
    public static final String COMPONENT = "component";
    public static final String CONTEXT = "context";
    public static final String EVENT = "event";
    public static final String LOCATION = "location";
    public static final String MESSAGE_ID = "msgId";
    public static final String MESSAGE_LEVEL = "msgLevel";
    public static final String MESSAGE_TEXT = "msgText";
    public static final String NODE_ID = "nodeId";
    public static final String OCCURRED = "occurred";
    public static final String REMOTE_LOCATION = "rmtLocation";
    public static final String RETURN_CODE = "returnCode";
    public static final String SEQUENCE = "sequence";
    public static final String SERVICE = "service";
    public static final String SOURCE_LOCATION = "srcLocation";
    public static final String TYPE = "type";

    // fields needed to post or save Events; not saved
    private String _localId;

    /**
     * Set only by post; from then on setValue and every attach overload log an error and do
     * nothing.
     */
    private boolean _posted;

    /**
     * Filled by onError and read back through getError; not part of the JSON content.
     */
    private String _error;

    /**
     * Used as the first part of the local id, but only if set before setOccurred first builds that
     * id; the 4-argument constructor calls setOccurred while this is still 0, so its ids start
     * with "0_".
     */
    private long _serverId;

    private long _eventId;

    public Event() {
    }

    public Event(String json) {
        super(json);
    }

    /**
     * EVENT and TYPE are set before setOccurred, which then adds OCCURRED and SEQUENCE and creates
     * the local id.
     */
    protected Event(String nodeId, String eventType, String messageId, String messageText) {
        setValue(Event.EVENT, eventType);
        setValue(Event.TYPE, "event");
        setOccurred(new Date());
        setMessageId(messageId);
        setMessageText(messageText);
        setNodeId(nodeId);
    }

    protected Event(File file) {
        this(new LocalFile(file));
    }

    /**
     * The local id is the name up to the last ".json", e.g. "0_x.json" gives "0_x"; a name without
     * ".json" makes lastIndexOf return -1 and substring throw StringIndexOutOfBoundsException.
     */
    protected Event(IFile file) {
        super(new File(file.getPath()));
        int index = file.getName().lastIndexOf(".json");
        _localId = file.getName().substring(0, index);
    }

    public void setMessageId(String messageId) {
        setValue(MESSAGE_ID, messageId);
    }

    public void setMessageText(String messageText) {
        setValue(MESSAGE_TEXT, messageText);
    }

    public void setNodeId(String nodeId) {
        setValue(NODE_ID, nodeId);
    }

    public String getNodeId() {
        return getString(NODE_ID);
    }

    public void setLocation(String location) {
        setValue(LOCATION, location);
    }

    public void setSourceLocation(String sourceLocation) {
        setValue(SOURCE_LOCATION, sourceLocation);
    }

    public void setRemoteLocation(String remoteLocation) {
        setValue(REMOTE_LOCATION, remoteLocation);
    }

    public void setContext(String context) {
        setValue(CONTEXT, context);
    }

    public void setComponent(String name) {
        setValue(COMPONENT, name);
    }

    public void setService(String name) {
        setValue(SERVICE, name);
    }

    /**
     * Returns the part before the first slash, e.g. "agent/host1" gives "agent"; a null id or one
     * without a slash gives "unknown".
     */
    public String getNodeType() {
        String nodeId = getNodeId();
        if (nodeId != null) {
            int index = nodeId.indexOf("/");
            if (index != -1) {
                return nodeId.substring(0, index);
            }

        }
        return "unknown";
    }

    public long getServerId() {
        return _serverId;
    }

    public void setServerId(long serverId) {
        _serverId = serverId;
    }

    public long getEventId() {
        return _eventId;
    }

    public void setEventId(long eventId) {
        _eventId = eventId;
    }

    public void setOccurred(Date occurred) {
        setOccurred(occurred, 0);
    }

    /**
     * A null date logs and leaves the event unchanged; microseconds are clamped to 0..999.
     */
    public void setOccurred(Date occurred, int microseconds) {
        if (occurred == null) {
            s_log.error("Occurred must not be null!");
            return;
        }

        if (microseconds < 0) {
            s_log.error("Microseconds must not be null!");
            microseconds = 0;
        } else if (microseconds > 999) {
            s_log.error("Microseconds must be < 1000!");
            microseconds = 999;
        }

        setValue(OCCURRED, occurred);
        // A new sequence is taken on every call, even when the local id already exists and is
        // kept.
        long sequence = eventSeq.getAndIncrement();
        setValue(SEQUENCE, sequence);

        if (_localId == null) {
            String formatted;
            synchronized (s_dateFormat) {
                formatted = s_dateFormat.format(occurred);
            }
            // Id is serverId, the 17-digit UTC timestamp and the sequence padded to 20 digits, so
            // sequence 42 becomes 00000000000000000042 and ids of one server sort by time, then by
            // sequence.
            _localId = _serverId + "_" + formatted + "_" + String.format("%020d", sequence);
        }
    }

    /**
     * After posting, the value is dropped with only a log entry; before that, an illegal name
     * throws IllegalArgumentException and nothing is stored.
     */
    @Override
    public void setValue(String name, Object value) {
        if (_posted) {
            s_log.error("Can't set values after event (" + getLocalId() + ") has been posted!");
        } else {
            ensureLegalName(name);
            super.setValue(name, value);
        }
    }

    /**
     * 
     * Ensure that the specified name is considered to be A-OK.
     * <p>
     * That is, make sure that:
     * <ul>
     * <li>The name must be start with a letter or the underscore character
     * ('_').</li>
     * <li>The name may only consist of:
     * <ul>
     * <li>A-Z</li>
     * <li>a-z</li>
     * <li>0-9</li>
     * <li>'-' - a hyphen</li>
     * <li>'.' - a period</li>
     * <li>'_' - an underscore</li>
     * </ul>
     * </li>
     * <li>The name may not begin with the characters 'xml' in any </li>
     * case:<br>
     * "xml", "xmlData", "XMLData", "XmlData" are all prohibited.</li>
     * <li>
     * The name may not contain spaces.</li>
     * </ul>
     * 
     * @param name The parameter (or JSON key) name.
     * @throws IllegalArgumentException if specified name is null or empty or contains
     *             illegal characters or breaks syntax rules.
     */
    private static void ensureLegalName(String name) {
        if ((name == null) || (name.length() == 0)) {
            throw new IllegalArgumentException("No value for name specified.");
        }

        // Upper-casing first makes the prefix check catch every mix of case, such as "xMl".
        if (name.toUpperCase().startsWith("XML")) {
            throw new IllegalArgumentException("Name may not start with the characters XML (or xml, or Xml, etc.).  Name: "
                    + name);
        }

        // Spaces would also fail the character pattern below; checking here only gives a more
        // specific message.
        if (name.contains(" ")) {
            throw new IllegalArgumentException("Name may not contain spaces.  Name: " + name);
        }

        // Rejects names starting with a digit, hyphen or period, e.g. "1abc" or ".x".
        Matcher m = validStartChars.matcher(name);
        if (!m.find()) {
            throw new IllegalArgumentException("Name must start with a letter or underscore.  Name: " + name);
        }

        // Rejects any other character anywhere in the name, e.g. "a$b".
        m = validChars.matcher(name);
        if (!m.find()) {
            throw new IllegalArgumentException("Name may only contain letters, digits, hyphens, underscores or periods.  Name: "
                    + name);
        }
    }

    /**
     * A null argument compares as equal. Both events need a local id; Event() and Event(String)
     * leave it null until setOccurred runs. Comparison is by string, so server id 10 sorts before
     * 9 because "1" precedes "9".
     */
    @Override
    public int compareTo(Event that) {
        if (that != null) {
            return _localId.compareTo(that._localId);
        } else {
            return 0;
        }
    }

    void write(File dir) throws FileException {
        // The file name matches what the IFile constructor expects, so a written event read back
        // keeps the same local id.
        FileUtil.write(new File(dir, _localId + ".json"), this.toString(), true);
    }

    String getLocalId() {
        return _localId;
    }

    void delete(File dir) {
        new File(dir, _localId + ".json").delete();
    }

    public Event attach(File file) {
        // Uses createCopy false and deleteAfterPosting true.
        return attach(file, false, true);
    }

    public Event attach(File file, boolean createCopy, boolean deleteAfterPosting) {
        return attach(file, createCopy, deleteAfterPosting, null);
    }

    public Event attach(File file, boolean createCopy, boolean deleteAfterPosting, String contentType) {
        if (_posted) {
            s_log.error("Can't attach files after event (" + getLocalId() + ") has been posted!");
        } else {
            // The repository does the attaching; this method only guards against use after posting
            // and returns this for chaining.
            EventRepository.getInstance().attach(this, file, createCopy, deleteAfterPosting, contentType);
        }
        return this;
    }

    public Event attach(InputStream is, String fileName, String contentType) {
        if (_posted) {
            s_log.error("Can't attach files after event (" + getLocalId() + ") has been posted!");
        } else {
            EventRepository.getInstance().attach(this, is, fileName, contentType);
        }
        return this;
    }

    /**
     * Adds a URL to the attachments of an {@link Event} object so that the next
     * time the {@link Event} is posted it will include the URL and the name of
     * the file.
     * 
     * @param fileName Name of the file
     * @param url URL to add to the attachments
     * 
     * @return Updated {@link Event} object
     */
    public Event attach(String fileName, String url) {
        if (_posted) {
            s_log.error("Can't attach files after event (" + getLocalId() + ") has been posted!");
        } else {
            // Unlike the other overloads this one does not involve the repository: it appends a
            // name/href object to the "attachments" key of this event itself.
            JSONObject attachmentObj = new JSONObject();
            attachmentObj.setValue("name", fileName);
            attachmentObj.setValue("href", url);
            this.add("attachments", attachmentObj);
        }

        return this;
    }

    public Event post() {
        if (_posted) {
            s_log.error("Event (" + getLocalId() + ") has already been posted!");
        } else {
            // The flag is set only after the repository call returns, so if post throws the event
            // stays unposted and can be posted again.
            EventRepository.getInstance().post(this);
            _posted = true;
        }

        return this;
    }

    /**
     * Ask the EventRepository to flush its queued events. Any error is logged.
     */
    public static void flush() {
        // Catching Throwable means even Errors from the repository are logged rather than
        // propagated to the caller.
        try {
            EventRepository.getInstance().flush();
        } catch (Throwable t) {
            s_log.error(t);
        }
    }

    /*********************************************************************
     * Specialized event factories
     */

    /**
     * @see HeartbeatEvent
     */
    public static HeartbeatEvent heartbeat(String nodeId, String messageId, String messageText, int heartbeatInterval) {
        return new HeartbeatEvent(nodeId, messageId, messageText, heartbeatInterval);
    }

    /**
     * @see ProcessStartEvent
     */
    public static ProcessStartEvent processStart(String nodeId, String messageId, String messageText,
            String processOrActivityName) {
        // Each call generates a fresh random UUID as the process id.
        return new ProcessStartEvent(nodeId, messageId, messageText, UUID.randomUUID().toString(),
                processOrActivityName);
    }

    /**
     * @see FileTransferStartEvent
     */
    public static FileTransferStartEvent transferStart(String nodeId, String messageId, String messageText,
            String localFile, String remoteFile, FileTransferEvent.TransferDirection direction) {
        // Transfers get a random process id and the fixed process name "File Transfer".
        String processId = java.util.UUID.randomUUID().toString();
        String processName = "File Transfer";
        return new FileTransferStartEvent(nodeId, messageId, messageText, processId, processName, localFile,
                remoteFile, direction);
    }

    /**
     * @see ServerCommandEvent
     */
    public static ServerCommandEvent serverCommand(String nodeId, String messageId, String messageText, String command) {
        return new ServerCommandEvent(nodeId, messageId, messageText, command);
    }

    /**
     * @see ServerStatusEvent
     */
    public static ServerStatusEvent serverStatus(String nodeId, String messageId, String messageText,
            ServerStatusEvent.Status status) {
        return new ServerStatusEvent(nodeId, messageId, messageText, status);
    }

    public void setDebug() {
        setLevel(Level.DEBUG);
    }

    public boolean isDebug() {
        return getLevel() == Level.DEBUG;
    }

    public void setInformational() {
        setLevel(Level.INFO);
    }

    public boolean isInformational() {
        return getLevel() == Level.INFO;
    }

    public void setWarning() {
        setLevel(Level.WARN);
    }

    public boolean isWarning() {
        return getLevel() == Level.WARN;
    }

    public void setError() {
        setLevel(Level.ERROR);
    }

    public boolean isError() {
        return getLevel() == Level.ERROR;
    }

    /**
     * INFO is stored as the absence of MESSAGE_LEVEL, which getLevel maps back to INFO, so events
     * never given a level count as informational.
     */
    private void setLevel(Level level) {
        if (level == Level.INFO) {
        	remove(MESSAGE_LEVEL);
        } else {
        	setValue(MESSAGE_LEVEL, level.name());
        }
    }

    private Level getLevel() {
        String level = getString(MESSAGE_LEVEL);
        
        if (level == null) {
        	return Level.INFO;
        }
       
        // A stored text that is not exactly one of the enum names, e.g. "warning" read from JSON,
        // makes valueOf throw IllegalArgumentException.
        return Level.valueOf(level);
    }

    /**
     * Set the values assigned by the server to the Event.
     * 
     * @param id The id assigned to the Event by SaaS.
     * @param rev The version of the document assigned to the Event by SaaS.
     */
    void onSave(String id, String rev) {
        // Calls super.setValue directly, skipping the posted check, so the server values can be
        // recorded after post.
        super.setValue("_id", id);
        super.setValue("_rev", rev);
    }

    /**
     * Get the id value assigned to the Event by SaaS.
     * 
     * @return The id.
     */
    String getId() {
        return getString("_id");
    }

    /**
     * Get the version of the document assigned to the Event by SaaS.
     * 
     * @return The version.
     */
    String getVersion() {
        return getString("_rev");
    }

    boolean hasPosted() {
        return _posted;
    }

    void onError(String error) {
        _error = error;
    }

    String getError() {
        return _error;
    }

    /**
     * Get the event type (as an integer).
     * 
     * @return The event type integer.
     */
    public int getEventTypeId() {
        // Process and transfer variants share a code, e.g. "TransferEnd" and "ProcEnd" both give
        // 4; Heartbeat, unknown and missing types give -1.
        String type = getString(EVENT);
        if (type == null) {
            return -1;
        } else if (type.equals(PROC_STEP_START) || type.equals(TRANSFER_STEP_START)) {
            return 1;
        } else if (type.equals(PROC_STEP_END) || type.equals(TRANSFER_STEP_END)) {
            return 2;
        } else if (type.equals(PROC_START) || type.equals(TRANSFER_START)) {
            return 3;
        } else if (type.equals(PROC_END) || type.equals(TRANSFER_END)) {
            return 4;
        } else if (type.equals(SERVER_STATUS)) {
            return 5;
        } else if (type.equals(PROC_STATUS) || type.equals(TRANSFER_STATUS)) {
            return 9;
        } else if (type.equals(SERVER_COMMAND)) {
            return 12;
        } else {
            return -1;
        }
    }
}
