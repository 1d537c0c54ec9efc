package com.ibm.tenx.db;

import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.exception.AuthorizationException;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.http.SpecifiedMediaType;
import com.ibm.saas.core.util.CurrencyValue;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.util.MapAdapter;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.file.IFile;
import com.ibm.saas.file.upload.ApacheCommonsFile;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.security.EntityPermission;
import com.ibm.tenx.app.security.EntitySecurityManager;
import com.ibm.saas.core.Context;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.core.Grantable;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.metadata.ServiceType;
import com.ibm.tenx.db.metadata.StateDefinition;
import com.ibm.tenx.db.metadata.UndeclaredInputs;
import com.ibm.tenx.db.ui.OperationForm;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.servlet.PageServlet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Serves as the basis for entity operations. Provides validation and type-checking of property names and values based on either Entities or declared Inputs and
 * validates permissions.
 * 
 */
public abstract class EntityOperation implements Grantable {
  private static final Logger s_log = LogManager.getLogger(EntityOperation.class);
  /** The actual operation definition that this operation instantiates. */
  private OperationDefinition _opDefn;
  /** The identifier. */
  private Identifier _id;
  /** A flag which indicates whether this operation is transient or not. */
  private boolean _transient;
  /** Validate row-level security after invoking/executing the operation */
  private boolean _validateRowLevelSecurityDuringPostOperation = true;
  /** Represents the method, request and headers for this execution. */
  private ExecutionContext _context;
  /** A list of files that have been uploaded along with the request */
  private List<IFile> _files;

  protected EntityOperation() {
  }

  /**
   * Constructs a new operation using the specified definition.
   * 
   * @param opDefn The operation defn to use
   */
  protected EntityOperation(OperationDefinition opDefn) {
    init(opDefn);
  }

  /**
   * Returns the operation definition.
   * 
   * @return the operation definition
   */
  public OperationDefinition getDefinition() {
    return _opDefn;
  }

  /**
   * Initializes this operation with the specified OperationDefinition.
   * 
   * @param opDefn the OperationDefinition
   */
  public void init(OperationDefinition opDefn) {
    // An operation can be initialized only once; a second init throws even if it is given the same
    // definition.
    if (_opDefn != null) {
      throw new BaseRuntimeException(getClass().getName() + " is already initialized!");
    }
    _opDefn = opDefn;
    _id = _opDefn.getIdentifier();
  }

  /**
   * Returns the operations precondition.
   * 
   * @return the operations precondition.
   */
  protected Expression getPrecondition() {
    return _opDefn.getPrecondition(false);
  }

  /**
   * Returns the operations input with the specified name.
   * 
   * @param name the name of the input
   * @return the operations input with the specified name
   */
  protected Attribute getInput(String name) {
    return _opDefn.getInput(name, true);
  }

  /**
   * Returns the entity definition.
   * 
   * @return the entity definition
   */
  protected EntityDefinition getEntityDefinition() {
    return _opDefn.getEntityDefinition();
  }

  /**
   * Sets if row-level security should be validated after a post operation. If set to true, isReadable() will be invoked on the updated/created entity.
   * 
   * @param validateRowLevelSecurityPostOperation whether or not row-level security should be checked
   */
  public void setValidateRowLevelSecurityDuringPostOperation(boolean validateRowLevelSecurityPostOperation) {
    _validateRowLevelSecurityDuringPostOperation = validateRowLevelSecurityPostOperation;
  }

  /**
   * Validates that the operation is enabled.
   * 
   * @throws ValidationException if the operation is disabled
   */
  protected void validateEnabled() throws ValidationException {
    if (!getDefinition().isEnabled()) {
      throw new ValidationException(getDefinition().getIdentifier() + " is disabled!");
    }
  }

  /**
   * Validates that the current user has read permission on the operations entity type.
   * 
   * @throws AuthorizationException if the current user does not posses the correct permission
   */
  protected void validateRead() throws AuthorizationException {
    EntityPermission perm = EntitySecurityManager.getPermission(getEntityDefinition());
    if (!perm.canRead()) {
      StringBuffer msg = new StringBuffer();
      List<Identifier> roleIds = Context.currentContext().getUser().getRoleIds();
      if (roleIds != null && !roleIds.isEmpty()) {
        msg.append(CoreMessages.READ_PERMISSION_NOT_GRANTED_FOR_X.args(getEntityDefinition().getSimpleClassName(), roleIds).translate());
      }
      else {
        msg.append(CoreMessages.READ_PERMISSION_NOT_GRANTED_FOR_X.args(getEntityDefinition().getSimpleClassName()).translate());
      }
      throw new AuthorizationException(msg);
    }
  }

