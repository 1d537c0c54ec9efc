package com.ibm.saas.core.auth;

import com.ibm.saas.core.User;
import com.ibm.saas.core.exception.AuthenticationException;

import javax.servlet.http.HttpServletRequest;

/**
 * Interface that custom authentication providers must implement to be recognized by an application.
 * 
 */
public interface AuthenticationProvider {
	
	/**
	 * Authenticates an HTTP request.
	 * 
	 * @param request
	 * @return the user associated to the verified credentials
	 * @throws AuthenticationException
	 */
	User authenticate(HttpServletRequest request) throws AuthenticationException;
	
}
