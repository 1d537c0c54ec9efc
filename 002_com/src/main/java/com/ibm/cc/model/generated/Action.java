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
 * <p>
 * Manages all Actions (OS commands, triggering alerts).
 * </p>
 */
@SuppressWarnings("unchecked")
public abstract class Action extends Entity implements PersistenceCapable {
 
   /**
    * Constants for enumerated attributes are contained within this enum.
    */
   public enum AlertSeverity {
      X0___IN_COMPLIANCE(0, "0 - In compliance" ),
      X1___HIGH(1, "1 - High" ),
      X2___MEDIUM(2, "2 - Medium" ),
      X3___LOW(3, "3 - Low" ),
      ;
   
      private Integer _code;
      private Message _display;
   
      /**
       * Construct new enum literals
       * @param code the code value
       * @param display the display value
       */
      AlertSeverity(Integer code, String display) {
         _code = code;
         // The message key is built from the display text, so changing the text also changes the
         // key, for example "entity.Action.attributes.alertSeverity.1 - High".
         _display = new EnglishMessage("entity.Action.attributes.alertSeverity." + display, display);
      }
     
      /**
       * Get the code for the enum
       * @return {@link Integer} code value
       */
      public Integer getCode() {
         return _code;
      }
     
      /**
       * Get the display for the enum
       * @return {@link String} display value
       */
      public String getDisplay() {
         // The text is translated on every call, so the result can differ with the current locale.
         return _display.translate();
      }
   }

   /**
    * Constants for enumerated attributes are contained within this enum.
    */
   public enum CommandTemplate {
      DELETE_PROCESS_COMMAND("dpc", "Delete process command" ),
      RELEASE_PROCESS_COMMAND("rpc", "Release process command" ),
      ;
   
      private String _code;
      private Message _display;
   
      /**
       * Construct new enum literals
       * @param code the code value
       * @param display the display value
       */
      CommandTemplate(String code, String display) {
         _code = code;
         // The message key is built from the display text, so rewording the label changes the
         // lookup key as well.
         _display = new EnglishMessage("entity.Action.attributes.commandTemplate." + display, display);
      }
     
      /**
       * Get the code for the enum
       * @return {@link String} code value
       */
      public String getCode() {
         return _code;
      }
     
      /**
       * Get the display for the enum
       * @return {@link String} display value
       */
      public String getDisplay() {
         return _display.translate();
      }
   }

   /**
    * Constants for enumerated attributes are contained within this enum.
    */
   public enum Status {
      INVALID(0, "Invalid" ),
      VALID(1, "Valid" ),
      ;
   
      private Integer _code;
      private Message _display;
   
      /**
       * Construct new enum literals
       * @param code the code value
       * @param display the display value
       */
      Status(Integer code, String display) {
         _code = code;
         // The message key is built from the display text, so rewording the label changes the
         // lookup key as well.
         _display = new EnglishMessage("entity.Action.attributes.status." + display, display);
      }
     
      /**
       * Get the code for the enum
       * @return {@link Integer} code value
       */
      public Integer getCode() {
         return _code;
      }
     
      /**
       * Get the display for the enum
       * @return {@link String} display value
       */
      public String getDisplay() {
         return _display.translate();
      }
   }

   /**
    * Constants for enumerated attributes are contained within this enum.
    */
   public enum Type {
      EXECUTE_OS_COMMAND("oscmd", "Execute OS command" ),
      EXECUTE_SERVER_COMMAND("svrcmd", "Execute server command" ),
      GENERATE_SNMP_TRAP("snmp", "Generate SNMP trap" ),
      RAISE_AN_ALERT("alert", "Raise an alert" ),
      SEND_EMAIL("email", "Send email" ),
      ;
   
      private String _code;
      private Message _display;
   
      /**
       * Construct new enum literals
       * @param code the code value
       * @param display the display value
       */
      Type(String code, String display) {
         _code = code;
         // The message key is built from the display text, so rewording the label changes the
         // lookup key as well.
         _display = new EnglishMessage("entity.Action.attributes.type." + display, display);
      }
     
      /**
       * Get the code for the enum
       * @return {@link String} code value
       */
      public String getCode() {
         return _code;
      }
     
      /**
       * Get the display for the enum
       * @return {@link String} display value
       */
      public String getDisplay() {
         return _display.translate();
      }
   }

   /**
    * Loaded once when the class is first used; every attribute constant below depends on this
    * definition being found, so the class cannot initialize without it.
    */
   public static final EntityDefinition DEFINITION =
      (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.Action");

   public static final Attribute ACTION_DATA = DEFINITION.getAttribute("actionData");
   public static final Attribute ALERT_SEVERITY = DEFINITION.getAttribute("alertSeverity");
   public static final Attribute COMMAND_TEMPLATE = DEFINITION.getAttribute("commandTemplate");
   public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
   public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
   public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");
   public static final Attribute EMAIL_TEMPLATE = DEFINITION.getAttribute("emailTemplate");
   public static final Attribute ENABLED = DEFINITION.getAttribute("enabled");
   public static final Attribute GROUP = DEFINITION.getAttribute("group");
   public static final Attribute ID = DEFINITION.getAttribute("id");
   public static final Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
   public static final Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");
   public static final Attribute NAME = DEFINITION.getAttribute("name");
   public static final Attribute SERVER_TO_EXECUTE_COMMAND = DEFINITION.getAttribute("serverToExecuteCommand");
   public static final Attribute STATUS = DEFINITION.getAttribute("status");
   public static final Attribute TYPE = DEFINITION.getAttribute("type");

   private String _actionData;

   private Integer _alertSeverity;

   private String _commandTemplate;

   private com.ibm.cc.model.ControlCenterUser _createdBy;

   private Date _creationDate;

   private String _description;

   private com.ibm.cc.model.EmailTemplate _emailTemplate;

   private String _enabled;

   private com.ibm.cc.model.ActionGroup _group;

   private Long _id;

   private Date _modificationDate;

   private com.ibm.cc.model.ControlCenterUser _modifiedBy;

   private String _name;

   private com.ibm.cc.model.Server _serverToExecuteCommand;

   private Integer _status;

   private String _type;

   protected Action() {
   }
   
   /**
    * <p>
    * Action data.
    * </p>
    * @return {@link String} The Action data.
    */
   public String getActionData() {
      return pcGet_actionData(this);
   }

   /**
    * <p>
    * Action data.
    * </p>
    * @param actionData The Action data.
    */
   public void setActionData(String actionData) {
      pcSet_actionData(this, actionData);
   }

   /**
    * <p>
    * Alert severity (when alert type action). 0 - In compliance, 1 - High, 2 - Medium, 3 - Low.
    * </p>
    * @return {@link Integer} The Alert severity (when alert type action).
    */
   public Integer getAlertSeverity() {
      return pcGet_alertSeverity(this);
   }

   /**
    * <p>
    * Alert severity (when alert type action). 0 - In compliance, 1 - High, 2 - Medium, 3 - Low.
    * </p>
    * @param alertSeverity The Alert severity (when alert type action).
    */
   public void setAlertSeverity(Integer alertSeverity) {
      pcSet_alertSeverity(this, alertSeverity);
   }

   /**
    * <p>
    * Command template (when OS command type action). dpc - Delete process command, rpc - Release process command.
    * </p>
    * @return {@link String} The Command template (when OS command type action).
    */
   public String getCommandTemplate() {
      return pcGet_commandTemplate(this);
   }

   /**
    * <p>
    * Command template (when OS command type action). dpc - Delete process command, rpc - Release process command.
    * </p>
    * @param commandTemplate The Command template (when OS command type action).
    */
   public void setCommandTemplate(String commandTemplate) {
      pcSet_commandTemplate(this, commandTemplate);
   }

   /**
    * <p>
    * User who created the instance.
    * </p>
    * @return {@link com.ibm.cc.model.ControlCenterUser} The User who created the instance.
    */
   public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
      return pcGet_createdBy(this);
   }

