/*
 * Serves a browser UI as one servlet. GET requests (and POSTs of forms or HTML) get either a
 * static resource from ResourceManager or a small HTML shell page. Later POSTs with the
 * "text/x-10x-rpc" content type carry JSON calls chosen by the "action" parameter: get page, fire
 * event, get data, features to check, init widget and log. Multipart POSTs deliver files to a
 * FileUpload component. service binds the request and response to thread locals for the length of
 * the call. Each handler then calls setup to bind a Session and a WebAppContext to the thread,
 * runs a try* method while holding the page's monitor, and writes JSON (gzip above a size
 * threshold). tearDown saves the session if needed and clears all thread-bound state. Subclasses
 * supply users, tenants and registered pages through the abstract methods, and tune limits, login
 * and compression through the protected setters.
 */
package com.ibm.tenx.ui.servlet;

import com.google.gson.Gson;
import com.ibm.saas.core.auth.AuthenticationConfig;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.InvalidRequestException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.ContentSecurityPolicy;
import com.ibm.saas.core.http.ContentType;
import com.ibm.saas.core.http.HttpHeader;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.SpecifiedMediaType;
import com.ibm.saas.core.i18n.PlatformResourceBundle;
import com.ibm.saas.core.util.CompressionUtil;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.file.IFile;
import com.ibm.saas.file.upload.ApacheCommonsFile;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.saas.core.Context;
import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.LogMessages;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.AuthenticatedApplication;
import com.ibm.tenx.ui.chart.Chart;
import com.ibm.tenx.ui.file.FileUpload;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.command.ComponentCommand;
import com.ibm.tenx.ui.gwt.shared.command.NavigationCommand;
import com.ibm.tenx.ui.gwt.shared.command.ReloadCommand;
import com.ibm.tenx.ui.gwt.shared.event.ComponentAdd;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.service.ClientEvent;
import com.ibm.tenx.ui.gwt.shared.service.ClientFeature;
import com.ibm.tenx.ui.gwt.shared.service.ClientInfo;
import com.ibm.tenx.ui.gwt.shared.service.Data;
import com.ibm.tenx.ui.gwt.shared.service.DataRequest;
import com.ibm.tenx.ui.gwt.shared.service.ServerResponse;
import com.ibm.tenx.ui.gwt.shared.service.Service;
import com.ibm.tenx.ui.gwt.shared.service.ServiceException;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.page.AuthenticatedPage;
import com.ibm.tenx.ui.page.ErrorPage;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.page.StyleSheet;
import com.ibm.tenx.ui.registry.PageRegistry;
import com.ibm.tenx.ui.util.PerformanceUtil;
import com.ibm.tenx.ui.util.StackTraceUtil;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.Window;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.ProgressListener;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.FileCleanerCleanup;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileCleaningTracker;

/**
 * Concrete servlets must implement getUser, getTenant and registerPages. registerPages runs once
 * from init, and the other two are called from setup and createHead whenever a request asks for
 * tenant and user. The class also implements Service, so getPage, fireEvent, getData, initWidget
 * and log can be called directly; those entry points rely on the thread locals and so must run on
 * a thread that is inside service.
 */
public abstract class PageServlet extends HttpServlet implements Service
{
   /**
    * Assigned in the static block only after the logger factory property has been settled, so the
    * logger is built by whichever factory that property names.
    */
   private static final Logger s_log;

   /**
    * Holds the request parameter names this servlet reads for itself, including the username and
    * password field names. It is filled once in the static block, and getSystemParameterList hands
    * out this same list object.
    */
   private static final List<String> s_systemParameterList = new ArrayList<String>();

   /**
    * Set at the start of service and removed in its finally block. setup() and setup(boolean,
    * String) read them, so those overloads only find a request and response while the calling
    * thread is inside service.
    */
   private static final ThreadLocal<HttpServletRequest> s_requests = new ThreadLocal<HttpServletRequest>();
   private static final ThreadLocal<HttpServletResponse> s_responses = new ThreadLocal<HttpServletResponse>();

   /**
    * Its value picks the handler in doService. closing, closed and ping are matched ignoring case,
    * while the RPC actions are matched exactly with ObjectUtil.equals.
    */
   private static final String PARAMETER_ACTION = "action";
   private static final String PARAMETER_COMPONENT_ID = "cid";
   private static final String PARAMETER_ENGINE = "engine";
   public static final String PARAMETER_ERROR = "error";
   public static final String PARAMETER_JSCONSOLE_ID = "jsconsoleId";
   public static final String PARAMETER_LOCALE = "locale";
   public static final String PARAMETER_MINIFY = "minify";
   public static final String PARAMETER_URL = "url";
   /**
    * The leading underscore is part of the name. getLoginURL and logRequest separately drop or
    * mask any parameter whose name contains "password".
    */
   private static final String PARAMETER_USERNAME = "_username";
   private static final String PARAMETER_PAGE = "page";

   private static final String PARAMTER_PASSWORD = "_password";

   /**
    * These action values are answered before any timing, session setup or origin check; each one
    * only logs, disposes a page, or returns an empty 200.
    */
   private static final String PARAMETER_ACTION_CLOSED = "closed";
   private static final String PARAMETER_ACTION_CLOSING = "closing";
   /**
    * The RPC actions below are dispatched only for POSTs whose content type contains
    * "text/x-10x-rpc"; each reads a JSON body from the request input stream.
    */
   private static final String PARAMETER_ACTION_FIRE_EVENT = "fireEvent";
   private static final String PARAMETER_ACTION_GET_DATA = "getData";
   private static final String PARAMETER_ACTION_GET_FEATURES_TO_CHECK = "getFeaturesToCheck";
   private static final String PARAMETER_ACTION_GET_PAGE = "getPage";
   private static final String PARAMETER_ACTION_INIT_WIDGET = "initWidget";
   private static final String PARAMETER_ACTION_LOG = "log";
   private static final String PARAMETER_ACTION_PING = "ping";

   /**
    * Read by setStandardHeaderOptions. updateShouldSetNoCacheHeadersForCurrentRequest recomputes
    * it at the start of every doService, so its value always reflects the request currently being
    * dispatched.
    */
   private boolean _shouldSetNoCacheHeadersForCurrentRequest = true;

   /**
    * buildPageShell parses the "engine" request parameter into this enum; a missing or unknown
    * value falls back to _defaultEngine.
    */
   public enum WebEngine
   {
      NATIVE
   }

   /**
    * Filled by registerPages during init. getPageName checks requested names against it, and
    * getPage creates new page instances from it.
    */
   private PageRegistry _pageRegistry = new PageRegistry();

   /**
    * Null until setProtocol is called. While it is null, getProtocol consults the system setting
    * again on every call instead of caching the result.
    */
   private Protocol _protocol;

   /**
    * Written into the Content-Security-Policy header of every response that passes through
    * setStandardHeaderOptions.
    */
   private ContentSecurityPolicy _contentSecurityPolicy = ContentSecurityPolicy.getDefaultPolicy();

   /**
    * Byte size up to which DiskFileItemFactory keeps an uploaded part in memory; larger parts are
    * written under getTemporaryFileUploadDirectory.
    */
   private int _fileUploadDiskThreshold = 10240;
   /**
    * Both limits start at Integer.MAX_VALUE, and the setters refuse anything larger. They apply
    * only to the one-argument parseMultipartRequest; processFileUpload uses the target FileUpload
    * component's own limits instead.
    */
   private long _fileUploadMaxFileSize = Integer.MAX_VALUE;
   private long _fileUploadMaxSize = Integer.MAX_VALUE;
   /**
    * Fixed in the constructor. When true, tryFireEvent rejects any event whose serial number
    * differs from the page's current serial number.
    */
   private boolean _validateSerialNumber;
   /**
    * Created in the constructor with this servlet as argument. doGet hands every URI it reports as
    * handled to this manager, ahead of any login or page logic.
    */
   private ResourceManager _resourceMgr;
   /**
    * Minimum number of milliseconds an event should take. When positive, tryFireEvent sleeps for
    * the remainder, while still holding the page's monitor.
    */
   private int _minNetworkLatency = com.ibm.tenx.core.System.getMinimumNetworkLatency();
   /**
    * Created lazily and cached by getAuthenticationConfig. setup passes it into every
    * WebAppContext it builds.
    */
   private AuthenticationConfig _authconfig = null;

   /**
    * Resolved with valueOf from a system setting. A name that matches no constant throws
    * IllegalArgumentException while the servlet is being constructed.
    */
   private WebEngine _defaultEngine = WebEngine.valueOf(com.ibm.tenx.core.System.getDefaultWebEngine());

   /**
    * A null value turns off login redirection in doGet and makes shouldRedirectToLogin return
    * false. When no explicit value has been set, init fills in context path + "/login.jsp".
    */
   private String _loginURL;
   /**
    * Set only by setLoginURL. It stops init from replacing an explicit login URL with the default,
    * whenever setLoginURL was called.
    */
   private boolean _loginURLexplictlySet;
   /**
    * Cleared after the first check or by setLoginURL, so the warning about a missing login page is
    * logged at most once per servlet.
    */
   private boolean _checkLoginJspExistence = true;

   /**
    * Compared by writeJSON against the JSON string's character count, not its byte count. For
    * example, 1500 characters compress and 900 do not.
    */
   private long _compressionThreshold = 1024;
   private boolean _compressResponses = true;
   /**
    * When true, a container principal only counts as logged in while
    * request.isRequestedSessionIdValid() also holds. This is checked in doGet and
    * shouldRedirectToLogin.
    */
   private boolean _checkRequestedSessionIdValidity = true;

   static
   {
      // use the 10x logger factory unless another one is configured
      if (System.getProperty("com.ibm.saas.log.factory") == null)
      {
         System.setProperty("com.ibm.saas.log.factory", "com.ibm.tenx.core.log.TenxLoggerFactory");
      }
      // The logger is obtained only after the factory property has been set, so the default
      // factory applies whenever nothing else was configured.
      s_log = LogManager.getLogger(PageServlet.class);
      com.ibm.tenx.core.System.logVersion("10x-ui", PageServlet.class);

      // "action" is not among these names. The list covers the component id, engine, error,
      // console id, locale, minify, url, page, username and password parameters.
      s_systemParameterList.add(PARAMETER_COMPONENT_ID);
      s_systemParameterList.add(PARAMETER_ENGINE);
      s_systemParameterList.add(PARAMETER_ERROR);
      s_systemParameterList.add(PARAMETER_JSCONSOLE_ID);
      s_systemParameterList.add(PARAMETER_LOCALE);
      s_systemParameterList.add(PARAMETER_MINIFY);
      s_systemParameterList.add(PARAMETER_URL);
      s_systemParameterList.add(PARAMETER_PAGE);
      s_systemParameterList.add(PARAMETER_USERNAME);
      s_systemParameterList.add(PARAMTER_PASSWORD);
   }

   protected abstract User getUser(HttpServletRequest request);

   protected abstract Tenant getTenant(HttpServletRequest request);

   /**
    * Runs before init, so the resource manager and the serial-number flag exist before the
    * container has supplied a servlet config.
    */
   public PageServlet()
   {
      super();
      _resourceMgr = new ResourceManager(this);
      _validateSerialNumber = com.ibm.tenx.core.System.validateSerialNumber();
   }

   /**
    * Registers the resource bundle base names, sets the default login URL, lets the subclass
    * register its pages and turns on database time recording. Any failure is logged and thrown as
    * a ServletException, which under the servlet specification keeps the container from putting
    * this servlet into service.
    */
   @Override
   public void init() throws ServletException
   {
      try
      {
         super.init();

         // register 10x bundles
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/Core10xResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/AppResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/DBResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/OpenJPAResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/MetadataResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/UIResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/WorkbenchResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/WebServiceResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/CoreResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/DatabaseResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/DatabaseMongoResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/FileResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/MailResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/SBSResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/ServiceResourceBundle");
         PlatformResourceBundle.addPlatformBundleBaseName("META-INF/ServiceDatabaseResourceBundle");

         // The default depends on the servlet context's path, which only exists once super.init
         // has run; an explicit setLoginURL, made at any time, is never overwritten here.
         if (!_loginURLexplictlySet)
         {
            _loginURL = getServletContext().getContextPath() + "/login.jsp";
         }

         // Runs after the login URL default is in place, so a registerPages override that calls
         // setLoginURL takes precedence over the default.
         registerPages(getPageRegistry());

         // Turns on database timing so that tryFireEvent can pass PerformanceUtil.getDatabaseTime
         // into each ServerResponse.
         PerformanceUtil.setRecordDatabaseTimes(true);
      }
      catch (ServletException e)
      {
         s_log.error(e);
         throw e;
      }
      catch (Throwable t)
      {
         s_log.error(t);
         throw new ServletException(t);
      }
   }

   /**
    * Replaces the policy for all responses handled after the call; the header value is taken from
    * the object's toString.
    */
   protected void setContentSecurityPolicy(ContentSecurityPolicy contentSecurityPolicy)
   {
      _contentSecurityPolicy = contentSecurityPolicy;
   }

   /**
    * When false, writeJSON always writes plain UTF-8 text, however long the JSON is.
    */
   protected void setCompressResponses(boolean compressResponses)
   {
      _compressResponses = compressResponses;
   }

