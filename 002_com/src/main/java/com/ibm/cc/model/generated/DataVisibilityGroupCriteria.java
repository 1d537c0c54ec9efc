/*
 * Holds the persistent state of a data visibility group criteria entity in five fields: criteria,
 * group, description, id and name. Each field is read and written through static accessors that
 * notify an OpenJPA StateManager when one is attached, or touch the field directly when none is.
 * Static helpers build queries, bulk updates and deletes from the DEFINITION metadata. findByKey
 * tries a default ReadService before falling back to the current PersistenceSession. The static
 * block registers field names, types and flags with PCRegistry, and the order in pcFieldNames,
 * criteria at 0 through name at 4, is the numbering used by every switch and accessor below.
 */
package com.ibm.cc.model.generated;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.RuleCriteria;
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
 * Abstract: both pcNewInstance overloads throw, so instances are obtained through newInstance(),
 * which casts the object built by DEFINITION.newInstance() to the model type.
 */
public abstract class DataVisibilityGroupCriteria extends Entity implements PersistenceCapable {

  /**
   * Resolved once at class initialisation, and every Attribute constant below reads from it, so
   * the metadata for this type name must be loaded before this class is first touched; a null
   * result would make the getAttribute calls fail during static initialisation.
   */
  public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.DataVisibilityGroupCriteria");

  public static final Attribute CRITERIA = DEFINITION.getAttribute("criteria");

  public static final Attribute DATA_VISIBILITY_GROUP = DEFINITION.getAttribute("dataVisibilityGroup");

  public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");

  /**
   * Besides naming the key attribute, its type converts string keys in parseIdentity.
   */
  public static final Attribute ID = DEFINITION.getAttribute("id");

  public static final Attribute NAME = DEFINITION.getAttribute("name");

  /**
   * Backing fields: with no state manager attached they are read and written directly, otherwise
   * only through the pcGet_/pcSet_ accessors so the manager sees each access.
   */
  private RuleCriteria _criteria;

  private DataVisibilityGroup _dataVisibilityGroup;

  private String _description;

  private Long _id;

  private String _name;

  protected DataVisibilityGroupCriteria() {
    super();
  }

  /**
   * Every public getter and setter delegates to a static accessor rather than the field, so an
   * attached state manager is told about each read and write.
   */
  public RuleCriteria getCriteria() {
    return this.pcGet_criteria(this);
  }

  public void setCriteria(RuleCriteria criteria) {
    this.pcSet_criteria(this, criteria);
  }

  public DataVisibilityGroup getDataVisibilityGroup() {
    return this.pcGet_dataVisibilityGroup(this);
  }

  public void setDataVisibilityGroup(DataVisibilityGroup dataVisibilityGroup) {
    this.pcSet_dataVisibilityGroup(this, dataVisibilityGroup);
  }

  public String getDescription() {
    return this.pcGet_description(this);
  }

  public void setDescription(String description) {
    this.pcSet_description(this, description);
  }

  public Long getId() {
    return this.pcGet_id(this);
  }

  /**
   * On a managed instance the new id is passed to the state manager like any other field;
   * pcNewObjectIdInstance() builds the object id from this value.
   */
  public void setId(Long id) {
    this.pcSet_id(this, id);
  }

  public String getName() {
    return this.pcGet_name(this);
  }

  public void setName(String name) {
    this.pcSet_name(this, name);
  }

  /**
   * Each call returns a fresh query bound to DEFINITION; the same holds for bulkUpdate and
   * bulkDelete.
   */
  public static ObjectQuery<com.ibm.cc.model.DataVisibilityGroupCriteria> select() {
    return new ObjectQuery(DEFINITION);
  }

  public static ObjectUpdate<com.ibm.cc.model.DataVisibilityGroupCriteria> bulkUpdate() {
    return new ObjectUpdate(DEFINITION);
  }

  public static ObjectDelete<com.ibm.cc.model.DataVisibilityGroupCriteria> bulkDelete() {
    return new ObjectDelete(DEFINITION);
  }

