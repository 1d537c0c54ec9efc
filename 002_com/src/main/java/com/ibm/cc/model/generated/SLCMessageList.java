/*
 * Defines the persistent fields and behaviour of a message list entity: a description, a numeric
 * id, integer status and visibility codes, and four ordered sets that tie the list to server
 * messages, roles, and SLC objects through fire-once and jeopardy links. Public getters and
 * setters go through private static pcGet_ and pcSet_ helpers. Once an OpenJPA StateManager is
 * attached, those helpers report each read or write to it by field index; with none attached they
 * touch the fields directly. The static initializer registers field names, types and flags with
 * PCRegistry in the same index order that pcReplaceField, pcProvideField, pcCopyField and the
 * helper offsets use, so all of these must stay aligned. Static select, bulkUpdate, bulkDelete and
 * findByKey work from the DEFINITION metadata, and the nested Status and Visibility enums map the
 * stored integer codes to display text.
 */
package com.ibm.cc.model.generated;

import com.ibm.cc.model.Role;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.ServerMessage;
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
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * Abstract, so instances come from newInstance. The casts of this in addToSlcsByFireOnce and
 * addToSlcsByJeopardy succeed only when the instance is a com.ibm.cc.model.SLCMessageList.
 */
public abstract class SLCMessageList extends Entity implements PersistenceCapable {

	/**
	 * Resolved by type name when the class is loaded. Every Attribute constant below and every
	 * query factory is built from it, so the metadata manager must already know this type name by
	 * then.
	 */
	public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance()
			.getType("com.ibm.cc.model.SLCMessageList");

	/**
	 * Each lookup name must match an attribute name in the metadata. These handles are what
	 * getValue, setValue and queries use to address a field generically.
	 */
	public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");
	public static final Attribute MESSAGES = DEFINITION.getAttribute("messages");
	public static final Attribute ROLES = DEFINITION.getAttribute("roles");
	public static final Attribute SLCS_BY_FIRE_ONCE = DEFINITION.getAttribute("slcsByFireOnce");
	public static final Attribute SLCS_BY_JEOPARDY = DEFINITION.getAttribute("slcsByJeopardy");
	public static final Attribute ID = DEFINITION.getAttribute("id");
	public static final Attribute STATUS = DEFINITION.getAttribute("status");
	public static final Attribute VISIBILITY = DEFINITION.getAttribute("visibility");

	private String _description;
	/**
	 * The sets start empty so the add and count methods work on a new, unmanaged instance.
	 * pcClearFields later sets them to null.
	 */
	private LinkedHashSet<ServerMessage> _messages = new LinkedHashSet<ServerMessage>();
	private LinkedHashSet<Role> _roles = new LinkedHashSet<Role>();
	private LinkedHashSet<SLC> _slcsByFireOnce = new LinkedHashSet<SLC>();
	private LinkedHashSet<SLC> _slcsByJeopardy = new LinkedHashSet<SLC>();
	/**
	 * Boxed so an unsaved list can carry a null id; toDisplay then prints "null".
	 */
	private Long _id;
	private Integer _status;
	private Integer _visibility;

	protected SLCMessageList() {
	}

	public String getDescription() {
		return pcGet_description(this);
	}

	public void setDescription(String value) {
		pcSet_description(this, value);
	}

	/**
	 * Reads through getMessages rather than the field, so a managed instance reports the access to
	 * its state manager before the size is taken.
	 */
	public int getMessageCount() {
		return getMessages().size();
	}

	/**
	 * A value already present by equals is skipped, so the set keeps the position where it was
	 * first inserted.
	 */
	public void addToMessages(ServerMessage value) {
		if (!getMessages().contains(value)) {
			getMessages().add(value);
		}
	}

	/**
	 * Removing a value that is not present leaves the set unchanged.
	 */
	public void removeFromMessages(ServerMessage value) {
		getMessages().remove(value);
	}

	public void removeAllMessages() {
		getMessages().clear();
	}

	public Set<ServerMessage> getMessages() {
		return pcGet_messages(this);
	}

	/**
	 * Replaces the set through the inherited generic setValue keyed by MESSAGES, not through
	 * pcSet_messages.
	 */
	public void setMessages(Set<ServerMessage> value) {
		setValue(SLCMessageList.MESSAGES, value);
	}

