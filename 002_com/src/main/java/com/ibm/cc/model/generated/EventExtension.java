/*
 * Maps an event-extension record onto a persistent entity. The record is keyed by three parts:
 * dvg, eventId and dateTime. The entity works with both the platform's Entity/metadata layer and
 * OpenJPA's PersistenceCapable contract. Static helpers build queries, bulk updates and bulk
 * deletes from the metadata definition, and they find rows by the three-part key through a read
 * service or the current persistence session. Public getters and setters go through the private
 * pcGet_/pcSet_ accessors, which touch the fields directly when no StateManager is attached and
 * otherwise report each read and change to it. The pc-prefixed hooks move field values and key
 * parts by index, so every index-keyed switch, table and key copy must follow the order of
 * pcFieldNames.
 */
package com.ibm.cc.model.generated;

import com.ibm.saas.core.exception.BaseRuntimeException;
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

import java.io.Serializable;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;
import org.apache.openjpa.util.UserException;

/**
 * Declared abstract with a protected constructor, so objects come from newInstance(). All managed
 * state flows through the single pcStateManager field declared further down.
 */
public abstract class EventExtension extends Entity implements PersistenceCapable {
  /**
   * Maps each stored alert code to a translatable label. Only the code string is written to the
   * _alert field; the label is used for display only.
   */
  public enum Alert {
    SEVERITY_0("0", "Severity 0"), //$NON-NLS-1$ //$NON-NLS-2$
    SEVERITY_1("1", "Severity 1"), //$NON-NLS-1$ //$NON-NLS-2$
    SEVERITY_2("2", "Severity 2"), //$NON-NLS-1$ //$NON-NLS-2$
    SEVERITY_3("3", "Severity 3"); //$NON-NLS-1$ //$NON-NLS-2$
    
    private String _code;
    private Message _display;
    
    private Alert(final String code, final String display) {
      _code = code;
      // The message key is built from the display text. SEVERITY_2, for example, gets the key
      // "entity.EventExtension.attributes.alert.Severity 2", with "Severity 2" as its English
      // text.
      _display = new EnglishMessage("entity.EventExtension.attributes.alert." + display, display); //$NON-NLS-1$
    }

    public String getCode() {
      return _code;
    }
    
    public String getDisplay() {
      return _display.translate();
    }
  }
  
  /**
   * Must stay above the attribute constants. Static fields initialise in text order, and each
   * getAttribute call below dereferences DEFINITION, which would still be null if this line moved
   * down.
   */
  public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.EventExtension"); //$NON-NLS-1$
  
  public static final Attribute ACTION = DEFINITION.getAttribute("action");
  public static final Attribute ACTIONS_COMPLETED = DEFINITION.getAttribute("actionsCompleted");
  public static final Attribute ALERT = DEFINITION.getAttribute("alert");
  public static final Attribute ALERT_HANDLED = DEFINITION.getAttribute("alertHandled");
  public static final Attribute ALERT_HANDLED_BY = DEFINITION.getAttribute("alertHandledBy");
  public static final Attribute ALERT_UPDATED = DEFINITION.getAttribute("alertUpdated");
  public static final Attribute DVG = DEFINITION.getAttribute("dvg");
  public static final Attribute DATE_TIME = DEFINITION.getAttribute("dateTime");
  public static final Attribute EMAIL_FLAG = DEFINITION.getAttribute("emailFlag");
  public static final Attribute EVENT = DEFINITION.getAttribute("event");
  /**
   * parseIdentity uses this attribute's type to convert the middle segment of a string key.
   */
  public static final Attribute EVENT_ID = DEFINITION.getAttribute("eventId");
  public static final Attribute RULE = DEFINITION.getAttribute("rule");
  public static final Attribute RULE_INSTANCE_ID = DEFINITION.getAttribute("ruleInstanceId");
  public static final Attribute TRAP_FLAG = DEFINITION.getAttribute("trapFlag");
  public static final Attribute TRIGGERED = DEFINITION.getAttribute("triggered");
  public static final Attribute USER_OP_FLAG = DEFINITION.getAttribute("userOpFlag");
  
  @SuppressWarnings("serial")
  public static class EventExtensionId implements Serializable {
    @Override
    public boolean equals(Object that) {
      if (this == that) {
        return true;
      }
      if ((that == null) || !(that instanceof EventExtensionId)) {
        return false;
      }
      EventExtensionId thatId = (EventExtensionId)that;
      // Each part compares null-safely: two nulls count as equal, while a null against a value is
      // unequal because both the reference check and the null guard fail.
      return ((_dvg == thatId._dvg) || ((_dvg != null) && _dvg.equals(thatId._dvg))) &&
             ((_eventId == thatId._eventId) || ((_eventId != null) && _eventId.equals(thatId._eventId))) &&
             ((_dateTime == thatId._dateTime) || ((_dateTime != null) && _dateTime.equals(thatId._dateTime)));
    }
    
    @Override
    public int hashCode() {
      // XOR of the three part hashes, with a null part contributing 0. This stays consistent with
      // equals, because equal parts always give equal hashes.
      return (_dvg == null ? 0 : _dvg.hashCode()) ^
             (_eventId == null ? 0 : _eventId.hashCode()) ^
             (_dateTime == null ? 0 : _dateTime.hashCode());
    }
    
