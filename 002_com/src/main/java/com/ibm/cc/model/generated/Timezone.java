/*
 * Stores a time-zone record (display name, raw and DST offsets, start and end month, day and time,
 * and who created and changed it and when) as an entity whose fields OpenJPA manages through a
 * StateManager. Each public getter and setter goes through a static pcGet_ or pcSet_ helper. While
 * pcStateManager is null, that helper touches the field directly; otherwise it reports the read,
 * or passes the old and new values, to the state manager. Static factories build queries, bulk
 * updates, bulk deletes and key lookups from the shared DEFINITION metadata. Fields are addressed
 * by a position from 0 to 13 plus pcInheritedFieldCount, and that order must agree across
 * pcFieldNames, pcFieldTypes, pcFieldFlags, every switch and every helper's index constant.
 */
package com.ibm.cc.model.generated;

import com.ibm.cc.model.ControlCenterUser;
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

public abstract class Timezone extends Entity implements PersistenceCapable {

	/**
	 * Looked up once when the class loads, by the model type's name rather than this class's name.
	 * Each attribute constant below dereferences it, so if the lookup returns null, class
	 * initialization fails with an error instead of yielding a half-built class.
	 */
	public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.Timezone");

	// Cache the attributes
	public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
	public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
	public static final Attribute DISPLAY_NAME = DEFINITION.getAttribute("displayName");
	public static final Attribute DST_OFFSET = DEFINITION.getAttribute("dstOffset");
	public static final Attribute END_DAY = DEFINITION.getAttribute("endDay");
	public static final Attribute END_MONTH = DEFINITION.getAttribute("endMonth");
	public static final Attribute END_TIME = DEFINITION.getAttribute("endTime");
	public static final Attribute ID = DEFINITION.getAttribute("id");
	public static final Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
	/**
	 * The attribute is looked up by the exact string mofifiedBy, which is also the spelling of the
	 * field, accessors and pcFieldNames entry; all of these must keep the same spelling.
	 */
	public static final Attribute MOFIFIED_BY = DEFINITION.getAttribute("mofifiedBy");
	public static final Attribute RAW_OFFSET = DEFINITION.getAttribute("rawOffset");
	public static final Attribute START_DAY = DEFINITION.getAttribute("startDay");
	public static final Attribute START_MONTH = DEFINITION.getAttribute("startMonth");
	public static final Attribute START_TIME = DEFINITION.getAttribute("startTime");

	/**
	 * The backing fields are all reference types, so null means unset, and pcClearFields relies on
	 * that. Their declaration order is the index order used throughout the class, with _createdBy
	 * at 0 and _startTime at 13.
	 */
	private ControlCenterUser _createdBy;
	private Date _creationDate;
	private String _displayName;
	private Integer _dstOffset;
	private Integer _endDay;
	private Integer _endMonth;
	private Integer _endTime;
	private String _id;
	private Date _modificationDate;
	private ControlCenterUser _mofifiedBy;
	private Integer _rawOffset;
	private Integer _startDay;
	private Integer _startMonth;
	private Integer _startTime;

	/**
	 * Default constructor needed for construction 
	 */
	protected Timezone() {
		// Protected because callers obtain instances through newInstance, which asks DEFINITION to
		// build the concrete model class.
		super();
	}

	public ControlCenterUser getCreatedBy() {
		// Every getter follows this pattern: on a managed instance, the helper calls
		// accessingField first, so the state manager sees the read before the value is returned.
		return pcGet_createdBy(this);
	}

	public void setCreatedBy(ControlCenterUser value) {
		// Every setter follows this pattern: on a managed instance, the helper does not assign the
		// field itself but hands the current and new values to the state manager.
		pcSet_createdBy(this, value);
	}

	public Date getCreationDate() {
		return pcGet_creationDate(this);
	}

	public void setCreationDate(Date value) {
		pcSet_creationDate(this, value);
	}

	public String getDisplayName() {
		return pcGet_displayName(this);
	}

	public void setDisplayName(String value) {
		pcSet_displayName(this, value);
	}

	public Integer getDstOffset() {
		return pcGet_dstOffset(this);
	}

	public void setDstOffset(Integer value) {
		pcSet_dstOffset(this, value);
	}

