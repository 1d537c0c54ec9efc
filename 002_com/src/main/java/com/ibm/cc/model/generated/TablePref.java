/*
 * Stores a per-column setting (column name and width) for one kind of table, together with the
 * user it belongs to and audit fields, as an entity that both the tenx entity layer and OpenJPA
 * can manage. Public getters and setters go through private static pcGet_/pcSet_ helpers, which
 * use the backing field directly when no StateManager is attached and otherwise route the access
 * through it. The pcReplaceField/pcProvideField/pcCopyField family lets that manager move values
 * in and out by field index 0 to 8. Lookups and bulk operations build on the DEFINITION metadata
 * loaded at class initialisation. The table type is stored as a short string code, and TypeOfTable
 * plus its helpers convert between code and enum.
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
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.UserException;

/**
 * Abstract base whose static factories, finders and refetch cast their results to
 * com.ibm.cc.model.TablePref, so instances are expected to be of that type; it implements
 * OpenJPA's PersistenceCapable by hand through the pc* members below.
 */
@SuppressWarnings("unused")
public abstract  class TablePref extends com.ibm.tenx.db.Entity implements PersistenceCapable {

   /**
    * Resolved once during class initialisation from the MetadataManager under the model class
    * name; every Attribute constant below and every finder depends on it, so it must stay declared
    * before them.
    */
   public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance()
         .getType("com.ibm.cc.model.TablePref");

   /**
    * Each constant is fetched by attribute name from DEFINITION while the class initialises; the
    * names must match the metadata, because these lookups run in textual order right after
    * DEFINITION is set.
    */
   public static final Attribute COLUMN_NAME = DEFINITION.getAttribute("columnName");
   public static final Attribute COLUMN_WIDTH = DEFINITION.getAttribute("columnWidth");
   public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
   public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
   public static final Attribute MODIFCATION_DATE = DEFINITION.getAttribute("modifcationDate");
   public static final Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");
   public static final Attribute PREF_ID = DEFINITION.getAttribute("prefId");
   public static final Attribute TYPE_OF_TABLE = DEFINITION.getAttribute("typeOfTable");
   public static final Attribute USER = DEFINITION.getAttribute("user");

   /**
    * Represents the coded values used by the typeOfTable property.
    */
   public enum TypeOfTable {
      ACTION ("action" , "Action" ),
      ALERT ("alert" , "Alert" ),
      CALENDAR ("cal" , "Calendar" ),
      EMAIL_LIST ("emaillist" , "Email List" ),
      EVENTS ("events" , "Events" ),
      FILE_TRANSFER ("transfer" , "File Transfer" ),
      MESSAGE ("msg" , "Message" ),
      PROCESS ("process" , "Process" ),
      REPORT ("report" , "Report" ),
      RULE ("rule" , "Rule" ),
      SCHEDULE ("sch" , "Schedule" ),
      SERVER_COMPONENT ("scomp" , "Server Component" ),
      SERVER_GROUP ("sgroup" , "Server Group" ),
      SIMPLE_SLC ("sslc" , "Simple SLC" );

      private String _code;
      private Message _display;

      private TypeOfTable(String code, String display) {
         _code = code;
         // The message key is built from the label, not the code, so EMAIL_LIST gets key
         // "entity.TablePref.attributes.typeOfTable.Email List" with "Email List" as its English
         // text.
         _display = new EnglishMessage("entity.TablePref.attributes.typeOfTable." + display, display);
      }

      public String getCode() {
         return _code;
      }

      public String getDisplay() {
         // Translates on every call rather than caching a string, so the result follows whatever
         // translation the Message applies at the time of the call.
         return _display.translate();
      }
   }

   protected TablePref() {
   }

   /**
    * All getters and setters delegate to the pcGet_/pcSet_ helpers so that an attached
    * StateManager sees every read and write.
    */
   public String getColumnName() {
      return pcGet_columnName(this);
   }

   public void setColumnName(String columnName) {
      pcSet_columnName(this, columnName);
   }

   public Integer getColumnWidth() {
      return pcGet_columnWidth(this);
   }

