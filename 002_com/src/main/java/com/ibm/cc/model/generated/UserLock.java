/*
 * Defines an abstract persistent entity that records a user's login failures: a fail count, the
 * first and last failure times, a lockout time, a username and a Long id. Each public accessor
 * goes through a private static pcGet_/pcSet_ helper. The helper reads or writes the backing field
 * directly when no OpenJPA StateManager is attached, and otherwise reports the access or change to
 * that manager. Static helpers build queries, bulk updates and bulk deletes, and find instances by
 * key through the definition's read service, falling back to the current PersistenceSession. The
 * pc* methods map field indexes 0–5 onto the fields for the state manager, and the serialization
 * hooks keep the detached-state marker consistent.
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
 * Abstract, with a protected constructor, so callers get instances from newInstance or the finders
 * rather than by construction.
 */
public abstract class UserLock extends com.ibm.tenx.db.Entity implements org.apache.openjpa.enhance.PersistenceCapable {

	/**
	 * Entity definition and attributes
	 */

	public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance()
			.getType("com.ibm.cc.model.UserLock");
	/**
	 * Attributes are looked up by name on DEFINITION. Java runs static initializers in textual
	 * order, so DEFINITION must stay declared above these lines or they would see null.
	 */
	public static final Attribute FAIL_COUNT = DEFINITION.getAttribute("failCount");
	public static final Attribute FIRST_FAIL_TIME = DEFINITION.getAttribute("firstFailTime");
	public static final Attribute ID = DEFINITION.getAttribute("id");
	public static final Attribute LAST_FAIL_TIME = DEFINITION.getAttribute("lastFailTime");
	public static final Attribute LOCK_OUT_TIME = DEFINITION.getAttribute("lockOutTime");
	public static final Attribute USERNAME = DEFINITION.getAttribute("username");

	/**
	 * Default constructor.
	 */

	protected UserLock() {
	}

	/**
	 * Accessors
	 */

	/**
	 * Returns the failCount
	 * 
	 * @return
	 */
	public Long getFailCount() {
		// Getters read through the pcGet_ helper rather than the field so an attached state
		// manager is told about every read.
		return pcGet_failCount(this);
	}

	/**
	 * Sets the failCount
	 * 
	 * @param failCount
	 */
	public void setFailCount(Long failCount) {
		// Setters go through pcSet_. When a manager is attached the helper hands it the old and
		// new value instead of assigning the field itself.
		pcSet_failCount(this, failCount);
	}

	/**
	 * Returns the firstFailTime
	 * 
	 * @return
	 */
	public Date getFirstFailTime() {
		return pcGet_firstFailTime(this);
	}

	/**
	 * Sets the firstFailTime
	 * 
	 * @param firstFailTime
	 */
	public void setFirstFailTime(Date firstFailTime) {
		pcSet_firstFailTime(this, firstFailTime);
	}

	/**
	 * Returns the id
	 * 
	 * @return
	 */
	public Long getId() {
		return pcGet_id(this);
	}

	/**
	 * Sets the id
	 * 
	 * @param id
	 */
	public void setId(Long id) {
		pcSet_id(this, id);
	}

	/**
	 * Returns the lastFailTime
	 * 
	 * @return
	 */
	public Date getLastFailTime() {
		return pcGet_lastFailTime(this);
	}

	/**
	 * Sets the lastFailTime
	 * 
	 * @param lastFailTime
	 */
	public void setLastFailTime(Date lastFailTime) {
		pcSet_lastFailTime(this, lastFailTime);
	}

	/**
	 * Returns the lockOutTime
	 * 
	 * @return
	 */
	public Date getLockOutTime() {
		return pcGet_lockOutTime(this);
	}

	/**
	 * Sets the lockOutTime
	 * 
	 * @param lockOutTime
	 */
	public void setLockOutTime(Date lockOutTime) {
		pcSet_lockOutTime(this, lockOutTime);
	}

	/**
	 * Returns the username
	 * 
	 * @return
	 */
	public String getUsername() {
		return pcGet_username(this);
	}

	/**
	 * Sets the username
	 * 
	 * @param username
	 */
	public void setUsername(String username) {
		pcSet_username(this, username);
	}

