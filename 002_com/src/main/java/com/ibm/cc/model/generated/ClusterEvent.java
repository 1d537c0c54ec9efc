/*
 * Holds one cluster event record for OpenJPA: ten persistent fields (broadcast type, cluster, id,
 * creator, creation date, data, type, response, source server and status), plus static query,
 * lookup and code-to-enum helpers built on the DEFINITION metadata. Public getters and setters go
 * through private static pcGet_/pcSet_ methods. These read or write the field directly when no
 * StateManager is attached, and otherwise notify the manager so it can load values or track
 * changes. The manager in turn pulls and pushes values by field index through pcProvideField and
 * pcReplaceField, using the index order fixed in the static initializer. Broadcast type, type and
 * status are stored as short code strings; the nested enums map each code to a translatable
 * display name, and the parse methods map codes back to enums.
 */
package com.ibm.cc.model.generated;

import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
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
 *
 * Generated class file for entities of type
 * ClusterEvent.
 *
 */


@SuppressWarnings("serial")
public abstract class ClusterEvent extends Entity implements PersistenceCapable {
    
    /**
     * Delivery modes whose code, not the constant name, is what the broadcastType string holds.
     * parseBroadcastType compares against literal strings rather than getCode(), so a code changed
     * here must also change there, or values stored with it will throw on parsing.
     */
    public enum BroadcastType {
        BROADCAST("b", "Broadcast"),
        UNICAST("u", "Unicast");
    
        
        /**
         * Stored form such as "b"; assigned once in the constructor and never changed.
         */
        private String  _code;
        private Message _display;
    
        /** @param code the variant's code (how values are stored), display the variant's name (seen by users in the GUI) */
        private BroadcastType(String code, String display) {
            _code    = code;
            // The message key embeds the display text, e.g.
            // "entity.ClusterEvent.attributes.broadcastType.Broadcast", paired with the English
            // text itself.
            _display = new EnglishMessage("entity.ClusterEvent.attributes.broadcastType." + display, display);
        }
        /** @return the variant's code (how values are stored) */
        public String getCode() { return _code; }
    
    
        /** @return the variant's name (seen by users in the GUI) */
        public String getDisplay() {
            // translate() runs on every call; the display text is not cached here.
            return _display.translate();
        }
    }
    
    /**
     * Fourteen event kinds with distinct codes of two to five characters; parseType repeats the
     * same literals, so the two lists must be kept in step.
     */
    public enum Type {
        CLEAR_PROCESS("clr", "Clear process"),
        COMPLETE_PROCESS("done", "Complete process"),
        CONFIGURATION_CHANGED("conf", "Configuration changed"),
        DELETE_PROCESS("dp", "Delete process"),
        MONITORING_PAUSED("mp", "Monitoring paused"),
        MONITORING_RESUMED("mr", "Monitoring resumed"),
        RELEASE_PROCESS("rp", "Release process"),
        RESTART_PROCESS("rst", "Restart process"),
        RESUME_PROCESS("rsm", "Resume process"),
        RUN_REPORT("rr", "Run report"),
        SERVER_REASSIGNED("sr", "Server reassigned"),
        START_COMPONENT("start", "Start component"),
        STOP_COMPONENT("stop", "Stop component"),
        SUSPEND_PROCESS("sp", "Suspend process");
    
        
        private String  _code;
        private Message _display;
    
        /** @param code the variant's code (how values are stored), display the variant's name (seen by users in the GUI) */
        private Type(String code, String display) {
            _code    = code;
            // Keys keep the display text's spaces, e.g. "entity.ClusterEvent.attributes.type.Clear
            // process".
            _display = new EnglishMessage("entity.ClusterEvent.attributes.type." + display, display);
        }
        /** @return the variant's code (how values are stored) */
        public String getCode() { return _code; }
    
    
        /** @return the variant's name (seen by users in the GUI) */
        public String getDisplay() {
            return _display.translate();
        }
    }
    
    /**
     * Two processing states stored as "pend" and "proc"; parseStatus repeats these literals.
     */
    public enum Status {
        PENDING("pend", "Pending"),
        PROCESSED("proc", "Processed");
    
        
        private String  _code;
        private Message _display;
    
        /** @param code the variant's code (how values are stored), display the variant's name (seen by users in the GUI) */
        private Status(String code, String display) {
            _code    = code;
            _display = new EnglishMessage("entity.ClusterEvent.attributes.status." + display, display);
        }
        /** @return the variant's code (how values are stored) */
        public String getCode() { return _code; }
    
    
        /** @return the variant's name (seen by users in the GUI) */
        public String getDisplay() {
            return _display.translate();
        }
    }
    
