package com.ibm.saas.core.config;

import java.util.Set;

/**
 * A configuration interface that must be implemented by any entity authors want to use as a source for resolving platform configuration values. This interface is implemented by the primary property resolvers, as well as other configuration sources such as the database or registry.
 * 
 * Note that configuration keys are case-sensitive.
 */
public interface IConfiguration {
    /**
     * @return A set of all the configuration keys.
     */
    Set<String> keySet();

    /**
     * Reads the value associated with the specified configuration key.
     * 
     * @param name The configuration key name.
     * 
     * @return The value associated with the configuration key, or null if the key wasn't set.
     */
    String read(String name);

    /**
     * Writes the configuration key and associate value into the configuration. If a configuration already exists with the same key, then it gets replaced.
     * 
     * @param name The configuration key name.
     * 
     * @param value The configuration value associated with the key name.  If null is passed in, then the configuration should be removed.
     */
    void write(String name, String value);
}
