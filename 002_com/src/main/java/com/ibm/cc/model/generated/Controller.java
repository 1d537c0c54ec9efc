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

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.UserException;

/**
 * Base for the entity "com.ibm.cc.model.Controller"; the concrete subclass is created through
 * DEFINITION.newInstance(), and the two pcNewInstance methods throw, so the persistence runtime
 * cannot build instances of this abstract type itself.
 */
public abstract class Controller extends Entity implements PersistenceCapable {
	/**
	 * Resolved once when the class initializes; the attribute constants below depend on it, so the
	 * metadata for this type must already be loaded at that point.
	 */
	public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.Controller");

	public static final Attribute ID = DEFINITION.getAttribute("id");

	public static final Attribute LAST_EVENT_SERIAL_NUM_PROCESSED = DEFINITION.getAttribute("lastEventSerialNumProcessed");

	public static final Attribute SERVER = DEFINITION.getAttribute("server");

	private java.lang.Long _id;
	private java.lang.Long _lastEventSerialNumProcessed;
	private com.ibm.cc.model.Server _server;


	protected Controller() {
		super();
	}	
	
	/**
	 * Obtain the unique id associated with this Controller
	 * @return the identity of this Controller
	 */
	public Long getId() {
		return pcGet_id(this);
	}
	
	/**
	 * Set the unique id of this Controller
	 * @param id the value to set
	 */
	public void setId(Long id) {
		pcSet_id(this, id);
	}	

	public Long getLastEventSerialNumProcessed() {
		return pcGet_lastEventSerialNumProcessed(this);
	}
	
	public void setLastEventSerialNumProcessed(Long lastEventSerialNumProcessed) {
		pcSet_lastEventSerialNumProcessed(this, lastEventSerialNumProcessed);
	}	
	
	/**
	 * Obtain the Server of this Controller.
	 */
	public com.ibm.cc.model.Server getServer() {
		return pcGet_server(this);
	}
	
	/**
	 * Set the Server of this Controller.
	 * @param server the value to set
	 */
	public void setServer(com.ibm.cc.model.Server server) {
		pcSet_server(this, server);
	}	
	
	/**
	 * Return a query for this type.
	 * @return an ObjectQuery for this type
	 */
	public static ObjectQuery<com.ibm.cc.model.Controller> select() {
		return new ObjectQuery<com.ibm.cc.model.Controller>(DEFINITION);
	}
	
	/**
	 * Return a bulk updater for this type.
	 * @return an ObjectUpdate for this type
	 */
	public static ObjectUpdate<com.ibm.cc.model.Controller> bulkUpdate() {
		return new ObjectUpdate<com.ibm.cc.model.Controller>(DEFINITION);
	}

	/**
	 * Return a bulk delete for this type.
	 * @return an ObjectDelete for this type
	 */
	@SuppressWarnings("deprecation")
	public static ObjectDelete<com.ibm.cc.model.Controller> bulkDelete() {
		return new ObjectDelete<com.ibm.cc.model.Controller>(DEFINITION);
	}
	
	/**
 	 * Return the Controller with the specified key.
	 * @param key the desired key
	 * @return the Controller with the specified key
	 * @exception NoSuchObjectException if the key is not found
	 */
	public static com.ibm.cc.model.Controller findByKey(Long key) throws NoSuchObjectException {
		// Read services are tried in order: the (true, false) variant first, then (false, false),
		// and finally the current PersistenceSession.
		ReadService<? extends Entity> rs = DEFINITION.getDefaultReadService(true, false);
		if (rs == null) {
			rs = DEFINITION.getDefaultReadService(false, false);
		}
		if (rs == null) { 
			return (com.ibm.cc.model.Controller) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
		}
		return (com.ibm.cc.model.Controller) rs.findByKey(key, false);
	}
	
