/*
 * Maps the persistent entity "com.ibm.cc.model.Files", four string fields keyed by file path plus
 * file name, onto OpenJPA's PersistenceCapable contract. Public getters and setters route through
 * private static accessors, which read or write fields directly while no StateManager is attached
 * and otherwise report each access or change to it. Static helpers build queries, bulk updates and
 * deletes, and key lookups from the shared DEFINITION metadata. The nested FilesId is the
 * composite identity: getIdentity and findByKey build it, parseIdentity rebuilds it from its
 * "path:name" text form, and OpenJPA copies key fields in and out of it by reflection.
 */
package com.ibm.cc.model.generated;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.svc.ReadService;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;
import org.apache.openjpa.util.UserException;

/**
 * Generated Abstract Entity Class.
**/
public abstract class Files extends com.ibm.tenx.db.Entity implements PersistenceCapable {
  /**
   * Resolved once at class initialization from the metadata manager; every static helper and the
   * attribute constants below depend on it.
   */
  public static final com.ibm.tenx.db.metadata.EntityDefinition DEFINITION = (com.ibm.tenx.db.metadata.EntityDefinition)com.ibm.tenx.db.metadata.MetadataManager.getInstance().getType("com.ibm.cc.model.Files");
  /**
   * Attribute constants looked up by their metadata names; a name that differs from the metadata
   * definition yields whatever getAttribute returns for an unknown name.
   */
  public static final com.ibm.tenx.db.metadata.Attribute CONTENT = Files.DEFINITION.getAttribute("content");
  public static final com.ibm.tenx.db.metadata.Attribute CONTENT_CLOB = Files.DEFINITION.getAttribute("content_clob");
  public static final com.ibm.tenx.db.metadata.Attribute FILE_NAME = Files.DEFINITION.getAttribute("fileName");
  public static final com.ibm.tenx.db.metadata.Attribute FILE_PATH = Files.DEFINITION.getAttribute("filePath");

  /**
   * Managed fields: their order here matches pcFieldNames and the indexes 0 to 3 used by every
   * pcReplaceField, pcProvideField and accessor switch.
   */
  private String _content;

  private String _content_clob;

  private String _fileName;

  private String _filePath;

  /**
   * Default JPA constructor
   */
  protected Files() { }

  /**
   * Reads go through pcGet_content so an attached StateManager is told of the access before the
   * value is returned.
   */
  public String getContent() {
    return pcGet_content(this);
  }

  /**
   * Writes go through pcSet_content, so with a StateManager attached the change is handed to it,
   * not assigned here.
   */
  public void setContent(String content) {
    pcSet_content(this, content);
  }

  public String getContent_clob() {
    return pcGet_content_clob(this);
  }

  public void setContent_clob(String content_Clob) {
    pcSet_content_clob(this, content_Clob);
  }

  public String getFileName() {
    return pcGet_fileName(this);
  }

  public void setFileName(String fileName) {
    pcSet_fileName(this, fileName);
  }

  public String getFilePath() {
    return pcGet_filePath(this);
  }

  public void setFilePath(String filePath) {
    pcSet_filePath(this, filePath);
  }

  /**
   * Returns a new select ObjectQuery for Files.
   * 
   * @return The new select ObjectQuery for Files.
   */
  public static com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.Files> select() {
    return new com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.Files>(DEFINITION);
  }

  /**
   * Returns a new update ObjectUpdate for Files.
   * 
   * @return The new ObjectUpdate for Files.
   */
  public static com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.Files> bulkUpdate() {
    return new com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.Files>(DEFINITION);
  }

  /**
   * Returns a new delete ObjectDelete for Files.
   * 
   * @return The new ObjectDelete for Files.
   */
  public static com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.Files> bulkDelete() {
    return new com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.Files>(DEFINITION);
  }

