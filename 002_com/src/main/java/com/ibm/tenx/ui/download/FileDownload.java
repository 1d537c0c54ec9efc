package com.ibm.tenx.ui.download;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.file.IFile;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * A file the browser is to download: a stored file (deleted once downloaded if asked), or text
 * made for the download.
 */
public class FileDownload implements Serializable
{
    private static final long serialVersionUID = 1L;

    private IFile _file;
    private boolean _deleteAfterDownload;
    private String _name;
    private byte[] _content;

    /**
     * @param file The file.
     * @param deleteAfterDownload Whether the file is deleted once it was downloaded.
     */
    public FileDownload(IFile file, boolean deleteAfterDownload)
    {
        _file = file;
        _deleteAfterDownload = deleteAfterDownload;
        // The name is read from the file once, here.
        _name = file.getName();
    }

    FileDownload(String name, String content)
    {
        _name = name;
        // Encoded as UTF-8 to match the charset that getContentType reports. Null content throws
        // here.
        _content = content.getBytes(StandardCharsets.UTF_8);
    }

    public String getName()
    {
        return _name;
    }

    public String getContentType()
    {
        if (_file != null)
        {
            return _file.getContentType();
        }
        return "text/plain; charset=UTF-8";
    }

    /**
     * Write the file's content (and delete the file if asked to).
     *
     * @param out Where to write it.
     * @throws IOException If it cannot be read or written.
     */
    public void writeTo(OutputStream out) throws IOException
    {
        try
        {
            InputStream in = _file != null ? _file.getInputStream() : new ByteArrayInputStream(_content);
            StreamUtil.copy(in, out, false);
            in.close();
            // The file is deleted only after the copy finished. If the copy throws, the file
            // stays.
            if (_file != null && _deleteAfterDownload)
            {
                _file.delete();
            }
        }
        catch (BaseException e)
        {
            // Storage errors are turned into IOException so callers catch a single exception type.
            throw new IOException(e);
        }
    }
}
