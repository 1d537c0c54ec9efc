package com.ibm.cc.model.generated;

import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.svc.ReadService;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * An element associated with a rule criteria.
 */
public abstract class RuleCriteriaElement extends com.ibm.tenx.db.Entity  implements PersistenceCapable {
   
   
   
   
   /**
    * The operator codes.
    */
   public static enum Operator {
      /**
       * Each code is what gets stored in the operator field; changing one breaks parsing of values
       * already saved, and parseOperator must be kept in step.
       */
      CONTAINS("cont", "Contains"),
      DOESNT_MATCH("nmtch", "Doesn't match"),
      EQUALS("eq", "Equals"),
      IS_GREATER_THAN("gt", "Is greater than"),
      IS_GREATER_THAN_OR_EQUAL_TO("ge", "Is greater than or equal to"),
      IS_LESS_THAN("lt", "Is less than"),
      IS_LESS_THAN_OR_EQUAL_TO("le", "Is less than or equal to"),
      MATCHES("match", "Matches"),
      NOT_EQUAL_TO("neq", "Not equal to"),
      REG_EX("regex", "Reg ex"),
      WILDCARD("wild", "Wildcard");
      private String _code;
      private Message _display;
   
      /**
       * The message key is built from the display text, so changing a display string also changes
       * its lookup key, for example "entity.RuleCriteriaElement.attributes.operator.Equals".
       */
      private Operator(String code, String display) {
         _code = code;
         _display = new EnglishMessage("entity.RuleCriteriaElement.attributes.operator." + display, display);
      }
   
      public String getCode() {
         return _code;
      }
   
      /**
       * The text is translated on every call rather than cached.
       */
      public String getDisplay() {
         return _display.translate();
      }
   }

   
   /**
    * Resolved once at class load from the metadata manager; the attribute constants below depend
    * on it being present.
    */
   public static final com.ibm.tenx.db.metadata.EntityDefinition DEFINITION = 
      (com.ibm.tenx.db.metadata.EntityDefinition)com.ibm.tenx.db.metadata.MetadataManager.getInstance().getType("com.ibm.cc.model.RuleCriteriaElement");
   /**
    * The criteria owning this element.
    */
   public static final Attribute CRITERIA = DEFINITION.getAttribute("criteria");
   /**
    * The ID for the element.
    */
   public static final Attribute ID = DEFINITION.getAttribute("id");
   /**
    * The parameter to which this element applies.
    */
   public static final Attribute PARAMETER = DEFINITION.getAttribute("parameter");
   /**
    * The operator for the element.
    */
   public static final Attribute OPERATOR = DEFINITION.getAttribute("operator");
   /**
    * The token for the element.
    */
   public static final Attribute TOKEN = DEFINITION.getAttribute("token");
   /**
    * The value for the element.
    */
   public static final Attribute VALUE = DEFINITION.getAttribute("value");


   /**
    * The criteria owning this element.
    */
   private com.ibm.cc.model.RuleCriteria _criteria;

   /**
    * The ID for the element.
    */
   private Long _id;

   /**
    * The operator for the element.
    */
   private String _operator;

   /**
    * The parameter to which this element applies.
    */
   private String _parameter;

   /**
    * The token for the element.
    */
   private String _token;

   /**
    * The value for the element.
    */
   private String _value;



   /**
    * Only accessor of the criteria property.
    *
    * @return The criteria owning this element.
    */
   public com.ibm.cc.model.RuleCriteria getCriteria() {
      return pcGet_criteria(this);
   }

   /**
    * Only mutator of the criteria property.
    *
    * @param value The criteria owning this element.
    */
   public void setCriteria(com.ibm.cc.model.RuleCriteria value) {
      pcSet_criteria(this, value);
   }

   /**
    * Only accessor of the id property.
    *
    * @return The ID for the element.
    */
   public Long getId() {
      return pcGet_id(this);
   }

