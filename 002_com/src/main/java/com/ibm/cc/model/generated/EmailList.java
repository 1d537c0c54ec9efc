/*
 * Persistent email-list entity that joins a metadata-driven model API to OpenJPA's
 * PersistenceCapable contract. Public getters and setters go through private static pcGet_/pcSet_
 * helpers. When a StateManager is attached, these helpers report every read to it and hand every
 * write to it; otherwise they use the fields directly. Thirteen managed fields are addressed by
 * index 0 to 12, in one fixed order shared by pcFieldNames, the switch methods and the helpers,
 * and registered with PCRegistry when the class loads. Status, type and visibility are stored as
 * raw codes, and nested enums with parse methods convert codes to and from labels. Finders, query
 * builders and the factory all work from the DEFINITION metadata that is resolved during class
 * initialization.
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

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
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
 * Abstract, so instances come only from subclasses; the factory and finders return them cast to
 * com.ibm.cc.model.EmailList.
 */
@SuppressWarnings("serial")
public abstract class EmailList extends Entity implements PersistenceCapable {

	/**
	 * Each constant pairs the integer stored in the visibility field with a label. The message key
	 * appends the English text itself, e.g. ALL_USERS gets the key
	 * entity.EmailList.attributes.visibility.All users with default text All users.
	 */
	public enum Visibility {
		ALL_USERS (0, "All users"), 
		ONLY_USERS_THAT_CAN_EDIT_THIS_EMAIL_LIST (1, "Only users that can edit this email list"); 
		
		private Integer _code;
		private Message _display;

		private Visibility(Integer code, String display) {
			_code = code;
			_display = new EnglishMessage("entity.EmailList.attributes.visibility." + display, display);
		}

		public Integer getCode() {
			return _code;
		}

		/**
		 * Translation runs on every call, not once in the constructor.
		 */
		public String getDisplay() {
			return _display.translate();
		}
	}

	/**
	 * Type codes are short strings, "t" and "pub", stored as-is in the type field; labels are
	 * built the same way as for Visibility.
	 */
	public enum Type {
		EMAIL_TEMPLATE_RECIPIENTS ("t", "Email template recipients"), 
		PUBLIC ("pub", "Public"); 
		
		private String _code;
		private Message _display;

		private Type(String code, String display) {
			_code = code;
			_display = new EnglishMessage("entity.EmailList.attributes.type." + display, display);
		}

		public String getCode() {
			return _code;
		}

		public String getDisplay() {
			return _display.translate();
		}
	}

	/**
	 * Status codes 0 and 1 are stored as Integer in the status field.
	 */
	public enum Status {
		INVALID (0, "Invalid"), 
		VALID (1, "Valid"); 
		
		private Integer _code;
		private Message _display;

		private Status(Integer code, String display) {
			_code = code;
			_display = new EnglishMessage("entity.EmailList.attributes.status." + display, display);
		}

		public Integer getCode() {
			return _code;
		}

		public String getDisplay() {
			return _display.translate();
		}
	}

	/**
	 * Resolved during class initialization. The attribute constants below read from it, so it must
	 * stay declared above them, because Java runs static initializers in textual order.
	 */
	public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.EmailList");
	public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
	public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
	public static final Attribute DELETE_ICON = DEFINITION.getAttribute("deleteIcon");
	public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");
	public static final Attribute EMAIL_LISTS = DEFINITION.getAttribute("emailLists");
	/**
	 * The attribute name is "Id" with a capital I, matching the _Id field; parseIdentity uses this
	 * attribute's type to convert string keys.
	 */
	public static final Attribute ID = DEFINITION.getAttribute("Id");
	public static final Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
	public static final Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");
	public static final Attribute NAME = DEFINITION.getAttribute("name");
	public static final Attribute ROLES = DEFINITION.getAttribute("roles");
	public static final Attribute STATUS = DEFINITION.getAttribute("status");
	public static final Attribute TYPE = DEFINITION.getAttribute("type");
	public static final Attribute USERS = DEFINITION.getAttribute("users");
	public static final Attribute VISIBILITY = DEFINITION.getAttribute("visibility");

/**
 * Backing fields for the thirteen managed attributes. While a state manager is attached they must
 * be accessed only through the pcGet_/pcSet_ helpers so that each access is reported.
 */
private com.ibm.cc.model.ControlCenterUser _createdBy;
private Date _creationDate;
/**
 * Transient and absent from pcFieldNames, so it is neither managed nor written by default
 * serialization; its accessors use the field directly.
 */
private transient Object _deleteIcon;
private String _description;
/**
 * Collections start empty on a fresh instance; pcClearFields sets them back to null.
 */
private LinkedHashSet<com.ibm.cc.model.EmailList> _emailLists = new LinkedHashSet<com.ibm.cc.model.EmailList>();
private Long _Id;
private Date _modificationDate;
private com.ibm.cc.model.ControlCenterUser _modifiedBy;
private String _name;
private LinkedHashSet<com.ibm.cc.model.Role> _roles = new LinkedHashSet<com.ibm.cc.model.Role>();
private Integer _status;
private String _type;
private LinkedHashSet<com.ibm.cc.model.ControlCenterUser> _users = new LinkedHashSet<com.ibm.cc.model.ControlCenterUser>();
private Integer _visibility;

