package com.ibm.saas.db.doc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class DocumentServerDriverManager
{
  /**
   * Guarded by the class lock. Registration order decides which driver is chosen when several
   * accept the same URL.
   */
  private static List<DocumentServerDriver> s_drivers = new ArrayList<DocumentServerDriver>();

  private DocumentServerDriverManager()
  {
  }

  public synchronized static void registerDriver(DocumentServerDriver driver)
  {
    s_drivers.add(driver);
  }

  public synchronized static void deregisterDriver(DocumentServerDriver driver)
  {
    s_drivers.remove(driver);
  }

  /**
   * The returned view is backed by the live list, so a later registration shows through it, and
   * iterating it is not covered by the class lock.
   */
  public synchronized static Collection<DocumentServerDriver> getDrivers()
  {
    return Collections.unmodifiableCollection(s_drivers);
  }

  /**
   * Connect to the server at the specified URL without credentials or options.
   */
  public static DocumentServer getServer(String url)
    throws DocumentException
  {
    return getServer(url, (Properties)null);
  }

  /**
   * Connect to the server at the specified URL using the given connection options.
   */
  public static DocumentServer getServer(String url, Properties options)
    throws DocumentException
  {
    return getServer(url, null, null, options);
  }

  /**
   * Connect to the server at the specified URL using the first registered driver that
   * accepts it. Credentials are passed to the driver only if a username is given.
   */
  public static DocumentServer getServer(String url, String username, String password, Properties options)
    throws DocumentException
  {
    DocumentServerDriver driver = getDriver(url);
    if (driver == null)
      throw new DocumentException("No suitable driver found for URL: " + url, DocumentException.ErrorType.GENERAL);

    // A null username selects the credential-less connect, so the password is ignored in that
    // case.
    if (username == null)
      return driver.connect(url, options);
    else
      return driver.connect(url, username, password, options);
  }

  /**
   * Returns the first accepting driver in registration order, or null if none accepts.
   */
  private static synchronized DocumentServerDriver getDriver(String url)
  {
    for (DocumentServerDriver driver : s_drivers)
    {
      if (driver.acceptsURL(url))
        return driver;
    }

    return null;
  }
}