	public Integer getEndDay() {
		return pcGet_endDay(this);
	}

	public void setEndDay(Integer value) {
		pcSet_endDay(this, value);
	}

	public Integer getEndMonth() {
		return pcGet_endMonth(this);
	}

	public void setEndMonth(Integer value) {
		pcSet_endMonth(this, value);
	}

	public Integer getEndTime() {
		return pcGet_endTime(this);
	}

	public void setEndTime(Integer value) {
		pcSet_endTime(this, value);
	}

	public String getId() {
		// The id is the key: getIdentity, pcNewObjectIdInstance and the key-copy methods all use
		// the same field, at index 7.
		return pcGet_id(this);
	}

	public void setId(String value) {
		pcSet_id(this, value);
	}

	public Date getModificationDate() {
		return pcGet_modificationDate(this);
	}

	public void setModificationDate(Date value) {
		pcSet_modificationDate(this, value);
	}

	public ControlCenterUser getMofifiedBy() {
		return pcGet_mofifiedBy(this);
	}

	public void setMofifiedBy(ControlCenterUser value) {
		pcSet_mofifiedBy(this, value);
	}

	public Integer getRawOffset() {
		return pcGet_rawOffset(this);
	}

	public void setRawOffset(Integer value) {
		pcSet_rawOffset(this, value);
	}

	public Integer getStartDay() {
		return pcGet_startDay(this);
	}

	public void setStartDay(Integer value) {
		pcSet_startDay(this, value);
	}

	public Integer getStartMonth() {
		return pcGet_startMonth(this);
	}

	public void setStartMonth(Integer value) {
		pcSet_startMonth(this, value);
	}

	public Integer getStartTime() {
		return pcGet_startTime(this);
	}

	public void setStartTime(Integer value) {
		pcSet_startTime(this, value);
	}

	public static ObjectQuery<com.ibm.cc.model.Timezone> select() {
		// Each call builds a new query bound to DEFINITION and typed to the model subclass, so
		// callers never share query state.
		return new ObjectQuery<com.ibm.cc.model.Timezone>(DEFINITION);
	}

	public static ObjectUpdate<com.ibm.cc.model.Timezone> bulkUpdate() {
		return new ObjectUpdate<com.ibm.cc.model.Timezone>(DEFINITION);
	}

	public static ObjectDelete<com.ibm.cc.model.Timezone> bulkDelete() {
		return new ObjectDelete<com.ibm.cc.model.Timezone>(DEFINITION);
	}

	public static com.ibm.cc.model.Timezone findByKey(String key) throws NoSuchObjectException {
		// Tries a read service from getDefaultReadService(true, false) first, then from (false,
		// false), and goes to the persistence session only if both return null. The result is cast
		// to the model subclass.
		ReadService<? extends Entity> rs = DEFINITION.getDefaultReadService(true, false);
		if (rs == null) {
			rs = DEFINITION.getDefaultReadService(false, false);
		}
		if (rs == null) {
			// With no read service available, the lookup goes through
			// PersistenceSession.currentSession() using the Java class that DEFINITION reports,
			// with the same key string.
			return (com.ibm.cc.model.Timezone)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
		}
		return (com.ibm.cc.model.Timezone)rs.findByKey(key, false);
	}

	@Override
	public EntityDefinition getDefinition() {
		return DEFINITION;
	}

	@Override
	public Object getIdentity() {
		// Reads through pcGet_id rather than the field, so a managed instance still reports the
		// access.
		return pcGet_id(this);
	}

	public static Object parseIdentity(String identity) {
		// A null key is rejected with an explicit message instead of being passed to the
		// converter.
		if (identity == null) {
			throw new NullPointerException("parseIdentity passed a null key to parse!");
		}
		// How the string is converted depends entirely on the type of the id attribute, via its
		// toValue.
		return ID.getType().toValue(identity);
	}

	public static com.ibm.cc.model.Timezone newInstance() {
		// Delegates to DEFINITION so that the concrete model class is created, not this abstract
		// one.
		return (com.ibm.cc.model.Timezone)DEFINITION.newInstance();
	}

