package com.ibm.tenx.db.metadata;

import com.ibm.icu.util.Currency;
import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.format.NoFormat;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.i18n.MessageManager;
import com.ibm.saas.core.util.ClassUtil;
import com.ibm.saas.core.util.CurrencyUtil;
import com.ibm.saas.core.util.CurrencyValue;
import com.ibm.saas.core.util.GenericsUtil;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.security.EntitySecurityManager;
import com.ibm.tenx.app.ui.misc.HasEntityDefinition;
import com.ibm.tenx.app.ui.misc.NonCollectionsAttributeFilter;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.core.Grantable;
import com.ibm.tenx.core.Role;
import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.tenx.db.ChangeHistory;
import com.ibm.tenx.db.DefaultEntityManager;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.EntityManager;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.Factory;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.RuntimeParameter;
import com.ibm.tenx.db.identity.DefaultIdentityGenerator;
import com.ibm.tenx.db.identity.IdentityGenerator;
import com.ibm.tenx.db.metadata.property.AttributeProperty;
import com.ibm.tenx.db.metadata.property.BooleanProperty;
import com.ibm.tenx.db.metadata.property.DatabaseIdentifierFormat;
import com.ibm.tenx.db.metadata.property.IdentityGeneratorTypeProperty;
import com.ibm.tenx.db.metadata.property.JavaIdentifierFormat;
import com.ibm.tenx.db.metadata.property.ListProperty;
import com.ibm.tenx.db.metadata.property.MetadataProperty;
import com.ibm.tenx.db.metadata.property.ServiceProperty;
import com.ibm.tenx.db.metadata.property.StringProperty;
import com.ibm.tenx.db.metadata.property.TableProperty;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.db.svc.DeleteService;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.db.svc.impl.DefaultCreateService;
import com.ibm.tenx.db.svc.impl.DefaultDeleteService;
import com.ibm.tenx.db.svc.impl.DefaultReadService;
import com.ibm.tenx.db.svc.impl.DefaultUpdateService;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.table.Table;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * This class provides information about an entity.
 */
public class EntityDefinition extends MetadataElement implements Type, HasEntityDefinition, Grantable {

  /** The singleton logger instance. */
  private static final Logger s_log = LogManager.getLogger(EntityDefinition.class);

  /** The actions property. */
  public static final ListProperty<ActionDefinition> ACTIONS = new ListProperty<ActionDefinition>(MetadataType.ENTITY, "actions", MetadataMessages.ACTIONS, MetadataType.ACTION);

  /** The attributes property. */
  public static final ListProperty<AttributeDefinition> ATTRIBUTES = new ListProperty<AttributeDefinition>(MetadataType.ENTITY, "attributes", MetadataMessages.ATTRIBUTES, MetadataType.ATTRIBUTE);

  /** The class name property. */
  public static final StringProperty CLASS_NAME = new StringProperty(MetadataType.ENTITY, "class-name", MetadataMessages.CLASS_NAME, true, 200, new JavaIdentifierFormat(MetadataMessages.CLASS_NAME));

  /** The default create service property. */
  public static final ServiceProperty DEFAULT_CREATE_SERVICE = new ServiceProperty("default-create-service");

  /** The default create service used by the web services. */
  public static final ServiceProperty DEFAULT_CREATE_WEB_SERVICE = new ServiceProperty("default-create-web-service");

  /** The default delete service property. */
  public static final ServiceProperty DEFAULT_DELETE_SERVICE = new ServiceProperty("default-delete-service");

  /** The default delete service used by the web services. */
  public static final ServiceProperty DEFAULT_DELETE_WEB_SERVICE = new ServiceProperty("default-delete-web-service");

  /** The default update service property. */
  public static final ServiceProperty DEFAULT_UPDATE_SERVICE = new ServiceProperty("default-update-service");

  /** The default update service used by the web services. */
  public static final ServiceProperty DEFAULT_UPDATE_WEB_SERVICE = new ServiceProperty("default-update-web-service");

  /** The default read service property. */
  public static final ServiceProperty DEFAULT_READ_SERVICE = new ServiceProperty("default-read-service");

  /** The default read service used by the web services. */
  public static final ServiceProperty DEFAULT_READ_WEB_SERVICE = new ServiceProperty("default-read-web-service");

  /** The default form property. */
  public static final StringProperty DEFAULT_FORM = new StringProperty(MetadataType.ENTITY, "default-form", MetadataMessages.DEFAULT_FORM, false, 200, new JavaIdentifierFormat(MetadataMessages.CLASS_NAME));

  /** The default table property. */
  public static final StringProperty DEFAULT_TABLE = new StringProperty(MetadataType.ENTITY, "default-table", MetadataMessages.DEFAULT_TABLE, false, 200, new JavaIdentifierFormat(MetadataMessages.CLASS_NAME));

  /** The description property. */
  public static final StringProperty DESCRIPTION = new StringProperty(MetadataType.ENTITY, "description", MetadataMessages.DESCRIPTION, false, 255);

  /** The class name of the entity manager. */
  public static final StringProperty ENTITY_MANAGER = new StringProperty(MetadataType.ENTITY, "entity-manager", MetadataMessages.ENTITY_MANAGER, false, 100, new JavaIdentifierFormat(MetadataMessages.ENTITY_MANAGER));

  /** The ID property. */
  public static final StringProperty ID = new StringProperty(MetadataType.ENTITY, "id", MetadataMessages.ID, true);

  /** The sequence generator type property. */
  public static final IdentityGeneratorTypeProperty IDENTITY_GENERATOR_TYPE = new IdentityGeneratorTypeProperty();

  /** The identity generator info property. */
  public static final StringProperty IDENTITY_GENERATOR_INFO = new StringProperty(MetadataType.ENTITY, "identity-generator-info", MetadataMessages.SEQUENCE_NAME, false);

  /** The identifying attribute property. */
  public static final AttributeProperty IDENTIFYING_ATTRIBUTE = new AttributeProperty(MetadataType.ENTITY, "identifying-attribute", AppMessages.IDENTIFYING_ATTRIBUTE, false, CoreMessages.NONE);

  /** The interfaces implemented by this entity. */
  public static final StringProperty IMPLEMENTS = new StringProperty(MetadataType.ENTITY, "implements", MetadataMessages.INTERFACES_IMPLEMENTED, false);

  /** The interface property. */
  public static final BooleanProperty INTERFACE = new BooleanProperty(MetadataType.ENTITY, "interface", MetadataMessages.INTERFACE);

  /** The name property. */
  public static final StringProperty NAME = new StringProperty(MetadataType.ENTITY, "name", MetadataMessages.NAME, true);

  /** The new table name property. */
  public static final StringProperty NEW_TABLE_NAME = new StringProperty(MetadataType.ENTITY, "new-table-name", MetadataMessages.NEW_TABLE_NAME, true, 30, new DatabaseIdentifierFormat(MetadataMessages.TABLE_NAME));

  /** The plural name property. */
  public static final StringProperty PLURAL = new StringProperty(MetadataType.ENTITY, "plural", MetadataMessages.PLURAL, true);

  /** The queries property. */
  public static final ListProperty<QueryDefinition> QUERIES = new ListProperty<QueryDefinition>(MetadataType.ENTITY, "queries", MetadataMessages.QUERIES, MetadataType.QUERY);

  /** The services property. */
  public static final ListProperty<ServiceDefinition> SERVICES = new ListProperty<ServiceDefinition>(MetadataType.ENTITY, "services", MetadataMessages.SERVICES, MetadataType.SERVICE);

  /** The state transition diagrams property. */
  public static final ListProperty<StateTransitionDiagramDefinition> STATE_TRANSITION_DIAGRAMS = new ListProperty<StateTransitionDiagramDefinition>(MetadataType.ENTITY, "state-transition-digrams", MetadataMessages.STATE_TRANSITION_DIAGRAMS, MetadataType.STATE_TRANSITION_DIAGRAM);

  /** The class name of this entity's superclass (parent type). */
  public static final StringProperty SUPERCLASS_NAME = new StringProperty(MetadataType.ENTITY, "superclass", null, MetadataMessages.SUPERCLASS, true, 200, new JavaIdentifierFormat(MetadataMessages.CLASS_NAME), StringField.EditorType.TEXT_BOX, Entity.class.getName());

  /** Flag to determine if resource chaining is supported. */
  public static final BooleanProperty SUPPORTS_RESOURCE_CHAINING = new BooleanProperty(MetadataType.ENTITY, "supports-resource-chaining", MetadataMessages.SUPPORTS_RESOURCE_CHAINING, true);

  /** The table that persists instances of this entity. */
  public static final TableProperty TABLE = new TableProperty(MetadataType.ENTITY, "table", MetadataMessages.TABLE, false, MetadataMessages.UNMAPPED);

  /** The tenant attribute property. */
  public static final AttributeProperty TENANT_ATTRIBUTE = new AttributeProperty(MetadataType.ENTITY, "tenant-attribute", AppMessages.TENANT_ATTRIBUTE, false, CoreMessages.NONE);

  static {
    CLASS_NAME.setEditorType(StringField.EditorType.TEXT_BOX);
    DEFAULT_FORM.setDescription(MetadataMessages.DEFAULT_FORM_DESCRIPTION);
    DEFAULT_FORM.setEditorType(StringField.EditorType.TEXT_BOX);
    DEFAULT_TABLE.setDescription(MetadataMessages.DEFAULT_TABLE_DESCRIPTION);
    DEFAULT_TABLE.setEditorType(StringField.EditorType.TEXT_BOX);
    IDENTIFYING_ATTRIBUTE.setDescription(MetadataMessages.IDENTIFYING_ATTRIBUTE_DESCRIPTION);
    IDENTIFYING_ATTRIBUTE.setFilter(new NonCollectionsAttributeFilter());
    IDENTITY_GENERATOR_TYPE.setDescription(MetadataMessages.IDENTITY_GENERATOR_TYPE_DESCRIPTION);
    IMPLEMENTS.setDescription(MetadataMessages.INTERFACES_IMPLEMENTED_DESCRIPTION);
    TENANT_ATTRIBUTE.setDescription(MetadataMessages.TENANT_ATTRIBUTE_DESCRIPTION);
    TENANT_ATTRIBUTE.setFilter(new TenantAttributeFilter());
    SUPERCLASS_NAME.setDescription(MetadataMessages.SUPERCLASS_DESCRIPTION);
    SUPERCLASS_NAME.setNullText(Entity.class.getName());
    SUPPORTS_RESOURCE_CHAINING.setDescription(MetadataMessages.SUPPORTS_RESOURCE_CHAINING_DESCRIPTION);
  }

  /** A list of attributes that reference this entity. */
  private List<Attribute> _referenceAttributes = new ArrayList<Attribute>();

  /** Should the URI be based on the plural name. */
  private static boolean s_uriFromPlural = true;

  /** The attributes keyed by attribute name. */
  private Map<String, AttributeDefinition> _attributesByName = new HashMap<String, AttributeDefinition>();

  /** The key attributes. */
  private List<AttributeDefinition> _keyAttributes = null;

  /** The getters of the Java class, keyed by lower-case attribute name. */
  private Map<String, Method> _gettersByAttributeName;

  /** The setters of the Java class, keyed by lower-case attribute name. */
  private Map<String, Method> _settersByAttributeName;

  /** The enum setters of the Java class, keyed by lower-case attribute name. */
  private Map<String, Method> _enumSettersByAttributeName;

  /** The adders of the Java class, keyed by lower-case attribute name. */
  private Map<String, Method> _addersByAttributeName;

  /** The removers of the Java class, keyed by lower-case attribute name. */
  private Map<String, Method> _removersByAttributeName;

  /** The remove-all-ers of the Java class, keyed by lower-case attribute name. */
  private Map<String, Method> _removeAllersByAttributeName;

  /** The static method used to parse entity identities, if present. */
  private Method _parseIdentityMethod;

  /** The sequence generator. */
  private IdentityGenerator _identityGenerator;

  /** the unique identifier */
  private Identifier _id;

  /** The entity manager class. */
  private Class<? extends EntityManager> _entityManagerClass;

  /** Is this mapped as an entity? */
  private Boolean _mapped;

  /** Does this class have a custom entity manager? */
  private Boolean _hasCustomEntityManager;

  /** This entity's URI. */
  private String _uri;

  /**
   * Constructor.
   * 
   * @param repository
   *          The repository.
   */
  public EntityDefinition(MetadataRepository repository) {
    super(MetadataType.ENTITY, repository);
  }

  /**
   * Add the specified attribute to the list of attributes that reference this entity.
   * 
   * @param attribute
   *          The attribute.
   */
  void addReferenceAttribute (Attribute attribute) {
    _referenceAttributes.add (attribute);
  }

  /**
   * Is this entity exposed through a parent entity?
   * 
   * @return True if this entity is exposed through a parent entity.
   */
  public boolean isExposedThroughParent () {
    boolean exposedThroughParent = false;
    for (ServiceDefinition svc : getServices()) {
      if (svc.isExposedThroughParent()) {
        exposedThroughParent = true;
        break;
      }
    }
    return exposedThroughParent;
  }

  /**
   * Get a list of the attributes that might reference this entity.
   * 
   * @return The list of attributes.
   */
  public List<Attribute>getPossibleReferenceAttributes () {
    return _referenceAttributes;
  }

  /**
   * Get the name of the entity.
   * 
   * @return The name.
   */
  public String getName() {
    return getName(true);
  }

  /**
   * Get the name of the entity.
   * 
   * @param translated
   *          True to return the translated value.
   * @return The name.
   */
  public String getName(boolean translated) {
    String name = getValue(NAME);

    if (translated) {
      // Message key such as "entity.Order.name"; the stored name is the English default when no
      // translation exists.
      String msgKey = getIdentifier().getId() + ".name";
      name = new EnglishMessage(msgKey, name).translate();
    }

    return name;
  }

  /**
   * Set the name of the entity.
   * 
   * @param name
   *          The name.
   */
  public void setName(String name) {
    setValue(NAME, name);
  }