	/*
	 * Public APIs
	 */
	/**
	 * Returns a query for all instances of this class.
	 * 
	 * @return the query
	 */

	public static ObjectQuery<com.ibm.cc.model.UserLock> select() {
		// Each call returns a fresh query bound to DEFINITION, so builders are not shared between
		// callers.
		return new ObjectQuery<com.ibm.cc.model.UserLock>(DEFINITION);
	}

	/**
	 * Returns an update for this class.
	 * 
	 * @return the update
	 */

	public static ObjectUpdate<com.ibm.cc.model.UserLock> bulkUpdate() {
		return new ObjectUpdate<com.ibm.cc.model.UserLock>(DEFINITION);
	}

	/**
	 * Returns a delete for this class.
	 * 
	 * @return the object delete
	 */

	public static ObjectDelete<com.ibm.cc.model.UserLock> bulkDelete() {
		return new ObjectDelete<com.ibm.cc.model.UserLock>(DEFINITION);
	}

	/**
	 * Finds an instance by its key, or throws a NoSuchObjectException if none can
	 * be found.
	 * 
	 * @param id
	 *            the key
	 * @return the instance
	 * @throws NoSuchObjectException
	 *             if no such instance exists
	 */

	public static com.ibm.cc.model.UserLock findByKey(java.lang.Long id) throws NoSuchObjectException {
		// Lookup order: first a default read service requested with the first flag set, then any
		// read service, and only if both are null the current session's findByKey by Java class.
		ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
		if (svc == null)
			svc = DEFINITION.getDefaultReadService(false, false); // try any

		if (svc == null)
			return (com.ibm.cc.model.UserLock) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
		return (com.ibm.cc.model.UserLock) svc.findByKey(id, false);
	}

	/**
	 * Finds an instance by its key, or throws a NoSuchObjectException if none can
	 * be found.
	 * 
	 * @param key
	 *            the key
	 * @return the instance
	 * @throws NoSuchObjectException
	 *             if no such instance exists
	 */

	public static com.ibm.cc.model.UserLock findByKey(String key) throws NoSuchObjectException {
		// The string key is converted to an id by parseIdentity first, so a null key fails with
		// NullPointerException before any service is consulted; after that the lookup order
		// matches the Long overload.
		Object id = parseIdentity(key);
		ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
		if (svc == null)
			svc = DEFINITION.getDefaultReadService(false, false); // try any

		if (svc == null)
			return (com.ibm.cc.model.UserLock) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
		return (com.ibm.cc.model.UserLock) svc.findByKey(id, false);
	}

	/**
	 * Returns the definition for this entity.
	 * 
	 * @return the definition
	 */
	public EntityDefinition getDefinition() {
		return DEFINITION;
	}

	/**
	 * Returns the identity of the entity.
	 * 
	 * @return the identity
	 */
	public Object getIdentity() {
		// Identity is the id read through pcGet_id, so a managed instance reports the access to
		// its state manager.
		return pcGet_id(this);
	}

	/**
	 * Parses an identity based on the key.
	 * 
	 * @param key
	 *            the key
	 * @return the identity
	 */
	public static Object parseIdentity(String key) {
		if (key == null)
			throw new NullPointerException("parseIdentity passed a null key to parse!");

		// Conversion is delegated to the id attribute's type, so the accepted key formats are
		// whatever that type's toValue accepts.
		return (Object) ID.getType().toValue(key);
	}

	/**
	 * Returns a new instance of this entity.
	 * 
	 * @return the entity
	 */
	public static com.ibm.cc.model.UserLock newInstance() {
		// Creation goes through the definition because this class is abstract and cannot be
		// instantiated directly.
		return (com.ibm.cc.model.UserLock) DEFINITION.newInstance();
	}

	/**
	 * Re-fetches this instance.
	 * 
	 * @param refresh
	 *            passed on to the superclass
	 * @return the fetched instance
	 */
	public com.ibm.cc.model.UserLock refetch(boolean refresh) {
		return (com.ibm.cc.model.UserLock) super.refetch(refresh);
	}

	/**
	 * Clones an entity.
	 * 
	 * @return the clone
	 */
	public UserLock clone() {
		Object o = super.clone();
		((UserLock) o).pcStateManager = null;
		return (UserLock) o;
	}

