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
 * A definition for a group of data with the same visibility.
 *
 * Each data visibility group holds the criteria that select its data and the roles which can see that data.
 *
 * @see com.ibm.cc.model.DataVisibilityGroup
 * @see com.ibm.cc.model.DataVisibilityGroupCriteria
 */
public abstract class DataVisibilityGroup extends com.ibm.tenx.db.Entity implements PersistenceCapable {
    private com.ibm.cc.model.ControlCenterUser _createdBy;

    private Date _creationDate;

    private String _description;

    private Long _id;

    private Date _modificationDate;

    private com.ibm.cc.model.ControlCenterUser _modifiedBy;

    private String _name;

    private LinkedHashSet<com.ibm.cc.model.DataVisibilityGroupCriteria> _criteria = new LinkedHashSet<>();

    private LinkedHashSet<com.ibm.cc.model.Role> _roles = new LinkedHashSet<>();

    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance()
            .getType("com.ibm.cc.model.DataVisibilityGroup");

    public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");

    public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");

    public static final Attribute CRITERIA = DEFINITION.getAttribute("criteria");

    public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");

    public static final Attribute ID = DEFINITION.getAttribute("id");

    public static final Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");

    public static final Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");

    public static final Attribute NAME = DEFINITION.getAttribute("name");

    public static final Attribute ROLES = DEFINITION.getAttribute("roles");

    /**
     * Hidden constructor; instances are created through newInstance().
     */
    protected DataVisibilityGroup() {
    }

