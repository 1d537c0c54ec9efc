/*
 * Maps one stored CeStat record onto 43 persistent fields (mostly Strings, four Longs and one
 * Date) and connects them to both the entity metadata layer and the OpenJPA runtime. Public
 * getters and setters pass through private static pcGet_/pcSet_ helpers. These helpers touch the
 * field directly when no StateManager is attached; otherwise they report each read and route each
 * write through that manager. Class initialisation relies on textual order: DEFINITION first, then
 * the Attribute constants, then the name, type and flag tables that the static block registers
 * with PCRegistry. Static finders key by eventId, which the runtime carries as a LongId.
 */
package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;
import com.ibm.tenx.db.svc.ReadService;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * This class provides read/write access to the entity whose metadata is
 * defined in the class "com.ibm.cc.model.CeStat".
 */
public abstract class CeStat extends Entity implements PersistenceCapable {
    /*
     * Static section
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance()
            .getType("com.ibm.cc.model.CeStat");

    // Attribute constants
    public static final Attribute APPL_AGENT_TYPE = DEFINITION.getAttribute("applAgentType");
    /**
     * Each constant is resolved by name from DEFINITION while the class initialises, so DEFINITION
     * has to stay declared above them. Their order here follows the declarations, not the runtime
     * field numbering set by pcFieldNames.
     */
    public static final Attribute BATCH_ID = DEFINITION.getAttribute("batchId");
    public static final Attribute BATCH_NUMBER = DEFINITION.getAttribute("batchNumber");
    public static final Attribute BYTES_READ = DEFINITION.getAttribute("bytesRead");
    public static final Attribute BYTES_WRITTEN = DEFINITION.getAttribute("bytesWritten");
    public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");
    public static final Attribute DEST_FILE = DEFINITION.getAttribute("destFile");
    /**
     * parseIdentity uses this attribute's type to turn a String key into the raw key value, which
     * ties the String finder to the eventId field.
     */
    public static final Attribute EVENT_ID = DEFINITION.getAttribute("eventId");
    public static final Attribute JOB_ID = DEFINITION.getAttribute("jobId");
    public static final Attribute JOB_NAME = DEFINITION.getAttribute("jobName");
    public static final Attribute LINE_NAME = DEFINITION.getAttribute("lineName");
    public static final Attribute LIST_NAME = DEFINITION.getAttribute("listName");
    public static final Attribute LOG_DATE_TIME = DEFINITION.getAttribute("logDateTime");
    public static final Attribute MAILBOX_ID = DEFINITION.getAttribute("mailboxId");
    /**
     * Declared after MAILBOX_ID here, but in the runtime numbering mailboxFlags is field 13 and
     * mailboxId is field 14, because pcFieldNames lists them the other way round.
     */
    public static final Attribute MAILBOX_FLAGS = DEFINITION.getAttribute("mailboxFlags");
    public static final Attribute MSG_ID = DEFINITION.getAttribute("msgId");
    public static final Attribute MSG_SHORT_TXT = DEFINITION.getAttribute("msgShortTxt");
    public static final Attribute NODE_ID = DEFINITION.getAttribute("nodeId");
    public static final Attribute NODE_NAME = DEFINITION.getAttribute("nodeName");
    public static final Attribute NODE_TYPE = DEFINITION.getAttribute("nodeType");
    /**
     * Key lookups, getIdentity and the LongId object ids all use eventId; nothing in this class
     * treats this attribute as a key.
     */
    public static final Attribute OID = DEFINITION.getAttribute("oid");
    public static final Attribute PART_KEY = DEFINITION.getAttribute("partKey");
    public static final Attribute PROTOCOL = DEFINITION.getAttribute("protocol");
    public static final Attribute RECIP_MAILBOX_ID = DEFINITION.getAttribute("recipMailboxId");
    public static final Attribute RECORD_ID = DEFINITION.getAttribute("recordId");
    /**
     * Declared after RECORD_ID, yet at runtime recordCategory is field 24 and recordId is field
     * 25, following the sorted pcFieldNames.
     */
    public static final Attribute RECORD_CATEGORY = DEFINITION.getAttribute("recordCategory");
    public static final Attribute REL_SELECT_STMT = DEFINITION.getAttribute("relSelectStmt");
    public static final Attribute REMOTE_NAME = DEFINITION.getAttribute("remoteName");
    public static final Attribute RULE_MEMBER_NAME = DEFINITION.getAttribute("ruleMemberName");
    public static final Attribute RULE_NAME = DEFINITION.getAttribute("ruleName");
    public static final Attribute SEQ_NUM = DEFINITION.getAttribute("seqNum");
    public static final Attribute SESSION_ID = DEFINITION.getAttribute("sessionId");
    public static final Attribute SRC_FILE = DEFINITION.getAttribute("srcFile");
    public static final Attribute START_TIME = DEFINITION.getAttribute("startTime");
    public static final Attribute STATUS = DEFINITION.getAttribute("status");
    public static final Attribute STOP_TIME = DEFINITION.getAttribute("stopTime");
    public static final Attribute TIME_UP = DEFINITION.getAttribute("timeUp");
    public static final Attribute USER_DATA1 = DEFINITION.getAttribute("userData1");
    public static final Attribute USER_DATA2 = DEFINITION.getAttribute("userData2");
    public static final Attribute USER_DATA3 = DEFINITION.getAttribute("userData3");
    public static final Attribute USER_DATA4 = DEFINITION.getAttribute("userData4");
    public static final Attribute WKFLOW_ID = DEFINITION.getAttribute("wkflowId");
    public static final Attribute WRKFLOW_URL = DEFINITION.getAttribute("wrkflowUrl");

    /*
     * Persistent fields
     */
    private String _applAgentType;
    /**
     * Outside the pc* methods, these fields are reached only through the pcGet_/pcSet_ helpers. A
     * direct assignment elsewhere in this class would skip the StateManager notification those
     * helpers give.
     */
    private String _batchId;
    private String _batchNumber;
    /**
     * The Long fields are wrapper types that start out null, and pcClearFields also resets them to
     * null. Callers that unbox getBytesRead and similar getters must allow for null.
     */
    private Long _bytesRead;
    private Long _bytesWritten;
    private String _ccName;
    private String _destFile;
    /**
     * Primary key. getIdentity returns it, pcCopyKeyFieldsFromObjectId fills it from a LongId's
     * id, and pcNewObjectIdInstance() wraps it into a LongId.
     */
    private Long _eventId;
    private String _jobId;
    private String _jobName;
    private String _lineName;
    private String _listName;
    private String _logDateTime;
    private String _mailboxId;
    /**
     * Runtime field 13, one below _mailboxId at 14, even though it is declared after it.
     */
    private String _mailboxFlags;
    private String _msgId;
    private String _msgShortTxt;
    private String _nodeId;
    private String _nodeName;
    private String _nodeType;
    private String _oid;
    /**
     * The only Date field, at runtime index 21. The accessors hand out and store the Date
     * reference itself, so mutating a returned Date changes what this field holds without going
     * through pcSet_partKey.
     */
    private Date _partKey;
    private String _protocol;
    private String _recipMailboxId;
    private String _recordId;
    private String _recordCategory;
    private String _relSelectStmt;
    private String _remoteName;
    private String _ruleMemberName;
    private String _ruleName;
    private Long _seqNum;
    private String _sessionId;
    private String _srcFile;
    private String _startTime;
    private String _status;
    private String _stopTime;
    private String _timeUp;
    private String _userData1;
    private String _userData2;
    private String _userData3;
    private String _userData4;
    private String _wkflowId;
    private String _wrkflowUrl;