   protected boolean shouldCompressResponses()
   {
      return _compressResponses;
   }

   /**
    * Compared against characters, not bytes; a value of 0 compresses every non-empty JSON reply.
    */
   protected void setCompressionThreshold(long compressionThreshold)
   {
      _compressionThreshold = compressionThreshold;
   }

   protected long getCompressionThreshold()
   {
      return _compressionThreshold;
   }

   /**
    * Setting this to false lets a container principal count as logged in even when its requested
    * session id is no longer valid.
    */
   protected void setCheckRequestedSessionIdValidity(boolean checkRequestedSessionIdValidity)
   {
      _checkRequestedSessionIdValidity = checkRequestedSessionIdValidity;
   }

   protected boolean shouldCheckRequestedSessionIdValidity()
   {
      return _checkRequestedSessionIdValidity;
   }

   /**
    * Returns the shared static list itself, so changes made through it are seen by every caller.
    */
   public static List<String> getSystemParameterList()
   {
      return s_systemParameterList;
   }

   protected PageRegistry getPageRegistry()
   {
      return _pageRegistry;
   }

   protected void setPageRegistry(PageRegistry pageRegistry)
   {
      _pageRegistry = pageRegistry;
   }

   /**
    * Implementing ComponentProperty lets the protocol be stored on a page like any other property;
    * toValue turns the constant into a StringValue of its name.
    */
   public enum Protocol implements ComponentProperty
   {
      DEFAULT,
      JSON;

      public Value toValue()
      {
         return new StringValue(name());
      }
   }

   protected void setProtocol(Protocol protocol)
   {
      _protocol = protocol;
   }

   /**
    * An explicit setProtocol value wins. Otherwise the system setting is read on each call: "json"
    * in any case gives JSON, and null or any other text gives DEFAULT. For example, "Json" gives
    * JSON and "xml" gives DEFAULT.
    */
   private Protocol getProtocol()
   {
      if (_protocol == null)
      {
         String protocol = com.ibm.tenx.core.System.getProtocol();
         if (protocol != null && protocol.equalsIgnoreCase(Protocol.JSON.name()))
         {
            return Protocol.JSON;
         }
         else
         {
            return Protocol.DEFAULT;
         }
      }
      return _protocol;
   }

   /**
    * The finally block removes the thread locals and runs tearDown even when doService throws, so
    * a pooled container thread never carries this request's request, response, session or context
    * into the next request it serves.
    */
   @Override
   protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
   {
      s_requests.set(request);
      s_responses.set(response);

      try
      {
         doService(request, response);
      }
      finally
      {
         s_requests.remove();
         s_responses.remove();

         tearDown();
      }

   }

   /**
    * Dispatches each request. First it handles the cheap actions, then multipart uploads, then RPC
    * POSTs by action, then other POSTs by media type, and finally every other method through
    * HttpServlet. InvalidRequestException becomes a 400 JSON error, and in the upload path a size
    * overrun becomes 413 and anything else 500.
    */
   protected void doService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
   {
      // handle requests for specific action types
      String action = request.getParameter(PARAMETER_ACTION);
      // Now that we have the real request, we know if we should set headers that say no cache or not
      updateShouldSetNoCacheHeadersForCurrentRequest(request);
      // Headers go on before any handler writes a body, so every handler's response starts with
      // the policy, caching and framing headers.
      setStandardHeaderOptions(response);
      
      if (action != null)
      {
         // The page id is needed only by closing and closed; for ping it is read but not used.
         String pageId = request.getParameter(PARAMETER_PAGE);
         if (action.equalsIgnoreCase(PARAMETER_ACTION_CLOSING))
         {
            // closing only logs and answers 200; the page itself is disposed only when the later
            // closed action arrives.
            s_log.debug(pageId + " - browser closing");
            doOkay(response);
            return;
         }
         else if (action.equalsIgnoreCase(PARAMETER_ACTION_CLOSED))
         {
            s_log.debug(pageId + " - browser closed");
            disposePage(request, response, pageId);
            return;
         }
         else if (action.equalsIgnoreCase(PARAMETER_ACTION_PING))
         {
            doOkay(response);
            return;
         }
      }

      // Timing starts after the lightweight actions, so closing, closed and ping never produce the
      // timing log line at the end of this method.
      long t0 = System.currentTimeMillis();

      // if the request is multi-part...
      if (ServletFileUpload.isMultipartContent(request))
      {
         // Binds the session (creating one if needed) and a WebAppContext before the origin check,
         // so processFileUpload finds Session.currentSession and Context set up.
         setup(request, response);
         try
         {
            // validate origin of the request
            validateOrigin(request);
            processFileUpload(request, response);
         }
         catch (InvalidRequestException e)
         {
            sendError(response, HttpServletResponse.SC_BAD_REQUEST, e);
         }
         catch (FileUploadBase.SizeLimitExceededException t)
         {
            // 413 is written as a literal status code; processFileUpload first stores a
            // ValidationException on the component and then rethrows the original size exception,
            // which lands here.
            sendError(response, 413, t);
         }
         catch (Throwable t)
         {
            s_log.error(t);
            sendError(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, t);
         }
      }
      else if (request.getMethod().equalsIgnoreCase("post"))
      {
         try
         {
            // A substring match, so content types with extra parts such as a charset still select
            // the RPC path. An action that matches none of the branches below gets no body written
            // by this method.
            if (request.getContentType() != null && request.getContentType().contains("text/x-10x-rpc"))
            {
               // processFireEvent checks the CSRF header outside its own try block, so a missing
               // header escapes as InvalidRequestException and the catch below turns it into 400.
               if (ObjectUtil.equals(action, PARAMETER_ACTION_FIRE_EVENT))
               {
                  processFireEvent(request, response);
               }
               else if (ObjectUtil.equals(action, PARAMETER_ACTION_GET_DATA))
               {
                  processGetData(request, response);
               }
               else if (ObjectUtil.equals(action, PARAMETER_ACTION_GET_FEATURES_TO_CHECK))
               {
                  processGetFeaturesToCheck(request, response);
               }
               else if (ObjectUtil.equals(action, PARAMETER_ACTION_GET_PAGE))
               {
                  processGetPage(request, response);
               }
               else if (ObjectUtil.equals(action, PARAMETER_ACTION_INIT_WIDGET))
               {
                  processInitWidget(request, response);
               }
               else if (ObjectUtil.equals(action, PARAMETER_ACTION_LOG))
               {
                  processLog(request, response);
               }
            }
            else
            {
               // only validate origin when request is not containing RPC
               validateOrigin(request);

               // Form posts and HTML requests, such as a login form submission, are handled by
               // doGet so they end in a page shell or a redirect. Any other POST body type goes to
               // HttpServlet.service, which calls doPost; doPost is not overridden here.
               List<MediaType> mediaTypes = MediaType.parseMediaTypes(request);
               if (mediaTypes.contains(MediaType.FORM_URLENCODED) || mediaTypes.contains(MediaType.HTML))
               {
                  doGet(request, response);
               }
               else
               {
                  super.service(request, response);
               }
            }
         }
         catch (InvalidRequestException e)
         {
            sendError(response, HttpServletResponse.SC_BAD_REQUEST, e);
         }
      }
      else
      {
         try
         {
            // Non-POST methods reach HttpServlet.service, which calls doGet for GET and the
            // container's default handlers for the rest.
            super.service(request, response);
         }
         catch (InvalidRequestException e)
         {
            sendError(response, HttpServletResponse.SC_BAD_REQUEST, e);
         }
      }

      long t1 = System.currentTimeMillis();
      // tryFireEvent sets this request attribute for GET_UPDATES polls that return exactly one
      // update, so routine polling does not flood the debug log with timings.
      if (s_log.isDebugEnabled() && request.getAttribute("com.ibm.tenx.log.disabled") == null)
      {
         s_log.debug("serviced request in " + (t1 - t0) + " ms");
      }
   }

   protected void validateOrigin(HttpServletRequest request)
   {
      URL targetUrl;
      String targetProtocol;
      String targetHost;
      int targetPort;
      try
      {
         // Rebuilds the target from the container's view of the request URL; a URL that cannot be
         // parsed becomes an unchecked BaseRuntimeException, not a 400.
         targetUrl = new URL(request.getRequestURL().toString());

         targetProtocol = targetUrl.getProtocol();
         targetHost = targetUrl.getHost();
         targetPort = targetUrl.getPort();
      }
      catch (MalformedURLException e)
      {
         throw new BaseRuntimeException("Unable to determine target origin", e);
      }

      String origin = request.getHeader(HttpHeader.ORIGIN.getName());
      String referer = request.getHeader(HttpHeader.REFERER.getName());

      // When both headers are missing or empty, the request passes this check and only a debug
      // line is logged.
      if ((origin == null || origin.isEmpty()) && (referer == null || referer.isEmpty()))
      {
         s_log.debug("Request has neither an Origin header nor a Referer header");
         return;
      }

      // every Origin/Referer value present must match the target
      for (String value : new String[] { origin, referer })
      {
         if (value != null && !value.isEmpty())
         {
            try
            {
               URL url = new URL(value);
               if (!(targetProtocol.equals(url.getProtocol()) && targetHost.equals(url.getHost()) && (targetPort == url.getPort())))
               {
                  String message = "Invalid origin for request. Target=" + targetUrl + ", Source=" + url;
                  s_log.error(message);
                  throw new InvalidRequestException(message);
               }
            }
            catch (MalformedURLException e)
            {
               // A header that cannot be parsed as a URL is treated the same as a mismatch:
               // InvalidRequestException, which callers answer with 400.
               throw new InvalidRequestException("Origin/Referer value cannot be parsed", e);
            }
         }
      }
   }

   /**
    * Requires the header to be present and non-empty; its value is not compared with anything.
    * Used by processFireEvent and processFileUpload, and failure throws InvalidRequestException.
    */
   protected void validateCsrfHeader(HttpServletRequest request)
   {
      String csrfHeader = request.getHeader(HttpHeader.X_CSRF_PROTECTION.getName());
      if (csrfHeader == null || csrfHeader.isEmpty())
      {
         throw new InvalidRequestException("Required header is missing: " + HttpHeader.X_CSRF_PROTECTION);
      }
   }

   /**
    * Uses setHeader throughout, so calling this twice for one response, as doService and then
    * doGet do, replaces the values instead of duplicating them.
    */
   protected void setStandardHeaderOptions(HttpServletResponse httpResponse)
   {
      httpResponse.setHeader(HttpHeader.CONTENT_SECURITY_POLICY.getName(), _contentSecurityPolicy.toString());
      if (_shouldSetNoCacheHeadersForCurrentRequest)
      {
         httpResponse.setHeader(HttpHeader.CACHE_CONTROL.getName(), "no-cache, no-store, must-revalidate");
         httpResponse.setHeader(HttpHeader.PRAGMA.getName(), "no-cache");
      }

      // secure header section
      httpResponse.setHeader(HttpHeader.STRICT_TRANSPORT_SECURITY.getName(), "max-age=31536000; includeSubDomains");
      httpResponse.setHeader(HttpHeader.X_FRAME_OPTION.getName(), "SAMEORIGIN");
      httpResponse.setHeader(HttpHeader.X_CONTENT_TYPE_OPTIONS.getName(), "nosniff");
      httpResponse.setHeader(HttpHeader.X_XSS_PROTECTION.getName(), "1; mode=block");
   }

   /**
    * The no-cache headers are turned off only for IE requests over a secure connection whose URI
    * ends in eot, eot?#iefix, woff or ttf. For example, a secure IE11 request for "/a/icons.woff"
    * gives false, and the same request over plain HTTP, or from another browser, gives true.
    */
   protected void updateShouldSetNoCacheHeadersForCurrentRequest(HttpServletRequest request)
   {
      if (isIEBrowserRequest(request) && request.isSecure())
      {
         String lc = request.getRequestURI().toLowerCase();
         if (lc.endsWith("eot") || lc.endsWith("eot?#iefix") || lc.endsWith("woff") || lc.endsWith("ttf"))
         {
            _shouldSetNoCacheHeadersForCurrentRequest = false;
         }
         else
         {
            _shouldSetNoCacheHeadersForCurrentRequest = true;
         }
      }
      else
      {
         _shouldSetNoCacheHeadersForCurrentRequest = true;
      }
   }

   /**
    * True only for the six IE versions IE6 to IE11 as classified by UserAgent.parse; any other
    * browser value gives false.
    */
   private boolean isIEBrowserRequest(HttpServletRequest request)
   {
      Browser browser = UserAgent.parse(request).getBrowser();
      if (browser == Browser.IE6 || browser == Browser.IE7 || browser == Browser.IE8 || browser == Browser.IE9 || browser == Browser.IE10 || browser == Browser.IE11)
      {
         return true;
      }
      else
      {
         return false;
      }
   }

   /**
    * Package-private read of the value computed for the most recent request dispatched through
    * doService.
    */
   boolean shouldSetNoCacheHeadersForCurrentRequest()
   {
      return _shouldSetNoCacheHeadersForCurrentRequest;
   }