	@Override
	public com.ibm.cc.model.Timezone refetch(boolean consistent) {
		return (com.ibm.cc.model.Timezone)super.refetch(consistent);
	}

	@Override
	public Timezone clone() {
		// The copy inherits the original's field values and its state-manager reference, which the
		// next step removes.
		Timezone ret = (Timezone)super.clone();
		// A copy that kept the original's state manager would report its reads and writes as
		// changes to the original. With null, the copy acts as unmanaged, and its accessors touch
		// fields directly.
		ret.pcStateManager = null;
		return ret;
	}

	/*
	 * Like toString, but uses the definition to find the identifying
	 * attribute.
	 * 
	 * @see com.ibm.tenx.db.Entity#toDisplay()
	 */
	@Override
	public String toDisplay() {
		// Prefers the value of the definition's identifying attribute: a String is returned as is,
		// and any other type goes through toString. For example, if that attribute holds the
		// display name "UTC", the result is "UTC".
		if (DEFINITION.getIdentifyingAttribute() != null) {
			Object idAttr = getValue(DEFINITION.getIdentifyingAttribute());
			if (idAttr != null) {
				if (idAttr instanceof String) {
					return (String)idAttr;
				}
				return idAttr.toString();
			}
		}
		// Fallback when there is no identifying attribute, or its value is null. An id of "tz1"
		// gives "Timezone(tz1)", and a null id gives "Timezone(null)", because StringBuffer
		// appends null as that text.
		StringBuffer sb = new StringBuffer();
		sb.append("Timezone(");
		sb.append(getId());
		sb.append(')');
		return sb.toString();
	}