  /**
   * Get the description.
   * 
   * @return The description.
   */
  public String getDescription() {
    return getDescription(true);
  }

  /**
   * Get the description.
   * 
   * @param translated
   *          True to return the translated value.
   * @return The description.
   */
  public String getDescription(boolean translated) {
    String description = getValue(DESCRIPTION);

    if (translated) {
      String keyPrefix = getIdentifier().getId() + ".description";
      description = new EnglishMessage(keyPrefix, description).translate();

      // If there is no translation, return null
      if (description.equals(keyPrefix)) {
        description = null;
      }
    }
    return description;
  }

  /**
   * Get the implements property, a comma-separated list of interfaces that this type implements.
   * 
   * @return The implements property, or null if pure inheritance is being used.
   */
  public String getImplements() {
    return getValue(IMPLEMENTS);
  }

  /**
   * Get the list of interfaces this type implements.
   * 
   * @return The list of interface definitions.
   */
  public List<EntityDefinition> getInterfaceDefinitions() {
    String interfaceClassNames = getImplements();
    List<EntityDefinition> interfaceDefns = new ArrayList<EntityDefinition>();
    if (interfaceClassNames != null) {
      // Interface names are split on "," with no trimming, so "a.B, c.D" looks up " c.D" with a
      // leading space.
      for (String interfaceClassName : interfaceClassNames.split(",")) {
        try {
          EntityDefinition interfaceDefn = (EntityDefinition) getRepository().getEntity(interfaceClassName, true);
          // An entity listing itself among its interfaces is skipped, which keeps the recursive
          // action and diagram lookups from calling themselves.
          if (interfaceDefn != this) {
            interfaceDefns.add(interfaceDefn);
          }
        }
        catch (Throwable e) {
          // Skip interface definitions that cannot be resolved
        }
      }
    }

    return interfaceDefns;
  }

  /**
   * Get the table that persists instances of this entity.
   * 
   * @return The table definition.
   */
  public TableDefinition getTable() {
    return getValue(TABLE);
  }

  /**
   * Set the table that persists instances of this entity.
   * 
   * @param table
   *          The table definition.
   */
  public void setTable(TableDefinition table) {
    setValue(TABLE, table);
  }

  /**
   * Get the Java class name.
   * 
   * @return The class name.
   */
  @Override
  public String getClassName() {
    return getValue(CLASS_NAME);
  }

  /**
   * Set the Java class name.
   * 
   * @param className
   *          The class name.
   */
  public void setClassName(String className) {
    setValue(CLASS_NAME, className);
  }

  /**
   * Get the simple Java class name.
   * 
   * @return The simple class name.
   */
  public String getSimpleClassName() {
    return ClassUtil.getSimpleName(getClassName());
  }

  /**
   * Get the name of the superclass (parent type).
   * 
   * @return The superclass (parent type) name.
   */
  public String getSuperclassName() {
    return getValue(SUPERCLASS_NAME);
  }

  /**
   * Set the name of the superclass (parent type).
   * 
   * @param superclassName
   *          The superclass (parent type) name.
   */
  public void setSuperclassName(String superclassName) {
    setValue(SUPERCLASS_NAME, superclassName);
  }

  /**
   * Get the parent type definition.
   * 
   * @return The parent type definition.
   */
  public EntityDefinition getSuperDefinition() {
    String superclassName = getSuperclassName();
    EntityDefinition superDefn = null;

    // Entity itself is the root and has no definition of its own; a null repository also yields no
    // superclass.
    if (superclassName != null && !superclassName.equals(Entity.class.getName()) && getRepository() != null) {
      try {
        superDefn = (EntityDefinition) getRepository().getEntity(superclassName, false);
      }
      catch (Throwable e) {
        // Treat a superclass definition that cannot be resolved as no superclass
      }
    }

    // Guard against an entity that names itself as its superclass
    if (this.equals(superDefn)) {
      superDefn = null;
    }

    return superDefn;
  }

  /**
   * Get the plural name.
   * 
   * @return The plural name.
   */
  public String getPlural() {
    return getPlural(true);
  }

  /**
   * Get the plural name.
   * 
   * @param translated
   *          True to return the translated value.
   * @return The plural name.
   */
  public String getPlural(boolean translated) {
    String plural = getValue(PLURAL);

    if (translated) {
      String msgKey = getIdentifier().getId() + ".plural";
      plural = new EnglishMessage(msgKey, plural).translate();
    }

    return plural;
  }

  /**
   * Set the plural name.
   * 
   * @param plural
   *          The plural name.
   */
  public void setPlural(String plural) {
    setValue(PLURAL, plural);
  }

  /**
   * Get the name of the default table, to be used when no object is specified.
   * 
   * @return The name of the default table.
   */
  public String getDefaultTable() {
    return getValue(DEFAULT_TABLE);
  }

  /**
   * Set the name of the default table, to be used when no object is specified.
   * 
   * @param defaultTable
   *          The name of the default table.
   */
  public void setDefaultTable(String defaultTable) {
    setValue(DEFAULT_TABLE, defaultTable);
  }

  /**
   * Get the name of the default form, to be used when no object is specified.
   * 
   * @return The name of the default form.
   */
  public String getDefaultForm() {
    return getValue(DEFAULT_FORM);
  }

  /**
   * Set the name of the default form, to be used when no object is specified.
   * 
   * @param defaultForm
   *          The name of the default form.
   */
  public void setDefaultForm(String defaultForm) {
    setValue(DEFAULT_FORM, defaultForm);
  }

  /**
   * Is reading this entity through a web service enabled?
   * 
   * @return True if an enabled read service of this entity is exposed as a web service.
   */
  public boolean isReadViaWebServiceEnabled() {
    return !getServices(ServiceType.READ, true, false).isEmpty();
  }

  /**
   * Get the ID of the entity.
   * 
   * @return The ID.
   */
  public String getId() {
    return getValue(ID);
  }

  /**
   * Set the ID of the entity.
   * 
   * @param id
   *          The ID.
   */
  public void setId(String id) {
    setValue(ID, id);
  }

  /**
   * Add an attribute to this entity definition.
   * 
   * @param attribute
   *          The attribute.
   */
  public void addAttribute(AttributeDefinition attribute) {
    if (_attributesByName.containsKey(attribute.getName())) {
      throw new BaseRuntimeException(this + " already has an attribute with the same name: " + attribute.getName());
    }

    addElement(ATTRIBUTES, attribute);
    _attributesByName.put(attribute.getName(), attribute);
    // Adding an attribute can change the key, so the key cache is cleared.
    _keyAttributes = null;
  }

  /**
   * Removes an attribute from this entity definition.
   * 
   * @param attribute
   *          The attribute to remove.
   */
  public void removeAttribute(AttributeDefinition attribute) {
    super.removeElement(ATTRIBUTES, attribute);
    _attributesByName.remove(attribute.getName());
    _keyAttributes = null;
  }

  /**
   * Removes an attribute from this entity definition, failing silent.
   * 
   * @param name
   *          The name of the attribute to remove.
   */
  void removeAttribute(String name) {
    try {
      removeAttribute((AttributeDefinition) getAttribute(name));
    }
    catch (Throwable e) {
      // Ignore
    }
  }

  /**
   * Get the attributes for this entity, including those that have been inherited.
   * 
   * @return The attributes for this entity.
   */
  public List<AttributeDefinition> getAttributes() {
    return getAttributes(true);
  }

  /**
   * Get the attributes for this entity.
   * 
   * @param includeInheritedAttributes
   *          True to include inherited attributes.
   * @return The attributes for this entity.
   */
  public List<AttributeDefinition> getAttributes(boolean includeInheritedAttributes) {
    List<AttributeDefinition> attributes = getValue(ATTRIBUTES);
    if (includeInheritedAttributes) {
      EntityDefinition superDefn = getSuperDefinition();
      if (superDefn != null) {
        // Inherited attributes come first, then this entity's own; the list is a new copy only
        // when there is a superclass, otherwise the stored list is returned as is.
        List<AttributeDefinition> allAttributes = new ArrayList<AttributeDefinition>(superDefn.getAttributes(true));
        allAttributes.addAll(attributes);
        attributes = allAttributes;
      }
    }

    return attributes;
  }

  /**
   * Get the names of the attributes for this entity, including those that have been inherited.
   * 
   * @return The set of names of the attributes for this entity.
   */
  public Set<String> getAttributeNames() {
    return getAttributeNames(true);
  }

  /**
   * Get the names of the attributes for this entity.
   * 
   * @param includeInheritedAttributes
   *          True to include inherited attributes.
   * @return The set of names of the attributes for this entity.
   */
  public Set<String> getAttributeNames(boolean includeInheritedAttributes) {
    // Without a superclass this is the live key set of the name map, not a copy.
    Set<String> names = _attributesByName.keySet();

    if (includeInheritedAttributes) {
      EntityDefinition superDefn = getSuperDefinition();
      if (superDefn != null) {
        // LinkedHashSet keeps superclass names first and folds a name declared at both levels into
        // one entry.
        Set<String> allNames = new LinkedHashSet<String>(superDefn.getAttributeNames(true));
        allNames.addAll(names);
        names = allNames;
      }
    }

    return names;
  }

  /**
   * Get the list of actions.
   * 
   * @return The actions.
   */
  public List<ActionDefinition> getActions() {
    return getActions(false, true);
  }

  /**
   * Get the actions.
   * 
   * @param includeOnlyExposedAsWebService
   *          True to only include actions that are exposed as a web service.
   * @param includeDisabled
   *          True to include disabled actions.
   * @return The actions.
   */
  public List<ActionDefinition> getActions(boolean includeOnlyExposedAsWebService, boolean includeDisabled) {
    // The set drops an action reached through both the superclass and an interface; superclass
    // actions come first, then interface actions, then this entity's own.
    Set<ActionDefinition> actions = new LinkedHashSet<ActionDefinition>();

    // Add actions defined by the superclass
    EntityDefinition superDefn = getSuperDefinition();
    if (superDefn != null) {
      actions.addAll(superDefn.getActions(includeOnlyExposedAsWebService, includeDisabled));
    }

    // Add actions defined by interfaces
    for (EntityDefinition interfaceDefn : getInterfaceDefinitions()) {
      actions.addAll(interfaceDefn.getActions(includeOnlyExposedAsWebService, includeDisabled));
    }

    // Add actions defined by me
    List<ActionDefinition> allActions = getValue(ACTIONS);
    if (allActions != null) {
      for (ActionDefinition actionDefn : allActions) {
        if ((!includeOnlyExposedAsWebService || actionDefn.isExposedAsWebService()) && (includeDisabled || actionDefn.isEnabled())) {
          actions.add(actionDefn);
        }
      }
    }

    // Sort the actions, unless sorting has been turned off with a null comparator
    List<ActionDefinition> sortedActions = new ArrayList<ActionDefinition>(actions);
    // Before setSortMethodForActions is called, the null comparator sorts by natural order; once
    // it has been set to null, sorting is turned off and insertion order is kept.
    if (!_comparatorHasBeenSet || _comparator != null) {
      Collections.sort(sortedActions, _comparator);
    }

    return sortedActions;
  }

  /**
   * Add an action to this entity.
   * 
   * @param actionDefn
   *          The action definition.
   */
  public void addAction(ActionDefinition actionDefn) {
    addElement(ACTIONS, actionDefn);
  }

  /**
   * Get the query definitions associated with this entity.
   * 
   * @return The query definitions.
   */
  public List<QueryDefinition> getQueries() {
    return getValue(QUERIES);
  }