   /**
    * Answers the browser's page-closed notice. The page is looked up without creating any HTTP or
    * framework session, and is disposed only when both sessions and the page exist. In every case
    * that does not throw, it answers 200 with an empty body. A ServiceException from the lookup
    * becomes a BaseRuntimeException.
    */
   protected void disposePage(HttpServletRequest request, HttpServletResponse response, String pageId) throws UnsupportedEncodingException, IOException
   {
      HttpSession httpSession = request.getSession(false);
      s_log.debug("received request to dispose page " + pageId + "; HTTP session still active? " + (httpSession != null));
      if (httpSession != null && pageId != null)
      {
         Session session = (Session)httpSession.getAttribute(getSessionKey(request));
         s_log.debug("10x session exists? " + (session != null));
         if (session != null && pageId != null)
         {
            Page page = null;
            try
            {
               page = session.getPage(pageId, false);
            }
            catch (ServiceException e)
            {
               throw new BaseRuntimeException(e);
            }
            if (page != null)
            {
               // A 2000 ms delay is passed to Page.dispose together with the reason text.
               long disposeAfter = 2000L;
               page.dispose("browser close (initiated from client)", disposeAfter);
            }
         }
      }
      doOkay(response);
   }

   /**
    * Sets 200 and flushes the writer, which commits an empty response; an IOException while
    * flushing is only logged.
    */
   private static void doOkay(HttpServletResponse response)
   {
      response.setStatus(HttpServletResponse.SC_OK);
      try
      {
         response.getWriter().flush();
      }
      catch (IOException e)
      {
         s_log.error(e);
      }
   }

   /**
    * Handles a multipart upload for one FileUpload component. It checks the CSRF header, resolves
    * the page and component from the page and cid parameters, parses the parts with the
    * component's size limits, refuses names containing HTML, and hands the file parts to the
    * component. On success it answers 201 with "OK" followed by one file name per line.
    */
   @SuppressWarnings("unchecked")
   private void processFileUpload(HttpServletRequest request, HttpServletResponse response) throws Throwable
   {
      validateCsrfHeader(request);

      String pageId = request.getParameter(PARAMETER_PAGE);
      String cid = request.getParameter(PARAMETER_COMPONENT_ID);

      if (pageId == null)
      {
         throw new InvalidRequestException("page parameter not specified!");
      }
      if (cid == null)
      {
         throw new InvalidRequestException("cid parameter not specified!");
      }

      // A session created here holds no pages yet, so in that case the page lookup below fails and
      // the request ends as a 400.
      Session session = getSession(request, true);
      if (session == null)
         throw new BaseRuntimeException("session not found!");
      Page page = session.getPage(pageId, false);
      if (page == null)
         throw new InvalidRequestException("Page " + pageId + " not found!");

      // Page.updateContext runs before any component is touched, so the component code below runs
      // with the page's state in the context.
      page.updateContext();

      Component c = page.getComponent(cid);

      if (c == null)
         throw new InvalidRequestException("Component " + cid + " not found!");

      if (!(c instanceof FileUpload))
         throw new BaseRuntimeException("Component " + cid + " is not a FileUpload!");

      FileUpload fileUpload = (FileUpload)c;

      // The limits come from the component, not from this servlet's _fileUploadMaxFileSize and
      // _fileUploadMaxSize.
      long maxUploadFileSize = fileUpload.getFileUploadMaxFileSize();
      long maxUploadSize = fileUpload.getFileUploadMaxSize();

      List<IFile> files = new ArrayList<IFile>();
      try
      {
         // The current page, change tracking and the upload-in-progress marker are set before
         // parsing, so progress reported by the listener during the upload happens with the page
         // current and tracking on; the finally block undoes all three.
         Page.setCurrentPage(page);
         Page.setTrackChanges(true);
         page.setFileUploadInProgress(fileUpload);

         fileUpload.setProgress(0);
         ProgressListener listener = null;
         // A listener is attached only when the component has progress listeners of its own, so
         // uploads without them skip the per-chunk callbacks.
         if (fileUpload.hasProgressListeners())
         {
            listener = new MyProgressListener(fileUpload);
         }

         List<?> items = parseMultipartRequest(request, maxUploadFileSize, maxUploadSize, listener);

         // An empty part list is reported as a file that is too big, with the limit in whole
         // megabytes using integer division. For example, 10485760 bytes gives 10, and 5000000
         // bytes gives 4 (4.77 truncated).
         if (items.isEmpty())
         {
            s_log.info("Empty file list from file processing");
            String maxMb = Context.currentContext().getIntegerFormat().format((maxUploadFileSize / 1024L / 1024L));
            throw new BaseException(UIMessages.FILE_TOO_BIG.args(maxMb));
         }

         // Process the uploaded items
         for (Object item : items)
         {
            // Compares each item's toString with its HTML-escaped form. Any character that
            // escapeForHTML changes fails the whole upload before any file is handed on, and this
            // applies to form fields as well as files.
            if (!StringUtil.escapeForHTML(item.toString()).equals(item.toString()))
            {
               // file name contains html code so fail the file upload
               throw new BaseException(UIMessages.FILE_WRONG_NAME);
            }

            FileItem fileItem = (FileItem)item;

            // Form fields are skipped; only file parts are wrapped as ApacheCommonsFile and passed
            // to the component.
            if (!fileItem.isFormField())
            {
               // Process a file upload
               files.add(new ApacheCommonsFile(fileItem));
            }
         }

         fileUpload.filesUploaded(files);
      }
      catch (FileUploadBase.IOFileUploadException e)
      {
         fileUpload.setError(e);
         throw e;
      }
      catch (FileUploadBase.SizeLimitExceededException e)
      {
         // Uses the same whole-megabyte formatting as the empty-list case; the ValidationException
         // carries code 413 for the component, while doService answers the rethrown original with
         // 413.
         String maxMb = Context.currentContext().getIntegerFormat().format((maxUploadFileSize / 1024L / 1024L));
         ValidationException validationException = new ValidationException(UIMessages.FILE_TOO_BIG.args(maxMb), e);
         validationException.setErrorCode(413);

         fileUpload.setError(validationException);
         throw e;
      }
      catch (Throwable t)
      {
         fileUpload.setError(t);
         throw t;
      }
      finally
      {
         // reset upload state and stop tracking changes
         page.setFileUploadInProgress(null);
         // Change tracking stops and the current page is cleared on every exit, so the response
         // below is written after the page is released from the thread.
         Page.setTrackChanges(false);
         Page.clear();
      }

      // The encoding is set before getWriter is first called, as the servlet API requires, so
      // non-ASCII file names go out as UTF-8.
      response.setCharacterEncoding("UTF-8");
      response.setStatus(HttpServletResponse.SC_CREATED);
      response.getWriter().println("OK");

      for (IFile file : files)
      {
         response.getWriter().println(file.getName());
      }

      // flushBuffer commits the 201 status and the name lines in one go.
      response.flushBuffer();
   }

   /**
    * parse multipart requests (used for file uploads)
    * 
    * @param request
    * 
    * @return List<FileItem>
    * 
    * @throws Throwable
    */
   public List<FileItem> parseMultipartRequest(HttpServletRequest request) throws Throwable
   {
      return parseMultipartRequest(request, getFileUploadMaxFileSize(), getFileUploadMaxSize(), null);
   }

   /**
    * parse multipart requests (used for file uploads)
    * 
    * @param request
    * @param fileSizeMax
    * @param sizeMax
    * @param listener - An optional listener for progress notifications. May be null
    * 
    * 
    * @return List<FileItem>
    * 
    * @throws Throwable
    */
   @SuppressWarnings("unchecked")
   public List<FileItem> parseMultipartRequest(HttpServletRequest request, long fileSizeMax, long sizeMax, ProgressListener listener) throws Throwable
   {
      // A new factory is created for each parse, so each parse uses the current disk threshold and
      // temporary directory.
      ServletFileUpload upload = new ServletFileUpload(createFileItemFactory());
      // Decodes part headers, and with them file names, as UTF-8.
      upload.setHeaderEncoding("UTF-8");

      // fileSizeMax limits each single part and sizeMax limits the whole request; Commons
      // FileUpload treats -1 as no limit.
      upload.setFileSizeMax(fileSizeMax);
      upload.setSizeMax(sizeMax);
      if (listener != null)
      {
         upload.setProgressListener(listener);
      }

      // Parse the request
      try
      {
         return upload.parseRequest(request);
      }
      catch (FileUploadException e)
      {
         String msg = e.getMessage();
         // A case-insensitive search for "stream ended" in the message turns that failure into
         // FILE_TOO_BIG_MAYBE with the per-file limit in whole megabytes; any other
         // FileUploadException is rethrown unchanged.
         if (msg != null && msg.toLowerCase().indexOf("stream ended") != -1)
         {
            String maxMb = Context.currentContext().getIntegerFormat().format((fileSizeMax / 1024L / 1024L));
            throw new BaseException(UIMessages.FILE_TOO_BIG_MAYBE.args(maxMb));
         }
         throw e;
      }
   }

   /**
    * Builds a disk-backed item factory using the configured threshold and directory. It attaches
    * the cleaning tracker that FileCleanerCleanup keeps in the servlet context, which deletes an
    * item's temporary file once the item is garbage collected.
    */
   protected FileItemFactory createFileItemFactory()
   {
      FileCleaningTracker fileCleaningTracker = FileCleanerCleanup.getFileCleaningTracker(getServletContext());
      DiskFileItemFactory factory = new DiskFileItemFactory(getFileUploadDiskThreshold(), getTemporaryFileUploadDirectory());
      factory.setFileCleaningTracker(fileCleaningTracker);
      return factory;
   }

   /**
    * Picks the container's temporary directory attribute, as a File or a path String, and
    * otherwise the java.io.tmpdir property. It then uses a "tenx-files" subdirectory inside it.
    * This runs on every parse; mkdirs does nothing when the directory already exists.
    */
   protected File getTemporaryFileUploadDirectory()
   {
      // determine temporary directory
      File temp = null;
      Object tempDir = getServletContext().getAttribute("javax.servlet.context.tempdir");
      if (tempDir instanceof File)
      {
         temp = (File)tempDir;
      }
      else if (tempDir instanceof String)
      {
         temp = new File((String)tempDir);
      }
      else
      {
         temp = new File(System.getProperty("java.io.tmpdir"));
      }

      // create a sub-directory inside the standard temporary one
      // and mark it to be deleted on exit
      File tenxFiles = new File(temp, "tenx-files");
      tenxFiles.mkdirs();
      // File.deleteOnExit removes the directory at normal JVM shutdown only if it is empty at that
      // time.
      tenxFiles.deleteOnExit();
      return tenxFiles;
   }

   /**
    * Parts at or below this many bytes stay in memory during parsing; the default is 10240.
    */
   protected void setFileUploadDiskThreshold(int fileUploadDiskThreshold)
   {
      _fileUploadDiskThreshold = fileUploadDiskThreshold;
   }

   protected int getFileUploadDiskThreshold()
   {
      return _fileUploadDiskThreshold;
   }

   /**
    * Values above Integer.MAX_VALUE throw IllegalArgumentException. For example, 3000000000 is
    * refused and 2147483647 is accepted; negative values are stored as given.
    */
   protected void setFileUploadMaxFileSize(long fileUploadMaxFileSize)
   {
      if (fileUploadMaxFileSize > Integer.MAX_VALUE)
      {
         throw new IllegalArgumentException("Maximum uploaded file size is currently limited to " + Integer.MAX_VALUE + " (~ 2GB) or less.");
      }
      _fileUploadMaxFileSize = fileUploadMaxFileSize;
   }

   public long getFileUploadMaxFileSize()
   {
      return _fileUploadMaxFileSize;
   }

   /**
    * The whole-request limit follows the same rule as the per-file limit: anything above
    * Integer.MAX_VALUE is refused.
    */
   protected void setFileUploadMaxSize(long fileUploadMaxSize)
   {
      if (fileUploadMaxSize > Integer.MAX_VALUE)
      {
         throw new IllegalArgumentException("Maximum upload size is currently limited to " + Integer.MAX_VALUE + " (~ 2GB) or less.");
      }
      _fileUploadMaxSize = fileUploadMaxSize;
   }

   public long getFileUploadMaxSize()
   {
      return _fileUploadMaxSize;
   }

   /**
    * No tenant or user lookup, and the request URL itself becomes the context URL.
    */
   protected void setup()
   {
      setup(false, null);
   }

   /**
    * Reads the request and response from the thread locals, so it works only on a thread that is
    * currently inside service.
    */
   protected void setup(boolean getTenantAndUser, String originalURL)
   {
      setup(s_requests.get(), s_responses.get(), getTenantAndUser, originalURL);
   }

   protected void setup(HttpServletRequest request, HttpServletResponse response)
   {
      setup(request, response, false, null);
   }

   /**
    * Creates the framework session if missing and binds it with Session.set. When asked, it looks
    * up tenant and user, using the user's tenant when no tenant is found. It then replaces the
    * thread's Context with a new WebAppContext. originalURL, when given, is the browser page URL
    * from ClientInfo and takes the place of the RPC request URL.
    */
   protected void setup(HttpServletRequest request, HttpServletResponse response, boolean getTenantAndUser, String originalURL)
   {
      Session session = getSession(request, true);
      Session.set(session);

      Tenant tenant = null;
      User user = null;
      if (getTenantAndUser)
      {
         tenant = getTenant(request);
         user = getUser(request);
         if (tenant == null && user != null)
         {
            tenant = user.getTenant();
         }
      }

      String url = (originalURL != null ? originalURL : request.getRequestURL().toString());
      WebAppContext context = new WebAppContext(tenant, user, this, request, response, url, getAuthenticationConfig());
      // Context.clear runs before the new context is set, so nothing left from an earlier request
      // survives alongside it.
      Context.clear();
      Context.setCurrentContext(context);
   }

