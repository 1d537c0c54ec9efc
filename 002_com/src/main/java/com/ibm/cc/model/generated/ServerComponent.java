/*
 * Maps a server component record onto 41 persistent fields and exposes them through accessors that
 * route each read and write via private pcGet_/pcSet_ helpers. Those helpers touch the field
 * directly when no OpenJPA state manager is attached, and otherwise report the access or change to
 * the manager. Flag columns stored as "1"/"0" strings surface as Boolean, and psState, status and
 * type gain enum views whose parsers throw on unknown codes. The metadata DEFINITION supplies
 * Attribute handles and backs the query, bulk, lookup and creation factories. A static PCRegistry
 * registration fixes the field order that every index-based PersistenceCapable method relies on.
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

import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.util.UserException;

/**
 * The class is abstract with a protected constructor, and both pcNewInstance methods throw
 * UserException, so instances are never made from this class itself. newInstance obtains them
 * through DEFINITION and casts them to com.ibm.cc.model.ServerComponent. Every managed field is
 * reached by an index taken from the PCRegistry field order, so reordering that list changes what
 * each index means.
 */
@SuppressWarnings("serial")
public abstract class ServerComponent extends Entity implements PersistenceCapable {

  /**
   * Each constant pairs a raw psState column value with a translatable label. parsePsState
   * compares against these code strings with its own literals rather than looping over values(),
   * so adding a constant here means extending that parser too.
   */
  public enum PsState {
    CONNECTED("1", "Connected"),

    NOT_CONNECTED("0", "Not connected");

    /**
     * Raw stored value; isPsStateConnected and parsePsState compare against it with case-sensitive
     * equals.
     */
    private String _code;
    private Message _display;

    /**
     * The message key is the fixed prefix plus the English label verbatim, spaces included.
     * NOT_CONNECTED gets the key ending in ".psState.Not connected", with "Not connected" as the
     * default text.
     */
    PsState(String code, String display) {
      _code = code;
      _display = new EnglishMessage("entity.ServerComponent.attributes.psState." + display, display);
    }

    /**
     * Returns the raw value stored in the psState column, the same string that parsePsState
     * accepts.
     */
    public String getCode() {
      return _code;
    }

    /**
     * Calls translate on every invocation instead of caching a string, so the label is resolved
     * whenever it is asked for.
     */
    public String getDisplay() {
      return _display.translate();
    }
  }

  /**
   * Status codes are the constant names in upper case; for example, WARNING stores "WARNING".
   * parseStatus matches them exactly, so "Warning" or "active" would throw.
   */
  public enum Status {
    ACTIVE("ACTIVE", "Active"),

    DOWN("DOWN", "Down"),

    STARTED("STARTED", "Started"),

    STOPPED("STOPPED", "Stopped"),

    UNKNOWN("UNKNOWN", "Unknown"),

    WARNING("WARNING", "Warning"),

    /**
     * The lone semicolon closes the constant list after the trailing comma; the fields and
     * constructor follow it.
     */
    ;

    /**
     * Holds the value that setStatus(Status) writes to the status column.
     */
    private String _code;
    private Message _display;

    Status(String code, String display) {
      _code = code;
      // The key is built as in PsState, so Status.DOWN yields the key ending in ".status.Down".
      _display = new EnglishMessage("entity.ServerComponent.attributes.status." + display, display);
    }

    /**
     * The column value; for Status it equals the constant's name.
     */
    public String getCode() {
      return _code;
    }

    public String getDisplay() {
      return _display.translate();
    }
  }

  /**
   * Type codes are lower case and do not always equal the constant name: FILE_AGENT stores
   * "fileagent" and PERIMETER_SERVER stores "perimeter". Convert through getCode and parseType
   * rather than name() or valueOf.
   */
  public enum Type {
    ADAPTER("adapter", "Adapter"),

    AGENT("agent", "Agent"),

    DAEMON("daemon", "Daemon"),

    ENGINE("engine", "Engine"),

    FILE_AGENT("fileagent", "File agent"),

    NODE("node", "Node"),

    PERIMETER_SERVER("perimeter", "Perimeter server"),

    ;

    private String _code;
    private Message _display;

    Type(String code, String display) {
      _code = code;
      // Labels with spaces carry them into the key; for example, FILE_AGENT's key ends in
      // ".type.File agent".
      _display = new EnglishMessage("entity.ServerComponent.attributes.type." + display, display);
    }

    /**
     * The column value, which for FILE_AGENT and PERIMETER_SERVER differs from the constant's
     * name.
     */
    public String getCode() {
      return _code;
    }

    public String getDisplay() {
      return _display.translate();
    }
  }

  /**
   * Looked up once during class initialization and read by every static Attribute below, which are
   * initialized after it in textual order. The factories, findByKey, parseIdentity, getDefinition,
   * newInstance and toDisplay all go through this one definition.
   */
  public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.ServerComponent");

  /**
   * Each handle is fetched by the bean property name, without the field's leading underscore.
   * These strings must match the names used in the entity metadata.
   */
  public static final Attribute CM_VERSION = DEFINITION.getAttribute("cmVersion");

  /**
   * This Attribute shares its name with PsState.CONNECTED. Inside the class the enum constant is
   * always written qualified, so the bare name means this handle.
   */
  public static final Attribute CONNECTED = DEFINITION.getAttribute("connected");

  /**
   * Same name clash as CONNECTED: Status.STARTED is the enum constant, while this is the attribute
   * for the started Date.
   */
  public static final Attribute STARTED = DEFINITION.getAttribute("started");

  public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");

  public static final Attribute DISPLAY_NAME = DEFINITION.getAttribute("displayName");

  public static final Attribute ENABLED = DEFINITION.getAttribute("enabled");

  public static final Attribute ENGINE_NAME = DEFINITION.getAttribute("engineName");

  public static final Attribute ENVIRONMENT = DEFINITION.getAttribute("environment");

  public static final Attribute EXCLUDED = DEFINITION.getAttribute("excluded");

  public static final Attribute FULLY_QUALIFIED_COMPONENT_ID = DEFINITION.getAttribute("fullyQualifiedComponentId");

  public static final Attribute HOSTNAME = DEFINITION.getAttribute("hostname");

  public static final Attribute LAST_COMMUNICATION = DEFINITION.getAttribute("lastCommunication");

  public static final Attribute LAST_PROCESS_SUBMIT = DEFINITION.getAttribute("lastProcessSubmit");

  public static final Attribute LAST_PUSHED = DEFINITION.getAttribute("lastPushed");

  public static final Attribute LAST_UPDATED = DEFINITION.getAttribute("lastUpdated");

  public static final Attribute LICENSED = DEFINITION.getAttribute("licensed");

  public static final Attribute LOCATION = DEFINITION.getAttribute("location");

  public static final Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");

  public static final Attribute NAME = DEFINITION.getAttribute("name");

  /**
   * NODE here is the attribute; the type code constant is Type.NODE.
   */
  public static final Attribute NODE = DEFINITION.getAttribute("node");

  public static final Attribute ORIGINATOR = DEFINITION.getAttribute("originator");

  public static final Attribute PID = DEFINITION.getAttribute("pid");

  public static final Attribute PS_STATE = DEFINITION.getAttribute("psState");

  /**
   * Attribute handle, distinct from Type.PERIMETER_SERVER, whose code is "perimeter".
   */
  public static final Attribute PERIMETER_SERVER = DEFINITION.getAttribute("perimeterServer");

  public static final Attribute PORT = DEFINITION.getAttribute("port");

  public static final Attribute PROPERTIES = DEFINITION.getAttribute("properties");

  public static final Attribute PROTOCOL = DEFINITION.getAttribute("protocol");

  public static final Attribute RESOURCE = DEFINITION.getAttribute("resource");

  public static final Attribute SID = DEFINITION.getAttribute("sid");

  public static final Attribute SERVER = DEFINITION.getAttribute("server");

  /**
   * parseIdentity converts string keys with this attribute's type, so this handle decides how a
   * textual id becomes an identity value.
   */
  public static final Attribute ID = DEFINITION.getAttribute("id");

  public static final Attribute SERVICE_NAME = DEFINITION.getAttribute("serviceName");

  public static final Attribute SHARED = DEFINITION.getAttribute("shared");

  public static final Attribute STATUS = DEFINITION.getAttribute("status");

  public static final Attribute LAST_MESSAGE_TEXT = DEFINITION.getAttribute("lastMessageText");

  public static final Attribute LAST_MESSAGE_ID = DEFINITION.getAttribute("lastMessageId");

  public static final Attribute SUBTYPE = DEFINITION.getAttribute("subtype");

  public static final Attribute SYSTEM_SERVICE = DEFINITION.getAttribute("systemService");

  public static final Attribute TYPE = DEFINITION.getAttribute("type");

  public static final Attribute UTC_OFFSET = DEFINITION.getAttribute("utcOffset");

  public static final Attribute ENGINE_VERSION = DEFINITION.getAttribute("engineVersion");

  /**
   * Backing fields keep raw column values. The public getters and setters never read or write them
   * directly; they go through the pcGet_/pcSet_ helpers so an attached state manager observes each
   * access.
   */
  private String _cmVersion;

  /**
   * Holds flag text. setConnected writes only "1", "0" or null, but a value loaded from storage
   * can be any string, and isConnected treats it as false unless it equals "1".
   */
  private String _connected;

  /**
   * Declared third, yet its registered index is 35, because the PCRegistry order is alphabetical
   * by field name rather than declaration order.
   */
  private java.util.Date _started;

  private String _description;

  private String _displayName;

  private String _enabled;

  private String _engineName;

  private String _environment;

  private String _excluded;

  private String _fullyQualifiedComponentId;

  private String _hostname;

  private java.util.Date _lastCommunication;

  private java.util.Date _lastProcessSubmit;