    @Override
    public String toString() {
      return _dvg + ":" + _eventId + ":" + _dateTime; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    
    public String getDvg() {
      return _dvg;
    }
    
    public Long getEventId() {
      return _eventId;
    }
    
    public String getDateTime() {
      return _dateTime;
    }

    /**
     * These fields are private and have no setters. The enclosing class fills them directly in
     * findByKey, getIdentity, parseIdentity and the key-copy hooks.
     */
    private String _dvg;
    private Long _eventId;
    private String _dateTime;
  }
  
  /**
   * Backing fields. When the entity is managed, code that writes them without going through the
   * pcSet_ accessors skips the state manager's change tracking.
   */
  private String _action;
  private Long _actionsCompleted;
  private String _alert;
  private String _alertHandled;
  private String _alertHandledBy;
  private Long _alertUpdated;
  private String _dvg;
  private String _dateTime;
  private Long _emailFlag;
  /**
   * Holds a reference to the related Event entity rather than a column value. OpenJPA handles it
   * as an object field at index 9.
   */
  private com.ibm.cc.model.Event _event;
  private Long _eventId;
  private String _rule;
  private Long _ruleInstanceId;
  private Long _trapFlag;
  private Date _triggered;
  private Long _userOpFlag;
  
  /**
   * Returns a fresh query bound to DEFINITION on each call, so separate callers never share
   * criteria.
   */
  public static ObjectQuery<com.ibm.cc.model.EventExtension> select() {
    return new ObjectQuery<com.ibm.cc.model.EventExtension>(DEFINITION);
  }
  
  public static ObjectUpdate<com.ibm.cc.model.EventExtension> bulkUpdate() {
    return new ObjectUpdate<com.ibm.cc.model.EventExtension>(DEFINITION);
  }
  
  public static ObjectDelete<com.ibm.cc.model.EventExtension> bulkDelete() {
    return new ObjectDelete<com.ibm.cc.model.EventExtension>(DEFINITION);
  }
  
  /**
   * Builds the compound id from its three parts. It prefers the read service obtained with (true,
   * false), falls back to the one from (false, false), and asks the current persistence session
   * only when neither exists.
   */
  public static com.ibm.cc.model.EventExtension findByKey(String dvg, Long eventId, String dateTime) throws NoSuchObjectException {
    EventExtensionId identifier = new EventExtensionId();
    identifier._dvg = dvg;
    identifier._eventId = eventId;
    identifier._dateTime = dateTime;
    
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
    if (read == null) {
      read = DEFINITION.getDefaultReadService(false, false);
    }
    
    if (read == null) {
      return (com.ibm.cc.model.EventExtension)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identifier);
    }
    return (com.ibm.cc.model.EventExtension)read.findByKey(identifier, false);
  }
  /**
   * Uses the same lookup order as the three-argument form, but takes the id from parseIdentity. A
   * null key therefore throws NullPointerException, and a key that does not split into three parts
   * throws BaseRuntimeException, both before any lookup runs.
   */
  public static com.ibm.cc.model.EventExtension findByKey(String key) throws NoSuchObjectException {
    Object identity = parseIdentity(key);
    
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
    if (read == null) {
      read = DEFINITION.getDefaultReadService(false, false);
    }
    
    if (read == null) {
      return (com.ibm.cc.model.EventExtension)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
    }
    return (com.ibm.cc.model.EventExtension)read.findByKey(identity, false);
  }
  /**
   * Default constructor required by Java Persistence Architecture (JPA).
   * Should NOT be called directly.
   * To instantiate the object use:
   * com.ibm.cc.model.EventExtension.newInstance()
   */
  protected EventExtension() {}
  
  @Override
  public EntityDefinition getDefinition() {
    return DEFINITION;
  }
  
  @Override
  public Object getIdentity() {
    // Builds a new id object on each call through the pc accessors. On a managed instance, reading
    // the identity notifies the state manager for each key field.
    EventExtensionId id = new EventExtensionId();
    id._dvg = pcGet_dvg(this);
    id._eventId = pcGet_eventId(this);
    id._dateTime = pcGet_dateTime(this);
    return id;
  }
  
  /**
   * Inverse of EventExtensionId.toString. For "d1:42:T1" the split gives ["d1", "42", "T1"]: "d1"
   * becomes _dvg, "42" is converted by the eventId attribute's type, and "T1" becomes _dateTime.
   */
  public static Object parseIdentity(String key) {
    if (key == null) throw new NullPointerException("parseIdentity passed a null key to parse!"); // $NON-NLS-1$
    String[] keyValues = key.split(":"); // $NON-NLS-1$
    // Any segment count other than three is rejected. For "d1:42" the message reports 2 parsed
    // values.
    if (keyValues.length != 3) throw new BaseRuntimeException("Expected 3 key values from \"" + key + "\" but only parsed " + keyValues.length + "!"); // $NON-NLS-1$ // $NON-NLS-2$ // $NON-NLS-3$ // $NON-NLS-4$
    EventExtensionId id = new EventExtensionId();
    id._dvg = keyValues[0];
    id._eventId = (Long) EVENT_ID.getType().toValue(keyValues[1]);
    id._dateTime = keyValues[2];
    return id;
  }
  