   /**
    * Only looks in an existing HTTP session and never creates one itself. A new Session comes from
    * createSession under the per-context key, and whether it is stored is left to Session.
    */
   protected Session getSession(HttpServletRequest request, boolean createIfNotFound)
   {
      HttpSession httpSession = request.getSession(false);
      Session session = null;
      if (httpSession != null)
      {
         session = (Session)httpSession.getAttribute(getSessionKey(request));
      }
      if (session == null && createIfNotFound)
      {
         session = createSession(request, getSessionKey(request));
      }
      return session;
   }

   /**
    * Override hook for subclasses that need their own Session type; the key is the one from
    * getSessionKey.
    */
   protected Session createSession(HttpServletRequest request, String key)
   {
      return new Session(request, key);
   }

   /**
    * The key is "10x:" followed by the context path. For example, "/app" gives "10x:/app" and the
    * root context "" gives "10x:". The request's context path is used when the servlet context
    * cannot be read.
    */
   protected String getSessionKey(HttpServletRequest request)
   {
      try
      {
         return "10x:" + getServletContext().getContextPath();
      }
      catch (Throwable t)
      {
         return "10x:" + request.getContextPath();
      }
   }

   /**
    * Returns null when the current Context is not a WebAppContext, for example when no setup has
    * run on this thread.
    */
   protected Session getSession(boolean createIfNotFound)
   {
      Context ctx = Context.currentContext();
      if (ctx instanceof WebAppContext)
      {
         HttpServletRequest request = ((WebAppContext)ctx).getRequest();
         return getSession(request, createIfNotFound);
      }
      return null;
   }

   /**
    * Delegates to Page's static list; it needs no session or context setup.
    */
   public ArrayList<ClientFeature> getFeaturesToCheck() throws ServiceException
   {
      return Page.getFeaturesToCheck();
   }

   /**
    * Direct Service entry for loading a page. Any Throwable, including failures in setup, is
    * turned into ErrorPage values, so the caller always gets something it can render. tearDown
    * runs in every case.
    */
   public ComponentValues getPage(ClientInfo clientInfo) throws ServiceException
   {
      long t0 = System.currentTimeMillis();
      s_log.debug("in getPage(" + clientInfo + ")");

      try
      {
         String originalURL = clientInfo.getURL(true);
         setup(true, originalURL);
         return tryGetPage(clientInfo);
      }
      catch (Throwable t)
      {
         ErrorPage page = new ErrorPage(t);
         return page.toValues();
      }
      finally
      {
         long t1 = System.currentTimeMillis();
         s_log.debug("processed getPage request in " + (t1 - t0) + " ms");
         tearDown();
      }
   }

   /**
    * Builds the reply for a page load: find or create the page, check that it belongs to the
    * current user and tenant, sync user and tenant in both directions, then return a reload
    * command, a redirect or the page's values. It expects setup to have bound a WebAppContext and
    * Session first.
    */
   private ComponentValues tryGetPage(ClientInfo clientInfo) throws ServiceException
   {
      WebAppContext ctx = WebAppContext.currentWebAppContext();

      Page page = null;
      try
      {
         page = getOrCreatePage(clientInfo);
         page.setProtocol(getProtocol());
      }
      catch (BaseException e)
      {
         // A BaseException while finding or creating the page ends the HTTP session as well as
         // showing the error page.
         ErrorPage errorPage = new ErrorPage(e);
         ComponentValues values = errorPage.toValues();
         invalidateSession(ctx.getRequest());
         return values;
      }

      Tenant tenant = ctx.getTenant();
      User user = ctx.getUser();

      // sanity checks
      if (page.getUser() != null && user != null)
      {
         if (!page.getUser().getId().equals(user.getId()))
         {
            s_log.error(LogMessages.PAGE_USER_IS_NOT_THE_SAME_AS_THE_CURRENT_USER.args(page.getUser(), user));
            page = new ErrorPage(UIMessages.ACCESS_DENIED);
            ComponentValues values = page.toValues();
            invalidateSession(ctx.getRequest());
            return values;
         }
      }
      if (page.getTenant() != null && tenant != null)
      {
         if (!page.getTenant().getId().equals(tenant.getId()))
         {
            s_log.error(LogMessages.PAGE_TENANT_IS_NOT_THE_SAME_AS_THE_CURRENT_TENANT.args(page.getTenant(), tenant));
            page = new ErrorPage(UIMessages.ACCESS_DENIED);
            ComponentValues values = page.toValues();
            invalidateSession(ctx.getRequest());
            return values;
         }
      }

      // set user and tenant
      if (user == null && page.getUser() != null)
      {
         ctx.setUser(page.getUser());
      }
      if (tenant == null)
      {
         if (page.getTenant() != null)
         {
            ctx.setTenant(page.getTenant());
         }
      }
      else
      {
         page.setTenant(tenant);
      }

      // store screen width and height on page
      page.set(Property.WIDTH, clientInfo.getClientWidth(), false);
      page.set(Property.HEIGHT, clientInfo.getClientHeight(), false);
      page.setManaged(true);

      // mark page active
      page.updateLastInteractiveAccess();

      // In place of the page's values, the reply is a ReloadCommand carrying the page id and the
      // context locale; pending reload commands are drained first, as the existing comment
      // explains.
      if (page.shouldStripParameters(clientInfo))
      {
         // drain pending reload commands so that they are not fired again
         // when the reload from the client comes back in
         page.drainAnyReloadCommands();
         page.setReloadRequested();
         ReloadCommand reloadCmd = new ReloadCommand(false);
         reloadCmd.setId(page.getId());
         String localeValue = ctx.getLocale().toString();
         if (localeValue != null)
         {
            reloadCmd.set(Property.LOCALE, localeValue);
         }
         return reloadCmd;
      }
      else if (page.shouldRedirect())
      {
         // Only a logged-in page opens a 5000 ms auto-authentication window for its user, so the
         // request that follows the redirect can be authenticated without a login form.
         if (page.isLoggedIn())
         {
            // enable auto authentication for the next 5 seconds
            Session.currentSession().enableAutoAuthentication(page.getUser(), 5000);
         }
         // The redirect command is read before Page.dispose runs, so it is still available to
         // return.
         NavigationCommand redirect = page.getRedirectCommand();
         page.dispose();
         return redirect;
      }
      else
      {
         // The values are taken before startTasks. Polling is compared before and after, so
         // POLLING_ENABLED is sent only when it switched from off to on during this call, and only
         // if polling is enabled system-wide.
         ComponentValues values = page.toValues();

         boolean pollingWasEnabled = page.isPollingEnabled();
         page.startTasks();
         boolean pollingNowEnabled = page.isPollingEnabled();

         if (pollingNowEnabled && !pollingWasEnabled && com.ibm.tenx.core.System.isPollingEnabled())
         {
            // tell the client that polling has been switched on
            values.set(Property.POLLING_ENABLED, true);
         }

         // remove all acknowledgements and splash windows
         List<Component> windowsEtc = page.getWindowContainer().getComponents();
         if (windowsEtc != null)
         {
            for (Component c : new ArrayList<>(windowsEtc))
            {
               if (c instanceof Acknowledgement || (c instanceof Window && ((Window)c).isSplash()))
               {
                  c.getParent().removeElement(Property.COMPONENTS, c, false);
               }
            }
         }
         return values;
      }
   }

   /**
    * getSession(false) guards the call, so no HTTP session is created just to be invalidated.
    */
   private static void invalidateSession(HttpServletRequest request)
   {
      if (request.getSession(false) != null)
      {
         request.getSession().invalidate();
      }
   }

   /**
    * Session.currentSession must already be bound by setup; the page name comes from getPageName,
    * so unregistered names fall back to the registry default.
    */
   protected Page getOrCreatePage(ClientInfo clientInfo) throws BaseException
   {
      PageRegistry pageRegistry = getPageRegistry();
      String pageName = getPageName(clientInfo, pageRegistry);
      return Session.currentSession().getOrCreatePage(pageName, clientInfo, pageRegistry);
   }

   /**
    * The "page" parameter wins; otherwise the first path segment after the servlet is used. A name
    * not in the registry is logged and replaced by the registry default. For example, a URL ending
    * in "/ui/orders" with "orders" registered gives "orders", while "/ui/bogus" gives the default.
    */
   protected String getPageName(ClientInfo clientInfo, PageRegistry pageRegistry)
   {
      s_log.debug("in getPageName(" + clientInfo.getURL() + ")");
      String pageName = clientInfo.getParameter(PARAMETER_PAGE);
      if (pageName == null)
      {
         pageName = StringUtil.toString(WebAppContext.getPathAfterServlet(clientInfo.getURL(), true, true));
      }
      s_log.debug("pageName = " + pageName);
      if (pageName != null)
      {
         if (!pageRegistry.isRegistered(pageName))
         {
            s_log.warn("Invalid page requested: " + pageName);
            pageName = null;
         }
      }
      if (pageName == null)
      {
         pageName = pageRegistry.getDefault();
      }
      return pageName;
   }

   /**
    * Returns the feature list as JSON without any session or context setup; any failure becomes a
    * 500 with the error as JSON.
    */
   private void processGetFeaturesToCheck(HttpServletRequest request, HttpServletResponse response) throws IOException
   {
      s_log.debug("in processGetFeaturesToCheck...");

      try
      {
         List<ClientFeature> featuresToCheck = getFeaturesToCheck();

         long t2 = System.currentTimeMillis();
         String jsonResponse = ProtocolUtil.toJSON(featuresToCheck);
         int contentLength = jsonResponse.length();
         long t3 = System.currentTimeMillis();
         s_log.debug("formatted response (" + contentLength + " bytes) in " + (t3 - t2) + " ms");

         writeJSON(response, jsonResponse);
      }
      catch (Throwable t)
      {
         s_log.error(t);
         sendError(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, t);
      }
   }

   /**
    * Works in two phases. A body that cannot be read or parsed ends in a 500 JSON error with no
    * setup. Once ClientInfo is parsed, any failure in setup or page building becomes ErrorPage
    * values, and the finally block always writes whichever values exist as JSON with status 200.
    */
   private void processGetPage(HttpServletRequest request, HttpServletResponse response) throws IOException
   {
      ClientInfo clientInfo = null;

      try
      {
         // parse request
         long t0 = System.currentTimeMillis();

         InputStream is = request.getInputStream();
         String json = null;
         try
         {
            json = StreamUtil.getString(is);
         }
         catch (BaseException e)
         {
            throw new BaseRuntimeException(e);
         }
         // A null ClientInfo is logged with the raw JSON and becomes a ServletException, which the
         // catch below answers with 500.
         clientInfo = ProtocolUtil.parseClientInfo(json);

         if (clientInfo == null)
         {
            s_log.error(LogMessages.UNABLE_TO_PARSE_REQUEST.args(json));
            throw new ServletException();
         }

         long t1 = System.currentTimeMillis();
         s_log.debug("parsed request in " + (t1 - t0) + " ms");
      }
      catch (Throwable t)
      {
         s_log.error(t);
         sendError(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, t);
         return;
      }

      long t0 = System.currentTimeMillis();
      s_log.debug("in processGetPage(" + clientInfo + ")");

      ComponentValues values = null;

      try
      {
         String originalURL = clientInfo.getURL(true);
         // Passes request and response directly rather than through the thread locals; the tenant
         // and user lookup is requested because a page load must match them against the page.
         setup(request, response, true, originalURL);
         values = tryGetPage(clientInfo);
      }
      catch (Throwable t)
      {
         ErrorPage page = new ErrorPage(t);
         values = page.toValues();
      }
      finally
      {
         try
         {
            // format response
            long t2 = System.currentTimeMillis();
            String jsonResponse = ProtocolUtil.toJSON(values);
            int contentLength = jsonResponse.length();
            long t3 = System.currentTimeMillis();
            s_log.debug("formatted response (" + contentLength + " bytes) in " + (t3 - t2) + " ms");

            // Writing happens in the finally block, so a reply is sent even when tryGetPage or the
            // error page path fails. A failure while writing is only logged, since no further
            // reply is possible.
            writeJSON(response, jsonResponse);
         }
         catch (Throwable t)
         {
            s_log.error(t);
         }

         long t1 = System.currentTimeMillis();
         s_log.debug("processed getPage request in " + (t1 - t0) + " ms");
      }
   }

   /**
    * Reads a ClientEvent from the JSON body, binds the session and context, and returns the
    * ServerResponse as JSON. A missing CSRF header escapes as InvalidRequestException, which
    * doService answers with 400. Every other failure is logged through logError and answered with
    * 500 and the error as JSON.
    */
   private void processFireEvent(HttpServletRequest request, HttpServletResponse response) throws IOException
   {
      validateCsrfHeader(request);

      ClientEvent clientEvent = null;
      try
      {
         InputStream is = request.getInputStream();
         String json = null;
         try
         {
            json = StreamUtil.getString(is);
         }
         catch (BaseException e)
         {
            throw new BaseRuntimeException(e);
         }
         clientEvent = ProtocolUtil.parseEvent(json);

         if (clientEvent == null)
         {
            s_log.error(LogMessages.UNABLE_TO_PARSE_REQUEST.args(json));
            // A body that parses to null becomes a ServletException, which reaches the catch below
            // and becomes a 500.
            throw new ServletException();
         }

         setup(request, response);
         ServerResponse serverResponse = tryFireEvent(clientEvent.getPageId(), clientEvent.getSerialNumber(), clientEvent.getClientUpdates(), clientEvent.getEvent(), clientEvent.getState());
         String jsonResponse = ProtocolUtil.toJSON(serverResponse);

         writeJSON(response, jsonResponse);
      }
      catch (Throwable t)
      {
         logError(t);
         sendError(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, ProtocolUtil.toJSON(t));
      }
   }

