/*
 * Persistent entity holding a named property (name, value and a regex flag) that belongs to an
 * owning milestone and is keyed by a Long id, with OpenJPA persistence plumbing written inline.
 * Public getters and setters go through the static pcGet_/pcSet_ helpers. When an instance has a
 * StateManager, those helpers tell it about each read and write; when it has none, they use the
 * fields directly. Static helpers build queries, bulk updates and bulk deletes from DEFINITION,
 * and findByKey resolves an id through a read service or the current PersistenceSession. Managed
 * field slots 0 to 4 (_id, _isRegex, _milestone, _name, _value), offset by pcInheritedFieldCount,
 * must stay in the same order in the registered name, type and flag arrays and in every switch
 * below.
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
 * MilestoneProperty
 *
 *
 * This is a generated class.
 * Add code changes to com.ibm.cc.model.SLCMilestoneProperty
 */
@SuppressWarnings({"all"})
public abstract class SLCMilestoneProperty extends Entity implements PersistenceCapable {

    /** The entity definition of MilestoneProperty */
    public static final EntityDefinition DEFINITION =
        (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.SLCMilestoneProperty");

    /** The IS_REGEX attribute */
    public static final Attribute IS_REGEX =
        DEFINITION.getAttribute("isRegex");

    /** The MILESTONE attribute (owning Milestone) */
    public static final Attribute MILESTONE =
        DEFINITION.getAttribute("milestone");

    /** The NAME attribute (property name) */
    public static final Attribute NAME =
        DEFINITION.getAttribute("name");

    /** The ID attribute (unique ID) */
    public static final Attribute ID =
        DEFINITION.getAttribute("id");

    /** The VALUE attribute (property value) */
    public static final Attribute VALUE =
        DEFINITION.getAttribute("value");


    /**
     * The value for the isRegex attribute, stored as "1" or "0".
     * @see #isIsRegex()
     * @see #setIsRegex(Boolean)
     */
    private String _isRegex;

    /**
     * The value for the milestone attribute.
     * <ul>
     * <li>owning Milestone</li>
     * </ul>
     * @see #getMilestone()
     * @see #setMilestone(com.ibm.cc.model.SLCMilestone)
     */
    private com.ibm.cc.model.SLCMilestone _milestone;

    /**
     * The value for the name attribute.
     * <ul>
     * <li>property name</li>
     * </ul>
     * @see #getName()
     * @see #setName(String)
     */
    private String _name;

    /**
     * The value for the id attribute.
     * <ul>
     * <li>unique ID</li>
     * </ul>
     * @see #getId()
     * @see #setId(Long)
     */
    private Long _id;

    /**
     * The value for the value attribute.
     * <ul>
     * <li>property value</li>
     * </ul>
     * @see #getValue()
     * @see #setValue(String)
     */
    private String _value;


    /** Construct a SLCMilestoneProperty */
    protected SLCMilestoneProperty() {
    }
    /**
         * Get the value for the isRegex attribute.
         * @return the isRegex attribute
         */
        public Boolean isIsRegex() {
            // Three-state result: a null stored value gives null. Otherwise the text is compared
            // case-insensitively with "1", so "1" gives true and any other text, such as "0" or
            // "yes", gives false. Each pcGet_isRegex call notifies an attached state manager.
            if (pcGet_isRegex(this) == null) {
                return null;
            }
            else if (pcGet_isRegex(this).equalsIgnoreCase("1")) {
                return true;
            }
            else {
                return false;
            }
        }

        /**
         * Set the value for the isRegex attribute.
         * @param isRegex The new value
         * @see #isIsRegex()
         */
        public void setIsRegex(Boolean isRegex) {
            // Maps null, true and false to null, "1" and "0", so a value set here comes back
            // unchanged from isIsRegex.
            if (isRegex == null) {
                pcSet_isRegex(this, null);
            }
            else if (isRegex) {
                pcSet_isRegex(this, "1"); //$NON-NLS-1$
            }
            else {
                pcSet_isRegex(this, "0"); //$NON-NLS-1$
            }
        }
    /**
     * Get the value for the milestone attribute.
     * <ul>
     * <li>owning Milestone</li>
     * </ul>
     * @return the milestone attribute
     * @see #setMilestone(com.ibm.cc.model.SLCMilestone)
     */
    public com.ibm.cc.model.SLCMilestone getMilestone() {
        // Reads go through pcGet_milestone, so an attached state manager is told about the access
        // before the field is returned.
        return pcGet_milestone(this);
    }

    /**
     * Set the value for the milestone attribute.
     * @param milestone The new value
     * @see #getMilestone()
     */
    public void setMilestone(com.ibm.cc.model.SLCMilestone milestone) {
        // The write goes through pcSet_milestone, which hands both the old and new value to an
        // attached manager instead of assigning the field.
        pcSet_milestone(this, milestone);
    }

    /**
     * Get the value for the name attribute.
     * <ul>
     * <li>property name</li>
     * </ul>
     * @return the name attribute
     * @see #setName(String)
     */
    public String getName() {
        return pcGet_name(this);
    }

    /**
     * Set the value for the name attribute.
     * @param name The new value
     * @see #getName()
     */
    public void setName(String name) {
        pcSet_name(this, name);
    }

    /**
     * Get the value for the id attribute.
     * <ul>
     * <li>unique ID</li>
     * </ul>
     * @return the id attribute
     * @see #setId(Long)
     */
    public Long getId() {
        // Returns the same value as getIdentity; null until an id has been assigned.
        return pcGet_id(this);
    }

    /**
     * Set the value for the id attribute.
     * @param id The new value
     * @see #getId()
     */
    public void setId(Long id) {
        // Changing the id of a managed instance is reported to the state manager in the same way
        // as any other field.
        pcSet_id(this, id);
    }

    /**
     * Get the value for the value attribute.
     * <ul>
     * <li>property value</li>
     * </ul>
     * @return the value attribute
     * @see #setValue(String)
     */
    public String getValue() {
        return pcGet_value(this);
    }

    /**
     * Set the value for the value attribute.
     * @param value The new value
     * @see #getValue()
     */
    public void setValue(String value) {
        pcSet_value(this, value);
    }

    /** Return an ObjectQuery for SLCMilestoneProperty entities */
    public static ObjectQuery<com.ibm.cc.model.SLCMilestoneProperty> select() {
        // A new query object bound to DEFINITION is built on every call; the bulkUpdate and
        // bulkDelete helpers below follow the same pattern.
        return new ObjectQuery<com.ibm.cc.model.SLCMilestoneProperty>(DEFINITION);
    }

    /** Return an ObjectUpdate for SLCMilestoneProperty entities */
    public static ObjectUpdate<com.ibm.cc.model.SLCMilestoneProperty> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.SLCMilestoneProperty>(DEFINITION);
    }

