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
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * A ServerGroup represents a collection of servers.
 *
 */
public abstract class ServerGroup extends Entity implements org.apache.openjpa.enhance.PersistenceCapable {

    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.ServerGroup");
    public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
    public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
    public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
    public static final Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");
    public static final Attribute NAME = DEFINITION.getAttribute("name");
    public static final Attribute ROLES = DEFINITION.getAttribute("roles");
    public static final Attribute RULES = DEFINITION.getAttribute("rules");
    public static final Attribute SERVER_TYPE = DEFINITION.getAttribute("serverType");
    public static final Attribute SERVERS = DEFINITION.getAttribute("servers");
    public static final Attribute SUB_GROUPS = DEFINITION.getAttribute("subGroups");
    public static final Attribute SYSTEM_DEFINED = DEFINITION.getAttribute("systemDefined");

    private com.ibm.cc.model.ControlCenterUser _createdBy;
    private java.util.Date _creationDate;
    private java.lang.String _description;
    private Long _id;
    private java.util.Date _modificationDate;
    private com.ibm.cc.model.ControlCenterUser _modifiedBy;
    private java.lang.String _name;
    private LinkedHashSet<com.ibm.cc.model.Role> _roles = new LinkedHashSet<>();
    private LinkedHashSet<com.ibm.cc.model.Rule> _rules = new LinkedHashSet<>();
    private com.ibm.cc.model.NodeType _serverType;
    private LinkedHashSet<com.ibm.cc.model.Server> _servers = new LinkedHashSet<>();
    private LinkedHashSet<com.ibm.cc.model.ServerGroup> _subGroups = new LinkedHashSet<>();
    private java.lang.String _systemDefined;
    private static int pcInheritedFieldCount;
    /**
     * The position of each name here is the field's relative index used throughout the class, e.g.
     * "_id" is index 3 and "_systemDefined" is index 12; adding or reordering a field means
     * updating this array, pcFieldTypes, pcFieldFlags, every switch, and pcGetManagedFieldCount
     * together.
     */
    private static String[] pcFieldNames = new String[] {"_createdBy", "_creationDate", "_description", "_id", "_modificationDate", "_modifiedBy", "_name", "_roles", "_rules", "_serverType", "_servers", "_subGroups", "_systemDefined"};
    /**
     * Each Class is resolved lazily and cached in its static holder, so the same cache serves
     * repeated types such as LinkedHashSet, which appears four times; entries must stay aligned
     * with pcFieldNames.
     */
    private static Class[] pcFieldTypes = new Class[] {ServerGroup.controlCenterUser$Class != null ? ServerGroup.controlCenterUser$Class : (ServerGroup.controlCenterUser$Class = ServerGroup.class$("com.ibm.cc.model.ControlCenterUser")), ServerGroup.date$Class != null ? ServerGroup.date$Class : (ServerGroup.date$Class = ServerGroup.class$("java.util.Date")), ServerGroup.string$Class != null ? ServerGroup.string$Class : (ServerGroup.string$Class = ServerGroup.class$("java.lang.String")), ServerGroup.long$Class != null ? ServerGroup.long$Class : (ServerGroup.long$Class = ServerGroup.class$("java.lang.Long")), ServerGroup.date$Class != null ? ServerGroup.date$Class : (ServerGroup.date$Class = ServerGroup.class$("java.util.Date")), ServerGroup.controlCenterUser$Class != null ? ServerGroup.controlCenterUser$Class : (ServerGroup.controlCenterUser$Class = ServerGroup.class$("com.ibm.cc.model.ControlCenterUser")), ServerGroup.string$Class != null ? ServerGroup.string$Class : (ServerGroup.string$Class = ServerGroup.class$("java.lang.String")), ServerGroup.linkedHashSet$Class != null ? ServerGroup.linkedHashSet$Class : (ServerGroup.linkedHashSet$Class = ServerGroup.class$("java.util.LinkedHashSet")), ServerGroup.linkedHashSet$Class != null ? ServerGroup.linkedHashSet$Class : (ServerGroup.linkedHashSet$Class = ServerGroup.class$("java.util.LinkedHashSet")), ServerGroup.nodeType$Class != null ? ServerGroup.nodeType$Class : (ServerGroup.nodeType$Class = ServerGroup.class$("com.ibm.cc.model.NodeType")), ServerGroup.linkedHashSet$Class != null ? ServerGroup.linkedHashSet$Class : (ServerGroup.linkedHashSet$Class = ServerGroup.class$("java.util.LinkedHashSet")), ServerGroup.linkedHashSet$Class != null ? ServerGroup.linkedHashSet$Class : (ServerGroup.linkedHashSet$Class = ServerGroup.class$("java.util.LinkedHashSet")), ServerGroup.string$Class != null ? ServerGroup.string$Class : (ServerGroup.string$Class = ServerGroup.class$("java.lang.String"))};
    /**
     * One flag byte per managed field, in the same order as pcFieldNames; reference and collection
     * fields carry one value and the simple value fields another, and the order must match the
     * switch cases in pcReplaceField and pcProvideField.
     */
    private static byte[] pcFieldFlags = new byte[] {21, 26, 26, 26, 26, 21, 26, 21, 21, 21, 21, 21, 26};
    private static Class pcPCSuperclass;
    @SuppressWarnings("rawtypes")
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    static Class controlCenterUser$Class;
    static Class date$Class;
    static Class string$Class;
    static Class long$Class;
    static Class linkedHashSet$Class;
    static Class nodeType$Class;
    static Class serverGroup$Class;
    private transient Object pcDetachedState;