	protected EmailList() {
	}

public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
return pcGet_createdBy(this);
}

public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
pcSet_createdBy(this, createdBy);
}

public Date getCreationDate() {
return pcGet_creationDate(this);
}

public void setCreationDate(Date creationDate) {
pcSet_creationDate(this, creationDate);
}

/**
 * Plain field access: changes here never reach the state manager.
 */
public Object getDeleteIcon() {
return _deleteIcon;
}

public void setDeleteIcon(Object deleteIcon) {
_deleteIcon = deleteIcon;
}

public String getDescription() {
return pcGet_description(this);
}

public void setDescription(String description) {
pcSet_description(this, description);
}

/**
 * Counts through getEmailLists, so a managed instance reports the field access first; the set must
 * be non-null.
 */
public int getEmailListCount() {
return getEmailLists().size();
}

/**
 * Edits the set returned by the getter in place instead of calling setEmailLists; the contains
 * check makes adding an element that is already present a no-op.
 */
public void addToEmailLists(com.ibm.cc.model.EmailList emailList) {
if (!getEmailLists().contains(emailList)) getEmailLists().add(emailList);
}

public void removeFromEmailLists(com.ibm.cc.model.EmailList emailList) {
getEmailLists().remove(emailList);
}

public void removeAllEmailLists() {
getEmailLists().clear();
}
public Set<com.ibm.cc.model.EmailList> getEmailLists() {
return pcGet_emailLists(this);
}

/**
 * Goes through the Entity setValue with the EMAIL_LISTS attribute rather than the pcSet_ helper,
 * so how the new set is applied is decided by the base class.
 */
public void setEmailLists(Set<com.ibm.cc.model.EmailList> emailLists) {
setValue(EMAIL_LISTS, emailLists);
}

/**
 * The key is read through the tracked helper, the same path getIdentity uses.
 */
public Long getId() {
return pcGet_Id(this);
}

public void setId(Long id) {
pcSet_Id(this, id);
}

public Date getModificationDate() {
return pcGet_modificationDate(this);
}

public void setModificationDate(Date modificationDate) {
pcSet_modificationDate(this, modificationDate);
}

public com.ibm.cc.model.ControlCenterUser getModifiedBy() {
return pcGet_modifiedBy(this);
}

public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy) {
pcSet_modifiedBy(this, modifiedBy);
}

public String getName() {
return pcGet_name(this);
}

public void setName(String name) {
pcSet_name(this, name);
}

public int getRoleCount() {
return getRoles().size();
}

/**
 * Same in-place, no-duplicate pattern as addToEmailLists, applied to the roles set.
 */
public void addToRoles(com.ibm.cc.model.Role role) {
if (!getRoles().contains(role)) getRoles().add(role);
}

public void removeFromRoles(com.ibm.cc.model.Role role) {
getRoles().remove(role);
}

public void removeAllRoles() {
getRoles().clear();
}
public Set<com.ibm.cc.model.Role> getRoles() {
return pcGet_roles(this);
}

public void setRoles(Set<com.ibm.cc.model.Role> roles) {
setValue(ROLES, roles);
}

/**
 * Raw stored code; getStatusEnum converts it.
 */
public Integer getStatus() {
return pcGet_status(this);
}

public void setStatus(Integer status) {
pcSet_status(this, status);
}

public String getType() {
return pcGet_type(this);
}

public void setType(String type) {
pcSet_type(this, type);
}

public int getUserCount() {
return getUsers().size();
}

/**
 * Same in-place, no-duplicate pattern, applied to the users set.
 */
public void addToUsers(com.ibm.cc.model.ControlCenterUser user) {
if (!getUsers().contains(user)) getUsers().add(user);
}