    /** Return an ObjectDelete for SLCMilestoneProperty entities */
    public static ObjectDelete<com.ibm.cc.model.SLCMilestoneProperty> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.SLCMilestoneProperty>(DEFINITION);
    }

    /** Get the SLCMilestoneProperty with the given ID within the current PersistenceSession. */
    public static com.ibm.cc.model.SLCMilestoneProperty findByKey(Long id)
                throws NoSuchObjectException {
        // Lookup order: first the default read service requested with a first argument of true,
        // then with false, and only if both are null the current PersistenceSession.
        ReadService<? extends Entity> svc =
            DEFINITION.getDefaultReadService(true, false);
        if (svc == null) {
            svc = DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null) {
            // With no read service, the session looks the entity up by its Java class and the
            // given id.
            return (com.ibm.cc.model.SLCMilestoneProperty)PersistenceSession.currentSession().
                findByKey(DEFINITION.getJavaClass(), id);
        }
        else {
            return (com.ibm.cc.model.SLCMilestoneProperty)svc.findByKey(id, false);
        }
    }

    /** Get the SLCMilestoneProperty with the given ID  within the current PersistenceSession. */
    public static com.ibm.cc.model.SLCMilestoneProperty findByKey(String key) throws NoSuchObjectException {
        // The text key is converted first, so a null key fails with NullPointerException before
        // any service or session is consulted; after that, resolution matches the Long overload.
        Object id = parseIdentity(key);
        ReadService<? extends Entity> svc =
            DEFINITION.getDefaultReadService(true, false);
        if (svc == null) {
            svc = DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null) {
            return (com.ibm.cc.model.SLCMilestoneProperty)PersistenceSession.currentSession().
                findByKey(DEFINITION.getJavaClass(), id);
        }
        else {
            return (com.ibm.cc.model.SLCMilestoneProperty)svc.findByKey(id, false);
        }
    }

    /** Return the entity definition of this datatype */
    @Override
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    /** Get the ID of this entity */
    @Override
    public Object getIdentity() {
        // The identity is the _id value, read through pcGet_id so an attached manager sees the
        // access.
        return pcGet_id(this);
    }

    /** Convert a String representation of the ID into a SLCMilestoneProperty identity object. */
    public static Object parseIdentity(String key) {
        // A null key is rejected explicitly. Other text, for example "42", is turned into an
        // identity value by the type of the ID attribute.
        if (key == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        return ID.getType().toValue(key);
    }

    /** Create a new instance of this entity type. */
    public static com.ibm.cc.model.SLCMilestoneProperty newInstance() {
        // This class is abstract, so instances come from DEFINITION and are cast to the concrete
        // model subclass.
        return (com.ibm.cc.model.SLCMilestoneProperty)DEFINITION.newInstance();
    }

    /**
     * {@inheritDoc}  This method ensures the returned value is of the correct type.
     */
    @Override
    public com.ibm.cc.model.SLCMilestoneProperty refetch(boolean journal) {
        // Narrows the inherited result to the concrete model type; the cast fails if the
        // superclass returns another type.
        return (com.ibm.cc.model.SLCMilestoneProperty)super.refetch(journal);
    }

    /**
     * {@inheritDoc}  This method ensures the returned value is of the correct type.
     */
    @Override
    public SLCMilestoneProperty clone() {
        // The copy comes from the superclass clone and is then cast back to this type.
        SLCMilestoneProperty obj = (SLCMilestoneProperty)super.clone();
        // The copy is detached from the original's state manager. Its pc helpers therefore read
        // and write fields directly, and pcIsPersistent and pcIsNew report false for it.
        obj.pcStateManager = null;
        return obj;
    }

    /** Convert this entity to a String form suitable for displaying to the user. */
    @Override
    public String toDisplay() {
        // Prefers the value of the definition's identifying attribute, converted with toString. If
        // there is no such attribute or its value is null, it builds "SLCMilestoneProperty(<id>)":
        // id 42 gives "SLCMilestoneProperty(42)", and an unset id gives
        // "SLCMilestoneProperty(null)" because StringBuffer appends null as "null".
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object temp = getValue(DEFINITION.getIdentifyingAttribute());
            if (temp != null) {
                if (temp instanceof String) {
                    return (String)temp;
                }
                else {
                    return temp.toString();
                }
            }
        }
        StringBuffer buf = new StringBuffer();
        buf.append("SLCMilestoneProperty("); //$NON-NLS-1$
        buf.append(getId());
        buf.append(")"); //$NON-NLS-1$
        return buf.toString();
    }

     /* Enhanced methods */
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }
    // Resolves a class by name and turns the checked ClassNotFoundException into
    // NoClassDefFoundError, so it can be used in static field initializers and the static block.
    static Class class$(String name)
    {
        try { return Class.forName(name); }
        catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); }
    }

    // Resets all five managed fields to null directly, without telling any state manager.
    protected void pcClearFields() {
         _id = null;
         _isRegex = null;
         _milestone = null;
         _name = null;
         _value = null;
        
    }

    // Both pcNewInstance overloads always throw UserException; this abstract class never produces
    // instances through them.
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the number of entries in pcFieldNames, pcFieldTypes and pcFieldFlags and the
        // number of switch cases (0 to 4).
        return 5;
    }

    public void pcReplaceField(int manageIndex) {
        // Converts the absolute managed index to a local slot. pcInheritedFieldCount is never
        // assigned in this class and so stays 0. For example, manageIndex 3 gives slot 3 and _name
        // is reloaded. A negative slot or one above 4 throws IllegalArgumentException.
        int index = manageIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException ();
        }
        switch (index) {
            case 0:
                // The state manager supplies the new value and the field is assigned directly;
                // this is how values passed to pcSet_ helpers and loaded data reach the fields.
                _id=(Long)pcStateManager.replaceObjectField(this,
                    manageIndex);
                break;
            case 1:
                _isRegex=(String)pcStateManager.replaceStringField(this,
                    manageIndex);
                break;
            case 2:
                _milestone=(com.ibm.cc.model.SLCMilestone)pcStateManager.replaceObjectField(this,
                    manageIndex);
                break;
            case 3:
                _name=(String)pcStateManager.replaceStringField(this,
                    manageIndex);
                break;
            case 4:
                _value=(String)pcStateManager.replaceStringField(this,
                    manageIndex);
                break;
            default :
                throw new IllegalArgumentException();
        }
    }

    // Replaces fields in array order; an invalid index throws after the earlier fields have
    // already been replaced.
    public void pcReplaceFields(int[] manageFieldIndices) {
        for (int i = 0; i < manageFieldIndices.length; i++) {
            pcReplaceField(manageFieldIndices[i]);
        }
    }

    // The opposite direction: hands the current raw field value to the state manager without
    // calling accessingField.
    public void pcProvideField(int manageIndex) {
        int index = manageIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException ();
        }
        switch (index) {
            case 0:
                pcStateManager.providedObjectField(this, manageIndex, _id);
                break;
            case 1:
                pcStateManager.providedStringField(this, manageIndex, _isRegex);
                break;
            case 2:
                pcStateManager.providedObjectField(this, manageIndex, _milestone);
                break;
            case 3:
                pcStateManager.providedStringField(this, manageIndex, _name);
                break;
            case 4:
                pcStateManager.providedStringField(this, manageIndex, _value);
                break;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] manageFieldIndices) {
        for (int i = 0; i < manageFieldIndices.length; i++) {
            pcProvideField(manageFieldIndices[i]);
        }
    }

    // Copies the raw field reference from another instance with no state-manager notification; a
    // managed index outside 0 to 4 after the offset throws IllegalArgumentException.
    protected void pcCopyField(SLCMilestoneProperty fromObj, int manageIndex) {
        int index = manageIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException ();
        }
        switch (index) {
            case 0:
                _id=(Long)fromObj._id;
                break;
            case 1:
                _isRegex=(String)fromObj._isRegex;
                break;
            case 2:
                _milestone=(com.ibm.cc.model.SLCMilestone)fromObj._milestone;
                break;
            case 3:
                _name=(String)fromObj._name;
                break;
            case 4:
                _value=(String)fromObj._value;
                break;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObj, int[] manageFieldIndices) {
        // A non-SLCMilestoneProperty argument fails here with ClassCastException.
        SLCMilestoneProperty copy = (SLCMilestoneProperty)fromObj;
        // Both instances must share the same manager. Two unmanaged instances pass this check
        // because both are null, and are then rejected by the null check with
        // IllegalStateException.
        if (copy.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < manageFieldIndices.length; i++) {
            pcCopyField(copy, manageFieldIndices[i]);
        }
    }

    // The status queries below all return a neutral answer (null or false) for an unmanaged
    // instance and otherwise ask the state manager.
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted ();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // The manager is passed to RedefinitionHelper.dirtyCheck before its isDirty flag is read,
        // so the answer reflects that check.
        RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty ();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew ();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent ();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional ();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing ();
    }
    // On an unmanaged instance, marking a field dirty is silently ignored.
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty (fieldName);
    }
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An existing manager decides what replaces it, because its replaceStateManager return
        // value is stored; only an unmanaged instance takes sm directly.
        if( pcStateManager != null ) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }


    // Both pcCopyKeyFieldsToObjectId overloads always throw InternalException.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier sm, Object obj){
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj){
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer sm,
        Object obj)
    {
        // The object id must be a LongId, or the cast throws ClassCastException. Its long is boxed
        // and stored in the consumer at the _id slot (0 + pcInheritedFieldCount).
        LongId id = (LongId) obj;
        sm.storeObjectField(0 + pcInheritedFieldCount,
            new Long(id.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj)
    {
        LongId id = (LongId) obj;
        // Assigns _id directly, bypassing the state manager.
        this._id = new Long(id.getId());
    }

     // Never assigned in this class, so null is what PCRegistry.register receives as the
     // persistent superclass.
     private static Class pcPCSuperclass;
     private static int pcInheritedFieldCount;
     // Transient, so serialization never writes it. Null means unmanaged, and every pc helper then
     // falls back to direct field access.
     protected transient StateManager pcStateManager;
     /**
      * The array of field names for this persistence-capable class.
      */
     private static String[] pcFieldNames = new String[]{
                 "_id", "_isRegex", "_milestone", "_name", "_value" }; //$NON-NLS-1$
     /**
      * The array of field types for this persistence-capable class.
      */
     private static Class[] pcFieldTypes = new Class[]{
                 Long.class, String.class, class$(
                 "com.ibm.cc.model.SLCMilestone"), String.class, String.class }; //$NON-NLS-1$
     /**
      * The array of field flags for this persistence-capable class.
      */
     private static byte[] pcFieldFlags = new byte[]{ 26, 26, 21, 26, 26 };
     // The owning class is this generated class, not the concrete subclass; both
     // pcNewObjectIdInstance overloads build their LongId with it.
     public  Class pcGetIDOwningClass() {
         return (class$(
         "com.ibm.cc.model.generated.SLCMilestoneProperty")); //$NON-NLS-1$
        
     }
     public  Object pcNewObjectIdInstance(Object o) {
         // The argument must be a String, or the cast throws ClassCastException.
         return new LongId(pcGetIDOwningClass(), (String)o);
     }
     public  Object pcNewObjectIdInstance() {
         // Reads _id directly, without calling accessingField.
         return new LongId(pcGetIDOwningClass(), this._id);
     }
     
     	
     
             // Unmanaged: return the field. Managed: first call accessingField with the slot (0
             // plus the inherited count) so the manager can load the value, then return the field.
             // The other pcGet_ helpers follow this pattern for slots 1 to 4.
             private static final Long pcGet_id(SLCMilestoneProperty managedClassInstance){
                 if (managedClassInstance.pcStateManager == null)
                    return managedClassInstance._id;
                 managedClassInstance.pcStateManager.accessingField
                     (0 +
                      pcInheritedFieldCount);
                 return managedClassInstance._id;
             }
             // Unmanaged: assign the field. Managed: pass the old and new value to
             // settingObjectField and leave _id untouched here; the new value reaches the field
             // only when the manager writes it back, for example through pcReplaceField.
             private static final void pcSet_id(SLCMilestoneProperty managedClassInstance,Long Value){
                if (managedClassInstance.pcStateManager == null)
                {
                   managedClassInstance._id = Value;
                }
                else
                {
                   managedClassInstance.pcStateManager.settingObjectField
                       (managedClassInstance, (0 + pcInheritedFieldCount),
                        managedClassInstance._id,
                        Value, 0);
                }
             }
             
             // Slot 1; same access protocol as pcGet_id.
             private static final String pcGet_isRegex(SLCMilestoneProperty managedClassInstance){
                 if (managedClassInstance.pcStateManager == null)
                    return managedClassInstance._isRegex;
                 managedClassInstance.pcStateManager.accessingField
                     (1 +
                      pcInheritedFieldCount);
                 return managedClassInstance._isRegex;
             }
             // Slot 1; uses the string-specific setting call, matching the String type of
             // _isRegex.
             private static final void pcSet_isRegex(SLCMilestoneProperty managedClassInstance,String Value){
                if (managedClassInstance.pcStateManager == null)
                {
                   managedClassInstance._isRegex = Value;
                }
                else
                {
                   managedClassInstance.pcStateManager.settingStringField
                       (managedClassInstance, (1 + pcInheritedFieldCount),
                        managedClassInstance._isRegex,
                        Value, 0);
                }
             }
             
             // Slot 2; the owning milestone is reported to the manager on each read.
             private static final com.ibm.cc.model.SLCMilestone pcGet_milestone(SLCMilestoneProperty managedClassInstance){
                 if (managedClassInstance.pcStateManager == null)
                    return managedClassInstance._milestone;
                 managedClassInstance.pcStateManager.accessingField
                     (2 +
                      pcInheritedFieldCount);
                 return managedClassInstance._milestone;
             }
             // Slot 2; object-typed setting call, as for _id.
             private static final void pcSet_milestone(SLCMilestoneProperty managedClassInstance,com.ibm.cc.model.SLCMilestone Value){
                if (managedClassInstance.pcStateManager == null)
                {
                   managedClassInstance._milestone = Value;
                }
                else
                {
                   managedClassInstance.pcStateManager.settingObjectField
                       (managedClassInstance, (2 + pcInheritedFieldCount),
                        managedClassInstance._milestone,
                        Value, 0);
                }
             }
             
             // Slot 3; same access protocol as pcGet_id.
             private static final String pcGet_name(SLCMilestoneProperty managedClassInstance){
                 if (managedClassInstance.pcStateManager == null)
                    return managedClassInstance._name;
                 managedClassInstance.pcStateManager.accessingField
                     (3 +
                      pcInheritedFieldCount);
                 return managedClassInstance._name;
             }
             // Slot 3; string setting call.
             private static final void pcSet_name(SLCMilestoneProperty managedClassInstance,String Value){
                if (managedClassInstance.pcStateManager == null)
                {
                   managedClassInstance._name = Value;
                }
                else
                {
                   managedClassInstance.pcStateManager.settingStringField
                       (managedClassInstance, (3 + pcInheritedFieldCount),
                        managedClassInstance._name,
                        Value, 0);
                }
             }
             
             // Slot 4; same access protocol as pcGet_id.
             private static final String pcGet_value(SLCMilestoneProperty managedClassInstance){
                 if (managedClassInstance.pcStateManager == null)
                    return managedClassInstance._value;
                 managedClassInstance.pcStateManager.accessingField
                     (4 +
                      pcInheritedFieldCount);
                 return managedClassInstance._value;
             }
             // Slot 4; string setting call.
             private static final void pcSet_value(SLCMilestoneProperty managedClassInstance,String Value){
                if (managedClassInstance.pcStateManager == null)
                {
                   managedClassInstance._value = Value;
                }
                else
                {
                   managedClassInstance.pcStateManager.settingStringField
                       (managedClassInstance, (4 + pcInheritedFieldCount),
                        managedClassInstance._value,
                        Value, 0);
                }
             }
             
      
      
      static
      {
      // Runs at class initialization, after the static arrays declared above it have been set, so
      // the registry receives non-null name, type and flag arrays together with the alias
      // "SLCMilestoneProperty".
      PCRegistry.register(
              class$(
              "com.ibm.cc.model.generated.SLCMilestoneProperty"), //$NON-NLS-1$
          pcFieldNames,
          pcFieldTypes,
          pcFieldFlags,
          pcPCSuperclass,
          "SLCMilestoneProperty", //$NON-NLS-1$
          null
      );
      }
 
    /* 
     * Detached state handling.
     */
    public Boolean pcIsDetached () {
        // Returns a three-state answer. A managed instance gets its manager's answer. An unmanaged
        // instance returns TRUE if its detached state is non-null and not DESERIALIZED. Because
        // pcisDetachedStateDefinitive always returns false, every other unmanaged case returns
        // null (unknown). For example, a freshly deserialized copy returns null.
        if (pcStateManager != null) {
            if ( pcStateManager.isDetached ()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        if ( pcGetDetachedState () != null &&
             pcGetDetachedState () !=
                PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive ()) {
            return null;
        }
        if (pcGetDetachedState () == null) {
            return Boolean.FALSE;
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    // Transient, so it never travels through default serialization; readObject sets it on arrival.
    transient private Object pcDetachedState;
    public Object pcGetDetachedState () {
        return pcDetachedState;
    }
    public void   pcSetDetachedState (Object obj) {
        pcDetachedState = obj;
    }

    private void writeObject (java.io.ObjectOutputStream stream)
        throws java.io.IOException {
        // Reads the serializing flag before the default write. If the manager reports serializing,
        // the detached state is cleared afterwards.
        boolean serializing = pcSerializing ();
        stream.defaultWriteObject ();

        if (serializing) {
            pcSetDetachedState (null);
        }
    }

    private void readObject (java.io.ObjectInputStream stream)
        throws java.io.IOException,
            java.lang.ClassNotFoundException {
        // Marks the instance as deserialized before its fields are read. The restored copy has no
        // state manager, because that field is transient, so pcIsDetached reports null for it.
        pcSetDetachedState (PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject ();

    }

}