	public int pcGetEnhancementContractVersion() {
		// OpenJPA reads this fixed constant to check which field-access contract the class
		// follows.
		return 1674154;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be called from
	 * static field initializers, which cannot throw checked exceptions.
	 */
	static Class classForName(String name) {
		try { 
			return Class.forName(name); 
		}
		catch (ClassNotFoundException e) { 
			throw new NoClassDefFoundError(e.getMessage()); 
		}
	}

	/**
	 * Null means unmanaged, and every pc method branches on that. It is transient, so a serialized
	 * copy always arrives unmanaged.
	 */
	protected transient StateManager pcStateManager;
	/**
	 * Class caches filled lazily by the ternaries below, so each class name is resolved at most
	 * once. They start as null because they have no initializers.
	 */
	static Class controlCenterUserClass;
	static Class dateClass;
	static Class stringClass;
	static Class integerClass;
	static Class timezoneClass;

	/**
	 * The position in this array is the field index: _createdBy is 0, _id is 7, _mofifiedBy is 9
	 * and _startTime is 13. Adding or reordering an entry means updating every switch and helper
	 * index to match.
	 */
	private static String[] pcFieldNames = {
		"_createdBy",
		"_creationDate",
		"_displayName",
		"_dstOffset",
		"_endDay",
		"_endMonth",
		"_endTime",
		"_id",
		"_modificationDate",
		"_mofifiedBy",
		"_rawOffset",
		"_startDay",
		"_startMonth",
		"_startTime",
	};

	/**
	 * Parallel to pcFieldNames, entry for entry. The first ternary that finds a cache null fills
	 * it; for example, integerClass is resolved at index 3 and reused at indexes 4, 5, 6 and 10 to
	 * 13.
	 */
	private static Class[] pcFieldTypes = {
		controlCenterUserClass == null ? controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser") : controlCenterUserClass,
		dateClass == null ? dateClass = classForName("java.util.Date") : dateClass,
		stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
		integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass,
		integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass,
		integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass,
		integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass,
		stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
		dateClass == null ? dateClass = classForName("java.util.Date") : dateClass,
		controlCenterUserClass == null ? controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser") : controlCenterUserClass,
		integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass,
		integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass,
		integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass,
		integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass,
	};

	/**
	 * One flag byte per field, in the same order, handed to PCRegistry. The two ControlCenterUser
	 * fields carry a different value from the other twelve fields.
	 */
	private static byte[] pcFieldFlags = {
		21,
		26,
		26,
		26,
		26,
		26,
		26,
		26,
		26,
		21,
		26,
		26,
		26,
		26,
	};

	/**
	 * Null tells the registry that no persistence-capable superclass exists, so none of Entity's
	 * own fields are managed through this metadata.
	 */
	private static Class pcPCSuperclass = null;

	static {
		// Runs once when the class initializes. It registers this class under the alias
		// "Timezone", together with the three parallel arrays, which must already be filled; their
		// declarations come before this block for that reason.
		PCRegistry.register(
			timezoneClass == null ? timezoneClass = classForName("com.ibm.cc.model.generated.Timezone") : timezoneClass,
			Timezone.pcFieldNames,
			Timezone.pcFieldTypes,
			Timezone.pcFieldFlags,
			Timezone.pcPCSuperclass,
			"Timezone",
			null
		);
	}

	protected void pcClearFields() {
		// Resets all fourteen managed fields to null, directly, without notifying the state
		// manager.
		this._createdBy = null;
		this._creationDate = null;
		this._displayName = null;
		this._dstOffset = null;
		this._endDay = null;
		this._endMonth = null;
		this._endTime = null;
		this._id = null;
		this._modificationDate = null;
		this._mofifiedBy = null;
		this._rawOffset = null;
		this._startDay = null;
		this._startMonth = null;
		this._startTime = null;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		// Never builds an instance; both overloads throw UserException, consistent with the class
		// being abstract.
		throw new UserException();
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		throw new UserException();
	}

	protected static int pcGetManagedFieldCount() {
		// Must equal the length of pcFieldNames and the number of switch cases, which is fourteen.
		return 14;
	}

	/**
	 * Not assigned anywhere in this class, so it keeps its default of 0 here, and an absolute
	 * field index equals the local index 0 to 13.
	 */
	private static int pcInheritedFieldCount;

	public void pcReplaceField(int index) {
		// Converts the absolute index to a local one. Anything below zero, or past 13 after the
		// switch, throws IllegalArgumentException.
		index -= pcInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
			case 0:
				// The state manager supplies the new value, which is cast to the field's type. A
				// value of the wrong type would fail here with ClassCastException.
				this._createdBy = (ControlCenterUser)pcStateManager.replaceObjectField(this, index +	pcInheritedFieldCount);
				return;
			case 1:
				this._creationDate = (Date)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				return;
			case 2:
				// String fields use replaceStringField, so no cast is needed, and the same holds
				// for _id at index 7.
				this._displayName = pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
				return;
			case 3:
				this._dstOffset = (Integer)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				return;
			case 4:
				this._endDay = (Integer)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				return;
			case 5:
				this._endMonth = (Integer)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				return;
			case 6:
				this._endTime = (Integer)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				return;
			case 7:
				this._id = pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
				return;
			case 8:
				this._modificationDate = (Date)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				return;
			case 9:
				this._mofifiedBy = (ControlCenterUser)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				return;
			case 10:
				this._rawOffset = (Integer)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				return;
			case 11:
				this._startDay = (Integer)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				return;
			case 12:
				this._startMonth = (Integer)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				return;
			case 13:
				this._startTime = (Integer)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] indexes) {
		// Replaces fields in array order. An empty array does nothing, and a bad index throws
		// partway through, leaving the fields before it already replaced.
		for (int i = 0; i < indexes.length; i++) {
			pcReplaceField(indexes[i]);
		}
	}