  /**
   * Validates the specified version and the specified non-null inputs.
   * 
   * @param entity the entity, may be null
   * @param version the optimistic version, may be null
   * @param inputMap the inputs
   * @throws ValidationException on validation failure
   */
  protected void validateInput(Object entity, Object version, Map<?, Object> inputMap) throws ValidationException {
    validateInput(entity, version, createNamedValues(inputMap));
  }

  /**
   * Validates the specified version and the specified non-null values.
   * 
   * @param entity the entity, may be null
   * @param version the optimistic version, may be null
   * @param values the values, must not be null
   * @throws ValidationException on validation failure
   * @throws OptimisticLockException on locking failure
   */
  protected void validateInput(Object entity, Object version, HasNamedValues values) throws ValidationException, OptimisticLockException {
    validateCurrentVersion(entity, version);
    validateInput(entity, values);
  }

  /**
   * Validates the specified non-null values.
   * 
   * @param entity the entity, may be null
   * @param values the values, must not be null
   * @throws ValidationException on validation failure
   */
  protected void validateInput(Object entity, HasNamedValues values) throws ValidationException {
    // The cast happens before the null check; a null entity passes through as null and skips the
    // precondition, and a non-Entity object fails here with ClassCastException.
    Entity ent = (Entity) entity;
    if (entity != null) {
      validatePrecondition(ent);
    }
    // Undeclared names are rejected before any value is validated, so an unrecognized input stops
    // validation without per-value messages.
    validateDeclaredInputs(values);
    StringBuffer error = new StringBuffer();
    Set<String> namesProvided = values.nameSet();
    Set<String> remainingNamesToValidate = new LinkedHashSet<String>(values.nameSet());
    for (Iterator<Attribute> iter = getDefinition().getInputsInOrder(true).iterator(); iter.hasNext();) {
      Attribute input = iter.next();
      String name = input.getName();
      try {
        if (!namesProvided.contains(name)) {
          // If this is an update service, check whether required inputs can be omitted
          // since partial-updates have been enabled and the HTTP method in use was
          // not PUT
          if (_opDefn instanceof ServiceDefinition && ((ServiceDefinition) _opDefn).isUpdate() && (!input.isRequired() || ((ServiceDefinition) _opDefn).allowPartialUpdates() && getMethod() != RequestMethod.PUT)) {
            continue;
          }
          throw new ValidationException(CoreMessages.REQUIRED_VALUE_MISSING_FOR_X.args(input.getName()));
        }
        Object value = values.getValue(name);
        // The name is removed before validating, so an input that fails is not validated a second
        // time in the loop over remaining names.
        remainingNamesToValidate.remove(name);
        validateInput(ent, input, value);
      }
      catch (ValidationException e) {
        if (error.length() > 0) {
          error.append("\n");
        }
        error.append(e.getLocalizedMessage());
      }
      catch (BaseException e) {
        throw new BaseRuntimeException(e);
      }
    }
    // Setting the value for any remaining names may result in a ValidationException if, for example,
    // a user tries to "force" the value of a non-inputs attribute via a service operation with
    // partial-updates enabled
    for (String name : remainingNamesToValidate) {
      if (getEntityDefinition().declaresAttribute(name)) {
        try {
          validateInput(ent, getEntityDefinition().getAttribute(name), values.getValue(name));
        }
        catch (ValidationException e) {
          if (error.length() > 0) {
            error.append("\n");
          }
          error.append(e.getLocalizedMessage());
        }
      }
    }
    if (error.length() > 0) {
      throw new ValidationException(error.toString());
    }
  }

  /**
   * Returns whether or not the provided form or query string parameter is a directive used internally when invoking a service via a Web Service request
   * 
   * @param name
   * @return true/false if the provided form or query string parameter is a directive used internally when invoking a service via a Web Service request
   */
  public boolean isWebServiceDirective(String name) {
    if (WebServiceRequestDirective.s_directives.contains(name)) {
      return true;
    }
    return false;
  }

