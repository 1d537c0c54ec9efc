/*
 * Maps a statistic record onto an OpenJPA persistence-capable entity. The record has a four-part
 * key (type code, node type id, node id and timestamp) plus name, date text, sequence and value
 * fields. Public getters and setters go through private static pcGet_/pcSet_ helpers, which act on
 * plain fields when no StateManager is attached and otherwise report each access and change to it.
 * The attached StateManager also pulls and pushes values by field index through pcReplaceField and
 * pcProvideField. The nested StatisticId holds the composite key, and getIdentity, parseIdentity
 * and the pcCopyKeyFields methods convert between entity fields, that id and its colon-separated
 * text. Lookups try the definition's default read services before falling back to the current
 * persistence session.
 */
package com.ibm.cc.model.generated;

import com.ibm.saas.core.exception.BaseRuntimeException;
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
import java.io.Serializable;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;
import org.apache.openjpa.util.UserException;

/**
 * Every instance starts with a null StateManager, so its accessors act on plain fields until the
 * persistence layer attaches one through pcReplaceStateManager.
 */
public abstract class Statistic extends Entity implements PersistenceCapable {
    // ==================== CONSTANTS ====================

    public enum Type {
        /**
         * Each constant pairs the code stored in the type field with an English label. parseType
         * repeats these codes as literals, so changing a code here also needs the matching literal
         * in parseType changed.
         */
        FAILED_TRANSFERS("XFER_FAIL", "Failed transfers"), SUCCESSFUL_TRANSFERS("XFER_SUCCESS", "Successful transfers"), TOTAL_TRANSFERS("XFER_VOLUME", "Total transfers");

        private String _code;
        private Message _display;

        Type(String code, String display) {
            _code = code;
            // The message key is built from the label text itself, e.g.
            // "entity.Statistic.attributes.type.Failed transfers", with the label also passed as
            // the English text.
            _display = new EnglishMessage("entity.Statistic.attributes.type." + display, display);
        }

        public String getCode() {
            return _code;
        }

        public String getDisplay() {
            // Translation happens on each call rather than once at construction.
            return _display.translate();
        }
    }

    /**
     * This must stay declared before the attribute constants below: Java runs static initializers
     * in text order, and each of them reads DEFINITION.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.Statistic");

    /**
     * Attribute handles are looked up by name from DEFINITION; parseIdentity uses the type of
     * TIME_STAMP to convert key text.
     */
    public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");
    public static final Attribute DVG_ID = DEFINITION.getAttribute("dvgId");
    public static final Attribute DATE = DEFINITION.getAttribute("date");
    public static final Attribute DATE_TIME = DEFINITION.getAttribute("dateTime");
    public static final Attribute NODE_ID = DEFINITION.getAttribute("nodeId");
    public static final Attribute NODE_TYPE = DEFINITION.getAttribute("nodeType");
    public static final Attribute NODE_TYPE_ID = DEFINITION.getAttribute("nodeTypeId");
    public static final Attribute SEQ_NUM = DEFINITION.getAttribute("seqNum");
    public static final Attribute TIME_STAMP = DEFINITION.getAttribute("timeStamp");
    public static final Attribute TYPE = DEFINITION.getAttribute("type");
    public static final Attribute VALUE = DEFINITION.getAttribute("value");

    // ==================== CONSTRUCTORS ====================

    protected Statistic() {
        // Protected, so instances come from newInstance through the metadata definition or from
        // subclasses.
        super();
    }

    public String getCcName() {
        // Like most getters here, this goes through its pcGet_ helper so that an attached
        // StateManager sees the read.
        return pcGet_ccName(this);
    }

    public void setCcName(String x) {
        pcSet_ccName(this, x);
    }

    public String getDvgId() {
        return pcGet_dvgId(this);
    }

    public void setDvgId(String x) {
        pcSet_dvgId(this, x);
    }

    /**
     * Date and node type are plain transient fields outside the managed field list. Reads and
     * writes bypass the StateManager, pcClearFields leaves them alone and Java serialization skips
     * them.
     */
    public Date getDate() {
        return _date;
    }

