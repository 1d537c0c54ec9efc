/*
 * Extends the base resource manager to serve files from the classpath folder
 * com/ibm/b2b/ui/resources/ for any URI containing /resources/b2b/, and passes all other URIs to
 * the base handler. Conditional requests are checked against the time the manager was created, so
 * a browser can keep using its cached copy until a new manager is created.
 */
package com.ibm.b2b.ui;

import com.ibm.saas.core.http.HttpHeader;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.util.DateUtil;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.ui.servlet.PageServlet;
import com.ibm.tenx.ui.servlet.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @see ResourceManager
 */
public class B2BResourceManager extends ResourceManager {

  private static final Logger s_log = LogManager.getLogger(B2BResourceManager.class);

  private static final String B2B_RESOURCES_PREFIX = "/resources/b2b/";

  /**
   * Creation time of this manager; if a client's If-Modified-Since date is equal to or later than
   * this time, the reply is 304.
   */
  private Date _started;

  public B2BResourceManager(PageServlet servlet) {
    super(servlet);
    _started = new Date();
  }

  public boolean handlesURI(String uri) {
    // The prefix may appear anywhere in the URI, for example /cc/app/resources/b2b/css/b2b.css.
    return super.handlesURI(uri) || uri.indexOf(B2B_RESOURCES_PREFIX) != -1;
  }

  protected void doGetResources(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    String uri = request.getRequestURI();

    if (uri.indexOf(B2B_RESOURCES_PREFIX) == -1) {
      super.doGetResources(request, response);
      return;
    }

    String modifiedSince = request.getHeader(HttpHeader.IF_MODIFIED_SINCE.getName());
    if (modifiedSince != null) {
      try {
        // Returns 304 when the start time is not after the client's date, so an equal or later
        // date gets 304 and an earlier date gets the file again.
        if (!(_started.after(DateUtil.parseDate(modifiedSince)))) {
          response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
          return;
        }
      } catch (ParseException e) {
        // A header that cannot be parsed is only logged, and the file is then served as if no
        // header had been sent.
        s_log.error(e);
      }
    }

    String resourceName = uri;
    int index = uri.lastIndexOf(B2B_RESOURCES_PREFIX);
    InputStream is = null;
    // Keeps the text after the last prefix: /cc/app/resources/b2b/css/b2b.css becomes css/b2b.css,
    // which is looked up as com/ibm/b2b/ui/resources/css/b2b.css.
    resourceName = uri.substring(index + B2B_RESOURCES_PREFIX.length());
    String resource = "com/ibm/b2b/ui/resources/" + resourceName;
    try {
      is = StreamUtil.getStream(resource);
    } catch (Throwable t) {
      // Any error while opening the stream is reported as not found with the classpath path; a
      // null stream is reported with the request URI instead.
      throw new FileNotFoundException(resource + " not found!");
    }
    if (is == null) {
      throw new FileNotFoundException(uri + " not found!");
    }

    // Content type is always CSS with UTF-8 encoding, whatever extension the resource has.
    response.setContentType(MediaType.CSS.getType());
    response.setCharacterEncoding("UTF-8");

    setHeaders(resourceName, response);

    try {
      StreamUtil.copy(is, response.getOutputStream(), false);
    } catch (Throwable t) {
      throw new IOException(t);
    } finally {
      // The stream is closed whether the copy succeeds or fails, and copy failures are rethrown
      // wrapped in an IOException.
      StreamUtil.close(is);
    }
  }

}
