/*
 * Serves the web-service UI and the API reference page, registered under the name "doc". The
 * constructor installs the user-management services, and init configures the servlet before the
 * base init runs: no schema synchronisation, no login URL, and the native web engine. Every
 * request gets browser security headers. Any method other than GET, POST, PUT or DELETE is refused
 * with 400. GET requests for ".jpg", ".jpeg" or ".gif" resources get their content type set before
 * the normal handling.
 */
package com.ibm.cc;

import com.ibm.b2b.ui.B2BBehaviorDefaults;
import com.ibm.b2b.ui.B2BStyleDefaults;
import com.ibm.b2b.ui.B2BStyleSheet;
import com.ibm.b2b.ui.B2BWebServiceServlet;
import com.ibm.tenx.app.admin.user.UserManagementServlet;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.ui.user.ResetPasswordPage;
import com.ibm.tenx.ui.page.StyleSheet;
import com.ibm.tenx.ui.registry.PageRegistry;
import com.ibm.tenx.ui.servlet.PageServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ControlCenterWebServiceServlet extends B2BWebServiceServlet {
  
  public ControlCenterWebServiceServlet() {
    // Runs in the constructor, so the services are in place before init or any request.
    ControlCenterUserManagementServices.install();
  }
  
  @Override
  public void init() throws ServletException {
    setSynchronizeSchema(false);
    setLoginURL(null);
    // These settings and ControlCenterServlet's initialisation all happen before super.init() is
    // called.
    ControlCenterServlet.ensureInitialized();
    setDefaultWebEngine(PageServlet.WebEngine.NATIVE);
    super.init();
  }
  
  @Override
  protected void registerPages(PageRegistry registry) {
    registry.register("doc", ControlCenterApiReferencePage.class);
  }

  /**
   * A reset-password page carrying the same B2B behaviour defaults, style sheets and style
   * defaults as the rest of the UI.
   */
  public static final class MyResetPasswordPage extends ResetPasswordPage {
    public MyResetPasswordPage() {
      super(UserManagementServlet.getTitle(), UserMessages.PLEASE_RESET_YOUR_PASSWORD, UserMessages.RESET_PASSWORD);
      setBehaviorDefaults(B2BBehaviorDefaults.getInstance());
      setStyleSheets(new StyleSheet[] { StyleSheet.DESKTOP_IDL, new B2BStyleSheet()});
      setStyleDefaults(B2BStyleDefaults.getInstance());
    }
  }

  
  @Override
  protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
    
    if(response instanceof HttpServletResponse ){
      response.addHeader("X-XSS-Protection", "1; mode=block");
      response.addHeader("X-Content-Type-Options", "nosniff");
      // The policy allows this origin plus the URL from CognosUtil.getCognosUrl(), and permits
      // inline and eval scripts. setStandardHeaderOptions sets the same policy again with
      // setHeader.
      response.addHeader("Content-Security-Policy", "default-src 'self'  "+CognosUtil.getCognosUrl()+" 'unsafe-inline' 'unsafe-eval' ");
      response.addHeader("X-Frame-Options", "SAMEORIGIN");
    }
    
    // The method is compared ignoring case, and the empty branch lets those four pass. HEAD,
    // OPTIONS, TRACE and every other method get 400 and never reach super.service.
    if (request.getMethod().equalsIgnoreCase("post") || request.getMethod().equalsIgnoreCase("get")
        || request.getMethod().equalsIgnoreCase("put") || request.getMethod().equalsIgnoreCase("delete")) {
    } else {
      response.sendError(HttpServletResponse.SC_BAD_REQUEST);
      return;
    }
    
    super.service(request, response);
  }
  
  @Override
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
    if(response instanceof HttpServletResponse ){
      String uri = request.getRequestURI();
      
      String RESOURCES_PREFIX = "resources/";
      String resourceName = uri;
      
      // The resource name is whatever follows the last "resources/". For example,
      // "/x/resources/img/Logo.JPG" gives "img/Logo.JPG", which lowercases to end in ".jpg" and so
      // gets image/jpeg. Other extensions leave the content type to the superclass.
      int index = uri.lastIndexOf(RESOURCES_PREFIX);
      if (index != -1 && resourceName != null){
        resourceName = uri.substring(index+RESOURCES_PREFIX.length());
        String lc = resourceName.toLowerCase();
        if (lc.endsWith(".jpeg") || lc.endsWith(".jpg")) {
          response.setContentType("image/jpeg");
        }
        else
        if (lc.endsWith(".gif")) {
          response.setContentType("image/gif");
        }
      }
    }
    
    super.doGet(request, response);
  }
  
  @Override
  protected void setStandardHeaderOptions(HttpServletResponse httpResponse)
  {
    // The superclass headers are applied first; setHeader then replaces any earlier
    // Content-Security-Policy value with this one.
    super.setStandardHeaderOptions(httpResponse);
    httpResponse.setHeader("Content-Security-Policy", "default-src 'self' "+CognosUtil.getCognosUrl()+" 'unsafe-inline' 'unsafe-eval' ");
  }
}