	/**
	 * Return the Controller with the specified parsable key.
	 * @param key the desired parsable key
	 * @return the Controller with the specified key
	 * @exception NoSuchObjectException if the key is not found
	 */
	public static com.ibm.cc.model.Controller findByKey(String key) throws NoSuchObjectException {		Object id = parseIdentity(key);
		ReadService<? extends Entity> rs = DEFINITION.getDefaultReadService(true, false);
		if (rs == null) {
			rs = DEFINITION.getDefaultReadService(false, false);
		}
		if (rs == null) { 
			return (com.ibm.cc.model.Controller) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
		}
		return (com.ibm.cc.model.Controller) rs.findByKey(id, false);
	}
		
	/**
	 * @return the EntityDefinition of this type
	 */
	public EntityDefinition getDefinition() {
		return DEFINITION;
	}
	
	public Object getIdentity() {
		return pcGet_id(this);
	}
	
	/**
	 * Parse the specified key and returns the identity.
	 * @param key the key to be parsed
	 * @return the identity represented by the key
	 */
	public static Object parseIdentity(String key) {
		if(key != null) {
			// Converts the text with the type of the ID attribute, so the accepted format is
			// whatever that type parses.
			return ID.getType().toValue(key);
		} else {			
			throw new NullPointerException("parseIdentity passed a null key to parse!");
		}
	}
	
	/**
	 * Obtain a new Controller
	 * @return a new Controller
	 */
	public static com.ibm.cc.model.Controller newInstance() {
		return (com.ibm.cc.model.Controller) DEFINITION.newInstance();		
	}
	
	/**
	 * @see com.ibm.tenx.db.Entity#refetch(boolean)
	 */
	public com.ibm.cc.model.Controller refetch(boolean forUpdate) {
		return (com.ibm.cc.model.Controller) super.refetch(forUpdate);
	}		
	
	/**
	 * Clone this managed object without its state manager.
	 * @see com.ibm.tenx.db.Entity#clone()
	 */
	public Controller clone() {
		Controller that = (Controller) super.clone();
		// The copy shares the field values but has no state manager, so it is unmanaged and its
		// accessors read the fields directly.
		that.pcStateManager = null;
		return that;
	}
	
	/**
	 * Returns the value of the identifying attribute if there is one,
	 * otherwise the type name with the key attached.
	 * @return the default toDisplay value
	 */
	public String toDisplay() {
		String result = null;
		// If there is no identifying attribute, or its value is null, the text falls back to the
		// form "Controller(42)" for id 42, or "Controller(null)" when the id is unset.
		if(DEFINITION.getIdentifyingAttribute() != null) {
			Object prop = getValue(DEFINITION.getIdentifyingAttribute());
			if (prop != null) {
				if (prop instanceof String) {
					result = (String)prop;
				} else {
					result = prop.toString();
				}
			}
		}
		if (result == null) {
			StringBuffer sb = new StringBuffer();		
			sb.append("Controller("); 
			sb.append(getId());
			sb.append(")");
			return sb.toString();	
		}
		return result;
	}

	/**
	 * JPA field indexes
	 */
	private static int pcInheritedFieldCount;
	

	/**
	 * JPA field names
 	 */
	private static String[] pcFieldNames = new String[] {
		"_id",
		"_lastEventSerialNumProcessed",
		"_server",
	}; 
	
	/**
	 * JPA field types
 	 */
	private static Class[] pcFieldTypes = new Class[] {
		(Controller.longClass != null) ? Controller.longClass : (Controller.longClass = classForName("java.lang.Long")),
		(Controller.longClass != null) ? Controller.longClass : (Controller.longClass = classForName("java.lang.Long")),
		(Controller.serverClass != null) ? Controller.serverClass : (Controller.serverClass = classForName("com.ibm.cc.model.Server")),
	};
	
	/**
	 * JPA field flags
	 */
	private static byte[] pcFieldFlags = new byte[] {
		26,
		26,
		21,
	};
	
	
	/**
	 * JPA superclass
	 */
	private static Class pcPCSuperclass = null;
	
