/*
 * Maps a server record onto an abstract persistent entity that the OpenJPA runtime manages through
 * the PersistenceCapable contract, with 43 managed fields numbered by their position in
 * pcFieldNames. Public getters and setters go through private static pcGet_/pcSet_ helpers. These
 * read or write the Java field directly when no state manager is attached, and otherwise report
 * the read or hand the change to pcStateManager under that field's number. Coded string columns
 * are exposed both raw and through nested enums with parse methods, and three flag columns keep
 * "1"/"0" text behind Boolean accessors. Static finders and bulk builders start from DEFINITION,
 * and the static initializer registers the field tables with PCRegistry once those arrays exist.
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
 * Abstract, so objects of this type come from newInstance(), which asks DEFINITION to build one.
 * Both pcNewInstance overloads throw rather than create an instance.
 */
public abstract class Server extends Entity implements PersistenceCapable
 {

    /**
     * Resolved once during class initialization by the model type name and cast to
     * EntityDefinition; a metadata type of another kind fails the cast and with it class loading.
     * It must stay above the Attribute constants, because static fields initialize in textual
     * order and every one of them dereferences DEFINITION.
     */
    public final static EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.Server");

    /**
     * Each Attribute constant is looked up from DEFINITION by its metadata name. COMPONENTS,
     * GROUPS and RULES feed the collection setters and ID feeds parseIdentity. The other constants
     * are not referenced inside this class.
     */
    public final static Attribute ACTIVE_EVENT_PROCESSOR = DEFINITION.getAttribute("activeEventProcessor");

    public final static Attribute ACTIVE_SERVER_COUNT = DEFINITION.getAttribute("activeServerCount");

    public final static Attribute ASSIGNED_EVENT_PROCESSOR = DEFINITION.getAttribute("assignedEventProcessor");

    public final static Attribute ASSIGNED_SERVER_COUNT = DEFINITION.getAttribute("assignedServerCount");

    public final static Attribute CLUSTER = DEFINITION.getAttribute("cluster");

    public final static Attribute COMPONENTS = DEFINITION.getAttribute("components");

    public final static Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");

    public final static Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");

    public final static Attribute DESCRIPTION = DEFINITION.getAttribute("description");

    public final static Attribute DISPLAY_NAME = DEFINITION.getAttribute("displayName");

    public final static Attribute FASP_SUPPORTED = DEFINITION.getAttribute("faspSupported");

    public final static Attribute GROUPS = DEFINITION.getAttribute("groups");

    public final static Attribute HEARTBEAT_INTERVAL = DEFINITION.getAttribute("heartbeatInterval");

    public final static Attribute HOST_NAME = DEFINITION.getAttribute("hostName");

    public final static Attribute HW_ADDRESS = DEFINITION.getAttribute("hwAddress");

    public final static Attribute ID = DEFINITION.getAttribute("id");

    public final static Attribute LAST_CHECKIN = DEFINITION.getAttribute("lastCheckin");

    public final static Attribute LAST_HEARTBEAT_EVENT = DEFINITION.getAttribute("lastHeartbeatEvent");

    public final static Attribute LICENSE = DEFINITION.getAttribute("license");

    public final static Attribute LOCATION = DEFINITION.getAttribute("location");

    public final static Attribute LOGICALLY_DELETED = DEFINITION.getAttribute("logicallyDeleted");

    public final static Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");

    public final static Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");

    public final static Attribute NAME = DEFINITION.getAttribute("name");

    public final static Attribute FULLY_QUALIFIED_NODE_ID = DEFINITION.getAttribute("fullyQualifiedNodeId");

    public final static Attribute POLLING_INTERVAL = DEFINITION.getAttribute("pollingInterval");

    public final static Attribute PORT = DEFINITION.getAttribute("port");

    public final static Attribute PROPERTIES = DEFINITION.getAttribute("properties");

    public final static Attribute REASSIGNMENT_IN_PROGRESS = DEFINITION.getAttribute("reassignmentInProgress");

    public final static Attribute RULES = DEFINITION.getAttribute("rules");

    public final static Attribute SECURE_HOST_NAME = DEFINITION.getAttribute("secureHostName");

    public final static Attribute SECURE_PORT = DEFINITION.getAttribute("securePort");

    /**
     * The metadata names ServerOS and ServerVersion start with a capital letter, as do the fields
     * _ServerOS and _ServerVersion, which is why those two fields sort to indexes 0 and 1 in
     * pcFieldNames.
     */
    public final static Attribute SERVER_OS = DEFINITION.getAttribute("ServerOS");

    public final static Attribute SERVER_ASSIGNMENT_POLICY = DEFINITION.getAttribute("serverAssignmentPolicy");

    public final static Attribute SERVER_BUILD_VERSION = DEFINITION.getAttribute("serverBuildVersion");

    public final static Attribute SERVER_FAILOVER_POLICY = DEFINITION.getAttribute("serverFailoverPolicy");

    public final static Attribute SERVER_REASSIGNMENT_POLICY = DEFINITION.getAttribute("serverReassignmentPolicy");

    public final static Attribute MONITORED_SVR_REASSIGN_POLICY = DEFINITION.getAttribute("monitoredSvrReassignPolicy");

    public final static Attribute SERVER_VERSION = DEFINITION.getAttribute("ServerVersion");

    public final static Attribute STATUS = DEFINITION.getAttribute("status");

    public final static Attribute STATUS_MESSAGE = DEFINITION.getAttribute("statusMessage");

    public final static Attribute STATUS_MESSAGE_ID = DEFINITION.getAttribute("statusMessageId");

    public final static Attribute TIMEZONE_ID = DEFINITION.getAttribute("timezoneId");

    public final static Attribute TYPE = DEFINITION.getAttribute("type");

    public final static Attribute USES_SNMPTRAP = DEFINITION.getAttribute("usesSNMPTrap");

	/**
	 * The state manager knows each persistent field by its position in pcFieldNames, not by
	 * declaration order here. For example _activeEventProcessor is index 2 because _ServerOS and
	 * _ServerVersion sort ahead of it.
	 */
	private com.ibm.cc.model.Server _activeEventProcessor;
	/**
	 * Java-transient and absent from pcFieldNames, so this count is neither tracked by the state
	 * manager nor written by serialization; its getter and setter touch the field with no helper.
	 */
	private transient Integer _activeServerCount;
	private com.ibm.cc.model.Server _assignedEventProcessor;
	/**
	 * Same handling as _activeServerCount: transient, unmanaged, and reset to null on
	 * deserialization.
	 */
	private transient Integer _assignedServerCount;
	private com.ibm.cc.model.Cluster _cluster;
	/**
	 * Starts as an empty LinkedHashSet so addToComponents, getComponentCount and the remove
	 * helpers work on a fresh instance. Those helpers call methods on whatever this field holds,
	 * so a null here makes them throw NullPointerException.
	 */
	private LinkedHashSet<com.ibm.cc.model.ServerComponent> _components = new LinkedHashSet();
	private com.ibm.cc.model.ControlCenterUser _createdBy;
	private Date _creationDate;
	private String _description;
	private String _displayName;
	private String _faspSupported;
	/**
	 * Same empty-set start as _components. addToGroups, removeFromGroups and getGroupCount depend
	 * on it being non-null.
	 */
	private LinkedHashSet<com.ibm.cc.model.ServerGroup> _groups = new LinkedHashSet();
	private Long _heartbeatInterval;
	private String _hostName;
	private String _hwAddress;
	/**
	 * Managed field 16 and the identity value. getIdentity returns it, and the object-id methods
	 * copy it to and from a LongId.
	 */
	private Long _id;
	private Date _lastCheckin;
	private String _lastHeartbeatEvent;
	private String _license;
	private String _location;
	private String _logicallyDeleted;
	private Date _modificationDate;
	private com.ibm.cc.model.ControlCenterUser _modifiedBy;
	private String _name;
	private String _fullyQualifiedNodeId;
	private Integer _pollingInterval;
	private Integer _port;
	private String _properties;
	private String _reassignmentInProgress;
	/**
	 * Same empty-set start as the other two collection fields, used by the rule helpers.
	 */
	private LinkedHashSet<com.ibm.cc.model.Rule> _rules = new LinkedHashSet();
	private String _secureHostName;
	private Integer _securePort;
	private String _ServerOS;
	private String _serverAssignmentPolicy;
	private String _serverBuildVersion;
	private String _serverFailoverPolicy;
	private String _serverReassignmentPolicy;
	private String _monitoredSvrReassignPolicy;
	private String _ServerVersion;
	private String _status;
	private String _statusMessage;
	private String _statusMessageId;
	private com.ibm.cc.model.Timezone _timezoneId;
	private com.ibm.cc.model.NodeType _type;
	private String _usesSNMPTrap;


	// Default constructor that subclasses can call
	protected Server() {
	}

  /**
   * Like the other persistent getters, delegates to its pcGet_ helper, so a managed instance
   * reports the read to the state manager while an unmanaged one returns the field as is.
   */
  public com.ibm.cc.model.Server getActiveEventProcessor() {
        return pcGet_activeEventProcessor(this);
    }

  /**
   * Delegates to pcSet_. When managed, the state manager receives both old and new value and
   * carries out the change, so the field is not assigned in this method.
   */
  public void setActiveEventProcessor(com.ibm.cc.model.Server activeEventProcessor) {
        pcSet_activeEventProcessor(this, activeEventProcessor);
    }


  /**
   * Reads the transient field with no state-manager call, so values set here are not part of what
   * the state manager tracks or flushes.
   */
  public Integer getActiveServerCount() {
        return _activeServerCount;
    }

  /**
   * Plain assignment: this setting never marks the entity dirty.
   */
  public void setActiveServerCount(Integer activeServerCount) {
        _activeServerCount = activeServerCount;
    }


  /**
   * Returns the referenced Server entity held at managed index 3.
   */
  public com.ibm.cc.model.Server getAssignedEventProcessor() {
        return pcGet_assignedEventProcessor(this);
    }

  public void setAssignedEventProcessor(com.ibm.cc.model.Server assignedEventProcessor) {
        pcSet_assignedEventProcessor(this, assignedEventProcessor);
    }


  /**
   * Unmanaged like getActiveServerCount; a deserialized copy returns null.
   */
  public Integer getAssignedServerCount() {
        return _assignedServerCount;
    }

  /**
   * Plain assignment with no dirty tracking.
   */
  public void setAssignedServerCount(Integer assignedServerCount) {
        _assignedServerCount = assignedServerCount;
    }


  /**
   * Managed index 4, a reference to a Cluster entity.
   */
  public com.ibm.cc.model.Cluster getCluster() {
        return pcGet_cluster(this);
    }

  public void setCluster(com.ibm.cc.model.Cluster cluster) {
        pcSet_cluster(this, cluster);
    }


  /**
   * Counts through getComponents(), so on a managed instance this also reports a read of the
   * components field before size() runs.
   */
  public int getComponentCount() {
        return getComponents().size();
    }

   /**
    * Sets the component's back-reference to this server before the membership check, so it runs
    * even when the component is already present. The contains check leaves an existing entry at
    * its original insertion position. A null argument throws NullPointerException at setServer.
    */
   public void addToComponents(com.ibm.cc.model.ServerComponent component) {
        component.setServer((com.ibm.cc.model.Server)this);
        if (!getComponents().contains(component)) {
            getComponents().add(component);
        }
    }

   /**
    * Removes only from this side; the component's own server reference stays as it was. Removing a
    * component that is not present changes nothing.
    */
   public void removeFromComponents(com.ibm.cc.model.ServerComponent component) {
        getComponents().remove(component);

    }

   /**
    * Empties the set in place, so the same LinkedHashSet object stays assigned to the field and
    * anyone holding it sees the change.
    */
   public void removeAllComponents() {
        getComponents().clear();
   }

  /**
   * Returns the live LinkedHashSet field typed as Set, so callers mutating it change this entity's
   * collection directly.
   */
  public Set<com.ibm.cc.model.ServerComponent> getComponents() {
        return pcGet_components(this);
    }

    /**
     * Routes through the inherited setValue with the COMPONENTS attribute rather than
     * pcSet_components, so how the given Set is stored is decided by that inherited method.
     */
    public void setComponents(Set<com.ibm.cc.model.ServerComponent> components)
    {
        setValue(COMPONENTS, components);
    }

  /**
   * Managed index 6, a ControlCenterUser reference.
   */
  public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
        return pcGet_createdBy(this);
    }

  public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
        pcSet_createdBy(this, createdBy);
    }


  /**
   * Returns the stored Date object itself, managed index 7.
   */
  public Date getCreationDate() {
        return pcGet_creationDate(this);
    }

  public void setCreationDate(Date creationDate) {
        pcSet_creationDate(this, creationDate);
    }


  /**
   * Managed index 8, handled with the string-specific state-manager calls.
   */
  public String getDescription() {
        return pcGet_description(this);
    }

  public void setDescription(String description) {
        pcSet_description(this, description);
    }


  public String getDisplayName() {
        return pcGet_displayName(this);
    }

  public void setDisplayName(String displayName) {
        pcSet_displayName(this, displayName);
    }


  /**
   * Raw text at index 10; unlike the three flag columns, it has no Boolean wrapper.
   */
  public String getFaspSupported() {
        return pcGet_faspSupported(this);
    }

  public void setFaspSupported(String faspSupported) {
        pcSet_faspSupported(this, faspSupported);
    }


  /**
   * Counts through getGroups(), so a managed instance reports the read first.
   */
  public int getGroupCount() {
        return getGroups().size();
    }

   /**
    * Unlike addToComponents, sets no back-reference on the group. A group already present is not
    * added a second time.
    */
   public void addToGroups(com.ibm.cc.model.ServerGroup group) {
        if (!getGroups().contains(group)) {
            getGroups().add(group);
        }
    }

   /**
    * One-sided removal; the group object itself is not touched.
    */
   public void removeFromGroups(com.ibm.cc.model.ServerGroup group) {
        getGroups().remove(group);

    }

   /**
    * Clears the existing set in place instead of assigning a new one.
    */
   public void removeAllGroups() {
        getGroups().clear();
   }

  /**
   * Returns the live set from managed index 12.
   */
  public Set<com.ibm.cc.model.ServerGroup> getGroups() {
        return pcGet_groups(this);
    }

    /**
     * Same inherited setValue route as setComponents, here with the GROUPS attribute.
     */
    public void setGroups(Set<com.ibm.cc.model.ServerGroup> groups)
    {
        setValue(GROUPS, groups);
    }

  /**
   * Managed index 13, kept as Long while the interval and port fields further down are Integer.
   */
  public Long getHeartbeatInterval() {
        return pcGet_heartbeatInterval(this);
    }

  public void setHeartbeatInterval(Long heartbeatInterval) {
        pcSet_heartbeatInterval(this, heartbeatInterval);
    }


  public String getHostName() {
        return pcGet_hostName(this);
    }

  public void setHostName(String hostName) {
        pcSet_hostName(this, hostName);
    }


  public String getHwAddress() {
        return pcGet_hwAddress(this);
    }

  public void setHwAddress(String hwAddress) {
        pcSet_hwAddress(this, hwAddress);
    }


  /**
   * Returns the key value from managed index 16, the same value getIdentity returns.
   */
  public Long getId() {
        return pcGet_id(this);
    }

  /**
   * Changing the id of a managed instance goes through the state manager like any other field.
   */
  public void setId(Long id) {
        pcSet_id(this, id);
    }


  public Date getLastCheckin() {
        return pcGet_lastCheckin(this);
    }

  public void setLastCheckin(Date lastCheckin) {
        pcSet_lastCheckin(this, lastCheckin);
    }


  public String getLastHeartbeatEvent() {
        return pcGet_lastHeartbeatEvent(this);
    }

  public void setLastHeartbeatEvent(String lastHeartbeatEvent) {
        pcSet_lastHeartbeatEvent(this, lastHeartbeatEvent);
    }


  public String getLicense() {
        return pcGet_license(this);
    }

  public void setLicense(String license) {
        pcSet_license(this, license);
    }


  public String getLocation() {
        return pcGet_location(this);
    }

  public void setLocation(String location) {
        pcSet_location(this, location);
    }


  /**
   * The column is text. "1" reads as true, any other non-null text such as "0" reads as false, and
   * null stays null. The helper is called twice, so a managed instance reports two reads.
   */
  public Boolean isLogicallyDeleted() {
      if(pcGet_logicallyDeleted(this) == null) {
          return null;
      }
      if(pcGet_logicallyDeleted(this).equalsIgnoreCase("1")) {
          return true;
      } else {
            return false;
        }
    }

    /**
     * Inverse of isLogicallyDeleted: true is stored as "1", false as "0" and null as null, so a
     * round trip returns the same Boolean.
     */
    public void setLogicallyDeleted(Boolean logicallyDeleted) {
        if(logicallyDeleted == null) {
            pcSet_logicallyDeleted(this, null);
            } else if(logicallyDeleted) {
            pcSet_logicallyDeleted(this, "1");
        } else {
            pcSet_logicallyDeleted(this, "0");
        }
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


  /**
   * Managed index 25.
   */
  public String getName() {
        return pcGet_name(this);
    }

  public void setName(String name) {
        pcSet_name(this, name);
    }


    /**
     * Managed index 11, placed by alphabetical order among the lowercase names.
     */
    public String getFullyQualifiedNodeId() {
        return pcGet_fullyQualifiedNodeId(this);
    }

    public void setFullyQualifiedNodeId(String fullyQualifiedNodeId) {
    	pcSet_fullyQualifiedNodeId(this, fullyQualifiedNodeId);
    }


  /**
   * Integer at managed index 26; no range is checked here.
   */
  public Integer getPollingInterval() {
        return pcGet_pollingInterval(this);
    }

  public void setPollingInterval(Integer pollingInterval) {
        pcSet_pollingInterval(this, pollingInterval);
    }


  /**
   * Integer at index 27, passed to the state manager as an object field.
   */
  public Integer getPort() {
        return pcGet_port(this);
    }

  public void setPort(Integer port) {
        pcSet_port(this, port);
    }


  public String getProperties() {
        return pcGet_properties(this);
    }

  public void setProperties(String properties) {
        pcSet_properties(this, properties);
    }


  /**
   * Same "1"/"0"/null decoding as isLogicallyDeleted, applied to index 29.
   */
  public Boolean isReassignmentInProgress() {
      if(pcGet_reassignmentInProgress(this) == null) {
          return null;
      }
      if(pcGet_reassignmentInProgress(this).equalsIgnoreCase("1")) {
          return true;
      } else {
            return false;
        }
    }

    /**
     * Writes "1", "0" or null, matching what isReassignmentInProgress decodes.
     */
    public void setReassignmentInProgress(Boolean reassignmentInProgress) {
        if(reassignmentInProgress == null) {
            pcSet_reassignmentInProgress(this, null);
            } else if(reassignmentInProgress) {
            pcSet_reassignmentInProgress(this, "1");
        } else {
            pcSet_reassignmentInProgress(this, "0");
        }
    }


  /**
   * Counts through getRules(), reporting the read on a managed instance.
   */
  public int getRuleCount() {
        return getRules().size();
    }

   /**
    * No back-reference is set on the rule; a rule already present is skipped.
    */
   public void addToRules(com.ibm.cc.model.Rule rule) {
        if (!getRules().contains(rule)) {
            getRules().add(rule);
        }
    }

   /**
    * One-sided removal from this server's rule set.
    */
   public void removeFromRules(com.ibm.cc.model.Rule rule) {
        getRules().remove(rule);

    }

   /**
    * Clears the existing set in place.
    */
   public void removeAllRules() {
        getRules().clear();
   }

  /**
   * Returns the live set from managed index 30.
   */
  public Set<com.ibm.cc.model.Rule> getRules() {
        return pcGet_rules(this);
    }

    /**
     * Same inherited setValue route as the other collection setters, with the RULES attribute.
     */
    public void setRules(Set<com.ibm.cc.model.Rule> rules)
    {
        setValue(RULES, rules);
    }

  public String getSecureHostName() {
        return pcGet_secureHostName(this);
    }

  public void setSecureHostName(String secureHostName) {
        pcSet_secureHostName(this, secureHostName);
    }


  /**
   * Integer at index 32; no range is checked here.
   */
  public Integer getSecurePort() {
        return pcGet_securePort(this);
    }

  public void setSecurePort(Integer securePort) {
        pcSet_securePort(this, securePort);
    }


  /**
   * Index 0, the first entry in pcFieldNames.
   */
  public String getServerOS() {
        return pcGet_ServerOS(this);
    }

  public void setServerOS(String serverOS) {
        pcSet_ServerOS(this, serverOS);
    }


  /**
   * Raw code string at index 33. getServerAssignmentPolicyEnum turns it into a constant.
   */
  public String getServerAssignmentPolicy() {
        return pcGet_serverAssignmentPolicy(this);
    }

  /**
   * Stores any text unchecked; a value outside "accepts" and "locked" makes the enum getter throw
   * later.
   */
  public void setServerAssignmentPolicy(String serverAssignmentPolicy) {
        pcSet_serverAssignmentPolicy(this, serverAssignmentPolicy);
    }


  public String getServerBuildVersion() {
        return pcGet_serverBuildVersion(this);
    }

  public void setServerBuildVersion(String serverBuildVersion) {
        pcSet_serverBuildVersion(this, serverBuildVersion);
    }


  /**
   * Raw code at index 35, parsed by getServerFailoverPolicyEnum.
   */
  public String getServerFailoverPolicy() {
        return pcGet_serverFailoverPolicy(this);
    }

  public void setServerFailoverPolicy(String serverFailoverPolicy) {
        pcSet_serverFailoverPolicy(this, serverFailoverPolicy);
    }


  /**
   * Raw code at index 36, where the known codes are "auto" and "locked".
   */
  public String getServerReassignmentPolicy() {
        return pcGet_serverReassignmentPolicy(this);
    }

  public void setServerReassignmentPolicy(String serverReassignmentPolicy) {
        pcSet_serverReassignmentPolicy(this, serverReassignmentPolicy);
    }


  /**
   * Raw code at index 24, parsed by getMonitoredSvrReassignPolicyEnum.
   */
  public String getMonitoredSvrReassignPolicy() {
        return pcGet_monitoredSvrReassignPolicy(this);
      }

  public void setMonitoredSvrReassignPolicy(String monitoredSvrReassignPolicy) {
	  pcSet_monitoredSvrReassignPolicy(this, monitoredSvrReassignPolicy);
  }


  /**
   * Index 1, paired in sort order with _ServerOS.
   */
  public String getServerVersion() {
        return pcGet_ServerVersion(this);
    }

  public void setServerVersion(String serverVersion) {
        pcSet_ServerVersion(this, serverVersion);
    }


  /**
   * Raw status code at index 37, for example "UP" rather than the display text.
   */
  public String getStatus() {
        return pcGet_status(this);
    }

  /**
   * Stores any text unchecked; an unlisted code makes getStatusEnum throw RuntimeException.
   */
  public void setStatus(String status) {
        pcSet_status(this, status);
    }


  public String getStatusMessage() {
        return pcGet_statusMessage(this);
    }

  public void setStatusMessage(String statusMessage) {
        pcSet_statusMessage(this, statusMessage);
    }


  public String getStatusMessageId() {
        return pcGet_statusMessageId(this);
    }

  public void setStatusMessageId(String statusMessageId) {
        pcSet_statusMessageId(this, statusMessageId);
    }


  /**
   * Despite the field name, returns a Timezone entity reference from index 40.
   */
  public com.ibm.cc.model.Timezone getTimezoneId() {
        return pcGet_timezoneId(this);
    }

  public void setTimezoneId(com.ibm.cc.model.Timezone timezoneId) {
        pcSet_timezoneId(this, timezoneId);
    }


  /**
   * Returns a NodeType reference from index 41.
   */
  public com.ibm.cc.model.NodeType getType() {
        return pcGet_type(this);
    }

  public void setType(com.ibm.cc.model.NodeType type) {
        pcSet_type(this, type);
    }


  /**
   * Same "1"/"0"/null decoding as the other flag getters, applied to index 42.
   */
  public Boolean isUsesSNMPTrap() {
      if(pcGet_usesSNMPTrap(this) == null) {
          return null;
      }
      if(pcGet_usesSNMPTrap(this).equalsIgnoreCase("1")) {
          return true;
      } else {
            return false;
        }
    }

    /**
     * Writes "1", "0" or null, matching isUsesSNMPTrap.
     */
    public void setUsesSNMPTrap(Boolean usesSNMPTrap) {
        if(usesSNMPTrap == null) {
            pcSet_usesSNMPTrap(this, null);
            } else if(usesSNMPTrap) {
            pcSet_usesSNMPTrap(this, "1");
        } else {
            pcSet_usesSNMPTrap(this, "0");
        }
    }



    /**
     * Each call returns a new query builder bound only to DEFINITION, typed to the model Server
     * class.
     */
    public static ObjectQuery<com.ibm.cc.model.Server> select() {
    return new ObjectQuery<com.ibm.cc.model.Server>(DEFINITION);
    }

    /**
     * New bulk-update builder over DEFINITION.
     */
    public static ObjectUpdate<com.ibm.cc.model.Server> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.Server>(DEFINITION);
    }

    /**
     * New bulk-delete builder over DEFINITION.
     */
    public static ObjectDelete<com.ibm.cc.model.Server> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.Server>(DEFINITION);
    }

    /**
     * Looks up by key in up to three steps: the read service from getDefaultReadService(true,
     * false), then the one from (false, false), and only when both are null the current
     * PersistenceSession, queried with the Java class. The result is cast to the model Server
     * type, so any other object returned throws ClassCastException.
     */
    public static com.ibm.cc.model.Server findByKey( Long id_) throws NoSuchObjectException {
        ReadService<? extends Entity> svc =
                DEFINITION.getDefaultReadService(true, false);
        // Second attempt, reached only when the first service request returned null.
        if (svc == null) {
            svc =
                DEFINITION.getDefaultReadService(false, false);
        }
        // Fallback when neither service exists: the session looks up by the definition's Java
        // class and the raw Long key.
        if (svc == null) {
            return (com.ibm.cc.model.Server)PersistenceSession.currentSession().findByKey(
                DEFINITION.getJavaClass(),
                id_
                );
        }

        return (com.ibm.cc.model.Server)svc.findByKey(
            id_
            ,false);
        }
    /**
     * Same lookup order as the Long overload, but first converts the text through parseIdentity,
     * so a null string throws NullPointerException before any service is asked.
     */
    public static com.ibm.cc.model.Server findByKey( String asString) throws NoSuchObjectException {
        Object identity = parseIdentity(asString);
        ReadService<? extends Entity> svc =
                DEFINITION.getDefaultReadService(true, false);
        if (svc == null) {
            svc =
                DEFINITION.getDefaultReadService(false, false);
        }
        if (svc == null) {
            return (com.ibm.cc.model.Server)PersistenceSession.currentSession().findByKey(
                DEFINITION.getJavaClass(),
                identity);
        }

        return (com.ibm.cc.model.Server)svc.findByKey(
            identity,false);

    }

    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    public Object getIdentity() {
        return pcGet_id(this);
    }

    /**
     * Rejects null with an explicit NullPointerException, then lets the ID attribute's type
     * convert the text. The findByKey overload passes the result on unchanged.
     */
    public static Object parseIdentity(String asString) {
        if (asString == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        return ID.getType().toValue(asString);
    }
    
    /**
     * DEFINITION decides which concrete class to build, since this class is abstract; the result
     * is cast to the model Server type.
     */
    public static com.ibm.cc.model.Server newInstance() {
      return (com.ibm.cc.model.Server)DEFINITION.newInstance();
    }
    
    /**
     * Narrows the inherited refetch result to the model Server type and passes the lock flag
     * through unchanged.
     */
    public com.ibm.cc.model.Server refetch(boolean lock) {
      return (com.ibm.cc.model.Server)super.refetch(lock);
    }
  /**
   * Clears pcStateManager on the copy so the clone is not bound to the original's state manager.
   * Its pcGet_/pcSet_ calls then read and write fields directly. Other fields hold whatever the
   * inherited clone produced.
   */
  public Server clone() {
    Server clone = (Server)super.clone();
    clone.pcStateManager = null;
    return clone;
  }

  /**
   * Puts the constant's code on the left of equals, so a null stored policy gives false instead of
   * throwing. A stored "accepts" gives true here.
   */
  public boolean isServerAssignmentPolicyAcceptnewlyaddedservers() {
      return ServerAssignmentPolicy.ACCEPT_NEWLY_ADDED_SERVERS.getCode().equals(getServerAssignmentPolicy());
  }
  /**
   * True only for the stored code "locked"; null or any other text makes both checks false.
   */
  public boolean isServerAssignmentPolicyDoesnotacceptnewlyaddedservers() {
      return ServerAssignmentPolicy.DOES_NOT_ACCEPT_NEWLY_ADDED_SERVERS.getCode().equals(getServerAssignmentPolicy());
  }
        
  /**
   * Pairs each stored code with an English message whose key is the attribute prefix plus the
   * display text, e.g. "entity.Server.attributes.serverAssignmentPolicy.Accept newly added
   * servers".
   */
  public static enum ServerAssignmentPolicy {

    ACCEPT_NEWLY_ADDED_SERVERS("accepts", "Accept newly added servers"),
    DOES_NOT_ACCEPT_NEWLY_ADDED_SERVERS("locked", "Does not accept newly added servers");

    private String _code;
    private Message _display;

    private ServerAssignmentPolicy(String code, String display) {
      _code = code;
      _display = new EnglishMessage("entity.Server.attributes.serverAssignmentPolicy." + display, display);
    }

    public String getCode() {
      return _code;
    }

    /**
     * Calls translate() on the message at each call rather than storing a translated string.
     */
    public String getDisplay() {
      return _display.translate();
    }

  }

  /**
   * Exact, case-sensitive matching: null returns null, "accepts" and "locked" map to the two
   * constants, and anything else, including "Accepts", throws RuntimeException naming the value.
   */
  public static ServerAssignmentPolicy parseServerAssignmentPolicy(String code) {
      if (code == null) {
          return null;
      }
      if (code.equals("accepts")) {
          return ServerAssignmentPolicy.ACCEPT_NEWLY_ADDED_SERVERS;
      } else

      if (code.equals("locked")) {
          return ServerAssignmentPolicy.DOES_NOT_ACCEPT_NEWLY_ADDED_SERVERS;
      } else

      
      throw new RuntimeException("Unrecognized code value for serverAssignmentPolicy: " + code);
    }

    /**
     * Parses the stored string on every call, so an unrecognized stored code makes this getter
     * throw RuntimeException.
     */
    public ServerAssignmentPolicy getServerAssignmentPolicyEnum() {
        if (getServerAssignmentPolicy() == null) {
            return null;
        }
        return parseServerAssignmentPolicy(getServerAssignmentPolicy());
    }

    /**
     * Enum overload: stores the constant's code, or null, through the same pcSet_ helper as the
     * String setter, so both setters change the same managed field.
     */
    public void setServerAssignmentPolicy(ServerAssignmentPolicy serverAssignmentPolicy) {
        if (serverAssignmentPolicy == null) {
            this.pcSet_serverAssignmentPolicy(this, null);
        } else {
          this.pcSet_serverAssignmentPolicy(this, serverAssignmentPolicy.getCode());
        }
    }
    
  /**
   * Null-tolerant comparison against code "accepts".
   */
  public boolean isServerFailoverPolicyAcceptserversfromfailedeventprocessors() {
      return ServerFailoverPolicy.ACCEPT_SERVERS_FROM_FAILED_EVENT_PROCESSORS.getCode().equals(getServerFailoverPolicy());
  }
  /**
   * Null-tolerant comparison against code "locked".
   */
  public boolean isServerFailoverPolicyDoesnotacceptserversfromfailedeventprocessors() {
      return ServerFailoverPolicy.DOES_NOT_ACCEPT_SERVERS_FROM_FAILED_EVENT_PROCESSORS.getCode().equals(getServerFailoverPolicy());
  }
        
  /**
   * Uses the same two codes as ServerAssignmentPolicy but a separate message prefix, so
   * translations are keyed per attribute.
   */
  public static enum ServerFailoverPolicy {

    ACCEPT_SERVERS_FROM_FAILED_EVENT_PROCESSORS("accepts", "Accept servers from failed event processors"),
    DOES_NOT_ACCEPT_SERVERS_FROM_FAILED_EVENT_PROCESSORS("locked", "Does not accept servers from failed event processors");

    private String _code;
    private Message _display;

    private ServerFailoverPolicy(String code, String display) {
      _code = code;
      _display = new EnglishMessage("entity.Server.attributes.serverFailoverPolicy." + display, display);
    }

    public String getCode() {
      return _code;
    }

    public String getDisplay() {
      return _display.translate();
    }

  }

  /**
   * Case-sensitive: "accepts" and "locked" map to constants, null gives null, and any other text
   * throws RuntimeException.
   */
  public static ServerFailoverPolicy parseServerFailoverPolicy(String code) {
      if (code == null) {
          return null;
      }
      if (code.equals("accepts")) {
          return ServerFailoverPolicy.ACCEPT_SERVERS_FROM_FAILED_EVENT_PROCESSORS;
      } else

      if (code.equals("locked")) {
          return ServerFailoverPolicy.DOES_NOT_ACCEPT_SERVERS_FROM_FAILED_EVENT_PROCESSORS;
      } else

      
      throw new RuntimeException("Unrecognized code value for serverFailoverPolicy: " + code);
    }

    /**
     * Parses on each call; an unrecognized stored code throws.
     */
    public ServerFailoverPolicy getServerFailoverPolicyEnum() {
        if (getServerFailoverPolicy() == null) {
            return null;
        }
        return parseServerFailoverPolicy(getServerFailoverPolicy());
    }

    /**
     * Stores the constant's code, or null, at index 35.
     */
    public void setServerFailoverPolicy(ServerFailoverPolicy serverFailoverPolicy) {
        if (serverFailoverPolicy == null) {
            this.pcSet_serverFailoverPolicy(this, null);
        } else {
          this.pcSet_serverFailoverPolicy(this, serverFailoverPolicy.getCode());
        }
    }
    
  /**
   * Null-tolerant check for the stored code "auto".
   */
  public boolean isServerReassignmentPolicyAllowothereventprocessorstomonitorserversuponfailure() {
      return ServerReassignmentPolicy.ALLOW_OTHER_EVENT_PROCESSORS_TO_MONITOR_SERVERS_UPON_FAILURE.getCode().equals(getServerReassignmentPolicy());
  }
  /**
   * Null-tolerant check for the stored code "locked".
   */
  public boolean isServerReassignmentPolicyOthereventprocessorsdonottemporarilymonitorserversuponfailure() {
      return ServerReassignmentPolicy.OTHER_EVENT_PROCESSORS_DO_NOT_TEMPORARILY_MONITOR_SERVERS_UPON_FAILURE.getCode().equals(getServerReassignmentPolicy());
  }
        
  /**
   * The only policy enum here whose first code is "auto" rather than "accepts".
   */
  public static enum ServerReassignmentPolicy {

    ALLOW_OTHER_EVENT_PROCESSORS_TO_MONITOR_SERVERS_UPON_FAILURE("auto", "Allow other event processors to monitor servers upon failure"),
    OTHER_EVENT_PROCESSORS_DO_NOT_TEMPORARILY_MONITOR_SERVERS_UPON_FAILURE("locked", "Other event processors do not temporarily monitor servers upon failure");

    private String _code;
    private Message _display;

    private ServerReassignmentPolicy(String code, String display) {
      _code = code;
      _display = new EnglishMessage("entity.Server.attributes.serverReassignmentPolicy." + display, display);
    }

    public String getCode() {
      return _code;
    }

    public String getDisplay() {
      return _display.translate();
    }

  }

  /**
   * Case-sensitive: "auto" and "locked" map to constants, null gives null, and any other text,
   * including "accepts", throws RuntimeException.
   */
  public static ServerReassignmentPolicy parseServerReassignmentPolicy(String code) {
      if (code == null) {
          return null;
      }
      if (code.equals("auto")) {
          return ServerReassignmentPolicy.ALLOW_OTHER_EVENT_PROCESSORS_TO_MONITOR_SERVERS_UPON_FAILURE;
      } else

      if (code.equals("locked")) {
          return ServerReassignmentPolicy.OTHER_EVENT_PROCESSORS_DO_NOT_TEMPORARILY_MONITOR_SERVERS_UPON_FAILURE;
      } else

      
      throw new RuntimeException("Unrecognized code value for serverReassignmentPolicy: " + code);
    }

    /**
     * Parses on each call; an unrecognized stored code throws.
     */
    public ServerReassignmentPolicy getServerReassignmentPolicyEnum() {
        if (getServerReassignmentPolicy() == null) {
            return null;
        }
        return parseServerReassignmentPolicy(getServerReassignmentPolicy());
    }

    /**
     * Stores "auto", "locked" or null at index 36.
     */
    public void setServerReassignmentPolicy(ServerReassignmentPolicy serverReassignmentPolicy) {
        if (serverReassignmentPolicy == null) {
            this.pcSet_serverReassignmentPolicy(this, null);
        } else {
          this.pcSet_serverReassignmentPolicy(this, serverReassignmentPolicy.getCode());
        }
    }
    
  /**
   * True when the stored code is "accepts".
   */
  public boolean isMonitoredSvrReassignPolicyDonottemporarilymonitorserverduringfailover() {
      return MonitoredSvrReassignPolicy.DO_NOT_TEMPORARILY_MONITOR_SERVER_DURING_FAILOVER.getCode().equals(getMonitoredSvrReassignPolicy());
  }
  /**
   * True when the stored code is "locked".
   */
  public boolean isMonitoredSvrReassignPolicyPinthisservertothecurrentlyassignedeventprocessor() {
      return MonitoredSvrReassignPolicy.PIN_THIS_SERVER_TO_THE_CURRENTLY_ASSIGNED_EVENT_PROCESSOR.getCode().equals(getMonitoredSvrReassignPolicy());
  }
        
  /**
   * Code "accepts" maps to DO_NOT_TEMPORARILY_MONITOR_SERVER_DURING_FAILOVER and "locked" to
   * PIN_THIS_SERVER_TO_THE_CURRENTLY_ASSIGNED_EVENT_PROCESSOR, so the mapping follows these
   * declared codes rather than the wording of the names.
   */
  public static enum MonitoredSvrReassignPolicy {

    DO_NOT_TEMPORARILY_MONITOR_SERVER_DURING_FAILOVER("accepts", "Do not temporarily monitor server during failover"),
    PIN_THIS_SERVER_TO_THE_CURRENTLY_ASSIGNED_EVENT_PROCESSOR("locked", "Pin this server to the currently assigned event processor");

    private String _code;
    private Message _display;

    private MonitoredSvrReassignPolicy(String code, String display) {
      _code = code;
      _display = new EnglishMessage("entity.Server.attributes.monitoredSvrReassignPolicy." + display, display);
    }

    public String getCode() {
      return _code;
    }

    public String getDisplay() {
      return _display.translate();
    }

  }

  /**
   * Case-sensitive: "accepts" and "locked" map to the constants declared above, null gives null,
   * and any other text throws RuntimeException.
   */
  public static MonitoredSvrReassignPolicy parseMonitoredSvrReassignPolicy(String code) {
      if (code == null) {
          return null;
      }
      if (code.equals("accepts")) {
          return MonitoredSvrReassignPolicy.DO_NOT_TEMPORARILY_MONITOR_SERVER_DURING_FAILOVER;
      } else

      if (code.equals("locked")) {
          return MonitoredSvrReassignPolicy.PIN_THIS_SERVER_TO_THE_CURRENTLY_ASSIGNED_EVENT_PROCESSOR;
      } else

      
      throw new RuntimeException("Unrecognized code value for monitoredSvrReassignPolicy: " + code);
    }

    /**
     * Parses on each call; an unrecognized stored code throws.
     */
    public MonitoredSvrReassignPolicy getMonitoredSvrReassignPolicyEnum() {
        if (getMonitoredSvrReassignPolicy() == null) {
            return null;
        }
        return parseMonitoredSvrReassignPolicy(getMonitoredSvrReassignPolicy());
    }

    /**
     * Stores the constant's code, or null, at index 24.
     */
    public void setMonitoredSvrReassignPolicy(MonitoredSvrReassignPolicy monitoredSvrReassignPolicy) {
        if (monitoredSvrReassignPolicy == null) {
            this.pcSet_monitoredSvrReassignPolicy(this, null);
        } else {
          this.pcSet_monitoredSvrReassignPolicy(this, monitoredSvrReassignPolicy.getCode());
        }
    }
    
  /**
   * Matches the stored code "UP". isStatusStarted checks "STARTED", so the two are distinct stored
   * states.
   */
  public boolean isStatusActiveStarted() {
      return Status.ACTIVE__STARTED.getCode().equals(getStatus());
  }
  public boolean isStatusDown() {
      return Status.DOWN.getCode().equals(getStatus());
  }
  public boolean isStatusError() {
      return Status.ERROR.getCode().equals(getStatus());
  }
  public boolean isStatusPaused() {
      return Status.PAUSED.getCode().equals(getStatus());
  }
  public boolean isStatusPausingmonitoring() {
      return Status.PAUSING_MONITORING.getCode().equals(getStatus());
  }
  public boolean isStatusReady() {
      return Status.READY.getCode().equals(getStatus());
  }
  public boolean isStatusResumingmonitoring() {
      return Status.RESUMING_MONITORING.getCode().equals(getStatus());
  }
  public boolean isStatusShunned() {
      return Status.SHUNNED.getCode().equals(getStatus());
  }
  /**
   * Matches only "STARTED", not "UP".
   */
  public boolean isStatusStarted() {
      return Status.STARTED.getCode().equals(getStatus());
  }
  public boolean isStatusStopped() {
      return Status.STOPPED.getCode().equals(getStatus());
  }
  /**
   * Matches the stored code "NEVER_CONTACTED", so a null status does not count as unknown and
   * gives false.
   */
  public boolean isStatusUnknown() {
      return Status.UNKNOWN.getCode().equals(getStatus());
  }
  public boolean isStatusWarning() {
      return Status.WARNING.getCode().equals(getStatus());
  }
        
  /**
   * Twelve states. For some of them the constant name, stored code and display text differ, e.g.
   * ACTIVE__STARTED stores "UP" and shows "Active / Started", and UNKNOWN stores
   * "NEVER_CONTACTED".
   */
  public static enum Status {

    ACTIVE__STARTED("UP", "Active / Started"),
    DOWN("DOWN", "Down"),
    ERROR("ERROR", "Error"),
    PAUSED("PAUSED", "Paused"),
    PAUSING_MONITORING("PAUSING", "Pausing monitoring"),
    READY("READY", "Ready"),
    RESUMING_MONITORING("RESUMING", "Resuming monitoring"),
    SHUNNED("SHUNNED", "Shunned"),
    STARTED("STARTED", "Started"),
    STOPPED("STOPPED", "Stopped"),
    UNKNOWN("NEVER_CONTACTED", "Unknown"),
    WARNING("WARNING", "Warning");

    private String _code;
    private Message _display;

    /**
     * The message key takes the display text including spaces and slashes, e.g.
     * "entity.Server.attributes.status.Active / Started".
     */
    private Status(String code, String display) {
      _code = code;
      _display = new EnglishMessage("entity.Server.attributes.status." + display, display);
    }

    public String getCode() {
      return _code;
    }

    public String getDisplay() {
      return _display.translate();
    }

  }

  /**
   * Checks each code in declaration order with exact, case-sensitive equality. Null returns null,
   * and an unlisted code such as "up" or "RUNNING" throws RuntimeException naming that code.
   */
  public static Status parseStatus(String code) {
      if (code == null) {
          return null;
      }
      if (code.equals("UP")) {
          return Status.ACTIVE__STARTED;
      } else

      if (code.equals("DOWN")) {
          return Status.DOWN;
      } else

      if (code.equals("ERROR")) {
          return Status.ERROR;
      } else

      if (code.equals("PAUSED")) {
          return Status.PAUSED;
      } else

      if (code.equals("PAUSING")) {
          return Status.PAUSING_MONITORING;
      } else

      if (code.equals("READY")) {
          return Status.READY;
      } else

      if (code.equals("RESUMING")) {
          return Status.RESUMING_MONITORING;
      } else

      if (code.equals("SHUNNED")) {
          return Status.SHUNNED;
      } else

      if (code.equals("STARTED")) {
          return Status.STARTED;
      } else

      if (code.equals("STOPPED")) {
          return Status.STOPPED;
      } else

      if (code.equals("NEVER_CONTACTED")) {
          return Status.UNKNOWN;
      } else

      if (code.equals("WARNING")) {
          return Status.WARNING;
      } else

      
      throw new RuntimeException("Unrecognized code value for status: " + code);
    }

    /**
     * Parses the stored code on each call, so an unlisted code makes this getter throw
     * RuntimeException.
     */
    public Status getStatusEnum() {
        if (getStatus() == null) {
            return null;
        }
        return parseStatus(getStatus());
    }

    /**
     * Stores the constant's code, e.g. UNKNOWN becomes "NEVER_CONTACTED", or null, through the
     * same helper as setStatus(String).
     */
    public void setStatus(Status status) {
        if (status == null) {
            this.pcSet_status(this, null);
        } else {
          this.pcSet_status(this, status.getCode());
        }
    }
    
  /**
   * Prefers the value of DEFINITION's identifying attribute, using toString() for non-strings.
   * When no such attribute is defined or its value is null, it falls back to "Server(" + id + ")",
   * e.g. "Server(42)". An instance without an id gives "Server(null)", since StringBuffer appends
   * a null object as the text null.
   */
  public String toDisplay() {
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object displayValue = getValue(DEFINITION.getIdentifyingAttribute());
            if (displayValue != null) {
                if (displayValue instanceof String) {
                    return (String)displayValue;
                }
                return displayValue.toString();
            }
        }
        StringBuffer sb = new StringBuffer();
        sb.append("Server(");
                  sb.append(getId());
                            sb.append(")");
        return sb.toString();
    }
    

    /******************************************************************
     Methods to implement [PersistenceCapable]
    /******************************************************************/
	protected transient StateManager pcStateManager;

	/**
	 * Private and assigned nowhere in this class, so it stays 0 and each absolute field number
	 * equals its position in the tables below. The switches and pcGet_/pcSet_ helpers still
	 * subtract or add it.
	 */
	private static int pcInheritedFieldCount;
	/**
	 * Names in the order the state manager numbers the fields, with upper-case names sorted first.
	 * pcFieldTypes and pcFieldFlags list the same 43 fields in the same order, and every switch
	 * case below uses these positions.
	 */
	private static final String[] pcFieldNames = {"_ServerOS", "_ServerVersion", "_activeEventProcessor", "_assignedEventProcessor", "_cluster", "_components", "_createdBy", "_creationDate", "_description", "_displayName", "_faspSupported", "_fullyQualifiedNodeId", "_groups", "_heartbeatInterval", "_hostName", "_hwAddress", "_id", "_lastCheckin", "_lastHeartbeatEvent", "_license", "_location", "_logicallyDeleted", "_modificationDate", "_modifiedBy", "_monitoredSvrReassignPolicy", "_name", "_pollingInterval", "_port", "_properties", "_reassignmentInProgress", "_rules", "_secureHostName", "_securePort", "_serverAssignmentPolicy", "_serverBuildVersion", "_serverFailoverPolicy", "_serverReassignmentPolicy", "_status", "_statusMessage", "_statusMessageId", "_timezoneId", "_type", "_usesSNMPTrap"};
    /**
     * Declared type per index, parallel to pcFieldNames. The three set fields are registered as
     * LinkedHashSet, matching their field declarations rather than the Set type the public getters
     * return.
     */
    private static final Class[] pcFieldTypes = {java.lang.String.class,java.lang.String.class,com.ibm.cc.model.Server.class,com.ibm.cc.model.Server.class,com.ibm.cc.model.Cluster.class,java.util.LinkedHashSet.class,com.ibm.cc.model.ControlCenterUser.class,java.util.Date.class,java.lang.String.class,java.lang.String.class,java.lang.String.class,java.lang.String.class,java.util.LinkedHashSet.class,java.lang.Long.class,java.lang.String.class,java.lang.String.class,java.lang.Long.class,java.util.Date.class,java.lang.String.class,java.lang.String.class,java.lang.String.class,java.lang.String.class,java.util.Date.class,com.ibm.cc.model.ControlCenterUser.class,java.lang.String.class,java.lang.String.class,java.lang.Integer.class,java.lang.Integer.class,java.lang.String.class,java.lang.String.class,java.util.LinkedHashSet.class,java.lang.String.class,java.lang.Integer.class,java.lang.String.class,java.lang.String.class,java.lang.String.class,java.lang.String.class,java.lang.String.class,java.lang.String.class,java.lang.String.class,com.ibm.cc.model.Timezone.class,com.ibm.cc.model.NodeType.class,java.lang.String.class};
	/**
	 * Private and never assigned here, so the static block registers null as the persistent
	 * superclass.
	 */
	private static Class pcPCSuperclass; 
    /**
     * Lazily filled cache of this class's Class object, shared by the static block and
     * pcGetIDOwningClass.
     */
    static Class generatedServerClass;
    /**
     * One flag byte per field, parallel to pcFieldNames, handed to PCRegistry unchanged.
     */
    private static final byte[] pcFieldFlags = {26,26,21,21,21,21,21,26,26,26,26,26,21,26,26,26,26,26,26,26,26,26,26,21,26,26,26,26,26,26,21,26,26,26,26,26,26,26,26,26,21,21,26};

   /**
    * Transient holder for detached state. readObject sets it to DESERIALIZED and writeObject
    * clears it after a state-manager-driven write.
    */
   private transient Object pcDetachedState;

   /**
    * Returns a fixed constant to the runtime; nothing in this class derives or changes it.
    */
   public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
    * so it can be thrown from the static block.
    */
   static Class classForName(String name) {
       try {
           return Class.forName(name);
       } catch (ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
       }
  }

   static {
          // Runs after the field tables above are initialized, because static initializers execute
          // in textual order. The registry receives the class, the three parallel tables, the null
          // superclass and the alias "Server".
          PCRegistry.register(
              (generatedServerClass != null) ? generatedServerClass : (generatedServerClass = classForName("com.ibm.cc.model.generated.Server")),
              pcFieldNames,
              pcFieldTypes,
              pcFieldFlags,
              pcPCSuperclass,
              "Server",
              null);
        }

    /**
     * Nulls all 43 managed fields, the three sets included. The two transient count fields,
     * pcStateManager and the detached state are left as they are.
     */
    protected void pcClearFields() {
    _ServerOS = null;
    _ServerVersion = null;
    _activeEventProcessor = null;
    _assignedEventProcessor = null;
    _cluster = null;
    _components = null;
    _createdBy = null;
    _creationDate = null;
    _description = null;
    _displayName = null;
    _faspSupported = null;
    _fullyQualifiedNodeId = null;
    _groups = null;
    _heartbeatInterval = null;
    _hostName = null;
    _hwAddress = null;
    _id = null;
    _lastCheckin = null;
    _lastHeartbeatEvent = null;
    _license = null;
    _location = null;
    _logicallyDeleted = null;
    _modificationDate = null;
    _modifiedBy = null;
    _monitoredSvrReassignPolicy = null;
    _name = null;
    _pollingInterval = null;
    _port = null;
    _properties = null;
    _reassignmentInProgress = null;
    _rules = null;
    _secureHostName = null;
    _securePort = null;
    _serverAssignmentPolicy = null;
    _serverBuildVersion = null;
    _serverFailoverPolicy = null;
    _serverReassignmentPolicy = null;
    _status = null;
    _statusMessage = null;
    _statusMessageId = null;
    _timezoneId = null;
    _type = null;
    _usesSNMPTrap = null;

        }

    /**
     * Both overloads throw UserException, so the runtime cannot create instances through this
     * abstract class.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clearFlags) {
       throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clearFlags) {
       throw new UserException();
    }

    /**
     * Matches the 43 entries of each field table and the case range 0 to 42 in the switches below.
     */
    protected static int pcGetManagedFieldCount() {
		return 43;
	}

	/**
	 * Pulls a new value for one field from the state manager and assigns it. The field number
	 * minus pcInheritedFieldCount selects the case, so with the count at 0, field 37 sets _status.
	 * String fields use replaceStringField and all others replaceObjectField; numbers below 0 or
	 * above 42 throw IllegalArgumentException.
	 */
	public void pcReplaceField(int field) {
        int fieldOffset = field - pcInheritedFieldCount;
        if (fieldOffset < 0)
            throw new IllegalArgumentException();

        switch (fieldOffset) {
            case 0: this._ServerOS = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 1: this._ServerVersion = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 2: this._activeEventProcessor = (com.ibm.cc.model.Server) pcStateManager.replaceObjectField(this, field); break;
            case 3: this._assignedEventProcessor = (com.ibm.cc.model.Server) pcStateManager.replaceObjectField(this, field); break;
            case 4: this._cluster = (com.ibm.cc.model.Cluster) pcStateManager.replaceObjectField(this, field); break;
            case 5: this._components = (java.util.LinkedHashSet) pcStateManager.replaceObjectField(this, field); break;
            case 6: this._createdBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, field); break;
            case 7: this._creationDate = (java.util.Date) pcStateManager.replaceObjectField(this, field); break;
            case 8: this._description = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 9: this._displayName = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 10: this._faspSupported = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 11: this._fullyQualifiedNodeId = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 12: this._groups = (java.util.LinkedHashSet) pcStateManager.replaceObjectField(this, field); break;
            case 13: this._heartbeatInterval = (java.lang.Long) pcStateManager.replaceObjectField(this, field); break;
            case 14: this._hostName = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 15: this._hwAddress = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 16: this._id = (java.lang.Long) pcStateManager.replaceObjectField(this, field); break;
            case 17: this._lastCheckin = (java.util.Date) pcStateManager.replaceObjectField(this, field); break;
            case 18: this._lastHeartbeatEvent = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 19: this._license = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 20: this._location = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 21: this._logicallyDeleted = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 22: this._modificationDate = (java.util.Date) pcStateManager.replaceObjectField(this, field); break;
            case 23: this._modifiedBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, field); break;
            case 24: this._monitoredSvrReassignPolicy = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 25: this._name = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 26: this._pollingInterval = (java.lang.Integer) pcStateManager.replaceObjectField(this, field); break;
            case 27: this._port = (java.lang.Integer) pcStateManager.replaceObjectField(this, field); break;
            case 28: this._properties = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 29: this._reassignmentInProgress = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 30: this._rules = (java.util.LinkedHashSet) pcStateManager.replaceObjectField(this, field); break;
            case 31: this._secureHostName = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 32: this._securePort = (java.lang.Integer) pcStateManager.replaceObjectField(this, field); break;
            case 33: this._serverAssignmentPolicy = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 34: this._serverBuildVersion = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 35: this._serverFailoverPolicy = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 36: this._serverReassignmentPolicy = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 37: this._status = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 38: this._statusMessage = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 39: this._statusMessageId = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            case 40: this._timezoneId = (com.ibm.cc.model.Timezone) pcStateManager.replaceObjectField(this, field); break;
            case 41: this._type = (com.ibm.cc.model.NodeType) pcStateManager.replaceObjectField(this, field); break;
            case 42: this._usesSNMPTrap = (java.lang.String) pcStateManager.replaceStringField(this, field); break;
            default: throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField in array order. An invalid number stops the loop with
     * IllegalArgumentException, and fields earlier in the array stay replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Reverse of pcReplaceField: hands one field's current value to the state manager, with
     * providedStringField for strings and providedObjectField otherwise, so 16 provides _id. Needs
     * a non-null pcStateManager or the call throws NullPointerException.
     */
    public void pcProvideField(int field) {
        int fieldOffset = field - pcInheritedFieldCount;
        if (fieldOffset < 0)
            throw new IllegalArgumentException();

        switch (fieldOffset) {
            case 0: pcStateManager.providedStringField(this, field, this._ServerOS); break;
            case 1: pcStateManager.providedStringField(this, field, this._ServerVersion); break;
            case 2: pcStateManager.providedObjectField(this, field, this._activeEventProcessor); break;
            case 3: pcStateManager.providedObjectField(this, field, this._assignedEventProcessor); break;
            case 4: pcStateManager.providedObjectField(this, field, this._cluster); break;
            case 5: pcStateManager.providedObjectField(this, field, this._components); break;
            case 6: pcStateManager.providedObjectField(this, field, this._createdBy); break;
            case 7: pcStateManager.providedObjectField(this, field, this._creationDate); break;
            case 8: pcStateManager.providedStringField(this, field, this._description); break;
            case 9: pcStateManager.providedStringField(this, field, this._displayName); break;
            case 10: pcStateManager.providedStringField(this, field, this._faspSupported); break;
            case 11: pcStateManager.providedStringField(this, field, this._fullyQualifiedNodeId); break;
            case 12: pcStateManager.providedObjectField(this, field, this._groups); break;
            case 13: pcStateManager.providedObjectField(this, field, this._heartbeatInterval); break;
            case 14: pcStateManager.providedStringField(this, field, this._hostName); break;
            case 15: pcStateManager.providedStringField(this, field, this._hwAddress); break;
            case 16: pcStateManager.providedObjectField(this, field, this._id); break;
            case 17: pcStateManager.providedObjectField(this, field, this._lastCheckin); break;
            case 18: pcStateManager.providedStringField(this, field, this._lastHeartbeatEvent); break;
            case 19: pcStateManager.providedStringField(this, field, this._license); break;
            case 20: pcStateManager.providedStringField(this, field, this._location); break;
            case 21: pcStateManager.providedStringField(this, field, this._logicallyDeleted); break;
            case 22: pcStateManager.providedObjectField(this, field, this._modificationDate); break;
            case 23: pcStateManager.providedObjectField(this, field, this._modifiedBy); break;
            case 24: pcStateManager.providedStringField(this, field, this._monitoredSvrReassignPolicy); break;
            case 25: pcStateManager.providedStringField(this, field, this._name); break;
            case 26: pcStateManager.providedObjectField(this, field, this._pollingInterval); break;
            case 27: pcStateManager.providedObjectField(this, field, this._port); break;
            case 28: pcStateManager.providedStringField(this, field, this._properties); break;
            case 29: pcStateManager.providedStringField(this, field, this._reassignmentInProgress); break;
            case 30: pcStateManager.providedObjectField(this, field, this._rules); break;
            case 31: pcStateManager.providedStringField(this, field, this._secureHostName); break;
            case 32: pcStateManager.providedObjectField(this, field, this._securePort); break;
            case 33: pcStateManager.providedStringField(this, field, this._serverAssignmentPolicy); break;
            case 34: pcStateManager.providedStringField(this, field, this._serverBuildVersion); break;
            case 35: pcStateManager.providedStringField(this, field, this._serverFailoverPolicy); break;
            case 36: pcStateManager.providedStringField(this, field, this._serverReassignmentPolicy); break;
            case 37: pcStateManager.providedStringField(this, field, this._status); break;
            case 38: pcStateManager.providedStringField(this, field, this._statusMessage); break;
            case 39: pcStateManager.providedStringField(this, field, this._statusMessageId); break;
            case 40: pcStateManager.providedObjectField(this, field, this._timezoneId); break;
            case 41: pcStateManager.providedObjectField(this, field, this._type); break;
            case 42: pcStateManager.providedStringField(this, field, this._usesSNMPTrap); break;
            default: throw new IllegalArgumentException();
        }
    }

    /**
     * Provides each listed field in order; an invalid entry throws after earlier ones were already
     * provided.
     */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies one field by reference from another instance, so after copying a set field both
     * instances share the same LinkedHashSet object.
     */
    protected void pcCopyField(Server val, int field) {
        int fieldOffset = field - pcInheritedFieldCount;
        if (fieldOffset < 0)
            throw new IllegalArgumentException();

        switch (fieldOffset) {
            case 0: this._ServerOS = val._ServerOS; break;
            case 1: this._ServerVersion = val._ServerVersion; break;
            case 2: this._activeEventProcessor = val._activeEventProcessor; break;
            case 3: this._assignedEventProcessor = val._assignedEventProcessor; break;
            case 4: this._cluster = val._cluster; break;
            case 5: this._components = val._components; break;
            case 6: this._createdBy = val._createdBy; break;
            case 7: this._creationDate = val._creationDate; break;
            case 8: this._description = val._description; break;
            case 9: this._displayName = val._displayName; break;
            case 10: this._faspSupported = val._faspSupported; break;
            case 11: this._fullyQualifiedNodeId = val._fullyQualifiedNodeId; break;
            case 12: this._groups = val._groups; break;
            case 13: this._heartbeatInterval = val._heartbeatInterval; break;
            case 14: this._hostName = val._hostName; break;
            case 15: this._hwAddress = val._hwAddress; break;
            case 16: this._id = val._id; break;
            case 17: this._lastCheckin = val._lastCheckin; break;
            case 18: this._lastHeartbeatEvent = val._lastHeartbeatEvent; break;
            case 19: this._license = val._license; break;
            case 20: this._location = val._location; break;
            case 21: this._logicallyDeleted = val._logicallyDeleted; break;
            case 22: this._modificationDate = val._modificationDate; break;
            case 23: this._modifiedBy = val._modifiedBy; break;
            case 24: this._monitoredSvrReassignPolicy = val._monitoredSvrReassignPolicy; break;
            case 25: this._name = val._name; break;
            case 26: this._pollingInterval = val._pollingInterval; break;
            case 27: this._port = val._port; break;
            case 28: this._properties = val._properties; break;
            case 29: this._reassignmentInProgress = val._reassignmentInProgress; break;
            case 30: this._rules = val._rules; break;
            case 31: this._secureHostName = val._secureHostName; break;
            case 32: this._securePort = val._securePort; break;
            case 33: this._serverAssignmentPolicy = val._serverAssignmentPolicy; break;
            case 34: this._serverBuildVersion = val._serverBuildVersion; break;
            case 35: this._serverFailoverPolicy = val._serverFailoverPolicy; break;
            case 36: this._serverReassignmentPolicy = val._serverReassignmentPolicy; break;
            case 37: this._status = val._status; break;
            case 38: this._statusMessage = val._statusMessage; break;
            case 39: this._statusMessageId = val._statusMessageId; break;
            case 40: this._timezoneId = val._timezoneId; break;
            case 41: this._type = val._type; break;
            case 42: this._usesSNMPTrap = val._usesSNMPTrap; break;
            default: throw new IllegalArgumentException();
        }
    }
    
	/**
	 * Both instances must share one non-null state manager. A mismatch throws
	 * IllegalArgumentException and a shared null throws IllegalStateException, both before
	 * anything is copied. A non-Server argument fails the cast with ClassCastException.
	 */
	public void pcCopyFields(Object fromObject, int[] fields) {
        Server other = (Server) fromObject;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }
    
    /**
     * This and the following status queries answer null or false when no state manager is
     * attached, and otherwise ask the manager.
     */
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
     * Runs RedefinitionHelper.dirtyCheck on the manager before reading its dirty flag, so the
     * answer reflects that check.
     */
    public boolean pcIsDirty() {
    	if (pcStateManager == null)
    		return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        if (sm.isDirty())
	        return true;
        return false;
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
    
    /**
     * No-op without a state manager; otherwise tells it the named field is dirty.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }
    
    /**
     * Returns the manager reference as is, which is null for new, cloned or deserialized
     * instances.
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }
    
    /**
     * When a manager is already attached, the current one supplies the replacement through
     * replaceStateManager, which can differ from sm. Only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException { 
        if (this.pcStateManager != null)
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    /**
     * Both ToObjectId overloads throw InternalException; only the FromObjectId direction is
     * implemented in this class.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier sm, Object oid) {
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    
    /**
     * Expects a LongId, so other id types fail the cast. It stores the value into the consumer as
     * field 16 plus pcInheritedFieldCount, which is _id; e.g. a LongId of 7 stores Long 7.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer sm, Object oid) {
        LongId id = (LongId)oid;
        sm.storeObjectField(16 + pcInheritedFieldCount, new Long(id.getId()));
	}
    
    /**
     * Writes _id straight from the LongId without involving the state manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
       LongId id = (LongId)oid;
       this._id = new Long(id.getId());
    }
    
    /**
     * Caches the Class on first use; the LongId instances below are built against this abstract
     * class.
     */
    public Class pcGetIDOwningClass() {
        return (generatedServerClass != null) ? generatedServerClass : (generatedServerClass = classForName("com.ibm.cc.model.generated.Server"));
    }
    
    /**
     * Casts the argument to String, so any non-String oid throws ClassCastException; the LongId
     * constructor converts the text.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(pcGetIDOwningClass(), (String)oid);
    }

    /**
     * Builds the id from _id read directly, without reporting the read to the state manager.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(pcGetIDOwningClass(), this._id);
    }

   /**
    * Pattern for every pcGet_ helper: without a state manager the field is returned directly. With
    * one, accessingField gets the field number (here 0 plus pcInheritedFieldCount) before the
    * read, so the manager can act on the access before the value is returned.
    */
   private static final String pcGet_ServerOS(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._ServerOS;
        } else {
            int offset = pcInheritedFieldCount + 0;
            instance.pcStateManager.accessingField(offset);
            return instance._ServerOS;
        }
   }

   /**
    * Pattern for every pcSet_ helper: an unmanaged instance assigns directly. A managed one passes
    * instance, field number, current value and new value to the manager and leaves the assignment
    * to it.
    */
   private static final void pcSet_ServerOS(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._ServerOS = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance._ServerOS, field, 0);
        }
   }


   /**
    * Index 1, read with the same accessingField step.
    */
   private static final String pcGet_ServerVersion(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._ServerVersion;
        } else {
            int offset = pcInheritedFieldCount + 1;
            instance.pcStateManager.accessingField(offset);
            return instance._ServerVersion;
        }
   }

   /**
    * Index 1, using the string variant of the setting call.
    */
   private static final void pcSet_ServerVersion(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._ServerVersion = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance._ServerVersion, field, 0);
        }
   }


   /**
    * Index 2; string fields use settingStringField, reference fields like this one use
    * settingObjectField.
    */
   private static final com.ibm.cc.model.Server pcGet_activeEventProcessor(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._activeEventProcessor;
        } else {
            int offset = pcInheritedFieldCount + 2;
            instance.pcStateManager.accessingField(offset);
            return instance._activeEventProcessor;
        }
   }

   /**
    * Index 2, an object-field change handed to the manager.
    */
   private static final void pcSet_activeEventProcessor(Server instance, com.ibm.cc.model.Server field) {
        if (instance.pcStateManager == null) {
            instance._activeEventProcessor = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 2, instance._activeEventProcessor, field, 0);
        }
   }


   /**
    * Index 3.
    */
   private static final com.ibm.cc.model.Server pcGet_assignedEventProcessor(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._assignedEventProcessor;
        } else {
            int offset = pcInheritedFieldCount + 3;
            instance.pcStateManager.accessingField(offset);
            return instance._assignedEventProcessor;
        }
   }

   /**
    * Index 3, object-field change.
    */
   private static final void pcSet_assignedEventProcessor(Server instance, com.ibm.cc.model.Server field) {
        if (instance.pcStateManager == null) {
            instance._assignedEventProcessor = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 3, instance._assignedEventProcessor, field, 0);
        }
   }


   /**
    * Index 4.
    */
   private static final com.ibm.cc.model.Cluster pcGet_cluster(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._cluster;
        } else {
            int offset = pcInheritedFieldCount + 4;
            instance.pcStateManager.accessingField(offset);
            return instance._cluster;
        }
   }

   /**
    * Index 4, object-field change.
    */
   private static final void pcSet_cluster(Server instance, com.ibm.cc.model.Cluster field) {
        if (instance.pcStateManager == null) {
            instance._cluster = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 4, instance._cluster, field, 0);
        }
   }


   /**
    * Returns the raw LinkedHashSet from index 5; getComponents exposes this same object as a Set.
    */
   private static final java.util.LinkedHashSet pcGet_components(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._components;
        } else {
            int offset = pcInheritedFieldCount + 5;
            instance.pcStateManager.accessingField(offset);
            return instance._components;
        }
   }

   /**
    * Index 5, object-field change for the whole set reference.
    */
   private static final void pcSet_components(Server instance, java.util.LinkedHashSet field) {
        if (instance.pcStateManager == null) {
            instance._components = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 5, instance._components, field, 0);
        }
   }


   /**
    * Index 6.
    */
   private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._createdBy;
        } else {
            int offset = pcInheritedFieldCount + 6;
            instance.pcStateManager.accessingField(offset);
            return instance._createdBy;
        }
   }

   /**
    * Index 6, object-field change.
    */
   private static final void pcSet_createdBy(Server instance, com.ibm.cc.model.ControlCenterUser field) {
        if (instance.pcStateManager == null) {
            instance._createdBy = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 6, instance._createdBy, field, 0);
        }
   }


   /**
    * Index 7; the Date object is returned itself.
    */
   private static final java.util.Date pcGet_creationDate(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._creationDate;
        } else {
            int offset = pcInheritedFieldCount + 7;
            instance.pcStateManager.accessingField(offset);
            return instance._creationDate;
        }
   }

   /**
    * Index 7, object-field change.
    */
   private static final void pcSet_creationDate(Server instance, java.util.Date field) {
        if (instance.pcStateManager == null) {
            instance._creationDate = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 7, instance._creationDate, field, 0);
        }
   }


   /**
    * Index 8.
    */
   private static final String pcGet_description(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._description;
        } else {
            int offset = pcInheritedFieldCount + 8;
            instance.pcStateManager.accessingField(offset);
            return instance._description;
        }
   }

   /**
    * Index 8, string-field change.
    */
   private static final void pcSet_description(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._description = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 8, instance._description, field, 0);
        }
   }


   /**
    * Index 9.
    */
   private static final String pcGet_displayName(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._displayName;
        } else {
            int offset = pcInheritedFieldCount + 9;
            instance.pcStateManager.accessingField(offset);
            return instance._displayName;
        }
   }

   /**
    * Index 9, string-field change.
    */
   private static final void pcSet_displayName(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._displayName = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 9, instance._displayName, field, 0);
        }
   }


   /**
    * Index 10.
    */
   private static final String pcGet_faspSupported(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._faspSupported;
        } else {
            int offset = pcInheritedFieldCount + 10;
            instance.pcStateManager.accessingField(offset);
            return instance._faspSupported;
        }
   }

   /**
    * Index 10, string-field change.
    */
   private static final void pcSet_faspSupported(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._faspSupported = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 10, instance._faspSupported, field, 0);
        }
   }


   /**
    * Index 11.
    */
   private static final String pcGet_fullyQualifiedNodeId(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._fullyQualifiedNodeId;
        } else {
            int offset = pcInheritedFieldCount + 11;
            instance.pcStateManager.accessingField(offset);
            return instance._fullyQualifiedNodeId;
        }
   }

   /**
    * Index 11, string-field change.
    */
   private static final void pcSet_fullyQualifiedNodeId(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._fullyQualifiedNodeId = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 11, instance._fullyQualifiedNodeId, field, 0);
        }
   }


   /**
    * Index 12, the groups set.
    */
   private static final java.util.LinkedHashSet pcGet_groups(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._groups;
        } else {
            int offset = pcInheritedFieldCount + 12;
            instance.pcStateManager.accessingField(offset);
            return instance._groups;
        }
   }

   /**
    * Index 12, object-field change for the set reference.
    */
   private static final void pcSet_groups(Server instance, java.util.LinkedHashSet field) {
        if (instance.pcStateManager == null) {
            instance._groups = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 12, instance._groups, field, 0);
        }
   }


   /**
    * Index 13.
    */
   private static final Long pcGet_heartbeatInterval(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._heartbeatInterval;
        } else {
            int offset = pcInheritedFieldCount + 13;
            instance.pcStateManager.accessingField(offset);
            return instance._heartbeatInterval;
        }
   }

   /**
    * Index 13, object-field change.
    */
   private static final void pcSet_heartbeatInterval(Server instance, java.lang.Long field) {
        if (instance.pcStateManager == null) {
            instance._heartbeatInterval = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 13, instance._heartbeatInterval, field, 0);
        }
   }


   /**
    * Index 14.
    */
   private static final String pcGet_hostName(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._hostName;
        } else {
            int offset = pcInheritedFieldCount + 14;
            instance.pcStateManager.accessingField(offset);
            return instance._hostName;
        }
   }

   /**
    * Index 14, string-field change.
    */
   private static final void pcSet_hostName(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._hostName = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 14, instance._hostName, field, 0);
        }
   }


   /**
    * Index 15.
    */
   private static final String pcGet_hwAddress(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._hwAddress;
        } else {
            int offset = pcInheritedFieldCount + 15;
            instance.pcStateManager.accessingField(offset);
            return instance._hwAddress;
        }
   }

   /**
    * Index 15, string-field change.
    */
   private static final void pcSet_hwAddress(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._hwAddress = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 15, instance._hwAddress, field, 0);
        }
   }


   /**
    * Index 16, the key field that pcCopyKeyFieldsFromObjectId also targets.
    */
   private static final Long pcGet_id(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._id;
        } else {
            int offset = pcInheritedFieldCount + 16;
            instance.pcStateManager.accessingField(offset);
            return instance._id;
        }
   }

   /**
    * Index 16; a managed id change goes through the manager like any field.
    */
   private static final void pcSet_id(Server instance, java.lang.Long field) {
        if (instance.pcStateManager == null) {
            instance._id = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 16, instance._id, field, 0);
        }
   }


   /**
    * Index 17.
    */
   private static final java.util.Date pcGet_lastCheckin(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._lastCheckin;
        } else {
            int offset = pcInheritedFieldCount + 17;
            instance.pcStateManager.accessingField(offset);
            return instance._lastCheckin;
        }
   }

   /**
    * Index 17, object-field change.
    */
   private static final void pcSet_lastCheckin(Server instance, java.util.Date field) {
        if (instance.pcStateManager == null) {
            instance._lastCheckin = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 17, instance._lastCheckin, field, 0);
        }
   }


   /**
    * Index 18.
    */
   private static final String pcGet_lastHeartbeatEvent(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._lastHeartbeatEvent;
        } else {
            int offset = pcInheritedFieldCount + 18;
            instance.pcStateManager.accessingField(offset);
            return instance._lastHeartbeatEvent;
        }
   }

   /**
    * Index 18, string-field change.
    */
   private static final void pcSet_lastHeartbeatEvent(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._lastHeartbeatEvent = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 18, instance._lastHeartbeatEvent, field, 0);
        }
   }


   /**
    * Index 19.
    */
   private static final String pcGet_license(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._license;
        } else {
            int offset = pcInheritedFieldCount + 19;
            instance.pcStateManager.accessingField(offset);
            return instance._license;
        }
   }

   /**
    * Index 19, string-field change.
    */
   private static final void pcSet_license(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._license = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 19, instance._license, field, 0);
        }
   }


   /**
    * Index 20.
    */
   private static final String pcGet_location(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._location;
        } else {
            int offset = pcInheritedFieldCount + 20;
            instance.pcStateManager.accessingField(offset);
            return instance._location;
        }
   }

   /**
    * Index 20, string-field change.
    */
   private static final void pcSet_location(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._location = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 20, instance._location, field, 0);
        }
   }


   /**
    * Index 21, the raw "1"/"0" text behind isLogicallyDeleted.
    */
   private static final String pcGet_logicallyDeleted(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._logicallyDeleted;
        } else {
            int offset = pcInheritedFieldCount + 21;
            instance.pcStateManager.accessingField(offset);
            return instance._logicallyDeleted;
        }
   }

   /**
    * Index 21, string-field change.
    */
   private static final void pcSet_logicallyDeleted(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._logicallyDeleted = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 21, instance._logicallyDeleted, field, 0);
        }
   }


   /**
    * Index 22.
    */
   private static final java.util.Date pcGet_modificationDate(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._modificationDate;
        } else {
            int offset = pcInheritedFieldCount + 22;
            instance.pcStateManager.accessingField(offset);
            return instance._modificationDate;
        }
   }

   /**
    * Index 22, object-field change.
    */
   private static final void pcSet_modificationDate(Server instance, java.util.Date field) {
        if (instance.pcStateManager == null) {
            instance._modificationDate = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 22, instance._modificationDate, field, 0);
        }
   }


   /**
    * Index 23.
    */
   private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._modifiedBy;
        } else {
            int offset = pcInheritedFieldCount + 23;
            instance.pcStateManager.accessingField(offset);
            return instance._modifiedBy;
        }
   }

   /**
    * Index 23, object-field change.
    */
   private static final void pcSet_modifiedBy(Server instance, com.ibm.cc.model.ControlCenterUser field) {
        if (instance.pcStateManager == null) {
            instance._modifiedBy = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 23, instance._modifiedBy, field, 0);
        }
   }


   /**
    * Index 24.
    */
   private static final String pcGet_monitoredSvrReassignPolicy(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._monitoredSvrReassignPolicy;
        } else {
            int offset = pcInheritedFieldCount + 24;
            instance.pcStateManager.accessingField(offset);
            return instance._monitoredSvrReassignPolicy;
        }
   }

   /**
    * Index 24, string-field change.
    */
   private static final void pcSet_monitoredSvrReassignPolicy(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._monitoredSvrReassignPolicy = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 24, instance._monitoredSvrReassignPolicy, field, 0);
        }
   }


   /**
    * Index 25.
    */
   private static final String pcGet_name(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._name;
        } else {
            int offset = pcInheritedFieldCount + 25;
            instance.pcStateManager.accessingField(offset);
            return instance._name;
        }
   }

   /**
    * Index 25, string-field change.
    */
   private static final void pcSet_name(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._name = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 25, instance._name, field, 0);
        }
   }


   /**
    * Index 26.
    */
   private static final Integer pcGet_pollingInterval(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._pollingInterval;
        } else {
            int offset = pcInheritedFieldCount + 26;
            instance.pcStateManager.accessingField(offset);
            return instance._pollingInterval;
        }
   }

   /**
    * Index 26, object-field change.
    */
   private static final void pcSet_pollingInterval(Server instance, java.lang.Integer field) {
        if (instance.pcStateManager == null) {
            instance._pollingInterval = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 26, instance._pollingInterval, field, 0);
        }
   }


   /**
    * Index 27.
    */
   private static final Integer pcGet_port(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._port;
        } else {
            int offset = pcInheritedFieldCount + 27;
            instance.pcStateManager.accessingField(offset);
            return instance._port;
        }
   }

   /**
    * Index 27, object-field change.
    */
   private static final void pcSet_port(Server instance, java.lang.Integer field) {
        if (instance.pcStateManager == null) {
            instance._port = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 27, instance._port, field, 0);
        }
   }


   /**
    * Index 28.
    */
   private static final String pcGet_properties(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._properties;
        } else {
            int offset = pcInheritedFieldCount + 28;
            instance.pcStateManager.accessingField(offset);
            return instance._properties;
        }
   }

   /**
    * Index 28, string-field change.
    */
   private static final void pcSet_properties(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._properties = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 28, instance._properties, field, 0);
        }
   }


   /**
    * Index 29, the raw flag text behind isReassignmentInProgress.
    */
   private static final String pcGet_reassignmentInProgress(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._reassignmentInProgress;
        } else {
            int offset = pcInheritedFieldCount + 29;
            instance.pcStateManager.accessingField(offset);
            return instance._reassignmentInProgress;
        }
   }

   /**
    * Index 29, string-field change.
    */
   private static final void pcSet_reassignmentInProgress(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._reassignmentInProgress = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 29, instance._reassignmentInProgress, field, 0);
        }
   }


   /**
    * Index 30, the rules set.
    */
   private static final java.util.LinkedHashSet pcGet_rules(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._rules;
        } else {
            int offset = pcInheritedFieldCount + 30;
            instance.pcStateManager.accessingField(offset);
            return instance._rules;
        }
   }

   /**
    * Index 30, object-field change for the set reference.
    */
   private static final void pcSet_rules(Server instance, java.util.LinkedHashSet field) {
        if (instance.pcStateManager == null) {
            instance._rules = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 30, instance._rules, field, 0);
        }
   }


   /**
    * Index 31.
    */
   private static final String pcGet_secureHostName(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._secureHostName;
        } else {
            int offset = pcInheritedFieldCount + 31;
            instance.pcStateManager.accessingField(offset);
            return instance._secureHostName;
        }
   }

   /**
    * Index 31, string-field change.
    */
   private static final void pcSet_secureHostName(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._secureHostName = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 31, instance._secureHostName, field, 0);
        }
   }


   /**
    * Index 32.
    */
   private static final Integer pcGet_securePort(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._securePort;
        } else {
            int offset = pcInheritedFieldCount + 32;
            instance.pcStateManager.accessingField(offset);
            return instance._securePort;
        }
   }

   /**
    * Index 32, object-field change.
    */
   private static final void pcSet_securePort(Server instance, java.lang.Integer field) {
        if (instance.pcStateManager == null) {
            instance._securePort = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 32, instance._securePort, field, 0);
        }
   }


   /**
    * Index 33, the code string the assignment-policy enum getters parse.
    */
   private static final String pcGet_serverAssignmentPolicy(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._serverAssignmentPolicy;
        } else {
            int offset = pcInheritedFieldCount + 33;
            instance.pcStateManager.accessingField(offset);
            return instance._serverAssignmentPolicy;
        }
   }

   /**
    * Index 33, string-field change.
    */
   private static final void pcSet_serverAssignmentPolicy(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._serverAssignmentPolicy = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 33, instance._serverAssignmentPolicy, field, 0);
        }
   }


   /**
    * Index 34.
    */
   private static final String pcGet_serverBuildVersion(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._serverBuildVersion;
        } else {
            int offset = pcInheritedFieldCount + 34;
            instance.pcStateManager.accessingField(offset);
            return instance._serverBuildVersion;
        }
   }

   /**
    * Index 34, string-field change.
    */
   private static final void pcSet_serverBuildVersion(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._serverBuildVersion = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 34, instance._serverBuildVersion, field, 0);
        }
   }


   /**
    * Index 35.
    */
   private static final String pcGet_serverFailoverPolicy(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._serverFailoverPolicy;
        } else {
            int offset = pcInheritedFieldCount + 35;
            instance.pcStateManager.accessingField(offset);
            return instance._serverFailoverPolicy;
        }
   }

   /**
    * Index 35, string-field change.
    */
   private static final void pcSet_serverFailoverPolicy(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._serverFailoverPolicy = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 35, instance._serverFailoverPolicy, field, 0);
        }
   }


   /**
    * Index 36.
    */
   private static final String pcGet_serverReassignmentPolicy(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._serverReassignmentPolicy;
        } else {
            int offset = pcInheritedFieldCount + 36;
            instance.pcStateManager.accessingField(offset);
            return instance._serverReassignmentPolicy;
        }
   }

   /**
    * Index 36, string-field change.
    */
   private static final void pcSet_serverReassignmentPolicy(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._serverReassignmentPolicy = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 36, instance._serverReassignmentPolicy, field, 0);
        }
   }


   /**
    * Index 37, holding codes such as "UP" or "NEVER_CONTACTED".
    */
   private static final String pcGet_status(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._status;
        } else {
            int offset = pcInheritedFieldCount + 37;
            instance.pcStateManager.accessingField(offset);
            return instance._status;
        }
   }

   /**
    * Index 37, string-field change.
    */
   private static final void pcSet_status(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._status = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 37, instance._status, field, 0);
        }
   }


   /**
    * Index 38.
    */
   private static final String pcGet_statusMessage(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._statusMessage;
        } else {
            int offset = pcInheritedFieldCount + 38;
            instance.pcStateManager.accessingField(offset);
            return instance._statusMessage;
        }
   }

   /**
    * Index 38, string-field change.
    */
   private static final void pcSet_statusMessage(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._statusMessage = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 38, instance._statusMessage, field, 0);
        }
   }


   /**
    * Index 39.
    */
   private static final String pcGet_statusMessageId(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._statusMessageId;
        } else {
            int offset = pcInheritedFieldCount + 39;
            instance.pcStateManager.accessingField(offset);
            return instance._statusMessageId;
        }
   }

   /**
    * Index 39, string-field change.
    */
   private static final void pcSet_statusMessageId(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._statusMessageId = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 39, instance._statusMessageId, field, 0);
        }
   }


   /**
    * Index 40.
    */
   private static final com.ibm.cc.model.Timezone pcGet_timezoneId(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._timezoneId;
        } else {
            int offset = pcInheritedFieldCount + 40;
            instance.pcStateManager.accessingField(offset);
            return instance._timezoneId;
        }
   }

   /**
    * Index 40, object-field change.
    */
   private static final void pcSet_timezoneId(Server instance, com.ibm.cc.model.Timezone field) {
        if (instance.pcStateManager == null) {
            instance._timezoneId = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 40, instance._timezoneId, field, 0);
        }
   }


   /**
    * Index 41.
    */
   private static final com.ibm.cc.model.NodeType pcGet_type(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._type;
        } else {
            int offset = pcInheritedFieldCount + 41;
            instance.pcStateManager.accessingField(offset);
            return instance._type;
        }
   }

   /**
    * Index 41, object-field change.
    */
   private static final void pcSet_type(Server instance, com.ibm.cc.model.NodeType field) {
        if (instance.pcStateManager == null) {
            instance._type = field;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 41, instance._type, field, 0);
        }
   }


   /**
    * Index 42, the last managed field and the raw flag behind isUsesSNMPTrap.
    */
   private static final String pcGet_usesSNMPTrap(Server instance) {
        if (instance.pcStateManager == null) {
            return instance._usesSNMPTrap;
        } else {
            int offset = pcInheritedFieldCount + 42;
            instance.pcStateManager.accessingField(offset);
            return instance._usesSNMPTrap;
        }
   }

   /**
    * Index 42, string-field change.
    */
   private static final void pcSet_usesSNMPTrap(Server instance, java.lang.String field) {
        if (instance.pcStateManager == null) {
            instance._usesSNMPTrap = field;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 42, instance._usesSNMPTrap, field, 0);
        }
   }



    /**
     * Returns TRUE, FALSE or null for undetermined. Because pcisDetachedStateDefinitive returns
     * false, an unmanaged instance whose detached state is null or DESERIALIZED always gets null.
     */
    public Boolean pcIsDetached() 
    {
        // If we have a state manager, then see if it has marked us as detached.
        if (pcStateManager != null) 
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;

        // A detached state other than DESERIALIZED means we are detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED) 
            return Boolean.TRUE;

        if (pcisDetachedStateDefinitive()) 
        {
            // A null detached state is only trusted when it is definitive.
            if (pcGetDetachedState() == null) 
                return Boolean.FALSE;
        }

        return null;
    }

    // The detached state is never treated as definitive.
    private boolean pcisDetachedStateDefinitive() 
    {
        return false;
    }
    
    /**
     * Returns whatever was last stored, with no state-manager involvement.
     */
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }
            
    /**
     * Plain assignment of the transient holder.
     */
    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }            

    /**
     * pcStateManager and pcDetachedState are transient, so neither is written to the stream; only
     * the managed fields and other non-transient state go out.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException 
    {
        // Captured before defaultWriteObject, so the decision to clear detached state uses the
        // flag as it stood when writing began.
        boolean serializing = pcSerializing();

        stream.defaultWriteObject();

        // Clear the detached state once the state manager has serialized us.
        if (serializing)
            pcSetDetachedState(null);
    }    


    /**
     * Setting DESERIALIZED first means the restored object, which has no state manager because
     * that field is transient, gets null rather than TRUE from pcIsDetached.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException 
    {
        // Mark the instance as deserialized before reading its fields.
        pcSetDetachedState(DESERIALIZED);
        // Restores the non-transient fields. The two transient counts and the state manager stay
        // at their null defaults.
        stream.defaultReadObject();
    }


}
