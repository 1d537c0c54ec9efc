package com.ibm.saas.core.auth;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.XMLDocument;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Initial implementation of an authentication configuration object, intended to be used to parse a few 
 * keys in the application's deployment descriptor:
 * <ul>
 * <li><code>&lt;auth-method&gt;</code></li>
 * <li><code>&lt;realm-name&gt;</code></li>
 * </ul>
 * 
 */
public abstract class AuthenticationConfig implements Serializable {
	/**
	 * Enumeration for possible authentication method types.
	 *
	 */
	public enum AuthMethodType {
		BASIC,
		DIGEST,
		FORM,
		CLIENT_CERT,
	}
	
	/**
	 * Enumeration of XML attributes parsed by this class.
	 * 
	 */
	public enum Attribute {
		AUTH_METHOD,
		REALM_NAME,
	}
	
	/**
	 * Protected so that only subclasses, such as AuthenticationConfigImpl, can create instances.
	 */
	protected AuthenticationConfig() {
		// prevent direct instantiation
	}
	
	public abstract AuthMethodType getMethodType();
	
	public abstract void setMethodType(AuthMethodType authenticationType);
	
	public abstract String getRealmName();
	
	public abstract void setRealmName(String realmName);
	
	/**
	 * Returns a configuration object set to the default settings.
	 * 
	 * @return config object initialized to defaults
	 */
	public static AuthenticationConfig getDefaultConfig() {
		// Each call builds a new instance, so a caller may change it without affecting other
		// callers.
		AuthenticationConfigImpl config = new AuthenticationConfigImpl();
		
		config.setMethodType(getDefaultAuthMethodType());
		config.setRealmName(getDefaultAuthRealmName());
		
		return config;
	}
	
	/**
	 * Parses the given XML document as a deployment descriptor and finds the login configuration.
	 * 
	 * @param document to parse
	 * @return config object loaded with parsed data from XML or set to default values
	 */
    public static AuthenticationConfig getConfig(XMLDocument document) {
    	AuthenticationConfigImpl config = new AuthenticationConfigImpl();
    	Map<Attribute, String> configMap = parseWebXml(document);
    	// An unrecognized auth-method text becomes null here and is replaced by the default below.
    	config.setMethodType(getAuthenticationMethodFromString(configMap.get(Attribute.AUTH_METHOD)));
    	config.setRealmName(configMap.get(Attribute.REALM_NAME));
    	
    	// set defaults where needed
    	if (config.getMethodType() == null) {
    		config.setMethodType(getDefaultAuthMethodType());
    	}
    	if (config.getRealmName() == null) {
    		config.setRealmName(getDefaultAuthRealmName());
    	}
    	
        return config;
    }
	
	private static final String DEFAULT_REALM_NAME = "Authentication required";
	private static final String AUTH_METHOD = "auth-method";
	private static final String REALM_NAME = "realm-name";
	private static final String LOGIN_CONFIG = "login-config";
	private static final Logger s_log = LogManager.getLogger(AuthenticationConfig.class);
	
	/**
	 * Returns an {@link AuthMethodType} enumeration if the given <code>authMethodString</code>
	 * is a supported authentication method.
	 * 
	 * @param authMethodString
	 * @return {@link AuthMethodType} enum if found, <code>null</code> otherwise
	 */
	public static AuthMethodType getAuthenticationMethodFromString(String authMethodString) {
		// Case is ignored, and CLIENT-CERT may use a hyphen for the underscore, but the text must
		// otherwise spell the enum name exactly. For example,
		// "Form" gives FORM, and any other text gives null.
		if (authMethodString == null) {
			return null;
		} else if (authMethodString.toUpperCase().equals(AuthMethodType.BASIC.name())) {
			return AuthMethodType.BASIC;
		} else if (authMethodString.toUpperCase().equals(AuthMethodType.DIGEST.name())) {
			return AuthMethodType.DIGEST;
		} else if (authMethodString.toUpperCase().equals(AuthMethodType.FORM.name())) {
			return AuthMethodType.FORM;
		} else if (authMethodString.toUpperCase().replace('-', '_').equals(AuthMethodType.CLIENT_CERT.name())) {
			return AuthMethodType.CLIENT_CERT;
		} else {
			return null;
		}
	}
	
	/**
	 * Parses a web.xml document, finds the &lt;auth-method&gt; and &lt;realm-name&gt; elements.
	 * 
	 * @param document
	 * @return map with {@link Attribute} keys
	 */
	private static Map<Attribute, String> parseWebXml(XMLDocument document) {
		Map<Attribute, String> configMap = new HashMap<Attribute, String>();
		Element root = document.getRoot();
		
		// A document without a root returns an empty map, and getConfig then uses the defaults for
		// both values.
		if (root != null) {
			// parse login config values
			Element loginConfigElement = getChildElementCustom(root, LOGIN_CONFIG);
			if (loginConfigElement != null) {
				Element authMethodElement = getChildElementCustom(loginConfigElement, AUTH_METHOD);
				if (authMethodElement != null) {
					String authMethodString = authMethodElement.getText();
					// Empty element text is stored as the default method's name, so it parses back
					// to BASIC.
					if (authMethodString != null && !authMethodString.isEmpty()) {
						configMap.put(Attribute.AUTH_METHOD, authMethodString);
					} else {
						configMap.put(Attribute.AUTH_METHOD, getDefaultAuthMethodType().name());
					}
				}
				Element realmNameElement = getChildElementCustom(loginConfigElement, REALM_NAME);
				if (realmNameElement != null) {
					String realmName = realmNameElement.getText();
					// Empty realm text falls back to the default realm name, the same as an absent
					// element.
					if (realmName != null && !realmName.isEmpty()) {
						configMap.put(Attribute.REALM_NAME, realmName);
					} else {
						configMap.put(Attribute.REALM_NAME, getDefaultAuthRealmName());
					}
				}
			}
		}
		
		return configMap;
	}
	
	/**
	 * Retrieves a child element from the given root element.
	 * 
	 * @param root
	 * @param name
	 * @return child element, or <code>null</code> if it was not found or an exception was thrown
	 */
	private static Element getChildElementCustom(Element root, String name) {
		// A lookup failure is treated like an absent element, so BaseRuntimeException from
		// getChild never leaves this class.
		Element e = null;
		try {
			e = root.getChild(name);
		} catch (BaseRuntimeException brte) {
			// ignored, null is returned
		}
		return e;
	}
	
	/**
	 * Returns the default authentication type: {@code BASIC}
	 * @return {@link AuthMethodType}.BASIC.
	 */
	public static AuthMethodType getDefaultAuthMethodType() {
		return AuthMethodType.BASIC;
	}
	
	/**
	 * @return {@value #DEFAULT_REALM_NAME}
	 */
	public static String getDefaultAuthRealmName() {
		return DEFAULT_REALM_NAME;
	}
	
}
