package com.ibm.saas.core.auth;

import java.io.Serializable;

/**
 * Implementation of an authentication configuration holding the values of a deployment
 * descriptor section such as the following:
 * <p>
 * <code><pre>
 * &lt;login-config&gt;
 *     &lt;auth-method&gt;[authMethod]&lt;/auth-method&gt;
 *     &lt;realm-name&gt;[realmName]&lt;/realm-name&gt;
 * &lt;/login-config&gt;
 * </pre></code>
 * </p>
 * 
 */
public class AuthenticationConfigImpl extends AuthenticationConfig implements Serializable {
	
	/**
	 * Both fields start as null. Only the factory methods in AuthenticationConfig fill them with
	 * defaults.
	 */
	private AuthMethodType _authType;
	private String _realmName;
	
	@Override
	public AuthMethodType getMethodType() {
		return _authType;
	}

	@Override
	public void setMethodType(AuthMethodType authenticationType) {
		this._authType = authenticationType;
	}

	@Override
	public String getRealmName() {
		return _realmName;
	}

	@Override
	public void setRealmName(String realmName) {
		this._realmName = realmName;
	}
	
}
