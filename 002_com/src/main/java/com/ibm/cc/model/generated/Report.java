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

public abstract class Report
    extends com.ibm.tenx.db.Entity
    implements org.apache.openjpa.enhance.PersistenceCapable {
    /**
     * The metadata for the entity type.
     */
    public static final EntityDefinition DEFINITION =
                     (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.Report");
    
    /**
     * The createdBy attribute.
     */
    public static final Attribute CREATED_BY = Report.DEFINITION.getAttribute("createdBy");
    
    /**
     * The creationDate attribute.
     */
    public static final Attribute CREATION_DATE = Report.DEFINITION.getAttribute("creationDate");
    
    /**
     * The description attribute.
     */
    public static final Attribute DESCRIPTION = Report.DEFINITION.getAttribute("description");
    
    /**
     * The modificationDate attribute.
     */
    public static final Attribute MODIFICATION_DATE = Report.DEFINITION.getAttribute("modificationDate");
    
    /**
     * The modifiedBy attribute.
     */
    public static final Attribute MODIFIED_BY = Report.DEFINITION.getAttribute("modifiedBy");
    
    /**
     * The name attribute.
     */
    public static final Attribute NAME = Report.DEFINITION.getAttribute("name");
    
    /**
     * The id attribute.
     */
    public static final Attribute ID = Report.DEFINITION.getAttribute("id");
    
    /**
     * The type attribute.
     */
    public static final Attribute TYPE = Report.DEFINITION.getAttribute("type");
    
    /**
     * The typeCode attribute.
     */
    public static final Attribute TYPE_CODE = Report.DEFINITION.getAttribute("typeCode");
    
    /**
     * The xml attribute.
     */
    public static final Attribute XML = Report.DEFINITION.getAttribute("xml");
    
    /**
     * An empty, protected constructor for subclasses.
     */
    protected Report() {}
    
    /**
     * Returns the value of the createdBy attribute.
     * @return The value of the createdBy attribute.
     */
    
    public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
        return  pcGet_createdBy ( this );
    }
    
    /**
     * Sets the value of the createdBy attribute.
     * @param createdBy The value for the createdBy attribute.
     */
    
    public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
        pcSet_createdBy ( this, createdBy );
    }
    
    /**
     * Returns the value of the creationDate attribute.
     * @return The value of the creationDate attribute.
     */
    
    public java.util.Date getCreationDate() {
        return  pcGet_creationDate ( this );
    }
    
    /**
     * Sets the value of the creationDate attribute.
     * @param creationDate The value for the creationDate attribute.
     */
    
    public void setCreationDate(java.util.Date creationDate) {
        pcSet_creationDate ( this, creationDate );
    }
    
    /**
     * Returns the value of the description attribute.
     * @return The value of the description attribute.
     */
    
    public String getDescription() {
        return  pcGet_description ( this );
    }
    
    /**
     * Sets the value of the description attribute.
     * @param description The value for the description attribute.
     */
    
    public void setDescription(String description) {
        pcSet_description ( this, description );
    }
    
    /**
     * Returns the value of the modificationDate attribute.
     * @return The value of the modificationDate attribute.
     */
    
    public java.util.Date getModificationDate() {
        return  pcGet_modificationDate ( this );
    }
    
    /**
     * Sets the value of the modificationDate attribute.
     * @param modificationDate The value for the modificationDate attribute.
     */
    
    public void setModificationDate(java.util.Date modificationDate) {
        pcSet_modificationDate ( this, modificationDate );
    }
    
    /**
     * Returns the value of the modifiedBy attribute.
     * @return The value of the modifiedBy attribute.
     */
    
    public com.ibm.cc.model.ControlCenterUser getModifiedBy() {
        return  pcGet_modifiedBy ( this );
    }
    
    /**
     * Sets the value of the modifiedBy attribute.
     * @param modifiedBy The value for the modifiedBy attribute.
     */
    
    public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy) {
        pcSet_modifiedBy ( this, modifiedBy );
    }
    
    /**
     * Returns the value of the name attribute.
     * @return The value of the name attribute.
     */
    
    public String getName() {
        return  pcGet_name ( this );
    }
    
    /**
     * Sets the value of the name attribute.
     * @param name The value for the name attribute.
     */
    
    public void setName(String name) {
        pcSet_name ( this, name );
    }
    
    /**
     * Returns the value of the id attribute.
     * @return The value of the id attribute.
     */
    
    public Long getId() {
        return  pcGet_id ( this );
    }
    
    /**
     * Sets the value of the id attribute.
     * @param id The value for the id attribute.
     */
    
    public void setId(Long id) {
        pcSet_id ( this, id );
    }
    
    /**
     * Returns the value of the type attribute.
     * @return The value of the type attribute.
     */
    
    public String getType() {
        return  pcGet_type ( this );
    }
    
    /**
     * Sets the value of the type attribute.
     * @param type The value for the type attribute.
     */
    
    public void setType(String type) {
        pcSet_type ( this, type );
    }
    
    /**
     * Returns the value of the typeCode attribute.
     * @return The value of the typeCode attribute.
     */
    
    public String getTypeCode() {
        return  pcGet_typeCode ( this );
    }
    
    /**
     * Sets the value of the typeCode attribute.
     * @param typeCode The value for the typeCode attribute.
     */
    
    public void setTypeCode(String typeCode) {
        pcSet_typeCode ( this, typeCode );
    }
    
    /**
     * Returns the value of the xml attribute.
     * @return The value of the xml attribute.
     */
    
    public String getXml() {
        return  pcGet_xml ( this );
    }
    
    /**
     * Sets the value of the xml attribute.
     * @param xml The value for the xml attribute.
     */
    
    public void setXml(String xml) {
        pcSet_xml ( this, xml );
    }
    
    /**
     * Creates an {@link ObjectQuery} object for this entity type.
     * @return An {@link ObjectQuery} object for this entity type.
     */
    public static ObjectQuery<com.ibm.cc.model.Report> select() {
        return new ObjectQuery<com.ibm.cc.model.Report>(DEFINITION);
    }
    
    /**
     * Creates an {@link ObjectUpdate} object for this entity type.
     * @return An {@link ObjectUpdate} object for this entity type.
     */
    public static ObjectUpdate<com.ibm.cc.model.Report> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.Report>(DEFINITION);
    }
    
    /**
     * Creates an {@link ObjectDelete} object for this entity type.
     * @return An {@link ObjectDelete} object for this entity type.
     */
    public static ObjectDelete<com.ibm.cc.model.Report> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.Report>(DEFINITION);
    }
    
    /**
     * Returns an instance of this class with the key value equal to the {@code key} parameter.
     * @param key The key value to search for.
     * @return An instance of this class with the key value equal to the {@code key} parameter.
     * @throws NoSuchObjectException If there is no object in the database with the given {@code key}.
     */
    public static com.ibm.cc.model.Report findByKey(Long key) throws NoSuchObjectException {
        // Tries one default read service first and then the other flag combination. Only when
        // neither exists does it fall back to the current persistence session. A missing key
        // surfaces as NoSuchObjectException from whichever path is taken.
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        
        if (read == null) {
            return (com.ibm.cc.model.Report) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
        } else {
            return (com.ibm.cc.model.Report) read.findByKey(key, false);
        }
    }
    
    /**
     * Returns an instance of this class with the key value equal to the {@code key} parameter.
     * @param key The key value to search for.
     * @return An instance of this class with the key value equal to the {@code key} parameter.
     * @throws NoSuchObjectException If there is no object in the database with the given {@code key}.
     */
    public static com.ibm.cc.model.Report findByKey(String key) throws NoSuchObjectException {
        // The key is parsed before any lookup, so a null key throws NullPointerException, and a
        // string the id type cannot convert fails here before any service is consulted.
        Object identity = parseIdentity(key);
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        
        if (read == null) {
            return (com.ibm.cc.model.Report) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
        } else {
            return (com.ibm.cc.model.Report) read.findByKey(identity, false);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }
    
    /**
     * {@inheritDoc}
     */
    public Object getIdentity() {
        // Identity is the id field read through the enhanced getter, so a managed instance reports
        // the access to its state manager.
        return  pcGet_id ( this );
    }
    
    /**
     * @param key A string representing a key for this class.
     * @return the parsed key.
     */
    public static Object parseIdentity(String key) {
        // A null key is rejected explicitly rather than passed on to the type converter.
        if (key == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        // Conversion follows the id attribute's declared type, so the result is whatever that type
        // produces, for example a Long from "42".
        return Report.ID.getType().toValue(key);
    }
    
    /**
     * Returns a new instance of this entity type.
     * @return A new instance of this entity type.
     */
    public static com.ibm.cc.model.Report newInstance() {
        // Creation goes through the definition, because this class is abstract and cannot be
        // instantiated directly.
        return (com.ibm.cc.model.Report) DEFINITION.newInstance();
    }
    
    /**
     * {@inheritDoc}
     */
    public com.ibm.cc.model.Report refetch(boolean forSave) {
        // Narrows the inherited result to the model type. The cast assumes the superclass returns
        // an instance of that type.
        return (com.ibm.cc.model.Report) super.refetch(forSave);
    }
    
    public Report clone() {
        Report theClone = (Report) super.clone();
        // The shallow copy from super.clone would share the state manager. Clearing it leaves the
        // clone unmanaged, so its accessors read and write plain fields. All other fields,
        // including _id, are still copied.
        theClone.pcStateManager = null;
        return theClone;
    }
    
    public String toDisplay() {
        // Prefers the definition's identifying attribute when one is set and its value is
        // non-null. Otherwise the text falls back to "Report(<id>)", for example "Report(42)", or
        // "Report(null)" for an unsaved instance.
        if (Report.DEFINITION.getIdentifyingAttribute() != null) {
            Object attr = getValue(Report.DEFINITION.getIdentifyingAttribute());
            if (attr != null) {
                return attr instanceof String ? (String) attr : attr.toString();
            }
        }
        
        StringBuffer sb = new StringBuffer();
        sb.append("Report(");
        sb.append(this.getId());
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * The enhancer checks this value to confirm the class matches its enhancement contract. It
     * must be left unchanged.
     */
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }
    
    /**
     * Inflates a Class type from a fully qualified class name.
     * @param className The name of the class to inflate.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Converts the checked exception to an Error, so the static initialisers that call
            // this fail class loading instead of needing a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Instance method pcClearFields.  Generated by the apache openjpa enhancer
     * to set all manged fields to the default value for their type.
     */
    protected void pcClearFields() {
        _createdBy = null;
        _creationDate = null;
        _description = null;
        _id = null;
        _modificationDate = null;
        _modifiedBy = null;
        _name = null;
        _type = null;
        _typeCode = null;
        _xml = null;
    }
    
    /**
     * Instance method pcNewInstance.  Generated by the apache openjpa enhancer;
     * always fails because this class is abstract.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Always throws, because the enhancer cannot construct an abstract class. Concrete
        // subclasses are expected to provide instances.
        throw new UserException();
    }
    
    /**
     * Instance method pcNewInstance.  Generated by the apache openjpa enhancer;
     * always fails because this class is abstract.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }
    
    /**
     * Returns the number of managed fields declared by this class.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames. The switch defaults reject any local index of 10
        // or more.
        return 10;
    }
    
    /**
     * Instance method pcReplaceField.  Generated by the apache openjpa enhancer
     * to replace - typically resolve - fields in the enhanced class upon request
     * from the state manager class.
     */
    public void pcReplaceField(int index) {
        // The state manager numbers fields across the whole hierarchy, so the local index is found
        // by subtracting the inherited count. With pcInheritedFieldCount 0, index 3 maps to _id. A
        // negative result means the index belongs to a superclass, which this class does not own.
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                _createdBy = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, index);
                break;
            case 1:
                _creationDate = (java.util.Date)pcStateManager.replaceObjectField(this, index);
                break;
            case 2:
                _description = (java.lang.String)pcStateManager.replaceStringField(this, index);
                break;
            case 3:
                _id = (java.lang.Long)pcStateManager.replaceObjectField(this, index);
                break;
            case 4:
                _modificationDate = (java.util.Date)pcStateManager.replaceObjectField(this, index);
                break;
            case 5:
                _modifiedBy = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, index);
                break;
            case 6:
                _name = (java.lang.String)pcStateManager.replaceStringField(this, index);
                break;
            case 7:
                _type = (java.lang.String)pcStateManager.replaceStringField(this, index);
                break;
            case 8:
                _typeCode = (java.lang.String)pcStateManager.replaceStringField(this, index);
                break;
            case 9:
                _xml = (java.lang.String)pcStateManager.replaceStringField(this, index);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Instance method pcReplaceFields.  Generated by the apache openjpa enhancer
     * to replace - typically resolve - fields in the enhanced class upon request
     * from the state manager class.
     */
    public void pcReplaceFields(int[] indices) {
        // Indices are applied in array order. An invalid index throws part way through, leaving
        // the earlier fields already replaced.
        for (int i = 0; i < indices.length; i++) {            
            pcReplaceField(indices[i]);
        }
    }
    
    /**
     * Instance method pcProvideField.  Generated by the apache openjpa enhancer
     * to provide fields in the enhanced class upon request
     * from the state manager class.
     */
    public void pcProvideField(int index) {
        // Same offset rule as pcReplaceField: absolute index minus pcInheritedFieldCount gives the
        // local case number 0 to 9.
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                pcStateManager.providedObjectField(this, index, _createdBy);
                break;
            case 1:
                pcStateManager.providedObjectField(this, index, _creationDate);
                break;
            case 2:
                pcStateManager.providedStringField(this, index, _description);
                break;
            case 3:
                pcStateManager.providedObjectField(this, index, _id);
                break;
            case 4:
                pcStateManager.providedObjectField(this, index, _modificationDate);
                break;
            case 5:
                pcStateManager.providedObjectField(this, index, _modifiedBy);
                break;
            case 6:
                pcStateManager.providedStringField(this, index, _name);
                break;
            case 7:
                pcStateManager.providedStringField(this, index, _type);
                break;
            case 8:
                pcStateManager.providedStringField(this, index, _typeCode);
                break;
            case 9:
                pcStateManager.providedStringField(this, index, _xml);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Instance method pcProvideFields.  Generated by the apache openjpa enhancer
     * to provide fields in the enhanced class upon request from the
     * state manager class.
     */
    public void pcProvideFields(int[] indices) {
        // As in pcReplaceFields, an invalid index stops the loop after earlier fields have already
        // been provided.
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }
    
    /**
     * Instance method pcCopyField.  Generated by the apache openjpa enhancer.
     */
    protected void pcCopyField(Report from, int index) {
        // The parameter is reused to hold the local index. Any value outside 0 to 9 after the
        // subtraction throws.
        index = index - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        
        switch (index) {
            case 0:
                _createdBy = from._createdBy;
                return;
            case 1:
                _creationDate = from._creationDate;
                return;
            case 2:
                _description = from._description;
                return;
            case 3:
                _id = from._id;
                return;
            case 4:
                _modificationDate = from._modificationDate;
                return;
            case 5:
                _modifiedBy = from._modifiedBy;
                return;
            case 6:
                _name = from._name;
                return;
            case 7:
                _type = from._type;
                return;
            case 8:
                _typeCode = from._typeCode;
                return;
            case 9:
                _xml = from._xml;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Instance method pcCopyFields.  Generated by the apache openjpa enhancer
     * to delegate to the pcCopyField method.
     */
    public void pcCopyFields(Object source, int[] indices) {
        Report sourceCopy = (Report) source;
        // Copying is only allowed between instances managed by the same state manager. A mismatch
        // throws before any field is touched.
        if (sourceCopy.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        // This check comes after the equality test, so two unmanaged instances still fail here
        // rather than copying.
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(sourceCopy, indices[i]);
        }
    }
    
    /**
     * Returns the state manager's generic context information.
     * @return the state manager's generic context information.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }
    
    /**
     * Returns the object id field.
     * @return the object id field.
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }
    
    /**
     * Instance method pcIsDeleted.  Generated by the apache openjpa enhancer.
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }
    
    /**
     * Instance method pcIsDirty.  Generated by the apache openjpa enhancer.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // Runs the redefinition dirty check before asking the state manager, so that changes made
        // to fields directly are counted.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    
    /**
     * Instance method pcIsNew.  Generated by the apache openjpa enhancer.
     */
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }
    
    /**
     * Instance method pcIsPersistent.  Generated by the apache openjpa enhancer.
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }
    
    /**
     * Instance method pcIsTransactional.  Generated by the apache openjpa enhancer.
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }
    
    /**
     * Instance method pcSerializing.  Generated by the apache openjpa enhancer.
     */
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }
    
    /**
     * Instance method pcDirty.  Generated by the apache openjpa enhancer.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }
    
    /**
     * Returns the state manager delegate.
     * @return the state manager delegate.
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    
    /**
     * Returns the version field.
     * @return the version field.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }
    
    /**
     * Instance method pcReplaceStateManager.  Generated by the apache openjpa enhancer
     * to replace the state manager.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            // An existing manager decides the replacement itself and may return itself. Only an
            // unmanaged instance takes the new manager directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }
    
    /**
     * Instance method pcCopyKeyFieldsToObjectId.  Generated by the apache openjpa enhancer
     * to copy key fields to the new object id instance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Key fields are never copied into an id object on this class. Both overloads throw
        // instead.
        throw new InternalException();
    }
    
    /**
     * Instance method pcCopyKeyFieldsToObjectId.  Generated by the apache openjpa enhancer
     * to copy key fields to the new object id instance.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    
    /**
     * Instance method pcCopyKeyFieldsFromObjectId.  Generated by the apache openjpa enhancer
     * to copy key fields from the given instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId o = (LongId) oid;
        // The id travels as field 3, which is _id's position in pcFieldNames, offset by the
        // inherited count. This line must change if the field order changes.
        consumer.storeObjectField(3 + pcInheritedFieldCount, new Long(o.getId()));
    }
    
    /**
     * Instance method pcCopyKeyFieldsFromObjectId.  Generated by the apache openjpa enhancer
     * to copy key fields from the given instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        // Writes the key straight into the field, bypassing pcSet_id, so no state manager is told
        // about the change.
        _id = new Long(o.getId());
    }
    
    /**
     * Returns the class that owns the object id.
     * @return the class that owns the object id.
     */
    public Class pcGetIDOwningClass() {
        // Lazily loads and caches the Class. A missing class becomes NoClassDefFoundError through
        // classForName.
        return reportClass != null ? reportClass : (reportClass = classForName("com.ibm.cc.model.generated.Report"));
    }
    
    /**
     * Instance method pcNewObjectIdInstance.  Generated by the apache openjpa enhancer
     * to return a new instance of the object id class upon request.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        // The cast requires the argument to be a String. Any other type throws ClassCastException.
        return new LongId(pcGetIDOwningClass(), (String) oid);
    }
    
    /**
     * Instance method pcNewObjectIdInstance.  Generated by the apache openjpa enhancer
     * to return a new instance of the object id class upon request.
     */
    public Object pcNewObjectIdInstance() {
        // Builds the id object from the current _id value read directly, without notifying the
        // state manager.
        return new LongId(pcGetIDOwningClass(), _id);
    }
    
    /**
     * Field accessors/mutators.  Generated by the apache openjpa enhancer.
     */
    private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(Report instance) {
        // When unmanaged, the getter returns the raw field. When managed, the access is reported
        // first so the manager can load the field before it is read.
        if (instance.pcStateManager == null) {
            return instance._createdBy;
        }
        int index = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(index);
        return instance._createdBy;
    }
    private static final void pcSet_createdBy(Report instance, com.ibm.cc.model.ControlCenterUser o) {
        if (instance.pcStateManager == null) {
            instance._createdBy = o;
            return;
        }
        // When managed, the write is not done here. The manager receives the old and new values
        // and sets the field itself through pcReplaceField.
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance._createdBy, o, 0);
    }
    private static final java.util.Date pcGet_creationDate(Report instance) {
        if (instance.pcStateManager == null) {
            return instance._creationDate;
        }
        int index = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(index);
        return instance._creationDate;
    }
    private static final void pcSet_creationDate(Report instance, java.util.Date o) {
        if (instance.pcStateManager == null) {
            instance._creationDate = o;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance._creationDate, o, 0);
    }
    private static final java.lang.String pcGet_description(Report instance) {
        if (instance.pcStateManager == null) {
            return instance._description;
        }
        int index = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(index);
        return instance._description;
    }
    private static final void pcSet_description(Report instance, java.lang.String o) {
        if (instance.pcStateManager == null) {
            instance._description = o;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 2, instance._description, o, 0);
    }
    private static final java.lang.Long pcGet_id(Report instance) {
        if (instance.pcStateManager == null) {
            return instance._id;
        }
        int index = pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(index);
        return instance._id;
    }
    private static final void pcSet_id(Report instance, java.lang.Long o) {
        if (instance.pcStateManager == null) {
            instance._id = o;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 3, instance._id, o, 0);
    }
    private static final java.util.Date pcGet_modificationDate(Report instance) {
        if (instance.pcStateManager == null) {
            return instance._modificationDate;
        }
        int index = pcInheritedFieldCount + 4;
        instance.pcStateManager.accessingField(index);
        return instance._modificationDate;
    }
    private static final void pcSet_modificationDate(Report instance, java.util.Date o) {
        if (instance.pcStateManager == null) {
            instance._modificationDate = o;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 4, instance._modificationDate, o, 0);
    }
    private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(Report instance) {
        if (instance.pcStateManager == null) {
            return instance._modifiedBy;
        }
        int index = pcInheritedFieldCount + 5;
        instance.pcStateManager.accessingField(index);
        return instance._modifiedBy;
    }
    private static final void pcSet_modifiedBy(Report instance, com.ibm.cc.model.ControlCenterUser o) {
        if (instance.pcStateManager == null) {
            instance._modifiedBy = o;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 5, instance._modifiedBy, o, 0);
    }
    private static final java.lang.String pcGet_name(Report instance) {
        if (instance.pcStateManager == null) {
            return instance._name;
        }
        int index = pcInheritedFieldCount + 6;
        instance.pcStateManager.accessingField(index);
        return instance._name;
    }
    private static final void pcSet_name(Report instance, java.lang.String o) {
        if (instance.pcStateManager == null) {
            instance._name = o;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 6, instance._name, o, 0);
    }
    private static final java.lang.String pcGet_type(Report instance) {
        if (instance.pcStateManager == null) {
            return instance._type;
        }
        int index = pcInheritedFieldCount + 7;
        instance.pcStateManager.accessingField(index);
        return instance._type;
    }
    private static final void pcSet_type(Report instance, java.lang.String o) {
        if (instance.pcStateManager == null) {
            instance._type = o;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 7, instance._type, o, 0);
    }
    private static final java.lang.String pcGet_typeCode(Report instance) {
        if (instance.pcStateManager == null) {
            return instance._typeCode;
        }
        int index = pcInheritedFieldCount + 8;
        instance.pcStateManager.accessingField(index);
        return instance._typeCode;
    }
    private static final void pcSet_typeCode(Report instance, java.lang.String o) {
        if (instance.pcStateManager == null) {
            instance._typeCode = o;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 8, instance._typeCode, o, 0);
    }
    private static final java.lang.String pcGet_xml(Report instance) {
        if (instance.pcStateManager == null) {
            return instance._xml;
        }
        int index = pcInheritedFieldCount + 9;
        instance.pcStateManager.accessingField(index);
        return instance._xml;
    }
    private static final void pcSet_xml(Report instance, java.lang.String o) {
        if (instance.pcStateManager == null) {
            instance._xml = o;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 9, instance._xml, o, 0);
    }
    
    /**
     * Attribute field mappings.
     */
    private com.ibm.cc.model.ControlCenterUser _createdBy;
    private java.util.Date _creationDate;
    private java.lang.String _description;
    private java.lang.Long _id;
    private java.util.Date _modificationDate;
    private com.ibm.cc.model.ControlCenterUser _modifiedBy;
    private java.lang.String _name;
    private java.lang.String _type;
    private java.lang.String _typeCode;
    private java.lang.String _xml;
    
    /**
     * Enhanced field arrays and static constructor.  Generated by the apache openjpa enhancer
     * per the proper alpha-ordering of field names.
     */
    private static int pcInheritedFieldCount;
    /**
     * Field names are in alphabetical order, and that order fixes each field's relative index. 0
     * is _createdBy, 3 is _id and 9 is _xml. The switch cases, the accessor offsets and
     * pcCopyKeyFieldsFromObjectId all depend on this order. Renaming or adding a field shifts
     * every later index, so all of them must change together.
     */
    private static String[] pcFieldNames = new String[]{"_createdBy", "_creationDate", "_description", "_id", "_modificationDate", "_modifiedBy", "_name", "_type", "_typeCode", "_xml"};
    /**
     * Each entry is the Class of the field at the same position in pcFieldNames. The class is
     * loaded once into a static cache, and later entries of the same type reuse it. The order must
     * match pcFieldNames exactly.
     */
    private static Class[] pcFieldTypes = new Class[]{ (Report.controlCenterUserClass != null)  ?  Report.controlCenterUserClass : ( Report.controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")), (Report.dateClass != null) ? Report.dateClass : (Report.dateClass = classForName("java.util.Date")), (Report.stringClass != null) ? Report.stringClass : (Report.stringClass = classForName("java.lang.String")), (Report.longClass != null) ? Report.longClass : (Report.longClass = classForName("java.lang.Long")), (Report.dateClass != null) ? Report.dateClass : (Report.dateClass = classForName("java.util.Date")), (Report.controlCenterUserClass != null) ? Report.controlCenterUserClass : (Report.controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")), (Report.stringClass != null) ? Report.stringClass : (Report.stringClass = classForName("java.lang.String")), (Report.stringClass != null) ? Report.stringClass : (Report.stringClass = classForName("java.lang.String")), (Report.stringClass != null) ? Report.stringClass : (Report.stringClass = classForName("java.lang.String")), (Report.stringClass != null) ? Report.stringClass : (Report.stringClass = classForName("java.lang.String"))};
    /**
     * These flags are registered with PCRegistry alongside the names and types, one per field in
     * the same order. Their values are not interpreted here, but the array length must stay at 10,
     * matching pcGetManagedFieldCount.
     */
    private static byte[] pcFieldFlags = new byte[]{21, 26, 26, 26, 26, 21, 26, 26, 26, 26};
    private static Class pcPCSuperclass = null;
    /**
     * This field is transient, so it is never serialized. A deserialized copy starts unmanaged.
     */
    protected transient StateManager pcStateManager;
    static {
        // Registers this class with the enhancer registry when the class loads, using the three
        // parallel arrays above. The superclass is null and no prototype instance is passed,
        // because this class is abstract and cannot create itself.
        PCRegistry.register(Report.reportClass != null ? Report.reportClass : (Report.reportClass = classForName("com.ibm.cc.model.generated.Report")), pcFieldNames, pcFieldTypes,             pcFieldFlags, pcPCSuperclass, "Report", (PersistenceCapable) null);
    }
    
    /**
     * Class fields.
     */
    
    static Class controlCenterUserClass;
    static Class dateClass;
    static Class stringClass;
    static Class longClass;
    static Class reportClass;
    private transient Object pcDetachedState;
    
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        
        // Any detached state other than the deserialized marker counts as detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // This always returns false, so the result is null (unknown) whenever no state manager and
        // no real detached state exist.
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return ((pcGetDetachedState() == null) ? Boolean.FALSE : null);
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
    
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        // The serializing flag is read before writing, because defaultWriteObject may be the point
        // at which the manager's state changes. The detached state is cleared afterwards only when
        // serializing was true.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }
    
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        // The marker is set before the fields are read, so a deserialized instance reports unknown
        // rather than not detached from pcIsDetached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
    
}