  /**
   * Validates the provided inputs to ensure that they are declared inputs or have been explicitly ignored.
   * 
   * @param values The input values provided
   * @throws ValidationException if an invalid input was provided
   */
  protected void validateDeclaredInputs(HasNamedValues values) throws ValidationException {
    UndeclaredInputs behavior = getDefinition().getUndeclaredInputs();
    // With IGNORE or PROCESS_IGNORE no name is checked at all, so undeclared inputs flow on to the
    // remaining-names loop in validateInput.
    if (behavior == UndeclaredInputs.IGNORE || behavior == UndeclaredInputs.PROCESS_IGNORE) {
      return;
    }
    StringBuffer unrecognizedInputs = new StringBuffer();
    EntityDefinition entityDefn = getEntityDefinition();
    for (String name : values.nameSet()) {
      boolean recognized = true;
      if (isWebServiceDirective(name)) {
        continue;
      }
      try {
        boolean permissableAttribute = false;
        // If input expressions are enabled then we can ignore undeclared inputs that are
        // marked as searchable. Input expressions implicitly searchable attributes.
        if (_opDefn.isInputExpressionEnabled()) {
          try {
            Attribute attr = entityDefn.getAttribute(name);
            permissableAttribute = attr.isSearchable();
          }
          catch (Throwable t) {
            // Ignore
          }
        }
        if (!permissableAttribute) {
          // getInput is called with the flag set to true and is used here only for its failure: a
          // throw means the name is not a declared input.
          getInput(name);
        }
      }
      catch (Throwable t) {
        // PROCESS_THROW still accepts names that the entity declares as attributes; every other
        // behavior rejects any name that is not a declared input.
        if (behavior == UndeclaredInputs.PROCESS_THROW) {
          recognized = entityDefn.declaresAttribute(name);
        }
        else {
          recognized = false;
        }
      }
      if (!recognized) {
        if (unrecognizedInputs.length() > 0) {
          unrecognizedInputs.append(", ");
        }
        unrecognizedInputs.append(name);
      }
    }
    if (unrecognizedInputs.length() > 0) {
      throw new ValidationException("Unrecognized input(s) provided: " + unrecognizedInputs);
    }
  }

  /**
   * Validates the specified entity against the operations precondition (if any).
   * 
   * @param entity the entity to validate
   * @throws ValidationException on validation failure
   */
  protected void validatePrecondition(Entity entity) throws ValidationException {
    Expression precondition = getPrecondition();
    if (precondition != null && !precondition.matches(entity)) {
      throw new ValidationException(entity.getTypeName() + " (" + entity + ") does not pass the specified precondition required by " + this + ": " + precondition);
    }
  }

  /**
   * Validates the specified entity against the operations post condition (if any).
   * 
   * @param entity the entity to validate
   * @throws ValidationException on validation failure
   */
  protected void validatePostcondition(Object entity) throws ValidationException {
    Entity ent = (Entity) entity;
    if (_opDefn instanceof ActionDefinition) {
      Collection<StateDefinition> transitionsTo = ((ActionDefinition) _opDefn).getTransitionsToStates();
      // A post-condition is checked only when the action leads to exactly one state; with several
      // target states the check is skipped with a warning, and with none nothing happens.
      if (transitionsTo.size() == 1) {
        StateDefinition toState = transitionsTo.iterator().next();
        Expression postcondition = toState.getExpression();
        if (postcondition != null && !ent.matches(postcondition)) {
          // A failed state post-condition throws a runtime exception rather than a
          // ValidationException, unlike the security checks below.
          throw new BaseRuntimeException(ent.getTypeName() + " (" + entity + ") does not pass the postcondition specified by the " + toState + " state: " + postcondition);
        }
      }
      else if (transitionsTo.size() > 1) {
        s_log.warn("Unable to validate post-conditions since more than one transition-to state via " + _opDefn + " was found: " + transitionsTo);
      }
    }
    boolean validateRowLevelSecurity = _validateRowLevelSecurityDuringPostOperation;
    if (validateRowLevelSecurity && _opDefn instanceof ServiceDefinition) {
      ServiceDefinition svc = (ServiceDefinition) _opDefn;
      // For services, row-level readability is checked only after create or update; other
      // operation definitions keep the configured flag.
      if (!svc.isCreate() && !svc.isUpdate()) {
        validateRowLevelSecurity = false;
      }
    }
    if (validateRowLevelSecurity && !ent.isReadable()) {
      if (_opDefn instanceof ServiceDefinition && ((ServiceDefinition) _opDefn).isCreate()) {
        throw new ValidationException(CoreMessages.ENTITY_CREATED_DOES_NOT_PASS_ROW_LEVEL_SECURITY);
      }
      throw new ValidationException(CoreMessages.ENTITY_UPDATED_DOES_NOT_PASS_ROW_LEVEL_SECURITY);
    }
    // The create permission is checked even when row-level validation is turned off.
    if (_opDefn instanceof ServiceDefinition && ((ServiceDefinition) _opDefn).isCreate() && !ent.isCreatable()) {
      throw new ValidationException(CoreMessages.ENTITY_CREATED_DOES_NOT_PASS_CREATE_LEVEL_SECURITY);
    }
  }

