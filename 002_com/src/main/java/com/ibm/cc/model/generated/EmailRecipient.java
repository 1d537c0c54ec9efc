/*
 * Defines the persistent email recipient entity: two coded enums, metadata attribute handles,
 * typed accessors, static query and lookup helpers, and the OpenJPA PersistenceCapable plumbing.
 * Public getters and setters go through the private static pcGet_ and pcSet_ helpers. When no
 * StateManager is attached, these read or write the backing field directly; otherwise they report
 * the access to the StateManager by field index. Field indexes 0 to 7 are fixed by the order of
 * pcFieldNames in the static initializer, and they must agree with every switch and every index
 * constant below. Type and sub-type are stored as short code strings, and the enum helpers convert
 * between those codes and enum constants.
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
 * Model object that identifies a recipient of an email.
 */
public abstract class EmailRecipient extends Entity implements PersistenceCapable {

    /**
     * Values for the SubType field.
     */
    public static enum SubType {
        /**
         * Each constant pairs the code stored in _subType with English display text; parseSubType
         * hard-codes these same three codes, so a new constant needs a matching branch there.
         */
        EMAIL_ADDRESS("addr", "Email address"),
        EMAIL_LIST("list", "Email list"),
        USER("user", "User");

        private String _code;
        private Message _display;

        private SubType(String code, String display) {
            _code = code;
            // The message key is built from the display text, not the code. EMAIL_ADDRESS
            // therefore gets the key "entity.EmailRecipient.attributes.subType.Email address",
            // with the space included, and changing a display string changes its key.
            _display = new EnglishMessage("entity.EmailRecipient.attributes.subType." + display, display);
        }

        public String getCode() { return _code; }

        /**
         * The message is translated on each call rather than once when the enum loads.
         */
        public String getDisplay() { return _display.translate(); }
    }

    /**
     * Values for the Type field.
     */
    public static enum Type {
        /**
         * The stored codes are the lowercase strings that parseType matches exactly.
         */
        BCC("bcc", "Bcc"),
        CC("cc", "Cc"),
        TO("to", "To");

        private String _code;
        private Message _display;

        private Type(String code, String display) {
            _code = code;
            // As with SubType, the key comes from the display text; BCC gets
            // "entity.EmailRecipient.attributes.type.Bcc".
            _display = new EnglishMessage("entity.EmailRecipient.attributes.type." + display, display);
        }

        public String getCode() { return _code; }

        public String getDisplay() { return _display.translate(); }
    }

    /**
     * Static fields initialize in textual order, and every Attribute constant below calls
     * getAttribute on DEFINITION. This lookup must therefore stay first, or those calls would run
     * against a null DEFINITION.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.EmailRecipient");

    /**
     * Each handle is resolved once by property name when the class loads; these names must match
     * the metadata for the entity.
     */
    public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");

    public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");

    /**
     * This property has an attribute in metadata, but its backing field is transient and absent
     * from pcFieldNames, so the persistence plumbing never loads, tracks or clears it.
     */
    public static final Attribute EMAIL_ADDRESSES = DEFINITION.getAttribute("emailAddresses");

    public static final Attribute EMAIL_LIST = DEFINITION.getAttribute("emailList");

    /**
     * parseIdentity uses this handle's type to turn a string key into an identity value.
     */
    public static final Attribute ID = DEFINITION.getAttribute("id");

    public static final Attribute SUB_TYPE = DEFINITION.getAttribute("subType");

    public static final Attribute TEMPLATE = DEFINITION.getAttribute("template");

    public static final Attribute TYPE = DEFINITION.getAttribute("type");

    public static final Attribute USER = DEFINITION.getAttribute("user");

    /**
     * Protected constructor for use by subclasses.
     */
    protected EmailRecipient() {}

