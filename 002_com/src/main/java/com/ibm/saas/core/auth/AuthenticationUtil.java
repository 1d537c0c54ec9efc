package com.ibm.saas.core.auth;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.InvalidRequestException;
import com.ibm.saas.core.http.HttpHeader;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.http.HttpServletRequest;

/**
 * Utility class that contains common methods used by the authentication components.
 * 
 *
 */
public class AuthenticationUtil {
	
	private static final Logger s_log = LogManager.getLogger(AuthenticationUtil.class);
	
	private AuthenticationUtil() {
		// prevent instantiation
	}
	
	/**
	 * Validates the {@link HttpHeader#ORIGIN} and {@link HttpHeader#REFERER} headers if found in the request.
	 * Each header that is present is compared to the URL of the request; if neither is present,
	 * validation is skipped.
	 * The validation passes when the request URL and the ORIGIN/REFERER headers share the same protocol,
	 * host and port values.
	 * 
	 * @param request The incoming HTTP request whose ORIGIN and REFERER headers should be validated.
	 *     Must not be {@code null}.
	 * 
	 * @throws InvalidRequestException If the ORIGIN or REFERER header does not match the request URL
	 *     or cannot be parsed.
	 * @throws BaseRuntimeException If the request {@code URL} cannot be parsed.
	 */
	public static void validateOrigin(HttpServletRequest request) {
		
		final URL requestUrl;
		final String proto;
		final String host;
		final int port;
		
		/** Try to extract the request URL. */
		try {
			requestUrl = new URL(request.getRequestURL().toString());
			proto = requestUrl.getProtocol();
			host  = requestUrl.getHost();
			port  = requestUrl.getPort();
		} catch (MalformedURLException e) {
			String description = CoreMessages.ORIGIN_INVALID_REQUEST_URL.args(request.getRequestURL()).translate();
			s_log.error(description);
			throw new BaseRuntimeException(description, e);
		}
		
		/** See if the request has Origin and/or referrer headers. */
		String originHeaderValue = request.getHeader(HttpHeader.ORIGIN.getName());
		String refererHeaderValue = request.getHeader(HttpHeader.REFERER.getName());
		// A header value of 'null' is handled as if the header wasn't present.
		if (originHeaderValue != null && originHeaderValue.equals("null")) {
			originHeaderValue = null;
		}
		if (refererHeaderValue != null && refererHeaderValue.equals("null")) {
			refererHeaderValue = null;
		}
		
		/** If neither header was provided in the inbound request, validation is skipped. */
		if (((originHeaderValue == null) || originHeaderValue.isEmpty()) && 
				((refererHeaderValue == null) || refererHeaderValue.isEmpty())) {
			
			s_log.debug(CoreMessages.ORIGIN_MISSING.translate());
			return;
		}
		
		// Each present header is checked on its own, and a mismatch in either one rejects the
		// request.
		for (String webUrl : new String[] { originHeaderValue, refererHeaderValue }) {
			/** Skip a header that is missing or empty. */
			if ((webUrl == null) || webUrl.isEmpty()) {
				continue;
			}
			
			/** Try to extract the request origin. */
			try {
				// An unparsable header is rejected as an invalid request, unlike an unparsable
				// request URL, which raises BaseRuntimeException.
				URL originUrl = new URL(webUrl);
				if (!(proto.equals(originUrl.getProtocol()) && host.equals(originUrl.getHost()) && (port == originUrl.getPort()))) {
					String message = CoreMessages.ORIGIN_INVALID.args(requestUrl, originUrl).translate();
					s_log.error(message);
					throw new InvalidRequestException(message);
				}
			} catch (MalformedURLException e) {
				String message = CoreMessages.ORIGIN_CANNOT_BE_PARSED.args(webUrl).translate();
				s_log.error(message);
				throw new InvalidRequestException(message, e);
			}
		}
	}
	
	/**
	 * Validates that a request contains the {@link HttpHeader#X_CSRF_PROTECTION} HTTP header and that
	 * the header has a non-empty value.
	 * 
	 * @param request The incoming HTTP request whose X-CSRF-Protection header should be validated.
	 *     Must not be {@code null}.
	 * 
	 * @throws InvalidRequestException If {@code request} does not contain an X-CSRF-Protection header or
	 *     does but the header value is empty.
	 */
	public static void validateCsrfHeader(HttpServletRequest request) {
		
		/** Make sure that the X-CSRF-Protection header is present and has a value. */
		String headerValue = request.getHeader(HttpHeader.X_CSRF_PROTECTION.getName());
		// Only presence is enforced, and any non-empty value passes.
		if ((headerValue == null) || headerValue.isEmpty()) {
			String message = CoreMessages.REQUIRED_HEADER_MISSING.args(HttpHeader.X_CSRF_PROTECTION).translate();
			s_log.error(message);
			throw new InvalidRequestException(message);
		}
	}
	
}
