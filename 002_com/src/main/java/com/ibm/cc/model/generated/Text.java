/*
 * Defines an abstract persistent entity with a Long id and three String attributes, and implements
 * OpenJPA's PersistenceCapable contract by hand. Each public getter and setter goes through a
 * static pcGet_/pcSet_ helper. When no StateManager is attached, the helper reads or writes the
 * private field directly; when one is attached, it reports the read or hands the write to that
 * manager. Field numbers 0 to 3 map to _id, _locale, _textKey and _translatedText in the same
 * order in pcFieldNames and in every replace, provide and copy switch, so the order must stay
 * aligned everywhere. Static initialisation resolves DEFINITION and the Attribute keys, builds the
 * field tables and then registers them with PCRegistry. Key lookups try a default read service
 * from DEFINITION first and fall back to the current PersistenceSession.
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
 * Generated class containing metadata access and utility methods for
 * com.ibm.cc.model.Text
 */
public abstract class Text
    extends Entity
    implements PersistenceCapable
{

    /* Attribute keys */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType(
        "com.ibm.cc.model.Text" );
    /**
     * Besides naming the attribute, ID supplies the value type that parseIdentity uses to turn a
     * string into a key object.
     */
    public static final Attribute ID = DEFINITION.getAttribute( "id" );
    public static final Attribute LOCALE = DEFINITION.getAttribute( "locale" );
    public static final Attribute TEXT_KEY = DEFINITION.getAttribute( "textKey" );
    public static final Attribute TRANSLATED_TEXT = DEFINITION.getAttribute( "translatedText" );

    /* Instance variables */
    private java.lang.Long _id;
    /**
     * Together with _id these are managed fields 0 to 3, in the order listed in pcFieldNames.
     */
    private java.lang.String _locale;
    private java.lang.String _textKey;
    private java.lang.String _translatedText;


    /* Methods */
    /**
     * Zero arg constructor
     */
    protected Text()
    {
        super();
    }

    /**
     * Going through pcGet_id means an attached state manager is told about the read before the
     * field is returned.
     */
    public java.lang.Long getId()
    {
        // Entity objects keep public setter and getter methods for each attribute,
        // using pc* methods to support OpenJPA bytecode enhancement (aka field interception)
        return pcGet_id( this );
    }

    /**
     * Going through pcSet_id hands the old and new values to an attached state manager instead of
     * silently overwriting the field.
     */
    public void setId( java.lang.Long v )
    {
        pcSet_id( this, v );
    }

    public java.lang.String getLocale()
    {
        // Entity objects keep public setter and getter methods for each attribute,
        // using pc* methods to support OpenJPA bytecode enhancement (aka field interception)
        return pcGet_locale( this );
    }

    public void setLocale( java.lang.String v )
    {
        pcSet_locale( this, v );
    }

    public java.lang.String getTextKey()
    {
        // Entity objects keep public setter and getter methods for each attribute,
        // using pc* methods to support OpenJPA bytecode enhancement (aka field interception)
        return pcGet_textKey( this );
    }

    public void setTextKey( java.lang.String v )
    {
        pcSet_textKey( this, v );
    }

    public java.lang.String getTranslatedText()
    {
        // Entity objects keep public setter and getter methods for each attribute,
        // using pc* methods to support OpenJPA bytecode enhancement (aka field interception)
        return pcGet_translatedText( this );
    }

    public void setTranslatedText( java.lang.String v )
    {
        pcSet_translatedText( this, v );
    }

    /**
     * The query, like the update and delete builders below, is bound to DEFINITION, so it targets
     * this entity type.
     */
    public static ObjectQuery<com.ibm.cc.model.Text> select()
    {
        return new ObjectQuery<com.ibm.cc.model.Text>( DEFINITION );
    }

    public static ObjectUpdate<com.ibm.cc.model.Text> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.Text>( DEFINITION );
    }

    public static ObjectDelete<com.ibm.cc.model.Text> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.Text>( DEFINITION );
    }

    /**
     * Tries the read service returned by getDefaultReadService(true, false), then the one from
     * (false, false). If both are null, it asks the current PersistenceSession directly, passing
     * DEFINITION's Java class so the session knows the concrete type.
     */
    public static com.ibm.cc.model.Text findByKey( Long key )
        throws NoSuchObjectException
    {
        ReadService<? extends Entity> service = DEFINITION.getDefaultReadService( true, false );
        if ( service == null )
        {
            service = DEFINITION.getDefaultReadService( false, false );
        }
        if ( service == null )
        {
            PersistenceSession session = PersistenceSession.currentSession();
            return (com.ibm.cc.model.Text) session.findByKey( DEFINITION.getJavaClass(), key );
        }
        else
        {
            return (com.ibm.cc.model.Text) service.findByKey( key, false );
        }
    }

    /**
     * The string is converted by parseIdentity before any service is consulted, so a null key
     * throws NullPointerException without any lookup. The conversion result then follows the same
     * service, fallback service, session chain as the Long overload.
     */
    public static com.ibm.cc.model.Text findByKey( String key )
        throws NoSuchObjectException
    {
        Object objKey = parseIdentity( key );
        ReadService<? extends Entity> service = DEFINITION.getDefaultReadService( true, false );
        if ( service == null )
        {
            service = DEFINITION.getDefaultReadService( false, false );
        }
        if ( service == null )
        {
            PersistenceSession session = PersistenceSession.currentSession();
            return (com.ibm.cc.model.Text) session.findByKey( DEFINITION.getJavaClass(), objKey );
        }
        else
        {
            return (com.ibm.cc.model.Text) service.findByKey( objKey, false );
        }
    }

    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    /**
     * The identity is the id itself, read through pcGet_id so the access is reported when managed.
     */
    public Object getIdentity()
    {
        return pcGet_id( this );
    }

    /**
     * A null value is rejected explicitly. Any other string is converted by the ID attribute's
     * type, so the key has whatever form that type produces.
     */
    public static Object parseIdentity( String value )
    {
        if ( value == null )
        {
            throw new NullPointerException( "parseIdentity passed a null key to parse!" );
        }
        return (Object) ID.getType().toValue( value );
    }

    /**
     * Creation is delegated to DEFINITION because this class is abstract and cannot be
     * instantiated itself.
     */
    public static com.ibm.cc.model.Text newInstance()
    {
        return (com.ibm.cc.model.Text) DEFINITION.newInstance();
    }

    /**
     * Only narrows the return type of the inherited refetch.
     */
    public com.ibm.cc.model.Text refetch( boolean immediately )
    {
        return (com.ibm.cc.model.Text) super.refetch( immediately );
    }

    /**
     * Returns a clone of this entity that is not attached to any state manager.
     */
    public Text clone()
    {
        Text clone = (Text) super.clone();
        // Clearing the state manager makes the clone's pc* accessors take the direct-field path,
        // so changes to the clone are never reported to the original's state manager.
        clone.pcStateManager = null;
        return clone;
    }

    /**
     * Returns the identifying attribute's value if one is set and non-null.
     * Otherwise, returns a string representing the object id's value.
     */
    public String toDisplay()
    {
        // Falls back to the id when the definition has no identifying attribute or its value is
        // null. For example, id 7 gives "Text(7)" and a null id gives "Text(null)".
        if ( DEFINITION.getIdentifyingAttribute() != null )
        {
            Object o = getValue( DEFINITION.getIdentifyingAttribute() );
            if ( o != null )
            {
                if ( o instanceof String )
                {
                    return (String) o;
                }
                return o.toString();
            }
        }

        StringBuffer sb = new StringBuffer();
        sb.append( "Text(" );
        sb.append( getId() );
        sb.append( ")" );
        return sb.toString();
    }

    /**
     * Code for OpenJPA enhancement using field interception.
     */
    public int pcGetEnhancementContractVersion()
    {
        return 1674154;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static field
     * initialisers below can resolve classes without try blocks.
     */
    static Class classForName( String name )
    {
        try
        {
            return Class.forName( name );
        }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    // Names of the persistence-capable fields
    private static String[] pcFieldNames = { "_id", "_locale",
            "_textKey", "_translatedText" };

    // Type objects representing type of persistence-capable fields
    private static Class[] pcFieldTypes = { Text.longClass != null ? Text.longClass
            : (Text.longClass = classForName( "java.lang.Long" )),
            Text.stringClass != null ? Text.stringClass
                    : (Text.stringClass = classForName( "java.lang.String" )),
            Text.stringClass != null ? Text.stringClass
                    : (Text.stringClass = classForName( "java.lang.String" )),
            Text.stringClass != null ? Text.stringClass
                    : (Text.stringClass = classForName( "java.lang.String" )) };

    // Flags indicating features of persistence-capable fields
    private static byte[] pcFieldFlags = { 26, 26, 26, 26 };

    // The persistence-capable superclass
    private static Class pcPCSuperclass;

    /**
     * These caches are filled lazily by the "cache != null ? cache : (cache = classForName(...))"
     * pattern. The String class is therefore resolved once and reused for the three String entries
     * in pcFieldTypes.
     */
    static Class longClass;
    static Class stringClass;
    static Class textClass;

    // Register this class with OpenJPA's meta data repository
    static
    {
        // Static initialisers run in textual order, so the field-name, type and flag arrays are
        // already built when this runs. pcPCSuperclass is never assigned, so it is still null and
        // no persistent superclass is registered.
        PCRegistry.register( textClass != null ? textClass
                : (textClass = classForName( "com.ibm.cc.model.generated.Text" )), pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Text", null );
    }

    // The state-management field for this instance
    // NOTE: this field may not be used in this class if this type has a
    // persistence-capable superclass
    protected transient StateManager pcStateManager;
    // # of managed fields in superclass
    private static int pcInheritedFieldCount = 0;

    /* Methods */
    protected void pcClearFields()
    {
        // Resets all four managed fields to null.
        _id = null;
        _locale = null;
        _textKey = null;
        _translatedText = null;
    }

    public PersistenceCapable pcNewInstance( StateManager sm, Object oid, boolean clear )
    {

        throw new UserException();
    }

    public PersistenceCapable pcNewInstance( StateManager sm, boolean clear )
    {

        throw new UserException();
    }

    protected static int pcGetManagedFieldCount()
    {

        // Must equal the length of pcFieldNames and the number of switch cases (0 to 3) in the
        // replace, provide and copy methods.
        return 4;
    }

    public void pcReplaceField( int field )
    {

        // pcInheritedFieldCount is 0, so the absolute field number equals the local index. Field
        // 2, for example, maps to _textKey, and anything below 0 or above 3 throws
        // IllegalArgumentException.
        int idx = field - pcInheritedFieldCount;
        if ( idx < 0 )
        {
            throw new IllegalArgumentException();
        }
        switch ( idx )
        {
            case 0:
            {
                // _id is a Long, so it is fetched through the object-field call; the other three
                // use the String-specific call.
                _id = (java.lang.Long) pcStateManager.replaceObjectField( this, field );
                return;
            }
            case 1:
            {
                _locale = (java.lang.String) pcStateManager.replaceStringField( this, field );
                return;
            }
            case 2:
            {
                _textKey = (java.lang.String) pcStateManager.replaceStringField( this, field );
                return;
            }
            case 3:
            {
                _translatedText = (java.lang.String) pcStateManager.replaceStringField( this, field );
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields( int field[] )
    {

        // Fields are processed in array order. An invalid number throws partway through, leaving
        // the earlier fields already replaced.
        int len = field.length;
        for ( int i = 0; i < len; i++ )
        {
            pcReplaceField( field[i] );
        }
    }

    /**
     * Works in the opposite direction to pcReplaceField: it pushes the current field value to the
     * state manager, using the same index mapping.
     */
    public void pcProvideField( int field )
    {

        int idx = field - pcInheritedFieldCount;
        if ( idx < 0 )
        {
            throw new IllegalArgumentException();
        }
        switch ( idx )
        {
            case 0:
            {
                pcStateManager.providedObjectField( this, field, _id );
                return;
            }
            case 1:
            {
                pcStateManager.providedStringField( this, field, _locale );
                return;
            }
            case 2:
            {
                pcStateManager.providedStringField( this, field, _textKey );
                return;
            }
            case 3:
            {
                pcStateManager.providedStringField( this, field, _translatedText );
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields( int field[] )
    {

        int len = field.length;
        for ( int i = 0; i < len; i++ )
        {
            pcProvideField( field[i] );
        }
    }

    /**
     * Copies straight from the other instance's private field without notifying any state manager.
     */
    protected void pcCopyField( Text objPC, int field )
    {

        int idx = field - pcInheritedFieldCount;
        if ( idx < 0 )
        {
            throw new IllegalArgumentException();
        }
        switch ( idx )
        {
            case 0:
            {
                _id = objPC._id;
                return;
            }
            case 1:
            {
                _locale = objPC._locale;
                return;
            }
            case 2:
            {
                _textKey = objPC._textKey;
                return;
            }
            case 3:
            {
                _translatedText = objPC._translatedText;
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields( Object pc, int[] idx )
    {

        Text objPC = (Text) pc;
        // Both instances must share one state manager, and it must be non-null. Two unmanaged
        // instances pass the first check (null equals null) and then fail with
        // IllegalStateException.
        if ( objPC.pcStateManager != pcStateManager )
        {
            throw new IllegalArgumentException();
        }
        if ( pcStateManager == null )
        {
            throw new IllegalStateException();
        }
        int len = idx.length;
        for ( int i = 0; i < len; i++ )
        {
            pcCopyField( objPC, idx[i] );
        }
    }

    public Object pcGetGenericContext()
    {

        // Like the lifecycle queries below, this gives a neutral answer (null or false) when no
        // state manager is attached.
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {

        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {

        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {

        if ( pcStateManager == null )
        {
            return false;
        }
        StateManager sm = pcStateManager;
        // RedefinitionHelper gets to run its dirty check on the state manager before isDirty is
        // read.
        RedefinitionHelper.dirtyCheck( sm );
        return sm.isDirty();
    }

    public boolean pcIsNew()
    {

        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {

        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {

        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {

        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    public void pcDirty( String fieldName )
    {

        // Marking a field dirty is a no-op for an unmanaged instance.
        if ( pcStateManager == null )
        {
            return;
        }
        pcStateManager.dirty( fieldName );
    }

    public StateManager pcGetStateManager()
    {

        return pcStateManager;
    }

    public Object pcGetVersion()
    {

        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager( StateManager sm )
        throws java.lang.SecurityException
    {

        // When a manager is already attached, it decides the replacement, and the value it returns
        // (not necessarily sm) is what gets stored.
        if ( this.pcStateManager != null )
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager( sm );
        }
        else
        {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId( FieldSupplier fs, Object o )
    {

        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId( Object o )
    {

        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId( FieldConsumer fc, Object o )
    {

        // o must be a LongId, or the cast throws ClassCastException. Its numeric id is delivered
        // to the consumer as field 0.
        LongId oid = (LongId) o;
        fc.storeObjectField( 0 + pcInheritedFieldCount, new Long( oid.getId() ) );
    }

    public void pcCopyKeyFieldsFromObjectId( Object o )
    {

        LongId oid = (LongId) o;
        // Writes _id directly, bypassing pcSet_id, so no state manager is notified.
        this._id = new java.lang.Long( oid.getId() );
    }

    public Class pcGetIDOwningClass()
    {

        // Resolves this class on first use and caches it in textClass.
        return textClass != null ? textClass
                : (textClass = classForName( "com.ibm.cc.model.generated.Text" ));
    }

    public Object pcNewObjectIdInstance( Object o )
    {

        return new LongId( pcGetIDOwningClass(), (String) o );
    }

    public Object pcNewObjectIdInstance()
    {

        // Reads _id directly rather than through pcGet_id, so building the id object is never
        // reported as a field access.
        return new LongId( pcGetIDOwningClass(), this._id );
    }

    /**
     * All four getter helpers follow this pattern. Without a manager they return the field; with
     * one they first call accessingField with the field's absolute number so the manager can load
     * or track it.
     */
    private static final java.lang.Long pcGet_id( Text objPC )
    {
        if ( objPC.pcStateManager == null )
        {
            return objPC._id;
        }
        int idx = pcInheritedFieldCount + 0;

        objPC.pcStateManager.accessingField( idx );

        return objPC._id;
    }

    private static final void pcSet_id( Text objPC, java.lang.Long val )
    {
        if ( objPC.pcStateManager == null )
        {
            objPC._id = val;
            return;
        }

        // In the managed case the field is not written here. The new value reaches _id only
        // through the state manager, for example via pcReplaceField.
        objPC.pcStateManager.settingObjectField( objPC, pcInheritedFieldCount + 0, objPC._id, val, 0 );
    }

    private static final java.lang.String pcGet_locale( Text objPC )
    {
        if ( objPC.pcStateManager == null )
        {
            return objPC._locale;
        }
        int idx = pcInheritedFieldCount + 1;

        objPC.pcStateManager.accessingField( idx );

        return objPC._locale;
    }

    private static final void pcSet_locale( Text objPC, java.lang.String val )
    {
        if ( objPC.pcStateManager == null )
        {
            objPC._locale = val;
            return;
        }

        // String fields use the String-specific setting call, with the same old-value and
        // new-value contract.
        objPC.pcStateManager.settingStringField( objPC, pcInheritedFieldCount + 1, objPC._locale, val, 0 );
    }

    private static final java.lang.String pcGet_textKey( Text objPC )
    {
        if ( objPC.pcStateManager == null )
        {
            return objPC._textKey;
        }
        int idx = pcInheritedFieldCount + 2;

        objPC.pcStateManager.accessingField( idx );

        return objPC._textKey;
    }

    private static final void pcSet_textKey( Text objPC, java.lang.String val )
    {
        if ( objPC.pcStateManager == null )
        {
            objPC._textKey = val;
            return;
        }

        objPC.pcStateManager.settingStringField( objPC, pcInheritedFieldCount + 2, objPC._textKey, val, 0 );
    }

    private static final java.lang.String pcGet_translatedText( Text objPC )
    {
        if ( objPC.pcStateManager == null )
        {
            return objPC._translatedText;
        }
        int idx = pcInheritedFieldCount + 3;

        objPC.pcStateManager.accessingField( idx );

        return objPC._translatedText;
    }

    private static final void pcSet_translatedText( Text objPC, java.lang.String val )
    {
        if ( objPC.pcStateManager == null )
        {
            objPC._translatedText = val;
            return;
        }

        objPC.pcStateManager.settingStringField( objPC, pcInheritedFieldCount + 3, objPC._translatedText, val, 0 );
    }

    // Detached state; set to DESERIALIZED when the instance is read from a stream
    private transient Object pcDetachedState;

    public java.lang.Boolean pcIsDetached()
    {
        if ( this.pcStateManager == null )
        {
            // When unmanaged, a detached-state object other than DESERIALIZED means detached.
            // Because pcisDetachedStateDefinitive returns false, every other unmanaged case
            // returns null, meaning unknown.
            if ( pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED )
            {
                return Boolean.TRUE;
            }
            else if ( pcisDetachedStateDefinitive() )
            {
                return pcGetDetachedState() == null ? Boolean.FALSE : null;
            }
            else
            {
                return null;
            }
        }
        else
        {
            // When managed, the state manager's answer is final and is never null.
            if ( pcStateManager.isDetached() )
            {
                return Boolean.TRUE;
            }
            else
            {
                return Boolean.FALSE;
            }
        }
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState( Object newState )
    {
        pcDetachedState = newState;
    }

    private void writeObject( java.io.ObjectOutputStream out )
        throws java.io.IOException
    {
        // Whether the state manager reports serialization is captured before the fields are
        // written, so the detached state is cleared afterwards only in that case.
        boolean serializing = this.pcSerializing();

        out.defaultWriteObject();

        if ( serializing )
        {
            pcSetDetachedState( null );
        }
    }

    private void readObject( java.io.ObjectInputStream in )
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        // mark the instance as deserialized
        pcSetDetachedState( PersistenceCapable.DESERIALIZED );

        // pcDetachedState is transient and not restored by defaultReadObject, so the DESERIALIZED
        // mark set above survives. pcIsDetached then treats the instance as not definitely
        // detached.
        in.defaultReadObject();
    }
}