	public int getRoleCount() {
		return getRoles().size();
	}

	public void addToRoles(Role value) {
		if (!getRoles().contains(value)) {
			getRoles().add(value);
		}
	}

	public void removeFromRoles(Role value) {
		getRoles().remove(value);
	}

	public void removeAllRoles() {
		getRoles().clear();
	}

	public Set<Role> getRoles() {
		return pcGet_roles(this);
	}

	public void setRoles(Set<Role> value) {
		setValue(SLCMessageList.ROLES, value);
	}

	public int getSlcsByFireOnceCount() {
		return getSlcsByFireOnce().size();
	}

	/**
	 * The SLC's back reference is set before the membership check, so it points at this list even
	 * when the SLC was already in the set. A null value throws NullPointerException here, before
	 * the set is touched.
	 */
	public void addToSlcsByFireOnce(SLC value) {
		value.setFireOnceMessageList((com.ibm.cc.model.SLCMessageList) this);
		if (!getSlcsByFireOnce().contains(value)) {
			getSlcsByFireOnce().add(value);
		}
	}

	public void removeFromSlcsByFireOnce(SLC value) {
		getSlcsByFireOnce().remove(value);
	}

	public void removeAllSlcsByFireOnce() {
		getSlcsByFireOnce().clear();
	}

	public Set<SLC> getSlcsByFireOnce() {
		return pcGet_slcsByFireOnce(this);
	}

	public void setSlcsByFireOnce(Set<SLC> value) {
		setValue(SLCMessageList.SLCS_BY_FIRE_ONCE, value);
	}

	public int getSlcsByJeopardyCount() {
		return getSlcsByJeopardy().size();
	}

	/**
	 * Same pattern as addToSlcsByFireOnce, but it sets the SLC's jeopardy reference and fills the
	 * jeopardy set.
	 */
	public void addToSlcsByJeopardy(SLC value) {
		value.setJeopardyMessageList((com.ibm.cc.model.SLCMessageList) this);
		if (!getSlcsByJeopardy().contains(value)) {
			getSlcsByJeopardy().add(value);
		}
	}

	public void removeFromSlcsByJeopardy(SLC value) {
		getSlcsByJeopardy().remove(value);
	}

	public void removeAllSlcsByJeopardy() {
		getSlcsByJeopardy().clear();
	}

	public Set<SLC> getSlcsByJeopardy() {
		return pcGet_slcsByJeopardy(this);
	}

	public void setSlcsByJeopardy(Set<SLC> value) {
		setValue(SLCMessageList.SLCS_BY_JEOPARDY, value);
	}

	public Long getId() {
		return pcGet_id(this);
	}

	public void setId(Long value) {
		pcSet_id(this, value);
	}

	public Integer getStatus() {
		return pcGet_status(this);
	}

	public void setStatus(Integer value) {
		pcSet_status(this, value);
	}

	public Integer getVisibility() {
		return pcGet_visibility(this);
	}

	public void setVisibility(Integer value) {
		pcSet_visibility(this, value);
	}

	/**
	 * Returns a fresh query bound to this type's metadata; the caller adds criteria before running
	 * it.
	 */
	public static ObjectQuery<com.ibm.cc.model.SLCMessageList> select() {
		return new ObjectQuery<com.ibm.cc.model.SLCMessageList>(DEFINITION);
	}

	public static ObjectUpdate<com.ibm.cc.model.SLCMessageList> bulkUpdate() {
		return new ObjectUpdate<com.ibm.cc.model.SLCMessageList>(DEFINITION);
	}

	public static ObjectDelete<com.ibm.cc.model.SLCMessageList> bulkDelete() {
		return new ObjectDelete<com.ibm.cc.model.SLCMessageList>(DEFINITION);
	}

	/**
	 * Prefers the read service returned for a first argument of true, then the one for false. If
	 * the definition offers neither, it falls back to the current PersistenceSession lookup by the
	 * definition's Java class. A missing row surfaces as NoSuchObjectException.
	 */
	public static com.ibm.cc.model.SLCMessageList findByKey(Long key) throws NoSuchObjectException {
		ReadService<? extends Entity> service = DEFINITION.getDefaultReadService(true, false);
		if (service == null) {
			service = DEFINITION.getDefaultReadService(false, false);
		}
		if (service == null) {
			return (com.ibm.cc.model.SLCMessageList) PersistenceSession.currentSession()
					.findByKey(DEFINITION.getJavaClass(), key);
		} else {
			return (com.ibm.cc.model.SLCMessageList) service.findByKey(key, false);
		}
	}

