/*
 * Persistent record of a named property value that belongs to a server, holding an integer id, a
 * name, a value string and a reference to its server. The public getters and setters route through
 * private static helpers that read or write the field directly when no OpenJPA StateManager is
 * attached, and otherwise report the access or hand the change to that manager. Static helpers
 * build query, bulk update and bulk delete operations from the shared entity metadata, and find
 * one object by key through a read service or the current persistence session. Two static
 * initializers must run in textual order: the first binds the metadata and attributes, the second
 * registers the field tables with PCRegistry. Every pc method addresses fields by one shared index
 * order: _id, _name, _propertyValue, _server.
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

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.UserException;

/**
 * This is a persistent class representing a property of a server.
 * The class is abstract; the concrete entity is
 * {@link com.ibm.cc.model.ServerProperty}.
 */

public abstract class ServerProperty extends Entity implements PersistenceCapable {

    /**
     * Entity metadata looked up by type name in the first static block; select, bulkUpdate,
     * bulkDelete, findByKey and newInstance all depend on it being set.
     */
    public static final EntityDefinition DEFINITION;
    public static final Attribute ID;
    public static final Attribute NAME;
    public static final Attribute SERVER;
    public static final Attribute PROPERTY_VALUE;
    
    /**
     * Managed field index 0; the indices follow pcFieldNames rather than declaration order, so
     * _propertyValue is 2 and _server is 3.
     */
    private Integer _id; 
    private String _name; 
    private com.ibm.cc.model.Server _server; 
    private String _propertyValue; 

    /**
     * Returns the persistent id of this server property.
     *
     * @return the id
     */
    public Integer getId() {
        // Read through pcGet_id so that an attached state manager is told of the access before the
        // field is returned.
        return pcGet_id(this);
    }
    
    /**
     * Sets the id of this server property.
     *
     * @param id the new id
     */
    public void setId(Integer id) {
        // Goes through pcSet_id: assigned directly when unmanaged, otherwise passed to the state
        // manager as an old/new pair.
        pcSet_id(this, id);
    }
    
    /**
     * Returns the name of this server property.
     *
     * @return the name
     */
    public String getName() {
        return pcGet_name(this);
    }
    
    /**
     * Sets the name of this server property.
     *
     * @param name the new name
     */
    public void setName(String name) {
        pcSet_name(this, name);
    }
            
    /**
     * Returns the server for this server property.
     *
     * @return the server
     */
    public com.ibm.cc.model.Server getServer() {
        return pcGet_server(this);
    }
    
    /**
     * Sets the server for this server property.
     *
     * @param server the new server
     */
    public void setServer(com.ibm.cc.model.Server server) {
        pcSet_server(this, server);
    }
        
    /**
     * Returns the propertyValue of this server property.
     *
     * @return the propertyValue
     */
    public String getPropertyValue() {
        return pcGet_propertyValue(this);
    }
    
    /**
     * Sets the propertyValue of this server property.
     *
     * @param propertyValue the new propertyValue
     */
    public void setPropertyValue(String propertyValue) {
        pcSet_propertyValue(this, propertyValue);
    }
        
    /**
     * Returns a new query for {@link com.ibm.cc.model.ServerProperty} objects.
     * @return a new <code>ObjectQuery</code>
     */
    public static ObjectQuery<com.ibm.cc.model.ServerProperty> select() {
        return new ObjectQuery<com.ibm.cc.model.ServerProperty>(DEFINITION);
    }

