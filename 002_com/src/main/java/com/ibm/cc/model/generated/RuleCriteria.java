package com.ibm.cc.model.generated;

import com.ibm.cc.model.RuleCriteriaElement;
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
import java.util.LinkedHashSet;
import java.util.Set;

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
 * The abstract implementation for {@link RuleCriteria}. The concrete classes
 * are implemented in {@link com.ibm.cc.model.RuleCriteria} extending this
 * abstract class.
 */
public abstract class RuleCriteria extends Entity implements PersistenceCapable {

    public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.RuleCriteria");
    
    
    public static final Attribute ELEMENTS = DEFINITION.getAttribute("elements");

    /**
     * The Attribute for the primary key "id" of this RuleCriteria.
     */
    public static final Attribute ID = DEFINITION.getAttribute("id");

    /**
     * The Attribute for the mutable "linked" of this RuleCriteria.
     */
    public static final Attribute LINKED = DEFINITION.getAttribute("linked");

    /**
     * The Attribute for the mutable "tokenMap" of this RuleCriteria.
     */
    public static final Attribute TOKEN_MAP = DEFINITION.getAttribute("tokenMap");
      /**
     * The element set field for mapping the owning many-to-one back reference of the
     * {@link RuleCriteriaElement}.
     */
    private LinkedHashSet<RuleCriteriaElement> _elements = new LinkedHashSet<RuleCriteriaElement>();

    /**
     * The mutable "id" of this RuleCriteria.
     */
    private Long _id;

    /**
     * The mutable "linked" of this RuleCriteria, stored as "1" or "0".
     */
    private String _linked;

    /**
     * The mutable "tokenMap" of this RuleCriteria.
     */
    private String _tokenMap;
    
    /**
     * Default constructor for RuleCriteria. Only sub classes should directly
     * instantiate this class.
     */
    protected RuleCriteria() {}

    /**
     * Returns the number of {@link RuleCriteriaElement}s in the element
     * set.
     * @return the number of {@link RuleCriteriaElement} objects in the
     * element set
     */
    public int getElementCount() {
        return getElements().size();
    }

    /**
     * Adds the {@link RuleCriteriaElement} to the element set.
     * @param element the {@link RuleCriteriaElement} being added
     */
    public void addToElements(RuleCriteriaElement element) {
        // The back reference is set even when the element is already in the set, so re-adding an
        // element still repoints it to this criteria.
        element.setCriteria((com.ibm.cc.model.RuleCriteria)this);
        // The contains check keeps the insertion order of an element that is already present.
        if (!getElements().contains(element))
            getElements().add(element);
    }

    /**
     * Removes the {@link RuleCriteriaElement} from the element set.
     * @param element the {@link RuleCriteriaElement} being removed
     */
    public void removeFromElements(RuleCriteriaElement element) {
        getElements().remove(element);
    }

    /**
     * Removes all the {@link RuleCriteriaElement}s from the element set.
     */
    public void removeAllElements() {
        getElements().clear();
    }

    /**
     * Returns the {@link RuleCriteriaElement}s in the element set.
     * @return the elements of this RuleCriteria
     */
    public Set<RuleCriteriaElement> getElements() {
        return pcGet_elements(this);
    }

    /**
     * Sets the set of {@link RuleCriteriaElement}.
     * @param elements the set of {@link RuleCriteriaElement}
     */
    public void setElements(Set<RuleCriteriaElement> elements) {
        // Goes through the generic Entity setter rather than pcSet_elements; the enhanced field is
        // a LinkedHashSet, so another Set type may not survive the field replacement.
        setValue(ELEMENTS, elements);
    }

    /**
     * Returns the "id" of this RuleCriteria. This is the primary key.
     * @return the id
     */
    public Long getId() {
        return pcGet_id(this);
    }

    /**
     * Sets the "id" of this RuleCriteria. This is the primary key.
     * @param id the id to set
     */
    public void setId(Long id) {
        pcSet_id(this, id);
    }

    /**
     * Gets the associated boolean value of the "linked" of this RuleCriteria.
     * @return the associated boolean value of the "linked"
     */
    public Boolean isLinked() {
        // The stored form is "1" or "0"; a null column maps to null rather than false.
        if (pcGet_linked(this) == null) {
            return null;
        }
        // Any stored value other than "1", ignoring case, reads as false.
        return pcGet_linked(this).equalsIgnoreCase("1");
    }

