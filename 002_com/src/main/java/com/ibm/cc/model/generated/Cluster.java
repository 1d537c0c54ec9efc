/*
 * Maps a cluster with a Long id, a name, and two linked sets of events and servers, and implements
 * OpenJPA's PersistenceCapable contract directly so a StateManager can track it. Public getters
 * and setters pass through private static pcGet_/pcSet_ helpers: with no state manager attached
 * they touch the fields directly, otherwise they report the access or change to the manager. The
 * manager reads and writes fields by number through pcProvideField and pcReplaceField, and the
 * numbering 0 _events, 1 _id, 2 _name, 3 _servers must match across the registration arrays, every
 * switch and every helper. Lookups go through findByKey, which prefers a read service from
 * DEFINITION and otherwise asks the current PersistenceSession.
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

public abstract class Cluster extends Entity implements PersistenceCapable {

  /**
   * Static fields initialize in textual order, so DEFINITION must stay above the attributes
   * fetched from it.
   */
  public static final EntityDefinition DEFINITION = (EntityDefinition)
      MetadataManager.getInstance().getType("com.ibm.cc.model.Cluster");

  public static final Attribute EVENTS =
      DEFINITION.getAttribute("events");

  public static final Attribute ID =
      DEFINITION.getAttribute("id");

  public static final Attribute NAME =
      DEFINITION.getAttribute("name");

  public static final Attribute SERVERS =
      DEFINITION.getAttribute("servers");
  /**
   * Raw LinkedHashSet fields, so iteration follows insertion order; the typed getters hand out
   * these very sets.
   */
  private LinkedHashSet _events;
  private Long _id;
  private String _name;
  private LinkedHashSet _servers;
  /**
   * Private and never assigned in this class, so it keeps its default 0 and an absolute field
   * index equals the local one, e.g. _name is field 2.
   */
  private static int pcInheritedFieldCount;
  private static String[] pcFieldNames;
  private static Class[] pcFieldTypes;
  private static byte[] pcFieldFlags;
  private static Class pcPCSuperclass;
  /**
   * Transient, so it is not serialized; null means the instance is unmanaged and every pc helper
   * falls back to plain field access.
   */
  protected transient StateManager pcStateManager;
  /**
   * Class caches filled by the ternaries in the static block and by pcGetIDOwningClass, so later
   * uses skip Class.forName.
   */
  static Class linkedHashSetClass;
  static Class longClass;
  static Class stringClass;
  static Class clusterClass;

  // Registers the persistent field metadata of this class with OpenJPA.
  static {
    pcFieldNames = new String[] {
      "_events",
      "_id",
      "_name",
      "_servers",
    };
    // Types line up index by index with pcFieldNames; linkedHashSetClass is loaded for entry 0 and
    // then reused for entry 3.
    pcFieldTypes = new Class[] {
      (linkedHashSetClass != null) ? linkedHashSetClass
         : (linkedHashSetClass = loadClass("java.util.LinkedHashSet")),
      (longClass != null) ? longClass
         : (longClass = loadClass("java.lang.Long")),
      (stringClass != null) ? stringClass
         : (stringClass = loadClass("java.lang.String")),
      (linkedHashSetClass != null) ? linkedHashSetClass
         : (linkedHashSetClass = loadClass("java.util.LinkedHashSet")),
    };
    pcFieldFlags = new byte[] {
      21,
      26,
      26,
      21,
    };
    // pcPCSuperclass is never assigned in this class, so a null persistent superclass is
    // registered along with the alias "Cluster".
    PCRegistry.register(
      (clusterClass != null) ? clusterClass
        : (clusterClass = loadClass("com.ibm.cc.model.generated.Cluster")),
      pcFieldNames, 
      pcFieldTypes, 
      pcFieldFlags, 
      pcPCSuperclass, 
      "Cluster",
      null);
  }

  /**
   * Both sets start empty so the count, add and remove methods work on a fresh instance without
   * null checks; pcClearFields nulls them again.
   */
  protected Cluster() {
    this._events = new LinkedHashSet();
    this._servers = new LinkedHashSet();
  }

  /**
   * Gets the number of events of this cluster.
   */
  public int getEventCount() {
    return getEvents().size();
  }

  /**
   * Adds an event to this cluster.
   */
  public void addToEvents(com.ibm.cc.model.ClusterEvent event) {
    // The back-reference is set even when the event is already present; adding only when absent
    // keeps one entry per equal event.
    event.setCluster((com.ibm.cc.model.Cluster) this);
    if (!getEvents().contains(event)) {
      getEvents().add(event);
    }
  }

  /**
   * Removes an event from this cluster.
   */
  public void removeFromEvents(com.ibm.cc.model.ClusterEvent event) {
    // Only the set changes; the event's own cluster reference stays as it was.
    getEvents().remove(event);
  }

  /**
   * Removes all of the events of this cluster.
   */
  public void removeAllEvents() {
    // Clears the live set in place, so a caller still holding the result of getEvents sees it
    // empty too.
    getEvents().clear();
  }

  /**
   * Gets all of the events of this cluster.
   */
  public Set<com.ibm.cc.model.ClusterEvent> getEvents() {
    // Returns the stored set itself, not a copy, so changes to it change this cluster's events.
    return pcGet_events(this);
  }

  /**
   * Sets all of the events of this cluster.
   * @param events
   */
  public void setEvents(Set<com.ibm.cc.model.ClusterEvent> events) {
    // Stored through the inherited setValue keyed by the EVENTS attribute.
    setValue(EVENTS, events);
  }

  /**
   * Gets the cluster id.
   */
  public Long getId() {
    return pcGet_id(this);
  }

  /**
   * Sets the cluster id.
   * @param id
   */
  public void setId(Long id) {
    pcSet_id(this, id);
  }

  /**
   * Gets the cluster name.
   */
  public String getName() {
    return pcGet_name(this);
  }

  /**
   * Sets the cluster name.
   * @param name
   */
  public void setName(String name) {
    pcSet_name(this, name);
  }

  /**
   * Gets the number of servers of this cluster.
   */
  public int getServerCount() {
    return getServers().size();
  }

  /**
   * Adds a server to this cluster.
   */
  public void addToServers(com.ibm.cc.model.Server server) {
    // As with events: the server's cluster is set first, then the server is added only if not
    // already present.
    server.setCluster((com.ibm.cc.model.Cluster) this);
    if (!getServers().contains(server)) {
      getServers().add(server);
    }
  }

  /**
   * Removes a server from this cluster.
   */
  public void removeFromServers(com.ibm.cc.model.Server server) {
    getServers().remove(server);
  }

  /**
   * Removes all of the servers of this cluster.
   */
  public void removeAllServers() {
    getServers().clear();
  }

  /**
   * Gets all of the servers of this cluster.
   */
  public Set<com.ibm.cc.model.Server> getServers() {
    return pcGet_servers(this);
  }

  /**
   * Sets all of the servers of this cluster.
   * @param servers
   */
  public void setServers(Set<com.ibm.cc.model.Server> servers) {
    setValue(SERVERS, servers);
  }

  public static ObjectQuery<com.ibm.cc.model.Cluster> select() {
    return new ObjectQuery<com.ibm.cc.model.Cluster>(DEFINITION);
  }

  public static ObjectUpdate<com.ibm.cc.model.Cluster> bulkUpdate() {
    return new ObjectUpdate<com.ibm.cc.model.Cluster>(DEFINITION);
  }

  public static ObjectDelete<com.ibm.cc.model.Cluster> bulkDelete() {
    return new ObjectDelete<com.ibm.cc.model.Cluster>(DEFINITION);
  }

  public static com.ibm.cc.model.Cluster findByKey(Long id) throws NoSuchObjectException {
    // The service from getDefaultReadService(true, false) is tried first, then (false, false);
    // only if both are null does the lookup go to the current PersistenceSession with the entity's
    // Java class.
    ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
    if (svc == null) {
      svc = DEFINITION.getDefaultReadService(false, false);
    }
    if (svc == null) {
      return (com.ibm.cc.model.Cluster) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
    } else {
      return (com.ibm.cc.model.Cluster) svc.findByKey(id, false);
    }
  }

  public static com.ibm.cc.model.Cluster findByKey(String id) throws NoSuchObjectException {
    // A null id throws NullPointerException here before any lookup; otherwise the parsed key
    // follows the same service-then-session order as the Long overload.
    Object identity = parseIdentity(id);
    ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
    if (svc == null) {
      svc = DEFINITION.getDefaultReadService(false, false);
    }
    if (svc == null) {
      return (com.ibm.cc.model.Cluster) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
    } else {
      return (com.ibm.cc.model.Cluster) svc.findByKey(identity, false);
    }
  }

  @Override
  public EntityDefinition getDefinition() {
    return DEFINITION;
  }

  @Override
  public Object getIdentity() {
    // Read through pcGet_id, so a managed instance reports the access; null until an id is
    // assigned.
    return pcGet_id(this);
  }

  public static Object parseIdentity(String id) {
    if (id == null) {
      throw new NullPointerException("parseIdentity passed a null key to parse!");
    }
    // Conversion is left to the ID attribute's type, so its toValue decides which text is accepted
    // and what key value results.
    return ID.getType().toValue(id);
  }

  public static com.ibm.cc.model.Cluster newInstance() {
    return (com.ibm.cc.model.Cluster) DEFINITION.newInstance();
  }

  @Override
  public com.ibm.cc.model.Cluster refetch(boolean forUpdate) {
    return (com.ibm.cc.model.Cluster) super.refetch(forUpdate);
  }

  @Override
  public Cluster clone() {
    // The copy has its state manager cleared, so it starts unmanaged and its pc helpers use plain
    // field access.
    Cluster v = (Cluster) super.clone();
    v.pcStateManager = null;
    return v;
  }

  @Override
  public String toDisplay() {
    if (DEFINITION.getIdentifyingAttribute() != null) {
      Object display = getValue(DEFINITION.getIdentifyingAttribute());
      if (display != null) {
        if (display instanceof String) {
          return (String) display;
        } else {
          return display.toString();
        }
      }
    }
    // With no identifying attribute, or a null value for it, the text is built from the id: id 42
    // gives "Cluster(42)" and a null id gives "Cluster(null)".
    StringBuffer buf = new StringBuffer();
    buf.append("Cluster(");
    buf.append(getId());
    buf.append(")");
    return buf.toString();
  }

  public int pcGetEnhancementContractVersion() {
     return 1674154;
  }

  /**
   * NoClassDefFoundError is unchecked, unlike ClassNotFoundException, so callers such as the
   * static block need no handler.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  protected void pcClearFields() {
    _events = null;
    _id = null;
    _name = null;
    _servers = null;
  }

  /**
   * Cluster is abstract, so no instance is built here; both overloads always throw UserException.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
    throw new UserException();
  }

  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    throw new UserException();
  }

  /**
   * Equals the length of pcFieldNames and must change along with it.
   */
  protected static int pcGetManagedFieldCount() {
     return 4;
  }

  public void pcReplaceField(int index) {
    // Absolute indexes are made local by subtracting the inherited count; a negative result or one
    // above 3 throws IllegalArgumentException. Example: index 2 asks the manager via
    // replaceStringField and stores the result in _name.
    index -= pcInheritedFieldCount;
    if (index < 0) {
      throw new IllegalArgumentException();
    }
    switch (index) {
      case 0:
        _events = (LinkedHashSet) this.pcStateManager.replaceObjectField(
          this, index + pcInheritedFieldCount);
        break;
      case 1:
        _id = (Long) this.pcStateManager.replaceObjectField(
          this, index + pcInheritedFieldCount);
        break;
      case 2:
        _name = (String) this.pcStateManager.replaceStringField(
          this, index + pcInheritedFieldCount);
        break;
      case 3:
        _servers = (LinkedHashSet) this.pcStateManager.replaceObjectField(
          this, index + pcInheritedFieldCount);
        break;
      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * Replaces fields in array order; an invalid index throws partway through, after earlier fields
   * were already replaced.
   */
  public void pcReplaceFields(int[] fields) {
    for (int i = 0; i < fields.length; i++) {
      pcReplaceField(fields[i]);
    }
  }

  public void pcProvideField(int index) {
    // Mirror of pcReplaceField: the current value of the numbered field is handed to the manager,
    // with _name the only field using the string variant.
    index -= pcInheritedFieldCount;
    if (index < 0) {
      throw new IllegalArgumentException();
    }
    switch (index) {
      case 0:
        pcStateManager.providedObjectField(this, index + pcInheritedFieldCount,
          _events);
        break;
      case 1:
        pcStateManager.providedObjectField(this, index + pcInheritedFieldCount,
          _id);
        break;
      case 2:
        pcStateManager.providedStringField(this, index + pcInheritedFieldCount,
          _name);
        break;
      case 3:
        pcStateManager.providedObjectField(this, index + pcInheritedFieldCount,
          _servers);
        break;
      default:
        throw new IllegalArgumentException();
    }
  }

  public void pcProvideFields(int[] fields) {
    for (int i = 0; i < fields.length; i++) {
      pcProvideField(fields[i]);
    }
  }

  /**
   * Copies references, not contents, so after copying index 0 or 3 both objects share the same
   * LinkedHashSet.
   */
  protected void pcCopyField(Cluster from, int index) {
    index -= pcInheritedFieldCount;
    if (index < 0) {
      throw new IllegalArgumentException();
    }
    switch (index) {
      case 0:
        _events = (LinkedHashSet) from._events;
        break;
      case 1:
        _id = (Long) from._id;
        break;
      case 2:
        _name = (String) from._name;
        break;
      case 3:
        _servers = (LinkedHashSet) from._servers;
        break;
      default:
        throw new IllegalArgumentException();
    }
  }

  public void pcCopyFields(Object from, int[] fields) {
    Cluster f = (Cluster) from;
    // Both objects must share one non-null state manager: different managers throw
    // IllegalArgumentException, and two unmanaged objects throw IllegalStateException.
    if (f.pcStateManager != this.pcStateManager) {
      throw new IllegalArgumentException();
    } else if (this.pcStateManager == null) {
      throw new IllegalStateException();
    }
    for (int i = 0; i < fields.length; i++) {
      pcCopyField(f, fields[i]);
    }
  }

  /**
   * These state queries return null or false for an unmanaged instance without touching any
   * manager.
   */
  public Object pcGetGenericContext() {
     return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
  }

  public Object pcFetchObjectId() {
     return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
  }

  public boolean pcIsDeleted() {
     return (pcStateManager == null) ? false : pcStateManager.isDeleted();
  }

  public boolean pcIsDirty() {
     // Unmanaged objects are never dirty; for managed ones RedefinitionHelper.dirtyCheck runs on
     // the manager before isDirty is read.
     if (pcStateManager == null) {
        return false;
     }
     StateManager sm = pcStateManager;
     RedefinitionHelper.dirtyCheck(sm);
     return sm.isDirty();
  }

  public boolean pcIsNew() {
     return (pcStateManager == null) ? false : pcStateManager.isNew();
  }

  public boolean pcIsPersistent() {
     return (pcStateManager == null) ? false : pcStateManager.isPersistent();
  }

  public boolean pcIsTransactional() {
     return (pcStateManager == null) ? false : pcStateManager.isTransactional();
  }

  public boolean pcSerializing() {
     return (pcStateManager == null) ? false : pcStateManager.serializing();
  }

  public void pcDirty(String fieldName) {
    if (pcStateManager == null) {
      return;
    }
    pcStateManager.dirty(fieldName);
  }

  public StateManager pcGetStateManager() {
     return pcStateManager;
  }

  public Object pcGetVersion() {
     return (pcStateManager == null) ? null : pcStateManager.getVersion();
  }

  public void pcReplaceStateManager(StateManager sm) throws SecurityException {
    // An attached manager chooses the replacement and its return value is stored; only when none
    // is attached is sm assigned directly.
    if (this.pcStateManager != null) {
      this.pcStateManager = (StateManager)
         this.pcStateManager.replaceStateManager(sm);
    } else {
      this.pcStateManager = sm;
    }
  }

  public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    // Both overloads always throw InternalException.
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object oid) {
     throw new InternalException();
  }

  public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
     // oid must be a LongId, otherwise ClassCastException; its long is boxed and stored as field
     // 1, which is _id.
     LongId o = (LongId) oid;
     fc.storeObjectField(1 + pcInheritedFieldCount, new Long(o.getId()));
  }

  public void pcCopyKeyFieldsFromObjectId(Object oid) {
     LongId o = (LongId) oid;
     // Writes _id directly, without notifying any state manager.
     _id = new Long(o.getId());
  }

  public Class pcGetIDOwningClass() {
    // Loads the class on first call and caches it in clusterClass, the same field the static block
    // fills.
    if (clusterClass != null) {
      return clusterClass;
    }
    clusterClass = loadClass("com.ibm.cc.model.generated.Cluster");
    return clusterClass;
  }

  public Object pcNewObjectIdInstance(Object o) {
     // o must be a String; the LongId is built from that text for the owning class.
     return new LongId(pcGetIDOwningClass(), (String) o);
  }

  public Object pcNewObjectIdInstance() {
     // Reads _id directly rather than through pcGet_id, so the manager is not told of this access.
     return new LongId(pcGetIDOwningClass(), _id);
  }

  private static final LinkedHashSet pcGet_events(Cluster instance) {
    // Unmanaged instances read the field directly; managed ones first call accessingField with the
    // absolute index, here 0 for _events.
    if (instance.pcStateManager == null) {
      return instance._events;
    }
    int field = pcInheritedFieldCount + 0;
    instance.pcStateManager.accessingField(field);
    return instance._events;
  }

  private static final void pcSet_events(Cluster instance, LinkedHashSet arg) {
    if (instance.pcStateManager == null) {
      instance._events = arg;
      return;
    }
    // When managed, the field is not assigned here: the old and new values are handed to
    // settingObjectField on the state manager.
    instance.pcStateManager.settingObjectField(
        instance, pcInheritedFieldCount + 0, instance._events, arg, 0);
  }

  private static final Long pcGet_id(Cluster instance) {
    if (instance.pcStateManager == null) {
      return instance._id;
    }
    int field = pcInheritedFieldCount + 1;
    instance.pcStateManager.accessingField(field);
    return instance._id;
  }

  private static final void pcSet_id(Cluster instance, Long arg) {
    if (instance.pcStateManager == null) {
      instance._id = arg;
      return;
    }
    instance.pcStateManager.settingObjectField(
        instance, pcInheritedFieldCount + 1, instance._id, arg, 0);
  }

  private static final String pcGet_name(Cluster instance) {
    if (instance.pcStateManager == null) {
      return instance._name;
    }
    int field = pcInheritedFieldCount + 2;
    instance.pcStateManager.accessingField(field);
    return instance._name;
  }

  private static final void pcSet_name(Cluster instance, String arg) {
    if (instance.pcStateManager == null) {
      instance._name = arg;
      return;
    }
    // _name uses settingStringField; every other field uses settingObjectField.
    instance.pcStateManager.settingStringField(
        instance, pcInheritedFieldCount + 2, instance._name, arg, 0);
  }

  private static final LinkedHashSet pcGet_servers(Cluster instance) {
    if (instance.pcStateManager == null) {
      return instance._servers;
    }
    int field = pcInheritedFieldCount + 3;
    instance.pcStateManager.accessingField(field);
    return instance._servers;
  }

  private static final void pcSet_servers(Cluster instance, LinkedHashSet arg) {
    if (instance.pcStateManager == null) {
      instance._servers = arg;
      return;
    }
    instance.pcStateManager.settingObjectField(
        instance, pcInheritedFieldCount + 3, instance._servers, arg, 0);
  }
  /**
   * Transient, so default serialization skips it; readObject sets it to DESERIALIZED.
   */
  private transient Object pcDetachedState;

  public Boolean pcIsDetached() {
    // A manager's answer wins. Without one, a detached state other than null or DESERIALIZED gives
    // TRUE; since pcisDetachedStateDefinitive returns false, every remaining case returns null.
    if (pcStateManager != null) {
      return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    }
    if (pcGetDetachedState() != null
      && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
      return Boolean.TRUE;
    }
    if (!pcisDetachedStateDefinitive()) {
      return null;
    }
    return (pcGetDetachedState() == null) ? Boolean.FALSE : null;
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

  @SuppressWarnings("unused")
  private void writeObject(ObjectOutputStream out) throws IOException {
    // Asked before writing because the answer is needed after defaultWriteObject; when
    // serializing, the detached state is cleared once the fields are written.
    boolean serializing = pcSerializing();
    out.defaultWriteObject();
    if (serializing) {
      pcSetDetachedState(null);
    }
  }

  @SuppressWarnings("unused")
  private void readObject(ObjectInputStream in) throws IOException,
    ClassNotFoundException {
    // Set before the fields are read, so a deserialized copy carries DESERIALIZED and, without a
    // manager, pcIsDetached returns null for it rather than TRUE.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    in.defaultReadObject();
  }
}