  public static com.ibm.cc.model.DataVisibilityGroupCriteria findByKey(Long id) throws NoSuchObjectException {
    // Lookup order is the read service from getDefaultReadService(true, false), then the one from
    // getDefaultReadService(false, false), and only if both are null the current
    // PersistenceSession.
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
    if (read == null) {
      read = DEFINITION.getDefaultReadService(false, false);
    }
    if (read == null) {
      return (com.ibm.cc.model.DataVisibilityGroupCriteria) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(),id);
    } else {
      return (com.ibm.cc.model.DataVisibilityGroupCriteria) read.findByKey(id,false);
    }
  }

  public static com.ibm.cc.model.DataVisibilityGroupCriteria findByKey(String key) throws NoSuchObjectException {
    // The key is converted first, so a null key throws NullPointerException before any service or
    // session is consulted.
    Object actualKey = parseIdentity(key);
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
    if (read == null) {
      read = DEFINITION.getDefaultReadService(false, false);
    }
    if (read == null) {
      return (com.ibm.cc.model.DataVisibilityGroupCriteria) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(),actualKey);
    } else {
      return (com.ibm.cc.model.DataVisibilityGroupCriteria) read.findByKey(actualKey,false);
    }
  }

  @Override
  public EntityDefinition getDefinition() {
    return DEFINITION;
  }

  @Override
  public Object getIdentity() {
    // Goes through the accessor, so the value is null until an id has been set or loaded.
    return (Object) this.pcGet_id(this);
  }

  public static Object parseIdentity(String key) {
    if (key == null) {
      throw new NullPointerException("parseIdentity passed a null key to parse!");
    }
    // Converts the text with the id attribute's type, so callers get whatever value type that
    // attribute defines.
    return ID.getType().toValue(key);
  }

  public static com.ibm.cc.model.DataVisibilityGroupCriteria newInstance() {
    return (com.ibm.cc.model.DataVisibilityGroupCriteria) DEFINITION.newInstance();
  }

  @Override
  public com.ibm.cc.model.DataVisibilityGroupCriteria refetch(boolean deep) {
    // Only narrows the return type; the reload itself is done by Entity.refetch.
    return (com.ibm.cc.model.DataVisibilityGroupCriteria) super.refetch(deep);
  }

  @Override
  public DataVisibilityGroupCriteria clone() {
    /*
    * Brand new instances are not managed by a state manager.
    */
    Object clone =  super.clone();
    ((DataVisibilityGroupCriteria)clone).pcStateManager = null;
    return (DataVisibilityGroupCriteria)clone;
  }

  @Override
  public String toDisplay() {
    Object value;
    // Prefers the value of the identifying attribute, returning a String as is and anything else
    // via toString; a null value or no identifying attribute falls through to the type-and-id
    // form.
    if (DEFINITION.getIdentifyingAttribute() != null) {
      value = this.getValue(DEFINITION.getIdentifyingAttribute());
      if (value != null) {
        if (value instanceof String) {
          return (String) value;
        } else {
          return value.toString();
        }
      }
    }
    // Fallback form: an id of 7 gives "DataVisibilityGroupCriteria(7)", and a null id gives
    // "DataVisibilityGroupCriteria(null)" because StringBuffer appends null as that text.
    StringBuffer buffer = new StringBuffer();
    buffer.append("DataVisibilityGroupCriteria");
    buffer.append("(");
    buffer.append(this.getId());
    buffer.append(")");
    return buffer.toString();
  }


  // code for evolution of persistence-capable classes
  public int pcGetEnhancementContractVersion() {
    return 1674154;
  }

  // loads a class by name, rethrowing a missing class as an error
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // count of persistent fields inherited from superclasses
  private static int pcInheritedFieldCount = 0;

  // names of persistent fields
  private static String[] pcFieldNames = new String[]{
    "_criteria", "_dataVisibilityGroup", "_description", "_id", "_name"};

  // types of persistent fields
  private static Class[] pcFieldTypes =
    new Class[]{
      DataVisibilityGroupCriteria.ruleCriteriaClass != null?
        DataVisibilityGroupCriteria.ruleCriteriaClass : (DataVisibilityGroupCriteria.ruleCriteriaClass =                                                classForName("com.ibm.cc.model.RuleCriteria")),
        DataVisibilityGroupCriteria.dataVisibilityGroupClass != null?
          DataVisibilityGroupCriteria.dataVisibilityGroupClass : (DataVisibilityGroupCriteria.dataVisibilityGroupClass =                                                classForName("com.ibm.cc.model.DataVisibilityGroup")),
          DataVisibilityGroupCriteria.stringClass != null?
            DataVisibilityGroupCriteria.stringClass : (DataVisibilityGroupCriteria.stringClass =                                                classForName("java.lang.String")),
            DataVisibilityGroupCriteria.longClass != null?
              DataVisibilityGroupCriteria.longClass : (DataVisibilityGroupCriteria.longClass =                                                classForName("java.lang.Long")),
              DataVisibilityGroupCriteria.stringClass != null?
                DataVisibilityGroupCriteria.stringClass : (DataVisibilityGroupCriteria.stringClass =                                                classForName("java.lang.String"))};

  // persistence flags of each field
  private static byte[] pcFieldFlags = {
    21, 21, 26, 26, 26, };

  // the PC superclass
  private static Class pcPCSuperclass = null;

  // static initializer
  static {
    // Runs after the array initialisers above, because static initialisers execute in textual
    // order, so the names, types and flags are already built when registered; the null superclass
    // means no persistent fields are inherited, matching pcInheritedFieldCount of 0.
    PCRegistry.register(DataVisibilityGroupCriteria.dataVisibilityGroupCriteriaClass != null?
                          DataVisibilityGroupCriteria.dataVisibilityGroupCriteriaClass : (DataVisibilityGroupCriteria.dataVisibilityGroupCriteriaClass =
                                                              classForName("com.ibm.cc.model.generated.DataVisibilityGroupCriteria")),
                        pcFieldNames,
                        pcFieldTypes,
                        pcFieldFlags,
                        pcPCSuperclass,
                        "DataVisibilityGroupCriteria",
                        null);
  }

  /**
   * Transient, so it is never serialised; null means the instance is unmanaged, and every accessor
   * and status method checks for that first.
   */
  protected transient StateManager pcStateManager;
  /**
   * These class caches have no initialisers, so values stored in them while pcFieldTypes and the
   * static block were being built are not reset when their declarations are reached.
   */
  static Class ruleCriteriaClass;
  static Class longClass;
  static Class stringClass;
  static Class dataVisibilityGroupClass;
  static Class dataVisibilityGroupCriteriaClass;

  // reset all persistent fields
  protected void pcClearFields() {
    // Sets the fields directly without telling any state manager.
    _criteria = null;
    _dataVisibilityGroup = null;
    _description = null;
    _id = null;
    _name = null;
  }

  // abstract class; cannot be instantiated
  public PersistenceCapable pcNewInstance(StateManager sm,
                                          Object oid,
                                          boolean clear) {
    // Thrown because this class is abstract and cannot supply an instance itself.
    throw new UserException();
  }

  // abstract class; cannot be instantiated
  public PersistenceCapable pcNewInstance(StateManager sm,
                                          boolean clear) {
    throw new UserException();
  }

  // return count of managed fields in this class
  protected static int pcGetManagedFieldCount() {
    // Must equal the length of pcFieldNames and the number of cases in each field switch below.
    return 5;
  }

  public void pcReplaceField(int index) {
    // With no inherited fields the local index equals the global one, so index 3 is _id; anything
    // outside 0 to 4 reaches the default branch and throws IllegalArgumentException.
    int i=index-pcInheritedFieldCount;
    switch (i) {
    case 0:
      // String fields use the string-specific replace and provide calls, and all others use the
      // object variants, matching the types registered in pcFieldTypes.
      _criteria = (RuleCriteria) pcStateManager.replaceObjectField(this, index);
      break;
    case 1:
      _dataVisibilityGroup = (DataVisibilityGroup) pcStateManager.replaceObjectField(this, index);
      break;
    case 2:
      _description = (String) pcStateManager.replaceStringField(this, index);
      break;
    case 3:
      _id = (Long) pcStateManager.replaceObjectField(this, index);
      break;
    case 4:
      _name = (String) pcStateManager.replaceStringField(this, index);
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void pcReplaceFields(int[] indexes) {
    // Indexes are handled in the order given; an invalid one throws part way, leaving earlier
    // fields already replaced.
    for(int i=0;i<indexes.length;i++) {
      pcReplaceField(indexes[i]);
    }
  }

  public void pcProvideField(int index) {
    int i=index-pcInheritedFieldCount;
    switch (i) {
    case 0:
      // Hands the current value to the state manager; the field itself is unchanged.
      pcStateManager.providedObjectField(this, index,_criteria);
      break;
    case 1:
      pcStateManager.providedObjectField(this, index,_dataVisibilityGroup);
      break;
    case 2:
      pcStateManager.providedStringField(this, index,_description);
      break;
    case 3:
      pcStateManager.providedObjectField(this, index,_id);
      break;
    case 4:
      pcStateManager.providedStringField(this, index,_name);
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void pcProvideFields(int[] indexes) {
    for(int i=0;i<indexes.length;i++) {
      pcProvideField(indexes[i]);
    }
  }

  protected void pcCopyField(DataVisibilityGroupCriteria o,
                             int index) {
    int i=index-pcInheritedFieldCount;
    switch (i) {
    case 0:
      // Copies the reference directly, bypassing the accessors, so no field change is reported to
      // a state manager.
      _criteria = (RuleCriteria)o._criteria;
      break;
    case 1:
      _dataVisibilityGroup = (DataVisibilityGroup)o._dataVisibilityGroup;
      break;
    case 2:
      _description = (String)o._description;
      break;
    case 3:
      _id = (Long)o._id;
      break;
    case 4:
      _name = (String)o._name;
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void pcCopyFields(Object fromObject, int[] fields) {
    DataVisibilityGroupCriteria o = (DataVisibilityGroupCriteria)fromObject;
    // The managers are compared first, so a source with a different manager fails with
    // IllegalArgumentException even when this instance is unmanaged; a source of another class
    // fails the cast above with ClassCastException.
    if (o.pcStateManager != pcStateManager)
      throw new IllegalArgumentException();
    if (pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fields.length; i++)
      pcCopyField(o,fields[i]);
  }

  public Object pcGetGenericContext() {
    // Unmanaged instances answer null here and false in each is-methods below, rather than
    // throwing.
    return pcStateManager == null
      ? null : pcStateManager.getGenericContext();
  }

  public Object pcFetchObjectId() {
    return pcStateManager == null
      ? null : pcStateManager.fetchObjectId();
  }

  public boolean pcIsDeleted() {
    return pcStateManager == null ? false : pcStateManager.isDeleted();
  }

  public boolean pcIsDirty() {
    if (pcStateManager == null)
      return false;
    else   {
      StateManager sm = pcStateManager;
      // Lets OpenJPA's helper run its dirty check on the manager before the flag is read.
      RedefinitionHelper.dirtyCheck(sm); 
      return sm.isDirty();
    }
  }

  public boolean pcIsNew() {
    return pcStateManager == null ? false : pcStateManager.isNew();
  }

  public boolean pcIsPersistent() {
    return pcStateManager == null ? false : pcStateManager.isPersistent();
  }

  public boolean pcIsTransactional() {
    return pcStateManager == null ? false : pcStateManager.isTransactional();
  }

  public boolean pcSerializing() {
    return pcStateManager == null ? false : pcStateManager.serializing();
  }

  public void pcDirty(String fieldName) {
    // Marking a field dirty is a silent no-op when no manager is attached.
    if (pcStateManager == null)
      return;
    pcStateManager.dirty(fieldName);
  }

  public StateManager pcGetStateManager() {
    return pcStateManager;
  }

  public Object pcGetVersion() { 
    return pcStateManager == null ? null : pcStateManager.getVersion();
  }

  public void pcReplaceStateManager(StateManager sm)throws SecurityException {
    // An existing manager decides the replacement and whatever it returns is kept; only an
    // unmanaged instance takes sm directly.
    if (pcStateManager != null)
      pcStateManager = pcStateManager.replaceStateManager(sm);
    else    pcStateManager = sm;
  }

  public void pcCopyKeyFieldsToObjectId(FieldSupplier fs,
                                        Object o) {
    // Copying key fields into an object id throws InternalException here, whether or not a
    // FieldSupplier is given.
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object o) {
    throw new InternalException();
  }

  public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm,
                                          Object o) {
    // Expects a LongId, and any other id type fails this cast; an id holding 15 stores Long 15
    // into field 3, the _id slot.
    LongId oid = (LongId)o;
    fm.storeObjectField(3+pcInheritedFieldCount, (Long)(new Long(oid.getId())));
  }

  public void pcCopyKeyFieldsFromObjectId(Object o) {
    LongId oid = (LongId)o;
    // Assigns the field directly, bypassing any state manager.
    _id = (Long)(new Long(oid.getId()));
  }

  public Class pcGetIDOwningClass() {
    // Resolves the class once and caches it in dataVisibilityGroupCriteriaClass for later calls.
    return dataVisibilityGroupCriteriaClass != null?
      dataVisibilityGroupCriteriaClass : (dataVisibilityGroupCriteriaClass =
                                          classForName("com.ibm.cc.model.generated.DataVisibilityGroupCriteria"));
  }

  public Object pcNewObjectIdInstance(Object o) {
    // The argument is cast to String before being handed to LongId, so a non-string value fails
    // with ClassCastException.
    return new LongId(pcGetIDOwningClass(),
                      (String)o);
  }

  public Object pcNewObjectIdInstance() {
    // Reads _id directly rather than through the accessor, so the current field value is used
    // without notifying a manager.
    return new LongId(pcGetIDOwningClass(),
                      _id);
  }

  private static final RuleCriteria pcGet_criteria(DataVisibilityGroupCriteria o) { 
    if (o.pcStateManager == null)
      return o._criteria;
    // Managed reads notify the manager first and read the field afterwards, so the value returned
    // is whatever the field holds once the access has been handled.
    int field = pcInheritedFieldCount + 0;
    o.pcStateManager.accessingField(field);
    return o._criteria;
  } 

  private static final void pcSet_criteria(DataVisibilityGroupCriteria o,
                                           RuleCriteria val) { 
    if (o.pcStateManager == null){
      o._criteria = val;
      return;}
    // The field is not assigned here; the manager receives the current and new values and is left
    // to store the change.
    o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0,
                                        o._criteria, val, 0);
  } 

  private static final DataVisibilityGroup pcGet_dataVisibilityGroup(DataVisibilityGroupCriteria o) { 
    if (o.pcStateManager == null)
      return o._dataVisibilityGroup;
    int field = pcInheritedFieldCount + 1;
    o.pcStateManager.accessingField(field);
    return o._dataVisibilityGroup;
  } 

  private static final void pcSet_dataVisibilityGroup(DataVisibilityGroupCriteria o,
                                                      DataVisibilityGroup val) { 
    if (o.pcStateManager == null){
      o._dataVisibilityGroup = val;
      return;}
    o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 1,
                                        o._dataVisibilityGroup, val, 0);
  } 

  private static final String pcGet_description(DataVisibilityGroupCriteria o) { 
    if (o.pcStateManager == null)
      return o._description;
    int field = pcInheritedFieldCount + 2;
    o.pcStateManager.accessingField(field);
    return o._description;
  } 

  private static final void pcSet_description(DataVisibilityGroupCriteria o,
                                              String val) { 
    if (o.pcStateManager == null){
      o._description = val;
      return;}
    // Strings are reported with settingStringField; the other fields use settingObjectField.
    o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 2,
                                        o._description, val, 0);
  } 

  private static final Long pcGet_id(DataVisibilityGroupCriteria o) { 
    if (o.pcStateManager == null)
      return o._id;
    int field = pcInheritedFieldCount + 3;
    o.pcStateManager.accessingField(field);
    return o._id;
  } 

  private static final void pcSet_id(DataVisibilityGroupCriteria o,
                                     Long val) { 
    if (o.pcStateManager == null){
      o._id = val;
      return;}
    o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 3,
                                        o._id, val, 0);
  } 

  private static final String pcGet_name(DataVisibilityGroupCriteria o) { 
    if (o.pcStateManager == null)
      return o._name;
    int field = pcInheritedFieldCount + 4;
    o.pcStateManager.accessingField(field);
    return o._name;
  } 

  private static final void pcSet_name(DataVisibilityGroupCriteria o,
                                       String val) { 
    if (o.pcStateManager == null){
      o._name = val;
      return;}
    o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 4,
                                        o._name, val, 0);
  } 
  public Object pcGetDetachedState() {
    return pcDetachedState;
  }
  public Boolean pcIsDetached() {
    // A manager answers definitively; otherwise a detached-state object other than DESERIALIZED
    // means detached, and anything else yields null, never FALSE, because
    // pcisDetachedStateDefinitive returns false.
    if (pcStateManager != null) return pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE; 
    if (pcGetDetachedState()!= null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) return Boolean.TRUE; 
    if (!pcisDetachedStateDefinitive()) return null; 
    return (pcGetDetachedState() != null) ? null : Boolean.FALSE; 
  }
  private boolean pcisDetachedStateDefinitive() {
    // Returning false makes an unmanaged instance with no detached-state object, or with
    // DESERIALIZED, report detachment as unknown (null).
    return false;
  }
  public void pcSetDetachedState(Object newState) {
    pcDetachedState = newState;
  }
  /**
   * Transient, so the detached-state object is not written out; readObject sets the DESERIALIZED
   * marker instead.
   */
  private transient Object pcDetachedState;
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    // The serializing flag is captured before the fields are written, and if the manager was
    // serialising, the detached state is cleared once writing has finished.
    boolean activel = pcSerializing();
    out.defaultWriteObject();
    if (activel) {
      pcSetDetachedState(null);
    }
  }
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    // The marker is set before the fields are read, so a freshly deserialised instance carries
    // DESERIALIZED, which pcIsDetached does not count as proof of detachment.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    in.defaultReadObject();
  }
}
