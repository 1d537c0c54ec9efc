/*
 * Sends HTTP and HTTPS requests through HttpURLConnection and returns the status, response headers
 * and body bytes as an HttpResponse. The public doX and sendRequest overloads turn servlet cookies
 * into a Cookie list, and all of them funnel into the private eight-argument sendRequest. That
 * method opens the connection, sets default headers that caller-supplied HttpHeaderValue entries
 * can override, and writes the payload. It follows 302 redirects by recursion and gunzips the body
 * when the response says gzip. Static setters hold process-wide settings that getURLConnection
 * reads on each call, so set them before sending requests.
 */
package com.ibm.saas.core.http;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

public class HttpUtil
{
  private static final Logger s_log = LogManager.getLogger(HttpUtil.class);
  /**
   * Recursion limit for 302 handling: counts start at 0, so with 0<5 through 4<5 five redirects
   * are followed, and a sixth 302 is returned as it came.
   */
  private static final int s_maxNumberOfRedirectsToFollow = 5;
  /**
   * A negative value leaves HttpURLConnection's own read timeout untouched; 0 and above are
   * applied in milliseconds.
   */
  private static int s_readTimeOut = -1;

  /**
   * Protocol name passed to SSLContext.getInstance for each HTTPS connection; an unsupported name
   * makes getURLConnection throw BaseRuntimeException.
   */
  private static String s_protocol = "TLSv1.2";
  /**
   * Passed as-is to SSLContext.init, where null selects the platform's default key managers.
   */
  private static KeyManager[] s_keyManager = null;
  // null selects the platform's default trust managers
  private static TrustManager[] s_trustManager = null;

  /**
   * HttpsURLConnection consults this only when the certificate does not match the URL host; it
   * logs both names and returns false, so such connections are refused.
   */
  private static HostnameVerifier s_hostVerifier = new HostnameVerifier()
  {
    @Override
    public boolean verify(String urlHostName, SSLSession session)
    {
      s_log.warn("URL Host: " + urlHostName + " vs. " + session.getPeerHost());
      return false;
    }
  };

  /**
   * Shared by all threads and read when each connection is opened, so it affects only requests
   * started afterwards.
   */
  public static void setReadTimeOut(int readTimeOut)
  {
    s_readTimeOut = readTimeOut;
  }

  public static void setProtocol(String protocol)
  {
    s_protocol = protocol;
  }

  public static void setKeyManager(KeyManager[] keyManager)
  {
    s_keyManager = keyManager;
  }

  public static void setTrustManager(TrustManager[] trustManager)
  {
    s_trustManager = trustManager;
  }

  public static void setHostVerifier(HostnameVerifier hostVerifier)
  {
    s_hostVerifier = hostVerifier;
  }

  public static HttpResponse doDelete(String url, String contentType, javax.servlet.http.Cookie ...cookies)
    throws BaseException
  {
    return HttpUtil.sendRequest(url, RequestMethod.DELETE, null, contentType, 0, cookies);
  }

  public static HttpResponse doDelete(String url, Object payload, String contentType, javax.servlet.http.Cookie ...cookies)
    throws BaseException
  {
    return HttpUtil.sendRequest(url, RequestMethod.DELETE, payload, contentType, 0, cookies);
  }

  public static HttpResponse doGet(String url, String contentType, javax.servlet.http.Cookie ...cookies)
    throws BaseException
  {
    return HttpUtil.sendRequest(url, RequestMethod.GET, null, contentType, 0, cookies);
  }

  public static HttpResponse doGet(String url, Object payload, String contentType, javax.servlet.http.Cookie ...cookies)
    throws BaseException
  {
    return HttpUtil.sendRequest(url, RequestMethod.GET, payload, contentType, 0, cookies);
  }

  public static HttpResponse doPatch(String url, Object payload, String contentType, javax.servlet.http.Cookie ...cookies)
    throws BaseException
  {
    return HttpUtil.sendRequest(url, RequestMethod.PATCH, payload, contentType, 0, cookies);
  }

  public static HttpResponse doPost(String url, Object payload, String contentType, javax.servlet.http.Cookie ...cookies)
    throws BaseException
  {
    return HttpUtil.sendRequest(url, RequestMethod.POST, payload, contentType, 0, cookies);
  }

