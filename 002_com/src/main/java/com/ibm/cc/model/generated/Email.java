/*
 * Defines a persistent email record with fifteen attributes whose storage follows the OpenJPA
 * PersistenceCapable contract, plus helpers for queries, lookup by key, and status handling.
 * Public getters and setters go through static pcGet_/pcSet_ helpers: with no StateManager
 * attached they read or write the field directly; with one attached they report each read and hand
 * each write to it. One set of field indices, local index plus pcInheritedFieldCount, ties
 * together pcFieldNames, pcFieldTypes, pcFieldFlags, the index switches and the helpers. The
 * static block registers those arrays with PCRegistry when the class initializes. Status is stored
 * as a code string and mapped to and from the Status enum.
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

public abstract class Email extends Entity implements PersistenceCapable {

  //
  // Constants for status attribute
  //
  public static enum Status {
    /**
     * Each constant pairs the code string kept in the status field with a display label;
     * parseStatus, getStatusEnum and the isStatus methods all compare against these codes.
     */
    FAILED("FAILED", "Failed"),
    SENDING("SENDING", "Sending"),
    SENT("SENT", "Sent"),
    UNSENT("UNSENT", "Unsent");
    private String _code;
    private Message _display;
    private Status(String code, String display) {
      _code = code;
      // The message key is built from the display text, so FAILED gets the key
      // "entity.Email.attributes.status.Failed" with "Failed" as its English text.
      _display = new EnglishMessage("entity.Email.attributes.status." +
                                      display, display);
    }
    public String getCode() {
      return _code;
    }
    public String getDisplay() {
      // The label is translated on every call rather than once at construction.
      return _display.translate();
    }
  }

  //
  // Attributes
  //
  public static final EntityDefinition DEFINITION = 
    (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.Email");

  /**
   * These handles are looked up by attribute name once, during class initialization, and rely on
   * DEFINITION having been assigned above them in textual order.
   */
  public static final Attribute BCC = DEFINITION.getAttribute("bcc");
  public static final Attribute CC = DEFINITION.getAttribute("cc");
  public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
  public static final Attribute DATE_TIME = DEFINITION.getAttribute("dateTime");
  public static final Attribute ERROR_MESSAGE = DEFINITION.getAttribute("errorMessage");
  public static final Attribute FROM = DEFINITION.getAttribute("from");
  public static final Attribute HTML_BODY = DEFINITION.getAttribute("htmlBody");
  public static final Attribute ID = DEFINITION.getAttribute("id");
  public static final Attribute PLAIN_TEXT_BODY = DEFINITION.getAttribute("plainTextBody");
  public static final Attribute REPLY_TO = DEFINITION.getAttribute("replyTo");
  public static final Attribute RETRY_COUNT = DEFINITION.getAttribute("retryCount");
  public static final Attribute SENT_DATE = DEFINITION.getAttribute("sentDate");
  public static final Attribute STATUS = DEFINITION.getAttribute("status");
  public static final Attribute SUBJECT = DEFINITION.getAttribute("subject");
  public static final Attribute TO = DEFINITION.getAttribute("to");

  //
  // Fields
  //
  private String _bcc;
  /**
   * These are the backing fields for the fifteen persistent attributes. Outside the pc* methods
   * they are reached only through the pcGet_/pcSet_ helpers, so an attached StateManager sees
   * every access made through the public accessors.
   */
  private String _cc;
  private Date _creationDate;
  private String _dateTime;
  private String _errorMessage;
  private String _from;
  private String _htmlBody;
  /**
   * This is the identity field, local index 7; getIdentity, pcCopyKeyFieldsFromObjectId and
   * pcNewObjectIdInstance all read or write it.
   */
  private Long _id;
  private String _plainTextBody;
  private String _replyTo;
  private Integer _retryCount;
  private Date _sentDate;
  /**
   * The field holds a Status code string rather than the enum; setStatus(Status) writes the code
   * and getStatusEnum converts it back.
   */
  private String _status;
  private String _subject;
  private String _to;

  //
  // OpenJPA enhancement metadata
  //
  static Class stringClass;
  /**
   * These are lazily filled Class caches: each use checks for null and calls loadClass only the
   * first time, so later String entries reuse stringClass.
   */
  static Class dateClass;
  static Class longClass;
  static Class integerClass;
  static Class emailClass;

  /**
   * Every absolute field index is this count plus the local index 0..14; since it is 0, local and
   * absolute indices are the same here.
   */
  private static int pcInheritedFieldCount = 0;
  /**
   * The position of each name here is that field's index. pcFieldTypes, pcFieldFlags,
   * pcGetManagedFieldCount and every switch case must use the same order, or the StateManager
   * would read and write the wrong field.
   */
  private static String[] pcFieldNames = { "_bcc", "_cc", "_creationDate",
                                           "_dateTime", "_errorMessage", "_from",
                                           "_htmlBody", "_id", "_plainTextBody",
                                           "_replyTo", "_retryCount", "_sentDate",
                                           "_status", "_subject", "_to" };
  /**
   * There is one type per name, in the same order; for example, entry 7 is Long for _id and entry
   * 10 is Integer for _retryCount, matching the casts in pcReplaceField.
   */
  private static Class[] pcFieldTypes = { (stringClass != null) ? stringClass :
                                            (stringClass = loadClass("java.lang.String")),
                                          (stringClass != null) ? stringClass :
                                            (stringClass = loadClass("java.lang.String")),
                                          (dateClass != null) ? dateClass :
                                            (dateClass = loadClass("java.util.Date")),
                                          (stringClass != null) ? stringClass :
                                            (stringClass = loadClass("java.lang.String")),
                                          (stringClass != null) ? stringClass :
                                            (stringClass = loadClass("java.lang.String")),
                                          (stringClass != null) ? stringClass :
                                            (stringClass = loadClass("java.lang.String")),
                                          (stringClass != null) ? stringClass :
                                            (stringClass = loadClass("java.lang.String")),
                                          (longClass != null) ? longClass :
                                            (longClass = loadClass("java.lang.Long")),
                                          (stringClass != null) ? stringClass :
                                            (stringClass = loadClass("java.lang.String")),
                                          (stringClass != null) ? stringClass :
                                            (stringClass = loadClass("java.lang.String")),
                                          (integerClass != null) ? integerClass :
                                            (integerClass = loadClass("java.lang.Integer")),
                                          (dateClass != null) ? dateClass :
                                            (dateClass = loadClass("java.util.Date")),
                                          (stringClass != null) ? stringClass :
                                            (stringClass = loadClass("java.lang.String")),
                                          (stringClass != null) ? stringClass :
                                            (stringClass = loadClass("java.lang.String")),
                                          (stringClass != null) ? stringClass :
                                            (stringClass = loadClass("java.lang.String")) };
  /**
   * There is one flag byte per field, in pcFieldNames order; all fifteen carry the same value.
   */
  private static byte[] pcFieldFlags = 
   new byte[]{ 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26 };
  private static Class pcPCSuperclass = null;
  /**
   * The field is null while the object is unmanaged, and every pc helper checks for that. It is
   * transient, so serialization does not carry it.
   */
  protected transient StateManager pcStateManager;

  static {
    // Registration runs once, at class initialization, before any instance exists. It passes the
    // class, the three parallel field arrays, the null superclass and the alias "Email".
    PCRegistry.register((emailClass != null) ? emailClass :
                          (emailClass = loadClass("com.ibm.cc.model.generated.Email")),
                        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                        "Email", null);
  };

  /**
   * The class is abstract, so objects come from a subclass, for example through newInstance.
   */
  protected Email() {
  }

  /**
   * Reads go through pcGet_bcc so that a managed object reports the access to its StateManager
   * before returning the value; the other getters follow the same pattern.
   */
  public String getBcc() {
    return pcGet_bcc(this);
  }

  /**
   * Writes go through pcSet_bcc: unmanaged objects assign the field directly, while managed ones
   * pass the old and new values to the StateManager.
   */
  public void setBcc(String bcc) {
    pcSet_bcc(this, bcc);
  }

  public String getCc() {
    return pcGet_cc(this);
  }

  public void setCc(String cc) {
    pcSet_cc(this, cc);
  }

  public Date getCreationDate() {
    return pcGet_creationDate(this);
  }

  public void setCreationDate(Date creationDate) {
    pcSet_creationDate(this, creationDate);
  }

  public String getDateTime() {
    return pcGet_dateTime(this);
  }

  public void setDateTime(String dateTime) {
    pcSet_dateTime(this, dateTime);
  }

  public String getErrorMessage() {
    return pcGet_errorMessage(this);
  }

  public void setErrorMessage(String errorMessage) {
    pcSet_errorMessage(this, errorMessage);
  }

  public String getFrom() {
    return pcGet_from(this);
  }

  public void setFrom(String from) {
    pcSet_from(this, from);
  }

  public String getHtmlBody() {
    return pcGet_htmlBody(this);
  }

  public void setHtmlBody(String htmlBody) {
    pcSet_htmlBody(this, htmlBody);
  }

  /**
   * The value is read through pcGet_id, so getIdentity and getId behave the same.
   */
  public Long getId() {
    return pcGet_id(this);
  }

  public void setId(Long id) {
    pcSet_id(this, id);
  }

  public String getPlainTextBody() {
    return pcGet_plainTextBody(this);
  }

  public void setPlainTextBody(String plainTextBody) {
    pcSet_plainTextBody(this, plainTextBody);
  }

  public String getReplyTo() {
    return pcGet_replyTo(this);
  }

  public void setReplyTo(String replyTo) {
    pcSet_replyTo(this, replyTo);
  }

  public Integer getRetryCount() {
    return pcGet_retryCount(this);
  }

  public void setRetryCount(Integer retryCount) {
    pcSet_retryCount(this, retryCount);
  }

  public Date getSentDate() {
    return pcGet_sentDate(this);
  }

  public void setSentDate(Date sentDate) {
    pcSet_sentDate(this, sentDate);
  }

  public String getStatus() {
    return pcGet_status(this);
  }

  /**
   * Any string is accepted without checking it against Status codes; an unknown code is only
   * noticed later, when getStatusEnum throws.
   */
  public void setStatus(String status) {
    pcSet_status(this, status);
  }

  public String getSubject() {
    return pcGet_subject(this);
  }

  public void setSubject(String subject) {
    pcSet_subject(this, subject);
  }

  public String getTo() {
    return pcGet_to(this);
  }

  public void setTo(String to) {
    pcSet_to(this, to);
  }

  //
  // Query methods
  //
  public static ObjectQuery<com.ibm.cc.model.Email> select() {
    // Builds an empty query over DEFINITION, typed to com.ibm.cc.model.Email, for callers to
    // refine.
    return new ObjectQuery<com.ibm.cc.model.Email>(DEFINITION);
  }

  /**
   * Builds a bulk update over the same definition; nothing is run until the caller executes it.
   */
  public static ObjectUpdate<com.ibm.cc.model.Email> bulkUpdate() {
    return new ObjectUpdate<com.ibm.cc.model.Email>(DEFINITION);
  }

  /**
   * Builds a bulk delete over the same definition, in the same way as bulkUpdate.
   */
  public static ObjectDelete<com.ibm.cc.model.Email> bulkDelete() {
    return new ObjectDelete<com.ibm.cc.model.Email>(DEFINITION);
  }

  /**
   * Tries the read service from getDefaultReadService(true, false), then from (false, false). If
   * both return null, it looks the key up in the current PersistenceSession; the result is cast to
   * the model subtype.
   */
  public static com.ibm.cc.model.Email findByKey(Long key) 
    throws NoSuchObjectException
  {
    ReadService<? extends Entity> rs = 
      (ReadService<? extends Entity>) DEFINITION.getDefaultReadService(true, false);
    if (rs == null) {
      rs = 
        (ReadService<? extends Entity>) DEFINITION.getDefaultReadService(false, false);
    }
    if (rs == null) {
      return (com.ibm.cc.model.Email) PersistenceSession.currentSession().
               findByKey(DEFINITION.getJavaClass(), key);
    }
    // The read service is asked with false as its second argument, and the key is passed
    // unchanged.
    return (com.ibm.cc.model.Email) rs.findByKey(key, false);
  }

  /**
   * Unlike the Long overload, this parses the text first through parseIdentity, so a null key
   * throws NullPointerException before any service is consulted.
   */
  public static com.ibm.cc.model.Email findByKey(String key) 
    throws NoSuchObjectException
  {
    Object id = parseIdentity(key);
    ReadService<? extends Entity> rs = 
      (ReadService<? extends Entity>) DEFINITION.getDefaultReadService(true, false);
    if (rs == null) {
      rs = 
        (ReadService<? extends Entity>) DEFINITION.getDefaultReadService(false, false);
    }
    if (rs == null) {
      return (com.ibm.cc.model.Email) PersistenceSession.currentSession().
               findByKey(DEFINITION.getJavaClass(), id);
    }
    return (com.ibm.cc.model.Email) rs.findByKey(id, false);
  }

  public EntityDefinition getDefinition() {
    return DEFINITION;
  }

  /**
   * The identity is simply the _id value; it may be null if no id has been set.
   */
  public Object getIdentity() {
    return pcGet_id(this);
  }

  /**
   * Converts the text key with the value type of the ID attribute, for example the text "42" into
   * a value of that id type; a null key is rejected explicitly with a message.
   */
  public static Object parseIdentity(String key) {
    if (key == null) {
      throw new NullPointerException("parseIdentity passed a null key to parse!");
    }

    return 
      ID.getType().toValue(key);
  }

  /**
   * The cast assumes DEFINITION creates objects of com.ibm.cc.model.Email.
   */
  public static com.ibm.cc.model.Email newInstance() {
    return (com.ibm.cc.model.Email) DEFINITION.newInstance();
  }

  /**
   * This only narrows the return type of the inherited refetch; force is passed through unchanged.
   */
  public com.ibm.cc.model.Email refetch(boolean force) {
    return (com.ibm.cc.model.Email) super.refetch(force);
  }

  /**
   * super.clone gives a field-by-field copy, so the copy would otherwise share the original's
   * StateManager. Clearing it makes the copy unmanaged, and its setters then write fields directly
   * instead of reporting to the original's manager.
   */
  public Email clone() {
    Email c = (Email) super.clone();
    // clear the state manager copied from the original
    c.pcStateManager = null;
    return c;
  }

  //
  // Booleans for status attributes
  //
  public boolean isStatusFailed() {
    // Calling equals on the constant code means a null status yields false rather than a
    // NullPointerException; the same holds for the three checks below.
    return Status.FAILED.getCode().equals(getStatus());
  }
  public boolean isStatusSending() {
    return Status.SENDING.getCode().equals(getStatus());
  }
  public boolean isStatusSent() {
    return Status.SENT.getCode().equals(getStatus());
  }
  public boolean isStatusUnsent() {
    return Status.UNSENT.getCode().equals(getStatus());
  }

  //
  // Methods to get Enum types for status attribute
  //
  public static Status parseStatus(String code) {
    // A null code maps to null. Matching is exact and case-sensitive, so "sent" falls through to
    // the RuntimeException below.
    if (code == null) {
      return null;
    }
    if (code.equals("FAILED")) {
      return Status.FAILED;
    } else if (code.equals("SENDING")) {
      return Status.SENDING;
    } else if (code.equals("SENT")) {
      return Status.SENT;
    } else if (code.equals("UNSENT")) {
      return Status.UNSENT;
    } 
    throw new RuntimeException("Unrecognized code value for status: "+code);
  }

  /**
   * The status is read twice through getStatus, so a managed object reports two accesses.
   */
  public Status getStatusEnum() {
    if (getStatus() == null) {
      return null;
    }
    return parseStatus(getStatus());
  } 

  /**
   * A null enum clears the status; otherwise the enum's code string is stored, for example "SENT"
   * for Status.SENT.
   */
  public void setStatus(Status v) {
    if (v == null) {
      pcSet_status(this, null);
    } else { 
      pcSet_status(this, v.getCode());
    } 
  } 

  /**
   * If the definition names an identifying attribute and its value is non-null, that value is
   * used, with strings returned unchanged and other values turned into text through toString.
   * Otherwise the result is "Email(" plus the id plus ")", for example "Email(42)", or
   * "Email(null)" when no id is set.
   */
  public String toDisplay() {
    if (DEFINITION.getIdentifyingAttribute() != null) {
      Object tmpValue = getValue(DEFINITION.getIdentifyingAttribute());
      if (tmpValue != null) {
        if (tmpValue instanceof String) {
          return (String)tmpValue;
        }
        return tmpValue.toString();
      }
    }
    StringBuffer sb = new StringBuffer();
    sb.append("Email(");
    sb.append(getId());
    sb.append(")");
    return sb.toString();
  }

  /**
   * OpenJPA calls this to learn which contract version the class implements; the number is
   * returned as a fixed constant.
   */
  public int pcGetEnhancementContractVersion()
  {
      return 1674154;
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so a missing class during static
   * initialization surfaces as an Error that callers do not have to declare.
   */
  static Class loadClass(String pcClassName)
  {
      try
      {
          return Class.forName(pcClassName);
      }
      catch(ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

  /**
   * All fifteen fields are set to null by direct assignment, without notifying any StateManager.
   */
  protected void pcClearFields()
  {
      _bcc = null;
      _cc = null;
      _creationDate = null;
      _dateTime = null;
      _errorMessage = null;
      _from = null;
      _htmlBody = null;
      _id = null;
      _plainTextBody = null;
      _replyTo = null;
      _retryCount = null;
      _sentDate = null;
      _status = null;
      _subject = null;
      _to = null;
  }

  /**
   * Both pcNewInstance overloads always throw UserException, so this class never creates managed
   * copies of itself through this route.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
  {
      throw new UserException();
  }

  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
  {
      throw new UserException();
  }

  /**
   * This must equal the length of pcFieldNames and of the two parallel arrays.
   */
  protected static int pcGetManagedFieldCount()
  {
      return 15;
  }

  /**
   * The StateManager calls this to push a value into one field. The absolute index is reduced by
   * pcInheritedFieldCount to pick the case; for example, index 12 loads _status through
   * replaceStringField. String fields use the string variant; Date, Long and Integer fields use
   * replaceObjectField with a cast. Any index outside 0..14 throws IllegalArgumentException.
   */
  public void pcReplaceField(int index)
  {
      switch(index -= pcInheritedFieldCount)
      {
      default:
          throw new IllegalArgumentException();

      case 0:
          _bcc = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 0);
          return;

      case 1:
          _cc = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 1);
          return;

      case 2:
          _creationDate = (Date)pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 2);
          return;

      case 3:
          _dateTime = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 3);
          return;

      case 4:
          _errorMessage = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 4);
          return;

      case 5:
          _from = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 5);
          return;

      case 6:
          _htmlBody = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 6);
          return;

      case 7:
          _id = (Long)pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 7);
          return;

      case 8:
          _plainTextBody = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 8);
          return;

      case 9:
          _replyTo = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 9);
          return;

      case 10:
          _retryCount = (Integer)pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 10);
          return;

      case 11:
          _sentDate = (Date)pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 11);
          return;

      case 12:
          _status = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 12);
          return;

      case 13:
          _subject = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 13);
          return;

      case 14:
          _to = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 14);
          // The last case ends with break instead of return, which has the same effect because the
          // switch is the final statement.
          break;
      }
  }

  /**
   * Fields are replaced one at a time, in the order the array lists them; an invalid index stops
   * the loop with IllegalArgumentException.
   */
  public void pcReplaceFields(int as[])
  {
      for(int i = 0; i < as.length; i++)
          pcReplaceField(as[i]);

  }

  /**
   * This is the reverse of pcReplaceField: it hands the current raw value of one field to the
   * StateManager, using the same index mapping and the same string or object split.
   */
  public void pcProvideField(int index)
  {
      switch(index -= pcInheritedFieldCount)
      {
      default:
          throw new IllegalArgumentException();

      case 0:
          pcStateManager.providedStringField(this, pcInheritedFieldCount + 0, _bcc);
          return;

      case 1:
          pcStateManager.providedStringField(this, pcInheritedFieldCount + 1, _cc);
          return;

      case 2:
          pcStateManager.providedObjectField(this, pcInheritedFieldCount + 2, _creationDate);
          return;

      case 3:
          pcStateManager.providedStringField(this, pcInheritedFieldCount + 3, _dateTime);
          return;

      case 4:
          pcStateManager.providedStringField(this, pcInheritedFieldCount + 4, _errorMessage);
          return;

      case 5:
          pcStateManager.providedStringField(this, pcInheritedFieldCount + 5, _from);
          return;

      case 6:
          pcStateManager.providedStringField(this, pcInheritedFieldCount + 6, _htmlBody);
          return;

      case 7:
          pcStateManager.providedObjectField(this, pcInheritedFieldCount + 7, _id);
          return;

      case 8:
          pcStateManager.providedStringField(this, pcInheritedFieldCount + 8, _plainTextBody);
          return;

      case 9:
          pcStateManager.providedStringField(this, pcInheritedFieldCount + 9, _replyTo);
          return;

      case 10:
          pcStateManager.providedObjectField(this, pcInheritedFieldCount + 10, _retryCount);
          return;

      case 11:
          pcStateManager.providedObjectField(this, pcInheritedFieldCount + 11, _sentDate);
          return;

      case 12:
          pcStateManager.providedStringField(this, pcInheritedFieldCount + 12, _status);
          return;

      case 13:
          pcStateManager.providedStringField(this, pcInheritedFieldCount + 13, _subject);
          return;

      case 14:
          pcStateManager.providedStringField(this, pcInheritedFieldCount + 14, _to);
          break;
      }
  }

  /**
   * Fields are provided in array order; an invalid index throws partway through the loop.
   */
  public void pcProvideFields(int as[])
  {
      for(int i = 0; i < as.length; i++)
          pcProvideField(as[i]);

  }

  /**
   * Copies one raw field from another Email by plain assignment, with no StateManager calls and no
   * copying of the values themselves.
   */
  protected void pcCopyField(Email o, int index)
  {
      switch(index -= pcInheritedFieldCount)
      {
      default:
          throw new IllegalArgumentException();

      case 0:
          _bcc = o._bcc;
          return;

      case 1:
          _cc = o._cc;
          return;

      case 2:
          _creationDate = o._creationDate;
          return;

      case 3:
          _dateTime = o._dateTime;
          return;

      case 4:
          _errorMessage = o._errorMessage;
          return;

      case 5:
          _from = o._from;
          return;

      case 6:
          _htmlBody = o._htmlBody;
          return;

      case 7:
          _id = o._id;
          return;

      case 8:
          _plainTextBody = o._plainTextBody;
          return;

      case 9:
          _replyTo = o._replyTo;
          return;

      case 10:
          _retryCount = o._retryCount;
          return;

      case 11:
          _sentDate = o._sentDate;
          return;

      case 12:
          _status = o._status;
          return;

      case 13:
          _subject = o._subject;
          return;

      case 14:
          _to = o._to;
          break;
      }
  }

  /**
   * Both objects must share the same StateManager, checked by reference. If both have none, the
   * first check passes and the null check then throws IllegalStateException, so copying needs a
   * managed pair.
   */
  public void pcCopyFields(Object fromObject, int as[])
  {
      Email fo = (Email)fromObject;
      if(fo.pcStateManager != pcStateManager)
          throw new IllegalArgumentException();
      if(pcStateManager == null)
          throw new IllegalStateException();
      for(int i = 0; i < as.length; i++)
          pcCopyField(fo, as[i]);

  }

  /**
   * Each status query below returns a neutral default, null or false, when unmanaged, and
   * otherwise defers to the StateManager.
   */
  public Object pcGetGenericContext()
  {
      if(pcStateManager == null)
          return null;
      else
          return pcStateManager.getGenericContext();
  }

  public Object pcFetchObjectId()
  {
      if(pcStateManager == null)
          return null;
      else
          return pcStateManager.fetchObjectId();
  }

  public boolean pcIsDeleted()
  {
      if(pcStateManager == null)
          return false;
      else
          return pcStateManager.isDeleted();
  }

  /**
   * The dirty check runs through RedefinitionHelper before isDirty is asked; the local sm keeps
   * both calls on the same manager object.
   */
  public boolean pcIsDirty()
  {
      if(pcStateManager == null)
          return false;
      StateManager sm = pcStateManager;
      RedefinitionHelper.dirtyCheck(sm);
      return sm.isDirty();
  }

  public boolean pcIsNew()
  {
      if(pcStateManager == null)
          return false;
      else
          return pcStateManager.isNew();
  }

  public boolean pcIsPersistent()
  {
      if(pcStateManager == null)
          return false;
      else
          return pcStateManager.isPersistent();
  }

  public boolean pcIsTransactional()
  {
      if(pcStateManager == null)
          return false;
      else
          return pcStateManager.isTransactional();
  }

  public boolean pcSerializing()
  {
      if(pcStateManager == null)
          return false;
      else
          return pcStateManager.serializing();
  }

  /**
   * Marking a field dirty is silently ignored while the object is unmanaged.
   */
  public void pcDirty(String fieldName)
  {
      if(pcStateManager == null)
          return;
      else
          pcStateManager.dirty(fieldName);
  }

  public StateManager pcGetStateManager()
  {
      return pcStateManager;
  }

  public Object pcGetVersion()
  {
      if(pcStateManager == null)
          return null;
      else
          return pcStateManager.getVersion();
  }

  /**
   * When a manager is already attached, the current manager's replaceStateManager decides what is
   * stored; only an unmanaged object takes sm directly.
   */
  public void pcReplaceStateManager(StateManager sm)
      throws SecurityException
  {
      if(pcStateManager != null)
          pcStateManager = pcStateManager.replaceStateManager(sm);
      else
          pcStateManager = sm;
  }

  /**
   * Both pcCopyKeyFieldsToObjectId overloads throw InternalException unconditionally.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o)
  {
      throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object o)
  {
      throw new InternalException();
  }

  /**
   * The object id must be a LongId, or the cast throws ClassCastException. Its numeric value is
   * handed to the consumer as a Long at absolute index 7, the _id slot.
   */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o)
  {
      LongId o1 = (LongId)o;
      consumer.storeObjectField(pcInheritedFieldCount + 7, new Long(o1.getId()));
  }

  /**
   * Unlike the consumer variant, this writes _id directly, bypassing any StateManager.
   */
  public void pcCopyKeyFieldsFromObjectId(Object o)
  {
      LongId o1 = (LongId)o;
      _id = new Long(o1.getId());
  }

  /**
   * The identity class is this Email class, loaded once and cached in emailClass.
   */
  public Class pcGetIDOwningClass()
  {
      return (emailClass != null) ? emailClass :
               (emailClass = loadClass("com.ibm.cc.model.generated.Email"));
  }

  /**
   * Builds a LongId for this class from the string form of a key; the argument is cast to String.
   */
  public Object pcNewObjectIdInstance(Object o)
  {
      return new LongId(pcGetIDOwningClass(), (String)o);
  }

  /**
   * Builds a LongId from the raw _id field, without reporting a field access.
   */
  public Object pcNewObjectIdInstance()
  {
      return new LongId(pcGetIDOwningClass(), _id);
  }

  /**
   * This is the read pattern used by every pcGet_ helper: unmanaged objects return the raw field;
   * managed ones first call accessingField with the absolute index so the manager can load or
   * track the field before the value is returned.
   */
  private static final String pcGet_bcc(Email email)
  {
      if(email.pcStateManager == null)
          return email._bcc;
      int i = pcInheritedFieldCount + 0;
      email.pcStateManager.accessingField(i);
      return email._bcc;
  }

  /**
   * This is the write pattern used by every pcSet_ helper. When managed, the field is not assigned
   * here; the manager receives the index, the old value and the new value, and stores the new one
   * itself.
   */
  private static final void pcSet_bcc(Email email, String value)
  {
      if(email.pcStateManager == null)
      {
          email._bcc = value;
      } else
      {
          email.pcStateManager.settingStringField(email, pcInheritedFieldCount + 0, email._bcc, value, 0);
          return;
      }
  }

  private static final String pcGet_cc(Email email)
  {
      if(email.pcStateManager == null)
          return email._cc;
      int i = pcInheritedFieldCount + 1;
      email.pcStateManager.accessingField(i);
      return email._cc;
  }

  private static final void pcSet_cc(Email email, String value)
  {
      if(email.pcStateManager == null)
      {
          email._cc = value;
      } else
      {
          email.pcStateManager.settingStringField(email, pcInheritedFieldCount + 1, email._cc, value, 0);
          return;
      }
  }

  /**
   * Date fields use the object variants, accessingField and settingObjectField, instead of the
   * string ones; index 2 maps to _creationDate.
   */
  private static final Date pcGet_creationDate(Email email)
  {
      if(email.pcStateManager == null)
          return email._creationDate;
      int i = pcInheritedFieldCount + 2;
      email.pcStateManager.accessingField(i);
      return email._creationDate;
  }

  private static final void pcSet_creationDate(Email email, Date value)
  {
      if(email.pcStateManager == null)
      {
          email._creationDate = value;
      } else
      {
          email.pcStateManager.settingObjectField(email, pcInheritedFieldCount + 2, email._creationDate, value, 0);
          return;
      }
  }

  private static final String pcGet_dateTime(Email email)
  {
      if(email.pcStateManager == null)
          return email._dateTime;
      int i = pcInheritedFieldCount + 3;
      email.pcStateManager.accessingField(i);
      return email._dateTime;
  }

  private static final void pcSet_dateTime(Email email, String value)
  {
      if(email.pcStateManager == null)
      {
          email._dateTime = value;
      } else
      {
          email.pcStateManager.settingStringField(email, pcInheritedFieldCount + 3, email._dateTime, value, 0);
          return;
      }
  }

  private static final String pcGet_errorMessage(Email email)
  {
      if(email.pcStateManager == null)
          return email._errorMessage;
      int i = pcInheritedFieldCount + 4;
      email.pcStateManager.accessingField(i);
      return email._errorMessage;
  }

  private static final void pcSet_errorMessage(Email email, String value)
  {
      if(email.pcStateManager == null)
      {
          email._errorMessage = value;
      } else
      {
          email.pcStateManager.settingStringField(email, pcInheritedFieldCount + 4, email._errorMessage, value, 0);
          return;
      }
  }

  private static final String pcGet_from(Email email)
  {
      if(email.pcStateManager == null)
          return email._from;
      int i = pcInheritedFieldCount + 5;
      email.pcStateManager.accessingField(i);
      return email._from;
  }

  private static final void pcSet_from(Email email, String value)
  {
      if(email.pcStateManager == null)
      {
          email._from = value;
      } else
      {
          email.pcStateManager.settingStringField(email, pcInheritedFieldCount + 5, email._from, value, 0);
          return;
      }
  }

  private static final String pcGet_htmlBody(Email email)
  {
      if(email.pcStateManager == null)
          return email._htmlBody;
      int i = pcInheritedFieldCount + 6;
      email.pcStateManager.accessingField(i);
      return email._htmlBody;
  }

  private static final void pcSet_htmlBody(Email email, String value)
  {
      if(email.pcStateManager == null)
      {
          email._htmlBody = value;
      } else
      {
          email.pcStateManager.settingStringField(email, pcInheritedFieldCount + 6, email._htmlBody, value, 0);
          return;
      }
  }

  /**
   * Index 7 is the identity field; getId and getIdentity both read through here.
   */
  private static final Long pcGet_id(Email email)
  {
      if(email.pcStateManager == null)
          return email._id;
      int i = pcInheritedFieldCount + 7;
      email.pcStateManager.accessingField(i);
      return email._id;
  }

  private static final void pcSet_id(Email email, Long value)
  {
      if(email.pcStateManager == null)
      {
          email._id = value;
      } else
      {
          email.pcStateManager.settingObjectField(email, pcInheritedFieldCount + 7, email._id, value, 0);
          return;
      }
  }

  private static final String pcGet_plainTextBody(Email email)
  {
      if(email.pcStateManager == null)
          return email._plainTextBody;
      int i = pcInheritedFieldCount + 8;
      email.pcStateManager.accessingField(i);
      return email._plainTextBody;
  }

  private static final void pcSet_plainTextBody(Email email, String value)
  {
      if(email.pcStateManager == null)
      {
          email._plainTextBody = value;
      } else
      {
          email.pcStateManager.settingStringField(email, pcInheritedFieldCount + 8, email._plainTextBody, value, 0);
          return;
      }
  }

  private static final String pcGet_replyTo(Email email)
  {
      if(email.pcStateManager == null)
          return email._replyTo;
      int i = pcInheritedFieldCount + 9;
      email.pcStateManager.accessingField(i);
      return email._replyTo;
  }

  private static final void pcSet_replyTo(Email email, String value)
  {
      if(email.pcStateManager == null)
      {
          email._replyTo = value;
      } else
      {
          email.pcStateManager.settingStringField(email, pcInheritedFieldCount + 9, email._replyTo, value, 0);
          return;
      }
  }

  private static final Integer pcGet_retryCount(Email email)
  {
      if(email.pcStateManager == null)
          return email._retryCount;
      int i = pcInheritedFieldCount + 10;
      email.pcStateManager.accessingField(i);
      return email._retryCount;
  }

  /**
   * Integer values go through settingObjectField; a null retry count is stored as null, with no
   * default substituted.
   */
  private static final void pcSet_retryCount(Email email, Integer value)
  {
      if(email.pcStateManager == null)
      {
          email._retryCount = value;
      } else
      {
          email.pcStateManager.settingObjectField(email, pcInheritedFieldCount + 10, email._retryCount, value, 0);
          return;
      }
  }

  private static final Date pcGet_sentDate(Email email)
  {
      if(email.pcStateManager == null)
          return email._sentDate;
      int i = pcInheritedFieldCount + 11;
      email.pcStateManager.accessingField(i);
      return email._sentDate;
  }

  private static final void pcSet_sentDate(Email email, Date value)
  {
      if(email.pcStateManager == null)
      {
          email._sentDate = value;
      } else
      {
          email.pcStateManager.settingObjectField(email, pcInheritedFieldCount + 11, email._sentDate, value, 0);
          return;
      }
  }

  /**
   * Index 12 is the status code, shared by getStatus, getStatusEnum and every isStatus check.
   */
  private static final String pcGet_status(Email email)
  {
      if(email.pcStateManager == null)
          return email._status;
      int i = pcInheritedFieldCount + 12;
      email.pcStateManager.accessingField(i);
      return email._status;
  }

  private static final void pcSet_status(Email email, String value)
  {
      if(email.pcStateManager == null)
      {
          email._status = value;
      } else
      {
          email.pcStateManager.settingStringField(email, pcInheritedFieldCount + 12, email._status, value, 0);
          return;
      }
  }

  private static final String pcGet_subject(Email email)
  {
      if(email.pcStateManager == null)
          return email._subject;
      int i = pcInheritedFieldCount + 13;
      email.pcStateManager.accessingField(i);
      return email._subject;
  }

  private static final void pcSet_subject(Email email, String value)
  {
      if(email.pcStateManager == null)
      {
          email._subject = value;
      } else
      {
          email.pcStateManager.settingStringField(email, pcInheritedFieldCount + 13, email._subject, value, 0);
          return;
      }
  }

  /**
   * Index 14 is the last managed field, matching the final switch case and the count of 15.
   */
  private static final String pcGet_to(Email email)
  {
      if(email.pcStateManager == null)
          return email._to;
      int i = pcInheritedFieldCount + 14;
      email.pcStateManager.accessingField(i);
      return email._to;
  }

  private static final void pcSet_to(Email email, String value)
  {
      if(email.pcStateManager == null)
      {
          email._to = value;
      } else
      {
          email.pcStateManager.settingStringField(email, pcInheritedFieldCount + 14, email._to, value, 0);
          return;
      }
  }

  /**
   * A managed object reports the StateManager's answer. An unmanaged one counts as detached when
   * it holds detached state other than DESERIALIZED. Because pcisDetachedStateDefinitive returns
   * false, every remaining case returns null, meaning not known.
   */
  public Boolean pcIsDetached()
  {
      if(pcStateManager != null)
          return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
      if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
          return Boolean.TRUE;
      if(!pcisDetachedStateDefinitive())
          return null;
      return pcGetDetachedState() != null ? null : Boolean.FALSE;
  }

  private boolean pcisDetachedStateDefinitive()
  {
      return false;
  }

  /**
   * The detached state lives in the transient pcDetachedState field and is read and written only
   * through this pair.
   */
  public Object pcGetDetachedState()
  {
      return pcDetachedState;
  }

  public void pcSetDetachedState(Object state)
  {
      pcDetachedState = state;
  }

  /**
   * pcSerializing is read before defaultWriteObject, so the answer reflects the state during the
   * write; if serialization went through the manager, the detached state is cleared afterwards.
   */
  private void writeObject(ObjectOutputStream out)
      throws IOException
  {
      boolean m = pcSerializing();
      out.defaultWriteObject();
      if(m)
          pcSetDetachedState(null);
  }

  /**
   * The object is marked DESERIALIZED before its fields are read, so pcIsDetached treats a freshly
   * read copy as not known to be detached.
   */
  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
  {
      pcSetDetachedState(PersistenceCapable.DESERIALIZED);
      in.defaultReadObject();
  }

  /**
   * The field is transient, so defaultWriteObject skips it; readObject sets it after
   * deserialization.
   */
  private transient Object pcDetachedState;

}