	public static com.ibm.cc.model.SLCMessageList findByKey(String key) throws NoSuchObjectException {
		// The key is parsed before any service is chosen, so a null key fails with
		// NullPointerException even when no lookup would happen.
		Object oid = parseIdentity(key);
		ReadService<? extends Entity> service = DEFINITION.getDefaultReadService(true, false);
		if (service == null) {
			service = DEFINITION.getDefaultReadService(false, false);
		}
		if (service == null) {
			return (com.ibm.cc.model.SLCMessageList) PersistenceSession.currentSession()
					.findByKey(DEFINITION.getJavaClass(), oid);
		} else {
			return (com.ibm.cc.model.SLCMessageList) service.findByKey(oid, false);
		}
	}

	public EntityDefinition getDefinition() {
		return DEFINITION;
	}

	/**
	 * Goes through pcGet_id, so a managed instance records the access. The result is null while no
	 * id has been assigned.
	 */
	public Object getIdentity() {
		return pcGet_id(this);
	}

	/**
	 * Converts the text with the value type the metadata gives the id attribute, so parsing stays
	 * in step with how the id is declared there.
	 */
	public static Object parseIdentity(String key) {
		if (key == null) {
			throw new NullPointerException("parseIdentity passed a null key to parse!");
		}
		return SLCMessageList.ID.getType().toValue(key);
	}

	/**
	 * The constructor is protected and the class abstract, so creation is delegated to the
	 * definition, and its result is cast to the concrete model class.
	 */
	public static com.ibm.cc.model.SLCMessageList newInstance() {
		return (com.ibm.cc.model.SLCMessageList) DEFINITION.newInstance();
	}

	public com.ibm.cc.model.SLCMessageList refetch(boolean forceRefresh) {
		return (com.ibm.cc.model.SLCMessageList) super.refetch(forceRefresh);
	}

	/**
	 * The copy's state manager is dropped, so its accessors fall back to direct field access while
	 * the original stays attached. The detached-state field is not reset here.
	 */
	public SLCMessageList clone() {
		SLCMessageList res = (SLCMessageList) super.clone();
		res.pcStateManager = null;
		return res;
	}

	/**
	 * Stored in the visibility field as codes 0 and 1. Each constant's message key is the
	 * attribute prefix plus the English text, for example
	 * "entity.SLCMessageList.attributes.visibility.All users", with that text as the default.
	 */
	public enum Visibility {
		ALL_USERS(0, "All users"),
		ONLY_USERS_THAT_CAN_EDIT_THIS_SCHEDULE(1, "Only users that can edit this schedule");

		private Integer _code;
		private Message _display;

		Visibility(Integer code, String display) {
			_code = code;
			_display = new EnglishMessage("entity.SLCMessageList.attributes.visibility." + display, display);
		}

		public Integer getCode() {
			return _code;
		}

		public String getDisplay() {
			// Translation happens on every call, not when the constant is built.
			return _display.translate();
		}
	}

	public boolean isVisibilityAllusers() {
		// Compares the enum's code to the stored Integer with equals, so a null visibility yields
		// false rather than an exception.
		return SLCMessageList.Visibility.ALL_USERS.getCode().equals(getVisibility());
	}

	public boolean isVisibilityOnlyusersthatcaneditthisschedule() {
		return SLCMessageList.Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_SCHEDULE.getCode().equals(getVisibility());
	}

	/**
	 * Maps 0 and 1 to their constants and null to null. Any other code, such as 2, throws
	 * RuntimeException with the code in the message.
	 */
	public static Visibility parseVisibility(Integer code) {
		if (code == null)
			return null;
		if (code.intValue() == 0) {
			return SLCMessageList.Visibility.ALL_USERS;
		}
		if (code.intValue() == 1) {
			return SLCMessageList.Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_SCHEDULE;
		}
		throw new RuntimeException("Unrecognized code value for " + "visibility" + ": " + code);
	}

