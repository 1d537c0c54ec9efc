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

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/***
 * 
 * Generated class for com.ibm.cc.model
 */
@SuppressWarnings("serial")
public abstract class ServerMessage extends Entity implements PersistenceCapable {

    public enum Status {

        INVALID(0, "Invalid"),
        VALID(1, "Valid"),
        ;

        private Integer _code;
        private Message _display;
        
        private Status(Integer code, String display) {
            _code = code;
            // The message key is built from the display text, for example
            // "entity.ServerMessage.attributes.status.Valid", with the English text as fallback.
            _display = new EnglishMessage("entity.ServerMessage.attributes.status." + display, display);
        }
        
        public Integer getCode() {
            return _code;
        }
        
        public String getDisplay() {
                return _display.translate();
        }
    }

    public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.ServerMessage");
    
    public static final Attribute CATEGORY = DEFINITION.getAttribute("category");
    public static final Attribute LOCAL_DESCRIPTION = DEFINITION.getAttribute("localDescription");
    public static final Attribute DESCRIPTION_KEY = DEFINITION.getAttribute("descriptionKey");
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute MSG_ID = DEFINITION.getAttribute("msgId");
    public static final Attribute MODULE_ID = DEFINITION.getAttribute("moduleId");
    public static final Attribute RECORD_ID = DEFINITION.getAttribute("recordId");
    public static final Attribute SERVER_TYPE = DEFINITION.getAttribute("serverType");
    public static final Attribute STATUS = DEFINITION.getAttribute("status");

    private com.ibm.cc.model.ServerMessageCategory _category;
    /**
     * This field is transient and has no pc accessor, so it is never persisted, never tracked as
     * dirty and not part of the enhancer's field arrays; it is lost on serialization.
     */
    private transient String _localDescription;
    private String _descriptionKey;
    private Long _id;
    private String _msgId;
    private String _moduleId;
    private String _recordId;
    private com.ibm.cc.model.NodeType _serverType;
    private Integer _status;

    protected ServerMessage() {
    }


    public com.ibm.cc.model.ServerMessageCategory getCategory() {
        return pcGet_category(this);
    }
    
    public void setCategory(com.ibm.cc.model.ServerMessageCategory category) {
        pcSet_category(this, category);
    }
    
    /***
     * Local description of the message
     */
    
    public String getLocalDescription() {
        return _localDescription;
    }
    
    /***
     * Local description of the message
     * @param localDescription
     */
    public void setLocalDescription(String localDescription) {
        _localDescription = localDescription;
    }
    
    /***
     * Description key
     */
    
    public String getDescriptionKey() {
        return pcGet_descriptionKey(this);
    }
    
    /***
     * Description key
     * @param descriptionKey
     */
    public void setDescriptionKey(String descriptionKey) {
        pcSet_descriptionKey(this, descriptionKey);
    }
    
    /***
     * Internal id of the server message
     */
    
    public Long getId() {
        return pcGet_id(this);
    }
    
    /***
     * Internal id of the server message
     * @param id
     */
    public void setId(Long id) {
        pcSet_id(this, id);
    }
    
    /***
     * Formatted message id
     */
    
    public String getMsgId() {
        return pcGet_msgId(this);
    }
    
    /***
     * Formatted message id
     * @param msgId
     */
    public void setMsgId(String msgId) {
        pcSet_msgId(this, msgId);
    }
    
    /***
     * Module id
     */
    
    public String getModuleId() {
        return pcGet_moduleId(this);
    }
    
    /***
     * Module id
     * @param moduleId
     */
    public void setModuleId(String moduleId) {
        pcSet_moduleId(this, moduleId);
    }
    
    /***
     * Record id
     */
    
    public String getRecordId() {
        return pcGet_recordId(this);
    }
    
    /***
     * Record id
     * @param recordId
     */
    public void setRecordId(String recordId) {
        pcSet_recordId(this, recordId);
    }
    
    /***
     * Server type that the message belongs to
     */
    
    public com.ibm.cc.model.NodeType getServerType() {
        return pcGet_serverType(this);
    }
    
    /***
     * Server type that the message belongs to
     * @param serverType
     */
    public void setServerType(com.ibm.cc.model.NodeType serverType) {
        pcSet_serverType(this, serverType);
    }
    