	/**
	 * JPA state manager
	 */
	protected transient StateManager pcStateManager;
	
	/**
	 * cached class references
	 */
	static Class longClass;
	static Class serverClass;
	static Class controllerClass;
	
	/**
	 * detached state
	 */
	private transient Object pcDetachedState;
	
	/* Register with PC registry */
	static {
		// Registration runs once per class load; it needs pcFieldNames, pcFieldTypes and
		// pcFieldFlags, which are declared above, to be already initialized.
		if (controllerClass != null) {
			PCRegistry.register(controllerClass, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Controller", null);
		}
		else {
			PCRegistry.register(controllerClass = classForName("com.ibm.cc.model.generated.Controller"), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Controller", null);
		}
	}	


	/**
	 * Enhancement contract methods
	 */

	public int pcGetEnhancementContractVersion() {
		return 1674154;	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe) {
			// A missing class is reported as an Error, which fails class initialization rather
			// than surfacing as a checked exception.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Field clear
	 */
	protected void pcClearFields() {
		_id = null;
		_lastEventSerialNumProcessed = null;
		_server = null;
	}
	
	/**
	 * Field instantiation
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
		boolean clear) {
		throw new UserException();
	}

	/**
	 * Field instantiation
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		throw new UserException();
	}

	/**
	 * pcGetManagedFieldCount
	 */
	protected static int pcGetManagedFieldCount() {
		// Must equal the number of entries in pcFieldNames.
		return 3;	}

	/**
	 * pcReplaceField
	 */
	public void pcReplaceField(int fieldIndex) {
		// Field indexes are absolute. Subtracting pcInheritedFieldCount gives the local slot: 0 is
		// _id, 1 is _lastEventSerialNumProcessed, 2 is _server. This order must match
		// pcFieldNames, pcFieldTypes and pcFieldFlags.
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		
		switch (i) {
			case 0:
				// Assumes a state manager is attached; when pcStateManager is null this line
				// throws a NullPointerException.
				_id= (java.lang.Long) pcStateManager.replaceObjectField(this, fieldIndex);
				return;
			case 1:
				_lastEventSerialNumProcessed= (java.lang.Long) pcStateManager.replaceObjectField(this, fieldIndex);
				return;
			case 2:
				_server= (com.ibm.cc.model.Server) pcStateManager.replaceObjectField(this, fieldIndex);
				return;
		}
		throw new IllegalArgumentException();
	}
	
	/**
	 * pcReplaceFields
	 */
	public void pcReplaceFields(int[] fields) {
		for (int i = 0;i < fields.length;i++) {
			pcReplaceField(fields[i]);
		}
	}

	/**
	 * pcProvideField
	 */
	public void pcProvideField(int fieldIndex) {
		// Uses the same index mapping as pcReplaceField; the value is handed to the state manager
		// rather than returned.
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();

		switch (i) {
			case 0:
				pcStateManager.providedObjectField(this, fieldIndex, _id);
				return;
			case 1:
				pcStateManager.providedObjectField(this, fieldIndex, _lastEventSerialNumProcessed);
				return;
			case 2:
				pcStateManager.providedObjectField(this, fieldIndex, _server);
				return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * pcProvideFields
	 */
	public void pcProvideFields(int[] fields) {
		for (int i = 0;i < fields.length;i++) {
			pcProvideField(fields[i]);
		}
	} 

	/**
	 * pcCopyField
	 */
	protected void pcCopyField(Controller o, int fieldIndex) {
		// Copies the raw field without going through the state manager, so no access or dirty
		// tracking happens here.
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();

		switch (i) {
				case 0:
					_id = o._id;
					return;
				case 1:
					_lastEventSerialNumProcessed = o._lastEventSerialNumProcessed;
					return;
				case 2:
					_server = o._server;
					return;
		}
		throw new IllegalArgumentException();
	}
	
	/** 
	 * pcCopyFields 
	 */
	public void pcCopyFields(Object o, int[] fields) {
		Controller dup = (Controller) o;
		// verify same owner
		if (dup.pcStateManager != pcStateManager) throw new IllegalArgumentException();
		if(pcStateManager==null) throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
		pcCopyField(dup, fields[i]);
	}

	/**
	 * pcGetGenericContext
	 */
	public Object pcGetGenericContext() {
		if (pcStateManager == null) return null;
		return pcStateManager.getGenericContext();
	}

	/**
	 * pcFetchObjectId
	 */
	public Object pcFetchObjectId() {
		if (pcStateManager == null) return null;
		return pcStateManager.fetchObjectId();
	}

	/**
	 * pcIsDeleted
	 */
	public boolean pcIsDeleted() {
		if (pcStateManager == null) return false;
		return pcStateManager.isDeleted();
	}

	/**
	 * pcIsDirty
	 */
	public boolean pcIsDirty() {
		if (pcStateManager == null) return false;
		StateManager sm = pcStateManager;
		// Runs the redefinition dirty check before asking for the flag, so that direct field
		// changes are included in the result.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	/**
	 * pcIsNew
	 */
	public boolean pcIsNew() {
		if (pcStateManager == null) return false;
		return pcStateManager.isNew();
	}

	/**
	 * pcIsPersistent
	 */
	public boolean pcIsPersistent() {
		if (pcStateManager == null) return false;
		return pcStateManager.isPersistent();
	}

	/**
	 * pcIsTransactional
	 */
	public boolean pcIsTransactional() {
		if (pcStateManager == null) return false;
		return pcStateManager.isTransactional();
	}

	/**
	 * pcSerializing
	 */
	public boolean pcSerializing() {
		if (pcStateManager == null) return false;
		return pcStateManager.serializing();
	}

	/**
	 * pcDirty
	 */
	public void pcDirty(String fieldName) {
		if (pcStateManager == null) return;
		pcStateManager.dirty(fieldName);
	}

	/**
	 * pcGetStateManager
	 */
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/**
	 * pcGetVersion
	 */
	public Object pcGetVersion() {
		if (pcStateManager == null) return null;
		return pcStateManager.getVersion();
	}

	/**
	 * pcReplaceStateManager
	 */
	public void pcReplaceStateManager(StateManager sm) 
		throws java.lang.SecurityException {
		// An existing manager decides which manager takes its place; the given sm is installed
		// directly only when none is attached.
		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(sm);
		else 
			pcStateManager = sm;
	}
	
	/**
	 * pcCopyKeyFieldsToObjectId
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		// Key fields are only ever copied from an object id, never into one.
		throw new InternalException();
	}

	/**
	 * pcCopyKeyFieldsToObjectId
	 */
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * pcCopyKeyFieldsFromObjectId
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		org.apache.openjpa.util.LongId o =
		(org.apache.openjpa.util.LongId) oid;
		// The key is stored at absolute index 0 + pcInheritedFieldCount, which is the _id slot.
		// Any oid that is not a LongId fails with a ClassCastException.
		fc.storeObjectField(0 + pcInheritedFieldCount, new Long(o.getId()));
	}

	/**
	 * pcCopyKeyFieldsFromObjectId
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		org.apache.openjpa.util.LongId o =
		(org.apache.openjpa.util.LongId) oid;
		_id = new Long(o.getId());
	}

	/**
	 * pcGetIDOwningClass
	 */
	public Class pcGetIDOwningClass() {
		return (controllerClass != null) ? controllerClass : (controllerClass = classForName("com.ibm.cc.model.generated.Controller"));
	}

	/**
	 * pcNewObjectIdInstance
	 */
	public Object pcNewObjectIdInstance(Object param) {
		// Builds the id from its string form; param must be a String.
		return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), 
		(String)param);
	}

	/**
	 * pcNewObjectIdInstance
	 */
	public Object pcNewObjectIdInstance() {
		// A null _id is passed through as is.
		return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), 
		_id);
	}

	/**
	 * pcGet_id
	 */
	private static final java.lang.Long pcGet_id(Controller self) {
		// When no state manager is attached, the field is read directly and nothing is lazy-loaded
		// or tracked.
		if (self.pcStateManager == null)	{
			return self._id;
		}
		// Field 0 plus the inherited count. This lets the manager load the field before it is
		// read.
		int n = 0 + pcInheritedFieldCount;
		self.pcStateManager.accessingField(n);
		return self._id;
	}
	
	/**
	 * pcSet_id
	 */
	private static final void pcSet_id(Controller self, java.lang.Long val) {
		if (self.pcStateManager == null)	{
			self._id = val; return;
		}
		// When managed, the manager records the old and new values and assigns the field itself;
		// nothing here assigns it.
		self.pcStateManager.settingObjectField(self,  0 + pcInheritedFieldCount, self._id, val, 0);
}

	/**
	 * pcGet_lastEventSerialNumProcessed
	 */
	private static final java.lang.Long pcGet_lastEventSerialNumProcessed(Controller self) {
		if (self.pcStateManager == null)	{
			return self._lastEventSerialNumProcessed;
		}
		// Slot 1 is _lastEventSerialNumProcessed.
		int n = 1 + pcInheritedFieldCount;
		self.pcStateManager.accessingField(n);
		return self._lastEventSerialNumProcessed;
	}
	
	/**
	 * pcSet_lastEventSerialNumProcessed
	 */
	private static final void pcSet_lastEventSerialNumProcessed(Controller self, java.lang.Long val) {
		if (self.pcStateManager == null)	{
			self._lastEventSerialNumProcessed = val;
return;
		}
		self.pcStateManager.settingObjectField(self,  1 + pcInheritedFieldCount, 
								self._lastEventSerialNumProcessed, val, 0);
}


	/**
	 * pcGet_server
	 */
	private static final com.ibm.cc.model.Server pcGet_server(Controller self) {
		if (self.pcStateManager == null)	{
			return self._server;
		}
		// Slot 2 is _server.
		int n = 2 + pcInheritedFieldCount;
		self.pcStateManager.accessingField(n);
		return self._server;
	}
	
	/**
	 * pcSet_server
	 */
	private static final void pcSet_server(Controller self, com.ibm.cc.model.Server val) {
		if (self.pcStateManager == null)	{
			self._server = val; return;
		}
		self.pcStateManager.settingObjectField(self,  2 + pcInheritedFieldCount, self._server, val, 0);
}


	/**
	 * pcIsDetached
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
		}
		else {
			// There is no manager, so the answer depends on the detached-state marker. A null
			// marker or the DESERIALIZED marker is not conclusive by itself.
			if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
				// This check is always false, so this branch always returns null, meaning the
				// detached status is unknown.
				if (!pcisDetachedStateDefinitive()) return null;
				return (pcGetDetachedState() != null) ? null : Boolean.FALSE;
			}
			else {
				return Boolean.TRUE;
			}
		}
	}

	private boolean pcisDetachedStateDefinitive() { return false; }        



	public Object pcGetDetachedState() { return pcDetachedState; }

	public void pcSetDetachedState(Object state) { pcDetachedState = state; }
	
	/**
	 * Clears the detached state after writing if the state manager is serializing.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		// The serializing flag is read before writing, because writing could change what
		// pcSerializing reports.
		boolean toNull = pcSerializing();
		
		out.defaultWriteObject();
		
		// Clears the marker only after the fields have been written, so the written form still
		// holds it.
		if (toNull) pcSetDetachedState(null);
	}

	
	/**
	 * Marks the detached state as deserialized before reading the fields.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {	
		// The marker is set before the fields are read, so pcIsDetached sees DESERIALIZED even
		// when the stream holds no detached state.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		
		in.defaultReadObject();
	}
}