  private java.util.Date _lastPushed;

  private java.util.Date _lastUpdated;

  private String _licensed;

  private String _location;

  private java.util.Date _modificationDate;

  private String _name;

  private String _node;

  private String _originator;

  private String _pid;

  /**
   * Holds a PsState code. setPsState(String) can put any text here, and getPsStateEnum later
   * rejects such text with a RuntimeException.
   */
  private String _psState;

  private String _perimeterServer;

  /**
   * Boxed so that an absent port is null; unboxing the result of getPort without a check throws
   * NullPointerException.
   */
  private Integer _port;

  private String _properties;

  private String _protocol;

  private String _resource;

  private String _sid;

  /**
   * Reference to the related Server entity. It is the only field whose type is a model class, and
   * pcReplaceField handles it as an object field with a cast.
   */
  private com.ibm.cc.model.Server _server;

  /**
   * Primary key: getIdentity returns it, pcNewObjectIdInstance wraps it in a LongId, and
   * pcCopyKeyFieldsFromObjectId fills it from one.
   */
  private Long _id;

  private String _serviceName;

  private String _shared;

  /**
   * Holds a Status code such as "ACTIVE".
   */
  private String _status;

  private String _lastMessageText;

  private String _lastMessageId;

  private String _subtype;

  private String _systemService;

  /**
   * Holds a Type code such as "fileagent", not the enum constant name.
   */
  private String _type;

  /**
   * Boxed integer; null when no offset has been stored.
   */
  private Integer _utcOffset;

  private String _engineVersion;

  /**
   * Protected so only subclasses call it. All fields start null, including pcStateManager, so the
   * instance is unmanaged until a state manager is installed through pcReplaceStateManager.
   */
  protected ServerComponent() {
  }

  /**
   * Plain getters delegate to pcGet_, so a managed instance reports the access and the state
   * manager can load the field before its value is returned.
   */
  public String getCmVersion() {
    return pcGet_cmVersion(this);
  }

  /**
   * Plain setters delegate to pcSet_, which hands the old and new values to an attached state
   * manager so the change is tracked. Assigning the field directly would skip that step.
   */
  public void setCmVersion(String cmVersion) {
    pcSet_cmVersion(this, cmVersion);
  }