  /**
   * Validates the specified value for the specified attribute.
   * 
   * @param entity the entity, may be null
   * @param input the attribute
   * @param value the value
   * @throws ValidationException on validation failure
   */
  // Private: subclasses call validateInput(entity, null, inputMap), which this overload would make
  // ambiguous.
  private void validateInput(Entity entity, Attribute input, Object value) throws ValidationException {
    // Derived inputs must be resolved before validation; reaching here with one is treated as a
    // programming error.
    if (input.isDerived()) {
      throw new BaseRuntimeException("Derived inputs should all have been resolved by now!");
    }
    if (entity == null) {
      Entity.validate(null, input, value);
    }
    else {
      entity.validate(input, value);
    }
  }

  /**
   * Validates that the specified version represents the current version of the optimistic version association of the specified entity.
   * 
   * @param entity the entity
   * @param version the value to validate
   * @throws ValidationException on failure
   */
  protected void validateCurrentVersion(Object entity, Object version) throws ValidationException, OptimisticLockException {
    // Versions are only checked when the definition includes one; a null version is accepted
    // unless the definition also requires it.
    if (!getDefinition().includesVersion()) {
      return;
    }
    if (version == null) {
      if (getDefinition().requiresVersion()) {
        throw new ValidationException("Version identifier not specified");
      }
      return;
    }
    // Date is turned into epoch milliseconds here, so the Date branch below never matches; every
    // version reaches the string comparison through StringUtil.toString, e.g. a Date of 1000 ms
    // after the epoch is compared as the Long 1000.
    if (version instanceof Date) {
      version = ((Date) version).getTime();
    }
    String providedVersionString = null;
    if (version instanceof Date) {
      version = "" + ((Date) version).getTime();
    }
    else {
      providedVersionString = StringUtil.toString(version, true, true, false, false);
    }
    String currentVersion = StringUtil.toString(((Entity) entity).getVersion(true), true, true, false, false);
    // Both sides go through the same StringUtil.toString call, so a Long 5 supplied by the client
    // and a current version of 5 compare equal as strings; a mismatch raises
    // OptimisticLockException rather than a ValidationException.
    if (!ObjectUtil.equals(providedVersionString, currentVersion)) {
      s_log.error("Specified version = " + providedVersionString + "; expected version = " + currentVersion);
      throw new OptimisticLockException(getEntityDefinition());
    }
  }

  /**
   * Takes a sanpshot of the internal state of this entity. Useful if the operation must validate after the attemped operation.
   */
  protected void takeSnapshot(Object entity) {
    ((Entity) entity).takeSnapshot();
  }

  /**
   * Returns true if the value of the specified input attribute is system managed.
   * 
   * @param input the attribute to check
   * @return true if the specified attribute is system managed
   */
  protected boolean isSystemManaged(Attribute input) {
    switch (input.getRole()) {
      case CREATION_DATE:
      case MODIFICATION_DATE:
      case MODIFIED_BY:
      case VERSION_IDENTIFIER:
        return true;
      default:
        return false;
    }
  }

  /**
   * Returns the identifier for this operation.
   */
  @Override
  public Identifier getIdentifier() {
    return _id;
  }

  /**
   * Saves or updates the specified entity to the data store.
   * 
   * @param entity the entity to save or update
   * @throws PersistenceException on persistence failure
   */
  protected void saveOrUpdate(Object entity) throws PersistenceException {
    // Transient operations skip both save and commit, so nothing reaches the data store.
    if (!_transient) {
      PersistenceSession.currentSession().saveOrUpdate((Entity) entity);
    }
  }

