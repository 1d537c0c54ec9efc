/*
 * Answers GET requests for static resources and for files queued for download; doGet delegates to
 * doGetResources and turns any FileNotFoundException into a 404. A URI containing "/download/" is
 * looked up in the download manager of the caller's existing session, by the text after the last
 * "/download/". Otherwise the text after the last "/resources/" names a file under the classpath
 * root. The time this manager was constructed serves as the Last-Modified of every static resource
 * and as the cut-off for If-Modified-Since, so a newly constructed manager makes clients fetch
 * everything again.
 */
package com.ibm.tenx.ui.servlet;

import com.ibm.saas.core.http.HttpHeader;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.download.FileDownload;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Serves what a PageServlet delivers besides pages: static resources under
 * <code>&lt;servlet&gt;/resources/</code> (from the classpath, com/ibm/tenx/ui/resources/) and the
 * files a page queued for download under <code>&lt;servlet&gt;/download/&lt;id&gt;</code> (from the
 * session's DownloadManager).
 */
public class ResourceManager
{
    private static final Logger s_log = LogManager.getLogger(ResourceManager.class);

    private static final String RESOURCES = "/resources/";
    private static final String DOWNLOAD = "/download/";
    private static final String CLASSPATH_ROOT = "com/ibm/tenx/ui/resources/";
    private static final String SCRIPT = "js/10x.js";
    private static final String MINIFIED_SCRIPT = "js/10x-min.js";

    private PageServlet _servlet;
    /**
     * Construction time in milliseconds, sent as Last-Modified and compared with
     * If-Modified-Since.
     */
    private long _started = System.currentTimeMillis();

    public ResourceManager(PageServlet servlet)
    {
        _servlet = servlet;
    }

    public PageServlet getServlet()
    {
        return _servlet;
    }

    public boolean handlesURI(String uri)
    {
        // A plain substring test anywhere in the URI, so "/app/resources/" with nothing after it
        // also matches and is rejected later as not found; null gives false.
        return uri != null && (uri.indexOf(RESOURCES) != -1 || uri.indexOf(DOWNLOAD) != -1);
    }

    /**
     * Serve a request this manager handles; a missing resource is answered with 404.
     *
     * @param request The request.
     * @param response The response.
     * @throws ServletException On a servlet error.
     * @throws IOException On an I/O error.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        try
        {
            doGetResources(request, response);
        }
        catch (FileNotFoundException e)
        {
            s_log.debug(e.getMessage());
            // Both missing classpath files and unknown download ids end here; the reason is logged
            // only at debug level.
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }

    protected void doGetResources(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        String uri = request.getRequestURI();
        // The download check runs first, so a URI containing both markers counts as a download;
        // lastIndexOf makes "/a/download/b/download/7" yield the id "7".
        int download = uri.lastIndexOf(DOWNLOAD);
        if (download != -1)
        {
            doGetDownload(request, response, uri.substring(download + DOWNLOAD.length()));
            return;
        }

        int index = uri.lastIndexOf(RESOURCES);
        // For example "/app/resources/css/main.css" gives "css/main.css".
        String resourceName = uri.substring(index + RESOURCES.length());
        // An empty name or one containing ".." gets the same 404 as a missing file.
        if (resourceName.isEmpty() || resourceName.contains(".."))
        {
            throw new FileNotFoundException(uri + " not found!");
        }
        if (resourceName.equals(MINIFIED_SCRIPT))
        {
            // one client script: the shell's minified name serves the same file
            resourceName = SCRIPT;
        }
        String modifiedSince = request.getHeader(HttpHeader.IF_MODIFIED_SINCE.getName());
        if (modifiedSince != null)
        {
            // HTTP dates carry whole seconds, so both sides are compared in seconds: with _started
            // at 1000750 ms the client sends back 1000000 ms, and 1000 >= 1000 gives 304, while a
            // millisecond comparison would never match.
            long since = request.getDateHeader(HttpHeader.IF_MODIFIED_SINCE.getName());
            if (since != -1 && since / 1000 >= _started / 1000)
            {
                // The 304 carries no body and no caching headers.
                response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
                return;
            }
        }
        // Null when no such file is on the classpath.
        InputStream is = StreamUtil.getStream(CLASSPATH_ROOT + resourceName);
        if (is == null)
        {
            throw new FileNotFoundException(uri + " not found!");
        }
        try
        {
            // Guessed from the file extension, then replaced for .js and .css; when it stays null
            // no content type is set.
            String contentType = URLConnection.guessContentTypeFromName(resourceName);
            if (resourceName.endsWith(".js"))
            {
                contentType = "text/javascript";
            }
            else if (resourceName.endsWith(".css"))
            {
                contentType = "text/css";
            }
            if (contentType != null)
            {
                response.setContentType(contentType);
            }
            setHeaders(resourceName, response);
            StreamUtil.copy(is, response.getOutputStream(), false);
        }
        catch (com.ibm.saas.core.exception.BaseException e)
        {
            // The library's checked exception from the copy is rewrapped so callers see only
            // IOException.
            throw new IOException(e);
        }
        finally
        {
            // Runs whether or not the copy failed, so the classpath stream is always closed.
            StreamUtil.close(is);
        }
    }

    private void doGetDownload(HttpServletRequest request, HttpServletResponse response, String id) throws IOException
    {
        // No session is created here; without one every download id is answered with 404.
        HttpSession httpSession = request.getSession(false);
        Session session = null;
        if (httpSession != null)
        {
            // Takes the first Session found among the attributes; the servlet API gives no order
            // for attribute names.
            for (java.util.Enumeration<String> names = httpSession.getAttributeNames(); names.hasMoreElements();)
            {
                Object o = httpSession.getAttribute(names.nextElement());
                if (o instanceof Session)
                {
                    session = (Session)o;
                    break;
                }
            }
        }
        FileDownload download = session == null ? null : session.getDownloadManager().getDownload(id);
        if (download == null)
        {
            throw new FileNotFoundException("download " + id + " not found!");
        }
        if (download.getContentType() != null)
        {
            response.setContentType(download.getContentType());
        }
        // Double quotes are removed so the name cannot end the quoted filename parameter early.
        response.setHeader("Content-Disposition", "attachment; filename=\"" + download.getName().replace("\"", "") + "\"");
        download.writeTo(response.getOutputStream());
        // Commits the response once the download has written its bytes.
        response.flushBuffer();
    }

    /**
     * Caching headers of a static resource: resources change only with a redeploy.
     *
     * @param resourceName The resource name.
     * @param response The response.
     */
    protected void setHeaders(String resourceName, HttpServletResponse response)
    {
        response.setDateHeader("Last-Modified", _started);
        // 86400 seconds is one day.
        response.setHeader(HttpHeader.CACHE_CONTROL.getName(), "public, max-age=86400");
        // 86400000 ms from now, the same one day as max-age.
        response.setDateHeader("Expires", new Date().getTime() + 86400000L);
    }
}
