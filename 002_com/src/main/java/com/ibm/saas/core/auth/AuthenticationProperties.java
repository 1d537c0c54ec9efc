package com.ibm.saas.core.auth;

import com.ibm.saas.core.config.Properties;

import java.util.List;

/**
 * Properties controlled by the authentication support.
 * 
 */
public class AuthenticationProperties extends Properties {
	
	/**
	 * The list of {@link AuthenticationProvider} class names configured by default to be used
	 * by the {@link AuthenticationManager} of an application.
	 * <p>
	 * Use the property <code>saas.auth.authenticationProviders</code> to control this list's
	 * contents.
	 * </p>
	 */
	public static final List<String> AUTHENTICATION_PROVIDERS = 
			Properties.getList("saas.auth.authenticationProviders", SimpleAuthenticationProvider.class.getName());
	
	/**
	 * This class only holds the AUTHENTICATION_PROVIDERS list. Its value is read once when the
	 * class initializes, with SimpleAuthenticationProvider as the default entry.
	 */
	private AuthenticationProperties() {
		// prevent instantiation
	}
	
}
