package com.ibm.tenx.ui.file;

import com.ibm.saas.file.IFile;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.property.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * A button that lets the user pick files (one, or several) and uploads them (a multipart POST to
 * the page servlet naming this component). The listeners are told the files uploaded, an error,
 * or that the user cancelled; while the upload runs the component shows its progress.
 */
public class FileUpload extends Component
{
    private static final long serialVersionUID = 1L;

    /**
     * The defaults are Integer.MAX_VALUE bytes (2147483647, about 2 GB), although the fields are
     * long.
     */
    private long _maxFileSize = Integer.MAX_VALUE;
    private long _maxSize = Integer.MAX_VALUE;
    private List<FileListener> _listeners = new ArrayList<FileListener>();

    /**
     * With multiple set, the user may pick several files at once.
     */
    public FileUpload(boolean multiple)
    {
        set(Property.MULTIPLE_SELECT, multiple);
        addStyle(FileUpload.class.getSimpleName());
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.FILE_UPLOAD;
    }

    public void setText(Object text)
    {
        set(Property.TEXT, text);
    }

    /**
     * Adding the same listener twice has no effect. Listeners are told in the order they were
     * added.
     */
    public void addListener(FileListener l)
    {
        if (!_listeners.contains(l))
        {
            _listeners.add(l);
        }
    }

    /**
     * The largest file that may be uploaded, in bytes.
     *
     * @param maxFileSize The size.
     */
    public void setFileUploadMaxFileSize(long maxFileSize)
    {
        _maxFileSize = maxFileSize;
    }

    public long getFileUploadMaxFileSize()
    {
        return _maxFileSize;
    }

    /**
     * The largest upload (all files together), in bytes.
     *
     * @param maxSize The size.
     */
    public void setFileUploadMaxSize(long maxSize)
    {
        _maxSize = maxSize;
    }

    public long getFileUploadMaxSize()
    {
        return _maxSize;
    }

    /**
     * Whether anyone follows the progress of an upload (the browser, while it shows this
     * component).
     *
     * @return Whether progress is reported.
     */
    public boolean hasProgressListeners()
    {
        // Progress is only reported while the component is managed and visible.
        return isManaged() && isVisible();
    }

    /**
     * How much of the upload has arrived.
     *
     * @param percent From 0 to 100.
     */
    public void setProgress(int percent)
    {
        set(Property.PROGRESS, percent);
    }

    /**
     * The files arrived: the listeners are told.
     *
     * @param files The files.
     */
    public void filesUploaded(List<IFile> files)
    {
        set(Property.ERROR, null);
        // Any error shown earlier is cleared and the bar is set to full before the listeners run.
        setProgress(100);
        FileEvent e = new FileEvent(this, files, null);
        // The loop walks a copy of the list, so a listener may add listeners while it is called.
        for (FileListener l : new ArrayList<FileListener>(_listeners))
        {
            l.onUploaded(e);
        }
    }

    /**
     * The upload failed: the error is shown and the listeners are told.
     *
     * @param error The cause.
     */
    public void setError(Throwable error)
    {
        set(Property.ERROR, error.getMessage());
        // The event carries the cause but no files.
        FileEvent e = new FileEvent(this, null, error);
        for (FileListener l : new ArrayList<FileListener>(_listeners))
        {
            l.onError(e);
        }
    }

    /**
     * The browser tells that the user cancelled choosing files (an ACTION_PERFORMED event).
     */
    @Override
    public void fireEvent(ComponentEvent e)
    {
        // ACTION_PERFORMED is taken to mean the user cancelled. It goes to the file listeners only
        // and is never passed to super.
        if (e.getType() == EventType.ACTION_PERFORMED)
        {
            FileEvent event = new FileEvent(this, null, null);
            for (FileListener l : new ArrayList<FileListener>(_listeners))
            {
                l.onCancel(event);
            }
            return;
        }
        super.fireEvent(e);
    }
}