  /**
   * Finds a Files by it's primary key.
   * 
   * @param filePath
   * @param fileName
   * @return Files The found Files.
   * @exception NoSuchObjectException If no Files is found with the given
   *            primary key.
   */
  public static com.ibm.cc.model.Files findByKey(String filePath, String fileName)
  throws NoSuchObjectException {
    // Fields are set directly because the outer class can reach FilesId's private members.
    FilesId identifier = new FilesId();
    identifier._filePath = filePath;
    identifier._fileName = fileName;
    // Tries getDefaultReadService(true, false) first and falls back to (false, false); only when
    // both return null does the lookup go to the current PersistenceSession.
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
    if (read == null) {
      read = DEFINITION.getDefaultReadService(false, false);
    }
    if (read != null) {
      return (com.ibm.cc.model.Files)read.findByKey(identifier, false);
    }
    else {
      return (com.ibm.cc.model.Files)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identifier);
    }
  }

  /**
   * Finds a Files by it's primary key.
   * 
   * @param key The String representation of the original objects primary key.
   * @return Files The found Files.
   * @exception NoSuchObjectException If no Files is found with the given
   *            primary key.
   */
  public static com.ibm.cc.model.Files findByKey(String key)
  throws NoSuchObjectException {
    // Splits "path:name" into a FilesId before the same read-service or session fallback as the
    // two-argument overload.
    Object identity = parseIdentity(key);
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
    if (read == null) {
      read = DEFINITION.getDefaultReadService(false, false);
    }
    if (read != null) {
      return (com.ibm.cc.model.Files)read.findByKey(identity, false);
    }
    else {
      return (com.ibm.cc.model.Files)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
    }
  }

  /**
   * Returns the EntityDefinition for this entity.
   * 
   * @return The EntityDefinition for this entity.
   */
  public com.ibm.tenx.db.metadata.EntityDefinition getDefinition() {
    return DEFINITION;
  }

  /**
   * Returns the Object identity for this Files.
   * 
   * @return The FilesId identity.
   */
  public Object getIdentity() {
    // Built from the live accessors, so a managed instance reports its key fields to the
    // StateManager while building the identity.
    FilesId id = new FilesId();
    id._filePath = pcGet_filePath(this);
    id._fileName = pcGet_fileName(this);
    return id;
  }

  /**
   * Parses the given String and returns the Object identity.
   * 
   * @param key The String representation of the objects primary key.
   * @return The FilesId identity.
   */
  public static Object parseIdentity(String key) {
    // Null is rejected with an explicit message before split would fail on it.
    if (key == null) {
      throw new NullPointerException("parseIdentity passed a null key to parse!");
    }
    // String.split drops trailing empty strings, so "docs:" gives one part and is rejected, while
    // "docs:a.txt" gives path "docs" and name "a.txt". A path containing a colon gives more than
    // two parts and is also rejected.
    String[] keyValues = key.split(":");
    if (keyValues.length != 2) {
      throw new BaseRuntimeException("Expected " + 2 + " key values from \"" + key + "\" but only parsed " + keyValues.length + "!");
    }
    // Reverses FilesId.toString, which writes path, a colon, then name.
    FilesId id = new FilesId();
    id._filePath = keyValues[0];
    id._fileName = keyValues[1];
    return id;
  }

  /**
   * Returns a new Files instance.
   * 
   * @return The new Files.
   */
  public static com.ibm.cc.model.Files newInstance() {
    // Instances come from the metadata definition because this class is abstract and its
    // pcNewInstance methods throw.
    return (com.ibm.cc.model.Files)DEFINITION.newInstance();
  }

  public com.ibm.cc.model.Files refetch(boolean refresh) {
    return (com.ibm.cc.model.Files)super.refetch(refresh);
  }

  /**
   * Creates a shallow clone of this Files, detached from its state manager.
   * 
   * @return A shallow clone of this Files.
   */
  public Files clone() {
    // Object.clone copies every field, including the transient state manager, so it is cleared to
    // leave the copy unmanaged; its getters then read fields directly.
    Object o = super.clone();
    ((Files)o).pcStateManager = null;
    return (Files)o;
  }

  /**
   * Returns the toDisplay() representation of this Files.
   * 
   * @return The toDisplay() representation of this Files.
   */
  public String toDisplay() {
    // First try looking up the identifying attribute for the toDisplay() value.
    if (DEFINITION.getIdentifyingAttribute() != null) {
      // The identifying attribute is looked up once more and its value read generically through
      // getValue.
      Object displayValue = getValue(DEFINITION.getIdentifyingAttribute());
      if (displayValue != null) {
        if (displayValue instanceof String) {
          return (String)displayValue;
        }
        else {
          return displayValue.toString();
        }
      }
    }
    // Otherwise use entity name plus each of the keys values for the toDisplay() value.
    StringBuffer sb = new StringBuffer();
    // Fallback when no identifying attribute exists or its value is null, e.g. path "docs" and
    // name "a.txt" give "Files(docs, a.txt)"; a null key part prints as "null".
    sb.append("Files(");
    sb.append(getFilePath());
    sb.append(", ");
    sb.append(getFileName());
    sb.append(")");
    return sb.toString();
  }

  // generated methods

  public int pcGetEnhancementContractVersion() {
    // Returned to OpenJPA so it can check this class against the enhancement contract it expects;
    // the value is fixed.
    return 1674154;
  }
  
  /**
   * Caches nothing itself; callers store the result in the static Class fields, and a missing
   * class becomes NoClassDefFoundError instead of a checked exception.
   */
  static Class loadClass(String className) {
    try { return Class.forName(className); }
    catch (ClassNotFoundException e)
    { throw new java.lang.NoClassDefFoundError(e.getMessage()); }
  } 

  /**
   * Resets all four managed fields, including the key fields.
   */
  protected void pcClearFields() {
    _content = null;
    _content_clob = null;
    _fileName = null;
    _filePath = null;
  }
  
  /**
   * Both pcNewInstance overloads always throw UserException, so OpenJPA cannot create instances of
   * this type through them.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
    throw new UserException();
  }
  
  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    throw new UserException();
  }
  
  protected static int pcGetManagedFieldCount() {
    // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags.
    return 4;
  }
  
  public void pcReplaceField(int field) {
    // OpenJPA passes absolute field numbers; subtracting the inherited count (0 here, since there
    // is no persistent superclass) gives the local index, so field 2 maps to _fileName.
    int index = field - pcInheritedFieldCount;
    if (index < 0)
      throw new IllegalArgumentException();
    switch (index) {
      case 0:
        // Asks the StateManager for the value to store; it must already be attached or this throws
        // NullPointerException.
        this._content = (String)this.pcStateManager.replaceStringField(this, field);
        return;
      case 1:
        this._content_clob = (String)this.pcStateManager.replaceStringField(this, field);
        return;
      case 2:
        this._fileName = (String)this.pcStateManager.replaceStringField(this, field);
        return;
      case 3:
        this._filePath = (String)this.pcStateManager.replaceStringField(this, field);
        return;
    }
    // Reached for any index above 3.
    throw new IllegalArgumentException();
  }
  
  public void pcReplaceFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
      pcReplaceField(fields[i]);
  }
  
  public void pcProvideField(int field) {
    int index = field - pcInheritedFieldCount;
    if (index < 0)
      throw new IllegalArgumentException();
    switch (index) {
      case 0:
        // The reverse of pcReplaceField: hands the current value to the StateManager under the
        // same absolute number.
        this.pcStateManager.providedStringField(this, field, this._content);
        return;
      case 1:
        this.pcStateManager.providedStringField(this, field, this._content_clob);
        return;
      case 2:
        this.pcStateManager.providedStringField(this, field, this._fileName);
        return;
      case 3:
        this.pcStateManager.providedStringField(this, field, this._filePath);
        return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcProvideFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
      pcProvideField(fields[i]);
  }
  
  protected void pcCopyField(Files fromObject, int index) {
    // Same absolute-to-local mapping as pcReplaceField, copying directly from another instance
    // with no StateManager involvement.
    int field = index - pcInheritedFieldCount;
    if (field < 0)
      throw new IllegalArgumentException();
    switch (field) {
      case 0:
        this._content = fromObject._content;
        return;
      case 1:
        this._content_clob = fromObject._content_clob;
        return;
      case 2:
        this._fileName = fromObject._fileName;
        return;
      case 3:
        this._filePath = fromObject._filePath;
        return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcCopyFields(Object fromObject, int[] fields) {
    Files fromObj = (Files)fromObject;
    // Copying is only allowed between instances managed by the same StateManager, and that manager
    // must exist.
    if (fromObj.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException();
    if (this.pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fields.length; i++) {
      pcCopyField((Files)fromObject, fields[i]);
    }
  }
  
  public Object pcGetGenericContext() {
    // The state queries below all answer null or false when no StateManager is attached, so
    // unmanaged instances look transient.
    return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
  }
  
  public Object pcFetchObjectId() {
    return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
  }
  
  public boolean pcIsDeleted() {
    return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted();
  }
  
  public boolean pcIsDirty() {
    if (this.pcStateManager == null) {
      return false;
    }
    else
    {
      StateManager sm = this.pcStateManager;
      // The redefinition helper's dirty check runs on the manager before isDirty is read.
      RedefinitionHelper.dirtyCheck(sm);
      return sm.isDirty();
    }
  }
  public boolean pcIsNew() {
    return (this.pcStateManager == null) ? false : this.pcStateManager.isNew();
  }
  
  public boolean pcIsPersistent() {
    return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent();
  }
  
  public boolean pcIsTransactional() {
    return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional();
  }
  
  public boolean pcSerializing() {
    return (this.pcStateManager == null) ? false : this.pcStateManager.serializing();
  }
  
  public void pcDirty(String fieldName) {
    if (this.pcStateManager == null)
      return;
    // Unmanaged instances ignore dirty marks.
    this.pcStateManager.dirty(fieldName);
  }
  
  public StateManager pcGetStateManager() {
    return this.pcStateManager;
  }

  public Object pcGetVersion() {
    return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
  }
  
  public void pcReplaceStateManager(StateManager sm)
    throws SecurityException
  {
    // An existing manager decides the replacement and returns the manager to keep; only an
    // unmanaged instance takes sm directly.
    if (this.pcStateManager != null)
      this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
    else
      this.pcStateManager = sm;
  }
  
  /**
   * Lazily filled by loadClass on first use and reused afterwards.
   */
  static Class stringClass;
  
  static Class filesClass;
  
  static Class filesIdClass;
  
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    // The object id wraps a FilesId; a different id type fails the cast with ClassCastException.
    FilesId o = (FilesId)((ObjectId)oid).getId();
    int base = pcInheritedFieldCount;
    // Key values are written by reflection on FilesId's private fields by name, so renaming
    // _fileName or _filePath there breaks these calls at run time. Field numbers 2 and 3 are
    // fileName and filePath.
    Reflection.set(o, Reflection.findField((filesIdClass == null) ? filesIdClass = loadClass("com.ibm.cc.model.generated.Files$FilesId") : filesIdClass, "_fileName", true), supplier.fetchStringField(2 + base));
    Reflection.set(o, Reflection.findField((filesIdClass == null) ? filesIdClass = loadClass("com.ibm.cc.model.generated.Files$FilesId") : filesIdClass, "_filePath", true), supplier.fetchStringField(3 + base));
  }
  
  public void pcCopyKeyFieldsToObjectId(Object oid) {
    FilesId o = (FilesId)((ObjectId)oid).getId();
    // Same copy as the overload above, but from this instance's own fields without a
    // FieldSupplier.
    Reflection.set(o, Reflection.findField((filesIdClass == null) ? filesIdClass = loadClass("com.ibm.cc.model.generated.Files$FilesId") : filesIdClass, "_fileName", true), this._fileName);
    Reflection.set(o, Reflection.findField((filesIdClass == null) ? filesIdClass = loadClass("com.ibm.cc.model.generated.Files$FilesId") : filesIdClass, "_filePath", true), this._filePath);
  }
  
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    FilesId o = (FilesId)((ObjectId)oid).getId();
    // Reads the key out of FilesId and stores it under absolute field numbers 2 (name) and 3
    // (path).
    consumer.storeStringField(2 + pcInheritedFieldCount, (String)Reflection.get(o, Reflection.findField((filesIdClass == null) ? filesIdClass = loadClass("com.ibm.cc.model.generated.Files$FilesId") : filesIdClass, "_fileName", true)));
    consumer.storeStringField(3 + pcInheritedFieldCount, (String)Reflection.get(o, Reflection.findField((filesIdClass == null) ? filesIdClass = loadClass("com.ibm.cc.model.generated.Files$FilesId") : filesIdClass, "_filePath", true)));
  }
  
  public void pcCopyKeyFieldsFromObjectId(Object oid) {
    FilesId o = (FilesId)((ObjectId)oid).getId();
    // Assigns key fields straight from the id, bypassing the StateManager.
    this._fileName = (String)Reflection.get(o, Reflection.findField((filesIdClass == null) ? filesIdClass = loadClass("com.ibm.cc.model.generated.Files$FilesId") : filesIdClass, "_fileName", true));
    this._filePath = (String)Reflection.get(o, Reflection.findField((filesIdClass == null) ? filesIdClass = loadClass("com.ibm.cc.model.generated.Files$FilesId") : filesIdClass, "_filePath", true));
  }
  
  public Class pcGetIDOwningClass() {
    // Names this class as owner of FilesId identities, which ObjectId uses in
    // pcNewObjectIdInstance.
    return (filesClass == null) ? filesClass = loadClass("com.ibm.cc.model.generated.Files") : filesClass;
  }
  
  public Object pcNewObjectIdInstance(Object oid) {
    // Always throws, stating that FilesId has no public String or (Class, String) constructor to
    // build an id from a single value.
    throw new IllegalArgumentException("The id type \""+((filesIdClass == null) ? filesIdClass = loadClass("com.ibm.cc.model.generated.Files$FilesId") : filesIdClass)+"\" specified by persistent type \"class com.ibm.cc.model.generated.Files\" does not have a public "+((filesIdClass == null) ? filesIdClass = loadClass("com.ibm.cc.model.generated.Files$FilesId") : filesIdClass)+"(String) or "+((filesIdClass == null) ? filesIdClass = loadClass("com.ibm.cc.model.generated.Files$FilesId") : filesIdClass)+"(Class, String) constructor.");
  }
  
  public Object pcNewObjectIdInstance() {
    // Creates an empty FilesId wrapped in an ObjectId owned by this class, for the key-copy
    // methods to fill.
    return new ObjectId(pcGetIDOwningClass(), new FilesId());
  }
  
  private static final String pcGet_content(Files o) {
    // Unmanaged instances return the field as is; managed ones first call accessingField, giving
    // the StateManager a chance to act before the value is read.
    if (o.pcStateManager == null)
      return o._content;
    int i = pcInheritedFieldCount + 0;
    o.pcStateManager.accessingField(i);
    return o._content;
  }
  
  private static final void pcSet_content(Files o, String v) {
    if (o.pcStateManager == null) {
      o._content = (String)v;
      return;
    }
    // The old value, new value and field number go to the StateManager, which is responsible for
    // storing the new value, so the field is not assigned here.
    o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 0, o._content, v, 0);
  }
  
  private static final String pcGet_content_clob(Files o) {
    if (o.pcStateManager == null)
      return o._content_clob;
    int i = pcInheritedFieldCount + 1;
    o.pcStateManager.accessingField(i);
    return o._content_clob;
  }
  
  private static final void pcSet_content_clob(Files o, String v) {
    if (o.pcStateManager == null) {
      o._content_clob = (String)v;
      return;
    }
    o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, o._content_clob, v, 0);
  }
  
  private static final String pcGet_fileName(Files o) {
    if (o.pcStateManager == null)
      return o._fileName;
    int i = pcInheritedFieldCount + 2;
    o.pcStateManager.accessingField(i);
    return o._fileName;
  }
  
  private static final void pcSet_fileName(Files o, String v) {
    if (o.pcStateManager == null) {
      o._fileName = (String)v;
      return;
    }
    o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 2, o._fileName, v, 0);
  }
  
  private static final String pcGet_filePath(Files o) {
    if (o.pcStateManager == null)
      return o._filePath;
    int i = pcInheritedFieldCount + 3;
    o.pcStateManager.accessingField(i);
    return o._filePath;
  }
  
  private static final void pcSet_filePath(Files o, String v) {
    if (o.pcStateManager == null) {
      o._filePath = (String)v;
      return;
    }
    o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 3, o._filePath, v, 0);
  }
  
  /**
   * The three parallel arrays, all in the same field order, are passed to PCRegistry in the static
   * block.
   */
  private static String[] pcFieldNames = new String[] { "_content", "_content_clob", "_fileName", "_filePath" };
  
  private static Class[] pcFieldTypes = new Class[] { (stringClass == null) ? stringClass = loadClass("java.lang.String") : stringClass, (stringClass == null) ? stringClass = loadClass("java.lang.String") : stringClass, (stringClass == null) ? stringClass = loadClass("java.lang.String") : stringClass, (stringClass == null) ? stringClass = loadClass("java.lang.String") : stringClass };
  
  /**
   * One flag byte per field, handed unchanged to PCRegistry.
   */
  private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26 };
  
  private static Class pcPCSuperclass = null;
  
  /**
   * Transient, so serialization never carries the manager; a deserialized instance starts
   * unmanaged.
   */
  protected transient StateManager pcStateManager;
  
  /**
   * Transient, so defaultReadObject does not overwrite the marker readObject sets.
   */
  private transient Object pcDetachedState;
  
  public Boolean pcIsDetached() {
    if (this.pcStateManager != null) {
      // An attached StateManager's answer is definitive.
      if (this.pcStateManager.isDetached())
        return Boolean.TRUE; 
      return Boolean.FALSE;
    } 
    // Without a manager, any detached state other than the DESERIALIZED marker counts as detached.
    if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
      return Boolean.TRUE; 
    // pcisDetachedStateDefinitive returns false, so all remaining cases return null, meaning
    // undetermined.
    if (!pcisDetachedStateDefinitive())
      return null; 
    if (pcGetDetachedState() == null)
      return Boolean.FALSE; 
    return null;
  }
  
  private boolean pcisDetachedStateDefinitive() {
    return false;
  }
  
  public Object pcGetDetachedState() {
    return this.pcDetachedState;
  }
  
  public void pcSetDetachedState(Object state) {
    this.pcDetachedState = state;
  }
  
  /**
   * Zero because pcPCSuperclass is null; every absolute field number equals its local index.
   */
  private static int pcInheritedFieldCount = 0;
  
  static {
 	// Runs after the static arrays above are initialized, since static initializers execute in
 	// textual order.
 	PCRegistry.register(
        	(filesClass == null) ? filesClass = loadClass("com.ibm.cc.model.generated.Files") : filesClass, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Files", null);
  }
  
  private void writeObject(ObjectOutputStream stream) throws IOException {
    // Captured before writing because the state manager's serializing call can depend on the write
    // not yet having happened.
    boolean serializing = pcSerializing();
    stream.defaultWriteObject();
    // When the manager reported serializing, the detached state is cleared after the fields are
    // written.
    if (serializing)
      pcSetDetachedState(null); 
  }
  
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    // Set before reading fields so pcIsDetached on the new instance sees the DESERIALIZED marker.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    stream.defaultReadObject();
  }
  
  /**
   * Composite identity; field names must match the reflection lookups in the key-copy methods.
   */
  public static class FilesId implements Serializable {
    private String _filePath;
    
    private String _fileName;
    
    public boolean equals(Object that) {
      if (this == that)
        return true; 
      if (that == null || !(that instanceof FilesId))
        return false; 
      FilesId thatId = (FilesId)that;
      // Fields compare null-safely: two null paths are equal, a null and a non-null path are not.
      return ((this._filePath == thatId._filePath || (this._filePath != null && this._filePath.equals(thatId._filePath))) && (this._fileName == thatId._fileName || (this._fileName != null && this._fileName.equals(thatId._fileName))));
    }
    
    public int hashCode() {
      // XOR of both hashes with null as 0, consistent with equals; path "a" and name "a" hash to
      // 0.
      return ((this._filePath == null) ? 0 : this._filePath.hashCode()) ^ ((this._fileName == null) ? 0 : this._fileName.hashCode());
    }
    
    public String toString() {
      // Null parts print as "null", which parseIdentity would read back as the literal text
      // "null".
      return this._filePath + ":" + this._fileName;
    }
    
    public String getFilePath() {
      return this._filePath;
    }
    
    public String getFileName() {
      return this._fileName;
    }
  }
}
