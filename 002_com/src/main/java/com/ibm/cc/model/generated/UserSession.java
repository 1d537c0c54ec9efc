/*
 * Holds one persisted user-session record of seven fields (creation and modification dates, a Long
 * id, login source, session id, status and username) as an OpenJPA PersistenceCapable entity whose
 * definition comes from MetadataManager. Public getters and setters go through private static
 * pcGet_/pcSet_ helpers. These report each read and write to the attached StateManager, or touch
 * the field directly when none is attached. The state manager moves values in and out by field
 * index through pcReplaceField, pcProvideField and pcCopyField, using the same 0 to 6 order as the
 * field declarations and pcFieldNames. Static helpers build queries, bulk updates and bulk deletes
 * and find a session by key, and two nested enums map the stored login-source and status codes to
 * display messages.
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
 * Abstract, so instances come from newInstance(), which asks DEFINITION for a concrete
 * com.ibm.cc.model.UserSession; the pc members form the PersistenceCapable contract that OpenJPA's
 * StateManager drives.
 */
public abstract class UserSession extends Entity implements PersistenceCapable {

  /**
   * Each constant pairs the short code stored in the loginSource attribute with an English display
   * message; parseLoginSource and setLoginSource(LoginSource) convert between code and constant.
   */
  public static enum LoginSource {
    REST_API("rest", "REST API"),          
    SWING_CONSOLE("swing", "Swing console"),          
    WEB_CONSOLE("web", "Web console");    
    
    private String _code;        
    private Message _display;    
    
    LoginSource(String code, String display) {
      _code = code;              
      // The message key is the prefix plus the display text, so REST_API gets key
      // entity.UserSession.attributes.loginSource.REST API with default text REST API.
      _display = new EnglishMessage("entity.UserSession.attributes.loginSource." + display, display);
    }    
    
    public String getCode() {    
      return _code;              
    }    
    public String getDisplay() { 
      // Translated on each call, not once when the constant is built.
      return _display.translate();
    }    
    
  }    
  
  /**
   * Same code and display pairing as LoginSource, for the sessionStatus attribute: ACTIVE stores
   * active and INVALID stores invalid.
   */
  public static enum SessionStatus {
    ACTIVE("active", "Active"),          
    INVALID("invalid", "Invalid");    
    
    private String _code;        
    private Message _display;    
    
    SessionStatus(String code, String display) {
      _code = code;              
      _display = new EnglishMessage("entity.UserSession.attributes.sessionStatus." + display, display);
    }    
    
