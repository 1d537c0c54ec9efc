/*
 * Persistent record type holding 24 nullable values (mostly strings, four Longs and one Date),
 * keyed by the Long eventId, and bound to OpenJPA through the PersistenceCapable contract. Public
 * getters and setters route through static pcGet_/pcSet_ helpers that go straight to the field
 * when no StateManager is attached, and otherwise report each read or write to that manager so it
 * can load, track and flush values. The manager in turn pushes values in with pcReplaceField and
 * pulls them out with pcProvideField, using field numbers fixed by the alphabetical pcFieldNames
 * array that the static block registers with PCRegistry. Static helpers build queries, bulk
 * updates and deletes bound to DEFINITION, and look rows up by key through a read service, falling
 * back to the current PersistenceSession. Custom serialization hooks record whether an instance
 * arrived through deserialization so pcIsDetached can answer without a manager.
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
 * Abstract, so instances come from newInstance through DEFINITION; the query and lookup helpers
 * are typed and cast to the concrete com.ibm.cc.model.QfStat subtype, not to this class.
 */
public abstract class QfStat extends Entity implements PersistenceCapable {

    /**
     * Resolved once at class load by type name. Every Attribute constant below dereferences it, so
     * if the metadata manager has no such type, class initialisation fails with a
     * NullPointerException; if it returns another kind of type, the cast fails instead.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.QfStat");
    /**
     * Attribute handles are looked up by these name strings, which must match the attribute names
     * in the metadata definition; static initialisers run in textual order, so DEFINITION is
     * already set when these lines run.
     */
    public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");
    /**
     * The identity attribute: parseIdentity converts key text through this attribute's type, and
     * getIdentity returns the matching _eventId field.
     */
    public static final Attribute EVENT_ID = DEFINITION.getAttribute("eventId");
    public static final Attribute FILE_NAME = DEFINITION.getAttribute("fileName");
    public static final Attribute LOG_DATE_TIME = DEFINITION.getAttribute("logDateTime");
    public static final Attribute OPERATION = DEFINITION.getAttribute("operation");
    public static final Attribute PART_KEY = DEFINITION.getAttribute("partKey");
    public static final Attribute PKG_ID = DEFINITION.getAttribute("pkgId");
    public static final Attribute PKG_FILE_COUNT = DEFINITION.getAttribute("pkgFileCount");
    public static final Attribute PKG_SUBJECT = DEFINITION.getAttribute("pkgSubject");
    public static final Attribute PKG_TOT_SIZE = DEFINITION.getAttribute("pkgTotSize");
    public static final Attribute QF_EVENT_TYPE = DEFINITION.getAttribute("qfEventType");
    public static final Attribute RECP_USER_ID = DEFINITION.getAttribute("recpUserId");
    public static final Attribute RECP_USER_EMAIL = DEFINITION.getAttribute("recpUserEmail");
    public static final Attribute RECP_USER_FNAME = DEFINITION.getAttribute("recpUserFname");
    public static final Attribute RECP_USER_REG = DEFINITION.getAttribute("recpUserReg");
    public static final Attribute SERVER_OS = DEFINITION.getAttribute("serverOs");
    public static final Attribute SERVER_NAME = DEFINITION.getAttribute("serverName");
    public static final Attribute SERVER_VERSION = DEFINITION.getAttribute("serverVersion");
    public static final Attribute STATUS_CODE = DEFINITION.getAttribute("statusCode");
    public static final Attribute UTC_OFFSET = DEFINITION.getAttribute("utcOffset");
    public static final Attribute USER_ID = DEFINITION.getAttribute("userId");
    public static final Attribute USER_EMAIL = DEFINITION.getAttribute("userEmail");
    public static final Attribute USER_FNAME = DEFINITION.getAttribute("userFname");
    public static final Attribute USER_REG = DEFINITION.getAttribute("userReg");

    /**
     * Persistent fields are read and written only through the pcGet_/pcSet_ helpers and the pc*
     * replace/provide/copy methods, so a direct assignment elsewhere would bypass the
     * StateManager's load and change tracking.
     */
    private String _ccName;

    /**
     * Primary key value; pcNewObjectIdInstance wraps it in a LongId and
     * pcCopyKeyFieldsFromObjectId fills it back from one.
     */
    private Long _eventId;

    private String _fileName;

    private String _logDateTime;

    private String _operation;

    /**
     * The only Date-typed field; like the Long fields it travels through the object-field variants
     * of the StateManager calls rather than the string variants.
     */
    private Date _partKey;

    private String _pkgId;

    private Long _pkgFileCount;

    private String _pkgSubject;

    private Long _pkgTotSize;

    private String _qfEventType;

    private String _recpUserId;

    private String _recpUserEmail;

    private String _recpUserFname;

    private String _recpUserReg;

    private String _serverOs;

    private String _serverName;

    private String _serverVersion;

    private String _statusCode;

    private Long _utcOffset;

    private String _userId;

    private String _userEmail;

    private String _userFname;

    private String _userReg;

    /**
     * Protected, so only subclasses construct instances; the class itself is abstract.
     */
    protected QfStat() {
    }

    public String getCcName() {
        // Goes through pcGet_ccName so a managed instance reports the access before the value is
        // read.
        return pcGet_ccName(this);
    }

