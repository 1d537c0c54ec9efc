package com.ibm.saas.file;

import com.ibm.saas.core.config.Properties;

import java.io.File;

/**
 * @see Properties
 */
public class FileProperties extends Properties
{
    // The default file service
    public static final String DEFAULT_FILE_SERVICE = getString("saas.file.svc", LocalFileService.class.getName());
    // The default root directory for the local file service
    public static final String LOCAL_FILE_SERVICE_ROOT = getString("saas.file.svc.root", getDefaultLocalRoot());
    // If there's no tempdir specified, it will be pulled off the servlet context if there is one
    public static final String TEMP_DIR = getString("saas.file.temp");
        // The default upload service
    public static final String UPLOAD_FILE_SERVICE = getString("saas.file.upload.svc", MemoryFileService.class.getName());
    // The amount of time in milliseconds to keep an uploaded file.
    // Defaults to one hour.
    public static final long UPLOAD_TIME_TO_LIVE = getLong("saas.file.upload.ttl", 3600000);

    private FileProperties()
    {
        //private
    }

    /**
     * Picks the first writable location from user.dir, then saas.file.temp (if set), then
     * java.io.tmpdir, and appends "saas-files". It only builds the path and creates nothing.
     */
    private static String getDefaultLocalRoot()
    {
         File parent = new File( System.getProperty("user.dir"));
         if ( !parent.canWrite() && getString("saas.file.temp") != null )
         {
             parent = new File( getString("saas.file.temp"));
         }
         if ( !parent.canWrite() )
         {
             parent =new File( System.getProperty("java.io.tmpdir") );
         }
         File f = new File(parent, "saas-files");
         return f.getAbsolutePath();
    }
}