    public String getCode() {    
      return _code;              
    }    
    public String getDisplay() { 
      return _display.translate();
    }    
    
  }    
  /**
   * Read when the class initializes; the Attribute constants below are looked up from it, so it
   * must stay declared above them, since static fields initialize in textual order.
   */
  public static final EntityDefinition DEFINITION = 
      (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.UserSession");

  /**
   * Attribute handles looked up by name from DEFINITION, one per persistent field.
   */
  public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate"); 
  public static final Attribute ID = DEFINITION.getAttribute("id"); 
  public static final Attribute LOGIN_SOURCE = DEFINITION.getAttribute("loginSource"); 
  public static final Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate"); 
  public static final Attribute SESSION_ID = DEFINITION.getAttribute("sessionId"); 
  public static final Attribute SESSION_STATUS = DEFINITION.getAttribute("sessionStatus"); 
  public static final Attribute USERNAME = DEFINITION.getAttribute("username"); 
  
  /**
   * Protected constructor.  Use newInstance() to get an entity.
   */
  protected UserSession() {
    super();
  }

  /*
   * creationDate getter.  
   */
  public java.util.Date getCreationDate() {
    // Reads through pcGet_creationDate rather than the field itself, so a managed instance reports
    // the read to its state manager; every getter below follows this pattern.
    return this.pcGet_creationDate(this);
  }
  
  /*
   * creationDate setter.
   */
  public void setCreationDate(java.util.Date creationDate) {
    // Every setter likewise goes through its pcSet_ helper, so a managed instance's state manager
    // sees both the old and the new value.
    this.pcSet_creationDate(this, creationDate);
  }
  
  /*
   * id getter.  
   */
  public java.lang.Long getId() {
    return this.pcGet_id(this);
  }
  
  /*
   * id setter.
   */
  public void setId(java.lang.Long id) {
    this.pcSet_id(this, id);
  }
  
  /*
   * loginSource getter.  
   */
  public java.lang.String getLoginSource() {
    return this.pcGet_loginSource(this);
  }
  
  /*
   * loginSource setter.
   */
  public void setLoginSource(java.lang.String loginSource) {
    // Stores the raw string unchecked; a value other than rest, swing or web is accepted here but
    // makes getLoginSourceEnum throw later.
    this.pcSet_loginSource(this, loginSource);
  }
  
  /*
   * modificationDate getter.  
   */
  public java.util.Date getModificationDate() {
    return this.pcGet_modificationDate(this);
  }
  
  /*
   * modificationDate setter.
   */
  public void setModificationDate(java.util.Date modificationDate) {
    this.pcSet_modificationDate(this, modificationDate);
  }
  
  /*
   * sessionId getter.  
   */
  public java.lang.String getSessionId() {
    return this.pcGet_sessionId(this);
  }
  
  /*
   * sessionId setter.
   */
  public void setSessionId(java.lang.String sessionId) {
    this.pcSet_sessionId(this, sessionId);
  }
  
  /*
   * sessionStatus getter.  
   */
  public java.lang.String getSessionStatus() {
    return this.pcGet_sessionStatus(this);
  }
  
  /*
   * sessionStatus setter.
   */
  public void setSessionStatus(java.lang.String sessionStatus) {
    // Stores any string unchecked; only active or invalid can later be read back through
    // getSessionStatusEnum without an exception.
    this.pcSet_sessionStatus(this, sessionStatus);
  }
  
  /*
   * username getter.  
   */
  public java.lang.String getUsername() {
    return this.pcGet_username(this);
  }
  
  /*
   * username setter.
   */
  public void setUsername(java.lang.String username) {
    this.pcSet_username(this, username);
  }
  

  /**
   * Shortcut for <code>new ObjectQuery&lt;T&gt;(UserSession.DEFINITION)</code>.
   * @return the query
   */
  public static ObjectQuery<com.ibm.cc.model.UserSession> select() {
    return new ObjectQuery<com.ibm.cc.model.UserSession>(DEFINITION);
  }
   
  /**
   * Shortcut for <code>new ObjectUpdate&lt;T&gt;(UserSession.DEFINITION)</code>.
   * @return the update
   */
  public static ObjectUpdate<com.ibm.cc.model.UserSession> bulkUpdate() {
    return new ObjectUpdate<com.ibm.cc.model.UserSession>(DEFINITION);
  }
   
  /**
   * Shortcut for <code>new ObjectDelete&lt;T&gt;(UserSession.DEFINITION)</code>.
   * @return the delete
   */
  public static ObjectDelete<com.ibm.cc.model.UserSession> bulkDelete() {
    return new ObjectDelete<com.ibm.cc.model.UserSession>(DEFINITION);
  }
  
  /**
   * Looks up the entity by key through the definition's default read service, or
   * through <code>PersistenceSession.currentSession()</code> if there is no read service.
   * @param id the entity key
   * @return the entity
   * @throws NoSuchObjectException if the object does not exist
   */
  public static com.ibm.cc.model.UserSession findByKey(java.lang.Long id)
      throws NoSuchObjectException {
        // Tries the read service returned for the arguments (true, false), then the one for
        // (false, false), and only falls back to the current PersistenceSession when both are
        // null.
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if(read == null) {
          read = DEFINITION.getDefaultReadService(false, false);
        }
        if(read == null) {
          // The Long key is passed on unchanged; the String overload parses its key first.
          return (com.ibm.cc.model.UserSession) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        }
        else {
          return (com.ibm.cc.model.UserSession) read.findByKey(id, false);
        }
  }

  /**
   * Parses the key and looks up the entity through the definition's default read service, or
   * through <code>PersistenceSession.currentSession()</code> if there is no read service.
   * @param key the entity key as a string
   * @return the entity
   * @throws NoSuchObjectException if the object does not exist
   */
  public static com.ibm.cc.model.UserSession findByKey(String key)
      throws NoSuchObjectException {
        // Parsing comes first, so a null key throws NullPointerException before any read service
        // is consulted.
        Object identity = parseIdentity(key);
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if(read == null) {
          read = DEFINITION.getDefaultReadService(false, false);
        }
        if(read == null) {
          return (com.ibm.cc.model.UserSession) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
        }
        else {
          return (com.ibm.cc.model.UserSession) read.findByKey(identity, false);
        }
  }
  
  /**
   * Always returns UserSession.DEFINITION.
   */
  public EntityDefinition getDefinition() {
    return DEFINITION;
  }

  /**
   * Always returns the entity key.
   */
  public Object getIdentity() {
    // Same value as getId(), read through pcGet_id so a managed instance records the access.
    return this.pcGet_id(this);
  }

  /**
   * Parse the identity (object key) from a String.
   * @param key the entity key as a string
   * @return the entity identity
   */
  public static Object parseIdentity(String key) {
    if(key == null) {
      throw new NullPointerException("parseIdentity passed a null key to parse!");
    }
    // Converts with the id attribute's type, so for this Long key a string such as 42 becomes the
    // identity value; the conversion rules belong to that type.
    return ID.getType().toValue(key);
  }
  
  /**
   * Create a new instance of this entity.
   */
  public static com.ibm.cc.model.UserSession newInstance() {
    // The cast relies on the definition creating the concrete com.ibm.cc.model.UserSession, since
    // this class is abstract.
    return (com.ibm.cc.model.UserSession) DEFINITION.newInstance();
  }
  
  /**
   * Re-load this entity.
   * @param lock passed on to the superclass refetch
   * @return The requested entity.
   */
  public com.ibm.cc.model.UserSession refetch(boolean lock) {
    return (com.ibm.cc.model.UserSession) super.refetch(lock);
  }

  /**
   * Makes a copy of this entity; the copy has no state manager.
   */
  public UserSession clone() {
    // Clearing pcStateManager cuts the copy off from this object's state manager, so the copy's
    // getters and setters then work on its own fields directly.
    Object o = super.clone();
    ((UserSession) o).pcStateManager = null;
    return (UserSession) o;
  }




  public boolean isLoginSourceRestapi() {
    // Comparing from the constant's side makes an unset loginSource give false instead of
    // throwing; the other is-checks below do the same.
    return LoginSource.REST_API.getCode().equals(getLoginSource());
  }

  public boolean isLoginSourceSwingconsole() {
    return LoginSource.SWING_CONSOLE.getCode().equals(getLoginSource());
  }

  public boolean isLoginSourceWebconsole() {
    return LoginSource.WEB_CONSOLE.getCode().equals(getLoginSource());
  }

  /**
  * Get the enum labeled loginSource for a given code.
  */
  public static LoginSource parseLoginSource(String code) {
    // Null maps to null, and matching is exact and case-sensitive, so Rest or WEB fall through to
    // the exception.
    if(code == null) {
      return null;
    }    
    if(code.equals("rest")) {
      return LoginSource.REST_API;
    }    
    if(code.equals("swing")) {
      return LoginSource.SWING_CONSOLE;
    }    
    if(code.equals("web")) {
      return LoginSource.WEB_CONSOLE;
    }    
    
    // An unknown code is a runtime failure, which getLoginSourceEnum passes straight on to its
    // caller.
    throw new RuntimeException("Unrecognized code value for loginSource: " + code);
  }  
  
  /**
  * Returns the enum labeled loginSource for the value of the loginSource attribute.
  */
  public LoginSource getLoginSourceEnum() {
    // An unset attribute gives null; any stored code other than rest, swing or web throws from
    // parseLoginSource.
    if (getLoginSource() == null) {
      return null;
    }
    return parseLoginSource(getLoginSource());
  }
  
  /**
  * Set the loginSource attribute from an enum value.
  */
  public void setLoginSource(LoginSource loginSource) {
    // This overload sits beside setLoginSource(String), so a call with a bare null literal is
    // ambiguous and needs a cast to pick one; a null enum clears the attribute.
    if(loginSource == null) {
      this.pcSet_loginSource(this, null);
    }
    else {
      // Stores the code, e.g. WEB_CONSOLE is stored as web, so getLoginSource() returns web
      // afterwards.
      this.pcSet_loginSource(this, loginSource.getCode());
    }
  }  

  public boolean isSessionStatusActive() {
    return SessionStatus.ACTIVE.getCode().equals(getSessionStatus());
  }

  public boolean isSessionStatusInvalid() {
    return SessionStatus.INVALID.getCode().equals(getSessionStatus());
  }

  /**
  * Get the enum labeled sessionStatus for a given code.
  */
  public static SessionStatus parseSessionStatus(String code) {
    // Mirrors parseLoginSource: null gives null, active and invalid map to their constants, and
    // anything else throws.
    if(code == null) {
      return null;
    }    
    if(code.equals("active")) {
      return SessionStatus.ACTIVE;
    }    
    if(code.equals("invalid")) {
      return SessionStatus.INVALID;
    }    
    
    throw new RuntimeException("Unrecognized code value for sessionStatus: " + code);
  }  
  
  /**
  * Returns the enum labeled sessionStatus for the value of the sessionStatus attribute.
  */
  public SessionStatus getSessionStatusEnum() {
    if (getSessionStatus() == null) {
      return null;
    }
    return parseSessionStatus(getSessionStatus());
  }
  
  /**
  * Set the sessionStatus attribute from an enum value.
  */
  public void setSessionStatus(SessionStatus sessionStatus) {
    // Same overload caveat as setLoginSource: a bare null argument must be cast to choose this
    // method or the String one.
    if(sessionStatus == null) {
      this.pcSet_sessionStatus(this, null);
    }
    else {
      this.pcSet_sessionStatus(this, sessionStatus.getCode());
    }
  }  


   


  
  /**
  * Get a display for this object.
  * Returns the value of the identifyingAttribute if it is set, or a default 
  * string representing the key values.
  */
  public String toDisplay() {
    // The identifying attribute comes from the metadata; when there is none or its value is null,
    // the key form below is used.
    if (UserSession.DEFINITION.getIdentifyingAttribute() != null) {
      Object displayValue = getValue(UserSession.DEFINITION.getIdentifyingAttribute());
      if (displayValue != null) {
        if (displayValue instanceof String) {
          return (String)displayValue;
        }
        else {
          return displayValue.toString();
        }
      }
    }
    // Fallback form, e.g. UserSession(42) for id 42, or UserSession(null) when no id is set, since
    // appending a null object writes null.
    StringBuffer sb = new StringBuffer();
    sb.append("UserSession(");
    sb.append(getId());
    sb.append(")");
    return sb.toString();
  }
  
    /**
     * Backing fields for the seven persistent attributes; their order fixes the local indexes 0 to
     * 6 used by the pc field methods and helpers, and must match pcFieldNames and pcFieldTypes.
     */
    private java.util.Date _creationDate;
    private java.lang.Long _id;
    private java.lang.String _loginSource;
    private java.util.Date _modificationDate;
    private java.lang.String _sessionId;
    private java.lang.String _sessionStatus;
    private java.lang.String _username;

  public int pcGetEnhancementContractVersion() {
    return 1674154;
  }


  /**
   * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, so static
   * initializers can call it without handling a checked exception.
   */
  static Class class$(String s) {
    try {
      return Class.forName(s);
    } 
    catch (ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
   * Resets all seven persistent fields to null without notifying any state manager.
   */
  protected void pcClearFields() {
    this._creationDate = null;
    this._id = null;
    this._loginSource = null;
    this._modificationDate = null;
    this._sessionId = null;
    this._sessionStatus = null;
    this._username = null;
  }

  /**
   * Both factory overloads throw UserException, so instances are never created through this
   * PersistenceCapable route.
   */
  public PersistenceCapable pcNewInstance(StateManager statemanager, Object obj, boolean flag) {
    throw new UserException();
  }

  public PersistenceCapable pcNewInstance(StateManager statemanager, boolean flag) {
    throw new UserException();
  }

  /**
   * Must equal the entry count of pcFieldNames, pcFieldTypes and pcFieldFlags.
   */
  protected static int pcGetManagedFieldCount() {
    return 7;
  }

  public void pcReplaceField(int i) {
    // Converts the state manager's absolute index to a local one; e.g. with an inherited count of
    // 0, index 2 selects case 2 and reloads _loginSource, while index 7 reaches default and
    // throws.
    int j = i - pcInheritedFieldCount;
    if (j < 0)
      throw new IllegalArgumentException();
    // Each case fetches the new value from the state manager and assigns the field directly,
    // bypassing pcSet_; String fields use the string-specific call, the dates and the Long id the
    // object one.
    switch (j) {
      case 0:
        this._creationDate = (Date) this.pcStateManager.replaceObjectField(this, i);
        break;
      case 1:
        this._id = (Long) this.pcStateManager.replaceObjectField(this, i);
        break;
      case 2:
        this._loginSource = (String) this.pcStateManager.replaceStringField(this, i);
        break;
      case 3:
        this._modificationDate = (Date) this.pcStateManager.replaceObjectField(this, i);
        break;
      case 4:
        this._sessionId = (String) this.pcStateManager.replaceStringField(this, i);
        break;
      case 5:
        this._sessionStatus = (String) this.pcStateManager.replaceStringField(this, i);
        break;
      case 6:
        this._username = (String) this.pcStateManager.replaceStringField(this, i);
        break;
      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * Replaces fields one at a time in the order given; an invalid index throws midway and leaves
   * the earlier fields already replaced.
   */
  public void pcReplaceFields(int ai[]) {
    for (int i = 0; i < ai.length; i++)
      pcReplaceField(ai[i]);

  }

  /**
   * The reverse of pcReplaceField: hands each field's current value to the state manager under the
   * same index mapping.
   */
  public void pcProvideField(int i) {
    int j = i - pcInheritedFieldCount;
    if (j < 0)
      throw new IllegalArgumentException();
    switch (j) {
      case 0:
        this.pcStateManager.providedObjectField(this, i, this._creationDate);
        break;
      case 1:
        this.pcStateManager.providedObjectField(this, i, this._id);
        break;
      case 2:
        this.pcStateManager.providedStringField(this, i, this._loginSource);
        break;
      case 3:
        this.pcStateManager.providedObjectField(this, i, this._modificationDate);
        break;
      case 4:
        this.pcStateManager.providedStringField(this, i, this._sessionId);
        break;
      case 5:
        this.pcStateManager.providedStringField(this, i, this._sessionStatus);
        break;
      case 6:
        this.pcStateManager.providedStringField(this, i, this._username);
        break;
      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * Same one-by-one order and partial-failure behavior as pcReplaceFields.
   */
  public void pcProvideFields(int ai[]) {
    for (int i = 0; i < ai.length; i++)
      pcProvideField(ai[i]);

  }

  /**
   * Copies references from the other instance, so afterwards both share the same Date objects for
   * the date fields.
   */
  protected void pcCopyField(UserSession userSession, int i) {
    int j = i - pcInheritedFieldCount;
    if (j < 0)
      throw new IllegalArgumentException();
    switch (j) {
      case 0:
        this._creationDate = userSession._creationDate;
        break;
      case 1:
        this._id = userSession._id;
        break;
      case 2:
        this._loginSource = userSession._loginSource;
        break;
      case 3:
        this._modificationDate = userSession._modificationDate;
        break;
      case 4:
        this._sessionId = userSession._sessionId;
        break;
      case 5:
        this._sessionStatus = userSession._sessionStatus;
        break;
      case 6:
        this._username = userSession._username;
        break;
      default:
        throw new IllegalArgumentException();
    }
  }

  public void pcCopyFields(Object obj, int ai[]) {
    UserSession userSession = (UserSession) obj;
    // Both instances must share one non-null state manager: differing managers give
    // IllegalArgumentException, and two unmanaged instances pass this check but then fail with
    // IllegalStateException.
    if (userSession.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException();
    if (this.pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < ai.length; i++)
      pcCopyField(userSession, ai[i]);

  }

  /**
   * This and the status queries below ask the state manager when one is attached and give null or
   * false for an unmanaged instance.
   */
  public Object pcGetGenericContext() {
    if (this.pcStateManager == null)
      return null;
    else
      return this.pcStateManager.getGenericContext();
  }

  public Object pcFetchObjectId() {
    if (this.pcStateManager == null)
      return null;
    else
      return this.pcStateManager.fetchObjectId();
  }

  public boolean pcIsDeleted() {
    if (this.pcStateManager == null)
      return false;
    else
      return this.pcStateManager.isDeleted();
  }

  public boolean pcIsDirty() {
    if (this.pcStateManager == null)
      return false;
    StateManager statemanager = this.pcStateManager;
    // Unlike the other status queries, this one runs RedefinitionHelper.dirtyCheck on the state
    // manager before reading isDirty.
    RedefinitionHelper.dirtyCheck(statemanager);
    return statemanager.isDirty();
  }

  public boolean pcIsNew() {
    if (this.pcStateManager == null)
      return false;
    else
      return this.pcStateManager.isNew();
  }

  public boolean pcIsPersistent() {
    if (this.pcStateManager == null)
      return false;
    else
      return this.pcStateManager.isPersistent();
  }

  public boolean pcIsTransactional() {
    if (this.pcStateManager == null)
      return false;
    else
      return this.pcStateManager.isTransactional();
  }

  public boolean pcSerializing() {
    if (this.pcStateManager == null)
      return false;
    else
      return this.pcStateManager.serializing();
  }

  /**
   * Ignored when the instance is unmanaged.
   */
  public void pcDirty(String s) {
    if (this.pcStateManager == null)
      return;
    else
      this.pcStateManager.dirty(s);
  }

  public StateManager pcGetStateManager() {
    return this.pcStateManager;
  }

  public Object pcGetVersion() {
    if (this.pcStateManager == null)
      return null;
    else
      return this.pcStateManager.getVersion();
  }

  public void pcReplaceStateManager(StateManager statemanager)
      throws SecurityException {
    // An attached manager decides the outcome: the result of its replaceStateManager call is
    // stored, so a new manager does not simply overwrite the old one.
    if (this.pcStateManager != null) {
      this.pcStateManager = this.pcStateManager.replaceStateManager(statemanager);
      return;
    } 
    else {
      this.pcStateManager = statemanager;
      return;
    } 
  }

  public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj) {
    // Both key-to-id copy overloads throw InternalException, so an object id is never filled from
    // this class's fields through them.
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object obj) {
    throw new InternalException();
  }

  public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj) {
    LongId oid = (LongId) obj;
    // The key slot is 1 plus the inherited count, which is _id; e.g. a LongId holding 42 stores
    // Long 42 through the consumer.
    fieldconsumer.storeObjectField(1 + pcInheritedFieldCount, new Long(oid.getId()));
  }

  public void pcCopyKeyFieldsFromObjectId(Object obj) {
    LongId oid = (LongId) obj;
    // Writes _id directly, without notifying any state manager.
    _id = new Long(oid.getId());
  }

  public Class pcGetIDOwningClass() {
    // Looks the class up once and caches it in userSessionClass for later calls.
    return userSessionClass != null ? userSessionClass
        : (userSessionClass = class$("com.ibm.cc.model.generated.UserSession"));
  }

  public Object pcNewObjectIdInstance(Object obj) {
    // Builds the id from its string form; an argument that is not a String fails the cast.
    return new LongId(pcGetIDOwningClass(), (String) obj);
  }

  public Object pcNewObjectIdInstance() {
    // Reads _id directly rather than through pcGet_id, so no field access is reported.
    return new LongId(pcGetIDOwningClass(), _id);
  }

  private static final Date pcGet_creationDate(UserSession userSession) {
    // Unmanaged instances read the field directly; managed ones first report an access at the
    // inherited count plus 0.
    if (userSession.pcStateManager == null)
      return userSession._creationDate;
    int i = pcInheritedFieldCount + 0;
    userSession.pcStateManager.accessingField(i);
    return userSession._creationDate;
  }

  private static final void pcSet_creationDate(UserSession userSession, Date date) {
    if (userSession.pcStateManager == null) {
      userSession._creationDate = date;
      return;
    } 
    else {
      // When managed, the field is not assigned here: the state manager gets the old and new
      // values and the write is left to it, so only an unmanaged instance has _creationDate set by
      // this method itself.
      userSession.pcStateManager.settingObjectField(userSession, pcInheritedFieldCount + 0,
          userSession._creationDate, date, 0);
      return;
    } 
  }

  private static final Long pcGet_id(UserSession userSession) {
    if (userSession.pcStateManager == null)
      return userSession._id;
    // The id uses local index 1; the accessors below use 2 to 6 in field declaration order.
    int i = pcInheritedFieldCount + 1;
    userSession.pcStateManager.accessingField(i);
    return userSession._id;
  }

  
  private static final void pcSet_id(UserSession userSession, Long id) {
    if (userSession.pcStateManager == null) {
      userSession._id = id;
      return;
    } 
    else {
      userSession.pcStateManager.settingObjectField(userSession, pcInheritedFieldCount + 1, userSession._id,
          id, 0);
      return;
    } 
  }

  private static final String pcGet_loginSource(UserSession userSession) {
    if (userSession.pcStateManager == null)
      return userSession._loginSource;
    int i = pcInheritedFieldCount + 2;
    userSession.pcStateManager.accessingField(i);
    return userSession._loginSource;
  }

  private static final void pcSet_loginSource(UserSession userSession, String loginSource) {
    if (userSession.pcStateManager == null) {
      userSession._loginSource = loginSource;
      return;
    } 
    else {
      userSession.pcStateManager.settingStringField(userSession, pcInheritedFieldCount + 2, userSession._loginSource,
          loginSource, 0);
      return;
    } 
  }

  private static final Date pcGet_modificationDate(UserSession userSession) {
    if (userSession.pcStateManager == null)
      return userSession._modificationDate;
    int i = pcInheritedFieldCount + 3;
    userSession.pcStateManager.accessingField(i);
    return userSession._modificationDate;
  }

  private static final void pcSet_modificationDate(UserSession userSession, Date date) {
    if (userSession.pcStateManager == null) {
      userSession._modificationDate = date;
      return;
    } 
    else {
      userSession.pcStateManager.settingObjectField(userSession, pcInheritedFieldCount + 3,
          userSession._modificationDate, date, 0);
      return;
    } 
  }

  private static final String pcGet_sessionId(UserSession userSession) {
    if (userSession.pcStateManager == null)
      return userSession._sessionId;
    int i = pcInheritedFieldCount + 4;
    userSession.pcStateManager.accessingField(i);
    return userSession._sessionId;
  }

  private static final void pcSet_sessionId(UserSession userSession, String sessionId) {
    if (userSession.pcStateManager == null) {
      userSession._sessionId = sessionId;
      return;
    } 
    else {
      userSession.pcStateManager.settingStringField(userSession, pcInheritedFieldCount + 4, userSession._sessionId,
          sessionId, 0);
      return;
    } 
  }

  private static final String pcGet_sessionStatus(UserSession userSession) {
    if (userSession.pcStateManager == null)
      return userSession._sessionStatus;
    int i = pcInheritedFieldCount + 5;
    userSession.pcStateManager.accessingField(i);
    return userSession._sessionStatus;
  }

  private static final void pcSet_sessionStatus(UserSession userSession, String sessionStatus) {
    if (userSession.pcStateManager == null) {
      userSession._sessionStatus = sessionStatus;
      return;
    } 
    else {
      userSession.pcStateManager.settingStringField(userSession, pcInheritedFieldCount + 5, userSession._sessionStatus,
          sessionStatus, 0);
      return;
    } 
  }

  private static final String pcGet_username(UserSession userSession) {
    if (userSession.pcStateManager == null)
      return userSession._username;
    int i = pcInheritedFieldCount + 6;
    userSession.pcStateManager.accessingField(i);
    return userSession._username;
  }

  private static final void pcSet_username(UserSession userSession, String username) {
    if (userSession.pcStateManager == null) {
      userSession._username = username;
      return;
    } 
    else {
      userSession.pcStateManager.settingStringField(userSession, pcInheritedFieldCount + 6, userSession._username,
          username, 0);
      return;
    } 
  }

  /**
   * Class caches filled on first use by the conditional lookups in pcFieldTypes and
   * pcGetIDOwningClass.
   */
  static Class dateClass;
  static Class longClass;
  static Class stringClass;
  static Class userSessionClass;

  /**
   * Added to each local index to give the state manager's absolute index; it is never assigned in
   * this class, so it keeps its default 0 and the two indexes coincide.
   */
  private static int pcInheritedFieldCount;
  private static String pcFieldNames[] = { 
      "_creationDate", 
      "_id", 
      "_loginSource", 
      "_modificationDate", 
      "_sessionId", 
      "_sessionStatus", 
      "_username" 
  };
  /**
   * Date and String are each looked up once, then reused from dateClass and stringClass for the
   * later entries of the same type.
   */
  private static Class pcFieldTypes[] = { 
    dateClass != null ? dateClass : (dateClass = class$("java.util.Date")), 
    longClass != null ? longClass : (longClass = class$("java.lang.Long")), 
    stringClass != null ? stringClass : (stringClass = class$("java.lang.String")),
    dateClass != null ? dateClass : (dateClass = class$("java.util.Date")),
    stringClass != null ? stringClass : (stringClass = class$("java.lang.String")),
    stringClass != null ? stringClass : (stringClass = class$("java.lang.String")),
    stringClass != null ? stringClass : (stringClass = class$("java.lang.String"))
  };
  /**
   * One flag byte per managed field, with the same value for all seven.
   */
  private static byte pcFieldFlags[] = { 26, 26, 26, 26, 26, 26, 26};
  private static Class pcPCSuperclass;

  static {
    // Runs at class load after the arrays above are built, because static initializers follow
    // textual order; the null pcPCSuperclass registers the class with no persistent superclass,
    // under the alias UserSession.
    PCRegistry.register(userSessionClass != null ? userSessionClass
        : (userSessionClass = class$("com.ibm.cc.model.generated.UserSession")), pcFieldNames, pcFieldTypes,
        pcFieldFlags, pcPCSuperclass, "UserSession", null);
  }

  /**
   * Transient, so serialization never carries the state manager and a deserialized copy starts
   * unmanaged.
   */
  protected transient StateManager pcStateManager;

  /**
   * With a state manager the answer is TRUE or FALSE from it; without one, TRUE when a detached
   * state other than DESERIALIZED is set, and otherwise null, because pcisDetachedStateDefinitive
   * returns false.
   */
  public Boolean pcIsDetached() {
    if (this.pcStateManager != null) {
      if (this.pcStateManager.isDetached()) {
        return Boolean.TRUE;
      }
      else {
        return Boolean.FALSE;
      }
    }
    else {
      if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
        return Boolean.TRUE;
      }
      else {
        if (this.pcisDetachedStateDefinitive()) {
          if (this.pcGetDetachedState() == null) {
            return Boolean.FALSE;
          }
        }
      }
    }
    return null;
  }

  private boolean pcisDetachedStateDefinitive() {
    return false;
  }

/**
 * Also transient; readObject sets it to DESERIALIZED, which pcIsDetached treats differently from
 * an explicitly set detached state.
 */
private transient java.lang.Object pcDetachedState;
  public Object pcGetDetachedState() {
    return this.pcDetachedState;
  }

  public void pcSetDetachedState(Object obj) {
    this.pcDetachedState = obj;
  }

  private void writeObject(ObjectOutputStream objectoutputstream)
      throws IOException {
    // The serializing flag is read before the fields are written; when it is set, the detached
    // state is cleared only after the write finishes.
    boolean flag = pcSerializing();
    objectoutputstream.defaultWriteObject();
    if (flag)
      pcSetDetachedState(null);
  }

  /**
   * Marks the object DESERIALIZED before its fields are read, so an instance with no state manager
   * carries that marker when pcIsDetached is called.
   */
  private void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException {  pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    objectinputstream.defaultReadObject();
  }
}
