/*
 * Queues events for a remote repository over HTTP. post writes each event to a spool directory and
 * appends it to an in-memory pending list; a daemon thread started by getInstance calls flush
 * after each interval, and flush POSTs the list in batches of up to 100, matching the answers to
 * the events by position. After an event is accepted, its attachments, kept in a map under the
 * event's local id, are uploaded with PUT under the id the server returned. The pending list and
 * the attachment map are guarded by the instance monitor. _sendLock keeps flushes one at a time
 * while the network calls run outside that monitor.
 */
package com.ibm.cc.event;

import com.ibm.saas.core.json.JSONArray;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.file.FileException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client side of the event repository: posted events are written to a spool directory at once, so
 * none is lost, and sent to the repository servlet (POST of {"events":[...]}) by a daemon thread
 * every few seconds, or at once by {@link #flush()}. Files attached to an event are uploaded after
 * the event is accepted (PUT &lt;url&gt;/&lt;event id&gt;/&lt;file name&gt;). Events still in the
 * spool directory when the program starts again are sent then.
 * <p>
 * Settings (system properties): {@value #URL_PROPERTY} (the servlet, e.g.
 * http://host:port/ctx/events), {@value #USERNAME_PROPERTY} and {@value #PASSWORD_PROPERTY} for
 * basic authentication, {@value #DIR_PROPERTY} (spool directory, default
 * ${java.io.tmpdir}/cc-events) and {@value #INTERVAL_PROPERTY} (milliseconds between sends, default
 * 5000).
 */
public class EventRepository
{
    private static final Logger s_log = LogManager.getLogger(EventRepository.class);

    /**
     * Read only by getInstance, on its first successful call.
     */
    public static final String URL_PROPERTY = "cc.event.repository.url";
    public static final String USERNAME_PROPERTY = "cc.event.repository.username";
    public static final String PASSWORD_PROPERTY = "cc.event.repository.password";
    public static final String DIR_PROPERTY = "cc.event.repository.dir";
    public static final String INTERVAL_PROPERTY = "cc.event.repository.interval";

    /** Most events sent in one request. */
    private static final int BATCH_SIZE = 100;

    /**
     * Created lazily by getInstance under the class lock; it stays null while the URL property is
     * missing, so each later call tries again.
     */
    private static EventRepository s_instance;

    private final String _url;
    private final String _username;
    private final String _password;
    private final File _dir;
    private final File _attachmentDir;
    /**
     * Milliseconds the sender thread sleeps before each flush.
     */
    private final long _interval;

    /** Events waiting to be sent, in posting order. */
    private final List<Event> _pending = new ArrayList<Event>();
    /** Attachments (files in the attachment directory) by event local id. */
    private final Map<String, List<Attachment>> _attachments = new HashMap<String, List<Attachment>>();
    /** Keeps sends one at a time without holding the repository monitor during network I/O. */
    private final Object _sendLock = new Object();

    /**
     * An upload job: the file to read, the name used both in the PUT URL and in the event's
     * "attachments" JSON, an optional Content-Type, and whether the file is deleted after a
     * successful upload.
     */
    private static final class Attachment
    {
        private final File _file;
        private final String _name;
        private final String _contentType;
        private final boolean _delete;

        Attachment(File file, String name, String contentType, boolean delete)
        {
            _file = file;
            _name = name;
            _contentType = contentType;
            _delete = delete;
        }
    }

    /**
     * The trailing slash is removed so that uploadAttachments can join "/<id>/<name>" without a
     * double slash. The results of mkdirs are not checked; a missing directory shows up later as a
     * spooling or copy failure.
     */
    EventRepository(String url, String username, String password, File dir, long interval)
    {
        _url = StringUtil.removeTrailingSlash(url);
        _username = username;
        _password = password;
        _dir = dir;
        _attachmentDir = new File(dir, "attachments");
        _interval = interval;
        _dir.mkdirs();
        _attachmentDir.mkdirs();
        // Runs before the sender thread exists and before any post, so recover fills _pending
        // without taking the monitor.
        recover();
    }

    /**
     * Throws IllegalStateException while the URL property is unset or blank, and
     * NumberFormatException if the interval property is not a whole number. In either case no
     * instance is kept and no thread is started.
     */
    public static synchronized EventRepository getInstance()
    {
        if (s_instance == null)
        {
            String url = System.getProperty(URL_PROPERTY);
            if (url == null || url.trim().length() == 0)
            {
                throw new IllegalStateException("The event repository URL (" + URL_PROPERTY + ") is not set");
            }
            // Without the directory property the spool is the "cc-events" directory under
            // java.io.tmpdir.
            File dir = new File(System.getProperty(DIR_PROPERTY, new File(System.getProperty("java.io.tmpdir"), "cc-events").getPath()));
            long interval = Long.parseLong(System.getProperty(INTERVAL_PROPERTY, "5000"));
            s_instance = new EventRepository(url.trim(), System.getProperty(USERNAME_PROPERTY),
                System.getProperty(PASSWORD_PROPERTY), dir, interval);
            s_instance.startSender();
        }
        return s_instance;
    }

    /**
     * Spools the event and queues it for sending.
     */
    public void post(Event event)
    {
        // The event is spooled before it is queued. If writing fails, the event never enters
        // _pending, and the caller gets an IllegalStateException instead of losing the event
        // silently.
        try
        {
            event.write(_dir);
        }
        catch (FileException e)
        {
            throw new IllegalStateException("Event " + event.getLocalId() + " cannot be spooled", e);
        }
        // The monitor is needed because the sender thread reads and trims _pending in flush at the
        // same time.
        synchronized (this)
        {
            _pending.add(event);
        }
    }

    /**
     * Attaches a file: with createCopy the file is copied to the spool area first; with
     * deleteAfterPosting the (original) file is deleted once it has been uploaded.
     */
    public void attach(Event event, File file, boolean createCopy, boolean deleteAfterPosting, String contentType)
    {
        // Without createCopy the caller's own file is uploaded, and it is deleted after upload
        // only when deleteAfterPosting is set.
        File toSend = file;
        boolean delete = deleteAfterPosting;
        if (createCopy)
        {
            toSend = new File(_attachmentDir, event.getLocalId() + "_" + file.getName());
            try
            {
                // REPLACE_EXISTING lets a second attachment of the same file name to the same
                // event overwrite the earlier copy.
                Files.copy(file.toPath(), toSend.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            catch (IOException e)
            {
                throw new IllegalStateException("File " + file + " cannot be copied for event " + event.getLocalId(), e);
            }
            // With a copy made, the original is deleted right after copying, not after the upload;
            // only the copy is sent.
            if (deleteAfterPosting && !file.delete())
            {
                s_log.warn("File " + file + " could not be deleted");
            }
            // The copy belongs to the repository, so it is marked for deletion whatever
            // deleteAfterPosting says.
            delete = true;
        }
        addAttachment(event, new Attachment(toSend, file.getName(), contentType, delete));
    }

    /**
     * Attaches the content of the stream (read now) under the file name.
     */
    public void attach(Event event, InputStream is, String fileName, String contentType)
    {
        // The whole stream is read now, so the caller may close or reuse it once this returns; it
        // is not closed here.
        File toSend = new File(_attachmentDir, event.getLocalId() + "_" + fileName);
        try (OutputStream os = new FileOutputStream(toSend))
        {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8192-byte chunks; the loop stops as soon as read returns 0 or -1.
            while ((n = is.read(buffer)) > 0)
            {
                os.write(buffer, 0, n);
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Attachment " + fileName + " cannot be stored for event " + event.getLocalId(), e);
        }
        // The file was written by the repository, so it is deleted after a successful upload.
        addAttachment(event, new Attachment(toSend, fileName, contentType, true));
    }

    /**
     * Records the attachment twice. Its name and optional content type are added to the event's
     * JSON "attachments" array, which send later serializes. The file is added to the in-memory
     * map that uploadAttachments drains. The map is not written to the spool, so recover brings
     * back no attachments.
     */
    private void addAttachment(Event event, Attachment attachment)
    {
        JSONObject attachmentObj = new JSONObject();
        attachmentObj.setValue("name", attachment._name);
        if (attachment._contentType != null)
        {
            attachmentObj.setValue("content_type", attachment._contentType);
        }
        event.add("attachments", attachmentObj);
        synchronized (this)
        {
            // Gets or creates the list for this local id, so several attachments of one event are
            // uploaded in the order they were attached.
            List<Attachment> list = _attachments.get(event.getLocalId());
            if (list == null)
            {
                list = new ArrayList<Attachment>();
                _attachments.put(event.getLocalId(), list);
            }
            list.add(attachment);
        }
    }

    /**
     * Sends every pending event now.
     *
     * @throws IOException if the repository cannot be reached; the events stay pending
     */
    public void flush() throws IOException
    {
        // _sendLock keeps the sender thread and an explicit caller from sending the same batch
        // twice. The instance monitor is held only while copying or trimming _pending, so post is
        // not blocked during network I/O. For example, 250 pending events go out as 100, 100 and
        // 50, and events posted during the flush are sent in later rounds of the same loop.
        synchronized (_sendLock)
        {
            while (true)
            {
                List<Event> batch;
                synchronized (this)
                {
                    if (_pending.isEmpty())
                    {
                        return;
                    }
                    // The sublist is copied because subList is only a view of _pending, and both
                    // the later removeAll and concurrent adds would change it.
                    batch = new ArrayList<Event>(_pending.subList(0, Math.min(BATCH_SIZE, _pending.size())));
                }
                // If send throws, the exception leaves flush before removeAll, so the batch stays
                // pending and is sent again next time.
                send(batch);
                synchronized (this)
                {
                    // Removes the sent events by equality rather than the first n entries, so
                    // events appended during send stay queued.
                    _pending.removeAll(batch);
                }
            }
        }
    }

    /**
     * Posts {"events":[...]} and accepts only status 200 or 201; any other status throws
     * IOException before any event is touched. The answer must be a JSON array with one entry per
     * event, in the same order as the batch.
     */
    private void send(List<Event> batch) throws IOException
    {
        JSONArray events = new JSONArray();
        for (Event event : batch)
        {
            events.add(event);
        }
        JSONObject body = new JSONObject();
        body.setValue("events", events);

        HttpURLConnection con = open(_url, "POST");
        con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream os = con.getOutputStream())
        {
            os.write(body.toCompactString().getBytes(StandardCharsets.UTF_8));
        }
        int status = con.getResponseCode();
        if (status != 201 && status != 200)
        {
            throw new IOException("The event repository answered " + status + " " + con.getResponseMessage());
        }
        JSONArray results;
        try (InputStream is = con.getInputStream())
        {
            results = new JSONArray(StreamUtil.getString(is));
        }
        catch (Exception e)
        {
            throw new IOException("The answer of the event repository cannot be read", e);
        }
        // Copied into a list so that answers can be taken by index.
        List<Object> answers = new ArrayList<Object>(results.getElements());
        for (int i = 0; i < batch.size(); i++)
        {
            Event event = batch.get(i);
            // A missing entry, or one that is not an object, counts as the error "no answer". For
            // example, with 3 events and the answer [{"id":"a"},{"error":"x","reason":"y"}], the
            // first event uploads its attachments under "a", the second gets "x: y" and the third
            // gets "no answer".
            JSONObject answer = (i < answers.size() && answers.get(i) instanceof JSONObject) ? (JSONObject) answers.get(i) : null;
            String error = (answer == null) ? "no answer" : answer.getString("error");
            if (error != null)
            {
                event.onError(error + ((answer != null && answer.getString("reason") != null) ? ": " + answer.getString("reason") : ""));
                s_log.error("Event " + event.getLocalId() + " was refused: " + event.getError());
            }
            else
            {
                // answer is not null here, because a null answer always produces the "no answer"
                // error.
                uploadAttachments(event, answer.getString("id"));
            }
            // The spool file is deleted for refused events as well as accepted ones, so a refused
            // event is not sent again after a restart.
            event.delete(_dir);
        }
    }

    /**
     * The list is removed from the map under the monitor, so each attachment is uploaded at most
     * once. A failure on one attachment is logged, and the loop goes on with the next.
     */
    private void uploadAttachments(Event event, String eventId)
    {
        List<Attachment> list;
        synchronized (this)
        {
            list = _attachments.remove(event.getLocalId());
        }
        if (list == null)
        {
            return;
        }
        for (Attachment attachment : list)
        {
            try
            {
                // The event id and the file name are URL-encoded as path segments; URLEncoder
                // turns spaces into "+", which is then replaced by "%20". For example "my
                // file.txt" becomes "my%20file.txt".
                HttpURLConnection con = open(_url + "/" + URLEncoder.encode(eventId, "UTF-8") + "/"
                    + URLEncoder.encode(attachment._name, "UTF-8").replace("+", "%20"), "PUT");
                if (attachment._contentType != null)
                {
                    con.setRequestProperty("Content-Type", attachment._contentType);
                }
                // The output stream is closed before getResponseCode, so the request body is
                // complete when the status is read.
                try (OutputStream os = con.getOutputStream(); InputStream is = new FileInputStream(attachment._file))
                {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = is.read(buffer)) > 0)
                    {
                        os.write(buffer, 0, n);
                    }
                }
                int status = con.getResponseCode();
                // A refused upload keeps its file on disk; only a status below 300 leads to
                // deletion.
                if (status >= 300)
                {
                    s_log.error("Attachment " + attachment._name + " of event " + eventId + " was refused: " + status);
                }
                else if (attachment._delete && !attachment._file.delete())
                {
                    s_log.warn("File " + attachment._file + " could not be deleted");
                }
            }
            catch (IOException e)
            {
                s_log.error("Attachment " + attachment._name + " of event " + eventId + " could not be sent", e);
            }
        }
    }

    /**
     * setDoOutput is set for every request, because both the POST and the PUT send a body.
     */
    private HttpURLConnection open(String url, String method) throws IOException
    {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod(method);
        con.setDoOutput(true);
        // Basic authentication is added only when a user name is configured; a missing password is
        // sent as empty, so user "u" sends the Base64 form of "u:".
        if (_username != null)
        {
            String credentials = _username + ":" + (_password == null ? "" : _password);
            con.setRequestProperty("Authorization", "Basic " + StringUtil.toBase64(credentials));
        }
        return con;
    }

    /**
     * Queues the events left in the spool directory by an earlier run, in local id order.
     */
    private void recover()
    {
        // listFiles returns null when the directory is missing or cannot be read, and then nothing
        // is recovered.
        File[] files = _dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null)
        {
            return;
        }
        Arrays.sort(files);
        List<Event> recovered = new ArrayList<Event>();
        for (File file : files)
        {
            try
            {
                // A file that cannot be read as an event is logged and skipped but left on disk,
                // so it is tried again at each start.
                recovered.add(new Event(file));
            }
            catch (RuntimeException e)
            {
                s_log.error("Spooled event " + file + " cannot be read", e);
            }
        }
        // After the file-name sort, the events are put into Event's natural order before they join
        // the queue.
        Collections.sort(recovered);
        _pending.addAll(recovered);
    }

    private void startSender()
    {
        Thread sender = new Thread("EventRepositorySender")
        {
            @Override
            public void run()
            {
                // The thread sleeps first, so the first send comes one interval after start.
                while (true)
                {
                    try
                    {
                        Thread.sleep(_interval);
                        flush();
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupt ends the thread; nothing else stops it.
                        return;
                    }
                    catch (Throwable t)
                    {
                        // Any other failure, including a server error, is logged with its message
                        // only; the events stay in _pending for the next round.
                        s_log.warn("Events could not be sent; they stay queued: " + t.getMessage());
                    }
                }
            }
        };
        // As a daemon the thread does not keep the JVM alive. Events still unsent at exit remain
        // in the spool directory and are picked up by recover.
        sender.setDaemon(true);
        sender.start();
    }
}
