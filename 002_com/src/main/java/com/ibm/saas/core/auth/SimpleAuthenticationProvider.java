package com.ibm.saas.core.auth;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.User;
import com.ibm.saas.core.exception.AuthenticationException;

import javax.servlet.http.HttpServletRequest;

/**
 * Simple implementation of an authentication provider that uses the servlet container's authentication
 * capabilities.
 * <p>
 * This class takes the user principal established by the container for the current request and
 * creates a simple user instance from its name.
 * </p>
 * <p>
 *  If no user principal was established for the request, an {@link AuthenticationException} is thrown.
 * </p>
 * 
 * @see AuthenticationManager
 */
public class SimpleAuthenticationProvider implements AuthenticationProvider {
	
	@Override
	public User authenticate(HttpServletRequest request) throws AuthenticationException {
		// A null principal means the container has not authenticated the request. Throwing here
		// lets AuthenticationManager try the next provider.
		if (request.getUserPrincipal() == null) {
			throw new AuthenticationException(CoreMessages.UNABLE_TO_AUTHENTICATE);
		}
		// The returned user has no roles, no tenant and no locale.
		return new SimpleUser(request.getUserPrincipal().getName());
	}
	
}
