/*
 * Resolves slash- or backslash-separated paths to LocalFile objects under a root directory. The
 * root is created on disk if it is missing, and paths with a ".." segment are refused.
 */
package com.ibm.saas.file;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StringUtil;

import java.io.File;

public class LocalFileService implements FileService
{
    private LocalFile _root;

    public LocalFileService()
    {
        this( new File("/"));
    }
    public LocalFileService(File root)
    {
        setRoot(root);
    }

    public void setRoot(File f)
    {
        // With a null parent, the root's name is empty, so resolved paths read relative to the
        // root.
        _root = new LocalFile(null, f);
        if ( !_root.exists() )
        {
            _root.mkdirs();
        }
    }
    @Override
    public IFile getFile(String path)
    {
        path = StringUtil.replace(path, "\\", "/");
        LocalFile f = _root;
        // Blank segments from leading, doubled or trailing slashes are skipped. For example,
        // "\a//b.txt" becomes root/a/b.txt.
        for ( String element : path.split("/"))
        {
            if ( element.trim().length() == 0 )
            {
                continue;
            }
            if ( element.trim().equals("..") )
            {
                throw new BaseRuntimeException("Invalid path: " + path);
            }
            f = new LocalFile(f, element);
        }
        return f;
    }
}