public void removeFromUsers(com.ibm.cc.model.ControlCenterUser user) {
getUsers().remove(user);
}

public void removeAllUsers() {
getUsers().clear();
}
public Set<com.ibm.cc.model.ControlCenterUser> getUsers() {
return pcGet_users(this);
}

public void setUsers(Set<com.ibm.cc.model.ControlCenterUser> users) {
setValue(USERS, users);
}

public Integer getVisibility() {
return pcGet_visibility(this);
}

/**
 * Accepts any integer; a code other than 0 or 1 is stored, and getVisibilityEnum throws on it
 * later.
 */
public void setVisibility(Integer visibility) {
pcSet_visibility(this, visibility);
}

	/**
	 * Each call builds a new query bound to DEFINITION; bulkUpdate and bulkDelete below do the
	 * same for their operations.
	 */
	public static ObjectQuery<com.ibm.cc.model.EmailList> select() {
		return new ObjectQuery<com.ibm.cc.model.EmailList>(DEFINITION);
	}
	
	public static ObjectUpdate<com.ibm.cc.model.EmailList> bulkUpdate() {
		return new ObjectUpdate<com.ibm.cc.model.EmailList>(DEFINITION);
	}
	
	public static ObjectDelete<com.ibm.cc.model.EmailList> bulkDelete() {
		return new ObjectDelete<com.ibm.cc.model.EmailList>(DEFINITION);
	}

	/**
	 * First tries the default read service obtained with arguments (true, false), then with
	 * (false, false). Only when both are null does it load straight through the current
	 * PersistenceSession by Java class and key.
	 */
	public static com.ibm.cc.model.EmailList findByKey(Long Id) throws NoSuchObjectException {

		ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
		if (read == null) read = DEFINITION.getDefaultReadService(false, false);
		if (read == null)
			return (com.ibm.cc.model.EmailList) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), Id);
		else
			return (com.ibm.cc.model.EmailList) read.findByKey(Id, false);
	}
	/**
	 * Converts the key with parseIdentity before any lookup, so a null key throws
	 * NullPointerException and nothing is read.
	 */
	public static com.ibm.cc.model.EmailList findByKey(String key) throws NoSuchObjectException {
		Object identity = parseIdentity(key);
		ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
		if (read == null) read = DEFINITION.getDefaultReadService(false, false);
		if (read == null)
			return (com.ibm.cc.model.EmailList) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
		else
			return (com.ibm.cc.model.EmailList) read.findByKey(identity, false);
	}
	
	public EntityDefinition getDefinition() {
		return DEFINITION;
	}

	/**
	 * The identity is the Id value, read through the tracked getter.
	 */
	public Object getIdentity() {
		return pcGet_Id(this);
	}
	
	/**
	 * Null is rejected with an explicit message; any other string is converted by the Id
	 * attribute's type.
	 */
	public static Object parseIdentity(String key) {
		if (key == null) throw new NullPointerException("parseIdentity passed a null key to parse!");
		return ID.getType().toValue(key);
	}

	/**
	 * DEFINITION creates the object; this method only casts the result to the model type.
	 */
	public static com.ibm.cc.model.EmailList newInstance() {
		return (com.ibm.cc.model.EmailList) DEFINITION.newInstance();
	}
	
	/**
	 * Narrows the return type of the base refetch; the evict flag is passed through unchanged.
	 */
	public com.ibm.cc.model.EmailList refetch(boolean evict) {
		return (com.ibm.cc.model.EmailList) super.refetch(evict);
	}
	
	/**
	 * Clearing pcStateManager separates the copy from the original's manager. Without it, the
	 * copy's pcGet_/pcSet_ calls would report to, and write through, the manager that tracks the
	 * original.
	 */
	public EmailList clone() {
		EmailList clone = (EmailList) super.clone();
		clone.pcStateManager = null;
		return clone;
	}
	
	/**
	 * Calling equals on the enum code means a null status gives false instead of an exception.
	 */
	public boolean isStatusInvalid() {
		return Status.INVALID.getCode().equals(getStatus());
	}
	public boolean isStatusValid() {
		return Status.VALID.getCode().equals(getStatus());
	}
	/**
	 * The null check must come first, because code == 0 unboxes the Integer. E.g. 1 returns VALID,
	 * null returns null, and 2 throws RuntimeException.
	 */
	public static Status parseStatus(Integer code) {
		if (code == null) return null;
		if (code == 0) return Status.INVALID;
		if (code == 1) return Status.VALID;
		throw new RuntimeException("Unrecognized code value for status: " + code);
	}
	/**
	 * Throws if the stored code is neither 0 nor 1.
	 */
	public Status getStatusEnum() {
		if (getStatus() == null) return null;
		return parseStatus(getStatus());
	}
	/**
	 * Overload of the Integer setter: stores the enum's code, or null for a null enum.
	 */
	public void setStatus(Status status) {
		if (status == null) pcSet_status(this, null);
		else pcSet_status(this, status.getCode());
	}
	public boolean isTypeEmailtemplaterecipients() {
		return Type.EMAIL_TEMPLATE_RECIPIENTS.getCode().equals(getType());
	}
	public boolean isTypePublic() {
		return Type.PUBLIC.getCode().equals(getType());
	}
	/**
	 * Uses string equality on the code, e.g. "pub" returns PUBLIC; any other non-null string such
	 * as "x" throws RuntimeException.
	 */
	public static Type parseType(String code) {
		if (code == null) return null;
		if (code.equals("t")) return Type.EMAIL_TEMPLATE_RECIPIENTS;
		if (code.equals("pub")) return Type.PUBLIC;
		throw new RuntimeException("Unrecognized code value for type: " + code);
	}
	public Type getTypeEnum() {
		if (getType() == null) return null;
		return parseType(getType());
	}
	public void setType(Type type) {
		if (type == null) pcSet_type(this, null);
		else pcSet_type(this, type.getCode());
	}
	public boolean isVisibilityAllusers() {
		return Visibility.ALL_USERS.getCode().equals(getVisibility());
	}
	public boolean isVisibilityOnlyusersthatcaneditthisemaillist() {
		return Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_EMAIL_LIST.getCode().equals(getVisibility());
	}
	/**
	 * Same scheme as parseStatus: 0 gives ALL_USERS, 1 gives the edit-only constant, and other
	 * values throw.
	 */
	public static Visibility parseVisibility(Integer code) {
		if (code == null) return null;
		if (code == 0) return Visibility.ALL_USERS;
		if (code == 1) return Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_EMAIL_LIST;
		throw new RuntimeException("Unrecognized code value for visibility: " + code);
	}
	public Visibility getVisibilityEnum() {
		if (getVisibility() == null) return null;
		return parseVisibility(getVisibility());
	}
	public void setVisibility(Visibility visibility) {
		if (visibility == null) pcSet_visibility(this, null);
		else pcSet_visibility(this, visibility.getCode());
	}