	/**
	 * Reads the field twice, once for the null check and once to parse. A stored code outside 0
	 * and 1 makes this throw.
	 */
	public Visibility getVisibilityEnum() {
		if (getVisibility() == null) {
			return null;
		} else {
			return parseVisibility(getVisibility());
		}
	}

	/**
	 * Stores the enum's code, or null to clear. A bare setVisibility(null) does not compile
	 * because it matches both this and the Integer overload, so callers must cast the null.
	 */
	public void setVisibility(Visibility value) {
		if (value == null) {
			pcSet_visibility(this, null);
		} else {
			pcSet_visibility(this, value.getCode());
		}
	}

	/**
	 * Same code scheme as Visibility: 0 means invalid and 1 means valid, with message keys under
	 * the status prefix.
	 */
	public enum Status {
		INVALID(0, "Invalid"),
		VALID(1, "Valid");

		private Integer _code;
		private Message _display;

		Status(Integer code, String display) {
			_code = code;
			_display = new EnglishMessage("entity.SLCMessageList.attributes.status." + display, display);
		}

		public Integer getCode() {
			return _code;
		}

		public String getDisplay() {
			return _display.translate();
		}
	}

	public boolean isStatusInvalid() {
		return SLCMessageList.Status.INVALID.getCode().equals(getStatus());
	}

	public boolean isStatusValid() {
		return SLCMessageList.Status.VALID.getCode().equals(getStatus());
	}

	/**
	 * Same mapping rules as parseVisibility: null gives null, and an unknown code throws
	 * RuntimeException.
	 */
	public static Status parseStatus(Integer code) {
		if (code == null)
			return null;
		if (code.intValue() == 0) {
			return SLCMessageList.Status.INVALID;
		}
		if (code.intValue() == 1) {
			return SLCMessageList.Status.VALID;
		}
		throw new RuntimeException("Unrecognized code value for " + "status" + ": " + code);
	}

	public Status getStatusEnum() {
		if (getStatus() == null) {
			return null;
		} else {
			return parseStatus(getStatus());
		}
	}

	/**
	 * As with setVisibility, a literal null argument needs a cast to pick this overload over
	 * setStatus(Integer).
	 */
	public void setStatus(Status value) {
		if (value == null) {
			pcSet_status(this, null);
		} else {
			pcSet_status(this, value.getCode());
		}
	}

