/*
 * Maps a calendar date record, a date plus an inclusion or exclusion code tied to a calendar, onto
 * the tenx Entity layer and OpenJPA's PersistenceCapable contract. Public getters and setters
 * route through static pcGet_/pcSet_ helpers. These read or write the field directly when no
 * StateManager is attached; otherwise they report the access or change to it. The StateManager
 * reaches fields by index 0 to 3 (calendar, id, modifyDate, modifyType) through pcReplaceField,
 * pcProvideField and pcCopyField, and those indices must keep the order of the names registered in
 * the static block. Key lookups use a default ReadService when one exists, else the current
 * PersistenceSession, and ModifyType turns the stored "EXC"/"INC" codes into enum values with
 * translatable labels.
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

public abstract class CalendarDate
extends Entity
implements PersistenceCapable
{
    /**
     * The persisted modifyType column holds only the short code; this enum pairs each code with a
     * label that is translated for display.
     */
    public enum ModifyType
    {
        EXCLUSION("EXC", "Exclusion"),
        INCLUSION("INC", "Inclusion");

        private String _code;
        private Message _display;

        private ModifyType(
            String code,
            String display)
        {
            _code = code;
            // The message key is built from the display text, so EXCLUSION gets key
            // "entity.CalendarDate.attributes.modifyType.Exclusion" with English fallback
            // "Exclusion".
            _display = new EnglishMessage(
                "entity.CalendarDate.attributes.modifyType." + display,
                display);
        }

        /**
         * Returns the code.
         */
        public String getCode()
        {
            return _code;
        }

        /**
         * Returns the display.
         */
        public String getDisplay()
        {
            // Translation runs on every call, so the result follows the current locale rather than
            // the one in force at class load.
            return _display.translate();
        }

    }

    /**
     * Resolved once at class initialisation; each attribute below is looked up by name, so the
     * metadata must define these four names.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.CalendarDate");
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute CALENDAR = DEFINITION.getAttribute("calendar");
    public static final Attribute MODIFY_DATE = DEFINITION.getAttribute("modifyDate");
    public static final Attribute MODIFY_TYPE = DEFINITION.getAttribute("modifyType");

    /**
     * Zero because there is no persistent superclass (pcPCSuperclass is null); every absolute
     * field index is offset by this value.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Position in this array is the managed field index used by every switch and pcGet_/pcSet_
     * helper, so index 1 is _id, which pcCopyKeyFieldsFromObjectId relies on.
     */
    private static String[] pcFieldNames = new String[] {"_calendar", "_id", "_modifyDate", "_modifyType"};

    /**
     * Aligned by position with pcFieldNames; reordering one without the other would mistype
     * fields.
     */
    private static Class[] pcFieldTypes = new Class[] {com.ibm.cc.model.Calendar.class, Long.class, Date.class, String.class};

    private static byte[] pcFieldFlags = new byte[] {21, 26, 26, 26};

    private static Class pcPCSuperclass = null;

    private com.ibm.cc.model.Calendar _calendar;

    private Long _id;

    private Date _modifyDate;

    private String _modifyType;

    /**
     * Null means the instance is unmanaged and accessors touch fields directly; transient, so it
     * is never serialized with the object.
     */
    protected transient StateManager pcStateManager;

    /**
     * Cached Class object, filled lazily by the static block or by pcGetIDOwningClass.
     */
    static Class calendarDateClass;

    // Constructors ----------------------------------------------------------
    
    static
    {
        // Registers field names, types and flags with OpenJPA once, when the class loads, under
        // the alias "CalendarDate".
        PCRegistry.register(
            (calendarDateClass != null) ? calendarDateClass :
                (calendarDateClass = classForName(
                "com.ibm.cc.model.generated.CalendarDate")), pcFieldNames, 
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "CalendarDate", null);
    }
    
    /**
     * Creates an instance of com.ibm.cc.model.CalendarDate
     */
    protected CalendarDate(
    )
    {
    }

    // Fields and properties---------------------------------------------------

    public Long getId(
    )
    {
        // Going through pcGet_id lets an attached StateManager learn of the access before the
        // value is returned.
        return pcGet_id(this);
    }

    public void setId(
        Long value)
    {
        // Going through pcSet_id lets an attached StateManager record the change for dirty
        // tracking.
        pcSet_id(this, value);
    }

    public com.ibm.cc.model.Calendar getCalendar(
    )
    {
        return pcGet_calendar(this);
    }

    public void setCalendar(
        com.ibm.cc.model.Calendar value)
    {
        pcSet_calendar(this, value);
    }

    public Date getModifyDate(
    )
    {
        return pcGet_modifyDate(this);
    }

    public void setModifyDate(
        Date value)
    {
        pcSet_modifyDate(this, value);
    }

    public String getModifyType(
    )
    {
        return pcGet_modifyType(this);
    }

    public void setModifyType(
        String value)
    {
        // Stores any string unchecked; the ModifyType overload further down only ever stores a
        // known code or null.
        pcSet_modifyType(this, value);
    }

    public static ObjectQuery<com.ibm.cc.model.CalendarDate> select()
    {
        return new ObjectQuery<com.ibm.cc.model.CalendarDate>(DEFINITION);
    }

    public static ObjectUpdate<com.ibm.cc.model.CalendarDate> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.CalendarDate>(DEFINITION);
    }

    public static ObjectDelete<com.ibm.cc.model.CalendarDate> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.CalendarDate>(DEFINITION);
    }

    public static com.ibm.cc.model.CalendarDate findByKey(
        Long key)
    throws NoSuchObjectException
    {
        // Asks first for a default read service with the first flag true, then with it false, and
        // falls back to the current PersistenceSession when neither exists.
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);

        if (read == null)
        {
            read = DEFINITION.getDefaultReadService(false, false);
        }

        if (read == null)
        {
            return (com.ibm.cc.model.CalendarDate) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
        }
        else
        {
            return (com.ibm.cc.model.CalendarDate) read.findByKey(key, false);
        }
    }

    public static com.ibm.cc.model.CalendarDate findByKey(
        String key)
    throws NoSuchObjectException
    {
        // The text is converted before any lookup, so a null key fails with NullPointerException
        // and a malformed one fails in the attribute type's conversion.
        Object identity = parseIdentity(key);

        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);

        if (read == null)
        {
            read = DEFINITION.getDefaultReadService(false, false);
        }

        if (read == null)
        {
            return (com.ibm.cc.model.CalendarDate) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
        }
        else
        {
            return (com.ibm.cc.model.CalendarDate) read.findByKey(identity, false);
        }
    }

    @Override()
    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    @Override()
    public Object getIdentity()
    {
        // The identity is the id value itself, which stays null until one is assigned.
        return pcGet_id(this);
    }

    @SuppressWarnings("unused")
    public static Object parseIdentity(
        String key)
    {
        if (key == null)
        {
            throw new NullPointerException(
                "parseIdentity passed a null key to parse!");
        }

        // Conversion is delegated to the id attribute's type, so the result has the form the
        // Long-keyed lookups expect.
        return ID.getType().toValue(key);
    }

    public static com.ibm.cc.model.CalendarDate newInstance(
    )
    {
        return (com.ibm.cc.model.CalendarDate) DEFINITION.newInstance();
    }

    @Override()
    public com.ibm.cc.model.CalendarDate refetch(
        boolean bypassCache)
    {
        return (com.ibm.cc.model.CalendarDate) super.refetch(bypassCache);
    }

    @Override()
    public CalendarDate clone(
    )
    {
        // super.clone copies field references, including pcStateManager; clearing it keeps the
        // copy from reporting its reads and writes to the original's StateManager.
        Object o = super.clone();

        ((CalendarDate) o).pcStateManager = null;

        return (CalendarDate) o;
    }

    public boolean isModifyTypeExclusion(
    )
    {
        // Calling equals on the constant code makes this null-safe: a null modify type yields
        // false for both checks.
        return ModifyType.EXCLUSION.getCode().equals(getModifyType());
    }

    public boolean isModifyTypeInclusion(
    )
    {
        return ModifyType.INCLUSION.getCode().equals(getModifyType());
    }

    public static ModifyType parseModifyType(
        String code)
    {
        if (code == null)
        {
            return null;
        }

        // Matching is exact and case-sensitive, so "exc" falls through to the exception.
        if (code.equals("EXC"))
        {
            return ModifyType.EXCLUSION;
        }
        else if (code.equals("INC"))
        {
            return ModifyType.INCLUSION;
        }
        else
        {
            // An unknown code throws instead of returning null, because null is reserved for an
            // absent value.
            throw new RuntimeException(
                "Unrecognized code value for modifyType: " + code);
        }
    }

    public ModifyType getModifyTypeEnum(
    )
    {
        if (getModifyType() == null)
        {
            return null;
        }

        // Throws for any stored code other than "EXC" or "INC", since it delegates to
        // parseModifyType.
        return parseModifyType(getModifyType());
    }

    public void setModifyType(
        ModifyType value)
    {
        if (value == null)
        {
            // Null clears the stored code rather than storing a text form of null.
            pcSet_modifyType(this, null);
        }
        else
        {
            pcSet_modifyType(this, value.getCode());
        }
    }

    /**
     * Returns a string representation of the object.
     */
    @Override()
    public String toDisplay(
    )
    {
        // Uses the identifying attribute's value when one is defined and non-null, else falls back
        // to "CalendarDate(<id>)", e.g. id 7 gives "CalendarDate(7)" and a new object gives
        // "CalendarDate(null)".
        if (DEFINITION.getIdentifyingAttribute() != null)
        {

            Object displayValue = getValue(DEFINITION.getIdentifyingAttribute());

            if (displayValue != null)
            {

                if (displayValue instanceof String)
                {
                    return (String) displayValue;
                }
                else
                {
                    return displayValue.toString();
                }
            }
        }

        StringBuffer sb = new StringBuffer();

        sb.append("CalendarDate(");

        sb.append(getId());

        sb.append(")");

        return sb.toString();
    }

    // Generated Methods -----------------------------------------------------

    public int pcGetEnhancementContractVersion()
    {	
        return 1674154;
    }

    static Class classForName(String name)
    {
        try
        {	
            return Class.forName(name); 
        }
        catch (ClassNotFoundException e)
        {	
            // Turns a missing class into an Error, so the failure surfaces during class
            // initialisation instead of as a checked exception.
            throw new NoClassDefFoundError(e.getMessage()); 
        }
    }
    
    protected void pcClearFields()
    {	
        // Resets all four managed fields without telling the StateManager.
        _calendar = (null);
        _id = (null);
        _modifyDate = (null);
        _modifyType = (null);
    }

    public PersistenceCapable pcNewInstance(
        StateManager stateManager, 
        Object oid, 
        boolean clear)
    {	
        // Both pcNewInstance overloads throw UserException; instances are created through
        // newInstance, which goes to DEFINITION.
        throw new UserException(); 
    }

    public PersistenceCapable pcNewInstance(
        StateManager stateManager, 
        boolean clear)
    {	
        throw new UserException(); 
    }

    protected static int pcGetManagedFieldCount()
    {	
        return 4;
    }

    public void pcReplaceField(
        int fieldIndex)
    {
        // Converts the absolute index to a local one, e.g. 3 selects _modifyType, read back with
        // replaceStringField because it is a String while the others use replaceObjectField;
        // negative or larger indices are rejected.
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
        {	
            throw new IllegalArgumentException(); 
        }
        else switch (field)
        {
        case 0:	
            _calendar = (com.ibm.cc.model.Calendar) pcStateManager.replaceObjectField(this, fieldIndex); 
            break;
        case 1:	
            _id = (Long) pcStateManager.replaceObjectField(this, fieldIndex); 
            break;
        case 2:	
            _modifyDate = (Date) pcStateManager.replaceObjectField(this, fieldIndex); 
            break;
        case 3:	
            _modifyType = (String) pcStateManager.replaceStringField(this, fieldIndex); 
            break;
        default:	
            throw new IllegalArgumentException(); 
        }
    }

    public void pcReplaceFields(
        int[] fieldIndices)
    {
        // Applied in array order, so an invalid index part way through leaves the earlier fields
        // already replaced.
        for (int i = 0; i < fieldIndices.length; i++)
        {	
            pcReplaceField(fieldIndices[i]); 
        }

    }

    public void pcProvideField(
        int fieldIndex)
    {	
        // The reverse of pcReplaceField: passes the current field value to the StateManager
        // instead of taking a new one.
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
        {	
            throw new IllegalArgumentException(); 
        }
        else switch (field)
        {
        case 0:	
            pcStateManager.providedObjectField(this, fieldIndex, this._calendar); 
            break;
        case 1:	
            pcStateManager.providedObjectField(this, fieldIndex, this._id); 
            break;
        case 2:	
            pcStateManager.providedObjectField(this, fieldIndex, this._modifyDate); 
            break;
        case 3:	
            pcStateManager.providedStringField(this, fieldIndex, this._modifyType); 
            break;
        default:	
            throw new IllegalArgumentException(); 
        }
    }

    public void pcProvideFields(
        int[] fieldIndices)
    {
        for (int i = 0; i < fieldIndices.length; i++)
        {	pcProvideField(fieldIndices[i]); 
        }
    }

    protected void pcCopyField(
        CalendarDate c,
        int index)
    {	
        // Copies references straight from another instance with no StateManager notification;
        // callers go through pcCopyFields.
        int field = index - pcInheritedFieldCount;
        if (field < 0)
        {	
            throw new IllegalArgumentException(); 
        }
        else switch (field)
        {
        case 0:	
            this._calendar = c._calendar; 
            break;
        case 1:	
            this._id = c._id; 
            break;
        case 2:	
            this._modifyDate = c._modifyDate; 
            break;
        case 3:	
            this._modifyType = c._modifyType; 
            break;
        default:	
            throw new IllegalArgumentException(); 
        }
    }

    public void pcCopyFields(
        Object from, 
        int[] fields)
    {
        CalendarDate other = (CalendarDate) from;
        // Both instances must share one StateManager and it must exist; both checks run before any
        // field is copied.
        if (other.pcStateManager != pcStateManager)
        {	
            throw new IllegalArgumentException(); 
        }
        if (pcStateManager == null)
        {	
            throw new IllegalStateException(); 
        }
        for (int i = 0; i < fields.length; i++)
        {	
            pcCopyField(other, fields[i]); 
        }
    }

    public Object pcGetGenericContext()
    {
        // Like the accessors below, an unmanaged instance answers with a neutral default (null or
        // false) instead of failing.
        return ((pcStateManager == null) ? null : pcStateManager.getGenericContext());
    }

    public Object pcFetchObjectId()
    {	
        return ((pcStateManager == null) ? null : pcStateManager.fetchObjectId()); 
    }

    public boolean pcIsDeleted()
    {	
        return ((pcStateManager == null) ? false : pcStateManager.isDeleted()); 
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
        {	
            return false; 
        }
        else
        {
            StateManager sm = pcStateManager;

            // OpenJPA's RedefinitionHelper runs its dirty check on the StateManager before isDirty
            // is read, so the answer includes what that check finds.
            RedefinitionHelper.dirtyCheck(sm);

            return sm.isDirty();
        }
    }

    public boolean pcIsNew()
    {	
        return ((pcStateManager == null) ? false : pcStateManager.isNew()); 
    }

    public boolean pcIsPersistent()
    {	
        return ((pcStateManager == null) ? false : pcStateManager.isPersistent()); 
    }

    public boolean pcIsTransactional()
    {	
        return ((pcStateManager == null) ? false : pcStateManager.isTransactional()); 
    }

    public boolean pcSerializing()
    {	
        return ((pcStateManager == null) ? false : pcStateManager.serializing()); 
    }

    public void pcDirty(
        String fieldName)
    {
        // On an unmanaged instance the dirty mark is dropped silently.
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
        return ((pcStateManager == null) ? null : pcStateManager.getVersion()); 
    }

    public void pcReplaceStateManager(
        StateManager sm)
    throws java.lang.SecurityException
    {
        // An attached StateManager decides what replaces it; only an unmanaged instance takes the
        // new one directly.
        if (pcStateManager != null)
        {	
            pcStateManager = pcStateManager.replaceStateManager(sm); 
        }
        else
        {	
            pcStateManager = sm; 
        }
    }

    public void pcCopyKeyFieldsToObjectId (
        FieldSupplier ffs, 
        Object o)
    {	
        // Both overloads that copy key fields into an object id throw InternalException.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId (
        Object o)
    {	
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId (
        FieldConsumer ffc, 
        Object o)
    {
        // The object id must be a LongId, or the cast fails; its long value goes to field index 1,
        // which is _id.
        LongId oid = (LongId) o;
        ffc.storeObjectField (1 + pcInheritedFieldCount, new Long(
            oid.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId (
        Object o)
    {
        LongId oid = (LongId) o;
        // Writes _id directly, bypassing pcSet_id, so no StateManager is told.
        this._id = new Long(oid.getId());
    }

    public Class pcGetIDOwningClass()
    {	
        // Same lazy lookup as the static block, sharing the cached calendarDateClass.
        return (calendarDateClass != null) ? calendarDateClass :(calendarDateClass = 
            classForName ("com.ibm.cc.model.generated.CalendarDate")); 
    }

    public Object pcNewObjectIdInstance (
        Object o)
    {	
        // Builds the id from its string form; the no-argument overload below uses the current _id
        // directly, without pcGet_id.
        return new LongId(pcGetIDOwningClass(), (String) o); 
    }

    public Object pcNewObjectIdInstance ()
    {	
        return new LongId(pcGetIDOwningClass(), this._id); 
    }

    private static final com.ibm.cc.model.Calendar pcGet_calendar (
        CalendarDate o)
    {
        if (o.pcStateManager == null)
        {
            return o._calendar;
        }
        else
        {
            // The absolute index is passed so the StateManager can load the field before its value
            // is read.
            int field = 0 + pcInheritedFieldCount;
            o.pcStateManager.accessingField (field);
            return o._calendar;
        }
    }

    private static final void pcSet_calendar (
        CalendarDate o,
        com.ibm.cc.model.Calendar val)
    {
        // On the managed path the field is not assigned here; the StateManager receives old and
        // new values and performs the store itself.
        if (o.pcStateManager == null)
        {
            o._calendar = val;
        }
        else o.pcStateManager.settingObjectField (o, pcInheritedFieldCount + 
            0, o._calendar, val, 0);
    }

    private static final Long pcGet_id (
        CalendarDate o)
    {
        if (o.pcStateManager == null)
        {
            return o._id;
        }
        else
        {
            int field = 1 + pcInheritedFieldCount;
            o.pcStateManager.accessingField (field);
            return o._id;
        }
    }

    private static final void pcSet_id (
        CalendarDate o,
        Long val)
    {
        if (o.pcStateManager == null)
        {
            o._id = val;
        }
        else o.pcStateManager.settingObjectField (o, pcInheritedFieldCount + 
            1, o._id, val, 0);
    }

    private static final Date pcGet_modifyDate (
        CalendarDate o)
    {
        if (o.pcStateManager == null)
        {
            return o._modifyDate;
        }
        else
        {
            int field = 2 + pcInheritedFieldCount;
            o.pcStateManager.accessingField (field);
            return o._modifyDate;
        }
    }

    private static final void pcSet_modifyDate (
        CalendarDate o,
        Date val)
    {
        if (o.pcStateManager == null)
        {
            o._modifyDate = val;
        }
        else o.pcStateManager.settingObjectField (o, pcInheritedFieldCount + 
            2, o._modifyDate, val, 0);
    }

    private static final String pcGet_modifyType (
        CalendarDate o)
    {
        if (o.pcStateManager == null)
        {
            return o._modifyType;
        }
        else
        {
            int field = 3 + pcInheritedFieldCount;
            o.pcStateManager.accessingField (field);
            return o._modifyType;
        }
    }

    private static final void pcSet_modifyType (
        CalendarDate o,
        String val)
    {
        if (o.pcStateManager == null)
        {
            // modifyType uses the String-specific settingStringField, matching its provide and
            // replace calls.
            o._modifyType = val;
        }
        else o.pcStateManager.settingStringField (o, pcInheritedFieldCount + 
            3, o._modifyType, val, 0);
    }

    // Detachable ---------------------------------------------------------

    private transient Object pcDetachedState;

    public Boolean pcIsDetached()
    {
        // When managed, the StateManager's answer is final.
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
        }
        else
        {
            // Without a manager, any detached state other than the DESERIALIZED marker means
            // detached.
            if ((pcGetDetachedState() != null) && (pcGetDetachedState()
                != PersistenceCapable.DESERIALIZED))
            {
                return Boolean.TRUE;
            }
            else
            {
                // Without a definitive detached state the answer stays unknown (null).
                boolean detachedStateDefinitive = pcisDetachedStateDefinitive();
                if (!detachedStateDefinitive)
                {
                    return null;
                }
                if (pcGetDetachedState() == null) return Boolean.FALSE; else
                {
                    return null;
                }
            }
        }
    }

    private boolean pcisDetachedStateDefinitive()
    {
        // Returns false, which makes pcIsDetached answer null whenever no manager and no real
        // detached state are present.
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object pcDetachedState)
    {
        this.pcDetachedState = pcDetachedState;
    }

    private void writeObject(java.io.ObjectOutputStream stream)
    throws java.io.IOException
    {
        // Read before writing, since it consults the StateManager; the detached state is cleared
        // only after a write made while serializing.
        boolean serializing = pcSerializing();

        stream.defaultWriteObject();

        if (serializing)
        {
            pcSetDetachedState(null);
        }
    }

    /**
     * Called during deserialization.  Unless this object appears within the detached graph that is being deserialized, 
     * treat it as a transient object.
     */

    private void readObject(java.io.ObjectInputStream stream)
    throws java.io.IOException, ClassNotFoundException
    {
        // Marking the object DESERIALIZED first means pcIsDetached does not report it as detached
        // unless a real detached state is set later.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);

        stream.defaultReadObject();
    }
}
