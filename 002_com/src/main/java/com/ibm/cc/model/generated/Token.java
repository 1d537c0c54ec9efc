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

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.UserException;

public abstract class Token extends com.ibm.tenx.db.Entity implements PersistenceCapable {

  public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.Token");
  public static final Attribute TOKEN = DEFINITION.getAttribute("TOKEN");
  public static final Attribute USERNAME = DEFINITION.getAttribute("USERNAME");

  private String _TOKEN;
  private String _USERNAME;

  /**
   * Every accessor goes through the pc helpers so an attached state manager sees the read or
   * write; touching _TOKEN or _USERNAME directly would bypass lazy loading and dirty tracking.
   */
  public String getTOKEN() {
    return pcGet_TOKEN(this);
  }

  /**
   * With a state manager attached, the new value is handed to it along with the old one rather
   * than stored here directly, so the change is recorded for flushing.
   */
  public void setTOKEN(String TOKEN) {
    pcSet_TOKEN(this, TOKEN);
  }

  public String getUSERNAME() {
    return pcGet_USERNAME(this);
  }

  public void setUSERNAME(String USERNAME) {
    pcSet_USERNAME(this, USERNAME);
  }

  /**
   * @return A reusable query object to retrieve Token objects.
   */
  public static ObjectQuery<com.ibm.cc.model.Token> select() {
    return new ObjectQuery(DEFINITION);
  }

  /**
   * @return A reusable query object to bulk update Token objects.
   */
  public static ObjectUpdate<com.ibm.cc.model.Token> bulkUpdate() {
    return new ObjectUpdate(DEFINITION);
  }

  /**
   * @return A reusable query object to bulk delete Token objects.
   */
  public static ObjectDelete<com.ibm.cc.model.Token> bulkDelete() {
    return new ObjectDelete(DEFINITION);
  }