    public void setCcName(String ccName) {
        // Goes through pcSet_ccName so a managed instance records the change instead of
        // overwriting the field silently.
        pcSet_ccName(this, ccName);
    }

    public Long getEventId() {
        // Same value that getIdentity returns; both read through pcGet_eventId.
        return pcGet_eventId(this);
    }

    public void setEventId(Long eventId) {
        // Changes the primary key value; on a managed instance the change is handed to the
        // StateManager via settingObjectField rather than stored directly.
        pcSet_eventId(this, eventId);
    }

    public String getFileName() {
        return pcGet_fileName(this);
    }

    public void setFileName(String fileName) {
        pcSet_fileName(this, fileName);
    }

    public String getLogDateTime() {
        return pcGet_logDateTime(this);
    }

    public void setLogDateTime(String logDateTime) {
        pcSet_logDateTime(this, logDateTime);
    }

    public String getOperation() {
        return pcGet_operation(this);
    }

    public void setOperation(String operation) {
        pcSet_operation(this, operation);
    }

    public Date getPartKey() {
        // Returns the Date held in the field itself, not a copy, so changing that Date in place
        // does not pass through pcSet_partKey.
        return pcGet_partKey(this);
    }

    public void setPartKey(Date partKey) {
        // On an unmanaged instance the given Date object is stored as-is; later changes made to it
        // by the caller show up in this entity.
        pcSet_partKey(this, partKey);
    }

    public String getPkgId() {
        return pcGet_pkgId(this);
    }

    public void setPkgId(String pkgId) {
        pcSet_pkgId(this, pkgId);
    }

    public Long getPkgFileCount() {
        return pcGet_pkgFileCount(this);
    }

    public void setPkgFileCount(Long pkgFileCount) {
        // Null is accepted and stored; no range check is applied to the count here.
        pcSet_pkgFileCount(this, pkgFileCount);
    }

    public String getPkgSubject() {
        return pcGet_pkgSubject(this);
    }

    public void setPkgSubject(String pkgSubject) {
        pcSet_pkgSubject(this, pkgSubject);
    }

    public Long getPkgTotSize() {
        return pcGet_pkgTotSize(this);
    }

    public void setPkgTotSize(Long pkgTotSize) {
        // Null is accepted; the total size is stored without validation.
        pcSet_pkgTotSize(this, pkgTotSize);
    }

    public String getQfEventType() {
        return pcGet_qfEventType(this);
    }

    public void setQfEventType(String qfEventType) {
        pcSet_qfEventType(this, qfEventType);
    }

    public String getRecpUserId() {
        return pcGet_recpUserId(this);
    }

    public void setRecpUserId(String recpUserId) {
        pcSet_recpUserId(this, recpUserId);
    }

    public String getRecpUserEmail() {
        return pcGet_recpUserEmail(this);
    }

    public void setRecpUserEmail(String recpUserEmail) {
        pcSet_recpUserEmail(this, recpUserEmail);
    }

    public String getRecpUserFname() {
        return pcGet_recpUserFname(this);
    }

    public void setRecpUserFname(String recpUserFname) {
        pcSet_recpUserFname(this, recpUserFname);
    }

    public String getRecpUserReg() {
        return pcGet_recpUserReg(this);
    }

    public void setRecpUserReg(String recpUserReg) {
        pcSet_recpUserReg(this, recpUserReg);
    }

    public String getServerOs() {
        return pcGet_serverOs(this);
    }

    public void setServerOs(String serverOs) {
        pcSet_serverOs(this, serverOs);
    }

    public String getServerName() {
        return pcGet_serverName(this);
    }

    public void setServerName(String serverName) {
        pcSet_serverName(this, serverName);
    }

    public String getServerVersion() {
        return pcGet_serverVersion(this);
    }

    public void setServerVersion(String serverVersion) {
        pcSet_serverVersion(this, serverVersion);
    }

    public String getStatusCode() {
        return pcGet_statusCode(this);
    }

    public void setStatusCode(String statusCode) {
        pcSet_statusCode(this, statusCode);
    }

    public Long getUtcOffset() {
        return pcGet_utcOffset(this);
    }

    public void setUtcOffset(Long utcOffset) {
        // Stored as given, including null or negative values; no range check happens in this
        // class.
        pcSet_utcOffset(this, utcOffset);
    }

    public String getUserId() {
        return pcGet_userId(this);
    }

    public void setUserId(String userId) {
        pcSet_userId(this, userId);
    }

    public String getUserEmail() {
        return pcGet_userEmail(this);
    }

    public void setUserEmail(String userEmail) {
        pcSet_userEmail(this, userEmail);
    }

    public String getUserFname() {
        return pcGet_userFname(this);
    }

    public void setUserFname(String userFname) {
        pcSet_userFname(this, userFname);
    }

    public String getUserReg() {
        return pcGet_userReg(this);
    }

    public void setUserReg(String userReg) {
        pcSet_userReg(this, userReg);
    }

    /**
     * Each call returns a fresh query bound to DEFINITION and typed to the concrete subtype, so
     * results need no further cast.
     */
    public static ObjectQuery<com.ibm.cc.model.QfStat> select() {
        return new ObjectQuery<com.ibm.cc.model.QfStat>(DEFINITION);
    }