/**
 * Prefers the value of the definition's identifying attribute, converting a non-String value with
 * toString. When there is no such attribute or its value is null, falls back to the simple class
 * name plus the id: id 42 gives EmailList(42), and a null id gives EmailList(null).
 */
public String toDisplay() {
	if (DEFINITION.getIdentifyingAttribute() != null) {
		Object o = getValue(DEFINITION.getIdentifyingAttribute());
		if (o != null) {
			if (o instanceof String) return (String) o;
			else return o.toString();
		}
	}
	StringBuffer sb = new StringBuffer();
sb.append(EmailList.class.getSimpleName() + "("); 
sb.append(getId());
	sb.append(")");	
	return sb.toString();
}
/**
 * Fixed value required by the PersistenceCapable contract; it does not depend on instance state.
 */
public int pcGetEnhancementContractVersion() {
        return 1674154;
    }
    /**
     * Lazily filled caches of Class objects, shared by the static block and pcGetIDOwningClass.
     */
    static Class longClass;
    static Class controlCenterUserClass;
    static Class dateClass;
    static Class stringClass;
    static Class linkedHashSetClass;
    static Class integerClass;
    static Class emailListClass;
    /**
     * Per-field metadata filled in the static block and indexed by the same local field numbers as
     * the switch statements.
     */
    private static Class pcFieldTypes[];
    private static String pcFieldNames[];
    /**
     * Flag bytes are handed to PCRegistry as given; keep exactly one per field name.
     */
    private static byte pcFieldFlags[];
    /**
     * Never assigned in this class, so PCRegistry receives null for it.
     */
    private static Class pcPCSuperclass;
    /**
     * Private and never assigned here, so it stays 0 and every absolute field index equals the
     * local one; e.g. name is index 7 both ways.
     */
    private static int pcInheritedFieldCount;
    /**
     * Transient, so default serialization skips it; readObject sets it to DESERIALIZED.
     */
    private transient Object pcDetachedState;
    /**
     * Null on unmanaged instances; each pc method checks it and then falls back to direct field
     * access or a default answer.
     */
    protected transient StateManager pcStateManager;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be used inside
     * static initializer expressions.
     */
    static Class classForName(String s)

    {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    /**
     * Nulls all thirteen managed fields, including the key and the collections; the transient
     * _deleteIcon and the detached state are left as they are.
     */
    protected void pcClearFields()
    {
        _Id = null;
        _createdBy = null;
        _creationDate = null;
        _description = null;
        _emailLists = null;
        _modificationDate = null;
        _modifiedBy = null;
        _name = null;
        _roles = null;
        _status = null;
        _type = null;
        _users = null;
        _visibility = null;
    }

    /**
     * Both overloads always throw UserException; an abstract class cannot build instances of
     * itself.
     */
    public PersistenceCapable pcNewInstance(StateManager statemanager, Object obj, boolean flag)
    {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean flag)
    {
        throw new UserException();
    }

    /**
     * Equals the number of entries in pcFieldNames and the number of switch cases.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 13;
    }

    /**
     * Pulls one field value from the state manager into this instance. The index is made local by
     * subtracting pcInheritedFieldCount; a negative index or one above 12 throws
     * IllegalArgumentException. The inherited count is added back in each call so the manager sees
     * its own numbering. String fields use replaceStringField, and all others use
     * replaceObjectField with a cast.
     */
    public void pcReplaceField(int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            // A value of the wrong type fails here with ClassCastException.
            _Id = (Long)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;

        case 1:
            _createdBy = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;

        case 2:
            _creationDate = (Date)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;

        case 3:
            _description = (String)pcStateManager.replaceStringField(this, i + pcInheritedFieldCount);
            return;

        case 4:
            _emailLists = (LinkedHashSet)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;

        case 5:
            _modificationDate = (Date)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;

        case 6:
            _modifiedBy = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;

        case 7:
            _name = (String)pcStateManager.replaceStringField(this, i + pcInheritedFieldCount);
            return;

        case 8:
            _roles = (LinkedHashSet)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;

        case 9:
            _status = (Integer)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;

        case 10:
            _type = (String)pcStateManager.replaceStringField(this, i + pcInheritedFieldCount);
            return;

        case 11:
            _users = (LinkedHashSet)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;

        case 12:
            _visibility = (Integer)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;
        }
    }

    /**
     * Replaces fields in array order; an invalid index throws partway, leaving earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int ai[])
    {
        for(int i = 0; i < ai.length; i++)
            pcReplaceField(ai[i]);

    }

    /**
     * Mirror of pcReplaceField: hands the raw field value to the manager, with the same index
     * checks. It reads fields directly, so no accessingField call occurs.
     */
    public void pcProvideField(int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, _Id);
            return;

        case 1:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, _createdBy);
            return;

        case 2:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, _creationDate);
            return;

        case 3:
            pcStateManager.providedStringField(this, i + pcInheritedFieldCount, _description);
            return;

        case 4:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, _emailLists);
            return;

        case 5:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, _modificationDate);
            return;

        case 6:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, _modifiedBy);
            return;

        case 7:
            pcStateManager.providedStringField(this, i + pcInheritedFieldCount, _name);
            return;

        case 8:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, _roles);
            return;

        case 9:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, _status);
            return;

        case 10:
            pcStateManager.providedStringField(this, i + pcInheritedFieldCount, _type);
            return;

        case 11:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, _users);
            return;

        case 12:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, _visibility);
            return;
        }
    }

    public void pcProvideFields(int ai[])
    {
        for(int i = 0; i < ai.length; i++)
            pcProvideField(ai[i]);

    }

    /**
     * Copies references from the other instance, so after copying a collection field both
     * instances hold the same set object.
     */
    protected void pcCopyField(EmailList emaillist, int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            _Id = emaillist._Id;
            return;

        case 1:
            _createdBy = emaillist._createdBy;
            return;

        case 2:
            _creationDate = emaillist._creationDate;
            return;

        case 3:
            _description = emaillist._description;
            return;

        case 4:
            _emailLists = emaillist._emailLists;
            return;

        case 5:
            _modificationDate = emaillist._modificationDate;
            return;

        case 6:
            _modifiedBy = emaillist._modifiedBy;
            return;

        case 7:
            _name = emaillist._name;
            return;

        case 8:
            _roles = emaillist._roles;
            return;

        case 9:
            _status = emaillist._status;
            return;

        case 10:
            _type = emaillist._type;
            return;

        case 11:
            _users = emaillist._users;
            return;

        case 12:
            _visibility = emaillist._visibility;
            return;
        }
    }

    /**
     * Mismatched state managers throw IllegalArgumentException; when both are null the first check
     * passes and IllegalStateException follows. The cast means a non-EmailList argument throws
     * ClassCastException.
     */
    public void pcCopyFields(Object obj, int ai[])
    {
        EmailList emaillist = (EmailList)obj;
        if(emaillist.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < ai.length; i++)
            pcCopyField(emaillist, ai[i]);

    }

    /**
     * This and the status queries below answer null or false on an unmanaged instance, and
     * otherwise delegate to the state manager.
     */
    public Object pcGetGenericContext()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before reading its dirty flag.
     */
    public boolean pcIsDirty()
    {
        if(pcStateManager == null)
            return false;
        StateManager statemanager = pcStateManager;
        RedefinitionHelper.dirtyCheck(statemanager);
        return statemanager.isDirty();
    }

    public boolean pcIsNew()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    /**
     * No-op on an unmanaged instance, so a field named here is not marked dirty before a manager
     * is attached.
     */
    public void pcDirty(String s)
    {
        if(pcStateManager == null)
        {
            return;
        } else
        {
            pcStateManager.dirty(s);
            return;
        }
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * When a manager is already attached, that manager supplies the replacement through
     * replaceStateManager; only a first attachment assigns the argument directly.
     */
    public void pcReplaceStateManager(StateManager statemanager)
        throws SecurityException
    {
        if(pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(statemanager);
        else
            pcStateManager = statemanager;
    }

    /**
     * Both overloads always throw InternalException; this class never copies key fields into an
     * object id.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj)
    {
        throw new InternalException();
    }

    /**
     * Requires a LongId; any other id type throws ClassCastException. The key is stored at index
     * 0, the _Id slot, so a LongId with id 5 stores Long 5.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj)
    {
        LongId longid = (LongId)obj;
        fieldconsumer.storeObjectField(0 + pcInheritedFieldCount, new Long(((LongId)longid).getId()));
    }

    /**
     * Same conversion, written straight into _Id without notifying the state manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object obj)
    {
        LongId longid = (LongId)obj;
        _Id = new Long(((LongId)longid).getId());
    }

    /**
     * Resolves and caches the Class for this abstract class, not for the com.ibm.cc.model
     * subclass.
     */
    public Class pcGetIDOwningClass()
    {
        return emailListClass != null ? emailListClass : (emailListClass = classForName("com.ibm.cc.model.generated.EmailList"));
    }

    /**
     * Builds a LongId from a string form of the key; a non-String argument throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj)
    {
        return (Object)new LongId(pcGetIDOwningClass(), (String)obj);
    }

    /**
     * Uses the raw _Id field, so no accessingField notification is sent.
     */
    public Object pcNewObjectIdInstance()
    {
        return (Object)new LongId(pcGetIDOwningClass(), _Id);
    }

    /**
     * Registers the field metadata with PCRegistry. The three arrays must stay aligned with each
     * other and with the switch cases: position n in each describes the field handled by case n.
     * Names are in ASCII order, which puts _Id, with its capital I, first at 0.
     */
    static 
    {
        pcFieldNames = (new String[] {
            "_Id", "_createdBy", "_creationDate", "_description", "_emailLists", "_modificationDate", "_modifiedBy", "_name", "_roles", "_status", 
            "_type", "_users", "_visibility"
        });
        // Each entry reuses a cached Class once an earlier entry has filled that cache; e.g. the
        // first String entry, at position 3, resolves stringClass, and positions 7 and 10 reuse
        // it.
        pcFieldTypes = (new Class[] {
            longClass != null ? longClass : (longClass = classForName("java.lang.Long")), controlCenterUserClass != null ? controlCenterUserClass : (controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")), dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), linkedHashSetClass != null ? linkedHashSetClass : (linkedHashSetClass = classForName("java.util.LinkedHashSet")), dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")), controlCenterUserClass != null ? controlCenterUserClass : (controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), linkedHashSetClass != null ? linkedHashSetClass : (linkedHashSetClass = classForName("java.util.LinkedHashSet")), integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), linkedHashSetClass != null ? linkedHashSetClass : (linkedHashSetClass = classForName("java.util.LinkedHashSet")), integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer"))
        });
        pcFieldFlags = (new byte[] {
            26, 21, 26, 26, 21, 26, 21, 26, 21, 26, 
            26, 21, 26
        });
        // Registered with the alias "EmailList" and the class resolved through the shared
        // emailListClass cache.
        PCRegistry.register(emailListClass != null ? emailListClass : (emailListClass = classForName("com.ibm.cc.model.generated.EmailList")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EmailList", null);
    }
    /**
     * Unmanaged: returns the field. Managed: first calls accessingField so the manager can load
     * the field, then returns the raw value. Every pcGet_ helper below follows this pattern with
     * its own index.
     */
    private static final Long pcGet_Id(EmailList email)
{
        if(email.pcStateManager == null)
            return email._Id;
        int i = 0 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._Id;
    }

    /**
     * Managed: the field is not assigned here; the old and new values go to settingObjectField,
     * and the manager makes the change. The trailing 0 is passed unchanged by every setter.
     */
    private static final void pcSet_Id(EmailList email, Long long1)
{
        if(email.pcStateManager == null)
        {
            email._Id = long1;
            return;
        } else
        {
            email.pcStateManager.settingObjectField(email, 0 + pcInheritedFieldCount, ((Object) (email._Id)), ((Object) (long1)), 0);
            return;
        }
    }

    private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(EmailList email)
{
        if(email.pcStateManager == null)
            return email._createdBy;
        int i = 1 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._createdBy;
    }

    private static final void pcSet_createdBy(EmailList email, com.ibm.cc.model.ControlCenterUser controlcenteruser)
{
        if(email.pcStateManager == null)
        {
            email._createdBy = controlcenteruser;
            return;
        } else
        {
            email.pcStateManager.settingObjectField(email, 1 + pcInheritedFieldCount, ((Object) (email._createdBy)), ((Object) (controlcenteruser)), 0);
            return;
        }
    }

    private static final Date pcGet_creationDate(EmailList email)
{
        if(email.pcStateManager == null)
            return email._creationDate;
        int i = 2 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._creationDate;
    }

    private static final void pcSet_creationDate(EmailList email, Date date)
{
        if(email.pcStateManager == null)
        {
            email._creationDate = date;
            return;
        } else
        {
            email.pcStateManager.settingObjectField(email, 2 + pcInheritedFieldCount, ((Object) (email._creationDate)), ((Object) (date)), 0);
            return;
        }
    }

    private static final String pcGet_description(EmailList email)
{
        if(email.pcStateManager == null)
            return email._description;
        int i = 3 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._description;
    }

    /**
     * String fields go through settingStringField instead of settingObjectField, matching the
     * string replace and provide calls.
     */
    private static final void pcSet_description(EmailList email, String s)
{
        if(email.pcStateManager == null)
        {
            email._description = s;
            return;
        } else
        {
            email.pcStateManager.settingStringField(email, 3 + pcInheritedFieldCount, email._description, s, 0);
            return;
        }
    }

    private static final LinkedHashSet pcGet_emailLists(EmailList email)
{
        if(email.pcStateManager == null)
            return email._emailLists;
        int i = 4 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._emailLists;
    }

    /**
     * Same pattern for the email-lists set; with a manager attached, the new set reaches the field
     * only through the manager.
     */
    private static final void pcSet_emailLists(EmailList email, LinkedHashSet linkedhashset)
{
        if(email.pcStateManager == null)
        {
            email._emailLists = linkedhashset;
            return;
        } else
        {
            email.pcStateManager.settingObjectField(email, 4 + pcInheritedFieldCount, ((Object) (email._emailLists)), ((Object) (linkedhashset)), 0);
            return;
        }
    }

    private static final Date pcGet_modificationDate(EmailList email)
{
        if(email.pcStateManager == null)
            return email._modificationDate;
        int i = 5 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._modificationDate;
    }

    private static final void pcSet_modificationDate(EmailList email, Date date)
{
        if(email.pcStateManager == null)
        {
            email._modificationDate = date;
            return;
        } else
        {
            email.pcStateManager.settingObjectField(email, 5 + pcInheritedFieldCount, ((Object) (email._modificationDate)), ((Object) (date)), 0);
            return;
        }
    }

    private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(EmailList email)
{
        if(email.pcStateManager == null)
            return email._modifiedBy;
        int i = 6 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._modifiedBy;
    }

    private static final void pcSet_modifiedBy(EmailList email, com.ibm.cc.model.ControlCenterUser controlcenteruser)
{
        if(email.pcStateManager == null)
        {
            email._modifiedBy = controlcenteruser;
            return;
        } else
        {
            email.pcStateManager.settingObjectField(email, 6 + pcInheritedFieldCount, ((Object) (email._modifiedBy)), ((Object) (controlcenteruser)), 0);
            return;
        }
    }

    private static final String pcGet_name(EmailList email)
{
        if(email.pcStateManager == null)
            return email._name;
        int i = 7 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._name;
    }

    private static final void pcSet_name(EmailList email, String s)
{
        if(email.pcStateManager == null)
        {
            email._name = s;
            return;
        } else
        {
            email.pcStateManager.settingStringField(email, 7 + pcInheritedFieldCount, email._name, s, 0);
            return;
        }
    }

    private static final LinkedHashSet pcGet_roles(EmailList email)
{
        if(email.pcStateManager == null)
            return email._roles;
        int i = 8 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._roles;
    }

    private static final void pcSet_roles(EmailList email, LinkedHashSet linkedhashset)
{
        if(email.pcStateManager == null)
        {
            email._roles = linkedhashset;
            return;
        } else
        {
            email.pcStateManager.settingObjectField(email, 8 + pcInheritedFieldCount, ((Object) (email._roles)), ((Object) (linkedhashset)), 0);
            return;
        }
    }

    private static final Integer pcGet_status(EmailList email)
{
        if(email.pcStateManager == null)
            return email._status;
        int i = 9 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._status;
    }

    /**
     * Stores whatever Integer it is given; parsing to the enum happens only on read.
     */
    private static final void pcSet_status(EmailList email, Integer integer)
{
        if(email.pcStateManager == null)
        {
            email._status = integer;
            return;
        } else
        {
            email.pcStateManager.settingObjectField(email, 9 + pcInheritedFieldCount, ((Object) (email._status)), ((Object) (integer)), 0);
            return;
        }
    }

    private static final String pcGet_type(EmailList email)
{
        if(email.pcStateManager == null)
            return email._type;
        int i = 10 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._type;
    }

    private static final void pcSet_type(EmailList email, String s)
{
        if(email.pcStateManager == null)
        {
            email._type = s;
            return;
        } else
        {
            email.pcStateManager.settingStringField(email, 10 + pcInheritedFieldCount, email._type, s, 0);
            return;
        }
    }

    private static final LinkedHashSet pcGet_users(EmailList email)
{
        if(email.pcStateManager == null)
            return email._users;
        int i = 11 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._users;
    }

    private static final void pcSet_users(EmailList email, LinkedHashSet linkedhashset)
{
        if(email.pcStateManager == null)
        {
            email._users = linkedhashset;
            return;
        } else
        {
            email.pcStateManager.settingObjectField(email, 11 + pcInheritedFieldCount, ((Object) (email._users)), ((Object) (linkedhashset)), 0);
            return;
        }
    }

    private static final Integer pcGet_visibility(EmailList email)
{
        if(email.pcStateManager == null)
            return email._visibility;
        int i = 12 + pcInheritedFieldCount;
        email.pcStateManager.accessingField(i);
        return email._visibility;
    }

    private static final void pcSet_visibility(EmailList email, Integer integer)
{
        if(email.pcStateManager == null)
        {
            email._visibility = integer;
            return;
        } else
        {
            email.pcStateManager.settingObjectField(email, 12 + pcInheritedFieldCount, ((Object) (email._visibility)), ((Object) (integer)), 0);
            return;
        }
    }

    /**
     * A manager's answer is definitive. Without one, a detached state other than null or
     * DESERIALIZED means TRUE. Because pcisDetachedStateDefinitive returns false, an unmanaged
     * instance with a null or DESERIALIZED state gets null, meaning unknown, rather than FALSE.
     */
    public Boolean pcIsDetached()
{
        if(pcStateManager != null)
        {
            if(pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if(!pcisDetachedStateDefinitive())
            return null;
        if(pcGetDetachedState() == null)
            return Boolean.FALSE;
        else
            return null;
    }

    /**
     * Always false, which decides the unknown outcome of pcIsDetached for unmanaged instances.
     */
    private boolean pcisDetachedStateDefinitive()
{
        return false;
    }

    public Object pcGetDetachedState()
{
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj)
{
        pcDetachedState = obj;
    }

    /**
     * pcSerializing is read before the fields are written; when it was true, the detached state is
     * cleared after writing.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        boolean flag = pcSerializing();
        oos.defaultWriteObject();
        if(flag)
            pcSetDetachedState(null);
    }

    /**
     * Sets the DESERIALIZED marker before the fields are read, so a deserialized, unmanaged copy
     * reports null from pcIsDetached.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }

	
} // end of EmailList
