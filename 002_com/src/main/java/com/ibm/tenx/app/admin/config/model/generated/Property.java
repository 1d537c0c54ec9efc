/*
 * Defines the persistent state of a configuration property (a Long id, a name and a value) as an
 * abstract entity base, with the field interception OpenJPA needs written into the source. Public
 * getters and setters go through the static pcGet_ and pcSet_ helpers. Without a state manager
 * these read and write the private fields directly. With one, a getter first reports the access
 * and a setter hands the old and new values to it. Field indices 0 to 2 tie together pcFieldNames,
 * pcFieldTypes, the switch statements and the key-copy methods, so all of them must change
 * together.
 */
package com.ibm.tenx.app.admin.config.model.generated;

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
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * Generated class providing basic access to Property instances (a named configuration value),
 * with the OpenJPA enhancement written out, as the hand-written Property subclass builds on it.
 */
public abstract class Property extends Entity implements PersistenceCapable {

	/**
	 * Entity definition and attributes
	 */
	public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance()
			.getType("com.ibm.tenx.app.admin.config.model.Property");
	/**
	 * Looked up by attribute name on DEFINITION when the class loads; these are the entity's
	 * attribute names, not the underscored Java field names listed in pcFieldNames.
	 */
	public static final Attribute ID = DEFINITION.getAttribute("id");
	public static final Attribute NAME = DEFINITION.getAttribute("name");
	public static final Attribute VALUE = DEFINITION.getAttribute("value");

	/**
	 * Protected: instances come from newInstance, which asks DEFINITION, or from subclasses.
	 */
	protected Property() {
	}

	public Long getId() {
		return pcGet_id(this);
	}

	public void setId(Long id) {
		pcSet_id(this, id);
	}

	public String getName() {
		return pcGet_name(this);
	}

	public void setName(String name) {
		pcSet_name(this, name);
	}

	public String getValue() {
		return pcGet_value(this);
	}

	public void setValue(String value) {
		pcSet_value(this, value);
	}

	/**
	 * select, bulkUpdate and bulkDelete only build an operation bound to DEFINITION; nothing runs
	 * until the caller executes it, as DefaultUserManagementServices does with User.select().
	 */
	public static ObjectQuery<com.ibm.tenx.app.admin.config.model.Property> select() {
		return new ObjectQuery<com.ibm.tenx.app.admin.config.model.Property>(DEFINITION);
	}

	public static ObjectUpdate<com.ibm.tenx.app.admin.config.model.Property> bulkUpdate() {
		return new ObjectUpdate<com.ibm.tenx.app.admin.config.model.Property>(DEFINITION);
	}

	public static ObjectDelete<com.ibm.tenx.app.admin.config.model.Property> bulkDelete() {
		return new ObjectDelete<com.ibm.tenx.app.admin.config.model.Property>(DEFINITION);
	}

	/**
	 * Tries a default read service from DEFINITION with true as its first flag, then with false,
	 * and falls back to the current PersistenceSession by Java class and id only if both are null;
	 * a service that is found is asked with false as its second argument.
	 */
	public static com.ibm.tenx.app.admin.config.model.Property findByKey(Long id) throws NoSuchObjectException {
		ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
		if (svc == null)
			svc = DEFINITION.getDefaultReadService(false, false); // try any
		if (svc == null)
			return (com.ibm.tenx.app.admin.config.model.Property) PersistenceSession.currentSession()
					.findByKey(DEFINITION.getJavaClass(), id);
		return (com.ibm.tenx.app.admin.config.model.Property) svc.findByKey(id, false);
	}

	public EntityDefinition getDefinition() {
		return DEFINITION;
	}

	public Object getIdentity() {
		return pcGet_id(this);
	}

	/**
	 * The conversion is left to the type of the ID attribute, so the result has that attribute's
	 * type; a null key is refused here instead of being passed on.
	 */
	public static Object parseIdentity(String key) {
		if (key == null)
			throw new NullPointerException("parseIdentity passed a null key to parse!");
		return (Object) ID.getType().toValue(key);
	}

	public static com.ibm.tenx.app.admin.config.model.Property newInstance() {
		return (com.ibm.tenx.app.admin.config.model.Property) DEFINITION.newInstance();
	}

