/*
 * Looks configuration values up through one lazily created instance, which reads the properties
 * file and decides on a vault once, when it is created. Each get call then tries the system
 * property, the file and the vault in turn. It moves to the next source only while the value found
 * so far is null or blank.
 */
package com.ibm.saas.core.config;

import com.ibm.saas.core.config.vault.VaultConfiguration;
import com.ibm.saas.core.config.vault.VaultProperties;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The primary configuration source. A value is looked up in this order: a non-blank JVM system
 * property; the file saas.properties (first found of: the classpath, the working directory, the
 * home directory); the vault, if saas.config.vault.url is set.
 */
public class Configuration {

    private static final String PROPERTIES_FILE = "saas.properties";

    /**
     * Created on the first getInstance call and guarded by that method's lock, so concurrent first
     * calls build a single instance.
     */
    private static Configuration s_instance;

    private final java.util.Properties _fileProperties;
    private final IConfiguration _vault;

    private Configuration() {
        _fileProperties = loadPropertiesFile();
        // Decided once: a vault URL set after the instance exists has no effect.
        _vault = (VaultProperties.URL != null && VaultProperties.URL.trim().length() > 0) ? new VaultConfiguration() : null;
    }

    public static synchronized Configuration getInstance() {
        if (s_instance == null) {
            s_instance = new Configuration();
        }
        return s_instance;
    }

    /**
     * The configured value of the key (case-sensitive), or null.
     */
    public String get(String name) {
        String value = System.getProperty(name);
        if (value == null || value.trim().length() == 0) {
            value = (_fileProperties == null) ? null : _fileProperties.getProperty(name);
        }
        // Also reached when the file holds a blank value. The vault's answer is returned as it is,
        // even when blank. Without a vault, a blank file value such as "  " is returned unchanged.
        if ((value == null || value.trim().length() == 0) && _vault != null) {
            value = _vault.read(name);
        }
        return value;
    }

    private static java.util.Properties loadPropertiesFile() {
        InputStream is = StreamUtil.getStream(PROPERTIES_FILE);
        try {
            if (is == null) {
                // The working directory is tried first and the home directory second, and the
                // first file that exists is used. Null means there is no file, so get skips this
                // source.
                File propFile = new File(System.getProperty("user.dir"), PROPERTIES_FILE);
                if (!propFile.exists()) {
                    propFile = new File(System.getProperty("user.home"), PROPERTIES_FILE);
                }
                if (!propFile.exists()) {
                    return null;
                }
                is = new FileInputStream(propFile);
            }
            java.util.Properties props = new java.util.Properties();
            // Properties.load(InputStream) reads the bytes as ISO 8859-1.
            props.load(is);
            return props;
        } catch (IOException e) {
            // A read failure stops the instance from being created, with an unchecked exception;
            // the finally block still closes the stream.
            throw new BaseRuntimeException(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }
}