    /*
     * Constructors
     */

    protected CeStat() {
    }

    /*
     * Persistent field getters/setters
     */

    public String getApplAgentType() {
        // Every public getter here has this shape. It delegates to the matching pcGet_ helper, so
        // a managed instance reports the access before the field is returned.
        return pcGet_applAgentType(this);
    }

    public void setApplAgentType(String v) {
        // Setters delegate to pcSet_ helpers. On an unmanaged instance the value is stored at
        // once; on a managed one it is handed to the StateManager together with the old value.
        pcSet_applAgentType(this, v);
    }

    public String getBatchId() {
        return pcGet_batchId(this);
    }

    public void setBatchId(String v) {
        pcSet_batchId(this, v);
    }

    public String getBatchNumber() {
        return pcGet_batchNumber(this);
    }

    public void setBatchNumber(String v) {
        pcSet_batchNumber(this, v);
    }

    public Long getBytesRead() {
        // Returns null when no value has been set or loaded; unboxing the result to a long without
        // a null check would throw NullPointerException.
        return pcGet_bytesRead(this);
    }

    public void setBytesRead(Long v) {
        pcSet_bytesRead(this, v);
    }

    public Long getBytesWritten() {
        return pcGet_bytesWritten(this);
    }

    public void setBytesWritten(Long v) {
        pcSet_bytesWritten(this, v);
    }

    public String getCcName() {
        return pcGet_ccName(this);
    }

    public void setCcName(String v) {
        pcSet_ccName(this, v);
    }

    public String getDestFile() {
        return pcGet_destFile(this);
    }

    public void setDestFile(String v) {
        pcSet_destFile(this, v);
    }

    public Long getEventId() {
        // The primary key value. getIdentity and the fallback in toDisplay read it through the
        // same pcGet_eventId path.
        return pcGet_eventId(this);
    }

    public void setEventId(Long v) {
        // When managed, this writes runtime field 7 via settingObjectField.
        // pcNewObjectIdInstance() builds a LongId from whatever the field holds at call time.
        pcSet_eventId(this, v);
    }

    public String getJobId() {
        return pcGet_jobId(this);
    }

    public void setJobId(String v) {
        pcSet_jobId(this, v);
    }

    public String getJobName() {
        return pcGet_jobName(this);
    }

    public void setJobName(String v) {
        pcSet_jobName(this, v);
    }

    public String getLineName() {
        return pcGet_lineName(this);
    }

    public void setLineName(String v) {
        pcSet_lineName(this, v);
    }

    public String getListName() {
        return pcGet_listName(this);
    }

    public void setListName(String v) {
        pcSet_listName(this, v);
    }

    public String getLogDateTime() {
        return pcGet_logDateTime(this);
    }

    public void setLogDateTime(String v) {
        pcSet_logDateTime(this, v);
    }

    public String getMailboxId() {
        return pcGet_mailboxId(this);
    }

    public void setMailboxId(String v) {
        // Runtime index 14, not 13 as the declaration order would suggest.
        pcSet_mailboxId(this, v);
    }

    public String getMailboxFlags() {
        // Runtime index 13, because pcFieldNames places _mailboxFlags before _mailboxId.
        return pcGet_mailboxFlags(this);
    }

    public void setMailboxFlags(String v) {
        pcSet_mailboxFlags(this, v);
    }

    public String getMsgId() {
        return pcGet_msgId(this);
    }

    public void setMsgId(String v) {
        pcSet_msgId(this, v);
    }

    public String getMsgShortTxt() {
        return pcGet_msgShortTxt(this);
    }

    public void setMsgShortTxt(String v) {
        pcSet_msgShortTxt(this, v);
    }

    public String getNodeId() {
        return pcGet_nodeId(this);
    }

    public void setNodeId(String v) {
        pcSet_nodeId(this, v);
    }

    public String getNodeName() {
        return pcGet_nodeName(this);
    }

    public void setNodeName(String v) {
        pcSet_nodeName(this, v);
    }

    public String getNodeType() {
        return pcGet_nodeType(this);
    }

    public void setNodeType(String v) {
        pcSet_nodeType(this, v);
    }

    public String getOid() {
        // Plain String attribute at runtime index 20; it is unrelated to the object id, which
        // comes from eventId.
        return pcGet_oid(this);
    }

    public void setOid(String v) {
        pcSet_oid(this, v);
    }

    public Date getPartKey() {
        // Returns the stored Date instance itself rather than a copy, so edits to it bypass the
        // StateManager.
        return pcGet_partKey(this);
    }

    public void setPartKey(Date v) {
        // On an unmanaged instance the caller's Date reference is kept as is, so later changes to
        // that object show up in this entity.
        pcSet_partKey(this, v);
    }

    public String getProtocol() {
        return pcGet_protocol(this);
    }

    public void setProtocol(String v) {
        pcSet_protocol(this, v);
    }

    public String getRecipMailboxId() {
        return pcGet_recipMailboxId(this);
    }

    public void setRecipMailboxId(String v) {
        pcSet_recipMailboxId(this, v);
    }

    public String getRecordId() {
        return pcGet_recordId(this);
    }

    public void setRecordId(String v) {
        // Runtime index 25, one above recordCategory.
        pcSet_recordId(this, v);
    }

    public String getRecordCategory() {
        // Runtime index 24, placed before recordId in pcFieldNames.
        return pcGet_recordCategory(this);
    }

    public void setRecordCategory(String v) {
        pcSet_recordCategory(this, v);
    }

    public String getRelSelectStmt() {
        return pcGet_relSelectStmt(this);
    }

    public void setRelSelectStmt(String v) {
        pcSet_relSelectStmt(this, v);
    }

    public String getRemoteName() {
        return pcGet_remoteName(this);
    }

    public void setRemoteName(String v) {
        pcSet_remoteName(this, v);
    }

    public String getRuleMemberName() {
        return pcGet_ruleMemberName(this);
    }

    public void setRuleMemberName(String v) {
        pcSet_ruleMemberName(this, v);
    }

    public String getRuleName() {
        return pcGet_ruleName(this);
    }

    public void setRuleName(String v) {
        pcSet_ruleName(this, v);
    }

    public Long getSeqNum() {
        // Long wrapper at runtime index 30; it is null until set or loaded.
        return pcGet_seqNum(this);
    }

    public void setSeqNum(Long v) {
        pcSet_seqNum(this, v);
    }

    public String getSessionId() {
        return pcGet_sessionId(this);
    }

    public void setSessionId(String v) {
        pcSet_sessionId(this, v);
    }

    public String getSrcFile() {
        return pcGet_srcFile(this);
    }

    public void setSrcFile(String v) {
        pcSet_srcFile(this, v);
    }

    public String getStartTime() {
        return pcGet_startTime(this);
    }

    public void setStartTime(String v) {
        pcSet_startTime(this, v);
    }

    public String getStatus() {
        return pcGet_status(this);
    }

