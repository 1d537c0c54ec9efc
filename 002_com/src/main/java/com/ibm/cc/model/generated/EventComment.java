/*
 * Holds one Event Comment record as a persistent object whose eight fields the OpenJPA runtime can
 * read, write and track through an attached StateManager. Public getters and setters call private
 * static accessors. These touch the fields directly while no manager is attached; otherwise they
 * route each read and write through the manager by field index. The manager in turn calls
 * pcReplaceField and pcProvideField to store and fetch values, with indexes that follow the order
 * of pcFieldNames. The record's identity is the dateTime string wrapped in a StringId, and static
 * helpers build queries, bulk updates, bulk deletes and key lookups from the shared DEFINITION
 * metadata.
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
import org.apache.openjpa.util.StringId;
import org.apache.openjpa.util.UserException;

/**
* generated Ten/X entity bean for Event Comment
*/
public abstract class EventComment
    extends Entity
    implements PersistenceCapable
{

    /**
    * Entity definition for {@link com.ibm.cc.model.EventComment}.
    */
    public static final EntityDefinition DEFINITION =
        (EntityDefinition) MetadataManager.getInstance().getType(
            "com.ibm.cc.model.EventComment");

    /**
    * Attribute definition for field {@link com.ibm.cc.model.EventComment#getCcName CcName}.
    */
    public static final Attribute CC_NAME =
        DEFINITION.getAttribute("ccName");

    /**
    * Attribute definition for field {@link com.ibm.cc.model.EventComment#getText Text}.
    */
    public static final Attribute TEXT =
        DEFINITION.getAttribute("text");

    /**
    * Attribute definition for field {@link com.ibm.cc.model.EventComment#getDvg Dvg}.
    */
    public static final Attribute DVG =
        DEFINITION.getAttribute("dvg");

    /**
    * Attribute definition for field {@link com.ibm.cc.model.EventComment#getDateTime DateTime}.
    */
    public static final Attribute DATE_TIME =
        DEFINITION.getAttribute("dateTime");

    /**
    * Attribute definition for field {@link com.ibm.cc.model.EventComment#getEvent Event}.
    */
    public static final Attribute EVENT =
        DEFINITION.getAttribute("event");

    /**
    * Attribute definition for field {@link com.ibm.cc.model.EventComment#getEventId EventId}.
    */
    public static final Attribute EVENT_ID =
        DEFINITION.getAttribute("eventId");

    /**
    * Attribute definition for field {@link com.ibm.cc.model.EventComment#getGenerated Generated}.
    */
    public static final Attribute GENERATED =
        DEFINITION.getAttribute("generated");

    /**
    * Attribute definition for field {@link com.ibm.cc.model.EventComment#getUserId UserId}.
    */
    public static final Attribute USER_ID =
        DEFINITION.getAttribute("userId");


    /**
     * Backing fields for the eight managed attributes; while a StateManager is attached, reads and
     * writes should go through the getters and setters so the manager sees them.
     */
    private String _ccName;
    private String _text;
    private String _dvg;
    private String _dateTime;
    /**
     * Holds the related Event object; _eventId below is kept as a separate field, and no shown
     * code keeps the two in step.
     */
    private com.ibm.cc.model.Event _event;
    private Long _eventId;
    private Date _generated;
    private String _userId;

    /**
     * Offset added to every local field index to get the absolute index the manager uses; it is
     * private and never assigned here, so it stays zero and absolute and local indexes match.
     */
    private static int pcInheritedFieldCount;
    /**
     * Field names in index order, which is alphabetical, not declaration order: 0 is _ccName, 1 is
     * _dateTime, 3 is _event and 7 is _userId; every switch and accessor index below depends on
     * this order.
     */
    private static String[] pcFieldNames = new String[]{ "_ccName", "_dateTime", "_dvg", "_event", "_eventId", "_generated", "_text", "_userId" };
    /**
     * Types parallel to pcFieldNames, slot for slot; each entry loads its Class once through
     * classForName and caches it in a static field, so the three String slots after the first
     * reuse the cached value.
     */
    private static Class[] pcFieldTypes = new Class[]{ (EventComment.stringClass == null) ? (EventComment.stringClass = EventComment.classForName ("java.lang.String")) : EventComment.stringClass, (EventComment.stringClass == null) ? (EventComment.stringClass = EventComment.classForName ("java.lang.String")) : EventComment.stringClass, (EventComment.stringClass == null) ? (EventComment.stringClass = EventComment.classForName ("java.lang.String")) : EventComment.stringClass, (EventComment.eventClass == null) ? (EventComment.eventClass = EventComment.classForName ("com.ibm.cc.model.Event")) : EventComment.eventClass, (EventComment.longClass == null) ? (EventComment.longClass = EventComment.classForName ("java.lang.Long")) : EventComment.longClass, (EventComment.dateClass == null) ? (EventComment.dateClass = EventComment.classForName ("java.util.Date")) : EventComment.dateClass, (EventComment.stringClass == null) ? (EventComment.stringClass = EventComment.classForName ("java.lang.String")) : EventComment.stringClass, (EventComment.stringClass == null) ? (EventComment.stringClass = EventComment.classForName ("java.lang.String")) : EventComment.stringClass };
    private static byte[] pcFieldFlags = new byte[]{ 26, 26, 26, 21, 26, 26, 26, 26 };
    /**
     * Never assigned here, so null is passed to PCRegistry as the persistent superclass.
     */
    private static Class pcPCSuperclass;

    /**
     * The OpenJPA manager for this instance, or null while unmanaged; transient, so it is not
     * written by default serialization.
     */
    protected transient StateManager pcStateManager;

    /**
     * Lazily filled class caches used by pcFieldTypes, the static initializer and
     * pcGetIDOwningClass.
     */
    static Class stringClass;

    static Class eventClass;

    static Class longClass;

    static Class dateClass;

    static Class eventCommentClass;

    /**
     * Detached-state marker read by pcIsDetached; set to DESERIALIZED by readObject and cleared by
     * writeObject while the manager is serializing.
     */
    private transient Object pcDetachedState;

    static
    {
        // Registers the class with its field names, types, flags, persistent superclass and the
        // alias "EventComment", so the runtime can match field indexes to names before any
        // instance is managed.
        PCRegistry.register ((eventCommentClass == null) ? (eventCommentClass
            = classForName ("com.ibm.cc.model.generated.EventComment")) : eventCommentClass,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EventComment", null);
    }

    protected EventComment()
    {

    }

    /**
    * get ccName.
    *
    * @return ccName
    */
    public java.lang.String getCcName()
    {
        // The getter is not a plain field read, because with a manager attached the manager must
        // be told about the access first.
        return pcGet_ccName(this);
    }

    /**
    * set ccName.
    */
    public void setCcName(java.lang.String ccName)
    {
        // Setting a value with a manager attached does not assign the field here; the change is
        // handed to the manager along with the old value.
        pcSet_ccName(this, ccName);
    }
    /**
    * get text.
    *
    * @return text
    */
    public java.lang.String getText()
    {
        return pcGet_text(this);
    }

    /**
    * set text.
    */
    public void setText(java.lang.String text)
    {
        pcSet_text(this, text);
    }
    /**
    * get dvg.
    *
    * @return dvg
    */
    public java.lang.String getDvg()
    {
        return pcGet_dvg(this);
    }

    /**
    * set dvg.
    */
    public void setDvg(java.lang.String dvg)
    {
        pcSet_dvg(this, dvg);
    }
    /**
    * get dateTime.
    *
    * @return dateTime
    */
    public java.lang.String getDateTime()
    {
        return pcGet_dateTime(this);
    }

    /**
    * set dateTime.
    */
    public void setDateTime(java.lang.String dateTime)
    {
        pcSet_dateTime(this, dateTime);
    }
    /**
    * get event.
    *
    * @return event
    */
    public com.ibm.cc.model.Event getEvent()
    {
        return pcGet_event(this);
    }

    /**
    * set event.
    */
    public void setEvent(com.ibm.cc.model.Event event)
    {
        pcSet_event(this, event);
    }
    /**
    * get eventId.
    *
    * @return eventId
    */
    public java.lang.Long getEventId()
    {
        return pcGet_eventId(this);
    }

    /**
    * set eventId.
    */
    public void setEventId(java.lang.Long eventId)
    {
        pcSet_eventId(this, eventId);
    }
    /**
    * get generated.
    *
    * @return generated
    */
    public java.util.Date getGenerated()
    {
        return pcGet_generated(this);
    }

    /**
    * set generated.
    */
    public void setGenerated(java.util.Date generated)
    {
        pcSet_generated(this, generated);
    }
    /**
    * get userId.
    *
    * @return userId
    */
    public java.lang.String getUserId()
    {
        return pcGet_userId(this);
    }

    /**
    * set userId.
    */
    public void setUserId(java.lang.String userId)
    {
        pcSet_userId(this, userId);
    }


    /**
    * Get a new query for the persistent type.
    */
    public static ObjectQuery<com.ibm.cc.model.EventComment> select()
    {
        // Each call returns a fresh query bound to DEFINITION, so callers can add conditions
        // without affecting one another.
        return new ObjectQuery<com.ibm.cc.model.EventComment>(DEFINITION);
    }

    /**
    * Get a new bulk update for the persistent type.
    */
    public static ObjectUpdate<com.ibm.cc.model.EventComment> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.EventComment>(DEFINITION);
    }

    /**
    * Get a new bulk delete for the persistent type.
    */
    public static ObjectDelete<com.ibm.cc.model.EventComment> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.EventComment>(DEFINITION);
    }

    /**
    * Find an instance of the persistent type with the given key.
    * If an instance is not found, throw an exception.
    * The key type depends on the type of identity associated with the
    * entity bean instances.
    */
    public static com.ibm.cc.model.EventComment findByKey(java.lang.String pk)
        throws NoSuchObjectException
    {
        // Looks up a read service in two steps: first with arguments (true, false), then with
        // (false, false); only if both return null does the lookup fall back to the current
        // PersistenceSession.
        ReadService<? extends Entity> svc =
            DEFINITION.getDefaultReadService(true, false);
        if (svc == null)
        {
            svc = DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null)
        {
            // Fallback path: finds the row through the session by the Java class recorded in
            // DEFINITION and the key string.
            return (com.ibm.cc.model.EventComment)
                PersistenceSession.currentSession().findByKey(
                    DEFINITION.getJavaClass(), pk);
        }
        else
        {
            // The cast is unchecked because the service is typed by a wildcard; it relies on
            // DEFINITION's service serving this entity type.
            @SuppressWarnings("unchecked")
            ReadService<com.ibm.cc.model.EventComment> readService =
                (ReadService<com.ibm.cc.model.EventComment>) svc;
            return readService.findByKey(pk, false);
        }
    }

    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    /**
    * Returns the identity of the entity.
    */
    public Object getIdentity()
    {
        // The identity is the dateTime value, matching the StringId built in pcNewObjectIdInstance
        // and the key index 1 used in pcCopyKeyFieldsFromObjectId.
        return pcGet_dateTime(this);
    }

    /**
    * Parses the given identity String to an identity value.
    */
    public static Object parseIdentity(String identity)
    {
        // A null key is rejected at once with a NullPointerException carrying a message, rather
        // than being handed to the type conversion.
        if (identity == null)
        {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }

        // Converts the text with the type of the dateTime attribute, the same attribute
        // getIdentity returns.
        return DATE_TIME.getType().toValue(identity);
    }

    public static com.ibm.cc.model.EventComment newInstance()
    {
        // Instances are created through DEFINITION rather than a constructor, because this class
        // is abstract and the result is cast to the concrete model type.
        return (com.ibm.cc.model.EventComment) DEFINITION.newInstance();
    }

    public com.ibm.cc.model.EventComment refetch(boolean deep)
    {
        // Narrows the return type of the inherited refetch; the deep flag is passed through
        // unchanged.
        return (com.ibm.cc.model.EventComment) super.refetch(deep);
    }

    public EventComment clone()
    {
        // Field values come from the inherited clone, which this code does not control.
        EventComment copy = (EventComment) super.clone();

        // Detaches the copy from the original's manager; without this both objects would share one
        // StateManager and changes to the copy would reach the original's tracking.
        copy.pcStateManager = null;

        return copy;
    }

    public String toDisplay()
    {
        // Prefers the value of the definition's identifying attribute when one is set and its
        // value is not null; a String is returned as is and anything else through toString.
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            Object val = getValue(DEFINITION.getIdentifyingAttribute());
            if (val != null)
            {
                if (val instanceof String)
                {
                    return (String) val;
                }
                else
                {
                    return val.toString();
                }
            }
        }
        // Fallback label built from the dateTime identity: a dateTime of "x" gives
        // "EventComment(x)", and a null dateTime gives "EventComment(null)".
        StringBuffer sb = new StringBuffer();
        sb.append("EventComment");
        sb.append("(");
        sb.append(getDateTime());
        sb.append(")");
        return sb.toString();
    }


        /**
        * {@inheritDoc}
        */
    public int pcGetEnhancementContractVersion()
        {
            // Fixed contract number reported to the runtime; it is returned as is and not
            // computed.
            return 1674154;
        }

    static Class classForName (String name)
        {
            // Turns a missing class into NoClassDefFoundError, an Error, so callers such as the
            // static initializer need no checked-exception handling.
            try { return Class.forName (name); }
            catch (ClassNotFoundException cnfe)
            { throw new NoClassDefFoundError (cnfe.getMessage ()); }
        }

    protected void pcClearFields()
        {
            // Resets every managed field to null, including the identity field _dateTime.
            _ccName = null;
            _dateTime = null;
            _dvg = null;
            _event = null;
            _eventId = null;
            _generated = null;
            _text = null;
            _userId = null;
        }

    public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
        {
            // The class is abstract, so no instance is made here; both pcNewInstance forms throw
            // UserException.
            throw new UserException ();
        }

    public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
        {
            throw new UserException ();
        }

    protected static int pcGetManagedFieldCount ()
        {
            // Must equal the number of entries in pcFieldNames and the number of cases in the
            // switches below.
            return 8;
        }

    public void pcReplaceField (int index)
        {
            // Converts an absolute index to a local one; a negative result means the index belongs
            // to an inherited field, which this class does not handle.
            int i = index - pcInheritedFieldCount;
            if (i < 0)
                throw new IllegalArgumentException ();
            switch (i)
            {
                case 0:
                    // Each case asks the manager for the new value of that index and stores it in
                    // the field; string fields use replaceStringField and the others
                    // replaceObjectField with a cast.
                    _ccName = (java.lang.String) (pcStateManager.replaceStringField (this, index));
                    return;
                case 1:
                    _dateTime = (java.lang.String) (pcStateManager.replaceStringField (this, index));
                    return;
                case 2:
                    _dvg = (java.lang.String) (pcStateManager.replaceStringField (this, index));
                    return;
                case 3:
                    _event = (com.ibm.cc.model.Event) (pcStateManager.replaceObjectField (this, index));
                    return;
                case 4:
                    _eventId = (java.lang.Long) (pcStateManager.replaceObjectField (this, index));
                    return;
                case 5:
                    _generated = (java.util.Date) (pcStateManager.replaceObjectField (this, index));
                    return;
                case 6:
                    _text = (java.lang.String) (pcStateManager.replaceStringField (this, index));
                    return;
                case 7:
                    _userId = (java.lang.String) (pcStateManager.replaceStringField (this, index));
                    return;
            }
            // Any index past the last case, such as 8, is rejected.
            throw new IllegalArgumentException ();
        }

    public void pcReplaceFields (int[] indexes)
        {
            // Replaces fields in the order given; a duplicate index is simply replaced twice.
            for (int i = 0; i < indexes.length; i++)
                pcReplaceField (indexes[i]);
        }

    public void pcProvideField (int index)
        {
            // Same index mapping and rejection rules as pcReplaceField, but in the other
            // direction: the field's current value is handed to the manager.
            int i = index - pcInheritedFieldCount;
            if (i < 0)
                throw new IllegalArgumentException ();
            switch (i)
            {
                case 0:
                    // Passes the raw field value without calling the getter, so no further
                    // accessingField notification fires.
                    pcStateManager.providedStringField (this, index, _ccName);
                    return;
                case 1:
                    pcStateManager.providedStringField (this, index, _dateTime);
                    return;
                case 2:
                    pcStateManager.providedStringField (this, index, _dvg);
                    return;
                case 3:
                    pcStateManager.providedObjectField (this, index, _event);
                    return;
                case 4:
                    pcStateManager.providedObjectField (this, index, _eventId);
                    return;
                case 5:
                    pcStateManager.providedObjectField (this, index, _generated);
                    return;
                case 6:
                    pcStateManager.providedStringField (this, index, _text);
                    return;
                case 7:
                    pcStateManager.providedStringField (this, index, _userId);
                    return;
            }
            throw new IllegalArgumentException ();
        }

    public void pcProvideFields (int[] indexes)
        {
            for (int i = 0; i < indexes.length; i++)
                pcProvideField (indexes[i]);
        }

    protected void pcCopyField (EventComment obj, int index)
        {
            // Copies one field by local index from another instance of this class; the same index
            // mapping and out-of-range rules apply.
            int i = index - pcInheritedFieldCount;
            if (i < 0)
                throw new IllegalArgumentException ();
            switch (i)
            {
                case 0:
                    _ccName = obj._ccName;
                    return;
                case 1:
                    _dateTime = obj._dateTime;
                    return;
                case 2:
                    _dvg = obj._dvg;
                    return;
                case 3:
                    _event = obj._event;
                    return;
                case 4:
                    _eventId = obj._eventId;
                    return;
                case 5:
                    _generated = obj._generated;
                    return;
                case 6:
                    _text = obj._text;
                    return;
                case 7:
                    _userId = obj._userId;
                    return;
            }
            throw new IllegalArgumentException ();
        }

    public void pcCopyFields (Object obj, int[] indexes)
        {
            // Throws ClassCastException if the source is not an EventComment.
            EventComment o = (EventComment) obj;
            // Both instances must share one manager, and that manager must not be null; a mismatch
            // throws IllegalArgumentException and two unmanaged instances throw
            // IllegalStateException.
            if (o.pcStateManager != pcStateManager)
                throw new IllegalArgumentException ();
            else if (pcStateManager == null)
                throw new IllegalStateException ();
            for (int i = 0; i < indexes.length; i++)
                pcCopyField (o, indexes[i]);
        }

    public Object pcGetGenericContext ()
        {
            // The state queries below all share one rule: with no manager, they return null or
            // false instead of calling it.
            if (pcStateManager == null)
                return null;
            return pcStateManager.getGenericContext ();
        }

    public Object pcFetchObjectId ()
        {
            if (pcStateManager == null)
                return null;
            return pcStateManager.fetchObjectId ();
        }

    public boolean pcIsDeleted ()
        {
            if (pcStateManager == null)
                return false;
            return pcStateManager.isDeleted ();
        }

    public boolean pcIsDirty ()
        {
            if (pcStateManager == null)
                return false;
            // Keeps the manager in a local variable so both calls below use the same instance.
            StateManager sm = pcStateManager;
            // The dirty check runs before isDirty is asked, so the answer reflects the check's
            // result.
            RedefinitionHelper.dirtyCheck (sm);
            return sm.isDirty ();
        }

    public boolean pcIsNew ()
        {
            if (pcStateManager == null)
                return false;
            return pcStateManager.isNew ();
        }

    public boolean pcIsPersistent ()
        {
            if (pcStateManager == null)
                return false;
            return pcStateManager.isPersistent ();
        }

    public boolean pcIsTransactional ()
        {
            if (pcStateManager == null)
                return false;
            return pcStateManager.isTransactional ();
        }

    public boolean pcSerializing ()
        {
            if (pcStateManager == null)
                return false;
            return pcStateManager.serializing ();
        }

    /**
     * With no manager the field name is ignored and nothing is recorded.
     */
    public void pcDirty (String fieldName)
        {
            if (pcStateManager == null)
                return;
            pcStateManager.dirty (fieldName);
        }

    public StateManager pcGetStateManager ()
        {
            return pcStateManager;
        }

    public Object pcGetVersion ()
        {
            if (pcStateManager == null)
                return null;
            return pcStateManager.getVersion ();
        }

    public void pcReplaceStateManager (StateManager sm)
            throws SecurityException
        {
            if (pcStateManager != null)
            {
                // When a manager is already attached, that manager's replaceStateManager decides
                // the new value, so the field is not simply overwritten.
                pcStateManager = pcStateManager.replaceStateManager (sm);
            }
            else
                pcStateManager = sm;
        }

    public void pcCopyKeyFieldsToObjectId (FieldSupplier fs, Object oid)
        {
            throw new InternalException ();
        }

    public void pcCopyKeyFieldsToObjectId (Object oid)
        {
            throw new InternalException ();
        }

    public void pcCopyKeyFieldsFromObjectId (FieldConsumer fc, Object oid)
        {
            // The object id must be a StringId; any other type throws ClassCastException.
            StringId o = (StringId) oid;
            // Index 1 is _dateTime in pcFieldNames, so the key string is handed to the consumer as
            // the identity field.
            fc.storeStringField (1 + pcInheritedFieldCount, o.getId ());
        }

    public void pcCopyKeyFieldsFromObjectId (Object oid)
        {
            StringId o = (StringId) oid;
            // Writes the id straight into _dateTime without notifying a manager.
            _dateTime = o.getId ();
        }

    public Class pcGetIDOwningClass ()
        {
            // Object ids are owned by this class, cached in eventCommentClass after the first
            // lookup.
            return (eventCommentClass == null) ? (eventCommentClass
                = classForName ("com.ibm.cc.model.generated.EventComment")) : eventCommentClass;
        }

    public Object pcNewObjectIdInstance (Object val)
        {
            // Builds an id from a supplied value, which must be a String or null, or a
            // ClassCastException follows.
            return new StringId (pcGetIDOwningClass (), (String) val);
        }

    public Object pcNewObjectIdInstance ()
        {
            // Builds an id from the current _dateTime field read directly, not through the getter.
            return new StringId (pcGetIDOwningClass (), _dateTime);
        }

    private static final java.lang.String pcGet_ccName(EventComment inst)
        {
            // Unmanaged case: the field is read directly with no notification.
            if (inst.pcStateManager == null)
                return inst._ccName;
            // The manager is told which absolute index is about to be read before the field is
            // returned, so it can act on the read first.
            inst.pcStateManager.accessingField (pcInheritedFieldCount + 0);
            return inst._ccName;
        }

    private static final void pcSet_ccName(EventComment inst,java.lang.String s)
        {
            if (inst.pcStateManager == null)
            {
                inst._ccName = s;
                return;
            }
            // Passes old and new values with the absolute index; the field is not assigned here,
            // so any store goes through the manager.
            inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 0, inst._ccName, s, 0);
        }
    private static final java.lang.String pcGet_dateTime(EventComment inst)
        {
            if (inst.pcStateManager == null)
                return inst._dateTime;
            inst.pcStateManager.accessingField (pcInheritedFieldCount + 1);
            return inst._dateTime;
        }

    private static final void pcSet_dateTime(EventComment inst,java.lang.String s)
        {
            if (inst.pcStateManager == null)
            {
                inst._dateTime = s;
                return;
            }
            inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 1, inst._dateTime, s, 0);
        }
    private static final java.lang.String pcGet_dvg(EventComment inst)
        {
            if (inst.pcStateManager == null)
                return inst._dvg;
            inst.pcStateManager.accessingField (pcInheritedFieldCount + 2);
            return inst._dvg;
        }

    private static final void pcSet_dvg(EventComment inst,java.lang.String s)
        {
            if (inst.pcStateManager == null)
            {
                inst._dvg = s;
                return;
            }
            inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 2, inst._dvg, s, 0);
        }
    private static final com.ibm.cc.model.Event pcGet_event(EventComment inst)
        {
            if (inst.pcStateManager == null)
                return inst._event;
            inst.pcStateManager.accessingField (pcInheritedFieldCount + 3);
            return inst._event;
        }

    private static final void pcSet_event(EventComment inst,com.ibm.cc.model.Event o)
        {
            if (inst.pcStateManager == null)
            {
                inst._event = o;
                return;
            }
            // Object-typed fields use settingObjectField instead of settingStringField, with the
            // same old and new value order.
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 3, inst._event, o, 0);
        }
    private static final java.lang.Long pcGet_eventId(EventComment inst)
        {
            if (inst.pcStateManager == null)
                return inst._eventId;
            inst.pcStateManager.accessingField (pcInheritedFieldCount + 4);
            return inst._eventId;
        }

    private static final void pcSet_eventId(EventComment inst,java.lang.Long o)
        {
            if (inst.pcStateManager == null)
            {
                inst._eventId = o;
                return;
            }
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 4, inst._eventId, o, 0);
        }
    private static final java.util.Date pcGet_generated(EventComment inst)
        {
            if (inst.pcStateManager == null)
                return inst._generated;
            inst.pcStateManager.accessingField (pcInheritedFieldCount + 5);
            return inst._generated;
        }

    private static final void pcSet_generated(EventComment inst,java.util.Date o)
        {
            if (inst.pcStateManager == null)
            {
                inst._generated = o;
                return;
            }
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 5, inst._generated, o, 0);
        }
    private static final java.lang.String pcGet_text(EventComment inst)
        {
            if (inst.pcStateManager == null)
                return inst._text;
            inst.pcStateManager.accessingField (pcInheritedFieldCount + 6);
            return inst._text;
        }

    private static final void pcSet_text(EventComment inst,java.lang.String s)
        {
            if (inst.pcStateManager == null)
            {
                inst._text = s;
                return;
            }
            inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 6, inst._text, s, 0);
        }
    private static final java.lang.String pcGet_userId(EventComment inst)
        {
            if (inst.pcStateManager == null)
                return inst._userId;
            inst.pcStateManager.accessingField (pcInheritedFieldCount + 7);
            return inst._userId;
        }

    private static final void pcSet_userId(EventComment inst,java.lang.String s)
        {
            if (inst.pcStateManager == null)
            {
                inst._userId = s;
                return;
            }
            inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 7, inst._userId, s, 0);
        }

    /**
     * {@inheritDoc}
     */
    public Boolean pcIsDetached()
    {
        // A manager, when present, decides the answer and the detached-state field is not
        // consulted.
        if (pcStateManager != null)
        {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // A non-null detached state other than DESERIALIZED means detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }
        // Because pcisDetachedStateDefinitive returns false, this always yields null, meaning
        // unknown; for example, a freshly built unmanaged instance or one just deserialized gets
        // null, not FALSE.
        return (!pcisDetachedStateDefinitive())
            ? null
            : (pcGetDetachedState() == null) ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        // Constant false, which makes the final branch of pcIsDetached always return null.
        return false;
    }
    /**
     *{@inheritDoc}
     */
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    /**
     *{@inheritDoc}
     */
    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException
    {
        // The manager's serializing flag is read before the write, so the check reflects the state
        // at the start of serialization.
        boolean serializing = pcSerializing();

        // Writes the non-transient fields; pcStateManager and pcDetachedState are transient and
        // are skipped.
        out.defaultWriteObject();

        if (serializing)
        {
            // Clearing happens only after the object has been written, and only when the manager
            // reported serializing.
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        // The marker is set before the fields are read, so pcIsDetached on the new copy returns
        // null rather than TRUE.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);

        in.defaultReadObject();
    }
}
