/*
 * HTTP methods whose names HttpUtil sends as the request method.
 */
package com.ibm.saas.core.http;

public enum RequestMethod
{
  CONNECT,
  DELETE,
  GET,
  HEAD,
  OPTIONS,
  PATCH,
  POST,
  PUT,
  TRACE;
}
