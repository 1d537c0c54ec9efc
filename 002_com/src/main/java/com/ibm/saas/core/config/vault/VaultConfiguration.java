package com.ibm.saas.core.config.vault;

import com.ibm.saas.core.config.IConfiguration;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.http.HttpException;
import com.ibm.saas.core.http.HttpRequest;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.json.JSONArray;
import com.ibm.saas.core.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

/**
 * Configuration implementation that sources configuration values from a Vault server.
 */
public class VaultConfiguration implements IConfiguration {
    private static final String VALUE = "value";
    private static final String VAULT_TOKEN = "VAULT_TOKEN";

    private String _url;
    private String _certAuthPath;
    private String _certRole;
    private String _configPath;

    private String _version = VaultProperties.VERSION;

    private VaultToken _token;

    /**
     * Constructor.
     */
    public VaultConfiguration() {
        this(VaultProperties.URL, VaultProperties.CERT_AUTH_PATH, VaultProperties.CERT_ROLE, VaultProperties.CONFIG_PATH);
    }

    /**
     * Constructor.
     * 
     * @param url The URL of the vault repository.
     * @param certAuthPath The path in vault associated with the certificate information.
     * @param certRole The certificate role.
     * @param configPath The path in vault associated with the configuration information.
     */
    public VaultConfiguration(String url, String certAuthPath, String certRole, String configPath) {
        _url = url;
        _certAuthPath = certAuthPath;
        _certRole = certRole;

        _configPath = configPath;
        // Leading slashes are stripped so URLs are built as "<url>/<version>/<path>" without a
        // double slash. A null configPath throws NullPointerException here.
        while (_configPath.startsWith("/")) {
            _configPath = _configPath.substring(1);
        }
    }

    /**
     * Sets the vault version that we are connecting to. The default is "v1".
     * 
     * @param version The vault version.
     */
    public void setVersion(String version) {
        _version = version;
    }

    /**
     * @see com.ibm.saas.core.config.IConfiguration#keySet()
     */
    @Override
    public Set<String> keySet() {

        // List the config keys on the secrets path.
        HttpRequest request = createRequest(RequestMethod.GET, null, true);

        JSONObject response = null;
        try {
            response = new JSONObject(request.send().getContent());
        }
        catch (HttpException e) {
            // Return an empty set if the path was not found.
            if (e.getErrorCode() != 404) {
                // Anything other than a 404 is fatal. A missing path means there are no keys, so
                // an empty set is returned.
                throw new BaseRuntimeException("Exception occurred trying to get \"name\"", e);
            }
        }

        Set<String> keys = new HashSet<String>();
        if (response != null) {
            JSONObject data = response.getObject("data");
            // A listing response without a "keys" array also yields an empty set.
            JSONArray keysArray = data.getArray("keys");
            if (keysArray != null) {
                for (Object key : keysArray) {
                    keys.add(key.toString());
                }
            }
        }
        return keys;
    }

    /**
     * @see com.ibm.saas.core.config.IConfiguration#read(java.lang.String)
     */
    @Override
    public String read(String name) {

        // Get the value associated with the given config key on the secrets path.
        HttpRequest request = createRequest(RequestMethod.GET, name, false);

        JSONObject response = null;
        try {
            response = new JSONObject(request.send().getContent());
        }
        catch (HttpException e) {
            // Return null if the config key was not found.
            if (e.getErrorCode() == 404) {
                // A 404 is the normal "not set" result required by IConfiguration.read.
                return null;
            }
            else {
                throw new BaseRuntimeException("Exception occurred trying to get \"name\"", e);
            }
        }

        JSONObject data = response.getObject("data");
        // The config value is stored under the single field "value" inside the secret's data, the
        // same field that write posts.
        return data.getString(VALUE);
    }

    /**
     * @see com.ibm.saas.core.config.IConfiguration#write(java.lang.String, java.lang.String)
     */
    @Override
    public void write(String name, String value) {

        HttpRequest request = null;

        // If the value is null, delete the config.
        if (value == null) {
            request = createRequest(RequestMethod.DELETE, name, false);
        }
        // Otherwise create/update the config.
        else {
            request = createRequest(RequestMethod.POST, name, false);
            JSONObject body = new JSONObject();
            body.setValue(VALUE, value);
            request.setBody(body);
        }

        // The response is not inspected; HTTP failures propagate as whatever send throws.
        request.send();
    }

    /**
     * Creates the HTTP request.
     * 
     * @param method The request method.
     * @param name The name of the config key.
     * @param forListing True if we're getting the keys for listing.
     * 
     * @return The new HTTP request.
     */
    private HttpRequest createRequest(RequestMethod method, String name, boolean forListing) {
        StringBuffer url = new StringBuffer();
        url.append(_url);
        if (!url.toString().endsWith("/")) {
            url.append('/');
        }
        url.append(_version);
        url.append('/');

        if (name == null) {
            // A null name addresses the config path itself, which keySet lists.
            url.append(_configPath);
        }
        else {
            url.append(getPath(name));
        }

        if (forListing) {
            // Vault lists keys when "list=true" is passed on a GET.
            url.append("?list=true");
        }

        HttpRequest request = new HttpRequest(method, url.toString());
        // Every request fetches the token, which may trigger re-authentication when the cached one
        // has expired.
        request.setHeader("X-Vault-Token", getToken().toString());

        return request;
    }

    /**
     * Constructs the path to the config key.
     * 
     * @param name The config key name.
     * 
     * @return The path to the config element.
     */
    private String getPath(String name) {
        StringBuffer path = new StringBuffer();
        path.append(_configPath);
        if (!path.toString().endsWith("/")) {
            path.append('/');
        }
        path.append(name);
        return path.toString();
    }

    /**
     * Gets the token used to authenticate with vault.
     * 
     * @return The token.
     */
    private synchronized VaultToken getToken() {
        // Synchronized so concurrent callers share one renewal instead of each logging in.
        if (_token == null || _token.isExpired()) {

            // Without a cert auth path, the token comes from the VAULT_TOKEN environment variable,
            // or failing that from ~/.vault-token.
            if (_certAuthPath == null) {

                // 1. Look for the vault token as an environment var
                String token = System.getenv(VAULT_TOKEN);

                // 2. Attempt to load it from ~/.vault-token
                if (token == null) {
                    try {
                        Path userHome = Paths.get(System.getProperty("user.home"));
                        byte[] bytes = Files.readAllBytes(userHome.resolve(".vault-token"));
                        // Trimmed because the token file usually ends with a newline, which would
                        // otherwise corrupt the header.
                        token = new String(bytes, "UTF-8").trim();
                    }
                    catch (IOException e) {
                        // Ignore
                    }
                }

                if (token == null) {
                    throw new BaseRuntimeException("No token found!");
                }

                _token = new VaultToken();
                _token.setToken(token);
            }
            else {
                // Invoke the cert-based authentication API on vault to obtain a token
                StringBuffer url = new StringBuffer();
                url.append(_url);
                if (!url.toString().endsWith("/")) {
                    url.append('/');
                }
                url.append(_version);
                url.append("/auth/");
                url.append(_certAuthPath);
                url.append("/login");

                HttpRequest request = new HttpRequest(RequestMethod.POST, url.toString());

                JSONObject body = new JSONObject();
                body.setValue("name", _certRole);
                request.setBody(body);

                // The login response is parsed as-is; its auth block supplies client_token and
                // lease_duration.
                _token = new VaultToken(request.send().getContent());
            }
        }
        return _token;
    }
}