  /**
   * Sets the transience flag. If set to <code>true</code> the operation will not be saved or commited to the datastore.
   * 
   * @param tranzient the transience flag
   */
  public void setTransient(boolean tranzient) {
    _transient = tranzient;
  }

  /**
   * Returns true if this operation is transient.
   * 
   * @return true if this operation is transient.
   */
  public boolean isTransient() {
    return _transient;
  }

  /**
   * Commits the current persistence session to the data store.
   * 
   * @throws PersistenceException on persistence failure
   */
  protected void commit() throws PersistenceException {
    if (!_transient) {
      PersistenceSession.currentSession().commit();
    }
  }

  /**
   * Creates a HasNamedValue from the the specified, property-keyed Map.
   * 
   * @param values the source values
   * @return the HasNamedValues
   * @throws NullPointerException if the specified map is null
   * @throws IllegalArgumentException if any of the keys are not Strings or Attributes
   */
  protected static HasNamedValues createNamedValues(Map<?, Object> values) {
    if (values == null) {
      throw new NullPointerException("values cannot be null!");
    }
    boolean stringKeys = true;
    for (Iterator<?> iter = values.keySet().iterator(); iter.hasNext();) {
      // If every key is a String, the map is wrapped without copying; an empty map also takes this
      // path.
      if (!(iter.next() instanceof String)) {
        stringKeys = false;
        break;
      }
    }
    if (stringKeys) {
      return new MapAdapter((Map<String, Object>) values);
    }
    // Mixed keys are copied into a new map, so a String key and an Attribute with the same name
    // collapse into one entry, and which one wins depends on HashMap iteration order.
    Map<String, Object> valuesByName = new HashMap<String, Object>();
    for (Iterator<?> iter = values.keySet().iterator(); iter.hasNext();) {
      Object key = iter.next();
      String name = null;
      if (key instanceof String) {
        name = (String) key;
      }
      else if (key instanceof Attribute) {
        name = ((Attribute) key).getName();
      }
      else {
        throw new IllegalArgumentException("values keys may only be Strings or Attributes (found a " + key.getClass() + ")");
      }
      valuesByName.put(name, values.get(key));
    }
    return new MapAdapter(valuesByName);
  }

  /**
   * Repackages the specified values in a repackaged form.
   * 
   * @param values the values to repackage.
   * @return the repackaged form
   */
  @SuppressWarnings("deprecation")
  protected static HasNamedValues repackageValues(HasNamedValues values) {
    // These types are returned as they are; every other HasNamedValues is copied into a
    // MapAdapter.
    if (values instanceof MapAdapter || values instanceof XMLDocument || values instanceof Element) {
      return values;
    }
    Map<String, Object> valuesMap = new HashMap<String, Object>();
    for (String name : values.nameSet()) {
      valuesMap.put(name, values.getValue(name));
    }
    return new MapAdapter(valuesMap);
  }

  /**
   * Returns the specified collection as a set, copying it into a new set if it is not already one. Returns null if the specified collection is null.
   * 
   * @param collection the collection to copy
   * @return the set containing the elements
   */
  protected static <E> Set<E> toSet(Collection<E> collection) {
    Set<E> set = null;
    if (collection != null) {
      // An existing Set is returned as the same instance, not copied, so changes to the result
      // affect the caller's collection.
      if (collection instanceof Set<?>) {
        set = (Set<E>) collection;
      }
      else {
        set = new LinkedHashSet<E>(collection);
      }
    }
    return set;
  }

  /**
   * Returns the method parameter type of the operations input parameter.
   * 
   * @param input the input attribute
   * @return the method parameter type of the operations input parameter
   */
  protected static Class<?> getMethodType(Attribute input) {
    // Collections with an element type map to Collection; required wrapper types map to
    // primitives, so such inputs cannot be null when the method is invoked.
    if (input.isCollection() && input.getElementType() != null) {
      return Collection.class;
    }
    if (input.isRequired()) {
      String className = input.getType().getClassName();
      if (className.equals(Boolean.class.getName())) {
        return boolean.class;
      }
      if (className.equals(Double.class.getName())) {
        return double.class;
      }
      if (className.equals(Float.class.getName())) {
        return float.class;
      }
      if (className.equals(Integer.class.getName())) {
        return int.class;
      }
      if (className.equals(Long.class.getName())) {
        return long.class;
      }
    }
    return input.getType().getJavaClass();
  }

