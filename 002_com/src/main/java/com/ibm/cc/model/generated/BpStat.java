/*
 * Maps one persistent record type, keyed by a Long event id, onto OpenJPA's PersistenceCapable
 * contract, and also exposes it to the metadata layer through Attribute constants looked up from
 * DEFINITION. Public getters and setters go through private static pcGet_/pcSet_ helpers. These
 * helpers touch the fields directly when no state manager is attached, and otherwise report each
 * read and write to the attached StateManager. The state manager in turn reads and writes fields
 * by index through pcProvideField and pcReplaceField, using the order fixed in pcFieldNames, so
 * every index-based switch here must stay in step with that array. Static finders, bulk query
 * factories and serialization hooks build on the same definition and field indices.
 */
package com.ibm.cc.model.generated;

import org.apache.openjpa.enhance.PCRegistry;

/**
 * Abstract, so instances come only from subclasses or DEFINITION.newInstance; the finders and
 * newInstance cast to com.ibm.cc.model.BpStat, the type name DEFINITION is looked up under. Two
 * views of the same data live side by side: Attribute constants for generic value access such as
 * getValue in toDisplay, and the 21 private fields that OpenJPA manages by index.
 */
@SuppressWarnings("all")
public abstract class BpStat extends com.ibm.tenx.db.Entity implements org.apache.openjpa.enhance.PersistenceCapable
{
 // DEFINITION of the entity type associated with this class
   public static final com.ibm.tenx.db.metadata.EntityDefinition DEFINITION = (com.ibm.tenx.db.metadata.EntityDefinition)com.ibm.tenx.db.metadata.MetadataManager.getInstance().getType("com.ibm.cc.model.BpStat");
   /**
    * Each Attribute is fetched by name from DEFINITION during class initialization; static fields
    * initialize in textual order, so DEFINITION must stay declared above these lines or every
    * lookup would dereference null.
    */
   public static final com.ibm.tenx.db.metadata.Attribute ACTIVITYINFO_ID = DEFINITION.getAttribute("activityinfoId");
   public static final com.ibm.tenx.db.metadata.Attribute ADV_STATUS = DEFINITION.getAttribute("advStatus");
   public static final com.ibm.tenx.db.metadata.Attribute BASIC_STATUS = DEFINITION.getAttribute("basicStatus");
   public static final com.ibm.tenx.db.metadata.Attribute CC_NAME = DEFINITION.getAttribute("ccName");
   public static final com.ibm.tenx.db.metadata.Attribute END_TIME = DEFINITION.getAttribute("endTime");
   public static final com.ibm.tenx.db.metadata.Attribute EVENT_ID = DEFINITION.getAttribute("eventId");
   public static final com.ibm.tenx.db.metadata.Attribute IS_BP = DEFINITION.getAttribute("isBp");
   public static final com.ibm.tenx.db.metadata.Attribute LOG_DATE_TIME = DEFINITION.getAttribute("logDateTime");
   public static final com.ibm.tenx.db.metadata.Attribute NAME = DEFINITION.getAttribute("name");
   public static final com.ibm.tenx.db.metadata.Attribute NEXT_AI_ID = DEFINITION.getAttribute("nextAiId");
   public static final com.ibm.tenx.db.metadata.Attribute NODEEXECUTED = DEFINITION.getAttribute("nodeexecuted");
   public static final com.ibm.tenx.db.metadata.Attribute PART_KEY = DEFINITION.getAttribute("partKey");
   public static final com.ibm.tenx.db.metadata.Attribute PROCESS_DATA = DEFINITION.getAttribute("processData");
   public static final com.ibm.tenx.db.metadata.Attribute SERVICE_NAME = DEFINITION.getAttribute("serviceName");
   public static final com.ibm.tenx.db.metadata.Attribute START_TIME = DEFINITION.getAttribute("startTime");
   public static final com.ibm.tenx.db.metadata.Attribute STEP_ID = DEFINITION.getAttribute("stepId");
   public static final com.ibm.tenx.db.metadata.Attribute WFD_ID = DEFINITION.getAttribute("wfdId");
   public static final com.ibm.tenx.db.metadata.Attribute WFD_NAME = DEFINITION.getAttribute("wfdName");
   public static final com.ibm.tenx.db.metadata.Attribute WFD_VERSION = DEFINITION.getAttribute("wfdVersion");
   public static final com.ibm.tenx.db.metadata.Attribute WFE_STATUS = DEFINITION.getAttribute("wfeStatus");
   public static final com.ibm.tenx.db.metadata.Attribute WORKFLOW_ID = DEFINITION.getAttribute("workflowId");
   /**
    * The 21 fields below are listed in the same order as pcFieldNames and pcFieldTypes, and that
    * order is the field index used by every switch and pcGet_/pcSet_ helper, so _activityinfoId is
    * 0, _eventId is 5 and _workflowId is 20.
    */
   private String _activityinfoId;
   private String _advStatus;
   private String _basicStatus;
   private String _ccName;
   private String _endTime;
   /**
    * Primary key field; findByKey, getIdentity, parseIdentity and the LongId object-id methods all
    * read or write this value.
    */
   private Long _eventId;
   private String _isBp;
   private String _logDateTime;
   private String _name;
   private String _nextAiId;
   private String _nodeexecuted;
   /**
    * One of only two non-String fields, with _eventId, so both go through the Object variants of
    * the state manager calls rather than the String ones.
    */
   private java.util.Date _partKey;
   private String _processData;
   private String _serviceName;
   private String _startTime;
   private String _stepId;
   private String _wfdId;
   private String _wfdName;
   private String _wfdVersion;
   private String _wfeStatus;
   private String _workflowId;
   
   /**
    * Cached Class references; each starts null and is filled on first use by the conditional
    * expressions that call loadClass, so later uses reuse the same Class.
    */
   static java.lang.Class stringClass;
   
   static java.lang.Class longClass;
   
   static java.lang.Class dateClass;
   
   static java.lang.Class bpStatClass;
   
