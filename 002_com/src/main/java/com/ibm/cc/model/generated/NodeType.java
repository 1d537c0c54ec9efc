/*
 * Defines the persistent NodeType entity: typed getters and setters for a code, a description, an
 * Integer id, two summarizer strings and a set of servers, plus static lookup and query helpers.
 * Each accessor goes through a private static pcGet_/pcSet_ pair that touches the field directly
 * when no OpenJPA StateManager is attached, and otherwise reports the read or write to that
 * manager. The manager loads, reads and copies state through index-based callbacks
 * (pcReplaceField, pcProvideField, pcCopyField), whose slots 0 to 5 must stay aligned with
 * pcFieldNames, pcFieldTypes, pcFieldFlags, pcGetManagedFieldCount and the offsets in the pc
 * accessors. Static initialization runs top to bottom: DEFINITION and its Attribute constants
 * resolve first, then the field tables are built, and last the class registers with PCRegistry.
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
import java.util.LinkedHashSet;
import java.util.Set;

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
 * Generated class providing basic access to NodeType instances.
 */
public abstract class NodeType 
    extends Entity
	implements PersistenceCapable
{
    protected NodeType() {}

    /**
     * {@inheritDoc}
     */
    public EntityDefinition getDefinition() {
        return DEFINITION;    
    }
    
    /**
     * {@inheritDoc}
     */
    public Object getIdentity() {
        // Reads the id through pcGet_id rather than _id, so an attached state manager is told
        // before the key is read.
        return pcGet_id(this);
    }
    
    /**
     * Parses the string representation of a key for the Entity from the original Entity 
     * instance.  This should be the key from the <Entity>.getIdentity().toString() mehod call.
     */
    public static Object parseIdentity(String str) {
        // A null key fails here with a named message rather than somewhere inside the attribute
        // type's conversion.
        if (str == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        // Converts the text with the id attribute's type; findByKey(String) hands this converted
        // value to the read service or the session.
        return ID.getType().toValue(str);
    }

    /**
     * @return a new instance of NodeType.
     */
    public static com.ibm.cc.model.NodeType newInstance() {
        return (com.ibm.cc.model.NodeType)(DEFINITION.newInstance());
    }
    
    /**
     * Re-fetch this entity to ensure data is not stale.  If refresh is true, then
     * the current instance will be updated.
     */
    public com.ibm.cc.model.NodeType refetch(boolean refresh) {
        return (com.ibm.cc.model.NodeType)super.refetch(refresh);
    }

    /**
     * Clones the Entity instance.
     * @return the cloned instance.
     */
    public NodeType clone(){
    	NodeType e = (NodeType)super.clone();
    	// Without this line the copy would share the original's state manager, and its accessors
    	// would report reads and writes on the original's behalf; with it, the copy's accessors
    	// use its own fields directly.
    	e.pcStateManager = null;

    	return e;
    }

    /**
     * @return a new query builder to fetch instances of NodeType.
     */
    public static ObjectQuery<com.ibm.cc.model.NodeType> select() {
        return new ObjectQuery<com.ibm.cc.model.NodeType>(DEFINITION);
    }
    
    /**
     * @return a new bulk update builder for instances of NodeType.
     */
    public static ObjectUpdate<com.ibm.cc.model.NodeType> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.NodeType>(DEFINITION);
    }
    
    /**
     * @return a new bulk delete builder for instances of NodeType.
     */
    public static ObjectDelete<com.ibm.cc.model.NodeType> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.NodeType>(DEFINITION);
    }
    
	/**
	 * {@inheritDoc}
	 */
	public String toDisplay() {
		if (DEFINITION.getIdentifyingAttribute() != null) {
			Object id = getValue(DEFINITION.getIdentifyingAttribute());
			if (id != null) {
				if (id instanceof String) {
					return (String)id;
				}
				return id.toString();
			}
		}
		StringBuffer sb = new StringBuffer();
		sb.append("NodeType");
		sb.append("(");
		// Used only when there is no identifying attribute or its value is null; an id of 7 gives
		// "NodeType(7)", and a null id gives "NodeType(null)" because StringBuffer appends null as
		// that text.
		sb.append(getId());
		sb.append(")");

		return sb.toString();
	}

    /**
     * Must stay above the Attribute constants, which call DEFINITION.getAttribute while the class
     * initializes.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.NodeType");

    public static final Attribute CODE = DEFINITION.getAttribute("code");
    public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute PROCESS_SUMMARIZER = DEFINITION.getAttribute("processSummarizer");
    public static final Attribute SERVERS = DEFINITION.getAttribute("servers");
    public static final Attribute TRANSFER_SUMMARIZER = DEFINITION.getAttribute("transferSummarizer");

    private String _code;
    private String _description;
    private Integer _id;
    private String _processSummarizer;
    /**
     * Starts as an empty set so addToServers works on a new instance; pcClearFields later sets it
     * to null.
     */
    private LinkedHashSet<com.ibm.cc.model.Server> _servers = new LinkedHashSet<com.ibm.cc.model.Server>();
    private String _transferSummarizer;

    public String getCode() {
        return (String)pcGet_code(this);
    }
    
    public void setCode(String value) {
		pcSet_code(this, (String)value);
    }
    
    public String getDescription() {
        return (String)pcGet_description(this);
    }
    
    public void setDescription(String value) {
		pcSet_description(this, (String)value);
    }
    
    public Integer getId() {
        return (Integer)pcGet_id(this);
    }
    
    public void setId(Integer value) {
		pcSet_id(this, (Integer)value);
    }
    
    public String getProcessSummarizer() {
        return (String)pcGet_processSummarizer(this);
    }
    
    public void setProcessSummarizer(String value) {
		pcSet_processSummarizer(this, (String)value);
    }
    
    public int getServerCount() {
        return getServers().size();
    }

    /**
     * Adds the idenfied objetc to the servers collection.
     * Testing uniqueness as we add.
     */
    public void addToServers(com.ibm.cc.model.Server o) {
        // Sets the server's type back-reference before the membership check, so even a server
        // already in the set is pointed at this NodeType.
        o.setType((com.ibm.cc.model.NodeType)this);
        // Membership uses the Server objects' equality; a duplicate is not added a second time,
        // keeping insertion order of the first add.
        if (!getServers().contains(o)) {
	        getServers().add(o);
        }
    }
    
    /**
     * Removes the idenfied object from the servers collection.
     */
    public void removeFromServers(com.ibm.cc.model.Server o) {
        getServers().remove(o);
    }
    
    /**
     * Removes all the servers collection.
     */
    public void removeAllServers() {
        getServers().clear();
    }

    public Set<com.ibm.cc.model.Server> getServers() {
		// The raw cast relies on the field being declared as LinkedHashSet; the returned set is
		// the live field, so changes through it change this entity.
		return (LinkedHashSet)pcGet_servers(this);
    }
    
    public void setServers(Set<com.ibm.cc.model.Server> value) {
        // Goes through Entity.setValue with the SERVERS attribute rather than pcSet_servers.
        setValue(SERVERS, value);
    }
    
    public String getTransferSummarizer() {
        return (String)pcGet_transferSummarizer(this);
    }
    
    public void setTransferSummarizer(String value) {
		pcSet_transferSummarizer(this, (String)value);
    }
    
    public static com.ibm.cc.model.NodeType findByKey(Integer id) throws NoSuchObjectException 
    {
        // Lookup order: the read service from getDefaultReadService(true, false), then the one
        // from (false, false), and only if both are null the current PersistenceSession.
        ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
        if (svc == null) {
            svc = DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null) {
            return (com.ibm.cc.model.NodeType)(PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id));
        } else {
            return (com.ibm.cc.model.NodeType)svc.findByKey(id, false);
        }
    }
    
    public static com.ibm.cc.model.NodeType findByKey(String id) throws NoSuchObjectException 
    {
        // Parsing comes first, so a null string throws NullPointerException before any service is
        // looked up.
        Object keyValue = parseIdentity(id);
        ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
        if (svc == null) {
            svc = DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null) {
            return (com.ibm.cc.model.NodeType)(PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), keyValue));
        } else {
            return (com.ibm.cc.model.NodeType)svc.findByKey(keyValue, false);
        }
    }
    
    /**
     * Zero because the superclass contributes no managed fields, so every absolute field index
     * equals its local slot; the callbacks below subtract it anyway.
     */
    private static int pcInheritedFieldCount = 0;
	
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

	/**
	 * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
	 */
	static Class loadClass(String name)
	{
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into an Error, since these loads run inside static
			// initializers that cannot throw checked exceptions.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Lazily filled class caches; each ternary below loads a class only the first time and reuses
	 * it after.
	 */
	static Class stringClass;
	static Class integerClass;
	static Class linkedHashSetClass;
	static Class nodeTypeClass;

	/**
	 * Slot order here defines the indexes used everywhere else: 0 code, 1 description, 2 id, 3
	 * processSummarizer, 4 servers, 5 transferSummarizer.
	 */
	private static String[] pcFieldNames = {
		"_code",
		"_description",
		"_id",
		"_processSummarizer",
		"_servers",
		"_transferSummarizer",
	};
	
	private static Class[] pcFieldTypes = {
		stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
		stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
		integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")),
		stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
		linkedHashSetClass != null ? linkedHashSetClass : (linkedHashSetClass = loadClass("java.util.LinkedHashSet")),
		stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
	};

	private static byte[] pcFieldFlags = {
		26,
		26,
		26,
		26,
		21,
		26,
	};

	private static Class pcPCSuperclass;

	static 
	{
		// Has to come after the field tables, because static initializers run in textual order and
		// earlier placement would pass null arrays; pcPCSuperclass is never assigned, so it
		// registers with a null superclass.
		PCRegistry.register(nodeTypeClass != null ? nodeTypeClass : (nodeTypeClass = loadClass("com.ibm.cc.model.generated.NodeType")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "NodeType", null);
	}

	/**
	 * Transient so it is not written by default serialization; while it is null every accessor
	 * reads and writes fields directly.
	 */
	protected transient StateManager pcStateManager;

	protected void pcClearFields() 
	{
		this._code = null;
		this._description = null;
		this._id = null;
		this._processSummarizer = null;
		this._servers = null;
		this._transferSummarizer = null;
	}
	
	public PersistenceCapable pcNewInstance(StateManager sm, Object key, boolean clear) 
	{
		// Always throws, so the persistence runtime cannot create NodeType instances through this
		// hook; both overloads behave the same.
		throw new UserException();
	}
	
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) 
	{
		throw new UserException();
	}
	
	protected static int pcGetManagedFieldCount() 
	{
		return 6;
	}
	
	public void pcReplaceField(int index) 
	{
		// With pcInheritedFieldCount at 0, index 2 gives i = 2 and loads _id through
		// replaceObjectField; a negative or out-of-range i throws IllegalArgumentException.
		int i = index - pcInheritedFieldCount;
		if (i < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (i)
		{
			case 0:
				// String slots use the String-specific manager calls, while _id and _servers use
				// the Object variants.
				this._code = (String)pcStateManager.replaceStringField(this, index);
				break;
			case 1:
				this._description = (String)pcStateManager.replaceStringField(this, index);
				break;
			case 2:
				this._id = (Integer)pcStateManager.replaceObjectField(this, index);
				break;
			case 3:
				this._processSummarizer = (String)pcStateManager.replaceStringField(this, index);
				break;
			case 4:
				this._servers = (LinkedHashSet)pcStateManager.replaceObjectField(this, index);
				break;
			case 5:
				this._transferSummarizer = (String)pcStateManager.replaceStringField(this, index);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fields) 
	{
		for (int i = 0; i < fields.length; ++i)
		{
			pcReplaceField(fields[i]);
		}
	}
	
	/**
	 * Mirror of pcReplaceField: hands the current value of one slot to the state manager instead
	 * of taking a value from it.
	 */
	public void pcProvideField(int index) 
	{
		int i = index - pcInheritedFieldCount;
		if (i < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (i)
		{
			case 0:
				pcStateManager.providedStringField(this, index, this._code);
				break;
			case 1:
				pcStateManager.providedStringField(this, index, this._description);
				break;
			case 2:
				pcStateManager.providedObjectField(this, index, this._id);
				break;
			case 3:
				pcStateManager.providedStringField(this, index, this._processSummarizer);
				break;
			case 4:
				pcStateManager.providedObjectField(this, index, this._servers);
				break;
			case 5:
				pcStateManager.providedStringField(this, index, this._transferSummarizer);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fields) 
	{
		for (int i = 0; i < fields.length; ++i)
		{
			pcProvideField(fields[i]);
		}
	}
	
	protected void pcCopyField(NodeType o, int index) 
	{
		int i = index - pcInheritedFieldCount;
		if (i < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (i)
		{
			case 0:
				this._code = o._code;
				break;
			case 1:
				this._description = o._description;
				break;
			case 2:
				this._id = o._id;
				break;
			case 3:
				this._processSummarizer = o._processSummarizer;
				break;
			case 4:
				// Copies the set reference, so both objects then share one LinkedHashSet.
				this._servers = o._servers;
				break;
			case 5:
				this._transferSummarizer = o._transferSummarizer;
				break;
			default:
				throw new IllegalArgumentException();
		}
	}
	
	public void pcCopyFields(Object obj, int[] fields) 
	{
		NodeType o = (NodeType)obj;
		// Both objects must have the same manager; if both have none the first check passes and
		// the next one throws IllegalStateException.
		if (o.pcStateManager != this.pcStateManager)
		{
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
    	  throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; ++i)
		{
			pcCopyField(o, fields[i]);
		}
	}
	
	public Object pcGetGenericContext()
	{
	  if (pcStateManager == null) {
		  return null;
	  }
	  return pcStateManager.getGenericContext();
	}
	
	public Object pcFetchObjectId()
	{
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.fetchObjectId();
	}
	
	public boolean pcIsDeleted()
	{
	  if (pcStateManager == null)
		return false;
	  return pcStateManager.isDeleted();
	}
	
	public boolean pcIsDirty()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		StateManager sm = this.pcStateManager;
		// Gives the helper a chance to mark changes before the manager's dirty flag is read.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}
	
	public boolean pcIsNew()
	{
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isNew();
	}
	
	public boolean pcIsPersistent()
	{
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isPersistent();
	}
	
	public boolean pcIsTransactional()
	{
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isTransactional();
	}
	
	public boolean pcSerializing()
	{
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.serializing();
	}
	
	public void pcDirty(String fieldName)
	{
		if (pcStateManager == null) {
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
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.getVersion();
	}
	
	public void pcReplaceStateManager(StateManager sm) throws SecurityException
	{
		if (this.pcStateManager != null) {
		// An existing manager decides which manager is installed; only an unmanaged instance takes
		// sm directly.
		this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
		this.pcStateManager = sm;
		}
	}
	
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o)
	{
		// Always throws; neither overload copies key fields into an object id.
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsToObjectId(Object o)
	{
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object o)
	{
		// Expects an IntId and throws ClassCastException otherwise; slot 2 is _id, so the id is
		// pushed to the consumer for that slot.
		IntId ii = (IntId)o;
		fm.storeObjectField(2 + pcInheritedFieldCount, new Integer(ii.getId()));
	}
	
	public void pcCopyKeyFieldsFromObjectId(Object o)
	{
		IntId ii = (IntId)o;
		// Writes _id directly, bypassing pcSet_id, so no state manager is notified.
		this._id = new Integer(ii.getId());
	}
	
	public Class pcGetIDOwningClass()
	{
		return (nodeTypeClass != null ? nodeTypeClass : (nodeTypeClass = loadClass("com.ibm.cc.model.generated.NodeType")));
	}
	
	public Object pcNewObjectIdInstance(Object o)
	{
		// Builds the id from a string, so the argument must be a String.
		return new IntId(pcGetIDOwningClass(), (String)o);
	}
	
	public Object pcNewObjectIdInstance()
	{
		// Reads _id directly rather than through pcGet_id, so the manager is not asked to load it
		// first.
		return new IntId(pcGetIDOwningClass(), this._id);
	}
	
	private static final String pcGet_code(NodeType o)
	{
		if (o.pcStateManager == null)
		{
			return o._code;
		}
		int fieldIdx = pcInheritedFieldCount + 0;
		// Lets the state manager act on the field, such as loading it, before the value is
		// returned.
		o.pcStateManager.accessingField(fieldIdx);
		return o._code;
	}
	
	private static final void pcSet_code(NodeType o, String value)
	{
		if (o.pcStateManager == null)
		{
			o._code = value;
			return;
		}
		// When managed, the field is not assigned here; the old and new values go to the state
		// manager, which is responsible for the update.
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 0, o._code, value, 0);
	}
	
	private static final String pcGet_description(NodeType o)
	{
		if (o.pcStateManager == null)
		{
			return o._description;
		}
		int fieldIdx = pcInheritedFieldCount + 1;
		o.pcStateManager.accessingField(fieldIdx);
		return o._description;
	}
	
	private static final void pcSet_description(NodeType o, String value)
	{
		if (o.pcStateManager == null)
		{
			o._description = value;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, o._description, value, 0);
	}
	
	private static final Integer pcGet_id(NodeType o)
	{
		if (o.pcStateManager == null)
		{
			return o._id;
		}
		int fieldIdx = pcInheritedFieldCount + 2;
		o.pcStateManager.accessingField(fieldIdx);
		return o._id;
	}
	
	private static final void pcSet_id(NodeType o, Integer value)
	{
		if (o.pcStateManager == null)
		{
			o._id = value;
			return;
		}
		// The id uses the Object variant of the setting call because it is an Integer, not a
		// String.
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 2, o._id, value, 0);
	}
	
	private static final String pcGet_processSummarizer(NodeType o)
	{
		if (o.pcStateManager == null)
		{
			return o._processSummarizer;
		}
		int fieldIdx = pcInheritedFieldCount + 3;
		o.pcStateManager.accessingField(fieldIdx);
		return o._processSummarizer;
	}
	
	private static final void pcSet_processSummarizer(NodeType o, String value)
	{
		if (o.pcStateManager == null)
		{
			o._processSummarizer = value;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 3, o._processSummarizer, value, 0);
	}
	
	private static final LinkedHashSet pcGet_servers(NodeType o)
	{
		if (o.pcStateManager == null)
		{
			return o._servers;
		}
		int fieldIdx = pcInheritedFieldCount + 4;
		// Slot 4 must match the servers position in pcFieldNames and the switch cases above.
		o.pcStateManager.accessingField(fieldIdx);
		return o._servers;
	}
	
	private static final void pcSet_servers(NodeType o, LinkedHashSet value)
	{
		if (o.pcStateManager == null)
		{
			o._servers = value;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 4, o._servers, value, 0);
	}
	
	private static final String pcGet_transferSummarizer(NodeType o)
	{
		if (o.pcStateManager == null)
		{
			return o._transferSummarizer;
		}
		int fieldIdx = pcInheritedFieldCount + 5;
		o.pcStateManager.accessingField(fieldIdx);
		return o._transferSummarizer;
	}
	
	private static final void pcSet_transferSummarizer(NodeType o, String value)
	{
		if (o.pcStateManager == null)
		{
			o._transferSummarizer = value;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 5, o._transferSummarizer, value, 0);
	}
	
	public Boolean pcIsDetached()
	{
		// An attached manager answers definitively, returning TRUE or FALSE from its own detached
		// flag.
		if (pcStateManager != null)
		{
			if (pcStateManager.isDetached())
			{
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		// With no manager, any detached state other than the DESERIALIZED marker means detached.
		if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
		{
			return Boolean.TRUE;
		}
		// pcisDetachedStateDefinitive always returns false, so an unmanaged instance with null or
		// DESERIALIZED detached state yields null, meaning unknown.
		if (!pcisDetachedStateDefinitive())
		{
			return null;
		}
		if (pcGetDetachedState() == null)
		{
			return Boolean.FALSE;
		}
		return null;
	}
	
	private transient Object pcDetachedState;
	
	private boolean pcisDetachedStateDefinitive()
	{
		return false;
	}
	
	public Object pcGetDetachedState()
	{
		return pcDetachedState;
	}
	
	public void pcSetDetachedState(Object detachedState)
	{
		pcDetachedState = detachedState;
	}
	
	private void writeObject(ObjectOutputStream s) throws IOException
	{
		// Read before writing, because the manager's serializing flag decides whether the detached
		// state is cleared after the write.
		boolean serializing = pcSerializing();
		s.defaultWriteObject();
		if (serializing)
		{
			pcSetDetachedState(null);
		}
	}
	
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		// Set before reading fields so a deserialized instance is marked; pcIsDetached treats this
		// marker as not proof of detachment.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		s.defaultReadObject();
	}
}