    public void setStatus(String v) {
        pcSet_status(this, v);
    }

    public String getStopTime() {
        return pcGet_stopTime(this);
    }

    public void setStopTime(String v) {
        pcSet_stopTime(this, v);
    }

    public String getTimeUp() {
        return pcGet_timeUp(this);
    }

    public void setTimeUp(String v) {
        pcSet_timeUp(this, v);
    }

    public String getUserData1() {
        return pcGet_userData1(this);
    }

    public void setUserData1(String v) {
        pcSet_userData1(this, v);
    }

    public String getUserData2() {
        return pcGet_userData2(this);
    }

    public void setUserData2(String v) {
        pcSet_userData2(this, v);
    }

    public String getUserData3() {
        return pcGet_userData3(this);
    }

    public void setUserData3(String v) {
        pcSet_userData3(this, v);
    }

    public String getUserData4() {
        return pcGet_userData4(this);
    }

    public void setUserData4(String v) {
        pcSet_userData4(this, v);
    }

    public String getWkflowId() {
        return pcGet_wkflowId(this);
    }

    public void setWkflowId(String v) {
        pcSet_wkflowId(this, v);
    }

    public String getWrkflowUrl() {
        return pcGet_wrkflowUrl(this);
    }

    public void setWrkflowUrl(String v) {
        pcSet_wrkflowUrl(this, v);
    }

    /*
     * Convenience methods
     */

    /**
     * Creates a new select query for this entity.
     * 
     * @return An ObjectQuery that is ready to be configured and executed.
     */
    public static ObjectQuery<com.ibm.cc.model.CeStat> select() {
        // Builds a query bound to DEFINITION. Each call creates a new object, so configuring one
        // query does not affect another.
        return new ObjectQuery<com.ibm.cc.model.CeStat>(DEFINITION);
    }

    /**
     * Creates a new update query for this entity which allows bulk/static
     * updates.
     * 
     * @return An ObjectUpdate that is ready to be configured and executed.
     */
    public static ObjectUpdate<com.ibm.cc.model.CeStat> bulkUpdate() {
        // Like select(), this returns a new builder on each call, typed to the concrete model
        // class rather than this abstract base.
        return new ObjectUpdate<com.ibm.cc.model.CeStat>(DEFINITION);
    }

    /**
     * Creates a new delete query for this entity which allows bulk/static
     * deletes.
     * 
     * @return An ObjectDelete that is ready to be configured and executed.
     */
    public static ObjectDelete<com.ibm.cc.model.CeStat> bulkDelete() {
        // Also a fresh builder per call over the same DEFINITION, so separate delete operations
        // never share configuration.
        return new ObjectDelete<com.ibm.cc.model.CeStat>(DEFINITION);
    }

    /**
     * Finds a single instance of this entity with the given key.
     * 
     * @param eventId
     *            The primary key of the instance to find.
     * @return The instance of this class corresponding to the given key.
     * @throws NoSuchObjectException
     *             if no match is found.
     */
    public static com.ibm.cc.model.CeStat findByKey(Long eventId) throws NoSuchObjectException {
        com.ibm.cc.model.CeStat instance = null;

        // The read-service lookup runs on every call rather than being cached, so a change in what
        // DEFINITION returns takes effect at the next find.
        ReadService<? extends Entity> rs = DEFINITION.getDefaultReadService(true, false);
        if (rs == null) {
            rs = DEFINITION.getDefaultReadService(false, false);
        }

        // With no read service from either lookup, the search goes to the current
        // PersistenceSession, keyed by the concrete Java class that DEFINITION reports.
        if (rs == null) {
            instance = (com.ibm.cc.model.CeStat) PersistenceSession.currentSession()
                    .findByKey(DEFINITION.getJavaClass(), eventId);
        } else {
            // The service's result is cast to the model class. A NoSuchObjectException from either
            // branch reaches the caller unchanged, because nothing here catches it.
            instance = (com.ibm.cc.model.CeStat) rs.findByKey(eventId, false);
        }

        return instance;
    }

    /**
     * Finds a single instance of this entity with the given key.
     * 
     * @param key
     *            A String representation of the primary key of the instance
     *            to find.
     * @return The instance of this class corresponding to the given key.
     * @throws NoSuchObjectException
     *             if no match is found.
     */
    public static com.ibm.cc.model.CeStat findByKey(String key) throws NoSuchObjectException {
        com.ibm.cc.model.CeStat instance = null;

        // Parsing happens before any lookup, so a null key fails with NullPointerException from
        // parseIdentity and no service is queried.
        Object keyValue = parseIdentity(key);

        // From here on the steps match findByKey(Long): service preference first, then the session
        // fallback, only with the parsed key value.
        ReadService<? extends Entity> rs = DEFINITION.getDefaultReadService(true, false);
        if (rs == null) {
            rs = DEFINITION.getDefaultReadService(false, false);
        }

        if (rs == null) {
            instance = (com.ibm.cc.model.CeStat) PersistenceSession.currentSession()
                    .findByKey(DEFINITION.getJavaClass(), keyValue);
        } else {
            instance = (com.ibm.cc.model.CeStat) rs.findByKey(keyValue, false);
        }

        return instance;
    }

    /*
     * Common entity methods
     */

    public EntityDefinition getDefinition() {
        // Returns the shared static definition, the same object for every instance.
        return DEFINITION;
    }

    public Object getIdentity() {
        // Identity is the eventId value read through pcGet_eventId, so on a managed instance the
        // StateManager sees the access. The result is null while _eventId is null.
        return pcGet_eventId(this);
    }

    /**
     * Parses a String key to the raw type required by this entity.
     * 
     * @param identity
     *            A String representation of a key for this entity.
     * @return The key as a raw type
     */
    public static Object parseIdentity(String identity) {
        if (identity == null) {
            // A null key is rejected explicitly with a message instead of being passed to the type
            // converter.
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }

        // The conversion is done by the eventId attribute's type, so any format rules and
        // conversion failures come from that type, not from this class.
        return EVENT_ID.getType().toValue(identity);
    }

    /**
     * Instantiates a new instance of this entity.
     */
    public static com.ibm.cc.model.CeStat newInstance() {
        // Instantiation goes through DEFINITION rather than a constructor, since this base class
        // is abstract and its constructor is protected. The cast assumes the definition produces
        // the model subclass.
        return (com.ibm.cc.model.CeStat) DEFINITION.newInstance();
    }

    public com.ibm.cc.model.CeStat refetch(boolean evict) {
        // Narrows the inherited result to the model class and passes the evict flag through
        // untouched.
        return (com.ibm.cc.model.CeStat) super.refetch(evict);
    }

    public CeStat clone() {
        // Whatever super.clone produces is cast back to this type before the state-manager link is
        // cut.
        CeStat instance = (CeStat) super.clone();

        // need to reset the state manager!
        instance.pcStateManager = null;

        // The returned copy has no StateManager, so its accessors read and write fields directly,
        // and pcIsDirty, pcIsNew, pcIsPersistent and similar queries report false for it.
        return instance;
    }