	/**
	 * The counterpart of pcReplaceField: it pushes the current field value to the state manager
	 * instead of pulling a new one, with the same index rules.
	 */
	public void pcProvideField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
			case 0:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._createdBy);
				return;
			case 1:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._creationDate);
				return;
			case 2:
				pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this._displayName);
				return;
			case 3:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._dstOffset);
				return;
			case 4:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._endDay);
				return;
			case 5:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._endMonth);
				return;
			case 6:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._endTime);
				return;
			case 7:
				pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this._id);
				return;
			case 8:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._modificationDate);
				return;
			case 9:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._mofifiedBy);
				return;
			case 10:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._rawOffset);
				return;
			case 11:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._startDay);
				return;
			case 12:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._startMonth);
				return;
			case 13:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._startTime);
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] indexes) {
		// Works through the indexes in order; an invalid one aborts the remaining fields.
		for (int i = 0; i < indexes.length; i++){
			pcProvideField(indexes[i]);
		}
	}

	/**
	 * A plain reference copy that bypasses the state manager, so Date and ControlCenterUser
	 * objects end up shared between the two instances, not duplicated.
	 */
	protected void pcCopyField(Timezone from, int index) {
		index -= pcInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
			case 0:
				this._createdBy = from._createdBy;
				return;
			case 1:
				this._creationDate = from._creationDate;
				return;
			case 2:
				this._displayName = from._displayName;
				return;
			case 3:
				this._dstOffset = from._dstOffset;
				return;
			case 4:
				this._endDay = from._endDay;
				return;
			case 5:
				this._endMonth = from._endMonth;
				return;
			case 6:
				this._endTime = from._endTime;
				return;
			case 7:
				this._id = from._id;
				return;
			case 8:
				this._modificationDate = from._modificationDate;
				return;
			case 9:
				this._mofifiedBy = from._mofifiedBy;
				return;
			case 10:
				this._rawOffset = from._rawOffset;
				return;
			case 11:
				this._startDay = from._startDay;
				return;
			case 12:
				this._startMonth = from._startMonth;
				return;
			case 13:
				this._startTime = from._startTime;
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object fromObj, int[] indexes) {
		// A source that is not a Timezone fails here with ClassCastException, before any field is
		// touched.
		Timezone other = (Timezone)fromObj;
		// The identity check runs first, so a mismatched pair gives IllegalArgumentException. Two
		// unmanaged instances pass it and are then rejected by the null check with
		// IllegalStateException.
		if (other.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indexes.length; i++) {
			pcCopyField(other, indexes[i]);
		}
	}

	/**
	 * These state queries return null or false for an unmanaged instance instead of failing, so
	 * they are safe to call before the object is attached.
	 */
	public Object pcGetGenericContext() {
		return this.pcStateManager == null 
			? null 
			: this.pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return this.pcStateManager == null 
			? null 
			: this.pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return this.pcStateManager == null 
			? false 
			: this.pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		}
		StateManager sm = this.pcStateManager;
		// Runs the helper's dirty check against the state manager before reading the flag, so that
		// isDirty answers from a freshly checked state.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		return this.pcStateManager == null 
			? false 
			: this.pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return this.pcStateManager == null 
			? false 
			: this.pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		return this.pcStateManager == null 
			? false 
			: this.pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		return this.pcStateManager == null 
			? false 
			: this.pcStateManager.serializing();
	}

	public void pcDirty(String fieldName) {
		// Marking an unmanaged instance dirty is silently ignored.
		if (this.pcStateManager == null) {
			return;
		}
		this.pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	public Object pcGetVersion() {
		return this.pcStateManager == null 
			? null 
			: this.pcStateManager.getVersion();
	}

	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		// An existing state manager chooses its own replacement, and whatever it returns is
		// stored. Only an unmanaged instance takes sm directly.
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object of) {
		// Both overloads that copy key fields into an object id throw InternalException. Only the
		// reverse direction, from the id into the fields, is implemented.
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		StringId sid = (StringId)oid;
		// Key field index 7 is _id. The id must be a StringId; any other object type fails with
		// ClassCastException.
		fc.storeStringField(7 + pcInheritedFieldCount, sid.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		StringId sid = (StringId)oid;
		// Writes _id directly, without notifying the state manager.
		this._id = sid.getId();
	}

	public Class pcGetIDOwningClass() {
		// Returns this abstract class rather than the runtime subclass, so every StringId built
		// below names this class as its owner.
		return timezoneClass == null ? timezoneClass = classForName("com.ibm.cc.model.generated.Timezone") : timezoneClass;
	}

	public Object pcNewObjectIdInstance(Object oidval) {
		// The value must be a String; any other type fails with ClassCastException.
		return new StringId(pcGetIDOwningClass(), (String)oidval);
	}

	public Object pcNewObjectIdInstance() {
		// Reads _id directly rather than through pcGet_id, so building the id does not count as a
		// field access.
		return new StringId(pcGetIDOwningClass(), this._id);
	}

	private static final ControlCenterUser pcGet_createdBy(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._createdBy;
		}
		// Field 0 is _createdBy. accessingField is called before the read, so the state manager
		// can load or record the field first.
		int index = 0 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._createdBy;
	}

	private static final void pcSet_createdBy(Timezone pc, ControlCenterUser object) {
		if (pc.pcStateManager == null) {
			pc._createdBy = object;
			return;
		}
		int index = 0 + pcInheritedFieldCount;
		// The current value is passed along with the new one, and the field is not assigned here.
		// The state manager is relied on to write it back.
		pc.pcStateManager.settingObjectField(pc, index, pc._createdBy, object, 0);
	}

	private static final Date pcGet_creationDate(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._creationDate;
		}
		int index = 1 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._creationDate;
	}

	private static final void pcSet_creationDate(Timezone pc, Date object) {
		if (pc.pcStateManager == null) {
			pc._creationDate = object;
			return;
		}
		int index = 1 + pcInheritedFieldCount;
		pc.pcStateManager.settingObjectField(pc, index, pc._creationDate, object, 0);
	}

	private static final String pcGet_displayName(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._displayName;
		}
		int index = 2 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._displayName;
	}

	private static final void pcSet_displayName(Timezone pc, String s) {
		if (pc.pcStateManager == null) {
			pc._displayName = s;
			return;
		}
		int index = 2 + pcInheritedFieldCount;
		// String fields report changes with settingStringField; every other field uses
		// settingObjectField.
		pc.pcStateManager.settingStringField(pc, index, pc._displayName, s, 0);
	}

	private static final Integer pcGet_dstOffset(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._dstOffset;
		}
		int index = 3 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._dstOffset;
	}

	private static final void pcSet_dstOffset(Timezone pc, Integer object) {
		if (pc.pcStateManager == null) {
			pc._dstOffset = object;
			return;
		}
		int index = 3 + pcInheritedFieldCount;
		pc.pcStateManager.settingObjectField(pc, index, pc._dstOffset, object, 0);
	}

	private static final Integer pcGet_endDay(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._endDay;
		}
		int index = 4 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._endDay;
	}

	private static final void pcSet_endDay(Timezone pc, Integer object) {
		if (pc.pcStateManager == null) {
			pc._endDay = object;
			return;
		}
		int index = 4 + pcInheritedFieldCount;
		pc.pcStateManager.settingObjectField(pc, index, pc._endDay, object, 0);
	}

	private static final Integer pcGet_endMonth(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._endMonth;
		}
		int index = 5 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._endMonth;
	}

	private static final void pcSet_endMonth(Timezone pc, Integer object) {
		if (pc.pcStateManager == null) {
			pc._endMonth = object;
			return;
		}
		int index = 5 + pcInheritedFieldCount;
		pc.pcStateManager.settingObjectField(pc, index, pc._endMonth, object, 0);
	}

	private static final Integer pcGet_endTime(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._endTime;
		}
		int index = 6 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._endTime;
	}

	private static final void pcSet_endTime(Timezone pc, Integer object) {
		if (pc.pcStateManager == null) {
			pc._endTime = object;
			return;
		}
		int index = 6 + pcInheritedFieldCount;
		pc.pcStateManager.settingObjectField(pc, index, pc._endTime, object, 0);
	}

	private static final String pcGet_id(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._id;
		}
		int index = 7 + pcInheritedFieldCount;
		// Index 7 marks the key field, the same index that pcCopyKeyFieldsFromObjectId writes to.
		pc.pcStateManager.accessingField(index);
		return pc._id;
	}

	private static final void pcSet_id(Timezone pc, String s) {
		if (pc.pcStateManager == null) {
			pc._id = s;
			return;
		}
		int index = 7 + pcInheritedFieldCount;
		pc.pcStateManager.settingStringField(pc, index, pc._id, s, 0);
	}

	private static final Date pcGet_modificationDate(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._modificationDate;
		}
		int index = 8 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._modificationDate;
	}

	private static final void pcSet_modificationDate(Timezone pc, Date object) {
		if (pc.pcStateManager == null) {
			pc._modificationDate = object;
			return;
		}
		int index = 8 + pcInheritedFieldCount;
		pc.pcStateManager.settingObjectField(pc, index, pc._modificationDate, object, 0);
	}

	private static final ControlCenterUser pcGet_mofifiedBy(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._mofifiedBy;
		}
		int index = 9 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._mofifiedBy;
	}

	private static final void pcSet_mofifiedBy(Timezone pc, ControlCenterUser object) {
		if (pc.pcStateManager == null) {
			pc._mofifiedBy = object;
			return;
		}
		int index = 9 + pcInheritedFieldCount;
		// Index 9 matches the _mofifiedBy entry in pcFieldNames and case 9 in the switches.
		pc.pcStateManager.settingObjectField(pc, index, pc._mofifiedBy, object, 0);
	}

	private static final Integer pcGet_rawOffset(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._rawOffset;
		}
		int index = 10 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._rawOffset;
	}

	private static final void pcSet_rawOffset(Timezone pc, Integer object) {
		if (pc.pcStateManager == null) {
			pc._rawOffset = object;
			return;
		}
		int index = 10 + pcInheritedFieldCount;
		pc.pcStateManager.settingObjectField(pc, index, pc._rawOffset, object, 0);
	}

	private static final Integer pcGet_startDay(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._startDay;
		}
		int index = 11 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._startDay;
	}

	private static final void pcSet_startDay(Timezone pc, Integer object) {
		if (pc.pcStateManager == null) {
			pc._startDay = object;
			return;
		}
		int index = 11 + pcInheritedFieldCount;
		pc.pcStateManager.settingObjectField(pc, index, pc._startDay, object, 0);
	}

	private static final Integer pcGet_startMonth(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._startMonth;
		}
		int index = 12 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._startMonth;
	}

	private static final void pcSet_startMonth(Timezone pc, Integer object) {
		if (pc.pcStateManager == null) {
			pc._startMonth = object;
			return;
		}
		int index = 12 + pcInheritedFieldCount;
		pc.pcStateManager.settingObjectField(pc, index, pc._startMonth, object, 0);
	}

	private static final Integer pcGet_startTime(Timezone pc) {
		if (pc.pcStateManager == null) {
			return pc._startTime;
		}
		int index = 13 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._startTime;
	}

	private static final void pcSet_startTime(Timezone pc, Integer object) {
		if (pc.pcStateManager == null) {
			pc._startTime = object;
			return;
		}
		int index = 13 + pcInheritedFieldCount;
		// Index 13 is the last managed field, matching the count of fourteen from
		// pcGetManagedFieldCount.
		pc.pcStateManager.settingObjectField(pc, index, pc._startTime, object, 0);
	}

	public Boolean pcIsDetached() {
		// A managed instance asks its state manager and maps the answer to Boolean.TRUE or
		// Boolean.FALSE.
		if (this.pcStateManager != null) {
			return this.pcStateManager.isDetached()
				? Boolean.TRUE 
				: Boolean.FALSE;
		}
		// For an unmanaged instance, any detached state other than null or the DESERIALIZED marker
		// means the instance is detached.
		if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		}
		// Because pcisDetachedStateDefinitive returns false, an unmanaged instance whose detached
		// state is null or DESERIALIZED gets null here, meaning undetermined.
		if (!pcisDetachedStateDefinitive()) {
			return null;
		}
		return pcGetDetachedState() == null 
			? Boolean.FALSE 
			: null;
	}

	private boolean pcisDetachedStateDefinitive() {	
		// Always false, so pcIsDetached never answers FALSE for an unmanaged instance.
		return false;
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(Object detachedState) {
		this.pcDetachedState = detachedState;
	}

	/**
	 * Transient, so it is not written by defaultWriteObject. readObject sets it explicitly
	 * instead.
	 */
	private transient Object pcDetachedState;

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Whether the state manager is serializing is captured before the write, so the clean-up
		// afterwards matches the state at the start of the write.
		boolean pc = pcSerializing();
		out.defaultWriteObject();
		if (pc) {
			// After a write that the state manager is driving, the detached state is cleared on
			// this, the original object.
			pcSetDetachedState(null);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Set before the fields are read. A deserialized copy has a null state manager, so
		// pcIsDetached excludes this marker from its TRUE branch and returns null.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}

}