  /**
   * Three-valued: a null column gives null, "1" gives true, and any other text, including "0" or
   * "", gives false. The helper is called twice, so a managed instance reports the access twice.
   */
  public Boolean isConnected() {
    if (pcGet_connected(this) == null) {
      return null;
    }
    if (pcGet_connected(this).equalsIgnoreCase("1")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Inverse of isConnected: true stores "1", false stores "0", and null clears the column, so a
   * round trip returns the same Boolean.
   */
  public void setConnected(Boolean connected) {
    if (connected == null) {
      pcSet_connected(this, null);
    } else if (connected) {
      pcSet_connected(this, "1");
    } else {
      pcSet_connected(this, "0");
    }
  }

  /**
   * Returns the stored Date object itself. Mutating it alters the entity's value without a pcSet_
   * call, so the state manager is not told of the change.
   */
  public java.util.Date getStarted() {
    return pcGet_started(this);
  }

  public void setStarted(java.util.Date started) {
    pcSet_started(this, started);
  }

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
   * Same null/"1"/other mapping as isConnected, applied to the enabled column.
   */
  public Boolean isEnabled() {
    if (pcGet_enabled(this) == null) {
      return null;
    }
    if (pcGet_enabled(this).equalsIgnoreCase("1")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Writes "1", "0" or null; for example, setEnabled(Boolean.FALSE) stores "0", and isEnabled then
   * returns false.
   */
  public void setEnabled(Boolean enabled) {
    if (enabled == null) {
      pcSet_enabled(this, null);
    } else if (enabled) {
      pcSet_enabled(this, "1");
    } else {
      pcSet_enabled(this, "0");
    }
  }

  public String getEngineName() {
    return pcGet_engineName(this);
  }

  public void setEngineName(String engineName) {
    pcSet_engineName(this, engineName);
  }

  public String getEnvironment() {
    return pcGet_environment(this);
  }

  public void setEnvironment(String environment) {
    pcSet_environment(this, environment);
  }

  /**
   * Null stays null; only the exact text "1" counts as excluded.
   */
  public Boolean isExcluded() {
    if (pcGet_excluded(this) == null) {
      return null;
    }
    if (pcGet_excluded(this).equalsIgnoreCase("1")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Stores the same "1"/"0"/null encoding as the other flag setters.
   */
  public void setExcluded(Boolean excluded) {
    if (excluded == null) {
      pcSet_excluded(this, null);
    } else if (excluded) {
      pcSet_excluded(this, "1");
    } else {
      pcSet_excluded(this, "0");
    }
  }

  public String getFullyQualifiedComponentId() {
    return pcGet_fullyQualifiedComponentId(this);
  }

  public void setFullyQualifiedComponentId(String fullyQualifiedComponentId) {
    pcSet_fullyQualifiedComponentId(this, fullyQualifiedComponentId);
  }

  public String getHostname() {
    return pcGet_hostname(this);
  }

  public void setHostname(String hostname) {
    pcSet_hostname(this, hostname);
  }

  public java.util.Date getLastCommunication() {
    return pcGet_lastCommunication(this);
  }

  public void setLastCommunication(java.util.Date lastCommunication) {
    pcSet_lastCommunication(this, lastCommunication);
  }

  public java.util.Date getLastProcessSubmit() {
    return pcGet_lastProcessSubmit(this);
  }

  public void setLastProcessSubmit(java.util.Date lastProcessSubmit) {
    pcSet_lastProcessSubmit(this, lastProcessSubmit);
  }

  public java.util.Date getLastPushed() {
    return pcGet_lastPushed(this);
  }

  public void setLastPushed(java.util.Date lastPushed) {
    pcSet_lastPushed(this, lastPushed);
  }

  public java.util.Date getLastUpdated() {
    return pcGet_lastUpdated(this);
  }

  public void setLastUpdated(java.util.Date lastUpdated) {
    pcSet_lastUpdated(this, lastUpdated);
  }

  /**
   * Returns null when the column is unset, so a caller testing with if (isLicensed()) must guard
   * against unboxing a null.
   */
  public Boolean isLicensed() {
    if (pcGet_licensed(this) == null) {
      return null;
    }
    if (pcGet_licensed(this).equalsIgnoreCase("1")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * true stores "1", false stores "0", null clears the column.
   */
  public void setLicensed(Boolean licensed) {
    if (licensed == null) {
      pcSet_licensed(this, null);
    } else if (licensed) {
      pcSet_licensed(this, "1");
    } else {
      pcSet_licensed(this, "0");
    }
  }

  public String getLocation() {
    return pcGet_location(this);
  }

  public void setLocation(String location) {
    pcSet_location(this, location);
  }

  public java.util.Date getModificationDate() {
    return pcGet_modificationDate(this);
  }

  public void setModificationDate(java.util.Date modificationDate) {
    pcSet_modificationDate(this, modificationDate);
  }

  public String getName() {
    return pcGet_name(this);
  }

  public void setName(String name) {
    pcSet_name(this, name);
  }

  public String getNode() {
    return pcGet_node(this);
  }

  public void setNode(String node) {
    pcSet_node(this, node);
  }

  public String getOriginator() {
    return pcGet_originator(this);
  }

  public void setOriginator(String originator) {
    pcSet_originator(this, originator);
  }

  public String getPid() {
    return pcGet_pid(this);
  }

  public void setPid(String pid) {
    pcSet_pid(this, pid);
  }

  /**
   * Raw psState code; getPsStateEnum gives the enum view, and the isPsState methods compare
   * against this value.
   */
  public String getPsState() {
    return pcGet_psState(this);
  }

  /**
   * Stores the string unchecked. An untyped null literal does not compile here because
   * setPsState(PsState) also accepts null, so cast it to pick an overload.
   */
  public void setPsState(String psState) {
    pcSet_psState(this, psState);
  }

  public String getPerimeterServer() {
    return pcGet_perimeterServer(this);
  }

  public void setPerimeterServer(String perimeterServer) {
    pcSet_perimeterServer(this, perimeterServer);
  }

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

  public String getProtocol() {
    return pcGet_protocol(this);
  }

  public void setProtocol(String protocol) {
    pcSet_protocol(this, protocol);
  }

  public String getResource() {
    return pcGet_resource(this);
  }

  public void setResource(String resource) {
    pcSet_resource(this, resource);
  }

  public String getSid() {
    return pcGet_sid(this);
  }

  public void setSid(String sid) {
    pcSet_sid(this, sid);
  }

  /**
   * Returns the related Server reference held in _server; the access is reported to the state
   * manager like the scalar fields.
   */
  public com.ibm.cc.model.Server getServer() {
    return pcGet_server(this);
  }

  public void setServer(com.ibm.cc.model.Server server) {
    pcSet_server(this, server);
  }

  public Long getId() {
    return pcGet_id(this);
  }

  /**
   * Changes the primary key value. When managed, the change goes through settingObjectField at
   * index 11, like the other non-string fields.
   */
  public void setId(Long id) {
    pcSet_id(this, id);
  }

  public String getServiceName() {
    return pcGet_serviceName(this);
  }

  public void setServiceName(String serviceName) {
    pcSet_serviceName(this, serviceName);
  }

  /**
   * Null, "1" and any other text map to null, true and false respectively.
   */
  public Boolean isShared() {
    if (pcGet_shared(this) == null) {
      return null;
    }
    if (pcGet_shared(this).equalsIgnoreCase("1")) {
      return true;
    } else {
      return false;
    }
  }

  public void setShared(Boolean shared) {
    if (shared == null) {
      pcSet_shared(this, null);
    } else if (shared) {
      pcSet_shared(this, "1");
    } else {
      pcSet_shared(this, "0");
    }
  }

  /**
   * Raw status string; getStatusEnum gives the enum form.
   */
  public String getStatus() {
    return pcGet_status(this);
  }

  /**
   * Unchecked string overload; setStatus(Status) is the overload that can only store a known code.
   */
  public void setStatus(String status) {
    pcSet_status(this, status);
  }

  public String getLastMessageText() {
    return pcGet_lastMessageText(this);
  }

  public void setLastMessageText(String lastMessageText) {
    pcSet_lastMessageText(this, lastMessageText);
  }

  public String getLastMessageId() {
    return pcGet_lastMessageId(this);
  }

  public void setLastMessageId(String lastMessageId) {
    pcSet_lastMessageId(this, lastMessageId);
  }

  public String getSubtype() {
    return pcGet_subtype(this);
  }

  public void setSubtype(String subtype) {
    pcSet_subtype(this, subtype);
  }

  /**
   * Same flag mapping as the other Boolean accessors: "1" means true.
   */
  public Boolean isSystemService() {
    if (pcGet_systemService(this) == null) {
      return null;
    }
    if (pcGet_systemService(this).equalsIgnoreCase("1")) {
      return true;
    } else {
      return false;
    }
  }

  public void setSystemService(Boolean systemService) {
    if (systemService == null) {
      pcSet_systemService(this, null);
    } else if (systemService) {
      pcSet_systemService(this, "1");
    } else {
      pcSet_systemService(this, "0");
    }
  }

  /**
   * Raw type code such as "perimeter".
   */
  public String getType() {
    return pcGet_type(this);
  }

  /**
   * Stores any string; getTypeEnum throws later if the value is not one of the seven Type codes.
   */
  public void setType(String type) {
    pcSet_type(this, type);
  }

  public Integer getUtcOffset() {
    return pcGet_utcOffset(this);
  }

  public void setUtcOffset(Integer utcOffset) {
    pcSet_utcOffset(this, utcOffset);
  }

  public String getEngineVersion() {
    return pcGet_engineVersion(this);
  }

  public void setEngineVersion(String engineVersion) {
    pcSet_engineVersion(this, engineVersion);
  }

  /**
   * Returns a ObjectQuery for the {@link ServerComponent} entity.
   * 
   * @return the object query
   */
  public static ObjectQuery<com.ibm.cc.model.ServerComponent> select() {
    // Each call builds a fresh query bound to DEFINITION, so nothing is shared between callers.
    return new ObjectQuery<com.ibm.cc.model.ServerComponent>(DEFINITION);
  }

  /**
   * Returns a ObjectUpdate for the {@link ServerComponent} entity.
   * 
   * @return the object update
   */
  public static ObjectUpdate<com.ibm.cc.model.ServerComponent> bulkUpdate() {
    // Returns a fresh update object per call, built from the same DEFINITION.
    return new ObjectUpdate<com.ibm.cc.model.ServerComponent>(DEFINITION);
  }

  /**
   * Returns a ObjectDelete for the {@link ServerComponent} entity.
   * 
   * @return the object delete
   */
  public static ObjectDelete<com.ibm.cc.model.ServerComponent> bulkDelete() {
    // Returns a fresh delete object per call, built from the same DEFINITION.
    return new ObjectDelete<com.ibm.cc.model.ServerComponent>(DEFINITION);
  }

  /**
   * Gets the {@link ServerComponent} entity by its identity.
   * 
   * @param key the key (or the unique attributes) to find the entity
   * @return the entity
   * @throws NoSuchObjectException if the object could not be found
   */
  public static com.ibm.cc.model.ServerComponent findByKey(Long key) throws NoSuchObjectException {
    // Prefers the read service returned for a first argument of true and retries with false. Only
    // when both lookups give null does it fall back to the current PersistenceSession, looking the
    // key up by the definition's Java class.
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
    if (read == null) {
      read = DEFINITION.getDefaultReadService(false, false);
    }
    if (read == null) {
      // Fallback path: it relies on PersistenceSession.currentSession() and casts whatever that
      // finds to the model type.
      return (com.ibm.cc.model.ServerComponent) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
    }

    // The service receives the key as is, with false as the second argument.
    return (com.ibm.cc.model.ServerComponent) read.findByKey(key, false);
  }

  /**
   * Gets the {@link ServerComponent} entity by its identity.
   * 
   * @param key the key (or the unique attributes) to find the entity
   * @return the entity
   * @throws NoSuchObjectException if the object could not be found
   */
  public static com.ibm.cc.model.ServerComponent findByKey(String key) throws NoSuchObjectException {
    // Parses before touching any service, so a null key fails fast with parseIdentity's
    // NullPointerException. The service selection then matches the Long overload step for step.
    Object identity = ServerComponent.parseIdentity(key);
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
    if (read == null) {
      read = DEFINITION.getDefaultReadService(false, false);
    }
    if (read == null) {
      return (com.ibm.cc.model.ServerComponent) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
    }

    return (com.ibm.cc.model.ServerComponent) read.findByKey(identity, false);
  }

  /**
   * Gets the EntityDefinition for the entity.
   * 
   * @return the EntityDefinition for the entity
   */
  public EntityDefinition getDefinition() {
    return DEFINITION;
  }

  /**
   * Gets the identity (primary key) from the entity.
   * 
   * @return the identity (primary key) from the entity
   */
  public Object getIdentity() {
    // Reads the key through pcGet_id so a managed instance reports the access; returns null for an
    // instance whose id has not been assigned.
    return pcGet_id(this);
  }

  /**
   * Parses the given key into an identity value.
   * 
   * @param key the key to parse
   * @return the identity (primary key) value
   */
  public static Object parseIdentity(String key) {
    // Rejects null with an explicit message. Any other string is handed to the ID attribute's type
    // for conversion, so the outcome for non-numeric text depends on that conversion.
    if (key == null) {
      throw new NullPointerException("parseIdentity passed a null key to parse!");
    }
    return ID.getType().toValue(key);
  }

  /**
   * Instantiates a new {@link ServerComponent} entity.
   * 
   * @return the newly created entity
   */
  public static com.ibm.cc.model.ServerComponent newInstance() {
    // Creation goes through the metadata definition rather than a constructor, since this class is
    // abstract.
    return (com.ibm.cc.model.ServerComponent) DEFINITION.newInstance();
  }

  /**
   * Gets a new instance of the {@link ServerComponent} entity that is of the
   * same type and has the same identity as this instance.
   * 
   * @param refresh passed on to the superclass refetch
   * @return the newly acquired entity
   */
  public com.ibm.cc.model.ServerComponent refetch(boolean refresh) {
    // Narrows the inherited refetch result to the model type; refresh is passed through unchanged.
    return (com.ibm.cc.model.ServerComponent) super.refetch(refresh);
  }

  /**
   * Creates a clone of the {@link ServerComponent} entity. This copy will not be
   * linked to the persistence session, so changes will not be automatically
   * persisted.
   * 
   * @return a clone of the entity
   */
  public ServerComponent clone() {
    // The copy's state manager is cleared, so its accessors fall back to direct field access and
    // it no longer shares the original's manager. Edits to the copy therefore reach neither that
    // manager nor storage.
    ServerComponent clonedObject = (ServerComponent) super.clone();
    clonedObject.pcStateManager = null;
    return clonedObject;
  }

  /**
   * Returns true if the value of the 'psState' attribute is 
   * {@link PsState#CONNECTED#getCode}.
   * 
   * @return true if the value of the 'psState' attribute is {@link PsState#CONNECTED#getCode}
   */
  public boolean isPsStateConnected() {
    // Calls equals on the constant code, so a null psState yields false instead of a
    // NullPointerException. "1" gives true; any other text gives false.
    return PsState.CONNECTED.getCode().equals(getPsState());
  }

  /**
   * Returns true if the value of the 'psState' attribute is 
   * {@link PsState#NOT_CONNECTED#getCode}.
   * 
   * @return true if the value of the 'psState' attribute is {@link PsState#NOT_CONNECTED#getCode}
   */
  public boolean isPsStateNotconnected() {
    // True only for the exact code "0".
    return PsState.NOT_CONNECTED.getCode().equals(getPsState());
  }

  /**
   * Returns the given value as a {@link PsState}.
   * 
   * @param code the code
   * @return the given value as a {@link PsState}
   */
  public static PsState parsePsState(String code) {
    // Null maps to null, and the two known codes map to their constants. Anything else, such as
    // "2" or " 1", throws a RuntimeException naming the value.
    if (code == null) {
      return null;
    }
    else if (code.equals("1")) {
      return PsState.CONNECTED;
    }
    else if (code.equals("0")) {
      return PsState.NOT_CONNECTED;
    }
    else {
      throw new RuntimeException("Unrecognized code value for psState: " + code);
    }
  }

  /**
   * Returns the value of the 'psState' attribute as a {@link PsState}.
   * 
   * @return the value of the 'psState' attribute as a {@link PsState}
   */
  public PsState getPsStateEnum() {
    // Returns null when unset and otherwise defers to parsePsState, so an unexpected stored code
    // surfaces here as that method's RuntimeException.
    if (getPsState() == null) {
      return null;
    }
    return ServerComponent.parsePsState(getPsState());
  }

  /**
   * Sets the {@link PsState} attribute.
   * 
   * @param psState the value
   */
  public void setPsState(PsState psState) {
    // Writes the enum's code, so PsState.CONNECTED stores "1"; null clears the column.
    if (psState == null) {
      pcSet_psState(this, null);
    }
    else {
      pcSet_psState(this, psState.getCode());
    }
  }

  /**
   * Returns true if the value of the 'status' attribute is 
   * {@link Status#ACTIVE#getCode}.
   * 
   * @return true if the value of the 'status' attribute is {@link Status#ACTIVE#getCode}
   */
  public boolean isStatusActive() {
    // Each isStatus method compares one Status code with the stored string, calling equals on the
    // constant so a null status gives false. The match is case-sensitive.
    return Status.ACTIVE.getCode().equals(getStatus());
  }

  /**
   * Returns true if the value of the 'status' attribute is 
   * {@link Status#DOWN#getCode}.
   * 
   * @return true if the value of the 'status' attribute is {@link Status#DOWN#getCode}
   */
  public boolean isStatusDown() {
    // True only when the stored text is exactly "DOWN".
    return Status.DOWN.getCode().equals(getStatus());
  }

  /**
   * Returns true if the value of the 'status' attribute is 
   * {@link Status#STARTED#getCode}.
   * 
   * @return true if the value of the 'status' attribute is {@link Status#STARTED#getCode}
   */
  public boolean isStatusStarted() {
    // Exact match on "STARTED"; null gives false.
    return Status.STARTED.getCode().equals(getStatus());
  }

  /**
   * Returns true if the value of the 'status' attribute is 
   * {@link Status#STOPPED#getCode}.
   * 
   * @return true if the value of the 'status' attribute is {@link Status#STOPPED#getCode}
   */
  public boolean isStatusStopped() {
    return Status.STOPPED.getCode().equals(getStatus());
  }

  /**
   * Returns true if the value of the 'status' attribute is 
   * {@link Status#UNKNOWN#getCode}.
   * 
   * @return true if the value of the 'status' attribute is {@link Status#UNKNOWN#getCode}
   */
  public boolean isStatusUnknown() {
    // True only for the stored text "UNKNOWN"; a null status is false here, not unknown.
    return Status.UNKNOWN.getCode().equals(getStatus());
  }

  /**
   * Returns true if the value of the 'status' attribute is 
   * {@link Status#WARNING#getCode}.
   * 
   * @return true if the value of the 'status' attribute is {@link Status#WARNING#getCode}
   */
  public boolean isStatusWarning() {
    // Exact match on "WARNING".
    return Status.WARNING.getCode().equals(getStatus());
  }

  /**
   * Returns the given value as a {@link Status}.
   * 
   * @param code the code
   * @return the given value as a {@link Status}
   */
  public static Status parseStatus(String code) {
    // Exact, case-sensitive matching in the same order as the enum: "STOPPED" maps to
    // Status.STOPPED, while "Stopped" throws.
    if (code == null) {
      return null;
    }
    else if (code.equals("ACTIVE")) {
      return Status.ACTIVE;
    }
    else if (code.equals("DOWN")) {
      return Status.DOWN;
    }
    else if (code.equals("STARTED")) {
      return Status.STARTED;
    }
    else if (code.equals("STOPPED")) {
      return Status.STOPPED;
    }
    else if (code.equals("UNKNOWN")) {
      return Status.UNKNOWN;
    }
    else if (code.equals("WARNING")) {
      return Status.WARNING;
    }
    else {
      throw new RuntimeException("Unrecognized code value for status: " + code);
    }
  }

  /**
   * Returns the value of the 'status' attribute as a {@link Status}.
   * 
   * @return the value of the 'status' attribute as a {@link Status}
   */
  public Status getStatusEnum() {
    // Null when unset; otherwise defers to parseStatus, which throws for codes outside the six
    // constants.
    if (getStatus() == null) {
      return null;
    }
    return ServerComponent.parseStatus(getStatus());
  }

  /**
   * Sets the {@link Status} attribute.
   * 
   * @param status the value
   */
  public void setStatus(Status status) {
    // Stores status.getCode(), so Status.WARNING writes "WARNING"; null clears the column.
    if (status == null) {
      pcSet_status(this, null);
    }
    else {
      pcSet_status(this, status.getCode());
    }
  }

  /**
   * Returns true if the value of the 'type' attribute is 
   * {@link Type#ADAPTER#getCode}.
   * 
   * @return true if the value of the 'type' attribute is {@link Type#ADAPTER#getCode}
   */
  public boolean isTypeAdapter() {
    // Compares the stored text with "adapter"; a null type gives false.
    return Type.ADAPTER.getCode().equals(getType());
  }

  /**
   * Returns true if the value of the 'type' attribute is 
   * {@link Type#AGENT#getCode}.
   * 
   * @return true if the value of the 'type' attribute is {@link Type#AGENT#getCode}
   */
  public boolean isTypeAgent() {
    // Exact match on "agent", so "fileagent" does not count.
    return Type.AGENT.getCode().equals(getType());
  }

  /**
   * Returns true if the value of the 'type' attribute is 
   * {@link Type#DAEMON#getCode}.
   * 
   * @return true if the value of the 'type' attribute is {@link Type#DAEMON#getCode}
   */
  public boolean isTypeDaemon() {
    return Type.DAEMON.getCode().equals(getType());
  }

  /**
   * Returns true if the value of the 'type' attribute is 
   * {@link Type#ENGINE#getCode}.
   * 
   * @return true if the value of the 'type' attribute is {@link Type#ENGINE#getCode}
   */
  public boolean isTypeEngine() {
    return Type.ENGINE.getCode().equals(getType());
  }

  /**
   * Returns true if the value of the 'type' attribute is 
   * {@link Type#FILE_AGENT#getCode}.
   * 
   * @return true if the value of the 'type' attribute is {@link Type#FILE_AGENT#getCode}
   */
  public boolean isTypeFileagent() {
    // Matches "fileagent", the FILE_AGENT code, not its display label.
    return Type.FILE_AGENT.getCode().equals(getType());
  }

  /**
   * Returns true if the value of the 'type' attribute is 
   * {@link Type#NODE#getCode}.
   * 
   * @return true if the value of the 'type' attribute is {@link Type#NODE#getCode}
   */
  public boolean isTypeNode() {
    // Exact match on "node".
    return Type.NODE.getCode().equals(getType());
  }

  /**
   * Returns true if the value of the 'type' attribute is 
   * {@link Type#PERIMETER_SERVER#getCode}.
   * 
   * @return true if the value of the 'type' attribute is {@link Type#PERIMETER_SERVER#getCode}
   */
  public boolean isTypePerimeterserver() {
    // Matches "perimeter", the code that PERIMETER_SERVER stores.
    return Type.PERIMETER_SERVER.getCode().equals(getType());
  }

  /**
   * Returns the given value as a {@link Type}.
   * 
   * @param code the code
   * @return the given value as a {@link Type}
   */
  public static Type parseType(String code) {
    // Codes map back to constants: "perimeter" gives PERIMETER_SERVER and "fileagent" gives
    // FILE_AGENT. Constant names such as "PERIMETER_SERVER" and labels such as "Node" throw.
    if (code == null) {
      return null;
    }
    else if (code.equals("adapter")) {
      return Type.ADAPTER;
    }
    else if (code.equals("agent")) {
      return Type.AGENT;
    }
    else if (code.equals("daemon")) {
      return Type.DAEMON;
    }
    else if (code.equals("engine")) {
      return Type.ENGINE;
    }
    else if (code.equals("fileagent")) {
      return Type.FILE_AGENT;
    }
    else if (code.equals("node")) {
      return Type.NODE;
    }
    else if (code.equals("perimeter")) {
      return Type.PERIMETER_SERVER;
    }
    else {
      throw new RuntimeException("Unrecognized code value for type: " + code);
    }
  }

  /**
   * Returns the value of the 'type' attribute as a {@link Type}.
   * 
   * @return the value of the 'type' attribute as a {@link Type}
   */
  public Type getTypeEnum() {
    // Null when unset; otherwise defers to parseType, which throws for unknown codes.
    if (getType() == null) {
      return null;
    }
    return ServerComponent.parseType(getType());
  }

  /**
   * Sets the {@link Type} attribute.
   * 
   * @param type the value
   */
  public void setType(Type type) {
    // Stores the code, so Type.FILE_AGENT writes "fileagent"; null clears the column.
    if (type == null) {
      pcSet_type(this, null);
    }
    else {
      pcSet_type(this, type.getCode());
    }
  }

  /**
   * Returns a display value for the entity.
   * 
   * @return a display value for the entity
   */
  public String toDisplay() {
    // Prefers the value of the metadata's identifying attribute, read through the inherited
    // getValue. A String value is returned as is, and any other non-null value is returned via
    // toString.
    if (DEFINITION.getIdentifyingAttribute() != null) {
      Object displayValue = this.getValue(DEFINITION.getIdentifyingAttribute());
      if (displayValue != null) {
        if (displayValue instanceof String) {
          return (String) displayValue;
        }
        else {
          return displayValue.toString();
        }
      }
    }
    // Fallback when there is no identifying attribute or its value is null. An id of 42 gives
    // "ServerComponent(42)", and an instance with a null id gives "ServerComponent(null)".
    StringBuffer sb = new StringBuffer();
    sb.append("ServerComponent");
    sb.append("(");
    sb.append(getId());
    sb.append(")");
    return sb.toString();
  }
  /**
   * Part of the PersistenceCapable interface; the constant is reported to the OpenJPA runtime, and
   * nothing in this class reads it.
   */
  public int pcGetEnhancementContractVersion(){
    return 1674154;
  }
  /**
   * Class caches filled on first use by the conditional expressions in the static block and in
   * pcGetIDOwningClass, so classForName runs once per name.
   */
  static Class stringClass; static Class longClass; static Class dateClass; static Class integerClass; static Class serverClass; static Class componentClass; 
  /**
   * Wraps Class.forName so it can sit inside initializer expressions: the checked
   * ClassNotFoundException becomes a NoClassDefFoundError carrying the same message.
   */
  static Class classForName(String str) { 
      try { 
          return Class.forName(str); 
      } catch (ClassNotFoundException e) { 
          throw new NoClassDefFoundError(e.getMessage()); 
      } 
  } 
  /**
   * Field names in registration order, which is alphabetical by name. This order gives each field
   * its relative index: _cmVersion is 0, _id 11, _psState 29 and _utcOffset 40.
   */
  private static String[] pcFieldNames;
  /**
   * Declared types, aligned with pcFieldNames entry for entry.
   */
  private static Class[] pcFieldTypes;
  /**
   * Per-field flags passed to PCRegistry and aligned with the names; the class itself never reads
   * them.
   */
  private static byte[] pcFieldFlags;
  /**
   * Offset added to every relative index. Nothing in the class assigns it, so it keeps its default
   * of 0, and absolute indices run from 0 to 40.
   */
  private static int pcInheritedFieldCount;
  /**
   * Never assigned here, so the static block passes null as the persistent superclass.
   */
  private static Class pcPCSuperclass;
  // Registers the managed field metadata of this class with OpenJPA
  static {
    // Registration runs once at class initialization. The name, type and flag arrays it fills must
    // stay aligned at 41 entries each, matching pcGetManagedFieldCount and the switch cases below,
    // with "ServerComponent" given as the alias.
    PCRegistry.register(
        (componentClass != null) ? componentClass : (componentClass = classForName("com.ibm.cc.model.generated.ServerComponent")),
        pcFieldNames = new String[] {
          "_cmVersion",
          "_connected",
          "_description",
          "_displayName",
          "_enabled",
          "_engineName",
          "_engineVersion",
          "_environment",
          "_excluded",
          "_fullyQualifiedComponentId",
          "_hostname",
          "_id",
          "_lastCommunication",
          "_lastMessageId",
          "_lastMessageText",
          "_lastProcessSubmit",
          "_lastPushed",
          "_lastUpdated",
          "_licensed",
          "_location",
          "_modificationDate",
          "_name",
          "_node",
          "_originator",
          "_perimeterServer",
          "_pid",
          "_port",
          "_properties",
          "_protocol",
          "_psState",
          "_resource",
          "_server",
          "_serviceName",
          "_shared",
          "_sid",
          "_started",
          "_status",
          "_subtype",
          "_systemService",
          "_type",
          "_utcOffset"
        },
        pcFieldTypes = new Class[] {
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (longClass != null) ? longClass : (longClass = classForName("java.lang.Long")),
          (dateClass != null) ? dateClass : (dateClass = classForName("java.util.Date")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (dateClass != null) ? dateClass : (dateClass = classForName("java.util.Date")),
          (dateClass != null) ? dateClass : (dateClass = classForName("java.util.Date")),
          (dateClass != null) ? dateClass : (dateClass = classForName("java.util.Date")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (dateClass != null) ? dateClass : (dateClass = classForName("java.util.Date")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (integerClass != null) ? integerClass : (integerClass = classForName("java.lang.Integer")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (serverClass != null) ? serverClass : (serverClass = classForName("com.ibm.cc.model.Server")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (dateClass != null) ? dateClass : (dateClass = classForName("java.util.Date")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
          (integerClass != null) ? integerClass : (integerClass = classForName("java.lang.Integer"))
        },
        pcFieldFlags = new byte[] {
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
          26,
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
          26,
          26,
          26,
          26,
          26
        },
        pcPCSuperclass,
        "ServerComponent", null);
  }
  /**
   * Resets all 41 managed fields to null by direct assignment, without involving the state
   * manager; null is the cleared value because every field is a reference type.
   */
  protected void pcClearFields() {
    this._cmVersion = null;
    this._connected = null;
    this._description = null;
    this._displayName = null;
    this._enabled = null;
    this._engineName = null;
    this._engineVersion = null;
    this._environment = null;
    this._excluded = null;
    this._fullyQualifiedComponentId = null;
    this._hostname = null;
    this._id = null;
    this._lastCommunication = null;
    this._lastMessageId = null;
    this._lastMessageText = null;
    this._lastProcessSubmit = null;
    this._lastPushed = null;
    this._lastUpdated = null;
    this._licensed = null;
    this._location = null;
    this._modificationDate = null;
    this._name = null;
    this._node = null;
    this._originator = null;
    this._perimeterServer = null;
    this._pid = null;
    this._port = null;
    this._properties = null;
    this._protocol = null;
    this._psState = null;
    this._resource = null;
    this._server = null;
    this._serviceName = null;
    this._shared = null;
    this._sid = null;
    this._started = null;
    this._status = null;
    this._subtype = null;
    this._systemService = null;
    this._type = null;
    this._utcOffset = null;
  }
  /**
   * Refuses instantiation through the PersistenceCapable path with a UserException, consistent
   * with the class being abstract.
   */
  public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
    throw new UserException();
  }
  /**
   * Same refusal for the overload without an object id.
   */
  public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
    throw new UserException();
  }
  /**
   * Must equal the number of registered names and the highest switch case plus one: 41 here,
   * covering cases 0 to 40.
   */
  protected static int pcGetManagedFieldCount() {
    return 41;
  }
  /**
   * Pulls a value from the state manager into the field at the given absolute index: strings use
   * replaceStringField, and other types use replaceObjectField with a cast. With no inherited
   * fields, index 29 sets _psState; any index outside 0 to 40 throws IllegalArgumentException.
   */
  public void pcReplaceField(int index) {
    switch (index - pcInheritedFieldCount) {
    case 0:
      this._cmVersion = pcStateManager.replaceStringField(this, index);
      break;
    case 1:
      this._connected = pcStateManager.replaceStringField(this, index);
      break;
    case 2:
      this._description = pcStateManager.replaceStringField(this, index);
      break;
    case 3:
      this._displayName = pcStateManager.replaceStringField(this, index);
      break;
    case 4:
      this._enabled = pcStateManager.replaceStringField(this, index);
      break;
    case 5:
      this._engineName = pcStateManager.replaceStringField(this, index);
      break;
    case 6:
      this._engineVersion = pcStateManager.replaceStringField(this, index);
      break;
    case 7:
      this._environment = pcStateManager.replaceStringField(this, index);
      break;
    case 8:
      this._excluded = pcStateManager.replaceStringField(this, index);
      break;
    case 9:
      this._fullyQualifiedComponentId = pcStateManager.replaceStringField(this, index);
      break;
    case 10:
      this._hostname = pcStateManager.replaceStringField(this, index);
      break;
    case 11:
      // The id comes back as an Object and is cast to Long, so a value of another type raises
      // ClassCastException.
      this._id = (Long) pcStateManager.replaceObjectField(this, index);
      break;
    case 12:
      this._lastCommunication = (Date) pcStateManager.replaceObjectField(this, index);
      break;
    case 13:
      this._lastMessageId = pcStateManager.replaceStringField(this, index);
      break;
    case 14:
      this._lastMessageText = pcStateManager.replaceStringField(this, index);
      break;
    case 15:
      this._lastProcessSubmit = (Date) pcStateManager.replaceObjectField(this, index);
      break;
    case 16:
      this._lastPushed = (Date) pcStateManager.replaceObjectField(this, index);
      break;
    case 17:
      this._lastUpdated = (Date) pcStateManager.replaceObjectField(this, index);
      break;
    case 18:
      this._licensed = pcStateManager.replaceStringField(this, index);
      break;
    case 19:
      this._location = pcStateManager.replaceStringField(this, index);
      break;
    case 20:
      this._modificationDate = (Date) pcStateManager.replaceObjectField(this, index);
      break;
    case 21:
      this._name = pcStateManager.replaceStringField(this, index);
      break;
    case 22:
      this._node = pcStateManager.replaceStringField(this, index);
      break;
    case 23:
      this._originator = pcStateManager.replaceStringField(this, index);
      break;
    case 24:
      this._perimeterServer = pcStateManager.replaceStringField(this, index);
      break;
    case 25:
      this._pid = pcStateManager.replaceStringField(this, index);
      break;
    case 26:
      this._port = (Integer) pcStateManager.replaceObjectField(this, index);
      break;
    case 27:
      this._properties = pcStateManager.replaceStringField(this, index);
      break;
    case 28:
      this._protocol = pcStateManager.replaceStringField(this, index);
      break;
    case 29:
      this._psState = pcStateManager.replaceStringField(this, index);
      break;
    case 30:
      this._resource = pcStateManager.replaceStringField(this, index);
      break;
    case 31:
      // Relation field: the result of replaceObjectField is cast to the Server type.
      this._server = (com.ibm.cc.model.Server) pcStateManager.replaceObjectField(this, index);
      break;
    case 32:
      this._serviceName = pcStateManager.replaceStringField(this, index);
      break;
    case 33:
      this._shared = pcStateManager.replaceStringField(this, index);
      break;
    case 34:
      this._sid = pcStateManager.replaceStringField(this, index);
      break;
    case 35:
      this._started = (Date) pcStateManager.replaceObjectField(this, index);
      break;
    case 36:
      this._status = pcStateManager.replaceStringField(this, index);
      break;
    case 37:
      this._subtype = pcStateManager.replaceStringField(this, index);
      break;
    case 38:
      this._systemService = pcStateManager.replaceStringField(this, index);
      break;
    case 39:
      this._type = pcStateManager.replaceStringField(this, index);
      break;
    case 40:
      this._utcOffset = (Integer) pcStateManager.replaceObjectField(this, index);
      break;
    default:
      // Reached for indexes outside this class's range.
      throw new IllegalArgumentException();
    }
  }
  /**
   * Applies indices in array order; an invalid index stops the loop with its exception, leaving
   * the earlier fields already replaced.
   */
  public void pcReplaceFields(int[] indices) {
    for (int i = 0; i < indices.length; i++) {
       pcReplaceField(indices[i]);
    }
  }
  /**
   * Works in the opposite direction to pcReplaceField, handing the current field value to the
   * state manager; for example, index 11 provides _id via providedObjectField. The index order
   * matches the registration list.
   */
  public void pcProvideField(int index) {
    switch (index - pcInheritedFieldCount) {
    case 0:
      pcStateManager.providedStringField(this, index, this._cmVersion);
      break;
    case 1:
      pcStateManager.providedStringField(this, index, this._connected);
      break;
    case 2:
      pcStateManager.providedStringField(this, index, this._description);
      break;
    case 3:
      pcStateManager.providedStringField(this, index, this._displayName);
      break;
    case 4:
      pcStateManager.providedStringField(this, index, this._enabled);
      break;
    case 5:
      pcStateManager.providedStringField(this, index, this._engineName);
      break;
    case 6:
      pcStateManager.providedStringField(this, index, this._engineVersion);
      break;
    case 7:
      pcStateManager.providedStringField(this, index, this._environment);
      break;
    case 8:
      pcStateManager.providedStringField(this, index, this._excluded);
      break;
    case 9:
      pcStateManager.providedStringField(this, index, this._fullyQualifiedComponentId);
      break;
    case 10:
      pcStateManager.providedStringField(this, index, this._hostname);
      break;
    case 11:
      pcStateManager.providedObjectField(this, index, this._id);
      break;
    case 12:
      pcStateManager.providedObjectField(this, index, this._lastCommunication);
      break;
    case 13:
      pcStateManager.providedStringField(this, index, this._lastMessageId);
      break;
    case 14:
      pcStateManager.providedStringField(this, index, this._lastMessageText);
      break;
    case 15:
      pcStateManager.providedObjectField(this, index, this._lastProcessSubmit);
      break;
    case 16:
      pcStateManager.providedObjectField(this, index, this._lastPushed);
      break;
    case 17:
      pcStateManager.providedObjectField(this, index, this._lastUpdated);
      break;
    case 18:
      pcStateManager.providedStringField(this, index, this._licensed);
      break;
    case 19:
      pcStateManager.providedStringField(this, index, this._location);
      break;
    case 20:
      pcStateManager.providedObjectField(this, index, this._modificationDate);
      break;
    case 21:
      pcStateManager.providedStringField(this, index, this._name);
      break;
    case 22:
      pcStateManager.providedStringField(this, index, this._node);
      break;
    case 23:
      pcStateManager.providedStringField(this, index, this._originator);
      break;
    case 24:
      pcStateManager.providedStringField(this, index, this._perimeterServer);
      break;
    case 25:
      pcStateManager.providedStringField(this, index, this._pid);
      break;
    case 26:
      pcStateManager.providedObjectField(this, index, this._port);
      break;
    case 27:
      pcStateManager.providedStringField(this, index, this._properties);
      break;
    case 28:
      pcStateManager.providedStringField(this, index, this._protocol);
      break;
    case 29:
      pcStateManager.providedStringField(this, index, this._psState);
      break;
    case 30:
      pcStateManager.providedStringField(this, index, this._resource);
      break;
    case 31:
      pcStateManager.providedObjectField(this, index, this._server);
      break;
    case 32:
      pcStateManager.providedStringField(this, index, this._serviceName);
      break;
    case 33:
      pcStateManager.providedStringField(this, index, this._shared);
      break;
    case 34:
      pcStateManager.providedStringField(this, index, this._sid);
      break;
    case 35:
      pcStateManager.providedObjectField(this, index, this._started);
      break;
    case 36:
      pcStateManager.providedStringField(this, index, this._status);
      break;
    case 37:
      pcStateManager.providedStringField(this, index, this._subtype);
      break;
    case 38:
      pcStateManager.providedStringField(this, index, this._systemService);
      break;
    case 39:
      pcStateManager.providedStringField(this, index, this._type);
      break;
    case 40:
      pcStateManager.providedObjectField(this, index, this._utcOffset);
      break;
    default:
      // Invalid indexes are rejected here just as in pcReplaceField.
      throw new IllegalArgumentException();
    }
  }
  /**
   * Provides each requested field in array order.
   */
  public void pcProvideFields(int[] indices) {
    for (int i = 0; i < indices.length; i++) {
      pcProvideField(indices[i]);
    }
  }
  /**
   * Copies the field reference from other without involving the state manager, so Date and Server
   * objects end up shared between both instances.
   */
  protected void pcCopyField(com.ibm.cc.model.generated.ServerComponent other, int index) {
    switch (index - pcInheritedFieldCount) {
    case 0:
      this._cmVersion = other._cmVersion;
      break;
    case 1:
      this._connected = other._connected;
      break;
    case 2:
      this._description = other._description;
      break;
    case 3:
      this._displayName = other._displayName;
      break;
    case 4:
      this._enabled = other._enabled;
      break;
    case 5:
      this._engineName = other._engineName;
      break;
    case 6:
      this._engineVersion = other._engineVersion;
      break;
    case 7:
      this._environment = other._environment;
      break;
    case 8:
      this._excluded = other._excluded;
      break;
    case 9:
      this._fullyQualifiedComponentId = other._fullyQualifiedComponentId;
      break;
    case 10:
      this._hostname = other._hostname;
      break;
    case 11:
      this._id = other._id;
      break;
    case 12:
      this._lastCommunication = other._lastCommunication;
      break;
    case 13:
      this._lastMessageId = other._lastMessageId;
      break;
    case 14:
      this._lastMessageText = other._lastMessageText;
      break;
    case 15:
      this._lastProcessSubmit = other._lastProcessSubmit;
      break;
    case 16:
      this._lastPushed = other._lastPushed;
      break;
    case 17:
      this._lastUpdated = other._lastUpdated;
      break;
    case 18:
      this._licensed = other._licensed;
      break;
    case 19:
      this._location = other._location;
      break;
    case 20:
      this._modificationDate = other._modificationDate;
      break;
    case 21:
      this._name = other._name;
      break;
    case 22:
      this._node = other._node;
      break;
    case 23:
      this._originator = other._originator;
      break;
    case 24:
      this._perimeterServer = other._perimeterServer;
      break;
    case 25:
      this._pid = other._pid;
      break;
    case 26:
      this._port = other._port;
      break;
    case 27:
      this._properties = other._properties;
      break;
    case 28:
      this._protocol = other._protocol;
      break;
    case 29:
      this._psState = other._psState;
      break;
    case 30:
      this._resource = other._resource;
      break;
    case 31:
      this._server = other._server;
      break;
    case 32:
      this._serviceName = other._serviceName;
      break;
    case 33:
      this._shared = other._shared;
      break;
    case 34:
      this._sid = other._sid;
      break;
    case 35:
      this._started = other._started;
      break;
    case 36:
      this._status = other._status;
      break;
    case 37:
      this._subtype = other._subtype;
      break;
    case 38:
      this._systemService = other._systemService;
      break;
    case 39:
      this._type = other._type;
      break;
    case 40:
      this._utcOffset = other._utcOffset;
      break;
    default:
      throw new IllegalArgumentException();
    }
  }
  /**
   * The source is cast to this class, so another type throws ClassCastException. Both instances
   * must share one state manager (IllegalArgumentException otherwise), and that shared manager
   * must not be null (IllegalStateException). These checks run in that order before any field is
   * copied.
   */
  public void pcCopyFields(Object source, int[] indices) {
    com.ibm.cc.model.generated.ServerComponent other = (com.ibm.cc.model.generated.ServerComponent) source;
    // Identity comparison of managers: two unmanaged instances pass this check but fail the next
    // one.
    if (other.pcStateManager != pcStateManager) {
        throw new IllegalArgumentException();
    }
    if (pcStateManager == null) {
        throw new IllegalStateException();
    }
    for (int i = 0; i < indices.length; i++) {
        pcCopyField(other, indices[i]);
    }
  }
  /**
   * Unmanaged instances have no context and return null.
   */
  public Object pcGetGenericContext() {
    return (pcStateManager == null) ? null
    : pcStateManager.getGenericContext();
  }
  /**
   * Null for unmanaged instances; otherwise the state manager's object id.
   */
  public Object pcFetchObjectId() {
    return (pcStateManager == null) ? null 
    : pcStateManager.fetchObjectId();
  }
  /**
   * This and the lifecycle queries that follow answer false when no state manager is attached;
   * only a manager can report an instance as deleted, new, persistent or transactional.
   */
  public boolean pcIsDeleted() {
    return (pcStateManager == null) 
    ? false : pcStateManager.isDeleted();
  }
  /**
   * Runs RedefinitionHelper.dirtyCheck on the state manager before asking isDirty, so the answer
   * reflects that check; without a manager the instance is reported clean.
   */
  public boolean pcIsDirty() {
    if (pcStateManager == null) {
      return false;
    }
    org.apache.openjpa.enhance.StateManager sm = pcStateManager;
    org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
  }
  public boolean pcIsNew() {
    return (pcStateManager == null) ? false 
    : pcStateManager.isNew();
  }
  public boolean pcIsPersistent() {
    return (pcStateManager == null) ? false 
    : pcStateManager.isPersistent();
  }
  public boolean pcIsTransactional() {
    return (pcStateManager == null) ? false 
    : pcStateManager.isTransactional();
  }
  /**
   * writeObject samples this before writing to decide whether to clear the detached state
   * afterwards.
   */
  public boolean pcSerializing() {
    return (pcStateManager == null) ? false 
    : pcStateManager.serializing();
  }
  /**
   * Dirtying by field name is ignored when unmanaged, since there is no manager to record it.
   */
  public void pcDirty(String fieldName) {
    if (pcStateManager == null) {
      return;
    }
    pcStateManager.dirty(fieldName);
  }
  public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
    return pcStateManager;
  }
  public Object pcGetVersion() {
    return (pcStateManager == null) ? null 
    : pcStateManager.getVersion();
  }
  /**
   * When a manager is already attached, it is asked to hand over via replaceStateManager and its
   * return value is kept, so the current manager controls the switch. Otherwise the new manager is
   * simply stored.
   */
  public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws java.lang.SecurityException {
    if (pcStateManager != null) {
      pcStateManager = pcStateManager.replaceStateManager(sm);
    } else {
      pcStateManager = sm;
    }
  }
  /**
   * Copying key fields into an object id is not supported here and raises InternalException; ids
   * are built by pcNewObjectIdInstance instead.
   */
  public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, Object oid) {
    throw new org.apache.openjpa.util.InternalException();
  }
  public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new org.apache.openjpa.util.InternalException();
  }
  /**
   * Expects a LongId (other types throw ClassCastException) and feeds its value to the consumer at
   * index 11 plus the offset, which is the slot of _id.
   */
  public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, Object oid) {
    org.apache.openjpa.util.LongId id = (org.apache.openjpa.util.LongId) oid;
    // The id's long is boxed into a Long because the consumer stores an object field.
    consumer.storeObjectField(11 + pcInheritedFieldCount, new Long(id.getId()));
  }
  /**
   * Writes _id directly from the LongId, bypassing the state manager.
   */
  public void pcCopyKeyFieldsFromObjectId(Object oid) {
    org.apache.openjpa.util.LongId id = (org.apache.openjpa.util.LongId) oid;
    this._id = new Long(id.getId());
  }
  /**
   * Returns this class, cached in componentClass, as the owner of LongId identities.
   */
  public Class pcGetIDOwningClass() {
    return (componentClass != null) ? componentClass : (componentClass = classForName("com.ibm.cc.model.generated.ServerComponent"));
  }
  /**
   * Casts the key to String, so a non-string key throws ClassCastException; the LongId constructor
   * does the conversion.
   */
  public Object pcNewObjectIdInstance(Object key) {
    return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), (String) key);
  }
  /**
   * Builds the id from the raw _id field without reporting an access to the state manager.
   */
  public Object pcNewObjectIdInstance() {
    return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), this._id);
  }
  /**
   * Null means unmanaged, which every pcGet_/pcSet_ helper checks first. The field is transient,
   * so a deserialized copy starts unmanaged.
   */
  protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
  /**
   * Getter helper pattern: unmanaged instances read the field directly. Managed ones first call
   * accessingField with the absolute index, here 0 for _cmVersion, so the manager can load the
   * value before it is read.
   */
  private static final String pcGet_cmVersion(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._cmVersion;
    }
    int field = pcInheritedFieldCount + 0;
    component.pcStateManager.accessingField(field);
    return component._cmVersion;
  }
  /**
   * Setter helper pattern: unmanaged instances assign directly. Managed ones pass the current and
   * new values to settingStringField, and this branch leaves the field untouched; the state
   * manager applies the value and records the change.
   */
  private static final void pcSet_cmVersion(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._cmVersion = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 0, component._cmVersion, value, 0);
    }
  }
  /**
   * Index 1, matching _connected's place in the registered names.
   */
  private static final String pcGet_connected(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._connected;
    }
    int field = pcInheritedFieldCount + 1;
    component.pcStateManager.accessingField(field);
    return component._connected;
  }
  private static final void pcSet_connected(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._connected = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 1, component._connected, value, 0);
    }
  }
  private static final String pcGet_description(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._description;
    }
    int field = pcInheritedFieldCount + 2;
    component.pcStateManager.accessingField(field);
    return component._description;
  }
  private static final void pcSet_description(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._description = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 2, component._description, value, 0);
    }
  }
  private static final String pcGet_displayName(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._displayName;
    }
    int field = pcInheritedFieldCount + 3;
    component.pcStateManager.accessingField(field);
    return component._displayName;
  }
  private static final void pcSet_displayName(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._displayName = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 3, component._displayName, value, 0);
    }
  }
  private static final String pcGet_enabled(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._enabled;
    }
    int field = pcInheritedFieldCount + 4;
    component.pcStateManager.accessingField(field);
    return component._enabled;
  }
  private static final void pcSet_enabled(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._enabled = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 4, component._enabled, value, 0);
    }
  }
  private static final String pcGet_engineName(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._engineName;
    }
    int field = pcInheritedFieldCount + 5;
    component.pcStateManager.accessingField(field);
    return component._engineName;
  }
  private static final void pcSet_engineName(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._engineName = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 5, component._engineName, value, 0);
    }
  }
  private static final String pcGet_engineVersion(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._engineVersion;
    }
    int field = pcInheritedFieldCount + 6;
    component.pcStateManager.accessingField(field);
    return component._engineVersion;
  }
  private static final void pcSet_engineVersion(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._engineVersion = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 6, component._engineVersion, value, 0);
    }
  }
  private static final String pcGet_environment(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._environment;
    }
    int field = pcInheritedFieldCount + 7;
    component.pcStateManager.accessingField(field);
    return component._environment;
  }
  private static final void pcSet_environment(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._environment = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 7, component._environment, value, 0);
    }
  }
  private static final String pcGet_excluded(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._excluded;
    }
    int field = pcInheritedFieldCount + 8;
    component.pcStateManager.accessingField(field);
    return component._excluded;
  }
  private static final void pcSet_excluded(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._excluded = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 8, component._excluded, value, 0);
    }
  }
  private static final String pcGet_fullyQualifiedComponentId(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._fullyQualifiedComponentId;
    }
    int field = pcInheritedFieldCount + 9;
    component.pcStateManager.accessingField(field);
    return component._fullyQualifiedComponentId;
  }
  private static final void pcSet_fullyQualifiedComponentId(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._fullyQualifiedComponentId = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 9, component._fullyQualifiedComponentId, value, 0);
    }
  }
  private static final String pcGet_hostname(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._hostname;
    }
    int field = pcInheritedFieldCount + 10;
    component.pcStateManager.accessingField(field);
    return component._hostname;
  }
  private static final void pcSet_hostname(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._hostname = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 10, component._hostname, value, 0);
    }
  }
  /**
   * The Long id at index 11 is read the same way as the string fields.
   */
  private static final Long pcGet_id(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._id;
    }
    int field = pcInheritedFieldCount + 11;
    component.pcStateManager.accessingField(field);
    return component._id;
  }
  /**
   * Non-string fields use settingObjectField instead of settingStringField; otherwise the pattern
   * is the same, and index 11 is the same slot that pcCopyKeyFieldsFromObjectId fills.
   */
  private static final void pcSet_id(com.ibm.cc.model.generated.ServerComponent component, Long value){
    if (component.pcStateManager == null) {
      component._id = value;
    } else {
      component.pcStateManager.settingObjectField(component, pcInheritedFieldCount + 11, component._id, value, 0);
    }
  }
  private static final Date pcGet_lastCommunication(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._lastCommunication;
    }
    int field = pcInheritedFieldCount + 12;
    component.pcStateManager.accessingField(field);
    return component._lastCommunication;
  }
  private static final void pcSet_lastCommunication(com.ibm.cc.model.generated.ServerComponent component, Date value){
    if (component.pcStateManager == null) {
      component._lastCommunication = value;
    } else {
      component.pcStateManager.settingObjectField(component, pcInheritedFieldCount + 12, component._lastCommunication, value, 0);
    }
  }
  private static final String pcGet_lastMessageId(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._lastMessageId;
    }
    int field = pcInheritedFieldCount + 13;
    component.pcStateManager.accessingField(field);
    return component._lastMessageId;
  }
  private static final void pcSet_lastMessageId(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._lastMessageId = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 13, component._lastMessageId, value, 0);
    }
  }
  private static final String pcGet_lastMessageText(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._lastMessageText;
    }
    int field = pcInheritedFieldCount + 14;
    component.pcStateManager.accessingField(field);
    return component._lastMessageText;
  }
  private static final void pcSet_lastMessageText(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._lastMessageText = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 14, component._lastMessageText, value, 0);
    }
  }
  private static final Date pcGet_lastProcessSubmit(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._lastProcessSubmit;
    }
    int field = pcInheritedFieldCount + 15;
    component.pcStateManager.accessingField(field);
    return component._lastProcessSubmit;
  }
  private static final void pcSet_lastProcessSubmit(com.ibm.cc.model.generated.ServerComponent component, Date value){
    if (component.pcStateManager == null) {
      component._lastProcessSubmit = value;
    } else {
      component.pcStateManager.settingObjectField(component, pcInheritedFieldCount + 15, component._lastProcessSubmit, value, 0);
    }
  }
  private static final Date pcGet_lastPushed(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._lastPushed;
    }
    int field = pcInheritedFieldCount + 16;
    component.pcStateManager.accessingField(field);
    return component._lastPushed;
  }
  private static final void pcSet_lastPushed(com.ibm.cc.model.generated.ServerComponent component, Date value){
    if (component.pcStateManager == null) {
      component._lastPushed = value;
    } else {
      component.pcStateManager.settingObjectField(component, pcInheritedFieldCount + 16, component._lastPushed, value, 0);
    }
  }
  private static final Date pcGet_lastUpdated(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._lastUpdated;
    }
    int field = pcInheritedFieldCount + 17;
    component.pcStateManager.accessingField(field);
    return component._lastUpdated;
  }
  private static final void pcSet_lastUpdated(com.ibm.cc.model.generated.ServerComponent component, Date value){
    if (component.pcStateManager == null) {
      component._lastUpdated = value;
    } else {
      component.pcStateManager.settingObjectField(component, pcInheritedFieldCount + 17, component._lastUpdated, value, 0);
    }
  }
  private static final String pcGet_licensed(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._licensed;
    }
    int field = pcInheritedFieldCount + 18;
    component.pcStateManager.accessingField(field);
    return component._licensed;
  }
  private static final void pcSet_licensed(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._licensed = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 18, component._licensed, value, 0);
    }
  }
  private static final String pcGet_location(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._location;
    }
    int field = pcInheritedFieldCount + 19;
    component.pcStateManager.accessingField(field);
    return component._location;
  }
  private static final void pcSet_location(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._location = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 19, component._location, value, 0);
    }
  }
  private static final Date pcGet_modificationDate(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._modificationDate;
    }
    int field = pcInheritedFieldCount + 20;
    component.pcStateManager.accessingField(field);
    return component._modificationDate;
  }
  private static final void pcSet_modificationDate(com.ibm.cc.model.generated.ServerComponent component, Date value){
    if (component.pcStateManager == null) {
      component._modificationDate = value;
    } else {
      component.pcStateManager.settingObjectField(component, pcInheritedFieldCount + 20, component._modificationDate, value, 0);
    }
  }
  private static final String pcGet_name(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._name;
    }
    int field = pcInheritedFieldCount + 21;
    component.pcStateManager.accessingField(field);
    return component._name;
  }
  private static final void pcSet_name(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._name = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 21, component._name, value, 0);
    }
  }
  private static final String pcGet_node(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._node;
    }
    int field = pcInheritedFieldCount + 22;
    component.pcStateManager.accessingField(field);
    return component._node;
  }
  private static final void pcSet_node(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._node = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 22, component._node, value, 0);
    }
  }
  private static final String pcGet_originator(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._originator;
    }
    int field = pcInheritedFieldCount + 23;
    component.pcStateManager.accessingField(field);
    return component._originator;
  }
  private static final void pcSet_originator(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._originator = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 23, component._originator, value, 0);
    }
  }
  private static final String pcGet_perimeterServer(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._perimeterServer;
    }
    int field = pcInheritedFieldCount + 24;
    component.pcStateManager.accessingField(field);
    return component._perimeterServer;
  }
  private static final void pcSet_perimeterServer(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._perimeterServer = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 24, component._perimeterServer, value, 0);
    }
  }
  private static final String pcGet_pid(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._pid;
    }
    int field = pcInheritedFieldCount + 25;
    component.pcStateManager.accessingField(field);
    return component._pid;
  }
  private static final void pcSet_pid(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._pid = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 25, component._pid, value, 0);
    }
  }
  private static final Integer pcGet_port(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._port;
    }
    int field = pcInheritedFieldCount + 26;
    component.pcStateManager.accessingField(field);
    return component._port;
  }
  private static final void pcSet_port(com.ibm.cc.model.generated.ServerComponent component, Integer value){
    if (component.pcStateManager == null) {
      component._port = value;
    } else {
      component.pcStateManager.settingObjectField(component, pcInheritedFieldCount + 26, component._port, value, 0);
    }
  }
  private static final String pcGet_properties(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._properties;
    }
    int field = pcInheritedFieldCount + 27;
    component.pcStateManager.accessingField(field);
    return component._properties;
  }
  private static final void pcSet_properties(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._properties = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 27, component._properties, value, 0);
    }
  }
  private static final String pcGet_protocol(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._protocol;
    }
    int field = pcInheritedFieldCount + 28;
    component.pcStateManager.accessingField(field);
    return component._protocol;
  }
  private static final void pcSet_protocol(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._protocol = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 28, component._protocol, value, 0);
    }
  }
  /**
   * Index 29 for _psState, the value the PsState helpers compare.
   */
  private static final String pcGet_psState(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._psState;
    }
    int field = pcInheritedFieldCount + 29;
    component.pcStateManager.accessingField(field);
    return component._psState;
  }
  private static final void pcSet_psState(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._psState = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 29, component._psState, value, 0);
    }
  }
  private static final String pcGet_resource(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._resource;
    }
    int field = pcInheritedFieldCount + 30;
    component.pcStateManager.accessingField(field);
    return component._resource;
  }
  private static final void pcSet_resource(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._resource = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 30, component._resource, value, 0);
    }
  }
  /**
   * Index 31: the related Server is reported like any other field.
   */
  private static final com.ibm.cc.model.Server pcGet_server(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._server;
    }
    int field = pcInheritedFieldCount + 31;
    component.pcStateManager.accessingField(field);
    return component._server;
  }
  /**
   * Relations are set through settingObjectField with the old and new Server references.
   */
  private static final void pcSet_server(com.ibm.cc.model.generated.ServerComponent component, com.ibm.cc.model.Server value){
    if (component.pcStateManager == null) {
      component._server = value;
    } else {
      component.pcStateManager.settingObjectField(component, pcInheritedFieldCount + 31, component._server, value, 0);
    }
  }
  private static final String pcGet_serviceName(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._serviceName;
    }
    int field = pcInheritedFieldCount + 32;
    component.pcStateManager.accessingField(field);
    return component._serviceName;
  }
  private static final void pcSet_serviceName(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._serviceName = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 32, component._serviceName, value, 0);
    }
  }
  private static final String pcGet_shared(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._shared;
    }
    int field = pcInheritedFieldCount + 33;
    component.pcStateManager.accessingField(field);
    return component._shared;
  }
  private static final void pcSet_shared(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._shared = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 33, component._shared, value, 0);
    }
  }
  private static final String pcGet_sid(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._sid;
    }
    int field = pcInheritedFieldCount + 34;
    component.pcStateManager.accessingField(field);
    return component._sid;
  }
  private static final void pcSet_sid(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._sid = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 34, component._sid, value, 0);
    }
  }
  /**
   * _started sits at index 35 although it is declared third, because indices follow the
   * alphabetical registration list.
   */
  private static final Date pcGet_started(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._started;
    }
    int field = pcInheritedFieldCount + 35;
    component.pcStateManager.accessingField(field);
    return component._started;
  }
  private static final void pcSet_started(com.ibm.cc.model.generated.ServerComponent component, Date value){
    if (component.pcStateManager == null) {
      component._started = value;
    } else {
      component.pcStateManager.settingObjectField(component, pcInheritedFieldCount + 35, component._started, value, 0);
    }
  }
  private static final String pcGet_status(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._status;
    }
    int field = pcInheritedFieldCount + 36;
    component.pcStateManager.accessingField(field);
    return component._status;
  }
  private static final void pcSet_status(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._status = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 36, component._status, value, 0);
    }
  }
  private static final String pcGet_subtype(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._subtype;
    }
    int field = pcInheritedFieldCount + 37;
    component.pcStateManager.accessingField(field);
    return component._subtype;
  }
  private static final void pcSet_subtype(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._subtype = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 37, component._subtype, value, 0);
    }
  }
  private static final String pcGet_systemService(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._systemService;
    }
    int field = pcInheritedFieldCount + 38;
    component.pcStateManager.accessingField(field);
    return component._systemService;
  }
  private static final void pcSet_systemService(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._systemService = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 38, component._systemService, value, 0);
    }
  }
  private static final String pcGet_type(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._type;
    }
    int field = pcInheritedFieldCount + 39;
    component.pcStateManager.accessingField(field);
    return component._type;
  }
  private static final void pcSet_type(com.ibm.cc.model.generated.ServerComponent component, String value){
    if (component.pcStateManager == null) {
      component._type = value;
    } else {
      component.pcStateManager.settingStringField(component, pcInheritedFieldCount + 39, component._type, value, 0);
    }
  }
  /**
   * Index 40 is the last managed field, matching the count of 41.
   */
  private static final Integer pcGet_utcOffset(com.ibm.cc.model.generated.ServerComponent component){
    if (component.pcStateManager == null) {
      return component._utcOffset;
    }
    int field = pcInheritedFieldCount + 40;
    component.pcStateManager.accessingField(field);
    return component._utcOffset;
  }
  private static final void pcSet_utcOffset(com.ibm.cc.model.generated.ServerComponent component, Integer value){
    if (component.pcStateManager == null) {
      component._utcOffset = value;
    } else {
      component.pcStateManager.settingObjectField(component, pcInheritedFieldCount + 40, component._utcOffset, value, 0);
    }
  }
  /**
   * Managed instances defer to the state manager. Otherwise, a detached state that is set and not
   * DESERIALIZED means detached. Because pcisDetachedStateDefinitive returns false, every other
   * case returns null, meaning unknown; this covers a freshly deserialized copy and an instance
   * whose detached state was never set.
   */
  public Boolean pcIsDetached(){
    if (pcStateManager != null) {
        if (pcStateManager.isDetached()) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    // A set, non-DESERIALIZED state is decisive. The DESERIALIZED marker from readObject is
    // excluded, so a fresh copy is not called detached.
    if (pcGetDetachedState() != null 
        && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
      return Boolean.TRUE;
    }
    if (!pcisDetachedStateDefinitive()) {
      return null;
    }
    if (pcGetDetachedState() == null) {
      return Boolean.FALSE;
    }
    return null;
  }
  /**
   * Fixed at false, which routes pcIsDetached's undecided cases to null.
   */
  private boolean pcisDetachedStateDefinitive(){
    return false;
  }
  /**
   * Transient, so defaultWriteObject does not write it; readObject sets it to DESERIALIZED
   * instead.
   */
  private transient Object pcDetachedState;
  public Object pcGetDetachedState(){
    return pcDetachedState;
  }
  public void pcSetDetachedState(Object state){
    pcDetachedState = state;
  }
  /**
   * pcSerializing is sampled before the default write. When it was true, this in-memory instance's
   * detached state is cleared once the fields have been written.
   */
  private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
    boolean serializing = pcSerializing();
    s.defaultWriteObject();
    if (serializing) {
      pcSetDetachedState(null);
    }
  }
  /**
   * Marks the instance DESERIALIZED before reading the non-transient fields. Because
   * pcStateManager is also transient, the copy is unmanaged, and pcIsDetached returns null for it.
   */
  private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException {
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    s.defaultReadObject();
  }
}
