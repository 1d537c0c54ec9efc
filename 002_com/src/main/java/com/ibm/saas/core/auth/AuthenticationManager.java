package com.ibm.saas.core.auth;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.User;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.ClassUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Singleton class used to manage the application's authentication providers.
 *
 */
public class AuthenticationManager {
	
	/**
	 * Created eagerly when the class loads. A provider class that cannot be instantiated makes the
	 * first use of this class fail.
	 */
	private static final AuthenticationManager s_instance = new AuthenticationManager();
	
	/**
	 * List of the configured authentication providers.
	 */
	private List<AuthenticationProvider> _providers;
	
	private AuthenticationManager() {
		// prevent instantiation
		
		_providers = new ArrayList<AuthenticationProvider>();
		// setup authentication providers from default values in AuthenticationProperties
		for (String authenticationProviderClassName : AuthenticationProperties.AUTHENTICATION_PROVIDERS) {
			try {
				// List order is the order in which authenticate tries the providers.
				_providers.add((AuthenticationProvider)ClassUtil.newInstance(authenticationProviderClassName));
			} catch (BaseException e) {
				throw new BaseRuntimeException("An error occurred trying to instantiate the configured authentication provider.", e);
			}
		}
		// if no providers were configured, use a simple implementation
		if (_providers.isEmpty()) {
			// Used only when the configured list produced no providers.
			_providers.add(new SimpleAuthenticationProvider());
		}
	}
	
	/**
	 * @return the singleton instance of this manager class
	 */
	public static AuthenticationManager getInstance() {
		return s_instance;
	}
	
	/**
	 * Sets the given provider as the only authentication provider for the manager.
	 * <p>
	 * Use this carefully because this will wipe out any other providers that may have been configured.
	 * </p>
	 * @param provider
	 */
	public synchronized void setProvider(AuthenticationProvider provider) {
		// wipe out any other providers
		_providers.clear();
		// Clear and add run under one lock, so other synchronized methods never see the empty list
		// in between.
		addProvider(provider);
	}
	
	/**
	 * Adds a new authentication provider to this instance's list.
	 * 
	 * @param provider
	 */
	public synchronized void addProvider(AuthenticationProvider provider) {
		// Duplicates are allowed. A provider added twice is tried twice.
		_providers.add(provider);
	}
	
	/**
	 * Removes the given authentication provider from this instance's list.
	 * 
	 * @param provider
	 */
	public synchronized void removeProvider(AuthenticationProvider provider) {
		// Removes only the first equal entry.
		_providers.remove(provider);
	}
	
	/**
	 * Returns a list containing the currently configured authentication providers.
	 * <p>
	 * If none was configured during construction, a simple implementation is present by default.
	 * </p>
	 * @return list of providers
	 */
	public synchronized List<AuthenticationProvider> getProviders() {
		// This is a read-only view of the live list, not a copy, so later changes show through it.
		return Collections.unmodifiableList(_providers);
	}
	
	/**
	 * Authenticates an HTTP request to the server by using the <code>AuthenticationProvider</code>s
	 * that were configured for this instance.
	 * Each provider is tried in turn; the first successful result is returned.
	 * 
	 * @param request The incoming HTTP request to be authenticated.
	 * 
	 * @return the user who made the request
	 * @throws AuthenticationException if no providers could authenticate the request
	 */
	public User authenticate(HttpServletRequest request) throws AuthenticationException {
		
		AuthenticationException lastException = null;
		
		// The first provider that returns without AuthenticationException wins, even if it returns
		// null. Any other exception propagates at once.
		List<AuthenticationProvider> providers;
		synchronized (this) {
			providers = new ArrayList<AuthenticationProvider>(_providers);
		}
		for (AuthenticationProvider provider : providers) {
			try {
				return provider.authenticate(request);
			} catch (AuthenticationException authE) {
				// remember the failure and try the next provider
				lastException = authE;
			}
		}
		// if we get here, authentication has failed
		if (lastException == null) {
			// Reached only when the provider list is empty, for example after removeProvider took
			// out the last entry.
			throw new AuthenticationException(CoreMessages.UNABLE_TO_AUTHENTICATE);
		} else {
			throw lastException;
		}
	}
	
}