   /**
    * Chooses the log level by error kind. For example, the type 2 out-of-sync error from
    * tryFireEvent is logged at debug level, while a RuntimeException is logged at error level.
    */
   private static void logError(Throwable t)
   {
      if (t instanceof ServiceException)
      {
         ServiceException se = (ServiceException)t;
         if (se.getType() == 3)
         {
            // type 3 service errors are logged at "error" level
            s_log.error(t);
         }
         else
         {
            // other service errors are logged at "debug" level
            s_log.debug(t);
         }
      }
      else
      {
         // uncaught errors are logged at "error" level
         s_log.error(t);
      }
   }

   /**
    * Reads a DataRequest, binds the session and context, and fetches data through tryGetData. It
    * then looks up the data source component on the page to choose date handling, so Chart
    * components get dates as they are and everything else gets dates as strings. Any failure
    * becomes a 500 JSON error.
    */
   private void processGetData(HttpServletRequest request, HttpServletResponse response) throws IOException
   {
      DataRequest dataRequest = null;

      try
      {
         // parse request
         long t0 = System.currentTimeMillis();

         InputStream is = request.getInputStream();
         String json = null;
         try
         {
            json = StreamUtil.getString(is);
         }
         catch (BaseException e)
         {
            throw new BaseRuntimeException(e);
         }
         dataRequest = ProtocolUtil.parseDataRequest(json);

         if (dataRequest == null)
         {
            s_log.error(LogMessages.UNABLE_TO_PARSE_REQUEST.args(json));
            throw new ServletException();
         }

         long t1 = System.currentTimeMillis();
         s_log.debug("parsed request in " + (t1 - t0) + " ms");

         // get response
         Data data = null;
         boolean convertDatesToStrings = true;
         setup(request, response);
         data = tryGetData(dataRequest);

         // The page is looked up again after tryGetData has released its monitor, and the monitor
         // is taken again only while reading the data source component.
         Page page = Session.currentSession().getPage(dataRequest.getPageId());
         synchronized (page)
         {
            Component dataSource = page.getComponent(dataRequest.getDataSourceId());
            if (dataSource instanceof Chart)
            {
               // charts receive dates unconverted
               convertDatesToStrings = false;
            }
         }

         // format response
         long t2 = System.currentTimeMillis();
         String jsonResponse = ProtocolUtil.toJSON(data, convertDatesToStrings);
         int contentLength = jsonResponse.length();
         long t3 = System.currentTimeMillis();
         s_log.debug("formatted response (" + contentLength + " bytes) in " + (t3 - t2) + " ms");

         writeJSON(response, jsonResponse);
      }
      catch (Throwable t)
      {
         s_log.error(t);
         sendError(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, t);
      }
   }

   /**
    * The body is parsed with Gson into a plain HashMap and the "page-id", "name" and "parameters"
    * entries are read. The parameters are passed on as Gson parsed them, so JSON objects arrive as
    * maps and numbers as Double. A ServiceException is answered with 500 and the exception's type
    * name as the body; with the default tryInitWidget every call ends in the generic Throwable
    * branch.
    */
   @SuppressWarnings("unchecked")
   private void processInitWidget(HttpServletRequest request, HttpServletResponse response) throws IOException
   {
      try
      {
         // parse request
         InputStream is = request.getInputStream();
         String json = null;
         try
         {
            json = StreamUtil.getString(is);
         }
         catch (BaseException e)
         {
            throw new BaseRuntimeException(e);
         }
         Gson gson = new Gson();
         Map<String, Object> map = gson.fromJson(json, HashMap.class);

         String pageId = (String)map.get("page-id");
         String widgetName = (String)map.get("name");
         Object parameters = map.get("parameters");

         // get response
         setup(request, response);
         ComponentValues values = tryInitWidget(pageId, widgetName, parameters);

         // format response
         String jsonResponse = ProtocolUtil.toJSON(values);

         writeJSON(response, jsonResponse);
      }
      catch (ServiceException t)
      {
         s_log.error(t);
         sendError(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, t.getTypeName());
      }
      catch (Throwable t)
      {
         s_log.error(t);
         sendError(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, t);
      }
   }

   /**
    * Receives log records sent by the client as JSON with "level", "message" and "stack" entries.
    * "error", matched in any case, is logged at error level with the stack appended after a
    * newline; any other level is logged at debug level. Every failure is only logged, and the
    * reply is always an empty 200.
    */
   @SuppressWarnings("unchecked")
   private void processLog(HttpServletRequest request, HttpServletResponse response) throws IOException
   {
      try
      {
         // parse request
         InputStream is = request.getInputStream();
         String json = null;
         try
         {
            json = StreamUtil.getString(is);
         }
         catch (BaseException e)
         {
            throw new BaseRuntimeException(e);
         }
         Gson gson = new Gson();
         Map<String, Object> map = gson.fromJson(json, HashMap.class);

         String level = (String)map.get("level");
         String message = (String)map.get("message");
         String stack = (String)map.get("stack");

         if (level.equalsIgnoreCase("error"))
         {
            if (stack == null)
            {
               s_log.error(message);
            }
            else
            {
               s_log.error(message + "\n" + stack);
            }
         }
         else
         {
            s_log.debug(message);
         }
      }
      catch (Throwable t)
      {
         s_log.error(t);
      }

      doOkay(response);
   }

   /**
    * Saves the session before anything is written, because the HTTP session cannot be created once
    * the response is committed. When compression is on and the JSON has more characters than the
    * threshold, the UTF-8 bytes are compressed and sent with Content-Encoding gzip and the
    * compressed length. Otherwise the JSON is written as UTF-8 text through the writer.
    */
   protected void writeJSON(HttpServletResponse response, String json) throws IOException, UnsupportedEncodingException
   {
      int contentLength = json.length();
      saveSession();
      response.setContentType(MediaType.JSON.getType());

      if (_compressResponses && contentLength > _compressionThreshold)
      {
         // The length check above counts characters, but the bytes compressed here are UTF-8, so
         // the uncompressed byte count can be larger than the character count.
         byte[] data = json.getBytes("UTF-8");

         contentLength = data.length;
         data = CompressionUtil.compress(data);
         int compressedLength = data.length;

         response.setHeader(HttpHeader.CONTENT_ENCODING.getName(), "gzip");
         response.setContentLength(compressedLength);

         ServletOutputStream os = response.getOutputStream();
         os.write(data);
         os.flush();
      }
      else
      {
         response.setCharacterEncoding("UTF-8");
         PrintWriter writer = response.getWriter();
         writer.write(json);
         writer.flush();
      }
   }

   /**
    * Direct Service entry for events. A ServiceException is logged by its type and rethrown. Any
    * other Throwable is logged and replaced by a generic type 3 ServiceException with translated
    * system-error texts. tearDown runs in every case.
    */
   public ServerResponse fireEvent(ClientEvent e) throws ServiceException
   {
      try
      {
         setup();
         return tryFireEvent(e.getPageId(), e.getSerialNumber(), e.getClientUpdates(), e.getEvent(), e.getState());
      }
      catch (ServiceException t)
      {
         logError(t);
         throw t;
      }
      catch (Throwable t)
      {
         s_log.error(t);
         throw new ServiceException(UIMessages.SYSTEM_ERROR.translate(), UIMessages.A_SYSTEM_ERROR_HAS_OCCURRED.translate(), 3, true);
      }
      finally
      {
         tearDown();
      }
   }

   /**
    * Runs one client event on its page and trims the resulting server updates before returning
    * them. The page must exist in the current session, and when validation is on the serial
    * numbers must match. The event runs while holding the page's monitor, and the trimming,
    * managed flags, latency delay and ServerResponse are all done under that same monitor.
    */
   private ServerResponse tryFireEvent(String pageId, long serialNumber, List<ComponentUpdate> clientUpdates, ComponentEvent event, String state) throws ServiceException
   {
      // GET_UPDATES polls are not logged here; client state is logged only by its length.
      if (s_log.isDebugEnabled() && event.getType() != EventType.GET_UPDATES)
      {
         if (state == null)
         {
            s_log.debug("in fireEvent(" + pageId + ", " + serialNumber + ", " + clientUpdates + ", " + event + ")");
         }
         else
         {
            s_log.debug("in fireEvent(" + pageId + ", " + serialNumber + ", " + clientUpdates + ", " + event + ", [" + state.length() + " bytes])");
         }
      }

      long t0 = System.currentTimeMillis();

      Session session = Session.currentSession();
      Page page = session.getPage(pageId, false);
      if (page == null)
      {
         // A missing page is reported with the exception built by the session itself.
         throw session.newPageNotFoundException(pageId);
      }

      long pageSerialNumber = page.getSerialNumber();
      // For example, a client sending serial 41 to a page at serial 42 is refused with a type 2
      // out-of-sync ServiceException; the last argument reports whether the session is
      // authenticated.
      if (_validateSerialNumber && pageSerialNumber != serialNumber)
      {
         throw new ServiceException(UIMessages.SYSTEM_ERROR.translate(), UIMessages.USER_INTERFACE_IS_OUT_OF_SYNC.translate(), 2, session.isAuthenticated());
      }

      PerformanceUtil.getDatabaseTime(); // throw time away for firing events

      Page.setCurrentPage(page);

      // update Context with Page info, then process
      page.setCurrentEvent(event);
      page.updateContext();
      // Incremental processing is always off and the batch size is fixed at 20; both go into the
      // ServerResponse unchanged.
      boolean processIncrementally = false;
      int incrementalBatchSize = 20;
      ArrayList<ComponentUpdate> serverUpdates = null;

      ServerResponse response;

      // Locking on the page makes concurrent requests for the same page wait for each other.
      // Page.clear runs right after fireEvent, so the current page is cleared even when the event
      // throws.
      synchronized (page)
      {
         try
         {
            serverUpdates = page.fireEvent(clientUpdates, event);
         }
         finally
         {
            Page.clear();
         }

         // trim down list of updates
         Map<String, Component> componentMap = page.getComponentMap();

         // determine which components have been added and trim out server
         // updates that apply to them or their descendants
         List<String> directlyAddedComponentIds = new ArrayList<String>();
         // The first pass records every added component and all of its descendants, and drops adds
         // whose component is missing from the page map. For example, [Add A, Update A, Add B,
         // Update C] with B a child of A gives direct ids [A, B] and all ids [A, B].
         List<String> allAddedComponentIds = new ArrayList<String>();
         int numUpdates = serverUpdates.size();
         for (int i = 0; i < numUpdates; ++i)
         {
            ComponentUpdate serverUpdate = serverUpdates.get(i);
            if (serverUpdate instanceof ComponentAdd)
            {
               String addedId = ((ComponentAdd)serverUpdate).getComponentAddedId();
               Component added = componentMap.get(addedId);
               if (added == null)
               {
                  s_log.warn("Unable to locate added component " + addedId);
                  // The index and count are moved back together, so the loop continues with the
                  // element that slid into position i.
                  serverUpdates.remove(i);
                  --i;
                  --numUpdates;
               }
               else
               {
                  directlyAddedComponentIds.add(addedId);
                  allAddedComponentIds.add(addedId);
                  List<Component> children = added.getComponents(true);
                  if (children != null)
                  {
                     for (Component c : children)
                     {
                        allAddedComponentIds.add(c.getId());
                     }
                  }
               }
            }
         }
         // The second pass drops nested adds and updates for added components. Continuing the
         // example: Add A stays, Update A goes because A was added, Add B goes because its parent
         // A was added directly, and Update C stays. The result is [Add A, Update C].
         numUpdates = serverUpdates.size();
         for (int i = 0; i < numUpdates; ++i)
         {
            ComponentUpdate serverUpdate = serverUpdates.get(i);
            if (serverUpdate instanceof ComponentAdd)
            {
               Component added = componentMap.get(((ComponentAdd)serverUpdate).getComponentAddedId());

               // walk up parents and see if we need to remove this component
               Component parent = added.getParent();
               while (parent != null)
               {
                  if (directlyAddedComponentIds.contains(parent.getId()))
                  {
                     serverUpdates.remove(i);
                     --i;
                     --numUpdates;
                     break;
                  }
                  parent = parent.getParent();
               }

               // Acknowledgements and splash windows are taken out of the page tree once their add
               // is being sent, so they reach the client only once. This also runs when the add
               // itself was dropped as nested.
               if (added instanceof Acknowledgement || (added instanceof Window && ((Window)added).isSplash()))
               {
                  // remove the component from the page if it's an acknowledgement or splash
                  added.getParent().removeElement(Property.COMPONENTS, added, false);
               }
            }
            else if (allAddedComponentIds.contains(serverUpdate.getId()) && !(serverUpdate instanceof ComponentCommand))
            {
               // Page added this component and returned updates as well -- remove updates
               serverUpdates.remove(i);
               --i;
               --numUpdates;
            }
         }

         // set managed=true for all components in the server update list
         for (ComponentUpdate serverUpdate : serverUpdates)
         {
            if (serverUpdate instanceof ComponentAdd)
            {
               Component added = componentMap.get(((ComponentAdd)serverUpdate).getComponentAddedId());
               added.setManaged(true);
            }
            else
            {
               // look for property values of type ComponentValues
               for (Value value : serverUpdate.getValues().values())
               {
                  if (value != null && value instanceof ComponentValues)
                  {
                     Component added = componentMap.get(((ComponentValues)value).getId());
                     if (added == null)
                     {
                        if (((ComponentValues)value).getType() == ComponentType.NVC)
                        {
                           // NVC values may have no matching component
                           continue;
                        }
                        s_log.warn("Unable to locate component " + ((ComponentValues)value).getId());
                     }
                     else
                     {
                        added.setManaged(true);
                     }
                  }
               }
            }
         }

         // log all component adds, updates and removes
         numUpdates = serverUpdates.size();
         // The list of updates is logged only when there is more than one.
         if (s_log.isDebugEnabled() && numUpdates > 1)
         {
            s_log.debug("returning " + numUpdates + " server updates");
            for (ComponentUpdate serverUpdate : serverUpdates)
            {
               s_log.debug("server update: " + serverUpdate);
            }
         }

         // For example, with a 300 ms minimum and 120 ms already spent, the thread sleeps 180 ms
         // while still holding the page's monitor. An interruption just ends the wait early.
         if (_minNetworkLatency > 0)
         {
            long t1 = System.currentTimeMillis();
            long additionalTimeToWait = _minNetworkLatency - (t1 - t0);
            if (additionalTimeToWait > 0)
            {
               try
               {
                  s_log.warn("pausing an additional " + additionalTimeToWait + " ms to simulate network latency");
                  Thread.sleep(additionalTimeToWait);
               }
               catch (InterruptedException e)
               {
                  // ignore
               }
            }
         }

         page.setCurrentEvent(null);

         long t1 = System.currentTimeMillis();
         long serverTime = (t1 - t0);

         // A poll that returns exactly one update marks the request so that doService leaves out
         // its timing line; every other event logs its time here.
         if (event.getType() == EventType.GET_UPDATES && numUpdates == 1)
         {
            WebAppContext.currentWebAppContext().getRequest().setAttribute("com.ibm.tenx.log.disabled", "true");
         }
         else
         {
            s_log.debug("fired event in " + serverTime + " ms");
         }
         // serverTime covers the lookup, the event and the trimming, including any simulated
         // latency.
         response = new ServerResponse(serverUpdates, processIncrementally, incrementalBatchSize, serverTime, PerformanceUtil.getDatabaseTime());
      }
      return response;
   }