    /**
     * The user which originally created this object.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getCreatedBy
      *@see com.ibm.cc.model.DataVisibilityGroup#setCreatedBy
     */
    public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
        return pcGet_createdBy(this);
    }

    /**
     * The user which originally created this object.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getCreatedBy
      *@see com.ibm.cc.model.DataVisibilityGroup#setCreatedBy
     */
    public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
        pcSet_createdBy(this, createdBy);
    }

    /**
     * The date the entity was created.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getCreationDate
      *@see com.ibm.cc.model.DataVisibilityGroup#setCreationDate
     */
    public Date getCreationDate() {
        return pcGet_creationDate(this);
    }

    /**
     * The date the entity was created.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getCreationDate
      *@see com.ibm.cc.model.DataVisibilityGroup#setCreationDate
     */
    public void setCreationDate(Date creationDate) {
        pcSet_creationDate(this, creationDate);
    }

    /**
     * Accessor method for the number of Criteria (membership criteria queries) for visibility group.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getCriteria
      *@see com.ibm.cc.model.DataVisibilityGroup#setCriteria
     */
    public int getCriteriaCount() {
        // Counts through getCriteria, so on a managed instance this may trigger loading of the
        // collection.
        return getCriteria().size();
    }

    /**
     * Mutator method for Criteria (membership criteria queries) for visibility group. This is an
     * ordered collection.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getCriteria
      *@see com.ibm.cc.model.DataVisibilityGroup#setCriteria
     */
    public void addToCriteria(com.ibm.cc.model.DataVisibilityGroupCriteria criteria) {
        // The back-reference on the criteria is set before the membership check, so a criteria
        // already present still gets its owner reassigned to this group.
        criteria.setDataVisibilityGroup((com.ibm.cc.model.DataVisibilityGroup) this);
        // The contains check keeps each criteria once; with a LinkedHashSet the first insertion
        // position is kept, which preserves the ordered-collection contract.
        if (!getCriteria().contains(criteria)) {
            getCriteria().add(criteria);
        }
    }

    /**
     * Mutator method for Criteria (membership criteria queries) for visibility group. This is an
     * ordered collection.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getCriteria
      *@see com.ibm.cc.model.DataVisibilityGroup#setCriteria
     */
    public void removeFromCriteria(com.ibm.cc.model.DataVisibilityGroupCriteria criteria) {
        getCriteria().remove(criteria);
    }

    /**
     * Mutator method for Criteria (membership criteria queries) for visibility group. This is an
     * ordered collection.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getCriteria
      *@see com.ibm.cc.model.DataVisibilityGroup#setCriteria
     */
    public void removeAllCriteria() {
        getCriteria().clear();
    }

    /**
     * Accessor method for Criteria (membership criteria queries) for visibility group. This is an
     * ordered collection.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getCriteria
      *@see com.ibm.cc.model.DataVisibilityGroup#setCriteria
     */
    public Set<com.ibm.cc.model.DataVisibilityGroupCriteria> getCriteria() {
        return pcGet_criteria(this);
    }

    /**
     * Mutator method for Criteria (membership criteria queries) for visibility group. This is an
     * ordered collection.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getCriteria
      *@see com.ibm.cc.model.DataVisibilityGroup#setCriteria
     */
    public void setCriteria(Set<com.ibm.cc.model.DataVisibilityGroupCriteria> criteria) {
        // Goes through the generic setValue with the attribute rather than the enhanced setter, so
        // whatever bookkeeping Entity.setValue performs applies to whole-collection replacement.
        setValue(CRITERIA, criteria);
    }

    /**
     * Free-text description of the purpose of the data visibility group and what group of data it contains.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getDescription
      *@see com.ibm.cc.model.DataVisibilityGroup#setDescription
     */
    public String getDescription() {
        return pcGet_description(this);
    }

    /**
     * Free-text description of the purpose of the data visibility group and what group of data it contains.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getDescription
      *@see com.ibm.cc.model.DataVisibilityGroup#setDescription
     */
    public void setDescription(String description) {
        pcSet_description(this, description);
    }

    /**
     * Unique identifier for an entity of this type.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getId
      *@see com.ibm.cc.model.DataVisibilityGroup#setId
     */
    public Long getId() {
        return pcGet_id(this);
    }

    /**
     * Unique identifier for an entity of this type.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getId
      *@see com.ibm.cc.model.DataVisibilityGroup#setId
     */
    public void setId(Long id) {
        pcSet_id(this, id);
    }

    /**
     * The date the entity was last modified.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getModificationDate
      *@see com.ibm.cc.model.DataVisibilityGroup#setModificationDate
     */
    public Date getModificationDate() {
        return pcGet_modificationDate(this);
    }

    /**
     * The date the entity was last modified.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getModificationDate
      *@see com.ibm.cc.model.DataVisibilityGroup#setModificationDate
     */
    public void setModificationDate(Date modificationDate) {
        pcSet_modificationDate(this, modificationDate);
    }

    /**
     * The user which most recently changed this object.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getModifiedBy
      *@see com.ibm.cc.model.DataVisibilityGroup#setModifiedBy
     */
    public com.ibm.cc.model.ControlCenterUser getModifiedBy() {
        return pcGet_modifiedBy(this);
    }

    /**
     * The user which most recently changed this object.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getModifiedBy
      *@see com.ibm.cc.model.DataVisibilityGroup#setModifiedBy
     */
    public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy) {
        pcSet_modifiedBy(this, modifiedBy);
    }

    /**
     * The name of a data visibility group, a short name to help identify the type of data maintained.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getName
      *@see com.ibm.cc.model.DataVisibilityGroup#setName
     */
    public String getName() {
        return pcGet_name(this);
    }

    /**
     * The name of a data visibility group, a short name to help identify the type of data maintained.
     *
      *@see com.ibm.cc.model.DataVisibilityGroup#getName
      *@see com.ibm.cc.model.DataVisibilityGroup#setName
     */
    public void setName(String name) {
        pcSet_name(this, name);
    }

    /**
     * Accessor method for the number of Roles which can see this group of data.
     *
     *Roles which a group of data is associated with.
     *
     *@see com.ibm.cc.model.DataVisibilityGroup#getRoles
     *@see com.ibm.cc.model.DataVisibilityGroup#setRoles
     */
    public int getRoleCount() {
        // Counts through getRoles, so on a managed instance this may trigger loading of the
        // collection.
        return getRoles().size();
    }

    /**
     * Mutator method for Roles which can see this group of data.
     *
     *Roles which a group of data is associated with.
     *
     *@see com.ibm.cc.model.DataVisibilityGroup#getRoles
     *@see com.ibm.cc.model.DataVisibilityGroup#setRoles
     */
    public void addToRoles(com.ibm.cc.model.Role role) {
        // Adding a role that is already present is a no-op, so insertion order reflects the first
        // time each role was added; unlike criteria, no back-reference is set on the role.
        if (!getRoles().contains(role)) {
            getRoles().add(role);
        }
    }

    /**
     * Mutator method for Roles which can see this group of data.
     *
     *Roles which a group of data is associated with.
     *
     *@see com.ibm.cc.model.DataVisibilityGroup#getRoles
     *@see com.ibm.cc.model.DataVisibilityGroup#setRoles
     */
    public void removeFromRoles(com.ibm.cc.model.Role role) {
        getRoles().remove(role);
    }

    /**
     * Mutator method for Roles which can see this group of data.
     *
     *Roles which a group of data is associated with.
     *
     *@see com.ibm.cc.model.DataVisibilityGroup#getRoles
     *@see com.ibm.cc.model.DataVisibilityGroup#setRoles
     */
    public void removeAllRoles() {
        getRoles().clear();
    }

    /**
     * Accessor method for Roles which can see this group of data.
     *
     *Roles which a group of data is associated with.
     *
     *@see com.ibm.cc.model.DataVisibilityGroup#getRoles
     *@see com.ibm.cc.model.DataVisibilityGroup#setRoles
     */
    public Set<com.ibm.cc.model.Role> getRoles() {
        return pcGet_roles(this);
    }

    /**
     * Mutator method for Roles which can see this group of data.
     *
     *Roles which a group of data is associated with.
     *
     *@see com.ibm.cc.model.DataVisibilityGroup#getRoles
     *@see com.ibm.cc.model.DataVisibilityGroup#setRoles
     */
    public void setRoles(Set<com.ibm.cc.model.Role> roles) {
        // Same as setCriteria: the full set is replaced through the attribute-based setValue path.
        setValue(ROLES, roles);
    }

    public static ObjectQuery<com.ibm.cc.model.DataVisibilityGroup> select() {
        return new ObjectQuery(DEFINITION);
    }

    public static ObjectUpdate<com.ibm.cc.model.DataVisibilityGroup> bulkUpdate() {
        return new ObjectUpdate(DEFINITION);
    }

    public static ObjectDelete<com.ibm.cc.model.DataVisibilityGroup> bulkDelete() {
        return new ObjectDelete(DEFINITION);
    }

    /**
     * Prefers a read service matching the first flag, falls back to the other, and only when
     * neither is configured reads through the current persistence session; a missing row surfaces
     * as NoSuchObjectException.
     */
    public static com.ibm.cc.model.DataVisibilityGroup findByKey(Long id) throws NoSuchObjectException {
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null) {
            return (com.ibm.cc.model.DataVisibilityGroup) PersistenceSession.currentSession()
                    .findByKey(DEFINITION.getJavaClass(), id);
        }
        return (com.ibm.cc.model.DataVisibilityGroup) read.findByKey(id, false);
    }

    /**
     * The string key is converted to the id type before any lookup, so a null key fails fast with
     * NullPointerException and a malformed key fails in the type conversion.
     */
    public static com.ibm.cc.model.DataVisibilityGroup findByKey(String key) throws NoSuchObjectException {
        Object identity = parseIdentity(key);
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null) {
            return (com.ibm.cc.model.DataVisibilityGroup) PersistenceSession.currentSession()
                    .findByKey(DEFINITION.getJavaClass(), identity);
        }
        return (com.ibm.cc.model.DataVisibilityGroup) read.findByKey(identity, false);
    }

    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    public Object getIdentity() {
        return pcGet_id(this);
    }

    /**
     * Conversion is delegated to the id attribute's type, so the accepted key format follows
     * whatever type the metadata declares for "id".
     */
    public static Object parseIdentity(String key) {
        if (key == null) throw new NullPointerException("parseIdentity passed a null key to parse!");
        return ID.getType().toValue(key);
    }

    /**
      * Construct an instance of this type.
      *
      * @return a new instance of this type.
      */
    public static com.ibm.cc.model.DataVisibilityGroup newInstance() {
         return (com.ibm.cc.model.DataVisibilityGroup) DEFINITION.newInstance();
    }

    public com.ibm.cc.model.DataVisibilityGroup refetch(boolean refresh) {
        return (com.ibm.cc.model.DataVisibilityGroup) super.refetch(refresh);
    }

    /**
      * Returns a clone of this instance that is not attached to a state manager.
      *
      * @see java.lang.Object#clone()
      * @return a clone of this instance
      */
    public DataVisibilityGroup clone() {
        // Dropping the state manager detaches the clone so edits to it are not tracked against the
        // original's persistence context; the collection fields are still the same set objects as
        // the original's.
        DataVisibilityGroup o = (DataVisibilityGroup) super.clone();
        o.pcStateManager = null;
        return o;
    }

    /**
     * Default toDisplay returns value of the entity's identifying attribute, if identifying attribute is not defined then entity name and id are returned.
     *
     * @return identifying attributes value
     */
    public String toDisplay() {
        // When an identifying attribute exists and has a value, that value is shown; a null value
        // falls through to the "DataVisibilityGroup(id)" form, e.g. "DataVisibilityGroup(42)", or
        // "DataVisibilityGroup(null)" before an id exists.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object o = getValue(DEFINITION.getIdentifyingAttribute());
            if (o != null) return o instanceof String ? (String) o : o.toString();
        }
        StringBuffer sb = new StringBuffer();
        sb.append("DataVisibilityGroup(");
        sb.append(this.getId());
        sb.append(")");
        return sb.toString();
    }


    // ---------------------- persistence support start
    // --- DO NOT MODIFY ANYTHING IN THIS SECTION --- 
    // --- It is managed by the OpenJPA Enhancer --- 
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    static Class controlCenterUserClass;

    static Class dateClass;

    static Class linkedHashSetClass;

    static Class stringClass;

    static Class longClass;

    static Class dataVisibilityGroupClass;

    /**
     * Wraps the checked exception so static initialisers that call this need no try block.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Nulls every managed field, including the two collections that are otherwise initialised to
     * empty sets, so getCriteria and getRoles can return null afterwards.
     */
    protected void pcClearFields() {
        _createdBy = null;
        _creationDate = null;
        _criteria = null;
        _description = null;
        _id = null;
        _modificationDate = null;
        _modifiedBy = null;
        _name = null;
        _roles = null;
    }

    /**
     * The class is abstract, so instances cannot be created here; both overloads throw, and
     * creation goes through newInstance() and the entity definition.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount() {
        return 9;
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * When a manager is already attached it decides its successor, so replacement is delegated
     * rather than overwritten.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * Without a state manager an instance is never reported dirty; with one, a dirty check runs
     * first so changes made by direct field writes are noticed.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) return;
        pcStateManager.dirty(fieldName);
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    /**
     * Each case must stay aligned with pcFieldNames and pcFieldTypes; reordering fields without
     * updating all switches would silently load a value into the wrong member or fail the cast.
     */
    public void pcReplaceField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch (field) {
        case 0:
            _createdBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            _creationDate = (Date) pcStateManager.replaceObjectField(this, index);
            return;
        case 2:
            _criteria = (LinkedHashSet) pcStateManager.replaceObjectField(this, index);
            return;
        case 3:
            _description = (String) pcStateManager.replaceStringField(this, index);
            return;
        case 4:
            _id = (Long) pcStateManager.replaceObjectField(this, index);
            return;
        case 5:
            _modificationDate = (Date) pcStateManager.replaceObjectField(this, index);
            return;
        case 6:
            _modifiedBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, index);
            return;
        case 7:
            _name = (String) pcStateManager.replaceStringField(this, index);
            return;
        case 8:
            _roles = (LinkedHashSet) pcStateManager.replaceObjectField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) pcReplaceField(indices[i]);
    }

    /**
     * Mirrors pcReplaceField: the state manager reads values out through these cases, so the slot
     * numbering here must match the replace and copy switches exactly.
     */
    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch (field) {
        case 0:
            pcStateManager.providedObjectField(this, index, _createdBy);
            return;
        case 1:
            pcStateManager.providedObjectField(this, index, _creationDate);
            return;
        case 2:
            pcStateManager.providedObjectField(this, index, _criteria);
            return;
        case 3:
            pcStateManager.providedStringField(this, index, _description);
            return;
        case 4:
            pcStateManager.providedObjectField(this, index, _id);
            return;
        case 5:
            pcStateManager.providedObjectField(this, index, _modificationDate);
            return;
        case 6:
            pcStateManager.providedObjectField(this, index, _modifiedBy);
            return;
        case 7:
            pcStateManager.providedStringField(this, index, _name);
            return;
        case 8:
            pcStateManager.providedObjectField(this, index, _roles);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) pcProvideField(indices[i]);
    }

    /**
     * Copies references only, so after copying slot 2 or 8 both instances share the same
     * LinkedHashSet; mutating one set through either object affects both.
     */
    protected void pcCopyField(DataVisibilityGroup fromObject, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch (field) {
        case 0:
            _createdBy = fromObject._createdBy;
            return;
        case 1:
            _creationDate = fromObject._creationDate;
            return;
        case 2:
            _criteria = fromObject._criteria;
            return;
        case 3:
            _description = fromObject._description;
            return;
        case 4:
            _id = fromObject._id;
            return;
        case 5:
            _modificationDate = fromObject._modificationDate;
            return;
        case 6:
            _modifiedBy = fromObject._modifiedBy;
            return;
        case 7:
            _name = fromObject._name;
            return;
        case 8:
            _roles = fromObject._roles;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Copying is only allowed between two instances managed by the same non-null state manager; a
     * detached source or one from another context is rejected before any field is touched.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        DataVisibilityGroup other = (DataVisibilityGroup) fromObject;
        if (other.pcStateManager != pcStateManager) throw new IllegalArgumentException();
        if (pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++) pcCopyField(other, indices[i]);
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * The identity is a LongId, and the key field is slot 4 (_id); a different identity class here
     * fails the cast with ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        LongId guid = (LongId) oid;
        fm.storeObjectField(pcInheritedFieldCount + 4, new Long(guid.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId guid = (LongId) oid;
        _id = new Long(guid.getId());
    }

    public Class pcGetIDOwningClass() {
        return dataVisibilityGroupClass != null ? dataVisibilityGroupClass
                : (dataVisibilityGroupClass = loadClass("com.ibm.cc.model.generated.DataVisibilityGroup"));
    }

    /**
     * Builds the identity from a string form of the key, tied to this generated class as owner, so
     * subclasses share one identity space.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId(pcGetIDOwningClass(), (String) o);
    }

    /**
     * Uses the current _id directly, so calling this before an id is assigned yields an identity
     * built from null.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(pcGetIDOwningClass(), _id);
    }

    /**
     * Getter pattern used for every field: unmanaged instances read the field directly, managed
     * ones notify the state manager first so it can lazily load the value.
     */
    private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(DataVisibilityGroup o) {
        if (o.pcStateManager == null) return o._createdBy;
        int _fieldIndex = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(_fieldIndex);
        return o._createdBy;
    }

    /**
     * Setter pattern used for every field: with a state manager the write goes through it with the
     * old and new value so the change is tracked; otherwise the field is set directly.
     */
    private static final void pcSet_createdBy(DataVisibilityGroup o, com.ibm.cc.model.ControlCenterUser value) {
        if (o.pcStateManager == null) {
            o._createdBy = value;
        } else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0, o._createdBy, value, 0);
        }
    }

    private static final Date pcGet_creationDate(DataVisibilityGroup o) {
        if (o.pcStateManager == null) return o._creationDate;
        int _fieldIndex = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(_fieldIndex);
        return o._creationDate;
    }

    private static final void pcSet_creationDate(DataVisibilityGroup o, Date value) {
        if (o.pcStateManager == null) {
            o._creationDate = value;
        } else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 1, o._creationDate, value, 0);
        }
    }

    private static final LinkedHashSet pcGet_criteria(DataVisibilityGroup o) {
        if (o.pcStateManager == null) return o._criteria;
        int _fieldIndex = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(_fieldIndex);
        return o._criteria;
    }

    private static final void pcSet_criteria(DataVisibilityGroup o, LinkedHashSet value) {
        if (o.pcStateManager == null) {
            o._criteria = value;
        } else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 2, o._criteria, value, 0);
        }
    }

    private static final String pcGet_description(DataVisibilityGroup o) {
        if (o.pcStateManager == null) return o._description;
        int _fieldIndex = pcInheritedFieldCount + 3;
        o.pcStateManager.accessingField(_fieldIndex);
        return o._description;
    }

    private static final void pcSet_description(DataVisibilityGroup o, String value) {
        if (o.pcStateManager == null) {
            o._description = value;
        } else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 3, o._description, value, 0);
        }
    }

    private static final Long pcGet_id(DataVisibilityGroup o) {
        if (o.pcStateManager == null) return o._id;
        int _fieldIndex = pcInheritedFieldCount + 4;
        o.pcStateManager.accessingField(_fieldIndex);
        return o._id;
    }

    private static final void pcSet_id(DataVisibilityGroup o, Long value) {
        if (o.pcStateManager == null) {
            o._id = value;
        } else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 4, o._id, value, 0);
        }
    }

    private static final Date pcGet_modificationDate(DataVisibilityGroup o) {
        if (o.pcStateManager == null) return o._modificationDate;
        int _fieldIndex = pcInheritedFieldCount + 5;
        o.pcStateManager.accessingField(_fieldIndex);
        return o._modificationDate;
    }

    private static final void pcSet_modificationDate(DataVisibilityGroup o, Date value) {
        if (o.pcStateManager == null) {
            o._modificationDate = value;
        } else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 5, o._modificationDate, value, 0);
        }
    }

    private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(DataVisibilityGroup o) {
        if (o.pcStateManager == null) return o._modifiedBy;
        int _fieldIndex = pcInheritedFieldCount + 6;
        o.pcStateManager.accessingField(_fieldIndex);
        return o._modifiedBy;
    }

    private static final void pcSet_modifiedBy(DataVisibilityGroup o, com.ibm.cc.model.ControlCenterUser value) {
        if (o.pcStateManager == null) {
            o._modifiedBy = value;
        } else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 6, o._modifiedBy, value, 0);
        }
    }

    private static final String pcGet_name(DataVisibilityGroup o) {
        if (o.pcStateManager == null) return o._name;
        int _fieldIndex = pcInheritedFieldCount + 7;
        o.pcStateManager.accessingField(_fieldIndex);
        return o._name;
    }

    private static final void pcSet_name(DataVisibilityGroup o, String value) {
        if (o.pcStateManager == null) {
            o._name = value;
        } else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 7, o._name, value, 0);
        }
    }

    private static final LinkedHashSet pcGet_roles(DataVisibilityGroup o) {
        if (o.pcStateManager == null) return o._roles;
        int _fieldIndex = pcInheritedFieldCount + 8;
        o.pcStateManager.accessingField(_fieldIndex);
        return o._roles;
    }

    private static final void pcSet_roles(DataVisibilityGroup o, LinkedHashSet value) {
        if (o.pcStateManager == null) {
            o._roles = value;
        } else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 8, o._roles, value, 0);
        }
    }

    // ---------------------- persistence support end
    private static int pcInheritedFieldCount = 0;

    /**
     * Field names, types and flags are parallel arrays in slot order 0 to 8 and must stay in step
     * with each other and with every switch above.
     */
    private static String[] pcFieldNames = { "_createdBy", "_creationDate", "_criteria", "_description", "_id", "_modificationDate", "_modifiedBy", "_name", "_roles" };

    /**
     * Types are loaded by name and cached in the static Class fields; a missing class turns into
     * NoClassDefFoundError during class initialisation.
     */
    private static Class[] pcFieldTypes = { controlCenterUserClass != null ? controlCenterUserClass : (controlCenterUserClass = loadClass("com.ibm.cc.model.ControlCenterUser")), dateClass != null ? dateClass : (dateClass = loadClass("java.util.Date")), linkedHashSetClass != null ? linkedHashSetClass : (linkedHashSetClass = loadClass("java.util.LinkedHashSet")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), longClass != null ? longClass : (longClass = loadClass("java.lang.Long")), dateClass != null ? dateClass : (dateClass = loadClass("java.util.Date")), controlCenterUserClass != null ? controlCenterUserClass : (controlCenterUserClass = loadClass("com.ibm.cc.model.ControlCenterUser")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), linkedHashSetClass != null ? linkedHashSetClass : (linkedHashSetClass = loadClass("java.util.LinkedHashSet")) };

    private static byte[] pcFieldFlags = { 21, 26, 21, 26, 26, 26, 21, 26, 21 };

    private static Class pcPCSuperclass = null;

    static {
        // Registration happens once when the class initialises, after the field arrays above are
        // built, since static initialisers run in textual order.
        PCRegistry.register(
            dataVisibilityGroupClass != null ? dataVisibilityGroupClass : (dataVisibilityGroupClass = loadClass("com.ibm.cc.model.generated.DataVisibilityGroup")),
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "DataVisibilityGroup", null);
    }

    /**
     * A live state manager answers definitively; otherwise a stored detached state other than the
     * deserialisation marker means detached, and in every other case the answer is null, because
     * pcisDetachedStateDefinitive always returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (pcisDetachedStateDefinitive()) {
            return (pcGetDetachedState() == null) ? Boolean.FALSE : null;
        } else {
            return null;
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

    private transient Object pcDetachedState;

    /**
     * The serializing flag is read before writing, since that state is only known while the
     * manager is attached; detached state is cleared only when the state manager reported
     * serialising.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean pcSerializing = pcSerializing();
        out.defaultWriteObject();
        if (pcSerializing) pcSetDetachedState(null);
    }

    /**
     * The marker is set before reading fields so a deserialised instance is recognised as coming
     * from a stream rather than as a definite detached copy.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
