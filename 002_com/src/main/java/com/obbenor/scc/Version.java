package com.obbenor.scc;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Version of the console. Taken from the Implementation-Version of the packaged manifest when there
 * is one, else from the resource com/obbenor/scc/version.properties (keys version and build).
 */
public class Version
{
    private static final String RESOURCE = "version.properties";

    private Version()
    {
    }

    /**
     * The version, followed by the build in parentheses when one is known.
     *
     * @throws IllegalStateException if neither the manifest nor the resource gives a version
     */
    public static String getFullVersion()
    {
        // The Implementation-Version comes from the manifest of the jar holding this class. When
        // the class is run from a classes directory there is no such manifest, so the value is
        // null and the properties resource is read instead. getPackage can itself be null.
        String version = Version.class.getPackage() == null ? null : Version.class.getPackage().getImplementationVersion();
        String build = null;
        if (version == null)
        {
            Properties props = new Properties();
            // The relative name resolves against this class's package, i.e.
            // com/obbenor/scc/version.properties. A missing resource leaves props empty, which
            // ends in "The version is not known".
            try (InputStream is = Version.class.getResourceAsStream(RESOURCE))
            {
                if (is != null)
                {
                    props.load(is);
                }
            }
            catch (IOException e)
            {
                throw new IllegalStateException("Cannot read " + RESOURCE, e);
            }
            version = props.getProperty("version");
            // A build is only ever read from the resource; a version taken from the manifest is
            // always returned without one.
            build = props.getProperty("build");
        }
        if (version == null || version.trim().length() == 0)
        {
            throw new IllegalStateException("The version is not known");
        }
        // For example, version "1.2 " with build "345" gives "1.2 (345)"; a blank build gives
        // "1.2".
        return (build == null || build.trim().length() == 0) ? version.trim() : version.trim() + " (" + build.trim() + ")";
    }
}