   /**
    * Direct Service entry for data. It follows the same error and tearDown pattern as fireEvent,
    * but setup runs before the try block, so a setup failure propagates unwrapped.
    */
   public Data getData(DataRequest request) throws ServiceException
   {
      setup();

      try
      {
         return tryGetData(request);
      }
      catch (ServiceException t)
      {
         logError(t);
         throw t;
      }
      catch (Throwable t)
      {
         s_log.error(t);
         throw new ServiceException(UIMessages.SYSTEM_ERROR.translate(), UIMessages.A_SYSTEM_ERROR_HAS_OCCURRED.translate(), 3, true);
      }
      finally
      {
         tearDown();
      }
   }

   /**
    * Looks up the page in the current session, makes it current, updates the context and calls
    * Page.getData while holding the page's monitor. Page.clear in the finally block releases the
    * current page on every exit. Only CHILDREN and KEYS requests get an extra debug line.
    */
   private Data tryGetData(DataRequest request) throws ServiceException
   {
      long t0 = System.currentTimeMillis();

      if (s_log.isDebugEnabled())
      {
         s_log.debug("in getData(" + request.getDataSourceId() + ", " + request.getType() + ")");
         switch (request.getType())
         {
            case CHILDREN:
               s_log.debug("getting child rows for " + request.getParentKey());
               break;
            case KEYS:
               s_log.debug("getting rows for keys: " + request.getKeys());
               break;
         }
      }

      // find page
      Session session = Session.currentSession();
      String pageId = request.getPageId();
      Page page = session.getPage(pageId, false);

      if (page == null)
      {
         throw session.newPageNotFoundException(pageId);
      }

      Page.setCurrentPage(page);

      // update Context with Page info, then process
      page.updateContext();

      // lock the page while we get the data
      try
      {
         synchronized (page)
         {
            Data data = page.getData(request);

            if (s_log.isDebugEnabled())
            {
               List<ComponentUpdate> serverUpdates = data.getServerUpdates();

               // log all component adds, updates and removes
               s_log.debug("returning " + serverUpdates.size() + " server updates");
               for (ComponentUpdate serverUpdate : serverUpdates)
               {
                  s_log.debug("server update: " + serverUpdate);
               }
            }

            long t1 = System.currentTimeMillis();
            s_log.debug("processed getData request (returning " + data.getRows().size() + " rows) in " + (t1 - t0) + " ms");

            return data;
         }
      }
      finally
      {
         Page.clear();
      }
   }

   /**
    * Always returns false.
    */
   @Deprecated
   protected boolean isMobile(HttpServletRequest request)
   {
      return false;
   }

   /**
    * service and each direct Service entry point call this in their finally blocks, so it may run
    * more than once for a request; later runs find nothing left to save or clear.
    */
   protected void tearDown()
   {
      // Saves only unsaved sessions that hold pages, then clears every thread-bound context, even
      // if the save fails (a pooled thread must not keep this request's session).
      try
      {
         saveSession();
      }
      finally
      {
         Page.clear();
         Session.clear();
         Context.clear();
         PersistenceSession.clearAll();
      }
   }

   /**
    * Saves the current session if it holds pages and is not saved yet; called before a reply is
    * written too, since the HTTP session cannot be created once the response is committed.
    */
   private static void saveSession()
   {
      // Any failure to get the current session is treated as having no session, so nothing is
      // saved.
      Session session = null;
      try
      {
         session = Session.currentSession();
      }
      catch (Throwable e)
      {
         // ok
      }

      if (session != null && !session.isSaved())
      {
         // A session that holds no pages is not saved, so requests that never created a page leave
         // no saved session behind.
         if (session.hasPages())
         {
            session.save();
         }
      }
   }

   /**
    * Serves GET and form POST requests. URIs handled by the resource manager come first. Next, a
    * container-authenticated user whose session id is valid (or not checked) gets the page shell
    * directly. Otherwise, when a login URL exists, the login and authentication flow below runs;
    * without one the shell is built directly. The WebAppContext here has no tenant or user.
    */
   protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
   {
      // setup UI context
      WebAppContext ctx = new WebAppContext(null, null, this, request, response, request.getRequestURL().toString(), getAuthenticationConfig());
      Context.setCurrentContext(ctx);
      Locale locale = ctx.getLocale();
      Locale formatLocale = ctx.getFormatLocale();
      String localeCode = locale.toString();

      // localeCode is captured from the context locale here and is later sent back in the locale
      // cookie after a successful authentication.
      ctx.setLocale(locale);
      ctx.setFormatLocale(formatLocale);

      // set security headers
      setStandardHeaderOptions(response);

      String uri = request.getRequestURI();
      s_log.debug("uri = " + uri);
      if (_resourceMgr.handlesURI(uri))
      {
         _resourceMgr.doGet(request, response);
      }
      else if (request.getUserPrincipal() != null && (!_checkRequestedSessionIdValidity || request.isRequestedSessionIdValid()))
      {
         // user is logged into container and active in a current HTTP session
         buildPageShell(request, response);
      }
      else if (_loginURL != null)
      {
         // An existing framework session is bound without creating a new one, so the redirect
         // checks below see any auto-authenticated or already authenticated user.
         Session session = getSession(request, false);
         boolean invalidateSession = false;
         if (session != null)
         {
            Session.set(session);
         }

         try
         {
            // get page if it exists
            Page page = getPage(request, true);

            // logged in, but HTTP session has been invalidated
            if (request.getUserPrincipal() != null && page.getLogoutURL() != null && _checkRequestedSessionIdValidity && !request.isRequestedSessionIdValid())
            {
               response.sendRedirect(page.getLogoutURL());
            }
            // redirect directly to the logon page
            else if (shouldRedirectToLogin(request, session, page))
            {
               // The existence of the login page is checked only before the first login redirect,
               // and only if setLoginURL was never called.
               if (_checkLoginJspExistence)
               {
                  checkLoginJspExistence();
               }
               response.sendRedirect(getLoginURL(request, false));
            }
            // session auto authentication is enabled
            // page should not be authenticated
            else if (session != null && session.getAutoAuthenticatedUser(false) != null || !(page instanceof AuthenticatedPage) && !(page instanceof AuthenticatedApplication) || page.isLoggedIn())
            {
               buildPageShell(request, response);
            }
            else
            {
               // Authenticates through the page. A session created just for this attempt is marked
               // for invalidation, and the mark is cleared only after authentication succeeds. On
               // success, auto-authentication is kept for 5000 ms, the session is saved and the
               // locale cookie is set. A POST is then redirected to the same URI without
               // credentials, and a GET gets the shell. An AuthenticationException redirects to
               // the login URL with error=true.
               try
               {
                  // enable temporary authentication if session is not available
                  if (session == null)
                  {
                     session = getSession(request, true);
                     Session.set(session);
                     // this session was created for this request => invalidate it
                     invalidateSession = true;
                  }

                  User user = page.authenticate();

                  // keep session auto authentication enabled for 5 seconds
                  session.enableAutoAuthentication(user, 5000);
                  invalidateSession = false;

                  if (!session.isSaved())
                  {
                     session.save();
                  }

                  // send client locale code to the browser
                  response.addCookie(new Cookie(Property.LOCALE.getName(), StringUtil.toURLParameter(localeCode)));

                  // redirect after a POST login, build the page shell directly otherwise
                  if (request.getMethod().equalsIgnoreCase("post"))
                  {
                     response.sendRedirect(getRedirectURL(request, page));
                  }
                  else
                  {
                     buildPageShell(request, response);
                  }
               }
               catch (AuthenticationException e)
               {
                  // redirect to error page
                  response.sendRedirect(getLoginURL(request, true));
               }
            }
         }
         finally
         {
            // The session is unbound from the thread on every exit. If authentication failed, the
            // HTTP session created for this request is invalidated, so a failed attempt leaves no
            // session behind.
            Session.clear();

            if (session != null && invalidateSession && session.getSession() != null)
            {
               session.getSession().invalidate();
            }
         }
      }
      else
      {
         // no login URL configured
         buildPageShell(request, response);
      }
   }

   /**
    * Looks up _loginURL as a resource of the servlet context; lookup errors are swallowed and an
    * open stream is closed. If nothing was found, a warning is logged. The flag is cleared
    * whatever the outcome, so this runs at most once.
    */
   protected void checkLoginJspExistence() throws IOException
   {
      InputStream is = null;
      try
      {
         is = getServletContext().getResourceAsStream(_loginURL);
      }
      catch (Throwable e)
      {
      }
      finally
      {
         if (is != null)
         {
            is.close();
         }
      }
      if (is == null)
      {
         s_log.warn(_loginURL + " not found in context root!  Copy login.jsp to your context root or disable login redirection by calling setLoginURL(null) in your servlet's init method.");
      }
      _checkLoginJspExistence = false;
   }

   /**
    * Setting null turns off login redirection. Any value set here is never replaced by init's
    * default and is never checked for existence.
    */
   protected void setLoginURL(String loginURL)
   {
      _loginURL = loginURL;
      _loginURLexplictlySet = true;
      // disable check for login.jsp existence if loginURL is explicitly set
      _checkLoginJspExistence = false;
   }

   public String getLoginURL()
   {
      return _loginURL;
   }

