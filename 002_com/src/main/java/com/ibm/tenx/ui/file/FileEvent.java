/*
 * Describes one upload outcome from a FileUpload: the files that arrived, or the error that ended
 * it; a cancel carries neither.
 */
package com.ibm.tenx.ui.file;

import com.ibm.saas.file.IFile;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

/**
 * Files were uploaded (the files), the upload failed (the error) or was cancelled.
 */
public class FileEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    private List<IFile> _files;
    private Throwable _error;

    public FileEvent(FileUpload source, List<IFile> files, Throwable error)
    {
        super(source);
        // Null becomes an empty list, so getFiles never returns null, even for error or cancel
        // events.
        _files = files != null ? files : new ArrayList<IFile>();
        _error = error;
    }

    public List<IFile> getFiles()
    {
        return _files;
    }

    public Throwable getError()
    {
        return _error;
    }
}
