/*
 * Defines the persistent base for action groups: a name, a description, creator and modifier users
 * with their dates, integer status and visibility codes, a simple-SLC flag stored as a string, and
 * four sets that link the group to actions, rules and roles. Every public getter and scalar setter
 * goes through a private static pcGet_ or pcSet_ helper. Each helper reads or writes the field
 * directly while no OpenJPA StateManager is attached, and otherwise tells the manager about the
 * access or the change. Static initialization first looks up the entity definition and its
 * Attribute handles by name, then builds parallel field-name, field-type and field-flag tables
 * indexed 0 to 14, and registers them with PCRegistry. The index switches in pcReplaceField,
 * pcProvideField and pcCopyField rely on that same ordering. Static lookup helpers choose a
 * default read service or fall back to the current PersistenceSession, and two nested enums turn
 * the stored integer codes into translated display values.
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

import java.util.Date;
import java.util.Set;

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
 * Abstract, so instances come from DEFINITION.newInstance() or from the persistence layer. The
 * casts to the model-package ActionGroup in this class require every instance to be that subclass;
 * any other subclass would fail those casts with ClassCastException.
 */
public abstract class ActionGroup extends Entity implements PersistenceCapable {
  
  /**
   * Only the field initializers run here, so a new unmanaged instance starts with four empty
   * LinkedHashSets and null scalars.
   */
  protected ActionGroup() {}
  
  /**
   * Returns the number of actions.
   */
  public int getActionCount() {
    // Counts through getActions(), so with a state manager attached the field access is reported
    // first. If the set field is null, as pcClearFields leaves it, size() throws
    // NullPointerException.
    return getActions().size();
  }
  
  /**
   * Adds an action and makes this group its owner.
   * 
   * @param action action to add.
   */
  public void addToActions(com.ibm.cc.model.Action action) {
    // The back reference is set before the membership check, so it is reassigned even when the
    // action is already in the set. The cast throws ClassCastException unless this object is the
    // model-package subclass.
    action.setGroup((com.ibm.cc.model.ActionGroup) this);
    // An action already present leaves the set unchanged, so adding the same action twice still
    // gives getActionCount() == 1.
    if (!getActions().contains(action)) {
      getActions().add(action);
    }
  }
  
  /**
   * Removes a action.
   * 
   * @param action action to remove.
   */
  public void removeFromActions(com.ibm.cc.model.Action action) {
    // Only this side of the link is changed: the removed action keeps whatever group reference it
    // had.
    getActions().remove(action);
  }
  
  /**
   * Removes all actions.
   */
  public void removeAllActions() {
    getActions().clear();
  }
  
  /**
   * The actions associated with this group.
   */
  public Set<com.ibm.cc.model.Action> getActions() {
    // Returns the entity's own set object, not a copy, so add, remove or clear on the result
    // changes this group's actions directly.
    return pcGet_actions(this);
  }
  
  /**
   * The actions associated with this group.
   */
  public void setActions(Set<com.ibm.cc.model.Action> actions) {
    // Unlike the scalar setters, the collection setters assign through the inherited setValue with
    // their Attribute handle rather than through the pcSet_ helper.
    setValue(ACTIONS, actions);
  }
  