    /**
     * Fresh bulk update builder per call, bound to the same definition as select.
     */
    public static ObjectUpdate<com.ibm.cc.model.QfStat> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.QfStat>(DEFINITION);
    }

    /**
     * Fresh bulk delete builder per call, bound to the same definition as select.
     */
    public static ObjectDelete<com.ibm.cc.model.QfStat> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.QfStat>(DEFINITION);
    }

    /**
     * Picks a read service in two attempts, getDefaultReadService(true, false) and then (false,
     * false); only if both return null does it ask the current PersistenceSession directly. The
     * result is cast to the concrete subtype, and a missing row surfaces as NoSuchObjectException.
     */
    public static com.ibm.cc.model.QfStat findByKey(Long eventId) throws NoSuchObjectException {
        ReadService<? extends Entity> readService = DEFINITION.getDefaultReadService(true, false);
        if (readService == null) {
            readService = DEFINITION.getDefaultReadService(false, false);
        }

        if (readService == null) {
            // Fallback path: the session lookup uses the definition's Java class and the raw Long
            // key.
            return (com.ibm.cc.model.QfStat) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), eventId);
        } else {
            // Read-service path; the key is passed unchanged along with a false flag.
            return (com.ibm.cc.model.QfStat) readService.findByKey(eventId, false);
        }
    }

    /**
     * Same lookup order as the Long overload, but the key text is first converted by
     * parseIdentity, so a null argument throws NullPointerException before any service or session
     * is consulted.
     */
    public static com.ibm.cc.model.QfStat findByKey(String eventId) throws NoSuchObjectException {
        // Conversion uses the eventId attribute's type, so the text must be in a form that type
        // accepts.
        Object id = parseIdentity(eventId);
        ReadService<? extends Entity> readService = DEFINITION.getDefaultReadService(true, false);
        if (readService == null) {
            readService = DEFINITION.getDefaultReadService(false, false);
        }

        if (readService == null) {
            return (com.ibm.cc.model.QfStat) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        } else {
            return (com.ibm.cc.model.QfStat) readService.findByKey(id, false);
        }
    }

    @Override
    public EntityDefinition getDefinition() {
        // Returns the shared static definition, the same object every instance reports.
        return DEFINITION;
    }

    @Override
    public Object getIdentity() {
        // Read through pcGet_eventId rather than the field, so a managed instance reports the
        // access and can load the key first.
        return pcGet_eventId(this);
    }

    /**
     * Rejects null with an explicit message; any other text is passed to the eventId attribute's
     * type for conversion, so its format rules decide what is accepted.
     */
    public static Object parseIdentity(String eventIdAsString) {
        if (eventIdAsString == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }

        return EVENT_ID.getType().toValue(eventIdAsString);
    }

    public static com.ibm.cc.model.QfStat newInstance() {
        // Creation is delegated to the definition, which supplies the concrete subtype that the
        // cast expects.
        return (com.ibm.cc.model.QfStat) DEFINITION.newInstance();
    }

    @Override
    public com.ibm.cc.model.QfStat refetch(boolean transientCopy) {
        // Narrows the return type of the inherited refetch; the copy behaviour is decided by
        // super.refetch.
        return (com.ibm.cc.model.QfStat) super.refetch(transientCopy);
    }

    @Override
    public QfStat clone() {
        // super.clone produces a field-by-field copy, so the clone shares the same String, Long
        // and Date objects as the original.
        QfStat clone = (QfStat) super.clone();
        // Detaches the clone from the original's StateManager; without this both objects would
        // report accesses and changes to one manager. Afterwards every pc* status method on the
        // clone takes its unmanaged branch.
        clone.pcStateManager = null;
        return clone;
    }

    @Override
    public String toDisplay() {
        // Prefers the definition's identifying attribute when one exists and its value is
        // non-null; a String value is returned as-is, anything else through toString.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object value = getValue(DEFINITION.getIdentifyingAttribute());
            // A null identifying value falls through to the id form below rather than printing
            // "null".
            if (value != null) {
                if (value instanceof String) {
                    return (String) value;
                }

                return value.toString();
            }
        }

        // Fallback form: with eventId 7 this yields "QfStat(7)"; with a null eventId
        // StringBuffer.append gives "QfStat(null)".
        StringBuffer sb = new StringBuffer();
        sb.append("QfStat(");
        sb.append(getEventId());
        sb.append(")");

        return sb.toString();
    }

    public int pcGetEnhancementContractVersion() {
        // Reports a fixed contract number to OpenJPA; nothing in this class derives or uses the
        // value.
        return 1674154;
    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so it can be called inside
     * static field initialisers, which cannot throw checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Never assigned in this class, so it stays 0 and each absolute field index equals the local
     * index used in the switches; for example index 5 is _partKey.
     */
    private static int pcInheritedFieldCount;

    /**
     * Order here defines the field numbers used by every switch and every pcGet_/pcSet_ helper; it
     * is alphabetical, not declaration order, so _pkgFileCount is 6 and _pkgId is 7 even though
     * _pkgId is declared first. Adding or renaming a field means updating this array,
     * pcFieldTypes, pcFieldFlags, pcGetManagedFieldCount, the switches and the helper indexes
     * together.
     */
    private static String[] pcFieldNames = new String[] { "_ccName",
                                                          "_eventId", "_fileName",
                                                          "_logDateTime", "_operation",
                                                          "_partKey", "_pkgFileCount", "_pkgId",
                                                          "_pkgSubject", "_pkgTotSize",
                                                          "_qfEventType", "_recpUserEmail",
                                                          "_recpUserFname", "_recpUserId",
                                                          "_recpUserReg", "_serverName",
                                                          "_serverOs", "_serverVersion",
                                                          "_statusCode", "_userEmail", "_userFname",
                                                          "_userId", "_userReg", "_utcOffset" };

    /**
     * Lazily filled Class cache shared by the pcFieldTypes initialiser; the ternaries below load
     * java.lang.String once and reuse it for every later String entry.
     */
    static Class stringClass;

    /**
     * Cache for java.lang.Long, filled by the first Long entry of pcFieldTypes.
     */
    static Class longClass;

    /**
     * Cache for java.util.Date, used once for the _partKey entry.
     */
    static Class dateClass;

    /**
     * Cache for this class's own Class object, filled during static registration and reused by
     * pcGetIDOwningClass.
     */
    static Class qfStatClass;

    /**
     * Parallel to pcFieldNames entry by entry: index 1 (_eventId), 6 (_pkgFileCount), 9
     * (_pkgTotSize) and 23 (_utcOffset) are Long, index 5 (_partKey) is Date, and the other 19 are
     * String. A mismatch with the names array would give the runtime wrong types for those fields.
     */
    private static Class[] pcFieldTypes = new Class[] { (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (longClass != null) ?
                                                        longClass :
                                                        (longClass =
                                                         classForName("java.lang.Long")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (dateClass != null) ?
                                                        dateClass :
                                                        (dateClass =
                                                         classForName("java.util.Date")),
                                                        (longClass != null) ?
                                                        longClass :
                                                        (longClass =
                                                         classForName("java.lang.Long")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (longClass != null) ?
                                                        longClass :
                                                        (longClass =
                                                         classForName("java.lang.Long")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (stringClass != null) ?
                                                        stringClass :
                                                        (stringClass =
                                                         classForName("java.lang.String")),
                                                        (longClass != null) ?
                                                        longClass :
                                                        (longClass =
                                                         classForName("java.lang.Long")) };

    /**
     * One flag byte per managed field, 24 entries, all the same value; its length must match
     * pcFieldNames.
     */
    private static byte[] pcFieldFlags =
    { 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
      26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26 };

    /**
     * Left null, so the registration records no persistent superclass for this type.
     */
    private static Class pcPCSuperclass;

    /**
     * Null whenever the instance is unmanaged, for example after clone or after deserialization,
     * since the field is transient; every accessor and status method branches on it.
     */
    protected transient StateManager pcStateManager;

    // Registers the managed field metadata of this class with OpenJPA
    static {
        // Runs after the static arrays above because static initialisers execute in textual order,
        // so the names, types and flags are already populated when passed to PCRegistry under the
        // alias "QfStat" with a null object-id class argument.
        PCRegistry.register((qfStatClass != null ? qfStatClass : (qfStatClass =
                             classForName("com.ibm.cc.model.generated.QfStat"))), pcFieldNames,
                            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "QfStat", null);

    }

    protected static int pcGetManagedFieldCount() {
        // 24 managed fields with no inherited ones; must agree with the array lengths and the
        // highest switch case, 23.
        return 0 + 24;
    }

    /**
     * Nulls all 24 fields by direct assignment, so no StateManager callbacks fire and no change is
     * recorded.
     */
    protected void pcClearFields() {
        _ccName = null;
        _eventId = null;
        _fileName = null;
        _logDateTime = null;
        _operation = null;
        _partKey = null;
        _pkgFileCount = null;
        _pkgId = null;
        _pkgSubject = null;
        _pkgTotSize = null;
        _qfEventType = null;
        _recpUserEmail = null;
        _recpUserFname = null;
        _recpUserId = null;
        _recpUserReg = null;
        _serverName = null;
        _serverOs = null;
        _serverVersion = null;
        _statusCode = null;
        _userEmail = null;
        _userFname = null;
        _userId = null;
        _userReg = null;
        _utcOffset = null;

    }

    /**
     * Always throws, so the runtime cannot create instances of this abstract type through this
     * hook; instances come from newInstance instead.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        throw new UserException();
    }

    /**
     * Same as the overload above: always throws, with no object id involved.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * Called by the StateManager to push a value into one field. The absolute index is first
     * shifted by pcInheritedFieldCount (0 here); a negative result or a local index of 24 or more
     * throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        // String fields pull their value with replaceStringField; Long and Date fields use
        // replaceObjectField and are cast. The assignment is direct, so it triggers no further
        // setting callbacks.
        switch (field) {
            case 0 :
                _ccName = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 1 :
                // Index 1 is the key field; it uses the object variant because it is a Long.
                _eventId = (Long) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 2 :
                _fileName = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 3 :
                _logDateTime = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 4 :
                _operation = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 5 :
                // Index 5, the Date field, also takes the object variant.
                _partKey = (Date) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 6 :
                // Index 6 is _pkgFileCount, which precedes _pkgId (7) in the alphabetical
                // numbering.
                _pkgFileCount = (Long) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 7 :
                _pkgId = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 8 :
                _pkgSubject = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 9 :
                _pkgTotSize = (Long) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 10 :
                _qfEventType = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 11 :
                _recpUserEmail = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 12 :
                _recpUserFname = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 13 :
                _recpUserId = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 14 :
                _recpUserReg = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 15 :
                _serverName = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 16 :
                _serverOs = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 17 :
                _serverVersion = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 18 :
                _statusCode = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 19 :
                _userEmail = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 20 :
                _userFname = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 21 :
                _userId = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 22 :
                _userReg = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 23 :
                // Index 23 is the last field in the alphabetical order, _utcOffset, not the last
                // declared one.
                _utcOffset = (Long) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
        }
        // Reached only for local indexes above 23, since every case from 0 to 23 returns.
        throw new IllegalArgumentException();
    }

    /**
     * Replaces fields in array order; if one index throws, the fields handled before it have
     * already been replaced and the rest are skipped.
     */
    public void pcReplaceFields(int[] fieldIndexes) {
        for (int i = 0; i < fieldIndexes.length; i++) {
            pcReplaceField(fieldIndexes[i]);
        }

    }

    /**
     * Inverse of pcReplaceField: hands the current raw value of one field to the StateManager,
     * using the same index shift, the same string/object split and the same rejection of
     * out-of-range indexes.
     */
    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case 0 :
                pcStateManager.providedStringField(this, fieldIndex, _ccName);
                return;
            case 1 :
                // The key field is provided as an object value.
                pcStateManager.providedObjectField(this, fieldIndex, _eventId);
                return;
            case 2 :
                pcStateManager.providedStringField(this, fieldIndex, _fileName);
                return;
            case 3 :
                pcStateManager.providedStringField(this, fieldIndex, _logDateTime);
                return;
            case 4 :
                pcStateManager.providedStringField(this, fieldIndex, _operation);
                return;
            case 5 :
                pcStateManager.providedObjectField(this, fieldIndex, _partKey);
                return;
            case 6 :
                pcStateManager.providedObjectField(this, fieldIndex, _pkgFileCount);
                return;
            case 7 :
                pcStateManager.providedStringField(this, fieldIndex, _pkgId);
                return;
            case 8 :
                pcStateManager.providedStringField(this, fieldIndex, _pkgSubject);
                return;
            case 9 :
                pcStateManager.providedObjectField(this, fieldIndex, _pkgTotSize);
                return;
            case 10 :
                pcStateManager.providedStringField(this, fieldIndex, _qfEventType);
                return;
            case 11 :
                pcStateManager.providedStringField(this, fieldIndex, _recpUserEmail);
                return;
            case 12 :
                pcStateManager.providedStringField(this, fieldIndex, _recpUserFname);
                return;
            case 13 :
                pcStateManager.providedStringField(this, fieldIndex, _recpUserId);
                return;
            case 14 :
                pcStateManager.providedStringField(this, fieldIndex, _recpUserReg);
                return;
            case 15 :
                pcStateManager.providedStringField(this, fieldIndex, _serverName);
                return;
            case 16 :
                pcStateManager.providedStringField(this, fieldIndex, _serverOs);
                return;
            case 17 :
                pcStateManager.providedStringField(this, fieldIndex, _serverVersion);
                return;
            case 18 :
                pcStateManager.providedStringField(this, fieldIndex, _statusCode);
                return;
            case 19 :
                pcStateManager.providedStringField(this, fieldIndex, _userEmail);
                return;
            case 20 :
                pcStateManager.providedStringField(this, fieldIndex, _userFname);
                return;
            case 21 :
                pcStateManager.providedStringField(this, fieldIndex, _userId);
                return;
            case 22 :
                pcStateManager.providedStringField(this, fieldIndex, _userReg);
                return;
            case 23 :
                pcStateManager.providedObjectField(this, fieldIndex, _utcOffset);
                return;
        }
        // Only local indexes above 23 reach this line.
        throw new IllegalArgumentException();
    }

    /**
     * Provides fields in array order; an invalid index stops the loop after the earlier fields
     * have already been provided.
     */
    public void pcProvideFields(int[] fieldIndexes) {
        for (int i = 0; i < fieldIndexes.length; i++) {
            pcProvideField(fieldIndexes[i]);
        }

    }

    /**
     * Copies one field by reference from another instance, bypassing both StateManagers; for
     * _partKey the two instances then share one Date object.
     */
    protected void pcCopyField(QfStat fromObject, int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case 0 :
                _ccName = fromObject._ccName;
                return;
            case 1 :
                _eventId = fromObject._eventId;
                return;
            case 2 :
                _fileName = fromObject._fileName;
                return;
            case 3 :
                _logDateTime = fromObject._logDateTime;
                return;
            case 4 :
                _operation = fromObject._operation;
                return;
            case 5 :
                _partKey = fromObject._partKey;
                return;
            case 6 :
                _pkgFileCount = fromObject._pkgFileCount;
                return;
            case 7 :
                _pkgId = fromObject._pkgId;
                return;
            case 8 :
                _pkgSubject = fromObject._pkgSubject;
                return;
            case 9 :
                _pkgTotSize = fromObject._pkgTotSize;
                return;
            case 10 :
                _qfEventType = fromObject._qfEventType;
                return;
            case 11 :
                _recpUserEmail = fromObject._recpUserEmail;
                return;
            case 12 :
                _recpUserFname = fromObject._recpUserFname;
                return;
            case 13 :
                _recpUserId = fromObject._recpUserId;
                return;
            case 14 :
                _recpUserReg = fromObject._recpUserReg;
                return;
            case 15 :
                _serverName = fromObject._serverName;
                return;
            case 16 :
                _serverOs = fromObject._serverOs;
                return;
            case 17 :
                _serverVersion = fromObject._serverVersion;
                return;
            case 18 :
                _statusCode = fromObject._statusCode;
                return;
            case 19 :
                _userEmail = fromObject._userEmail;
                return;
            case 20 :
                _userFname = fromObject._userFname;
                return;
            case 21 :
                _userId = fromObject._userId;
                return;
            case 22 :
                _userReg = fromObject._userReg;
                return;
            case 23 :
                _utcOffset = fromObject._utcOffset;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fieldIndexes) {
        // A non-QfStat argument fails this cast with ClassCastException before any check runs.
        QfStat other = (QfStat) fromObject;
        // Both instances must share the same manager; a mismatch is rejected first, so if both are
        // null this check passes and the next one throws IllegalStateException.
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        // Copies in array order; an invalid index stops the loop with earlier fields already
        // copied.
        for (int i = 0; i < fieldIndexes.length; i++) {
            pcCopyField(other, fieldIndexes[i]);
        }

    }

    /**
     * Null when unmanaged; otherwise whatever context the StateManager reports.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getGenericContext();
        }
    }

    /**
     * Null when unmanaged; otherwise the object id as known to the StateManager, which may differ
     * from pcNewObjectIdInstance built from the raw field.
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.fetchObjectId();
        }
    }

    /**
     * Unmanaged instances always report not deleted.
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isDeleted();
        }
    }

    /**
     * Unmanaged instances report clean; a managed one first runs RedefinitionHelper.dirtyCheck on
     * its manager before the dirty flag is read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager sm = (StateManager) pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    /**
     * Unmanaged instances report not new, even if never stored.
     */
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isNew();
        }
    }

    /**
     * False when unmanaged; otherwise taken from the StateManager.
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent();
        }
    }

    /**
     * False when unmanaged; otherwise taken from the StateManager.
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isTransactional();
        }
    }

    /**
     * Also read by writeObject to decide whether to clear the detached state after serialising.
     */
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.serializing();
        }
    }

    /**
     * Silently does nothing on an unmanaged instance; otherwise the field name is passed to the
     * manager's dirty call.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(fieldName);
        }
    }

    /**
     * Returns the manager as-is, including null for an unmanaged instance.
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Null when unmanaged; otherwise the version value held by the StateManager.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getVersion();
        }
    }

    /**
     * If a manager is already attached, it decides the outcome: its replaceStateManager return
     * value becomes the new manager, which need not be sm. Only an unmanaged instance takes sm
     * directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }

    }

    /**
     * Always throws; key-to-id conversion in this direction goes through pcNewObjectIdInstance
     * instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    /**
     * Always throws, like the FieldSupplier overload.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * The id must be a LongId or the cast fails; its long value is boxed and stored through the
     * consumer at index 1, the _eventId slot.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;

        // pcInheritedFieldCount + 1 is 1 here, matching case 1 in the replace/provide switches.
        fc.storeObjectField(pcInheritedFieldCount + 1, new Long(o.getId()));

    }

    /**
     * Writes the key straight into _eventId without notifying any StateManager; a non-LongId id
     * fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        _eventId = new Long(o.getId());

    }

    /**
     * Caches the Class object on first use; the same cache is filled during static registration,
     * so normally the lookup is skipped.
     */
    public Class pcGetIDOwningClass() {
        return (qfStatClass != null ? qfStatClass :
                (qfStatClass = classForName("com.ibm.cc.model.generated.QfStat")));

    }

    /**
     * The argument must be a String or the cast throws ClassCastException; LongId builds the id
     * from that text.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new LongId(pcGetIDOwningClass(), (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        // Reads _eventId directly rather than through pcGet_eventId, so building the id causes no
        // access notification.
        return new LongId(pcGetIDOwningClass(), _eventId);
    }

    /**
     * Unmanaged: return the raw field. Managed: call accessingField first so the manager can load
     * the value, which it writes back through pcReplaceField, then read the field. Reversing these
     * steps would return a value that was never loaded.
     */
    private static final String pcGet_ccName (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._ccName;
        }
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance._ccName;
    }

    /**
     * Unmanaged: store directly. Managed: the helper does not assign the field itself; it passes
     * the field number, the old value and the new value to settingStringField, and the manager
     * decides how and when the field changes.
     */
    private static final void pcSet_ccName (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._ccName = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0,
                                                   instance._ccName, value, 0);
    }

    /**
     * Same access pattern as pcGet_ccName at index 1; the key is read only after the manager has
     * been told.
     */
    private static final Long pcGet_eventId (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._eventId;
        }
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance._eventId;
    }

    /**
     * The key field takes settingObjectField because it is a Long; the old and new values let the
     * manager track the change.
     */
    private static final void pcSet_eventId (QfStat instance, Long value) {
        if (instance.pcStateManager == null) {
            instance._eventId = value;
            return;
        }

        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1,
                                                   instance._eventId, value, 0);
    }

    private static final String pcGet_fileName (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._fileName;
        }
        // Index 2 in the alphabetical numbering.
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(field);
        return instance._fileName;
    }

    private static final void pcSet_fileName (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._fileName = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 2,
                                                   instance._fileName, value, 0);
    }

    private static final String pcGet_logDateTime (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._logDateTime;
        }
        // Index 3; the log date-time is kept as a String, so no date parsing happens here.
        int field = pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(field);
        return instance._logDateTime;
    }

    private static final void pcSet_logDateTime (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._logDateTime = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 3,
                                                   instance._logDateTime, value, 0);
    }

    private static final String pcGet_operation (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._operation;
        }
        // Index 4.
        int field = pcInheritedFieldCount + 4;
        instance.pcStateManager.accessingField(field);
        return instance._operation;
    }

    private static final void pcSet_operation (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._operation = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 4,
                                                   instance._operation, value, 0);
    }

    private static final Date pcGet_partKey (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._partKey;
        }
        // Index 5, the only Date field.
        int field = pcInheritedFieldCount + 5;
        instance.pcStateManager.accessingField(field);
        return instance._partKey;
    }

    private static final void pcSet_partKey (QfStat instance, Date value) {
        if (instance.pcStateManager == null) {
            instance._partKey = value;
            return;
        }

        // Date values go through settingObjectField with the old and new references.
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 5,
                                                   instance._partKey, value, 0);
    }

    private static final Long pcGet_pkgFileCount (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._pkgFileCount;
        }
        // Index 6: _pkgFileCount sorts before _pkgId, although it is declared after it.
        int field = pcInheritedFieldCount + 6;
        instance.pcStateManager.accessingField(field);
        return instance._pkgFileCount;
    }

    private static final void pcSet_pkgFileCount (QfStat instance, Long value) {
        if (instance.pcStateManager == null) {
            instance._pkgFileCount = value;
            return;
        }

        // Long values go through the object variant, like the key.
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 6,
                                                   instance._pkgFileCount, value, 0);
    }

    private static final String pcGet_pkgId (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._pkgId;
        }
        // Index 7, one position after _pkgFileCount.
        int field = pcInheritedFieldCount + 7;
        instance.pcStateManager.accessingField(field);
        return instance._pkgId;
    }

    private static final void pcSet_pkgId (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._pkgId = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 7,
                                                   instance._pkgId, value, 0);
    }

    private static final String pcGet_pkgSubject (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._pkgSubject;
        }
        // Index 8.
        int field = pcInheritedFieldCount + 8;
        instance.pcStateManager.accessingField(field);
        return instance._pkgSubject;
    }

    private static final void pcSet_pkgSubject (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._pkgSubject = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 8,
                                                   instance._pkgSubject, value, 0);
    }

    private static final Long pcGet_pkgTotSize (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._pkgTotSize;
        }
        // Index 9, another Long field.
        int field = pcInheritedFieldCount + 9;
        instance.pcStateManager.accessingField(field);
        return instance._pkgTotSize;
    }

    private static final void pcSet_pkgTotSize (QfStat instance, Long value) {
        if (instance.pcStateManager == null) {
            instance._pkgTotSize = value;
            return;
        }

        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 9,
                                                   instance._pkgTotSize, value, 0);
    }

    private static final String pcGet_qfEventType (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._qfEventType;
        }
        // Index 10.
        int field = pcInheritedFieldCount + 10;
        instance.pcStateManager.accessingField(field);
        return instance._qfEventType;
    }

    private static final void pcSet_qfEventType (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._qfEventType = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 10,
                                                   instance._qfEventType, value, 0);
    }

    private static final String pcGet_recpUserEmail (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._recpUserEmail;
        }
        // Index 11: among the recipient fields the order is Email, Fname, Id, Reg, not the
        // declaration order.
        int field = pcInheritedFieldCount + 11;
        instance.pcStateManager.accessingField(field);
        return instance._recpUserEmail;
    }

    private static final void pcSet_recpUserEmail (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._recpUserEmail = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 11,
                                                   instance._recpUserEmail, value, 0);
    }

    private static final String pcGet_recpUserFname (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._recpUserFname;
        }
        // Index 12.
        int field = pcInheritedFieldCount + 12;
        instance.pcStateManager.accessingField(field);
        return instance._recpUserFname;
    }

    private static final void pcSet_recpUserFname (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._recpUserFname = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 12,
                                                   instance._recpUserFname, value, 0);
    }

    private static final String pcGet_recpUserId (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._recpUserId;
        }
        // Index 13, after the recipient email and first-name fields.
        int field = pcInheritedFieldCount + 13;
        instance.pcStateManager.accessingField(field);
        return instance._recpUserId;
    }

    private static final void pcSet_recpUserId (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._recpUserId = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 13,
                                                   instance._recpUserId, value, 0);
    }

    private static final String pcGet_recpUserReg (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._recpUserReg;
        }
        // Index 14.
        int field = pcInheritedFieldCount + 14;
        instance.pcStateManager.accessingField(field);
        return instance._recpUserReg;
    }

    private static final void pcSet_recpUserReg (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._recpUserReg = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 14,
                                                   instance._recpUserReg, value, 0);
    }

    private static final String pcGet_serverName (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._serverName;
        }
        // Index 15: _serverName sorts before _serverOs, the reverse of the declaration order.
        int field = pcInheritedFieldCount + 15;
        instance.pcStateManager.accessingField(field);
        return instance._serverName;
    }

    private static final void pcSet_serverName (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._serverName = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 15,
                                                   instance._serverName, value, 0);
    }

    private static final String pcGet_serverOs (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._serverOs;
        }
        // Index 16.
        int field = pcInheritedFieldCount + 16;
        instance.pcStateManager.accessingField(field);
        return instance._serverOs;
    }

    private static final void pcSet_serverOs (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._serverOs = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 16,
                                                   instance._serverOs, value, 0);
    }

    private static final String pcGet_serverVersion (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._serverVersion;
        }
        // Index 17.
        int field = pcInheritedFieldCount + 17;
        instance.pcStateManager.accessingField(field);
        return instance._serverVersion;
    }

    private static final void pcSet_serverVersion (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._serverVersion = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 17,
                                                   instance._serverVersion, value, 0);
    }

    private static final String pcGet_statusCode (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._statusCode;
        }
        // Index 18.
        int field = pcInheritedFieldCount + 18;
        instance.pcStateManager.accessingField(field);
        return instance._statusCode;
    }

    private static final void pcSet_statusCode (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._statusCode = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 18,
                                                   instance._statusCode, value, 0);
    }

    private static final String pcGet_userEmail (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._userEmail;
        }
        // Index 19: among the user fields the order is Email, Fname, Id, Reg.
        int field = pcInheritedFieldCount + 19;
        instance.pcStateManager.accessingField(field);
        return instance._userEmail;
    }

    private static final void pcSet_userEmail (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._userEmail = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 19,
                                                   instance._userEmail, value, 0);
    }

    private static final String pcGet_userFname (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._userFname;
        }
        // Index 20.
        int field = pcInheritedFieldCount + 20;
        instance.pcStateManager.accessingField(field);
        return instance._userFname;
    }

    private static final void pcSet_userFname (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._userFname = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 20,
                                                   instance._userFname, value, 0);
    }

    private static final String pcGet_userId (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._userId;
        }
        // Index 21.
        int field = pcInheritedFieldCount + 21;
        instance.pcStateManager.accessingField(field);
        return instance._userId;
    }

    private static final void pcSet_userId (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._userId = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 21,
                                                   instance._userId, value, 0);
    }

    private static final String pcGet_userReg (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._userReg;
        }
        // Index 22.
        int field = pcInheritedFieldCount + 22;
        instance.pcStateManager.accessingField(field);
        return instance._userReg;
    }

    private static final void pcSet_userReg (QfStat instance, String value) {
        if (instance.pcStateManager == null) {
            instance._userReg = value;
            return;
        }

        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 22,
                                                   instance._userReg, value, 0);
    }

    private static final Long pcGet_utcOffset (QfStat instance) {
        if (instance.pcStateManager == null) {
            return instance._utcOffset;
        }
        // Index 23, the last managed field; pcGetManagedFieldCount reports 24 because numbering
        // starts at 0.
        int field = pcInheritedFieldCount + 23;
        instance.pcStateManager.accessingField(field);
        return instance._utcOffset;
    }

    private static final void pcSet_utcOffset (QfStat instance, Long value) {
        if (instance.pcStateManager == null) {
            instance._utcOffset = value;
            return;
        }

        // Long value, so the object variant is used, as for the other Long fields.
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 23,
                                                   instance._utcOffset, value, 0);
    }

    /**
     * With a manager attached, the answer comes straight from isDetached. Without one, a detached
     * state that is neither null nor DESERIALIZED gives TRUE; otherwise the answer depends on
     * pcisDetachedStateDefinitive, and null means undetermined.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else {
            // Example: after readObject the state is DESERIALIZED, so this test is false and the
            // code moves to the definitive check instead of answering TRUE.
            if (((pcGetDetachedState() == null) || (pcGetDetachedState() ==
                                                    PersistenceCapable.DESERIALIZED)) == false) {
                return Boolean.TRUE;
            } else {
                // pcisDetachedStateDefinitive returns false, so a null or DESERIALIZED state with
                // no manager yields null rather than FALSE.
                if (pcisDetachedStateDefinitive()) {
                    if (pcGetDetachedState() == null) {
                        return Boolean.FALSE;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Constant false, so pcIsDetached never treats a missing detached state as proof that the
     * instance is not detached.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /**
     * Transient, so it is not written by defaultWriteObject; readObject sets it to DESERIALIZED
     * before the fields are read.
     */
    private transient Object pcDetachedState;

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // Sampled before the default write, while the manager reference still reflects the current
        // state.
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();
        if (serializing) {

            // When the manager reported serializing, the detached state is cleared after the
            // fields have been written.
            pcSetDetachedState(null);
        }

    }

    private void readObject(ObjectInputStream ois) throws IOException,
    java.lang.ClassNotFoundException {

        // Set before the default read so a deserialized copy, whose transient StateManager is
        // null, carries the DESERIALIZED marker that pcIsDetached checks.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();

    }
}
