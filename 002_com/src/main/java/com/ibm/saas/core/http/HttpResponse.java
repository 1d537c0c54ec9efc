/*
 * Holds the status, header values and raw body bytes of one HTTP exchange and derives views from
 * them on each call, with nothing cached. Success means a 2xx status, and isError is its exact
 * complement, so getError only returns text for non-2xx responses. Cookies, single headers and the
 * created id are all found by scanning the stored header values. The body array may be null, and
 * getContent and getError then return null.
 */
package com.ibm.saas.core.http;

import com.ibm.saas.core.exception.BaseRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class HttpResponse 
{
	private int _status;
	private Collection<HttpHeaderValue> _headerValues;
	private byte [] _data;
	
	public HttpResponse(int status, Collection<HttpHeaderValue> headerValues, String data)
	{
		// Encodes with the platform default charset; a null string throws NullPointerException
		// here.
		this(status, headerValues, data.getBytes());
	}
	
	public HttpResponse(int status, Collection<HttpHeaderValue> headerValues, byte [] data)
	{
		_status = status;
		_headerValues = headerValues;
		_data = data;
	}
	
	public int getStatus()
	{
		return _status;
	}
	
	public boolean isOkay()
	{
		// Inclusive 2xx range: 200 and 204 are okay, while 301 and 404 count as errors.
		return _status >= 200 && _status <= 299; 
	}
	
	public boolean isError()
	{
		return !isOkay();
	}

	public Collection<HttpHeaderValue> getHeaderValues()
	{
		return Collections.unmodifiableCollection(_headerValues);
	}
	
	/**
	 * Gets the cookies that are returned from the server in the server response.
	 * @return List of cookies.
	 */
	public List<Cookie> getCookies()
	{
		List<Cookie> cookies = new ArrayList<Cookie>();
		
		for (HttpHeaderValue v : getHeaderValues())
		{
			if (v.getName().equals("Set-Cookie"))
			{
				// Example: "sid=abc; Path=/; HttpOnly" yields only the cookie sid=abc, because the
				// flags and the Path, Domain, Max-Age and Expires attributes are skipped. The
				// header name must match "Set-Cookie" exactly in case.
				String [] splits = v.getValue().trim().split(";");
				for (String split : splits)
				{
					split = split.trim();
					
					if (split.equalsIgnoreCase("HttpOnly") || split.equalsIgnoreCase("Secure"))
						continue;
					
					// A limit of 2 keeps later '=' in the value: "t=a=b" gives value "a=b"; a part
					// with no '=' is skipped below.
					String [] nameValue = split.split("=", 2);
					String name = nameValue[0].trim();
					if (name.equalsIgnoreCase("Path") || 
							name.equalsIgnoreCase("Domain") ||
							name.equalsIgnoreCase("Max-Age") ||
							name.equalsIgnoreCase("Expires"))
						continue;
					
					if (nameValue.length < 2)
						continue;
					
					String value = nameValue[1].trim();
					
					cookies.add(new Cookie(name, value));
				}
			}
		}
		
		return cookies;
	}

	public String getContent()
	{
		if (_data != null)
		{
			try 
			{
				return new String(_data, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new BaseRuntimeException(e);
			}
		}
		
		return null;
	}
	
	public byte [] getData()
	{
		return _data; 
	}
	
	public String getError()
	{
		// Decodes with the platform default charset, unlike getContent, which uses UTF-8.
		if (isError() && _data != null)
			return new String(_data);
		
		return null;
	}
	
	public boolean isNotFound()
	{
		return getStatus() == 404;
	}
	
	/**
	 * Gets an http header value by name
	 * @param header Http name
	 * @return Http value or null if not found
	 */
	public String getHeader(HttpHeader header)
	{
		for (HttpHeaderValue value : getHeaderValues())
		{
			// Exact, case-sensitive name match; only the first matching value is returned.
			if (value.getName().equals(header.getName()))
				return value.getValue();
		}
		
		return null;
	}
	
	public String getLocation()
	{
		return getHeader(HttpHeader.LOCATION);
	}
	
	public String getCreatedId()
	{
		String location = getLocation();
		if (location != null)
		{
			// "/api/items/42" gives "42"; a trailing slash gives an empty string.
			int index = location.lastIndexOf("/");
			if (index != -1)
				return location.substring(index + 1);
		}
		
		return null;
	}
	
	@Override
	public String toString()
	{
		return getStatus() + ": " + getContent();
	}
	
	public static Collection<HttpHeaderValue> getStandardHttpResponseHeaderValues()
	{
		Collection<HttpHeaderValue> headerValues = new ArrayList<HttpHeaderValue>();
		headerValues.add(new HttpHeaderValue(HttpHeader.CACHE_CONTROL, "no-cache"));
		headerValues.add(new HttpHeaderValue(HttpHeader.STRICT_TRANSPORT_SECURITY, "max-age=31536000; includeSubDomains"));
		headerValues.add(new HttpHeaderValue(HttpHeader.X_FRAME_OPTION, "SAMEORIGIN"));
		headerValues.add(new HttpHeaderValue(HttpHeader.X_CONTENT_TYPE_OPTIONS, "nosniff"));
		headerValues.add(new HttpHeaderValue(HttpHeader.X_XSS_PROTECTION, "1; mode=block"));
		
		return headerValues;
	}
}
