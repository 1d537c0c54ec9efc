package com.ibm.saas.core.config;

/**
 * A listener to changes to the configuration.
 */
public interface ConfigurationListener {
    /**
     * Invoked whenever the configuration gets updated.
     * 
     * @param name The name of the configuration key that was updated.  Null if the configuration was wholesale updated.
     * @param value The value of the configuration key that was updated.  Null if the configuration was wholesale updated.
     */
    void onConfigurationChanged(String name, String value);
}