	/**
	 * Returns the display name for this entity instance. This string is for display
	 * purposes only.
	 * 
	 * @return the display name
	 */
	public String toDisplay() {
		// Prefers the definition's identifying attribute. A String value is returned as is, any
		// other non-null value through toString, and a null value falls through to the id form
		// below.
		if (DEFINITION.getIdentifyingAttribute() != null) {
			Object value = getValue(DEFINITION.getIdentifyingAttribute());
			if (value != null) {
				if (value instanceof String) {
					return (String) value;
				} else {
					return value.toString();
				}
			}
		}

		// Fallback text built from the id, e.g. id 7 gives "UserLock(7)" and a null id gives
		// "UserLock(null)".
		StringBuffer buf = new StringBuffer();
		buf.append("UserLock(");
		buf.append(getId());
		buf.append(")");
		return buf.toString();
	}

	/*
	 * OpenJPA enhancements
	 */
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

	/**
	 * Class-object caches, each filled on first use by class$ and reused afterwards.
	 */
	static Class class$Ljava$lang$Long;
	static Class class$Ljava$util$Date;
	static Class class$Ljava$lang$String;
	static Class class$Lcom$ibm$cc$model$generated$UserLock;
	/**
	 * Zero because no persistent superclass contributes fields, so absolute and local field
	 * indexes coincide. Each index method still subtracts and re-adds it.
	 */
	private static int pcInheritedFieldCount = 0;
	/**
	 * Array position defines the field index used by every switch and pcGet_/pcSet_ helper: 0
	 * failCount, 1 firstFailTime, 2 id, 3 lastFailTime, 4 lockOutTime, 5 username. pcFieldTypes
	 * and pcFieldFlags must stay in the same order.
	 */
	private static String[] pcFieldNames = new String[] { "_failCount", "_firstFailTime", "_id", "_lastFailTime",
			"_lockOutTime", "_username" };
	private static Class[] pcFieldTypes = new Class[] { (class$Ljava$lang$Long == null)
			? (class$Ljava$lang$Long = class$("java.lang.Long"))
			: class$Ljava$lang$Long,
			(class$Ljava$util$Date == null)
					? (class$Ljava$util$Date = class$("java.util.Date"))
					: class$Ljava$util$Date,
			(class$Ljava$lang$Long == null)
					? (class$Ljava$lang$Long = class$("java.lang.Long"))
					: class$Ljava$lang$Long,
			(class$Ljava$util$Date == null)
					? (class$Ljava$util$Date = class$("java.util.Date"))
					: class$Ljava$util$Date,
			(class$Ljava$util$Date == null)
					? (class$Ljava$util$Date = class$("java.util.Date"))
					: class$Ljava$util$Date,
			(class$Ljava$lang$String == null)
					? (class$Ljava$lang$String = class$("java.lang.String"))
					: class$Ljava$lang$String };
	private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 26, 26 };
	private static Class pcPCSuperclass;
	/**
	 * Transient, so a serialized copy carries no manager. Null means the instance is unmanaged,
	 * and every pc* status method checks it first.
	 */
	protected transient StateManager pcStateManager;

	static {
		// Registers names, types and flags with PCRegistry when the class loads; no instance is
		// passed.
		PCRegistry.register(
				(class$Lcom$ibm$cc$model$generated$UserLock == null)
						? (class$Lcom$ibm$cc$model$generated$UserLock = class$(
								"com.ibm.cc.model.generated.UserLock"))
						: class$Lcom$ibm$cc$model$generated$UserLock, pcFieldNames, pcFieldTypes, pcFieldFlags,
				pcPCSuperclass, "UserLock", (PersistenceCapable) null);
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so the field
	 * initializers above need no try block.
	 */
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Resets all six persistent fields to null.
	 */
	protected void pcClearFields() {
		_failCount = null;
		_firstFailTime = null;
		_id = null;
		_lastFailTime = null;
		_lockOutTime = null;
		_username = null;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		throw new UserException();
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		throw new UserException();
	}

	/**
	 * Must equal the length of pcFieldNames, which is six.
	 */
	protected static int pcGetManagedFieldCount() {
		return 6;
	}

	/**
	 * Pulls a new value from the manager into one field. Example: index 3 minus 0 inherited
	 * selects case 3 and assigns _lastFailTime. Negative or out-of-range indexes throw
	 * IllegalArgumentException.
	 */
	public void pcReplaceField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			_failCount = (Long) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
			return;
		case 1:
			_firstFailTime = (Date) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
			return;
		case 2:
			_id = (Long) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
			return;
		case 3:
			_lastFailTime = (Date) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
			return;
		case 4:
			_lockOutTime = (Date) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
			return;
		case 5:
			// username is the only String field, so it uses the string-specific call, matching
			// providedStringField and settingStringField.
			_username = (String) pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Fields are replaced in array order, and an invalid entry throws partway through, leaving
	 * earlier fields already replaced.
	 */
	public void pcReplaceFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcReplaceField(indices[i]);
	}

	/**
	 * Reverse direction of pcReplaceField: pushes the current field value to the manager under its
	 * absolute index.
	 */
	public void pcProvideField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _failCount);
			return;
		case 1:
			pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _firstFailTime);
			return;
		case 2:
			pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _id);
			return;
		case 3:
			pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _lastFailTime);
			return;
		case 4:
			pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _lockOutTime);
			return;
		case 5:
			pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _username);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcProvideField(indices[i]);
	}

	/**
	 * Copies the reference directly without notifying any manager; Date values end up shared
	 * between the two instances.
	 */
	protected void pcCopyField(UserLock fromObject, int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			_failCount = fromObject._failCount;
			return;
		case 1:
			_firstFailTime = fromObject._firstFailTime;
			return;
		case 2:
			_id = fromObject._id;
			return;
		case 3:
			_lastFailTime = fromObject._lastFailTime;
			return;
		case 4:
			_lockOutTime = fromObject._lockOutTime;
			return;
		case 5:
			_username = fromObject._username;
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Both instances must share the same manager. Two unmanaged instances pass the first check but
	 * fail the second with IllegalStateException; mismatched managers fail with
	 * IllegalArgumentException.
	 */
	public void pcCopyFields(Object fromObject, int[] indices) {
		UserLock c = (UserLock) fromObject;
		if (c.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < indices.length; i++)
			pcCopyField(c, indices[i]);
	}

	/**
	 * This and the status methods below return null or false for an unmanaged instance instead of
	 * failing.
	 */
	public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		else {
			StateManager sm = pcStateManager;
			// The dirty check runs before isDirty so its outcome is reflected in the answer.
			RedefinitionHelper.dirtyCheck(sm);
			return pcStateManager.isDirty();
		}
	}

	public boolean pcIsNew() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.serializing();
	}

	/**
	 * Does nothing for an unmanaged instance.
	 */
	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return;
		else
			pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.getVersion();
	}

	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		// An attached manager chooses its successor through replaceStateManager and the result is
		// stored; only an unmanaged instance takes sm directly.
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
			pcStateManager = sm;
		}
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		// Copies the LongId's numeric value into the consumer under field index 2, the id.
		LongId o = (LongId) oid;
		fc.storeObjectField(2 + pcInheritedFieldCount, new Long(o.getId()));
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		LongId o = (LongId) oid;
		// Same conversion as above but written straight to _id, bypassing any manager.
		_id = new Long(o.getId());
	}

	/**
	 * LongId objects built below are tied to this class through the cached class object.
	 */
	public Class pcGetIDOwningClass() {
		return (class$Lcom$ibm$cc$model$generated$UserLock == null)
				? (class$Lcom$ibm$cc$model$generated$UserLock = class$("com.ibm.cc.model.generated.UserLock"))
				: class$Lcom$ibm$cc$model$generated$UserLock;
	}

	public Object pcNewObjectIdInstance(Object oid) {
		// Builds an id from a string form; the cast throws ClassCastException for any other
		// object.
		return new LongId(pcGetIDOwningClass(), (String) oid);
	}

	public Object pcNewObjectIdInstance() {
		// Builds an id from the current _id value as stored, read without notifying a manager.
		return new LongId(pcGetIDOwningClass(), _id);
	}

	private Long _failCount;

	/**
	 * Managed case: accessingField is called with the absolute index before the field is read, so
	 * the manager can supply the value first.
	 */
	private static final Long pcGet_failCount(UserLock o) {
		if (o.pcStateManager == null)
			return o._failCount;
		o.pcStateManager.accessingField(0 + pcInheritedFieldCount);
		return o._failCount;
	}

	/**
	 * Managed case: the field is not assigned here; the index, old value and new value are passed
	 * to the manager.
	 */
	private static final void pcSet_failCount(UserLock o, Long val) {
		if (o.pcStateManager == null) {
			o._failCount = val;
			return;
		}
		o.pcStateManager.settingObjectField(o, 0 + pcInheritedFieldCount, o._failCount, val, 0);
	}

	private Date _firstFailTime;

	private static final Date pcGet_firstFailTime(UserLock o) {
		if (o.pcStateManager == null)
			return o._firstFailTime;
		o.pcStateManager.accessingField(1 + pcInheritedFieldCount);
		return o._firstFailTime;
	}

	private static final void pcSet_firstFailTime(UserLock o, Date val) {
		if (o.pcStateManager == null) {
			o._firstFailTime = val;
			return;
		}
		o.pcStateManager.settingObjectField(o, 1 + pcInheritedFieldCount, o._firstFailTime, val, 0);
	}

	/**
	 * Index 2, the key field read and written by the pcCopyKeyFields and pcNewObjectIdInstance
	 * methods.
	 */
	private Long _id;

	private static final Long pcGet_id(UserLock o) {
		if (o.pcStateManager == null)
			return o._id;
		o.pcStateManager.accessingField(2 + pcInheritedFieldCount);
		return o._id;
	}

	private static final void pcSet_id(UserLock o, Long val) {
		if (o.pcStateManager == null) {
			o._id = val;
			return;
		}
		o.pcStateManager.settingObjectField(o, 2 + pcInheritedFieldCount, o._id, val, 0);
	}

	private Date _lastFailTime;

	private static final Date pcGet_lastFailTime(UserLock o) {
		if (o.pcStateManager == null)
			return o._lastFailTime;
		o.pcStateManager.accessingField(3 + pcInheritedFieldCount);
		return o._lastFailTime;
	}

	private static final void pcSet_lastFailTime(UserLock o, Date val) {
		if (o.pcStateManager == null) {
			o._lastFailTime = val;
			return;
		}
		o.pcStateManager.settingObjectField(o, 3 + pcInheritedFieldCount, o._lastFailTime, val, 0);
	}

	private Date _lockOutTime;

	private static final Date pcGet_lockOutTime(UserLock o) {
		if (o.pcStateManager == null)
			return o._lockOutTime;
		o.pcStateManager.accessingField(4 + pcInheritedFieldCount);
		return o._lockOutTime;
	}

	private static final void pcSet_lockOutTime(UserLock o, Date val) {
		if (o.pcStateManager == null) {
			o._lockOutTime = val;
			return;
		}
		o.pcStateManager.settingObjectField(o, 4 + pcInheritedFieldCount, o._lockOutTime, val, 0);
	}

	private String _username;

	private static final String pcGet_username(UserLock o) {
		if (o.pcStateManager == null)
			return o._username;
		o.pcStateManager.accessingField(5 + pcInheritedFieldCount);
		return o._username;
	}

	private static final void pcSet_username(UserLock o, String val) {
		if (o.pcStateManager == null) {
			o._username = val;
			return;
		}
		o.pcStateManager.settingStringField(o, 5 + pcInheritedFieldCount, o._username, val, 0);
	}

	/**
	 * An attached manager answers directly. Otherwise a detached state that is non-null and not
	 * DESERIALIZED means TRUE. Because pcisDetachedStateDefinitive returns false, every other case
	 * returns null, e.g. a freshly deserialized copy.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		}
		if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
			return Boolean.TRUE;
		}
		if (!pcisDetachedStateDefinitive())
			return null;
		else if (pcGetDetachedState() == null)
			return Boolean.FALSE;
		return null;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * Transient, so it is set explicitly by readObject rather than restored from the stream.
	 */
	private transient Object pcDetachedState;

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Whether the manager is serializing is captured before the write, because the detached
		// state is cleared only afterwards and only in that case.
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing)
			pcSetDetachedState(null);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The DESERIALIZED marker is set before the default read, so pcIsDetached does not treat
		// the copy as definitely detached.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
}
