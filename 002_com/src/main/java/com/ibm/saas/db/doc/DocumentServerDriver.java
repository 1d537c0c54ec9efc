package com.ibm.saas.db.doc;

import java.util.Properties;

/**
 * Implementations are registered with DocumentServerDriverManager. A driver should return false
 * from acceptsURL for URLs it cannot handle so that later drivers get a chance.
 */
public interface DocumentServerDriver
{
  /**
   * Returns "true" if this driver understands this URL pattern. If false, another
   * driver may be tried.
   */
  boolean acceptsURL(String url);

  /**
   * Connects to a server using the specified url and optional connection properties
   */
  DocumentServer connect(String url, Properties options)
    throws DocumentException;

  /**
   * Connects to a server using the specified url, username, password, and optional
   * connection properties.
   */
  DocumentServer connect(String url, String username, String password, Properties options)
    throws DocumentException;
}