  public static HttpResponse doPost(String url, Object payload, String contentType, String accept, javax.servlet.http.Cookie ...cookies)
    throws BaseException
  {
    return HttpUtil.sendRequest(url, RequestMethod.POST, payload, contentType, accept, null, 0, toCookieList(cookies));
  }

  public static HttpResponse doPut(String url, Object payload, String contentType, javax.servlet.http.Cookie ...cookies)
    throws BaseException
  {
    return HttpUtil.sendRequest(url, RequestMethod.PUT, payload, contentType, 0, cookies);
  }

  /**
   * A nonzero redirectCount reduces how many 302s are followed: starting at 3, the counts 3 and 4
   * are followed and 5 is not, leaving two.
   */
  public static HttpResponse sendRequest(String url, RequestMethod method, Object payload, String contentType,
    int redirectCount, javax.servlet.http.Cookie ...cookies)
    throws BaseException
  {
    return HttpUtil.sendRequest(url, method, payload, contentType, "*/*", null, redirectCount, toCookieList(cookies));
  }

  public static HttpResponse sendRequest(String url, RequestMethod method, Object payload, String contentType,
    String accept, HttpHeaderValue[] headerValues, javax.servlet.http.Cookie ...cookies)
    throws BaseException
  {
    return sendRequest(url, method, payload, contentType, accept, headerValues, toCookieList(cookies));
  }

  private static List<Cookie> toCookieList(javax.servlet.http.Cookie ...cookies)
  {
    List<Cookie> cookieList = new ArrayList<Cookie>();
    if (cookies != null)
    {
      for (javax.servlet.http.Cookie cookie : cookies)
      {
        cookieList.add(new Cookie(cookie.getName(), cookie.getValue()));
      }
    }
    return cookieList;
  }

  public static HttpResponse sendRequest(String url, RequestMethod method, Object payload, String contentType,
    String accept, HttpHeaderValue[] headerValues, List<Cookie> cookies)
    throws BaseException
  {
    return HttpUtil.sendRequest(url, method, payload, contentType, accept, headerValues, 0, cookies);
  }

  /**
   * Writes the same field as setReadTimeOut.
   */
  public static void setConnectionReadTimeout(int timeout)
  {
    s_readTimeOut = timeout;
  }

  /**
   * Each redirect recurses with the same method, payload, headers and cookies, and the returned
   * response is that of the last request made.
   */
  private static HttpResponse sendRequest(String url, RequestMethod method, Object payload, String contentType,
    String accept, HttpHeaderValue[] headerValues, int redirectCount, List<Cookie> cookies)
    throws BaseException
  {
    // Static switch for all HttpURLConnections, letting the connection follow redirects itself, so
    // the 302 branch below sees only redirects it left alone, such as one between http and https.
    HttpURLConnection.setFollowRedirects(true);
    HttpURLConnection con = null;
    BufferedReader br = null;
    if ((method == RequestMethod.GET) && (payload != null) && !(payload instanceof InputStream))
    {
      // HttpURLConnection sends a GET with a body as a POST, so a GET's form-encoded payload
      // goes in the query string.
      url = url + ((url.indexOf('?') == -1) ? "?" : "&") + payload;
      payload = null;
    }
    try
    {
      con = getURLConnection(url);
      con.setDoInput(true);
      // HttpURLConnection.setRequestMethod throws ProtocolException for "PATCH", so the request
      // goes out as POST and the override header names PATCH for the server.
      if (method == RequestMethod.PATCH)
      {
        con.setRequestProperty(HttpHeader.X_HTTP_METHOD_OVERRIDE.getName(), method.name());
        con.setRequestMethod(RequestMethod.POST.name());
      }
      else
      {
        con.setRequestMethod(method.name());
      }

      // Must be true before getOutputStream is called below.
      if (payload != null)
      {
        con.setDoOutput(true);
      }
      else
      {
        con.setDoOutput(false);
      }

      // If accept is null and no entry names Accept, setHeader leaves the header unset.
      setHeader(con, HttpHeader.ACCEPT, headerValues, accept);
      if (contentType != null)
      {
        setHeader(con, HttpHeader.CONTENT_TYPE, headerValues, contentType);
      }
      else if (payload != null)
      {
        String defaultContentType = contentType;
        if (defaultContentType == null)
        {
          if (method == RequestMethod.GET)
          {
            defaultContentType = MediaType.FORM_URLENCODED.getType();
          }
          else
          {
            defaultContentType = "text/xml; charset=UTF-8";
          }
        }
        setHeader(con, HttpHeader.CONTENT_TYPE, headerValues, defaultContentType);
      }

      {
        // A caller entry named User-Agent replaces either default.
        String defaultUserAgent = "saas";
        if (method == RequestMethod.GET)
        {
          defaultUserAgent = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; .NET CLR 1.1.4322))";
        }
        setHeader(con, HttpHeader.USER_AGENT, headerValues, defaultUserAgent);
      }
      // Only gzip is decoded below; a body in any other encoding is returned as received.
      setHeader(con, HttpHeader.ACCEPT_ENCODING, headerValues, "gzip, deflate");

