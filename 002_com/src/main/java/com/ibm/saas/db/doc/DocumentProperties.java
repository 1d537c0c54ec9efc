package com.ibm.saas.db.doc;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.config.Properties;
import com.ibm.saas.core.util.StreamUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DocumentProperties
  extends Properties
{
  /**
   * Declared before every other constant because static initializers run in textual order; any
   * field that reads this one earlier would see null and throw.
   */
  private static final java.util.Properties EXTERNAL_DEFAULTS = loadExternalProperties();

  /**
   * The field name in a document in which to store the document's creation timestamp
   */
  public static final String CREATED_FIELD_NAME = getString("saas.db.doc.tracking.createdField", EXTERNAL_DEFAULTS.getProperty("saas.db.doc.tracking.createdField", "_created"));

  /**
   * The default database name to use if no database name is specified in the "options"
   * parameter when connecting to a server.
   */
  public static final String DATABASE = getString("saas.db.doc.defaultDatabase", EXTERNAL_DEFAULTS.getProperty("saas.db.doc.defaultDatabase", "@tenant"));

  /**
   * The driver to use if no driver is specified when a server connection is initiated.
   */
  public static final Class<? extends DocumentServerDriver> DRIVER = loadDriver();

  /**
   * Connection options taken from the external defaults and system properties whose keys
   * start with "saas.db.doc.default.", keyed by the remainder of the key.
   */
  public static final java.util.Properties OPTIONS = initOptions();

  /**
   * The default password to use for server connections if no password is specified.
   */
  public static final String PASSWORD = getString("saas.db.doc.defaultPassword", EXTERNAL_DEFAULTS.getProperty("saas.db.doc.defaultPassword"));

  /**
   * The system database name to use if no system database is specified in the "options"
   * parameter when connecting to a server.
   */
  public static final String SYSTEM_DATABASE = getString("saas.db.doc.defaultSystemDatabase", EXTERNAL_DEFAULTS.getProperty("saas.db.doc.defaultSystemDatabase", "_system"));

  /**
   * If true, update timestamps and versioning information will be recorded with each document.
   */
  public static final boolean TRACKING_ENABLED = getBoolean("saas.db.doc.tracking.enabled", EXTERNAL_DEFAULTS.getProperty("saas.db.doc.tracking.enabled", "false").equalsIgnoreCase("true"));

  /**
   * The field name in a document in which to store the document's last update timestamp
   */
  public static final String UPDATED_FIELD_NAME = getString("saas.db.doc.tracking.updatedField", EXTERNAL_DEFAULTS.getProperty("saas.db.doc.tracking.updatedField", "_updated"));

  /**
   * The default database URL to use for connecting if none is supplied
   */
  public static final String URL = getString("saas.db.doc.defaultServerURL", EXTERNAL_DEFAULTS.getProperty("saas.db.doc.defaultServerURL"));

  /**
   * The default username to use for server connections if no username is specified.
   */
  public static final String USERNAME = getString("saas.db.doc.defaultUsername", EXTERNAL_DEFAULTS.getProperty("saas.db.doc.defaultUsername"));

  /**
   * The field name in a document in which to store the document's revision string, if using
   * versioning ("saas.db.doc.versioning.enabled=true")
   */
  public static final String VERSION_FIELD_NAME = getString("saas.db.doc.tracking.versionField", EXTERNAL_DEFAULTS.getProperty("saas.db.doc.tracking.versionField", "_version"));

  /**
   * If true, a version or revision string attribute will be recorded with each document.
   */
  public static final boolean VERSIONING_ENABLED = getBoolean("saas.db.doc.versioning.enabled", EXTERNAL_DEFAULTS.getProperty("saas.db.doc.versioning.enabled", "false").equalsIgnoreCase("true"));



  protected DocumentProperties()
  {
  }



  /**
   * Reads the file named by the "saas.db.doc.defaults" system property. With no such property the
   * result is empty, so every constant falls back to its built-in default or to null.
   */
  private static java.util.Properties loadExternalProperties()
  {
    String propFile = System.getProperty("saas.db.doc.defaults");
    java.util.Properties props = new java.util.Properties();
    if (propFile != null)
    {
      FileInputStream fis = null;
      try
      {
        fis = new FileInputStream(propFile);
        props.load(fis);
      }
      catch (FileNotFoundException e)
      {
        // A missing or unreadable defaults file is fatal: the exception escapes the static
        // initializer, so the class fails to load rather than starting with defaults.
        throw new BaseRuntimeException(e);
      }
      catch (IOException e)
      {
        throw new BaseRuntimeException(e);
      }
      finally
      {
        StreamUtil.close(fis);
      }
    }

    return props;
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends DocumentServerDriver> loadDriver()
  {
    // A system property wins over the external defaults file, which wins over null.
    String driver = getString("saas.db.doc.defaultServerDriver", EXTERNAL_DEFAULTS.getProperty("saas.db.doc.defaultServerDriver"));
    Class<? extends DocumentServerDriver> c = null;
    if (driver != null)
    {
      try
      {
        c = (Class<? extends DocumentServerDriver>)Class.forName(driver);
      }
      catch (Throwable t)
      {
        throw new BaseRuntimeException("Error occurred trying to load document server driver: " + t, t);
      }
    }

    return c;
  }

  /**
   * Options found in the defaults file are copied first and system properties second, so on a
   * duplicate key the system property wins. For example, "saas.db.doc.default.timeout" is stored
   * as "timeout".
   */
  private static java.util.Properties initOptions()
  {
    java.util.Properties options = new java.util.Properties();

    java.util.Properties sysProps = System.getProperties();
    String prefix = "saas.db.doc.default.";
    int prefixLength = prefix.length();

    for (Object key : EXTERNAL_DEFAULTS.keySet())
    {
      if (key.toString().startsWith(prefix))
      {
        String optionsKey = key.toString().substring(prefixLength);
        options.put(optionsKey, EXTERNAL_DEFAULTS.get(key));
      }
    }

    for (Object key : sysProps.keySet())
    {
      if (key.toString().startsWith(prefix))
      {
        String optionsKey = key.toString().substring(prefixLength);
        options.put(optionsKey, sysProps.get(key));
      }
    }

    return options;
  }
}
