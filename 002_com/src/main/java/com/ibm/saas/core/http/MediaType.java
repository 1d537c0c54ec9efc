/*
 * Maps media-type strings to a fixed set of constants, each with a primary string used when
 * sending and optional alternatives accepted when matching. parseMediaTypes splits a
 * comma-separated list, drops parameters after ";" and collects each recognized constant once, in
 * order of first appearance.
 */
package com.ibm.saas.core.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public enum MediaType implements Serializable
{
  ANY_IMAGE("image/*"),
  ANYTHING("*/*"),
  BINARY("application/octet-stream"),
  CSS("text/css"),
  FORM_URLENCODED("application/x-www-form-urlencoded"),
  GIF("image/gif"),
  HTML("text/html"),
  JAVASCRIPT("text/javascript", "application/javascript"), // first is default, others are acceptable
  JPEG("image/jpeg"),
  JSON("application/json", "text/json"), // first is default, others are acceptable
  PLAIN_TEXT("text/plain"),
  PNG("image/png"),
  /**
   * Matches only an empty entry, as in "a,,b" or ";charset=x".
   */
  UNKNOWN(""),
  WEBP("image/webp"),
  XML("application/xml", "text/xml"); // first is default, others are acceptable

  private String _primaryType;
  private List<String> _alternativeTypes;

  /**
   * The first argument becomes the primary type; _alternativeTypes stays null for single-string
   * constants, which matches checks for.
   */
  private MediaType(String ...types)
  {
    _primaryType = types[0];
    if (types.length > 1)
    {
      _alternativeTypes = new ArrayList<String>(types.length - 1);
      for (int i=1; i<types.length; i++)
      {
        _alternativeTypes.add(types[i]);
      }
    }
  }

  public String getType()
  {
    return _primaryType;
  }

  public boolean matches(String type)
  {
    if (_primaryType.equalsIgnoreCase(type))
    {
      return true;
    }
    if (_alternativeTypes != null)
    {
      for (String altType : _alternativeTypes)
      {
        if (altType.equalsIgnoreCase(type))
        {
          return true;
        }
      }
    }
    return false;
  }

  public static List<MediaType> parseMediaTypes(HttpServletRequest request)
  {
    return parseMediaTypes(request.getContentType());
  }

  public static List<MediaType> parseMediaTypes(String contentType)
  {
    List<MediaType> mediaTypes = new ArrayList<MediaType>();
    if (contentType != null)
    {
      for (String aType : contentType.split(","))
      {
        aType = aType.trim();

        // strip off ";" extras
        int index = aType.indexOf(";"); 
        if (index != -1)
        {
          aType = aType.substring(0, index);
        }

        // For "text/json; charset=UTF-8, application/json" both entries match JSON, but the second
        // finds it already present, so the result is [JSON]. Unrecognized entries are dropped.
        for (MediaType type : MediaType.values())
        {
          if (type.matches(aType))
          {
            if (!mediaTypes.contains(type))
            {
              mediaTypes.add(type);
              break;
            }
          }
        }
      }
    }
    return mediaTypes;
  }

  public String toString()
  {
    return _primaryType;
  }
}
