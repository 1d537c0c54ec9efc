/*
 * Persistent entity for an unprocessed event record with five managed fields (creation date, event
 * text, Long id, serial number and a Server reference), tied both to the application's metadata
 * layer through DEFINITION and to OpenJPA's PersistenceCapable field contract. The public getters
 * and setters go through private static pcGet_/pcSet_ helpers, which touch the field directly
 * while no StateManager is attached and otherwise report the access or change to it first. Static
 * helpers build queries, bulk updates, bulk deletes and key lookups from the shared DEFINITION. A
 * static initializer registers field names and types with PCRegistry, and every pc* method
 * addresses a field by its position in that registration plus pcInheritedFieldCount.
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
import java.util.Date;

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
 * Abstract, so instances come from newInstance(), which asks DEFINITION for an object and casts it
 * to the model-package UnprocessedEvent type; the pc* methods below keep the five fields in one
 * index order: 0 creationDate, 1 event, 2 id, 3 serialNum, 4 server.
 */
@SuppressWarnings("serial")
public abstract class UnprocessedEvent extends Entity 
    implements PersistenceCapable
{
    // Entity definition for this type
    public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.UnprocessedEvent");

    // Static attributes for this type
    public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
    public static final Attribute EVENT = DEFINITION.getAttribute("event");
    /**
     * ID is the key attribute; parseIdentity relies on its type to turn identity strings into key
     * objects.
     */
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute SERIAL_NUM = DEFINITION.getAttribute("serialNum");
    public static final Attribute SERVER = DEFINITION.getAttribute("server");

    // Instance fields for this type
    private Date _creationDate;
    private String _event;
    /**
     * Primary key; getIdentity returns it and pcCopyKeyFieldsFromObjectId fills it from a LongId.
     */
    private Long _id;
    private Long _serialNum;
    private com.ibm.cc.model.Server _server;

    /**
     * Creates a new UnprocessedEvent
     */
    protected UnprocessedEvent() { }

    /**
     * Gets the creation date
     */
    public Date getCreationDate() { return pcGet_creationDate(this); }

    /**
     * Sets the creation date 
     */
    public void setCreationDate(Date newValue) { pcSet_creationDate(this, newValue); }

    /**
     * Gets the event
     */
    public String getEvent() { return pcGet_event(this); }

    /**
     * Sets the event 
     */
    public void setEvent(String newValue) { pcSet_event(this, newValue); }

    /**
     * Gets the Id
     */
    public Long getId() { return pcGet_id(this); }

    /**
     * Sets the Id 
     */
    public void setId(Long newValue) { pcSet_id(this, newValue); }

    /**
     * Gets the serial number
     */
    public Long getSerialNum() { return pcGet_serialNum(this); }

    /**
     * Sets the serial number 
     */
    public void setSerialNum(Long newValue) { pcSet_serialNum(this, newValue); }

    /**
     * Gets the server
     */
    public com.ibm.cc.model.Server getServer() { return pcGet_server(this); }

    /**
     * Sets the server 
     */
    public void setServer(com.ibm.cc.model.Server newValue) { pcSet_server(this, newValue); }

    /**
     * Retrieve an object query that can be used to find instances
     * of this type.
     */
    public static ObjectQuery<com.ibm.cc.model.UnprocessedEvent> select()
    {
        // Each call returns a new query bound to DEFINITION, so callers never share query state.
        return new ObjectQuery<com.ibm.cc.model.UnprocessedEvent>(DEFINITION);
    }

    /**
     * Retrieve a bulk update that can be applied to instances
     * of this type.
     */
    public static ObjectUpdate<com.ibm.cc.model.UnprocessedEvent> bulkUpdate()
    {
        // A new bulk update per call, scoped to this entity's definition.
        return new ObjectUpdate<com.ibm.cc.model.UnprocessedEvent>(DEFINITION);
    }

    /**
     * Retrieve a bulk delete that can be applied to instances
     * of this type.
     */
    public static ObjectDelete<com.ibm.cc.model.UnprocessedEvent> bulkDelete()
    {
        // A new bulk delete per call, scoped to this entity's definition.
        return new ObjectDelete<com.ibm.cc.model.UnprocessedEvent>(DEFINITION);
    }

    /**
     * Retrieves the unique entity with the specified
     * primary key.
     */
    public static com.ibm.cc.model.UnprocessedEvent findByKey(Long key)
        throws NoSuchObjectException
    {
        // Use the default read service if there is one,
        // otherwise fall back to the persistence session.
        ReadService<? extends Entity> readService = DEFINITION.getDefaultReadService(true, false);
        // The read service found with the first flag true wins; only when it is null is a second
        // lookup made with both flags false.
        if(readService == null)
            readService = DEFINITION.getDefaultReadService(false, false);

        // The read service is asked with false as its second argument, the same in both findByKey
        // overloads.
        if(readService != null)
            return (com.ibm.cc.model.UnprocessedEvent)readService.findByKey(key, false);

        // With no read service at all, the lookup falls to the current PersistenceSession using
        // the Java class mapped by DEFINITION.
        return (com.ibm.cc.model.UnprocessedEvent)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(),key);
    }

    /**
     * Retrieves the unique entity with the specified
     * primary key.
     */
    public static com.ibm.cc.model.UnprocessedEvent findByKey(String identityString)
        throws NoSuchObjectException
    {
        // Parse identity string, this will throw NPE if the string is null
        Object key = UnprocessedEvent.parseIdentity(identityString);

        // Use the default read service if there is one,
        // otherwise fall back to the persistence session.
        ReadService<? extends Entity> readService = DEFINITION.getDefaultReadService(true, false);
        // Same two-step read-service fallback as the Long overload, applied to the key parsed from
        // the string.
        if(readService == null)
            readService = DEFINITION.getDefaultReadService(false, false);

        if(readService != null)
            return (com.ibm.cc.model.UnprocessedEvent)readService.findByKey(key, false);

        // Session fallback receives the parsed key object, whose class is whatever ID's type
        // produced.
        return (com.ibm.cc.model.UnprocessedEvent)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(),key);
    }

    /**
     * Retrieve the entity definition that defines this
     * entity.
     */
    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    /**
     * Retrieves the identity that uniquely identifies
     * this entity.
     */
    public Object getIdentity()
    {
        // Reads through pcGet_id, so a managed instance reports the access before the key is
        // returned; null while no id has been set.
        return pcGet_id(this);
    }

    /**
     * Parses an identity string into the key object.
     *
     * @param identityString identity string to parse
     * @return identity
     */
    public static Object parseIdentity(String identityString)
    {
        // The explicit check gives a clear message instead of failing deeper inside the attribute
        // type's conversion.
        if (identityString == null)
            throw new NullPointerException("parseIdentity passed a null key to parse!");

        // Conversion is left to the ID attribute's type, so the result has whatever key class that
        // type produces.
        return ID.getType().toValue(identityString);
    }

    /**
     * Creates a new UnprocessedEvent
     */
    public static com.ibm.cc.model.UnprocessedEvent newInstance()
    {
        // The cast fails with ClassCastException if DEFINITION produces an object of another
        // class.
        return (com.ibm.cc.model.UnprocessedEvent)DEFINITION.newInstance();
    }

    /**
     * Reloads object from persistent store
     *
     * @return Reloaded object
     */
    public com.ibm.cc.model.UnprocessedEvent refetch(boolean refresh)
    {
        // Only narrows the superclass result to the model type; refresh is passed through
        // unchanged.
        return (com.ibm.cc.model.UnprocessedEvent)super.refetch(refresh);
    }

    /**
     * Get string representation of this object.
     *
     * @return Contents of object in string form
     */
    public String toDisplay()
    {
        // When the definition names an identifying attribute with a non-null value, that value is
        // the label: strings returned as they are, other values through toString().
        if(DEFINITION.getIdentifyingAttribute() != null)
        {
            Object attrValue = this.getValue(DEFINITION.getIdentifyingAttribute());
            if(attrValue != null)
            {
                if(attrValue instanceof String)
                    return (String)attrValue;

                return attrValue.toString();
            }
        }

        // Fallback label, e.g. id 17 gives "UnprocessedEvent(17)", and a null id gives
        // "UnprocessedEvent(null)".
        StringBuffer buffer = new StringBuffer();

        buffer.append("UnprocessedEvent(");
        buffer.append(this.getId());
        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Performs cloning.
     *
     * @return Clone of object
     */
    public UnprocessedEvent clone()
    {
        // The copy starts unmanaged, so its accessors read and write fields directly until a
        // StateManager is attached through pcReplaceStateManager.
        UnprocessedEvent obj = (UnprocessedEvent)super.clone();

        // Reset the state manager reference
        obj.pcStateManager = null;

        return obj;
    }

   /* ----------------------------------------------------------------
    * Internal methods
    * ----------------------------------------------------------------
    */

    // Generated by OpenJPA
    protected transient StateManager pcStateManager;
    /**
     * Class handles filled by the static initializer and pcGetIDOwningClass; each is resolved at
     * most once through classForName.
     */
    static Class stringClass_ = null;
    static Class dateClass_ = null;
    static Class longClass_ = null;
    static Class unprocessedEventClass_ = null;
    static Class serverClass_ = null;

    static {
        // Resolves each field type first; tmp3 serves both id and serialNum because both are Long.
        Class tmp = null;
        if (dateClass_ == null)
            tmp = dateClass_ = classForName("java.util.Date");
        else
            tmp = dateClass_;

        Class tmp2 = null;
        if (stringClass_ == null)
            tmp2 = stringClass_ = classForName("java.lang.String");
        else
            tmp2 = stringClass_;

        Class tmp3 = null;
        if (longClass_ == null)
            tmp3 = longClass_ = classForName("java.lang.Long");
        else
            tmp3 = longClass_;

        Class tmp4 = null;
        if (serverClass_ == null)
            tmp4 = serverClass_ = classForName("com.ibm.cc.model.Server");
        else
            tmp4 = serverClass_;

        Class tmp5 = null;
        if (unprocessedEventClass_ == null)
            tmp5 = unprocessedEventClass_ = classForName("com.ibm.cc.model.generated.UnprocessedEvent");
        else
            tmp5 = unprocessedEventClass_;

        // The name and type arrays are parallel and follow the same index order as pcReplaceField,
        // pcProvideField, pcCopyField and pcClearFields; adding or moving a field means changing
        // all of them and pcGetManagedFieldCount together.
        PCRegistry.register(tmp5,
                            new String[]{"_creationDate","_event","_id","_serialNum","_server",},
                            new Class[]{tmp,tmp2,tmp3,tmp3,tmp4,},
                            new byte[]{26,26,26,26,21,},
                            null,
                            "UnprocessedEvent",
                            null);
    }

    // Generated by OpenJPA
    public int pcGetEnhancementContractVersion()
    {
        return 1674154;
    }

    /**
     * Used from the static initializer, where a checked exception cannot escape.
     */
    static Class classForName(String classname)
    {
        try
        {
            return Class.forName(classname);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error, so a missing class stops this class from initializing instead
            // of leaving null handles.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    // Generated by OpenJPA
    protected void pcClearFields()
    {
        // Resets all five managed fields to null directly; the StateManager stays attached and is
        // not notified.
        _creationDate = null;
        _event = null;
        _id = null;
        _serialNum = null;
        _server = null;
    }

    // Generated by OpenJPA
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        // Both overloads throw UserException unconditionally, in line with the class being
        // abstract.
        throw new UserException();
    }

    // Generated by OpenJPA
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        throw new UserException();
    }

    // Generated by OpenJPA
    protected static int pcGetManagedFieldCount()
    {
        // Must equal the length of the PCRegistry field arrays and the number of switch cases
        // below.
        return 5 ;
    }

    // Generated by OpenJPA
    private static int pcInheritedFieldCount;

    // Generated by OpenJPA
    public void pcReplaceField(int field)
    {
        // Absolute field numbers are shifted by the inherited count; pcInheritedFieldCount is not
        // assigned in this class, so it holds 0 and field 3 maps straight to _serialNum, while a
        // negative result is rejected.
        int adjustedIndex = field - pcInheritedFieldCount;
        
        if (adjustedIndex < 0)
            throw new IllegalArgumentException();
        
        switch (adjustedIndex)
        {
            case 0:
                // The new value is taken from the StateManager and stored straight into the field,
                // bypassing pcSet_, so no change notification is raised.
                _creationDate = (Date)pcStateManager.replaceObjectField(this, field);
                break;
            case 1:
                // The String field uses the string-specific replace call; the other four go
                // through the object variant.
                _event = (String)pcStateManager.replaceStringField(this, field);
                break;
            case 2:
                _id = (Long)pcStateManager.replaceObjectField(this, field);
                break;
            case 3:
                _serialNum = (Long)pcStateManager.replaceObjectField(this, field);
                break;
            case 4:
                _server = (com.ibm.cc.model.Server)pcStateManager.replaceObjectField(this, field);
                break;
            default:
                // Indexes of 5 or more belong to no field here and are rejected.
                throw new IllegalArgumentException();
        }
    }

    // Generated by OpenJPA
    public void pcReplaceFields(int[] fields)
    {
        // Processes indexes in array order; an invalid one throws partway, leaving the earlier
        // fields already replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    // Generated by OpenJPA
    public void pcProvideField(int field)
    {
        int adjustedIndex = field - pcInheritedFieldCount;
        
        if (adjustedIndex < 0)
            throw new IllegalArgumentException();
        
        switch (adjustedIndex)
        {
            case 0:
                // Hands the raw field value to the StateManager without calling accessingField, so
                // providing a value triggers no load.
                pcStateManager.providedObjectField(this, field, _creationDate);
                break;
            case 1:
                pcStateManager.providedStringField(this, field, _event);
                break;
            case 2:
                pcStateManager.providedObjectField(this, field, _id);
                break;
            case 3:
                pcStateManager.providedObjectField(this, field, _serialNum);
                break;
            case 4:
                pcStateManager.providedObjectField(this, field, _server);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Generated by OpenJPA
    public void pcProvideFields(int[] fields)
    {
        // Same ordering as pcReplaceFields: a bad index stops the loop after the earlier fields
        // were provided.
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    // Generated by OpenJPA
    protected void pcCopyField(UnprocessedEvent obj, int field)
    {
        int adjustedIndex = field - pcInheritedFieldCount;
        
        if (adjustedIndex < 0)
            throw new IllegalArgumentException();
        
        switch (adjustedIndex)
        {
            case 0:
                // Copies the reference from the other instance, so both then share the same Date,
                // Long or Server object.
                _creationDate = obj._creationDate;
                break;
            case 1:
                _event = obj._event;
                break;
            case 2:
                _id = obj._id;
                break;
            case 3:
                _serialNum = obj._serialNum;
                break;
            case 4:
                _server = obj._server;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Generated by OpenJPA
    public void pcCopyFields(Object obj, int[] indices)
    {
        // The StateManager identity check runs first, so two unmanaged instances pass it and then
        // fail with IllegalStateException; a non-UnprocessedEvent argument fails with
        // ClassCastException.
        if (((UnprocessedEvent)obj).pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        
        if (pcStateManager == null)
            throw new IllegalStateException();
        
        for (int i = 0; i < indices.length; i++)
            pcCopyField((UnprocessedEvent)obj, indices[i]);
    }

    // Generated by OpenJPA
    public Object pcGetGenericContext()
    {
        // The state queries from here on treat a missing StateManager as a transient instance:
        // null for context, object id and version, false for the boolean checks.
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    // Generated by OpenJPA
    public Object pcFetchObjectId()
    {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    // Generated by OpenJPA
    public boolean pcIsDeleted()
    {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    // Generated by OpenJPA
    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        
        StateManager sm = pcStateManager;
        // RedefinitionHelper's dirty check runs on the StateManager before isDirty is read, so the
        // answer reflects that check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    // Generated by OpenJPA
    public boolean pcIsNew()
    {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    // Generated by OpenJPA
    public boolean pcIsPersistent()
    {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    // Generated by OpenJPA
    public boolean pcIsTransactional()
    {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    // Generated by OpenJPA
    public boolean pcSerializing()
    {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    // Generated by OpenJPA
    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
            return;
        
        // Marks the named field dirty; without a StateManager the call is silently ignored.
        pcStateManager.dirty(fieldName);
    }

    // Generated by OpenJPA
    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    // Generated by OpenJPA
    public Object pcGetVersion()
    {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    // Generated by OpenJPA
    public void pcReplaceStateManager(StateManager sm)
    throws SecurityException
    {
        if (pcStateManager != null)
        {
            // When already managed, the current StateManager decides which StateManager to keep
            // and its return value is stored; only an unmanaged instance takes sm directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        
        pcStateManager = sm;
    }

    // Generated by OpenJPA
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
    {
        // Both pcCopyKeyFieldsToObjectId overloads throw InternalException unconditionally.
        throw new InternalException();
    }

    // Generated by OpenJPA
    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    // Generated by OpenJPA
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        // Expects a LongId; any other oid type fails with ClassCastException.
        LongId o = (LongId)oid;
        
        // The id goes to the consumer at absolute field number 2 + pcInheritedFieldCount, the same
        // index _id has in the switches.
        fc.storeObjectField(2 + pcInheritedFieldCount, new Long(o.getId()));
    }

    // Generated by OpenJPA
    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        LongId o = (LongId)oid;
        
        // Writes the key straight into _id without the StateManager, e.g. a LongId holding 42 sets
        // _id to 42L.
        _id = new Long(o.getId());
    }

    // Generated by OpenJPA
    public Class pcGetIDOwningClass()
    {
        // Resolves the class lazily, sharing the cache filled by the static initializer.
        Class tmp = null;
        if (unprocessedEventClass_ == null)
            tmp = unprocessedEventClass_ = classForName("com.ibm.cc.model.generated.UnprocessedEvent");
        else
            tmp = unprocessedEventClass_;
        
        return tmp;
    }

    // Generated by OpenJPA
    public Object pcNewObjectIdInstance(Object key)
    {
        // The key is cast to String, so any other argument type fails with ClassCastException.
        return new LongId(pcGetIDOwningClass(), (String)key);
    }

    // Generated by OpenJPA
    public Object pcNewObjectIdInstance()
    {
        // Reads _id directly, without accessingField, to build the id.
        return new LongId(pcGetIDOwningClass(), _id);
    }

    // Generated by OpenJPA
    private static final java.util.Date pcGet_creationDate(UnprocessedEvent pcThis)
    {
        // Unmanaged instances read the field directly; managed ones call accessingField first so
        // the StateManager can load the value before it is read.
        if (pcThis.pcStateManager == null)
            return pcThis._creationDate;
        
        pcThis.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return pcThis._creationDate;
    }

    // Generated by OpenJPA
    private static final void pcSet_creationDate(UnprocessedEvent pcThis, java.util.Date val)
    {
        if (pcThis.pcStateManager == null)
        {
            pcThis._creationDate = val;
            return;
        }
        
        // When managed, the old and new values go to settingObjectField and the field is left
        // unassigned here; only the unmanaged branch writes it directly.
        pcThis.pcStateManager.settingObjectField(pcThis, pcInheritedFieldCount + 0 , pcThis._creationDate, val, 0);
    }

    // Generated by OpenJPA
    private static final java.lang.String pcGet_event(UnprocessedEvent pcThis)
    {
        if (pcThis.pcStateManager == null)
            return pcThis._event;
        
        // Index 1 in the access call matches event's registration position.
        pcThis.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return pcThis._event;
    }

    // Generated by OpenJPA
    private static final void pcSet_event(UnprocessedEvent pcThis, java.lang.String val)
    {
        if (pcThis.pcStateManager == null)
        {
            pcThis._event = val;
            return;
        }
        
        // The String field uses settingStringField rather than the object variant.
        pcThis.pcStateManager.settingStringField(pcThis, pcInheritedFieldCount + 1 , pcThis._event, val, 0);
    }

    // Generated by OpenJPA
    private static final java.lang.Long pcGet_id(UnprocessedEvent pcThis)
    {
        if (pcThis.pcStateManager == null)
            return pcThis._id;
        
        // Index 2 matches _id's slot in the switches and in pcCopyKeyFieldsFromObjectId.
        pcThis.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return pcThis._id;
    }

    // Generated by OpenJPA
    private static final void pcSet_id(UnprocessedEvent pcThis, java.lang.Long val)
    {
        if (pcThis.pcStateManager == null)
        {
            pcThis._id = val;
            return;
        }
        
        // Changing the key of a managed instance takes the same path as any other field, at index
        // 2.
        pcThis.pcStateManager.settingObjectField(pcThis, pcInheritedFieldCount + 2 , pcThis._id, val, 0);
    }

    // Generated by OpenJPA
    private static final java.lang.Long pcGet_serialNum(UnprocessedEvent pcThis)
    {
        if (pcThis.pcStateManager == null)
            return pcThis._serialNum;
        
        // Index 3 matches serialNum's registration position.
        pcThis.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return pcThis._serialNum;
    }

    // Generated by OpenJPA
    private static final void pcSet_serialNum(UnprocessedEvent pcThis, java.lang.Long val)
    {
        if (pcThis.pcStateManager == null)
        {
            pcThis._serialNum = val;
            return;
        }
        
        pcThis.pcStateManager.settingObjectField(pcThis, pcInheritedFieldCount + 3 , pcThis._serialNum, val, 0);
    }

    // Generated by OpenJPA
    private static final com.ibm.cc.model.Server pcGet_server(UnprocessedEvent pcThis)
    {
        if (pcThis.pcStateManager == null)
            return pcThis._server;
        
        // The Server reference is read at index 4, the last registered field.
        pcThis.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return pcThis._server;
    }

    // Generated by OpenJPA
    private static final void pcSet_server(UnprocessedEvent pcThis, com.ibm.cc.model.Server val)
    {
        if (pcThis.pcStateManager == null)
        {
            pcThis._server = val;
            return;
        }
        
        // Old and new Server references both go to the StateManager at index 4.
        pcThis.pcStateManager.settingObjectField(pcThis, pcInheritedFieldCount + 4 , pcThis._server, val, 0);
    }

    // Generated by OpenJPA
    public Boolean pcIsDetached()
    {
        // Three-valued answer: with a StateManager its isDetached decides; otherwise a
        // detached-state object other than DESERIALIZED means TRUE.
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached())
                return Boolean.TRUE; 
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive returns false, so an unmanaged instance whose detached state
        // is null or DESERIALIZED gets null, meaning unknown.
        if (!pcisDetachedStateDefinitive())
            return null;
        return (pcGetDetachedState() == null) ? Boolean.FALSE : null;
    }

    // Generated by OpenJPA
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    // Generated by OpenJPA
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    // Generated by OpenJPA
    public void pcSetDetachedState(Object state)
    {
        this.pcDetachedState = state;
    }

	/**
	 * Transient, so it is never written to a stream; readObject sets it afresh on every
	 * deserialization.
	 */
	private transient Object pcDetachedState;
	
	// Generated by OpenJPA
    private void writeObject(ObjectOutputStream out) throws IOException 
    {
        // pcSerializing is read before defaultWriteObject, and when it was true the detached state
        // is cleared after writing; the transient pcStateManager and pcDetachedState are not
        // written.
        boolean bool = pcSerializing();
        out.defaultWriteObject();
        if (bool)
            pcSetDetachedState(null);
    }

	// Generated by OpenJPA
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 
    {
        // Set before the fields are read; with pcStateManager transient and so null afterwards,
        // pcIsDetached on the copy returns null rather than FALSE.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