   /**
    * <p>
    * User who created the instance.
    * </p>
    * @param createdBy The User who created the instance.
    */
   public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
      pcSet_createdBy(this, createdBy);
   }

   /**
    * <p>
    * Creation date of the instance.
    * </p>
    * @return {@link Date} The Creation date of the instance.
    */
   public Date getCreationDate() {
      return pcGet_creationDate(this);
   }

   /**
    * <p>
    * Creation date of the instance.
    * </p>
    * @param creationDate The Creation date of the instance.
    */
   public void setCreationDate(Date creationDate) {
      pcSet_creationDate(this, creationDate);
   }

   /**
    * <p>
    * Description.
    * </p>
    * @return {@link String} The Description.
    */
   public String getDescription() {
      return pcGet_description(this);
   }

   /**
    * <p>
    * Description.
    * </p>
    * @param description The Description.
    */
   public void setDescription(String description) {
      pcSet_description(this, description);
   }

   /**
    * <p>
    * E-mail template (when e-mail type action).
    * </p>
    * @return {@link com.ibm.cc.model.EmailTemplate} The E-mail template (when e-mail type action).
    */
   public com.ibm.cc.model.EmailTemplate getEmailTemplate() {
      return pcGet_emailTemplate(this);
   }

   /**
    * <p>
    * E-mail template (when e-mail type action).
    * </p>
    * @param emailTemplate The E-mail template (when e-mail type action).
    */
   public void setEmailTemplate(com.ibm.cc.model.EmailTemplate emailTemplate) {
      pcSet_emailTemplate(this, emailTemplate);
   }

   /**
    * <p>
    * Enabled.
    * </p>
    * @return {@link Boolean} The Enabled.
    */
   public Boolean isEnabled() {
      // The stored value is a string flag: null stays null, "1" means true, and every other value,
      // including "0" or an empty string, means false.
      if (pcGet_enabled(this) == null) {
         return null;
      }
      if (pcGet_enabled(this).equalsIgnoreCase("1")) {
         return Boolean.TRUE;
      }
      return Boolean.FALSE;
   }

   /**
    * <p>
    * Enabled.
    * </p>
    * @param enabled The Enabled.
    */
   public void setEnabled(Boolean enabled) {
      // Writes only "1", "0" or null, the values isEnabled reads back.
      if (enabled == null) {
         pcSet_enabled(this, null);
      } else if (enabled) {
         pcSet_enabled(this, "1");
      } else {
         pcSet_enabled(this, "0");
      }
   }

   /**
    * <p>
    * Group of the instance.
    * </p>
    * @return {@link com.ibm.cc.model.ActionGroup} The Group of the instance.
    */
   public com.ibm.cc.model.ActionGroup getGroup() {
      return pcGet_group(this);
   }

   /**
    * <p>
    * Group of the instance.
    * </p>
    * @param group The Group of the instance.
    */
   public void setGroup(com.ibm.cc.model.ActionGroup group) {
      pcSet_group(this, group);
   }

   /**
    * <p>
    * Id.
    * </p>
    * @return {@link Long} The Id.
    */
   public Long getId() {
      return pcGet_id(this);
   }

   /**
    * <p>
    * Id.
    * </p>
    * @param id The Id.
    */
   public void setId(Long id) {
      pcSet_id(this, id);
   }

   /**
    * <p>
    * Modification date of the instance.
    * </p>
    * @return {@link Date} The Modification date of the instance.
    */
   public Date getModificationDate() {
      return pcGet_modificationDate(this);
   }

   /**
    * <p>
    * Modification date of the instance.
    * </p>
    * @param modificationDate The Modification date of the instance.
    */
   public void setModificationDate(Date modificationDate) {
      pcSet_modificationDate(this, modificationDate);
   }

   /**
    * <p>
    * User who most recently modified the instance.
    * </p>
    * @return {@link com.ibm.cc.model.ControlCenterUser} The User who most recently modified the instance.
    */
   public com.ibm.cc.model.ControlCenterUser getModifiedBy() {
      return pcGet_modifiedBy(this);
   }

   /**
    * <p>
    * User who most recently modified the instance.
    * </p>
    * @param modifiedBy The User who most recently modified the instance.
    */
   public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy) {
      pcSet_modifiedBy(this, modifiedBy);
   }

   /**
    * <p>
    * Action name.
    * </p>
    * @return {@link String} The Action name.
    */
   public String getName() {
      return pcGet_name(this);
   }

   /**
    * <p>
    * Action name.
    * </p>
    * @param name The Action name.
    */
   public void setName(String name) {
      pcSet_name(this, name);
   }

   /**
    * <p>
    * Server on which the command to execute (when OS command type action).
    * </p>
    * @return {@link com.ibm.cc.model.Server} The Server on which the command to execute (when OS command type action).
    */
   public com.ibm.cc.model.Server getServerToExecuteCommand() {
      return pcGet_serverToExecuteCommand(this);
   }

   /**
    * <p>
    * Server on which the command to execute (when OS command type action).
    * </p>
    * @param serverToExecuteCommand The Server on which the command to execute (when OS command type action).
    */
   public void setServerToExecuteCommand(com.ibm.cc.model.Server serverToExecuteCommand) {
      pcSet_serverToExecuteCommand(this, serverToExecuteCommand);
   }

   /**
    * <p>
    * Action status. 0 - Invalid, 1 - Valid.
    * </p>
    * @return {@link Integer} The Action status.
    */
   public Integer getStatus() {
      return pcGet_status(this);
   }

   /**
    * <p>
    * Action status. 0 - Invalid, 1 - Valid.
    * </p>
    * @param status The Action status.
    */
   public void setStatus(Integer status) {
      pcSet_status(this, status);
   }

   /**
    * <p>
    * Action type. oscmd - Execute OS command, svrcmd - Execute server command, snmp - Generate SNMP trap, alert - Raise an alert, email - Send email.
    * </p>
    * @return {@link String} The Action type.
    */
   public String getType() {
      return pcGet_type(this);
   }

   /**
    * <p>
    * Action type. oscmd - Execute OS command, svrcmd - Execute server command, snmp - Generate SNMP trap, alert - Raise an alert, email - Send email.
    * </p>
    * @param type The Action type.
    */
   public void setType(String type) {
      pcSet_type(this, type);
   }

   /**
    * <p>
    * Creates a new {@link ObjectQuery} to select {@link com.ibm.cc.model.Action} objects.
    * </p>
    * @return {@link ObjectQuery} The new query object.
    */
   public static ObjectQuery<com.ibm.cc.model.Action> select() {
      return new ObjectQuery(DEFINITION);
   }

   /**
    * <p>
    * Creates a new {@link ObjectUpdate} to update {@link com.ibm.cc.model.Action} objects.
    * </p>
    * @return {@link ObjectUpdate} The new update object.
    */
   public static ObjectUpdate<com.ibm.cc.model.Action> bulkUpdate() {
      return new ObjectUpdate(DEFINITION);
   }

   /**
    * <p>
    * Creates a new {@link ObjectDelete} to delete {@link com.ibm.cc.model.Action} objects.
    * </p>
    * @return {@link ObjectDelete} The new delete object.
    */
   public static ObjectDelete<com.ibm.cc.model.Action> bulkDelete() {
      return new ObjectDelete(DEFINITION);
   }

   /**
    * <p>
    * Finds the {@link com.ibm.cc.model.Action} with the specified key.
    * </p>
    * @param key The key of the object to find.
    * @return {@link com.ibm.cc.model.Action} The object with the specified key.
    * @throws NoSuchObjectException If no object exists with the specified key.If more than one object exists with the specified key.
    */
   public static com.ibm.cc.model.Action findByKey(Long key) throws NoSuchObjectException {
      // Read services are tried first with a true flag, then with false; only when neither exists
      // does the lookup fall back to the current persistence session.
      ReadService<? extends Entity> readService = DEFINITION.getDefaultReadService(true, false);
      if (readService == null) {
         readService = DEFINITION.getDefaultReadService(false, false);
      }
      if (readService == null) {
         return (com.ibm.cc.model.Action)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
      } else {
         return (com.ibm.cc.model.Action)readService.findByKey(key, false);
      }
   }

   /**
    * <p>
    * Finds the {@link com.ibm.cc.model.Action} with the specified key.
    * </p>
    * @param key The key of the object to find. The key is the toString representation of the attribute type. Use parseIdentity to create a key.
    * @return {@link com.ibm.cc.model.Action} The object with the specified key.
    * @throws NoSuchObjectException If no object exists with the specified key.If more than one object exists with the specified key.
    * @see #parseIdentity
    */
   public static com.ibm.cc.model.Action findByKey(String key) throws NoSuchObjectException {
      // The key is parsed before any lookup, so a null key throws NullPointerException even if no
      // read service exists.
      Object parsedIdentity = parseIdentity(key);
      ReadService<? extends Entity> readService = DEFINITION.getDefaultReadService(true, false);
      if (readService == null) {
         readService = DEFINITION.getDefaultReadService(false, false);
      }
      if (readService == null) {
         return (com.ibm.cc.model.Action)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), parsedIdentity);
      } else {
         return (com.ibm.cc.model.Action)readService.findByKey(parsedIdentity, false);
      }
   }

   @Override
   public EntityDefinition getDefinition() {
      return DEFINITION;
   }

   @Override
   public Object getIdentity() {
      // Identity is the id value itself, so it is null until an id has been assigned.
      return pcGet_id(this);
   }

   /**
    * <p>
    * Parses a key String into a key identity Objectthe type of identity Object will be specific to the Entity type.
    * </p>
    * @param keyValue The String representation of a key (i.e. a value from the toString() method of an object's identity).
    * @return {@link Object} The parsed identity Object. The type of the identity Object will be specific to the Entity type.
    */
   public static Object parseIdentity(String keyValue) {
      if (keyValue == null) {
         throw new NullPointerException("parseIdentity passed a null key to parse!");
      }
   
      // The id attribute's type does the conversion, so the key must be the string form of a Long
      // id, for example "42".
      return ID.getType().toValue(keyValue);
   }

   /**
    * <p>
    * Creates a new instance of this {@link com.ibm.cc.model.Action} that can be persisted to the datastore.
    * </p>
    * @return {@link com.ibm.cc.model.Action} A new instance of this
    */
   public static com.ibm.cc.model.Action newInstance() {
      return (com.ibm.cc.model.Action)DEFINITION.newInstance();
   }

   @Override
   public com.ibm.cc.model.Action refetch(boolean lockForWrite) {
      return (com.ibm.cc.model.Action)super.refetch(lockForWrite);
   }

   @Override
   public Action clone() {
      Action copy = (Action)super.clone();
      // The copy must not share the original's state manager, or both objects would be tracked as
      // one; the copy starts unmanaged and reads and writes its fields directly.
      copy.pcStateManager = null;
      return copy;
   }

   /**
    * <p>
    * Returns true if the value AlertSeverity_0__In_compliance.
    * </p>
    * @see Action.AlertSeverity
    * @return boolean True if set to AlertSeverity_0__In_compliance false otherwise.
    */
   public boolean isAlertSeverity0Incompliance() {
      // The comparison starts from the constant, so a null severity gives false rather than an
      // exception.
      return AlertSeverity.X0___IN_COMPLIANCE.getCode().equals(getAlertSeverity());
   }

   /**
    * <p>
    * Returns true if the value AlertSeverity_1__High.
    * </p>
    * @see Action.AlertSeverity
    * @return boolean True if set to AlertSeverity_1__High false otherwise.
    */
   public boolean isAlertSeverity1High() {
      return AlertSeverity.X1___HIGH.getCode().equals(getAlertSeverity());
   }

   /**
    * <p>
    * Returns true if the value AlertSeverity_2__Medium.
    * </p>
    * @see Action.AlertSeverity
    * @return boolean True if set to AlertSeverity_2__Medium false otherwise.
    */
   public boolean isAlertSeverity2Medium() {
      return AlertSeverity.X2___MEDIUM.getCode().equals(getAlertSeverity());
   }

   /**
    * <p>
    * Returns true if the value AlertSeverity_3__Low.
    * </p>
    * @see Action.AlertSeverity
    * @return boolean True if set to AlertSeverity_3__Low false otherwise.
    */
   public boolean isAlertSeverity3Low() {
      return AlertSeverity.X3___LOW.getCode().equals(getAlertSeverity());
   }

   /**
    * <p>
    * Gets the enum value associated with a given encode for the alert severity enum.
    * </p>
    * @param code The code for the enum.
    * @return {@link AlertSeverity} The {@link Action.AlertSeverity} enum value for null if not set.
    */
   public static AlertSeverity parseAlertSeverity(Integer code) {
      if (code == null) {
         return null;
      }
      // Unboxing is safe here because null was handled above; the literals must stay in step with
      // the AlertSeverity codes.
      if (code == 0) {
         return AlertSeverity.X0___IN_COMPLIANCE;
      }
      if (code == 1) {
         return AlertSeverity.X1___HIGH;
      }
      if (code == 2) {
         return AlertSeverity.X2___MEDIUM;
      }
      if (code == 3) {
         return AlertSeverity.X3___LOW;
      }
      // Any code outside 0 to 3 is rejected instead of being mapped to a default, so an unexpected
      // stored value fails when read as an enum.
      throw new RuntimeException("Unrecognized code value for alertSeverity: " + code);
   }

   /**
    * <p>
    * Gets the {@link Action.AlertSeverity} enum value for alert severity.
    * </p>
    * @return {@link AlertSeverity} The {@link Action.AlertSeverity} enum value for null if not set.
    */
   public AlertSeverity getAlertSeverityEnum() {
      if (getAlertSeverity() == null) {
         return null;
      }
      // The stored integer is parsed on every call; a code outside 0 to 3 throws here.
      return parseAlertSeverity(getAlertSeverity());
   }

   /**
    * <p>
    * Sets the {@link Action.AlertSeverity} enum value for alert severity.
    * </p>
    * @param alertSeverity The enum value for null if not set.
    */
   public void setAlertSeverity(AlertSeverity alertSeverity) {
      if (alertSeverity == null) {
         pcSet_alertSeverity(this, null);
      } else {
         // Only the enum's code is stored, for example 1 for X1___HIGH.
         pcSet_alertSeverity(this, alertSeverity.getCode());
      }
   }

   /**
    * <p>
    * Returns true if the value CommandTemplate_dpc.
    * </p>
    * @see Action.CommandTemplate
    * @return boolean True if set to CommandTemplate_dpc false otherwise.
    */
   public boolean isCommandTemplateDeleteprocesscommand() {
      // Starting from the constant keeps a null template from throwing; the result is simply
      // false.
      return CommandTemplate.DELETE_PROCESS_COMMAND.getCode().equals(getCommandTemplate());
   }

   /**
    * <p>
    * Returns true if the value CommandTemplate_rpc.
    * </p>
    * @see Action.CommandTemplate
    * @return boolean True if set to CommandTemplate_rpc false otherwise.
    */
   public boolean isCommandTemplateReleaseprocesscommand() {
      return CommandTemplate.RELEASE_PROCESS_COMMAND.getCode().equals(getCommandTemplate());
   }

   /**
    * <p>
    * Gets the enum value associated with a given encode for the command template enum.
    * </p>
    * @param code The code for the enum.
    * @return {@link CommandTemplate} The {@link Action.CommandTemplate} enum value for null if not set.
    */
   public static CommandTemplate parseCommandTemplate(String code) {
      if (code == null) {
         return null;
      }
      if (code.equals("dpc")) {
         return CommandTemplate.DELETE_PROCESS_COMMAND;
      }
      if (code.equals("rpc")) {
         return CommandTemplate.RELEASE_PROCESS_COMMAND;
      }
      // Codes are matched exactly and case-sensitively; anything other than "dpc" or "rpc" fails.
      throw new RuntimeException("Unrecognized code value for commandTemplate: " + code);
   }

   /**
    * <p>
    * Gets the {@link Action.CommandTemplate} enum value for command template.
    * </p>
    * @return {@link CommandTemplate} The {@link Action.CommandTemplate} enum value for null if not set.
    */
   public CommandTemplate getCommandTemplateEnum() {
      if (getCommandTemplate() == null) {
         return null;
      }
      // A stored template other than "dpc" or "rpc" throws here.
      return parseCommandTemplate(getCommandTemplate());
   }

   /**
    * <p>
    * Sets the {@link Action.CommandTemplate} enum value for command template.
    * </p>
    * @param commandTemplate The enum value for null if not set.
    */
   public void setCommandTemplate(CommandTemplate commandTemplate) {
      if (commandTemplate == null) {
         pcSet_commandTemplate(this, null);
      } else {
         // Only the enum's code is stored, for example "dpc" for DELETE_PROCESS_COMMAND.
         pcSet_commandTemplate(this, commandTemplate.getCode());
      }
   }

   /**
    * <p>
    * Returns true if the value Status_Invalid.
    * </p>
    * @see Action.Status
    * @return boolean True if set to Status_Invalid false otherwise.
    */
   public boolean isStatusInvalid() {
      // Starting from the constant keeps a null status from throwing; the result is simply false.
      return Status.INVALID.getCode().equals(getStatus());
   }

   /**
    * <p>
    * Returns true if the value Status_Valid.
    * </p>
    * @see Action.Status
    * @return boolean True if set to Status_Valid false otherwise.
    */
   public boolean isStatusValid() {
      return Status.VALID.getCode().equals(getStatus());
   }

   /**
    * <p>
    * Gets the enum value associated with a given encode for the status enum.
    * </p>
    * @param code The code for the enum.
    * @return {@link Status} The {@link Action.Status} enum value for null if not set.
    */
   public static Status parseStatus(Integer code) {
      if (code == null) {
         return null;
      }
      if (code == 0) {
         return Status.INVALID;
      }
      if (code == 1) {
         return Status.VALID;
      }
      // Only 0 and 1 are accepted; any other stored status fails when read as an enum.
      throw new RuntimeException("Unrecognized code value for status: " + code);
   }

   /**
    * <p>
    * Gets the {@link Action.Status} enum value for action status.
    * </p>
    * @return {@link Status} The {@link Action.Status} enum value for null if not set.
    */
   public Status getStatusEnum() {
      if (getStatus() == null) {
         return null;
      }
      // A stored status other than 0 or 1 throws here.
      return parseStatus(getStatus());
   }

   /**
    * <p>
    * Sets the {@link Action.Status} enum value for action status.
    * </p>
    * @param status The enum value for null if not set.
    */
   public void setStatus(Status status) {
      if (status == null) {
         pcSet_status(this, null);
      } else {
         // Only the enum's code is stored, for example 1 for VALID.
         pcSet_status(this, status.getCode());
      }
   }

   /**
    * <p>
    * Returns true if the value Type_oscmd.
    * </p>
    * @see Action.Type
    * @return boolean True if set to Type_oscmd false otherwise.
    */
   public boolean isTypeExecuteOScommand() {
      // Starting from the constant keeps a null type from throwing; the result is simply false.
      return Type.EXECUTE_OS_COMMAND.getCode().equals(getType());
   }

   /**
    * <p>
    * Returns true if the value Type_svrcmd.
    * </p>
    * @see Action.Type
    * @return boolean True if set to Type_svrcmd false otherwise.
    */
   public boolean isTypeExecuteservercommand() {
      return Type.EXECUTE_SERVER_COMMAND.getCode().equals(getType());
   }

   /**
    * <p>
    * Returns true if the value Type_snmp.
    * </p>
    * @see Action.Type
    * @return boolean True if set to Type_snmp false otherwise.
    */
   public boolean isTypeGenerateSNMPtrap() {
      return Type.GENERATE_SNMP_TRAP.getCode().equals(getType());
   }

   /**
    * <p>
    * Returns true if the value Type_alert.
    * </p>
    * @see Action.Type
    * @return boolean True if set to Type_alert false otherwise.
    */
   public boolean isTypeRaiseanalert() {
      return Type.RAISE_AN_ALERT.getCode().equals(getType());
   }

   /**
    * <p>
    * Returns true if the value Type_email.
    * </p>
    * @see Action.Type
    * @return boolean True if set to Type_email false otherwise.
    */
   public boolean isTypeSendemail() {
      return Type.SEND_EMAIL.getCode().equals(getType());
   }

   /**
    * <p>
    * Gets the enum value associated with a given encode for the type enum.
    * </p>
    * @param code The code for the enum.
    * @return {@link Type} The {@link Action.Type} enum value for null if not set.
    */
   public static Type parseType(String code) {
      if (code == null) {
         return null;
      }
      // These literal codes must stay in step with the codes declared in the Type enum.
      if (code.equals("oscmd")) {
         return Type.EXECUTE_OS_COMMAND;
      }
      if (code.equals("svrcmd")) {
         return Type.EXECUTE_SERVER_COMMAND;
      }
      if (code.equals("snmp")) {
         return Type.GENERATE_SNMP_TRAP;
      }
      if (code.equals("alert")) {
         return Type.RAISE_AN_ALERT;
      }
      if (code.equals("email")) {
         return Type.SEND_EMAIL;
      }
      // Codes are matched exactly and case-sensitively against the five Type codes; any other
      // value fails.
      throw new RuntimeException("Unrecognized code value for type: " + code);
   }

   /**
    * <p>
    * Gets the {@link Action.Type} enum value for action type.
    * </p>
    * @return {@link Type} The {@link Action.Type} enum value for null if not set.
    */
   public Type getTypeEnum() {
      if (getType() == null) {
         return null;
      }
      // A stored type outside the five known codes throws here.
      return parseType(getType());
   }

   /**
    * <p>
    * Sets the {@link Action.Type} enum value for action type.
    * </p>
    * @param type The enum value for null if not set.
    */
   public void setType(Type type) {
      if (type == null) {
         pcSet_type(this, null);
      } else {
         // Only the enum's code is stored, for example "email" for SEND_EMAIL.
         pcSet_type(this, type.getCode());
      }
   }

   @Override
   public String toDisplay() {
      // The identifying attribute is used when defined and not null; otherwise the output is a
      // fallback such as "Action(42)", or "Action(null)" if the id is not yet set.
      if (DEFINITION.getIdentifyingAttribute() != null) {
         Object value = getValue(DEFINITION.getIdentifyingAttribute());
         if (value != null) {
            if (value instanceof String) {
               return (String)value;
            }
            return value.toString();
         }
      }
   
      StringBuffer buffer = new StringBuffer();
      buffer.append("Action(");
      buffer.append( getId() );
      buffer.append(")");
      return buffer.toString();
   }


    /* ----Start enhancement code---- */
    protected transient StateManager pcStateManager;
    private static int pcInheritedFieldCount;
    /**
     * Field order here fixes the absolute index of every managed field; pcFieldTypes,
     * pcFieldFlags, the switch cases in pcReplaceField, pcProvideField and pcCopyField, and every
     * pcGet_/pcSet_ offset must all use the same order, so inserting a field means renumbering all
     * of them together.
     */
    private static String[] pcFieldNames = {"_actionData", "_alertSeverity",
        "_commandTemplate", "_createdBy", "_creationDate", "_description",
        "_emailTemplate", "_enabled", "_group", "_id", "_modificationDate",
        "_modifiedBy", "_name", "_serverToExecuteCommand", "_status", "_type"
    };
    /**
     * Each entry lazily loads and caches its class in a static field, so repeated types such as
     * String are resolved only once; the order follows pcFieldNames.
     */
    private static Class[] pcFieldTypes = {
        (Action.stringClass != null) ? Action.stringClass
                                      : (Action.stringClass = classForName(
                    "java.lang.String")),
        (Action.integerClass != null) ? Action.integerClass
                                       : (Action.integerClass = classForName(
                    "java.lang.Integer")),
        (Action.stringClass != null) ? Action.stringClass
                                      : (Action.stringClass = classForName(
                    "java.lang.String")),
        (Action.controlCenterUserClass != null) ? Action.controlCenterUserClass
                                                 : (Action.controlCenterUserClass = classForName(
                    "com.ibm.cc.model.ControlCenterUser")),
        (Action.dateClass != null) ? Action.dateClass
                                    : (Action.dateClass = classForName(
                    "java.util.Date")),
        (Action.stringClass != null) ? Action.stringClass
                                      : (Action.stringClass = classForName(
                    "java.lang.String")),
        (Action.emailTemplateClass != null) ? Action.emailTemplateClass
                                             : (Action.emailTemplateClass = classForName(
                    "com.ibm.cc.model.EmailTemplate")),
        (Action.stringClass != null) ? Action.stringClass
                                      : (Action.stringClass = classForName(
                    "java.lang.String")),
        (Action.actionGroupClass != null) ? Action.actionGroupClass
                                           : (Action.actionGroupClass = classForName(
                    "com.ibm.cc.model.ActionGroup")),
        (Action.longClass != null) ? Action.longClass
                                    : (Action.longClass = classForName("java.lang.Long")),
        (Action.dateClass != null) ? Action.dateClass
                                    : (Action.dateClass = classForName(
                    "java.util.Date")),
        (Action.controlCenterUserClass != null) ? Action.controlCenterUserClass
                                                 : (Action.controlCenterUserClass = classForName(
                    "com.ibm.cc.model.ControlCenterUser")),
        (Action.stringClass != null) ? Action.stringClass
                                      : (Action.stringClass = classForName(
                    "java.lang.String")),
        (Action.serverClass != null) ? Action.serverClass
                                      : (Action.serverClass = classForName(
                    "com.ibm.cc.model.Server")),
        (Action.integerClass != null) ? Action.integerClass
                                       : (Action.integerClass = classForName(
                    "java.lang.Integer")),
        (Action.stringClass != null) ? Action.stringClass
                                      : (Action.stringClass = classForName(
                    "java.lang.String"))
    };
    /**
     * One flag per field, in the same order as pcFieldNames; the values repeat in two groups, 26
     * for plain value fields and 21 for the entity reference fields (_createdBy, _emailTemplate,
     * _group, _modifiedBy, _serverToExecuteCommand).
     */
    private static byte[] pcFieldFlags = {
        26, 26, 26, 21, 26, 26, 21, 26, 21, 26, 26, 21, 26, 21, 26, 26
    };
    private static Class pcPCSuperclass;
    static Class stringClass;
    static Class integerClass;
    static Class controlCenterUserClass;
    static Class dateClass;
    static Class emailTemplateClass;
    static Class actionGroupClass;
    static Class longClass;
    static Class serverClass;
    static Class actionClass;
    private transient Object pcDetachedState;

    /**
     * This method identifies the version of the enhancement contract used to
     * enhance this class.
     * @return the enhancement contract version in which this class was enhanced.
     */
    public int pcGetEnhancementContractVersion() {
        // Reports the enhancement contract version this class was built against; it is compared by
        // the persistence runtime and must not be changed by hand.
        return 1674154;
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            // A missing class is turned into an Error rather than a checked exception, because
            // these lookups run inside static initializers, which cannot throw checked exceptions.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    protected void pcClearFields() {
        this._actionData = null;
        this._alertSeverity = null;
        this._commandTemplate = null;
        this._createdBy = null;
        this._creationDate = null;
        this._description = null;
        this._emailTemplate = null;
        this._enabled = null;
        this._group = null;
        this._id = null;
        this._modificationDate = null;
        this._modifiedBy = null;
        this._name = null;
        this._serverToExecuteCommand = null;
        this._status = null;
        this._type = null;
    }

    /**
     * Not supported for this abstract class; always throws a UserException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object obj,
                                            boolean setKey) {
        // The class is abstract, so it can never create its own instances; concrete subclasses
        // must provide them.
        throw new UserException();
    }

    /**
     * Not supported for this abstract class; always throws a UserException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean setable) {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount() {
        // Must match the length of pcFieldNames, pcFieldTypes and pcFieldFlags, which is 16.
        return 16;
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldConsumer,
                                            Object oid) {
        // The object id must be a LongId; any other id type fails with ClassCastException.
        LongId oidInst = (LongId) oid;
        // Index 9 is _id in pcFieldNames, so the key taken from the LongId is stored into the id
        // field.
        fieldConsumer.storeObjectField(9 + pcInheritedFieldCount,
                                       new Long(oidInst.getId()));
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // Copying key fields into an object id is not supported for this class and always fails.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId oidInst = (LongId) oid;
        this._id = new Long(oidInst.getId());
    }

    public void pcReplaceField(int index) {
        // Indexes arrive as absolute positions across the class hierarchy; subtracting
        // pcInheritedFieldCount turns them into local positions 0 to 15 for this class, and
        // anything below zero belongs to no field here.
        index -= pcInheritedFieldCount;

        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
        case 0:
            this._actionData = (String) this.pcStateManager.replaceStringField(this,
                                                                                           pcInheritedFieldCount
                                                                                           + 0);

            return;

        case 1:
            this._alertSeverity = (Integer) this.pcStateManager.replaceObjectField(this,
                                                                                             pcInheritedFieldCount
                                                                                             + 1);

            return;

        case 2:
            this._commandTemplate = (String) this.pcStateManager.replaceStringField(this,
                                                                                               pcInheritedFieldCount
                                                                                               + 2);

            return;

        case 3:
            this._createdBy = (com.ibm.cc.model.ControlCenterUser) this.pcStateManager.replaceObjectField(this,
                                                                                                                                                               pcInheritedFieldCount
                                                                                                                                                               + 3);

            return;

        case 4:
            this._creationDate = (Date) this.pcStateManager.replaceObjectField(this,
                                                                                             pcInheritedFieldCount
                                                                                             + 4);

            return;

        case 5:
            this._description = (String) this.pcStateManager.replaceStringField(this,
                                                                                             pcInheritedFieldCount
                                                                                             + 5);

            return;

        case 6:
            this._emailTemplate = (com.ibm.cc.model.EmailTemplate) this.pcStateManager.replaceObjectField(this,
                                                                                                                                                               pcInheritedFieldCount
                                                                                                                                                               + 6);

            return;

        case 7:
            this._enabled = (String) this.pcStateManager.replaceStringField(this,
                                                                                         pcInheritedFieldCount
                                                                                         + 7);

            return;

        case 8:
            this._group = (com.ibm.cc.model.ActionGroup) this.pcStateManager.replaceObjectField(this,
                                                                                                                                                   pcInheritedFieldCount
                                                                                                                                                   + 8);

            return;

        case 9:
            this._id = (Long) this.pcStateManager.replaceObjectField(this,
                                                                                   pcInheritedFieldCount
                                                                                   + 9);

            return;

        case 10:
            this._modificationDate = (Date) this.pcStateManager.replaceObjectField(this,
                                                                                                pcInheritedFieldCount
                                                                                                + 10);

            return;

        case 11:
            this._modifiedBy = (com.ibm.cc.model.ControlCenterUser) this.pcStateManager.replaceObjectField(this,
                                                                                                                                                                pcInheritedFieldCount
                                                                                                                                                                + 11);

            return;

        case 12:
            this._name = (String) this.pcStateManager.replaceStringField(this,
                                                                                      pcInheritedFieldCount
                                                                                      + 12);

            return;

        case 13:
            this._serverToExecuteCommand = (com.ibm.cc.model.Server) this.pcStateManager.replaceObjectField(this,
                                                                                                                                                                 pcInheritedFieldCount
                                                                                                                                                                 + 13);

            return;

        case 14:
            this._status = (Integer) this.pcStateManager.replaceObjectField(this,
                                                                                      pcInheritedFieldCount
                                                                                      + 14);

            return;

        case 15:
            this._type = (String) this.pcStateManager.replaceStringField(this,
                                                                                      pcInheritedFieldCount
                                                                                      + 15);

            return;
        }

        // Reached only when the local index is 16 or more, past the last of the 16 managed fields.
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        // The loop walks the array as given; each entry is an absolute field index, and duplicates
        // are replaced again.
        int last = fields.length;

        // Stops at the first invalid index with IllegalArgumentException; fields earlier in the
        // array keep their new values.
        for (int i = 0; i < last; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int index) {
        // Same absolute-to-local conversion as in pcReplaceField; the state manager is always
        // handed back the absolute index (pcInheritedFieldCount plus the case number).
        index -= pcInheritedFieldCount;

        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
        case 0:
            this.pcStateManager.providedStringField(this,
                                                        pcInheritedFieldCount
                                                        + 0, this._actionData);

            return;

        case 1:
            this.pcStateManager.providedObjectField(this,
                                                        pcInheritedFieldCount
                                                        + 1, this._alertSeverity);

            return;

        case 2:
            this.pcStateManager.providedStringField(this,
                                                        pcInheritedFieldCount
                                                        + 2,
                                                        this._commandTemplate);

            return;

        case 3:
            this.pcStateManager.providedObjectField(this,
                                                        pcInheritedFieldCount
                                                        + 3, this._createdBy);

            return;

        case 4:
            this.pcStateManager.providedObjectField(this,
                                                        pcInheritedFieldCount
                                                        + 4,
                                                        this._creationDate);

            return;

        case 5:
            this.pcStateManager.providedStringField(this,
                                                        pcInheritedFieldCount
                                                        + 5, this._description);

            return;

        case 6:
            this.pcStateManager.providedObjectField(this,
                                                        pcInheritedFieldCount
                                                        + 6,
                                                        this._emailTemplate);

            return;

        case 7:
            this.pcStateManager.providedStringField(this,
                                                        pcInheritedFieldCount
                                                        + 7, this._enabled);

            return;

        case 8:
            this.pcStateManager.providedObjectField(this,
                                                        pcInheritedFieldCount
                                                        + 8, this._group);

            return;

        case 9:
            this.pcStateManager.providedObjectField(this,
                                                        pcInheritedFieldCount
                                                        + 9, this._id);

            return;

        case 10:
            this.pcStateManager.providedObjectField(this,
                                                        pcInheritedFieldCount
                                                        + 10, this._modificationDate);

            return;

        case 11:
            this.pcStateManager.providedObjectField(this,
                                                        pcInheritedFieldCount
                                                        + 11, this._modifiedBy);

            return;

        case 12:
            this.pcStateManager.providedStringField(this,
                                                        pcInheritedFieldCount
                                                        + 12, this._name);

            return;

        case 13:
            this.pcStateManager.providedObjectField(this,
                                                        pcInheritedFieldCount
                                                        + 13,
                                                        this._serverToExecuteCommand);

            return;

        case 14:
            this.pcStateManager.providedObjectField(this,
                                                        pcInheritedFieldCount
                                                        + 14, this._status);

            return;

        case 15:
            this.pcStateManager.providedStringField(this,
                                                        pcInheritedFieldCount
                                                        + 15, this._type);

            return;
        }

        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        int last = fields.length;

        for (int i = 0; i < last; i++) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(Action from, int index) {
        // Same absolute-to-local conversion as in pcReplaceField, so the caller passes absolute
        // field numbers.
        index -= pcInheritedFieldCount;

        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
        case 0:
            this._actionData = from._actionData;

            return;

        case 1:
            this._alertSeverity = from._alertSeverity;

            return;

        case 2:
            this._commandTemplate = from._commandTemplate;

            return;

        case 3:
            this._createdBy = from._createdBy;

            return;

        case 4:
            this._creationDate = from._creationDate;

            return;

        case 5:
            this._description = from._description;

            return;

        case 6:
            this._emailTemplate = from._emailTemplate;

            return;

        case 7:
            this._enabled = from._enabled;

            return;

        case 8:
            this._group = from._group;

            return;

        case 9:
            this._id = from._id;

            return;

        case 10:
            this._modificationDate = from._modificationDate;

            return;

        case 11:
            this._modifiedBy = from._modifiedBy;

            return;

        case 12:
            this._name = from._name;

            return;

        case 13:
            this._serverToExecuteCommand = from._serverToExecuteCommand;

            return;

        case 14:
            this._status = from._status;

            return;

        case 15:
            this._type = from._type;

            return;
        }

        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        Action inst = (Action) fromObject;
        // Copying is only allowed between two instances that share the same state manager;
        // instances owned by different managers are rejected.
        if (inst.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }

        // Checked after the equality test, so two unmanaged instances (both null) still fail here
        // rather than copying fields silently.
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        // As with replace, an invalid index stops the loop part way, leaving fields earlier in the
        // array already copied.
        for (int i = 0; i < fields.length; ++i) {
            pcCopyField(inst, fields[i]);
        }
    }

    public void pcReplaceStateManager(StateManager sm)
                               throws SecurityException {
        if (this.pcStateManager != null) {
            // An existing state manager decides which manager replaces it, so the one passed in is
            // not always the one stored.
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            StateManager dirty = this.pcStateManager;
            // The redefinition helper gets a chance to detect changes before the dirty flag is
            // read.
            RedefinitionHelper.dirtyCheck(dirty);

            return this.pcStateManager.isDirty();
        }
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isTransactional();
        }
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isPersistent();
        }
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isNew();
        }
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isDeleted();
        }
    }

    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE
                                                        : Boolean.FALSE;
        }

        // A detached state that is neither null nor the DESERIALIZED marker means the instance was
        // detached explicitly.
        if (pcGetDetachedState() != null
                    && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }

        if (pcisDetachedStateDefinitive()) {
            if (pcGetDetachedState() == null) {
                return Boolean.FALSE;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        // Always false, so pcIsDetached reports null (unknown) rather than FALSE whenever no state
        // manager is set and no detached state is held.
        return false;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // The string form of an id is handed straight to LongId, so parsing and format rules lie
        // with LongId.
        return new LongId(pcGetIDOwningClass(), (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // A null _id is passed as is; what happens with it is up to LongId.
        return new LongId(pcGetIDOwningClass(), this._id);
    }

    public Class pcGetIDOwningClass() {
        return (actionClass != null) ? actionClass
                                         : (actionClass = classForName(
                "com.ibm.cc.model.generated.Action"));
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.getVersion();
        }
    }

    private static final String pcGet_actionData(Action inst) {
        // Without a state manager the field is read directly; with one, accessingField runs first
        // so that a managed field can be loaded before its value is returned.
        if (inst.pcStateManager == null) {
            return inst._actionData;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);

        return inst._actionData;
    }

    private static final void pcSet_actionData(Action inst, String val) {
        // Without a state manager the field is written directly; with one, the write goes through
        // the state manager with the old and new value so the change can be tracked, and the field
        // is not assigned here.
        if (inst.pcStateManager == null) {
            inst._actionData = val;

            return;
        }

        inst.pcStateManager.settingStringField(inst,
                                                 pcInheritedFieldCount + 0,
                                                 inst._actionData, val, 0);
    }

    private static final Integer pcGet_alertSeverity(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._alertSeverity;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);

        return inst._alertSeverity;
    }

    private static final void pcSet_alertSeverity(Action inst, Integer val) {
        if (inst.pcStateManager == null) {
            inst._alertSeverity = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
                                                 pcInheritedFieldCount + 1,
                                                 inst._alertSeverity, val, 0);
    }

    private static final String pcGet_commandTemplate(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._commandTemplate;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);

        return inst._commandTemplate;
    }

    private static final void pcSet_commandTemplate(Action inst, String val) {
        if (inst.pcStateManager == null) {
            inst._commandTemplate = val;

            return;
        }

        inst.pcStateManager.settingStringField(inst,
                                                 pcInheritedFieldCount + 2,
                                                 inst._commandTemplate, val, 0);
    }

    private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._createdBy;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);

        return inst._createdBy;
    }

    private static final void pcSet_createdBy(Action inst,
                                              com.ibm.cc.model.ControlCenterUser val) {
        if (inst.pcStateManager == null) {
            inst._createdBy = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
                                                 pcInheritedFieldCount + 3,
                                                 inst._createdBy, val, 0);
    }

    private static final Date pcGet_creationDate(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._creationDate;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);

        return inst._creationDate;
    }

    private static final void pcSet_creationDate(Action inst, Date val) {
        if (inst.pcStateManager == null) {
            inst._creationDate = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
                                                 pcInheritedFieldCount + 4,
                                                 inst._creationDate, val, 0);
    }

    private static final String pcGet_description(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._description;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 5);

        return inst._description;
    }

    private static final void pcSet_description(Action inst, String val) {
        if (inst.pcStateManager == null) {
            inst._description = val;

            return;
        }

        inst.pcStateManager.settingStringField(inst,
                                                 pcInheritedFieldCount + 5,
                                                 inst._description, val, 0);
    }

    private static final com.ibm.cc.model.EmailTemplate pcGet_emailTemplate(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._emailTemplate;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 6);

        return inst._emailTemplate;
    }

    private static final void pcSet_emailTemplate(Action inst,
                                                  com.ibm.cc.model.EmailTemplate val) {
        if (inst.pcStateManager == null) {
            inst._emailTemplate = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
                                                 pcInheritedFieldCount + 6,
                                                 inst._emailTemplate, val, 0);
    }

    private static final String pcGet_enabled(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._enabled;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 7);

        return inst._enabled;
    }

    private static final void pcSet_enabled(Action inst, String val) {
        if (inst.pcStateManager == null) {
            inst._enabled = val;

            return;
        }

        inst.pcStateManager.settingStringField(inst,
                                                 pcInheritedFieldCount + 7,
                                                 inst._enabled, val, 0);
    }

    private static final com.ibm.cc.model.ActionGroup pcGet_group(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._group;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 8);

        return inst._group;
    }

    private static final void pcSet_group(Action inst,
                                          com.ibm.cc.model.ActionGroup val) {
        if (inst.pcStateManager == null) {
            inst._group = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
                                                 pcInheritedFieldCount + 8,
                                                 inst._group, val, 0);
    }

    private static final Long pcGet_id(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._id;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 9);

        return inst._id;
    }

    private static final void pcSet_id(Action inst, Long val) {
        if (inst.pcStateManager == null) {
            inst._id = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
                                                 pcInheritedFieldCount + 9,
                                                 inst._id, val, 0);
    }

    private static final Date pcGet_modificationDate(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._modificationDate;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 10);

        return inst._modificationDate;
    }

    private static final void pcSet_modificationDate(Action inst, Date val) {
        if (inst.pcStateManager == null) {
            inst._modificationDate = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
                                                 pcInheritedFieldCount + 10,
                                                 inst._modificationDate, val, 0);
    }

    private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._modifiedBy;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 11);

        return inst._modifiedBy;
    }

    private static final void pcSet_modifiedBy(Action inst,
                                               com.ibm.cc.model.ControlCenterUser val) {
        if (inst.pcStateManager == null) {
            inst._modifiedBy = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
                                                 pcInheritedFieldCount + 11,
                                                 inst._modifiedBy, val, 0);
    }

    private static final String pcGet_name(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._name;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 12);

        return inst._name;
    }

    private static final void pcSet_name(Action inst, String val) {
        if (inst.pcStateManager == null) {
            inst._name = val;

            return;
        }

        inst.pcStateManager.settingStringField(inst,
                                                 pcInheritedFieldCount + 12,
                                                 inst._name, val, 0);
    }

    private static final com.ibm.cc.model.Server pcGet_serverToExecuteCommand(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._serverToExecuteCommand;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 13);

        return inst._serverToExecuteCommand;
    }

    private static final void pcSet_serverToExecuteCommand(Action inst,
                                                           com.ibm.cc.model.Server val) {
        if (inst.pcStateManager == null) {
            inst._serverToExecuteCommand = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
                                                 pcInheritedFieldCount + 13,
                                                 inst._serverToExecuteCommand,
                                                 val, 0);
    }

    private static final Integer pcGet_status(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._status;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 14);

        return inst._status;
    }

    private static final void pcSet_status(Action inst, Integer val) {
        if (inst.pcStateManager == null) {
            inst._status = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
                                                 pcInheritedFieldCount + 14,
                                                 inst._status, val, 0);
    }

    private static final String pcGet_type(Action inst) {
        if (inst.pcStateManager == null) {
            return inst._type;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 15);

        return inst._type;
    }

    private static final void pcSet_type(Action inst, String val) {
        if (inst.pcStateManager == null) {
            inst._type = val;

            return;
        }

        inst.pcStateManager.settingStringField(inst,
                                                 pcInheritedFieldCount + 15,
                                                 inst._type, val, 0);
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null
                                                 : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null
                                                 : this.pcStateManager.fetchObjectId();
    }

    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false
                                                 : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }

        this.pcStateManager.dirty(fieldName);
    }

    private void writeObject(ObjectOutputStream out)
                      throws IOException {
        // The serializing flag is read before writing, because the detached state is cleared only
        // after the fields have been written.
        boolean serializing = pcSerializing();

        out.defaultWriteObject();

        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in)
                     throws IOException, ClassNotFoundException {
        // The marker is set before the fields are read back, so a deserialized copy is not taken
        // for an explicitly detached instance by pcIsDetached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

    /*
     * static initializer to register this class with the enhancement
     * contract
     */
    static {
        // Registration happens when the class loads, after the static arrays above are set up, so
        // the metadata lists must be complete before this block runs.
        PCRegistry.register((actionClass != null) ? actionClass
                                                          : (actionClass = classForName(
                    "com.ibm.cc.model.generated.Action")),
                            pcFieldNames, pcFieldTypes, pcFieldFlags,
                            pcPCSuperclass, "Action", null);
    }
    /*----End enhancement code----*/
}