  /**
   * Check whether this entity defines a query with the given name.
   * 
   * @param name
   *          The name.
   * @return True if the query is defined.
   */
  public boolean definesQuery(String name) {
    for (QueryDefinition queryDefn : getQueries()) {
      if (queryDefn.getName().equals(name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Add a query to this entity.
   * 
   * @param queryDefn
   *          The query definition.
   */
  public void addQuery(QueryDefinition queryDefn) {
    addElement(QUERIES, queryDefn);
  }

  /**
   * Remove a query from this entity.
   * 
   * @param queryDefn
   *          The query definition.
   */
  public void removeQuery(QueryDefinition queryDefn) {
    removeElement(QUERIES, queryDefn);
  }

  /**
   * Get the attribute that has the specified role, if any.
   * 
   * @param role
   *          The role.
   * @return The attribute, or null if no such attribute exists.
   */
  public AttributeDefinition getAttribute(AttributeRole role) {
    for (AttributeDefinition attribute : getAttributes()) {
      if (attribute.getRole() == role) {
        return attribute;
      }
    }

    return null;
  }

  /**
   * Get the services defined on this entity.
   * 
   * @return The services defined on this entity.
   */
  public List<ServiceDefinition> getServices() {
    return getServices(null, false, true);
  }

  /**
   * Get the services defined on this entity.
   * 
   * @param includeOnlyExposedAsWebService
   *          True to only include services that are exposed as web services.
   * @param includeDisabled
   *          True to include disabled services.
   * @return The services defined on this entity.
   */
  public List<ServiceDefinition> getServices(boolean includeOnlyExposedAsWebService, boolean includeDisabled) {
    return getServices(null, includeOnlyExposedAsWebService, includeDisabled);
  }

  /**
   * Get the services defined on this entity.
   * 
   * @param type
   *          The type of service to return, or null for any.
   * @param includeOnlyExposedAsWebService
   *          True to only include services that are exposed as web services.
   * @param includeDisabled
   *          True to include disabled services.
   * @return The services defined on this entity.
   */
  public List<ServiceDefinition> getServices(ServiceType type, boolean includeOnlyExposedAsWebService, boolean includeDisabled) {
    List<ServiceDefinition> allServices = getValue(SERVICES);
    List<ServiceDefinition> services = new ArrayList<ServiceDefinition>();
    if (allServices != null) {
      for (ServiceDefinition svcDefn : allServices) {
        if ((type == null || svcDefn.getType() == type) && (!includeOnlyExposedAsWebService || svcDefn.isExposedAsWebService()) && (includeDisabled || svcDefn.isEnabled())) {
          services.add(svcDefn);
        }
      }
    }
    // Services are sorted by their natural order, so the first READ or CREATE service found in the
    // default-service fallbacks depends on that ordering.
    Collections.sort(services);

    return services;
  }

  /**
   * Get the service that implements the specified service interface.
   * 
   * @param interfaceClass
   *          The service interface.
   * @return The service.
   */
  public ServiceDefinition getService(Class<?> interfaceClass) {
    ServiceDefinition svcDefn = null;
    for (ServiceDefinition aSvcDefn : getServices()) {
      // Exactly one service may match the interface; both zero and more than one raise an error.
      if (interfaceClass.isAssignableFrom(aSvcDefn.getJavaInterface())) {
        if (svcDefn == null) {
          svcDefn = aSvcDefn;
        }
        else {
          throw new BaseRuntimeException("Found more than one service that implements " + interfaceClass.getName() + "!");
        }
      }
    }

    if (svcDefn == null) {
      throw new BaseRuntimeException("Unrecognized action: " + interfaceClass.getName());
    }

    return svcDefn;
  }

  /**
   * Add a service to this entity.
   * 
   * @param svcDefn
   *          The service definition.
   */
  public void addService(ServiceDefinition svcDefn) {
    addElement(SERVICES, svcDefn);
  }

  /**
   * Remove a service from this entity.
   * 
   * @param svcDefn
   *          The service definition.
   */
  public void removeService(ServiceDefinition svcDefn) {
    removeElement(SERVICES, svcDefn);
  }

  /**
   * Get the action with the specified name.
   * 
   * @param name
   *          The name.
   * @return The action.
   */
  public ActionDefinition getActionByName(String name) {
    for (ActionDefinition actionDefn : getActions()) {
      if (actionDefn.getName().equalsIgnoreCase(name)) {
        return actionDefn;
      }
    }

    throw new BaseRuntimeException("Unrecognized action name: " + name);
  }

  /**
   * Get the action with the specified unique ID.
   * 
   * @param id
   *          The unique ID.
   * @return The action.
   */
  public ActionDefinition getActionById(String id) {
    for (ActionDefinition actionDefn : getActions()) {
      if (actionDefn.getIdentifier().getId().equals(id)) {
        return actionDefn;
      }
    }

    throw new BaseRuntimeException("Unrecognized action id: " + id);
  }

  /**
   * Get the action with the specified URI name.
   * 
   * @param uriName
   *          The URI name.
   * @return The action.
   */
  public ActionDefinition getActionByUriName(String uriName) {
    for (ActionDefinition actionDefn : getActions()) {
      if (ObjectUtil.equalsIgnoreCase(actionDefn.getUriName(), uriName)) {
        return actionDefn;
      }
    }

    throw new BaseRuntimeException("Unrecognized action URI name: " + uriName);
  }

  /**
   * Get the action definition for the specified action interface.
   * 
   * @param interfaceClass
   *          The Java interface for the action.
   * @return The action definition.
   */
  public ActionDefinition getAction(Class<?> interfaceClass) {
    ActionDefinition actionDefn = null;
    for (ActionDefinition anActionDefn : getActions()) {
      Class<?> actionInterface = null;
      try {
        actionInterface = anActionDefn.getJavaInterface();
      }
      catch (Throwable t) {
        s_log.error(t);
        continue;
      }

      if (interfaceClass.isAssignableFrom(actionInterface)) {
        if (actionDefn == null) {
          actionDefn = anActionDefn;
        }
        else {
          throw new BaseRuntimeException("Found more than one action that implements " + interfaceClass.getName() + "!");
        }
      }
    }

    if (actionDefn == null) {
      throw new BaseRuntimeException("Unrecognized action: " + interfaceClass.getName());
    }

    return actionDefn;
  }

  /**
   * Get the state transition diagrams defined for this entity.
   * 
   * @return The state transition diagrams defined for this entity.
   */
  private List<StateTransitionDiagramDefinition> getStateTransitionDiagrams() {
    return getValue(STATE_TRANSITION_DIAGRAMS);
  }

  /**
   * Verify that a state transition diagram exists with the specified name.
   * 
   * @param name
   *          The name.
   * @return True if such a state transition diagram exists.
   */
  public boolean hasStateTransitionDiagram(String name) {
    for (StateTransitionDiagramDefinition stateTransition : getStateTransitionDiagrams()) {
      if (stateTransition.getName().equals(name)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Get the state transition diagram, including those inherited.
   * 
   * @return The state transition diagram.
   */
  public StateTransitionDiagramDefinition getStateTransitionDiagram() {
    StateTransitionDiagramDefinition diagramDefn = null;

    // A diagram inherited from the superclass wins, then the first one found on an interface; this
    // entity's own diagram is used only when neither has one.
    if (getSuperDefinition() != null) {
      diagramDefn = getSuperDefinition().getStateTransitionDiagram();
    }

    if (diagramDefn == null) {
      for (EntityDefinition interfaceDefn : getInterfaceDefinitions()) {
        diagramDefn = interfaceDefn.getStateTransitionDiagram();
        if (diagramDefn != null) {
          break;
        }
      }
    }

    if (diagramDefn == null) {
      List<StateTransitionDiagramDefinition> stateTransitions = getStateTransitionDiagrams();
      // An entity may define at most one diagram of its own; more than one is an error.
      if (stateTransitions.size() > 1) {
        throw new BaseRuntimeException();
      }
      else if (!stateTransitions.isEmpty()) {
        diagramDefn = stateTransitions.get(0);
      }
    }

    return diagramDefn;
  }

  /**
   * Set the state transition diagram for this entity.
   * 
   * @param diagram
   *          The state transition diagram.
   */
  public void setStateTransitionDiagram(StateTransitionDiagramDefinition diagram) {
    // Replaces the entity's diagrams with at most one, matching the single-diagram rule above.
    removeAllElements(STATE_TRANSITION_DIAGRAMS);
    if (diagram != null) {
      addElement(STATE_TRANSITION_DIAGRAMS, diagram);
    }
  }

  /**
   * Get the key attributes, in sequence.
   * 
   * @return The key attributes, in sequence.
   */
  public synchronized List<AttributeDefinition> getKeyAttributes() {
    // Cached until an attribute is added or removed, the attribute list is replaced, or
    // resetKeyAttributes is called; inherited key attributes are included because
    // getAttributes(true) is used.
    if (_keyAttributes == null) {
      _keyAttributes = new ArrayList<AttributeDefinition>();
      for (AttributeDefinition attributeDefn : getAttributes()) {
        if (attributeDefn.isPartOfKey()) {
          _keyAttributes.add(attributeDefn);
        }
      }

      Collections.sort(_keyAttributes, new Comparator<AttributeDefinition>() {
        @Override
        public int compare(AttributeDefinition a1, AttributeDefinition a2) {
          // A null entry compares equal to everything, so it keeps no fixed place in the order.
          if (null == a1 || a2 == null) {
            return 0;
          }
          else {
            // Ascending by getPartOfKeySequence; this order fixes the position of each part in a
            // composite identity string.
            return (new Integer(a1.getPartOfKeySequence())).compareTo(new Integer(a2.getPartOfKeySequence()));
          }
        }
      });
    }

    return _keyAttributes;
  }

  /**
   * Causes all of the information about keys to be reset. This should be called if the keys for this class change.
   */
  public synchronized void resetKeyAttributes() {
    _keyAttributes = null;
  }

  /**
   * Get the attribute with the specified name.
   * 
   * @param name
   *          The attribute name.
   * @return The attribute.
   */
  public Attribute getAttribute(String name) {
    return getAttribute(name, false);
  }

  /**
   * Get the attribute with the specified name.
   * 
   * @param name
   *          The attribute name.
   * @param ignoreCase
   *          Should the case be ignored while looking up the attribute name?
   * @return The attribute.
   */
  private Attribute getAttribute(String name, boolean ignoreCase) {
    // Dotted names are paths: "customer.address.city" looks up "customer" here and resolves the
    // rest on that attribute's type, giving an AttributeChain.
    String firstPart = name;
    int index = name.indexOf(".");
    if (index != -1) {
      firstPart = name.substring(0, index);
    }

    AttributeDefinition attribute = null;
    if (ignoreCase) {
      // The case-insensitive lookup is a linear scan and takes the first match the hash map yields
      // when names differ only by case.
      for (String aName : _attributesByName.keySet()) {
        if (aName.equalsIgnoreCase(firstPart)) {
          attribute = _attributesByName.get(aName);
          break;
        }
      }
    }
    else {
      attribute = _attributesByName.get(firstPart);
    }

    // If this entity does not declare the first part, the whole lookup, path included, is handed
    // to the superclass definition.
    if (attribute == null) {
      EntityDefinition superDefn = getSuperDefinition();
      if (superDefn != null) {
        return superDefn.getAttribute(name, ignoreCase);
      }
    }

    if (attribute == null) {
      throw new BaseRuntimeException("Attribute not found within " + this + ": " + firstPart);
    }

    if (index != -1) {
      EntityDefinition parentType = null;
      // For a collection attribute the path continues on the element type, otherwise on the
      // attribute's own type; both are cast to EntityDefinition, so a path through a non-entity
      // type fails here.
      if (attribute.isCollection()) {
        parentType = (EntityDefinition) attribute.getElementType();
      }
      else {
        parentType = (EntityDefinition) attribute.getType();
      }
      return new AttributeChain(attribute, parentType.getAttribute(name.substring(index + 1), ignoreCase));
    }
    else {
      return attribute;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setValue(MetadataProperty<?> property, Object value) {
    // The superclass stores the value first; the name map and key cache below are rebuilt from the
    // stored value.
    super.setValue(property, value);
    if (property == ATTRIBUTES) {
      _attributesByName.clear();
      _keyAttributes = null;
      if (value != null) {
        // getAttributes() includes inherited attributes, so after a full replacement the name map
        // also holds the superclass's attributes.
        for (AttributeDefinition attribute : getAttributes()) {
          _attributesByName.put(attribute.getName(), attribute);
        }
      }
    }
    else if (property == CLASS_NAME) {
      // The ID is derived from the class name: "com.acme.Order" gives the ID "Order". Clearing the
      // class name clears the ID.
      if (value == null) {
        setId(null);
      }
      else {
        setValue(ID, ClassUtil.getSimpleName((String) value));
      }
      _key = null;
    }

    // Every property change drops the cached identifier, since it is built from the ID.
    _id = null;
  }

  /**
   * Get the Java class.
   * 
   * @return The Java class.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Class<? extends Entity> getJavaClass() {
    try {
      String className = getClassName();
      return (Class<? extends Entity>) Thread.currentThread().getContextClassLoader().loadClass(className);
    }
    catch (ClassNotFoundException e) {
      throw new BaseRuntimeException(e);
    }
  }

  /**
   * Get the sequence generator type.
   * 
   * @return The sequence generator type.
   */
  public IdentityGeneratorType getIdentityGeneratorType() {
    IdentityGeneratorType generatorType = getValue(IDENTITY_GENERATOR_TYPE);
    if (generatorType == null) {
      generatorType = IdentityGeneratorType.CUSTOM;
    }
    return generatorType;
  }

  /**
   * Set the sequence generator type.
   * 
   * @param sequenceGeneratorType
   *          The sequence generator type.
   */
  public void setIdentityGeneratorType(IdentityGeneratorType sequenceGeneratorType) {
    setValue(IDENTITY_GENERATOR_TYPE, sequenceGeneratorType);
  }

  /**
   * Get the identity generator info.
   * 
   * @return The identity generator info.
   */
  public String getIdentityGeneratorInfo() {
    return getValue(IDENTITY_GENERATOR_INFO);
  }

  /**
   * Set the identity generator info.
   * 
   * @param identityGeneratorInfo
   *          The identity generator info.
   */
  public void setIdentityGeneratorInfo(String identityGeneratorInfo) {
    setValue(IDENTITY_GENERATOR_INFO, identityGeneratorInfo);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setDefaults() {
    super.setDefaults();
    setIdentityGeneratorType(IdentityGeneratorType.NATIVE);
  }

  /**
   * Get the formatted value of the specified attribute.
   * 
   * @param entity
   *          The entity.
   * @param attribute
   *          The attribute.
   * @return The formatted value.
   */
  public String getFormattedValue(Entity entity, Attribute attribute) {
    return getFormattedValue(entity, attribute.getName());
  }

  /**
   * Get the formatted value of the specified attribute.
   * 
   * @param entity
   *          The entity.
   * @param name
   *          The attribute name.
   * @return The formatted value.
   */
  @SuppressWarnings("unchecked")
  public String getFormattedValue(Entity entity, String name) {
    Object value = getValue(entity, name);
    if (value == null) {
      return null;
    }

    Format format = getAttribute(name).getFormat();
    // A Format other than NoFormat is always used; with no real format a non-collection value
    // still goes to format.format, so a null format raises NullPointerException there.
    if ((format != null && !(format instanceof NoFormat)) || value == null || !(value instanceof Collection)) {
      return format.format(value);
    }
    else {
      // A collection with no real format is joined with ", ", using each element's toString.
      StringBuffer sb = new StringBuffer();
      for (Object element : (Collection) value) {
        if (sb.length() > 0) {
          sb.append(", ");
        }
        sb.append(element);
      }
      return sb.toString();
    }
  }

  /**
   * Get the value of the specified attribute from the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param attribute
   *          The attribute.
   * @return The value.
   */
  public Object getValue(Entity entity, Attribute attribute) {
    return getValue(entity, attribute.getName());
  }

  /**
   * Get the value of the specified attribute from the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param name
   *          The attribute name.
   * @return The value.
   */
  @SuppressWarnings("unchecked")
  public Object getValue(Entity entity, String name) {
    int index = name.indexOf(".");
    if (index != -1) {
      // The path is resolved one segment at a time; a null anywhere along it gives null instead of
      // an error.
      Object value = getValue(entity, name.substring(0, index));
      if (value == null) {
        return null;
      }
      else if (value instanceof Entity) {
        return ((Entity) value).getValue(name.substring(index + 1));
      }
      else if (value instanceof Collection) {
        // Walking a path through a collection gives one value per element, in element order.
        List<Object> list = new ArrayList<Object>();
        String elementAttributeName = name.substring(index + 1);
        for (Object element : (Collection<?>) value) {
          if (element instanceof Entity) {
            list.add(((Entity) element).getValue(elementAttributeName));
          }
          else {
            throw new BaseRuntimeException("Don't know how to get " + name.substring(index + 1) + " from a " + element.getClass().getName() + "!");
          }
        }
        return list;
      }
      else {
        throw new BaseRuntimeException("Don't know how to get " + name.substring(index + 1) + " from a " + value.getClass().getName() + "!");
      }
    }

    // Getters are keyed by lower-case name, so the lookup is case-insensitive, unlike
    // getAttribute(name) just below.
    Method getter = getGettersByAttributeName().get(name.toLowerCase());
    if (getter == null) {
      throw new BaseRuntimeException("Getter for " + this + "." + name + " does not exist!");
    }

    Object[] args = new Object[0];
    Object value = null;
    try {
      value = getter.invoke(entity, args);
    }
    catch (IllegalArgumentException e) {
      throw new BaseRuntimeException("Error trying to invoke getter for " + this + "." + name, e);
    }
    catch (IllegalAccessException e) {
      throw new BaseRuntimeException("Error trying to invoke getter for " + this + "." + name, e);
    }
    catch (InvocationTargetException e) {
      throw new BaseRuntimeException("Error trying to invoke getter for " + this + "." + name, e);
    }

    // Currency attributes are wrapped with their currency and date attributes' values, and
    // setNonCollectionValue unwraps the same three parts again.
    if (value != null && getAttribute(name).isCurrencyValue()) {
      Attribute attribute = getAttribute(name);
      Currency currency = null;
      if (attribute.getCurrencyAttribute() != null) {
        currency = CurrencyUtil.toCurrency(entity.getValue(attribute.getCurrencyAttribute()), true);
      }
      Date date = null;
      if (attribute.getCurrencyDateAttribute() != null) {
        date = (Date) entity.getValue(attribute.getCurrencyDateAttribute());
      }
      value = new CurrencyValue(currency, (Number) value, date);
    }

    return value;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected <E> E getDefault (MetadataProperty<E> property)
  {
    // Interfaces have no superclass
    if (property == SUPERCLASS_NAME && isInterface()) {
      return null;
    }

    return super.getDefault (property);
  }

  /**
   * Get the list of objects contained within the attribute of the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param attribute
   *          The collection attribute.
   * @return The list of objects.
   */
  public List<Entity> getList(Entity entity, Attribute attribute) {
    return getList(entity, attribute.getName());
  }

  /**
   * Get the list of objects contained within the attribute of the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param name
   *          The attribute name.
   * @return The list of objects.
   */
  public List<Entity> getList(Entity entity, String name) {
    return GenericsUtil.createParameterizedList((Collection<Entity>) getValue(entity, name), true);
  }

  /**
   * Check whether a getter exists for the attribute of this entity.
   * 
   * @param attribute
   *          The attribute.
   * @return True if a getter exists.
   */
  public boolean isMethodDefined(Attribute attribute) {
    Method getter = getGettersByAttributeName().get(attribute.getName().toLowerCase());
    if (getter == null) {
      return false;
    }

    return true;
  }

  /**
   * Set the value of the specified attribute on the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param attribute
   *          The attribute.
   * @param value
   *          The value.
   */
  public void setValue(Entity entity, Attribute attribute, Object value) {
    setValue(entity, attribute.getName(), value);
  }

  /**
   * Set the value of the specified attribute on the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param name
   *          The attribute name.
   * @param value
   *          The value.
   */
  public void setValue(Entity entity, String name, Object value) {
    // Only the last segment is set on its owner; lastIndexOf splits "a.b.c" into the owner "a.b"
    // and the attribute "c".
    int index = name.lastIndexOf(".");
    if (index != -1) {
      String allButLast = name.substring(0, index);
      Object valueOwner = getValue(entity, allButLast);
      if (valueOwner == null) {
        // Nothing to set when both the owner and the value are null
        if (value == null) {
          return;
        }

        // Missing intermediate entities along the path are created with newInstance and attached
        // before the set.
        init(entity, allButLast);
        valueOwner = getValue(entity, allButLast);
      }

      if (valueOwner instanceof Entity) {
        ((Entity) valueOwner).setValue(name.substring(index + 1), value);
        return;
      }
      throw new BaseRuntimeException("Don't know how to set " + name.substring(index + 1) + " on a " + valueOwner.getClass().getName() + "!");
    }

    try {
      if (getAttribute(name).isCollection()) {
        setCollectionValue(entity, name, value);
      }
      else {
        setNonCollectionValue(entity, name, value);
      }
    }
    catch (IllegalArgumentException e) {
      String valueDescription = "" + value;
      if (value != null) {
        valueDescription += " (" + value.getClass() + ")";
      }
      throw new BaseRuntimeException("Error trying to invoke setter for " + this + "." + name + " with " + valueDescription, e);
    }
    catch (IllegalAccessException e) {
      String valueDescription = "" + value;
      if (value != null) {
        valueDescription += " (" + value.getClass() + ")";
      }
      throw new BaseRuntimeException("Error trying to invoke setter for " + this + "." + name + " with " + valueDescription, e);
    }
    catch (InvocationTargetException e) {
      String valueDescription = "" + value;
      if (value != null) {
        valueDescription += " (" + value.getClass() + ")";
      }
      throw new BaseRuntimeException("Error trying to invoke setter for " + this + "." + name + " with " + valueDescription, e);
    }
  }

  /**
   * Set the value of the specified collection attribute on the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param name
   *          The attribute name.
   * @param value
   *          The value.
   * @throws IllegalAccessException
   *           on error.
   * @throws InvocationTargetException
   *           on error.
   */
  @SuppressWarnings("unchecked")
  private void setCollectionValue(Entity entity, String name, Object value) throws IllegalAccessException, InvocationTargetException {
    // A collection attribute accepts only null or a Collection; null clears it.
    if (value == null || value instanceof Collection) {
      Collection<?> newElements = (Collection<?>) value;

      AttributeDefinition attribute = (AttributeDefinition) getAttribute(name);
      boolean deleteOrphans = attribute.shouldDeleteOrphans();
      // A non-empty new collection, or any value when orphans are deleted, is merged element by
      // element so that removeElement can delete dropped orphans; otherwise the whole collection
      // is cleared with one remove-all call.
      if ((newElements != null && !newElements.isEmpty()) || deleteOrphans) {
        // getList is taken as a copy with createParameterizedList(..., true), which is assumed to
        // make removing elements inside this loop safe.
        List<Entity> existingElements = getList(entity, name);
        for (Entity existing : existingElements) {
          // Elements that are not in the new collection are removed first, then the missing ones
          // are added; elements present in both are left alone.
          if (newElements == null || !newElements.contains(existing)) {
            removeElement(entity, name, existing);
          }
        }

        if (newElements != null) {
          for (Object newElement : newElements) {
            if (!existingElements.contains(newElement)) {
              addElement(entity, name, (Entity) newElement);
            }
          }
        }
      }
      else {
        Method removeAller = getRemoveAllersByAttributeName().get(name.toLowerCase());
        if (removeAller == null) {
          // Adding a caller that changes the sort order also changes which action the first-match
          // lookups by name and URI name find.
          throw new BaseRuntimeException("Remove-all'er for " + this + "." + name + " does not exist! (" + getRemoveAllersByAttributeName().values() + ")");
        }

        removeAller.invoke(entity);
      }
    }
    else {
      throw new BaseRuntimeException("Values set on " + this + "." + name + " must be a collection!  (Got a " + value.getClass().getName() + ", instead).");
    }
  }

  /**
   * Set the value of the specified non-collection attribute on the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param name
   *          The attribute name.
   * @param value
   *          The value.
   * @throws IllegalAccessException
   *           on error.
   * @throws InvocationTargetException
   *           on error.
   */
  private void setNonCollectionValue(Entity entity, String name, Object value) throws IllegalAccessException, InvocationTargetException {
    Attribute attribute = getAttribute(name);

    // Never set the version identifier in the application object model
    if (attribute.getRole() == AttributeRole.VERSION_IDENTIFIER) {
      return;
    }

    // A CurrencyValue is split up: its code and date go to the linked attributes only when both
    // the link and the value are non-null, and the amount goes back through entity.setValue.
    if (value != null && value instanceof CurrencyValue) {
      if (attribute.getCurrencyAttribute() != null && ((CurrencyValue) value).getCurrencyCode() != null) {
        entity.setValue(attribute.getCurrencyAttribute(), ((CurrencyValue) value).getCurrencyCode());
      }
      if (attribute.getCurrencyDateAttribute() != null && ((CurrencyValue) value).getDate() != null) {
        entity.setValue(attribute.getCurrencyDateAttribute(), ((CurrencyValue) value).getDate());
      }
      entity.setValue(attribute, ((CurrencyValue) value).getValue());
      return;
    }

    Method setter = null;
    // An enum value uses the enum setter map, because setters taking an enum are kept apart from
    // type-checked setters when the methods are read.
    if (value != null && value.getClass().isEnum()) {
      setter = getEnumSettersByAttributeName().get(name.toLowerCase());
    }
    else {
      setter = getSettersByAttributeName().get(name.toLowerCase());
    }

    if (setter == null) {
      throw new BaseRuntimeException("Setter for " + this + "." + name + " does not exist!");
    }

    Object[] args = new Object[1];

    // Truncate Strings that are longer than the attribute's length
    if (value != null && value instanceof String) {
      int length = getAttribute(name).getLength();
      // A length of 0 or less means no limit. Longer strings are cut: a 40-character value on a
      // 30-character attribute keeps its first 30 characters, with a warning.
      if (length > 0 && ((String) value).length() > length) {
        s_log.warn("Attempt to set a " + ((String) value).length() + "-character String on an attribute mapped to a " + length + "-character column.  Value will be truncated.");
        value = ((String) value).substring(0, length);
      }
    }

    args[0] = value;

    setter.invoke(entity, args);
  }

  /**
   * Initialize each entity along the given attribute path so that the attribute has a non-null owner.
   * 
   * @param owner
   *          The outer entity.
   * @param attribute
   *          The attribute name/path.
   */
  private static void init(Entity owner, String attribute) {
    String firstPart = attribute;
    int index = attribute.indexOf(".");
    if (index != -1) {
      firstPart = attribute.substring(0, index);
    }

    // Each missing segment is created from the declared attribute type and set on its owner before
    // recursing into the rest of the path.
    Entity value = (Entity) owner.getValue(firstPart);
    if (value == null) {
      EntityDefinition firstPartType = (EntityDefinition) owner.getDefinition().getAttribute(firstPart).getType();
      value = firstPartType.newInstance();
      owner.setValue(firstPart, value);
    }

    if (index != -1) {
      init(value, attribute.substring(index + 1));
    }
  }

  /**
   * Add an element to a collection attribute of the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param relationship
   *          The collection attribute.
   * @param element
   *          The element to add.
   */
  public void addElement(Entity entity, Attribute relationship, Entity element) {
    addElement(entity, relationship.getName(), element);
  }

  /**
   * Add an element to a collection attribute of the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param relationship
   *          The attribute name.
   * @param element
   *          The element to add.
   */
  public void addElement(Entity entity, String relationship, Entity element) {
    Method adder = getAddersByAttributeName().get(relationship.toLowerCase());
    if (adder == null) {
      throw new BaseRuntimeException("Adder for " + getClassName() + "." + relationship + " does not exist!");
    }

    Object[] args = new Object[1];
    args[0] = element;
    try {
      adder.invoke(entity, args);
    }
    catch (IllegalArgumentException e) {
      String valueDescription = "" + element;
      if (element != null) {
        valueDescription += " (" + element.getClass() + ")";
      }
      throw new BaseRuntimeException("Error trying to invoke adder for " + getName() + "." + relationship + " with " + valueDescription, e);
    }
    catch (IllegalAccessException e) {
      String valueDescription = "" + element;
      if (element != null) {
        valueDescription += " (" + element.getClass() + ")";
      }
      throw new BaseRuntimeException("Error trying to invoke adder for " + getName() + "." + relationship + " with " + valueDescription, e);
    }
    catch (InvocationTargetException e) {
      String valueDescription = "" + element;
      if (element != null) {
        valueDescription += " (" + element.getClass() + ")";
      }
      throw new BaseRuntimeException("Error trying to invoke adder for " + getName() + "." + relationship + " with " + valueDescription, e);
    }
  }

  /**
   * Remove an element from a collection attribute of the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param relationship
   *          The collection attribute.
   * @param element
   *          The element to remove.
   */
  public void removeElement(Entity entity, Attribute relationship, Entity element) {
    removeElement(entity, relationship.getName(), element);
  }

  /**
   * Remove an element from a collection attribute of the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param relationship
   *          The attribute name.
   * @param element
   *          The element to remove.
   */
  public void removeElement(Entity entity, String relationship, Entity element) {
    Method remover = getRemoversByAttributeName().get(relationship.toLowerCase());
    if (remover == null) {
      throw new BaseRuntimeException("Remover for " + getClassName() + "." + relationship + " does not exist!");
    }

    AttributeDefinition attribute = (AttributeDefinition) getAttribute(relationship);
    boolean deleteOrphans = attribute.shouldDeleteOrphans();
    // With orphan deletion the element is deleted before it is detached; a failed delete is
    // ignored and the element is still removed from the collection.
    if (deleteOrphans) {
      try {
        element.delete();
      }
      catch (Throwable e) {
        // Ignore any error in deleting
      }
    }

    Object[] args = new Object[1];
    args[0] = element;
    try {
      remover.invoke(entity, args);
    }
    catch (IllegalArgumentException e) {
      String valueDescription = "" + element;
      if (element != null) {
        valueDescription += " (" + element.getClass() + ")";
      }
      throw new BaseRuntimeException("Error trying to invoke remover for " + getName() + "." + relationship + " with " + valueDescription, e);
    }
    catch (IllegalAccessException e) {
      String valueDescription = "" + element;
      if (element != null) {
        valueDescription += " (" + element.getClass() + ")";
      }
      throw new BaseRuntimeException("Error trying to invoke remover for " + getName() + "." + relationship + " with " + valueDescription, e);
    }
    catch (InvocationTargetException e) {
      String valueDescription = "" + element;
      if (element != null) {
        valueDescription += " (" + element.getClass() + ")";
      }
      throw new BaseRuntimeException("Error trying to invoke remover for " + getName() + "." + relationship + " with " + valueDescription, e);
    }
  }

  /**
   * Remove all elements from a collection attribute of the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param relationship
   *          The collection attribute.
   */
  public void removeAllElements(Entity entity, Attribute relationship) {
    removeAllElements(entity, relationship.getName());
  }

  /**
   * Remove all elements from a collection attribute of the specified entity.
   * 
   * @param entity
   *          The entity.
   * @param relationship
   *          The attribute name.
   */
  public void removeAllElements(Entity entity, String relationship) {
    AttributeDefinition attribute = (AttributeDefinition) getAttribute(relationship);
    boolean deleteOrphans = attribute.shouldDeleteOrphans();
    if (deleteOrphans) {
      try {
        // With orphan deletion, clearing goes through setCollectionValue with null, so each
        // element is removed, and so deleted, one at a time.
        setCollectionValue(entity, relationship, null);
        return;
      }
      catch (IllegalAccessException e) {
        throw new BaseRuntimeException(e);
      }
      catch (InvocationTargetException e) {
        throw new BaseRuntimeException(e);
      }
    }

    Method removeAll = getRemoveAllersByAttributeName().get(relationship.toLowerCase());
    if (removeAll == null) {
      throw new BaseRuntimeException("Remove-all for " + getClassName() + "." + relationship + " does not exist!");
    }
    Object[] args = new Object[0];
    try {
      removeAll.invoke(entity, args);
    }
    catch (IllegalArgumentException e) {
      throw new BaseRuntimeException("Error trying to invoke remove-all for " + getName() + "." + relationship, e);
    }
    catch (IllegalAccessException e) {
      throw new BaseRuntimeException("Error trying to invoke remove-all for " + getName() + "." + relationship, e);
    }
    catch (InvocationTargetException e) {
      throw new BaseRuntimeException("Error trying to invoke remove-all for " + getName() + "." + relationship, e);
    }
  }

  /**
   * Get the getters of the Java class, keyed by lower-case attribute name.
   * 
   * @return The getters.
   */
  @SuppressWarnings("unchecked")
  private synchronized Map<String, Method> getGettersByAttributeName() {
    if (_gettersByAttributeName == null) {
      initMethodsByReflection();
    }

    return _gettersByAttributeName;
  }

  /**
   * Get the setters of the Java class, keyed by lower-case attribute name.
   * 
   * @return The setters.
   */
  @SuppressWarnings("unchecked")
  private synchronized Map<String, Method> getSettersByAttributeName() {
    if (_settersByAttributeName == null) {
      initMethodsByReflection();
    }

    return _settersByAttributeName;
  }

  /**
   * Get the enum setters of the Java class, keyed by lower-case attribute name.
   * 
   * @return The enum setters.
   */
  @SuppressWarnings("unchecked")
  private synchronized Map<String, Method> getEnumSettersByAttributeName() {
    if (_enumSettersByAttributeName == null) {
      initMethodsByReflection();
    }

    return _enumSettersByAttributeName;
  }

  /**
   * Get the adders of the Java class, keyed by lower-case attribute name.
   * 
   * @return The adders.
   */
  @SuppressWarnings("unchecked")
  private synchronized Map<String, Method> getAddersByAttributeName() {
    if (_addersByAttributeName == null) {
      initMethodsByReflection();
    }

    return _addersByAttributeName;
  }

  /**
   * Get the removers of the Java class, keyed by lower-case attribute name.
   * 
   * @return The removers.
   */
  @SuppressWarnings("unchecked")
  private synchronized Map<String, Method> getRemoversByAttributeName() {
    if (_removersByAttributeName == null) {
      initMethodsByReflection();
    }

    return _removersByAttributeName;
  }

  /**
   * Get the remove-all-ers of the Java class, keyed by lower-case attribute name.
   * 
   * @return The remove-all-ers.
   */
  @SuppressWarnings("unchecked")
  private synchronized Map<String, Method> getRemoveAllersByAttributeName() {
    if (_removeAllersByAttributeName == null) {
      initMethodsByReflection();
    }

    return _removeAllersByAttributeName;
  }

  /**
   * Initialize the methods by reflection.
   */
  @SuppressWarnings("unchecked")
  private synchronized void initMethodsByReflection() {
    // Scans the public methods (getMethods) of the entity class, including inherited ones, and
    // builds all six accessor maps at once; any one lazy getter triggers the whole scan.
    try {
      Class<?> c = getJavaClass();
      _gettersByAttributeName = new HashMap<String, Method>();
      _settersByAttributeName = new HashMap<String, Method>();
      _enumSettersByAttributeName = new HashMap<String, Method>();
      _addersByAttributeName = new HashMap<String, Method>();
      _removersByAttributeName = new HashMap<String, Method>();
      _removeAllersByAttributeName = new HashMap<String, Method>();
      Method[] methods = c.getMethods();
      int numMethods = methods.length;
      for (int i = 0; i < numMethods; i++) {
        Method method = methods[i];
        String methodName = method.getName();

        // Do not use set, get, etc. as attribute names
        if (methodName.equals("set") || methodName.equals("get") || methodName.equals("is") || methodName.equals("addTo") || methodName.equals("removeFrom") || methodName.equals("removeAll")) {
          continue;
        }

        if (methodName.startsWith("get") || methodName.startsWith("is") || methodName.startsWith("set") || methodName.startsWith("addTo") || methodName.startsWith("removeFrom") || methodName.startsWith("removeAll")) {
          // Prefix lengths: get and set 3, is 2, addTo 5, removeAll 9, removeFrom 10. "removeAll"
          // is tested before "removeFrom" and both before the default of 3.
          int prefixLength = 3;
          if (methodName.startsWith("addTo")) {
            prefixLength = 5;
          }
          else if (methodName.startsWith("is")) {
            prefixLength = 2;
          }
          else if (methodName.startsWith("removeAll")) {
            prefixLength = 9;
          }
          else if (methodName.startsWith("removeFrom")) {
            prefixLength = 10;
          }

          String attributeName = methodName.substring(prefixLength);
          if (attributeName.length() == 1) {
            attributeName = attributeName.toLowerCase();
          }
          else {
            // Only the first character is lowered, so "getURL" becomes "uRL"; every map is keyed
            // on the fully lower-cased name anyway.
            attributeName = attributeName.substring(0, 1).toLowerCase() + attributeName.substring(1);
          }

          if (methodName.startsWith("get") || methodName.startsWith("is")) {
            if (method.getParameterTypes().length == 0) {
              _gettersByAttributeName.put(attributeName.toLowerCase(), method);
            }
          }
          else if (methodName.startsWith("set")) {
            if (method.getParameterTypes().length == 1) {
              if (method.getParameterTypes()[0].isEnum()) {
                _enumSettersByAttributeName.put(attributeName.toLowerCase(), method);
              }
              else {
                try {
                  // A non-enum setter is kept only when its parameter type matches the declared
                  // attribute type, or when the attribute's entity type overrides its class name;
                  // this picks one setter among overloads.
                  Attribute attr = getAttribute(attributeName, true);
                  String attributeType = attr.getType().getClassName();
                  String methodParameter = method.getParameterTypes()[0].getName();
                  if (method.getParameterTypes()[0].isArray()) {
                    // Any array parameter is treated as "byte[]", which is the form the attribute
                    // type name is compared against.
                    methodParameter = "byte[]";
                  }
                  if (methodParameter.equals(attributeType)) {
                    _settersByAttributeName.put(attributeName.toLowerCase(), method);
                  }
                  else if (attr.getType() instanceof EntityDefinition) {
                    EntityDefinition entity = (EntityDefinition) attr.getType();
                    if (entity.overrides() && entity.isOverridden(EntityDefinition.CLASS_NAME)) {
                      _settersByAttributeName.put(attributeName.toLowerCase(), method);
                    }
                  }
                }
                catch (Throwable e) {
                  // Not a setter for a known attribute
                }
              }
            }
          }
          else if (methodName.startsWith("addTo")) {
            if (method.getParameterTypes().length == 1) {
              _addersByAttributeName.put(attributeName.toLowerCase(), method);
            }
          }
          else if (methodName.startsWith("removeAll")) {
            if (method.getParameterTypes().length == 0) {
              _removeAllersByAttributeName.put(attributeName.toLowerCase(), method);
            }
          }
          else if (methodName.startsWith("removeFrom")) {
            if (method.getParameterTypes().length == 1) {
              _removersByAttributeName.put(attributeName.toLowerCase(), method);
            }
          }
        }
      }
    }
    catch (Throwable t) {
      s_log.error(t);
      throw new BaseRuntimeException(t);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object toValue(Object value) {
    if (value == null) {
      return null;
    }
    else if (value instanceof Entity) {
      return value;
    }
    else if (value instanceof RuntimeParameter) {
      return value;
    }
    else if (RuntimeParameter.isRuntimeParameter((MetadataRepository) getRepository(), value)) {
      return RuntimeParameter.parseParameter((MetadataRepository) getRepository(), (String) value);
    }
    else {
      try {
        Object pk = value;
        if (value instanceof String) {
          // A string is first parsed as an identity, so "7:EU" works for composite keys, before
          // the lookup in the current session.
          pk = parseIdentity((String) value);
        }
        return PersistenceSession.currentSession().findByKey(getJavaClass(), pk);
      }
      catch (NoSuchObjectException e) {
        throw new BaseRuntimeException(e);
      }
    }
  }

  /**
   * Parse the identity for the entity.
   * 
   * @param key
   *          The key to parse.
   * @return The identity.
   */
  public Object parseIdentity(String key) {
    List<AttributeDefinition> keyAttributes = getKeyAttributes();
    int numKeyAttributes = keyAttributes.size();
    // A single key attribute is converted by its own type; composite keys need a static
    // parseIdentity(String) on the Java class, looked up by reflection.
    if (numKeyAttributes == 1) {
      return keyAttributes.get(0).getType().toValue(key);
    }

    try {
      // Static method, so the target is null.
      return getParseIdentityMethod().invoke(null, key);
    }
    catch (IllegalArgumentException e) {
      throw new BaseRuntimeException(e);
    }
    catch (IllegalAccessException e) {
      throw new BaseRuntimeException(e);
    }
    catch (InvocationTargetException e) {
      throw new BaseRuntimeException(e);
    }
  }

  /**
   * Get the parseIdentity method.
   * 
   * @return The method.
   */
  private synchronized Method getParseIdentityMethod() {
    if (_parseIdentityMethod == null) {
      try {
        _parseIdentityMethod = getJavaClass().getMethod("parseIdentity", String.class);
      }
      catch (SecurityException e) {
        throw new BaseRuntimeException(e);
      }
      catch (NoSuchMethodException e) {
        throw new BaseRuntimeException(e);
      }
    }

    return _parseIdentityMethod;
  }

  /**
   * Create an instance of the entity.
   * 
   * @return The entity.
   */
  @SuppressWarnings("unchecked")
  public <E extends Entity> E newInstance() {
    try {
      Entity entity = getJavaClass().newInstance();
      // New instances always have their defaults applied before they are returned.
      entity.setDefaults();
      return (E) entity;
    }
    catch (InstantiationException e) {
      throw new BaseRuntimeException(e);
    }
    catch (IllegalAccessException e) {
      throw new BaseRuntimeException(e);
    }
  }

  /**
   * Get the identity generator.
   * 
   * @return The generator instance.
   */
  public synchronized IdentityGenerator getIdentityGenerator() {
    if (_identityGenerator == null) {
      // Created once per definition through Factory, which falls back to DefaultIdentityGenerator,
      // and shared after that.
      _identityGenerator = (IdentityGenerator) Factory.create(IdentityGenerator.class, DefaultIdentityGenerator.class);
    }

    return _identityGenerator;
  }

  /**
   * Get the identifying attribute.
   * 
   * @return The identifying attribute.
   */
  public Attribute getIdentifyingAttribute() {
    return getValue(IDENTIFYING_ATTRIBUTE);
  }

  /**
   * Set the identifying attribute.
   * 
   * @param identifyingAttribute
   *          The identifying attribute, or null.
   */
  public void setIdentifyingAttribute(Attribute identifyingAttribute) {
    setValue(IDENTIFYING_ATTRIBUTE, identifyingAttribute);
  }

  /**
   * Get the tenant attribute.
   * 
   * @return The tenant attribute.
   */
  public Attribute getTenantAttribute() {
    return getValue(TENANT_ATTRIBUTE);
  }

  /**
   * Get a query for this entity.
   * 
   * @return The query.
   */
  public ObjectQuery<? extends Entity> select() {
    return new ObjectQuery<Entity>(this);
  }

  /**
   * Get an bulk-update for this entity.
   * 
   * @return The bulk-update.
   */
  public ObjectUpdate<? extends Entity> bulkUpdate() {
    return new ObjectUpdate<Entity>(this);
  }

  /**
   * Get an bulk-update for this entity.
   * 
   * @param attribute
   *          The attribute to be updated.
   * @param value
   *          The new value for the attribute.
   * @return The bulk-update.
   */
  public ObjectUpdate<? extends Entity> bulkUpdate(Attribute attribute, Object value) {
    return new ObjectUpdate<Entity>(this, attribute, value);
  }

  /**
   * Get a bulk-delete for this entity.
   * 
   * @return The bulk-delete.
   */
  public ObjectDelete<? extends Entity> bulkDelete() {
    return new ObjectDelete<Entity>(this);
  }

  /**
   * Create an instance of the default form for this entity.
   * 
   * @return The default form.
   */
  public Form createDefaultForm() {
    String formClassName = getDefaultForm();

    if (formClassName == null || formClassName.trim().length() == 0) {
      throw new BaseRuntimeException("Default form has not been configured for " + this + "!");
    }

    try {
      return (Form) ClassUtil.newInstance(formClassName);
    }
    catch (BaseException e) {
      throw new BaseRuntimeException(e);
    }
  }

  /**
   * Create an instance of the default table for this entity.
   * 
   * @return The default table.
   */
  public Table createDefaultTable() {
    String tableClassName = getDefaultTable();

    if (tableClassName == null || tableClassName.trim().length() == 0) {
      throw new BaseRuntimeException("Default table has not been configured for " + this + "!");
    }

    try {
      return (Table) ClassUtil.newInstance(tableClassName);
    }
    catch (BaseException e) {
      throw new BaseRuntimeException(e);
    }
  }

  /**
   * Does this entity declare an attribute with the specified name (either directly or through inheritance?)
   * 
   * @param name
   *          The name.
   * @return True if this entity declares an attribute with the specified name.
   */
  public boolean declaresAttribute(String name) {
    try {
      getAttribute(name);
      return true;
    }
    catch (Throwable t) {
      return false;
    }
  }

  /**
   * Does this entity have an action with the specified name?
   * 
   * @param name
   *          The action name.
   * @return True if this this entity has an action with the specified name.
   */
  public boolean hasActionWithName(String name) {
    for (ActionDefinition action : getActions()) {
      if (action.getName().equalsIgnoreCase(name)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Does this entity have an action with the specified URI name?
   * 
   * @param uriName
   *          The URI name.
   * @return True if the entity has an action with the specified URI name.
   */
  public boolean hasActionWithUriName(String uriName) {
    for (ActionDefinition action : getActions()) {
      if (ObjectUtil.equalsIgnoreCase(action.getUriName(), uriName)) {
        return true;
      }
    }

    return false;
  }

  /**
   * {@inheritDoc}
   */
  public EntityDefinition getEntityDefinition() {
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void finalizeReferences() {
    // Resolves the identifying attribute before the superclass finalises references.
    getIdentifyingAttribute();

    // Resolve the default service references by service ID
    initServiceDefinition(DEFAULT_CREATE_SERVICE);
    initServiceDefinition(DEFAULT_READ_SERVICE);
    initServiceDefinition(DEFAULT_UPDATE_SERVICE);
    initServiceDefinition(DEFAULT_DELETE_SERVICE);
    initServiceDefinition(DEFAULT_CREATE_WEB_SERVICE);
    initServiceDefinition(DEFAULT_READ_WEB_SERVICE);
    initServiceDefinition(DEFAULT_UPDATE_WEB_SERVICE);
    initServiceDefinition(DEFAULT_DELETE_WEB_SERVICE);

    super.finalizeReferences();
  }

  /**
   * Initialize a service definition reference for the given property
   * 
   * @param prop
   *          The property.
   */
  private void initServiceDefinition(ServiceProperty prop) {
    // Default services are stored in the source XML as service IDs and resolved here against this
    // entity's own services; an unknown ID is logged and left unset.
    String id = _sourceElement.getAttributeValue(prop.getName());
    if (id == null) {
      return;
    }

    for (ServiceDefinition svcDefn : getServices()) {
      if (svcDefn.getIdentifier().getId().equals(id)) {
        setValue(prop, svcDefn);
        return;
      }
    }

    s_log.warn("Unable to dereference service: " + id);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeElement(ListProperty<?> property, MetadataElement element) {
    super.removeElement(property, element);
    if (element instanceof AttributeDefinition) {
      removeAttribute((AttributeDefinition) element);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void removeAllElements(ListProperty<?> property) {
    super.removeAllElements(property);
    if (property == ATTRIBUTES) {
      _attributesByName.clear();
      // The accessor maps are cleared so they are rebuilt on next use; the enum setter map is left
      // as it is.
      _addersByAttributeName = null;
      _gettersByAttributeName = null;
      _keyAttributes = null;
      _removeAllersByAttributeName = null;
      _removersByAttributeName = null;
      _settersByAttributeName = null;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeElement(MetadataElement child) {
    super.removeElement(child);
    if (child instanceof AttributeDefinition) {
      removeAttribute((AttributeDefinition) child);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MetadataElement saveAs(Map<MetadataProperty<?>, Object> saveAsValues) throws BaseException {
    String newClassName = (String) saveAsValues.get(CLASS_NAME);
    String newTableName = (String) saveAsValues.get(NEW_TABLE_NAME);

    // The plural of the copy is always derived from the new NAME value.
    saveAsValues.put(PLURAL, StringUtil.getPlural((String) saveAsValues.get(NAME)));
    if (getDefaultForm() != null) {
      saveAsValues.put(DEFAULT_FORM, createSaveAsClassName(getDefaultForm(), newClassName, "Form"));
    }
    if (getDefaultTable() != null) {
      saveAsValues.put(DEFAULT_TABLE, createSaveAsClassName(getDefaultTable(), newClassName, "Table"));
    }
    if (newTableName != null && getIdentityGeneratorInfo() != null) {
      // A sequence is named after the new table: "ORDER2" gives "ORDER2_SEQ". When there is no new
      // table name, or the original has no sequence, the copy gets no sequence info.
      saveAsValues.put(IDENTITY_GENERATOR_INFO, newTableName + "_SEQ");
    }
    else {
      saveAsValues.put(IDENTITY_GENERATOR_INFO, null);
    }

    EntityDefinition clone = (EntityDefinition) super.saveAs(saveAsValues);

    if (newTableName != null) {
      clone.setValue(NEW_TABLE_NAME, null);
      try {
        // An existing table with the new name is reused; otherwise the current table is copied
        // under the new name, unless the names differ only by case.
        TableDefinition tableDefn = (TableDefinition) getRepository().findByKey(MetadataType.TABLE, newTableName);
        clone.setTable(tableDefn);
      }
      catch (BaseException e) {
        TableDefinition tableDefn = getTable();
        if (!tableDefn.getName().equalsIgnoreCase(newTableName)) {
          Map<MetadataProperty<?>, Object> tableSaveAsValues = new HashMap<MetadataProperty<?>, Object>();
          tableSaveAsValues.put(TableDefinition.NAME, newTableName);
          tableSaveAsValues.put(TableDefinition.SEQUENCE_NAME, newTableName + "_SEQ");

          TableDefinition newTable = (TableDefinition) tableDefn.saveAs(tableSaveAsValues);
          clone.setTable(newTable);

          String oldTableName = tableDefn.getName().toUpperCase();
          for (AttributeDefinition cloneAttribute : clone.getAttributes()) {
            String mapping = cloneAttribute.getMapping();
            if (mapping != null) {
              // Column mappings that name the old table are rewritten to the new table name in
              // upper case.
              String newMapping = StringUtil.replace(mapping, oldTableName, newTableName.toUpperCase(), true);
              cloneAttribute.setMapping(newMapping);
            }
          }
        }
      }
      clone.commit();
    }

    for (AttributeDefinition cloneAttribute : clone.getAttributes()) {
      cloneAttribute.setDeclaredByClass(newClassName);
    }

    int numCreate = 0;
    int numRead = 0;
    int numUpdate = 0;
    int numDelete = 0;
    for (ServiceDefinition svcDefn : clone.getServices(false, true)) {
      String name = null;
      String description = null;
      switch (svcDefn.getType()) {
        case CREATE:
          name = "Create " + clone.getName();
          // Services of the same type get numbered names: "Create Order", "Create Order (2)",
          // "Create Order (3)".
          if (numCreate > 0) {
            name += " (" + (numCreate + 1) + ")";
          }
          description = "Service for creating new " + svcDefn.getEntityDefinition().getPlural(false) + ".";
          ++numCreate;
          break;
        case DELETE:
          name = "Delete " + clone.getName();
          if (numDelete > 0) {
            name += " (" + (numDelete + 1) + ")";
          }
          description = "Service for deleting " + svcDefn.getEntityDefinition().getPlural(false) + ".";
          ++numDelete;
          break;
        case READ:
          name = "Read " + clone.getName();
          if (numRead > 0) {
            name += " (" + (numRead + 1) + ")";
          }
          description = "Service for reading " + svcDefn.getEntityDefinition().getPlural(false) + ".";
          ++numRead;
          break;
        case UPDATE:
          name = "Update " + clone.getName();
          if (numUpdate > 0) {
            name += " (" + (numUpdate + 1) + ")";
          }
          description = "Service for updating " + svcDefn.getEntityDefinition().getPlural(false) + ".";
          ++numUpdate;
          break;
        default:
          throw new BaseRuntimeException();
      }
      svcDefn.setName(name);
      svcDefn.setDescription(description);
    }

    clone.commit();

    return clone;
  }

  /**
   * Create a class name for a saved-as copy, based on an existing class name.
   * 
   * @param baseClassName
   *          The existing class name.
   * @param newClassName
   *          The new entity class name.
   * @param suffix
   *          The suffix for the class.
   * @return The new class name.
   */
  private Object createSaveAsClassName(String baseClassName, String newClassName, String suffix) {
    String basePkg = ClassUtil.getPackageName(baseClassName);
    String simpleClassName = ClassUtil.getSimpleName(newClassName);
    if (basePkg != null && basePkg.lastIndexOf(".") != -1) {
      int index = basePkg.lastIndexOf(".");
      // The last package segment of the base class is replaced by the lower-cased new simple name:
      // "a.b.order.OrderForm" with "Invoice" becomes "a.b.invoice.InvoiceForm".
      String newPkg = basePkg.substring(0, index) + "." + simpleClassName.toLowerCase() + "." + simpleClassName + suffix;
      return newPkg;
    }
    else {
      // A base class with no package, or a one-segment package, gives just the simple name plus
      // the suffix.
      return simpleClassName + suffix;
    }
  }

  /**
   * Parse an expression element.
   * 
   * @param e
   *          The expression element.
   * @return The expression.
   */
  public Expression parseExpression(Element e) {
    return Expression.parseExpression(this, e);
  }

  /**
   * Does this class implements the specified interface, or extend the specified super-class?
   * 
   * @param c
   *          The class or interface to check agains.
   * @return True if this entity's java implementation class implements the interface or extends the class.
   */
  public boolean isSubclassOrImplements(Class<?> c) {
    return c.isAssignableFrom(getJavaClass());
  }

  /**
   * Get the user type.
   * 
   * @return The user type.
   */
  public static EntityDefinition getUserType() {
    return (EntityDefinition) MetadataManager.getInstance().getType(User.class.getName(), true);
  }

  /**
   * Get the tenant type.
   * 
   * @return The tenant type.
   */
  public static EntityDefinition getTenantType() {
    try {
      return (EntityDefinition) MetadataManager.getInstance().getType(Tenant.class.getName(), true);
    }
    catch (Throwable t) {
      return null;
    }
  }

  /**
   * Get the role type.
   * 
   * @return The role type.
   */
  public static EntityDefinition getRoleType() {
    try {
      return (EntityDefinition) MetadataManager.getInstance().getType(Role.class.getName(), true);
    }
    catch (Throwable t) {
      return null;
    }
  }

  /**
   * Get the change history type.
   * 
   * @return The change history type.
   */
  public static EntityDefinition getChangeHistoryType() {
    try {
      return (EntityDefinition) MetadataManager.getInstance().getType(ChangeHistory.class.getName(), true);
    }
    catch (Throwable t) {
      return null;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Identifier getIdentifier() {
    if (_id == null) {
      // Identifier such as "entity.Order"; message keys for name, plural and description are built
      // on it.
      _id = new Identifier(MetadataType.ENTITY.getName().toLowerCase() + "." + getId());
    }
    return _id;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isCreateGranted() {
    return EntitySecurityManager.getPermission(this).canCreate();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isReadGranted() {
    return EntitySecurityManager.getPermission(this).canRead();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isUpdateGranted() {
    return EntitySecurityManager.getPermission(this).canUpdate();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isDeleteGranted() {
    return EntitySecurityManager.getPermission(this).canDelete();
  }

  /**
   * Get the default query to use when selecting instances of this entity.
   * 
   * @return The default query.
   */
  @SuppressWarnings("unchecked")
  public ObjectQuery<?> getDefaultQuery() {
    ObjectQuery<?> query = select();
    Attribute identifyingAttribute = getIdentifyingAttribute();
    if (identifyingAttribute != null) {
      query = query.orderBy(identifyingAttribute);
    }
    return query;
  }

  /**
   * Get the row-level security associated with this entity for the current user.
   * 
   * @return The row-level security, or null for none.
   */
  public Expression getRowLevelSecurity() {
    return EntitySecurityManager.getPermission(this).getRowLevelSecurity();
  }

  /**
   * Get the key attribute expression for the specified identity.
   * 
   * @param identity
   *          The identity.
   * @return The key attribute expression for this entity identity.
   */
  public Expression getKeyExpression(Object identity) {
    List<AttributeDefinition> keyAttributes = getKeyAttributes();
    int numKeyAttributes = keyAttributes.size();

    // An entity with no key attributes cannot be looked up by identity.
    if (numKeyAttributes == 0) {
      throw new BaseRuntimeException("No key attributes defined for " + this + "!");
    }
    else if (numKeyAttributes == 1) {
      return keyAttributes.get(0).isEqualTo(keyAttributes.get(0).getType().toValue(identity));
    }
    else {
      Expression keyExpr = null;

      // Composite identities are colon-separated, one value per key attribute in key-sequence
      // order: "7:EU" with two key attributes gives 7 and "EU".
      Object[] keyValues = identity.toString().split(":");
      // The identity must split into exactly as many parts as there are key attributes; a key
      // value that contains ":" fails here.
      if (keyValues.length != numKeyAttributes) {
        throw new BaseRuntimeException("Expected " + numKeyAttributes + " key values from " + identity + " but only parsed " + keyValues.length + "!");
      }
      else {
        for (int i = 0; i < numKeyAttributes; i++) {
          Expression expr = keyAttributes.get(i).isEqualTo(keyAttributes.get(i).getType().toValue(keyValues[i]));
          // Expression.and is given a null left operand on the first pass, so the first equality
          // starts the conjunction.
          keyExpr = Expression.and(keyExpr, expr);
        }
      }

      return keyExpr;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  void populate(MetadataElement parent, Element e, boolean populateChildren) {
    // Generate identifiers if missing
    if (!e.hasAttribute(EntityDefinition.ID.getName())) {
      // A missing ID is filled in from the simple class name before population, matching the rule
      // in setValue.
      e.setAttribute(EntityDefinition.ID.getName(), ClassUtil.getSimpleName(e.getAttributeValue(EntityDefinition.CLASS_NAME.getName())));
    }

    super.populate(parent, e, populateChildren);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void processChildrenForSaveAs(MetadataElement parent) {
    super.processChildrenForSaveAs(parent);

    // Update the "declared by" class name for each attribute
    EntityDefinition entityDefn = (EntityDefinition) parent;
    for (AttributeDefinition attribute : entityDefn.getAttributes()) {
      attribute.setDeclaredByClass(entityDefn.getClassName());
    }
  }

  /**
   * Is this type numeric?
   * 
   * @return Always false for entities.
   */
  public boolean isNumeric()
  {
    return false;
  }

  /**
   * Get the entity manager class.
   * 
   * @return The entity manager class.
   */
  public synchronized Class<? extends EntityManager> getEntityManagerClass() {
    if (_entityManagerClass == null) {
      String entityManagerClassName = getValue(ENTITY_MANAGER);
      if (entityManagerClassName == null) {
        entityManagerClassName = com.ibm.tenx.core.System.getDefaultEntityManager();
      }
      try {
        // An entity manager class that cannot be found falls back to DefaultEntityManager without
        // an error; the result is cached.
        _entityManagerClass = (Class<? extends EntityManager>) Class.forName(entityManagerClassName);
      }
      catch (ClassNotFoundException e) {
        _entityManagerClass = DefaultEntityManager.class;
      }
    }

    return _entityManagerClass;
  }

  /**
   * Set the entity manager.
   * 
   * @param entityManagerClass
   *          The new entity manager class.
   */
  public synchronized void setEntityManagerClass(Class<? extends EntityManager> entityManagerClass) {
    _entityManagerClass = entityManagerClass;
  }

  /**
   * Find an instance of this entity by the specified key.
   * 
   * @param attribute
   *          The key attribute.
   * @param value
   *          The key value.
   * @return The entity.
   * @throws NoSuchObjectException
   *           if the specified object was not found.
   */
  public Entity findByAttribute(Attribute attribute, Object value) throws NoSuchObjectException {
    return findByAttribute(attribute, value, false);
  }

  /**
   * Find an instance of this entity by the specified key.
   * 
   * @param attribute
   *          The key attribute.
   * @param value
   *          The key value.
   * @param applyRowLevelSecurity
   *          Should row-level security be applied?
   * @return The entity.
   * @throws NoSuchObjectException
   *           if the specified object was not found.
   */
  public Entity findByAttribute(Attribute attribute, Object value, boolean applyRowLevelSecurity) throws NoSuchObjectException {
    Object realValue = attribute.getType().toValue(value);
    return getDefaultReadService(false, true).findUnique(attribute, realValue, applyRowLevelSecurity);
  }

  /**
   * Find an instance of this entity by the specified identity.
   * 
   * @param key
   *          The string representation of the identity.
   * @return The entity.
   * @throws NoSuchObjectException
   *           if the specified object was not found.
   */
  public Entity findByKey(String key) throws NoSuchObjectException {
    return findByKey(key, false);
  }

  /**
   * Find an instance of this entity by the specified identity.
   * 
   * @param key
   *          The string representation of the identity.
   * @param applyRowLevelSecurity
   *          True to apply row-level security.
   * @return The entity.
   * @throws NoSuchObjectException
   *           if the specified object was not found.
   */
  public Entity findByKey(String key, boolean applyRowLevelSecurity) throws NoSuchObjectException {
    Object identity = parseIdentity(key);
    return getDefaultReadService(false, true).findByKey(identity, applyRowLevelSecurity);
  }

  /**
   * Get the entity definitions known to the metadata manager.
   * 
   * @return The entity definitions.
   */
  public static Collection<EntityDefinition> getEntityDefinitions() {
    List<EntityDefinition> entityDefinitions = new ArrayList<EntityDefinition>();
    for (Type type : MetadataManager.getInstance().getTypes()) {
      if (type instanceof EntityDefinition) {
        entityDefinitions.add((EntityDefinition) type);
      }
    }
    return entityDefinitions;
  }

  /**
   * Get the entity definition for the specified class.
   * 
   * @param c
   *          The class.
   * @return The entity definition.
   */
  public static EntityDefinition forClass(Class<? extends Entity> c) {
    return MetadataManager.getInstance().getEntityDefinition(c.getName());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected synchronized <E> E getValue(MetadataProperty<E> property, Object defaultValue) {
    E value = super.getValue(property, defaultValue);
    return value;
  }

  /**
   * Get the default expression for this entity.
   * 
   * @return The default expression.
   */
  public Expression getDefaultExpression() {
    for (QueryDefinition queryDefn : getQueries()) {
      if (queryDefn.isDefault()) {
        Element expression = queryDefn.getExpression();
        // A default query whose expression is "inherited-values" gives no default expression.
        if (expression != null && expression.getName() != null && !expression.getName().equalsIgnoreCase("inherited-values")) {
          return parseExpression(queryDefn.getExpression());
        }
      }
    }
    return null;
  }

  /**
   * Set the default expression for this entity.
   * 
   * @param defaultExpr
   *          The new default expression.
   */
  public void setDefaultExpression(Expression defaultExpr) {
    Element e = null;
    if (defaultExpr != null) {
      e = defaultExpr.toXML();
    }

    for (QueryDefinition queryDefn : getQueries()) {
      if (queryDefn.isDefault()) {
        queryDefn.setExpression(e);
        return;
      }
    }

    // With no default query yet, one named "Default" is created to hold the expression.
    QueryDefinition queryDefn = (QueryDefinition) MetadataType.QUERY.newInstance(getRepository());
    queryDefn.setDefault(true);
    queryDefn.setExpression(e);
    queryDefn.setName("Default");
    addQuery(queryDefn);
  }

  /**
   * Get the service definition for the default create service.
   * 
   * @param forWebServices
   *          True to return the service defined for web services, false for the local application.
   * @return The service definition.
   */
  public ServiceDefinition getDefaultCreateServiceDefinition(boolean forWebServices) {
    if (forWebServices) {
      return getValue(DEFAULT_CREATE_WEB_SERVICE);
    }
    else {
      return getValue(DEFAULT_CREATE_SERVICE);
    }
  }

  /**
   * Get the default create service.
   * 
   * @param forWebServices
   *          True to return a service defined for web services, false for the local application service.
   * @return The create service.
   */
  public CreateService<? extends Entity> getDefaultCreateService(boolean forWebServices, boolean createDefaultIfNoneSpecified) {
    ServiceDefinition svcDefn = getDefaultCreateServiceDefinition(forWebServices);

    if (svcDefn == null) {
      if (createDefaultIfNoneSpecified) {
        return (CreateService) new DefaultCreateService(new ServiceDefinition(this, ServiceType.CREATE));
      }
      else {
        return null;
      }
    }

    // A default service that is configured but disabled is an error; only an absent one falls back
    // to a standard service.
    if (!svcDefn.isEnabled()) {
      throw new BaseRuntimeException("Requested service is disabled!");
    }

    return svcDefn.newCreateService();
  }

  /**
   * Get the service definition for the default update service.
   * 
   * @param forWebServices
   *          True to return the service defined for web services, false for the local application.
   * @return The service definition.
   */
  public ServiceDefinition getDefaultUpdateServiceDefinition(boolean forWebServices) {
    if (forWebServices) {
      return getValue(DEFAULT_UPDATE_WEB_SERVICE);
    }
    else {
      return getValue(DEFAULT_UPDATE_SERVICE);
    }
  }

  /**
   * Get the default update service.
   * 
   * @param forWebServices
   *          True to return a service defined for web services, false for the local application service.
   * @return The update service.
   */
  public UpdateService<? extends Entity> getDefaultUpdateService(boolean forWebServices, boolean createDefaultIfNoneSpecified) {
    ServiceDefinition svcDefn = getDefaultUpdateServiceDefinition(forWebServices);

    if (svcDefn == null) {
      if (createDefaultIfNoneSpecified) {
        return (UpdateService) new DefaultUpdateService(new ServiceDefinition(this, ServiceType.UPDATE));
      }
      else {
        return null;
      }
    }

    if (!svcDefn.isEnabled()) {
      throw new BaseRuntimeException("Requested service is disabled!");
    }

    return svcDefn.newUpdateService();
  }

  /**
   * Get the service definition for the default delete service.
   * 
   * @param forWebServices
   *          True to return the service defined for web services, false for the local application.
   * @return The service definition.
   */
  public ServiceDefinition getDefaultDeleteServiceDefinition(boolean forWebServices) {
    if (forWebServices) {
      return getValue(DEFAULT_DELETE_WEB_SERVICE);
    }
    else {
      return getValue(DEFAULT_DELETE_SERVICE);
    }
  }

  /**
   * Get the default delete service.
   * 
   * @param forWebServices
   *          True to return a service defined for web services, false for the local application service.
   * @return The delete service.
   */
  public DeleteService<? extends Entity> getDefaultDeleteService(boolean forWebServices, boolean createDefaultIfNoneSpecified) {
    ServiceDefinition svcDefn = getDefaultDeleteServiceDefinition(forWebServices);

    if (svcDefn == null) {
      if (createDefaultIfNoneSpecified) {
        return (DeleteService) new DefaultDeleteService(new ServiceDefinition(this, ServiceType.DELETE));
      }
      else {
        return null;
      }
    }

    if (!svcDefn.isEnabled()) {
      throw new BaseRuntimeException("Requested service is disabled!");
    }

    return svcDefn.newDeleteService();
  }

  /**
   * Get the default create service.
   * 
   * @return The create service.
   */
  public ServiceDefinition getDefaultCreateServiceDefinition() {
    // Look for a web service first, then look for a local service
    ServiceDefinition svcDefn = getDefaultCreateServiceDefinition(true);
    if (svcDefn == null) {
      svcDefn = getDefaultCreateServiceDefinition(false);
    }

    // No default service defined explicitly, use whatever comes first
    if (svcDefn == null) {
      for (ServiceDefinition aSvcDefn : getServices(ServiceType.CREATE, false, false)) {
        svcDefn = aSvcDefn;
        break;
      }
    }

    // No services have been defined - just create a standard default
    if (svcDefn == null) {
      svcDefn = new ServiceDefinition(this, ServiceType.CREATE);
    }

    return svcDefn;
  }

  /**
   * Get the default read service.
   * 
   * @return The read service.
   */
  public ServiceDefinition getDefaultReadServiceDefinition() {
    ServiceDefinition svcDefn = getDefaultReadServiceDefinition(true);
    if (svcDefn == null) {
      svcDefn = getDefaultReadServiceDefinition(false);
    }
    if (svcDefn == null) {
      for (ServiceDefinition aSvcDefn : getServices(ServiceType.READ, false, false)) {
        svcDefn = aSvcDefn;
        break;
      }
    }
    if (svcDefn == null) {
      svcDefn = new ServiceDefinition(this, ServiceType.READ);
    }

    return svcDefn;
  }

  /**
   * Get the default update service.
   * 
   * @return The update service.
   */
  public ServiceDefinition getDefaultUpdateServiceDefinition() {
    ServiceDefinition svcDefn = getDefaultUpdateServiceDefinition(true);
    if (svcDefn == null) {
      svcDefn = getDefaultUpdateServiceDefinition(false);
    }
    if (svcDefn == null) {
      for (ServiceDefinition aSvcDefn : getServices(ServiceType.UPDATE, false, false)) {
        svcDefn = aSvcDefn;
        break;
      }
    }
    if (svcDefn == null) {
      svcDefn = new ServiceDefinition(this, ServiceType.UPDATE);
    }

    return svcDefn;
  }

  /**
   * Get the service definition for the default read service.
   * 
   * @param forWebServices
   *          True to return the service defined for web services, false for the local application.
   * @return The service definition.
   */
  public ServiceDefinition getDefaultReadServiceDefinition(boolean forWebServices) {
    if (forWebServices) {
      return getValue(DEFAULT_READ_WEB_SERVICE);
    }
    else {
      return getValue(DEFAULT_READ_SERVICE);
    }
  }

  /**
   * Get the default read service.
   * 
   * @param forWebServices
   *          True to return a service defined for web services, false for the local application service.
   * @return The read service.
   */
  public ReadService<? extends Entity> getDefaultReadService(boolean forWebServices, boolean createDefaultIfNoneSpecified) {
    ServiceDefinition svcDefn = getDefaultReadServiceDefinition(forWebServices);

    if (svcDefn == null) {
      if (createDefaultIfNoneSpecified) {
        return new DefaultReadService(new ServiceDefinition(this, ServiceType.READ));
      }
      else {
        return null;
      }
    }

    if (!svcDefn.isEnabled()) {
      throw new BaseRuntimeException("Requested service is disabled!");
    }

    return svcDefn.newReadService();
  }

  /**
   * Reset cached field validators for this entity.
   */
  public void resetFieldValidators() {
    for (AttributeDefinition attributeDefn : getAttributes()) {
      attributeDefn.resetFieldValidators();
    }
  }

  /**
   * Specify how URLs are built for entities.
   * 
   * @param fromPlural
   *          Generates URLs from singular name if set to false.
   */
  public static void setURIFromEntityPluralName(boolean fromPlural) {
    s_uriFromPlural = fromPlural;
  }

  /**
   * Get the URI for this entity
   * 
   * @return The URI
   */
  public synchronized String getURI() {
    // Built once and cached; later changes to the plural, the class name or s_uriFromPlural do not
    // reach an entity whose URI is already cached, unless setURI replaces it.
    if (_uri == null) {
      if (_uri == null) {
        if (s_uriFromPlural) {
          try {
            // The plural, lower-cased with spaces removed and URL-encoded in UTF-8: a plural of
            // "Sales Orders" gives "salesorders", and then "/salesorders/".
            _uri = URLEncoder.encode(getPlural(false).toLowerCase().replaceAll(" ", ""), "UTF-8");
          }
          catch (UnsupportedEncodingException e) {
            throw new BaseRuntimeException(e);
          }
        }
        else {
          // With s_uriFromPlural off, the URI comes from the simple class name passed through
          // StringUtil.getPlural, not from the translated or configured plural.
          _uri = StringUtil.getPlural(getSimpleClassName()).toLowerCase();
        }
      }

      // Normalise to exactly one leading and one trailing slash, so "orders" becomes "/orders/";
      // getURL relies on the leading slash when it strips the first character.
      if (!_uri.startsWith("/")) {
        _uri = "/" + _uri;
      }
      if (!_uri.endsWith("/")) {
        _uri = _uri + "/";
      }
    }

    return _uri;
  }

  /**
   * Set the URI for this entity
   * 
   * @param uri
   *          The URI
   */
  public void setURI(String uri) {
    // A URI given here is stored as is; getURI adds the surrounding slashes only when it builds
    // the value itself.
    _uri = uri;
  }

  /**
   * Generate a URL for this entity
   * 
   * @param context
   *          A context to be used as a starting point for generating the URL for this entity. Usually includes protocol, host, port, and application context.
   * @return The URL
   */
  public URL getURL(URL context) {
    try {
      StringBuffer url = new StringBuffer();
      url.append(context.toExternalForm());
      if (!url.toString().endsWith("/")) {
        url.append("/");
      }
      // getURI always starts with "/", and the context has just been given a trailing "/", so the
      // first character is dropped to avoid a doubled slash.
      url.append(getURI().substring(1)); // Strip off the leading "/"

      return new URL(url.toString());
    }
    catch (MalformedURLException e) {
      throw new BaseRuntimeException(e);
    }
  }

  /**
   * Get the attribute to be used for versioning this entity. This would return the version identifier if defined, a modification date otherwise. Returns null if this entity has no fields available (or defined) which can be used for versioning.
   * 
   * @return The attribute to be used for version checking
   */
  @SuppressWarnings("deprecation")
  public Attribute getVersionAttribute() {
    Attribute version = getAttribute(AttributeRole.VERSION_IDENTIFIER);
    if (version == null) {
      version = getAttribute(AttributeRole.MODIFICATION_DATE);
    }

    return version;
  }

  /**
   * Is this entity mapped or does it have a custom entity manager?
   * 
   * @return True if this entity is mapped or has a custom entity manager.
   */
  public synchronized boolean isMappedOrHasCustomEntityManager() {
    if (_mapped == null) {
      // Both answers are cached; updateFrom clears the mapped flag but not the entity manager
      // flag.
      _mapped = (getTable() != null);
    }
    if (_hasCustomEntityManager == null) {
      _hasCustomEntityManager = !getEntityManagerClass().getName().equals("com.ibm.tenx.db.impl.OpenJPAEntityManager");
    }
    return _mapped || _hasCustomEntityManager;
  }

  /**
   * Does this entity support resource chaining?
   * 
   * @return True to support resource chaining.
   */
  public boolean supportsResourceChaining() {
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public synchronized void updateFrom(MetadataElement other) {
    super.updateFrom(other);
    _mapped = null;

    // Refreshes the English message cache so the translated getters return the updated names and
    // labels.
    MessageManager msgMgr = Message.getMessageManager();
    String entityId = getIdentifier().getId();
    updateMessageCache(msgMgr, entityId + ".name", EntityDefinition.NAME);
    updateMessageCache(msgMgr, entityId + ".plural", EntityDefinition.PLURAL);
    updateMessageCache(msgMgr, entityId + ".description", EntityDefinition.DESCRIPTION);

    // Update the attributes
    String keyPrefix = entityId + ".attributes.";
    for (AttributeDefinition attributeDefn : getAttributes()) {
      updateMessageCache(msgMgr, keyPrefix, attributeDefn);
    }

    // Update the actions
    for (ActionDefinition actionDefn : getActions()) {
      if (actionDefn.shouldDisplayOnForms()) {
        String key = actionDefn.getIdentifier().getId() + ".label";
        updateMessageCache(msgMgr, key, actionDefn.getFormLabel(false));
      }
      if (actionDefn.shouldDisplayOnTables()) {
        String key = actionDefn.getIdentifier().getId() + ".tableLabel";
        updateMessageCache(msgMgr, key, actionDefn.getTableLabel(false));
      }
    }

    // Update the services
    for (OperationDefinition serviceDefn : getServices()) {
      String key = serviceDefn.getIdentifier().getId() + ".description";
      updateMessageCache(msgMgr, key, serviceDefn.getDescription(false));
      key = serviceDefn.getIdentifier().getId() + ".preconditionDescription";
      updateMessageCache(msgMgr, key, serviceDefn.getPreconditionDescription(false));
      key = serviceDefn.getIdentifier().getId() + ".responseDescription";
      updateMessageCache(msgMgr, key, serviceDefn.getResponseDescription(false));
      key = serviceDefn.getIdentifier().getId() + ".securityDescription";
      updateMessageCache(msgMgr, key, serviceDefn.getSecurityDescription(false));

      // Update any inputs
      keyPrefix = serviceDefn.getIdentifier().getId() + ".inputs.";
      for (Attribute input : serviceDefn.getInputsInOrder(false)) {
        if (input instanceof AttributeDefinition) {
          updateMessageCache(msgMgr, keyPrefix, (AttributeDefinition) input);
        }
      }
    }
  }

  /**
   * Update the message cache for this attribute.
   * 
   * @param msgMgr
   *          The message manager.
   * @param keyPrefix
   *          The key prefix.
   * @param attributeDefn
   *          The attribute definition.
   */
  private void updateMessageCache(MessageManager msgMgr, String keyPrefix, AttributeDefinition attributeDefn) {
    updateMessageCache(msgMgr, keyPrefix, attributeDefn, AttributeDefinition.LABEL, "label");
    updateMessageCache(msgMgr, keyPrefix, attributeDefn, AttributeDefinition.COLUMN_LABEL, "columnLabel");
    updateMessageCache(msgMgr, keyPrefix, attributeDefn, AttributeDefinition.DESCRIPTION, "description");
    updateMessageCache(msgMgr, keyPrefix, attributeDefn, AttributeDefinition.NULL_TEXT, "nullText");
    updateMessageCache(msgMgr, keyPrefix, attributeDefn, AttributeDefinition.PLACEHOLDER, "placeholder");
    updateMessageCache(msgMgr, keyPrefix, attributeDefn, AttributeDefinition.COLUMN_LABEL, "columnLabel");

    // Update constrained values
    for (ConstrainedValue cv : attributeDefn.getConstrainedValues()) {
      // Constrained value keys use the display text itself: "entity.Order.attributes.status.Open".
      String key = keyPrefix + attributeDefn.getName() + "." + cv.getDisplay(false);
      updateMessageCache(msgMgr, key, cv.getDisplay(false));
    }

    // Update validators
    for (ValidatorDefinition validatorDefn : attributeDefn.getValidatorDefinitions()) {
      String key = validatorDefn.getIdentifier().getId() + ".errorMsg";
      updateMessageCache(msgMgr, key, validatorDefn.getErrorMessage(null, null, false));
    }
  }

  /**
   * Update a string resource cache.
   * 
   * @param msgMgr
   *          The message manager.
   * @param key
   *          The key.
   * @param text
   *          The new text.
   */
  private void updateMessageCache(MessageManager msgMgr, String key, String text) {
    // Null text leaves the cached message unchanged.
    if (text != null) {
      msgMgr.setText(new EnglishMessage(key, text), Locale.ENGLISH, text);
    }
  }

  /**
   * Update a string resource cache.
   * 
   * @param msgMgr
   *          The message manager.
   * @param keyPrefix
   *          The key prefix.
   * @param attributeDefn
   *          The attribute definition.
   * @param prop
   *          The property to update.
   * @param propName
   *          The name of the property in the message key.
   */
  private void updateMessageCache(MessageManager msgMgr, String keyPrefix, AttributeDefinition attributeDefn, MetadataProperty<String> prop, String propName) {
    String text = StringUtil.toString(attributeDefn.getValue(prop));
    if (text != null) {
      msgMgr.setText(new EnglishMessage(keyPrefix + attributeDefn.getName() + "." + propName, text), Locale.ENGLISH, text);
    }
  }

  /**
   * Update a string resource cache populated through an entity property.
   * 
   * @param msgMgr
   *          The message manager.
   * @param key
   *          The key.
   * @param prop
   *          The property to update.
   */
  private void updateMessageCache(MessageManager msgMgr, String key, MetadataProperty<String> prop) {
    String text = StringUtil.toString(getValue(prop));
    if (text != null) {
      msgMgr.setText(new EnglishMessage(key, text), Locale.ENGLISH, text);
    }
  }

  /**
   * Set the default create service.
   * 
   * @param svcDefn
   *          The service definition.
   */
  public void setDefaultCreateService(ServiceDefinition svcDefn) {
    setValue(DEFAULT_CREATE_SERVICE, svcDefn);
  }

  /**
   * Set the default create web service.
   * 
   * @param svcDefn
   *          The service definition.
   */
  public void setDefaultCreateWebService(ServiceDefinition svcDefn) {
    setValue(DEFAULT_CREATE_WEB_SERVICE, svcDefn);
  }

  /**
   * Set the default read service.
   * 
   * @param svcDefn
   *          The service definition.
   */
  public void setDefaultReadService(ServiceDefinition svcDefn) {
    setValue(DEFAULT_READ_SERVICE, svcDefn);
  }

  /**
   * Set the default read web service.
   * 
   * @param svcDefn
   *          The service definition.
   */
  public void setDefaultReadWebService(ServiceDefinition svcDefn) {
    setValue(DEFAULT_READ_WEB_SERVICE, svcDefn);
  }

  /**
   * Set the default update service.
   * 
   * @param svcDefn
   *          The service definition.
   */
  public void setDefaultUpdateService(ServiceDefinition svcDefn) {
    setValue(DEFAULT_UPDATE_SERVICE, svcDefn);
  }

  /**
   * Set the default update web service.
   * 
   * @param svcDefn
   *          The service definition.
   */
  public void setDefaultUpdateWebService(ServiceDefinition svcDefn) {
    setValue(DEFAULT_UPDATE_WEB_SERVICE, svcDefn);
  }

  /**
   * Set the default delete service.
   * 
   * @param svcDefn
   *          The service definition.
   */
  public void setDefaultDeleteService(ServiceDefinition svcDefn) {
    setValue(DEFAULT_DELETE_SERVICE, svcDefn);
  }

  /**
   * Set the default delete web service.
   * 
   * @param svcDefn
   *          The service definition.
   */
  public void setDefaultDeleteWebService(ServiceDefinition svcDefn) {
    setValue(DEFAULT_DELETE_WEB_SERVICE, svcDefn);
  }

  /**
   * Is this entity an interface?
   * 
   * @return True if this is an interface.
   */
  public boolean isInterface()
  {
    return getBoolean(INTERFACE);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    EntityDefinition clone = (EntityDefinition) clone((MetadataRepository) getRepository());
    // The clone gets its own name map, so adding or removing attributes on one does not change the
    // other's lookups.
    clone._attributesByName = new HashMap<String, AttributeDefinition>(_attributesByName);
    return clone;
  }

  /**
   * Write out a replacement object serialization alternative.
   * 
   * @return The replacement object.
   */
  private Object writeReplace() {
    try {
      // A type known to the manager is serialized as a proxy holding its class name; otherwise the
      // definition is serialized itself.
      MetadataManager.getInstance().getType(getClassName());
      return new TypeProxy(getClassName());
    }
    catch (Throwable t) {
      return this;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return getSimpleClassName();
  }

  /**
   * Field validator for the tenant property
   */
  private static final class TenantAttributeFilter extends NonCollectionsAttributeFilter {
    /**
     * {@inheritDoc}
     */
    @Override
    public void validate(Attribute attribute) throws ValidationException {
      super.validate(attribute);

      // Validate that this attribute must end with an attribute of type Tenant
      MetadataRepository repository = null;
      if (attribute instanceof AttributeDefinition) {
        repository = ((AttributeDefinition) attribute).getRepository();
      }
      else {
        // A chained attribute takes its repository from its first attribute.
        repository = ((AttributeDefinition) ((AttributeChain) attribute).getAttributes(false).get(0)).getRepository();
      }
      Type tenantType = null;
      try {
        tenantType = repository.getTenantType();
      }
      catch (Throwable t) {
        throw new ValidationException("No entity found implementing the " + Tenant.class.getName() + " interface!");
      }
      // The type at the end of the path must be the repository's tenant type.
      if (!attribute.getType().equals(tenantType)) {
        throw new ValidationException("Tenant attribute must end with an attribute of type Tenant (an entity that implements the " + Tenant.class.getName() + " interface).");
      }
    }
  }

  public static void setSortMethodForActions (Comparator<ActionDefinition> comparator)
  {
    _comparator = comparator;
    _comparatorHasBeenSet = true;
  }

  private static Comparator<ActionDefinition> _comparator = null;
  private static boolean _comparatorHasBeenSet = false;
}