    /**
     * Returns a new update for {@link com.ibm.cc.model.ServerProperty} objects which
     * can be used to do a bulk update of objects.
     * @return a new <code>ObjectUpdate</code>
     */
    public static ObjectUpdate<com.ibm.cc.model.ServerProperty> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.ServerProperty>(DEFINITION);
    }

    /**
     * Returns a new delete operation for {@link com.ibm.cc.model.ServerProperty} objects
     * which can be used to do a bulk delete of objects.
     * @return a new <code>ObjectDelete</code>
     */
    public static ObjectDelete<com.ibm.cc.model.ServerProperty> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.ServerProperty>(DEFINITION);
    }

    /**
     * Returns the {@link com.ibm.cc.model.ServerProperty} for the given database key.
     * @param key the unique key value of the object
     * @return the object
     * @exception <code>NoSuchObjectException</code> if this object is not found
     */
    public static com.ibm.cc.model.ServerProperty findByKey(Integer key) throws NoSuchObjectException {
        // A read service from the metadata is tried first with (true, false), then with (false,
        // false); only when both give null does the lookup fall back to the current
        // PersistenceSession.
        ReadService svc = DEFINITION.getDefaultReadService(true, false);
        if (svc == null) {
            svc = DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null) {
            return (com.ibm.cc.model.ServerProperty) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
        }
        else {
            return (com.ibm.cc.model.ServerProperty) svc.findByKey(key, false);
        }
    }
    
    /**
     * Returns the {@link com.ibm.cc.model.ServerProperty} for the given database key.
     * @param key the unique key value of the object
     * @return the object
     * @exception <code>NoSuchObjectException</code> if this object is not found
     */
    public static com.ibm.cc.model.ServerProperty findByKey(String key) throws NoSuchObjectException {
        // The string key is turned into the id attribute's value type first, so a null key throws
        // NullPointerException before any service is consulted.
        Object keyObj = parseIdentity(key);
        ReadService svc = DEFINITION.getDefaultReadService(true, false);
        if (svc == null) {
            svc = DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null) {
            return (com.ibm.cc.model.ServerProperty) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), keyObj);
        }
        else {
            return (com.ibm.cc.model.ServerProperty) svc.findByKey(keyObj, false);
        }
    }
    
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    /**
     * The identity is the id field itself, read through the same access-reporting helper as getId.
     */
    public Object getIdentity() {
        return pcGet_id(this);
    }
    
    public static Object parseIdentity(String id) {
        if (id == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        // Conversion is delegated to the id attribute's type, so the accepted string format is
        // whatever that type's toValue allows.
        return ID.getType().toValue(id);
    }
    
    /**
     * Creates and returns a new, empty {@link com.ibm.cc.model.ServerProperty}.
     * @return the new, empty object
     */
    public static com.ibm.cc.model.ServerProperty newInstance() {
        return (com.ibm.cc.model.ServerProperty) DEFINITION.newInstance();
    }
    
    public com.ibm.cc.model.ServerProperty refetch(boolean shared) {
        return (com.ibm.cc.model.ServerProperty) super.refetch(shared);
    }

    /**
     * Makes a copy of this server property.
     */
    public ServerProperty clone() {
        // Field values come from the superclass clone; the copy then gets its own managed state
        // below.
        ServerProperty copy = (ServerProperty) super.clone();
        // Detaches the copy from the original's state manager; without this the copy's accessors
        // would report reads and writes to the manager that owns the original.
        copy.pcStateManager = null;
        return copy;
    }
    
    /**
     * Returns a String suitable for display to identify this server property.
     * Can override this in a subclass to customize the display.
     * @return a <code>String</code>
     */
    public String toDisplay() {
        // The identifying attribute's value wins when the metadata names one and its value is
        // non-null; a non-String value is shown via toString.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object value = getValue(DEFINITION.getIdentifyingAttribute());
            if (value != null) {
                return value instanceof String ? (String) value : value.toString();
            }
        }
        // for default display
        StringBuffer sb = new StringBuffer();
        sb.append("ServerProperty");
        sb.append("(");
        // With no usable identifying value the result is built from the id, e.g. id 7 gives
        // "ServerProperty(7)" and a null id gives "ServerProperty(null)".
        sb.append(this.getId());
        sb.append(")");
        return sb.toString();
    }

    static {
        // Runs before the PCRegistry block further down because static initializers execute in
        // textual order; the attribute names must match those in the metadata or the lookups
        // return whatever getAttribute gives for an unknown name.
        DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.ServerProperty");
        ID = DEFINITION.getAttribute("id");
        NAME = DEFINITION.getAttribute("name");        
        SERVER = DEFINITION.getAttribute("server");
        PROPERTY_VALUE = DEFINITION.getAttribute("propertyValue");
        
    }
    
    /*
     * All code below implements the OpenJPA PersistenceCapable enhancement contract.
     */
    
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

    /**
     * Class objects cached on first use by the lazy ternaries below, so each class is resolved
     * once.
     */
    static Class integerClass;

    static Class stringClass;

    static Class serverClass;

    static Class serverPropertyClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so this can be called
     * from static field initializers, which cannot throw checked exceptions.
     */
    static Class classForName(String className) {
        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
        return clazz;
    }

    /**
     * Position in this array is the field index used by every switch and pc helper in the class.
     */
    private static String[] pcFieldNames = new String[]{"_id", "_name", "_propertyValue", "_server"};

    /**
     * Field types in the same order as pcFieldNames; the two String entries share the cached
     * stringClass.
     */
    private static Class[] pcFieldTypes = new Class[]{(integerClass != null) ? integerClass : (integerClass = classForName("java.lang.Integer")), (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), (serverClass != null) ? serverClass : (serverClass = classForName("com.ibm.cc.model.Server"))};

    /**
     * One flag byte per field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[]{26, 26, 26, 21};

    /**
     * Never assigned, so null is registered as the persistent superclass.
     */
    private static Class pcPCSuperclass;

    static {
        // Registers this class, its field names, types and flags, and the alias "ServerProperty";
        // it relies on the arrays above already being initialized, which textual order guarantees.
        PCRegistry.register((serverPropertyClass != null) ? serverPropertyClass : (serverPropertyClass = classForName("com.ibm.cc.model.generated.ServerProperty")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ServerProperty", null);
    }

    /**
     * Protected because the class is abstract; instances come from newInstance through the
     * metadata.
     */
    protected ServerProperty() {
    }

    /**
     * Instances are not created through the state manager; both pcNewInstance variants throw
     * UserException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags.
        return 4;
    }

    protected void pcClearFields() {
        this._id = null;
        this._name = null;
        this._propertyValue = null;
        this._server = null;
    }

    protected transient StateManager pcStateManager;

    /**
     * Offset added to every local field index; at 0 the absolute and local indices are the same.
     */
    private static int pcInheritedFieldCount = 0;

    public void pcReplaceField(int index) {
        // The index is reduced to a local one for the switch and restored when talking to the
        // state manager, e.g. absolute 3 selects case 3 and replaces _server with index 3. Any
        // index outside 0 to 3 throws IllegalArgumentException.
        switch(index -= pcInheritedFieldCount) {
            case 0:
                // Replace pulls the new value from the state manager into the field; the Object
                // variant needs a cast, the String variant does not.
                this._id = (Integer) this.pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
                break;
            case 1:
                this._name = this.pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
                break;
            case 2:
                this._propertyValue = this.pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
                break;
            case 3:
                this._server = (com.ibm.cc.model.Server) this.pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) this.pcReplaceField(indices[i]);
    }

    /**
     * The reverse of pcReplaceField: pushes the current field value to the state manager under the
     * same index scheme.
     */
    public void pcProvideField(int index) {
        switch(index -= pcInheritedFieldCount) {
            case 0:
                this.pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._id);
                break;
            case 1:
                this.pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this._name);
                break;
            case 2:
                this.pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this._propertyValue);
                break;
            case 3:
                this.pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._server);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) this.pcProvideField(indices[i]);
    }

    /**
     * Copies raw field values from another instance without notifying any state manager.
     */
    protected void pcCopyField(ServerProperty obj, int index) {
        switch(index -= pcInheritedFieldCount) {
            case 0:
                this._id = obj._id;
                break;
            case 1:
                this._name = obj._name;
                break;
            case 2:
                this._propertyValue = obj._propertyValue;
                break;
            case 3:
                this._server = obj._server;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] indices) {
        ServerProperty other = (ServerProperty) obj;
        // Copying is allowed only between instances sharing one state manager; two unmanaged
        // instances pass this check and are then rejected by the next one.
        if ((other.pcStateManager != this.pcStateManager)) {
            throw new IllegalArgumentException();
        }
        if ((this.pcStateManager == null)) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    public Object pcGetGenericContext() {
        // Each query method below gives a neutral answer for an unmanaged instance: null for
        // context, id and version, and false for the state flags.
        if ((this.pcStateManager == null)) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if ((this.pcStateManager == null)) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if ((this.pcStateManager == null)) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if ((this.pcStateManager == null)) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        // The dirty check runs before asking isDirty so the answer reflects the current field
        // values.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if ((this.pcStateManager == null)) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if ((this.pcStateManager == null)) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if ((this.pcStateManager == null)) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if ((this.pcStateManager == null)) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String str) {
        if ((this.pcStateManager == null)) {
            return;
        }
        this.pcStateManager.dirty(str);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if ((this.pcStateManager == null)) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing manager decides what replaces it; only a fresh instance takes the given
        // manager as is.
        if ((this.pcStateManager != null)) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        // The object id must be an IntId, and its integer is stored as field 0, the id.
        IntId id = (IntId) oid;
        fc.storeObjectField(0 + pcInheritedFieldCount, new Integer(id.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        // Writes the id field directly, with no state manager notification.
        this._id = new Integer(id.getId());
    }

    public Class pcGetIDOwningClass() {
        // Lazily caches the Class, as in the static initializers.
        return (serverPropertyClass != null) ? serverPropertyClass : (serverPropertyClass = classForName("com.ibm.cc.model.generated.ServerProperty"));
    }

    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(pcGetIDOwningClass(), (String) o);
    }

    public Object pcNewObjectIdInstance() {
        // The id object is built from the raw _id field, not through the access-reporting getter.
        return new IntId(pcGetIDOwningClass(), this._id);
    }

    /**
     * Getter pattern shared by the four fields: an unmanaged instance returns the field, while a
     * managed one first calls accessingField so the manager can load the value before it is read.
     */
    private static final Integer pcGet_id(ServerProperty inst) {
        if ((inst.pcStateManager == null)) {
            return inst._id;
        }
        int index = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(index);
        return inst._id;
    }

    /**
     * Setter pattern shared by the four fields: an unmanaged instance assigns directly, while a
     * managed one does not assign here; the manager gets the old and new value, and the field
     * changes only when the manager writes it back through pcReplaceField.
     */
    private static final void pcSet_id(ServerProperty inst, Integer value) {
        if ((inst.pcStateManager == null)) {
            inst._id = value;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst._id, value, 0);
    }

    private static final String pcGet_name(ServerProperty inst) {
        if ((inst.pcStateManager == null)) {
            return inst._name;
        }
        int index = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(index);
        return inst._name;
    }

    private static final void pcSet_name(ServerProperty inst, String value) {
        if ((inst.pcStateManager == null)) {
            inst._name = value;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst._name, value, 0);
    }

    private static final String pcGet_propertyValue(ServerProperty inst) {
        if ((inst.pcStateManager == null)) {
            return inst._propertyValue;
        }
        int index = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(index);
        return inst._propertyValue;
    }

    private static final void pcSet_propertyValue(ServerProperty inst, String value) {
        if ((inst.pcStateManager == null)) {
            inst._propertyValue = value;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst._propertyValue, value, 0);
    }

    private static final com.ibm.cc.model.Server pcGet_server(ServerProperty inst) {
        if ((inst.pcStateManager == null)) {
            return inst._server;
        }
        int index = 3 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(index);
        return inst._server;
    }

    private static final void pcSet_server(ServerProperty inst, com.ibm.cc.model.Server value) {
        if ((inst.pcStateManager == null)) {
            inst._server = value;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst._server, value, 0);
    }

    public Boolean pcIsDetached() {
        // A managed instance asks its manager; the checks below apply only when no manager is
        // attached.
        if ((pcStateManager != null)) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Any stored detached state other than the DESERIALIZED marker counts as detached.
        if (((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))) {
            return Boolean.TRUE;
        }
        // pcisDetachedStateDefinitive returns false here, so an unmanaged instance with null or
        // DESERIALIZED state yields null, meaning unknown, rather than FALSE.
        if ((!pcisDetachedStateDefinitive())) {
            return null;
        }
        if ((pcGetDetachedState() == null)) {
            return Boolean.FALSE;
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object newState) {
        this.pcDetachedState = newState;
    }

    /**
     * Transient, so defaultWriteObject never writes it; readObject sets it instead.
     */
    private transient Object pcDetachedState;

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // The serializing flag is read before the fields are written; when the manager reported
        // serializing, the detached state is cleared after writing.
        boolean oldPCSerializing = pcSerializing();
        stream.defaultWriteObject();
        if (oldPCSerializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // Set before the fields are read, so a deserialized unmanaged instance carries the
        // DESERIALIZED marker and pcIsDetached reports null for it rather than TRUE.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }
}