   /**
    * Never assigned in the shown code, so it stays at the int default of 0 and an absolute field
    * index equals the list index; for example index 11 gives listIndex 11 - 0 = 11, which selects
    * _partKey.
    */
   private static int pcInheritedFieldCount;
   /**
    * Field names in index order, handed to PCRegistry in the static block; reordering this array
    * without reordering every switch case and helper offset would pair indices with the wrong
    * fields.
    */
   private static java.lang.String[] pcFieldNames = new java.lang.String[] {"_activityinfoId", "_advStatus", "_basicStatus", "_ccName", "_endTime", "_eventId", "_isBp", "_logDateTime", "_name", "_nextAiId", "_nodeexecuted", "_partKey", "_processData", "_serviceName", "_startTime", "_stepId", "_wfdId", "_wfdName", "_wfdVersion", "_wfeStatus", "_workflowId"};
   /**
    * Declared types in the same order; entries 5 and 11 load Long and Date, and every other entry
    * reuses the cached String class once the first conditional has loaded it.
    */
   private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), longClass != null ? longClass : (longClass = loadClass("java.lang.Long")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), dateClass != null ? dateClass : (dateClass = loadClass("java.util.Date")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))};
   /**
    * One flag byte per field, in the same order as the names, with the same value for all 21
    * entries.
    */
   private static byte[] pcFieldFlags = new byte[] {26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26};
   /**
    * Null because no persistence-capable superclass is registered, which matches
    * pcInheritedFieldCount staying 0.
    */
   private static java.lang.Class pcPCSuperclass = null;
   static 
   {
      // Registers the names, types, flags and superclass with OpenJPA's PCRegistry under the alias
      // "BpStat", passing null as the final instance argument; the class reference is loaded and
      // cached through bpStatClass.
      PCRegistry.register(bpStatClass != null ? bpStatClass : (bpStatClass = loadClass("com.ibm.cc.model.generated.BpStat")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "BpStat", null);
   }
   /**
    * Protected and only calling super, so construction goes through a subclass or
    * DEFINITION.newInstance, and every field starts null.
    */
   protected BpStat()
   {
      super();
   }
   
   /**
    * Each public accessor delegates to its pcGet_ or pcSet_ helper instead of touching the field,
    * so an attached state manager sees the access; direct field use inside this class would bypass
    * it.
    */
   public java.lang.String getActivityinfoId()
   {
      return pcGet_activityinfoId(this);
   }
   
   /**
    * With a state manager attached, pcSet_activityinfoId reports the change to the manager instead
    * of assigning the field itself.
    */
   public void setActivityinfoId(java.lang.String activityinfoId)
   {
      pcSet_activityinfoId(this, activityinfoId);
   }
   
   public java.lang.String getAdvStatus()
   {
      return pcGet_advStatus(this);
   }
   
   public void setAdvStatus(java.lang.String advStatus)
   {
      pcSet_advStatus(this, advStatus);
   }
   
   public java.lang.String getBasicStatus()
   {
      return pcGet_basicStatus(this);
   }
   
   public void setBasicStatus(java.lang.String basicStatus)
   {
      pcSet_basicStatus(this, basicStatus);
   }
   
   public java.lang.String getCcName()
   {
      return pcGet_ccName(this);
   }
   
   public void setCcName(java.lang.String ccName)
   {
      pcSet_ccName(this, ccName);
   }
   
   public java.lang.String getEndTime()
   {
      return pcGet_endTime(this);
   }
   
   public void setEndTime(java.lang.String endTime)
   {
      pcSet_endTime(this, endTime);
   }
   
   /**
    * Returns the key value; it is null until set, since the field starts null and pcClearFields
    * resets it.
    */
   public java.lang.Long getEventId()
   {
      return pcGet_eventId(this);
   }
   
   /**
    * Changes the key that getIdentity and pcNewObjectIdInstance report; it goes through the Object
    * variant of the state manager call because the type is Long.
    */
   public void setEventId(java.lang.Long eventId)
   {
      pcSet_eventId(this, eventId);
   }
   
   public java.lang.String getIsBp()
   {
      return pcGet_isBp(this);
   }
   
   public void setIsBp(java.lang.String isBp)
   {
      pcSet_isBp(this, isBp);
   }
   
   public java.lang.String getLogDateTime()
   {
      return pcGet_logDateTime(this);
   }
   
   public void setLogDateTime(java.lang.String logDateTime)
   {
      pcSet_logDateTime(this, logDateTime);
   }
   
   public java.lang.String getName()
   {
      return pcGet_name(this);
   }
   
   public void setName(java.lang.String name)
   {
      pcSet_name(this, name);
   }
   
   public java.lang.String getNextAiId()
   {
      return pcGet_nextAiId(this);
   }
   
   public void setNextAiId(java.lang.String nextAiId)
   {
      pcSet_nextAiId(this, nextAiId);
   }
   
   public java.lang.String getNodeexecuted()
   {
      return pcGet_nodeexecuted(this);
   }
   
   public void setNodeexecuted(java.lang.String nodeexecuted)
   {
      pcSet_nodeexecuted(this, nodeexecuted);
   }
   
   /**
    * Returns the stored Date reference without copying it, so changing the returned Date changes
    * the object the field holds.
    */
   public java.util.Date getPartKey()
   {
      return pcGet_partKey(this);
   }
   
   public void setPartKey(java.util.Date partKey)
   {
      pcSet_partKey(this, partKey);
   }
   
   public java.lang.String getProcessData()
   {
      return pcGet_processData(this);
   }
   
   public void setProcessData(java.lang.String processData)
   {
      pcSet_processData(this, processData);
   }
   
   public java.lang.String getServiceName()
   {
      return pcGet_serviceName(this);
   }
   
   public void setServiceName(java.lang.String serviceName)
   {
      pcSet_serviceName(this, serviceName);
   }
   
   public java.lang.String getStartTime()
   {
      return pcGet_startTime(this);
   }
   
   public void setStartTime(java.lang.String startTime)
   {
      pcSet_startTime(this, startTime);
   }
   
   public java.lang.String getStepId()
   {
      return pcGet_stepId(this);
   }
   
   public void setStepId(java.lang.String stepId)
   {
      pcSet_stepId(this, stepId);
   }
   
   public java.lang.String getWfdId()
   {
      return pcGet_wfdId(this);
   }
   
   public void setWfdId(java.lang.String wfdId)
   {
      pcSet_wfdId(this, wfdId);
   }
   
   public java.lang.String getWfdName()
   {
      return pcGet_wfdName(this);
   }
   
   public void setWfdName(java.lang.String wfdName)
   {
      pcSet_wfdName(this, wfdName);
   }
   
   public java.lang.String getWfdVersion()
   {
      return pcGet_wfdVersion(this);
   }
   
   public void setWfdVersion(java.lang.String wfdVersion)
   {
      pcSet_wfdVersion(this, wfdVersion);
   }
   
   public java.lang.String getWfeStatus()
   {
      return pcGet_wfeStatus(this);
   }
   
   public void setWfeStatus(java.lang.String wfeStatus)
   {
      pcSet_wfeStatus(this, wfeStatus);
   }
   
   public java.lang.String getWorkflowId()
   {
      return pcGet_workflowId(this);
   }
   
   public void setWorkflowId(java.lang.String workflowId)
   {
      pcSet_workflowId(this, workflowId);
   }
   
   /**
    * Get an Object Query which selects objects of this entity type.
    * @return ObjectQuery
    */
   public static com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.BpStat> select()
   {
      // Each call builds a new ObjectQuery bound to DEFINITION, assigned from a raw-type
      // constructor to the typed return, so no instance is shared between callers.
      return new com.ibm.tenx.db.ObjectQuery(DEFINITION);
   }
   
   /**
    * Get an update service which bulk-updates objects of this entity type.
    * @return ObjectUpdate
    */
   public static com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.BpStat> bulkUpdate()
   {
      // Same pattern as select: a new ObjectUpdate over DEFINITION for each call.
      return new com.ibm.tenx.db.ObjectUpdate(DEFINITION);
   }
   
   /**
    * Get a delete service which bulk-deletes objects of this entity type.
    * @return ObjectDelete
    */
   public static com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.BpStat> bulkDelete()
   {
      // A new ObjectDelete over DEFINITION for each call.
      return new com.ibm.tenx.db.ObjectDelete(DEFINITION);
   }
   
   /**
    * Find a com.ibm.cc.model.BpStat by key.
    * @param eventId the event id key
    * @return com.ibm.cc.model.BpStat the com.ibm.cc.model.BpStat
    */
   public static com.ibm.cc.model.BpStat findByKey(java.lang.Long eventId)
         throws com.ibm.tenx.db.NoSuchObjectException
   {
      // Asks DEFINITION for a default read service with the flags true, false first.
      com.ibm.tenx.db.svc.ReadService<? extends com.ibm.tenx.db.Entity> read = DEFINITION.getDefaultReadService(true, false);
      if (read == null)
      {
         // Falls back to the false, false variant when the first request yields none.
         read = DEFINITION.getDefaultReadService(false, false);
      }
      if (read == null)
      {
         // With no read service at all, the lookup goes to the current PersistenceSession by the
         // definition's Java class and the Long key.
         return (com.ibm.cc.model.BpStat)com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), eventId);
      }
      // A read service was found; the key is passed as given, with false as the second argument.
      return (com.ibm.cc.model.BpStat)read.findByKey(eventId, false);
   }
   
   /**
    * Find a com.ibm.cc.model.BpStat by key (in string form).
    * @param key a com.ibm.cc.model.BpStat's string-form key.
    * @return com.ibm.cc.model.BpStat the com.ibm.cc.model.BpStat
    */
   public static com.ibm.cc.model.BpStat findByKey(java.lang.String key)
         throws com.ibm.tenx.db.NoSuchObjectException
   {
      // Converts the text to the key's Java value first, so a null key throws NullPointerException
      // before any read service is consulted.
      Object identity = parseIdentity(key);
      com.ibm.tenx.db.svc.ReadService<? extends com.ibm.tenx.db.Entity> read = DEFINITION.getDefaultReadService(true, false);
      if (read == null)
      {
         read = DEFINITION.getDefaultReadService(false, false);
      }
      if (read == null)
      {
         // The session fallback also uses the parsed identity, not the original string.
         return (com.ibm.cc.model.BpStat)com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
      }
      return (com.ibm.cc.model.BpStat)read.findByKey(identity, false);
   }
   
   /**
    * Get the {@link
    * com.ibm.tenx.db.metadata.EntityDefinition}
    *  for this {@link
    * com.ibm.tenx.db.Entity}
   
    * @return DEFINITION
    */
   @Override
   public com.ibm.tenx.db.metadata.EntityDefinition getDefinition()
   {
      // Always the static definition, the same one the Attribute constants and finders use.
      return DEFINITION;
   }
   
   /**
    * Get this entity's identity.
    * @return Object the event id
    */
   @Override
   public Object getIdentity()
   {
      // Reads through pcGet_eventId so an attached state manager is told about the access; returns
      // null when no key has been set.
      return pcGet_eventId(this);
   }
   
   /**
    * Parse the java identity value from the key (in string form) of a BpStat instance.
    * @param key a BpStat's key
    * @return java identity value
    */
   public static Object parseIdentity(java.lang.String key)
   {
      // Rejects null explicitly with a NullPointerException carrying a message, rather than
      // passing it on to toValue.
      if (key == null)
      {
         throw new NullPointerException("parseIdentity passed a null key to parse!");
      }
      // The conversion is delegated to the type of EVENT_ID, so the parsing rules follow that
      // attribute's type rather than code here.
      return EVENT_ID.getType().toValue(key);
   }
   
   /**
    * Create a transient instance of Entity.
    * @return Entity
    */
   public static com.ibm.cc.model.BpStat newInstance()
   {
      // Delegates creation to DEFINITION and casts the result to the concrete model type.
      return (com.ibm.cc.model.BpStat)DEFINITION.newInstance();
   }
   
   /**
    * @see
    * com.ibm.tenx.db.Entity#refetch
    
    */
   @Override
   public com.ibm.cc.model.BpStat refetch(boolean lock)
   {
      // Narrows the inherited result to com.ibm.cc.model.BpStat; the lock flag passes through
      // unchanged.
      return (com.ibm.cc.model.BpStat)super.refetch(lock);
   }
   
   /**
    * Returns a copy of this object, detached from its state manager.
    */
   @Override
   public com.ibm.cc.model.generated.BpStat clone()
   {
      // Starts from the inherited clone and casts it to this class.
      com.ibm.cc.model.generated.BpStat copy = (com.ibm.cc.model.generated.BpStat)super.clone();
      // Clearing the state manager leaves the copy unattached, so its getters and setters take the
      // direct-field branch and the pcIs queries return their unattached defaults; otherwise the
      // copy would keep whatever state manager reference the inherited clone left in it.
      copy.pcStateManager = null;
      return copy;
   }
   
   /**
    * Display text: the identifying attribute's value if set, otherwise "BpStat(eventId)".
    * @return display - String representation of this entity, never null
    */
   @Override
   public String toDisplay()
   {
      // Prefers the definition's identifying attribute when one is declared.
      if (DEFINITION.getIdentifyingAttribute() != null)
      {
         // Reads through the generic getValue path rather than a typed getter.
         Object displayValue = getValue(DEFINITION.getIdentifyingAttribute());
         if (displayValue != null)
         {
            // Strings are returned as they are; any other non-null value uses its toString.
            if (displayValue instanceof String)
            {
               return (String)displayValue;
            }
            return displayValue.toString();
         }
      }
      // Reached when no identifying attribute exists or its value is null. With eventId 42 the
      // result is "BpStat(42)"; with an unset key it is "BpStat(null)", since
      // StringBuffer.append(Object) writes "null" for a null reference.
      StringBuffer sb = new StringBuffer();
      sb.append("BpStat(");
      sb.append(getEventId());
      sb.append(")");
      return sb.toString();
   }
   
   public int pcGetEnhancementContractVersion()
   {
      return 1674154;
   }
   
   /**
    * Resolves a class by name for the static field tables; it is used inside conditional
    * expressions, so it must not throw a checked exception.
    */
   static java.lang.Class loadClass(java.lang.String s)
   {
      try
      {
         return java.lang.Class.forName(s);
      }
      catch (java.lang.ClassNotFoundException e)
      {
         // Rethrows as NoClassDefFoundError, an Error, keeping only the message text of the
         // original exception.
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
   }
   
   /**
    * Resets all 21 managed fields to null, including the key _eventId; it writes them directly and
    * tells no state manager.
    */
   protected void pcClearFields()
   {
      this._activityinfoId=null;
      this._advStatus=null;
      this._basicStatus=null;
      this._ccName=null;
      this._endTime=null;
      this._eventId=null;
      this._isBp=null;
      this._logDateTime=null;
      this._name=null;
      this._nextAiId=null;
      this._nodeexecuted=null;
      this._partKey=null;
      this._processData=null;
      this._serviceName=null;
      this._startTime=null;
      this._stepId=null;
      this._wfdId=null;
      this._wfdName=null;
      this._wfdVersion=null;
      this._wfeStatus=null;
      this._workflowId=null;
   }
   
   /**
    * BpStat is abstract, so both pcNewInstance overloads throw UserException instead of creating
    * an instance.
    */
   public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid, boolean copy)
   {
      throw new org.apache.openjpa.util.UserException();
   }
   
   /**
    * Same refusal as the overload above, for the variant without an object id.
    */
   public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean copy)
   {
      throw new org.apache.openjpa.util.UserException();
   }
   
   protected static int pcGetManagedFieldCount()
   {
      // Matches the 21 entries of pcFieldNames and the case labels 0 through 20 in the index
      // switches.
      return 21;
   }
   
   /**
    * Pulls a new value for one field from the attached state manager and stores it; this requires
    * an attached manager, since pcStateManager is dereferenced without a check.
    */
   public void pcReplaceField(int index)
   {
      // Converts the absolute index to this class's own list; with pcInheritedFieldCount at 0 the
      // two are equal, so index 5 selects case 5.
      int listIndex = index - pcInheritedFieldCount;
      // A negative result would point at a superclass field, which this class does not own, so it
      // is rejected.
      if (listIndex < 0)
      {
         throw new IllegalArgumentException();
      }
      switch (listIndex)
      {
         case 0 : 
            this._activityinfoId = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 1 : 
            this._advStatus = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 2 : 
            this._basicStatus = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 3 : 
            this._ccName = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 4 : 
            this._endTime = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 5 : 
            // The key and the Date field use replaceObjectField and a cast; the other 19 fields
            // use replaceStringField.
            this._eventId = (java.lang.Long) this.pcStateManager.replaceObjectField(this, index);
            return;
         case 6 : 
            this._isBp = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 7 : 
            this._logDateTime = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 8 : 
            this._name = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 9 : 
            this._nextAiId = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 10 : 
            this._nodeexecuted = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 11 : 
            this._partKey = (java.util.Date) this.pcStateManager.replaceObjectField(this, index);
            return;
         case 12 : 
            this._processData = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 13 : 
            this._serviceName = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 14 : 
            this._startTime = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 15 : 
            this._stepId = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 16 : 
            this._wfdId = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 17 : 
            this._wfdName = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 18 : 
            this._wfdVersion = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 19 : 
            this._wfeStatus = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         case 20 : 
            this._workflowId = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
         default :
            // Any index past 20 lies outside the 21 managed fields and is rejected the same way as
            // a negative one.
            throw new IllegalArgumentException();
      }
   }
   
   /**
    * Replaces fields one by one in array order; an invalid index throws partway through, and the
    * fields before it have already been replaced.
    */
   public void pcReplaceFields(int[] fields)
   {
      for (int i = 0; i < fields.length; i++)
      {
         this.pcReplaceField(fields[i]);
      }
   }
   
   /**
    * The reverse of pcReplaceField: hands the current value of one field to the state manager,
    * keyed by the same index order and again requiring an attached manager.
    */
   public void pcProvideField(int index)
   {
      int listIndex = index - pcInheritedFieldCount;
      if (listIndex < 0)
      {
         throw new IllegalArgumentException();
      }
      switch (listIndex)
      {
         case 0 : 
            this.pcStateManager.providedStringField(this, index, this._activityinfoId);
            return;
         case 1 : 
            this.pcStateManager.providedStringField(this, index, this._advStatus);
            return;
         case 2 : 
            this.pcStateManager.providedStringField(this, index, this._basicStatus);
            return;
         case 3 : 
            this.pcStateManager.providedStringField(this, index, this._ccName);
            return;
         case 4 : 
            this.pcStateManager.providedStringField(this, index, this._endTime);
            return;
         case 5 : 
            // The two non-String fields use providedObjectField; the rest use providedStringField.
            this.pcStateManager.providedObjectField(this, index, this._eventId);
            return;
         case 6 : 
            this.pcStateManager.providedStringField(this, index, this._isBp);
            return;
         case 7 : 
            this.pcStateManager.providedStringField(this, index, this._logDateTime);
            return;
         case 8 : 
            this.pcStateManager.providedStringField(this, index, this._name);
            return;
         case 9 : 
            this.pcStateManager.providedStringField(this, index, this._nextAiId);
            return;
         case 10 : 
            this.pcStateManager.providedStringField(this, index, this._nodeexecuted);
            return;
         case 11 : 
            this.pcStateManager.providedObjectField(this, index, this._partKey);
            return;
         case 12 : 
            this.pcStateManager.providedStringField(this, index, this._processData);
            return;
         case 13 : 
            this.pcStateManager.providedStringField(this, index, this._serviceName);
            return;
         case 14 : 
            this.pcStateManager.providedStringField(this, index, this._startTime);
            return;
         case 15 : 
            this.pcStateManager.providedStringField(this, index, this._stepId);
            return;
         case 16 : 
            this.pcStateManager.providedStringField(this, index, this._wfdId);
            return;
         case 17 : 
            this.pcStateManager.providedStringField(this, index, this._wfdName);
            return;
         case 18 : 
            this.pcStateManager.providedStringField(this, index, this._wfdVersion);
            return;
         case 19 : 
            this.pcStateManager.providedStringField(this, index, this._wfeStatus);
            return;
         case 20 : 
            this.pcStateManager.providedStringField(this, index, this._workflowId);
            return;
         default :
            // Indices past 20 throw IllegalArgumentException.
            throw new IllegalArgumentException();
      }
   }
   
   /**
    * Processes indices in array order; a bad index throws after the earlier fields were already
    * provided.
    */
   public void pcProvideFields(int[] fields)
   {
      for (int i = 0; i < fields.length; i++)
      {
         this.pcProvideField(fields[i]);
      }
   }
   
   /**
    * Copies a field reference straight from another instance without notifying any state manager;
    * pcCopyFields checks that both instances share one manager before reaching this.
    */
   protected void pcCopyField(com.ibm.cc.model.generated.BpStat objPC, int index)
   {
      int listIndex = index - pcInheritedFieldCount;
      if (listIndex < 0)
      {
         throw new IllegalArgumentException();
      }
      switch (listIndex)
      {
         case 0 : 
            // Plain reference assignment, so both instances then share the same String, Long or
            // Date object.
            this._activityinfoId = objPC._activityinfoId;
            return;
         case 1 : 
            this._advStatus = objPC._advStatus;
            return;
         case 2 : 
            this._basicStatus = objPC._basicStatus;
            return;
         case 3 : 
            this._ccName = objPC._ccName;
            return;
         case 4 : 
            this._endTime = objPC._endTime;
            return;
         case 5 : 
            this._eventId = objPC._eventId;
            return;
         case 6 : 
            this._isBp = objPC._isBp;
            return;
         case 7 : 
            this._logDateTime = objPC._logDateTime;
            return;
         case 8 : 
            this._name = objPC._name;
            return;
         case 9 : 
            this._nextAiId = objPC._nextAiId;
            return;
         case 10 : 
            this._nodeexecuted = objPC._nodeexecuted;
            return;
         case 11 : 
            this._partKey = objPC._partKey;
            return;
         case 12 : 
            this._processData = objPC._processData;
            return;
         case 13 : 
            this._serviceName = objPC._serviceName;
            return;
         case 14 : 
            this._startTime = objPC._startTime;
            return;
         case 15 : 
            this._stepId = objPC._stepId;
            return;
         case 16 : 
            this._wfdId = objPC._wfdId;
            return;
         case 17 : 
            this._wfdName = objPC._wfdName;
            return;
         case 18 : 
            this._wfdVersion = objPC._wfdVersion;
            return;
         case 19 : 
            this._wfeStatus = objPC._wfeStatus;
            return;
         case 20 : 
            this._workflowId = objPC._workflowId;
            return;
         default :
            throw new IllegalArgumentException();
      }
   }
   
   public void pcCopyFields(java.lang.Object obj, int[] fields)
   {
      // Casting first means a non-BpStat argument fails with ClassCastException before any check
      // runs.
      com.ibm.cc.model.generated.BpStat objPC = (com.ibm.cc.model.generated.BpStat)obj;
      // Both instances must point at the same state manager object; different managers give
      // IllegalArgumentException.
      if (objPC.pcStateManager != this.pcStateManager)
      {
         throw new IllegalArgumentException();
      }
      // Checked after the equality test, so two unattached instances pass the first check and then
      // fail here with IllegalStateException.
      if (this.pcStateManager == null)
      {
         throw new IllegalStateException();
      }
      // Copies in array order, each field through pcCopyField's index switch.
      for (int i = 0; i < fields.length; i++)
      {
         this.pcCopyField(objPC, fields[i]);
      }
   }
   
   /**
    * This and the status queries below share one pattern: with no state manager they return a
    * fixed default, null or false, and otherwise they forward to the manager.
    */
   public java.lang.Object pcGetGenericContext()
   {
      if (this.pcStateManager == null)
      {
         return null;
      }
      return this.pcStateManager.getGenericContext();
   }
   
   /**
    * Null while unattached; otherwise the manager supplies the object id.
    */
   public java.lang.Object pcFetchObjectId()
   {
      if (this.pcStateManager == null)
      {
         return null;
      }
      return this.pcStateManager.fetchObjectId();
   }
   
   /**
    * An unattached instance is reported as not deleted.
    */
   public boolean pcIsDeleted()
   {
      if (this.pcStateManager == null)
      {
         return false;
      }
      return this.pcStateManager.isDeleted();
   }
   
   /**
    * Unattached instances are never dirty by this test.
    */
   public boolean pcIsDirty()
   {
      if (this.pcStateManager == null)
      {
         return false;
      }
      org.apache.openjpa.enhance.StateManager dsm = this.pcStateManager;
      // Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so the check has
      // run by the time the answer is read.
      org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(dsm);
      return dsm.isDirty();
   }
   
   /**
    * False while unattached, otherwise the manager's answer.
    */
   public boolean pcIsNew()
   {
      if (this.pcStateManager == null)
      {
         return false;
      }
      return this.pcStateManager.isNew();
   }
   
   /**
    * Same default-false pattern for persistence.
    */
   public boolean pcIsPersistent()
   {
      if (this.pcStateManager == null)
      {
         return false;
      }
      return this.pcStateManager.isPersistent();
   }
   
   /**
    * Same pattern for transactional state.
    */
   public boolean pcIsTransactional()
   {
      if (this.pcStateManager == null)
      {
         return false;
      }
      return this.pcStateManager.isTransactional();
   }
   
   /**
    * writeObject also consults this to decide whether to clear the detached state after writing.
    */
   public boolean pcSerializing()
   {
      if (this.pcStateManager == null)
      {
         return false;
      }
      return this.pcStateManager.serializing();
   }
   
   /**
    * Marks a field dirty by name, and does nothing while unattached.
    */
   public void pcDirty(java.lang.String fieldName)
   {
      if (this.pcStateManager == null)
      {
         return;
      }
      pcStateManager.dirty(fieldName);
   }
   
   /**
    * Returns the raw reference, which is null while unattached; clone clears this same field on
    * its copy.
    */
   public org.apache.openjpa.enhance.StateManager pcGetStateManager()
   {
      return this.pcStateManager;
   }
   
   /**
    * Null while unattached, otherwise the manager's version value.
    */
   public java.lang.Object pcGetVersion()
   {
      if (this.pcStateManager == null)
      {
         return null;
      }
      return this.pcStateManager.getVersion();
   }
   
   public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
         throws java.lang.SecurityException
   {
      // With a manager already attached, the result of its replaceStateManager call becomes the
      // new value, which need not be sm itself.
      if (this.pcStateManager != null)
      {
         // This is a replacement of state managers. Allow the original state manager
         // to participate in the decision.
         this.pcStateManager = pcStateManager.replaceStateManager(sm);
      }
      else
      {
         // First attachment: the argument is stored directly.
         this.pcStateManager = sm;
      }
   }
   
   /**
    * Both pcCopyKeyFieldsToObjectId overloads throw InternalException, so this class never fills
    * an existing object id from its key fields.
    */
   public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fm, java.lang.Object oid)
   {
      throw new org.apache.openjpa.util.InternalException();
   }
   
   public void pcCopyKeyFieldsToObjectId(java.lang.Object oid)
   {
      // Same as the overload above.
      throw new org.apache.openjpa.util.InternalException();
   }
   
   public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fm, java.lang.Object oid)
   {
      // The oid must be a LongId; any other object id type fails with ClassCastException.
      org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
      // Hands the key to the consumer at its absolute index, pcInheritedFieldCount + 5, boxed as a
      // Long; a LongId holding 7 stores Long 7 at index 5.
      fm.storeObjectField(pcInheritedFieldCount + 5, new java.lang.Long(o.getId()));
   }
   
   /**
    * Writes the key from a LongId straight into _eventId, bypassing any state manager.
    */
   public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
   {
      org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
      this._eventId = new java.lang.Long(o.getId());
   }
   
   public java.lang.Class pcGetIDOwningClass()
   {
      // Lazily loads and caches this class through bpStatClass; the same class is passed to every
      // LongId built here.
      return bpStatClass != null ? bpStatClass : (bpStatClass = loadClass("com.ibm.cc.model.generated.BpStat"));
   }
   
   public java.lang.Object pcNewObjectIdInstance(java.lang.Object o)
   {
      // The argument must be a String, and the LongId is built from that text; any other type
      // fails with ClassCastException.
      return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), (java.lang.String) o);
   }
   
   public java.lang.Object pcNewObjectIdInstance()
   {
      // Builds the id from the field directly, without accessingField, so it reflects whatever
      // _eventId holds right now, including null.
      return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), this._eventId);
   }
   
   /**
    * Every pcGet_ helper follows this shape: when unattached it returns the field; when attached
    * it first reports the read with accessingField and then returns the field, so the manager can
    * act before the value is read.
    */
   private static final java.lang.String pcGet_activityinfoId(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._activityinfoId;
      }
      // Index 0 plus the inherited offset of 0 gives the absolute index 0.
      int index = pcInheritedFieldCount + 0;
      objPC.pcStateManager.accessingField(index);
      return objPC._activityinfoId;
   }
   
   /**
    * Every pcSet_ helper follows this shape: when unattached it assigns and returns; when attached
    * it passes the current value and the new one to the manager and does not assign here.
    */
   private static final void pcSet_activityinfoId(com.ibm.cc.model.generated.BpStat objPC, java.lang.String activityinfoId)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._activityinfoId = activityinfoId;
         return;
      }
      // Carries the index, the old value, the new value and a trailing 0 to settingStringField.
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 0, objPC._activityinfoId, activityinfoId, 0);
   }
   
   private static final java.lang.String pcGet_advStatus(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._advStatus;
      }
      int index = pcInheritedFieldCount + 1;
      objPC.pcStateManager.accessingField(index);
      return objPC._advStatus;
   }
   
   private static final void pcSet_advStatus(com.ibm.cc.model.generated.BpStat objPC, java.lang.String advStatus)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._advStatus = advStatus;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 1, objPC._advStatus, advStatus, 0);
   }
   
   private static final java.lang.String pcGet_basicStatus(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._basicStatus;
      }
      int index = pcInheritedFieldCount + 2;
      objPC.pcStateManager.accessingField(index);
      return objPC._basicStatus;
   }
   
   private static final void pcSet_basicStatus(com.ibm.cc.model.generated.BpStat objPC, java.lang.String basicStatus)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._basicStatus = basicStatus;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 2, objPC._basicStatus, basicStatus, 0);
   }
   
   private static final java.lang.String pcGet_ccName(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._ccName;
      }
      int index = pcInheritedFieldCount + 3;
      objPC.pcStateManager.accessingField(index);
      return objPC._ccName;
   }
   
   private static final void pcSet_ccName(com.ibm.cc.model.generated.BpStat objPC, java.lang.String ccName)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._ccName = ccName;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 3, objPC._ccName, ccName, 0);
   }
   
   private static final java.lang.String pcGet_endTime(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._endTime;
      }
      int index = pcInheritedFieldCount + 4;
      objPC.pcStateManager.accessingField(index);
      return objPC._endTime;
   }
   
   private static final void pcSet_endTime(com.ibm.cc.model.generated.BpStat objPC, java.lang.String endTime)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._endTime = endTime;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 4, objPC._endTime, endTime, 0);
   }
   
   /**
    * Absolute index 5, the key; unlike the String helpers, the matching setter uses
    * settingObjectField.
    */
   private static final java.lang.Long pcGet_eventId(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._eventId;
      }
      int index = pcInheritedFieldCount + 5;
      objPC.pcStateManager.accessingField(index);
      return objPC._eventId;
   }
   
   private static final void pcSet_eventId(com.ibm.cc.model.generated.BpStat objPC, java.lang.Long eventId)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._eventId = eventId;
         return;
      }
      // A change to the Long key is reported through settingObjectField with the old and new
      // values.
      objPC.pcStateManager.settingObjectField(objPC, pcInheritedFieldCount + 5, objPC._eventId, eventId, 0);
   }
   
   private static final java.lang.String pcGet_isBp(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._isBp;
      }
      int index = pcInheritedFieldCount + 6;
      objPC.pcStateManager.accessingField(index);
      return objPC._isBp;
   }
   
   private static final void pcSet_isBp(com.ibm.cc.model.generated.BpStat objPC, java.lang.String isBp)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._isBp = isBp;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 6, objPC._isBp, isBp, 0);
   }
   
   private static final java.lang.String pcGet_logDateTime(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._logDateTime;
      }
      int index = pcInheritedFieldCount + 7;
      objPC.pcStateManager.accessingField(index);
      return objPC._logDateTime;
   }
   
   private static final void pcSet_logDateTime(com.ibm.cc.model.generated.BpStat objPC, java.lang.String logDateTime)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._logDateTime = logDateTime;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 7, objPC._logDateTime, logDateTime, 0);
   }
   
   private static final java.lang.String pcGet_name(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._name;
      }
      int index = pcInheritedFieldCount + 8;
      objPC.pcStateManager.accessingField(index);
      return objPC._name;
   }
   
   private static final void pcSet_name(com.ibm.cc.model.generated.BpStat objPC, java.lang.String name)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._name = name;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 8, objPC._name, name, 0);
   }
   
   private static final java.lang.String pcGet_nextAiId(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._nextAiId;
      }
      int index = pcInheritedFieldCount + 9;
      objPC.pcStateManager.accessingField(index);
      return objPC._nextAiId;
   }
   
   private static final void pcSet_nextAiId(com.ibm.cc.model.generated.BpStat objPC, java.lang.String nextAiId)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._nextAiId = nextAiId;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 9, objPC._nextAiId, nextAiId, 0);
   }
   
   private static final java.lang.String pcGet_nodeexecuted(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._nodeexecuted;
      }
      int index = pcInheritedFieldCount + 10;
      objPC.pcStateManager.accessingField(index);
      return objPC._nodeexecuted;
   }
   
   private static final void pcSet_nodeexecuted(com.ibm.cc.model.generated.BpStat objPC, java.lang.String nodeexecuted)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._nodeexecuted = nodeexecuted;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 10, objPC._nodeexecuted, nodeexecuted, 0);
   }
   
   /**
    * Index 11, the Date field.
    */
   private static final java.util.Date pcGet_partKey(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._partKey;
      }
      int index = pcInheritedFieldCount + 11;
      objPC.pcStateManager.accessingField(index);
      return objPC._partKey;
   }
   
   private static final void pcSet_partKey(com.ibm.cc.model.generated.BpStat objPC, java.util.Date partKey)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._partKey = partKey;
         return;
      }
      // A Date change is reported through settingObjectField.
      objPC.pcStateManager.settingObjectField(objPC, pcInheritedFieldCount + 11, objPC._partKey, partKey, 0);
   }
   
   private static final java.lang.String pcGet_processData(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._processData;
      }
      int index = pcInheritedFieldCount + 12;
      objPC.pcStateManager.accessingField(index);
      return objPC._processData;
   }
   
   private static final void pcSet_processData(com.ibm.cc.model.generated.BpStat objPC, java.lang.String processData)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._processData = processData;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 12, objPC._processData, processData, 0);
   }
   
   private static final java.lang.String pcGet_serviceName(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._serviceName;
      }
      int index = pcInheritedFieldCount + 13;
      objPC.pcStateManager.accessingField(index);
      return objPC._serviceName;
   }
   
   private static final void pcSet_serviceName(com.ibm.cc.model.generated.BpStat objPC, java.lang.String serviceName)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._serviceName = serviceName;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 13, objPC._serviceName, serviceName, 0);
   }
   
   private static final java.lang.String pcGet_startTime(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._startTime;
      }
      int index = pcInheritedFieldCount + 14;
      objPC.pcStateManager.accessingField(index);
      return objPC._startTime;
   }
   
   private static final void pcSet_startTime(com.ibm.cc.model.generated.BpStat objPC, java.lang.String startTime)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._startTime = startTime;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 14, objPC._startTime, startTime, 0);
   }
   
   private static final java.lang.String pcGet_stepId(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._stepId;
      }
      int index = pcInheritedFieldCount + 15;
      objPC.pcStateManager.accessingField(index);
      return objPC._stepId;
   }
   
   private static final void pcSet_stepId(com.ibm.cc.model.generated.BpStat objPC, java.lang.String stepId)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._stepId = stepId;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 15, objPC._stepId, stepId, 0);
   }
   
   private static final java.lang.String pcGet_wfdId(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._wfdId;
      }
      int index = pcInheritedFieldCount + 16;
      objPC.pcStateManager.accessingField(index);
      return objPC._wfdId;
   }
   
   private static final void pcSet_wfdId(com.ibm.cc.model.generated.BpStat objPC, java.lang.String wfdId)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._wfdId = wfdId;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 16, objPC._wfdId, wfdId, 0);
   }
   
   private static final java.lang.String pcGet_wfdName(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._wfdName;
      }
      int index = pcInheritedFieldCount + 17;
      objPC.pcStateManager.accessingField(index);
      return objPC._wfdName;
   }
   
   private static final void pcSet_wfdName(com.ibm.cc.model.generated.BpStat objPC, java.lang.String wfdName)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._wfdName = wfdName;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 17, objPC._wfdName, wfdName, 0);
   }
   
   private static final java.lang.String pcGet_wfdVersion(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._wfdVersion;
      }
      int index = pcInheritedFieldCount + 18;
      objPC.pcStateManager.accessingField(index);
      return objPC._wfdVersion;
   }
   
   private static final void pcSet_wfdVersion(com.ibm.cc.model.generated.BpStat objPC, java.lang.String wfdVersion)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._wfdVersion = wfdVersion;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 18, objPC._wfdVersion, wfdVersion, 0);
   }
   
   private static final java.lang.String pcGet_wfeStatus(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._wfeStatus;
      }
      int index = pcInheritedFieldCount + 19;
      objPC.pcStateManager.accessingField(index);
      return objPC._wfeStatus;
   }
   
   private static final void pcSet_wfeStatus(com.ibm.cc.model.generated.BpStat objPC, java.lang.String wfeStatus)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._wfeStatus = wfeStatus;
         return;
      }
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 19, objPC._wfeStatus, wfeStatus, 0);
   }
   
   /**
    * The last managed field, index 20, which is the upper bound the default case of each switch
    * enforces.
    */
   private static final java.lang.String pcGet_workflowId(com.ibm.cc.model.generated.BpStat objPC)
   {
      if (objPC.pcStateManager == null)
      {
         return objPC._workflowId;
      }
      int index = pcInheritedFieldCount + 20;
      objPC.pcStateManager.accessingField(index);
      return objPC._workflowId;
   }
   
   private static final void pcSet_workflowId(com.ibm.cc.model.generated.BpStat objPC, java.lang.String workflowId)
   {
      if (objPC.pcStateManager == null)
      {
         objPC._workflowId = workflowId;
         return;
      }
      // Same settingStringField pattern at index 20.
      objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 20, objPC._workflowId, workflowId, 0);
   }
   
   /**
    * Returns TRUE, FALSE or null, where null means undecided.
    */
   public java.lang.Boolean pcIsDetached()
   {
      if (this.pcStateManager != null)
      {
         // While attached, the manager's isDetached alone decides.
         if (this.pcStateManager.isDetached())
         {
            return Boolean.TRUE;
         }
         else
         {
            return Boolean.FALSE;
         }
      }
      else if ((this.pcGetDetachedState() != null) && (this.pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED))
      {
         // Unattached with a detached-state value other than DESERIALIZED means detached.
         return Boolean.TRUE;
      }
      else if (this.pcisDetachedStateDefinitive())
      {
         // pcisDetachedStateDefinitive always returns false, so this branch is never entered, and
         // an unattached instance with null or DESERIALIZED state falls through to null.
         if (this.pcGetDetachedState() == null)
         {
            return Boolean.FALSE;
         }
      }
      // Undecided. An instance just read by readObject ends here, for example, because its
      // detached state is DESERIALIZED and its manager is null.
      return null;
   }
   
   /**
    * Constant false, which keeps pcIsDetached from answering FALSE for unattached instances.
    */
   private boolean pcisDetachedStateDefinitive()
   {
      return false;
   }
   
   /**
    * Plain accessors for the detached-state slot, used by writeObject and readObject.
    */
   public java.lang.Object pcGetDetachedState()
   {
      return this.pcDetachedState;
   }
   
   public void pcSetDetachedState(java.lang.Object o)
   {
      this.pcDetachedState = o;
   }
   
   /**
    * Transient, so serialization never writes it and a deserialized instance starts unattached;
    * throughout this class null means unattached.
    */
   protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
   
   /**
    * Also transient, so its value is never written to the stream and readObject sets it afresh.
    */
   private transient java.lang.Object pcDetachedState;
   
   private void writeObject(java.io.ObjectOutputStream stream)
         throws java.io.IOException
   {
      // Asked before writing, because the answer decides the cleanup after the write.
      boolean sm = this.pcSerializing();
      stream.defaultWriteObject();
      if (sm)
      {
         // Clears the detached state on this in-memory instance once a write made while the
         // manager reports serializing has finished.
         this.pcSetDetachedState(null);
      }
   }
   
   private void readObject(java.io.ObjectInputStream stream)
         throws java.io.IOException, java.lang.ClassNotFoundException
   {
      // Set before defaultReadObject; because the field is transient, the default read leaves this
      // marker in place, and pcIsDetached then returns null.
      this.pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
      stream.defaultReadObject();
   }
   
}