    /**
     * Looked up once at class load by the name of the concrete model class
     * com.ibm.cc.model.ClusterEvent, not this abstract type. Every Attribute constant, query
     * helper and findByKey below depends on it, so if the lookup gave null, the Attribute
     * initializers would throw during class initialization.
     */
    public static final EntityDefinition DEFINITION =  (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.ClusterEvent");
    
    
    // attributes
    public static final Attribute BROADCAST_TYPE = DEFINITION.getAttribute("broadcastType");
    /**
     * Java runs static initializers in textual order, so these lookups must stay below DEFINITION.
     */
    public static final Attribute CLUSTER = DEFINITION.getAttribute("cluster");
    /**
     * Its value type is what parseIdentity uses to turn key strings into identity values.
     */
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
    public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
    public static final Attribute DATA = DEFINITION.getAttribute("data");
    public static final Attribute TYPE = DEFINITION.getAttribute("type");
    public static final Attribute RESPONSE = DEFINITION.getAttribute("response");
    public static final Attribute SOURCE = DEFINITION.getAttribute("source");
    public static final Attribute STATUS = DEFINITION.getAttribute("status");
    
    // persistent fields
    private String _broadcastType;
    /**
     * Relationship fields hold other model entities; while managed, they should be read only
     * through the pc accessors, so the StateManager can supply them first.
     */
    private com.ibm.cc.model.Cluster _cluster;
    /**
     * Identity value; pcNewObjectIdInstance wraps it in a LongId, and pcCopyKeyFieldsFromObjectId
     * fills it from one.
     */
    private Long _id;
    private com.ibm.cc.model.ControlCenterUser _createdBy;
    private Date _creationDate;
    private String _data;
    private String _type;
    private String _response;
    private com.ibm.cc.model.Server _source;
    private String _status;
    /**
     * Private and never assigned here, so it stays 0 and every absolute field index equals the
     * local index 0..9 used in the switches.
     */
    private static int pcInheritedFieldCount;
    /**
     * Filled in the static initializer in alphabetical order, not declaration order; that order
     * defines each field's index (0 = _broadcastType, 5 = _id, 9 = _type).
     */
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    /**
     * Left null, so PCRegistry is told this class has no persistence-capable superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while the object is unmanaged; every pc accessor and status query branches on it. Being
     * transient, it is never serialized.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * Protected because instances come from newInstance(), which asks DEFINITION for the concrete
     * class.
     */
    protected ClusterEvent() {
    }
    
    /**
     * Reading through pcGet_ lets an attached StateManager load the value before it is returned.
     */
    public String getBroadcastType() {
        return pcGet_broadcastType(this);
    }
    
    /**
     * Stores the raw string with no check against BroadcastType codes, so an unknown code is
     * accepted here and only throws later in getBroadcastTypeEnum.
     */
    public void setBroadcastType(String broadcastType) {
        pcSet_broadcastType(this, broadcastType);
    }
    
    public com.ibm.cc.model.Cluster getCluster() {
        return pcGet_cluster(this);
    }
    
    public void setCluster(com.ibm.cc.model.Cluster cluster) {
        pcSet_cluster(this, cluster);
    }
    
    public Long getId() {
        return pcGet_id(this);
    }
    
    /**
     * A managed object routes an id change through settingObjectField like any other field.
     */
    public void setId(Long id) {
        pcSet_id(this, id);
    }
    
    public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
        return pcGet_createdBy(this);
    }
    