    /***
     * Status of the server message
     */
    
    public Integer getStatus() {
        return pcGet_status(this);
    }
    
    /***
     * Status of the server message
     * @param status
     */
    public void setStatus(Integer status) {
        pcSet_status(this, status);
    }

    public static ObjectQuery<com.ibm.cc.model.ServerMessage> select() {
        return new ObjectQuery<com.ibm.cc.model.ServerMessage>(DEFINITION);
    }
    
    public static ObjectUpdate<com.ibm.cc.model.ServerMessage> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.ServerMessage>(DEFINITION);
    }
    
    public static ObjectDelete<com.ibm.cc.model.ServerMessage> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.ServerMessage>(DEFINITION);
    }
    
    public static com.ibm.cc.model.ServerMessage findByKey(Long key) throws NoSuchObjectException {
        // The first read service found is used, trying one variant and then another; only when
        // neither exists does the lookup fall back to the current persistence session.
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null) {
            return (com.ibm.cc.model.ServerMessage)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
        } else {
            return (com.ibm.cc.model.ServerMessage)read.findByKey(key, false);
        }
    }
    
    public static com.ibm.cc.model.ServerMessage findByKey(String key) throws NoSuchObjectException {
        // The string is converted through the id attribute's type first, so a null key fails with
        // NullPointerException before any lookup.
        Object keyObject = parseIdentity(key);
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null) {
            return (com.ibm.cc.model.ServerMessage)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), keyObject);
        } else {
            return (com.ibm.cc.model.ServerMessage)read.findByKey(keyObject, false);
        }
    }

    @Override
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    @Override
    public Object getIdentity() {
        return pcGet_id(this);
    }

    /**
     * Throws on null rather than returning null, so callers cannot silently look up a missing key.
     */
    public static Object parseIdentity(String s) {
        if (s == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        } else {
            return ID.getType().toValue(s);
        }
    }
    
    public static com.ibm.cc.model.ServerMessage newInstance() {
        return (com.ibm.cc.model.ServerMessage)DEFINITION.newInstance();
    }

    @Override
    public com.ibm.cc.model.ServerMessage refetch(boolean reserve) {
        return (com.ibm.cc.model.ServerMessage)super.refetch(reserve);
    }

    
    @Override
    public ServerMessage clone() {
        ServerMessage obj = (ServerMessage)super.clone();
        // The copy shares the enhanced fields but must not share the state manager, otherwise
        // writes to the clone would be reported against the original managed instance.
        obj.pcStateManager = null;
        return obj;
    }
    
    
    
    public boolean isStatusInvalid() {
        // Comparing from the constant side keeps this false, not a NullPointerException, when the
        // status is null.
        return Status.INVALID.getCode().equals(getStatus());
    }
    
    public boolean isStatusValid() {
        return Status.VALID.getCode().equals(getStatus());
    }
    
    
    /**
     * Codes map 0 to INVALID and 1 to VALID; null gives null, and any other stored code, for
     * example 2, throws a RuntimeException.
     */
    public static Status parseStatus(Integer value) {
        if (value == null) {
            return null;
        } else if (value == 0) {
            return Status.INVALID;
        } else if (value == 1) {
            return Status.VALID;
        } else {
            throw new RuntimeException("Unrecognized code value for status: " + value);
        }
    }
    
    public Status getStatusEnum() {
        if (getStatus() == null) {
            return null;
        } else {
            return parseStatus(getStatus());
        }
    }
    
    /**
     * Stores the numeric code, for example VALID as 1, so the persisted column holds the Integer
     * rather than the enum.
     */
    public void setStatus(Status v) {
        if (v == null) {
            pcSet_status(this, null);
        } else {
            pcSet_status(this, v.getCode());
        }
    }
    
    
    @Override
    public String toDisplay() {
        // Prefers the identifying attribute's value; when there is none or it is null, falls back
        // to "ServerMessage(<id>)", for example "ServerMessage(42)", which shows "null" for an
        // unsaved instance.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object o = getValue(DEFINITION.getIdentifyingAttribute());
            if (o != null) {
                if (o instanceof String) {
                    return (String)o;
                } else {
                    return o.toString();
                }
            }
        }
            
        StringBuffer sb = new StringBuffer();
        sb.append("ServerMessage(");
        sb.append(getId());
        sb.append(")");
        return sb.toString();
    }
    
    
    // Members added by the OpenJPA enhancer. Field access is routed
    // through the generated getter and setter methods below.

    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    private static int pcInheritedFieldCount;

    // Cached class objects, resolved lazily by name
    static Class serverMessageCategoryClass;
    static Class stringClass;
    static Class longClass;
    static Class nodeTypeClass;
    static Class integerClass;
    static Class serverMessageClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as an Error, so a bad name fails class initialization
            // rather than returning null.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Field names in the same order as in the persistent type's
     * metadata ({@link FieldMetaData} array. The field manager will use 
     * this array to refer to persistent fields by name.
     */
    private static String[] pcFieldNames = new String[] {
        "_category", "_descriptionKey", "_id", "_moduleId", 
        "_msgId", "_recordId", "_serverType", "_status",
    };

    /**
     * Field types in the same order as in the persistent type's
     * metadata ({@link FieldMetaData} array. The field manager will use 
     * this array to refer to persistent fields by their Java type.
     */
    private static Class[] pcFieldTypes = new Class[] {
        (serverMessageCategoryClass != null) ? serverMessageCategoryClass : (serverMessageCategoryClass = ServerMessage.classForName("com.ibm.cc.model.ServerMessageCategory")), (stringClass != null) ? stringClass : (stringClass = ServerMessage.classForName("java.lang.String")), (longClass != null) ? longClass : (longClass = ServerMessage.classForName("java.lang.Long")), (stringClass != null) ? stringClass : (stringClass = ServerMessage.classForName("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = ServerMessage.classForName("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = ServerMessage.classForName("java.lang.String")), (nodeTypeClass != null) ? nodeTypeClass : (nodeTypeClass = ServerMessage.classForName("com.ibm.cc.model.NodeType")), (integerClass != null) ? integerClass : (integerClass = ServerMessage.classForName("java.lang.Integer")),
    };

    /**
     * Field flags for each persistent field, in the same order 
     * as in the persistent type's metadata ({@link FieldMetaData} array.
     * 
     * Must be a combination of {@link PersistenceCapable#CHECK_READ},
     * {@link PersistenceCapable#CHECK_WRITE}, 
     * {@link PersistenceCapable#MEDIATE_READ},
     * {@link PersistenceCapable#MEDIATE_WRITE}, 
     * {@link PersistenceCapable#SERIALIZABLE}.
     */
    private static byte[] pcFieldFlags = new byte[] {
        21, 26, 26, 26, 26, 26, 21, 26, 
    };


    /**
     * Persistence-capable superclass, if any.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Registration runs once at class load and makes the field metadata known to the
        // persistence runtime before any instance is managed.
        PCRegistry.register((serverMessageClass != null) ? serverMessageClass : (serverMessageClass = ServerMessage.classForName("com.ibm.cc.model.generated.ServerMessage")),
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass, "ServerMessage",
            null);
    }

    // property manager: the field manager performing operations on
    // this instance's fields.
    protected transient StateManager pcStateManager;

    /**
     * Return the number of fields this class declares (as opposed to inherits).
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of
        // switch cases below; adding a persistent field means updating all of them together.
        return 8;
    }

    /**
     * Not supported: always throws a {@link UserException}.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        throw new UserException();
    }
    
    /**
     * Not supported: always throws a {@link UserException}.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * Clears all fields from this instance.
     */
    protected void pcClearFields() {
        _category = null;
        _descriptionKey = null;
        _id = null;
        _moduleId = null;
        _msgId = null;
        _recordId = null;
        _serverType = null;
        _status = null;
    }

    /**
     * Replaces the state manager of this instance, delegating to the
     * current state manager if there is one.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing state manager decides what replaces it; only an unmanaged instance takes the
        // new one directly.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else {
            pcStateManager = sm;
        }
    }

    /**
     * Required method to allow external field manager to replace the
     * current value of the indicated fields.
     */
    public void pcReplaceField(int index) {
        // Indexes are absolute across the persistent hierarchy; subtracting the inherited count
        // gives the local slot 0..7, matching the order of pcFieldNames. A negative result or a
        // slot above 7 throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        else {
            switch (i) {
            case 0:
                // The state manager supplies the replacement value; String fields use the
                // String-specific call, the others the Object call, matching pcFieldTypes.
                _category = (com.ibm.cc.model.ServerMessageCategory)pcStateManager.replaceObjectField(this, index);
                return;
            case 1:
                _descriptionKey = (String)pcStateManager.replaceStringField(this, index);
                return;
            case 2:
                _id = (Long)pcStateManager.replaceObjectField(this, index);
                return;
            case 3:
                _moduleId = (String)pcStateManager.replaceStringField(this, index);
                return;
            case 4:
                _msgId = (String)pcStateManager.replaceStringField(this, index);
                return;
            case 5:
                _recordId = (String)pcStateManager.replaceStringField(this, index);
                return;
            case 6:
                _serverType = (com.ibm.cc.model.NodeType)pcStateManager.replaceObjectField(this, index);
                return;
            case 7:
                _status = (Integer)pcStateManager.replaceObjectField(this, index);
                return;
            }
        }
        // Reached only when the local slot is above 7, since every case returns.
        throw new IllegalArgumentException();
    }

    /**
     * Required method to allow external field manager to replace the
     * current value of the all managed fields.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Required method to allow external field manager to provide the
     * current value of the indicated fields.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        else {
            switch (i) {
            case 0:
                // Hands the current value to the state manager under the same index so it can read
                // the field without going through the tracked getters.
                pcStateManager.providedObjectField(this, index, _category);
                return;
            case 1:
                pcStateManager.providedStringField(this, index, _descriptionKey);
                return;
            case 2:
                pcStateManager.providedObjectField(this, index, _id);
                return;
            case 3:
                pcStateManager.providedStringField(this, index, _moduleId);
                return;
            case 4:
                pcStateManager.providedStringField(this, index, _msgId);
                return;
            case 5:
                pcStateManager.providedStringField(this, index, _recordId);
                return;
            case 6:
                pcStateManager.providedObjectField(this, index, _serverType);
                return;
            case 7:
                pcStateManager.providedObjectField(this, index, _status);
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Required method to allow external field manager to provide the
     * current value of the all managed fields.
     */
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copy a field from another version of this instance.
     */
    protected void pcCopyField(com.ibm.cc.model.generated.ServerMessage inst, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        else {
            switch (i) {
            case 0:
                _category = inst._category;
                return;
            case 1:
                _descriptionKey = inst._descriptionKey;
                return;
            case 2:
                _id = inst._id;
                return;
            case 3:
                _moduleId = inst._moduleId;
                return;
            case 4:
                _msgId = inst._msgId;
                return;
            case 5:
                _recordId = inst._recordId;
                return;
            case 6:
                _serverType = inst._serverType;
                return;
            case 7:
                _status = inst._status;
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Copy fields from another version of this instance.
     */
    public void pcCopyFields(Object inst, int[] indices) {
        com.ibm.cc.model.generated.ServerMessage sm;
        // Fields may only be copied between instances owned by the same state manager, and that
        // manager must exist; both checks run before any field is touched.
        if (((com.ibm.cc.model.generated.ServerMessage)inst).pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        else {
            sm = (com.ibm.cc.model.generated.ServerMessage)inst;
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(sm, indices[i]);
        }
    }

    /**
     * Return this instance's generic context. Must return <code>null</code>
     * if there is no generic context.
     */
    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    /**
     * Get the identifier for this persistent instance, or
     * null if no identifier.
     */
    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    /**
     * Required method to determine if this instance is
     * deleted.
     */
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * Required method to determine if this instance is
     * dirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        else {
            StateManager tSm = pcStateManager;
            // Runs the redefinition dirty check before asking the state manager, so changes not
            // made through the setters are picked up.
            RedefinitionHelper.dirtyCheck(tSm);
            return tSm.isDirty();
        }
    }

    /**
     * Required method to determine if this instance is
     * newly persistent.
     */
    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    /**
     * Required method to determine if this instance is
     * persistent.
     */
    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    /**
     * Required method to determine if this instance is
     * transactional.
     */
    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    /**
     * Whether this instance is currently being serialized by its state manager.
     */
    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    /**
     * Required method to mark this instance as dirty.
     */
    public void pcDirty(String fieldname) {
        // Dirty marking is ignored on an unmanaged instance.
        if (pcStateManager == null) {
            return;
        }
        else {
            pcStateManager.dirty(fieldname);
            return;
        }
    }

    /**
     * Accessor method to allow external field manager to access the
     * owning state manager.
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Accessor method for the version of this instance, or null
     * if it has no state manager.
     */
    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * Not supported: always throws an {@link InternalException}.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    /**
     * Not supported: always throws an {@link InternalException}.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Required copy method to copy key fields from the object id instance
     * into the field consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        Long i;
        LongId o = (LongId)oid;
        i = new Long(o.getId());
        // The id is field slot 2, so the key is stored at the inherited count plus 2; the object
        // id is assumed to be a LongId and any other type fails with ClassCastException.
        fm.storeObjectField(pcInheritedFieldCount + 2, i);
    }

    /**
     * Required copy method to populate key fields from the object id instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId)oid;
        _id = new Long(o.getId());
    }

    /**
     * Accessor method to the id class for this type.
     */
    public Class pcGetIDOwningClass() {
        return (serverMessageClass != null) ? serverMessageClass : (serverMessageClass = ServerMessage.classForName("com.ibm.cc.model.generated.ServerMessage"));
    }

    /**
     * Creates an object id from the given string.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        // The argument must be a String; the LongId is built from its text form.
        return new LongId(pcGetIDOwningClass(), (String)oid);
    }

    /**
     * Creates an object id from this instance's id field.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(pcGetIDOwningClass(), _id);
    }

    /***
     * Get the value of the category field.
     */
    private final static com.ibm.cc.model.ServerMessageCategory pcGet_category(ServerMessage o) {
        com.ibm.cc.model.ServerMessageCategory result;
        // Without a state manager the field is read directly; with one, accessingField is called
        // first so the runtime can load a lazy or unloaded value before it is returned.
        if (o.pcStateManager == null) {
            return o._category;
        }
        else {
            int idx = pcInheritedFieldCount + 0;
            o.pcStateManager.accessingField(idx);
            result = o._category;
            return result;
        }
    }

    /***
     * Set the value of the category field.
     */
    private final static void pcSet_category(ServerMessage o, com.ibm.cc.model.ServerMessageCategory value) {
        // An unmanaged instance takes the value directly; a managed one passes old and new values
        // to the state manager, which performs the assignment and dirty tracking.
        if (o.pcStateManager == null) {
            o._category = value;
        }
        else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0, o._category, value, 0);
        }
        return;
    }

    /***
     * Get the value of the descriptionKey field.
     */
    private final static String pcGet_descriptionKey(ServerMessage o) {
        String result;
        if (o.pcStateManager == null) {
            return o._descriptionKey;
        }
        else {
            int idx = pcInheritedFieldCount + 1;
            o.pcStateManager.accessingField(idx);
            result = o._descriptionKey;
            return result;
        }
    }

    /***
     * Set the value of the descriptionKey field.
     */
    private final static void pcSet_descriptionKey(ServerMessage o, String value) {
        if (o.pcStateManager == null) {
            o._descriptionKey = value;
        }
        else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, o._descriptionKey, value, 0);
        }
        return;
    }

    /***
     * Get the value of the id field.
     */
    private final static Long pcGet_id(ServerMessage o) {
        Long result;
        if (o.pcStateManager == null) {
            return o._id;
        }
        else {
            int idx = pcInheritedFieldCount + 2;
            o.pcStateManager.accessingField(idx);
            result = o._id;
            return result;
        }
    }

    /***
     * Set the value of the id field.
     */
    private final static void pcSet_id(ServerMessage o, Long value) {
        if (o.pcStateManager == null) {
            o._id = value;
        }
        else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 2, o._id, value, 0);
        }
        return;
    }

    /***
     * Get the value of the moduleId field.
     */
    private final static String pcGet_moduleId(ServerMessage o) {
        String result;
        if (o.pcStateManager == null) {
            return o._moduleId;
        }
        else {
            int idx = pcInheritedFieldCount + 3;
            o.pcStateManager.accessingField(idx);
            result = o._moduleId;
            return result;
        }
    }

    /***
     * Set the value of the moduleId field.
     */
    private final static void pcSet_moduleId(ServerMessage o, String value) {
        if (o.pcStateManager == null) {
            o._moduleId = value;
        }
        else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 3, o._moduleId, value, 0);
        }
        return;
    }

    /***
     * Get the value of the msgId field.
     */
    private final static String pcGet_msgId(ServerMessage o) {
        String result;
        if (o.pcStateManager == null) {
            return o._msgId;
        }
        else {
            int idx = pcInheritedFieldCount + 4;
            o.pcStateManager.accessingField(idx);
            result = o._msgId;
            return result;
        }
    }

    /***
     * Set the value of the msgId field.
     */
    private final static void pcSet_msgId(ServerMessage o, String value) {
        if (o.pcStateManager == null) {
            o._msgId = value;
        }
        else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 4, o._msgId, value, 0);
        }
        return;
    }

    /***
     * Get the value of the recordId field.
     */
    private final static String pcGet_recordId(ServerMessage o) {
        String result;
        if (o.pcStateManager == null) {
            return o._recordId;
        }
        else {
            int idx = pcInheritedFieldCount + 5;
            o.pcStateManager.accessingField(idx);
            result = o._recordId;
            return result;
        }
    }

    /***
     * Set the value of the recordId field.
     */
    private final static void pcSet_recordId(ServerMessage o, String value) {
        if (o.pcStateManager == null) {
            o._recordId = value;
        }
        else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 5, o._recordId, value, 0);
        }
        return;
    }

    /***
     * Get the value of the serverType field.
     */
    private final static com.ibm.cc.model.NodeType pcGet_serverType(ServerMessage o) {
        com.ibm.cc.model.NodeType result;
        if (o.pcStateManager == null) {
            return o._serverType;
        }
        else {
            int idx = pcInheritedFieldCount + 6;
            o.pcStateManager.accessingField(idx);
            result = o._serverType;
            return result;
        }
    }

    /***
     * Set the value of the serverType field.
     */
    private final static void pcSet_serverType(ServerMessage o, com.ibm.cc.model.NodeType value) {
        if (o.pcStateManager == null) {
            o._serverType = value;
        }
        else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 6, o._serverType, value, 0);
        }
        return;
    }

    /***
     * Get the value of the status field.
     */
    private final static Integer pcGet_status(ServerMessage o) {
        Integer result;
        if (o.pcStateManager == null) {
            return o._status;
        }
        else {
            int idx = pcInheritedFieldCount + 7;
            o.pcStateManager.accessingField(idx);
            result = o._status;
            return result;
        }
    }

    /***
     * Set the value of the status field.
     */
    private final static void pcSet_status(ServerMessage o, Integer value) {
        if (o.pcStateManager == null) {
            o._status = value;
        }
        else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 7, o._status, value, 0);
        }
        return;
    }

    /**
     * Whether this instance is detached, or <code>null</code> if that
     * cannot be determined.
     */
    public Boolean pcIsDetached() {
        Boolean result;
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                result = Boolean.TRUE;
            }
            else {
                result = Boolean.FALSE;
            }
        }
        else {
            // With no state manager, a null detached state or the DESERIALIZED marker cannot prove
            // the instance is detached, and because pcisDetachedStateDefinitive always returns
            // false both cases yield null ("unknown"). Any other detached-state object means TRUE.
            if (this.pcGetDetachedState() == null || this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
                if (this.pcisDetachedStateDefinitive()) {
                    if (this.pcGetDetachedState() == null) {
                        result = Boolean.FALSE;
                    }
                    else {
                        result = null;
                    }
                }
                else {
                    result = null;
                }
            }
            else {
                result = Boolean.TRUE;
            }
        }
        return result;
    }

    /**
     * Returns <code>false</code>.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Required accessor method to return this instance's detached state.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Required accessor method to allow another state manager to set this
     * instance's detached state.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * The most-detached state for this instance. This field must not be managed, and so will not be found in 
     * the field arrays.
     */
    private transient Object pcDetachedState;

    /**
     * Writes this instance to the specified stream, clearing the detached
     * state afterwards if the state manager is serializing it.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean serializing;
        // The serializing flag is captured before the write because the state manager may change
        // during defaultWriteObject; the detached state is cleared only when the state manager
        // itself drove this serialization.
        serializing = this.pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            this.pcSetDetachedState(null);
        }
    }

    /**
     * Reads this instance from the specified stream. 
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The DESERIALIZED marker is set before the default fields are read, so a freshly
        // deserialized instance reports itself as possibly detached rather than as never-managed.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