    public String toDisplay() {
        // When DEFINITION names an identifying attribute and its value is non-null, that value
        // takes priority over the key-based fallback below.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object value = this.getValue(DEFINITION.getIdentifyingAttribute());
            if (value != null) {
                if (value instanceof String) {
                    return (String) value;
                }
                // Non-String values are shown through toString(), so a Long value of 42 displays
                // as 42.
                return value.toString();
            }
        }

        // Fallback used when there is no identifying attribute or its value is null. An eventId of
        // 42 gives CeStat(42), and a null eventId gives CeStat(null), because StringBuffer appends
        // null as the text null.
        StringBuffer out = new StringBuffer();
        out.append("CeStat(");
        out.append(this.getEventId());
        out.append(")");

        return out.toString();
    }

    /*
     * Open JPA Persistence Capable
     */

    protected transient StateManager pcStateManager;

    /**
     * Reports a fixed enhancement contract number to the OpenJPA runtime; nothing is computed
     * here.
     */
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    /**
     * Helper version of Class#forName() that turns a ClassNotFoundException
     * into a NoClassDefFoundError.
     * 
     * @param className
     *            The fully qualified name of the class
     * @return The class associated with className
     */
    static Class classForName(String className) {
        try {
            // Class.forName with one argument resolves the name through the class loader of this
            // class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turning the checked exception into an Error lets the static field initialisers below
            // call this without try blocks. Only the message text carries over into the Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * These caches are filled on first use while pcFieldTypes is built. They have no initialiser,
     * so each starts null: the first ternary for a type loads it, and later entries reuse it.
     */
    static Class stringClass;

    static Class longClass;

    static Class dateClass;

    /**
     * Cached Class of this base type, set either by the static block or by pcGetIDOwningClass,
     * whichever runs first.
     */
    static Class ceStatClass;

    /**
     * Nothing in this class assigns it, so it stays 0 and every field number exchanged with the
     * StateManager equals the local index 0 to 42. All the offset arithmetic below depends on this
     * value.
     */
    private static int pcInheritedFieldCount;

    /**
     * Never assigned here, so null is registered as the persistent superclass.
     */
    private static Class pcPCSuperclass;

    /**
     * Defines the runtime field numbering: a field's position in this array is the index used by
     * every switch and every pcGet_/pcSet_ helper. The names are sorted, so _mailboxFlags (13)
     * precedes _mailboxId (14) and _recordCategory (24) precedes _recordId (25), unlike the field
     * declarations.
     */
    private static String[] pcFieldNames = new String[] { "_applAgentType", "_batchId", "_batchNumber", "_bytesRead",
            "_bytesWritten", "_ccName", "_destFile", "_eventId", "_jobId", "_jobName", "_lineName", "_listName",
            "_logDateTime", "_mailboxFlags", "_mailboxId", "_msgId", "_msgShortTxt", "_nodeId", "_nodeName",
            "_nodeType", "_oid", "_partKey", "_protocol", "_recipMailboxId", "_recordCategory", "_recordId",
            "_relSelectStmt", "_remoteName", "_ruleMemberName", "_ruleName", "_seqNum", "_sessionId", "_srcFile",
            "_startTime", "_status", "_stopTime", "_timeUp", "_userData1", "_userData2", "_userData3", "_userData4",
            "_wkflowId", "_wrkflowUrl" };

    /**
     * Parallel to pcFieldNames. Entries 3, 4, 7 and 30 are Long, entry 21 is Date, and the rest
     * are String. Reordering either array without the other would register wrong types for fields.
     */
    private static Class[] pcFieldTypes = new Class[] {
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
            longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) };

    /**
     * One flag byte per field, 43 in all, indexed like pcFieldNames; every entry holds the same
     * value.
     */
    private static byte[] pcFieldFlags = new byte[] {
            26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
            26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
            26, 26, 26 };

    static {
        // Registration has to run after the three tables above are initialised, because static
        // initialisers execute in textual order. Moving this block above them would register null
        // arrays.
        PCRegistry.register(ceStatClass != null ? ceStatClass
                : (ceStatClass = classForName("com.ibm.cc.model.generated.CeStat")), pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "CeStat", null);
    }

    protected void pcClearFields() {
        // Resets all 43 fields to null directly, without telling any StateManager.
        this._applAgentType = null;
        this._batchId = null;
        this._batchNumber = null;
        this._bytesRead = null;
        this._bytesWritten = null;
        this._ccName = null;
        this._destFile = null;
        this._eventId = null;
        this._jobId = null;
        this._jobName = null;
        this._lineName = null;
        this._listName = null;
        this._logDateTime = null;
        this._mailboxFlags = null;
        this._mailboxId = null;
        this._msgId = null;
        this._msgShortTxt = null;
        this._nodeId = null;
        this._nodeName = null;
        this._nodeType = null;
        this._oid = null;
        this._partKey = null;
        this._protocol = null;
        this._recipMailboxId = null;
        this._recordCategory = null;
        this._recordId = null;
        this._relSelectStmt = null;
        this._remoteName = null;
        this._ruleMemberName = null;
        this._ruleName = null;
        this._seqNum = null;
        this._sessionId = null;
        this._srcFile = null;
        this._startTime = null;
        this._status = null;
        this._stopTime = null;
        this._timeUp = null;
        this._userData1 = null;
        this._userData2 = null;
        this._userData3 = null;
        this._userData4 = null;
        this._wkflowId = null;
        this._wrkflowUrl = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clearFields) {
        // Both pcNewInstance overloads throw UserException, so the runtime cannot create instances
        // of this abstract type through them; newInstance() obtains instances from DEFINITION
        // instead.
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clearFields) {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, and the number of
        // switch cases (0 to 42).
        return 43;
    }

    public void pcReplaceField(int fieldNumber) {
        // Converts the absolute field number to a local index. With pcInheritedFieldCount at 0, a
        // request for 7 stays 7 and selects _eventId. Negative results are rejected before the
        // switch.
        fieldNumber -= pcInheritedFieldCount;
        if (fieldNumber < 0)
            throw new IllegalArgumentException();

        // Requires an attached StateManager, because pcStateManager is dereferenced with no null
        // check. Each case asks the manager for the new value and adds the offset back, so the
        // manager receives the absolute number.
        switch (fieldNumber) {
            case 0:
                this._applAgentType = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 1:
                this._batchId = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 2:
                this._batchNumber = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 3:
                // Long and Date fields go through replaceObjectField, String fields through
                // replaceStringField. If a field's type changes, the call chosen here has to
                // change with it.
                this._bytesRead = (Long) pcStateManager.replaceObjectField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 4:
                this._bytesWritten = (Long) pcStateManager.replaceObjectField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 5:
                this._ccName = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 6:
                this._destFile = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 7:
                // Field 7, the primary key, is replaced like any other Long field.
                this._eventId = (Long) pcStateManager.replaceObjectField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 8:
                this._jobId = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 9:
                this._jobName = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 10:
                this._lineName = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 11:
                this._listName = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 12:
                this._logDateTime = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 13:
                // Case 13 is _mailboxFlags, not _mailboxId, following the pcFieldNames order.
                this._mailboxFlags = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 14:
                this._mailboxId = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 15:
                this._msgId = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 16:
                this._msgShortTxt = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 17:
                this._nodeId = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 18:
                this._nodeName = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 19:
                this._nodeType = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 20:
                this._oid = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 21:
                // Field 21 is cast to Date; a manager supplying another type would cause a
                // ClassCastException here.
                this._partKey = (Date) pcStateManager.replaceObjectField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 22:
                this._protocol = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 23:
                this._recipMailboxId = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 24:
                this._recordCategory = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 25:
                this._recordId = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 26:
                this._relSelectStmt = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 27:
                this._remoteName = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 28:
                this._ruleMemberName = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 29:
                this._ruleName = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 30:
                this._seqNum = (Long) pcStateManager.replaceObjectField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 31:
                this._sessionId = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 32:
                this._srcFile = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 33:
                this._startTime = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 34:
                this._status = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 35:
                this._stopTime = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 36:
                this._timeUp = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 37:
                this._userData1 = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 38:
                this._userData2 = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 39:
                this._userData3 = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 40:
                this._userData4 = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 41:
                this._wkflowId = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            case 42:
                this._wrkflowUrl = (String) pcStateManager.replaceStringField(this, fieldNumber + pcInheritedFieldCount);
                return;
            default:
                // Indices above 42 end here with IllegalArgumentException.
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldMap) {
        // Applies pcReplaceField to each entry in array order. An invalid entry throws and leaves
        // the earlier entries already replaced.
        for (int i = 0; i < fieldMap.length; i++)
            pcReplaceField(fieldMap[i]);

    }

    public void pcProvideField(int fieldNumber) {
        // Mirror of pcReplaceField: the instance pushes its current value to the StateManager
        // instead of pulling a new one, using the same offset check and numbering.
        fieldNumber -= pcInheritedFieldCount;
        if (fieldNumber < 0)
            throw new IllegalArgumentException();

        switch (fieldNumber) {
            case 0:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._applAgentType);
                return;
            case 1:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._batchId);
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._batchNumber);
                return;
            case 3:
                // Long and Date values are provided as objects and Strings through
                // providedStringField, matching the replace side case for case.
                pcStateManager.providedObjectField(this, fieldNumber + pcInheritedFieldCount, this._bytesRead);
                return;
            case 4:
                pcStateManager.providedObjectField(this, fieldNumber + pcInheritedFieldCount, this._bytesWritten);
                return;
            case 5:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._ccName);
                return;
            case 6:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._destFile);
                return;
            case 7:
                pcStateManager.providedObjectField(this, fieldNumber + pcInheritedFieldCount, this._eventId);
                return;
            case 8:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._jobId);
                return;
            case 9:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._jobName);
                return;
            case 10:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._lineName);
                return;
            case 11:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._listName);
                return;
            case 12:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._logDateTime);
                return;
            case 13:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._mailboxFlags);
                return;
            case 14:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._mailboxId);
                return;
            case 15:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._msgId);
                return;
            case 16:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._msgShortTxt);
                return;
            case 17:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._nodeId);
                return;
            case 18:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._nodeName);
                return;
            case 19:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._nodeType);
                return;
            case 20:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._oid);
                return;
            case 21:
                pcStateManager.providedObjectField(this, fieldNumber + pcInheritedFieldCount, this._partKey);
                return;
            case 22:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._protocol);
                return;
            case 23:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._recipMailboxId);
                return;
            case 24:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._recordCategory);
                return;
            case 25:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._recordId);
                return;
            case 26:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._relSelectStmt);
                return;
            case 27:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._remoteName);
                return;
            case 28:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._ruleMemberName);
                return;
            case 29:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._ruleName);
                return;
            case 30:
                pcStateManager.providedObjectField(this, fieldNumber + pcInheritedFieldCount, this._seqNum);
                return;
            case 31:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._sessionId);
                return;
            case 32:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._srcFile);
                return;
            case 33:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._startTime);
                return;
            case 34:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._status);
                return;
            case 35:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._stopTime);
                return;
            case 36:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._timeUp);
                return;
            case 37:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._userData1);
                return;
            case 38:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._userData2);
                return;
            case 39:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._userData3);
                return;
            case 40:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._userData4);
                return;
            case 41:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._wkflowId);
                return;
            case 42:
                pcStateManager.providedStringField(this, fieldNumber + pcInheritedFieldCount, this._wrkflowUrl);
                return;
            default:
                // Any index past 42 is rejected, just as in pcReplaceField.
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldMap) {
        // Provides each listed field in order; an out-of-range entry throws after the earlier ones
        // have been provided.
        for (int i = 0; i < fieldMap.length; i++)
            pcProvideField(fieldMap[i]);

    }

    protected void pcCopyField(CeStat inst2, int field) {
        // Copies from another instance by plain assignment, so the source and this object end up
        // sharing the same value objects and no StateManager callback is made.
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();

        switch (field) {
            case 0:
                this._applAgentType = inst2._applAgentType;
                return;
            case 1:
                this._batchId = inst2._batchId;
                return;
            case 2:
                this._batchNumber = inst2._batchNumber;
                return;
            case 3:
                this._bytesRead = inst2._bytesRead;
                return;
            case 4:
                this._bytesWritten = inst2._bytesWritten;
                return;
            case 5:
                this._ccName = inst2._ccName;
                return;
            case 6:
                this._destFile = inst2._destFile;
                return;
            case 7:
                this._eventId = inst2._eventId;
                return;
            case 8:
                this._jobId = inst2._jobId;
                return;
            case 9:
                this._jobName = inst2._jobName;
                return;
            case 10:
                this._lineName = inst2._lineName;
                return;
            case 11:
                this._listName = inst2._listName;
                return;
            case 12:
                this._logDateTime = inst2._logDateTime;
                return;
            case 13:
                this._mailboxFlags = inst2._mailboxFlags;
                return;
            case 14:
                this._mailboxId = inst2._mailboxId;
                return;
            case 15:
                this._msgId = inst2._msgId;
                return;
            case 16:
                this._msgShortTxt = inst2._msgShortTxt;
                return;
            case 17:
                this._nodeId = inst2._nodeId;
                return;
            case 18:
                this._nodeName = inst2._nodeName;
                return;
            case 19:
                this._nodeType = inst2._nodeType;
                return;
            case 20:
                this._oid = inst2._oid;
                return;
            case 21:
                // The Date reference is shared, not duplicated, so mutating it later affects both
                // instances.
                this._partKey = inst2._partKey;
                return;
            case 22:
                this._protocol = inst2._protocol;
                return;
            case 23:
                this._recipMailboxId = inst2._recipMailboxId;
                return;
            case 24:
                this._recordCategory = inst2._recordCategory;
                return;
            case 25:
                this._recordId = inst2._recordId;
                return;
            case 26:
                this._relSelectStmt = inst2._relSelectStmt;
                return;
            case 27:
                this._remoteName = inst2._remoteName;
                return;
            case 28:
                this._ruleMemberName = inst2._ruleMemberName;
                return;
            case 29:
                this._ruleName = inst2._ruleName;
                return;
            case 30:
                this._seqNum = inst2._seqNum;
                return;
            case 31:
                this._sessionId = inst2._sessionId;
                return;
            case 32:
                this._srcFile = inst2._srcFile;
                return;
            case 33:
                this._startTime = inst2._startTime;
                return;
            case 34:
                this._status = inst2._status;
                return;
            case 35:
                this._stopTime = inst2._stopTime;
                return;
            case 36:
                this._timeUp = inst2._timeUp;
                return;
            case 37:
                this._userData1 = inst2._userData1;
                return;
            case 38:
                this._userData2 = inst2._userData2;
                return;
            case 39:
                this._userData3 = inst2._userData3;
                return;
            case 40:
                this._userData4 = inst2._userData4;
                return;
            case 41:
                this._wkflowId = inst2._wkflowId;
                return;
            case 42:
                this._wrkflowUrl = inst2._wrkflowUrl;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] fieldMap) {
        // An argument that is not a CeStat fails here with ClassCastException before any other
        // check.
        CeStat inst = (CeStat) obj;
        // Both instances must share one StateManager. For example, a source under a different
        // manager gives IllegalArgumentException, while two unmanaged instances pass this test and
        // are stopped by the next one.
        if (inst.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        // Copies the fieldMap entries in order; for example, {7, 21} takes _eventId and _partKey
        // from the source.
        for (int i = 0; i < fieldMap.length; i++)
            pcCopyField(inst, fieldMap[i]);

    }

    public Object pcGetGenericContext() {
        // Unmanaged instances report null; otherwise the manager's generic context is returned.
        Object result = null;
        if (pcStateManager == null)
            result = null;
        else
            result = pcStateManager.getGenericContext();
        return result;
    }

    public Object pcFetchObjectId() {
        // Null when unmanaged. Otherwise the object id comes from the StateManager, not from
        // pcNewObjectIdInstance.
        Object result = null;
        if (pcStateManager == null)
            result = null;
        else
            result = pcStateManager.fetchObjectId();
        return result;
    }

    public boolean pcIsDeleted() {
        // Reports false when unmanaged and defers to the manager otherwise.
        boolean result = false;
        if (pcStateManager == null)
            result = false;
        else
            result = pcStateManager.isDeleted();
        return result;
    }

    public boolean pcIsDirty() {
        boolean result = false;
        // False when unmanaged. Otherwise the manager reference is copied to a local before it is
        // used twice.
        if (this.pcStateManager == null)
            result = false;
        else {
            StateManager sm = this.pcStateManager;
            // The helper's dirty check runs against the manager before the flag is read, so
            // changes it detects count toward the answer.
            RedefinitionHelper.dirtyCheck(sm);
            result = sm.isDirty();
        }
        return result;
    }

    public boolean pcIsNew() {
        // Like the other pcIs* queries, this returns false with no StateManager and defers to the
        // manager otherwise.
        boolean result = false;
        if (pcStateManager == null)
            result = false;
        else
            result = pcStateManager.isNew();
        return result;
    }

    public boolean pcIsPersistent() {
        // Persistence status depends entirely on the StateManager; with no manager the result is
        // false.
        boolean result = false;
        if (pcStateManager == null)
            result = false;
        else
            result = pcStateManager.isPersistent();
        return result;
    }

    public boolean pcIsTransactional() {
        // Transactional status also comes from the manager and is false without one.
        boolean result = false;
        if (pcStateManager == null)
            result = false;
        else
            result = pcStateManager.isTransactional();
        return result;
    }

    public boolean pcSerializing() {
        // writeObject consults this before default serialisation; it is false for an unmanaged
        // instance.
        boolean result = false;
        if (pcStateManager == null)
            result = false;
        else
            result = pcStateManager.serializing();
        return result;
    }

    public void pcDirty(String fieldName) {
        // Marking a field dirty is skipped when unmanaged, so the name is not checked in that
        // case.
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        // Returns the raw reference, which is null for unmanaged or cloned instances.
        return pcStateManager;
    }

    public Object pcGetVersion() {
        // There is no version without a StateManager, so null is returned in that case.
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing manager decides what replaces it, and its answer is stored, which may differ
        // from sm. Only an instance with no manager takes sm directly.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Both pcCopyKeyFieldsToObjectId overloads throw InternalException; this class builds its
        // ids in pcNewObjectIdInstance instead.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        // The id must be a LongId; any other id type fails with ClassCastException.
        LongId o = (LongId) oid;
        // The long id is boxed and handed to the consumer as field 7 plus the offset, the eventId
        // slot. For example, an id of 42 stores Long 42 there.
        consumer.storeObjectField(7 + pcInheritedFieldCount, new Long(o.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        // Same conversion, but assigned straight to _eventId with no StateManager involvement.
        this._eventId = new Long(o.getId());
    }

    public Class pcGetIDOwningClass() {
        // Loads and caches this class by name on first call. LongId ids are therefore created for
        // this base type, not for the concrete model subclass.
        return ceStatClass != null ? ceStatClass : (ceStatClass = classForName("com.ibm.cc.model.generated.CeStat"));
    }

    public Object pcNewObjectIdInstance(Object o) {
        // Builds a LongId from a String. A non-String argument throws ClassCastException at the
        // cast, and reading the text is left to LongId.
        return new LongId(pcGetIDOwningClass(), (String) o);
    }

    public Object pcNewObjectIdInstance() {
        // Reads _eventId directly rather than through pcGet_eventId, so no field access is
        // reported.
        return new LongId(pcGetIDOwningClass(), this._eventId);
    }

    private static final String pcGet_applAgentType(CeStat inst) {
        // Helper pattern shared by all 43 getters. With no StateManager the raw field is returned;
        // otherwise accessingField is called first with the absolute index, so the manager can
        // load the value before it is read.
        if (inst.pcStateManager == null)
            return inst._applAgentType;
        inst.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return inst._applAgentType;
    }

    private static final void pcSet_applAgentType(CeStat inst, String field) {
        // Helper pattern shared by all setters: an unmanaged instance stores the value directly
        // and returns.
        if (inst.pcStateManager == null) {
            inst._applAgentType = field;
            return;
        }
        // On the managed path the field is not assigned here. The manager receives the index, the
        // old value and the new value, and the new value reaches the field only through the
        // manager.
        inst.pcStateManager.settingStringField(inst, 0 + pcInheritedFieldCount, inst._applAgentType, field, 0);
    }

    private static final String pcGet_batchId(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._batchId;
        inst.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return inst._batchId;
    }

    private static final void pcSet_batchId(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._batchId = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 1 + pcInheritedFieldCount, inst._batchId, field, 0);
    }

    private static final String pcGet_batchNumber(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._batchNumber;
        inst.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return inst._batchNumber;
    }

    private static final void pcSet_batchNumber(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._batchNumber = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 2 + pcInheritedFieldCount, inst._batchNumber, field, 0);
    }

    /**
     * Long getters follow the same access pattern as the String ones; only the return type
     * differs.
     */
    private static final Long pcGet_bytesRead(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._bytesRead;
        inst.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return inst._bytesRead;
    }

    private static final void pcSet_bytesRead(CeStat inst, Long field) {
        if (inst.pcStateManager == null) {
            inst._bytesRead = field;
            return;
        }
        // Long and Date values use settingObjectField instead of settingStringField, in step with
        // the replace and provide switches.
        inst.pcStateManager.settingObjectField(inst, 3 + pcInheritedFieldCount, inst._bytesRead, field, 0);
    }

    private static final Long pcGet_bytesWritten(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._bytesWritten;
        inst.pcStateManager.accessingField(4 + pcInheritedFieldCount);
        return inst._bytesWritten;
    }

    private static final void pcSet_bytesWritten(CeStat inst, Long field) {
        if (inst.pcStateManager == null) {
            inst._bytesWritten = field;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, 4 + pcInheritedFieldCount, inst._bytesWritten, field, 0);
    }

    private static final String pcGet_ccName(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._ccName;
        inst.pcStateManager.accessingField(5 + pcInheritedFieldCount);
        return inst._ccName;
    }

    private static final void pcSet_ccName(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._ccName = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 5 + pcInheritedFieldCount, inst._ccName, field, 0);
    }

    private static final String pcGet_destFile(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._destFile;
        inst.pcStateManager.accessingField(6 + pcInheritedFieldCount);
        return inst._destFile;
    }

    private static final void pcSet_destFile(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._destFile = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 6 + pcInheritedFieldCount, inst._destFile, field, 0);
    }

    private static final Long pcGet_eventId(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._eventId;
        inst.pcStateManager.accessingField(7 + pcInheritedFieldCount);
        return inst._eventId;
    }

    private static final void pcSet_eventId(CeStat inst, Long field) {
        if (inst.pcStateManager == null) {
            inst._eventId = field;
            return;
        }
        // Changing the key on a managed instance is reported through the same call as any Long
        // field, with index 7.
        inst.pcStateManager.settingObjectField(inst, 7 + pcInheritedFieldCount, inst._eventId, field, 0);
    }

    private static final String pcGet_jobId(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._jobId;
        inst.pcStateManager.accessingField(8 + pcInheritedFieldCount);
        return inst._jobId;
    }

    private static final void pcSet_jobId(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._jobId = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 8 + pcInheritedFieldCount, inst._jobId, field, 0);
    }

    private static final String pcGet_jobName(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._jobName;
        inst.pcStateManager.accessingField(9 + pcInheritedFieldCount);
        return inst._jobName;
    }

    private static final void pcSet_jobName(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._jobName = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 9 + pcInheritedFieldCount, inst._jobName, field, 0);
    }

    private static final String pcGet_lineName(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._lineName;
        inst.pcStateManager.accessingField(10 + pcInheritedFieldCount);
        return inst._lineName;
    }

    private static final void pcSet_lineName(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._lineName = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 10 + pcInheritedFieldCount, inst._lineName, field, 0);
    }

    private static final String pcGet_listName(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._listName;
        inst.pcStateManager.accessingField(11 + pcInheritedFieldCount);
        return inst._listName;
    }

    private static final void pcSet_listName(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._listName = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 11 + pcInheritedFieldCount, inst._listName, field, 0);
    }

    private static final String pcGet_logDateTime(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._logDateTime;
        inst.pcStateManager.accessingField(12 + pcInheritedFieldCount);
        return inst._logDateTime;
    }

    private static final void pcSet_logDateTime(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._logDateTime = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 12 + pcInheritedFieldCount, inst._logDateTime, field, 0);
    }

    /**
     * Index 13 here matches case 13 in the switch methods; both must stay in step with
     * pcFieldNames.
     */
    private static final String pcGet_mailboxFlags(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._mailboxFlags;
        inst.pcStateManager.accessingField(13 + pcInheritedFieldCount);
        return inst._mailboxFlags;
    }

    private static final void pcSet_mailboxFlags(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._mailboxFlags = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 13 + pcInheritedFieldCount, inst._mailboxFlags, field, 0);
    }

    /**
     * Index 14, one past _mailboxFlags.
     */
    private static final String pcGet_mailboxId(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._mailboxId;
        inst.pcStateManager.accessingField(14 + pcInheritedFieldCount);
        return inst._mailboxId;
    }

    private static final void pcSet_mailboxId(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._mailboxId = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 14 + pcInheritedFieldCount, inst._mailboxId, field, 0);
    }

    private static final String pcGet_msgId(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._msgId;
        inst.pcStateManager.accessingField(15 + pcInheritedFieldCount);
        return inst._msgId;
    }

    private static final void pcSet_msgId(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._msgId = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 15 + pcInheritedFieldCount, inst._msgId, field, 0);
    }

    private static final String pcGet_msgShortTxt(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._msgShortTxt;
        inst.pcStateManager.accessingField(16 + pcInheritedFieldCount);
        return inst._msgShortTxt;
    }

    private static final void pcSet_msgShortTxt(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._msgShortTxt = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 16 + pcInheritedFieldCount, inst._msgShortTxt, field, 0);
    }

    private static final String pcGet_nodeId(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._nodeId;
        inst.pcStateManager.accessingField(17 + pcInheritedFieldCount);
        return inst._nodeId;
    }

    private static final void pcSet_nodeId(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._nodeId = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 17 + pcInheritedFieldCount, inst._nodeId, field, 0);
    }

    private static final String pcGet_nodeName(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._nodeName;
        inst.pcStateManager.accessingField(18 + pcInheritedFieldCount);
        return inst._nodeName;
    }

    private static final void pcSet_nodeName(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._nodeName = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 18 + pcInheritedFieldCount, inst._nodeName, field, 0);
    }

    private static final String pcGet_nodeType(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._nodeType;
        inst.pcStateManager.accessingField(19 + pcInheritedFieldCount);
        return inst._nodeType;
    }

    private static final void pcSet_nodeType(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._nodeType = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 19 + pcInheritedFieldCount, inst._nodeType, field, 0);
    }

    private static final String pcGet_oid(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._oid;
        inst.pcStateManager.accessingField(20 + pcInheritedFieldCount);
        return inst._oid;
    }

    private static final void pcSet_oid(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._oid = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 20 + pcInheritedFieldCount, inst._oid, field, 0);
    }

    private static final Date pcGet_partKey(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._partKey;
        inst.pcStateManager.accessingField(21 + pcInheritedFieldCount);
        return inst._partKey;
    }

    private static final void pcSet_partKey(CeStat inst, Date field) {
        if (inst.pcStateManager == null) {
            inst._partKey = field;
            return;
        }
        // Index 21 goes through settingObjectField because this is the only Date field.
        inst.pcStateManager.settingObjectField(inst, 21 + pcInheritedFieldCount, inst._partKey, field, 0);
    }

    private static final String pcGet_protocol(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._protocol;
        inst.pcStateManager.accessingField(22 + pcInheritedFieldCount);
        return inst._protocol;
    }

    private static final void pcSet_protocol(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._protocol = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 22 + pcInheritedFieldCount, inst._protocol, field, 0);
    }

    private static final String pcGet_recipMailboxId(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._recipMailboxId;
        inst.pcStateManager.accessingField(23 + pcInheritedFieldCount);
        return inst._recipMailboxId;
    }

    private static final void pcSet_recipMailboxId(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._recipMailboxId = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 23 + pcInheritedFieldCount, inst._recipMailboxId, field, 0);
    }

    /**
     * Index 24, matching the sorted position of _recordCategory.
     */
    private static final String pcGet_recordCategory(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._recordCategory;
        inst.pcStateManager.accessingField(24 + pcInheritedFieldCount);
        return inst._recordCategory;
    }

    private static final void pcSet_recordCategory(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._recordCategory = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 24 + pcInheritedFieldCount, inst._recordCategory, field, 0);
    }

    /**
     * Index 25, one after _recordCategory.
     */
    private static final String pcGet_recordId(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._recordId;
        inst.pcStateManager.accessingField(25 + pcInheritedFieldCount);
        return inst._recordId;
    }

    private static final void pcSet_recordId(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._recordId = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 25 + pcInheritedFieldCount, inst._recordId, field, 0);
    }

    private static final String pcGet_relSelectStmt(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._relSelectStmt;
        inst.pcStateManager.accessingField(26 + pcInheritedFieldCount);
        return inst._relSelectStmt;
    }

    private static final void pcSet_relSelectStmt(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._relSelectStmt = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 26 + pcInheritedFieldCount, inst._relSelectStmt, field, 0);
    }

    private static final String pcGet_remoteName(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._remoteName;
        inst.pcStateManager.accessingField(27 + pcInheritedFieldCount);
        return inst._remoteName;
    }

    private static final void pcSet_remoteName(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._remoteName = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 27 + pcInheritedFieldCount, inst._remoteName, field, 0);
    }

    private static final String pcGet_ruleMemberName(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._ruleMemberName;
        inst.pcStateManager.accessingField(28 + pcInheritedFieldCount);
        return inst._ruleMemberName;
    }

    private static final void pcSet_ruleMemberName(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._ruleMemberName = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 28 + pcInheritedFieldCount, inst._ruleMemberName, field, 0);
    }

    private static final String pcGet_ruleName(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._ruleName;
        inst.pcStateManager.accessingField(29 + pcInheritedFieldCount);
        return inst._ruleName;
    }

    private static final void pcSet_ruleName(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._ruleName = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 29 + pcInheritedFieldCount, inst._ruleName, field, 0);
    }

    private static final Long pcGet_seqNum(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._seqNum;
        inst.pcStateManager.accessingField(30 + pcInheritedFieldCount);
        return inst._seqNum;
    }

    private static final void pcSet_seqNum(CeStat inst, Long field) {
        if (inst.pcStateManager == null) {
            inst._seqNum = field;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, 30 + pcInheritedFieldCount, inst._seqNum, field, 0);
    }

    private static final String pcGet_sessionId(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._sessionId;
        inst.pcStateManager.accessingField(31 + pcInheritedFieldCount);
        return inst._sessionId;
    }

    private static final void pcSet_sessionId(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._sessionId = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 31 + pcInheritedFieldCount, inst._sessionId, field, 0);
    }

    private static final String pcGet_srcFile(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._srcFile;
        inst.pcStateManager.accessingField(32 + pcInheritedFieldCount);
        return inst._srcFile;
    }

    private static final void pcSet_srcFile(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._srcFile = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 32 + pcInheritedFieldCount, inst._srcFile, field, 0);
    }

    private static final String pcGet_startTime(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._startTime;
        inst.pcStateManager.accessingField(33 + pcInheritedFieldCount);
        return inst._startTime;
    }

    private static final void pcSet_startTime(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._startTime = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 33 + pcInheritedFieldCount, inst._startTime, field, 0);
    }

    private static final String pcGet_status(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._status;
        inst.pcStateManager.accessingField(34 + pcInheritedFieldCount);
        return inst._status;
    }

    private static final void pcSet_status(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._status = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 34 + pcInheritedFieldCount, inst._status, field, 0);
    }

    private static final String pcGet_stopTime(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._stopTime;
        inst.pcStateManager.accessingField(35 + pcInheritedFieldCount);
        return inst._stopTime;
    }

    private static final void pcSet_stopTime(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._stopTime = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 35 + pcInheritedFieldCount, inst._stopTime, field, 0);
    }

    private static final String pcGet_timeUp(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._timeUp;
        inst.pcStateManager.accessingField(36 + pcInheritedFieldCount);
        return inst._timeUp;
    }

    private static final void pcSet_timeUp(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._timeUp = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 36 + pcInheritedFieldCount, inst._timeUp, field, 0);
    }

    private static final String pcGet_userData1(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._userData1;
        inst.pcStateManager.accessingField(37 + pcInheritedFieldCount);
        return inst._userData1;
    }

    private static final void pcSet_userData1(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._userData1 = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 37 + pcInheritedFieldCount, inst._userData1, field, 0);
    }

    private static final String pcGet_userData2(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._userData2;
        inst.pcStateManager.accessingField(38 + pcInheritedFieldCount);
        return inst._userData2;
    }

    private static final void pcSet_userData2(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._userData2 = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 38 + pcInheritedFieldCount, inst._userData2, field, 0);
    }

    private static final String pcGet_userData3(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._userData3;
        inst.pcStateManager.accessingField(39 + pcInheritedFieldCount);
        return inst._userData3;
    }

    private static final void pcSet_userData3(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._userData3 = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 39 + pcInheritedFieldCount, inst._userData3, field, 0);
    }

    private static final String pcGet_userData4(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._userData4;
        inst.pcStateManager.accessingField(40 + pcInheritedFieldCount);
        return inst._userData4;
    }

    private static final void pcSet_userData4(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._userData4 = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 40 + pcInheritedFieldCount, inst._userData4, field, 0);
    }

    private static final String pcGet_wkflowId(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._wkflowId;
        inst.pcStateManager.accessingField(41 + pcInheritedFieldCount);
        return inst._wkflowId;
    }

    private static final void pcSet_wkflowId(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._wkflowId = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 41 + pcInheritedFieldCount, inst._wkflowId, field, 0);
    }

    private static final String pcGet_wrkflowUrl(CeStat inst) {
        if (inst.pcStateManager == null)
            return inst._wrkflowUrl;
        // Index 42 is the last managed field. Adding a field means extending every table, every
        // switch and the count of 43 together.
        inst.pcStateManager.accessingField(42 + pcInheritedFieldCount);
        return inst._wrkflowUrl;
    }

    private static final void pcSet_wrkflowUrl(CeStat inst, String field) {
        if (inst.pcStateManager == null) {
            inst._wrkflowUrl = field;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 42 + pcInheritedFieldCount, inst._wrkflowUrl, field, 0);
    }

    /**
     * @return null if the detached state is not definitive, otherwise whether
     *         this instance is detached
     */
    public Boolean pcIsDetached() {
        // With a manager attached, its isDetached answer is final and is boxed as TRUE or FALSE.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (!pcisDetachedStateDefinitive())
            return null;
        else if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        // With no manager, a detached-state object other than DESERIALIZED yields TRUE. Because
        // pcisDetachedStateDefinitive returns false, every other unmanaged case yields null,
        // meaning the state is unknown.
        return null;
    }

    /**
     * The detached state is never treated as definitive.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient, so default serialisation does not write it; readObject sets it to DESERIALIZED
     * instead.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        // Plain assignment with no validation; writeObject and readObject are its callers in this
        // class.
        pcDetachedState = state;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Read before defaultWriteObject, so the decision reflects the manager's state at the
        // start of serialisation.
        boolean serializing = pcSerializing();
        // Writes the non-transient fields of this class; pcStateManager and pcDetachedState are
        // transient and are left out.
        out.defaultWriteObject();
        // When the manager reported serializing, the detached state is cleared on this live
        // instance after the write.
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Set before the fields are read, so the deserialised object is already marked
        // DESERIALIZED. pcIsDetached then answers null for it while it has no manager.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