  /**
   * Returns the value in a form appropriate to the specified parameter type.
   * 
   * @param name the name of the property to convert
   * @param paramType, the parameter type to match.
   * @param value the value to convert
   * @return, an appropriate value based on the specified value and parameter type
   * @throws ValidationException, if no value is supplied for a primitive parameter type.
   */
  protected static Object toMethodValue(String name, Class<?> paramType, Object value) throws ValidationException {
    if (value == null) {
      // Null is acceptable only for object parameters; a primitive parameter turns a missing value
      // into a user-facing ValidationException.
      if (paramType.isPrimitive()) {
        throw new ValidationException(AppMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(name));
      }
      return null;
    }
    if (value instanceof CurrencyValue) {
      if (paramType == BigDecimal.class) {
        // The currency value is converted through its double value, so it carries binary
        // floating-point rounding, e.g. 0.1 becomes 0.1000000000000000055511151231257827.
        value = new BigDecimal(((CurrencyValue) value).doubleValue());
      }
    }
    else if (paramType == Set.class) {
      if (value instanceof Collection<?> && !(value instanceof Set)) {
        value = new LinkedHashSet<Object>((Collection<?>) value);
      }
    }
    else if (paramType == List.class && value instanceof Collection<?> && !(value instanceof List)) {
      value = new ArrayList<Object>((Collection<?>) value);
    }
    boolean rightType = paramType.isAssignableFrom(value.getClass());
    // isAssignableFrom never matches a boxed value against a primitive class, so a boxed wrapper
    // is accepted here by pairing each wrapper with its primitive.
    if (!rightType && paramType.isPrimitive()) {
      if ((paramType == boolean.class && value instanceof Boolean) || (paramType == double.class && value instanceof Double) || (paramType == float.class && value instanceof Float) || (paramType == int.class && value instanceof Integer) || (paramType == long.class && value instanceof Long)) {
        rightType = true;
      }
    }
    if (!rightType) {
      throw new BaseRuntimeException("Value provided for \"" + name + "\" (" + value.getClass().getName() + ") is not compatible with " + paramType.getName() + "!");
    }
    return value;
  }

  /**
   * Extracts the inputs from the specified request body, query string and multi-part form fields and returns a Map of the property names and values associated.
   * Any query string properties provided by the request will override those within the body. Any multi-part form fields provided by the request will override those
   * both within the body and query string.
   * 
   * @param request the http request
   * @param parameters the query string parameters provided
   * @param body the body the request
   * @param relativeURI the URI relative to /svc/ (e.g., /u/1 or /entityName)
   * @return a Map of the property names and values associated
   * @throws BaseException
   */
  @SuppressWarnings("unchecked")
  public Map<String, Object> extractInputs(HttpServletRequest request, Map<String, String> parameters, String body, String relativeURI) throws BaseException {
    // Later putAll and put calls override earlier ones, so query parameters override body values
    // and multipart form fields override both.
    Map<String, Object> inputs = new HashMap<String, Object>();
    if (body != null) {
      inputs.putAll(extractInputsFromBody(body));
    }
    inputs.putAll(extractInputsFromParameters(parameters));
    // If a multi-part request look for form fields and uploaded files
    if (ServletFileUpload.isMultipartContent(request)) {
      PageServlet servlet = ((PageServlet) WebAppContext.currentWebAppContext().getServlet());
      List<FileItem> items = null;
      try {
        items = servlet.parseMultipartRequest(request);
      }
      catch (Throwable t) {
        throw new BaseException("Unable to parse multi-part payload.", t);
      }
      // The file list is replaced for each multipart request and stays null when the request is
      // not multipart.
      _files = new ArrayList<IFile>();
      EntityDefinition entityDefn = getEntityDefinition();
      OperationDefinition opDefn = getDefinition();
      boolean custom = opDefn instanceof ServiceDefinition && ((ServiceDefinition) opDefn).isCustom();
      Entity parentEntity = null;
      // A parent entity for conversion is used only for a non-custom update that targets exactly
      // one entity; this condition matches getParentEntity.
      if (opDefn instanceof ServiceDefinition && ((ServiceDefinition) opDefn).getType() == ServiceType.UPDATE && !custom && getTargetedEntities().size() == 1) {
        parentEntity = getTargetedEntities().get(0);
      }
      for (FileItem item : items) {
        if (item.isFormField()) {
          String name = item.getFieldName();
          // Directive fields are dropped here and in query parameters, but body names are not
          // checked against directives.
          if (isDirective(name)) {
            continue;
          }
          Attribute attribute = null;
          // A declared input takes precedence over an entity attribute of the same name; names
          // matching neither are kept as raw strings.
          if (opDefn.declaresInput(name)) {
            attribute = opDefn.getInput(name, true);
          }
          else if (entityDefn.declaresAttribute(name)) {
            attribute = entityDefn.getAttribute(name);
          }
          String stringValue = item.getString();
          Object value = stringValue;
          if (attribute != null) {
            value = toValue(parentEntity, attribute, stringValue);
          }
          inputs.put(name, value);
        }
        else {
          _files.add(new ApacheCommonsFile(item));
        }
      }
    }
    return inputs;
  }

