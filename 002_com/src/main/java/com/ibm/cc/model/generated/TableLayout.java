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

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Stores a table column layout template of a Control Center user
 */
public abstract class TableLayout
    extends Entity
    implements PersistenceCapable
{
    /**
     * The EntityDefinition object for this type
     */
    public static final EntityDefinition DEFINITION =
        (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.TableLayout");

    /**
     * The list of columns of the layout.
     */
    public static final Attribute COLUMNS_LIST = DEFINITION.getAttribute("columnsList");

    /**
     * Unique identifier.
     */
    public static final Attribute ID = DEFINITION.getAttribute("id");

    /**
     * Name of the layout template.
     */
    public static final Attribute TEMPLATE_NAME = DEFINITION.getAttribute("templateName");

    /**
     * The Control Center User associated with the column layout template.
     */
    public static final Attribute USER_ID = DEFINITION.getAttribute("userId");

    /**
     * The list of columns of the layout.
     */
    private String _columnsList;
    /**
     * Unique identifier.
     */
    private Long _id;
    /**
     * Name of the layout template.
     */
    private String _templateName;
    /**
     * The Control Center User associated with the column layout template.
     */
    private com.ibm.cc.model.ControlCenterUser _userId;

    /**
     * Constructor
     */
    protected TableLayout()
    {}

    //----------------------------------------
    // Attribute access methods
    //----------------------------------------    

    /**
     * Gets the column "columnsList"
     * 
     * @return The value of the column
     */
    public String getColumnsList()
    {
    	return pcGet_columnsList(this);
    }

    /**
     * Sets the column "columnsList"
     * 
     * @param columnsList
     *     The new value of the column
     */
    public void setColumnsList(String columnsList)
    {
    	pcSet_columnsList(this, columnsList);
    }

    /**
     * Gets the column "id"
     * 
     * @return The value of the column
     */
    public Long getId()
    {
    	return pcGet_id(this);
    }

    /**
     * Sets the column "id"
     * 
     * @param id
     *     The new value of the column
     */
    public void setId(Long id)
    {
    	pcSet_id(this, id);
    }

    /**
     * Gets the column "templateName"
     * 
     * @return The value of the column
     */
    public String getTemplateName()
    {
    	return pcGet_templateName(this);
    }

    /**
     * Sets the column "templateName"
     * 
     * @param templateName
     *     The new value of the column
     */
    public void setTemplateName(String templateName)
    {
    	pcSet_templateName(this, templateName);
    }

    /**
     * Gets the column "userId"
     * 
     * @return The value of the column
     */
    public com.ibm.cc.model.ControlCenterUser getUserId()
    {
    	return pcGet_userId(this);
    }

    /**
     * Sets the column "userId"
     * 
     * @param userId
     *     The new value of the column
     */
    public void setUserId(com.ibm.cc.model.ControlCenterUser userId)
    {
    	pcSet_userId(this, userId);
    }

    //----------------------------------------
    // Static convenience methods
    //----------------------------------------

    /**
     * Returns a query object that can be used to search for TableLayout objects
     * 
     * @return The query object
     */
    public static ObjectQuery<com.ibm.cc.model.TableLayout> select()
    {
        return new ObjectQuery<com.ibm.cc.model.TableLayout>(DEFINITION);
    }

    /**
     * Returns an update object that can be used to modify TableLayout objects
     * 
     * @return The update object
     */
    public static ObjectUpdate<com.ibm.cc.model.TableLayout> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.TableLayout>(DEFINITION);
    }

    /**
     * Returns a delete object that can be used to delete TableLayout objects
     * 
     * @return The delete object
     */
    public static ObjectDelete<com.ibm.cc.model.TableLayout> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.TableLayout>(DEFINITION);
    }

    /**
     * Find an instance of TableLayout based on the ID
     *
     * @param identity the key of the object
     * @return the instance of TableLayout
     * @throws NoSuchObjectException if not found
     */
    public static com.ibm.cc.model.TableLayout findByKey(Long identity)
        throws NoSuchObjectException
    {
        ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
        if (svc == null)
        {
            svc = DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null)
        {
            return (com.ibm.cc.model.TableLayout)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
        }
        else
        {
            return (com.ibm.cc.model.TableLayout)svc.findByKey(identity, false);
        }
    }

    /**
     * Find an instance of TableLayout based on the ID
     *
     * @param identity the key of the object, as a string
     * @return the instance of TableLayout
     * @throws NoSuchObjectException if not found
     */
    public static com.ibm.cc.model.TableLayout findByKey(String identity)
        throws NoSuchObjectException
    {
        Object id = parseIdentity(identity);
        ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
        if (svc == null)
        {
            svc = DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null)
        {
            return (com.ibm.cc.model.TableLayout)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        }
        else
        {
            return (com.ibm.cc.model.TableLayout)svc.findByKey(id, false);
        }
    }

    //----------------------------------------
    // Required methods
    //----------------------------------------

    /**
     * Gets metadata about the entity
     * 
     * @return The metadata object
     */
    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    /**
     * Gets the identity of the object
     *
     * @return the identity
     */
    public Object getIdentity()
    {
    	return pcGet_id(this);
    }

    /**
     * Parses a string key into the identity value of this type.
     * 
     * @param id
     *     The key as a string.
     *     
     * @return
     *     The identity value.
     *
     */
    public static Object parseIdentity(String id)
    {
        if (id == null)
        {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        
        return ID.getType().toValue(id);
    }

    /**
     * Creates a new instance of TableLayout
     * 
     * @return the new instance
     */
    public static com.ibm.cc.model.TableLayout newInstance()
    {
        return (com.ibm.cc.model.TableLayout)DEFINITION.newInstance();
    }

    /**
     * Retrieves the entity again.
     * 
     * @param refresh
     *     Whether the entity should be refreshed
     *     
     * @return
     *     The retrieved entity
     *
     */
    public com.ibm.cc.model.TableLayout refetch(boolean refresh)
    {
        return (com.ibm.cc.model.TableLayout)super.refetch(refresh);
    }
    
    /**
     * Creates a copy of this object that is not attached to a state manager.
     * 
     * @return
     *     A reference to the clone
     *
     */
    public TableLayout clone()
    {
        TableLayout clone = (TableLayout) super.clone();
        clone.pcStateManager = null;
        return clone;
    }
    
    /**
     * Returns a human readable string for this object.
     * 
     * @return
     *     The human readable string
     *
     */
    public String toDisplay()
    {
        if ( DEFINITION.getIdentifyingAttribute() != null )
        {
            Object val = getValue(DEFINITION.getIdentifyingAttribute());
            
            if ( val != null )
            {
                if ( val instanceof String )
                {
                    return (String)val;
                }
                else
                {
                    return val.toString();
                }
            }
        }
        
        StringBuffer buff = new StringBuffer();
        buff.append("TableLayout(");
        buff.append(getId());
        buff.append(")");
        return buff.toString();
    }
    
    /**
     * Returns the enhancer version contract id.
     * 
     * @return
     *     The enhancer version contract id
     */
    public int pcGetEnhancementContractVersion()
    {
        return 1674154;
    }

    //----------------------------------------
    // Generated by OpenJPA
    //----------------------------------------

    // Persistent field names
    private static String[] pcFieldNames = new String[] { 
        "_columnsList", "_id", "_templateName", "_userId", 
    };

    // Persistent field types
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] { 
        (TableLayout.stringClass == null) ? TableLayout.stringClass = classForName("java.lang.String") : TableLayout.stringClass, 
        (TableLayout.longClass == null) ? TableLayout.longClass = classForName("java.lang.Long") : TableLayout.longClass, 
        (TableLayout.stringClass == null) ? TableLayout.stringClass = classForName("java.lang.String") : TableLayout.stringClass, 
        (TableLayout.controlCenterUserClass == null) ? TableLayout.controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser") : TableLayout.controlCenterUserClass, 
    };

    // Persistent field flags
    private static byte[] pcFieldFlags = new byte[] { 
        26, 26, 26, 21, 
    };

    // Persistent superclass
    private static java.lang.Class pcPCSuperclass = null;

    // Inherited field count
    private static int pcInheritedFieldCount;

    /**
     * StateManager of this instance.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * These class references are filled in lazily by the ternary lookups and shared by every use
     * in this class.
     */
    static java.lang.Class stringClass;
    static java.lang.Class longClass;
    static java.lang.Class controlCenterUserClass;
    static java.lang.Class tableLayoutClass;
    private transient Object pcDetachedState;

    static
    {
        // Registers the field metadata with OpenJPA when the class loads; the three arrays are
        // indexed in parallel by local field number.
        org.apache.openjpa.enhance.PCRegistry.register(
            (tableLayoutClass == null) ? tableLayoutClass = classForName("com.ibm.cc.model.generated.TableLayout") : tableLayoutClass,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "TableLayout",
            null);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so the unchecked lookups can be
     * used in static initialisers.
     */
    static java.lang.Class classForName(String s)
    {
        try
        {
            return java.lang.Class.forName(s);
        }
        catch (java.lang.ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    protected void pcClearFields()
    {
        _columnsList = null;
        _id = null;
        _templateName = null;
        _userId = null;
    }

    /**
     * Instances cannot be created through the enhancer API; both overloads always throw, and new
     * objects come from newInstance, which goes through the entity definition.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear)
    {
        throw new org.apache.openjpa.util.UserException();
    }

    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear)
    {
        throw new org.apache.openjpa.util.UserException();
    }

    protected static int pcGetManagedFieldCount()
    {
        return 4;
    }

    /**
     * Field numbers are absolute, so the inherited count is subtracted to get a local index 0..3
     * in pcFieldNames order; a negative result or an index of 4 or more is rejected with
     * IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
        {
           throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                _columnsList = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 1:
                _id = (Long) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 2:
                _templateName = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 3:
                _userId = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices)
    {
        for (int i = 0; i < fieldIndices.length; i++)
        {
            pcReplaceField(fieldIndices[i]);
        }
    }

    public void pcProvideField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
        {
           throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                pcStateManager.providedStringField(this, fieldIndex, _columnsList);
                return;
            case 1:
                pcStateManager.providedObjectField(this, fieldIndex, _id);
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldIndex, _templateName);
                return;
            case 3:
                pcStateManager.providedObjectField(this, fieldIndex, _userId);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices)
    {
        for (int i = 0; i < fieldIndices.length; i++)
        {
            pcProvideField(fieldIndices[i]);
        }
    }

    protected void pcCopyField(TableLayout src, int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
        {
           throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                _columnsList = src._columnsList;
                return;
            case 1:
                _id = src._id;
                return;
            case 2:
                _templateName = src._templateName;
                return;
            case 3:
                _userId = src._userId;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Copying is only allowed between instances managed by the same non-null state manager; the
     * manager check runs first, so two unmanaged instances fail with IllegalStateException rather
     * than IllegalArgumentException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices)
    {
        TableLayout src = (TableLayout) fromObject;
        if (src.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++)
        {
            pcCopyField(src, fieldIndices[i]);
        }
    }

    public Object pcGetGenericContext()
    {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

	public boolean pcIsDeleted()
	{
		return (pcStateManager == null) ? false : pcStateManager.isDeleted();
	}

    /**
     * Runs a dirty check before asking, so changes to the instance are picked up before isDirty is
     * read.
     */
    public boolean pcIsDirty()
    {
		if (pcStateManager == null)
		{
			return false;
		}
		org.apache.openjpa.enhance.StateManager sm = pcStateManager;
		org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

    public boolean pcIsNew()
    {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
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
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * An existing manager decides what replaces it; only an unmanaged instance takes the new
     * manager directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException
    {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else
        {
            pcStateManager = sm;
        }
    }

    /**
     * Copying key fields into an object id is not supported here; both overloads always throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Assumes the object id is a LongId; any other id type fails with ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object oid)
    {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        // Boxes the primitive id from the LongId into the Long that _id holds.
        fc.storeObjectField(pcInheritedFieldCount + 1, new Long(o.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        _id = new Long(o.getId());
    }

    public java.lang.Class pcGetIDOwningClass()
    {
        return (tableLayoutClass == null) 
            ? tableLayoutClass = classForName("com.ibm.cc.model.generated.TableLayout") 
            : tableLayoutClass;
    }

    /**
     * Builds a LongId from its string form; the argument must be a String or a ClassCastException
     * follows.
     */
    public Object pcNewObjectIdInstance(Object oid)
    {
        return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), (String) oid);
    }

    /**
     * Builds the id from _id directly, without going through the state manager.
     */
    public Object pcNewObjectIdInstance()
    {
        return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), _id);
    }

    /**
     * Each getter reports the access to the state manager before reading, which lets it load
     * lazily fetched fields; unmanaged instances read the field directly.
     */
    private static final String pcGet_columnsList(TableLayout layout)
    {
        if (layout.pcStateManager == null)
        {
            return layout._columnsList;
        }
        layout.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return layout._columnsList;
    }

    /**
     * When managed, the setter does not assign the field itself; the state manager records the old
     * and new values for dirty tracking and writes the value back through pcReplaceField.
     */
    private static final void pcSet_columnsList(TableLayout layout, String value)
    {
        if (layout.pcStateManager == null)
        {
            layout._columnsList = value;
            return;
        }
        layout.pcStateManager.settingStringField(layout, pcInheritedFieldCount + 0, layout._columnsList, value, 0);
    }

    private static final Long pcGet_id(TableLayout layout)
    {
        if (layout.pcStateManager == null)
        {
            return layout._id;
        }
        layout.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return layout._id;
    }

    private static final void pcSet_id(TableLayout layout, Long value)
    {
        if (layout.pcStateManager == null)
        {
            layout._id = value;
            return;
        }
        layout.pcStateManager.settingObjectField(layout, pcInheritedFieldCount + 1, layout._id, value, 0);
    }

    private static final String pcGet_templateName(TableLayout layout)
    {
        if (layout.pcStateManager == null)
        {
            return layout._templateName;
        }
        layout.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return layout._templateName;
    }

    private static final void pcSet_templateName(TableLayout layout, String value)
    {
        if (layout.pcStateManager == null)
        {
            layout._templateName = value;
            return;
        }
        layout.pcStateManager.settingStringField(layout, pcInheritedFieldCount + 2, layout._templateName, value, 0);
    }

    private static final com.ibm.cc.model.ControlCenterUser pcGet_userId(TableLayout layout)
    {
        if (layout.pcStateManager == null)
        {
            return layout._userId;
        }
        layout.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return layout._userId;
    }

    private static final void pcSet_userId(TableLayout layout, com.ibm.cc.model.ControlCenterUser value)
    {
        if (layout.pcStateManager == null)
        {
            layout._userId = value;
            return;
        }
        layout.pcStateManager.settingObjectField(layout, pcInheritedFieldCount + 3, layout._userId, value, 0);
    }

	/**
	 * Returns a three-valued answer: TRUE or FALSE when known, null when undetermined. Without a
	 * state manager, a non-null detached state other than DESERIALIZED means detached; because
	 * pcisDetachedStateDefinitive always returns false, every other case without a state manager
	 * returns null.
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
		} 
		else if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED) 
		{
			return Boolean.TRUE;
		} 
		else if (!pcisDetachedStateDefinitive()) 
		{
			return null;
		} 
		else if (pcGetDetachedState() == null) 
		{
			return Boolean.FALSE;
		
		}
		return null;
	}

	/**
	 * Always false, so the "detached state is null means not detached" branch in pcIsDetached is
	 * never reached.
	 */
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
     * Reads the serializing flag before defaultWriteObject so that detached state is cleared only
     * when the state manager reported serialization before the write; the detached state itself is
     * transient and not written.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException
    {
		boolean serializing = pcSerializing();
		oos.defaultWriteObject();
		if( serializing )
		{
			pcSetDetachedState(null);
		}
	}

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
		// Marks the instance as DESERIALIZED before reading fields, so pcIsDetached cannot treat a
		// freshly deserialized object as definitively detached; that branch requires a detached
		// state other than DESERIALIZED.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		ois.defaultReadObject();
    }
}
