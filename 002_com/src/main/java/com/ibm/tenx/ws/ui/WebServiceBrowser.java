package com.ibm.tenx.ws.ui;

import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.exception.AuthorizationException;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.HttpHeader;
import com.ibm.saas.core.http.HttpHeaderValue;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.http.SpecifiedMediaType;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.util.MapAdapter;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.SystemProperties;
import com.ibm.tenx.app.WebServiceMessages;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.saas.core.User;
import com.ibm.tenx.db.DefaultInputConverter;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.EntityOperation;
import com.ibm.tenx.db.ExecutionContext;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.InputConverter;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OptimisticLockException;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.PersistenceException;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.RequestedRange;
import com.ibm.tenx.db.ServiceException;
import com.ibm.tenx.db.action.EntityAction;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataElement;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.metadata.ServiceType;
import com.ibm.tenx.db.metadata.UndeclaredInputs;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.db.svc.DeleteService;
import com.ibm.tenx.db.svc.EntityService;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;
import com.ibm.tenx.db.ui.OperationForm;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.ErrorMessage;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Hyperlink;
import com.ibm.tenx.ui.HyperlinkMenuItem;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.MenuBar;
import com.ibm.tenx.ui.MenuComponent;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.AuthenticatedApplication;
import com.ibm.tenx.ui.app.BannerSeparator;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.app.TopBanner;
import com.ibm.tenx.ui.gwt.shared.command.NavigationCommand;
import com.ibm.tenx.ws.WebServiceAction;
import com.ibm.tenx.ws.WebServiceException;
import com.ibm.tenx.ws.WebServiceReadResponse;
import com.ibm.tenx.ws.WebServiceRequest;
import com.ibm.tenx.ws.WebServiceURL;
import com.ibm.tenx.ws.formatter.DefaultJsonWebServiceFormatter;
import com.ibm.tenx.ws.formatter.DefaultXmlWebServiceFormatter;
import com.ibm.tenx.ws.formatter.WebServiceFormatter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.xml.sax.SAXException;

/**
 * An interactive console for accessing this application as a web service.
 */