  /**
   * Extracts the inputs from the specified body and returns a Map of the property names and values associated.
   * 
   * @param body the body the request
   * @return a Map of the property names and values associated
   * 
   * @throws BaseException
   */
  protected Map<String, Object> extractInputsFromBody(String body) throws BaseException {
    Map<String, Object> valueMap = new HashMap<String, Object>();
    if (body != null && body.trim().length() > 0) {
      EntityDefinition entityDefn = getEntityDefinition();
      OperationDefinition opDefn = getDefinition();
      Entity parentEntity = getParentEntity();
      HasNamedValues namedValues = getContext().parse(body);
      for (String name : namedValues.nameSet()) {
        Attribute attribute = null;
        if (opDefn.declaresInput(name)) {
          attribute = opDefn.getInput(name, true);
        }
        else if (entityDefn.declaresAttribute(name)) {
          attribute = entityDefn.getAttribute(name);
        }
        Object value = namedValues.getValue(name);
        if (attribute != null) {
          value = toValue(parentEntity, attribute, value);
        }
        valueMap.put(name, value);
      }
      // If this is a service create or a request via PUT we will null-out any optional inputs not provided
      if (getMethod() == RequestMethod.PUT || _opDefn instanceof ServiceDefinition && ((ServiceDefinition) _opDefn).isCreate()) {
        List<Attribute> inputs = getDefinition().getInputsInOrder(true);
        int numInputs = inputs.size();
        Set<String> providedInputs = namedValues.nameSet();
        for (int i = 0; i < numInputs; ++i) {
          Attribute att = inputs.get(i);
          if (!att.isRequired()) {
            String name = att.getName();
            if (!providedInputs.contains(name)) {
              valueMap.put(name, null);
            }
          }
        }
      }
    }
    return valueMap;
  }

  /**
   * Returns a list of files that have been uploaded with this request.
   * 
   * @return a list of files that have been uploaded with this request
   */
  protected Collection<IFile> getFiles() {
    return _files;
  }

  /**
   * Returns a parent entity for the current request. Currently, this method returns a valid value for non-custom update services operating on exactly one entity.
   * 
   * @return a parent entity for the current request
   * @throws BaseException
   */
  protected Entity getParentEntity() throws BaseException {
    OperationDefinition opDefn = getDefinition();
    boolean custom = opDefn instanceof ServiceDefinition && ((ServiceDefinition) opDefn).isCustom();
    if (opDefn instanceof ServiceDefinition && ((ServiceDefinition) opDefn).getType() == ServiceType.UPDATE && !custom && getTargetedEntities().size() == 1) {
      return getTargetedEntities().get(0);
    }
    return null;
  }

