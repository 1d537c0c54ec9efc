/*
 * Defines the persistent base for a server message category: a name message key, a description
 * message key, a Long id and an Integer status code, plus two transient strings that hold text for
 * the current locale. Static members tie the class to its EntityDefinition from MetadataManager
 * and provide query, bulk update, bulk delete, lookup-by-key and factory entry points. Public
 * getters and setters route each persistent field through the private pcGet_/pcSet_ accessors.
 * These accessors report reads and writes to OpenJPA's StateManager when one is attached, and
 * touch the field directly otherwise. The remaining pc methods implement the PersistenceCapable
 * contract, through which the state manager reads, writes and copies the four fields by index, and
 * through which serialization records detached state.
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

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

public abstract class ServerMessageCategory extends Entity implements PersistenceCapable {

	/**
	 * Maps each status code stored in the Integer status field to a translatable label;
	 * parseStatus and the isStatus methods compare against these codes, so a new constant needs
	 * matching branches there.
	 */
	public enum Status {

		INVALID(0,"Invalid"),
		VALID(1,"Valid");

		private Integer _code;
		private Message _display;

		Status(Integer code, String display) {
			this._code = code;
			// The message key is the fixed prefix plus the display text. For example, VALID gets
			// "entity.ServerMessageCategory.attributes.status.Valid", with "Valid" also passed as
			// the display text.
			this._display = new EnglishMessage("entity.ServerMessageCategory.attributes.status." + display, display);
		}

		public Integer getCode() {
			return _code;
		}

		/**
		 * Translation happens on every call, so the result follows whatever locale the Message
		 * resolves at that moment.
		 */
		public String getDisplay() {
			return _display.translate();
		}

	}

    /**
     * Resolved once, when the class initializes, by the concrete model type's name. Every static
     * entry point and every attribute constant below depends on this lookup.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.ServerMessageCategory");
    /**
     * Attribute handles are looked up by the property names (without underscore), not by the Java
     * field names that the pc methods use.
     */
    public static final Attribute CATEGORY_KEY = DEFINITION.getAttribute( "categoryKey" );
    public static final Attribute CATEGORY_DESC_KEY = DEFINITION.getAttribute( "categoryDescKey" );
    public static final Attribute LOCAL_DESCRIPTION = DEFINITION.getAttribute( "localDescription" );
    public static final Attribute ID = DEFINITION.getAttribute( "id" );
    public static final Attribute LOCAL_NAME = DEFINITION.getAttribute( "localName" );
    public static final Attribute STATUS = DEFINITION.getAttribute( "status" );

    /**
     * The four persistent fields, in alphabetical order, match pcFieldNames, pcFieldTypes and the
     * switch cases below. Their absolute indexes are 0 for _categoryDescKey, 1 for _categoryKey, 2
     * for _id and 3 for _status.
     */
    private String _categoryKey;
    private String _categoryDescKey;
    private Long _id;
    private Integer _status;
    
    protected ServerMessageCategory() { }

    /**
     * The key that identifies the translated message to use as this category's
     * name in this Locale.
     */
    public String getCategoryKey() {
        // Goes through the accessor so that an attached state manager is told the field is being
        // read before the value is returned.
        return (String)this.pcGet_categoryKey(this); 
    }

    public void setCategoryKey(String categoryKey) {
        // With a state manager attached, the write is handed to it together with the old value
        // instead of being stored here.
        this.pcSet_categoryKey(this, categoryKey); 
    }
    
    /**
     * The key that identifies the translated message to use as this category's
     * description in this Locale.
     */
    public String getCategoryDescKey() {
        return (String)this.pcGet_categoryDescKey(this); 
    }

    public void setCategoryDescKey(String categoryDescKey) {
        this.pcSet_categoryDescKey(this, categoryDescKey); 
    }
       
    /**
     * Transient property used to scratch the description of the Category as expressed in the Locale
     * of the current thread. 
     */
    
    private transient String _localDescription;
    
    public String getLocalDescription() {
        return _localDescription;
    }

    public void setLocalDescription(String localDescription) {
        _localDescription = localDescription;
    }

    public Long getId() {
        // Returns null while no id has been set.
        return (Long)this.pcGet_id(this); 
    }

    public void setId(Long id) {
        this.pcSet_id(this, id); 
    }
       
    /**
     * Transient property used to scratch the name of the Category as expressed in the Locale
     * of the current thread. 
     */
    
    private transient String _localName;
    
    public String getLocalName() {
        return _localName;
    }

    public void setLocalName(String localName) {
        _localName = localName;
    }
    /**
     * Make sure this is synched with enum Status
     */
    public Integer getStatus() {
        // Returns the raw code, which can hold any Integer. Only 0 and 1 map to a Status;
        // getStatusEnum throws on any other value.
        return (Integer)this.pcGet_status(this); 
    }

    public void setStatus(Integer status) {
        this.pcSet_status(this, status); 
    }
       
	/**
	 * Each call returns a fresh query builder bound to DEFINITION and typed to the concrete model
	 * class; bulkUpdate and bulkDelete follow the same pattern.
	 */
	public static ObjectQuery<com.ibm.cc.model.ServerMessageCategory> select() {
		return new ObjectQuery<com.ibm.cc.model.ServerMessageCategory>(DEFINITION);
	}
	
	public static ObjectUpdate<com.ibm.cc.model.ServerMessageCategory> bulkUpdate() {
		return new ObjectUpdate<com.ibm.cc.model.ServerMessageCategory>(DEFINITION);
	}
	
	public static ObjectDelete<com.ibm.cc.model.ServerMessageCategory> bulkDelete() {
		return new ObjectDelete<com.ibm.cc.model.ServerMessageCategory>(DEFINITION);
	}
	
	public static com.ibm.cc.model.ServerMessageCategory findByKey(Long id) throws NoSuchObjectException {
		// Asks the definition for a default read service, first with the flags (true, false) and
		// then with (false, false). If neither is configured, the lookup falls back to the current
		// PersistenceSession.
		ReadService<? extends Entity> read = (ReadService<? extends Entity>) DEFINITION.getDefaultReadService(true, false);
		if (read == null) {
			read = (ReadService<? extends Entity>) DEFINITION.getDefaultReadService(false, false);
		}
		if (read == null) {
			return (com.ibm.cc.model.ServerMessageCategory) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
		} else {
			return (com.ibm.cc.model.ServerMessageCategory)read.findByKey(id, false);
		}
	}
	
	public static com.ibm.cc.model.ServerMessageCategory findByKey(String key) throws NoSuchObjectException {
		// Converts the string to the id attribute's value type first, so both lookup paths receive
		// the same identity object that findByKey(Long) would pass. A null key throws
		// NullPointerException here.
		Object identity = parseIdentity( key );
		ReadService<? extends Entity> read = (ReadService<? extends Entity>) DEFINITION.getDefaultReadService(true, false);
		if (read == null) {
			read = (ReadService<? extends Entity>) DEFINITION.getDefaultReadService(false, false);
		}
		if (read == null) {
			return (com.ibm.cc.model.ServerMessageCategory) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
		} else {
			return (com.ibm.cc.model.ServerMessageCategory)read.findByKey(identity, false);
		}		
	}
    
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }
    
    public Object getIdentity() {
        // Reads through the id accessor, so it behaves exactly like getId and is null until an id
        // is set.
        return this.pcGet_id(this);
    }
    
    public static Object parseIdentity(String source) {
    	if(source == null) {
    		throw new NullPointerException("parseIdentity passed a null key to parse!");
    	}
        // The conversion is delegated to the value type of the id attribute; the result is what
        // the findByKey(String) paths use as the identity.
        return (Object)ID.getType().toValue( source ); 
    }
    
    public static com.ibm.cc.model.ServerMessageCategory newInstance() {
        // Instances come from the definition rather than from a constructor, because this class is
        // abstract and pcNewInstance always throws.
        return (com.ibm.cc.model.ServerMessageCategory)DEFINITION.newInstance();
    }
    
    public com.ibm.cc.model.ServerMessageCategory refetch(boolean refresh)
    {   
        return (com.ibm.cc.model.ServerMessageCategory)super.refetch(refresh);
    }
    
    public ServerMessageCategory clone()
    {
        ServerMessageCategory clone = (ServerMessageCategory)super.clone();
        // Detaches the copy from the original's state manager. Its accessors then read and write
        // its own fields directly, and no change to it is reported to the original's manager.
        clone.pcStateManager = null;
        return clone;
    }

    
    /**
     * "Invalid" constant, created from the code value of this enum.
     * 
     * @return true if status is Invalid
     */
    public boolean isStatusInvalid() {
        // Compares with equals on the Integer code, so a null status makes both isStatusInvalid
        // and isStatusValid false.
        return Status.INVALID.getCode().equals(getStatus());
    }

    /**
     * "Valid" constant, created from the code value of this enum.
     * 
     * @return true if status is Valid
     */
    public boolean isStatusValid() {
        return Status.VALID.getCode().equals(getStatus());
    }

    /**
     * Translate the given code into its corresponding Enum value, or null.
     * 
     * @return Enum value or null.
     */
    public static Status parseStatus(Integer status) {
        if (status == null) {
            return null;
        }
        // Unboxes the code, so 0 gives INVALID and 1 gives VALID. Any other value, such as 2,
        // reaches the throw.
        if(status == 0) { return Status.INVALID; }
        if(status == 1) { return Status.VALID; }
        else throw new RuntimeException("Unrecognized code value for status: " + status);
    }

    /**
     * Get the Enum with the corresponding code value, or null.
     * 
     * @return Enum value.
     */
    public Status getStatusEnum() {
        // Each getStatus call goes through the accessor, so an attached state manager sees two
        // field reads for a non-null status.
        if(getStatus() == null){
            return null;
        }
        return parseStatus(getStatus());
    }

    /**
     * Set using the Enum, which sets the internal value to the corresponding code.
     */
    public void setStatus(Status status) {
        if (status == null) {
            pcSet_status(this, null);
        } else {
            // Stores the enum's code, for example VALID stores 1, through the same accessor as
            // setStatus(Integer), so change tracking applies.
            pcSet_status(this, status.getCode());
        }
    }
    
    
    public String toDisplay() {
        // Uses the definition's identifying attribute when there is one and it holds a value.
        // Otherwise the result is the type name with the id, for example
        // "ServerMessageCategory(7)", or "ServerMessageCategory(null)" before an id is set.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object display = getValue(DEFINITION.getIdentifyingAttribute());
            if (display != null) {
                if (display instanceof String) {
                	return (String)display;
                }
                return display.toString();
            }
        }
        
        StringBuffer sb = new StringBuffer();
        sb.append("ServerMessageCategory");
        sb.append("(");
        sb.append(getId());
        sb.append(")");
        return sb.toString();        
    }
    // inserted by openjpa    

    protected transient StateManager pcStateManager;
    
    /**
     * Zero because no persistent superclass contributes fields, so absolute field indexes equal
     * the local indexes 0 to 3.
     */
    private static int pcInheritedFieldCount = 0;
    
    private static Class pcPCSuperclass;
    
    /**
     * Class objects are resolved lazily through class$ and cached in these static fields on first
     * use.
     */
    static Class class$com$ibm$cc$model$generated$ServerMessageCategory;
    
    static Class class$java$lang$String;
    
    static Class class$java$lang$Long;
    
    static Class class$java$lang$Integer;
    
    /**
     * The order here fixes each field's index. pcFieldTypes, the switch cases, the accessor
     * offsets and pcGetManagedFieldCount must all stay aligned with it.
     */
    private static String[] pcFieldNames = new String[] { "_categoryDescKey", "_categoryKey", "_id", "_status" };
    
    private static Class[] pcFieldTypes = new Class[] { (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), (class$java$lang$Long != null) ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")), (class$java$lang$Integer != null) ? class$java$lang$Integer : (class$java$lang$Integer = class$("java.lang.Integer")) };
    
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26 };
    
    static 
    {
        // Registers the field metadata with OpenJPA when the class loads, passing pcPCSuperclass
        // (never assigned, so null) and the alias "ServerMessageCategory".
        PCRegistry.register((class$com$ibm$cc$model$generated$ServerMessageCategory != null) ? class$com$ibm$cc$model$generated$ServerMessageCategory : (class$com$ibm$cc$model$generated$ServerMessageCategory = class$("com.ibm.cc.model.generated.ServerMessageCategory")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ServerMessageCategory", null);
    }
    
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, so a failed lookup surfaces as a linkage
     * error instead of a checked exception.
     */
    static Class class$(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Nulls all four persistent fields; the transient locale strings are left untouched.
     */
    protected void pcClearFields() {
        this._categoryDescKey = null;
        this._categoryKey = null;
        this._id = null;
        this._status = null;
    }
    
    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        // Both pcNewInstance overloads always throw UserException, because this abstract class
        // cannot construct itself.
        throw new UserException();
    }
    
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
        throw new UserException();
    }
    
    protected static int pcGetManagedFieldCount() {
        return 4;
    }
    
    public void pcReplaceField(final int idx) {
        // Converts the absolute index to a local one. A negative result or any index above 3
        // throws IllegalArgumentException.
        final int index = idx - ServerMessageCategory.pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0: {
                // Pulls the new value from the state manager and stores it directly, bypassing
                // pcSet_ so that no change is reported back.
                this._categoryDescKey = (String)this.pcStateManager.replaceStringField((PersistenceCapable)this, idx);
                break;
            }
            case 1: {
                this._categoryKey = (String)this.pcStateManager.replaceStringField((PersistenceCapable)this, idx);
                break;
            }
            case 2: {
                this._id = (Long)this.pcStateManager.replaceObjectField((PersistenceCapable)this, idx);
                break;
            }
            case 3: {
                this._status = (Integer)this.pcStateManager.replaceObjectField((PersistenceCapable)this, idx);
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
    
    /**
     * Processes the indexes in array order and stops at the first invalid one, leaving earlier
     * fields already replaced.
     */
    public void pcReplaceFields(final int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            this.pcReplaceField(fields[i]);
        }
    }
    
    public void pcProvideField(final int idx) {
        final int index = idx - ServerMessageCategory.pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0: {
                // Pushes the current field value to the state manager, which is the reverse
                // direction of pcReplaceField.
                this.pcStateManager.providedStringField((PersistenceCapable)this, idx, this._categoryDescKey);
                break;
            }
            case 1: {
                this.pcStateManager.providedStringField((PersistenceCapable)this, idx, this._categoryKey);
                break;
            }
            case 2: {
                this.pcStateManager.providedObjectField((PersistenceCapable)this, idx, (Object)this._id);
                break;
            }
            case 3: {
                this.pcStateManager.providedObjectField((PersistenceCapable)this, idx, (Object)this._status);
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
    
    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            this.pcProvideField(fields[i]);
        }
    }
    
    /**
     * Copies raw field values from another instance without notifying any state manager; only
     * pcCopyFields calls it.
     */
    protected void pcCopyField(final ServerMessageCategory objectId, final int field) {
        final int index = field - ServerMessageCategory.pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0: {
                this._categoryDescKey = objectId._categoryDescKey;
                break;
            }
            case 1: {
                this._categoryKey = objectId._categoryKey;
                break;
            }
            case 2: {
                this._id = objectId._id;
                break;
            }
            case 3: {
                this._status = objectId._status;
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
    
    public void pcCopyFields(final Object pc, final int[] fields) {
        final ServerMessageCategory objectId = (ServerMessageCategory)pc;
        // The source must share this object's state manager, and that manager must be non-null.
        // The sharing test runs first, so two unmanaged instances fail with IllegalStateException
        // rather than IllegalArgumentException.
        if (objectId.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; ++i) {
            this.pcCopyField(objectId, fields[i]);
        }
    }
    
    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
    }
    
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
    }
    
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted();
    }
    
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        final StateManager sm = this.pcStateManager;
        // Lets OpenJPA run its own dirty check before the flag is read, so the answer reflects
        // pending field changes.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isNew();
    }
    
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent();
    }
    
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional();
    }
    
    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.serializing();
    }
    
    public void pcDirty(final String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }
    
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
    }
    
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        // When a manager is already attached, it decides what replaces it; the new manager is
        // assigned directly only when none is attached.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        }
        else {
            this.pcStateManager = sm;
        }
    }
    
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs, final Object oid) {
        // Both pcCopyKeyFieldsToObjectId overloads always throw InternalException.
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fc, final Object oid) {
        final LongId o = (LongId)oid;
        // Casts to LongId, so any other id type fails with ClassCastException. The id is stored at
        // absolute index 2, the _id slot.
        fc.storeObjectField(2 + ServerMessageCategory.pcInheritedFieldCount, (Object)new Long(o.getId()));
    }
    
    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        final LongId o = (LongId)oid;
        this._id = new Long(o.getId());
    }
    
    public Class pcGetIDOwningClass() {
        return (class$com$ibm$cc$model$generated$ServerMessageCategory != null) ? class$com$ibm$cc$model$generated$ServerMessageCategory : (class$com$ibm$cc$model$generated$ServerMessageCategory = class$("com.ibm.cc.model.generated.ServerMessageCategory"));
    }
    
    public Object pcNewObjectIdInstance(final Object oid) {
        // Expects the string form of the id and builds a LongId owned by this class.
        return new LongId(this.pcGetIDOwningClass(), (String)oid);
    }
    
    public Object pcNewObjectIdInstance() {
        // Reads _id directly instead of through the accessor, so no field access is reported.
        return new LongId(this.pcGetIDOwningClass(), this._id);
    }
    
    private static final String pcGet_categoryDescKey(final ServerMessageCategory objectId) {
        if (objectId.pcStateManager == null) {
            return objectId._categoryDescKey;
        }
        // The state manager is notified before the read so that it can load the field first; the
        // raw field is then returned.
        objectId.pcStateManager.accessingField(ServerMessageCategory.pcInheritedFieldCount + 0);
        return objectId._categoryDescKey;
    }
    
    private static final void pcSet_categoryDescKey(final ServerMessageCategory pc, final String val) {
        if (pc.pcStateManager == null) {
            pc._categoryDescKey = val;
        }
        else {
            // The manager receives the field index, the old value and the new value; the field is
            // not assigned in this branch.
            pc.pcStateManager.settingStringField((PersistenceCapable)pc, ServerMessageCategory.pcInheritedFieldCount + 0, pc._categoryDescKey, val, 0);
        }
    }
    
    private static final String pcGet_categoryKey(final ServerMessageCategory objectId) {
        if (objectId.pcStateManager == null) {
            return objectId._categoryKey;
        }
        objectId.pcStateManager.accessingField(ServerMessageCategory.pcInheritedFieldCount + 1);
        return objectId._categoryKey;
    }
    
    private static final void pcSet_categoryKey(final ServerMessageCategory pc, final String val) {
        if (pc.pcStateManager == null) {
            pc._categoryKey = val;
        }
        else {
            pc.pcStateManager.settingStringField((PersistenceCapable)pc, ServerMessageCategory.pcInheritedFieldCount + 1, pc._categoryKey, val, 0);
        }
    }
    
    private static final Long pcGet_id(final ServerMessageCategory objectId) {
        if (objectId.pcStateManager == null) {
            return objectId._id;
        }
        // Index 2 is the id slot, matching case 2 in the replace, provide and copy switches.
        objectId.pcStateManager.accessingField(ServerMessageCategory.pcInheritedFieldCount + 2);
        return objectId._id;
    }
    
    private static final void pcSet_id(final ServerMessageCategory pc, final Long val) {
        if (pc.pcStateManager == null) {
            pc._id = val;
        }
        else {
            pc.pcStateManager.settingObjectField((PersistenceCapable)pc, ServerMessageCategory.pcInheritedFieldCount + 2, (Object)pc._id, (Object)val, 0);
        }
    }
    
    private static final Integer pcGet_status(final ServerMessageCategory objectId) {
        if (objectId.pcStateManager == null) {
            return objectId._status;
        }
        objectId.pcStateManager.accessingField(ServerMessageCategory.pcInheritedFieldCount + 3);
        return objectId._status;
    }
    
    private static final void pcSet_status(final ServerMessageCategory pc, final Integer val) {
        if (pc.pcStateManager == null) {
            pc._status = val;
        }
        else {
            // Index 3 is the status slot. The same path serves setStatus(Integer) and
            // setStatus(Status).
            pc.pcStateManager.settingObjectField((PersistenceCapable)pc, ServerMessageCategory.pcInheritedFieldCount + 3, (Object)pc._status, (Object)val, 0);
        }
    }
    
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            // An attached manager decides detachment on its own.
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // A detached state that is set but is not the DESERIALIZED marker means detached. Because
        // pcisDetachedStateDefinitive returns false, every remaining case returns null, meaning
        // unknown.
        if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!this.pcisDetachedStateDefinitive()) {
            return null;
        }
        if (this.pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        return null;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(final Object state) {
        this.pcDetachedState = state;
    }
    
    private void writeObject(final ObjectOutputStream out) throws IOException {
        // Asks the manager whether it is serializing before the fields are written. When it is,
        // the detached state is cleared after the write.
        final boolean ser = this.pcSerializing();
        out.defaultWriteObject();
        if (ser) {
            this.pcSetDetachedState(null);
        }
    }
    
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Marks the object as DESERIALIZED before the fields are read back. Since pcStateManager
        // is transient and so comes back null, pcIsDetached then reports null for it.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
    
    private transient Object pcDetachedState;
}