      // for non-stream payloads, set content length
      if ((payload != null) && (!(payload instanceof InputStream)))
      {
        con.setRequestProperty(HttpHeader.CONTENT_LENGTH.getName(),
          "" + Integer.toString(StringUtil.getBytes(payload.toString()).length));
      }

      // do after defaults so these can override
      if (headerValues != null)
      {
        // setRequestProperty replaces earlier values, so if a name appears twice the later entry
        // is what is sent, while setHeader above picked the first.
        for (HttpHeaderValue headerValue : headerValues)
        {
          con.setRequestProperty(headerValue.getName(), headerValue.getValue());
        }
      }

      // Keeps any URLConnection cache out, so each response comes from the server.
      con.setUseCaches(false);

      // Send a cookie in the request if available
      if (cookies != null)
      {
        // Cookies a=1 and b=2 produce "a=1; b=2"; names and values are written without quoting or
        // escaping.
        StringBuffer cookieString = new StringBuffer();
        for (Cookie cookie : cookies)
        {
          if (cookieString.length() > 0)
          {
            cookieString.append("; ");
          }
          cookieString.append(cookie.getName());
          cookieString.append('=');
          cookieString.append(cookie.getValue());
        }
        con.setRequestProperty(HttpHeader.COOKIE.getName(), cookieString.toString());
      }