  /**
   * Extracts the inputs from the specified query string map and returns a Map of the property names and values associated.
   * 
   * @param parameters a Map of the query string parameter names
   * @return a Map of the property names and values associated
   * 
   * @throws BaseException
   */
  protected Map<String, Object> extractInputsFromParameters(Map<String, String> parameters) throws BaseException {
    Map<String, Object> inputs = new HashMap<String, Object>();
    // Parameters must not be null; an empty map returns an empty result without resolving targeted
    // entities.
    if (!parameters.isEmpty()) {
      EntityDefinition entityDefn = getEntityDefinition();
      OperationDefinition opDefn = getDefinition();
      boolean custom = opDefn instanceof ServiceDefinition && ((ServiceDefinition) opDefn).isCustom();
      Entity parentEntity = null;
      if (opDefn instanceof ServiceDefinition && ((ServiceDefinition) opDefn).getType() == ServiceType.UPDATE && !custom && getTargetedEntities().size() == 1) {
        parentEntity = getTargetedEntities().get(0);
      }
      for (String name : parameters.keySet()) {
        if (isDirective(name)) {
          continue;
        }
        Attribute attribute = null;
        if (opDefn.declaresInput(name)) {
          attribute = opDefn.getInput(name, true);
        }
        else if (entityDefn.declaresAttribute(name)) {
          attribute = entityDefn.getAttribute(name);
        }
        String stringValue = parameters.get(name);
        Object value = stringValue;
        if (attribute != null) {
          value = toValue(parentEntity, attribute, stringValue);
        }
        inputs.put(name, value);
      }
    }
    return inputs;
  }

  /**
   * Returns the http request method (e.g., GET, POST, etc.).
   * 
   * @return the http request method
   * @throws BaseException
   */
  protected RequestMethod getMethod() throws BaseException {
    return getContext().getMethod();
  }

  /**
   * Returns the media content type of the request.
   * 
   * @return the media content type of the request.
   */
  protected MediaType getContentType() {
    return getContext().getContentType();
  }

  /**
   * Converts the supplied value to a correctly typed value based on the provided attribute.
   * 
   * @param parentEntity
   * @param attribute
   * @param value
   * @return the converted value
   * @throws BaseException
   */
  protected Object toValue(Entity parentEntity, Attribute attribute, Object value) throws BaseException {
    return getContext().toValue(parentEntity, attribute, value);
  }

  /**
   * Returns true if the provided name is a directive or false if not.
   * 
   * @param name The parameter name
   * @return true if the provided name is a directive or false if not
   */
  protected boolean isDirective(String name) {
    return getContext().isDirective(name);
  }

  /**
   * Returns a list of entities targeted by the current request.
   * 
   * @return a list of entities targeted by the current request
   * 
   * @throws BaseException
   */
  protected List<Entity> getTargetedEntities() throws BaseException {
    return getContext().getTargetedEntities();
  }

  /**
   * Sets the execution context.
   * 
   * @param context The context to set
   */
  public void setContext(ExecutionContext context) {
    _context = context;
  }

  /**
   * Returns the execution context or a default context if no context has been explicitly set.
   * 
   * @return the execution context
   */
  protected ExecutionContext getContext() {
    // A default context is created lazily from getDefaultMethod and then kept, so a later
    // setContext replaces it.
    if (_context == null) {
      _context = new BasicExecutionContext(getDefaultMethod());
    }
    return _context;
  }

  /**
   * Returns a list of the requested media types as specified.
   * 
   * @return a list of the requested media types
   */
  protected List<SpecifiedMediaType> getActualRequestedMediaTypes() {
    return getContext().getRequestedMediaTypes();
  }

  /**
   * Returns a list of the valid requested media types.
   * 
   * @return a list of the valid requested media type
   */
  protected List<MediaType> getRequestedMediaTypes() {
    List<MediaType> mediaTypes = new ArrayList<MediaType>();
    for (SpecifiedMediaType smt : getActualRequestedMediaTypes()) {
      // Entries with an UNKNOWN media type are left out, so the result may be empty even when
      // types were requested.
      if (smt.getMediaType() != MediaType.UNKNOWN) {
        mediaTypes.add(smt.getMediaType());
      }
    }
    return mediaTypes;
  }

  /**
   * Returns an HTML form for this operation and the specified entity.
   * 
   * @param entityDefinition
   * @param opDefinition
   * @param entity
   * @param actionURI the relative (from /svc) URI to use
   * @param contentType The content type to format the form for
   * @return an HTML form for this operation and the specified entity
   */
  public abstract OperationForm createForm(EntityDefinition entityDefinition, OperationDefinition opDefinition, Entity entity, String actionURI, MediaType contentType);

  /**
   * Returns the default method to use when processing the current request if one is not supplied.
   * 
   * @return the default method to use when processing the current request if one is not supplied.
   */
  protected abstract RequestMethod getDefaultMethod();

  @Override
  public String toString() {
    // The definition is used unchecked, so calling this before init fails with
    // NullPointerException.
    return _opDefn.getName();
  }
}