	/**
	 * Uses the identifying attribute's value when the definition has one and it is non-null,
	 * returning a String as is and anything else via toString. Otherwise it falls back to the id,
	 * for example id 17 gives "SLCMessageList(17)" and no id gives "SLCMessageList(null)".
	 */
	public String toDisplay() {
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
		StringBuffer sb = new StringBuffer();
		sb.append("SLCMessageList(");
		sb.append(getId());
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Tracks the version of the OpenJPA enhancement contract used to generate this class.
	 */
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

	/**
	 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError. It fills
	 * the lazily cached Class fields below.
	 */
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException cnf) {
			throw new NoClassDefFoundError(cnf.getMessage());
		}
	}

	/**
	 * Each cache starts null and is filled on its first use in the static initializer or in
	 * pcGetIDOwningClass.
	 */
	static Class stringClass;
	static Class longClass;
	static Class linkedHashSetClass;
	static Class integerClass;

	static Class slcMessageListClass;

	/**
	 * Nulls all eight managed fields, including the sets. Until a state manager replaces them, the
	 * add, remove and count methods throw NullPointerException.
	 */
	protected void pcClearFields() {
		_description = null;
		_id = null;
		_messages = null;
		_roles = null;
		_slcsByFireOnce = null;
		_slcsByJeopardy = null;
		_status = null;
		_visibility = null;
	}

	/**
	 * Both factory variants throw UserException rather than create an instance; creation goes
	 * through newInstance.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		throw new UserException();
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		throw new UserException();
	}

	/**
	 * Must equal the length of pcFieldNames and the number of cases (0 to 7) in the field
	 * switches.
	 */
	protected static int pcGetManagedFieldCount() {
		return 8;
	}

	/**
	 * Transient, so it is never serialized. A null value means unmanaged: every pc query method
	 * below then returns its neutral default.
	 */
	protected transient StateManager pcStateManager;

	/**
	 * The absolute index minus the inherited count gives the local slot. Slot order follows
	 * pcFieldNames, not declaration order, so _id is slot 1. A negative or out-of-range slot
	 * throws IllegalArgumentException.
	 */
	public void pcReplaceField(int field) {
		int i = field - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			_description = (String) pcStateManager.replaceStringField(this, field);
			break;
		case 1:
			_id = (Long) pcStateManager.replaceObjectField(this, field);
			break;
		case 2:
			_messages = (LinkedHashSet/* <ServerMessage> */) pcStateManager.replaceObjectField(this, field);
			break;
		case 3:
			_roles = (LinkedHashSet/* <Role> */) pcStateManager.replaceObjectField(this, field);
			break;
		case 4:
			_slcsByFireOnce = (LinkedHashSet/* <SLC> */) pcStateManager.replaceObjectField(this, field);
			break;
		case 5:
			_slcsByJeopardy = (LinkedHashSet/* <SLC> */) pcStateManager.replaceObjectField(this, field);
			break;
		case 6:
			_status = (Integer) pcStateManager.replaceObjectField(this, field);
			break;
		case 7:
			_visibility = (Integer) pcStateManager.replaceObjectField(this, field);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Replaces the fields in array order. An invalid index throws after the earlier fields have
	 * already been replaced.
	 */
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	/**
	 * Hands the current raw value to the state manager without the access notification that the
	 * pcGet_ helpers send.
	 */
	public void pcProvideField(int field) {
		int i = field - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			pcStateManager.providedStringField(this, field, _description);
			break;
		case 1:
			pcStateManager.providedObjectField(this, field, _id);
			break;
		case 2:
			pcStateManager.providedObjectField(this, field, _messages);
			break;
		case 3:
			pcStateManager.providedObjectField(this, field, _roles);
			break;
		case 4:
			pcStateManager.providedObjectField(this, field, _slcsByFireOnce);
			break;
		case 5:
			pcStateManager.providedObjectField(this, field, _slcsByJeopardy);
			break;
		case 6:
			pcStateManager.providedObjectField(this, field, _status);
			break;
		case 7:
			pcStateManager.providedObjectField(this, field, _visibility);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	/**
	 * Copies references, so after a copy both instances share the same set objects.
	 */
	protected void pcCopyField(SLCMessageList from, int field) {
		int i = field - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			_description = from._description;
			break;
		case 1:
			_id = from._id;
			break;
		case 2:
			_messages = from._messages;
			break;
		case 3:
			_roles = from._roles;
			break;
		case 4:
			_slcsByFireOnce = from._slcsByFireOnce;
			break;
		case 5:
			_slcsByJeopardy = from._slcsByJeopardy;
			break;
		case 6:
			_status = from._status;
			break;
		case 7:
			_visibility = from._visibility;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * The two instances must share one non-null state manager. A mismatch is checked first, so two
	 * unmanaged instances reach the IllegalStateException.
	 */
	public void pcCopyFields(Object fromObj, int[] fields) {
		SLCMessageList from = (SLCMessageList) fromObj;
		if (from.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			pcCopyField(from, fields[i]);
	}

	public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isDeleted();
	}

	/**
	 * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty.
	 */
	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.serializing();
	}

	public void pcDirty(String field) {
		if (pcStateManager == null)
			return;
		pcStateManager.dirty(field);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getVersion();
	}

	/**
	 * An existing manager is asked to produce its replacement, and whatever it returns is kept.
	 * With no manager, the given one is adopted directly.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
			pcStateManager = sm;
		}
	}

	/**
	 * Copying key fields into an identity object always throws InternalException in both variants;
	 * only the reverse direction is supported.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object obj) {
		throw new InternalException();
	}

	/**
	 * Unpacks the LongId's long into a Long and passes it to the consumer at slot 1, the _id slot.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) {
		LongId o = (LongId) obj;
		consumer.storeObjectField(1 + pcInheritedFieldCount, new Long(o.getId()));
	}

	/**
	 * Writes _id directly, bypassing the state manager.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object obj) {
		LongId o = (LongId) obj;
		_id = new Long(o.getId());
	}

	/**
	 * Returns the cached Class for this generated type, loading it once through class$ on first
	 * use.
	 */
	public Class pcGetIDOwningClass() {
		return slcMessageListClass != null ? slcMessageListClass
				: (slcMessageListClass = class$("com.ibm.cc.model.generated.SLCMessageList"));
	}

	/**
	 * Casts the argument to String, so any other type throws ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object obj) {
		return new LongId(pcGetIDOwningClass(), (String) obj);
	}

	/**
	 * Reads _id directly rather than through pcGet_id, so building the identity is not reported as
	 * an access.
	 */
	public Object pcNewObjectIdInstance() {
		return new LongId(pcGetIDOwningClass(), _id);
	}

	/**
	 * When managed, accessingField is called before the read so the state manager can act before
	 * the value is returned. The offset 0 must match the description slot.
	 */
	private static final String pcGet_description(SLCMessageList sm) {
		if (sm.pcStateManager == null)
			return sm._description;
		int field = pcInheritedFieldCount + 0;
		sm.pcStateManager.accessingField(field);
		return sm._description;
	}

	/**
	 * When managed, the field is not assigned here. The state manager receives the old and new
	 * values and stores the result itself.
	 */
	private static final void pcSet_description(SLCMessageList sm, String val) {
		if (sm.pcStateManager == null) {
			sm._description = val;
			return;
		}
		sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 0, sm._description, val, 0);
	}

	/**
	 * Offset 1 is the id slot used by pcReplaceField and pcCopyKeyFieldsFromObjectId.
	 */
	private static final Long pcGet_id(SLCMessageList sm) {
		if (sm.pcStateManager == null)
			return sm._id;
		int field = pcInheritedFieldCount + 1;
		sm.pcStateManager.accessingField(field);
		return sm._id;
	}

	private static final void pcSet_id(SLCMessageList sm, Long val) {
		if (sm.pcStateManager == null) {
			sm._id = val;
			return;
		}
		sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 1, sm._id, val, 0);
	}

	/**
	 * The getter and setter offsets for messages, roles, fire-once, jeopardy, status and
	 * visibility run 2 to 7, in pcFieldNames order.
	 */
	private static final LinkedHashSet/* <ServerMessage> */pcGet_messages(SLCMessageList sm) {
		if (sm.pcStateManager == null)
			return sm._messages;
		int field = pcInheritedFieldCount + 2;
		sm.pcStateManager.accessingField(field);
		return sm._messages;
	}

	private static final void pcSet_messages(SLCMessageList sm, LinkedHashSet/* <ServerMessage> */val) {
		if (sm.pcStateManager == null) {
			sm._messages = val;
			return;
		}
		sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 2, sm._messages, val, 0);
	}

	private static final LinkedHashSet/* <Role> */pcGet_roles(SLCMessageList sm) {
		if (sm.pcStateManager == null)
			return sm._roles;
		int field = pcInheritedFieldCount + 3;
		sm.pcStateManager.accessingField(field);
		return sm._roles;
	}

	private static final void pcSet_roles(SLCMessageList sm, LinkedHashSet/* <Role> */val) {
		if (sm.pcStateManager == null) {
			sm._roles = val;
			return;
		}
		sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 3, sm._roles, val, 0);
	}

	private static final LinkedHashSet/* <SLC> */pcGet_slcsByFireOnce(SLCMessageList sm) {
		if (sm.pcStateManager == null)
			return sm._slcsByFireOnce;
		int field = pcInheritedFieldCount + 4;
		sm.pcStateManager.accessingField(field);
		return sm._slcsByFireOnce;
	}

	private static final void pcSet_slcsByFireOnce(SLCMessageList sm, LinkedHashSet/* <SLC> */val) {
		if (sm.pcStateManager == null) {
			sm._slcsByFireOnce = val;
			return;
		}
		sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 4, sm._slcsByFireOnce, val, 0);
	}

	private static final LinkedHashSet/* <SLC> */pcGet_slcsByJeopardy(SLCMessageList sm) {
		if (sm.pcStateManager == null)
			return sm._slcsByJeopardy;
		int field = pcInheritedFieldCount + 5;
		sm.pcStateManager.accessingField(field);
		return sm._slcsByJeopardy;
	}

	private static final void pcSet_slcsByJeopardy(SLCMessageList sm, LinkedHashSet/* <SLC> */val) {
		if (sm.pcStateManager == null) {
			sm._slcsByJeopardy = val;
			return;
		}
		sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 5, sm._slcsByJeopardy, val, 0);
	}

	private static final Integer pcGet_status(SLCMessageList sm) {
		if (sm.pcStateManager == null)
			return sm._status;
		int field = pcInheritedFieldCount + 6;
		sm.pcStateManager.accessingField(field);
		return sm._status;
	}

	private static final void pcSet_status(SLCMessageList sm, Integer val) {
		if (sm.pcStateManager == null) {
			sm._status = val;
			return;
		}
		sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 6, sm._status, val, 0);
	}

	private static final Integer pcGet_visibility(SLCMessageList sm) {
		if (sm.pcStateManager == null)
			return sm._visibility;
		int field = pcInheritedFieldCount + 7;
		sm.pcStateManager.accessingField(field);
		return sm._visibility;
	}

	private static final void pcSet_visibility(SLCMessageList sm, Integer val) {
		if (sm.pcStateManager == null) {
			sm._visibility = val;
			return;
		}
		sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 7, sm._visibility, val, 0);
	}

	/**
	 * A managed instance answers from its state manager. An unmanaged one counts as detached only
	 * when its detached state is non-null and not the DESERIALIZED marker; otherwise the result is
	 * null, meaning unknown.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		} else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		} else if (!pcisDetachedStateDefinitive()) {
			return null;
		} else if (pcGetDetachedState() == null) {
			return Boolean.FALSE;
		}
		return null;
	}

	/**
	 * Always false, which sends every unmanaged instance without a real detached state to the null
	 * result in pcIsDetached.
	 */
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * Transient; readObject sets it to the DESERIALIZED marker, and writeObject may clear it.
	 */
	private transient Object pcDetachedState;

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

	static {
		// Static initializers run in textual order, so DEFINITION and the Attribute constants are
		// already set up when this registration runs. The pcFieldNames, pcFieldTypes and
		// pcFieldFlags arrays are assigned inside the call itself. Their declarations below carry
		// no initializer, so adding one would reset them after registration. The type array must
		// list the classes in the same slot order as the names.
		PCRegistry.register((slcMessageListClass != null) ? slcMessageListClass
				: (slcMessageListClass = class$("com.ibm.cc.model.generated.SLCMessageList")),
				pcFieldNames = new String[] { "_description", "_id", "_messages", "_roles", "_slcsByFireOnce",
						"_slcsByJeopardy", "_status", "_visibility" },
				pcFieldTypes = new Class[] { (stringClass != null) ? stringClass : (stringClass = class$("java.lang.String")),
						(longClass != null) ? longClass : (longClass = class$("java.lang.Long")),
						(linkedHashSetClass != null) ? linkedHashSetClass
								: (linkedHashSetClass = class$("java.util.LinkedHashSet")),
						(linkedHashSetClass != null) ? linkedHashSetClass
								: (linkedHashSetClass = class$("java.util.LinkedHashSet")),
						(linkedHashSetClass != null) ? linkedHashSetClass
								: (linkedHashSetClass = class$("java.util.LinkedHashSet")),
						(linkedHashSetClass != null) ? linkedHashSetClass
								: (linkedHashSetClass = class$("java.util.LinkedHashSet")),
						(integerClass != null) ? integerClass : (integerClass = class$("java.lang.Integer")),
						(integerClass != null) ? integerClass : (integerClass = class$("java.lang.Integer")) }, pcFieldFlags = new byte[] {
						26, 26, 21, 21, 21, 21, 26, 26 }, SLCMessageList.pcPCSuperclass,
				"SLCMessageList", null);
	}

	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;

	private static Class pcPCSuperclass;

	/**
	 * Never assigned in this class, so it keeps Java's default of 0, and the local and absolute
	 * field indices coincide.
	 */
	private static int pcInheritedFieldCount;

	/**
	 * Asks pcSerializing before writing, because the answer comes from the state manager. When
	 * that answer is true, the detached state is cleared once the fields are written.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing)
			pcSetDetachedState(null);
	}

	/**
	 * Marks the instance as deserialized before reading the fields. Since pcStateManager is
	 * transient and comes back null, pcIsDetached then reports null for the restored copy.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}

}
