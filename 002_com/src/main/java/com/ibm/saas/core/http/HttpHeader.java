package com.ibm.saas.core.http;

/**
 * HTTP header names used by the platform.
 */
public enum HttpHeader {
  ACCEPT("Accept"),
  ACCEPT_ENCODING("Accept-Encoding"),
  ALLOW("Allow"),
  AUTHORIZATION("Authorization"),
  CACHE_CONTROL("Cache-Control"),
  CONTENT_ENCODING("Content-Encoding"),
  CONTENT_LENGTH("Content-Length"),
  CONTENT_SECURITY_POLICY("Content-Security-Policy"),
  CONTENT_TYPE("Content-Type"),
  COOKIE("Cookie"),
  IF_MATCH("If-Match"),
  IF_MODIFIED_SINCE("If-Modified-Since"),
  IF_NONE_MATCH("If-None-Match"),
  LOCATION("Location"),
  ORIGIN("Origin"),
  PRAGMA("Pragma"),
  RANGE("Range"),
  REFERER("Referer"),
  STRICT_TRANSPORT_SECURITY("Strict-Transport-Security"),
  USER_AGENT("User-Agent"),
  X_CONTENT_TYPE_OPTIONS("X-Content-Type-Options"),
  X_CSRF_PROTECTION("X-CSRF-Protection"),
  X_FRAME_OPTION("X-Frame-Options"),
  X_HTTP_METHOD_OVERRIDE("X-HTTP-Method-Override"),
  X_XSS_PROTECTION("X-XSS-Protection");

  private final String _name;

  private HttpHeader(String name) {
    _name = name;
  }

  /**
   * The header name as sent on the wire.
   */
  public String getName() {
    return _name;
  }

  /**
   * The header of that name (ignoring case), or null when it is not one of these.
   */
  public static HttpHeader parse(String name) {
    if (name == null) {
      // A null name gives null rather than an exception.
      return null;
    }
    for (HttpHeader header : values()) {
      // The given name is trimmed and matched ignoring case, so " content-type " gives
      // CONTENT_TYPE.
      if (header._name.equalsIgnoreCase(name.trim())) {
        return header;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    // Gives the wire name, not the constant name, so valueOf(toString()) fails; parse reads it
    // back.
    return _name;
  }
}