  /**
   * The user that created this action group
   */
  public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
    return pcGet_createdBy(this);
  }
  
  /**
   * The user that created this action group
   */
  public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
    pcSet_createdBy(this, createdBy);
  }
  
  /**
   * The date this action group was created
   */
  public Date getCreationDate() {
    return pcGet_creationDate(this);
  }
  
  /**
   * The date this action group was created
   */
  public void setCreationDate(Date creationDate) {
    pcSet_creationDate(this, creationDate);
  }
  
  /**
   * The human friendly description for this action group.
   */
  public String getDescription() {
    return pcGet_description(this);
  }
  
  /**
   * The human friendly description for this action group.
   */
  public void setDescription(String description) {
    pcSet_description(this, description);
  }
  
  public Long getId() {
    // Reads the primary key through pcGet_id, so a managed instance reports field index 4 to its
    // state manager before the value is returned.
    return pcGet_id(this);
  }
  
  public void setId(Long id) {
    pcSet_id(this, id);
  }
  
  /**
   * The date this action group was last modified
   */
  public Date getModificationDate() {
    return pcGet_modificationDate(this);
  }
  
  /**
   * The date this action group was last modified
   */
  public void setModificationDate(Date modificationDate) {
    pcSet_modificationDate(this, modificationDate);
  }
  
  /**
   * The user that last modified this group
   */
  public com.ibm.cc.model.ControlCenterUser getModifiedBy() {
    return pcGet_modifiedBy(this);
  }
  
  /**
   * The user that last modified this group
   */
  public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy) {
    pcSet_modifiedBy(this, modifiedBy);
  }
  
  /**
   * The name of the SLC
   */
  public String getName() {
    return pcGet_name(this);
  }
  
  /**
   * The name of the SLC
   */
  public void setName(String name) {
    pcSet_name(this, name);
  }
  
  /**
   * Returns the number of nonResolutionRules.
   */
  public int getNonResolutionRuleCount() {
    return getNonResolutionRules().size();
  }
  
  /**
   * Adds an rule to the nonResolutionRules.
   * 
   * @param nonResolutionRule rule to add.
   */
  public void addToNonResolutionRules(com.ibm.cc.model.Rule nonResolutionRule) {
    // Like addToActions, this sets the rule's non-resolution back reference before checking
    // membership, so a rule that is already present is still re-pointed at this group.
    nonResolutionRule.setNonResolutionActionGroup((com.ibm.cc.model.ActionGroup) this);
    if (!getNonResolutionRules().contains(nonResolutionRule)) {
      getNonResolutionRules().add(nonResolutionRule);
    }
  }
  
  /**
   * Removes a rule from the nonResolutionRules.
   * 
   * @param nonResolutionRule rule to remove.
   */
  public void removeFromNonResolutionRules(com.ibm.cc.model.Rule nonResolutionRule) {
    // Removes from this set only; the rule's non-resolution group reference is not cleared.
    getNonResolutionRules().remove(nonResolutionRule);
  }
  
  /**
   * Removes all nonResolutionRules.
   */
  public void removeAllNonResolutionRules() {
    getNonResolutionRules().clear();
  }
  
  /**
   * The rules that can activate this SLC
   */
  public Set<com.ibm.cc.model.Rule> getNonResolutionRules() {
    return pcGet_nonResolutionRules(this);
  }
  
  /**
   * The rules that can activate this SLC
   */
  public void setNonResolutionRules(Set<com.ibm.cc.model.Rule> nonResolutionRules) {
    setValue(NON_RESOLUTION_RULES, nonResolutionRules);
  }
  
  /**
   * Returns the number of resolutionRules.
   */
  public int getResolutionRuleCount() {
    return getResolutionRules().size();
  }
  
  /**
   * Adds an rule to the resolutionRules.
   * 
   * @param resolutionRule rule to add.
   */
  public void addToResolutionRules(com.ibm.cc.model.Rule resolutionRule) {
    // The rule is pointed at this group as its resolution group first; the set changes only when
    // the rule is not yet present.
    resolutionRule.setResolutionActionGroup((com.ibm.cc.model.ActionGroup) this);
    if (!getResolutionRules().contains(resolutionRule)) {
      getResolutionRules().add(resolutionRule);
    }
  }
  
  /**
   * Removes a rule from the resolutionRules.
   * 
   * @param resolutionRule rule to remove.
   */
  public void removeFromResolutionRules(com.ibm.cc.model.Rule resolutionRule) {
    // Removes from this set only; the rule's resolution group reference stays as it was.
    getResolutionRules().remove(resolutionRule);
  }
  
  /**
   * Removes all resolutionRules.
   */
  public void removeAllResolutionRules() {
    getResolutionRules().clear();
  }
  
  /**
   * The rules that can resolve alerts through this SLC
   */
  public Set<com.ibm.cc.model.Rule> getResolutionRules() {
    return pcGet_resolutionRules(this);
  }
  
  /**
   * The rules that can resolve alerts through this SLC
   */
  public void setResolutionRules(Set<com.ibm.cc.model.Rule> resolutionRules) {
    setValue(RESOLUTION_RULES, resolutionRules);
  }
  
  /**
   * Returns the number of roles.
   */
  public int getRoleCount() {
    return getRoles().size();
  }
  
  /**
   * Adds an role to the roles.
   * 
   * @param role role to add.
   */
  public void addToRoles(com.ibm.cc.model.Role role) {
    // Unlike the other addTo methods, no back reference is set on the role, so only this group's
    // side of the link changes.
    if (!getRoles().contains(role)) {
      getRoles().add(role);
    }
  }
  
  /**
   * Removes a role from the roles.
   * 
   * @param role role to remove.
   */
  public void removeFromRoles(com.ibm.cc.model.Role role) {
    // Removes only from this group's role set.
    getRoles().remove(role);
  }
  
  /**
   * Removes all roles.
   */
  public void removeAllRoles() {
    getRoles().clear();
  }
  
  /**
   * The roles that are allowed to run the actions associated with this SLC
   */
  public Set<com.ibm.cc.model.Role> getRoles() {
    return pcGet_roles(this);
  }
  
  /**
   * The roles that are allowed to run the actions associated with this SLC
   */
  public void setRoles(Set<com.ibm.cc.model.Role> roles) {
    setValue(ROLES, roles);
  }
  
  /**
   * Returns the number of rules.
   */
  public int getRuleCount() {
    return getRules().size();
  }
  
  /**
   * Adds an rule to the rules.
   * 
   * @param rule rule to add.
   */
  public void addToRules(com.ibm.cc.model.Rule rule) {
    // Sets the rule's general action-group reference before adding, so the three rule collections
    // use three different back-reference setters on Rule.
    rule.setActionGroup((com.ibm.cc.model.ActionGroup) this);
    if (!getRules().contains(rule)) {
      getRules().add(rule);
    }
  }
  
  /**
   * Removes a rule from the rules.
   * 
   * @param rule rule to remove.
   */
  public void removeFromRules(com.ibm.cc.model.Rule rule) {
    // Removes from this set only; the rule's action-group reference is not touched.
    getRules().remove(rule);
  }
  
  /**
   * Removes all rules.
   */
  public void removeAllRules() {
    getRules().clear();
  }
  
  /**
   * The rules that can kick off this smart link code
   */
  public Set<com.ibm.cc.model.Rule> getRules() {
    return pcGet_rules(this);
  }
  
  /**
   * The rules that can kick off this smart link code
   */
  public void setRules(Set<com.ibm.cc.model.Rule> rules) {
    setValue(RULES, rules);
  }
  
  /**
   * Whether this is a simple SLC; stored as "1" or "0", null when unset.
   */
  public Boolean isSimpleSLC() {
    // A null stored value maps to null, so callers must handle three outcomes rather than a plain
    // boolean.
    if (pcGet_simpleSLC(this) == null) {
      return null;
    }
    // The stored string is fetched a second time for the comparison. "1" maps to true; every other
    // non-null value, such as "0" or "yes", maps to false.
    if (pcGet_simpleSLC(this).equalsIgnoreCase("1")) {
      return true;
    }
    return false;
  }
  
  /**
   * Whether this is a simple SLC; stored as "1" or "0", null when unset.
   */
  public void setSimpleSLC(Boolean simpleSLC) {
    // Mirrors isSimpleSLC: null clears the stored value, true stores "1" and false stores "0", so
    // a round trip through this setter and isSimpleSLC returns the original Boolean.
    if (simpleSLC == null) {
      pcSet_simpleSLC(this, null);
    }
    else if (simpleSLC) {
      pcSet_simpleSLC(this, "1");
    }
    else {
      pcSet_simpleSLC(this, "0");
    }
  }
  
  /**
   * The status code of this ActionGroup; see {@link Status}.
   */
  public Integer getStatus() {
    // Returns the raw code; getStatusEnum maps 0 and 1 to the Status constants and throws for any
    // other value.
    return pcGet_status(this);
  }
  
  /**
   * The status code of this ActionGroup; see {@link Status}.
   */
  public void setStatus(Integer status) {
    // Stores any Integer without a range check, so a value such as 2 is accepted here but later
    // makes getStatusEnum throw. Passing a bare null literal to setStatus does not compile,
    // because the Integer and Status overloads are equally specific.
    pcSet_status(this, status);
  }
  
  /**
   * The visibility code of this ActionGroup; see {@link Visibility}.
   */
  public Integer getVisibility() {
    // Raw visibility code; 0 and 1 are the only values that parseVisibility accepts.
    return pcGet_visibility(this);
  }
  
  /**
   * The visibility code of this ActionGroup; see {@link Visibility}.
   */
  public void setVisibility(Integer visibility) {
    // Like setStatus, this accepts any Integer; a bare null literal is ambiguous between this
    // overload and setVisibility(Visibility).
    pcSet_visibility(this, visibility);
  }
  

  /**
   * Builds a query bound to this entity's definition and typed to the model-package subclass.
   */
  public static ObjectQuery<com.ibm.cc.model.ActionGroup> select() {
    return new ObjectQuery<com.ibm.cc.model.ActionGroup>(DEFINITION);
  }

  /**
   * Builds a bulk update over this entity's definition; the caller adds the conditions and values.
   */
  public static ObjectUpdate<com.ibm.cc.model.ActionGroup> bulkUpdate() {
    return new ObjectUpdate<com.ibm.cc.model.ActionGroup>(DEFINITION);
  }

  /**
   * Builds a bulk delete over this entity's definition.
   */
  public static ObjectDelete<com.ibm.cc.model.ActionGroup> bulkDelete() {
    return new ObjectDelete<com.ibm.cc.model.ActionGroup>(DEFINITION);
  }

  /**
   * Finds the object for the given key, using the default read service
   * when one exists and the current persistence session otherwise.
   * 
   * @param id key to search object
   * @return the matching object.
   */
  public static com.ibm.cc.model.ActionGroup findByKey(Long id) 
    throws NoSuchObjectException
  {
    // First tries the default read service obtained with the flags (true, false).
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
    if (read == null)
    {
      // Second attempt with the flags (false, false), made only when the first call returned null.
      read = DEFINITION.getDefaultReadService(false, false);
    }
    if (read == null)
    {
      // With no read service at all, the lookup falls back to the current PersistenceSession,
      // keyed by the definition's Java class and the boxed id.
      return (com.ibm.cc.model.ActionGroup) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), (Object)id);
    }
    // The false passed here is the same second argument used in the String overload.
    return (com.ibm.cc.model.ActionGroup) read.findByKey(id, false);
  }
  
  /**
   * Finds the object for the given key, using the default read service
   * when one exists and the current persistence session otherwise.
   * 
   * @param key key to search object
   * @return the matching object.
   */
  public static com.ibm.cc.model.ActionGroup findByKey(String key) 
    throws NoSuchObjectException
  {
    // convert the key to this entity's identity type
    Object id = parseIdentity(key);
    // After the key is parsed, the lookup follows exactly the same read-service order and session
    // fallback as findByKey(Long).
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
    if (read == null)
    {
      read = DEFINITION.getDefaultReadService(false, false);
    }
    if (read == null)
    {
      return (com.ibm.cc.model.ActionGroup) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
    }
    return (com.ibm.cc.model.ActionGroup) read.findByKey(id, false);
  }
  
  @Override
  public EntityDefinition getDefinition() {
    // Every instance shares the single static definition that is resolved when the class is
    // initialized.
    return DEFINITION;
  }
  
  /**
   * Gets the value of this object's primary key field.
   */
  @Override
  public Object getIdentity() {
    // The identity is the Long primary key, read through pcGet_id so a managed instance reports
    // the access first.
    return pcGet_id(this);
  }
  
  /**
   * Parses a key of String value to the key Object.
   * 
   * @param key key of String value.
   * @return the key Object which is the canonical identifying key Object
   *         for this entity type.
   */
  public static Object parseIdentity(String key) {
    // A null key fails fast with a message instead of reaching the type conversion, so
    // findByKey(String) also throws NullPointerException on null.
    if (key == null) {
      throw new NullPointerException("parseIdentity passed a null key to parse!");
    }
    // Converts the string with the value type of the id attribute, which comes from metadata
    // rather than being hard-coded as Long here.
    Object id = ID.getType().toValue(key);
    return id;
  }
  
  /**
   * Creates a new instance of ActionGroup.
   * 
   * @return the new instance.
   */
  public static com.ibm.cc.model.ActionGroup newInstance() {
    // Creation goes through the metadata definition because this class is abstract; the result is
    // cast to the model-package subclass.
    return (com.ibm.cc.model.ActionGroup)DEFINITION.newInstance();
  }
  
  @Override
  public com.ibm.cc.model.ActionGroup refetch(boolean lock) {
    // Delegates to the inherited refetch with the same lock flag and only narrows the return type.
    return (com.ibm.cc.model.ActionGroup)super.refetch(lock);
  }
  
  @Override
  public ActionGroup clone() {
    // The copy from the inherited clone is detached from this object's state manager by nulling
    // pcStateManager, so its pcGet_ and pcSet_ helpers read and write fields directly instead of
    // reporting to the original's manager.
    Object copy = super.clone();
    ((ActionGroup)copy).pcStateManager = null;
    return (ActionGroup)copy;
  }
  
  public boolean isStatusInvalid() {
    // Compares the Status code with the stored Integer through equals, so a null status gives
    // false for both isStatusInvalid and isStatusValid.
    return Status.INVALID.getCode().equals(getStatus());
  }
  public boolean isStatusValid() {
    return Status.VALID.getCode().equals(getStatus());
  }
  /**
   * Maps codes by value: null gives null, 0 gives INVALID, 1 gives VALID, and anything else, for
   * example 5, throws a RuntimeException naming the code.
   */
  public static Status parseStatus(Integer code) {
    if (code == null) return null;
    if (code.intValue() == 0 ) return Status.INVALID;
    if (code.intValue() == 1 ) return Status.VALID;
    throw new java.lang.RuntimeException("Unrecognized code value for status: " + code);
  }
  public Status getStatusEnum() {
    // Guards null before parsing, so an unset status yields null and an out-of-range stored code
    // throws.
    if (getStatus() == null) return null;
    return parseStatus(getStatus());
  }
  public void setStatus(Status status) {
    // A null Status clears the stored code and returns early; otherwise the enum's code is stored.
    if (status == null) {pcSet_status(this, null)
; return;
}
    pcSet_status(this, status.getCode());
  }
  /**
   * Each constant pairs the integer stored in the status field with a translatable label.
   */
  public enum Status {
    INVALID(0, "Invalid"), 
    VALID(1, "Valid");
    private Integer _code;
    private Message _display;
    private Status(Integer code, String display) {
      this._code = code;
      // The message key is the attribute prefix followed by the display text, for example
      // entity.ActionGroup.attributes.status.Valid, and the display text also serves as the
      // English default.
      this._display = new EnglishMessage("entity.ActionGroup.attributes.status." + display, display);
    }
    public Integer getCode() { return _code; }
    /**
     * Translates on every call rather than caching the translated string.
     */
    public String getDisplay() { return _display.translate(); }
  }
  /**
   * Compares code 0 with the stored visibility; a null visibility makes both visibility checks
   * false.
   */
  public boolean isVisibilityAllusers() {
    return Visibility.ALL_USERS.getCode().equals(getVisibility());
  }
  public boolean isVisibilityOnlyusersthatcaneditthisaction() {
    return Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_ACTION.getCode().equals(getVisibility());
  }
  /**
   * Same mapping scheme as parseStatus: null gives null, 0 gives ALL_USERS, 1 gives
   * ONLY_USERS_THAT_CAN_EDIT_THIS_ACTION, and any other code throws.
   */
  public static Visibility parseVisibility(Integer code) {
    if (code == null) return null;
    if (code.intValue() == 0 ) return Visibility.ALL_USERS;
    if (code.intValue() == 1 ) return Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_ACTION;
    throw new java.lang.RuntimeException("Unrecognized code value for visibility: " + code);
  }
  /**
   * Returns null for an unset visibility and throws for codes other than 0 and 1.
   */
  public Visibility getVisibilityEnum() {
    if (getVisibility() == null) return null;
    return parseVisibility(getVisibility());
  }
  public void setVisibility(Visibility visibility) {
    // A null Visibility clears the stored code before returning.
    if (visibility == null) {pcSet_visibility(this, null)
; return;
}
    pcSet_visibility(this, visibility.getCode());
  }
  public enum Visibility {
    ALL_USERS(0, "All users"), 
    ONLY_USERS_THAT_CAN_EDIT_THIS_ACTION(1, "Only users that can edit this action");
    private Integer _code;
    private Message _display;
    private Visibility(Integer code, String display) {
      this._code = code;
      // The display text, spaces included, becomes part of the message key, for example
      // entity.ActionGroup.attributes.visibility.All users.
      this._display = new EnglishMessage("entity.ActionGroup.attributes.visibility." + display, display);
    }
    public Integer getCode() { return _code; }
    public String getDisplay() { return _display.translate(); }
  }
  
  @Override
  public String toDisplay()
  {
    // Prefers the value of the definition's identifying attribute when metadata names one and that
    // value is non-null.
    if(DEFINITION.getIdentifyingAttribute() != null) {
      Object prop_value = getValue(DEFINITION.getIdentifyingAttribute());
      if(prop_value != null) {
        // Strings are returned as they are; any other value is rendered with toString().
        if(prop_value instanceof String) {
          return (String)prop_value;
        } else {
          return prop_value.toString();
        }
      }
    }
    // Fallback label built from the class name and the id, for example ActionGroup(42). A null id
    // gives ActionGroup(null), because StringBuffer appends null as the text null.
    StringBuffer sb = new StringBuffer();
    sb.append("ActionGroup(");
    sb.append(this.getId());
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * These attribute handles are assigned in the static block below, after DEFINITION is resolved,
   * and are what setValue, parseIdentity and toDisplay use.
   */
  public static final Attribute ACTIONS;
  public static final Attribute CREATED_BY;
  public static final Attribute CREATION_DATE;
  public static final Attribute DESCRIPTION;
  public static final Attribute ID;
  public static final Attribute MODIFICATION_DATE;
  public static final Attribute MODIFIED_BY;
  public static final Attribute NAME;
  public static final Attribute NON_RESOLUTION_RULES;
  public static final Attribute RESOLUTION_RULES;
  public static final Attribute ROLES;
  public static final Attribute RULES;
  public static final Attribute SIMPLE_SLC;
  public static final Attribute STATUS;
  public static final Attribute VISIBILITY;
  
  /**
   * Resolved once when the class is initialized; every static helper and getDefinition use this
   * instance.
   */
  public static final EntityDefinition DEFINITION;
  static {
    // This block comes textually before the other static initializers, so the definition and the
    // attributes exist before field registration runs.
    DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.ActionGroup");
    // Each handle is looked up by its property name, so a renamed property must be changed both
    // here and in the metadata.
    ACTIONS = DEFINITION.getAttribute("actions");
    CREATED_BY = DEFINITION.getAttribute("createdBy");
    CREATION_DATE = DEFINITION.getAttribute("creationDate");
    DESCRIPTION = DEFINITION.getAttribute("description");
    ID = DEFINITION.getAttribute("id");
    MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
    MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");
    NAME = DEFINITION.getAttribute("name");
    NON_RESOLUTION_RULES = DEFINITION.getAttribute("nonResolutionRules");
    RESOLUTION_RULES = DEFINITION.getAttribute("resolutionRules");
    ROLES = DEFINITION.getAttribute("roles");
    RULES = DEFINITION.getAttribute("rules");
    SIMPLE_SLC = DEFINITION.getAttribute("simpleSLC");
    STATUS = DEFINITION.getAttribute("status");
    VISIBILITY = DEFINITION.getAttribute("visibility");
  }
  
  /**
   * List of actions associated with this ActionGroup.
   */
  private java.util.LinkedHashSet<com.ibm.cc.model.Action> _actions=new java.util.LinkedHashSet<com.ibm.cc.model.Action>();
/**
   * The user that created this action group
   */
  private com.ibm.cc.model.ControlCenterUser _createdBy;
/**
   * The date this action group was created
   */
  private java.util.Date _creationDate;
/**
   * The human friendly description for this action group.
   */
  private String _description;
  /**
   * Primary key, at field index 4; pcCopyKeyFieldsFromObjectId and pcNewObjectIdInstance map it to
   * and from a LongId.
   */
  private Long _id;
/**
   * The date this action group was last modified
   */
  private java.util.Date _modificationDate;
/**
   * The user that last modified this group
   */
  private com.ibm.cc.model.ControlCenterUser _modifiedBy;
/**
   * The name of the SLC
   */
  private String _name;
/**
   * The rules that can activate this SLC
   */
  private java.util.LinkedHashSet<com.ibm.cc.model.Rule> _nonResolutionRules=new java.util.LinkedHashSet<com.ibm.cc.model.Rule>();
/**
   * The rules that can resolve alerts through this SLC
   */
  private java.util.LinkedHashSet<com.ibm.cc.model.Rule> _resolutionRules=new java.util.LinkedHashSet<com.ibm.cc.model.Rule>();
/**
   * The roles that are allowed to run the actions associated with this SLC
   */
  private java.util.LinkedHashSet<com.ibm.cc.model.Role> _roles=new java.util.LinkedHashSet<com.ibm.cc.model.Role>();
/**
   * The rules that can kick off this smart link code
   */
  private java.util.LinkedHashSet<com.ibm.cc.model.Rule> _rules=new java.util.LinkedHashSet<com.ibm.cc.model.Rule>();
/**
   * Simple SLC flag, stored as "1" or "0".
   */
  private String _simpleSLC;
/**
   * Status code; see {@link Status}.
   */
  private Integer _status;
/**
   * Visibility code; see {@link Visibility}.
   */
  private Integer _visibility;
  /**
   * No persistent fields are inherited, so absolute field indices equal local indices 0 through
   * 14.
   */
  private static int pcInheritedFieldCount = 0;
  /**
   * The names are in the same order as the index switches below and the type and flag tables;
   * inserting or reordering a name requires changing every one of them together.
   */
  private static java.lang.String[] pcFieldNames = new java.lang.String[] {
    "_actions",
    "_createdBy",
    "_creationDate",
    "_description",
    "_id",
    "_modificationDate",
    "_modifiedBy",
    "_name",
    "_nonResolutionRules",
    "_resolutionRules",
    "_roles",
    "_rules",
    "_simpleSLC",
    "_status",
    "_visibility",
  };

  /**
   * Filled in the next static block, which runs after pcFieldNames is initialized and before
   * registration.
   */
  private static java.lang.Class[] pcFieldTypes;
  static {
    // Each entry uses the cached Class if present and otherwise loads it and stores it. The cache
    // fields are declared later without initializers, so that declaration does not reset the
    // values assigned here.
    pcFieldTypes = new java.lang.Class[] {
        (ActionGroup.linkedHashSetClass != null) ? ActionGroup.linkedHashSetClass : (ActionGroup.linkedHashSetClass = ActionGroup.loadClass("java.util.LinkedHashSet")),
        (ActionGroup.controlCenterUserClass != null) ? ActionGroup.controlCenterUserClass : (ActionGroup.controlCenterUserClass = ActionGroup.loadClass("com.ibm.cc.model.ControlCenterUser")),
        (ActionGroup.dateClass != null) ? ActionGroup.dateClass : (ActionGroup.dateClass = ActionGroup.loadClass("java.util.Date")),
        (ActionGroup.stringClass != null) ? ActionGroup.stringClass : (ActionGroup.stringClass = ActionGroup.loadClass("java.lang.String")),
        (ActionGroup.longClass != null) ? ActionGroup.longClass : (ActionGroup.longClass = ActionGroup.loadClass("java.lang.Long")),
        (ActionGroup.dateClass != null) ? ActionGroup.dateClass : (ActionGroup.dateClass = ActionGroup.loadClass("java.util.Date")),
        (ActionGroup.controlCenterUserClass != null) ? ActionGroup.controlCenterUserClass : (ActionGroup.controlCenterUserClass = ActionGroup.loadClass("com.ibm.cc.model.ControlCenterUser")),
        (ActionGroup.stringClass != null) ? ActionGroup.stringClass : (ActionGroup.stringClass = ActionGroup.loadClass("java.lang.String")),
        (ActionGroup.linkedHashSetClass != null) ? ActionGroup.linkedHashSetClass : (ActionGroup.linkedHashSetClass = ActionGroup.loadClass("java.util.LinkedHashSet")),
        (ActionGroup.linkedHashSetClass != null) ? ActionGroup.linkedHashSetClass : (ActionGroup.linkedHashSetClass = ActionGroup.loadClass("java.util.LinkedHashSet")),
        (ActionGroup.linkedHashSetClass != null) ? ActionGroup.linkedHashSetClass : (ActionGroup.linkedHashSetClass = ActionGroup.loadClass("java.util.LinkedHashSet")),
        (ActionGroup.linkedHashSetClass != null) ? ActionGroup.linkedHashSetClass : (ActionGroup.linkedHashSetClass = ActionGroup.loadClass("java.util.LinkedHashSet")),
        (ActionGroup.stringClass != null) ? ActionGroup.stringClass : (ActionGroup.stringClass = ActionGroup.loadClass("java.lang.String")),
        (ActionGroup.integerClass != null) ? ActionGroup.integerClass : (ActionGroup.integerClass = ActionGroup.loadClass("java.lang.Integer")),
        (ActionGroup.integerClass != null) ? ActionGroup.integerClass : (ActionGroup.integerClass = ActionGroup.loadClass("java.lang.Integer")),
    };
  }

  /**
   * One flag per field, in the same index order as pcFieldNames; the values are passed unchanged
   * to PCRegistry.
   */
  private static byte[] pcFieldFlags = new byte[] {
    21,
    21,
    26,
    26,
    26,
    26,
    21,
    26,
    21,
    21,
    21,
    21,
    26,
    26,
    26,
  };

  /**
   * Null because no persistent superclass contributes fields, which matches pcInheritedFieldCount
   * being 0.
   */
  private static java.lang.Class pcPCSuperclass = null;

  static {
    // Registers the field tables under the alias ActionGroup. The instance argument is a null
    // cast, so no prototype object is built for this abstract class.
    PCRegistry.register(
            (ActionGroup.actionGroupClass != null) ? ActionGroup.actionGroupClass : (ActionGroup.actionGroupClass = ActionGroup.loadClass("com.ibm.cc.model.generated.ActionGroup")),
            ActionGroup.pcFieldNames,
            ActionGroup.pcFieldTypes,
            ActionGroup.pcFieldFlags,
            ActionGroup.pcPCSuperclass,
            "ActionGroup",
            (PersistenceCapable) (
     (com.ibm.cc.model.generated.ActionGroup)
    null)
         );
  }

  /**
   * Transient, so serialization never writes it; a null value means the instance is unmanaged, and
   * every pcGet_ and pcSet_ helper then works on the fields directly.
   */
  protected transient StateManager pcStateManager;
  /**
   * Lazily filled Class caches used by the type table, registration and pcGetIDOwningClass.
   */
  static java.lang.Class linkedHashSetClass;
  static java.lang.Class controlCenterUserClass;
  static java.lang.Class dateClass;
  static java.lang.Class stringClass;
  static java.lang.Class longClass;
  static java.lang.Class integerClass;
  static java.lang.Class actionGroupClass;
  /**
   * Transient detached marker; readObject sets it to DESERIALIZED and writeObject may clear it.
   */
  private transient Object pcDetachedState;

  /**
   * Constant reported to OpenJPA for its contract version check.
   */
  public int pcGetEnhancementContractVersion() {
    return 1674154;
  }

  /**
   * Turns a missing class into NoClassDefFoundError with the same message, so a failure during
   * static initialization stops class loading.
   */
  static java.lang.Class loadClass(java.lang.String s) {
    try {
      return Class.forName(s);
    } catch (java.lang.ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Nulls every field, including the four sets, so collection accessors used afterwards without a
   * reload see null rather than empty sets.
   */
  protected void pcClearFields() {
      this._actions = null;
      this._createdBy = null;
      this._creationDate = null;
      this._description = null;
      this._id = null;
      this._modificationDate = null;
      this._modifiedBy = null;
      this._name = null;
      this._nonResolutionRules = null;
      this._resolutionRules = null;
      this._roles = null;
      this._rules = null;
      this._simpleSLC = null;
      this._status = null;
      this._visibility = null;
  }

  /**
   * Both pcNewInstance overloads throw UserException instead of building an object, since the
   * abstract type cannot be instantiated.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
      boolean clear) {

      throw new UserException();
  }

  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {

      throw new UserException();
  }

  /**
   * Inherited count 0 plus this class's 15 fields.
   */
  protected static int pcGetManagedFieldCount() {
    return 0 + 15;
  }

  /**
   * i is the absolute field index; subtracting the inherited count gives the local index, and any
   * negative result, or any result above 14, throws IllegalArgumentException.
   */
  public void pcReplaceField(int i) {
    int field = i - pcInheritedFieldCount;
    if (field < 0) {
      throw new IllegalArgumentException();
    }

    // Each case pulls the value from the state manager, so the manager must be non-null here or
    // the call throws NullPointerException.
    switch (field) {
      case (0):
        this._actions = (java.util.LinkedHashSet) pcStateManager.replaceObjectField(this, i);
        break;
      case (1):
        this._createdBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, i);
        break;
      case (2):
        this._creationDate = (java.util.Date) pcStateManager.replaceObjectField(this, i);
        break;
      case (3):
        // The three String fields, at indices 3, 7 and 12, use the string-specific replace call;
        // every other field uses the object variant.
        this._description = (java.lang.String) pcStateManager.replaceStringField(this, i);
        break;
      case (4):
        this._id = (java.lang.Long) pcStateManager.replaceObjectField(this, i);
        break;
      case (5):
        this._modificationDate = (java.util.Date) pcStateManager.replaceObjectField(this, i);
        break;
      case (6):
        this._modifiedBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, i);
        break;
      case (7):
        this._name = (java.lang.String) pcStateManager.replaceStringField(this, i);
        break;
      case (8):
        this._nonResolutionRules = (java.util.LinkedHashSet) pcStateManager.replaceObjectField(this, i);
        break;
      case (9):
        this._resolutionRules = (java.util.LinkedHashSet) pcStateManager.replaceObjectField(this, i);
        break;
      case (10):
        this._roles = (java.util.LinkedHashSet) pcStateManager.replaceObjectField(this, i);
        break;
      case (11):
        this._rules = (java.util.LinkedHashSet) pcStateManager.replaceObjectField(this, i);
        break;
      case (12):
        this._simpleSLC = (java.lang.String) pcStateManager.replaceStringField(this, i);
        break;
      case (13):
        this._status = (java.lang.Integer) pcStateManager.replaceObjectField(this, i);
        break;
      case (14):
        this._visibility = (java.lang.Integer) pcStateManager.replaceObjectField(this, i);
        break;
      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * Applies pcReplaceField to each listed absolute index in order; an invalid index throws partway
   * through, leaving the earlier fields already replaced.
   */
  public void pcReplaceFields(int[] fds) {
    for (int i = 0; i < fds.length; i++) {
      pcReplaceField(fds[i]);
    }
  }

  /**
   * The reverse of pcReplaceField: hands the current field value to the state manager, using the
   * same index mapping and the same range checks.
   */
  public void pcProvideField(int i) {
    int field = i - pcInheritedFieldCount;
    if (field < 0) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case (0):
        // Passes the live set reference, not a copy.
        pcStateManager.providedObjectField(this, i, this._actions);
        break;
      case (1):
        pcStateManager.providedObjectField(this, i, this._createdBy);
        break;
      case (2):
        pcStateManager.providedObjectField(this, i, this._creationDate);
        break;
      case (3):
        pcStateManager.providedStringField(this, i, this._description);
        break;
      case (4):
        pcStateManager.providedObjectField(this, i, this._id);
        break;
      case (5):
        pcStateManager.providedObjectField(this, i, this._modificationDate);
        break;
      case (6):
        pcStateManager.providedObjectField(this, i, this._modifiedBy);
        break;
      case (7):
        pcStateManager.providedStringField(this, i, this._name);
        break;
      case (8):
        pcStateManager.providedObjectField(this, i, this._nonResolutionRules);
        break;
      case (9):
        pcStateManager.providedObjectField(this, i, this._resolutionRules);
        break;
      case (10):
        pcStateManager.providedObjectField(this, i, this._roles);
        break;
      case (11):
        pcStateManager.providedObjectField(this, i, this._rules);
        break;
      case (12):
        pcStateManager.providedStringField(this, i, this._simpleSLC);
        break;
      case (13):
        pcStateManager.providedObjectField(this, i, this._status);
        break;
      case (14):
        pcStateManager.providedObjectField(this, i, this._visibility);
        break;
      default:
        throw new IllegalArgumentException();
    }
  }

  public void pcProvideFields(int[] fds) {
    for (int i = 0; i < fds.length; i++) {
      pcProvideField(fds[i]);
    }
  }

  /**
   * Copies field references from another instance. The sets are shared afterward, so a change made
   * through one object is visible through the other.
   */
  protected void pcCopyField(ActionGroup other, int i) {
    int field = i - pcInheritedFieldCount;
    if (field < 0) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case (0):
        this._actions = other._actions;
        break;
      case (1):
        this._createdBy = other._createdBy;
        break;
      case (2):
        this._creationDate = other._creationDate;
        break;
      case (3):
        this._description = other._description;
        break;
      case (4):
        this._id = other._id;
        break;
      case (5):
        this._modificationDate = other._modificationDate;
        break;
      case (6):
        this._modifiedBy = other._modifiedBy;
        break;
      case (7):
        this._name = other._name;
        break;
      case (8):
        this._nonResolutionRules = other._nonResolutionRules;
        break;
      case (9):
        this._resolutionRules = other._resolutionRules;
        break;
      case (10):
        this._roles = other._roles;
        break;
      case (11):
        this._rules = other._rules;
        break;
      case (12):
        this._simpleSLC = other._simpleSLC;
        break;
      case (13):
        this._status = other._status;
        break;
      case (14):
        this._visibility = other._visibility;
        break;
      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * The cast throws ClassCastException for a non-ActionGroup argument.
   */
  public void pcCopyFields(Object c, int[] fds) {
    ActionGroup other = (ActionGroup) c;
    // Both objects must be attached to the same state manager instance, or the copy is rejected.
    if (other.pcStateManager != pcStateManager) {
      throw new IllegalArgumentException();
    }

    // Checked after the equality test, so two unmanaged instances pass that test but still fail
    // here.
    if (pcStateManager == null) {
      throw new IllegalStateException();
    }

    for (int i = 0; i < fds.length; i++) {
      pcCopyField(other, fds[i]);
    }
  }

  /**
   * This and the status queries below return a neutral default, null or false, when no state
   * manager is attached, and otherwise delegate to it.
   */
  public java.lang.Object pcGetGenericContext() {
    if (pcStateManager == null) {
      return null;
    }
    return pcStateManager.getGenericContext();}

  public java.lang.Object pcFetchObjectId() {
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
   * Reports false for an unmanaged instance; for a managed one it asks the state manager.
   */
  public boolean pcIsDirty() {
    if (pcStateManager == null) {
      return false;
    }
    StateManager sm = pcStateManager;
    // Runs RedefinitionHelper's dirty check on the manager before reading its dirty flag.
    RedefinitionHelper.dirtyCheck(sm);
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

  public void pcDirty(java.lang.String fieldName) {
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
   * An existing manager decides the replacement and its return value is stored; an unmanaged
   * instance simply adopts sm.
   */
  public void pcReplaceStateManager(StateManager sm) throws
      SecurityException {
    if (pcStateManager != null) {
      pcStateManager = pcStateManager.replaceStateManager(sm);
    } else {
      pcStateManager = sm;
    }

  }

  /**
   * Neither variant copies key fields into an object id; both throw InternalException.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
      Object oid) {
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
  }

  /**
   * The oid must be a LongId, or the cast throws; its long value is boxed and stored into field 4,
   * which is _id.
   */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
      Object oid) {
    LongId longId = (LongId) oid;
    consumer.storeObjectField(4 + pcInheritedFieldCount, new Long(longId.getId()));
  }

  /**
   * Same conversion as the consumer variant, but it writes _id directly, without involving a state
   * manager.
   */
  public void pcCopyKeyFieldsFromObjectId(Object oid) {
    LongId longId = (LongId) oid;
    this._id = new Long(longId.getId());
  }

  /**
   * Returns this abstract base class, loading and caching it on first use, so ids are tied to this
   * class.
   */
  public Class pcGetIDOwningClass() {
    return (ActionGroup.actionGroupClass != null) ? ActionGroup.actionGroupClass : (ActionGroup.actionGroupClass = ActionGroup.loadClass("com.ibm.cc.model.generated.ActionGroup"));
  }

  /**
   * The key must be a String, which LongId parses; any other key type throws ClassCastException.
   */
  public Object pcNewObjectIdInstance(Object key) {
      return new LongId(pcGetIDOwningClass(), (String) key);
  }

  /**
   * Builds the id from the raw _id field, read without notifying the state manager.
   */
  public Object pcNewObjectIdInstance() {
      return new LongId(pcGetIDOwningClass(), this._id);
  }

  /**
   * Unmanaged instances return the field directly; managed ones first report index 0 through
   * accessingField, so the manager can load the field before it is read.
   */
  private static final java.util.LinkedHashSet pcGet_actions(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._actions;
    }

    // All pcGet_ helpers compute the absolute index the same way, as the inherited count plus the
    // field's position in pcFieldNames.
    int idx = pcInheritedFieldCount + 0;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._actions;
  }

  /**
   * Unmanaged instances assign directly. Managed ones pass the old and new values to
   * settingObjectField and do not assign the field themselves.
   */
  private static final void pcSet_actions(ActionGroup toPC, java.util.LinkedHashSet actions) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._actions = actions;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 0, ((ActionGroup) toPC)._actions,
        actions, 0);
  }

  /**
   * Same pattern as pcGet_actions, for index 1.
   */
  private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._createdBy;
    }

    int idx = pcInheritedFieldCount + 1;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._createdBy;
  }

  private static final void pcSet_createdBy(ActionGroup toPC, com.ibm.cc.model.ControlCenterUser createdBy) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._createdBy = createdBy;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 1, ((ActionGroup) toPC)._createdBy,
        createdBy, 0);
  }

  private static final java.util.Date pcGet_creationDate(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._creationDate;
    }

    int idx = pcInheritedFieldCount + 2;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._creationDate;
  }

  private static final void pcSet_creationDate(ActionGroup toPC, java.util.Date creationDate) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._creationDate = creationDate;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 2, ((ActionGroup) toPC)._creationDate,
        creationDate, 0);
  }

  private static final java.lang.String pcGet_description(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._description;
    }

    int idx = pcInheritedFieldCount + 3;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._description;
  }

  private static final void pcSet_description(ActionGroup toPC, java.lang.String description) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._description = description;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingStringField((ActionGroup) toPC, pcInheritedFieldCount + 3, ((ActionGroup) toPC)._description,
        description, 0);
  }

  /**
   * Index 4 here must agree with the 4 used in pcCopyKeyFieldsFromObjectId.
   */
  private static final java.lang.Long pcGet_id(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._id;
    }

    int idx = pcInheritedFieldCount + 4;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._id;
  }

  /**
   * Key writes follow the same managed and unmanaged split as every other setter.
   */
  private static final void pcSet_id(ActionGroup toPC, java.lang.Long id) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._id = id;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 4, ((ActionGroup) toPC)._id, id, 0);
  }

  private static final java.util.Date pcGet_modificationDate(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._modificationDate;
    }

    int idx = pcInheritedFieldCount + 5;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._modificationDate;
  }

  private static final void pcSet_modificationDate(ActionGroup toPC, java.util.Date modificationDate) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._modificationDate = modificationDate;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 5, ((ActionGroup) toPC)._modificationDate,
        modificationDate, 0);
  }

  private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._modifiedBy;
    }

    int idx = pcInheritedFieldCount + 6;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._modifiedBy;
  }

  private static final void pcSet_modifiedBy(ActionGroup toPC, com.ibm.cc.model.ControlCenterUser modifiedBy) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._modifiedBy = modifiedBy;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 6, ((ActionGroup) toPC)._modifiedBy,
        modifiedBy, 0);
  }

  private static final java.lang.String pcGet_name(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._name;
    }

    int idx = pcInheritedFieldCount + 7;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._name;
  }

  /**
   * String fields use settingStringField instead of settingObjectField.
   */
  private static final void pcSet_name(ActionGroup toPC, java.lang.String name) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._name = name;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingStringField((ActionGroup) toPC, pcInheritedFieldCount + 7, ((ActionGroup) toPC)._name,
        name, 0);
  }

  private static final java.util.LinkedHashSet pcGet_nonResolutionRules(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._nonResolutionRules;
    }

    int idx = pcInheritedFieldCount + 8;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._nonResolutionRules;
  }

  private static final void pcSet_nonResolutionRules(ActionGroup toPC, java.util.LinkedHashSet nonResolutionRules) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._nonResolutionRules = nonResolutionRules;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 8, ((ActionGroup) toPC)._nonResolutionRules,
        nonResolutionRules, 0);
  }

  private static final java.util.LinkedHashSet pcGet_resolutionRules(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._resolutionRules;
    }

    int idx = pcInheritedFieldCount + 9;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._resolutionRules;
  }

  private static final void pcSet_resolutionRules(ActionGroup toPC, java.util.LinkedHashSet resolutionRules) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._resolutionRules = resolutionRules;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 9, ((ActionGroup) toPC)._resolutionRules,
        resolutionRules, 0);
  }

  private static final java.util.LinkedHashSet pcGet_roles(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._roles;
    }

    int idx = pcInheritedFieldCount + 10;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._roles;
  }

  private static final void pcSet_roles(ActionGroup toPC, java.util.LinkedHashSet roles) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._roles = roles;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 10, ((ActionGroup) toPC)._roles,
        roles, 0);
  }

  private static final java.util.LinkedHashSet pcGet_rules(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._rules;
    }

    int idx = pcInheritedFieldCount + 11;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._rules;
  }

  private static final void pcSet_rules(ActionGroup toPC, java.util.LinkedHashSet rules) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._rules = rules;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 11, ((ActionGroup) toPC)._rules,
        rules, 0);
  }

  /**
   * Raw "1", "0" or null string; isSimpleSLC turns it into a Boolean.
   */
  private static final java.lang.String pcGet_simpleSLC(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._simpleSLC;
    }

    int idx = pcInheritedFieldCount + 12;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._simpleSLC;
  }

  private static final void pcSet_simpleSLC(ActionGroup toPC, java.lang.String simpleSLC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._simpleSLC = simpleSLC;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingStringField((ActionGroup) toPC, pcInheritedFieldCount + 12, ((ActionGroup) toPC)._simpleSLC,
        simpleSLC, 0);
  }

  /**
   * Index 13 is the status field that both setStatus overloads reach through pcSet_status.
   */
  private static final java.lang.Integer pcGet_status(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._status;
    }

    int idx = pcInheritedFieldCount + 13;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._status;
  }

  private static final void pcSet_status(ActionGroup toPC, java.lang.Integer status) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._status = status;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 13, ((ActionGroup) toPC)._status,
        status, 0);
  }

  private static final java.lang.Integer pcGet_visibility(ActionGroup toPC) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      return ((ActionGroup) toPC)._visibility;
    }

    int idx = pcInheritedFieldCount + 14;
    ((ActionGroup) toPC).pcStateManager.accessingField(idx);
    return ((ActionGroup) toPC)._visibility;
  }

  private static final void pcSet_visibility(ActionGroup toPC, java.lang.Integer visibility) {
    if (((ActionGroup) toPC).pcStateManager == null) {
      ((ActionGroup) toPC)._visibility = visibility;
      return;
    }

    ((ActionGroup) toPC).pcStateManager.settingObjectField((ActionGroup) toPC, pcInheritedFieldCount + 14, ((ActionGroup) toPC)._visibility,
        visibility, 0);
  }

  /**
   * A managed instance answers from its state manager. Without one, a detached state other than
   * DESERIALIZED means detached.
   */
  public java.lang.Boolean pcIsDetached() {
    if (pcStateManager != null) {
      return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    }

    if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
      return Boolean.TRUE;
    }

    // Because pcisDetachedStateDefinitive returns false, an unmanaged instance with null or
    // DESERIALIZED state gets null, meaning unknown, from this branch.
    if (!pcisDetachedStateDefinitive()) {
      return null;
    } else if (pcGetDetachedState() == null) {
      return Boolean.FALSE;
    } else {
      return null;
    }
  }

  /**
   * A constant false, which sends pcIsDetached to the null result whenever no definitive state is
   * recorded.
   */
  private boolean pcisDetachedStateDefinitive() {
    return false;
  }

  /**
   * Plain accessor pair for the transient detached marker.
   */
  public java.lang.Object pcGetDetachedState() {
    return this.pcDetachedState;
  }

  public void pcSetDetachedState(java.lang.Object state) {
    this.pcDetachedState = state;
  }

  /**
   * Reads the serializing flag before writing, so the check reflects the state manager's state at
   * the start of the write.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    boolean serializing = pcSerializing();

    out.defaultWriteObject();

    // Once a managed instance has been written during state-manager-driven serialization, its
    // detached marker is cleared.
    if (serializing) {
      pcSetDetachedState(null);
    }

  }

  /**
   * The marker is set before the default read; because the field is transient, defaultReadObject
   * leaves it as DESERIALIZED, and pcStateManager stays null.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
      java.lang.ClassNotFoundException {
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    in.defaultReadObject();
  }

}
