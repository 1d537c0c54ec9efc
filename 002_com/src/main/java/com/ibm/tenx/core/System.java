package com.ibm.tenx.core;

import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

/**
 * System-wide settings of the framework. Each is read from a JVM system property ("10x." prefix)
 * with a default; the home directory can also be set at run time (the "10x.home" setting).
 * Note: inside this package the name System means this class, not java.lang.System.
 */
public final class System
{
    public static final String DEFAULT_ENTITY_MANAGER = "10x.defaultEntityManager";
    public static final String DEFAULT_WEB_ENGINE = "10x.defaultWebEngine";
    public static final String EMULATE_SEQUENCES = "10x.emulateSequences";
    /** The flag of the same meaning in the start configuration of the console. */
    public static final String CC_EMULATE_SEQUENCES = "cc.emulate.sequences";
    public static final String SEQUENCE_TABLE = "10x.sequenceTable";
    public static final String HOME = "10x.home";
    public static final String JSCONSOLE_ID_PARAMETER_ENABLED = "10x.jsconsoleIdParameterEnabled";
    public static final String MAX_CONCURRENT_SESSIONS = "10x.maxConcurrentSessions";
    public static final String MAX_PAGES_PER_SESSION = "10x.maxPagesPerSession";
    public static final String MINIFY = "10x.minify";
    public static final String MINIMUM_NETWORK_LATENCY = "10x.minimumNetworkLatency";
    public static final String POLLING_ENABLED = "10x.pollingEnabled";
    public static final String PROTOCOL = "10x.protocol";
    public static final String INVALIDATE_UNAUTHENTICATED_SESSIONS = "10x.invalidateUnauthenticatedSessions";
    public static final String UNAUTHENTICATED_SESSION_INACTIVITY_INTERVAL = "10x.unauthenticatedSessionInactivityInterval";
    public static final String VALIDATE_SERIAL_NUMBER = "10x.validateSerialNumber";
    public static final String WEB_SERVICE_BROWSER_FORM_BASED_AUTHENTICATION_ENABLED = "10x.webServiceBrowserFormBasedAuthenticationEnabled";

    private static final Logger s_log = LogManager.getLogger(System.class);

    /**
     * Cached once found. It stays null while 10x.home is unset, so each getHome call reads the
     * property again until it is set.
     */
    private static IFile s_home;

    private System()
    {
    }

    /**
     * Log the version of a framework part, as found in the manifest of the jar holding the class.
     */
    public static void logVersion(String component, Class<?> c)
    {
        Package pkg = c.getPackage();
        // The version is the Implementation-Version entry of the jar manifest. A class loaded
        // without one has none and logs "(development)".
        String version = (pkg == null) ? null : pkg.getImplementationVersion();
        s_log.info(component + " version " + ((version == null) ? "(development)" : version));
    }

    /**
     * The entity manager class used for entities that do not name one in their metadata.
     */
    public static String getDefaultEntityManager()
    {
        return getString(DEFAULT_ENTITY_MANAGER, "com.ibm.tenx.db.impl.OpenJPAEntityManager");
    }

    /**
     * The name of the web engine pages use unless they ask for another (a WebEngine constant).
     */
    public static String getDefaultWebEngine()
    {
        return getString(DEFAULT_WEB_ENGINE, "NATIVE");
    }

    /**
     * The home directory of the system, or null if none has been set.
     */
    public static synchronized IFile getHome()
    {
        // Synchronized with setHome so that the lazy read cannot overwrite a home being set at the
        // same time.
        if (s_home == null)
        {
            String home = getString(HOME, null);
            if (home != null)
            {
                s_home = new LocalFile(home);
            }
        }
        return s_home;
    }

    /**
     * Setting null makes the next getHome read 10x.home again.
     */
    public static synchronized void setHome(IFile home)
    {
        s_home = home;
    }

