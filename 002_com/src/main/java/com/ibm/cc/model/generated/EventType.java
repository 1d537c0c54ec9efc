/*
 * Represents an event type record with a description and an integer id. It offers static entry
 * points for queries, bulk updates, bulk deletes and key lookup, all built on the shared
 * DEFINITION metadata. Each public getter and setter goes through a private static pc accessor.
 * With no OpenJPA StateManager attached, that accessor reads or writes the field directly; with
 * one attached, it reports reads through accessingField and routes writes through the manager. The
 * other pc methods work on fields by index, where 0 is _description and 1 is _id, each offset by
 * pcInheritedFieldCount, and the static block registers that layout with PCRegistry when the class
 * loads.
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

public abstract class EventType extends Entity implements PersistenceCapable
{

    /**
     * Resolved once at class load by type name. DESCRIPTION and ID read from it, so they must stay
     * declared after it for Java's textual static initialization order to give them a non-null
     * definition.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.EventType");

    public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");
    public static final Attribute ID = DEFINITION.getAttribute("id");

    private String _description;

    private Integer _id;

    private static int pcInheritedFieldCount = 0;
    /**
     * Names, types and flags are parallel arrays indexed by local field number. This order makes
     * _description index 0 and _id index 1, which every switch in pcReplaceField, pcProvideField
     * and pcCopyField relies on.
     */
    private static String[] pcFieldNames =
        new String[]{"_description", "_id"};
    /**
     * Each Class entry is looked up through classForName only while its cache field is null, then
     * reused from stringClass or integerClass.
     */
    private static Class[] pcFieldTypes =
        new Class[]{(EventType.stringClass == null) ? EventType.stringClass = classForName("java.lang.String") : EventType.stringClass, (EventType.integerClass == null) ? EventType.integerClass = classForName("java.lang.Integer") : EventType.integerClass};
    private static byte[] pcFieldFlags =
        new byte[]{26, 26};
    private static Class pcPCSuperclass = null;
    /**
     * Null while the instance is unmanaged, and every pc accessor checks it before delegating.
     * Transient, so Java serialization does not write it.
     */
    protected transient StateManager pcStateManager;
    static Class stringClass;
    static Class integerClass;
    static Class eventTypeClass;

    static
    {
        // pcPCSuperclass is null and pcInheritedFieldCount is 0, so local and absolute field
        // indexes are the same number here.
        PCRegistry.register((eventTypeClass == null) ? eventTypeClass = classForName("com.ibm.cc.model.generated.EventType") : eventTypeClass,
                            pcFieldNames, pcFieldTypes, pcFieldFlags,
                            pcPCSuperclass, "EventType", null);
    }


    protected EventType()
    {
    }

    public String getDescription()
    {
        // Reads go through the tracked accessor so an attached state manager is told which field
        // is being read.
        return pcGet_description(this);
    }

    public void setDescription(String p_description)
    {
        pcSet_description(this, p_description);
    }

    public Integer getId()
    {
        return pcGet_id(this);
    }

    public void setId(Integer p_id)
    {
        pcSet_id(this, p_id);
    }


    /**
     * Each call builds a new query bound to DEFINITION; nothing is cached between calls.
     */
    public static ObjectQuery<com.ibm.cc.model.EventType> select()
    {
        return new ObjectQuery<com.ibm.cc.model.EventType>(DEFINITION);
    }

    public static ObjectUpdate<com.ibm.cc.model.EventType> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.EventType>(DEFINITION);
    }

    public static ObjectDelete<com.ibm.cc.model.EventType> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.EventType>(DEFINITION);
    }

    /**
     * Prefers the read service returned for (true, false) and falls back to the one for (false,
     * false). Only when both are null does it load through the current PersistenceSession, by Java
     * class and key.
     */
    public static com.ibm.cc.model.EventType findByKey(Integer p_id)
    throws NoSuchObjectException
    {
        ReadService<? extends Entity> svc =
        DEFINITION.getDefaultReadService(true, false);
        if (svc == null)
        {
            svc = DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null)
        {
            return (com.ibm.cc.model.EventType) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), p_id);
        }
        else
        {
            return (com.ibm.cc.model.EventType) svc.findByKey(p_id, false);
        }
    }

    public static com.ibm.cc.model.EventType findByKey(String pkString)
    throws NoSuchObjectException
    {
        // parseIdentity throws NullPointerException on a null string before any service is looked
        // up; the lookup order after that matches the Integer overload.
        Object pk = parseIdentity(pkString);
        ReadService<? extends Entity> svc =
        DEFINITION.getDefaultReadService(true, false);
        if (svc == null)
        {
            svc = DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null)
        {
            return (com.ibm.cc.model.EventType) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), pk);
        }
        else
        {
            return (com.ibm.cc.model.EventType) svc.findByKey(pk, false);
        }
    }

    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    /**
     * Returns _id through the tracked accessor, so an instance whose id was never set has a null
     * identity.
     */
    public Object getIdentity()
    {
        return this.pcGet_id(this);
    }

    public static Object parseIdentity(String pkString)
    {
        if (pkString == null)
        {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        // Use the helper method to build us a new identity.
        return ID.getType().toValue(pkString);
    }

    public static com.ibm.cc.model.EventType newInstance()
    {
        // The concrete object comes from DEFINITION, and the cast fails if that object is not a
        // com.ibm.cc.model.EventType.
        return (com.ibm.cc.model.EventType)DEFINITION.newInstance();
    }

    public com.ibm.cc.model.EventType refetch(boolean cascade)
    {
        return (com.ibm.cc.model.EventType)super.refetch(cascade);
    }

    public EventType clone()
    {
        // Entity.clone makes the copy; after the reset below, its accessors read and write fields
        // directly.
        EventType res = (EventType)super.clone();
        // The copy must not share the state manager of the original.
        res.pcStateManager = null;
        return res;
    }

    /**
     * Uses the identifying attribute's value when the definition names one and the value is
     * non-null, converting non-strings with toString. Otherwise it falls back to the id: id 7
     * gives EventType(7), and a null id gives EventType(null).
     */
    public String toDisplay()
    {
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            Object o = getValue(DEFINITION.getIdentifyingAttribute());
            if (o != null)
            {
                if (o instanceof String)
                {
                    return (String)o;
                }
                else
                {
                    return o.toString();
                }
            }
        }
        StringBuffer sb = new StringBuffer();
        sb.append("EventType(");
        sb.append(this.getId());
        sb.append(")");
        return sb.toString();
    }

    public int pcGetEnhancementContractVersion()
    {
        return 1674154;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error. The static initializers
     * that call it therefore need no checked-exception handling, and a missing class makes class
     * initialization fail.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    } // end of method classForName

    /**
     * Sets both fields to null directly, without telling the state manager.
     */
    protected void pcClearFields()
    {
        this._description = null;
        this._id = null;
    }

    /**
     * Both pcNewInstance overloads throw UserException, because this abstract class cannot create
     * instances of itself.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        throw new UserException();
    }

    /**
     * Must equal the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    /**
     * Pulls one field's new value from the state manager into the instance. With
     * pcInheritedFieldCount at 0, index 1 loads _id through replaceObjectField, while negative
     * indexes or indexes above 1 throw IllegalArgumentException. A state manager must be attached,
     * or the dereference throws NullPointerException.
     */
    public void pcReplaceField(int fieldIndex)
    {
        int i = (fieldIndex - pcInheritedFieldCount);
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                this._description = (String)this.pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 1:
                this._id = (Integer)this.pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields)
    {
        // Indexes are handled in array order, and the first invalid one stops the loop after
        // earlier fields have already been replaced.
        for (int i = 0; i < fields.length; i++)
        {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Works like pcReplaceField in the other direction: it hands the raw field value to the state
     * manager without going through the tracked accessors.
     */
    public void pcProvideField(int fieldIndex)
    {
        int i = (fieldIndex - pcInheritedFieldCount);
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                this.pcStateManager.providedStringField(this, fieldIndex, this._description);
                return;
            case 1:
                this.pcStateManager.providedObjectField(this, fieldIndex, this._id);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies one raw field from inObj, using the same index rules as pcReplaceField.
     */
    protected void pcCopyField(EventType inObj, int fieldNum)
    {
        int i = fieldNum - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                this._description = inObj._description;
                return;
            case 1:
                this._id = inObj._id;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object inObj, int[] fields)
    {
        EventType objClone = (EventType) inObj;
        // The identity check runs first, so two unmanaged instances pass it and then fail with
        // IllegalStateException; both instances must share one non-null manager.
        if (objClone.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++)
        {
            pcCopyField(objClone, fields[i]);
        }
    }

    /**
     * This and the state queries that follow delegate to the state manager and give a neutral null
     * or false for an unmanaged instance.
     */
    public Object pcGetGenericContext()
    {
        if (this.pcStateManager != null)
        {
            return this.pcStateManager.getGenericContext();
        }
        else
        {
            return null;
        }
    }

    public Object pcFetchObjectId()
    {
        if (this.pcStateManager != null)
        {
            return this.pcStateManager.fetchObjectId();
        }
        else
        {
            return null;
        }
    }

    public boolean pcIsDeleted()
    {
        if (this.pcStateManager != null)
        {
            return this.pcStateManager.isDeleted();
        }
        else
        {
            return false;
        }
    }

    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        StateManager stateManager = this.pcStateManager;
        // RedefinitionHelper.dirtyCheck is run on the manager before isDirty is read; an unmanaged
        // instance returns false without either call.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        if (this.pcStateManager != null)
        {
            return this.pcStateManager.isNew();
        }
        else
        {
            return false;
        }
    }

    public boolean pcIsPersistent()
    {
        if (this.pcStateManager != null)
        {
            return this.pcStateManager.isPersistent();
        }
        else
        {
            return false;
        }
    }

    public boolean pcIsTransactional()
    {
        if (this.pcStateManager != null)
        {
            return this.pcStateManager.isTransactional();
        }
        else
        {
            return false;
        }
    }

    public boolean pcSerializing()
    {
        if (this.pcStateManager != null)
        {
            return this.pcStateManager.serializing();
        }
        else
        {
            return false;
        }
    }

    public void pcDirty(String fieldName)
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager.dirty(fieldName);
        }
    }

    public StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (this.pcStateManager != null)
        {
            return this.pcStateManager.getVersion();
        }
        else
        {
            return null;
        }
    }

    /**
     * When a manager is already attached, that manager's replaceStateManager decides which manager
     * is stored; only an instance with no manager stores sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)
    throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        }
        else
        {
            this.pcStateManager = sm;
        }
    }

    /**
     * Copying key fields into an object id is not supported here; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object inObj)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object inObj)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object inObj)
    {
        // Any id that is not an IntId fails this cast with ClassCastException. The int is stored
        // at absolute index 1, which is the _id slot.
        IntId oid = (IntId) inObj;
        fc.storeObjectField(1 + pcInheritedFieldCount, new Integer(oid.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object inObj)
    {
        IntId oid = (IntId) inObj;
        // Sets _id directly from the IntId without telling the state manager.
        this._id = new Integer(oid.getId());
    }

    public Class pcGetIDOwningClass()
    {
        // Loads this class on first use and caches it in eventTypeClass, so every IntId built
        // below names the same class.
        return (eventTypeClass == null) ? eventTypeClass = classForName("com.ibm.cc.model.generated.EventType") : eventTypeClass;
    }

    public Object pcNewObjectIdInstance(Object inObj)
    {
        // Expects the key in string form; a non-String argument fails the cast.
        return new IntId(pcGetIDOwningClass(), (String)inObj);
    }

    public Object pcNewObjectIdInstance()
    {
        // Reads _id directly rather than through the state manager.
        return new IntId(pcGetIDOwningClass(), this._id);
    }

    /**
     * With no manager, the field is returned as stored. Otherwise accessingField is called with
     * absolute index 0 before the read.
     */
    private static final String pcGet_description(EventType inObj)
    {
        if (inObj.pcStateManager == null)
        {
            return inObj._description;
        }
        int tmp = pcInheritedFieldCount + 0;
        inObj.pcStateManager.accessingField(tmp);
        return inObj._description;
    }

    /**
     * A managed write passes the old and new values to settingStringField and does not assign the
     * field here.
     */
    private static final void pcSet_description(EventType inObj, String val)
    {
        if (inObj.pcStateManager == null)
        {
            inObj._description = val;
            return;
        }
        inObj.pcStateManager.settingStringField(inObj, pcInheritedFieldCount + 0,
                                                inObj._description, val, 0);
    }

    private static final Integer pcGet_id(EventType inObj)
    {
        if (inObj.pcStateManager == null)
        {
            return inObj._id;
        }
        int tmp = pcInheritedFieldCount + 1;
        inObj.pcStateManager.accessingField(tmp);
        return inObj._id;
    }

    /**
     * Mirrors pcSet_description for _id at absolute index 1, using settingObjectField.
     */
    private static final void pcSet_id(EventType inObj, Integer val)
    {
        if (inObj.pcStateManager == null)
        {
            inObj._id = val;
            return;
        }
        inObj.pcStateManager.settingObjectField(inObj, pcInheritedFieldCount + 1,
                                                inObj._id, val, 0);
    }

    /**
     * A managed instance reports the manager's answer. Without a manager, any detached state other
     * than null or DESERIALIZED gives TRUE. Because pcisDetachedStateDefinitive returns false,
     * null and DESERIALIZED both give null rather than a definite answer.
     */
    public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached())
            {
                return Boolean.TRUE;
            }
            else
            {
                return Boolean.FALSE;
            }
        } else
        if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
        {
            if (pcisDetachedStateDefinitive())
            {
                if (pcGetDetachedState() == null)
                {
                    return Boolean.FALSE;
                }
                return null;
            }
            else
            {
                return null;
            }
        }
        return Boolean.TRUE;
    }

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

    /**
     * Transient, so defaultWriteObject does not write it; readObject sets it on the deserialized
     * copy.
     */
    private transient Object pcDetachedState;


    private void writeObject(ObjectOutputStream oos)
    throws IOException
    {
        // pcSerializing is read before the fields are written, and if the manager was serializing,
        // the detached state is cleared only after the write.
        boolean serializing
        = pcSerializing();
        oos.defaultWriteObject();
        if (serializing)
        {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream ois)
    throws IOException, ClassNotFoundException
    {
        // The detached state is set before the fields are read, so an unmanaged copy's
        // pcIsDetached returns null.
        pcSetDetachedState(DESERIALIZED);
        ois.defaultReadObject();
    }
}