    public void setDate(Date x) {
        _date = x;
    }

    public String getDateTime() {
        return pcGet_dateTime(this);
    }

    public void setDateTime(String x) {
        pcSet_dateTime(this, x);
    }

    public String getNodeId() {
        return pcGet_nodeId(this);
    }

    public void setNodeId(String x) {
        pcSet_nodeId(this, x);
    }

    public com.ibm.cc.model.NodeType getNodeType() {
        return _nodeType;
    }

    public void setNodeType(com.ibm.cc.model.NodeType x) {
        _nodeType = x;
    }

    public String getNodeTypeId() {
        return pcGet_nodeTypeId(this);
    }

    public void setNodeTypeId(String x) {
        pcSet_nodeTypeId(this, x);
    }

    public Long getSeqNum() {
        return pcGet_seqNum(this);
    }

    public void setSeqNum(Long x) {
        pcSet_seqNum(this, x);
    }

    public Long getTimeStamp() {
        return pcGet_timeStamp(this);
    }

    public void setTimeStamp(Long x) {
        pcSet_timeStamp(this, x);
    }

    /**
     * Returns the raw code, such as XFER_FAIL; getTypeEnum gives the matching constant.
     */
    public String getType() {
        return pcGet_type(this);
    }

    public void setType(String x) {
        pcSet_type(this, x);
    }

    public Long getValue() {
        return pcGet_value(this);
    }

    public void setValue(Long x) {
        pcSet_value(this, x);
    }

    // ==================== STATIC METHODS ====================

    public static ObjectQuery<com.ibm.cc.model.Statistic> select() {
        // The query, bulk update and bulk delete builders are all bound to DEFINITION and typed to
        // the model subclass.
        return new ObjectQuery<com.ibm.cc.model.Statistic>(DEFINITION);
    }

