package com.ibm.saas.core.config.vault;

/**
 * Static class for getting vault-specific properties.
 */
public class VaultProperties {
    /**
     * Read once at class load, so system properties set later have no effect.
     */
    public static final String CERT_AUTH_PATH = System.getProperty("saas.config.vault.certAuthPath");
    public static final String CERT_ROLE = System.getProperty("saas.config.vault.certRole");
    public static final String CONFIG_PATH = System.getProperty("saas.config.vault.configPath");
    public static final String URL = System.getProperty("saas.config.vault.url");
    /**
     * Defaults to "v1" when the version property is unset.
     */
    public static final String VERSION = System.getProperty("saas.config.vault.version", "v1");

    private VaultProperties() {
        // Private since all fields/methods should be static.
    }
}
