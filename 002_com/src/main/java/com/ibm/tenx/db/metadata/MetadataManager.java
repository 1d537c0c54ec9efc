package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.ChangeHistory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Holds the metadata of the application. On first use it reads every "*.xml" file in the
 * META-INF/metadata/ folders of the class path (directories and jars, each folder's files in name
 * order, folders in class path order) into its repository; see MetadataRepository for the format
 * of the documents and EntityDefinition, AttributeDefinition for their elements.
 */
public class MetadataManager
{
    /** The class path folder metadata documents are read from. */
    public static final String METADATA_FOLDER = "META-INF/metadata";

    private static final Logger s_log = LogManager.getLogger(MetadataManager.class);

    /**
     * One instance per loaded MetadataManager class.
     */
    private static MetadataManager s_instance;

    private final MetadataRepository _repository;
    private Boolean _changeHistoryEnabled;

    private MetadataManager()
    {
        _repository = new MetadataRepository();
    }

    /**
     * Synchronized, so only one thread reads the metadata while others wait. The reading thread
     * itself can re-enter and sees the partly filled repository.
     */
    public static synchronized MetadataManager getInstance()
    {
        if (s_instance == null)
        {
            // set before reading, so that a use of the manager while reading finds it
            s_instance = new MetadataManager();
            try
            {
                s_instance._repository.load(readDocuments(MetadataRepository.getClassLoader()));
            }
            catch (RuntimeException e)
            {
                // On failure the instance is dropped, so the next call reads everything again.
                s_instance = null;
                throw e;
            }
        }
        return s_instance;
    }

    public MetadataRepository getRepository()
    {
        return _repository;
    }

    /**
     * The type (entity or simple type) with the specified class name.
     *
     * @throws BaseRuntimeException if there is none
     */
    public Type getType(String className)
    {
        return getType(className, false);
    }

    /**
     * @param searchImplementations also find the entity implementing an interface of that name
     */
    public Type getType(String className, boolean searchImplementations)
    {
        return _repository.getType(className, searchImplementations);
    }

    public EntityDefinition getEntityDefinition(String className)
    {
        return (EntityDefinition) _repository.getEntity(className, false);
    }

    /**
     * The entity definitions and the simple types.
     */
    public Collection<Type> getTypes()
    {
        List<Type> types = new ArrayList<Type>();
        // Simple types come first, then the entities.
        Collections.addAll(types, SimpleType.values());
        types.addAll(_repository.getEntities());
        return types;
    }

    /**
     * Is there an entity implementing ChangeHistory (so that changes are recorded)?
     */
    public synchronized boolean isChangeHistoryEnabled()
    {
        // The answer is cached, including false, so entities registered later do not change it.
        // Any Throwable from the lookup counts as no.
        if (_changeHistoryEnabled == null)
        {
            boolean enabled;
            try
            {
                _repository.getEntity(ChangeHistory.class.getName(), true);
                enabled = true;
            }
            catch (Throwable t)
            {
                enabled = false;
            }
            _changeHistoryEnabled = enabled;
        }
        return _changeHistoryEnabled;
    }

    /**
     * Read the root elements of the metadata documents on the class path.
     */
    static List<Element> readDocuments(ClassLoader cl)
    {
        List<Element> roots = new ArrayList<Element>();
        try
        {
            // One URL for each class path entry that has the folder, in class loader order.
            Enumeration<URL> folders = cl.getResources(METADATA_FOLDER);
            while (folders.hasMoreElements())
            {
                URL folder = folders.nextElement();
                for (URL url : listXmlFiles(folder))
                {
                    s_log.debug("Reading metadata from " + url);
                    // Each stream is closed even when parsing fails.
                    InputStream is = url.openStream();
                    try
                    {
                        roots.add(new XMLDocument(is).getRoot());
                    }
                    finally
                    {
                        is.close();
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure aborts the whole read, and the documents read so far are dropped.
            throw new BaseRuntimeException("Unable to read the metadata", e);
        }
        return roots;
    }

    private static List<URL> listXmlFiles(URL folder) throws IOException, URISyntaxException
    {
        List<String> names = new ArrayList<String>();
        List<URL> urls = new ArrayList<URL>();
        if ("file".equals(folder.getProtocol()))
        {
            // Only files directly in the folder are read; subfolders are ignored. The .xml suffix
            // is matched ignoring case.
            File dir = new File(folder.toURI());
            File[] files = dir.listFiles();
            if (files != null)
            {
                for (File file : files)
                {
                    if (file.isFile() && file.getName().toLowerCase().endsWith(".xml"))
                    {
                        names.add(file.getName());
                    }
                }
            }
        }
        else
        {
            URLConnection con = folder.openConnection();
            // Protocols other than file and jar yield no documents.
            if (con instanceof JarURLConnection)
            {
                JarFile jar = ((JarURLConnection) con).getJarFile();
                String prefix = METADATA_FOLDER + "/";
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();)
                {
                    String name = entries.nextElement().getName();
                    // Only direct entries match: "META-INF/metadata/a.xml" does,
                    // "META-INF/metadata/sub/b.xml" does not.
                    if (name.startsWith(prefix) && name.toLowerCase().endsWith(".xml") && name.indexOf('/', prefix.length()) == -1)
                    {
                        names.add(name.substring(prefix.length()));
                    }
                }
            }
        }
        // Natural String order is case-sensitive, so "B.xml" is read before "a.xml".
        Collections.sort(names);
        String base = folder.toExternalForm();
        // The slash is needed so that names resolve inside the folder.
        if (!base.endsWith("/"))
        {
            base += "/";
        }
        for (String name : names)
        {
            urls.add(new URL(base + name));
        }
        return urls;
    }
}