	public com.ibm.tenx.app.admin.config.model.Property refetch(boolean refresh) {
		return (com.ibm.tenx.app.admin.config.model.Property) super.refetch(refresh);
	}

	public Property clone() {
		// The clone drops the state manager and becomes an unmanaged copy.
		Object o = super.clone();
		((Property) o).pcStateManager = null;
		return (Property) o;
	}

	/**
	 * For example, if DEFINITION names no identifying attribute, or its value is null, the result
	 * is "Property(7)" for id 7, or "Property(null)" before an id is set.
	 */
	public String toDisplay() {
		if (DEFINITION.getIdentifyingAttribute() != null) {
			Object value = getValue(DEFINITION.getIdentifyingAttribute());
			if (value != null) {
				return value.toString();
			}
		}
		return "Property(" + getId() + ")";
	}

	/*
	 * OpenJPA enhancements
	 */
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

	static Class class$Ljava$lang$Long;
	static Class class$Ljava$lang$String;
	static Class class$Lcom$ibm$tenx$app$admin$config$model$generated$Property;
	/**
	 * pcPCSuperclass stays null and this count is 0, so no managed fields come from above and
	 * local indices 0 to 2 are also the absolute indices the state manager sees.
	 */
	private static int pcInheritedFieldCount = 0;
	/**
	 * The position of a name is its field index: _id 0, _name 1, _value 2.
	 */
	private static String[] pcFieldNames = new String[] { "_id", "_name", "_value" };
	/**
	 * Same order as pcFieldNames: Long for _id, String for _name and _value; each class is
	 * resolved once through class$ and cached in the static fields above.
	 */
	private static Class[] pcFieldTypes = new Class[] {
			(class$Ljava$lang$Long == null) ? (class$Ljava$lang$Long = class$("java.lang.Long")) : class$Ljava$lang$Long,
			(class$Ljava$lang$String == null) ? (class$Ljava$lang$String = class$("java.lang.String")) : class$Ljava$lang$String,
			(class$Ljava$lang$String == null) ? (class$Ljava$lang$String = class$("java.lang.String")) : class$Ljava$lang$String };
	private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };
	private static Class pcPCSuperclass;
	/**
	 * Null while the object is unmanaged, for example after clone; most pc methods test it and
	 * then answer null or false, or work on the plain fields.
	 */
	protected transient StateManager pcStateManager;

	static {
		// Registers names, types and flags with OpenJPA when the class loads; the instance
		// argument is null, which matches pcNewInstance throwing here.
		PCRegistry.register(
				(class$Lcom$ibm$tenx$app$admin$config$model$generated$Property == null)
						? (class$Lcom$ibm$tenx$app$admin$config$model$generated$Property = class$(
								"com.ibm.tenx.app.admin.config.model.generated.Property"))
						: class$Lcom$ibm$tenx$app$admin$config$model$generated$Property,
				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Property", (PersistenceCapable) null);
	}

	/**
	 * A missing class surfaces as NoClassDefFoundError carrying the original message instead of a
	 * checked exception, so the lookup can sit inside field initializers.
	 */
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	protected void pcClearFields() {
		_id = null;
		_name = null;
		_value = null;
	}

	/**
	 * Both pcNewInstance variants throw, because this class is abstract.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		throw new UserException();
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		throw new UserException();
	}

	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	/**
	 * Pulls one field's value from the state manager: the absolute index is made local, anything
	 * below 0 or above 2 is rejected, and the callback gets the absolute index back;
	 * pcStateManager must be set.
	 */
	public void pcReplaceField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			_id = (Long) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
			return;
		case 1:
			_name = (String) pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
			return;
		case 2:
			_value = (String) pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcReplaceField(indices[i]);
	}

	/**
	 * Mirror of pcReplaceField: pushes the current field value to the state manager instead of
	 * pulling one in.
	 */
	public void pcProvideField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _id);
			return;
		case 1:
			pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _name);
			return;
		case 2:
			pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _value);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcProvideField(indices[i]);
	}

	protected void pcCopyField(Property fromObject, int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			_id = fromObject._id;
			return;
		case 1:
			_name = fromObject._name;
			return;
		case 2:
			_value = fromObject._value;
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Both objects must share one non-null state manager; the sharing test runs first, so two
	 * unmanaged instances fail with IllegalStateException and differently managed ones with
	 * IllegalArgumentException.
	 */
	public void pcCopyFields(Object fromObject, int[] indices) {
		Property c = (Property) fromObject;
		if (c.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < indices.length; i++)
			pcCopyField(c, indices[i]);
	}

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

	/**
	 * RedefinitionHelper runs a dirty check on the state manager before its dirty flag is read.
	 */
	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		else {
			StateManager sm = pcStateManager;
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

	/**
	 * An existing state manager decides what replaces it, and its replaceStateManager result is
	 * kept; only an unmanaged instance takes sm as is.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
			pcStateManager = sm;
		}
	}

	/**
	 * Key fields are never copied into an id object from here; both overloads throw
	 * InternalException.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * The identity is a LongId, stored into field 0 (_id).
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		// For example, a LongId whose getId() is 5 stores Long 5 into absolute field 0; an id of
		// any other class fails the cast.
		LongId o = (LongId) oid;
		fc.storeObjectField(0 + pcInheritedFieldCount, Long.valueOf(o.getId()));
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		LongId o = (LongId) oid;
		// Writes _id directly, without going through the state manager.
		_id = Long.valueOf(o.getId());
	}

	public Class pcGetIDOwningClass() {
		return (class$Lcom$ibm$tenx$app$admin$config$model$generated$Property == null)
				? (class$Lcom$ibm$tenx$app$admin$config$model$generated$Property = class$(
						"com.ibm.tenx.app.admin.config.model.generated.Property"))
				: class$Lcom$ibm$tenx$app$admin$config$model$generated$Property;
	}

	public Object pcNewObjectIdInstance(Object oid) {
		return new LongId(pcGetIDOwningClass(), (String) oid);
	}

	public Object pcNewObjectIdInstance() {
		// Reads _id directly instead of through pcGet_id, so no field access is reported.
		return new LongId(pcGetIDOwningClass(), _id);
	}

	private Long _id;

	private static final Long pcGet_id(Property o) {
		if (o.pcStateManager == null)
			return o._id;
		o.pcStateManager.accessingField(0 + pcInheritedFieldCount);
		return o._id;
	}

	private static final void pcSet_id(Property o, Long val) {
		if (o.pcStateManager == null) {
			o._id = val;
			return;
		}
		// With a state manager present, this method never assigns _id; the field changes only
		// through what settingObjectField does with the old and new values.
		o.pcStateManager.settingObjectField(o, 0 + pcInheritedFieldCount, o._id, val, 0);
	}

	private String _name;

	private static final String pcGet_name(Property o) {
		if (o.pcStateManager == null)
			return o._name;
		o.pcStateManager.accessingField(1 + pcInheritedFieldCount);
		return o._name;
	}

	private static final void pcSet_name(Property o, String val) {
		if (o.pcStateManager == null) {
			o._name = val;
			return;
		}
		o.pcStateManager.settingStringField(o, 1 + pcInheritedFieldCount, o._name, val, 0);
	}

	private String _value;

	private static final String pcGet_value(Property o) {
		if (o.pcStateManager == null)
			return o._value;
		o.pcStateManager.accessingField(2 + pcInheritedFieldCount);
		return o._value;
	}

	private static final void pcSet_value(Property o, String val) {
		if (o.pcStateManager == null) {
			o._value = val;
			return;
		}
		o.pcStateManager.settingStringField(o, 2 + pcInheritedFieldCount, o._value, val, 0);
	}

	/**
	 * TRUE or FALSE comes from the state manager when there is one; without one, the result is
	 * TRUE if a detached state other than DESERIALIZED is recorded, and otherwise null, since
	 * pcisDetachedStateDefinitive returns false.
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
	 * Transient, so the default serialization in writeObject and readObject neither writes nor
	 * reads it.
	 */
	private transient Object pcDetachedState;

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

	/**
	 * Whether the state manager is serializing is read before the fields are written, and the
	 * detached state is cleared afterwards only in that case.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing)
			pcSetDetachedState(null);
	}

	/**
	 * Marks the copy as deserialized before its fields are read, so pcIsDetached without a state
	 * manager reports null for it rather than TRUE.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
}
