package com.ibm.saas.file;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.ClassUtil;

import java.io.File;

/** The file service manager provides access to the registered file services.
 *  It is a singleton.
 *  There are two major file repositories
 *      default - the default storage location for files
 *      upload - temporary storage location for uploaded files
 *
 *  This class provides accessors to these two locations.  By default the default repository is the local file
 *  service and the upload repository is the memory file service; both can be changed in the properties.
 *  The services can also be replaced with the setters.
 */
public class FileServiceManager
{
    // Singleton instance
    private static final FileServiceManager s_instance = new FileServiceManager();
    /**
     * Both services can be replaced at runtime through the setters, and the fields are not
     * synchronised.
     */
    private FileService _default;
    private FileService _upload;

    private FileServiceManager()
    {
        try
        {
            // Any failure here aborts class initialisation, so every later use of the manager
            // fails too.
            _default = (FileService) ClassUtil.newInstance(FileProperties.DEFAULT_FILE_SERVICE);

            // The root is only applied when the configured class is LocalFileService or a subclass
            // of it.
            if (_default instanceof LocalFileService)
            {
                File root = new File(FileProperties.LOCAL_FILE_SERVICE_ROOT);
                ((LocalFileService) _default).setRoot(root);
            }
        }
        catch (BaseException e)
        {
            throw new BaseRuntimeException(e);
        }
        try
        {
            _upload = (FileService) ClassUtil.newInstance(FileProperties.UPLOAD_FILE_SERVICE);

            if (_upload instanceof LocalFileService)
            {
                File root = new File(FileProperties.LOCAL_FILE_SERVICE_ROOT);
                // Uploads go in an "uploads" subdirectory of the default local root, so the two
                // services do not share a top-level directory.
                root = new File(root, "uploads");

                ((LocalFileService) _upload).setRoot(root);
            }
        }
        catch (BaseException e)
        {
            throw new BaseRuntimeException(e);
        }
    }

    public static FileServiceManager getInstance()
    {
        return s_instance;
    }

    public FileService getDefault()
    {
        return _default;
    }

    public FileService getUpload()
    {
        return _upload;
    }

    public void setDefault(FileService svc)
    {
        _default = svc;
    }

    public void setUpload(FileService svc)
    {
        _upload = svc;
    }
}