public class WebServiceBrowser
    extends AuthenticatedApplication
    implements ExecutionContext, InputConverter
{
  /**
   * Strategies for authorizing an entity (web service) request via row-level security.
   */
  public enum EntityAuthorizationStrategy
  {
    /**
     * Reimplementation of the predicate with our own expression evaluation.
     */
    IN_MEMORY,

    /**
     * A performant query that filters on primary keys based on role expressions (if any).
     */
    QUERY
  }

  /**
   * Types of responses that can be returned from a web service update request.
   */
  public enum UpdateResponse
  {
    /**
     * The number of records affected.
     */
    NUM_RECORDS_AFFECTED,

    /**
     * The current view of the records after being updated.
     */
    CURRENT_VIEW
  }

  private static final Logger s_log = LogManager.getLogger(WebServiceBrowser.class);

  /**
   * The operation name parameter.
   */
  public static final String PARAMETER_OPERATION = "operation";

  /**
   * The media type parameter.
   */
  public static final String PARAMETER_MEDIA_TYPE = "mediaType";

  public static final String ATTRIBUTE_ACTION = "action";
  public static final String ATTRIBUTE_ACTIONS = "actions";
  public static final String ATTRIBUTE_ATTRIBUTE = "attribute";
  public static final String ATTRIBUTE_ATTRIBUTES = "attributes";
  public static final String ATTRIBUTE_CODE = "code";
  public static final String ATTRIBUTE_CONSTRAINED_VALUE = "constrainedValue";
  public static final String ATTRIBUTE_CONSTRAINED_VALUES = "constrainedValues";
  public static final String ATTRIBUTE_CURRENCY = "currency";
  public static final String ATTRIBUTE_DATE = "date";
  public static final String ATTRIBUTE_DESCRIPTION = "description";
  public static final String ATTRIBUTE_DISPLAY = "display";
  public static final String ATTRIBUTE_ENTITY = "entity";
  public static final String ATTRIBUTE_ERROR_CODE = "errorCode";
  public static final String ATTRIBUTE_ERROR_DESCRIPTION = "errorDescription";
  public static final String ATTRIBUTE_INPUTS = "inputs";
  public static final String ATTRIBUTE_ITEMS = "items";
  public static final String ATTRIBUTE_LABEL = "label";
  public static final String ATTRIBUTE_LOCATION = "location";
  public static final String ATTRIBUTE_OUTPUT = "output";
  public static final String ATTRIBUTE_RESPONSE = "response";
  public static final String ATTRIBUTE_ROWS_AFFECTED = "rowsAffected";
  public static final String ATTRIBUTE_VALUE = "value";

  private WebServiceRequest _request;

  private transient HttpServletResponse _response;

  private int _totalEntitiesAvailable = -1;

  private List<Entity> _targetedEntities;

  private boolean _entitiesFetchedViaGetters;

  private Map<EntityDefinition, List<String>> _allowedKeysByEntityDefinition =
      new HashMap<EntityDefinition, List<String>>();

  private EntityAuthorizationStrategy _defaultEntityAuthorizationStrategy =
      EntityAuthorizationStrategy.IN_MEMORY;

  private Map<EntityDefinition, EntityAuthorizationStrategy> _entityAuthorizationStrategyByEntityDefinition =
      new HashMap<EntityDefinition, EntityAuthorizationStrategy>();

  private RequestedRange _range;

  private UpdateResponse _updateResponse = UpdateResponse.NUM_RECORDS_AFFECTED;

  private WebServiceFormatter _parser;

  private WebServiceFormatter _formatter;

  private Integer _maxEntities = 1000;

  private Boolean _allowCreateThatIncludesNonExposedAttributes;

  private Boolean _allowUpdatesToNonExposedAttributes;

  private Boolean _allowPartialUpdatesViaPost;

  private boolean _enforceXMLRootNodeNames;

  protected EntityOperation _operation;

  private InputConverter _inputConverter = new DefaultInputConverter(this);

  private transient Map<OperationDefinition, List<HttpHeaderValue>> _opHeaderMap;

  private transient List<HttpHeaderValue> _headerValues;

  protected WebServiceBrowser()
  {
    super("web-service-browser", AppMessages.WEB_SERVICE_BROWSER);

    // Subclasses also carry the base class style name, so shared styling applies.
    if (getClass() != WebServiceBrowser.class)
    {
      addStyle(WebServiceBrowser.class.getSimpleName());
    }

    setFormBasedAuthenticationEnabled(com.ibm.tenx.core.System.isWebServiceBrowserFormBasedAuthenticationEnabled());
    setLogoutURL(StringUtil.removeTrailingSlash(WebAppContext.currentWebAppContext().getServletURL().toExternalForm()));
    setStripParameters(false);
    getStyleDefaults().setTextOnlyRadioButtons(false);
    getBehaviorDefaults().setTableColumnsDraggable(false);

    _opHeaderMap = new LinkedHashMap<OperationDefinition, List<HttpHeaderValue>>();
    _headerValues = new ArrayList<HttpHeaderValue>();
  }

  @Override
  public void init()
  {
    // With the interactive console disabled, the browser redirects to the documentation page
    // instead of rendering.
    if (! SystemProperties.getInstance().isInteractiveConsoleEnabled())
    {
      String url = WebAppContext.currentWebAppContext().getServletURL().getPath() + "doc";
      queue(new NavigationCommand(url));
    }
    else
    {
      super.init();
    }
  }

  /**
   * Whether or not to enforce the XML root node name for all singular or plural entity representations.
   */
  public boolean shouldEnforceXMLRootNodeNames()
  {
    return _enforceXMLRootNodeNames;
  }

  /**
   * Sets whether or not to enforce the XML root node name for all singular or plural entity representations.
   *
   * @param enforce Whether or not to enforce the root node name.
   */
  public void setEnforceXMLRootNodeNames(boolean enforce)
  {
    _enforceXMLRootNodeNames = enforce;
  }

  /**
   * Sets a specific Header value to be passed in calls to specific Rest API
   * operations initiated from the Interactive Console via messages
   *
   * @param op - an OperationDefinition to pass header to
   * @param headerValues - the Header to pass to the specified operation
   */
  public void setStandardHeader(OperationDefinition op, List<HttpHeaderValue> headerValues)
  {
     _opHeaderMap.put(op, headerValues);
  }

  /**
   * Gets the specific Header value to be passed in calls to an
   * OperationDefinition from the Interactive Console via messages
   */
  public List<HttpHeaderValue> getStandardHeaders(OperationDefinition op)
  {
    return _opHeaderMap.get(op);
  }


  /**
   * Sets the standard header Values to send on ALL Rest Api Operation invocations
   * from the Interactive Console via messages
   *
   * @param headerValues - the Header to pass to all operations
   */
  public void setStandardHeaders(List<HttpHeaderValue> headerValues)
  {
     _headerValues.clear();
     _headerValues.addAll(headerValues);
  }

  /**
   * Gets the standard header Values to send on ALL Rest Api Operation invocations
   * from the Interactive Console via messages
   */
  public List<HttpHeaderValue> getStandardHeaders()
  {
    return _headerValues;
  }

  /**
   * Creates user-defined modules within the Web Service Browser.
   *
   * @return the user modules
   */
  protected List<Module> createUserModules()
  {
    return null;
  }

  /**
   * Creates the modules available in this web service.
   *
   * @return the modules
   */
  public List<Module> createModules()
  {
    List<Module> modules = new ArrayList<Module>();

    if (SystemProperties.getInstance().isInteractiveConsoleEnabled())
    {
      modules.add(new HomeModule());
    }
    modules.add(new ApiReferenceModule());

    return modules;
  }

  public Module createHelpModule()
  {
    return new WebServiceHelpModule();
  }

  public Module createSettingsModule()
  {
    return null;
  }

  public void login()
  {
    _dock = new DockPanel();

    //
    // Banner
    //

    MenuBar menuBars[] = new MenuBar[3];
    menuBars[0] = createModulesMenuBar(createModules());
    menuBars[1] = createUserMenuBar();
    menuBars[2] = createHelpMenuBar();

    VerticalPanel vp = new VerticalPanel();
    vp.setFullWidth();
    vp.add(new TopBanner(getTitle(), TopBanner.Style.SHORT, menuBars));
    vp.add(new BannerSeparator());

    _dock.setNorth(vp, 42);

    String opId = getParameter(PARAMETER_OPERATION);
    if (opId != null)
    {
      EntityDefinition entityDefn = null;
      MetadataElement element = null;
      // The operation id is looked up among exposed services first, then among actions of
      // non-interface entities. With duplicate ids across entities, the last match wins because
      // the outer loop keeps going.
      for (EntityDefinition anEntityDefn : EntityDefinition.getEntityDefinitions())
      {
        for (ServiceDefinition svcDefn : anEntityDefn.getServices(true, false))
        {
          if (svcDefn.getIdentifier().getId().equals(opId))
          {
            entityDefn = anEntityDefn;
            element = svcDefn;
            break;
          }
        }
        if (element == null && ! anEntityDefn.isInterface())
        {
          for (ActionDefinition actionDefn : anEntityDefn.getActions(true, false))
          {
            if (actionDefn.getIdentifier().getId().equals(opId))
            {
              entityDefn = anEntityDefn;
              element = actionDefn;
              break;
            }
          }
        }
      }

      if (element == null)
      {
        _dock.setCenter(new ErrorMessage(WebServiceMessages.UNKNOWN_OPERATION.args(opId)));
      }
      else
      {
        MediaType mediaType = getDefaultMediaType();
        String mediaTypeString = getParameter(PARAMETER_MEDIA_TYPE);
        if (mediaTypeString != null)
        {
          // An unknown mediaType parameter quietly falls back to the default.
          try
          {
            mediaType = MediaType.valueOf(mediaTypeString);
          }
          catch (Throwable t)
          {
            // fall back to default
          }
        }

        VerticalPanel center = new VerticalPanel();
        center.add(createBreadCrumbs((OperationDefinition) element));
        OperationForm form = ((OperationDefinition) element).newInstance().createForm(entityDefn,
            (OperationDefinition) element, null, null, mediaType);

        List<HttpHeaderValue> opHeaders = getStandardHeaders((OperationDefinition) element);
        List<HttpHeaderValue> allOpHeaders = getStandardHeaders();

        // Global headers are appended into the list registered for the operation itself, so
        // repeated renders add them again.
        if (opHeaders != null)
        {
          if (!allOpHeaders.isEmpty())
            opHeaders.addAll(allOpHeaders);

          form.setHeaders(opHeaders);
        }
        else
        {
          if (!allOpHeaders.isEmpty())
            form.setHeaders(allOpHeaders);
        }

        center.add(form);
        _dock.setCenter(center);
      }
    }
    else if (isReadRequest())
    {
      try
      {
        HttpServletRequest httpRequest = WebAppContext.currentWebAppContext().getRequest();
        SpecifiedMediaType contentType = SpecifiedMediaType.getContentType(httpRequest);
        // Unknown content types are rejected with 415, except the framework's own RPC type.
        if (contentType.getMediaType() == MediaType.UNKNOWN
            && ! contentType.getActualTypeRequested().contains("text/x-10x-rpc"))
        {
          // we don't understand what type is being sent so we declare unsupported-media-type
          throw new WebServiceException(HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE);
        }

        List<SpecifiedMediaType> mediaTypes = SpecifiedMediaType.parseRequestedMediaTypes(
            httpRequest, getParameter("_accept"), getDefaultMediaType());

        _request = WebServiceRequest.createWebServiceRequest(httpRequest, getURL(), contentType, mediaTypes);
      }
      catch (WebServiceException e)
      {
        throw new BaseRuntimeException(e);
      }

      initDefaults();

      try
      {
        // An oversized range is ignored here so the console still renders.
        initRange();
      }
      catch (WebServiceException e)
      {
        // an invalid range is ignored when rendering the console
      }

      _dock.setCenter(new ReadWebServiceContent(this, getDefaultMediaType()));
    }
    else
    {
      _dock.setCenter(getDefaultContent());
    }

    setContent(_dock);
  }

  /**
   * The default content for the user home view.
   *
   * @return The default content.
   */
  protected Component getDefaultContent()
  {
    return new DefaultWebServiceContent(this, getDefaultMediaType());
  }

  /**
   * The default media type to use when rendering the home screen.
   *
   * @return The default media type.
   */
  protected MediaType getDefaultMediaType()
  {
    return MediaType.JSON;
  }

  private Component createBreadCrumbs(OperationDefinition opDefn)
  {
    Hyperlink home = new Hyperlink(WebServiceMessages.HOME,
        StringUtil.removeTrailingSlash(WebAppContext.currentWebAppContext().getServletURL().toExternalForm()));
    home.addStyle(Style.HEADING1);

    HorizontalPanel breadCrumbs = new HorizontalPanel(10);

    breadCrumbs.add(home);

    Label l2 = new Label(">");
    l2.addStyle(Style.HEADING1);
    breadCrumbs.add(l2);

    @SuppressWarnings("deprecation")
    Hyperlink link = new Hyperlink(opDefn.getName(), getURL(true));
    link.addStyle(Style.HEADING1);
    breadCrumbs.add(link);

    return breadCrumbs;
  }

  private boolean isReadRequest()
  {
    HttpServletRequest request = WebAppContext.currentWebAppContext().getRequest();

    String url = getURL();
    String servletPath = request.getServletPath();
    int index = url.indexOf(servletPath);
    if (index != -1)
    {
      String relativeURI = url.substring(index + servletPath.length());
      for (EntityDefinition entityDefn : EntityDefinition.getEntityDefinitions())
      {
        for (ServiceDefinition svcDefn : entityDefn.getServices(ServiceType.READ, true, false))
        {
          if (svcDefn.matches(request, relativeURI))
          {
            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * The web service request representation.
   *
   * @return The web service request.
   */
  public WebServiceRequest getRequest()
  {
    return _request;
  }

  /**
   * Returns the original HTTP servlet request.
   *
   * @return The HTTP servlet request.
   */
  public HttpServletRequest getHttpRequest()
  {
    if (_request == null)
    {
      return WebAppContext.currentWebAppContext().getRequest();
    }

    return _request.getRequest();
  }

  /**
   * Returns the original HTTP servlet response.
   *
   * @return The HTTP servlet response.
   */
  public HttpServletResponse getResponse()
  {
    return _response;
  }

  /**
   * Returns the broken down URL representation.
   *
   * @return The web service URL.
   */
  public WebServiceURL getWebServiceURL()
  {
    return _request.getWebServiceURL();
  }

  /**
   * Gets the entity definition for the current request.
   *
   * @return The entity definition for the current request.
   */
  public EntityDefinition getEntityDefinition()
  {
    return getWebServiceURL().getLastEntityDefinition();
  }

  /**
   * Returns the requested range.
   *
   * @return The requested range.
   */
  public RequestedRange getRange()
  {
    return _range;
  }

  /**
   * Gets the operation for the current request.
   *
   * @return The operation for the current request.
   */
  public OperationDefinition getOperation()
  {
    return _request.getOperation();
  }

  /**
   * Executes the web service request to create the response.
   *
   * @param request The web service request.
   * @param response The response.
   * @throws WebServiceException If an error occurs.
   */
  public void execute(WebServiceRequest request, HttpServletResponse response)
      throws WebServiceException
  {
    _request = request;
    _response = response;

    s_log.debug("execute: " + getURL());

    // Persistence listeners are turned off for the current session for the whole request.
    PersistenceSession.currentSession().setNotifyPersistenceListeners(false);

    try
    {
      initDefaults();
      initRange();

      if (getMethod() == RequestMethod.OPTIONS)
      {
        doOptions();
      }
      else
      {
        if (request.isAction())
        {
          executeAction();
        }
        else
        {
          executeCRUD();
        }
      }
    }
    catch (Throwable exception)
    {
      // Every failure, including runtime errors, is turned into a WebServiceException with an HTTP
      // status by handleException.
      handleException(exception);
    }
  }

  /**
   * Handle exceptions that occur during request processing.  Rethrows a more specific exception.
   *
   * @param exception The root cause exception.
   * @throws WebServiceException If an exception occurs.
   */
  protected void handleException(Throwable exception)
      throws WebServiceException
  {
    // The order matters. More specific types such as OptimisticLockException and
    // NoSuchObjectException must be checked before the PersistenceException and BaseException
    // branches, or they would map to the wrong status.
    if (exception instanceof AuthenticationException)
    {
      throw new WebServiceException(HttpServletResponse.SC_UNAUTHORIZED,
          UIMessages.UNAUTHORIZED, exception);
    }
    else if (exception instanceof AuthorizationException)
    {
      throw new WebServiceException(HttpServletResponse.SC_FORBIDDEN,
          AppMessages.FORBIDDEN, exception);
    }
    else if (exception instanceof ValidationException)
    {
      throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
          exception.getLocalizedMessage(), exception);
    }
    else if (exception instanceof OptimisticLockException)
    {
      throw new WebServiceException(HttpServletResponse.SC_CONFLICT,
          exception.getLocalizedMessage(), exception);
    }
    else if (exception instanceof WebServiceException)
    {
      throw (WebServiceException) exception;
    }
    else if (exception instanceof NoSuchObjectException)
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND,
          AppMessages.NOT_FOUND, exception);
    }
    else if (exception instanceof PersistenceException)
    {
      PersistenceException e = (PersistenceException) exception;
      if (e.getErrorType() == PersistenceException.ErrorType.PESSIMISTIC_LOCK)
      {
        throw new WebServiceException(HttpServletResponse.SC_CONFLICT,
            exception.getLocalizedMessage(), exception);
      }
      else if (e.getErrorType() == PersistenceException.ErrorType.LOCK_TIMEOUT)
      {
        throw new WebServiceException(HttpServletResponse.SC_REQUEST_TIMEOUT,
            e.getLocalizedMessage(), e);
      }
      else if (e.getErrorType() == PersistenceException.ErrorType.QUERY_TIMEOUT)
      {
        throw new WebServiceException(HttpServletResponse.SC_REQUEST_TIMEOUT,
            e.getLocalizedMessage(), e);
      }
      else
      {
        throw new WebServiceException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
            e.getLocalizedMessage(), e);
      }
    }
    else if (exception instanceof BaseException)
    {
      throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
          exception.getLocalizedMessage(), exception);
    }
    else if (exception instanceof BaseRuntimeException)
    {
      throw new WebServiceException(((BaseRuntimeException) exception).getErrorCode(),
          exception.getLocalizedMessage(), exception);
    }
    else
    {
      throw new WebServiceException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
          exception.getLocalizedMessage(), exception);
    }
  }

  /**
   * Executes a CRUD (create, read, update, delete) operation.
   *
   * @throws IOException
   *           If an error processing either the request or response occurs.
   * @throws BaseException
   *           If an error occurs.
   */
  protected void executeCRUD()
      throws IOException, BaseException
  {
    validateRequestedMediaType();

    User user = authenticate(_request.getRequest());
    s_log.debug("authentication successful: " + user.getName());

    setUser(user);

    RequestMethod method = getMethod();
    s_log.debug("method: " + method);

    OperationDefinition opDefn = getOperation();
    // Non-service operations, and disabled or unexposed services, answer 404 so their existence is
    // not revealed.
    if (opDefn == null || !(opDefn instanceof ServiceDefinition) ||
        !opDefn.isEnabled() ||
        !opDefn.isExposedAsWebService())
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
    }

    switch (method)
    {
      case DELETE:
      {
        doDelete();
        break;
      }
      case GET:
      case HEAD:
      {
        doGetOrHead();
        break;
      }
      case PATCH:
      {
        // PATCH is accepted only when the service allows partial updates. Otherwise the answer is
        // 405.
        if (!((ServiceDefinition) opDefn).allowPartialUpdates())
        {
          getRequest().throwMethodNotAllowed();
        }
        doPutOrPatch();
        break;
      }
      case PUT:
      {
        doPutOrPatch();
        break;
      }
      case POST:
      {
        doPost();
        break;
      }
      default:
        throw new BaseRuntimeException();
    }
  }

  /**
   * Executes a custom operation.
   *
   * @throws IOException
   *           If an error processing either the request or response occurs.
   * @throws BaseException
   *           If an error occurs.
   */
  @SuppressWarnings("unchecked")
  protected void executeCustom()
      throws IOException, BaseException
  {
    ServiceDefinition svcDefn = (ServiceDefinition) getOperation();
    if (!svcDefn.isEnabled() || !svcDefn.isExposedAsWebService())
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
    }

    switch (svcDefn.getType())
    {
      case CREATE:
        _operation = ((ServiceDefinition) svcDefn).newCreateService();
        break;
      case DELETE:
        _operation = ((ServiceDefinition) svcDefn).newDeleteService();
        break;
      case READ:
        _operation = ((ServiceDefinition) svcDefn).newReadService();
        break;
      case UPDATE:
        _operation = ((ServiceDefinition) svcDefn).newUpdateService();
        break;
      default:
        throw new BaseRuntimeException();
    }

    _operation.setContext(this);
    EntityService<Entity> svc = (EntityService<Entity>) _operation;

    HasNamedValues namedValues = parseContent();

    ServiceResponse serviceResponse = svc.executeCustom(namedValues, false);
    commit();

    if (serviceResponse != null)
    {
      if (serviceResponse.getStatus() == null)
      {
        serviceResponse.setStatus(HttpServletResponse.SC_OK);
      }
      serviceResponse.write(getResponse());
    }
  }

  /**
   * Executes a request for an entity action.
   *
   * @throws IOException
   *           If an error processing either the request or response occurs.
   * @throws BaseException
   *           If an error occurs.
   */
  @SuppressWarnings("unchecked")
  protected void executeAction()
      throws IOException, BaseException
  {
    OperationDefinition opDefn = getOperation();
    if (opDefn == null || !(opDefn instanceof ActionDefinition) ||
        !opDefn.isEnabled() ||
        !opDefn.isExposedAsWebService())
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
    }

    RequestMethod method = getMethod();
    s_log.debug("method: " + method);

    // all actions require POST
    if (method != RequestMethod.POST)
    {
      getRequest().throwMethodNotAllowed();
    }

    validateRequestedMediaType();

    User user = authenticate(_request.getRequest());
    s_log.debug("authentication successful: " + user.getName());

    setUser(user);

    // Actions require at least one target and answer 404 when none is found.
    List<Entity> targetedEntities = getTargetedEntities(true);

    ActionDefinition actionDefn = (ActionDefinition) getOperation();
    _operation = actionDefn.newInstance();
    _operation.setContext(this);
    EntityAction action = (EntityAction) _operation;
    HasNamedValues namedValues = parseContent();
    Object response = null;
    // A single target yields its response as is. Each further target turns the response into a
    // list of all responses. A null first response is replaced by the next one, so null results
    // are not kept in order.
    for (Entity entity : targetedEntities)
    {
      Object actionResponse = action.execute(entity, namedValues, false);

      if (response == null)
      {
        response = actionResponse;
      }
      else
      {
        List<Object> responses = null;
        if (response instanceof List<?>)
        {
          responses = (List<Object>) response;
        }
        else
        {
          responses = new ArrayList<Object>();
          responses.add(response);
        }
        responses.add(actionResponse);
        response = responses;
      }
    }

    commit();

    getResponse().setStatus(HttpServletResponse.SC_OK);

    getFormatter().writeActionResponse(this, targetedEntities.size(), response, getResponse());
  }

  private void validateRequestedMediaType()
      throws WebServiceException
  {
    // Custom services write their own output, so only built-in operations require an accepted type
    // of JSON, XML or anything.
    if (getOperation() instanceof ServiceDefinition == false
        || !((ServiceDefinition) getOperation()).isCustom())
    {
      for (SpecifiedMediaType mediaType : getRequestedMediaTypes())
      {
        switch (mediaType.getMediaType())
        {
          case ANYTHING:
          case JSON:
          case XML:
          {
            return;
          }
        }
      }

      throwNotAcceptable();
    }
  }

  /**
   * For an entity's web service representation, determines if a given action should be allowed.
   *
   * @param entity The entity.
   * @param enablementExpression The enablement expression for the action.
   *
   * @return <code>true</code> if allowed or <code>false</code> otherwise.
   */
  protected boolean isActionAllowed(Entity entity, Expression enablementExpression)
  {
    if (enablementExpression == null)
    {
      return true;
    }

    return enablementExpression.evaluate(entity);
  }

  protected void initRange()
      throws WebServiceException
  {
    _range = _request.getRange();
    // A requested page larger than the current maximum is rejected with 400. A null maximum
    // disables the check. initDefaults must run first so a read service's own limit is in effect.
    if (_maxEntities != null && _range.getMaxResults() > _maxEntities)
    {
      throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
          "Bad request.  " + AppMessages.MAXIMUM_NUMBER_OF_ENTITIES_REQUESTED_CANNOT_EXCEED_X.args(
              _maxEntities).translate());
    }
  }

  /**
   * Determines the HTTP action the user is requesting.  Override to add custom HTTP methods or to allow
   * spoofing HTTP methods that aren't exposed via the user agent/browser.
   *
   * @return The HTTP method.
   *
   * @throws BaseException If an exception occurs.
   */
  @Override
  public RequestMethod getMethod()
      throws BaseException
  {
    // A _method parameter overrides the HTTP verb. An unknown name makes valueOf throw
    // IllegalArgumentException.
    String requestMethod = getParameter("_method");
    if (requestMethod != null)
    {
      return RequestMethod.valueOf(requestMethod);
    }

    return _request.getMethod();
  }

  /**
   * Delete.  Entity or entities are specified on the URL and no request body is allowed.
   *
   * @throws IOException
   *           If an error processing either the request or response occurs.
   * @throws BaseException
   *           If an error occurs.
   */
  protected void doDelete()
      throws IOException, BaseException
  {
    if (!((ServiceDefinition) getOperation()).isDelete())
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
    }

    if (!getEntityDefinition().isDeleteGranted())
    {
      throw new WebServiceException(HttpServletResponse.SC_FORBIDDEN);
    }

    if (getOperation() instanceof ServiceDefinition && ((ServiceDefinition) getOperation()).isCustom())
    {
      executeCustom();
    }
    else
    {
      delete();
    }
  }

  /**
   * Options.
   *
   * @throws IOException
   *           If an error processing either the request or response occurs.
   * @throws BaseException
   *           If an error occurs.
   */
  protected void doOptions()
      throws IOException, BaseException
  {
    // determine what methods are supported
    Set<RequestMethod> supportedMethods = new LinkedHashSet<RequestMethod>();
    if (getOperation() != null)
    {
      supportedMethods.addAll(getOperation().getSupportedMethods());
    }
    else
    {
      EntityDefinition entityDefn = getWebServiceURL().getLastEntityDefinition();
      supportedMethods.addAll(getSupportedMethods(entityDefn));
    }

    if (supportedMethods.isEmpty())
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
    }

    // OPTIONS is always supported
    supportedMethods.remove(RequestMethod.OPTIONS);

    StringBuffer allow = new StringBuffer();

    for (RequestMethod method : supportedMethods)
    {
      if (allow.length() > 0)
      {
        allow.append(", ");
      }
      allow.append(method.name().toUpperCase());
    }

    if (allow.length() > 0)
    {
      _response.setHeader(HttpHeader.ALLOW.getName(), allow.toString());
    }

    _response.flushBuffer();
  }

  private Collection<RequestMethod> getSupportedMethods(EntityDefinition entityDefn)
  {
    // if a specific overload has been requested, use its supported methods
    if (!getRequest().getSupportedMethods().isEmpty())
    {
      return getRequest().getSupportedMethods();
    }

    // otherwise, merge results from all of them
    Set<RequestMethod> supportedMethods = new LinkedHashSet<RequestMethod>();
    for (ServiceDefinition svcDefn : entityDefn.getServices(null, true, false))
    {
      supportedMethods.addAll(svcDefn.getSupportedMethods());
    }

    for (ActionDefinition actionDefn : entityDefn.getActions(true, false))
    {
      supportedMethods.addAll(actionDefn.getSupportedMethods());
    }

    return supportedMethods;
  }

  /**
   * Update.  Entity or entities are specified on the URI and a full or partial entity is specified in the body
   * of the request.
   *
   * @throws IOException
   *           If an error processing either the request or response occurs.
   * @throws BaseException
   *           If an error occurs.
   */
  protected void doPutOrPatch()
      throws IOException, BaseException
  {
    if (!((ServiceDefinition) getOperation()).isUpdate())
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
    }

    if (!getEntityDefinition().isUpdateGranted())
    {
      throw new WebServiceException(HttpServletResponse.SC_FORBIDDEN);
    }

    if (getOperation() instanceof ServiceDefinition && ((ServiceDefinition) getOperation()).isCustom())
    {
      executeCustom();
    }
    else
    {
      update();
    }
  }

  /**
   * Read.  Entity or entities are specified on the URL and no request body is allowed.
   *
   * @throws IOException
   *           If an error processing either the request or response occurs.
   * @throws BaseException
   *           If an error occurs.
   */
  protected void doGetOrHead()
      throws IOException, BaseException
  {
    EntityDefinition rootEntityDefn = getWebServiceURL().getFirstEntityDefinition();
    EntityDefinition lastEntityDefn = getWebServiceURL().getLastEntityDefinition();

    if (!((ServiceDefinition) getOperation()).isRead())
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
    }

    if (!rootEntityDefn.isReadGranted())
    {
      throw new WebServiceException(HttpServletResponse.SC_FORBIDDEN);
    }

    if (!lastEntityDefn.isReadGranted())
    {
      throw new WebServiceException(HttpServletResponse.SC_FORBIDDEN);
    }

    if (getOperation() instanceof ServiceDefinition && ((ServiceDefinition) getOperation()).isCustom())
    {
      executeCustom();
    }
    else
    {
      try
      {
        read();
      }
      catch (NoSuchObjectException e)
      {
        throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
      }
    }
  }

  /**
   * Create.  Root entity is specified on the URI and a full entity is specified in the body of the request.
   *
   * @throws IOException
   *           If an error processing either the request or response occurs.
   * @throws BaseException
   *           If an error occurs.
   */
  protected void doPost()
      throws IOException, BaseException
  {
    // A non-custom POST may address only a collection, or a key for an update. Anything else after
    // the root is a 400.
    boolean custom = getOperation() instanceof ServiceDefinition && ((ServiceDefinition) getOperation()).isCustom();
    if (!custom)
    {
      WebServiceURL next = getWebServiceURL().getNext();
      if (next != null)
      {
        if (!next.isKey())
        {
          throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST);
        }

        // a POST that targets a key falls back on an update
        if (((ServiceDefinition) getOperation()).isUpdate())
        {
          doPutOrPatch();
          return;
        }
      }
    }

    if (!((ServiceDefinition) getOperation()).isCreate())
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
    }

    if (!getEntityDefinition().isCreateGranted())
    {
      throw new WebServiceException(HttpServletResponse.SC_FORBIDDEN);
    }

    if (custom)
    {
      executeCustom();
    }
    else
    {
      create();
    }
  }

  /**
   * Method for doing the create.
   *
   * @throws WebServiceException If an exception occurs.
   * @throws BaseException
   *           If an error occurs.
   * @throws IOException
   *           If an error occurs.
   */
  @SuppressWarnings("unchecked")
  protected void create()
      throws BaseException, IOException
  {
    _operation = ((ServiceDefinition) getOperation()).newCreateService();
    _operation.setContext(this);
    CreateService<? extends Entity> svc = (CreateService<? extends Entity>) _operation;
    HasNamedValues namedValues = parseContent();
    // The exposed-attribute check runs before anything is written, so a rejected request leaves no
    // side effects.
    assertOnlyExposedAttributesAreProvided(namedValues);

    WebServiceURL url = getRequest().getWebServiceURL();
    // verifies that the entities addressed by the URL can be read
    getTargetedEntities(false);
    // The URL is scanned for /entity/{key}/{attribute} at its end. When found, the new entity is
    // created as a child of that parent through that attribute.
    while (url != null)
    {
      if (url.isKey() && url.getNext() != null && url.getNext().isAttribute()
          && url.getNext().getNext() == null)
      {
        ServiceDefinition readSvc = url.getFirstEntityDefinition().getDefaultReadServiceDefinition();
        // A parent addressed by its unique attribute is looked up by that attribute; otherwise by
        // primary key. Either lookup failing gives 404.
        if (readSvc.getUniqueAttribute() != null)
        {
          Entity parent = findByAttribute(url.getFirstEntityDefinition(), readSvc.getUniqueAttribute(), url.getKey());
          Attribute attribute = url.getNext().getAttribute();
          svc.setContext(parent, attribute);
        }
        else
        {
          Entity parent = findByKey(url.getFirstEntityDefinition(), url.getKey());
          Attribute attribute = url.getNext().getAttribute();
          svc.setContext(parent, attribute);
        }
        break;
      }
      else
      {
        url = url.getNext();
      }
    }

    // The parent link is set through the inverse attribute after creation, while still inside the
    // uncommitted session, so the single commit below saves both.
    Entity entityCreated = svc.create(namedValues, false);

    if (svc.getParent() != null)
    {
      Entity parent = svc.getParent();
      Attribute inverse = svc.getAttribute().getInverse();
      // link the created entity back to its parent when the relationship has an inverse
      if (inverse != null)
      {
        entityCreated.setValue(inverse, parent);
      }
    }

    commit();

    getResponse().setStatus(HttpServletResponse.SC_CREATED);

    writeCreateResponse(entityCreated);
  }

  protected void assertRequiredAttributesHaveValues(HasNamedValues namedValues)
      throws WebServiceException
  {
    List<Attribute> attributes = getOperation().getInputsInOrder(true);
    if (!attributes.isEmpty())
    {
      StringBuffer missingAttributes = new StringBuffer();
      for (Attribute attribute : attributes)
      {
        if (attribute.isRequired() && namedValues.getValue(attribute.getName()) == null)
        {
          if (missingAttributes.length() > 0)
          {
            missingAttributes.append(", ");
          }
          missingAttributes.append(attribute.getName());
        }
      }

      if (missingAttributes.length() > 0)
      {
        throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
            "Bad request.  One or more required values were not supplied: " + missingAttributes);
      }
    }
  }

  protected void assertOnlyExposedAttributesAreProvided(HasNamedValues namedValues)
      throws WebServiceException
  {
    if (getOperation() instanceof ServiceDefinition)
    {
      switch (((ServiceDefinition) getOperation()).getType())
      {
      case CREATE:
        if (_allowCreateThatIncludesNonExposedAttributes != null
            && _allowCreateThatIncludesNonExposedAttributes)
        {
          return;
        }
        break;
      case UPDATE:
        if (_allowUpdatesToNonExposedAttributes != null && _allowUpdatesToNonExposedAttributes)
        {
          return;
        }
        break;
      default:
        break;
      }
    }

    List<Attribute> attributes = getOperation().getInputsInOrder(true);
    if (attributes.isEmpty())
    {
      return;
    }
    List<String> exposedAttributeNames = new ArrayList<String>();
    for (Attribute attribute : attributes)
    {
      exposedAttributeNames.add(attribute.getName());
    }

    StringBuffer invalidNames = new StringBuffer();
    StringBuffer disallowedNames = new StringBuffer();
    EntityDefinition entityDefn = getEntityDefinition();
    for (String name : namedValues.nameSet())
    {
      if (entityDefn.declaresAttribute(name))
      {
        if (!exposedAttributeNames.contains(name))
        {
          if (disallowedNames.length() > 0)
          {
            disallowedNames.append(", ");
          }
          disallowedNames.append(name);
        }
      }
      else
      {
        if (invalidNames.length() > 0)
        {
          invalidNames.append(", ");
        }
        invalidNames.append(name);
      }
    }

    if (invalidNames.length() > 0)
    {
      throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
          "Bad request.  One or more invalid attributes were supplied: " + invalidNames);
    }
    if (disallowedNames.length() > 0)
    {
      throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
          "Bad request.  One or more disallowed attributes were supplied: " + disallowedNames);
    }
  }

  /**
   * Writes the response for creates.
   *
   * @param entity
   *          The entity created.
   * @throws WebServiceException
   *           If an exception occurs.
   * @throws IOException
   *           If an error processing the response occurs.
   */
  protected void writeCreateResponse(Entity entity)
      throws WebServiceException, IOException
  {
    s_log.debug("writing CREATE response...");
    URL context = WebAppContext.currentWebAppContext().getServletURL();
    URL url = entity.getURL(context);
    // Entities created through a parent are addressed by appending their key to the request URL.
    // The unique attribute value is used when one is defined, so the Location matches how the
    // parent path resolves children.
    if (! entity.getDefinition().getDefaultCreateServiceDefinition().isExposedThroughParent())
    {
      getFormatter().writeCreateResponse(this, url.toExternalForm(), getResponse());
    }
    else
    {
      WebAppContext ctx = WebAppContext.currentWebAppContext();
      String urlString = ctx.getRequest().getRequestURL().toString();
      String key = entity.getKey();
      Attribute idAttribute = entity.getDefinition().getDefaultReadServiceDefinition().getUniqueAttribute();
      if (idAttribute != null)
      {
        key = StringUtil.toString(entity.getValue(idAttribute));
      }
      if (! urlString.endsWith("/"))
      {
        urlString += "/";
      }
      getFormatter().writeCreateResponse(this, urlString + key, getResponse());
    }
  }

  protected HasNamedValues parseContent()
      throws WebServiceException, BaseException
  {
    HttpServletRequest request = getHttpRequest();

    String content = null;
    // Multipart requests are not read as text. content stays null and inputs come from parameters
    // only.
    if (!ServletFileUpload.isMultipartContent(request))
    {
      content = StringUtil.toString(getRequestBody());
      // XML bodies are parsed once up front with DOCTYPE declarations disallowed, so
      // entity-expansion payloads fail before the formatter sees them. The parsed document is
      // discarded.
      if (getContentType() == MediaType.XML)
      {
        /* This should prevent the "Billion Laughs" or XML Bomb attack. */
        String FEATURE = null;
        try
        {
          InputStream stream = new ByteArrayInputStream(StringUtil.getBytes(content));
          DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
          /*
           * If you can't use the below method because your parser doesn't support the feature,
           * you should be using "StringEscapeUtils.escapeXml(content)" to sanitize the content.
           */
          FEATURE = "http://apache.org/xml/features/disallow-doctype-decl";
          factory.setFeature(FEATURE, true);
          factory.setExpandEntityReferences(false);
          factory.newDocumentBuilder().parse(stream);
        }
        catch (ParserConfigurationException e)
        {
          throw (new BaseRuntimeException("The feature '" + FEATURE  + "' is likely not supported by your XML processor."));
        }
        catch (SAXException ex)
        {
          throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, ex.getLocalizedMessage(), ex);
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }

    return parseContent(content);
  }

  protected HasNamedValues parseContent(String content)
      throws WebServiceException, BaseException
  {
    // _operation must be instantiated before parsing, since it decides how inputs are extracted.
    if (_operation == null)
    {
      throw new BaseRuntimeException("Service/Action should have already been instantiated by now!");
    }

    HttpServletRequest request = getHttpRequest();
    Map<String, String> parameters = getParameters();
    String relativeURI = getWebServiceURL().getRelativeURI();
    HasNamedValues value = new MapAdapter(_operation.extractInputs(request, parameters, content, relativeURI));
    return value;
  }

  protected void commit(Entity entity)
      throws WebServiceException
  {
    saveOrUpdate(entity);
    commit();
  }

  protected void commit()
      throws WebServiceException
  {
    try
    {
      PersistenceSession.currentSession().commit();
    }
    catch (Throwable t)
    {
      throw new WebServiceException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, t
          .getLocalizedMessage(), t);
    }
  }

  /**
   * Saves/updates an entity.
   *
   * @param entity The entity.
   */
  protected void saveOrUpdate(Entity entity)
  {
    PersistenceSession.currentSession().saveOrUpdate(entity);
  }

  /**
   * Creates a new instance of the (root) entity instance.
   *
   * @return The instance.
   */
  protected Entity newInstance()
  {
    return getEntityDefinition().newInstance();
  }

  /**
   * Reads a collection of entities.
   *
   * @throws IOException
   *           If an error occurs.
   * @throws BaseException
   *           If an error occurs.
   */
  protected void read()
      throws IOException, BaseException
  {
    s_log.debug("in read");

    List<Entity> entities = getTargetedEntities(false);

    int totalEntities = entities.size();
    int firstItem = -1;
    int lastItem = -1;

    /* If there is a single entity, we will check for matching ETag and if found return a 304 */
    if (totalEntities == 1)
    {
      String clientProvidedEtag = StringUtil.toString(getHeader(HttpHeader.IF_NONE_MATCH));
      if (clientProvidedEtag != null)
      {
        Entity entity = entities.get(0);
        String currentEtag = StringUtil.toString(entity.getVersion(true));
        if (currentEtag != null && currentEtag.equals(clientProvidedEtag))
        {
          getFormatter().writeNotModifiedResponse(this, entity, currentEtag, getResponse());
          return;
        }
      }
    }

    // only a single entity can be formatted for an 'actions' query
    if (totalEntities > 1 && getRequest().isActionQuery(true))
    {
      throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
          "More than one entity found for an 'actions' query!");
    }

    if (totalEntities > 0)
    {
      firstItem = 0;
      lastItem = totalEntities - 1;

      // Read services cannot return a slice of a getter-resolved collection, so the requested
      // range is applied here in memory. Example: 25 entities with first result 10 and max 10 give
      // subList(10, 20), items 10 to 19. With first result 30 the page is empty and first/last
      // become -1.
      if (_entitiesFetchedViaGetters)
      {
        // the ReadService API is not capable of returning only a subset of the available collection, so
        // excerpting it here
        int firstResult = _range.getFirstResult();
        int maxResults = _range.getMaxResults();
        int lastResult = firstResult + maxResults;

        if (firstResult >= entities.size())
        {
          entities = new ArrayList<Entity>();
        }
        else
        {
          if (lastResult >= entities.size())
          {
            lastResult = entities.size();
          }
          entities = entities.subList(firstResult, lastResult);
        }

        // the last and /or first item will need to be recalculated
        if (entities.isEmpty())
        {
          firstItem = -1;
          lastItem = -1;
        }
        else
        {
          firstItem = firstResult;
          lastItem = firstItem + entities.size() - 1;
        }
      }
      else
      {
        // it is important to get total items from getTargetedEntities(). This is set during the processing
        // of the relationships/getters.
        firstItem = _range.getFirstResult();
        lastItem = firstItem + entities.size() - 1;
        totalEntities = getTotalEntitiesAvailable();
      }
    }

    s_log.debug("writing READ response...");

    if (getRequest().isActionQuery(true) && entities.size() == 1)
    {
      // return a list of actions available for the entity
      getFormatter().writeActionsAvailableResponse(this, entities.get(0), getResponse());
    }
    else
    {
      WebServiceReadResponse wsResponse = new WebServiceReadResponse(getRequest(), firstItem,
          lastItem, totalEntities);

      for (Entity entity : entities)
      {
        wsResponse.addEntity(entity);
      }

      getFormatter().writeReadResponse(this, wsResponse, getResponse());
    }
  }

  protected List<OrderBy> getOrderBy()
      throws WebServiceException
  {
    List<OrderBy> orderBy = new ArrayList<OrderBy>();

    for (WebServiceRequest.WebServiceRequestSortBy sortBy : getRequest().getSorting())
    {
      Attribute attribute = null;
      try
      {
        // An unknown sort attribute is reported as 400 instead of failing internally.
        attribute = getEntityDefinition().getAttribute(sortBy.getAttribute());
      }
      catch (Throwable t)
      {
        throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
            "Bad request.  Invalid sort-by criteria specified: " + sortBy.getAttribute());
      }

      if (!attribute.isSortable())
      {
        throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
            "Bad request.  Invalid sort-by criteria specified: " + attribute.getName());
      }

      OrderBy.Direction direction = OrderBy.Direction.ASCENDING;
      if (!sortBy.isAscending())
      {
        direction = OrderBy.Direction.DESCENDING;
      }

      orderBy.add(new OrderBy(attribute, direction));
    }

    // Without explicit sorting, the default table's order (if the type has one) is used so
    // in-memory and query sorts agree.
    if (orderBy.isEmpty() && getEntityDefinition().getDefaultTable() != null)
    {
      for (com.ibm.tenx.ui.table.OrderBy tableOrderBy : getEntityDefinition().createDefaultTable().getOrderBy())
      {
        Attribute attribute = getEntityDefinition().getAttribute(tableOrderBy.getName());

        OrderBy.Direction direction = OrderBy.Direction.ASCENDING;
        if (!tableOrderBy.isAscending())
        {
          direction = OrderBy.Direction.DESCENDING;
        }

        orderBy.add(new OrderBy(attribute, direction));
      }
    }

    return orderBy;
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<Entity> getTargetedEntities()
      throws BaseException
  {
    return getTargetedEntities(false);
  }

  /**
   * Gets the entities targeted, based on the URL.
   *
   * @param throwIfNoneFound If not found, whether or not to throw an exception.
   * @return The entities targeted (possibly empty).
   * @throws BaseException If an exception occurs.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public List<Entity> getTargetedEntities(boolean throwIfNoneFound)
      throws BaseException
  {
    // Results are cached for the whole request. Later calls with a different throwIfNoneFound
    // reuse the same list, and only the emptiness check is re-evaluated.
    if (_targetedEntities == null)
    {
      EntityDefinition rootEntityDefn = getWebServiceURL().getFirstEntityDefinition();
      EntityDefinition lastEntityDefn = getWebServiceURL().getLastEntityDefinition();

      if (! rootEntityDefn.isReadViaWebServiceEnabled() || ! lastEntityDefn.isReadViaWebServiceEnabled())
      {
        throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
      }

      if (!rootEntityDefn.isReadGranted())
      {
        throw new WebServiceException(HttpServletResponse.SC_FORBIDDEN);
      }

      if (!lastEntityDefn.isReadGranted())
      {
        throw new WebServiceException(HttpServletResponse.SC_FORBIDDEN);
      }

      // do not allow bulk update/delete via the top-level service without explicitly confirmation it
      OperationDefinition opDefn = getRequest().getOperation();
      if (opDefn instanceof ServiceDefinition)
      {
        ServiceDefinition svc = (ServiceDefinition) opDefn;

        if ((svc.isUpdate() || svc.isDelete()) && !getWebServiceURL().isSingleEntityRequest())
        {
          if (!svc.isBulkOperationEnabled())
          {
            throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "Bulk operation is not allowed");
          }

          if (svc.requiresBulkConfirmation())
          {
            Map<String, String> parameters = getParameters();
            if (!parameters.containsKey("_bulk") || !parameters.get("_bulk").equals("true"))
            {
              throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
                  "Bulk operations require _bulk=true to be included to confirm your intent to perform a bulk operation.");
            }
          }
        }
      }

      // This flag is reset before resolution. read() relies on it to decide whether paging was
      // done by the query or must be done in memory.
      _entitiesFetchedViaGetters = false;

      WebServiceURL next = getWebServiceURL().getNext();
      ReadResponse<Entity> rootReadResponse = null;
      if (next == null)
      {
        ServiceDefinition readSvcDefn = null;
        if (getParameter("_query") != null)
        {
          String query = getParameter("_query");
          for (ServiceDefinition svcDefn : rootEntityDefn.getServices(ServiceType.READ, true, false))
          {
            if (ObjectUtil.equalsIgnoreCase(svcDefn.getUriName(), query))
            {
              readSvcDefn = svcDefn;
              break;
            }
          }
          if (readSvcDefn == null)
          {
            throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND, "Not found.  No query named \"" + query + "\" found.");
          }
        }

        if (readSvcDefn == null)
        {
          readSvcDefn = rootEntityDefn.getDefaultReadServiceDefinition(true);
        }

        if (readSvcDefn == null)
        {
          throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
        }

        ObjectQuery<Entity> rootQuery = createRootQuery();

        // A read service with no inputs takes the prepared query as is. A service with inputs
        // receives only the where clause, order and range separately.
        if (readSvcDefn.getInputsInOrder(false).isEmpty())
        {
          ReadService<Entity> readSvc = readSvcDefn.newReadService();
          rootReadResponse = readSvc.read(rootQuery, true);
        }
        else
        {
          ReadService<Entity> readSvc = readSvcDefn.newReadService();

          // the range is applied here since it needs to be re-applied
          // at the end if any getters are being fetched...
          rootReadResponse =
              readSvc.read(rootQuery.getWhere(), getOrderBy(), getRange().getFirstResult(),
                  getRange().getMaxResults());
        }
      }
      else
      {
        if (next.isAttribute())
        {
          // should never get here since an operation cannot call another operation
          throw new BaseRuntimeException("Expecting next element to be a key, not an attribute!");
        }

        String key = next.getKey();
        ServiceDefinition readSvcDefn = rootEntityDefn.getDefaultReadServiceDefinition();
        Attribute uniqueAttribute = readSvcDefn.getUniqueAttribute();

        // The path /root/{key} always yields at most one root entity, wrapped in a read response
        // so the code below treats both paths alike.
        Entity root = null;
        Object id = null;
        // A key that parses as a primary key is tried as a key first and then as the unique
        // attribute. A key that fails to parse can only match the unique attribute, or is reported
        // as not found when there is none.
        boolean tryWithBothPrimaryKeyAndUniqueAttribute = true;
        try
        {
          // if an exception occurs here, we know to not try the PK route
          id = rootEntityDefn.parseIdentity(key);
        }
        catch (Throwable t)
        {
          tryWithBothPrimaryKeyAndUniqueAttribute = false;

          if (uniqueAttribute == null)
          {
            // we know it's an invalid PK but there's no unique attribute specified so we'll return a NOT_FOUND
            throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND,
                AppMessages.ENTITY_X_NOT_FOUND.args(rootEntityDefn.getName(), key));
          }
          else
          {
            // it wasn't a valid PK but we now know to try the unique attribute
            id = key;
          }
        }

        if (tryWithBothPrimaryKeyAndUniqueAttribute)
        {
          // try first with the primary key...
          try
          {
            root = tryWithPrimaryKeys(rootEntityDefn, readSvcDefn, id);
          }
          catch (WebServiceException e)
          {
            // With no unique attribute to fall back on, the original error is rethrown because it
            // already distinguishes forbidden from not found.
            if (uniqueAttribute == null)
            {
              // we've already tried the PK and there's no unique attribute specified, so throw the exception that was caught earlier
              // since it tells the user more complete information
              throw e;
            }

            // the primary key lookup failed, so try the unique attribute route
            root = tryWithUniqueAttribute(rootEntityDefn, readSvcDefn, uniqueAttribute, id);
          }
        }
        else
        {
          if (uniqueAttribute == null)
          {
            throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND,
                AppMessages.ENTITY_X_NOT_FOUND.args(rootEntityDefn.getName(), "" + id));
          }

          // we know for a fact this was not a valid PK since it could not be parsed so we'll just
          // go with the unique attribute
          root = tryWithUniqueAttribute(rootEntityDefn, readSvcDefn, uniqueAttribute, id);
        }

        List<Entity> entities = new ArrayList<Entity>();
        entities.add(root);

        rootReadResponse = new DefaultReadResponse(entities);
      }

      List<Entity> rootEntities = rootReadResponse.list();
      // An empty result for an explicit key is a 404. An empty collection read is a valid empty
      // result with a total of 0.
      if (rootEntities.isEmpty())
      {
        if (next != null && next.isKey())
        {
          throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND,
              AppMessages.ENTITY_X_NOT_FOUND.args(rootEntityDefn.getName(), next.getKey()));
        }
        _targetedEntities = new ArrayList<Entity>();
        _totalEntitiesAvailable = 0;
      }
      else if (next != null
          && (!next.isKey() || (next.getNext() != null && !next.getNext().isAction(false) && !next.getNext().isActionQuery(false))))
      {
        _entitiesFetchedViaGetters = true;

        // should be a key on a collection of entities...
        if (!next.isKey())
        {
          throw new BaseRuntimeException();
        }

        next = next.getNext();

        // ...followed by an attribute (possibly collection attribute)...
        if (!next.isAttribute())
        {
          // Callers must pass a URL shaped as root, key, then attribute whenever this branch is
          // taken.
          throw new BaseRuntimeException();
        }

        Set<Entity> allEntities = new LinkedHashSet<Entity>();
        for (Entity rootEntity : rootEntities)
        {
          Collection<Entity> entities = resolve(rootEntity, next);
          if (entities != null)
          {
            allEntities.addAll(entities);
          }
        }

        // now in memory filter the children based on row-level security (if applicable)
        _targetedEntities = new ArrayList<Entity>();
        if (!allEntities.isEmpty())
        {
          EntityDefinition entityDefn = getEntityDefinition();
          Expression rls = Expression.and(entityDefn.getRowLevelSecurity(), _request.getWhere());
          for (Entity entity : allEntities)
          {
            if (isAllowed(entityDefn, rls, entity))
            {
              _targetedEntities.add(entity);
            }
          }

          // Sorting must happen before the in-memory paging in read(), or the requested page would
          // be taken from an arbitrary order.
          Collections.sort(_targetedEntities, new StaticComparator(getOrderBy()));
        }

        _totalEntitiesAvailable = _targetedEntities.size();
      }
      else
      {
        _targetedEntities = rootEntities;
        _totalEntitiesAvailable = getTotalEntitiesForRead(rootReadResponse, _targetedEntities);
      }
    }

    if (_targetedEntities.isEmpty() && throwIfNoneFound)
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND);
    }

    return _targetedEntities;
  }

  /**
   * Returns the total number of entities available for this read operation.
   *
   * @param readResponse The original read response that contains the total number of entities that match the query.
   * @param entities The entities that were actually returned.
   * @return The total number of entities available.
   */
  protected int getTotalEntitiesForRead(ReadResponse<Entity> readResponse, List<Entity> entities)
  {
    RequestedRange range = getRange();
    int firstResult = range.getFirstResult();
    int maxResults = range.getMaxResults();

    int totalEntitiesAvailable;
    // A short page means the end of the result set was reached, so the total can be computed
    // without a count query. Example: first result 20 with max 10 and 4 returned gives a total of
    // 24. A full page falls back to readResponse.count(), narrowed to int.
    if (entities.size() < maxResults)
    {
      // note: this doesn't take in to account hidden, row-level protected entities, but the provider would need to
      // set an actual total count anyway. setting it here is a best effort approach only
      totalEntitiesAvailable = firstResult + entities.size();
    }
    else
    {
      totalEntitiesAvailable = (int) readResponse.count();
    }
    return totalEntitiesAvailable;
  }

  private Entity tryWithUniqueAttribute(EntityDefinition rootEntityDefn,
                                        ServiceDefinition readSvcDefn,
                                        Attribute uniqueAttribute,
                                        Object id)
      throws WebServiceException
  {
    Entity root = null;
    // try and find it by the unique attribute that was supplied on the read service...
    // if the unique attribute is the primary key attribute this will be the same call
    // as tried above and result in either a valid entity or a NotFound exception
    try
    {
      root = readSvcDefn.newReadService().findUnique(uniqueAttribute, id, true);
      return root;
    }
    catch (NoSuchObjectException e3)
    {
      /*
       * Could be Access deniec or entity not found. If this call succeeds its Access denied
       * so its Access denied.
       */
      try
      {
        readSvcDefn.newReadService().findUnique(uniqueAttribute, id, false);
        throw new WebServiceException(HttpServletResponse.SC_FORBIDDEN);
      }
      catch (NoSuchObjectException e4)
      {
        throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND,
            AppMessages.ENTITY_X_NOT_FOUND.args(rootEntityDefn.getName(), "" + id));
      }
    }
  }

  private Entity tryWithPrimaryKeys(EntityDefinition rootEntityDefn,
                                    ServiceDefinition readSvcDefn,
                                    Object id)
      throws WebServiceException
  {
    Entity root = null;
    try
    {
      root = readSvcDefn.newReadService().findByKey(id, true);
      // had either retrieved the entity or an exception was thrown and it propagated up...
      return root;
    }
    catch (NoSuchObjectException e)
    {
      /*
       * Could be Access deniec or entity not found. If this call succeeds its Access denied
       * so its Access denied.
       */
      try
      {
        readSvcDefn.newReadService().findByKey(id, false);
        throw new WebServiceException(HttpServletResponse.SC_FORBIDDEN);
      }
      catch (NoSuchObjectException e2)
      {
        throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND,
            AppMessages.ENTITY_X_NOT_FOUND.args(rootEntityDefn.getName(), "" + id));
      }
    }
  }

  /**
   * Creates the root query to be executed.  If the result is a single entity, either a primary key
   * or unique attribute must be encoded in the first URI fragment.
   *
   * @return The query to execute.
   * @throws WebServiceException If an exception occurs.
   */
  protected ObjectQuery<Entity> createRootQuery()
      throws WebServiceException
  {
    EntityDefinition entityDefn = getWebServiceURL().getFirstEntityDefinition();
    ObjectQuery<Entity> query = (ObjectQuery<Entity>) entityDefn.select();

    if (getWebServiceURL().getNext() != null)
    {
      if (getWebServiceURL().getNext().isAttribute())
      {
        // should never get here since an operation cannot call another operation
        throw new BaseRuntimeException("Expecting next element to be a key, not an attribute!");
      }

      String key = getWebServiceURL().getNext().getKey();

      Object id = null;
      try
      {
        id = entityDefn.parseIdentity(key);
      }
      catch (Throwable t)
      {
        throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND,
            AppMessages.ENTITY_X_NOT_FOUND.args(entityDefn.getName(), key));
      }

      query.setWhere(entityDefn.getKeyExpression(id));
    }
    else
    {
      // A collection query takes the request filter, range and order. A keyed query is restricted
      // to the parsed identity only.
      query.setWhere(_request.getWhere());
      query.setRange(_range);
      query.setOrderBy(getOrderBy());
    }

    return query;
  }

  protected boolean isAllowed(EntityDefinition entityDefn, Expression rls, Entity entity)
  {
    // A null row-level security expression allows every entity without consulting any strategy.
    if (rls != null)
    {
      EntityAuthorizationStrategy strategy =
          _entityAuthorizationStrategyByEntityDefinition.get(entityDefn);
      if (strategy == null)
      {
        strategy = _defaultEntityAuthorizationStrategy;
      }

      // The in-memory evaluation is attempted first. On any failure it falls through to the key
      // query below instead of denying access.
      if (strategy == EntityAuthorizationStrategy.IN_MEMORY)
      {
        try
        {
          return rls.evaluate(entity);
        }
        catch (UnsupportedOperationException e)
        {
          s_log.warn("Exception occurred (" + e + ") trying to determine if entity is allowed via in-memory expression evaluation.  Falling back to key query.");
        }
        catch (Throwable t)
        {
          s_log.warn("Exception occurred (" + t + ") trying to determine if entity is allowed via in-memory expression evaluation.  Falling back to key query.");
        }
      }

      // go the query route
      return isKeyAllowed(entityDefn, entity.getKey());
    }

    return true;
  }

  /**
   * Determines if an entity can be displayed, via its primary key.
   *
   * @param entityDefn The entity definition.
   * @param key The entity key.
   * @return <code>true</code> if allowed or <code>false</code> otherwise.
   */
  protected boolean isKeyAllowed(EntityDefinition entityDefn, String key)
  {
    List<String> allowedKeys = _allowedKeysByEntityDefinition.get(entityDefn);

    // The allowed keys per entity definition are fetched once and cached for the life of this
    // instance. The query applies the row-level security expression explicitly and turns off
    // automatic row-level security.
    if (allowedKeys == null)
    {
      ObjectQuery<? extends Entity> query = entityDefn.select().where(entityDefn.getRowLevelSecurity());
      query.setApplyRowLevelSecurity(false);

      List<AttributeDefinition> keyAttributes = entityDefn.getKeyAttributes();
      if (keyAttributes.isEmpty())
      {
        throw new BaseRuntimeException("No key attributes defined for " + entityDefn + "!");
      }

      allowedKeys = new ArrayList<String>();
      // For single-attribute keys, only that column is fetched and each value is converted to a
      // string. For composite keys whole entities are loaded so that getKey() matches the key
      // format used by callers.
      if (keyAttributes.size() == 1)
      {
        // optimize to only fetch the pk. in the case of multiattribute keys, the key is still not human readable when
        // parsed from the url so it is important to fetch up the key based on the attributes supplied by the end user
        for (Object keyValue : query.execute(keyAttributes.get(0)))
        {
          allowedKeys.add(StringUtil.toString(keyValue));
        }
      }
      else
      {
        for (Entity entity : query.execute())
        {
          allowedKeys.add(entity.getKey());
        }
      }

      _allowedKeysByEntityDefinition.put(entityDefn, allowedKeys);
    }

    return allowedKeys.contains(key);
  }

  @SuppressWarnings("unchecked")
  private static Collection<Entity> resolve(Entity entity, WebServiceURL next)
      throws WebServiceException
  {
    // A URL element after a key must be an attribute. Any other element is a 400.
    if (!next.isAttribute())
    {
      throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
          "Bad request.  Expecting next URL element to be an attribute: " + next);
    }

    AttributeDefinition attribute = next.getAttribute();

    if (!attribute.isReadViaWebServiceEnabled())
    {
      throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
          "Bad request.  Invalid attribute specified: " + attribute.getName());
    }

    Object value = entity.getValue(attribute);
    // With more URL elements after a non-null value, the resolution continues deeper. Otherwise
    // the value itself is the result.
    if (value != null && next.getNext() != null)
    {
      if (value instanceof Collection<?>)
      {
        next = next.getNext();
        // A key into a collection is matched first against each child's primary key string and
        // then against the element type's unique attribute. If neither matches, the result is a
        // 404.
        if (next.isKey())
        {
          String key = next.getKey();
          for (Entity child : (Collection<Entity>) value)
          {
            if (child.getKey().equals(key))
            {
              // An action following the matched child ends resolution at that child, so the action
              // targets it.
              if (next.getNext() != null && !next.getNext().isAction(false))
              {
                return resolve(child, next.getNext());
              }
              else
              {
                List<Entity> collection = new ArrayList<Entity>(1);
                collection.add(child);
                return collection;
              }
            }
          }

          Attribute uniqueAttribute = attribute.getElementType().getDefaultReadServiceDefinition().getUniqueAttribute();
          if (uniqueAttribute != null)
          {
            for (Entity child : (Collection<Entity>) value)
            {
              if (child.getValue(uniqueAttribute).toString().equals(key))
              {
                if (next.getNext() != null && !next.getNext().isAction(false))
                {
                  return resolve(child, next.getNext());
                }
                else
                {
                  List<Entity> collection = new ArrayList<Entity>(1);
                  collection.add(child);
                  return collection;
                }
              }
            }

            throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND,
                AppMessages.ENTITY_X_NOT_FOUND.args(attribute.getElementType().getName(), key));
          }
          else
          {
            throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND,
                AppMessages.ENTITY_X_NOT_FOUND.args(attribute.getElementType().getName(), key));
          }
        }
        else
        {
          List<Entity> children = new ArrayList<Entity>();
          for (Entity child : (Collection<Entity>) value)
          {
            Collection<Entity> resolved = resolve(child, next);
            if (resolved != null)
            {
              children.addAll(resolved);
            }
          }
          return children;
        }
      }
      else if (value instanceof Entity)
      {
        next = next.getNext();
        if (next.isAction(false))
        {
          List<Entity> collection = new ArrayList<Entity>(1);
          collection.add((Entity) value);
          return collection;
        }
        else
        {
          return resolve((Entity) value, next);
        }
      }
      else
      {
        throw new BaseRuntimeException();
      }
    }
    else if (value == null)
    {
      // A null value yields null, not an empty list. Callers must check for null.
      return null;
    }
    else
    {
      if (value instanceof Collection<?>)
      {
        return (Collection<Entity>) value;
      }
      else if (value instanceof Entity)
      {
        List<Entity> collection = new ArrayList<Entity>(1);
        collection.add((Entity) value);
        return collection;
      }
      else
      {
        throw new BaseRuntimeException();
      }
    }
  }

  public int getTotalEntitiesAvailable()
      throws BaseException
  {
    // A value of -1 means no targeting has happened yet. Computing the targets sets the total, so
    // -1 afterwards is treated as an internal error.
    if (_totalEntitiesAvailable == -1)
    {
      getTargetedEntities(false);
      if (_totalEntitiesAvailable == -1)
      {
        throw new BaseRuntimeException();
      }
    }
    return _totalEntitiesAvailable;
  }

  /**
   * Protected method for doing the update.
   *
   * @throws WebServiceException
   *           If an exception occurs.
   * @throws BaseException
   *           If an error occurs.
   * @throws IOException
   *           If an error occurs.
   */
  @SuppressWarnings("unchecked")
  protected void update()
      throws BaseException, IOException
  {
    _operation = ((ServiceDefinition) getOperation()).newUpdateService();
    _operation.setContext(this);

    HasNamedValues namedValues = parseContent();

    List<Entity> targetedEntities = getTargetedEntities(true);

    UpdateService<Entity> svc = (UpdateService<Entity>)_operation;

    // PUT always requires a full set of inputs. POST requires it only when partial updates through
    // POST were explicitly disabled, so the default (null) allows partial POST updates.
    if (getMethod() == RequestMethod.PUT ||
        (getMethod() == RequestMethod.POST && _allowPartialUpdatesViaPost != null && !_allowPartialUpdatesViaPost))
    {
      // assert that all attributes have been supplied for a full entity update (PUT or POST)
      assertAllAttributesProvided(namedValues);
    }

    // Without an If-Match header, the provider bypasses the version check unless the body carries
    // a version.
    String defaultVersion = getHeader(HttpHeader.IF_MATCH);
    // if defaultVersion is null, the version check will be bypassed on provider
    Object version = _inputConverter.getProvidedVersion(getEntityDefinition(), namedValues, defaultVersion);
    // The version is stripped only after it has been read. Left in, it would be rejected as a
    // non-exposed attribute or applied as a plain value.
    namedValues = scrubVersionIdentifiers(namedValues);
    assertOnlyExposedAttributesAreProvided(namedValues);

    // All targeted entities are updated before one commit, so a failure on any of them aborts the
    // whole update.
    for (Entity entity : targetedEntities)
    {
      ((UpdateService<Entity>)svc).update(entity, version, namedValues, false);
    }

    commit();

    getResponse().setStatus(HttpServletResponse.SC_OK);

    writeUpdateResponse(targetedEntities, targetedEntities.size());
  }

  /**
   * Gets the provided version from the request. Will use the If-Match header if it exists otherwise defaults
   * to getting the version attribute out of the named values.
   */
  protected String getProvidedVersion(EntityDefinition entityDefn,
                                      HasNamedValues namedValues,
                                      boolean defaultToIfMatchHeader)
  {
    String defaultVersion = null;

    if (defaultToIfMatchHeader)
    {
      // if the If-Match header is not present, this will return null and the version check will not be performed.
      // this follows the "If-Match" header HTTP semantics
      defaultVersion = getHeader(HttpHeader.IF_MATCH);
    }

    return _inputConverter.getProvidedVersion(entityDefn, namedValues, defaultVersion);
  }

  @Override
  public String getProvidedVersion(EntityDefinition entityDefn,
                                   HasNamedValues namedValues,
                                   String defaultVersion)
  {
    return _inputConverter.getProvidedVersion(entityDefn, namedValues, defaultVersion);
  }

  protected String getProvidedVersion(Entity entity, HasNamedValues namedValues)
  {
    String version = getProvidedVersion(entity.getDefinition(), namedValues, false);

    return version;
  }

  /**
   * When the ETag and version are provided in the request body, and the ETag and version attributes are exposed,
   * remove the ETag and version from the named values to allow processing to continue. The ETag and version
   * will be processed from the If-Match header.
   *
   * @param namedValues The original named values coming in via the user request.
   */
  protected HasNamedValues scrubVersionIdentifiers(HasNamedValues namedValues)
  {
    EntityDefinition entityDefn = getEntityDefinition();

    Attribute versionAttribute = entityDefn.getVersionAttribute();
    if (versionAttribute != null && namedValues.nameSet().contains(versionAttribute.getName()))
    {
      // remove the version from the named values, so any etag will be bypassed in the update
      Map<String, Object> map = new HashMap<String, Object>();
      String versionAttributeName = versionAttribute.getName();
      for (String name : namedValues.nameSet())
      {
        if (!name.equals(versionAttributeName))
        {
          map.put(name, namedValues.getValue(name));
        }
      }
      namedValues = new MapAdapter(map);
    }

    return namedValues;
  }

  /**
   * Writes the content of the response of the update (PATCH, PUT, or POST) operation.
   *
   * @param numAffected The number affected.
   * @throws WebServiceException If an exception occurs.
   * @throws IOException If an error processing the response occurs.
   */
  protected void writeUpdateResponse(List<Entity> targetedEntities, int numAffected) throws IOException, WebServiceException
  {
    s_log.debug("writing UPDATE response...");
    switch (_updateResponse)
    {
      case CURRENT_VIEW:
      {
        int totalEntities = targetedEntities.size();

        WebServiceReadResponse wsResponse = new WebServiceReadResponse(getRequest(), 0, totalEntities - 1,
            totalEntities);

        for (Entity entity : targetedEntities)
        {
          // Entities are refetched after commit so the response reflects values set during the
          // update.
          entity = entity.refetch(true);
          wsResponse.addEntity(entity);
        }

        getFormatter().writeReadResponse(this, wsResponse, getResponse());
        break;
      }
      case NUM_RECORDS_AFFECTED:
      {
        writeEntitiesAffectedResponse(numAffected);
        break;
      }
      default:
      {
        throw new BaseRuntimeException();
      }
    }
  }


  /**
   * Determines if an entity can be displayed, based on the row-level protections
   * for the entity definition.
   *
   * @param entity The entity to evaluate.
   *
   * @return <code>true</code> if allowed or <code>false</code> otherwise.
   */
  public boolean isReadAllowed(Entity entity)
  {
    return isAllowed(entity.getDefinition(), entity.getDefinition().getRowLevelSecurity(),
                     entity);
  }

  /**
   * Determine whether or not the given entity can be updated.
   *
   * @param entity The entity to evaluate.
   * @return <code>true</code> if allowed or <code>false</code> otherwise.
   */
  protected boolean isUpdateAllowed(Entity entity)
  {
    return entity.isUpdatable();
  }

  /**
   * Determine whether or not the given entity can be deleted.
   *
   * @param entity The entity to evaluate.
   * @return <code>true</code> if allowed or <code>false</code> otherwise.
   */
  protected boolean isDeleteAllowed(Entity entity)
  {
    return entity.isDeletable();
  }

  /**
   * Returns the raw request body.
   *
   * @return The request body.
   */
  protected String getRequestBody()
  {
    try
    {
      InputStream is = getRequest().getRequest().getInputStream();
      return StringUtil.toString(StreamUtil.getString(is));
    }
    catch (IOException e)
    {
      throw new BaseRuntimeException(e);
    }
    catch (BaseException e)
    {
      throw new BaseRuntimeException(e);
    }
  }

  /**
   * Protected method for doing the delete.
   * 
   * @throws WebServiceException
   *           If an exception occurs.
   * @throws BaseException
   *           If an error occurs.
   * @throws IOException
   *           If an error occurs.
   */
  @SuppressWarnings("unchecked")
  protected void delete()
      throws BaseException, IOException
  {
    List<Entity> targetedEntities = getTargetedEntities(true);

    _operation = ((ServiceDefinition) getOperation()).newDeleteService();
    DeleteService<Entity> svc = (DeleteService<Entity>) _operation;
    // Each delete passes the entity's current version, so deletes are not checked against a client
    // version.
    for (Entity entity : targetedEntities)
    {
      svc.delete(entity, entity.getVersion(true), false);
    }

    commit();

    writeDeleteResponse(targetedEntities.size());
  }

  /**
   * Writes the content of the response for deletes.
   *
   * @param numEntitiesDeleted The number of entities deleted.
   * @throws IOException
   *           If an error processing the response occurs.
   * @throws WebServiceException
   *           If an error occurs.
   */
  protected void writeDeleteResponse(int numEntitiesDeleted)
      throws IOException, WebServiceException
  {
    s_log.debug("writing DELETE response...");
    writeEntitiesAffectedResponse(numEntitiesDeleted);
  }

  /**
   * Writes the content of the response for operations which target a single or
   * collection of entities and return the number of entities affected by the
   * operation.
   *
   * @param entitiesAffected The number of entities affected.
   * @throws IOException
   *           If an error processing the response occurs.
   * @throws WebServiceException
   *           If an error occurs.
   */
  protected void writeEntitiesAffectedResponse(int entitiesAffected)
      throws IOException, WebServiceException
  {
    getFormatter().writeEntitiesAffectedResponse(this, entitiesAffected, getResponse());
  }

  /**
   * Gets the output formatter.
   * @return The formatter.
   * @throws WebServiceException If an exception occurs.
   */
  public WebServiceFormatter getFormatter()
      throws WebServiceException
  {
    return getFormatter(false);
  }

  /**
   * Gets the appropriate marshaller/unmarshaller for the current request.
   *
   * @param forParsing Whether or not the formatter is being requested for parsing or formatting.
   * @return The formatter/parser.
   * @throws WebServiceException If an exception occurs.
   */
  public WebServiceFormatter getFormatter(boolean forParsing)
      throws WebServiceException
  {
    // The parser follows the request Content-Type, and the formatter follows the first acceptable
    // requested type. Both are cached per request.
    if (forParsing)
    {
      if (_parser == null)
      {
        switch (getContentType())
        {
          case JSON:
          {
            _parser = createFormatter(MediaType.JSON);
            break;
          }
          case XML:
          {
            _parser = createFormatter(MediaType.XML);
            break;
          }
          default:
            break;
        }

        if (_parser == null)
        {
          throwUnsupportedContentType();
        }
      }

      return _parser;
    }
    else
    {
      if (_formatter == null)
      {
        for (SpecifiedMediaType mediaType : getRequestedMediaTypes())
        {
          switch (mediaType.getMediaType())
          {
            // The loop stops at the first requested type that maps to a formatter. "Anything"
            // yields the default media type.
            case ANYTHING:
            {
              _formatter = createFormatter(getDefaultMediaType());
              break;
            }
            case JSON:
            {
              _formatter = createFormatter(MediaType.JSON);
              break;
            }
            case XML:
            {
              _formatter = createFormatter(MediaType.XML);
              break;
            }
            default:
              break;
          }
          if (_formatter != null)
          {
            break;
          }
        }

        if (_formatter == null)
        {
          throwNotAcceptable();
        }
      }
    }

    return _formatter;
  }

  private void throwNotAcceptable()
      throws WebServiceException
  {
    StringBuffer mediaTypes = new StringBuffer();
    for (SpecifiedMediaType mediaType : getRequestedMediaTypes())
    {
      if (mediaTypes.length() > 0)
      {
        mediaTypes.append(", ");
      }
      mediaTypes.append(mediaType.getActualTypeRequested());
    }

    if (mediaTypes.length() == 0)
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_ACCEPTABLE, "Media type not specified.");
    }
    else
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_ACCEPTABLE, "Not Acceptable: " + mediaTypes);
    }
  }

  private void throwUnsupportedContentType()
      throws WebServiceException
  {
    if (getRequest().getContentType() == null)
    {
      throw new WebServiceException(HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE, "Content-Type not specified.");
    }
    else
    {
      throw new WebServiceException(HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE, "Unsupported Media Type: " + getRequest().getContentType());
    }
  }

  /**
   * Creates the appropriate formatter/parser for the desired content type.
   * 
   * @param contentType The content type.
   * @return The formatter.
   */
  public WebServiceFormatter createFormatter(MediaType contentType)
  {
    switch (contentType)
    {
      case JSON:
      {
        return new DefaultJsonWebServiceFormatter();
      }
      case XML:
      {
        return new DefaultXmlWebServiceFormatter();
      }
      default:
      {
        throw new BaseRuntimeException("Unrecognized content type: " + contentType);
      }
    }
  }

  /**
   * Sets the default strategy for entity authorization.
   *
   * @param defaultEntityAuthorizationStrategy The strategy.
   */
  protected void setDefaultEntityAuthorizationStrategy(EntityAuthorizationStrategy defaultEntityAuthorizationStrategy)
  {
    _defaultEntityAuthorizationStrategy = defaultEntityAuthorizationStrategy;
  }

  /**
   * Sets the strategy for entity authorization for a given entity definition.
   *
   * @param entityDefn The entity definition.
   * @param entityAuthorizationStrategy The strategy.
   */
  protected void setEntityAuthorizationStrategy(
      EntityDefinition entityDefn,
      EntityAuthorizationStrategy entityAuthorizationStrategy)
  {
    _entityAuthorizationStrategyByEntityDefinition.put(entityDefn, entityAuthorizationStrategy);
  }

  /**
   * Sets the maximum allowable number of entities that a non-scalar request can operate on.
   *
   * @param maxEntities The maximum.
   */
  protected void setMaxEntities(Integer maxEntities)
  {
    _maxEntities = maxEntities;
  }

  /**
   * Sets the strategy to use for returning a response for update operations.
   *
   * @param updateResponse The strategy.
   */
  protected void setUpdateResponse(UpdateResponse updateResponse)
  {
    _updateResponse = updateResponse;
  }


  /**
   * Gets the WebServiceBrowser for the current thread of execution.
   *
   * @return The WebServiceBrowser.
   */
  public static WebServiceBrowser currentWebService()
  {
    return (WebServiceBrowser)currentPage();
  }


  @Override
  public Object toValue(Entity parentEntity, Attribute attribute, Object value)
      throws BaseException
  {
    try
    {
      return _inputConverter.toValue(parentEntity, attribute, value);
    }
    catch (ServiceException e)
    {
      throw new WebServiceException(e);
    }
  }

  @Override
  public Entity toEntityValue(EntityDefinition entityDefn, Entity existing,
                              Object value, boolean privatelyOwned)
      throws NoSuchObjectException, WebServiceException, BaseException
  {
    return _inputConverter.toEntityValue(entityDefn, existing, value, privatelyOwned);
  }

  @Override
  public HasNamedValues getNamedValues(Object value)
  {
    return _inputConverter.getNamedValues(value);
  }

  /**
   * Sets if the user is allowed to update non-exposed attributes. If set to true, the web service will not
   * verify that attributes to be updated are actually exposed.
   *
   * @param allowUpdatesToNonExposedAttributes A flag to indicate if non-exposed attributes can be updated.
   */
  protected void setAllowUpdatesToNonExposedAttributes(Boolean allowUpdatesToNonExposedAttributes)
  {
    _allowUpdatesToNonExposedAttributes = allowUpdatesToNonExposedAttributes;
  }


  /**
   * Sets if the user is allowed to create an entity that includes declared parameters for
   * non-exposed attributes. If set to true, the web service will not verify that
   * any specified attributes are actually exposed.
   *
   * @param allowCreateThatIncludesNonExposedAttributes A flag to indicate whether a created entity can include non-exposed attributes.
   */
  protected void setAllowCreateThatIncludesNonExposedAttributes(
      Boolean allowCreateThatIncludesNonExposedAttributes)
  {
    _allowCreateThatIncludesNonExposedAttributes = allowCreateThatIncludesNonExposedAttributes;
  }

  /**
   * Sets if the user is allowed to partially update an entity using POST. If set to false, an exception
   * is thrown when an attempt is made to partially update an entity using the POST verb.
   *
   * @param allowPartialUpdatesViaPost A flag to indicate if partial updates are allowed via POST.
   */
  protected void setAllowPartialUpdatesViaPost(boolean allowPartialUpdatesViaPost)
  {
    _allowPartialUpdatesViaPost = allowPartialUpdatesViaPost;
  }

  protected void assertAllAttributesProvided(HasNamedValues namedValues)
      throws WebServiceException
  {
    if (getOperation() instanceof ServiceDefinition)
    {
      List<Attribute> attributes = ((ServiceDefinition) getOperation()).getInputsInOrder(true);
      if (!attributes.isEmpty())
      {
        List<String> providedAttributeNames = new ArrayList<String>(namedValues.nameSet());

        StringBuffer missingAttributes = new StringBuffer();
        for (Attribute attribute : attributes)
        {
          // Optional collection inputs may be omitted even from a full update. Any other input
          // must be present by name, even if its value is null.
          if (attribute.isCollection() && ! attribute.isRequired())
          {
            continue;
          }

          if (!providedAttributeNames.contains(attribute.getName()))
          {
            if (missingAttributes.length() > 0)
            {
              missingAttributes.append(", ");
            }
            missingAttributes.append(attribute.getName());
          }
        }

        if (missingAttributes.length() > 0)
        {
          throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
              "Bad request.  One or more values were not supplied: " + missingAttributes);
        }
      }
    }
  }

  /**
   * Determines if a given action definition is supported by the web service framework.
   *
   * @param actionDefn The action definition.
   * @return True if it is a web service action, and false if not.
   */
  public static boolean isWebServiceEnabled(ActionDefinition actionDefn)
  {
    // An action counts as web service enabled only if its initiator class loads and implements
    // both WebServiceAction and ActionInitiator.
    if (actionDefn.getInitiator() == null)
    {
      return false;
    }

    try
    {
      Class<?> c = Class.forName(actionDefn.getInitiator());
      return WebServiceAction.class.isAssignableFrom(c) &&
             ActionInitiator.class.isAssignableFrom(c);
    }
    catch (ClassNotFoundException e)
    {
      return false;
    }
  }

  public Collection<HttpHeaderValue> getHeaders()
  {
    List<HttpHeaderValue> headerValues = new ArrayList<HttpHeaderValue>();

    String headers = getParameter("_headers");
    List<String> providedViaParameter = new ArrayList<String>();
    if (headers != null)
    {
      // _headers takes semicolon-separated name:value pairs. Entries without a colon are ignored,
      // and a parameter header hides the real header of the same name. The name comparison is
      // case-sensitive.
      for (String headerValue : headers.split(";"))
      {
        int index = headerValue.indexOf(":");
        if (index != -1)
        {
          String name = headerValue.substring(0, index).trim();
          String value = headerValue.substring(index + 1).trim();
          headerValues.add(new HttpHeaderValue(name, value));
          providedViaParameter.add(name);
        }
      }
    }

    Enumeration<String> headerNames = getHttpRequest().getHeaderNames();
    while (headerNames.hasMoreElements())
    {
      String name = headerNames.nextElement();
      if (!providedViaParameter.contains(name))
      {
        String value = getHttpRequest().getHeader(name);
        headerValues.add(new HttpHeaderValue(name, value));
      }
    }

    return headerValues;
  }

  private void initDefaults()
  {
    if (_request != null && getOperation() != null)
    {
      OperationDefinition opDefn = getOperation();

      // Unset flags are derived from the operation's undeclared-inputs policy. Both processing
      // modes allow non-exposed attributes. Values set explicitly by a subclass are never
      // overwritten.
      if (_allowCreateThatIncludesNonExposedAttributes == null
          && opDefn instanceof ServiceDefinition
          && ((ServiceDefinition) opDefn).isCreate())
      {
        _allowCreateThatIncludesNonExposedAttributes =
            opDefn.getUndeclaredInputs() == UndeclaredInputs.PROCESS_IGNORE || opDefn.getUndeclaredInputs() == UndeclaredInputs.PROCESS_THROW;
      }

      if (_allowUpdatesToNonExposedAttributes == null
          && opDefn instanceof ServiceDefinition
          && ((ServiceDefinition) opDefn).isUpdate())
      {
        _allowUpdatesToNonExposedAttributes =
            opDefn.getUndeclaredInputs() == UndeclaredInputs.PROCESS_IGNORE || opDefn.getUndeclaredInputs() == UndeclaredInputs.PROCESS_THROW;
      }

      if (opDefn instanceof ServiceDefinition && ((ServiceDefinition) opDefn).isRead())
      {
        // A read service's maximum entity count replaces the configured maximum only when it
        // differs from the service default of 1000, or when no maximum is set. Example: a service
        // limit of 200 lowers a configured 1000 to 200, while a service left at 1000 keeps a
        // configured 500.
        int max = ((ServiceDefinition) opDefn).getMaxEntities();

        // a service limit other than the default of 1000 replaces the current maximum
        if (_maxEntities == null || max != 1000)
        {
          _maxEntities = max;
        }
      }
    }
  }

  public boolean showServices(EntityDefinition entityDefn)
  {
    return (! entityDefn.getServices(null, true, false).isEmpty());
  }

  protected Entity findByAttribute(EntityDefinition entityDefn, Attribute attribute, String value)
      throws WebServiceException
  {
    try
    {
      return findByAttribute(entityDefn, attribute, value, true);
    }
    catch (Throwable t)
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND,
          AppMessages.ENTITY_X_NOT_FOUND.args(entityDefn.getName(), value));
    }
  }

  @Override
  public Entity findByAttribute(EntityDefinition entityDefn, Attribute attribute, String value, boolean applyRowLevelSecurity)
    throws BaseException
  {
    return _inputConverter.findByAttribute(entityDefn, attribute, value, applyRowLevelSecurity);
  }

  protected Entity findByKey(EntityDefinition entityDefn, String key)
    throws WebServiceException
  {
    try
    {
      return findByKey(entityDefn, key, true);
    }
    catch (Throwable t)
    {
      throw new WebServiceException(HttpServletResponse.SC_NOT_FOUND,
          AppMessages.ENTITY_X_NOT_FOUND.args(entityDefn.getName(), key));
    }
  }

  @Override
  public Entity findByKey(EntityDefinition entityDefn, String key, boolean applyRowLevelSecurity)
    throws BaseException
  {
    return _inputConverter.findByKey(entityDefn, key, applyRowLevelSecurity);
  }

  @Override
  public boolean isDirective(String name)
  {
    return WebServiceRequest.isDirective(name);
  }

  @Override
  public MediaType getContentType()
  {
    return getRequest().getContentType().getMediaType();
  }

  @Override
  public HasNamedValues parse(String body)
    throws BaseException
  {
    return getFormatter(true).parse(this, body);
  }

  @Override
  public List<SpecifiedMediaType> getRequestedMediaTypes()
  {
    return getRequest().getRequestedMediaTypes();
  }

  @SuppressWarnings("deprecation")
  public static URL getURL(OperationDefinition opDefn, MediaType mediaType)
  {
    StringBuffer url = new StringBuffer();
    String externalServletUrl = StringUtil.removeTrailingSlash(WebAppContext.currentWebAppContext()
        .getServletURL().toExternalForm());
    url.append(externalServletUrl);
    url.append("?");

    url.append(PARAMETER_OPERATION);
    url.append('=');
    url.append(StringUtil.toURLParameter(opDefn.getIdentifier().getId()));

    url.append('&');
    url.append(PARAMETER_MEDIA_TYPE);
    url.append('=');
    url.append(mediaType.name());

    try
    {
      return new URL(url.toString());
    }
    catch (MalformedURLException e)
    {
      throw new BaseRuntimeException(e);
    }
  }


  /**
   * The primary web service browser navigation module.
   */
  private static final class HomeModule
      extends Module
  {
    /**
     * Constructs the module.
     */
    public HomeModule()
    {
      super(WebServiceMessages.INTERACTIVE_CONSOLE);
    }

    @Override
    public MenuComponent createMenuComponent()
    {
      HyperlinkMenuItem mc = new HyperlinkMenuItem(getTitle(),
          StringUtil.removeTrailingSlash(WebAppContext.currentWebAppContext().getServletURL().toExternalForm()));
      mc.addStyle(Style.SELECTED);
      return mc;
    }

    protected Component createContent()
    {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Sorts entities in memory according to a list of order-by criteria.
   */
  private static final class StaticComparator
      implements Comparator<Entity>
  {
    private List<OrderBy> _orderBy;

    StaticComparator(List<OrderBy> orderBy)
    {
      _orderBy = orderBy;
    }

    @Override
    public int compare(Entity o1, Entity o2)
    {
      int compare = 0;

      for (OrderBy orderBy : _orderBy)
      {
        OrderBy.Direction direction = orderBy.getDirection();
        Attribute attribute = orderBy.getAttribute();
        boolean ignoreCase = !attribute.isCaseSensitive();
        compare = ObjectUtil.compareTo(o1.getValue(attribute),
                                       o2.getValue(attribute),
                                       ignoreCase);
        if (direction == OrderBy.Direction.DESCENDING)
        {
          compare = -1 * compare;
        }

        // The first nonzero comparison decides the order. Descending order negates the result.
        if (compare != 0)
        {
          break;
        }
      }

      return compare;
    }
  }
}