    public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
        pcSet_createdBy(this, createdBy);
    }
    
    public Date getCreationDate() {
        return pcGet_creationDate(this);
    }
    
    public void setCreationDate(Date creationDate) {
        pcSet_creationDate(this, creationDate);
    }
    
    public String getData() {
        return pcGet_data(this);
    }
    
    public void setData(String data) {
        pcSet_data(this, data);
    }
    
    public String getType() {
        return pcGet_type(this);
    }
    
    /**
     * Same as the other raw setters: any string is stored, and getTypeEnum throws on codes
     * parseType does not know.
     */
    public void setType(String type) {
        pcSet_type(this, type);
    }
    
    public String getResponse() {
        return pcGet_response(this);
    }
    
    public void setResponse(String response) {
        pcSet_response(this, response);
    }
    
    public com.ibm.cc.model.Server getSource() {
        return pcGet_source(this);
    }
    
    public void setSource(com.ibm.cc.model.Server source) {
        pcSet_source(this, source);
    }
    
    public String getStatus() {
        return pcGet_status(this);
    }
    
    /**
     * Any string is accepted; only "pend" and "proc" can later be parsed by getStatusEnum.
     */
    public void setStatus(String status) {
        pcSet_status(this, status);
    }
    
    /**
     *
     * @return a new query for class ClusterEvent
     */
    
    
    public static ObjectQuery<com.ibm.cc.model.ClusterEvent> select() {
        // Each call builds a fresh query bound to DEFINITION; nothing is shared between calls.
        return new ObjectQuery<com.ibm.cc.model.ClusterEvent>(DEFINITION);
    }
    /**
     *
     * @return a new update for class ClusterEvent
     */
    
    
    public static ObjectUpdate<com.ibm.cc.model.ClusterEvent> bulkUpdate() {
        // Fresh bulk update over DEFINITION on each call.
        return new ObjectUpdate<com.ibm.cc.model.ClusterEvent>(DEFINITION);
    }
    
    /**
     *
     * @return a new delete for class ClusterEvent
     */
    
    
    public static ObjectDelete<com.ibm.cc.model.ClusterEvent> bulkDelete() {
        // Fresh bulk delete over DEFINITION on each call.
        return new ObjectDelete<com.ibm.cc.model.ClusterEvent>(DEFINITION);
    }
    
    /**
     * Finds a object of class ClusterEvent with
     * identity value ID.
     *
     * @param id the identity value for the ClusterEvent
     *
     * @return a reference to the object ClusterEvent
     * with identity id.
     *
     * @throws NoSuchObjectException if the referenced object could not be found
     */
    
    
    public static com.ibm.cc.model.ClusterEvent findByKey(Long id) throws NoSuchObjectException {
        // Asks for a default read service with the first flag true, then again with it false, and
        // uses the current PersistenceSession only when neither call returns a service.
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null) {
            // Session fallback looks the object up by the Java class registered in DEFINITION and
            // the raw Long id.
            return (com.ibm.cc.model.ClusterEvent)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        } else {
            return (com.ibm.cc.model.ClusterEvent)read.findByKey(id, false);
        }
    }
    
    /**
     * Finds a object of class ClusterEvent with
     * identity value ID.
     *
     * @param key the String representation of the identity value for the ClusterEvent
     *
     * @return a reference to the object ClusterEvent
     * with identity key.
     *
     * @throws NoSuchObjectException if the referenced object could not be found
     */
    
    
    public static com.ibm.cc.model.ClusterEvent findByKey(String key) throws NoSuchObjectException {
        // Parsing happens before any service lookup, so a null key throws NullPointerException,
        // and a malformed key fails in the ID type's conversion without touching storage.
        Object identity = parseIdentity(key);
    
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
            
        if (read == null) {
            return (com.ibm.cc.model.ClusterEvent)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
        } else {
            return (com.ibm.cc.model.ClusterEvent)read.findByKey(identity, false);
        }
    }
        
        
    /**
     * Ties every instance to the shared static metadata used by the query helpers.
     */
    public EntityDefinition getDefinition() { return DEFINITION; }
        
    /**
     * Goes through pcGet_id so a managed object's id is loaded first; null for an object that has
     * no id yet.
     */
    public Object getIdentity() { return pcGet_id(this); }
    
    /** parses a String representing the identity value for ClusterEvent */
        public static Object parseIdentity(String key) {
            // Fails fast with an explicit message instead of passing null to the type conversion.
            if (key == null) {    
                throw new NullPointerException("parseIdentity passed a null key to parse!");
            }    
            // The id attribute's type converts the text, e.g. "42" becomes that attribute's value
            // for 42.
            return ID.getType().toValue(key);
        }
    
    /**
     *
     * @return a instance of com.ibm.cc.model.ClusterEvent
     */
    public static com.ibm.cc.model.ClusterEvent newInstance() {
        // The cast assumes DEFINITION creates the concrete com.ibm.cc.model.ClusterEvent.
        return (com.ibm.cc.model.ClusterEvent)DEFINITION.newInstance();
    }
    
    /**
     * re-fetches this object.
     */
    public com.ibm.cc.model.ClusterEvent refetch(boolean refresh) {
        // Only narrows the return type of Entity.refetch; the refresh flag is passed through
        // unchanged.
        return (com.ibm.cc.model.ClusterEvent)super.refetch(refresh);
    }
    
    @Override
    public ClusterEvent clone() {
        // The copy's StateManager is cleared so it does not share the original's; its accessors
        // then read and write its own fields directly.
        ClusterEvent copy = (ClusterEvent)super.clone();
        copy.pcStateManager = null;
        return copy;
    }

    
    /**
     * @return true if the variant of this entity's broadcast type "Broadcast" is in effect,
     * otherwise false. */
    public boolean isBroadcastTypeBroadcast() {
        // Calling equals on the constant code makes a null broadcast type give false instead of
        // throwing.
        return BroadcastType.BROADCAST.getCode().equals(getBroadcastType());
    }
    /**
     * @return true if the variant of this entity's broadcast type "Unicast" is in effect,
     * otherwise false. */
    public boolean isBroadcastTypeUnicast() {
        return BroadcastType.UNICAST.getCode().equals(getBroadcastType());
    }
    /**
     * Null gives null; "b" and "u" map to their constants; anything else, including "B" because
     * matching is case-sensitive, throws RuntimeException.
     */
    public static BroadcastType parseBroadcastType(String code) {
        if (code == null) {
            return null;
        }
        if (code.equals("b")) {
            return BroadcastType.BROADCAST;
        } else if (code.equals("u")) {
            return BroadcastType.UNICAST;
        }
        throw new RuntimeException("Unrecognized code value for broadcastType: " + code);
    }
    public BroadcastType getBroadcastTypeEnum() {
        // An unrecognized stored code makes this throw rather than return null.
        if (getBroadcastType() == null) {
            return null;
        }
        return parseBroadcastType(getBroadcastType());
    }
    
    /**
     * Changes the variant of this entity's broadcast type.
     *
     * @param variant "Broadcast", "Unicast"
     */
    public void setBroadcastType(BroadcastType variant) {
        // Null clears the field; otherwise the variant's code is stored, e.g. UNICAST stores "u".
        if (variant == null) {
            pcSet_broadcastType(this, null);
        } else {
            pcSet_broadcastType(this, variant.getCode());
        }
    }
    
    /**
     * @return true if the variant of this entity's type "Clear process" is in effect,
     * otherwise false. */
    public boolean isTypeClearprocess() {
        // Each isType check compares one constant code with the stored string; a null or unknown
        // type gives false for all fourteen checks.
        return Type.CLEAR_PROCESS.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Complete process" is in effect,
     * otherwise false. */
    public boolean isTypeCompleteprocess() {
        return Type.COMPLETE_PROCESS.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Configuration changed" is in effect,
     * otherwise false. */
    public boolean isTypeConfigurationchanged() {
        return Type.CONFIGURATION_CHANGED.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Delete process" is in effect,
     * otherwise false. */
    public boolean isTypeDeleteprocess() {
        return Type.DELETE_PROCESS.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Monitoring paused" is in effect,
     * otherwise false. */
    public boolean isTypeMonitoringpaused() {
        return Type.MONITORING_PAUSED.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Monitoring resumed" is in effect,
     * otherwise false. */
    public boolean isTypeMonitoringresumed() {
        return Type.MONITORING_RESUMED.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Release process" is in effect,
     * otherwise false. */
    public boolean isTypeReleaseprocess() {
        return Type.RELEASE_PROCESS.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Restart process" is in effect,
     * otherwise false. */
    public boolean isTypeRestartprocess() {
        return Type.RESTART_PROCESS.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Resume process" is in effect,
     * otherwise false. */
    public boolean isTypeResumeprocess() {
        return Type.RESUME_PROCESS.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Run report" is in effect,
     * otherwise false. */
    public boolean isTypeRunreport() {
        return Type.RUN_REPORT.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Server reassigned" is in effect,
     * otherwise false. */
    public boolean isTypeServerreassigned() {
        return Type.SERVER_REASSIGNED.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Start component" is in effect,
     * otherwise false. */
    public boolean isTypeStartcomponent() {
        return Type.START_COMPONENT.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Stop component" is in effect,
     * otherwise false. */
    public boolean isTypeStopcomponent() {
        return Type.STOP_COMPONENT.getCode().equals(getType());
    }
    /**
     * @return true if the variant of this entity's type "Suspend process" is in effect,
     * otherwise false. */
    public boolean isTypeSuspendprocess() {
        return Type.SUSPEND_PROCESS.getCode().equals(getType());
    }
    /**
     * Exact literal matches in the same order as the enum; e.g. "rsm" gives RESUME_PROCESS, while
     * "rs" or "Rsm" throws RuntimeException.
     */
    public static Type parseType(String code) {
        if (code == null) {
            return null;
        }
        if (code.equals("clr")) {
            return Type.CLEAR_PROCESS;
        } else if (code.equals("done")) {
            return Type.COMPLETE_PROCESS;
        } else if (code.equals("conf")) {
            return Type.CONFIGURATION_CHANGED;
        } else if (code.equals("dp")) {
            return Type.DELETE_PROCESS;
        } else if (code.equals("mp")) {
            return Type.MONITORING_PAUSED;
        } else if (code.equals("mr")) {
            return Type.MONITORING_RESUMED;
        } else if (code.equals("rp")) {
            return Type.RELEASE_PROCESS;
        } else if (code.equals("rst")) {
            return Type.RESTART_PROCESS;
        } else if (code.equals("rsm")) {
            return Type.RESUME_PROCESS;
        } else if (code.equals("rr")) {
            return Type.RUN_REPORT;
        } else if (code.equals("sr")) {
            return Type.SERVER_REASSIGNED;
        } else if (code.equals("start")) {
            return Type.START_COMPONENT;
        } else if (code.equals("stop")) {
            return Type.STOP_COMPONENT;
        } else if (code.equals("sp")) {
            return Type.SUSPEND_PROCESS;
        }
        throw new RuntimeException("Unrecognized code value for type: " + code);
    }
    /**
     * Throws on a stored code outside the fourteen known ones; null gives null.
     */
    public Type getTypeEnum() {
        if (getType() == null) {
            return null;
        }
        return parseType(getType());
    }
    
    /**
     * Changes the variant of this entity's type.
     *
     * @param variant "Clear process", "Complete process", "Configuration changed", "Delete process", "Monitoring paused", "Monitoring resumed", "Release process", "Restart process", "Resume process", "Run report", "Server reassigned", "Start component", "Stop component", "Suspend process"
     */
    public void setType(Type variant) {
        // Null clears the field; otherwise the code is stored, e.g. RUN_REPORT stores "rr".
        if (variant == null) {
            pcSet_type(this, null);
        } else {
            pcSet_type(this, variant.getCode());
        }
    }
    
    /**
     * @return true if the variant of this entity's status "Pending" is in effect,
     * otherwise false. */
    public boolean isStatusPending() {
        // A null status gives false for both PENDING and PROCESSED checks.
        return Status.PENDING.getCode().equals(getStatus());
    }
    /**
     * @return true if the variant of this entity's status "Processed" is in effect,
     * otherwise false. */
    public boolean isStatusProcessed() {
        return Status.PROCESSED.getCode().equals(getStatus());
    }
    /**
     * Null gives null; only "pend" and "proc" are recognized, and anything else throws
     * RuntimeException.
     */
    public static Status parseStatus(String code) {
        if (code == null) {
            return null;
        }
        if (code.equals("pend")) {
            return Status.PENDING;
        } else if (code.equals("proc")) {
            return Status.PROCESSED;
        }
        throw new RuntimeException("Unrecognized code value for status: " + code);
    }
    /**
     * A stored value other than the two codes makes this throw.
     */
    public Status getStatusEnum() {
        if (getStatus() == null) {
            return null;
        }
        return parseStatus(getStatus());
    }
    
    /**
     * Changes the variant of this entity's status.
     *
     * @param variant "Pending", "Processed"
     */
    public void setStatus(Status variant) {
        // Null clears the field; PROCESSED stores "proc".
        if (variant == null) {
            pcSet_status(this, null);
        } else {
            pcSet_status(this, variant.getCode());
        }
    }
    
    /**
     * If the definition names an identifying attribute and its value is non-null, that value's
     * text is returned. Otherwise the result is "ClusterEvent(" + id + ")", e.g.
     * "ClusterEvent(42)", or "ClusterEvent(null)" before an id is assigned, because StringBuffer
     * appends a null Long as "null".
     */
    public String toDisplay() {
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object value =  getValue(DEFINITION.getIdentifyingAttribute());
            if (value != null) {
                if (value instanceof String)
                    return (String)value;
                else
                    return value.toString();
            }
        } 
        StringBuffer sb = new StringBuffer();
        sb.append("ClusterEvent");
        sb.append("(");
        sb.append(getId());
        sb.append(")");
        return sb.toString();
    }
    /**
     * Constant reported to OpenJPA through the PersistenceCapable contract; nothing else in this
     * class reads it.
     */
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so it can be called inside
     * static initializer expressions.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }
    /**
     * Nulls all ten fields directly, without notifying any StateManager.
     */
    protected void pcClearFields() {
        _broadcastType=null;
        _cluster=null;
        _createdBy=null;
        _creationDate=null;
        _data=null;
        _id=null;
        _response=null;
        _source=null;
        _status=null;
        _type=null;
    }
    
    /**
     * Both variants throw UserException, so OpenJPA cannot create instances through this abstract
     * type.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        throw new UserException ();
    }
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException ();
    }
    /**
     * Must equal the length of pcFieldNames and the number of switch cases (0..9) in the replace,
     * provide and copy methods.
     */
    protected static int pcGetManagedFieldCount() {
        return 10;
    }
    /**
     * Cached Class objects; each ternary in the initializer loads its class once, e.g. stringClass
     * is loaded for the first String field and reused for the other four.
     */
    static Class stringClass;
    static Class clusterClass;
    static Class controlCenterUserClass;
    static Class dateClass;
    static Class longClass;
    static Class serverClass;
    static Class clusterEventClass;
    static {
        // Alphabetical order; position here is the field index used by every switch and by the
        // pcGet_/pcSet_ offsets.
        pcFieldNames = new String[] { "_broadcastType", "_cluster", "_createdBy", "_creationDate", "_data", "_id", "_response", "_source", "_status", "_type" };
        // Types line up by index with pcFieldNames: String, Cluster, ControlCenterUser, Date,
        // String, Long, String, Server, String, String.
        pcFieldTypes = new Class[] { stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String")), clusterClass != null ? clusterClass : (clusterClass = loadClass ("com.ibm.cc.model.Cluster")), controlCenterUserClass != null ? controlCenterUserClass : (controlCenterUserClass = loadClass ("com.ibm.cc.model.ControlCenterUser")), dateClass != null ? dateClass : (dateClass = loadClass ("java.util.Date")), stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String")), longClass != null ? longClass : (longClass = loadClass ("java.lang.Long")), stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String")), serverClass != null ? serverClass : (serverClass = loadClass ("com.ibm.cc.model.Server")), stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String")) };
        // One flag per field in the same index order; the values are handed to PCRegistry
        // unchanged.
        pcFieldFlags = new byte[] { 26, 21, 21, 26, 26, 26, 26, 21, 26, 26 };
        // Registers the field tables with OpenJPA's PCRegistry when the class loads, under the
        // alias "ClusterEvent" with a null superclass.
        PCRegistry.register(clusterEventClass != null ? clusterEventClass : (clusterEventClass = loadClass ("com.ibm.cc.model.generated.ClusterEvent")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ClusterEvent", null);
    }
    /**
     * The StateManager pushes one value in: the inherited count (0) is subtracted, and the local
     * index picks the field. E.g. index 5 stores the result of replaceObjectField into _id;
     * negative indexes or indexes above 9 throw IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) 
            throw new IllegalArgumentException ();
        switch (field) {
            case 0: 
                // String fields use the manager's string-specific calls; Cluster, user, Date, Long
                // and Server fields use the object calls.
                _broadcastType = (String)pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 1: 
                _cluster = (com.ibm.cc.model.Cluster)pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 2: 
                _createdBy = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 3: 
                _creationDate = (Date)pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 4: 
                _data = (String)pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 5: 
                _id = (Long)pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 6: 
                _response = (String)pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 7: 
                _source = (com.ibm.cc.model.Server)pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 8: 
                _status = (String)pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 9: 
                _type = (String)pcStateManager.replaceStringField(this, fieldIndex);
                return;
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Replaces the fields in array order; an invalid index throws partway, leaving the earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] fieldIndex) { for (int i = 0; i < fieldIndex.length; i++) pcReplaceField(fieldIndex[i]); }
    /**
     * Reverse of pcReplaceField: hands the current value at the given index to the manager, with
     * the same index mapping and bounds checks.
     */
    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) 
            throw new IllegalArgumentException ();
        switch (field) {
            case 0: 
                pcStateManager.providedStringField(this, fieldIndex, _broadcastType);
                return;
            case 1: 
                pcStateManager.providedObjectField(this, fieldIndex, _cluster);
                return;
            case 2: 
                pcStateManager.providedObjectField(this, fieldIndex, _createdBy);
                return;
            case 3: 
                pcStateManager.providedObjectField(this, fieldIndex, _creationDate);
                return;
            case 4: 
                pcStateManager.providedStringField(this, fieldIndex, _data);
                return;
            case 5: 
                pcStateManager.providedObjectField(this, fieldIndex, _id);
                return;
            case 6: 
                pcStateManager.providedStringField(this, fieldIndex, _response);
                return;
            case 7: 
                pcStateManager.providedObjectField(this, fieldIndex, _source);
                return;
            case 8: 
                pcStateManager.providedStringField(this, fieldIndex, _status);
                return;
            case 9: 
                pcStateManager.providedStringField(this, fieldIndex, _type);
                return;
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Provides the fields in array order and stops at the first invalid index.
     */
    public void pcProvideFields(int[] fieldIndex) { for (int i = 0; i < fieldIndex.length; i++) pcProvideField(fieldIndex[i]); }
    /**
     * Copies references straight from the other object, with no StateManager notification; the
     * index rules match pcReplaceField.
     */
    protected void pcCopyField(ClusterEvent obj, int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) 
            throw new IllegalArgumentException ();
        switch (field) {
            case 0: 
                _broadcastType = obj._broadcastType;
                return;
            case 1: 
                _cluster = obj._cluster;
                return;
            case 2: 
                _createdBy = obj._createdBy;
                return;
            case 3: 
                _creationDate = obj._creationDate;
                return;
            case 4: 
                _data = obj._data;
                return;
            case 5: 
                _id = obj._id;
                return;
            case 6: 
                _response = obj._response;
                return;
            case 7: 
                _source = obj._source;
                return;
            case 8: 
                _status = obj._status;
                return;
            case 9: 
                _type = obj._type;
                return;
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Both objects must share one non-null StateManager: different managers throw
     * IllegalArgumentException, and both null throws IllegalStateException. A non-ClusterEvent
     * argument fails at the cast with ClassCastException.
     */
    public void pcCopyFields(Object obj, int[] fieldIndex) {
        ClusterEvent objCast = (ClusterEvent)obj;
        if (objCast.pcStateManager != pcStateManager) 
            throw new IllegalArgumentException ();
        if (pcStateManager == null) 
            throw new IllegalStateException ();
        for (int i = 0; i < fieldIndex.length; i++)pcCopyField(objCast, fieldIndex[i]);
    }
    
    /**
     * This and the status queries below give a neutral default (null or false) when unmanaged, and
     * otherwise ask the StateManager.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) return null;
        return pcStateManager.getGenericContext();
    }
    public Object pcFetchObjectId() { 
        if (pcStateManager == null) return null;
        return pcStateManager.fetchObjectId(); 
    }
    public boolean pcIsDeleted() {
        if (pcStateManager == null) return false;
        return pcStateManager.isDeleted(); 
    }
    public boolean pcIsDirty() {
        if (pcStateManager == null) return false;
        StateManager sm = pcStateManager;
        // OpenJPA's RedefinitionHelper checks the manager for changes before isDirty is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    public boolean pcIsNew() {
        if (pcStateManager == null) return false;
        return pcStateManager.isNew();
    }
    public boolean pcIsPersistent() {
        if (pcStateManager == null) return false;
        return pcStateManager.isPersistent();
    }
    public boolean pcIsTransactional() {
        if (pcStateManager == null) return false;
        return pcStateManager.isTransactional();
    }
    public boolean pcSerializing() {
        if (pcStateManager == null) return false;
        return pcStateManager.serializing();
    }
    /**
     * Silently ignored when unmanaged.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) return;
        pcStateManager.dirty(fieldName);
    }
    public StateManager pcGetStateManager() { return pcStateManager; }
    public Object pcGetVersion() {
        if (pcStateManager == null) return null;
        return pcStateManager.getVersion();
    }
    /**
     * An attached manager decides its replacement through replaceStateManager; only when none is
     * attached is sm stored directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }
    /**
     * Both variants throw InternalException; ids for this class are built by pcNewObjectIdInstance
     * instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    /**
     * Treats oid as a LongId and passes its value to the consumer at absolute index
     * pcInheritedFieldCount + 5, the _id slot; any other id type throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId id = (LongId)oid;
        consumer.storeObjectField(pcInheritedFieldCount + 5, new Long(id.getId()));}
    /**
     * Writes the LongId's value straight into _id, bypassing the StateManager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId id = (LongId)oid;
        _id = new Long(id.getId());}
    public Class pcGetIDOwningClass() {
        // Returns the same Class object used in the PCRegistry registration.
        return clusterEventClass != null ? clusterEventClass : (clusterEventClass = loadClass ("com.ibm.cc.model.generated.ClusterEvent"));
    }
    public Object pcNewObjectIdInstance(Object o) {
        // Builds the id from a string form; a non-String argument throws ClassCastException.
        return new LongId(pcGetIDOwningClass(), (String) o);
    }
    public Object pcNewObjectIdInstance() {
        // Reads the raw _id field without notifying the StateManager, so the id reflects whatever
        // is in memory.
        return new LongId(pcGetIDOwningClass(), _id);
    }
    /**
     * Unmanaged: plain field read. Managed: accessingField(0) first, so the manager can load the
     * value, and then the field is read.
     */
    private static final String pcGet_broadcastType(ClusterEvent obj) {
        if (obj.pcStateManager == null) 
            return obj._broadcastType;
        int field = pcInheritedFieldCount + 0;
        obj.pcStateManager.accessingField(field);
        return obj._broadcastType;
    }
    /**
     * Unmanaged: direct write. Managed: the manager receives the old and new values and is
     * responsible for storing the new one; the trailing 0 is passed for every field.
     */
    private static final void pcSet_broadcastType(ClusterEvent obj, String val) {
        if (obj.pcStateManager == null) {
            obj._broadcastType = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 0, obj._broadcastType, val, 0);
    }
    private static final com.ibm.cc.model.Cluster pcGet_cluster(ClusterEvent obj) {
        if (obj.pcStateManager == null) 
            return obj._cluster;
        // Index 1 is _cluster in pcFieldNames.
        int field = pcInheritedFieldCount + 1;
        obj.pcStateManager.accessingField(field);
        return obj._cluster;
    }
    private static final void pcSet_cluster(ClusterEvent obj, com.ibm.cc.model.Cluster val) {
        if (obj.pcStateManager == null) {
            obj._cluster = val;
            return;
        }
        obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 1, obj._cluster, val, 0);
    }
    private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(ClusterEvent obj) {
        if (obj.pcStateManager == null) 
            return obj._createdBy;
        // Index 2 is _createdBy, even though _id is declared before it.
        int field = pcInheritedFieldCount + 2;
        obj.pcStateManager.accessingField(field);
        return obj._createdBy;
    }
    private static final void pcSet_createdBy(ClusterEvent obj, com.ibm.cc.model.ControlCenterUser val) {
        if (obj.pcStateManager == null) {
            obj._createdBy = val;
            return;
        }
        obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 2, obj._createdBy, val, 0);
    }
    private static final Date pcGet_creationDate(ClusterEvent obj) {
        if (obj.pcStateManager == null) 
            return obj._creationDate;
        // Index 3 is _creationDate.
        int field = pcInheritedFieldCount + 3;
        obj.pcStateManager.accessingField(field);
        return obj._creationDate;
    }
    private static final void pcSet_creationDate(ClusterEvent obj, Date val) {
        if (obj.pcStateManager == null) {
            obj._creationDate = val;
            return;
        }
        obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 3, obj._creationDate, val, 0);
    }
    private static final String pcGet_data(ClusterEvent obj) {
        if (obj.pcStateManager == null) 
            return obj._data;
        // Index 4 is _data.
        int field = pcInheritedFieldCount + 4;
        obj.pcStateManager.accessingField(field);
        return obj._data;
    }
    private static final void pcSet_data(ClusterEvent obj, String val) {
        if (obj.pcStateManager == null) {
            obj._data = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 4, obj._data, val, 0);
    }
    private static final Long pcGet_id(ClusterEvent obj) {
        if (obj.pcStateManager == null) 
            return obj._id;
        // Index 5 is _id; the same slot is used by pcCopyKeyFieldsFromObjectId.
        int field = pcInheritedFieldCount + 5;
        obj.pcStateManager.accessingField(field);
        return obj._id;
    }
    private static final void pcSet_id(ClusterEvent obj, Long val) {
        if (obj.pcStateManager == null) {
            obj._id = val;
            return;
        }
        obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 5, obj._id, val, 0);
    }
    private static final String pcGet_response(ClusterEvent obj) {
        if (obj.pcStateManager == null) 
            return obj._response;
        // Index 6 is _response.
        int field = pcInheritedFieldCount + 6;
        obj.pcStateManager.accessingField(field);
        return obj._response;
    }
    private static final void pcSet_response(ClusterEvent obj, String val) {
        if (obj.pcStateManager == null) {
            obj._response = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 6, obj._response, val, 0);
    }
    private static final com.ibm.cc.model.Server pcGet_source(ClusterEvent obj) {
        if (obj.pcStateManager == null) 
            return obj._source;
        // Index 7 is _source.
        int field = pcInheritedFieldCount + 7;
        obj.pcStateManager.accessingField(field);
        return obj._source;
    }
    private static final void pcSet_source(ClusterEvent obj, com.ibm.cc.model.Server val) {
        if (obj.pcStateManager == null) {
            obj._source = val;
            return;
        }
        obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 7, obj._source, val, 0);
    }
    private static final String pcGet_status(ClusterEvent obj) {
        if (obj.pcStateManager == null) 
            return obj._status;
        // Index 8 is _status.
        int field = pcInheritedFieldCount + 8;
        obj.pcStateManager.accessingField(field);
        return obj._status;
    }
    private static final void pcSet_status(ClusterEvent obj, String val) {
        if (obj.pcStateManager == null) {
            obj._status = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 8, obj._status, val, 0);
    }
    private static final String pcGet_type(ClusterEvent obj) {
        if (obj.pcStateManager == null) 
            return obj._type;
        // Index 9 is _type, the last slot counted by pcGetManagedFieldCount.
        int field = pcInheritedFieldCount + 9;
        obj.pcStateManager.accessingField(field);
        return obj._type;
    }
    private static final void pcSet_type(ClusterEvent obj, String val) {
        if (obj.pcStateManager == null) {
            obj._type = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 9, obj._type, val, 0);
    }
    /**
     * Transient, so it is never written by defaultWriteObject; readObject resets it to
     * DESERIALIZED.
     */
    private transient Object pcDetachedState;
    
    /**
     * With a manager, its isDetached answer decides. Without one, a non-null state other than
     * DESERIALIZED gives TRUE. Because pcisDetachedStateDefinitive returns false, both a null
     * state and DESERIALIZED give null, meaning unknown.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		} else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        } else {
            return null;
		}
    }
    
    /**
     * This determines whether the state of the detached state
     * is a trustworthy reflection of the objects detached value.
     */
    private boolean pcisDetachedStateDefinitive() {
        // Returning false makes pcIsDetached answer null rather than FALSE when no detached state
        // is recorded.
        return false;
    }
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
    private void writeObject(ObjectOutputStream out)
        throws IOException {
        // Captured before writing, because the manager is asked while serialization is in
        // progress.
        boolean isSerializing = pcSerializing();
        out.defaultWriteObject();
        // Only when the manager reported that it was serializing is this live object's detached
        // state cleared after writing.
        if (isSerializing) {
            pcSetDetachedState(null);
        }
    }
    
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // Marked before the fields are read, so a deserialized copy with no manager reports null
        // from pcIsDetached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
