/*
 * Keeps a bounded set of JDBC connections, each held in either an available list or an in-use
 * list, and both lists are changed only while holding the pool's monitor. getConnection opens a
 * new physical connection while fewer than the maximum are in use, and otherwise waits until
 * returnConnection moves one back and calls notifyAll. Returned connections are rolled back before
 * reuse. The constructor loads the driver class and does one acquire and return to test the
 * settings.
 */
package com.ibm.saas.db.jdbc;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SimpleConnectionPool implements ConnectionPool
{
    static private final Logger s_log = LogManager.getLogger(SimpleConnectionPool.class);

    /**
     * Milliseconds, since it is passed to Object.wait.
     */
    public final static long DEFAULT_TIMEOUT = 10000L;

    private String _url;
    private String _username;
    private String _password;
    private int _maxPoolSize;
    private long _timeout = 10000L;
    /**
     * Reuse is FIFO: connections are appended on return and taken from the front, so the one
     * returned longest ago is handed out first.
     */
    private List<PooledConnection> _available = new ArrayList<PooledConnection>();
    private List<PooledConnection> _inUse = new ArrayList<PooledConnection>();

    public SimpleConnectionPool(String driver, String url, String username, String password, int maxPoolSize) throws SQLException
    {
        this(driver, url, username, password, maxPoolSize, DEFAULT_TIMEOUT);
    }

    public SimpleConnectionPool(String driver, String url, String username, String password, int maxPoolSize, long timeout) throws SQLException
    {
        // The driver must be non-null. For embedded Derby, if derby.system.home is unset it is
        // pointed at a derby folder under the user's home, and that folder is created first.
        if (driver.equals("org.apache.derby.jdbc.EmbeddedDriver"))
        {
            String derbySystemHomePropName = "derby.system.home";
            s_log.info("Derby system home: " + System.getProperty(derbySystemHomePropName));
            if (System.getProperty(derbySystemHomePropName) == null)
            {
                File userHome = new File(System.getProperty("user.home"));
                File derbyDir = new File(userHome, "derby");
                s_log.info("Setting the Derby system directory to " + derbyDir.getAbsolutePath());
                if (!derbyDir.exists())
                {
                    derbyDir.mkdirs();
                }
                System.setProperty(derbySystemHomePropName, derbyDir.getAbsolutePath());
            }

        }

        try
        {
            // Loading the class lets DriverManager find the driver; a missing class is rethrown as
            // SQLException.
            Class.forName(driver);
        }
        catch (ClassNotFoundException e)
        {
            throw new SQLException(e);
        }
        _url = url;
        _username = username;
        _password = password;
        _maxPoolSize = maxPoolSize;
        _timeout = timeout;

        // Now, let's test a connection...
        Connection con = getConnection();
        // The test connection is returned rather than closed, so the pool starts with one open
        // connection already available.
        returnConnection(con);
    }

    public synchronized Connection getConnection() throws SQLException
    {
        PooledConnection con = null;
        long waitStarted = 0;
        // Creating a connection makes the list non-empty, so the loop ends after a single
        // iteration in that case.
        while (_available.isEmpty())
        {
            if (_inUse.size() < _maxPoolSize)
            {
                Connection realCon = DriverManager.getConnection(_url, _username, _password);
                // Auto-commit is off, so callers must commit; anything left uncommitted is rolled
                // back on return.
                realCon.setAutoCommit(false);
                con = new PooledConnection(this, realCon);
                _available.add(con);
            }
            else
            {
                // The deadline is counted from the first wait. For example, with a timeout of
                // 10000, if a waiter wakes after 4000 and finds no connection, it waits 6000 more;
                // once the time is used up, the next pass throws.
                long timeToWait = _timeout;
                if (waitStarted == 0)
                {
                    waitStarted = System.currentTimeMillis();
                }
                else
                {
                    long alreadyWaited = System.currentTimeMillis() - waitStarted;
                    timeToWait = _timeout - alreadyWaited;
                }

                if (timeToWait <= 0)
                {
                    throw new SQLException("Timed out waiting on a connection to become available!");
                }
                else
                {
                    try
                    {
                        wait(timeToWait);
                    }
                    catch (InterruptedException e)
                    {
                        throw new BaseRuntimeException(e);
                    }
                }
            }
        }

        con = _available.remove(0);
        _inUse.add(con);

        con.onAcquired();

        return con;
    }

    public synchronized void returnConnection(Connection con)
    {
        // A double return, or a connection from another pool, throws here before any rollback
        // happens.
        if (!_inUse.remove(con))
        {
            throw new BaseRuntimeException("Connection returned that does not belong to connection pool!");
        }

        // Ensure that no dangling transactions are sent back to the pool...
        try
        {
            con.rollback();
        }
        catch (SQLException e)
        {
            // Ignore
        }

        _available.add((PooledConnection) con);
        ((PooledConnection) con).onReleased();

        // This wakes threads blocked in getConnection; each one rechecks the available list.
        notifyAll();
    }

    /**
     * Returns a snapshot with in-use entries first; those carry acquire details and a null release
     * time, while available entries are the reverse.
     */
    public synchronized Collection<ConnectionInfo> getConnectionInfo()
    {
        List<ConnectionInfo> connectionInfo = new ArrayList<ConnectionInfo>();
        for (PooledConnection inUse : _inUse)
        {
            connectionInfo.add(new ConnectionInfo(inUse.getName(), inUse.getAcquiredBy(), inUse.getAcquired(), null, true));
        }

        for (PooledConnection available : _available)
        {
            connectionInfo.add(new ConnectionInfo(available.getName(), null, null, available.getReleased(), false));
        }

        return connectionInfo;
    }

}
