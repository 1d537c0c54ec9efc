/*
 * Holds one persistent label record with eight fields: creator, creation date, epName, numeric id,
 * modification date, modifier, userDataField and a userDataTitle code. When an OpenJPA state
 * manager is attached, public getters and setters go through static pcGet_/pcSet_ helpers that
 * notify it. The state manager then reads and writes fields by index through pcProvideField and
 * pcReplaceField, using the same 0–7 order as the arrays registered with PCRegistry in the static
 * block. Static helpers build queries, bulk updates, deletes and key lookups from the shared
 * DEFINITION. Serialization hooks record whether a copy was written or read detached.
 */
package com.ibm.cc.model.generated;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.util.UserException;

public abstract class MetaDataLabel 
                   extends com.ibm.tenx.db.Entity
                   implements org.apache.openjpa.enhance.PersistenceCapable
                   {

   /**
    * Lists the allowed values of the userDataTitle column: each constant pairs the string stored
    * in the column with an English display text, and parseUserDataTitle maps stored strings back
    * to these constants, so the two lists must be kept in step.
    */
   public static enum UserDataTitle
   {
      SERVER_DATA_1("serverMetaData1Title", "Server data 1"),
      SERVER_DATA_10("serverMetaData10Title", "Server data 10"),
      SERVER_DATA_2("serverMetaData2Title", "Server data 2"),
      SERVER_DATA_3("serverMetaData3Title", "Server data 3"),
      SERVER_DATA_4("serverMetaData4Title", "Server data 4"),
      SERVER_DATA_5("serverMetaData5Title", "Server data 5"),
      SERVER_DATA_6("serverMetaData6Title", "Server data 6"),
      SERVER_DATA_7("serverMetaData7Title", "Server data 7"),
      SERVER_DATA_8("serverMetaData8Title", "Server data 8"),
      SERVER_DATA_9("serverMetaData9Title", "Server data 9"),
      USER_DATA_1("userData1Title", "User data 1"),
      USER_DATA_2("userData2Title", "User data 2"),
      USER_DATA_3("userData3Title", "User data 3"),
      USER_DATA_4("userData4Title", "User data 4");

      /**
       * The message key is built from the display text, not the code; for example SERVER_DATA_1
       * gets key "entity.MetaDataLabel.attributes.userDataTitle.Server data 1" with "Server data
       * 1" as its English fallback.
       */
      private UserDataTitle(String code, String display)
      {
         _code = code;
         _display = new com.ibm.saas.core.i18n.EnglishMessage("entity.MetaDataLabel.attributes.userDataTitle." + display, display);
      }

      public String getCode()
      {
         return _code;
      }

      /**
       * Translates the stored message on every call rather than caching a string, so the result
       * follows whatever translation applies at call time.
       */
      public String getDisplay()
      {
         return _display.translate();
      }

      private String _code;
      private com.ibm.saas.core.i18n.Message _display;
   }

   /**
    * Resolved once at class initialization by looking up the entity type by name; every query,
    * lookup, identity parse and new instance in this class goes through it.
    */
   public static final com.ibm.tenx.db.metadata.EntityDefinition DEFINITION = (com.ibm.tenx.db.metadata.EntityDefinition) com.ibm.tenx.db.metadata.MetadataManager.getInstance().getType("com.ibm.cc.model.MetaDataLabel");
   /**
    * Each attribute is looked up by its name in DEFINITION at class initialization, so these
    * strings must match the attribute names the definition declares.
    */
   public static final com.ibm.tenx.db.metadata.Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
   public static final com.ibm.tenx.db.metadata.Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
   public static final com.ibm.tenx.db.metadata.Attribute EP_NAME = DEFINITION.getAttribute("epName");
   public static final com.ibm.tenx.db.metadata.Attribute ID = DEFINITION.getAttribute("id");
   public static final com.ibm.tenx.db.metadata.Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
   public static final com.ibm.tenx.db.metadata.Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");
   public static final com.ibm.tenx.db.metadata.Attribute USER_DATA_FIELD = DEFINITION.getAttribute("userDataField");
   public static final com.ibm.tenx.db.metadata.Attribute USER_DATA_TITLE = DEFINITION.getAttribute("userDataTitle");

   /**
    * Backing fields for the eight managed attributes; their declaration order matches pcFieldNames
    * and the switch indices 0 to 7 used by the state-manager callbacks.
    */
   private com.ibm.cc.model.ControlCenterUser _createdBy;
   private java.sql.Timestamp _creationDate;
   private String _epName;
   private Long _id;
   private java.sql.Timestamp _modificationDate;
   private com.ibm.cc.model.ControlCenterUser _modifiedBy;
   private String _userDataField;
   private String _userDataTitle;

   /**
    * Protected because the class is abstract; callers obtain instances through newInstance, which
    * asks DEFINITION to build the concrete type.
    */
   protected MetaDataLabel()
   {
   }

   /**
    * The public accessors never touch fields directly; they delegate to the pcGet_/pcSet_ helpers
    * so an attached state manager sees every read and write.
    */
   public com.ibm.cc.model.ControlCenterUser getCreatedBy()
   {
      return pcGet_createdBy(this);
   }

   public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy)
   {
      pcSet_createdBy(this, createdBy);
   }

   public java.sql.Timestamp getCreationDate()
   {
      return pcGet_creationDate(this);
   }

   public void setCreationDate(java.sql.Timestamp creationDate)
   {
      pcSet_creationDate(this, creationDate);
   }

   public String getEpName()
   {
      return pcGet_epName(this);
   }

   public void setEpName(String epName)
   {
      pcSet_epName(this, epName);
   }

   public Long getId()
   {
      return pcGet_id(this);
   }

   public void setId(Long id)
   {
      pcSet_id(this, id);
   }

   public java.sql.Timestamp getModificationDate()
   {
      return pcGet_modificationDate(this);
   }

   public void setModificationDate(java.sql.Timestamp modificationDate)
   {
      pcSet_modificationDate(this, modificationDate);
   }

   public com.ibm.cc.model.ControlCenterUser getModifiedBy()
   {
      return pcGet_modifiedBy(this);
   }

   public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy)
   {
      pcSet_modifiedBy(this, modifiedBy);
   }

   public String getUserDataField()
   {
      return pcGet_userDataField(this);
   }

   public void setUserDataField(String userDataField)
   {
      pcSet_userDataField(this, userDataField);
   }

   public String getUserDataTitle()
   {
      return pcGet_userDataTitle(this);
   }

   public void setUserDataTitle(String userDataTitle)
   {
      pcSet_userDataTitle(this, userDataTitle);
   }

   /**
    * Query, bulk-update and bulk-delete builders are all bound to DEFINITION, so they operate on
    * this entity type's records.
    */
   public static com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.MetaDataLabel> select()
   {
      return new com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.MetaDataLabel>(DEFINITION);
   }

   public static com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.MetaDataLabel> bulkUpdate()
   {
      return new com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.MetaDataLabel>(DEFINITION);
   }

   public static com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.MetaDataLabel> bulkDelete()
   {
      return new com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.MetaDataLabel>(DEFINITION);
   }

   /**
    * Tries the default read service obtained with (true, false) first, then the one obtained with
    * (false, false), and only if both are null falls back to the current persistence session's
    * findByKey.
    */
   public static com.ibm.cc.model.MetaDataLabel findByKey(Long key)
      throws com.ibm.tenx.db.NoSuchObjectException
   {
      com.ibm.tenx.db.svc.ReadService<? extends com.ibm.tenx.db.Entity> rs = DEFINITION.getDefaultReadService(true, false);
      if (rs == null) rs = DEFINITION.getDefaultReadService(false, false);
      // With no read service available, the lookup goes through the session that is current on
      // this thread, using the concrete Java class from DEFINITION.
      if (rs == null) return (com.ibm.cc.model.MetaDataLabel) com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
      return (com.ibm.cc.model.MetaDataLabel) rs.findByKey(key, false);
   }

   /**
    * Same lookup order as the Long overload, but the string is first converted through
    * parseIdentity, so a null string raises NullPointerException before any service is consulted.
    */
   public static com.ibm.cc.model.MetaDataLabel findByKey(String keyAsString)
      throws com.ibm.tenx.db.NoSuchObjectException
   {
      Object key = parseIdentity(keyAsString);
      com.ibm.tenx.db.svc.ReadService<? extends com.ibm.tenx.db.Entity> rs = DEFINITION.getDefaultReadService(true, false);
      if (rs == null) rs = DEFINITION.getDefaultReadService(false, false);
      if (rs == null) return (com.ibm.cc.model.MetaDataLabel) com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
      return (com.ibm.cc.model.MetaDataLabel) rs.findByKey(key, false);
   }

   public com.ibm.tenx.db.metadata.EntityDefinition getDefinition()
   {
      return DEFINITION;
   }

   /**
    * Reads the id through pcGet_id, so a managed instance notifies its state manager just as getId
    * does.
    */
   public Object getIdentity()
   {
      return this.pcGet_id(this);
   }

   /**
    * Delegates the conversion to the ID attribute's type; a null argument is rejected up front
    * with a NullPointerException carrying a fixed message.
    */
   public static Object parseIdentity(String keyAsString)
   {
      if (keyAsString == null) throw new java.lang.NullPointerException("parseIdentity passed a null key to parse!");
      return ID.getType().toValue(keyAsString);
   }

   /**
    * The cast assumes DEFINITION builds instances of the concrete model subclass.
    */
   public static com.ibm.cc.model.MetaDataLabel newInstance()
   {
      return (com.ibm.cc.model.MetaDataLabel) DEFINITION.newInstance();
   }

   public com.ibm.cc.model.MetaDataLabel refetch(boolean refresh)
   {
      return (com.ibm.cc.model.MetaDataLabel) super.refetch(refresh);
   }

   /**
    * The copy's state manager is cleared so it starts unmanaged: its accessors then read and write
    * its own fields directly instead of reporting to the original's state manager.
    */
   public MetaDataLabel clone()
   {
      MetaDataLabel clone = (MetaDataLabel) super.clone();
      clone.pcStateManager = null;
      return clone;
   }

   /**
    * Each of these checks compares a constant code against the stored string with the constant on
    * the left, so a null userDataTitle yields false instead of throwing.
    */
   public boolean isUserDataTitleServerdata1()
   {
      return UserDataTitle.SERVER_DATA_1.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleServerdata10()
   {
      return UserDataTitle.SERVER_DATA_10.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleServerdata2()
   {
      return UserDataTitle.SERVER_DATA_2.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleServerdata3()
   {
      return UserDataTitle.SERVER_DATA_3.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleServerdata4()
   {
      return UserDataTitle.SERVER_DATA_4.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleServerdata5()
   {
      return UserDataTitle.SERVER_DATA_5.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleServerdata6()
   {
      return UserDataTitle.SERVER_DATA_6.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleServerdata7()
   {
      return UserDataTitle.SERVER_DATA_7.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleServerdata8()
   {
      return UserDataTitle.SERVER_DATA_8.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleServerdata9()
   {
      return UserDataTitle.SERVER_DATA_9.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleUserdata1()
   {
      return UserDataTitle.USER_DATA_1.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleUserdata2()
   {
      return UserDataTitle.USER_DATA_2.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleUserdata3()
   {
      return UserDataTitle.USER_DATA_3.getCode().equals(getUserDataTitle());
   }

   public boolean isUserDataTitleUserdata4()
   {
      return UserDataTitle.USER_DATA_4.getCode().equals(getUserDataTitle());
   }

   /**
    * Matches the exact, case-sensitive stored code; null maps to null, and any string not listed
    * below fails rather than returning null.
    */
   public static com.ibm.cc.model.generated.MetaDataLabel.UserDataTitle parseUserDataTitle(String code)
   {
      if (code == null) return null;
      if (code.equals("serverMetaData1Title")) return UserDataTitle.SERVER_DATA_1;
      if (code.equals("serverMetaData10Title")) return UserDataTitle.SERVER_DATA_10;
      if (code.equals("serverMetaData2Title")) return UserDataTitle.SERVER_DATA_2;
      if (code.equals("serverMetaData3Title")) return UserDataTitle.SERVER_DATA_3;
      if (code.equals("serverMetaData4Title")) return UserDataTitle.SERVER_DATA_4;
      if (code.equals("serverMetaData5Title")) return UserDataTitle.SERVER_DATA_5;
      if (code.equals("serverMetaData6Title")) return UserDataTitle.SERVER_DATA_6;
      if (code.equals("serverMetaData7Title")) return UserDataTitle.SERVER_DATA_7;
      if (code.equals("serverMetaData8Title")) return UserDataTitle.SERVER_DATA_8;
      if (code.equals("serverMetaData9Title")) return UserDataTitle.SERVER_DATA_9;
      if (code.equals("userData1Title")) return UserDataTitle.USER_DATA_1;
      if (code.equals("userData2Title")) return UserDataTitle.USER_DATA_2;
      if (code.equals("userData3Title")) return UserDataTitle.USER_DATA_3;
      if (code.equals("userData4Title")) return UserDataTitle.USER_DATA_4;
      // An unknown code, for example "userData5Title", ends here with a RuntimeException naming
      // the bad value.
      throw new RuntimeException("Unrecognized code value for userDataTitle: " + code);
   }

   /**
    * The null check before parsing lets an unset title return null; a stored code not in the enum
    * still throws from parseUserDataTitle.
    */
   public com.ibm.cc.model.generated.MetaDataLabel.UserDataTitle getUserDataTitleEnum()
   {
      if (getUserDataTitle() == null) return null;
      return parseUserDataTitle(getUserDataTitle());
   }

   /**
    * Stores only the enum's code string, and a null argument clears the column; both go through
    * pcSet_userDataTitle so a state manager records the change.
    */
   public void setUserDataTitle(com.ibm.cc.model.generated.MetaDataLabel.UserDataTitle value)
   {
      if (value == null) pcSet_userDataTitle(this, null);
      else pcSet_userDataTitle(this, value.getCode());
   }

   /**
    * Prefers the definition's identifying attribute: a String value is returned as is, any other
    * non-null value through toString.
    */
   public String toDisplay()
   {
      if (DEFINITION.getIdentifyingAttribute() != null)
      {
         Object id = getValue(DEFINITION.getIdentifyingAttribute());
         if (id != null)
         {
            if (id instanceof String)
            {
               return (String) id;
            }
            return id.toString();
         }
      }
      // Fallback when there is no identifying attribute or its value is null; an id of 42 gives
      // "MetaDataLabel(42)", and a null id gives "MetaDataLabel(null)" because StringBuffer
      // appends null as that text.
      StringBuffer result = new StringBuffer();
      result.append("MetaDataLabel");
      result.append("(");
      result.append(getId());
      result.append(")");
      return result.toString();
   }

   public int pcGetEnhancementContractVersion()
   {
      return 1674154;
   }

   /**
    * Turns a ClassNotFoundException into NoClassDefFoundError, so a missing class during static
    * initialization surfaces as an error rather than a checked exception.
    */
   static Class loadClass(String className)
   {
      try
      {
          return Class.forName(className);
      }
      catch (ClassNotFoundException cnfe)
      {
          throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }

   /**
    * Resets all eight managed fields to null without notifying any state manager.
    */
   protected void pcClearFields()
   {
      _createdBy = null;
      _creationDate = null;
      _epName = null;
      _id = null;
      _modificationDate = null;
      _modifiedBy = null;
      _userDataField = null;
      _userDataTitle = null;
   }

   /**
    * The class is abstract, so both pcNewInstance overloads refuse to create an instance and throw
    * UserException.
    */
   public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear)
   {
      throw new UserException();
   }

   public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear)
   {
      throw new UserException();
   }

   /**
    * Must equal the number of cases in the field switches and the length of pcFieldNames,
    * pcFieldTypes and pcFieldFlags.
    */
   protected static int pcGetManagedFieldCount()
   {
      return 8;
   }

   /**
    * Pulls a new value for one field from the state manager. String fields use replaceStringField
    * and the rest use replaceObjectField. Indices below the inherited count or above 7 throw
    * IllegalArgumentException.
    */
   public void pcReplaceField(int field)
   {
      // With pcInheritedFieldCount at 0, absolute field 3 gives index 3 and so targets _id.
      int index = field - pcInheritedFieldCount;
      if (index < 0)
          throw new IllegalArgumentException();
      switch (index)
      {
         case 0:
            _createdBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, field);
            break;
         case 1:
            _creationDate = (java.sql.Timestamp) pcStateManager.replaceObjectField(this, field);
            break;
         case 2:
            _epName = (java.lang.String) pcStateManager.replaceStringField(this, field);
            break;
         case 3:
            _id = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
            break;
         case 4:
            _modificationDate = (java.sql.Timestamp) pcStateManager.replaceObjectField(this, field);
            break;
         case 5:
            _modifiedBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, field);
            break;
         case 6:
            _userDataField = (java.lang.String) pcStateManager.replaceStringField(this, field);
            break;
         case 7:
            _userDataTitle = (java.lang.String) pcStateManager.replaceStringField(this, field);
            break;
         default:
            throw new IllegalArgumentException();
      }
   }

   /**
    * Applies pcReplaceField in array order; one bad index throws and leaves the fields already
    * replaced changed.
    */
   public void pcReplaceFields(int[] indices)
   {
      int count = indices.length;
      for (int i = 0; i < count; i++)
          pcReplaceField(indices[i]);
   }

   /**
    * Pushes the current raw value of one field to the state manager, using the same index mapping
    * and bounds checks as pcReplaceField.
    */
   public void pcProvideField(int field)
   {
      int index = field - pcInheritedFieldCount;
      if (index < 0)
          throw new IllegalArgumentException();
      switch (index)
      {
         case 0:
            pcStateManager.providedObjectField(this, field, _createdBy);
            break;
         case 1:
            pcStateManager.providedObjectField(this, field, _creationDate);
            break;
         case 2:
            pcStateManager.providedStringField(this, field, _epName);
            break;
         case 3:
            pcStateManager.providedObjectField(this, field, _id);
            break;
         case 4:
            pcStateManager.providedObjectField(this, field, _modificationDate);
            break;
         case 5:
            pcStateManager.providedObjectField(this, field, _modifiedBy);
            break;
         case 6:
            pcStateManager.providedStringField(this, field, _userDataField);
            break;
         case 7:
            pcStateManager.providedStringField(this, field, _userDataTitle);
            break;
         default:
            throw new IllegalArgumentException();
      }
   }

   public void pcProvideFields(int[] indices)
   {
      int count = indices.length;
      for (int i = 0; i < count; i++)
          pcProvideField(indices[i]);
   }

   /**
    * Copies one raw field value from another instance, bypassing both objects' state managers;
    * note the roles of the local names index and field are swapped compared with pcReplaceField.
    */
   protected void pcCopyField(MetaDataLabel fromObject, int index)
   {
      int field = index - pcInheritedFieldCount;
      if (field < 0)
          throw new IllegalArgumentException();
      switch (field)
      {
         case 0:
            _createdBy = fromObject._createdBy;
            break;
         case 1:
            _creationDate = fromObject._creationDate;
            break;
         case 2:
            _epName = fromObject._epName;
            break;
         case 3:
            _id = fromObject._id;
            break;
         case 4:
            _modificationDate = fromObject._modificationDate;
            break;
         case 5:
            _modifiedBy = fromObject._modifiedBy;
            break;
         case 6:
            _userDataField = fromObject._userDataField;
            break;
         case 7:
            _userDataTitle = fromObject._userDataTitle;
            break;
         default:
            throw new IllegalArgumentException();
      }
   }

   /**
    * Both objects must share the same state manager, and that manager must be non-null; otherwise
    * it throws IllegalArgumentException or IllegalStateException before copying anything.
    */
   public void pcCopyFields(Object fromObject, int[] indices)
   {
      MetaDataLabel sfo = (MetaDataLabel) fromObject;
      if (sfo.pcStateManager != pcStateManager)
          throw new IllegalArgumentException();
      if (pcStateManager == null)
          throw new IllegalStateException();
      int count = indices.length;
      for (int i = 0; i < count; i++)
          pcCopyField(sfo, indices[i]);
   }

   /**
    * These status methods all fall back to a fixed default, null or false, when no state manager
    * is attached, so an unmanaged instance reports itself as not new, not dirty, not deleted and
    * not persistent.
    */
   public Object pcGetGenericContext()
   {
      return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
   }

   public Object pcFetchObjectId()
   {
      return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
   }

   public boolean pcIsDeleted()
   {
      return (pcStateManager == null) ? false : pcStateManager.isDeleted();
   }

   /**
    * Runs RedefinitionHelper.dirtyCheck on the state manager before reading its dirty flag.
    */
   public boolean pcIsDirty()
   {
      if (pcStateManager == null)
         return false;
      RedefinitionHelper.dirtyCheck(pcStateManager);
      return pcStateManager.isDirty();
   }

   public boolean pcIsNew()
   {
      return (pcStateManager == null) ? false : pcStateManager.isNew();
   }

   public boolean pcIsPersistent()
   {
      return (pcStateManager == null) ? false : pcStateManager.isPersistent();
   }

   public boolean pcIsTransactional()
   {
      return (pcStateManager == null) ? false : pcStateManager.isTransactional();
   }

   public boolean pcSerializing()
   {
      return (pcStateManager == null) ? false : pcStateManager.serializing();
   }

   /**
    * Ignored on an unmanaged instance, so marking a field dirty has no lasting effect until a
    * state manager is attached.
    */
   public void pcDirty(String fieldName)
   {
      if (pcStateManager != null)
         pcStateManager.dirty(fieldName);
   }

   public org.apache.openjpa.enhance.StateManager pcGetStateManager()
   {
      return pcStateManager;
   }

   public Object pcGetVersion()
   {
      return (pcStateManager == null) ? null : pcStateManager.getVersion();
   }

   /**
    * When a manager is already attached, it decides which manager takes over by returning it from
    * replaceStateManager; only an unmanaged instance takes the new one directly.
    */
   public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException
   {
      if (pcStateManager != null)
      {
          pcStateManager = pcStateManager.replaceStateManager(sm);
      }
      else
      {
          pcStateManager = sm;
      }
   }

   public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs,
        Object oid)
   {
      throw new org.apache.openjpa.util.InternalException();
   }

   public void pcCopyKeyFieldsToObjectId(Object oid)
   {
      throw new org.apache.openjpa.util.InternalException();
   }

   /**
    * Expects a LongId and hands its value to the consumer as field 3, the _id slot; any other
    * identity type fails the cast.
    */
   public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc,
        Object oid)
   {
      org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
      fc.storeObjectField(3 + pcInheritedFieldCount, Long.valueOf(o.getId()));
   }

   /**
    * Writes the LongId value straight into _id without notifying a state manager.
    */
   public void pcCopyKeyFieldsFromObjectId(Object oid)
   {
      org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
      _id = Long.valueOf(o.getId());
   }

   /**
    * Lazily loads and caches this class in metaDataLabelClass, which the static block may already
    * have filled.
    */
   public Class pcGetIDOwningClass()
   {
      return metaDataLabelClass != null ? metaDataLabelClass : (metaDataLabelClass = loadClass("com.ibm.cc.model.generated.MetaDataLabel"));
   }

   /**
    * The argument is cast to String, so callers must pass the identity's string form; LongId
    * builds the id from it for this class.
    */
   public Object pcNewObjectIdInstance(Object o)
   {
      return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), (String) o);
   }

   /**
    * Builds the identity from the raw _id field, bypassing pcGet_id.
    */
   public Object pcNewObjectIdInstance()
   {
      return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), _id);
   }

   /**
    * Each getter helper returns the field directly when unmanaged; otherwise it first calls
    * accessingField with the field's absolute index so the state manager can load the value before
    * it is read.
    */
   private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(MetaDataLabel inst)
   {
      if (inst.pcStateManager == null) return inst._createdBy;
      int index = pcInheritedFieldCount + 0;
      inst.pcStateManager.accessingField(index);
      return inst._createdBy;
   }

   /**
    * Each setter helper writes the field directly when unmanaged; otherwise it passes the old and
    * new values to the state manager. The state manager is then responsible for updating the
    * field, normally by calling back into pcReplaceField.
    */
   private static final void pcSet_createdBy(MetaDataLabel inst, com.ibm.cc.model.ControlCenterUser val)
   {
      if (inst.pcStateManager == null)
      {
         inst._createdBy = val;
         return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst._createdBy, val, 0);
   }

   private static final java.sql.Timestamp pcGet_creationDate(MetaDataLabel inst)
   {
      if (inst.pcStateManager == null) return inst._creationDate;
      int index = pcInheritedFieldCount + 1;
      inst.pcStateManager.accessingField(index);
      return inst._creationDate;
   }

   private static final void pcSet_creationDate(MetaDataLabel inst, java.sql.Timestamp val)
   {
      if (inst.pcStateManager == null)
      {
         inst._creationDate = val;
         return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst._creationDate, val, 0);
   }

   private static final java.lang.String pcGet_epName(MetaDataLabel inst)
   {
      if (inst.pcStateManager == null) return inst._epName;
      int index = pcInheritedFieldCount + 2;
      inst.pcStateManager.accessingField(index);
      return inst._epName;
   }

   private static final void pcSet_epName(MetaDataLabel inst, java.lang.String val)
   {
      if (inst.pcStateManager == null)
      {
         inst._epName = val;
         return;
      }
      inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst._epName, val, 0);
   }

   /**
    * Also backs getIdentity, so reading an identity counts as accessing field 3.
    */
   private static final java.lang.Long pcGet_id(MetaDataLabel inst)
   {
      if (inst.pcStateManager == null) return inst._id;
      int index = pcInheritedFieldCount + 3;
      inst.pcStateManager.accessingField(index);
      return inst._id;
   }

   private static final void pcSet_id(MetaDataLabel inst, java.lang.Long val)
   {
      if (inst.pcStateManager == null)
      {
         inst._id = val;
         return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst._id, val, 0);
   }

   private static final java.sql.Timestamp pcGet_modificationDate(MetaDataLabel inst)
   {
      if (inst.pcStateManager == null) return inst._modificationDate;
      int index = pcInheritedFieldCount + 4;
      inst.pcStateManager.accessingField(index);
      return inst._modificationDate;
   }

   private static final void pcSet_modificationDate(MetaDataLabel inst, java.sql.Timestamp val)
   {
      if (inst.pcStateManager == null)
      {
         inst._modificationDate = val;
         return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 4, inst._modificationDate, val, 0);
   }

   private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(MetaDataLabel inst)
   {
      if (inst.pcStateManager == null) return inst._modifiedBy;
      int index = pcInheritedFieldCount + 5;
      inst.pcStateManager.accessingField(index);
      return inst._modifiedBy;
   }

   private static final void pcSet_modifiedBy(MetaDataLabel inst, com.ibm.cc.model.ControlCenterUser val)
   {
      if (inst.pcStateManager == null)
      {
         inst._modifiedBy = val;
         return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 5, inst._modifiedBy, val, 0);
   }

   private static final java.lang.String pcGet_userDataField(MetaDataLabel inst)
   {
      if (inst.pcStateManager == null) return inst._userDataField;
      int index = pcInheritedFieldCount + 6;
      inst.pcStateManager.accessingField(index);
      return inst._userDataField;
   }

   private static final void pcSet_userDataField(MetaDataLabel inst, java.lang.String val)
   {
      if (inst.pcStateManager == null)
      {
         inst._userDataField = val;
         return;
      }
      inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 6, inst._userDataField, val, 0);
   }

   private static final java.lang.String pcGet_userDataTitle(MetaDataLabel inst)
   {
      if (inst.pcStateManager == null) return inst._userDataTitle;
      int index = pcInheritedFieldCount + 7;
      inst.pcStateManager.accessingField(index);
      return inst._userDataTitle;
   }

   private static final void pcSet_userDataTitle(MetaDataLabel inst, java.lang.String val)
   {
      if (inst.pcStateManager == null)
      {
         inst._userDataTitle = val;
         return;
      }
      inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 7, inst._userDataTitle, val, 0);
   }

   /**
    * A managed instance reports the state manager's answer. Without one, a detached state other
    * than null or DESERIALIZED means TRUE. Otherwise the result is null, since
    * pcisDetachedStateDefinitive returns false.
    */
   public java.lang.Boolean pcIsDetached()
   {
      if (pcStateManager != null)
      {
         if (pcStateManager.isDetached())
         {
            return Boolean.TRUE;
         }
         return Boolean.FALSE;
      }
      else if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
      {
         return Boolean.TRUE;
      }
      else if (!pcisDetachedStateDefinitive())
      {
         // Reached for unmanaged instances whose detached state is null or DESERIALIZED, meaning
         // detachment cannot be decided from this object alone.
         return null;
      }
      else if (pcGetDetachedState() == null)
      {
         return Boolean.FALSE;
      }
      return null;
   }

   /**
    * Always false, so pcIsDetached cannot conclude FALSE from a null detached state.
    */
   private boolean pcisDetachedStateDefinitive()
   {
      return false;
   }

   public Object pcGetDetachedState()
   {
      return pcDetachedState;
   }

   public void pcSetDetachedState(Object state)
   {
      pcDetachedState = state;
   }

   /**
    * pcSerializing is read before writing because it needs the state manager. After a write made
    * while it reported true, the detached state is cleared on this object.
    */
   private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException
   {
      boolean doSerializing = pcSerializing();
      out.defaultWriteObject();
      if (doSerializing)
      {
         pcSetDetachedState(null);
      }
   }

   /**
    * Marks the object DESERIALIZED before reading the fields; since pcStateManager and
    * pcDetachedState are transient, a read copy otherwise starts unmanaged with no detached state.
    */
   private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, ClassNotFoundException
   {
      pcSetDetachedState(DESERIALIZED);
      in.defaultReadObject();
   }

