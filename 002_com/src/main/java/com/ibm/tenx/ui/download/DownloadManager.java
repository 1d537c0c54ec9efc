package com.ibm.tenx.ui.download;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.gwt.shared.command.NavigationCommand;
import com.ibm.tenx.ui.page.Page;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The downloads a session has waiting: a page queues a file, the browser is told to fetch it from
 * <code>&lt;servlet&gt;/download/&lt;id&gt;</code>, and the resource handler takes it from here
 * (each download is handed out once).
 */
public class DownloadManager implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * A concurrent map, since the request that queues a download and the one that fetches it may
     * touch the map at once.
     */
    private Map<String, FileDownload> _downloadsById = new ConcurrentHashMap<String, FileDownload>();

    public DownloadManager()
    {
    }

    /**
     * Offer a file to the current page's browser for download.
     *
     * @param download The file.
     */
    public static void queue(FileDownload download)
    {
        Session session = Session.currentSession();
        Page page = Page.currentPage();
        // Outside a page being served this throws, and nothing is stored.
        if (session == null || page == null)
        {
            throw new BaseRuntimeException("A download can only be queued while a page is being served");
        }
        String id = session.getDownloadManager().add(download);
        // No slash is added, so the servlet URL must end with one. Example: "/app/" gives
        // "/app/download/<id>".
        page.queue(new NavigationCommand(WebAppContext.currentWebAppContext().getServletURL() + "download/" + id));
    }

    /**
     * Offer text to the current page's browser as a file to download.
     *
     * @param name The file name.
     * @param content The text.
     */
    public static void queue(String name, String content)
    {
        queue(new FileDownload(name, content));
    }

    private String add(FileDownload download)
    {
        // A random UUID keeps the ids of a session's downloads apart.
        String id = UUID.randomUUID().toString();
        _downloadsById.put(id, download);
        return id;
    }

    /**
     * Take a waiting download.
     *
     * @param id Its id.
     * @return The download, or null if there is none (or it was taken).
     */
    public FileDownload getDownload(String id)
    {
        // Removing hands each download out only once, and a second fetch gets null. A download
        // never fetched stays here for as long as the manager does.
        return _downloadsById.remove(id);
    }
}
