/*
 * Maps a stored TableView record onto eleven private fields that the OpenJPA runtime manages
 * through the PersistenceCapable contract. The record holds its creator and last modifier, a role,
 * a server type, a type code and a string of attributes to display. Public getters and setters go
 * through static pcGet_/pcSet_ helpers. These read and write the fields directly when no
 * StateManager is attached, and otherwise report each access or change to it. Metadata comes from
 * the tenx MetadataManager into DEFINITION, and the static finders, query builders and newInstance
 * all work from it. The nested Type enum converts between the stored type code and a display
 * label, and the remaining pc* methods let the state manager read, replace and copy field values
 * by index.
 */
package com.ibm.cc.model.generated;

/**
 * TableView Entity
**/
public abstract class TableView extends com.ibm.tenx.db.Entity implements org.apache.openjpa.enhance.PersistenceCapable {
    /**
     * Each constant pairs the short code stored in the type field with an English label.
     * parseType, getTypeEnum, setType(Type) and the isType methods all compare through getCode, so
     * changing a code string changes which stored values are recognized.
     */
    public enum Type {
        ACTIVE_ALERT("actvAlert", "Active Alert"),
        FILE_TRANSFER("transfer", "File transfer"),
        HANDLED_ALERT("handAlert", "Handled alert"),
        PROCESS("process", "Process"),
        QUEUED_PROCESS("queuedProc", "Queued Process");
        
        private String _code;
        private com.ibm.saas.core.i18n.Message _display;
        
        Type(String code, String display) {
            _code = code;
            // The message key is the label appended to a fixed prefix, so FILE_TRANSFER gets key
            // entity.TableView.attributes.type.File transfer with English text File transfer;
            // editing a label also changes its key.
            _display = new com.ibm.saas.core.i18n.EnglishMessage("entity.TableView.attributes.type." + display, display);
        } 
        
        public String getCode() {
            return _code;
        }
        
        /**
         * Translated on every call rather than cached, so the result follows whatever the Message
         * resolves to at call time.
         */
        public String getDisplay() {
            return _display.translate();
        }
    }
    
    /**
      * The definition for this Class.
    **/
    public static final com.ibm.tenx.db.metadata.EntityDefinition DEFINITION;
    
    static {
        // Must run before the attribute constants below, because static initializers execute in
        // textual order and each constant calls DEFINITION.getAttribute. Moving this block after
        // them would leave DEFINITION null and fail class initialization.
        DEFINITION = (com.ibm.tenx.db.metadata.EntityDefinition) com.ibm.tenx.db.metadata.MetadataManager.getInstance().getType("com.ibm.cc.model.TableView");
    }
      
    /**
     * The TableView.createdBy Attribute
    **/
    public static final com.ibm.tenx.db.metadata.Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
    
    /**
     * The TableView.creationDate Attribute
    **/
    public static final com.ibm.tenx.db.metadata.Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
    
    /**
     * The TableView.attributesToDisplay Attribute
    **/
    public static final com.ibm.tenx.db.metadata.Attribute ATTRIBUTES_TO_DISPLAY = DEFINITION.getAttribute("attributesToDisplay");
    
    /**
     * The TableView.modificationDate Attribute
    **/
    public static final com.ibm.tenx.db.metadata.Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
    
    /**
     * The TableView.modifiedBy Attribute
    **/
    public static final com.ibm.tenx.db.metadata.Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");
    
    /**
     * The TableView.nameKey Attribute
    **/
    public static final com.ibm.tenx.db.metadata.Attribute NAME_KEY = DEFINITION.getAttribute("nameKey");
    
    /**
     * The TableView.role Attribute
    **/
    public static final com.ibm.tenx.db.metadata.Attribute ROLE = DEFINITION.getAttribute("role");
    
    /**
     * The TableView.serverType Attribute
    **/
    public static final com.ibm.tenx.db.metadata.Attribute SERVER_TYPE = DEFINITION.getAttribute("serverType");
    
    /**
     * The TableView.type Attribute
    **/
    public static final com.ibm.tenx.db.metadata.Attribute TYPE = DEFINITION.getAttribute("type");
    
    /**
     * The TableView.user Attribute
    **/
    public static final com.ibm.tenx.db.metadata.Attribute USER = DEFINITION.getAttribute("user");
    
    /**
     * The TableView.id Attribute - The identity field
    **/
    public static final com.ibm.tenx.db.metadata.Attribute ID = DEFINITION.getAttribute("id");
    
