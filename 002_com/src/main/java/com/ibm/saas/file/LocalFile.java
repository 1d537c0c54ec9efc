/*
 * Wraps a java.io.File as an IFile and links it to a chain of parent LocalFile objects. The path
 * reported by getPath and toString is built by walking that chain: each ancestor's path, then this
 * name, then "/" if this is a directory on disk. A node with no parent is a root whose name is
 * empty, so paths read relative to it. equals and hashCode both use that path string. list and
 * create pass this object as the parent, which extends the chain.
 */
package com.ibm.saas.file;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class LocalFile implements IFile
{
    /**
     * Null marks a root, either a File with no parent file or one built with a null parent;
     * getName and getPath depend on it.
     */
    private LocalFile _parent;
    private File _file;

    /** Constructor
     *
     * @param file the file name
     */
    public LocalFile(String file)
    {
        this(new File(file));
    }

    /** Constructor
     *
     * @param file the file
     */
    public LocalFile(File file)
    {
        _file = file;

        // Builds the whole ancestor chain at once, one LocalFile per path component up to the
        // file-system root.
        if (_file.getParentFile() != null)
        {
            _parent = new LocalFile(_file.getParentFile());
        }
    }

    /** Constructor
     *
     * @param parent the parent dir, if there is one
     * @param file   the file
     */
    public LocalFile(LocalFile parent, File file)
    {
        // A null parent makes this a root with an empty name, whatever its File holds.
        _parent = parent;
        _file = file;
    }

    /** Constructor
     *
     * @param parent the parent dir
     * @param name   name of the file
     */
    public LocalFile(LocalFile parent, String name)
    {
        _parent = parent;
        _file = new File(parent.getFile(), name);
    }

    private File getFile()
    {
        return _file;
    }

    @Override
    public String getName()
    {
        // Example: with a root of /srv and a child a.txt, the root's name is "" and the child's
        // path is "/a.txt".
        if (_parent == null)
        {
            return "";
        }
        return _file.getName();
    }

    @Override
    public String getContentType()
    {
        return FileUtil.getContentType(this);
    }

    @Override
    public long getSize()
    {
        return _file.length();
    }

    @Override
    public InputStream getInputStream() throws FileException
    {
        try
        {
            // The caller owns the stream and must close it.
            return new FileInputStream(_file);
        }
        catch (FileNotFoundException e)
        {
            throw new FileException(e);
        }
    }

    @Override
    public OutputStream getOutputStream() throws FileException, UnsupportedOperationException
    {
        try
        {
            // Truncates an existing file; fails with FileException if the parent directory is
            // missing or the path is a directory.
            return new FileOutputStream(_file);
        }
        catch (FileNotFoundException e)
        {
            throw new FileException(e);
        }
    }

    @Override
    public void write(InputStream is) throws FileException
    {
        // Both failure types from the copy are rethrown as FileException.
        try
        {
            StreamUtil.copy(is, getOutputStream());
        }
        catch (UnsupportedOperationException e)
        {
            throw new FileException(e);
        }
        catch (BaseException e)
        {
            throw new FileException(e);
        }
    }

    @Override
    public void delete() throws FileException, UnsupportedOperationException
    {
        // Children are deleted first because java.io.File.delete fails on a non-empty directory;
        // its boolean result is not checked.
        if (this.isDirectory())
        {
            for (IFile child : this.list())
            {
                child.delete();
            }
        }
        _file.delete();
    }

    @Override
    public Collection<IFile> list()
    {
        List<IFile> files = new ArrayList<>();
        File[] fileArray = _file.listFiles();

        // listFiles returns null for a non-directory or on an I/O error, which gives an empty
        // list.
        if (fileArray != null)
        {
            for (File f : fileArray)
            {
                files.add(new LocalFile(this, f));
            }
        }

        return files;
    }

    @Override
    public boolean isDirectory()
    {
        return _file.isDirectory();
    }

    @Override
    public IFile create(String name) throws UnsupportedOperationException
    {
        // Only builds the object; nothing is created on disk until a stream is opened or mkdirs is
        // called.
        return new LocalFile(this, new File(_file, name));
    }

    @Override
    public boolean exists()
    {
        return _file.exists();
    }

    @Override
    public void mkdirs()
    {
        _file.mkdirs();
    }

    @Override
    public IFile getParent()
    {
        return _parent;
    }

    @Override
    public Date getCreated()
    {
        Calendar cal = Calendar.getInstance();
        // For a missing file, lastModified is 0, so the date is the epoch.
        cal.setTimeInMillis(_file.lastModified());
        return cal.getTime();
    }

    @Override
    public int hashCode()
    {
        // Matches equals, since both use the path string.
        return this.toString().hashCode();
    }

    @Override
    public boolean equals(Object that)
    {
        // Only other LocalFile objects can be equal, and only by path.
        if (that instanceof LocalFile)
        {
            return this.toString().equals(((LocalFile) that).toString());
        }
        return false;
    }


    @Override
    public String getPath()
    {
        // Example: a root directory gives "/", a subdirectory docs gives "/docs/", and a file
        // x.txt in it gives "/docs/x.txt".
        StringBuffer sb = new StringBuffer();

        // This will add all path
        // delimiters as well
        if (_parent != null)
        {
            sb.append(_parent.getPath());
        }
        sb.append(this.getName());

        // The separator comes only from entries that exist as directories, because isDirectory
        // queries the file system.
        if (this.isDirectory())
        {
            sb.append("/");
        }
        return sb.toString();

    }

    @Override
    public String toString()
    {
        return this.getPath();
    }
}