  /**
   * Instances are created through the metadata definition, because this class is abstract and its
   * constructor is protected.
   */
  public static com.ibm.cc.model.EventExtension newInstance() {
    return (com.ibm.cc.model.EventExtension)DEFINITION.newInstance();
  }
  
  @Override
  public com.ibm.cc.model.EventExtension refetch(boolean flush) {
    // Only narrows the return type of the inherited refetch to the concrete model class.
    return (com.ibm.cc.model.EventExtension)super.refetch(flush);
  }
  
  @Override
  public EventExtension clone() {
    EventExtension o = (EventExtension)super.clone();
    // The copy starts unmanaged. With pcStateManager cleared, its accessors read and write its own
    // fields instead of reporting changes to the manager that owns the original.
    o.pcStateManager = null;
    return o;
  }
  
  public String getAction() {
    return pcGet_action(this);
  }
  
  public void setAction(String action) {
    pcSet_action(this, action);
  }
  public Long getActionsCompleted() {
    return pcGet_actionsCompleted(this);
  }
  
  public void setActionsCompleted(Long actionsCompleted) {
    pcSet_actionsCompleted(this, actionsCompleted);
  }
  public String getAlert() {
    return pcGet_alert(this);
  }
  
  public void setAlert(String alert) {
    pcSet_alert(this, alert);
  }
  /**
   * Calling equals on the enum code means a null alert yields false instead of throwing. The same
   * applies to the other three severity checks.
   */
  public boolean isAlertSeverity0() {
    return Alert.SEVERITY_0.getCode().equals(getAlert());
  }
  
  public boolean isAlertSeverity1() {
    return Alert.SEVERITY_1.getCode().equals(getAlert());
  }
  
  public boolean isAlertSeverity2() {
    return Alert.SEVERITY_2.getCode().equals(getAlert());
  }
  
  public boolean isAlertSeverity3() {
    return Alert.SEVERITY_3.getCode().equals(getAlert());
  }
  
  /**
   * Accepts only the codes "0" to "3". Null maps to null, and any other string throws
   * RuntimeException, so a stored value such as "4" also makes getAlertEnum throw.
   */
  public static Alert parseAlert(String code) {
    if (code == null) {
      return null;
    }
    if (code.equals("0")) {
      return Alert.SEVERITY_0;
    }
    if (code.equals("1")) {
      return Alert.SEVERITY_1;
    }
    if (code.equals("2")) {
      return Alert.SEVERITY_2;
    }
    if (code.equals("3")) {
      return Alert.SEVERITY_3;
    }
    throw new RuntimeException("Unrecognized code value for alert: " + code);
  }
  
  public Alert getAlertEnum() {
    if (getAlert() == null) {
      return null;
    }
    return parseAlert(getAlert());
  }
  
  /**
   * Stores the enum's code: SEVERITY_1 writes "1", and null clears the field.
   */
  public void setAlert(Alert alert) {
    if (alert == null) {
      pcSet_alert(this, null);
    } else {
      pcSet_alert(this, alert.getCode());
    }
  }
  /**
   * The flag is stored as text. Null stays null, "Y" or "y" gives true, and any other non-null
   * string (not only "N") gives false.
   */
  public Boolean isAlertHandled() {
    if (pcGet_alertHandled(this) == null) {
      return null;
    }
    return pcGet_alertHandled(this).equalsIgnoreCase("Y");
  }
  
  /**
   * Always writes upper-case "Y" or "N", so the value reads back unchanged through isAlertHandled.
   */
  public void setAlertHandled(Boolean alertHandled) {
    if (alertHandled == null) {
      pcSet_alertHandled(this, null);
    } else if (alertHandled) {
      pcSet_alertHandled(this, "Y");
    } else {
      pcSet_alertHandled(this, "N");
    }
  }
  public String getAlertHandledBy() {
    return pcGet_alertHandledBy(this);
  }
  
  public void setAlertHandledBy(String alertHandledBy) {
    pcSet_alertHandledBy(this, alertHandledBy);
  }
  public Long getAlertUpdated() {
    return pcGet_alertUpdated(this);
  }
  
  public void setAlertUpdated(Long alertUpdated) {
    pcSet_alertUpdated(this, alertUpdated);
  }

  /**
   * Part of the primary key.
   */
  public String getDvg() {
    return pcGet_dvg(this);
  }
  
  /**
   * Part of the primary key.
   */
  public void setDvg(String dvg) {
    // Changes a key part. The new value feeds getIdentity and the key-copy hooks at index 7.
    pcSet_dvg(this, dvg);
  }
  public String getDateTime() {
    return pcGet_dateTime(this);
  }
  
  public void setDateTime(String dateTime) {
    // Also a key part, at index 6 of pcFieldNames, even though it is not marked as one here.
    pcSet_dateTime(this, dateTime);
  }
  public Long getEmailFlag() {
    return pcGet_emailFlag(this);
  }
  
  public void setEmailFlag(Long emailFlag) {
    pcSet_emailFlag(this, emailFlag);
  }

  /**
   * This is an entity reference link for entity: Event
   * 
   */
  public com.ibm.cc.model.Event getEvent() {
    return pcGet_event(this);
  }
  
  /**
   * This is an entity reference link for entity: Event
   * 
   */
  public void setEvent(com.ibm.cc.model.Event event) {
    pcSet_event(this, event);
  }

