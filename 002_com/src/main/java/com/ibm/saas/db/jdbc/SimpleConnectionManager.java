/*
 * Supplies JDBC connections from one DataSource, either passed in, built from explicit driver
 * settings, or built by the no-arg constructor from configuration. That configuration comes from a
 * saas.properties file found through StreamUtil.getStream, else in the working directory, else in
 * the home directory, with JVM system properties used when no file is found. For each key,
 * readProp lets a non-blank system property override the file. configurationPresent repeats the
 * same lookup and only reports whether a driver is set, so a caller can check it before the no-arg
 * constructor would throw.
 */
package com.ibm.saas.db.jdbc;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

public class SimpleConnectionManager implements IConnectionManager
{
    /**
     * Computed once at class load: "saas." plus the data source name from ConnectionManager with
     * every slash turned into a dot, so a name a/b gives keys such as saas.a.b.driver.
     */
    private static final String PROP_PREFIX = "saas." + ConnectionManager.getDataSourceName().replace('/', '.');
    private static final String PROPERTIES_FILE = "saas.properties";
    private static final String JDBC_DRIVER = PROP_PREFIX + ".driver";
    private static final String JDBC_URL = PROP_PREFIX + ".url";
    private static final String JDBC_USERNAME = PROP_PREFIX + ".username";
    private static final String JDBC_PASSWORD = PROP_PREFIX + ".password";
    private static final String JDBC_POOL_SIZE = PROP_PREFIX + ".pool.size";
    private static final String JDBC_POOL_TIMEOUT = PROP_PREFIX + ".pool.timeout";

    /**
     * Set once by whichever constructor runs and returned for every data source name.
     */
    private DataSource _dataSource;

    /**
     * Driver, url, username and password are required here, so leaving any of them out throws
     * BaseRuntimeException while the object is being constructed.
     */
    public SimpleConnectionManager()
    {
        this(createDataSource());
    }

    public SimpleConnectionManager(String driver, String url, String username, String password, int maxPoolSize) throws SQLException
    {
        this(driver, url, username, password, maxPoolSize, SimpleConnectionPool.DEFAULT_TIMEOUT);
    }

    public SimpleConnectionManager(String driver, String url, String username, String password, int maxPoolSize, long timeout) throws SQLException
    {
        _dataSource = new SimpleDataSource(driver, url, username, password, maxPoolSize, timeout);
    }

    public SimpleConnectionManager(DataSource dataSource)
    {
        _dataSource = dataSource;
    }

    static public boolean configurationPresent()
    {
        InputStream is = StreamUtil.getStream(PROPERTIES_FILE);
        if (is == null)
        {
            // The disk is only checked when StreamUtil finds nothing; the working directory wins
            // over the home directory, and if neither file exists the stream stays null.
            File curDir = new File(System.getProperty("user.dir"));
            File propFile = new File(curDir, PROPERTIES_FILE);
            if (!propFile.exists())
            {
                File homeDir = new File(System.getProperty("user.home"));
                propFile = new File(homeDir, PROPERTIES_FILE);
            }
            if (propFile.exists())
            {
                try
                {
                    is = new FileInputStream(propFile);
                }
                catch (FileNotFoundException e)
                {
                    // Ignore
                }
            }
        }
        Properties props = null;
        if (is != null)
        {
            props = new Properties();
            try
            {
                props.load(is);
            }
            catch (IOException e)
            {
                throw new BaseRuntimeException(e);
            }
            finally
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    // Ignore
                }
            }
        }
        else
        {
            // With no file, system properties are the only source, so readProp ends up checking
            // the same table twice.
            props = System.getProperties();
        }

        // The empty default means readProp never throws here; a missing or blank driver makes this
        // return false.
        return readProp(props, JDBC_DRIVER, "").length() > 0;
    }

    static private DataSource createDataSource()
    {
        InputStream is = StreamUtil.getStream(PROPERTIES_FILE);
        if (is == null)
        {
            File curDir = new File(System.getProperty("user.dir"));
            File propFile = new File(curDir, PROPERTIES_FILE);
            if (!propFile.exists())
            {
                File homeDir = new File(System.getProperty("user.home"));
                propFile = new File(homeDir, PROPERTIES_FILE);
            }
            if (propFile.exists())
            {
                try
                {
                    is = new FileInputStream(propFile);
                }
                catch (FileNotFoundException e)
                {
                    // Ignore
                }
            }
        }
        Properties props = null;
        if (is != null)
        {
            props = new Properties();
            try
            {
                props.load(is);
            }
            catch (IOException e)
            {
                throw new BaseRuntimeException(e);
            }
            finally
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    // Ignore
                }
            }
        }
        else
        {
            props = System.getProperties();
        }

        // A null default marks these four keys as required, so readProp throws if any of them is
        // missing or blank.
        String driver = readProp(props, JDBC_DRIVER, null);
        String url = readProp(props, JDBC_URL, null);
        String username = readProp(props, JDBC_USERNAME, null);
        String password = readProp(props, JDBC_PASSWORD, null);
        // These defaults apply when the key is absent or blank, giving a pool of 10 and a timeout
        // of 10000.
        String poolSize = readProp(props, JDBC_POOL_SIZE, "10");
        String poolTimeout = readProp(props, JDBC_POOL_TIMEOUT, "10000");

        try
        {
            // Only SQLException is caught below, so a non-numeric size or timeout escapes as
            // NumberFormatException.
            int poolSizeInt = Integer.parseInt(poolSize);
            long poolTimeoutLong = Long.parseLong(poolTimeout);
            return new SimpleDataSource(driver, url, username, password, poolSizeInt, poolTimeoutLong);
        }
        catch (SQLException e)
        {
            throw new BaseRuntimeException(e);
        }
    }

    /**
     * A system property is checked first, then props, then the default; a whitespace-only value
     * counts as missing and the result is trimmed, so " 20 " comes back as "20".
     */
    static private String readProp(Properties props, String name, String defaultValue)
    {
        String value = System.getProperty(name);
        if ((value == null) || (value.trim().length() == 0))
        {
            value = props.getProperty(name);
        }
        if ((value == null) || (value.trim().length() == 0))
        {
            if (defaultValue == null)
            {
                throw new BaseRuntimeException("Property \"" + name + "\" not configured.  " +
                                               "Properties are expected to be found in a " + PROPERTIES_FILE + " file in the classpath, " +
                                               "in the current working directory (" + System.getProperty("user.dir") + "), " +
                                               "in the user's home directory (" + System.getProperty("user.home") + "), " +
                                               "or set explicitly as a JVM system property (e.g. -Dsaas.jdbc.driver, etc.).  " +
                                               "In the event of a conflict, JVM system properties take precedence over any corresponding property found in a file.");
            }
            else
            {
                return defaultValue;
            }
        }
        return value.trim();
    }

    public Connection getConnection() throws SQLException
    {
        return getDataSource().getConnection();
    }

    public Connection getConnection(String name) throws SQLException
    {
        return getDataSource(name).getConnection();
    }

    public DataSource getDataSource()
    {
        return getDataSource(null);
    }

    /**
     * The name is ignored, so every name yields the same DataSource.
     */
    public DataSource getDataSource(String name)
    {
        return _dataSource;
    }

}