    static {
        // Registration runs once when the class loads and ties the field tables to this class; it
        // must come after the static arrays above are initialised, which the declaration order
        // guarantees.
        PCRegistry.register(serverGroup$Class != null ? serverGroup$Class : (serverGroup$Class = ServerGroup.class$("com.ibm.cc.model.generated.ServerGroup")), ServerGroup.pcFieldNames, ServerGroup.pcFieldTypes, ServerGroup.pcFieldFlags, ServerGroup.pcPCSuperclass, "ServerGroup", null);
    }

    /**
     * Constructor
     */
    protected ServerGroup() {
        // empty constructor
    }

    /**
     * returns the user that created this object
     * @return - the user that created this object
     */
    public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
        return pcGet_createdBy(this);
    }

    /**
     * Sets the user that created this object
     * @param createdBy - the user that created this object
     */
    public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
        pcSet_createdBy(this, createdBy);
    }

    /**
     * returns the date this object was created 
     * @return - the date this object was created 
     */
    public Date getCreationDate() {
        return pcGet_creationDate(this);
    }

    /**
     * Sets the  date this object was created 
     * @param creationDate - the  date this object was created 
     */
    public void setCreationDate(Date creationDate) {
        pcSet_creationDate(this, creationDate);
    }

    /**
     * The user supplied description of the group
     * @return - The user supplied description of the group
     */
    public String getDescription() {
        return pcGet_description(this);
    }

    /**
     * Sets the user supplied description of the group
     * @param description - The user supplied description of the group
     */
    public void setDescription(String description) {
        pcSet_description(this, description);
    }

    /**
     * the id of this object
     * @return - the id of this object
     */
    public Long getId() {
        return pcGet_id(this);
    }

    /**
     * Sets the id of this object
     * @param id - the id of this object
     */
    public void setId(Long id) {
        pcSet_id(this, id);
    }

    /**
     * returns the date this object was last modified 
     * @return - the date this object was last modified 
     */
    public Date getModificationDate() {
        return pcGet_modificationDate(this);
    }

    /**
     * Sets the  date this object was last modified 
     * @param modificationDate - the  date this object was last modified 
     */
    public void setModificationDate(Date modificationDate) {
        pcSet_modificationDate(this, modificationDate);
    }

    /**
     * Returns the user that last modified this object
     * @return - the user that last modified this object
     */
    public com.ibm.cc.model.ControlCenterUser getModifiedBy() {
        return pcGet_modifiedBy(this);
    }

    /**
     * Sets the user that last modified this object
     * @param modifiedBy - the user that last modified this object
     */
    public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy) {
        pcSet_modifiedBy(this, modifiedBy);
    }

    /**
     * The name of the server group
     * @return - The name of the server group
     */
    public String getName() {
        return pcGet_name(this);
    }

    /**
     * Sets the name of the server group
     * @param name - The name of the server group
     */
    public void setName(String name) {
        pcSet_name(this, name);
    }

    /**
     * @return the number of Roles associated with this ServerGroup
     */
    public int getRoleCount() {
        return getRoles().size();
    }

    /**
     * Add the supplied Role to the collection of Roles associated with this ServerGroup
     * 
     * @param roles the item to add to the collection
     */
    public void addToRoles(com.ibm.cc.model.Role roles) {
        // The contains check keeps the set free of duplicates, although the set itself would
        // already ignore an equal element.
        if (!getRoles().contains(roles)) {
            getRoles().add(roles);
        }
    }

    /**
     * Remove the supplied Role from the collection of Roles associated with this ServerGroup
     * 
     * @param roles the item to remove from the collection
     */
    public void removeFromRoles(com.ibm.cc.model.Role roles) {
        getRoles().remove(roles);
    }

    /**
     * Remove all Roles associated with this ServerGroup
     */
    public void removeAllRoles() {
        getRoles().clear();
    }

    /**
     * @return the Roles associated with this ServerGroup
     */
    public Set<com.ibm.cc.model.Role> getRoles() {
        return pcGet_roles(this);
    }

    /**
     * Sets the collection of Roles associated with this ServerGroup
     * @param set the set of roles to set
     */
    public void setRoles(Set<com.ibm.cc.model.Role> set) {
        // Assignment goes through the generic setValue with the attribute, not through
        // pcSet_roles, so any handling in Entity applies here.
        this.setValue(ROLES, set);
    }

    /**
     * @return the number of Rules associated with this ServerGroup
     */
    public int getRuleCount() {
        return getRules().size();
    }

    /**
     * Add the supplied Rule to the collection of Rules associated with this ServerGroup
     * 
     * @param rules the item to add to the collection
     */
    public void addToRules(com.ibm.cc.model.Rule rules) {
        if (!getRules().contains(rules)) {
            getRules().add(rules);
        }
    }

    /**
     * Remove the supplied Rule from the collection of Rules associated with this ServerGroup
     * 
     * @param rules the item to remove from the collection
     */
    public void removeFromRules(com.ibm.cc.model.Rule rules) {
        getRules().remove(rules);
    }

    /**
     * Remove all Rules associated with this ServerGroup
     */
    public void removeAllRules() {
        getRules().clear();
    }

    /**
     * @return the Rules associated with this ServerGroup
     */
    public Set<com.ibm.cc.model.Rule> getRules() {
        return pcGet_rules(this);
    }

    /**
     * Sets the collection of Rules associated with this ServerGroup
     * @param set the set of rules to set
     */
    public void setRules(Set<com.ibm.cc.model.Rule> set) {
        this.setValue(RULES, set);
    }

    /**
     * The type of servers in this group
     * @return - The type of servers in this group
     */
    public com.ibm.cc.model.NodeType getServerType() {
        return pcGet_serverType(this);
    }

    /**
     * Sets the type of servers in this group
     * @param serverType - The type of servers in this group
     */
    public void setServerType(com.ibm.cc.model.NodeType serverType) {
        pcSet_serverType(this, serverType);
    }

    /**
     * @return the number of Servers associated with this ServerGroup
     */
    public int getServerCount() {
        return getServers().size();
    }

    /**
     * Add the supplied Server to the collection of Servers associated with this ServerGroup
     * 
     * @param servers the item to add to the collection
     */
    public void addToServers(com.ibm.cc.model.Server servers) {
        if (!getServers().contains(servers)) {
            getServers().add(servers);
        }
    }

    /**
     * Remove the supplied Server from the collection of Servers associated with this ServerGroup
     * 
     * @param servers the item to remove from the collection
     */
    public void removeFromServers(com.ibm.cc.model.Server servers) {
        getServers().remove(servers);
    }

    /**
     * Remove all Servers associated with this ServerGroup
     */
    public void removeAllServers() {
        getServers().clear();
    }

    /**
     * @return the Servers associated with this ServerGroup
     */
    public Set<com.ibm.cc.model.Server> getServers() {
        return pcGet_servers(this);
    }

    /**
     * Sets the collection of Servers associated with this ServerGroup
     * @param set the set of servers to set
     */
    public void setServers(Set<com.ibm.cc.model.Server> set) {
        this.setValue(SERVERS, set);
    }

    /**
     * @return the number of SubGroups associated with this ServerGroup
     */
    public int getSubGroupCount() {
        return getSubGroups().size();
    }

    /**
     * Add the supplied ServerGroup to the collection of SubGroups associated with this ServerGroup
     * 
     * @param subGroups the item to add to the collection
     */
    public void addToSubGroups(com.ibm.cc.model.ServerGroup subGroups) {
        if (!getSubGroups().contains(subGroups)) {
            getSubGroups().add(subGroups);
        }
    }

    /**
     * Remove the supplied ServerGroup from the collection of SubGroups associated with this ServerGroup
     * 
     * @param subGroups the item to remove from the collection
     */
    public void removeFromSubGroups(com.ibm.cc.model.ServerGroup subGroups) {
        getSubGroups().remove(subGroups);
    }

    /**
     * Remove all SubGroups associated with this ServerGroup
     */
    public void removeAllSubGroups() {
        getSubGroups().clear();
    }

    /**
     * @return the SubGroups associated with this ServerGroup
     */
    public Set<com.ibm.cc.model.ServerGroup> getSubGroups() {
        return pcGet_subGroups(this);
    }

    /**
     * Sets the collection of SubGroups associated with this ServerGroup
     * @param set the set of subGroups to set
     */
    public void setSubGroups(Set<com.ibm.cc.model.ServerGroup> set) {
        this.setValue(SUB_GROUPS, set);
    }

    /**
     * System defined groups cannot be altered or deleted
     * @return - System defined groups cannot be altered or deleted
     */
    public Boolean isSystemDefined() {
        if (pcGet_systemDefined(this) == null) {
            return null;
        }
        // Any value other than "1", compared without case, reads as false, so a stored "0", "" or
        // "yes" all come back as Boolean.FALSE; only a null column gives null.
        if (pcGet_systemDefined(this).equalsIgnoreCase("1")) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Sets whether or not System defined groups cannot be altered or deleted
     * @param systemDefined - System defined groups cannot be altered or deleted
     */
    public void setSystemDefined(Boolean systemDefined) {
        // The column holds a string flag, so true is written as "1" and false as "0", while null
        // stays null to keep the three-state meaning that isSystemDefined returns.
        if (systemDefined == null) {
            pcSet_systemDefined(this, null);
        }
        else if (systemDefined) {
            pcSet_systemDefined(this, "1");
        }
        else {
            pcSet_systemDefined(this, "0");
        }
    }

    /**
     * Constructs a query for this object type
     * @return a query object for this object type
     */
    public static ObjectQuery<com.ibm.cc.model.ServerGroup> select() {
        return new ObjectQuery<com.ibm.cc.model.ServerGroup>(DEFINITION);
    }

    /**
     * Constructs a bulk update for this object type
     * @return a bulkUpdate object for this object type
     */
    public static ObjectUpdate<com.ibm.cc.model.ServerGroup> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.ServerGroup>(DEFINITION);
    }

    /**
     * Constructs a bulk deletion for this object type
     * @return a bulkDelete object for this object type
     */
    public static ObjectDelete<com.ibm.cc.model.ServerGroup> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.ServerGroup>(DEFINITION);
    }

    /**
     * Finds the instance by its id
     * @param id - the id to search for
     * @return the ServerGroup with the supplied id
     */
    public static com.ibm.cc.model.ServerGroup findByKey(Long id) throws NoSuchObjectException {
        // The first lookup asks for one kind of read service and the second, with the first flag
        // false, acts as a fallback; only when neither exists does the lookup go to the current
        // persistence session.
        ReadService<? extends Entity> service = DEFINITION.getDefaultReadService(true, false);
        if (service == null) {
            service = DEFINITION.getDefaultReadService(false, false);
        }
        if (service == null) {
            return (com.ibm.cc.model.ServerGroup) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        }
        else {
            return (com.ibm.cc.model.ServerGroup) service.findByKey(id, false);
        }
    }

    /**
     * Finds the instance by its id
     * @param id - the id to search for
     * @return the ServerGroup with the supplied id
     */
    public static com.ibm.cc.model.ServerGroup findByKey(String id) throws NoSuchObjectException {
        // The string is parsed before any service is chosen, so a null id fails with a
        // NullPointerException before any lookup is made.
        Object theId = parseIdentity(id);
        ReadService<? extends Entity> service = DEFINITION.getDefaultReadService(true, false);
        if (service == null) {
            service = DEFINITION.getDefaultReadService(false, false);
        }
        if (service == null) {
            return (com.ibm.cc.model.ServerGroup) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), theId);
        }
        else {
            return (com.ibm.cc.model.ServerGroup) service.findByKey(theId, false);
        }
    }

    /**
     * @return the definition for this entity
     */
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    /**
     * returns the identity of this object
     * @return the identity of this object
     */
    public Object getIdentity() {
        return this.pcGet_id(this);
    }

    /**
     * @param sId a string representation of the identity
     * @return an id object calculated from a string representation of an id.
     */
    public static Object parseIdentity(String sId) {
        if (sId == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        // Conversion is delegated to the type of the id attribute, so the string must be in a form
        // that type accepts.
        return ID.getType().toValue(sId);
    }

    /**
     * returns a new instance of this object type
     * @return a new instance of this object type
     */
    public static com.ibm.cc.model.ServerGroup newInstance() {
        return (com.ibm.cc.model.ServerGroup) DEFINITION.newInstance();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.tenx.db.Entity#refetch(boolean)
     */
    public com.ibm.cc.model.ServerGroup refetch(boolean reload) {
        return (com.ibm.cc.model.ServerGroup) super.refetch(reload);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.tenx.db.Entity#clone()
     */
    public ServerGroup clone() {
        ServerGroup ret = (ServerGroup) super.clone();
        // The copy must not share the original's state manager; otherwise changes to the clone
        // would be tracked as changes to the original.
        ret.pcStateManager = null;
        return ret;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.tenx.db.Entity#toDisplay()
     */
    public String toDisplay() {
        // Prefers the value of the identifying attribute for display and falls back to
        // "ServerGroup(<id>)", for example "ServerGroup(42)", when there is no such attribute or
        // its value is null.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object displayValue = getValue(DEFINITION.getIdentifyingAttribute());
            if (displayValue != null) {
                if (displayValue instanceof String) {
                    return (String) displayValue;
                }
                else {
                    return displayValue.toString();
                }
            }
        }
        StringBuffer s = new StringBuffer();
        s.append("ServerGroup(");
        // A group that has not been saved may have a null id, which is appended as "null".
        s.append(getId());
        s.append(")");
        return s.toString();
    }

    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    static Class class$(String className) {
        Class c = null;
        try {
            c = Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
        return c;
    }

    /**
     * Clears every managed field, including the collections, so after this call the collection
     * getters can return null until the fields are reloaded.
     */
    protected void pcClearFields() {
        this._createdBy = null;
        this._creationDate = null;
        this._description = null;
        this._id = null;
        this._modificationDate = null;
        this._modifiedBy = null;
        this._name = null;
        this._roles = null;
        this._rules = null;
        this._serverType = null;
        this._servers = null;
        this._subGroups = null;
        this._systemDefined = null;
    }

    @SuppressWarnings("rawtypes")
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        // This class is abstract, so the persistence layer cannot create instances of it directly
        // and always refuses.
        throw new UserException();
    }

    @SuppressWarnings("rawtypes")
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * Must equal the length of pcFieldNames, which is 13.
     */
    protected static int pcGetManagedFieldCount() {
        return 13;
    }

    public void pcReplaceField(int index) {
        // Field indexes given by the state manager are absolute, so the inherited count is
        // subtracted to get this class's own index; e.g. with no inherited fields, index 6 selects
        // _name.
        int i = index - ServerGroup.pcInheritedFieldCount;
        // A negative relative index would belong to a superclass field, which this class does not
        // own, so it is rejected rather than passed on.
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch(i) {
        case 0:
            this._createdBy = (com.ibm.cc.model.ControlCenterUser) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            this._creationDate = (java.util.Date) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 2:
            this._description = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
        case 3:
            this._id = (Long) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 4:
            this._modificationDate = (java.util.Date) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 5:
            this._modifiedBy = (com.ibm.cc.model.ControlCenterUser) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 6:
            this._name = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
        case 7:
            this._roles = (java.util.LinkedHashSet) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 8:
            this._rules = (java.util.LinkedHashSet) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 9:
            this._serverType = (com.ibm.cc.model.NodeType) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 10:
            this._servers = (java.util.LinkedHashSet) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 11:
            this._subGroups = (java.util.LinkedHashSet) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 12:
            this._systemDefined = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
        // Any index at or beyond 13 is outside the managed fields of this class.
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcReplaceField(indices[i]);
        }
    }

    public void pcProvideField(int index) {
        int i = index - ServerGroup.pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch(i) {
        case 0:
            this.pcStateManager.providedObjectField(this, index, this._createdBy);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, index, this._creationDate);
            return;
        case 2:
            this.pcStateManager.providedStringField(this, index, this._description);
            return;
        case 3:
            this.pcStateManager.providedObjectField(this, index, this._id);
            return;
        case 4:
            this.pcStateManager.providedObjectField(this, index, this._modificationDate);
            return;
        case 5:
            this.pcStateManager.providedObjectField(this, index, this._modifiedBy);
            return;
        case 6:
            this.pcStateManager.providedStringField(this, index, this._name);
            return;
        case 7:
            this.pcStateManager.providedObjectField(this, index, this._roles);
            return;
        case 8:
            this.pcStateManager.providedObjectField(this, index, this._rules);
            return;
        case 9:
            this.pcStateManager.providedObjectField(this, index, this._serverType);
            return;
        case 10:
            this.pcStateManager.providedObjectField(this, index, this._servers);
            return;
        case 11:
            this.pcStateManager.providedObjectField(this, index, this._subGroups);
            return;
        case 12:
            this.pcStateManager.providedStringField(this, index, this._systemDefined);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(ServerGroup obj, int index) {
        int i = index - ServerGroup.pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch(i) {
        case 0:
            this._createdBy = obj._createdBy;
            return;
        case 1:
            this._creationDate = obj._creationDate;
            return;
        case 2:
            this._description = obj._description;
            return;
        case 3:
            this._id = obj._id;
            return;
        case 4:
            this._modificationDate = obj._modificationDate;
            return;
        case 5:
            this._modifiedBy = obj._modifiedBy;
            return;
        case 6:
            this._name = obj._name;
            return;
        case 7:
            this._roles = obj._roles;
            return;
        case 8:
            this._rules = obj._rules;
            return;
        case 9:
            this._serverType = obj._serverType;
            return;
        case 10:
            this._servers = obj._servers;
            return;
        case 11:
            this._subGroups = obj._subGroups;
            return;
        case 12:
            this._systemDefined = obj._systemDefined;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] indices) {
        ServerGroup obj = (ServerGroup) fromObject;
        // Copying is only allowed between instances managed by the same state manager, so fields
        // from another context are never mixed in.
        if (obj.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        // Checked after the equality test, so two unmanaged instances, both with null managers,
        // still fail here instead of copying.
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            this.pcCopyField(obj, indices[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        // Runs a dirty check first so changes made without passing through the setters are seen
        // before isDirty is read.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    @SuppressWarnings("rawtypes")
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
        // An existing manager decides its own replacement, so the new one is only assigned
        // directly when the object is not yet managed.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * These key-copy routines always throw, so the object id is never filled from this object's
     * fields.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;
        // The id field is index 3 in pcFieldNames, so the absolute index is 3 plus the inherited
        // count; changing the position of "_id" in the field tables requires changing this
        // constant.
        fc.storeObjectField(3 + ServerGroup.pcInheritedFieldCount, new Long(o.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        // Writes the field directly without going through the state manager, so no dirty tracking
        // happens for this copy.
        this._id = new Long(o.getId());
    }

    public Class pcGetIDOwningClass() {
        return serverGroup$Class != null ? serverGroup$Class : (serverGroup$Class = class$("com.ibm.cc.model.generated.ServerGroup"));
    }

    public Object pcNewObjectIdInstance(Object key) {
        // The key is cast to String, so passing anything else throws ClassCastException.
        return new LongId(this.pcGetIDOwningClass(), (String) key);
    }

    public Object pcNewObjectIdInstance() {
        // Builds the id from the current _id value, read without notifying the state manager.
        return new LongId(this.pcGetIDOwningClass(), this._id);
    }

    /**
     * Without a state manager the field is read directly; with one, the access is reported first
     * so the manager can load the field before it is returned.
     */
    private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._createdBy;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 0);
        return o._createdBy;
    }

    /**
     * With a state manager the new value is handed over together with the old one and is not
     * written here, so the manager stores it and records the change.
     */
    private static final void pcSet_createdBy(ServerGroup o, com.ibm.cc.model.ControlCenterUser val) {
        if (o.pcStateManager == null) {
            o._createdBy = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, ServerGroup.pcInheritedFieldCount + 0, o._createdBy, val, 0);
    }

    private static final java.util.Date pcGet_creationDate(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._creationDate;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 1);
        return o._creationDate;
    }

    private static final void pcSet_creationDate(ServerGroup o, java.util.Date val) {
        if (o.pcStateManager == null) {
            o._creationDate = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, ServerGroup.pcInheritedFieldCount + 1, o._creationDate, val, 0);
    }

    private static final java.lang.String pcGet_description(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._description;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 2);
        return o._description;
    }

    private static final void pcSet_description(ServerGroup o, java.lang.String val) {
        if (o.pcStateManager == null) {
            o._description = val;
            return;
        }
        o.pcStateManager.settingStringField(o, ServerGroup.pcInheritedFieldCount + 2, o._description, val, 0);
    }

    private static final Long pcGet_id(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._id;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 3);
        return o._id;
    }

    private static final void pcSet_id(ServerGroup o, Long val) {
        if (o.pcStateManager == null) {
            o._id = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, ServerGroup.pcInheritedFieldCount + 3, o._id, val, 0);
    }

    private static final java.util.Date pcGet_modificationDate(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._modificationDate;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 4);
        return o._modificationDate;
    }

    private static final void pcSet_modificationDate(ServerGroup o, java.util.Date val) {
        if (o.pcStateManager == null) {
            o._modificationDate = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, ServerGroup.pcInheritedFieldCount + 4, o._modificationDate, val, 0);
    }

    private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._modifiedBy;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 5);
        return o._modifiedBy;
    }

    private static final void pcSet_modifiedBy(ServerGroup o, com.ibm.cc.model.ControlCenterUser val) {
        if (o.pcStateManager == null) {
            o._modifiedBy = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, ServerGroup.pcInheritedFieldCount + 5, o._modifiedBy, val, 0);
    }

    private static final java.lang.String pcGet_name(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._name;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 6);
        return o._name;
    }

    private static final void pcSet_name(ServerGroup o, java.lang.String val) {
        if (o.pcStateManager == null) {
            o._name = val;
            return;
        }
        o.pcStateManager.settingStringField(o, ServerGroup.pcInheritedFieldCount + 6, o._name, val, 0);
    }

    private static final java.util.LinkedHashSet pcGet_roles(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._roles;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 7);
        return o._roles;
    }

    private static final void pcSet_roles(ServerGroup o, java.util.LinkedHashSet val) {
        if (o.pcStateManager == null) {
            o._roles = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, ServerGroup.pcInheritedFieldCount + 7, o._roles, val, 0);
    }

    private static final java.util.LinkedHashSet pcGet_rules(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._rules;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 8);
        return o._rules;
    }

    private static final void pcSet_rules(ServerGroup o, java.util.LinkedHashSet val) {
        if (o.pcStateManager == null) {
            o._rules = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, ServerGroup.pcInheritedFieldCount + 8, o._rules, val, 0);
    }

    private static final com.ibm.cc.model.NodeType pcGet_serverType(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._serverType;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 9);
        return o._serverType;
    }

    private static final void pcSet_serverType(ServerGroup o, com.ibm.cc.model.NodeType val) {
        if (o.pcStateManager == null) {
            o._serverType = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, ServerGroup.pcInheritedFieldCount + 9, o._serverType, val, 0);
    }

    private static final java.util.LinkedHashSet pcGet_servers(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._servers;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 10);
        return o._servers;
    }

    private static final void pcSet_servers(ServerGroup o, java.util.LinkedHashSet val) {
        if (o.pcStateManager == null) {
            o._servers = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, ServerGroup.pcInheritedFieldCount + 10, o._servers, val, 0);
    }

    private static final java.util.LinkedHashSet pcGet_subGroups(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._subGroups;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 11);
        return o._subGroups;
    }

    private static final void pcSet_subGroups(ServerGroup o, java.util.LinkedHashSet val) {
        if (o.pcStateManager == null) {
            o._subGroups = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, ServerGroup.pcInheritedFieldCount + 11, o._subGroups, val, 0);
    }

    private static final java.lang.String pcGet_systemDefined(ServerGroup o) {
        if (o.pcStateManager == null) {
            return o._systemDefined;
        }
        o.pcStateManager.accessingField(ServerGroup.pcInheritedFieldCount + 12);
        return o._systemDefined;
    }

    private static final void pcSet_systemDefined(ServerGroup o, java.lang.String val) {
        if (o.pcStateManager == null) {
            o._systemDefined = val;
            return;
        }
        o.pcStateManager.settingStringField(o, ServerGroup.pcInheritedFieldCount + 12, o._systemDefined, val, 0);
    }

    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Without a state manager, any stored detached state other than the deserialized marker
        // means the object was detached.
        if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // Because the detached state is never definitive here, this returns null (unknown)
        // whenever the earlier checks did not decide, and the checks below are never reached.
        if (!this.pcisDetachedStateDefinitive()) {
            return null;
        }
        if (this.pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        return null;
    }

    // the detached state of this class is never treated as definitive
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Read before defaultWriteObject, since the serialization status has to be captured while
        // the state manager still reports it.
        boolean serializing = this.pcSerializing();
        out.defaultWriteObject();
        // After writing a managed instance, the detached state is cleared so the live object does
        // not keep serialization-only state.
        if (serializing) {
            this.pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Set before the default read so a deserialized copy is marked as such even though the
        // transient manager is absent.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