    public static ObjectUpdate<com.ibm.cc.model.Statistic> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.Statistic>(DEFINITION);
    }

    public static ObjectDelete<com.ibm.cc.model.Statistic> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.Statistic>(DEFINITION);
    }

    public static com.ibm.cc.model.Statistic findByKey(String type, String nodeTypeId, String nodeId, Long timeStamp) throws NoSuchObjectException {
        // The id is filled in the same order in which parseIdentity reads the colon text: type,
        // node type id, node id, timestamp.
        StatisticId id = new StatisticId();
        id._type = type;
        id._nodeTypeId = nodeTypeId;
        id._nodeId = nodeId;
        id._timeStamp = timeStamp;

        // A read service from getDefaultReadService(true, false) is used first, then the (false,
        // false) variant. Only when both are null does the lookup go to the current
        // PersistenceSession by Java class and id.
        ReadService<? extends Entity> readSvc = DEFINITION.getDefaultReadService(true, false);
        if (readSvc == null) {
            readSvc = DEFINITION.getDefaultReadService(false, false);
        }
        if (readSvc == null) {
            return (com.ibm.cc.model.Statistic) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        } else {
            return (com.ibm.cc.model.Statistic) readSvc.findByKey(id, false);
        }
    }

    public static com.ibm.cc.model.Statistic findByKey(String key) throws NoSuchObjectException {
        // Same lookup as the four-argument form, but the id comes from parsing key. A malformed
        // key fails with parseIdentity's exceptions before any read service is consulted.
        Object id = parseIdentity(key);

        ReadService<? extends Entity> readSvc = DEFINITION.getDefaultReadService(true, false);
        if (readSvc == null) {
            readSvc = DEFINITION.getDefaultReadService(false, false);
        }
        if (readSvc == null) {
            return (com.ibm.cc.model.Statistic) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        } else {
            return (com.ibm.cc.model.Statistic) readSvc.findByKey(id, false);
        }
    }

    // ==================== INSTANCE METHODS ====================

    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    public Object getIdentity() {
        // Built from the key fields through the tracked getters, so each call returns a new
        // StatisticId that equals any other id with the same four values. Its toString gives the
        // colon form that parseIdentity splits.
        StatisticId id = new StatisticId();
        id._type = pcGet_type(this);
        id._nodeTypeId = pcGet_nodeTypeId(this);
        id._nodeId = pcGet_nodeId(this);
        id._timeStamp = pcGet_timeStamp(this);
        return id;
    }

    public static Object parseIdentity(String key) {
        // A null key gets a NullPointerException with its own message rather than failing inside
        // split.
        if (key == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }

        // String.split drops trailing empty parts, so "XFER_FAIL:N1:abc:" yields three values and
        // is rejected. A node id containing a colon yields five values and is also rejected.
        String[] keyValues = key.split(":");

        if (keyValues.length != 4) {
            throw new BaseRuntimeException("Expected 4 key values from \"" + key + "\" but only parsed " + keyValues.length + "!");
        }

        StatisticId id = new StatisticId();
        id._type = keyValues[0];
        id._nodeTypeId = keyValues[1];
        id._nodeId = keyValues[2];
        // Only the timestamp is converted, by the TIME_STAMP attribute type; the other three parts
        // stay raw strings. For example, "XFER_FAIL:N1:abc:1700" gives type XFER_FAIL, node type
        // id N1, node id abc and a timestamp converted from "1700".
        id._timeStamp = (Long) TIME_STAMP.getType().toValue(keyValues[3]);
        return id;
    }

    public static com.ibm.cc.model.Statistic newInstance() {
        // The definition creates the instance, and the cast assumes it is of the model subclass.
        return (com.ibm.cc.model.Statistic) DEFINITION.newInstance();
    }

    public com.ibm.cc.model.Statistic refetch(boolean update) {
        // Narrows the inherited refetch result to the model type and passes the update flag
        // through unchanged.
        return (com.ibm.cc.model.Statistic) super.refetch(update);
    }

    public Statistic clone() {
        Statistic obj = (Statistic) super.clone();
        // The copy must not share the original's StateManager. With it cleared, the copy's
        // accessors act on the copy's own fields and the copy is not tracked.
        obj.pcStateManager = null;
        return obj;
    }

    // ==================== ENUM RELATED METHODS ====================

    public boolean isTypeFailedtransfers() {
        // Calling equals on the constant's code keeps this false, rather than throwing, when no
        // type is set.
        return Type.FAILED_TRANSFERS.getCode().equals(getType());
    }

    public boolean isTypeSuccessfultransfers() {
        return Type.SUCCESSFUL_TRANSFERS.getCode().equals(getType());
    }

    public boolean isTypeTotaltransfers() {
        return Type.TOTAL_TRANSFERS.getCode().equals(getType());
    }

    public static Type parseType(String code) {
        // Null maps to null and the three known codes map to their constants. Any other code
        // throws, including one that differs only in case, since equals is case-sensitive.
        if (code == null) {
            return null;
        }
        if (code.equals("XFER_FAIL")) {
            return Type.FAILED_TRANSFERS;
        }
        if (code.equals("XFER_SUCCESS")) {
            return Type.SUCCESSFUL_TRANSFERS;
        }
        if (code.equals("XFER_VOLUME")) {
            return Type.TOTAL_TRANSFERS;
        }
        throw new RuntimeException("Unrecognized code value for type: " + code);
    }

    public Type getTypeEnum() {
        // A stored code outside the three known ones makes this throw through parseType instead of
        // returning null.
        if (getType() == null) {
            return null;
        }
        return parseType(getType());
    }

    public void setType(Type value) {
        // Stores the enum's code, not its name, so setType(Type.TOTAL_TRANSFERS) writes
        // XFER_VOLUME; null clears the type.
        if (value == null) {
            pcSet_type(this, null);
        } else {
            pcSet_type(this, value.getCode());
        }
    }

    public String toDisplay() {
        // When the definition names an identifying attribute and its value is non-null, that
        // value's text is the display string.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object val = getValue(DEFINITION.getIdentifyingAttribute());
            if (val != null) {
                if (val instanceof String) {
                    return (String) val;
                }
                return val.toString();
            }
        }

        // Otherwise the four key parts are listed in id order, e.g. Statistic(XFER_FAIL, N1, abc,
        // 1700). StringBuffer prints any unset part as null.
        StringBuffer sb = new StringBuffer();
        sb.append("Statistic(");

        sb.append(getType());
        sb.append(", ");
        sb.append(getNodeTypeId());
        sb.append(", ");
        sb.append(getNodeId());
        sb.append(", ");
        sb.append(getTimeStamp());

        sb.append(")");
        return sb.toString();
    }

    // ==================== ATTRIBUTES ====================
    private String _ccName;
    private String _dvgId;
    private transient Date _date;
    private String _dateTime;
    private String _nodeId;
    private transient com.ibm.cc.model.NodeType _nodeType;
    private String _nodeTypeId;
    private Long _seqNum;
    /**
     * _type, _nodeTypeId, _nodeId and _timeStamp form the key copied to and from StatisticId; the
     * other fields are ordinary data.
     */
    private Long _timeStamp;
    private String _type;
    private Long _value;

    // ==================== ENHANCER METHODS ====================
    static Class stringClass;
    /**
     * Class handles are cached on first use by the ternary expressions below, which call
     * classForName only while a handle is still null.
     */
    static Class longClass;
    static Class statisticClass;
    static Class statisticIdClass;

    /**
     * A name's position in this array is its field index relative to pcInheritedFieldCount.
     * pcReplaceField, pcProvideField, pcCopyField, the pcGet_/pcSet_ helpers and the key copiers
     * all hard-code the same order, e.g. 6 for _timeStamp and 7 for _type.
     */
    private static String[] pcFieldNames = new String[] { "_ccName", "_dateTime", "_dvgId", "_nodeId", "_nodeTypeId", "_seqNum", "_timeStamp", "_type", "_value" };

    /**
     * Types line up position by position with pcFieldNames: five Strings, then Long, Long, String
     * and Long for _seqNum, _timeStamp, _type and _value.
     */
    private static Class[] pcFieldTypes = new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),
            (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (longClass != null ? longClass : (longClass = classForName("java.lang.Long"))),
            (longClass != null ? longClass : (longClass = classForName("java.lang.Long"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (longClass != null ? longClass : (longClass = classForName("java.lang.Long"))) };

    /**
     * One flag byte per managed field, in the same order as pcFieldNames.
     */
    private static byte pcFieldFlags[] = new byte[] { 26, 26, 26, 26, 26, 26, 26, 26, 26 };

    /**
     * No initializer and no assignment before the static block below, so the registration passes
     * null for it.
     */
    private static Class pcPCSuperclass;
    static {
        // Runs after the field arrays above are set, because static initializers execute in text
        // order. It registers the names, types and flags with PCRegistry under the alias
        // Statistic.
        PCRegistry.register(
            (statisticClass != null ? statisticClass : (statisticClass = classForName("com.ibm.cc.model.generated.Statistic"))), pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Statistic", null);
    }

    /**
     * Null while the instance is unmanaged; most accessors and status methods branch on it.
     */
    protected transient StateManager pcStateManager;

    static Class classForName(String className) {
        // Wraps the checked ClassNotFoundException in NoClassDefFoundError so the lazy lookups can
        // sit inside static field expressions.
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    protected void pcClearFields() {
        // Resets only the nine managed fields; the transient date and node type keep their values.
        _ccName = null;
        _dateTime = null;
        _dvgId = null;
        _nodeId = null;
        _nodeTypeId = null;
        _seqNum = null;
        _timeStamp = null;
        _type = null;
        _value = null;
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames and the highest switch case plus one.
        return 9;
    }

    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        // Both pcNewInstance variants always throw UserException.
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        throw new UserException();
    }

    public void pcReplaceField(int fieldIndex) {
        // fieldIndex is absolute, and subtracting the inherited count gives the position in
        // pcFieldNames. Anything below 0 or above 8 is rejected with IllegalArgumentException.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                // Each case asks the StateManager for the field's new value and assigns it without
                // going through the pcSet_ helper. String fields use replaceStringField and Long
                // fields use replaceObjectField.
                _ccName = (String) pcStateManager.replaceStringField((PersistenceCapable) this, fieldIndex);
                return;
            case 1:
                _dateTime = (String) pcStateManager.replaceStringField((PersistenceCapable) this, fieldIndex);
                return;
            case 2:
                _dvgId = (String) pcStateManager.replaceStringField((PersistenceCapable) this, fieldIndex);
                return;
            case 3:
                _nodeId = (String) pcStateManager.replaceStringField((PersistenceCapable) this, fieldIndex);
                return;
            case 4:
                _nodeTypeId = (String) pcStateManager.replaceStringField((PersistenceCapable) this, fieldIndex);
                return;
            case 5:
                _seqNum = (Long) pcStateManager.replaceObjectField((PersistenceCapable) this, fieldIndex);
                return;
            case 6:
                _timeStamp = (Long) pcStateManager.replaceObjectField((PersistenceCapable) this, fieldIndex);
                return;
            case 7:
                _type = (String) pcStateManager.replaceStringField((PersistenceCapable) this, fieldIndex);
                return;
            case 8:
                _value = (Long) pcStateManager.replaceObjectField((PersistenceCapable) this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        // Applies the indexes in array order. An invalid index throws partway, leaving the earlier
        // fields already replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int fieldIndex) {
        // Mirror of pcReplaceField: pushes the current raw value to the StateManager, using
        // providedStringField or providedObjectField according to the field's type.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                pcStateManager.providedStringField((PersistenceCapable) this, fieldIndex, _ccName);
                return;
            case 1:
                pcStateManager.providedStringField((PersistenceCapable) this, fieldIndex, _dateTime);
                return;
            case 2:
                pcStateManager.providedStringField((PersistenceCapable) this, fieldIndex, _dvgId);
                return;
            case 3:
                pcStateManager.providedStringField((PersistenceCapable) this, fieldIndex, _nodeId);
                return;
            case 4:
                pcStateManager.providedStringField((PersistenceCapable) this, fieldIndex, _nodeTypeId);
                return;
            case 5:
                pcStateManager.providedObjectField((PersistenceCapable) this, fieldIndex, _seqNum);
                return;
            case 6:
                pcStateManager.providedObjectField((PersistenceCapable) this, fieldIndex, _timeStamp);
                return;
            case 7:
                pcStateManager.providedStringField((PersistenceCapable) this, fieldIndex, _type);
                return;
            case 8:
                pcStateManager.providedObjectField((PersistenceCapable) this, fieldIndex, _value);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(Statistic obj, int fieldIndex) {
        // Copies raw values from obj with the same index mapping, without notifying any
        // StateManager.
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
            case 0:
                _ccName = obj._ccName;
                return;
            case 1:
                _dateTime = obj._dateTime;
                return;
            case 2:
                _dvgId = obj._dvgId;
                return;
            case 3:
                _nodeId = obj._nodeId;
                return;
            case 4:
                _nodeTypeId = obj._nodeTypeId;
                return;
            case 5:
                _seqNum = obj._seqNum;
                return;
            case 6:
                _timeStamp = obj._timeStamp;
                return;
            case 7:
                _type = obj._type;
                return;
            case 8:
                _value = obj._value;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object other, int[] fields) {
        Statistic obj = (Statistic) other;
        // Both objects must share one StateManager, and it must exist. A mismatch raises
        // IllegalArgumentException, and two unmanaged objects raise IllegalStateException.
        if (obj.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(obj, fields[i]);
    }

    public Object pcGetGenericContext() {
        // Status queries from here on answer null or false for an unmanaged instance and otherwise
        // delegate to the StateManager.
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // The redefinition helper's dirty check runs on the StateManager before isDirty is asked.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String s) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(s);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An attached StateManager decides its own replacement and may return something other than
        // sm; only an unmanaged instance takes sm as given.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // oid must be an ObjectId wrapping a StatisticId, or the casts throw ClassCastException.
        // The four key values are fetched from supplier at indexes 3, 4, 6 and 7 and written by
        // reflection into the id's private fields.
        StatisticId o = (StatisticId) ((ObjectId) oid).getId();
        int i = pcInheritedFieldCount;
        Reflection.set(o, Reflection.findField(
            (statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))),
            "_nodeId", true), supplier.fetchStringField(3 + i));
        Reflection.set(o, Reflection.findField(
            (statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))),
            "_nodeTypeId", true), supplier.fetchStringField(4 + i));
        Reflection.set(o, Reflection.findField(
            (statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))),
            "_timeStamp", true), supplier.fetchObjectField(6 + i));
        Reflection.set(o,
            Reflection.findField((statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))), "_type",
                true), supplier.fetchStringField(7 + i));
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        StatisticId o = (StatisticId) ((ObjectId) oid).getId();
        // Same copy as above, but taken from this instance's raw fields, bypassing the accessors.
        Reflection.set(
            o,
            Reflection.findField((statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))), "_nodeId",
                true), _nodeId);
        Reflection.set(
            o,
            Reflection.findField((statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))), "_nodeTypeId",
                true), _nodeTypeId);
        Reflection.set(
            o,
            Reflection.findField((statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))), "_timeStamp",
                true), _timeStamp);
        Reflection.set(o,
            Reflection.findField((statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))), "_type",
                true), _type);
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        // Reverse direction: reads the four key values out of the id and hands them to consumer at
        // the matching indexes, so index 7 receives _type.
        StatisticId o = (StatisticId) ((ObjectId) oid).getId();
        int i = pcInheritedFieldCount;
        consumer.storeStringField(3 + i, (String) Reflection.get(o, Reflection.findField(
            (statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))),
            "_nodeId", true)));
        consumer.storeStringField(4 + i, (String) Reflection.get(o, Reflection.findField(
            (statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))),
            "_nodeTypeId", true)));
        consumer.storeObjectField(6 + i, (Long) Reflection.get(o, Reflection.findField(
            (statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))),
            "_timeStamp", true)));
        consumer.storeStringField(
            7 + i,
            (String) Reflection.get(o,
                Reflection.findField((statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))),
                    "_type", true)));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        StatisticId o = (StatisticId) ((ObjectId) oid).getId();
        // Writes the id's key values straight into the fields without notifying the StateManager.
        _nodeId = (String) Reflection.get(o, Reflection.findField(
            (statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))),
            "_nodeId", true));
        _nodeTypeId = (String) Reflection.get(o, Reflection.findField(
            (statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))),
            "_nodeTypeId", true));
        _timeStamp = (Long) Reflection.get(o, Reflection.findField(
            (statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))),
            "_timeStamp", true));
        _type = (String) Reflection.get(o, Reflection.findField(
            (statisticIdClass != null ? statisticIdClass : (statisticIdClass = classForName("com.ibm.cc.model.generated.Statistic$StatisticId"))),
            "_type", true));
    }

    public Class pcGetIDOwningClass() {
        // Returns this class rather than the model subclass as the owner of the id type.
        return (statisticClass != null ? statisticClass : (statisticClass = classForName("com.ibm.cc.model.generated.Statistic")));
    }

    public Object pcNewObjectIdInstance(Object key) {
        // Always throws; a StatisticId is not built from a single key object here, while
        // parseIdentity builds one from the colon text.
        throw new IllegalArgumentException(
            "The id type \"class com.ibm.cc.model.generated.Statistic$StatisticId\" specified by persistent type \"class com.ibm.cc.model.generated.Statistic\" does not have a public class com.ibm.cc.model.generated.Statistic$StatisticId(String) or class com.ibm.cc.model.generated.Statistic$StatisticId(Class, String) constructor.");
    }

    public Object pcNewObjectIdInstance() {
        // Wraps an empty StatisticId, whose four fields start null, in an ObjectId owned by this
        // class; the key copiers then fill it in.
        return new ObjectId(pcGetIDOwningClass(), new StatisticId());
    }

    private static final String pcGet_ccName(Statistic inst) {
        // An unmanaged instance reads the field directly. A managed one first reports the access
        // by absolute index, so the StateManager can load the value before it is returned.
        if (inst.pcStateManager == null)
            return inst._ccName;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst._ccName;
    }

    private static final void pcSet_ccName(Statistic inst, String val) {
        if (inst.pcStateManager == null) {
            inst._ccName = val;
            return;
        }
        // When managed, the field is not assigned here. The old and new values go to the
        // StateManager, which takes over storing the value.
        inst.pcStateManager.settingStringField((PersistenceCapable) inst, pcInheritedFieldCount + 0, inst._ccName, val, 0);
    }

    private static final String pcGet_dateTime(Statistic inst) {
        if (inst.pcStateManager == null)
            return inst._dateTime;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst._dateTime;
    }

    private static final void pcSet_dateTime(Statistic inst, String val) {
        if (inst.pcStateManager == null) {
            inst._dateTime = val;
            return;
        }
        inst.pcStateManager.settingStringField((PersistenceCapable) inst, pcInheritedFieldCount + 1, inst._dateTime, val, 0);
    }

    private static final String pcGet_dvgId(Statistic inst) {
        if (inst.pcStateManager == null)
            return inst._dvgId;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst._dvgId;
    }

    private static final void pcSet_dvgId(Statistic inst, String val) {
        if (inst.pcStateManager == null) {
            inst._dvgId = val;
            return;
        }
        inst.pcStateManager.settingStringField((PersistenceCapable) inst, pcInheritedFieldCount + 2, inst._dvgId, val, 0);
    }

    private static final String pcGet_nodeId(Statistic inst) {
        if (inst.pcStateManager == null)
            return inst._nodeId;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst._nodeId;
    }

    private static final void pcSet_nodeId(Statistic inst, String val) {
        if (inst.pcStateManager == null) {
            inst._nodeId = val;
            return;
        }
        inst.pcStateManager.settingStringField((PersistenceCapable) inst, pcInheritedFieldCount + 3, inst._nodeId, val, 0);
    }

    private static final String pcGet_nodeTypeId(Statistic inst) {
        if (inst.pcStateManager == null)
            return inst._nodeTypeId;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return inst._nodeTypeId;
    }

    private static final void pcSet_nodeTypeId(Statistic inst, String val) {
        if (inst.pcStateManager == null) {
            inst._nodeTypeId = val;
            return;
        }
        inst.pcStateManager.settingStringField((PersistenceCapable) inst, pcInheritedFieldCount + 4, inst._nodeTypeId, val, 0);
    }

    private static final Long pcGet_seqNum(Statistic inst) {
        if (inst.pcStateManager == null)
            return inst._seqNum;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return inst._seqNum;
    }

    private static final void pcSet_seqNum(Statistic inst, Long val) {
        if (inst.pcStateManager == null) {
            inst._seqNum = val;
            return;
        }
        // Long fields use settingObjectField instead of settingStringField; indexes 5, 6 and 8
        // must keep matching pcFieldNames.
        inst.pcStateManager.settingObjectField((PersistenceCapable) inst, pcInheritedFieldCount + 5, inst._seqNum, val, 0);
    }

    private static final Long pcGet_timeStamp(Statistic inst) {
        if (inst.pcStateManager == null)
            return inst._timeStamp;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 6);
        return inst._timeStamp;
    }

    private static final void pcSet_timeStamp(Statistic inst, Long val) {
        if (inst.pcStateManager == null) {
            inst._timeStamp = val;
            return;
        }
        inst.pcStateManager.settingObjectField((PersistenceCapable) inst, pcInheritedFieldCount + 6, inst._timeStamp, val, 0);
    }

    private static final String pcGet_type(Statistic inst) {
        if (inst.pcStateManager == null)
            return inst._type;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 7);
        return inst._type;
    }

    private static final void pcSet_type(Statistic inst, String val) {
        if (inst.pcStateManager == null) {
            inst._type = val;
            return;
        }
        inst.pcStateManager.settingStringField((PersistenceCapable) inst, pcInheritedFieldCount + 7, inst._type, val, 0);
    }

    private static final Long pcGet_value(Statistic inst) {
        if (inst.pcStateManager == null)
            return inst._value;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 8);
        return inst._value;
    }

    private static final void pcSet_value(Statistic inst, Long val) {
        if (inst.pcStateManager == null) {
            inst._value = val;
            return;
        }
        inst.pcStateManager.settingObjectField((PersistenceCapable) inst, pcInheritedFieldCount + 8, inst._value, val, 0);
    }

    /**
     * Has no initializer here. While it is 0, relative and absolute field indexes coincide, e.g. 6
     * is _timeStamp.
     */
    private static int pcInheritedFieldCount;

    /**
     * Serializable identity class representing a JPA entity's primary key.
     */
    public static class StatisticId implements Serializable {
        // ==================== ATTRIBUTES ====================
        private String _type;
        /**
         * Key parts appear in the order used by parseIdentity and toString. The fields are private
         * and have no setters, so they are filled by reflection or by the enclosing class.
         */
        private String _nodeTypeId;
        private String _nodeId;
        private Long _timeStamp;

        // ==================== METHODS ====================

        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (other == null || !(other instanceof StatisticId))
                return false;

            StatisticId id = (StatisticId) other;

            // Each part matches when both sides are null or the same reference, or else equal by
            // value. Two distinct Long objects holding the same timestamp therefore still match.
            return (_type == id._type || (_type != null && _type.equals(id._type))) &&
                   (_nodeTypeId == id._nodeTypeId || (_nodeTypeId != null && _nodeTypeId.equals(id._nodeTypeId))) &&
                   (_nodeId == id._nodeId || (_nodeId != null && _nodeId.equals(id._nodeId))) &&
                   (_timeStamp == id._timeStamp || (_timeStamp != null && _timeStamp.equals(id._timeStamp))) ;
        }

        public int hashCode() {
            // XOR of the four part hashes, with null counting as 0, so equal ids always hash
            // equal.
            return (_type == null ? 0 : _type.hashCode()) ^ (_nodeTypeId == null ? 0 : _nodeTypeId.hashCode()) ^ (_nodeId == null ? 0 : _nodeId.hashCode()) ^ (_timeStamp == null ? 0 : _timeStamp.hashCode()) ;
        }

        public String toString() {
            // Null parts print as null, e.g. XFER_FAIL:N1:null:1700.
            return _type + ":" + _nodeTypeId + ":" + _nodeId + ":" + _timeStamp;
        }

        // ==================== GETTERS ====================

        public String getType() {
            return _type;
        }

        public String getNodeTypeId() {
            return _nodeTypeId;
        }

        public String getNodeId() {
            return _nodeId;
        }

        public Long getTimeStamp() {
            return _timeStamp;
        }

    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            // A managed instance answers from its StateManager.
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else {
            // Without a StateManager, a detached state other than DESERIALIZED means detached.
            // Because pcisDetachedStateDefinitive returns false, every other case yields null,
            // including a freshly deserialized copy.
            if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
                return Boolean.TRUE;
            if (!pcisDetachedStateDefinitive())
                return null;
            return pcGetDetachedState() == null ? Boolean.FALSE : null;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Transient, so Java serialization never writes it; readObject sets its marker explicitly.
     */
    private transient Object pcDetachedState;

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Whether the StateManager is serializing is read before the default write; in that case
        // the detached state is cleared afterwards.
        boolean serialize = pcSerializing();
        out.defaultWriteObject();
        if (serialize)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The DESERIALIZED marker is set before the fields are read, so pcIsDetached treats a
        // deserialized, unmanaged copy as undetermined rather than detached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
