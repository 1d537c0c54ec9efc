package com.ibm.saas.db.jdbc;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A connection of a {@link SimpleConnectionPool}: calls go to the real connection, close() hands
 * the connection back to the pool. It keeps who acquired it and when, for the pool's connection
 * info.
 */
public class PooledConnection implements Connection
{
    /**
     * The counter is shared by every pool in the JVM, so connection names never repeat; the first
     * wrapper created is "Connection 1".
     */
    private static final AtomicInteger s_counter = new AtomicInteger();

    private final ConnectionPool _pool;
    private final Connection _con;
    private final String _name;
    /**
     * Guarded by this object's monitor. It is set by onAcquired, cleared by onReleased and read by
     * isClosed.
     */
    private boolean _inUse;
    private String _acquiredBy;
    private Date _acquired;
    private Date _released;

    public PooledConnection(ConnectionPool pool, Connection con)
    {
        _pool = pool;
        _con = con;
        // The name is fixed at creation. The third wrapper created in the JVM is "Connection 3",
        // whichever pool it belongs to.
        _name = "Connection " + s_counter.incrementAndGet();
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Name of the thread that holds the connection, or null when it is idle.
     */
    public synchronized String getAcquiredBy()
    {
        return _acquiredBy;
    }

    public synchronized Date getAcquired()
    {
        return _acquired;
    }

    public synchronized Date getReleased()
    {
        return _released;
    }

    /**
     * Package-private, so only code in this package marks a connection as taken. It records the
     * calling thread's name, and clearing _released means the info shows only the current holding.
     */
    synchronized void onAcquired()
    {
        _inUse = true;
        _acquiredBy = Thread.currentThread().getName();
        _acquired = new Date();
        _released = null;
    }

    /**
     * _acquired is kept, so an idle connection still shows when it was last taken next to when it
     * was released.
     */
    synchronized void onReleased()
    {
        _inUse = false;
        _acquiredBy = null;
        _released = new Date();
    }

    /**
     * Hands the connection back to the pool (the real connection stays open).
     */
    @Override
    public void close() throws SQLException
    {
        // This does not close _con, and nothing here closes statements opened through this
        // wrapper.
        _pool.returnConnection(this);
    }

    /**
     * True once this holder gave the connection back, or when the real connection is closed.
     */
    @Override
    public synchronized boolean isClosed() throws SQLException
    {
        // An idle wrapper reports closed even though the real connection is still open.
        return !_inUse || _con.isClosed();
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        // The wrapper is checked first, so asking for Connection or PooledConnection returns this
        // object and close() still goes to the pool.
        if (iface.isInstance(this))
        {
            return iface.cast(this);
        }
        return _con.unwrap(iface);
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        // Uses the same order as unwrap: the wrapper first, then the real connection.
        return iface.isInstance(this) || _con.isWrapperFor(iface);
    }

    /**
     * Statements come from the real connection, so their getConnection() returns that connection,
     * not this wrapper.
     */
    @Override
    public Statement createStatement() throws SQLException
    {
        return _con.createStatement();
    }

    @Override
    public PreparedStatement prepareStatement(String sql) throws SQLException
    {
        return _con.prepareStatement(sql);
    }

    @Override
    public CallableStatement prepareCall(String sql) throws SQLException
    {
        return _con.prepareCall(sql);
    }

    @Override
    public String nativeSQL(String sql) throws SQLException
    {
        return _con.nativeSQL(sql);
    }

    @Override
    public void setAutoCommit(boolean autoCommit) throws SQLException
    {
        // Auto-commit, read-only, isolation, catalog and schema set through here stay on the real
        // connection after close(), because close() does not reset them.
        _con.setAutoCommit(autoCommit);
    }

    @Override
    public boolean getAutoCommit() throws SQLException
    {
        return _con.getAutoCommit();
    }

    @Override
    public void commit() throws SQLException
    {
        _con.commit();
    }

    @Override
    public void rollback() throws SQLException
    {
        _con.rollback();
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException
    {
        return _con.getMetaData();
    }

    @Override
    public void setReadOnly(boolean readOnly) throws SQLException
    {
        _con.setReadOnly(readOnly);
    }

    @Override
    public boolean isReadOnly() throws SQLException
    {
        return _con.isReadOnly();
    }

    @Override
    public void setCatalog(String catalog) throws SQLException
    {
        _con.setCatalog(catalog);
    }

    @Override
    public String getCatalog() throws SQLException
    {
        return _con.getCatalog();
    }

    @Override
    public void setTransactionIsolation(int level) throws SQLException
    {
        _con.setTransactionIsolation(level);
    }

    @Override
    public int getTransactionIsolation() throws SQLException
    {
        return _con.getTransactionIsolation();
    }

    @Override
    public SQLWarning getWarnings() throws SQLException
    {
        return _con.getWarnings();
    }

    @Override
    public void clearWarnings() throws SQLException
    {
        _con.clearWarnings();
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException
    {
        return _con.createStatement(resultSetType, resultSetConcurrency);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
    {
        return _con.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
    {
        return _con.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public Map<String, Class<?>> getTypeMap() throws SQLException
    {
        return _con.getTypeMap();
    }

    @Override
    public void setTypeMap(Map<String, Class<?>> map) throws SQLException
    {
        _con.setTypeMap(map);
    }

    @Override
    public void setHoldability(int holdability) throws SQLException
    {
        _con.setHoldability(holdability);
    }

    @Override
    public int getHoldability() throws SQLException
    {
        return _con.getHoldability();
    }

    @Override
    public Savepoint setSavepoint() throws SQLException
    {
        return _con.setSavepoint();
    }

    @Override
    public Savepoint setSavepoint(String name) throws SQLException
    {
        return _con.setSavepoint(name);
    }

    @Override
    public void rollback(Savepoint savepoint) throws SQLException
    {
        _con.rollback(savepoint);
    }

    @Override
    public void releaseSavepoint(Savepoint savepoint) throws SQLException
    {
        _con.releaseSavepoint(savepoint);
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        return _con.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        return _con.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        return _con.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException
    {
        return _con.prepareStatement(sql, autoGeneratedKeys);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException
    {
        return _con.prepareStatement(sql, columnIndexes);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException
    {
        return _con.prepareStatement(sql, columnNames);
    }

    @Override
    public Clob createClob() throws SQLException
    {
        return _con.createClob();
    }

    @Override
    public Blob createBlob() throws SQLException
    {
        return _con.createBlob();
    }

    @Override
    public NClob createNClob() throws SQLException
    {
        return _con.createNClob();
    }

    @Override
    public SQLXML createSQLXML() throws SQLException
    {
        return _con.createSQLXML();
    }

    /**
     * Checks only the real connection and ignores whether this wrapper is in use, unlike isClosed.
     */
    @Override
    public boolean isValid(int timeout) throws SQLException
    {
        return _con.isValid(timeout);
    }

    @Override
    public void setClientInfo(String name, String value) throws SQLClientInfoException
    {
        _con.setClientInfo(name, value);
    }

    @Override
    public void setClientInfo(Properties properties) throws SQLClientInfoException
    {
        _con.setClientInfo(properties);
    }

    @Override
    public String getClientInfo(String name) throws SQLException
    {
        return _con.getClientInfo(name);
    }

    @Override
    public Properties getClientInfo() throws SQLException
    {
        return _con.getClientInfo();
    }

    @Override
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException
    {
        return _con.createArrayOf(typeName, elements);
    }

    @Override
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException
    {
        return _con.createStruct(typeName, attributes);
    }

    @Override
    public void setSchema(String schema) throws SQLException
    {
        _con.setSchema(schema);
    }

    @Override
    public String getSchema() throws SQLException
    {
        return _con.getSchema();
    }

    @Override
    public void abort(Executor executor) throws SQLException
    {
        // Goes straight to the real connection; it does not hand the wrapper back to the pool.
        _con.abort(executor);
    }

    @Override
    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException
    {
        _con.setNetworkTimeout(executor, milliseconds);
    }

    @Override
    public int getNetworkTimeout() throws SQLException
    {
        return _con.getNetworkTimeout();
    }
}