  /**
   * Part of the primary key.
   */
  public Long getEventId() {
    return pcGet_eventId(this);
  }
  
  /**
   * Part of the primary key.
   */
  public void setEventId(Long eventId) {
    // Changes a key part at index 10, which getIdentity then reports.
    pcSet_eventId(this, eventId);
  }
  public String getRule() {
    return pcGet_rule(this);
  }
  
  public void setRule(String rule) {
    pcSet_rule(this, rule);
  }
  public Long getRuleInstanceId() {
    return pcGet_ruleInstanceId(this);
  }
  
  public void setRuleInstanceId(Long ruleInstanceId) {
    pcSet_ruleInstanceId(this, ruleInstanceId);
  }
  public Long getTrapFlag() {
    return pcGet_trapFlag(this);
  }
  
  public void setTrapFlag(Long trapFlag) {
    pcSet_trapFlag(this, trapFlag);
  }
  public Date getTriggered() {
    return pcGet_triggered(this);
  }
  
  public void setTriggered(Date triggered) {
    pcSet_triggered(this, triggered);
  }
  public Long getUserOpFlag() {
    return pcGet_userOpFlag(this);
  }
  
  public void setUserOpFlag(Long userOpFlag) {
    pcSet_userOpFlag(this, userOpFlag);
  }
  
  @Override
  public String toDisplay()
  {
    // An identifying attribute set in the metadata takes precedence. Its value is returned as is
    // when it is a String, and through toString otherwise.
    if (DEFINITION.getIdentifyingAttribute() != null)
    {
      Object displayValue = getValue(DEFINITION.getIdentifyingAttribute());
      if (displayValue != null)
      {
        if (displayValue instanceof String)
          return (String) displayValue;
        else
          return displayValue.toString();
      }
    }
    
    // Fallback when there is no identifying attribute or its value is null. For dvg "d1", eventId
    // 42 and dateTime "T1" this yields "EventExtension(d1, 42, T1)"; null parts print as "null".
    StringBuffer sb = new StringBuffer();
    sb.append("EventExtension("); //$NON-NLS-1$
    sb.append(getDvg());
    sb.append(", "); //$NON-NLS-1$
    sb.append(getEventId());
    sb.append(", "); //$NON-NLS-1$
    sb.append(getDateTime());
    sb.append(")"); //$NON-NLS-1$
    return sb.toString();
  }
  
  @Override
  public int pcGetEnhancementContractVersion() {
    return 1674154;
  }
  
  /**
   * Zero because there is no persistent superclass (pcPCSuperclass is null). Every absolute field
   * index therefore equals the local switch index, e.g. 6 stays 6.
   */
  private static int pcInheritedFieldCount = 0;
  
  /**
   * Null while the instance is unmanaged. Every pc accessor and status method checks it first,
   * then falls back to plain field access or a default answer.
   */
  protected transient StateManager pcStateManager;
  /**
   * Fixes each managed field's index. Position 6 is _dateTime and 7 is _dvg, the reverse of the
   * attribute constants above. Every switch, type entry, flag entry and key-copy index must follow
   * this order.
   */
  private static String[] pcFieldNames = {"_action", "_actionsCompleted", "_alert", "_alertHandled", "_alertHandledBy", "_alertUpdated", "_dateTime", "_dvg", "_emailFlag", "_event", "_eventId", "_rule", "_ruleInstanceId", "_trapFlag", "_triggered", "_userOpFlag"};
  /**
   * Class caches, each filled the first time it is needed while pcFieldTypes is built and then
   * reused for later entries of the same type.
   */
  static Class stringClass;
  static Class longClass;
  static Class eventClass;
  static Class dateClass;
  /**
   * One type per name in pcFieldNames, in the same order. For example, entry 9 is the Event class
   * for _event and entry 14 is Date for _triggered.
   */
  private static Class[] pcFieldTypes = new Class[] {stringClass != null ? stringClass : (stringClass = EventExtension.loadClass("java.lang.String")),longClass != null ? longClass : (longClass = EventExtension.loadClass("java.lang.Long")),stringClass != null ? stringClass : (stringClass = EventExtension.loadClass("java.lang.String")),stringClass != null ? stringClass : (stringClass = EventExtension.loadClass("java.lang.String")),stringClass != null ? stringClass : (stringClass = EventExtension.loadClass("java.lang.String")),longClass != null ? longClass : (longClass = EventExtension.loadClass("java.lang.Long")),stringClass != null ? stringClass : (stringClass = EventExtension.loadClass("java.lang.String")),stringClass != null ? stringClass : (stringClass = EventExtension.loadClass("java.lang.String")),longClass != null ? longClass : (longClass = EventExtension.loadClass("java.lang.Long")),eventClass != null ? eventClass : (eventClass = EventExtension.loadClass("com.ibm.cc.model.Event")),longClass != null ? longClass : (longClass = EventExtension.loadClass("java.lang.Long")),stringClass != null ? stringClass : (stringClass = EventExtension.loadClass("java.lang.String")),longClass != null ? longClass : (longClass = EventExtension.loadClass("java.lang.Long")),longClass != null ? longClass : (longClass = EventExtension.loadClass("java.lang.Long")),dateClass != null ? dateClass : (dateClass = EventExtension.loadClass("java.util.Date")),longClass != null ? longClass : (longClass = EventExtension.loadClass("java.lang.Long"))};
  /**
   * One flag byte per field, in pcFieldNames order. Only position 9, the _event reference, differs
   * from the rest.
   */
  private static byte[] pcFieldFlags = {26,26,26,26,26,26,26,26,26,21,26,26,26,26,26,26};
  private static Class pcPCSuperclass = null;
  