    /**
     * Are database sequences emulated with a table (for databases without NEXT VALUE FOR)? Set by
     * 10x.emulateSequences or cc.emulate.sequences.
     */
    public static boolean shouldEmulateSequences()
    {
        // Either flag turns emulation on, and neither can turn off what the other turns on.
        return getBoolean(EMULATE_SEQUENCES, false) || getBoolean(CC_EMULATE_SEQUENCES, false);
    }

    /**
     * The table that emulates sequences: one row per sequence (SEQUENCE_NAME, NEXT_VALUE).
     */
    public static String getSequenceTable()
    {
        return getString(SEQUENCE_TABLE, "CC_SEQUENCE");
    }

    public static int getMaxConcurrentSessions()
    {
        return getInt(MAX_CONCURRENT_SESSIONS, 0);
    }

    public static int getMaxPagesPerSession()
    {
        return getInt(MAX_PAGES_PER_SESSION, 20);
    }

    public static int getMinimumNetworkLatency()
    {
        return getInt(MINIMUM_NETWORK_LATENCY, 0);
    }

    /**
     * The RPC protocol name ("JSON" or null for the default one).
     */
    public static String getProtocol()
    {
        return getString(PROTOCOL, null);
    }

    /**
     * Milliseconds an unauthenticated session may stay idle.
     */
    public static long getUnauthenticatedSessionInactivityInterval()
    {
        // The default is 5 × 60 × 1000 = 300000 ms, which is five minutes.
        return getLong(UNAUTHENTICATED_SESSION_INACTIVITY_INTERVAL, 5L * 60L * 1000L);
    }

    public static boolean isJsconsoleIdParameterEnabled()
    {
        return getBoolean(JSCONSOLE_ID_PARAMETER_ENABLED, false);
    }

    public static boolean isPollingEnabled()
    {
        return getBoolean(POLLING_ENABLED, true);
    }

    public static boolean isWebServiceBrowserFormBasedAuthenticationEnabled()
    {
        return getBoolean(WEB_SERVICE_BROWSER_FORM_BASED_AUTHENTICATION_ENABLED, true);
    }

    public static boolean shouldInvalidateUnauthenticatedSessions()
    {
        return getBoolean(INVALIDATE_UNAUTHENTICATED_SESSIONS, true);
    }

    /**
     * Should the minified script be served? A request parameter ("true"/"false") wins over the
     * system setting.
     */
    public static boolean shouldMinify(String requestParameter)
    {
        // A blank parameter counts as absent. Any text other than "true" (in any case) turns
        // minifying off for this request, whatever the setting says.
        if (requestParameter != null && requestParameter.trim().length() > 0)
        {
            return Boolean.parseBoolean(requestParameter.trim());
        }
        return getBoolean(MINIFY, true);
    }

    /**
     * Should the serial numbers of RPC requests be checked against the page's?
     */
    public static boolean validateSerialNumber()
    {
        return getBoolean(VALIDATE_SERIAL_NUMBER, true);
    }

    private static String getString(String name, String defaultValue)
    {
        // java.lang is spelled out because System here names this class.
        String value = java.lang.System.getProperty(name);
        // A blank value counts as unset. Values are trimmed, so " 30 " reads as 30.
        if (value == null || value.trim().length() == 0)
        {
            return defaultValue;
        }
        return value.trim();
    }

    private static boolean getBoolean(String name, boolean defaultValue)
    {
        String value = getString(name, null);
        // Only "true", in any case, is true. "yes" or "1" give false, not the default.
        return (value == null) ? defaultValue : Boolean.parseBoolean(value);
    }

    private static int getInt(String name, int defaultValue)
    {
        return (int)getLong(name, defaultValue);
    }

    private static long getLong(String name, long defaultValue)
    {
        String value = getString(name, null);
        if (value == null)
        {
            return defaultValue;
        }
        try
        {
            // A malformed number is logged and the default used rather than thrown.
            return Long.parseLong(value);
        }
        catch (NumberFormatException e)
        {
            s_log.warn("Ignoring invalid value of " + name + ": " + value);
            return defaultValue;
        }
    }
}