   /**
    * Only mutator of the id property.
    *
    * @param value The ID for the element.
    */
   public void setId(Long value) {
      pcSet_id(this, value);
   }

   /**
    * Only accessor of the parameter property.
    *
    * @return The parameter to which this element applies.
    */
   public String getParameter() {
      return pcGet_parameter(this);
   }

   /**
    * Only mutator of the parameter property.
    *
    * @param value The parameter to which this element applies.
    */
   public void setParameter(String value) {
      pcSet_parameter(this, value);
   }

   /**
    * Only accessor of the operator property.
    *
    * @return The operator for the element.
    */
   public String getOperator() {
      return pcGet_operator(this);
   }

   /**
    * Only mutator of the operator property.
    *
    * @param value The operator for the element.
    */
   public void setOperator(String value) {
      pcSet_operator(this, value);
   }

   /**
    * Only accessor of the token property.
    *
    * @return The token for the element.
    */
   public String getToken() {
      return pcGet_token(this);
   }

   /**
    * Only mutator of the token property.
    *
    * @param value The token for the element.
    */
   public void setToken(String value) {
      pcSet_token(this, value);
   }

   /**
    * Only accessor of the value property.
    *
    * @return The value for the element.
    */
   public String getValue() {
      return pcGet_value(this);
   }

   /**
    * Only mutator of the value property.
    *
    * @param value The value for the element.
    */
   public void setValue(String value) {
      pcSet_value(this, value);
   }

   /**
    * Provides a query that may be used to locate RuleCriteriaElements.
    *
    * @return The query object.
    */
   public static com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.RuleCriteriaElement> select() {
      return new com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.RuleCriteriaElement>(DEFINITION);
   }

   /**
    * Provides an update that may be used to update RuleCriteriaElements en masse.
    *
    * @return The update object.
    */
   public static com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.RuleCriteriaElement> bulkUpdate() {
      return new com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.RuleCriteriaElement>(com.ibm.cc.model.generated.RuleCriteriaElement.DEFINITION);
   }

   /**
    * Provides a deletion that may be used to delete RuleCriteriaElements en masse.
    *
    * @return The deletion object.
    */
   public static com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.RuleCriteriaElement> bulkDelete() {
      return new com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.RuleCriteriaElement>(com.ibm.cc.model.generated.RuleCriteriaElement.DEFINITION);
   }

   /**
    * Finds a RuleCriteriaElement by unique ID.
    *
    * @param id The ID to find the entity by
    * @return The {@link com.ibm.cc.model.RuleCriteriaElement} found.
    * @exception com.ibm.tenx.db.NoSuchObjectException Thrown if no object located with id.
    * @see #refetch
    */
   public static com.ibm.cc.model.RuleCriteriaElement findByKey(Long id) throws com.ibm.tenx.db.NoSuchObjectException {
      // See if we have a read service
      ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
      if (svc == null) {
         svc = DEFINITION.getDefaultReadService(false, false);
      }
      if (svc == null) {
         return (com.ibm.cc.model.RuleCriteriaElement)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
      } else {
         return (com.ibm.cc.model.RuleCriteriaElement)svc.findByKey(id, false);
      }
   }