  static Class eventExtensionClass;
  
  static {
    // Registers the field tables and the alias "EventExtension" with OpenJPA's PCRegistry. This
    // block must stay after the static arrays it passes: initialisers run in text order, and an
    // earlier position would hand over nulls.
    PCRegistry.register(eventExtensionClass != null ? eventExtensionClass : (eventExtensionClass = EventExtension.loadClass("com.ibm.cc.model.generated.EventExtension")),pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"EventExtension",null);
  }
  
  /**
   * Wraps a missing class in NoClassDefFoundError, which is unchecked. That lets the static
   * initialisers above call this without try blocks.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Resets all sixteen fields to null directly, without notifying the state manager.
   */
  protected void pcClearFields() {
    _action = null;
    _actionsCompleted = null;
    _alert = null;
    _alertHandled = null;
    _alertHandledBy = null;
    _alertUpdated = null;
    _dateTime = null;
    _dvg = null;
    _emailFlag = null;
    _event = null;
    _eventId = null;
    _rule = null;
    _ruleInstanceId = null;
    _trapFlag = null;
    _triggered = null;
    _userOpFlag = null;
  }
  
  @SuppressWarnings("unused")
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
    // Both pcNewInstance overloads always throw UserException, so OpenJPA cannot create instances
    // of this abstract type through this hook.
    throw new UserException();
  }
  
  @SuppressWarnings("unused")
  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    throw new UserException();
  }
  
  @SuppressWarnings("unused")
  protected static int pcGetManagedFieldCount() {
    // Must equal the length of pcFieldNames. The switches below handle exactly the indices 0 to
    // 15.
    return 16;
  }
  
  /**
   * The state manager calls this to push a value into the field at an absolute index. It supplies
   * the value through replaceStringField for String fields and replaceObjectField for all others.
   */
  public void pcReplaceField(int index) {
    // Converts to a local index. A negative result would belong to a superclass and is rejected,
    // as is any index above 15.
    index -= pcInheritedFieldCount;
    if (index < 0) {
      throw new IllegalArgumentException();
    }
    switch (index) {
      case 0: _action = (String)pcStateManager.replaceStringField(this, index + pcInheritedFieldCount); return;
      case 1: _actionsCompleted = (Long)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount); return;
      case 2: _alert = (String)pcStateManager.replaceStringField(this, index + pcInheritedFieldCount); return;
      case 3: _alertHandled = (String)pcStateManager.replaceStringField(this, index + pcInheritedFieldCount); return;
      case 4: _alertHandledBy = (String)pcStateManager.replaceStringField(this, index + pcInheritedFieldCount); return;
      case 5: _alertUpdated = (Long)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount); return;
      case 6: _dateTime = (String)pcStateManager.replaceStringField(this, index + pcInheritedFieldCount); return;
      case 7: _dvg = (String)pcStateManager.replaceStringField(this, index + pcInheritedFieldCount); return;
      case 8: _emailFlag = (Long)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount); return;
      case 9: _event = (com.ibm.cc.model.Event)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount); return;
      case 10: _eventId = (Long)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount); return;
      case 11: _rule = (String)pcStateManager.replaceStringField(this, index + pcInheritedFieldCount); return;
      case 12: _ruleInstanceId = (Long)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount); return;
      case 13: _trapFlag = (Long)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount); return;
      case 14: _triggered = (Date)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount); return;
      case 15: _userOpFlag = (Long)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount); return;
      
      default: throw new IllegalArgumentException();
    }
  }
  
  /**
   * Replaces fields in array order. An invalid index throws part-way through, leaving the earlier
   * fields already replaced.
   */
  public void pcReplaceFields(int[] indices) {
    for (int j = 0; j < indices.length; j++) {
      pcReplaceField(indices[j]);
    }
  }
  
  /**
   * The opposite direction of pcReplaceField: hands the current raw value to the state manager at
   * the same index, using the string or object variant that matches the field type.
   */
  public void pcProvideField(int index) {
    index -= pcInheritedFieldCount;
    if (index < 0) {
      throw new IllegalArgumentException();
    }
    switch (index) {
      case 0: pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _action); return;
      case 1: pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _actionsCompleted); return;
      case 2: pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _alert); return;
      case 3: pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _alertHandled); return;
      case 4: pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _alertHandledBy); return;
      case 5: pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _alertUpdated); return;
      case 6: pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _dateTime); return;
      case 7: pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _dvg); return;
      case 8: pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _emailFlag); return;
      case 9: pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _event); return;
      case 10: pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _eventId); return;
      case 11: pcStateManager.providedStringField(this, index + pcInheritedFieldCount, _rule); return;
      case 12: pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _ruleInstanceId); return;
      case 13: pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _trapFlag); return;
      case 14: pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _triggered); return;
      case 15: pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, _userOpFlag); return;
      
      default: throw new IllegalArgumentException();
    }
  }
  
  public void pcProvideFields(int[] indices) {
    for (int j = 0; j < indices.length; j++) {
      pcProvideField(indices[j]);
    }
  }
  
  /**
   * Copies one raw field from another instance at a pcFieldNames index, without notifying any
   * state manager.
   */
  protected void pcCopyField(EventExtension c, int index) {
    index -= pcInheritedFieldCount;
    if (index < 0) {
      throw new IllegalArgumentException();
    }
    switch (index) {
      case 0: _action = c._action; return;
      case 1: _actionsCompleted = c._actionsCompleted; return;
      case 2: _alert = c._alert; return;
      case 3: _alertHandled = c._alertHandled; return;
      case 4: _alertHandledBy = c._alertHandledBy; return;
      case 5: _alertUpdated = c._alertUpdated; return;
      case 6: _dateTime = c._dateTime; return;
      case 7: _dvg = c._dvg; return;
      case 8: _emailFlag = c._emailFlag; return;
      case 9: _event = c._event; return;
      case 10: _eventId = c._eventId; return;
      case 11: _rule = c._rule; return;
      case 12: _ruleInstanceId = c._ruleInstanceId; return;
      case 13: _trapFlag = c._trapFlag; return;
      case 14: _triggered = c._triggered; return;
      case 15: _userOpFlag = c._userOpFlag; return;
      
      default: throw new IllegalArgumentException();
    }
  }
  
  /**
   * The source must share this instance's non-null state manager. A different manager gives
   * IllegalArgumentException; two unmanaged instances pass that check but then hit
   * IllegalStateException. A source that is not an EventExtension fails the cast.
   */
  public void pcCopyFields(Object src, int[] indices) {
    EventExtension c = (EventExtension)src;
    if (c.pcStateManager != pcStateManager) {
      throw new IllegalArgumentException();
    }
    if (pcStateManager == null) {
      throw new IllegalStateException();
    }
    for (int j = 0; j < indices.length; j++) {
      pcCopyField(c, indices[j]);
    }
  }
  
  /**
   * Like the status queries that follow, returns a default (null here, false for the boolean ones)
   * when no state manager is attached, instead of failing.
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
  
  public boolean pcIsDirty() {
    if (pcStateManager == null) {
      return false;
    }
    // Has OpenJPA's redefinition helper check the manager for changes before the dirty flag is
    // read.
    RedefinitionHelper.dirtyCheck(pcStateManager);
    return pcStateManager.isDirty();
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
   * Ignored silently on an unmanaged instance.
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
  
  @SuppressWarnings("cast")
  public void pcReplaceStateManager(StateManager sm)
  throws java.lang.SecurityException {
    // When already managed, the current manager receives sm, and whatever it returns becomes the
    // manager. Only an unmanaged instance takes sm directly.
    if (pcStateManager != null) {
      pcStateManager = pcStateManager.replaceStateManager((StateManager)sm);
    } else {
      pcStateManager = sm;
    }
  }
  
  public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
    // Fills the key parts of an ObjectId that wraps an EventExtensionId, reading from the supplier
    // at indices 6 (_dateTime), 7 (_dvg) and 10 (_eventId).
    EventExtension.EventExtensionId o2 = (EventExtension.EventExtensionId)((ObjectId)o).getId();
    o2._dateTime = (String)fs.fetchStringField(pcInheritedFieldCount + 6);
    o2._dvg = (String)fs.fetchStringField(pcInheritedFieldCount + 7);
    o2._eventId = (Long)fs.fetchObjectField(pcInheritedFieldCount + 10);
  }
  
  public void pcCopyKeyFieldsToObjectId(Object o) {
    // Same copy, but from this instance's own fields, without going through the state manager.
    EventExtension.EventExtensionId o2 = (EventExtension.EventExtensionId)((ObjectId)o).getId();
    o2._dateTime = _dateTime;
    o2._dvg = _dvg;
    o2._eventId = _eventId;
  }
  
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
    // The reverse copy: writes the id's three key parts to the consumer at the same indices 6, 7
    // and 10.
    EventExtension.EventExtensionId o2 = (EventExtension.EventExtensionId)((ObjectId)o).getId();
    fc.storeStringField(pcInheritedFieldCount + 6, o2._dateTime);
    fc.storeStringField(pcInheritedFieldCount + 7, o2._dvg);
    fc.storeObjectField(pcInheritedFieldCount + 10, o2._eventId);
  }
  
  public void pcCopyKeyFieldsFromObjectId(Object o) {
    // Sets the key fields directly, without notifying the state manager.
    EventExtension.EventExtensionId o2 = (EventExtension.EventExtensionId)((ObjectId)o).getId();
    _dateTime = o2._dateTime;
    _dvg = o2._dvg;
    _eventId = o2._eventId;
  }
  
  public Class pcGetIDOwningClass() {
    // Caches this class in eventExtensionClass, the same field the static registration fills.
    return eventExtensionClass != null ? eventExtensionClass : (eventExtensionClass = EventExtension.loadClass("com.ibm.cc.model.generated.EventExtension"));
  }
  
  public Object pcNewObjectIdInstance(Object o) {
    // Always throws; EventExtensionId has only its implicit no-argument constructor. String keys
    // are handled by parseIdentity instead.
    throw new IllegalArgumentException("The id type \"" + "class com.ibm.cc.model.generated.EventExtension$EventExtensionId" + "\" specified by persistent type " + "\"" + "class com.ibm.cc.model.generated.EventExtension" + "\" " + "does not have a public " + "class com.ibm.cc.model.generated.EventExtension$EventExtensionId" + "(String) or " + "class com.ibm.cc.model.generated.EventExtension$EventExtensionId" + "(Class, String) constructor.");
  }
  
  public Object pcNewObjectIdInstance() {
    // Returns an ObjectId around an empty EventExtensionId. The pcCopyKeyFieldsToObjectId methods
    // can then fill in its key parts.
    return new ObjectId(pcGetIDOwningClass(), new EventExtension.EventExtensionId());
  }
  
  /**
   * Every pcGet_ accessor works this way. An unmanaged instance reads the field directly; a
   * managed one first calls accessingField with the field's index so OpenJPA can load it if
   * needed, then reads the field.
   */
  private static final String pcGet_action(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._action;
    }
    instance.pcStateManager.accessingField(0 + pcInheritedFieldCount);
    return instance._action;
  }
  
  /**
   * Every pcSet_ accessor works this way. An unmanaged instance assigns directly. A managed one
   * does not assign here: it passes the old and new values to the state manager, which stores the
   * value back through pcReplaceField and records the change.
   */
  private static final void pcSet_action(EventExtension instance, String val) {
    if (instance.pcStateManager == null) {
      instance._action = val;
      return;
    }
    instance.pcStateManager.settingStringField(instance, 0 + pcInheritedFieldCount, instance._action, val, 0);
  }
  
  private static final Long pcGet_actionsCompleted(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._actionsCompleted;
    }
    instance.pcStateManager.accessingField(1 + pcInheritedFieldCount);
    return instance._actionsCompleted;
  }
  
  private static final void pcSet_actionsCompleted(EventExtension instance, Long val) {
    if (instance.pcStateManager == null) {
      instance._actionsCompleted = val;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, 1 + pcInheritedFieldCount, instance._actionsCompleted, val, 0);
  }
  
  private static final String pcGet_alert(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._alert;
    }
    instance.pcStateManager.accessingField(2 + pcInheritedFieldCount);
    return instance._alert;
  }
  
  private static final void pcSet_alert(EventExtension instance, String val) {
    if (instance.pcStateManager == null) {
      instance._alert = val;
      return;
    }
    instance.pcStateManager.settingStringField(instance, 2 + pcInheritedFieldCount, instance._alert, val, 0);
  }
  
  private static final String pcGet_alertHandled(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._alertHandled;
    }
    instance.pcStateManager.accessingField(3 + pcInheritedFieldCount);
    return instance._alertHandled;
  }
  
  private static final void pcSet_alertHandled(EventExtension instance, String val) {
    if (instance.pcStateManager == null) {
      instance._alertHandled = val;
      return;
    }
    instance.pcStateManager.settingStringField(instance, 3 + pcInheritedFieldCount, instance._alertHandled, val, 0);
  }
  
  private static final String pcGet_alertHandledBy(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._alertHandledBy;
    }
    instance.pcStateManager.accessingField(4 + pcInheritedFieldCount);
    return instance._alertHandledBy;
  }
  
  private static final void pcSet_alertHandledBy(EventExtension instance, String val) {
    if (instance.pcStateManager == null) {
      instance._alertHandledBy = val;
      return;
    }
    instance.pcStateManager.settingStringField(instance, 4 + pcInheritedFieldCount, instance._alertHandledBy, val, 0);
  }
  
  private static final Long pcGet_alertUpdated(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._alertUpdated;
    }
    instance.pcStateManager.accessingField(5 + pcInheritedFieldCount);
    return instance._alertUpdated;
  }
  
  private static final void pcSet_alertUpdated(EventExtension instance, Long val) {
    if (instance.pcStateManager == null) {
      instance._alertUpdated = val;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, 5 + pcInheritedFieldCount, instance._alertUpdated, val, 0);
  }
  
  private static final String pcGet_dateTime(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._dateTime;
    }
    instance.pcStateManager.accessingField(6 + pcInheritedFieldCount);
    return instance._dateTime;
  }
  
  private static final void pcSet_dateTime(EventExtension instance, String val) {
    if (instance.pcStateManager == null) {
      instance._dateTime = val;
      return;
    }
    instance.pcStateManager.settingStringField(instance, 6 + pcInheritedFieldCount, instance._dateTime, val, 0);
  }
  
  private static final String pcGet_dvg(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._dvg;
    }
    instance.pcStateManager.accessingField(7 + pcInheritedFieldCount);
    return instance._dvg;
  }
  
  private static final void pcSet_dvg(EventExtension instance, String val) {
    if (instance.pcStateManager == null) {
      instance._dvg = val;
      return;
    }
    instance.pcStateManager.settingStringField(instance, 7 + pcInheritedFieldCount, instance._dvg, val, 0);
  }
  
  private static final Long pcGet_emailFlag(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._emailFlag;
    }
    instance.pcStateManager.accessingField(8 + pcInheritedFieldCount);
    return instance._emailFlag;
  }
  
  private static final void pcSet_emailFlag(EventExtension instance, Long val) {
    if (instance.pcStateManager == null) {
      instance._emailFlag = val;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, 8 + pcInheritedFieldCount, instance._emailFlag, val, 0);
  }
  
  /**
   * The Event reference uses the object variant at index 9 but otherwise follows the same accessor
   * pattern.
   */
  private static final com.ibm.cc.model.Event pcGet_event(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._event;
    }
    instance.pcStateManager.accessingField(9 + pcInheritedFieldCount);
    return instance._event;
  }
  
  private static final void pcSet_event(EventExtension instance, com.ibm.cc.model.Event val) {
    if (instance.pcStateManager == null) {
      instance._event = val;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, 9 + pcInheritedFieldCount, instance._event, val, 0);
  }
  
  private static final Long pcGet_eventId(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._eventId;
    }
    instance.pcStateManager.accessingField(10 + pcInheritedFieldCount);
    return instance._eventId;
  }
  
  private static final void pcSet_eventId(EventExtension instance, Long val) {
    if (instance.pcStateManager == null) {
      instance._eventId = val;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, 10 + pcInheritedFieldCount, instance._eventId, val, 0);
  }
  
  private static final String pcGet_rule(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._rule;
    }
    instance.pcStateManager.accessingField(11 + pcInheritedFieldCount);
    return instance._rule;
  }
  
  private static final void pcSet_rule(EventExtension instance, String val) {
    if (instance.pcStateManager == null) {
      instance._rule = val;
      return;
    }
    instance.pcStateManager.settingStringField(instance, 11 + pcInheritedFieldCount, instance._rule, val, 0);
  }
  
  private static final Long pcGet_ruleInstanceId(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._ruleInstanceId;
    }
    instance.pcStateManager.accessingField(12 + pcInheritedFieldCount);
    return instance._ruleInstanceId;
  }
  
  private static final void pcSet_ruleInstanceId(EventExtension instance, Long val) {
    if (instance.pcStateManager == null) {
      instance._ruleInstanceId = val;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, 12 + pcInheritedFieldCount, instance._ruleInstanceId, val, 0);
  }
  
  private static final Long pcGet_trapFlag(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._trapFlag;
    }
    instance.pcStateManager.accessingField(13 + pcInheritedFieldCount);
    return instance._trapFlag;
  }
  
  private static final void pcSet_trapFlag(EventExtension instance, Long val) {
    if (instance.pcStateManager == null) {
      instance._trapFlag = val;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, 13 + pcInheritedFieldCount, instance._trapFlag, val, 0);
  }
  
  private static final Date pcGet_triggered(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._triggered;
    }
    instance.pcStateManager.accessingField(14 + pcInheritedFieldCount);
    return instance._triggered;
  }
  
  private static final void pcSet_triggered(EventExtension instance, Date val) {
    if (instance.pcStateManager == null) {
      instance._triggered = val;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, 14 + pcInheritedFieldCount, instance._triggered, val, 0);
  }
  
  private static final Long pcGet_userOpFlag(EventExtension instance) {
    if (instance.pcStateManager == null) {
      return instance._userOpFlag;
    }
    instance.pcStateManager.accessingField(15 + pcInheritedFieldCount);
    return instance._userOpFlag;
  }
  
  private static final void pcSet_userOpFlag(EventExtension instance, Long val) {
    if (instance.pcStateManager == null) {
      instance._userOpFlag = val;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, 15 + pcInheritedFieldCount, instance._userOpFlag, val, 0);
  }
  
  /**
   * Checked in order: an attached manager answers directly; otherwise a detached-state marker
   * other than DESERIALIZED means detached. Because pcisDetachedStateDefinitive returns false,
   * every remaining case returns null, meaning unknown. That includes a new instance and one just
   * restored by readObject.
   */
  public Boolean pcIsDetached() {
    if (pcStateManager != null)
    {
      if (pcStateManager.isDetached())
      {
        return Boolean.TRUE;
      } else {
        return Boolean.FALSE;
      }
    }
    else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
    {
      return Boolean.TRUE;
    }
    else if (!this.pcisDetachedStateDefinitive())
    {
      return null;
    }
    else if (this.pcGetDetachedState() != null)
    {
      return null;
    }
    else
    {
      return Boolean.FALSE;
    }
  }
  
  private boolean pcisDetachedStateDefinitive() {
    return false;
  }
  
  /**
   * Transient, so default serialization skips it; readObject sets it to DESERIALIZED on the
   * receiving side.
   */
  private transient Object pcDetachedState;
  
  public Object pcGetDetachedState() {
    return pcDetachedState;
  }
  
  public void pcSetDetachedState(Object detachedState) {
    pcDetachedState = detachedState;
  }
  
  private void writeObject(java.io.ObjectOutputStream oos)
  throws java.io.IOException {
    // The serializing status is taken from the state manager before defaultWriteObject runs. If it
    // was true, the detached marker is cleared once writing ends.
    boolean serializing = pcSerializing();
    oos.defaultWriteObject();
    if (serializing) {
      pcSetDetachedState(null);
    }
  }
  
  private void readObject(java.io.ObjectInputStream ois)
  throws java.io.IOException, ClassNotFoundException {
    // Set before the fields are read, so a restored instance carries the DESERIALIZED marker,
    // which pcIsDetached answers with null.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    ois.defaultReadObject();
  }
}