    /**
     * Sets the "linked" of this RuleCriteria to the associated string
     * value of the specified boolean value.
     * @param linked the boolean value to set
     */
    public void setLinked(Boolean linked) {
        // The three-state mapping keeps null distinct from false: null is stored as null, true as
        // "1", false as "0".
        if (linked == null) {
            pcSet_linked(this, null);
        } else if (linked) {
            pcSet_linked(this, "1");
        } else {
            pcSet_linked(this, "0");
        }
    }

    /**
     * Returns the "tokenMap" of this RuleCriteria.
     * @return the tokenMap
     */
    public String getTokenMap() {
        return pcGet_tokenMap(this);
    }

    /**
     * Sets the "tokenMap" of this RuleCriteria.
     * @param tokenMap the tokenMap to set
     */
    public void setTokenMap(String tokenMap) {
        pcSet_tokenMap(this, tokenMap);
    }

    /**
     * Construct a new {@link ObjectQuery} object that can be used
     * to query for objects of type RuleCriteria.
     * @return an object query that can be executed
     */
    public static ObjectQuery<com.ibm.cc.model.RuleCriteria> select() {
        return new ObjectQuery<com.ibm.cc.model.RuleCriteria>(DEFINITION);
    }

    /**
     * Construct a new {@link ObjectUpdate} object that can be used
     * to construct a bulk update to objects of type RuleCriteria.
     * @return an update operation that can be executed
     */
    public static ObjectUpdate<com.ibm.cc.model.RuleCriteria> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.RuleCriteria>(DEFINITION);
    }

    /**
     * Construct a new {@link ObjectDelete} object that can be used
     * to construct a bulk delete from objects of type RuleCriteria.
     * @return a delete operation that can be executed
     */
    public static ObjectDelete<com.ibm.cc.model.RuleCriteria> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.RuleCriteria>(DEFINITION);
    }

    /**
     * Finds the {@link com.ibm.cc.model.RuleCriteria} with the
     * specified value for the primary key "id".
     * @param id the primary key value of "id"
     * @return the RuleCriteria with the specified primary key value
     * @throws NoSuchObjectException if no object is found
     */
    public static com.ibm.cc.model.RuleCriteria findByKey(Long id) throws NoSuchObjectException  {
        // Prefers the read service selected by (true, false), then (false, false); if neither
        // exists, the lookup falls back to the current persistence session.
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null) {
            return (com.ibm.cc.model.RuleCriteria)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        }
        return (com.ibm.cc.model.RuleCriteria)read.findByKey(id, false);
    }

    /**
     * Finds the {@link com.ibm.cc.model.RuleCriteria} with the
     * specified key value for the primary key.
     * @param key the primary key
     * @return the RuleCriteria with the specified primary key
     * @throws NoSuchObjectException if no object is found
     */
    public static com.ibm.cc.model.RuleCriteria findByKey(String key)
    throws NoSuchObjectException {
        // A null key throws NullPointerException before any lookup is attempted.
        Object identity = parseIdentity(key);
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null) {
            return (com.ibm.cc.model.RuleCriteria)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
        }
        return (com.ibm.cc.model.RuleCriteria)read.findByKey(identity, false);
    }

    /**
     * Returns the {@link EntityDefinition} for this class.
     */
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    /**
     * Get the identity object for this RuleCriteria.
     * @return the object value for the primary key
     */
    public Object getIdentity() {
        return getId();
    }

    /**
     * Creates a primary key value for the RuleCriteria given a String.
     * @param key the string value.
     * @return the object that can be used as the primary key value.
     */
    public static Object parseIdentity(String key){
        if (key == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        // Converts the text with the id attribute's type, so a key such as "42" becomes a value of
        // the id's type.
        return ID.getType().toValue(key);
    }

    /**
     * Creates a new instance of this entity.
     * @return the created entity
     */
    public static com.ibm.cc.model.RuleCriteria newInstance() {
        return (com.ibm.cc.model.RuleCriteria)DEFINITION.newInstance();
    }

    /**
     * Refetch this {@link RuleCriteria}.
     * @param refresh if <code>true</code>, refresh the data.
     * @return a fresh object with the same id value.
     */
    public com.ibm.cc.model.RuleCriteria refetch(boolean refresh) {
        return (com.ibm.cc.model.RuleCriteria)super.refetch(refresh);
    }

    /**
     * Clones this RuleCriteria; the clone is not attached to a state manager.
     * @return the cloned RuleCriteria
     */
    public RuleCriteria clone() {
        // The copy shares the field values, but its state manager is cleared so changes to the
        // clone are not tracked against this instance's persistent state.
        Object o = super.clone();
        ((RuleCriteria)o).pcStateManager = null;
        return (RuleCriteria)o;
    }

    /**
     * Construct a readable display version of the RuleCriteria. This
     * is the string used to display to users so it must be readable.
     * @return the string used to represent this RuleCriteria
     */
    public String toDisplay() {
        // The identifying attribute's value is shown when one is set; otherwise the fallback looks
        // like "RuleCriteria(42)", or "RuleCriteria(null)" before an id is assigned.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object value = getValue(DEFINITION.getIdentifyingAttribute());
            if (value != null) {
                if (value instanceof String) {
                    return (String)value;
                } else {
                    return value.toString();
                }
            }
        }
        StringBuffer b = new StringBuffer();
        b.append("RuleCriteria(");
        b.append(getId());
        b.append(")");
        return b.toString();
    }

    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }
    
    static Class class$(String class_name) {
        try {
            return Class.forName(class_name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Resets every managed field to null, including the element set, so getElements can return
     * null after this runs.
     */
    protected void pcClearFields() {
        _elements = null;
        _id = null;
        _linked = null;
        _tokenMap = null;
    }
    
    /**
     * Instances cannot be created through the OpenJPA factory; newInstance uses the entity
     * definition instead.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
         throw new UserException();
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
         throw new UserException();
    }
    
    protected static int pcGetManagedFieldCount() {
        return 4;
    }
    
    /**
     * Indexes are absolute across the type hierarchy; subtracting pcInheritedFieldCount yields the
     * local slot 0..3, in the order of pcFieldNames. A negative local index belongs to a
     * superclass and is rejected here.
     */
    public void pcReplaceField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0: 
            // The state manager supplies the loaded value for the absolute index; the cast
            // requires a LinkedHashSet, so a value of another Set type would fail here.
            this._elements = (LinkedHashSet) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            break;
        case 1: 
            this._id = (Long) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            break;
        case 2: 
            this._linked = (String) pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
            break;
        case 3: 
            this._tokenMap = (String) pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
            break;
        default: 
            throw new IllegalArgumentException();
        }
    }
    
    public void pcReplaceFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }
    
    /**
     * Hands the current field value to the state manager for the absolute index; the slot order
     * must match pcReplaceField and pcFieldNames.
     */
    public void pcProvideField(int index) {
        index-= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0: 
            pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _elements);
            break;
        case 1: 
            pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _id);
            break;
        case 2: 
            pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _linked);
            break;
        case 3: 
            pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _tokenMap);
            break;
        default: 
            throw new IllegalArgumentException();
        }
    }
    
    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }
    
    protected void pcCopyField(RuleCriteria obj, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0: 
            this._elements = obj._elements;
            break;
        case 1: 
            this._id = obj._id;
            break;
        case 2: 
            this._linked = obj._linked;
            break;
        case 3: 
            this._tokenMap = obj._tokenMap;
            break;
        default: 
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Both instances must share the same non-null state manager; copying between differently
     * managed instances is rejected before any field is touched.
     */
    public void pcCopyFields(final Object fromObject, final int[] fields) {
        RuleCriteria other= (RuleCriteria)fromObject;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }
    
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
        return pcStateManager.isDeleted();
    }
    
    /**
     * Runs the redefinition dirty check before asking whether the instance is dirty, so changes
     * not yet reported are counted.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        final StateManager sm= pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }
    
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }
    
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }
    
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }
    
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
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
    
    /**
     * An existing state manager decides its own replacement; only an unmanaged instance takes the
     * new one directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }
    
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Key fields are only copied from an object id into this instance, never from the instance
        // into an id.
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    
    /**
     * The id field sits at local slot 1, so its absolute index is 1 + pcInheritedFieldCount.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId o= (LongId)oid;
        consumer.storeObjectField(1 + pcInheritedFieldCount, new Long(o.getId()));
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o= (LongId)oid;
        this._id= new Long(o.getId());
    }
    
    public Class pcGetIDOwningClass() {
        return class$("com.ibm.cc.model.generated.RuleCriteria");
    }
    
    /**
     * Builds a LongId from its string form, so the key must be a String.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(pcGetIDOwningClass(), (String)key);
    }
    
    public Object pcNewObjectIdInstance() {
        return new LongId(pcGetIDOwningClass(), this._id);
    }
    
    /**
     * Never assigned here, so it stays 0 and local and absolute indexes coincide, matching a null
     * pcPCSuperclass.
     */
    private static int pcInheritedFieldCount;
    
    /**
     * Order defines the local field slots: 0 elements, 1 id, 2 linked, 3 tokenMap. pcFieldTypes
     * and pcFieldFlags must keep the same order and length, and pcGetManagedFieldCount must equal
     * that length.
     */
    private static String[] pcFieldNames= { "_elements", "_id", "_linked", "_tokenMap" };
    
    private static Class[] pcFieldTypes= { class$("java.util.LinkedHashSet"), class$("java.lang.Long"), class$("java.lang.String"), class$("java.lang.String") };
    
    private static byte[] pcFieldFlags= { 21, 26, 26, 26 };
    
    private static Class pcPCSuperclass= null;
    
    protected transient StateManager pcStateManager;
    
    static {
        // Registers the field metadata with OpenJPA when the class is loaded, before any instance
        // is managed.
        PCRegistry.register(class$("com.ibm.cc.model.generated.RuleCriteria"), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "RuleCriteria", null);
    }
    
    /**
     * Without a state manager the raw field is returned; with one, accessingField is called first
     * so the value can be loaded before it is read.
     */
    private static final LinkedHashSet pcGet_elements(RuleCriteria o) {
        StateManager sm= o.pcStateManager;
        if (sm == null) {
            return o._elements;
        }
        int idx= pcInheritedFieldCount + 0;
        sm.accessingField(idx);
        return o._elements;
    }
    
    private static final void pcSet_elements(RuleCriteria o, LinkedHashSet val) {
        StateManager sm= o.pcStateManager;
        if (sm == null) {
            o._elements= val;
            return;
        }
        // The state manager performs the assignment, so it sees old and new values and can mark
        // the field dirty.
        sm.settingObjectField(o, pcInheritedFieldCount + 0, o._elements, val, 0);
    }
    
    private static final Long pcGet_id(RuleCriteria o) {
        StateManager sm= o.pcStateManager;
        if (sm == null) {
            return o._id;
        }
        int idx= pcInheritedFieldCount + 1;
        sm.accessingField(idx);
        return o._id;
    }
    
    private static final void pcSet_id(RuleCriteria o, Long val) {
        StateManager sm= o.pcStateManager;
        if (sm == null) {
            o._id= val;
            return;
        }
        sm.settingObjectField(o, pcInheritedFieldCount + 1, o._id, val, 0);
    }
    
    private static final String pcGet_linked(RuleCriteria o) {
        StateManager sm= o.pcStateManager;
        if (sm == null) {
            return o._linked;
        }
        int idx= pcInheritedFieldCount + 2;
        sm.accessingField(idx);
        return o._linked;
    }
    
    private static final void pcSet_linked(RuleCriteria o, String val) {
        StateManager sm= o.pcStateManager;
        if (sm == null) {
            o._linked= val;
            return;
        }
        // Strings go through the String-specific setter to match the replaceStringField and
        // providedStringField slots.
        sm.settingStringField(o, pcInheritedFieldCount + 2, o._linked, val, 0);
    }
    
    private static final String pcGet_tokenMap(RuleCriteria o) {
        StateManager sm= o.pcStateManager;
        if (sm == null) {
            return o._tokenMap;
        }
        int idx= pcInheritedFieldCount + 3;
        sm.accessingField(idx);
        return o._tokenMap;
    }
    
    private static final void pcSet_tokenMap(RuleCriteria o, String val) {
        StateManager sm= o.pcStateManager;
        if (sm == null) {
            o._tokenMap= val;
            return;
        }
        sm.settingStringField(o, pcInheritedFieldCount + 3, o._tokenMap, val, 0);
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * A live state manager answers directly. Otherwise a null or DESERIALIZED detached state is
     * reported as unknown (null), since the detached state is never treated as definitive; any
     * other state means detached.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            if (!pcisDetachedStateDefinitive()) {
                return null;
            }
            return pcGetDetachedState() == null ? Boolean.FALSE : null;
        }
        return Boolean.TRUE;
    }
    
    private transient Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
    
    /**
     * The serializing flag is read before writing, because once the fields are written the
     * detached state is cleared for an instance the state manager was serializing.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        boolean serializing= pcSerializing();
        s.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }
    
    /**
     * Marks the instance as deserialized before its fields are read, so pcIsDetached reports
     * unknown rather than attached.
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        s.defaultReadObject();
    }

}