  /**
   * Find an instance of Token by its primary key. If there is no row with
   * this primary key a NoSuchObjectException will be thrown.
   *
   * @param TOKEN the primary key of the instance to find
   * @return The instance of Token found with the
   * specified primary key
   * @throws NoSuchObjectException if no instance has the specified primary key
   */
  public static com.ibm.cc.model.Token findByKey(String TOKEN) throws NoSuchObjectException {
    ReadService<? extends Entity> svc;

    // The first lookup asks for a cache-backed read service, then one without cache, and only when
    // neither exists falls back to the current persistence session.
    svc = DEFINITION.getDefaultReadService(true, false);
    if (svc == null) { // no cache read
      svc = DEFINITION.getDefaultReadService(false, false);
      if (svc == null) { // no read at all
        return (com.ibm.cc.model.Token) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), TOKEN);
      }
    }
    return (com.ibm.cc.model.Token) svc.findByKey(TOKEN, false);
  }

  @Override
  public EntityDefinition getDefinition() {
    return DEFINITION;
  }

  /**
   * The identity is the TOKEN value, the single primary key; it is null until TOKEN is set.
   */
  @Override
  public Object getIdentity() {
    return pcGet_TOKEN(this);
  }

  /**
   * Parse the individual components from the String key and return the
   * corresponding primary key Object.
   * @param key the string key to parse.  It should be a value returned by
   * calling toString() on the primary key object of this entity.
   * @return One or more identifying values
   */
  public static Object parseIdentity(String key) {
    // A null key is rejected up front with an explicit message instead of being passed to the
    // attribute type's converter.
    if (key == null) {
      throw new NullPointerException("parseIdentity passed a null key to parse!");
    }
    // The string is converted with the TOKEN attribute's own type, so it should be the toString()
    // form of that key.
    return TOKEN.getType().toValue(key);
  }

  /**
   * Instantiates and returns a new instance of Token with the correct method invocation interceptors in place.
   *
   * @return a new instance of Token with the correct method invocation interceptors in place.
   */
  public static com.ibm.cc.model.Token newInstance() {
    return (com.ibm.cc.model.Token) DEFINITION.newInstance();
  }

  /**
   * Refetch a clone copy of this Token.
   * @param retrieveFromDatabase true if the return object should be fetched from the database, false to use the local object's copy.
   * @return The clone instance of Token.
   */
  @Override
  @SuppressWarnings("unchecked")
  public com.ibm.cc.model.Token refetch(boolean retrieveFromDatabase) {
    return (com.ibm.cc.model.Token)super.refetch(retrieveFromDatabase);
  }

  /**
   * Make a clone of a Token object.
   * @return a copy of this Token's state in a new instance, detached from the state manager.
   */
  @Override
  public Token clone() {
    // The clone shares the state manager reference after the shallow copy; clearing it makes the
    // copy plain, so its accessors touch only its own fields and changes to it are not tracked
    // against the original row.
    Token _theClone = (Token)super.clone();
    // clear out the things in the clone that are at this point shared
    _theClone.pcStateManager = null;

    return _theClone;
  }

  /**
   * @return a display for this entity.  Uses the value of the display field of the entity if it exists.
   */
  @Override
  public String toDisplay() {
    // The identifying attribute's value wins when present; otherwise the fallback has the form
    // Token(<token>), for example Token(abc) for key abc, or Token(null) before a key is set.
    if (DEFINITION.getIdentifyingAttribute() != null) {
      Object instanceOfDisplayAttribute = getValue(DEFINITION.getIdentifyingAttribute());
      if (instanceOfDisplayAttribute != null) {
        if (instanceOfDisplayAttribute instanceof String) {
          return (String)instanceOfDisplayAttribute;
        }
        return instanceOfDisplayAttribute.toString();
      }
    }
    StringBuffer sb = new StringBuffer();
    sb.append("Token(");
    sb.append(getTOKEN());
    sb.append(")");
    return sb.toString();
  }

  /**
  * No-arg constructor for infrastructure use
  */
  protected Token() { }

  /**
   * Field indexes are offsets from pcInheritedFieldCount: 0 is _TOKEN and 1 is _USERNAME, matching
   * the order of pcFieldNames, pcFieldTypes and pcFieldFlags. Adding, removing or reordering a
   * persistent field means changing every switch, the accessor offsets, pcGetManagedFieldCount (2)
   * and all three arrays together, or the state manager will read and write the wrong member.
   */
  public int pcGetEnhancementContractVersion (){ return 1674154; } static Class loadClass(String className){ try { return Class.forName(className); } catch (ClassNotFoundException e){ throw new NoClassDefFoundError(e.getMessage()); }} protected void pcClearFields () { this._TOKEN = null; this._USERNAME = null; } public PersistenceCapable pcNewInstance(StateManager arg0, Object arg1, boolean arg2) { throw new UserException(); } public PersistenceCapable pcNewInstance(StateManager arg0, boolean arg1) { throw new UserException(); } protected static int pcGetManagedFieldCount(){ return 2; } public void pcReplaceField(int field) { int index=field-pcInheritedFieldCount; if(index<0) throw new IllegalArgumentException(); switch(index) { case 0: this._TOKEN=(String)this.pcStateManager.replaceStringField(this,field); return; case 1: this._USERNAME=(String)this.pcStateManager.replaceStringField(this,field); return;} throw new IllegalArgumentException(); } public void pcReplaceFields(int[] fields) { for(int i=0;i<fields.length;i++) pcReplaceField(fields[i]); } public void pcProvideField(int field) { int index=field-pcInheritedFieldCount; if(index<0) throw new IllegalArgumentException(); switch(index) { case 0: this.pcStateManager.providedStringField(this,field,this._TOKEN); return; case 1: this.pcStateManager.providedStringField(this,field,this._USERNAME); return;} throw new IllegalArgumentException(); } public void pcProvideFields(int[] fields) { for(int i=0;i<fields.length;i++) pcProvideField(fields[i]); } protected void pcCopyField(Token o,int field) { int index=field-pcInheritedFieldCount; if(index<0) throw new IllegalArgumentException(); switch(index) { case 0: this._TOKEN=o._TOKEN; return; case 1: this._USERNAME=o._USERNAME; return;} throw new IllegalArgumentException(); } public void pcCopyFields(Object other,int[] fields) { Token o=(Token)other; if(o.pcStateManager!=this.pcStateManager) throw new IllegalArgumentException(); if(this.pcStateManager==null) throw new IllegalStateException(); for(int i=0;i<fields.length;i++) pcCopyField(o,fields[i]); } public Object pcGetGenericContext() { return pcStateManager==null?null:this.pcStateManager.getGenericContext(); } public Object pcFetchObjectId() { return pcStateManager==null?null:this.pcStateManager.fetchObjectId(); } public boolean pcIsDeleted() { return pcStateManager==null?false:this.pcStateManager.isDeleted(); } public boolean pcIsDirty() { if(this.pcStateManager==null) return false; else {StateManager sm=this.pcStateManager; RedefinitionHelper.dirtyCheck(sm); return sm.isDirty();}} public boolean pcIsNew() { return pcStateManager==null?false:this.pcStateManager.isNew(); } public boolean pcIsPersistent() { return pcStateManager==null?false:this.pcStateManager.isPersistent(); } public boolean pcIsTransactional() { return pcStateManager==null?false:this.pcStateManager.isTransactional(); } public boolean pcSerializing() { return pcStateManager==null?false:this.pcStateManager.serializing(); } public void pcDirty(String fieldName){ if(pcStateManager==null) return; this.pcStateManager.dirty(fieldName); } public StateManager pcGetStateManager(){ return this.pcStateManager; } public Object pcGetVersion(){ return pcStateManager==null?null:this.pcStateManager.getVersion(); } public void pcReplaceStateManager(StateManager sm) throws SecurityException { if(this.pcStateManager!=null) this.pcStateManager=pcStateManager.replaceStateManager(sm); else this.pcStateManager=sm; } public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,Object o) { throw new org.apache.openjpa.util.InternalException(); } public void pcCopyKeyFieldsToObjectId(Object o) { throw new org.apache.openjpa.util.InternalException(); } public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,Object o) { org.apache.openjpa.util.StringId id=(org.apache.openjpa.util.StringId)o; consumer.storeStringField(pcInheritedFieldCount+0,id.getId()); } public void pcCopyKeyFieldsFromObjectId(Object o) { org.apache.openjpa.util.StringId id=(org.apache.openjpa.util.StringId)o; this._TOKEN=(String)id.getId(); } public Class pcGetIDOwningClass() { return tokenClass!=null?tokenClass:(tokenClass = loadClass("com.ibm.cc.model.generated.Token")); } public Object pcNewObjectIdInstance(Object key) { return new org.apache.openjpa.util.StringId(this.pcGetIDOwningClass(),(String)key); } public Object pcNewObjectIdInstance() { return new org.apache.openjpa.util.StringId(this.pcGetIDOwningClass(),this._TOKEN); } private static final String pcGet_TOKEN(Token o) { if(o.pcStateManager==null) return o._TOKEN; o.pcStateManager.accessingField(Token.pcInheritedFieldCount+0); return o._TOKEN; } private static final void pcSet_TOKEN(Token o,String val){ if(o.pcStateManager==null) o._TOKEN=val; else o.pcStateManager.settingStringField(o,Token.pcInheritedFieldCount+0,o._TOKEN,val,0);} private static final String pcGet_USERNAME(Token o) { if(o.pcStateManager==null) return o._USERNAME; o.pcStateManager.accessingField(Token.pcInheritedFieldCount+1); return o._USERNAME; } private static final void pcSet_USERNAME(Token o,String val){ if(o.pcStateManager==null) o._USERNAME=val; else o.pcStateManager.settingStringField(o,Token.pcInheritedFieldCount+1,o._USERNAME,val,0);} private static int pcInheritedFieldCount; private static String[] pcFieldNames = new String[]{"_TOKEN" , "_USERNAME" }; static Class stringClass; private static Class[] pcFieldTypes = new Class[]{stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")) , stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")) }; private static byte[] pcFieldFlags = new byte[]{ 26, 26, }; private static Class pcPCSuperclass = null; protected transient StateManager pcStateManager; static Class tokenClass; 	static { PCRegistry.register(tokenClass!=null?tokenClass:(tokenClass = loadClass("com.ibm.cc.model.generated.Token")),pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"Token", null); }

  private boolean pcisDetachedStateDefinitive() {
    return false;
  }
  /**
   * The result is three-valued: TRUE or FALSE when known, null when the state cannot be decided.
   */
  public Boolean pcIsDetached(){
    if (pcStateManager != null) {
      return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    }
    // POBJ may track its own detached state in a field member. Check that first.
    if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
      if (pcisDetachedStateDefinitive()) {
        if (pcGetDetachedState() == null) {
          return Boolean.FALSE;
        }
      } else {
        return null; // unknown
      }
    } else {
      return Boolean.TRUE;
    }
    return null; //unknown
  }
  public Object pcGetDetachedState(){
    return pcDetachedState;
  }
  public void pcSetDetachedState(Object detachedState){
    this.pcDetachedState = detachedState;
  }
  private transient Object pcDetachedState;
  /**
   * pcSerializing is read before defaultWriteObject, while the state manager still reports the
   * serializing phase.
   */
  private void writeObject(java.io.ObjectOutputStream out)
  throws java.io.IOException {
  	boolean sm = pcSerializing();
  	out.defaultWriteObject();
  	// When serialization went through the state manager, the detached-state marker is cleared
  	// afterwards.
  	if (sm) {
  		pcSetDetachedState(null);
  	}
  }
  private void readObject(java.io.ObjectInputStream in)
  throws java.io.IOException, ClassNotFoundException {
  	// The marker is set before the fields are read, so a deserialized instance reports
  	// DESERIALIZED instead of a definite attached or detached state.
  	pcSetDetachedState(PersistenceCapable.DESERIALIZED);
  	in.defaultReadObject();
  }
}