    /**
     * Backing fields for the eleven managed attributes. Outside the pc* methods they are reached
     * only through the pcGet_/pcSet_ helpers, so an attached StateManager sees every read and
     * write.
     */
    private com.ibm.cc.model.ControlCenterUser _createdBy;
    private java.util.Date _creationDate;
    private String _attributesToDisplay;
    private java.util.Date _modificationDate;
    private com.ibm.cc.model.ControlCenterUser _modifiedBy;
    private String _nameKey;
    private com.ibm.cc.model.Role _role;
    private com.ibm.cc.model.NodeType _serverType;
    private String _type;
    private com.ibm.cc.model.ControlCenterUser _user;
    private Integer _id;
    
    /**
     * This constructor is protected because TableView is an abstract class.  To instantiate a TableView,
     * use newInstance().
    **/
    protected TableView() {
    	super();
    }
    
    /**
     * Returns the value of createdBy
    **/
    public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
        // Like every public getter here, this goes through the static helper, so a managed
        // instance reports the access to its StateManager before the value is returned.
        return pcGet_createdBy(this);
    }
    
    /**
     * Sets the value for createdBy
     * @param createdBy createdBy
    **/
    public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
        // Like every public setter here, this does not assign the field itself when the instance
        // is managed; the change is handed to the StateManager with the old and new value.
        pcSet_createdBy(this, createdBy);
    }
    
    /**
     * Returns the value of creationDate
    **/
    public java.util.Date getCreationDate() {
        return pcGet_creationDate(this);
    }
    
    /**
     * Sets the value for creationDate
     * @param creationDate creationDate
    **/
    public void setCreationDate(java.util.Date creationDate) {
        pcSet_creationDate(this, creationDate);
    }
    
    /**
     * Returns the value of attributesToDisplay
    **/
    public String getAttributesToDisplay() {
        return pcGet_attributesToDisplay(this);
    }
    
    /**
     * Sets the value for attributesToDisplay
     * @param attributesToDisplay attributesToDisplay
    **/
    public void setAttributesToDisplay(String attributesToDisplay) {
        pcSet_attributesToDisplay(this, attributesToDisplay);
    }
    
    /**
     * Returns the value of modificationDate
    **/
    public java.util.Date getModificationDate() {
        return pcGet_modificationDate(this);
    }
    
    /**
     * Sets the value for modificationDate
     * @param modificationDate modificationDate
    **/
    public void setModificationDate(java.util.Date modificationDate) {
        pcSet_modificationDate(this, modificationDate);
    }
    
    /**
     * Returns the value of modifiedBy
    **/
    public com.ibm.cc.model.ControlCenterUser getModifiedBy() {
        return pcGet_modifiedBy(this);
    }
    
    /**
     * Sets the value for modifiedBy
     * @param modifiedBy modifiedBy
    **/
    public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy) {
        pcSet_modifiedBy(this, modifiedBy);
    }
    
    /**
     * Returns the value of nameKey
    **/
    public String getNameKey() {
        return pcGet_nameKey(this);
    }
    
    /**
     * Sets the value for nameKey
     * @param nameKey nameKey
    **/
    public void setNameKey(String nameKey) {
        pcSet_nameKey(this, nameKey);
    }
    
    /**
     * Returns the value of role
    **/
    public com.ibm.cc.model.Role getRole() {
        return pcGet_role(this);
    }
    
    /**
     * Sets the value for role
     * @param role role
    **/
    public void setRole(com.ibm.cc.model.Role role) {
        pcSet_role(this, role);
    }
    
    /**
     * Returns the value of serverType
    **/
    public com.ibm.cc.model.NodeType getServerType() {
        return pcGet_serverType(this);
    }
    
    /**
     * Sets the value for serverType
     * @param serverType serverType
    **/
    public void setServerType(com.ibm.cc.model.NodeType serverType) {
        pcSet_serverType(this, serverType);
    }
    
    /**
     * Returns the value of type
    **/
    public String getType() {
        return pcGet_type(this);
    }
    
    /**
     * Sets the value for type
     * @param type type
    **/
    public void setType(String type) {
        pcSet_type(this, type);
    }
    
    /**
     * Returns the value of user
    **/
    public com.ibm.cc.model.ControlCenterUser getUser() {
        return pcGet_user(this);
    }
    
    /**
     * Sets the value for user
     * @param user user
    **/
    public void setUser(com.ibm.cc.model.ControlCenterUser user) {
        pcSet_user(this, user);
    }
    
    /**
     * Returns the value of id
     * @return Integer
    **/
    public Integer getId() {
        return pcGet_id(this);
    }
    
    /**
     * Sets the value for id
     * @param id id - The identity field
    **/
    public void setId(Integer id) {
        pcSet_id(this, id);
    }
    
    /**
     * A convenience method that selects TableView Entities.
     * @return an ObjectQuery on TableView
    **/
    public static com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.TableView> select() {
        // Each call builds a new query bound to DEFINITION; select, bulkUpdate and bulkDelete
        // share no state between calls.
        return new com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.TableView>(DEFINITION);
    }
    
    /**
     * A convenience method that performs BULK updates on TableView Entities.
     * @return an ObjectUpdate on TableView
    **/
    public static com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.TableView> bulkUpdate() {
        return new com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.TableView>(DEFINITION);
    }
    
    /**
     * A convenience method that performs BULK deletes on TableView Entities.
     * @return an ObjectDelete on TableView
    **/
    public static com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.TableView> bulkDelete() {
        return new com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.TableView>(DEFINITION);
    }
    
    /**
     * Looks up a TableView object by the identity.
     * @param key the key
     * @return the TableView
     * @throws com.ibm.tenx.db.NoSuchObjectException If an object with the given id does not exist
    **/
    public static com.ibm.cc.model.TableView findByKey(Integer key) throws com.ibm.tenx.db.NoSuchObjectException {
        // Lookup order: the default read service obtained with (true, false), then the one
        // obtained with (false, false), and only when both are null the current
        // PersistenceSession. The first non-null service answers the lookup, called with false as
        // its second argument.
        com.ibm.tenx.db.svc.ReadService<? extends com.ibm.tenx.db.Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null) {
            return  (com.ibm.cc.model.TableView) com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
        }
        return (com.ibm.cc.model.TableView) read.findByKey(key, false);
    }
    
    /**
     * Looks up a TableView object by key.
     * @param key The key to parse
     * @return the TableView
     * @throws com.ibm.tenx.db.NoSuchObjectException If an object with the given id does not exist
    **/
    public static com.ibm.cc.model.TableView findByKey(String key) throws com.ibm.tenx.db.NoSuchObjectException {
        // The key is converted by parseIdentity before any service is chosen, so a null key throws
        // NullPointerException before any service or session is consulted. The converted identity
        // then follows the same lookup order as the Integer overload.
        Object identity = parseIdentity(key);
        com.ibm.tenx.db.svc.ReadService<? extends com.ibm.tenx.db.Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null) {
            return  (com.ibm.cc.model.TableView) com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
        }
        return (com.ibm.cc.model.TableView) read.findByKey(identity, false);
    }
    
    /**
     * Returns the definition for class TableView.
     * @return the TableView Definition
    **/
    public com.ibm.tenx.db.metadata.EntityDefinition getDefinition() {
        return DEFINITION;
    }
    
    /**
     * Returns the identity value (synonymous to primary key) for this Entity. 
     * @return The identity value for this Entity
    **/
    public Object getIdentity() {
        // Returns the same value as getId, typed as Object; it also passes through pcGet_id, so a
        // managed instance's StateManager is notified of the read.
        return pcGet_id(this);
    }
    
    /**
     * Takes a String representation of the identity of this entity and translates it into an Object 
     * of the appropriate type for this entity.
     *
     * @param key The String representation of the identity
     * @return The entity identity converted to an Object
    **/
    public static Object parseIdentity(String key) {
        if (key == null) throw new NullPointerException("parseIdentity passed a null key to parse!");
        // Conversion is delegated to the id attribute's type, so a key such as "42" is handed to
        // ID.getType().toValue. The result is what findByKey(String) passes on to the read service
        // or session.
        return ID.getType().toValue(key);
    }
    
    /**
     * Instantiate the TableView
     * @return TableView a new instance of TableView
    **/
    public static com.ibm.cc.model.TableView newInstance() {
        // Goes through DEFINITION because the constructor is protected and the class abstract; the
        // cast assumes the definition produces a com.ibm.cc.model.TableView.
        return (com.ibm.cc.model.TableView) DEFINITION.newInstance();
    }
    
    /**
     * Refetches this Entity from the database.
     * 
     * @return the refetched TableView
    **/
    public com.ibm.cc.model.TableView refetch(boolean evenIfTemporarilyFiltered) {
        // Narrows the inherited result to the concrete model type; the flag is passed through
        // unchanged.
        return (com.ibm.cc.model.TableView) super.refetch(evenIfTemporarilyFiltered);
    }
    
    /**
     * Create a clone of the object
     * @return TableView
    **/
    public TableView clone() {
        // super.clone copies fields shallowly, so without the next line the copy would share this
        // instance's StateManager. Clearing it leaves the clone unmanaged, so its getters and
        // setters work on its own fields, while references such as users and role stay shared.
        TableView obj = (TableView) super.clone();
        obj.pcStateManager = null;
        return obj;
    }
    
    public boolean isTypeActiveAlert() {
        // Calls equals on the constant's code rather than on the stored value, so a null type
        // yields false instead of NullPointerException; the comparison is exact and
        // case-sensitive.
        return Type.ACTIVE_ALERT.getCode().equals(getType());
    }
    
    public boolean isTypeFiletransfer() {
        return Type.FILE_TRANSFER.getCode().equals(getType());
    }
    
    public boolean isTypeHandledalert() {
        return Type.HANDLED_ALERT.getCode().equals(getType());
    }
    
    public boolean isTypeProcess() {
        return Type.PROCESS.getCode().equals(getType());
    }
    
    public boolean isTypeQueuedProcess() {
        return Type.QUEUED_PROCESS.getCode().equals(getType());
    }
    
    /**
     * Maps a stored code back to its constant with exact, case-sensitive comparison. For example,
     * process yields PROCESS and null yields null, while Process or any unlisted string throws
     * RuntimeException. Adding an enum constant needs a matching branch here.
     */
    public static Type parseType(String code) {
        if (code == null) {
            return null;
        }
        
        if (code.equals(Type.ACTIVE_ALERT.getCode())) {
            return Type.ACTIVE_ALERT;
        } else if (code.equals(Type.FILE_TRANSFER.getCode())) {
            return Type.FILE_TRANSFER;
        } else if (code.equals(Type.HANDLED_ALERT.getCode())) {
            return Type.HANDLED_ALERT;
        } else if (code.equals(Type.PROCESS.getCode())) {
            return Type.PROCESS;
        } else if (code.equals(Type.QUEUED_PROCESS.getCode())) {
            return Type.QUEUED_PROCESS;
        } else {
            throw new RuntimeException("Unrecognized code value for type: " + code);
        }
    }
    
    public Type getTypeEnum() {
        // The null check keeps an unset type from reaching parseType. A non-null stored string
        // that matches no code still throws RuntimeException from parseType.
        if (getType() == null) {
            return null;
        }
        return parseType(getType());
    }
    
    /**
     * Overloads setType(String), so a bare setType(null) is ambiguous between the two and will not
     * compile; callers must cast. Storing Type.QUEUED_PROCESS writes the code queuedProc.
     */
    public void setType(Type enumValue) {
        if (enumValue == null) {
            pcSet_type(this, null);
        }
        else {
            pcSet_type(this, enumValue.getCode());
        }
    }
    
    /**
     * @see com.ibm.tenx.db.metadata.EntityDefinition#getIdentifyingAttribute
    **/
    public String toDisplay() {
        // Prefers the value of the definition's identifying attribute, using toString for
        // non-String values. If there is no such attribute or its value is null, falls back to the
        // class name and id, for example TableView(17), or TableView(null) when the id is null.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object value = getValue(DEFINITION.getIdentifyingAttribute());
    
            if (value != null) {
                if (value instanceof String) {
                    return (String) value;
                }
    
                return value.toString();
            }
        }
        StringBuffer result = new StringBuffer();
        result.append("TableView");
        result.append("(");
        result.append(getId());
        result.append(")");
        return result.toString();
    }
    
    /**
     * An identifier that is used to determine if two versions of the 
     * class files are the same version.
     * @return The version identifier
    **/
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so this can be
     * called from field initializers and static blocks without a throws clause. A failure there
     * aborts class initialization.
     */
    static Class loadClass(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
    /**
     * Nulls all eleven managed fields directly, bypassing the StateManager notifications the
     * setters would make.
     */
    protected void pcClearFields() {
        _attributesToDisplay = null;
        _createdBy = null;
        _creationDate = null;
        _id = null;
        _modificationDate = null;
        _modifiedBy = null;
        _nameKey = null;
        _role = null;
        _serverType = null;
        _type = null;
        _user = null;
    }
    
    public org.apache.openjpa.enhance.PersistenceCapable
        pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
        Object oid, boolean state) {
        // The class is abstract, so neither overload can produce an instance; both throw
        // UserException.
        throw new org.apache.openjpa.util.UserException();
    }
    
    public org.apache.openjpa.enhance.PersistenceCapable
        pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
        boolean state) {
        throw new org.apache.openjpa.util.UserException();
    }
    
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of
        // cases in each pc*Field switch. Adding a managed field means updating all of them
        // together.
        return 11;
    }
    
    public void pcReplaceField(int field) {
        // Absolute field numbers from the StateManager are shifted by pcInheritedFieldCount to
        // local indexes 0 to 10, in the alphabetical order of pcFieldNames. For example, field
        // pcInheritedFieldCount + 3 is _id. Negative indexes and indexes above 10 throw
        // IllegalArgumentException.
        int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            // unknown field
            throw new IllegalArgumentException();
        }
        switch (idx) {
            case 0:
                // The String fields use replaceStringField, and every other type uses
                // replaceObjectField with a cast, matching the
                // providedStringField/providedObjectField split in pcProvideField.
                _attributesToDisplay = (String) pcStateManager.replaceStringField(this, field);
                return;
            case 1:
                _createdBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, field);
                return;
            case 2:
                _creationDate = (java.util.Date) pcStateManager.replaceObjectField(this, field);
                return;
            case 3:
                _id = (java.lang.Integer) pcStateManager.replaceObjectField(this, field);
                return;
            case 4:
                _modificationDate = (java.util.Date) pcStateManager.replaceObjectField(this, field);
                return;
            case 5:
                _modifiedBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, field);
                return;
            case 6:
                _nameKey = (String) pcStateManager.replaceStringField(this, field);
                return;
            case 7:
                _role = (com.ibm.cc.model.Role) pcStateManager.replaceObjectField(this, field);
                return;
            case 8:
                _serverType = (com.ibm.cc.model.NodeType) pcStateManager.replaceObjectField(this, field);
                return;
            case 9:
                _type = (String) pcStateManager.replaceStringField(this, field);
                return;
            case 10:
                _user = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, field);
                return;
            default:
                // unknown field
                throw new IllegalArgumentException();
        }
    }
    
    public void pcReplaceFields(int[] fields) {
        // Indexes are processed in array order, so an invalid one throws partway through, after
        // the earlier fields have already been replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }
    
    public void pcProvideField(int field) {
        // The reverse of pcReplaceField: hands the current value of the indexed field to the
        // StateManager instead of taking one from it, with the same index mapping and the same
        // exceptions.
        int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            // unknown field
            throw new IllegalArgumentException();
        }
        switch (idx) {
            case 0:
                pcStateManager.providedStringField(this, field, _attributesToDisplay);
                return;
            case 1:
                pcStateManager.providedObjectField(this, field, _createdBy);
                return;
            case 2:
                pcStateManager.providedObjectField(this, field, _creationDate);
                return;
            case 3:
                pcStateManager.providedObjectField(this, field, _id);
                return;
            case 4:
                pcStateManager.providedObjectField(this, field, _modificationDate);
                return;
            case 5:
                pcStateManager.providedObjectField(this, field, _modifiedBy);
                return;
            case 6:
                pcStateManager.providedStringField(this, field, _nameKey);
                return;
            case 7:
                pcStateManager.providedObjectField(this, field, _role);
                return;
            case 8:
                pcStateManager.providedObjectField(this, field, _serverType);
                return;
            case 9:
                pcStateManager.providedStringField(this, field, _type);
                return;
            case 10:
                pcStateManager.providedObjectField(this, field, _user);
                return;
            default:
                // unknown field
                throw new IllegalArgumentException();
        }
    }
    
    public void pcProvideFields(int[] fields) {
        // As with pcReplaceFields, an invalid index stops the loop after the earlier fields were
        // already provided.
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }
    
    /**
     * Copies one field's reference from another instance with no StateManager notification and no
     * deep copy; the index mapping matches pcReplaceField.
     */
    protected void pcCopyField(TableView obj, int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            // unknown field
            throw new IllegalArgumentException();
        }
        switch (idx) {
            case 0:
                _attributesToDisplay = obj._attributesToDisplay;
                return;
            case 1:
                _createdBy = obj._createdBy;
                return;
            case 2:
                _creationDate = obj._creationDate;
                return;
            case 3:
                _id = obj._id;
                return;
            case 4:
                _modificationDate = obj._modificationDate;
                return;
            case 5:
                _modifiedBy = obj._modifiedBy;
                return;
            case 6:
                _nameKey = obj._nameKey;
                return;
            case 7:
                _role = obj._role;
                return;
            case 8:
                _serverType = obj._serverType;
                return;
            case 9:
                _type = obj._type;
                return;
            case 10:
                _user = obj._user;
                return;
            default:
                // unknown field
                throw new IllegalArgumentException();
        }
    }
    
    public void pcCopyFields(Object obj, int[] fields) {
        // The cast throws ClassCastException for objects that are not TableView. Both instances
        // must then share the same non-null StateManager: different managers throw
        // IllegalArgumentException, and two unmanaged instances pass that check but throw
        // IllegalStateException.
        TableView other = (TableView)obj;
        // verify same StateManagers
        if (other.pcStateManager != pcStateManager) throw new IllegalArgumentException();
            if (pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
        pcCopyField((TableView)other, fields[i]);
    }
    
    /**
     * Returns the data store context that manages this instance.
     *
     * @return the data store context managing this instance, or null
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }
    
    /**
     * Fetch the object id from the state manager.
     *
     * @return the object id, or null if there is no state manager
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }
    
    /**
     * Returns true if the instance has been deleted.
     *
     * @return true if the instance has been deleted
     */
    public boolean pcIsDeleted() {
        // Without a StateManager the instance is reported as not deleted; pcIsNew, pcIsPersistent,
        // pcIsTransactional and pcSerializing likewise report false for an unmanaged instance.
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }
    
    /**
     * Returns true if the instance has been modified.
     * This method performs a dirty check before returning.
     *
     * @return true if the instance has been modified
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    
    /**
     * Returns true if the instance is newly persistent.
     *
     * @return true if this is newly persistent
     */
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
    
    /**
     * Returns true if the instance is included in the current transaction.
     *
     * @return true if the instance is transactional
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }
    
    /**
     * Returns true if the user code is performing serialization of
     * instances.
     *
     * @return true if the user code is performing serialization
     */
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }
    
    /**
     * Marks the given field dirty on the state manager, if any.
     *
     * @param fieldName a managed field name
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        // Marks the field by name rather than by index; on an unmanaged instance the call does
        // nothing.
        pcStateManager.dirty(fieldName);
    }
    
    /**
     * Returns the state manager coordinating this instance.
     */
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }        
    
    /**
     * Returns the version value managed by the corresponding state manager.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }        
    
    /**
     * Replaces this instance's state manager, using
     * {@link org.apache.openjpa.enhance.StateManager#replaceStateManager} if one is already set.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            // An existing manager decides the replacement, and whatever it returns becomes the new
            // manager. Only an instance with no current manager takes sm directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }        
    
    /**
     * Not supported; always throws.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }
    
    /**
     * Not supported; always throws.
     */
    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new org.apache.openjpa.util.InternalException();
    }
    
    /**
     * Copy the key fields from the oid into the fieldmanager
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        // Index 3 offset by pcInheritedFieldCount is the _id slot, the same one pcReplaceField
        // uses. The oid must be an IntId or the cast throws ClassCastException.
        consumer.storeObjectField(3 + pcInheritedFieldCount, new Integer(o.getId()));
    }
    
    /**
     * Copy the key fields from the oid instance into the instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        // Writes _id directly, with no StateManager call, unlike setId.
        _id = new Integer(o.getId());
    }
    
    public Class pcGetIDOwningClass() {
        // Loads the Class once and caches it in the static tableViewClass, which the registration
        // block also fills; later calls return the cached value.
        return tableViewClass != null ? tableViewClass : (tableViewClass = loadClass("com.ibm.cc.model.generated.TableView"));
    }
    
    /**
     * Create a new object id instance from a string.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        // The argument must be a String, which IntId parses for this class; any other type throws
        // ClassCastException.
        return new org.apache.openjpa.util.IntId(pcGetIDOwningClass(), (String) obj);
    }
    
    /**
     * Create a new object id instance from the owning class 
     * and the key field value of this instance.
     */
    public Object pcNewObjectIdInstance() {
        // Reads _id directly rather than through pcGet_id, so no accessingField call is made.
        return new org.apache.openjpa.util.IntId(pcGetIDOwningClass(), _id);
    }
    
    /**
     * Pattern shared by every pcGet_ helper: an unmanaged instance returns the field as it is. A
     * managed one first reports the absolute field number through accessingField, which lets the
     * StateManager act on the field before it is read.
     */
    private final static String pcGet_attributesToDisplay(TableView inst) {
        if (inst.pcStateManager == null)
            return inst._attributesToDisplay;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst._attributesToDisplay;
    }
    
    /**
     * Pattern shared by every pcSet_ helper: an unmanaged instance assigns directly. A managed one
     * passes the old and new value to the StateManager and does not assign the field here, so the
     * field holds the new value only once the manager writes it back.
     */
    private final static void pcSet_attributesToDisplay(TableView inst,
        String val) {
        if (inst.pcStateManager == null) {
            inst._attributesToDisplay = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 0, inst._attributesToDisplay, val, 0);
    }
    
    private final static com.ibm.cc.model.ControlCenterUser pcGet_createdBy(TableView inst) {
        if (inst.pcStateManager == null)
            return inst._createdBy;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst._createdBy;
    }
    
    private final static void pcSet_createdBy(TableView inst,
        com.ibm.cc.model.ControlCenterUser val) {
        if (inst.pcStateManager == null) {
            inst._createdBy = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 1, inst._createdBy, val, 0);
    }
    
    private final static java.util.Date pcGet_creationDate(TableView inst) {
        if (inst.pcStateManager == null)
            return inst._creationDate;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst._creationDate;
    }
    
    private final static void pcSet_creationDate(TableView inst,
        java.util.Date val) {
        if (inst.pcStateManager == null) {
            inst._creationDate = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 2, inst._creationDate, val, 0);
    }
    
    /**
     * The id helpers use offset 3, the same _id slot that pcCopyKeyFieldsFromObjectId and the
     * pc*Field switches use.
     */
    private final static java.lang.Integer pcGet_id(TableView inst) {
        if (inst.pcStateManager == null)
            return inst._id;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst._id;
    }
    
    private final static void pcSet_id(TableView inst,
        java.lang.Integer val) {
        if (inst.pcStateManager == null) {
            inst._id = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 3, inst._id, val, 0);
    }
    
    private final static java.util.Date pcGet_modificationDate(TableView inst) {
        if (inst.pcStateManager == null)
            return inst._modificationDate;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return inst._modificationDate;
    }
    
    private final static void pcSet_modificationDate(TableView inst,
        java.util.Date val) {
        if (inst.pcStateManager == null) {
            inst._modificationDate = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 4, inst._modificationDate, val, 0);
    }
    
    private final static com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(TableView inst) {
        if (inst.pcStateManager == null)
            return inst._modifiedBy;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return inst._modifiedBy;
    }
    
    private final static void pcSet_modifiedBy(TableView inst,
        com.ibm.cc.model.ControlCenterUser val) {
        if (inst.pcStateManager == null) {
            inst._modifiedBy = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 5, inst._modifiedBy, val, 0);
    }
    
    private final static String pcGet_nameKey(TableView inst) {
        if (inst.pcStateManager == null)
            return inst._nameKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 6);
        return inst._nameKey;
    }
    
    private final static void pcSet_nameKey(TableView inst,
        String val) {
        if (inst.pcStateManager == null) {
            inst._nameKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 6, inst._nameKey, val, 0);
    }
    
    private final static com.ibm.cc.model.Role pcGet_role(TableView inst) {
        if (inst.pcStateManager == null)
            return inst._role;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 7);
        return inst._role;
    }
    
    private final static void pcSet_role(TableView inst,
        com.ibm.cc.model.Role val) {
        if (inst.pcStateManager == null) {
            inst._role = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 7, inst._role, val, 0);
    }
    
    private final static com.ibm.cc.model.NodeType pcGet_serverType(TableView inst) {
        if (inst.pcStateManager == null)
            return inst._serverType;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 8);
        return inst._serverType;
    }
    
    private final static void pcSet_serverType(TableView inst,
        com.ibm.cc.model.NodeType val) {
        if (inst.pcStateManager == null) {
            inst._serverType = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 8, inst._serverType, val, 0);
    }
    
    /**
     * Offset 9 is _type; both setType overloads, getTypeEnum and the isType checks reach the field
     * through these two helpers.
     */
    private final static String pcGet_type(TableView inst) {
        if (inst.pcStateManager == null)
            return inst._type;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 9);
        return inst._type;
    }
    
    private final static void pcSet_type(TableView inst,
        String val) {
        if (inst.pcStateManager == null) {
            inst._type = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 9, inst._type, val, 0);
    }
    
    private final static com.ibm.cc.model.ControlCenterUser pcGet_user(TableView inst) {
        if (inst.pcStateManager == null)
            return inst._user;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 10);
        return inst._user;
    }
    
    private final static void pcSet_user(TableView inst,
        com.ibm.cc.model.ControlCenterUser val) {
        if (inst.pcStateManager == null) {
            inst._user = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 10, inst._user, val, 0);
    }
    
    /**
     * Returns TRUE, FALSE or null, where null means unknown. A managed instance defers to its
     * StateManager. Without one, any detached-state marker other than DESERIALIZED gives TRUE;
     * otherwise the answer rests on pcisDetachedStateDefinitive, which returns false here, so the
     * result is null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } 
       else if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
      else if (pcisDetachedStateDefinitive() == false) {
            return null;
        }
      else if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        return null;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException {
        // pcSerializing is read before writing, and the detached state is cleared only after the
        // write and only if the StateManager reported serializing. pcStateManager and
        // pcDetachedState are transient, so neither is written to the stream.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }
    
    private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, java.lang.ClassNotFoundException {
        // The DESERIALIZED marker is set before the fields are read, so a freshly read instance
        // without a StateManager is not reported as detached by pcIsDetached.
        pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
    
    /**
     * Added to every local index to form the absolute field numbers exchanged with the
     * StateManager, and subtracted again in the pc*Field switches.
     */
    private static int pcInheritedFieldCount;
    /**
     * This alphabetical order defines the local indexes 0 to 10 used by every pc* switch and
     * pcGet_/pcSet_ offset; reordering it would send values to the wrong fields.
     */
    private static String[] pcFieldNames = new String[] { "_attributesToDisplay", 
        "_createdBy", "_creationDate", "_id", "_modificationDate", "_modifiedBy", 
        "_nameKey", "_role", "_serverType", "_type", "_user" };
    
    /**
     * Parallel to pcFieldNames entry by entry. Each Class is loaded once through loadClass and
     * cached in the static fields declared further down.
     */
    private static Class[] pcFieldTypes = new Class[] {
        TableView.stringClass != null ? TableView.stringClass : (TableView.stringClass = loadClass("java.lang.String")), 
        TableView.controlCenterUserClass != null ? TableView.controlCenterUserClass : (TableView.controlCenterUserClass = loadClass("com.ibm.cc.model.ControlCenterUser")), 
        TableView.dateClass != null ? TableView.dateClass : (TableView.dateClass = loadClass("java.util.Date")), 
        TableView.integerClass != null ? TableView.integerClass : (TableView.integerClass = loadClass("java.lang.Integer")), 
        TableView.dateClass != null ? TableView.dateClass : (TableView.dateClass = loadClass("java.util.Date")), 
        TableView.controlCenterUserClass != null ? TableView.controlCenterUserClass : (TableView.controlCenterUserClass = loadClass("com.ibm.cc.model.ControlCenterUser")), 
        TableView.stringClass != null ? TableView.stringClass : (TableView.stringClass = loadClass("java.lang.String")), 
        TableView.roleClass != null ? TableView.roleClass : (TableView.roleClass = loadClass("com.ibm.cc.model.Role")), 
        TableView.nodeTypeClass != null ? TableView.nodeTypeClass : (TableView.nodeTypeClass = loadClass("com.ibm.cc.model.NodeType")), 
        TableView.stringClass != null ? TableView.stringClass : (TableView.stringClass = loadClass("java.lang.String")), 
        TableView.controlCenterUserClass != null ? TableView.controlCenterUserClass : (TableView.controlCenterUserClass = loadClass("com.ibm.cc.model.ControlCenterUser")) };
    
    /**
     * One entry per field name, in the same order; the values are passed to PCRegistry unchanged.
     */
    private static byte[] pcFieldFlags = new byte[] { 26, 21, 26, 26, 26,
        21, 26, 21, 21, 26, 21 };
    
    private static Class pcPCSuperclass = null;
    /**
     * Transient, so a deserialized copy starts without a manager, and clone clears it explicitly.
     * Every pc* status method treats null as unmanaged.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * These cache fields have no initializer, so the values stored into them while pcFieldTypes
     * was built are not reset when their declarations are reached.
     */
    static Class stringClass;
    static Class controlCenterUserClass;
    static Class dateClass;
    static Class integerClass;
    static Class roleClass;
    static Class nodeTypeClass;
    static Class tableViewClass;
    /**
     * Holds the detached-state marker that pcIsDetached reads; it is transient, and readObject
     * sets it to DESERIALIZED.
     */
    private transient Object pcDetachedState;
    
    static {
        // Runs after pcFieldNames, pcFieldTypes and pcFieldFlags are filled, because static
        // initializers run in textual order. It registers them with this class under the alias
        // TableView.
        org.apache.openjpa.enhance.PCRegistry.register((tableViewClass != null ? tableViewClass : (tableViewClass = loadClass("com.ibm.cc.model.generated.TableView"))),
        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "TableView", null);    }
    
}
