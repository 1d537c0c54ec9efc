package com.ibm.saas.db.jdbc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * DataSource over a {@link SimpleConnectionPool}: connections come from the pool, and closing one
 * hands it back to the pool.
 */
public class SimpleDataSource implements DataSource
{
    private final SimpleConnectionPool _pool;
    private final String _username;
    private PrintWriter _logWriter;
    private int _loginTimeout;

    /**
     * Loads the driver and opens a first connection to check the settings.
     */
    public SimpleDataSource(String driver, String url, String username, String password, int maxPoolSize, long timeout) throws SQLException
    {
        // Any SQLException from loading the driver or opening the first connection leaves this
        // constructor, so no data source is created.
        _pool = new SimpleConnectionPool(driver, url, username, password, maxPoolSize, timeout);
        _username = username;
    }

    @Override
    public Connection getConnection() throws SQLException
    {
        return _pool.getConnection();
    }

    /**
     * The pool holds connections of one user only; asking for another user fails.
     */
    @Override
    public Connection getConnection(String username, String password) throws SQLException
    {
        // A null user means the pool's own user. The password is ignored either way; connections
        // use the one given to the constructor.
        if (username == null || username.equals(_username))
        {
            return getConnection();
        }
        // This exception is a subclass of SQLException, so callers that catch SQLException also
        // get it.
        throw new SQLFeatureNotSupportedException("This data source only gives connections of user " + _username);
    }

    @Override
    public PrintWriter getLogWriter()
    {
        return _logWriter;
    }

    @Override
    public void setLogWriter(PrintWriter out)
    {
        _logWriter = out;
    }

    @Override
    public void setLoginTimeout(int seconds)
    {
        _loginTimeout = seconds;
    }

    @Override
    public int getLoginTimeout()
    {
        return _loginTimeout;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        // Only this object can be unwrapped; no pooled or driver connection is reachable through
        // here.
        if (iface.isInstance(this))
        {
            return iface.cast(this);
        }
        throw new SQLException("Not a wrapper of " + iface.getName());
    }

    @Override
    public boolean isWrapperFor(Class<?> iface)
    {
        return iface.isInstance(this);
    }
}
