/*
 * Defines the persistent AlertCategoryLimit entity base: a category reference, a BigDecimal limit,
 * a Long key and a user reference, plus a description kept only in memory. Public accessors go
 * through static pcGet_/pcSet_ helpers. These read and write the fields directly while no OpenJPA
 * StateManager is attached, and otherwise notify the manager first. The manager in turn reads and
 * writes fields by index through pcProvideField and pcReplaceField, with indices 0 to 3 fixed by
 * the order of pcFieldNames. Static query, bulk update/delete and findByKey helpers all work from
 * DEFINITION, which must be loaded before the attribute constants that are read from it.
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
import java.math.BigDecimal;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

public abstract class AlertCategoryLimit extends Entity implements PersistenceCapable
{
    /**
     * Looked up by name from the metadata manager when the class initializes; the attribute
     * constants below read from it, so it must stay declared above them.
     */
    public final static EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType
        ("com.ibm.cc.model.AlertCategoryLimit");
    public final static Attribute CATEGORY_ID = DEFINITION.getAttribute("categoryId");
    public final static Attribute CATEGORY_DESC = DEFINITION.getAttribute("categoryDesc");
    public final static Attribute CATEGORY_LIMIT = DEFINITION.getAttribute("categoryLimit");
    public final static Attribute LIMIT_ID = DEFINITION.getAttribute("limitId");
    public final static Attribute USER_ID = DEFINITION.getAttribute("userId");

    private com.ibm.cc.model.ServerMessageCategory _categoryId;
    /**
     * Transient and absent from pcFieldNames, so the state manager neither loads nor stores it,
     * pcClearFields leaves it alone, and its accessors touch the field directly.
     */
    private transient String _categoryDesc;
    private java.math.BigDecimal _categoryLimit;
    /**
     * Primary key; it is managed index 2 and is the value wrapped in the LongId object id.
     */
    private Long _limitId;
    private com.ibm.cc.model.ControlCenterUser _userId;

    protected AlertCategoryLimit()
    {
    }

    /**
     * The Server Message Category for the limit.
     */
    public com.ibm.cc.model.ServerMessageCategory getCategoryId()
    {
        return pcGet_categoryId(this);
    }

    public void setCategoryId(com.ibm.cc.model.ServerMessageCategory val)
    {
        pcSet_categoryId(this,val);
    }

    /**
     * Reads the field directly with no state manager involvement, unlike the getters of the
     * managed fields.
     */
    public String getCategoryDesc()
    {
        return _categoryDesc;
    }

    public void setCategoryDesc(String val)
    {
        _categoryDesc = val;
    }

    /**
     * The limit for the category.
     */
    public java.math.BigDecimal getCategoryLimit()
    {
        return pcGet_categoryLimit(this);
    }

    public void setCategoryLimit(java.math.BigDecimal val)
    {
        pcSet_categoryLimit(this,val);
    }

    /**
     * The unique ID of the limit.
     */
    public Long getLimitId()
    {
        return pcGet_limitId(this);
    }

    public void setLimitId(Long val)
    {
        pcSet_limitId(this,val);
    }

    /**
     * The User for the limit.
     */
    public com.ibm.cc.model.ControlCenterUser getUserId()
    {
        return pcGet_userId(this);
    }

    public void setUserId(com.ibm.cc.model.ControlCenterUser val)
    {
        pcSet_userId(this,val);
    }

    public static ObjectQuery<com.ibm.cc.model.AlertCategoryLimit> select()
    {
        return new ObjectQuery<com.ibm.cc.model.AlertCategoryLimit>(DEFINITION);
    }

    public static ObjectUpdate<com.ibm.cc.model.AlertCategoryLimit> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.AlertCategoryLimit>(DEFINITION);
    }

    public static ObjectDelete<com.ibm.cc.model.AlertCategoryLimit> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.AlertCategoryLimit>(DEFINITION);
    }

    public static com.ibm.cc.model.AlertCategoryLimit findByKey(Long limitId)
        throws NoSuchObjectException
    {
        // Tries the default read service for (true, false) first, then for (false, false); only
        // when neither exists does it fall back to the current persistence session, looking up by
        // the entity's Java class.
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null)
        {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null)
        {
            return (com.ibm.cc.model.AlertCategoryLimit)PersistenceSession.currentSession().findByKey(
                DEFINITION.getJavaClass(), limitId);
        }
        else
        {
            return (com.ibm.cc.model.AlertCategoryLimit)read.findByKey(limitId, false);
        }
    }

    /**
     * Same lookup order as findByKey(Long), after parseIdentity converts the text key; a null id
     * throws NullPointerException before any service is consulted.
     */
    public static com.ibm.cc.model.AlertCategoryLimit findByKey(String id)
        throws NoSuchObjectException
    {
        Object identity = parseIdentity(id);
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null)
        {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null)
        {
            return (com.ibm.cc.model.AlertCategoryLimit)PersistenceSession.currentSession().findByKey(
                DEFINITION.getJavaClass(), identity);
        }
        else
        {
            return (com.ibm.cc.model.AlertCategoryLimit)read.findByKey(identity, false);
        }    }

    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    public Object getIdentity()
    {
        // Read through the managed getter, so the identity is null until a limit id has been set
        // or loaded.
        return pcGet_limitId(this);
    }

    public static Object parseIdentity(String oid)
    {
        if (oid == null)
        {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        // Conversion is delegated to the type of the limitId attribute, so the text must be in a
        // form that type accepts.
        return LIMIT_ID.getType().toValue(oid);
    }

    public static com.ibm.cc.model.AlertCategoryLimit newInstance()
    {
        // Since this class is abstract, the definition must produce an instance of a concrete
        // subclass.
        return (com.ibm.cc.model.AlertCategoryLimit)DEFINITION.newInstance();
    }

    public com.ibm.cc.model.AlertCategoryLimit refetch(boolean failIfMissing)
    {
        return (com.ibm.cc.model.AlertCategoryLimit)super.refetch(failIfMissing);
    }

    @Override
    public AlertCategoryLimit clone()
    {
        // The shallow copy would otherwise share the source's state manager; clearing it leaves
        // the copy unmanaged, so its accessors use fields directly. The detached state and
        // _categoryDesc are still copied as they were.
        AlertCategoryLimit copy = (AlertCategoryLimit)super.clone();
        copy.pcStateManager = null;
        return copy;
    }

    public String toDisplay()
    {
        // Prefers the identifying attribute's value when the definition names one and it is
        // non-null; otherwise builds a label from the key, e.g. limit id 42 gives
        // "AlertCategoryLimit(42)" and a null id gives "AlertCategoryLimit(null)".
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            Object val = getValue(DEFINITION.getIdentifyingAttribute());
            if (val != null)
            {
                if (val instanceof String)
                {
                    return (String)val;
                }
                return val.toString();
            }
        }
        StringBuffer result = new StringBuffer();
        result.append("AlertCategoryLimit(");

        result.append(getLimitId());
        result.append(")");
        return result.toString();
    }
    /**
     * Offset of this class's managed fields within the full field numbering; it is not assigned
     * here, so it keeps its default 0 and a field's index equals its position in pcFieldNames.
     */
    private static int pcInheritedFieldCount;
    /**
     * Null while the entity is unmanaged; the status methods below then return null or false
     * instead of delegating.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion()
    {
        return 1674154;
    }

    /**
     * Caches for the classes named in pcFieldTypes, filled on first lookup through loadClass.
     */
    static Class serverMessageCategoryClass;
    static Class bigDecimalClass;
    static Class longClass;
    static Class controlCenterUserClass;

    // Resolves a class by name; a missing class is reported as a linkage error.
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    protected void pcClearFields()
    {
        // Resets only the four managed fields; _categoryDesc keeps its value.
        _categoryId = null;
        _categoryLimit = null;
        _limitId = null;
        _userId = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object id, boolean clear)
    {
        // Always throws UserException: this abstract class supplies no instance of its own to the
        // state manager, and the overload below behaves the same.
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount()
    {
        // Must match the four entries of pcFieldNames and the switch cases 0 to 3 in the field
        // methods.
        return 4;
    }

    public void pcReplaceField(int index)
    {
        // Converts the absolute index to a local one; with no inherited fields, index 2 selects
        // _limitId. Negative or out-of-range results throw IllegalArgumentException.
        int field = index - pcInheritedFieldCount;
        if (field < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                // The state manager supplies the new value; each cast must match the pcFieldTypes
                // entry for the same index.
                _categoryId = (com.ibm.cc.model.ServerMessageCategory)pcStateManager.replaceObjectField(this,
                    index);
                return;
            case 1:
                _categoryLimit = (java.math.BigDecimal)pcStateManager.replaceObjectField(this, index);
                return;
            case 2:
                _limitId = (Long)pcStateManager.replaceObjectField(this, index);
                return;
            case 3:
                _userId = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this,
                    index);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices)
    {
        // Processes indices in array order; an invalid index throws partway through, leaving the
        // earlier fields already replaced.
        for (int i = 0; i < indices.length; i++)
        {
            pcReplaceField(indices[i]);
        }
    }

    public void pcProvideField(int index)
    {
        // Hands the raw field value to the state manager without calling accessingField, unlike
        // the pcGet_ helpers.
        int field = index - pcInheritedFieldCount;
        if (field < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                pcStateManager.providedObjectField(this, index, _categoryId);
                return;
            case 1:
                pcStateManager.providedObjectField(this, index, _categoryLimit);
                return;
            case 2:
                pcStateManager.providedObjectField(this, index, _limitId);
                return;
            case 3:
                pcStateManager.providedObjectField(this, index, _userId);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
        {
            pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(AlertCategoryLimit from, int index)
    {
        // Copies raw field values from another instance, using the same index rules as
        // pcReplaceField.
        int field = index - pcInheritedFieldCount;
        if (field < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                _categoryId = from._categoryId;
                return;
            case 1:
                _categoryLimit = from._categoryLimit;
                return;
            case 2:
                _limitId = from._limitId;
                return;
            case 3:
                _userId = from._userId;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object from, int[] indices)
    {
        AlertCategoryLimit o = (AlertCategoryLimit)from;
        // Copying is allowed only between instances held by the same non-null state manager:
        // differing managers throw IllegalArgumentException, and two unmanaged instances pass this
        // test but throw IllegalStateException below.
        if (o.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++)
        {
            pcCopyField(o, indices[i]);
        }
    }

    public Object pcGetGenericContext()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        StateManager sm = pcStateManager;
        // Lets the library run its dirty check on the manager before the flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        // Consulted by writeObject to decide whether to clear the detached state; false when
        // unmanaged.
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        // Marks the named field as changed; ignored on an unmanaged instance.
        if (pcStateManager == null)
        {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        // An attached manager decides what replaces it, and the result of its replaceStateManager
        // call is stored; only when none is attached is sm taken as-is.
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o)
    {
        // Always throws InternalException, as does the overload below.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o)
    {
        // The object id must be a LongId; its value goes through the consumer into managed index
        // 2, the limit id.
        LongId oid = (LongId)o;
        consumer.storeObjectField(2 + pcInheritedFieldCount, new Long(oid.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object o)
    {
        LongId oid = (LongId)o;
        // Writes the id straight into _limitId without notifying any state manager.
        _limitId = new Long(oid.getId());
    }

    static Class alertCategoryLimitClass;

    public Class pcGetIDOwningClass()
    {
        // Loads and caches the class on first call; later calls reuse the cached value.
        return (alertCategoryLimitClass != null) ? alertCategoryLimitClass : (alertCategoryLimitClass =
            loadClass("com.ibm.cc.model.generated.AlertCategoryLimit"));
    }

    public Object pcNewObjectIdInstance(Object oid)
    {
        // Builds a LongId from the string form of a key; a non-String argument fails the cast.
        return new LongId(pcGetIDOwningClass(), (String)oid);
    }

    public Object pcNewObjectIdInstance()
    {
        // Wraps the raw _limitId, read without calling accessingField.
        return new LongId(pcGetIDOwningClass(), _limitId);
    }

    private final static com.ibm.cc.model.ServerMessageCategory
        pcGet_categoryId(AlertCategoryLimit instance)
    {
        // An unmanaged instance reads the field directly; otherwise the manager is told that field
        // 0 is about to be read, so it can load the value first. The other pcGet_ helpers follow
        // the same pattern with indices 1 to 3.
        if (instance.pcStateManager == null)
        {
            return instance._categoryId;
        }
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance._categoryId;
    }

    private final static void pcSet_categoryId(AlertCategoryLimit instance,
        com.ibm.cc.model.ServerMessageCategory val)
    {
        if (instance.pcStateManager == null)
        {
            instance._categoryId = val;
            return;
        }
        // The manager receives both the old and the new value and handles the assignment itself,
        // so the field is not written here; the other pcSet_ helpers do the same for their
        // indices.
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance._categoryId,
            val, 0);
    }

    private final static java.math.BigDecimal pcGet_categoryLimit(AlertCategoryLimit instance)
    {
        if (instance.pcStateManager == null)
        {
            return instance._categoryLimit;
        }
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance._categoryLimit;
    }

    private final static void pcSet_categoryLimit(AlertCategoryLimit instance,
        java.math.BigDecimal val)
    {
        if (instance.pcStateManager == null)
        {
            instance._categoryLimit = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1,
            instance._categoryLimit, val, 0);
    }

    private final static Long pcGet_limitId(AlertCategoryLimit instance)
    {
        if (instance.pcStateManager == null)
        {
            return instance._limitId;
        }
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(field);
        return instance._limitId;
    }

    private final static void pcSet_limitId(AlertCategoryLimit instance, Long val)
    {
        if (instance.pcStateManager == null)
        {
            instance._limitId = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 2, instance._limitId,
            val, 0);
    }

    private final static com.ibm.cc.model.ControlCenterUser pcGet_userId(AlertCategoryLimit instance)
    {
        if (instance.pcStateManager == null)
        {
            return instance._userId;
        }
        int field = pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(field);
        return instance._userId;
    }

    private final static void pcSet_userId(AlertCategoryLimit instance,
        com.ibm.cc.model.ControlCenterUser val)
    {
        if (instance.pcStateManager == null)
        {
            instance._userId = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 3, instance._userId,
            val, 0);
    }
    /**
     * The order fixes the managed indices: _categoryId 0, _categoryLimit 1, _limitId 2, _userId 3.
     * pcFieldTypes and pcFieldFlags must follow the same order.
     */
    private static String[] pcFieldNames =
        new String[]
        {
            "_categoryId", "_categoryLimit", "_limitId", "_userId"
        };
    private static Class[] pcFieldTypes =
        new Class[]
        {
            (serverMessageCategoryClass != null) ? serverMessageCategoryClass
                : (serverMessageCategoryClass = loadClass("com.ibm.cc.model.ServerMessageCategory")),
            (bigDecimalClass != null) ? bigDecimalClass : (bigDecimalClass =
                loadClass("java.math.BigDecimal")),
            (longClass != null) ? longClass : (longClass = loadClass("java.lang.Long")),
            (controlCenterUserClass != null) ? controlCenterUserClass
                : (controlCenterUserClass = loadClass("com.ibm.cc.model.ControlCenterUser"))
        };
    /**
     * One flag byte per managed field, in pcFieldNames order, passed to PCRegistry at
     * registration.
     */
    private static byte[] pcFieldFlags =
        new byte[]
        {
            21, 26, 26, 21
        };
    /**
     * Not assigned anywhere, so registration passes a null persistent superclass.
     */
    private static Class pcPCSuperclass;

    /**
     * Static initializers run in textual order, so this block sees the metadata arrays above
     * already filled; moving it above them would register null arrays.
     */
    static
    {
        PCRegistry.register((alertCategoryLimitClass != null) ? alertCategoryLimitClass
            : (alertCategoryLimitClass =
                loadClass("com.ibm.cc.model.generated.AlertCategoryLimit")), pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "AlertCategoryLimit", null);
    }

    public Boolean pcIsDetached()
    {
        // With a manager attached, its isDetached answer is returned. Without one, a detached
        // state other than DESERIALIZED gives TRUE, while DESERIALIZED falls through to the final
        // check and gives null. A null detached state reaches the pcisDetachedStateDefinitive
        // test, which returns false, so the result is null there as well.
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached())
            {
                return Boolean.TRUE;
            }
            else
                return Boolean.FALSE;
        }
        else if (pcGetDetachedState() != null)
        {
            if (pcGetDetachedState() != DESERIALIZED)
            {
                return Boolean.TRUE;
            }
        }
        else if (!pcisDetachedStateDefinitive())
        {
            return null;
        }
        if (pcGetDetachedState() == null)
        {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Set to DESERIALIZED by readObject and cleared by writeObject after a serializing write;
     * being transient, it is not itself written.
     */
    private transient Object pcDetachedState;

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

    private void writeObject(ObjectOutputStream o)
        throws IOException
    {
        // Read before the fields are written; when the manager reports serializing, the detached
        // state is cleared only after defaultWriteObject completes.
        boolean reset = pcSerializing();
        o.defaultWriteObject();
        if (reset)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream o)
        throws IOException, ClassNotFoundException
    {
        // Marks the instance as deserialized before its fields are read, so pcIsDetached reports
        // null for it when no manager is attached.
        pcSetDetachedState(DESERIALIZED);
        o.defaultReadObject();
    }
}