      if (payload != null)
      {
        if (payload instanceof InputStream)
        {
          // Stream payloads are copied as raw bytes, with no charset conversion.
          StreamUtil.copy((InputStream)payload, con.getOutputStream());
        }
        else
        {
          // Send the payload
          BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(con.getOutputStream(), "UTF-8"));
          wr.write(payload.toString());
          wr.flush();
          // Closing the writer closes the connection's output stream, which finishes the body
          // before the response is read.
          wr.close();
        }
      }

      // Sends the request if it has not been sent yet and blocks until the status line arrives,
      // subject to the read timeout.
      int status = con.getResponseCode();
      if (status == 302)
      {
        String redirectTo = StringUtil.toString(con.getHeaderField(HttpHeader.LOCATION.getName()));

        // With no Location header or with the limit reached, the 302 response itself is returned
        // with its headers and body.
        if ((redirectTo != null) && (redirectCount < s_maxNumberOfRedirectsToFollow))
        {
          // This connection is disconnected by the finally block only after the nested request
          // returns.
          return sendRequest(redirectTo, method, payload, contentType, accept, headerValues, redirectCount + 1, cookies);
        }
      }

      List<HttpHeaderValue> responseHeaderValues = new ArrayList<HttpHeaderValue>();
      Map<String, List<String>> headerFields = con.getHeaderFields();
      // Entries with a null name are skipped, and multiple values are joined with ", ": two
      // Set-Cookie values "a=1" and "b=2" become "a=1, b=2". Names known to HttpHeader.parse
      // become constants; the rest are kept as raw strings.
      for (String name : headerFields.keySet())
      {
        name = StringUtil.toString(name);
        if (name == null)
        {
          continue;
        }
        StringBuffer value = new StringBuffer();
        for (String aValue : headerFields.get(name))
        {
          if (value.length() > 0)
          {
            value.append(", ");
          }
          value.append(aValue);
        }
        HttpHeader header = HttpHeader.parse(name);
        if (header == null)
        {
          responseHeaderValues.add(new HttpHeaderValue(name, value.toString()));
        }
        else
        {
          responseHeaderValues.add(new HttpHeaderValue(header, value.toString()));
        }
      }

      InputStream is = null;
      byte[] data = null;
      try
      {
        is = con.getInputStream();
      }
      catch (IOException e)
      {
        is = con.getErrorStream();
      }
      if (is != null)
      {
        try
        {
          ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
          // The whole body is buffered in memory before any decoding.
          StreamUtil.copy(is, baos);
          data = baos.toByteArray();

          String contentEncoding = con.getContentEncoding();
          // The match is a substring test, so "x-gzip" also qualifies; empty bodies skip decoding.
          if ((contentEncoding != null) && (contentEncoding.toLowerCase().indexOf("gzip") != -1) && (data.length > 0))
          {
            is = new ByteArrayInputStream(data);
            GZIPInputStream gzipInput = new GZIPInputStream(is);
            baos = new ByteArrayOutputStream(1024);
            byte[] buffer = new byte[1024];
            int bytesRead = gzipInput.read(buffer, 0, 1024);
            while (bytesRead > 0)
            {
              baos.write(buffer, 0, bytesRead);
              bytesRead = gzipInput.read(buffer, 0, 1024);
            }
            data = baos.toByteArray();
          }
        }
        finally
        {
          // Closes whichever stream was assigned last, which is the byte-array stream when gzip
          // decoding ran; disconnect below releases the connection itself.
          StreamUtil.close(is);
        }
      }
      return new HttpResponse(status, responseHeaderValues, data);
    }
    catch (IOException e)
    {
      // Malformed URLs, timeouts and bad gzip data (ZipException) all arrive here as IOException;
      // the BaseRuntimeException from getURLConnection passes through unwrapped.
      throw new BaseException(e);
    }
    finally
    {
      StreamUtil.close(br);
      if (con != null)
      {
        con.disconnect();
      }
    }
  }

  private static void setHeader(HttpURLConnection con, HttpHeader header, HttpHeaderValue[] headerValues,
    String defaultValue)
  {
    String value = defaultValue;
    if (headerValues != null)
    {
      for (HttpHeaderValue headerValue : headerValues)
      {
        if (headerValue.getName().equalsIgnoreCase(header.getName()))
        {
          value = headerValue.getValue();
          break;
        }
      }
    }
    if (value != null)
    {
      con.setRequestProperty(header.getName(), value);
    }
  }

  /**
   * The scheme prefix is matched case-sensitively on the raw string, so only lowercase "http:" and
   * "https:" reach a connection; anything else that URL parses throws BaseRuntimeException.
   */
  private static HttpURLConnection getURLConnection(String urlToOpen)
    throws IOException
  {
    URL url = new URL(urlToOpen);
    HttpURLConnection con = null;
    if (urlToOpen.startsWith("http:"))
    {
      con = (HttpURLConnection)url.openConnection();
    }
    else if (urlToOpen.startsWith("https:"))
    {
      try
      {
        // A new SSLContext is built and installed as the JVM-wide default socket factory on every
        // HTTPS call, so setProtocol, setKeyManager and setTrustManager take effect on the next
        // HTTPS request.
        SSLContext sc = SSLContext.getInstance(s_protocol);
        sc.init(s_keyManager, s_trustManager, new SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
      }
      catch (NoSuchAlgorithmException e)
      {
        throw new BaseRuntimeException(e);
      }
      catch (KeyManagementException e)
      {
        throw new BaseRuntimeException(e);
      }

      System.setProperty("java.protocol.handler.pkgs", "javax.net.ssl");

      // Installed before openConnection because the connection copies the default verifier when it
      // is created.
      HttpsURLConnection.setDefaultHostnameVerifier(s_hostVerifier);
      con = (HttpsURLConnection)url.openConnection();
    }
    else
    {
      throw new BaseRuntimeException("Unrecognized URL: " + urlToOpen);
    }
    // The connect timeout is fixed at 60000 ms, that is 60 seconds.
    con.setConnectTimeout(60000);
    if (s_readTimeOut >= 0)
    {
      con.setReadTimeout(s_readTimeOut);
    }
    return con;
  }
}