   /**
    * Finds a RuleCriteriaElement by unique ID.
    *
    * @param id The ID to find the entity by
    * @return The {@link com.ibm.cc.model.RuleCriteriaElement} found.
    * @exception com.ibm.tenx.db.NoSuchObjectException Thrown if no object located with id.
    * @see #refetch
    */
   public static com.ibm.cc.model.RuleCriteriaElement findByKey(String id) throws com.ibm.tenx.db.NoSuchObjectException {
      // The string is converted to the id attribute's type first; a null string throws
      // NullPointerException before any lookup.
      Object actual = parseIdentity(id);
      // See if we have a read service
      ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
      if (svc == null) {
         svc = DEFINITION.getDefaultReadService(false, false);
      }
      if (svc == null) {
         return (com.ibm.cc.model.RuleCriteriaElement)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), actual);
      } else {
         return (com.ibm.cc.model.RuleCriteriaElement)svc.findByKey(actual, false);
      }
   }

   public EntityDefinition getDefinition() {
      return DEFINITION;
   }

   public Object getIdentity() {
      return pcGet_id(this);
   }

   /**
    * Converts the key text with the id attribute's type, so the result matches what the Long
    * overload would be given.
    */
   public static Object parseIdentity(String value) {
      if (value == null) {
         throw new NullPointerException("parseIdentity passed a null key to parse!");
      }
      return ID.getType().toValue(value);
   }

   public static com.ibm.cc.model.RuleCriteriaElement newInstance() {
      return (com.ibm.cc.model.RuleCriteriaElement)DEFINITION.newInstance();
   }

   /**
    * Fetches a newly updated entity.
    *
    * @return The refetched entity
    */
   public com.ibm.cc.model.RuleCriteriaElement refetch(boolean includeInternals) {
      return (com.ibm.cc.model.RuleCriteriaElement)super.refetch(includeInternals);
   }

   /**
    * Clones this object; the copy is not attached to any state manager.
    *
    * @return The cloned object
    */
   public RuleCriteriaElement clone() {
      // The copy must not share this object's state manager, or reads and writes on the copy would
      // be tracked as changes to this object.
      com.ibm.cc.model.generated.RuleCriteriaElement copy = (com.ibm.cc.model.generated.RuleCriteriaElement)super.clone();
      copy.pcStateManager = null;
      return copy;
   }
   /**
    * Checks whether this element refers to "Contains"
    *
    * @return Whether the element refers to "Contains"
    */
   public boolean isOperatorContains() {
      // The comparison is on the stored code and is null-safe; an element with no operator returns
      // false from every one of these checks.
      return Operator.CONTAINS.getCode().equals(getOperator());
   }
   /**
    * Checks whether this element refers to "Doesnt_Match"
    *
    * @return Whether the element refers to "Doesnt_Match"
    */
   public boolean isOperatorDoesntmatch() {
      return Operator.DOESNT_MATCH.getCode().equals(getOperator());
   }
   /**
    * Checks whether this element refers to "Equals"
    *
    * @return Whether the element refers to "Equals"
    */
   public boolean isOperatorEquals() {
      return Operator.EQUALS.getCode().equals(getOperator());
   }
   /**
    * Checks whether this element refers to "Is_Greater_Than"
    *
    * @return Whether the element refers to "Is_Greater_Than"
    */
   public boolean isOperatorIsgreaterthan() {
      return Operator.IS_GREATER_THAN.getCode().equals(getOperator());
   }
   /**
    * Checks whether this element refers to "Is_Greater_Than_Or_Equal_To"
    *
    * @return Whether the element refers to "Is_Greater_Than_Or_Equal_To"
    */
   public boolean isOperatorIsgreaterthanorequalto() {
      return Operator.IS_GREATER_THAN_OR_EQUAL_TO.getCode().equals(getOperator());
   }
   /**
    * Checks whether this element refers to "Is_Less_Than"
    *
    * @return Whether the element refers to "Is_Less_Than"
    */
   public boolean isOperatorIslessthan() {
      return Operator.IS_LESS_THAN.getCode().equals(getOperator());
   }
   /**
    * Checks whether this element refers to "Is_Less_Than_Or_Equal_To"
    *
    * @return Whether the element refers to "Is_Less_Than_Or_Equal_To"
    */
   public boolean isOperatorIslessthanorequalto() {
      return Operator.IS_LESS_THAN_OR_EQUAL_TO.getCode().equals(getOperator());
   }
   /**
    * Checks whether this element refers to "Matches"
    *
    * @return Whether the element refers to "Matches"
    */
   public boolean isOperatorMatches() {
      return Operator.MATCHES.getCode().equals(getOperator());
   }
   /**
    * Checks whether this element refers to "Not_Equal_To"
    *
    * @return Whether the element refers to "Not_Equal_To"
    */
   public boolean isOperatorNotequalto() {
      return Operator.NOT_EQUAL_TO.getCode().equals(getOperator());
   }
   /**
    * Checks whether this element refers to "Reg_Ex"
    *
    * @return Whether the element refers to "Reg_Ex"
    */
   public boolean isOperatorRegex() {
      return Operator.REG_EX.getCode().equals(getOperator());
   }
   /**
    * Checks whether this element refers to "Wildcard"
    *
    * @return Whether the element refers to "Wildcard"
    */
   public boolean isOperatorWildcard() {
      return Operator.WILDCARD.getCode().equals(getOperator());
   }

   /**
    * Inverse of Operator.getCode: null gives null, and any unknown code, including one that
    * differs only in case, throws a RuntimeException.
    */
   public static Operator parseOperator(String code) {
      if (code == null) {
         return null;
      } else if (code.equals("cont")) {
         return Operator.CONTAINS;
      } else if (code.equals("nmtch")) {
         return Operator.DOESNT_MATCH;
      } else if (code.equals("eq")) {
         return Operator.EQUALS;
      } else if (code.equals("gt")) {
         return Operator.IS_GREATER_THAN;
      } else if (code.equals("ge")) {
         return Operator.IS_GREATER_THAN_OR_EQUAL_TO;
      } else if (code.equals("lt")) {
         return Operator.IS_LESS_THAN;
      } else if (code.equals("le")) {
         return Operator.IS_LESS_THAN_OR_EQUAL_TO;
      } else if (code.equals("match")) {
         return Operator.MATCHES;
      } else if (code.equals("neq")) {
         return Operator.NOT_EQUAL_TO;
      } else if (code.equals("regex")) {
         return Operator.REG_EX;
      } else if (code.equals("wild")) {
         return Operator.WILDCARD;
      } else {
         throw new RuntimeException("Unrecognized code value for operator: " + code);
      }
   }

   /**
    * A stored operator code that is not one of the known codes makes this throw rather than return
    * null.
    */
   public Operator getOperatorEnum() {
      if (getOperator() == null) {
         return null;
      } else {
         return parseOperator(getOperator());
      }
   }

   /**
    * Stores the short code, not the enum name; for example EQUALS is stored as "eq".
    */
   public void setOperator(Operator value) {
      if (value == null) {
         pcSet_operator(this, null);
      } else {
         pcSet_operator(this, value.getCode());
      }
   }

   /**
    * Uses the definition's identifying attribute when it has a non-null value; otherwise falls
    * back to a form such as "RuleCriteriaElement(42)", or "RuleCriteriaElement(null)" before an id
    * is set.
    */
   public String toDisplay() {
      if (DEFINITION.getIdentifyingAttribute() != null) {
         Object dispValue = getValue(DEFINITION.getIdentifyingAttribute());
         if (dispValue != null) {
            if (dispValue instanceof String) {
               return (String)dispValue;
            }
            return dispValue.toString();
         }
      }
      StringBuffer rc = new StringBuffer();
      rc.append("RuleCriteriaElement");
      rc.append('(');
      rc.append(getId());
      rc.append(')');
      return rc.toString();
   }

   public int pcGetEnhancementContractVersion() {
      return 1674154;
   }

   /**
    * Loads a class by name.
    *
    * @return The Class for the given name
    * @exception NoClassDefFoundError Thrown if the given name cannot be found
    * @param name The class name
    * @see java.lang.Class#forName
    */
   static Class classForName(String name) {
      // A missing class is turned into an error, so a failure here during static setup stops the
      // class from loading.
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException ex) {
         throw new java.lang.NoClassDefFoundError(ex.getMessage());
      }
   }

   /**
    * Resets every persistent field to null, leaving the state manager and detached state
    * untouched.
    */
   protected void pcClearFields() {
      _criteria = null;
      _id = null;
      _operator = null;
      _parameter = null;
      _token = null;
      _value = null;
   }

   /**
    * Instances are never created through this path; both overloads throw.
    */
   public PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean clear) {
      throw new org.apache.openjpa.util.UserException();
   }

   public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
      throw new org.apache.openjpa.util.UserException();
   }

   /**
    * Must equal the length of pcFieldNames and the number of switch cases.
    */
   protected static int pcGetManagedFieldCount() {
      return 6;
   }

   /**
    * Subtracts the inherited count to get the local field number; a negative or out-of-range
    * result throws, so a caller passing an index from another class fails fast.
    */
   public void pcReplaceField(int index) {
      int field = index - pcInheritedFieldCount;
      if (field < 0) {
         throw new IllegalArgumentException();
      }
      // Case numbers are the positions in pcFieldNames; a new persistent field needs a case here,
      // in pcProvideField and pcCopyField, and a bump in pcGetManagedFieldCount.
      switch(field) {
         case 0:
            // The state manager decides the value to store; the cast assumes it supplies a
            // RuleCriteria for this slot.
            _criteria = (com.ibm.cc.model.RuleCriteria)pcStateManager.replaceObjectField(this, index);
            break;
         case 1:
            _id = (Long)pcStateManager.replaceObjectField(this, index);
            break;
         case 2:
            _operator = pcStateManager.replaceStringField(this, index);
            break;
         case 3:
            _parameter = pcStateManager.replaceStringField(this, index);
            break;
         case 4:
            _token = pcStateManager.replaceStringField(this, index);
            break;
         case 5:
            _value = pcStateManager.replaceStringField(this, index);
            break;
         default:
            throw new IllegalArgumentException();
      }
   }

   /**
    * Indexes are applied in the order given; an invalid one throws partway, leaving earlier fields
    * already replaced.
    */
   public void pcReplaceFields(int[] indexes) {
      for (int i = 0; i < indexes.length; i++) {
         pcReplaceField(indexes[i]);
      }
   }

   /**
    * Pushes the current value of one field to the state manager, the reverse direction of
    * pcReplaceField.
    */
   public void pcProvideField(int index) {
      int field = index - pcInheritedFieldCount;
      if (field < 0) {
         throw new IllegalArgumentException();
      }
      switch(field) {
         case 0:
            pcStateManager.providedObjectField(this, index, _criteria);
            break;
         case 1:
            pcStateManager.providedObjectField(this, index, _id);
            break;
         case 2:
            pcStateManager.providedStringField(this, index, _operator);
            break;
         case 3:
            pcStateManager.providedStringField(this, index, _parameter);
            break;
         case 4:
            pcStateManager.providedStringField(this, index, _token);
            break;
         case 5:
            pcStateManager.providedStringField(this, index, _value);
            break;
         default:
            throw new IllegalArgumentException();
      }
   }

   public void pcProvideFields(int[] indexes) {
      for (int i = 0; i < indexes.length; i++) {
         pcProvideField(indexes[i]);
      }
   }

   /**
    * Copies the raw field with no state manager call, so no load or dirty tracking happens for the
    * copied value.
    */
   protected void pcCopyField(RuleCriteriaElement fromObject, int index) {
      int field = index - pcInheritedFieldCount;
      if (field < 0) {
         throw new IllegalArgumentException();
      }switch(field) {
         case 0:
            _criteria = fromObject._criteria;
            break;
         case 1:
            _id = fromObject._id;
            break;
         case 2:
            _operator = fromObject._operator;
            break;
         case 3:
            _parameter = fromObject._parameter;
            break;
         case 4:
            _token = fromObject._token;
            break;
         case 5:
            _value = fromObject._value;
            break;
         default:
            throw new IllegalArgumentException();
      }
   }

   /**
    * Both objects must share the same state manager, and that manager must be non-null; otherwise
    * this throws before any field is copied.
    */
   public void pcCopyFields(Object fromObject, int[] indexes) {
      RuleCriteriaElement fm = (RuleCriteriaElement)fromObject;
      if (fm.pcStateManager != pcStateManager) {
         throw new IllegalArgumentException();
      }
      if (pcStateManager == null) {
         throw new IllegalStateException();
      }
      for (int i = 0; i < indexes.length; i++) {
         pcCopyField(fm, indexes[i]);
      }
   }

   /**
    * Each of these status queries answers null or false for an object with no state manager rather
    * than throwing.
    */
   public Object pcGetGenericContext() {
      if (pcStateManager == null) {
         return null;
      }
      return pcStateManager.getGenericContext();
   }

   public Object pcFetchObjectId() {
      if (pcStateManager == null) {
         return null;
      }
      return pcStateManager.fetchObjectId();
   }

   public boolean pcIsDeleted() {
      if (pcStateManager == null) {
         return false;
      }
      return pcStateManager.isDeleted();
   }

   /**
    * The dirty check runs before asking so that changes not yet reported to the manager are
    * counted.
    */
   public boolean pcIsDirty() {
      if (pcStateManager == null) {
         return false;
      }
      StateManager sm = pcStateManager;
      org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
      return sm.isDirty();
   }

   public boolean pcIsNew() {
      if (pcStateManager == null) {
         return false;
      }
      return pcStateManager.isNew();
   }

   public boolean pcIsPersistent() {
      if (pcStateManager == null) {
         return false;
      }
      return pcStateManager.isPersistent();
   }

   public boolean pcIsTransactional() {
      if (pcStateManager == null) {
         return false;
      }
      return pcStateManager.isTransactional();
   }

   public boolean pcSerializing() {
      if (pcStateManager == null) {
         return false;
      }
      return pcStateManager.serializing();
   }

   /**
    * Without a state manager there is nothing to mark, so the call is ignored.
    */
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
      if (pcStateManager == null) {
         return null;
      }
      return pcStateManager.getVersion();
   }

   /**
    * An existing manager chooses its own replacement; only when none is attached is the given one
    * stored directly.
    */
   public void pcReplaceStateManager(StateManager sm) throws SecurityException {
      if (pcStateManager != null) {
         pcStateManager = pcStateManager.replaceStateManager(sm);
      } else {
         pcStateManager = sm;
      }
   }

   /**
    * Copying key fields into an id object is not supported here; any call throws.
    */
   public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
      throw new InternalException();
   }

   public void pcCopyKeyFieldsToObjectId(Object oid) {
      throw new InternalException();
   }

   /**
    * The key is read from a LongId; any other id class fails the cast. Slot 1 plus the inherited
    * count is the _id field.
    */
   public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
      LongId o = (LongId) oid;
      fm.storeObjectField(1 + pcInheritedFieldCount, new Long(o.getId()));
   }

   /**
    * Writes _id directly, bypassing the state manager, so the change is not reported as a field
    * set.
    */
   public void pcCopyKeyFieldsFromObjectId(Object oid) {
      LongId o = (LongId) oid;
      _id = new Long(o.getId());
   }

   /**
    * The class is looked up once and cached in a static field.
    */
   public Class pcGetIDOwningClass() {
      return ruleCriteriaElementClass != null ? ruleCriteriaElementClass : (ruleCriteriaElementClass = classForName("com.ibm.cc.model.generated.RuleCriteriaElement"));
   }

   /**
    * Builds an id from a string value; a non-String argument fails the cast.
    */
   public Object pcNewObjectIdInstance(Object val) {
      return new LongId(pcGetIDOwningClass(), (String)val);
   }

   /**
    * Builds an id from the current _id without going through the state manager.
    */
   public Object pcNewObjectIdInstance() {
      return new LongId(pcGetIDOwningClass(), _id);
   }

   /**
    * With no state manager the field is read as-is; with one, accessingField runs first so the
    * manager can load the value before it is returned.
    */
   private static final com.ibm.cc.model.RuleCriteria pcGet_criteria(RuleCriteriaElement fc) {
      if (fc.pcStateManager == null) {
         return fc._criteria;
      }
      int idx = pcInheritedFieldCount + 0;
      fc.pcStateManager.accessingField(idx);
      return fc._criteria;
   }

   /**
    * With a state manager the set goes through settingObjectField, which receives the old and new
    * values, so the change can be tracked; without one the field is simply assigned.
    */
   private static final void pcSet_criteria(RuleCriteriaElement fc, com.ibm.cc.model.RuleCriteria val) {
      if (fc.pcStateManager == null) {
         fc._criteria = val;
      } else {
         fc.pcStateManager.settingObjectField(fc, pcInheritedFieldCount + 0, fc._criteria, val, 0);
      }
   }

   private static final Long pcGet_id(RuleCriteriaElement fc) {
      if (fc.pcStateManager == null) {
         return fc._id;
      }
      int idx = pcInheritedFieldCount + 1;
      fc.pcStateManager.accessingField(idx);
      return fc._id;
   }

   private static final void pcSet_id(RuleCriteriaElement fc, Long val) {
      if (fc.pcStateManager == null) {
         fc._id = val;
      } else {
         fc.pcStateManager.settingObjectField(fc, pcInheritedFieldCount + 1, fc._id, val, 0);
      }
   }

   private static final String pcGet_operator(RuleCriteriaElement fc) {
      if (fc.pcStateManager == null) {
         return fc._operator;
      }
      int idx = pcInheritedFieldCount + 2;
      fc.pcStateManager.accessingField(idx);
      return fc._operator;
   }

   private static final void pcSet_operator(RuleCriteriaElement fc, String val) {
      if (fc.pcStateManager == null) {
         fc._operator = val;
      } else {
         fc.pcStateManager.settingStringField(fc, pcInheritedFieldCount + 2, fc._operator, val, 0);
      }
   }

   private static final String pcGet_parameter(RuleCriteriaElement fc) {
      if (fc.pcStateManager == null) {
         return fc._parameter;
      }
      int idx = pcInheritedFieldCount + 3;
      fc.pcStateManager.accessingField(idx);
      return fc._parameter;
   }

   private static final void pcSet_parameter(RuleCriteriaElement fc, String val) {
      if (fc.pcStateManager == null) {
         fc._parameter = val;
      } else {
         fc.pcStateManager.settingStringField(fc, pcInheritedFieldCount + 3, fc._parameter, val, 0);
      }
   }

   private static final String pcGet_token(RuleCriteriaElement fc) {
      if (fc.pcStateManager == null) {
         return fc._token;
      }
      int idx = pcInheritedFieldCount + 4;
      fc.pcStateManager.accessingField(idx);
      return fc._token;
   }

   private static final void pcSet_token(RuleCriteriaElement fc, String val) {
      if (fc.pcStateManager == null) {
         fc._token = val;
      } else {
         fc.pcStateManager.settingStringField(fc, pcInheritedFieldCount + 4, fc._token, val, 0);
      }
   }

   private static final String pcGet_value(RuleCriteriaElement fc) {
      if (fc.pcStateManager == null) {
         return fc._value;
      }
      int idx = pcInheritedFieldCount + 5;
      fc.pcStateManager.accessingField(idx);
      return fc._value;
   }

   private static final void pcSet_value(RuleCriteriaElement fc, String val) {
      if (fc.pcStateManager == null) {
         fc._value = val;
      } else {
         fc.pcStateManager.settingStringField(fc, pcInheritedFieldCount + 5, fc._value, val, 0);
      }
   }

   /**
    * A live state manager is authoritative. Without one, any stored detached state other than the
    * deserialization marker means detached.
    */
   public Boolean pcIsDetached() {
      if (pcStateManager != null) {
         if (pcStateManager.isDetached()) {
            return Boolean.TRUE;
         } else {
            return Boolean.FALSE;
         }
      } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
         return Boolean.TRUE;
      } else if (!pcisDetachedStateDefinitive()) {
         return null;
      } else if (pcGetDetachedState() == null) {
         return Boolean.FALSE;
      } else {
         return null;
      }
   }

   /**
    * Always false, so pcIsDetached never reports a definite "not detached" for an object without a
    * state manager.
    */
   private boolean pcisDetachedStateDefinitive() {
      return false;
   }

   /**
    * Sets the persistence-capable object's detached state object.
    *
    * @param state detached state object, or null if not detached
    */
   public void pcSetDetachedState(Object state) {
      pcDetachedState = state;
   }

   /**
    * Returns the persistence-capable object's detached state object.
    *
    * @return state the detached state object, or null if not detached
    */
   public Object pcGetDetachedState() {
      return pcDetachedState;
   }

   /**
    * The state field.
    * 
    * @see #pcGetDetachedState
    * @see #pcSetDetachedState
    */
   private transient java.lang.Object pcDetachedState;

   /**
    * Writes the fields and clears the detached state if the state manager was serializing.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      // Asked before writing because defaultWriteObject may change what the state manager reports.
      boolean serializing = pcSerializing();
      out.defaultWriteObject();
      // Only when the state manager was serializing is the detached state dropped after the write.
      if (serializing) {
         pcSetDetachedState(null);
      }
   }

   /**
    * Marks the object as deserialized before reading its fields.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // Set before reading fields so pcIsDetached treats the object as freshly deserialized rather
      // than detached.
      pcSetDetachedState(PersistenceCapable.DESERIALIZED);
      in.defaultReadObject();
   }

   /**
    * The fields by index.
    * 
    */
   private static java.lang.String[] pcFieldNames = {"_criteria", "_id", "_operator", "_parameter", "_token", "_value"};
   /**
    * Zero because there is no persistence-capable superclass, so absolute field index equals local
    * field number: index 2 is _operator, index 5 is _value.
    */
   private static int pcInheritedFieldCount = 0;
   private static byte[] pcFieldFlags = {21,26,26,26,26,26};
   /**
    * Each slot here must line up with pcFieldNames and with the field cases in pcReplaceField,
    * pcProvideField and pcCopyField; reordering one array without the others binds a value to the
    * wrong field.
    */
   private static java.lang.Class[] pcFieldTypes = {(RuleCriteriaElement.ruleCriteriaClass != null ? RuleCriteriaElement.ruleCriteriaClass : (RuleCriteriaElement.ruleCriteriaClass = classForName("com.ibm.cc.model.RuleCriteria"))), (RuleCriteriaElement.longClass != null ? RuleCriteriaElement.longClass : (RuleCriteriaElement.longClass = classForName("java.lang.Long"))), (RuleCriteriaElement.stringClass != null ? RuleCriteriaElement.stringClass : (RuleCriteriaElement.stringClass = classForName("java.lang.String"))), (RuleCriteriaElement.stringClass != null ? RuleCriteriaElement.stringClass : (RuleCriteriaElement.stringClass = classForName("java.lang.String"))), (RuleCriteriaElement.stringClass != null ? RuleCriteriaElement.stringClass : (RuleCriteriaElement.stringClass = classForName("java.lang.String"))), (RuleCriteriaElement.stringClass != null ? RuleCriteriaElement.stringClass : (RuleCriteriaElement.stringClass = classForName("java.lang.String")))};
   private static java.lang.Class pcPCSuperclass = null;
   static java.lang.Class ruleCriteriaClass;
   static java.lang.Class longClass;
   static java.lang.Class stringClass;
   static java.lang.Class ruleCriteriaElementClass;
   static {
      // Registration runs once when the class loads; it hands OpenJPA the field names, types and
      // flags in the same order the switch statements use.
      PCRegistry.register(ruleCriteriaElementClass != null ? ruleCriteriaElementClass : (ruleCriteriaElementClass = classForName("com.ibm.cc.model.generated.RuleCriteriaElement")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "RuleCriteriaElement", null);
   }
   protected RuleCriteriaElement() {
   }
   protected transient StateManager pcStateManager;
}