   /**
    * Builds the login redirect. Request parameters are copied, except those whose names contain
    * "password" in any case. locale and url (the request URI) are added, and error is set to
    * "true" or removed. Values are URL-encoded; names are not. The order follows HashMap
    * iteration. For example, "/app/login.jsp" with request "/app/main", user=x, _password=y and
    * error=false gives parameters locale, url=%2Fapp%2Fmain and user=x in some order.
    */
   protected String getLoginURL(HttpServletRequest request, boolean error)
   {
      Map<String, String> parameters = new HashMap<String, String>();
      for (String name : Collections.list(request.getParameterNames()))
      {
         String value = request.getParameter(name);
         if (name.toLowerCase().indexOf("password") == -1)
         {
            parameters.put(name, value);
         }
      }

      parameters.put(PARAMETER_LOCALE, WebAppContext.currentWebAppContext().getLocale().toString());
      if (error)
      {
         parameters.put(PARAMETER_ERROR, "true");
      }
      else
      {
         parameters.remove(PARAMETER_ERROR);
      }

      parameters.put(PARAMETER_URL, request.getRequestURI());

      StringBuffer sb = new StringBuffer();
      sb.append(_loginURL);
      if (!parameters.isEmpty())
      {
         for (String name : parameters.keySet())
         {
            // The separator depends on whether a "?" is already present, so a login URL that
            // carries its own query is extended with "&".
            if (sb.toString().indexOf("?") == -1)
            {
               sb.append("?");
            }
            else
            {
               sb.append("&");
            }
            sb.append(name);
            sb.append('=');
            try
            {
               sb.append(URLEncoder.encode(parameters.get(name), "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {
               throw new BaseRuntimeException(e);
            }
         }
      }
      return sb.toString();
   }

   /**
    * Builds the URL used after a POST login: the same request URI with its parameters, except
    * names containing "password" and the page's username and password parameters. Unlike
    * getLoginURL it adds no locale, url or error. For example, page=orders and userPassword=x give
    * "/app/main?page=orders".
    */
   protected String getRedirectURL(HttpServletRequest request, Page page)
   {
      Map<String, String> parameters = new HashMap<String, String>();
      for (String name : Collections.list(request.getParameterNames()))
      {
         String value = request.getParameter(name);
         if (name.toLowerCase().indexOf("password") != -1 || name.equals(page.getUsernameParameter()) || name.equals(page.getPasswordParameter()))
         {
            continue;
         }
         parameters.put(name, value);
      }
      StringBuffer sb = new StringBuffer();
      sb.append(request.getRequestURI());
      if (!parameters.isEmpty())
      {
         for (String name : parameters.keySet())
         {
            if (sb.toString().indexOf("?") == -1)
            {
               sb.append("?");
            }
            else
            {
               sb.append("&");
            }
            sb.append(name);
            sb.append('=');
            try
            {
               sb.append(URLEncoder.encode(parameters.get(name), "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {
               throw new BaseRuntimeException(e);
            }
         }
      }
      return sb.toString();
   }

   /**
    * Checks in order and returns false at the first match. The matches are: no login URL, a
    * counted container principal, an auto-authenticated user in the session, a page type that does
    * not require authentication, a logged-in page, an already authenticated user for the page, or
    * a form-urlencoded body. Form-urlencoded requests, such as a posted login form, therefore go
    * on to the authentication branch of doGet.
    */
   protected boolean shouldRedirectToLogin(HttpServletRequest request, Session session, Page page)
   {
      if (_loginURL == null)
      {
         return false;
      }

      if (request.getUserPrincipal() != null && (!_checkRequestedSessionIdValidity || request.isRequestedSessionIdValid()))
      {
         return false;
      }

      if (session != null && session.getAutoAuthenticatedUser(false) != null)
      {
         return false;
      }

      if (page != null && !(page instanceof AuthenticatedPage) && !(page instanceof AuthenticatedApplication))
      {
         return false;
      }

      if (page != null && page.isLoggedIn())
      {
         return false;
      }

      if (session != null && session.getAlreadyAuthenticatedUser(page) != null)
      {
         return false;
      }

      if (SpecifiedMediaType.getContentType(request).getMediaType() == MediaType.FORM_URLENCODED)
      {
         return false;
      }

      return true;
   }

   protected WebEngine getDefaultWebEngine()
   {
      return _defaultEngine;
   }

   protected void setDefaultWebEngine(WebEngine engine)
   {
      _defaultEngine = engine;
   }

   /**
    * Writes the HTML page shell. A missing engine parameter (null.toUpperCase) or an unknown one
    * (valueOf) both fall back to the default engine. The shell is built before the page's last
    * access is updated, and the headers are set before getWriter, so the UTF-8 encoding applies to
    * the writer.
    */
   protected void buildPageShell(HttpServletRequest request, HttpServletResponse response) throws ServletException, MalformedURLException, IOException
   {
      s_log.debug("in buildPageShell: " + request.getRequestURI());
      logRequest(request);

      WebEngine engine = null;
      try
      {
         engine = WebEngine.valueOf(request.getParameter(PARAMETER_ENGINE).toUpperCase());
      }
      catch (Throwable t)
      {
         engine = getDefaultWebEngine();
      }
      XMLDocument shell = createPageShell(request, response, engine);
      updateLastInteractiveAccess(request);
      String pageShell = shell.toXML();
      setResponseHeaders(response, pageShell);

      PrintWriter pw = response.getWriter();
      pw.write(pageShell);
      pw.flush();

      s_log.debug("exiting buildPageShell");
   }

   /**
    * Only touches a page that already exists in the session; no page is created here.
    */
   private void updateLastInteractiveAccess(HttpServletRequest request)
   {
      // get page if it exists
      Page page = getPage(request, false);
      if (page != null)
      {
         page.updateLastInteractiveAccess();
      }
   }

   /**
    * Finds the page id in the cid parameter first, stopping at the first such name, and then in
    * the first cookie named cid. The page is looked up only in an existing session, and a
    * ServiceException is treated as not found. When asked to create, it builds a new instance of
    * the page that getPageName resolves from the request URL.
    */
   protected Page getPage(HttpServletRequest request, boolean createIfNotFound)
   {
      String pageId = null;
      for (String param : Collections.list(request.getParameterNames()))
      {
         if (param.equals(PARAMETER_COMPONENT_ID))
         {
            pageId = request.getParameter(PARAMETER_COMPONENT_ID);
            break;
         }
      }

      if (pageId == null)
      {
         Cookie[] cookies = request.getCookies();
         if (cookies != null)
         {
            for (Cookie cookie : cookies)
            {
               if (cookie.getName().equals(PARAMETER_COMPONENT_ID))
               {
                  pageId = cookie.getValue();
                  break;
               }
            }
         }
      }

      Page page = null;
      if (pageId != null)
      {
         Session session = getSession(request, false);
         if (session != null)
         {
            try
            {
               page = session.getPage(pageId, false);
            }
            catch (ServiceException e)
            {
            }
         }
      }

      if (page == null && createIfNotFound)
      {
         // create a new instance of the requested page
         String url = request.getRequestURL().toString();
         // getPageName uses only the URL and its parameters from this ClientInfo; the zero values
         // are placeholders for client metrics.
         ClientInfo info = new ClientInfo(url, 0, 0, 0, 0, 0, 0, false, 0, 0, null, WebEngine.NATIVE.name());
         String name = getPageName(info, _pageRegistry);
         page = (Page)_pageRegistry.newInstance(name);
      }
      return page;
   }

   /**
    * Produces an HTML5 document whose root is renamed to html, with head then body; the engine is
    * passed on to the overridable builders, and the base versions do not vary by it.
    */
   protected XMLDocument createPageShell(HttpServletRequest request, HttpServletResponse response, WebEngine engine)
   {
      XMLDocument doc = new XMLDocument();
      setDocType(doc, engine);
      Element html = doc.getRoot();
      html.setName("html");

      html.addChild(createHead(request, engine));
      html.addChild(createBody(request, engine));
      return doc;
   }

   protected void setDocType(XMLDocument html, WebEngine engine)
   {
      html.setDeclaration("<!DOCTYPE html>");
   }

   /**
    * Adds head elements in this order: charset meta, the translated "please wait" title, the shell
    * style, an optional remote console script, the main script (minified or not), the Angular
    * headers, custom headers, and finally tenant headers. The later entries are overridable hooks,
    * and an override's XML is parsed by parseElements.
    */
   protected Element createHead(HttpServletRequest request, WebEngine engine)
   {
      Element head = new Element("head");

      Element contentType = head.addChild("meta");
      contentType.setAttribute("http-equiv", "content-type");
      contentType.setAttribute("content", "text/html; charset=UTF-8");
      contentType.setCloseTag(false);

      String prefix = getUrlPrefix(request);
      Locale locale = Context.currentContext().getLocale();
      Locale formatLocale = Context.currentContext().getFormatLocale();

      String title = UIMessages.PLEASE_WAIT.translate(locale);
      head.addChild("title", title);

      // style sheets for all pages (servlet specified)
      for (Element child : parseElements(getPageShellStyle()))
      {
         // Escaping is turned off so the CSS text inside the style element is written exactly as
         // given.
         child.setEscapeForXML(false);
         head.addChild(child);
      }

      // The remote console script is added only when the system flag allows it and the request
      // carries a jsconsoleId parameter, which is appended to the script's query.
      if (com.ibm.tenx.core.System.isJsconsoleIdParameterEnabled())
      {
         String jsconsoleId = request.getParameter(PARAMETER_JSCONSOLE_ID);
         if (jsconsoleId != null)
         {
            Element script = head.addChild("script");
            script.setAttribute("src", "http://jsconsole.com/remote.js?" + jsconsoleId);
         }
      }

      // The minify parameter is passed to the system helper, which decides between 10x-min.js and
      // 10x.js.
      boolean shouldMinfiy = com.ibm.tenx.core.System.shouldMinify(request.getParameter(PARAMETER_MINIFY));

      Element script = head.addChild("script");
      script.setAttribute("type", "text/javascript");
      script.setAttribute("language", "javascript");
      if (shouldMinfiy)
      {
         script.setAttribute("src", prefix + "/resources/js/10x-min.js");
      }
      else
      {
         script.setAttribute("src", prefix + "/resources/js/10x.js");
      }

      // add angular references
      for (Element child : getAngularHeaders(prefix, shouldMinfiy))
      {
         head.addChild(child);
      }

      // additional head elements (servlet specified)
      for (Element child : parseElements(getCustomHeaders()))
      {
         head.addChild(child);
      }

      // tenant-specific headers (servlet specified)
      Tenant tenant = getTenant(request);
      if (tenant != null)
      {
         // apply tenant locale, format locale and context to Context while creating headers
         Context.currentContext().setLocale(locale);
         Context.currentContext().setFormatLocale(formatLocale);
         Context.currentContext().setTenant(tenant);

         for (Element child : parseElements(getTenantHeaders(tenant)))
         {
            head.addChild(child);
         }
      }
      return head;
   }

   /**
    * Wraps the XML in a temporary root so a string with several sibling elements parses. Each
    * child is returned unescaped, and link and meta are written without a closing tag. null gives
    * an empty list, and invalid XML becomes a BaseRuntimeException. For example, "<link .../><meta
    * .../>" gives two elements.
    */
   private static List<Element> parseElements(String xml)
   {
      List<Element> elements = new ArrayList<Element>();
      if (xml != null)
      {
         try
         {
            XMLDocument doc = new XMLDocument("<temp>" + xml + "</temp>");
            for (Element child : doc.getRoot().getChildren())
            {
               child.setEscapeForXML(false);
               if (child.getName().equals("link") || child.getName().equals("meta"))
               {
                  // link and meta elements are written without a closing tag
                  child.setCloseTag(false);
               }
               elements.add(child);
            }
         }
         catch (InvalidXMLException e)
         {
            throw new BaseRuntimeException(e);
         }
      }
      return elements;
   }

   /**
    * The body holds a LAUNCH overlay with a LOGO inside, styled by getPageShellStyle, and the
    * hidden parameters container that the script reads.
    */
   protected Element createBody(HttpServletRequest request, WebEngine engine)
   {
      Element body = new Element("body");
      body.setAttribute("bgcolor", "white");
      body.setAttribute("role", "application");
      body.setAttribute("aria-live", "polite");
      body.setAttribute("class", "idl");

      // launch splash (display only until JS is ready to take over)
      Element launch = body.addChild("div");
      launch.setAttribute("class", "LAUNCH");

      Element logo = launch.addChild("div");
      logo.setAttribute("class", "LOGO");

      body.addChild(createParametersForm(request));

      return body;
   }

   /**
    * Copies every request parameter except cid into a hidden input, escaping names and values for
    * HTML; getParameter gives only the first value of a repeated name. A locale input is added
    * from the context when the request has none. cid comes from the parameter, or else from the
    * cookies with the last matching cookie winning, scrubbed and written last. For example,
    * ?page=orders&cid=p7 gives inputs page, locale and cid=p7.
    */
   protected Element createParametersForm(HttpServletRequest request)
   {
      Element parameterContainer = new Element("div");
      parameterContainer.setAttribute("id", "parameters");
      parameterContainer.setAttribute("style", "display: none;");

      // add all input parameters as hidden fields
      String pageId = null;
      boolean localeParamAdded = false;
      for (Enumeration<String> en = request.getParameterNames(); en.hasMoreElements();)
      {
         String name = en.nextElement();
         String value = request.getParameter(name);
         if (name.equals(PARAMETER_COMPONENT_ID))
         {
            pageId = value;
         }
         else
         {
            Element input = parameterContainer.addChild("input");
            input.setAttribute("type", "hidden");
            input.setAttribute("name", StringUtil.escapeForHTML(name));
            input.setAttribute("value", StringUtil.escapeForHTML(value));
         }

         if (name.equals(PARAMETER_LOCALE))
         {
            localeParamAdded = true;
         }
      }

      // add locale parameter if it's not already added
      Locale locale = Context.currentContext().getLocale();
      if (!localeParamAdded && locale != null)
      {
         Element input = parameterContainer.addChild("input");
         input.setAttribute("type", "hidden");
         input.setAttribute("name", PARAMETER_LOCALE);
         input.setAttribute("value", locale.toString());
      }

      // find pageId from cookie
      if (pageId == null)
      {
         Cookie[] cookies = request.getCookies();
         if (cookies != null)
         {
            for (Cookie cookie : cookies)
            {
               if (cookie.getName().equals(PARAMETER_COMPONENT_ID))
               {
                  pageId = StringUtil.scrubHTML(cookie.getValue());
               }
            }
         }
      }

      // add page parameter if it's not already added
      if (pageId != null)
      {
         Element input = parameterContainer.addChild("input");
         input.setAttribute("type", "hidden");
         input.setAttribute("name", StringUtil.escapeForHTML(PARAMETER_COMPONENT_ID));
         input.setAttribute("value", StringUtil.escapeForHTML(pageId));
      }

      return parameterContainer;
   }

   /**
    * Content-Length counts the UTF-8 bytes of the shell as written by the writer.
    */
   protected void setResponseHeaders(HttpServletResponse response, String pageShell)
   {
      response.setContentType(MediaType.HTML.getType());
      // Content-Length is the UTF-8 byte count of the shell, matching the encoding of the writer.
      response.setContentLength(pageShell.getBytes(StandardCharsets.UTF_8).length);
      response.setCharacterEncoding("UTF-8");
   }

   /**
    * Hides .PAGE and makes .LAUNCH a white overlay fixed to all four edges at z-index 1000. It is
    * returned as one style element that createHead adds without escaping; subclasses may override
    * it.
    */
   protected String getPageShellStyle()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("<style>\n");
      sb.append(".PAGE {\n");
      sb.append("    display: none;\n");
      sb.append("}\n");
      sb.append("\n");
      sb.append(".LAUNCH {\n");
      sb.append("    background-color: white;\n");
      sb.append("    background-size: 100% 100%;\n");
      sb.append("    bottom: 0;\n");
      sb.append("    height: auto;\n");
      sb.append("    left: 0;\n");
      sb.append("    position: absolute;\n");
      sb.append("    right: 0;\n");
      sb.append("    top: 0;\n");
      sb.append("    width: auto;\n");
      sb.append("    z-index: 1000;\n");
      sb.append("}\n");
      sb.append("\n");
      sb.append("</style>");

      return sb.toString();
   }

   /**
    * For a forwarded request, the original URI from the standard forward attribute is used,
    * escaped for HTML. Otherwise the prefix is the context path plus the servlet path. For
    * example, "/app" and "/ui" give "/app/ui", so the script is "/app/ui/resources/js/10x.js". A
    * lone "/" becomes "", so a root servlet gives "/resources/js/10x.js".
    */
   public String getUrlPrefix(HttpServletRequest request)
   {
      String urlPrefix = (String)request.getAttribute("javax.servlet.forward.request_uri");
      if (urlPrefix != null)
      {
         urlPrefix = StringUtil.escapeForHTML(urlPrefix);
      }
      else
      {
         StringBuffer sb = new StringBuffer();
         sb.append(getContextPath(request));
         sb.append(request.getServletPath());
         urlPrefix = sb.toString();
      }

      // fix root servlet problem
      if (urlPrefix.equals("/"))
         urlPrefix = "";

      return urlPrefix;
   }

   /**
    * Falls back to the request's context path when the servlet context cannot be read.
    */
   private String getContextPath(HttpServletRequest request)
   {
      try
      {
         return getServletContext().getContextPath();
      }
      catch (Throwable t)
      {
         return request.getContextPath();
      }
   }

   /**
    * Links a stylesheet at context path + "/css/" + the lowercased message identifier of the
    * tenant name + ".css". The current time in milliseconds is appended as dontCache, so every
    * shell asks for the file again.
    */
   protected String getTenantHeaders(Tenant tenant)
   {
      String contextPath = null;
      try
      {
         contextPath = getServletContext().getContextPath();
      }
      catch (Throwable t)
      {
         contextPath = WebAppContext.currentWebAppContext().getRequest().getContextPath();
      }
      StringBuffer sb = new StringBuffer();
      sb.append("<link rel=\"stylesheet\" href=\"");
      sb.append(contextPath);
      sb.append("/css/");
      sb.append(StringUtil.createMessageIdentifier(tenant.getName()).toLowerCase());
      sb.append(".css?dontCache=");
      sb.append(System.currentTimeMillis());
      sb.append("\" type=\"text/css\"/>\n");
      return sb.toString();
   }

   /**
    * Hook that returns a new empty list each time.
    */
   protected List<StyleSheet> getStyleSheets(HttpServletRequest request)
   {
      return new ArrayList<StyleSheet>();
   }

   /**
    * Hook that returns an empty list; createHead appends whatever an override returns, after the
    * main script.
    */
   protected List<Element> getAngularHeaders(String prefix, boolean shouldMinify)
   {
      ArrayList<Element> angularHeaderList = new ArrayList<Element>();

      return angularHeaderList;
   }

   private static enum ResourceType
   {
      JAVASCRIPT,
      STYLESHEET;
   }

   /**
    * Builds a script element for JAVASCRIPT or a self-closing stylesheet link for STYLESHEET; any
    * other value gives null.
    */
   private static Element generateHeaderElement(ResourceType type, String resourcePath)
   {
      Element headerElement = null;

      switch (type)
      {
         case JAVASCRIPT:
            headerElement = new Element("script");
            headerElement.setAttribute("type", "text/javascript");
            headerElement.setAttribute("language", "javascript");
            headerElement.setAttribute("src", resourcePath);
            break;
         case STYLESHEET:
            headerElement = new Element("link");
            headerElement.setAttribute("rel", "stylesheet");
            headerElement.setAttribute("href", resourcePath);
            headerElement.setAttribute("type", "text/css");
            headerElement.setCloseTag(false);
            break;
         default:
            break;
      }

      return headerElement;
   }

   /**
    * Returning null adds nothing; an override returns XML that parseElements splits into head
    * elements.
    */
   protected String getCustomHeaders()
   {
      return null;
   }

   /**
    * Logs the parsed user agent, every header and every parameter, and does so only when debug
    * logging is on.
    */
   private static void logRequest(HttpServletRequest request)
   {
      if (s_log.isDebugEnabled())
      {
         s_log.debug("user-agent: " + UserAgent.parse(request));

         s_log.debug("headers:");
         Enumeration<?> headerNames = request.getHeaderNames();
         while (headerNames.hasMoreElements())
         {
            String header = (String)headerNames.nextElement();
            s_log.debug(header + " = " + request.getHeader(header));
         }

         s_log.debug("parameters:");
         Enumeration<?> paramNames = request.getParameterNames();
         while (paramNames.hasMoreElements())
         {
            String paramName = (String)paramNames.nextElement();
            String value = request.getParameter(paramName);
            // never write passwords to the log
            if (paramName.toLowerCase().indexOf("password") != -1)
            {
               value = "********";
            }
            s_log.debug(paramName + " = " + value);
         }
      }
   }

   /**
    * Returns viewport, home-screen and tap-highlight meta tags as one string.
    */
   @Deprecated
   protected String getMobileHeaders()
   {
      StringBuffer html = new StringBuffer();

      // to ensure proper rendering and touch zooming
      html.append("<meta name=\"viewport\" content=\"initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>\n");

      // when it's added to the home screen and launched, looks native
      html.append("<meta name=\"apple-mobile-web-app-capable\" content=\"yes\"/>\n");
      html.append("<meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black-translucent\"/>\n");

      // disables tap highlighting
      html.append("<meta name=\"msapplication-tap-highlight\" content=\"no\"/>\n");

      return html.toString();
   }

   /**
    * Direct Service entry for client logs. When no stack trace is given, one is extracted from the
    * message, and IOExceptions during extraction are ignored. A non-empty trace is attached to a
    * new Throwable so the logger prints it. "error", in any case, logs at error level, and any
    * other level at debug.
    */
   public void log(String permutationStrongName, String level, String msg, StackTraceElement[] stackTrace) throws ServiceException
   {
      Throwable t = null;

      if ((stackTrace == null || stackTrace.length == 0) && msg != null)
      {
         try
         {
            stackTrace = StackTraceUtil.extractStackTrace(msg);
         }
         catch (IOException e)
         {
         }
      }
      if (stackTrace != null && stackTrace.length > 0)
      {
         t = new Throwable(msg);
         t.setStackTrace(stackTrace);
      }

      if (level.equalsIgnoreCase("error"))
      {
         if (t == null)
         {
            s_log.error(msg);
         }
         else
         {
            s_log.error(t);
         }
      }
      else
      {
         s_log.debug(msg);
      }
   }

   /**
    * Replaces the manager made in the constructor; doGet uses whichever manager is set at the time
    * of the request.
    */
   protected void setResourceManager(ResourceManager resourceMgr)
   {
      _resourceMgr = resourceMgr;
   }

   /**
    * Direct Service entry for widget setup. It follows the same pattern as fireEvent, except that
    * every ServiceException is logged at error level.
    */
   public ComponentValues initWidget(String pageId, String widgetName, String parameters) throws ServiceException
   {
      try
      {
         setup();
         return tryInitWidget(pageId, widgetName, parameters);
      }
      catch (ServiceException t)
      {
         s_log.error(t);
         throw t;
      }
      catch (Throwable t)
      {
         s_log.error(t);
         throw new ServiceException(UIMessages.SYSTEM_ERROR.translate(), UIMessages.A_SYSTEM_ERROR_HAS_OCCURRED.translate(), 3, true);
      }
      finally
      {
         tearDown();
      }
   }

   /**
    * With this default, processInitWidget answers 500 with the error as JSON, and initWidget
    * throws the generic type 3 ServiceException; subclasses override it.
    */
   protected ComponentValues tryInitWidget(String pageId, String widgetName, Object parameters) throws ServiceException
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Serializes the throwable with ProtocolUtil.toJSON and sends it as the error body.
    */
   private static void sendError(HttpServletResponse response, int status, Throwable cause)
   {
      sendError(response, status, ProtocolUtil.toJSON(cause));
   }

   /**
    * response.reset clears the status, headers and buffered body before the error is written, and
    * the servlet API makes it throw IllegalStateException on a committed response. Content-Length
    * is the UTF-8 byte count of the JSON.
    */
   private static void sendError(HttpServletResponse response, int status, String json)
   {
      response.reset();
      response.setStatus(status);

      String encoding = "UTF-8";
      int contentLength;
      try
      {
         contentLength = json.getBytes(encoding).length;
      }
      catch (UnsupportedEncodingException ex)
      {
         contentLength = json.length();
      }

      response.setContentLength(contentLength);
      response.setCharacterEncoding(encoding);
      response.setContentType(ContentType.JSON.getType());

      PrintWriter pw = null;
      try
      {
         pw = response.getWriter();
      }
      catch (IOException e)
      {
         throw new BaseRuntimeException(e);
      }
      pw.write(json);
      pw.flush();
   }

   /**
    * Called once from init with the servlet's registry; getPageName treats names not registered
    * here as invalid.
    */
   protected abstract void registerPages(PageRegistry pageRegistry);

   /**
    * Turns Commons FileUpload progress callbacks into whole percentages on the FileUpload
    * component, and passes on a value only when it changes.
    */
   private static final class MyProgressListener implements ProgressListener
   {
      private FileUpload _upload;
      private int _lastPct;

      private MyProgressListener(FileUpload upload)
      {
         _upload = upload;
         // The component's progress is reset to 0 when the listener is created, and _lastPct
         // starts at 0 as well.
         _upload.setProgress(0);
      }

      public void update(long bytesRead, long totalBytes, int fieldNumber)
      {
         // Commons FileUpload reports -1 when the total size is unknown, so such callbacks are
         // skipped. Multiplying as long before dividing avoids int overflow. For example, 2500 of
         // 10000 bytes gives 25.
         if (totalBytes > 0)
         {
            int pct = (int)(bytesRead * 100 / totalBytes);
            if (pct != _lastPct)
            {
               _upload.setProgress(pct);
               _lastPct = pct;
            }
         }
      }
   }

   /**
    * Returns the AuthenticationConfig object for this context.
    * 
    * The config is created once via createAuthenticationConfig(); if that fails,
    * the default config is used.
    * 
    * @return the AuthenticationConfig for this context
    */
   protected synchronized AuthenticationConfig getAuthenticationConfig()
   {
      // Synchronized lazy creation. A RuntimeException from createAuthenticationConfig is logged
      // and the default config is cached in its place, so creation is never retried. setup calls
      // this on every request, so the cached value is what each WebAppContext gets.
      if (_authconfig == null)
      {
         try
         {
            _authconfig = createAuthenticationConfig();
         }
         catch (RuntimeException e)
         {
            s_log.warn("Unable to create AuthenticationConfig via createAuthenticationConfig() method.  Using default.");
            _authconfig = AuthenticationConfig.getDefaultConfig();
         }
      }
      return _authconfig;
   }

   /**
    * Used to create an AuthenticationConfig for this app from /WEB-INF/web.xml.
    * 
    * This method should be overridden by subclasses that need to customize the parsing of the web.xml.
    * 
    * @return AuthenticationConfig for this app
    */
   protected synchronized AuthenticationConfig createAuthenticationConfig()
   {
      // Reads /WEB-INF/web.xml as a servlet context resource and builds the config from the parsed
      // document. XML errors and runtime failures surface as BaseRuntimeException.
      InputStream is = getServletContext().getResourceAsStream("/WEB-INF/web.xml");
      try
      {
         XMLDocument doc = new XMLDocument(is);
         return AuthenticationConfig.getConfig(doc);
      }
      catch (InvalidXMLException e)
      {
         throw new BaseRuntimeException(e);
      }
      catch (RuntimeException e)
      {
         throw new BaseRuntimeException(e);
      }

   }
}