    /**
     * Get the value of the createdBy property.
     *
     * @return the createdBy property.
     */
    public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
        // Reading through pcGet_createdBy lets an attached StateManager load the field before its
        // value is returned.
        return pcGet_createdBy(this);
    }

    /**
     * Set the value of the createdBy property.
     *
     * @param createdBy the createdBy property.
     */
    public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
        // With a StateManager attached, the change is handed to it as field index 0 so it can
        // record the old and new values.
        pcSet_createdBy(this, createdBy);
    }

    /**
     * Get the value of the creationDate property.
     *
     * @return the creationDate property.
     */
    public Date getCreationDate() {
        return pcGet_creationDate(this);
    }

    /**
     * Set the value of the creationDate property.
     *
     * @param creationDate the creationDate property.
     */
    public void setCreationDate(Date creationDate) {
        pcSet_creationDate(this, creationDate);
    }

    /**
     * Get the value of the emailAddresses property.
     *
     * @return the emailAddresses property.
     */
    public String getEmailAddresses() {
        // Reads the field directly, with no StateManager notification, unlike the other getters.
        return _emailAddresses;
    }

    /**
     * Set the value of the emailAddresses property.
     *
     * @param emailAddresses the emailAddresses property.
     */
    public void setEmailAddresses(String emailAddresses) {
        // Assigns directly, so the change is neither reported to a StateManager nor kept across
        // serialization.
        _emailAddresses = emailAddresses;
    }

    /**
     * Get the value of the emailList property.
     *
     * @return the emailList property.
     */
    public com.ibm.cc.model.EmailList getEmailList() {
        return pcGet_emailList(this);
    }

    /**
     * Set the value of the emailList property.
     *
     * @param emailList the emailList property.
     */
    public void setEmailList(com.ibm.cc.model.EmailList emailList) {
        pcSet_emailList(this, emailList);
    }

    /**
     * Get the value of the id property.
     *
     * @return the id property.
     */
    public Long getId() {
        // Returns null until an id has been assigned or loaded; getIdentity reads the same field.
        return pcGet_id(this);
    }

    /**
     * Set the value of the id property.
     *
     * @param id the id property.
     */
    public void setId(Long id) {
        // The id is field index 3; pcCopyKeyFieldsFromObjectId also writes this field from a
        // LongId.
        pcSet_id(this, id);
    }

    /**
     * Get the value of the subType property.
     *
     * @return the subType property.
     */
    public String getSubType() {
        // Returns the raw stored code, such as "addr"; getSubTypeEnum converts it.
        return pcGet_subType(this);
    }

    /**
     * Set the value of the subType property.
     *
     * @param subType the subType property.
     */
    public void setSubType(String subType) {
        // Any string is accepted and stored unchecked; an unknown code fails only later, when
        // getSubTypeEnum calls parseSubType.
        pcSet_subType(this, subType);
    }

    /**
     * Get the value of the template property.
     *
     * @return the template property.
     */
    public com.ibm.cc.model.EmailTemplate getTemplate() {
        // Field index 5; the StateManager may load the related template on access.
        return pcGet_template(this);
    }

    /**
     * Set the value of the template property.
     *
     * @param template the template property.
     */
    public void setTemplate(com.ibm.cc.model.EmailTemplate template) {
        pcSet_template(this, template);
    }

    /**
     * Get the value of the type property.
     *
     * @return the type property.
     */
    public String getType() {
        // Returns the raw code, such as "to"; getTypeEnum converts it.
        return pcGet_type(this);
    }

    /**
     * Set the value of the type property.
     *
     * @param type the type property.
     */
    public void setType(String type) {
        // Like setSubType(String), this stores the code without checking it against the Type
        // codes.
        pcSet_type(this, type);
    }

    /**
     * Get the value of the user property.
     *
     * @return the user property.
     */
    public com.ibm.cc.model.ControlCenterUser getUser() {
        return pcGet_user(this);
    }

    /**
     * Set the value of the user property.
     *
     * @param user the user property.
     */
    public void setUser(com.ibm.cc.model.ControlCenterUser user) {
        pcSet_user(this, user);
    }

    /**
     * Creates a query over email recipients.
     */
    public static ObjectQuery<com.ibm.cc.model.EmailRecipient> select() {
        // The query is bound to the shared entity definition and typed to the model class.
        return new ObjectQuery<com.ibm.cc.model.EmailRecipient>(DEFINITION);
    }

    /**
     * Creates a bulk update over email recipients.
     */
    public static ObjectUpdate<com.ibm.cc.model.EmailRecipient> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.EmailRecipient>(DEFINITION);
    }

    /**
     * Creates a bulk delete over email recipients.
     */
    public static ObjectDelete<com.ibm.cc.model.EmailRecipient> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.EmailRecipient>(DEFINITION);
    }

    /**
     * Find by the identity value.
     */
    public static com.ibm.cc.model.EmailRecipient findByKey(Long id) throws NoSuchObjectException {
        // Looks up a read service with the first flag set to true; the flag-false lookup runs only
        // when that yields null.
        ReadService<?> rs = DEFINITION.getDefaultReadService(true, false);
        if (rs == null) {
            rs = DEFINITION.getDefaultReadService(false, false);
        }
        // With no read service of either kind, the lookup goes to the current persistence session
        // by the definition's Java class.
        if (rs == null) {
            // fall back to the persistence session.
            return (com.ibm.cc.model.EmailRecipient) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        }
        // The result is cast to the model class; the read service's own type is not checked.
        return (com.ibm.cc.model.EmailRecipient) rs.findByKey(id, false);
    }

    /**
     * Find by an encoded key value.
     */
    public static com.ibm.cc.model.EmailRecipient findByKey(String id) throws NoSuchObjectException {
        // Parsing first makes a null string fail with NullPointerException before any service is
        // looked up. The parsed key then follows the same fallback chain as the Long overload.
        Object key = parseIdentity(id);
        ReadService<?> rs = DEFINITION.getDefaultReadService(true, false);
        if (rs == null) {
            rs = DEFINITION.getDefaultReadService(false, false);
        }
        if (rs == null) {
            // fall back to the persistence session.
            return (com.ibm.cc.model.EmailRecipient) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
        }
        return (com.ibm.cc.model.EmailRecipient) rs.findByKey(key, false);
    }

    /**
     * Lets code in the generic entity layer reach this type's metadata without knowing the
     * concrete class.
     */
    @Override
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    @Override
    public Object getIdentity() {
        // Reads through pcGet_id, so a managed instance reports the access to its StateManager
        // first.
        return pcGet_id(this);
    }

    /**
     * Parse a string to an identity value.
     */
    public static Object parseIdentity(String strId) {
        // Null is rejected here with an explicit message instead of being passed to the type
        // conversion.
        if (strId == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        // Conversion is delegated to the type of the id attribute; for example, "42" becomes that
        // type's value for 42. What happens on non-numeric text depends on that type.
        return ID.getType().toValue(strId);
    }

    public static com.ibm.cc.model.EmailRecipient newInstance() {
        // This class is abstract, so instances come from the definition, which supplies the
        // concrete class.
        return (com.ibm.cc.model.EmailRecipient) DEFINITION.newInstance();
    }

    /**
     * Reloads this object.
     */
    @Override
    public com.ibm.cc.model.EmailRecipient refetch(boolean refresh) {
        // Only narrows the return type; reloading is done by the superclass.
        return (com.ibm.cc.model.EmailRecipient) super.refetch(refresh);
    }

    /**
     * Returns a copy of the EmailRecipient.
     */
    @Override
    public EmailRecipient clone() {
        // Whatever the superclass copies, the state manager reference is cleared next.
        EmailRecipient cloned = (EmailRecipient) super.clone();
        // Without this, the copy would share the original's StateManager, and its reads and writes
        // would be reported against the original.
        cloned.pcStateManager = null;
        return cloned;
    }

    /**
     * Use the {@link EmailRecipient.SubType} enum for value-oriented access.
     */
    public boolean isSubTypeEmailaddress() { return SubType.EMAIL_ADDRESS.getCode().equals(getSubType()); }

    /**
     * Use the {@link EmailRecipient.SubType} enum for value-oriented access.
     */
    public boolean isSubTypeEmaillist() { return SubType.EMAIL_LIST.getCode().equals(getSubType()); }

    /**
     * Use the {@link EmailRecipient.SubType} enum for value-oriented access.
     */
    public boolean isSubTypeUser() { return SubType.USER.getCode().equals(getSubType()); }

    /**
     * Returns a SubType enum value based on the provided code value.
     */
    public static SubType parseSubType(String code) {
        // Matching is exact and case-sensitive: null yields null, "list" yields EMAIL_LIST, and
        // "Addr" or any other string throws RuntimeException.
        SubType result = null;
        if (code == null)
            result = null;
        else if (code.equals("addr"))
            result = SubType.EMAIL_ADDRESS;
        else if (code.equals("list"))
            result = SubType.EMAIL_LIST;
        else if (code.equals("user"))
            result = SubType.USER;
        else
            throw new RuntimeException("Unrecognized code value for subType: " + code);
        return result;
    }

    /**
     * Use the {@link EmailRecipient.SubType} enum for value-oriented access.
     */
    public SubType getSubTypeEnum() {
        SubType result = null;
        // A stored null yields null. Otherwise the code is parsed, so a bad code stored through
        // setSubType(String) throws here. Each getSubType call notifies an attached StateManager.
        if (getSubType() == null)
            result = null;
        else
            result = parseSubType(getSubType());
        return result;
    }

    /**
     * Use the {@link EmailRecipient.SubType} enum for value-oriented access.
     */
    public void setSubType(SubType value) {
        // A null enum clears the field; otherwise its code is stored. For example, SubType.USER
        // stores "user".
        if (value == null)
            pcSet_subType(this, null);
        else
            pcSet_subType(this, value.getCode());
    }

    /**
     * Use the {@link EmailRecipient.Type} enum for value-oriented access.
     */
    public boolean isTypeBcc() { return Type.BCC.getCode().equals(getType()); }

    /**
     * Use the {@link EmailRecipient.Type} enum for value-oriented access.
     */
    public boolean isTypeCc() { return Type.CC.getCode().equals(getType()); }

    /**
     * Use the {@link EmailRecipient.Type} enum for value-oriented access.
     */
    public boolean isTypeTo() { return Type.TO.getCode().equals(getType()); }

    /**
     * Returns a Type enum value based on the provided code value.
     */
    public static Type parseType(String code) {
        // Exact match only: null yields null, "cc" yields CC, and "TO" throws RuntimeException.
        Type result = null;
        if (code == null)
            result = null;
        else if (code.equals("bcc"))
            result = Type.BCC;
        else if (code.equals("cc"))
            result = Type.CC;
        else if (code.equals("to"))
            result = Type.TO;
        else
            throw new RuntimeException("Unrecognized code value for type: " + code);
        return result;
    }

    /**
     * Use the {@link EmailRecipient.Type} enum for value-oriented access.
     */
    public Type getTypeEnum() {
        Type result = null;
        // A stored null yields null; an unrecognized stored code makes parseType throw.
        if (getType() == null)
            result = null;
        else
            result = parseType(getType());
        return result;
    }

    /**
     * Use the {@link EmailRecipient.Type} enum for value-oriented access.
     */
    public void setType(Type value) {
        // Type.BCC stores "bcc"; null clears the field.
        if (value == null)
            pcSet_type(this, null);
        else
            pcSet_type(this, value.getCode());
    }

    /**
     * @see com.ibm.tenx.db.Entity#toDisplay()
     */
    @Override
    public String toDisplay() {
        // The identifying attribute is optional metadata. When it is set and its value is
        // non-null, that value is shown: strings as they are, other values through toString.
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

        // Fallback when there is no identifying attribute or its value is null. An id of 17 gives
        // "EmailRecipient(17)", and an unsaved instance gives "EmailRecipient(null)", because
        // append(Object) writes "null".
        StringBuffer sb = new StringBuffer();
        sb.append("EmailRecipient(");
        sb.append(getId());
        sb.append(")");
        return sb.toString();
    }

    /**
     * The backing fields below are the managed state. Outside the plumbing methods, access them
     * only through the pcGet_ and pcSet_ helpers so an attached StateManager sees every access.
     */
    private com.ibm.cc.model.ControlCenterUser _createdBy;

    private Date _creationDate;

    /**
     * Transient and not listed in pcFieldNames, so it is neither managed nor serialized.
     */
    private transient String _emailAddresses;

    private com.ibm.cc.model.EmailList _emailList;

    private Long _id;

    private String _subType;

    private com.ibm.cc.model.EmailTemplate _template;

    private String _type;

    private com.ibm.cc.model.ControlCenterUser _user;

    /**
     * Always 0, and pcPCSuperclass is never assigned, so no persistent fields are inherited and an
     * absolute field index equals its local case number; for example, _id is index 3.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Sized for the eight managed fields; adding a field means enlarging these arrays,
     * pcFieldFlags, pcClearFields and every switch below.
     */
    private static String[] pcFieldNames = new String[8];
    private static Class[] pcFieldTypes = new Class[8];
    private static Class pcPCSuperclass;
    private static byte[] pcFieldFlags;
    /**
     * Null means the instance is unmanaged, as with a clone or a freshly deserialized copy, since
     * the field is transient. Every pc method checks it first.
     */
    protected transient StateManager pcStateManager;
    /**
     * Holds the detached-state marker; transient, so readObject sets it explicitly.
     */
    private transient Object pcDetachedState;
    /**
     * Class objects cached lazily by classForName; each is resolved at most once, unless two
     * threads race to fill it.
     */
    static Class controlCenterUserClass;
    static Class dateClass;
    static Class emailListClass;
    static Class longClass;
    static Class stringClass;
    static Class emailTemplateClass;
    static Class emailRecipientClass;

    static {
            // This order defines the field indexes that pcReplaceField, pcProvideField,
            // pcCopyField and the pcGet_/pcSet_ helpers hard-code.
            pcFieldNames[0] = "_createdBy";
            pcFieldNames[1] = "_creationDate";
            pcFieldNames[2] = "_emailList";
            pcFieldNames[3] = "_id";
            pcFieldNames[4] = "_subType";
            pcFieldNames[5] = "_template";
            pcFieldNames[6] = "_type";
            pcFieldNames[7] = "_user";
            // Each type is loaded through its cache, so index 6 reuses the String class that index
            // 4 already resolved, and index 7 reuses the user class from index 0.
            pcFieldTypes[0] = (controlCenterUserClass != null) ? controlCenterUserClass : (controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser"));
            pcFieldTypes[1] = (dateClass != null) ? dateClass : (dateClass = classForName("java.util.Date"));
            pcFieldTypes[2] = (emailListClass != null) ? emailListClass : (emailListClass = classForName("com.ibm.cc.model.EmailList"));
            pcFieldTypes[3] = (longClass != null) ? longClass : (longClass = classForName("java.lang.Long"));
            pcFieldTypes[4] = (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"));
            pcFieldTypes[5] = (emailTemplateClass != null) ? emailTemplateClass : (emailTemplateClass = classForName("com.ibm.cc.model.EmailTemplate"));
            pcFieldTypes[6] = (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"));
            pcFieldTypes[7] = (controlCenterUserClass != null) ? controlCenterUserClass : (controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser"));
            // One flag per field, in the same order as pcFieldNames.
            pcFieldFlags = new byte[] { 21, 26, 21, 26, 26, 21, 26, 21 };
            // Registers the field names, types and flags with the OpenJPA registry under the alias
            // "EmailRecipient". No prototype instance is passed, because an abstract class cannot
            // supply one.
            PCRegistry.register((emailRecipientClass != null) ? emailRecipientClass : (emailRecipientClass = classForName("com.ibm.cc.model.generated.EmailRecipient")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EmailRecipient", (PersistenceCapable) null);
    }

    public int pcGetEnhancementContractVersion() {
        // The contract version is a fixed constant reported to the runtime.
        return 1674154;
    }

    static Class classForName(String className) {
        try {
            // Resolves through the default class loader of this class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error so a missing class can surface from the
            // static initializer; only the message is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Nulls all eight managed fields; _emailAddresses is left as it is.
     */
    protected void pcClearFields() {
        this._createdBy = null;
        this._creationDate = null;
        this._emailList = null;
        this._id = null;
        this._subType = null;
        this._template = null;
        this._type = null;
        this._user = null;
    }

    public PersistenceCapable pcNewInstance(StateManager objpcStateManager, Object oid, boolean clear) {
        // The class is abstract, so it cannot act as a factory; a concrete subclass has to provide
        // instances.
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager objpcStateManager, boolean clear) {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount() {
        // Returns 8, the length of pcFieldNames.
        return pcFieldNames.length;
    }

    public void pcReplaceField(int field) {
        // Subtracts the inherited count (0) to map the absolute index to a local case, then takes
        // the new value from the StateManager. The two string fields use the string-specific call,
        // and an index outside 0 to 7 throws IllegalArgumentException.
        switch (field - EmailRecipient.pcInheritedFieldCount) {
            case 0:
                this._createdBy = (com.ibm.cc.model.ControlCenterUser) this.pcStateManager.replaceObjectField(this, field);
                break;
            case 1:
                this._creationDate = (Date) this.pcStateManager.replaceObjectField(this, field);
                break;
            case 2:
                this._emailList = (com.ibm.cc.model.EmailList) this.pcStateManager.replaceObjectField(this, field);
                break;
            case 3:
                this._id = (Long) this.pcStateManager.replaceObjectField(this, field);
                break;
            case 4:
                this._subType = (String) this.pcStateManager.replaceStringField(this, field);
                break;
            case 5:
                this._template = (com.ibm.cc.model.EmailTemplate) this.pcStateManager.replaceObjectField(this, field);
                break;
            case 6:
                this._type = (String) this.pcStateManager.replaceStringField(this, field);
                break;
            case 7:
                this._user = (com.ibm.cc.model.ControlCenterUser) this.pcStateManager.replaceObjectField(this, field);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    public void pcReplaceFields(int[] code) {
        // Indexes are applied in array order; a bad index throws after the earlier fields have
        // already been replaced.
        for (int i = 0; i < code.length; ++i) pcReplaceField(code[i]);
    }
    public void pcProvideField(int field) {
        // Reverse of pcReplaceField: hands the current raw value of the indexed field to the
        // StateManager.
        switch (field - EmailRecipient.pcInheritedFieldCount) {
            case 0:
                this.pcStateManager.providedObjectField(this, field, this._createdBy);
                break;
            case 1:
                this.pcStateManager.providedObjectField(this, field, this._creationDate);
                break;
            case 2:
                this.pcStateManager.providedObjectField(this, field, this._emailList);
                break;
            case 3:
                this.pcStateManager.providedObjectField(this, field, this._id);
                break;
            case 4:
                this.pcStateManager.providedStringField(this, field, this._subType);
                break;
            case 5:
                this.pcStateManager.providedObjectField(this, field, this._template);
                break;
            case 6:
                this.pcStateManager.providedStringField(this, field, this._type);
                break;
            case 7:
                this.pcStateManager.providedObjectField(this, field, this._user);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    public void pcProvideFields(int[] code) {
        // Processes indexes in order and stops at the first invalid one.
        for (int i = 0; i < code.length; ++i) pcProvideField(code[i]);
    }
    protected void pcCopyField(EmailRecipient objpcDB, int field) {
        // Copies the raw value from the other instance with no StateManager notification.
        switch (field - EmailRecipient.pcInheritedFieldCount) {
            case 0:
                this._createdBy = objpcDB._createdBy;
                break;
            case 1:
                this._creationDate = objpcDB._creationDate;
                break;
            case 2:
                this._emailList = objpcDB._emailList;
                break;
            case 3:
                this._id = objpcDB._id;
                break;
            case 4:
                this._subType = objpcDB._subType;
                break;
            case 5:
                this._template = objpcDB._template;
                break;
            case 6:
                this._type = objpcDB._type;
                break;
            case 7:
                this._user = objpcDB._user;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    public void pcCopyFields(Object src, int[] code) {
        EmailRecipient pcDB = (EmailRecipient) src;
        // Both instances must share one StateManager. The mismatch test runs first, so two
        // unmanaged instances (both null) pass it and then fail with IllegalStateException.
        if (pcDB.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for (int i = 0; i < code.length; ++i) pcCopyField(pcDB, code[i]);
        }
    }
    public Object pcGetGenericContext() {
        // Unmanaged instances have no context and return null.
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.getGenericContext();
        }
    }
    public Object pcFetchObjectId() {
        // An unmanaged instance has no object id from a StateManager.
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.fetchObjectId();
        }
    }
    public boolean pcIsDeleted() {
        // Unmanaged instances never report deleted, new, persistent or transactional; each of
        // these methods returns false without a StateManager.
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isDeleted();
        }
    }
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            StateManager stateManager = this.pcStateManager;
            // The helper's dirty check runs before isDirty is read, so that result comes after the
            // check.
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty();
        }
    }
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isNew();
        }
    }
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isPersistent();
        }
    }
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isTransactional();
        }
    }
    public boolean pcSerializing() {
        // writeObject reads this value to decide whether to clear the detached state.
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.serializing();
        }
    }
    public void pcDirty(String fieldName) {
        // Marking a field dirty does nothing on an unmanaged instance.
        if (this.pcStateManager == null) {
            return;
        } else {
            this.pcStateManager.dirty(fieldName);
            return;
        }
    }
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.getVersion();
        }
    }
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // A managed instance lets its current StateManager decide what the new manager is; only an
        // unmanaged instance takes sm directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Copying key fields into an object id is not supported and throws InternalException.
        throw new InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        // The oid must be a LongId, or the cast throws. Its value is passed to the consumer as
        // field 3, the _id field.
        LongId key = (LongId) oid;
        consumer.storeObjectField(3 + EmailRecipient.pcInheritedFieldCount, new Long(key.getId()));
    }
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId key = (LongId) oid;
        // Assigns _id directly, without StateManager notification.
        this._id = new Long(key.getId());
    }
    public Class pcGetIDOwningClass() {
        // Ids are owned by this abstract class, so instances of any subclass share one LongId
        // class.
        return (emailRecipientClass != null) ? emailRecipientClass : (emailRecipientClass = classForName("com.ibm.cc.model.generated.EmailRecipient"));
    }
    public Object pcNewObjectIdInstance(Object o) {
        // Builds an id from its string form; a non-String argument fails the cast.
        return new LongId(this.pcGetIDOwningClass(), (String) o);
    }
    public Object pcNewObjectIdInstance() {
        // Uses the raw _id field; a null id is passed to LongId as is.
        return new LongId(this.pcGetIDOwningClass(), this._id);
    }
    /**
     * Each pcGet_ helper follows this pattern: an unmanaged instance returns the field; a managed
     * one first calls accessingField with the field's index, here 0, so it can be loaded.
     */
    private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(EmailRecipient pc) {
        if (pc.pcStateManager == null) {
            return pc._createdBy;
        } else {
            pc.pcStateManager.accessingField(0 + EmailRecipient.pcInheritedFieldCount);
            return pc._createdBy;
        }
    }
    private static final void pcSet_createdBy(EmailRecipient pc, com.ibm.cc.model.ControlCenterUser val) {
        if (pc.pcStateManager == null) {
            pc._createdBy = val;
        } else {
            // Each pcSet_ helper passes the field index, the old value and the new value to the
            // StateManager instead of assigning the field; a managed field is updated only by that
            // call.
            pc.pcStateManager.settingObjectField(pc, 0 + EmailRecipient.pcInheritedFieldCount, pc._createdBy, (Object) val, 0);
        }
    }
    private static final Date pcGet_creationDate(EmailRecipient pc) {
        if (pc.pcStateManager == null) {
            return pc._creationDate;
        } else {
            // Index 1 matches pcFieldNames[1], "_creationDate".
            pc.pcStateManager.accessingField(1 + EmailRecipient.pcInheritedFieldCount);
            return pc._creationDate;
        }
    }
    private static final void pcSet_creationDate(EmailRecipient pc, Date val) {
        if (pc.pcStateManager == null) {
            pc._creationDate = val;
        } else {
            pc.pcStateManager.settingObjectField(pc, 1 + EmailRecipient.pcInheritedFieldCount, pc._creationDate, (Object) val, 0);
        }
    }
    private static final com.ibm.cc.model.EmailList pcGet_emailList(EmailRecipient pc) {
        if (pc.pcStateManager == null) {
            return pc._emailList;
        } else {
            // Index 2, the email list.
            pc.pcStateManager.accessingField(2 + EmailRecipient.pcInheritedFieldCount);
            return pc._emailList;
        }
    }
    private static final void pcSet_emailList(EmailRecipient pc, com.ibm.cc.model.EmailList val) {
        if (pc.pcStateManager == null) {
            pc._emailList = val;
        } else {
            pc.pcStateManager.settingObjectField(pc, 2 + EmailRecipient.pcInheritedFieldCount, pc._emailList, (Object) val, 0);
        }
    }
    private static final Long pcGet_id(EmailRecipient pc) {
        if (pc.pcStateManager == null) {
            return pc._id;
        } else {
            // Index 3; every piece of id plumbing in this class uses the same index.
            pc.pcStateManager.accessingField(3 + EmailRecipient.pcInheritedFieldCount);
            return pc._id;
        }
    }
    private static final void pcSet_id(EmailRecipient pc, Long val) {
        if (pc.pcStateManager == null) {
            pc._id = val;
        } else {
            pc.pcStateManager.settingObjectField(pc, 3 + EmailRecipient.pcInheritedFieldCount, pc._id, (Object) val, 0);
        }
    }
    private static final String pcGet_subType(EmailRecipient pc) {
        if (pc.pcStateManager == null) {
            return pc._subType;
        } else {
            // Index 4; the string variants are used for both string fields, 4 and 6.
            pc.pcStateManager.accessingField(4 + EmailRecipient.pcInheritedFieldCount);
            return pc._subType;
        }
    }
    private static final void pcSet_subType(EmailRecipient pc, String val) {
        if (pc.pcStateManager == null) {
            pc._subType = val;
        } else {
            // Uses the string-specific setter call, matching replaceStringField in pcReplaceField.
            pc.pcStateManager.settingStringField(pc, 4 + EmailRecipient.pcInheritedFieldCount, pc._subType, val, 0);
        }
    }
    private static final com.ibm.cc.model.EmailTemplate pcGet_template(EmailRecipient pc) {
        if (pc.pcStateManager == null) {
            return pc._template;
        } else {
            // Index 5, the template.
            pc.pcStateManager.accessingField(5 + EmailRecipient.pcInheritedFieldCount);
            return pc._template;
        }
    }
    private static final void pcSet_template(EmailRecipient pc, com.ibm.cc.model.EmailTemplate val) {
        if (pc.pcStateManager == null) {
            pc._template = val;
        } else {
            pc.pcStateManager.settingObjectField(pc, 5 + EmailRecipient.pcInheritedFieldCount, pc._template, (Object) val, 0);
        }
    }
    private static final String pcGet_type(EmailRecipient pc) {
        if (pc.pcStateManager == null) {
            return pc._type;
        } else {
            // Index 6, the type code.
            pc.pcStateManager.accessingField(6 + EmailRecipient.pcInheritedFieldCount);
            return pc._type;
        }
    }
    private static final void pcSet_type(EmailRecipient pc, String val) {
        if (pc.pcStateManager == null) {
            pc._type = val;
        } else {
            pc.pcStateManager.settingStringField(pc, 6 + EmailRecipient.pcInheritedFieldCount, pc._type, val, 0);
        }
    }
    private static final com.ibm.cc.model.ControlCenterUser pcGet_user(EmailRecipient pc) {
        if (pc.pcStateManager == null) {
            return pc._user;
        } else {
            // Index 7, the user; createdBy uses index 0 even though both share one type.
            pc.pcStateManager.accessingField(7 + EmailRecipient.pcInheritedFieldCount);
            return pc._user;
        }
    }
    private static final void pcSet_user(EmailRecipient pc, com.ibm.cc.model.ControlCenterUser val) {
        if (pc.pcStateManager == null) {
            pc._user = val;
        } else {
            pc.pcStateManager.settingObjectField(pc, 7 + EmailRecipient.pcInheritedFieldCount, pc._user, (Object) val, 0);
        }
    }

    public Boolean pcIsDetached() {
        // A managed instance asks its StateManager. An unmanaged one with a detached state other
        // than DESERIALIZED returns TRUE. In every other unmanaged case the result is null, since
        // pcisDetachedStateDefinitive returns false; this covers both a new instance and a freshly
        // deserialized one.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) return Boolean.TRUE;
            else return Boolean.FALSE;
        } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)  return Boolean.TRUE;
        else if (!pcisDetachedStateDefinitive()) return null;
        else if (this.pcGetDetachedState() == null)  return Boolean.FALSE;
        else return null;
    }
    private boolean pcisDetachedStateDefinitive() {
        // Fixed at false, so pcIsDetached never reports FALSE for an unmanaged instance.
        return false;
    }
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    public void pcSetDetachedState(Object obj) {
        this.pcDetachedState = obj;
    }
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // The serializing check runs before the default write, and its result is kept. When it
        // returns true, the detached state is cleared after the fields are written.
        boolean xfer_detached_state = this.pcSerializing();
        stream.defaultWriteObject();
        if (xfer_detached_state) this.pcSetDetachedState(null);
    }
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // Both state fields are transient, so the DESERIALIZED marker set here survives the
        // default read and shows that the instance came from a stream.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }

}
