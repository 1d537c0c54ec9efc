package com.ibm.saas.core.http;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class HttpRequest
{
	public static final String PARAM_SORT = "_sort";
	public static final String PARAM_RANGE = "_range";
	public static final String PARAM_WHERE = "_where";
	public static final String PARAM_LOCALE = "locale";
	
	final static Logger s_log = LogManager.getLogger(HttpRequest.class);
	
	private final static int MAX_REDIRECTS = 5;
	
	public enum AuthenticationMethod
	{
		BASIC,
		NONE,
		PARAMETERS
	}

	private static boolean s_initSSL = true;
	private static boolean s_sslInitialized = false;
	private static String s_httpsProtocol = "TLSv1.2";
	
	private AuthenticationMethod _authMethod = AuthenticationMethod.NONE;
	private RequestMethod _method;
	private String _url;
	protected String _accept = "*/*";
	protected String _contentType = "*/*";
	protected Object _body;
	protected Map<String,String> _headers = new HashMap<String,String>();
	private Map<String,String> _parameters = new HashMap<String, String>();
	private String _usernameParameter;
	private String _passwordParameter;
	private String _username;
	private String _password;
	private List<Cookie> _cookies = new ArrayList<Cookie>();
	private HttpResponse _lastResponse;
	
	private int _readTimeout = 1000 * 60 * 60; // 1 hour
	private int _connectTimeout = 1000 * 60; // one minute
	
	/**
	 * Construct and initialize an http request object. 
	 * @param method RequestMethod (GET, DELETE, POST, etc.)
	 * @param url URL
	 */
	public HttpRequest(RequestMethod method, String url)
	{
		_method = method;
		setURL(url);
	}
	
	/**
	 * Set the username and password for authentication.
	 * @param username
	 * @param password
	 */
	public void setCredentials(String username, String password)
	{
		_username = username;
		_password = password;
	}
	
	/**
	 * Set the cookies for the http request.
	 * @param cookies Replace the existing cookies with these.  Set null to remove all.
	 */
	public void setCookies(Cookie ... cookies)
	{
		_cookies.clear();
		
		if (cookies != null)
		{
			for (Cookie cookie : cookies)
				_cookies.add(cookie);
		}
	}

	/**
	 * Set the cookies for the http request.
	 * @param cookies Replace the existing cookies with these.
	 */
	public void setCookies(Collection<Cookie> cookies)
	{
		_cookies.clear();
		_cookies.addAll(cookies);
	}

	/**
	 * Gets the cookies for this http request.
	 * @return Cookie collection.
	 */
	public List<Cookie> getCookies()
	{
		return _cookies;
	}
	
	/**
	 * Add a cookie to the request.
	 * @param name Cookie name
	 * @param value Cookie value
	 */
	public void setCookie(String name, String value)
	{
		removeCookie(name);
		
		addCookie(new Cookie(name, value));
	}

	/**
	 * Add a cookie to the request.
	 * @param cookie
	 */
	public void addCookie(Cookie cookie)
	{
		_cookies.add(cookie);
	}
	
	/**
	 * Remove a cookie from the request
	 * @param cookie
	 */
	public void removeCookie(Cookie cookie)
	{
		_cookies.remove(cookie);
	}
	
	/**
	 * Remove a cookie from the cookie list.
	 * @param name Cookie name
	 */
	public void removeCookie(String name)
	{
		Iterator<Cookie> cookies = _cookies.iterator();
		while (cookies.hasNext())
		{
			if (cookies.next().getName().equals(name))
				cookies.remove();
		}
	}

	/**
	 * Set a parameter on the http request, which will be set in the URL query string.
	 * @param name Parameter name
	 * @param value Parameter value
	 */
	public void setParameter(String name, String value)
	{
		_parameters.put(name, value);
	}
	
	/**
	 * Remove a parameter from the http request.
	 * @param name Parameter name
	 */
	public void removeParameter(String name)
	{
		_parameters.remove(name);
	}

	/**
	 * Set the URL for the http request.  URL can also contain query string.
	 * @param url url
	 */
	public void setURL(String url)
	{
		int index = url.indexOf("?");
		if (index == -1)
			_url = url;
		else
		{
			_url = url.substring(0, index);
			String parameters = url.substring(index+1);
			for (String paramValue : StringUtil.toList(parameters, '&'))
			{
				index = paramValue.indexOf("=");
				if (index == -1)
					throw new IllegalArgumentException("Invalid URL: " + url);
				
				// Stored decoded, as setParameter takes it; send encodes each value
				setParameter(paramValue.substring(0, index), URLDecoder.decode(paramValue.substring(index+1), StandardCharsets.UTF_8));
			}
		}
	}
	
	/**
	 * Gets the last response from the server.
	 * @return last response
	 */
	public HttpResponse getLastResponse()
	{
		return _lastResponse;
	}
	
	/**
	 * Sets the body of the http request.
	 * @param body text body
	 */
	public void setBody(String body)
	{
		_body = body;
	}
	
	/**
	 * Sets the body of the http request from an inputstream.
	 * @param body inputstream
	 */
	public void setBody(InputStream body)
	{
		_body = body;
	}
	
	/**
	 * Sets the body of the http request from a JSON object.
	 * @param body JSON object
	 */
	public void setBody(JSONObject body)
	{
		_body = body.toCompactString();
	}
	
	/**
	 * Sets an http header
	 * @param header Http header
	 * @param value Http header value
	 */
	public void setHeader(HttpHeader header, String value)
	{
		setHeader(header.getName(), value);
	}
	
	/**
	 * Sets an http header.
	 * @param name Http header name
	 * @param value Http header value
	 */
	public void setHeader(String name, String value)
	{
		_headers.put(name, value);
	}
	
	/**
	 * Removes an http header.
	 * @param header Http header
	 */
	public void removeHeader(HttpHeader header)
	{
		removeHeader(header.getName());
	}
	
	/**
	 * Removes an http header.
	 * @param name Http header name
	 */
	public void removeHeader(String name)
	{
		_headers.remove(name);
	}
		
	/**
	 * Send the http request to the server.
	 * @return Response from server as an HttpResponse object.
	 * @throws HttpException
	 */
	public HttpResponse send() throws HttpException
	{
		// Set credentials for the request if needed
		StringBuffer sb = new StringBuffer();
		sb.append(_url);
		
		switch (_authMethod)
		{
			case BASIC:
				StringBuffer authString = new StringBuffer();
				authString.append("Basic ");
				authString.append(StringUtil.toBase64(_username + ":" + _password));
				setHeader(HttpHeader.AUTHORIZATION, authString.toString());
				
				removeParameter(_usernameParameter);
				removeParameter(_passwordParameter);
				break;
				
			case PARAMETERS:
				setParameter(_usernameParameter, _username);
				setParameter(_passwordParameter, _password);
				removeHeader(HttpHeader.AUTHORIZATION);
				break;
		}

		// Construct URL with parameters, if needed

		if (!_parameters.isEmpty())
		{
			if (sb.toString().indexOf("?") == -1)
				sb.append("?");
			else
				sb.append("&");
			
			int paramNum = 0;
			for (String parameter : _parameters.keySet())
			{
				if (paramNum > 0)
					sb.append("&");
				
				sb.append(parameter);
				sb.append("=");
				sb.append(StringUtil.toURLParameter(_parameters.get(parameter)));
				paramNum++;
			}
		}
		
		try 
		{
			String url = sb.toString();
			// Log without the query string, which may carry credentials
			s_log.debug(_method + " " + _url);
			_lastResponse = sendRequest(url, 0);
		} 
		catch (Exception e) 
		{
			throw new HttpException(e);
		} 

		if (!_lastResponse.isOkay())
			throw new HttpException(_lastResponse.getStatus(), _lastResponse.getError());
		
		return _lastResponse;
	}
	
	/**
	 * Set the authentication method to use
	 * @param authMethod Authentication method
	 */
	public void setAuthenticationMethod(AuthenticationMethod authMethod)
	{
		_authMethod = authMethod;
	}

	/**
	 * Sets the username parameter when authentication method is set to parameters.
	 * @param usernameParameter Username parameter
	 */
	public void setUsernameParameter(String usernameParameter)
	{
		_usernameParameter = usernameParameter;
	}
	
	/**
	 * Sets the password parameter when authentication method is set to parameters.
	 * @param passwordParameter Password parameter
	 */
	public void setPasswordParameter(String passwordParameter)
	{
		_passwordParameter = passwordParameter;
	}
	
	/**
	 * Sets the accept header value
	 * @param type Accept header value
	 */
	public void setAccept(ContentType type)
	{
		setAccept(type.getType());
	}
	
	/**
	 * Sets the accept header values.
	 * @param contentType Accept header value
	 */
	public void setAccept(String contentType)
	{
		_accept = contentType;
	}
	
	/**
	 * Sets content type of the request body
	 * @param type Content type
	 */
	public void setContentType(ContentType type)
	{
		setContentType(type.getType());
	}
	
	/**
	 * Sets content type of the request body
	 * @param contentType Content type
	 */
	public void setContentType(String contentType)
	{
		_contentType = contentType;
	}
	
	/**
	 * Sets the range header
	 * @param first
	 * @param last
	 */
	public void setRange(int first, int last)
	{
		setRange(null, first, last);
	}
	
	public void setRange(String name, int first, int last)
	{
		StringBuffer range = new StringBuffer();
		if (name != null)
		{
			range.append(name);
			range.append('=');

		}
		
		range.append(first);
		range.append('-');
		range.append(last);
		
		setHeader(HttpHeader.RANGE, range.toString());
	}
	
	/**
	 * Set the sort when using a query
	 * @param sort
	 */
	public void setSort(Sort sort)
	{
		if (!sort.getFields().isEmpty())
			setParameter(PARAM_SORT, sort.toString());
	}
	
	public void setRange(Range range)
	{
		setHeader(HttpHeader.RANGE, range.toString());
	}

	/**
	 * Sets the service criteria for a query
	 * @param criteria Criteria
	 */
	public void setCriteria(ServiceCriteria criteria)
	{
		if (criteria.isSimple())
		{
			Map<String, String> parameters = criteria.toParameters();
			for (String name : parameters.keySet())
				setParameter(name, parameters.get(name));
		}
		else
			setParameter(PARAM_WHERE, criteria.toComplexString(false));
	}
	
	/**
	 * Convert the HTTP request object into an HTTP request.
	 * @param url URL
	 * @param redirectCount Number of redirects followed so far
	 * @return Http response
	 * @throws BaseException
	 */
	private HttpResponse sendRequest(String url, int redirectCount) throws BaseException
	{
		HttpURLConnection.setFollowRedirects(true);
		
		HttpURLConnection con = null;
		BufferedReader br = null;
		
		try 
		{
			con = getURLConnection(url);
			con.setDoInput(true);

			// Set method
			if (_method == RequestMethod.PATCH)
			{
				// java.net.HttpURLConnection seems not to work with PATCH, so if it is a patch, just send it as a post
				// with an override indicating it is a patch.
				con.setRequestProperty(HttpHeader.X_HTTP_METHOD_OVERRIDE.getName(), _method.name());
				con.setRequestMethod(RequestMethod.POST.name());
			}
			else
				con.setRequestMethod(_method.name());
			
			if (_body != null)
				con.setDoOutput(true);
			else
				con.setDoOutput(false);
			
			setHeader(con, HttpHeader.ACCEPT, _accept);
			
			if (_contentType != null)
				setHeader(con, HttpHeader.CONTENT_TYPE, _contentType);
			else if (_body != null)
			{
				String defaultContentType = null;
				if (_method == RequestMethod.GET)
					defaultContentType = MediaType.FORM_URLENCODED.getType();
				else if (_body instanceof JSONObject || (_body instanceof String && ((String) _body).trim().startsWith("{")))
					defaultContentType = MediaType.JSON.getType();
				else if (_body instanceof InputStream)
					defaultContentType = MediaType.BINARY.getType();
				else
					defaultContentType = MediaType.XML.getType();

				setHeader(con, HttpHeader.CONTENT_TYPE, defaultContentType);
			}

			String defaultUserAgent = "saas";
			if (_method == RequestMethod.GET)
				defaultUserAgent = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; .NET CLR 1.1.4322))";
			
			setHeader(con, HttpHeader.USER_AGENT, defaultUserAgent);
			setHeader(con, HttpHeader.ACCEPT_ENCODING, "gzip, deflate");
			
			if (_body != null && !(_body instanceof InputStream))
				con.setRequestProperty(HttpHeader.CONTENT_LENGTH.getName(), "" + Integer.toString(StringUtil.getBytes(_body.toString()).length));

			for (String name : _headers.keySet())
			{
				String value = _headers.get(name);
				con.setRequestProperty(name, value); 
			}
			
			con.setUseCaches(false);
			
			// Handle cookies
			if (_cookies != null)
			{
				// Construct a cookie string from the cookies object
				StringBuffer cookieString = new StringBuffer();

				for (Cookie cookie : _cookies)
				{
					if (cookieString.length() > 0)
						cookieString.append("; ");
					
					cookieString.append(cookie.getName());
					cookieString.append('=');
					cookieString.append(cookie.getValue());
				}
				
				// Set the cookie header
				con.setRequestProperty(HttpHeader.COOKIE.getName(), cookieString.toString());
			}

			// Write the body
			if (_body != null)
			{
				if (_body instanceof InputStream)
					StreamUtil.copy((InputStream) _body, con.getOutputStream());
				else
				{
					BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(con.getOutputStream(), "UTF-8"));
					wr.write(_body.toString());
					wr.flush();
					wr.close();
				}
			}

			int status = con.getResponseCode();
			
			// Follow temporary redirects manually, up to a limit
			if (status == HttpURLConnection.HTTP_MOVED_TEMP)
			{
				String redirectTo = StringUtil.toString(con.getHeaderField(HttpHeader.LOCATION.getName()));
				if (redirectTo != null && redirectCount < MAX_REDIRECTS)
					return sendRequest(redirectTo, redirectCount + 1);
			}

			List<HttpHeaderValue> responseHeaderValues = new ArrayList<HttpHeaderValue>();
			
			Map<String,List<String>> headerFields = con.getHeaderFields();
			for (String name : headerFields.keySet())
			{
				name = StringUtil.toString(name);
				if (name == null)
					continue;

				StringBuffer value = new StringBuffer();
				for (String aValue : headerFields.get(name))
				{
					if (value.length() > 0)
						value.append(", ");
					value.append(aValue);
				}
				
				HttpHeader header = HttpHeader.parse(name);
				if (header == null)
					responseHeaderValues.add(new HttpHeaderValue(name, value.toString()));
				else
					responseHeaderValues.add(new HttpHeaderValue(header, value.toString()));
			}

			// Get input stream
			InputStream is = null;
			byte [] data = null;
			try
			{
				is = con.getInputStream();
			}
			catch (IOException e)
			{
				is = con.getErrorStream();
			}
			
			if(is != null)
			{
				try
				{
					// Get response data
					ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
					StreamUtil.copy(is, baos);
					data = baos.toByteArray();
					
					String contentEncoding = con.getContentEncoding();
					if (contentEncoding != null && contentEncoding.toLowerCase().indexOf("gzip") != -1 && data.length > 0)
					{
						is = new ByteArrayInputStream(data);
						GZIPInputStream gzipInput = new GZIPInputStream(is);
						baos = new ByteArrayOutputStream(1024);
						byte[] buffer = new byte[1024];
						int bytesRead = gzipInput.read(buffer,0,1024);
						while(bytesRead > 0)
						{
							baos.write(buffer,0,bytesRead);
							bytesRead = gzipInput.read(buffer,0,1024);
						}
						data = baos.toByteArray();
					}
				}
				finally
				{
					StreamUtil.close(is);
				}
			}

			return new HttpResponse(status, responseHeaderValues, data);
		}
		catch (IOException e)
		{
			throw new BaseException(e);
		}
		finally 
		{
			StreamUtil.close(br);

			if (con != null)
				con.disconnect();
		}
	}
	
	private void setHeader(HttpURLConnection con, HttpHeader header, String defaultValue)
	{
		String value = _headers.get(header.getName());
		if (value == null)
			value = defaultValue;
			
		if (value != null)
			con.setRequestProperty(header.getName(), value);
	}
			
	/**
	 * Gets an HttpURLConnection object based on the URL passed.
	 * @param urlToOpen Url to use.
	 * @return HttpURLConnection
	 * @throws IOException
	 */
	private HttpURLConnection getURLConnection(String urlToOpen) throws IOException
	{
		HttpURLConnection con = null;

		URL url = new URL(urlToOpen);

		// Use standard http connection
		if (urlToOpen.toLowerCase().startsWith("http:"))
			con = (HttpURLConnection) url.openConnection();
		
		// Use SSL connection
		else if (urlToOpen.toLowerCase().startsWith("https:"))
		{
			if (s_initSSL && !s_sslInitialized)
				initSSL();

			con = (HttpsURLConnection) url.openConnection();
		}
		
		else
			throw new BaseRuntimeException("Unrecognized URL: " + urlToOpen);

		con.setConnectTimeout(_connectTimeout); 
		
		if (_readTimeout >= 0)
			con.setReadTimeout(_readTimeout);

		return con;
	}
	
	/**
	 * Sets the connection timeout.
	 * @param timeout Timeout in milliseconds.
	 */
	public void setConnectTimeout(int timeout)
	{
		_connectTimeout = timeout;
	}
	
	/**
	 * Sets the timeout for socket reads.
	 * @param timeout Timeout in milliseconds.
	 */
	public void setReadTimeout(int timeout)
	{
		_readTimeout = timeout;
	}
	
	public static void setHttpsProtocol(String httpsProtocol)
	{
		s_httpsProtocol = httpsProtocol;
	}
	
	/**
	 * Enables or disables the SSL setup that installs the configured key store and protocol
	 */
	public static synchronized void setInitSSL(boolean initSSL)
	{
		if (!initSSL && s_sslInitialized)
			throw new BaseRuntimeException("SSL subsystem has already been initialized!");
		
		s_initSSL = initSSL;
	}
	
	public static synchronized void initSSL()
	{
		String keyStore = System.getProperty("javax.net.ssl.keyStore");
		String keyStoreType = System.getProperty("javax.net.ssl.keyStoreType", "PKCS12");
		String keyStorePassword = System.getProperty("javax.net.ssl.keyStorePassword", "changeit");
		initSSL(keyStore, keyStoreType, keyStorePassword);
	}
	
	public static synchronized void initSSL(String keyStore, String keyStoreType, String keyStorePassword)
	{
		if (s_sslInitialized)
			throw new BaseRuntimeException("SSL subsystem has already been initialized!");
		
        System.setProperty("java.protocol.handler.pkgs", "javax.net.ssl");
        SSLContext sslCtx;
		try 
		{
			sslCtx = SSLContext.getInstance(s_httpsProtocol);
	        TrustManager[] trustManagers = null;
	        KeyManager[] keyManagers = null;

	        if (keyStore != null)
	        {
	        	String algorithm = KeyManagerFactory.getDefaultAlgorithm();
	        	KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(algorithm);
				KeyStore.ProtectionParameter protectionParam = new KeyStore.PasswordProtection(keyStorePassword.toCharArray());
				KeyStore.Builder keyStoreBuilder = KeyStore.Builder.newInstance(keyStoreType, null, new File(keyStore), protectionParam);
				keyManagerFactory.init(keyStoreBuilder.getKeyStore(), keyStorePassword.toCharArray());
				keyManagers = keyManagerFactory.getKeyManagers();
	        }
			
	        sslCtx.init(keyManagers, trustManagers, new SecureRandom());
	        HttpsURLConnection.setDefaultSSLSocketFactory(sslCtx.getSocketFactory());

	    } 
		catch (NoSuchAlgorithmException e) 
		{
			throw new BaseRuntimeException(e);
		} 
		catch (KeyManagementException e) 
		{
			throw new BaseRuntimeException(e);
		} 
		catch (UnrecoverableKeyException e) 
		{
			throw new BaseRuntimeException(e);
		} 
		catch (KeyStoreException e) 
		{
			throw new BaseRuntimeException(e);
		}
         
        s_sslInitialized = true;
	}
}