   public void setColumnWidth(Integer columnWidth) {
      pcSet_columnWidth(this, columnWidth);
   }

   public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
      return pcGet_createdBy(this);
   }

   public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
      pcSet_createdBy(this, createdBy);
   }

   public Date getCreationDate() {
      return pcGet_creationDate(this);
   }

   public void setCreationDate(Date creationDate) {
      pcSet_creationDate(this, creationDate);
   }

   public Date getModifcationDate() {
      return pcGet_modifcationDate(this);
   }

   public void setModifcationDate(Date modifcationDate) {
      pcSet_modifcationDate(this, modifcationDate);
   }

   public com.ibm.cc.model.ControlCenterUser getModifiedBy() {
      return pcGet_modifiedBy(this);
   }

   public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy) {
      pcSet_modifiedBy(this, modifiedBy);
   }

   public Integer getPrefId() {
      return pcGet_prefId(this);
   }

   public void setPrefId(Integer prefId) {
      pcSet_prefId(this, prefId);
   }

   /**
    * Returns the raw code such as "sch"; use getTypeOfTableEnum for the enum form.
    */
   public String getTypeOfTable() {
      return pcGet_typeOfTable(this);
   }

   public void setTypeOfTable(String typeOfTable) {
      pcSet_typeOfTable(this, typeOfTable);
   }

   public com.ibm.cc.model.ControlCenterUser getUser() {
      return pcGet_user(this);
   }

   public void setUser(com.ibm.cc.model.ControlCenterUser user) {
      pcSet_user(this, user);
   }

   /**
    * Starts a query bound to DEFINITION; the caller adds criteria and runs it.
    */
   public static ObjectQuery<com.ibm.cc.model.TablePref> select() {
      return new ObjectQuery<com.ibm.cc.model.TablePref>(DEFINITION);
   }

   /**
    * Bulk update and delete builders work on DEFINITION as a whole rather than on this instance.
    */
   public static ObjectUpdate<com.ibm.cc.model.TablePref> bulkUpdate() {
      return new ObjectUpdate<com.ibm.cc.model.TablePref>(DEFINITION);
   }

   public static ObjectDelete<com.ibm.cc.model.TablePref> bulkDelete() {
      return new ObjectDelete<com.ibm.cc.model.TablePref>(DEFINITION);
   }

   /**
    * Prefers the read service returned by getDefaultReadService(true, false), then the one from
    * getDefaultReadService(false, false), and only when both are null falls back to the current
    * PersistenceSession lookup by Java class and key.
    */
   public static com.ibm.cc.model.TablePref findByKey(Integer PREF_ID) throws NoSuchObjectException {
      ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
      if (read == null) {
         read = DEFINITION.getDefaultReadService(false, false);
      }
      if (read == null) {
         return (com.ibm.cc.model.TablePref) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), PREF_ID);
      } else {
         // The second argument false is passed unchanged to the read service's findByKey.
         return (com.ibm.cc.model.TablePref) read.findByKey(PREF_ID, false);
      }
   }

   public static com.ibm.cc.model.TablePref findByKey(String PREF_ID) throws NoSuchObjectException {
      // Converts the text key with parseIdentity first, so a null string throws
      // NullPointerException before any lookup; the rest follows the same service-then-session
      // order as the Integer overload.
      Object ID = parseIdentity(PREF_ID);
      ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
      if (read == null) {
         read = DEFINITION.getDefaultReadService(false, false);
      }
      if (read == null) {
         return (com.ibm.cc.model.TablePref) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), ID);
      } else {
         return (com.ibm.cc.model.TablePref) read.findByKey(ID, false);
      }
   }

   public EntityDefinition getDefinition() {
      return DEFINITION;
   }

   /**
    * The identity is the prefId value, so a new instance reports null until prefId is set.
    */
   public Object getIdentity() {
      return pcGet_prefId(this);
   }

   public static Object parseIdentity(String id) {
      if (id == null) {
         throw new java.lang.NullPointerException("parseIdentity passed a null key to parse!");
      }
      // Conversion is delegated to the type of the PREF_ID attribute, so the accepted text format
      // is whatever that type's toValue accepts.
      return PREF_ID.getType().toValue(id);
   }

   public static com.ibm.cc.model.TablePref newInstance() {
      // Creation goes through DEFINITION rather than a constructor, because this class is
      // abstract.
      return (com.ibm.cc.model.TablePref) DEFINITION.newInstance();
   }

   public com.ibm.cc.model.TablePref refetch(boolean lock) {
      // Only narrows the return type of Entity.refetch; the lock flag is passed through unchanged.
      return (com.ibm.cc.model.TablePref) super.refetch(lock);
   }

   public TablePref clone() {
      TablePref clone = (TablePref) super.clone();
      // The copy must not share the original's StateManager; once it is cleared, the clone's
      // accessors read and write its fields directly until a manager is attached again.
      clone.pcStateManager = null;
      return clone;
   }

   // CONVENIENCE METHODS FOR ENUM PATTERN PROPERTY: TypeOfTable

   public boolean isTypeOfTableAction() {
      // The comparison calls equals on the constant code, so a null stored type yields false
      // instead of throwing; matching is exact and case-sensitive.
      return TypeOfTable.ACTION.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableAlert() {
      return TypeOfTable.ALERT.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableCalendar() {
      return TypeOfTable.CALENDAR.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableEmailList() {
      return TypeOfTable.EMAIL_LIST.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableEvents() {
      return TypeOfTable.EVENTS.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableFileTransfer() {
      return TypeOfTable.FILE_TRANSFER.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableMessage() {
      return TypeOfTable.MESSAGE.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableProcess() {
      return TypeOfTable.PROCESS.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableReport() {
      return TypeOfTable.REPORT.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableRule() {
      return TypeOfTable.RULE.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableSchedule() {
      return TypeOfTable.SCHEDULE.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableServerComponent() {
      return TypeOfTable.SERVER_COMPONENT.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableServerGroup() {
      return TypeOfTable.SERVER_GROUP.getCode().equals(this.getTypeOfTable());
   }

   public boolean isTypeOfTableSimpleSLC() {
      return TypeOfTable.SIMPLE_SLC.getCode().equals(this.getTypeOfTable());
   }

   /**
    * Matches codes exactly and in declaration order; null returns null, "sch" returns SCHEDULE,
    * while "Schedule" or "SCH" reach the final throw as a RuntimeException.
    */
   public static TypeOfTable parseTypeOfTable(String v) {
      if (v == null) {
         return null;
      }
      if (v.equals(TypeOfTable.ACTION.getCode())) {
         return TypeOfTable.ACTION;
      }
      if (v.equals(TypeOfTable.ALERT.getCode())) {
         return TypeOfTable.ALERT;
      }
      if (v.equals(TypeOfTable.CALENDAR.getCode())) {
         return TypeOfTable.CALENDAR;
      }
      if (v.equals(TypeOfTable.EMAIL_LIST.getCode())) {
         return TypeOfTable.EMAIL_LIST;
      }
      if (v.equals(TypeOfTable.EVENTS.getCode())) {
         return TypeOfTable.EVENTS;
      }
      if (v.equals(TypeOfTable.FILE_TRANSFER.getCode())) {
         return TypeOfTable.FILE_TRANSFER;
      }
      if (v.equals(TypeOfTable.MESSAGE.getCode())) {
         return TypeOfTable.MESSAGE;
      }
      if (v.equals(TypeOfTable.PROCESS.getCode())) {
         return TypeOfTable.PROCESS;
      }
      if (v.equals(TypeOfTable.REPORT.getCode())) {
         return TypeOfTable.REPORT;
      }
      if (v.equals(TypeOfTable.RULE.getCode())) {
         return TypeOfTable.RULE;
      }
      if (v.equals(TypeOfTable.SCHEDULE.getCode())) {
         return TypeOfTable.SCHEDULE;
      }
      if (v.equals(TypeOfTable.SERVER_COMPONENT.getCode())) {
         return TypeOfTable.SERVER_COMPONENT;
      }
      if (v.equals(TypeOfTable.SERVER_GROUP.getCode())) {
         return TypeOfTable.SERVER_GROUP;
      }
      if (v.equals(TypeOfTable.SIMPLE_SLC.getCode())) {
         return TypeOfTable.SIMPLE_SLC;
      }
      throw new RuntimeException("Unrecognized code value for typeOfTable: " + v);
   }

   /**
    * The explicit null check keeps a missing type as null, but a stored code that is not in the
    * enum still makes this getter throw through parseTypeOfTable.
    */
   public TypeOfTable getTypeOfTableEnum() {
      if (this.getTypeOfTable() == null) {
         return null;
      } else {
         return parseTypeOfTable(this.getTypeOfTable());
      }
   }

   /**
    * Stores the enum's code, so setTypeOfTable(TypeOfTable.FILE_TRANSFER) writes "transfer"; null
    * clears the column.
    */
   public void setTypeOfTable(TypeOfTable e) {
      if (e == null) {
         pcSet_typeOfTable(this, null);
      } else {
         pcSet_typeOfTable(this, e.getCode());
      }
   }

   /**
    * Uses the definition's identifying attribute when it has one and its value is non-null, with
    * non-strings rendered by toString.
    */
   public String toDisplay() {
      if (DEFINITION.getIdentifyingAttribute() != null) {
         Object value = getValue(DEFINITION.getIdentifyingAttribute());
         if (value != null) {
            if (value instanceof String) {
               return ((String) value);
            }
            return value.toString();
         }
      }
      // Fallback form is the class label with the key in parentheses: prefId 42 gives
      // "TablePref(42)", and a null prefId gives "TablePref(null)" because StringBuffer appends
      // null as that text.
      StringBuffer result = new StringBuffer();
      result.append("TablePref");
      result.append("(");
      result.append(getPrefId());
      result.append(")");
      return result.toString();
   }

   /**
    * Backing fields for the nine managed properties, declared in the same order as pcFieldNames
    * and the switch indices 0 to 8; pcInheritedFieldCount is never assigned in this class, so it
    * stays 0 and each absolute index equals the local one.
    */
   private String _columnName; private Integer _columnWidth; private com.ibm.cc.model.ControlCenterUser _createdBy; private Date _creationDate; private Date _modifcationDate; private com.ibm.cc.model.ControlCenterUser _modifiedBy; private Integer _prefId; private String _typeOfTable; private com.ibm.cc.model.ControlCenterUser _user; private static int pcInheritedFieldCount;
   /**
    * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays with one entry per managed
    * field in index order; the types are resolved through cached static Class fields, so dateClass
    * serves two slots and controlCenterUserClass three, and the static block registers all of it
    * with PCRegistry when the class loads.
    */
   private static String[] pcFieldNames = new String[] { "_columnName", "_columnWidth", "_createdBy", "_creationDate", "_modifcationDate", "_modifiedBy", "_prefId", "_typeOfTable", "_user" }; private static Class[] pcFieldTypes = new Class[] { (TablePref.stringClass != null) ? TablePref.stringClass : (TablePref.stringClass = classForName("java.lang.String")), (TablePref.integerClass != null) ? TablePref.integerClass : (TablePref.integerClass = classForName("java.lang.Integer")), (TablePref.controlCenterUserClass != null) ? TablePref.controlCenterUserClass : (TablePref.controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")), (TablePref.dateClass != null) ? TablePref.dateClass : (TablePref.dateClass = classForName("java.util.Date")), (TablePref.dateClass != null) ? TablePref.dateClass : (TablePref.dateClass = classForName("java.util.Date")), (TablePref.controlCenterUserClass != null) ? TablePref.controlCenterUserClass : (TablePref.controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")), (TablePref.integerClass != null) ? TablePref.integerClass : (TablePref.integerClass = classForName("java.lang.Integer")), (TablePref.stringClass != null) ? TablePref.stringClass : (TablePref.stringClass = classForName("java.lang.String")), (TablePref.controlCenterUserClass != null) ? TablePref.controlCenterUserClass : (TablePref.controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")) }; private static byte[] pcFieldFlags = new byte[] { 26, 26, 21, 26, 26, 21, 26, 26, 21 }; private static Class pcPCSuperclass; protected transient StateManager pcStateManager; static Class stringClass; static Class integerClass; static Class controlCenterUserClass; static Class dateClass; static Class tablePrefClass; private transient Object pcDetachedState; static { PCRegistry.register((tablePrefClass != null) ? tablePrefClass : (tablePrefClass = classForName("com.ibm.cc.model.generated.TablePref")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "TablePref", null); }

   public int pcGetEnhancementContractVersion() {
      // Returns a fixed contract number that the OpenJPA runtime reads from PersistenceCapable
      // instances; leave it unchanged.
      return 1674154;
   }

   /**
    * Turns a checked ClassNotFoundException into NoClassDefFoundError carrying the same message,
    * so it can be used inside static field initialisers.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage()); }
   }

   /**
    * Nulls all nine managed fields, which are every field listed in pcFieldNames.
    */
   protected void pcClearFields() {
      this._columnName = null;
      this._columnWidth = null;
      this._createdBy = null;
      this._creationDate = null;
      this._modifcationDate = null;
      this._modifiedBy = null;
      this._prefId = null;
      this._typeOfTable = null;
      this._user = null;
   }

   /**
    * The class is abstract, so both pcNewInstance overloads reject the request with UserException
    * instead of building an instance.
    */
   public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
      throw new UserException();
   }

   public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
      throw new UserException();
   }

   protected static int pcGetManagedFieldCount() {
      // Must stay equal to the length of pcFieldNames and to the number of switch cases below.
      return 9;
   }

   /**
    * Pulls a new value for one field from the StateManager; the absolute index is made local by
    * subtracting pcInheritedFieldCount, so with that count at 0, index 7 maps to case 7 and sets
    * _typeOfTable, while negative or greater than 8 throws IllegalArgumentException.
    */
   public void pcReplaceField(int fieldIndex) {
      fieldIndex -= pcInheritedFieldCount;
      if (fieldIndex < 0)
         throw new IllegalArgumentException();
      switch (fieldIndex) {
      case 0:
         // The two String fields use the string-specific replace call; every other field goes
         // through replaceObjectField and a cast.
         this._columnName = (String)this.pcStateManager.replaceStringField(this, fieldIndex + pcInheritedFieldCount);
         return;
      case 1:
         this._columnWidth = (Integer)this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
         return;
      case 2:
         this._createdBy = (com.ibm.cc.model.ControlCenterUser)this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
         return;
      case 3:
         this._creationDate = (Date)this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
         return;
      case 4:
         this._modifcationDate = (Date)this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
         return;
      case 5:
         this._modifiedBy = (com.ibm.cc.model.ControlCenterUser)this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
         return;
      case 6:
         this._prefId = (Integer)this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
         return;
      case 7:
         this._typeOfTable = (String)this.pcStateManager.replaceStringField(this, fieldIndex + pcInheritedFieldCount);
         return;
      case 8:
         this._user = (com.ibm.cc.model.ControlCenterUser)this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
         return;
      }
      throw new IllegalArgumentException();
   }

   public void pcReplaceFields(int[] fields) {
      // Fields are replaced one at a time in array order, so an invalid index throws only after
      // the earlier entries have already been applied.
      for (int i = 0; i < fields.length; i++)
         pcReplaceField(fields[i]);
      return;
   }

   /**
    * Mirror of pcReplaceField: hands the current value of one field to the StateManager, using the
    * same index mapping and the same range check.
    */
   public void pcProvideField(int fieldIndex) {
      fieldIndex -= pcInheritedFieldCount;
      if (fieldIndex < 0)
         throw new IllegalArgumentException();
      switch (fieldIndex) {
      case 0:
         this.pcStateManager.providedStringField(this, fieldIndex + pcInheritedFieldCount, this._columnName);
         return;
      case 1:
         this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, this._columnWidth);
         return;
      case 2:
         this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, this._createdBy);
         return;
      case 3:
         this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, this._creationDate);
         return;
      case 4:
         this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, this._modifcationDate);
         return;
      case 5:
         this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, this._modifiedBy);
         return;
      case 6:
         this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, this._prefId);
         return;
      case 7:
         this.pcStateManager.providedStringField(this, fieldIndex + pcInheritedFieldCount, this._typeOfTable);
         return;
      case 8:
         this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, this._user);
         return;
      }
      throw new IllegalArgumentException();
   }

   public void pcProvideFields(int[] fields) {
      for (int i = 0; i < fields.length; i++)
         pcProvideField(fields[i]);
      return;
   }

   /**
    * Copies one field by direct assignment, so reference fields such as the ControlCenterUser
    * links end up shared with objIn.
    */
   protected void pcCopyField(TablePref objIn, int fieldIndex) {
      fieldIndex -= pcInheritedFieldCount;
      if (fieldIndex < 0)
         throw new IllegalArgumentException();
      switch (fieldIndex) {
      case 0:
         this._columnName = objIn._columnName;
         return;
      case 1:
         this._columnWidth = objIn._columnWidth;
         return;
      case 2:
         this._createdBy = objIn._createdBy;
         return;
      case 3:
         this._creationDate = objIn._creationDate;
         return;
      case 4:
         this._modifcationDate = objIn._modifcationDate;
         return;
      case 5:
         this._modifiedBy = objIn._modifiedBy;
         return;
      case 6:
         this._prefId = objIn._prefId;
         return;
      case 7:
         this._typeOfTable = objIn._typeOfTable;
         return;
      case 8:
         this._user = objIn._user;
         return;
      }
      throw new IllegalArgumentException();
   }

   /**
    * Both objects must share the same StateManager, which also must not be null; the check order
    * means a mismatch throws IllegalArgumentException before a null manager is reported as
    * IllegalStateException.
    */
   public void pcCopyFields(Object obj, int[] fields) {
      TablePref other = (TablePref)obj;
      if (other.pcStateManager != this.pcStateManager)
         throw new IllegalArgumentException();
      if (this.pcStateManager == null)
         throw new IllegalStateException();
      for (int i = 0; i < fields.length; i++)
         pcCopyField(other, fields[i]);
      return;
   }

   /**
    * The status and context methods below report null or false when no StateManager is attached
    * and otherwise ask the manager.
    */
   public Object pcGetGenericContext() {
      if (this.pcStateManager == null)
         return null;
      return this.pcStateManager.getGenericContext();
   }

   public Object pcFetchObjectId() {
      if (this.pcStateManager == null)
         return null;
      return this.pcStateManager.fetchObjectId();
   }

   public boolean pcIsDeleted() {
      if (this.pcStateManager == null)
         return false;
      return this.pcStateManager.isDeleted();
   }

   public boolean pcIsDirty() {
      if (this.pcStateManager == null)
         return false;
      StateManager sm = this.pcStateManager;
      // Lets RedefinitionHelper check for changes before the manager is asked, so isDirty sees
      // them.
      RedefinitionHelper.dirtyCheck(sm);
      return sm.isDirty();
   }

   public boolean pcIsNew() {
      if (this.pcStateManager == null)
         return false;
      return this.pcStateManager.isNew();
   }

   public boolean pcIsPersistent() {
      if (this.pcStateManager == null)
         return false;
      return this.pcStateManager.isPersistent();
   }

   public boolean pcIsTransactional() {
      if (this.pcStateManager == null)
         return false;
      return this.pcStateManager.isTransactional();
   }

   public boolean pcSerializing() {
      if (this.pcStateManager == null)
         return false;
      return this.pcStateManager.serializing();
   }

   public void pcDirty(String fieldName) {
      // Without a StateManager, marking a field dirty is a no-op.
      if (this.pcStateManager == null)
         return;  this.pcStateManager.dirty(fieldName);
      return;
   }

   public StateManager pcGetStateManager() {
      return this.pcStateManager;
   }

   public Object pcGetVersion() {
      if (this.pcStateManager == null)
         return null;
      return this.pcStateManager.getVersion();
   }

   /**
    * When a manager is already attached, the swap is delegated to it and whatever it returns is
    * kept; only an unmanaged instance takes sm directly.
    */
   public void pcReplaceStateManager(StateManager sm) throws SecurityException {
      if (this.pcStateManager != null) {
         this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
      } else {
         this.pcStateManager = sm;
      }
      return;
   }

   /**
    * Both pcCopyKeyFieldsToObjectId overloads throw InternalException rather than copying the key.
    */
   public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
      throw new InternalException();
   }

   public void pcCopyKeyFieldsToObjectId(Object oid) {
      throw new InternalException();
   }

   public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
      // The object id must be an IntId; its int value is boxed and handed to the field consumer at
      // the prefId index, 6.
      IntId o = (IntId)oid;
      fm.storeObjectField(6 + pcInheritedFieldCount, new Integer(o.getId()));
   }

   public void pcCopyKeyFieldsFromObjectId(Object oid) {
      IntId o = (IntId)oid;
      // Writes the key straight into _prefId without informing any StateManager.
      this._prefId = new Integer(o.getId());
   }

   public Class pcGetIDOwningClass() {
      // Lazily loads the class once and caches it in tablePrefClass, the same cache the static
      // registration uses.
      return (tablePrefClass != null) ? tablePrefClass : (tablePrefClass = classForName("com.ibm.cc.model.generated.TablePref"));
   }

   public Object pcNewObjectIdInstance(Object obj) {
      // The argument is cast to String, so any other type fails with ClassCastException.
      return new IntId(pcGetIDOwningClass(), (String)obj);
   }

   public Object pcNewObjectIdInstance() {
      // Builds the id from the current _prefId field directly, bypassing pcGet_prefId.
      return new IntId(pcGetIDOwningClass(), this._prefId);
   }

   /**
    * Each pcGet_ helper reads the field directly when unmanaged; otherwise it first calls
    * accessingField with the field's absolute index so the manager can load or track it before the
    * read.
    */
   private static final String pcGet_columnName(TablePref inst) {
      if (inst.pcStateManager == null) {
         return inst._columnName;
      }
      int index = pcInheritedFieldCount + 0;
      inst.pcStateManager.accessingField(index);
      return inst._columnName;
   }

   /**
    * Each pcSet_ helper assigns directly when unmanaged; otherwise it does not assign the field
    * itself but passes the old and new values to the manager's setting call for that index.
    */
   private static final void pcSet_columnName(TablePref inst, String val) {
      if (inst.pcStateManager == null) {
         inst._columnName = val; return;
      }
      inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst._columnName, val, 0);
   }

   private static final Integer pcGet_columnWidth(TablePref inst) {
      if (inst.pcStateManager == null) {
         return inst._columnWidth;
      }
      int index = pcInheritedFieldCount + 1;
      inst.pcStateManager.accessingField(index);
      return inst._columnWidth;
   }

   private static final void pcSet_columnWidth(TablePref inst, Integer val) {
      if (inst.pcStateManager == null) {
         inst._columnWidth = val; return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst._columnWidth, val, 0);
   }

   private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(TablePref inst) {
      if (inst.pcStateManager == null) {
         return inst._createdBy;
      }
      int index = pcInheritedFieldCount + 2;
      inst.pcStateManager.accessingField(index);
      return inst._createdBy;
   }

   private static final void pcSet_createdBy(TablePref inst, com.ibm.cc.model.ControlCenterUser val) {
      if (inst.pcStateManager == null) {
         inst._createdBy = val; return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst._createdBy, val, 0);
   }

   private static final Date pcGet_creationDate(TablePref inst) {
      if (inst.pcStateManager == null) {
         return inst._creationDate;
      }
      int index = pcInheritedFieldCount + 3;
      inst.pcStateManager.accessingField(index);
      return inst._creationDate;
   }

   private static final void pcSet_creationDate(TablePref inst, Date val) {
      if (inst.pcStateManager == null) {
         inst._creationDate = val; return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst._creationDate, val, 0);
   }

   private static final Date pcGet_modifcationDate(TablePref inst) {
      if (inst.pcStateManager == null) {
         return inst._modifcationDate;
      }
      int index = pcInheritedFieldCount + 4;
      inst.pcStateManager.accessingField(index);
      return inst._modifcationDate;
   }

   private static final void pcSet_modifcationDate(TablePref inst, Date val) {
      if (inst.pcStateManager == null) {
         inst._modifcationDate = val; return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 4, inst._modifcationDate, val, 0);
   }

   private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(TablePref inst) {
      if (inst.pcStateManager == null) {
         return inst._modifiedBy;
      }
      int index = pcInheritedFieldCount + 5;
      inst.pcStateManager.accessingField(index);
      return inst._modifiedBy;
   }

   private static final void pcSet_modifiedBy(TablePref inst, com.ibm.cc.model.ControlCenterUser val) {
      if (inst.pcStateManager == null) {
         inst._modifiedBy = val; return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 5, inst._modifiedBy, val, 0);
   }

   /**
    * Index 6 must agree with case 6 in the replace, provide and copy switches and with
    * pcCopyKeyFieldsFromObjectId.
    */
   private static final Integer pcGet_prefId(TablePref inst) {
      if (inst.pcStateManager == null) {
         return inst._prefId;
      }
      int index = pcInheritedFieldCount + 6;
      inst.pcStateManager.accessingField(index);
      return inst._prefId;
   }

   private static final void pcSet_prefId(TablePref inst, Integer val) {
      if (inst.pcStateManager == null) {
         inst._prefId = val; return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 6, inst._prefId, val, 0);
   }

   private static final String pcGet_typeOfTable(TablePref inst) {
      if (inst.pcStateManager == null) {
         return inst._typeOfTable;
      }
      int index = pcInheritedFieldCount + 7;
      inst.pcStateManager.accessingField(index);
      return inst._typeOfTable;
   }

   private static final void pcSet_typeOfTable(TablePref inst, String val) {
      if (inst.pcStateManager == null) {
         inst._typeOfTable = val; return;
      }
      inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 7, inst._typeOfTable, val, 0);
   }

   private static final com.ibm.cc.model.ControlCenterUser pcGet_user(TablePref inst) {
      if (inst.pcStateManager == null) {
         return inst._user;
      }
      int index = pcInheritedFieldCount + 8;
      inst.pcStateManager.accessingField(index);
      return inst._user;
   }

   private static final void pcSet_user(TablePref inst, com.ibm.cc.model.ControlCenterUser val) {
      if (inst.pcStateManager == null) {
         inst._user = val; return;
      }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 8, inst._user, val, 0);
   }

   /**
    * An attached manager decides; without one, a stored detached state other than the DESERIALIZED
    * marker means detached. Because pcisDetachedStateDefinitive returns false, every other
    * unmanaged case returns null, meaning unknown.
    */
   public Boolean pcIsDetached() {
      if (this.pcStateManager != null) {
         if (this.pcStateManager.isDetached()) {
            return Boolean.TRUE;
         }
         return Boolean.FALSE;
      }
      if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
         return Boolean.TRUE;
      if (!pcisDetachedStateDefinitive())
         return null;
      if (pcGetDetachedState() == null)
         return Boolean.FALSE;
      return null;
   }

   private boolean pcisDetachedStateDefinitive() {
      return false;
   }

   /**
    * The detached state is transient, so default Java serialisation never writes it; it is only
    * set through pcSetDetachedState and readObject.
    */
   public Object pcGetDetachedState() {
      return this.pcDetachedState;
   }

   public void pcSetDetachedState(Object state) {
      this.pcDetachedState = state;
   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      // The serializing flag is read before the fields are written, and if it was set, the
      // detached state is cleared only after defaultWriteObject completes.
      boolean serializing = pcSerializing();
      stream.defaultWriteObject();
      if (serializing)
         pcSetDetachedState(null);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      // Marks the instance as DESERIALIZED before reading the fields; since pcDetachedState is
      // transient, defaultReadObject leaves this marker in place, and pcIsDetached then treats it
      // as not definitively detached.
      pcSetDetachedState(PersistenceCapable.DESERIALIZED);
      stream.defaultReadObject();
   }
}