/**
 * Null whenever the instance is unmanaged; every accessor helper and status method branches on
 * this field.
 */
protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

/**
 * Cached Class objects, filled on first use through loadClass so each class is resolved once
 * during static initialization.
 */
static Class controlCenterUserClass;
static Class timestampClass;
static Class stringClass;
static Class longClass;
static Class metaDataLabelClass;

// managed field names
private static String[] pcFieldNames = new String[] { 
   "_createdBy",
   "_creationDate",
   "_epName",
   "_id",
   "_modificationDate",
   "_modifiedBy",
   "_userDataField",
   "_userDataTitle",
};

/**
 * One type per managed field in the same order as pcFieldNames; Timestamp, String and
 * ControlCenterUser appear more than once and reuse the cached Class after the first load.
 */
private static Class[] pcFieldTypes = new Class[] { 
   (controlCenterUserClass != null ? controlCenterUserClass : (controlCenterUserClass = loadClass("com.ibm.cc.model.ControlCenterUser"))),
   (timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp"))),
   (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))),
   (longClass != null ? longClass : (longClass = loadClass("java.lang.Long"))),
   (timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp"))),
   (controlCenterUserClass != null ? controlCenterUserClass : (controlCenterUserClass = loadClass("com.ibm.cc.model.ControlCenterUser"))),
   (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))),
   (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))),
};

/**
 * One flag byte per managed field in the same order as pcFieldNames; the values are passed
 * unchanged to PCRegistry.
 */
private static byte[] pcFieldFlags = {
   21,
   26,
   26,
   26,
   26,
   21,
   26,
   26,
};

/**
 * Zero means no managed fields come from a superclass, so absolute field numbers equal the local 0
 * to 7 indices.
 */
private static int pcInheritedFieldCount = 0;
private static Class pcPCSuperclass;

/**
 * Runs after the field arrays above are initialized, because static initializers execute in
 * textual order. It registers this class with PCRegistry, including the names, types and flags
 * arrays and a null persistent superclass.
 */
static
{
    PCRegistry.register(
        metaDataLabelClass != null ? metaDataLabelClass : (metaDataLabelClass = loadClass("com.ibm.cc.model.generated.MetaDataLabel")),
        pcFieldNames,
        pcFieldTypes,
        pcFieldFlags,
        pcPCSuperclass,
        "MetaDataLabel",
        null);
}

/**
 * Holds the detached marker set by readObject or pcSetDetachedState; being transient, it is not
 * written by defaultWriteObject.
 */
private transient java.lang.Object pcDetachedState;

}
