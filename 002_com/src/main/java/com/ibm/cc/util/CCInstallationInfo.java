package com.ibm.cc.util;

import com.ibm.cc.ui.rule.migration.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the installation, read from InstallationInfo.properties in the configuration
 * directory (-DCONFIG_DIR).
 */
public class CCInstallationInfo
{
    /**
     * Looked up under Constants.CONF_DIR.
     */
    public static final String INSTALLATION_INFO_FILE_NAME = "InstallationInfo.properties";

    /** How many configuration exports are kept. */
    public static final String MAX_CONFIG_EXPORTS_TO_RETAIN = "MAX_CONFIG_EXPORTS_TO_RETAIN";

    /**
     * Only static members; no instances.
     */
    private CCInstallationInfo()
    {
    }

    /**
     * The value of the key in InstallationInfo.properties, read at each call; null when the
     * configuration directory, the file or the key is absent.
     */
    public static String getProperty(String key)
    {
        // CONF_DIR is unset when the JVM was started without -DCONFIG_DIR; every key then reads as
        // absent.
        if (Constants.CONF_DIR == null)
        {
            return null;
        }
        File file = new File(Constants.CONF_DIR, INSTALLATION_INFO_FILE_NAME);
        // A missing file is not an error; callers get null as for a missing key.
        if (!file.exists())
        {
            return null;
        }
        Properties props = new Properties();
        // The file is reopened on every call, so an edit takes effect on the next read.
        try (InputStream in = new FileInputStream(file))
        {
            props.load(in);
        }
        catch (IOException e)
        {
            // An unreadable file is treated the same as an absent one.
            return null;
        }
        return props.getProperty(key);
    }
}
